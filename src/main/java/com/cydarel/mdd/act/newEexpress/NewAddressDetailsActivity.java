/*
 * Shows one store's delivery address and the delivery channels attached to it, and lets the user
 * delete the address, open the edit screen, or apply for a channel. On each resume it requests the
 * record for the shopId passed in the launching Intent, fills the header text views, and parses
 * deliverySupplierList into DeliverySupplierModel rows for the RecyclerView adapter. The last
 * response is kept in jsonObject, and applying for a channel resends that record's fields with
 * only the chosen channel code, so an application depends on an earlier successful load. The inner
 * adapter renders each channel's review state and routes a status tap back through the shared
 * confirmation dialog.
 */
package com.cydarel.mdd.act.newEexpress;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.DeliverySupplierModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewAddressDetailsActivity extends BaseActivity {

    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.address_recycler)
    RecyclerView rlvLevel;
    @BindView(R.id.store_name_tv)
    TextView store_name_tv;
    @BindView(R.id.consignor_name_tv)
    TextView consignor_name_tv;
    @BindView(R.id.consignor_phone_tv)
    TextView consignor_phone_tv;
    @BindView(R.id.shopAddress)
    TextView shopAddress;
    @BindView(R.id.shopAddressDetail)
    TextView shopAddressDetail;
    @BindView(R.id.isDefault)
    TextView isDefaultTv;

    @BindView(R.id.delete_lin)
    LinearLayout delete_lin;

    @BindView(R.id.setAddress_btn_lin)
    LinearLayout setAddress_btn_lin;
    private AddressRecordAdapter adapter;
    /**
     * Rows for the channel list; cleared and refilled on every successful load, so a reload never
     * duplicates channels.
     */
    private List<DeliverySupplierModel> modelList = new ArrayList<>();
    private BaseAllPresenterImpl baseAllPresenter;
    private String shopId;
    /**
     * Last parsed address record; it stays null until the first successful load, and the apply
     * branch of settip1 reads every field it resends from here.
     */
    private JSONObject jsonObject;
    /**
     * Channel list body sent on apply; reused and cleared each time so it carries exactly one
     * code.
     */
    private List<Integer> deliverySupplierList = new ArrayList<>();

    /**
     * Channel code taken from the row whose status text was last tapped, read when the apply
     * dialog is confirmed.
     */
    private int deliveryCode;

    /**
     * Attaches the presenter to this activity before any request is made and reads the shopId
     * extra; a missing extra leaves shopId null, and that null is put into the request map as the
     * id.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tvTitle.setText("门店地址详情");

        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        shopId = getIntent().getStringExtra("shopId");
    }

    @Override
    protected void onResume() {
        // Loading here rather than in init refreshes the page each time the user returns, for
        // example from the edit screen opened by settip. Each resume also builds a new adapter.
        super.onResume();
        deliveryaddress(shopId);
        initAdapter();
    }

    @OnClick({R.id.iv_back, R.id.delete_lin, R.id.setAddress_btn_lin})
    @Override
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.delete_lin:
                // Action 1 makes the confirm button delete the address.
                settip1("确认删除？", 2, "取消", "确认",1);
                break;
            case R.id.setAddress_btn_lin:
                // Confirming only opens the edit screen; nothing is changed from this page.
                settip("地址修改后，审核需1-2个工作日\n请谨慎修改！", 2, "取消", "修改");
                break;

        }
    }

    /**
     * Sends the id with the saved token. On success the page closes; on error only a toast is
     * shown and the page stays open.
     */
    private void deleteaddress(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.deleteaddress(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                showtoas("删除成功");
                finish();
            }

            @Override
            public void error(String message) {
                showtoas(message);
            }
        });
    }

    /**
     * Fetches the address record and rebuilds both the header views and the channel list from it.
     */
    private void deliveryaddress(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.deliveryaddress(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                //总结果  字符串
                Object data = loginModel.getData();
                // The data object is turned into text and parsed again, so only its JSON text
                // matters, not the type the presenter returns.
                String jsonString = data.toString();
                jsonObject = JSONObject.parseObject(jsonString);
                store_name_tv.setText(jsonObject.getString("shopName"));
                consignor_name_tv.setText(jsonObject.getString("contactName"));
                consignor_phone_tv.setText(jsonObject.getString("contactPhone"));
                shopAddress.setText(jsonObject.getString("shopAddress"));
                shopAddressDetail.setText(jsonObject.getString("shopAddressDetail"));
                // getIntValue reads a missing key as 0, so a record without isDefault also shows
                // 是.
                isDefaultTv.setText(jsonObject.getIntValue("isDefault") == 0 ? "是" : "否");
                modelList.clear();
                // Each element is written back to JSON and bound to DeliverySupplierModel; an
                // empty array leaves modelList empty and the adapter shows its empty view.
                JSONArray jsonArray = JSONArray.parseArray(jsonObject.getString("deliverySupplierList"));
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        DeliverySupplierModel supplier = JSON.parseObject(((JSONObject) jsonArray.get(i)).toJSONString(), DeliverySupplierModel.class);
                        modelList.add(supplier);
                    }
                }
                // The adapter is given this same list instance, so later clears of modelList
                // affect its data.
                adapter.setNewData(modelList);
            }

            @Override
            public void error(String message) {
                showtoas(message);
            }
        });
    }

    /**
     * Replaces any earlier adapter and its rows. The empty view is attached to the RecyclerView's
     * parent so it can stand in for an empty list.
     */
    private void initAdapter() {
        adapter = new AddressRecordAdapter(R.layout.item_address_details,this);
        adapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        rlvLevel.setLayoutManager(new LinearLayoutManager(this));
        rlvLevel.setAdapter(adapter);
    }

    /**
     * Edit-confirmation dialog. Any buttonCount other than 2 hides the cancel button and its
     * divider, leaving a single confirm button.
     */
    private void settip(String tip, int buttonCount, String cancelname, String okname) {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_fugou)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, positions) -> {
                    TextView tips_tv = view.findViewById(R.id.tips_tv);
                    TextView cancelname_tv = view.findViewById(R.id.cancelname_tv);
                    TextView ok_tv = view.findViewById(R.id.ok_tv);
                    LinearLayout no_lin = view.findViewById(R.id.no_lin);
                    LinearLayout yes_lin = view.findViewById(R.id.yes_lin);
                    View xian_view = view.findViewById(R.id.xian_view);
                    tips_tv.setText(tip);
                    cancelname_tv.setText(cancelname);
                    ok_tv.setText(okname);
                    // Only this dialog colours the confirm text; settip1 keeps the layout's
                    // colour.
                    ok_tv.setTextColor(Color.parseColor("#3A64DD"));
                    if (buttonCount != 2) {
                        no_lin.setVisibility(View.GONE);
                        xian_view.setVisibility(View.GONE);
                    }
                    no_lin.setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                    yes_lin.setOnClickListener(v -> {
                        Intent intent = new Intent(NewAddressDetailsActivity.this, NewCreateAddressActivity.class);
                        intent.putExtra("shopId", shopId);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                        // The dialog closes after the edit screen starts; the edited address
                        // appears when onResume reloads on return.
                        dialog.dismiss();
                    });
                })
                .setScreenWidthP(1f)
                .setGravity(Gravity.CENTER)
                .show();
    }

    /**
     * Submits a full address record with the given channel list. On success it shows the server
     * message and reloads the page, so the channel's new review state appears.
     */
    private void postaddress(String cityCode,
                             String cityName,
                             String contactName,
                             String contactPhone,
                             int coordinateType,
                             List<Integer> deliverySupplierList,
                             int isDefault,
                             String shopAddress,
                             String shopAddressDetail,
                             String shopId,
                             String shopLng,
                             String shopLat,
                             String shopName,
                             int source,
                             String storeId) {

        Map<String, Object> map = new HashMap<>();
        map.put("cityCode", cityCode);
        map.put("cityName", cityName);
        map.put("contactName", contactName);
        map.put("contactPhone", contactPhone);
        map.put("coordinateType", coordinateType);
        map.put("deliverySupplierList", deliverySupplierList);
        map.put("isDefault", isDefault);
        map.put("shopAddress", shopAddress);
        map.put("shopAddressDetail", shopAddressDetail);
        map.put("shopId", shopId);
        map.put("shopLng", shopLng);
        map.put("shopLat", shopLat);
        map.put("shopName", shopName);
        map.put("source", source);
        map.put("storeId", storeId);
        // The token travels in the same map as the body fields, as in the other requests here.
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.postdeliveryaddress(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                //总结果  字符串
                Object data = loginModel.getData();
                String jsonString = data.toString();
                showtoas(loginModel.getMessage());
                // Here shopId is the method parameter, taken from the record's own shopId field,
                // which shadows the activity's field.
                deliveryaddress(shopId);
                // A fresh adapter is built again, as in onResume.
                initAdapter();

            }

            @Override
            public void error(String message) {
                showtoas(message);
            }
        });
    }

    /**
     * Shared confirmation dialog. action picks what confirm does: 0 applies for deliveryCode, 1
     * deletes, and any other value only dismisses. buttonCount has the same meaning as in settip.
     */
    private void settip1(String tip, int buttonCount, String cancelname, String okname, int action) {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_fugou)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, positions) -> {
                    TextView tips_tv = view.findViewById(R.id.tips_tv);
                    TextView cancelname_tv = view.findViewById(R.id.cancelname_tv);
                    TextView ok_tv = view.findViewById(R.id.ok_tv);
                    LinearLayout no_lin = view.findViewById(R.id.no_lin);
                    LinearLayout yes_lin = view.findViewById(R.id.yes_lin);
                    View xian_view = view.findViewById(R.id.xian_view);
                    tips_tv.setText(tip);
                    cancelname_tv.setText(cancelname);
                    ok_tv.setText(okname);
                    if (buttonCount != 2) {
                        no_lin.setVisibility(View.GONE);
                        xian_view.setVisibility(View.GONE);
                    }
                    no_lin.setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                    yes_lin.setOnClickListener(v -> {
                        // 0: apply for the chosen delivery channel, 1: delete the address
                        if(action==0){
                            // The list is reset so that exactly one code is sent: the one stored
                            // by the last status tap.
                            deliverySupplierList.clear();
                            deliverySupplierList.add(deliveryCode);
                            // Every other field is copied from the last loaded record, so the
                            // application reuses the current address unchanged. source is fixed at
                            // 2, and storeId comes from saved preferences.
                            postaddress(
                                    jsonObject.getString("cityCode"),
                                    jsonObject.getString("cityName"),
                                    jsonObject.getString("contactName"),
                                    jsonObject.getString("contactPhone"),
                                    jsonObject.getIntValue("coordinateType"),
                                    deliverySupplierList,
                                    jsonObject.getIntValue("isDefault"),
                                    jsonObject.getString("shopAddress"),
                                    jsonObject.getString("shopAddressDetail"),
                                    jsonObject.getString("shopId"),
                                    jsonObject.getString("shopLng"),
                                    jsonObject.getString("shopLat"),
                                    jsonObject.getString("shopName"),
                                    2,
                                    MainApplication.mSpUtils.getString("storeId")
                            );
                        }else if(action ==1){
                            // The delete request receives this page's shopId as the record id.
                            deleteaddress(shopId);
                        }
                        // The dialog closes for every action value, including ones that do
                        // nothing.
                        dialog.dismiss();
                    });
                })
                .setScreenWidthP(1f)
                .setGravity(Gravity.CENTER)
                .show();
    }

    /**
     * Binds one delivery channel row. The status text it sets also serves as the state that the
     * row's tap handler checks.
     */
    class AddressRecordAdapter extends BaseQuickAdapter<DeliverySupplierModel, BaseViewHolder> {


        private Context mContext;

        /**
         * The context is kept for loading the channel icon with Glide.
         */
        public AddressRecordAdapter(int layoutResId,Context context) {
            super(layoutResId);
            this.mContext=context;
        }

        @Override
        protected void convert(BaseViewHolder helper, DeliverySupplierModel item) {
            helper.setText(R.id.deliveryChannelName, item.getDeliveryChannelName());
            TextView tips_tv = helper.getView(R.id.tips_tv);
            TextView reason = helper.getView(R.id.reason);
            TextView status_tv = helper.getView(R.id.status_tv);
            TextView checkStatus_tv = helper.getView(R.id.checkStatus_tv);
            ImageView express_img = helper.getView(R.id.express_img);
            GlideUtil.GlideUtils(mContext, item.getDeliveryIcon(), express_img);
            // Every row first hides the check mark and shows the status button, because a recycled
            // row may still carry another state's visibility.
            helper.getView(R.id.duihao_img).setVisibility(View.GONE);
            status_tv.setVisibility(View.VISIBLE);
            // deliveryStatus 0 means the channel is not yet available: no explanation text and no
            // reason are shown. Only 1 shows the review states below. Other values leave the row's
            // remaining views as they were.
            if (item.getDeliveryStatus() == 0) {
                tips_tv.setVisibility(View.GONE);
                reason.setVisibility(View.GONE);
                helper.setText(R.id.status_tv, "即将上线");
                status_tv.setTextColor(Color.parseColor("#999999"));
            } else if (item.getDeliveryStatus() == 1) {
                tips_tv.setVisibility(View.VISIBLE);
                tips_tv.setText(item.getDeliveryExplain());

                // A null checkStatus means no application exists, so the row offers 申请开通. The
                // codes are 1 under review, 2 approved (check mark, no button), 3 refused (reason
                // plus resubmit) and 4 region not open. Any other code keeps whatever the recycled
                // row last showed.
                if (item.getCheckStatus() == null) {
                    reason.setVisibility(View.GONE);
                    helper.setText(R.id.status_tv, "申请开通");
                    status_tv.setTextColor(Color.parseColor("#3964DC"));
                    checkStatus_tv.setVisibility(View.VISIBLE);
                    checkStatus_tv.setText("未开通");
                    checkStatus_tv.setTextColor(Color.parseColor("#999999"));
                    checkStatus_tv.setBackgroundColor(Color.parseColor("#33999999"));
                } else if (item.getCheckStatus().intValue() == 1) {
                    helper.setText(R.id.status_tv, "审核中");
                    reason.setVisibility(View.GONE);
                    status_tv.setTextColor(Color.parseColor("#3964DC"));
                    checkStatus_tv.setVisibility(View.VISIBLE);
                    checkStatus_tv.setText("审核中");
                    checkStatus_tv.setTextColor(Color.parseColor("#FF8524"));
                    checkStatus_tv.setBackgroundColor(Color.parseColor("#33FF8524"));
                } else if (item.getCheckStatus().intValue() == 2) {
                    reason.setVisibility(View.GONE);
                    helper.getView(R.id.duihao_img).setVisibility(View.VISIBLE);
                    helper.getView(R.id.status_tv).setVisibility(View.GONE);
                    checkStatus_tv.setVisibility(View.VISIBLE);
                    checkStatus_tv.setText("已通过");
                    checkStatus_tv.setTextColor(Color.parseColor("#21AC05"));
                    checkStatus_tv.setBackgroundColor(Color.parseColor("#3321AC05"));
                } else if (item.getCheckStatus().intValue() == 3) {
                    helper.setText(R.id.status_tv, "再次提交");
                    status_tv.setTextColor(Color.parseColor("#3964DC"));
                    // Concatenating with an empty string shows a null refuse message as the text
                    // null instead of throwing.
                    reason.setText("" + item.getRefuseMessage());
                    reason.setVisibility(View.VISIBLE);

                    checkStatus_tv.setVisibility(View.VISIBLE);
                    checkStatus_tv.setText("已拒绝");
                    checkStatus_tv.setTextColor(Color.parseColor("#FF2424"));
                    checkStatus_tv.setBackgroundColor(Color.parseColor("#33FF2424"));
                } else if (item.getCheckStatus().intValue() == 4) {
                    helper.getView(R.id.status_tv).setVisibility(View.GONE);
                    helper.getView(R.id.reason).setVisibility(View.GONE);
                    checkStatus_tv.setVisibility(View.VISIBLE);
                    checkStatus_tv.setText("地区未开通");
                    checkStatus_tv.setTextColor(Color.parseColor("#999999"));
                    checkStatus_tv.setBackgroundColor(Color.parseColor("#33999999"));
                }
            }
            // The tap only acts on the two texts that allow submitting, compared with the strings
            // set above, so renaming either label means changing this check too. Example: a
            // refused row shows 再次提交; tapping it stores that row's code in deliveryCode and opens
            // settip1 with action 0.
            status_tv.setOnClickListener(v -> {
                if (status_tv.getText().equals("再次提交") || status_tv.getText().equals("申请开通")) {
                    deliveryCode=item.getDeliveryCode();
                    settip1("将以当前地址信息提交申请是否继续提交？", 2, "取消", "确认",0);
                }
            });
        }
    }


    @Override
    public int getContentViewResId() {
        return R.layout.activity_new_address_details;
    }
}
