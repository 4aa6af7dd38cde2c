/*
 * Lets the user pick stock items to report as lost or damaged. A brand column and a horizontal
 * category strip filter a paged, swipe-refreshable goods list, which can also be narrowed by a
 * typed keyword or a scanned barcode. Tapping a goods row opens a bottom dialog, prefilled from
 * the loss cart (orderType 6), for the basic-unit and sales-unit counts, a reason and loss tags.
 * Confirming posts the entry, then reloads the cart, the list and the footer totals. The filter
 * fields brandId, categoryId, keyword and productCode are shared state: each change refetches page
 * 1, and list responses whose filters no longer match these fields are dropped.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.IntentionSheetModel;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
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
import com.cydarel.mdd.adapter.LabelListAdapter;
import com.cydarel.mdd.adapter.LossReportBrandAdapter;
import com.cydarel.mdd.adapter.LossTypeListAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.BrandListModle;
import com.cydarel.mdd.mymodel.HxStockListModel;
import com.cydarel.mdd.mymodel.LossTagsModel;
import com.cydarel.mdd.mymodel.SpleixingModel;
import com.cydarel.mdd.mymodel.salesUnitNumberModel;
import com.cydarel.mdd.ykutils.CenterLayoutManager;
import com.cydarel.mdd.ykutils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements FoodActionCallback so the tag grid's LabelListAdapter can report the checked-tag map
 * back through select().
 */
public class LossReportingActivity extends BaseActivity implements LabelListAdapter.FoodActionCallback{
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tv_rt_title;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.recyclerView_recy)
    RecyclerView recyclerView_recy;
    /**
     * Adapter for the horizontal category strip; it shares spleixingModels1, whose index 0 is the
     * "全部" entry.
     */
    private LossTypeListAdapter mTextAdapter;
    /**
     * Horizontal layout manager for the category strip.
     */
    private CenterLayoutManager centerLayoutManager;

    @BindView(R.id.recycler_goods)
    RecyclerView rlv_level;//商品
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.brandlist_recy)
    RecyclerView brandlistRecy;

    @BindView(R.id.kecount)
    TextView kecount;
    @BindView(R.id.hecount)
    TextView hecount;
    @BindView(R.id.he_dw)
    TextView he_dw;
    @BindView(R.id.ke_dw)
    TextView ke_dw;
    @BindView(R.id.ok_lin)
    RelativeLayout ok_lin;
    @BindView(R.id.saoysao_img)
    ImageView saoysao_img;
    /**
     * Every network call in this screen goes through this presenter, created and attached in init
     * before any request is made.
     */
    private BaseAllPresenterImpl mBaseAllPresenter;
    private SpleixingModel[] mSpleixingModel;
    /**
     * Holds "全部" with an empty id at index 0, then the server brands, then two blank entries; the
     * brand adapter is given this same list.
     */
    private List<BrandListModle> brandListModleList = new ArrayList<>();
    private LossReportBrandAdapter brandAdapter;
    private BrandListModle[] mBrandListModles;
    /**
     * Index of the highlighted brand, reapplied after the brand list reloads so the highlight
     * survives a refetch.
     */
    private int brandposition = 0;
    /**
     * The "全部" brand and category entries carry an empty id, so choosing them sends an empty
     * filter value.
     */
    private String brandId = "";
    private String categoryId = "";
    private List<SpleixingModel> spleixingModels1 = new ArrayList<>();
    private int typeposition = 0;

    private static final int PAGE_SIZE = 20;
    /**
     * Page the next load-more asks for: refresh() sets it to 1, and setData() moves it past each
     * page received.
     */
    private int mNextRequestPage = 1;
    /**
     * keyword and productCode exclude each other: typing clears productCode, and a scan clears
     * keyword.
     */
    private String keyword = "";
    private String productCode = "";
    private String sortRule = "0";//默认0

    /**
     * Items of the most recently received goods page.
     */
    private List<HxStockListModel.ListBean> mList;
    private GoodsListAdapter goodsListAdapter;
    /**
     * Request code that marks the scanner result in onActivityResult.
     */
    private final int REQUEST_OBO_SCAN = 103;

    private AssetManager mgr;//定义一个管理资源的对象AssetManager 本地字体取代系统默认字体
    private Typeface tf;//设置字体 样式

    @BindView(R.id.search_edit)
    EditText search_edit;

    private TextView kenum_txt;
    private TextView henum_txt;
    private EditText reason_edit;

    /**
     * Tag index (position in modelList) to checked state, rebuilt in losstags for each dialog and
     * handed to LabelListAdapter.
     */
    private HashMap<Integer, Boolean> Maps = new HashMap<>();
    /**
     * Latest checked-state map received from LabelListAdapter through select().
     */
    private HashMap<Integer, Boolean> FinalMaps = new HashMap<>();
    /**
     * Loss tags in server order; indices here match the keys of Maps and FinalMaps.
     */
    private List<LossTagsModel> modelList = new ArrayList<>();
    /**
     * Keys of the checked tags, rebuilt in select() before being joined into tagsListArr.
     */
    private List<Integer> tagsList =new ArrayList<>();
    /**
     * Comma-separated tag keys for the open dialog, taken from its cart entry and updated by
     * select(). The confirm button sends this as
     * "tags".
     */
    private String tagsListArr = "";//选择的标签
    private LabelListAdapter listAdapter;
    /**
     * Comma-separated tag keys from the cart entry of the product whose dialog is opening;
     * losstags reads it to pre-check tags.
     */
    private String tags = "";//原有的标签

    private String reasonStr;//原因
    /**
     * Loss cart contents, replaced wholesale by pmsCartList. It starts empty, so a dialog opened
     * before the first cart response shows no prefill.
     */
    private List<IntentionSheetModel> mIntentionSheetModels1 = new ArrayList<>();

    @Override
    public int getContentViewResId() {
        return R.layout.activity_loss_reporting;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBarMarginTop(rlyTitle)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("选择报损商品");
        tv_rt_title.setVisibility(View.VISIBLE);
        tv_rt_title.setText("报损记录");

        // The presenter must exist before brandList, initRe1 and refresh below, since all three
        // call it.
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);
        // Builds the adapters first, because refresh() touches goodsListAdapter and the request
        // callbacks fill the brand and category adapters.
        initBrandAdapter();
        //获取品牌
        brandList();
        //获取分类
        initRe1("");
        //获取list
        refresh();
        // 获取一个AssetManager
        mgr = getAssets();
        //本地字体替换系统字体  label计数
        tf = Typeface.createFromAsset(mgr, "font/DINCond-Bold.otf");
        hecount.setTypeface(tf);
        kecount.setTypeface(tf);
        he_dw.setTypeface(tf);
        ke_dw.setTypeface(tf);
        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit refetches page 1 for the new text and drops any scanned code, so text
                // and barcode are never sent together.
                keyword = s.toString();
                mNextRequestPage = 1;
                productCode = "";
                refresh();
            }
        });
    }

    @Override
    protected void onResume() {
        // Runs on first start and on each return to the screen, for example after
        // LossVehicleActivity, so the cart, totals and list reflect changes made elsewhere.
        super.onResume();
        //获取list 购物车
        pmsCartList();
        //报损商品计数
        countAndPrice();
        refresh();
    }
    @Override
    @OnClick({R.id.iv_back, R.id.saoysao_img, R.id.ok_lin, R.id.tv_rt_title})
    public void onAllClick(View v) {
        super.onAllClick(v);
        // The scan button expects a result (handled in onActivityResult); the footer opens
        // LossVehicleActivity and the right title opens LossRecordActivity.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            //摄像头
            case R.id.saoysao_img:
                startActivityForResult(new Intent(this, WarehousingScanActivity.class), REQUEST_OBO_SCAN);
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.ok_lin:
                startActivity(new Intent(this, LossVehicleActivity.class));
                break;
            case R.id.tv_rt_title:
                startActivity(new Intent(this, LossRecordActivity.class));
                break;
        }
    }

    /**
     * Sets up the brand list, the category strip and the goods list. Both selectors start
     * highlighted at 0, matching their "全部" entries.
     */
    private void initBrandAdapter() {
        brandlistRecy.setLayoutManager(new LinearLayoutManager(this));
        brandAdapter = new LossReportBrandAdapter(this, brandListModleList);
        brandAdapter.setOnItemClickListener(brandClick);
        brandAdapter.setpositon(0);
        brandlistRecy.setAdapter(brandAdapter);

        centerLayoutManager = new CenterLayoutManager(this, CenterLayoutManager.HORIZONTAL, false);
        recyclerView_recy.setLayoutManager(centerLayoutManager);
        mTextAdapter = new LossTypeListAdapter(this, spleixingModels1);
        mTextAdapter.setOnItemClickListener(typeClick);
        mTextAdapter.setpositon(0);
        recyclerView_recy.setAdapter(mTextAdapter);

        goodsListAdapter = new GoodsListAdapter(R.layout.item_loss_layout, this);
        // The empty-data view is added to the parent of the goods list, not to the list itself.
        goodsListAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlv_level.getParent());
        goodsListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        rlv_level.setLayoutManager(new LinearLayoutManager(this));
        rlv_level.setAdapter(goodsListAdapter);

        initRefreshLayout();
    }
    /**获取品牌*/
    private void brandList() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.brandList(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                Object jsonObject = data.getData();
                String jsonData = jsonObject.toString();
                Gson gson = new Gson();
                mBrandListModles= gson.fromJson(jsonData, BrandListModle[].class);
                brandListModleList.clear();
                // "全部" goes first and two blank entries go last; tapping a blank entry sends the
                // same empty brandId as "全部".
                brandListModleList.add(new BrandListModle("","全部"));
                brandListModleList.addAll(Arrays.asList(mBrandListModles));
                brandListModleList.add(new BrandListModle("",""));
                brandListModleList.add(new BrandListModle("",""));
                brandAdapter.setData(brandListModleList);
                brandAdapter.setpositon(brandposition);
                brandAdapter.notifyDataSetChanged();
            }
        });
    }
    //获取分类
    private void initRe1(String branId) {
        Map<String, Object> map = new HashMap<>();
        map.put("branId", branId);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.getListOfCate(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                Object jsonObject = data.getData();
                String jsonData = jsonObject.toString();
                Gson gson = new Gson();
                spleixingModels1.clear();
                mSpleixingModel = gson.fromJson(jsonData, SpleixingModel[].class);
                List<SpleixingModel> listTyle = Arrays.asList(mSpleixingModel);
                // Putting "全部" at index 0 keeps adapter positions aligned, so typeposition 0 means
                // no category filter.
                spleixingModels1.add(0,new SpleixingModel("","全部"));
                spleixingModels1.addAll(listTyle);
                mTextAdapter.setData(spleixingModels1);
                mTextAdapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * A category tap keeps the current brand, takes the id at the tapped position as categoryId,
     * and refetches page 1.
     */
    private LossTypeListAdapter.OnItemClickListener typeClick = new LossTypeListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, LossTypeListAdapter.ViewName viewName, int position) {
            switch (view.getId()) {
                case R.id.screen_item_lin:
                    typeposition = position;
                    mTextAdapter.setpositon(typeposition);
                    mTextAdapter.notifyDataSetChanged();
                    categoryId = spleixingModels1.get(position).getId();
                    refresh();
                    break;
            }
        }

        @Override
        public void onItemLongClick(View view) {

        }
    };
    /**
     * A brand tap resets the category to "全部" (index 0 and empty id) before the category list
     * reloads for the new brand. The refresh below therefore filters by brand only.
     */
    private LossReportBrandAdapter.OnItemClickListener brandClick = new LossReportBrandAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, LossReportBrandAdapter.ViewName viewName, int position) {
            switch (view.getId()) {
                case R.id.loss_item_bg:
                    brandposition = position;
                    brandAdapter.setpositon(brandposition);
                    brandAdapter.notifyDataSetChanged();
                    brandId =brandListModleList.get(position).getId();
                    categoryId = "";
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
    /**
     * Pull-to-refresh refetches page 1; setData or the error callback stops the spinner.
     */
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //下啦刷新
                refresh();
            }
        });
    }
    /**
     * 上拉加载更多
     */
    private void loadMore() {
        // Page numbers start at 1 and only grow, so the first argument is false here and the
        // received page is appended.
        channelProductStock(mNextRequestPage == 0, brandId, categoryId, mNextRequestPage, PAGE_SIZE, keyword,productCode);
    }
    /**
     * 下拉刷新
     */
    private void refresh() {
        // Load-more is turned off while page 1 loads, so reaching the bottom cannot request a
        // following page for the old list. setData turns it back on.
        mNextRequestPage = 1;
        try {
            goodsListAdapter.setEnableLoadMore(false);
            channelProductStock(true, brandId, categoryId, mNextRequestPage, PAGE_SIZE, keyword,productCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 处理列表数据
     *
     * @param isRefresh true：代表刷新列表；false：代表加载更多
     */
    private void setData(boolean isRefresh, List<HxStockListModel.ListBean> data) {
        // A refresh sets it to 2, so after page 1 the next load-more asks for page 2.
        mNextRequestPage = isRefresh ? 2 : mNextRequestPage + 1;
        // A null page counts as size 0, which ends load-more.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            goodsListAdapter.setNewData(data);
        } else {
            if (size > 0) {
                goodsListAdapter.addData(data);
            }
        }

        if (size < PAGE_SIZE) {
            // Passes true after a refresh, which in BaseQuickAdapter hides the end footer when the
            // first page is already short.
            goodsListAdapter.loadMoreEnd(isRefresh);
        } else {
            goodsListAdapter.loadMoreComplete();
        }
        goodsListAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }
    //列表
    private void channelProductStock(final boolean isRefresh, String brandId, String categoryId, int pageNum, int pageSize, String keyword,String productCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("brandId", brandId);
        map.put("categoryId", categoryId);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("keyword", keyword);
        map.put("productCode", productCode);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.channelProductStock(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                // Drops the reply if the keyword, code, brand or category changed after sending,
                // so a slow reply for older filters cannot replace the list. The page number is
                // not compared.
                if (!TextUtils.equals(keyword, LossReportingActivity.this.keyword)
                        || !TextUtils.equals(productCode, LossReportingActivity.this.productCode)
                        || !TextUtils.equals(brandId, LossReportingActivity.this.brandId)
                        || !TextUtils.equals(categoryId, LossReportingActivity.this.categoryId)) {
                    return;
                }
                Object jsonObject = data.getData();
                String jsonData = jsonObject.toString();
                Gson gson = new Gson();
                HxStockListModel stockListModel = gson.fromJson(jsonData, HxStockListModel.class);
                mList = stockListModel.getList();
                if (isRefresh) {
                    setData(isRefresh, mList);
                } else {
                    setData(isRefresh, mList);
                }
            }

            @Override
            public void error(String msg) {
                // Only a failed load-more marks the footer as failed; a failed refresh just stops
                // the spinner and shows the message.
                if (!isRefresh) {
                    goodsListAdapter.loadMoreFail();
                }
                mSwipeRefreshLayout.setRefreshing(false);
                showtoas(msg);
            }
        });
    }
    /**扫一扫的回调*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanner returns the barcode under "codedContent". It becomes the productCode filter,
        // and keyword is cleared before page 1 is refetched.
        if (resultCode == RESULT_OK && requestCode == REQUEST_OBO_SCAN) {
            if (data != null) {
                //解析出条码的结果
                String sacnlistStr = data.getStringExtra("codedContent");
                Log.i("sacnlistStr-------",sacnlistStr);
                productCode = sacnlistStr;
                // search_edit keeps its text; only the field is cleared, and the next edit in the
                // box drops the scanned code again.
                keyword = "";
                refresh();

            }
        }
    }
    /**
     * Inner (non-static) adapter, so a row tap can call the activity's getLossDialog for that
     * item.
     */
    class GoodsListAdapter extends BaseQuickAdapter<HxStockListModel.ListBean, BaseViewHolder> {
        private Context mContext;

        public GoodsListAdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext = mContext;
        }

        @Override
        protected void convert(BaseViewHolder holder, HxStockListModel.ListBean item) {
            ImageView icon_goods_img = holder.getView(R.id.icon_goods_img);
            // Rounded, center-cropped thumbnail; the same placeholder appears on load failure and
            // when the URL is null.
            RequestOptions options = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))
                    .error(R.drawable.meiyoula)//失败后显示的图片
                    .fallback(R.drawable.meiyoula);//url为空时显示的图片
            Glide.with(mContext).load(item.getProductPicture()).apply(options).into(icon_goods_img);
            holder.setText(R.id.productName, item.getProductName());
            holder.setText(R.id.tv_leixing, item.getCategoryName()==null?"":item.getCategoryName());
            // salesUnitNumber is a JSON array text of salesUnitNumberModel. The text is rewritten
            // for each entry, so the last entry is what shows, for example "库存 5箱12瓶" for current
            // 5, unit 箱, number 12, sales unit 瓶.
            if (item.getSalesUnitNumber()!=null&&!item.getSalesUnitNumber().equals("")) {
                String salesUnitNumberStr = item.getSalesUnitNumber();
                salesUnitNumberModel[] mSalesUnitNumber = new Gson().fromJson(salesUnitNumberStr, salesUnitNumberModel[].class);
                if (mSalesUnitNumber != null && mSalesUnitNumber.length > 0) {
                    List<salesUnitNumberModel> mList = Arrays.asList(mSalesUnitNumber);
                    if (mList != null && mList.size() > 0) {
                        for (int i = 0; i < mList.size(); i++) {
                            int mNumber = mList.get(i).getNumber();
                            holder.setText(R.id.kucunnum_txt,"库存 " + item.getCurrentNumber() + item.getUnit() +mNumber + mList.get(i).getSalesUnit());
                        }
                    }
                }else {
                    holder.setText(R.id.kucunnum_txt,"库存 " + item.getCurrentNumber() + item.getUnit());
                }
            }else {
                holder.setText(R.id.kucunnum_txt,"库存 " + item.getCurrentNumber() + item.getUnit());
            }
            // The listener is set on each bind because holders are recycled, so the tap always
            // opens the item now shown.
            holder.getView(R.id.loss_item_rel).setOnClickListener(v -> {
                getLossDialog(item);
            });
        }

    }
    /**添加报损*/
    private void getLossDialog(HxStockListModel.ListBean model) {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_addloss)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view1, position) -> {
                        RecyclerView label_recy = view1.findViewById(R.id.label_recy);
                        // reason_edit, henum_txt and kenum_txt are fields that point at the newest
                        // dialog's views, which the click handlers and the confirm button read.
                        reason_edit = view1.findViewById(R.id.reason_edit);
                        RelativeLayout ke_rel = view1.findViewById(R.id.ke_rel);
                        TextView productName = view1.findViewById(R.id.productName);
                        TextView textView = view1.findViewById(R.id.zishu_num);
                        TextView okbtn_txt = view1.findViewById(R.id.okbtn_txt);
                        TextView unit_tv = view1.findViewById(R.id.unit_tv);
                        TextView sonunit_tv = view1.findViewById(R.id.sonunit_tv);
                        unit_tv.setText(model.getUnit());
                        okbtn_txt.setText("加入报损清单");
                        ImageView icon_img = view1.findViewById(R.id.icon_img);
                        // A value of "0" hides the sales-unit counter row. The value must be
                        // non-null here because equals is called on it.
                        if (model.getIsMultipleUnit().equals("0")){
                            ke_rel.setVisibility(View.GONE);
                        }else {
                            ke_rel.setVisibility(View.VISIBLE);
                        }
                        productName.setText(model.getProductName());
                        RequestOptions options = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))
                                .error(R.drawable.meiyoula)//失败后显示的图片
                                .fallback(R.drawable.meiyoula);//url为空时显示的图片
                        Glide.with(this).load(model.getProductPicture()).apply(options).into(icon_img);
                        TextView kucunnum_txt = view1.findViewById(R.id.kucunnum_txt);
                        // Parses the stock text the same way as the list row; sonunit_tv shows the
                        // sales unit name of the last entry.
                        if (model.getSalesUnitNumber()!=null&&!model.getSalesUnitNumber().equals("")) {
                            String salesUnitNumberStr = model.getSalesUnitNumber();
                            salesUnitNumberModel[] mSalesUnitNumber = new Gson().fromJson(salesUnitNumberStr, salesUnitNumberModel[].class);
                            if (mSalesUnitNumber != null && mSalesUnitNumber.length > 0) {
                                List<salesUnitNumberModel> mList = Arrays.asList(mSalesUnitNumber);
                                if (mList != null && mList.size() > 0) {
                                    for (int i = 0; i < mList.size(); i++) {
                                        int mNumber = mList.get(i).getNumber();
                                        kucunnum_txt.setText("库存数："+model.getCurrentNumber() + model.getUnit()+ mNumber + mList.get(i).getSalesUnit());
                                        sonunit_tv.setText(mList.get(i).getSalesUnit());
                                    }
                                }
                            }else {
                                kucunnum_txt.setText("库存数："+model.getCurrentNumber() + model.getUnit());
                            }
                        }else {
                            kucunnum_txt.setText("库存数："+model.getCurrentNumber() + model.getUnit());
                        }
                        reason_edit.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Beyond 30 characters only a toast appears and the counter keeps
                                // its last value.
                                if (s.length()>30){
                                    showtoas("最多输入30个字");
                                }else {
                                    textView.setText(s.length() + "/30");
                                }
                            }
                        });
                        //计数
                        henum_txt = view1.findViewById(R.id.henum_txt);
                        kenum_txt = view1.findViewById(R.id.kenum_txt);

                        // Looks up this product's SKU in the cart to prefill the counts, reason
                        // and tags. tags ends as the matching entry's tags, or "" when no entry
                        // matches or the match has none.
                        tags = "";
                        if (mIntentionSheetModels1.size()>0){
                            for (int k = 0; k < mIntentionSheetModels1.size(); k++) {
                                if (mIntentionSheetModels1.get(k).getProductSkuId().equals(model.getSkuId())) {
                                    model.setNumber(mIntentionSheetModels1.get(k).getNumber());
                                    model.setKenumber(mIntentionSheetModels1.get(k).getSalesUnitNumber());
                                    henum_txt.setText(""+mIntentionSheetModels1.get(k).getNumber()!=null ? ""+mIntentionSheetModels1.get(k).getNumber():"0");
                                    kenum_txt.setText(""+mIntentionSheetModels1.get(k).getSalesUnitNumber()!=null ? ""+mIntentionSheetModels1.get(k).getSalesUnitNumber():"0");
                                    if (!StringUtils.isEmpty(mIntentionSheetModels1.get(k).getReason())){
                                        reason_edit.setText(mIntentionSheetModels1.get(k).getReason());
                                    }
                                    if (!StringUtils.isEmpty(mIntentionSheetModels1.get(k).getTags())){
                                        tags=mIntentionSheetModels1.get(k).getTags();
                                        break;
                                    }
                                }else {
                                    tags = "";
                                }
                            }
                        }else {
                            tags = "";
                        }
                        // Starting the selection from the cart's tags means confirming without
                        // touching the tag grid sends the existing tags again.
                        tagsListArr = tags;

                    label_recy.setLayoutManager(new GridLayoutManager(this, 4));
                    // Shows the adapter left from an earlier dialog, if any, until losstags
                    // replaces it with one built for this dialog's tags.
                    label_recy.setAdapter(listAdapter);
                    losstags(label_recy);
                    //合加
                    view1.findViewById(R.id.he_add_img).setOnClickListener(v -> {
                        // The counter texts are parsed as integers on every tap, so they must
                        // always hold a plain number.
                        henum_txt.setText(String.valueOf(Integer.parseInt(henum_txt.getText().toString())+1));
                    });
                    //合减
                    view1.findViewById(R.id.he_reduce_img).setOnClickListener(v -> {
                        // The basic count stops at 0 and shows a toast instead of going negative.
                        if (Integer.parseInt(henum_txt.getText().toString())>0) {
                            henum_txt.setText(String.valueOf(Integer.parseInt(henum_txt.getText().toString()) - 1));
                        }else {
                            showtoas("不可小于0");
                        }
                    });
                    //可加，满换算规则时进一合
                    view1.findViewById(R.id.ke_add_img).setOnClickListener(v -> {
                        // Carries over like a clock: with convertRules 12, going from 11 to 12
                        // resets the sales-unit count to 0 and adds one basic unit.
                        kenum_txt.setText(String.valueOf(Integer.parseInt(kenum_txt.getText().toString())+1));
                        if (Integer.parseInt(kenum_txt.getText().toString())==model.getConvertRules()) {
                            kenum_txt.setText("0");
                            henum_txt.setText(String.valueOf(Integer.parseInt(henum_txt.getText().toString())+1));
                        }
                    });
                    //可减
                    view1.findViewById(R.id.ke_reduce_img).setOnClickListener(v -> {
                        // Decrementing stops at 0 and does not borrow from the basic count.
                        if (Integer.parseInt(kenum_txt.getText().toString())>0) {
                            kenum_txt.setText(String.valueOf(Integer.parseInt(kenum_txt.getText().toString()) - 1));
                        }else {
                            showtoas("不可小于0");
                        }
                    });
                    //确定
                    view1.findViewById(R.id.okbtn_lin).setOnClickListener(v -> {
                        // Sends the counter texts as they stand, plus the current tag
                        // selection.
                        reasonStr = reason_edit.getText().toString();
                        // The reason is sent even when empty; the dialog closes at once without
                        // waiting for the post to finish.
                        pmsCart(model.getSkuId(),
                                henum_txt.getText().toString().trim(),
                                kenum_txt.getText().toString().trim(),
                                reasonStr,tagsListArr);
                        dialog.dismiss();
                    });


                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }
    /**
     * Fetches all loss tags, parses them with fastjson into modelList, and marks each index in
     * Maps by whether its key appears in tags. A new LabelListAdapter is then set on the dialog's
     * grid.
     */
    private void losstags(RecyclerView label_recy) {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.losstags(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                Object jsonObject = data.getData();
                String jsonData = jsonObject.toString();
                Maps.clear();
                modelList.clear();
                JSONArray jsonArray=JSONArray.parseArray(jsonData);
                if (jsonArray.size()>0){
                    for(int i=0;i<jsonArray.size();i++){//遍历 jsonarray 数组，把每一个对象转成 json 对象
                        JSONObject job = (JSONObject)jsonArray.get(i);
                        LossTagsModel labelsBean = JSON.parseObject(job.toJSONString(), LossTagsModel.class);
                        modelList.add(labelsBean);
                    }
                }

                // Splitting "" yields one empty item, so the check below skips parseInt when there
                // are no tags.
                String[] mtags = tags.split(",");
                for (int k = 0; k < modelList.size(); k++) {
                    if (!tags.equals("")){
                        for (int b = 0; b < mtags.length; b++) {
                            // Example: tags "3,7" with tag keys [1,3,5,7] gives Maps {0:false,
                            // 1:true, 2:false, 3:true}. Each part of tags must parse as an
                            // integer.
                            if (Integer.parseInt(mtags[b])==modelList.get(k).getKey()){
                                Maps.put(k, true);
                                break;

                            }else {
                                Maps.put(k, false);
                            }
                        }

                    }else {
                        Maps.put(k, false);
                    }
                }


                // A new adapter is made on each response, with this activity as its callback so
                // select() receives the user's changes.
                listAdapter = new LabelListAdapter(LossReportingActivity.this, modelList, LossReportingActivity.this, Maps);
                label_recy.setAdapter(listAdapter);
            }

            @Override
            public void error(String data) {
                showtoas(data);
            }
        });
    }

    @Override
    public void select(HashMap<Integer, Boolean> maps) {
        FinalMaps = maps;
        Log.i("mapsssss", maps.toString());
        if (FinalMaps.size()>0){
            tagsList.clear();
            // The map keys must be exactly 0 to size-1, as losstags builds them, because each
            // index is looked up and unboxed.
            for (int i = 0; i < FinalMaps.size(); i++) {
                if (FinalMaps.get(i)){
                    tagsList.add(modelList.get(i).getKey());
                }
            }
            if (tagsList.size()>0){
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < tagsList.size(); i++) {
                    buffer.append(tagsList.get(i)+",");
                }
                // Drops the trailing comma added after the last key.
                tagsListArr = buffer.substring(0,buffer.length() - 1).toString();
            }else {
                tagsListArr = "";
            }
        }else {
            tagsListArr = "";
        }
    }
    //提交
    private void pmsCart(String skuId,
                         String number,
                         String kenumber,
                         String reasonstr,
                         String tagsListArr) {
        Map<String, Object> map = new HashMap<>();
        map.put("productSkuId", skuId);
        map.put("num", number);
        map.put("salesNum", kenumber);
        map.put("reason", reasonstr);
        map.put("tags", tagsListArr);
        map.put("orderType", 6);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.pmsCartPost2(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                // The three reloads are sent together, and their replies may arrive in any order.
                pmsCartList();
                refresh();
                countAndPrice();
            }

            @Override
            public void error(String data) {
                showtoas(data);
            }
        });
    }
    //报损购物车
    private void pmsCart1(String productSkuId,String num) {
        Map<String, Object> map = new HashMap<>();
        map.put("productSkuId", productSkuId);
        map.put("num", num);
        map.put("orderType", 6);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.pmsCartPost1(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                showtoas("添加成功");
                pmsCartList();//获取购物车
                refresh();//获取商品列表
                countAndPrice();

            }

            @Override
            public void error(String data) {
                showtoas(data);
            }
        });
    }
    /**获取list 购物车*/
    private void pmsCartList() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderType", 6);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.pmsCart(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                Object jsonObject = data.getData();
                String jsonData = jsonObject.toString();
                Gson gson = new Gson();
                IntentionSheetModel[] mIntentionSheetModels = gson.fromJson(jsonData, IntentionSheetModel[].class);
                mIntentionSheetModels1 = Arrays.asList(mIntentionSheetModels);
            }

            @Override
            public void error(String data) {
                showtoas(data);
            }
        });
    }
    /**
     *获取 总数
     */
    private void countAndPrice() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderType", 6);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.countAndPrice(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                Object jsonObject = data.getData();
                String jsonData = jsonObject.toString();
                JSONObject jsonObject1 = JSONObject.parseObject(jsonData);
                if (jsonObject1.getIntValue("basicCount")>0) {
                    hecount.setText(jsonObject1.getString("basicCount"));
                }else {
                    hecount.setText("0");
                }
                if (jsonObject1.getIntValue("unitCount")>0) {
                    kecount.setText(jsonObject1.getString("unitCount"));
                }else {
                    kecount.setText("0");
                }
            }

            @Override
            public void error(String data) {
                showtoas(data);
            }
        });
    }

}
