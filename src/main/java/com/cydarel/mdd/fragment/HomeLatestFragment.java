/*
 * Drives the store home screen: init creates and attaches one BaseAllPresenterImpl, then fires
 * requests whose callbacks fill the banners, a paged icon grid, sales, stock, member and stock-in
 * figures, a product stock strip, a message ticker, the latest order card and the unread dot.
 * Every presenter request sends the token saved in MainApplication.mSpUtils as Authorization. A
 * store switch therefore saves the new token and session fields before its delayed refresh reruns
 * the loaders. onVisible, lazyLoad and the gxmendian event also trigger reloads. Icons are split
 * into pages of eight for nested adapters with animated page dots, and an upgrade path downloads
 * and installs an APK.
 */
package com.cydarel.mdd.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseFragment;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.eventbus.EventBusUtils;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;
import cn.cyvoto.networkrequest.model.LoginModelLog;
import cn.cyvoto.networkrequest.model.MessageModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.LoginActivity;
import com.cydarel.mdd.act.MainAct;
import com.cydarel.mdd.act.MsgCenterActivity;
import com.cydarel.mdd.act.NewSalesDataActivity;
import com.cydarel.mdd.act.NewStockDataActivity;
import com.cydarel.mdd.act.member.MemberRevisionActivity;
import com.cydarel.mdd.act.writeoff.WriteOffRecordAct;
import com.cydarel.mdd.adapter.CommentAdapter1;
import com.cydarel.mdd.adapter.HomeGridAdapter;
import com.cydarel.mdd.adapter.HomeGridThreeAdapter;
import com.cydarel.mdd.adapter.ProductStockAdapter;
import com.cydarel.mdd.adapter.StoreListAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.CountlistModel;
import com.cydarel.mdd.mymodel.HomeIconModel;
import com.cydarel.mdd.mymodel.OmsOrderListodel;
import com.cydarel.mdd.mymodel.PartsModel;
import com.cydarel.mdd.mymodel.ProductStockModel;
import com.cydarel.mdd.mymodel.SnCodeListModel;
import com.cydarel.mdd.mymodel.StoreListModel;
import com.cydarel.mdd.mymodel.VajraAreaModel;
import com.cydarel.mdd.view.UpVersionAppDialog;
import com.cydarel.mdd.view.UpVersionAppProDialog;
import com.cydarel.mdd.webview.NewWebActivity;
import com.cydarel.mdd.ykutils.DataUtils;
import com.cydarel.mdd.ykutils.DisPlayUtils;
import com.cydarel.mdd.ykutils.GetWqqPermissionUtils;
import com.cydarel.mdd.ykutils.JumpruleUtil;
import com.cydarel.mdd.ykutils.StringUtils;
import com.cydarel.mdd.ykutils.XHAnim;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类说明 首页
 *
 */
public class HomeLatestFragment extends BaseFragment implements TencentLocationListener, UpVersionAppDialog.RandomUpgradeAppOnClick {
    /**
     * These three are looked up inside the store-switch dialog's view in getStoreListdialog, not
     * bound with BindView, so they stay null until that dialog has been built at least once.
     */
    private RecyclerView mReleStorelist;
    private StoreListAdapter storeListAdapter;
    private SwipeRefreshLayout mSwipeLayout1;
    private HomeGridAdapter mHomeGridAdapter;
    private HomeGridThreeAdapter mHomeGridAdapter1;
    private List<HomeIconModel> mHomeIconModels1;
    /**
     * Entries decoded from the STORE_BANNER response; their order matches mlistimg, so the
     * position XBanner passes on a click picks the entry whose jump URL is followed.
     */
    private List<VajraAreaModel> mHomeIconModelsBanner;
    /**
     * Entries from the STORE_DEPUTY_BANNER response; only the first one is read, both for the
     * purchase image and for the URL opened when purchase_lin is clicked.
     */
    private List<VajraAreaModel> purchaseBanner;
    /**
     * Full icon list from vajraArea, before it is split into pages of eight; the click handler in
     * initAdapterFenLei indexes into it by adapter position.
     */
    private List<VajraAreaModel> vajraAreaModelList;
    /**
     * Picture URLs handed to XBanner, filled by getImg in banner order so an index here lines up
     * with the same index in mHomeIconModelsBanner.
     */
    private List<String> mlistimg = new ArrayList<>();
    @BindView(R.id.home_new_banner)
    XBanner mXBanner;
    /**
     * Every request except the APK download goes through this presenter, so it must be created and
     * attached before any loader runs; init creates it and lazyLoad replaces it.
     */
    private BaseAllPresenterImpl mBaseAllPresenter;
    @BindView(R.id.progress)
    ProgressBar progressIndicator;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.kucun_recy)
    RecyclerView kucunRecy;
    private float lastX = 0, lastY = 0, scrollX;
    private ProductStockAdapter productStockAdapter;
    private List<ProductStockModel> productStockModelList = new ArrayList<>();
    private TencentLocationRequest request;
    /**
     * Coordinates as text; empty until the first location callback, and set back to empty when
     * that callback reports a latitude of exactly 0.
     */
    private String latitude = "", longitude = "";
    private TencentLocationManager mLocationManager;
    private List<StoreListModel> storeListModelList = new ArrayList<>();
    @BindView(R.id.totalsalecount_txt)
    TextView totalsalecount_txt;
    @BindView(R.id.totalsaleamt_txt)
    TextView totalsaleamt_txt;
    @BindView(R.id.yesterdaysaleamt)
    TextView yesterdaysaleamt;
    @BindView(R.id.salecount_txt)
    TextView salecountTxt;
    @BindView(R.id.yestedaysalecount_txt)
    TextView yestedaysalecountTxt;
    @BindView(R.id.theTotalStock_txt)
    TextView theTotalStockTxt;
    @BindView(R.id.boxTotalStock_txt)
    TextView boxTotalStockTxt;
    @BindView(R.id.totalMemberCounttxt)
    TextView totalMemberCounttxt;
    @BindView(R.id.yesterdayMemberCount)
    TextView yesterdayMemberCount;
    @BindView(R.id.store_qh_txt)
    TextView store_qh_txt;
    @BindView(R.id.salestodaymoney_txt)
    TextView salestodaymoney_txt;
    @BindView(R.id.salestodayhe_txt)
    TextView salestodayhe_txt;
    @BindView(R.id.salestodayke_txt)
    TextView salestodayke_txt;
    @BindView(R.id.yesterdaysalecountke_txt)
    TextView yesterdaysalecountkeTxt;
    @BindView(R.id.brrk_he_txt)
    TextView brrk_he_txt;
    @BindView(R.id.brrk_ke_txt)
    TextView brrk_ke_txt;
    @BindView(R.id.byrk_he_txt)
    TextView byrk_he_txt;
    @BindView(R.id.byrk_ke_txt)
    TextView byrk_ke_txt;


    /**
     * Index into storeListModelList of the store chosen in the switch dialog; initAdapter1 resets
     * it to 0 each time the dialog's list is built.
     */
    private int mposition = 0;
    @BindView(R.id.tv_msg_new)
    TextView tv_msg_new;

    @BindView(R.id.memberdata_txt)
    LinearLayout memberdata_txt;
    /**
     * Upgrade download URL, set by getUpdate only when the response's urlType is 1; while it is
     * empty OnClickRandomUpgradeApp stops with a toast.
     */
    private String appAndUrl = "";
    @BindView(R.id.tv_home_msg)
    ImageView tv_home_msg;
    @BindView(R.id.smail_red)
    View smail_red;
    @BindView(R.id.rl_mesage)
    RelativeLayout rl_mesage;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.purchase_img)
    ImageView purchase_img;
    @BindView(R.id.purchase_lin)
    LinearLayout purchase_lin;
    @BindView(R.id.title_rl)
    RelativeLayout title_rl;


    /**
     * Message counts from getCountList; show becomes 1 when one of them has megType 2, 3 or 4, and
     * that flag decides whether smail_red is visible.
     */
    private List<CountlistModel> countlistModelList = new ArrayList<>();
    private int show = 0;

    @BindView(R.id.zong_lin)
    LinearLayout zong_lin;
    @BindView(R.id.lin_two)
    LinearLayout lin_two;
    @BindView(R.id.lin_three)
    LinearLayout lin_three;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.recycleViewFenLei)
    RecyclerView recycleViewFenLei;
    /**
     * State for the stock strip's scroll listener: totalDistanceX is the scrollable width used as
     * the progress bar's max, and percentage is the value given as its progress.
     */
    private int totalDistanceX;
    private float percentage;

    /**
     * Overwritten by BannerAdapter.convert with the icons of the page being bound, then handed to
     * that page's inner grid.
     */
    private List<VajraAreaModel> list = new ArrayList<>();

    private CommentAdapter1<VajraAreaModel> commentAdapterFenLei;
    /**
     * Permission strings from getRoleAuthority, saved as a JSON array under PermissionList.
     */
    private List<String> permissionsList = new ArrayList<>();
    private BannerAdapter adapter;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Page index where the icon pager last came to rest; the scroll listener uses it to decide
     * which neighbouring dot to shrink when, with three pages, the middle page is reached.
     */
    int animPosition;
    XHAnim xhAnim_one;
    XHAnim xhAnim_two;
    XHAnim xhAnim_three;

    /**
     * One entry per icon page; each PartsModel holds the JSON of up to eight VajraAreaModel items,
     * which BannerAdapter decodes again when that page is bound.
     */
    private List<PartsModel> partsModels = new ArrayList<>();
    private PagerSnapHelper snapHelper;
    private ListAdapter listAdapter;
    @BindView(R.id.view_one)
    View view_one;
    @BindView(R.id.view_two)
    View view_two;
    @BindView(R.id.view_three)
    View view_three;
    //订单信息展示
    @BindView(R.id.dingdanxix_lin)
    LinearLayout dingdanxix_lin;
    @BindView(R.id.activityStartTime)
    TextView activityStartTime;
    @BindView(R.id.spimg_img)
    ImageView spimg_img;
    @BindView(R.id.xinxi_txt)
    TextView xinxi_txt;
    @BindView(R.id.kcdata_lin)
    RelativeLayout kcdata_lin;
    @BindView(R.id.xsdata_lin)
    RelativeLayout xsdata_lin;
    /**
     * Id of the order shown in the order card, taken from the first entry of getomsOrderpage's
     * result.
     */
    private String orderId;

    private List<OmsOrderListodel.ListBean> omsOrderList;
    private JumpruleUtil jumpruleUtil;
    private UpVersionAppDialog mUpVersionAppDialog;
    private UpVersionAppProDialog mUpVersionAppProDialog;
    /**
     * Result of collectionCode: 1 sends taps on the Openstore tile to Collectioncode, any other
     * value to Openstore; it stays 0 until a response arrives.
     */
    private int isOpen;
    @BindView(R.id.jinrixse_txt)
    TextView jinrixse_txt;
    @BindView(R.id.jinrixsl_txt)
    TextView jinrixsl_txt;

    @BindView(R.id.zuorixse_txt)
    TextView zuorixse_txt;
    @BindView(R.id.zuorixsl_txt)
    TextView zuorixsl_txt;

    @BindView(R.id.mouthxse_txt)
    TextView mouthxse_txt;
    @BindView(R.id.mouthxsl_txt)
    TextView mouthxsl_txt;

    private Controller controller;
    @BindView(R.id.hedanwei)
    TextView hedanwei;
    @BindView(R.id.kedanwei)
    TextView kedanwei;
    @BindView(R.id.xshedanwei)
    TextView xshedanwei;
    @BindView(R.id.xskedanwei)
    TextView xskedanwei;
    @BindView(R.id.stockke_dw)
    TextView stockkeDw;
    @BindView(R.id.stockhe_dw)
    TextView stockheDw;
    @BindView(R.id.brrk_ke_dw)
    TextView brrk_ke_dw;
    @BindView(R.id.brrk_he_dw)
    TextView brrk_he_dw;
    @BindView(R.id.byrk_he_dw)
    TextView byrk_he_dw;
    @BindView(R.id.byrk_ke_dw)
    TextView byrk_ke_dw;
    @BindView(R.id.month_ke_dw)
    TextView month_ke_dw;
    @BindView(R.id.month_he_dw)
    TextView month_he_dw;


    @Override
    public int getLayoutResId() {
        return R.layout.yk_fragment_home_latest;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }


    /**
     * Order matters here: the presenter must be attached before initData fires its requests,
     * jumpruleUtil and DisPlayUtils must exist before grid cells are bound, and the bound views
     * must exist before setFont styles them.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        // first gates the refresh in onVisible; both flags are raised on every init.
        first = true;
        firstsk = true;
        mBaseAllPresenter = new BaseAllPresenterImpl();
        // Pads title_rl for the status bar and switches the status bar to dark icons so they show
        // on a light header.
        ImmersionBar.with(this).titleBar(title_rl).statusBarDarkFont(true).init();

        mBaseAllPresenter.attachView(this);
        jumpruleUtil = new JumpruleUtil(getActivity());
        DisPlayUtils.init(getActivity());
        initData();
        initview();
        // Saves gateId, then through logininfo saves the store's expiry data; logininfo loads the
        // message ticker only after that, because the ticker reads the expiry data.
        getByLoginStatus();
        //获取拓宽的有效时间
        logininfo();
        // Asks for updates every 10000 ms, but onLocationChanged removes the listener on its first
        // callback, so only one fix is taken.
        mLocationManager = TencentLocationManager.getInstance(getActivity());
        request = TencentLocationRequest.create();
        request.setInterval(10000);
        mLocationManager.requestLocationUpdates(request, this);
        setFont();

    }

    private void setFont() {
        // The typeface is loaded from assets once and shared by all the numeric TextViews below;
        // createFromAsset throws if the font file is missing.
        Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "font/DINCond-Bold.otf");
        salestodayhe_txt.setTypeface(typeFace);
        salestodayke_txt.setTypeface(typeFace);
        salestodaymoney_txt.setTypeface(typeFace);
        yestedaysalecountTxt.setTypeface(typeFace);
        yesterdaysalecountkeTxt.setTypeface(typeFace);
        yesterdaysaleamt.setTypeface(typeFace);
        //本月销售
        salecountTxt.setTypeface(typeFace);
        totalsalecount_txt.setTypeface(typeFace);
        totalsaleamt_txt.setTypeface(typeFace);
        //库存
        theTotalStockTxt.setTypeface(typeFace);
        boxTotalStockTxt.setTypeface(typeFace);
        //会员
        totalMemberCounttxt.setTypeface(typeFace);
        yesterdayMemberCount.setTypeface(typeFace);
        //入库
        brrk_ke_txt.setTypeface(typeFace);
        brrk_he_txt.setTypeface(typeFace);
        byrk_he_txt.setTypeface(typeFace);
        byrk_ke_txt.setTypeface(typeFace);
        // Each label ends with the separator " ｜ " and gets its first two characters coloured by
        // setTextSpann.
        setTextSpann(jinrixsl_txt, "今日销售量" + " ｜ ");
        setTextSpann(jinrixse_txt, "今日实收额" + " ｜ ");
        setTextSpann(zuorixsl_txt, "昨日销售量" + " ｜ ");
        setTextSpann(zuorixse_txt, "昨日实收额" + " ｜ ");
        setTextSpann(mouthxsl_txt, "本月销售量" + " ｜ ");
        setTextSpann(mouthxse_txt, "本月实收额" + " ｜ ");

    }

    /**
     * Colours characters 0 and 1 of orderNum with color_ff8726 and sets the result as the view's
     * text; for "今日销售量 ｜ " only "今日" is coloured. The text must have at least two characters or
     * setSpan throws. SPAN_EXCLUSIVE_INCLUSIVE lets text inserted right after the span take the
     * colour too.
     */
    private void setTextSpann(TextView textView, String orderNum) {
        SpannableStringBuilder builder = new SpannableStringBuilder(orderNum);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_ff8726));
        builder.setSpan(redSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置文字
        textView.setText(builder);
    }


    /**
     * Builds the horizontal product stock strip and its progress bar, then starts the banner,
     * icon, summary, stock, latest-order and message-count requests; each callback fills only its
     * own views.
     */
    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        kucunRecy.setLayoutManager(linearLayoutManager);
        productStockAdapter = new ProductStockAdapter(getActivity());
        productStockAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        kucunRecy.setAdapter(productStockAdapter);
        kucunRecy.setFocusableInTouchMode(false);
        kucunRecy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Turns scroll position into progress: max is range minus extent, the first
                // callback reports the visible extent and later ones offset plus extent. Example:
                // range 1000 and extent 400 give max 600, and at offset 100 the progress is 500.
                int scrollOffset = kucunRecy.computeHorizontalScrollOffset();
                int scrollRange = kucunRecy.computeHorizontalScrollRange();
                int scrollExtent = kucunRecy.computeHorizontalScrollExtent();
                totalDistanceX = scrollRange - scrollExtent;
                if (percentage == 0) {
                    percentage = scrollExtent;
                } else {
                    percentage = scrollOffset + scrollExtent;
                }
                progressIndicator.setMax(totalDistanceX);
                progressIndicator.setProgress((int) percentage);
            }
        });


        // STORE_BANNER fills the top XBanner and STORE_DEPUTY_BANNER the purchase image; vajraArea
        // gets isRef 0 here because no page adapter exists yet.
        getImg("STORE_BANNER");
        //获取焦点
        getImg("STORE_DEPUTY_BANNER");
        //获取分类icon
        vajraArea("STORE_ANDROID",0);
        getSummary();
        getSummaryList();
        getomsOrderpage();
        getCountList();
    }


    /**
     * Shows the store name saved under storeName, which storeswitch rewrites; a missing value
     * becomes an empty label.
     */
    final void initview() {

        String attr_storeName = MainApplication.mSpUtils.getString("storeName");
        store_qh_txt.setText(attr_storeName != null ? attr_storeName : "");

    }

    /**
     * Routes taps on the header, message, card and purchase views: most open another screen,
     * store_qh_txt starts the store-switch flow and iv_close only hides the message bar.
     */
    @OnClick({R.id.purchase_lin, R.id.store_qh_txt, R.id.tv_home_msg, R.id.rl_mesage, R.id.iv_close
            , R.id.dingdanxix_lin, R.id.memberdata_txt, R.id.kcdata_lin, R.id.xsdata_lin})
    @Override
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.store_qh_txt:
                storeSwitchList();
                break;
            case R.id.tv_home_msg:
                startActivity(new Intent(getActivity(), MsgCenterActivity.class));
                getActivity().overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.rl_mesage:
                startActivity(new Intent(getActivity(), MsgCenterActivity.class));
                getActivity().overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.iv_close:
                rl_mesage.setVisibility(View.GONE);
                break;
            case R.id.dingdanxix_lin:
                startActivity(new Intent(getActivity(), WriteOffRecordAct.class));
                getActivity().overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.memberdata_txt:
                startActivity(new Intent(getActivity(), MemberRevisionActivity.class));
                break;
            case R.id.kcdata_lin:
                startActivity(new Intent(getActivity(), NewStockDataActivity.class));
                break;
            case R.id.xsdata_lin:
                //查看销售
                startActivity(new Intent(getActivity(), NewSalesDataActivity.class));
                break;
            case R.id.purchase_lin:
                // A true result from GetWqqPermissionUtils for mall:order is treated as lacking
                // permission: a toast is shown and nothing opens.
                boolean getdData = GetWqqPermissionUtils.getWqqPermissionUtils("mall:order");
                if (getdData) {
                    showtoas(getString(R.string.no_permission));
                    return;
                }
                // Opens the web page behind the first deputy-banner entry, so this branch relies
                // on getImg having filled purchaseBanner.
                Intent intent = new Intent(getActivity(), NewWebActivity.class);
                intent.putExtra("url", purchaseBanner.get(0).getJumpUrl());
                getActivity().startActivity(intent);
                break;
        }


    }

    /**
     * Builds and attaches a fresh presenter, then refreshes only the unread-message dot.
     */
    @Override
    protected void lazyLoad() {
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);
        getCountList();
    }

    /**
     * Treats a latitude of exactly 0 as no fix and clears both coordinates. Removing the listener
     * on the first callback, whatever it reports, turns the 10-second request made in init into a
     * one-shot lookup.
     */
    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        if (tencentLocation.getLatitude() == 0) {
            latitude = "";
            longitude = "";
        } else {
            latitude = String.valueOf(tencentLocation.getLatitude());
            longitude = String.valueOf(tencentLocation.getLongitude());
        }
        mLocationManager.removeUpdates(this);
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {
    }

    /**
     * Loads one configured image set for pageCode; the response data is a JSON array of
     * VajraAreaModel, and the captured pageCode picks which part of the screen it fills. Codes
     * other than the two cases are ignored.
     */
    private void getImg(String pageCode) {
        Map<String, Object> ma = new HashMap<>();
        //设备类型
        ma.put("clientType", "STORE_ANDROID");
        //type
        ma.put("type", pageCode);
        ma.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.itemConfig(ma, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                Object data = result.getData();
                Gson gson = new Gson();
                switch (pageCode) {
                    case "STORE_BANNER":
                        //banner
                        VajraAreaModel[] homeIconModels = gson.fromJson(data.toString(), VajraAreaModel[].class);
                        mHomeIconModelsBanner = Arrays.asList(homeIconModels);
                        if (mHomeIconModelsBanner.size() == 0) {
                            mXBanner.setVisibility(View.GONE);
                        } else {
                            for (int i = 0; i < mHomeIconModelsBanner.size(); i++) {
                                mlistimg.add(mHomeIconModelsBanner.get(i).getPicture());
                            }
                            mXBanner.loadImage(new XBanner.XBannerAdapter() {
                                @Override
                                public void loadBanner(XBanner banner, Object model, View view, int position) {
                                    // Corners are rounded by 30 px and memory and disk caching are
                                    // off, so every bind fetches the picture again while the
                                    // placeholder shows.
                                    RequestOptions options = RequestOptions
                                            .bitmapTransform(new RoundedCorners(30));
                                    options.skipMemoryCache(true);
                                    options.placeholder(R.mipmap.goods_orders_placeholder);
                                    options.diskCacheStrategy(DiskCacheStrategy.NONE);
                                    GlideUtil.GlideUtils(getActivity(), mlistimg.get(position), ((ImageView) view), options);
                                }
                            });

                            mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                                @Override
                                public void onItemClick(XBanner banner, Object model, View view, int position) {
                                    // Entries without a jump URL do nothing on click; the others
                                    // go through JumpruleUtil with an empty second argument.
                                    if (mHomeIconModelsBanner.get(position).getJumpUrl() != null) {
                                        jumpruleUtil.Jumprule(mHomeIconModelsBanner.get(position).getJumpUrl(), "");
                                    }
                                }
                            });
                            // Passes only the picture list, with no tip texts.
                            mXBanner.setData(mlistimg, null);
                        }
                        break;

                    case "STORE_DEPUTY_BANNER":
                        //获取焦点中间位置区间
                        VajraAreaModel[] homeIconModels1 = gson.fromJson(data.toString(), VajraAreaModel[].class);
                        purchaseBanner = Arrays.asList(homeIconModels1);
                        // The purchase block is hidden when the array is empty or its first entry
                        // has a blank picture; otherwise that picture is shown.
                        if (purchaseBanner.size() > 0) {
                            if (!StringUtils.isEmpty(purchaseBanner.get(0).getPicture())) {
                                GlideUtil.GlideUtils(getActivity(), purchaseBanner.get(0).getPicture(), purchase_img);
                            } else {
                                purchase_lin.setVisibility(View.GONE);
                            }
                        } else {
                            purchase_lin.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        });
    }


    /**
     * banner 下分类icon
     */
    final void vajraArea(String clientType, int isRef) {

        // Loads the category icons and splits them into pages of eight with Lists.partition, e.g.
        // 19 icons give pages of 8, 8 and 3. isRef 0 builds the page adapter through
        // initBannerAdapter; any other value swaps data into the existing adapter, so a non-zero
        // call needs that adapter built first.
        Map<String, Object> ma = new HashMap<>();
        //设备类型
        ma.put("clientType", clientType);
        ma.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.vajraArea(ma, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                Object data = result.getData();
                Gson gson = new Gson();
                VajraAreaModel[] homeIconModels = gson.fromJson(data.toString(), VajraAreaModel[].class);
                vajraAreaModelList = Arrays.asList(homeIconModels);
                // Cleared first because this same list instance is what the page adapter receives.
                partsModels.clear();
                List<List<VajraAreaModel>> list = Lists.partition(vajraAreaModelList, 8);
                for (int i = 0; i < list.size(); i++) {
                    partsModels.add(new PartsModel(gson.toJson(list.get(i))));
                }
                if (isRef==0) {
                    initBannerAdapter();
                }else{
                    adapter.setNewData(partsModels);
                }

                // Shows the second and third page dots only when there are that many pages; a
                // count other than 1, 2 or 3 leaves them as they were.
                if (partsModels.size() == 1) {
                    lin_three.setVisibility(View.GONE);
                    lin_two.setVisibility(View.GONE);
                } else if (partsModels.size() == 2) {
                    lin_three.setVisibility(View.GONE);
                    lin_two.setVisibility(View.VISIBLE);
                } else if (partsModels.size() == 3) {
                    lin_three.setVisibility(View.VISIBLE);
                    lin_two.setVisibility(View.VISIBLE);
                }

            }

        });
    }


    /**
     * Fetches the stores this account can switch to and rebuilds storeListModelList. The dialog
     * opens only with two or more stores, a single store makes the name label unclickable, and an
     * empty array changes nothing beyond the cleared list.
     */
    private void storeSwitchList() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.storeSwitchList(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                Object data = result.getData();
                String jsonArray = data.toString();
                storeListModelList.clear();
                JSONArray parseArray = JSONArray.parseArray(jsonArray);

                if (parseArray.size() > 0) {
                    for (int i = 0; i < parseArray.size(); i++) {
                        JSONObject job = (JSONObject) parseArray.get(i);  // 遍历 parseArray 数组
                        String jsonObject = job.toJSONString();
                        StoreListModel mStoreListModel = JSON.parseObject(jsonObject, StoreListModel.class);
                        storeListModelList.add(mStoreListModel);
                    }
                    if (storeListModelList.size() > 1) {
                        store_qh_txt.setClickable(true);
                        getStoreListdialog();
                    } else {
                        store_qh_txt.setClickable(false);
                    }
                }
            }

            @Override
            public void error(String message) {
                showtoas(message);
            }
        });
    }

    /**
     * Switches the session to storeId. On code 200 the new token and the staff, store and tenant
     * fields replace the saved ones, so later requests run as the new store, and successful() then
     * refreshes the screen. Any other code only shows the server message.
     */
    private void storeswitch(String storeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", storeId);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.storeswitch(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                if (result.getCode() == 200) {
                    Object data = result.getData();
                    Gson gson = new Gson();
                    LoginModelLog bean = gson.fromJson(data.toString(), LoginModelLog.class);
                    String token = bean.getToken();
                    // The token must be saved before successful() runs, because its delayed
                    // refresh reads tokenId for each request.
                    MainApplication.mSpUtils.putString("tokenId", token);
                    MainApplication.mSpUtils.putString("id", bean.getStaff().getId());
                    MainApplication.mSpUtils.putString("staffName", bean.getStaff().getStaffName());
                    MainApplication.mSpUtils.putString("storeName", bean.getStore().getStoreName());
                    MainApplication.mSpUtils.putString("storeId", bean.getStore().getId());
                    MainApplication.mSpUtils.putString("avatar", bean.getStaff().getAvatar());
                    MainApplication.mSpUtils.putString("isMain", bean.getStaff().getIsMain());
                    MainApplication.mSpUtils.putString("storeCode", bean.getStore().getStoreCode());
                    MainApplication.mSpUtils.putString("tenantId", bean.getTenantId());
                    successful();

                } else {
                    showtoas(result.getMessage());
                }
            }

            @Override
            public void error(String message) {
                showtoas(message);
            }
        });
    }


    /**
     * Opens the full-width store list at the top of the screen over a half-dimmed background. Its
     * views are looked up inside the build listener, and tv_login switches to the store at
     * mposition, which is 0 unless an item was tapped.
     */
    private void getStoreListdialog() {
        new ZZDialog.Builder(getActivity())
                .setDialogView(R.layout.view_storelist_dialog)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.dialog_animation)
                .setBuildChildListener((dialog, view, position) -> {
                    mSwipeLayout1 = view.findViewById(R.id.swipeLayout1);
                    mReleStorelist = view.findViewById(R.id.rele_storelist);
                    initAdapter1();
                    view.findViewById(R.id.iv_close).setOnClickListener(view1 -> {
                        dialog.dismiss();
                    });
                    view.findViewById(R.id.tv_login).setOnClickListener(view1 -> {
                        // The switch request starts before the dialog closes; its result is
                        // handled after the dialog is gone.
                        storeswitch(storeListModelList.get(mposition).getStoreId());
                        dialog.dismiss();
                    });

                })
                .setScreenWidthP(1)
                .setGravity(Gravity.TOP)
                .show();

    }

    private void initAdapter1() {
        // Reset so the first store is highlighted and is the one tv_login uses until another is
        // picked.
        mposition = 0;
        mReleStorelist.setLayoutManager(new  LinearLayoutManager(getActivity()));
        storeListAdapter = new StoreListAdapter(getActivity(), storeListModelList);
        storeListAdapter.setOnItemClickListener(storeck);
        storeListAdapter.setpositon(mposition);
        mReleStorelist.setAdapter(storeListAdapter);
    }

    /**
     * Tapping an item's xuanzhong_lin highlights it and switches to that store at once, without
     * waiting for tv_login; taps on other child views are ignored.
     */
    private StoreListAdapter.OnItemClickListener storeck = new StoreListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, StoreListAdapter.ViewName event, final int position) {
            switch (view.getId()) {
                case R.id.xuanzhong_lin:
                    mposition = position;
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


    /**
     * While first is true, reloads every dashboard block each time the fragment becomes visible;
     * vajraArea gets isRef 1 so it reuses the page adapter built during init.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (first) {
            getDataMsg(true, "", "", "");
            initview();
            getSummary();
            getomsOrderpage();
            getSummaryList();
            getCountList();
            vajraArea("STORE_ANDROID",1);

        }
    }


    //GridView9宫格
    private void initAdapterFenLei() {
        // Binds vajraAreaModelList into a two-row, horizontally scrolling grid; initBannerAdapter
        // installs another layout manager and adapter on the same recycleViewFenLei, so whichever
        // runs last is what shows.
        commentAdapterFenLei = new CommentAdapter1<VajraAreaModel>(R.layout.item_shouye_fenlei, vajraAreaModelList) {
            @Override
            public void setViewData(final BaseViewHolder baseViewHolder, final VajraAreaModel object, int position) {
                TextView tvName = baseViewHolder.getView(R.id.tvName);
                ImageView ivPic = baseViewHolder.getView(R.id.ivPic);
                // Four cells fit across the screen after 30 dp converted by DataUtils.dp2px; if
                // that is 90 px on a 1080 px screen, each cell is (1080 - 90) / 4 = 247 px wide.
                tvName.setWidth((DisPlayUtils.getWidthPx() - DataUtils.dp2px(getActivity(), 30)) / 4);
                // The Openstore tile's label depends on the store's collection-code state, so a
                // collectionCode request fills it instead of the title.
                if (object.getJumpUrl().equals("Openstore")) {
                    collectionCode(tvName);
                } else {
                    tvName.setText(object.getTitle());
                }
                GlideUtil.GlideUtils(getActivity(), object.getPicture(), ivPic);
            }

            @Override
            public void setEvent(final BaseViewHolder baseViewHolder, final VajraAreaModel object, int position) {
                baseViewHolder.getView(R.id.llAll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (vajraAreaModelList.get(position).getJumpUrl().equals("Openstore")) {
                            if (isOpen == 1) {
                                jumpruleUtil.Jumprule("Collectioncode", "");
                            } else {
                                jumpruleUtil.Jumprule("Openstore", "");
                            }
                        } else {
                            jumpruleUtil.Jumprule(vajraAreaModelList.get(position).getJumpUrl(), "");
                        }
                    }
                });
            }
        };
        gridLayoutManager = new GridLayoutManager(getActivity(), 2, LinearLayoutManager.HORIZONTAL, false);
        recycleViewFenLei.setLayoutManager(gridLayoutManager);
        recycleViewFenLei.setAdapter(commentAdapterFenLei);
        // Posted so the grid has laid out its children before getChildAt(0) is highlighted; with
        // alwaysShow(false) the guide library shows this guide only once for the label
        // grid_view_guide.
        recycleViewFenLei.post(new Runnable() {
            @Override
            public void run() {
                NewbieGuide.with(getActivity())//传入activity
                        .setLabel("grid_view_guide")//设置引导层标示id
                        .alwaysShow(false)
                        .addGuidePage(//添加一页引导页
                                GuidePage.newInstance()//创建一个实例
                                        .addHighLight(recycleViewFenLei.getChildAt(0))//添加高亮的view
                                        .setLayoutRes(R.layout.view_guide_rv1)//设置引导页布局
                                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                            @Override
                                            public void onLayoutInflated(View view, Controller controller) {


                                            }
                                        })
                        )
                        .show();//显示引导层
            }
        });

    }

    /**
     * Asks whether the store's collection code is open, stores the answer in isOpen for the tile
     * click handlers and labels the given cell "门店收款码" when it is 1, "开通收款码" otherwise. Each bind
     * of an Openstore cell sends its own request.
     */
    private void collectionCode(TextView tvName) {
        Map<String, Object> ma = new HashMap<>();
        ma.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.collectionCode(ma, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                Object data = result.getData();
                JSONObject parseObject = JSONObject.parseObject(data.toString());
                isOpen = parseObject.getIntValue("isOpen");
                if (isOpen == 1) {
                    tvName.setText("门店收款码");
                } else {
                    tvName.setText("开通收款码");
                }
            }
        });
    }

    /**
     * Saves the gateId from the login-status response under the same key.
     */
    private void getByLoginStatus() {
        Map<String, Object> ma = new HashMap<>();
        ma.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.getByLoginStatuss(ma, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                Object data = result.getData();
                JSONObject parseObject = JSONObject.parseObject(data.toString());
                String  gateId= parseObject.getString("gateId");
                MainApplication.mSpUtils.putString("gateId", gateId);
            }
        });
    }


    /**
     * Fills the sales, stock, member and stock-in figures from one summary object. Counts come as
     * boxes (盒) and pieces (颗), and the piece part shows with a leading slash only when its text
     * is not "0". Example: todayBoxSaleCount "5" with todayTheSaleCount "12" shows 5 盒 /12 /颗,
     * while "0" pieces hides both piece views.
     */
    final void getSummary() {
        Map<String, Object> ma = new HashMap<>();
        ma.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.getSummary(ma, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                Object data = result.getData();
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                String tomouthBoxSaleCount = jsonObject.getString("tomouthBoxSaleCount");
                String tomouthTheSaleCount = jsonObject.getString("tomouthTheSaleCount");
                // A missing monthly box count shows as "0"; the other fields are shown as
                // returned.
                salecountTxt.setText(jsonObject.getString("tomouthBoxSaleCount") != null ? jsonObject.getString("tomouthBoxSaleCount") : "0");
                month_he_dw.setText("盒");
                // Comparisons are on text, so only the exact string "0" counts as zero; a value
                // such as "0.0" is shown.
                if (!tomouthTheSaleCount.equals("0")) {
                    totalsalecount_txt.setText("/" + tomouthTheSaleCount);
                    month_ke_dw.setText("/颗");
                } else {
                    totalsalecount_txt.setVisibility(View.GONE);
                    month_ke_dw.setVisibility(View.GONE);
                }
                //今日
                String boxSaleCount = jsonObject.getString("todayBoxSaleCount");
                String theSaleCount = jsonObject.getString("todayTheSaleCount");
                salestodayhe_txt.setText(boxSaleCount);
                hedanwei.setText("盒");
                if (!theSaleCount.equals("0")) {
                    // Both piece views are made visible again because an earlier response may have
                    // hidden them.
                    salestodayke_txt.setVisibility(View.VISIBLE);
                    kedanwei.setVisibility(View.VISIBLE);

                    salestodayke_txt.setText("/" + theSaleCount);
                    kedanwei.setText("/颗");
                } else {
                    salestodayke_txt.setVisibility(View.GONE);
                    kedanwei.setVisibility(View.GONE);

                }
                salestodaymoney_txt.setText(jsonObject.getString("todaySaleAmt"));
                //昨日
                String yesterdayBoxSaleCount = jsonObject.getString("yesterdayBoxSaleCount");
                String yesterdayBoxSaleCount1 = jsonObject.getString("yesterdayTheSaleCount");
                yestedaysalecountTxt.setText(yesterdayBoxSaleCount);
                xshedanwei.setText("盒");
                if (!yesterdayBoxSaleCount1.equals("0")) {
                    yesterdaysalecountkeTxt.setVisibility(View.VISIBLE);
                    xskedanwei.setVisibility(View.VISIBLE);
                    yesterdaysalecountkeTxt.setText("/" + yesterdayBoxSaleCount1);
                    xskedanwei.setText("/颗");
                } else {
                    yesterdaysalecountkeTxt.setVisibility(View.GONE);
                    xskedanwei.setVisibility(View.GONE);
                }
                //本月实收
                totalsaleamt_txt.setText(jsonObject.getString("tomouthSaleAmt"));
                //昨日 实收
                yesterdaysaleamt.setText(jsonObject.getString("yesterdaySaleAmt"));
                // Stock shows only the non-zero units. Box "3", pieces "7" gives 3 and /7; box
                // "0", pieces "7" hides the box unit, sets the piece unit to 颗 and shows 7 with no
                // slash; box "3", pieces "0" gives 3 盒; both "0" ends in the second branch and
                // shows 0 盒.
                String boxTotalStock = jsonObject.getString("boxTotalStock");
                String theTotalStock = jsonObject.getString("theTotalStock");
                if (!boxTotalStock.equals("0")) {
                    boxTotalStockTxt.setText(boxTotalStock);
                } else {
                    stockheDw.setVisibility(View.GONE);
                    stockkeDw.setText("颗");
                }
                if (!theTotalStock.equals("0")) {
                    if (boxTotalStock.equals("0")) {
                        theTotalStockTxt.setText(theTotalStock);
                    } else {
                        theTotalStockTxt.setText("/" + theTotalStock);
                    }
                } else {
                    stockkeDw.setVisibility(View.GONE);
                    stockheDw.setVisibility(View.VISIBLE);
                    stockheDw.setText("盒");
                    boxTotalStockTxt.setText(boxTotalStock);
                }

                totalMemberCounttxt.setText(jsonObject.getString("totalMemberCount"));
                yesterdayMemberCount.setText(jsonObject.getString("yesterdayMemberCount"));
                // Today's and this month's stock-in follow one rule: the box count is always set,
                // and the piece count with its slash and unit only when it is not "0".
                brrk_he_txt.setText(jsonObject.getString("dayAddStockCount"));
                String todayCode = jsonObject.getString("dayAddStockSalesCount");
                if (!todayCode.equals("0")) {
                    brrk_ke_txt.setText("/" + jsonObject.getString("dayAddStockSalesCount"));
                    brrk_ke_dw.setVisibility(View.VISIBLE);
                    brrk_ke_txt.setVisibility(View.VISIBLE);
                } else {
                    brrk_ke_txt.setVisibility(View.GONE);
                    brrk_ke_dw.setVisibility(View.GONE);
                }
                //本月入库(例如 盒 /颗)
                byrk_he_txt.setText(jsonObject.getString("monthAddStockCount"));
                String monthCode = jsonObject.getString("monthAddStockSalesCount");
                if (!monthCode.equals("0")) {
                    byrk_ke_txt.setText("/" + jsonObject.getString("monthAddStockSalesCount"));
                    byrk_ke_dw.setVisibility(View.VISIBLE);
                    byrk_ke_txt.setVisibility(View.VISIBLE);
                } else {
                    byrk_ke_dw.setVisibility(View.GONE);
                    byrk_ke_txt.setVisibility(View.GONE);
                }
            }

            @Override
            public void error(String message) {
                showtoas(message);
            }
        });
    }

    /**
     * Loads per-product stock into the horizontal strip; the adapter gets new data only when
     * productStock is present and non-empty, and each element is converted to ProductStockModel
     * through its JSON text.
     */
    private void getSummaryList() {
        Map<String, Object> ma = new HashMap<>();
        ma.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.getSummaryList(ma, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                Object data = result.getData();
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                productStockModelList.clear();
                JSONArray productStock1 = jsonObject.getJSONArray("productStock");
                if (productStock1 != null) {
                    if (productStock1.size() > 0) {
                        for (int i = 0; i < productStock1.size(); i++) {
                            JSONObject job = (JSONObject) productStock1.get(i);  // 遍历 parseArray 数组
                            String jsonObject1 = job.toJSONString();
                            ProductStockModel mProductStockModel = JSON.parseObject(jsonObject1, ProductStockModel.class);
                            productStockModelList.add(mProductStockModel);
                        }
                        productStockAdapter.setNewData(productStockModelList);
                    }
                }

            }

            @Override
            public void error(String message) {
                showtoas(message);
            }
        });
    }


    private boolean first;
    private boolean firstsk;

    /**
     * gxmendian, which successful() posts after a store switch, reloads the store name and the
     * store-bound figures; ok reloads the VIP availability data. Any other payload is ignored.
     */
    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        switch (event.getData().toString()) {
            case "gxmendian":
                initview();
                getSummary();
                getomsOrderpage();
                getSummaryList();
                getCountList();
                break;
            case "ok":
                getInfo();
                break;
        }
    }

    /**
     * Same switch request and session update as storeswitch, but on success it only reloads the
     * message ticker, with no confirmation dialog or full refresh.
     */
    private void storeprescription(String storeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", storeId);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.storeswitch(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                if (result.getCode() == 200) {
                    Object data = result.getData();
                    Gson gson = new Gson();
                    LoginModelLog bean = gson.fromJson(data.toString(), LoginModelLog.class);
                    String token = bean.getToken();
                    MainApplication.mSpUtils.putString("tokenId", token);
                    MainApplication.mSpUtils.putString("id", bean.getStaff().getId());
                    MainApplication.mSpUtils.putString("staffName", bean.getStaff().getStaffName());
                    MainApplication.mSpUtils.putString("storeName", bean.getStore().getStoreName());
                    MainApplication.mSpUtils.putString("storeId", bean.getStore().getId());
                    MainApplication.mSpUtils.putString("avatar", bean.getStaff().getAvatar());
                    MainApplication.mSpUtils.putString("isMain", bean.getStaff().getIsMain());
                    MainApplication.mSpUtils.putString("storeCode", bean.getStore().getStoreCode());
                    MainApplication.mSpUtils.putString("tenantId", bean.getTenantId());

                    getDataMsg(true, "", "", "");

                } else {
                    showtoas(result.getMessage());
                }
            }

            @Override
            public void error(String message) {
                showtoas(message);
            }
        });
    }


    /**
     * Saves the store's remaining days and expiry time; when the remaining days are absent both
     * are stored as "-1", which getDataMsg treats as no expiry. getDataMsg runs only after saving
     * because it reads expirationTimeNum.
     */
    private void logininfo() {
        Map<String, Object> ma = new HashMap<>();
        ma.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.logininfo(ma, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                if (result.getCode() == 200) {
                    Object data = result.getData();
                    JSONObject jsonObject = JSONObject.parseObject(data.toString());
                    String storeExpirationRemainDay = jsonObject.getString("storeExpirationRemainDay");
                    String storeExpirationTime = jsonObject.getString("storeExpirationTime");
                    if (storeExpirationRemainDay == null) {
                        MainApplication.mSpUtils.putString("expirationTimeNum", "-1");
                        MainApplication.mSpUtils.putString("expirationTime", "-1");
                    } else {
                        MainApplication.mSpUtils.putString("expirationTimeNum", storeExpirationRemainDay);
                        MainApplication.mSpUtils.putString("expirationTime", storeExpirationTime);
                    }
                    getDataMsg(true, "", "", "");
                } else {
                    showtoas(result.getMessage());
                }
            }

            @Override
            public void error(String message) {
                showtoas(message);
            }
        });
    }


    /**
     * 获取消息
     *
     * @param isRefresh
     * @param endDate
     * @param megType
     * @param startDate
     */
    final void getDataMsg(boolean isRefresh, String endDate, String megType, String startDate) {
        // Builds the scrolling message text from page 1 of up to 10 messages, filtered by the
        // given dates and type. An expiry reminder goes first when 1 to 7 days remain, so "5" adds
        // it and "8" does not; 0 or fewer logs the user out instead.
        StringBuffer spBuffer = new StringBuffer();
        Map<String, Object> ma = new HashMap<>();
        ma.put("endDate", endDate);
        ma.put("megType", megType);
        ma.put("pageNum", 1);
        ma.put("pageSize", 10);
        ma.put("startDate", startDate);
        ma.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        mBaseAllPresenter.megNews(ma, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                Object data = result.getData();
                Gson gson = new Gson();
                MessageModel parentBean3 = gson.fromJson(data.toString(), MessageModel.class);
                List<MessageModel.ListBean> list = parentBean3.getList();
                String expirationTimeNum = MainApplication.mSpUtils.getString("expirationTimeNum");
                if (MainApplication.mSpUtils.getString("expirationTimeNum") != null && !MainApplication.mSpUtils.getString("expirationTimeNum").equals("-1")) {
                    if (Integer.parseInt(expirationTimeNum) >= 1) {
                        if (Integer.parseInt(expirationTimeNum) <= 7) {
                            spBuffer.append("您好！示例新零售系统有效期还剩" + MainApplication.mSpUtils.getString("expirationTimeNum") + "天，请您提前续费，以免影响使用。     ");
                        }
                    } else {
                        showtoas("账号已过期，请续费继续使用");
                        // The token is cleared before LoginActivity opens, then MainAct and this
                        // activity are closed and event 1006 loginOut is posted for other
                        // listeners.
                        MainApplication.mSpUtils.putString("tokenId", "");
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        MainApplication.getApplication().finishActivity(MainAct.class);
                        getActivity().finish();
                        EventBusUtils.post(new EventMessage<>(1006, "loginOut"));
                    }
                }

                // Non-empty notes are appended after any reminder, each followed by five spaces;
                // with no messages the fixed welcome text is shown instead of the buffer.
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getNewNote() != null && !list.get(i).getNewNote().isEmpty()) {
                            spBuffer.append(list.get(i).getNewNote() + "     ");
                        }
                    }

                    tv_msg_new.setText(spBuffer.toString());
                    tv_msg_new.setFocusable(true);
                } else {
                    tv_msg_new.setText("欢迎使用示例新零售系统");
                }
            }


        });
    }

    /**
     * 查看最新订单信息
     */
    final void getomsOrderpage() {
        // Requests page 1 with page size 1 and ordStat 1, so at most one order fills the card; an
        // empty list hides the card.
        Map<String, Object> ma = new HashMap<>();
        ma.put("pageNum", 1);
        ma.put("pageSize", 1);
        ma.put("ordStat", 1);
        ma.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.getomsOrderpage(ma, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                Object data = result.getData();
                Gson gson = new Gson();
                OmsOrderListodel bean = gson.fromJson(data.toString(), OmsOrderListodel.class);
                omsOrderList = bean.getList();
                if (omsOrderList.size() > 0) {
                    dingdanxix_lin.setVisibility(View.VISIBLE);
                    orderId = omsOrderList.get(0).getId();
                    String snCode = omsOrderList.get(0).getSnCode();
                    Gson gson1 = new Gson();
                    // snCode is itself a JSON array of product entries; every picture is loaded
                    // into the same spimg_img, so with Glide the last entry's picture is the one
                    // left showing.
                    SnCodeListModel[] snCodeListModel = gson1.fromJson(snCode, SnCodeListModel[].class);
                    if (snCodeListModel != null) {
                        if (snCodeListModel.length > 0) {
                            List<SnCodeListModel> snCodeListModelList = Arrays.asList(snCodeListModel);
                            if (snCodeListModelList != null) {
                                if (snCodeListModelList.size() > 0) {
                                    for (int i = 0; i < snCodeListModelList.size(); i++) {
                                        Glide.with(getActivity()).load(snCodeListModelList.get(i).getPicture()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(8))).into(spimg_img);
                                    }
                                }
                            }
                        }
                    }
                    // The time is converted by DataUtils; a parsing failure is logged and leaves
                    // the previous time text.
                    String createTime = DataUtils.getActivityStartTime(omsOrderList.get(0).getCreateTime());
                    try {
                        String time = DataUtils.formatTimeEight(createTime);
                        activityStartTime.setText(time);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The buyer line is set only when a user name is present; otherwise the card
                    // keeps its earlier text.
                    if (omsOrderList.get(0).getUserName() != null) {
                        xinxi_txt.setText("用户" + omsOrderList.get(0).getUserName() + "，购买商品" + omsOrderList.get(0).getActualAmt());
                    }
                } else {
                    dingdanxix_lin.setVisibility(View.GONE);
                }
            }

            @Override
            public void error(String message) {
                showtoas(message);
            }
        });
    }

    /**
     * vipAvailableInfo arrives as a nested JSON string and is parsed a second time; its fields are
     * copied into preferences, and getIntValue yields 0 for any missing number.
     */
    private void getInfo() {
        Map<String, Object> ma = new HashMap<>();
        ma.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        mBaseAllPresenter.getInfo(ma, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                Object data = result.getData();
                JSONObject bean = JSONObject.parseObject(data.toString());
                JSONObject jsonObject = JSONObject.parseObject(bean.getString("vipAvailableInfo"));
                MainApplication.mSpUtils.putString("vipAvailableStartTime", jsonObject.getString("vipAvailableStartTime"));
                MainApplication.mSpUtils.putString("vipAvailableEndTime", jsonObject.getString("vipAvailableEndTime"));
                MainApplication.mSpUtils.putInt("availableType", jsonObject.getIntValue("availableType"));
                MainApplication.mSpUtils.putInt("disableType", jsonObject.getIntValue("disableType"));
                MainApplication.mSpUtils.putInt("isProbation", jsonObject.getIntValue("isProbation"));
                MainApplication.mSpUtils.putString("probationEndTime", jsonObject.getString("probationEndTime"));
                MainApplication.mSpUtils.putInt("remainAvailableDay", jsonObject.getIntValue("remainAvailableDay"));
                MainApplication.mSpUtils.putString("remainAvailableTime", jsonObject.getString("remainAvailableTime"));
            }


            @Override
            public void error(String message) {
                showtoas(message);
            }
        });
    }

    /**
     * Shows a bare "切换成功" notice, fetches the new role's permissions at once and, one second
     * later, broadcasts gxmendian, reloads the header, summary, icons, messages and latest order,
     * then dismisses the notice. The Handler uses the looper of the thread running the build
     * listener, so the delayed refresh runs there too.
     */
    private void successful() {
        new ZZDialog.Builder(getActivity())
                .setDialogView(R.layout.dialog_hxpaysuccess)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, position) -> {
                    view.findViewById(R.id.yes_lin).setVisibility(View.GONE);
                    view.findViewById(R.id.view_xian).setVisibility(View.GONE);
                    view.findViewById(R.id.btn_lin).setVisibility(View.GONE);
                    TextView tips_tv = view.findViewById(R.id.tips_tv);
                    tips_tv.setText("切换成功");
                    getRoleAuthority();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBusUtils.post(new EventMessage<>(1027, "gxmendian"));
                            initview();
                            getSummary();
                            vajraArea("STORE_ANDROID",1);
                            getDataMsg(true, "", "", "");
                            getomsOrderpage();
                            dialog.dismiss();
                        }
                    }, 1000);
                })
                .setScreenWidthP(1)
                .setGravity(Gravity.CENTER)
                .show();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 更新apk
     */
    private void getUpdate() {
        // Reports the installed version name with osType "1"; when the response's urlType is 1 its
        // downloadUrl is kept in appAndUrl for OnClickRandomUpgradeApp, otherwise appAndUrl stays
        // as it was.
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        map.put("nowVersion", getVersion());
        map.put("osType", "1");
        mBaseAllPresenter.appVersion(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                Object data = result.getData();
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                if (jsonObject.getIntValue("urlType") == 1) {
                    appAndUrl = jsonObject.getString("downloadUrl");
                }
            }
        });
    }

    /**
     * Returns the installed versionName; the concatenation turns a null versionName into "null",
     * and a failed lookup returns the can_not_find_version_name string.
     */
    public String getVersion() {
        try {
            PackageManager manager = getActivity().getPackageManager();
            PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            String version = info.versionName;
            return "" + version;
        } catch (Exception e) {
            e.printStackTrace();
            return getActivity().getString(R.string.can_not_find_version_name);
        }
    }


    /**
     * Starts the upgrade only when a download URL is known, and shows the progress dialog before
     * the download starts so its callbacks have a dialog to update.
     */
    @Override
    public void OnClickRandomUpgradeApp() {
        if (appAndUrl.equals("")) {
            showtoas("获取下载地址为空，请联系客服人员");
            return;
        }
        showtoas("开始下载");
        mUpVersionAppProDialog = new UpVersionAppProDialog(getActivity());
        mUpVersionAppProDialog.show();
        try {
            RandomUpgradeapp();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads appAndUrl with OkGo into a file named 示例新零售APP.apk and installs it when done; on
     * failure the dialog closes and the exception message is shown.
     */
    public void RandomUpgradeapp() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkGo.<File>get(appAndUrl)
                        .execute(new FileCallback("示例新零售APP.apk") {
                            @Override
                            public void downloadProgress(Progress progress) {
                                super.downloadProgress(progress);
                                // Rounds to whole percent: a fraction of 0.4567 becomes
                                // Math.round(45.67) = 46, then 0.46, then about 46 after the
                                // multiplication, shown as "46%".
                                float fractionf = Math.round(progress.fraction * 100) / 100f;//这里保留两位小数
                                fractionf = fractionf * 100;//扩大100倍方便渲染进度
                                Log.d("EasyHttpActivity", "当前进度" + fractionf);
                                if (fractionf != 100) {
                                    mUpVersionAppProDialog.RandomUpdataProgres((int) fractionf + "%");//设置进度

                                } else {
                                    mUpVersionAppProDialog.RandomUpdataProgres("100%");//设置进度

                                }
                            }

                            @Override
                            public void onSuccess(Response<File> response) {
                                File file = response.body();
                                installApp(file);//下载成功后执行安装
                                Log.d("EasyHttpActivity", "下载完成");
                                mUpVersionAppProDialog.dismiss();
                            }

                            @Override
                            public void onError(Response<File> response) {
                                super.onError(response);
                                mUpVersionAppProDialog.dismiss();
                                showtoas(response.getException().getMessage());
                                //下载失败
                            }
                        });
            }
        }).start();
    }


    /**
     * Opens the system package installer for the downloaded APK. From API 24 a content URI from
     * FileProvider with authority packageName + ".FileProvider" is used, which needs a provider
     * with that authority in the manifest and the read grant so the installer can open it; older
     * versions use a plain file URI.
     */
    private void installApp(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);//action:对于给定意图要执行的常规操作
        intent.putExtra("name", "exampleAPP.apk");
        intent.addCategory(Intent.CATEGORY_DEFAULT);//默认的执行action之后应用程序将会被如何安排

        Uri data;

        String packageName = getActivity().getPackageName();
        // From API 26 write access is granted as well as read.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {//Android8.0及以上，使用provider获得媒体文件，外部应用使用需要添加Intent.FLAG_GRANT_READ_URI_PERMISSION特权。
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);//与其他app共享uri可读可写（与provider一起使用）
            data = FileProvider.getUriForFile(getActivity(), packageName + ".FileProvider", file);//内容提供者  授权路径
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//读取文件权限 （与其他app共享uri可读（与provider一起使用））
            data = FileProvider.getUriForFile(getActivity(), packageName + ".FileProvider", file);
        } else {
            data = Uri.fromFile(file);
        }
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        // NEW_TASK lets the installer start as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);
    }


    /**
     * Loads message counts and sets the red dot: any entry with megType 2, 3 or 4 sets show to 1,
     * an empty list sets it to 0, and a non-empty list without those types leaves show as it was.
     */
    private void getCountList() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.getCountList(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                Object data = result.getData();
                String jsonArray = data.toString();
                countlistModelList.clear();
                JSONArray parseArray = JSONArray.parseArray(jsonArray);
                if (parseArray.size() > 0) {
                    for (int i = 0; i < parseArray.size(); i++) {
                        JSONObject job = (JSONObject) parseArray.get(i);  // 遍历 parseArray 数组
                        String jsonObject = job.toJSONString();
                        CountlistModel mcountlistModel = JSON.parseObject(jsonObject, CountlistModel.class);
                        countlistModelList.add(mcountlistModel);
                    }

                }
                if (countlistModelList.size() > 0) {
                    for (int i = 0; i < countlistModelList.size(); i++) {
                        if (countlistModelList.get(i).getMegType().equals("2") || countlistModelList.get(i).getMegType().equals("3") || countlistModelList.get(i).getMegType().equals("4")) {
                            show = 1;
                        }
                    }
                } else {
                    show = 0;
                }
                if (show == 0) {
                    smail_red.setVisibility(View.GONE);

                } else {
                    smail_red.setVisibility(View.VISIBLE);

                }
            }

        });
    }


    //宫格翻页
    private void initBannerAdapter() {
        // Sets up the paged icon area: a horizontal list with one PartsModel per page, a
        // PagerSnapHelper so each fling settles on one whole page, an empty view in the list's
        // parent, and the listener that animates the page dots. It replaces any layout manager and
        // adapter already on recycleViewFenLei.
        adapter = new BannerAdapter(R.layout.item_jgq_layout, getActivity());
        adapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) recycleViewFenLei.getParent());
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recycleViewFenLei.setLayoutManager(linearLayoutManager);
        recycleViewFenLei.setAdapter(adapter);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recycleViewFenLei);
        adapter.setNewData(partsModels);
        addOnScrollListener(recycleViewFenLei);
    }

    /**
     * Fills one page with a four-column grid, so a full page of eight icons takes two rows; each
     * bound page gets a new ListAdapter.
     */
    private void initListAdapter(RecyclerView recyView, List<VajraAreaModel> models) {
        listAdapter = new ListAdapter(R.layout.item_shouye_fenlei, getActivity());
        listAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) recyView.getParent());
        recyView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyView.setAdapter(listAdapter);
        listAdapter.setNewData(models);
    }

    /**
     * On each stop, the first visible page drives the dots: the current page's dot grows from 4 to
     * 15 over 500 ms and gets new_seekber, the others shrink or switch to new_seekber2. With one
     * page, or more than three, only animPosition changes.
     */
    private void addOnScrollListener(RecyclerView mRecyclerView) {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //当前RecyclerView停止滚动之后的状态变化会回调此方法
            @Override
            public void onScrollStateChanged(RecyclerView mRecyclerView, int newState) {
                super.onScrollStateChanged(mRecyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //得到第一条显示
                    int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                    xhAnim_one = new XHAnim(getActivity());
                    xhAnim_two = new XHAnim(getActivity());
                    xhAnim_three = new XHAnim(getActivity());
                    if (partsModels.size() == 2) {
                        lin_three.setVisibility(View.GONE);
                        if (firstVisiblePosition == 0) {
                            xhAnim_one.setView(view_one);
                            xhAnim_one.setChangeWidthAnim(4, 15, 500);
                            xhAnim_one.start();

                            xhAnim_two.setView(view_two);
                            xhAnim_two.setChangeWidthAnim(15, 4, 500);
                            xhAnim_two.start();
                            view_one.setBackgroundResource(R.drawable.new_seekber);
                            view_two.setBackgroundResource(R.drawable.new_seekber2);

                        } else if (firstVisiblePosition == 1) {
                            xhAnim_one.setView(view_one);
                            xhAnim_one.setChangeWidthAnim(15, 4, 500);
                            xhAnim_one.start();

                            xhAnim_two.setView(view_two);
                            xhAnim_two.setChangeWidthAnim(4, 15, 500);
                            xhAnim_two.start();
                            view_one.setBackgroundResource(R.drawable.new_seekber2);
                            view_two.setBackgroundResource(R.drawable.new_seekber);

                        }

                    } else if (partsModels.size() == 3) {
                        lin_three.setVisibility(View.VISIBLE);

                        if (firstVisiblePosition == 0) {
                            xhAnim_one.setView(view_one);
                            xhAnim_one.setChangeWidthAnim(4, 15, 500);
                            xhAnim_one.start();

                            xhAnim_two.setView(view_two);
                            xhAnim_two.setChangeWidthAnim(15, 4, 500);
                            xhAnim_two.start();


                            view_one.setBackgroundResource(R.drawable.new_seekber);
                            view_two.setBackgroundResource(R.drawable.new_seekber2);
                            view_three.setBackgroundResource(R.drawable.new_seekber2);

                        } else if (firstVisiblePosition == 1) {
                            // Reaching the middle of three pages shrinks the dot of the page just
                            // left: coming from page 0 shrinks view_one, coming from page 2
                            // shrinks view_three.
                            if (animPosition == 0) {
                                xhAnim_one.setView(view_one);
                                xhAnim_one.setChangeWidthAnim(15, 4, 500);
                                xhAnim_one.start();
                            }

                            xhAnim_two.setView(view_two);
                            xhAnim_two.setChangeWidthAnim(4, 15, 500);
                            xhAnim_two.start();
                            if (animPosition == 2) {
                                xhAnim_three.setView(view_three);
                                xhAnim_three.setChangeWidthAnim(15, 4, 500);
                                xhAnim_three.start();
                            }
                            view_one.setBackgroundResource(R.drawable.new_seekber2);
                            view_two.setBackgroundResource(R.drawable.new_seekber);
                            view_three.setBackgroundResource(R.drawable.new_seekber2);
                        } else if (firstVisiblePosition == 2) {
                            xhAnim_three.setView(view_three);
                            xhAnim_three.setChangeWidthAnim(4, 15, 500);
                            xhAnim_three.start();

                            xhAnim_two.setView(view_two);
                            xhAnim_two.setChangeWidthAnim(15, 4, 500);
                            xhAnim_two.start();

                            view_one.setBackgroundResource(R.drawable.new_seekber2);
                            view_two.setBackgroundResource(R.drawable.new_seekber2);
                            view_three.setBackgroundResource(R.drawable.new_seekber);
                        }
                    }
                    // Recorded after the animations so the next stop knows which page was left.
                    animPosition = firstVisiblePosition;//记录当前页的位置
                }
            }

            //滚动范围变化回调此方法
            @Override
            public void onScrolled(RecyclerView mRecyclerView, int dx, int dy) {
                super.onScrolled(mRecyclerView, dx, dy);
            }
        });
    }

    //获取用户权限
    private void getRoleAuthority() {
        // Replaces the saved permission list with the role's permission strings, stored as a JSON
        // array under PermissionList; an empty array saves an empty list.
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.roleAuthority(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                Object data = result.getData();
                Gson gson = new Gson();
                String jsonArray = data.toString();
                permissionsList.clear();
                JSONArray parseArray = JSONArray.parseArray(jsonArray);
                if (parseArray.size() > 0) {
                    for (int i = 0; i < parseArray.size(); i++) {
                        permissionsList.add(parseArray.get(i).toString());
                    }
                }
                MainApplication.mSpUtils.putString("PermissionList", gson.toJson(permissionsList));

                Log.i("PermissionList----1", MainApplication.mSpUtils.getString("PermissionList"));
            }

            @Override
            public void error(String message) {
                super.error(message);
            }
        });
    }

    /**
     * Outer page adapter: each bind decodes the page's JSON back into VajraAreaModel items, keeps
     * them in the fragment's list field and builds the inner grid in that page's recy_list.
     */
    class BannerAdapter extends BaseQuickAdapter<PartsModel, BaseViewHolder> {
        private Context mContext;

        public BannerAdapter(int layoutResId, Context context) {
            super(layoutResId);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder holder, PartsModel itemModel) {
            final int position = holder.getLayoutPosition();
            Gson gson = new Gson();
            list = gson.fromJson(itemModel.getList(), new TypeToken<List<VajraAreaModel>>() {
            }.getType());
            RecyclerView recyView = holder.getView(R.id.recy_list);
            initListAdapter(recyView, list);

        }
    }

    /**
     * Inner cell adapter with the same width, label and click rules as the grid in
     * initAdapterFenLei, but it reads the bound item directly rather than indexing
     * vajraAreaModelList.
     */
    class ListAdapter extends BaseQuickAdapter<VajraAreaModel, BaseViewHolder> {
        private Context mContext;

        public ListAdapter(int layoutResId, Context context) {
            super(layoutResId);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder holder, VajraAreaModel otemModel) {

            TextView tvName = holder.getView(R.id.tvName);
            ImageView ivPic = holder.getView(R.id.ivPic);
            tvName.setWidth((DisPlayUtils.getWidthPx() - DataUtils.dp2px(mContext, 30)) / 4);
            // Openstore cells get their label from collectionCode, and a tap routes by whatever
            // isOpen holds at that moment.
            if (otemModel.getJumpUrl().equals("Openstore")) {
                collectionCode(tvName);
            } else {
                tvName.setText(otemModel.getTitle());
            }
            GlideUtil.GlideUtils(mContext, otemModel.getPicture(), ivPic);
            holder.getView(R.id.llAll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (otemModel.getJumpUrl().equals("Openstore")) {
                        if (isOpen == 1) {
                            jumpruleUtil.Jumprule("Collectioncode", "");
                        } else {
                            jumpruleUtil.Jumprule("Openstore", "");
                        }
                    } else {
                        jumpruleUtil.Jumprule(otemModel.getJumpUrl(), "");
                    }
                }
            });


        }
    }


}
