/*
 * Drives a store dashboard screen built from many small server requests, each sent through the
 * shared presenter with the saved tokenId and each writing its result into bound views, fields or
 * saved preferences. init wires the views and fires the first round of requests. onVisible, a
 * successful store switch and EventBus messages fire later rounds, so the same loaders run many
 * times and must cope with repeated calls. Several loaders feed each other through fields:
 * getSummary sets the permission flags that getSummaryList and the summary clicks read, and
 * bttaskbacklog stores the task count and then reloads the deputy banner so the top shortcut grid
 * is rebuilt with that count. vajraArea splits the icon grid into eight-item pages for a snapping
 * pager whose settled page index drives a row of indicator items.
 */
package com.cydarel.mdd.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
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
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import cn.cyvoto.networkrequest.model.MessageModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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
import com.stx.xhb.xbanner.XBanner;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.LoginActivity;
import com.cydarel.mdd.act.MainAct;
import com.cydarel.mdd.act.MsgCenterActivity;
import com.cydarel.mdd.act.NewSalesDataActivity;
import com.cydarel.mdd.act.NewStockDataActivity;
import com.cydarel.mdd.act.writeoff.WriteOffRecordAct;
import com.cydarel.mdd.adapter.ProductStockAdapter;
import com.cydarel.mdd.adapter.StoreListAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.CountlistModel;
import com.cydarel.mdd.mymodel.OmsOrderListodel;
import com.cydarel.mdd.mymodel.PartsModel;
import com.cydarel.mdd.mymodel.ProductStockModel;
import com.cydarel.mdd.mymodel.SnCodeListModel;
import com.cydarel.mdd.mymodel.StoreListModel;
import com.cydarel.mdd.mymodel.VajraAreaModel;
import com.cydarel.mdd.view.RenewAppDialog;
import com.cydarel.mdd.webview.NewWebActivity;
import com.cydarel.mdd.ykutils.DataUtils;
import com.cydarel.mdd.ykutils.DisPlayUtils;
import com.cydarel.mdd.ykutils.GetWqqPermissionUtils;
import com.cydarel.mdd.ykutils.JumpruleUtil;
import com.cydarel.mdd.ykutils.XHAnim;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewHomeLatestFragment extends BaseFragment {
    @BindView(R.id.home_top_recy)
    RecyclerView homeTopRecy;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.kucun_recy)
    RecyclerView kucunRecy;
    @BindView(R.id.recycleViewFenLei)
    RecyclerView recycleViewFenLei;
    @BindView(R.id.yestedaysalecount_txt)
    TextView yestedaysalecountTxt;
    @BindView(R.id.yesterdaysalecountke_txt)
    TextView yesterdaysalecountkeTxt;
    @BindView(R.id.yesterdaysaleamt)
    TextView yesterdaysaleamt;

    @BindView(R.id.salecount_txt)
    TextView salecountTxt;
    @BindView(R.id.totalsalecount_txt)
    TextView totalsalecount_txt;
    @BindView(R.id.totalsaleamt_txt)
    TextView totalsaleamt_txt;
    @BindView(R.id.store_qh_txt)
    TextView store_qh_txt;
    @BindView(R.id.store_qh_txt2)
    TextView store_qh_txt2;
    @BindView(R.id.theTotalStock_txt)
    TextView theTotalStockTxt;
    @BindView(R.id.boxTotalStock_txt)
    TextView boxTotalStockTxt;
    @BindView(R.id.activityStartTime)
    TextView activityStartTime;
    @BindView(R.id.xinxi_txt)
    TextView xinxi_txt;
    @BindView(R.id.byrk_he_txt)
    TextView byrk_he_txt;
    @BindView(R.id.byrk_ke_txt)
    TextView byrk_ke_txt;
    @BindView(R.id.brrk_he_txt)
    TextView brrk_he_txt;
    @BindView(R.id.brrk_ke_txt)
    TextView brrk_ke_txt;
    @BindView(R.id.hedanwei)
    TextView hedanwei;
    @BindView(R.id.kedanwei)
    TextView kedanwei;
    @BindView(R.id.stockhe_dw)
    TextView stockheDw;
    @BindView(R.id.stockke_dw)
    TextView stockkeDw;
    @BindView(R.id.month_he_dw)
    TextView month_he_dw;
    @BindView(R.id.month_ke_dw)
    TextView month_ke_dw;

    @BindView(R.id.salestodayhe_txt)
    TextView salestodayhe_txt;
    @BindView(R.id.salestodayke_txt)
    TextView salestodayke_txt;
    @BindView(R.id.salestodaymoney_txt)
    TextView salestodaymoney_txt;
    @BindView(R.id.dingdanxix_lin)
    LinearLayout dingdanxix_lin;
    @BindView(R.id.spimg_img)
    ImageView spimg_img;
    /**
     * Dialog handed back by ZZDialog in getStoreListdialog, kept so the row listener storeck can
     * close the dialog it lives in.
     */
    private IDialog storeDialog;
    private StoreListAdapter storeListAdapter;
    /**
     * Result of getomsOrderpage; only index 0 is read, because that request asks for a single row.
     */
    private List<OmsOrderListodel.ListBean> omsOrderList;
    private String orderId;
    private ProductStockAdapter productStockAdapter;


    @BindView(R.id.mouthxsl_txt)
    TextView mouthxsl_txt;
    @BindView(R.id.mouthxse_txt)
    TextView mouthxse_txt;
    @BindView(R.id.jinrixsl_txt)
    TextView jinrixsl_txt;
    @BindView(R.id.jinrixse_txt)
    TextView jinrixse_txt;
    @BindView(R.id.zuorixsl_txt)
    TextView zuorixsl_txt;
    @BindView(R.id.zuorixse_txt)
    TextView zuorixse_txt;
    @BindView(R.id.smail_red)
    View smail_red;
    @BindView(R.id.smail_red2)
    View smail_red2;
    @BindView(R.id.dh_tv)
    ImageView dh_tv;
    @BindView(R.id.mx_tv)
    ImageView mx_tv;
    @BindView(R.id.sy_tv)
    ImageView sy_tv;
    @BindView(R.id.tc_tv)
    ImageView tc_tv;
    @BindView(R.id.tv_home_msg)
    ImageView tv_home_msg;
    @BindView(R.id.tv_home_msg2)
    ImageView tv_home_msg2;
    @BindView(R.id.title_rl2)
    RelativeLayout title_rl2;
    @BindView(R.id.kcdata_lin)
    RelativeLayout kcdata_lin;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.rl_mesage)
    LinearLayout rl_mesage;
    @BindView(R.id.tv_msg_new)
    TextView tv_msg_new;
    @BindView(R.id.progress)
    ProgressBar progressIndicator;
    @BindView(R.id.xsdata_lin)
    RelativeLayout xsdata_lin;

    @BindView(R.id.home_new_banner)
    XBanner mXBanner;
    @BindView(R.id.zong_lin)
    LinearLayout zong_lin;
    @BindView(R.id.brrk_ke_dw)
    TextView brrk_ke_dw;
    @BindView(R.id.byrk_ke_dw)
    TextView byrk_ke_dw;
    @BindView(R.id.brrk_he_dw)
    TextView brrk_he_dw;
    @BindView(R.id.byrk_he_dw)
    TextView byrk_he_dw;
    @BindView(R.id.xshedanwei)
    TextView xshedanwei;
    @BindView(R.id.xskedanwei)
    TextView xskedanwei;
    @BindView(R.id.lin_three)
    LinearLayout lin_three;
    @BindView(R.id.lin_two)
    LinearLayout lin_two;
    @BindView(R.id.view_three)
    View view_three;
    @BindView(R.id.view_bg)
    View view_bg;
    @BindView(R.id.view_two)
    View view_two;
    @BindView(R.id.view_one)
    View view_one;
    @BindView(R.id.xian_anim_recy)
    RecyclerView xian_anim_recy;
    @BindView(R.id.home_top_adv)
    ImageView home_top_adv;

    private ListAdapter listAdapter;
    private BannerAdapter adapter;
    /**
     * Every request goes through this presenter; lazyLoad and init each create and attach a fresh
     * instance, and whichever ran last serves later requests.
     */
    private BaseAllPresenterImpl mBaseAllPresenter;
    /**
     * Stores returned by storeSwitchList, cleared and refilled on each response; StoreListAdapter
     * is built over this same list and storeck indexes into it by row position.
     */
    private List<StoreListModel> storeListModelList = new ArrayList<>();
    /**
     * Highlighted row handed to StoreListAdapter.setpositon; initAdapter1 resets it to 0 each time
     * the chooser opens.
     */
    private int mposition = 0;
    private RenewAppDialog mRenewAppDialog;
    private List<VajraAreaModel> mListData = new ArrayList<>();
    private List<String> permissionsList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private List<VajraAreaModel> list = new ArrayList<>();
    /**
     * One PartsModel per page of bannerOnePageNum icons, each holding that page's icons as a JSON
     * string; vajraArea clears and refills it and hands it to BannerAdapter.
     */
    private List<PartsModel> partsModels = new ArrayList<>();
    private List<VajraAreaModel> mHomeIconModelsBanner;
    /**
     * Carousel picture URLs; loadBanner reads them by the banner's position.
     */
    private List<String> mlistimg = new ArrayList<>();
    private List<VajraAreaModel> vajraAreaModelList;
    private int animPosition;
    /**
     * Page index taken from the icon pager when scrolling stops; it is also copied into
     * animPosition.
     */
    private int position;
    private PagerSnapHelper snapHelper;
    private List<ProductStockModel> productStockModelList = new ArrayList<>();
    private SwipeRefreshLayout mSwipeLayout1;
    private RecyclerView mReleStorelist;
    private List<CountlistModel> countlistModelList = new ArrayList<>();
    /**
     * 0 or 1 flag computed by getCountList; 1 when any message count has type "2", "3" or "4",
     * which turns on both red dots.
     */
    private int show = 0;
    /**
     * Deputy banner entries, null until the first STORE_DEPUTY_BANNER response; entry 0's jump URL
     * is the ordering mall target used by dh_tv, initTopAdapter and TopListdapter.
     */
    private List<VajraAreaModel> purchaseBanner;
    private String devimgurl;
    /**
     * Jump target of the home advert image, replaced by the jumpUrl of each gethomeImg response
     * that has data.
     */
    private String jdevimgJumpUrl = "";
    /**
     * Permission flags from the last getSummary response; both start false, so getSummaryList and
     * the kcdata_lin and xsdata_lin clicks treat the user as lacking access until that response
     * arrives.
     */
    private boolean isInventoryAuth = false;
    private boolean isSalesDataAuth = false;
    /**
     * Set to true in init and assigned nowhere else in this class, so once init has run every
     * onVisible triggers a full reload.
     */
    private boolean first;
    private JumpruleUtil jumpruleUtil;
    /**
     * Kept as a string; TopListdapter compares it to "0" to decide whether to hide the badge, and
     * bttaskbacklog overwrites it before rebuilding the grid.
     */
    private String backLogNum = "0"; //任务数量
    private TopListdapter topListdapter;
    @Override
    protected void lazyLoad() {
        // getCountList sends through mBaseAllPresenter, so a new attached presenter is made before
        // that request.
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);
        getCountList();
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void onVisible() {
        // Each time the fragment becomes visible after init, the notice text, store name, summary,
        // latest order, stock list, message dot and icon pages are all reloaded; vajraArea uses
        // type 1 here so new pages are swapped into the existing pager adapter instead of building
        // a new one.
        super.onVisible();
        if (first) {
            getDataMsg(true, "", "", "");
            initview();
            getSummary();
            getomsOrderpage();
            getSummaryList();
            getCountList();
            vajraArea("STORE_ANDROID", 1);
        }
    }



    @Override
    public int getLayoutResId() {
        return R.layout.yk_fragment_home_latest_new;
    }

    /**
     * Order matters: first is set and the presenter attached before initData fires requests
     * through it, jumpruleUtil and DisPlayUtils are set up before any click or grid binding uses
     * them, and initXianAdapter builds xianAdapter, which every vajraArea success handler writes
     * to.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        // ImmersionBar makes the status bar transparent with light icons and gives rlyTitle a top
        // margin of the status bar height so the title is not drawn beneath it.
        ImmersionBar.with(this)
                .titleBarMarginTop(rlyTitle)
                .statusBarDarkFont(false)
                .transparentStatusBar().init();
        first = true;
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);
        jumpruleUtil = new JumpruleUtil(getActivity());
        DisPlayUtils.init(getActivity());
        initData();
        initview();
        logininfo();
        setFont();
        getByLoginStatus();
        initXianAdapter();

        // Toggles the store switcher store_qh_txt: any positive offset hides it and only an exact
        // return to 0 shows it again, so it stays hidden at every scroll position except the very
        // top.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > 0) {// 向下滑动隐藏门店选择
                    Log.e("=====", "滑倒底部");
                    store_qh_txt.setVisibility(View.GONE);
                }
                if (scrollY == 0) {// 滑倒顶部显示门店选择
                    Log.e("=====", "滑倒顶部");
                    store_qh_txt.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Shows the ordering mall button dh_tv only when at least one deputy banner exists; onAllClick
     * reads purchaseBanner.get(0) for that button, so hiding it on an empty list keeps that read
     * in range. A null purchaseBanner ends in the catch and leaves the button as it was.
     */
    private void topBtnClick() {
        try {
            if (purchaseBanner.size() > 0) {
                dh_tv.setVisibility(View.VISIBLE);
            } else {
                dh_tv.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the saved store name into both switchers, or an empty string when none is saved, and
     * installs the title fade listener; each call replaces the View scroll listener set by the
     * previous call.
     */
    private void initview() {
        store_qh_txt.setText(MainApplication.mSpUtils.getString("storeName") != null ? (MainApplication.mSpUtils.getString("storeName")) : "");
        store_qh_txt2.setText(MainApplication.mSpUtils.getString("storeName") != null ? (MainApplication.mSpUtils.getString("storeName")) : "");
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //计算滑动百分比
                float alpha = scrollView.computeVerticalScrollOffset() / (getContext().getResources().getDisplayMetrics().heightPixels / 3.0F);
                //布局透明度渐变动画
                final AnimationSet showAnim = new AnimationSet(true);
                showAnim.addAnimation(new AlphaAnimation(0, alpha));
                showAnim.setDuration(200);
                showAnim.setFillAfter(true);
                // alpha is the scroll offset over a third of the screen height: on a 1920 px tall
                // screen the divisor is 640, so an offset of 320 gives 0.5 and any offset from 640
                // up gives 1 or more.
                title_rl2.setAlpha(alpha);
                title_rl2.setVisibility(View.VISIBLE);
            }
        });
    }
    /**
     * Sets up the horizontal stock list and its scroll progress bar, then sends the first round of
     * requests. This is the only vajraArea call with type 0, the one that builds the pager adapter
     * that all later type 1 calls reuse.
     */
    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        kucunRecy.setLayoutManager(linearLayoutManager);
        productStockAdapter = new ProductStockAdapter(getActivity());
        productStockAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        kucunRecy.setAdapter(productStockAdapter);
        kucunRecy.setFocusableInTouchMode(false);
        kucunRecy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int curOffSet = kucunRecy.computeHorizontalScrollOffset(); //当前水平滑动距离
                int totalOffSet = kucunRecy.computeHorizontalScrollRange(); //水平滑动总距离
                int SlidingOffSet = kucunRecy.computeHorizontalScrollExtent(); //水平滑动显示长度

                // Scrollable distance is content range minus visible extent: content 2000 px wide
                // showing 800 px gives a max of 1200, and an offset of 600 puts the bar at half.
                totalDistanceX = totalOffSet - SlidingOffSet;// 实际总长度

                // Progress is the current offset, so it runs from 0 at the start of the list to
                // the max at the end.
                progressIndicator.setMax(totalDistanceX);
                progressIndicator.setProgress(curOffSet);  // 当前百分比
            }
        });
        vajraArea("STORE_ANDROID", 0);
        getImg("STORE_BANNER");
        getImg("STORE_DEPUTY_BANNER");
        gethomeImg();
        getomsOrderpage();
        getSummary();
        getSummaryList();
        getCountList();
        bttaskbacklog();

    }

    /**
     * Loads the DIN condensed font from assets and applies it to every numeric figure view, then
     * tints the first two characters of each period label.
     */
    private void setFont() {
        //加载字体库资源
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/DINCond-Bold.otf");
        //今日销售数量
        salestodayhe_txt.setTypeface(typeface);
        salestodayke_txt.setTypeface(typeface);
        //今日销售金额
        salestodaymoney_txt.setTypeface(typeface);
        //昨日销售数量
        yestedaysalecountTxt.setTypeface(typeface);
        yesterdaysalecountkeTxt.setTypeface(typeface);

        //昨日销售金额
        yesterdaysaleamt.setTypeface(typeface);

        //本月销售数量
        salecountTxt.setTypeface(typeface);
        //总销售数量
        totalsalecount_txt.setTypeface(typeface);
        //总销售额
        totalsaleamt_txt.setTypeface(typeface);
        //总库存数量
        theTotalStockTxt.setTypeface(typeface);
        //总库存
        boxTotalStockTxt.setTypeface(typeface);
        //本日入库规格
        brrk_ke_txt.setTypeface(typeface);
        brrk_he_txt.setTypeface(typeface);
        //本月入库规格
        byrk_he_txt.setTypeface(typeface);
        byrk_ke_txt.setTypeface(typeface);

        setTextSpann(jinrixsl_txt, "今日销售量 ｜ ");
        setTextSpann(jinrixse_txt, "今日实收额 ｜ ");
        setTextSpann(zuorixsl_txt, "昨日销售量 ｜ ");
        setTextSpann(zuorixse_txt, "昨日实收额 ｜ ");
        setTextSpann(mouthxsl_txt, "本月销售量 ｜ ");
        setTextSpann(mouthxse_txt, "本月实收额 ｜ ");
    }

    /**
     * Colours characters 0 and 1 with color_ff8726, so the label passed in must be at least two
     * characters long or setSpan is out of range.
     */
    private void setTextSpann(TextView text, String data) {
        // 创建一个 SpannableStringBuilder对象
        SpannableStringBuilder builder = new SpannableStringBuilder(data);

        // 设置前两个字的字体颜色
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff8726)), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        text.setText(builder);
    }


    /**
     * One handler for the switchers, message entries, shortcuts, advert and summary blocks. For
     * the mall and brand zone buttons two checks run in order: a true result for the store version
     * key shows the renewal dialog, otherwise a true result for the role key shows the
     * no-permission toast, and only when both are false does navigation happen.
     */
    @OnClick({R.id.store_qh_txt, R.id.store_qh_txt2, R.id.rl_mesage, R.id.tv_home_msg,R.id.tv_home_msg2, R.id.dh_tv, R.id.mx_tv, R.id.sy_tv, R.id.tc_tv,
            R.id.kcdata_lin,R.id.dingdanxix_lin,R.id.home_top_adv,R.id.xsdata_lin,})
    @Override
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.dingdanxix_lin:
                startActivity(new Intent(getActivity(), WriteOffRecordAct.class));
                // overridePendingTransition has to follow startActivity directly for Android to
                // apply the custom enter and exit animation to that launch.
                getActivity().overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.home_top_adv:
                // Jumps to the advert target saved by the last gethomeImg response.
                jumpruleUtil.Jumprule(jdevimgJumpUrl, "");
                break;
            case R.id.xsdata_lin:
                // isSalesDataAuth is the flag from the last getSummary response; before that
                // response it is false and the toast shows.
                if (isSalesDataAuth) {
                    Intent items = new Intent(getActivity(), NewSalesDataActivity.class);
                    startActivity(items);
                } else {
                    showtoas("暂无权限");
                }
                break;
            case R.id.kcdata_lin://库存汇总数据
                if (isInventoryAuth) {
                    Intent studentInformationIntent2 = new Intent(getActivity(), NewStockDataActivity.class);
                    startActivity(studentInformationIntent2);
                } else {
                    showtoas("暂无权限");
                }
                break;
            case R.id.store_qh_txt:
            case R.id.store_qh_txt2:
                // Both switchers start the same flow; storeSwitchList fetches the stores and opens
                // the chooser only when there is more than one.
                storeSwitchList();
                break;
            case R.id.rl_mesage://消息
                startActivity(new Intent(getActivity(), MsgCenterActivity.class));
                getActivity().overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.tv_home_msg:
            case R.id.tv_home_msg2:
                Intent msgIntent = new Intent(getActivity(), MsgCenterActivity.class);  //消息
                startActivity(msgIntent);
                getActivity().overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.dh_tv://订货商城
                if (GetWqqPermissionUtils.getWqqPermissionUtils("store:ordering:mall")) {
                    mRenewAppDialog = new RenewAppDialog(getActivity(), "提示", "当前门店版本不包含此功能，如继续使用请您前往开通");
                    mRenewAppDialog.show();
                    return;
                }
                if (GetWqqPermissionUtils.getWqqPermissionUtils("mall:order")) {
                    showtoas(getString(R.string.no_permission));
                    return;
                }
                Intent intent = new Intent(getActivity(), NewWebActivity.class);
                // Uses entry 0 of the deputy banner; topBtnClick makes this button visible only
                // when that list is non-empty.
                intent.putExtra("url", purchaseBanner.get(0).getJumpUrl());
                getActivity().startActivity(intent);
                break;
            case R.id.sy_tv:   //任务
                if (GetWqqPermissionUtils.getWqqPermissionUtils("brand:task")) {
                    showtoas(getString(R.string.no_permission));
                    return;
                }
                jumpruleUtil.Jumprule("TASK", "");
                break;
            case R.id.tc_tv: //同城送货
                jumpruleUtil.Jumprule("Flash", "");
                break;
            case R.id.mx_tv: //品牌专区
                if (GetWqqPermissionUtils.getWqqPermissionUtils("store:brand:zone")) {
                    mRenewAppDialog = new RenewAppDialog(getActivity(), "提示", "当前门店版本不包含此功能，如继续使用请您前往开通");
                    mRenewAppDialog.show();
                    return;
                }
                if (GetWqqPermissionUtils.getWqqPermissionUtils("brand:zone")) {
                    showtoas(getString(R.string.no_permission));
                    return;
                }
                jumpruleUtil.Jumprule("BrandZone", "");
                break;
        }
    }

    /**
     * 切换门店列表
     */

    private void storeSwitchList() {
        // Clears and refills storeListModelList from the response array, converting each element
        // with fastjson. With two or more stores the switchers stay clickable and the chooser
        // opens; with exactly one they are made unclickable, so further taps are not delivered; an
        // empty array changes nothing.
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.storeSwitchList(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object modelData = model.getData();
                String json = modelData.toString();
                storeListModelList.clear();
                JSONArray jsonArray = JSONArray.parseArray(json);
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject userObject = (JSONObject) jsonArray.get(i);
                        String userArrayStr = userObject.toJSONString();
                        StoreListModel storeListModelList2;
                        storeListModelList2 = JSON.parseObject(userArrayStr, StoreListModel.class);
                        storeListModelList.add(storeListModelList2);
                    }
                    //门店数量大于1才可点击
                    if (storeListModelList.size() > 1) {
                        store_qh_txt.setClickable(true);
                        store_qh_txt2.setClickable(true);
                        getStoreListdialog();
                    } else {
                        store_qh_txt.setClickable(false);
                        store_qh_txt2.setClickable(false);
                    }
                }
            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }

    private void getStoreListdialog() {
        // Full-width dialog pinned to the top over a half-dimmed background, closable by tapping
        // outside; the build callback stores the dialog, fills its list and wires the close icon.
        new ZZDialog.Builder(getActivity())
                .setDialogView(R.layout.view_storelist_dialog)
                .setWindowBackgroundP(0.5f).setCancelableOutSide(true).setAnimStyle(R.style.dialog_animation)
                .setBuildChildListener((storeDialog, contentView, position) -> {
                    // Stored in the field so storeck can dismiss this dialog when a row is chosen.
                    this.storeDialog = storeDialog;
                    mSwipeLayout1 = contentView.findViewById(R.id.swipeLayout1);
                    mReleStorelist = contentView.findViewById(R.id.rele_storelist);
                    initAdapter1();
                    contentView.findViewById(R.id.iv_close).setOnClickListener(view -> {
                        storeDialog.dismiss();
                    });
                }).setScreenWidthP(1.0f)
                .setGravity(Gravity.TOP)
                .show();
    }

    private void initAdapter1() {
        // A new adapter over the shared storeListModelList is built each time the chooser opens,
        // with row 0 highlighted.
        mposition = 0;
        mReleStorelist.setLayoutManager(new LinearLayoutManager(getActivity()));
        storeListAdapter = new StoreListAdapter(getActivity(), storeListModelList);
        storeListAdapter.setOnItemClickListener(storeck);
        storeListAdapter.setpositon(mposition);
        mReleStorelist.setAdapter(storeListAdapter);
    }

    private StoreListAdapter.OnItemClickListener storeck = new StoreListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, StoreListAdapter.ViewName viewName, int position) {
            switch (view.getId()) {
                // Only taps on a row's xuanzhong_lin act; the dialog closes first, then the store
                // at that row position is switched to.
                case R.id.xuanzhong_lin:
                    storeDialog.dismiss();
                    storeswitch(storeListModelList.get(position).getStoreId());  //切换门店
                    break;
            }
        }

        @Override
        public void onItemLongClick(View view) {
        }
    };


    private void storeswitch(String id) {
        // Asks the server to move the session to store id. On code 200 the returned token, staff
        // and store values overwrite the saved session before any reload, because every loader
        // reads tokenId and initview reads storeName from those saved values; any other code shows
        // the server message and keeps the old session.
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", id);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.storeswitch(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                if (model.getCode() == 200) {
                    Object modelData = model.getData();
                    Gson gson = new Gson();
                    LoginModelLog loginmodel = gson.fromJson(modelData.toString(), LoginModelLog.class);
                    MainApplication.mSpUtils.putString("tokenId", loginmodel.getToken());
                    MainApplication.mSpUtils.putString("id", loginmodel.getStaff().getId());
                    MainApplication.mSpUtils.putString("staffName", loginmodel.getStaff().getStaffName());
                    MainApplication.mSpUtils.putString("storeName", loginmodel.getStore().getStoreName());
                    MainApplication.mSpUtils.putString("storeId", loginmodel.getStore().getId());
                    MainApplication.mSpUtils.putString("avatar", loginmodel.getStaff().getAvatar());
                    MainApplication.mSpUtils.putString("isMain", loginmodel.getStaff().getIsMain());
                    MainApplication.mSpUtils.putString("storeCode", loginmodel.getStore().getStoreCode());
                    MainApplication.mSpUtils.putString("tenantId", loginmodel.getTenantId());
                    initview();

                    // Reloads only the parts that depend on the store; type 1 swaps the new icon
                    // pages into the existing pager adapter.
                    vajraArea("STORE_ANDROID", 1);
                    getImg("STORE_DEPUTY_BANNER");
                    gethomeImg();
                    getRoleAuthority();
                    getSummary();
                    getomsOrderpage();
                    getDataMsg(true, "", "", "");
                    bttaskbacklog();
                } else {
                    showtoas(model.getMessage());
                }
            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }

    /**
     * 切换门店成功
     */
    private void successful() {

        // Shows the result dialog with only its tips text, posts EventMessage 1027 with
        // "gxmendian" so onReceiveEvent reloads the dashboard, and dismisses the dialog inside its
        // own build callback.
        new ZZDialog.Builder(getActivity())
                .setDialogView(R.layout.dialog_hxpaysuccess)
                .setWindowBackgroundP(0.5f).setCancelableOutSide(false).setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((realeDialog, contentView, position) -> {
                    contentView.findViewById(R.id.yes_lin).setVisibility(View.GONE);
                    contentView.findViewById(R.id.view_xian).setVisibility(View.GONE);
                    contentView.findViewById(R.id.btn_lin).setVisibility(View.GONE);
                    ((TextView) contentView.findViewById(R.id.tips_tv)).setText("切换成功");
                    EventBusUtils.post(new EventMessage<>(1027, "gxmendian"));//更新页面
                    realeDialog.dismiss();
                }).setScreenWidthP(1.0f)
                .setGravity(Gravity.CENTER)
                .show();
    }



    /**
     * 获得权限集合
     */
    private void getRoleAuthority() {
        // Replaces permissionsList with the string form of each element of the response array and
        // saves it under "PermissionList" as a Gson JSON array; an empty response array saves
        // "[]".
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.roleAuthority(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object modelData = model.getData();
                Gson gson = new Gson();
                String json = modelData.toString();
                permissionsList.clear();
                JSONArray jsonArray = JSONArray.parseArray(json);
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        permissionsList.add(jsonArray.get(i).toString());
                    }
                }
                MainApplication.mSpUtils.putString("PermissionList", gson.toJson(permissionsList));
                Log.i("PermissionList----1",MainApplication.mSpUtils.getString("PermissionList"));
            }
            @Override
            public void error(String error) {
                super.error(error);
            }
        });
    }


    /**
     * 金刚区
     */
    private void vajraArea(String clientType, int type) {
        // Fetches the icon grid for clientType, splits it with Guava Lists.partition into pages of
        // bannerOnePageNum and stores each page as JSON in a PartsModel. For 19 icons this gives
        // pages of 8, 8 and 3, so three pager pages and indicator items "0", "1" and "2". type 0
        // builds the pager adapter; any other type calls setNewData on the existing one, so a type
        // 0 response must already have been handled.
        Map<String, Object> map = new HashMap<>();
        map.put("clientType", clientType);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.vajraArea(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object modelData = model.getData();
                Gson gson = new Gson();
                VajraAreaModel[] vlistModel = gson.fromJson(modelData.toString(), VajraAreaModel[].class);
                vajraAreaModelList = Arrays.asList(vlistModel);
                partsModels.clear();
                List<List<VajraAreaModel>> partition = Lists.partition(vajraAreaModelList, bannerOnePageNum);//分割集合
                for (int i = 0; i < partition.size(); i++) {
                    PartsModel partsModel = new PartsModel(gson.toJson(partition.get(i)));
                    partsModels.add(partsModel);
                }
                if (type == 0) {
                    initBannerAdapter();
                } else {
                    adapter.setNewData(partsModels);
                }
                List<String> listadd = new ArrayList<>();
                for (int i = 0; i < partsModels.size(); i++) {
                    listadd.add(i + "");
                }
                // Indicator items are page numbers as strings; XianAdapter uses only their
                // positions, not their values.
                xianAdapter.setNewData(listadd);
            }
        });
    }

    private int bannerOnePageNum = 8;//一个Banner分页8个（2行）
    private int bannerEachRowNum = bannerOnePageNum / 2;//Banner 一行显示几个
    /**
     * Scrollable width of the stock list, recomputed on every scroll event of kucunRecy.
     */
    private int totalDistanceX;


    private XHAnim xhAnim_one;
    private XHAnim xhAnim_three;
    private XHAnim xhAnim_two;
    private XianAdapter xianAdapter;

    private void initXianAdapter() {
        // Horizontal row of page indicators, one per icon page. linearLayoutManager is assigned
        // here and again in initBannerAdapter, and the pager's scroll listener reads whichever was
        // assigned last.
        xianAdapter = new XianAdapter(R.layout.item_hone_banner_view_layout, getActivity());
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        xian_anim_recy.setLayoutManager(linearLayoutManager);
        xian_anim_recy.setAdapter(xianAdapter);
    }



    /**
     * Indicator row: the item whose adapter position equals xPostion shows view_one and runs an
     * XHAnim width animation on it, while every other item shows view_two. setPostion alone
     * changes nothing on screen; it must be followed by notifyDataSetChanged, as the pager's
     * scroll listener does.
     */
    class XianAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private Context mContext;
        private int xPostion;

        public XianAdapter(int layoutResId, Context context) {
            super(layoutResId);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // A new XHAnim is made per bind and stored in the shared field, so the field holds the
            // one for the item bound most recently.
            xhAnim_one = new XHAnim(mContext);

            View viewOne = helper.getView(R.id.view_one);
            View viewThree = helper.getView(R.id.view_two);
            int adapterPosition = helper.getAdapterPosition();
            if (adapterPosition == xPostion) {
                viewOne.setVisibility(View.VISIBLE);
                viewThree.setVisibility(View.GONE);
                xhAnim_one.setView(viewOne);
                xhAnim_one.setChangeWidthAnim(4, 15, 500);
                xhAnim_one.start();
            } else {
                viewOne.setVisibility(View.GONE);
                viewThree.setVisibility(View.VISIBLE);
            }
        }

        public void setPostion(int postion) {
            xPostion = postion;
        }
    }


    private void initBannerAdapter() {
        // Horizontal pager of icon pages. PagerSnapHelper settles on one page per fling, so when
        // scrolling stops the first visible position is the page index that the scroll listener
        // passes to the indicator row. The empty view is shown when partsModels has no pages.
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

    private void initListAdapter(RecyclerView recy, List<VajraAreaModel> lists){
        // Grid of one page's icons with bannerEachRowNum columns, so a full page of 8 fills two
        // rows of 4. A new ListAdapter is built per call and the field keeps only the latest.
        listAdapter = new ListAdapter(R.layout.item_shouye_fenlei, getActivity());
        listAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) recy.getParent());
        recy.setLayoutManager(new GridLayoutManager(getActivity(), bannerEachRowNum));
        recy.setAdapter(listAdapter);
        listAdapter.setNewData(lists);
    }

    private void addOnScrollListener(RecyclerView recyclerV) {
        // Indicators are updated only on SCROLL_STATE_IDLE, after the snap has settled, not on
        // every scroll step; onScrolled adds nothing beyond super.
        recyclerV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    position = linearLayoutManager.findFirstVisibleItemPosition();
                    xianAdapter.setPostion(position);
                    xianAdapter.notifyDataSetChanged();
                    animPosition = position;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    /**
     * Each page item decodes its PartsModel JSON back into VajraAreaModel objects and builds a
     * grid adapter for its nested recy_list. The decoded list is written to the shared list field,
     * which afterwards holds the page bound last.
     */
    class BannerAdapter extends BaseQuickAdapter<PartsModel, BaseViewHolder> {

        private Context mContext;

        public BannerAdapter(int layoutResId, Context context) {
            super(layoutResId);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, PartsModel item) {
            int position = helper.getLayoutPosition();
            Gson gson = new Gson();
            list = gson.fromJson(item.getList(), new TypeToken<List<VajraAreaModel>>() {
            }.getType());
            RecyclerView recy = helper.getView(R.id.recy_list);
            initListAdapter(recy,list);
        }
    }


    /**
     * Binds one icon with a fixed text width, its picture through GlideUtil and a click rule:
     * canClick 0 shows the renewal dialog; the "Openstore" item jumps to "Collectioncode" when
     * isOpen is 1 and to "Openstore" otherwise; any other item jumps to its own jump URL.
     */
    class ListAdapter extends BaseQuickAdapter<VajraAreaModel, BaseViewHolder> {

        private Context mContext;

        public ListAdapter(int layoutResId, Context context) {
            super(layoutResId);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, final VajraAreaModel item) {
            TextView textcode = helper.getView(R.id.tvName);
            ImageView imgIcon = helper.getView(R.id.ivPic);
            // Width is a quarter of the screen less 30dp: on a 1080 px wide screen where 30dp is
            // 90 px, (1080 - 90) / 4 gives 247 px after integer division.
            textcode.setWidth((DisPlayUtils.getWidthPx() - DataUtils.dp2px(mContext, 30)) / 4);
            if (item.getJumpUrl().equals("Openstore")) {
                // Sends a collectionCode request on each bind of this item; the label text and the
                // shared isOpen flag are set only when that response arrives.
                collectionCode(textcode);// 判断收款码是否开通
            } else {
                textcode.setText(item.getTitle());
            }
            GlideUtil.GlideUtils(mContext, item.getPicture(), imgIcon);
            helper.getView(R.id.llAll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getCanClick() == 0) {
                        mRenewAppDialog = new RenewAppDialog(getActivity(), "提示", "当前门店版本不包含此功能，如继续使用请您前往开通");
                        mRenewAppDialog.show();
                    } else {
                        if (item.getJumpUrl().equals("Openstore")) {
                            // isOpen holds the latest collectionCode response and stays 0 until
                            // the first one arrives.
                            if (isOpen == 1) {//1已开通 0未开通
                                jumpruleUtil.Jumprule("Collectioncode", "");
                            } else {
                                jumpruleUtil.Jumprule("Openstore", "");
                            }
                        } else {
                            jumpruleUtil.Jumprule(item.getJumpUrl(), "");
                        }
                    }
                }
            });
        }
    }

    /**
     * 获取最新订单
     */
    private void getomsOrderpage() {
        // Asks for page 1 with page size 1 and ordStat 1, so the response holds at most one order;
        // the order card and its background are shown only when it does.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", 1);
        map.put("pageSize", 1);
        map.put("ordStat", 1);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.getomsOrderpage(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object modelData = model.getData();
                Gson gson = new Gson();
                OmsOrderListodel orderListModel = gson.fromJson(modelData.toString(), OmsOrderListodel.class);
                omsOrderList = orderListModel.getList();
                // An empty page hides the order card and its background instead of leaving old
                // order details on screen.
                if (omsOrderList.size() > 0) {
                    dingdanxix_lin.setVisibility(View.VISIBLE);
                    view_bg.setVisibility(View.VISIBLE);
                    orderId = omsOrderList.get(0).getId();

                    String snCode = omsOrderList.get(0).getSnCode();
                    Gson gson2 = new Gson();
                    // snCode is itself a JSON array string; each entry's picture is loaded into
                    // the same spimg_img with centre crop and 8 px rounded corners, so with
                    // several entries the last load is the one left showing.
                    SnCodeListModel[] al = gson2.fromJson(snCode, SnCodeListModel[].class);
                    if (al != null) {
                        if (al.length > 0) {
                            List<SnCodeListModel> list = Arrays.asList(al);
                            if (list != null && list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    Glide.with(getActivity())
                                            .load(list.get(i).getPicture())
                                            .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(8)))
                                            .into(spimg_img);
                                }
                            }
                        }
                    }

                    // The create time passes through two DataUtils conversions; a failure in the
                    // second is caught and leaves the previous time text in place.
                    String createTime = DataUtils.getActivityStartTime(omsOrderList.get(0).getCreateTime());

                    try {
                        String time = DataUtils.formatTimeEight(createTime);
                        activityStartTime.setText(time);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The summary line is written only when a user name is present; otherwise the
                    // earlier text stays.
                    if (omsOrderList.get(0).getUserName() != null) {
                        xinxi_txt.setText("用户" + omsOrderList.get(0).getUserName() + "，购买商品" + omsOrderList.get(0).getActualAmt());
                    }

                } else {
                    dingdanxix_lin.setVisibility(View.GONE);
                    view_bg.setVisibility(View.GONE);
                }
            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }

    //获取轮播图图片
    private void getImg(String type) {
        // Fetches banner config of the given type and branches on that same type: STORE_BANNER
        // drives the XBanner carousel, STORE_DEPUTY_BANNER drives the ordering mall button and the
        // top shortcut grid, and any other type is ignored.
        Map<String, Object> map = new HashMap<>();
        map.put("clientType", "STORE_ANDROID");
        map.put("type", type);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.itemConfig(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object modelData = model.getData();
                Gson gson = new Gson();
                switch (type) {
                    case "STORE_BANNER": {
                        VajraAreaModel[] bmodel = gson.fromJson(modelData.toString(), VajraAreaModel[].class);
                        mHomeIconModelsBanner = Arrays.asList(bmodel);
                        // An empty carousel list hides the whole banner.
                        if (mHomeIconModelsBanner.size() == 0) {
                            mXBanner.setVisibility(View.GONE);
                        } else {
                            for (int i = 0; i < mHomeIconModelsBanner.size(); i++) {
                                mlistimg.add(mHomeIconModelsBanner.get(i).getPicture());
                            }
                            mXBanner.loadImage(new XBanner.XBannerAdapter() {
                                @Override
                                public void loadBanner(XBanner banner, Object model, View view, int position) {
                                    RequestOptions httpOptions = RequestOptions
                                            .bitmapTransform(new RoundedCorners(20));//图片圆角
                                    httpOptions.skipMemoryCache(true);//禁用内存缓存。
                                    httpOptions.placeholder(R.mipmap.goods_orders_placeholder);//加载广告
                                    httpOptions.diskCacheStrategy(DiskCacheStrategy.NONE);//禁用硬盘缓存。
                                    GlideUtil.GlideUtils(getActivity(), mlistimg.get(position), (ImageView) view, httpOptions);
                                }
                            });
                            mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                                @Override
                                public void onItemClick(XBanner banner, Object model, View view, int position) {
                                    // A carousel entry without a jump URL does nothing when
                                    // tapped.
                                    if (mHomeIconModelsBanner.get(position).getJumpUrl() != null) {
                                        jumpruleUtil.Jumprule(mHomeIconModelsBanner.get(position).getJumpUrl(), "");
                                    }
                                }
                            });
                            mXBanner.setData(mlistimg, null);
                        }
                        break;
                    }
                    case "STORE_DEPUTY_BANNER": {
                        VajraAreaModel[] bmodel = gson.fromJson(modelData.toString(), VajraAreaModel[].class);
                        purchaseBanner = Arrays.asList(bmodel);
                        // topBtnClick and initTopAdapter both read purchaseBanner, so it is
                        // assigned first.
                        topBtnClick();
                        initTopAdapter();
                        break;
                    }
                }
            }
        });
    }


    /**
     * Written by collectionCode and read by ListAdapter's click handler; as an int field it starts
     * at 0.
     */
    private int isOpen;
    private void collectionCode(final TextView textView) {
        // Updates the given label and the shared isOpen flag from the response's isOpen value;
        // fastjson's getIntValue gives 0 when the key is missing, which picks the not-yet-open
        // label.
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.collectionCode(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                isOpen = jsonObject.getIntValue("isOpen");
                if (isOpen == 1) {//1已开通 0未开通
                    textView.setText("门店收款码");
                } else {
                    textView.setText("开通收款码");
                }
            }
        });
    }

    /**
     * 获取概览信息
     */
    private void getSummary() {
        // Reads every dashboard figure as a string and sets both permission flags first, because
        // each display branch and the nested getSummaryList call depend on them. Zero tests
        // compare against the exact string "0".
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.getSummary(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object modelData = model.getData();
                JSONObject jsonObject = JSONObject.parseObject(modelData.toString());
                String tomouthTheSaleCount = jsonObject.getString("tomouthTheSaleCount");//零件累计销售数量
                isInventoryAuth = jsonObject.getBoolean("isInventoryAuth");//库存入库是否有权限
                isSalesDataAuth = jsonObject.getBoolean("isSalesDataAuth");//是否显示销售数据
                //根据权限判断是否显示规格入库已用，可匹数据
                 if (isInventoryAuth) {//有
                    brrk_he_txt.setText(jsonObject.getString("dayAddStockCount"));  //库存单位数量
                    if (!jsonObject.getString("dayAddStockSalesCount").equals("0")) {
                        brrk_ke_txt.setText("/" + jsonObject.getString("dayAddStockSalesCount"));//库存零件数量
                        brrk_ke_dw.setVisibility(View.VISIBLE);
                        brrk_ke_txt.setVisibility(View.VISIBLE);
                    } else {
                        brrk_ke_txt.setVisibility(View.GONE);
                        brrk_ke_dw.setVisibility(View.GONE);
                    }
                    byrk_he_txt.setText(jsonObject.getString("monthAddStockCount"));   //库存单位数量

                    if (!jsonObject.getString("monthAddStockSalesCount").equals("0")) {
                        byrk_ke_txt.setText("/" + jsonObject.getString("monthAddStockSalesCount"));//库存零件数量
                        byrk_ke_dw.setVisibility(View.VISIBLE);
                        byrk_ke_txt.setVisibility(View.VISIBLE);
                    } else {
                        byrk_ke_dw.setVisibility(View.GONE);
                        byrk_ke_txt.setVisibility(View.GONE);
                    }
                    getSummaryList();//库存
                } else {
                    // Without inventory access the intake and box stock fields show "--" and the
                    // stock list is emptied.
                    brrk_he_txt.setText("--");
                    byrk_he_txt.setText("--");
                    boxTotalStockTxt.setText("--");
                    productStockModelList.clear();
                    productStockAdapter.setNewData(productStockModelList);
                }

                // Sales figures follow one pattern: the 盒 figure is always shown, and the 颗 figure
                // only when it is not "0". With todayBoxSaleCount "3" and todayTheSaleCount "12",
                // salestodayhe_txt shows 3 with 盒 and salestodayke_txt shows "/12" with kedanwei
                // "/颗"; with "0" in place of "12" the second pair is hidden.
                if (isSalesDataAuth) {
                    //本月 零件里数量
                    salecountTxt.setText(jsonObject.getString("tomouthBoxSaleCount") != null ? (jsonObject.getString("tomouthBoxSaleCount") + "") : "0");  //本月销售数量
                    month_he_dw.setText("盒");
                    if (!tomouthTheSaleCount.equals("0")) {
                        totalsalecount_txt.setVisibility(View.VISIBLE);
                        month_ke_dw.setVisibility(View.VISIBLE);
                        totalsalecount_txt.setText("/" + tomouthTheSaleCount);
                        month_ke_dw.setText("/颗");
                    } else {
                        totalsalecount_txt.setVisibility(View.GONE);
                        month_ke_dw.setVisibility(View.GONE);
                    }
                    //今日 零件数量
                    String todayBoxSaleCount = jsonObject.getString("todayBoxSaleCount");
                    String todayTheSaleCount = jsonObject.getString("todayTheSaleCount");
                    salestodayhe_txt.setText(todayBoxSaleCount);
                    hedanwei.setText("盒");
                    if (!todayTheSaleCount.equals("0")) {
                        salestodayke_txt.setVisibility(View.VISIBLE);
                        kedanwei.setVisibility(View.VISIBLE);
                        salestodayke_txt.setText("/" + todayTheSaleCount);
                        kedanwei.setText("/颗");
                    } else {
                        salestodayke_txt.setVisibility(View.GONE);
                        kedanwei.setVisibility(View.GONE);
                    }
                    salestodaymoney_txt.setText(jsonObject.getString("todaySaleAmt"));
                    //昨日 零件数量
                    String yesterdayBoxSaleCount = jsonObject.getString("yesterdayBoxSaleCount");
                    String yesterdayTheSaleCount = jsonObject.getString("yesterdayTheSaleCount");
                    yestedaysalecountTxt.setText(yesterdayBoxSaleCount);
                    xshedanwei.setText("盒");
                    if (!yesterdayTheSaleCount.equals("0")) {
                        yesterdaysalecountkeTxt.setVisibility(View.VISIBLE);
                        xskedanwei.setVisibility(View.VISIBLE);
                        yesterdaysalecountkeTxt.setText("/" + yesterdayTheSaleCount);
                        xskedanwei.setText("/颗");
                    } else {
                        yesterdaysalecountkeTxt.setVisibility(View.GONE);
                        xskedanwei.setVisibility(View.GONE);
                    }

                    /**总金额**/
                    totalsaleamt_txt.setText(jsonObject.getString("tomouthSaleAmt"));
                    yesterdaysaleamt.setText(jsonObject.getString("yesterdaySaleAmt"));
                    //零件和单位库存
                    String boxTotalStock = jsonObject.getString("boxTotalStock");
                    String theTotalStock = jsonObject.getString("theTotalStock");
                    stockheDw.setVisibility(View.VISIBLE);
                    stockkeDw.setVisibility(View.VISIBLE);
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

                } else {
                    // Without sales access every sales and stock figure shows "--" or is blanked,
                    // unit labels are cleared and each secondary figure is hidden.
                    salestodayhe_txt.setText("--");
                    salestodaymoney_txt.setText("--");
                    yestedaysalecountTxt.setText("--");
                    yesterdaysaleamt.setText("--");
                    salecountTxt.setText("--");
                    totalsaleamt_txt.setText("--");
                    month_he_dw.setText("");
                    hedanwei.setText("");
                    xshedanwei.setText("");
                    totalsalecount_txt.setVisibility(View.GONE);
                    month_ke_dw.setVisibility(View.GONE);
                    salestodayke_txt.setVisibility(View.GONE);
                    kedanwei.setVisibility(View.GONE);
                    yesterdaysalecountkeTxt.setVisibility(View.GONE);
                    xskedanwei.setVisibility(View.GONE);
                    boxTotalStockTxt.setText("--");
                    theTotalStockTxt.setText("");
                    stockheDw.setVisibility(View.GONE);
                    stockkeDw.setVisibility(View.GONE);
                }
            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }

    /**
     * 获取库存汇总列表
     */
    private void getSummaryList() {
        // Rebuilds productStockModelList from the productStock array. The adapter is updated only
        // when that array is present and non-empty; it then gets the list when isInventoryAuth is
        // true and an emptied list otherwise.
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.getSummaryList(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object modelData = model.getData();
                JSONObject jsonObject = JSONObject.parseObject(modelData.toString());
                productStockModelList.clear();
                JSONArray jsonArray = jsonObject.getJSONArray("productStock");
                if (jsonArray != null) {
                    if (jsonArray.size() > 0) {
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JSONObject userObject = (JSONObject) jsonArray.get(i);
                            String userArrayStr = userObject.toJSONString();
                            ProductStockModel productStockModel2;
                            productStockModel2 = JSON.parseObject(userArrayStr, ProductStockModel.class);
                            productStockModelList.add(productStockModel2);
                        }

                        // This can run before getSummary answers, while isInventoryAuth is still
                        // false; getSummary calls this method again once it sees the flag true,
                        // which then fills the list.
                        if (isInventoryAuth) {
                            productStockAdapter.setNewData(productStockModelList);
                        } else {
                            productStockModelList.clear();
                            productStockAdapter.setNewData(productStockModelList);
                        }
                    }
                }
            }

            @Override
            public void error(String error) {
                showtoas(error);
            }

        });
    }

    /**
     * 获取消息数量，控制红点显示
     */
    private void getCountList() {
        // Rebuilds countlistModelList and sets show to 1 if any entry's megType is "2", "3" or
        // "4". For types "1" and "3" show becomes 1 and both red dots appear; an empty array or
        // only type "1" hides them.
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.getCountList(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object modelData = model.getData();
                String json = modelData.toString();
                countlistModelList.clear();
                JSONArray jsonArray = JSONArray.parseArray(json);
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject userObject = (JSONObject) jsonArray.get(i);
                        String userArrayStr = userObject.toJSONString();
                        CountlistModel countModel;
                        countModel = JSON.parseObject(userArrayStr, CountlistModel.class);
                        countlistModelList.add(countModel);
                    }
                }
                show = 0;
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
                    smail_red2.setVisibility(View.GONE);
                } else {
                    smail_red.setVisibility(View.VISIBLE);
                    smail_red2.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        switch (event.getData().toString()) {
            case "ok":
                getInfo();
                break;
            case "gxmendian":
                initview();
                getSummary();
                getomsOrderpage();
                getSummaryList();
                getCountList();
                break;
            case "renewal_succeeded":
                vajraArea("STORE_ANDROID", 1);
                break;
        }
    }

    /**
     * 获取门店通知信息
     **/

    private void getDataMsg(boolean show_over, String endDate, String megType, String startDate) {
        // Builds the notice line from an expiry reminder and the newNote of each message on page 1
        // (up to 10), each followed by five spaces. A saved expirationTimeNum of "-1" or none
        // skips the expiry check; 1 to 7 days adds the reminder; 8 or more adds nothing; 0 or
        // below clears the token, opens LoginActivity, finishes MainAct and this activity and
        // posts 1006 "loginOut".
        StringBuffer name = new StringBuffer();
        final Map<String, Object> map = new HashMap<>();
        map.put("endDate", endDate);
        map.put("megType", megType);
        map.put("pageNum", 1);
        map.put("pageSize", 10);
        map.put("startDate", startDate);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.megNews(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object modelData = model.getData();
                Gson gson = new Gson();
                MessageModel md = gson.fromJson(modelData.toString(), MessageModel.class);
                List<MessageModel.ListBean> msgNoticeList = md.getList();
                if (MainApplication.mSpUtils.getString("expirationTimeNum") != null && !MainApplication.mSpUtils.getString("expirationTimeNum").equals("-1")) {
                    //展示tv_msg_new到期提醒
                    int expirationTimeNum = Integer.parseInt(MainApplication.mSpUtils.getString("expirationTimeNum"));
                    if (expirationTimeNum >= 1) {
                        if (expirationTimeNum <= 7) {
                            name.append("您好！示例门店系统有效期还剩" + MainApplication.mSpUtils.getString("expirationTimeNum") + "天，请您提前续费，以免影响使用。     ");
                        }
                    } else {
                        showtoas("账号已过期，请续费继续使用");
                        MainApplication.mSpUtils.putString("tokenId", "");
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        MainApplication.getApplication().finishActivity(MainAct.class);
                        getActivity().finish();
                        EventBusUtils.post(new EventMessage<>(1006, "loginOut"));
                    }

                }

                // The reminder collected above is shown only alongside at least one message; with
                // none, the fixed welcome text replaces it. With "3" saved and two notes, the line
                // is the reminder followed by both notes.
                if (msgNoticeList != null && msgNoticeList.size() > 0) {

                    for (int i = 0; i < msgNoticeList.size(); i++) {
                        if (msgNoticeList.get(i).getNewNote() != null && !msgNoticeList.get(i).getNewNote().isEmpty()) {
                            name.append(msgNoticeList.get(i).getNewNote() + "     ");
                        }
                    }
                    tv_msg_new.setText(name.toString());
                    tv_msg_new.setFocusable(true);
                } else {
                    tv_msg_new.setText("欢迎使用示例门店系统");
                }
            }
        });
    }
    /**
     * 获取门店登陆状态信息
     */

    private void logininfo() {
        // Saves storeExpirationRemainDay and storeExpirationTime, or "-1" for both when the
        // remaining days are absent, then calls getDataMsg so its expiry check reads the value
        // just saved.
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.logininfo(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                if (model.getCode() == 200) {
                    Object bean = model.getData();
                    JSONObject jsonObject = JSONObject.parseObject(bean.toString());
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
                    showtoas(model.getMessage());
                }
            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }


    private void getInfo() {
        // Copies the nested vipAvailableInfo object into preferences: times as strings and the
        // type, probation and remaining-day fields as ints, where getIntValue turns a missing key
        // into 0.
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.getInfo(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object bean = model.getData();
                JSONObject jsonObject = JSONObject.parseObject(bean.toString());
                String vipAvailableInfo = jsonObject.getString("vipAvailableInfo");
                JSONObject jsonObject1 = JSONObject.parseObject(vipAvailableInfo);
                String vipAvailableStartTime = jsonObject1.getString("vipAvailableStartTime");
                String vipAvailableEndTime = jsonObject1.getString("vipAvailableEndTime");

                int availableType = jsonObject1.getIntValue("availableType");
                int disableType = jsonObject1.getIntValue("disableType");
                int isProbation = jsonObject1.getIntValue("isProbation");//是否试用
                String probationEndTime = jsonObject1.getString("probationEndTime");
                int remainAvailableDay = jsonObject1.getIntValue("remainAvailableDay");
                String remainAvailableTime = jsonObject1.getString("remainAvailableTime");
                MainApplication.mSpUtils.putString("vipAvailableStartTime", vipAvailableStartTime);
                MainApplication.mSpUtils.putString("vipAvailableEndTime", vipAvailableEndTime);
                MainApplication.mSpUtils.putInt("availableType", availableType);
                MainApplication.mSpUtils.putInt("disableType", disableType);
                MainApplication.mSpUtils.putInt("isProbation", isProbation);//是否试用
                MainApplication.mSpUtils.putString("probationEndTime", probationEndTime);
                MainApplication.mSpUtils.putInt("remainAvailableDay", remainAvailableDay);//剩余多少天
                MainApplication.mSpUtils.putString("remainAvailableTime", remainAvailableTime);
            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }

    //获取并保存gateId
    private void getByLoginStatus() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.getByLoginStatuss(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object bean = model.getData();
                JSONObject jsonObject = JSONObject.parseObject(bean.toString());
                String gateId = jsonObject.getString("gateId");
                MainApplication.mSpUtils.putString("gateId", gateId);
            }
        });
    }

    //主页广告
    private void gethomeImg() {
        // Requests advert id 1. Data equal to the string "null" leaves the advert and its jump
        // target untouched; otherwise the picture is loaded into home_top_adv and jdevimgJumpUrl
        // is replaced for the click handler.
        Map<String, Object> map = new HashMap<>();
        map.put("id", 1);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.advertise(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                final Object modelData = model.getData();
                String json = modelData.toString();
                if (!modelData.equals("null")) {
                    JSONObject userObject = JSONObject.parseObject(json);
                    devimgurl = userObject.getString("picture");
                    jdevimgJumpUrl = userObject.getString("jumpUrl");
                    GlideUtil.GlideUtils(getActivity(), devimgurl, home_top_adv);
                }
            }
        });
    }


    private void bttaskbacklog() {
        // Saves the task count, then refetches the deputy banner, because that response rebuilds
        // the top grid whose badge reads backLogNum; without the refetch the badge keeps the count
        // from the previous build.
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.bttaskbacklog(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object modelData = model.getData();
                JSONObject jsonObject = JSONObject.parseObject(modelData.toString());
                String newbackLogNum = jsonObject.getString("backLogNum");//任务数量
                backLogNum = newbackLogNum;
                getImg("STORE_DEPUTY_BANNER");
            }
        });
    }

    /**
     * Rebuilds the top shortcut row from three fixed entries plus the ordering mall when a deputy
     * banner exists, with the grid span equal to the entry count so all sit in one row of 3 or 4.
     * The task entry is added second, at position 1, where TopListdapter puts its badge.
     */
    private void initTopAdapter() {
        mListData.clear();
        mListData.add(new VajraAreaModel("同城送货","http://assets.example/scm-image/tongcheng.png","Flash"));
        mListData.add(new VajraAreaModel("我的任务","http://assets.example/scm-image/task.png","TASK"));
        mListData.add(new VajraAreaModel("品牌专区","http://assets.example/scm-image/brandzone.png","BrandZone"));
        if (purchaseBanner.size() > 0) {
            mListData.add(new VajraAreaModel("订货商城","http://assets.example/scm-image/dinghuo.png",purchaseBanner.get(0).getJumpUrl()));
        }
        topListdapter = new TopListdapter(R.layout.item_hometop_layout, getActivity());
        topListdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) homeTopRecy.getParent());
        homeTopRecy.setLayoutManager(new GridLayoutManager(getActivity(), mListData.size()));
        homeTopRecy.setAdapter(topListdapter);
        topListdapter.setNewData(mListData);
    }

    /**
     * Shortcut cell with an optional task badge and a click rule matching onAllClick; items are
     * matched by title text, so a title changed in initTopAdapter changes which checks run.
     */
    class TopListdapter extends BaseQuickAdapter<VajraAreaModel, BaseViewHolder> {
        private Context mContext;

        public TopListdapter(int layoutResId, Context context) {
            super(layoutResId);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, final VajraAreaModel item) {
            helper.setIsRecyclable(false);
            int adapterPosition = helper.getAdapterPosition();
            TextView tvNumber = helper.getView(R.id.taskNum_tv);

            /****权限********/
            if (GetWqqPermissionUtils.getWqqPermissionUtils("brand:task")) {
                tvNumber.setVisibility(View.GONE);
            } else {
                tvNumber.setVisibility(View.VISIBLE);
                if (backLogNum.equals("0")) {
                    tvNumber.setVisibility(View.GONE);
                } else {
                    tvNumber.setVisibility(adapterPosition == 1 ? View.VISIBLE : View.GONE);
                    tvNumber.setText(adapterPosition == 1 ? backLogNum : "0");
                }
            }
            ImageView ivPic = helper.getView(R.id.image_icon);
            GlideUtil.GlideUtils(mContext, item.getPicture(), ivPic);
            helper.setText(R.id.tit_name, item.getTitle());

            helper.getView(R.id.item_lin).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The mall entry runs the same two checks as dh_tv in onAllClick and opens
                    // NewWebActivity itself, returning before Jumprule.
                    if (item.getTitle().equals("订货商城")){
                        if (GetWqqPermissionUtils.getWqqPermissionUtils("store:ordering:mall")) {
                            mRenewAppDialog = new RenewAppDialog(getActivity(), "提示", "当前门店版本不包含此功能，如继续使用请您前往开通");
                            mRenewAppDialog.show();
                            return;
                        }
                        if (GetWqqPermissionUtils.getWqqPermissionUtils("mall:order")) {
                            showtoas(getString(R.string.no_permission));
                            return;
                        }
                        Intent intent = new Intent(getActivity(), NewWebActivity.class);
                        intent.putExtra("url", purchaseBanner.get(0).getJumpUrl());
                        getActivity().startActivity(intent);
                        return;
                    }
                    // The task and brand zone entries fall through to Jumprule once their checks
                    // are false; entries with other titles go straight to Jumprule.
                    if (item.getTitle().equals("我的任务")) {
                        if (GetWqqPermissionUtils.getWqqPermissionUtils("brand:task")) {
                            showtoas(getString(R.string.no_permission));
                            return;
                        }
                    }
                    if (item.getTitle().equals("品牌专区")){
                        if (GetWqqPermissionUtils.getWqqPermissionUtils("store:brand:zone")) {
                            mRenewAppDialog = new RenewAppDialog(getActivity(), "提示", "当前门店版本不包含此功能，如继续使用请您前往开通");
                            mRenewAppDialog.show();
                            return;
                        }
                        if (GetWqqPermissionUtils.getWqqPermissionUtils("brand:zone")) {
                            showtoas(getString(R.string.no_permission));
                            return;
                        }
                    }
                    jumpruleUtil.Jumprule(item.getJumpUrl(), "");
                }
            });
        }
    }
}
