/*
 * Confirms a refund for the goods of one order. The launching Intent supplies the order data and a
 * JSON list of goods, which init parses. The screen shows the amount, the operator and the
 * customer, lists the goods, and lets the user pick a refund method in a three-column grid.
 * Tapping the submit area turns the goods into an after-sale request and sends it through the
 * presenter; on success it opens the order details and closes. The grid listener writes payWay and
 * the submit handler reads it, while the goods list feeds both the displayed rows and the request.
 */
package com.cydarel.mdd.act.returnexchangegoods;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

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
import com.cydarel.mdd.act.writeoff.OrderDetailsActivity;
import com.cydarel.mdd.adapter.ModeAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;
import com.cydarel.mdd.mymodel.DateBean;
import com.cydarel.mdd.mymodel.ProListModel;
import com.cydarel.mdd.mymodel.SnCodeListModel;
import com.cydarel.mdd.ykutils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReturnGoodsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;
    @BindView(R.id.rly_title)
    RelativeLayout rly_title;
    @BindView(R.id.verifyStaffNametxt)
    TextView verifyStaffNametxt;
    @BindView(R.id.verifyStaffPhone)
    TextView verifyStaffPhone;

    @BindView(R.id.username_txt)
    TextView username_txt;
    @BindView(R.id.userPhone)
    TextView userPhone;


    @BindView(R.id.contentPanel)
    LinearLayout contentPanel;

    @BindView(R.id.manual_lin)
    LinearLayout manual_lin;


    @BindView(R.id.expand_btn)
    ImageView expand_btn;
    @BindView(R.id.payType_tv)
    TextView payType_tv;
    @BindView(R.id.payamt_tv)
    TextView payamt_tv;


    /**
     * Attached to this activity in init, then used only by aftersale to send the refund request.
     */
    private BaseAllPresenterImpl mBaseAllPresenter;
    /**
     * Natural height of contentPanel, measured once in init; it is the start value of the collapse
     * animation and the end value of the expand animation.
     */
    private int height;
    private AssetManager mgr;
    /**
     * Loaded in init from the bundled font and applied both to the amount label and to the price
     * views of every adapter row.
     */
    private Typeface tf;
    private String orderId;
    private String userName = "";
    private String userMobile = "";


    private WoRecordAdapter woRecordAdapter;


    private int goodsKeNum;
    private int goodsHeNum;
    private String payAmt;
    private String remark;
    private int payType;
    private int payMethod;
    private String id;



    @BindView(R.id.manual_iv)
    TextView manual_iv;
    @BindView(R.id.list_item)
    TextView list_item;

    private ModeAdapter modeAdapter;

    @BindView(R.id.list_recy1)
    RecyclerView rlvList;


    @BindView(R.id.list_recy)
    RecyclerView listRecy;
    private String exchangegoods;
    /**
     * Parsed from the "exchangelist" extra; it stays this empty list when the extra is missing or
     * empty, which makes the goods list show its empty view.
     */
    private List<SnCodeListModel> exchangegoodsList = new ArrayList<>();

    private List<DateBean> dateBeanList = new ArrayList<>();

    /**
     * Column count of the refund-method grid, so the three methods fit on one row.
     */
    private int modeindex = 3;

    /**
     * Index of the selected refund method in dateBeanList; it starts at 0, which matches the
     * default payWay of 1.
     */
    private int mposition = 0;

    private int type=0 ;
    /**
     * Kept in step with mposition by screenBtn as index plus one, for example index 2 gives 3.
     */
    private int payWay=1;//退款方式 1 微信，2 支付宝，3 现金

    /**
     * inProList is rebuilt from exchangegoodsList on each submit tap; nothing in this class adds
     * to outProList, so the request always sends it empty.
     */
    private List<ProListModel> inProList=new ArrayList<>();
    private List<ProListModel>outProList=new ArrayList<>() ;
    /**
     * Read from the "wholeDocument" extra with a default of 0, and sent unchanged as
     * "isAllRefund".
     */
    private Integer wholeDocument=0;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_return_goods;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("确认退款订单");
        ImmersionBar.with(this).titleBarMarginTop(rly_title).statusBarDarkFont(true).init();
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);
        mgr = getAssets();
        tf = Typeface.createFromAsset(mgr, "font/DINCond-Bold.otf");
        // Passing 0 for both specs is an UNSPECIFIED measure spec, so the panel reports the full
        // height of its content before the first layout pass.
        contentPanel.measure(0, 0);
        height = contentPanel.getMeasuredHeight();


        exchangegoods = getIntent().getStringExtra("exchangelist");


        orderId = getIntent().getStringExtra("goodsId");

        userName = getIntent().getStringExtra("userName");
        userMobile = getIntent().getStringExtra("userMobile");

        payAmt = getIntent().getStringExtra("payAmt");
        remark = getIntent().getStringExtra("remark");

        id = getIntent().getStringExtra("id");


        // getIntExtra returns 0 when the extra is absent, so a missing flag is sent as 0.
        wholeDocument= getIntent().getIntExtra("wholeDocument",0);

        // The list must hold exactly the three methods in grid order, because screenBtn maps
        // positions 0 to 2 onto payWay codes 1 to 3.
        dateBeanList.clear();


        list_item.setText("退款方式");

        dateBeanList.add(new DateBean(1, "微信"));
        dateBeanList.add(new DateBean(2, "支付宝"));
        dateBeanList.add(new DateBean(3, "现金"));

        Gson gson = new Gson();

        // Gson is skipped for a null or empty extra, so exchangegoodsList keeps its initial empty
        // list instead of being replaced.
        if (exchangegoods != null && !exchangegoods.isEmpty()) {
            exchangegoodsList = gson.fromJson(exchangegoods, new TypeToken<List<SnCodeListModel>>() {
            }.getType());
        }


        // initData needs tf, which is created above, and initDialogAdapter must run after parsing
        // so that the adapter receives the parsed goods.
        initData();
        initListAdapter();
        initDialogAdapter(listRecy, exchangegoodsList);

    }

    /**
     * 显示金额、操作员和用户信息
     */
    private void initData() {
        // Shows the payAmt extra as it was passed; the same string is later parsed to a double
        // when the refund is submitted.
        payamt_tv.setText("¥" + payAmt);
        payamt_tv.setTypeface(tf);
        verifyStaffNametxt.setText("操作员：" + MainApplication.mSpUtils.getString("staffName"));
        verifyStaffPhone.setText("手机号：" + MainApplication.mSpUtils.getString("loginPhone"));
        // The name and phone views are only overwritten when the extras pass StringUtils.isEmpty;
        // otherwise they keep whatever text the layout gives them.
        if (!StringUtils.isEmpty(userName)) {
            username_txt.setText(userName.equals("") ? "暂无" : userName);
        }
        if (!StringUtils.isEmpty(userMobile)) {
            userPhone.setText(userMobile.equals("") ? "暂无" : userMobile);
        }
    }

    /**
     * Toggles the panel. isShown is false once contraction has set the panel to GONE, so the next
     * call expands it.
     */
    public void to(View view) {
        if (contentPanel.isShown()) {
            contraction();
        } else {
            expand();
        }
    }

    /**
     * Animates the panel height from the measured value down to 0 while fading its alpha from 1 to
     * 0, both over 300 ms.
     */
    private void contraction() {
        AnimatorSet animatorSet = new AnimatorSet();
        // 高度从height变成0
        ValueAnimator animator = ValueAnimator.ofInt(height, 0);
        animator.setDuration(300);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {// 设置监听
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (Integer) animation.getAnimatedValue();
                Log.e("height", animatedValue + "");
                // Each frame installs new LinearLayout params with a fixed height, so the parent
                // re-lays out the panel at the animated height.
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, animatedValue);
                contentPanel.setLayoutParams(param);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE at the end removes the zero-height panel from layout and makes isShown
                // false for the next toggle.
                contentPanel.setVisibility(View.GONE);
                expand_btn.setImageResource(R.mipmap.up_off);
            }
        });
        ObjectAnimator alpha = ObjectAnimator.ofFloat(contentPanel,
                "alpha", 1f, 0f);
        alpha.setDuration(300);
        //高度和透明度动画同时播放
        animatorSet.play(animator).with(alpha);
        animatorSet.start();
    }

    /**
     * The panel is made VISIBLE before animating so its frames draw; it grows from 0 to the height
     * measured once in init.
     */
    private void expand() {
        contentPanel.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        // 高度从0变成height
        ValueAnimator animator = ValueAnimator.ofInt(0, height);
        animator.setDuration(300);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {// 设置监听
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (Integer) animation.getAnimatedValue();
                Log.e("height", animatedValue + "");
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, animatedValue);
                contentPanel.setLayoutParams(param);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                expand_btn.setImageResource(R.mipmap.down_off);
            }
        });
        ObjectAnimator alpha = ObjectAnimator.ofFloat(contentPanel, "alpha",
                0f, 1f);
        alpha.setDuration(300);
        //高度和透明度动画同时播放
        animatorSet.play(animator).with(alpha);
        animatorSet.start();
    }

    @Override
    @OnClick({R.id.iv_back, R.id.manual_lin})
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.manual_lin:

                //退款

                inProList.clear();
                // Copies the id, count, skuId, number, unit and salesUnit of each goods row into a
                // ProListModel for the request.
                for (int i=0;i<exchangegoodsList.size();i++){
                    inProList.add(new ProListModel(exchangegoodsList.get(i).getId(),exchangegoodsList.get(i).getCount(),"",exchangegoodsList.get(i).getSkuId(),
                            exchangegoodsList.get(i).getNumber(), 2,null,exchangegoodsList.get(i).getUnit(),exchangegoodsList.get(i).getSalesUnit()));
                }
                // doType "2", payType 2 and type 2 are fixed, and payWay comes from the grid.
                // payAmt must be a numeric string, because Double.parseDouble throws before the
                // request is built otherwise.
                aftersale("2", inProList, outProList, orderId
                            , Double.parseDouble(payAmt), 2, payWay, remark, 2);

                break;
            case R.id.iv_back://左上角返回
                finish();
                break;
        }
    }


    /**
     * 退款方式选择适配器
     */
    private void initListAdapter() {
        // Builds a grid with modeindex columns and marks mposition as the initial selection before
        // attaching the adapter.
        modeAdapter = new ModeAdapter(this, dateBeanList);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, modeindex);
        rlvList.setLayoutManager(linearLayoutManager);
        modeAdapter.setOnItemClickListener(screenBtn);
        modeAdapter.setpositon(mposition);
        rlvList.setAdapter(modeAdapter);

    }

    /**
     * 退款方式点击事件
     */
    private ModeAdapter.OnItemClickListener screenBtn = new ModeAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, ModeAdapter.ViewName item, int position) {
            // Only taps on xuanzhong_tv change the selection. Position 0, 1 and 2 set payWay to 1,
            // 2 and 3; the adapter is then told the new position and redrawn so the highlight
            // moves.
            switch (view.getId()) {
                case R.id.xuanzhong_tv:
                    mposition = position;
                    switch (position) {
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

                    modeAdapter.setpositon(mposition);
                    modeAdapter.notifyDataSetChanged();
                    break;

            }
        }

        // Long clicks on a refund method do nothing.
        @Override
        public void onItemLongClick(View view) {

        }

    };



    /**
     * 初始化适配器
     */
    private void initDialogAdapter(RecyclerView view, List<SnCodeListModel> orderDetailsList) {
        // Passing 1 as hideButtons makes each row hide its exchange and refund buttons.
        woRecordAdapter = new WoRecordAdapter(R.layout.item_hxxq_layout, this,1);
        // setEmptyView needs the RecyclerView's parent as a ViewGroup; the no-data layout appears
        // when the list is empty.
        woRecordAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) view.getParent());
        view.setLayoutManager(new LinearLayoutManager(this));
        view.setAdapter(woRecordAdapter);
        woRecordAdapter.setNewData(orderDetailsList);

    }


    /**
     * A non-static inner class, so convert can read the activity's tf field.
     */
    class WoRecordAdapter extends BaseQuickAdapter<SnCodeListModel, BaseViewHolder> {

        private Context mContext;
        private int hideButtons;
        public WoRecordAdapter(int layguideid, Context context, int hideButtons) {
            super(layguideid);
            this.mContext = context;
            this.hideButtons = hideButtons;

        }

        @Override
        protected void convert(final BaseViewHolder helper, SnCodeListModel item) {
            // hideButtons == 1 hides the exchange and refund buttons. This screen always passes 1.
            if(hideButtons==1){
                helper.getView(R.id.exchange_tv).setVisibility(View.GONE);
                helper.getView(R.id.returnrefund_tv).setVisibility(View.GONE);

            }

            ((TextView) helper.getView(R.id.amt)).setTypeface(tf);
            ImageView spimg = helper.getView(R.id.spimg);
            RequestOptions options = new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(20));
            Glide.with(mContext)
                    .load(item.getPicture())
                    .apply(options).into(spimg);

            helper.setText(R.id.name, item.getName());
            // Default spec text; it is replaced below when skuName parses to a non-empty array.
            helper.setText(R.id.guige, "共 "+item.getCount()+" 件,");

            String skuName = item.getSkuName();
            Gson gson = new Gson();
            // Gson returns null for a null skuName, which the check below handles. For example,
            // count 2 with one spec whose key is Color and value is Red gives "共 2 件, Color：Red".
            CurrentInventoryColor[] skuSpecs = gson.fromJson(skuName, CurrentInventoryColor[].class);
            if (skuSpecs != null && skuSpecs.length > 0) {
                List<CurrentInventoryColor> skuSpecList = Arrays.asList(skuSpecs);
                if (skuSpecList != null && skuSpecList.size() > 0) {
                    StringBuilder guige = new StringBuilder("共 " + item.getCount() + " 件,");
                    for (int i = 0; i < skuSpecList.size(); i++) {
                        guige.append(" ").append(skuSpecList.get(i).getKey()).append("：").append(skuSpecList.get(i).getValue());
                    }
                    helper.setText(R.id.guige, guige.toString());
                }
            }
            helper.setText(R.id.amt, "¥ "+item.getActualAmt());
            String dw = "";//商品价格单位
            String xsdw = ""; //销售单位

            // A null unit falls back to "盒", and a null salesUnit leaves xsdw as "".
            if (item.getUnit() != null) {
                dw = dw + item.getUnit();
            } else {
                dw = "盒";
            }
            if (item.getSalesUnit() != null) {
                xsdw = xsdw + item.getSalesUnit();
            }

            // With count 3, a null unit and number 0, the text is "3/盒". With number 2 and a null
            // salesUnit, it is "3/盒 2/".
            if (item.getNumber() == null || item.getNumber() == 0) {
                helper.setText(R.id.ordNumtxt, "" + item.getCount() + "/" + dw);
            } else {
                helper.setText(R.id.ordNumtxt, "" + item.getCount() + "/" + dw
                        +" " + item.getNumber() + "/" + xsdw);
            }

            TextView actualamt_tv = helper.getView(R.id.actualamt_tv);
            actualamt_tv.setTypeface(tf);
            actualamt_tv.setVisibility(View.VISIBLE);
            actualamt_tv.setText("原价 "+item.getAmt());
            // setFlags replaces every paint flag with strike-through alone, which is why
            // antialiasing is switched back on in the next line.
            actualamt_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG );
            actualamt_tv.getPaint().setAntiAlias(true);


            // The button row and the tips view are hidden on every row.
            helper.getView(R.id.btn_lin).setVisibility(View.GONE);
            helper.getView(R.id.tips_tv).setVisibility(View.GONE);

        }
    }



    /**
     * Packs every request field into one map, including isAllRefund taken from wholeDocument and
     * the stored token under "Authorization", and hands it to the presenter.
     */
    private void aftersale(String doType,List<ProListModel> inProList ,  List<ProListModel>outProList , String orderId
            ,Double payAmt,Integer payType ,Integer payWay ,  String remark ,Integer type) {

        Map<String, Object> map = new HashMap<>();
        map.put("doType", doType);
        map.put("inProList", inProList);
        map.put("outProList", outProList);
        map.put("orderId", orderId);
        map.put("payAmt", payAmt);
        map.put("payType", payType);
        map.put("payWay", payWay);
        map.put("remark", remark);
        map.put("type", type);
        map.put("isAllRefund", wholeDocument);

        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.aftersale(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                Object data = result.getData();
                String dataJSonStr = data.toString();

                showtoas("退款成功");

                Intent intent = new Intent(ReturnGoodsActivity.this, OrderDetailsActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
                finish();
            }


            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }
}
