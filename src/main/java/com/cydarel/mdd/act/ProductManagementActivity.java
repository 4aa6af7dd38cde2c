/*
 * Shows a searchable, filterable list of store products: two dropdown menus pick a brand and a
 * category, a text field supplies a keyword, and each change resets paging and calls
 * channelProductStock with the current brandId, categoryId and keyword. onResume rebuilds the
 * adapter, which triggers a first refresh, then reloads the category list for no brand and then
 * the brand list. Those lists are refilled in place, so the dropdown contents built once in init
 * see the new items. Responses arrive through BaseViewCallback and are parsed with Gson from the
 * string form of the data object. setData then replaces or appends rows and decides whether
 * load-more can continue, and tapping a row opens ProductEditingActivity with that row's skuId.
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
import com.cydarel.mdd.custom.CustomListContent;
import com.cydarel.mdd.custom.CustomListType;
import com.cydarel.mdd.mymodel.BrandListModle;
import com.cydarel.mdd.mymodel.HxStockListModel;
import com.cydarel.mdd.mymodel.SpleixingModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductManagementActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.commoditybrand_txt)
    TextView commoditybrand_txt;
    @BindView(R.id.commoditytype_txt)
    TextView commoditytype_txt;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.worecord_recy)
    RecyclerView rlvLevel;
    @BindView(R.id.search_edit)
    EditText search_edit;

    /**
     * Page size sent with every stock request; setData compares the returned row count with it, so
     * any page shorter than 1000 rows ends load-more.
     */
    private static final int PAGE_SIZE = 1000;
    private BaseAllPresenterImpl mBaseAllPresenter;
    /**
     * Rebuilt on every onResume by initAdapter; refresh and setData use whichever instance is
     * current.
     */
    private WoRecordAdapter woRecordAdapter;
    /**
     * Rows of the most recent stock response, passed straight to setData.
     */
    private List<HxStockListModel.ListBean> mList;
    /**
     * Brand entries shown by the brand dropdown; this same instance is handed to
     * CustomListContent, so brandList clears and refills it rather than replacing it. Position 0
     * holds the placeholder entry with an empty id.
     */
    private ArrayList<BrandListModle> mbrandList = new ArrayList<>();
    /**
     * Raw array parsed from the last brand response before it is copied into mbrandList.
     */
    private BrandListModle[] mBrandListModles;
    /**
     * Category entries for the category dropdown, shared with CustomListType in the same way as
     * mbrandList and refilled by initRe1.
     */
    private ArrayList<SpleixingModel> productCategorylist = new ArrayList<>();
    /**
     * Page number for the next stock request; refresh and every filter change set it to 1, and
     * setData increments it after each response.
     */
    private int mNextRequestPage = 1;
    /**
     * Current filters, sent with every stock request; they start empty and change only through the
     * two dropdowns and the search field.
     */
    private String brandId="";
    private String categoryId="";
    private String keyword="";

    @Override
    public int getContentViewResId() {
        return R.layout.activity_product_management;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        // Pads the title bar below the status bar and switches status-bar icons to a dark colour.
        ImmersionBar.with(this)
                .titleBarMarginTop(rlyTitle)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("商品管理");

        // The presenter is attached here, before onResume issues any request through it.
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);
    // Builds both menus once; their item lists are still empty here and get filled by the requests
    // in onResume.
    DropdownMenuList();

        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit to the search text resets to page 1 and reloads with the new keyword,
                // keeping the current brand and category; unlike refresh, it does not turn
                // load-more off first.
                keyword=editable.toString();
                mNextRequestPage = 1;
                channelProductStock(true,brandId,categoryId,mNextRequestPage, PAGE_SIZE,keyword);
            }
        });
    }

    @OnClick({R.id.iv_back})
    @Override
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            default:
                break;
        }
    }
    @Override
    protected void onResume() {
        // Runs on every return to the screen: initAdapter builds a fresh adapter and fires the
        // first refresh, initRe1("") reloads categories without a brand, and brandList reloads
        // brands.
        super.onResume();
        initAdapter();
        initRe1("");
        brandList();
    }

    /**
     * 下拉菜单筛选
     */
    private void DropdownMenuList() {
        /**
         * 选择品牌
         */
        DropdownMenu<String> menu = new DropdownMenu.Builder<String>()
                .header(new AnimatedHeader((ViewGroup) findViewById(R.id.layout_artist_header)))
                .content(new CustomListContent(this,mbrandList))
                .build();

        // The chooser passes the picked position as a string, which is parsed back to an index
        // into mbrandList. Picking a brand also resets the category label and categoryId, then
        // reloads categories for that brand, so the old category filter does not carry over.
        // Example: "2" selects mbrandList.get(2), the second brand after the placeholder at 0.
        menu.setOnChooseListener(new OnChooseListener<String>() {
            @Override
            public void onChoose(String index) {
                commoditybrand_txt.setTextColor(getResources().getColor(R.color.black));
                commoditybrand_txt.setText(mbrandList.get(Integer.parseInt(index)).getBrandName());
                commoditytype_txt.setText("品牌类型");
                categoryId="";
                brandId=mbrandList.get(Integer.parseInt(index)).getId();
                initRe1(mbrandList.get(Integer.parseInt(index)).getId());
                mNextRequestPage = 1;
                refresh();
            }
        });
        /**
         * 选择商品类型
         */
        DropdownMenu<String> categoryMenu = new DropdownMenu.Builder<String>()
                .header(new AnimatedHeader((ViewGroup) findViewById(R.id.layout_commoditytype_header)))
                .content(new CustomListType(this,productCategorylist))
                .build();
        // Same index scheme for categories: the string is parsed to an index into
        // productCategorylist, categoryId comes from that entry, and the list reloads from page 1
        // with the current brand and keyword.
        categoryMenu.setOnChooseListener(new OnChooseListener<String>() {
            @Override
            public void onChoose(String index) {
                commoditytype_txt.setTextColor(getResources().getColor(R.color.black));
                commoditytype_txt.setText( productCategorylist.get(Integer.parseInt(index)).getCategoryName());
                mNextRequestPage = 1;
                categoryId= productCategorylist.get(Integer.parseInt(index)).getId();
                refresh();
            }
        });
    }
    /*门店品牌列表
    */

    private void brandList() {

        Map<String, Object> params = new HashMap<>();
        // The token stored in shared preferences under "tokenId" is sent as the Authorization
        // parameter.
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.brandList(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel t) {
                Object loginDate = t.getData();
                Gson gson = new Gson();
                // The response's data object is turned back into a string, and Gson parses that
                // string as an array of brands.
                String jsonadta = loginDate.toString();
                mBrandListModles = gson.fromJson(jsonadta, BrandListModle[].class);
                // Cleared and refilled in place, with the placeholder first, so dropdown position
                // n maps to element n of this list.
                mbrandList.clear();
                mbrandList.add(new BrandListModle("","全部"));
                mbrandList.addAll(Arrays.asList(mBrandListModles));
            }
        });

    }
    /*
       商品类型列表
       */
    private void initRe1(String id) {
        Map<String, Object> params = new HashMap<>();
        // Empty id when called from onResume; a brand's id when called from the brand chooser.
        params.put("brandId", id);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.category(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel t) {
                Object loginDate = t.getData();
                Gson gson = new Gson();
                String jsonadta = loginDate.toString();
                SpleixingModel[] brandListModels = gson.fromJson(jsonadta, SpleixingModel[].class);
                // Same in-place refill as brandList, so the category dropdown keeps its reference
                // to this list.
                productCategorylist.clear();
                productCategorylist.add(new SpleixingModel("","全部"));
                productCategorylist.addAll(Arrays.asList(brandListModels));
            }
        });
    }

    private void initAdapter() {
        woRecordAdapter = new WoRecordAdapter(R.layout.item_product_layout,this);
        // The empty-data layout goes into the RecyclerView's parent and is shown while the adapter
        // has no rows; reaching the end of the list calls loadMore.
        woRecordAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        woRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        rlvLevel.setLayoutManager(new LinearLayoutManager(this));
        rlvLevel.setAdapter(woRecordAdapter);
        // refresh must come after the adapter is assigned, because it calls setEnableLoadMore on
        // woRecordAdapter.
        initRefreshLayout();
        refresh();
    }

    /**
     * 门店商品库列表
     */

    private void channelProductStock(boolean isRefresh,String brandId, String categoryId, int pageNum, int pageSize, String keyword) {
        // Filters, paging values and the token all travel in one params map, sent through the
        // presenter's productedit call.
        Map<String, Object> params = new HashMap<>();
        params.put("brandId", brandId);
        params.put("categoryId",categoryId);
        params.put("pageNum",pageNum );
        params.put("pageSize",pageSize );
        params.put("keyword",keyword );
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.productedit(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel t) {
                Object loginDate = t.getData();
                Gson gson = new Gson();
                String jsonadta = loginDate.toString();
                HxStockListModel hxStockListModel = gson.fromJson(jsonadta,HxStockListModel.class);

                mList = hxStockListModel.getList();
                // A refresh response replaces the rows, turns load-more back on (refresh had
                // turned it off) and stops the swipe spinner; any other response only goes to
                // setData.
                if (isRefresh) {
                    setData(isRefresh,mList);
                    woRecordAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(isRefresh,mList);
                }
            }
        });
    }

    //初始化
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    //加载更多
    private void loadMore() {
        // The refresh flag is mNextRequestPage == 0, so with the page counter at 1 or more the
        // response takes the append branch of setData.
        channelProductStock(mNextRequestPage == 0,brandId,categoryId,mNextRequestPage,PAGE_SIZE,keyword);
    }

    //刷新
    private void refresh() {
        // Resets to page 1 and disables load-more while the first page loads; channelProductStock
        // turns it back on when the response arrives.
        mNextRequestPage = 1;
        woRecordAdapter.setEnableLoadMore(false);
        channelProductStock(true,brandId,categoryId,mNextRequestPage,
                PAGE_SIZE,keyword);
    }

    private void setData(boolean isRefresh, List<HxStockListModel.ListBean> data) {
        // Advances the page counter on every response, refreshes included, so after page 1 is
        // refreshed the next loadMore asks for page 2.
        mNextRequestPage++;
        // A null list counts as zero rows.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // Replaces all rows, even when the new page is empty.
            woRecordAdapter.setNewData(data);
        } else {
            // When appending, an empty page adds nothing.
            if (size > 0) {
                woRecordAdapter.addData(data);
            }
        }
        // Fewer rows than PAGE_SIZE marks the last page, and loadMoreEnd stops further loading,
        // its argument hiding the end footer after a refresh. Example: 40 rows is less than 1000,
        // so paging ends; exactly 1000 rows calls loadMoreComplete and lets the next scroll to the
        // end request another page.
        if (size < PAGE_SIZE) {
            woRecordAdapter.loadMoreEnd(isRefresh);
        } else {
            woRecordAdapter.loadMoreComplete();
        }
    }

    /**
     * Binds each stock row: Glide loads the picture center-cropped with rounded corners, showing a
     * placeholder drawable on error or when the URL is null. A missing name or category shows as
     * empty text, and tapping the row opens the editing screen for its skuId.
     */
    class WoRecordAdapter extends BaseQuickAdapter<HxStockListModel.ListBean, BaseViewHolder> {

        /**
         * Context used for both Glide and the Intent.
         */
        private Context mContext;

        public WoRecordAdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext = mContext;
        }

        @Override
        protected void convert(BaseViewHolder holder, HxStockListModel.ListBean entity) {

            ImageView icon_goods_img = holder.getView(R.id.icon_goods_img);
            RequestOptions options = new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(20))
                    .error(R.drawable.meiyoula)
                    .fallback(R.drawable.meiyoula);
            Glide.with(mContext).load(entity.getPicture())
                    .apply(options)
                    .into(icon_goods_img);
            holder.setText(R.id.goods_name,entity.getProductName()!=null?entity.getProductName():"");
            holder.setText(R.id.tv_leixing,entity.getCategoryName()!=null?entity.getCategoryName():"");
            // A fixed label precedes the SKU code, and a fixed fallback text is shown instead when
            // the code is null.
            holder.setText(R.id.sku_code_tv,entity.getSkuCode()!=null?"sku编码："+entity.getSkuCode():"sku编码：无");
            // A new listener is set on every bind, so a recycled view always opens the entity it
            // currently shows.
            holder.getView(R.id.item_goods).setOnClickListener(v -> {
                Intent intent = new Intent(mContext,ProductEditingActivity.class);
                intent.putExtra("skuid",entity.getSkuId());
                startActivity(intent);
            });
       }

    }
}
