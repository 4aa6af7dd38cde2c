/*
 * Shows the signed-in user's tasks in four status tabs, each with a paged, pull-to-refresh list.
 * Each onResume fetches per-status counts through bttaskbacklog, which fills mDataList with tab
 * labels, builds the tab strip and then calls initAdapter. initAdapter builds a fresh adapter for
 * the current typeIndex and calls refresh. refresh resets paging, reloads the labels and asks
 * brandtasklist for page 1, whose result goes through setData. typeIndex is shared by the tab
 * strip, the request's "tab" parameter and the row binding in TaskListdapter, and every request
 * sends the stored token as "Authorization".
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.TasklistBean;
import com.cydarel.mdd.view.ScaleTransitionPagerTitleView;
import com.cydarel.mdd.ykutils.DataUtils;

import java.util.ArrayList;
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

public class MyTaskListActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.taskList_recy)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.vi_title)
    View viTitle;

    private BaseAllPresenterImpl baseAllPresenter;

    /**
     * Starts at 1 and is reset to 1 by refresh; setData increments it after every response, so
     * refresh fetches page 1 and the first loadMore then asks for page 2.
     */
    private int mNextRequestPage = 1;//下次请求的页码
    private static final int PAGE_SIZE = 10;
    /**
     * Holds the rows of the most recently parsed page only, not the whole list.
     */
    private List<TasklistBean.ListBean> stringList;
    /**
     * Tab labels in display order; tab position 0..3 corresponds to typeIndex 4..7.
     */
    private List<String> mDataList = new ArrayList<>();
    /**
     * Replaced by a new instance on every initAdapter call; refresh, setData and the callbacks
     * always use the current one.
     */
    private TaskListdapter adapter;
    // 4待完成  5审核中 6未通过 7已结束
    private int typeIndex = 4;
    /**
     * Both point at the views of whichever row convert bound last; they are only assigned when
     * typeIndex is not 7.
     */
    private ProgressBar progress2;
    private ImageView time_img;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_my_task_list;
    }


    /**
     * Attaches the presenter that every request method below goes through.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tvTitle.setText("我的任务");
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
    }

    @OnClick({R.id.iv_back})
    @Override
    public void onAllClick(View v) {
        super.onAllClick(v);
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }


    /**
     * Refetches counts and rebuilds the list whenever the screen returns to the foreground, so
     * changes made in the detail screen show up here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        bttaskbacklog();
    }

    /**
     * Builds the tab strip from mDataList; it is rebuilt after every counts response, so the
     * labels always carry the latest numbers.
     */
    private void initMagicIndicator() {
        MagicIndicator magicIndicator = findViewById(R.id.magic_type);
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

                // Re-selects the tab for the current typeIndex each time a title is created, so a
                // rebuilt strip keeps its highlight; typeIndex 6 selects position 2.
                magicIndicator.onPageSelected(typeIndex-4);
                magicIndicator.onPageScrolled(typeIndex-4, 0, 0);
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_999999));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.blue3a));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moves the highlight, maps the position back to a status code (position 1
                        // gives typeIndex 5), and rebuilds the list for that status.
                        magicIndicator.onPageSelected(index);
                        magicIndicator.onPageScrolled(index, 0, 0);
                        typeIndex = index + 4;
                        initAdapter();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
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





    /**
     * Rows for statuses 4, 5 and 6 use one layout and status 7 uses another; typeIndex is only
     * ever set to 4..7, so one of the branches always creates the adapter.
     */
    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (typeIndex == 4||typeIndex == 5||typeIndex == 6) {
            adapter = new TaskListdapter(R.layout.item_in_layout, this);
        } else if (typeIndex == 7) {
            adapter = new TaskListdapter(R.layout.item_complete_layout, this);
        }
        // The no-data layout is placed in the RecyclerView's parent and shows when the adapter has
        // no rows.
        adapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) mRecyclerView.getParent());
        // Fires loadMore when the user scrolls to the end of the list.
        adapter.setOnLoadMoreListener(() -> loadMore(), mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        // Re-registers the pull-to-refresh listener; refresh reads the adapter field, so it always
        // acts on the newest adapter.
        initRefreshLayout();
        refresh();

    }

    private void initRefreshLayout() {
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Load-more is turned off while page 1 is in flight so that reaching the end of the list can't
     * start a second request; setData turns it back on.
     */
    private void refresh() {
        mNextRequestPage = 1;
        adapter.setEnableLoadMore(false);
        // Updates only the labels here, because bttaskbacklog would call initAdapter and refresh
        // again, which would loop.
        bttaskbacklog2();
        brandtasklist(true, typeIndex, mNextRequestPage, PAGE_SIZE);
    }

    private void loadMore() {
        // With the page values this class sets, the flag passed here is false, so the returned
        // rows are appended rather than replacing the list.
        brandtasklist(mNextRequestPage == 0, typeIndex, mNextRequestPage, PAGE_SIZE);

    }

    /**
     * A null page counts as size 0. Example: refresh returns 7 rows, so the list is replaced, 7 <
     * 10 ends loading, and the page becomes 2. A later full page of 10 rows is appended,
     * loadMoreComplete is called, and the page becomes 3.
     */
    private void setData(boolean isRefresh, List<TasklistBean.ListBean> data) {
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
        // Undoes the disable done in refresh and stops the pull-to-refresh spinner.
        adapter.setEnableLoadMore(true);
        swipeLayout.setRefreshing(false);
    }

    //任务各状态数量接口，刷新标签并重建列表
    private void bttaskbacklog() {
        Map<String, Object> map = new HashMap<>();
        // The saved token travels as a map entry named "Authorization" alongside the request
        // parameters.
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.bttaskbacklog(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                // The data is parsed as a JSON object. For example, notFinishNum 3 yields the
                // label "待完成(3)"; the finished tab has no count.
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                mDataList.clear();
                mDataList.add("待完成(" + jsonObject.getString("notFinishNum") + ")");
                mDataList.add("审核中(" + jsonObject.getString("auditNum") + ")");
                mDataList.add("未通过(" + jsonObject.getString("notAuditNum") + ")");
                mDataList.add("已结束");
                // Tabs are built before initAdapter, which loads the list for the currently
                // selected status.
                initMagicIndicator();
                initAdapter();

            }
        });
    }
    //任务各状态数量接口，只刷新标签
    private void bttaskbacklog2() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.bttaskbacklog(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                mDataList.clear();
                mDataList.add("待完成(" + jsonObject.getString("notFinishNum") + ")");
                mDataList.add("审核中(" + jsonObject.getString("auditNum") + ")");
                mDataList.add("未通过(" + jsonObject.getString("notAuditNum") + ")");
                mDataList.add("已结束");
                initMagicIndicator();

            }
        });
    }


    //任务列表接口
    private void brandtasklist(final boolean isRefresh, int type, int pageNo, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        // "tab" is the status code 4..7 taken from typeIndex.
        map.put("tab", type);
        map.put("pageNum", pageNo);
        map.put("pageSize", pageSize);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        baseAllPresenter.brandtasklist(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                Gson gson = new Gson();
                // The data string is parsed with Gson, and only its list of rows is handed on to
                // setData.
                TasklistBean listBean = gson.fromJson(data.toString(), TasklistBean.class);
                stringList = listBean.getList();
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
     * Binds one task row, choosing views and styling by the outer typeIndex, so every row in one
     * adapter follows the same status branch.
     */
    class TaskListdapter extends BaseQuickAdapter<TasklistBean.ListBean, BaseViewHolder> {
        private Context mContext;

        public TaskListdapter(int layoutResId, Context context) {
            super(layoutResId);
            mContext = context;
        }

        @Override
        protected void convert(final BaseViewHolder helper, final TasklistBean.ListBean item) {
            // Holders are not reused, so visibility and colour changes made for one task, such as
            // a hidden view or red text, never carry over to another task's row.
            helper.setIsRecyclable(false);

            TextView type_tv = helper.getView(R.id.type_tv);

            TextView reward_tv = helper.getView(R.id.reward_tv);

            TextView reward_introduce_tv = helper.getView(R.id.reward_introduce_tv);
            LinearLayout timebg_lin = helper.getView(R.id.timebg_lin);
            TextView time_tv = helper.getView(R.id.time_tv);
            TextView stateDesc_tv = helper.getView(R.id.stateDesc_tv);
            LinearLayout process_lin = helper.getView(R.id.process_lin);
            TextView dotype_tv = helper.getView(R.id.dotype_tv);

            // The progress bar and time image are looked up only for statuses other than 7, and
            // the case 7 branch below does not touch them.
            if (typeIndex != 7) {
                progress2 = helper.getView(R.id.progress2);
                time_img = helper.getView(R.id.time_img);

                // The do-type label is hidden when taskDoType is 1. Its text shows the do-type
                // description until the task has finished at least once; after that it shows the
                // count, for example "已循环3次".
                if (item.getTaskDoType() == 1) {
                    dotype_tv.setVisibility(View.GONE);
                } else {
                    dotype_tv.setVisibility(View.VISIBLE);
                }
                if (item.getFinishCount() == 0) {
                    dotype_tv.setText(item.getTaskDoTypeDesc());
                } else {
                    dotype_tv.setText("已循环" + item.getFinishCount() + "次");

                }
            }else {
                dotype_tv.setVisibility(View.GONE);
            }


            helper.setText(R.id.brand_name_tv, item.getBrandName());
            helper.setText(R.id.taskName_tv, item.getTaskName());
            helper.setText(R.id.taskDesc_tv, item.getTaskDesc());
            helper.setText(R.id.reward_introduce_tv, item.getRewardIntegral());
            // Splits the type description after its first two characters onto two lines, so "ABCD"
            // becomes "AB\nCD"; a description shorter than two characters makes substring throw.
            type_tv.setText(item.getTaskTypeDesc().substring(0, 2) + "\n" + item.getTaskTypeDesc().substring(2));
            helper.setText(R.id.stateDesc_tv, item.getStateDesc());

            // Styles each row by the selected status tab.
            switch (typeIndex) {
                case 4:
                    timebg_lin.setVisibility(View.VISIBLE);
                    timebg_lin.setBackgroundResource(R.drawable.shape_time_bg);

                    time_tv.setText(DataUtils.timeConversion(item.getCountDown()));

                    time_img.setBackgroundResource(R.mipmap.time_bg);
                    helper.setText(R.id.desc_tv, "完成进度：" + item.getFinishNumDesc());
                    // The bar's maximum is the task target and its progress the finished count, so
                    // a target of 5 with 2 done fills it 40%.
                    progress2.setTag(helper.getAdapterPosition());
                    progress2.setProgress(0);
                    progress2.setMax(item.getTaskTarget());
                    progress2.setProgress(item.getTaskFinishNum());
                    break;
                case 5:
                    stateDesc_tv.setTextColor(Color.parseColor("#3A64DD"));
                    timebg_lin.setVisibility(View.VISIBLE);
                    timebg_lin.setBackgroundResource(R.drawable.shape_time_bg);
                    time_tv.setText("限时" + DataUtils.timeConversion(item.getCountDown()));

                    time_img.setBackgroundResource(R.mipmap.time_bg);
                    // For the in-review status, progress is shown only when the task state is 300.
                    if (item.getState() == 300) {
                        process_lin.setVisibility(View.VISIBLE);
                        progress2.setTag(helper.getAdapterPosition());
                        progress2.setMax(item.getTaskTarget());
                        progress2.setProgress(item.getTaskFinishNum());
                        helper.setText(R.id.desc_tv, "完成进度：" + item.getFinishNumDesc());
                    } else {
                        process_lin.setVisibility(View.GONE);
                    }
                    break;
                case 6:
                    stateDesc_tv.setTextColor(Color.parseColor("#F15535"));


                    timebg_lin.setVisibility(View.VISIBLE);
                    timebg_lin.setBackgroundResource(R.drawable.shape_notime_bg);
                    time_tv.setTextColor(Color.parseColor("#A9B2CD"));
                    time_img.setBackgroundResource(R.mipmap.timee);
                    // Keeps only the text before the first space of the start and end values,
                    // joined by " 至 ".
                    time_tv.setText(item.getStartTime().split(" ")[0] + " 至 " + item.getEndTime().split(" ")[0]);
                    reward_introduce_tv.setTextColor(Color.parseColor("#A9B2CD"));

                    // For the rejected status, state 301 shows progress with the alternate
                    // drawable. The reason line shows the apply refusal for state 101 and the
                    // finish refusal for state 301.
                    if (item.getState() == 301) {
                        process_lin.setVisibility(View.VISIBLE);
                        progress2.setTag(helper.getAdapterPosition());
                        progress2.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_task2));
                        progress2.setMax(item.getTaskTarget());
                        progress2.setProgress(item.getTaskFinishNum());
                        helper.setText(R.id.desc_tv, "完成进度：" + item.getFinishNumDesc());
                    } else {
                        process_lin.setVisibility(View.GONE);
                    }
                    if (item.getState() == 101) {
                        helper.getView(R.id.desc2_tv).setVisibility(View.VISIBLE);
                        helper.setText(R.id.desc2_tv, "原因：" + item.getApplyRefuse());
                    } else  if (item.getState() == 301) {
                        helper.getView(R.id.desc2_tv).setVisibility(View.VISIBLE);
                        helper.setText(R.id.desc2_tv, "原因：" + item.getFinishRefuse());
                    }

                    break;
                case 7:
                    // Only finished tasks whose state text is "已完成" replace the reward text with
                    // the credited points.
                    if (item.getStateDesc().equals("已完成")) {
                        reward_introduce_tv.setText(item.getAccountIntegral() + "积分已到账");
                    }
                    break;
            }


            // State 600 greys out the type badge and the reward texts on any tab.
            if (item.getState() == 600) {
                type_tv.setBackgroundResource(R.mipmap.rw_bgg);
                reward_tv.setTextColor(Color.parseColor("#A9B2CD"));
                reward_introduce_tv.setTextColor(Color.parseColor("#A9B2CD"));
            } else {
                type_tv.setBackgroundResource(R.mipmap.task_topbg);

            }


            // Opens the task detail screen with the task id and the store task id, sending 0 when
            // the store task id is null.
            helper.getView(R.id.item_rel).setOnClickListener(view -> {
                Intent intent = new Intent(mContext, TaskDetailsActivity.class);
                intent.putExtra("storeTaskId", item.getStoreTaskId() == null ? 0 : item.getStoreTaskId());
                intent.putExtra("taskId", item.getId());
                mContext.startActivity(intent);

            });

        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests tagged with this activity.
        OkGo.getInstance().cancelTag(this);
    }
}
