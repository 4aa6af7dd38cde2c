/*
 * Shows a paged, searchable list of brands and lets the user add, edit or delete them. refresh
 * resets to page 1 and load-more asks for the next page. Both go through brand, whose callback
 * hands the rows to setData to replace or append them and to advance mNextRequestPage. mRequestSeq
 * lets only the newest request's reply or error change the list. Typing in the search box, pulling
 * to refresh, a successful delete and every onResume all end in a refresh; onResume builds a new
 * adapter first.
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
import com.cydarel.mdd.mymodel.BrandModel;
import com.cydarel.mdd.view.SlideLayout;
import com.cydarel.mdd.ykutils.SlideHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrandActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.tv_rt_title)
    TextView tv_rt_title;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    private BaseAllPresenterImpl mBaseAllPresenter;
    /**
     * Rows requested per page; a reply with fewer rows than this is treated as the last page.
     */
    private static final int PAGE_SIZE = 100;
    @BindView(R.id.recycler)
    RecyclerView rlvLevel;
    private BrandListdapter adapter;
    private List<BrandModel.ListBean> mList;
    /**
     * The page the next request will fetch. It starts at 1 and setData advances it after each
     * reply.
     */
    private int mNextRequestPage = 1;
    /**
     * Id of the latest list request; responses from older requests are ignored.
     */
    private int mRequestSeq;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.search_edit)
    EditText search_edit;
    /**
     * The current search text, sent as the brandName filter in every list request; it stays empty
     * until the user types.
     */
    private String brandName="";

    @Override
    public int getContentViewResId() {
        return R.layout.activity_brand;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBarMarginTop(rlyTitle)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("品牌管理");
        tv_rt_title.setVisibility(View.VISIBLE);
        tv_rt_title.setText("新增品牌");
        tv_rt_title.setTextColor(getResources().getColor(R.color.blue3a));
        mBaseAllPresenter = new BaseAllPresenterImpl();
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
                brandName=s.toString();
                // Text can change before onResume has built the adapter. Such changes only update
                // brandName, and the first load then uses it.
                if (adapter == null) {
                    return;
                }
                // Each edit reloads from page 1. Fast typing sends many requests, and only the
                // reply to the last one is used.
                refresh();
            }
        });
    }

    @Override
    @OnClick({R.id.iv_back,R.id.tv_rt_title})
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_rt_title:
                // type 0 opens AddBrandActivity with no brand fields; the row click sends type 1
                // with the row's data.
                Intent intent = new Intent(BrandActivity.this, AddBrandActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding on resume reloads the list from page 1 after returning from the add or edit
        // screen.
        initAdapter();
    }

    private void  initAdapter(){
        adapter = new BrandListdapter(R.layout.item_brand_pm, BrandActivity.this);
        adapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        rlvLevel.setLayoutManager(new LinearLayoutManager(BrandActivity.this));
        rlvLevel.setAdapter(adapter);
        // The refresh listener is set again on each rebuild; it calls refresh, which uses
        // whichever adapter is current at that moment.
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
        // mNextRequestPage is only ever set to 1, incremented, or recomputed as a count divided by
        // PAGE_SIZE plus 1, so it never reaches 0. Load-more requests therefore always go out with
        // isRefresh false and append rows.
        brand(mNextRequestPage == 0,brandName,mNextRequestPage,PAGE_SIZE);
    }

    private void refresh() {
        mNextRequestPage =1;
        // Load-more stays off while page 1 is fetched; the refresh's success or error handler
        // turns it back on.
        adapter.setEnableLoadMore(false);
        brand(true,brandName,mNextRequestPage,PAGE_SIZE);
    }

    private void setData(boolean isRefresh,  List<BrandModel.ListBean> data) {
        // Advances even for an empty page; for example, after a refresh reply the next load asks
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
        // Worked case: a refresh returns 100 rows, so the page becomes 2 and loading stays open.
        // Load-more then gets 40 rows, which are appended, the page becomes 3 and loading ends. On
        // a refresh, true is passed as the library's gone flag, so a short first list shows no end
        // footer.
        if (size < PAGE_SIZE) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * 分页查询品牌列表
     */
    private void  brand(boolean isRefresh,String name,int pageNum,int pageSize){
        Map<String, Object> map = new HashMap<>();
        map.put("brandName",name);
        map.put("pageNum",pageNum);
        map.put("pageSize",pageSize);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        // Taking a new number here makes every earlier request stale. If requests 5 and 6 are in
        // flight, a late reply to 5 sees mRequestSeq at 6 and returns without touching the list.
        final int seq = ++mRequestSeq;

        mBaseAllPresenter.brand(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                // Checked before parsing, so a stale reply cannot overwrite the page counter or
                // the rows.
                if (seq != mRequestSeq) {
                    return;
                }
                Object data = response.getData();
                Gson gson = new Gson();
                String dataString = data.toString();
                // The data object's string form is parsed with Gson into a BrandModel, whose list
                // holds this page's rows.
                BrandModel brandModel = gson.fromJson(dataString, BrandModel.class);
                mList= brandModel.getList();
                if (isRefresh) {
                    setData(isRefresh, mList);
                    adapter.setEnableLoadMore(true);
                    // Only refreshes stop the pull spinner; for load-more, setData closes the
                    // loading state.
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(isRefresh, mList);
                }
            }

            @Override
            public void error(String msg) {
                super.error(msg);
                if (seq != mRequestSeq) {
                    return;
                }
                // Example: with 200 rows still shown, a failed refresh sets the next page to 200 /
                // 100 + 1 = 3; with no rows shown, it sets page 1.
                if (isRefresh) {
                    // The refresh reset the page; the rows shown still need the page after them.
                    mNextRequestPage = adapter.getData().size() / PAGE_SIZE + 1;
                    adapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    // A failed page leaves mNextRequestPage unchanged, so the next load-more asks
                    // for the same page again.
                    adapter.loadMoreFail();
                }
                showtoas(msg);
            }
        });
    }

    private void  deletebrand(String id){
        Map<String, Object> map = new HashMap<>();
        map.put("id",id);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        mBaseAllPresenter.detelebrand(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                String dataString = data.toString();
                showtoas(response.getMessage());
                // After a successful delete, the list reloads from page 1 with the current filter
                // instead of removing the row locally.
                refresh();
            }

            @Override
            public void error(String msg) {
                super.error(msg);
                showtoas(msg);
            }
        });
    }

    /**
     * Binds brand rows inside a SlideLayout that has a delete button. mContext is the activity
     * passed in initAdapter and is used to start the edit screen.
     */
    class BrandListdapter extends BaseQuickAdapter<BrandModel.ListBean, BaseViewHolder> {
        private Context mContext;
        public final SlideHelper mSlideHelper = new SlideHelper();

        public BrandListdapter(int layoutResId, Context context) {
            super(layoutResId);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, BrandModel.ListBean item) {
            // Rows are not recycled, which keeps each row's listeners tied to the item bound here.
            helper.setIsRecyclable(false);
            final int position = helper.getAdapterPosition();
            SlideLayout view = helper.getView(R.id.sl_slide);
            view.setOpen(false, false);  //初始化判断状态时不加动画
            view.setOnStateChangeListener(new SlideLayout.OnStateChangeListener() {
                @Override
                public boolean onInterceptTouchEvent(SlideLayout v) {
                    // Each touch passes the row to this adapter's helper; a rebuilt adapter starts
                    // with a new helper.
                    mSlideHelper.closeAll(v);
                    return false;
                }

                @Override
                public void onStateChanged(SlideLayout v, boolean open) {
                    mSlideHelper.onStateChanged(v, open);
                }
            });
                helper.setText(R.id.brandName_tv, item.getBrandName());
                helper.setText(R.id.productCount_tv, "关联商品数量："+item.getProductCount());
            helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes by the row's brand id; a refresh follows only on success.
                    deletebrand(item.getId());
                }
            });
            helper.getView(R.id.brand_item_lin).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AddBrandActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("id", item.getId());//品牌id
                    intent.putExtra("brandDesc", item.getBrandDesc());//品牌描述
                    intent.putExtra("brandName", item.getBrandName());//品牌名称
                    intent.putExtra("logo", item.getLogo());//logo图标地址
                    // sort is sent as a String, so the receiving screen must read it as a string
                    // extra.
                    intent.putExtra("sort",String.valueOf(item.getSort()));//排序
                    mContext.startActivity(intent);
                }
            });
        }
    }



}
