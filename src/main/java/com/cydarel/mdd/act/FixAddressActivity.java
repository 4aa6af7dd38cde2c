/*
 * Shows a saved receiver address passed in the Intent extra "listBean", lets the user edit the
 * name, phone, region, detail text and default flag, and sends the update through the presenter's
 * fixAddress call. Tapping the region row hides the save button and shows a ProvinceSelectFragment
 * in main_container_content. The fragment reports back through Cancel, which restores the save
 * button, hides the picker and, for selectType 1, stores the picked names and codes and rewrites
 * the region label. A successful save posts EventMessage 1006 "addressadd" and closes the
 * activity. A "modify_address" event re-enables fields that editTextUnFocus locked.
 */
package com.cydarel.mdd.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.eventbus.EventBusUtils;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.commonbase.utils.StringUtils;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.AddressModel;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.fragment.ReceiverAddress.ProvinceSelectFragment;
import com.cydarel.mdd.myinerface.SelectProvincesCancelnterface;
import com.cydarel.mdd.view.SwitchButton;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements SelectProvincesCancelnterface so the region picker can hand its result back through
 * Cancel.
 */
public class FixAddressActivity extends BaseActivity implements SelectProvincesCancelnterface {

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
    @BindView(R.id.et_receicer_name)
    EditText et_receicer_name;
    @BindView(R.id.et_receicer_phone)
    EditText et_receicer_phone;
    @BindView(R.id.tv_provinces)
    TextView tv_provinces;
    @BindView(R.id.ll_detail_address)
    LinearLayout ll_detail_address;
    @BindView(R.id.et_detail_address)
    EditText et_detail_address;
    @BindView(R.id.btn_address_save)
    TextView btn_address_save;
    @BindView(R.id.main_container_content)
    FrameLayout mainContainerContent;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.rl_select_area)
    RelativeLayout rl_select_area;
    /**
     * 默认地址
     */
    private String isDefult;
    @BindView(R.id.sb_select)
    SwitchButton sb_select;
    private String id;

    /**
     * The mServer* values are filled only by showServerData from separate Intent extras;
     * clearServerCode blanks the three codes once a new region is picked.
     */
    private String mPhone, mName, mAddress, mRegion, mServerCityCode,
            mServerProvinceCode, mServerAreaName, mServerCityName, mServerAreaCode,
            mServerProvinceName, mMServerAddress;
    private String isHasAddress;
    //地址
    private String mProvinceName;
    /**
     * Region picked in the fragment; these stay null until Cancel runs with selectType 1, and the
     * save check only inspects them once mProvinceName is non-null.
     */
    private String mProvinceCode;
    private String mCityName;
    private String mCityCode;
    private String mAreaName;
    private String mAreaCode;
    /**
     * Holds "0" or "1"; it starts from listBean, is flipped by the switch listener and is sent as
     * the isDefault request value.
     */
    private String isDefault;

    @Override
    public void init(Bundle savedInstanceState) {
        StautsBar(viTitle);
        tvTitle.setText("修改地址");
        // The presenter must exist and be attached before the save click, since
        // updateReceiverAddress calls it directly.
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);

        childFragmentManager = getSupportFragmentManager();
        // The "listBean" extra is required; every later field read goes through it.
        AddressModel.ListBean listBean = (AddressModel.ListBean) getIntent().getSerializableExtra("listBean");
        mName = listBean.getRecName();
        mPhone = listBean.getRecMobile();
        isDefault = listBean.getIsDefault();
        // Concatenated to a String so it can go into the request map with the other text values.
        id = listBean.getId() + "";
        Log.i("fsdfasdf", "StautsBar: " + listBean);
        et_receicer_name.setText(mName);
        et_receicer_phone.setText(mPhone);
        tv_provinces.setText(listBean.getRegion());
        et_detail_address.setText(listBean.getRecAddr());
        // Only the exact value "0" is treated as not default; any other value sets the switch the
        // other way.
        if (isDefault.equals("0")) {
            sb_select.setToggleOff(false);
        } else {
            sb_select.setToggleOff(true);
        }
        // The fragment receives this activity so it can call Cancel when the user finishes or
        // backs out.
        mProvinceSelectFragmentt = new ProvinceSelectFragment(this);
        // When the flag is "1", the form is filled from the server extras and locked read-only
        // with the arrow hidden; otherwise the region row stays selectable.
        if ("1".equals(isHasAddress)) {
            showServerData();
            editTextUnFocus();
            iv_arrow.setVisibility(View.GONE);
        } else {
            iv_arrow.setVisibility(View.VISIBLE);
        }
        // Keeps isDefault in step with the switch, so a save sends whatever state the switch shows
        // at that moment.
        sb_select.setOnToggleChanged(new SwitchButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    isDefault = "1";
                } else {
                    isDefault = "0";
                }
                Log.i("fsdfasdf", "onToggle: " + on);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.btn_address_save, R.id.rl_select_area})
    @Override
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_address_save:
                // The checks run in order and stop at the first empty field with its own toast, so
                // at most one message shows per tap.
                String receicer_name = et_receicer_name.getText().toString().trim();
                if (StringUtils.isEmpityStr(receicer_name)) {
                    showtoas("请输入收货人名称");
                    return;
                }
                String receicer_phone = et_receicer_phone.getText().toString().trim();
                if (StringUtils.isEmpityStr(receicer_phone)) {
                    showtoas("请输入收货人手机号");
                    return;
                }
                // These fields are only filled by Cancel with selectType 1; until an area is picked
                // here, the region shown from listBean is checked instead. mAreaCode
                // is not checked, so an empty area code still passes.
                if (StringUtils.isEmpityStr(tv_provinces.getText().toString().trim())
                        || (mProvinceName != null && (StringUtils.isEmpityStr(mProvinceName)
                        || StringUtils.isEmpityStr(mProvinceCode)
                        || StringUtils.isEmpityStr(mCityName)
                        || StringUtils.isEmpityStr(mCityCode)
                        || StringUtils.isEmpityStr(mAreaName)))) {
                    showtoas("请选择所在地区");
                    return;
                }
                String detail_address = et_detail_address.getText().toString().trim();
                if (StringUtils.isEmpityStr(detail_address)) {
                    showtoas("请输入收货人详细地址");
                    return;
                }
                // Name and phone are sent trimmed but the detail address is sent as typed; region
                // is the label text, for example "A B C" after picking province A, city B, area C.
                updateReceiverAddress(this.isDefault, et_detail_address.getText().toString(),
                        et_receicer_phone.getText().toString().trim(), et_receicer_name.getText().toString().trim(),
                        tv_provinces.getText().toString()
                );
                break;
            case R.id.rl_select_area:
                // The keyboard is closed and save hidden while the picker covers the form; Cancel
                // is what shows the save button again.
                closeSoftKeyboard();
                btn_address_save.setVisibility(View.GONE);
                // Hide, add-once by tag "A", then show, so repeated taps reuse the same fragment
                // instance instead of stacking new ones.
                hideAllFragment(childFragmentManager);
                addFragment(childFragmentManager, mProvinceSelectFragmentt, "A");
                showFragment(childFragmentManager, mProvinceSelectFragmentt);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the request as a flat map; the Authorization value is the "tokenId" string kept in
     * MainApplication.mSpUtils.
     */
    private void updateReceiverAddress(String sign, String recAddr, String recMobile, String recName, String region) {
        Map<String, Object> map = new HashMap<>();
        map.put("isDefault", sign);
        map.put("recAddr", recAddr);
        map.put("recMobile", recMobile);
        map.put("recName", recName);
        map.put("region", region);
        map.put("id ", id);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        // Errors only show a toast and leave the form open; success notifies event-1006
        // subscribers with "addressadd" and then finishes.
        mBaseAllPresenter.fixAddress(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void error(String message) {
                FixAddressActivity.this.showtoas(message);
            }

            @Override
            public void Success(LoginModel data) {
                Object payload = data.getData();
                String s = payload.toString();
                EventBusUtils.post(new EventMessage<>(1006, "addressadd"));
                Log.i("fsdfasdf", "getAddress: " + s);
                FixAddressActivity.this.finish();
            }
        });
    }

    private FragmentManager childFragmentManager;
    private ProvinceSelectFragment mProvinceSelectFragmentt;

    /**
     * Guarded by both isAdded and a tag lookup so the fragment is added at most once;
     * executePendingTransactions flushes earlier queued commits before this add.
     */
    private void addFragment(FragmentManager fragmentManager, Fragment fragment, String tag) {
        if (!fragment.isAdded() && fragmentManager.findFragmentByTag(tag) == null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            fragmentManager.executePendingTransactions();
            ft.add(R.id.main_container_content, fragment, tag);
            // commitAllowingStateLoss lets the add go through even after the activity state is
            // saved, at the cost of the change not being restored.
            ft.commitAllowingStateLoss();
        }
    }

    private void showFragment(FragmentManager fragmentManager, Fragment fragment) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.show(fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }


    /**
     * Makes the form read-only; clearing the row's listener removes the Butter Knife click, and
     * only the "modify_address" event reattaches it.
     */
    private void editTextUnFocus() {
        et_receicer_name.setFocusable(false);
        et_receicer_name.setFocusableInTouchMode(false);
        et_receicer_phone.setFocusable(false);
        et_receicer_phone.setFocusableInTouchMode(false);
        et_detail_address.setFocusable(false);
        et_detail_address.setFocusableInTouchMode(false);
        rl_select_area.setOnClickListener(null);
        btn_address_save.setVisibility(View.GONE);
    }

    /**
     * Each part comes from its own extra; a missing name part is concatenated as the text "null"
     * in the region label.
     */
    private void showServerData() {
        Intent intent = getIntent();
        mServerProvinceName = intent.getStringExtra("mServerProvinceName");
        mServerProvinceCode = intent.getStringExtra("mServerProvinceCode");
        mServerCityName = intent.getStringExtra("mServerCityName");
        mServerCityCode = intent.getStringExtra("mServerCityCode");
        mServerAreaName = intent.getStringExtra("mServerAreaName");
        mServerAreaCode = intent.getStringExtra("mServerAreaCode");
        String receivName = intent.getStringExtra("mServerReceivName");
        String receivPhone = intent.getStringExtra("mServerReceivMp");
        mMServerAddress = intent.getStringExtra("mServerAddress");
        et_receicer_name.setText(receivName);
        et_receicer_phone.setText(receivPhone);
        et_detail_address.setText(mMServerAddress);
        tv_provinces.setText(mServerProvinceName + " " + mServerCityName + " " + mServerAreaName);
    }

    /**
     * Only the "modify_address" payload is handled; it undoes editTextUnFocus, reattaches the row
     * click directly to onAllClick and shows the save button.
     */
    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        String msg = message.getData().toString();
        switch (msg) {
            case "modify_address":
                //这里是让地址信息可编辑
                et_receicer_name.setFocusable(true);
                et_receicer_name.setFocusableInTouchMode(true);
                et_receicer_phone.setFocusable(true);
                et_receicer_phone.setFocusableInTouchMode(true);
                et_detail_address.setFocusable(true);
                et_detail_address.setFocusableInTouchMode(true);
                rl_select_area.setOnClickListener(this::onAllClick);
                iv_arrow.setVisibility(View.VISIBLE);
                showSaveBtn();
                break;
            default:
                break;
        }
    }

    /**
     * Hides the picker only if it is visible; it reads mProvinceSelectFragmentt, so it must not
     * run before init creates it.
     */
    private void hideAllFragment(FragmentManager fragmentManager) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (!mProvinceSelectFragmentt.isHidden()) {
            fragmentTransaction.hide(mProvinceSelectFragmentt);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Always restores the save button, posts 1006 "unselect_area_item" and hides the picker;
     * selectType 0 keeps the previous selection, and 1 replaces it.
     */
    @Override
    public void Cancel(String provinceName, String provinceCode, String cityName,
                       String cityCode, String areaName, String areaCode,
                       int selectType) {
        showSaveBtn();
        EventBusUtils.post(new EventMessage<>(1006, "unselect_area_item"));
        hideAllFragment(childFragmentManager);
        switch (selectType) {
            case 0:
                //什么都不做
                break;
            case 1:
                // Server codes are blanked first so codes from the original address cannot mix
                // with the new pick.
                clearServerCode();
                mProvinceName = provinceName;
                mProvinceCode = provinceCode;
                mCityName = cityName;
                mCityCode = cityCode;
                mAreaName = areaName;
                // An area code equal to "123456" is stored as empty; any other code is kept as
                // given.
                mAreaCode = "123456".equals(areaCode) ? "" : areaCode;
                // The label changes only when all three names are non-empty; with area "暂不选择",
                // province A and city B show as "A B".
                if (!StringUtils.isEmpityStr(provinceName)
                        && !StringUtils.isEmpityStr(cityName)
                        && !StringUtils.isEmpityStr(areaName)) {
                    if ("暂不选择".equals(areaName)) {
                        tv_provinces.setText(provinceName + " " + cityName);
                    } else {
                        tv_provinces.setText(provinceName + " " + cityName + " " + areaName);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 选择地址是触发
     */
    private void clearServerCode() {
        mServerProvinceCode = "";
        mServerCityCode = "";
        mServerAreaCode = "";
    }

    private void showSaveBtn() {
        btn_address_save.setVisibility(View.VISIBLE);
    }

    private BaseAllPresenterImpl mBaseAllPresenter;

    @Override
    public int getContentViewResId() {
        return R.layout.yk_fragment_fix_address;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Returning true opts this activity into the base class's event bus handling, which
        // onReceiveEvent depends on.
        return true;
    }
}
