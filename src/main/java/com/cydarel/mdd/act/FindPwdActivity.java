/*
 * Changes or resets the login password by phone: the user asks for an SMS code, enters it with the
 * new password twice, and submits. onAllClick checks the inputs and calls smsSend or fixPsw, both
 * sent through one presenter. A successful code request starts a 60-second timer that disables the
 * code button and counts down on it, and onDestroy cancels that timer. A successful save shows a
 * toast and closes the screen.
 */
package com.cydarel.mdd.act;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.ykutils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改/找回登录密码: phone, SMS code and the new password twice, saved through fixPsw. The caller
 * gives the heading under "title".
 */
public class FindPwdActivity extends BaseActivity {
    private RelativeLayout rlyTitle;
    private TextView tvTitle;
    private EditText phone_edit;
    private EditText code_edit;
    private EditText password_edit;
    private EditText password_again_edit;
    private TextView getcode_tv;
    private TextView submit_tv;

    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * Created in init and started only by a successful smsSend; onDestroy stops it.
     */
    private CountDownTimer timer;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_find_pwd;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        rlyTitle = findViewById(R.id.rly_title);
        tvTitle = findViewById(R.id.tv_title);
        phone_edit = findViewById(R.id.phone_edit);
        code_edit = findViewById(R.id.code_edit);
        password_edit = findViewById(R.id.password_edit);
        password_again_edit = findViewById(R.id.password_again_edit);
        getcode_tv = findViewById(R.id.getcode_tv);
        submit_tv = findViewById(R.id.submit_tv);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        getcode_tv.setOnClickListener(this::onAllClick);
        submit_tv.setOnClickListener(this::onAllClick);

        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tvTitle.setText(getIntent().getStringExtra("title"));
        // The phone is prefilled from the saved loginPhone and can still be edited.
        phone_edit.setText(MainApplication.mSpUtils.getString("loginPhone"));
        phone_edit.setHint("请输入手机号");
        code_edit.setHint("请输入验证码");
        password_edit.setHint("请输入新密码");
        password_again_edit.setHint("请再次输入新密码");
        // Both password fields mask what is typed.
        password_edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        password_again_edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        getcode_tv.setText("获取验证码");
        submit_tv.setText("确定");
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);

        // Runs 60,000 ms in steps of 1,000 ms; l / 1000 drops the fraction, so 59,400 ms left
        // shows "倒计时 59s".
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // The button stays disabled for the whole countdown, so a second code can't be
                // requested until onFinish.
                getcode_tv.setEnabled(false);
                getcode_tv.setText("倒计时 " + l / 1000 + "s");
            }

            @Override
            public void onFinish() {
                getcode_tv.setEnabled(true);
                getcode_tv.setText("获取验证码");
            }
        };
    }

    @Override
    public void onAllClick(View view) {
        super.onAllClick(view);
        // Both actions read the phone first; it is trimmed, and only its length of 11 is checked.
        String phone = phone_edit.getText().toString().trim();
        switch (view.getId()) {
            case R.id.getcode_tv:
                if (phone.length() != 11) {
                    showtoas("请输入正确的手机号");
                    return;
                }
                smsSend(phone);
                break;
            case R.id.submit_tv:
                // Checks run in order: phone, code, password, then the repeat. The first failure
                // shows its toast and stops, so fixPsw only ever gets a non-empty password that
                // matches its repeat.
                String code = code_edit.getText().toString().trim();
                String password = password_edit.getText().toString().trim();
                if (phone.length() != 11) {
                    showtoas("请输入正确的手机号");
                    return;
                }
                if (StringUtils.isEmpty(code)) {
                    showtoas("请输入验证码");
                    return;
                }
                if (StringUtils.isEmpty(password)) {
                    showtoas("请输入新密码");
                    return;
                }
                // Both entries are trimmed before comparing, so spaces at either end don't count
                // as a difference.
                if (!password.equals(password_again_edit.getText().toString().trim())) {
                    showtoas("两次输入的密码不一致");
                    return;
                }
                fixPsw(phone, code, password);
                break;
        }
    }

    //获取验证码
    private void smsSend(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("smsBus", "01");
        map.put("phone", phone);
        map.put("msgMap", new HashMap<String, Object>());
        // Only a Success reply is handled here, so the countdown starts only once the server
        // accepts the request.
        baseAllPresenter.smsSend(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                timer.start();
            }
        });
    }

    //修改登录密码
    private void fixPsw(String phone, String code, String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", MainApplication.mSpUtils.getString("id"));
        map.put("loginPhone", phone);
        map.put("code", code);
        map.put("password", password);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        // On success the screen closes and returns to whichever screen opened it; on error the
        // message is shown and the inputs stay for another try.
        baseAllPresenter.fixPsw(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                showtoas("密码修改成功");
                finish();
            }

            @Override
            public void error(String message) {
                showtoas(message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from updating getcode_tv after the activity is gone.
        timer.cancel();
        super.onDestroy();
    }
}
