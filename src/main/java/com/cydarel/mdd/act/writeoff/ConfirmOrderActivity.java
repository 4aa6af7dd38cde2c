/*
 * Confirms a store order built from items saved earlier, lets the clerk apply a coupon, and
 * submits the order either as a write-off or as a collected payment. init reads the selected items
 * from shared preferences and the amounts from the launching intent. It then fills the item list,
 * the method grid and the horizontal coupon strip, and requests the usable coupons. A chosen
 * coupon is priced by the server, and the result in couponAmount drives the payable text, the
 * discount dialog and the amount handed to the payment screens. Click handlers write shared fields
 * such as couponId, userCouponId, couponName, positionInt, cashierMethod and sweepOrcollect, and
 * the request methods read them when the order is sent.
 */
package com.cydarel.mdd.act.writeoff;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.IDialog;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.eventbus.EventBusUtils;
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
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.CollectionRecordAct;
import com.cydarel.mdd.act.CollectionScanActivity;
import com.cydarel.mdd.act.MainAct;
import com.cydarel.mdd.act.WarehousingScanActivity;
import com.cydarel.mdd.adapter.CouponSelectionAdapter;
import com.cydarel.mdd.adapter.ModeAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.CouponListModel;
import com.cydarel.mdd.mymodel.CouponModel;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;
import com.cydarel.mdd.mymodel.DateBean;
import com.cydarel.mdd.mymodel.HxStockListModel;
import com.cydarel.mdd.mymodel.OmsOAPModel;
import com.cydarel.mdd.mymodel.hxlistBean;
import com.cydarel.mdd.mymodel.kemodel;
import com.cydarel.mdd.mymodel.salesUnitNumberModel;
import com.cydarel.mdd.view.GalleryLayoutManager;
import com.cydarel.mdd.ykutils.CenterLayoutManager;
import com.cydarel.mdd.ykutils.DataUtils;
import com.cydarel.mdd.ykutils.DialogUtil;
import com.cydarel.mdd.ykutils.DoubleUtil;
import com.cydarel.mdd.ykutils.MoveToPosition;
import com.cydarel.mdd.ykutils.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends BaseActivity, from which this class inherits the layout hook, the click dispatcher that
 * onAllClick overrides, and helpers such as showtoas, StautsBar and getMyUUID that are called here
 * but not defined here.
 */
public class ConfirmOrderActivity extends BaseActivity {
    private static final float MAX_SCALE = 1.0f;
    private static final float MIN_SCALE = 0.8f;
    @BindView(R.id.ishasmoney)
    LinearLayout ishasmoney;
    @BindView(R.id.yixuanNum_txt)
    TextView yixuanNum_txt;
    @BindView(R.id.worecord_recy)
    RecyclerView rlvLevel;
    private WoRecordAdapter woRecordAdapter;
    private List<WorecordMopdel> worecordMopdelList = new ArrayList<>();
    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * Generated once in init and reused by every setOmsoder call made from this screen, both
     * inside the parameter map and as the first argument to the presenter, so a retried submit
     * carries the same value as the first attempt.
     */
    private String uniqueCode;
    @BindView(R.id.addhxqd)
    RelativeLayout addhxqd;
    @BindView(R.id.list_item)
    TextView list_item;
    private CenterLayoutManager centerLayoutManager;
    private String customerId;
    /**
     * Holds exactly one OmsOAPModel, cleared and refilled by paymentCode before each request; only
     * index 0 is placed into the request map.
     */
    private List<OmsOAPModel> OOModelList = new ArrayList<>();

    @Override
    public int getContentViewResId() {
        return R.layout.activity_confirm_order;
    }

    /**
     * Returning true is what lets this screen receive EventBus messages in onReceiveEvent,
     * including the server-error tag that closes the loading dialog.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * Runs the setup in a fixed order: bars and presenter first, then the intent extras, which the
     * grid, the visible button and the amounts depend on. The item list and coupon strip come
     * next, and the coupon request last, once its adapter exists.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("确认订单");
        StautsBar(viTitle);
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        uniqueCode = getMyUUID();

        // Measuring with zero specs asks the panel for its natural, unconstrained height; expand
        // and contraction animate between zero and this stored value, so it must be read while the
        // panel is still laid out normally.
        contentPanel.measure(0, 0);
        height = contentPanel.getMeasuredHeight();
        // A stored associated clerk takes priority over the logged-in staff member, both for the
        // name shown and for the storeStaffId that setOmsoder sends; an empty string counts as no
        // associated clerk.
        if (MainApplication.mSpUtils.getString("AssociateClerkId") != null
                && !MainApplication.mSpUtils.getString("AssociateClerkId").equals("")) {
            login_name_tv.setText(MainApplication.mSpUtils.getString("AssociateClerkName"));
            storeStaffId = MainApplication.mSpUtils.getString("AssociateClerkId");
        } else {
            login_name_tv.setText(MainApplication.mSpUtils.getString("staffName"));
            storeStaffId = MainApplication.mSpUtils.getString("id");

        }
        // A missing extra yields mode 0, in which neither branch below fills dateBeanList, so the
        // grid stays empty and the submit button only rebuilds the line list.
        mode = getIntent().getIntExtra("mode", 0);
        totalDiscount = getIntent().getStringExtra("totalDiscount");
        spyhje = getIntent().getStringExtra("spyhje");
        jianmianjine = getIntent().getStringExtra("jianmianjine");
        yingfu = getIntent().getStringExtra("yingfu");
        Remarks = getIntent().getStringExtra("Remarks");
        phone = getIntent().getStringExtra("phone");
        // The phone extra must be present; an empty value shows a placeholder here and later makes
        // getCouponList skip the coupon request entirely.
        if (!phone.isEmpty()) {
            vip_phone.setText(phone);
        } else {
            vip_phone.setText("暂无");
        }
        // Mode 1 offers three payment choices in a three-column grid; their order matches the
        // positions 0 to 2 that screenBtn maps to cashierMethod 1, 2 and 3.
        if (mode == 1) {
            list_item.setText("支付方式");
            modeindex = 3;
            dateBeanList.clear();
            dateBeanList.add(new DateBean(1, "微信"));
            dateBeanList.add(new DateBean(2, "支付宝"));
            dateBeanList.add(new DateBean(3, "现金"));
        } else if (mode == 2) {
            list_item.setText("收银方式");
            modeindex = 2;
            dateBeanList.clear();
            dateBeanList.add(new DateBean(4, "扫码收银"));
            dateBeanList.add(new DateBean(5, "出示收款码"));
        }
        // Must follow the mode branch because the adapter is built from dateBeanList and the
        // grid's span count is read from modeindex only once, when the layout manager is created.
        initListAdapter();

        amountNum = getIntent().getStringExtra("amountNum");
        paymentId = getIntent().getStringExtra("paymentId");
        // A collection amount passed in switches the screen to the later write-off button, which
        // submits only when the payable text equals that amount; without it the normal submit
        // button is shown.
        if (amountNum == null) {
            addhxqd.setVisibility(View.VISIBLE);
            houqihex.setVisibility(View.GONE);
        } else {
            addhxqd.setVisibility(View.GONE);
            houqihex.setVisibility(View.VISIBLE);
            hexiaojine_txt.setText("本订单收款金额 " + amountNum + " 元");
        }

        // Mingxi holds the selected items as a JSON array; when it is missing or empty, yiXuanList
        // stays the empty list created with the field and the screen shows zero items.
        String myselectstr = MainApplication.mSpUtils.getString("Mingxi");
        if (myselectstr != null && !myselectstr.isEmpty()) {
            Gson gson = new Gson();
            yiXuanList = gson.fromJson(myselectstr, new TypeToken<List<HxStockListModel.ListBean>>() {
            }.getType());
        }
        // Counts list entries, not quantities, so two boxes of one SKU count as one item.
        yixuanNum_txt.setText("已选购" + yiXuanList.size() + "件商品");
        yingfuTxt.setText(yingfu);
        // couponSele must run before getCouponList, because the coupon request's callback calls
        // setData on couponSelectionAdapter, which only exists after couponSele.
        couponSele();
        initAdapter();
        getCouponList();
        mgr = getAssets();
        tf = Typeface.createFromAsset(mgr, "font/DINCond-Bold.otf");
        yingfuTxt.setTypeface(tf);
        amount_tv.setTypeface(tf);
        youhuiquan_tv.setTypeface(tf);
        // An empty reduction becomes "0.0" so the sum below can parse it; the same normalized
        // string is later sent as the reduction field of the order.
        if (jianmianjine.equals("")) {
            jianmianjine = "0.0";
        }
        // Example: spyhje "12.345" and jianmianjine "0.0" sum to 12.345. BigDecimal.valueOf goes
        // through the double's shortest decimal text, so HALF_UP at scale 2 gives 12.35 rather
        // than rounding a binary 12.34499. doubleValue drops trailing zeros, so 5.50 shows as
        // "¥5.5".
        double amounttxt = Double.parseDouble(spyhje) + Double.parseDouble(jianmianjine);
        BigDecimal bg = BigDecimal.valueOf(amounttxt);
        double roundedAmount = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        amount_tv.setText("¥" + roundedAmount);
    }

    /**
     * Rebuilt each time the coupon dialog opens; it lists the same couponListModelList that backs
     * the inline strip.
     */
    private CouponAdapter couponAdapter;
    @BindView(R.id.amount_tv)
    TextView amount_tv;
    @BindView(R.id.coupon_recy)
    RecyclerView couponRecy;
    @BindView(R.id.coupon_txt)
    TextView coupon_txt;
    /**
     * Assigned when the coupon dialog is built, so CouponAdapter's row click can close it; it
     * stays null until the dialog has been opened once.
     */
    private IDialog couponDialog;

    /**
     * Renders the coupons in the bottom-sheet dialog; tapping a usable row selects the same index
     * in the inline strip and prices that coupon.
     */
    class CouponAdapter extends BaseQuickAdapter<CouponListModel, BaseViewHolder> {
        private Context mContext;

        public CouponAdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext = mContext;
        }


        @Override
        protected void convert(BaseViewHolder helper, CouponListModel item) {
            LinearLayout miandanLin, zhekouLin, jiamordingeLin;

            miandanLin = helper.getView(R.id.miandan_lin);
            zhekouLin = helper.getView(R.id.zhekou_lin);
            jiamordingeLin = helper.getView(R.id.jiamordinge_lin);

            // Reloads the bold font into the shared tf field on every bind; other views that apply
            // tf later get this same typeface.
            mgr = getAssets();
            tf = Typeface.createFromAsset(mgr, "font/DINCond-Bold.otf");
            TextView textView = helper.getView(R.id.couponValue);
            textView.setTypeface(tf);
            //活动类型  1 定额满减券 2 折扣券 3 定额代金券 4 满赠券
            switch (item.getCouponType()) {
                case 1:
                    jiamordingeLin.setVisibility(View.VISIBLE);
                    miandanLin.setVisibility(View.GONE);
                    zhekouLin.setVisibility(View.GONE);
                    helper.setText(R.id.couponValue, item.getCouponValue());
                    helper.getView(R.id.yhq_lin).setBackgroundResource(R.mipmap.manjian_bg);
                    // Without a threshold the rule line is hidden and the description is not set;
                    // with one it reads, for example, "满100可用" for threshold 100.
                    if (item.getThresholdAmount() != null) {
                        helper.setText(R.id.activityDesc, item.getActivityDesc());
                        helper.setText(R.id.tv_rule1,"满"+ item.getThresholdAmount()+"可用");
                    } else {
                        helper.setVisible(R.id.tv_rule1, false);
                    }
                    break;
                case 2:
                    jiamordingeLin.setVisibility(View.GONE);
                    miandanLin.setVisibility(View.GONE);
                    zhekouLin.setVisibility(View.VISIBLE);
                    helper.getView(R.id.yhq_lin).setBackgroundResource(R.mipmap.zhekou_bg);
                    // The value is shown followed by the discount character, so a coupon value of
                    // 8.5 reads "8.5折".
                    helper.setText(R.id.zhekou_tv, item.getCouponValue() + "折");
                    if (item.getThresholdAmount() != null) {
                        helper.setText(R.id.activityDesc, item.getActivityDesc());
                        helper.setText(R.id.tv_rule,"满"+ item.getThresholdAmount()+"可用");
                    } else {
                        helper.setVisible(R.id.tv_rule, false);
                    }
                    break;
                case 3:
                    jiamordingeLin.setVisibility(View.VISIBLE);
                    miandanLin.setVisibility(View.GONE);
                    zhekouLin.setVisibility(View.GONE);
                    helper.setText(R.id.couponValue, item.getCouponValue());
                    helper.getView(R.id.yhq_lin).setBackgroundResource(R.mipmap.dinge_bg1);
                    helper.setText(R.id.activityDesc, item.getActivityDesc());
                    helper.setText(R.id.tv_rule1, "定额券");

                    break;
                case 4:
                  jiamordingeLin.setVisibility(View.GONE);
                  miandanLin.setVisibility(View.VISIBLE);
                  zhekouLin.setVisibility(View.GONE);
                  helper.getView(R.id.yhq_lin).setBackgroundResource(R.mipmap.mianfei_bg);
                  helper.setText(R.id.activityDesc, item.getActivityDesc());
                    break;
            }
            helper.setText(R.id.activityName, item.getActivityName());

            // A missing end time is passed on as an empty string; if DataUtils fails to format it,
            // the stack trace is printed and the date text keeps whatever the row showed before.
            String time = item.getUsableEndTime() != null ? item.getUsableEndTime() : "";

            String newtime = DataUtils.getActivityStartTime(time);
            try {
              helper.setText(R.id.usableEndTime, DataUtils.formatTimeEight(newtime));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only range types 1 and 2 set a label; other values leave the store-range text
            // unchanged.
            switch (item.getApplicableStoreRangeType()) {
                case 1:
                    helper.setText(R.id.applicableStoreRangeType, "全部店铺可用");
                    break;
                case 2:
                    helper.setText(R.id.applicableStoreRangeType, "部分店铺可用");
                    break;
            }
            // Rows whose status is not 0 ignore taps, so the dialog stays open and nothing is
            // selected.
            helper.getView(R.id.yhq_lin).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(item.getStatus() == 0) {
                        // The layout position is also the index into couponListModelList, because
                        // this adapter and the inline strip both display that list; the strip is
                        // then moved to and highlighted at the same index.
                        position = helper.getLayoutPosition();
                        positionInt = position;
                        MoveToPosition.MoveToPosition(linearLayoutManager, couponRecy, position);
                        couponSelectionAdapter.setpositon(position);
                        couponSelectionAdapter.notifyDataSetChanged();
                        couponId = item.getCouponId();
                        userCouponId = item.getId();
                        couponName = item.getActivityName();
                        // couponModelList is rebuilt from the current items right before pricing,
                        // so the server prices the coupon against what is on this order now.
                        setcouponModelList();
                        calculationCouponValue(couponId, userCouponId, couponModelList);
                        couponDialog.dismiss();
                    }
                }
            });


        }
    }

    private CouponSelectionAdapter couponSelectionAdapter;
    private GalleryLayoutManager layoutManager1;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Handles taps in the inline coupon strip as a toggle: the first tap selects, tapping the
     * selected coupon again clears it, and tapping another switches to it. positionInt holds the
     * current index, or -1 when none is chosen.
     */
    private CouponSelectionAdapter.OnItemClickListener couponClick = new CouponSelectionAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, CouponSelectionAdapter.ViewName viewName, int position) {
            switch (view.getId()) {
                case R.id.yhq_lin:
                    // Nothing selected yet: the tapped coupon is highlighted even when its status
                    // is not 0, but only status 0 coupons update the coupon fields and trigger
                    // pricing.
                    if (positionInt == -1) {//没有选中
                        positionInt = position;
                        couponSelectionAdapter.setpositon(positionInt);
                        couponSelectionAdapter.notifyDataSetChanged();
                        if (couponListModelList.get(positionInt).getStatus() == 0) {
                            couponId = couponListModelList.get(positionInt).getCouponId();
                            userCouponId = couponListModelList.get(positionInt).getId();
                            couponName = couponListModelList.get(positionInt).getActivityName();
                            setcouponModelList();
                            calculationCouponValue(couponId, userCouponId, couponModelList);
                        }
                    } else if (positionInt > -1) {//选中
                        // Clearing resets couponId and userCouponId to 0, so submits send no
                        // coupon. The payable text becomes yingfu minus 0.0, so "100" is shown as
                        // "100.0".
                        if (positionInt == position) {//同一个点击事件
                            positionInt = -1;
                            couponId = 0;
                            userCouponId = 0;
                            couponSelectionAdapter.setpositon(positionInt);
                            couponSelectionAdapter.notifyDataSetChanged();
                            couponAmount = 0.0;
                            yingfuTxt.setText(String.valueOf(Double.parseDouble(yingfu) - couponAmount));
                        } else {
                            positionInt = position;
                            couponSelectionAdapter.setpositon(positionInt);
                            couponSelectionAdapter.notifyDataSetChanged();
                            if (couponListModelList.get(positionInt).getStatus() == 0) {
                                couponId = couponListModelList.get(positionInt).getCouponId();
                                userCouponId = couponListModelList.get(positionInt).getId();
                                couponName = couponListModelList.get(positionInt).getActivityName();
                                setcouponModelList();
                                calculationCouponValue(couponId, userCouponId, couponModelList);
                            }
                        }

                    }
                    break;
            }
        }

        @Override
        public void onItemLongClick(View view) {

        }
    };

    /**
     * Sets up the horizontal coupon strip with snapping. Its adapter receives couponListModelList
     * itself, so getCouponList can fill that list later, and -1 starts the strip with no
     * highlight.
     */
    private void couponSele() {
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(couponRecy);
        couponRecy.setLayoutManager(linearLayoutManager);
        couponSelectionAdapter = new CouponSelectionAdapter(this,couponListModelList);
        couponSelectionAdapter.setOnItemClickListener(couponClick);
        couponSelectionAdapter.setpositon(-1);
        couponRecy.setAdapter(couponSelectionAdapter);
    }

    /**
     * Dispatches the bound clicks after the inherited handler has run.
     */
    @OnClick({R.id.iv_back, R.id.youhuiquan, R.id.youhuimingxi, R.id.houqihex, R.id.vouchersao_img,R.id.addhxqd})
    @Override
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.addhxqd:
                // The order lines are rebuilt from yiXuanList before either submit path, since
                // both serialize hxListBeanList to JSON as the order's item data.
                sethxListBeanList();
                // Mode 1 asks for confirmation and then writes the order off; mode 2 starts
                // collection in the chosen way; mode 0 only rebuilds the lines.
                if(mode == 1) {
                    Writeoff();
                }else if(mode == 2){
                    SweeporBeSwept();
                }
                break;
            case R.id.houqihex:
                sethxListBeanList();
              // The check compares text, so the payable text must be formatted exactly like
              // amountNum. For example, "100.0" produced by the coupon paths does not equal an
              // extra of "100".
              if(yingfuTxt.getText().toString().equals(amountNum)) {
                  Writeoff();
              }else {
                  showtoas("本次收款实收金额为"+amountNum+"元，您手动修改金额与实收不一致，请核实");
              }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.youhuiquan:
                setCoupon();
                break;
            case R.id.youhuimingxi:
                discountDetails();
                break;
            // Scans a coupon code; the result returns through onActivityResult under
            // REQUEST_OBO_SCAN and is verified by coupon().
            case R.id.vouchersao_img:
                Intent intent = new Intent(ConfirmOrderActivity.this, WarehousingScanActivity.class);
                startActivityForResult(intent, REQUEST_OBO_SCAN);
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
        }
    }

    /**
     * Converts every selected item into an hxlistBean order line. The serial numbers are quoted,
     * the sales unit id is resolved for multi-unit items, and a missing second-unit count becomes
     * 0.
     */
    private void sethxListBeanList() {
        hxListBeanList.clear();
        for (int i = 0; i < yiXuanList.size(); i++) {
            // snStrList is shared and cleared per item; each line keeps a snapshot from toString
            // before the next item clears it. For example, serials "A1,B2" become ["A1", "B2"] in
            // the line.
            snStrList.clear();
            if (yiXuanList.get(i).getSnStr() != null) {
                List<String> list = Arrays.asList(yiXuanList.get(i).getSnStr().split(","));
                for (int j = 0; j < list.size(); j++) {
                    snStrList.add("\"" + list.get(j) + "\"");
                }
            }
            // isMultipleUnit is parsed as an integer, so it must be numeric. For multi-unit items,
            // the loop leaves salesUnitId at the last entry's id; for [{"id":7},{"id":9}] it ends
            // as 9.
            if (Integer.valueOf(yiXuanList.get(i).getIsMultipleUnit()) > 0) {//单位 1 是有 0 没有 ke 出售单位
                String salesUnitNumber = yiXuanList.get(i).getSalesUnitNumber();
                Gson gson = new Gson();
                if (salesUnitNumber != null && !salesUnitNumber.isEmpty()) {
                    List<kemodel> jsonList = Arrays.asList(gson.fromJson(salesUnitNumber, kemodel[].class));
                    if (jsonList != null && jsonList.size() > 0) {
                        for (int j = 0; j < jsonList.size(); j++) {
                            salesUnitId = jsonList.get(j).getId();
                        }
                    }
                }
            } else {
                salesUnitId = 0;
            }
            // The four branches differ only in two arguments. A positive unit id is passed as its
            // decimal string, for example "9", otherwise null; the second-unit count is parsed
            // when present, otherwise 0.
            if (salesUnitId > 0) {
                if (yiXuanList.get(i).getSelectedKeNum() != null) {
                    hxListBeanList.add(new hxlistBean(yiXuanList.get(i).getSkuId(), snStrList.toString(),
                            yiXuanList.get(i).getZongjia(), yiXuanList.get(i).getPriceafterDiscount()
                            , "", Integer.valueOf(yiXuanList.get(i).getSelectedHeNum()), yiXuanList.get(i).getProductName()
                            , yiXuanList.get(i).getProductPicture(), yiXuanList.get(i).getSpecData(), salesUnitId+""
                            ,"个", Integer.valueOf(yiXuanList.get(i).getSelectedKeNum()),yiXuanList.get(i).getUnit())
                    );
                } else {
                    hxListBeanList.add(new hxlistBean(yiXuanList.get(i).getSkuId(), snStrList.toString(),
                            yiXuanList.get(i).getZongjia(), yiXuanList.get(i).getPriceafterDiscount()
                            , "", Integer.valueOf(yiXuanList.get(i).getSelectedHeNum()), yiXuanList.get(i).getProductName()
                            , yiXuanList.get(i).getProductPicture(), yiXuanList.get(i).getSpecData(), salesUnitId+""
                            ,"个", 0,yiXuanList.get(i).getUnit())
                    );
                }
            } else {
                if (yiXuanList.get(i).getSelectedKeNum() != null) {
                    hxListBeanList.add(new hxlistBean(yiXuanList.get(i).getSkuId(), snStrList.toString(),
                            yiXuanList.get(i).getZongjia(), yiXuanList.get(i).getPriceafterDiscount()
                            , "", Integer.valueOf(yiXuanList.get(i).getSelectedHeNum()), yiXuanList.get(i).getProductName()
                            , yiXuanList.get(i).getProductPicture(), yiXuanList.get(i).getSpecData(), null
                            ,"个", Integer.valueOf(yiXuanList.get(i).getSelectedKeNum()),yiXuanList.get(i).getUnit())
                    );
                } else {
                    hxListBeanList.add(new hxlistBean(yiXuanList.get(i).getSkuId(), snStrList.toString(),
                            yiXuanList.get(i).getZongjia(), yiXuanList.get(i).getPriceafterDiscount()
                            , "", Integer.valueOf(yiXuanList.get(i).getSelectedHeNum()), yiXuanList.get(i).getProductName()
                            , yiXuanList.get(i).getProductPicture(), yiXuanList.get(i).getSpecData(), null
                            ,"个", 0,yiXuanList.get(i).getUnit())
                    );
                }
            }
        }


    }

    /**
     * Binds the selected items to the vertical list and shows the shared no-data layout when the
     * list is empty.
     */
    private void initAdapter() {
        woRecordAdapter = new WoRecordAdapter(R.layout.item_order_layout, this);
        woRecordAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        rlvLevel.setLayoutManager(new LinearLayoutManager(this));
        rlvLevel.setAdapter(woRecordAdapter);
        refresh();
    }

    /**
     * Hands yiXuanList itself to the adapter, so the adapter displays the same list the order
     * builders read.
     */
    private void refresh() {
        woRecordAdapter.setNewData(yiXuanList);
    }

    /**
     * Renders one selected item: picture, name, category with spec value, discounted price and
     * quantity text.
     */
    class WoRecordAdapter extends BaseQuickAdapter<HxStockListModel.ListBean, BaseViewHolder> {
        private Context mContext;

        public WoRecordAdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext = mContext;
        }

        @Override
        protected void convert(BaseViewHolder helper, HxStockListModel.ListBean item) {

            ImageView productPicture = helper.getView(R.id.commodity_img);
            // Crops the picture to the view, rounds its corners by 16 pixels and shows the
            // placeholder both when loading fails and when the URL is null.
            RequestOptions mRequestOptions = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(16))
                    .error(R.drawable.meiyoula)
                    .fallback(R.drawable.meiyoula);
            Glide.with(mContext).load(item.getProductPicture()).apply(mRequestOptions).into(productPicture);
            helper.setText(R.id.productName, item.getProductName());
            String vlaluetxt = item.getSpecData();
            Gson gson = new Gson();
            // specData is a JSON array of spec entries; the text is rewritten for each entry, so
            // only the last one shows, for example "Shoes + Red".
            CurrentInventoryColor[] colors = gson.fromJson(vlaluetxt, CurrentInventoryColor[].class);
            if (colors != null && colors.length > 0) {
                List<CurrentInventoryColor> jsonList = Arrays.asList(colors);
                if (jsonList != null && jsonList.size() > 0) {
                    for (int j = 0; j < jsonList.size(); j++) {
                        String valuecolor = jsonList.get(j).getValue();
                        helper.setText(R.id.tv_leixing_color, item.getCategoryName() + " + " + valuecolor);
                    }
                }
            }
            helper.setText(R.id.jiagetxt, "¥ " + item.getPriceafterDiscount());
            // For multi-unit rows, the last entry's salesUnit is stored in the shared saleUnit
            // field, which the quantity text just below reads.
            if (item.getSalesUnitNumber() != null) {
                String salesUnitNumber = item.getSalesUnitNumber();
                Gson gson2 = new Gson();
                salesUnitNumberModel[] salesUnitArray = gson2.fromJson(salesUnitNumber, salesUnitNumberModel[].class);
                if (item.getIsMultipleUnit().equals("1")) {
                    if (salesUnitArray != null && salesUnitArray.length > 0) {
                        List<salesUnitNumberModel> salesUnitList = Arrays.asList(salesUnitArray);

                        if (salesUnitList != null && salesUnitList.size() > 0) {
                            for (int j = 0; j < salesUnitList.size(); j++) {
                                saleUnit = salesUnitList.get(j).getSalesUnit();
                            }
                        }
                    }
                }
            }

            // A null or "0" second-unit count shows only the main quantity. Otherwise both counts
            // are joined without spaces, so "2", "箱", "3" and "个" give "2箱3个".
            if (item.getSelectedKeNum() != null && !item.getSelectedKeNum().equals("0")) {
                helper.setText(R.id.num_txt, item.getSelectedHeNum()+item.getUnit() + item.getSelectedKeNum() + saleUnit);
            } else {
                helper.setText(R.id.num_txt, item.getSelectedHeNum()+item.getUnit());
            }
            ((TextView) helper.getView(R.id.jiagetxt)).setTypeface(tf);
        }

    }

    /**
     * Shows a bottom sheet that breaks down the discounts. It is built from the intent amounts
     * plus the current couponAmount, and it is rebuilt each time it opens, so it reflects the
     * latest coupon.
     */
    private void discountDetails() {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_details)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((iDialog, view, viewID) -> {
                        TextView commdiscount_txt, jianmiantxt, remarks_txt, totaloffers_tv, couponamounttxt, totalprice_txt;
                        LinearLayout mingxi_lin;
                        RelativeLayout couponRel;
                        totaloffers_tv = view.findViewById(R.id.totaloffers_tv);
                        totaloffers_tv.setTypeface(tf);
                        // A priced coupon is added to the total discount, so totalDiscount "10"
                        // and couponAmount 5.0 show "-15.0"; with no coupon the intent text is
                        // shown unchanged.
                        if (couponAmount > 0) {
                            double countttotalDiscount = Double.parseDouble(totalDiscount) + couponAmount;
                            totaloffers_tv.setText("-" + countttotalDiscount);
                        } else {
                            totaloffers_tv.setText("-" + totalDiscount);
                        }
                        commdiscount_txt = view.findViewById(R.id.commdiscount_txt);
                        commdiscount_txt.setTypeface(tf);
                        commdiscount_txt.setText("-" + "¥ " + spyhje);
                        jianmiantxt = view.findViewById(R.id.jianmiantxt);
                        jianmiantxt.setTypeface(tf);
                        if (jianmianjine.equals("")) {
                            jianmianjine = "0.0";
                        }
                        jianmiantxt.setText("-" + "¥ " + jianmianjine);
                        remarks_txt = view.findViewById(R.id.remarks);//备注
                        // Remarks must be non-null here; an empty remark hides the row.
                        if (Remarks.isEmpty()) {
                            remarks_txt.setVisibility(View.GONE);
                        } else {
                            remarks_txt.setVisibility(View.VISIBLE);
                            remarks_txt.setText("备注：" + Remarks);
                        }
                        couponRel = view.findViewById(R.id.coupon_rel); //优惠券
                        couponRel.setVisibility(View.VISIBLE);
                         couponamounttxt = view.findViewById(R.id.couponamounttxt);
                        couponamounttxt.setTypeface(tf);
                        couponamounttxt.setText("-" + couponAmount);
                         totalprice_txt = view.findViewById(R.id.totalprice_txt);//合计
                        totalprice_txt.setTypeface(tf);
                        // The total is yingfu minus couponAmount as a double, so "100" with a 5.0
                        // coupon shows "95.0".
                        totalprice_txt.setText(String.valueOf(Double.parseDouble(yingfu)-couponAmount));
                        mingxi_lin = view.findViewById(R.id.mingxi_lin);
                        mingxi_lin.setOnClickListener(new View.OnClickListener() {


                            @Override
                            public void onClick(View v) {
                                iDialog.dismiss();

                            }
                        });
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    /**
     * Opens the coupon list as a bottom sheet and stores the dialog handle so a row tap can close
     * it after selecting.
     */
    private void setCoupon() {

        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_coupon)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((iDialog, view, viewID) -> {
                        view.findViewById(R.id.guanbi_img).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                iDialog.dismiss();
                            }
                        });
                        initAdapter((RecyclerView) view.findViewById(R.id.coupon_recy));
                        couponDialog = iDialog;
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }


    /**
     * Creates a new CouponAdapter for the dialog's RecyclerView and gives it couponListModelList,
     * the list the inline strip also shows.
     */
    private void initAdapter(RecyclerView myrecy) {
        couponAdapter = new CouponAdapter(R.layout.item_couponlist_layout, this);
        couponAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) myrecy.getParent());
        myrecy.setLayoutManager(new LinearLayoutManager(this));
        myrecy.setAdapter(couponAdapter);
        couponAdapter.setNewData(couponListModelList);

    }

    /**
     * Routes both submit buttons to the confirmation dialog in writeoff.
     */
    private void Writeoff() {
        writeoff();

    }

    /**
     * A dialog for choosing the payment method. Each row sets cashierMethod to 1, 2 or 3, the same
     * values the grid uses, shows only that row's check mark and shades that row. Confirming opens
     * the write-off confirmation and closes this dialog.
     */
    private void setPaymode() {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_pay_model)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((iDialog, view, viewID) -> {
                        RelativeLayout wechat_rel, alipay_rel, xianjin_rel;
                        ImageView wechat_img, alipay_img, xinajin_img;
                        wechat_rel = view.findViewById(R.id.wechat_rel);
                        alipay_rel = view.findViewById(R.id.alipay_rel);
                        xianjin_rel = view.findViewById(R.id.xianjin_rel);
                        wechat_img = view.findViewById(R.id.wechat_img);
                        alipay_img = view.findViewById(R.id.alipay_img);
                        xinajin_img = view.findViewById(R.id.xinajin_img);
                        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                iDialog.dismiss();
                            }
                        });
                        wechat_rel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cashierMethod = 1;
                                wechat_img.setVisibility(View.VISIBLE);
                                alipay_img.setVisibility(View.GONE);
                                xinajin_img.setVisibility(View.GONE);
                                wechat_rel.setBackgroundColor(Color.parseColor("#FBFBFB"));
                                alipay_rel.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                xianjin_rel.setBackgroundColor(Color.parseColor("#FFFFFF"));


                            }
                        });
                        alipay_rel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cashierMethod = 2;
                                wechat_img.setVisibility(View.GONE);
                                alipay_img.setVisibility(View.VISIBLE);
                                xinajin_img.setVisibility(View.GONE);
                                wechat_rel.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                alipay_rel.setBackgroundColor(Color.parseColor("#FBFBFB"));
                                xianjin_rel.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            }
                        });
                        xianjin_rel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cashierMethod = 3;
                                wechat_img.setVisibility(View.GONE);
                                alipay_img.setVisibility(View.GONE);
                                xinajin_img.setVisibility(View.VISIBLE);
                                wechat_rel.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                alipay_rel.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                xianjin_rel.setBackgroundColor(Color.parseColor("#FBFBFB"));
                            }
                        });
                        view.findViewById(R.id.okbtn_lin).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                writeoff();
                                iDialog.dismiss();
                            }
                        });
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();

    }

    /**
     * Shared so the setOmsoder callbacks can re-enable the confirm button; it points to the
     * confirm dialog built most recently.
     */
    private LinearLayout yes_lin;

    /**
     * Shows the confirmation dialog; confirming sends the order with doType 2 through setOmsoder.
     */
    private void writeoff() {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_writeoff)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((iDialog, view, viewID) -> {
                        view.findViewById(R.id.no_lin).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                iDialog.dismiss();
                            }
                        });
                        yes_lin = view.findViewById(R.id.yes_lin);
                        view.findViewById(R.id.yes_lin).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The loading dialog is kept in mDialog. It is closed by a
                                // successful setOmsoder response or by the server-error event in
                                // onReceiveEvent.
                                mDialog = DialogUtil.createLoadingDialog(ConfirmOrderActivity.this, "收银中...");
                                // Disabling the button blocks a second tap until a setOmsoder
                                // callback enables it again.
                                yes_lin.setEnabled(false);
                                String hxlist = new Gson().toJson(hxListBeanList);
                                // A positive couponId means a coupon is selected, so its id, name
                                // and user coupon id are sent; otherwise those three fields go as
                                // empty strings. The JSON order lines travel in the snCode field
                                // and the reduction in the reduction field.
                                if (couponId > 0) {
                                    setOmsoder("", String.valueOf(couponId), couponName, 2, Remarks, jianmianjine, hxlist
                                            , MainApplication.mSpUtils.getString("storeId"), String.valueOf(userCouponId), "", phone, ""
                                            , storeStaffId, cashierMethod);
                                } else {
                                    setOmsoder("", "", "", 2, Remarks, jianmianjine, hxlist
                                            , MainApplication.mSpUtils.getString("storeId"), "", "", phone, ""
                                            , storeStaffId, cashierMethod);
                                }

                                iDialog.dismiss();
                            }
                        });
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.CENTER)
                .show();
    }

    private String Remarks;//订单备注
    private String spyhje;// 商品优惠金额
    private String jianmianjine;//商品减免金额
    private String yingfu;//应付
    private String totalDiscount;//总共优惠
    /**
     * Scratch list of quoted serial numbers for the item currently being converted in
     * sethxListBeanList.
     */
    private List<String> snStrList = new ArrayList<>();
    /**
     * Unit id resolved for the item being converted; 0 means the item has no sales unit.
     */
    private int salesUnitId;
    /**
     * Secondary unit name written and read while binding list rows.
     */
    private String saleUnit;
    /**
     * The selected items; the list adapter, the order line builder and the coupon product builder
     * all read it.
     */
    private List<HxStockListModel.ListBean> yiXuanList = new ArrayList<>();
    /**
     * Collection amount passed in by the caller; non-null selects the later write-off button and
     * the amount check.
     */
    private String amountNum;
    private List<hxlistBean> hxListBeanList = new ArrayList<>();
    private String phone;
    private List<CouponModel> couponModelList = new ArrayList<>();
    private List<CouponListModel> couponListModelList = new ArrayList<>();
    /**
     * Amount of the coupon last priced by the server; 0.0 when none is applied.
     */
    private Double couponAmount = 0.0;
    /**
     * 0 means no coupon; the submit paths test it with greater than 0.
     */
    private int couponId;
    private String couponName;
    /**
     * Taken from the coupon list entry's id, or parsed from the scanned code when a coupon is
     * scanned.
     */
    private int userCouponId;
    @BindView(R.id.hexiaojine_txt)
    TextView hexiaojine_txt;
    //优惠券
    @BindView(R.id.yhq_lin)
    LinearLayout yhq_lin;
    @BindView(R.id.yingfuTxt)
    TextView yingfuTxt;
    @BindView(R.id.contentPanel)
    LinearLayout contentPanel;

    /**
     * Natural height of contentPanel measured in init, used as the full size when the panel
     * expands or collapses.
     */
    private int height;
    @BindView(R.id.expand_btn)
    ImageView expand_btn;
    @BindView(R.id.vouchersao_img)
    ImageView vouchersao_img;
    @BindView(R.id.iv_back)
    ImageView ivBack;//返回

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.vi_title)
    View viTitle;

    @BindView(R.id.vip_phone)
    TextView vip_phone;
    @BindView(R.id.login_name_tv)
    TextView login_name_tv;
    @BindView(R.id.vip_lin)
    LinearLayout vip_lin;
    @BindView(R.id.youhuiquan_tv)
    TextView youhuiquan_tv;
    @BindView(R.id.youhuiquan)
    RelativeLayout youhuiquan;

    @BindView(R.id.houqihex)
    RelativeLayout houqihex;
    @BindView(R.id.youhuimingxi)
    LinearLayout youhuimingxi;
    private AssetManager mgr; //字体

    private Typeface tf; //字体

    private Dialog mDialog;

    private String storeStaffId;//员工ID

    /**
     * Request code for scanning the customer's payment code; its result is handled in
     * onActivityResult.
     */
    private final int REQUEST_START_SCAN = 101;


    /**
     * Asks the server for a collection QR code for this order and opens StoreCollectionActivity
     * with it. The extras are the base64 image, the trade code and the payable amount after the
     * coupon; this screen stays open underneath.
     */
    private void qrCodePay(String balancePayAmount, String couponId, String couponName, int doType, String note,
                           String reduction, String snCode, String storeId, String userCouponId, String userId,
                           String userMobile, String userName, String storeStaffId) {
        Map<String, Object> params = new HashMap<>();
        params.put("balancePayAmount", balancePayAmount);
        params.put("couponId", couponId);
        params.put("couponName", couponName);
        params.put("doType", doType);
        params.put("note", note);
        params.put("reduction", reduction);
        params.put("snCode", snCode);
        params.put("storeId", storeId);
        params.put("userCouponId", userCouponId);
        params.put("userId", userId);
        params.put("userMobile", userMobile);
        params.put("userName", userName);
        params.put("storeStaffId", storeStaffId);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.qrCodePay(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                String awStr = data.toString();
                // Only a 200 response is read as JSON; for any other code the server message is
                // shown as a toast.
                if (model.getCode() == 200) {
                    JSONObject object = JSONObject.parseObject(awStr);
                    String base64QrCode = object.getString("base64QrCode");
                    Intent intent = new Intent(ConfirmOrderActivity.this, StoreCollectionActivity.class);
                    intent.putExtra("CollectionCode", base64QrCode);
                    intent.putExtra("tradeCode", object.getString("tradeCode"));
                    intent.putExtra("yingfu", String.valueOf(Double.parseDouble(yingfu) - couponAmount));
                    startActivity(intent);

                } else {
                    showtoas(model.getMessage());
                }

            }

        });
    }

    /**
     * Optional payment id from the intent; it is added to the order request only when present.
     */
    private String paymentId;

    /**
     * Submits the order with the given fields plus the cashier method and uniqueCode. On 200 it
     * closes the loading dialog, shows the server msg or a default success text, and passes the
     * new order id to isPrintReceipt.
     */
    private void setOmsoder(String balancePayAmount, String couponId, String couponName, int doType, String note,
                            String reduction, String snCode, String storeId, String userCouponId, String userId,
                            String userMobile, String userName, String storeStaffId, int cashierMethod) {
        Map<String, Object> params = new HashMap<>();
        params.put("balancePayAmount", balancePayAmount);
        params.put("couponId", couponId);
        params.put("couponName", couponName);
        params.put("doType", doType);
        params.put("note", note);
        params.put("reduction", reduction);
        params.put("snCode", snCode);
        params.put("storeId", storeId);
        params.put("userCouponId", userCouponId);
        params.put("userId", userId);
        params.put("userMobile", userMobile);
        params.put("userName", userName);
        params.put("storeStaffId", storeStaffId);
        params.put("cashierMethod", cashierMethod);
        params.put("uniqueCode", uniqueCode);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        Log.d("paymentId-----", "" + paymentId);
        // The key is omitted rather than sent as null when no payment id was passed in.
        if (paymentId != null) {
            params.put("paymentId", paymentId);
        }
        baseAllPresenter.setOmsoder(uniqueCode, params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                String orderId = data.toString();
                // The response data is parsed as a JSON object before the code is checked.
                JSONObject object = JSONObject.parseObject(orderId);
                if (model.getCode() == 200) {
                    if (mDialog != null) {
                        DialogUtil.closeDialog(mDialog);
                    }
                    if (!StringUtils.isEmpty(object.getString("msg"))) {
                        showtoas(object.getString("msg"));
                    } else {
                        showtoas("核销成功");
                    }

                    isPrintReceipt(object.getString("id"));
                } else {
                    showtoas(model.getMessage());
                }
                // The confirm button is enabled again after any response, success or not, and also
                // in the error callback below.
                yes_lin.setEnabled(true);
            }

            @Override
            public void error(String msg) {
                super.error(msg);
                yes_lin.setEnabled(true);
            }
        });
    }

    private int sweepOrcollect = 1;//1是扫描收银 2 出示收款码收银
    private int mode;//0 默认值 应用场景不同   1 核销  2 收银
    /**
     * Payment code read from the customer's device by the scan screen.
     */
    private String authCode;//授权码
    /**
     * Request code for scanning a coupon; its result goes to coupon() for verification.
     */
    private final int REQUEST_OBO_SCAN = 103;


    /**
     * With sweepOrcollect 1 it opens the scanner and continues in onActivityResult; with 2 it
     * requests a collection QR code at once. Both use doType 3 and send coupon fields only when
     * couponId is positive.
     */
    private void SweeporBeSwept() {
        if (sweepOrcollect == 1) {
            Intent intent = new Intent(ConfirmOrderActivity.this, CollectionScanActivity.class);
            startActivityForResult(intent, REQUEST_START_SCAN);
        } else if (sweepOrcollect == 2) {
            String hxlist = new Gson().toJson(hxListBeanList);
            if (couponId > 0) {
                qrCodePay("", String.valueOf(couponId), couponName, 3, Remarks, jianmianjine, hxlist
                        , MainApplication.mSpUtils.getString("storeId"), String.valueOf(userCouponId), "", phone, ""
                        , storeStaffId);
            } else {
                qrCodePay("", "", "", 3, Remarks, jianmianjine, hxlist
                        , MainApplication.mSpUtils.getString("storeId"), "", "", phone, ""
                        , storeStaffId);
            }
        }
    }

    /**
     * Only successful results with data are handled. A scanned payment code is sent with the order
     * to paymentCode; a scanned coupon code is checked through coupon().
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_START_SCAN:
                    if (data != null) {
                        authCode = data.getStringExtra("codedContent");
                        String hxlist = new Gson().toJson(hxListBeanList);
                        if (couponId > 0) {
                            paymentCode(authCode, "", String.valueOf(couponId), couponName, 3, Remarks, jianmianjine, hxlist
                                    , MainApplication.mSpUtils.getString("storeId"), String.valueOf(userCouponId), "", phone, ""
                            );
                        } else {
                            paymentCode(authCode, "", "", "", 3, Remarks, jianmianjine, hxlist
                                    , MainApplication.mSpUtils.getString("storeId"), "", "", phone, ""
                            );
                        }
                    }
                    break;
                case REQUEST_OBO_SCAN:
                    if (data != null) {
                        String sacnlistStr = data.getStringExtra("codedContent");
                        Log.i("sacnlistStr-------", sacnlistStr);
                        // The scanned text is sent as orderId with an empty customerId. It is
                        // later parsed as the user coupon id, so it must be a decimal integer.
                        coupon(sacnlistStr, "", phone, couponModelList);
                    }
                    break;
            }
        }

    }

    /**
     * Sends the scanned payment code together with the order fields, which are wrapped in one
     * OmsOAPModel under omsOrderAddParam, and then routes on the result type.
     */
    private void paymentCode(String authCode, String balancePayAmount, String couponId, String couponName, int doType, String note
            , String reduction, String snCode, String storeId, String userCouponId, String userId
            , String userMobile, String userName) {
        OOModelList.clear();
        OOModelList.add(new OmsOAPModel(balancePayAmount, couponId, couponName, doType + "", note
                , reduction, snCode, storeId, userCouponId, userId, userMobile, userName));
        Map<String, Object> params = new HashMap<>();
        params.put("authCode", authCode);
        params.put("omsOrderAddParam", OOModelList.get(0));
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.paymentcode(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                JSONObject object = JSONObject.parseObject(data.toString());
                int tradeSubType = object.getInteger("tradeSubType");
                String orderId = object.getString("orderId");
                // Result type 1 opens the collection records, type 2 opens the new order's details
                // and closes this screen, type 3 shows a failure toast; other values do nothing.
                switch (tradeSubType) {
                    case 1:
                        Intent intent = new Intent(ConfirmOrderActivity.this, CollectionRecordAct.class);
                        intent.putExtra("intentNum", "1");
                        startActivity(intent);
                        break;
                    case 2:
                        Intent intentStore = new Intent(ConfirmOrderActivity.this, OrderDetailsActivity.class);
                        intentStore.putExtra("id", orderId);
                        intentStore.putExtra("Jump", 1);
                        startActivity(intentStore);
                        finish();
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
     * Collapses contentPanel by animating its height from the stored height to zero while fading
     * it out. Both animations run together for 500 ms, and at the end the panel is hidden and the
     * arrow icon swapped.
     */
    private void contraction() {
        AnimatorSet set = new AnimatorSet();
        ValueAnimator height = ValueAnimator.ofInt(this.height, 0);
        height.setDuration(500);
        height.setInterpolator(new AccelerateInterpolator());
        height.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int h = (int) valueAnimator.getAnimatedValue();
                Log.e("height", h + "");
                // Each frame replaces the panel's layout params with new full-width params of
                // height h, so any margins or weight set on the old params are dropped.
                ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, h);
                contentPanel.setLayoutParams(params);
            }
        });
        height.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                contentPanel.setVisibility(View.GONE);
                expand_btn.setImageResource(R.mipmap.up_off);
            }
        });

        ObjectAnimator alpha = ObjectAnimator.ofFloat(contentPanel, "alpha", 1.0f, 0f);
        alpha.setDuration(500);
        set.play(height).with(alpha);

        set.start();

    }

    /**
     * Reverse of contraction. The panel must be made visible before the height grows from zero,
     * otherwise the animation would run on a hidden view.
     */
    private void expand() {
        contentPanel.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        ValueAnimator height = ValueAnimator.ofInt(0, this.height);
        height.setDuration(500);
        height.setInterpolator(new AccelerateInterpolator());
        height.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int h = (int) valueAnimator.getAnimatedValue();
                Log.e("height", h + "");
                ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, h);
                contentPanel.setLayoutParams(params);
            }
        });
        height.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                expand_btn.setImageResource(R.mipmap.down_off);
            }
        });

        ObjectAnimator alpha = ObjectAnimator.ofFloat(contentPanel, "alpha", 0f, 1.0f);
        alpha.setDuration(500);
        set.play(height).with(alpha);

        set.start();
    }

    /**
     * isShown is also false when an ancestor is hidden, so in that case a tap expands even if the
     * panel itself is visible.
     */
    public void to(View view) {

        if (contentPanel.isShown()) {
            contraction();

        } else {

            expand();

        }
    }

    /**
     * Grid of payment or cashier methods filled by initListAdapter.
     */
    @BindView(R.id.list_recy)
    RecyclerView rlvList;
    private ModeAdapter modeAdapter;
    /**
     * Column count for the method grid; init sets it to 3 or 2 to match the mode.
     */
    private int modeindex = 3;
    /**
     * Highlighted grid index. It starts at 0, which matches the defaults cashierMethod 1 and
     * sweepOrcollect 1.
     */
    private int mposition;
    private List<DateBean> dateBeanList = new ArrayList<>();
    private int cashierMethod = 1;// 1 微信 2支付宝 3现金

    /**
     * Builds the method grid with modeindex columns and highlights mposition.
     */
    private void initListAdapter() {
        modeAdapter = new ModeAdapter(this, dateBeanList);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, modeindex);
        rlvList.setLayoutManager(gridLayoutManager);
        modeAdapter.setOnItemClickListener(screenBtn);
        modeAdapter.setpositon(mposition);
        rlvList.setAdapter(modeAdapter);
    }


    /**
     * Maps a tapped grid position to a method. In mode 1, positions 0, 1 and 2 set cashierMethod
     * 1, 2 and 3. In any other mode, positions 0 and 1 set sweepOrcollect 1 and 2. The highlight
     * then moves to the tapped cell.
     */
    private ModeAdapter.OnItemClickListener screenBtn = new ModeAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, ModeAdapter.ViewName viewName, int position1) {

            switch (view.getId()) {
                case R.id.xuanzhong_tv:
                    mposition = position1;
                    if (mode == 1) {
                        switch (position1) {
                            case 0:
                                cashierMethod = 1;//微信
                                break;
                            case 1:
                                cashierMethod = 2;//支付宝
                                break;
                            case 2:
                                cashierMethod = 3;//现金
                                break;

                        }
                    } else {
                        switch (position1) {
                            case 0:
                                sweepOrcollect = 1;//扫描收银
                                break;
                            case 1:
                                sweepOrcollect = 2;//出示收款码收银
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
     * Closes the loading dialog when the event's data text is "isServerError"; all other events
     * are ignored.
     */
    @Override
    public void onReceiveEvent(EventMessage message) {
        String tag = message.getData().toString();
        int tagCode = tag.hashCode();
        // The constant is only a first filter on the tag's hash. Any tag whose hash matches it
        // still has to equal "isServerError" to map to 0; every other tag maps to -1 and does
        // nothing.
        switch (tagCode) {
            case 2102288635:
                if (tag.equals("isServerError"))
                    tagCode = 0;
                break;
            default:
                tagCode = -1;
        }

        switch (tagCode) {
            case 0:
                DialogUtil.closeDialog(mDialog);
                break;

        }

    }

    /**
     * Asks the server whether receipts are printed. If not (0), it posts event 1027 with
     * "gxmendian" and returns to MainAct, clearing the screens above it. Otherwise it opens the
     * order details for orderId. Either way this screen finishes.
     */
    private void isPrintReceipt(String orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.isPrintReceipt(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                JSONObject object = JSONObject.parseObject(data.toString());
                int isPrintReceipt = object.getIntValue("isPrintReceipt");
                if(isPrintReceipt == 0) {
                    EventBusUtils.post(new EventMessage<>(1027, "gxmendian"));
                    Intent intent   =new Intent(ConfirmOrderActivity.this, MainAct.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }else {
                    Intent intent = new Intent(ConfirmOrderActivity.this, OrderDetailsActivity.class);
                    intent.putExtra("id", orderId);
                    intent.putExtra("Jump", 1);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }


    /**
     * Checks a scanned coupon against this order's products for this store and shows the result in
     * setCouponDialog; failures are shown as a toast.
     */
    private void coupon(String orderId, String customerId, String phone, List<CouponModel> couponModelList) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("customerId", customerId);
        params.put("phone", phone);
        params.put("skuList", couponModelList);
        params.put("verifyStoreId", MainApplication.mSpUtils.getString("storeId"));
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.coupon(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                JSONObject object = JSONObject.parseObject(data.toString());
                setCouponDialog(object, orderId);

            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    /**
     * Shows the scanned coupon's member and coupon details. It cannot be closed by tapping
     * outside. When the coupon is unavailable, a warning and a dimmed button are shown, and
     * confirming only shows a toast.
     */
    private void setCouponDialog(JSONObject object, String orderId) {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_counpon_details)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(false)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((iDialog, view, viewID) -> {
                        LinearLayout yes_lin;
                        TextView availableTv, customerName, customerPhone, activityName, couponValue, thresholdtxt;
                        yes_lin = view.findViewById(R.id.yes_lin);//按钮
                        availableTv = view.findViewById(R.id.available_tv);
                        customerName = view.findViewById(R.id.customerName_tv);
                        customerPhone = view.findViewById(R.id.customerPhone_tv);
                        activityName = view.findViewById(R.id.activityName_tv);
                        couponValue = view.findViewById(R.id.couponValue_tv);
                        thresholdtxt = view.findViewById(R.id.threshold_tv);

                        customerName.setText("会员昵称：" + object.getString("customerName"));
                        customerPhone.setText("会员手机号：" + object.getString("customerPhone"));
                        activityName.setText("优惠券名称：" + object.getString("activityName"));
                        couponValue.setText("优惠券金额：" + object.getString("couponValue"));
                        thresholdtxt.setText("使用条件：" + object.getString("threshold"));

                        availableTv.setVisibility(object.getBoolean("available") ? View.GONE : View.VISIBLE);
                        yes_lin.setBackgroundResource(object.getBoolean("available") ? R.drawable.yk_nextstepbtn_ok : R.drawable.yk_next_no);
                        view.findViewById(R.id.no_lin).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                iDialog.dismiss();
                            }
                        });
                        view.findViewById(R.id.yes_lin).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!object.getBoolean("available")) {
                                    showtoas("优惠券不可用");
                                    return;
                                }
                                // Accepting sets the same coupon fields as a list tap. The user
                                // coupon id comes from the scanned text, which Integer.parseInt
                                // must be able to read. Pricing then runs against freshly rebuilt
                                // products.
                                couponId = object.getIntValue("couponId");
                                userCouponId = Integer.parseInt(orderId);
                                couponName = object.getString("activityName");
                                setcouponModelList();
                                calculationCouponValue(couponId, userCouponId, couponModelList);
                                iDialog.dismiss();
                            }
                        });
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.CENTER)
                .show();
    }

    /**
     * Builds the product list and requests coupons for the member's phone; without a phone it
     * shows "暂无优惠券" in grey and sends nothing.
     */
    private void getCouponList() {
        setcouponModelList();
        if (!phone.isEmpty()) {
            getCouponList("", phone, couponModelList);
        } else {
            coupon_txt.setText("暂无优惠券");
            coupon_txt.setTextColor(getResources().getColor(R.color.color_999999));
        }
    }

    /**
     * Rebuilds couponModelList from yiXuanList. A multi-unit item adds one entry per sales unit
     * with that unit's price; an item without unit data adds one entry with unit price "0". A
     * missing second-unit count becomes 0.
     */
    private void setcouponModelList() {
        couponModelList.clear();
        for (int i = 0; i < yiXuanList.size(); i++) {
            if (yiXuanList.get(i).getSalesUnitNumber() != null) {
                String salesUnitNumber = yiXuanList.get(i).getSalesUnitNumber();
                Gson gson = new Gson();
                salesUnitNumberModel[] salesUnitArray = gson.fromJson(salesUnitNumber, salesUnitNumberModel[].class);
                if (salesUnitArray != null && salesUnitArray.length > 0) {
                    List<salesUnitNumberModel> salesUnitList = Arrays.asList(salesUnitArray);

                    if (salesUnitList != null && salesUnitList.size() > 0) {
                        for (int j = 0; j < salesUnitList.size(); j++) {
                            String salesUnitPrice = salesUnitList.get(j).getSalesUnitPrice();
                            if (yiXuanList.get(i).getSelectedKeNum() != null) {
                                couponModelList.add(new CouponModel(Integer.valueOf(yiXuanList.get(i).getSelectedHeNum()),
                                        Integer.valueOf(yiXuanList.get(i).getSelectedKeNum()), salesUnitPrice, yiXuanList.get(i).getPrice(),
                                        yiXuanList.get(i).getSkuId(), yiXuanList.get(i).getPriceafterDiscount()));
                            } else {
                                couponModelList.add(new CouponModel(Integer.valueOf(yiXuanList.get(i).getSelectedHeNum()),
                                        0, salesUnitPrice, yiXuanList.get(i).getPrice(),
                                        yiXuanList.get(i).getSkuId(), yiXuanList.get(i).getPriceafterDiscount()));
                            }
                        }
                    }
                }
            } else {
                if (yiXuanList.get(i).getSelectedKeNum() != null) {
                    couponModelList.add(new CouponModel(Integer.valueOf(yiXuanList.get(i).getSelectedHeNum()),
                            Integer.valueOf(yiXuanList.get(i).getSelectedKeNum()), "0", yiXuanList.get(i).getPrice(),
                            yiXuanList.get(i).getSkuId(), yiXuanList.get(i).getPriceafterDiscount()));
                } else {
                    couponModelList.add(new CouponModel(Integer.valueOf(yiXuanList.get(i).getSelectedHeNum()),
                            0, "0",
                            yiXuanList.get(i).getPrice(), yiXuanList.get(i).getSkuId(), yiXuanList.get(i).getPriceafterDiscount()));
                }
            }
        }
    }


    /**
     * Requests the member's usable coupons for these products in this store. The results are
     * appended to couponListModelList, which starts empty because this runs once, from init.
     */
    private void getCouponList(String customerId, String phone, List<CouponModel> couponModelList) {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", customerId);
        params.put("phone", phone);
        params.put("skuList", couponModelList);
        params.put("verifyStoreId", MainApplication.mSpUtils.getString("storeId"));
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getCouponList(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                JSONArray jsonArray = JSONArray.parseArray(data.toString());
                // The count shown is the list size, so three coupons read "3张可用"; an empty answer
                // shows the grey no-coupon text instead.
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject object = (JSONObject) jsonArray.get(i);
                        String jsObject = object.toJSONString();
                        CouponListModel couponList = JSON.parseObject(jsObject, CouponListModel.class);
                        couponListModelList.add(couponList);
                    }
                    couponSelectionAdapter.setData(couponListModelList);
                    couponSelectionAdapter.notifyDataSetChanged();
                    coupon_txt.setText(couponListModelList.size() + "张可用");
                } else {
                    coupon_txt.setText("暂无优惠券");
                    coupon_txt.setTextColor(getResources().getColor(R.color.color_999999));
                }

            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    /**
     * Asks the server how much the chosen coupon takes off these products. The reply's data is
     * parsed as a plain number into couponAmount, and the payable text, coupon label and coupon
     * amount text are updated.
     */
    private void calculationCouponValue(int couponId, int userCouponId, List<CouponModel> CouponModelList) {
        Map<String, Object> params = new HashMap<>();
        params.put("couponId", couponId);
        params.put("id", userCouponId);
        params.put("productList", CouponModelList);
        params.put("customerId", MainApplication.mSpUtils.getString("id"));
        params.put("storeId", MainApplication.mSpUtils.getString("storeId"));
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.calculationCouponValue(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                String value = data.toString();
                Log.d("ssssssss-------", value);
                couponAmount = Double.parseDouble(value);
                // The payable text is floored at zero, so a 120 coupon on 100 payable shows "0";
                // otherwise the DoubleUtil.sub result of yingfu minus couponAmount is shown.
                if (Double.valueOf(Double.parseDouble(yingfu) - couponAmount) >= 0) {
                    yingfuTxt.setText(String.valueOf(DoubleUtil.sub(Double.parseDouble(yingfu), couponAmount)));
                } else {
                    yingfuTxt.setText("0");
                }
                // A zero result leaves the coupon label unchanged, for example still "3张可用".
                if (couponAmount != 0.0) {
                    coupon_txt.setText("-¥" + String.valueOf(couponAmount));
                }
                youhuiquan_tv.setVisibility(View.VISIBLE);
                youhuiquan_tv.setText("¥" + String.valueOf(couponAmount));

            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    /**
     * Last row tapped in the coupon dialog; -1 until one is tapped.
     */
    private int position = -1;
    /**
     * Index of the selected coupon in couponListModelList; -1 means none. Both the strip and the
     * dialog read and write it.
     */
    private int positionInt = -1;
}
