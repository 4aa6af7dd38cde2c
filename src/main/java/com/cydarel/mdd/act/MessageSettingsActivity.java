/*
 * Shows whether the app may post notifications and lists per-message settings fetched from the
 * server. Every onResume re-reads the system notification state, builds a new adapter and requests
 * the list again, so changes made in system settings or in SetMsgActivity appear on return.
 * Tapping the status row opens the system notification page only while notifications are off.
 * Tapping a list row opens SetMsgActivity for that item's config key.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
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
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.MsgConfigModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageSettingsActivity extends BaseActivity {

    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.msgconfiglist_recy)
    RecyclerView rlvLevel;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.notification_tv)
    TextView notification_tv;
    @BindView(R.id.rly_message_settings)
    RelativeLayout rly_message_settings;

    private ListAdapter mAdapter;
    /**
     * Refreshed on each resume; it decides whether the status row opens system settings or only
     * shows a toast.
     */
    private boolean isEnabled;
    /**
     * Cleared and refilled on each reply, then given to the adapter.
     */
    private List<MsgConfigModel> msgConfigModels = new ArrayList<>();
    private BaseAllPresenterImpl baseAllPresenter;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_message_settings;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Pushes the title bar below the status bar and switches the status bar to dark icons.
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tvTitle.setText("消息通知");
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);

    }

    @OnClick({R.id.iv_back, R.id.rly_message_settings})
    @Override
    public void onAllClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rly_message_settings:
                if (!isEnabled) {
                    initClickListener();
                } else {
                    showtoas("此权限已获取！");
                }
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-read on every resume so the label changes after the user returns from system
        // settings.
        isEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        notification_tv.setText(isEnabled ? "已开启" : "未开启");

        // Runs on every resume, so each return to this screen builds a fresh adapter and sends a
        // new request.
        initAdapter();

    }

    private void initAdapter() {
        mAdapter = new ListAdapter(R.layout.item_mag_layout, MessageSettingsActivity.this);
        // The empty view is attached to the list's parent and shows whenever the adapter has no
        // items, including before the reply arrives.
        mAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        rlvLevel.setLayoutManager(new LinearLayoutManager(this));
        rlvLevel.setAdapter(mAdapter);

        configlist();


    }

    private void configlist() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.configlist(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                // The data is expected to be JSON array text; each element is re-serialized and
                // mapped to MsgConfigModel.
                String json = data.toString();
                msgConfigModels.clear();
                JSONArray jsonArray = JSONArray.parseArray(json);
                // An empty array leaves the list empty, so the empty view stays visible.
                if (jsonArray.size() > 0) {
                    for (int j = 0; j < jsonArray.size(); j++) {
                        String hobbyJson = ((JSONObject) jsonArray.get(j)).toJSONString();//JSON数组中的每个对象都转成json字符串
                        MsgConfigModel work_t = JSON.parseObject(hobbyJson, MsgConfigModel.class);
                        msgConfigModels.add(work_t);
                    }
                }
                mAdapter.setNewData(msgConfigModels);
            }
        });


    }

    class ListAdapter extends BaseQuickAdapter<MsgConfigModel, BaseViewHolder> {

        private Context mContext;

        public ListAdapter(int layoutResId, Context context) {
            super(layoutResId);
            this.mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, final MsgConfigModel item) {
            helper.setText(R.id.title_tv, item.getTitle());
            // An empty subtitle collapses its view, so title-only rows take less height.
            helper.getView(R.id.subTitle_tv).setVisibility(item.getSubTitle().equals("") ? View.GONE : View.VISIBLE);
            helper.setText(R.id.subTitle_tv, item.getSubTitle());
            // Only a flag of 0 shows the closed label; any other value shows the open one.
            helper.setText(R.id.flag_tv, item.getConfigFlag() == 0 ? "已关闭" : "已打开");
            helper.getView(R.id.rly_message).setOnClickListener(v -> {
                // The adapter's stored context starts the screen, passing the row's title and
                // config key.
                Intent intent = new Intent(mContext, SetMsgActivity.class);
                intent.putExtra("title", item.getTitle());
                intent.putExtra("configKey", item.getConfigKey());
                mContext.startActivity(intent);
            });

        }
    }

    /**
     * 跳转到当前应用的通知设置界面
     */
    private void initClickListener() {
        try {
            Intent mIntent = new Intent();
            // This is the same action string as Settings.ACTION_APP_NOTIFICATION_SETTINGS.
            mIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // android 8.0引导
                mIntent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                mIntent.putExtra("android.provider.extra.CHANNEL_ID", getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // android 5.0-7.1
                mIntent.putExtra("app_package", getPackageName());
                mIntent.putExtra("app_uid", getApplicationInfo().uid);
            }
            startActivity(mIntent);
        } catch (Exception e) {
            // If the notification page cannot be opened, the fallback opens this app's details
            // page, built from a "package:" URI with the app's package name.
            e.printStackTrace();
            //异常情况，跳转应用详情设置页面
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        }
    }
}
