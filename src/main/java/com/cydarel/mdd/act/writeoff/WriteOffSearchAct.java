/*
 * Searches cashier records by keyword and shows them as a paged list. Pressing the keyboard's
 * search key or the right title icon calls refresh, which rejects a blank keyword, resets the page
 * counter to 1 and fetches with isRefresh true. Scrolling to the end fetches the next page with
 * isRefresh false. Both paths share mNextRequestPage and the adapter in getomsOrderpage: a success
 * replaces or appends rows and decides from the row count whether more pages exist, and a failure
 * stops the spinner and shows the error. Each row opens the order's details by its id.
 */
package com.cydarel.mdd.act.writeoff;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.OmsOrderListodel;
import com.cydarel.mdd.ykutils.DataUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索收银记录: cashier records (the same order list as WriteOffRecordAct) matching the typed
 * keyword, paged; a row opens the order's details.
 */
public class WriteOffSearchAct extends BaseActivity {
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_rt_title)
    ImageView ivRtTitle;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.worecord_recy)
    RecyclerView rlvLevel;
    @BindView(R.id.edit_search)
    EditText editSearch;

    private BaseAllPresenterImpl baseAllPresenter;
    private SearchAdapter adapter;
    /**
     * Rows requested per page; a reply with fewer rows than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Page the next request asks for; refresh sets it back to 1, and each successful reply
     * advances it, an empty one included.
     */
    private int mNextRequestPage = 1;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_write_off_search;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        StautsBar(viTitle);
        tvTitle.setText("搜索收银记录");
        editSearch.setHint("请输入搜索内容");
        // Single-line input lets the keyboard offer the search action that the editor listener
        // below waits for.
        editSearch.setSingleLine(true);
        editSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);

        adapter = new SearchAdapter(R.layout.item_worecord_layout, this);
        // Shown by the adapter while it holds no rows, inflated against the list's parent.
        adapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        // Fires when the list scrolls to its end while load-more is enabled; it asks for the page
        // in mNextRequestPage without clearing the rows already shown.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getomsOrderpage(false);
            }
        });
        rlvLevel.setLayoutManager(new LinearLayoutManager(this));
        rlvLevel.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; any other action falls through to the
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    closeSoftKeyboard();
                    refresh();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    @OnClick({R.id.iv_back, R.id.iv_rt_title})
    public void onAllClick(View view) {
        super.onAllClick(view);
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.iv_rt_title) {
            closeSoftKeyboard();
            refresh();
        }
    }

    private void refresh() {
        // A blank or spaces-only keyword sends no request and only stops the pull-to-refresh
        // spinner, which the swipe may already have started.
        if (editSearch.getText().toString().trim().isEmpty()) {
            showtoas("请输入搜索内容");
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        mNextRequestPage = 1;
        // Load-more is switched off while the first page loads, so a scroll cannot request another
        // page at the same time; the success handler switches it back on.
        adapter.setEnableLoadMore(false);
        getomsOrderpage(true);
    }

    // 收银记录
    private void getomsOrderpage(final boolean isRefresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", mNextRequestPage);
        map.put("pageSize", PAGE_SIZE);
        // The keyword is read from the field on every page request, so later pages use whatever
        // text the field holds at that moment.
        map.put("keyword", editSearch.getText().toString().trim());
        // The session token from preferences travels in the same parameter map as the paging
        // fields.
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getomsOrderpage(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                // The reply's data part is turned back into its string form and parsed as the
                // order-list model.
                OmsOrderListodel omsOrderListodel = new Gson().fromJson(model.getData().toString(), OmsOrderListodel.class);
                List<OmsOrderListodel.ListBean> list = omsOrderListodel.getList();
                mNextRequestPage++;
                // A missing list counts as zero rows, which marks the end of loading below.
                int size = list == null ? 0 : list.size();
                if (isRefresh) {
                    adapter.setNewData(list);
                } else if (size > 0) {
                    adapter.addData(list);
                }
                // Example: with PAGE_SIZE 10, a reply of 7 rows ends loading, while a reply of 10
                // rows completes this load so the next scroll requests the following page;
                // isRefresh is passed as loadMoreEnd's argument, so the end footer is handled
                // differently after a first page than after later ones.
                if (size < PAGE_SIZE) {
                    adapter.loadMoreEnd(isRefresh);
                } else {
                    adapter.loadMoreComplete();
                }
                adapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void error(String error) {
                // Only a failed page load marks the footer as failed; a failed refresh leaves
                // load-more switched off, as refresh left it, until a later request succeeds.
                if (!isRefresh) {
                    adapter.loadMoreFail();
                }
                mSwipeRefreshLayout.setRefreshing(false);
                showtoas(error);
            }
        });
    }

    /**
     * The cashier-record row: order number, time, member, amount paid and discount.
     */
    class SearchAdapter extends BaseQuickAdapter<OmsOrderListodel.ListBean, BaseViewHolder> {
        private Context mContext;

        public SearchAdapter(int layoutResId, Context context) {
            super(layoutResId);
            this.mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder vh, final OmsOrderListodel.ListBean item) {
            vh.setText(R.id.orderId, item.getOrderId());
            // A create time that the date helpers cannot handle only skips the time text; the
            // row's other fields still bind.
            try {
                vh.setText(R.id.createTime, DataUtils.formatTimeEight(DataUtils.getActivityStartTime(item.getCreateTime())));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A null or empty user name shows a dash placeholder.
            vh.setText(R.id.vipxinxi_username, item.getUserName() != null && !item.getUserName().equals("") ? item.getUserName() : "——");
            vh.setText(R.id.amt, "¥ " + item.getActualAmt());
            vh.setText(R.id.discountAmt, "已优惠¥ " + item.getDiscountAmt());
            vh.getView(R.id.details_lin).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                    // The order's id is the only extra the details screen receives.
                    intent.putExtra("id", item.getId());
                    startActivity(intent);
                }
            });
        }
    }
}
