/*
 * Collects a store's name, contact, phone, detailed address, map point and business hours for one
 * delivery channel and submits them through BaseAllPresenterImpl, or shows an audit status screen
 * instead, depending on the auditStatus extra. init reads the intent extras, picks the visible
 * layout with getAuditStatus, attaches the presenter and fills the hour and minute lists that the
 * wheel dialogs use. Clicks all go through onAllClick: the address row starts
 * NewPoiSelectionActivity, whose reply in onActivityResult fills the region text and shopLng,
 * shopLat and cityName; the time row opens a wheel dialog that writes startHour and startMin; the
 * submit button checks the inputs and calls createShop, which closes the screen on success. A
 * non-empty shopLng means a map point has been picked, which both the submit check and the back
 * handling rely on.
 */
package com.cydarel.mdd.act;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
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
import cn.cyvoto.commonbase.utils.StringUtils;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.fragment.ReceiverAddress.ProvinceSelectFragment;
import com.cydarel.mdd.myinerface.SelectProvincesCancelnterface;
import com.cydarel.mdd.pointSelection.NewPoiSelectionActivity;
import com.cydarel.mdd.view.CycleWheelViewHous;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also receives the province, city and area picker's result through the Cancel callback of
 * SelectProvincesCancelnterface.
 */
public class AddAddressActivity extends BaseActivity implements SelectProvincesCancelnterface {
    @BindView(R.id.consignor_name_edit)
    EditText consignor_name_edit;
    @BindView(R.id.consignor_phone_edit)
    EditText consignor_phone_edit;  //联系人手机号
    @BindView(R.id.region_edit)
    TextView region_edit;  //所在地域
    @BindView(R.id.detailedaddress_edit)
    EditText detailedaddress_edit;  //详细地址
    @BindView(R.id.sele_address_txt)
    TextView sele_address_txt;  //详细地址
    @BindView(R.id.state_yuanyin)
    TextView state_yuanyin;  //拒绝原因
    @BindView(R.id.time_txt)
    TextView time_txt;
    @BindView(R.id.state_tishi)
    TextView state_tishi;  //审核tips
    @BindView(R.id.set_address_rel)
    RelativeLayout set_address_rel;
    @BindView(R.id.state_rel)
    RelativeLayout state_rel;

    @BindView(R.id.state_img)
    ImageView state_img;
    @BindView(R.id.store_name_edit)
    EditText store_name_edit;
    @BindView(R.id.address_rel)
    RelativeLayout address_rel;
    @BindView(R.id.state_btn)
    LinearLayout state_btn;
    @BindView(R.id.detailedaddress_rel)
    RelativeLayout detailedaddress_rel;
    @BindView(R.id.time_rel)
    RelativeLayout time_rel;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.setAddress_btn_lin)
    LinearLayout setAddressBtnLin;
    private String consignorName;
    private String consignorPhone;
    private String provinces;
    private String detailedaddress;
    private String startTime;
    private String storeName;
    private String isDefault;
    private String refuse;
    private String endTime;
    /**
     * Left null until the second hour wheel fires or the dialog's confirm button fills it, which
     * is why it is checked for null rather than for emptiness.
     */
    String startMin;
    String endtHour;
    String endtMin;
    /**
     * Filled once by setTimedata from init; both lists hold zero-padded labels starting at "01".
     */
    private List<String> hoursDatas = new ArrayList<>();
    private List<String> minuteDatas = new ArrayList<>();
    /**
     * Starts as an empty string, so the confirm button checks it with isEmpty to know that the
     * first wheel never fired.
     */
    String startHour = "";
    private String title;
    private int auditStatus;
    private String id;
    /**
     * Starts empty and stays empty until onActivityResult stores a longitude; submitting is
     * refused and back is allowed without confirmation while it is empty.
     */
    private String shopLng = "";
    private int deliveyChannel;
    private String cityCode;
    private String cityName;
    private String shopLat = "";
    private FragmentManager childFragmentManager;
    private ProvinceSelectFragment mProvinceSelectFragmentt;
    private String mProvinceName;
    private String mProvinceCode;
    private String mCityName;
    private String mCityCode;
    private String mAreaName;
    private String mAreaCode;
    private String mServerProvinceName;
    private String mServerProvinceCode;
    private String mServerCityName;
    private String mServerCityCode;
    private String mServerAreaName;
    private String mServerAreaCode;
    private String mMServerAddress;
    private String isHasAddress;
    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * Request code for the map point screen; onActivityResult tests the result code, not this
     * value.
     */
    private final int REQUEST_ADDRESS = 1090;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_add_address;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle)
                //默认状态栏字体颜色为黑色
                .statusBarDarkFont(true)
                .init();
        // Values 2, 3 and 4 each set a different title; any other value, including the default 0,
        // keeps the layout's title.
        deliveyChannel = getIntent().getIntExtra("deliveyChannel", 0);
        if (deliveyChannel == 2) {
            tvTitle.setText("填写美团门店地址");
        } else if (deliveyChannel == 3) {
            tvTitle.setText("填写达达门店地址");
        } else if (deliveyChannel == 4) {
            tvTitle.setText("填写蜂鸟门店地址");
        }
        // Missing extra gives 0, which shows the editable form and the reminder dialog.
        auditStatus = getIntent().getIntExtra("auditStatus", 0);
        refuse = getIntent().getStringExtra("refuse");
        id = getIntent().getStringExtra("id");
        // Runs before the presenter exists; that is enough because getAuditStatus only changes
        // views and shows a dialog, and network calls start only from later clicks.
        getAuditStatus(auditStatus);
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        childFragmentManager = getSupportFragmentManager();
        // The picker fragment receives this activity and is only hidden or shown through
        // childFragmentManager later.
        mProvinceSelectFragmentt = new ProvinceSelectFragment(this);
        setTimedata();
    }

    public void setTimedata() {
        // Builds 23 labels from "01" to "23"; numbers below 10 get a leading zero, so 7 becomes
        // "07" while 12 stays "12".
        for (int hour = 1; hour < 24; hour++) {
            if (hour < 10) {
                hoursDatas.add("0" + hour);
            } else {
                hoursDatas.add(hour + "");
            }
        }
        // Same padding for minutes, giving 59 labels from "01" to "59".
        for (int minute = 1; minute < 60; minute++) {
            if (minute < 10) {
                minuteDatas.add("0" + minute);
            } else {
                minuteDatas.add(minute + "");
            }
        }
    }

    //根据返回的状态显示不同的UI
    public void getAuditStatus(int auditStatus) {
        // Status 0 shows the form, 1 shows the waiting state, 3 shows the refused state with the
        // refuse text; any other value changes no visibility and leaves the layout's defaults.
        switch (auditStatus) {
            case 0:
                set_address_rel.setVisibility(View.VISIBLE);
                state_rel.setVisibility(View.GONE);
                // The reminder dialog cannot be closed by tapping outside; only its OK button
                // dismisses it.
                setAddressDualog();
                break;
            case 1:
                set_address_rel.setVisibility(View.GONE);
                state_rel.setVisibility(View.VISIBLE);
                state_img.setBackgroundResource(R.mipmap.waiting);
                state_tishi.setText("您的信息已提交，请您耐心等待审核");
                state_yuanyin.setVisibility(View.GONE);
                tvTitle.setText("信息审核");
                break;
            // Same as status 1 except for the image and the visible refusal reason taken from the
            // "refuse" extra.
            case 3:
                set_address_rel.setVisibility(View.GONE);
                state_rel.setVisibility(View.VISIBLE);
                state_img.setBackgroundResource(R.mipmap.deft);
                state_tishi.setText("您的信息已提交，请您耐心等待审核");
                state_yuanyin.setVisibility(View.VISIBLE);
                state_yuanyin.setText(refuse);
                tvTitle.setText("信息审核");
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.state_btn, R.id.setAddress_btn_lin, R.id.address_rel, R.id.region_edit, R.id.time_rel, R.id.time_txt})
    @Override
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                // A picked map point counts as unsaved work, so the user is asked to confirm
                // before leaving.
                if (!shopLng.isEmpty()) {
                    settip("确定放弃此次编辑吗？", 2, "取消", "确认");
                } else {
                    finish();
                }
                break;
            case R.id.setAddress_btn_lin:
                // Reads every field fresh from the views at submit time, so edits made after an
                // earlier failed attempt are picked up.
                storeName = store_name_edit.getText().toString();
                consignorName = consignor_name_edit.getText().toString();
                consignorPhone = consignor_phone_edit.getText().toString();
                title = region_edit.getText().toString();
                provinces = region_edit.getText().toString();
                detailedaddress = detailedaddress_edit.getText().toString();
                // Checks stop at the first empty value in this order, and only its toast shows;
                // for example a filled store name with an empty contact name shows only the
                // contact name prompt and nothing is sent.
                if (storeName.isEmpty()) {
                    showtoas("请输入门店名称");
                    return;
                } else if (consignorName.isEmpty()) {
                    showtoas("请输入联系人姓名");
                    return;
                } else if (consignorPhone.isEmpty()) {
                    showtoas("请输入联系人手机号");
                    return;
                } else if (detailedaddress.isEmpty()) {
                    showtoas("请输入详细地址");
                    return;
                } else if (shopLng.isEmpty()) {
                    showtoas("请选择门店地址");
                    return;
                }
                // Both title and shopAddress carry the region text. startHour and startMin are
                // sent as businessBeginTime and businessEndTime.
                createShop(storeName, consignorName, consignorPhone, provinces, detailedaddress, shopLng, shopLat, startHour, startMin, title);
                break;
            case R.id.time_rel:
            case R.id.time_txt:
                setBusinessHours();
                break;
            case R.id.address_rel:
            case R.id.region_edit:
                // Passes the province name stored by the Cancel callback; it is null until that
                // callback has run with isNeedLocation 1.
                Intent mIntent = new Intent(this, NewPoiSelectionActivity.class);
                mIntent.putExtra("region", mProvinceName);
                startActivityForResult(mIntent, REQUEST_ADDRESS);
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);  //overridePendingTransition设置切换动画
                break;
            case R.id.state_btn:
                // On the refused screen the button first reports the failure to the server and
                // closes only after a successful reply; in every other state it closes at once.
                if (auditStatus == 3) {
                    confirmFail(id);
                } else {
                    finish();
                }
                break;
        }
    }

    /*地址选择页面返回*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        // Result code 1 is the only reply handled; any other reply, including a cancelled picker,
        // leaves the fields untouched.
        if (1 == resultCode) {
            String codedContent = resultIntent.getStringExtra("codedContent");
            Log.i("=====--2--=====", codedContent);
            // The reply is a comma-separated string that needs at least six parts: part 1 then
            // part 0 form the region text, 2 is latitude, 3 is longitude and 5 is the city name;
            // for "a,b,30.1,120.2,x,c" the region reads "ba", shopLat "30.1", shopLng "120.2" and
            // cityName "c".
            String[] allSelectAddress = codedContent.split(",");
            region_edit.setText(allSelectAddress[1] + allSelectAddress[0]);
            sele_address_txt.setText(allSelectAddress[1]);
            shopLng = allSelectAddress[3];
            shopLat = allSelectAddress[2];
            cityName = allSelectAddress[5];
        }
    }

    //温馨提示对话框
    private void setAddressDualog() {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_setaddress)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(false)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, position) -> {
                    view.findViewById(R.id.kd_ok_btn).setOnClickListener(v -> dialog.dismiss());
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.CENTER)
                .show();
    }

    /*隐藏/显示*/
    private void addFragment(FragmentManager fm, Fragment fragment, String tag) {
        // Adds the fragment only when it is neither attached nor already registered under the same
        // tag, so repeated calls never create a second copy.
        if (!fragment.isAdded() && fm.findFragmentByTag(tag) == null) {
            FragmentTransaction ft = fm.beginTransaction();
            // Flushes transactions that were committed earlier but not yet run, so the manager is
            // up to date before this add is committed.
            fm.executePendingTransactions();
            ft.add(R.id.main_container_content, fragment, tag);
            // Allowing state loss lets the commit go through even after the activity state has
            // been saved, at the price of the change being dropped if that state is restored.
            ft.commitAllowingStateLoss();
        }
    }

    private void hideAllFragment(FragmentManager fm) {
        FragmentTransaction ft = fm.beginTransaction();
        // Hides the picker only when it is visible; the transaction is committed either way, which
        // is harmless when empty.
        if (!mProvinceSelectFragmentt.isHidden()) {
            ft.hide(mProvinceSelectFragmentt);
        }
        ft.commitAllowingStateLoss();
    }

    private void showFragment(FragmentManager fm, Fragment fragment) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.show(fragment);
        ft.commitAllowingStateLoss();
    }


    /*省市区选择结束后的回调*/
    @Override
    public void Cancel(String mProvinceName, String mProvinceCode, String mCityName, String mCityCode, String mAreaName,
                       String mAreaCode, int isNeedLocation) {
        // The picker is hidden for every isNeedLocation value; only the stored selection depends
        // on it.
        hideAllFragment(childFragmentManager);
        switch (isNeedLocation) {
            case 0://取消选择，但是不需要定位，不做操作
                break;
            case 1:
                clearServerCode();
                this.mProvinceName = mProvinceName;
                this.mProvinceCode = mProvinceCode;
                this.mCityName = mCityName;
                this.mCityCode = mCityCode;
                this.mAreaName = mAreaName;
                // The area code "123456" is stored as an empty string; any other code is kept as
                // given.
                this.mAreaCode = "123456".equals(mAreaCode) ? "" : mAreaCode;
                if (!StringUtils.isEmpityStr(mProvinceName) && !StringUtils.isEmpityStr(mCityName) && !StringUtils.isEmpityStr(mAreaName)) {
                    // Region text is rewritten only when all three names are non-empty; with the
                    // area "暂不选择" it reads "province city", otherwise "province city area", joined
                    // by single spaces.
                    if ("暂不选择".equals(mAreaName)) {
                        region_edit.setText(mProvinceName + " " + mCityName);
                    } else {
                        region_edit.setText(mProvinceName + " " + mCityName + " " + mAreaName);
                    }
                }
                break;
        }
    }


    /**
     * Resets only the three server code fields; the server name fields keep their values.
     */
    private void clearServerCode() {
        mServerProvinceCode = "";
        mServerCityCode = "";
        mServerAreaCode = "";
    }


    //时间选择
    private void setBusinessHours() {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_businesshours)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, position) -> {

                    CycleWheelViewHous cycleWheelViewHous = view.findViewById(R.id.cycleWheelViewHous);
                    // Both wheels in this dialog use the hour labels, and each selection is stored
                    // with ":00" appended, so picking "08" gives "08:00".
                    cycleWheelViewHous.setLabels(hoursDatas);
                    cycleWheelViewHous.setDivider(Color.parseColor("#F4E4A0"), 1);
                    //渐变
                    cycleWheelViewHous.setAlphaGradual(0.5f);
                    cycleWheelViewHous.setOnWheelItemSelectedListener(new CycleWheelViewHous.WheelItemSelectedListener() {
                        @Override
                        public void onItemSelected(int position, String label) {
                            Log.d("test========0", label);
                            startHour = label + ":" + "00";
                        }
                    });
                    CycleWheelViewHous cycleWheelViewHous1 = view.findViewById(R.id.cycleWheelViewHous1);
                    cycleWheelViewHous1.setLabels(hoursDatas);
                    cycleWheelViewHous1.setDivider(Color.parseColor("#F4E4A0"), 1);
                    //渐变
                    cycleWheelViewHous1.setAlphaGradual(0.5f);
                    cycleWheelViewHous1.setOnWheelItemSelectedListener(new CycleWheelViewHous.WheelItemSelectedListener() {
                        @Override
                        public void onItemSelected(int position, String label) {
                            Log.d("test========1", label);
                            // The second wheel's choice becomes startMin, which createShop later
                            // sends as the end of business hours.
                            startMin = label + ":" + "00";
                        }
                    });

                    view.findViewById(R.id.title).setOnClickListener(v -> dialog.dismiss());
                    view.findViewById(R.id.nextbtn_lin).setOnClickListener(v -> {
                        // A wheel that never fired still shows its first row, so that row is taken.
                        if (startHour.isEmpty()) {
                            startHour = hoursDatas.get(0) + ":" + "00";
                        }
                        // Fills the second value from the first hour label too, so confirming
                        // without touching either wheel yields "01:00 -- 01:00".
                        if (startMin == null) {
                            startMin = hoursDatas.get(0) + ":" + "00";
                        }
                        // Shows the range as start, " -- ", end, for example "08:00 -- 18:00"; the
                        // fields keep the same values for submission.
                        startTime = startHour + " -- " + startMin;
                        time_txt.setText(startTime);
                        dialog.dismiss();
                    });
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    //时间选择
    private void setBusinessHours2() {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_businesshours)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, position) -> {
                    // Same dialog layout as setBusinessHours, but here the first wheel lists
                    // hours, the second lists minutes and the labels are stored without a suffix.
                    TextView okbtn_txt = view.findViewById(R.id.okbtn_txt);
                    okbtn_txt.setText("确定");
                    CycleWheelViewHous cycleWheelViewHous = view.findViewById(R.id.cycleWheelViewHous);
                    cycleWheelViewHous.setLabels(hoursDatas);
                    cycleWheelViewHous.setDivider(Color.parseColor("#F4E4A0"), 1);
                    //渐变
                    cycleWheelViewHous.setAlphaGradual(0.5f);
                    cycleWheelViewHous.setOnWheelItemSelectedListener(new CycleWheelViewHous.WheelItemSelectedListener() {
                        @Override
                        public void onItemSelected(int position, String label) {
                            Log.d("test========2", label);
                            endtHour = label;
                        }
                    });
                    CycleWheelViewHous cycleWheelViewHous1 = view.findViewById(R.id.cycleWheelViewHous1);
                    cycleWheelViewHous1.setLabels(minuteDatas);
                    cycleWheelViewHous1.setDivider(Color.parseColor("#F4E4A0"), 1);
                    //渐变
                    cycleWheelViewHous1.setAlphaGradual(0.5f);
                    cycleWheelViewHous1.setOnWheelItemSelectedListener(new CycleWheelViewHous.WheelItemSelectedListener() {
                        @Override
                        public void onItemSelected(int position, String label) {
                            Log.d("test========3", label);
                            endtMin = label;
                        }
                    });

                    view.findViewById(R.id.title).setOnClickListener(v -> dialog.dismiss());
                    view.findViewById(R.id.nextbtn_lin).setOnClickListener(v -> {
                        // Joins hour and minute with a colon, so "18" and "30" give "18:30", and
                        // appends it to the text built earlier from startTime.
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
     * The startTime and endtTime parameters shadow the fields of similar names, so the values
     * passed by the caller are the ones sent.
     */
    private void createShop(String shopName, String contactName, String contactPhone, String shopAddress, String shopAddressDetail, String shopLng, String shopLat, String startTime, String endtTime, String title) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("deliveryChannel", deliveyChannel);
        params.put("title", title);
        params.put("shopName", shopName);
        params.put("contactName", contactName);
        params.put("contactPhone", contactPhone);
        params.put("shopAddress", shopAddress);
        params.put("shopAddressDetail", shopAddressDetail);
        params.put("shopLng", shopLng);
        params.put("shopLat", shopLat);
        // Coordinate type is fixed at 1 for every request, whatever screen produced shopLng and
        // shopLat.
        params.put("coordinateType", 1);
        params.put("cityCode", cityCode);
        params.put("cityName", cityName);
        params.put("businessBeginTime", startTime);
        params.put("businessEndTime", endtTime);
        // The token saved under "tokenId" in MainApplication's shared preference helper travels
        // inside the same parameter map as the form data.
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.createShop(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                data.toString();
                // Closes the screen only after the server answers successfully; on error the
                // screen stays open with its inputs intact.
                finish();
            }

            @Override
            public void error(String e) {
                // Error handling is left to the default BaseViewCallback behaviour.
                super.error(e);
            }
        });
    }


    /**
     * Sends only the token and reads the returned data without changing any view.
     */
    private void shopStatus() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.shopStatus(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                data.toString();
            }
        });
    }

    /**
     * Sends the record id from the intent together with the token; the activity closes only on a
     * successful reply.
     */
    private void confirmFail(String id) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.confirmFail(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                data.toString();
                finish();
            }
        });
    }

    private void settip(String tips, int type, String cancelname, String okname) {
        //type 为 2 时显示取消按钮，否则只有确认
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_fugou)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, position) -> {
                    TextView tips_tv = view.findViewById(R.id.tips_tv);
                    TextView cancelname_tv = view.findViewById(R.id.cancelname_tv);
                    TextView ok_tv = view.findViewById(R.id.ok_tv);
                    LinearLayout no_lin = view.findViewById(R.id.no_lin);
                    LinearLayout yes_lin = view.findViewById(R.id.yes_lin);
                    View xian_view = view.findViewById(R.id.xian_view);
                    tips_tv.setText(tips);
                    cancelname_tv.setText(cancelname);
                    ok_tv.setText(okname);
                    // Any type other than 2 hides the cancel button and its divider, leaving a
                    // single confirm action.
                    if (type != 2) {
                        no_lin.setVisibility(View.GONE);
                        xian_view.setVisibility(View.GONE);
                    }
                    no_lin.setOnClickListener(v -> dialog.dismiss());
                    // Confirm closes the activity as well as the dialog, so leaving is only
                    // possible through this button or the back flow.
                    yes_lin.setOnClickListener(v -> {
                        finish();
                        dialog.dismiss();
                    });
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.CENTER)
                .show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled here; repeats from a held key fall through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (!shopLng.isEmpty()) {
                settip("确定放弃此次编辑吗？", 2, "取消", "确认");
            } else {
                finish();
            }
            // Returning true consumes the press so the activity is not closed a second time by the
            // default behaviour.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
