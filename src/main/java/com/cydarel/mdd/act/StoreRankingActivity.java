/*
 * Shows a store's sales ranking list and lets the user choose the period and the sort order used
 * to fetch it. The shared state is held in dateType, sort, startTime and endTime. The day and
 * month buttons, the custom-range dialog and the two indicator tabs each change some of these
 * fields and then call salesRanking, which sends all four along with the stored storeId and
 * tokenId. Each response replaces the adapter's data. WoRecordAdapter reads sort again when it
 * binds each row, so the row labels follow whatever sort is current at bind time. init must run
 * first, because it creates the presenter that every request uses.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;
import com.cydarel.mdd.mymodel.SalesRankingModel;
import com.cydarel.mdd.view.ScaleTransitionPagerTitleView;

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
 * The only calendar callbacks registered are range-select and month-change, and both are
 * registered inside setcustom. The intercept and out-of-range callbacks here do nothing or return
 * false.
 */
public class StoreRankingActivity extends BaseActivity implements CalendarView.OnCalendarInterceptListener, CalendarView.OnCalendarRangeSelectListener, CalendarView.OnMonthChangeListener {
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;
    @BindView(R.id.rly_title)
    RelativeLayout rly_title;
    @BindView(R.id.days_txt)
    TextView days_txt;
    @BindView(R.id.mouth_txt)
    TextView mouth_txt;
    @BindView(R.id.custom_txt)
    TextView custom_txt;
    @BindView(R.id.data_zhanshi)
    TextView data_zhanshi;
    /**
     * mCalendarView and date_txt are not bound with the other views. They are assigned only when
     * the custom dialog is built, so both stay null until that dialog first opens.
     */
    CalendarView mCalendarView;
    TextView date_txt;
    @BindView(R.id.worecord_recy)
    RecyclerView rlvLevel;
    /**
     * The code uses "1" for day mode, "3" for month mode and "" for a custom range. The default
     * "3" matches the month label that init puts in data_zhanshi.
     */
    private String dateType = "3";
    /**
     * Tab 0 sets this to "1" and tab 1 sets it to "2". The adapter also reads it to decide which
     * figure to show as the large number.
     */
    private String sort = "1";
    /**
     * These fields are filled by onCalendarRangeSelect in unpadded year-month-day form and are
     * empty until a date is tapped. They are not cleared when day or month mode is picked later,
     * so every request sends whatever range was last chosen.
     */
    private String startTime = "";
    private String endTime = "";
    private String newYear = "";
    private String mouthStr = "";
    private String daysStr = "";
    /**
     * These hold today's date and month, captured once in init. They are only used as label text
     * for the day and month modes.
     */
    private String daysDate;
    private String mouthDate;
    private static final String[] CHANNELS = new String[] {"销量排行", "销售额排行"};
    /**
     * The list has two entries, which gives the indicator exactly two tabs. Arrays.asList makes it
     * fixed-size.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private BaseAllPresenterImpl mBaseAllPresenter;
    /**
     * Each successful response replaces this list.
     */
    private List<SalesRankingModel.ListBean> mList = new ArrayList<>();
    private WoRecordAdapter woRecordAdapter;
    @Override
    public int getContentViewResId() {
        return R.layout.activity_store_ranking;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("门店经营排行");
        ImmersionBar.with(this).titleBarMarginTop(rly_title).statusBarColor(R.color.blue3a).init();

        // The presenter has to exist before initAdapter runs, because initAdapter issues the first
        // request through it.
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);

        // Both patterns are formatted from the device clock with the default locale. The day label
        // is zero-padded, unlike the custom-range strings.
        daysDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        mouthDate = new SimpleDateFormat("yyyy-MM").format(new Date());

        data_zhanshi.setText(mouthDate);

        // initAdapter runs last because it creates the adapter and then immediately fetches data.
        // The adapter must already exist when the success callback calls setNewData.
        initMagicIndicator();
        initAdapter();
    }

    /**
     * The day and month branches each restyle all three buttons, so only the chosen one looks
     * selected. The custom button only opens the dialog, and its styling changes only when the
     * dialog is confirmed.
     */
    @OnClick({R.id.iv_back, R.id.days_txt, R.id.mouth_txt, R.id.custom_txt})
    @Override
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.days_txt:
                dateType = "1";
                days_txt.setTextColor(getResources().getColor(R.color.blue3a));
                days_txt.setBackgroundResource(R.drawable.shape_sunmoonselection);
                mouth_txt.setTextColor(getResources().getColor(R.color.white));
                mouth_txt.setBackgroundResource(R.drawable.shape_sun3a);
                custom_txt.setTextColor(getResources().getColor(R.color.white));
                custom_txt.setBackgroundResource(R.drawable.shape_sun3a);
                // This sets custom_txt back to its unselected calendar icon. Confirming the dialog
                // swaps the icon to zidyy.
                Drawable custom = getResources().getDrawable(R.mipmap.jy_rili);
                custom_txt.setCompoundDrawablesWithIntrinsicBounds(custom, null, null, null);
                custom_txt.setCompoundDrawablePadding(6);
                data_zhanshi.setText(daysDate);
                // The request still carries startTime and endTime from any earlier custom
                // selection, along with the new dateType.
                salesRanking(dateType, endTime, startTime, MainApplication.mSpUtils.getString("storeId"),sort);
                break;
            case R.id.mouth_txt:
                dateType = "3";
                mouth_txt.setTextColor(getResources().getColor(R.color.blue3a));
                mouth_txt.setBackgroundResource(R.drawable.shape_sunmoonselection);
                days_txt.setTextColor(getResources().getColor(R.color.white));
                days_txt.setBackgroundResource(R.drawable.shape_sun3a);
                custom_txt.setTextColor(getResources().getColor(R.color.white));
                custom_txt.setBackgroundResource(R.drawable.shape_sun3a);
                Drawable customm = getResources().getDrawable(R.mipmap.jy_rili);
                custom_txt.setCompoundDrawablesWithIntrinsicBounds(customm, null, null, null);
                custom_txt.setCompoundDrawablePadding(6);
                data_zhanshi.setText(mouthDate);
                salesRanking(dateType, endTime, startTime, MainApplication.mSpUtils.getString("storeId"),sort);
                break;
            case R.id.custom_txt:
                setcustom();
                break;
        }
    }

    /**
     * Opens a full-width dialog from the bottom with a 0.5 dim that closes on an outside tap. The
     * calendar inside it is limited to the range from 2000-01-01 to today, so later dates cannot
     * be picked.
     */
    private void setcustom() {
        new ZZDialog.Builder(this).setDialogView(R.layout.dialog_custom)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, layoutRes) -> {
                    mCalendarView = view.findViewById(R.id.calendarView);
                    date_txt = view.findViewById(R.id.date_txt);
                    mCalendarView.setOnCalendarRangeSelectListener(StoreRankingActivity.this);
                    mCalendarView.setOnMonthChangeListener(StoreRankingActivity.this);
                    mCalendarView.setRange(2000, 1, 1, mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay());
                    // post delays scrollToCurrent until the calendar has been laid out, so the
                    // scroll happens against its measured pages.
                    mCalendarView.post(new Runnable() {
                        @Override
                        public void run() {
                            mCalendarView.scrollToCurrent();
                        }
                    });

                    // Cancelling only dismisses the dialog. Any dates already tapped stay in
                    // startTime and endTime and will be sent by later requests.
                    view.findViewById(R.id.no_lin).setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                    view.findViewById(R.id.ok_lin).setOnClickListener(v -> {
                        // Confirming needs at least a start date. If only one date was tapped,
                        // endTime is set equal to startTime, so the request covers that single
                        // day.
                        if (startTime.equals("")) {
                            showtoas("请选择时间区间进行筛选");
                        } else {
                            if (endTime.equals("")) {
                                endTime = startTime;
                            }
                            days_txt.setTextColor(getResources().getColor(R.color.white));
                            days_txt.setBackgroundResource(R.drawable.shape_sun3a);
                            mouth_txt.setTextColor(getResources().getColor(R.color.white));
                            mouth_txt.setBackgroundResource(R.drawable.shape_sun3a);
                            custom_txt.setTextColor(getResources().getColor(R.color.blue3a));
                            custom_txt.setBackgroundResource(R.drawable.shape_sunmoonselection);
                            Drawable custom = getResources().getDrawable(R.mipmap.zidyy);
                            custom_txt.setCompoundDrawablesWithIntrinsicBounds(custom, null, null, null);
                            custom_txt.setCompoundDrawablePadding(6);
                            data_zhanshi.setText(startTime + " - " + endTime);

                            // The empty dateType marks custom mode. Choosing day or month sets it
                            // back to "1" or "3".
                            dateType = "";

                            salesRanking(dateType, endTime, startTime, MainApplication.mSpUtils.getString("storeId"),sort);
                            dialog.dismiss();
                        }
                    });
                })
                .setScreenWidthP(1.0f).setGravity(Gravity.BOTTOM)
                .show();
    }

    /**
     * This is only called after the dialog has registered it, so date_txt has been assigned by
     * then. For year 2023, month 4 the header reads "2023年4月". newYear is set here but is not read
     * in this class.
     */
    @Override
    public void onMonthChange(int year, int month) {
        date_txt.setText(year + "年" + month + "月");
        newYear = String.valueOf(year);
    }

    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {

    }

    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {

    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        return false;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

    }

    /**
     * Year, month and day come from the tapped cell. Parts are not zero-padded, so month 3, day 5
     * gives "-3-5". The first tap (isEnd false) sets startTime and clears endTime; the second sets
     * endTime.
     */
    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
        if (!isEnd) {
            startTime = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
            endTime = "";
        } else {
            endTime = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
        }
    }

    /**
     * No ViewPager is attached to the strip, so a tab click moves the indicator by hand and then
     * refetches with the matching sort.
     */
    private void initMagicIndicator() {
        MagicIndicator magicIndicator = findViewById(R.id.magic_rank);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.blue3a));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both calls are needed. onPageSelected updates the title colours, and
                        // onPageScrolled with offset 0 places the line indicator exactly under the
                        // tapped tab.
                        magicIndicator.onPageSelected(index);
                        magicIndicator.onPageScrolled(index, 0.0f, 0);

                        // A tap on tab 0 sets sort "1" and a tap on tab 1 sets sort "2", and each
                        // refetches with the current date fields. Any other index would change
                        // nothing.
                        switch (index) {
                            case 0:
                                sort = "1";
                                salesRanking(dateType, endTime, startTime, MainApplication.mSpUtils.getString("storeId"),sort);
                                break;
                            case 1:
                                sort = "2";
                                salesRanking(dateType, endTime, startTime, MainApplication.mSpUtils.getString("storeId"),sort);
                                break;
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setLineWidth(100);
                linePagerIndicator.setLineHeight(14);
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.blue3a));
                linePagerIndicator.setRoundRadius(10);
                // MODE_EXACTLY makes the line use the fixed width of 100 set above, instead of the
                // title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    private void initAdapter() {
        woRecordAdapter = new WoRecordAdapter(R.layout.layout_rank_item, this);
        // The empty-data layout is attached to the RecyclerView's parent, so it appears whenever
        // the adapter's list is empty, including before the first response arrives.
        woRecordAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        rlvLevel.setLayoutManager(new LinearLayoutManager(this));
        rlvLevel.setAdapter(woRecordAdapter);

        // The first request uses the defaults: dateType "3", sort "1" and empty start and end
        // dates.
        salesRanking(dateType, endTime, startTime, MainApplication.mSpUtils.getString("storeId"),sort);
    }

    /**
     * In this signature endTime comes before startTime, and every caller passes them in that
     * order. They map to the "endDate" and "startDate" keys. The token is placed in the same map
     * under "Authorization".
     */
    private void salesRanking(String dateType, String endTime, String startTime, String storeId,String sort) {
        Map<String, Object> paramas = new HashMap<>();
        paramas.put("dateType", dateType);
        paramas.put("endDate", endTime);
        paramas.put("startDate", startTime);
        paramas.put("storeId", storeId);
        paramas.put("sort", sort);
        paramas.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        mBaseAllPresenter.salesRanking(paramas, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {

                Object data = loginModel.getData();
                // The text form of the response's data object is parsed again with Gson into
                // SalesRankingModel. Its list then replaces both mList and the adapter's data, and
                // setNewData resets the adapter to that list.
                SalesRankingModel mSalesRankingModel = new Gson().fromJson(data.toString(), SalesRankingModel.class);

                mList = mSalesRankingModel.getList();

                woRecordAdapter.setNewData(mList);
            }

            @Override
            public void error(String message) {
                showtoas(message);
            }
        });
    }

    /**
     * WoRecordAdapter is a non-static inner class, so convert can read the activity's current sort
     * field and call the activity's getAssets.
     */
    class WoRecordAdapter extends BaseQuickAdapter<SalesRankingModel.ListBean, BaseViewHolder> {
        private Context mContext;

        public WoRecordAdapter(int layoutResId, Context context) {
            super(layoutResId);
            this.mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, SalesRankingModel.ListBean mListBean) {
            // The rank is the 1-based layout position, so the first row shows "1".
            helper.setText(R.id.index_txt, "" + (helper.getLayoutPosition() + 1));
            helper.setText(R.id.name_tv, mListBean.getName());
            String mReleaseUser = mListBean.getSkuName();
            // skuName holds a JSON array. Only the first two values are shown, joined by a comma.
            // If the array is null or empty, skuName_tv is cleared.
            CurrentInventoryColor[] mData = new Gson().fromJson(mReleaseUser, CurrentInventoryColor[].class);
            if (mData != null && mData.length > 0) {
                List<CurrentInventoryColor> mList = Arrays.asList(mData);
                if (mList != null && mList.size() > 0) {
                    // With three or more values only the first two are shown. For example, values
                    // A, B and C with brand X give "A,B  系列：X".
                    if (mList.size() > 1) {
                        helper.setText(R.id.skuName_tv, mList.get(0).getValue() + "," + mList.get(1).getValue() + "  系列：" + mListBean.getBrandName());
                    } else {
                        helper.setText(R.id.skuName_tv, mList.get(0).getValue() + "  系列：" + mListBean.getBrandName());

                    }
                }
            } else {
                helper.setText(R.id.skuName_tv, "");
            }

            TextView numberleft_tv = helper.getView(R.id.numberleft_tv);
            // The font is loaded from assets again for every row that is bound.
            Typeface type = Typeface.createFromAsset(getAssets(), "font/DINCond-Bold.otf");
            numberleft_tv.setTypeface(type);

            // With sort "1" the large number is the count and the side text shows the amount. With
            // sort "2" these swap, and the amount gets a "¥ " prefix. Any other value leaves
            // whatever text the recycled row already held.
            if (sort.equals("1")) {
                helper.setText(R.id.number_tv, "销售额   " + mListBean.getActualAmt());
                helper.setText(R.id.numberleft_tv, "" + mListBean.getCount());
                helper.setText(R.id.left_name, "销售量");
            } else if (sort.equals("2")) {
                helper.setText(R.id.number_tv, "销售量   " + mListBean.getCount());
                helper.setText(R.id.numberleft_tv, "¥ " + mListBean.getActualAmt());
                helper.setText(R.id.left_name, "销售额");
            }
        }
    }
}
