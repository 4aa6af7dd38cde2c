/*
 * Wallet screen that shows the account balance and a two-column grid of recharge amounts, and
 * starts a WeChat Pay recharge for the chosen amount. init sets up the presenter, font, adapter
 * and spin animation. onResume then fetches the balance and the amount list, both authorised with
 * the stored tokenId. Tapping a grid tile either recharges that tile's usableAmt at once or, for
 * the last tile, opens a bottom keypad dialog where the user types an amount. walletrecharge gets
 * payment parameters from the server and hands them to the WeChat SDK; the result arrives later in
 * onReceiveEvent, which refreshes the balance and closes the loading and keypad dialogs.
 */
package com.cydarel.mdd.act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.FixeAmtModel;
import com.cydarel.mdd.ykutils.DialogUtil;
import com.cydarel.mdd.ykutils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 钱包
 */
public class MoneyActivity extends BaseActivity {

    @BindView(R.id.title_rel)
    RelativeLayout title_rel;
    @BindView(R.id.money_recy)
    RecyclerView rlvLevel;
    @BindView(R.id.finsh_lin)
    LinearLayout finsh_lin;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.balance_tv)
    TextView balance_tv;
    @BindView(R.id.details_tv)
    TextView details_tv;
    @BindView(R.id.refresh_lin)
    LinearLayout refresh_lin;
    @BindView(R.id.refresh_img)
    ImageView refresh_img;
    /**
     * Loading dialog created anew by each walletrecharge call. It is closed on request error, on a
     * payment result or server-error event, and again in onResume, so it does not stay open when
     * the user comes back to this screen.
     */
    private Dialog mDialogPay;


    /**
     * Backing list shared with the adapter. walletfixedamt clears and refills it in place, and the
     * adapter treats its last entry as the custom-amount tile.
     */
    private List<FixeAmtModel> list = new ArrayList<>();
    private BaseAllPresenterImpl baseAllPresenter;
    private AssetManager mgr;
    private Typeface tf;
    private ListAdapter adapter;
    /**
     * Set by the keypad dialog's build listener and written by getBits, so getBits only works once
     * that dialog has been built.
     */
    private TextView input_tv;
    /**
     * Most recent keypad dialog, null until the custom tile is first tapped; onReceiveEvent
     * dismisses it after a payment result or a server error.
     */
    private IDialog writdialog;// 输入金额
    /**
     * Amount handed to walletrecharge: a tile's usableAmt, or the typed text from the keypad. It
     * is reset to an empty string when the custom tile is tapped.
     */
    private String usableAmt;// 充值金额


    @Override
    public void init(Bundle savedInstanceState) {
        // Pushes title_rel below the status bar and tints the status bar.
        ImmersionBar.with(this).titleBarMarginTop(title_rel).statusBarColor(R.color.blue3a).init();
        title_tv.setText("钱包");
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        mgr = getAssets();
        // The font is loaded once here and reused for the balance, every grid amount and the
        // keypad input.
        tf = Typeface.createFromAsset(mgr, "font/DINCond-Bold.otf");
        balance_tv.setTypeface(tf);
        // The adapter is created here, before any request is sent, because the walletfixedamt
        // callback and onReceiveEvent both call it.
        initAdapter();

        // Builds animationSet, which the refresh click starts.
        loadIng();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Balance and amounts are fetched again on every resume. null tells the balance callback
        // not to stop the refresh spinner.
        walletbalance(null);
        walletfixedamt();
        DialogUtil.closeDialog(mDialogPay);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_money;
    }

    @OnClick({R.id.finsh_lin, R.id.details_tv, R.id.refresh_lin,})
    @Override
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.finsh_lin:// 返回
                finish();
                break;
            case R.id.refresh_lin:// 刷新
                // Starts the spinner; passing 1 makes the balance callback clear it again when the
                // request succeeds or fails.
                refresh_img.startAnimation(animationSet);
                walletbalance(1);
                break;
            case R.id.details_tv:// 详情
                startActivity(new Intent(this, TransactionDetailsActivity.class));
                break;
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * Code 1039 carries a payment result of "success" or "error". Both results close the loading
     * dialog and the keypad, and only "success" reloads the balance. Code 1006 with
     * "isServerError" also clears the tile selection. Any other code or data is ignored.
     */
    @Override
    public void onReceiveEvent(EventMessage event) {
        if (1039 == event.getCode()) {
            switch (event.getData().toString()) {
                case "success":
                    showtoas("支付成功");
                    walletbalance(null);
                    DialogUtil.closeDialog(mDialogPay);
                    if (writdialog != null) {
                        writdialog.dismiss();
                    }
                    break;
                case "error":
                    showtoas("支付失败");
                    DialogUtil.closeDialog(mDialogPay);
                    if (writdialog != null) {
                        writdialog.dismiss();
                    }
                    break;
            }
        } else if (1006 == event.getCode()) {
            switch ((String) event.getData()) {
                case "isServerError":
                    DialogUtil.closeDialog(mDialogPay);
                    // With -1 no position matches mposition, so the redraw hides every checkmark.
                    mposition = -1;
                    adapter.notifyDataSetChanged();
                    if (writdialog != null) {
                        writdialog.dismiss();
                    }
                    break;
            }
        }
    }

    //适配器
    class ListAdapter extends BaseQuickAdapter<FixeAmtModel, BaseViewHolder> {
        private Context mContext;

        public ListAdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext = mContext;
        }

        /**
         * Binds one amount tile. The last position in list is the custom-amount tile: it gets a
         * red background and shows desc as it is, while the other tiles show "¥" plus desc. For
         * example, with 4 items, positions 0 to 2 read "¥"+desc and position 3 opens the keypad.
         * The checkmark image is shown only on the tile at mposition.
         */
        @Override
        protected void convert(BaseViewHolder holder, FixeAmtModel item) {
            final int posion = holder.getLayoutPosition();
            holder.setText(R.id.marketing, item.getMarketing());
            LinearLayout item_lin = holder.getView(R.id.item_lin);
            TextView money_tv = holder.getView(R.id.money_tv);
            money_tv.setTypeface(tf);
            if (posion == list.size() - 1) {
                item_lin.setBackgroundResource(R.drawable.shape_10dp_red);
                money_tv.setText(item.getDesc());
            } else {
                item_lin.setBackgroundResource(R.drawable.shape_10dp_pay_3a);
                money_tv.setText("¥" + item.getDesc());
            }

            if (mposition == posion) {
                holder.getView(R.id.ima_xz).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.ima_xz).setVisibility(View.GONE);
            }
            // The position is read again when the click happens rather than taken from the bound
            // posion. For the last tile, the selection is cleared and the keypad opens. Any other
            // tile starts a recharge of its usableAmt at once. notifyDataSetChanged then redraws
            // the checkmarks.
            holder.getView(R.id.item_rel).setOnClickListener(view -> {
                mposition = holder.getLayoutPosition();
                usableAmt = String.valueOf(item.getUsableAmt());
                if (mposition == list.size() - 1) {
                    mposition = -1;
                    usableAmt = "";
                    getTypewriting();
                } else {
                    walletrecharge(usableAmt, "WX");
                }
                notifyDataSetChanged();
            });
        }
    }


    /**
     * 布局适配器
     *
     */
    private void initAdapter() {
        adapter = new ListAdapter(R.layout.item_moeny_layout,
                this);
        // The no-data layout is placed in the recycler's parent and shows while list is empty.
        adapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel
                .getParent());
        rlvLevel.setLayoutManager(new GridLayoutManager(this, 2));
        rlvLevel.setAdapter(adapter);
        // The same list object is passed, so later clear/add calls in walletfixedamt change what
        // the adapter shows.
        adapter.setNewData(list);
    }


    /**
     * 输入充值金额
     */
    private void getTypewriting() {
        // Builds a full-width bottom dialog with a custom keypad. The build listener stores the
        // dialog and its input view in fields so that getBits, the recharge button and
        // onReceiveEvent can reach them. Each digit key adds its character and then calls getBits,
        // which cuts off a third decimal place.
        new ZZDialog.Builder(this) // 动态添加子控件
                .setDialogView(R.layout.dialog_typewriting)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp).setBuildChildListener((writdialog, view, i) -> {
            MoneyActivity.this.writdialog = writdialog;
            this.input_tv = view.findViewById(R.id.input_tv);
            input_tv.setTypeface(tf);
            view.findViewById(R.id.one_tv).setOnClickListener(v -> {
                input_tv.setText(input_tv.getText().toString() + "1");
                getBits(input_tv.getText().toString());
            });
            view.findViewById(R.id.two_tv).setOnClickListener(v -> {
                input_tv.setText(input_tv.getText().toString() + "2");
                getBits(input_tv.getText().toString());
            });
            view.findViewById(R.id.three_tv).setOnClickListener(v -> {
                input_tv.setText(input_tv.getText().toString() + "3");
                getBits(input_tv.getText().toString());
            });
            view.findViewById(R.id.four_tv).setOnClickListener(v -> {
                input_tv.setText(input_tv.getText().toString() + "4");
                getBits(input_tv.getText().toString());
            });
            view.findViewById(R.id.five_tv).setOnClickListener(v -> {
                input_tv.setText(input_tv.getText().toString() + "5");
                getBits(input_tv.getText().toString());
            });
            view.findViewById(R.id.six_tv).setOnClickListener(v -> {
                input_tv.setText(input_tv.getText().toString() + "6");
                getBits(input_tv.getText().toString());
            });
            view.findViewById(R.id.seven_tv).setOnClickListener(v -> {
                input_tv.setText(input_tv.getText().toString() + "7");
                getBits(input_tv.getText().toString());
            });
            view.findViewById(R.id.eight_tv).setOnClickListener(v -> {
                input_tv.setText(input_tv.getText().toString() + "8");
                getBits(input_tv.getText().toString());
            });
            view.findViewById(R.id.nine_tv).setOnClickListener(v -> {
                input_tv.setText(input_tv.getText().toString() + "9");
                getBits(input_tv.getText().toString());
            });
            // Only one decimal point is allowed, and a leading point becomes "0.". For example, an
            // empty field plus "." gives "0.".
            view.findViewById(R.id.spot_tv).setOnClickListener(v -> {
                if (!input_tv.getText().toString().contains(".")) {
                    input_tv.setText(input_tv.getText().toString() + ".");
                    if (input_tv.getText().toString().equals(".")) {
                        input_tv.setText("0.");
                    }
                }
                getBits(input_tv.getText().toString());
            });

            // A lone leading zero is turned into "0." straight away, so input such as "00" or "05"
            // cannot form. Empty then 0 then 5 gives "0.5".
            view.findViewById(R.id.zero_tv).setOnClickListener(v -> {
                input_tv.setText(input_tv.getText().toString() + "0");
                if (input_tv.getText().toString().equals("0")) {
                    input_tv.setText("0.");
                }
                getBits(input_tv.getText().toString());
            });

            // Backspace removes the last character and does nothing on empty input.
            view.findViewById(R.id.abdication_lin).setOnClickListener(v -> {
                String input = input_tv.getText().toString();
                if (!StringUtils.isEmpty(input)) {
                    input_tv.setText(input.substring(0, input.length() - 1));
                }
            });

            view.findViewById(R.id.empty_lin).setOnClickListener(v -> {
                input_tv.setText("");
            });

            // The typed text is sent as it is. Empty input only shows a toast asking for an
            // amount.
            view.findViewById(R.id.recharge_tv).setOnClickListener(v -> {
                usableAmt = input_tv.getText().toString();
                if (StringUtils.isEmpty(usableAmt)) {
                    showtoas("请输入充值金额");
                    return;
                }
                walletrecharge(usableAmt, "WX");
            });

        })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    /**
     * 输入金额小数位处理
     */
    private void getBits(String bits) {
        // The split uses an escaped dot because split takes a regex. When the fraction part has
        // more than two digits, a toast is shown and the last character is dropped. For example,
        // "12.345" splits into ["12","345"]; 3 > 2, so the text becomes "12.34". Trailing empty
        // strings are dropped by split, so "12." gives a length of 1 and is left as it is.
        String[] gets = bits.split("\\.");
        if (gets.length > 1) {
            char[] ints = gets[1].toCharArray();
            if (ints.length > 2) {
                showtoas("只能输入到小数点后两位");
                String input2 = String.valueOf(bits);
                input_tv.setText(input2.substring(0, input2.length() - 1));
            }
        }
    }

    /**
     * 账户余额
     */
    private void walletbalance(Integer fromRefresh) {
        // A non-null fromRefresh means the call came from the refresh button. On success the
        // balance text is set from usableAmt in the response data.
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.walletbalance(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                JSONObject json = JSONObject.parseObject(data.toString());
                balance_tv.setText(json.getString("usableAmt"));
                if (fromRefresh != null) {
                    // The spinner keeps turning for 1500 ms after the response arrives, which is
                    // one and a half turns at the 1000 ms period set in loadIng.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refresh_img.clearAnimation();
                        }
                    }, 1500);
                }
            }

            @Override
            public void error(String error) {
                super.error(error);
                // On error the spinner stops at once, with no delay.
                if (fromRefresh != null) {
                    refresh_img.clearAnimation();
                }
            }
        });
    }

    /**
     * 固定金额充值
     */
    private void walletfixedamt() {
        // Loads the fixed recharge amounts. Each array element is serialised back to JSON and
        // parsed into a FixeAmtModel, and the old entries are cleared first so that repeated
        // resumes do not add duplicates.
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.walletfixedamt(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                JSONArray json = JSONArray.parseArray(data.toString());
                list.clear();
                int count = json.size();
                // On an empty array the list is cleared and the adapter is only notified.
                if (count > 0) {
                    for (int i = 0; i < count; i++) {
                        FixeAmtModel bean = JSON.parseObject((((JSONObject) json.get(i)).toJSONString()), FixeAmtModel.class);
                        list.add(bean);
                    }
                    adapter.setNewData(list);
                } else {
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * 微信支付充值
     */
    private void walletrecharge(String money, String type) {
        // The loading dialog opens before the request is sent. On success it stays open until a
        // 1039 event or onResume closes it.
        mDialogPay = DialogUtil.createLoadingDialog(this, "调起微信支付中...");
        Map<String, Object> map = new HashMap<>();
        map.put("rechargePrice", money);// 充值金额
        map.put("tradeChannelTypeEnum", type);// 交易渠道类型
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.walletrecharge(map, new BaseViewCallback<LoginModel>() {

            @Override
            public void error(String error) {
                super.error(error);
                DialogUtil.closeDialog(mDialogPay);
            }

            @Override
            public void Success(LoginModel loginModel) {
                // The response must contain appId, partnerId, prepayId, packageStr, nonceStr,
                // timeStamp and paySign. These are copied into a PayReq, and the app is registered
                // with that appId before sendReq. The payment outcome is not returned here;
                // onReceiveEvent handles it through code 1039.
                Object data = loginModel.getData();
                JSONObject json = JSONObject.parseObject(data.toString());

                String appId = json.getString("appId");
                String partnerId = json.getString("partnerId");
                String prepayId = json.getString("prepayId");
                String packageStr = json.getString("packageStr");
                String nonceStr = json.getString("nonceStr");
                String timeStamp = json.getString("timeStamp");
                String paySign = json.getString("paySign");
                IWXAPI wXAPI = WXAPIFactory.createWXAPI(MoneyActivity.this, appId, true);
                wXAPI.registerApp(appId);
                PayReq req = new PayReq();
                req.appId = appId;
                req.partnerId = partnerId;
                req.prepayId = prepayId;
                req.packageValue = packageStr;
                req.nonceStr = nonceStr;
                req.timeStamp = timeStamp;
                req.sign = paySign;
                wXAPI.sendReq(req);
            }
        });
    }

    /**
     * Position of the checked tile, or -1 when none is checked. The adapter click sets it, and the
     * custom tile or a 1006 server-error event resets it.
     */
    int mposition = -1;

    /**
     * Built by loadIng, started by the refresh click and cleared in the walletbalance callbacks.
     */
    private AnimationSet animationSet;

    /**
     * 加载时动画
     */

    private void loadIng() {
        // One full turn about the view's centre every 1000 ms, repeated without end, with linear
        // interpolation so the speed stays constant. The animation only stops when clearAnimation
        // is called.
        animationSet = new AnimationSet(true);
        RotateAnimation rotateAnimation = new RotateAnimation(0, 359, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);//设置重复次数
        rotateAnimation.setStartOffset(0);//执行前的等待时间
        rotateAnimation.setDuration(1000);//直到动画结束时间
        LinearInterpolator lin = new LinearInterpolator();
        animationSet.setInterpolator(lin);
        animationSet.addAnimation(rotateAnimation);


    }

}
