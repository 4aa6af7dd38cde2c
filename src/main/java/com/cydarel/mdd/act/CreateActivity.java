/*
 * Builds a questionnaire activity from questions picked out of two lists: the user's own question
 * bank, fetched in one request, and a system bank fetched page by page. Each row's isBinding flag
 * marks it as picked. Tapping a row flips the flag on that row's model and rebuilds that bank's
 * picked list. Own picks are then merged ahead of system picks into selectedList, which the third
 * list and the count text display. The create button checks the name and a 3 to 12 question range,
 * then sends the picked IDs with the stored token, and the screen closes once that succeeds.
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
 * description:创建活动
 */
public class CreateActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.bottom_sheet)
    RelativeLayout bottom_sheet;
    @BindView(R.id.myquestionbank_rel)
    RecyclerView myquestionbank_rel;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.systemqb_recy)
    RecyclerView systemqb_recy;
    @BindView(R.id.selected_recy)
    RecyclerView Selected_recy;
    @BindView(R.id.subjectnum_txt)
    TextView subjectnum_txt;
    @BindView(R.id.activecreate_lin)
    LinearLayout activecreate_lin;
    @BindView(R.id.actiName_edit)
    EditText actiName_edit;
    /**
     * Drives the bottom_sheet panel; only the slide callback set in init uses it.
     */
    BottomSheetBehavior<RelativeLayout> behavior;
    private BaseAllPresenterImpl baseAllPresenter;
    private MyQuestionBankAdapter myQuestionBankAdapter;
    private LinearLayoutManager layoutManager;
    private LinearLayoutManager layoutManager_system;
    private LinearLayoutManager layoutManager_all;
    /**
     * Own-bank questions from the latest questiongetList response; rows flip isBinding directly on
     * these objects, so rebuildSelected sees each tap without any copy.
     */
    private List<QuestionBankModel> listBeanList=new ArrayList<>();

    /**
     * Next system-bank page to request; refreshsystem resets it to 1 and setData adds one after
     * each response, empty pages included.
     */
    private int mNextRequestPage = 1;
    /**
     * A system-bank page with fewer items than this is taken as the last one.
     */
    private final static int PAGE_SIZE = 10;
    private SystemQuestionListAdapter systemQuestionListAdapter;
    private List<SystemModel.ListBean> systemlistBeanList=new ArrayList<>();//系统题库
    private List<QuestionBankModel> mySelectedList=new ArrayList<>();//我的已选
    private List<QuestionBankModel> sysremSelectedList=new ArrayList<>();//系统已选
    /**
     * Own picks first, then system picks; refreshAll hands this list to allSelectedAdapter, and
     * its size drives both the count text and the 3 to 12 check on create.
     */
    private List<QuestionBankModel> selectedList=new ArrayList<>();//总已选
    private AllSelectedAdapter allSelectedAdapter;
    private List<String> questionId=new ArrayList<>();//问卷ID集合
    private String activityName;
    @Override
    public int getContentViewResId() {
        return R.layout.activity_create;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBarMarginTop(rlyTitle)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("创建问卷活动");
        baseAllPresenter=new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        // The selected-list adapter is set up first because both bank loaders end by calling
        // refreshAll, which needs allSelectedAdapter to exist.
        initAllAdapter();
        initAdapter();
        initSystemAdapter();
        // BottomSheetBehavior.from accepts bottom_sheet only if it is a direct child of a
        // CoordinatorLayout in the layout.
        behavior = BottomSheetBehavior.from(bottom_sheet);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                Log.d("BottomSheetDemo", "slideOffset:" + slideOffset);
            }
        });

    }
    @Override
    @OnClick({R.id.iv_back,R.id.activecreate_lin})
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.activecreate_lin:
                activityName=actiName_edit.getText().toString();
                if (activityName.isEmpty()){
                    showtoas("请输入活动名称");
                    return;
                }
                // Both bounds are inclusive: 3 and 12 picks pass, while 2 or 13 stop here with a
                // toast.
                if (selectedList.size()<3){
                    showtoas("已选题目不能少于3题");
                    return;
                }
                if (selectedList.size()>12){
                    showtoas("已选题目不能多于12题");
                    return;
                }
                // Cleared first so that a second tap after a failed request does not send the IDs
                // twice.
                questionId.clear();
                for (int i=0;i<selectedList.size();i++){
                    // IDs are sent as strings in selectedList order, with own picks ahead of
                    // system picks.
                    questionId.add(selectedList.get(i).getId()+"");
                }
                activecreate(activityName,questionId);
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initAdapter() {
        myQuestionBankAdapter = new MyQuestionBankAdapter(R.layout.item_questionbank_layout,this);//设置适配器
        /**
         * item数据为空时显示一个空布局
         *
         * 注意这里是获取父布局
         */
        myQuestionBankAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) myquestionbank_rel.getParent());
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        myquestionbank_rel.setLayoutManager(layoutManager);
        myquestionbank_rel.setAdapter(myQuestionBankAdapter);
        // Loads the own bank at once; swipe-to-refresh later goes through the same refresh path.
        refresh();
    }

    private void refresh() {
        questiongetList();
    }

    private void questiongetList() {
        Map<String,Object> map = new HashMap<>();
        // The token saved under tokenId in MainApplication.mSpUtils travels in the request map as
        // Authorization.
        map.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.questiongetList(map,new BaseViewCallback<LoginModel>() {

            @Override
            public void Success(LoginModel mData) {
                Object data = mData.getData();
                String json = data.toString();
                // Cleared before parsing so each response replaces the bank rather than extending
                // it; an empty array leaves it empty and the adapter shows its empty view.
                listBeanList.clear();
                JSONArray array = JSONArray.parseArray(json);
                if (array.size() > 0) {
                    for (int i = 0; i < array.size(); i++) {
                        // Each element is serialized back to text and bound to QuestionBankModel
                        // by fastjson.
                        JSONObject job = (JSONObject) array.get(i);
                        QuestionBankModel dataBean= JSON.parseObject(job.toJSONString(), QuestionBankModel.class);
                        listBeanList.add(dataBean);
                    }
                }
                myQuestionBankAdapter.setNewData(listBeanList);
                // Picks come from the server's isBinding flags, so questions already flagged
                // arrive selected; current system picks are kept and appended after them.
                rebuildSelected();
                refreshAll();
                // Stops the spinner whether the fetch came from the first load or from a swipe.
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void error(String errorMsg) {
                showtoas(errorMsg);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }
    /** Rebuilds this bank's picks from the list's flags, in list order, then the combined list. */
    private void rebuildSelected() {
        mySelectedList.clear();
        // Example: own-bank flags 1, 0, 1 plus one system pick give a selectedList of three, with
        // the two own items first.
        for (int i=0;i<listBeanList.size();i++){
            if (listBeanList.get(i).getIsBinding()==1){
                mySelectedList.add(listBeanList.get(i));
            }
        }
        Log.i("mySelectedList.size",""+mySelectedList.size());
        selectedList.clear();
        for (int i=0;i<mySelectedList.size();i++){
            selectedList.add(mySelectedList.get(i));
        }
        for (int i=0;i<sysremSelectedList.size();i++){
            selectedList.add(sysremSelectedList.get(i));
        }
    }
    class MyQuestionBankAdapter extends BaseQuickAdapter<QuestionBankModel,BaseViewHolder> {
        private Context mContext;

        public MyQuestionBankAdapter(int layoutResId,Context context) {
            super(layoutResId);
            mContext=context;
        }
        @Override
        protected void convert(BaseViewHolder helper, QuestionBankModel item) {
            // Row numbers are 1-based, so position 0 shows as "1." before the question text.
            final int posit=helper.getLayoutPosition();
            ImageView yixuan_img=helper.getView(R.id.yixuan_img);
            helper.setText(R.id.subject_txt,posit+1+"."+item.getQuestion());
            // Any isBinding value other than 0 counts as picked and shows the check image.
            if (item.getIsBinding()==0){
                yixuan_img.setVisibility(View.GONE);
            }else {
                yixuan_img.setVisibility(View.VISIBLE);
            }
            helper.getView(R.id.subject_lin).setOnClickListener((v)->{
                // The flag is flipped on the bound model itself and the icon is updated at once,
                // without rebinding the row.
                if (item.getIsBinding()==0){
                    item.setIsBinding(1);
                    yixuan_img.setVisibility(View.VISIBLE);
                }else {
                    item.setIsBinding(0);
                    yixuan_img.setVisibility(View.GONE);
                }
                // Recomputes own picks from every flag, then redraws the selected list and its
                // count.
                rebuildSelected();
                refreshAll();
            });
        }
    }
    //初始化滑动刷新
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A pull reloads the own bank through refresh.
                refresh();
            }
        });
    }
    /**
     * 加载更多
     */
    private void loadMore() {
        int nextRequestPage = mNextRequestPage;
    }
    private void initSystemAdapter() {
        systemQuestionListAdapter = new SystemQuestionListAdapter(R.layout.item_questionbank_layout,this);//设置适配器
        /**
         * item数据为空时显示一个空布局
         *
         * 注意这里是获取父布局
         */
        systemQuestionListAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) systemqb_recy.getParent());
        // The adapter calls this when the user scrolls to the end of the system list while
        // load-more is enabled.
        systemQuestionListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }); // 设置加载更多触发事件
        layoutManager_system = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        systemqb_recy.setLayoutManager(layoutManager_system);
        systemqb_recy.setAdapter(systemQuestionListAdapter);
        //滑动刷新
        initRefreshLayout();
        // Requests the first system page; load-more stays off until that page returns.
        refreshsystem();
    }
    private void refreshsystem() {
        //刷新状态下，重置请求页号
        mNextRequestPage = 1;
        //没有数据时 设置 为不允许加载更多，防止第一页就显示‘加载更多’的问题
        systemQuestionListAdapter.setEnableLoadMore(false);
        // Passing true marks a refresh, so the response replaces the list rather than appending to
        // it.
        questiongetList(true,mNextRequestPage,PAGE_SIZE);
    }
    private void questiongetList(Boolean isRefresh,int pagenum,int pagesize) {
        Map<String,Object> map = new HashMap<>();
        // pageNum and pageSize travel in the same map as the token.
        map.put("pageNum",pagenum);
        map.put("pageSize",pagesize);
        map.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.systemgetList(map,new BaseViewCallback<LoginModel>() {

            @Override
            public void Success(LoginModel mData) {
                Object data = mData.getData();
                Gson gson = new Gson();
                // Gson maps the response body into SystemModel, and its list is stored in
                // systemlistBeanList, which the row click handler scans to rebuild system picks.
                SystemModel systemModel=gson.fromJson(data.toString(),SystemModel.class);
                systemlistBeanList=systemModel.getList();
                if (isRefresh) {
                    setData(isRefresh, systemlistBeanList);
                    // Load-more is switched back on only after the first page is shown, undoing
                    // the switch-off in refreshsystem.
                    systemQuestionListAdapter.setEnableLoadMore(true);
                    //刷新动画结束
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(isRefresh, systemlistBeanList);
                }
            }

            @Override
            public void error(String errorMsg) {
                showtoas(errorMsg);
            }
        });
    }
    private void setData(boolean isRefresh, List<SystemModel.ListBean> listBeanList) {
        // The page number advances on every response, including empty ones.
        mNextRequestPage++;
        // A null list counts as size 0.
        final int size = listBeanList == null ? 0 : listBeanList.size();
        if (isRefresh) {
            systemQuestionListAdapter.setNewData(listBeanList);
        } else {
            // An empty later page appends nothing, but it still ends load-more below.
            if (size > 0) {
                systemQuestionListAdapter.addData(listBeanList);
            }
        }
        // Example: a refresh returning 10 items calls loadMoreComplete, a refresh returning 7
        // calls loadMoreEnd(true), and a later page of 4 calls loadMoreEnd(false).
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            systemQuestionListAdapter.loadMoreEnd(isRefresh);
            //无更多数据了
        } else {
            systemQuestionListAdapter.loadMoreComplete();
        }
    }
    class SystemQuestionListAdapter extends BaseQuickAdapter<SystemModel.ListBean,BaseViewHolder> {
        private Context mContext;

        public SystemQuestionListAdapter(int layoutResId,Context context) {
            super(layoutResId);
            mContext=context;
        }

        @Override
        protected void convert(BaseViewHolder helper, final SystemModel.ListBean item) {
            // Rows use the same 1-based numbering and flag display as the own-bank rows.
            final int posit=helper.getLayoutPosition();
            ImageView yixuan_img=helper.getView(R.id.yixuan_img);
            helper.setText(R.id.subject_txt,posit+1+"."+item.getQuestion());

            if (item.getIsBinding()==0){
                yixuan_img.setVisibility(View.GONE);
            }else {
                yixuan_img.setVisibility(View.VISIBLE);
            }
            helper.getView(R.id.subject_lin).setOnClickListener((v)->{
                if (item.getIsBinding()==0){
                    item.setIsBinding(1);
                    yixuan_img.setVisibility(View.VISIBLE);
                }else {
                    item.setIsBinding(0);
                    yixuan_img.setVisibility(View.GONE);
                }
                // System picks are rebuilt from scratch over systemlistBeanList. Each flagged bean
                // is copied into a new QuestionBankModel carrying its id, tenant, question,
                // options, sort, flag and bank id, so selectedList holds a single model type.
                sysremSelectedList.clear();
                for (int i=0;i<systemlistBeanList.size();i++){
                    if (systemlistBeanList.get(i).getIsBinding()==1){
                        sysremSelectedList.add(new QuestionBankModel(systemlistBeanList.get(i).getId(),
                                systemlistBeanList.get(i).getTenantId(),systemlistBeanList.get(i).getQuestion(),
                                systemlistBeanList.get(i).getOptions(),systemlistBeanList.get(i).getSort(),systemlistBeanList.get(i).getIsBinding(),
                                systemlistBeanList.get(i).getQuestionBankId()));
                    }
                }
                // Own-bank picks are kept ahead of system picks, matching the merge in
                // rebuildSelected().
                selectedList.clear();
                // mySelectedList is reused as it stands; only the system side is recomputed on
                // this tap.
                for (int i=0;i<mySelectedList.size();i++){
                    selectedList.add(mySelectedList.get(i));
                }
                for (int i=0;i<sysremSelectedList.size();i++){
                    selectedList.add(sysremSelectedList.get(i));
                }
                refreshAll();
            });

        }
    }
    private void initAllAdapter() {
        allSelectedAdapter = new AllSelectedAdapter(R.layout.item_selected_layout,this);//设置适配器
        /**
         * item数据为空时显示一个空布局
         *
         * 注意这里是获取父布局
         */
        allSelectedAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) Selected_recy.getParent());
        layoutManager_all = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        Selected_recy.setLayoutManager(layoutManager_all);
        Selected_recy.setAdapter(allSelectedAdapter);
        // Shows an empty selection and 共0道 before either bank has loaded.
        refreshAll();
    }
    private void refreshAll() {
        // Receives the same selectedList object each time, after the caller has rebuilt it; the
        // text shows its size, for example 共5道 for five picks.
        allSelectedAdapter.setNewData(selectedList);
        subjectnum_txt.setText("共"+selectedList.size()+"道");
    }
    class AllSelectedAdapter extends BaseQuickAdapter<QuestionBankModel,BaseViewHolder> {
        private Context mContext;

        public AllSelectedAdapter(int layoutResId,Context context) {
            super(layoutResId);
            mContext=context;
        }
        @Override
        protected void convert(BaseViewHolder helper, QuestionBankModel item) {
            final int posit=helper.getLayoutPosition();
            // Serial numbers follow list position and start at 1, so own picks are numbered before
            // system picks.
            helper.setText(R.id.serialnumber_txt,posit+1+"");
            helper.setText(R.id.subject_txt,item.getQuestion());
        }
    }
    private void activecreate(String activityName,List<String> questionId) {
        Map<String,Object> map = new HashMap<>();
        map.put("activityName",activityName);
        // The whole ID list goes into the map as a single list value.
        map.put("questionId",questionId);
        map.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.activecreate(map,new BaseViewCallback<LoginModel>() {

            @Override
            public void Success(LoginModel mData) {
                Object data = mData.getData();
                String json = data.toString();
                showtoas("创建成功");
                // The screen closes only on success; on error it stays open with its picks so the
                // user can retry.
                finish();
            }

            @Override
            public void error(String errorMsg) {
                showtoas(errorMsg);
            }
        });
    }
}
