/*
 * Lets a user pick a replacement product for goods being returned, asks the server for the price
 * difference of the swap, and passes everything on to ReturnOrderActivity. The returned items
 * arrive as a JSON list in the intent. A keyword search or a barcode scan fills a paged popup list
 * through GetData and setData. Tapping a row stores it as the single outgoing item, builds the in
 * and out product lists and calls aftersaleamt, whose reply sets payType and payAmt and then draws
 * the exchange panel through setExchangeData. The quantity buttons ask for a new quote through
 * aftersaleamt, and the pay buttons forward the shared state.
 */
package com.cydarel.mdd.act.returnexchangegoods;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.PermissionUtil.PermissionTool;
import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSONObject;
import com.app.hubert.guide.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.WarehousingScanActivity;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;
import com.cydarel.mdd.mymodel.CurrentInventoryModel;
import com.cydarel.mdd.mymodel.ProListModel;
import com.cydarel.mdd.mymodel.SnCodeListModel;
import com.cydarel.mdd.mymodel.salesUnitNumberModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The whole exchange lives in activity fields. Callbacks write the incoming list, the selected
 * outgoing item, the counts and the quoted payType and payAmt, and a pay button reads them all at
 * once, so any path that changes one of them must leave the others consistent.
 */
public class ExchangeGoodsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;
    @BindView(R.id.rly_title)
    RelativeLayout rly_title;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.search_rl)
    RelativeLayout search_rl;
    /**
     * Created and attached in init. Both server calls, GetData and aftersaleamt, go through it, so
     * it must exist before any search or selection.
     */
    private BaseAllPresenterImpl mBaseAllPresenter;
    /**
     * Sent as pageNum. refresh resets it to 1 and setData adds one after each response, so once
     * page 1 has arrived a load-more asks for page 2.
     */
    private int mNextRequestPage = 1;
    /**
     * Passed unchanged as sortRule on every list request; nothing in this class changes it.
     */
    private String sortRule = "0";
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Replaced each time the search popup is built. setData writes into whichever adapter this
     * field holds when the response is handled.
     */
    private ExchangeGoodsActivity.ListAdapter listAdapter;
    private PopupWindow mPopWindow;
    /**
     * Rows of the most recent list response, kept only to hand them to setData.
     */
    private List<CurrentInventoryModel.ListBean> mList;
    /**
     * The pageSize sent in GetData. A page with fewer rows ends load-more: 7 rows stops
     * paging, 10 rows allows another request.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * The two search filters. The search action sets keyword and clears productCode, and a scan
     * result does the reverse, so each list request carries one filter while the other is empty.
     */
    private String keyword = "", productCode = "";

    /*****
     * 换货
     *****/
    @BindView(R.id.spimg)
    ImageView spimg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.amt)
    TextView amt;
    @BindView(R.id.guige)
    TextView guige;
    @BindView(R.id.data_lin)
    LinearLayout data_lin;
    @BindView(R.id.num_rel)
    RelativeLayout num_rel;
    @BindView(R.id.sao_img)
    ImageView sao_img;
    @BindView(R.id.item_good_num)
    TextView item_good_num;
    @BindView(R.id.item_good_add)
    ImageView item_good_add;
    @BindView(R.id.item_good_reduce)
    ImageView item_good_reduce;
    @BindView(R.id.goods_info_tv)
    TextView goods_info_tv;
    @BindView(R.id.showPrice_tv)
    TextView showPrice_tv;
    @BindView(R.id.goods_info_lin)
    LinearLayout goods_info_lin;
    @BindView(R.id.refund_tv)
    TextView refund_tv;
    @BindView(R.id.xianxia_tv)
    TextView xianxia_tv;
    @BindView(R.id.offline_tv)
    TextView offline_tv;
    @BindView(R.id.collection_tv)
    LinearLayout collection_tv;
    @BindView(R.id.unit_tv)
    TextView unit_tv;
    @BindView(R.id.actualamt_tv)
    TextView actualamt_tv;
    @BindView(R.id.item_ke_num)
    TextView item_ke_num;
    @BindView(R.id.item_ke_add)
    ImageView item_ke_add;
    @BindView(R.id.item_ke_reduce)
    ImageView item_ke_reduce;
    @BindView(R.id.keshu_lin)
    LinearLayout keshu_lin;
    @BindView(R.id.difference_tv)
    TextView difference_tv;
    @BindView(R.id.switch_tv)
    TextView switch_tv;
    @BindView(R.id.salesUnit_tv)
    TextView salesUnit_tv;
    /**
     * goodsId is sent as orderId to aftersaleamt; both goodsId and id are forwarded to
     * ReturnOrderActivity.
     */
    private String goodsId, id;
    /**
     * Start from the henum and kenum extras. The row click may fold kenum into henum for
     * single-unit items, and the quantity buttons overwrite both from the displayed counters.
     */
    private int goodsHeNum, goodsKeNum;
    /**
     * Outgoing item. The row click clears it before adding, so it holds zero or one entry, and the
     * pay buttons refuse to continue while it is empty.
     */
    private List<CurrentInventoryModel.ListBean> exList = new ArrayList<>();
    private final int REQUEST_OBO_SCAN = 103;
    /**
     * Items being returned, parsed from the exchangelist extra in init. Only the first entry is
     * read, and its count and number are rewritten from the intent when a row is picked.
     */
    private List<SnCodeListModel> exchangelist = new ArrayList<>();
    /**
     * inProList describes the returned item and outProList the outgoing one; both are rebuilt
     * before each aftersaleamt call.
     */
    private List<ProListModel> inProList = new ArrayList<>();
    private List<ProListModel> outProList = new ArrayList<>();
    private String jsonStr;
    /**
     * Per the comment in aftersaleamt, 1 means the customer pays the difference and 2 means it is
     * refunded. Set from the server quote or flipped by switch_tv, it drives setBtn and the
     * wording of the difference label.
     */
    private int payType = 1;
    private String userMobile, userName;
    /**
     * payAmt holds the quoted difference as text and is replaced by each quote and by the price
     * dialog. salesUnit is the secondary unit label set in setExchangeData.
     */
    private String payAmt = "0", salesUnit;
    /**
     * Note typed in the price dialog, forwarded as the remark extra.
     */
    private String remark = "";
    /**
     * Word counter of the most recently opened price dialog, written by addtextwatcher.
     */
    private TextView wordnum_tv;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_exchange_goods;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("选择换出的商品");
        // titleBarMarginTop offsets rly_title by the status bar height so the status bar does not
        // cover the title.
        ImmersionBar.with(this)
                .titleBarMarginTop(rly_title)
                .statusBarDarkFont(true)  //状态颜色
                .init();
        // Attached before any request can be made from this screen.
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);
        // Asks for storage, location and camera at start. The callbacks only log, so the screen
        // carries on whatever the user answers.
        getPermissionTool_Phone();
        goodsId = getIntent().getStringExtra("goodsId");
        id = getIntent().getStringExtra("id");
        // The counts default to 0 when the extras are absent.
        goodsHeNum = getIntent().getIntExtra("henum", 0);
        goodsKeNum = getIntent().getIntExtra("kenum", 0);
        jsonStr = getIntent().getStringExtra("exchangelist");
        userMobile = getIntent().getStringExtra("userMobile");
        userName = getIntent().getStringExtra("userName");
        editSearch.setOnEditorActionListener(seteditorAction);
        exchangelist.clear();
        // Without a JSON extra, exchangelist stays the empty list cleared above; otherwise the
        // Gson result replaces it.
        if (jsonStr != null && !jsonStr.isEmpty()) {
            Gson gson = new Gson();
            // The anonymous TypeToken keeps the element type List<SnCodeListModel> at runtime, so
            // Gson builds SnCodeListModel objects.
            Type type = new TypeToken<List<SnCodeListModel>>() {
            }.getType();
            exchangelist = gson.fromJson(jsonStr, type);
        }
    }

    @OnClick({R.id.iv_back, R.id.goods_info_lin, R.id.refund_tv, R.id.xianxia_tv, R.id.offline_tv, R.id.switch_tv, R.id.sao_img})
    @Override
    public void onAllClick(View v) {
        super.onAllClick(v);
        Gson gson = new Gson();
        Gson gson1 = new Gson();
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.goods_info_lin:
                priceChange();
                break;
            // The three pay branches send the same extras except payMethod: refund_tv and
            // offline_tv send 0, xianxia_tv sends 1. Each one needs an outgoing item first.
            case R.id.refund_tv: //退款
                if (exList.size() == 0) {
                    showtoas("请选择换出商品");
                } else {
                    Intent intent = new Intent(this, ReturnOrderActivity.class);
                    intent.putExtra("goodsId", goodsId);
                    // Serialised at click time, so the count and number that the row click wrote
                    // into the first entry are included.
                    intent.putExtra("exchangegoods", gson1.toJson(exchangelist));
                    intent.putExtra("outgoods", gson.toJson(exList));
                    intent.putExtra("userName", userName);
                    intent.putExtra("userMobile", userMobile);
                    intent.putExtra("goodsHeNum", goodsHeNum);
                    intent.putExtra("goodsKeNum", goodsKeNum);
                    intent.putExtra("payType", payType);
                    intent.putExtra("payAmt", payAmt);
                    intent.putExtra("payMethod", 0);
                    intent.putExtra("remark", remark);
                    intent.putExtra("id", id);
                    startActivity(intent);
                    overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                }
                break;
            case R.id.xianxia_tv:
                if (exList.size() == 0) {
                    showtoas("请选择换出商品");
                } else {
                    Intent intent = new Intent(this, ReturnOrderActivity.class);
                    intent.putExtra("goodsId", goodsId);
                    intent.putExtra("exchangegoods", gson1.toJson(exchangelist));
                    intent.putExtra("outgoods", gson.toJson(exList));
                    intent.putExtra("userName", userName);
                    intent.putExtra("userMobile", userMobile);
                    intent.putExtra("goodsHeNum", goodsHeNum);
                    intent.putExtra("goodsKeNum", goodsKeNum);
                    intent.putExtra("payType", payType);
                    intent.putExtra("payAmt", payAmt);
                    intent.putExtra("payMethod", 1);
                    intent.putExtra("remark", remark);
                    intent.putExtra("id", id);
                    startActivity(intent);
                    overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                }
                break;
            case R.id.offline_tv:
                if (exList.size() == 0) {
                    showtoas("请选择换出商品");
                } else {
                    Intent intent = new Intent(this, ReturnOrderActivity.class);
                    intent.putExtra("goodsId", goodsId);
                    intent.putExtra("exchangegoods", gson1.toJson(exchangelist));
                    intent.putExtra("outgoods", gson.toJson(exList));
                    intent.putExtra("userName", userName);
                    intent.putExtra("userMobile", userMobile);
                    intent.putExtra("goodsHeNum", goodsHeNum);
                    intent.putExtra("goodsKeNum", goodsKeNum);
                    intent.putExtra("payType", payType);
                    intent.putExtra("payAmt", payAmt);
                    intent.putExtra("payMethod", 0);
                    intent.putExtra("remark", remark);
                    intent.putExtra("id", id);
                    startActivity(intent);
                    overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                }
                break;
            // Flips payType by reading the button's own label. The difference label is redrawn
            // with the current payAmt, so the amount stays and only its wording changes. A label
            // matching neither text leaves payType unchanged, and setBtn still runs.
            case R.id.switch_tv:
                if (switch_tv.getText().toString().equals("切换退款")) {
                    switch_tv.setText("切换补差价");
                    payType = 2;
                    difference_tv.setText(Html.fromHtml(String.format(getResources().getString(R.string.retreat), payAmt)));
                } else if (switch_tv.getText().toString().equals("切换补差价")) {
                    payType = 1;
                    switch_tv.setText("切换退款");
                    difference_tv.setText(Html.fromHtml(String.format(getResources().getString(R.string.repair), payAmt)));
                }
                setBtn(payType);
                break;
            case R.id.sao_img: //换货
                // The scan result comes back through onActivityResult under REQUEST_OBO_SCAN.
                Intent intent2 = new Intent(this, WarehousingScanActivity.class);
                startActivityForResult(intent2, REQUEST_OBO_SCAN);
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
        }
    }

    //搜索
    private TextView.OnEditorActionListener seteditorAction = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the search action is consumed; other actions return false so the default
            // handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //隐藏软键盘
                View currentFocus = getCurrentFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (currentFocus.getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // refresh starts the request before popWindow creates the new adapter. setData
                // reads the listAdapter field only when the reply is handled, so the rows land in
                // whichever adapter is current then.
                productCode = "";
                keyword = editSearch.getText().toString();
                refresh();
                popWindow(search_rl);
                return true;
            }
            return false;
        }
    };

    /**
     * Reopens the search popup under search_rl after every text change.
     */
    private TextWatcher getTextWatcger = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            popWindow(search_rl);
        }
    };

    /**
     * 搜索商品
     *
     * @param view
     */
    private void popWindow(RelativeLayout view) {
        // Each call inflates a fresh popup, RecyclerView and SwipeRefreshLayout and replaces
        // mPopWindow, listAdapter and mSwipeRefreshLayout. Later dismiss and refresh calls
        // therefore act on the newest popup.
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_goods_pop, null);
        mPopWindow = new PopupWindow(contentView);
        RecyclerView mRecyclerView = contentView.findViewById(R.id.goods_recy);
        mSwipeRefreshLayout = contentView.findViewById(R.id.refreshLayout);
        // Must follow the assignment of mSwipeRefreshLayout, because initRefreshLayout attaches
        // the pull listener to it.
        initAdapter(mRecyclerView);
        //设置宽度和高度
        mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup takes input focus while it is shown.
        mPopWindow.setFocusable(true);
        mPopWindow.showAsDropDown(view, 0, 0);//第二个第三个参数可以设置弹出窗口的位置
    }


    private void initAdapter(RecyclerView mRecyclerView) {
        //创建适配器，绑定数据源
        listAdapter = new ExchangeGoodsActivity.ListAdapter(R.layout.layout_goods_pop2, this);
        //布局添加到adapter
        listAdapter.setEmptyView(R.layout.layout_wuxml, (ViewGroup) mRecyclerView.getParent());
        //上拉回调监听
        listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        //设置布局管理器
        mRecyclerView.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(listAdapter);
        initRefreshLayout();
    }


    /**
     * 刷新
     */
    private void initRefreshLayout() {
        // Pulling the list reloads page 1 with the current keyword or product code.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

    }

    //上拉加载更多
    private void loadMore() {
        // Requests page mNextRequestPage with the same filters as the last refresh. The refresh
        // flag is mNextRequestPage == 0, and this class only sets the counter to 1 or raises it,
        // so setData appends these rows.
        GetData(mNextRequestPage == 0, keyword, "", "", "", "", productCode, "", sortRule);
    }

    //刷新
    private void refresh() {
        // Returns to page 1 and disables load-more so a scroll cannot ask for another page while
        // the first reloads; setData turns it back on. The null check covers a search made before
        // any popup has existed.
        mNextRequestPage = 1;
        if (listAdapter != null) {
            listAdapter.setEnableLoadMore(false);
        }
        GetData(true, keyword, "", "", "", "", productCode, "", sortRule);
    }


    /*****
     * 数据刷新
     ****/
    private void setData(boolean isRefresh, List<CurrentInventoryModel.ListBean> data) {
        // Counted before the rows are applied, so the next loadMore asks for the page after the
        // one just received.
        mNextRequestPage++;
        // A null list counts as zero rows and so ends paging.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            listAdapter.setNewData(data);
        } else {
            // On a load-more, an empty page adds nothing but still ends paging below.
            if (size > 0) {
                listAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            listAdapter.loadMoreEnd(isRefresh);
        } else {
            listAdapter.loadMoreComplete();
        }
        // Re-enabled after every response, undoing the disable in refresh.
        listAdapter.setEnableLoadMore(true);
        // Stops the pull spinner for both refresh and load-more responses.
        mSwipeRefreshLayout.setRefreshing(false);
    }


    /**
     * Builds one request map for the paged product list. In this class only keyword, productCode
     * and sortRule vary; brandId, skuCode, status, channelId and categoryId are always empty
     * strings. The token goes into the same map under Authorization.
     */
    private void GetData(boolean type, String keyword, String brandId, String skuCode, String status, String channelId, String productCode, String categoryId, String sortRule) {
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
        mBaseAllPresenter.channelProduct(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                // The data object is turned back into text and parsed by Gson into
                // CurrentInventoryModel. Both branches hand the rows to setData with the same
                // flag.
                Object data = loginModel.getData();
                Gson gson = new Gson();
                CurrentInventoryModel currentInventoryModel = gson.fromJson(data.toString(), CurrentInventoryModel.class);
                mList = currentInventoryModel.getList();
                if (type) {
                    setData(type, mList);
                } else {
                    setData(type, mList);
                }
            }

            @Override
            public void error(String msg) {
                // On failure only a message is shown; the adapter and the page counter keep their
                // values.
                showtoas(msg);
            }
        });
    }

    /**
     * 扫码
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_OBO_SCAN:
                    if (data != null) {
                        //返回扫描结果
                        String sacnlistStr = data.getStringExtra("codedContent");
                        Log.i("sacnlistStr-------", sacnlistStr);
                        // The scanned code becomes the product filter and the keyword is cleared,
                        // so the request filters by the code alone.
                        productCode = sacnlistStr;
                        keyword = "";
                        refresh();
                        popWindow(search_rl);
                    }
                    break;
            }
        }
    }

    private void getPermissionTool_Phone() {
        // Requests storage, location and camera in one call. onAlwaysDeniedData returns null, and
        // no branch blocks the screen.
        PermissionTool.requestPermission(this, new PermissionTool.PermissionQuestListener() {
            @Override
            public void onGranted() {
                Log.i("aaaaa--------", "000");
            }

            @Override
            public void onDenied(List<String> deniedList) {
                Log.i("aaaaa--------", "1111");
            }

            @Override
            public String onAlwaysDeniedData() {
                Log.i("aaaaa--------", "2222");
                return null;
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
    }

    /**
     * Row binder for the search popup. Being an inner class, its row click writes the activity's
     * exList, inProList, outProList and exchangelist directly.
     */
    class ListAdapter extends BaseQuickAdapter<CurrentInventoryModel.ListBean, BaseViewHolder> {
        private Context mContext;

        public ListAdapter(
                @LayoutRes int layoutResId, Context context) {
            super(layoutResId);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, CurrentInventoryModel.ListBean item) {
            TextView amtView = helper.getView(R.id.amt);
            TextView actualamt_tv = helper.getView(R.id.actualamt_tv);
            actualamt_tv.setVisibility(View.VISIBLE);
            ImageView spimg = helper.getView(R.id.spimg);
            // Centre crop, then rounded corners with a radius of 20 pixels.
            Glide.with(mContext).load(item.getProductPicture()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))).into(spimg);
            helper.setText(R.id.name, item.getProductName());
            String spec = item.getSpecData();
            Gson gsons = new Gson();
            // specData is a JSON array; only the first entry's value is shown, after the category
            // name.
            CurrentInventoryColor[] colorss = gsons.fromJson(spec, CurrentInventoryColor[].class);
            if (colorss != null && colorss.length > 0) {
                List<CurrentInventoryColor> list = Arrays.asList(colorss);
                if (list != null && list.size() > 0) {
                    String text = list.get(0).getValue();
                    helper.setText(R.id.guige, item.getCategoryName() + " | " + text);
                }
            }

            // A non-empty salesUnitNumber JSON marks a multi-unit product. Each array entry
            // overwrites the stock text, so with two entries only the second one's number and
            // sales unit are shown; an empty array falls back to the single-unit text.
            if (item.getSalesUnitNumber() != null && !item.getSalesUnitNumber().equals("")) { //多单位
                String salesUnitNumber = item.getSalesUnitNumber();
                salesUnitNumberModel[] salesUnitNumberModels = gsons.fromJson(salesUnitNumber, salesUnitNumberModel[].class);
                if (salesUnitNumberModels != null && salesUnitNumberModels.length > 0) {
                    List<salesUnitNumberModel> list = Arrays.asList(salesUnitNumberModels);
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            int number = list.get(i).getNumber();
                            helper.setText(R.id.actualamt_tv, "库存 " + item.getCurrentNumber() + item.getUnit() + number + list.get(i).getSalesUnit());
                        }
                    }
                } else { //单单位
                    helper.setText(R.id.actualamt_tv, "库存 " + item.getCurrentNumber() + item.getUnit());
                }
            } else { //单单位
                helper.setText(R.id.actualamt_tv, "库存 " + item.getCurrentNumber() + item.getUnit());
            }
            // The font is loaded from assets on every bind and stored in the activity's tf and mgr
            // fields, which setExchangeData also sets.
            mgr = mContext.getAssets();//得到AssetManager
            tf = Typeface.createFromAsset(mgr, "font/DINCond-Bold.otf");//根据路径得到Typeface
            amtView.setTypeface(tf);//设置字体
            // A null price gives an empty label instead of the currency sign followed by null.
            helper.setText(R.id.amt, item.getPrice() != null ? "¥" + item.getPrice() : "");

            LinearLayout goods_lin = helper.getView(R.id.goods_lin);
            // Picking a row makes the item the only outgoing entry and rebuilds the returned side
            // from the first exchangelist entry. It then asks for a quote and closes the popup.
            goods_lin.setOnClickListener(v -> {
                exList.clear();
                exList.add(item);
                inProList.clear();
                // When the returned entry has a number, both intent counts go into inProList;
                // otherwise the kenum part is sent as 0. The same values are written back into
                // that entry so the JSON forwarded by the pay buttons matches the quote.
                if (exchangelist.get(0).getNumber() != null) {
                    inProList.add(new ProListModel(exchangelist.get(0).getId(), getIntent().getIntExtra("henum", 0), "", exchangelist.get(0).getSkuId(), getIntent().getIntExtra("kenum", 0), 1, null));
                    exchangelist.get(0).setCount(getIntent().getIntExtra("henum", 0));
                    exchangelist.get(0).setNumber(getIntent().getIntExtra("kenum", 0));
                } else {
                    inProList.add(new ProListModel(exchangelist.get(0).getId(), getIntent().getIntExtra("henum", 0), "", exchangelist.get(0).getSkuId(), 0, 1, null));
                    exchangelist.get(0).setCount(getIntent().getIntExtra("henum", 0));
                    exchangelist.get(0).setNumber(0);
                }

                if (exList.size() > 0) {
                    outProList.clear();
                    // For a product that is not multi-unit, any kenum remainder is rounded up into
                    // one more henum: henum 2 and kenum 3 become 3 and 0. The change stays in the
                    // fields, so the counters in setExchangeData start from these values.
                    if (!exList.get(0).getIsMultipleUnit().equals("1")) { //单单位
                        if (goodsKeNum > 0) {
                            goodsHeNum = goodsHeNum + 1;
                            goodsKeNum = 0;
                        }
                    }
                    outProList.add(new ProListModel(null, goodsHeNum, "", exList.get(0).getSkuId(), goodsKeNum, 1, null));
                    // showDifferenceTip is true only here, so the tip popup appears on a fresh
                    // selection and not when the quantity buttons ask for a new quote.
                    aftersaleamt(inProList, outProList, goodsId, "1", true);
                } else {
                    data_lin.setVisibility(View.GONE);
                }
                // Dismissed at once; the exchange panel is drawn later, in the aftersaleamt
                // success callback.
                mPopWindow.dismiss();
            });
        }
    }


    /**
     * Shared by ListAdapter rows and setExchangeData; each sets both fields before using them.
     */
    private Typeface tf;//声明字体对象
    private AssetManager mgr;//字体管理器
    /**
     * Scratch values for the counter buttons, read back from the displayed text on each click.
     */
    private int heNum, keNum;

    /****
     * 设置换货数据展示
     * @param item
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setExchangeData(CurrentInventoryModel.ListBean item) {
        // Draws the chosen outgoing item in the exchange panel from the latest quote and counts,
        // and binds the four quantity buttons. It runs after every successful quote, and
        // setOnClickListener replaces the earlier listeners rather than adding new ones.
        actualamt_tv.setVisibility(View.VISIBLE);
        name.setText(item.getProductName());
        Glide.with(ExchangeGoodsActivity.this).load(item.getProductPicture()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))).into(spimg);
        String spec = item.getSpecData();
        Gson gsons = new Gson();
        CurrentInventoryColor[] colorss = gsons.fromJson(spec, CurrentInventoryColor[].class);
        if (colorss != null && colorss.length > 0) {
            List<CurrentInventoryColor> list = Arrays.asList(colorss);
            if (list != null && list.size() > 0) {
                String text = list.get(0).getValue();
                guige.setText(item.getCategoryName() + " | " + text);
            }
        }
        unit_tv.setText(item.getUnit());
        // salesUnit gets the default label when the product has no salesUnitNumber or an entry's
        // unit is null. In the loop the last array entry wins, as in the list rows.
        if (item.getSalesUnitNumber() != null && !item.getSalesUnitNumber().equals("")) { //多单位
            String salesUnitNumber = item.getSalesUnitNumber();
            salesUnitNumberModel[] salesUnitNumberModels = gsons.fromJson(salesUnitNumber, salesUnitNumberModel[].class);
            if (salesUnitNumberModels != null && salesUnitNumberModels.length > 0) {
                List<salesUnitNumberModel> list = Arrays.asList(salesUnitNumberModels);
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        int number = list.get(i).getNumber();
                        actualamt_tv.setText("库存 " + item.getCurrentNumber() + item.getUnit() + number + list.get(i).getSalesUnit());
                        salesUnit = list.get(i).getSalesUnit();
                        if (salesUnit == null) {
                            salesUnit = "颗";
                        }
                        salesUnit_tv.setText(list.get(i).getSalesUnit());
                    }
                }
            } else { //单单位
                actualamt_tv.setText("库存 " + item.getCurrentNumber() + item.getUnit());
            }
        } else { //单单位
            salesUnit = "颗";
            actualamt_tv.setText("库存 " + item.getCurrentNumber() + item.getUnit());
        }
        mgr = getAssets();//得到AssetManager
        tf = Typeface.createFromAsset(mgr, "font/DINCond-Bold.otf");//根据路径得到Typeface
        amt.setTypeface(tf);//设置字体
        showPrice_tv.setTypeface(tf);//设置字体
        amt.setText(item.getPrice() != null ? "¥" + item.getPrice() : "");
        // The counters show the fields, not the item, so counts chosen before a new quote survive
        // the redraw.
        item_good_num.setText(String.valueOf(goodsHeNum));
        item_ke_num.setText(String.valueOf(goodsKeNum));
        // With both counts 0, only 0 and the main unit are shown. Otherwise a multi-unit item adds
        // the secondary count, its unit and the product name: henum 2, kenum 3 and units A and B
        // give 2A3B, three spaces, then the name.
        if (goodsHeNum == 0 && goodsKeNum == 0) {
            goods_info_tv.setText(goodsHeNum + item.getUnit());
        } else {
            if (item.getSalesUnitNumber() != null && !item.getSalesUnitNumber().equals("")) { //多单位
                goods_info_tv.setText(goodsHeNum + item.getUnit() + goodsKeNum + salesUnit + "   " + item.getProductName());
            } else { //单单位
                goods_info_tv.setText(goodsHeNum + item.getUnit());
            }
        }
        showPrice_tv.setText("¥" + item.getPrice());
        goods_info_lin.setVisibility(View.VISIBLE);
        // Same wording rule as the switch button: payType 1 uses the repair string, anything else
        // the retreat string.
        if (payType == 1) {
            String content = String.format(getResources().getString(R.string.repair), payAmt);
            difference_tv.setText(Html.fromHtml(content));
        } else {
            String content = String.format(getResources().getString(R.string.retreat), payAmt);
            difference_tv.setText(Html.fromHtml(content));
        }
        // The second counter row is hidden only when isMultipleUnit is "0".
        if (item.getIsMultipleUnit().equals("0")) {
            keshu_lin.setVisibility(View.GONE);
        } else {
            keshu_lin.setVisibility(View.VISIBLE);
        }
        // Each button parses the visible count, steps it, writes it back, copies it to goodsHeNum
        // or goodsKeNum, and asks for a new quote with a rebuilt outProList. inProList is reused
        // unchanged.
        item_good_add.setOnClickListener(v -> {
            heNum = Integer.parseInt(item_good_num.getText().toString().trim());
            heNum++;
            item_good_num.setText(String.valueOf(heNum));
            goodsHeNum = Integer.parseInt(item_good_num.getText().toString().trim());
            outProList.clear();
            outProList.add(new ProListModel(null, goodsHeNum, "", item.getSkuId(), goodsKeNum, 1, null));
            aftersaleamt(inProList, outProList, goodsId, "1", false);
        });
        item_good_reduce.setOnClickListener(v -> {
            // Decrement stops at zero: 1 becomes 0, and 0 goes to -1, is shown as 0 and is read
            // back as 0.
            heNum = Integer.parseInt(item_good_num.getText().toString().trim());
            heNum--;
            if (heNum <= 0) {
                item_good_num.setText("0");
            } else {
                item_good_num.setText(String.valueOf(heNum));
            }
            goodsHeNum = Integer.parseInt(item_good_num.getText().toString().trim());
            outProList.clear();
            outProList.add(new ProListModel(null, goodsHeNum, "", item.getSkuId(), goodsKeNum, 1, null));
            aftersaleamt(inProList, outProList, goodsId, "1", false);
        });
        item_ke_add.setOnClickListener(v -> {
            keNum = Integer.parseInt(item_ke_num.getText().toString().trim());
            keNum++;
            item_ke_num.setText(String.valueOf(keNum));
            goodsKeNum = Integer.parseInt(item_ke_num.getText().toString().trim());
            outProList.clear();
            outProList.add(new ProListModel(null, goodsHeNum, "", item.getSkuId(), goodsKeNum, 1, null));
            aftersaleamt(inProList, outProList, goodsId, "1", false);
        });
        item_ke_reduce.setOnClickListener(v -> {
            keNum = Integer.parseInt(item_ke_num.getText().toString().trim());
            // Same floor of zero as the henum decrement, applied to the kenum counter.
            keNum--;
            if (keNum <= 0) {
                item_ke_num.setText("0");
            } else {
                item_ke_num.setText(String.valueOf(keNum));
            }
            goodsKeNum = Integer.parseInt(item_ke_num.getText().toString().trim());
            outProList.clear();
            outProList.add(new ProListModel(null, goodsHeNum, "", item.getSkuId(), goodsKeNum, 1, null));
            aftersaleamt(inProList, outProList, goodsId, "1", false);
        });
    }

    /*****
     * 售后商品价格变更
     */
    private void priceChange() {
        // Dialog that lets the user overwrite the difference amount and add a note. Nothing is
        // sent to the server; the values stay in payAmt and remark until a pay button forwards
        // them.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_price_change)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialogObj, v, position) -> {
                    // This local EditText has the same name as the activity's difference_tv label,
                    // which is why the confirm handler reaches the label through
                    // ExchangeGoodsActivity.this.
                    EditText difference_tv = v.findViewById(R.id.difference_tv);
                    EditText remarks_tv = v.findViewById(R.id.remarks_tv);
                    wordnum_tv = v.findViewById(R.id.wordnum_tv);
                    TextView title_tv = v.findViewById(R.id.title_tv);

                    // Prefilled with the current quote, so confirming without edits keeps the
                    // amount.
                    difference_tv.setText(payAmt);
                    remarks_tv.addTextChangedListener(addtextwatcher);

                    v.findViewById(R.id.no_lin).setOnClickListener((view) -> {
                        dialogObj.dismiss();
                    });

                    v.findViewById(R.id.yes_lin).setOnClickListener((view) -> {
                        remark = remarks_tv.getText().toString().trim();
                        // The amount is taken as typed after trimming, and the label is redrawn
                        // with the current payType.
                        payAmt = difference_tv.getText().toString().trim();
                        if (payType == 1) {
                            ExchangeGoodsActivity.this.difference_tv.setText(Html.fromHtml(String.format(getResources().getString(R.string.repair), payAmt)));
                        } else {
                            ExchangeGoodsActivity.this.difference_tv.setText(Html.fromHtml(String.format(getResources().getString(R.string.retreat), payAmt)));
                        }
                        dialogObj.dismiss();
                    });
                })
                .setScreenWidthP(1)
                .setGravity(Gravity.CENTER)
                .show();
    }

    /**
     * Attached to the note field of the price dialog; writes the count into wordnum_tv of the
     * latest dialog.
     */
    private TextWatcher addtextwatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Below 30 characters the counter shows the length, so 12 gives 12/30. At exactly 30 a
            // toast is shown and the counter keeps its last value.
            if (s.length() == 30) {
                showtoas("备注在30字以内");
            } else {
                wordnum_tv.setText(s.length() + "/30");
            }
        }
    };

    /**
     * Tip popup next to the difference label, rebuilt on each call of the TextView overload of
     * popWindow.
     */
    private PopupWindow tipPpw;

    /***
     * 补差或退款展示提示
     */
    private void popWindow(TextView view) {
        // The TextView argument selects this overload over the search popup; aftersaleamt passes
        // difference_tv to place the tip beside it.
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_expop, null);
        tipPpw = new PopupWindow(contentView);
        //设置宽度和高度
        tipPpw.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        tipPpw.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // The computed spot is moved 90 pixels left and 130 up before showing: a computed (780,
        // 1600) opens at (690, 1470).
        int[] pos = calculatePopWindowPos(view, contentView);
        pos[0] = pos[0] - 90;
        pos[1] = pos[1] - 130;
        tipPpw.setFocusable(true);
        tipPpw.showAtLocation(view, Gravity.START | Gravity.TOP, pos[0], pos[1]);//第二个第三个参数可以设置弹出窗口的位置
    }

    /**
     * The popup is always right-aligned to the screen and placed below the anchor, or above it
     * when the space below is too small.
     */
    private static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        final int screenHeight = ScreenUtils.getScreenHeight(anchorView.getContext());
        final int screenWidth = ScreenUtils.getScreenWidth(anchorView.getContext());
        // UNSPECIFIED measurement gives the content's natural size, which is needed because it has
        // not been laid out yet.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        final int contentHeight = contentView.getMeasuredHeight();
        final int contentWidth = contentView.getMeasuredWidth();
        // Screen height 2000, anchor top 1800 and anchor height 100 leave 100 pixels below. That
        // is less than a content height of 200, so y becomes 1800 - 200 = 1600. A 1080-wide screen
        // with 300-wide content gives x = 780.
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < contentHeight);
        if (isNeedShowUp) {
            windowPos[0] = screenWidth - contentWidth;
            windowPos[1] = anchorLoc[1] - contentHeight;
        } else {
            windowPos[0] = screenWidth - contentWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }

    /****
     * 售后
     * @param inProList
     * @param ouProList
     * @param orderId
     * @param type
     */
    private void aftersaleamt(List<ProListModel> inProList, List<ProListModel> ouProList, String orderId, String type, boolean showDifferenceTip) {
        // Asks for the price difference of swapping inProList for ouProList on orderId; every
        // caller in this class passes type "1".
        Map<String, Object> map = new HashMap<>();
        map.put("inProList", inProList);
        map.put("outProList", ouProList);
        map.put("orderId", orderId);
        map.put("type", type);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.aftersaleamt(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                // The reply is parsed with fastjson. Its payType and payAmt replace any earlier
                // switch or dialog edits.
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                payType = jsonObject.getIntValue("payType"); //2.返,1.补
                payAmt = jsonObject.getString("payAmt"); //价差
                if (payType == 1) {
                    switch_tv.setText("切换退款");
                    difference_tv.setText(Html.fromHtml(String.format(getResources().getString(R.string.repair), payAmt)));
                } else {
                    switch_tv.setText("切换补差价");
                    difference_tv.setText(Html.fromHtml(String.format(getResources().getString(R.string.retreat), payAmt)));
                }
                data_lin.setVisibility(View.VISIBLE);
                num_rel.setVisibility(View.VISIBLE);
                switch_tv.setVisibility(View.VISIBLE);
                // setExchangeData reads exList.get(0); every caller here fills exList before
                // asking for a quote.
                setExchangeData(exList.get(0));
                if (showDifferenceTip) {
                    popWindow(difference_tv);
                }
                setBtn(payType);
            }

            @Override
            public void error(String msg) {
                // On failure the panel and the previous quote are left unchanged.
                showtoas(msg);
            }
        });
    }

    private void setBtn(int paytype) {
        // payType 1 shows collection_tv and hides refund_tv; any other value does the reverse.
        if (paytype == 1) {
            collection_tv.setVisibility(View.VISIBLE);
            refund_tv.setVisibility(View.GONE);
        } else {
            collection_tv.setVisibility(View.GONE);
            refund_tv.setVisibility(View.VISIBLE);
        }
    }

}
