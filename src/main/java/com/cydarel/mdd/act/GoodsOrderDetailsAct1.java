/*
 * Shows one bill's detail with a list of its rows and a header of bill-level facts, and lets each
 * row be marked as sent out. `init` reads the `detail`, `id` and other extras. It then picks the
 * row layout from `detail`, builds the adapter with a header from `getFooterView`, and calls
 * `GetData`. `GetData` posts the id and stored token through the presenter, parses the reply with
 * Gson, fills the header views and hands the rows to the adapter. Tapping a row's `ll_ck` child
 * calls `ck`, which posts a stock-out and, on success, calls `GetData` again so the rows redraw
 * with their new status.
 */
package com.cydarel.mdd.act;

import android.content.ClipboardManager;
import android.content.Intent;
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

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.eventbus.EventBusUtils;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.BrandsDefaultModel;
import cn.cyvoto.networkrequest.model.GoodOrderDetailModel;
import cn.cyvoto.networkrequest.model.LoginModel;
import cn.cyvoto.networkrequest.model.SeriModel;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.view.CountDownView;
import com.cydarel.mdd.ykutils.DataUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsOrderDetailsAct1 extends BaseActivity {

    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.iv_rt_title)
    ImageView ivRtTitle;
    @BindView(R.id.tv_detail_agent_tel)
    TextView tv_detail_agent_tel;
    @BindView(R.id.tv_details_address)
    TextView tv_details_address;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_order_status)
    TextView tv_order_status;
    @BindView(R.id.iv_detail_order_machine)
    ImageView iv_detail_order_machine;
    @BindView(R.id.tv_order_machine_name)
    TextView tv_order_machine_name;
    @BindView(R.id.tv_order_machine_type)
    TextView tv_order_machine_type;
    @BindView(R.id.tv_order_unit_price)
    TextView tv_order_unit_price;
    @BindView(R.id.tv_order_count_and_all)
    TextView tv_order_count_and_all;
    @BindView(R.id.tv_order_actual_pay_amt)
    TextView tv_order_actual_pay_amt;
    @BindView(R.id.iv_logistics_pots)
    ImageView iv_logistics_pots;
    @BindView(R.id.tv_order_balance)
    TextView tv_order_balance;
    @BindView(R.id.tv_express_company)
    TextView tv_express_company;
    @BindView(R.id.tv_tracking_num)
    TextView tv_tracking_num;
    @BindView(R.id.tv_place_order_time)
    TextView tv_place_order_time;
    @BindView(R.id.tv_payment_time)
    TextView tv_payment_time;
    @BindView(R.id.tv_send_time)
    TextView tv_send_time;
    @BindView(R.id.tv_order_completed)
    TextView tv_order_completed;
    @BindView(R.id.cdv_count_down_time)
    CountDownView cdv_count_down_time;
    @BindView(R.id.rl_is_show_pay_amt)
    RelativeLayout rl_is_show_pay_amt;
    @BindView(R.id.tv_total_machine_num)
    TextView tv_total_machine_num;
    @BindView(R.id.tv_total_machine_amt)
    TextView tv_total_machine_amt;
    @BindView(R.id.rl_count_down_time)
    RelativeLayout rl_count_down_time;
    @BindView(R.id.rlv_level)
    RecyclerView rlv_level;
    @BindView(R.id.ll_copy_order_num)
    LinearLayout ll_copy_order_num;
    @BindView(R.id.ll_copy_tracking_num)
    LinearLayout ll_copy_tracking_num;
    /**
     * Screen mode from the `detail` extra. It picks the title and row layout in `init`, and
     * `convert` reads it to decide whether rows show the stock-out control.
     */
    private String detail;
    /**
     * Bill id from the `id` extra. `GetData` uses it for the first load and again after every
     * successful stock-out in `ck`.
     */
    private String id;
    /**
     * The `mTv_*` fields point into the header inflated by `getFooterView`, not into the activity
     * layout. They stay null until `getFooterView` runs.
     */
    private TextView mTv_bianhao;
    private TextView mTv_time;
    /**
     * Rows from the last `GetData` reply. The child click listener indexes it by the position it
     * is given to find the row id that `ck` sends.
     */
    private List<GoodOrderDetailModel.ItemParamListBean> mItemParamList;
    private TextView mTv_order_status;
    private TextView mTv_address;
    private TextView mTv_address_detail;
    private TextView mTv_name_phone;
    private PinpaiListAdapter pinpaiListAdapter;
    private String isImplementInfo;
    private BaseAllPresenterImpl baseAllPresenter;
    private String userOrderId;
    private TextView mTv_copy;
    private List<BrandsDefaultModel.DataBean> brandLists = new ArrayList<>();


    @Override
    public void init(Bundle savedInstanceState) {
        StautsBar(viTitle);
        detail = getIntent().getStringExtra("detail");
        id = getIntent().getStringExtra("id");


        tvRtTitle.setVisibility(View.GONE);
        // The presenter is attached before any request, since both `GetData` and `ck` send their
        // calls through it.
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);

        userOrderId = getIntent().getStringExtra("userOrderId");
        //设置布局管理者
        rlv_level.setLayoutManager(new LinearLayoutManager(this));


        // Only these two values choose an adapter: `item_mine_level` for 提交记录 and
        // `item_dhd_detail_level` for 订货单详情. The calls below need `pinpaiListAdapter` set, so the
        // caller must pass one of the two.
        if (detail != null) {
            if (detail.equals("提交记录")) {
                tvTitle.setText("详情");
                pinpaiListAdapter = new PinpaiListAdapter(R.layout.item_mine_level);

            } else if (detail.equals("订货单详情")) {
                tvTitle.setText("订货单详情");
                pinpaiListAdapter = new PinpaiListAdapter(R.layout.item_dhd_detail_level);

            }
        }

        pinpaiListAdapter.openLoadAnimation(2);
        // With `isFirstOnly(true)` the load animation plays only the first time each row appears,
        // not when it scrolls back into view.
        pinpaiListAdapter.isFirstOnly(true);
        // The header sits above the rows, and building it also fills the `mTv_*` fields that
        // `GetData` writes into.
        pinpaiListAdapter.addHeaderView(getFooterView());
        rlv_level.setAdapter(pinpaiListAdapter);

        pinpaiListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only `ll_ck` taps are handled; `convert` registers that child for every row. The
                // row's own id is sent, not the bill id held in the field.
                if (view.getId() == R.id.ll_ck) {
                    String id = mItemParamList.get(position).getId();
                    ck(id);
                }
            }
        });


        isImplementInfo = getIntent().getStringExtra("isImplementInfo");


        // Fake bold thickens the drawn strokes, so no bold typeface is needed.
        tv_order_machine_name.getPaint().setFakeBoldText(true);
        //请求数据
        GetData(id);

    }


    /**
     * Posts a stock-out for one row: `pasBillItemId` is the row id, `serialNumberOperateParam` is
     * a new `SeriModel`, and `Authorization` is `tokenId` read from `mSpUtils` on each call. On
     * success the whole bill is reloaded. On failure only a toast shows and the list keeps its old
     * state.
     */
    private void ck(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("pasBillItemId", id);
        SeriModel seriModel = new SeriModel("", "", "", "", null);
        params.put("serialNumberOperateParam", seriModel);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        baseAllPresenter.stockbillsingout(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {

                Object linkedTreeMap = data.getData();


                // The reply is turned into text only for the log line below; the reload does not
                // use it.
                String json = linkedTreeMap.toString();
                // 出库后按订单 id 重新加载详情
                GoodsOrderDetailsAct1.this.GetData(GoodsOrderDetailsAct1.this.id);

                Log.i("fsdfasdf", "ck: " + json);
            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }

    @Override
    @OnClick({R.id.iv_back})
    public void onAllClick(View view) {
        // `iv_back` is the only view the binding routes here. `overridePendingTransition` follows
        // `finish` so that the given animations replace the default closing one.
        switch (view.getId()) {
            case R.id.iv_back:      //返回
                finish();
                overridePendingTransition(R.anim.tran_pre_enter, R.anim.tran_pre_exit);
                break;
        }
    }


    /**
     * Loads one bill and redraws the header and list from it. The `Object` from `getData` is
     * turned into text with `toString`, and Gson parses that into `GoodOrderDetailModel`, so the
     * text must be JSON that fits the model. Called from `init` and again from `ck` after a
     * stock-out.
     */
    private void GetData(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id ", id);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.passBillDetail(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {

                Object linkedTreeMap = data.getData();

                Gson gson = new Gson();
                String json = linkedTreeMap.toString();
                final GoodOrderDetailModel goodOrderBean = gson.fromJson(json, GoodOrderDetailModel.class);
                String billCode = goodOrderBean.getBillCode();
                String createTime = goodOrderBean.getCreateTime();
                String status = goodOrderBean.getStatus();
                // A null bill code blanks the view, so a reload never leaves an earlier bill's
                // code behind.
                if (billCode != null) {
                    mTv_bianhao.setText(billCode);
                } else {
                    mTv_bianhao.setText("");
                }

                // `createTime` passes through `getActivityStartTime` and then `formatTimeEight`.
                // If formatting throws, the stack trace is printed and the time view keeps its
                // previous text.
                String activityStartTime = DataUtils.getActivityStartTime(createTime);
                try {
                    String s = DataUtils.formatTimeEight(activityStartTime);
                    mTv_time.setText(s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //复制
                mTv_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is set again on each load and reads `mTv_bianhao` at click
                        // time, so it copies whatever code is shown at that moment.
                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        clipboardManager.setText(mTv_bianhao.getText().toString());
                        showtoas("复制成功");
                    }
                });
                // Only status "8" (已完成) and "3" (上级拒绝) change the label. A null or any other value
                // leaves the earlier text in place.
                if (status != null) {

                    if (status.equals("8")) {
                        mTv_order_status.setText("已完成");

                    } else if (status.equals("3")) {
                        mTv_order_status.setText("上级拒绝");


                    }
                }
                //收货地址详情
                GoodOrderDetailModel.ReceiveAddressVOBean receiveAddressVO = goodOrderBean.getReceiveAddressVO();
                // Region and address are each blanked when null, so a reload clears old text.
                if (receiveAddressVO.getRegion() != null) {
                    mTv_address.setText("" + receiveAddressVO.getRegion());
                } else {
                    mTv_address.setText("");
                }
                if (receiveAddressVO.getAddress() != null) {
                    mTv_address_detail.setText("" + receiveAddressVO.getAddress());
                } else {
                    mTv_address_detail.setText("");
                }
                // With no receiver name, this line is left as it was, even if a phone is present.
                // With name "A" and phone "1" it shows "A 1"; with name "A" and no phone, just
                // "A".
                if (receiveAddressVO.getReceiverName() != null) {
                    if (receiveAddressVO.getReceiverPhone() != null) {
                        mTv_name_phone.setText("" + receiveAddressVO.getReceiverName() + " " + receiveAddressVO.getReceiverPhone());

                    } else {
                        mTv_name_phone.setText("" + receiveAddressVO.getReceiverName());

                    }
                }

                // `setNewData` replaces every row and rebinds them, which is how a row's new
                // status shows after a stock-out.
                mItemParamList = goodOrderBean.getItemParamList();
                pinpaiListAdapter.setNewData(mItemParamList);


            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });

    }


    /**
     * Inflates `level_footer` against the list's parent without attaching it, so its layout params
     * come from that parent while the adapter owns the view. It stores seven of its child views in
     * the `mTv_*` fields that `GetData` fills; `init` adds the result as the list header.
     */
    public View getFooterView() {
        View inflate = getLayoutInflater().inflate(R.layout.level_footer, (ViewGroup) rlv_level.getParent(), false);
        mTv_address = inflate.findViewById(R.id.tv_address);
        mTv_address_detail = inflate.findViewById(R.id.tv_address_detail);
        mTv_name_phone = inflate.findViewById(R.id.tv_name_phone);
        mTv_bianhao = inflate.findViewById(R.id.tv_bianhao);
        mTv_time = inflate.findViewById(R.id.tv_time);
        mTv_order_status = inflate.findViewById(R.id.tv_order_status);
        mTv_copy = inflate.findViewById(R.id.tv_copy);
        return inflate;
    }


    private void orderCancel() {
        Map map = new HashMap<>();
        map.put("userOrderId", userOrderId);       //订单id
        map.put("isImplementInfo", isImplementInfo);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.yk_activity_order_details;
    }

    /**
     * 请求码为 101 时弹出订单提示对话框
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code and data are not checked, so any return from request 101 shows the
        // dialog.
        super.onActivityResult(requestCode, resultCode, data);
        if (101 == requestCode) {
            showOrderDialog();
        }
    }

    /**
     * Both the OK and close buttons post event 1006 with `refresh_goods_order_list`, dismiss the
     * dialog and finish the screen. Back and outside taps are disabled, so these two buttons are
     * the only way out.
     */
    private void showOrderDialog() {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_order_pay)
                .setWindowBackgroundP(0.5f)
                .setBuildChildListener((alertDialog, aView, position) -> {
                    ImageView ivDialogClose = aView.findViewById(R.id.iv_dialog_close);
                    TextView tvDialogOk = aView.findViewById(R.id.tv_dialog_ok);
                    tvDialogOk.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            EventBusUtils.post(new EventMessage<String>(1006, "refresh_goods_order_list"));
                            alertDialog.dismiss();    //关闭对话框
                            finish();
                        }
                    });
                    ivDialogClose.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            EventBusUtils.post(new EventMessage<String>(1006, "refresh_goods_order_list"));
                            alertDialog.dismiss();    //关闭对话框
                            finish();
                        }
                    });
                })
                .setCancelableOutSide(false)
                .setCancelable(false)
                .setScreenWidthP(0.7f)
                .setGravity(Gravity.CENTER)
                .show();
    }

    /**
     * Binds one `ItemParamListBean` per row, using the layout id chosen in `init`, which the
     * constructor passes straight to `BaseQuickAdapter`.
     */
    class PinpaiListAdapter extends BaseQuickAdapter<GoodOrderDetailModel.ItemParamListBean, BaseViewHolder> {

        private int mposinon;

        public PinpaiListAdapter(int status) {
            super(status);
        }


        @Override
        protected void convert(BaseViewHolder helper, GoodOrderDetailModel.ItemParamListBean item) {
            // Both the memory cache and disk cache are skipped, so each bind loads the product
            // picture again, showing `goods_orders_placeholder` until it arrives.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.skipMemoryCache(true);
            requestOptions.placeholder(R.mipmap.goods_orders_placeholder);
            requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
            ImageView imageView = helper.getView(R.id.iv_image);

            GlideUtil.GlideUtils(mContext, item.getProductPicture(), imageView, requestOptions);
            //商品
            if (item.getProductName() != null) {
                helper.setText(R.id.tv_name, item.getProductName());
            } else {
                helper.setText(R.id.tv_name, "");
            }
            // A quantity of 3 shows "x3"; zero shows a bare "0" with no x prefix.
            if (item.getApplyNum() != 0) {
                helper.setText(R.id.tv_shuliang, "x" + item.getApplyNum());
            } else {
                helper.setText(R.id.tv_shuliang, "0");
            }
            // The price gets a ￥ prefix, so 12.5 shows as "￥12.5"; null blanks it.
            if (item.getUnitPrice() != null) {
                helper.setText(R.id.tv_price, "￥" + item.getUnitPrice());
            } else {
                helper.setText(R.id.tv_price, "");
            }

            // BaseViewHolder.setVisible(false) makes ll_ck INVISIBLE on every bind; only order
            // bill detail rows set it back to visible below.
            helper.setVisible(R.id.ll_ck, false);

            // In 订货单详情 mode, row status "0" shows 出库 with `ll_ck` enabled and the `iv_ck` icon
            // visible. Status "1" shows 已出库, hides the icon and disables `ll_ck`, and a disabled
            // view does not fire its click listener. Any other status keeps the text and enabled
            // state that the reused row view already had.
            if (detail.equals("订货单详情")) {
                helper.setVisible(R.id.ll_ck, true);
                helper.setVisible(R.id.iv_ck, true);

                if (item.getStatus().equals("0")) {
                    helper.setText(R.id.tv_ck_status, "出库");

                    helper.getView(R.id.ll_ck).setEnabled(true);
                    helper.setVisible(R.id.iv_ck, true);
                } else if (item.getStatus().equals("1")) {
                    helper.setText(R.id.tv_ck_status, "已出库");
                    helper.setVisible(R.id.iv_ck, false);


                    helper.getView(R.id.ll_ck).setEnabled(false);
                }
            }
            // Registering `ll_ck` here is what sends its taps to the child click listener set in
            // `init`. It runs for every row, including rows where `ll_ck` is hidden.
            helper.addOnClickListener(R.id.ll_ck);


        }


        public void getchange(int position) {
            mposinon = position;
            notifyDataSetChanged();

        }
    }
}
