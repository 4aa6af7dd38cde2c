/*
 * Shows a paged list of perm records for one type in a swipe-to-refresh RecyclerView, and can show
 * a bottom dialog of SN codes with copy-to-clipboard. init attaches the presenter, builds the
 * adapter and refresh listener, then calls refresh. refresh and loadMore call GetData with the
 * current page index. setData takes a returned page and either replaces or appends the rows,
 * advancing mNextRequestPage. dataLists mirrors the adapter's rows so that item clicks can look up
 * a row's transferBatchNumber by position.
 */
package com.cydarel.mdd.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.cyvoto.commonbase.base.BaseFragment;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.model.PermRecordModel;
import cn.cyvoto.networkrequest.model.PermSnModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydarel.mdd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermRecordFragment extends BaseFragment{

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rlv_income_expend)
    RecyclerView rvIncomeBreakdown;
    @BindView(R.id.tv_total_count_amt)
    TextView tv_total_count_amt;
    /**
     * Sent as "size" in each request, and compared with a page's length to tell whether it was the
     * last page.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Zero-based index of the next page to request. refresh resets it to 0 and each setData call
     * advances it by one.
     */
    private int mNextRequestPage = 0;
    private PermRecordFragment.SetDataViewAdapter mSetDataViewAdapter;
    private SnCodelListAdapter snCodelListAdapter;
    private String type="";
    /**
     * Kept in step with the adapter's data, so an adapter position indexes the same row here.
     */
    private List<PermRecordModel.DataBean.ContentBean> dataLists = new ArrayList<>();
    private BaseAllPresenterImpl allPresenter;

    /**
     * The type is stored under "type" and read back in init, so the fragment must be created here,
     * or getArguments() in init is null.
     */
    public static PermRecordFragment newInstance(String type) {
        PermRecordFragment fragment = new PermRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.income_expend_fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        allPresenter=new BaseAllPresenterImpl();
        allPresenter.attachView(this);
        // Setting a zero change duration stops rebound rows from cross-fading.
        rvIncomeBreakdown.getItemAnimator().setChangeDuration(0);
        rvIncomeBreakdown.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // This value is sent as "permutationType" and decides in convert whose name and mobile
        // each row shows.
        type=getArguments().getString("type");
        initAdapter();
        initRefreshLayout();
        // 激活加载
        refresh();
    }

    @Override
    protected void lazyLoad() {

    }

    private void initAdapter() {
        mSetDataViewAdapter = new PermRecordFragment.SetDataViewAdapter(R.layout.item_perm_record);
        // The empty layout is attached under the RecyclerView's parent and shows whenever the
        // adapter holds no rows.
        mSetDataViewAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rvIncomeBreakdown.getParent());
        mSetDataViewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        //设置RecycleView最初始状态
        rvIncomeBreakdown.setAdapter(mSetDataViewAdapter);
        // Taps reach this listener only for child views that convert registers with
        // addOnClickListener, which here is item_record_sn.
        mSetDataViewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_record_sn:
                        // The position is used on dataLists, which matches the adapter rows
                        // because setData clears and refills it alongside setNewData and addData.
                        getPermListSn(dataLists.get(position).getTransferBatchNumber());
                        break;
                }
            }
        });
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void refresh() {
        mNextRequestPage = 0;
        mSetDataViewAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        GetData(true);
    }

    private void loadMore() {
        // If no page has been loaded yet (index 0), the load-more request is treated as a refresh.
        GetData(mNextRequestPage == 0);
    }

    /**
     * For example, a refresh returning 7 rows replaces the list, sets the page index to 1, and
     * calls loadMoreEnd(true), which hides the end footer because the first page is short. A
     * load-more returning 10 rows appends them and calls loadMoreComplete so that another page can
     * be requested.
     */
    private void setData(boolean isRefresh, PermRecordModel bean) {
        mNextRequestPage++;
        // A response with no data is treated as an empty page, so a refresh then shows the empty
        // view.
        final List<PermRecordModel.DataBean.ContentBean> content = (bean.getData() == null
                ? new ArrayList<PermRecordModel.DataBean.ContentBean>() : bean.getData().getContent());
        final int size = content.size();
        if (isRefresh) {
            dataLists.clear();
            mSetDataViewAdapter.setNewData(content);
            // Load-more was turned off in refresh and is turned back on once the fresh first page
            // is in place.
            mSetDataViewAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            // An empty follow-up page adds nothing, but it still reaches loadMoreEnd below.
            if (size > 0) {
                mSetDataViewAdapter.addData(content);
            }
        }
        dataLists.addAll(content);

        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mSetDataViewAdapter.loadMoreEnd(isRefresh);
        } else {
            mSetDataViewAdapter.loadMoreComplete();
        }
    }



    /**
     * Builds the query from the current page index, PAGE_SIZE and the fragment's type. requestType
     * says whether the result should replace the list (true) or be appended.
     */
    private void GetData(boolean requestType) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", mNextRequestPage);
        map.put("size", PAGE_SIZE);
        map.put("permutationType", type);
    }

    private class SetDataViewAdapter extends BaseQuickAdapter<PermRecordModel.DataBean.ContentBean, BaseViewHolder> {
        private SetDataViewAdapter(int adapter_reg) {
            super(adapter_reg);
        }

        @Override
        protected void convert(BaseViewHolder helper, PermRecordModel.DataBean.ContentBean item) {
            // The brand name and model name are joined directly, followed by "-" and the implement
            // count.
            helper.setText(R.id.tv_record_brand_num, item.getBrandName()+item.getModelName()+"-"+item.getImplementCount());
            helper.setText(R.id.tv_record_point_use,item.getPointNum());
            // For type "1", a row shows the SN agent and iv_icon is hidden (setGone's flag means
            // visible). Every other type shows the point agent with the icon visible.
            if ("1".equals(type)){
                helper.setText(R.id.tv_record_name_tel,item.getSnAgentName()+"   " + item.getSnAgentMobile());
                helper.setGone(R.id.iv_icon,false);
            }else{
                helper.setText(R.id.tv_record_name_tel,item.getPointAgentName()+"   " + item.getPointAgentMobile());
                helper.setGone(R.id.iv_icon,true);
            }
            helper.setText(R.id.tv_record_time, item.getGmtCreate());

            // Any status other than "0" or "1", including null, falls into the last branch.
            String status = item.getPermutationStat();
            if ("0".equals(status)){
                // 0-申请中; 1-拒绝; 其他-同意;
                helper.setText(R.id.tv_record_status, "申请中");
                helper.setTextColor(R.id.tv_record_status, Color.parseColor("#FF9731"));
            }else if ("1".equals(status)){
                helper.setText(R.id.tv_record_status, "被拒绝");
                helper.setTextColor(R.id.tv_record_status, Color.parseColor("#FF6D6D"));
            }else{
                helper.setText(R.id.tv_record_status, "同意");
                helper.setTextColor(R.id.tv_record_status, Color.parseColor("#2771FF"));
            }

            helper.addOnClickListener(R.id.item_record_sn);
        }
    }

    /**
     * Puts the row's transferBatchNumber into the query parameters for the SN code lookup.
     */
    private void getPermListSn(String transferBatchNumber) {
        Map<String, Object> param = new HashMap<>();
        param.put("transferBatchNumber", transferBatchNumber);
    }

    List<PermSnModel.DataBean.ContentBean> codeModel = new ArrayList<>();

    /**
     * Opens a full-width dialog at the bottom of the screen that can be dismissed by tapping
     * outside it or with iv_close. Its list shows the given SN codes.
     */
    private void showdialog(final List<PermSnModel.DataBean.ContentBean> list) {
        new ZZDialog.Builder(getActivity())
                .setDialogView(R.layout.machine_item)
                .setWindowBackgroundP(0.5f)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, position) -> {
                    ImageView ivClose = view.findViewById(R.id.iv_close);
                    RecyclerView rcyList = view.findViewById(R.id.rcy_list);
                    rcyList.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rcyList.getItemAnimator().setChangeDuration(0);
                    // A new adapter is made each time the dialog is built, replacing the one in
                    // the field.
                    snCodelListAdapter = new SnCodelListAdapter();
                    snCodelListAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
                    snCodelListAdapter.isFirstOnly(true);
                    snCodelListAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rcyList.getParent());
                    rcyList.setAdapter(snCodelListAdapter);
                    snCodelListAdapter.setNewData(list);
                    snCodelListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            switch (view.getId()) {
                                case R.id.rl_copy:
                                    ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                    // The position indexes the same list passed to setNewData, so
                                    // it is the tapped row's code.
                                    String sn = list.get(position).getSnCode();
                                    cmb.setText(sn);
                                    showtoas("复制成功");
                                    break;
                            }

                        }
                    });
                    ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                })
                .setCancelableOutSide(true)
                .setCancelable(true)
                .setScreenWidthP(1f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    class SnCodelListAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<PermSnModel.DataBean.ContentBean, com.chad.library.adapter.base.BaseViewHolder> {
        public SnCodelListAdapter() {
            super(R.layout.adapter_machine_sn_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, PermSnModel.DataBean.ContentBean item) {
            helper.setText(R.id.tv_sncode, item.getSnCode());
            helper.addOnClickListener(R.id.rl_copy);
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
    }
}
