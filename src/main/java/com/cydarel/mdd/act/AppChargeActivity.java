/*
 * Lists membership products in a horizontal carousel, shows the privileges of the centered
 * product, and starts a WeChat payment for the one the user buys. init loads the user header and
 * current membership, then setView waits for the carousel's first layout to measure its width
 * before requesting products. That order matters because setData pads the product list with
 * childViewHalfCount placeholders at each end, so the end items can reach the middle. Drags, taps
 * and a delayed first call all go through scrollToCenter, which clamps the position, refreshes the
 * privileges list and smooth-scrolls the chosen view to the center. An event with code 1039 shows
 * a result dialog, and dismissing it reloads role permissions and closes the screen.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.eventbus.EventBusUtils;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.SysProDuctModel;
import com.cydarel.mdd.view.CenterItemUtils;
import com.cydarel.mdd.view.CenterZoomLayoutManager;
import com.cydarel.mdd.view.RoundImageView;
import com.cydarel.mdd.view.UiUtils;
import com.cydarel.mdd.ykutils.GlideUtils;
import com.cydarel.mdd.ykutils.StringUtils;
import com.cydarel.mdd.ykutils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Opts into the event bus through isRegisteredEventBus, so onReceiveEvent gets the payment-result
 * messages; every server call goes through one presenter created in init.
 */
public class AppChargeActivity extends BaseActivity {
    /**
     * Attached to this activity in init before any request; getInfo, sysProduct, sysOrder and
     * getRoleAuthority each pass the stored tokenId as the Authorization entry.
     */
    private BaseAllPresenterImpl baseAllPresenter;

    private List<Integer> picLis = new ArrayList<>();

    private MainAdapter mainAdapter;
    private PrivilegesAdapter privilegesAdapter;
    private MenusAdapter menusAdapter;
    // item的宽度
    private final int CHILDVIEWSIZE = 200;
    // 居中view距离左边的距离
    private int centerToLiftDistance;
    // 一半的item的个数+1
    private int childViewHalfCount = 0;
    /**
     * One interpolator shared by every scrollToCenter call, so each snap slows down as it reaches
     * the center.
     */
    private DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    // 离中间view距离
    private List<CenterItemUtils.CenterViewItem> centerViewItems = new ArrayList<>();
    /**
     * Set by the touch listener and cleared on the next idle state, so only a user drag triggers
     * snapping; the idle state that ends scrollToCenter's own smooth scroll finds it false and
     * does not snap again.
     */
    private boolean isTouch = false;
    /**
     * Holds the last position passed to scrollToCenter or tapped, before any clamping.
     */
    private int mpostion = 0;
    /**
     * The padded product list: leading placeholders, the parsed products, then trailing
     * placeholders; MainAdapter is built on this same list instance, so positions in both match.
     */
    private List<SysProDuctModel> sysProDuctModelList = new ArrayList<>();
    /**
     * Privileges of the product last selected, taken from the unclamped position in scrollToCenter
     * or the tapped position.
     */
    private List<SysProDuctModel.PrivilegesBean> privilegesBeanList;
    /**
     * Overwritten by each PrivilegesAdapter bind, so it holds the menus of the row bound most
     * recently.
     */
    private List<SysProDuctModel.PrivilegesBean.MenusBean> menusBeanList;
    /**
     * Cleared and refilled on each role-authority response before being stored as JSON.
     */
    private List<String> permissionsList = new ArrayList<>();

    /**
     * The product carousel, laid out horizontally by CenterZoomLayoutManager in setView.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Its parent view receives the no-data view set in initPrivilegesAdapter.
     */
    @BindView(R.id.privileges_recy)//权益列表
            RecyclerView privileges_recy;
    @BindView(R.id.sysproduct_recy)
            RecyclerView sysproduct_recy;
    /**
     * Used as the anchor view for the payment snackbars in onReceiveEvent.
     */
    @BindView(R.id.item_lin)
    LinearLayout item_lin;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.vip_type_tv)
    TextView vip_type_tv;
    @BindView(R.id.vip_type_lin)
    LinearLayout vip_type_lin;
    @BindView(R.id.vip_info_img)
    ImageView vip_info_img;
    @BindView(R.id.iv_user_iamge)
    RoundImageView ivUserIamge;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.vi_title)
    View viTitle;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_app_charge;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Pushes the title bar below the status bar and uses dark status-bar icons to suit a light
        // background.
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tvTitle.setText("开通会员");
        tvRtTitle.setVisibility(View.VISIBLE);
        tvRtTitle.setText("充值记录");

        // Must be attached before getInfo runs on the next lines, since every request callback
        // updates this activity's views.
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        setImgTitle();
        getInfo();
        // The privileges adapter has to exist before setView, because setData calls
        // privilegesAdapter.setNewData once products arrive.
        initPrivilegesAdapter();
        setView();
    }

    /**
     * 用户名与头像
     */
    private void setImgTitle() {
        // Falls back to an empty name when no staffName is stored.
        tvUserName.setText(MainApplication.mSpUtils.getString("staffName") != null ? MainApplication.mSpUtils.getString("staffName") : "");
        // Loads the stored avatar into the round image; the extra arguments go to the app's
        // GlideUtils helper.
        GlideUtils.loadImage(this, MainApplication.mSpUtils.getString("avatar"), ivUserIamge, 50,
                "#FFFFFF", 4);
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @OnClick({R.id.iv_back, R.id.tv_rt_title})
    @Override
    public void onAllClick(View view) {
        // Lets the base class handle the click first, then this switch handles back and the
        // recharge-record title button.
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_rt_title:
                // Opens the recharge records screen with the app's forward slide animation.
                startActivity(new Intent(this, RechargeRecordActivity.class));
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
        }
    }

    private void getInfo() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getInfo(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel obj) {
                // The response data is turned back into a JSON string and reparsed, and
                // currentProduct is parsed again as a nested object holding the membership's
                // colors, title and icon.
                Object jsondata = obj.getData();
                Gson gson = new Gson();
                JSONObject json = JSONObject.parseObject(jsondata.toString());
                JSONObject json2 = JSONObject.parseObject(json.getString("currentProduct"));
                // Color.parseColor accepts forms such as "#RRGGBB"; any other string makes it
                // throw IllegalArgumentException.
                vip_type_lin.setBackgroundColor(Color.parseColor(json2.getString("backColor")));
                vip_type_tv.setTextColor(Color.parseColor(json2.getString("textColor")));
                vip_type_tv.setText(json2.getString("title"));
                // An empty icon value hides the badge image rather than leaving an old one
                // visible.
                if (!StringUtils.isEmpty(json2.getString("icon"))) {
                    vip_info_img.setVisibility(View.VISIBLE);
                    GlideUtil.GlideUtils(AppChargeActivity.this, json2.getString("icon"), vip_info_img);
                } else {
                    vip_info_img.setVisibility(View.GONE);
                }
            }

            @Override
            public void error(String message) {
                // Request failures only show the message; the header keeps whatever it showed
                // before.
                showtoas(message);
            }
        });
    }

    /**
     * Called only from the carousel's first global layout callback, after childViewHalfCount is
     * known, because setData uses it for padding.
     */
    private void sysProduct() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.sysProduct(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel obj) {
                Object jsondata = obj.getData();
                Gson gson = new Gson();
                String json2 = jsondata.toString();
                // Clearing first means a repeated response replaces the list instead of adding to
                // it; setData then rebuilds all padding.
                sysProDuctModelList.clear();
                JSONArray jsonArray = JSONArray.parseArray(json2);
                setData(jsonArray);
            }

            @Override
            public void error(String message) {
                showtoas(message);
            }
        });
    }


    /**
     * 加载权益列表
     */
    private void initPrivilegesAdapter() {
        // The no-data view goes into the list's parent, so it shows when a product has no
        // privileges.
        privilegesAdapter = new PrivilegesAdapter(R.layout.item_privileges_layout, this);
        privilegesAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) privileges_recy.getParent());
        privileges_recy.setLayoutManager(new LinearLayoutManager(this));
        privileges_recy.setAdapter(privilegesAdapter);
    }

    /**
     * Runs once for each bound privilege row and creates a fresh MenusAdapter for that row's
     * nested list, so the menusAdapter field always points at the adapter created last.
     */
    private void initMenusAdapter(RecyclerView menus_recy, final List<SysProDuctModel.PrivilegesBean.MenusBean> strings) {
        menusAdapter = new MenusAdapter(R.layout.item_menus_layout, this);
        menusAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) menus_recy.getParent());
        // Menus are laid out four per row.
        menus_recy.setLayoutManager(new GridLayoutManager(this, 4));
        menus_recy.setAdapter(menusAdapter);
        menusAdapter.setNewData(strings);
    }

    private void sysOrder(int id) {
        Map<String, Object> map = new HashMap<String, Object>();
        // Builds the order request for the chosen product; tradeChannel is sent as 0 together with
        // the token.
        map.put("productId", id);
        map.put("tradeChannel", 0);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.sysOrdercreate(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel obj) {
                Object jsondata = obj.getData();
                Gson gson = new Gson();
                // The order response carries the already-signed WeChat payment fields, which are
                // copied unchanged into the PayReq below.
                JSONObject json2 = JSONObject.parseObject(jsondata.toString());
                String appId = json2.getString("appId");//应用ID
                String partnerId = json2.getString("partnerId");//商户号
                String prepayId = json2.getString("prepayId");//预支付交易会话ID
                String packageStr = json2.getString("packageStr");//扩展字段
                String nonceStr = json2.getString("nonceStr");//随机字符串
                String timeStamp = json2.getString("timeStamp");//时间戳
                String paySign = json2.getString("paySign");//签名
                // Creates the WeChat API with the appId from the order response and registers it,
                // so the request is sent under that app ID.
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(AppChargeActivity.this, appId, true);
                iwxapi.registerApp(appId);
                PayReq payReq = new PayReq();
                payReq.appId = appId; // 应用APPID
                payReq.partnerId = partnerId; // 商户号
                payReq.prepayId = prepayId; // 支付交易会话ID
                payReq.packageValue = packageStr; // 扩展字段
                payReq.nonceStr = nonceStr; // 随机字符串
                payReq.timeStamp = timeStamp; // 时间戳
                payReq.sign = paySign; // 签名
                // sendReq only hands the request to the WeChat app; the outcome is not returned
                // here but handled by the 1039 case in onReceiveEvent.
                iwxapi.sendReq(payReq);

            }

            @Override
            public void error(String message) {
                showtoas(message);
            }
        });
    }

    /**
     * 支付结果
     */
    @Override
    public void onReceiveEvent(EventMessage msg) {
        // Only code 1039 is handled; its payload is compared as a string, and any value other than
        // "0" or "-1" is ignored.
        switch (msg.getCode()) {
            case 1039:
                String a = msg.getData().toString();
                switch (a) {
                    case "0":
                        ToastUtil.snack(item_lin, "支付成功");
                        // Both outcomes post code 1006 with "renewal_succeeded" and open the
                        // result dialog; state 1 marks success and 2 marks failure.
                        EventBusUtils.post(new EventMessage<String>(1006, "renewal_succeeded"));
                        getPay("支付成功", 1);
                        break;
                    case "-1":
                        ToastUtil.snack(item_lin, "支付失败");
                        getPay("支付失败", 2);
                        EventBusUtils.post(new EventMessage<String>(1006, "renewal_succeeded"));
                        break;
                }
                break;
        }
    }

    /**
     * Fetches the user's current permissions after a payment dialog is closed, so the stored list
     * reflects any new membership.
     */
    private void getRoleAuthority() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.roleAuthority(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel obj) {
                Object jsondata = obj.getData();
                Gson gson = new Gson();
                String json2 = jsondata.toString();
                permissionsList.clear();
                JSONArray jsonArray = JSONArray.parseArray(json2);
                // Each array element is stored through its toString form, so entries keep the
                // server's text whatever their JSON type.
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        permissionsList.add(jsonArray.get(i).toString());
                    }
                }
                // Saved as a Gson JSON array string under "PermissionList", replacing the previous
                // value.
                MainApplication.mSpUtils.putString("PermissionList", gson.toJson(permissionsList));
                Log.i("PermissionList----1", MainApplication.mSpUtils.getString("PermissionList"));
                // The screen closes only after the permissions are saved; on error it stays open.
                finish();
            }

            @Override
            public void error(String message) {
                // Errors are passed to the default callback only, with no toast from this screen.
                super.error(message);
            }
        });
    }

    /**
     * 支付结果弹窗
     */
    private void getPay(String str, int state) {
        // Bottom sheet at full screen width over a half-dimmed background; tapping outside does
        // not close it, so the finish button is the way out.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_pay)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(false)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, dialogView, position) -> {
                    TextView error_tv = dialogView.findViewById(R.id.error_tv);
                    TextView wancheng_tv2 = dialogView.findViewById(R.id.wancheng_tv2);
                    error_tv.setText(str);//结果提示
                    // State 1 shows the success image, and any other state shows the other image.
                    GlideUtil.GlideUtils(this, state == 1 ? R.mipmap.card_make_success : R.mipmap.sccess_pay, (ImageView) dialogView.findViewById(R.id.img_bg));
                    // The finish button requests role permissions and then dismisses; the activity
                    // itself closes later in getRoleAuthority's success callback.
                    wancheng_tv2.setOnClickListener(view -> {
                        getRoleAuthority();
                        dialog.dismiss();
                    });
                })
                .setScreenWidthP(1f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    /**
     * 设置View
     */
    private void setView() {
        // Horizontal, not reversed; the layout manager's zoom depends on the children being
        // redrawn in onScrolled.
        recyclerView.setLayoutManager(new CenterZoomLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // 布局完成之后回调该方法获取中间view距离左边的距离和一半的item个数
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener on API 16 and later makes the measuring and the product
                // request run just once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                // Half the carousel width in pixels is the target x that item centers are snapped
                // to.
                centerToLiftDistance = recyclerView.getWidth() / 2;
                // Converts the 200 dp item width to pixels. childViewHalfCount is then (width /
                // itemSize + 1) / 2: with a 1080 px carousel and 600 px items that gives (1 + 1) /
                // 2 = 1 placeholder at each end.
                int childViewSize = UiUtils.dip2px(getApplicationContext(), CHILDVIEWSIZE);
                // 获取一半的item个数+1
                childViewHalfCount = (recyclerView.getWidth() / childViewSize + 1) / 2;
                // Products are requested only now, because setData needs childViewHalfCount.
                sysProduct();
            }
        });


        // 布局完成后默认居中显示第一个
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollToCenter(childViewHalfCount);
            }
        }, 1000);

    }

    /**
     * Builds the padded list, attaches the adapter, shows the privileges at position
     * childViewHalfCount and wires up tap, scroll and touch handling.
     */
    private void setData(JSONArray jsonArray) {
        // Inserting at index 0 childViewHalfCount times puts that many placeholders before the
        // products.
        for (int i = 0; i < childViewHalfCount; i++) {
            sysProDuctModelList.add(0, new SysProDuctModel("-1"));
        }
        if (jsonArray.size() > 0) {
            for (int i = 0; i < jsonArray.size(); i++) {
                // Each array element is re-serialized and mapped onto SysProDuctModel with
                // fastjson.
                SysProDuctModel smb = JSON.parseObject(((JSONObject) jsonArray.get(i)).toJSONString(),
                        SysProDuctModel.class);
                sysProDuctModelList.add(smb);
            }
            // Moves the product at position childViewHalfCount, the first parsed one, to the end
            // of the list before the trailing padding. With one placeholder and products A, B, C,
            // the list becomes [-, B, C, A].
            SysProDuctModel m = sysProDuctModelList.get(childViewHalfCount);
            sysProDuctModelList.remove(m);
            sysProDuctModelList.add(sysProDuctModelList.size(), m);
        }
        // 首尾补空占位，使首个item默认居中显示
        for (int i = 0; i < childViewHalfCount; i++) {
            // Trailing placeholders let the last product be scrolled to the middle too.
            sysProDuctModelList.add(new SysProDuctModel("-1"));
        }
        // A new adapter is created on each response; it shares sysProDuctModelList rather than
        // copying it.
        mainAdapter = new MainAdapter(AppChargeActivity.this, sysProDuctModelList);
        recyclerView.setAdapter(mainAdapter);
        // Shows the privileges of the item at the first non-placeholder position, the one the
        // delayed scroll centers.
        privilegesBeanList = sysProDuctModelList.get(childViewHalfCount).getPrivileges();
        privilegesAdapter.setNewData(privilegesBeanList);
        // A tap centers the tapped item and then sets the privileges again from the tapped
        // position, which scrollToCenter has also done.
        mainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mpostion = position;
                scrollToCenter(position);
                privilegesBeanList = sysProDuctModelList.get(position).getPrivileges();
                privilegesAdapter.setNewData(privilegesBeanList);
            }
        });
        // 监听recyclerview滑动状况
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Snapping happens only when scrolling settles into the idle state.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // 停止滑动，获取中间position
                        LinearLayoutManager layoutManager =
                                (LinearLayoutManager) recyclerView.getLayoutManager();
                        // First and last visible positions give the middle by integer halving:
                        // visible 2 to 6 gives 2 + 4 / 2 = 4.
                        int firstPos = layoutManager.findFirstVisibleItemPosition();
                        int lastPos = layoutManager.findLastVisibleItemPosition();


                        // Skips snapping when the settle came from a programmatic scroll, and
                        // resets the flag so the next scroll has to be touched again.
                        if (isTouch) {
                            isTouch = false;
                            int centerViewPosition = firstPos + (lastPos - firstPos) / 2;

                            centerViewItems.clear();
                            // At position 0 the neighbor search is skipped and scrollToCenter
                            // clamps the position instead.
                            if (centerViewPosition != 0) {
                                // 中间3个view距离中间地点的距离
                                for (int i = centerViewPosition - 1; i < centerViewPosition + 2; i++) {
                                    // Checks the middle guess and one neighbor on each side,
                                    // measuring each center against centerToLiftDistance.
                                    View view = recyclerView.getLayoutManager().findViewByPosition(i);
                                    int lift = view.getLeft();
                                    int centerViewCenterDistance = lift + view.getWidth() / 2;
                                    // Distance is absolute, so items left and right of the
                                    // midpoint are compared equally; with the center at 540 and an
                                    // item spanning 300 to 600, its center 450 gives 90.
                                    centerViewItems.add(new CenterItemUtils.CenterViewItem(i, Math.abs(centerToLiftDistance - centerViewCenterDistance)));
                                }
                                // The position of the item that getMinDifferItem picks from these
                                // three becomes the one to center.
                                CenterItemUtils.CenterViewItem minimum = CenterItemUtils.getMinDifferItem(centerViewItems);
                                centerViewPosition = minimum.position;
                            }
                            scrollToCenter(centerViewPosition);
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 在滑动过程中不断刷新子view，使其缩放大小随之变化
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    // Invalidating each child during the scroll makes it redraw at every offset.
                    recyclerView.getChildAt(i).invalidate();
                }
            }
        });

        // Only marks that the user touched the carousel; the snapping itself happens in the idle
        // state.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                isTouch = true;
                // Returning false leaves the event unconsumed, so the RecyclerView still scrolls
                // normally.
                return false;
            }
        });
    }


    /**
     * Centers the item at a position and updates the privileges list; every tap, snap and the
     * initial delayed call goes through here.
     */
    private void scrollToCenter(int position) {
        // Before the products load there is no adapter, so nothing can be centered yet.
        if (mainAdapter == null) {
            return;
        }
        mpostion = position;
        // The privileges come from the requested position before it is clamped to the real product
        // range.
        privilegesBeanList = sysProDuctModelList.get(position).getPrivileges();
        privilegesAdapter.setNewData(privilegesBeanList);
        // Positions below childViewHalfCount are placeholders, so they are raised to the first
        // real slot.
        if (position < childViewHalfCount) {
            position = childViewHalfCount;
        }

        // Caps the position at itemCount - childViewHalfCount - 1: with 2 placeholders on each
        // side and 3 products, 7 items give a cap of 4, the last product.
        if (position >= mainAdapter.getItemCount() - childViewHalfCount - 1) {
            position = mainAdapter.getItemCount() - childViewHalfCount - 1;
        }
        // 中部View滑动后移动距离
        int moveToCenterDeviation;

        // 获取中间View
        View centerView = ((LinearLayoutManager) recyclerView.getLayoutManager())
                .findViewByPosition(position);
        Log.i("ccb", "滑动后中间View的索引: " + position);

        // findViewByPosition returns null when that position is not laid out, so nothing scrolls
        // then.
        if (centerView == null) {
            return;
        }

        // 获取中间View的一半宽度
        int centerH = centerView.getWidth() / 2;
        // 获取中间View相对左边的距离
        int lift = centerView.getLeft();

        // 获取中间View左边缘相对中间地点的偏移
        int centerViewCenterDistance = lift - centerToLiftDistance;
        // 获取中间View中部相对中间地点的偏移
        int withTheCenterTopDistance = centerViewCenterDistance + centerH;
        // 获取动画移动距离  distance > 0代表中间地点在中间View中部距离的 左侧  < 0 代表中间地点在中间View中部距离的右侧
        moveToCenterDeviation = withTheCenterTopDistance;

        Log.i("ccb", "" +
                "\n居中位置距离左部距离: " + centerToLiftDistance +
                "\n当前居中控件距离左部距离: " + lift +
                "\n当前居中控件的一半高度: " + centerH +
                "\n滑动后再次移动距离: " + moveToCenterDeviation);

        // The shift is the view's left edge minus the center, plus half its width: left 400 and
        // width 300 against 540 give 400 - 540 + 150 = 10, and scrolling 10 px moves the view's
        // center from 550 to 540.
        recyclerView.smoothScrollBy(moveToCenterDeviation, 0, decelerateInterpolator);
        Log.e("当前选中:", position + "");
    }

    /**
     * Binds products into carousel cards; placeholders stay invisible but keep their width.
     */
    class MainAdapter extends BaseQuickAdapter<SysProDuctModel, BaseViewHolder> {

        private List<SysProDuctModel> picLis;
        private Context context;

        public MainAdapter(Context context, List<SysProDuctModel> picLis) {
            // Passes the shared padded list to BaseQuickAdapter as its data, so positions match
            // sysProDuctModelList.
            super(R.layout.item_sysproduct_layout, picLis);
            this.context = context;
            this.picLis = picLis;
        }

        @Override
        protected void convert(BaseViewHolder helper, SysProDuctModel item) {
            // Holders are marked not recyclable, so each card keeps its own view instead of being
            // reused for another product.
            helper.setIsRecyclable(false);
            int position = helper.getLayoutPosition();

            LinearLayout item_lin = helper.getView(R.id.item_lin);
            RelativeLayout item_rel = helper.getView(R.id.item_rel);

            // Placeholder entries are matched by the title "-1"; INVISIBLE rather than GONE keeps
            // their space in the row.
            if (item.getTitle().equals("-1")) {
                item_lin.setVisibility(View.INVISIBLE);
            } else {
                item_lin.setVisibility(View.VISIBLE);
                item_rel.setBackgroundResource(R.drawable.shape_item_sysprodutc2);

                String expiryTImeStr = item.getExpiryTimeDesc();
                // An expiry text of "未开通" (not activated) shows nothing; other values get the
                // expiry prefix.
                helper.setText(R.id.expiryTimeDesc_tv, expiryTImeStr.equals("未开通") ? "" : "到期时间：" + item.getExpiryTimeDesc());

                TextView tv = helper.getView(R.id.originalPriceYuan_tv);
                // Setting the flags replaces the paint's flags with strike-through, then
                // anti-aliasing is turned on again.
                tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中横线
                tv.getPaint().setAntiAlias(true);//抗锯齿

                helper.setText(R.id.name_tv, item.getTitle());
                helper.setText(R.id.describe, item.getProductDesc());//描述
                // A retail price of exactly "0.00" is shown as free; other prices get the yuan
                // sign.
                helper.setText(R.id.retailPriceYuan_tv, item.getRetailPriceYuan().equals("0.00") ? "免费" : "¥" + item.getRetailPriceYuan());//零售价
                // The struck-through original price shows only when it differs from the retail
                // price as text.
                helper.setText(R.id.originalPriceYuan_tv, item.getOriginalPriceYuan().equals(item.getRetailPriceYuan()) ? "" : "原价 ¥" + item.getOriginalPriceYuan());
                TextView buttonTypeTv = helper.getView(R.id.buttonType_tv);
                //购买按钮显示状态：0 不显示按钮，1 显示可点击按钮，2 显示不可点击按钮文案为已开通，3 显示不可点击的文案为开通VIP
                switch (item.getButtonType()) {
                    // Button types outside 0 to 3 leave the button as the layout defines it.
                    case 0:
                        buttonTypeTv.setVisibility(View.GONE);
                        break;
                    case 1:
                        buttonTypeTv.setVisibility(View.VISIBLE);
                        buttonTypeTv.setText("立即开通");
                        buttonTypeTv.setBackgroundResource(R.drawable.yk_nextstepbtn_ok);
                        break;
                    case 2:
                        buttonTypeTv.setVisibility(View.VISIBLE);
                        buttonTypeTv.setText("已开通");
                        buttonTypeTv.setBackgroundResource(R.drawable.yk_next_novip);
                        break;
                    case 3:
                        buttonTypeTv.setVisibility(View.VISIBLE);
                        buttonTypeTv.setText("需先开通VIP");
                        buttonTypeTv.setBackgroundResource(R.drawable.yk_next_novip);
                        break;
                }
                ImageView subTypeImg = helper.getView(R.id.subType_tv);
                // Badge image by product type and subType: type 1 and type 2 each map subType 1
                // and 2 to their own image, and a null subType hides the badge.
                if (item.getType() == 1) {
                    if (item.getSubType() == null) {
                        subTypeImg.setVisibility(View.GONE);
                    } else {
                        if (item.getSubType() == 1) {
                            subTypeImg.setBackgroundResource(R.mipmap.nianfei);
                        } else if (item.getSubType() == 2) {
                            subTypeImg.setBackgroundResource(R.mipmap.tehui);
                        }
                    }
                } else if (item.getType() == 2) {
                    if (item.getSubType() == null) {
                        subTypeImg.setVisibility(View.GONE);
                    } else {
                        if (item.getSubType() == 1) {
                            subTypeImg.setBackgroundResource(R.mipmap.fwb);
                        } else if (item.getSubType() == 2) {
                            subTypeImg.setBackgroundResource(R.mipmap.tehuibao);
                        }
                    }
                }
                // Only button type 1 creates an order; clicks on other types do nothing.
                buttonTypeTv.setOnClickListener(view -> {
                    if (item.getButtonType() == 1) {
                        sysOrder(item.getId());
                    }
                });
            }
        }
    }

    /**
     * Binds one privilege group per row, each with its own nested grid of menus.
     */
    class PrivilegesAdapter extends BaseQuickAdapter<SysProDuctModel.PrivilegesBean, BaseViewHolder> {

        private Context mContext;

        public PrivilegesAdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext = mContext;
        }

        @Override
        protected void convert(BaseViewHolder helper, SysProDuctModel.PrivilegesBean item) {
            int position = helper.getLayoutPosition();
            RecyclerView menus_recy = helper.getView(R.id.menus_recy);
            // Each bind builds a new MenusAdapter for this row's RecyclerView through
            // initMenusAdapter.
            menusBeanList = item.getMenus();
            initMenusAdapter(menus_recy, menusBeanList);
            helper.setText(R.id.typeDesc_tv, item.getTypeDesc());
        }
    }

    /**
     * Binds one menu entry in a privilege grid and dims the ones marked locked.
     */
    class MenusAdapter extends BaseQuickAdapter<SysProDuctModel.PrivilegesBean.MenusBean, BaseViewHolder> {

        private Context mContext;

        public MenusAdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext = mContext;
        }

        @Override
        protected void convert(BaseViewHolder helper, SysProDuctModel.PrivilegesBean.MenusBean item) {
            int position = helper.getLayoutPosition();
            ImageView icon_img = helper.getView(R.id.icon_img);
            GlideUtil.GlideUtils(mContext, item.getIcon(), icon_img);
            TextView name_tv = helper.getView(R.id.name_tv);
            TextView name2_tv = helper.getView(R.id.name2_tv);
            // Locked is the value 1: a grey filter on the icon and dimmed text; other values use
            // the normal colors.
            if (item.getLocked() == 1) {
                icon_img.setColorFilter(Color.parseColor("#999999"));
                name_tv.setTextColor(mContext.getResources().getColor(R.color.black533));
                name2_tv.setTextColor(mContext.getResources().getColor(R.color.black533));
            } else {
                name_tv.setTextColor(mContext.getResources().getColor(R.color.black));
                name2_tv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            }

            ImageView sou_img = helper.getView(R.id.sou_img);
            // The lock image shows only for locked menus.
            sou_img.setVisibility(item.getLocked() == 1 ? View.VISIBLE : View.GONE);
            helper.setText(R.id.name_tv, item.getName());
            // A null sub-name shows as empty text.
            helper.setText(R.id.name2_tv, item.getSubName() == null ? "" : item.getSubName());
        }
    }

}
