/*
 * Builds a profile screen for the logged-in staff member and lets them switch between stores. The
 * header is read from values saved in MainApplication.mSpUtils. A coupon badge, the wallet
 * balance, and membership details come from requests sent through baseAllPresenter, each
 * authorised with the saved tokenId. Three lists are shared between the response callbacks and
 * their adapters or dialogs: functionModels, storeListModelList and productsModelList. A
 * successful store switch overwrites the saved session, including the token, before anything reads
 * it again. It then refreshes permissions and the header and posts an event bus message.
 */
package com.cydarel.mdd.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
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
import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;
import cn.cyvoto.networkrequest.model.LoginModelLog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.AppChargeActivity;
import com.cydarel.mdd.act.MyCpuponActivity;
import com.cydarel.mdd.act.SettingAct;
import com.cydarel.mdd.act.StoreInvitationActivity;
import com.cydarel.mdd.adapter.StoreListAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.FunctionModel;
import com.cydarel.mdd.mymodel.ProductsModel;
import com.cydarel.mdd.mymodel.StoreListModel;
import com.cydarel.mdd.view.RoundImageView;
import com.cydarel.mdd.ykutils.GlideUtils;
import com.cydarel.mdd.ykutils.JumpruleUtil;
import com.cydarel.mdd.ykutils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewMineLatestFragment extends BaseFragment {
    @BindView(R.id.quanNum_tv)
    TextView quanNum_tv;
    @BindView(R.id.apptype_tv)
    TextView apptype_tv;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_user_iamge)
    RoundImageView ivUserIamge;
    @BindView(R.id.switch_btn)
    TextView switch_btn;
    @BindView(R.id.tv_storenamebig)
    TextView tv_storenamebig;
    /**
     * Looked up again in getStoreListdialog each time the store dialog is built, so it refers to
     * the most recently shown dialog.
     */
    private SwipeRefreshLayout mSwipeLayout1;// 商家下拉刷新布局
    /**
     * Receives a new StoreListAdapter from initAdapter1 every time the store dialog opens.
     */
    private RecyclerView mReleStorelist;

    @BindView(R.id.functionlist_recy)
    RecyclerView functionlistRecy;
    @BindView(R.id.setup_rel)
    RelativeLayout setup_rel;
    @BindView(R.id.cpupon_lin)
    RelativeLayout cpupon_lin;
    @BindView(R.id.invitation_lin)
    RelativeLayout invitation_lin;
    @BindView(R.id.url_tv)
    TextView url_tv;

    @BindView(R.id.roleName_tv)
    TextView roleName_tv;
    @BindView(R.id.app_charge_tv)
    TextView app_charge_tv;//立即续费
    @BindView(R.id.vip_info_img)
    ImageView vip_info_img;
    @BindView(R.id.vip_type_lin)
    LinearLayout vip_type_lin;
    @BindView(R.id.vip_type_tv)
    TextView vip_type_tv;
    @BindView(R.id.expiryTimeHomeDesc_tv)
    TextView expiryTimeHomeDesc_tv;// 到期描述

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.title_lin)
    LinearLayout title_lin;
    @BindView(R.id.setup_rel2)
    RelativeLayout setup_rel2;

    /**
     * Assigned by the store dialog's build callback so that storeswitch's success path can dismiss
     * the dialog that started the switch.
     */
    private IDialog idialog;
    /**
     * Used by every function grid tile to act on the tile's code when it is tapped.
     */
    private JumpruleUtil jumpruleUtil;
    /**
     * Attached to this fragment in init before any request method runs. All six network calls in
     * this class go through it.
     */
    private BaseAllPresenterImpl baseAllPresenter;
    private FunctionlistAdapter adapter;
    private ProductslistAdapter productslistAdapter;

    /**
     * Cleared and refilled with the same thirteen fixed entries on each wallet balance response.
     * The adapter is handed this same list.
     */
    private List<FunctionModel> functionModels = new ArrayList<>();
    /**
     * Shared by reference with StoreListAdapter, so clearing and refilling it here changes what an
     * open dialog shows. mposition indexes into it.
     */
    private List<StoreListModel> storeListModelList = new ArrayList<>();
    private StoreListAdapter storeListAdapter;
    /**
     * Reset to 0 whenever the store dialog is built, and updated when a row is tapped. The
     * dialog's confirm button switches to the store at this index.
     */
    private int mposition = 0;// 商家选择的position
    /**
     * Rebuilt from each role authority response and then saved as a JSON string under the
     * PermissionList key.
     */
    private List<String> permissionsList = new ArrayList<>();

    private String usableAmt;// 钱包钱数
    /**
     * Filled by getInfo. The period popup shows whatever this list holds at the moment it opens,
     * so it is empty until getInfo has succeeded.
     */
    private List<ProductsModel> productsModelList = new ArrayList<>();
    /**
     * Set true in init. onVisible runs its first-load block, including the store list request,
     * only while this is true.
     */
    private boolean first;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mine_latest_new;
    }

    /**
     * The order matters here. The presenter must be attached before any request goes out, and
     * initAdapter must run before walletbalance, because walletbalance's callback calls refresh,
     * which uses adapter.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        // 修复状态栏的显示样式.黑字
        ImmersionBar.with(this).titleBar(title_lin).statusBarDarkFont(true).init();
        jumpruleUtil = new JumpruleUtil(getActivity());
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        this.first = true;
        initview();
        initAdapter();
        setImgTitle();//个人标题
        deliverycount();
        walletbalance();
        getInfo();
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * 设置头部个人信息
     */
    final void setImgTitle() {
        tvUserName.setText(MainApplication.mSpUtils.getString("staffName") != null ? MainApplication.mSpUtils.getString("staffName") : "");
        tv_storenamebig.setText(MainApplication.mSpUtils.getString("storeName") != null ? MainApplication.mSpUtils.getString("storeName") : "");
        String avatar = MainApplication.mSpUtils.getString("avatar");
        GlideUtils.loadImage(getActivity(), avatar, ivUserIamge, 50, "#FFFFFF", 4);
    }

    /**
     * The two settings targets open the same screen: the header one and the floating copy that
     * fades in while scrolling. The switch button re-fetches the store list, so the dialog always
     * lists current stores.
     */
    @Override
    @OnClick({R.id.setup_rel, R.id.cpupon_lin, R.id.invitation_lin, R.id.setup_rel2, R.id.switch_btn,
            R.id.apptype_tv, R.id.app_charge_tv,R.id.url_tv})
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.setup_rel://设置
            case R.id.setup_rel2://设置
                startActivity(new Intent(getActivity(), SettingAct.class));
                getActivity().overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.cpupon_lin://优惠券
                startActivity(new Intent(getActivity(), MyCpuponActivity.class));
                getActivity().overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.invitation_lin://我要邀请
                startActivity(new Intent(getActivity(), StoreInvitationActivity.class));
                getActivity().overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.switch_btn://切换商家
                // Passing 2 asks storeSwitchList to open the picker once the list arrives. The
                // picker opens only if more than one store comes back.
                storeSwitchList(2);
                break;
            case R.id.apptype_tv://周期
                popWindow(apptype_tv);
                break;
            case R.id.app_charge_tv://立即续费
                startActivity(new Intent(getActivity(), AppChargeActivity.class));
                getActivity().overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.url_tv://复制
                // Copies the trimmed text of url_tv to the clipboard through ClipboardManager's
                // plain-text setter, then shows a toast.
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(url_tv.getText().toString().trim());
                showtoas("复制成功");
                break;
        }
    }



    /**
     * Repeats the header and the three data requests on each resume. Each request reads tokenId
     * again, so a token saved by a store switch is used straight away.
     */
    @Override
    public void onResume() {
        super.onResume();
        setImgTitle();//个人标题
        deliverycount();
        walletbalance();
        getInfo();
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * storeSwitchList(1) runs only here and on a switch tap. On this path it just sets the switch
     * button's visibility and never opens the dialog.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (first) {
            //这里是第一次加载的逻辑
            setImgTitle();//个人标题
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

    private void initview() {
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Opacity rises linearly over the first quarter of the screen height. On a 2000 px
                // tall screen the quarter is 500, so a scroll offset of 250 gives 0.5 and an
                // offset of 500 gives 1.0.
                float alpha = (float) scrollView.computeVerticalScrollOffset() / (getContext().getResources().getDisplayMetrics().heightPixels / 4f);
                AnimationSet animation = new AnimationSet(true);
                animation.addAnimation(new AlphaAnimation(0f, alpha));
                animation.setDuration(200);
                animation.setFillAfter(true);
                setup_rel2.setAlpha(alpha);
                // The view is made visible on every scroll event. Near the top its alpha is close
                // to 0, so it stays effectively hidden there.
                setup_rel2.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Sets up a three-column grid. The thirteen entries from refresh fill five rows: four full
     * rows and one with a single tile. The empty-data layout is placed in the RecyclerView's
     * parent and shows until the first balance response fills the list.
     */
    private void initAdapter() {
        adapter = new FunctionlistAdapter(R.layout.item_function_layout, getActivity());
        adapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) functionlistRecy.getParent());
        functionlistRecy.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        functionlistRecy.setAdapter(adapter);
    }

    /**
     * 刷新列表
     */
    private void refresh(String usableAmt) {
        functionModels.clear();
        functionModels.add(new FunctionModel("qb", "我的钱包", "http://images.example/scm-image/Function_my/hygl.png", usableAmt));
        functionModels.add(new FunctionModel("jf", "我的积分", "http://images.example/scm-image/Function_my/jf.png", ""));
        functionModels.add(new FunctionModel("syjl", "收银记录", "http://images.example/scm-image/Function_my/syjl.png", ""));
        functionModels.add(new FunctionModel("zxsk", "在线收款", "http://images.example/scm-image/Function_my/skjll.png", ""));
        functionModels.add(new FunctionModel("shjl", "送货记录", "http://images.example/scm-image/Function_my/kdjl.png", ""));
        functionModels.add(new FunctionModel("fhdz", "发货地址", "http://images.example/scm-image/Function_my/fhdz.png", ""));
        functionModels.add(new FunctionModel("rkdd", "入库清单", "http://images.example/scm-image/Function_my/rkjl.png", ""));
        functionModels.add(new FunctionModel("qxgl", "权限管理", "http://images.example/scm-image/Function_my/dygl.png", ""));
        functionModels.add(new FunctionModel("dkjl", "打卡统计", "http://images.example/scm-image/Function_my/dkjl.png", ""));
        functionModels.add(new FunctionModel("wj", "问卷答题活动", "http://images.example/scm-image/Function_my/wqdc.png", ""));
        functionModels.add(new FunctionModel("czjl", "充值记录", "http://images.example/scm-image/Function_my/cz.png", ""));
        functionModels.add(new FunctionModel("xpmb", "小票模板", "http://images.example/scm-image/Function_my/xiaopiao.png", ""));
        functionModels.add(new FunctionModel("kfzx", "客服中心", "http://images.example/scm-image/Function_my/kf.png", ""));

        adapter.setNewData(functionModels);
    }

    /**
     * 商家信息
     */
    private void storeSwitchList(int x) {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.storeSwitchList(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                String json = data.toString();
                storeListModelList.clear();
                // The response data is turned into text and parsed as a JSON array. Each element
                // is re-serialised and bound to StoreListModel through fastjson.
                JSONArray jsonArray = JSONArray.parseArray(json);
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        final JSONObject jObject = (JSONObject) jsonArray.get(i);
                        StoreListModel storeListModel = JSON.parseObject(jObject.toJSONString(), StoreListModel.class);
                        storeListModelList.add(storeListModel);
                    }
                    if (storeListModelList.size() > 1) {
                        switch_btn.setVisibility(View.VISIBLE);//切换
                        if (x == 2) {
                            getStoreListdialog();
                        }
                    } else {
                        switch_btn.setVisibility(View.INVISIBLE);//切换
                    }
                }
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    /**
     * 商家切换
     */
    private void storeswitch(String x) {
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", x);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.storeswitch(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                if (model.getCode() == 200) {
                    Object data = model.getData();
                    Gson gson = new Gson();
                    LoginModelLog loginModelLog = gson.fromJson(data.toString(), LoginModelLog.class);
                    // Every key has to be saved before successful is called. getRoleAuthority
                    // reads the new tokenId right away, and the delayed setImgTitle reads
                    // staffName, storeName and avatar.
                    MainApplication.mSpUtils.putString("tokenId", loginModelLog.getToken());
                    MainApplication.mSpUtils.putString("id", loginModelLog.getStaff().getId());
                    MainApplication.mSpUtils.putString("staffName", loginModelLog.getStaff().getStaffName());
                    MainApplication.mSpUtils.putString("storeName", loginModelLog.getStore().getStoreName());
                    MainApplication.mSpUtils.putString("storeId", loginModelLog.getStore().getId());
                    MainApplication.mSpUtils.putString("avatar", loginModelLog.getStaff().getAvatar());
                    MainApplication.mSpUtils.putString("isMain", loginModelLog.getStaff().getIsMain());
                    MainApplication.mSpUtils.putString("storeCode", loginModelLog.getStore().getStoreCode());
                    MainApplication.mSpUtils.putString("tenantId", loginModelLog.getTenantId());
                    successful();
                    idialog.dismiss();
                } else {
                    showtoas(model.getMessage());
                }
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    /**
     * 获取商家列表对话框
     */
    private void getStoreListdialog() {
        new ZZDialog.Builder(getActivity())
                .setDialogView(R.layout.view_storelist_dialog)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.dialog_animation)
                .setBuildChildListener((idialog, view, i) -> {
                    mSwipeLayout1 = view.findViewById(R.id.swipeLayout1);
                    mReleStorelist = view.findViewById(R.id.rele_storelist);
                    initAdapter1();
                    NewMineLatestFragment.this.idialog = idialog;
                    view.findViewById(R.id.iv_close).setOnClickListener(view1 -> {
                        idialog.dismiss();
                    });
                    view.findViewById(R.id.tv_login).setOnClickListener(view1 -> {
                        // Switches to the store at mposition, which is the first store unless a
                        // row was tapped, and closes the dialog while the request is still in
                        // flight.
                        storeswitch(storeListModelList.get(mposition).getStoreId());//登录
                        idialog.dismiss();
                    });
                })
                .setScreenWidthP(1f)
                .setGravity(Gravity.TOP)
                .show();
    }

    /**
     * 初始化商家切换Adapter
     */
    private void initAdapter1() {
        mposition = 0;
        mReleStorelist.setLayoutManager(new LinearLayoutManager(getActivity()));
        storeListAdapter = new StoreListAdapter(getActivity(), storeListModelList);
        storeListAdapter.setOnItemClickListener(storeck);
        storeListAdapter.setpositon(mposition);
        mReleStorelist.setAdapter(storeListAdapter);
    }

    /**
     * Only taps on the xuanzhong_lin view react. The tap updates the highlight and starts the
     * switch at once, without waiting for the confirm button. Long clicks do nothing.
     */
    private StoreListAdapter.OnItemClickListener storeck = new StoreListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, StoreListAdapter.ViewName viewName, int position) {
            switch (view.getId()) {
                case R.id.xuanzhong_lin:
                    mposition = position;
                    storeListAdapter.setpositon(mposition);
                    storeListAdapter.notifyDataSetChanged();
                    storeswitch(storeListModelList.get(mposition).getStoreId());//选择商家列表
                    break;
            }
        }

        @Override
        public void onItemLongClick(View view) {

        }
    };

    /**
     * 切换成功提示
     */
    private void successful() {
        new ZZDialog.Builder(getActivity())
                .setDialogView(R.layout.dialog_hxpaysuccess)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog1, view, o) -> {
                    view.findViewById(R.id.yes_lin).setVisibility(View.GONE);
                    view.findViewById(R.id.view_xian).setVisibility(View.GONE);
                    view.findViewById(R.id.btn_lin).setVisibility(View.GONE);
                    ((TextView) view.findViewById(R.id.tips_tv)).setText("切换成功");
                    getRoleAuthority();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBusUtils.post(new EventMessage<>(1006, "loginSuccess"));
                            setImgTitle();//个人标题
                            dialog1.dismiss();
                        }
                    }, 1000);//延迟执行
                })
                .setScreenWidthP(1f)
                .setGravity(Gravity.CENTER)
                .show();
    }

    /**
     * 获取角色权限
     */
    private void getRoleAuthority() {// 获取角色权限
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.roleAuthority(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                Gson gson = new Gson();
                String json = data.toString();
                permissionsList.clear();
                JSONArray jsonArray = JSONArray.parseArray(json);
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        permissionsList.add(jsonArray.get(i).toString());
                    }
                }
                MainApplication.mSpUtils.putString("PermissionList", gson.toJson(permissionsList));
                Log.i("PermissionList----1", MainApplication.mSpUtils.getString("PermissionList"));
            }

            @Override
            public void error(String msg) {
                super.error(msg);
            }
        });
    }

    /**
     * 获取优惠券数量
     */
    private void deliverycount() {// 获取优惠券数量
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.deliverycount(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                JSONObject jobj = JSONObject.parseObject(data.toString());
                if (jobj.getString("totalCount").equals("0")) {
                    quanNum_tv.setVisibility(View.GONE);
                } else {
                    quanNum_tv.setVisibility(View.VISIBLE);
                    quanNum_tv.setText(jobj.getString("totalCount"));
                }
            }
        });
    }

    /**
     * 获取钱包钱数
     */
    private void walletbalance() {// 获取钱包钱数
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.walletbalance(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {

                Object data = model.getData();
                JSONObject jobj = JSONObject.parseObject(data.toString());
                usableAmt = jobj.getString("usableAmt");
                refresh(usableAmt);
            }
        });
    }

    /**
     * A new PopupWindow replaces this field on every period tap.
     */
    private PopupWindow mPopWindow;

    /**
     * 点击周期弹出框
     */
    private void popWindow(TextView anchor) {
        final View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_member, null);
        mPopWindow = new PopupWindow(contentView);
        initProductsAdapter(contentView.findViewById(R.id.products_list));
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setFocusable(true);
        mPopWindow.showAsDropDown(anchor, -60, 0);
    }

    /**
     * 初始化产品列表
     */
    private void initProductsAdapter(RecyclerView products_list) {
        productslistAdapter = new ProductslistAdapter(R.layout.item_text_layout, getActivity());
        productslistAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) products_list.getParent());
        products_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        products_list.setAdapter(productslistAdapter);
        productslistAdapter.setNewData(productsModelList);
    }

    /**
     * 获取基础信息
     */
    private void getInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getInfo(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                JSONObject jobj = JSONObject.parseObject(data.toString());
                JSONObject currentProduct = JSONObject.parseObject(jobj.getString("currentProduct"));
                roleName_tv.setText("账号：" + jobj.getString("roleName"));
                vip_type_lin.setBackgroundColor(Color.parseColor(currentProduct.getString("backColor")));
                vip_type_tv.setTextColor(Color.parseColor(currentProduct.getString("textColor")));
                vip_type_tv.setText(currentProduct.getString("title"));
                apptype_tv.setText(currentProduct.getString("title"));//周期
                expiryTimeHomeDesc_tv.setText(currentProduct.getString("expiryTimeHomeDesc"));//剩余天数
                // A title equal to "免费版" sets the button to "开通会员". Any other title sets it to
                // "立即续费".
                app_charge_tv.setText(currentProduct.getString("title").equals("免费版") ? "开通会员" : "立即续费");
                // The badge icon appears only when the icon string is non-empty and is loaded
                // through GlideUtil. Otherwise the image is removed from the layout with GONE.
                if (!StringUtils.isEmpty(currentProduct.getString("icon"))) {
                    vip_info_img.setVisibility(View.VISIBLE);
                    GlideUtil.GlideUtils(getActivity(), currentProduct.getString("icon"), vip_info_img);
                } else {
                    vip_info_img.setVisibility(View.GONE);
                }
                productsModelList.clear();
                JSONArray jsonArray = JSONArray.parseArray(jobj.getString("products"));
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        final JSONObject jObject = (JSONObject) jsonArray.get(i);
                        ProductsModel productsModel = JSON.parseObject(jObject.toJSONString(), ProductsModel.class);
                        productsModelList.add(productsModel);
                    }
                }
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    /**
     * app周期
     */
    class ProductslistAdapter extends BaseQuickAdapter<ProductsModel, BaseViewHolder> {
        private Context mContext;

        public ProductslistAdapter(int layoutResId, Context context) {
            super(layoutResId);
            this.mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductsModel item) {
            TextView name_tv = helper.getView(R.id.name_tv);
            name_tv.setText(item.getTitle() + ":" + item.getExpiryTimeDesc());
        }
    }

    /**
     * 功能板块列表
     */
    class FunctionlistAdapter extends BaseQuickAdapter<FunctionModel, BaseViewHolder> {
        private Context mContext;

        public FunctionlistAdapter(int layoutResId, Context context) {
            super(layoutResId);
            this.mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, FunctionModel item) {
            helper.setText(R.id.name_tv, item.getName());
            helper.setText(R.id.describe_tv, item.getDescribe());
            ImageView icon_img = helper.getView(R.id.icon_img);
            GlideUtil.GlideUtils(mContext, item.getIcon(), icon_img);
            helper.getView(R.id.item_lin).setOnClickListener(v -> {
                jumpruleUtil.Jumprule(item.getCode(), "");
            });
        }
    }
}
