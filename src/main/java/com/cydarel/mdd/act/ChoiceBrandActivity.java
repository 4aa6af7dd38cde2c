/*
 * Shows a searchable, paged list of brands fetched through BaseAllPresenterImpl and returns the
 * tapped brand to the caller as an activity result. Every resume rebuilds the adapter and calls
 * refresh(), which resets the page counter and asks for page one. Scrolling to the end calls
 * loadMore(). Both paths go through brand(), whose callback hands the parsed rows to setData().
 * The page counter, the adapter and the swipe spinner are shared state that each request path
 * updates, and brand() relies on the presenter attached in init().
 */
package com.cydarel.mdd.act;

import android.app.Activity;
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
import android.view.inputmethod.InputMethodManager;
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
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.BrandModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiceBrandActivity extends BaseActivity {
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tv_rt_title;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView rlvLevel;
    /**
     * Rows asked for per request, and also the threshold: a response with fewer rows than this is
     * treated as the last page.
     */
    private static final int PAGE_SIZE = 100;
    private BrandListdapter adapter;
    /**
     * One-based number of the next page to request; refresh() sets it to 1 and each successful
     * setData() adds one.
     */
    private int mNextRequestPage = 1;
    /**
     * Holds only the rows of the most recently parsed response, not everything the adapter shows.
     */
    private List<BrandModel.ListBean> mList;
    /**
     * Name filter sent with every request; empty until a search is submitted, and submitting an
     * empty box sends an empty filter again.
     */
    private String brandName = "";
    private BaseAllPresenterImpl mBaseAllPresenter;
    @BindView(R.id.search_edit)
    EditText search_edit;

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tvTitle.setText("选择品牌");
        tv_rt_title.setVisibility(View.VISIBLE);
        tv_rt_title.setText("新增品牌");
        tv_rt_title.setTextColor(getResources().getColor(R.color.blue3a));
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);
        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a new query; returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    View localView = getCurrentFocus();
                    InputMethodManager manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
                    if (localView.getWindowToken() != null) {
                        manager.hideSoftInputFromWindow(localView.getWindowToken(), 2);
                    }
                    search_edit.getText().toString();
                    // The submitted text becomes the filter for this refresh and for later
                    // load-more pages, since loadMore() reads the same field.
                    brandName = search_edit.getText().toString();
                    refresh();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_rt_title})
    public void onAllClick(View view) {
        // BaseActivity's handler runs first for every click, then this screen's own cases.
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_rt_title:
                Intent intent = new Intent(ChoiceBrandActivity.this, AddBrandActivity.class);
                // The add screen opens with type 0; on return, onResume() reloads this list from
                // page one.
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new adapter and a page-one request on every resume, so loaded pages and scroll
        // position are dropped whenever the user comes back from another screen.
        initAdapter();
    }

    private void initAdapter() {
        adapter = new BrandListdapter(R.layout.item_brand_pm, ChoiceBrandActivity.this);
        // The empty view is placed in the recycler's parent and appears when the adapter holds no
        // rows.
        adapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        rlvLevel.setLayoutManager(new LinearLayoutManager(this));
        rlvLevel.setAdapter(adapter);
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
        // The counter is at least 1 on every path that sets it (start, refresh, setData, error),
        // so the first argument is false here and load-more results are appended, never swapped
        // in.
        brand(mNextRequestPage == 0 ? true : false, brandName, mNextRequestPage, PAGE_SIZE);
    }

    private void refresh() {
        mNextRequestPage = 1;
        // Load-more stays off while page one is pending, so a scroll to the end can't fire a
        // request with the just-reset counter; the refresh's success or error turns it back on.
        adapter.setEnableLoadMore(false);
        brand(true, brandName, mNextRequestPage, PAGE_SIZE);
    }

    private void setData(boolean isRefresh, List<BrandModel.ListBean> data) {
        // Advanced before the rows are applied, so after page 1 succeeds the next load-more asks
        // for page 2.
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // A refresh replaces every row, even when the new page is empty.
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
        // Example: a page of 40 rows ends load-more, while a full page of 100 completes this load
        // and lets the next scroll ask for the following page.
        if (size < PAGE_SIZE) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * Sends the filter, the page and the token stored under "tokenId". A failed request stops the
     * spinner, re-arms load-more and shows the error.
     */
    private void brand(final boolean isRefresh, String brandName, int pageNum, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("brandName", brandName);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.brand(map, new BaseViewCallback<LoginModel>() {

            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                // The payload's string form is parsed by Gson into BrandModel.
                BrandModel mBrandModel = new Gson().fromJson(data.toString(), BrandModel.class);
                mList = mBrandModel.getList();
                if (isRefresh) {
                    setData(isRefresh, mList);
                    // After a successful refresh, the load-more switched off in refresh() is
                    // re-enabled and the pull spinner stops; a load-more success only appends.
                    adapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(isRefresh, mList);
                }
            }

            @Override
            public void error(String msg) {
                if (isRefresh) {
                    // The refresh reset the page; the rows shown still need the page after them.
                    mNextRequestPage = adapter.getData().size() / PAGE_SIZE + 1;
                    adapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    // A failed load-more leaves the page counter as it was, so the retry asks for
                    // the same page.
                    adapter.loadMoreFail();
                }
                showtoas(msg);
            }
        });
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_choice_brand;
    }

    /**
     * Binds each brand row and finishes the activity with that brand as its result when the row is
     * tapped.
     */
    class BrandListdapter extends BaseQuickAdapter<BrandModel.ListBean, BaseViewHolder> {
        private Context mContext;

        public BrandListdapter(int layoutResId, Context context) {
            super(layoutResId);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, BrandModel.ListBean item) {
            // Holders are kept out of the recycling pool, so a row's views are not reused for
            // another brand.
            helper.setIsRecyclable(false);
            int position = helper.getAdapterPosition();
            helper.setText(R.id.brandName_tv, item.getBrandName());
            // This screen shows no count, so the row's second text view is hidden.
            helper.getView(R.id.productCount_tv).setVisibility(View.GONE);
            helper.getView(R.id.brand_item_lin).setOnClickListener(v -> {
                Intent bundle = getIntent();
                // The result is the id and name joined by a comma, e.g. id 7 and name A gives
                // "7,A", written into the intent that started this activity.
                bundle.putExtra("codedContent", item.getId() + "," + item.getBrandName());
                setResult(Activity.RESULT_OK, bundle);
                finish();
            });

        }
    }


}
