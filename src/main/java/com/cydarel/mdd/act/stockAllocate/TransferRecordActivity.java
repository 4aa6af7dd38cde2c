/*
 * Shows a paged list of stock transfer records, switched between outbound and inbound by a two-tab
 * indicator. It is filtered either by a row of date chips (today, this month, all) or by a
 * drop-down popup with status chips, store chips and a custom start and end date picked in a
 * calendar dialog. Every filter change writes to shared fields (startDate, endDate, billStatus,
 * queryStoreId, queryType) and then calls refresh, which restarts paging at page 1 and sends
 * getTransferList with those fields. Responses go through setData, which replaces or appends rows
 * and advances mNextRequestPage, and scrolling to the end calls loadMore for the next page. A
 * generation counter, bumped by each refresh, lets late responses from older requests be dropped.
 */
package com.cydarel.mdd.act.stockAllocate;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class TransferRecordActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;
    @BindView(R.id.tv_rt_title)
    TextView tv_rt_title;
    /**
     * Tab titles. The title click handler maps index 0 to outbound records (queryType "1") and
     * index 1 to inbound records (queryType "0").
     */
    private static final String[] CHANNELS = new String[]{"出库记录", "入库记录"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    @BindView(R.id.screen_recy)
    RecyclerView rlvList;
    private List<DateBean> dateBeanList = new ArrayList<>();
    /**
     * Highlighted date chip: 0 today, 1 this month, 2 all. It is -1 after a custom range is
     * confirmed in the popup, which leaves no chip highlighted.
     */
    private int mposition=0;
    @BindView(R.id.screen_lin)
    LinearLayout screen_lin;
    @BindView(R.id.screen_rel)
    RelativeLayout screen_rel;
    private PopupWindow mPopWindow;
    @BindView(R.id.title_img)
    ImageView title_img;
    /**
     * True while the filter popup counts as closed. Opening the popup sets it false, and closing
     * it by the filter row, the OK button or an intercepted touch sets it back to true. It also
     * picks the arrow rotation: 180 when opening, 0 when closing.
     */
    private Boolean isExpanded = true;
    @BindView(R.id.rly_title)
    RelativeLayout rly_title;
    private TransferModeAdapter modeAdapter;

    @BindView(R.id.transferrecord_recy)
    RecyclerView rTransferlvList;
    private TransferListAdapter transferListAdapter;
    //加载更多
    private static final int PAGE_SIZE = 10;
    /**
     * Page number the next request asks for. refresh resets it to 1 and each handled response in
     * setData adds one, so after a first full page it is 2.
     */
    private int mNextRequestPage = 1;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Selected status chip index in the popup, or -1 for none. It persists between popup openings
     * because initTypeListAdapter hands it to each new adapter.
     */
    private int typePosition = -1;
    private List<DateBean> typeList = new ArrayList<>();
    private TransferModeAdapter typeAdapter;
    /**
     * Selected store row in the popup, or -1. StoreAdapter compares it with each row's layout
     * position to choose the highlighted background.
     */
    private int storePosition = -1;
    private List<StoreListModel> storeListModelList = new ArrayList<>();
    private StoreAdapter storeAdapter;
    private String dateDay = "";
    /**
     * Device date formatted yyyy-MM-dd when the screen is set up. It is used by the today chip and
     * as the starting text of both popup date fields.
     */
    private String today = "";

  TextView date_txt;
  private String title = "选择时间";
  /**
   * startDate and endDate hold the range sent with every list request. The all chip sets both to
   * empty strings, and those empty strings are sent as they are.
   */
  String newYear = "", startDate = "", endDate = "";
  private String dateType="0";
    private List<TransferBean.ListBean> listBeanList=new ArrayList<>();
    private BaseAllPresenterImpl mBaseAllPresenter;
    private String billStatus="";//状态
    private String queryStoreId="";//门店
    private String queryType="1";//记录类型：1出库，0入库
    /**
     * Bumped by every refresh. Each request captures its value, and its callback ignores the
     * response if the counter has moved on, so a slow page from an older filter cannot overwrite
     * the current list.
     */
    private int mRequestGeneration = 0;

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBarMarginTop(rly_title).statusBarDarkFont(true).init();
        tvTitle.setText("调拨记录");
        // Order matters here. The presenter must be attached before setData, which sends the store
        // list request through it. The list adapter must exist before anything calls refresh,
        // because refresh uses transferListAdapter.
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);
        setData();
        initMagicIndicator();
        initListAdapter();
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume builds a fresh list adapter and reloads page 1 with the current filters, so
        // the list is fetched again when the user comes back, for example from
        // TransferDetailsActivity.
        initAdapter();
    }

    //初始化筛选数据
    private void setData() {
        // Both chip lists are cleared before filling, so a repeated call does not duplicate the
        // three entries.
        dateBeanList.clear();
        dateBeanList.add(new DateBean(0,"今日"));
        dateBeanList.add(new DateBean(1,"本月"));
        dateBeanList.add(new DateBean(2,"全部"));

        typeList.clear();
        typeList.add(new DateBean(0,"调拨中"));
        typeList.add(new DateBean(1,"已完成"));
        typeList.add(new DateBean(2,"已取消"));
        // Requests the store list that the popup's store row displays.
        storeSwitchList();

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        today = format.format(date);
        // The default range is today only, matching the today chip that starts highlighted
        // (mposition 0).
        startDate = today;
        endDate = today;
    }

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
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context,R.color.color_333333));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context,R.color.blue3a));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No ViewPager is attached, so the click drives the indicator by hand.
                        // onPageSelected recolours the titles, and onPageScrolled with offset 0
                        // moves the line under the tapped tab.
                        magicIndicator.onPageSelected(index);
                        magicIndicator.onPageScrolled(index, 0.0f, 0);
                        // Only the record type changes here; the date, status and store filters
                        // are kept before reloading from page 1.
                        if(index==0){
                            queryType="1";
                        }else{
                            queryType="0";
                        }
                        mNextRequestPage=1;
                        refresh();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(120);
                indicator.setLineHeight(10);
                indicator.setColors(ContextCompat.getColor(context,R.color.blue3a));
                indicator.setRoundRadius(20);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    //初始化列表适配
    private void initListAdapter() {
        // Horizontal row of the three date chips. Clicks go to screenBtn, and the chip at
        // mposition starts highlighted.
        modeAdapter = new TransferModeAdapter(this,dateBeanList);
        rlvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        modeAdapter.setOnItemClickListener(screenBtn);
        modeAdapter.setpositon(mposition);
        rlvList.setAdapter(modeAdapter);
    }

    //设置适配器
    private void initAdapter(){
        transferListAdapter = new TransferListAdapter(R.layout.item_transferrecord_layout,this);
        // Shows the no-data layout in the list's parent when a response has no rows.
        transferListAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rTransferlvList.getParent());
        // The adapter calls this when the user scrolls to the last row while load-more is enabled.
        // refresh switches load-more off until its own response arrives, so a page cannot be
        // requested mid-refresh.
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

    private void loadMore() {
        // Asks for page mNextRequestPage with the same filters as the last refresh. The first
        // argument is false for any page number of 1 or more, which is all that refresh and
        // setData produce, so the response is appended. It does not bump mRequestGeneration, so it
        // shares the current refresh's generation and is dropped only if another refresh starts
        // before it returns.
        getTransferList(mNextRequestPage == 0,billStatus,endDate,startDate,mNextRequestPage,PAGE_SIZE,queryStoreId,queryType);
    }

    private void refresh() {
        mNextRequestPage = 1;
        // Invalidates every request still in flight, both refreshes and pages.
        mRequestGeneration++;
        // Load-more stays off until a refresh response arrives. The response callback turns it
        // back on and stops the spinner.
        transferListAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        getTransferList(true,billStatus,endDate,startDate,mNextRequestPage,PAGE_SIZE,queryStoreId,queryType);
    }

    private void setData(boolean isRefresh, List<TransferBean.ListBean> data) {
        // The page advances even when the response is empty, so the counter tracks how many pages
        // have been handled since the last refresh.
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // A refresh replaces every row, while a later page is appended only when it has rows.
            transferListAdapter.setNewData(data);
        } else {
            if (size > 0) {
                transferListAdapter.addData(data);
            }
        }

        // Fewer rows than PAGE_SIZE means there are no more pages. A refresh returning 7 rows
        // calls loadMoreEnd(true) and hides the end footer. A later page returning 3 calls
        // loadMoreEnd(false) and shows it. Exactly 10 rows calls loadMoreComplete and leaves
        // paging open for page mNextRequestPage.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            transferListAdapter.loadMoreEnd(isRefresh);
        } else {
            transferListAdapter.loadMoreComplete();
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_transfer_record;
    }

    //选择日期按钮
    private TransferModeAdapter.OnItemClickListener screenBtn=new TransferModeAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, TransferModeAdapter.ViewName viewName, int position) {
            // Only clicks on the chip text view count. Each choice highlights the chip first, then
            // sets the range.
            if (itemView.getId() == R.id.xuanzhong_tv) {
                mposition = position;
                modeAdapter.setpositon(mposition);
                modeAdapter.notifyDataSetChanged();
                switch (position){
                    case 0:
                        // Today: both dates become today, and the store and status filters are
                        // cleared before reloading.
                        startDate=today;
                        endDate=today;
                        queryStoreId="";
                        billStatus = "";
                        refresh();
                        break;
                    case 1:
                        // This month: the current yyyy-MM string goes to setTimeMouth, which
                        // derives the range, clears status and store, and refreshes.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                        Date date = new Date(System.currentTimeMillis());
                        String newDate = format.format(date);
                        setTimeMouth(newDate);
                        break;
                    case 2:
                        // All: empty start and end strings are sent, so the request carries no
                        // date bounds from this screen.
                        startDate="";
                        endDate="";
                        queryStoreId="";
                        billStatus = "";
                        refresh();
                        break;
                }
            }
        }
        @Override
        public void onItemLongClick(View itemView) {

        }

    };

    //弹出筛选跟多弹框
    private void popWindow(RelativeLayout view) {
        // The popup is inflated anew on every opening. Its chip adapters are rebuilt, and both
        // date fields restart at today rather than at the last confirmed range.
        View contentView = LayoutInflater.from(this).inflate(R.layout.screen_pop_layout, null);
        mPopWindow = new PopupWindow(contentView);
        RecyclerView transferTypeRecy = contentView.findViewById(R.id.transfer_type);
        initTypeListAdapter(transferTypeRecy);
        RecyclerView storeRecy = contentView.findViewById(R.id.store_recy);
        initstoreAdapter(storeRecy);
        TextView startTimeTv = contentView.findViewById(R.id.startTime_tv);
        startTimeTv.setText(today);
        TextView endTimeTv = contentView.findViewById(R.id.endTime_tv);
        endTimeTv.setText(today);
        // Each date row opens the calendar dialog, which writes the chosen yyyy-MM-dd date into
        // that text view only when its OK button is pressed.
        contentView.findViewById(R.id.startTime_rel).setOnClickListener(view1 -> setcustom(startTimeTv));
        contentView.findViewById(R.id.endTime_rel).setOnClickListener(view1 -> setcustom(endTimeTv));
        contentView.findViewById(R.id.screen_ok_lin).setOnClickListener(view1 -> {
            //确定按钮
            startDate=startTimeTv.getText().toString();
            endDate=endTimeTv.getText().toString();
            try{

                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                Date start = formatter.parse(startDate);
                Date end = formatter.parse(endDate);
                // Equal dates pass; otherwise the start must be before the end. For example, a
                // start on the 10th with an end on the 5th is rejected with a toast. The popup
                // then stays open, because the return skips the closing steps below.
                if (!startDate.equals(endDate) && !start.before(end)) {
                    showtoas("开始时间不能小于结束时间");
                    return;
                }
                // refresh picks up billStatus and queryStoreId as already set by the status and
                // store chip clicks in this popup.
                refresh();

            }catch (ParseException e) {
                // On a parse failure nothing reloads, but the code below still closes the popup.
                e.printStackTrace();
            }

            // The touch interceptor may already have set isExpanded on this touch, so the arrow is
            // reset to 0 whatever isExpanded holds.
            title_img.setRotation(0);
            isExpanded=true;
            // A custom range matches none of the date chips, so mposition -1 clears their
            // highlight.
            mposition=-1;
            modeAdapter.setpositon(mposition);
            modeAdapter.notifyDataSetChanged();
            mPopWindow.dismiss();

        });

        // Runs on every touch the popup window receives, including the outside touch that
        // dismisses a focusable popup. While the popup is open isExpanded is false, so the arrow
        // returns to 0 and the flag is set true to record the closed state. Returning false lets
        // the popup handle the touch as usual.
        mPopWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isExpanded) {
                    title_img.setRotation(180);
                } else {
                    title_img.setRotation(0);
                }
                isExpanded = true;
                return false;
            }
        });
        mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take input and be dismissed by a touch outside it.
        mPopWindow.setFocusable(true);
        mPopWindow.showAsDropDown(view, 0, 0);


    }

    /**
     * 根据手机的分辨率从dp的单位转成为px
     */
    public int dip2px(float dpValue) {
        // densityDpi divided by 160 gives the scale. The cast truncates rather than rounds, so
        // 1.5dp at 240 dpi gives 2.25 and becomes 2 px.
        final float scale = getResources().getDisplayMetrics().densityDpi / 160f;
        return (int) (dpValue * scale);
    }

    private int getStatusBarHeight(Activity activity) {
        int statusBarHeight = 0;
        // Looks up the platform's status_bar_height dimension by name. If no such resource exists,
        // the id is 0 and the height stays 0.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }


    private void initTypeListAdapter(RecyclerView recyclerView) {
        typeAdapter = new TransferModeAdapter(this,typeList);
        // Three columns put the three status chips on one row, and the previous choice is restored
        // from typePosition.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        typeAdapter.setOnItemClickListener(typeBtn);
        typeAdapter.setpositon(typePosition);
        recyclerView.setAdapter(typeAdapter);
    }

    private void initstoreAdapter(RecyclerView recyclerView){
        storeAdapter = new StoreAdapter(R.layout.item_date,this);
        // Shows the no-data layout when storeListModelList has no stores.
        storeAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) recyclerView.getParent());
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(storeAdapter);
        storeAdapter.setNewData(storeListModelList);
    }

    private TransferModeAdapter.OnItemClickListener typeBtn=new TransferModeAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, TransferModeAdapter.ViewName viewName, int position) {
            if (itemView.getId() == R.id.xuanzhong_tv) {
                // Tapping the selected chip again clears the status filter. Otherwise the chip's
                // index (0, 1 or 2) is sent as billStatus. Nothing reloads until OK is pressed in
                // the popup.
                if(typePosition==position){
                    typePosition=-1;
                    billStatus="";
                }else{
                    typePosition=position;
                    billStatus=String.valueOf(typePosition);
                }
                typeAdapter.setpositon(typePosition);
                typeAdapter.notifyDataSetChanged();
            }
        }
        @Override
        public void onItemLongClick(View itemView) {

        }
    };



    //获取门店列表
    private void storeSwitchList() {
        Map<String, Object> map = new HashMap<>();
        // The saved tokenId goes into the map under Authorization, the same way getTransferList
        // sends it.
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.storeSwitchList(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                // data is turned into a string and re-parsed as a JSON array, and each element is
                // mapped to StoreListModel with fastjson. An empty array leaves the list cleared.
                String json = data.toString();
                storeListModelList.clear();
                JSONArray jsonArray = JSONArray.parseArray(json);
                if (jsonArray.size() > 0){
                    for(int i=0;i<jsonArray.size();i++){
                        JSONObject jsonObject1 = (JSONObject) jsonArray.get(i);
                        StoreListModel dto = JSON.parseObject(jsonObject1.toJSONString(), StoreListModel.class);
                        storeListModelList.add(dto);
                    }
                }
            }
            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    @OnClick({R.id.iv_back,R.id.screen_lin})
    @Override
    public void onAllClick(View view){
        super.onAllClick(view);
        switch (view.getId()){
            case R.id.iv_back:
                TransferRecordActivity.this.finish();
                break;
            case  R.id.screen_lin:
                // The arrow turns to 180 when the popup is about to open and back to 0 when it is
                // about to close.
                if (isExpanded) {
                    title_img.setRotation(180);
                } else {
                    title_img.setRotation(0);
                }
                if(isExpanded){
                    // The popup hangs below screen_rel. isExpanded false marks it open, so the
                    // next tap on this row dismisses it.
                    popWindow(screen_rel);
                    isExpanded=false;
                }else{
                    // mPopWindow is always set at this point, because isExpanded only becomes
                    // false right after popWindow creates it.
                    mPopWindow.dismiss();
                    isExpanded=true;
                }

                break;
        }
    }

    //适配器
    class StoreAdapter extends BaseQuickAdapter<StoreListModel, BaseViewHolder> {
        private Context mContext;
        public StoreAdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext = mContext;
        }
        @Override
        protected void convert(BaseViewHolder helper, StoreListModel item) {
            // The layout position is captured for each bind, and the click lambda compares it with
            // storePosition to toggle. Tapping the selected store clears queryStoreId; tapping
            // another sets it to that store's id.
            final int layoutPosition = helper.getLayoutPosition();
            helper.setText(R.id.xuanzhong_tv,item.getStoreName());
            if(layoutPosition == storePosition){
                helper.getView(R.id.xuanzhong_tv).setBackgroundResource(R.drawable.shape_yi_date);
            }else{
                helper.getView(R.id.xuanzhong_tv).setBackgroundResource(R.drawable.shape_wei_date);
            }
            helper.getView(R.id.xuanzhong_tv).setOnClickListener(v -> {
                if(storePosition == layoutPosition){
                    storePosition=-1;
                    queryStoreId="";
                }else{
                    storePosition = layoutPosition;
                    queryStoreId=item.getStoreId();
                }
                // A full redraw is needed so the previously highlighted store also returns to the
                // unselected background.
                storeAdapter.notifyDataSetChanged();
            });
        }
    }

    //列表适配器
    class TransferListAdapter extends BaseQuickAdapter<TransferBean.ListBean, BaseViewHolder> {
        private Context mContext;
        public TransferListAdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext = mContext;
        }
        @Override
        protected void convert(BaseViewHolder helper, TransferBean.ListBean item) {
            TextView status_tv = helper.getView(R.id.status_tv);
            // Status codes 4, 5 and 10 map to the cancelled, in-transfer and completed badges.
            // Only these three codes set the badge text and colours.
            switch (item.getBillStatus()) {
                case 4:
                    helper.setText(R.id.status_tv, "已取消");
                    helper.setTextColor(R.id.status_tv, Color.parseColor("#FFFFFF"));
                    status_tv.setBackgroundResource(R.drawable.shape_typedb_red);
                    break;
                case 5:
                    helper.setText(R.id.status_tv, "调拨中");
                    helper.setTextColor(R.id.status_tv, Color.parseColor("#FFFFFF"));
                    status_tv.setBackgroundResource(R.drawable.shape_typedb_red);

                    break;
                case 10:
                    helper.setText(R.id.status_tv, "已完成");
                    helper.setTextColor(R.id.status_tv, Color.parseColor("#999999"));
                    status_tv.setBackgroundResource(R.drawable.shape_typedb_gray);
                    break;
            }

            //复用的条目可能已被隐藏，先恢复显示
            helper.getView(R.id.time_tv).setVisibility(View.VISIBLE);
            // Outbound mode always shows the transfer-out date. Inbound mode picks the label by
            // status and hides the row for status 5, which is why visibility is reset just above.
            if(queryType .equals("1") ){
                helper.setText(R.id.time_tv,"出库时间："+item.getTransferOutDate());
            }else{
                switch (item.getBillStatus()) {
                    case 4:
                        helper.setText(R.id.time_tv,"驳回时间："+item.getTransferInDate());
                        break;
                    case 5:
                        helper.getView(R.id.time_tv).setVisibility(View.GONE);;
                        break;
                    case 10:
                        helper.setText(R.id.time_tv,"入库时间："+item.getTransferInDate());
                        break;
                }
            }

            helper.setText(R.id.outStoreName_tv,item.getOutStoreName());
            helper.setText(R.id.inStoreName_tv,item.getInStoreName());
            helper.setText(R.id.billId_tv,"订单号："+item.getBillCode());
            helper.setText(R.id.basicCount_tv,String.valueOf(item.getBasicCount()));
            helper.setText(R.id.unitCount_tv,String.valueOf(item.getUnitCount()));
            helper.getView(R.id.copy_txt).setOnClickListener(v -> {
                // Copies the bill code to the system clipboard and confirms with a toast.
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(item.getBillCode());
                showtoas("复制成功");
            });

            helper.getView(R.id.item_lin).setOnClickListener(v -> {
                // Opens the detail screen with the bill id and the current queryType, so the
                // detail screen gets the tab the record was opened from.
                Intent intent = new Intent(mContext,TransferDetailsActivity.class);
                intent.putExtra("billId",item.getBillId());
                intent.putExtra("queryType",queryType);//1出库，0入库
                startActivity(intent);
            });
        }
    }

    //自定义日历
    private void setcustom(TextView textView) {
        // Bottom sheet with a calendar. The chosen date is written into the given text view, which
        // the popup's OK button later reads as startDate or endDate.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_memcustom)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((iDialog, rootView, tag) -> {
                    date_txt = rootView.findViewById(R.id.date_txt);
                    CalendarView calendarView = rootView.findViewById(R.id.calendarView);

                    // Selectable dates run from the first day of 2000 up to today, so future dates
                    // cannot be picked.
                    calendarView.setRange(2000, 1, 1, calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay());

                    // Scrolling is posted so it runs after the calendar has been laid out.
                    calendarView.post(new Runnable() {
                        @Override
                        public void run() {
                            calendarView.scrollToCurrent();
                        }
                    });

                    // Starts with the field's current text, so pressing OK without picking keeps
                    // the old date. A one-element array lets the listener update the value from
                    // inside the inner class.
                    final String[] picked = {textView.getText().toString()};
                    calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
                        @Override
                        public void onCalendarSelect(Calendar calendar, boolean isClick) {

                            // The header shows the year and month without zero padding.
                            date_txt.setText(calendar.getYear()+ "年" + calendar.getMonth() + "月");
                            newYear = String.valueOf(calendar.getYear());
                            int month = calendar.getMonth();
                            int day = calendar.getDay();
                            String monthStr;
                            String dayStr;
                            // Month and day are zero-padded to match yyyy-MM-dd. Month 3 and day 7
                            // give -03-07, which the popup's parser accepts.
                            if (month < 10) {
                                monthStr = "0" + calendar.getMonth();
                            } else {
                                monthStr = String.valueOf(calendar.getMonth());
                            }
                            if (day < 10) {
                                dayStr = "0" + calendar.getDay();
                            } else {
                                dayStr = String.valueOf(calendar.getDay());
                            }

                            // The picked date is held here until the OK button copies it.
                            picked[0] = newYear + "-" + monthStr + "-" + dayStr;


                        }

                        @Override
                        public void onCalendarOutOfRange(Calendar calendar) {

                        }
                    });

                    rootView.findViewById(R.id.ok_lin).setOnClickListener(view -> {
                        textView.setText(picked[0]);

                        iDialog.dismiss();

                    });
                    // Cancel closes the dialog without touching the text view.
                    rootView.findViewById(R.id.no_lin).setOnClickListener(view -> iDialog.dismiss());

                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }


    private void setTimeMouth(String time) {

        // Expects a yyyy-MM string. Splitting on - gives the year and then the month; a month part
        // of 04 parses to 4.
        String[] array = time.split("-");
        int months = Integer.valueOf(array[1]);
        int year = Integer.valueOf(array[0]);
        // The start and end of the range come from DateUtils for that year and month, and are
        // formatted as yyyy-MM-dd like every other range.
        Date begin = DateUtils.getSupportBeginDayofMonth(year, months);

        Date end = DateUtils.getSupportEndDayofMonth(year, months);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        startDate = formatter.format(begin);

        endDate = formatter.format(end);
        // Like the other date chips, choosing this month drops the status and store filters before
        // reloading.
        billStatus = "";
        queryStoreId = "";
        refresh();
    }



    // 获取调拨记录
    private void getTransferList(final boolean isRefresh, String billStatus, String endDate, String startDate, int pageNum, int pageSize, String queryStoreId, String queryType) {
        // Every filter goes into the request map as given, including empty strings. The parameter
        // list has endDate before startDate, and both refresh and loadMore pass them in that
        // order.
        Map<String, Object> map = new HashMap<>();
        map.put("billStatus", billStatus);
        map.put("endDate", endDate);
        map.put("startDate", startDate);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("queryStoreId", queryStoreId);
        map.put("queryType", queryType);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        // Captured so the callbacks can tell whether a refresh has started since this request was
        // sent.
        final int generation = mRequestGeneration;
        mBaseAllPresenter.getTransferList(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                if (generation != mRequestGeneration) {
                    return;
                }
                Object data = response.getData();
                Gson gson = new Gson();
                String json = data.toString();
                // The data object is turned into a string and parsed with Gson into TransferBean,
                // whose list is what setData receives.
                TransferBean transferBean = gson.fromJson(json, TransferBean.class);
                listBeanList = transferBean.getList();
                // Only a refresh response re-enables load-more and stops the pull spinner, undoing
                // what refresh switched off.
                if (isRefresh) {
                    setData(isRefresh, listBeanList);
                    transferListAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(isRefresh, listBeanList);
                }
            }
            @Override
            public void error(String msg) {
                // The error toast appears even for a stale request; only the list state updates
                // are skipped.
                showtoas(msg);
                if (generation != mRequestGeneration) {
                    return;
                }
                // A failed refresh restores load-more and stops the spinner so the user can try
                // again. A failed page shows the adapter's load-more failure footer.
                if (isRefresh) {
                    transferListAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    transferListAdapter.loadMoreFail();
                }
            }
        });
    }
}
