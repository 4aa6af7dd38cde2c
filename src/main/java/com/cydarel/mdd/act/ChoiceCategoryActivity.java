/*
 * Shows a searchable, paged list of product categories and returns a tapped category that has at
 * least one attribute to the caller as a JSON array. Requests follow the same path as the brand
 * picker. onResume() rebuilds the adapter and calls refresh(), and scrolling calls loadMore().
 * Both go through productcategory(), whose callback passes the parsed rows to setData(), which
 * advances mNextRequestPage and ends or completes load-more. Each row also has a link to
 * AttributeListActivity for that category; because every resume reloads page one, coming back from
 * it or from the add screen refreshes the list.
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
import com.cydarel.mdd.mymodel.CategoryModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiceCategoryActivity extends BaseActivity {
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
     * Rows per request and the last-page threshold: a response shorter than this stops load-more.
     */
    private static final int PAGE_SIZE = 100;
    private CategoryListdapter adapter;
    /**
     * One-based next page to request; reset to 1 by refresh() and advanced by each successful
     * setData().
     */
    private int mNextRequestPage = 1;
    /**
     * Only the rows from the latest response.
     */
    private List<CategoryModel.ListBean> mList;
    /**
     * Name filter for every request, empty until a search is submitted.
     */
    private String categoryName = "";
    private BaseAllPresenterImpl mBaseAllPresenter;
    @BindView(R.id.search_edit)
    EditText search_edit;
    /**
     * Reused buffer for the tapped row's result; it is cleared before each fill, so a second tap
     * does not append to the first.
     */
    List<String> title = new ArrayList<>();

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tvTitle.setText("选择分类");
        tv_rt_title.setVisibility(View.VISIBLE);
        tv_rt_title.setText("新增分类");
        tv_rt_title.setTextColor(getResources().getColor(R.color.blue3a));
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);
        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query; other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    View localView = getCurrentFocus();
                    InputMethodManager manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
                    if (localView.getWindowToken() != null) {
                        manager.hideSoftInputFromWindow(localView.getWindowToken(), 2);
                    }
                    search_edit.getText().toString();
                    // loadMore() reads this same field, so later pages keep the submitted filter.
                    categoryName = search_edit.getText().toString();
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
        // BaseActivity's click handling runs before this screen's cases.
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_rt_title:
                // The add-category screen opens with no extras; onResume() reloads the list from
                // page one when it returns.
                startActivity(new Intent(ChoiceCategoryActivity.this, AddCategryActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume creates a fresh adapter and requests page one, discarding pages loaded
        // before.
        initAdapter();
    }

    private void initAdapter() {
        adapter = new CategoryListdapter(R.layout.item_brand_pm, ChoiceCategoryActivity.this);
        // The empty view goes into the recycler's parent and shows when no rows are held.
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
        // The counter is never below 1 on any path that sets it, so this passes false and results
        // are appended to the rows already shown.
        productcategory(mNextRequestPage == 0 ? true : false, categoryName, mNextRequestPage, PAGE_SIZE);
    }

    private void refresh() {
        mNextRequestPage = 1;
        // Load-more is off until page one answers, so a scroll can't request a page with the reset
        // counter; success or error re-enables it.
        adapter.setEnableLoadMore(false);
        productcategory(true, categoryName, mNextRequestPage, PAGE_SIZE);
    }

    private void setData(boolean isRefresh, List<CategoryModel.ListBean> data) {
        // Incremented before rows are applied, so a successful page 1 makes the next load-more ask
        // for page 2.
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
        // Example: 100 rows completes this load and keeps load-more armed; 30 rows ends it.
        if (size < PAGE_SIZE) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * Request carries the filter, the page and the token stored under "tokenId". A failure stops
     * the spinner, re-arms load-more and shows the error.
     */
    private void productcategory(final boolean isRefresh, String categoryName, int pageNum, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("categoryName", categoryName);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.productcategory(map, new BaseViewCallback<LoginModel>() {

            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                // Gson parses the payload's string form into CategoryModel.
                CategoryModel mCategoryModel = new Gson().fromJson(data.toString(), CategoryModel.class);
                mList = mCategoryModel.getList();
                if (isRefresh) {
                    setData(isRefresh, mList);
                    // Only a refresh re-enables load-more and stops the pull spinner; a load-more
                    // success just appends through setData().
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
                    // The counter is unchanged after a failed load-more, so retrying requests the
                    // same page.
                    adapter.loadMoreFail();
                }
                showtoas(msg);
            }
        });
    }

    @Override
    public int getContentViewResId() {
        // Uses the brand picker's layout, which holds every id bound for this screen.
        return R.layout.activity_choice_brand;
    }

    /**
     * Binds category rows: tapping the row returns the category, tapping the link opens its
     * attribute list.
     */
    class CategoryListdapter extends BaseQuickAdapter<CategoryModel.ListBean, BaseViewHolder> {
        private Context mContext;

        public CategoryListdapter(int layoutResId, Context context) {
            super(layoutResId);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, CategoryModel.ListBean item) {
            // Holders are not recycled, so each row's views and listeners belong to one category.
            helper.setIsRecyclable(false);
            int position = helper.getAdapterPosition();
            helper.setText(R.id.brandName_tv, item.getCategoryName());
            // The second text view becomes a blue link with a fixed label instead of a count.
            TextView mTextView = helper.getView(R.id.productCount_tv);
            mTextView.setTextColor(mContext.getResources().getColor(R.color.blue3a));
            mTextView.setText("属性列表");
            helper.getView(R.id.brand_item_lin).setOnClickListener(v -> {
                // A null spec list ignores the tap; an empty one shows a toast and keeps this
                // screen open.
                if (item.getSpecs() != null) {
                    if (item.getSpecs().size() < 1) {
                        showtoas("该分类无属性，请先添加属性！");
                    } else {
                        // Result order: id, category name, the fixed string "1", then the name and
                        // values of the first spec only; later specs are not sent.
                        title.clear();
                        title.add(item.getId());
                        title.add(item.getCategoryName());
                        title.add("1");
                        title.add(item.getSpecs().get(0).getSpecName());
                        title.add(item.getSpecs().get(0).getSpecValues());
                        Gson gson = new Gson();

                        Intent bundle = getIntent();
                        // Gson writes the buffer as a JSON array of strings, e.g.
                        // ["5","Shoes","1","Size","S/M"].
                        bundle.putExtra("codedContent", gson.toJson(title));
                        // Same result key as the brand picker, but the value is a JSON array, not
                        // comma-joined text.
                        setResult(Activity.RESULT_OK, bundle);
                        finish();

                    }

                }


            });
            helper.getView(R.id.productCount_tv).setOnClickListener(v -> {
                // Passes the category's name and id; this list reloads through onResume() when the
                // attribute screen closes.
                Intent intent = new Intent(mContext, AttributeListActivity.class);
                intent.putExtra("categoryName", item.getCategoryName());
                intent.putExtra("id", item.getId());
                mContext.startActivity(intent);
            });
        }
    }


}
