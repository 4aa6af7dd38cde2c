/*
 * Shows a searchable, paged list of product categories with pull-to-refresh and load-more, and
 * lets the user add, edit or delete a category or open its attributes. Every first-page load goes
 * through refresh, which resets the page counter and calls productcategory. That method's callback
 * drops stale replies and passes the rest to setData, which fills the adapter and advances the
 * counter. The search text, page counter and adapter are shared by these callbacks. The adapter is
 * rebuilt in onResume, so the list reloads whenever the screen comes back to the foreground, for
 * example after adding or editing a category.
 */
package com.cydarel.mdd.act;

import android.content.Context;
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
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.CategoryModel;
import com.cydarel.mdd.view.SlideLayout;
import com.cydarel.mdd.ykutils.SlideHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分类管理
 */
public class ClassificationActivity extends BaseActivity {
    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.iv_rt_title) ImageView iv_rt_title;
    @BindView(R.id.tv_rt_title) TextView tv_rt_title;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.rly_title) RelativeLayout rlyTitle;
    @BindView(R.id.vi_title) View viTitle;
    @BindView(R.id.refreshLayout) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler) RecyclerView rlvLevel;
    @BindView(R.id.search_edit) EditText search_edit;
    private BaseAllPresenterImpl mBaseAllPresenter;
    /**
     * Page size sent to the server; a reply with fewer rows than this is treated as the last page.
     */
    private static final int PAGE_SIZE = 100;
    private CategoryListdapter adapter;
    /**
     * Current search text; productcategory compares it with the text a request was sent with, so
     * replies for an outdated search are discarded.
     */
    private String categoryName = "";
    /**
     * The next page to request. refresh resets it to 1, and setData advances it after every
     * current response, even an empty one.
     */
    private int mNextRequestPage = 1;
    /**
     * Holds only the most recently parsed page, not every row shown.
     */
    private List<CategoryModel.ListBean> mList;
    @Override
    public int getContentViewResId() {
        return R.layout.activity_classification;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Moves the title bar below the status bar and switches the status bar to dark icons.
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tvTitle.setText("分类列表");
        tv_rt_title.setVisibility(View.VISIBLE);
        tv_rt_title.setText("新增分类");
        tv_rt_title.setTextColor(getResources().getColor(R.color.blue3a));
        mBaseAllPresenter=new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);

        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each text change starts a new first-page query; replies to earlier queries are
                // then dropped by the staleness check in productcategory.
                categoryName=s.toString();
                refresh();
            }
        });
    }

    @Override
    @OnClick({R.id.iv_back,R.id.tv_rt_title})
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            // Opens AddCategryActivity with type 0 and no category fields, unlike a row tap, which
            // sends type 1 with the category's name, sort and id.
            case R.id.tv_rt_title:
                Intent intent = new Intent(this, AddCategryActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the list is rebuilt and reloaded from page 1 each time the user
        // returns to this screen.
        initAdapter();

    }

    private void initAdapter() {
        // A new adapter replaces the old one, dropping the rows and slide helper it held.
        adapter = new CategoryListdapter(R.layout.item_brand_pm, this);

        // This layout is shown while the adapter has no rows; it is attached to the RecyclerView's
        // parent.
        adapter.setEmptyView(R.layout.public_list_no_data, ((ViewGroup) rlvLevel.getParent()));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override public void onLoadMoreRequested() {
                loadMore();
            }
        });

        rlvLevel.setLayoutManager(new LinearLayoutManager(this));
        rlvLevel.setAdapter(adapter);
        initRefreshLayout();
        refresh();

    }

    /**
     * 初始化下拉刷新
     */
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // The counter starts at 1 and is only reset to 1 or incremented, so isRefresh is false
        // here and the reply is appended. The page requested is the one setData advanced to after
        // the last reply.
        productcategory(mNextRequestPage == 0, categoryName,mNextRequestPage, PAGE_SIZE);
    }

    /**
     * 刷新
     */
    private void refresh() {
        mNextRequestPage = 1;

        // Load-more stays off until the first-page reply arrives, so scrolling to the bottom
        // cannot request a later page on top of the reset; productcategory turns it back on.
        adapter.setEnableLoadMore(false);
        productcategory(true, categoryName,mNextRequestPage, PAGE_SIZE);
    }
    /**
     * 设置数据
     *
     * @param isRefresh
     * @param data
     */
    private void setData(boolean isRefresh, List<CategoryModel.ListBean> data) {
        // Advances even for an empty or short page. productcategory accepts a reply only while its
        // page equals this counter, so once page 1 is applied (counter becomes 2), a duplicate
        // page-1 reply is dropped.
        mNextRequestPage++;

        // A null list counts as zero rows.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }

        // Example with PAGE_SIZE 100: a first page of 37 rows calls loadMoreEnd(true), ending
        // paging without the no-more footer; a later page of exactly 100 rows calls
        // loadMoreComplete, so another load-more can fire.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }
    /**
     * Fetches one page of categories matching categoryName and sends the reply to setData. The
     * token saved under tokenId goes into the same parameter map as the Authorization entry.
     */
    private void productcategory(boolean isRefresh, String categoryName, int pageNum, int pageSize){
        Map<String,Object> params = new HashMap<>();
        params.put("categoryName",categoryName);
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.productcategory(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel object) {
                // Drops replies that no longer apply: either the page differs from the one now
                // expected, or the search text has changed since the request. Example: typing a
                // and then ab sends two page-1 queries, and the reply for a fails the text check.
                if (pageNum != mNextRequestPage || !categoryName.equals(ClassificationActivity.this.categoryName)) return;
                Object data = object.getData();
                Gson gson = new Gson();
                // Relies on the payload's string form being JSON that Gson can read as
                // CategoryModel.
                CategoryModel categoryModel = gson.fromJson(data.toString(),CategoryModel.class);
                mList = categoryModel.getList();
                if (isRefresh){
                    // Turns back on the load-more that refresh disabled, before setData decides
                    // whether paging has ended.
                    adapter.setEnableLoadMore(true);
                    setData(isRefresh,mList);
                    mSwipeRefreshLayout.setRefreshing(false);
                }else {
                    setData(isRefresh,mList);
                }
            }
            @Override
            public void error(String message) {
                super.error(message);
                // Same staleness check as on success, so a late failure cannot stop the spinner or
                // fail a newer load.
                if (pageNum != mNextRequestPage || !categoryName.equals(ClassificationActivity.this.categoryName)) return;
                if (isRefresh){
                    mSwipeRefreshLayout.setRefreshing(false);
                }else {
                    adapter.loadMoreFail();
                }
            }
        });
    }
    /**
     * Deletes the category with this id and shows the server's message through showtoas. It then
     * reloads from page 1 so the removed row disappears; on failure only the error message is
     * shown.
     */
    private void deletecategory(String data){
        Map<String,Object> params = new HashMap<>();
        params.put("id",data);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.detelecategory(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel object) {
                Object data = object.getData();
                String s = data.toString();
                showtoas(object.getMessage());
                refresh();
            }
            @Override
            public void error(String message) {
                super.error(message);
                showtoas(message);
            }
        });
    }
    //自定义的适配器
    class CategoryListdapter extends BaseQuickAdapter<CategoryModel.ListBean, BaseViewHolder> {
        private Context mContext;
        /**
         * One helper for the whole adapter, so every row's slide events go through the same
         * instance.
         */
        public final SlideHelper mSlideHelper = new SlideHelper();
        public CategoryListdapter(int layoutResId, Context context) {
            super(layoutResId);
            mContext = context;
        }
        @Override
        protected void convert(BaseViewHolder helper, CategoryModel.ListBean registerModel) {
            // Keeps this holder out of RecyclerView recycling, so its view is not rebound to
            // another row.
            helper.setIsRecyclable(false);
            helper.getAdapterPosition();
            //默认情况下关闭侧拉
            SlideLayout slideLayout = ((SlideLayout) helper.getView(R.id.sl_slide));
            // Every bind resets the row to closed.
            slideLayout.setOpen(false, false);
            //监听状态，使用它的工具类即可
            slideLayout.setOnStateChangeListener(new SlideLayout.OnStateChangeListener() {
                // Touches on any row are reported to mSlideHelper.closeAll with that row, and
                // state changes to mSlideHelper.onStateChanged, so the shared helper sees every
                // row's events.
                @Override
                public boolean onInterceptTouchEvent(SlideLayout slideLayout) {
                    mSlideHelper.closeAll(slideLayout);
                    return false;
                }

                @Override
                public void onStateChanged(SlideLayout slideLayout, boolean open) {
                    mSlideHelper.onStateChanged(slideLayout, open);
                }
            });

            helper.getView(R.id.category_lin).setVisibility(View.VISIBLE);
            // productCount_tv is reused as the link to the attribute list, while the product count
            // itself goes into productCount_tv1.
            TextView items = helper.getView(R.id.productCount_tv);
            items.setTextColor(mContext.getResources().getColor(R.color.blue3a));
            items.setText("属性列表");
            helper.setText(R.id.brandName_tv,registerModel.getCategoryName());
            helper.setText(R.id.productCount_tv1,"商品数量："+registerModel.getProductCount());
            helper.setText(R.id.sort_tv,"排序："+registerModel.getSort());
            // Each lambda captures this row's registerModel, so the button acts on its own
            // category.
            helper.getView(R.id.tv_delete).setOnClickListener(v -> {
                deletecategory(registerModel.getId());
            });
            helper.getView(R.id.productCount_tv).setOnClickListener(v -> {
                Intent intent = new Intent(mContext, AttributeListActivity.class);
                intent.putExtra("categoryName",registerModel.getCategoryName());
                intent.putExtra("id",registerModel.getId());
                mContext.startActivity(intent);
            });
            // Sends type 1 with name, sort and id, while the title button sends type 0.
            helper.getView(R.id.brand_item_lin).setOnClickListener(v->{
                Intent intent = new Intent(mContext, AddCategryActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("categoryName",registerModel.getCategoryName());
                intent.putExtra("sort",registerModel.getSort());
                intent.putExtra("id",registerModel.getId());
                ClassificationActivity.this.startActivity(intent);
            });
        }
    }
}
