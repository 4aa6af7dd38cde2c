/*
 * Runs a checkout screen for a list of picked stock rows that arrives as JSON under the "Mingxi"
 * preference key and is written back there before the user moves on to ConfirmOrderActivity. Each
 * row bind computes its line total and stores it on the row, setzongjia sums the row prices on a
 * timer thread, and the main-thread handler subtracts the confirmed order reduction
 * (jianmianMoney) to get the payable figure shown in totalpriceTxt and kept in zjg. Bottom-sheet
 * dialogs edit the order reduction, a single row's price, the associated clerk and the member
 * phone, and each edit feeds back through setzongjia or getAmout. Member details and the chosen
 * clerk live in MainApplication.mSpUtils preferences (vip_* and AssociateClerk* keys), so other
 * screens share them and this screen clears them at set points of its lifecycle. CalculatedAmount
 * must run right before a ConfirmOrderActivity intent is built, because it fills the discount and
 * payable strings those intents carry.
 */
package com.cydarel.mdd.act.writeoff;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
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
import cn.cyvoto.commonbase.eventbus.EventBusUtils;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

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
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.MemberHxScanActivity;
import com.cydarel.mdd.adapter.CreakListAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.fragment.inventorymanagement.adapter.HxSnAdapter;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;
import com.cydarel.mdd.mymodel.HXSnModel;
import com.cydarel.mdd.mymodel.HxStockListModel;
import com.cydarel.mdd.mymodel.StorestaffModel;
import com.cydarel.mdd.mymodel.VipUserHomeModel;
import com.cydarel.mdd.mymodel.salesUnitNumberModel;
import com.cydarel.mdd.ykutils.GetWqqPermissionUtils;
import com.wyt.searchbox.utils.KeyBoardUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

public class AddWriteOffActivity extends BaseActivity {

    @BindView(R.id.collection_iv)
    TextView collection_iv;
    @BindView(R.id.manual_iv)
    TextView manual_iv;
    @BindView(R.id.worecord_recy)
    RecyclerView rlvLevel;
    @BindView(R.id.saovip)
    LinearLayout saovip;
    @BindView(R.id.yixuanNum_txt)
    TextView yixuanNum_txt;
    @BindView(R.id.vip_points)
    TextView vip_points;
    @BindView(R.id.close_img)
    ImageView close_img;
    @BindView(R.id.totalprice_txt)
    TextView totalpriceTxt;
    @BindView(R.id.hexiaojine_txt)
    TextView hexiaojine_txt;
    @BindView(R.id.associateclerk_lin)
    RelativeLayout associateclerk_lin;
    @BindView(R.id.login_name_tv)
    TextView login_name_tv;
    @BindView(R.id.youhuiquan)
    RelativeLayout youhuiquan;
    @BindView(R.id.discountdetails)
    LinearLayout discountdetails;
    @BindView(R.id.finsh_lin)
    LinearLayout finsh_lin;
    @BindView(R.id.vipinfo_tv)
    TextView vipinfoTv;
    @BindView(R.id.addhxqd)
    RelativeLayout addhxqd;
    @BindView(R.id.houqihex)
    RelativeLayout houqihex;

    @BindView(R.id.vipavatar_img)
    ImageView vipavatar_img;
    @BindView(R.id.vip_username_txt)
    TextView vip_username_txt;
    @BindView(R.id.vip_loginphone_txt)
    TextView vip_loginphone_txt;

    private Typeface tf;
    private AssetManager mgr;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rly_title)
    RelativeLayout rly_title;
    @BindView(R.id.vi_title)
    View viTitle;
    /**
     * Natural height of contentPanel, measured once in init; expand and contraction animate
     * between 0 and this value.
     */
    private int height;
    @BindView(R.id.contentPanel)
    LinearLayout contentPanel;
    @BindView(R.id.expand_btn)
    ImageView expand_btn;
    /**
     * Line total of the row most recently bound by WoRecordAdapter, in the same units as the row
     * prices.
     */
    private Double total;
    private String totalpriceStr;
    private String phone;
    @BindView(R.id.vip_info_lin)
    LinearLayout vip_info_lin;
    private String isvipscan;
    /**
     * Set only when the page is started with an "amountNum" extra; its presence picks the deferred
     * button (houqihex) over the normal add button and is forwarded by that button.
     */
    private String amountNum;
    private String phoneHx;
    /**
     * Set true in init and false in onPause, where the false value is posted as event 1034.
     */
    private boolean firseHX;
    @BindView(R.id.jianmian)
    LinearLayout jianmian;
    @BindView(R.id.userPhone)
    TextView userPhone;

    private BaseAllPresenterImpl baseAllPresenter;
    @BindView(R.id.button_rel)
    RelativeLayout button_rel;
    @BindView(R.id.search_rel)
    RelativeLayout search_rel;
    /**
     * Store setting read by storeConfig; only the value "1" lets the associate-clerk row open the
     * clerk dialog and seeds the clerk preferences with the logged-in staff member.
     */
    private String isOmsorderSelectStaff;
    private List<StorestaffModel.ListBean> mList;
    private CreakListAdapter creakListAdapter;
    /**
     * The clerk list is fetched as one page of up to 10000 entries, so no further pages are
     * requested.
     */
    private static final int PAGE_SIZE1 = 10000;
    private int mNextRequestPage1 = 1;
    private SwipeRefreshLayout mSwipeLayout1;
    private HxSnAdapter mSetDataViewAdapter1;
    private RecyclerView mRele_sn;
    /**
     * Starts at 1 so the collection button works until collectionCode reports otherwise; a value
     * of 0 blocks that button with a toast.
     */
    private int isOpen = 1;
    String singleOfferNum;
    /**
     * salesUnitPrice and saleUnit are shared by all rows: each bind overwrites them, and the row's
     * multi-unit total and quantity label read them straight after.
     */
    private String salesUnitPrice;
    private String saleUnit;
    private double amount;
    private String paymentId;
    private String yingfu;
    private String spyhje;
    private String jianmianjine;
    private String totalDiscount;
    /**
     * Remarks typed in the reduction dialog; empty means the details dialog hides its remarks
     * line.
     */
    String Remarks = "";
    /**
     * Index into mList of the clerk currently highlighted in the clerk dialog; the dialog's OK
     * button stores that clerk.
     */
    private int mposition = 0;
    /**
     * Sum of every row's priceafterDiscount, rebuilt from zero by setzongjia; the reduction dialog
     * and both watchers use it as the upper bound for a reduction.
     */
    Double totalpriceNum = 0.0;
    private Double zjNum = 0.0;
    private Double zjpriceNum = 0.0;
    @BindView(R.id.amount_tv)
    TextView amount_tv;
    /**
     * Confirmed order reduction as a decimal string; stays null until the reduction dialog's OK
     * button sets it, and getAmout, CalculatedAmount and the UPDATE_TEXT handler all treat null as
     * zero.
     */
    String jianmianMoney;
    /**
     * Reduction typed in the reduction dialog but not yet confirmed; it prefills that dialog and
     * is reset to "0.00" when the dialog title is tapped.
     */
    String maxAmoutInput = "0.00";
    private Double singleMoney = 0.0;
    private Double totalMoney = 0.0;
    private String mSkuId;
    /**
     * Payable amount as a string; UPDATE_TEXT and the two dialog messages rewrite it, and
     * CalculatedAmount formats it into the "yingfu" extra.
     */
    String zjg;
    /**
     * Tells mRunnable which handler message to send; textWatcher2 sets it to MAX_AMOUT_INPUT
     * before scheduling.
     */
    private int inputIndex;
    /**
     * UPDATE_TEXT is 0, the same literal setzongjia sends to the handler.
     */
    protected static final int UPDATE_TEXT = 0;
    Double zjgDou = 0.0;
    private Double kezong;
    private Double hezong;
    private Double totalNum;
    /**
     * Fired 200 ms after the last keystroke in the reduction field; it only forwards inputIndex to
     * the handler so the view updates run there.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            switch (inputIndex) {
                case UPDATE_TEXT:
                    handler.sendEmptyMessage(UPDATE_TEXT);
                    break;
                case MAX_AMOUT_INPUT:
                    handler.sendEmptyMessage(MAX_AMOUT_INPUT);
                    break;
            }
        }
    };
    private int inputJMIndex;

    /**
     * MAX_AMOUT_JM (3), MAX_AMOUT_INPUT (2) and UPDATE_TEXT (0) are distinct, so the handler's
     * switch can tell the three update paths apart.
     */
    protected static final int MAX_AMOUT_JM = 3;
    /**
     * Final amount typed in the reduction dialog, kept as text; textWatcherJm replaces anything
     * non-numeric or out of range with "0.00".
     */
    private String maxJMAmoutInput;
    /**
     * Debounced like mRunnable but for the final-amount field; it only sends when inputJMIndex is
     * MAX_AMOUT_JM.
     */
    private Runnable mRunnableJM = new Runnable() {
        @Override
        public void run() {
            if (inputJMIndex == MAX_AMOUT_JM) {
                handler.sendEmptyMessage(MAX_AMOUT_JM);
            }
        }
    };
    List<VipUserHomeModel.ListBean> mUserList = new ArrayList<>();
    protected static final int MAX_AMOUT_INPUT = 2;
    EditText phoneEdit;
    MenberDataListAdapter listUserAdapter ;
    /**
     * Created with no Looper argument while the activity is being built, so messages from the
     * Timer thread in setzongjia are handled on the main thread, where touching views is allowed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE_TEXT:
                    // zjg is reset here to the plain sum of row prices less the confirmed order
                    // reduction, so the shown total stays in step with jianmianMoney. As in the
                    // reduction dialog, a reduction above the new sum is dropped.
                    double jmDou = jianmianMoney != null ? Double.parseDouble(jianmianMoney) : 0.0;
                    if (jmDou > totalpriceNum) {
                        jianmianMoney = "0.00";
                        jmDou = 0.0;
                    }
                    // Example: totalpriceNum 120 and jianmianMoney "20" give zjg "100.0" and a
                    // shown total of "100.00".
                    zjg = String.valueOf(totalpriceNum - jmDou);
                    DecimalFormat dnum = new DecimalFormat("0.00");
                    String numstr;
                    numstr = dnum.format(totalpriceNum - jmDou);
                    totalpriceTxt.setText(""+numstr);
                    // Refreshes the discount label so it matches the reduction that may just have
                    // been dropped above.
                    getAmout();
                    break;
                // The user typed a final amount, so the reduction becomes the difference. Example:
                // total 120 and final "90" set the reduction field to "30.00" and maxAmoutInput to
                // "30.0"; an empty field makes the payable amount the full total.
                case MAX_AMOUT_JM:
                    if (maxJMAmoutInput.length() == 0) {
                        zjg = String.valueOf(totalpriceNum);
                        zjgDou = totalpriceNum;
                    } else {
                        zjg = String.valueOf(Double.valueOf(maxJMAmoutInput));
                        zjgDou= Double.valueOf(maxJMAmoutInput);
                        DecimalFormat decimalFormat = new DecimalFormat("0.00");
                        String reductionText = decimalFormat.format(totalpriceNum - Double.valueOf(maxJMAmoutInput));
                        reduction.setText(reductionText);
                        maxAmoutInput=String.valueOf(totalpriceNum-Double.valueOf(maxJMAmoutInput));
                    }
                    break;
                // The user typed a reduction, so the payable amount is total minus reduction.
                // Example: total 120 and reduction "15" put "105.00" in the final-amount field; an
                // empty reduction leaves the full total.
                case MAX_AMOUT_INPUT:
                    if (maxAmoutInput.length() == 0) {
                        zjg = String.valueOf(totalpriceNum);
                        zjgDou = totalpriceNum;
                    } else {
                        zjg = String.valueOf(totalpriceNum - Double.valueOf(maxAmoutInput));
                        zjgDou = totalpriceNum - Double.valueOf(maxAmoutInput);
                    }
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    String format = decimalFormat.format(zjgDou);

                    zuihoujine.setText(format);
                    break;
            }
        }
    };
    EditText reduction;
    EditText zuihoujine;


    @Override
    public int getContentViewResId() {
        return R.layout.activity_add_write_off;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Pushes the title bar below the status bar and switches status-bar icons to dark.
        ImmersionBar.with(this).titleBarMarginTop(rly_title).statusBarDarkFont
                (true).init();
        tvTitle.setText("收银订单");
        baseAllPresenter = new BaseAllPresenterImpl();
        // The presenter must exist before storeConfig, collectionCode and the lookups below, all
        // of which call it.
        baseAllPresenter.attachView(this);
        firseHX = true;

        // Asynchronous: isOmsorderSelectStaff is only filled when the response arrives, so the
        // clerk row does nothing until then.
        storeConfig();
        //经过测量后，height等于弹窗的高度
        contentPanel.measure(0, 0);
        height = contentPanel.getMeasuredHeight();
        login_name_tv.setText(MainApplication.mSpUtils.getString("staffName"));

        // If the preference is missing or empty, yiXuanList keeps its empty initial list.
        String mingxiJson = MainApplication.mSpUtils.getString("Mingxi");
        if (mingxiJson != null && !mingxiJson.equals("")) {
            yiXuanList = new Gson().fromJson(mingxiJson, new TypeToken<List<HxStockListModel.ListBean>>() {
            }.getType());
        }

        isvipscan = getIntent().getStringExtra("isvipscan");
        // Without the "isvipscan" extra the member block is hidden and any member stored by an
        // earlier visit is cleared, so it is not shown for this order.
        if (isvipscan == null || isvipscan.equals("")) {
            vip_info_lin.setVisibility(View.GONE);
            MainApplication.mSpUtils.remove("vip_avatar");
            MainApplication.mSpUtils.remove("vip_userName");
            MainApplication.mSpUtils.remove("vip_loginPhone");
            MainApplication.mSpUtils.remove("vip_points");
        }
        if (MainApplication.mSpUtils.getString("vip_loginPhone") != null) {
            userPhone.setText(MainApplication.mSpUtils.getString("vip_loginPhone"));
        }
        amountNum = getIntent().getStringExtra("amountNum");
        phoneHx = getIntent().getStringExtra("phone");
        paymentId = getIntent().getStringExtra("paymentId");
        // A missing "amountNum" extra selects the normal flow; a present one shows the deferred
        // button and the received amount instead.
        if (amountNum == null) {
            addhxqd.setVisibility(View.VISIBLE);
            houqihex.setVisibility(View.GONE);
        } else {
            addhxqd.setVisibility(View.GONE);
            houqihex.setVisibility(View.VISIBLE);
            userPhone.setText(phoneHx);
            hexiaojine_txt.setText("本订单收款金额 " + amountNum + " 元");
        }
        yixuanNum_txt.setText("已选购" + yiXuanList.size() + "件商品");
        initAdapter();

        // Attached only after the setText calls above, so filling in the stored or passed phone
        // during init does not start a member lookup.
        userPhone.addTextChangedListener(textWatcher);

        mgr = getAssets();//得到AssetManager
        // The font is also applied to row prices and dialog amounts, so it must be loaded before
        // the first rows are bound.
        tf = Typeface.createFromAsset(mgr, "font/DINCond-Bold.otf");
        totalpriceTxt.setTypeface(tf);
        amount_tv.setTypeface(tf);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //获取播报输入的手机号
        if (MainApplication.mSpUtils.getString("vip_loginPhone") != null) {
            userPhone.setText(MainApplication.mSpUtils.getString("vip_loginPhone"));
        }
        setVipinfo();
        // Refreshes isOpen on every resume, so the collection button follows the current
        // collection-code state.
        collectionCode();
        if (phoneDialog != null) {
            KeyBoardUtils.closeKeyboard(AddWriteOffActivity.this, phoneEdit);
        }
    }


    private WoRecordAdapter woRecordAdapter;
    private CouponAdapter couponAdapter;
    /**
     * Backing list for the coupon dialog; it is shown by initAdapter(RecyclerView) and nothing
     * here adds to it.
     */
    private List<WorecordMopdel> worecordMopdelList = new ArrayList<>();
    /**
     * The picked rows. The setzongjia timer thread iterates it, so it is the lock for both that
     * sum and the delete handler.
     */
    private List<HxStockListModel.ListBean> yiXuanList = new ArrayList<>();
    private List<HXSnModel> hxSnModelList = new ArrayList<>();

    /**
     * Binds one picked row and, while doing so, computes that row's line total and writes it back
     * onto the row for the summing methods to read.
     */
    class WoRecordAdapter extends BaseQuickAdapter<HxStockListModel.ListBean, BaseViewHolder> {
        private Context mContext;

        public WoRecordAdapter(int layoutResId, Context context) {
            super(layoutResId);
            this.mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, HxStockListModel.ListBean bean) {
            ImageView products_img = helper.getView(R.id.commodity_img);
            RequestOptions options = new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(16))
                    .error(R.drawable.meiyoula)
                    .fallback(R.drawable.meiyoula);
            Glide.with(mContext)
                    .load(bean.getProductPicture())
                    .apply(options)
                    .into(products_img);
            helper.setText(R.id.productName, bean.getProductName());

            // Each spec entry overwrites the same label, so the category plus the last entry's
            // value is what appears.
            String specData = bean.getSpecData();
            Gson gson = new Gson();
            CurrentInventoryColor[] arrays = gson.fromJson(specData, CurrentInventoryColor[].class);
            if (arrays != null && arrays.length > 0) {
                List<CurrentInventoryColor> arrsyList = Arrays.asList(arrays);
                if (arrsyList != null && arrsyList.size() > 0) {
                    for (int y = 0; y < arrsyList.size(); y++) {
                        String value = arrsyList.get(y).getValue();

                        helper.setText(R.id.tv_leixing_color, bean.getCategoryName() + " + " + value);

                    }
                }
            }
            // kezong is the sub-unit part of the line total. It is nonzero only for multi-unit
            // rows ("1") that have a sales-unit array and a selected sub-unit count, and uses the
            // last price found in that array.
            String salesUnitNumber = bean.getSalesUnitNumber();
            Gson gson2 = new Gson();
            if (bean.getSalesUnitNumber() != null) {
                salesUnitNumberModel[] salesUnitArray = gson2.fromJson(salesUnitNumber, salesUnitNumberModel[].class);

                if (bean.getIsMultipleUnit().equals("1")) {
                    if (salesUnitArray != null && salesUnitArray.length > 0) {
                        List<salesUnitNumberModel> arrsyList = Arrays.asList(salesUnitArray);
                        if (arrsyList != null && arrsyList.size() > 0) {
                            for (int y = 0; y < arrsyList.size(); y++) {
                                if (arrsyList.get(y).getSalesUnitPrice() != null) {
                                    salesUnitPrice = arrsyList.get(y).getSalesUnitPrice();
                                    saleUnit = arrsyList.get(y).getSalesUnit();
                                } else {
                                    salesUnitPrice = "0";
                                }
                            }
                        }
                    }
                    if (bean.getSelectedKeNum() != null) {
                        kezong = Integer.valueOf(bean.getSelectedKeNum()) * Double.valueOf(salesUnitPrice);
                    } else {
                        kezong = 0.0;
                    }
                } else {
                    kezong = 0.0;
                }

            } else {
                kezong = 0.0;
            }

            if (bean.getSelectedKeNum() == null || bean.getSelectedKeNum().equals("0")) {
                helper.setText(R.id.num_txt, "已选 " + bean.getSelectedHeNum() + bean.getUnit());
            } else {
                helper.setText(R.id.num_txt, "已选 " + bean.getSelectedHeNum() + bean.getUnit() + bean.getSelectedKeNum() + saleUnit);

            }
            // Example: 2 base units at price 10.5 plus 3 sub-units at unit price 4 give 21 + 12 =
            // 33, shown as "¥ 33.00".
            Double heZong = Integer.valueOf(bean.getSelectedHeNum())* Double.valueOf(bean.getPrice());
            hezong = heZong;
            total = kezong + hezong;
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            String format = decimalFormat.format(total);
            helper.setText(R.id.jiagetxt,  "¥ "+ format);

            // Each bind overwrites both the discounted price and the original price with the
            // computed total, so a price set through the modify dialog lasts only until the row is
            // bound again.
            bean.setPriceafterDiscount(""+format);
            bean.setZongjia(""+format);
            // The serial-number link only appears for rows that carry a serial-number string.
            if (bean.getSnStr() != null) {
                helper.setVisible(R.id.tv_orders_status, true);
            } else {
                helper.setVisible(R.id.tv_orders_status, false);

            }

            helper.setOnClickListener(R.id.tv_orders_status, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSkuId = bean.getSkuId();
                    gethomedialog(bean, bean.getSkuId(), MainApplication.mSpUtils.getString("storeId"));

                }
            });
            // Deletes by id under the same lock the setzongjia thread takes; an emptied list
            // closes the page, otherwise the total is recomputed.
            helper.getView(R.id.delect_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //如果id相同，删除该元素
                    synchronized (yiXuanList) {
                        for (int i = 0; i < yiXuanList.size(); i++) {

                            if (bean.getId() == yiXuanList.get(i).getId()) {
                                yiXuanList.remove(i);
                            }
                        }
                    }
                    woRecordAdapter.notifyDataSetChanged();
                    if (yiXuanList.size()>0){
                        setzongjia();
                    }


                    if (yiXuanList.size() == 0) {
                        woRecordAdapter.notifyDataSetChanged();
                        finish();
                    }
                    yixuanNum_txt.setText("已选购" + yiXuanList.size() + "件商品");
                }
            });
            TextView originalPrice = helper.getView(R.id.originalPrice);
            originalPrice.setTypeface(tf);
            TextView jiagetxt = helper.getView(R.id.jiagetxt);
            jiagetxt.setTypeface(tf);
            helper.getView(R.id.modify_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The permission helper returning true means the user may not change prices,
                    // so a toast is shown and no dialog opens.
                    if (GetWqqPermissionUtils.getWqqPermissionUtils("order:product:price")) {
                        showtoas(getString(R.string.no_permission));
                        return;
                    }
                    setCommodityDiscount(bean, jiagetxt, originalPrice);
                }
            });
            // Binding the last row triggers another sum, so the total reflects the prices just
            // written by convert; scrolling that row back into view schedules the sum again.
            if (helper.getLayoutPosition() == yiXuanList.size() - 1 ) {
                setzongjia();
            }
        }
    }

    /**
     * Watches the main phone label: exactly 11 characters starts a member lookup, clearing it
     * wipes the stored member and hides the member line, and other lengths only clear the member
     * text.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 11) {
                getByKey(s.toString());
            } else if (s.length() < 1) {
                MainApplication.mSpUtils.remove("vip_avatar");
                MainApplication.mSpUtils.remove("vip_userName");
                MainApplication.mSpUtils.remove("vip_loginPhone");
                MainApplication.mSpUtils.remove("vip_points");
                MainApplication.mSpUtils.remove("vip_status");
                setVipinfo();
            } else {
                vipinfoTv.setText("");
            }
        }
    };

    @Override
    @OnClick({R.id.finsh_lin, R.id.saovip, R.id.close_img, R.id.youhuiquan, R.id.jianmian, R.id.collection_iv, R.id.houqihex, R.id.discountdetails,
            R.id.userPhone, R.id.manual_iv, R.id.iv_back, R.id.associateclerk_lin})
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            // Each navigation branch below saves yiXuanList back to "Mingxi" and runs
            // CalculatedAmount before building the intent, so the next screen sees current rows
            // and amounts.
            case R.id.finsh_lin:
                finish();
                break;
            case R.id.userPhone:
                getPhoneDialog();
                break;
            case R.id.jianmian:
                if (GetWqqPermissionUtils.getWqqPermissionUtils("order:price")) {
                    showtoas(getString(R.string.no_permission));
                    return;
                }
                JianMMoney();
                break;
            case R.id.close_img:
                userPhone.setText("");
                break;
            case R.id.youhuiquan:
                setCoupon();
                break;
            case R.id.discountdetails:
                discountDetails();
                break;
            case R.id.collection_iv:
                // Checks run in order: collection code open, total already computed (empty before
                // the first UPDATE_TEXT), total not negative, and phone either empty or at least
                // 11 characters.
                phone = userPhone.getText().toString();
                totalpriceStr = totalpriceTxt.getText().toString();
                if (isOpen == 0) {
                    showtoas("未开通收款码，请到首页开通收款码！");
                    return;
                }
                if (totalpriceStr.equals("")) {
                    showtoas("最总金额未计算完成，请稍后");
                    return;
                }
                if (totalpriceStr.contains("-")) {
                    showtoas("应付金额不能为负数");
                    return;
                }
                if (!phone.equals("")) {
                    if (phone.length() < 11) {
                        showtoas("请输入正确手机号");
                        return;
                    }
                }

                // For a scanned member the stored member phone replaces whatever the label shows.
                if (isvipscan != null && !isvipscan.equals("")) {
                    phone = MainApplication.mSpUtils.getString("vip_loginPhone");
                }
                String json = new Gson().toJson(yiXuanList);
                MainApplication.mSpUtils.putString("Mingxi", json);
                CalculatedAmount();
                Intent intent =new Intent(AddWriteOffActivity.this, ConfirmOrderActivity.class);
                // This path sends mode 2; the manual and deferred paths send mode 1.
                intent.putExtra("mode", 2);
                intent.putExtra("totalDiscount",totalDiscount);
                intent.putExtra("spyhje",spyhje);
                intent.putExtra("jianmianjine",jianmianjine);
                intent.putExtra("yingfu",yingfu);
                intent.putExtra("Remarks",Remarks);
                intent.putExtra("phone",phone);

                startActivity(intent);
                break;
            case R.id.houqihex:
                // The deferred path skips the negative-amount and phone checks. It forwards the
                // amountNum and paymentId this page was started with.
                phone = userPhone.getText().toString();
                if (totalpriceTxt.getText().toString().equals("")) {
                    showtoas("最总金额未计算完成，请稍后");
                    return;
                }
                MainApplication.mSpUtils.putString("Mingxi", new Gson().toJson(yiXuanList));
                CalculatedAmount();

                Intent intent2 =new Intent(AddWriteOffActivity.this, ConfirmOrderActivity.class);
                intent2.putExtra("mode", 1);
                intent2.putExtra("totalDiscount",totalDiscount);
                intent2.putExtra("spyhje",spyhje);
                intent2.putExtra("jianmianjine",jianmianjine);
                intent2.putExtra("yingfu",yingfu);
                intent2.putExtra("Remarks",Remarks);
                intent2.putExtra("phone",phone);
                intent2.putExtra("amountNum",amountNum);
                intent2.putExtra("paymentId",paymentId);

                startActivity(intent2);
                break;
            case R.id.manual_iv:
                // Same checks as the collection path except the collection-code check.
                phone = userPhone.getText().toString();
                totalpriceStr = totalpriceTxt.getText().toString();
                if (totalpriceStr.equals("")) {
                    showtoas("最总金额未计算完成，请稍后");
                    return;
                }
                if (totalpriceStr.contains("-")) {
                    showtoas("应付金额不能为负数");
                    return;
                }
                if (!phone.equals("")) {
                    if (phone.length() < 11) {
                        showtoas("请输入正确手机号");
                        return;
                    }
                }

                if (isvipscan != null && !isvipscan.equals("")) {
                    phone = MainApplication.mSpUtils.getString("vip_loginPhone");
                }
                MainApplication.mSpUtils.putString("Mingxi", new Gson().toJson(yiXuanList));
                CalculatedAmount();
                Intent intent3 =new Intent(AddWriteOffActivity.this, ConfirmOrderActivity.class);
                intent3.putExtra("mode", 1);
                intent3.putExtra("totalDiscount",totalDiscount);
                intent3.putExtra("spyhje",spyhje);
                intent3.putExtra("jianmianjine",jianmianjine);
                intent3.putExtra("yingfu",yingfu);
                intent3.putExtra("Remarks",Remarks);
                intent3.putExtra("phone",phone);
                startActivity(intent3);
                break;
            case R.id.saovip:
                Intent intent4 = new Intent(AddWriteOffActivity.this, MemberHxScanActivity.class);
                // Starts the scan screen with the extra "syddym" set to 10087.
                intent4.putExtra("syddym", 10087);
                startActivity(intent4);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.associateclerk_lin:
                // Clerk selection only opens when the store setting is "1"; otherwise the row
                // ignores taps.
                if ("1".equals(isOmsorderSelectStaff)) {
                    clerkList();
                }
                break;
        }
    }


    private void initAdapter() {

        woRecordAdapter = new WoRecordAdapter(R.layout.item_addwriteoff_layout, AddWriteOffActivity.this);
        // The empty view is placed in the list's parent, so it appears when yiXuanList has no
        // rows.
        woRecordAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        rlvLevel.setLayoutManager(new LinearLayoutManager(this));
        rlvLevel.setAdapter(woRecordAdapter);
        woRecordAdapter.setNewData(yiXuanList);
        // 滚动到底部
        rlvLevel.smoothScrollToPosition(yiXuanList.size() - 1);
        // Starts the first total calculation; until it lands totalpriceTxt is empty and the
        // buttons refuse to continue.
        setzongjia();


    }

    final void setzongjia() {
        // Runs 800 ms later on a Timer thread. It sums priceafterDiscount over all rows, counting
        // null as 0 (e.g. 33.00 and 12.50 give 45.5), then updates the discount label and sends
        // UPDATE_TEXT so the main thread shows the payable total.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (yiXuanList) {
                    totalpriceNum = 0.0;
                    for (int i = 0; i < yiXuanList.size(); i++) {
                        totalNum = 0.0;
                        if (yiXuanList.get(i).getPriceafterDiscount()!=null){
                            totalNum = Double.valueOf(yiXuanList.get(i).getPriceafterDiscount());
                        }
                        Log.d("totalpriceNum-----", ""+String.valueOf(totalNum));
                        totalpriceNum=totalNum+totalpriceNum;
                    }
                    Log.d("totalpriceNum-----", ""+String.valueOf(totalpriceNum));
                    getAmout();
                    handler.sendEmptyMessage(0);
                }
            }
        }, 800);
    }

    private IDialog couponDialog;
    /**
     * Opens the order-reduction sheet, which has two linked fields: a reduction and a final
     * amount. Typing in either one updates the other through the debounced handler messages.
     */
    private void JianMMoney() {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_jianmmoneys_details)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, position) -> {
                    TextView zonjine_txt = view.findViewById(R.id.zonjine_txt);
                    zonjine_txt.setTypeface(tf);
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    zonjine_txt.setText("¥ " + decimalFormat.format(totalpriceNum));
                    reduction = view.findViewById(R.id.reduction);
                    reduction.setTypeface(tf);
                    // The reduction field is prefilled with the last typed reduction, and the
                    // final-amount field with the last zjgDou.
                    reduction.setText(maxAmoutInput);
                    zuihoujine = view.findViewById(R.id.zuihoujine);
                    zuihoujine.setTypeface(tf);
                    zuihoujine.setText(String.valueOf(zjgDou));

                    // Focusing a field clears both fields and attaches only that field's watcher,
                    // then removes it on blur. The handler writes into the other field, so without
                    // this each write would fire the other watcher and the two would keep updating
                    // each other.
                    reduction.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            // 监听输入框的焦点变化
                            if (hasFocus) {
                                Log.e("TAG", "etCNY获得了焦点");
                                reduction.setText("");
                                zuihoujine.setText("");
                                reduction.addTextChangedListener(textWatcher2);
                            } else {
                                Log.e("TAG", "etCNY失去了焦点");
                                reduction.removeTextChangedListener(textWatcher2);
                            }
                        }
                    });
                    zuihoujine.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            // 监听输入框的焦点变化
                            if (hasFocus) {
                                Log.e("TAG", "etUSD获得了焦点");
                                zuihoujine.setText("");
                                reduction.setText("");
                                zuihoujine.addTextChangedListener(textWatcherJm);
                            } else {
                                Log.e("TAG", "etUSD失去了焦点");
                                zuihoujine.removeTextChangedListener(textWatcherJm);
                            }
                        }
                    });

                    EditText remarks_edit = view.findViewById(R.id.remarks_edit);

                    View title = view.findViewById(R.id.title);
                    // Tapping the title throws away the typed reduction and closes the sheet
                    // without touching jianmianMoney.
                    title.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            maxAmoutInput="0.00";
                            zjgDou=0.0;
                            dialog.dismiss();
                        }
                    });
                    View okbtn_lin = view.findViewById(R.id.okbtn_lin);
                    okbtn_lin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Shows the zjg computed by the last handler message as the payable
                            // total.
                            String format = new DecimalFormat("0.00").format(Double.valueOf(zjg));
                            totalpriceTxt.setText(format);
                            Remarks = remarks_edit.getText().toString();

                            // Whichever field was edited, the reduction field ends up holding the
                            // reduction, so jianmianMoney is always taken from it; values that are
                            // not numbers, are above the total or are below 0 become "0.00".
                            String  reductionStr = reduction.getText().toString();
                            if (!isDecimal(reductionStr)) {
                                reductionStr = "0.00";
                            }
                            double jm = Double.valueOf(reductionStr);
                            if (jm > totalpriceNum) {

                                jianmianMoney = "0.00";

                            } else if (jm < 0) {
                                jianmianMoney = "0.00";
                            } else {
                                jianmianMoney = reductionStr;
                            }

                            getAmout();
                            dialog.dismiss();
                        }
                    }
                    );



                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }
    /**
     * Shows how the payable total was reached: overall saving, commodity discounts, order
     * reduction, remarks and the shown total. Tapping the detail row runs CalculatedAmount and
     * closes the sheet.
     */
    private void discountDetails() {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_details)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog1, view, position) -> {

                    TextView totaloffers_tv = view.findViewById(R.id.totaloffers_tv);
                    totaloffers_tv.setTypeface(tf);
                    zjpriceNum = 0.0;
                    // The overall saving is the sum of the rows' original prices minus the shown
                    // total. Example: original prices summing to 150 and a shown total of 120 give
                    // "-30.00".
                    for (int i = 0; i < yiXuanList.size(); i++) {
                        if (yiXuanList.get(i).getZongjia() != null) {
                            zjNum = Double.valueOf(yiXuanList.get(i).getZongjia());
                        }

                        zjpriceNum = zjNum + zjpriceNum;
                    }
                    Double totalPrice = Double.valueOf(totalpriceTxt.getText().toString());
                    totaloffers_tv.setText("-" + String.format("%.2f", (zjpriceNum - totalPrice)));
                    TextView commdiscount_txt = view.findViewById(R.id.commdiscount_txt);
                    commdiscount_txt.setTypeface(tf);
                    totalMoney = 0.0;
                    // Commodity discount is the per-row original price minus the discounted price,
                    // summed over all rows.
                    for (int i = 0; i < yiXuanList.size(); i++) {
                        if (yiXuanList.get(i).getZongjia() != null) {
                            singleMoney = Double.valueOf(yiXuanList.get(i).getZongjia()) - Double.valueOf(yiXuanList.get(i).getPriceafterDiscount());
                        }
                        totalMoney = singleMoney + totalMoney;
                    }
                    commdiscount_txt.setText("-¥ " + String.format("%.2f", totalMoney));
                    TextView jianmiantxt = view.findViewById(R.id.jianmiantxt);
                    jianmiantxt.setTypeface(tf);
                    // A null or empty reduction is shown as "0.0".
                    if (jianmianMoney == null) {
                        jianmianMoney = "0.0";
                    }
                    if (jianmianMoney.equals("")) {
                        jianmianMoney = "0.0";
                    }
                    jianmiantxt.setText("-¥ " + jianmianMoney);
                    TextView remarks = view.findViewById(R.id.remarks);
                    if (Remarks.isEmpty()) {
                        remarks.setVisibility(View.GONE);
                    } else {
                        remarks.setVisibility(View.VISIBLE);
                        remarks.setText(Remarks);
                    }

                    TextView totalprice_txt = view.findViewById(R.id.totalprice_txt);
                    totalprice_txt.setTypeface(tf);
                    totalprice_txt.setText(new DecimalFormat("0.00").format(Double.valueOf(totalpriceTxt.getText().toString())));
                    View mingxi_lin = view.findViewById(R.id.mingxi_lin);
                    mingxi_lin.setOnClickListener(v -> {
                        Log.d("aaaaaaaa", "bbbbbbb");
                        CalculatedAmount();

                        dialog1.dismiss();

                    });

                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();

    }

    /**
     * Fills the strings the ConfirmOrderActivity intents carry. Example: original prices 100 and
     * 50, discounted 90 and 50, reduction "20", so the shown total is 120. That gives
     * totalDiscount "30.00", spyhje "10.0", jianmianjine "20" and yingfu "120.00".
     */
    private void CalculatedAmount() {
        zjpriceNum = 0.0;
        for (int i = 0; i < yiXuanList.size(); i++) {
            if (yiXuanList.get(i).getZongjia() != null) {
                zjNum = Double.valueOf(yiXuanList.get(i).getZongjia());
            }


            zjpriceNum = zjNum + zjpriceNum;
        }
        // Reads the shown total, so this must run after the first UPDATE_TEXT has filled
        // totalpriceTxt.
        Double totalPrice = Double.valueOf(totalpriceTxt.getText().toString());
        totalDiscount = String.format("%.2f", (zjpriceNum - totalPrice));
        totalMoney = 0.0;
        for (int i = 0; i < yiXuanList.size(); i++) {
            if (yiXuanList.get(i).getZongjia() != null) {
                singleMoney = Double.valueOf(yiXuanList.get(i).getZongjia()) - Double.valueOf(yiXuanList.get(i).getPriceafterDiscount());
            }
            totalMoney = singleMoney + totalMoney;
        }
        spyhje =String.valueOf(totalMoney);
        if (jianmianMoney == null) {
            jianmianMoney = "0.0";
        }
        jianmianjine= jianmianMoney;
        yingfu = new DecimalFormat("0.00").format(Double.valueOf(zjg));
        getAmout();
    }

    /**
     * Opens the coupon sheet. Its list is worecordMopdelList, and tapping a row only closes the
     * sheet.
     */
    private void setCoupon() {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_coupon)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)

                .setBuildChildListener((dialog, view, position) -> {
                    View guanbi_img = view.findViewById(R.id.guanbi_img);
                    guanbi_img.setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                    RecyclerView coupon_recy = view.findViewById(R.id.coupon_recy);
                    initAdapter(coupon_recy);
                    // Kept so CouponAdapter rows can close the sheet that holds them.
                    couponDialog = dialog;

                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }


    /**
     * Overload of initAdapter for the coupon list inside the coupon sheet; it is unrelated to the
     * page's row list.
     */
    private void initAdapter(RecyclerView couponRecy) {

        couponAdapter = new CouponAdapter(R.layout.item_couponlist_layout, AddWriteOffActivity.this);
        couponAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) couponRecy.getParent());
        couponRecy.setLayoutManager(new LinearLayoutManager(this));
        couponRecy.setAdapter(couponAdapter);
        couponAdapter.setNewData(worecordMopdelList);


    }

    class CouponAdapter extends BaseQuickAdapter<WorecordMopdel, BaseViewHolder> {
        private Context mContext;

        public CouponAdapter(int layoutResId, Context context) {
            super(layoutResId);
            this.mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, WorecordMopdel bean) {

            helper.getView(R.id.yhq_lin).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    couponDialog.dismiss();
                }
            });

        }
    }

    /**
     * Shows a product card with the row's serial numbers. The stock block is hidden, so only the
     * name, picture, category, spec and serial list appear.
     */
    private void gethomedialog(HxStockListModel.ListBean bean, String skuId, String storeId) {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.view_number_dialog)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.dialog_animation)
                .setBuildChildListener((dialog, view, position) -> {
                    ImageView close = view.findViewById(R.id.iv_close);
                    ImageView iv_productima = view.findViewById(R.id.iv_productima);
                    TextView tv_productname = view.findViewById(R.id.tv_productname);

                    TextView tv_number = view.findViewById(R.id.tv_number);
                    TextView tv_leixing = view.findViewById(R.id.tv_leixing);
                    TextView tv_color = view.findViewById(R.id.tv_color);
                    TextView tv_co = view.findViewById(R.id.tv_co);


                    // mRele_sn must be assigned before initAdapter1, which attaches the serial
                    // adapter to it.
                    mSwipeLayout1 = view.findViewById(R.id.swipeLayout1);
                    mRele_sn = view.findViewById(R.id.rele_sn);
                    LinearLayout kucun_lin = view.findViewById(R.id.kucun_lin);
                    kucun_lin.setVisibility(View.INVISIBLE);
                    initAdapter1(bean.getSnStr());

                    CardView card_dialog = view.findViewById(R.id.card_dialog);
                    close.setOnClickListener(v -> {
                        dialog.dismiss();
                    });

                    GlideUtil.GlideUtils(AddWriteOffActivity.this, bean.getProductPicture() != null ? bean.getProductPicture() : "", iv_productima);
                    tv_productname.setText(bean.getProductName());
                    tv_leixing.setText(bean.getCategoryName());
                    String specData = bean.getSpecData();
                    Gson gson = new Gson();
                    // The spec JSON is parsed only when present; as in the row adapter, the last
                    // entry's key and value are the ones shown.
                    if (specData != null && !specData.isEmpty()) {

                        CurrentInventoryColor[] arrays = gson.fromJson(specData, CurrentInventoryColor[].class);

                        List<CurrentInventoryColor> arrsyList = Arrays.asList(arrays);
                        if (arrsyList != null && arrsyList.size() > 0) {
                            for (int y = 0; y < arrsyList.size(); y++) {
                                String key = arrsyList.get(y).getKey();
                                String value = arrsyList.get(y).getValue();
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
     * Builds the serial-number list for the product dialog and fills it through refresh1.
     */
    private void initAdapter1(String snStr) {
        mRele_sn.setLayoutManager(new LinearLayoutManager(this));
        mSetDataViewAdapter1 = new HxSnAdapter(AddWriteOffActivity.this, R.layout.sn_layout_item);
        mSetDataViewAdapter1.setEmptyView(R.layout.public_list_no_data, (ViewGroup) mRele_sn.getParent());
        mRele_sn.setAdapter(mSetDataViewAdapter1);
        refresh1(snStr);
    }
    private void refresh1(String snStr) {
        // The shared serial list is cleared first, so serials from a previously opened row do not
        // carry over. A comma-separated string such as "A1,B2" becomes two rows.
        hxSnModelList.clear();
        if (snStr != null) {
            List<String> strings = Arrays.asList(snStr.split(","));
            for (int i = 0; i < strings.size(); i++) {
                HXSnModel hxSnModel = new HXSnModel(strings.get(i));
                hxSnModelList.add(hxSnModel);
            }
            mSetDataViewAdapter1.setNewData(hxSnModelList);
        }

    }

    /**
     * Sets a hand-typed price for one row. textView is that row's price label and textView2 its
     * original-price label.
     */
    private void setCommodityDiscount(HxStockListModel.ListBean bean, TextView textView, TextView textView2) {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_youhui_sp)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, position) -> {
                    EditText singleoffer_edit = view.findViewById(R.id.singleoffer_edit);

                    view.findViewById(R.id.quxiao).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    view.findViewById(R.id.tv_dialog_ok).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            singleOfferNum = singleoffer_edit.getText().toString();
                            // Input that is not a number closes the dialog and changes nothing. A
                            // negative number shows a toast and is not stored, but the total is
                            // still recomputed.
                            if (isDecimal(singleOfferNum)) {
                                if (Double.valueOf(singleOfferNum) >= 0) {

                                    // The price is shown as typed and stored as the row's
                                    // discounted price. Example: a row totalling 33.00 set to "30"
                                    // adds 3.00 to the commodity discount that getAmout shows.
                                    textView.setText(singleOfferNum);

                                    textView2.setVisibility(View.VISIBLE);
                                    textView2.setText("原价 ¥" + bean.getZongjia());
                                    bean.setPriceafterDiscount(singleOfferNum);
                                } else {
                                    showtoas("金额能不能小于0");
                                }
                                setzongjia();
                            }
                            dialog.dismiss();
                        }
                    });
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.CENTER)
                .show();
    }

    /**
     * Builds a two-page guide that highlights the search area and then the button area. With
     * alwaysShow(false) the guide library shows the "addwriteoffpage" label only until it has been
     * seen once.
     */
    private void getNewbieGuide() {
        NewbieGuide.with(this)
                .setLabel("addwriteoffpage")//页面引导的唯一标示（不设置默认以activity的name作为标示）
                .setOnGuideChangedListener(new OnGuideChangedListener() {//引导层显示和消失的回调
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {

                    }
                })
                .setOnPageChangedListener(new OnPageChangedListener() {//引导页面的切换监听
                    @Override
                    public void onPageChanged(int page) {

                    }
                })
                .alwaysShow(false)//是否总是显示引导层（调试的时候可能会用到）
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(search_rel)
                        .setLayoutRes(R.layout.view_guide_rv7)//引导页布局，点击跳转下一页或者消失引导层的控件id
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {//布局监听回调，可以通过这个回调初始化一些其他操作
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {

                            }
                        })
                )
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(button_rel)
                        .setLayoutRes(R.layout.view_guide_rv8)//引导页布局，点击跳转下一页或者消失引导层的控件id
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {//布局监听回调，可以通过这个回调初始化一些其他操作
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {

                            }
                        })
                )
                .show();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Posts two bus events, 1034 carrying false and 1006 carrying "mainHome", each time the
        // page loses the foreground.
        firseHX = false;
        EventBusUtils.post(new EventMessage<>(1034, firseHX));
        EventBusUtils.post(new EventMessage<>(1006, "mainHome"));
    }


    /**
     * Loads the store setting that decides whether a clerk can be picked. With "1" the logged-in
     * staff member becomes the default associated clerk; otherwise the clerk preferences are
     * blanked.
     */
    private void storeConfig() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.storeConfig(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object content = loginModel.getData();
                String jsonText = content.toString();
                Log.i("-------s------ ", jsonText);

                JSONObject jsonObject = JSONObject.parseObject(jsonText);
                isOmsorderSelectStaff = jsonObject.getString("isOmsorderSelectStaff");
                if (isOmsorderSelectStaff.equals("1")) {
                    MainApplication.mSpUtils.putString("AssociateClerkId", MainApplication.mSpUtils.getString("id"));
                    MainApplication.mSpUtils.putString("AssociateClerkName", MainApplication.mSpUtils.getString("staffName"));
                } else {
                    MainApplication.mSpUtils.putString("AssociateClerkId", "");
                    MainApplication.mSpUtils.putString("AssociateClerkName", "");

                }


            }
        });
    }


    /**
     * Opens the clerk picker. The list arrives asynchronously through initData, and OK stores the
     * highlighted clerk in the preferences and the label.
     */
    private void clerkList() {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_clerklist)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, position) -> {

                    RecyclerView clerk_recy = view.findViewById(R.id.clerk_recy);
                    clerk_recy.setLayoutManager(new LinearLayoutManager(this));
                    // The adapter is created with the current mList, which is null on first open;
                    // initData replaces its data and attaches it to the view once the response
                    // arrives.
                    creakListAdapter = new CreakListAdapter(AddWriteOffActivity.this, mList);
                    initData(mNextRequestPage1, PAGE_SIZE1, clerk_recy);
                    view.findViewById(R.id.iv_close_txt).setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                    view.findViewById(R.id.okbtn_lin).setOnClickListener(v -> {
                        if (mList != null) {
                            MainApplication.mSpUtils.putString("AssociateClerkId", mList.get(mposition).getId());
                            MainApplication.mSpUtils.putString("AssociateClerkName", mList.get(mposition).getStaffName());
                            login_name_tv.setText(mList.get(mposition).getStaffName());
                        }
                        dialog.dismiss();
                    });

                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    /**
     * Requests one page of the store's staff, then highlights the clerk already stored in the
     * preferences, or the logged-in staff member if none is stored; if several ids match, the last
     * one wins.
     */
    private void initData(int mNextRequestPage1, int pageSize1, RecyclerView clerk_recy) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", mNextRequestPage1);
        map.put("pageSize", pageSize1);
        map.put("storeId", MainApplication.mSpUtils.getString("storeId"));
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.storestaffPage(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object content = loginModel.getData();
                Gson gson = new Gson();
                StorestaffModel storestaffModel = gson.fromJson(content.toString(), StorestaffModel.class);
                mList = storestaffModel.getList();
                creakListAdapter.setData(mList);
                creakListAdapter.setOnItemClickListener(bgclick);
                if (MainApplication.mSpUtils.getString("AssociateClerkId") != null && !MainApplication.mSpUtils.getString("AssociateClerkId").equals("")) {

                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getId().equals(MainApplication.mSpUtils.getString("AssociateClerkId"))) {
                            mposition = i;
                        }
                    }
                } else {
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getId().equals(MainApplication.mSpUtils.getString("id"))) {
                            mposition = i;
                        }
                    }
                }

                creakListAdapter.setpositon(mposition);
                creakListAdapter.notifyDataSetChanged();
                // The adapter is attached only after its data and selection are set, so the list
                // never shows without a highlighted row.
                clerk_recy.setAdapter(creakListAdapter);
            }

            @Override
            public void error(String errorMsg) {
                showtoas(errorMsg);

            }
        });

    }


    /**
     * Tapping a clerk row only moves the highlight; the choice is saved when the dialog's OK
     * button is pressed.
     */
    private CreakListAdapter.OnItemClickListener bgclick = new CreakListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, CreakListAdapter.ViewName viewName, int position) {

            switch (view.getId()) {
                case R.id.rl_xz_bj:

                    mposition = position;
                    creakListAdapter.setpositon(mposition);
                    creakListAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onItemLongClick(View view) {

        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Blanks the clerk preferences, so the next checkout starts from the default that
        // storeConfig sets.
        MainApplication.mSpUtils.putString("AssociateClerkId", "");
        MainApplication.mSpUtils.putString("AssociateClerkName", "");
    }

    /**
     * Collapses contentPanel over 500 ms, shrinking its height from the measured height to 0 while
     * fading it out. When done it marks the panel GONE and switches the arrow icon.
     */
    private void contraction() {

        AnimatorSet animatorSet = new AnimatorSet();
        //属性动画： 改变一个属性， 高度变化      逐帧动画效果          传进去的控件   属性名称 值区间，0表示变化到0像素
        ValueAnimator animator = ValueAnimator.ofInt(height, 0);
        animator.setDuration(500);//动画时间
        animator.setInterpolator(new AccelerateInterpolator());
        //监听动画变化的过程
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //获取到变化过程中高度
                int value = (int) animation.getAnimatedValue();
                Log.e("height", value + "");
                //把该高度赋给LinearLayout
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT, value);
                contentPanel.setLayoutParams
                        (layoutParams);
            }
        });
        //监听动画，动画播放完成的状态
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                //弹窗收缩完成后，弹窗不可见
                contentPanel.setVisibility(View.GONE);
                expand_btn.setImageResource(R.mipmap.up_off);
            }
        });

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(contentPanel, "alpha", 1.0f, 0.0f);
        animator2.setDuration(500);
        // play(...).with(...) runs the height and fade animations together, so both finish after
        // the same 500 ms.
        animatorSet.play(animator).with(animator2);
        animatorSet.start();
    }

    private void expand() {
        // Made visible before animating; otherwise the growing height would not be seen.
        contentPanel.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();

        //属性动画： 改变一个属性， 高度变化      逐帧动画效果          传进去的控件   属性名称 值区间，0->高度
        ValueAnimator animator = ValueAnimator.ofInt(0, height);
        animator.setDuration(500);//动画时间
        animator.setInterpolator(new AccelerateInterpolator());
        //监听动画变化的过程
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //获取到变化过程中高度
                int value = (int) animation.getAnimatedValue();
                Log.e("height", value + "");
                //把该高度赋给LinearLayout
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT, value);
                contentPanel.setLayoutParams
                        (layoutParams);
            }
        });
        //监听动画，动画播放完成的状态
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                //弹窗展开完成后，切换箭头图标
                expand_btn.setImageResource(R.mipmap.down_off);
            }
        });

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(contentPanel, "alpha", 0.0f, 1.0f);
        animator2.setDuration(500);
        animatorSet.play(animator).with(animator2);
        animatorSet.start();

    }

    /**
     * Chooses the animation from isShown(), so a panel collapsed to GONE is expanded and a visible
     * one is collapsed.
     */
    public void to(View view) {


        if (contentPanel.isShown()) {
            contraction();
        } else {
            expand();
        }
    }



    /**
     * Looks up a member by phone number, which is sent under the key "id". A response body of
     * "null" means no member, and the label then says so; otherwise the member fields are stored
     * as vip_* preferences and shown.
     */
    final void getByKey(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getUserInfoByPhone(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object content = loginModel.getData();
                String jsonText = content.toString();
                JSONObject jsonObject = JSONObject.parseObject(jsonText);
                if (!jsonText.equals("null")) {
                    MainApplication.mSpUtils.putString("vip_avatar", jsonObject.getString("avatar"));
                    MainApplication.mSpUtils.putString("vip_userName", jsonObject.getString("userName"));
                    MainApplication.mSpUtils.putString("vip_loginPhone", jsonObject.getString("loginPhone"));
                    MainApplication.mSpUtils.putString("vip_points", jsonObject.getString("points"));
                    MainApplication.mSpUtils.putString("vip_status", jsonObject.getString("status"));
                    setVipinfo();
                } else {
                    vipinfoTv.setVisibility(View.VISIBLE);
                    vipinfoTv.setText("此账号未注册");
                }

            }

            @Override
            public void error(String errorMsg) {
                showtoas(errorMsg);
            }
        });

    }

    /**
     * The member line is shown only while vip_points is stored. Status "1" shows the stored user
     * name and points; any other status shows a fixed label and points.
     */
    private void setVipinfo() {

        if (MainApplication.mSpUtils.getString("vip_points") != null) {

            vipinfoTv.setVisibility(View.VISIBLE);
            expand_btn.setVisibility(View.VISIBLE);
            if (MainApplication.mSpUtils.getString("vip_status").equals("1")) {
                vipinfoTv.setText(MainApplication.mSpUtils.getString("vip_userName")+" | "+MainApplication.mSpUtils.getString("vip_points")+" 积分");
            }else{
                vipinfoTv.setText("已注册未实名"+" | "+MainApplication.mSpUtils.getString("vip_points")+" 积分");
            }
        } else {
            vipinfoTv.setVisibility(View.GONE);
            expand_btn.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Discount label value: the sum of every row's original minus discounted price, plus the order
     * reduction. Example: 3.00 + "20" = 23, shown as "¥23.0", while 23.456 rounds half-up to
     * "¥23.46". Zero hides the label.
     */
    final void getAmout() {
        totalMoney = 0.0;
        for (int i = 0; i < yiXuanList.size(); i++) {
            if (yiXuanList.get(i).getZongjia() != null) {
                singleMoney = Double.valueOf(yiXuanList.get(i).getZongjia()) - Double.valueOf(yiXuanList.get(i).getPriceafterDiscount());
            }
            totalMoney = singleMoney + totalMoney;
        }
        if (jianmianMoney != null) {
            amount = totalMoney + Double.parseDouble(jianmianMoney);
        } else {
            amount = totalMoney;
        }

        // setzongjia calls this from its Timer thread, so the view change is posted to the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (amount == 0.0) {
                    amount_tv.setVisibility(View.GONE);
                } else {
                    amount_tv.setVisibility(View.VISIBLE);
                    BigDecimal bg = new BigDecimal(amount);
                    double roundedAmount = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    amount_tv.setText("¥" + roundedAmount);
                }
            }
        });

    }

    private void collectionCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.collectionCode(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object content = loginModel.getData();
                JSONObject jsonObject = JSONObject.parseObject(content.toString());
                // getIntValue yields 0 when "isOpen" is absent, which blocks the collection
                // button.
                isOpen = jsonObject.getIntValue("isOpen");
            }

        });
    }
    /**
     * Opens the phone search sheet: the field is prefilled from the label and focused, and the
     * keyboard is raised after a short delay by waitPop.
     */
    private void getPhoneDialog() {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.layout_phonelist_pop)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog1, view, position) -> {
                    phoneDialog=dialog1;
                    phoneEdit = view.findViewById(R.id.phone_edit);
                    phoneEdit.setText(userPhone.getText().toString().trim());
                    phoneEdit.setFocusable(true);
                    phoneEdit.setFocusableInTouchMode(true);
                    phoneEdit.requestFocus();

                    waitPop();
                    RecyclerView phone_recy = view.findViewById(R.id.phone_recy);
                    initUserAdapter(phone_recy);

                    phoneEdit.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }
                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }
                        @Override
                        public void afterTextChanged(Editable editable) {
                            // Exactly 11 digits fill the label, close the sheet and look the
                            // member up; 11 characters that are not all digits just close the
                            // sheet. An empty field clears the stored member, and 1 to 10
                            // characters search members by that text.
                            if (editable.length() == 11) {
                                if (!isNumeric(editable.toString().trim())) {
                                    phoneDialog.dismiss();
                                    return;
                                }
                                mUserList.clear();
                                listUserAdapter.setNewData(mUserList);
                                KeyBoardUtils.closeKeyboard(AddWriteOffActivity.this, phoneEdit);
                                userPhone.setText(editable.toString());
                                phoneDialog.dismiss();
                                getByKey(editable.toString());
                            } else if (editable.length() < 1) {
                                MainApplication.mSpUtils.remove("vip_avatar");
                                MainApplication.mSpUtils.remove("vip_userName");
                                MainApplication.mSpUtils.remove("vip_loginPhone");
                                MainApplication.mSpUtils.remove("vip_points");
                                MainApplication.mSpUtils.remove("vip_status");
                                mUserList.clear();
                                listUserAdapter.setNewData(mUserList);
                            } else if ((editable.length() < 11)){
                                getVipUser(1,10,editable.toString());
                            }else {
                                vipinfoTv.setText("");
                                mUserList.clear();
                                listUserAdapter.setNewData(mUserList);
                            }
                        }
                    });
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    /**
     * @param phone
     * 获取会员 列表
     */
    final void getVipUser(int pageNum, int pageSize, String phone) {
        // The typed text is sent as "memberName" for page pageNum of size pageSize; the result
        // replaces mUserList and the list shown in the phone sheet.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("memberName", phone);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getNewList(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object content = loginModel.getData();
                Gson gson = new Gson();

                VipUserHomeModel model = gson.fromJson(content.toString(), VipUserHomeModel.class);
                mUserList = model.getList();

                listUserAdapter.setNewData(mUserList);

            }

            @Override
            public void error(String errorMsg) {
                showtoas(errorMsg);
            }
        });
    }

    private void initUserAdapter(RecyclerView phone_recy) {
        phone_recy.setLayoutManager(new LinearLayoutManager(this));
        listUserAdapter = new MenberDataListAdapter(AddWriteOffActivity.this);
        phone_recy.setAdapter(listUserAdapter);
    }

    IDialog phoneDialog;
    /**
     * Lists member search results in the phone sheet. Tapping one copies its phone into the page
     * label, where the label's watcher starts a lookup for an 11-character number.
     */
    public class MenberDataListAdapter extends BaseQuickAdapter<VipUserHomeModel.ListBean, BaseViewHolder> {
        private Context mContext;

        public MenberDataListAdapter(Context context) {
            super(R.layout.item_phone_layout);
            this.mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, VipUserHomeModel.ListBean bean) {
            helper.setText(R.id.phone_tv, bean.getOriginalPhone());
            helper.setText(R.id.name_tv, bean.getUserNames());
            helper.setText(R.id.nickname_tv, bean.getNickname());
            helper.getView(R.id.item_lin).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userPhone.setText(bean.getOriginalPhone());
                    KeyBoardUtils.closeKeyboard(AddWriteOffActivity.this, phoneEdit);
                    phoneDialog.dismiss();
                }
            });

        }
    }

    private void waitPop(){
        // Raises the soft keyboard for the phone field 300 ms after the sheet is built, giving the
        // sheet time to appear first.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager)
                        phoneEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(phoneEdit, 0);
            }
        }, 300);
    }

    /**
     * 利用正则表达式判断字符串是否是数字
     * @param str
     * @return
     */
    public static boolean isNumeric(String str){
        // Accepts only ASCII digits, and also the empty string because of the star. Example:
        // "13800138000" passes, "1380013800a" fails.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    private static boolean isDecimal(String str) {
        try {
            // Any text Double.valueOf can parse counts, including forms such as "1e3"; callers use
            // this before parsing amounts.
            Double.valueOf(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Watches the final-amount field: it debounces the handler message and range-checks the input
     * against totalpriceNum.
     */
    TextWatcher textWatcherJm = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each keystroke cancels the pending run and schedules a new one 200 ms later, so
            // quick typing such as "1" then "12" sends only one MAX_AMOUT_JM message.
            inputJMIndex = MAX_AMOUT_JM;
            //每次editText有变化的时候，则移除上次发出的延迟线程
            handler.removeCallbacks(mRunnableJM);
            //延迟200ms，如果不再输入字符，则执行该线程的run方法
            handler.postDelayed(mRunnableJM, 200);
            String input = s.toString();
            if (isDecimal(input)) {
                double jm = Double.valueOf(input);
                // Values above the total or below 0 reset the field to "0.00". That write fires
                // this watcher once more, and the second pass accepts "0.00".
                if (jm > totalpriceNum) {
                    showtoas("不可大于应付金额");
                    maxJMAmoutInput = "0.00";
                    zuihoujine.setText("0.00");
                } else if (jm < 0) {
                    showtoas("不可小于0");
                    zuihoujine.setText("0.00");
                    maxJMAmoutInput = "0.00";
                } else {
                    maxJMAmoutInput = s.toString();
                }
            } else {
                maxJMAmoutInput = "0.00";
            }

        }
    };

    /**
     * Watches the reduction field, with the same debounce and range check as textWatcherJm.
     * Example: total 120 and "15" give a final amount of "105.00"; "150" resets the reduction to
     * "0.00", so the final amount becomes "120.00".
     */
    TextWatcher textWatcher2 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            inputIndex = MAX_AMOUT_INPUT;
            //每次editText有变化的时候，则移除上次发出的延迟线程
            handler.removeCallbacks(mRunnable);
            //延迟200ms，如果不再输入字符，则执行该线程的run方法
            handler.postDelayed(mRunnable, 200);

            // Input that is not a number is stored as "0.00" but stays in the field, so the
            // reduction counts as zero until the user corrects it.
            String input = s.toString();
            if (isDecimal(input)) {
                double jm = Double.valueOf(input);
                if (jm > totalpriceNum) {
                    showtoas("不可大于应付金额");
                    reduction.setText("0.00");
                    maxAmoutInput = "0.00";
                } else if (jm < 0) {
                    showtoas("不可小于0");
                    reduction.setText("0.00");
                    maxAmoutInput = "0.00";
                } else {
                    maxAmoutInput = s.toString();
                }
            } else {
                maxAmoutInput = "0.00";
            }

        }
    };
}
