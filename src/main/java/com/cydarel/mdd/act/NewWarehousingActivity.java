/*
 * Lets a user browse products and build a purchase cart, filtering by brand, category, sort order,
 * typed keyword or scanned code. init wires the three selector lists and asks for brands and
 * categories. Each onResume asks for the price setting, and that reply builds the product adapter
 * through initData. initData's refresh then loads the cart, the first product page and the stock
 * totals from the shared filter fields. A bottom dialog per product changes main-unit and
 * sales-unit counts through cart requests whose replies re-read the cart. A two-tab brand dialog
 * binds or adds the checked brands, then resets the filters and reloads.
 */
package com.cydarel.mdd.act;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.PermissionUtil.PermissionTool;
import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.eventbus.EventBusUtils;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.IntentionSheetModel;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.cydarel.mdd.R;
import com.cydarel.mdd.adapter.HxBrandListAdapter;
import com.cydarel.mdd.adapter.HxTypeListAdapter;
import com.cydarel.mdd.adapter.ScreenListAdapter;
import com.cydarel.mdd.adapter.inventorymanagement.AssociatedBrandAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.fragment.inventorymanagement.adapter.SetDataViewAdapter1;
import com.cydarel.mdd.mymodel.BrandListModel;
import com.cydarel.mdd.mymodel.BrandListModle;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;
import com.cydarel.mdd.mymodel.CurrentInventoryModel;
import com.cydarel.mdd.mymodel.ScreenModel;
import com.cydarel.mdd.mymodel.SpleixingModel;
import com.cydarel.mdd.mymodel.salesUnitNumberModel;
import com.cydarel.mdd.view.ScaleTransitionPagerTitleView;
import com.cydarel.mdd.ykutils.AlertDialogUtils;
import com.cydarel.mdd.ykutils.CenterLayoutManager;
import com.cydarel.mdd.ykutils.GetWqqPermissionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 新建进货页面
 */

public class NewWarehousingActivity extends BaseActivity implements AssociatedBrandAdapter.FoodActionCallback{


    @BindView(R.id.finsh_lin)
    LinearLayout finsh_lin;
    @BindView(R.id.brandlist_recy)
    RecyclerView brandlistRecy;
    @BindView(R.id.screen_recy)
    RecyclerView screen_recy;
    @BindView(R.id.recycler_goods_orders1)
    RecyclerView recycler_goods_orders;
    /**
     * Pull-to-refresh layout; its spinner is stopped 1.5 s after each product page arrives in
     * setData.
     */
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.addbrand_fab)
    ImageView addbrand_fab;
    /**
     * Shows the cart line count from countAndPrice, capped at 99+.
     */
    @BindView(R.id.good_numtv)
    TextView good_numtv;
    @BindView(R.id.ok_lin)
    RelativeLayout ok_lin;
    @BindView(R.id.recyclerView_recy)
    RecyclerView recyclerView_recy;
    @BindView(R.id.saoysao_lin)
    LinearLayout saoysao_lin;
    @BindView(R.id.tongbu_tv)
    TextView tongbu_tv;
    @BindView(R.id.tongbu_img)
    ImageView tongbu_img;
    /**
     * Shown or hidden by showSyncButton according to the hasNewProduct flag.
     */
    @BindView(R.id.syncButton_lin)
    LinearLayout syncButton_lin;
    /**
     * Filled by channelProductCount with the stock totals for the current filters.
     */
    @BindView(R.id.kucunnum_txt)
    TextView kucunnum_txt;
    @BindView(R.id.title_rel)
    RelativeLayout title_rel;
    @BindView(R.id.search_edit)
    EditText search_edit;
    /**
     * Total cart price from countAndPrice; priceStatus decides whether it is visible.
     */
    @BindView(R.id.totalprice_txt)
    TextView totalprice_txt;
    /**
     * Hint that pmsCartList switches between its two texts by whether the cart has any line.
     */
    @BindView(R.id.tv_tishi)
    TextView tv_tishi;

    private AssetManager mgr;
    /**
     * Loaded from assets in init and applied to the two price texts of the product dialog.
     */
    private Typeface tf;
    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * Raw reply of ischannelBrand; the text "0" makes it load the bound-brand list.
     */
    private String firstTime;
    /**
     * Set true in init and false in onPause, where it is also posted as event 1032.
     */
    private boolean firstguide;
    /**
     * Brand column data: an all entry with empty id, then the server brands, then two entries with
     * empty id and name.
     */
    private List<BrandListModle> brandListModleList = new ArrayList<>();
    private HxBrandListAdapter brandAdapter;
    private BrandListModle[] mBrandListModles;
    private SpleixingModel[] mSpleixingModel;
    private CenterLayoutManager centerLayoutManager,ScreencenterLayoutManager;
    /**
     * Selected row in the brand column; reset to 0 after brands are bound or added.
     */
    private int brandposition=0;
    /**
     * An empty string means no brand filter; it is sent as brandId with each product and total
     * request.
     */
    private String brandId="";
    /**
     * An empty string means all categories; it is cleared whenever a brand is picked.
     */
    private String categoryId="";
    private List<SpleixingModel> spleixingModels1 = new ArrayList<>();
    private HxTypeListAdapter mTextAdapter;
    private int typeposition=0;
    private ScreenListAdapter screenListAdapter;
    private List<ScreenModel> screenModelList = new ArrayList<>();
    private int screenPosition=0;
    private String sortRule="0";  //排序   //1 销量优先   2 库存优先   3 综合
    /**
     * Only the second list gets an ArrayList here; mIntentionSheetModels1 stays null until
     * pmsCartList replaces it with the cart reply, so readers such as addCommodity check it for
     * null.
     */
    private List<IntentionSheetModel> mIntentionSheetModels1,mIntentionSheetModels2 = new ArrayList<>();
    public SetDataViewAdapter1 mSetDataViewAdapter;
    /**
     * A reply shorter than this many rows tells setData there is no further page.
     */
    private static final int PAGE_SIZE = 300;
    /**
     * 1-based page for the next product request; refresh sets it to 1 and setData advances it once
     * per product reply.
     */
    private int mNextRequestPage = 1;
    private String keyword="";
    /**
     * Set from a scan result and sent with every later product and total request until another
     * scan replaces it.
     */
    private String productCode="";
    private List<CurrentInventoryModel.ListBean> mList;
    private int rukuNum=0;
    /**
     * Rows of the brand dialog, rebuilt by channelBrand or getSystemList.
     */
    private List<BrandListModel> brandListModelList = new ArrayList<>();
    /**
     * Maps a row index to its checked state for the brand dialog, seeded from each row's isBound
     * and handed to AssociatedBrandAdapter.
     */
    private HashMap<Integer,Boolean> Maps=new HashMap<>();
    /**
     * Whether select-all in the brand dialog is on; flipped by its click and set by select.
     */
    private boolean choose=false;
    private RecyclerView recyclerViewList;
    /**
     * Select-all icon of the brand dialog; null until addbrand first builds the dialog, and select
     * writes to it.
     */
    private ImageView ivSelectCancle;
    /**
     * Brand ids of the checked rows, collected on confirm and sent as brandIdList.
     */
    private ArrayList<String> listDatas = new ArrayList<>();
    private HashMap<Integer,Boolean> Maps1=new HashMap<>();
    /**
     * Request code that ties the scan activity's result back to onActivityResult.
     */
    private final  int REQUEST_OBO_SCAN=103;
    private  AssociatedBrandAdapter associatedBrandAdapter;
    /**
     * Current tab of the brand dialog: with 0 the checked brands go to associatedBrand, otherwise
     * to addSystemBrand.
     */
    private int channelBrandIndex=0;
    private AssociatedBrandAdapter associatedBrandAdapter2;
    /**
     * Titles of the two dialog tabs; their order matches channelBrandIndex 0 and 1.
     */
    private static final String[] CHANNELS = new String[]{"管理我的品牌", "去添加品牌"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    /**
     * Count texts of the product dialog last opened; null until addCommodity runs, which is why
     * the cart callbacks check henum_txt for null.
     */
    private TextView henum_txt,keNum_txt;
    /**
     * Main-unit count read from henum_txt by the dialog's minus and sales-unit plus handlers.
     */
    private int number;
    /**
     * Price setting from priceStatus; 0 hides the dialog's price row, feeds the total's visibility
     * and is passed to the product adapter.
     */
    private int isHasmoney=0;
    private LinearLayout selectall_lin;
    /**
     * Rotation built by loadIng; getGoodsSync clears the animation on tongbu_img when a sync ends.
     */
    private AnimationSet animationSet;

    @Override
    public int getContentViewResId() {

        return R.layout.activity_new_warehousing;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Pads the title bar below the status bar and sets the status bar color.
        ImmersionBar.with(this).titleBarMarginTop(title_rel).statusBarColor(R.color.blue3a).init();
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        firstguide= true;
        mgr=getAssets();
        // Loaded once here; addCommodity applies it to the price and salesUnitPrice texts.
        tf = Typeface.createFromAsset(mgr, "font/DINCond-Bold.otf");
        getNewbieGuide();
        // Must run before brandList, initRe1 and setScreenModel, whose code and replies use the
        // adapters created here.
        initBrandAdapter();
        brandList();
        // An empty brand id asks for the categories of all brands.
        initRe1("");
        setScreenModel();
        loadIng();
        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is consumed; other editor actions return false so the
                // default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    View view=getCurrentFocus();
                    InputMethodManager imm = (InputMethodManager) NewWarehousingActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                    if (view.getWindowToken() != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    String key = search_edit.getText().toString();
                    // The typed text becomes the keyword filter, and refresh starts again from
                    // page 1.
                    keyword=search_edit.getText().toString();
                    refresh();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.finsh_lin,R.id.ok_lin,R.id.addbrand_fab,R.id.saoysao_lin,R.id.tongbu_tv})
    @Override
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()){
            case R.id.finsh_lin:
                finish();
                break;
            case R.id.addbrand_fab:
                // A true result from the permission helper refuses the action: a toast shows and
                // nothing else happens, and the same rule guards the confirm area below.
                if (GetWqqPermissionUtils.getWqqPermissionUtils("stock:management:sync")){
                    showtoas(getString(R.string.no_permission));
                    return;
                }
                addbrand();
                break;
            case R.id.ok_lin:
                if (GetWqqPermissionUtils.getWqqPermissionUtils("stock:management:purchase")){
                    showtoas(getString(R.string.no_permission));
                    return;
                }
                startActivity(new Intent(NewWarehousingActivity.this, IntentionSheetActivity.class));
                overridePendingTransition(R.anim.tran_next_enter,R.anim.tran_next_exit);
                break;
            case R.id.saoysao_lin:
                // The scan screen's result comes back to onActivityResult under REQUEST_OBO_SCAN.
                startActivityForResult(new Intent(this, WarehousingScanActivity.class), REQUEST_OBO_SCAN);
                overridePendingTransition(R.anim.tran_next_enter,R.anim.tran_next_exit);
                break;
            case R.id.tongbu_tv:
                startActivity(new Intent(this, SyncListActivity.class));
                overridePendingTransition(R.anim.tran_next_enter,R.anim.tran_next_exit);
                break;
        }
    }

    /**
     * Builds a 1000 ms full turn about the view's center that repeats without end at even speed;
     * here it is only stored in animationSet.
     */
    private void loadIng() {
        animationSet = new AnimationSet(true);
        RotateAnimation rotateAnimation = new RotateAnimation(0, 359, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);//無窮循環
        rotateAnimation.setStartOffset(0);  //開始
        rotateAnimation.setDuration(1000);  //轉一圈完成的時間
        LinearInterpolator linearInterpolator = new LinearInterpolator();//均速旋轉
        animationSet.setInterpolator(linearInterpolator);
        animationSet.addAnimation(rotateAnimation);
    }

    /**
     * description：获取回调结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with this request code and an intent are used; the scanned text
        // replaces productCode and the list reloads from page 1.
        if(resultCode==RESULT_OK){
            switch (requestCode) {
                case REQUEST_OBO_SCAN:
                    if (data != null) {
                        String content = data.getStringExtra("codedContent");
                        Log.i("sacnlistStr-------",content);
                        productCode = content;
                        refresh();
                    }
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the product adapter is rebuilt each time the screen returns,
        // through priceStatus and then initData.
        priceStatus();
        getPmsCartCount();
        showSyncButton();
    }

    private void brandList(){
        Map<String,Object> map=new HashMap<>();
        map.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.brandList(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                // The reply data is turned into text and parsed by Gson as an array of brands.
                Object data = model.getData();
                Gson gson = new Gson();
                String json = data.toString();
                mBrandListModles= gson.fromJson(json,  BrandListModle[].class);
                brandListModleList.clear();
                // Example: three server brands give six rows, with the all row at 0, the brands at
                // 1 to 3 and blank rows at 4 and 5; clicking any row with an empty id clears the
                // brand filter.
                brandListModleList.add(new BrandListModle("","全部"));
                brandListModleList.addAll(Arrays.asList(mBrandListModles));
                brandListModleList.add(new BrandListModle("",""));
                brandListModleList.add(new BrandListModle("",""));
                brandAdapter.setData(brandListModleList);
                // Keeps the highlight on brandposition after the list is replaced.
                brandAdapter.setpositon(brandposition);
                brandAdapter.notifyDataSetChanged();
            }
        });
    }

    private void setScreenModel() {
        // These ids become sortRule on click: row 0 sends "1", row 1 "2", row 2 "3"; until a row
        // is picked sortRule stays "0".
        screenModelList.add(new ScreenModel(1,"销量"));
        screenModelList.add(new ScreenModel(2,"库存"));
        screenModelList.add(new ScreenModel(3,"综合"));
        // screenListAdapter exists only because initBrandAdapter ran first in init.
        screenListAdapter.setData(screenModelList);
        screenListAdapter.setOnItemClickListener(screenClick);
        screenListAdapter.notifyDataSetChanged();
    }

    private void initBrandAdapter(){
        brandlistRecy.setLayoutManager(new LinearLayoutManager(this));
        brandAdapter = new HxBrandListAdapter(this,brandListModleList);
        brandAdapter.setOnItemClickListener(brandClick);
        brandAdapter.setpositon(0);
        brandlistRecy.setAdapter(brandAdapter);

        //类型
        centerLayoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView_recy.setLayoutManager(centerLayoutManager);
        mTextAdapter= new HxTypeListAdapter(this, spleixingModels1);
        mTextAdapter.setOnItemClickListener(typeClick);
        mTextAdapter.setpositon(0);
        recyclerView_recy.setAdapter(mTextAdapter);

        //排序
        ScreencenterLayoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        screen_recy.setLayoutManager(ScreencenterLayoutManager);
        screenListAdapter = new ScreenListAdapter(this, screenModelList);
        screenListAdapter.setpositon(0);
        screen_recy.setAdapter(screenListAdapter);

    }

    private HxBrandListAdapter.OnItemClickListener brandClick = new HxBrandListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, HxBrandListAdapter.ViewName viewName, int position) {
            switch (view.getId()){
                // Picking a brand clears the category, moves the category highlight back to its
                // first row, asks for that brand's categories and reloads products; the reload
                // goes out before the new categories arrive, with categoryId already empty.
                case R.id.bg_brand_img:
                    brandposition=position;
                    brandAdapter.setpositon(brandposition);
                    brandAdapter.notifyDataSetChanged();
                    brandId=brandListModleList.get(position).getId();
                    categoryId="";
                    typeposition=0;
                    mTextAdapter.setpositon(typeposition);
                    initRe1(brandId);
                    refresh();
                    break;
            }
        }

        @Override
        public void onItemLongClick(View view) {

        }
    };

    private HxTypeListAdapter.OnItemClickListener typeClick = new HxTypeListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, HxTypeListAdapter.ViewName viewName, int position) {
            switch (view.getId()){
                case R.id.textView:
                    typeposition=position;
                    mTextAdapter.setpositon(typeposition);
                    mTextAdapter.notifyDataSetChanged();
                    // Row 0 is the all entry with an empty id, so picking it removes the category
                    // filter.
                    categoryId=spleixingModels1.get(position).getId();
                    refresh();
                    break;
            }
        }

        @Override
        public void onItemLongClick(View view) {

        }
    };

    private ScreenListAdapter.OnItemClickListener screenClick = new ScreenListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, ScreenListAdapter.ViewName viewName, int position) {
            switch (view.getId()){
                case R.id.screen_item_lin:
                    screenPosition=position;
                    screenListAdapter.setpositon(screenPosition);
                    screenListAdapter.notifyDataSetChanged();
                    // sortRule comes from the row's id, not from its position.
                    sortRule=String.valueOf(screenModelList.get(position).getScreenid());
                    refresh();
                    break;
            }
        }

        @Override
        public void onItemLongClick(View view) {

        }
    };

    private void initRe1(String brandId) {
        Map<String,Object> map=new HashMap<>();
        // The key is branId here, while the product requests send brandId.
        map.put("branId",brandId);
        map.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getListOfCate(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                Gson gson = new Gson();
                String json = data.toString();
                // The list is cleared and rebuilt in place because mTextAdapter and typeClick both
                // read spleixingModels1; the all entry goes first, so position 0 always means no
                // category.
                spleixingModels1.clear();
                mSpleixingModel = gson.fromJson(json, SpleixingModel[].class);
                List<SpleixingModel> spleixingModels = Arrays.asList(mSpleixingModel);
                spleixingModels1.add(0,new SpleixingModel("","全部"));
                spleixingModels1.addAll(spleixingModels);
                mTextAdapter.setData(spleixingModels1);
                mTextAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Called from priceStatus and after brands change; each call builds a new adapter and
     * refreshes.
     */
    private void initData() {
        initAdapter();
    }

    private void initAdapter() {
        recycler_goods_orders.setLayoutManager(new LinearLayoutManager(this));
        // Built with the cart list (null before the first cart reply), the current isHasmoney and
        // a trailing 0; each call replaces the previous adapter.
        mSetDataViewAdapter = new SetDataViewAdapter1(this, R.layout.layout_vcount_item,mIntentionSheetModels1, isHasmoney,0);
        // Shown when the adapter has no rows, attached to the list's parent.
        mSetDataViewAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) recycler_goods_orders.getParent());
        recycler_goods_orders.setAdapter(mSetDataViewAdapter);
        mSetDataViewAdapter.setOnClickListener(new SetDataViewAdapter1.OnBrandClickListener() {
            @Override
            public void showMine(String type, View view) {
                // A row's plus adds one main unit to the cart.
                pmsCart(false,type);
            }

            @Override
            public void reduceMine(String type, int number) {
                // A row's minus sets the main-unit count to the value the adapter gives; the reply
                // reloads the whole product list.
                pmsCartCount(type,"num",number);
            }

            @Override
            public void showDiaLog(CurrentInventoryModel.ListBean listBean) {
                // Tapping a row opens the product dialog.
                addCommodity(listBean);
            }

        });
        mSetDataViewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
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

    /**
     * Restarts paging at 1 and sends three requests without waiting between them: cart list, first
     * product page and stock totals. Load-more stays off until setData turns it back on after its
     * delay. An exception thrown while starting them is printed and the remaining steps are
     * skipped.
     */
    private void refresh() {
        mNextRequestPage = 1;
        try{
            mSetDataViewAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
            pmsCartList();
            // Sku code, status and channel id are always sent empty from this screen.
            GetData(true,keyword, brandId, "", "", "",productCode,categoryId,sortRule);
            channelProductCount(true,keyword, brandId, "", "", "",productCode,categoryId,sortRule);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * description：加载数据
     *
     */
    private void loadMore() {
        // isRefresh is true only when no page has arrived since the last refresh, so a load-more
        // at that point replaces the list instead of appending.
        GetData(mNextRequestPage == 1, keyword, brandId, "", "", "",productCode,categoryId,sortRule);
    }

    private void GetData(final boolean isRefresh,String keyword,String brandId,String skuCode,String status,String channelId,String productCode,String categoryId,String sortRule ){
        Map<String,Object> map=new HashMap<>();
        // Reads mNextRequestPage when the request is built; setData advances it only when the
        // reply arrives.
        map.put("pageNum",mNextRequestPage);
        map.put("pageSize",PAGE_SIZE);
        map.put("keyword",keyword);
        map.put("brandId",brandId);
        map.put("categoryId",categoryId);
        map.put("skuCode",skuCode);
        map.put("status",status);
        map.put("channelId",channelId);
        map.put("productCode",productCode);
        map.put("sortRule",sortRule);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.channelProduct(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                Gson gson = new Gson();
                String json = data.toString();
                // Gson maps the reply text onto CurrentInventoryModel; only its list is used.
                CurrentInventoryModel currentInventoryModel = gson.fromJson(json, CurrentInventoryModel.class);
                mList=currentInventoryModel.getList();
                // Both branches call setData the same way; the choice to replace or append is made
                // there.
                if (isRefresh){
                    setData(isRefresh, mList);
                }else {
                    setData(isRefresh, mList);
                }
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    /**
     * Example with PAGE_SIZE 300: a refresh reply of 300 rows replaces the list, calls
     * loadMoreComplete and moves to page 2. A later reply of 120 rows is appended, and
     * loadMoreEnd(false) ends paging. A refresh reply of 0 rows empties the list and ends paging
     * with loadMoreEnd(true).
     */
    private void setData(boolean isRefresh, List<CurrentInventoryModel.ListBean> data) {
        // Advanced on every reply, even an empty one, so the next load-more asks for the following
        // page.
        mNextRequestPage++;
        // A null list counts as empty.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mSetDataViewAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mSetDataViewAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            mSetDataViewAdapter.loadMoreEnd(isRefresh);
        } else {
            mSetDataViewAdapter.loadMoreComplete();
        }
        // After 1.5 s load-more is enabled again and the pull spinner is stopped, with the layout
        // field checked for null first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSetDataViewAdapter.setEnableLoadMore(true);
                if (mSwipeRefreshLayout != null)
                    mSwipeRefreshLayout.setRefreshing(false);
            }
        }, 1500);
    }

    //当前库存数量
    private void channelProductCount(boolean isRefresh, String keyword, String brandId, String skuCode, String status, String channelId, String productCode, String categoryId, String sortRule) {
        // Sends the same filters and page as GetData, but the reply only fills the stock label.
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
        map.put("sortRule", sortRule);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.CHANNELPRODUCTCOUNT_2(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                // fastjson reads the reply text as an object; totalNumber and totalSalesNumber are
                // shown as given, so a missing key prints null.
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                String totalNumber = jsonObject.getString("totalNumber");
                String totalSalesNumber = jsonObject.getString("totalSalesNumber");
                kucunnum_txt.setText("当前总库存量 " + totalNumber + "盒" + totalSalesNumber + "颗");
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    /**
     * Adds one main unit and no sales units of the sku through the same endpoint pmsCartKe uses.
     * On success the count and cart are read again, and the open dialog's main-count text goes up
     * by one, so 4 becomes 5.
     */
    private void pmsCart(boolean isRefresh,String type) {
        Map<String,Object> map=new HashMap<>();
        map.put("productSkuId",type);
        map.put("num",1);
        map.put("salesNum",0);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.pmsCartPost1(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                getPmsCartCount();
                pmsCartList();
                if (henum_txt!=null){
                    henum_txt.setText(String.valueOf(Integer.parseInt(henum_txt.getText().toString())+1));
                }
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    /**
     * Counterpart of pmsCart for one sales unit, with num 0 and salesNum 1; the reply re-reads the
     * cart but changes no dialog text.
     */
    private void pmsCartKe(boolean isRefresh,String type) {
        Map<String,Object> map=new HashMap<>();
        map.put("productSkuId",type);
        map.put("salesNum",1);
        map.put("num",0);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.pmsCartPost1(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                getPmsCartCount();
                pmsCartList();
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    /**
     * Called on resume and after cart changes; errors are shown as a toast.
     */
    private void getPmsCartCount() {
        Map<String,Object> map=new HashMap<>();
        map.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getPmsCartCount(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
               String json = data.toString();
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    /**
     * Sets an absolute count rather than adding one: key is "num" or "salesNum", so
     * pmsCartCount(sku, "num", 2) leaves two main units. The reply triggers refresh, which reloads
     * products, totals and the cart; the three-String overload further down re-reads only the
     * cart.
     */
    private void pmsCartCount(String skuId,String key,int num) {
        Map<String,Object> map=new HashMap<>();
        map.put(key,num);
        map.put("skuId",skuId);
        map.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.pmsCartCount2(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                getPmsCartCount();
                refresh();
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    /**
     * The reply replaces mIntentionSheetModels1 with a fixed-size list backed by the parsed array
     * and gives it to the product adapter; countAndPrice then updates the badge and total.
     */
    private void pmsCartList() {
        Map<String,Object> map=new HashMap<>();
        map.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.pmsCart(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                Gson gson = new Gson();
                String json = data.toString();
                IntentionSheetModel[] mIntentionSheetModel = gson.fromJson(json, IntentionSheetModel[].class);
                mIntentionSheetModels1 =Arrays.asList(mIntentionSheetModel);
                mSetDataViewAdapter.setData(mIntentionSheetModels1);
                mSetDataViewAdapter.notifyDataSetChanged();
                countAndPrice();
                // The hint depends only on whether the cart has any line.
                if (mIntentionSheetModels1.size()>0){
                    tv_tishi.setText("您已满足进货");
                }else {
                    tv_tishi.setText("请选择商品");
                }
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    private void countAndPrice(){
        Map<String,Object> map=new HashMap<>();
        map.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.countAndPrice(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                totalprice_txt.setText(""+jsonObject.getString("totalPrice"));
                // A count above 99 is shown as 99+, so 120 reads 99+ and 42 reads 42; parseInt
                // needs count to be an integer string.
                if (Integer.parseInt(jsonObject.getString("count"))>99){
                    good_numtv.setText("99+");
                }else {
                    good_numtv.setText(jsonObject.getString("count"));
                }
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    /**
     * 获取同步通道品牌列表
     */
    private void channelBrand(){
        // Loads the brands of the store's channel into the open brand dialog. fastjson parses the
        // rows one by one, and a new adapter sharing Maps is set on recyclerViewList, which
        // addbrand assigns, so the dialog must already be built.
        Map<String,Object> map=new HashMap<>();
        map.put("channelId",MainApplication.mSpUtils.getString("storeId"));
        map.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.channelBrandNew(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                String json = data.toString();
                brandListModelList.clear();
                JSONArray jsonArray = JSONArray.parseArray(json);
                if(jsonArray.size()>0){
                    for(int i = 0; i < jsonArray.size(); i++){
                        JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                        BrandListModel brandListModel = JSON.parseObject(jsonObject.toJSONString(), BrandListModel.class);
                        brandListModelList.add(brandListModel);
                    }
                }
                // Cleared and refilled so it holds exactly one entry per current row, indexes 0 to
                // size-1, true where isBound is 1.
                Maps.clear();
                for (int i=0;i<brandListModelList.size();i++){
                    if (brandListModelList.get(i).getIsBound()==1){
                        Maps.put(i,true);
                    }else {
                        Maps.put(i,false);
                    }
                }
                associatedBrandAdapter = new AssociatedBrandAdapter(NewWarehousingActivity.this,brandListModelList,NewWarehousingActivity.this,Maps);
                recyclerViewList.setAdapter(associatedBrandAdapter);
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    //弹出添加品牌
    private void addbrand() {
        // Opens a centered, full-width dialog. Its build callback finds the list and select-all
        // views, loads the first tab, and then wires the tabs, select-all and confirm.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_addbrand)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog,view, pos) -> {
                    recyclerViewList = view.findViewById(R.id.recycler_view_list);
                    recyclerViewList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                    ivSelectCancle = view.findViewById(R.id.iv_select_cancle);
                    selectall_lin = view.findViewById(R.id.selectall_lin);

                    // The dialog always opens on the first tab, so the bound-brand list loads
                    // here.
                    channelBrandIndex=0;
                    if (channelBrandIndex==0){
                        channelBrand();
                    }
                    initMagicIndicator(view);
                    // Select-all flips choose and tells the current adapter to check or clear
                    // every row; the icon follows the new state.
                    selectall_lin.setOnClickListener(v -> {
                        if(!choose){
                            choose=true;
                            //全选
                            associatedBrandAdapter.All();
                            ivSelectCancle.setImageResource(R.mipmap.xuanz);
                        }else {
                            choose=false;
                            //取消全选
                            associatedBrandAdapter.neverall();
                            ivSelectCancle.setImageResource(R.drawable.unchoose);
                        }
                    });

                    view.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
                    // Collects the brand ids of checked rows in list order. With none checked, a
                    // toast shows and the dialog stays open. Otherwise tab 0 binds them, the other
                    // tab adds them, and the dialog closes without waiting for the reply.
                    view.findViewById(R.id.tv_login).setOnClickListener(v -> {
                        listDatas.clear();
                        ArrayList<String> listdata = new ArrayList<>();
                        Map<Integer, Boolean> map = associatedBrandAdapter.getMap();
                        for (int i = 0; i < brandListModelList.size(); i++) {
                            // Relies on the map having an entry for every row, which channelBrand
                            // and getSystemList provide by filling each index.
                            if (map.get(i)){
                                listDatas.add(brandListModelList.get(i).getBrandId());
                            }
                        }
                        if (listDatas.size()==0){
                            showtoas("请选择品牌");
                            return;
                        }
                        if (channelBrandIndex==0){
                            associatedBrand();
                        }else {
                            addSystemBrand();
                        }
                        dialog.dismiss();
                    });
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.CENTER)
                .show();
    }

    /**
     * Called by AssociatedBrandAdapter with its checked map, which is kept in Maps1. The first
     * false entry turns choose and the icon off and returns; only a non-empty map of all true
     * entries turns them on. Example: {0=true, 1=false} clears select-all, {0=true, 1=true} sets
     * it, and an empty map changes nothing.
     */
    @Override
    public void select(HashMap<Integer, Boolean> map) {
        boolean isAll=false;
        Maps1=map;
        for (Integer i:map.keySet()){
            if (map.get(i)){
                isAll=true;
            }else {
                isAll=false;
                choose=isAll;
                ivSelectCancle.setImageResource(R.drawable.unchoose);
                return;
            }
        }
        if (isAll){
            choose=true;
            ivSelectCancle.setImageResource(R.mipmap.xuanz);
        }
    }

    /**
     * Sends the checked ids for the store's channel. A reply of "1" resets the brand highlight and
     * every filter, with sortRule set to an empty string. It then reloads the brand column and
     * rebuilds the product adapter, which refreshes from page 1; any other reply changes nothing.
     */
    private void associatedBrand() {
        Map<String, Object> map = new HashMap<>();
        map.put("channelId", MainApplication.mSpUtils.getString("storeId"));
        map.put("brandIdList", listDatas);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.putChannelBrandNew(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                String result = data.toString();
                if (result.equals("1")) {
                    brandposition=0;
                    keyword="";
                    brandId="";
                    categoryId="";
                    sortRule="";
                    brandList();
                    initData();
                }
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    /**
     * Same request shape and the same reset as associatedBrand, for brands picked on the second
     * tab.
     */
    private void addSystemBrand() {
        Map<String, Object> map = new HashMap<>();
        map.put("channelId", MainApplication.mSpUtils.getString("storeId"));
        map.put("brandIdList", listDatas);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.addSystemBrand(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                String result = data.toString();
                if (result.equals("1")) {
                    brandposition=0;
                    keyword="";
                    brandId="";
                    categoryId="";
                    sortRule="";
                    brandList();
                    initData();
                }
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    /**
     * 判断是否需要弹窗
     */
    private void ischannelBrand(){
        // A reply of "0" loads the bound-brand list, which fills recyclerViewList, so the brand
        // dialog's views must exist by then.
        Map<String,Object> map=new HashMap<>();
        map.put("channelId",MainApplication.mSpUtils.getString("storeId"));
        map.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.isChannelBrand(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                firstTime = data.toString();
                if (firstTime.equals("0")){
                    channelBrand();
                }
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    /**
     * Each pause posts event 1032 to EventBus listeners, carrying firstguide now set to false.
     */
    @Override
    protected void onPause() {
        super.onPause();
        firstguide=false;
        EventBusUtils.post(new EventMessage<>(1032, firstguide));
    }

    /**
     * Two guide pages highlight the add-brand button and then the confirm area. With
     * alwaysShow(false), NewbieGuide skips the guide once it has been shown under the label page;
     * the listeners are left empty.
     */
    private void getNewbieGuide() {
        NewbieGuide.with(this)
                .setLabel("page")
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                    }
                })
                .setOnPageChangedListener(new OnPageChangedListener() {
                    @Override
                    public void onPageChanged(int page) {
                    }
                })
                .alwaysShow(false)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(addbrand_fab)
                        .setLayoutRes(R.layout.view_guide_rv2)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, final Controller controller) {
                            }
                        }))

                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(ok_lin)
                        .setLayoutRes(R.layout.view_guide_rv3)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, final Controller controller) {
                            }
                        }))
                .show();
    }
    /**
     * Asks for storage, location and camera permissions together through PermissionTool; each
     * outcome is only logged, and onAlwaysDeniedData returns null.
     */
    private void getPermissionTool_Phone(){
        PermissionTool.requestPermission(this, new PermissionTool.PermissionQuestListener() {
            @Override
            public void onGranted() {
                Log.i("aaaaa--------","000");
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                Log.i("aaaaa--------","1111");
            }

            @Override
            public String onAlwaysDeniedData() {
                Log.i("aaaaa--------","2222");
                return null;
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.CAMERA);
    }

    /**
     * Builds the brand dialog's tab strip without a ViewPager: each title click moves the
     * indicator itself, stores the tab in channelBrandIndex and loads that tab's brands. Adjust
     * mode spreads the two titles across the width.
     */
    private void initMagicIndicator(View view) {
        TextView updown_tv = view.findViewById(R.id.updown_tv);
        MagicIndicator magicIndicator = view.findViewById(R.id.magic_fenlei);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(20);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_3a));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no pager attached, these two calls move the selected state and the
                        // line to the clicked tab.
                        magicIndicator.onPageSelected(index);
                        magicIndicator.onPageScrolled(index, 0F, 0);
                        channelBrandIndex=index;
                        switch (channelBrandIndex){
                            // The first tab hides the sort text, shows select-all reset to off and
                            // reloads bound brands; the second does the reverse and loads the
                            // system list.
                            case 0://管理我的品牌
                                updown_tv.setVisibility(View.GONE);//升降序排列
                                selectall_lin.setVisibility(View.VISIBLE);
                                ivSelectCancle.setImageResource(R.drawable.unchoose);
                                choose=false;
                                channelBrand();
                                break;
                            case 1://去添加品牌
                                updown_tv.setVisibility(View.VISIBLE);
                                selectall_lin.setVisibility(View.GONE);
                                getSystemList();
                                break;
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(100);
                indicator.setLineHeight(12);
                indicator.setColors(ContextCompat.getColor(context, R.color.color_3a));
                indicator.setRoundRadius(10);
                // MODE_EXACTLY draws the line at the fixed width of 100 under each title instead
                // of the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    /**
     * Loads the brands offered for adding into the same dialog list, parsed and pre-checked from
     * isBound as in channelBrand, and replaces the adapter.
     */
    private void getSystemList(){
        Map<String,Object> map=new HashMap<>();
        map.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getSystemList(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                String json = data.toString();
                brandListModelList.clear();
                JSONArray jsonArray = JSONArray.parseArray(json);
                if (jsonArray.size()>0){
                    for (int i=0;i<jsonArray.size();i++){
                        JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                        BrandListModel brandListModel = JSON.parseObject(jsonObject.toJSONString(), BrandListModel.class);
                        brandListModelList.add(brandListModel);
                    }
                }
                Maps.clear();
                for (int i=0;i<brandListModelList.size();i++){
                    if (brandListModelList.get(i).getIsBound()==1){
                        Maps.put(i,true);
                    }else {
                        Maps.put(i,false);
                    }
                }
                associatedBrandAdapter = new AssociatedBrandAdapter(NewWarehousingActivity.this,brandListModelList,NewWarehousingActivity.this,Maps);
                recyclerViewList.setAdapter(associatedBrandAdapter);
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    /**
     * 添加商品弹窗
     */
    private void addCommodity(CurrentInventoryModel.ListBean listBean) {
        // Opens a bottom, full-width dialog for one product row, and henum_txt and keNum_txt point
        // at its two count texts from here on. Counts start from the matching cart line, if any;
        // the buttons send cart requests, and confirm reloads everything and closes.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_addcommdity)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, pos) -> {
                    LinearLayout price_lin = view.findViewById(R.id.price_lin);
                    TextView main_tv = view.findViewById(R.id.main_tv);
                    TextView keshuname_txt = view.findViewById(R.id.keshuname_txt);
                    // The price row follows isHasmoney, and 0 hides it.
                    if (isHasmoney == 0) {
                        price_lin.setVisibility(View.GONE);
                    } else {
                        price_lin.setVisibility(View.VISIBLE);
                    }

                    henum_txt = view.findViewById(R.id.henum_txt);
                    keNum_txt = view.findViewById(R.id.keNum_txt);
                    // The loop stops at once while the cart list is still null. A matching sku
                    // copies the cart's main and sales-unit counts into listBean and the texts;
                    // with no match the texts keep the layout's values.
                    for (int i = 0; mIntentionSheetModels1 != null && i < mIntentionSheetModels1.size(); i++) {
                        if (mIntentionSheetModels1.get(i).getProductSkuId().equals(listBean.getSkuId())) {
                            listBean.setNumber(mIntentionSheetModels1.get(i).getNumber());
                            listBean.setKenumber(mIntentionSheetModels1.get(i).getSalesUnitNumber());

                            henum_txt.setText("" + mIntentionSheetModels1.get(i).getNumber() != null ? "" + mIntentionSheetModels1.get(i).getNumber() : "0");
                            keNum_txt.setText("" + mIntentionSheetModels1.get(i).getSalesUnitNumber() != null ? "" + mIntentionSheetModels1.get(i).getSalesUnitNumber() : "0");
                        }
                    }
                    view.findViewById(R.id.sn_rel).setVisibility(View.GONE);//SN条形码
                    TextView okbtn_txt = view.findViewById(R.id.okbtn_txt);
                    okbtn_txt.setText("加入订单");
                    RelativeLayout keshu_rel = view.findViewById(R.id.keshu_rel);
                    // Only the flag "0" hides the sales-unit row; any other value keeps it.
                    if (listBean.getIsMultipleUnit().equals("0")) {
                        keshu_rel.setVisibility(View.GONE);
                    }
                    ImageView commodity_img = view.findViewById(R.id.commodity_img);
                    // Glide crops to the center, rounds the corners by 20 and shows the same
                    // drawable on error or a null URL.
                    RequestOptions options=new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(20)).error(R.drawable.meiyoula).fallback(R.drawable.meiyoula);
                    Glide.with(this).load(listBean.getProductPicture()).apply(options).into(commodity_img);
                    TextView productName = view.findViewById(R.id.productName);
                    productName.setText(listBean.getProductName());
                    TextView kucunnum_txt = view.findViewById(R.id.kucunnum_txt);
                    TextView salesUnitPrice = view.findViewById(R.id.salesUnitPrice);
                    salesUnitPrice.setTypeface(tf);

                    // salesUnitNumber holds a JSON array, and each entry overwrites the same
                    // texts, so with two entries the second one shows. Without it, only the main
                    // unit and stock are shown.
                    if (listBean.getSalesUnitNumber() != null) {
                        String salesUnitNumber = listBean.getSalesUnitNumber();
                        Gson gson = new Gson();
                        salesUnitNumberModel[] salesUnit = gson.fromJson(salesUnitNumber, salesUnitNumberModel[].class);
                        if (salesUnit != null && salesUnit.length > 0) {
                            List<salesUnitNumberModel> asList = Arrays.asList(salesUnit);
                            if (asList != null && asList.size() > 0) {
                                for (int i = 0; i < asList.size(); i++) {
                                    int number = asList.get(i).getNumber();
                                    kucunnum_txt.setText("库存数：" + listBean.getCurrentNumber() + listBean.getUnit() + number + asList.get(i).getSalesUnit());
                                    salesUnitPrice.setText("¥" + asList.get(i).getSalesChannelPrice() + asList.get(i).getSalesUnit());
                                    main_tv.setText(listBean.getUnit());
                                    keshuname_txt.setText(asList.get(i).getSalesUnit());
                                }
                            }
                        }
                    } else {
                        //无可售单位
                        main_tv.setText(listBean.getUnit());
                        kucunnum_txt.setText("库存数：" + listBean.getCurrentNumber() + listBean.getUnit());
                    }

                    TextView price = view.findViewById(R.id.price);
                    price.setTypeface(tf);
                    price.setText("¥" + listBean.getShowPrice() + listBean.getUnit());
                    TextView leixing_txt = view.findViewById(R.id.leixing_txt);
                    leixing_txt.setText(listBean.getCategoryName());
                    TextView tv_color = view.findViewById(R.id.tv_color);
                    String specData = listBean.getSpecData();
                    Gson gson = new Gson();
                    // The same holds for specData: the last entry's value ends up in tv_color, and
                    // a null or empty specData leaves it untouched.
                    if (specData != null && !specData.isEmpty()) {
                        CurrentInventoryColor[] colorszd = gson.fromJson(specData, CurrentInventoryColor[].class);
                        List<CurrentInventoryColor> asList = Arrays.asList(colorszd);
                        if (asList != null && asList.size() > 0) {
                            for (int i = 0; i < asList.size(); i++) {
                                String value = asList.get(i).getValue();
                                tv_color.setText(value != null ? ("" + value) : "");
                            }
                        }
                    }

                    // Plus sets listBean to the shown count plus one and sends an add of one main
                    // unit; the text itself rises in pmsCart's reply.
                    view.findViewById(R.id.headdnum_img).setOnClickListener(v -> {
                        listBean.setNumber(Integer.parseInt(henum_txt.getText().toString()) + 1);
                        pmsCart(false, listBean.getSkuId());
                    });

                    // Minus sends the new absolute count only above 0, so a shown 3 becomes 2 and
                    // sends num 2; at 0 a toast refuses. That reply reloads the product list.
                    view.findViewById(R.id.reduce_img).setOnClickListener(v -> {
                        number = Integer.parseInt(henum_txt.getText().toString());
                        if (number > 0) {
                            henum_txt.setText(String.valueOf(number - 1));
                            pmsCartCount(listBean.getSkuId(), "num", number - 1);
                            listBean.setNumber(number - 1);
                        } else {
                            showtoas("不可小于0");
                        }
                    });

                    // For products flagged "1", a count that reaches convertRules rolls into one
                    // main unit on screen: with convertRules 10 and texts 2 and 9, the tap shows 3
                    // and 0. Other products just count up. Each case sends one added sales unit
                    // through pmsCartKe.
                    view.findViewById(R.id.keadd_img).setOnClickListener(v -> {
                        int keCount = Integer.parseInt(keNum_txt.getText().toString());
                        number = Integer.parseInt(henum_txt.getText().toString());
                        if (listBean.getIsMultipleUnit().equals("1")) {
                            if (keCount >= 0) {
                                keCount = keCount + 1;
                                if (keCount == listBean.getConvertRules()) {
                                    number = number+1;
                                    henum_txt.setText(String.valueOf(number));
                                    keNum_txt.setText("0");
                                    keCount = 0;
                                }else {
                                    keNum_txt.setText(String.valueOf(keCount));
                                }

                            }
                        } else {
                            if (keCount >= 0) {
                                keCount = keCount + 1;
                                keNum_txt.setText(String.valueOf(keCount));
                            }
                        }
                        listBean.setKenumber(keCount);
                        pmsCartKe(false,listBean.getSkuId());
                    });

                    // Sets salesNum to one less as an absolute value, refusing at 0.
                    view.findViewById(R.id.kejian_img).setOnClickListener(v -> {
                        int keCount = Integer.parseInt(keNum_txt.getText().toString());
                        if (keCount > 0) {
                            keNum_txt.setText(String.valueOf(keCount - 1));
                            pmsCartCount(listBean.getSkuId(), "salesNum", keCount - 1);
                            listBean.setKenumber(keCount - 1);
                        } else {
                            showtoas("不可小于0");
                        }
                    });
                    // Confirm re-reads the count, reloads products and the cart, and closes;
                    // refresh also reloads the cart on its own.
                    view.findViewById(R.id.okbtn_lin).setOnClickListener(v -> {
                        getPmsCartCount();
                        refresh();
                        pmsCartList();
                        dialog.dismiss();
                    });

                    // Tapping either count opens an editor seeded with the shown text.
                    henum_txt.setOnClickListener(v -> {
                        editorHeDialog(henum_txt.getText().toString(), listBean);
                    });
                    keNum_txt.setOnClickListener(v -> {
                        editorkeDialog(keNum_txt.getText().toString(), listBean);
                    });
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }
    /**
     * Reads the price setting as an integer and rebuilds the product adapter with it through
     * initData. For one fixed tenantId value the total is hidden; otherwise it shows only when
     * isHasmoney is not 0. Nothing changes when no tenantId is stored.
     */
    private void priceStatus(){
        Map<String,Object> map=new HashMap<>();
        map.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.priceStatus(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                isHasmoney=Integer.parseInt(data.toString());
                initData();
                if (MainApplication.mSpUtils.getString("tenantId")!=null){
                    if (MainApplication.mSpUtils.getString("tenantId").equals("OP27")){
                        totalprice_txt.setVisibility(View.GONE);
                    }else {
                        if (isHasmoney==0){
                            totalprice_txt.setVisibility(View.GONE);
                        }else {
                            totalprice_txt.setVisibility(View.VISIBLE);
                        }
                    }

                }


            }
        });
    }
    private void editorHeDialog(String number,CurrentInventoryModel.ListBean listBean) {
        AlertDialogUtils alertDialogUtils = AlertDialogUtils.getInstance();
        AlertDialogUtils.showConfirmDialog(this, number);
        alertDialogUtils.setMonDialogButtonClickListener(new AlertDialogUtils.OnDialogButtonClickListener() {
            @Override
            public void onPositiveButtonClick(AlertDialog dialog, int number) {
                listBean.setNumber(number);
                // Three String arguments pick the overload further down, which sends num as text
                // and re-reads only the cart, not the product list.
                pmsCartCount(String.valueOf(number),listBean.getSkuId(),"num");
                henum_txt.setText(String.valueOf(number));
                dialog.dismiss();

            }

            @Override
            public void onNegativeButtonClick(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onReduceButtonClick(String salesnumber, EditText editText) {
                    // The editor's minus sets the count to one less, refusing at 0; this int
                    // overload also reloads the products.
                    if (Integer.parseInt(salesnumber) > 0) {
                    editText.setText(String.valueOf(Integer.parseInt(salesnumber)-1));
                    listBean.setNumber(Integer.parseInt(salesnumber)-1);
                    pmsCartCount(listBean.getSkuId(),"num",Integer.parseInt(salesnumber)-1);
                    } else {
                        showtoas("不可小于0");
                    }
            }

            @Override
            public void onPlusButtonClick(String salenumber, EditText editText) {
                // The editor's plus adds one main unit on the server and raises both the editor
                // text and listBean at once.
                pmsCart(false,listBean.getSkuId());
                editText.setText(String.valueOf(Integer.parseInt(salenumber)+1));
                listBean.setNumber(Integer.parseInt(salenumber)+1);
            }
        });
    }

    /**
     * Opens the shared confirm dialog for the sales-unit count; unlike the main-unit editor, its
     * minus and plus first check for empty input.
     */
    private void editorkeDialog(String number,CurrentInventoryModel.ListBean listBean) {
        AlertDialogUtils alertDialogUtils = AlertDialogUtils.getInstance();
        AlertDialogUtils.showConfirmDialog(this, number);
        alertDialogUtils.setMonDialogButtonClickListener(new AlertDialogUtils.OnDialogButtonClickListener() {
            // The entry is a count of sales units, whose whole main units are added to what the
            // item already holds. With convertRules 10 and number 2, entering 23 gives
            // hezi 23/10+2 = 4 and ke 23%10 = 3.
            @Override
            public void onPositiveButtonClick(AlertDialog dialog, int number) {
                //数量
                String hezi = String.valueOf(number / listBean.getConvertRules()+listBean.getNumber());
                //可售数量
                String ke = String.valueOf(number % listBean.getConvertRules());
                //剩余
                if (Integer.parseInt(ke)>=listBean.getConvertRules()){
                    hezi = String.valueOf(Integer.parseInt(ke)/listBean.getConvertRules()+Integer.parseInt(hezi));
                    ke=String.valueOf(Integer.parseInt(ke)%listBean.getConvertRules());
                }
                henum_txt.setText(hezi);
                keNum_txt.setText(ke);
                // Both results go in one request as salesNum ke and num hezi, so the example above
                // sends salesNum 3 and num 4.
                setpmsCartCountke(ke,listBean.getSkuId(),"salesNum",hezi,"num");
                listBean.setNumber(Integer.parseInt(hezi));
                listBean.setKenumber(Integer.parseInt(ke));
                dialog.dismiss();

            }

            @Override
            public void onNegativeButtonClick(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onReduceButtonClick(String salesnumber, EditText editText) {
                if (editText.getText().toString().isEmpty()){
                    showtoas("请输入数量");
                }else {
                    int salenu = Integer.parseInt(editText.getText().toString());
                    // Minus stops at 1, so from here the field never drops below 1; each step sets
                    // salesNum as an absolute value.
                    if (salenu>1){
                        editText.setText(""+(salenu-1));
                        pmsCartCount(listBean.getSkuId(),"salesNum",salenu-1);
                    }
                }
            }

            @Override
            public void onPlusButtonClick(String salenumber, EditText editText) {
                    if (editText.getText().toString().isEmpty()){
                        showtoas("请输入数量");
                        return;
                    }
                    // Plus raises the field by one and adds one sales unit on the server.
                    editText.setText(""+(Integer.parseInt(editText.getText().toString())+1));
                pmsCartKe(false,listBean.getSkuId());
            }
        });
    }
    /**
     * Sets one count, sent as text, for the sku and re-reads the count and cart; henum_txt is
     * rewritten from its own parsed value.
     */
    private void pmsCartCount(String count,String productSkuId,String key) {
        Map<String,Object> map=new HashMap<>();
        map.put(key,count);
        map.put("skuId",productSkuId);
        map.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.pmsCartCount2(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                String json = data.toString();
                getPmsCartCount();
                pmsCartList();
                if (henum_txt!=null){
                    henum_txt.setText(String.valueOf(Integer.parseInt(henum_txt.getText().toString())));
                }
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }
    /**
     * Sends two counts for one sku in a single request: firstCount under firstKey and
     * secondCount under secondKey.
     */
    private void setpmsCartCountke(String firstCount,String productSkuId,String firstKey,String secondCount,String secondKey) {
        Map<String,Object> map=new HashMap<>();
        map.put(firstKey,firstCount);
        map.put(secondKey,secondCount);
        map.put("skuId",productSkuId);
        map.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.pmsCartCount2(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                String json = data.toString();
                // The reply re-reads the cart, so the product adapter and totals follow the new
                // counts.
                getPmsCartCount();
                pmsCartList();

            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }
    /**
     * Sends number main units and no sales units through the same endpoint as pmsCart, then
     * re-reads the count and cart.
     */
    private void pmsCart(String productSkuId, int number) {
        Map<String,Object> map=new HashMap<>();
        map.put("productSkuId",productSkuId);
        map.put("num",number);
        map.put("salesNum",0);
        map.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.pmsCartPost1(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                getPmsCartCount();
                pmsCartList();
                if (henum_txt!=null){
                    henum_txt.setText(String.valueOf(Integer.parseInt(henum_txt.getText().toString())));
                }
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }
    //是否需要展示同步按钮
    private void showSyncButton(){
        // hasNewProduct decides whether the sync row shows; this runs on each resume and after a
        // sync.
        Map<String,Object> map=new HashMap<>();
        map.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.newproduct(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                String json = data.toString();
                JSONObject jsonObject = JSONObject.parseObject(json);
                boolean hasNewProduct = jsonObject.getBoolean("hasNewProduct");
                if (hasNewProduct){
                    syncButton_lin.setVisibility(View.VISIBLE);
                }else {
                    syncButton_lin.setVisibility(View.GONE);
                }
            }
        });
    }
    //同步商品方法
    private void getGoodsSync( ){
        // After a successful sync, the message shows and the list reloads; 1.5 s later the button
        // is hidden, checked again and the icon's spin stopped. On error, the default handling
        // runs and the spin stops.
        Map<String,Object> map=new HashMap<>();
        map.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.productsync(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                String s = data.toString();
                showtoas(model.getMessage());
                refresh();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        syncButton_lin.setVisibility(View.GONE);
                        showSyncButton();
                        tongbu_img.clearAnimation();
                    }
                }, 1500);
            }

            @Override
            public void error(String msg) {
                super.error(msg);
                tongbu_img.clearAnimation();
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancelTag drops this screen's requests.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Required by AssociatedBrandAdapter.FoodActionCallback; these three hooks do nothing on this
     * screen, where only select reacts.
     */
    @Override
    public void addAction(View view, int position) {

    }

    @Override
    public void editor(int position) {

    }

    @Override
    public void reduceGood(int position) {

    }

}
