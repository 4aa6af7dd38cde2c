/*
 * Runs a screen where the user creates or edits a store's shipping address and picks which courier
 * suppliers serve it. The intent extra "type" picks the mode. In create mode the screen checks
 * whether any address exists, then loads suppliers with every available one preselected. In edit
 * mode it loads the saved address first, then loads suppliers and restores the saved choices. A
 * map of list positions to selected flags is shared by the list adapter, the select-all button and
 * the save step. The save step checks the fields, posts them with the stored token, broadcasts a
 * refresh event, and then leaves the screen or shows a success dialog.
 */
package com.cydarel.mdd.act.newEexpress;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.PermissionUtil.PermissionTool;
import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.IDialog;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.eventbus.EventBusUtils;
import cn.cyvoto.commonbase.eventbus.EventMessage;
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
import com.cydarel.mdd.pointSelection.NewPoiSelectionActivity;
import com.cydarel.mdd.ykutils.DialogUtil;
import com.cydarel.mdd.ykutils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Selections live in Maps, keyed by the supplier's position in modelList, so the two must be
 * rebuilt together whenever suppliers reload.
 */
public class NewCreateAddressActivity extends BaseActivity {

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
    @BindView(R.id.store_name_edit)
    EditText store_name_edit;
    @BindView(R.id.consignor_name_edit)
    EditText consignor_name_edit;
    @BindView(R.id.consignor_phone_edit)
    EditText consignor_phone_edit;
    @BindView(R.id.region_edit)
    TextView region_edit;
    @BindView(R.id.detailedaddress_edit)
    EditText detailedaddress_edit;
    @BindView(R.id.switch_default)
    Switch switch_default;
    @BindView(R.id.setAddress_btn_lin)
    LinearLayout setAddress_btn_lin;
    @BindView(R.id.address_add)
    LinearLayout address_add;

    /**
     * Presenter that sends every network request on this screen; it is attached to this activity
     * in init before any request is made.
     */
    private BaseAllPresenterImpl baseAllPresenter;

    @BindView(R.id.address_recycler)
    RecyclerView rlvLevel;
    /**
     * List adapter for the suppliers. It reads and writes Maps directly, so its rows and the save
     * step always agree on what is selected.
     */
    private AddressRecordAdapter adapter;
    /**
     * Mode from the intent: 0 is create, 1 is edit; any other value loads nothing and leaves the
     * title unset.
     */
    private int type;
    /**
     * When this is 3, leaving the success dialog just finishes; otherwise it opens the address
     * list before finishing.
     */
    int type2;
    /**
     * Id of the address being edited; it is sent as-is when saving, including in create mode where
     * it may be null.
     */
    private String shopId;

    /**
     * Suppliers returned by the server, in display order; the index into this list is the key used
     * in Maps.
     */
    private List<DeliverySupplierModel> modelList = new ArrayList<>();
    /**
     * Suppliers saved on the edited address. Only their codes and checkStatus are used, to restore
     * selections in supplier().
     */
    private List<DeliverySupplierModel> modelListXg = new ArrayList<>();
    private Dialog mDialog;
    private Boolean isSelectall = false;
    @BindView(R.id.selectall_tv)
    TextView selectall_tv;
    /**
     * Auto-close countdown of the success dialog. It is kept in a field so the dialog buttons and
     * onDestroy can cancel it before it navigates.
     */
    CountDownTimer timer;
    /**
     * Position to selected flag for each row of modelList. Every position must have an entry
     * before the adapter binds, because convert unboxes Maps.get directly.
     */
    private HashMap<Integer, Boolean> Maps = new HashMap<>();
    // 选择地址 request
    private final int REQUEST_ADDRESS = 1090;

    /**
     * City code comes only from a loaded address, while cityName can also be replaced by the
     * address picker result.
     */
    private String cityCode = "",cityName = "";
    /**
     * Coordinates start empty; an empty shopLng is how the save step detects that no address was
     * picked or loaded.
     */
    private String shopLng = "", shopLat = "", contactName = "", shopName = "", contactPhone = "", shopAddress = "",
            shopAddressDetail = "";
    /**
     * isDefault uses 0 for default and 1 for not default. source starts at 2 but init sets it to 1
     * in both modes.
     */
    private int isDefault = 1, coordinateType = 1,source = 2;
    /**
     * 回调 快递ID
     */
    private List<Integer> deliverySupplierList = new ArrayList<>();

    /**
     * Layout inflated by the base activity for this screen.
     */
    @Override
    public int getContentViewResId() {
        return R.layout.activity_new_create_address;
    }

    /**
     * Returning true subscribes this activity to EventBus, which onReceiveEvent needs in order to
     * hear server-error events.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * Sets up the status bar, the presenter and the mode, then starts the requests for that mode.
     * The adapter is created last, but it exists before any callback arrives because those
     * callbacks run on a later main-thread turn.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        // All three extras are read once here. Other methods rely on type and type2 later, when
        // they decide where to navigate after a save.
        type = getIntent().getIntExtra("type", 0);
        type2 = getIntent().getIntExtra("type2", 0);
        shopId = getIntent().getStringExtra("shopId");
        // Create mode runs two independent requests: one only warns when no address exists yet,
        // the other fills the supplier list.
        if (type == 0) {
            tvTitle.setText("填写门店地址");
            deliveryaddressList();
            source  = 1;
            supplier();
        } else if (type == 1) {
            tvTitle.setText("修改门店地址");
            deliveryaddress(shopId);
            source  = 1;
        }

        initAdapter();
    }

    /**
     * Handles the back button, address picker, select-all and save buttons bound by ButterKnife.
     */
    @OnClick({R.id.iv_back, R.id.setAddress_btn_lin, R.id.address_add, R.id.selectall_tv})
    @Override
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.address_add: // 选择门店收货地址
                // The picker needs location, so GPS is checked first. If it is off, the user is
                // offered the settings screen instead of the permission request.
                if (!getGpsStatus(NewCreateAddressActivity.this)) {
                    getGPS();
                } else {
                    getPermissionTool();
                }

                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.selectall_tv:
            // Marks every row selected, including unavailable ones. Unavailable rows keep a hidden
            // checkbox in convert and are skipped when saving, so this has no effect on them.
            Maps.clear();
            for (int i = 0; i < modelList.size(); i++) {
                Maps.put(i,true);
            }
            adapter.notifyDataSetChanged();
            break;
            case R.id.setAddress_btn_lin:

            // Form values are copied into fields before validation, so the fields hold the last
            // attempt even when a check fails.
            shopName = store_name_edit.getText().toString().trim();
            contactName = consignor_name_edit.getText().toString().trim();
            contactPhone = consignor_phone_edit.getText().toString().trim();
            shopAddress = region_edit.getText().toString().trim();
            shopAddressDetail = detailedaddress_edit.getText().toString().trim();
            // The mapping is inverted: a checked switch sends 0, for example, and an unchecked one
            // sends 1, matching how deliveryaddress reads it back.
            isDefault = switch_default.isChecked() ? 0 : 1;
            deliverySupplierList.clear();
            // Collects supplier codes for rows that are selected and still available. For example,
            // with Maps {0:true,1:true,2:false} and row 1 at status 0, only row 0's code is sent.
            for (int i = 0; i < Maps.size(); i++) {
                if (Maps.get(i)) {
                    if (modelList.get(i).getDeliveryStatus() == 1) {
                        deliverySupplierList.add(modelList.get(i).getDeliveryCode());
                    }
                }
            }
            // Checks run in a fixed order and stop at the first failure: store name, contact name,
            // phone, picked address, at least one supplier, then a phone length of at least 11.
            if (StringUtils.isEmpty(shopName)) {
                showtoas("请输入门店名称");
                return;
            }
            if (StringUtils.isEmpty(contactName)) {
                showtoas("请输入联系人姓名");
                return;
            }
            if (StringUtils.isEmpty(contactPhone)) {
                showtoas("请输入联系人手机号");
                return;
            }
            if (StringUtils.isEmpty(shopLng)) {
                showtoas("请选择发货地址");
                return;
            }
            if (deliverySupplierList.size() == 0) {
                showtoas("请选择快递");
                return;
            }
            if (contactPhone.length() < 11) {
                showtoas("手机号错误");
                return;
            }
            // storeId comes from shared preferences rather than the intent, and cityCode stays
            // empty unless an edited address supplied it.
            postaddress(cityCode, cityName, contactName, contactPhone, coordinateType, deliverySupplierList,
                    isDefault, shopAddress, shopAddressDetail, shopId, shopLng, shopLat, shopName, source,MainApplication.mSpUtils.getString("storeId"));

            break;
        default:
            break;
    }
}

    //尚无地址时的提示弹窗
    private void setAddressDualog(){
        // Modal notice shown in create mode when the account has no address yet; it can only be
        // closed with its own button, not by tapping outside.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_setaddress)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(false)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, layoutRes) -> {
                    view.findViewById(R.id.kd_ok_btn).setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                })
                .setScreenWidthP(1f)
                .setGravity(Gravity.CENTER)
                .show();
    }
//获取收货地址详情
    private void deliveryaddress(String id) {

        // Fetches one saved address by id. The token travels in the same parameter map, under the
        // Authorization key.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.deliveryaddress(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                // The payload is parsed from its string form, so data must be a JSON object string
                // here.
                JSONObject orderObject = JSONObject.parseObject(data.toString());

                store_name_edit.setText(orderObject.getString("shopName"));
                consignor_name_edit.setText(orderObject.getString("contactName"));
                consignor_phone_edit.setText(orderObject.getString("contactPhone"));
                region_edit.setText(orderObject.getString("shopAddress"));
                detailedaddress_edit.setText(orderObject.getString("shopAddressDetail"));
                shopLng = orderObject.getString("shopLng");
                shopLat = orderObject.getString("shopLat");
                cityCode = orderObject.getString("cityCode");
                cityName = orderObject.getString("cityName");
                // isDefault 0 turns the switch on, matching the inverted mapping used when saving.
                switch_default.setChecked(orderObject.getIntValue("isDefault") == 0 ? true : false);
                Maps.clear();
                modelListXg.clear();
                // Saved suppliers are decoded one by one into modelListXg. An empty array leaves
                // it empty, so supplier() then selects nothing.
                JSONArray orderLists = JSONArray.parseArray(orderObject.getString("deliverySupplierList"));

                if (orderLists.size() > 0) {

                    DeliverySupplierModel orderModel;
                    for (int i = 0; i < orderLists.size(); i++) {
                        JSONObject appObject = (JSONObject) orderLists.get(i);
                        orderModel = JSON.parseObject(appObject.toJSONString(), DeliverySupplierModel.class);
                        modelListXg.add(orderModel);
                    }
                }
                // The supplier list is fetched only after modelListXg is filled, because
                // supplier() matches against it to restore the saved choices.
                supplier();
            }

            @Override
            public void error(String errorMsg) {
                showtoas(errorMsg);
            }
        });
    }
//初始化快递适配器
    private void initAdapter() {

        // The empty view is attached to the RecyclerView's parent, so it shows there when
        // supplier() delivers an empty list.
        adapter = new AddressRecordAdapter(R.layout.item_express_list, this);
        adapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        rlvLevel.setLayoutManager(new LinearLayoutManager(this));
        rlvLevel.setAdapter(adapter);

    }
//快递适配器
    class AddressRecordAdapter extends BaseQuickAdapter<DeliverySupplierModel, BaseViewHolder> {

        /**
         * Context used only to load supplier icons through GlideUtil.
         */
        private Context mContext;

        public AddressRecordAdapter(int layoutResId, Context context) {
            super(layoutResId);
            mContext = context;
        }

        /**
         * Binds one supplier row. Status 0 rows show a grey "coming soon" label and a hidden
         * checkbox; status 1 rows show a checkbox that mirrors Maps for this position.
         */
        @Override
        protected void convert(BaseViewHolder helper, DeliverySupplierModel model) {

            TextView deliveryShowDiscount = helper.getView(R.id.deliveryShowDiscount);
            TextView deliveryExplain = helper.getView(R.id.deliveryExplain);
            CheckBox rbutton = helper.getView(R.id.rbutton);
            ImageView img = helper.getView(R.id.deliveryIcon);

               //  时效描述
            if (StringUtils.isEmpty(model.getDeliveryExplain())) {
                // The time description line is hidden when empty so it takes no space in the row.
                deliveryExplain.setVisibility(View.GONE);
            } else {
                deliveryExplain.setVisibility(View.VISIBLE);
            }

            helper.setText(R.id.deliveryChannelName, model.getDeliveryChannelName());
            helper.setText(R.id.deliveryExplain, model.getDeliveryExplain());
            helper.setText(R.id.deliveryShowDiscount, model.getDeliveryShowDiscount());
            GlideUtil.GlideUtils(mContext, model.getDeliveryIcon(), img);
            if (model.getDeliveryStatus() == 0) {
                rbutton.setVisibility(View.INVISIBLE);
                helper.setText(R.id.deliveryShowDiscount, "即将上线");
                deliveryShowDiscount.setTextColor(Color.parseColor("#999999"));
            } else {
                deliveryShowDiscount.setTextColor(Color.parseColor("#fff89311"));
            }

            // The checkbox state is rewritten on every bind from Maps, so recycled views never
            // carry over a previous row's check mark.
            if (Maps.get(helper.getAdapterPosition())) {
                if (model.getDeliveryStatus() == 1) {
                    rbutton.setVisibility(View.VISIBLE);
                    rbutton.setChecked(true);
                } else {
                    rbutton.setVisibility(View.INVISIBLE);
                }
            } else {
                if (model.getDeliveryStatus() == 1) {
                    rbutton.setVisibility(View.VISIBLE);
                    rbutton.setChecked(false);
                } else {
                    rbutton.setVisibility(View.INVISIBLE);
                }
            }

            // Tapping a row toggles only available suppliers, and it stores the new state under
            // the position at the moment of the click so Maps stays in step with the checkbox.
            helper.getView(R.id.express_rel).setOnClickListener(v -> {
                if (model.getDeliveryStatus() == 1) {
                    rbutton.setVisibility(View.VISIBLE);
                    if (rbutton.isChecked()) {
                        rbutton.setChecked(false);
                        Maps.put(helper.getAdapterPosition(), false);

                    } else {
                        rbutton.setChecked(true);
                        Maps.put(helper.getAdapterPosition(), true);

                    }
                }

            });
        }
    }

    /**
     * Receives the address picked by NewPoiSelectionActivity. The requestCode is not checked, so
     * any result with resultCode 1 is treated as a picked address.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (1 == resultCode) {
            String codedContent = data.getStringExtra("codedContent");
            Log.i("=====--2--=====",codedContent);
            // codedContent must hold at least six comma-separated parts. For "a,b,c,d,e,f" the
            // region text becomes "ba", longitude is "d", latitude is "c", cityName is "f", and
            // part 4 is ignored.
            String content[] = codedContent.split(",");
            region_edit.setText(content[1] + content[0]);
            shopLng = content[3];
            shopLat = content[2];
            cityName = content[5];
        }
    }
    //填写并保存门店地址
    private void postaddress(String cityCode, String cityName, String contactName, String contactPhone,
                             int coordinateType, List<Integer> deliverySupplierList, int isDefault, String shopAddress,
                             String shopAddressDetail, String shopId, String shopLng, String shopLat, String shopName,
                             int source, String storeId) {

        // The loading dialog is kept in a field so the error callback, or an "isServerError"
        // event, can close it.
        mDialog = DialogUtil.createLoadingDialog(this, "保存门店地址中...");
        Map<String, Object> map = new HashMap<>();
        map.put("cityCode", cityCode);
        map.put("cityName", cityName);
        map.put("contactName", contactName);
        map.put("contactPhone", contactPhone);
        map.put("coordinateType", coordinateType);
        // The supplier list is passed as a List of codes in the request map.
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

        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        baseAllPresenter.postdeliveryaddress(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                String appStatus = data.toString();

                DialogUtil.closeDialog(mDialog);
                // Event 1006 with "AddRESSUP" is broadcast after every successful save, before any
                // navigation.
                EventBusUtils.post(new EventMessage<>(1006, "AddRESSUP"));

                // A create shows the success dialog, whose countdown decides where to go. An edit
                // goes straight to the address list.
                if(type == 0){
                    getSuccess();
                }else {
                    startActivity(new Intent(NewCreateAddressActivity.this,NewMyAddressActivity.class));
                    finish();
                }
            }

            @Override
            public void error(String errorMsg) {
                showtoas(errorMsg);
                DialogUtil.closeDialog(mDialog);
            }
        });
    }


//获取所有支持配送的快递

    private void supplier(){

        // Loads every supplier and rebuilds modelList and Maps together, so each position gets
        // exactly one entry before the adapter is refreshed.
        Map<String, Object> map = new HashMap<>();

        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.supplier(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                String appStatus = data.toString();

                DeliverySupplierModel orderModel;

                    // Both are cleared before parsing, so a repeated call never leaves stale
                    // positions that would point past the new list.
                    Maps.clear();
                    modelList.clear();
                JSONArray orderLists = JSONArray.parseArray(appStatus);

                if (orderLists.size() > 0) {


                    // Each row starts unselected. In create mode, available (status 1) rows are
                    // then switched on, so a new address offers every available courier by
                    // default.
                    for (int i = 0; i < orderLists.size(); i++) {
                        JSONObject appObject = (JSONObject) orderLists.get(i);
                        orderModel = JSON.parseObject(appObject.toJSONString(), DeliverySupplierModel.class);
                        modelList.add(orderModel);
                        Maps.put(i, false);
                        if (type == 0){
                            if (modelList.get(i).getDeliveryStatus() == 1 ) {
                            Maps.put(i, true);
                        }
                    }
                    }
                    // In edit mode a supplier is selected only if it is still available (status 1)
                    // and the saved entry carries a non-null checkStatus. Unmatched suppliers keep
                    // the unselected entry set above.
                    if(modelListXg.size() > 0){



                        for (int i = 0; i < modelList.size(); i++) {

                                for (int ii = 0; ii < modelListXg.size(); ii++) {
                                    if (modelListXg.get(ii).getDeliveryCode() == modelList.get(i).getDeliveryCode()) {

                                        if (modelList.get(i).getDeliveryStatus() == 1 ) {
                                            if (modelListXg.get(ii).getCheckStatus() != null) {
                                                Maps.put(i, true);

                                            } else {
                                                Maps.put(i, false);

                                            }
                                        } else {
                                            Maps.put(i, false);

                                        }
                                    }
                                }
                            }

                    }
                }
                // The adapter is refreshed only after Maps is complete, since convert reads a flag
                // for every position.
                adapter.setNewData(modelList);
            }

            @Override
            public void error(String errorMsg) {
                showtoas(errorMsg);
            }
        });
    }

    /**
     * Success dialog after creating an address. Its two buttons and the five-second countdown all
     * lead to the same exit, and each path cancels the timer so it cannot fire after the user
     * leaves.
     */
    private void getSuccess() {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_success2)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, layoutRes) -> {
                    TextView tv=view.findViewById(R.id.finsh_tv);
                    view.findViewById(R.id.title_tv).setOnClickListener(v -> {
                        // type2 3 means return to the caller; any other value opens the address
                        // list first.
                        if (type2  == 3){
                            finish();
                        }else {
                            startActivity(new Intent(this, NewMyAddressActivity.class));
                            finish();
                        }

                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }

                        dialog.dismiss();
                    });
                    view.findViewById(R.id.finsh_tv).setOnClickListener(v -> {
                        if (type2  == 3){
                            finish();
                        }else {
                            startActivity(new Intent(this, NewMyAddressActivity.class));
                            finish();
                        }

                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }

                        dialog.dismiss();
                    });

                    // Counts down 5000 ms in 1000 ms steps and runs onFinish if nothing has
                    // cancelled the timer first.
                    timer = new CountDownTimer(5000, 1000) {
                        @Override
                        public void onTick(long l) {
                            // Remaining milliseconds are shown as whole seconds by integer
                            // division, for example 3400 shows "3".
                            tv.setText(l / 1000 + "秒   后自动关闭");
                        }

                        @Override
                        public void onFinish() {
                            // Same exit rule as the buttons. The timer is cleared afterward so
                            // onDestroy finds nothing to cancel.
                            if (type2  == 3){
                                finish();
                            }else {
                                startActivity(new Intent(NewCreateAddressActivity.this, NewMyAddressActivity.class));
                                finish();
                            }

                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }

                        }
                    };
                    timer.start();
                })
                .setScreenWidthP(1f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    /**
     * Listens for bus messages whose data is a string. Only "isServerError" is acted on, by
     * closing any loading dialog left open by a failed save.
     */
    @Override
    public void onReceiveEvent(EventMessage event) {
        String msg = event.getData().toString();
        switch (msg) {
            case "isServerError":
                DialogUtil.closeDialog(mDialog);
                break;
        }
    }
    /**
     * In create mode, fetches the account's address list without an id only to detect that it is
     * empty. A non-empty list is ignored.
     */
    private void deliveryaddressList() {

        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        baseAllPresenter.deliveryaddress(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                String appStatus = data.toString();
                JSONArray orderLists = JSONArray.parseArray(appStatus);
                // An empty array triggers the notice dialog; no error callback is supplied, so a
                // failed request shows nothing.
                if (orderLists.size() == 0) {
                    setAddressDualog();
                }
            }
        });
    }

    // ---------------------弹出gps的请求代码 begin----------------------------
    private void getGPS() {
        // Offers the system location settings screen. After returning, the user must tap the
        // address button again, since nothing here resumes the picker.
        cn.cyvoto.commonbase.dialoglib.DialogUtil.createDefaultDialog(this, "温馨提示", "您还未打开位置信息，是否去打开？", "确定", new IDialog.OnClickListener() {
            @Override
            public void onClick(IDialog dialog) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        }, "取消", new IDialog.OnClickListener() {
            @Override
            public void onClick(IDialog dialog) {
                dialog.dismiss();
            }
        });
    }
    // 申请存储和定位权限，通过后进入地址选择页
    private void getPermissionTool() {
        // All four permissions are requested together. Only onGranted opens the picker with
        // REQUEST_ADDRESS; a denial only logs.
        PermissionTool.requestPermission(this, new PermissionTool.PermissionQuestListener() {
                    @Override
                    public void onGranted() {
                        Log.i("aaaaa--------", "000");
                        Intent intent = new Intent(NewCreateAddressActivity.this, NewPoiSelectionActivity.class);
                        startActivityForResult(intent, REQUEST_ADDRESS);
                        overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {
                        Log.i("aaaaa--------", "1111");
                    }

                    @Override
                    public String onAlwaysDeniedData() {
                        Log.i("aaaaa--------", "2222");
                        return null;
                    }
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Cancels a running success-dialog countdown so it cannot start an activity or call finish
     * after this screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
