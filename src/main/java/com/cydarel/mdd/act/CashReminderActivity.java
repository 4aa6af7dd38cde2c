/*
 * Shows a staff list for cash reminders and lets a row's button add a reminder. init sets up the
 * status bar, the title and the presenter, and then initAdapter binds the list and issues the
 * first GET. A row's button POSTs a reminder for that staff member, and a successful POST reloads
 * the list with the same GET. cashmodelList is filled by the response handler and handed to the
 * adapter on each load.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.httpbase.API;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.Cashmodel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CashReminderActivity extends BaseActivity {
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
    @BindView(R.id.clerk_recy)
    RecyclerView rlvLevel;

    private List<Cashmodel> cashmodelList = new ArrayList<>();

    private BaseAllPresenterImpl baseAllPresenter;
    private AssistantListdapter adapter;

    @Override
    public void init(Bundle savedInstanceState) {
        // titleBarMarginTop pushes the title bar below the status bar, and the dark status-bar
        // font keeps that text readable on the light header.
        ImmersionBar.with(this)
                .titleBarMarginTop(rlyTitle)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("员工列表");
        baseAllPresenter = new BaseAllPresenterImpl();
        // The presenter must have its view attached before initAdapter runs, because initAdapter
        // issues the first request through baseAllPresenter.
        baseAllPresenter.attachView(this);
        initAdapter();
    }

    @OnClick({R.id.iv_back})
    @Override
    public void onAllClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void initAdapter() {
        adapter = new AssistantListdapter(R.layout.item_yglist_layout, this);
        // The adapter shows this layout whenever the loaded list is empty, for example when the
        // server returns an empty array.
        adapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        rlvLevel.setLayoutManager(new LinearLayoutManager(this));
        rlvLevel.setAdapter(adapter);
        getCashReminder();
    }

    private void getCashReminder() {
        // This class sends two values to API.cashReminder: 0 with the GET that fetches the list,
        // and 1 with the POST in postCashReminder.
        Map<String, Object> map = new HashMap<>();
        map.put("isCashReminder", 0);
        // The saved tokenId goes into the parameter map under Authorization, as in both requests
        // in this class.
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getHttp(map, API.cashReminder, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                // data is turned into a string and parsed as a JSON array, and each element is
                // serialized again and read into a Cashmodel; an array of three objects yields
                // three models.
                JSONArray jsonArray = JSONArray.parseArray(data.toString());
                // Cleared first so that a reload after an add replaces the rows instead of
                // appending duplicates.
                cashmodelList.clear();
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        Cashmodel levelRecord = JSON.parseObject(((JSONObject) jsonArray.get(i)).toJSONString(), Cashmodel.class);
                        cashmodelList.add(levelRecord);
                    }
                }
                // Called even when the array is empty, so the adapter then switches to the empty
                // view.
                adapter.setNewData(cashmodelList);
            }

            @Override
            public void error(String ERROR) {
                // A failure only shows a toast, and the list keeps what it showed before.
                showtoas(ERROR);
            }
        });
    }

    /*添加收银提醒
    参数：
            isCashReminder：传1
    *storeSatffId：员工id*/
    private void postCashReminder(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("isCashReminder", 1);
        map.put("storeSatffId", id);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.postHttp(map, API.cashReminder, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                // On success the list is fetched again, so the screen shows the server's state
                // after the add.
                showtoas("添加成功");
                getCashReminder();
            }

            @Override
            public void error(String ERROR) {
                showtoas(ERROR);
            }
        });
    }

    /**
     * Renders one Cashmodel per row and binds that row's button to postCashReminder.
     */
    class AssistantListdapter extends BaseQuickAdapter<Cashmodel, BaseViewHolder> {
        private Context mContext;

        public AssistantListdapter(int layoutResId, Context context) {
            super(layoutResId);
            this.mContext = context;
        }

        @Override
        protected void convert(final BaseViewHolder helper, final Cashmodel item) {
            helper.setIsRecyclable(false);
            int position = helper.getAdapterPosition();

            ImageView iv = helper.getView(R.id.avatar);
            // Avatars are center-cropped with 8-pixel rounded corners, and a failed load or a null
            // avatar shows the meiyoula drawable.
            RequestOptions mRequestOptions = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(8)).error(R.drawable.meiyoula).fallback(R.drawable.meiyoula);
            Glide.with(mContext).load(item.getAvatar()).apply(mRequestOptions).into(iv);

            helper.setText(R.id.staffName, item.getStaffName());
            helper.setText(R.id.roleName, item.getRoleName());
            helper.setText(R.id.loginPhone, item.getLoginPhone());

            // The lambda captures this row's item, so a tap sends the id of the staff member shown
            // in that row.
            helper.getView(R.id.daka_img).setOnClickListener(view -> {
                postCashReminder(item.getId());
            });
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_cash_reminder;
    }
}
