/*
 * Shows a store's cost and profit for a date range: three totals at the top and a paged list below
 * whose rows depend on the selected tab (sales, purchase or inventory detail). The day, month and
 * custom buttons each set the shared startTime/endTime pair. They then call statistics for the
 * totals and refresh for page one of the list, with custom mode doing this only when its calendar
 * dialog is confirmed. Choosing another store reruns both requests with the new storeId, while a
 * tab click rebuilds the list adapter and reloads only the list. refresh, loadMore and the three
 * getProfit* requests share mNextRequestPage and listAdapter, and setData advances the page after
 * each successful response. A tip dialog with a countdown explains the costing method on every
 * visit until the user acknowledges it once.
 */
package com.cydarel.mdd.act;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cyvoto.commonbase.dialoglib.IDialog;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.utils.ToastUtils;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.httpbase.API;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.cydarel.mdd.R;
import com.cydarel.mdd.adapter.NewStoreListAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.ProfitsalesBean;
import com.cydarel.mdd.mymodel.StoreBean;
import com.cydarel.mdd.view.ScaleTransitionPagerTitleView;
import com.cydarel.mdd.ykutils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 成本利润
 */

public class CostProfitActivity extends Activity implements View.OnClickListener, CalendarView.OnCalendarRangeSelectListener, CalendarView.OnMonthChangeListener, CalendarView.OnCalendarInterceptListener {

    /**
     * Pull-down refresh container; its spinner is stopped only in the success callback of a
     * refresh-mode list request.
     */
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Header of the custom-range calendar dialog, looked up inside setcustom rather than bound by
     * ButterKnife, so it is null until that dialog has been built; onMonthChange writes to it.
     */
    private TextView date_txt;
    @BindView(R.id.days_txt)
    TextView days_txt;
    @BindView(R.id.mouth_txt)
    TextView mouth_txt;
    @BindView(R.id.custom_txt)
    TextView custom_txt;
    @BindView(R.id.data_zhanshi)
    TextView data_zhanshi;
    private Drawable drawableLeft2;
    /**
     * Also taken from the custom dialog's view, so it is only usable after setcustom has built
     * that dialog.
     */
    CalendarView mCalendarView;
    protected ImmersionBar mImmersionBar;
    /**
     * Confirm button of the tip dialog, shared with MyCountDownTimer, which enables it when the
     * countdown ends.
     */
    LinearLayout yes_lin;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.detailed_recy)
    RecyclerView detailed_recy;
    @BindView(R.id.inventoryCostAmount_tv)
    TextView inventoryCostAmount_tv;
    @BindView(R.id.purchaseCostAmount_tv)
    TextView purchaseCostAmount_tv;
    @BindView(R.id.salesProfitAmount_tv)
    TextView salesProfitAmount_tv;
    @BindView(R.id.datadisplay_lin)
    LinearLayout datadisplay_lin;
    /**
     * Tab titles, backed by the static CHANNELS array; the position of a title is the indexInt
     * value that its tab sets.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * Range sent with every totals and list request: zero-padded yyyy-MM-dd in day and month mode,
     * or the unpadded form built in onCalendarRangeSelect in custom mode.
     */
    private String startTime = "";
    private String endTime = "";
    private String mouthStr = "";
    private String daysStr = "";
    /**
     * Handle on the open store-list dialog, kept so the item listener storeck can close it after a
     * store is picked.
     */
    private IDialog mDialog;
    /**
     * Cleared and refilled on every store-list fetch; the store adapter and storeck read it by row
     * position.
     */
    private List<StoreBean> storeListModelList = new ArrayList<>();
    private NewStoreListAdapter storeListAdapter;
    private RecyclerView mReleStorelist;
    /**
     * Row of the store list drawn as selected; the store adapter receives it through setpositon.
     */
    private int mposition = 0;
    /**
     * Read from preferences in onCreate and replaced when a store is picked; every request sends
     * it.
     */
    private String storeId = "";
    /**
     * Today as yyyy-MM-dd and yyyy-MM, computed once in onCreate, so staying on the screen past
     * midnight keeps the earlier day and month.
     */
    private String daysDate, mouthDate;
    /**
     * Selected tab: 0 sales, 1 purchase, 2 inventory. It chooses the endpoint in refresh and
     * loadMore and the row layout in DetailedListAdapter.convert.
     */
    private int indexInt = 0;
    /**
     * Persisted flag; once the tip has been acknowledged it stays true and the tip dialog is
     * skipped.
     */
    private Boolean isTips = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.WHITE);
        setContentView(R.layout.activity_cost_profit);
        // Must run before anything below touches a @BindView field, which are all null until this
        // binding.
        ButterKnife.bind(this);
        tvTitle.setText("成本利润");
        tvRtTitle.setVisibility(View.VISIBLE);
        // Title shows the stored store name, or stays empty when none is saved.
        tvRtTitle.setText(MainApplication.mSpUtils.getString("storeName") != null ? MainApplication.mSpUtils.getString("storeName") : "");
        storeId = MainApplication.mSpUtils.getString("storeId");
        // Arrow drawn to the right of the store name marks it as the store switcher;
        // setCompoundDrawables needs explicit bounds, set from the drawable's minimum size.
        Drawable drawable = getResources().getDrawable(R.mipmap.downhome);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                .getMinimumHeight());
        tvRtTitle.setCompoundDrawables( null, null,drawable,null);
        tvRtTitle.setCompoundDrawablePadding(6);
        // The presenter must exist before initDetailedAdapter, because that call ends in
        // refresh(), which sends a list request through baseAllPresenter.
        baseAllPresenter = new BaseAllPresenterImpl();
        initMagicIndicator();
        initDetailedAdapter();

        //默认时间获取
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        daysDate = dayFormat.format(new Date());//当前系统时间
        //默认时间获取
        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
        mouthDate = monthFormat.format(new Date());//当前系统时间
        startTime = daysDate;
        endTime = daysDate;
        data_zhanshi.setText(daysDate);
        isTips = MainApplication.mlockSpUtils.getBoolean("isTips", false);
        if (!isTips) {
            // Type 1 hides the cancel half of the dialog; "(4s)" is the confirm label until the
            // countdown starts replacing it.
            settip("成本利润是按照采购加权平均法计算商品成本价，与该App其他统计报表（直接使用商品成本价）的统计方式不同，所以统计的数据可能不同。\n" +
                            "\n" +
                            "采购加权平均算法：以采购价为准，商品每一期的采购价均影响该商品的成本价\n\n" +
                            "直接使用商品成本价：核销时直接读取商品当前设置的成本价",
                    1, "", "(4s)");
        }
        // Totals for today's single-day range at the current store.
        statistics(daysDate, daysDate, storeId);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * ButterKnife routes clicks from these six views here; each case either switches the date
     * mode, opens another screen or switches the store.
     */
    @OnClick({R.id.days_txt, R.id.mouth_txt, R.id.custom_txt
            , R.id.iv_back, R.id.tv_rt_title, R.id.datadisplay_lin})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.days_txt:
                setDayXmlStyle();
                break;
            case R.id.mouth_txt:
                setMouthXmlStyle();
                break;
            case R.id.custom_txt://自定义
                setcustomXmlStyle();
                break;
            case R.id.datadisplay_lin://跳转门店总览
                // Opens the store overview for the store currently chosen on this screen.
                Intent intent = new Intent(this, StoreOverviewActivity.class);
                intent.putExtra("storeId", storeId);
                startActivity(intent);
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_rt_title://切换门店
                storeSwitchList();
                break;
        }
    }

    /**
     * Order of these titles fixes the tab indices: 0 sales detail, 1 purchase detail, 2 inventory
     * detail.
     */
    private static final String[] CHANNELS = new String[]{"销售明细", "采购明细", "库存明细"};

    private void initMagicIndicator() {
        // Builds the tab strip. There is no ViewPager behind it, so a tab click has to move the
        // highlight and indicator by hand.
        MagicIndicator magicIndicator = findViewById(R.id.magic_lr);
        magicIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_999999));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.blue3a));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selecting the page and reporting a zero scroll offset moves both the
                        // title highlight and the underline to the tapped tab.
                        magicIndicator.onPageSelected(index);
                        magicIndicator.onPageScrolled(index, 0, 0);
                        indexInt = index;
                        // Rebuilding the adapter makes rows render with the new indexInt and
                        // reloads the list from page 1; the totals are not refetched.
                        initDetailedAdapter();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(120);//指示器宽度
                indicator.setLineHeight(10);//指示器高度
                indicator.setColors(ContextCompat.getColor(context, R.color.blue3a));
                indicator.setRoundRadius(20);//半径
                // MODE_EXACTLY draws the underline at the fixed 120 px width rather than the width
                // of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    /**
     * 自定义时间筛选
     */
    private void setcustom() {
        // Bottom sheet with a range calendar. Taps update startTime/endTime through
        // onCalendarRangeSelect, and nothing is fetched until the confirm button.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_custom)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(false)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, index) -> {
                    mCalendarView = view.findViewById(R.id.calendarView);
                    date_txt = view.findViewById(R.id.date_txt);
                    mCalendarView.setOnCalendarRangeSelectListener(CostProfitActivity.this);
                    mCalendarView.setOnMonthChangeListener(CostProfitActivity.this);
                    // Selectable range runs from 2000-01-01 up to today, so future days cannot be
                    // picked.
                    mCalendarView.setRange(2000, 1, 1, mCalendarView.getCurYear() ,mCalendarView.getCurMonth(), mCalendarView.getCurDay() );
                    // Posted so the scroll runs after the calendar has been laid out inside the
                    // freshly shown dialog.
                    mCalendarView.post(new Runnable() {
                        @Override
                        public void run() {
                            //滚动到当前日期
                            mCalendarView.scrollToCurrent();
                        }
                    });
                    // Cancel falls back to day mode, which resets the range to today and reloads
                    // totals and list.
                    view.findViewById(R.id.no_lin).setOnClickListener(v -> {
                        setDayXmlStyle();
                        dialog.dismiss();
                    });
                    view.findViewById(R.id.ok_lin).setOnClickListener(v -> {
                        // Opening the dialog does not clear startTime or endTime, so confirming
                        // without tapping a day reuses the range left by the previous mode.
                        if (startTime.equals("")) {
                            ToastUtils.showShortToast(getString(R.string.data_tip));
                            return;
                        }
                        // Tapping only one day leaves endTime empty from onCalendarRangeSelect, so
                        // that day becomes both ends of the range.
                        if (endTime.equals("")) {
                            endTime = startTime;
                        }
                        // Displays the range as picked, e.g. "…-3-5 - …-3-9" without zero padding.
                        data_zhanshi.setText(startTime + " - " + endTime);
                        statistics(startTime, endTime, storeId);
                        refresh();
                        dialog.dismiss();
                    });

                })
                .setScreenWidthP(1f)//屏幕宽度比例
                .setGravity(Gravity.BOTTOM)//底部弹出
                .show();
    }

    @Override
    public void onMonthChange(int year, int month) {
        // Keeps the dialog header in step with the month the user swipes to, e.g. month 3 shows
        // "…年3月".
        date_txt.setText(year + "年" + month + "月");
    }

    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
        // The year comes from the tapped day. Month and day are not zero-padded, so March 5
        // gives "-3-5" rather than "-03-05". A new start clears the end of any earlier range.
        if (!isEnd) {
            //开始时间
            startTime = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
            endTime = "";
        } else {
            //结束时间
            endTime = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
        }
    }

    /**
     * 月
     */
    private void setMouthXmlStyle() {
        // Highlights the month button and greys the other two; the custom button gets back its
        // plain calendar icon.
        days_txt.setTextColor(getResources().getColor(R.color.black));
        days_txt.setBackgroundResource(R.drawable.shape_5_gray_w);
        mouth_txt.setTextColor(getResources().getColor(R.color.white));
        mouth_txt.setBackgroundResource(R.drawable.shape_5_3a);
        custom_txt.setTextColor(getResources().getColor(R.color.black));
        custom_txt.setBackgroundResource(R.drawable.shape_5_gray_w);
        drawableLeft2 = getResources().getDrawable(R.mipmap.rili_lr);
        custom_txt.setCompoundDrawablesWithIntrinsicBounds(drawableLeft2, null, null, null);
        custom_txt.setCompoundDrawablePadding(6);
        // Shows the yyyy-MM month, then setTimeMouth widens it to a full date range and fetches.
        data_zhanshi.setText(mouthDate);
        setTimeMouth(mouthDate);
    }

    /**
     * 日
     */
    private void setDayXmlStyle() {
        // Highlights the day button and greys the other two; the custom button gets back its plain
        // calendar icon.
        days_txt.setTextColor(getResources().getColor(R.color.white));
        days_txt.setBackgroundResource(R.drawable.shape_5_3a);
        mouth_txt.setTextColor(getResources().getColor(R.color.black));
        mouth_txt.setBackgroundResource(R.drawable.shape_5_gray_w);
        custom_txt.setTextColor(getResources().getColor(R.color.black));
        custom_txt.setBackgroundResource(R.drawable.shape_5_gray_w);
        drawableLeft2 = getResources().getDrawable(R.mipmap.rili_lr);
        custom_txt.setCompoundDrawablesWithIntrinsicBounds(drawableLeft2, null, null, null);
        custom_txt.setCompoundDrawablePadding(6);

        data_zhanshi.setText(daysDate);
        // Both ends set to today give a single-day range; totals and list are then reloaded.
        startTime = daysDate;
        endTime = daysDate;
        statistics(startTime, endTime, storeId);
        refresh();
    }

    /**
     * 自定义
     */
    private void setcustomXmlStyle() {
        // Highlights the custom button and swaps in its selected icon. No request is sent here,
        // because fetching waits for the dialog's confirm.
        days_txt.setTextColor(getResources().getColor(R.color.black));
        days_txt.setBackgroundResource(R.drawable.shape_5_gray_w);
        mouth_txt.setTextColor(getResources().getColor(R.color.black));
        mouth_txt.setBackgroundResource(R.drawable.shape_5_gray_w);
        custom_txt.setTextColor(getResources().getColor(R.color.white));
        custom_txt.setBackgroundResource(R.drawable.shape_5_3a);
        drawableLeft2 = getResources().getDrawable(R.mipmap.jy_rili);
        custom_txt.setCompoundDrawablesWithIntrinsicBounds(drawableLeft2, null, null, null);
        custom_txt.setCompoundDrawablePadding(6);
        setcustom();

    }

    /**
     * 按月份
     */
    private void setTimeMouth(String bankDate) {
        //切割成数组

        String[] split = bankDate.split("-");
        // mouthDate always comes from the yyyy-MM pattern, so split[0] is the year and split[1]
        // the month; Integer.valueOf accepts the leading zero, turning "07" into 7.
        java.util.Date BeginDay = DateUtils.getSupportBeginDayofMonth(Integer.valueOf(split[0]), Integer.valueOf(split[1]));
        java.util.Date EndDay = DateUtils.getSupportEndDayofMonth(Integer.valueOf(split[0]), Integer.valueOf(split[1]));
        // Formatting the two DateUtils results gives zero-padded start and end days, unlike values
        // picked on the calendar.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        //选择时间生成
        startTime = sdf.format(BeginDay);
        endTime = sdf.format(EndDay);
        statistics(startTime, endTime, storeId);
        refresh();

    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        // Returning false blocks no day from selection. The other intercept and out-of-range
        // callbacks below are left empty.
        return false;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

    }

    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {

    }

    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {
    }

    private void storeSwitchList() {
        Map<String, Object> map = new HashMap<>();
        // The store list is requested for the "cost:profit" authority, with the saved token as
        // Authorization.
        map.put("authCode", "cost:profit");
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.statisticsstoreList(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                String listJson = data.toString();
                storeListModelList.clear();
                // The response data is read as a JSON array and each element converted to a
                // StoreBean through fastjson.
                JSONArray jsonArray = JSONArray.parseArray(listJson);
                // An empty array shows no dialog and leaves the store list cleared.
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                        StoreBean stationModel = JSON.parseObject(jsonObject.toJSONString(), StoreBean.class);
                        storeListModelList.add(stationModel);
                    }
                    getStoreListdialog();
                }
            }

            @Override
            public void error(String err) {
                ToastUtils.showShortToast(err);
            }
        });

    }


    /**
     * 门店列表
     */
    private void getStoreListdialog() {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.view_storelist_dialog)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.dialog_animation)
                .setBuildChildListener((dialog, view, index) -> {
                    // Kept in a field so the item listener, which has no dialog reference, can
                    // dismiss it.
                    mDialog = dialog;
                    mReleStorelist = view.findViewById(R.id.rele_storelist);
                    initAdapter1();
                    TextView tips_tv = view.findViewById(R.id.tips_tv);
                    tips_tv.setVisibility(View.VISIBLE);
                    view.findViewById(R.id.iv_close).setOnClickListener(v -> {
                        mDialog.dismiss();
                    });
                })
                .setScreenWidthP(1f)//屏幕宽度比例
                .setGravity(Gravity.TOP)//顶部弹出
                .show();
    }

    private void initAdapter1() {
        // Reset on every open, so the first row is the one drawn as selected, whatever store is
        // current.
        mposition = 0;
        mReleStorelist.setLayoutManager(new LinearLayoutManager(this));
        storeListAdapter = new NewStoreListAdapter(this, storeListModelList);
        storeListAdapter.setOnItemClickListener(storeck);
        storeListAdapter.setpositon(mposition);
        mReleStorelist.setAdapter(storeListAdapter);
    }

    private NewStoreListAdapter.OnItemClickListener storeck = new NewStoreListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, NewStoreListAdapter.ViewName name, int position) {
            // Only clicks on the row's xuanzhong_lin view act; other child views fall through.
            switch (view.getId()) {
                case R.id.xuanzhong_lin://选择门店
                    mposition = position;
                    storeListAdapter.setpositon(mposition);
                    storeListAdapter.notifyDataSetChanged();
                    tvRtTitle.setText(storeListModelList.get(position).getName());
                    // storeId is replaced before both requests so they use the new store; the
                    // current date range and tab are kept.
                    storeId = storeListModelList.get(position).getStoreId();
                    statistics(startTime, endTime, storeId);
                    refresh();
                    //关闭弹框
                    mDialog.dismiss();
                    break;
            }
        }

        @Override
        public void onItemLongClick(View view) {
        }
    };

    /**
     * Row renderer for all three tabs. It reads the activity's indexInt, and a tab change builds a
     * fresh adapter, so one list never mixes layouts.
     */
    class DetailedListAdapter extends BaseQuickAdapter<ProfitsalesBean.ListBean, BaseViewHolder> {
        private Context mContext;

        public DetailedListAdapter(int layoutId, Context context) {
            super(layoutId);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder holder, ProfitsalesBean.ListBean employeesListBean) {
            LinearLayout one_lin = holder.getView(R.id.one_lin);
            LinearLayout two_lin = holder.getView(R.id.two_lin);
            // Sales (0) and purchase (1) share the order layout one_lin; inventory (2) uses the
            // product layout two_lin.
            switch (indexInt) {
                case 0:
                case 1:
                    one_lin.setVisibility(View.VISIBLE);
                    two_lin.setVisibility(View.GONE);
                    holder.setText(R.id.code_tv, "订单号:" + employeesListBean.getCode());
                    holder.setText(R.id.createTime_tv, employeesListBean.getCreateTime());
                    holder.setText(R.id.storeName_tv, employeesListBean.getStoreName());
                    // Purchase rows fill type, stock-in time and two amounts. Sales rows reuse
                    // purchaseType_tv and inTime_tv for the actual amount received and the profit.
                    if (indexInt == 1) {
                        holder.setText(R.id.purchaseType_tv, "采购类型:" + employeesListBean.getPurchaseType());
                        holder.setText(R.id.inTime_tv, "入库时间:" + employeesListBean.getInTime());
                        holder.setText(R.id.paidAmount_tv, "应付: ¥" + employeesListBean.getPaidAmount());
                        holder.setText(R.id.profitAmount_tv, "实付: ¥" + employeesListBean.getPayableAmount());
                    } else {
                        holder.setText(R.id.purchaseType_tv, "实收: ¥" + employeesListBean.getActualAmount());
                        holder.setText(R.id.inTime_tv, "利润: ¥" + employeesListBean.getProfitAmount());
                    }
                    // The order count is placed into the ordernum string resource with
                    // String.format and then parsed as HTML, so that resource can carry markup.
                    holder.setText(R.id.orderNum_tv, Html.fromHtml(String.format(mContext.getResources().getString(R.string.ordernum),
                            employeesListBean.getOrderNum() + "")));
                    // Copies the order code to the clipboard.
                    holder.getView(R.id.copy_txt).setOnClickListener(v -> {
                        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(employeesListBean.getCode() + "");
                        ToastUtils.showShortToast("复制成功");
                    });
                    // Opening a row passes its items as Gson JSON plus a page title chosen by tab;
                    // inventory rows have no such handler.
                    holder.getView(R.id.one_lin).setOnClickListener(v -> {
                        Intent intent = new Intent(mContext, DetailedActivity.class);
                        Gson gson = new Gson();
                        String listStr = gson.toJson(employeesListBean.getItems());
                        if (indexInt == 1) {
                            intent.putExtra("name", "采购明细");
                        } else {
                            intent.putExtra("name", "销售明细");
                        }
                        intent.putExtra("listStr", listStr);
                        startActivity(intent);
                    });
                    break;
                case 2:
                    one_lin.setVisibility(View.GONE);
                    two_lin.setVisibility(View.VISIBLE);
                    holder.setText(R.id.code2_tv, "SKU编码:" + employeesListBean.getCode());
                    holder.setText(R.id.createTime2_tv, employeesListBean.getCreateTime());
                    holder.setText(R.id.productName_tv, "【" + employeesListBean.getBrandName() + "】" + employeesListBean.getProductName());
                    holder.setText(R.id.productSpecName_tv, "规格:" + employeesListBean.getSpecName());
                    holder.setText(R.id.categoryName_tv, "类型:" + employeesListBean.getCategoryName());
                    holder.setText(R.id.inventoryCostAmount_tv, "库存成本:" + employeesListBean.getInventoryCostAmount());
                    holder.setText(R.id.numhe_tv, employeesListBean.getPrimaryUnitNumber() + employeesListBean.getPrimaryUnit());
                    // The secondary-unit quantity is written only when isMultipleUnit is "1".
                    if (employeesListBean.getIsMultipleUnit().equals("1")) {
                        holder.setText(R.id.numke_tv, " | " + employeesListBean.getSubUnitNumber() + employeesListBean.getSubUnit());
                    }
                    holder.getView(R.id.copy2_txt).setOnClickListener(v -> {
                        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(employeesListBean.getCode() + "");
                        ToastUtils.showShortToast("复制成功");
                    });
                    break;
            }
        }
    }

    private DetailedListAdapter listAdapter;
    /**
     * Next page to request, 1-based; reset in refresh and advanced in setData.
     */
    private int mNextRequestPage = 1;
    private static final int PAGE_SIZE = 10;

    private void initDetailedAdapter() {
        // Called at start and on every tab click; each call builds a new adapter that replaces the
        // previous one on the RecyclerView.
        listAdapter = new DetailedListAdapter(R.layout.item_salesdetails_layout, this);
        // The empty-data view is attached to the RecyclerView's parent, so it appears when a
        // page-one response holds no rows.
        listAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) detailed_recy.getParent());
        listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //上拉加载
                loadMore();
            }
        });
        detailed_recy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        detailed_recy.setAdapter(listAdapter);
        // Registers the pull-down listener again on each call; the new listener replaces the old
        // one.
        initRefreshLayout();
        refresh();
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                refresh();

            }
        });
    }

    //上拉加载数据
    private void loadMore() {
        // mNextRequestPage is only ever set to 1 or incremented, so this is false in practice and
        // load-more pages are appended.
        boolean isRefresh = mNextRequestPage == 0;
        switch (indexInt) {
            case 0:
                getProfitsales(isRefresh, mNextRequestPage, PAGE_SIZE, startTime, endTime, storeId);
                break;
            case 1:
                getProfitpurchase(isRefresh, mNextRequestPage, PAGE_SIZE, startTime, endTime, storeId);
                break;
            case 2:
                getProfitinventory(isRefresh, mNextRequestPage, PAGE_SIZE, startTime, endTime, storeId);
                break;
        }
    }

    //下拉加载数据
    private void refresh() {
        // Page 1 again, and load-more is disabled so no load-more request can start while this
        // refresh is in flight; the success callback enables it again.
        mNextRequestPage = 1;
        listAdapter.setEnableLoadMore(false);
        switch (indexInt) {
            case 0:
                getProfitsales(true, mNextRequestPage, PAGE_SIZE, startTime, endTime, storeId);
                break;
            case 1:
                getProfitpurchase(true, mNextRequestPage, PAGE_SIZE, startTime, endTime, storeId);
                break;
            case 2:
                getProfitinventory(true, mNextRequestPage, PAGE_SIZE, startTime, endTime, storeId);
                break;
        }
    }

    private List<ProfitsalesBean.ListBean> profilsalesBeans;

    private void setData(boolean isRefresh, List<ProfitsalesBean.ListBean> data) {
        // Advances the page on every response. Example: page 1 returns 10 rows, so the page
        // becomes 2 and loadMoreComplete keeps paging open; page 2 returns 4 rows, which are
        // appended, the page becomes 3 and loadMoreEnd(false) shows the no-more footer.
        mNextRequestPage++;
        // A null list counts as zero rows; on refresh it still replaces the adapter's data, and on
        // load-more nothing is appended.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            listAdapter.setNewData(data);
        } else {
            if (size > 0) {
                listAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            listAdapter.loadMoreEnd(isRefresh);
        } else {
            listAdapter.loadMoreComplete();
        }
    }


    /**
     * 流水列表数据统计
     *
     * @param startDate
     * @param endDate
     * @param storeId
     */
    private void statistics(String startDate, String endDate, String storeId) {
        // Fetches the three top totals for the range and store; the list requests are separate.
        Map<String, Object> map = new HashMap<>();
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        map.put("storeId", storeId);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.statistics(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                // The totals are shown as the strings the server returns, without local
                // formatting.
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                inventoryCostAmount_tv.setText(jsonObject.getString("inventoryCostAmount"));
                purchaseCostAmount_tv.setText(jsonObject.getString("purchaseCostAmount"));
                salesProfitAmount_tv.setText(jsonObject.getString("salesProfitAmount"));
            }

            @Override
            public void error(String err) {
                ToastUtils.showShortToast(err);
            }
        });

    }


    /**
     * 获取成本利润销售明细列表
     *
     * @param startDate 开始时间（yyyy-MM-dd）
     * @param endDate   结束时间（yyyy-MM-dd）
     * @param storeId   店铺ID
     */
    private void getProfitsales(boolean isRefresh, int pageNum, int pageSize, String startDate, String endDate, String storeId) {
        // Page request for sales detail; pageNum and pageSize go to the server together with the
        // range and store.
        Map<String, Object> map = new HashMap<>();
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        map.put("storeId", storeId);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getHttp(map, API.profitsales, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                Gson gson = new Gson();
                // The response data is converted to ProfitsalesBean through Gson, and its list is
                // kept in the shared profilsalesBeans field, which every list response overwrites.
                ProfitsalesBean profitsalesBean = gson.fromJson(data.toString(), ProfitsalesBean.class);
                profilsalesBeans = profitsalesBean.getList();
                // A refresh replaces the rows, enables load-more again after refresh disabled it,
                // and stops the pull-down spinner; a load-more page only appends.
                if (isRefresh) {
                    setData(isRefresh, profilsalesBeans);
                    listAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(isRefresh, profilsalesBeans);
                }
            }

            @Override
            public void error(String err) {
                ToastUtils.showShortToast(err);
            }
        });

    }

    /**
     * 获取采购明细列表
     *
     * @param startDate 开始时间（yyyy-MM-dd）
     * @param endDate   结束时间（yyyy-MM-dd）
     * @param storeId   店铺ID
     */
    private void getProfitpurchase(boolean isRefresh, int pageNum, int pageSize, String startDate, String endDate, String storeId) {
        // Same request and handling as getProfitsales, sent to the purchase endpoint.
        Map<String, Object> map = new HashMap<>();
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        map.put("storeId", storeId);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getHttp(map, API.profitpurchase, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                Gson gson = new Gson();
                ProfitsalesBean profitsalesBean = gson.fromJson(data.toString(), ProfitsalesBean.class);
                profilsalesBeans = profitsalesBean.getList();
                if (isRefresh) {
                    setData(isRefresh, profilsalesBeans);
                    listAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(isRefresh, profilsalesBeans);
                }
            }

            @Override
            public void error(String err) {
                ToastUtils.showShortToast(err);
            }
        });

    }

    /**
     * 获取库存明细列表
     *
     * @param startDate 开始时间（yyyy-MM-dd）
     * @param endDate   结束时间（yyyy-MM-dd）
     * @param storeId   店铺ID
     */
    private void getProfitinventory(boolean isRefresh, int pageNum, int pageSize, String startDate, String endDate, String storeId) {
        // Same request and handling as getProfitsales, sent to the inventory endpoint.
        Map<String, Object> map = new HashMap<>();
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        map.put("storeId", storeId);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getHttp(map, API.profitinventory, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                Gson gson = new Gson();
                ProfitsalesBean profitsalesBean = gson.fromJson(data.toString(), ProfitsalesBean.class);
                profilsalesBeans = profitsalesBean.getList();
                if (isRefresh) {
                    setData(isRefresh, profilsalesBeans);
                    listAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(isRefresh, profilsalesBeans);
                }
            }

            @Override
            public void error(String err) {
                ToastUtils.showShortToast(err);
            }
        });

    }

    /**
     * Confirm label of the tip dialog, shared with MyCountDownTimer, which rewrites it on each
     * tick.
     */
    TextView confirmname_tv;

    private void settip(String tipiem, int type, String pleName, String ckName) {


        // Blocking tip: it cannot be closed by tapping outside, and its confirm stays disabled
        // until the countdown finishes.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_tip)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(false)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, index) -> {

                    TextView tips_tv = view.findViewById(R.id.tips_tv);
                    TextView cancelname_tv = view.findViewById(R.id.cancelname_tv);
                    confirmname_tv = view.findViewById(R.id.ok_tv);
                    LinearLayout no_lin = view.findViewById(R.id.no_lin);
                    yes_lin = view.findViewById(R.id.yes_lin);
                    View xian_view = view.findViewById(R.id.xian_view);
                    tips_tv.setText(tipiem);
                    cancelname_tv.setText(pleName);
                    // The label starts grey with the ckName text and the button disabled, so the
                    // tip cannot be dismissed straight away.
                    confirmname_tv.setTextColor(Color.parseColor("#999999"));
                    confirmname_tv.setText(ckName);
                    yes_lin.setEnabled(false);
                    // After one second, adMapRunnable starts the four-second countdown that
                    // re-enables the button.
                    mHandler.postDelayed(adMapRunnable, 1000);
                    // Only type 2 keeps the cancel button and the divider; onCreate passes 1, so
                    // confirm is the only way out.
                    if (type != 2) {
                        no_lin.setVisibility(View.GONE);
                        xian_view.setVisibility(View.GONE);
                    }
                    no_lin.setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                    yes_lin.setOnClickListener(v -> {
                        // Acknowledging stores the flag, so onCreate skips the tip on later
                        // visits.
                        MainApplication.mlockSpUtils.putBoolean("isTips", true);
                        dialog.dismiss();
                    });
                })
                .setScreenWidthP(1f)//屏幕宽度比例
                .setGravity(Gravity.CENTER)//中部弹出
                .show();
    }

    /**
     * Drives the tip's confirm label and button; it writes to confirmname_tv and yes_lin, which
     * settip must already have set.
     */
    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            confirmname_tv.setTextColor(Color.parseColor("#000000"));
            confirmname_tv.setText("知道了");
            yes_lin.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick keeps the button disabled and shows the whole seconds left.
            yes_lin.setEnabled(false);
            confirmname_tv.setTextColor(Color.parseColor("#999999"));
            // Integer division truncates, so 3999 ms left shows "（3s）".
            confirmname_tv.setText("（" + millisUntilFinished / 1000 + "s）");
        }
    }


    /**
     * Created during activity construction on the main thread, so posted runnables run on the UI
     * thread.
     */
    Handler mHandler = new Handler();
    private MyCountDownTimer mCountDownTimer;
    Runnable adMapRunnable = () -> {
        // Each run makes a new timer counting 4000 ms in 1000 ms ticks; the field keeps the latest
        // so onDestroy can cancel it.
        mCountDownTimer = new MyCountDownTimer(4 * 1000, 1000);
        mCountDownTimer.start();
    };

    @Override
    protected void onDestroy() {
        // Stops the timer so its callbacks do not write to the dialog's views after the activity
        // is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }
}
