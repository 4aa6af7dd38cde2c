/*
 * Shows one brand's tasks in three tabs (to join, in progress, completed), along with the store's
 * current points for that brand. The brand id, name and poster come from the launching Intent in
 * init. Each onResume rebuilds the tab bar, recreates the list adapter and requests the points
 * again, so returning to this screen reloads everything. The selected tab index in currentPosition
 * picks the row layout, is sent as tab (index + 1) in the list request, and decides how convert
 * fills each row. Paging state lives in mNextRequestPage: refresh resets it to 1 and setData
 * advances it after each response.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.TasklistBean;
import com.cydarel.mdd.ykutils.DataUtils;
import com.cydarel.mdd.ykutils.StringUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class TaskListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    /**
     * Rows requested per page; a response with fewer rows than this is treated as the last page.
     */
    private static final int PAGE_SIZE = 50;
    @BindView(R.id.brand_data_lin)
    LinearLayout brand_data_lin;
    @BindView(R.id.brand_img)
    ImageView brand_img;
    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * CHANNELS is static, so it is already set when this instance field is initialized, even
     * though it is declared below; the list size is the tab count.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    /**
     * Selected tab index, 0 to 2, shared by the indicator, the adapter choice, the request's tab
     * value and row rendering in convert.
     */
    private int currentPosition = 0;
    private static final String[] CHANNELS = new String[]{"待参与", "进行中", "已完成"};
    /**
     * Page number for the next list request; starts at 1 after a refresh and goes up by one with
     * each handled response.
     */
    private int mNextRequestPage = 1;
    private TaskListdapter adapter;
    private String poster;
    private String id;
    private String name;
    /**
     * Holds the rows of the most recent response only; the adapter keeps the accumulated list.
     */
    private List<TasklistBean.ListBean> stringList;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.taskList_recy)
    RecyclerView mRecyclerView;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.currentPoint_tv)
    TextView currentPoint_tv;
    @Override
    public int getContentViewResId() {
        return R.layout.activity_task_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Makes the status bar transparent with light icons and pushes the title bar down by the
        // status bar height so it is not covered.
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(false).transparentStatusBar().init();
        tvTitle.setText("品牌专区");
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        // The same id is sent as brandId for the task list and as brandSideId for the points
        // request.
        poster = getIntent().getStringExtra("poster");
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        name_tv.setText(name);
        // The poster image is loaded only when a non-empty URL was passed; otherwise brand_img
        // keeps the visibility set in the layout.
        if (!StringUtils.isEmpty(poster)) {
            brand_img.setVisibility(View.VISIBLE);
            // Crops to fill the view before rounding the corners (radius 20); the same drawable is
            // shown on load error and on a null URL.
            RequestOptions requestOptions = new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(20))
                    .error(R.drawable.meiyoula)
                    .fallback(R.drawable.meiyoula);
            Glide.with(this).load(poster).apply(requestOptions).into(brand_img);
        }
        // Loads the font from assets on every init; createFromAsset throws if the file is absent.
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "font/DINCond-Bold.otf");
        currentPoint_tv.setTypeface(typeFace);
    }

    @OnClick(R.id.iv_back)
    @Override
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initMagicIndicator();
        initAdapter();
        btStorePoint(id);
    }

    /**
     * 初始化Indicator
     */
    private void initMagicIndicator() {
        // Captured by the anonymous adapter and click listeners below, so it must stay effectively
        // final.
        MagicIndicator magicIndicator = findViewById(R.id.magic_type);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the indicator's width instead of
        // letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The navigator is recreated on every onResume, so the stored tab is re-selected
                // here to keep the highlight on the tab the user last chose.
                magicIndicator.onPageSelected(currentPosition);
                magicIndicator.onPageScrolled(currentPosition, 0, 0);
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context); // 设置颜色
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_999999));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.blue3a));
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moves the highlight without a ViewPager, records the tab, and recreates
                        // the adapter, which reloads page 1 for that tab.
                        magicIndicator.onPageSelected(index);
                        magicIndicator.onPageScrolled(index, 0, 0);
                        currentPosition = index;
                        initAdapter();
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width of 80 rather than matching the
                // title width.
                indicator.setLineWidth(80);
                indicator.setLineHeight(12);
                indicator.setColors(ContextCompat.getColor(context, R.color.blue3a));
                indicator.setRoundRadius(10);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    private void initAdapter() {
        // A fresh adapter is built on every call, discarding old rows and load-more state; the
        // switch covers 0–2, the only values currentPosition takes.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        switch (currentPosition) {
            case 0:
                adapter = new TaskListdapter(R.layout.item_tobetask_layout, this);
                break;
            case 1:
                adapter = new TaskListdapter(R.layout.item_in_layout, this);
                break;
            case 2:
                adapter = new TaskListdapter(R.layout.item_complete_layout, this);
                break;
        }
        // Shown by the adapter whenever its data is empty, for example when a tab has no tasks.
        adapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) mRecyclerView.getParent());
        // Called by the adapter when the user scrolls near the end while load-more is enabled.
        adapter.setOnLoadMoreListener(() -> loadMore(), mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        initRefreshLayout();
        // Refreshing right after attaching loads page 1 for the current tab into the new adapter.
        refresh();
    }

    private void initRefreshLayout() {
        // Replaces any earlier listener, so repeated initAdapter calls leave exactly one refresh
        // handler.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void refresh() {
        mNextRequestPage = 1;
        adapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        // The server's tab is one-based: for example, the in-progress tab at index 1 is requested
        // as tab 2.
        tasklist(true, mNextRequestPage, PAGE_SIZE, id, currentPosition + 1);
    }

    private void loadMore() {
        // mNextRequestPage is at least 1 here, because refresh sets it to 1 and setData only
        // increments it, so this passes isRefresh false and the response is appended.
        tasklist(mNextRequestPage == 0, mNextRequestPage, PAGE_SIZE, id, currentPosition + 1);
    }

    private void setData(boolean isRefresh, List<TasklistBean.ListBean> data) {
        // Advances even when the page is empty; another load-more is prevented by loadMoreEnd
        // below, not by the page number.
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        // Example: a refresh returning 30 rows replaces the list, and since 30 < 50
        // loadMoreEnd(true) ends paging with the footer hidden; a later page of 50 is appended and
        // loadMoreComplete allows another load.
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) adapter.addData(data);
        }
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
        // Re-enables load-more after refresh disabled it, and stops the pull-to-refresh spinner.
        adapter.setEnableLoadMore(true);
        swipeLayout.setRefreshing(false);
    }

    /**
     * Builds the list request and hands the parsed rows to setData; isRefresh decides between
     * replacing and appending.
     */
    private void tasklist(boolean isRefresh, int pageNum, int pageSize, String brandId, int tab) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("brandId", brandId);
        params.put("tab", tab);
        // The login token saved under "tokenId" is sent as a request parameter.
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.tasklist(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                Gson gson = new Gson();
                // The payload is re-serialized with toString and parsed with Gson, so toString
                // must yield JSON text matching TasklistBean.
                TasklistBean tasklistBean = gson.fromJson(data.toString(), TasklistBean.class);
                stringList = tasklistBean.getList();
                if (isRefresh) {
                    setData(isRefresh, stringList);
                    adapter.setEnableLoadMore(true);
                    swipeLayout.setRefreshing(false);
                } else {
                    setData(isRefresh, stringList);
                }
            }
        });
    }

    /**
     * Sends a task action for taskId with the given source; on success it shows the server message
     * and reloads the current tab from page 1.
     */
    private void bttask(int source, int taskId) {
        Map<String, Object> params = new HashMap<>();
        params.put("source", source);
        params.put("taskId", taskId);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.bttask(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                String json = data.toString();
                showtoas(model.getMessage());
                refresh();
            }
        });
    }

    /**
     * Fetches the store's points for this brand and shows the currentPoint field as text.
     */
    private void btStorePoint(String brandSideId) {
        Map<String, Object> params = new HashMap<>();
        params.put("brandSideId", brandSideId);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.btStorePoint(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                // Parsed with fastjson from the payload's toString output; the value is shown as
                // the server sent it.
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                currentPoint_tv.setText(jsonObject.getString("currentPoint"));
            }
        });
    }

    /**
     * Inner adapter that reads the activity's currentPosition and name, so one class renders all
     * three tabs using the layout chosen in initAdapter.
     */
    class TaskListdapter extends BaseQuickAdapter<TasklistBean.ListBean, BaseViewHolder> {
        private Context mContext;
        public TaskListdapter(int layoutResId, Context context) {
            super(layoutResId);
            mContext = context;
        }
        @Override
        protected void convert(BaseViewHolder helper, TasklistBean.ListBean item) {
            helper.setIsRecyclable(false);//关闭复用
            int PositionTase = helper.getAdapterPosition();
            TextView type_tv = helper.getView(R.id.type_tv);
            TextView reward_tv = helper.getView(R.id.reward_tv);
            TextView reward_introduce_tv = helper.getView(R.id.reward_introduce_tv);
            ImageView time_img = helper.getView(R.id.time_img);
            LinearLayout timebg_lin = helper.getView(R.id.timebg_lin);
            TextView time_tv = helper.getView(R.id.time_tv);
            TextView dotype_tv = helper.getView(R.id.dotype_tv);
            // Hidden when taskDoType is 1, and shown with its description for any other value.
            dotype_tv.setVisibility(item.getTaskDoType() == 1 ? View.GONE : View.VISIBLE);
            dotype_tv.setText(item.getTaskDoTypeDesc());
            switch (currentPosition) {
                case 0:
                    LinearLayout process_lin = helper.getView(R.id.process_lin);
                    ProgressBar bar = helper.getView(R.id.progress);
                    TextView applyRefuse_tv = helper.getView(R.id.applyRefuse_tv);
                    TextView next_tv = helper.getView(R.id.next_tv);
                    // Keeps only the text before the first space, so a "date time" value is shown
                    // as its date part.
                    String startTime = item.getStartTime().split(" ")[0];
                    String endTime = item.getEndTime().split(" ")[0];
                    time_tv.setText(startTime + " 至 " + endTime);
                    // The progress bar is hidden when nobody has applied yet.
                    bar.setVisibility(item.getApplyNum() == 0 ? View.GONE : View.VISIBLE);
                    // Example: 3 applications with a limit of 10 gives the label "门店限额（3/10）" and
                    // a bar filled to 3 of 10.
                    String limit_tv = "门店限额（" + item.getApplyNum() + "/" + item.getApplyMaxNum() + "）";
                    helper.setText(R.id.limit_tv, limit_tv);
                    bar.setTag(helper.getAdapterPosition());
                    bar.setMax(item.getApplyMaxNum());
                    bar.setProgress(item.getApplyNum());
                    if (item.getApplyState() == 2) {
                        //代表报名没有成功
                        type_tv.setBackgroundResource(R.mipmap.rw_bgg);
                        timebg_lin.setBackgroundResource(R.drawable.shape_notime_bg);
                        process_lin.setVisibility(View.GONE);
                        time_img.setBackgroundResource(R.mipmap.timee);
                        reward_tv.setTextColor(Color.parseColor("#A9B2CD"));
                        time_tv.setTextColor(Color.parseColor("#A9B2CD"));
                        reward_introduce_tv.setTextColor(Color.parseColor("#A9B2CD"));
                        if (currentPosition == 0) {
                            next_tv.setBackgroundResource(R.drawable.yk_next_no);
                            next_tv.setText("不可报名");
                            applyRefuse_tv.setVisibility(View.VISIBLE);
                            // Shows the server's reason for the rejected application.
                            helper.setText(R.id.applyRefuse_tv, "原因：" + item.getApplyRefuse());
                        }
                    } else {
                        timebg_lin.setBackgroundResource(R.drawable.shape_time_bg);
                        time_img.setBackgroundResource(R.mipmap.time_bg);
                        type_tv.setBackgroundResource(R.mipmap.task_topbg);
                    }
                    helper.setText(R.id.reward_introduce_tv, item.getRewardIntegral());
                    break;
                case 1:
                    // Progress compares the finished count with the task target, for example 2 of
                    // 5.
                    ProgressBar bar2 = helper.getView(R.id.progress2);
                    timebg_lin.setBackgroundResource(R.drawable.shape_time_bg);
                    time_img.setBackgroundResource(R.mipmap.time_bg);
                    type_tv.setBackgroundResource(R.mipmap.task_topbg);
                    helper.setText(R.id.stateDesc_tv, item.getStateDesc());
                    helper.setText(R.id.desc_tv, "完成进度" + item.getFinishNumDesc());
                    bar2.setTag(helper.getAdapterPosition());
                    bar2.setMax(item.getTaskTarget());
                    bar2.setProgress(item.getTaskFinishNum());
                    // The countdown is formatted by DataUtils.timeConversion and shown after "限时".
                    time_tv.setText("限时" + DataUtils.timeConversion(item.getCountDown()));
                    helper.setText(R.id.reward_introduce_tv, item.getRewardIntegral());
                    // State 101 shows the application refusal reason, state 301 shows the
                    // completion refusal reason, and other states hide the reason line.
                    if (item.getState() == 101) {
                        helper.getView(R.id.desc2_tv).setVisibility(View.VISIBLE);
                        helper.setText(R.id.desc2_tv, "原因：" + item.getApplyRefuse());
                    } else if (item.getState() == 301) {
                        helper.getView(R.id.desc2_tv).setVisibility(View.VISIBLE);
                        helper.setText(R.id.desc2_tv, "原因：" + item.getFinishRefuse());
                    } else {
                        helper.getView(R.id.desc2_tv).setVisibility(View.GONE);
                    }
                    // In state 100 the progress block is hidden.
                    if (item.getState() == 100) {
                        helper.getView(R.id.process_lin).setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    // Completed rows show only the credited integral and the shared fields below.
                    helper.setText(R.id.reward_introduce_tv, item.getAccountIntegral() + "奖励已到账");
                    break;
            }
            // Every row shows the brand name passed to this screen.
            helper.setText(R.id.brand_name_tv, name);
            // Splits the type description after two characters, for example "ABCD" becomes
            // "AB\nCD"; a description shorter than two characters makes substring throw.
            String typeName = item.getTaskTypeDesc().substring(0, 2) + "\n" + item.getTaskTypeDesc().substring(2);
            type_tv.setText(typeName);
            helper.setText(R.id.taskDesc_tv, item.getTaskDesc());
            helper.setText(R.id.taskName_tv, item.getTaskName());
            helper.getView(R.id.item_rel).setOnClickListener(v -> {
                Intent intent = new Intent(mContext, TaskDetailsActivity.class);
                // A missing storeTaskId is sent as 0 so the extra is always an int.
                intent.putExtra("storeTaskId", item.getStoreTaskId() == null ? 0 : item.getStoreTaskId());
                intent.putExtra("taskId", item.getId());
                mContext.startActivity(intent);
            });
        }
    }
}
