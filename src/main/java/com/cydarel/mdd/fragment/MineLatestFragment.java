/*
 * Builds the "mine" tab for a store staff member. It shows a header with staff name, store name
 * and avatar read from MainApplication.mSpUtils, the membership card state, a coupon badge and the
 * wallet balance, plus entries that open other screens. Each server call goes through a
 * BaseAllPresenterImpl that is attached in init, sends the stored tokenId as Authorization, and
 * writes its result into bound views or back into mSpUtils. Store switching runs in this order:
 * storeSwitchList, getStoreListdialog with a StoreListAdapter, storeswitch, then successful.
 * storeswitch rewrites the stored session values, and successful reloads permissions and refreshes
 * the header after a delay.
 */
package com.cydarel.mdd.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseFragment;
import cn.cyvoto.commonbase.dialoglib.IDialog;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.eventbus.EventBusUtils;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;
import cn.cyvoto.networkrequest.model.LoginModelLog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.AdministrationActivity;
import com.cydarel.mdd.act.CollectionRecordAct;
import com.cydarel.mdd.act.ExclusiveKefuAct;
import com.cydarel.mdd.act.MemberMagentAct;
import com.cydarel.mdd.act.MoneyActivity;
import com.cydarel.mdd.act.MyAddressActivity;
import com.cydarel.mdd.act.MyCpuponActivity;
import com.cydarel.mdd.act.MyPointsActivity;
import com.cydarel.mdd.act.OpenMemberActivity;
import com.cydarel.mdd.act.OrderListActivity;
import com.cydarel.mdd.act.PunchStatisticsActivity;
import com.cydarel.mdd.act.QuestionnaireActivity;
import com.cydarel.mdd.act.RechargeRecordActivity;
import com.cydarel.mdd.act.SettingAct;
import com.cydarel.mdd.act.StoreInvitationActivity;
import com.cydarel.mdd.act.newEexpress.NewExpressRecordActivity;
import com.cydarel.mdd.act.newEexpress.NewMyAddressActivity;
import com.cydarel.mdd.act.smailticket.ConnectPrinterActivity;
import com.cydarel.mdd.act.writeoff.WorecordMopdel;
import com.cydarel.mdd.act.writeoff.WriteOffRecordAct;
import com.cydarel.mdd.adapter.StoreListAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.AvailableBean;
import com.cydarel.mdd.mymodel.ShopAddressModel;
import com.cydarel.mdd.mymodel.StoreListModel;
import com.cydarel.mdd.view.RoundImageView;
import com.cydarel.mdd.webview.NewWebActivity;
import com.cydarel.mdd.ykutils.DataUtils;
import com.cydarel.mdd.ykutils.GetWqqPermissionUtils;
import com.cydarel.mdd.ykutils.GlideUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineLatestFragment extends BaseFragment {
    @BindView(R.id.rl_shippingaddress)
    RelativeLayout rl_shippingaddress;
    @BindView(R.id.membermanagement_rel)
    RelativeLayout membermanagement_rel;
    @BindView(R.id.cpupon_lin)
    LinearLayout cpupon_lin;
    @BindView(R.id.orderlist_rel)
    RelativeLayout orderlist_rel;
    @BindView(R.id.integral_rel)
    RelativeLayout integral_rel;
    @BindView(R.id.clerkmgt_rel)
    RelativeLayout clerkmgt_rel;
    @BindView(R.id.money_rel)
    RelativeLayout money_rel;
    @BindView(R.id.setup_rel)
    RelativeLayout setup_rel;
    @BindView(R.id.rl_collectionrecord)
    RelativeLayout rl_collectionrecord;
    @BindView(R.id.rl_expressrecord)
    RelativeLayout rl_expressrecord;
    @BindView(R.id.switchstores)
    LinearLayout switchstores;
    @BindView(R.id.expiration_txt)
    TextView expiration_txt;
    @BindView(R.id.openmember_tv)
    TextView openmember_tv;
    @BindView(R.id.vip_type_tv)
    TextView vip_type_tv;
    @BindView(R.id.surplus_tv)
    TextView surplus_tv;
    @BindView(R.id.tv_storename)
    TextView tv_storename;
    @BindView(R.id.tv_storenamebig)
    TextView tv_storenamebig;
    @BindView(R.id.countdown_lin)
    LinearLayout countdown_lin;
    @BindView(R.id.usableAmt_tv)
    TextView usableAmt_tv;
    @BindView(R.id.quanNum_tv)
    TextView quanNum_tv;
    @BindView(R.id.invitation_lin)
    LinearLayout invitation_lin;
    @BindView(R.id.rl_shippingaddressnew)
    RelativeLayout rl_shippingaddressnew;
    @BindView(R.id.rl_expressrecord_new)
    RelativeLayout rl_expressrecord_new;
    @BindView(R.id.rl_purchase)
    RelativeLayout rl_purchase;
    @BindView(R.id.iv_user_iamge)
    RoundImageView ivUserIamge;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.title_lin)
    LinearLayout title_lin;
    @BindView(R.id.tv_mine_kefu)
    RelativeLayout tv_mine_kefu;
    @BindView(R.id.tv_mine_smailticket)
    RelativeLayout tv_mine_smailticket;
    @BindView(R.id.tv_questionnaire)
    RelativeLayout tv_questionnaire;
    @BindView(R.id.writeoffrecord_rel)
    RelativeLayout writeoffrecordRel;
    @BindView(R.id.tv_mine_ruku)
    RelativeLayout tv_mine_ruku;
    @BindView(R.id.rel_head)
    RelativeLayout rel_head;
    @BindView(R.id.remainavailable_tv)
    TextView remainavailable_tv;
    @BindView(R.id.tv_mine_cz)
    RelativeLayout tv_mine_cz;
    @BindView(R.id.punchstatistics_rel)
    RelativeLayout punchstatisticsRel;
    /**
     * Set to true in init; onVisible reloads the header, store list and account data only while
     * this is true.
     */
    private boolean first;
    /**
     * Base address that the credit card entry appends its web path and query to.
     */
    private String urlIp = MainApplication.API_BASE_URL_JINGANG;

    /**
     * Holds the popup made by the most recent popWindow call; each call replaces it with a new
     * instance.
     */
    private PopupWindow mPopWindow;

    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * Found again inside the store dialog every time the dialog is built, so it only points at a
     * live view while that dialog exists.
     */
    private RecyclerView mReleStorelist;
    private SwipeRefreshLayout mSwipeLayout1;
    private List<WorecordMopdel> worecordMopdelList = new ArrayList<>();
    private int mNextRequestPage1 = 1;
    /**
     * Shared between storeSwitchList, which refills it, StoreListAdapter, which displays the same
     * instance, and the click handlers, which read the entry at mposition.
     */
    private List<StoreListModel> storeListModelList = new ArrayList<>();
    /**
     * Index into storeListModelList of the highlighted store; initAdapter1 resets it to 0 each
     * time the dialog opens.
     */
    private int mposition = 0;
    /**
     * Store list dialog captured by getStoreListdialog; storeswitch dismisses it on success, so a
     * switch expects the dialog to have been built first.
     */
    private IDialog idialog;
    private StoreListAdapter storeListAdapter;
    private List<ShopAddressModel.ListBean> shopAddressModelList;
    @BindView(R.id.url_tv)
    TextView url_tv;
    /**
     * Formatted start and end of the membership validity, set in getInfo; only the text before the
     * first space is shown.
     */
    private String s1, s2;
    private String usableAmt;
    private String electronic;
    private int totalCount;
    /**
     * Kept as a field; the address lookup parses its response without filling it.
     */
    private List<AvailableBean> availableBeanList = new ArrayList<>();
    /**
     * Rebuilt by getRoleAuthority on each call and saved to preferences as JSON.
     */
    private List<String> permissionsList = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.yk_fragment_mine_latest;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        // Pads title_lin below the status bar and switches status bar icons to dark so they stay
        // visible on a light header.
        ImmersionBar.with(this).titleBar(title_lin).statusBarDarkFont(true).init();
        // The presenter must exist and be attached before the request methods below run, since
        // every request goes through it.
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        first = true;
        // Fills the header from stored values first, then starts three independent requests whose
        // results arrive asynchronously in any order.
        setImgTitle();
        getInfo();
        deliverycount();
        walletbalance();
    }


    // 设置头像和标题
    final void setImgTitle() {
        // Falls back to an empty string when the preference is null, so the text views never
        // receive null.
        tvUserName.setText(MainApplication.mSpUtils.getString("staffName") != null ? MainApplication.mSpUtils.getString("staffName") : "");
        tv_storenamebig.setText(MainApplication.mSpUtils.getString("storeName") != null ? MainApplication.mSpUtils.getString("storeName") : "");
        String avatar = "";
        avatar = MainApplication.mSpUtils.getString("avatar");
        // Passes the stored avatar string as is, which may be null when no avatar was saved.
        GlideUtils.loadImage(getActivity(), avatar, ivUserIamge, 50, "#FFFFFF", 4);
    }

    @OnClick({R.id.orderlist_rel, R.id.integral_rel, R.id.membermanagement_rel,
            R.id.clerkmgt_rel, R.id.cpupon_lin, R.id.setup_rel,
            R.id.rl_shippingaddress, R.id.money_rel, R.id.openmember_tv,
            R.id.rl_collectionrecord, R.id.rl_expressrecord, R.id.switchstores, R.id.countdown_lin,
            R.id.invitation_lin, R.id.rl_shippingaddressnew, R.id.rl_expressrecord_new,
            R.id.rl_purchase, R.id.tv_questionnaire, R.id.punchstatistics_rel,
            R.id.writeoffrecord_rel, R.id.tv_mine_kefu, R.id.tv_mine_smailticket,
            R.id.tv_mine_ruku, R.id.url_tv, R.id.tv_mine_cz})
    @Override
    public void onAllClick(View view) {
        // Each branch is keyed on the clicked view id; most branches open an activity and then
        // apply the tran_next enter and exit animations.
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.url_tv:
                // Copies the trimmed text of url_tv to the system clipboard and confirms it with a
                // toast.
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(url_tv.getText().toString().trim());
                showtoas("复制成功");
                break;
            case R.id.writeoffrecord_rel://核销记录
                // A true result from the permission check shows the no-permission toast, and only
                // a false result opens the screen; the same pattern is used for the order, points,
                // staff and purchase entries.
                if (GetWqqPermissionUtils.getWqqPermissionUtils("order:record")) {
                    showtoas(getString(R.string.no_permission));
                } else {
                    startActivity(new Intent(getActivity(), WriteOffRecordAct.class));
                    getActivity().overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                }
                break;
            case R.id.punchstatistics_rel://打卡统计
                startActivity(new Intent(getActivity(), PunchStatisticsActivity.class));
                getActivity().overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.orderlist_rel://订单管理
                // The order list is gated by the "stock:inventory" key, not an order key.
                if (GetWqqPermissionUtils.getWqqPermissionUtils("stock:inventory")) {
                    showtoas(getString(R.string.no_permission));
                } else {
                    startActivity(new Intent(getActivity(), OrderListActivity.class));
                    getActivity().overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                }

                break;
            case R.id.integral_rel://积分管理
                if (GetWqqPermissionUtils.getWqqPermissionUtils("brand:point")) {
                    showtoas(getString(R.string.no_permission));
                } else {
                    // Opens the points screen with type 0 from the host activity and without the
                    // transition override.
                    Intent i = new Intent(getActivity(), MyPointsActivity.class);
                    i.putExtra("type", 0);
                    getActivity().startActivity(i);
                }
                break;

            case R.id.membermanagement_rel: //会员管理
                startActivity(new Intent(getActivity(), MemberMagentAct.class));
                getActivity().overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.clerkmgt_rel: //员工管理
                if (GetWqqPermissionUtils.getWqqPermissionUtils("auth")) {
                    showtoas(getString(R.string.no_permission));
                } else {
                    startActivity(new Intent(getActivity(), AdministrationActivity.class));
                    getActivity().overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                }

                break;
            case R.id.cpupon_lin: //优惠券
                startActivity(new Intent(getActivity(), MyCpuponActivity.class));
                getActivity().overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.setup_rel: //设置
                startActivity(new Intent(getActivity(), SettingAct.class));
                getActivity().overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.rl_shippingaddress://发货地址
                // This entry and the next one both open NewMyAddressActivity.
                startActivity(new Intent(getActivity(), NewMyAddressActivity.class));
                getActivity().overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.rl_shippingaddressnew://收货地址
                startActivity(new Intent(getActivity(), NewMyAddressActivity.class));
                getActivity().overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.money_rel://钱包
                Intent moneyIntent = new Intent(getActivity(), MoneyActivity.class);
                getActivity().startActivity(moneyIntent);
                break;
            case R.id.rl_collectionrecord://收款记录
                startActivity(new Intent(getActivity(), CollectionRecordAct.class));
                getActivity().overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.rl_expressrecord://发货记录
                // This entry and the next one both open NewExpressRecordActivity.
                startActivity(new Intent(getActivity(), NewExpressRecordActivity.class));
                getActivity().overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.rl_expressrecord_new://收货记录
                startActivity(new Intent(getActivity(), NewExpressRecordActivity.class));
                getActivity().overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.openmember_tv: //开通会员
                startActivity(new Intent(getActivity(), OpenMemberActivity.class));
                getActivity().overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.switchstores://切换门店
                // Passing 2 makes storeSwitchList open the store dialog once the list loads, if
                // more than one store is returned.
                storeSwitchList(2);
                break;
            case R.id.invitation_lin://门店邀请
                startActivity(new Intent(getActivity(), StoreInvitationActivity.class));
                getActivity().overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);

                break;

            case R.id.rl_purchase://采购商品
                if (GetWqqPermissionUtils.getWqqPermissionUtils("mall:restock")) {
                    showtoas(getString(R.string.no_permission));
                } else {
                    Intent intent = new Intent(getActivity(), NewWebActivity.class);
                    // Loads the shared purchase page address from MainApplication in the in-app
                    // web view.
                    intent.putExtra("url", MainApplication.weimodorder);
                    getActivity().startActivity(intent);
                }


                break;
            case R.id.tv_questionnaire://问卷调查
                startActivity(new Intent(getActivity(), QuestionnaireActivity.class));
                getActivity().overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.tv_mine_kefu://专属客服

                startActivity(new Intent(getActivity(), ExclusiveKefuAct.class));
                getActivity().overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);

                break;
            case R.id.tv_mine_smailticket://小票打印
                startActivity(new Intent(getActivity(), ConnectPrinterActivity.class));
                getActivity().overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);

                break;
            case R.id.tv_mine_ruku://信用卡入库
                // Builds a query tail that carries the stored storeId and the token prefixed with
                // "Bearer ". For a base B the final URL is B +
                // "CreditCardProcessing?isAPP=1&storeId=<id>&Apptoken=Bearer <token>".
                String urlStrCCP = "&storeId=" + MainApplication.mSpUtils.getString("storeId") +
                        "&Apptoken=Bearer " + MainApplication.mSpUtils.getString("tokenId");
                Intent intent = new Intent(getActivity(), NewWebActivity.class);

                String uriStrDecCCP = urlIp + "CreditCardProcessing?isAPP=1";
                intent.putExtra("url", uriStrDecCCP + urlStrCCP);
                // isCCP set to 1 tells NewWebActivity this page is the credit card flow.
                intent.putExtra("isCCP", 1);
                // Logs only the base part, without the store id and token tail.
                Log.i("TAG====", uriStrDecCCP);
                getActivity().startActivity(intent);
                break;
            case R.id.tv_mine_cz://充值
                startActivity(new Intent(getActivity(), RechargeRecordActivity.class));
                getActivity().overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.countdown_lin://选择会员卡
                // Anchors the card selection popup under the countdown card.
                popWindow(countdown_lin);
                break;
        }
    }

    @Override
    public void onResume() {
        // Re-reads member info, coupon count and wallet balance each time the fragment resumes, so
        // changes made on other screens show on return.
        super.onResume();
        getInfo();
        deliverycount();
        walletbalance();
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Unlike onResume, this also reloads the store list with 1, which only toggles the switch
        // entry and never opens the dialog.
        if (first) {
            setImgTitle();
            storeSwitchList(1);
            getInfo();
            deliverycount();
            walletbalance();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    // 门店列表dialog
    private void getStoreListdialog() {
        // The child listener runs once the dialog view exists, so the RecyclerView lookup, adapter
        // setup and button wiring all happen there.
        new ZZDialog.Builder(getActivity())
                .setDialogView(R.layout.view_storelist_dialog)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.dialog_animation)
                .setBuildChildListener((idialog, dialogView, p2) -> {
                    mSwipeLayout1 = dialogView.findViewById(R.id.swipeLayout1);
                    mReleStorelist = dialogView.findViewById(R.id.rele_storelist);
                    initAdapter1();
                    // Stores the dialog so storeswitch can close it after a successful switch
                    // started from a list row.
                    this.idialog = idialog;
                    dialogView.findViewById(R.id.iv_close).setOnClickListener((v) -> {
                        idialog.dismiss();
                    });
                    // Confirms the store at mposition; with no row tapped that is the first store,
                    // because initAdapter1 reset the index to 0.
                    dialogView.findViewById(R.id.tv_login).setOnClickListener((v) -> {
                        storeswitch(storeListModelList.get(mposition).getStoreId());
                        // Dismisses right away, before the switch request answers; storeswitch
                        // dismisses again on success.
                        idialog.dismiss();
                    });
                })
                .setScreenWidthP(1f)
                .setGravity(Gravity.TOP)
                .show();
    }

    // 门店adapter初始化
    private void initAdapter1() {
        // Resets the selection so every opening of the dialog highlights the first store.
        mposition = 0;
        mReleStorelist.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter shares storeListModelList itself, so a later refill of that list changes
        // what it shows after a notify.
        storeListAdapter = new StoreListAdapter(getActivity(), storeListModelList);
        storeListAdapter.setOnItemClickListener(storeck);
        storeListAdapter.setpositon(mposition);
        mReleStorelist.setAdapter(storeListAdapter);
    }

    // 列表点击
    private StoreListAdapter.OnItemClickListener storeck = new StoreListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, StoreListAdapter.ViewName viewName, int positon) {

            // Only taps on the xuanzhong_lin row area are handled. A tap moves the highlight,
            // redraws the list and starts the switch at once, without waiting for the confirm
            // button.
            switch (view.getId()) {
                case R.id.xuanzhong_lin:
                    mposition = positon;
                    storeListAdapter.setpositon(mposition);
                    storeListAdapter.notifyDataSetChanged();
                    storeswitch(storeListModelList.get(mposition).getStoreId());
                    break;
            }

        }

        @Override
        public void onItemLongClick(View view) {

        }
    };

    // 获取门店列表
    private void storeSwitchList(int num) {
        Map<String, Object> map = new HashMap<>();
        // Only the token is sent; the server decides which stores this account can switch to.
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        baseAllPresenter.storeSwitchList(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                // The response data is turned to a string and parsed with fastjson as an array, so
                // a non-array payload will not reach the loop.
                Object data = loginModel.getData();
                Gson gson = new Gson();
                String json = data.toString();
                // Cleared before refilling so repeated loads from onVisible and the switch entry
                // do not add duplicate stores.
                storeListModelList.clear();
                JSONArray jsonArray = JSONArray.parseArray(json);
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject zc = (JSONObject) jsonArray.get(i);
                        // Each element is serialized back to JSON and mapped onto StoreListModel.
                        StoreListModel storeListModel = JSON.parseObject(zc.toJSONString(), StoreListModel.class);
                        storeListModelList.add(storeListModel);
                    }

                    // With 3 stores and num 2 the entry becomes visible and the dialog opens. With
                    // 1 store it becomes INVISIBLE, which keeps its layout space. An empty array
                    // leaves visibility unchanged and the list empty.
                    if (storeListModelList.size() > 1) {
                        switchstores.setVisibility(View.VISIBLE);
                        if (num == 2) {
                            getStoreListdialog();
                        }
                    } else {
                        switchstores.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void error(String message) {
                showtoas(message);
            }
        });
    }

    // 切换店铺
    private void storeswitch(String storeId) {
        Map<String, Object> map = new HashMap<>();
        // Sends the chosen store id together with the current token.
        map.put("storeId", storeId);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        baseAllPresenter.storeswitch(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                // Only code 200 is treated as success; any other code shows the server message and
                // leaves all stored values untouched.
                if (loginModel.getCode() == 200) {
                    Object data = loginModel.getData();
                    // Parses the response with Gson into LoginModelLog, which carries the new
                    // token, staff, store and tenant.
                    LoginModelLog lm = new Gson().fromJson(data.toString(), LoginModelLog.class);
                    // Saves the new token first; every later request reads tokenId from
                    // preferences, so from here on calls act on the new store.
                    MainApplication.mSpUtils.putString("tokenId", lm.getToken());
                    MainApplication.mSpUtils.putString("id", lm.getStaff().getId());
                    MainApplication.mSpUtils.putString("staffName", lm.getStaff().getStaffName());
                    MainApplication.mSpUtils.putString("storeName", lm.getStore().getStoreName());
                    MainApplication.mSpUtils.putString("storeId", lm.getStore().getId());
                    MainApplication.mSpUtils.putString("avatar", lm.getStaff().getAvatar());
                    MainApplication.mSpUtils.putString("isMain", lm.getStaff().getIsMain());
                    MainApplication.mSpUtils.putString("storeCode", lm.getStore().getStoreCode());
                    MainApplication.mSpUtils.putString("tenantId", lm.getTenantId());
                    // Shows the success dialog, which refreshes the page, then closes the store
                    // list dialog.
                    successful();
                    idialog.dismiss();
                } else {
                    showtoas(loginModel.getMessage());
                }

            }

            @Override
            public void error(String message) {
                showtoas(message);
            }
        });
    }


    // 查询地址信息
    private void meituanshopAddress() {
        Map<String, Object> map = new HashMap<>();
        // Asks for the available address list and uses only whether it is empty.
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        baseAllPresenter.getAvailableList(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                Gson gson = new Gson();
                String json = data.toString();
                JSONArray jsonArray = JSONArray.parseArray(json);
                // A non-empty list opens MyAddressActivity; an empty one shows a "no address"
                // toast.
                if (jsonArray.size() > 0) {
                    startActivity(new Intent(getActivity(), MyAddressActivity.class));
                    getActivity().overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                } else {
                    showtoas("暂无地址");
                }

            }

            @Override
            public void error(String message) {
                showtoas(message);
            }
        });
    }

    // 获取会员信息
    final void getInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getInfo(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object o = loginModel.getData();
                Gson gson = new Gson();
                String daa = o.toString();
                // The response data is parsed as an object, and its vipAvailableInfo field is read
                // as a string and parsed again as a nested object.
                JSONObject respo = JSONObject.parseObject(daa);
                JSONObject vipAvailableInfo = JSONObject.parseObject(respo.getString("vipAvailableInfo"));
                // Copies the membership fields into preferences so later screens can read them.
                // getIntValue yields 0 for a missing number, which makes a missing availableType
                // count as expired below.
                MainApplication.mSpUtils.putString("vipAvailableStartTime", vipAvailableInfo.getString("vipAvailableStartTime"));
                MainApplication.mSpUtils.putString("vipAvailableEndTime", vipAvailableInfo.getString("vipAvailableEndTime"));
                MainApplication.mSpUtils.putInt("availableType", vipAvailableInfo.getIntValue("availableType"));
                MainApplication.mSpUtils.putInt("disableType", vipAvailableInfo.getIntValue("disableType"));
                MainApplication.mSpUtils.putInt("isProbation", vipAvailableInfo.getIntValue("isProbation"));
                MainApplication.mSpUtils.putString("probationEndTime", vipAvailableInfo.getString("probationEndTime"));
                MainApplication.mSpUtils.putInt("remainAvailableDay", vipAvailableInfo.getIntValue("remainAvailableDay"));

                MainApplication.mSpUtils.putString("remainAvailableTime", vipAvailableInfo.getString("remainAvailableTime"));
                // Dates are taken back out of preferences and converted through DataUtils. If
                // formatting throws, the trace is printed and s1 and s2 keep whatever they held
                // before.
                String d1 = DataUtils.getActivityStartTime(MainApplication.mSpUtils.getString("vipAvailableStartTime"));
                String d2 = DataUtils.getActivityStartTime(MainApplication.mSpUtils.getString("vipAvailableEndTime"));
                try {
                    s1 = DataUtils.formatTimeEight(d1);
                    s2 = DataUtils.formatTimeEight(d2);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // availableType 0 uses the grey expired style. disableType 1 marks an expired
                // trial card and 2 an expired annual card; any other disableType leaves both
                // labels as they were.
                if (MainApplication.mSpUtils.getInt("availableType") == 0) {//已失效
                    vip_type_tv.setTextColor(getResources().getColor(R.color.gray_7F));
                    vip_type_tv.setBackgroundResource(R.color.gray_F7);

                    Drawable drawable1 = getResources().getDrawable(R.mipmap.shixiao);
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    vip_type_tv.setCompoundDrawables(drawable1, null, null, null);

                    // Hides the validity line and shows the countdown card, whose tap opens the
                    // card selection popup.
                    expiration_txt.setVisibility(View.GONE);//有效期限
                    countdown_lin.setVisibility(View.VISIBLE);//减时卡片
                    if (MainApplication.mSpUtils.getInt("disableType") == 1) {
                        vip_type_tv.setText("体验卡失效");
                        surplus_tv.setText("体验卡已过期 >");
                    } else if (MainApplication.mSpUtils.getInt("disableType") == 2) {
                        vip_type_tv.setText("年卡失效");
                        surplus_tv.setText("年卡已过期 >");
                    }

                    openmember_tv.setBackgroundResource(R.drawable.shape_xufei_bg);
                } else {//未失效
                    vip_type_tv.setTextColor(getResources().getColor(R.color.yeFF8624));
                    vip_type_tv.setBackgroundResource(R.color.ye_FFF8E8);

                    Drawable drawable1 = getResources().getDrawable(R.mipmap.vip_xf);
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    vip_type_tv.setCompoundDrawables(drawable1, null, null, null);

                    if (MainApplication.mSpUtils.getInt("availableType") == 1) {//体验卡
                        vip_type_tv.setText("会员体验卡");
                        expiration_txt.setVisibility(View.GONE);//有效期限
                        countdown_lin.setVisibility(View.VISIBLE);//减时卡片
                        // With remainAvailableDay 5 this reads "试用期剩余 5 天   >", and
                        // remainavailable_tv changes only when remainAvailableTime is non-null.
                        surplus_tv.setText("试用期剩余 " + MainApplication.mSpUtils.getInt("remainAvailableDay") + " 天   >");
                        if (MainApplication.mSpUtils.getString("remainAvailableTime") != null) {
                            remainavailable_tv.setText("即将到期  " + MainApplication.mSpUtils.getString("remainAvailableTime"));
                        }
                    } else if (MainApplication.mSpUtils.getInt("availableType") == 2) {//年卡
                        vip_type_tv.setText("会员年卡");
                        countdown_lin.setVisibility(View.GONE);//减时卡片
                        expiration_txt.setVisibility(View.VISIBLE);//有效期限
                    }
                    // Runs for every active type, so the validity text is also set while it is
                    // hidden for a trial card. A formatted value of the form "D T" shows as just
                    // "D".
                    expiration_txt.setText("有效期限:  " + s1.split(" ")[0] + " - " + s2.split(" ")[0]);
                    openmember_tv.setBackgroundResource(R.drawable.shape_xufei_bg2);
                }
            }

            @Override
            public void error(String str) {
                showtoas(str);
            }
        });
    }


    // 选择会员
    private void popWindow(LinearLayout level) {
        // Inflates pop_member with a null parent, sized to wrap its content.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_member, null);
        mPopWindow = new PopupWindow(view);
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Makes the popup take focus while it is open.
        mPopWindow.setFocusable(true);
        // Shows the popup below the anchor, shifted 60 pixels to the left.
        mPopWindow.showAsDropDown(level, -60, 0);

    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // Other screens post event code 1037 to make this fragment reload member info.
        if (event.getCode() == 1037) {
            getInfo();
        }
    }

    private void successful() {
        // Reuses the payment success layout as a short notice by hiding its yes area, divider and
        // button row and showing only the tip text.
        new ZZDialog.Builder(getActivity())
                .setDialogView(R.layout.dialog_hxpaysuccess)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, dialogView, p2) -> {
                    dialogView.findViewById(R.id.yes_lin).setVisibility(View.GONE);
                    dialogView.findViewById(R.id.view_xian).setVisibility(View.GONE);
                    dialogView.findViewById(R.id.btn_lin).setVisibility(View.GONE);
                    ((TextView) dialogView.findViewById(R.id.tips_tv)).setText("切换成功");

                    // Reloads permissions for the new store right away, so the gated entries in
                    // onAllClick use the new role.
                    getRoleAuthority();
                    // Delays the refresh by 1000 ms so the success notice stays visible before the
                    // page updates and the dialog closes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Broadcasts event code 1006 with "loginSuccess" to other subscribers,
                            // then reloads the header and member info from the values storeswitch
                            // saved.
                            EventBusUtils.post(new EventMessage<>(1006, "loginSuccess"));// 刷新页面

                            setImgTitle();
                            getInfo();
                            dialog.dismiss();
                        }
                    }, 1000);


                })
                .setScreenWidthP(1f)
                .setGravity(Gravity.CENTER)
                .show();

    }

    // 获取优惠券数量
    private void deliverycount() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        // Only Success is overridden, so request errors fall back to BaseViewCallback's default
        // handling.
        baseAllPresenter.deliverycount(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                Gson gson = new Gson();
                String json = data.toString();
                JSONObject respo = JSONObject.parseObject(json);
                // A totalCount of "0" hides the coupon badge; any other value is shown as text,
                // for example "3".
                if (respo.getString("totalCount").equals("0")) {
                    quanNum_tv.setVisibility(View.GONE);
                } else {
                    quanNum_tv.setVisibility(View.VISIBLE);
                    quanNum_tv.setText(respo.getString("totalCount"));
                }
            }
        });
    }

    // 获取钱包
    private void walletbalance() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.walletbalance(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                Gson gson = new Gson();
                String json = data.toString();
                JSONObject respo = JSONObject.parseObject(json);
                // Keeps the raw amount and shows it with a yen sign, so "12.50" displays as
                // "¥12.50".
                usableAmt = respo.getString("usableAmt");
                usableAmt_tv.setText("¥" + respo.getString("usableAmt"));
            }
        });
    }


    // 获取权限
    private void getRoleAuthority() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.roleAuthority(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                Gson gson = new Gson();
                String json = data.toString();
                // Cleared first so the saved list reflects only the latest response.
                permissionsList.clear();
                JSONArray jsonArray = JSONArray.parseArray(json);
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        // Stores each element in its string form, one per permission entry.
                        permissionsList.add(jsonArray.get(i).toString());
                    }
                }
                // Saves the list as a JSON array string under PermissionList, replacing whatever
                // was stored for the previous store.
                MainApplication.mSpUtils.putString("PermissionList", gson.toJson(permissionsList));
                Log.i("PermissionList----1", MainApplication.mSpUtils.getString("PermissionList"));

            }

            @Override
            public void error(String message) {
                // Defers to the base error handling; the list and the saved preference keep their
                // earlier contents.
                super.error(message);

            }
        });
    }

}
