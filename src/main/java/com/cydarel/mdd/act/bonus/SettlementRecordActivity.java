/*
 * Shows a paged list of withdrawal records (提现记录) fetched through
 * BaseAllPresenterImpl.getDetailList and drawn by the inner SettlementreCordAdapter. init sets the
 * title and attaches the presenter, then initNewAdapter wires the RecyclerView, pull-to-refresh
 * and load-more before calling refresh for page 1. refresh and loadMore both go through GetData,
 * whose callback hands the parsed rows to setData. The shared mNextRequestPage counter is reset by
 * refresh, advanced by setData and rebuilt from the row count when a refresh fails. The back icon
 * and the support card are routed through onAllClick.
 */
package com.cydarel.mdd.act.bonus;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.ExclusiveKefuAct;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.DetailListModel;
import com.cydarel.mdd.ykutils.DataUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提现记录
 */
public class SettlementRecordActivity extends BaseActivity {

    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.settlementrecord_recy)
    RecyclerView rlvLevel;
    @BindView(R.id.kefu_card)
    CardView kefu_card;

    /**
     * Created and attached in init; every request in GetData goes through it, so init must run
     * before the first refresh.
     */
    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * Built in initNewAdapter before that method's own refresh call, because refresh and both
     * callbacks use it.
     */
    private SettlementreCordAdapter settlementreCordAdapter;
    /**
     * Rows per page. It is sent as pageSize and is also the threshold in setData: a page with
     * fewer rows than this ends load-more.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Page number the next load-more asks for. It starts at 1, refresh sets it back to 1, and each
     * successful response raises it by one in setData, so after a full first page it is 2.
     */
    private int mNextRequestPage = 1;


    @Override
    public int getContentViewResId() {
        return R.layout.activity_settlement_record;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("提现记录");
        StautsBar(viTitle);
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        findByid();
        initNewAdapter();
    }

    @Override
    @OnClick({R.id.iv_back,R.id.kefu_card})
    public void onAllClick(View vueView) {
        // Calls the base handler first, then acts on the two bound ids; any other id falls through
        // with no action.
        super.onAllClick(vueView);
        switch (vueView.getId()){
            case R.id.iv_back:
                finish();
                // The same transition pair is used when finishing and when opening the support
                // screen.
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.kefu_card:
                startActivity(new Intent(SettlementRecordActivity.this,ExclusiveKefuAct.class));
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
        }
    }

    private void findByid() {

    }

    private void initNewAdapter() {
        // convert fills the item layout for each row; the activity is passed as the Context used
        // for colors and the clipboard.
        settlementreCordAdapter = new SettlementreCordAdapter(R.layout.item_withdrawal_layout, this);
        // The empty view is attached to the RecyclerView's parent, so it shows in place of the
        // list while the adapter holds no rows.
        settlementreCordAdapter.setEmptyView(R.layout.public_list_no_data,(ViewGroup) rlvLevel.getParent());
        settlementreCordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        rlvLevel.setLayoutManager(new LinearLayoutManager(this));
        rlvLevel.setAdapter(settlementreCordAdapter);
        initRefreshLayout();
        // Loading starts only after the adapter and refresh listener exist, because refresh
        // disables load-more on this adapter.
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
        // mNextRequestPage is never below 1 (it starts at 1, only grows, or is recomputed as size
        // / 10 + 1), so the first argument is false and the response is appended rather than
        // replacing the list.
        GetData(mNextRequestPage == 0,2,mNextRequestPage,PAGE_SIZE);
    }

    /**
     * Load-more stays off while page 1 is in flight, so the footer cannot ask for page 2 before
     * the list is replaced. The response, success or error, turns it back on.
     */
    private void refresh() {
        mNextRequestPage = 1;
        settlementreCordAdapter.setEnableLoadMore(false);
        GetData(true,2,mNextRequestPage,PAGE_SIZE);
    }

    /**
     * Builds the request from accountType (both callers pass 2), the page, the page size, the
     * stored channel id, and the stored token sent as Authorization. The callback captures
     * isRefresh to decide whether rows replace or extend the list.
     */
    private void GetData(boolean isRefresh,int accountType ,int pageNum,int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("accountType", accountType);
        map.put("pageNum",pageNum);
        map.put("pageSize",pageSize);
        map.put("channelId", MainApplication.mSpUtils.getString("id"));
        map.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getDetailList(map,new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel bean) {
                Object Data = bean.getData();
                Gson gson = new Gson();
                // The payload is turned into a string and parsed by Gson into DetailListModel,
                // whose list is this page's rows.
                String data = Data.toString();
                JSONObject jsonObject = JSONObject.parseObject(data);
                DetailListModel commodityModel = gson.fromJson(data, DetailListModel.class);
                List<DetailListModel.ListBean> modelList = commodityModel.getList();
                // Only a refresh re-enables load-more and stops the spinner; a load-more response
                // is settled inside setData by loadMoreEnd or loadMoreComplete.
                if(isRefresh){
                    setData(isRefresh, modelList);
                    settlementreCordAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                }else{
                    setData(isRefresh, modelList);
                }
            }

            @Override
            public void error(String error) {
                showtoas(error);
                // Example: with 23 rows still shown, 23 / 10 + 1 gives 3, so the next load-more
                // asks for page 3.
                if(isRefresh){
                    // The refresh reset the page; the rows shown still need the page after them.
                    mNextRequestPage = settlementreCordAdapter.getData().size() / PAGE_SIZE + 1;
                    settlementreCordAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                }else{
                    // A failed load-more leaves mNextRequestPage unchanged, so the footer's retry
                    // asks for the same page again.
                    settlementreCordAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Runs only on success and advances the page before looking at the rows, so even a null or
     * empty page moves the counter. A refresh replaces the list; a load-more appends only when
     * rows exist. Example: a 10-row page calls loadMoreComplete so the footer can ask again; a
     * 7-row page calls loadMoreEnd with isRefresh as its flag.
     */
    private void setData(boolean isRefresh, List<DetailListModel.ListBean> data) {
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            settlementreCordAdapter.setNewData(data);
        } else {
            if (size > 0) {
                settlementreCordAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            settlementreCordAdapter.loadMoreEnd(isRefresh);
        } else {
            settlementreCordAdapter.loadMoreComplete();
        }
    }

    /**
     * Binds one DetailListModel.ListBean per row and keeps the Context for resource colors and the
     * clipboard service.
     */
    class SettlementreCordAdapter extends BaseQuickAdapter<DetailListModel.ListBean, BaseViewHolder> {
        private Context mContext;

        public SettlementreCordAdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext = mContext;
        }

        @Override
        protected void convert(BaseViewHolder helper , final DetailListModel.ListBean item) {
            helper.setText(R.id.accountcode_txt,"单号："+item.getAccountCode());

            // Statuses 0, 1 and 2 each set their own label and color (in progress, success,
            // failure); any other value sets neither.
            switch (item.getPaymentStatus()) {
                case 0:
                    helper.setText(R.id.paymenttxt, "提现中");
                    helper.setTextColor(R.id.paymenttxt, mContext.getResources().getColor(R.color.yellFF7D1C));
                    break;
                case 1:
                    helper.setText(R.id.paymenttxt, "成功");
                    helper.setTextColor(R.id.paymenttxt, mContext.getResources().getColor(R.color.color_999999));
                    break;
                case 2:
                    helper.setText(R.id.paymenttxt, "失败");
                    helper.setTextColor(R.id.paymenttxt, mContext.getResources().getColor(R.color.redFF2827));
                    break;
            }
            // Shows the bank name followed by the card value in full-width parentheses.
            helper.setText(R.id.bankxg_txt,item.getBankName()+"（"+item.getBankCard()+"）");
            helper.setText(R.id.changemoney_txt,"到账"+item.getChangeMoney());
            // Remark
            if (item.getRemark().equals("")) {
                // An empty remark hides the remark view for this row.
                helper.getView(R.id.remark_txt).setVisibility(View.GONE);
            }else {
                helper.getView(R.id.remark_txt).setVisibility(View.VISIBLE);
                // Failed withdrawals (status 2) label the remark as the failure reason; every
                // other status labels it as a plain note.
                if(item.getPaymentStatus()==2){
                    helper.setText(R.id.remark_txt, "失败原因：" + item.getRemark());
                }else{
                    helper.setText(R.id.remark_txt, "备注：" + item.getRemark());
                }
            }
            // The create time passes through getActivityStartTime and then formatTimeEight; a
            // formatting exception is printed and this row's time text is not set.
            String time = DataUtils.getActivityStartTime(item.getCreateTime());
            try {
                helper.setText(R.id.createtime_txt,DataUtils.formatTimeEight(time));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The listener is replaced on each bind, so the copy button acts on the item currently
            // bound to this holder.
            helper.getView(R.id.cope_txt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager)mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(item.getAccountCode());
                    showtoas("复制成功");
                }
            });
        }
    }
}
