/*
 * Shows a paged list of stock transfer records for the current store, split by two tabs and
 * narrowed by quick date chips and a full-screen filter popup. Every filter lives in shared fields
 * (startDate, endDate, billStatus, queryStoreId, queryType), and every list load goes through
 * refresh or loadMore into getTransferList, whose callback feeds setData(boolean, List). init must
 * attach the presenter before setData and backlog run, because both start requests at once.
 * backlog then builds the tab bar with badge counts. initAdapter creates the list adapter and
 * fires the first refresh. mRequestGeneration ties each response to the latest refresh, so results
 * from a superseded filter are dropped.
 */
package com.cydarel.mdd.act.stockAllocate;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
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
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.cydarel.mdd.R;
import com.cydarel.mdd.adapter.ScreenModeAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.DateBean;
import com.cydarel.mdd.mymodel.StoreListModel;
import com.cydarel.mdd.mymodel.TransferBean;
import com.cydarel.mdd.view.ScaleTransitionPagerTitleView;
import com.cydarel.mdd.ykutils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

/**
 * 调拨记录
 */
public class NewTransferRecordActivity extends BaseActivity {
    @Override
    public int getContentViewResId() {
        return R.layout.activity_transfer_record;
    }

    /**
     * Tab titles in display order. Index 0 sets queryType to "1" and index 1 sets it to "0".
     */
    private static final String[] CHANNELS = new String[]{"门店发起", "门店收到"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private List<DateBean> dateBeanList = new ArrayList<>();
    @BindView(R.id.screen_recy)
    RecyclerView rlvList;
    @BindView(R.id.transferrecord_recy)
    RecyclerView rTransferlvList;
    /**
     * Index of the highlighted quick-date chip in dateBeanList, or -1 for none. It starts at -1
     * and is set back to -1 when popup filters are applied.
     */
    private int mposition = -1;
    private TransferModeAdapter modeAdapter;
    private TransferListAdapter transferListAdapter;
    /**
     * Reassigned each time a custom-date dialog is built. It shows the year and month of the day
     * last selected in the calendar.
     */
    TextView date_txt;
    @BindView(R.id.screen_lin)
    LinearLayout screen_lin;
    @BindView(R.id.rly_title)
    RelativeLayout rly_title;
    @BindView(R.id.title_img)
    ImageView title_img;
    @BindView(R.id.screen_rel)
    RelativeLayout screen_rel;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Divider inside the popup, shown only while the custom time chip is selected.
     */
    private View xian_v;
    /**
     * 当前需要请求的页
     */
    private int mNextRequestPage = 1;
    /**
     * A response with fewer rows than this ends paging. For example, a page of 7 rows calls
     * loadMoreEnd, while a page of 10 leaves load-more open.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Rebuilt on every popup opening. onAllClick dismisses it only when isExpanded is false, and
     * that happens only after popWindow has assigned it.
     */
    private PopupWindow mPopWindow;
    /**
     * True while the popup is closed, so the next tap on screen_lin opens it. False while it is
     * open.
     */
    private Boolean isExpanded = true;
    /**
     * Skips the first onResume, because init has already loaded the badges and the list.
     */
    private boolean hasResumed = false;
    /**
     * Incremented by every refresh. getTransferList captures it, and its callbacks ignore
     * responses whose captured value no longer matches.
     */
    private int mRequestGeneration = 0;


    /**
     * Order matters here. The presenter must be attached before setData (which calls
     * storeSwitchList) and before backlog, and initAdapter must run last because its refresh needs
     * transferListAdapter to exist.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        // Pushes the title bar below the status bar and switches the status bar icons to dark.
        ImmersionBar.with(this).titleBarMarginTop(rly_title).statusBarDarkFont(true).init();
        tvTitle.setText("调拨记录");
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);
        setData();
        backlog();
        initListAdapter();
        initAdapter();
    }

    /**
     * screen_lin toggles the filter popup. The arrow image is rotated 180 degrees while the popup
     * is open and 0 while it is closed.
     */
    @OnClick({R.id.iv_back, R.id.screen_lin})
    @Override
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.screen_lin:
                // The arrow is set from the current state before the state flips, so opening turns
                // it to 180 and closing turns it back to 0.
                if (isExpanded == true) {
                    title_img.setRotation(180);
                } else {
                    title_img.setRotation(0);
                }
                if (isExpanded == true) {
                    popWindow(screen_rel);
                    isExpanded = false;
                } else {
                    mPopWindow.dismiss();
                    isExpanded = true;
                }
                break;
        }
    }

    /**
     * On returning to this screen, for example from the detail screen, the badge counts are
     * fetched again and a new list adapter is built, which reloads page 1 with the current
     * filters.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (hasResumed) {
            backlog();
            initAdapter();
        }
        hasResumed = true;
    }

    /**
     * Fills the chip lists. The positions in dateBeanList match the cases in screenBtn, and the
     * positions in timeList match the cases in timetypeBtn.
     */
    private void setData() {
        dateBeanList.clear();
        dateBeanList.add(new DateBean(0, "今日"));
        dateBeanList.add(new DateBean(1, "本月"));
        dateBeanList.add(new DateBean(2, "全部"));

        // The ids are the server's billStatus codes and are sent as billStatus when the popup is
        // confirmed with a chip picked. TransferListAdapter switches on the same codes: 0, 1, 2,
        // 4, 7 and 11.
        typeList.clear();
        typeList.add(new DateBean(0, "待审核"));
        typeList.add(new DateBean(1, "已审核/待出库"));
        typeList.add(new DateBean(2, "审核已拒绝"));
        typeList.add(new DateBean(4, "已取消"));
        typeList.add(new DateBean(7, "待入库"));
        typeList.add(new DateBean(11, "已完成"));

        // Position 0 fills both popup dates with today, 1 fills them with the current month's
        // range, and 2 clears them and shows the pickers.
        timeList.clear();
        timeList.add(new DateBean(0, "今日"));
        timeList.add(new DateBean(1, "本月"));
        timeList.add(new DateBean(2, "自定义"));

        // The store list arrives asynchronously, so the store chips stay empty until it is stored.
        storeSwitchList();

        // A zero-padded year-month-day string, the same shape setcustom builds, so a picked date
        // can be compared with it as text.
        today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * Runs only from backlog's success callback, after inNum and outNum are set. Each run replaces
     * the navigator and rebuilds both tab views.
     */
    private void initMagicIndicator() {
        MagicIndicator magicIndicator = findViewById(R.id.magic_translist);
        magicIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                // Each time a title view is built, the tab matching queryType is reselected, so a
                // rebuild keeps the highlight on the tab whose records are listed.
                if (queryType.equals("1")) {
                    magicIndicator.onPageSelected(0);
                    magicIndicator.onPageScrolled(0, 0, 0);
                } else {
                    magicIndicator.onPageSelected(1);
                    magicIndicator.onPageScrolled(1, 0, 0);
                }
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_333333));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.blue3a));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tab tap switches queryType (tab 0 to "1", tab 1 to "0") and reloads
                        // from page 1. The date, status and store filters stay as they are.
                        magicIndicator.onPageSelected(index);
                        magicIndicator.onPageScrolled(index, 0, 0);
                        if (index == 0) {
                            queryType = "1";
                        } else {
                            queryType = "0";
                        }
                        mNextRequestPage = 1;
                        refresh();
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                // A non-zero count gets the counted badge layout with the number. A count of "0"
                // gets the second badge layout, which is given no text.
                if (index == 0) {
                    if (!inNum.equals("0")) {
                        TextView badgeTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout, null);
                        badgeTextView.setText(inNum);
                        badgePagerTitleView.setBadgeView(badgeTextView);
                    } else {
                        TextView badgeTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout2, null);
                        badgePagerTitleView.setBadgeView(badgeTextView);
                    }
                } else if (index == 1) {
                    if (!outNum.equals("0")) {
                        TextView badgeTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout, null);
                        badgeTextView.setText(outNum);
                        badgePagerTitleView.setBadgeView(badgeTextView);
                    } else {
                        TextView badgeTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout2, null);
                        badgePagerTitleView.setBadgeView(badgeTextView);
                    }

                }
                // The badge is anchored at the right edge of the title text, pulled 6dp back to
                // the left, and aligned with the text's top.
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 6)));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
                // Keeps the badge visible when its tab is selected.
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // In MODE_EXACTLY the underline uses the fixed width of 120 rather than the
                // title's width.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(120);
                indicator.setLineHeight(10);
                indicator.setColors(ContextCompat.getColor(context, R.color.blue3a));
                indicator.setRoundRadius(20);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    /**
     * 初始化今日列表得适配器
     */
    private void initListAdapter() {
        // Quick-date chips sit in a horizontal row. With mposition at -1, none is highlighted at
        // first.
        modeAdapter = new TransferModeAdapter(this, dateBeanList);
        rlvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        modeAdapter.setOnItemClickListener(screenBtn);
        modeAdapter.setpositon(mposition);
        rlvList.setAdapter(modeAdapter);
    }

    /**
     * Sets up the record list, puts the empty view into the list's parent, and routes load-more to
     * loadMore. It finishes with refresh, so each call reloads page 1.
     */
    private void initAdapter() {
        transferListAdapter = new TransferListAdapter(R.layout.item_transferrecord_layout, this);
        transferListAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rTransferlvList.getParent());
        transferListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });

        rTransferlvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rTransferlvList.setAdapter(transferListAdapter);

        initRefreshLayout();
        refresh();
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // mNextRequestPage starts at 1 and setData only increments it, so the first argument is
        // false here and results are appended. The page requested is the one setData advanced to.
        getTransferList(mNextRequestPage == 0, billStatus, endDate, startDate, mNextRequestPage, PAGE_SIZE, queryStoreId, queryType);
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Bumping the generation makes responses from earlier requests be ignored. Load-more stays
        // off until this page-1 response arrives, so a scroll cannot request page 2 of the old
        // results meanwhile.
        mNextRequestPage = 1;
        mRequestGeneration++;
        transferListAdapter.setEnableLoadMore(false);
        getTransferList(true, billStatus, endDate, startDate, mNextRequestPage, PAGE_SIZE, queryStoreId, queryType);
    }

    /**
     * 处理数据
     *
     * @param isRefresh 是否是刷新
     * @param list      返回的结果
     */
    private void setData(boolean isRefresh, List<TransferBean.ListBean> list) {
        // The counter advances on every accepted response, even an empty one. For example, after a
        // refresh returns page 1 the counter is 2, and the next loadMore requests page 2.
        mNextRequestPage++;
        final int size = list == null ? 0 : list.size();
        if (isRefresh) {
            // A refresh replaces every row. A load-more with no rows adds nothing and only ends
            // paging below.
            transferListAdapter.setNewData(list);
        } else {
            if (size > 0) {
                transferListAdapter.addData(list);
            }
        }
        if (size < PAGE_SIZE) {
            //没有更多数据了
            transferListAdapter.loadMoreEnd(isRefresh);
        } else {
            transferListAdapter.loadMoreComplete();
        }
    }

    /**
     * Quick-date chips apply their range at once. They also drop any status or store picked in the
     * popup and send empty billStatus and queryStoreId.
     */
    private TransferModeAdapter.OnItemClickListener screenBtn = new TransferModeAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, TransferModeAdapter.ViewName viewName, int pos) {
            switch (view.getId()) {
                case R.id.xuanzhong_tv:
                    mposition = pos;
                    modeAdapter.setpositon(mposition);
                    modeAdapter.notifyDataSetChanged();
                    typePosition = -1;
                    storePosition = -1;
                    switch (mposition) {
                        case 0:
                            // Today sends the same date as both start and end.
                            startDate = today;
                            endDate = today;
                            queryStoreId = "";
                            billStatus = "";
                            refresh();
                            break;
                        case 1:
                            // This passes the current "yyyy-MM" to setTimeMouth, which computes
                            // the first and last days of the month and refreshes.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                            Date date = new Date(System.currentTimeMillis());
                            setTimeMouth(format.format(date));
                            break;

                        case 2:
                            // Empty dates mean the request carries no date range.
                            startDate = "";
                            endDate = "";
                            queryStoreId = "";
                            billStatus = "";
                            refresh();
                            break;
                    }

                    break;
            }
        }

        @Override
        public void onItemLongClick(View view) {

        }
    };

    private ScreenModeAdapter timeAdapter, typeAdapter;

    /**
     * Builds a new popup view each time. Its status and time chips are highlighted from the saved
     * typePosition and timePosition, and the store chips from storePosition.
     */
    private void popWindow(RelativeLayout view) {
        View vPopWindow = LayoutInflater.from(this).inflate(R.layout.screen_pop_layout, null);
        mPopWindow = new PopupWindow(vPopWindow);

        RecyclerView typelistsc = vPopWindow.findViewById(R.id.transfer_type);
        initTypeListAdapter(typelistsc);

        RecyclerView storelistsc = vPopWindow.findViewById(R.id.store_recy);
        initstoreAdapter(storelistsc);

        RecyclerView timelistsc = vPopWindow.findViewById(R.id.time_type);
        initTimeAdapter(timelistsc);


        startTime_tv = vPopWindow.findViewById(R.id.startTime_tv);
        endTime_tv = vPopWindow.findViewById(R.id.endTime_tv);
        view_x = vPopWindow.findViewById(R.id.view_x);
        xian_v = vPopWindow.findViewById(R.id.xian_v);
        startTime_rel = vPopWindow.findViewById(R.id.startTime_rel);
        endTime_rel = vPopWindow.findViewById(R.id.endTime_rel);
        // The custom date rows and their dividers start hidden and appear only when the custom
        // time chip is chosen.
        startTime_rel.setVisibility(View.GONE);
        endTime_rel.setVisibility(View.GONE);
        view_x.setVisibility(View.GONE);
        xian_v.setVisibility(View.GONE);
        // Each date row opens the calendar dialog, which writes the picked day into that row's
        // text field.
        vPopWindow.findViewById(R.id.startTime_rel).setOnClickListener(v -> setcustom(startTime_tv));
        vPopWindow.findViewById(R.id.endTime_rel).setOnClickListener(v -> setcustom(endTime_tv));

        // Tapping the dimmed area closes the popup without applying anything and resets the arrow
        // and the toggle state.
        vPopWindow.findViewById(R.id.dialog_rel).setOnClickListener(v -> {
            isExpanded = true;
            title_img.setRotation(0);
            mPopWindow.dismiss();
        });
        vPopWindow.findViewById(R.id.screen_ok_lin).setOnClickListener(v -> {
            String pickedStart = startTime_tv.getText().toString();
            String pickedEnd = endTime_tv.getText().toString();
            // If only one of the two dates is filled, parsing the empty one throws ParseException,
            // so no refresh happens; the user is told and the popup stays open.
            try {
                // If both fields are empty, no range is checked and none is sent. Equal dates
                // pass. For example, a start on day 5 and an end on day 3 fail start.before(end),
                // so the popup stays open with a toast.
                if (!pickedStart.equals("") || !pickedEnd.equals("")) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date start = simpleDateFormat.parse(pickedStart);
                    Date end = simpleDateFormat.parse(pickedEnd);
                    if (!pickedStart.equals(pickedEnd) && !start.before(end)) {
                        // 起止时间不合法时保留弹窗
                        showtoas("开始时间不能小于结束时间");
                        return;
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
                showtoas("请选择开始时间和结束时间");
                return;
            }
            // Only an accepted confirm writes the popup's choices into the query; closing the
            // popup any other way leaves the list's filters as they were.
            startDate = pickedStart;
            endDate = pickedEnd;
            // typePosition indexes typeList, and the id becomes the status code. For example,
            // position 3 sends "4".
            billStatus = typePosition == -1 ? "" : String.valueOf(typeList.get(typePosition).getId());
            // storePosition is the store chip's layout position and is used directly as an index
            // into storeListModelList.
            queryStoreId = storePosition == -1 ? "" : storeListModelList.get(storePosition).getStoreId();
            refresh();
            title_img.setRotation(0);
            isExpanded = true;
            // Popup filters replace any quick-date choice, so the quick chip highlight is cleared.
            mposition = -1;
            modeAdapter.setpositon(mposition);
            modeAdapter.notifyDataSetChanged();

            mPopWindow.dismiss();
        });


        // Any touch inside the popup marks it as closed for the next screen_lin tap and sets the
        // arrow back to 0. Returning false lets the touch reach the popup as usual.
        mPopWindow.setTouchInterceptor((v, event) -> {
            if (isExpanded == true) {
                title_img.setRotation(180);
            } else {
                title_img.setRotation(0);
            }
            isExpanded = true;
            return false;
        });
        mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopWindow.setFocusable(true);
        // The popup is anchored directly below screen_rel and sized to match its parent in both
        // directions.
        mPopWindow.showAsDropDown(view, 0, 0);
    }

    /**
     * Scales by densityDpi / 160. For example, at 480 dpi, 10 dp becomes 30 px, and the result is
     * truncated toward zero.
     */
    public int dip2px(float dpValue) {
        return (int) (dpValue * (getResources().getDisplayMetrics().densityDpi / 160f));
    }

    /**
     * Reads the platform's status_bar_height dimension and returns 0 when that resource id is not
     * found.
     */
    private int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return activity.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * Selected chip indexes in the popup, or -1 for none. They live on the activity, so they
     * survive closing and reopening the popup.
     */
    private int timePosition = -1, typePosition = -1;
    private List<DateBean> timeList = new ArrayList<>();
    private List<DateBean> typeList = new ArrayList<>();
    /**
     * Time chips only write into the popup's two date fields. The query changes only when the
     * popup is confirmed. Unlike the status and store chips, a second tap does not clear the
     * selection.
     */
    private ScreenModeAdapter.OnItemClickListener timetypeBtn = new ScreenModeAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, ScreenModeAdapter.ViewName viewName, int pos) {
            switch (view.getId()) {
                case R.id.xuanzhong_tv:
                    timePosition = pos;
                    switch (timePosition) {
                        case 0:
                            startTime_tv.setText(today);
                            endTime_tv.setText(today);
                            startTime_rel.setVisibility(View.GONE);
                            endTime_rel.setVisibility(View.GONE);
                            view_x.setVisibility(View.GONE);
                            xian_v.setVisibility(View.GONE);
                            break;
                        case 1:
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                            Date date = new Date(System.currentTimeMillis());
                            setTimeMouth1(format.format(date));
                            startTime_rel.setVisibility(View.GONE);
                            endTime_rel.setVisibility(View.GONE);
                            view_x.setVisibility(View.GONE);
                            xian_v.setVisibility(View.GONE);
                            break;

                        // Custom empties both fields, so confirming with none picked applies no
                        // date range, and picking only one is rejected on confirm.
                        case 2:
                            startTime_rel.setVisibility(View.VISIBLE);
                            endTime_rel.setVisibility(View.VISIBLE);
                            startTime_tv.setText("");
                            endTime_tv.setText("");
                            view_x.setVisibility(View.VISIBLE);
                            xian_v.setVisibility(View.VISIBLE);
                            break;
                    }
                    timeAdapter.setpositon(timePosition);
                    timeAdapter.notifyDataSetChanged();
                    break;
            }
        }

        @Override
        public void onItemLongClick(View view) {

        }
    };
    private ScreenModeAdapter.OnItemClickListener typeBtn = new ScreenModeAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, ScreenModeAdapter.ViewName viewName, int pos) {
            switch (view.getId()) {
                case R.id.xuanzhong_tv:
                    // Tapping the selected status chip again clears it, and confirming then sends
                    // an empty billStatus. Otherwise confirming sends the chip's id as the status;
                    // for example, the completed chip sends "11".
                    if (typePosition == pos) {
                        typePosition = -1;
                    } else {
                        typePosition = pos;
                    }
                    // Redraws the status chips so only typePosition is highlighted, or none when
                    // it is -1.
                    typeAdapter.setpositon(typePosition);
                    typeAdapter.notifyDataSetChanged();
                    break;
            }
        }

        @Override
        public void onItemLongClick(View view) {

        }
    };

    /**
     * A three-column grid, so the three time chips fill one row and the six status chips fill two
     * rows.
     */
    private void initTimeAdapter(RecyclerView rv) {
        timeAdapter = new ScreenModeAdapter(this, timeList);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        timeAdapter.setOnItemClickListener(timetypeBtn);
        timeAdapter.setpositon(timePosition);
        rv.setAdapter(timeAdapter);
    }

    private void initTypeListAdapter(RecyclerView rv) {
        typeAdapter = new ScreenModeAdapter(this, typeList);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        typeAdapter.setOnItemClickListener(typeBtn);
        typeAdapter.setpositon(typePosition);
        rv.setAdapter(typeAdapter);
    }


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;
    @BindView(R.id.tv_rt_title)
    TextView tv_rt_title;
    @BindView(R.id.vi_title)
    View viTitle;

    private BaseAllPresenterImpl mBaseAllPresenter;

    private int storePosition = -1;
    private List<StoreListModel> storeListModelList = new ArrayList<>();
    private StoreAdapter storeAdapter;

    /**
     * Store chips scroll horizontally. The empty view shows when no stores have been stored yet.
     */
    private void initstoreAdapter(RecyclerView rv) {
        storeAdapter = new StoreAdapter(R.layout.item_date, this);
        storeAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rv.getParent());
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv.setAdapter(storeAdapter);
        storeAdapter.setNewData(storeListModelList);
    }

    private String dateDay = "", today = "";
    private String title = "选择时间";
    private RelativeLayout startTime_rel, endTime_rel;
    private TextView startTime_tv, endTime_tv;
    private View view_x;
    /**
     * Year of the day last selected in the calendar dialog.
     */
    String newYear = "";
    /**
     * The date range sent with each list request, as yyyy-MM-dd strings. Empty means no date
     * limit.
     */
    String startDate = "", endDate = "";
    private String dateType = "0";

    /**
     * Opens a bottom dialog with a calendar limited to dates from the start of 2000 through today,
     * so future days cannot be picked. OK writes the choice into the given field.
     */
    private void setcustom(final TextView view) {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_memcustom)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, dialogView, layoutId) -> {
                    date_txt = dialogView.findViewById(R.id.date_txt);
                    final CalendarView calendarView = dialogView.findViewById(R.id.calendarView);
                    calendarView.setRange(2000, 1, 1, calendarView.getCurYear(),
                            calendarView.getCurMonth(),
                            calendarView.getCurDay());
                    // Posted so that the scroll to the current date runs after the calendar has
                    // been laid out.
                    calendarView.post(new Runnable() {
                        @Override
                        public void run() {
                            //更新
                            calendarView.scrollToCurrent();
                        }
                    });

                    // Starts with the field's current text, so pressing OK without a new selection
                    // writes back what was already there.
                    final String[] picked = {view.getText().toString()};
                    calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
                        @Override
                        public void onCalendarOutOfRange(Calendar calendar) {

                        }

                        @Override
                        public void onCalendarSelect(Calendar calendar, boolean isClick) {
                            date_txt.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");//标题设置时间
                            newYear = String.valueOf(calendar.getYear());//选中的年
                            String newMO, newDay;
                            // Month and day are zero-padded, for example 3 becomes "03", so the
                            // result is yyyy-MM-dd text that parses on confirm and can equal
                            // today.
                            if (calendar.getMonth() < 10) {
                                newMO = "0" + calendar.getMonth();//选中的月
                            } else {
                                newMO = String.valueOf(calendar.getMonth());//选中的月
                            }

                            if (calendar.getDay() < 10) {
                                newDay = "0" + calendar.getDay();//选中的日
                            } else {
                                newDay = String.valueOf(calendar.getDay());//选中的日
                            }
                            // The picked date is held here until the OK button copies it into
                            // the visible field, and the popup reads that field back on confirm.
                            picked[0] = newYear + "-" + newMO + "-" + newDay;
                        }
                    });

                    dialogView.findViewById(R.id.ok_lin).setOnClickListener(v -> {

                        view.setText(picked[0]);
                        dialog.dismiss();
                    });
                    // Cancel closes the dialog and leaves the field unchanged.
                    dialogView.findViewById(R.id.no_lin).setOnClickListener(v ->
                            dialog.dismiss()
                    );

                })
                .setScreenWidthP(1.0f)

                .setGravity(Gravity.BOTTOM)
                .show();
    }

    /**
     * Takes "yyyy-MM", splits it into year and month (for example "03" becomes 3), and gets the
     * first and last days of that month from DateUtils. It then clears the store and status
     * filters and reloads.
     */
    private void setTimeMouth(String mouth) {
        String[] dateString = mouth.split("-");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date monthStart = DateUtils.getSupportBeginDayofMonth(Integer.valueOf(dateString[0]), Integer.valueOf(dateString[1]));
        Date monthEnd = DateUtils.getSupportEndDayofMonth(Integer.valueOf(dateString[0]), Integer.valueOf(dateString[1]));
        startDate = simpleDateFormat.format(monthStart);
        endDate = simpleDateFormat.format(monthEnd);
        queryStoreId = "";
        billStatus = "";
        refresh();
    }

    /**
     * This works out the same dates as setTimeMouth but only writes them into the popup fields and
     * does not reload; the popup's confirm button applies them.
     */
    private void setTimeMouth1(String mouth) {
        String[] dateString = mouth.split("-");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date monthStart = DateUtils.getSupportBeginDayofMonth(Integer.valueOf(dateString[0]), Integer.valueOf(dateString[1]));
        Date monthEnd = DateUtils.getSupportEndDayofMonth(Integer.valueOf(dateString[0]), Integer.valueOf(dateString[1]));
        startTime_tv.setText(simpleDateFormat.format(monthStart));
        endTime_tv.setText(simpleDateFormat.format(monthEnd));
    }

    /**
     * 调拨列表（分页）
     */
    private void getTransferList(boolean isRefresh, String billStatus, String endDate, String startDate,
                                 int pageNum, int pageSize, String queryStoreId, String queryType) {

        Map<String, Object> params = new HashMap<>();
        params.put("billStatus", billStatus);
        params.put("endDate", endDate);
        params.put("startDate", startDate);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("queryStoreId", queryStoreId);
        params.put("queryType", queryType);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        final int generation = mRequestGeneration;
        mBaseAllPresenter.getTransferList(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                // A newer refresh has started since this request, so its rows would mix with the
                // new filter's results.
                if (generation != mRequestGeneration) {
                    return;
                }
                Object data = response.getData();
                Gson gson = new Gson();
                // The response data is read as text and parsed into TransferBean. A null list is
                // treated as zero rows by setData.
                TransferBean transferBean = gson.fromJson(data.toString(), TransferBean.class);
                listBeanList = transferBean.getList();
                if (isRefresh) {
                    setData(isRefresh, listBeanList);
                    // Turns back on the load-more that refresh switched off, and stops the
                    // pull-to-refresh spinner.
                    transferListAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(isRefresh, listBeanList);
                }
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
                if (generation != mRequestGeneration) {
                    return;
                }
                // A failed refresh still restores load-more and stops the spinner. A failed page
                // load marks the load-more footer as failed.
                if (isRefresh) {
                    transferListAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    transferListAdapter.loadMoreFail();
                }
            }
        });
    }

    //首页待办事宜
    private void backlog() {
        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.backlog(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                // The field inNum receives the server's outNum value and outNum receives inNum.
                // inNum feeds the badge on the first tab.
                inNum = jsonObject.getString("outNum");
                outNum = jsonObject.getString("inNum");
                initMagicIndicator();

            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }


    //门店切换列表
    private void storeSwitchList() {
        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.storeSwitchList(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                String jsonstore = data.toString();
                storeListModelList.clear();
                JSONArray array = JSONArray.parseArray(jsonstore);
                if (array.size() > 0) {
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject jsonObject = (JSONObject) array.get(i);
                        StoreListModel storeListModel = JSON.parseObject(jsonObject.toJSONString(), StoreListModel.class);
                        storeListModelList.add(storeListModel);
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
     * Store chips in the popup. The chip at storePosition gets the selected background and every
     * other chip gets the normal one.
     */
    class StoreAdapter extends BaseQuickAdapter<StoreListModel, BaseViewHolder> {
        private Context mContext;

        public StoreAdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext = mContext;
        }

        @Override
        protected void convert(BaseViewHolder helper, StoreListModel item) {
            // This layout position is the same index the confirm handler reads from
            // storeListModelList.
            int pos = helper.getLayoutPosition();
            helper.setText(R.id.xuanzhong_tv, item.getStoreName());
            if (pos == storePosition) {
                helper.getView(R.id.xuanzhong_tv).setBackgroundResource(R.drawable.shape_yi_date);
            } else {
                helper.getView(R.id.xuanzhong_tv).setBackgroundResource(R.drawable.shape_wei_date);
            }
            helper.getView(R.id.xuanzhong_tv).setOnClickListener(v -> {
                // The store chips work the same way: a second tap on the selected store clears
                // it, and any other tap selects that store. Nothing is requested, and queryStoreId
                // is not changed, until the popup is confirmed.
                if (storePosition == pos) {
                    storePosition = -1;
                } else {
                    storePosition = pos;
                }
                storeAdapter.notifyDataSetChanged();
            });
        }
    }


    /**
     * One card per transfer record. Status codes 2 and 4 get the red header and badges, and every
     * other status gets the blue ones.
     */
    class TransferListAdapter extends BaseQuickAdapter<TransferBean.ListBean, BaseViewHolder> {
        private Context mContext;

        public TransferListAdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext = mContext;
        }

        @Override
        protected void convert(BaseViewHolder helper, TransferBean.ListBean item) {
            RelativeLayout rel_title = helper.getView(R.id.rel_title);
            if (item.getBillStatus() == 4 || item.getBillStatus() == 2) {
                rel_title.setBackgroundResource(R.drawable.shape_10dp_top_sk2);
                helper.setTextColor(R.id.diaochu_tv, ContextCompat.getColor(mContext, R.color.ff_2a));
                helper.getView(R.id.diaochu_tv).setBackgroundResource(R.drawable.shape_type_redbg);
                helper.setTextColor(R.id.diaoru_tv, ContextCompat.getColor(mContext, R.color.white));
                helper.getView(R.id.diaoru_tv).setBackgroundResource(R.drawable.shape_typedb_red);
            } else {
                rel_title.setBackgroundResource(R.drawable.shape_10dp_top_sk);
                helper.setTextColor(R.id.diaochu_tv, ContextCompat.getColor(mContext, R.color.blue3a));
                helper.getView(R.id.diaochu_tv).setBackgroundResource(R.drawable.shape_type_bg);
                helper.setTextColor(R.id.diaoru_tv, ContextCompat.getColor(mContext, R.color.white));
                helper.getView(R.id.diaoru_tv).setBackgroundResource(R.drawable.shape_typeout_bg);
            }
            helper.setText(R.id.billStatusDesc_tv, item.getBillStatusDesc());
            // 复用的条目可能被隐藏过，先恢复显示
            helper.getView(R.id.status_tv).setVisibility(View.VISIBLE);
            // The action label depends on both status and tab. On the first tab (queryType "1"),
            // statuses 0 and 1 show waiting text and 7 shows an action button. On the second tab,
            // 0 and 1 show action buttons and 7 hides the label. queryType is read at bind time,
            // so the current tab decides.
            switch (item.getBillStatus()) {
                case 0://待审核
                    if (queryType.equals("1")) {
                        helper.setText(R.id.status_tv, "等待对方同意中");
                        helper.setTextColor(R.id.status_tv, ContextCompat.getColor(mContext, R.color.ff_2a));
                        helper.getView(R.id.status_tv).setBackgroundResource(R.color.white);
                    } else {
                        helper.setText(R.id.status_tv, "去审批");
                        helper.setTextColor(R.id.status_tv, ContextCompat.getColor(mContext, R.color.white));
                        helper.getView(R.id.status_tv).setBackgroundResource(R.drawable.yk_nextstepbtn_ok);
                    }

                    break;
                case 1://已审核/待出库
                    if (queryType.equals("1")) {
                        helper.setText(R.id.status_tv, "等待对方出库");
                        helper.setTextColor(R.id.status_tv, ContextCompat.getColor(mContext, R.color.blue3a));
                        helper.getView(R.id.status_tv).setBackgroundResource(R.color.white);
                    } else {
                        helper.setText(R.id.status_tv, "去出库");
                        helper.setTextColor(R.id.status_tv, ContextCompat.getColor(mContext, R.color.white));
                        helper.getView(R.id.status_tv).setBackgroundResource(R.drawable.yk_nextstepbtn_ok);
                    }

                    break;
                case 2://审核已拒绝
                    helper.getView(R.id.status_tv).setVisibility(View.GONE);
                    break;
                case 4://已取消
                    helper.getView(R.id.status_tv).setVisibility(View.GONE);
                    break;
                case 7://待入库
                    if (queryType.equals("1")) {
                        helper.setText(R.id.status_tv, "去入库");
                        helper.setTextColor(R.id.status_tv, ContextCompat.getColor(mContext, R.color.white));
                        helper.getView(R.id.status_tv).setBackgroundResource(R.drawable.yk_nextstepbtn_ok);
                    } else {
                        helper.getView(R.id.status_tv).setVisibility(View.GONE);
                    }
                    break;
                case 11://已完成
                    helper.getView(R.id.status_tv).setVisibility(View.GONE);
                    break;
            }

            helper.setText(R.id.time_tv, item.getTransferOutDate());
            helper.setText(R.id.outStoreName_tv, item.getOutStoreName());
            helper.setText(R.id.inStoreName_tv, item.getInStoreName());
            helper.setText(R.id.billId_tv, "订单号：" + item.getBillCode());
            helper.setText(R.id.basicCount_tv, String.valueOf(item.getBasicCount()));
            helper.setText(R.id.unitCount_tv, String.valueOf(item.getUnitCount()));

            // Copies the bill code to the clipboard and confirms it with a toast.
            helper.getView(R.id.copy_txt).setOnClickListener(v -> {
                ClipboardManager clip = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                clip.setText(item.getBillCode());
                showtoas("复制成功");
            });
            // Opens the detail screen with the bill id and the current tab's queryType. Returning
            // to this screen triggers onResume's reload.
            helper.getView(R.id.item_lin).setOnClickListener(v -> {
                        Intent intent = new Intent(mContext, TransferDetailsActivity.class);
                        intent.putExtra("billId", item.getBillId());
                        intent.putExtra("queryType", queryType);
                        startActivity(intent);
                    }
            );
        }
    }

    /**
     * Badge counts as strings from backlog. They are null until backlog succeeds, and
     * initMagicIndicator only runs after both are set.
     */
    private String inNum;
    private String outNum;
    /**
     * "1" lists the first tab's records and "0" the second tab's. The first tab is the default.
     */
    private String queryType = "1";
    /**
     * Rows of the last page received, as passed to setData.
     */
    private List<TransferBean.ListBean> listBeanList = new ArrayList<>();
    /**
     * Status code and store id sent with each request. An empty string sends the filter with no
     * value.
     */
    private String billStatus = "", queryStoreId = "";


}
