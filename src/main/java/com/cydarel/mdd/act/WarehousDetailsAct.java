/*
 * Shows the details of one warehouse-entry bill. On start it asks the server whether prices may be
 * shown, then builds the item list and fetches the bill. The bill response fills the bill code,
 * item count, total, creation time, status text and one row per item. Tapping a row's
 * serial-number button opens a dialog that pages through the serial numbers for that item's SKU,
 * with pull-to-refresh and load-more. The fields isHasmoney, mSkuId and mNextRequestPage1 carry
 * state between the network callbacks, the row adapter and the dialog. So the price check must
 * finish before the bill is loaded, and the SKU must be set before any serial request. The click
 * method handles going back and copying the bill code.
 */
package com.cydarel.mdd.act;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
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
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.fragment.inventorymanagement.adapter.CurrentSnAdapter;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;
import com.cydarel.mdd.mymodel.WarehousDetailsModel;
import com.cydarel.mdd.ykutils.DataUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class WarehousDetailsAct extends BaseActivity {
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView rlvLevel;
    @BindView(R.id.billCode)
    TextView billCode;
    @BindView(R.id.createTime)
    TextView createTime;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.cope_txt)
    TextView copeTxt;
    @BindView(R.id.jianshu)
    TextView jianshu;
    @BindView(R.id.totalPrice)
    TextView totalPrice;
    @BindView(R.id.heji_tv)
    TextView heji_tv;
    private WarehousDetailsAdapter warehousDetailsAdapter;
    private BaseAllPresenterImpl baseAllPresenter;
    private String id;
    private List<WarehousDetailsModel.ItemParamListBean> mList;
    private AssetManager mgr;
    private Typeface tf;
    /**
     * Set from the price-status response. While it is 0, the total and the per-row prices are
     * hidden; any other value shows them. Rows for tenant OP27 show prices whatever this holds.
     */
    private int isHasmoney;

    private SwipeRefreshLayout mSwipeLayout1;
    private RecyclerView mRele_sn;
    private CurrentSnAdapter mSetDataViewAdapter1;
    /**
     * The next page to request for the serial list. refresh1 resets it to 1, and setData1
     * increments it after every successful page, so nothing here ever sets it to 0.
     */
    private int mNextRequestPage1 = 1;
    private static final int PAGE_SIZE = 10;
    /**
     * The SKU whose serial numbers the dialog lists. The row click sets it before the dialog
     * opens, and every getSn call reads this field rather than a parameter.
     */
    private String mSkuId;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_warehous_details;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("入库详情");
        StautsBar(viTitle);
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        id = getIntent().getStringExtra("id");
        // The list adapter is created only in priceStatus's success callback, and pasBill's
        // callback fills that adapter.
        // pasBill itself is started from that callback, once the adapter has been built.
        priceStatus();
        mgr = getAssets();
        // The font is also read by every row in convert, for its unit price.
        tf = Typeface.createFromAsset(mgr, "font/DINCond-Bold.otf");
        totalPrice.setTypeface(tf);
    }

    @OnClick({R.id.iv_back, R.id.cope_txt})
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Copies the bill code exactly as billCode currently displays it.
            case R.id.cope_txt:
                Context context = WarehousDetailsAct.this;
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(billCode.getText().toString());
                showtoas("复制成功");
                break;
        }
    }

    /**
     * Binds one item row. Price visibility is decided on each bind from the stored tenantId and
     * isHasmoney.
     */
    class WarehousDetailsAdapter extends BaseQuickAdapter<WarehousDetailsModel.ItemParamListBean, BaseViewHolder> {
        private Context mContext;

        public WarehousDetailsAdapter(int layoutResId, Context context) {
            super(layoutResId);
            this.mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, final WarehousDetailsModel.ItemParamListBean item) {
            // When tenantId is null, neither branch runs, so the price row keeps its current
            // visibility.
            if (MainApplication.mSpUtils.getString("tenantId") != null) {
                if (MainApplication.mSpUtils.getString("tenantId").equals("OP27")) {
                    helper.getView(R.id.commodityprice_lin).setVisibility(View.VISIBLE);
                } else {
                    if (isHasmoney == 0) {
                        helper.getView(R.id.commodityprice_lin).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.commodityprice_lin).setVisibility(View.VISIBLE);
                    }

                }
            }

            ((TextView) helper.getView(R.id.unitPrice)).setTypeface(tf);

            helper.setText(R.id.productName, item.getProductName());
            helper.setText(R.id.unitPrice, item.getUnitPrice());
            helper.setText(R.id.applyNum, "x" + item.getApplyNum());
            ImageView iv_ma = helper.getView(R.id.productPicture);
            Glide.with(mContext)
                    .load(item.getProductPicture())
                    .apply(new RequestOptions()
                            .transforms(new CenterCrop(), new RoundedCorners(8)))
                    .into(iv_ma);
            // mSkuId must be recorded before the dialog opens, because getSn reads the field, not
            // the dialog's arguments.
            helper.getView(R.id.seesncode).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSkuId = item.getSkuId();
                    gethomedialog(item, item.getSkuId(),MainApplication.mSpUtils.getString("id") );
                }
            });

        }
    }

    /**
     * This is the only place warehousDetailsAdapter is assigned. It must run before pasBill's
     * callback calls setNewData on it, which is why priceStatus calls it first.
     */
    private void initAdapter() {
        warehousDetailsAdapter = new WarehousDetailsAdapter(R.layout.item_warehousdetails_layout, this);
        // The empty view shows until setNewData supplies items, and also stays when the bill has
        // none.
        warehousDetailsAdapter.setEmptyView(R.layout.public_list_no_data, ((ViewGroup) rlvLevel.getParent()));
        rlvLevel.setLayoutManager(new LinearLayoutManager(this));
        rlvLevel.setAdapter(warehousDetailsAdapter);
    }


    /**
     * Posts the bill id with the stored token. The response's data object is turned back into text
     * with toString, and Gson parses that text into WarehousDetailsModel.
     */
    private void pasBill(String id) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("id", id);
        maps.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.pasBillss(maps, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                Object s = data.getData();
                Gson gson = new Gson();
                WarehousDetailsModel warehousDetailsModel = gson.fromJson(s.toString(), WarehousDetailsModel.class);
                mList = warehousDetailsModel.getItemParamList();
                warehousDetailsAdapter.setNewData(mList);
                // Concatenating with "" always yields a String, so setText treats the count as
                // text whatever type it has.
                jianshu.setText(warehousDetailsModel.getCountItem() + "");
                totalPrice.setText(warehousDetailsModel.getTotalPrice());
                billCode.setText(warehousDetailsModel.getBillCode());
                // The raw creation time goes through two DataUtils conversions. If the second one
                // throws, the exception is printed and createTime keeps its previous text.
                String activityStartTime = DataUtils.getActivityStartTime(warehousDetailsModel.getCreateTime());
                String cst = null;
                try {
                    cst = DataUtils.formatTimeEight(activityStartTime);
                    createTime.setText(cst);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Codes 0, 1, 5 and 6 show as awaiting shipment, 3 as rejected, and 10 and 11 as
                // shipped. Any other code leaves the status text unchanged.
                String statu = warehousDetailsModel.getStatus();
                switch (statu) {
                    case "0":
                    case "1":
                    case "5":
                    case "6":
                        status.setText("待发货");
                        break;
                    case "3":
                        status.setText("已拒绝");
                        break;
                    case "10":
                    case "11":
                        status.setText("已发货");
                        break;
                }
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }


    /**
     * Builds a centred, screen-width dialog. Each time it opens, the child listener fills in the
     * item's picture, name and spec, and wires a freshly built serial-number list into it.
     */
    private void gethomedialog(WarehousDetailsModel.ItemParamListBean item, String id, String staffId) {
        ZZDialog.Builder builder;
        builder = new ZZDialog.Builder(this)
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
                    mSwipeLayout1 = view.findViewById(R.id.swipeLayout1);
                    mRele_sn = view.findViewById(R.id.rele_sn);

                    // mSwipeLayout1 and mRele_sn must be assigned just above, because initAdapter1
                    // and the refresh helpers use them straight away.
                    initAdapter1(id);
                    CardView card_dialog = view.findViewById(R.id.card_dialog);

                    iv_close.setOnClickListener(view1 -> {
                        dialog.dismiss();

                    });
                    String product_ima = item.getProductPicture();
                    if (product_ima == null) {
                        product_ima = "";
                    }
                    GlideUtil.GlideUtils(WarehousDetailsAct.this, product_ima, iv_productima);
                    tv_productname.setText(item.getProductName());
                    String SpecData = item.getSpecData();
                    Gson gson = new Gson();
                    // SpecData holds a JSON array of key/value pairs, which Gson parses into
                    // CurrentInventoryColor objects.
                    if (SpecData != null && !SpecData.isEmpty()) {

                        CurrentInventoryColor[] currentInventoryColors = gson.fromJson(SpecData, CurrentInventoryColor[].class);
                        List<CurrentInventoryColor> currentInventoryColors1 = Arrays.asList(currentInventoryColors);
                        if (currentInventoryColors1 != null && currentInventoryColors1.size() > 0) {
                            // Each pair overwrites the same two views, so only the last pair stays
                            // visible. For example, with two pairs A and B, only B's key and value
                            // are shown.
                            for (int i = 0; i < currentInventoryColors1.size(); i++) {
                                String color_title = currentInventoryColors1.get(i).getKey();
                                String color = currentInventoryColors1.get(i).getValue();
                                String color_ = "";
                                if (color != null) {
                                    color_ = color;
                                }
                                tv_color.setText(color_);
                                String colorText = "";
                                if (color_title != null) {
                                    // The key is shown with a full-width colon as a label. A null
                                    // key leaves the label empty.
                                    colorText = color_title + "：";
                                }
                                tv_co.setText(colorText);
                            }
                        }
                    }


                });

        builder.setScreenWidthP(1f)
                .setGravity(Gravity.CENTER)
                .show();
    }

    /**
     * The skuId parameter is not read; the request takes its SKU from mSkuId. Registering
     * load-more, then the swipe listener, then calling refresh1 gives every new dialog its first
     * page at pageNum 1.
     */
    private void initAdapter1(String skuId) {
        mRele_sn.setLayoutManager(new LinearLayoutManager(this));
        mSetDataViewAdapter1 = new CurrentSnAdapter(WarehousDetailsAct.this, R.layout.sn_layout_item);
        mSetDataViewAdapter1.setEmptyView(R.layout.public_list_no_data, ((ViewGroup) mRele_sn.getParent()));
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
     * Resetting to 1 means a pull-to-refresh always restarts from the first page. Load-more is
     * switched back on once the response reaches setData1.
     */
    private void refresh1() {
        mNextRequestPage1 = 1;
        mSetDataViewAdapter1.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        getSn(true);
    }

    private void initRefreshLayout1() {
        mSwipeLayout1.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh1();
            }
        });
    }

    private void loadMore1() {
        // mNextRequestPage1 starts at 1 and only rises, so this always passes false. Each
        // load-more page is therefore appended rather than replacing the list.
        getSn(mNextRequestPage1 == 0);
    }


    private void getSn(boolean isRefresh) {
        // The parameters are held in key order by the TreeMap. pageNum is read when the request is
        // built, so it is the page setData1 last advanced to. For example, after a refresh of page
        // 1, the first load-more asks for pageNum 2.
        Map<String, Object> sortMap = new TreeMap<>();
        sortMap.put("skuId", mSkuId);
        sortMap.put("channelId", MainApplication.mSpUtils.getString("id"));
        sortMap.put("pageNum", mNextRequestPage1);
        sortMap.put("pageSize", PAGE_SIZE);
        sortMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getSn(sortMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                Object s = data.getData();
                Gson gson = new Gson();
                SnModel snModel = gson.fromJson(s.toString(), SnModel.class);
                List<SnModel.ListBean> list = snModel.getList();
                // Both branches call setData1. The refresh branch then also re-enables load-more
                // and stops the spinner, which setData1 has already done.
                if (isRefresh) {
                    setData1(isRefresh, list);//下拉刷新设置数据，mNextRequestPage+1，
                    mSetDataViewAdapter1.setEnableLoadMore(true);
                    mSwipeLayout1.setRefreshing(false);//更改刷新状态为停止刷新
                } else {
                    setData1(isRefresh, list);
                }
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    /**
     * The counter advances before the data is looked at, even for an empty page. For example, a
     * refresh that returns 10 rows moves the page to 2 and calls loadMoreComplete. A load-more
     * that then returns 4 rows moves it to 3 and calls loadMoreEnd(false), so the end footer
     * shows.
     */
    private void setData1(boolean isRefresh, List data) {
        mNextRequestPage1++;
        final int size = data == null ? 0 : data.size();//数据为0或有几条
        if (isRefresh) {
            mSetDataViewAdapter1.setNewData(data);
        } else {
            // An empty extra page adds nothing, but it still ends loading below because 0 is less
            // than PAGE_SIZE.
            if (size > 0) {
                mSetDataViewAdapter1.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就隐藏底部加载更多
            mSetDataViewAdapter1.loadMoreEnd(isRefresh);
        } else {
            mSetDataViewAdapter1.loadMoreComplete();
            //完成本次加载
        }
        mSetDataViewAdapter1.setEnableLoadMore(true);//开启上拉加载
        mSwipeLayout1.setRefreshing(false);//更改刷新状态为停止刷新
    }

    /**
     * Sends only the token. The response data's text must parse as an int, otherwise parseInt
     * throws before the adapter or the bill request are set up.
     */
    private void priceStatus() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.priceStatus(maps, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                Object responseData = data.getData();

                // isHasmoney is assigned before initAdapter and pasBill, so every row bound later
                // reads the new value.
                isHasmoney = Integer.parseInt(responseData.toString());
                initAdapter();
                pasBill(id);
                if (isHasmoney == 0) {//是否隐藏 0则隐藏
                    heji_tv.setVisibility(View.GONE);
                    totalPrice.setVisibility(View.GONE);
                } else {
                    heji_tv.setVisibility(View.VISIBLE);
                    totalPrice.setVisibility(View.VISIBLE);
                }
            }
        });
    }

}
