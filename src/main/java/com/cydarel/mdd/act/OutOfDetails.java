/*
 * Shows one stock bill and lets the user start a stock-out for each of its items. init reads the
 * "detail" and "id" extras, chooses the row layout, builds a header view for the bill's code, time
 * and delivery address, and requests the bill. GetData parses the response into OutOfDetailModel,
 * fills the header and replaces the list data. Tapping a row's ll_ck child calls stockOut with
 * that item's id, and a successful stock-out reloads the whole bill through GetData. The header
 * TextViews are plain fields set by getFooterView, so they must exist before any response arrives.
 */
package com.cydarel.mdd.act;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.BrandsDefaultModel;
import cn.cyvoto.networkrequest.model.GoodOrderDetailModel;
import cn.cyvoto.networkrequest.model.LoginModel;
import cn.cyvoto.networkrequest.model.OutOfDetailModel;
import cn.cyvoto.networkrequest.model.SeriModel;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;
import com.cydarel.mdd.view.CountDownView;
import com.cydarel.mdd.ykutils.DataUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 出库详情
 */
public class OutOfDetails extends BaseActivity {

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
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.ll_copy_order_num)
    LinearLayout ll_copy_order_num;
    @BindView(R.id.rlv_level)
    RecyclerView rlv_level;
    private List<GoodOrderDetailModel.ItemParamListBean> mItemParamList;

    private List<BrandsDefaultModel.DataBean> brandLists = new ArrayList<>();
    /**
     * Created in init from the "detail" extra and shared by the child-click listener and GetData's
     * result handler.
     */
    private PinpaiListAdapter pinpaiListAdapter;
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
    @BindView(R.id.tv_order_status)
    TextView tv_order_status;
    @BindView(R.id.iv_logistics_pots)
    ImageView iv_logistics_pots;//物流label
    @BindView(R.id.tv_order_balance)
    TextView tv_order_balance;
    @BindView(R.id.tv_express_company)
    TextView tv_express_company;//快递公司
    @BindView(R.id.tv_tracking_num)
    TextView tv_tracking_num;//快递订单号
    @BindView(R.id.ll_copy_tracking_num)
    LinearLayout ll_copy_tracking_num;

    /**
     * Attached to this activity in init; both network methods send their requests through it.
     */
    private BaseAllPresenterImpl baseAllPresenter;
    @BindView(R.id.tv_place_order_time)
    TextView tv_place_order_time;
    @BindView(R.id.tv_payment_time)
    TextView tv_payment_time;
    @BindView(R.id.tv_send_time)
    TextView tv_send_time;
    @BindView(R.id.tv_order_completed)
    TextView tv_order_completed;
    @BindView(R.id.cdv_count_down_time)
    CountDownView cdv_count_down_time;//倒计时
    @BindView(R.id.rl_is_show_pay_amt)
    RelativeLayout rl_is_show_pay_amt;    //是否显示整机总款
    @BindView(R.id.rl_count_down_time)
    RelativeLayout rl_count_down_time;    //是否显示倒计时
    @BindView(R.id.tv_total_machine_num)
    TextView tv_total_machine_num;//数量
    @BindView(R.id.tv_total_machine_amt)
    TextView tv_total_machine_amt;
    /**
     * Bill id from the "id" extra; stockOut reloads with this field rather than with its own
     * item-id parameter.
     */
    private String id;
    private String detail;

    @Override
    public int getContentViewResId() {
        return R.layout.yk_activity_order_details;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        StautsBar(viTitle);
        detail = getIntent().getStringExtra("detail");
        id = getIntent().getStringExtra("id");
        // The right-hand text title is hidden on this screen.
        tvRtTitle.setVisibility(View.GONE);
        // The presenter must be attached before GetData runs at the end of init, because both
        // requests and their callbacks go through it.
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        rlv_level.setLayoutManager(new LinearLayoutManager(this));
        // The title and row layout depend on the "detail" extra. "提交记录" gives the title "详情" with
        // item_mine_level, while "订货单详情" keeps that text as the title and uses
        // item_dhd_detail_level.
        if (detail != null) {
            if (detail.equals("提交记录")) {
                tvTitle.setText("详情");
                pinpaiListAdapter = new PinpaiListAdapter(R.layout.item_mine_level);
            } else if (detail.equals("订货单详情")) {
                tvTitle.setText("订货单详情");
                pinpaiListAdapter = new PinpaiListAdapter(R.layout.item_dhd_detail_level);
            }
        }
        // The load animation plays only the first time each row appears, because isFirstOnly is
        // true.
        pinpaiListAdapter.openLoadAnimation(2);
        pinpaiListAdapter.isFirstOnly(true);
        // getFooterView must run here, before GetData, because it assigns the mTv_ fields that the
        // response handler writes to. Its view is added above the rows as a header.
        pinpaiListAdapter.addHeaderView(getFooterView());
        rlv_level.setAdapter(pinpaiListAdapter);
        // Child clicks arrive here only from ll_ck, which convert registers on every row; the
        // row's item id is passed to stockOut.
        pinpaiListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_ck:
                        String id = pinpaiListAdapter.getItem(position).getId();
                        stockOut(id);
                        break;
                }
            }
        });
        tv_order_machine_name.getPaint().setFakeBoldText(true);//加粗
        // Fetches the bill named by the "id" extra; the list stays empty until the response
        // arrives.
        GetData(id);
    }

    //出库
    private void stockOut(String id) {
        // The request body holds the item id, a SeriModel built from empty strings and a null last
        // argument, and the stored token under "Authorization".
        Map<String, Object> map = new HashMap<>();
        map.put("pasBillItemId",id);
        map.put("serialNumberOperateParam",new SeriModel("","","","",null));
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.stockbillsingout(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel getdata) {
                String data = getdata.getData().toString();
                // The parameter id here is the item id, so the bill is reloaded with the
                // activity's field, which refreshes the list after the stock-out.
                GetData(OutOfDetails.this.id);
                Log.i("fsdfasdf","ck: "+data);
            }
            @Override
            public void error(String msg) {
                // On failure only a toast is shown and the list is not reloaded.
                showtoas(msg);
            }
        });
    }

    @Override
    @OnClick({R.id.iv_back})
    public void onAllClick(View v) {
        // Only the back button is bound. finish comes before overridePendingTransition so that the
        // custom animation pair applies to the closing transition.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.tran_pre_enter,
                        R.anim.tran_pre_exit);
                break;
        }
    }

    private void GetData(String id) {
        // The bill id goes under "stockBillId", together with the stored token.
        Map<String, Object> map = new HashMap<>();
        map.put("stockBillId", id);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.Stockbill(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel getdata) {
                // The payload is turned into a string and parsed again with Gson into
                // OutOfDetailModel, so its string form must be JSON matching that model.
                Object data = getdata.getData();
                String s = data.toString();
                OutOfDetailModel outOfDetailModel = new Gson().fromJson(s, OutOfDetailModel.class);
                String billCode = outOfDetailModel.getBillCode();//订单号
                String createTime = outOfDetailModel.getCreateTime();//订单时间
                String status = outOfDetailModel.getStatus();//订单状态
                // A null bill code shows as empty text rather than "null".
                mTv_bianhao.setText(billCode == null ? "" : billCode);   //订单编号
                String activityStartTime = DataUtils.getActivityStartTime(createTime);
                // createTime goes through getActivityStartTime and is then formatted. If
                // formatting throws, the stack trace is printed and the time view keeps its
                // earlier text.
                try {
                    mTv_time.setText(DataUtils.formatTimeEight(activityStartTime));          //下单时间
                } catch (Exception e) {
                    e.printStackTrace();
                }
                OutOfDetailModel.ReceiveAddressVOBean receiveAddressVO = outOfDetailModel.getReceiveAddressVO();//地址
                // A null region or address shows as empty text.
                mTv_address.setText(receiveAddressVO.getRegion() != null ? receiveAddressVO.getRegion() + "" : "");                         //配送区域
                mTv_address_detail.setText(receiveAddressVO.getAddress() != null ? receiveAddressVO.getAddress() + "" : "");                //详细地址
                // Name and phone are joined by one space, so "A" and "123" give "A 123". A null
                // phone shows the name alone, and a null name leaves the view unchanged.
                if (receiveAddressVO.getReceiverName() != null) {
                    if (receiveAddressVO.getReceiverPhone() != null) {
                        mTv_name_phone.setText(receiveAddressVO.getReceiverName() + " " + receiveAddressVO.getReceiverPhone());
                    } else {
                        mTv_name_phone.setText(receiveAddressVO.getReceiverName() + "");
                    }
                }
                List<OutOfDetailModel.ItemParamListBean> itemParamList = outOfDetailModel.getItemParamList();
                // setNewData replaces all rows, so a reload after a stock-out shows the new state
                // instead of adding to the old rows.
                pinpaiListAdapter.setNewData(itemParamList);
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }
    /**
     * Header views, assigned in getFooterView and filled by GetData's success handler.
     */
    private TextView mTv_address;
    private TextView mTv_address_detail;
    private TextView mTv_name_phone;
    private TextView mTv_bianhao;
    private TextView mTv_time;
    private TextView mTv_order_status;
    private TextView mTv_copy;
    /**
     * 底部内容
     */
    public View getFooterView() {
        // Inflated against the list's parent to get layout params, but not attached; the adapter
        // attaches it as a header.
        View view = getLayoutInflater().inflate(R.layout.level_footer, (ViewGroup) rlv_level.getParent(), false);
        mTv_address = view.findViewById(R.id.tv_address);
        mTv_address_detail = view.findViewById(R.id.tv_address_detail);
        mTv_name_phone = view.findViewById(R.id.tv_name_phone);
        mTv_bianhao = view.findViewById(R.id.tv_bianhao);
        mTv_time = view.findViewById(R.id.tv_time);
        mTv_order_status = view.findViewById(R.id.tv_order_status);
        mTv_copy = view.findViewById(R.id.tv_copy);
        mTv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return view;
    }



    /**
     * 品牌
     */
    class PinpaiListAdapter extends BaseQuickAdapter<OutOfDetailModel.ItemParamListBean, BaseViewHolder> {
        private int mposinon;

        public PinpaiListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, OutOfDetailModel.ItemParamListBean item) {
            // Images skip both the memory and the disk cache, so the picture is fetched again each
            // time the row is bound, with the placeholder shown meanwhile.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.skipMemoryCache(true);
            requestOptions.placeholder(R.mipmap.goods_orders_placeholder);
            requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
            helper.setText(R.id.tv_name, item.getProductName() != null ? item.getProductName() : "");
            // A quantity of 3 shows "x3"; a null quantity shows "x0".
            helper.setText(R.id.tv_shuliang, item.getNumber() != null ? "x" + item.getNumber() + "" : "x" + "0");
            helper.setText(R.id.tv_price, item.getTotalPrice() != null ? item.getTotalPrice() + "" : "");
            //转换类型
            String specDatas = item.getSpecData();
            Gson gson = new Gson();
            CurrentInventoryColor[] currentInventoryColors = gson.fromJson(specDatas, CurrentInventoryColor[].class);
            if (currentInventoryColors != null && currentInventoryColors.length > 0) {
                List<CurrentInventoryColor> currentInventoryColors1 = Arrays.asList(currentInventoryColors);
                if (currentInventoryColors1 != null && currentInventoryColors1.size() > 0) {
                    // All entries' values are shown. For example, values "red" then "L" show
                    // "red  L".
                    StringBuilder spec = new StringBuilder();
                    for (int i = 0; i < currentInventoryColors1.size(); i++) {
                        String key = currentInventoryColors1.get(i).getKey();
                        String value = currentInventoryColors1.get(i).getValue();
                        // Two spaces go between values and none before the first.
                        if (i > 0) {
                            spec.append("  ");
                        }
                        // A null value adds nothing but keeps its separator, so "red", null, "L"
                        // show "red    L".
                        spec.append(value != null ? value + "" : "");
                    }
                    helper.setText(R.id.tv_color, spec.toString());
                }
            }
            ImageView iv_image = helper.getView(R.id.iv_image);
            String productPicture = item.getProductPicture();
            // GlideUtils loads productPicture into iv_image with the options built above.
            GlideUtil.GlideUtils(mContext,productPicture,iv_image,requestOptions);
            // Makes taps on this child reach onItemChildClick in init.
            helper.addOnClickListener(R.id.ll_ck);//出库
        }

        public void getchange(int position) {
            this.mposinon = position;
            notifyDataSetChanged();
        }
    }

}
