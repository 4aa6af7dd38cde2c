/*
 * Shows the user's shipping addresses in a list, lets one become the default, and opens screens to
 * add an address or view its details. onResume rebuilds the adapter and refresh loads the full
 * list through the presenter, which replaces the adapter's data on success. Tapping a row's
 * set-default view sends that address's shop id to the server, and on success the whole list is
 * fetched again so the default flags are redrawn. Network errors are shown as toasts. The
 * presenter is created and attached in init, so init must run before onResume triggers any
 * request.
 */
package com.cydarel.mdd.act.newEexpress;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.PermissionUtil.PermissionTool;
import cn.cyvoto.commonbase.base.BaseActivity;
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
import com.cydarel.mdd.mymodel.AddressModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewMyAddressActivity extends BaseActivity {
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.address_recycler)
    RecyclerView rlvLevel;
    private int mNextRequestPage = 1;
    private AddressRecordAdapter adapter;
    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * The adapter is given this same list, so clearing and refilling it changes the data the
     * adapter shows.
     */
    private List<AddressModel> mList = new ArrayList<>();

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.address_add)
    LinearLayout address_add;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_new_my_address;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Shifts the title bar below the status bar and uses dark status-bar icons over the light
        // title.
        ImmersionBar.with(this)
                .titleBarMarginTop(rlyTitle)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("我的发货地址");
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        getPermissionTool();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the add or detail screens rebuilds the list and
        // fetches it again.
        initAdapter();

    }

    @OnClick({R.id.iv_back, R.id.address_add})
    @Override
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.address_add:
                //添加地址
                Intent address = new Intent(this, NewCreateAddressActivity.class);
                startActivity(address);
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
        }
    }

    private void initAdapter() {
        adapter = new AddressRecordAdapter(R.layout.item_address_new_layout, this);
        // The empty view is added to the RecyclerView's parent, so it is shown there while the
        // list has no items.
        adapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        rlvLevel.setLayoutManager(new LinearLayoutManager(this));
        rlvLevel.setAdapter(adapter);
        refresh();
    }

    private void refresh() {
        // Resets paging and turns off load-more, then fetches all addresses in one request.
        mNextRequestPage = 1;
        adapter.setEnableLoadMore(false);
        deliveryaddress();
    }


    //获取所有的发货地址
    private void deliveryaddress() {
        Map<String, Object> map = new HashMap();
        // The token stored under "tokenId" is sent as the Authorization value with each request.
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.deliveryaddress(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object code = loginModel.getData();
                // The response data is turned into a string and parsed as a JSON array; each
                // element is re-serialized and mapped to an AddressModel.
                String stringjson = code.toString();
                // Cleared before parsing, so each response replaces the list instead of adding to
                // it.
                mList.clear();
                JSONArray array = JSONArray.parseArray(stringjson);
                if (array.size() > 0) {
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject object = (JSONObject) array.get(i);
                        String jsonString = object.toJSONString();
                        AddressModel addressModel = JSON.parseObject(jsonString, AddressModel.class);
                        mList.add(addressModel);
                    }
                }
                // Also runs when the array is empty, which leaves the adapter with no items and
                // shows the empty view.
                adapter.setNewData(mList);
            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }


    //设置默认地址
    private void putdeliveryaddress(String shopId) {
        Map<String, Object> map = new HashMap();
        // The shop id of the chosen row goes in the "id" field of the request.
        map.put("id", shopId);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.putdeliveryaddress(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object code = loginModel.getData();
                String stringjson = code.toString();
                // Reloads the whole list so that every row's default state reflects the server
                // after the change.
                deliveryaddress();
            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }


    //权限获取
    private void getPermissionTool() {
        // Requests storage and location permissions.
        String[] permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        PermissionTool.requestPermission(this, new PermissionTool.PermissionQuestListener() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied(List<String> deniedList) {
            }

            @Override
            public String onAlwaysDeniedData() {
                return null;
            }
        }, permission);
    }


    /**
     * Binds each AddressModel to one row; its click lambdas call methods of the enclosing
     * activity.
     */
    class AddressRecordAdapter extends BaseQuickAdapter<AddressModel, BaseViewHolder> {
        private Context mContext;

        public AddressRecordAdapter(int laystId, Context mContext) {
            super(laystId);
            this.mContext = mContext;
        }

        @Override
        protected void convert(BaseViewHolder helper, AddressModel model) {
            helper.setText(R.id.shopAddress, model.getCityName());
            // Address and detail are joined without a separator.
            helper.setText(R.id.shopAddressDetail, model.getShopAddress() + model.getShopAddressDetail());
            helper.setText(R.id.contact, model.getContactName() + "  " + model.getContactPhone());
            // Puts the success count and the total count into one label.
            helper.setText(R.id.successNum, "已支持" + model.getSuccessNum() + "家,共" + model.getAllNum() + "家送货平台");
            //判断角标是否显示
            if (model.getCheckNum() == 0) {
                helper.getView(R.id.examinenum_rel).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.examinenum_rel).setVisibility(View.VISIBLE);
            }
            if (model.getRefuseNum() == 0) {
                helper.getView(R.id.refuseNum_rel).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.refuseNum_rel).setVisibility(View.VISIBLE);
            }
            helper.setText(R.id.examinenum_tv, model.getCheckNum() + "");
            helper.setText(R.id.refuseNum_tv, model.getRefuseNum() + "");
            // isDefault 0 shows the isYesefault view and hides isNoefault; any other value does
            // the reverse.
            if (model.getIsDefault() == 0) {
                helper.getView(R.id.isYesefault).setVisibility(View.VISIBLE);
                helper.getView(R.id.isNoefault).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.isYesefault).setVisibility(View.GONE);
                helper.getView(R.id.isNoefault).setVisibility(View.VISIBLE);
            }

            // Listeners are set again on every bind because row holders are recycled and must
            // point at the current model. Only rows with isDefault not 0 show this view, so only
            // they can request the change.
            helper.getView(R.id.isNoefault).setOnClickListener(v -> {
                putdeliveryaddress(model.getShopId());
            });

            helper.getView(R.id.Addressdetails).setOnClickListener(v -> {
                // The detail screen gets the address's shop id under the "shopId" extra.
                Intent intentcldetails = new Intent(mContext, NewAddressDetailsActivity.class);
                intentcldetails.putExtra("shopId", model.getShopId());
                startActivity(intentcldetails);
            });
        }
    }
}
