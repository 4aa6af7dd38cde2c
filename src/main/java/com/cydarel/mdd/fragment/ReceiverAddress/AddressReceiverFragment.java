/*
 * Collects a receiver name, phone, region and detail address and checks them on save. It then
 * submits them through BaseAllPresenterImpl.addressAdd, and on success posts "addressadd" and
 * finishes the activity. A child ProvinceSelectFragment, shown in main_container_content, handles
 * the region choice and reports back through Cancel. Cancel stores the names and codes that the
 * save check and the tv_provinces text use. When isHasAddress is "1" the form starts read-only,
 * and a "modify_address" event makes it editable again.
 */
package com.cydarel.mdd.fragment.ReceiverAddress;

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

import cn.cyvoto.commonbase.base.BaseFragment;
import cn.cyvoto.commonbase.eventbus.EventBusUtils;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.commonbase.utils.StringUtils;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.myinerface.SelectProvincesCancelnterface;
import com.cydarel.mdd.view.SwitchButton;

import java.util.HashMap;
import java.util.Map;

public class AddressReceiverFragment extends BaseFragment implements SelectProvincesCancelnterface {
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
    @BindView(R.id.sb_select)
    SwitchButton sb_select;
    /**
     * Attached to this fragment in init; it sends the add-address request and calls back on
     * success or error.
     */
    private BaseAllPresenterImpl mBaseAllPresenter;
    private FragmentManager childFragmentManager;
    /**
     * A single picker instance is created in init and reused for every opening of the area row; it
     * calls back into this fragment through Cancel.
     */
    private ProvinceSelectFragment mProvinceSelectFragmentt;
    /**
     * The province, city and area fields below hold the last region confirmed in the picker.
     * Cancel fills them when cancelok is 1. The save check requires every one of them except
     * mAreaCode, which may be empty.
     */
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
    /**
     * Set to "1" or "0" by the switch listener in init and sent as the isDefault parameter; it has
     * no value before the first toggle.
     */
    private String isDefault;
    /**
     * Only the value "1" makes init lock the form.
     */
    private String isHasAddress;

    @Override
    public int getLayoutResId() {
        return R.layout.yk_fragment_modify_address;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        // The presenter is attached to this view before any request can be made from a click.
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);
        childFragmentManager = getChildFragmentManager();
        // Created before any click, because hideAllFragment reads this instance and would fail if
        // it were null.
        mProvinceSelectFragmentt = new ProvinceSelectFragment(this);
        // Comparing from the literal side also covers a null isHasAddress, which takes the
        // editable branch with the arrow shown.
        if ("1".equals(isHasAddress)){
            editTextUnFocus();
            iv_arrow.setVisibility(View.GONE);
        }else {
            iv_arrow.setVisibility(View.VISIBLE);
        }

        sb_select.setOnToggleChanged(new SwitchButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean b) {
                if(b){
                    isDefault="1";
                }else{
                    isDefault="0";
                }

            }
        });


    }

    /**
     * Clearing both focus flags stops the fields from taking input. Removing the area row listener
     * stops the picker from opening, and hiding save blocks submission. The "modify_address"
     * branch of onReceiveEvent undoes each of these steps.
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

    @Override
    protected void lazyLoad() {
        // Only sets the base class flag; this screen loads nothing lazily.
        mHasLoadedOnce = true;
    }

    @OnClick({R.id.rl_select_area,R.id.btn_address_save})
    @Override
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            // The checks run in order: name, phone, region, detail address. The first empty one
            // shows a prompt and returns, so no request is sent.
            case R.id.btn_address_save:

                if(StringUtils.isEmpityStr(et_receicer_name.getText().toString().trim())){

                    showtoas("请输入收货人名称");
                    return;
                }
                if(StringUtils.isEmpityStr(et_receicer_phone.getText().toString().trim())){

                    showtoas("请输入收货人手机号");
                    return;
                }
                // mAreaCode is not part of this check, because Cancel sets it to an empty string
                // for the "暂不选择" option.
                if(StringUtils.isEmpityStr(mProvinceName)||StringUtils.isEmpityStr(mProvinceCode)||StringUtils.isEmpityStr(mCityName)||StringUtils.isEmpityStr(mCityCode)||StringUtils.isEmpityStr(mAreaName)){
                    showtoas("请选择所在地区");
                    return;
                }

                if(StringUtils.isEmpityStr(et_detail_address.getText().toString().trim())){
                    showtoas("请输入收货人详细地址");
                    return;
                }

                // Name and phone are trimmed but the detail address is sent as typed. The region
                // is the displayed tv_provinces text, for example "A B" when no area was chosen.
                updateReceiverAddress(isDefault,et_detail_address.getText().toString(),et_receicer_phone.getText().toString().trim(),et_receicer_name.getText().toString().trim(),tv_provinces.getText().toString());

                break;
            // The keyboard is closed and save is hidden while picking. The picker is hidden, added
            // on first use, then shown; Cancel brings save back.
            case R.id.rl_select_area:
                closeSoftKeyboard();
                btn_address_save.setVisibility(View.GONE);
                hideAllFragment(childFragmentManager);
                addFragment(childFragmentManager, mProvinceSelectFragmentt, "A");
                showFragment(childFragmentManager, mProvinceSelectFragmentt);
                break;

            default:
                break;
        }
    }

    /**
     * 修改地址
     */
    private void updateReceiverAddress(String isDefault, String recAddr,String recMobile,String recName,String region) {
        Map<String, Object> map = new HashMap<>();

        map.put("isDefault",isDefault);
        map.put("recAddr",recAddr);//接收地
        map.put("recMobile",recMobile);//接收手机号
        map.put("recName",recName);//名
        map.put("region",region);//接收地全
        // The token is read through MainApplication.mSpUtils under the key "tokenId" and sent as
        // an ordinary entry of the map.
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        mBaseAllPresenter.addressAdd(map,new BaseViewCallback<LoginModel>(){


            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                Gson gson=new Gson();
                String s = data.toString();
                 // On success the "addressadd" event is posted before the hosting activity is
                 // finished; the response data is only logged.
                 EventBusUtils.post(new EventMessage(1006,"addressadd"));
                getActivity().finish();
                Log.i("fsdfasdf", "getAddress: " + s);

            }

            @Override
            public void error(String msg) {
                // On failure the message is shown and the form keeps its contents, so the user can
                // retry.
                showtoas(msg);
            }
        });
    }


    private void addFragment(FragmentManager fm, Fragment fragment, String tag) {
        // Both guards prevent a second copy: the instance must not be added already and the tag
        // must not be taken. So only the first opening adds it.
        if (!fragment.isAdded() && fm.findFragmentByTag(tag) == null) {
            FragmentTransaction ft = fm.beginTransaction();
            // Runs transactions still queued on this manager before the add is committed.
            fm.executePendingTransactions();
            ft.add(R.id.main_container_content, fragment, tag);
            // Allowing state loss lets the commit go through even after state has been saved, in
            // which case the change is lost on restore.
            ft.commitAllowingStateLoss();
        }
    }

    private void hideAllFragment(FragmentManager fm) {
        FragmentTransaction ft = fm.beginTransaction();
        // Only the picker lives in this container, so hiding it is all that hiding every fragment
        // needs; the transaction is committed even when empty.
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

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // The event code is not checked, so any event whose data string is "modify_address"
        // unlocks the form.
        switch (event.getData().toString()) {
            case "modify_address":
                et_receicer_name.setFocusable(true);
                et_receicer_name.setFocusableInTouchMode(true);
                et_receicer_phone.setFocusable(true);
                et_receicer_phone.setFocusableInTouchMode(true);
                et_detail_address.setFocusable(true);
                et_detail_address.setFocusableInTouchMode(true);
                // Puts back the listener that editTextUnFocus removed. The method reference
                // replaces the debouncing one set at binding.
                rl_select_area.setOnClickListener(this::onAllClick);
                iv_arrow.setVisibility(View.VISIBLE);
                showSaveBtn();
                break;

        }
    }

    /**
     * The picker calls this for both of its buttons. Save is always shown again, the picker is
     * told to grey its OK button, and the picker is hidden. With cancelok 0 the earlier region is
     * kept; with 1 it is overwritten.
     */
    @Override
    public void Cancel(String provinceName, String provinceCode, String cityName, String cityCode, String areaName, String areaCode, int cancelok) {
        showSaveBtn();
        EventBusUtils.post(new EventMessage(1006, "unselect_area_item"));      // 不选择区收，点击确定，area列表恢复为未被选择项
        hideAllFragment(childFragmentManager);
        switch (cancelok) {
            case 0:

                break;
            case 1:
                clearServerCode();  // 表明选择是省市区三级，清除后台返回的ID
                mProvinceName = provinceName;
                mProvinceCode = provinceCode;
                mCityName = cityName;
                mCityCode = cityCode;
                mAreaName = areaName;
                // For example, an areaCode of "123456" is stored as "", while any other code is
                // stored unchanged.
                mAreaCode = "123456".equals(areaCode) ? "" : areaCode;  // 接口不传“暂不选择”对应的ID

                // The label changes only when all three names are non-empty. Province "A", city
                // "B" and area "暂不选择" show "A B"; a real area "C" shows "A B C".
                if(!StringUtils.isEmpityStr(provinceName)&&!StringUtils.isEmpityStr(cityName)&&!StringUtils.isEmpityStr(areaName)){

                    if ("暂不选择".equals(areaName)) {
                        tv_provinces.setText(provinceName + " " + cityName);
                    } else {
                        tv_provinces.setText(provinceName + " " + cityName + " " + areaName);
                    }
                }

                break;
        }
    }

    /**
     * 选择省市区三级后，清空记录后台返回的ID
     */
    private void clearServerCode() {
        mServerProvinceCode = "";
        mServerCityCode = "";
        mServerAreaCode = "";
    }

    private void showSaveBtn() {
        btn_address_save.setVisibility(View.VISIBLE);
    }

}
