/*
 * Account-and-security menu screen with a back button and two entries. onAllClick switches on the
 * clicked view's id. The login-password entry opens FindPwdActivity with a "title" extra. The
 * other entry opens CancellationActivity.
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
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;

import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;

public class AppSecurityActivity extends BaseActivity {

    private BaseAllPresenterImpl baseAllPresenter;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.rly_pwdmanagement_modify_loginpwd)
    RelativeLayout rlyPwdmanagementModifyLoginpwd;

    @BindView(R.id.rly_app_security)
    RelativeLayout rly_app_security;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_app_security;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Adds a status-bar-height top margin to the title bar so the title sits below the status
        // bar.
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tvTitle.setText("账号与安全");
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
    }

    @OnClick({R.id.iv_back,R.id.rly_pwdmanagement_modify_loginpwd,R.id.rly_app_security})
    @Override
    public void onAllClick(View v) {
        super.onAllClick(v);
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rly_pwdmanagement_modify_loginpwd:
                intent = new Intent(this, FindPwdActivity.class);
                // FindPwdActivity gets this title through the "title" extra, so the password
                // screen is told to show the change-password heading.
                intent.putExtra("title", "修改登录密码");
                startActivity(intent);
                break;
            // This last case has no break. It still ends correctly, but a case added after it
            // would fall through into it.
            case  R.id.rly_app_security:
                startActivity(new Intent(this,CancellationActivity.class));
        }

    }
}
