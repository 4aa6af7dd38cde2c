/*
 * Shows a paged, searchable list of outbound stock bills and lets the user copy a value or open a
 * bill's details. Opening the screen, pulling to refresh and every edit of the search text reset
 * to page 1 and request again, while scrolling to the end asks for the next page. GetData sends
 * the page number, page size, bill-code filter and a stored token through the presenter. The
 * success callback parses the reply and hands the rows to setData, which replaces or appends them,
 * advances the page and decides whether more pages remain. mNextRequestPage and billcode are
 * shared by the text watcher, refresh and load-more paths.
 */
package com.cydarel.mdd.act.kcmanager;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.OutOfDetails;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.fragment.inventorymanagement.adapter.OutOfStockAdapter;
import com.cydarel.mdd.mymodel.OutOfStockModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExWarehouseActivity extends BaseActivity{

    @BindView(R.id.search_icon)
    ImageView searchIcon;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.delete_img)
    ImageView deleteImg;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.search_rl)
    RelativeLayout searchRl;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_search_btn)
    TextView tvSearchBtn;
    @BindView(R.id.search_head)
    RelativeLayout searchHead;
    @BindView(R.id.recycler)
    RecyclerView recycler_goods_orders;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.iv_home_kefu_float)
    ImageView iv_home_kefu_float;
    @BindView(R.id.good_numtv)
    TextView good_numtv;
    public OutOfStockAdapter mSetDataViewAdapter;
    private static final int PAGE_SIZE = 10;
    /**
     * Page number sent with the next request; reset to 1 before each refresh and advanced only in
     * setData after a successful reply, so a failed load-more asks for the same page again.
     */
    private int mNextRequestPage = 1;
    private BaseAllPresenterImpl allPresenter;
    private List<OutOfStockModel.ListBean> mList;
    /**
     * Last typed search text, kept so refresh and load-more reuse the same billCode filter.
     */
    private String billcode = "";

    @Override
    public int getContentViewResId() {
        return R.layout.activity_search;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The presenter must be attached before initAdapter, because initAdapter ends with
        // refresh(), which sends the first request through allPresenter.
        allPresenter = new BaseAllPresenterImpl();
        allPresenter.attachView(this);
        initAdapter();
        editSearch.addTextChangedListener(textWatcher);
    }
    //输入单号后从第一页重新查询
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
        @Override
        public void afterTextChanged(Editable s) {
            // Every edit sends a new request for the first page, so each keystroke causes a
            // network call.
            billcode = s.toString();
            mNextRequestPage = 1;
            GetData(true,"","","",billcode);
        }
    };

    @Override
    @OnClick({R.id.tv_search})
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()){
            case R.id.tv_search:
                // Closing the screen plays a custom transition instead of the default one.
                finish();
                overridePendingTransition(R.anim.tran_pre_enter, R.anim.tran_pre_exit);
                break;
        }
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
        mNextRequestPage = 1;
        mSetDataViewAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        GetData(true,"","","",billcode);

    }

    private void loadMore() {
        GetData(false,"","","",billcode);
    }

    private void initAdapter() {
        recycler_goods_orders.setLayoutManager(new LinearLayoutManager(this));
        mSetDataViewAdapter = new OutOfStockAdapter(this, R.layout.outofstock_item);
        // The empty view is attached to the RecyclerView's parent and shows while the adapter
        // holds no rows.
        mSetDataViewAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) recycler_goods_orders.getParent());//设置空布局
        recycler_goods_orders.setAdapter(mSetDataViewAdapter);
        mSetDataViewAdapter.setOnClickListener(new OutOfStockAdapter.OnBrandClickListener() {//点击事件处理
            @Override
            public void showMine(String content) {//复制
                // showMine copies the given text to the system clipboard, while copy below opens
                // OutOfDetails for the given id.
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cmb.setText(content);
                showtoas("复制成功");
            }

            @Override
            public void copy(String id) {//查看详情
                Intent intent=new Intent(ExWarehouseActivity.this, OutOfDetails.class);
                intent.putExtra("detail","提交记录");
                intent.putExtra("id",""+id);
                startActivity(intent);
            }
        });
        mSetDataViewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        initRefreshLayout();
        // Loads the first page as soon as the screen is set up.
        refresh();
    }

    /**
     * Every caller passes empty date and channel filters. isRefresh chooses between replacing and
     * appending rows, and decides which loading state is reset when the call succeeds or fails.
     */
    private void GetData(final boolean isRefresh, String billDateStart,String billDateEnd,String channelCode,String billCode){
        Map<String,Object> map = new HashMap<>();
        map.put("pageNum",mNextRequestPage);
        map.put("pageSize",PAGE_SIZE);
        map.put("startDate",billDateStart);
        map.put("endDate",billDateEnd);
        map.put("channelId",channelCode);
        map.put("billCode",billCode);
        // The token is read from shared preferences on each request and sent with the query
        // parameters.
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.stockBillOut(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object  data = response.getData();
                Gson gson = new Gson();
                // The untyped data object is turned into a string and parsed by Gson into
                // OutOfStockModel.
                OutOfStockModel outOfStockModel = gson.fromJson(data.toString(),OutOfStockModel.class);
                mList=outOfStockModel.getList();
                if (isRefresh){
                    setData(isRefresh,mList);
                    mSetDataViewAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                }else {
                    setData(isRefresh,mList);
                }
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
                // On failure nothing changes mNextRequestPage. A refresh only stops the spinner
                // and allows load-more again, while a failed load-more puts the adapter into its
                // failed state.
                if (isRefresh) {
                    mSetDataViewAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    mSetDataViewAdapter.loadMoreFail();
                }
            }
        });
    }

    private void setData(boolean isRefresh,List<OutOfStockModel.ListBean> data) {
        // The page advances even when the reply is empty. Example: the first page returns 10 rows,
        // so the page becomes 2 and loadMoreComplete runs; the next returns 3 rows, which are
        // appended, the page becomes 3 and loadMoreEnd(false) runs.
        mNextRequestPage++;

        // A null list counts as zero rows, so it cannot fail in the size check.
        final int size = data == null ? 0 : data.size();

        if (isRefresh) {
            // A refresh replaces the whole list, even when the reply is empty.
            mSetDataViewAdapter.setNewData(data);
        } else if (size > 0) {
            mSetDataViewAdapter.addData(data);
        }
        // PAGE_SIZE is also the pageSize sent in GetData, so a shorter page means there are
        // no further pages.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mSetDataViewAdapter.loadMoreEnd(isRefresh);
        } else {
            mSetDataViewAdapter.loadMoreComplete();
        }
        mSetDataViewAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
