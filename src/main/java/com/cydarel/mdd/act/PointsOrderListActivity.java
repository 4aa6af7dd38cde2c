/*
 * Builds an in-store list of scanned serial codes grouped by product and submits them as a
 * stock-in task. Each scan opens a scanner activity for a result, and the returned code is looked
 * up on the server. A confirmation dialog then either merges the serial into the row with the same
 * SKU code or appends a new row to Strlist, and afterwards the scanner reopens. Strlist backs the
 * RecyclerView adapter and is flattened into snList at submit time, which bttask posts with the
 * task ids from the launching intent. Submission happens directly or through a bottom-sheet choice
 * of purchase type; direct stock-in also needs a supplier picked from the list fetched at
 * start-up.
 */
package com.cydarel.mdd.act;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.PermissionUtil.PermissionTool;
import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.IDialog;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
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
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;
import com.cydarel.mdd.mymodel.SnListModel;
import com.cydarel.mdd.mymodel.SupplierModel;
import com.cydarel.mdd.view.SlideLayout;
import com.cydarel.mdd.ykutils.DialogUtil;
import com.cydarel.mdd.ykutils.SlideHelper;
import com.cydarel.mdd.ykutils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointsOrderListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    /**
     * Shows the Strlist rows; initAdapter attaches a fresh adapter to it on every resume.
     */
    @BindView(R.id.order_list_recy)
    RecyclerView rlvLevel;

    @BindView(R.id.addsn_tv)
    TextView addsn_tv;
    @BindView(R.id.next_tv)
    TextView next_tv;
    @BindView(R.id.warehousing_tv)
    TextView warehousing_tv;

    private BaseAllPresenterImpl baseAllPresenter;
    private OrderListdapter adapter;
    /**
     * Request code that links the scanner launch in getPermissionTool_Phone to its handling in
     * onActivityResult.
     */
    private final int REQUEST_OBO_SCAN = 1030;
    /**
     * Holds one SnListModel per distinct SKU code, each with its count and its scanned serial
     * codes. The list adapter, the duplicate check in getGoods, the back-button prompt and
     * setCommit all share it.
     */
    private List<SnListModel> Strlist =new ArrayList<>();

    /**
     * Read from the launching intent in init, it defaults to 0 when the extra is absent and is
     * passed unchanged to every submission, as is taskId below.
     */
    private int storeTaskId;
    private int taskId;//任务Id

    private List<String> snList2 = new ArrayList<>();

    /**
     * Label of the purchase-type row last tapped. It stays set when the type dialog is reopened,
     * so a later opening can confirm without a new tap.
     */
    private String purchasetype;
    private List<String> purchaseTypeList = new ArrayList<>();
    private PurchaseAdapter purchaseAdapter;
    /**
     * Layout position of the highlighted purchase-type row, where -1 means none. It is not reset
     * when the dialog is rebuilt, so the earlier choice stays highlighted.
     */
    private int type_postion = -1;
    /**
     * Confirm button of the most recently built type dialog; PurchaseAdapter relabels it on each
     * selection.
     */
    private TextView ok_tv;
    /**
     * Layout position of the highlighted supplier row, -1 until a supplier is tapped, kept across
     * openings of the supplier sheet.
     */
    private int supplier_postion = -1;
    private String name;
    private SupplierAdapter supplierAdapter;
    private List<SupplierModel> supplierModelList =new ArrayList<>();
    /**
     * Id of the supplier last tapped. The supplier confirm button refuses to submit while
     * StringUtils.isEmpty reports it empty; otherwise it is sent as supplierId.
     */
    private String id;
    private TextView ok_tv_supplier;

    /**
     * Flat list of every serial code, rebuilt by setCommit just before a submission.
     */
    private List<String> snList = new ArrayList<>();
    /**
     * Loading dialog for the current submission, closed by either bttask callback or by the
     * server-error event in onReceiveEvent.
     */
    private Dialog mDialog;
    /**
     * The next button submits type 3 directly without touching this field.
     */
    private int pasBillTypeEnum;//1 采购入库类型   2  直接入库
    /**
     * Kept so the type dialog's own click handlers can dismiss it.
     */
    private IDialog typeDialog;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_points_order_list;
    }

    /**
     * Order matters: the presenter must be attached and the ids read before a scan can lead to a
     * server call. getSupplier starts the supplier fetch so supplierModelList can be filled before
     * the supplier sheet is reached.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        //沉浸式状态栏
        ImmersionBar.with(this)
                .titleBarMarginTop(rlyTitle)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("订货列表");

        baseAllPresenter=new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);

        // A missing extra yields 0, which is sent as-is on submission.
        storeTaskId = getIntent().getIntExtra("storeTaskId",0);
        taskId = getIntent().getIntExtra("taskId",0);


        // Opens the scanner at once, after the permission request, so scanning starts as soon as
        // the screen appears.
        setScan();
        getSupplier();
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }


    @OnClick({R.id.iv_back,R.id.next_tv,R.id.addsn_tv,R.id.warehousing_tv})
    @Override
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()){
            case R.id.iv_back:
                // With rows pending, leaving asks first through settip type 2, which shows both
                // buttons, because confirming clears Strlist and finishes.
                if(Strlist.size()>0){
                    settip("列表数据不会保留，确定返回？",2,"取消","确认");
                }else{
                    finish();
                }
                 break;
            case R.id.addsn_tv://添加sn
                 setScan();
                 break;
            case R.id.next_tv:
                // Submits every scanned serial with inStockType 3 and no supplier, without going
                // through the purchase-type dialog.
                setCommit(storeTaskId,null,taskId,3);
                 break;
            case R.id.warehousing_tv:
                 getPurchaseType();
                 break;
        }
    }
    //选择采购类型
    private void getPurchaseType(){
        // The build listener runs when the sheet's view is built. It clears and refills
        // purchaseTypeList with the two fixed options and rebinds the adapter, so repeated
        // openings show exactly two rows.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_purchasetype)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((typeDialog, view, position) -> {
                    RecyclerView typeRecy=view.findViewById(R.id.recy);
                    // Stored in a field so PurchaseAdapter's row clicks can relabel this dialog's
                    // confirm button.
                    ok_tv=view.findViewById(R.id.ok_tv);
                    this.typeDialog = typeDialog;
                    purchaseTypeList.clear();
                    purchaseTypeList.add("向总店采购");
                    purchaseTypeList.add("门店直接入库");
                    initAdapter(typeRecy);
                    view.findViewById(R.id.ok_tv).setOnClickListener(v -> {
                        // Nothing is submitted until a type row has been tapped in this opening or
                        // an earlier one.
                        if(StringUtils.isEmpty(purchasetype)){
                            showtoas("请选择采购类型");
                            return;
                        }
                        // Direct stock-in needs a supplier, so it records type 2 and moves on to
                        // the supplier sheet. Purchase from head office records type 1 and submits
                        // with no supplier.
                        if(purchasetype.equals("门店直接入库")){
                            pasBillTypeEnum = 2;
                            // The type dialog is closed here; the supplier dialog's back arrow
                            // reopens it.
                            getSupplierDialog();
                            typeDialog.dismiss();
                        }else if(purchasetype.equals("向总店采购")){
                            pasBillTypeEnum = 1;
                            setCommit(storeTaskId,null,taskId,pasBillTypeEnum);
                            typeDialog.dismiss();
                        }
                    });
                    view.findViewById(R.id.guanbi_img).setOnClickListener(v -> typeDialog.dismiss());
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    /**
     * Builds a new PurchaseAdapter over purchaseTypeList for the freshly inflated dialog, with the
     * empty placeholder attached to the RecyclerView's parent.
     */
    private void initAdapter(RecyclerView view) {
        purchaseAdapter = new PurchaseAdapter(R.layout.item_purchasetype_layout, this);
        purchaseAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) view.getParent());
        view.setLayoutManager(new LinearLayoutManager(this));
        view.setAdapter(purchaseAdapter);
        purchaseAdapter.setNewData(purchaseTypeList);
    }
    /**
     * Single-choice list: convert marks the row whose layout position equals type_postion with a
     * visible check image and a grey background. A tap updates the selection fields and redraws
     * every row, so the old highlight clears.
     */
    class PurchaseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private Context mContext;

        public PurchaseAdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext=mContext;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            int pos = helper.getLayoutPosition();
            if(type_postion==pos){
                helper.getView(R.id.type_img).setVisibility(View.VISIBLE);
                helper.getView(R.id.type_rel).setBackgroundColor(Color.parseColor("#FBFBFB"));
            }else{
                helper.getView(R.id.type_img).setVisibility(View.GONE);
                helper.getView(R.id.type_rel).setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
            TextView view = helper.getView(R.id.type_tv);
            helper.setText(R.id.type_tv, item);
            helper.getView(R.id.type_rel).setOnClickListener(v -> {
                type_postion=helper.getLayoutPosition();
                // The label is read back from the bound TextView, so it equals the list item. The
                // confirm button then reads "continue" for direct stock-in and "confirm" for the
                // head-office option.
                purchasetype=view.getText().toString();
                if(purchasetype.equals("门店直接入库")){
                    ok_tv.setText("继续");
                }else if(purchasetype.equals("向总店采购")){
                    ok_tv.setText("确定");
                }
                notifyDataSetChanged();
            });
        }
    }
    //选择供应商
    private void getSupplierDialog(){
        // Reuses the purchase-type layout as a supplier picker: the title and confirm text are
        // overwritten, and the back arrow hidden in the type sheet is shown here.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_purchasetype)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog1, view, position) -> {
                    RecyclerView supplierRecy=view.findViewById(R.id.recy);
                    initSupplierAdapter(supplierRecy);
                    ok_tv_supplier=view.findViewById(R.id.ok_tv);
                    ok_tv_supplier.setText("确定");
                    TextView titleTv=view.findViewById(R.id.type_tv);
                    titleTv.setText("选择供货商");
                    ImageView backImg=view.findViewById(R.id.fanhui_img);
                    backImg.setVisibility(View.VISIBLE);
                    // Going back rebuilds the type sheet. purchasetype and type_postion still hold
                    // the earlier choice, so it reopens with direct stock-in already highlighted.
                    backImg.setOnClickListener(v -> {
                        getPurchaseType();
                        dialog1.dismiss();
                    });
                    ok_tv_supplier.setOnClickListener(v -> {
                        // id keeps the last tapped supplier, so a later opening can confirm
                        // without a new tap.
                        if(StringUtils.isEmpty(id)){
                            showtoas("请选择供应商");
                            return;
                        }
                        // pasBillTypeEnum was set to 2 in the type sheet before this sheet could
                        // open.
                        setCommit(storeTaskId,id,taskId,pasBillTypeEnum);
                        dialog1.dismiss();
                    });
                    view.findViewById(R.id.guanbi_img).setOnClickListener(v -> dialog1.dismiss());
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    /**
     * Binds supplierModelList as it stands when the sheet is built; an empty list shows the
     * no-data placeholder.
     */
    private void initSupplierAdapter(RecyclerView view) {
        supplierAdapter = new SupplierAdapter(R.layout.item_purchasetype_layout, this);
        supplierAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) view.getParent());
        view.setLayoutManager(new LinearLayoutManager(this));
        view.setAdapter(supplierAdapter);
        supplierAdapter.setNewData(supplierModelList);
    }
    /**
     * Uses the same single-choice scheme as PurchaseAdapter, keyed on supplier_postion. A tap
     * records the supplier's display name and id for the confirm button.
     */
    class SupplierAdapter extends BaseQuickAdapter<SupplierModel, BaseViewHolder> {
        private Context mContext;

        public SupplierAdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext=mContext;
        }

        @Override
        protected void convert(BaseViewHolder helper, SupplierModel item) {
            int pos = helper.getLayoutPosition();
            if(supplier_postion==pos){
                helper.getView(R.id.type_img).setVisibility(View.VISIBLE);
                helper.getView(R.id.type_rel).setBackgroundColor(Color.parseColor("#FBFBFB"));
            }else{
                helper.getView(R.id.type_img).setVisibility(View.GONE);
                helper.getView(R.id.type_rel).setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
            TextView view = helper.getView(R.id.type_tv);
            helper.setText(R.id.type_tv, item.getName());
            helper.getView(R.id.type_rel).setOnClickListener(v -> {
                supplier_postion=helper.getLayoutPosition();
                name=view.getText().toString();
                id=item.getId();
                notifyDataSetChanged();
            });
        }
    }




    /**
     * Rebinds the order list on every resume, which covers returning from the scanner. Each call
     * creates a new OrderListdapter and, with it, a new SlideHelper.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initAdapter();
    }

    //申请权限后打开扫码页
    public void setScan(){
        // Called at start-up, from the add button and after each successful add, which keeps the
        // scan-confirm-scan cycle going until the scanner is cancelled.
        getPermissionTool_Phone();
    }

    /**
     * Points a new adapter at Strlist, so rows added or removed while paused appear once the
     * activity resumes.
     */
    private void initAdapter() {
        adapter = new OrderListdapter(R.layout.item_pointlist_layout, this);
        adapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        rlvLevel.setLayoutManager(new LinearLayoutManager(this));
        rlvLevel.setAdapter(adapter);
        adapter.setNewData(Strlist);
    }

    /**
     * Renders one row per SKU, showing its picture, name, code and scanned count inside a swipe
     * layout whose revealed action deletes the row.
     */
    class OrderListdapter extends BaseQuickAdapter<SnListModel, BaseViewHolder> {
        private Context mContext;

        public OrderListdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext=mContext;
        }

        @Override
        protected void convert(BaseViewHolder helper, SnListModel item) {
            // Holders are not recycled, so each row keeps its own SlideLayout. The layout is
            // forced closed without animation whenever the row is bound.
            helper.setIsRecyclable(false);
            int adapterPosition = helper.getAdapterPosition();
            ((SlideLayout) helper.getView(R.id.sl_slide)).setOpen(false,false);
            ((SlideLayout) helper.getView(R.id.sl_slide)).setOnStateChangeListener(new SlideLayout.OnStateChangeListener() {
                @Override
                public boolean onInterceptTouchEvent(SlideLayout layout) {
                    // Touching any row first closes the other open rows through the shared helper.
                    // Returning false lets the touch carry on to the layout.
                    mSlideHelper.closeAll(layout);
                    return false;
                }

                @Override
                public void onStateChanged(SlideLayout layout, boolean isOpen) {
                    mSlideHelper.onStateChanged(layout, isOpen);
                }
            });

            ImageView view = helper.getView(R.id.title_img);
            RequestOptions options = new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(20))
                    .error(R.drawable.meiyoula)//异常时候显示的图片
                    .fallback(R.drawable.meiyoula);//url为空的时候,显示的图片
            // Glide shows the fallback drawable when the picture URL is null and the error
            // drawable when loading fails, after a centre crop with 20-pixel rounded corners.
            Glide.with(mContext).load(item.getSkuPicture()).apply(options).into(view);
            helper.setText(R.id.name_tv, item.getProductName());
            helper.setText(R.id.description_tv, "商品编码：" + item.getSkuCode());
            // num moves in step with the row's serial list in getGoods, so two scans of one SKU
            // show x2.
            helper.setText(R.id.num_tv, "x" + item.getNum());

            helper.getView(R.id.tv_delete).setOnClickListener(v -> {
                // Removes the whole SKU row and all its serials, using the position read at click
                // time.
                Strlist.remove(helper.getAdapterPosition());
                notifyDataSetChanged();
            });
        }

        //SlideHelper统一处理SlideLayout打开冲突
        public final SlideHelper mSlideHelper = new SlideHelper();
    }

    /**
     * Handles only a successful return from the scanner that carries data. The code arrives in the
     * codedContent extra and goes straight to the server lookup; cancelling the scanner stops the
     * cycle until the add button is pressed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_OBO_SCAN:
                    if (data != null) {
                        String sacnlistStr = data.getStringExtra("codedContent");
                        Log.i("sacnlistStr-------",sacnlistStr);
                        bttaskpro(sacnlistStr);
                    }

                    break;

            }
        }
    }


    /**
     * Looks up one serial code on the server. On success the payload's string form is handed to
     * getGoods as JSON; on failure the server message is shown and no dialog opens.
     */
    private void bttaskpro(String snCode){
        Map<String, Object> map = new HashMap<>();
        map.put("snCode",snCode);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.bttaskpro(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                Object payload = data.getData();
                Gson gson=new Gson();
                String tojson=payload.toString();
                getGoods(tojson);
            }
            @Override
            public void error(String message) {
                super.error(message);
                showtoas(message);
            }
        });
    }




    /**
     * Builds a confirmation card for one scanned serial from the lookup JSON, reading skuPicture,
     * productName, skuSpecData, snCode, skuCode, productId, isUse, isExistProduct and errorMsg.
     * Tapping outside does not close it.
     */
    private void getGoods(String goodsJson) {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_scangoods)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(false)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog1, view, position) -> {
                    JSONObject jsonObject= JSONObject.parseObject(goodsJson);
                    ImageView goodsImg=view.findViewById(R.id.icon_goods_img);
                    TextView productNameTv=view.findViewById(R.id.productName_tv);
                    TextView skuSpecTv=view.findViewById(R.id.skuSpec_tv);
                    TextView skuCodeTv=view.findViewById(R.id.skuCode_tv);
                    TextView errorTv=view.findViewById(R.id.isUse_tv);
                    TextView okTv=view.findViewById(R.id.ok_tv);

                    RequestOptions options = new RequestOptions()
                            .transforms(new CenterCrop(), new RoundedCorners(20))
                            .error(R.drawable.meiyoula)//异常时候显示的图片
                            .fallback(R.drawable.meiyoula);//url为空的时候,显示的图片
                    Glide.with(this).load(jsonObject.getString("skuPicture")).apply(options).into(goodsImg);
                    productNameTv.setText(jsonObject.getString("productName"));
                    String skuSpecData = jsonObject.getString("skuSpecData");
                    Gson gson=new Gson();
                    // skuSpecData is a JSON array decoded by Gson into key/value pairs. For two
                    // entries with keys colour and size and values red and M, the label becomes
                    // "colour： red  size： M", with two spaces between pairs.
                    CurrentInventoryColor[] arr = gson.fromJson(skuSpecData,CurrentInventoryColor[].class);
                    if(arr!=null&&arr.length>0){
                        List<CurrentInventoryColor> currentInventoryColors = Arrays.asList(arr);
                        if(currentInventoryColors!=null&&currentInventoryColors.size()>0){
                            StringBuilder specText=new StringBuilder();
                            for(int i=0;i<currentInventoryColors.size();i++){
                                if(i>0){
                                    specText.append("  ");
                                }
                                specText.append(currentInventoryColors.get(i).getKey()+"： "+currentInventoryColors.get(i).getValue());
                            }
                            skuSpecTv.setText(specText.toString());
                        }

                    }
                    skuCodeTv.setText(jsonObject.getString("snCode"));
                    // An unusable serial shows errorMsg. For a usable one, the button label
                    // depends on whether the product already exists, and a missing product still
                    // shows errorMsg as a notice.
                    if(!jsonObject.getBoolean("isUse")){
                        errorTv.setVisibility(View.VISIBLE);
                        errorTv.setText("*"+jsonObject.getString("errorMsg"));
                    }else{
                        if(jsonObject.getBoolean("isExistProduct")){
                            okTv.setText("添加");
                        }else{
                            okTv.setText("同步并添加");
                        }
                        if(!jsonObject.getBoolean("isExistProduct")){
                            errorTv.setVisibility(View.VISIBLE);
                            errorTv.setText("*"+jsonObject.getString("errorMsg"));
                        }else{
                            errorTv.setVisibility(View.GONE);
                        }
                    }
                    view.findViewById(R.id.no_lin).setOnClickListener(v -> dialog1.dismiss());
                    // Checks run in this order: sync a missing product, reject an unusable serial
                    // while leaving the dialog open, reject a serial already held by any row, then
                    // merge or append.
                    view.findViewById(R.id.yes_lin).setOnClickListener(v -> {
                        if(!jsonObject.getBoolean("isExistProduct")){
                            // The sync request is sent before the isUse check, and the rest of
                            // this handler goes on without waiting for its response.
                            bttaskprosync(jsonObject.getString("productId"));
                        };
                        if(!jsonObject.getBoolean("isUse")){
                            showtoas(jsonObject.getString("errorMsg"));
                            return;
                        }
                        // Checks every serial of every row. With rows holding [a, b] and [c],
                        // scanning b again is rejected and the dialog closes without reopening the
                        // scanner.
                        for(int i=0;i<Strlist.size();i++){
                            for(int j=0;j<Strlist.get(i).getSnList().size();j++){
                                if(Strlist.get(i).getSnList().get(j).equals(jsonObject.getString("snCode"))){
                                    showtoas("sn码重复添加！");
                                    dialog1.dismiss();
                                    return;
                                }
                            }
                        }
                        Boolean flag=false;
                        // Rows are keyed by skuCode. A match adds one to num and appends the
                        // serial, so a row at x2 holding [a, b] becomes x3 holding [a, b, d], and
                        // the scanner reopens.
                        for(int i=0;i<Strlist.size();i++){
                            if(Strlist.get(i).getSkuCode().equals(jsonObject.getString("skuCode"))){
                                Strlist.get(i).setNum(Strlist.get(i).getNum()+1);
                                Strlist.get(i).getSnList().add(jsonObject.getString("snCode"));
                                flag=true;
                                dialog1.dismiss();
                                adapter.setNewData(Strlist);
                                setScan();
                                break;
                            }
                        }
                        if(flag){

                        }else{
                            // No row has this SKU yet, so a new one starts at count 1 and holds
                            // just this serial.
                            List<String> listsnlist=new ArrayList<>();
                            listsnlist.clear();
                            listsnlist.add(jsonObject.getString("snCode"));
                            Strlist.add(new SnListModel(
                                    jsonObject.getString("productName"),
                                    jsonObject.getString("skuCode"),
                                    jsonObject.getString("skuSpecData"),
                                    jsonObject.getString("skuPicture"),
                                    1,
                                    listsnlist
                            ));
                            adapter.setNewData(Strlist);
                            setScan();
                            dialog1.dismiss();
                        }
                    });

                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.CENTER)
                .show();
    }



    /**
     * Two-button prompt: type 2 keeps both buttons, and any other type hides the cancel side and
     * its divider. The confirm side clears Strlist and closes the activity in every case.
     */
    private void settip(String tips,int type,String cancelnamestr,String okstr){
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_fugou)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog1, view, position) -> {
                    TextView tipsTv=view.findViewById(R.id.tips_tv);
                    TextView cancelNameTv=view.findViewById(R.id.cancelname_tv);
                    TextView okTv=view.findViewById(R.id.ok_tv);
                    LinearLayout noLin=view.findViewById(R.id.no_lin);
                    LinearLayout yesLin=view.findViewById(R.id.yes_lin);
                    View lineView=view.findViewById(R.id.xian_view);
                    tipsTv.setText(tips);
                    cancelNameTv.setText(cancelnamestr);
                    okTv.setText(okstr);
                    if(type==2){

                    }else{
                        noLin.setVisibility(View.GONE);
                        lineView.setVisibility(View.GONE);
                    }
                    noLin.setOnClickListener(v -> {
                        dialog1.dismiss();
                    });

                    yesLin.setOnClickListener(v -> {
                        Strlist.clear();
                        finish();
                        dialog1.dismiss();
                    });
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.CENTER)
                .show();
    }


    /**
     * Posts the serial list, source, both task ids and stock-in type, adding supplierId only when
     * it is non-empty. Success closes the loader and finishes the activity; failure shows the
     * message and keeps the list for another try.
     */
    private void bttask(List<String> snList,int source,int storeTaskId,String supplierId,int taskId,int inStockType) {
        mDialog = DialogUtil.createLoadingDialog(this, "提交任务中...");
        Map<String, Object> map = new HashMap<>();
        map.put("snList",snList);
        map.put("source",source);
        map.put("storeTaskId",storeTaskId);
        map.put("taskId",taskId);
        map.put("inStockType",inStockType);
        if(!StringUtils.isEmpty(supplierId)){
            map.put("supplierId",supplierId);
        }
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.bttask(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                Object payload = data.getData();
                Gson gson=new Gson();
                String tojson=payload.toString();
                DialogUtil.closeDialog(mDialog);
                finish();
            }
            @Override
            public void error(String message) {
                super.error(message);
                showtoas(message);
                DialogUtil.closeDialog(mDialog);
            }
        });
    }

    /**
     * Flattens every row's serials in row order, so rows [a, b] and [c] give [a, b, c], then
     * submits with source 3. An empty Strlist still submits an empty list.
     */
    private void setCommit(int storeTaskId,String supplierId,int taskId,int inStockType) {
        snList.clear();
        for(int i=0;i<Strlist.size();i++){
            for(int j=0;j<Strlist.get(i).getSnList().size();j++){
                snList.add(Strlist.get(i).getSnList().get(j));
            }
        }
        bttask(snList,3,storeTaskId,supplierId,taskId,inStockType);
    }


    /**
     * Event code 1006 whose data is the string isServerError closes the loading dialog, so the
     * loader also goes away when that event arrives.
     */
    @Override
    public void onReceiveEvent(EventMessage message) {
        if(1006==message.getCode()){
            String mess= (String) message.getData();
            switch (mess){
                case "isServerError":
                    DialogUtil.closeDialog(mDialog);
                    break;
            }
        }
    }
    /**
     * Requests storage, location and camera permissions together. The scanner launches for
     * REQUEST_OBO_SCAN only from onGranted; a denial leaves the screen and the list unchanged.
     */
    private void getPermissionTool_Phone() {
        PermissionTool.requestPermission(PointsOrderListActivity.this, new PermissionTool.PermissionQuestListener() {
                    @Override
                    public void onGranted() {
                        //跳转至扫描二维码界面
                        Intent intent = new Intent(PointsOrderListActivity.this, PointListScanActivity.class);
                        startActivityForResult(intent, REQUEST_OBO_SCAN);
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {

                    }

                    @Override
                    public String onAlwaysDeniedData() {
                        return null;
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA
        );
    }
    /**
     * 当同步并添加时调用
     * */
    public void bttaskprosync(String productId){
        // Sends only the product id with the token. The response payload is read, but nothing in
        // this activity changes and no error handler is overridden here.
        Map<String, Object> map = new HashMap<>();
        map.put("productId",productId);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.bttaskprosync(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                Object payload = data.getData();
                Gson gson=new Gson();
                String tojson=payload.toString();

            }
        });
    }

    /**
     * 获取供应商列表
     * */
    private void getSupplier(){
        // Replaces supplierModelList with the server array, mapping each element to SupplierModel
        // through fastjson; an empty array leaves the list empty.
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getSupplier(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                Object payload = data.getData();
                Gson gson=new Gson();
                String tojson=payload.toString();
                if(supplierModelList.size()>0){
                    supplierModelList.clear();
                }

                JSONArray array=JSONArray.parseArray(tojson);
                if(array.size()>0){
                    for(int i=0;i<array.size();i++){
                        JSONObject object=(JSONObject)array.get(i);
                        SupplierModel model=JSON.parseObject(object.toJSONString(),SupplierModel.class);
                        supplierModelList.add(model);
                    }
                }
            }
        });
    }

}
