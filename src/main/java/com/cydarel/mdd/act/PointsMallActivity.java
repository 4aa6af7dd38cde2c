/*
 * Shows a two-column, paged grid of goods bought with points, filtered by a brand and a goods
 * category chosen from two dropdown menus, along with the user's current points balance. Each
 * onResume rebuilds the adapter, requests the brand list, loads the categories and balance for the
 * current brandSideId, and refreshes page 1 of the goods list. The fields brandSideId, categoryId
 * and mNextRequestPage feed every list request. Choosing a brand resets the category and reloads
 * categories, balance and list; choosing a category reloads only the list. The presenter returns
 * each response through BaseViewCallback.Success, which updates the lists and views.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.utils.StringUtils;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.norbevex.dropdownmenu.DropdownMenu;
import com.norbevex.dropdownmenu.listener.OnChooseListener;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.custom.AnimatedHeader;
import com.cydarel.mdd.custom.BrandListContent;
import com.cydarel.mdd.custom.CategoryListType;
import com.cydarel.mdd.mymodel.BrandBean;
import com.cydarel.mdd.mymodel.CategoryBean;
import com.cydarel.mdd.mymodel.GoodListBean;
import com.cydarel.mdd.webview.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointsMallActivity extends BaseActivity {
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.goodsList_recy)
    RecyclerView mRecyclerView;
    @BindView(R.id.mypoint_rel)
    RelativeLayout mypoint_rel;
    @BindView(R.id.points_balance_tv)
    TextView points_balance_tv;
    @BindView(R.id.brand_tv)
    TextView brand_tv;
    @BindView(R.id.type_tv)
    TextView type_tv;
    private static final int PAGE_SIZE = 50;
    /**
     * Page number sent with the next list request. refresh resets it to 1 and setData adds one per
     * response, so after the first page arrives it is 2.
     */
    private int mNextRequestPage = 1;
    private GoodsListdapter adapter;
    int spanCount = 2;
    int spacing = 20;
    boolean includeEdge = false;
    /**
     * Raw brand array from the last brand-list response; mbrandList is this array with an
     * all-brands entry of id 0 in front.
     */
    private BrandBean[] mBrandListModles;
    private CategoryBean[] mCategoryListModles;
    private BaseAllPresenterImpl baseAllPresenter;
    private String brandSideId = "";//商城编码
    private String brandSideName = "";//商城名称
    /**
     * Backing list for the brand menu. Once a response has arrived, index 0 holds the all-brands
     * entry with id 0, which the choose listener turns into an empty brandSideId.
     */
    private List<BrandBean> mbrandList = new ArrayList<>();
    private List<CategoryBean> mCategoryList = new ArrayList<>();
    /**
     * null means no category filter, and the list request then leaves out categoryId.
     */
    private Integer categoryId = null; //商品类型编码
    private List<GoodListBean.RecordsBean> stringList;
    @Override
    public int getContentViewResId() {
        return R.layout.activity_points_mall;
    }
    /**
     * Request code for the points page opened from mypoint_rel; onActivityResult checks only the
     * result code, not this value.
     */
    private final int TYPE=1065;
    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tvTitle.setText("积分商城");
        tvRtTitle.setVisibility(View.VISIBLE);
        tvRtTitle.setText("已兑商品");
        baseAllPresenter=new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        // The intent extras give the starting brand filter. Later dropdown choices and results
        // from the points page overwrite these fields.
        brandSideId = getIntent().getStringExtra("brandSideId");
        brandSideName = getIntent().getStringExtra("brandSideName");
        // Builds both menus now, while the lists are still empty, so the headers exist before any
        // response. The menus are rebuilt as each list arrives.
        DropdownMenuList();
        // The decoration is added once here and not in onResume, because each addItemDecoration
        // call stacks another decoration and the spacing would grow on every resume.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));

    }


    @OnClick({R.id.iv_back,R.id.tv_rt_title,R.id.mypoint_rel})
    @Override
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case  R.id.tv_rt_title:
                startActivity(new Intent(PointsMallActivity.this, CashedActivity.class));
                break;
            case R.id.mypoint_rel:
                Intent intent=new Intent(PointsMallActivity.this,MyPointsActivity.class);
                intent.putExtra("type", 1);
                // The result comes back through onActivityResult, which can change the brand
                // before onResume reloads the data.
                startActivityForResult(intent, TYPE);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Must run before the requests below, because refresh and the list callbacks use adapter.
        // A new adapter on each resume starts with no items.
        initAdapter();
        btbrandlist();
        if (!StringUtils.isEmpty(brandSideId)) {
            btStorePoint(brandSideId);
            // brandSideId must be a decimal integer string here, since Integer.parseInt throws
            // NumberFormatException otherwise. The number is sent as brandId to narrow the
            // category list.
            btPointProduct(Integer.parseInt(brandSideId));
            brand_tv.setText(brandSideName);
        } else {
            // With no brand, the categories are loaded unfiltered, and the balance request still
            // carries an empty brandSideId.
            btPointProduct(null);
            btStorePoint("");
            brand_tv.setText("所属品牌");
        }

    }

    private void initAdapter() {
        GridLayoutManager manager = new GridLayoutManager(PointsMallActivity.this, 2);
        mRecyclerView.setLayoutManager(manager);
        adapter = new GoodsListdapter(R.layout.item_goods_layout, this);
        // The empty view shows while the adapter holds no items, for example after a refresh that
        // returns no records.
        adapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) mRecyclerView.getParent());
        mRecyclerView.setAdapter(adapter);
        // The adapter calls this when the grid scrolls to its end while load-more is enabled.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView);
        initRefreshLayout();
        //预加载
        refresh();
    }

    /**
     * 下拉刷新
     */
    private void initRefreshLayout() {
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Restarts paging at page 1 and turns load-more off until setData turns it on again, so
     * scrolling to the end cannot ask for page 2 while page 1 is still loading.
     */
    private void refresh() {
        mNextRequestPage = 1;
        adapter.setEnableLoadMore(false);
        btPointProductLsit(true, brandSideId, categoryId, brandSideName, mNextRequestPage, PAGE_SIZE);
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Requests the page in mNextRequestPage with the current filters. mNextRequestPage starts
        // at 1, so the first argument is false here and the results are appended.
        btPointProductLsit(mNextRequestPage == 0, brandSideId, categoryId, brandSideName, mNextRequestPage, PAGE_SIZE);
    }

    /**
     * Takes one page of records and increments mNextRequestPage, then replaces the items on a
     * refresh or appends them otherwise. A null list counts as size 0, so nothing is appended.
     * With PAGE_SIZE 50, a page of 50 records leaves load-more ready for the next page, while a
     * page of 30 ends paging.
     */
    private void setData(boolean isRefresh, List<GoodListBean.RecordsBean> data) {
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
        adapter.setEnableLoadMore(true);
        // Stops the pull-to-refresh spinner after both refresh and load-more results.
        swipeLayout.setRefreshing(false);
    }

    /**
     * 查询用户名下积分和用户信息
     */
    private void btStorePoint(String brandSideId) {
        Map<String, Object> map = new HashMap<>();
        if (brandSideId != null) {
            map.put("brandSideId", brandSideId);
        }
        // The token stored under the key tokenId is put in the request map as Authorization, as in
        // every request this activity makes.
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.btStorePoint(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                points_balance_tv.setText(jsonObject.getString("currentPoint"));
            }
        });

    }

    /**
     * 查询可兑换品牌列表
     */
    private void btbrandlist() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.btbrandlist(map, new BaseViewCallback<LoginModel>() {

            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                Gson gson = new Gson();
                String json = data.toString();
                // Clearing first keeps repeated resumes from piling up duplicate brands.
                mbrandList.clear();
                mBrandListModles = gson.fromJson(json, BrandBean[].class);
                // The entry with id 0 stands for all brands, and the brand listener maps id 0 back
                // to no brand filter.
                mbrandList.add(new BrandBean(0, "全部"));
                mbrandList.addAll(Arrays.asList(mBrandListModles));
                // Rebuilds both menus so that the brand menu content is built from the fresh list.
                DropdownMenuList();
            }
        });
    }

    /**
     * 查询可兑换商品类型
     */
    private void btPointProduct(Integer brandSideId) {
        Map<String, Object> map = new HashMap<>();
        if (brandSideId != null) {
            map.put("brandId", brandSideId);
        }
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.btPointProduct(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                Gson gson = new Gson();
                String json = data.toString();
                mCategoryList.clear();
                mCategoryListModles = gson.fromJson(json, CategoryBean[].class);
                // Id 0 stands for all categories, and the type listener turns it into a null
                // categoryId.
                mCategoryList.add(new CategoryBean(0, "全部"));
                mCategoryList.addAll(Arrays.asList(mCategoryListModles));
                DropdownMenuList();
            }
        });

    }

    /**
     * Builds both dropdown menus on the fixed header layouts, each over the current list. It runs
     * from init and after each brand or category response, so each call replaces the earlier menu
     * objects on the same headers.
     */
    private void DropdownMenuList() {
        DropdownMenu<String> BrandMenu = new DropdownMenu.Builder<String>()
                .header(new AnimatedHeader((ViewGroup) findViewById(R.id.layout_brand_header)))
                .content(new BrandListContent(this, mbrandList))
                .build();
        BrandMenu.setOnChooseListener(new OnChooseListener<String>() {
            @Override
            public void onChoose(String index) {
                brand_tv.setTextColor(getResources().getColor(R.color.black));
                brand_tv.setText(mbrandList.get(Integer.parseInt(index)).getName());
                type_tv.setText("商品类型");
                categoryId = null;
                brandSideId = mbrandList.get(Integer.parseInt(index)).getId() == 0 ? "" : String.valueOf(mbrandList.get(Integer.parseInt(index)).getId());
                brandSideName = mbrandList.get(Integer.parseInt(index)).getName();
                btPointProduct(mbrandList.get(Integer.parseInt(index)).getId() == 0 ? null : mbrandList.get(Integer.parseInt(index)).getId());
                btStorePoint(brandSideId);
                refresh();
            }
        });
        DropdownMenu<String> TypeMenu = new DropdownMenu.Builder<String>()
                .header(new AnimatedHeader((ViewGroup) findViewById(R.id.layout_type_header)))
                .content(new CategoryListType(this, mCategoryList))
                .build();
        TypeMenu.setOnChooseListener(new OnChooseListener<String>() {
            @Override
            public void onChoose(String index) {
                type_tv.setTextColor(getResources().getColor(R.color.black));
                type_tv.setText(mCategoryList.get(Integer.parseInt(index)).getName());
                categoryId = mCategoryList.get(Integer.parseInt(index)).getId() == 0 ? null : mCategoryList.get(Integer.parseInt(index)).getId();
                refresh();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts to any request code whose result code is 1. Android calls this before onResume,
        // so the brand set here is used by the category and list reloads that onResume then
        // performs.
        if (1== resultCode) {
            String codedContent = data.getStringExtra("codedContent");
            Log.i("=====--2--=====",codedContent);
            // An empty result clears the brand filter and reloads the balance for no brand.
            if (StringUtils.isEmpty(codedContent)) {
                brandSideId = "";
                brandSideName = "";
                brand_tv.setText("所属品牌");
                btStorePoint(brandSideId);
                return;
            }
            // codedContent holds an id and a name separated by a space, for example "12 StoreA"
            // gives brandSideId "12" and brandSideName "StoreA".
            String[] split = codedContent.split(" ");
            brandSideId = split[0];
            brandSideName = split[1];
            brand_tv.setText(brandSideName);
            btStorePoint(brandSideId);
        }
    }

    /**
     * 查询积分商品列表
     */
    private void btPointProductLsit(final boolean isRefresh, String brandSideId, Integer categoryId, String brandSideName, int pageNum, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        if (brandSideId != null) {
            map.put("brandSideId", brandSideId);
        }
        if (categoryId != null) {
            map.put("categoryId", categoryId);
        }
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.btPointProductLsit(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                // The string form of the data object is parsed as JSON into GoodListBean, and only
                // its records are used.
                GoodListBean goodListBean = new Gson().fromJson(data.toString(), GoodListBean.class);
                stringList = goodListBean.getRecords();
                if (isRefresh) {
                    setData(isRefresh, stringList);
                    adapter.setEnableLoadMore(true);
                    swipeLayout.setRefreshing(false);
                } else {
                    setData(isRefresh, stringList);
                }
            }
        });
    }

    /**
     * Binds each goods record to one grid cell: its picture, name, category and point price, plus
     * a click that opens the goods detail page.
     */
    class GoodsListdapter extends BaseQuickAdapter<GoodListBean.RecordsBean, BaseViewHolder> {
        private Context mContext;

        public GoodsListdapter(int layoutResId, Context context) {
            super(layoutResId);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodListBean.RecordsBean item) {
            // Marks the holder as not recyclable, so RecyclerView does not reuse it for another
            // record.
            helper.setIsRecyclable(false);
            final int adapterPosition = helper.getAdapterPosition();
            ImageView pictureView = helper.getView(R.id.picture_img);
            // The transforms run in order: the image is center-cropped first, then its corners are
            // rounded by 10 px.
            RequestOptions options = new RequestOptions()
                    .transforms(new CenterCrop(),  // 中心裁剪
                            new RoundedCorners(10)) // RoundedCorners 圆角矩形
                    .error(R.drawable.meiyoula) // 请求失败时候的图片
                    .fallback(R.drawable.meiyoula);// url为空时候的图片

            Glide.with(mContext)
                    .load(item.getPicture())
                    .apply(options)
                    .into(pictureView);
            helper.setText(R.id.brandSideName_tv, item.getName());
            helper.setText(R.id.categoryName_tv, item.getCategoryName());
            helper.setText(R.id.consumePointNum_tv, item.getConsumePointNum() + "积分");
            //跳转到商品详情页面
            helper.getView(R.id.item_lin).setOnClickListener(v -> {
                // The detail page receives the record id and its brand under the keys id and
                // brandSideId.
                Intent intent = new Intent(mContext, TaskGoodsDetailsActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("brandSideId", item.getBrandSideId());
                mContext.startActivity(intent);
            });
        }


    }
}
