/*
 * Shows an account-closing screen that displays the stored login phone and sends a cancel request
 * with the saved token when zhuxiao_tv is tapped. On success it wipes the local cache and the
 * saved token, opens the login screen, closes the main screen, posts a log-out event and closes
 * itself.
 */
package com.cydarel.mdd.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.eventbus.EventBusUtils;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.ykutils.CacheUtil;
import com.cydarel.mdd.ykutils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class CancellationActivity extends BaseActivity {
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
    @BindView(R.id.phone_tv)
    TextView phone_tv;
    @BindView(R.id.zhuxiao_tv)
    TextView zhuxiao_tv;

    private BaseAllPresenterImpl baseAllPresenter;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_cancellation;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Pushes the title bar below the status bar and switches the status bar to dark icons.
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tvTitle.setText("账号注销");
        baseAllPresenter = new BaseAllPresenterImpl();
        // The presenter is attached before any request is made, because getData sends its request
        // through it.
        baseAllPresenter.attachView(this);

        // Reads the phone number saved under loginPhone and shows it in the form returned by
        // StringUtils.mobilePhone.
        phone_tv.setText(StringUtils.mobilePhone(MainApplication.mSpUtils.getString("loginPhone")));
    }

    @OnClick({R.id.iv_back, R.id.zhuxiao_tv})
    public void onAllClick(View view) {
        // The base class sees the click first; the switch then handles only the back arrow and the
        // cancel button.
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.zhuxiao_tv:
                getData();
                break;
        }
    }

    private void getData() {
        Map<String, Object> mMap = new HashMap<>();
        // The saved token goes into the map under Authorization, and the presenter sends this map
        // with the request.
        mMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.logincancell(mMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {

                Object payload = data.getData();
                String objectStr = payload.toString();

                // The cache and the token are cleared before the login screen starts, so anything
                // that reads tokenId from then on gets an empty value.
                CacheUtil.clearAllCache(getApplicationContext());//清除本地缓存
                MainApplication.mSpUtils.putString("tokenId", "");
                Intent intent = new Intent(CancellationActivity.this, LoginActivity.class);
                startActivity(intent);
                MainApplication.getApplication().finishActivity(MainAct.class);
                // Posts an EventMessage with code 1006 and text loginOut to EventBus subscribers,
                // and this screen closes last.
                EventBusUtils.post(new EventMessage(1006, "loginOut"));
                finish();
            }
        });
    }

}
