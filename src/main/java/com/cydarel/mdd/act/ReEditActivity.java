/*
 * Lets the user re-pick the questions of an existing activity, rename it and submit the change. It
 * loads two lists, the user's own question bank and a paged system bank, into two RecyclerViews,
 * while a bottom sheet shows the combined picked list. Each row's isBinding flag (1 means picked)
 * is the selection state: row taps toggle it, and mySelectedList, sysremSelectedList and
 * selectedList are rebuilt from those flags. Both load callbacks and both tap handlers rebuild
 * selectedList and then call refreshAll. The submit button checks the name and a count of 3 to 12
 * and sends the ids of selectedList.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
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
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.QuestionBankModel;
import com.cydarel.mdd.mymodel.SystemModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity id and current name come from the launching Intent. All network work goes through
 * baseAllPresenter with callbacks, and each callback writes the shared lists on return.
 */
public class ReEditActivity extends BaseActivity {
    @BindView(R.id.activecreate_lin)
    LinearLayout activecreate_lin;
    @BindView(R.id.actiName_edit)
    EditText actiName_edit;
    @BindView(R.id.selected_recy)
    RecyclerView Selected_recy;
    @BindView(R.id.subjectnum_txt)
    TextView subjectnum_txt;
    @BindView(R.id.bottom_sheet)
    RelativeLayout bottom_sheet;
    /**
     * Controls the bottom sheet that holds the combined picked list. It is created from
     * bottom_sheet once the views are bound in init.
     */
    BottomSheetBehavior<RelativeLayout> behavior;
    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * Every question of the user's own bank from the last successful load. It is cleared and
     * refilled on each response and is the source that mySelectedList is rebuilt from.
     */
    private List<QuestionBankModel> listBeanList = new ArrayList<>();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * 列表页数
     */
    private int mNextRequestPage = 1;
    /**
     * Page size sent to the system bank request. setData also compares each response against it to
     * decide whether more pages may exist.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.systemqb_recy)
    RecyclerView systemqb_recy;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.myquestionbank_rel)
    RecyclerView myquestionbank_rel;
    private SystemQuestionListAdapter systemQuestionListAdapter;
    private String activityName;
    private AllSelectedAdapter allSelectedAdapter;
    private LinearLayoutManager layoutManager_system;
    private LinearLayoutManager layoutManager;
    private LinearLayoutManager layoutManager_all;
    private MyQuestionBankAdapter myQuestionBankAdapter;
    /**
     * The system bank rows of the most recently received page only. Each response replaces the
     * whole list rather than appending to it.
     */
    private List<SystemModel.ListBean> systemlistBeanList = new ArrayList<>();
    /**
     * The rows of listBeanList whose isBinding is 1.
     */
    private List<QuestionBankModel> mySelectedList = new ArrayList<>();
    /**
     * QuestionBankModel copies of the system rows whose isBinding is 1. They are rebuilt from
     * systemlistBeanList after each system load and each system tap.
     */
    private List<QuestionBankModel> sysremSelectedList = new ArrayList<>();
    /**
     * The combined picked questions shown in the bottom sheet. Its size drives the "共N道" label and
     * the 3 to 12 check, and its ids are what get submitted.
     */
    private List<QuestionBankModel> selectedList = new ArrayList<>();
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    /**
     * The activity being edited. It defaults to 0 when the Intent has no "id" extra, and it is
     * sent as paperActiveId on both loads and as activeId on submit.
     */
    private int id;
    /**
     * Reused buffer of question ids as strings. It is cleared before each submit so that repeated
     * taps do not pile up ids.
     */
    private List<String> questionId = new ArrayList<>();

    @Override
    public int getContentViewResId() {
        return R.layout.activity_create;
    }

    /**
     * Sets up the screen in a fixed order. The presenter must be attached and id read before the
     * adapters are built, because initAdapter and initSystemAdapter send requests that use both.
     * initAllAdapter runs first so that allSelectedAdapter exists before any callback calls
     * refreshAll.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBarMarginTop(rlyTitle)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("重新选题");
        //初始化网络请求接口
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        // Read before any request is built, since both list loads put this value in their maps.
        id = getIntent().getIntExtra("id", 0);
        activityName = getIntent().getStringExtra("activityName");
        actiName_edit.setText(activityName);
        initAllAdapter();
        initAdapter();
        initSystemAdapter();
        // Requires bottom_sheet to have BottomSheetBehavior set in its layout params, or
        // BottomSheetBehavior.from throws.
        behavior = BottomSheetBehavior.from(bottom_sheet);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View view, int i) {
            }
            /**
             *behavior的滑动回调
             */
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                Log.d("BottomSheetDemo", "slideOffset:" + slideOffset);
            }
        });
    }

    /**
     * Handles the back icon, which just finishes, and the submit row, which validates and then
     * sends the update.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.activecreate_lin})
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.activecreate_lin://提交修改
                // Reads the name fresh from the field, so edits made after init are what get sent.
                activityName = actiName_edit.getText().toString();
                if (activityName.isEmpty()) {
                    showtoas("请输入活动名称");
                    return;
                }
                // The count is checked on the combined list, so picks from both banks count toward
                // the range. For example, 2 own plus 1 system is 3 and passes, while 13 in total
                // is rejected.
                if (selectedList.size() < 3) {
                    showtoas("已选题目不能少于3题");
                    return;
                }
                if (selectedList.size() > 12) {
                    showtoas("已选题目不能多于12题");
                    return;
                }
                // Ids are turned into strings in the same order as selectedList, own-bank picks
                // first and then system picks, as rebuilt by the tap handlers.
                questionId.clear();
                for (int i = 0; i < selectedList.size(); i++) {
                    questionId.add(selectedList.get(i).getId() + "");
                }
                // On success the activity closes itself. On failure the screen stays open and
                // shows a toast.
                activeupdate(id, activityName, questionId);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //初始化适配器
    private void initAdapter() {
        // Builds the own-bank list. The empty view is added to the RecyclerView's parent, so it
        // shows when a load returns no rows.
        myQuestionBankAdapter = new MyQuestionBankAdapter(R.layout.item_questionbank_layout, this);
        //设置空数据显示
        myQuestionBankAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) myquestionbank_rel.getParent());
        //设置布局管理器
        layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        myquestionbank_rel.setLayoutManager(layoutManager);
        //设置适配器
        myquestionbank_rel.setAdapter(myQuestionBankAdapter);
        // Starts the first own-bank load. Pull-to-refresh reuses the same path.
        refresh();
    }

    /**
     * Reloads only the own bank. The system bank is not requested again here.
     */
    private void refresh() {
        questiongetList();
    }

    /**
     * Fetches the whole own bank for this activity, with no paging. The token is read from stored
     * preferences at each call.
     */
    private void questiongetList() {
        Map<String, Object> map = new HashMap<>();
        map.put("paperActiveId", id);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.questiongetList(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                // The payload is read as a JSON array of question objects. Each element is
                // re-serialized and parsed into a QuestionBankModel.
                Object data = model.getData();
                String jsonString = data.toString();
                listBeanList.clear();
                QuestionBankModel questionBankModel;
                JSONArray jsonArray = JSONArray.parseArray(jsonString);
                // With an empty array, the picked lists and the bottom sheet are left as they
                // were. The own-bank list still gets the emptied listBeanList.
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        String jsonObject = ((JSONObject) jsonArray.get(i)).toJSONString();
                        questionBankModel = JSON.parseObject(jsonObject, QuestionBankModel.class);
                        listBeanList.add(questionBankModel);
                    }
                    // Own-bank rows already marked bound by the server are the initial picks.
                    selectedList.clear();
                    for (int i = 0; i < listBeanList.size(); i++) {
                        if (listBeanList.get(i).getIsBinding() == 1) {
                            selectedList.add(listBeanList.get(i));
                        }
                    }
                    mySelectedList.clear();
                    for (int i = 0; i < listBeanList.size(); i++) {
                        if (listBeanList.get(i).getIsBinding() == 1) {
                            mySelectedList.add(listBeanList.get(i));
                        }
                    }
                    // Appends bound rows of whatever system page has arrived so far. If the system
                    // response has not come back yet, nothing is added here, and the system
                    // callback does its own rebuild later.
                    for (int i = 0; i < systemlistBeanList.size(); i++) {
                        if (systemlistBeanList.get(i).getIsBinding() == 1) {
                            selectedList.add(new QuestionBankModel(systemlistBeanList.get(i).getId(), systemlistBeanList.get(i).getTenantId(), systemlistBeanList.get(i).getQuestion(), systemlistBeanList.get(i).getOptions(), systemlistBeanList.get(i).getSort(), systemlistBeanList.get(i).getIsBinding(), systemlistBeanList.get(i).getQuestionBankId()));
                        }
                    }
                    refreshAll();
                }
                // Runs on both the empty and the non-empty path, so the list and the refresh
                // spinner are always updated after a successful response.
                myQuestionBankAdapter.setNewData(listBeanList);
                mSwipeRefreshLayout.setRefreshing(false);
            }

            // On failure, the spinner is stopped so that pull-to-refresh can be used again.
            @Override
            public void error(String info) {
                mSwipeRefreshLayout.setRefreshing(false);
                showtoas(info);
            }
        });
    }


    //初始化适配器
    private void initSystemAdapter() {
        // Builds the system bank list with load-more enabled. Its scroll listener calls loadMore.
        systemQuestionListAdapter = new SystemQuestionListAdapter(R.layout.item_questionbank_layout, this);
        //设置空数据显示
        systemQuestionListAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) systemqb_recy.getParent());
        //设置加载更多事件监听
        systemQuestionListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //请求上拉加载更多的具体方法
                loadMore();
            }
        });
        //设置布局管理器
        layoutManager_system = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        systemqb_recy.setLayoutManager(layoutManager_system);
        //设置适配器
        systemqb_recy.setAdapter(systemQuestionListAdapter);
        // The refresh listener is attached here, so swipe-to-refresh only works once this method
        // has run.
        initRefreshLayout();
        refreshsystem();
    }


    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //请求下拉刷新的具体方法
                refresh();
            }
        });
    }


    private void loadMore() {
        int nextRequestPage = mNextRequestPage;
    }


    /**
     * Resets paging to page 1 and turns load-more off while the first page is in flight, so a
     * scroll cannot request another page at the same time.
     */
    private void refreshsystem() {
        mNextRequestPage = 1;
        systemQuestionListAdapter.setEnableLoadMore(false);
        //进入页面重新加载数据
        questiongetList(true, mNextRequestPage, PAGE_SIZE);
    }

    /**
     * Fetches one page of the system bank. isRefresh tells whether the page replaces the list
     * (true) or is appended to it (false).
     */
    private void questiongetList(Boolean isRefresh, int num, int size) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", num);
        map.put("pageSize", size);
        map.put("paperActiveId", id);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.systemgetList(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                Gson gson = new Gson();
                SystemModel systemModel = gson.fromJson(data.toString(), SystemModel.class);
                // A missing list becomes an empty one, so the loops below and setData never see
                // null.
                systemlistBeanList = systemModel.getList() == null ? new ArrayList<>() : systemModel.getList();

                // Only a refresh turns load-more back on and stops the swipe spinner.
                if (isRefresh) {
                    setData(isRefresh, systemlistBeanList);
                    systemQuestionListAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(isRefresh, systemlistBeanList);
                }
                // Rebuilds the combined list from scratch: own-bank bound rows first, then system
                // bound rows. This keeps the same order that the tap handlers produce.
                selectedList.clear();
                for (int i = 0; i < listBeanList.size(); i++) {
                    if (listBeanList.get(i).getIsBinding() == 1) {
                        selectedList.add(listBeanList.get(i));
                    }
                }
                // Bound system rows are copied into QuestionBankModel objects with the same id,
                // question, options, sort, isBinding and bank id, so both banks fit one list type.
                sysremSelectedList.clear();
                for (int i = 0; i < systemlistBeanList.size(); i++) {
                    if (systemlistBeanList.get(i).getIsBinding() == 1) {
                        sysremSelectedList.add(new QuestionBankModel(systemlistBeanList.get(i).getId(), systemlistBeanList.get(i).getTenantId(), systemlistBeanList.get(i).getQuestion(), systemlistBeanList.get(i).getOptions(), systemlistBeanList.get(i).getSort(), systemlistBeanList.get(i).getIsBinding(), systemlistBeanList.get(i).getQuestionBankId()));
                    }
                }
                for (int i = 0; i < systemlistBeanList.size(); i++) {
                    if (systemlistBeanList.get(i).getIsBinding() == 1) {
                        selectedList.add(new QuestionBankModel(systemlistBeanList.get(i).getId(), systemlistBeanList.get(i).getTenantId(), systemlistBeanList.get(i).getQuestion(), systemlistBeanList.get(i).getOptions(), systemlistBeanList.get(i).getSort(), systemlistBeanList.get(i).getIsBinding(), systemlistBeanList.get(i).getQuestionBankId()));
                    }
                }
                // Pushes the rebuilt combined list and its count to the bottom sheet.
                refreshAll();
            }

            @Override
            public void error(String info) {
                showtoas(info);
            }
        });
    }

    /**
     * Feeds a page to the system adapter and moves the page counter forward. For example, with a
     * first page of 10 rows and PAGE_SIZE 10, loadMoreComplete runs and mNextRequestPage becomes
     * 2. With 7 rows, loadMoreEnd(true) runs instead, since the page came in short.
     */
    private void setData(boolean isRefresh, List<SystemModel.ListBean> data) {
        mNextRequestPage++;
        // Treats null data as an empty page, so the size check below still works.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            systemQuestionListAdapter.setNewData(data);
        } else {
            if (size > 0) {
                systemQuestionListAdapter.addData(data);
            }
        }
        // A page shorter than PAGE_SIZE is taken as the last one, and an empty page also counts as
        // short.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            systemQuestionListAdapter.loadMoreEnd(isRefresh);
        } else {
            systemQuestionListAdapter.loadMoreComplete();
        }
    }

    //底部所有选题适配器
    class AllSelectedAdapter extends BaseQuickAdapter<QuestionBankModel, BaseViewHolder> {
        private Context mContext;

        public AllSelectedAdapter(int layoutResId, Context context) {
            super(layoutResId);
            this.mContext = context;
        }

        /**
         * Shows each picked question with a 1-based serial taken from its row position, so the top
         * row reads 1 and the next reads 2.
         */
        @Override
        protected void convert(BaseViewHolder helper, QuestionBankModel qbankModel) {
            helper.setText(R.id.serialnumber_txt, (helper.getLayoutPosition() + 1) + "");
            helper.setText(R.id.subject_txt, qbankModel.getQuestion());
        }
    }

    //我的题库适配器
    class MyQuestionBankAdapter extends BaseQuickAdapter<QuestionBankModel, BaseViewHolder> {
        private Context mContext;

        public MyQuestionBankAdapter(int layoutResId, Context context) {
            super(layoutResId);
            this.mContext = context;
        }

        /**
         * Shows a 1-based number before each own-bank question, so the third row reads "3.". The
         * picked icon shows when isBinding is not 0.
         */
        @Override
        protected void convert(BaseViewHolder helper, QuestionBankModel qbankModel) {
            final int adapterPosition = helper.getLayoutPosition();
            ImageView yixuan_img = helper.getView(R.id.yixuan_img);
            helper.setText(R.id.subject_txt, (adapterPosition + 1) + "." + qbankModel.getQuestion());
            if (qbankModel.getIsBinding() == 0) {
                yixuan_img.setVisibility(View.GONE);
            } else {
                yixuan_img.setVisibility(View.VISIBLE);
            }
            // A tap flips the row between 0 and 1 (any non-zero value goes to 0) and sets the icon
            // to match at once, without rebinding the row.
            helper.getView(R.id.subject_lin).setOnClickListener(view -> {
                if (qbankModel.getIsBinding() == 0) {
                    qbankModel.setIsBinding(1);
                    yixuan_img.setVisibility(View.VISIBLE);
                } else {
                    qbankModel.setIsBinding(0);
                    yixuan_img.setVisibility(View.GONE);
                }
                // Rebuilds the own-bank picks from the flags in listBeanList. It then rebuilds the
                // combined list as own picks followed by the last known system picks.
                mySelectedList.clear();
                for (int i = 0; i < listBeanList.size(); i++) {
                    if (listBeanList.get(i).getIsBinding() == 1) {
                        mySelectedList.add(listBeanList.get(i));
                    }
                }
                selectedList.clear();
                for (int i = 0; i < mySelectedList.size(); i++) {
                    selectedList.add(mySelectedList.get(i));
                }
                for (int i = 0; i < sysremSelectedList.size(); i++) {
                    selectedList.add(sysremSelectedList.get(i));
                }
                refreshAll();
            });
        }
    }

    //系统题库适配器
    class SystemQuestionListAdapter extends BaseQuickAdapter<SystemModel.ListBean, BaseViewHolder> {
        private Context mContext;

        public SystemQuestionListAdapter(int layoutResId, Context context) {
            super(layoutResId);
            this.mContext = context;
        }

        /**
         * Same row layout and numbering as the own bank, but bound to system rows. Here the flag
         * lives on the ListBean itself.
         */
        @Override
        protected void convert(BaseViewHolder helper, SystemModel.ListBean systemModel) {
            final int adapterPosition = helper.getLayoutPosition();
            ImageView yixuan_img = helper.getView(R.id.yixuan_img);
            helper.setText(R.id.subject_txt, (adapterPosition + 1) + "." + systemModel.getQuestion());
            if (systemModel.getIsBinding() == 0) {
                yixuan_img.setVisibility(View.GONE);
            } else {
                yixuan_img.setVisibility(View.VISIBLE);
            }
            helper.getView(R.id.subject_lin).setOnClickListener(view -> {
                if (systemModel.getIsBinding() == 0) {
                    systemModel.setIsBinding(1);
                    yixuan_img.setVisibility(View.VISIBLE);
                } else {
                    systemModel.setIsBinding(0);
                    yixuan_img.setVisibility(View.GONE);
                }
                // Copies of the bound system rows are rebuilt after every tap, so earlier copies
                // never carry a stale flag.
                sysremSelectedList.clear();
                for (int i = 0; i < systemlistBeanList.size(); i++) {
                    if (systemlistBeanList.get(i).getIsBinding() == 1) {
                        sysremSelectedList.add(new QuestionBankModel(systemlistBeanList.get(i).getId(), systemlistBeanList.get(i).getTenantId(), systemlistBeanList.get(i).getQuestion(), systemlistBeanList.get(i).getOptions(), systemlistBeanList.get(i).getSort(), systemlistBeanList.get(i).getIsBinding(), systemlistBeanList.get(i).getQuestionBankId()));
                    }
                }
                // Keeps the own-bank picks first and the system picks after them, matching the
                // other rebuild paths.
                selectedList.clear();
                for (int i = 0; i < mySelectedList.size(); i++) {
                    selectedList.add(mySelectedList.get(i));
                }
                for (int i = 0; i < sysremSelectedList.size(); i++) {
                    selectedList.add(sysremSelectedList.get(i));
                }
                refreshAll();
            });
        }
    }


    /**
     * Hands selectedList to the bottom-sheet adapter and updates the count label. Every change to
     * selectedList is followed by a call here.
     */
    private void refreshAll() {
        allSelectedAdapter.setNewData(selectedList);
        subjectnum_txt.setText("共" + selectedList.size() + "道");
    }

    //初始化适配器
    private void initAllAdapter() {
        //创建Adapter
        allSelectedAdapter = new AllSelectedAdapter(R.layout.item_selected_layout, this);
        //设置空数据显示
        allSelectedAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) Selected_recy.getParent());
        //设置布局管理器
        layoutManager_all = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        Selected_recy.setLayoutManager(layoutManager_all);
        //设置适配器
        Selected_recy.setAdapter(allSelectedAdapter);
        // Shows "共0道" right away, since selectedList is still empty before any load returns.
        refreshAll();
    }

    /**
     * Sends the new name and the full list of chosen question ids for activeId, together with the
     * stored token.
     */
    private void activeupdate(int activeId, String name, List<String> questionId) {
        Map<String, Object> map = new HashMap<>();
        map.put("activeId", activeId);
        map.put("activityName", name);
        map.put("questionId", questionId);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.activeupdate(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                String jsonString = data.toString();
                finish();
            }

            @Override
            public void error(String info) {
                showtoas(info);
            }
        });
    }

    private void activecreate(String name, List<String> questionId) {

    }


}
