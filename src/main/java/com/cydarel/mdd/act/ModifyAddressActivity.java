/*
 * Lets the user edit an existing store's address and sends the change to the server. init prefills
 * the form from a comma-separated "adressdate" extra and keeps the coordinates, city code and
 * business hours from it in fields. A tap on the region opens NewPoiSelectionActivity, and
 * onActivityResult replaces the region text, coordinates and cityName with its answer. The hours
 * dialog overwrites startHour and startMin. The save click checks the required fields, then
 * createShop sends the fields through the presenter's updateShop and the screen closes on success.
 */
package com.cydarel.mdd.act;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.fragment.ReceiverAddress.ProvinceSelectFragment;
import com.cydarel.mdd.pointSelection.NewPoiSelectionActivity;
import com.cydarel.mdd.view.CycleWheelViewHous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for editing a store's address; the fields annotated with BindView are filled by
 * ModifyAddressActivity_ViewBinding before they are used.
 */
public class ModifyAddressActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;

    @BindView(R.id.vi_title)
    View viTitle;
    /**
     * 整个标题栏
     */
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;

    @BindView(R.id.set_address_rel)
    RelativeLayout set_address_rel;
    @BindView(R.id.state_rel)
    RelativeLayout state_rel;
    @BindView(R.id.state_img)
    ImageView state_img;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.state_tishi)
    TextView state_tishi;
    @BindView(R.id.state_yuanyin)
    TextView state_yuanyin;
    @BindView(R.id.state_btn)
    LinearLayout state_btn;
    @BindView(R.id.setAddress_btn_lin)
    LinearLayout setAddressBtnLin;
    @BindView(R.id.consignor_name_edit)
    EditText consignor_name_edit;
    @BindView(R.id.store_name_edit)
    EditText store_name_edit;
    @BindView(R.id.consignor_phone_edit)
    EditText consignor_phone_edit;
    @BindView(R.id.address_rel)
    RelativeLayout address_rel;
    @BindView(R.id.region_edit)
    TextView region_edit;
    @BindView(R.id.detailedaddress_edit)
    EditText detailedaddress_edit;
    @BindView(R.id.time_rel)
    RelativeLayout time_rel;
    @BindView(R.id.time_txt)
    TextView time_txt;
    @BindView(R.id.detailedaddress_rel)
    RelativeLayout detailedaddress_rel;
    @BindView(R.id.tishi_kd)
    TextView tishi_kd;
    @BindView(R.id.set_txt)
    TextView set_txt;
    @BindView(R.id.sele_address_txt)
    TextView sele_address_txt;
    private ProvinceSelectFragment mProvinceSelectFragmentt;
    private String mMServerAddress;
    private FragmentManager childFragmentManager;
    private String mAreaName;
    private String mAreaCode;
    private String mCityName;
    private String mCityCode;
    private String mProvinceName;
    private String mProvinceCode;
    private String mServerAreaCode;
    private String mServerAreaName;
    private String mServerCityCode;
    private String mServerCityName;
    private String mServerProvinceCode;
    private String mServerProvinceName;
    /**
     * Snapshot of the form text, taken by the save click just before validation.
     */
    private String consignorName;
    private String consignorPhone;
    private String shopLng;
    private String shopLat;
    private String title;
    private String provinces;
    private String detailedaddress;
    private String cityName;
    private String cityCode;
    private String storeName;
    private String adressdate;
    private String startTime;
    private String endTime;
    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * Wheel labels built once by setTimedata and shared by both hours dialogs.
     */
    private List<String> hoursDatas = new ArrayList<>();
    private List<String> minuteDatas = new ArrayList<>();
    /**
     * Despite the names, startHour carries the business begin time and startMin the end time: init
     * fills them from prefill entries 5 and 6, and createShop sends them as businessBeginTime and
     * businessEndTime.
     */
    String startHour;
    String startMin;
    String endtHour;
    String endtMin;
    /**
     * Sent as the id of the shop to update; init replaces this default with the "id" extra, which
     * is null when the extra is absent.
     */
    private String id = "";

    /**
     * Request code for the location picker; onActivityResult tests only the result code, not this
     * value.
     */
    private final int REQUEST_ADDRESS = 1090;

    @Override
    public void init(Bundle savedInstanceState) {
        // Pushes the title bar below the status bar and switches the status bar to dark icons.
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tvTitle.setText("填写门店地址");
        tishi_kd.setVisibility(View.VISIBLE);
        set_txt.setText("保存修改");
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        id = getIntent().getStringExtra("id");
        adressdate = getIntent().getStringExtra("adressdate");
        // The default of 2 matches the field's initial value, so a missing extra leaves the
        // channel unchanged.
        deliveyChannel = getIntent().getIntExtra("deliveyChannel", 2);
        // The split limit of -1 keeps trailing empty entries, so the string needs at least ten
        // commas. With fewer, reading index 10 throws. Example:
        // "S,C,P,R,D,09:00,21:00,30.1,120.2,X,330100" gives store S, contact C, phone P, region R,
        // detail D, hours "09:00 - 21:00", lat 30.1, lng 120.2 and city code 330100. Entry 9 is
        // never read.
        if (adressdate != null) {
            String[] newpoiname = adressdate.split(",", -1);
            store_name_edit.setText(newpoiname[0]);
            consignor_name_edit.setText(newpoiname[1]);
            consignor_phone_edit.setText(newpoiname[2]);
            region_edit.setText(newpoiname[3]);
            sele_address_txt.setText(newpoiname[3]);
            detailedaddress_edit.setText(newpoiname[4]);
            time_txt.setText(newpoiname[5] + " - " + newpoiname[6]);
            shopLat = newpoiname[7];
            shopLng = newpoiname[8];
            startHour = newpoiname[5];
            startMin = newpoiname[6];
            cityCode = newpoiname[10];
        }
        // The label lists are never cleared, so calling this a second time would append a second
        // set of labels.
        setTimedata();
    }

    /**
     * Hours run from "01" to "23" (23 labels) and minutes from "01" to "59" (59 labels),
     * zero-padded below 10. For example, i = 7 gives "07" and i = 15 gives "15". Because both
     * loops start at 1, there is no "00" label.
     */
    public void setTimedata() {
        for (int i = 1; i < 24; i++) {
            if (i < 10) {
                hoursDatas.add("0" + i);
            } else {
                hoursDatas.add(i + "");
            }
        }
        for (int i = 1; i < 60; i++) {
            if (i < 10) {
                minuteDatas.add("0" + i);
            } else {
                minuteDatas.add(i + "");
            }
        }
    }

    /**
     * Every listed id is wired to this method by the binding class; the state_btn and iv_back
     * cases both just close the screen.
     */
    @OnClick({R.id.iv_back, R.id.state_btn, R.id.setAddress_btn_lin, R.id.address_rel, R.id.region_edit, R.id.time_rel, R.id.time_txt})
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.address_rel:
            case R.id.region_edit:
                Intent intent = new Intent(this, NewPoiSelectionActivity.class);
                // Forwards mProvinceName as the "region" extra; the result comes back through
                // onActivityResult.
                intent.putExtra("region", mProvinceName);
                startActivityForResult(intent, REQUEST_ADDRESS);
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.state_btn:
                finish();
                break;
            // Checks run in a fixed order, and the first empty field shows its toast and returns
            // before any request is sent. The region text is copied into both title and provinces
            // and is not checked.
            case R.id.setAddress_btn_lin:
                storeName = store_name_edit.getText().toString();
                consignorName = consignor_name_edit.getText().toString();
                consignorPhone = consignor_phone_edit.getText().toString();
                title = region_edit.getText().toString();
                provinces = region_edit.getText().toString();
                detailedaddress = detailedaddress_edit.getText().toString();
                if (storeName.isEmpty()) {
                    showtoas("请输入门店名称");
                    return;
                }
                if (consignorName.isEmpty()) {
                    showtoas("请输入联系人姓名");
                    return;
                }
                if (consignorPhone.isEmpty()) {
                    showtoas("请输入联系人手机号");
                    return;
                }
                if (detailedaddress.isEmpty()) {
                    showtoas("请输入详细地址");
                    return;
                }
                // startHour is null when nothing was prefilled and no hour was picked in the
                // dialog.
                if (startHour == null || startHour.isEmpty()) {
                    showtoas("请选择营业时间");
                    return;
                }
                // Arguments are positional, so startHour becomes businessBeginTime and startMin
                // becomes businessEndTime.
                createShop(storeName, consignorName, consignorPhone, provinces, detailedaddress, shopLng, shopLat, startHour, startMin, title);
                break;
            case R.id.time_rel:
            case R.id.time_txt:
                setBusinessHours();
                break;
        }
    }


    /**
     * 获取回调结果
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code of 1 is handled, whatever the request code, and data must then be
        // non-null.
        super.onActivityResult(requestCode, resultCode, data);
        if (1 == resultCode) {
            String codedCont = data.getStringExtra("codedContent");
            Log.i("=====--2--=====", codedCont);
            // No split limit is given, so trailing empty entries are dropped, and at least six
            // entries must remain. Example: "Name,Area,30.1,120.2,x,City" sets the region to
            // "AreaName", the label to "Area", lat 30.1, lng 120.2 and cityName "City". Entry 4 is
            // not read.
            String[] newpoiname = codedCont.split(",");
            region_edit.setText(newpoiname[1] + newpoiname[0]);
            sele_address_txt.setText(newpoiname[1]);
            shopLng = newpoiname[3];
            shopLat = newpoiname[2];
            cityName = newpoiname[5];
        }
    }


    /**
     * Single-button notice dialog; a tap outside does not close it, only the OK button does.
     */
    private void setAddressDualog() {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_setaddress)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(false)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, dialogStyle) -> {
                    View okbtn = view.findViewById(R.id.kd_ok_btn);
                    okbtn.setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.CENTER)
                .show();


    }

    /**
     * Both wheels show hour labels. The first sets the begin time (startHour) and the second the
     * end time (startMin), each as the label plus ":00". Picking 09 and 21 and confirming shows
     * "09:00 -- 21:00". A wheel that reports no selection leaves its earlier value, prefilled or
     * null, in place.
     */
    private void setBusinessHours() {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_businesshours)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, dialogStyle) -> {
                    CycleWheelViewHous cycleWheelViewHous = view.findViewById(R.id.cycleWheelViewHous);
                    cycleWheelViewHous.setLabels(hoursDatas);
                    cycleWheelViewHous.setDivider(Color.parseColor("#F4E4A0"), 1);
                    cycleWheelViewHous.setAlphaGradual(0.5f);
                    cycleWheelViewHous.setOnWheelItemSelectedListener(new CycleWheelViewHous.WheelItemSelectedListener() {
                        @Override
                        public void onItemSelected(int position, String label) {
                            //打印当前内容
                            Log.d("test========0", label);
                            startHour = label + ":00";
                        }
                    });

                    CycleWheelViewHous cycleWheelViewHous1 = view.findViewById(R.id.cycleWheelViewHous1);
                    cycleWheelViewHous1.setLabels(hoursDatas);
                    cycleWheelViewHous1.setDivider(Color.parseColor("#F4E4A0"), 1);
                    cycleWheelViewHous1.setAlphaGradual(0.5f);
                    cycleWheelViewHous1.setOnWheelItemSelectedListener(new CycleWheelViewHous.WheelItemSelectedListener() {
                        @Override
                        public void onItemSelected(int position, String label) {
                            //打印当前内容
                            Log.d("test========1", label);
                            startMin = label + ":00";
                        }
                    });
                    // Tapping the dialog title closes it without copying the selection to
                    // time_txt, although a wheel selection has already been written to the fields.
                    view.findViewById(R.id.title).setOnClickListener(view1 -> {
                        dialog.dismiss();
                    });
                    // Confirming only updates the displayed text; the save click reads startHour
                    // and startMin directly.
                    view.findViewById(R.id.nextbtn_lin).setOnClickListener(view1 -> {
                        startTime = startHour + " -- " + startMin;
                        time_txt.setText(startTime);
                        dialog.dismiss();
                    });
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }


    /**
     * Variant with an hour wheel and a minute wheel. It keeps the raw labels in endtHour and
     * endtMin, so 18 and 30 give endTime "18:30", shown after startTime. It does not change
     * startHour or startMin, so it does not affect what createShop sends.
     */
    private void setBusinessHours2() {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_businesshours)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, dialogStyle) -> {
                    TextView okbtn_txt = view.findViewById(R.id.okbtn_txt);
                    okbtn_txt.setText("确定");
                    CycleWheelViewHous cycleWheelViewHous = view.findViewById(R.id.cycleWheelViewHous);
                    cycleWheelViewHous.setLabels(hoursDatas);
                    cycleWheelViewHous.setDivider(Color.parseColor("#F4E4A0"), 1);
                    cycleWheelViewHous.setAlphaGradual(0.5f);
                    cycleWheelViewHous.setOnWheelItemSelectedListener(new CycleWheelViewHous.WheelItemSelectedListener() {
                        @Override
                        public void onItemSelected(int position, String label) {
                            //打印当前内容
                            Log.d("test========2", label);
                            endtHour = label;

                        }
                    });

                    CycleWheelViewHous cycleWheelViewHous1 = view.findViewById(R.id.cycleWheelViewHous1);

                    cycleWheelViewHous1.setLabels(minuteDatas);
                    cycleWheelViewHous1.setDivider(Color.parseColor("#F4E4A0"), 1);
                    cycleWheelViewHous1.setAlphaGradual(0.5f);
                    cycleWheelViewHous1.setOnWheelItemSelectedListener(new CycleWheelViewHous.WheelItemSelectedListener() {
                        @Override
                        public void onItemSelected(int position, String label) {
                            //打印当前内容
                            Log.d("test========3", label);
                            endtMin = label;

                        }
                    });
                    view.findViewById(R.id.title).setOnClickListener(view1 -> {
                        dialog.dismiss();
                    });
                    view.findViewById(R.id.nextbtn_lin).setOnClickListener(view1 -> {
                        endTime = endtHour + ":" + endtMin;
                        time_txt.setText(startTime + " -- " + endTime);
                        dialog.dismiss();
                    });
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    /**
     * Sent as deliveryChannel; init sets it from the "deliveyChannel" extra.
     */
    private int deliveyChannel = 2;

    /**
     * cityCode comes only from the prefill, and cityName only from a location picked in
     * onActivityResult, so either may be null in the request. The login token is read from shared
     * preferences and travels inside the same parameter map as "Authorization". coordinateType is
     * always sent as 1.
     */
    private void createShop(String storeName, String consignorName, String consignorPhone, String provinces,
                            String detailedaddress, String shopLng, String shopLat, String businessBeginTime, String businessEndTime, String title) {
        Map<String, Object> mp = new HashMap<>();
        mp.put("shopName", storeName);
        mp.put("id", id);
        mp.put("contactName", consignorName);
        mp.put("contactPhone", consignorPhone);
        mp.put("shopAddress", provinces);
        mp.put("shopAddressDetail", detailedaddress);
        mp.put("shopLng", shopLng);
        mp.put("shopLat", shopLat);
        mp.put("businessBeginTime", businessBeginTime);
        mp.put("businessEndTime", businessEndTime);
        mp.put("deliveryChannel", deliveyChannel);
        mp.put("coordinateType", 1);
        mp.put("title", title);
        mp.put("cityCode", cityCode);
        mp.put("cityName", cityName);
        mp.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.updateShop(mp, new BaseViewCallback<LoginModel>() {
            // Only Success is overridden here; once the presenter reports success, the screen
            // closes.
            @Override
            public void Success(LoginModel v) {
                Object data = v.getData();
                String json = data.toString();
                ModifyAddressActivity.this.finish();
            }
        });

    }

    @Override
    public int getContentViewResId() {
        // Layout whose ids the binding class looks up.
        return R.layout.activity_add_address;
    }
}
