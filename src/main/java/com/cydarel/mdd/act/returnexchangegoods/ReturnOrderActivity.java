/*
 * Shows a confirmation screen for returning one item and exchanging it for another, then submits
 * that after-sale request. The returned item and the replacement arrive as JSON strings in the
 * launching Intent. They are decoded in init, and the first element of each list fills two goods
 * cards and the price-difference row. A grid of payment options sets payWay or type. A tap on the
 * confirm bar rebuilds the in-list and out-list of ProListModel. Depending on payMethod, payAmt
 * and the chosen option, it then posts the request directly, opens a scanner whose result goes to
 * paymentCode, or asks for a payment QR code.
 */
package com.cydarel.mdd.act.returnexchangegoods;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.CollectionRecordAct;
import com.cydarel.mdd.act.CollectionScanActivity;
import com.cydarel.mdd.act.writeoff.OrderDetailsActivity;
import com.cydarel.mdd.act.writeoff.StoreCollectionActivity;
import com.cydarel.mdd.adapter.ModeAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.AfterSaleInsertReqBean;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;
import com.cydarel.mdd.mymodel.CurrentInventoryModel;
import com.cydarel.mdd.mymodel.DateBean;
import com.cydarel.mdd.mymodel.ProListModel;
import com.cydarel.mdd.mymodel.SnCodeListModel;
import com.cydarel.mdd.mymodel.salesUnitNumberModel;
import com.cydarel.mdd.ykutils.DialogUtil;
import com.cydarel.mdd.ykutils.StringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReturnOrderActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rly_title;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;
    @BindView(R.id.list_recy)
    RecyclerView rlvList;
    @BindView(R.id.payType_tv)
    TextView payType_tv;
    @BindView(R.id.payamt_tv)
    TextView payamt_tv;
    @BindView(R.id.username_txt)
    TextView username_txt;
    @BindView(R.id.userPhone)
    TextView userPhone;
    @BindView(R.id.verifyStaffNametxt)
    TextView verifyStaffNametxt;
    @BindView(R.id.verifyStaffPhone)
    TextView verifyStaffPhone;
    @BindView(R.id.list_item)
    TextView list_item;
    @BindView(R.id.manual_iv)
    TextView manual_iv;
    private AssetManager mgr;
    /**
     * Condensed bold font loaded from assets in init; it is applied to the difference amount and
     * to both card prices.
     */
    private Typeface tf;
    @BindView(R.id.contentPanel)
    LinearLayout contentPanel;
    @BindView(R.id.expand_btn)
    ImageView expand_btn;
    @BindView(R.id.goods2)
    View goods2;
    @BindView(R.id.goods1)
    View goods1;
    @BindView(R.id.manual_lin)
    LinearLayout manual_lin;

    /**
     * Views inside the goods1 card, which shows the returned item from exchangegoodsList.
     */
    private TextView name;
    private TextView actualamt_tv;
    private TextView tv_money;
    private ImageView spimg;
    private TextView guige;
    private TextView ordNumtxt;
    /**
     * Views inside the goods2 card, which shows the replacement item from outgoodsList.
     */
    private TextView name1;
    private TextView actualamt_tv1;
    private TextView tv_money1;
    private ImageView spimg1;
    private TextView guige1;
    private TextView ordNumtxt1;
    /**
     * Loading dialog created by aftersale and closed by its callbacks or by the server-error event
     * in onReceiveEvent.
     */
    private Dialog mDialog;
    private BaseAllPresenterImpl mBaseAllPresenter;
    /**
     * Filled from Intent extras in init; orderId comes from the "goodsId" extra, and id is handed
     * on to OrderDetailsActivity after a successful request.
     */
    private String exchangegoods,orderId,outgoods,userName,userMobile,remark,payAmt,id;
    private List<SnCodeListModel> exchangegoodsList= new ArrayList<>();
    private List<CurrentInventoryModel.ListBean> outgoodsList= new ArrayList<>();
    /**
     * goodsHeNum and goodsKeNum are the replacement counts shown as 盒 and 颗; modeindex is the
     * option grid's column count; mposition is the highlighted option; payType 1 means the
     * customer pays a difference, any other value means a refund; payMethod 0 or 1 picks which
     * option set is offered.
     */
    private int goodsHeNum, goodsKeNum, modeindex = 3, mposition = 0,payType,payMethod;
    private ModeAdapter modeAdapter;
    private List<DateBean> dateBeanList = new ArrayList<>();
    /**
     * height is the panel's natural height, measured once in init, and is the target of the expand
     * and collapse animations; type 1 means scan the customer's code and type 2 means show a QR
     * code; payWay 1 to 3 follow the three payMethod 0 options, and both defaults match the first
     * option.
     */
    private int height,type=1,payWay=1;
    /**
     * Rebuilt on every confirm tap and read again later by paymentCode, so the scan path sends the
     * lists from the last tap.
     */
    private List<ProListModel> inProList = new ArrayList<>();
    private List<ProListModel> outProList = new ArrayList<>();
    /**
     * Keeps the sales unit found on the last confirm tap, and keeps it if a later tap finds no
     * entries.
     */
    private String salesUnit="";


    private final int REQUEST_START_SCAN = 101;             // 扫码

    /**
     * Scanned customer payment code from the scanner's result.
     */
    private String authCode;
    private List<AfterSaleInsertReqBean> afterSaleInsertReqBeanList= new ArrayList<>();

    @Override
    protected boolean isRegisteredEventBus() {
        // Opts this screen into event delivery, which onReceiveEvent needs to close the loading
        // dialog on a server error.
        return true;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_return_order;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Wires the presenter, measures the collapsible panel, finds the card views, reads the
        // extras, builds the option list, decodes the goods JSON, and then fills the screen.
        tvTitle.setText("确认退换货订单");
        ImmersionBar.with(this).titleBarMarginTop(rly_title).statusBarDarkFont(true).init();
        mBaseAllPresenter=new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);
        mgr = getAssets();
        // Typeface.createFromAsset throws if this font file is missing from assets.
        tf = Typeface.createFromAsset(mgr, "font/DINCond-Bold.otf");
        // Measuring with spec 0 (UNSPECIFIED) gives the panel's natural height before layout has
        // run; the animations resize between this value and 0.
        contentPanel.measure(0, 0);
        height = contentPanel.getMeasuredHeight();

        // Both cards use the same item layout, so the same ids are looked up under each card's own
        // root.
        name =  goods1.findViewById(R.id.name);
        actualamt_tv =  goods1.findViewById(R.id.actualamt_tv);
        tv_money = goods1.findViewById(R.id.amt);
        guige = goods1.findViewById(R.id.guige);
        ordNumtxt = goods1.findViewById(R.id.ordNumtxt);
        spimg =  goods1.findViewById(R.id.spimg);

        name1 = goods2.findViewById(R.id.name);
        actualamt_tv1 = goods2.findViewById(R.id.actualamt_tv);
        tv_money1 = goods2.findViewById(R.id.amt);
        guige1 = goods2.findViewById(R.id.guige);
        ordNumtxt1 = goods2.findViewById(R.id.ordNumtxt);
        spimg1 = goods2.findViewById(R.id.spimg);




        // A missing string extra reads as null, and a missing int extra reads as 0, so by default
        // payType 0 shows the refund wording and payMethod 0 offers the three pay options.
        exchangegoods = getIntent().getStringExtra("exchangegoods");
        remark = getIntent().getStringExtra("remark");
        orderId = getIntent().getStringExtra("goodsId");
        outgoods = getIntent().getStringExtra("outgoods");
        userName = getIntent().getStringExtra("userName");
        userMobile = getIntent().getStringExtra("userMobile");
        goodsHeNum = getIntent().getIntExtra("goodsHeNum", 0);
        goodsKeNum = getIntent().getIntExtra("goodsKeNum", 0);
        payType = getIntent().getIntExtra("payType", 0);
        payMethod = getIntent().getIntExtra("payMethod", 0);
        payAmt = getIntent().getStringExtra("payAmt");
        id=getIntent().getStringExtra("id");

        // payMethod 0 offers options with ids 1 to 3 and payMethod 1 offers ids 4 and 5; any other
        // value leaves the grid empty.
        dateBeanList.clear();
        if(payMethod==0) {
            list_item.setText("支付方式");
            dateBeanList.add(new DateBean( 1, "微信"));
            dateBeanList.add(new DateBean(2, "支付宝"));
            dateBeanList.add(new DateBean(3, "现金"));
        }else if(payMethod==1){
            list_item.setText("收银方式");
            dateBeanList.clear();
            dateBeanList.add(new DateBean(4, "扫码收银"));
            dateBeanList.add(new DateBean(5, "出示收款码"));
        }

        Gson gson=new Gson();
        // Each extra must hold a JSON array; TypeToken carries the element type to Gson, because
        // generic types are erased at runtime.
        if(exchangegoods!="") {
            Type type =  new TypeToken<List<SnCodeListModel>>() {}.getType();
            exchangegoodsList = gson.fromJson(exchangegoods, type);
        }
        if(outgoods!="") {
            Type type = new TypeToken<List<CurrentInventoryModel.ListBean>>() {}.getType();
            outgoodsList = gson.fromJson(outgoods, type);
        }


        // initData reads the decoded lists, so it must run after the decoding above.
        initData();

        initListAdapter();
    }

    /**
     * Reads only index 0 of both decoded lists, so each must hold at least one entry, or get(0)
     * throws IndexOutOfBoundsException.
     */
    private void initData() {
        // The label and the confirm text chosen here are what onAllClick later tests to tell
        // collecting from refunding.
        if (payType==1) {
            payType_tv.setText("应补差价");
            manual_iv.setText("确认收银");
        } else {
            payType_tv.setText("应退差价");
            manual_iv.setText("确认退款");
        }
        // payAmt is shown exactly as received, so "12.50" becomes "¥12.50".
        payamt_tv.setText("¥"+payAmt);
        payamt_tv.setTypeface(tf);
        // Operator name and phone come from shared preferences saved under "staffName" and
        // "loginPhone".
        verifyStaffNametxt.setText("操作员：" + MainApplication.mSpUtils.getString("staffName"));
        verifyStaffPhone.setText("手机号：" + MainApplication.mSpUtils.getString("loginPhone"));
        username_txt.setText(userName!=null? userName:"暂无");
        userPhone.setText(userMobile!=null?StringUtils.mobilePhone(userMobile):"暂无");


        Gson gson=new Gson();

        Glide.with(this).load(exchangegoodsList.get(0).getPicture()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))).into(spimg);
        name.setText(exchangegoodsList.get(0).getName());
        // skuName holds a JSON array of key/value pairs; every pass writes guige, so it ends up
        // showing the last pair's value, e.g. pairs with values "A" then "B" show "B".
        CurrentInventoryColor[] currentInventoryColors = gson.fromJson(exchangegoodsList.get(0).getSkuName(), CurrentInventoryColor[].class);
        if (currentInventoryColors != null && currentInventoryColors.length > 0) {
            List<CurrentInventoryColor> list = Arrays.asList(currentInventoryColors);
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    String key = list.get(i).getKey();
                    String value = list.get(i).getValue();
                    if (key.equals("口味")) {
                        guige.setText(value);
                    } else {
                        guige.setText(value);
                    }
                }
            }
        }

        tv_money.setTypeface(tf);
        tv_money.setText(exchangegoodsList.get(0).getActualAmt()!=null?"¥"+exchangegoodsList.get(0).getActualAmt():"");
        // With a sales unit, count 2, unit 盒, number 3 and sales unit 颗 render as "2/盒3/颗";
        // without one, only "2/盒" is shown.
        if(exchangegoodsList.get(0).getSalesUnit()!=null){
            ordNumtxt.setText(exchangegoodsList.get(0).getCount() + "/" + exchangegoodsList.get(0).getUnit() + exchangegoodsList.get(0).getNumber()+"/" + exchangegoodsList.get(0).getSalesUnit());
        }else{
            ordNumtxt.setText(exchangegoodsList.get(0).getCount() + "/" + exchangegoodsList.get(0).getUnit());
        }


        name1.setText(outgoodsList.get(0).getProductName());
        Glide.with(this).load(outgoodsList.get(0).getProductPicture()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))).into(spimg1);
        // specData is also a JSON array of pairs, but only the first value is used, joined with
        // the category name as "category | value".
        CurrentInventoryColor[] currentInventoryColors1 = gson.fromJson(outgoodsList.get(0).getSpecData(), CurrentInventoryColor[].class);
        if (currentInventoryColors1 != null && currentInventoryColors1.length > 0) {
            List<CurrentInventoryColor> list1 = Arrays.asList(currentInventoryColors1);
            if (list1 != null && list1.size() > 0) {
                            guige1.setText(outgoodsList.get(0).getCategoryName() +" | "+ list1.get(0).getValue());
            }
        }
        tv_money1.setTypeface(tf);
        tv_money1.setText(outgoodsList.get(0).getPrice()!=null?"¥" + outgoodsList.get(0).getPrice():"");
        // The replacement quantity comes from the Intent counts, e.g. goodsHeNum 1 and goodsKeNum
        // 5 give "1/盒5/颗".
        ordNumtxt1.setText(goodsHeNum + "/盒" + goodsKeNum + "/颗");

    }


    /**
     * 展开合并
     *
     * @param view
     */
    public void to(View view) {

        // isShown is false once the panel is GONE, so each call flips between collapse and expand.
        if (contentPanel.isShown()) {
            contraction();      //缩
        } else {
            expand();       //伸
        }
    }

    /**
     * 收起
     */
    private void contraction() {
        // Shrinks the panel from its measured height to 0 while fading it out, both over 300 ms,
        // and then hides it.
        AnimatorSet set = new AnimatorSet();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(height, 0);
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (Integer) animation.getAnimatedValue();
                Log.e("height", h + "");
                // Each frame sets fresh LayoutParams with full width and the animated height, so
                // any other layout params on the panel are replaced.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h);
                contentPanel.setLayoutParams(params);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Setting GONE at the end makes isShown false, so the next toggle expands.
                contentPanel.setVisibility(View.GONE);
                expand_btn.setImageResource(R.mipmap.up_off);
            }
        });
        ObjectAnimator alpha = ObjectAnimator.ofFloat(contentPanel, "alpha", 1, 0);
        alpha.setDuration(300);
        set.play(valueAnimator).with(alpha);
        set.start();
    }

    /**
     * 展开
     */
    private void expand() {
        // Made visible before animating, so the growing frames can be seen and isShown turns true
        // at once.
        contentPanel.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        // Grows from 0 back to the height measured in init, fading in at the same time.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, height);
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (Integer) animation.getAnimatedValue();
                Log.e("height", h + "");
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h);
                contentPanel.setLayoutParams(params);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                expand_btn.setImageResource(R.mipmap.down_off);
            }
        });
        ObjectAnimator alpha = ObjectAnimator.ofFloat(contentPanel, "alpha", 0, 1);
        alpha.setDuration(300);
        set.play(valueAnimator).with(alpha);
        set.start();
    }


    @Override
    @OnClick({R.id.iv_back,R.id.manual_lin})
    public void onAllClick(View v) {
        // Lets the base class handle the click first, then acts only on the back and confirm
        // views.
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.manual_lin:
                // The in-entry is the returned item; its number is sent only when the item has a
                // sub unit, otherwise 0 is sent.
                inProList.clear();
                    if (exchangegoodsList.get(0).getSubUnit() != null) {
                        inProList.add(new ProListModel(exchangegoodsList.get(0).getId(), exchangegoodsList.get(0).getCount(), "", exchangegoodsList.get(0).getSkuId(), exchangegoodsList.get(0).getNumber(), 1, null, exchangegoodsList.get(0).getUnit(),exchangegoodsList.get(0).getSalesUnit(),exchangegoodsList.get(0).getPicture()));
                        } else {
                        inProList.add(new ProListModel(exchangegoodsList.get(0).getId(), exchangegoodsList.get(0).getCount(), "", exchangegoodsList.get(0).getSkuId(), 0, 1, null, exchangegoodsList.get(0).getUnit(),exchangegoodsList.get(0).getSalesUnit(),exchangegoodsList.get(0).getPicture()));
                        }

                outProList.clear();
                        // salesUnitNumber is a JSON array; the loop leaves salesUnit at the last
                        // entry's value, and an empty or null array keeps the previous value.
                        String salesUnitNumber = outgoodsList.get(0).getSalesUnitNumber();
                        Gson gson = new Gson();
                        salesUnitNumberModel[] salesUnitNumberModels = gson.fromJson(salesUnitNumber, salesUnitNumberModel[].class);
                        if (salesUnitNumberModels != null && salesUnitNumberModels.length > 0) {
                            List<salesUnitNumberModel> list = Arrays.asList(salesUnitNumberModels);
                            if (list != null && list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    salesUnit =list.get(i).getSalesUnit();
                                }
                            }
                        }
                    // The out-entry pairs the returned item's id with the replacement's product
                    // and sku ids, and uses the Intent counts goodsHeNum and goodsKeNum as count
                    // and number.
                    outProList.add(new ProListModel(exchangegoodsList.get(0).getId(), goodsHeNum, outgoodsList.get(0).getProductId(), outgoodsList.get(0).getSkuId(), goodsKeNum, 1, null, outgoodsList.get(0).getUnit(),salesUnit,outgoodsList.get(0).getProductPicture()));
                // Collect path: payMethod 0 posts doType "2" with the chosen payWay, a "0.00"
                // difference under payMethod 1 posts doType "3" directly, and otherwise type 1
                // opens the scanner and type 2 requests a QR code. The refund path always posts
                // doType "2".
                if(manual_iv.getText().toString().equals("确认收银")){
                    if(payMethod==0){
                        aftersale("2",inProList,outProList,orderId,Double.parseDouble(payAmt),payType,payWay,remark,1);
                    }else if(payMethod==1){
                        // This is an exact string match, so an amount written "0" or "0.0" takes
                        // the scan or QR branch instead.
                        if(payAmt.equals("0.00")){
                            aftersale("3",inProList,outProList,orderId,Double.parseDouble(payAmt),payType,payWay,remark,1);
                        }else{
                            if(type==1) {
                                Intent intent1 = new Intent(ReturnOrderActivity.this, CollectionScanActivity.class);
                                // The result comes back in onActivityResult under
                                // REQUEST_START_SCAN.
                                startActivityForResult(intent1, REQUEST_START_SCAN);
                            }else if(type==2) {
                                generatorpaycode("3",inProList,orderId,outProList,payAmt,payType,payWay,remark,1);
                            }
                        }
                    }

                }else{
                    // Double.parseDouble throws NumberFormatException if payAmt is null or not a
                    // number.
                    aftersale("2",inProList,outProList,orderId,Double.parseDouble(payAmt),payType,payWay,remark,1);
                }
                break;
        }
    }

    /**
     * Shows the options in a grid of modeindex (3) columns, highlighting mposition, which starts
     * at 0 to match the default payWay and type.
     */
    private void initListAdapter() {
        modeAdapter = new ModeAdapter(ReturnOrderActivity.this, dateBeanList);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, modeindex);
        rlvList.setLayoutManager(gridLayoutManager);
        modeAdapter.setOnItemClickListener(screenBtn);
        modeAdapter.setpositon(mposition);
        rlvList.setAdapter(modeAdapter);


    }
    /**
     * Reacts only to taps on the option text; it maps the tapped position to payWay (payMethod 0)
     * or to type (payMethod 1), e.g. position 1 under payMethod 0 sets payWay 2, then redraws the
     * highlight.
     */
    private ModeAdapter.OnItemClickListener screenBtn = new ModeAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, ModeAdapter.ViewName viewName, int pos) {
            switch (view.getId()) {
                case R.id.xuanzhong_tv:
                    mposition = pos;
                    if(payMethod==0) {
                        switch (pos) {
                            case 0:
                                payWay = 1;
                                break;
                            case 1:
                                payWay = 2;
                                break;
                            case 2:
                                payWay = 3;
                                break;
                        }
                    }else if(payMethod==1){
                        switch (pos) {
                            case 0:
                                type = 1;
                                break;
                            case 1:
                                type = 2;
                                break;
                        }
                    }
                    modeAdapter.setpositon(mposition);
                    modeAdapter.notifyDataSetChanged();
                    break;
            }
        }

        @Override
        public void onItemLongClick(View view) {


        }
    };


    /**
     * Posts the after-sale request with the caller's values plus the saved token under
     * "Authorization", showing a loading dialog meanwhile.
     */
    private void aftersale(String doType, List<ProListModel> inProList, List<ProListModel> outProList, String orderId, Double payAmt, Integer payType, Integer payWay, String remark, Integer type) {
        mDialog = DialogUtil.createLoadingDialog(this, "退换货中...");
        Map<String, Object> map = null;
        map = new HashMap<>();
                    map.put("doType", doType);
                    map.put("inProList", inProList);
                    map.put("outProList", outProList);
                    map.put("orderId", orderId);
                    map.put("payAmt", payAmt);
                    map.put("payType", payType);
                    map.put("payWay", payWay);
                    map.put("remark", remark);
                    map.put("type", type);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.aftersale(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                Object data = result.getData();
                Gson gson=new Gson();
                String json = data.toString();
                showtoas("换货成功");
                DialogUtil.closeDialog(mDialog);
                Intent intent = new Intent(ReturnOrderActivity.this,OrderDetailsActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
                finish();
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
                DialogUtil.closeDialog(mDialog);
            }
        });


    }



    @Override
    public void onReceiveEvent(EventMessage event) {
        switch (event.getData().toString()) {
            case "isServerError":
                DialogUtil.closeDialog(mDialog);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the scan request with data is handled; the scanned code is
        // read from the "codedContent" extra.
        if (resultCode == RESULT_OK ) {
            switch (requestCode){
                case REQUEST_START_SCAN:
                    if(data != null){
                         authCode = data.getStringExtra("codedContent");//扫描的数据
                        paymentCode(authCode);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sends the scanned code together with one AfterSaleInsertReqBean built from the lists of the
     * last confirm tap, with doType "3" and type 1, plus source 2 and the saved token. No loading
     * dialog is shown.
     */
    private void paymentCode(String authCodes) {
        afterSaleInsertReqBeanList.clear();
        afterSaleInsertReqBeanList.add(new AfterSaleInsertReqBean("3",inProList,orderId,outProList, Double.parseDouble(payAmt),payType,payWay,remark,1));
        Map<String, Object> map = null;
        map = new HashMap<>();
        map.put("afterSaleInsertReq", afterSaleInsertReqBeanList.get(0));
        map.put("authCode", authCodes);
        map.put("source",2);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.paymentcode(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                Object data = result.getData();
                Gson gson=new Gson();
                String json = data.toString();
                Log.d("ssssssss-------",json);
                // tradeSubType 1 or 2 opens the collection records with intentNum "2", 3 shows a
                // payment-failed toast, and any other value does nothing.
                int tradeSubType = JSONObject.parseObject(json).getInteger("tradeSubType");
                switch (tradeSubType) {
                    case 1:
                        Intent intent1 = new Intent(ReturnOrderActivity.this, CollectionRecordAct.class);
                        intent1.putExtra("intentNum","2");
                        startActivity(intent1);
                        break;
                    case 2:
                        Intent intent2 = new Intent(ReturnOrderActivity.this, CollectionRecordAct.class);
                        intent2.putExtra("intentNum","2");
                        startActivity(intent2);
                        break;
                    case 3:
                        showtoas("支付失败");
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
     * Requests a payment QR code with the same fields as aftersale, except that payAmt is sent as
     * the original string; only a success callback is supplied here.
     */
    private void generatorpaycode(String doType, List<ProListModel> inProList, String orderId, List<ProListModel> outProList, String payAmt, int payType, int payWay, String remark, int type) {
        Map<String, Object> map = null;
        map = new HashMap<>();
                    map.put("doType", doType);
                    map.put("inProList", inProList);
                    map.put("orderId", orderId);
                    map.put("outProList", outProList);
                    map.put("payAmt", payAmt);
                    map.put("payType", payType);
                    map.put("payWay", payWay);
                    map.put("remark", remark);
                    map.put("type", type);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.generatorpaycode(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                Object data = result.getData();
                Gson gson=new Gson();
                String json = data.toString();
                // Code 200 opens the store collection screen with the returned base64QrCode and
                // tradeCode and the amount as "yingfu"; any other code shows the server message.
                if (result.getCode() == 200) {
                    JSONObject jsonObject = JSONObject.parseObject(json);
                    String base64QrCode = jsonObject.getString("base64QrCode");
                    Intent intent = new Intent(ReturnOrderActivity.this, StoreCollectionActivity.class);
                    intent.putExtra("CollectionCode", base64QrCode);
                    intent.putExtra("tradeCode", jsonObject.getString("tradeCode"));
                    intent.putExtra("yingfu", payAmt);
                    startActivity(intent);
                } else {
                    showtoas(result.getMessage());
                }
            }
        });
    }

}
