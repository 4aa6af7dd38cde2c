/*
 * Shows one sales order loaded from the server and lets staff act on it. They can copy its order
 * number, dial the customer, edit the note, ask to revoke the order, start a return or exchange
 * for the whole order or for one line, open an after-sale record, and print a receipt to a paired
 * Bluetooth printer. onResume calls omsOrderId, which fills the screen and the fields getReceipt
 * reads, then chains to getStoreTicket, which may print once automatically; isPrintReceipt runs in
 * parallel and sets the flag that check reads. Row buttons go through aftersalecheck, which hands
 * off to setExchangeGoodsNum or aftersaleamt and setWholeOrder, passing the chosen line through
 * huangoodsList or singleList. Confirmed returns and exchanges open other activities with Intent
 * extras.
 */
package com.cydarel.mdd.act.writeoff;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.IDialog;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;
import cn.cyvoto.networkrequest.model.SnModel;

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
import com.gprinter.command.EscCommand;
import com.gprinter.command.LabelCommand;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.MainAct;
import com.cydarel.mdd.act.returnexchangegoods.ExchangeGoodsActivity;
import com.cydarel.mdd.act.returnexchangegoods.ReturnGoodsActivity;
import com.cydarel.mdd.act.smailticket.ConnectPrinterActivity;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.fragment.inventorymanagement.adapter.CurrentSnAdapter;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;
import com.cydarel.mdd.mymodel.ProListModel;
import com.cydarel.mdd.mymodel.SnCodeListModel;
import com.cydarel.mdd.printer.DeviceConnFactoryManager;
import com.cydarel.mdd.printer.PrinterCommand;
import com.cydarel.mdd.printer.ThreadPool;
import com.cydarel.mdd.ykutils.DataUtils;
import com.cydarel.mdd.ykutils.StringUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

public class OrderDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.list_recy)
    RecyclerView rlvLevel;
    @BindView(R.id.cope_txt)
    TextView cope_txt;
    @BindView(R.id.orderId)
    TextView orderId;
    @BindView(R.id.createTime)
    TextView createTime;
    @BindView(R.id.allGoodsNum)
    TextView allGoodsNum;
    @BindView(R.id.actualAllAmt)
    TextView actualAllAmt;
    @BindView(R.id.couponAmt)
    TextView couponAmt;
    @BindView(R.id.discountAmt_txt)
    TextView discountAmtTxt;
    @BindView(R.id.shifujine)
    TextView shifujineTxt;
    @BindView(R.id.kudimoney_txt)
    TextView kudimoney_txt;
    @BindView(R.id.payAmt_txt)
    TextView payAmt_txt;
    @BindView(R.id.refund_txt)
    TextView refund_txt;
    @BindView(R.id.verifyStaffNametxt)
    TextView verifyStaffNametxt;
    @BindView(R.id.verifyStaffPhone)
    TextView verifyStaffPhone;
    @BindView(R.id.dacall)
    TextView dacall;
    @BindView(R.id.hengtenxian_view)
    View hengtenxian_view;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rly_title)
    RelativeLayout rly_title;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.username_txt)
    TextView username_txt;
    @BindView(R.id.userPhone)
    TextView userPhone;
    @BindView(R.id.cashierMethod)
    TextView cashierMethod;
    @BindView(R.id.wholeorder_tv)
    TextView wholeorder_tv;
    @BindView(R.id.tv_beizhu_set)
    TextView tv_beizhu_set;
    @BindView(R.id.tv_beizhu)
    TextView tv_beizhu;
    @BindView(R.id.tv_rt_title)
    TextView tv_rt_title;
    @BindView(R.id.reduction)
    TextView reduction;
    @BindView(R.id.handAmt)
    TextView handAmt;
    @BindView(R.id.beiju_rel)
    RelativeLayout beijuRel;
    @BindView(R.id.revokereason)
    TextView revokereason; // 撤销账单申请的原因
    @BindView(R.id.revoke_txt)
    TextView revokeTxt;
    @BindView(R.id.revokestatus_txt)
    TextView revokestatusTxt;
    @BindView(R.id.revoke_lin)
    LinearLayout revokeLin;
    @BindView(R.id.revokeApplyreason)
    TextView revokeApplyreason;
    @BindView(R.id.kd_type)
    TextView kd_type;
    @BindView(R.id.revocationinfo_lin)
    LinearLayout revocationinfoLin;
    @BindView(R.id.returnAmt_tv)
    TextView returnAmt_tv;
    @BindView(R.id.spjmjine)
    RelativeLayout spjmjine;
    @BindView(R.id.spyhjine)
    RelativeLayout spyhjine;
    @BindView(R.id.quan_rel)
    RelativeLayout quan_rel;
    @BindView(R.id.money_lin)
    LinearLayout money_lin;

    /**
     * Holds the line picked by a row's return button, at most one item. aftersalecheck clears it
     * before a whole-order return, and aftersaleamt uses its size to choose single or whole mode.
     * setWholeOrder shows it and sends it as the exchangelist extra.
     */
    private List<SnCodeListModel> singleList = new ArrayList<>();
    private AssetManager mgr; // 字体管理器
    private Typeface tf; // 字体
    /**
     * Refund or top-up amount sent as the payAmt extra. It starts as "0", is replaced by the
     * payAmt in each aftersaleamt response, and can be overwritten by hand in popWindow before
     * confirming.
     */
    private String payAmt = "0";
    /**
     * Remark typed in popWindow and sent as the remark extra. The field is not cleared when a new
     * refund dialog opens, so it keeps the last confirmed text.
     */
    private String remark = "";
    /**
     * Outgoing request lists for aftersaleamt. aftersalecheck clears inProList and rebuilds it
     * from one line or from every line. outProList is sent as given.
     */
    private List<ProListModel> inProList = new ArrayList<>();
    private List<ProListModel> outProList = new ArrayList<>();
    /**
     * Lines shown in the after-sale record dialog, parsed by getDetails from the record's inList
     * and outList arrays.
     */
    private List<SnCodeListModel> inListBean = new ArrayList<>();
    private List<SnCodeListModel> outListBean = new ArrayList<>();
    /**
     * Character counter inside the popWindow layout. It is assigned before the watcher is
     * attached, because addtextwatcher writes to it.
     */
    private TextView wordnum_tv;
    /**
     * Adapter of the main list. initDialogAdapter reassigns this same field to the refund dialog's
     * adapter, so after that dialog opens the field no longer points at the main list's adapter.
     */
    private WoRecordAdapter woRecordAdapter;
    private WoRecordAdapter2 woRecordAdapter2;
    /**
     * Customer mobile from the order. It is used for the dial button, the receipt's member line
     * and the userMobile extras. It is assigned only inside the branch where userName is not null.
     */
    private String phoneNum;
    /**
     * Order key read from the launching Intent's "id" extra. It is sent to load the order, to save
     * the note, and as the id extra to the return and exchange screens.
     */
    private String id;
    /**
     * Order time as formatted for display. getReceipt prints it, so a failed format leaves the
     * receipt showing whatever it held before.
     */
    private String createTimeText;

    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * orderIdString is the server's "id" field, used for the after-sale check and the revoke
     * request. orderIdStr is the displayed "orderId", used for copying, printing and the goodsId
     * extras.
     */
    private String orderIdString, userName;
    private String orderIdStr;
    /**
     * Order lines parsed from the order's snCode JSON array. Arrays.asList gives a fixed-size
     * list. It stays null until the first successful load, and whole-order returns and the receipt
     * iterate it.
     */
    private List<SnCodeListModel> snCodeListModelList;
    private TextView actualamt_tv1;
    /**
     * Raw server strings kept after each load so getReceipt can print the discounts, the note and
     * the payment method.
     */
    private String couponAmts, handAmtStr, reductionStr, note, cashierMethodStr;
    private PopupWindow mPopWindow;
    /**
     * Boxes and pieces chosen in the exchange dialog. Both start at the line's purchased count and
     * number, and the add and reduce buttons keep them between 0 and those amounts.
     */
    private int goodsheNum;
    private int goodskeNum;

    /**
     * Store id taken from the order and sent with the revoke request. getStoreTicket uses the
     * store id from shared preferences instead.
     */
    private String storeIdStr;
    /**
     * Page length for the SN list. A page with fewer rows than this is treated as the last one.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * SKU of the row whose status view was tapped. The row's click handler sets it before
     * gethomedialog opens, because getSn sends this field rather than the skuId argument.
     */
    private String mSkuId;
    /**
     * next page to request, reset to 1 on refresh
     */
    private int mNextRequestPage1 = 1;
    /**
     * SN list controls. They are looked up from the dialog view in gethomedialog, and initAdapter1
     * needs them assigned first.
     */
    private CurrentSnAdapter mSetDataViewAdapter1;
    private SwipeRefreshLayout mSwipeLayout1;
    private RecyclerView mRele_sn;
    /**
     * Open revoke and note dialogs, kept so the matching success callbacks can dismiss them. On a
     * failed request the dialog stays open and only a toast appears.
     */
    private IDialog reDialog;
    private IDialog noteDialog;
    /**
     * exchangeList is rebuilt with just the confirmed line before it is serialized to JSON.
     * huangoodsList holds the row whose exchange button was tapped, so aftersalecheck can open the
     * dialog for it.
     */
    private List<SnCodeListModel> exchangeList = new ArrayList<>();
    private List<SnCodeListModel> huangoodsList = new ArrayList<>();
    // 实付金额
    private String actualAmt;
    /**
     * Last formatted text shown in the exchange dialog's selection line, rebuilt after every count
     * change.
     */
    private String xuangoods;
    /**
     * Receipt header data from getStoreTicket. qrCodeUrl is expected as a comma-separated string
     * whose part after the first comma is Base64 image data, which getReceipt decodes.
     */
    private String qrCodeUrl, ticketTitle, ticketType;
    /**
     * Serial task pool used for printing. threadPoolId indexes the DeviceConnFactoryManager array,
     * and it stays 0 here.
     */
    private ThreadPool threadPool;
    private int threadPoolId = 0;
    /**
     * Last QR image decoded by getReceipt.
     */
    Bitmap bitmap = null;
    /**
     * Result of the paired-device scan in getPairBLEAndConnectBLE. True sends the receipt and
     * false opens the printer connection screen.
     */
    boolean isConnect = false;

    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("订单详情");
        ImmersionBar.with(this).titleBarMarginTop(rly_title).statusBarDarkFont(true).init();
        tv_rt_title.setVisibility(View.VISIBLE);
        tv_rt_title.setText("打印小票");
        // The presenter must be attached before onResume fires its first requests, since every
        // network call in this class goes through it.
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        // The Jump extra defaults to 0 when absent. Only the value 1 changes the back behaviour
        // and allows automatic printing.
        id = this.getIntent().getStringExtra("id");
        Jump = this.getIntent().getIntExtra("Jump", 0);

        mgr = this.getAssets();
        // One bold typeface from the app's assets is applied to every amount view so the figures
        // share a style. Adapters and dialogs also reuse tf.
        tf = Typeface.createFromAsset(mgr, "font/DINCond-Bold.otf");
        actualAllAmt.setTypeface(tf);
        couponAmt.setTypeface(tf);
        handAmt.setTypeface(tf);
        reduction.setTypeface(tf);
        discountAmtTxt.setTypeface(tf);
        shifujineTxt.setTypeface(tf);
        kudimoney_txt.setTypeface(tf);
        refund_txt.setTypeface(tf);
        payAmt_txt.setTypeface(tf);
        returnAmt_tv.setTypeface(tf);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_order_details;
    }

    @Override
    @OnClick({R.id.cope_txt, R.id.iv_back, R.id.wholeorder_tv, R.id.dacall, R.id.revoke_lin, R.id.tv_beizhu_set, R.id.tv_rt_title})
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                // The same routing as the Back key in onKeyDown. With Jump 1 the main screen opens
                // before this one closes, and otherwise the screen simply finishes.
                if (Jump == 1) {
                    startActivity(new Intent(this, MainAct.class));
                }
                OrderDetailsActivity.this.finish();
                break;
            case R.id.wholeorder_tv:
                // An empty orderItemId asks about the whole order, and false means return rather
                // than exchange. See aftersalecheck for the branch.
                aftersalecheck(orderIdString, "", false);
                break;
            case R.id.cope_txt:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // This copies the displayed order number, not the server id. Before the first load
                // completes it is null.
                cm.setText(orderIdStr);
                showtoas("复制成功");
                break;
            case R.id.dacall:
                // ACTION_DIAL only opens the dialer with the number filled in, so no call is
                // placed from here. The number is checked against both null and "".
                if (phoneNum != null && !phoneNum.equals("")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phoneNum);
                    intent.setData(data);
                    startActivity(intent);
                } else {
                    showtoas("没找到手机号");
                }
                break;
            case R.id.revoke_lin:
                // Each of these opens a dialog or starts the print flow. See editUndo,
                // omsOrderNote and getPairBLEAndConnectBLE.
                editUndo();
                break;
            case R.id.tv_beizhu_set:
                omsOrderNote(id);
                break;
            case R.id.tv_rt_title:
                getPairBLEAndConnectBLE();
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        omsOrderId();
        isPrintReceipt();
    }

    private void omsOrderId() {
        // Request body: the order key from the Intent plus the stored login token.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getomsOrderId(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel entity) {
                Object data = entity.getData();
                Gson mGson = new Gson();
                // The response data is parsed as a JSON object with fastjson, and each screen
                // field is read from it by key.
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                note = jsonObject.getString("note");
                verifyStaffNametxt.setText("操作员：" + jsonObject.getString("verifyStaffName"));
                verifyStaffPhone.setText("手机号：" + jsonObject.getString("verifyStaffPhone"));
                // A missing userName leaves the name text untouched, while an empty one shows
                // "暂无".
                if (jsonObject.getString("userName") != null) {
                    if (jsonObject.getString("userName").equals("")) {
                        username_txt.setText("暂无");
                    } else {
                        username_txt.setText(jsonObject.getString("userName"));
                    }
                    phoneNum = jsonObject.getString("userMobile");
                    userName = jsonObject.getString("userName");
                }
                // The dial button is hidden when the mobile is empty or absent. This method never
                // sets it back to visible.
                if (jsonObject.getString("userMobile") != null) {
                    if (jsonObject.getString("userMobile").equals("")) {
                        userPhone.setText("暂无");
                        dacall.setVisibility(View.GONE);
                    } else {
                        userPhone.setText(StringUtils.mobilePhone(jsonObject.getString("userMobile")));
                    }
                } else {
                    dacall.setVisibility(View.GONE);
                }
                // The note button reads "去添加" when there is no note and "去修改" when one exists. The
                // note text view is hidden only in the empty-string case.
                if (jsonObject.getString("note") != null) {
                    if (jsonObject.getString("note").equals("")) {
                        tv_beizhu_set.setVisibility(View.VISIBLE);
                        tv_beizhu_set.setText("去添加");
                        tv_beizhu.setVisibility(View.GONE);
                    } else {
                        tv_beizhu_set.setVisibility(View.VISIBLE);
                        tv_beizhu.setVisibility(View.VISIBLE);
                        tv_beizhu_set.setText("去修改");
                        tv_beizhu.setText(jsonObject.getString("note"));
                    }
                } else {
                    tv_beizhu_set.setVisibility(View.VISIBLE);
                    tv_beizhu_set.setText("去添加");
                }
                cashierMethodStr = jsonObject.getString("cashierMethod");
                cashierMethod.setText(cashierMethodStr);
                // Only these three payment method strings get an icon. Any other value shows the
                // text alone, and no branch removes an icon set earlier.
                if (cashierMethodStr != null) {
                    switch (cashierMethodStr) {
                        case "微信":
                            Drawable drawable = getResources().getDrawable(R.mipmap.wechatpay);
                            cashierMethod.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);//画在左边

                            cashierMethod.setCompoundDrawablePadding(10);

                            break;
                        case "支付宝":
                            Drawable drawable1 = getResources().getDrawable(R.mipmap.alipaytp);
                            cashierMethod.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);//画在左边

                            cashierMethod.setCompoundDrawablePadding(10);
                            break;
                        case "现金":
                            Drawable drawable2 = getResources().getDrawable(R.mipmap.xianjin);
                            cashierMethod.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);//画在左边

                            cashierMethod.setCompoundDrawablePadding(10);
                            break;
                    }
                }

                orderId.setText(jsonObject.getString("orderId"));
                orderIdStr = jsonObject.getString("orderId");
                // The time is first converted by DataUtils.getActivityStartTime and then formatted
                // by formatTimeEight. Only the second step sits inside the try block.
                String time = jsonObject.getString("createTime");
                // If formatting fails, createTimeText keeps its previous value and the receipt
                // prints that time; it is null before the first success.
                time = DataUtils.getActivityStartTime(time);
                try {
                    createTimeText = DataUtils.formatTimeEight(time);
                    createTime.setText(createTimeText);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Example: ordNum "2" and salesOrdNum "5" give "2盒5颗", and a missing salesOrdNum
                // gives "2盒".
                String pieceCount = jsonObject.getString("salesOrdNum");
                String boxCount = jsonObject.getString("ordNum");
                if (pieceCount != null) {

                    allGoodsNum.setText("" + boxCount + "盒" + pieceCount + "颗");
                } else {
                    allGoodsNum.setText("" + boxCount + "盒");
                }

                actualAllAmt.setText((jsonObject.getString("ordAmt") == null) ? "" : jsonObject.getString("ordAmt"));
                // 优惠券
                couponAmts = jsonObject.getString("couponAmt");
                if (couponAmts.equals("0.00")) {
                    quan_rel.setVisibility(View.GONE);
                } else {
                    quan_rel.setVisibility(View.VISIBLE);
                    couponAmt.setText(jsonObject.getString("couponAmt"));
                }
                // 会员优惠
                handAmtStr = jsonObject.getString("handAmt");
                if (jsonObject.getString("handAmt").equals("0.00")) {
                    spyhjine.setVisibility(View.GONE);
                } else {
                    spyhjine.setVisibility(View.VISIBLE);
                    handAmt.setText("-¥ " + jsonObject.getString("handAmt"));
                }
                reductionStr = jsonObject.getString("reduction");
                // 商品优惠
                if (jsonObject.getString("reduction").equals("0.00")) {
                    spjmjine.setVisibility(View.GONE);
                } else {
                    spjmjine.setVisibility(View.VISIBLE);
                    reduction.setText("-¥" + jsonObject.getString("reduction"));
                }
                // actualAmt is both shown and kept, because getReceipt prints it as the total
                // received.
                discountAmtTxt.setText("¥" + jsonObject.getString("discountAmt"));
                shifujineTxt.setText("实付 ¥" + jsonObject.getString("actualAmt"));
                actualAmt = jsonObject.getString("actualAmt");
                // snCode is itself a JSON array string, parsed here with Gson. initAdapter then
                // builds a fresh list adapter on every reload.
                String snCode = jsonObject.getString("snCode");
                SnCodeListModel[] snCodeModels = mGson.fromJson(snCode, SnCodeListModel[].class);
                snCodeListModelList = Arrays.asList(snCodeModels);
                initAdapter();
                storeIdStr = jsonObject.getString("storeId");
                orderIdString = jsonObject.getString("id");
                // The delivery line is filled only when deliveryAmt is present. deliveryChannel
                // "1" picks the first label, and any other value picks the second.
                if (jsonObject.getString("deliveryAmt") != null) {
                    if (jsonObject.getString("deliveryChannel").equals("1")) {
                        kd_type.setText("闪送");
                    } else {
                        kd_type.setText("美团");
                    }
                    kudimoney_txt.setText("快递金额 ¥" + jsonObject.getString("deliveryAmt"));
                }

                // 补差金额与退款金额
                String payAmtStr, returnAmtStr;
                // Example: payAmt "12.50" and returnAmt "0.00" give payAmtStr "12.50" and
                // returnAmtStr "", so the block shows with only the top-up line.
                if (jsonObject.getString("payAmt").equals("0.00")) {
                    payAmtStr = "";
                } else {
                    payAmtStr = jsonObject.getString("payAmt");
                }

                if (jsonObject.getString("returnAmt").equals("0.00")) {
                    returnAmtStr = "";
                } else {
                    returnAmtStr = jsonObject.getString("returnAmt");
                }

                // The top-up/refund block is hidden only when both amounts are "0.00". It is
                // shown again on a later reload when either amount is nonzero.
                if (("").equals(payAmtStr) && ("").equals(returnAmtStr)) {
                    money_lin.setVisibility(View.GONE);
                } else {
                    money_lin.setVisibility(View.VISIBLE);
                }
                returnAmt_tv.setText(returnAmtStr.equals("") ? "" : "退款金额  ¥" + returnAmtStr);
                payAmt_txt.setText(payAmtStr.equals("") ? "" : "补差金额  ¥" + payAmtStr);

                // 是否可整单退款
                if (jsonObject.getIntValue("isAfterSale") == 0) {
                    wholeorder_tv.setVisibility(View.VISIBLE);
                } else {
                    wholeorder_tv.setVisibility(View.GONE);
                }
                // The ticket request starts only after the order loads, so automatic printing
                // always has order fields to print.
                getStoreTicket(jsonObject.getString("id"));
            }

            @Override
            public void error(String error) {
                // A failed load shows the server message and keeps whatever the screen showed
                // before.
                showtoas(error);
            }
        });
    }

    private void initAdapter() {
        // Mode 0 keeps the exchange and return buttons visible on each row. The empty view is
        // added to the RecyclerView's parent.
        woRecordAdapter = new WoRecordAdapter(R.layout.item_hxxq_layout, this, 0);
        woRecordAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        rlvLevel.setLayoutManager(new LinearLayoutManager(this));
        rlvLevel.setAdapter(woRecordAdapter);
        woRecordAdapter.setNewData(snCodeListModelList);
    }

    private void gethomedialog(SnCodeListModel getSkuNamelist, String skuId, String channelId) {
        // Centered dialog showing one product with a paged list of its SN codes. The SKU for the
        // list comes from mSkuId.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.view_number_dialog)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.dialog_animation)
                .setBuildChildListener((dialog, view, position) -> {
                    ImageView iv_close = view.findViewById(R.id.iv_close);//关闭图标
                    ImageView iv_productima = view.findViewById(R.id.iv_productima);//产品图片
                    TextView tv_productname = view.findViewById(R.id.tv_productname);//产品名称
                    TextView tv_number = view.findViewById(R.id.tv_number);
                    tv_number.setVisibility(View.GONE);
                    TextView tv_leixing = view.findViewById(R.id.tv_leixing);
                    tv_leixing.setVisibility(View.GONE);
                    TextView tv_color = view.findViewById(R.id.tv_color);//类型颜色
                    TextView tv_co = view.findViewById(R.id.tv_co);//冒号
                    mSwipeLayout1 = view.findViewById(R.id.swipeLayout1);
                    mRele_sn = view.findViewById(R.id.rele_sn);
                    // This must come after mSwipeLayout1 and mRele_sn are found in this dialog
                    // view, because initAdapter1 uses both.
                    initAdapter1(skuId);

                    CardView card_dialog = view.findViewById(R.id.card_dialog);
                    iv_close.setOnClickListener(v -> dialog.dismiss());
                    // A null picture is passed to GlideUtil as an empty string.
                    String picture = getSkuNamelist.getPicture() != null ? getSkuNamelist.getPicture() : "";
                    GlideUtil.GlideUtils(this, picture, iv_productima);
                    tv_productname.setText(getSkuNamelist.getName());

                    String skuName = getSkuNamelist.getSkuName();
                    Gson mGson = new Gson();
                    // skuName is a JSON array of key and value pairs. Each pair goes into tv_co
                    // and tv_color, with "：" added after the key and null parts shown as empty.
                    if (skuName != null && !skuName.isEmpty()) {
                        CurrentInventoryColor[] skuModels = mGson.fromJson(skuName, CurrentInventoryColor[].class);

                        List<CurrentInventoryColor> skulist = Arrays.asList(skuModels);
                        if (skulist != null && skulist.size() > 0) {
                            for (int i = 0; i < skulist.size(); i++) {
                                String key = skulist.get(i).getKey();
                                String value = skulist.get(i).getValue();
                                tv_color.setText((value != null) ? value + "" : "");
                                tv_co.setText((key != null) ? key + "：" : "");

                            }
                        }
                    }
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.CENTER)
                .show();
    }

    private void initAdapter1(String skuId) {
        // Sets up the SN list adapter, wires paging and pull-to-refresh, then asks for page 1 at
        // once.
        mRele_sn.setLayoutManager(new LinearLayoutManager(this));
        mSetDataViewAdapter1 = new CurrentSnAdapter(this, R.layout.sn_layout_item);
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

    private void refresh1() {
        // Load-more is switched off while a refresh runs, so a page-2 request cannot overlap the
        // page-1 reload. setData1 turns it back on.
        mNextRequestPage1 = 1;
        mSetDataViewAdapter1.setEnableLoadMore(false);// 刷新期间禁止加载更多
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
        // Requests the page held in mNextRequestPage1. The isRefresh flag is true only when that
        // counter is 0.
        getSn(mNextRequestPage1 == 0);
    }

    private void getSn(boolean isRefresh) {
        // Sorted request map carrying the SKU, the channel id stored under "id", the page and page
        // size, and the token.
        Map<String, Object> stringObjectMap = new TreeMap<String, Object>();
        stringObjectMap.put("skuId", this.mSkuId);
        stringObjectMap.put("channelId", MainApplication.mSpUtils.getString("id"));
        stringObjectMap.put("pageNum", mNextRequestPage1);
        stringObjectMap.put("pageSize", PAGE_SIZE);
        stringObjectMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getSn(stringObjectMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel entity) {
                Object data = entity.getData();
                Gson mGson = new Gson();
                // The page comes back as SnModel. A null list is handled in setData1 as size 0.
                SnModel snModel = mGson.fromJson(data.toString(), SnModel.class);
                List<SnModel.ListBean> list = snModel.getList();
                if (isRefresh) {
                    setData1(isRefresh, list);
                    mSetDataViewAdapter1.setEnableLoadMore(true);
                    mSwipeLayout1.setRefreshing(false);//必须在enbleload之后
                } else {
                    setData1(isRefresh, list);
                }
            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }

    private void setData1(boolean isRefresh, List<SnModel.ListBean> data) {
        // The page counter moves forward on every response, before the rows are handled.
        mNextRequestPage1++;
        // Example: a refresh returns 10 rows, so the data is replaced and loadMoreComplete runs.
        // Load-more then returns 4 rows, which are appended, and loadMoreEnd(false) marks the end.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mSetDataViewAdapter1.setNewData(data);
        } else {
            if (size > 0) {
                mSetDataViewAdapter1.addData(data);
            }
        }

        // A short first page calls loadMoreEnd(true), while a short later page calls
        // loadMoreEnd(false), which shows the no-more-data footer.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mSetDataViewAdapter1.loadMoreEnd(isRefresh);
        } else {
            mSetDataViewAdapter1.loadMoreComplete();
        }
        // Re-enabled after each page, including after a refresh, which had turned it off.
        mSetDataViewAdapter1.setEnableLoadMore(true);
        mSwipeLayout1.setRefreshing(false);//必须在enbleload之后
    }

    private void editUndo() {
        // Dialog asking for a reason to revoke the order. It stays open until the request
        // succeeds.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_editundo)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, position) -> {
                    // Kept so omsOrderRevoke's success callback can close this dialog.
                    reDialog = dialog;
                    EditText edit_undo = view.findViewById(R.id.edit_undo);
                    edit_undo.setHintTextColor(Color.parseColor("#ffb2b2b2"));
                    view.findViewById(R.id.no_lin).setOnClickListener(v -> {
                        // Cancel clears the text before closing.
                        edit_undo.setText("");
                        dialog.dismiss();
                    });
                    view.findViewById(R.id.yes_lin).setOnClickListener(v -> {
                        // The reason is trimmed, so input made only of spaces is rejected.
                        String status = edit_undo.getText().toString().trim();
                        if (status.isEmpty()) {
                            showtoas("请输入撤销原因");
                            return;
                        }
                        // Sends the server order id and the store id saved from the last order
                        // load.
                        omsOrderRevoke(status, orderIdString, storeIdStr);
                    });
                })
                .setScreenWidthP(1f)
                .setGravity(Gravity.CENTER)
                .show();

    }

    private void omsOrderRevoke(String applyDesc, String orderId, String storeId) {
        // Sorted request map with the reason, the order id, the store id and the token.
        Map<String, Object> stringObjectMap = new TreeMap<String, Object>();
        stringObjectMap.put("applyDesc", applyDesc);
        stringObjectMap.put("orderId", orderId);
        stringObjectMap.put("storeId", storeId);
        stringObjectMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.omsOrderRevoke(stringObjectMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel entity) {
                Object data = entity.getData();
                Gson mGson = new Gson();
                data.toString();
                // The order is reloaded first so the screen shows its new state, then the dialog
                // closes. The response data itself is not read.
                omsOrderId();
                reDialog.dismiss();
            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }

    private void omsOrderNote(String id) {
        // Dialog for adding or changing the order note.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_nickname)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, position) -> {
                    TextView editsize_txt = view.findViewById(R.id.editsize_txt);
                    editsize_txt.setVisibility(View.GONE);
                    EditText nick_edit = view.findViewById(R.id.nick_edit);
                    // Kept so omsOrdernote's success callback can close this dialog.
                    noteDialog = dialog;


                    view.findViewById(R.id.tv_no).setOnClickListener(v -> dialog.dismiss());

                    view.findViewById(R.id.tv_yes).setOnClickListener(v -> {
                        String stringValue = nick_edit.getText().toString();

                        // Only an empty string is rejected. The text is not trimmed, so spaces
                        // alone are accepted.
                        if (stringValue.length() == 0) {
                            showtoas("请输入备注");
                            return;
                        }
                        // 隐藏软键盘
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(nick_edit.getWindowToken(), 0);
                        omsOrdernote(id, stringValue);
                    });


                })
                .setScreenWidthP(1f)
                .setGravity(Gravity.CENTER)
                .show();

    }

    private void omsOrdernote(String id, String stringValue) {
        // The note text is sent under the key "stringValue" together with the order key.
        Map<String, Object> stringObjectMap = new TreeMap<String, Object>();
        stringObjectMap.put("id", id);
        stringObjectMap.put("stringValue", stringValue);
        stringObjectMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.omsOrdernote(stringObjectMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel entity) {
                Object data = entity.getData();
                Gson mGson = new Gson();
                data.toString();
                // The dialog closes before the reload, and the reload shows the new note.
                noteDialog.dismiss();
                omsOrderId();
            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }

    private void setExchangeGoodsNum(SnCodeListModel snCodeListModel) {
        // Bottom dialog for choosing how many boxes and pieces of one line to exchange. The choice
        // is capped at the purchased amounts and passed on to ExchangeGoodsActivity.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_exchangsnum)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, position) -> {
                    TextView amt = view.findViewById(R.id.amt);
                    TextView yixuan_txt = view.findViewById(R.id.yixuan_txt);
                    TextView ordNumtxt = view.findViewById(R.id.ordNumtxt);
                    TextView name = view.findViewById(R.id.name);
                    TextView guige = view.findViewById(R.id.guige);
                    LinearLayout he_set_lin = view.findViewById(R.id.he_set_lin);
                    LinearLayout keshu_lin = view.findViewById(R.id.keshu_lin);
                    TextView item_good_num = view.findViewById(R.id.item_good_num);
                    TextView item_ke_num = view.findViewById(R.id.item_ke_num);
                    // Both counts start at the full purchased amounts, so confirming without
                    // changes exchanges the whole line.
                    goodsheNum = snCodeListModel.getCount();
                    goodskeNum = snCodeListModel.getNumber();
                    amt.setTypeface(tf);
                    ImageView spimg = view.findViewById(R.id.spimg);
                    Glide.with(this)
                            .load(snCodeListModel.getPicture())
                            .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20)))
                            .into(spimg);
                    name.setText(snCodeListModel.getName());
                    // The base text "共 n 件," is replaced below when the SKU JSON has entries.
                    guige.setText("共 " + snCodeListModel.getCount() + " 件,");
                    String skuName = snCodeListModel.getSkuName();
                    Gson mGson = new Gson();
                    CurrentInventoryColor[] skuModels = mGson.fromJson(skuName, CurrentInventoryColor[].class);
                    if (skuModels != null && skuModels.length > 0) {
                        List<CurrentInventoryColor> skulist = Arrays.asList(skuModels);
                        if (skulist != null && skulist.size() > 0) {
                            // Every key/value pair follows the "共 n 件," text set above. If there
                            // are no SKU entries, that text stays alone. Gson returns null for a
                            // null skuName, and the check catches that.
                            guige.setText("共 " + snCodeListModel.getCount() + " 件, " + joinSpecs(skulist));
                        }
                    }
                    amt.setText("¥ " + snCodeListModel.getActualAmt());
                    // singleUnit falls back to "盒" and units to "" for the quantity text. The
                    // selection line uses getUnit directly.
                    String singleUnit = (snCodeListModel.getUnit() != null) ? snCodeListModel.getUnit() + "" : "盒";
                    String units = (snCodeListModel.getSalesUnit() != null) ? snCodeListModel.getSalesUnit() + "" : "";

                    // Example: 2 boxes with unit "盒", 3 pieces with unit "颗" and the name "A" give
                    // "2盒3颗  A" as the format argument. The result goes through Html.fromHtml.
                    xuangoods = String.format(getResources().getString(R.string.xuangoods), goodsheNum + snCodeListModel.getUnit() + goodskeNum + units + "  " + snCodeListModel.getName());
                    yixuan_txt.setText(Html.fromHtml(xuangoods));

                    // With number 0 the piece counter row is hidden and only the box counter
                    // shows.
                    if (snCodeListModel.getNumber() == 0) {
                        ordNumtxt.setText("" + snCodeListModel.getCount() + "/" + singleUnit);
                        keshu_lin.setVisibility(View.GONE);
                        item_good_num.setText(String.valueOf(snCodeListModel.getCount()));
                    } else {
                        ordNumtxt.setText("" + snCodeListModel.getCount() + "/" + singleUnit + " " + snCodeListModel.getNumber() + "/" + units);
                        keshu_lin.setVisibility(View.VISIBLE);
                        item_good_num.setText(String.valueOf(snCodeListModel.getCount()));
                        item_ke_num.setText(String.valueOf(snCodeListModel.getNumber()));
                    }

                    TextView actualamt_tv = view.findViewById(R.id.actualamt_tv);
                    actualamt_tv.setTypeface(tf);
                    actualamt_tv.setVisibility(View.VISIBLE);
                    actualamt_tv.setText("原价 " + snCodeListModel.getAmt());
                    actualamt_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    actualamt_tv.getPaint().setAntiAlias(true);//  去锯齿
                    view.findViewById(R.id.title).setOnClickListener(v -> dialog.dismiss());
                    view.findViewById(R.id.item_good_add).setOnClickListener(v -> {
                        // Each button reads the number back from its text view. Example: count 3
                        // with 3 shown, add gives 4, which exceeds 3, so a toast appears and the
                        // value resets to 3.
                        goodsheNum = Integer.parseInt(item_good_num.getText().toString());
                        goodsheNum++;
                        if (goodsheNum > snCodeListModel.getCount()) {
                            showtoas("换货盒数不可大于购买盒数");
                            goodsheNum = snCodeListModel.getCount();
                            item_good_num.setText(String.valueOf(snCodeListModel.getCount()));
                            return;
                        }
                        item_good_num.setText(String.valueOf(goodsheNum));
                        xuangoods = String.format(getResources().getString(R.string.xuangoods), goodsheNum + snCodeListModel.getUnit() + goodskeNum + units + "  " + snCodeListModel.getName());
                        yixuan_txt.setText(Html.fromHtml(xuangoods));
                    });

                    view.findViewById(R.id.item_good_reduce).setOnClickListener(v -> {
                        // Example: 0 shown, reduce gives -1, so a toast appears, 0 is shown again,
                        // the text is rebuilt with 0, and goodsheNum is raised back to 0.
                        goodsheNum = Integer.parseInt(item_good_num.getText().toString());
                        goodsheNum--;
                        if (goodsheNum < 0) {
                            showtoas("换货盒数不可小于0");
                            item_good_num.setText(String.valueOf(goodsheNum + 1));
                            xuangoods = String.format(getResources().getString(R.string.xuangoods), (goodsheNum + 1) + snCodeListModel.getUnit() + goodskeNum + units + "  " + snCodeListModel.getName());
                            yixuan_txt.setText(Html.fromHtml(xuangoods));
                            goodsheNum++;
                            return;
                        }
                        item_good_num.setText(String.valueOf(goodsheNum));
                        xuangoods = String.format(getResources().getString(R.string.xuangoods), goodsheNum + snCodeListModel.getUnit() + goodskeNum + units + "  " + snCodeListModel.getName());
                        yixuan_txt.setText(Html.fromHtml(xuangoods));
                    });

                    view.findViewById(R.id.item_ke_add).setOnClickListener(v -> {
                        // Same cap as the box counter but against the purchased number of pieces.
                        // At the cap, the selection text is rebuilt using that number.
                        goodskeNum = Integer.parseInt(item_ke_num.getText().toString());
                        goodskeNum++;
                        if (goodskeNum > snCodeListModel.getNumber()) {
                            showtoas("换货颗数不可大于购买颗数");
                            goodskeNum = snCodeListModel.getNumber();
                            item_ke_num.setText(String.valueOf(snCodeListModel.getNumber()));
                            xuangoods = String.format(getResources().getString(R.string.xuangoods), goodsheNum + snCodeListModel.getUnit() + snCodeListModel.getNumber() + units + "  " + snCodeListModel.getName());
                            yixuan_txt.setText(Html.fromHtml(xuangoods));
                            return;
                        }
                        item_ke_num.setText(String.valueOf(goodskeNum));
                        xuangoods = String.format(getResources().getString(R.string.xuangoods), goodsheNum + snCodeListModel.getUnit() + goodskeNum + units + "  " + snCodeListModel.getName());
                        yixuan_txt.setText(Html.fromHtml(xuangoods));
                    });

                    view.findViewById(R.id.item_ke_reduce).setOnClickListener(v -> {
                        // Floor of 0 for pieces, with the same restore steps as the box reduce
                        // button.
                        goodskeNum = Integer.parseInt(item_ke_num.getText().toString());
                        goodskeNum--;
                        if (goodskeNum < 0) {
                            showtoas("换货盒数不可小于0");
                            item_ke_num.setText(String.valueOf(goodskeNum + 1));
                            xuangoods = String.format(getResources().getString(R.string.xuangoods), goodsheNum + snCodeListModel.getUnit() + (goodskeNum + 1) + units + "  " + snCodeListModel.getName());
                            yixuan_txt.setText(Html.fromHtml(xuangoods));
                            goodskeNum++;
                            return;
                        }
                        item_ke_num.setText(String.valueOf(goodskeNum));
                        xuangoods = String.format(getResources().getString(R.string.xuangoods), goodsheNum + snCodeListModel.getUnit() + goodskeNum + units + "  " + snCodeListModel.getName());
                        yixuan_txt.setText(Html.fromHtml(xuangoods));
                    });

                    view.findViewById(R.id.okbtn_lin).setOnClickListener(v -> {
                        // At least one box or one piece must be chosen.
                        if (goodsheNum == 0 && goodskeNum == 0) {
                            showtoas("请选择换货商品");
                            return;
                        }
                        // Only this one line is sent, as a one-element JSON array. The chosen
                        // counts travel separately as henum and kenum, and the line's own counts
                        // are left as they were.
                        exchangeList.clear();
                        exchangeList.add(snCodeListModel);
                        String exchangelist = new Gson().toJson(exchangeList);
                        Intent intent = new Intent(this, ExchangeGoodsActivity.class);
                        intent.putExtra("goodsId", orderIdStr);
                        intent.putExtra("henum", goodsheNum);
                        intent.putExtra("kenum", goodskeNum);
                        intent.putExtra("exchangelist", exchangelist);
                        intent.putExtra("userMobile", phoneNum);
                        intent.putExtra("userName", userName);
                        intent.putExtra("id", id);
                        startActivity(intent);
                        dialog.dismiss();
                    });
                })
                .setScreenWidthP(1f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    private void setWholeOrder(boolean is, String payAmtStr) {
        // Bottom dialog confirming a refund, either for every line or for the single line in
        // singleList, before ReturnGoodsActivity opens.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_wholeorder)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, position) -> {
                    actualamt_tv1 = view.findViewById(R.id.actualamt_tv);
                    actualamt_tv1.setTypeface(tf);
                    // The dialog shows the amount from the aftersaleamt response. Tapping it opens
                    // popWindow to change the amount and add a remark.
                    payAmt = payAmtStr;
                    actualamt_tv1.setText(payAmt);
                    RecyclerView mRele_sn = view.findViewById(R.id.list_recy);
                    TextView type_extv = view.findViewById(R.id.type_extv);
                    // is true lists every order line and is false lists the singleList line, in
                    // mode 1 with the row buttons hidden.
                    if (is) {
                        type_extv.setText("整单退款");
                        initDialogAdapter(mRele_sn, snCodeListModelList);
                    } else {
                        type_extv.setText("单商品退款");
                        initDialogAdapter(mRele_sn, singleList);
                    }
                    actualamt_tv1.setOnClickListener(v -> {
                        popWindow(actualamt_tv1);
                    });
                    // Sends the current payAmt and remark with the chosen lines as JSON.
                    // wholeDocument is 1 for the whole order and 0 for one line.
                    view.findViewById(R.id.okbtn_lin).setOnClickListener(v -> {

                        Gson mGson = new Gson();
                        Intent intent = new Intent(OrderDetailsActivity.this, ReturnGoodsActivity.class);
                        intent.putExtra("goodsId", orderIdStr);
                        intent.putExtra("userMobile", phoneNum);
                        intent.putExtra("userName", userName);
                        intent.putExtra("id", id);
                        intent.putExtra("remark", remark);
                        intent.putExtra("payAmt", payAmt);
                        if (is) {
                            intent.putExtra("exchangelist", mGson.toJson(snCodeListModelList));
                            intent.putExtra("wholeDocument", 1);
                        } else {
                            intent.putExtra("exchangelist", mGson.toJson(singleList));
                            intent.putExtra("wholeDocument", 0);
                        }
                        startActivity(intent);
                        dialog.dismiss();
                    });

                    view.findViewById(R.id.title).setOnClickListener(v -> dialog.dismiss());

                })
                .setScreenWidthP(1f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    private void initDialogAdapter(RecyclerView mRele_sn, List<SnCodeListModel> mList) {
        // Mode 1 hides each row's exchange and return buttons. This reuses the woRecordAdapter
        // field, which then holds the dialog's adapter.
        woRecordAdapter = new WoRecordAdapter(R.layout.item_hxxq_layout, this, 1);
        woRecordAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) mRele_sn.getParent());
        mRele_sn.setLayoutManager(new LinearLayoutManager(this));
        mRele_sn.setAdapter(woRecordAdapter);
        woRecordAdapter.setNewData(mList);
    }

    private void aftersalecheck(String orderId, String orderItemId, boolean is) {
        // Asks the server whether after-sale is allowed, then sends the flow to exchange, single
        // return or whole-order return.
        Map<String, Object> stringObjectMap = new TreeMap<String, Object>();
        stringObjectMap.put("orderId", orderId);
        stringObjectMap.put("orderItemId", orderItemId);
        stringObjectMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.aftersalecheck(stringObjectMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel entity) {
                Object data = entity.getData();
                Gson mGson = new Gson();
                String recode = data.toString();
                // Only data whose text is exactly "true" allows after-sale. Anything else shows
                // the not-supported toast.
                if (("true").equals(recode)) {
                    // 支持退换货
                    if (!StringUtils.isEmpty(orderItemId)) {
                        if (is) {
                            // 换货
                            setExchangeGoodsNum(huangoodsList.get(0));
                        } else {
                            // 退货
                            inProList.clear();
                            // Builds one outgoing entry from the chosen line's id, count, skuId
                            // and number, then asks for the amount with type "2".
                            inProList.add(new ProListModel(singleList.get(0).getId(), singleList.get(0).getCount(), "", singleList.get(0).getSkuId(), singleList.get(0).getNumber(), 2, null));
                            aftersaleamt(inProList, outProList, orderIdStr, "2");
                        }
                    } else {
                        // 全单退货
                        singleList.clear();
                        inProList.clear();
                        for (int i = 0; i < snCodeListModelList.size(); i++) {
                            inProList.add(new ProListModel(snCodeListModelList.get(i).getId(), snCodeListModelList.get(i).getCount(), "", snCodeListModelList.get(i).getSkuId(), snCodeListModelList.get(i).getNumber(), 2, null));
                        }
                        aftersaleamt(inProList, outProList, orderIdStr, "2");
                    }
                } else {
                    showtoas("不支持退换货");
                }

            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }

    private void popWindow(TextView num) {
        // Full-screen popup that edits the refund amount and remark. It opens prefilled with the
        // amount shown in the refund dialog.
        View popView = LayoutInflater.from(this).inflate(R.layout.dialog_price_change2, null);
        mPopWindow = new PopupWindow(popView);
        EditText difference_tv = popView.findViewById(R.id.difference_tv);
        EditText remarks_tv = popView.findViewById(R.id.remarks_tv);
        wordnum_tv = popView.findViewById(R.id.wordnum_tv);
        TextView title_tv = popView.findViewById(R.id.title_tv);
        remarks_tv.addTextChangedListener(addtextwatcher);
        difference_tv.setText(num.getText().toString().trim());

        popView.findViewById(R.id.no_lin).setOnClickListener(v -> {
            mPopWindow.dismiss();
        });
        popView.findViewById(R.id.yes_lin).setOnClickListener(v -> {
            // On confirm, both texts are trimmed and stored, and the refund dialog's amount is
            // updated. The amount text is not checked as a number.
            remark = remarks_tv.getText().toString().trim();
            payAmt = difference_tv.getText().toString().trim();
            actualamt_tv1.setText(payAmt);
            Log.i("ceaaaaaaa", "aaaa");
            mPopWindow.dismiss();
        });

        // MATCH_PARENT in both directions covers the screen. Focusable lets the EditTexts take
        // input and the keyboard.
        mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopWindow.setFocusable(true);
        mPopWindow.showAtLocation(num, Gravity.CENTER, 0, 0);
    }

    private TextWatcher addtextwatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: at 29 characters the counter reads "29/30". Reaching exactly 30 shows the
            // toast and skips the update, so the counter keeps its previous text.
            if (s.length() == 30) {
                showtoas("备注在30字以内");
                return;
            }
            wordnum_tv.setText(s.length() + "/" + 30);
        }
    };

    private void aftersaleamt(List<ProListModel> inProList, List<ProListModel> outProList, String orderId, String type) {
        // HashMap whose values include the two product lists, which the presenter sends together
        // with the order id and type.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("inProList", inProList);
        stringObjectMap.put("outProList", outProList);
        stringObjectMap.put("orderId", orderId);
        stringObjectMap.put("type", type);
        stringObjectMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.aftersaleamt(stringObjectMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel entity) {
                Object data = entity.getData();
                Gson mGson = new Gson();
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                // The server's payAmt replaces the field before the dialog opens, so any earlier
                // manual change is dropped.
                payAmt = jsonObject.getString("payAmt");
                // The dialog mode follows singleList's size, not the button that started the
                // check. singleList is filled by a row's return button and cleared before a
                // whole-order return.
                if (singleList.size() == 1) {
                    setWholeOrder(false, payAmt);
                } else {
                    setWholeOrder(true, payAmt);
                }

            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }


    private void getDetails(String details) {
        // Bottom dialog for one after-sale record. It shows the quantity, the amount, and the
        // lists of goods taken back and given out.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_details_layout)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, position) -> {
                    TextView hcg_tv = view.findViewById(R.id.hcg_tv);
                    TextView tips_tv = view.findViewById(R.id.tips_tv);
                    TextView tips_tv1 = view.findViewById(R.id.tips_tv1);
                    TextView goodsNum_tv = view.findViewById(R.id.goodsNum_tv);//退货数量
                    TextView payAmt_tv = view.findViewById(R.id.payAmt_tv);//应补金额
                    LinearLayout hrg_Lin = view.findViewById(R.id.hrg_Lin);//换出货
                    TextView hrg_tv = view.findViewById(R.id.hrg_tv);
                    RecyclerView mRele_sn = view.findViewById(R.id.list_recy1);
                    RecyclerView mRele_sn1 = view.findViewById(R.id.list_recy2);
                    JSONObject jsonObject = JSONObject.parseObject(details);
                    // Example: primaryUnitNum 2 "盒" and subNum 3 "颗" give "2盒3颗". subNum 0 gives
                    // "2盒", and primaryUnitNum 0 with subNum 3 gives "0盒".
                    if (jsonObject.getIntValue("subNum") == 0) {
                        goodsNum_tv.setText(jsonObject.getIntValue("primaryUnitNum") + jsonObject.getString("primaryUnit"));
                    } else if (jsonObject.getIntValue("primaryUnitNum") == 0) {
                        goodsNum_tv.setText(jsonObject.getIntValue("primaryUnitNum") + jsonObject.getString("primaryUnit"));
                    } else {
                        goodsNum_tv.setText(jsonObject.getIntValue("primaryUnitNum") + jsonObject.getString("primaryUnit") + jsonObject.getIntValue("subNum") + jsonObject.getString("subUnit"));
                    }
                    payAmt_tv.setText(jsonObject.getString("payAmt") + "元");
                    String inList = jsonObject.getString("inList");
                    String outList = jsonObject.getString("outList");
                    // inListBean is emptied before every refill. outListBean is emptied only when
                    // the record has outgoing goods.
                    inListBean.clear();
                    JSONArray jsonArray = JSONArray.parseArray(inList);
                    JSONArray jsonArray1 = JSONArray.parseArray(outList);

                    if (jsonArray.size() > 0) {
                        for (int q = 0; q < jsonArray.size(); q++) {
                            JSONObject achievement = (JSONObject) jsonArray.get(q);
                            SnCodeListModel mInListBean1 = JSON.parseObject(achievement.toJSONString(), SnCodeListModel.class);
                            inListBean.add(mInListBean1);
                        }
                    }

                    // payType 1 labels the record as a top-up and an exchange. Any other value
                    // labels it as a refund and a return.
                    if (jsonObject.getIntValue("payType") == 1) {
                        tips_tv.setText("用户补差价金额");
                        tips_tv1.setText("换货数量");
                    } else {
                        tips_tv1.setText("退货数量");
                        tips_tv.setText("向用户退款金额");
                    }
                    // Without outgoing goods, the heading and block for them are hidden and only
                    // the incoming list is filled.
                    if (jsonArray1.size() > 0) {
                        outListBean.clear();
                        if (jsonArray1.size() > 0) {
                            for (int q = 0; q < jsonArray1.size(); q++) {
                                JSONObject achievement = (JSONObject) jsonArray1.get(q);
                                SnCodeListModel mInListBean1 = JSON.parseObject(achievement.toJSONString(), SnCodeListModel.class);
                                outListBean.add(mInListBean1);
                            }
                        }
                        initInAdapter(mRele_sn, inListBean);
                        initInAdapter(mRele_sn1, outListBean);
                    } else {
                        // 如果无换出货
                        hcg_tv.setVisibility(View.GONE);
                        hrg_Lin.setVisibility(View.GONE);
                        initInAdapter(mRele_sn, inListBean);
                    }

                    view.findViewById(R.id.title).setOnClickListener(v -> dialog.dismiss());
                    view.findViewById(R.id.okbtn_lin).setOnClickListener(v -> dialog.dismiss());
                })
                .setScreenWidthP(1f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }


    private void aftersale(int id) {
        // Loads one after-sale record by the line id and passes its raw JSON text to getDetails.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("id", id);
        stringObjectMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getaftersaleId(stringObjectMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel entity) {
                Object data = entity.getData();
                Gson mGson = new Gson();
                String details = data.toString();
                getDetails(details);

            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }

    private void initInAdapter(RecyclerView mRele_sn, List<SnCodeListModel> mList) {
        // Record rows use WoRecordAdapter2, whose rows never show buttons.
        woRecordAdapter2 = new WoRecordAdapter2(R.layout.item_hxxq_layout, this);
        woRecordAdapter2.setEmptyView(R.layout.public_list_no_data, (ViewGroup) mRele_sn.getParent());
        mRele_sn.setLayoutManager(new LinearLayoutManager(this));
        mRele_sn.setAdapter(woRecordAdapter2);
        woRecordAdapter2.setNewData(mList);
    }

    /**
     * The SKU pairs as "key：value", joined by single spaces.
     */
    private static String joinSpecs(List<CurrentInventoryColor> skulist) {
        // Example: pairs 颜色/红 and 尺寸/L give "颜色：红 尺寸：L". An empty list gives "".
        StringBuilder specs = new StringBuilder();
        for (int i = 0; i < skulist.size(); i++) {
            specs.append(i > 0 ? " " : "").append(skulist.get(i).getKey()).append("：").append(skulist.get(i).getValue());
        }
        return specs.toString();
    }

    /**
     * Row adapter for after-sale record lines. Those lines carry productImg, productName and
     * primary and sub unit fields instead of the order line fields.
     */
    class WoRecordAdapter2 extends BaseQuickAdapter<SnCodeListModel, BaseViewHolder> {
        private Context mContext;
        private int x;//自定义变量

        public WoRecordAdapter2(int layoutResId, Context context) {
            super(layoutResId);
            this.mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder holder, SnCodeListModel item) {
            int layoutPosition = holder.getLayoutPosition();
            // The button block is hidden on every record row.
            holder.getView(R.id.btn_lin).setVisibility(View.GONE);

            TextView amt = holder.getView(R.id.amt);
            amt.setTypeface(tf);
            ImageView spimg = holder.getView(R.id.spimg);
            //使用Glide加载图片
            Glide.with(mContext)
                    .load(item.getProductImg())
                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20)))
                    .into(spimg);
            holder.setText(R.id.name, item.getProductName());

            String skuName = item.getSkuName();
            Gson mGson = new Gson();
            CurrentInventoryColor[] skuModels = mGson.fromJson(skuName, CurrentInventoryColor[].class);
            if (skuModels != null && skuModels.length > 0) {
                List<CurrentInventoryColor> skulist = Arrays.asList(skuModels);
                if (skulist != null && skulist.size() > 0) {
                    holder.setText(R.id.guige, joinSpecs(skulist));
                }
            }

            // actualAmt is parsed as a float and divided by 100. Example: "1250" shows "¥ 12.5".
            holder.setText(R.id.amt, "¥ " + Float.parseFloat(item.getActualAmt()) / 100);
            String singleUnit = (item.getPrimaryUnit() != null) ? item.getPrimaryUnit() + "" : "盒";
            String units = (item.getSubUnit() != null) ? item.getSubUnit() + "" : "";
            // Example: primaryUnitNum 2 with unit "盒" and subNum "0" show "2/盒". subNum "3" with
            // unit "颗" shows "2/盒 3/颗".
            if (item.getSubNum().equals("0")) {
                holder.setText(R.id.ordNumtxt, "" + item.getPrimaryUnitNum() + "/" + singleUnit);
            } else {
                holder.setText(R.id.ordNumtxt, "" + item.getPrimaryUnitNum() + "/" + singleUnit + " " + item.getSubNum() + "/" + units);
            }

        }
    }

    /**
     * Rows of the order's goods list and of the refund dialog list; the third constructor argument
     * becomes hideButtons.
     */
    class WoRecordAdapter extends BaseQuickAdapter<SnCodeListModel, BaseViewHolder> {
        private Context mContext;
        private int hideButtons;//自定义变量

        public WoRecordAdapter(int layoutResId, Context context, int hideButtons) {
            super(layoutResId);
            this.mContext = context;
            this.hideButtons = hideButtons;
        }

        @Override
        protected void convert(BaseViewHolder holder, SnCodeListModel item) {
            int layoutPosition = holder.getLayoutPosition();

            // hideButtons is 1 for the refund dialog list, where the buttons are hidden, and 0 for
            // the order list.
            if (hideButtons == 1) {
                holder.getView(R.id.exchange_tv).setVisibility(View.GONE);
                holder.getView(R.id.returnrefund_tv).setVisibility(View.GONE);
            }
            TextView amt = holder.getView(R.id.amt);
            amt.setTypeface(tf);
            ImageView spimg = holder.getView(R.id.spimg);
            //使用Glide加载图片
            Glide.with(mContext)
                    .load(item.getPicture())
                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20)))
                    .into(spimg);
            holder.setText(R.id.name, item.getName());
            // Example: count 2 with a single pair 颜色/红 becomes "共 2 件, 颜色：红" below. Without pairs
            // it stays "共 2 件,".
            holder.setText(R.id.guige, "共 " + item.getCount() + " 件,");

            String skuName = item.getSkuName();
            Gson mGson = new Gson();
            CurrentInventoryColor[] skuModels = mGson.fromJson(skuName, CurrentInventoryColor[].class);
            if (skuModels != null && skuModels.length > 0) {
                List<CurrentInventoryColor> skulist = Arrays.asList(skuModels);
                if (skulist != null && skulist.size() > 0) {
                    holder.setText(R.id.guige, "共 " + item.getCount() + " 件, " + joinSpecs(skulist));
                }
            }

            holder.setText(R.id.amt, "¥ " + item.getActualAmt());
            // Here the piece unit defaults to "颗". Example: count 2, null unit, number 3 and null
            // salesUnit show "2/盒 3/颗". A null number shows only "2/盒".
            String singleUnit = (item.getUnit() != null) ? item.getUnit() + "" : "盒";
            String units = (item.getSalesUnit() != null) ? item.getSalesUnit() + "" : "颗";
            if (item.getNumber() == null) {
                holder.setText(R.id.ordNumtxt, "" + item.getCount() + "/" + singleUnit);
            } else {
                holder.setText(R.id.ordNumtxt, "" + item.getCount() + "/" + singleUnit + " " + item.getNumber() + "/" + units);
            }
            holder.getView(R.id.tv_orders_status).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // mSkuId must be set before the dialog opens, because getSn reads the field.
                    mSkuId = item.getSkuId();
                    gethomedialog(item, item.getSkuId(), MainApplication.mSpUtils.getString("id"));
                }
            });

            TextView actualamt_tv = holder.getView(R.id.actualamt_tv);
            actualamt_tv.setTypeface(tf);
            actualamt_tv.setVisibility(View.VISIBLE);
            // The original price is drawn struck through beside the paid amount.
            actualamt_tv.setText("原价 " + item.getAmt());
            actualamt_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            actualamt_tv.getPaint().setAntiAlias(true);//  去锯齿

            // btn_lin(支持，不支持，支持换货)
            if (item.getIsAfterSale() == 0) {
                holder.getView(R.id.btn_lin).setVisibility(View.VISIBLE);
                holder.getView(R.id.tips_tv).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.btn_lin).setVisibility(View.GONE);
                holder.getView(R.id.tips_tv).setVisibility(View.VISIBLE);
                holder.setText(R.id.tips_tv, item.getAfterSaleStatus());
            }
            if (item.getIsAfterSale() == 1) {
                // Only value 1 makes the row open its record. The listener is cleared otherwise,
                // because recycled holders would keep one set for an earlier row.
                holder.getView(R.id.item_lin).setOnClickListener(v -> {
                    aftersale(item.getId());
                });
            } else {
                holder.getView(R.id.item_lin).setOnClickListener(null);
            }

            holder.getView(R.id.exchange_tv).setOnClickListener(v -> {
                // The row is stored first, because aftersalecheck's callback reads it back from
                // huangoodsList.
                huangoodsList.clear();
                huangoodsList.add(item);
                aftersalecheck(orderIdString, String.valueOf(item.getId()), true);
            });

            holder.getView(R.id.returnrefund_tv).setOnClickListener(v -> {
                // The row is stored first, because aftersalecheck and aftersaleamt read it back
                // from singleList.
                singleList.clear();
                singleList.add(item);
                aftersalecheck(orderIdString, String.valueOf(item.getId()), false);
            });
        }
    }

    // 小票打印
    public Vector<Byte> getReceipt(String title, String qrCodeUrl, String type) {
        // Builds the ESC/POS byte stream for one receipt from the fields filled by the last order
        // and ticket loads: orderIdStr, createTimeText, snCodeListModelList, the amounts and the
        // note. Call it only after omsOrderId() has succeeded, because snCodeListModelList is null
        // before that.
        EscCommand esc = new EscCommand();
        // The printer is reset and the store name, read from shared preferences, is printed
        // centered in double height and width.
        esc.addInitializePrinter();// 打印机初始化
        esc.addPrintAndFeedLines((byte) 1);// 打印并走纸

        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);// 设置打印居中
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);// 设置为倍高倍宽
        esc.addText(MainApplication.mSpUtils.getString("storeName"));// 打印文字
        esc.addPrintAndLineFeed();
        esc.addPrintAndLineFeed();
        esc.addPrintAndLineFeed();
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);// 取消倍高倍宽
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);// 设置打印左对齐

        // Header lines: the displayed order number and the formatted time, then a column heading
        // between dashed rules.
        esc.addText("单号：" + orderIdStr + "\n");// 打印文字
        esc.addText("时间：" + createTimeText + "\n");
        esc.addPrintAndLineFeed();
        esc.addText("------------------------------");
        esc.addPrintAndLineFeed();
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);// 设置打印左对齐
        esc.addText("商品名       数量   应收   实收");
        esc.addPrintAndLineFeed();

        esc.addText("------------------------------");
        esc.addPrintAndLineFeed();
        // Each order line prints its name left-aligned, then a right-aligned quantity line.
        // Example: count 2, unit "盒", number 0, amt 50 and actualAmt 45 print "2/盒 50 45".
        for (int i = 0; i < snCodeListModelList.size(); i++) {
            String singleUnit = (snCodeListModelList.get(i).getUnit() != null) ? snCodeListModelList.get(i).getUnit() + "" : "盒";
            String units = (snCodeListModelList.get(i).getSalesUnit() != null) ? snCodeListModelList.get(i).getSalesUnit() + "" : "";
            if (snCodeListModelList.get(i).getNumber() == 0) {
                esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);// 设置打印左对齐
                esc.addText(snCodeListModelList.get(i).getName());// 打印文字
                esc.addPrintAndLineFeed();
                esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);// 设置打印右对齐
                esc.addText(snCodeListModelList.get(i).getCount() + "/" + singleUnit + " " + snCodeListModelList.get(i).getAmt() + " " + snCodeListModelList.get(i).getActualAmt());// 打印文字

            } else {
                esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);// 设置打印左对齐
                esc.addText(snCodeListModelList.get(i).getName());// 打印文字
                esc.addPrintAndLineFeed();
                esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);// 设置打印右对齐
                esc.addText(snCodeListModelList.get(i).getCount() + "/" + singleUnit + " " + snCodeListModelList.get(i).getNumber() + "/" + units + "  " + snCodeListModelList.get(i).getAmt() + "  " + snCodeListModelList.get(i).getActualAmt());// 打印文字
            }

            esc.addPrintAndLineFeed();

        }
        esc.addPrintAndLineFeed();
        esc.addText("------------------------------");
        esc.addPrintAndLineFeed();
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);// 设置打印左对齐

        // Summary block: the member phone, the three discount strings and the note exactly as the
        // last load returned them.
        esc.addText("会员：" + phoneNum + "\n");// 打印文字
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);// 设置打印左对齐
        esc.addText("优惠券抵扣：" + couponAmts + "\n");// 打印文字
        esc.addText("优惠金额：" + handAmtStr + "\n");
        esc.addText("减免金额：" + reductionStr + "\n");
        esc.addPrintAndLineFeed();
        esc.addText("备注：" + note + "\n");
        esc.addPrintAndLineFeed();


        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);// 设置打印左对齐
        esc.addText("收款方式：" + cashierMethodStr + "\n");// 打印文字
        esc.addText("实收总额：" + actualAmt + "\n");// 打印文字
        esc.addPrintAndLineFeed();

        esc.addText("------------------------------");
        esc.addPrintAndLineFeed();
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);// 设置打印左对齐
        // The ticket title from getStoreTicket is printed above the optional QR code.
        esc.addText(title + "\n");// 打印文字
        esc.addPrintAndLineFeed();

        // The text after the first comma is Base64-decoded into a bitmap. A missing comma or bad
        // data falls into the catch, and the QR block is skipped.
        if (qrCodeUrl != null) {
            try {
                byte[] bitmapArray;
                bitmapArray = Base64.decode(qrCodeUrl.split(",")[1], Base64.DEFAULT);
                bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
                esc.addRastBitImage(bitmap, 384, 0);
                esc.addPrintAndLineFeed();

                esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);// 设置打印居中
                esc.addText("扫一扫识别二维码");// 打印文字
                esc.addPrintAndLineFeed();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // After the feed lines, the drawer pulse and the cut, the returned command vector is the
        // whole receipt.
        esc.addPrintAndLineFeed();
        esc.addPrintAndFeedLines((byte) 4);// 打印并走纸
        esc.addGeneratePlus(LabelCommand.FOOT.F2, (byte) 255, (byte) 255);// 发送钱箱指令

        esc.addCutPaper();// 切纸指令
        esc.addUserCommand(new byte[]{0x1d, 0x72, 0x01});
        return esc.getCommand();
    }

    private void getStoreTicket(String orderId) {
        // Requests the receipt settings for the store id saved in shared preferences.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("id", MainApplication.mSpUtils.getString("storeId"));
        stringObjectMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getStoreTicket(stringObjectMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel entity) {
                Object data = entity.getData();
                Gson mGson = new Gson();
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                // These three fields feed getReceipt. A failed request changes nothing and shows
                // no message.
                ticketTitle = jsonObject.getString("ticketTitle");
                qrCodeUrl = jsonObject.getString("qrCodeUrl");
                ticketType = jsonObject.getString("ticketType");

                // 从收款页跳转过来且开启了自动打印时，小票只自动打印一次
                if (Jump == 1) {
                    // printornot is also set by any print task, so after one print this automatic
                    // path does not fire again on later reloads.
                    if (isPrintReceipt != 0 && !printornot) {
                        printornot = true;
                        getPairBLEAndConnectBLE();
                    }
                }
            }

            @Override
            public void error(String error) {

            }
        });
    }


    /**
     * 查找配对过的蓝牙设备
     */
    private void getPairBLEAndConnectBLE() {
        // Scans bonded devices and stops at the first that reports being connected. It then either
        // sends the receipt or opens the printer connection screen.
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // 如果 mBluetoothAdapter == null 表示当前设备不支持蓝牙
        if (null != mBluetoothAdapter) {
            Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
            for (BluetoothDevice device : pairedDevices) {
                try {
                    // isConnected is looked up by reflection on BluetoothDevice. A failed lookup
                    // or call only logs, and isConnect keeps its previous value.
                    Method isConnectedMethod = device.getClass().getMethod("isConnected");
                    isConnect = (boolean) isConnectedMethod.invoke(device);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
                if (isConnect) {
                    break;
                }
            }
        }

        // 遍历配对设备  如果已经连接上蓝牙设备往下走
        if (!isConnect) {
            // 去绑定蓝牙
            Intent intent0 = new Intent(OrderDetailsActivity.this, ConnectPrinterActivity.class);
            startActivity(intent0);
            overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
        } else {
            // The print job runs as a serial task on the shared pool, so jobs do not overlap and
            // the work stays off the main thread.
            threadPool = ThreadPool.getInstantiation();
            threadPool.addSerialTask(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Data is sent only when the manager at index threadPoolId uses ESC
                        // commands. Other command types print nothing, and any exception is only
                        // logged.
                        if (PrinterCommand.ESC == DeviceConnFactoryManager.getDeviceConnFactoryManagers()[threadPoolId].getCurrentPrinterCommand()) {
                            printornot = true;
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[threadPoolId]
                                    .sendDataImmediately(getReceipt(ticketTitle, qrCodeUrl, ticketType));// 发送打印指令
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });
        }
    }

    private void isPrintReceipt() {
        // Reads the store setting into isPrintReceipt. A nonzero value allows getStoreTicket to
        // print automatically.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.isPrintReceipt(stringObjectMap, new BaseViewCallback<LoginModel>() {

            @Override
            public void Success(LoginModel entity) {
                Object data = entity.getData();
                Gson mGson = new Gson();
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                isPrintReceipt = jsonObject.getIntValue("isPrintReceipt");
            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }

    /**
     * Jump comes from the launching Intent, and 1 enables the return to MainAct and automatic
     * printing. printornot records that a print has started. isPrintReceipt holds the server
     * setting.
     */
    private int Jump = 0;
    private boolean printornot = false;
    private int isPrintReceipt = 0;

    //onKeyDown与系统的按键绑定
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back behaves like the title bar's back icon. Returning true keeps the system from also
        // handling the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Jump == 1) {
                startActivity(new Intent(this, MainAct.class));
            }
            OrderDetailsActivity.this.finish();
            return true;//拦截事件传递,从而屏蔽back键。
        }
        // Keys other than Back go to the activity's default handling.
        return super.onKeyDown(keyCode, event);
    }

}
