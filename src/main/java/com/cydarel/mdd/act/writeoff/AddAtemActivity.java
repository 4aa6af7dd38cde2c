/*
 * Lets the user pick stock items to write off and hands the picked list to AddWriteOffActivity.
 * Product stock is fetched page by page and filtered by brand, category and keyword. A bottom
 * dialog sets the box (盒) and piece (颗) counts for each SKU and can attach serial numbers fetched
 * for that SKU. Picks from a scan result are merged in as well. Everything picked is kept in
 * yiXuanList, and yixuanNumtxt shows the running total. On confirm the list is written as JSON
 * under the preference key "Mingxi" before the next screen starts. The list adapter, the dialogs
 * and the network callbacks all share the filter fields, the page counters and the open dialog's
 * counters heNumStr and keNumStr.
 */
package com.cydarel.mdd.act.writeoff;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;
import cn.cyvoto.networkrequest.model.SnModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norbevex.dropdownmenu.DropdownMenu;
import com.norbevex.dropdownmenu.listener.OnChooseListener;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.HxScanActivity;
import com.cydarel.mdd.act.member.MemberModel;
import com.cydarel.mdd.act.member.MenberDataAdapter;
import com.cydarel.mdd.adapter.ChoiceSnAdapter;
import com.cydarel.mdd.adapter.HxBrandListAdapter;
import com.cydarel.mdd.adapter.seeSnAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.custom.AnimatedHeader;
import com.cydarel.mdd.custom.CustomListContent;
import com.cydarel.mdd.custom.CustomListType;
import com.cydarel.mdd.fragment.inventorymanagement.adapter.CurrentSnAdapter;
import com.cydarel.mdd.fragment.inventorymanagement.adapter.TextAdapter;
import com.cydarel.mdd.mymodel.BrandListModle;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;
import com.cydarel.mdd.mymodel.HxStockListModel;
import com.cydarel.mdd.mymodel.SpleixingModel;
import com.cydarel.mdd.mymodel.salesUnitNumberModel;
import com.cydarel.mdd.ykutils.CenterLayoutManager;
import com.cydarel.mdd.ykutils.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Lives as long as the screen. yiXuanList, the filters, and the counters of the open add dialog
 * are shared by the adapters, the dialogs and the asynchronous presenter callbacks defined below.
 */
public class AddAtemActivity extends BaseActivity {
    @BindView(R.id.worecord_recy)
    RecyclerView rlvLevel;

    @BindView(R.id.saoyisao)
    ImageView saoyisao;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.shaixuan_lin)
    LinearLayout shaixuan_lin;
    @BindView(R.id.addhxqd)
    LinearLayout addhxqd;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_paixu)
    TextView tvPain;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.yandan_txt)
    TextView yandan_txt;
    @BindView(R.id.mingxi_lin)
    LinearLayout mingxi_lin;

    /**
     * Created and attached in init. Every request in this screen (brands, categories, product
     * stock, SN lists) goes through this presenter.
     */
    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * Page number to request next for the product list. Fresh queries set it to 1, and setData
     * increments it after each response, so it never drops below 1.
     */
    private int mNextRequestPage = 1;
    private List<WorecordMopdel> worecordMopdelList = new ArrayList<>();
    private WoRecordAdapter woRecordAdapter;
    private List<MemberModel> memberModelList = new ArrayList<>();
    private MenberDataAdapter memberDataAdapter;
    /**
     * Shared by the product query and both SN queries. A response shorter than this is treated as
     * the last page.
     */
    private static final int PAGE_SIZE = 1000;
    /**
     * Request code for HxScanActivity, matched in onActivityResult.
     */
    private final int REQUEST_OBO_SCAN = 103;
    /**
     * Box and piece counters of the addCommodity dialog that is open. Each dialog seeds them from
     * its count fields, and its confirm button sets them back to 0.
     */
    private int heNumStr = 0;
    private int keNumStr = 0;
    /**
     * Total of all selected boxes plus pieces, recomputed from scratch by setSeeZJ.
     */
    private int zongshu = 0; //总数
    /**
     * Joins serial numbers into the comma-separated snStr kept on each ListBean, and is passed to
     * listToString.
     */
    private char separator = ',';
    @BindView(R.id.commoditybrand_txt)
    TextView commoditybrand_txt;
    @BindView(R.id.commoditytype_txt)
    TextView commoditytype_txt;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.yangan_txt)
    TextView yangan_txt;

    private PopupWindow mPopWindow;
    @BindView(R.id.yixuanNumtxt)
    TextView yixuanNumtxt;

    private MingxiAdapter mingxiAdapter;
    private ArrayList<BrandListModle> mbrandList = new ArrayList<>();
    private ArrayList<SpleixingModel> productCategorylist = new ArrayList<>();
    private BrandListModle[] mBrandListModles;
    private SpleixingModel[] mSpleixingModel;
    private TextAdapter mTextAdapter;
    private CenterLayoutManager centerLayoutManager;
    @BindView(R.id.recyclerView_recy)
    RecyclerView recyclerView_recy;
    @BindView(R.id.hexiaoedit)
    EditText hexiaoedit;
    /**
     * Filters sent with every product query. An empty string matches the "全部" entries, whose id is
     * empty, so it means no filter.
     */
    private String brandId = "";
    private String categoryId = "";
    private String keyword = "";

    @BindView(R.id.brandlist_recy)
    RecyclerView brandlistRecy;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_add_atem;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("添加商品");
        StautsBar(viTitle);
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        centerLayoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // Drops any selection list left under "Mingxi" by an earlier visit. The addhxqd click
        // writes it again just before starting AddWriteOffActivity.
        MainApplication.mSpUtils.remove("Mingxi");
        // A launch that carries scan output passes the same JSON list format that onActivityResult
        // receives, so it is merged into yiXuanList the same way.
        String codedContent = getIntent().getStringExtra("codedContent");
        if (codedContent != null && !codedContent.isEmpty()) {
            getCodeScanningWriteOff(codedContent);
        }
        isvipscan = getIntent().getStringExtra("isvipscan");
        amountNum = getIntent().getStringExtra("amountNum");
        phone = getIntent().getStringExtra("phone");
        paymentId = getIntent().getStringExtra("paymentId");
        // initAdapter ends with refresh(), which sends the first page-1 product request.
        initAdapter();
        // An empty brand id asks for the categories of all brands.
        initRe1("");
        // brandList fills mbrandList in place with clear and addAll rather than reassigning it, so
        // it is the same list object that DropdownMenuList passes to its content here.
        brandList();
        DropdownMenuList();


        hexiaoedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change starts a new page-1 query that keeps the current brand and
                // category, so each keystroke sends one request.
                keyword = s.toString();
                mNextRequestPage=1;
                channelProductStock(true, brandId, categoryId, mNextRequestPage, PAGE_SIZE, keyword);
            }
        });
        // tf is the bold condensed number font. The list adapter and the add dialog apply it to
        // count and price texts.
        mgr = getAssets();
        tf = Typeface.createFromAsset(mgr, "font/DINCond-Bold.otf");
    }

    @Override
    @OnClick({R.id.saoyisao, R.id.iv_back, R.id.mingxi_lin, R.id.addhxqd})
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            // The selection goes to the next screen through preferences as JSON, and the four
            // extras read in init are forwarded unchanged. With nothing selected only a toast
            // appears.
            case R.id.addhxqd:
                if (yiXuanList.size() > 0) {
                    Gson gson = new Gson();
                    String listStr = gson.toJson(yiXuanList);
                    MainApplication.mSpUtils.putString("Mingxi", listStr);
                    Intent i = new Intent(AddAtemActivity.this, AddWriteOffActivity.class);
                    //核销
                    i.putExtra("amountNum", amountNum);
                    i.putExtra("phone", phone);
                    i.putExtra("paymentId", paymentId);
                    //核销
                    i.putExtra("isvipscan", isvipscan);
                    startActivity(i);
                } else {
                    showtoas("请选择商品");
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.saoyisao:
                // jumpPage 1 is passed to the scanner. The result comes back to onActivityResult
                // under REQUEST_OBO_SCAN.
                Intent intent = new Intent(this, HxScanActivity.class);
                intent.putExtra("jumpPage",1);
                startActivityForResult(intent, REQUEST_OBO_SCAN);
                break;
            // Opens the dialog that lists yiXuanList and lets the user delete entries.
            case R.id.mingxi_lin:

                SelectedDetails();

                break;
        }
    }

    /**
     * Builds the main product list. The empty view is placed in the RecyclerView's parent,
     * load-more pages come through loadMore, and the closing refresh() issues the first request.
     */
    private void initAdapter() {
        woRecordAdapter = new WoRecordAdapter(R.layout.item_addsp_layout, AddAtemActivity.this);
        woRecordAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        woRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        rlvLevel.setLayoutManager(new LinearLayoutManager(this));
        rlvLevel.setAdapter(woRecordAdapter);
        initRefreshLayout();
        refresh();
    }

    /**
     * A pull-to-refresh restarts from page 1 with the current filters.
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
     * Renders one stock row. Its add button opens addCommodity and its SN button opens
     * gethomedialog. A row is highlighted yellow only while the item's own selected counts are
     * set.
     */
    class WoRecordAdapter extends BaseQuickAdapter<HxStockListModel.ListBean, BaseViewHolder> {
        private Context mContext;

        public WoRecordAdapter(int layoutResId, Context act) {
            super(layoutResId);
            mContext = act;
        }

        @Override
        protected void convert(BaseViewHolder holder, HxStockListModel.ListBean item) {
            ImageView iv = holder.getView(R.id.commodity_img);
            TextView kucunnum_txt = holder.getView(R.id.kucunnum_txt);
            TextView yixuan_txt = holder.getView(R.id.yixuan_txt);
            kucunnum_txt.setTypeface(tf);
            yixuan_txt.setTypeface(tf);
            RequestOptions options = new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(20))
                    .error(R.drawable.meiyoula)
                    .fallback(R.drawable.meiyoula);
            Glide.with(mContext).load(item.getProductPicture()).apply(options).into(iv);
            holder.setText(R.id.productName, item.getProductName());
            holder.setText(R.id.tv_leixing, item.getCategoryName() != null ? item.getCategoryName() : "");
            String specData = item.getSpecData();
            Gson gson = new Gson();
            // specData is a JSON array of key/value pairs. Every entry writes over the same two
            // TextViews, so with two entries only the second one's key and value remain visible. A
            // null or empty array falls back to "颜色：" and "无".
            CurrentInventoryColor[] mCurrentInventoryColor = gson.fromJson(specData, CurrentInventoryColor[].class);
            if (mCurrentInventoryColor != null && mCurrentInventoryColor.length > 0) {
                List<CurrentInventoryColor> list = Arrays.asList(mCurrentInventoryColor);
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        String key = list.get(i).getKey();
                        String value = list.get(i).getValue();
                        holder.setText(R.id.tv_color, value != null ? value + "" : "");
                        holder.setText(R.id.tv_co, key != null ? key + "：" : "");
                    }
                }

            } else {
                holder.setText(R.id.tv_co, "颜色：");
                holder.setText(R.id.tv_color, "无");
            }
            // The stock text appends the sales-unit breakdown to the base count. For example,
            // currentNumber 5, unit 盒, number 10 and salesUnit 颗 give "库存 5盒10颗". With several
            // entries the last one wins, and an absent or empty array leaves only the base count.
            if (item.getSalesUnitNumber() != null && !item.getSalesUnitNumber().equals("")) {
                String salesUnitNumber = item.getSalesUnitNumber();
                Gson gson2 = new Gson();
                salesUnitNumberModel[] salesUnitNumberModelList = gson2.fromJson(salesUnitNumber, salesUnitNumberModel[].class);
                if (salesUnitNumberModelList != null && salesUnitNumberModelList.length > 0) {
                    List<salesUnitNumberModel> list = Arrays.asList(salesUnitNumberModelList);
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            int number = list.get(i).getNumber();
                            holder.setText(R.id.kucunnum_txt, "库存 " + item.getCurrentNumber() + item.getUnit() + number + list.get(i).getSalesUnit());
                        }
                    }
                } else {
                    holder.setText(R.id.kucunnum_txt, "库存 " + item.getCurrentNumber() + item.getUnit());
                }
            } else {
                holder.setText(R.id.kucunnum_txt, "库存 " + item.getCurrentNumber() + item.getUnit());
            }
            // Only the exact value "0" hides the SN button. Any other value shows it.
            if (item.getIsEnableSn().equals("0")) {
                holder.setVisible(R.id.tv_orders_status, false);
            } else {
                holder.setVisible(R.id.tv_orders_status, true);
            }
            // Both counts must be non-null for the yellow "已选" state. The delete handler in
            // MingxiAdapter sets both to null to clear it. Rows from a new response show whatever
            // counts the server sent, not what yiXuanList holds.
            if (item.getSelectedKeNum() != null && item.getSelectedHeNum() != null) {
                holder.setVisible(R.id.yixuan_txt, true);
                holder.setText(R.id.yixuan_txt, "| 已选 " + item.getSelectedHeNum() + "盒" + item.getSelectedKeNum() + "颗");
                holder.setBackgroundRes(R.id.addsp_item_lin, R.color.bg_yell);
            } else {
                holder.setVisible(R.id.yixuan_txt, false);
                holder.setBackgroundRes(R.id.addsp_item_lin, R.color.white);
            }
            holder.setOnClickListener(R.id.tv_orders_status, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mSkuId is stored before the dialog opens because refresh1 and loadMore1 read
                    // the field, not the skuId argument.
                    mSkuId = item.getSkuId();
                    gethomedialog(item, item.getSkuId(), MainApplication.mSpUtils.getString("storeId"));
                }
            });
            LinearLayout addsp_item_lin = holder.getView(R.id.addsp_item_lin);
            // The row's container is passed along so that the dialog's confirm button can recolor
            // this row directly.
            holder.getView(R.id.add_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addCommodity(item, addsp_item_lin);
                }
            });
        }
    }

    /**
     * Within this class mNextRequestPage only ever holds 1 or a larger value, so the refresh flag
     * is false here and the new page is appended.
     */
    private void loadMore() {
        channelProductStock(mNextRequestPage == 0, brandId, categoryId, mNextRequestPage, PAGE_SIZE, keyword);
    }

    /**
     * Load-more stays off until the refresh response arrives. channelProductStock turns it back on
     * in its refresh branch.
     */
    private void refresh() {
        mNextRequestPage = 1;
        woRecordAdapter.setEnableLoadMore(false);
        channelProductStock(true, brandId, categoryId, mNextRequestPage, PAGE_SIZE, keyword);
    }

    /**
     * 更新列表数据
     */
    private void setData(boolean isRefresh, List<HxStockListModel.ListBean> data) {
        // The page counter moves forward before the data is applied. A refresh that loads page 1
        // leaves it at 2, so the next loadMore asks for page 2.
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();

        if (isRefresh) {
            woRecordAdapter.setNewData(data);

        } else {
            if (size > 0) {
                woRecordAdapter.addData(data);
            }
        }
        // With PAGE_SIZE 1000, a page of 999 items ends paging and a page of exactly 1000 keeps
        // load-more active. loadMoreEnd gets isRefresh, which hides the "no more data" footer when
        // the first page is already short.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            woRecordAdapter.loadMoreEnd(isRefresh);

        } else {
            woRecordAdapter.loadMoreComplete();

        }

    }

    /**
     * The most recent parsed scan result. It is replaced on each scan and read only while merging.
     */
    private List<HxStockListModel.ListBean> ScanList = new ArrayList<>();
    /**
     * Extras taken from the launching intent. They are not used here, only passed on to
     * AddWriteOffActivity.
     */
    private String isvipscan;
    private String amountNum;
    private String phone;
    private String paymentId;

    /**
     * 扫码返回的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the scanner request is handled. codedContent holds a JSON
        // array of ListBean objects.
        if (resultCode == RESULT_OK && requestCode == REQUEST_OBO_SCAN) {
            if (data != null) {
                //解析返回的值
                String sacnlistStr = data.getStringExtra("codedContent");
                Log.i("sacnlistStr-------", sacnlistStr);
                getCodeScanningWriteOff(sacnlistStr);
            }
        }
    }

    /**
     * The current selection. The add dialog keeps one entry per skuId, and the scan merge matches
     * on skuId as well.
     */
    private List<HxStockListModel.ListBean> yiXuanList = new ArrayList<>();

    /**
     * 扫码
     *
     * @param sacnlistStr
     */
    private void getCodeScanningWriteOff(String sacnlistStr) {
        Gson gson = new Gson();
        ScanList = gson.fromJson(sacnlistStr, new TypeToken<List<HxStockListModel.ListBean>>() {
        }.getType());
        for (int j = 0; j < ScanList.size(); j++) {
            int idx = -1;
            for (int k = 0; k < yiXuanList.size(); k++) {
                if (yiXuanList.get(k).getSkuId().equals(ScanList.get(j).getSkuId())) {
                    idx = k;
                    break;
                }
            }
            if (yiXuanList.size() > 0) {
                if (yiXuanList.size() > 0) {
                    if (idx >= 0) {
                        yiXuanList.get(idx).setSelectedHeNum(String.valueOf(Integer.valueOf(yiXuanList.get(idx).getSelectedHeNum()) + Integer.valueOf(ScanList.get(j).getSelectedHeNum())));
                        if (ScanList.get(j).getSnStr() != null) {
                            List<String> oldlist = Arrays.asList(yiXuanList.get(idx).getSnStr().split(","));
                            ArrayList<String> list = new ArrayList<>(oldlist);
                            list.add(ScanList.get(j).getSnStr());
                            yiXuanList.get(idx).setSnStr(listToString(list, separator));
                        }
                    } else {
                        yiXuanList.add(ScanList.get(j));
                    }
                }
            } else {
                yiXuanList.add(ScanList.get(j));
            }
        }
        setSeeZJ();
    }

    /**
     * 总数
     */
    private void setSeeZJ() {
        zongshu = 0;
        for (int i = 0; i < yiXuanList.size(); i++) {
            zongshu += Integer.valueOf(yiXuanList.get(i).getSelectedHeNum()) + Integer.valueOf(yiXuanList.get(i).getSelectedKeNum());

        }
        yixuanNumtxt.setText(zongshu + "");
    }

    /**
     * The box count view of the add dialog opened last. It is kept as a field because
     * choiceSndialog reads it for its header and writes the number of chosen SNs into it.
     */
    private TextView henum_txt;

    /**
     * 添加商品  已出库存模式，未出库存模式
     *
     * @param item
     * @param addsp_item_lin
     */
    private void addCommodity(HxStockListModel.ListBean item, LinearLayout addsp_item_lin) {
        new ZZDialog.Builder(AddAtemActivity.this)
                .setDialogView(R.layout.dialog_addcommdity)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, position) -> {
                    String snStr = item.getSnStr();
                    // The "view SN" entry is hidden when the item has no snStr. The piece row is
                    // hidden when isMultipleUnit is "0", and the SN selector when isEnableSn is
                    // "0".
                    if (snStr == null) {
                        view.findViewById(R.id.snlist).setVisibility(View.GONE);
                    } else {
                        view.findViewById(R.id.snlist).setVisibility(View.VISIBLE);
                    }
                    LinearLayout keshuLin = view.findViewById(R.id.keshu_lin);
                    String isMultipleUnit = item.getIsMultipleUnit();
                    if(isMultipleUnit.equals("0")){
                        keshuLin.setVisibility(View.GONE);
                    }
                    RelativeLayout snRel = view.findViewById(R.id.sn_rel);
                    if (item.getIsEnableSn().equals("0")) {
                        snRel.setVisibility(View.GONE);
                    } else {
                        snRel.setVisibility(View.VISIBLE);
                    }
                    ImageView iv = view.findViewById(R.id.commodity_img);
                    RequestOptions options = new RequestOptions()
                            .transforms(new CenterCrop(), new RoundedCorners(20))
                            .error(R.drawable.meiyoula)
                            .fallback(R.drawable.meiyoula);
                    Glide.with(AddAtemActivity.this).load(item.getProductPicture()).apply(options).into(iv);
                    TextView productName = view.findViewById(R.id.productName);
                    productName.setText(item.getProductName());

                    TextView kucunnum_txt = view.findViewById(R.id.kucunnum_txt);
                    TextView salesUnitPrice = view.findViewById(R.id.salesUnitPrice);
                    salesUnitPrice.setTypeface(tf);
                    // The last sales-unit entry sets both the stock text and the sales-unit price.
                    // When salesUnitNumber is non-null but parses to an empty array, the stock
                    // text keeps its layout default.
                    if(item.getSalesUnitNumber()!=null){
                        String salesUnitNumber = item.getSalesUnitNumber();
                        Gson gson = new Gson();
                        salesUnitNumberModel[] salesUnitNumberModelList = gson.fromJson(salesUnitNumber, salesUnitNumberModel[].class);
                        if (salesUnitNumberModelList != null && salesUnitNumberModelList.length > 0) {
                            List<salesUnitNumberModel> list = Arrays.asList(salesUnitNumberModelList);
                            if (list != null && list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    int number = list.get(i).getNumber();
                                    kucunnum_txt.setText("库存数：" + item.getCurrentNumber() + item.getUnit() + number + list.get(i).getSalesUnit());
                                    salesUnitPrice.setText("¥" + list.get(i).getSalesUnitPrice() + list.get(i).getSalesUnit());
                                }
                            }
                        }
                    }else {
                        kucunnum_txt.setText("库存数：" + item.getCurrentNumber() + item.getUnit());
                    }

                    TextView price = view.findViewById(R.id.price);
                    price.setTypeface(tf);
                    price.setText("¥" + item.getPrice() + item.getUnit());
                    TextView leixing_txt = view.findViewById(R.id.leixing_txt);
                    leixing_txt.setText(item.getCategoryName());

                    TextView tv_color = view.findViewById(R.id.tv_color);
                    String specData = item.getSpecData();
                    Gson gson = new Gson();
                    // Only the value of the last spec entry is shown. The key is not displayed in
                    // this dialog.
                    if (specData != null && !specData.isEmpty()) {
                        CurrentInventoryColor[] mInventoryColors = gson.fromJson(specData, CurrentInventoryColor[].class);
                        List<CurrentInventoryColor> mInventoryColorsList = Arrays.asList(mInventoryColors);
                        if (mInventoryColorsList != null && mInventoryColorsList.size() > 0) {
                            for (int i = 0; i < mInventoryColorsList.size(); i++) {
                                String value = mInventoryColorsList.get(i).getValue();
                                tv_color.setText(value != null ? "" + value : "");
                            }
                        }
                    }

                    // Entries before a match write the item's own count (or heNumStr); the entry
                    // with the item's skuId writes its count and ends the loop, so it wins. With an
                    // empty selection the layout's own text is kept.
                    henum_txt = view.findViewById(R.id.henum_txt);
                    for (int i = 0; i < yiXuanList.size(); i++) {
                        if (item.getSkuId().equals(yiXuanList.get(i).getSkuId())) {
                            henum_txt.setText(yiXuanList.get(i).getSelectedHeNum());
                            break;
                        } else {
                            if (item.getSelectedHeNum() != null) {
                                henum_txt.setText(item.getSelectedHeNum());
                            } else {
                                henum_txt.setText(String.valueOf(heNumStr));
                            }
                        }
                    }
                    // Seeds the counter from whatever the loop left in the view, so the plus and
                    // minus buttons continue from the current selection.
                    heNumStr = Integer.valueOf(henum_txt.getText().toString().trim());
                    // The counter never goes below 0 through these handlers, so plus always adds
                    // one, while minus stops at 0.
                    view.findViewById(R.id.headdnum_img).setOnClickListener((v) -> {
                        if (heNumStr >= 0) {
                            heNumStr = heNumStr + 1;
                            henum_txt.setText(String.valueOf(heNumStr));
                        }
                    });
                    view.findViewById(R.id.reduce_img).setOnClickListener((v) -> {
                        if (heNumStr > 0) {
                            heNumStr = heNumStr - 1;
                            henum_txt.setText(String.valueOf(heNumStr));
                        }
                    });
                    // Filled the same way as the box count above, from the matching selected
                    // entry, else from the item's own count, else from keNumStr.
                    TextView keNum_txt = view.findViewById(R.id.keNum_txt);
                    for (int i = 0; i < yiXuanList.size(); i++) {
                        if (item.getSkuId().equals(yiXuanList.get(i).getSkuId())) {
                            keNum_txt.setText(yiXuanList.get(i).getSelectedKeNum());
                            break;
                        } else {
                            if (item.getSelectedKeNum() != null) {
                                keNum_txt.setText(item.getSelectedKeNum());
                            } else {
                                keNum_txt.setText(String.valueOf(keNumStr));
                            }
                        }
                    }
                    keNumStr = Integer.valueOf(keNum_txt.getText().toString().trim());
                    // For multi-unit items, pieces carry into boxes once they reach convertRules.
                    // With convertRules 10, tapping plus at 9 pieces gives 10, so boxes go up by
                    // one and pieces reset to 0. The test is an exact equality, so a count seeded
                    // above the rule keeps rising without a carry. Single-unit items just count
                    // up.
                    view.findViewById(R.id.keadd_img).setOnClickListener((v) -> {
                        if (item.getIsMultipleUnit().equals("1")){
                            if (keNumStr >= 0) {
                                keNumStr++;
                                // 颗数达到换算规则时进一盒
                                if (keNumStr == item.getConvertRules()) {
                                    heNumStr++;
                                    henum_txt.setText(String.valueOf(heNumStr));
                                    keNumStr = 0;
                                    keNum_txt.setText(String.valueOf(0));
                                }else {
                                    keNum_txt.setText(String.valueOf(keNumStr));
                                }
                            }
                        }else {
                            if (keNumStr >= 0) {
                                keNumStr++;
                                keNum_txt.setText(String.valueOf(keNumStr));
                            }
                        }
                    });
                    // Minus stops at 0 and never borrows from boxes.
                    view.findViewById(R.id.kejian_img).setOnClickListener((v) -> {
                        if (keNumStr > 0) {
                            keNumStr--;
                            keNum_txt.setText(String.valueOf(keNumStr));
                        }
                    });

                    // Counts are read from the TextViews, not from the counters, so values written
                    // by choiceSndialog are included. checkSn takes the selected entry's SN string
                    // over the item's own when the SKU is already selected.
                    view.findViewById(R.id.okbtn_lin).setOnClickListener((v) -> {
                        String toString = henum_txt.getText().toString();
                        String keNum = keNum_txt.getText().toString();
                        String checkSn = item.getSnStr();
                        for (int i = 0; i < yiXuanList.size(); i++) {
                            if (item.getSkuId().equals(yiXuanList.get(i).getSkuId())) {
                                checkSn = yiXuanList.get(i).getSnStr();
                            }
                        }
                        // An SN-tracked item with at least one box needs a non-empty SN string
                        // before it can be saved. A pieces-only selection skips this check.
                        if (!item.getIsEnableSn().equals("0") && Integer.parseInt(toString) > 0
                                && (checkSn == null || checkSn.equals(""))) {
                            showtoas("请选择sn");
                            return;
                        }
                        // Zero boxes and zero pieces only turn the row white. An existing entry in
                        // yiXuanList is neither removed nor changed in that case.
                        if (Integer.valueOf(toString) <= 0 && Integer.valueOf(keNum) <= 0) {
                            addsp_item_lin.setBackgroundResource(R.color.white);
                        } else {
                            addsp_item_lin.setBackgroundResource(R.color.bg_yell);
                            item.setSelectedHeNum(toString);
                            item.setSelectedKeNum(keNum);
                            woRecordAdapter.notifyDataSetChanged();
                            boolean isexist = false;
                            for (int i = 0; i < yiXuanList.size(); i++) {
                                if (item.getSkuId().equals(yiXuanList.get(i).getSkuId())) {
                                    isexist = true;
                                    yiXuanList.get(i).setSelectedHeNum(String.valueOf(toString));
                                    yiXuanList.get(i).setSelectedKeNum(String.valueOf(keNum));
                                    // The item takes the SN string already stored on its selected
                                    // entry, so it keeps SNs picked earlier through choiceSndialog.
                                    item.setSnStr(yiXuanList.get(i).getSnStr());
                                }
                            }
                            if (!isexist) {
                                // A new entry is a separate ListBean built from the item's fields.
                                // Later edits on the row item reach it only through the matching
                                // loop above.
                                yiXuanList.add(new HxStockListModel.ListBean(
                                        item.getProductPicture(), item.getId(), item.getProductName(), item.getSpecData(),
                                        item.getCategoryName(), item.getSelectedHeNum(), item.getSelectedKeNum(), item.getSkuId(), item.getPrice(), item.getSalesUnitNumber(), item.getSnStr(), item.getIsMultipleUnit(),
                                        item.getCurrentNumber(),item.getConvertRules(),item.getUnit())
                                );
                            }
                        }
                        // The total is recomputed and the counters reset for every outcome except
                        // the SN-required early return.
                        setSeeZJ();
                        heNumStr = 0;
                        keNumStr = 0;
                        dialog.dismiss();
                    });

                    // Shows the item's own snStr, not the SN string stored on its selected entry.
                    view.findViewById(R.id.snlist).setOnClickListener((v) -> {
                        if (item.getSnStr() == null) {
                            showtoas("暂无SN");
                        } else {
                            showSNlistdialog(item);
                        }

                    });
                    view.findViewById(R.id.choiceSn_lin).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // SN selection requires isEnableSn to be exactly "1", while the SN
                            // panel is hidden only for "0". The SN page is reset to 1 because
                            // getSnList sends mNextRequestPage1 and choiceSndialog opens from its
                            // callback.
                            if (item.getIsEnableSn().equals("1")) {
                                mNextRequestPage1 = 1;
                                getSnList(true, item.getSkuId(), item);
                            } else {
                                showtoas("暂无sn码");
                            }

                        }
                    });
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();

    }

    /**
     * 核销商品明细
     */
    private void SelectedDetails() {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_selected_details)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, position) -> {
                    RecyclerView recyclerView = view.findViewById(R.id.mingxi_recy);
                    initMingXiAdapter(recyclerView);
                    view.findViewById(R.id.okbtn_lin).setOnClickListener((v) -> {
                        woRecordAdapter.notifyDataSetChanged();
                        dialog.dismiss();
                    });


                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    /**
     * A new MingxiAdapter is built each time the details dialog opens and is given yiXuanList as
     * its data. The delete handler removes entries from yiXuanList and then notifies this adapter.
     */
    private void initMingXiAdapter(RecyclerView recyclerView) {
        mingxiAdapter = new MingxiAdapter(R.layout.item_mingxi_layout, AddAtemActivity.this);
        mingxiAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) recyclerView.getParent());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mingxiAdapter);
        mingxiAdapter.setNewData(yiXuanList);


    }

    /**
     * Renders one selected entry with its counts. Its delete button removes the entry from the
     * selection and clears the matching rows in the main list.
     */
    class MingxiAdapter extends BaseQuickAdapter<HxStockListModel.ListBean, BaseViewHolder> {
        private Context mContext;

        public MingxiAdapter(int layoutResId, Context act) {
            super(layoutResId);
            mContext = act;
        }

        @Override
        protected void convert(BaseViewHolder holder, HxStockListModel.ListBean item) {
            ImageView iv = holder.getView(R.id.commodity_img);
            RequestOptions options = new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(16))
                    .error(R.drawable.meiyoula)
                    .fallback(R.drawable.meiyoula);
            Glide.with(mContext).load(item.getProductPicture()).apply(options).into(iv);
            holder.setText(R.id.productName, item.getProductName());
            holder.setText(R.id.tv_leixing, item.getCategoryName() != null ? item.getCategoryName() : "");
            String specData = item.getSpecData();
            Gson gson = new Gson();
            CurrentInventoryColor[] currentInventoryColors = gson.fromJson(specData, CurrentInventoryColor[].class);
            if (currentInventoryColors != null && currentInventoryColors.length > 0) {
                List<CurrentInventoryColor> list = Arrays.asList(currentInventoryColors);
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        String key = list.get(i).getKey();
                        String value = list.get(i).getValue();
                        holder.setText(R.id.tv_color, value != null ? value + "" : "");
                    }
                }
            } else {
                // tv_co is set only when there are no spec entries. Otherwise the layout's own
                // label stays.
                holder.setText(R.id.tv_co, "颜色：");
            }
            holder.setText(R.id.number_tv, "已选 " + item.getSelectedHeNum() + "盒" + item.getSelectedKeNum() + "颗");
            holder.getView(R.id.delect_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Entries are removed by id, then main-list rows with the same skuId get null
                    // counts, which makes WoRecordAdapter draw them white and without the "已选"
                    // text.
                    for (int i = 0; i < yiXuanList.size(); i++) {
                        if (item.getId() == yiXuanList.get(i).getId()) {
                            yiXuanList.remove(i);
                        }
                    }
                    for (HxStockListModel.ListBean bean : woRecordAdapter.getData()) {
                        if (bean.getSkuId().equals(item.getSkuId())) {
                            bean.setSelectedHeNum(null);
                            bean.setSelectedKeNum(null);
                        }
                    }
                    setSeeZJ();
                    mingxiAdapter.notifyDataSetChanged();
                    woRecordAdapter.notifyDataSetChanged();
                }
            });

        }
    }

     /**
      * Appends each element followed by the separator, then cuts off the last character. ["A","B"]
      * becomes "A,B," and then "A,B". An empty list gives substring(0, -1) and throws
      * StringIndexOutOfBoundsException, so each caller here passes at least one element.
      */
     public  String listToString(List list, char separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i)).append(separator);
        }
        return sb.toString().substring(0, sb.toString().length() - 1);
    }

    /**
     * 查看SN码
     */
    private List<String> seeSnlist = new ArrayList<>();
    /**
     * Rebuilt from scratch each time showSNlistdialog runs.
     */
    private seeSnAdapter seeSnAdapter;


    /**
     * Splits the item's comma-separated snStr into a read-only list shown in a bottom dialog as
     * wide as the screen.
     */
    private void showSNlistdialog(HxStockListModel.ListBean item) {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialogs);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_snlist, null);
        TextView dialog_name_txt = contentView.findViewById(R.id.dialog_name_txt);
        dialog_name_txt.setText("查看SN码");
        RecyclerView dialog_snlist_recy = contentView.findViewById(R.id.snlist_recy);
        dialog_snlist_recy.setLayoutManager(new LinearLayoutManager(this));
        String[] seeSnArr = item.getSnStr().split(",");
        seeSnlist.clear();
        for (int i = 0; i < seeSnArr.length; i++) {
            seeSnlist.add(seeSnArr[i]);
        }
        seeSnAdapter = new seeSnAdapter(this, seeSnlist);
        dialog_snlist_recy.setAdapter(seeSnAdapter);
        LinearLayout okbtn_lin = contentView.findViewById(R.id.okbtn_lin);
        okbtn_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(contentView);
        // The params are read after setContentView. The content was inflated without a parent and
        // gets layout params only once it is attached to the dialog.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.bottomMargin = DensityUtil.dp2px(this, 0);
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialogs_Animation);
        bottomDialog.show();
    }

    /**
     * 选择sn码，确定后把选中的sn写回商品
     */
    private ChoiceSnAdapter choiceSnAdapter;
    private List<SnModel.ListBean> sNList = new ArrayList<>();

    /**
     * Shows the SNs fetched by getSnList as a checklist. The header shows the current box count
     * from henum_txt. On confirm, the checked serials replace the SN string of the item's selected
     * entry.
     */
    private void choiceSndialog(HxStockListModel.ListBean item) {
        Dialog cSnDialog = new Dialog(AddAtemActivity.this, R.style.BottomDialogs);
        View contentView = LayoutInflater.from(AddAtemActivity.this).inflate(R.layout.dialog_snlist, null);
        LinearLayout okbtn_lin = contentView.findViewById(R.id.okbtn_lin);
        TextView iv_close_txt = contentView.findViewById(R.id.iv_close_txt);
        iv_close_txt.setText("可选 " + henum_txt.getText().toString());
        RecyclerView snlist_recy = contentView.findViewById(R.id.snlist_recy);
        initchoiceSnAdapter(snlist_recy);
        okbtn_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's flags are matched to sNList by index, so position i of the flags
                // marks sNList item i as checked.
                booleans = choiceSnAdapter.getBooleanlist();
                selectedSnList.clear();
                for (int i = 0; i < booleans.size(); i++) {
                    if (booleans.get(i)) {
                        selectedSnList.add(sNList.get(i).getSerialNumber());
                    }
                }
                 // With nothing checked the dialog only closes, and existing SN strings stay
                 // unchanged.
                 if (selectedSnList.size()>0){
                     // A selected entry with the same skuId gets its whole SN string replaced.
                     // Each non-matching entry writes the string onto the item instead, and so
                     // does an empty selection. When the matching entry is the only entry, the
                     // item itself is not updated.
                     if (yiXuanList.size()>0){
                         for (int i = 0; i <  yiXuanList.size(); i++) {
                             if (item.getSkuId().equals(yiXuanList.get(i).getSkuId())) {
                                 ArrayList<String> list = new ArrayList<>();
                                  for (int j = 0; j < selectedSnList.size(); j++) {
                                      list.add(selectedSnList.get(j));
                                  }
                                 yiXuanList.get(i).setSnStr("");
                                 yiXuanList.get(i).setSnStr(listToString(list, separator).toString());
                             }
                             else {
                                 item.setSnStr(listToString(selectedSnList, separator).toString());
                             }
                         }
                     }else {
                         item.setSnStr(listToString(selectedSnList, separator).toString());
                     }
                     // Both branches set the box count to the number of chosen serials, so
                     // checking 3 SNs shows 3 boxes whatever the count was before.
                     int num = Integer.valueOf(henum_txt.getText().toString());
                     if (selectedSnList.size()>num){
                         henum_txt.setText(selectedSnList.size() + "");
                     }else {
                         henum_txt.setText(selectedSnList.size() + "");
                     }

                 }
                cSnDialog.dismiss();
            }
        });
        cSnDialog.setContentView(contentView);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.bottomMargin = DensityUtil.dp2px(AddAtemActivity.this, 0);
        contentView.setLayoutParams(layoutParams);
        cSnDialog.setCanceledOnTouchOutside(true);
        cSnDialog.getWindow().setGravity(Gravity.BOTTOM);
        cSnDialog.getWindow().setWindowAnimations(R.style.BottomDialogs_Animation);
        cSnDialog.show();
    }

    /**
     * Checked flags and chosen serial numbers from the last confirm. Both are refilled on each
     * confirm.
     */
    private List<Boolean> booleans = new ArrayList<>();
    private List<String> selectedSnList = new ArrayList<>();

    /**
     * Each chooser gets a new adapter over the current sNList. getSnList reassigns that list
     * before opening the chooser, so the adapter always sees the latest fetch. yiXuanList is
     * passed to the adapter as well.
     */
    private void initchoiceSnAdapter(RecyclerView snlist_recy) {

        snlist_recy.setLayoutManager(new LinearLayoutManager(AddAtemActivity.this));
        choiceSnAdapter = new ChoiceSnAdapter(AddAtemActivity.this, sNList, yiXuanList);
        snlist_recy.setAdapter(choiceSnAdapter);
    }

    /**
     * The chosen value is an index string into the list, and index 0 is the "全部" entry with an
     * empty id. Choosing a brand resets the category label and categoryId and reloads categories.
     */
    private void DropdownMenuList() {
        new DropdownMenu.Builder<String>()
                .header(new AnimatedHeader((ViewGroup) findViewById(R.id.layout_artist_header)))
                .content(new CustomListContent(this, mbrandList))
                .build()
                .setOnChooseListener(new OnChooseListener<String>() {
                    @Override
                    public void onChoose(String choice) {
                        commoditybrand_txt.setTextColor(getResources().getColor(R.color.black));
                        commoditybrand_txt.setText(mbrandList.get(Integer.parseInt(choice)).getBrandName());
                        commoditytype_txt.setText("品牌类型");
                        // Categories are reloaded for the chosen brand. categoryId is cleared, so
                        // the product query is not filtered by a category that belonged to the
                        // previous brand.
                        initRe1(mbrandList.get(Integer.parseInt(choice)).getId());
                        mNextRequestPage = 1;
                        brandId = mbrandList.get(Integer.parseInt(choice)).getId();
                        categoryId = "";
                        channelProductStock(true, brandId, categoryId, mNextRequestPage, PAGE_SIZE, keyword);
                    }
                });

        new DropdownMenu.Builder<String>()
                .header(new AnimatedHeader((ViewGroup) findViewById(R.id.layout_commoditytype_header)))
                .content(new CustomListType(this, productCategorylist))
                .build()
                .setOnChooseListener(new OnChooseListener<String>() {
                    @Override
                    public void onChoose(String choice) {
                        commoditytype_txt.setTextColor(getResources().getColor(R.color.black));
                        // Changing the category keeps the brand and keyword and restarts at page
                        // 1.
                        commoditytype_txt.setText(productCategorylist.get(Integer.parseInt(choice)).getCategoryName());
                        mNextRequestPage = 1;
                        categoryId = productCategorylist.get(Integer.parseInt(choice)).getId();
                        channelProductStock(true, brandId, categoryId, mNextRequestPage, PAGE_SIZE, keyword);
                    }
                });
    }

    /**
     * 品牌
     */
    private void brandList() {
        Map<String, Object> params = new HashMap<>();
        // The token goes inside the request parameter map, like in every other request of this
        // screen.
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.brandList(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                Gson gson = new Gson();
                String jsonStr = data.toString();
                mBrandListModles = gson.fromJson(jsonStr, BrandListModle[].class);
                mbrandList.clear();
                mbrandList.add(new BrandListModle("", "全部"));
                mbrandList.addAll(Arrays.asList(mBrandListModles));
                brandListModleList.clear();
                brandListModleList.add(new BrandListModle("", "全部"));
                brandListModleList.addAll(Arrays.asList(mBrandListModles));
                initBrandAdapter();
            }

        });
    }

    /**
     * 一级类型接口数据
     *
     * @param branIds
     */
    private void initRe1(String branIds) {
        Map<String, Object> params = new HashMap<>();
        params.put("branId", branIds);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getListOfCate(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                Gson gson = new Gson();
                String jsonStr = data.toString();
                Log.i("getListOfCate", jsonStr);
                mSpleixingModel = gson.fromJson(jsonStr, SpleixingModel[].class);
                List<SpleixingModel> list = Arrays.asList(mSpleixingModel);
                List<SpleixingModel> endlist = new ArrayList<>();
                endlist.add(0, new SpleixingModel("", "全部"));
                endlist.addAll(list);
                if (endlist.size() > 0) {
                    recyclerView_recy.setLayoutManager(centerLayoutManager);
                    mTextAdapter = new TextAdapter(endlist);
                    recyclerView_recy.setAdapter(mTextAdapter);
                }
                if (mTextAdapter != null) {
                    mTextAdapter.setItemSelectedCallBack(new TextAdapter.ItemSelectedCallBack() {
                        @Override
                        public void convert(int position) {
                            centerLayoutManager.smoothScrollToPosition(recyclerView_recy, new RecyclerView.State(), position);

                        }
                    });
                }
            }
        });
    }

    /**
     * 商品列表已出库存模式
     *
     * @param setRefresh
     * @param brandId
     * @param categoryId
     * @param page       第几页
     * @param size       每页显示多少
     * @param keyword    关键词
     */

    private void channelProductStock(boolean setRefresh, String brandId, String categoryId, int page, int size, String keyword) {
        Map<String, Object> params = new HashMap<>();
        params.put("brandId", brandId);
        params.put("categoryId", categoryId);
        params.put("pageNum", page);
        params.put("pageSize", size);
        params.put("keyword", keyword);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.channelProductStock(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                Gson gson = new Gson();
                String jsonStr = data.toString();
                HxStockListModel stockListModel = gson.fromJson(jsonStr, HxStockListModel.class);
                mList = stockListModel.getList();
                if (setRefresh) {
                    setData(setRefresh, mList);
                    woRecordAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(setRefresh, mList);
                }
            }

        });

    }

    /**
     * The list from the latest product response, kept only until it is passed to setData.
     */
    private List<HxStockListModel.ListBean> mList = new ArrayList<>();
    private AssetManager mgr;
    private Typeface tf;

    /**
     * 商品详情及库存sn
     *
     * @param item
     * @param skuId
     * @param channelid
     */
    private void gethomedialog(HxStockListModel.ListBean item, String skuId, String channelid) {
        new ZZDialog.Builder(AddAtemActivity.this)
                .setDialogView(R.layout.view_number_dialog)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.dialog_animation)
                .setBuildChildListener((dialog, view, position) -> {
                    ImageView iv_close = view.findViewById(R.id.iv_close);
                    ImageView iv_productima = view.findViewById(R.id.iv_productima);
                    TextView tv_productname = view.findViewById(R.id.tv_productname);
                    TextView tv_number = view.findViewById(R.id.tv_number);
                    TextView tv_leixing = view.findViewById(R.id.tv_leixing);
                    TextView tv_color = view.findViewById(R.id.tv_color);
                    TextView tv_co = view.findViewById(R.id.tv_co);
                    // The SN swipe layout and RecyclerView fields must be set before initAdapter1,
                    // which configures them. Each dialog replaces them with its own views.
                    mSwipeLayout1 = view.findViewById(R.id.swipeLayout1);
                    mRele_sn = view.findViewById(R.id.rele_sn);
                    initAdapter1(skuId);
                    CardView card_dialog = view.findViewById(R.id.card_dialog);
                    iv_close.setOnClickListener((v) -> {
                        dialog.dismiss();
                    });
                    String productPicture = item.getProductPicture();
                    GlideUtil.GlideUtils(AddAtemActivity.this, productPicture != null ? productPicture : "", iv_productima);
                    tv_productname.setText(item.getProductName());
                    tv_number.setText("" + item.getCurrentNumber());
                    tv_leixing.setText(item.getCategoryName());
                    String specData = item.getSpecData();
                    Gson gson = new Gson();
                    if (specData != null && !specData.isEmpty()) {
                        CurrentInventoryColor[] mInventoryColors = gson.fromJson(specData, CurrentInventoryColor[].class);
                        List<CurrentInventoryColor> mInventoryColorsList = Arrays.asList(mInventoryColors);
                        if (mInventoryColorsList != null && mInventoryColorsList.size() > 0) {
                            for (int i = 0; i < mInventoryColorsList.size(); i++) {
                                String key = mInventoryColorsList.get(i).getKey();
                                String value = mInventoryColorsList.get(i).getValue();
                                tv_color.setText(value != null ? "" + value : "");
                                tv_co.setText(key != null ? key + "：" : "");
                            }
                        }

                    }
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.CENTER)
                .show();
    }

    /**
     * 查询条形码SN
     */
    private SwipeRefreshLayout mSwipeLayout1;
    /**
     * Adapter of the SN list in the detail dialog. Recreated by initAdapter1 every time that
     * dialog opens.
     */
    private CurrentSnAdapter mSetDataViewAdapter1;
    private RecyclerView mRele_sn;
    /**
     * SN page counter. getSn and getSnList both read it, refresh1 and the SN chooser reset it to
     * 1, and only setData1 increments it.
     */
    int mNextRequestPage1 = 1; // 页码
    private String mSkuId;

    /**
     * 当前库存的sn
     *
     * @param skuId
     */
    private void initAdapter1(String skuId) {
        mRele_sn.setLayoutManager(new LinearLayoutManager(this));
        mSetDataViewAdapter1 = new CurrentSnAdapter(AddAtemActivity.this, R.layout.sn_layout_item);
        mSetDataViewAdapter1.setEmptyView(R.layout.public_list_no_data, (ViewGroup) mRele_sn.getParent());
        mRele_sn.setAdapter(mSetDataViewAdapter1);
        mSetDataViewAdapter1.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore1();
            }
        });
        initRefreshLayout1();
        refresh1();
    }

    /**
     * Load-more is turned off until the first SN page arrives. setData1 turns it back on.
     */
    private void refresh1() {
        mNextRequestPage1 = 1;
        mSetDataViewAdapter1.setEnableLoadMore(false);
        getSn(true, mSkuId);
    }

    private void initRefreshLayout1() {
        mSwipeLayout1.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh1();
            }
        });
    }

    /**
     * Within this class mNextRequestPage1 only holds 1 or more, so the flag is false and the next
     * page is appended.
     */
    private void loadMore1() {
        getSn(mNextRequestPage1 == 0, mSkuId);
    }

    /**
     * 查询条形码SN
     */
    private void getSn(boolean setRefresh, String skuId) {
        Map<String, Object> params = new TreeMap<>();
        params.put("skuId", skuId);
        params.put("channelId", MainApplication.mSpUtils.getString("storeId"));
        params.put("pageNum", mNextRequestPage1);
        params.put("pageSize", PAGE_SIZE);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getSn(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                Gson gson = new Gson();
                String jsonStr = data.toString();
                SnModel snModel = gson.fromJson(jsonStr, SnModel.class);
                List<SnModel.ListBean> list = snModel.getList();
                if (setRefresh) {
                    setData1(setRefresh, list);
                    mSetDataViewAdapter1.setEnableLoadMore(true);
                    mSwipeLayout1.setRefreshing(false);
                } else {
                    setData1(setRefresh, list);
                }

            }

            @Override
            public void error(String e) {
                showtoas(e);

            }
        });
    }

    /**
     * 可以使用的sn码
     *
     * @param setRefresh
     * @param skuId
     * @param item
     */
    final void getSnList(boolean setRefresh, String skuId, HxStockListModel.ListBean item) {
        Map<String, Object> params = new TreeMap<>();
        params.put("skuId", skuId);
        params.put("channelId", MainApplication.mSpUtils.getString("storeId"));
        params.put("pageNum", mNextRequestPage1);
        params.put("pageSize", PAGE_SIZE);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getSn(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                Gson gson = new Gson();
                String jsonStr = data.toString();
                SnModel snModel = gson.fromJson(jsonStr, SnModel.class);
                sNList = snModel.getList();
                choiceSndialog(item);

            }

            @Override
            public void error(String e) {
                showtoas(e);
            }
        });
    }

    /**
     * 数据更新
     *
     * @param setRefresh
     * @param data
     */

    private void setData1(boolean setRefresh, List<SnModel.ListBean> data) {
        mNextRequestPage1++;
        final int size = data == null ? 0 : data.size();
        if (setRefresh) {
            mSetDataViewAdapter1.setNewData(data);
        } else {
            if (size > 0) {
                mSetDataViewAdapter1.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mSetDataViewAdapter1.loadMoreEnd(setRefresh);
          } else {
            mSetDataViewAdapter1.loadMoreComplete();

        }
        mSetDataViewAdapter1.setEnableLoadMore(true);
        mSwipeLayout1.setRefreshing(false);

    }

    /**
     * 品牌列表
     */
    private HxBrandListAdapter brandAdapter;

    /**
     * Position 0 is the "全部" entry added by brandList, so it starts out highlighted.
     */
    private void initBrandAdapter() {
        brandlistRecy.setLayoutManager(new LinearLayoutManager(this));
        brandAdapter = new HxBrandListAdapter(this, brandListModleList);
        brandAdapter.setOnItemClickListener(brandClick);
        brandAdapter.setpositon(0);
        brandlistRecy.setAdapter(brandAdapter);
    }

    private List<BrandListModle> brandListModleList = new ArrayList<>();
    private int brandposition = 0;

    private HxBrandListAdapter.OnItemClickListener brandClick = new HxBrandListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, HxBrandListAdapter.ViewName viewName, int postion) {
            // Only taps on the brand image react. They move the highlight, set the brand filter,
            // clear the category, reload the categories and restart the product list at page 1.
            // The dropdown's brand label is not updated here.
            if (view.getId() == R.id.bg_brand_img) {
                brandposition = postion;
                brandAdapter.setpositon(brandposition);
                brandAdapter.notifyDataSetChanged();
                brandId = brandListModleList.get(postion).getId();
                categoryId = "";
                initRe1(brandId);
                mNextRequestPage = 1;
                channelProductStock(true, brandId, categoryId, mNextRequestPage, PAGE_SIZE, keyword);


            }
        }

        @Override
        public void onItemLongClick(View view) {

        }
    };

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
        // Event code 1013 carries a category id as a String. It replaces categoryId while keeping
        // the brand and keyword, and the list restarts at page 1.
        if (eventMessage.getCode() == 1013) {
            categoryId = (String) eventMessage.getData();
            mNextRequestPage = 1;
            channelProductStock(true, brandId, categoryId, mNextRequestPage, PAGE_SIZE, keyword);
        }
    }
}
