/*
 * Lists the products that can be moved in a transfer and keeps the server-side transfer cart
 * (orderType 5) in step with what the user picks. Brand, category, search text and a scanned
 * product code are held in fields and sent with every paged product query from GetData; setData
 * then replaces or appends the rows. Tapping a product opens a bottom dialog whose box and
 * sub-unit counters post deltas or absolute counts to the cart. pmsCartList reloads the cart into
 * mIntentionSheetModels1 and, by its mode, updates the badge, runs the exit check or fills the
 * cart dialog.
 */
package com.cydarel.mdd.act;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.IDialog;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.IntentionSheetModel;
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
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.stockAllocate.adapter.InventoryAdapter;
import com.cydarel.mdd.adapter.LossReportBrandAdapter;
import com.cydarel.mdd.adapter.LossTypeListAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.BrandListModle;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;
import com.cydarel.mdd.mymodel.CurrentInventoryModel;
import com.cydarel.mdd.mymodel.SpleixingModel;
import com.cydarel.mdd.mymodel.salesUnitNumberModel;
import com.cydarel.mdd.ykutils.AlertDialogUtils;
import com.cydarel.mdd.ykutils.CenterLayoutManager;
import com.cydarel.mdd.ykutils.sliderecyclerview.SlideRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hosts the product list and the cart dialog. As an InventoryAdapter.FoodActionCallback it
 * receives the row actions of the cart dialog (add, reduce, edit), and each of these indexes
 * mIntentionSheetModels1 by the row position.
 */
public class NewAllocationGoodListAct extends BaseActivity implements InventoryAdapter.FoodActionCallback {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;
    @BindView(R.id.tv_rt_title)
    TextView tv_rt_title;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rly_title;
    /**
     * Created and attached to this activity in init. Every request below goes through it, and its
     * BaseViewCallback replies drive all list, counter and badge updates.
     */
    private BaseAllPresenterImpl mBaseAllPresenter;
    private AssetManager mgr;
    /**
     * Font loaded once from the app assets in init and applied to the price texts of the product
     * dialog.
     */
    private Typeface tf;
    @BindView(R.id.search_edit)
    EditText search_edit;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_goods)
    RecyclerView rlvLevel;
    /**
     * Rows of the last product page parsed in GetData, handed straight to setData.
     */
    private List<CurrentInventoryModel.ListBean> mList;
    /**
     * 加载更多的数据页
     */
    private int mNextRequestPage = 1;
    /**
     * Rows asked for per page; a reply with fewer rows than this ends load-more in setData.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Search text, replaced by the whole content of search_edit on every change; it stays an empty
     * string until the user types.
     */
    private String keyword = "";
    /**
     * Read from the "isContinue" extra, 0 when absent. When it is 1, pmsCartList(0) finishes at
     * once without asking about items left in the cart.
     */
    private int isContinue;
    @BindView(R.id.shoppingcart_rel)
    RelativeLayout shoppingcart_rel;
    @BindView(R.id.saoysao_img)
    ImageView saoysao_img;

    /**
     * Filled from the scanner result in onActivityResult and sent with every later product query
     * from refresh and loadMore.
     */
    private String productCode="";
    /**
     * Fixed sort rule sent as sortRule with each product query.
     */
    private String sortRule="0";
    /**
     * Request code for the scanner; onActivityResult acts only on results that carry it.
     */
    private final int REQUEST_OBO_SCAN = 103;
    @BindView(R.id.good_numtv)
    TextView good_numtv;

    /**
     * Counter views of the most recently built product dialog. pmsCart, editorHeDialog and
     * editorkeDialog write into whichever dialog last assigned them, and they are null before the
     * first one opens.
     */
    private TextView henum_txt;
    private TextView keNum_txt;
    /**
     * Scratch box count shared by the reduce and sub-unit add handlers of the product dialog.
     */
    private int number;

    @BindView(R.id.ok_lin2)
    LinearLayout ok_lin2;

    @BindView(R.id.ok_lin)
    RelativeLayout ok_lin;
    /**
     * Paged product list bound to rlvLevel; tapping one of its rows opens addCommodity.
     */
    private GoodsListAdapter goodsListAdapter;
    private LossReportBrandAdapter brandAdapter;
    @BindView(R.id.brandlist_recy)
    RecyclerView brandlistRecy;
    /**
     * Brand array from the last brandList reply, copied into brandListModleList.
     */
    private BrandListModle[] mBrandListModles;
    private SpleixingModel[] mSpleixingModel;
    @BindView(R.id.recyclerView_recy)
    RecyclerView recyclerView_recy;
    /**
     * Horizontal layout manager of the category strip.
     */
    private CenterLayoutManager centerLayoutManager;
    /**
     * Adapter of the cart dialog. getShoppingCart replaces it, and so does each pmsCartList(3)
     * reply.
     */
    private InventoryAdapter mInventoryAdapter;
    /**
     * Set only by getShoppingCart when the cart dialog is built. pmsCartList(3) and the delete
     * handlers use it, so the cart dialog must have been opened before they run.
     */
    SlideRecyclerView recyclerViewList;
    /**
     * Last cart contents from pmsCartList, null until the first reply. Cart-dialog positions and
     * the prefill in the product dialog both read it.
     */
    List<IntentionSheetModel> mIntentionSheetModels1;
    private LossTypeListAdapter mTextAdapter;
    /**
     * Categories of the chosen brand, with "全部" and an empty id first, so index 0 sends an empty
     * categoryId.
     */
    private List<SpleixingModel> spleixingModels1 = new ArrayList<>();
    /**
     * Selected index in the category strip; brandClick resets it to 0.
     */
    private int typeposition = 0;
    /**
     * Selected index in the brand list, applied again when brandList reloads.
     */
    private int brandposition=0;
    /**
     * Holds "全部" with an empty id, then the server's brands, then two blank entries.
     */
    private List<BrandListModle> brandListModleList = new ArrayList<>() ;
    /**
     * Filters sent with each product query. brandClick and typeClick set them from the chosen
     * entry's id, and the "全部" entries give an empty string.
     */
    private String brandId="";
    private String categoryId="";
    /**
     * Ids of cart rows to delete; it is cleared and given one id before each deletePmsCart call.
     */
    ArrayList<String> deleteS = new ArrayList<>();
    /**
     * Maps each row position to a checked flag for the cart dialog. It is rebuilt as all false,
     * one entry per cart row, before an InventoryAdapter is created.
     */
    private HashMap<Integer, Boolean> Maps = new HashMap<>();
    private List<IntentionSheetModel> goodsList;
    /**
     * Passed unchanged to every InventoryAdapter; it stays 0 in this class.
     */
    private int isHasmoney=0;



    @Override
    public int getContentViewResId() {
        // Layout id used as this screen's content view.
        return R.layout.activity_new_allocation_good_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Moves the title bar below the status bar and uses dark status bar icons.
        ImmersionBar.with(this).titleBarMarginTop(rly_title).statusBarDarkFont(true).init();

        tvTitle.setText("选择调拨");
        // The presenter is attached before brandList, initRe1 and refresh, which all send requests
        // through it.
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);
        isContinue = getIntent().getIntExtra("isContinue", 0);
        mgr = getAssets();
        tf = Typeface.createFromAsset(mgr, "font/DINCond-Bold.otf");
        // initBrandAdapter must run before brandList, initRe1 and refresh, because their replies
        // and refresh itself use the adapters it creates.
        initBrandAdapter();
        brandList();
        // An empty brand id loads the categories for "全部".
        initRe1("");
        refresh();
        // Every text change resets paging and sends a new product query, so each keystroke makes
        // one request.
        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword = s.toString();
                mNextRequestPage = 1;
                refresh();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        pmsCartList(null);
    }

    @Override
    @OnClick({2131297423, 2131298613, 2131298047, 2131299513, 2131298048, 2131298757})
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.ok_lin2://确认返回
                finish();
                break;
            case R.id.iv_back://返回
                pmsCartList(0);
                break;
            case R.id.ok_lin://确认选择
                break;
            case R.id.shoppingcart_rel:
                pmsCartList(2);
                break;
            case R.id.saoysao_img:
                // The scanned code comes back through onActivityResult under REQUEST_OBO_SCAN.
                Intent intent = new Intent(NewAllocationGoodListAct.this, WarehousingScanActivity.class);
                startActivityForResult(intent, REQUEST_OBO_SCAN);
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;

        }
    }

    private void initBrandAdapter() {
        // Builds the three lists: vertical brands, horizontal categories and paged products. The
        // brand and category adapters start on the shared lists that brandList and initRe1 later
        // refill, with index 0 ("全部") marked as selected.
        brandlistRecy.setLayoutManager(new LinearLayoutManager(this));
        brandAdapter = new LossReportBrandAdapter(this, brandListModleList);
        brandAdapter.setOnItemClickListener(brandClick);
        brandAdapter.setpositon(0);
        brandlistRecy.setAdapter(brandAdapter);

        centerLayoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView_recy.setLayoutManager(centerLayoutManager);
        mTextAdapter = new LossTypeListAdapter(this,spleixingModels1);
        mTextAdapter.setOnItemClickListener(typeClick);
        mTextAdapter.setpositon(0);
        recyclerView_recy.setAdapter(mTextAdapter);

        goodsListAdapter = new GoodsListAdapter(R.layout.item_loss_layout, this);
        // Shows the no-data layout inside the parent of the product RecyclerView when the adapter
        // has no rows.
        goodsListAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        // Scrolling to the end of the product list calls loadMore for the next page.
        goodsListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        rlvLevel.setLayoutManager(new LinearLayoutManager(this));
        rlvLevel.setAdapter(goodsListAdapter);
        // Hooks up pull-to-refresh only once the product adapter exists, since refresh uses it.
        initRefreshLayout();
    }
    /**
     * 加载品牌车间
     */
    private  void brandList(){
        // Fetches the brand list and rebuilds brandListModleList around it. It applies
        // brandposition again so the current selection stays marked after the reload.
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.brandList(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                Gson gson = new Gson();
                // Parsing relies on data.toString() giving the JSON array text; Gson throws if it
                // does not.
                String s = data.toString();
                //把String字符串转换成集合
                mBrandListModles = gson.fromJson(s, BrandListModle[].class);
                brandListModleList.clear();
                brandListModleList.add(new BrandListModle("","全部"));
                brandListModleList.addAll(Arrays.asList(mBrandListModles));
                // Two entries with an empty id and name pad the end of the list. Tapping one sets
                // brandId to an empty string, as "全部" does.
                brandListModleList.add(new BrandListModle("",""));
                brandListModleList.add(new BrandListModle("",""));
                brandAdapter.setData( brandListModleList);
                brandAdapter.setpositon(brandposition);
                brandAdapter.notifyDataSetChanged();

            }
        });
    }
    //brand车间获取种类
    private void initRe1(String id){
        // Loads the categories of one brand, sent under the key "branId"; an empty id is used for
        // "全部". The selected index is left unchanged, so brandClick resets it before calling this.
        Map<String, Object> map = new HashMap<>();
        map.put("branId", id);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.getListOfCate(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                Gson gson = new Gson();
                String s = data.toString();
                spleixingModels1.clear();
                //把String字符串转换成集合
                mSpleixingModel = gson.fromJson(s, SpleixingModel[].class);
                List<SpleixingModel> mSpleixing = Arrays.asList(mSpleixingModel);
                // "全部" with an empty id goes in at index 0, ahead of the server's categories.
                spleixingModels1.add(0,new SpleixingModel("","全部"));
                spleixingModels1.addAll(mSpleixing);
                mTextAdapter.setData(spleixingModels1);
                mTextAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * 刷新事件
     */
    private void initRefreshLayout() {
        // Pull-to-refresh reloads from page 1 with the current filters.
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
        // Every assignment to mNextRequestPage in this class gives 1 or more, so the first
        // argument is false and the reply is appended. The same filters as refresh are sent, with
        // skuCode, status and channelId empty.
        GetData(mNextRequestPage == 0, keyword,brandId ,"", "", "", productCode,categoryId,sortRule);
    }

    private void refresh() {
        // Page 1 is requested, and load-more stays off until setData or the error callback turns
        // it back on, so a load-more cannot start while the refresh is pending.
        mNextRequestPage = 1;
        // The try also catches failures raised before the request goes out, such as a missing
        // adapter, and only prints them.
        try {
            goodsListAdapter.setEnableLoadMore(false);
            GetData(true, keyword,brandId ,"", "", "", productCode,categoryId,sortRule);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setData(boolean isRefresh, List<CurrentInventoryModel.ListBean> mCitys) {
        // The page counter is set on every successful response. A refresh reply for page 1 leaves
        // it at 2 for the next load-more, and a load-more reply advances it by one.
        if (isRefresh) {
            mNextRequestPage = 2;
        } else {
            mNextRequestPage++;
        }
        // A null page counts as 0 rows.
        final  int size = mCitys == null ? 0 : mCitys.size();
        if (isRefresh) {
            // A refresh replaces all rows with the new page, even when it is empty; a load-more
            // adds only non-empty pages.
            goodsListAdapter.setNewData(mCitys);
        } else {
            if (size > 0) {
                goodsListAdapter.addData(mCitys);
            }
        }
        // With PAGE_SIZE 20, a refresh returning 12 rows calls loadMoreEnd(true), and a load-more
        // returning 20 calls loadMoreComplete so the next page can load.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            goodsListAdapter.loadMoreEnd(isRefresh);
        } else {
            goodsListAdapter.loadMoreComplete();
        }


        // Load-more is switched back on here and in the error callback of GetData. refresh
        // switches it off before it requests.
        goodsListAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 获取数据
     *
     * @param isRefresh
     * @param keyword
     * @param brandId
     * @param skuCode
     * @param status
     * @param channelId
     * @param productCode
     * @param categoryId
     * @param Rule
     */
    private void GetData(final boolean isRefresh, String keyword, String brandId, String skuCode,
                         String status, String channelId, String productCode,String categoryId,String Rule) {
        // pageNum comes from mNextRequestPage when the request is sent, not from a parameter; the
        // other arguments shadow the fields of the same name. The reply's data is parsed as
        // CurrentInventoryModel, and its list goes to setData, which updates the page counter.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", mNextRequestPage);
        map.put("pageSize", PAGE_SIZE);
        map.put("keyword", keyword);
        map.put("brandId", brandId);
        map.put("categoryId", categoryId);
        map.put("skuCode", skuCode);
        map.put("status", status);
        map.put("channelId", channelId);
        map.put("productCode", productCode);
        map.put("sortRule", Rule);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.channelProduct(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object object = loginModel.getData();
                Gson gson = new Gson();
                String json = object.toString();
                final CurrentInventoryModel mCurrentInventoryModel = gson.fromJson(json, CurrentInventoryModel.class);
                mList = mCurrentInventoryModel.getList();
                if(isRefresh==true){
                    setData(isRefresh, mList);
                }else{
                    setData(isRefresh, mList);
                }
            }

            @Override
            public void error(String error) {
                // On error a toast is shown and setData is not reached; the spinner and the
                // paging state are reset here.
                showtoas(error);
                mSwipeRefreshLayout.setRefreshing(false);
                if (isRefresh) {
                    // The refresh reset the page; the rows shown still need the page after them.
                    mNextRequestPage = goodsListAdapter.getData().size() / PAGE_SIZE + 1;
                }
                goodsListAdapter.setEnableLoadMore(true);
                if (!isRefresh) {
                    // Only a failed load-more marks the footer as failed; a failed refresh keeps
                    // the rows it already had.
                    goodsListAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == REQUEST_OBO_SCAN) {
                    if (data != null) {
                            String listStr = data.getStringExtra("codedContent");
                            Log.i("sacnlistStr-------", listStr);
                            productCode=listStr;
                            refresh();
                    }
                }
                break;
        }
    }
    /*
     *
     * 商品列表adapter
     *
     * */

    class GoodsListAdapter extends BaseQuickAdapter<CurrentInventoryModel.ListBean, BaseViewHolder> {
        /**
         * Context used for the Glide loads in convert.
         */
        private Context mContext;

        public GoodsListAdapter(int layoutResId, Context context) {
            super(layoutResId);
            this.mContext = context;
        }
        /**
         * Binds one product row: picture, name, category (empty when null) and a stock line built
         * from the current number, the unit and the sales-unit JSON.
         */
        @Override
        protected void convert(BaseViewHolder helper, CurrentInventoryModel.ListBean contactModel) {
            ImageView imageView = helper.getView(R.id.icon_goods_img);
            // Center crop with 20 px rounded corners; the meiyoula drawable replaces a picture
            // that fails to load or is null.
            RequestOptions options = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20)).error(R.drawable.meiyoula).fallback(R.drawable.meiyoula);
            Glide.with(mContext).load(contactModel.getProductPicture()).apply(options).into(imageView);
            helper.setText(R.id.productName, contactModel.getProductName());
            helper.setText(R.id.tv_leixing,contactModel.getCategoryName()!=null?contactModel.getCategoryName():"");
            // The sales-unit JSON is an array, and the loop overwrites kucunnum_txt for each
            // entry, so the last entry shows. With current number 5, unit U and a last entry of 10
            // with sales unit S, the text is "库存 5U10S".
            if (contactModel.getSalesUnitNumber() != null && !contactModel.getSalesUnitNumber().equals("")) {
                String json = contactModel.getSalesUnitNumber();
                Gson gson = new Gson();
                salesUnitNumberModel[] mModel =gson.fromJson(json,
                        salesUnitNumberModel[].class);
                if (mModel != null && mModel.length > 0) {
                    List<salesUnitNumberModel> mList = Arrays.asList(mModel);
                    if (mList != null && mList.size() > 0) {
                        for (int i = 0; i < mList.size(); i++) {
                            int convertRules = mList.get(i).getNumber();
                            helper.setText(R.id.kucunnum_txt, "库存 " + contactModel.getCurrentNumber()+ contactModel.getUnit() + convertRules + mList.get(i).getSalesUnit());
                        }
                    }
                } else {
                    // An empty array or a null parse result shows only the current number and
                    // unit.
                    helper.setText(R.id.kucunnum_txt, "库存 " + contactModel.getCurrentNumber()+ contactModel.getUnit());
                }
            } else {
                helper.setText(R.id.kucunnum_txt, "库存 " + contactModel.getCurrentNumber()+ contactModel.getUnit());
            }
            // The listener is replaced on each bind, so a recycled row opens the dialog for the
            // product bound to it last.
            helper.getView(R.id.loss_item_rel).setOnClickListener(view -> {
                addCommodity(contactModel);

            });
        }
    }

    private LossReportBrandAdapter.OnItemClickListener brandClick = new LossReportBrandAdapter.OnItemClickListener() {
        // Selecting a brand marks it, clears categoryId and resets the category strip to index 0
        // before reloading categories and products. The new product query therefore carries the
        // new brand with an empty category.
        @Override
        public void onItemClick(View view, LossReportBrandAdapter.ViewName viewName, int position) {
            switch (view.getId()) {
                case R.id.loss_item_bg:
                    brandposition = position;
                    brandAdapter.setpositon(brandposition);
                    brandAdapter.notifyDataSetChanged();
                    brandId=brandListModleList.get(position).getId();
                    categoryId="";
                    typeposition = 0;
                    mTextAdapter.setpositon(typeposition);
                    mTextAdapter.notifyDataSetChanged();
                    initRe1(brandId);
                    refresh();
                    break;
            }
        }

        @Override
        public void onItemLongClick(View view) {

        }
    };
    private LossTypeListAdapter.OnItemClickListener typeClick = new LossTypeListAdapter.OnItemClickListener() {
        // Selecting a category marks it and reloads products from page 1 with its id; index 0
        // sends an empty id.
        @Override
        public void onItemClick(View view, LossTypeListAdapter.ViewName viewName, int position) {
            switch (view.getId()) {
                case R.id.screen_item_lin:
                    typeposition = position;
                    mTextAdapter.setpositon(typeposition);
                    mTextAdapter.notifyDataSetChanged();
                    categoryId=spleixingModels1.get(position).getId();
                    refresh();
                    break;
            }
        }

        @Override
        public void onItemLongClick(View view) {


        }
    };
    /**
     * 加入调拨单
     */
    private void addCommodity(CurrentInventoryModel.ListBean listBean){
        // Opens a bottom dialog for one product and stores its counter views in henum_txt and
        // keNum_txt, so request replies and the edit dialogs update this dialog. Box and sub-unit
        // buttons change the cart one step at a time, and tapping a counter allows direct entry.
        // The confirm button reloads the product list and the badge before closing.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_addcommdity)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)//点击ZZDialog窗口外部时是否关闭窗口
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog1, v, position) -> {
                    LinearLayout linearLayout = v.findViewById(R.id.price_lin);
                    TextView leixing_txt = v.findViewById(R.id.main_tv);
                    TextView keshuname_txt = v.findViewById(R.id.keshuname_txt);
                    henum_txt = v.findViewById(R.id.henum_txt);
                    keNum_txt = v.findViewById(R.id.keNum_txt);
                    // Prefills the counters from the cart entry with the same SKU.
                    // Nothing is prefilled until pmsCartList has loaded mIntentionSheetModels1.
                    // Without a match the counters keep the layout text.
                    for (int i = 0; mIntentionSheetModels1 != null && i <mIntentionSheetModels1.size() ; i++) {
                        // Matches the cart row's getProductSkuId against the product's getSkuId;
                        // if several rows match, the last one wins.
                        if(mIntentionSheetModels1.get(i).getProductSkuId().equals( listBean.getSkuId())){
                            henum_txt.setText(""+mIntentionSheetModels1.get(i).getNumber()!=null?""+mIntentionSheetModels1.get(i).getNumber():"0");
                            keNum_txt.setText(mIntentionSheetModels1.get(i).getSalesUnitNumber()+""!=null?mIntentionSheetModels1.get(i).getSalesUnitNumber()+"":"0");
                        }
                    }
                    v.findViewById(R.id.sn_rel).setVisibility(View.GONE);
                    TextView okbtn_txt = v.findViewById(R.id.okbtn_txt);
                    okbtn_txt.setText("加入调拨单");

                    RelativeLayout keshuRel = v.findViewById(R.id.keshu_rel);
                    // getIsMultipleUnit "0" hides the sub-unit row; any other value keeps it.
                    if(listBean.getIsMultipleUnit().equals("0")){
                        keshuRel.setVisibility(View.GONE);
                    }
                    leixing_txt.setText(listBean.getUnit());
                    ImageView imageView = v.findViewById(R.id.commodity_img);
                    RequestOptions options = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20)).error(R.drawable.meiyoula).fallback(R.drawable.meiyoula);
                    Glide.with(NewAllocationGoodListAct.this).load(listBean.getProductPicture()).apply(options).into(imageView);
                    TextView productName = v.findViewById(R.id.productName);
                    productName.setText(listBean.getProductName());
                    TextView kucunnum_txt = v.findViewById(R.id.kucunnum_txt);
                    TextView salesUnitPrice = v.findViewById(R.id.salesUnitPrice);
                    salesUnitPrice.setTypeface(tf);
                    // As in the list row, the last sales-unit entry sets the stock line, the
                    // sub-unit price and the sub-unit name. A null JSON shows only the base stock,
                    // and an empty array leaves all three as they are in the layout.
                    if (listBean.getSalesUnitNumber() != null) {
                        String json = listBean.getSalesUnitNumber();
                        Gson gson = new Gson();
                        salesUnitNumberModel[] mModel =gson.fromJson(json, salesUnitNumberModel[].class);
                        if (mModel != null && mModel.length > 0) {
                            List<salesUnitNumberModel> mList = Arrays.asList(mModel);
                            if (mList != null && mList.size() > 0) {
                                for (int i = 0; i < mList.size(); i++) {
                                    int convertRules = mList.get(i).getNumber();
                                    kucunnum_txt.setText("库存数：" + listBean.getCurrentNumber()+ listBean.getUnit() + convertRules + mList.get(i).getSalesUnit());
                                    salesUnitPrice.setText("¥" + mList.get(i).getSalesChannelPrice() + mList.get(i).getSalesUnit());
                                    keshuname_txt.setText(mList.get(i).getSalesUnit());
                                }
                            }
                        }
                    } else {
                        kucunnum_txt.setText("库存数：" + listBean.getCurrentNumber()+ listBean.getUnit());
                    }
                    TextView price = v.findViewById(R.id.price);
                    price.setTypeface(tf);
                    price.setText("¥" + listBean.getShowPrice() + listBean.getUnit());
                    TextView leixing = v.findViewById(R.id.leixing_txt);
                    leixing.setText(listBean.getCategoryName());
                    //商品颜色
                    TextView tvColor = v.findViewById(R.id.tv_color);
                    String specDatasStr = listBean.getSpecData();
                    Gson mGson = new Gson();
                    // specData is a JSON array, and the value of its last entry is shown; a null
                    // or empty string leaves tvColor as it is in the layout.
                    if (specDatasStr != null && !specDatasStr.isEmpty()) {
                        final List<CurrentInventoryColor> specDatas = Arrays.asList(mGson.fromJson(specDatasStr, CurrentInventoryColor[].class));
                        if (specDatas != null && specDatas.size() > 0) {
                            for (int i = 0; i < specDatas.size(); i++) {
                                String color = specDatas.get(i).getValue();
                                tvColor.setText(color != null ? "" + color : "");
                            }
                        }
                    }
                    //盒数加减
                    v.findViewById(R.id.headdnum_img).setOnClickListener(view -> {
                        int k = Integer.parseInt(henum_txt.getText().toString());
                        pmsCart(false, listBean.getSkuId());
                    });
                    // Box reduce lowers the counter first and then sends the new absolute count: 3
                    // shows 2 and sends num 2. At 0 nothing is sent.
                    v.findViewById(R.id.reduce_img).setOnClickListener(view -> {
                        number = Integer.parseInt(henum_txt.getText().toString());
                        if (number > 0) {
                            henum_txt.setText(String.valueOf(number - 1));
                            pmsCartCount(listBean.getSkuId(), "num", number - 1);
                        } else {
                            showtoas("不可小于0");
                        }
                    });
                    //克数加减
                    v.findViewById(R.id.keadd_img).setOnClickListener(view -> {
                        int kenumber = Integer.parseInt(keNum_txt.getText().toString());
                        number = Integer.parseInt(henum_txt.getText().toString());
                        int k = Integer.parseInt(henum_txt.getText().toString());
                        if (listBean.getIsMultipleUnit().equals("1")) {
                            if (kenumber >= 0) {
                                kenumber += 1;
                                if (kenumber == listBean.getConvertRules()) {
                                    number++;
                                    henum_txt.setText(String.valueOf(number));
                                    keNum_txt.setText("0");
                                } else {
                                    keNum_txt.setText(String.valueOf(kenumber));
                                }
                            }
                        } else {
                            if (kenumber >= 0) {
                                kenumber += 1;
                                keNum_txt.setText(String.valueOf(kenumber));
                            }
                        }
                        pmsCartKe(false, listBean.getSkuId());
                    });
                    // Sub-unit reduce sends the new absolute salesNum; at 0 it only shows a toast.
                    v.findViewById(R.id.kejian_img).setOnClickListener(view -> {
                        int kenumber = Integer.parseInt(keNum_txt.getText().toString());
                        if (kenumber > 0) {
                            keNum_txt.setText(String.valueOf(kenumber - 1));
                            pmsCartCount(listBean.getSkuId(), "salesNum", kenumber - 1);
                        } else {
                            showtoas("不可小于0");
                        }
                    });

                    // Reloads the products and the badge so stock and counts reflect the changes
                    // made in the dialog, then closes it.
                    v.findViewById(R.id.okbtn_lin).setOnClickListener(view -> {
                        refresh();
                        pmsCartList(null);
                        dialog1.dismiss();
                    });
                    // Tapping a counter opens an edit dialog filled with that counter's current
                    // text.
                    henum_txt.setOnClickListener(v2 -> {
                        editorHeDialog(henum_txt.getText().toString(),listBean);
                    });
                    keNum_txt.setOnClickListener(v2 -> {
                        editorkeDialog(keNum_txt.getText().toString(),listBean);
                    });

                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();

    }
    /*
     * 查询调拨单列表
     *
     * */
    private void pmsCartList(Integer mode) {
        // Reloads the transfer cart into mIntentionSheetModels1, then acts on mode. A null mode
        // refreshes the count badge, 0 runs the exit check, 2 opens the cart dialog, and 3
        // rebuilds the list inside an already open cart dialog. Mode 3 needs recyclerViewList,
        // which getShoppingCart sets.
        Map<String, Object> map = new HashMap<>();
        // Only orderType 5 is sent, and the reply, parsed as an IntentionSheetModel array, is
        // taken as the whole transfer cart.
        map.put("orderType", 5);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.pmsCartList_Db(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object object = loginModel.getData();
                Gson gson = new Gson();
                String json = object.toString();
                //把String字符串转换成集合
                IntentionSheetModel[] goodsListModel = gson.fromJson(json, IntentionSheetModel[].class);
                // Each reply replaces the list object, and earlier adapters keep the old list, so
                // mode 3 builds a new InventoryAdapter on this one.
                mIntentionSheetModels1 = Arrays.asList(goodsListModel);
                if(mode!=null){
                    if(mode==0){
                        // Exit check: isContinue 1 leaves at once. Otherwise a non-empty cart asks
                        // with a red confirm button, whose confirm clears the cart through
                        // deleteDBCart, and an empty cart leaves at once.
                        if(isContinue==1){
                            finish();
                        }else{
                            if(mIntentionSheetModels1.size()>0){
                                settip("您有未完成的调拨商品，是否退出",2,"取消","确认退出",1);
                            }else{
                                finish();
                            }
                        }

                    }
                    else if(mode==2){

                        // All rows start unchecked before the cart dialog is built on this list.
                        Maps.clear();
                        for (int i = 0; i < mIntentionSheetModels1.size(); i++) {
                            Maps.put(i, false);
                        }
                        getShoppingCart();
                    }else if(mode==3){
                        Maps.clear();
                        for (int i = 0; i < mIntentionSheetModels1.size(); i++) {
                            Maps.put(i, false);
                        }
                        // recyclerViewList must already be set by getShoppingCart. The delete
                        // listener is attached again because the adapter is new.
                        mInventoryAdapter = new InventoryAdapter(NewAllocationGoodListAct.this, mIntentionSheetModels1, NewAllocationGoodListAct.this, Maps,isHasmoney);
                        recyclerViewList.setAdapter(mInventoryAdapter);
                        mInventoryAdapter.notifyDataSetChanged();
                        mInventoryAdapter.setOnDeleteClickListener(new InventoryAdapter.OnDeleteClickLister() {
                            @Override
                            public void onDeleteClick(View v, int position) {
                                deleteS.clear();
                                deleteS.add(mIntentionSheetModels1.get(position).getId());
                                deletePmsCart(deleteS);
                                recyclerViewList.closeMenu();
                            }
                        });
                    }
                }else{
                    // A null mode only refreshes the count badge.
                    countAndPrice();
                }

            }

            @Override
            public void error(String error) {
                // On error the mode's action does not run, so back or the cart button shows only
                // the toast.
                showtoas(error);
            }
        });
    }
    /*
     *添加进表单
     *
     * */
    private void pmsCart(boolean isReduce, String productSkuId) {
        // Adds one box (num 1, salesNum 0) of the product to the cart. On success it reloads the
        // badge and raises henum_txt by one, which is the counter of the last built product
        // dialog.
        Map<String, Object> map = new HashMap<>();
        map.put("orderType", 5);
        map.put("productSkuId", productSkuId);
        map.put("num", 1);
        map.put("salesNum", 0);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.pmsCartPost1(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                pmsCartList(null);
                if (henum_txt != null) {
                    String k = henum_txt.getText().toString();
                    henum_txt.setText(String.valueOf(Integer.parseInt(k)+1));
                }
            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }
    /*
     *修改购物车数量
     *
     * */
    private void pmsCartCount(String productSkuId, String key, int count) {
        // Sets field key ("num" or "salesNum") to an absolute count. This endpoint keys the item by
        // skuId, while the add endpoint uses productSkuId.
        Map<String, Object> map = new HashMap<>();
        map.put(key, count);
        map.put("orderType", 5);
        map.put("skuId", productSkuId);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.pmsCartCount2(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                // Success reloads the product list from page 1; the badge is not refreshed here.
                refresh();
            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }
    /*
     *添加进表单，并增加克数
     *
     * */
    private void pmsCartKe(boolean isReduce, String productSkuId) {
        // Adds one sub-unit (salesNum 1, num 0). The caller has already changed keNum_txt, and
        // success only reloads the badge.
        Map<String, Object> map = new HashMap<>();
        map.put("orderType", 5);
        map.put("productSkuId", productSkuId);
        map.put("salesNum", 1);
        map.put("num", 0);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.pmsCartPost1(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                pmsCartList(null);
            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }



    /**
     * 提示对话框，确认后清空调拨购物车
     */
    private void settip(String tips, int buttonCount, String ac, String ok, int type) {
        // Confirmation dialog. Any buttonCount other than 2 hides the cancel button and its
        // divider. type 0 colours the confirm text blue and 1 red; other values keep the layout
        // colour. Confirming always clears the transfer cart and closes the screen, whatever the
        // texts say.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_fugou)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)//点击ZZDialog窗口外部时是否关闭窗口
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog1, view, position) -> {
                    TextView tips_tv = view.findViewById(R.id.tips_tv);
                    TextView cancelname_tv = view.findViewById(R.id.cancelname_tv);
                    TextView ok_tv = view.findViewById(R.id.ok_tv);
                    LinearLayout no_lin = view.findViewById(R.id.no_lin);
                    LinearLayout yes_lin = view.findViewById(R.id.yes_lin);
                    View xian_view = view.findViewById(R.id.xian_view);
                    switch (type) {
                        case 0:
                            ok_tv.setTextColor(Color.parseColor("#3A64DD"));
                            break;
                        case 1:
                            ok_tv.setTextColor(Color.parseColor("#FA1424"));
                            break;
                    }
                    tips_tv.setText(tips);
                    cancelname_tv.setText(ac);
                    ok_tv.setText(ok);
                    if (buttonCount != 2) {
                        no_lin.setVisibility(View.GONE);
                        xian_view.setVisibility(View.GONE);
                    }
                    no_lin.setOnClickListener(view1 -> {
                        dialog1.dismiss();
                    });
                    // Confirm starts the cart deletion and closes the dialog; the screen finishes
                    // only when deleteDBCart succeeds.
                    yes_lin.setOnClickListener(view11 -> {
                        deleteDBCart();
                        dialog1.dismiss();
                    });
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.CENTER)
                .show();

    }
    /*
     *价格加载
     *
     * */

    private void countAndPrice() {
        // Loads the cart totals and shows basicCount/unitCount on the badge, so 3 and 5 give
        // "3/5". Each field is read as a string and parsed, so a missing or non-numeric value
        // throws NumberFormatException.
        Map<String, Object> map = new HashMap<>();
        map.put("orderType", 5);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.countAndPrice(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object object = loginModel.getData();
                String json = object.toString();
                JSONObject jsonObject = JSONObject.parseObject(json);
                int count = Integer.parseInt(jsonObject.getString("count"));
                int basiccount = Integer.parseInt(jsonObject.getString("basicCount"));
                int unitcount = Integer.parseInt(jsonObject.getString("unitCount"));
                good_numtv.setText(basiccount+"/"+unitcount);
            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }
    /**
     * 显示购物车中的商品
     */
    private void getShoppingCart() {
        // Bottom dialog listing the cart. It sets recyclerViewList, which pmsCartList(3) and the
        // delete handlers need, and passes this activity as the row callback, so row buttons land
        // in addAction and the other overrides. Each of its three buttons only closes it.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_transfer_shopcart)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)//点击ZZDialog窗口外部时是否关闭窗口
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog1, view, position) -> {
                    recyclerViewList = view.findViewById(R.id.recycler_list);
                    recyclerViewList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                    mInventoryAdapter = new InventoryAdapter(this, mIntentionSheetModels1, this, Maps,isHasmoney);
                    recyclerViewList.setAdapter(mInventoryAdapter);
                    // Deleting a row sends that row's id alone and closes its swipe menu; the cart
                    // then reloads with mode 3.
                    mInventoryAdapter.setOnDeleteClickListener(new InventoryAdapter.OnDeleteClickLister() {
                        @Override
                        public void onDeleteClick(View v, int position) {
                            deleteS.clear();
                            deleteS.add(mIntentionSheetModels1.get(position).getId());
                            deletePmsCart(deleteS);
                            recyclerViewList.closeMenu();
                        }
                    });
                    view.findViewById(R.id.finsh_img).setOnClickListener(view1 -> {
                        dialog1.dismiss();
                    });
                    view.findViewById(R.id.addgood_tv).setOnClickListener(view1 -> {
                        dialog1.dismiss();
                    });
                    view.findViewById(R.id.ok_tv).setOnClickListener(view1 -> {
                        dialog1.dismiss();

                    });

                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    /*
     *购物车列表接口回调
     *
     *
     * */
    @Override
    public void addAction(View view, int position) {
        // Cart row gains one box, posted as the delta salesNum "0", num "1".
        pmsCart(null, "0", "1",
                position, mIntentionSheetModels1.get(position).getProductSkuId());
    }

    @Override
    public void reduceGood(int position) {
        // Cart row loses one box, posted as num "-1".
        pmsCart(null, "0", "-1",
                position, mIntentionSheetModels1.get(position).getProductSkuId());
    }

    @Override
    public void select(HashMap<Integer, Boolean> ischeckMaps) {
    }

    @Override
    public void addke(View view, int postion) {
        // Cart row gains one sub-unit, posted as salesNum "1".
        pmsCart(null, "1", "0",
                postion, mIntentionSheetModels1.get(postion).getProductSkuId());
    }

    @Override
    public void reduceke(int postion) {
        // Cart row loses one sub-unit, posted as salesNum "-1".
        pmsCart(null, "-1", "0",
                postion, mIntentionSheetModels1.get(postion).getProductSkuId());
    }

    @Override
    public void editorke(int estion) {
        // Opens the sub-unit editor filled with the row's current sub-unit count.
        editorkeDialog2(mIntentionSheetModels1.get(estion).getSalesUnitNumber() + "",mIntentionSheetModels1.get(estion));
    }

    @Override
    public void editor(int estion) {
        // Opens the box editor filled with the row's current box count.
        editorHeDialog2(mIntentionSheetModels1.get(estion).getNumber() + "",mIntentionSheetModels1.get(estion));
    }

    /*
     *添加进表单，回调刷新
     *
     * */
    private void pmsCart(IDialog pmsCartDialog, String isum, String num, int itemPosition, String skuId) {
        // Posts signed string deltas for one cart item. On success it dismisses pmsCartDialog when
        // given (every caller here passes null), refreshes the badge and reloads the cart with
        // mode 3. notifyItemChanged runs on the current adapter before that asynchronous reload
        // replaces it.
        Map<String, Object> map = new HashMap<>();
        map.put("productSkuId", skuId);
        map.put("orderType", 5);
        map.put("salesNum", isum);
        map.put("num", num);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.pmsCartPost1(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object object = loginModel.getData();
                String json = object.toString();
                if (pmsCartDialog != null) {
                    pmsCartDialog.dismiss();
                }
                countAndPrice();
                pmsCartList(3);
                mInventoryAdapter.notifyItemChanged(itemPosition);
            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }

    final void deletePmsCart(ArrayList<String> deleteS) {
        // Joins the ids with commas, with no comma before the first: "7" and "9" give "7,9". An
        // empty list sends an empty string.
        StringBuilder deleteSs = new StringBuilder();
        for (int i = 0; i < deleteS.size(); i++) {
            if (deleteSs.length() > 0) {
                deleteSs.append(",");
            }
            deleteSs.append(deleteS.get(i));
        }
        Map<String, Object> map = new HashMap<>();
        map.put("idList", deleteSs.toString());
        map.put("orderType", 5);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.deletePmsCart(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object object = loginModel.getData();
                String json = object.toString();
                // Reloading with mode 3 rebuilds the open cart dialog without the deleted rows.
                pmsCartList(3);
            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }
    private void deleteDBCart() {
        // Clears the transfer cart and finishes the screen only on success; on error the toast
        // shows and the screen stays.
        Map<String, Object> map = new HashMap<>();
        map.put("id", 5);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.deleteDBCart(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {

                Object object = loginModel.getData();
                String json = object.toString();
                finish();
            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event) {
        // A first back press runs the exit check in pmsCartList(0) and returns true, so the
        // default close does not run; repeated key events and other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            pmsCartList(0);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void editorHeDialog(String mcount, CurrentInventoryModel.ListBean listBean) {
        // The dialog is shown with mcount first, and the listener is then set on the object from
        // getInstance so its buttons reach the handlers below. Confirm sends the entered value as
        // the absolute box count and copies it into the model and henum_txt.
        AlertDialogUtils mAlert = AlertDialogUtils.getInstance();
        AlertDialogUtils.showConfirmDialog(this,mcount);
        // 设置dialog按钮点击监听
        mAlert.setMonDialogButtonClickListener(new AlertDialogUtils.OnDialogButtonClickListener() {
            @Override
            public void onPositiveButtonClick(AlertDialog dialog,int number) {
                listBean.setNumber(number);
                pmsCartCount(listBean.getSkuId(), "num", number);
                henum_txt.setText(String.valueOf(number));
                dialog.dismiss();
            }

            @Override
            public void onNegativeButtonClick(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onReduceButtonClick(String s, EditText ed) {
                // Reduce steps down by one from s with a floor of 0, sending the new absolute
                // count and updating the edit box, the model and henum_txt together.
                if (Integer.parseInt(s) > 0) {
                    ed.setText(String.valueOf(Integer.parseInt(s) - 1));
                    listBean.setNumber(Integer.parseInt(s) - 1);
                    pmsCartCount(listBean.getSkuId(), "num", Integer.parseInt(s) - 1);
                    henum_txt.setText(String.valueOf(Integer.parseInt(s) - 1));
                } else {
                    showtoas("不可小于0");
                }
            }
            @Override
            public void onPlusButtonClick(String s, EditText ed) {
                // Plus posts one box through pmsCart and raises the edit box and the model at
                // once; henum_txt goes up when pmsCart succeeds.
                pmsCart(false, listBean.getSkuId());
                ed.setText(String.valueOf(Integer.parseInt(s) + 1));
                listBean.setNumber(Integer.parseInt(s) + 1);
            }
        });

    }
    private void editorkeDialog(String mcount,CurrentInventoryModel.ListBean listBean) {
        AlertDialogUtils mAlert = AlertDialogUtils.getInstance();
        AlertDialogUtils.showConfirmDialog(this,mcount);
        // 设置dialog按钮点击监听
        mAlert.setMonDialogButtonClickListener(new AlertDialogUtils.OnDialogButtonClickListener() {
            @Override
            public void onPositiveButtonClick(AlertDialog dialog,int number) {
                // Splits the entered sub-unit count into whole units and a remainder, and adds the
                // whole units to what the item already holds. With getConvertRules() 10, number 25
                // and getNumber() 1: henum = 2 + 1 = 3 and kenum = 5. getConvertRules() must be
                // nonzero or the division throws ArithmeticException.
                String henum = String.valueOf(number / listBean.getConvertRules() + listBean.getNumber());
                String kenum = String.valueOf(number % listBean.getConvertRules());
                if (Integer.parseInt(kenum) >= listBean.getConvertRules()) {
                    henum = String.valueOf(Integer.parseInt(kenum)/listBean.getConvertRules() + Integer.parseInt(henum));
                    kenum = String.valueOf(Integer.parseInt(kenum)%listBean.getConvertRules());
                }
                henum_txt.setText(henum);
                keNum_txt.setText(kenum);
                // Both values go as strings in one absolute update, salesNum the remainder and num
                // the boxes, before the local model is updated.
                setpmsCartCountke(kenum,listBean.getSkuId(),"salesNum",henum,"num");
                listBean.setNumber(Integer.parseInt(henum));
                listBean.setKenumber(Integer.parseInt(kenum));
                dialog.dismiss();
            }

            @Override
            public void onNegativeButtonClick(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onReduceButtonClick(String s, EditText ed) {
                // Reduce reads the edit box, not s, and steps down only while the value is above
                // 1, sending the new absolute salesNum; at 1 or below nothing happens.
                if (ed.getText().toString().isEmpty()) {
                    showtoas("请输入数量");
                } else {
                    int number = Integer.parseInt(ed.getText().toString());
                    if (number > 1) {
                        ed.setText(number - 1 + "");
                        pmsCartCount(listBean.getSkuId(), "salesNum", number - 1);
                    }
                }
            }

            @Override
            public void onPlusButtonClick(String s, EditText ed) {
                // Plus raises the edit box by one and posts one sub-unit through pmsCartKe.
                if (ed.getText().toString().isEmpty()) {
                    showtoas("请输入数量");
                } else {
                    int number = Integer.parseInt(ed.getText().toString());
                    ed.setText(number + 1 + "");
                    pmsCartKe(false, listBean.getSkuId());
                }
            }
        });
    }

    private void setpmsCartCountke(String value, String pid, String attr1, String AttrValue1, String attr) {
        // Sets two fields to absolute values in one request keyed by skuId: attr1 gets value and
        // attr gets AttrValue1. Success reloads only the badge.
        Map<String, Object> map = new HashMap<>();
        map.put(attr1, value);
        map.put(attr, AttrValue1);
        map.put("orderType", 5);
        map.put("skuId", pid);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.pmsCartCount2(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object object = loginModel.getData();
                String json = object.toString();
                pmsCartList(null);
            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }
    private void editorkeDialog2(String mcount,IntentionSheetModel listBean) {
        AlertDialogUtils mAlert = AlertDialogUtils.getInstance();
        AlertDialogUtils.showConfirmDialog(this,mcount);
        // 设置dialog按钮点击监听
        mAlert.setMonDialogButtonClickListener(new AlertDialogUtils.OnDialogButtonClickListener() {
            @Override
            public void onPositiveButtonClick(AlertDialog dialog,int number) {
                // Same split as in editorkeDialog. With rules 10, number 25 and getNumber() 2:
                // henum = 4 and kenum = 5.
                // getConvertRules() must be nonzero.
                String henum = String.valueOf(number / listBean.getConvertRules() + listBean.getNumber());
                String kenum = String.valueOf(number % listBean.getConvertRules());
                if (Integer.parseInt(kenum) >= listBean.getConvertRules()) {
                    henum = String.valueOf(Integer.parseInt(kenum)/listBean.getConvertRules() + Integer.parseInt(henum));
                    kenum = String.valueOf(Integer.parseInt(kenum)%listBean.getConvertRules());
                }
                // When this update succeeds, the cart reloads with mode 3, which rebuilds the open
                // cart dialog.
                setpmsCartCountke2(kenum,listBean.getProductSkuId(),"salesNum",henum,"num");
                dialog.dismiss();
            }

            @Override
            public void onNegativeButtonClick(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onReduceButtonClick(String s, EditText ed) {
                if (ed.getText().toString().isEmpty()) {
                    showtoas("请输入数量");
                } else {
                    int number = Integer.parseInt(ed.getText().toString());
                    if (number > 1) {
                        ed.setText(number - 1 + "");
                        // Sends the absolute sub-unit count through pmsCartCount2, which reloads
                        // both the product list and the cart dialog.
                        pmsCartCount2(listBean.getProductSkuId(), "salesNum", number - 1);
                    }
                }
            }

            @Override
            public void onPlusButtonClick(String s, EditText ed) {
                if (ed.getText().toString().isEmpty()) {
                    showtoas("请输入数量");
                } else {
                    int number = Integer.parseInt(ed.getText().toString());
                    ed.setText(number + 1 + "");
                    // Posts one sub-unit through pmsCartKe2, which reloads the cart dialog.
                    pmsCartKe2(false, listBean.getProductSkuId());
                }
            }
        });
    }
    private void setpmsCartCountke2(String value, String pid, String attr1, String AttrValue1, String attr) {
        // Same two-field absolute update as setpmsCartCountke, but success rebuilds the cart
        // dialog with mode 3 instead of refreshing the badge.
        Map<String, Object> map = new HashMap<>();
        map.put(attr1, value);
        map.put(attr, AttrValue1);
        map.put("orderType", 5);
        map.put("skuId", pid);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.pmsCartCount2(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object object = loginModel.getData();
                String json = object.toString();
                pmsCartList(3);
            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }
    /*
     *修改购物车数量
     *
     * */
    private void pmsCartCount2(String productSkuId, String key, int count) {
        // Sets one cart field to an absolute count keyed by skuId; success reloads the products
        // from page 1 and rebuilds the cart dialog.
        Map<String, Object> map = new HashMap<>();
        map.put(key, count);
        map.put("orderType", 5);
        map.put("skuId", productSkuId);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.pmsCartCount2(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                refresh();
                pmsCartList(3);
            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }
    /*
     *添加进表单，并增加克数
     *
     * */
    private void pmsCartKe2(boolean isReduce, String productSkuId) {
        // Posts one sub-unit for a cart row; success rebuilds the cart dialog.
        Map<String, Object> map = new HashMap<>();
        map.put("orderType", 5);
        map.put("productSkuId", productSkuId);
        map.put("salesNum", 1);
        map.put("num", 0);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.pmsCartPost1(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                pmsCartList(3);
            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }
    private void editorHeDialog2(String mcount,IntentionSheetModel listBean) {
        // Box editor for a cart row: confirm sends the entered absolute count, reduce steps down
        // with a floor of 0, and plus posts one box. Each change reaches the cart dialog through
        // the pmsCartList(3) in the method it calls.
        AlertDialogUtils mAlert = AlertDialogUtils.getInstance();
        AlertDialogUtils.showConfirmDialog(this,mcount);
        // 设置dialog按钮点击监听
        mAlert.setMonDialogButtonClickListener(new AlertDialogUtils.OnDialogButtonClickListener() {
            @Override
            public void onPositiveButtonClick(AlertDialog dialog,int number) {
                pmsCartCount2(listBean.getProductSkuId(), "num", number);
                dialog.dismiss();
            }

            @Override
            public void onNegativeButtonClick(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onReduceButtonClick(String s, EditText ed) {
                if (Integer.parseInt(s) > 0) {
                    ed.setText(String.valueOf(Integer.parseInt(s) - 1));
                    pmsCartCount2(listBean.getProductSkuId(), "num", Integer.parseInt(s) - 1);
                } else {
                    showtoas("不可小于0");
                }
            }

            @Override
            public void onPlusButtonClick(String s, EditText ed) {
                pmsCart2(false, listBean.getProductSkuId());
                // The edit box goes up before pmsCart2 replies, so it shows the new count even if
                // the post fails.
                ed.setText(String.valueOf(Integer.parseInt(s) + 1));
            }
        });

    }
    private void pmsCart2(boolean isReduce, String productSkuId) {
        // Adds one box (num 1, salesNum 0) for a cart row; success rebuilds the cart dialog.
        Map<String, Object> map = new HashMap<>();
        map.put("orderType", 5);
        map.put("productSkuId", productSkuId);
        map.put("num", 1);
        map.put("salesNum", 0);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.pmsCartPost1(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                pmsCartList(3);
            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }


}
