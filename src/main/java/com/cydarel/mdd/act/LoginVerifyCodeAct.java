/*
 * Lets a user log in with a phone number, an image captcha and an SMS code. init fills in the
 * phone from the saved myAgentMobile value, attaches a BaseAllPresenterImpl and keeps the login
 * button disabled until the SMS code field holds non-blank text. Every click reaches onAllClick,
 * which checks the inputs before smsLogin passes a map to the presenter. A response code of 200
 * posts event 1006, opens MainAct and closes this screen, and a 60-second TimeCount relabels the
 * send-code button each second while it runs.
 */
package com.cydarel.mdd.act;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.eventbus.EventBusUtils;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.commonbase.utils.CommonUtil;
import cn.cyvoto.commonbase.utils.StringUtils;
import cn.cyvoto.commonbase.utils.Utils;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：登录-验证码登录
 */

public class LoginVerifyCodeAct extends BaseActivity {

    @BindView(R.id.et_import_verification_code)
    EditText et_import_verification_code;//图形验证码输入
    @BindView(R.id.iv_img_verify_code)
    ImageView iv_img_verify_code;//加载图片
    @BindView(R.id.tv_login)
    TextView tv_login;//登录按钮
    @BindView(R.id.tv_msg_code)
    TextView tv_msg_code;//发送验证码
    @BindView(R.id.tv_pwd_code_login)
    TextView tv_pwd_code_login;//跳至密码登录
    @BindView(R.id.tv_quick_register)
    TextView tv_quick_register;//快速注册
    @BindView(R.id.tv_forget_pwd)
    TextView tv_forget_pwd;//忘记密码
    @BindView(R.id.iv_login_quit)
    RelativeLayout iv_login_quit;//退出
    @BindView(R.id.et_tel_login)
    EditText et_tel_login;
    @BindView(R.id.et_msg_code)
    EditText et_msg_code;
    /**
     * Created in verifyCodeCountDown during init; onDestroy cancels it, so it must be non-null by
     * then.
     */
    private TimeCount time;
    private String imgCode;//图片验证码
    private String imgVerifKey;//图形验证码后台key
    private String phoneNumber;//手机号码
    private BaseAllPresenterImpl baseAllPresenter;

    @Override
    public int getContentViewResId() {
        return R.layout.yk_activity_msg_code_login;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // A saved myAgentMobile value fills the phone field; an empty value, as judged by
        // StringUtils.isEmpityStr, leaves the field as the layout set it.
        String myAgentMobile = MainApplication.mSpUtils.getString("myAgentMobile");
        if(!StringUtils.isEmpityStr(myAgentMobile)){
            et_tel_login.setText(myAgentMobile);
        }
        baseAllPresenter = new BaseAllPresenterImpl();
        // Attaches this activity as the presenter's view before any request is made.
        baseAllPresenter.attachView(this);
        getImgVerifCode();
        // This is where the timer is built, so it must run before onDestroy can cancel it.
        verifyCodeCountDown();//监听短信验证码输入并创建倒计时
        // The login button starts disabled and greyed; the watcher below enables it once the SMS
        // code field holds non-blank text.
        tv_login.setBackgroundResource(R.drawable.yk_btn_no_click);
        tv_login.setClickable(false);
        et_msg_code.addTextChangedListener(new TextWatcher() {
                                               @Override
                                               public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                               }

                                               @Override
                                               public void onTextChanged(CharSequence s, int start, int before, int count) {

                                               }

                                               @Override
                                               public void afterTextChanged(Editable s) {
                                                   // Checks the trimmed text, so an entry of only
                                                   // spaces, such as three spaces, counts as empty and
                                                   // keeps the button disabled.
                                                   if (et_msg_code.getText().toString().trim().equals("")) {
                                                       tv_login.setClickable(false);
                                                       tv_login.setBackgroundResource(R.drawable.yk_btn_no_click);
                                                   }else {
                                                       tv_login.setClickable(true);
                                                       tv_login.setBackgroundResource(R.drawable.yk_btn_common);
                                                   }

                                               }
                                           });


    }

    private void getImgVerifCode() {
        Map map = new HashMap<>();
    }

    @Override
    @OnClick({R.id.iv_img_verify_code, R.id.iv_login_quit, R.id.tv_forget_pwd, R.id.tv_msg_code, R.id.tv_login, R.id.tv_quick_register, R.id.tv_pwd_code_login})
    public void onAllClick(View view) {
        switch (view.getId()) {
            case R.id.iv_img_verify_code://验证码图片
                getImgVerifCode();
                break;
            case R.id.iv_login_quit://退出
                finish();
                break;

            case R.id.tv_forget_pwd:
                Intent intent = new Intent(this, FindLoginPwdAct.class);
                intent.putExtra("title", "忘记密码");
                intent.putExtra("tag", "exit");
                startActivity(intent);
                break;
            case R.id.tv_quick_register://快速注册
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_pwd_code_login://密码登录
                // Opens the password login screen and closes this one, so Back does not return
                // here.
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            case R.id.tv_msg_code://发送手机验证码按钮
                phoneNumber = et_tel_login.getText().toString().trim();
                // A phone number passes only if the trimmed text is non-empty, exactly 11
                // characters long and accepted by CommonUtil.isPhoneNumberValid. For example, a
                // 10-digit entry fails the length check and shows the phone error.
                if (!"".equals(phoneNumber) && phoneNumber.length() == 11 && CommonUtil.isPhoneNumberValid(phoneNumber)) {
                    // The captcha text is not trimmed here, unlike the phone number, and is stored
                    // in imgCode for getMsgCode to read.
                    imgCode = et_import_verification_code.getText().toString();//获取输入验证码图片
                    if (imgCode.equals("")) {
                        showtoas("请输入图片验证码！");
                        return;
                    }
                    getMsgCode(phoneNumber);
                } else {
                    showtoas("手机号错误！");
                }
                break;
            case R.id.tv_login://登录
                String phone = et_tel_login.getText().toString().trim();
                // The checks run in the order phone, captcha, SMS code; the first failure shows
                // its toast and returns.
                if (!"".equals(phone) && phone.length() == 11 && CommonUtil.isPhoneNumberValid(phone)) {
                } else {
                    showtoas("手机号错误！");
                    return;
                }

                String captchaCode = et_import_verification_code.getText().toString();
                if (captchaCode.equals("")) {
                    showtoas("请输入图片验证码！");
                    return;
                }

                String smsCode = et_msg_code.getText().toString().trim();
                if (smsCode.equals("")) {
                    showtoas("请输入短信验证码！");
                    return;
                }
                // The keyboard closes before the request, and smsLogin runs only when
                // Utils.isFastClick() returns true.
                closeSoftKeyboard();
                if (Utils.isFastClick()) {
                    smsLogin(phone, captchaCode, smsCode);
                }
                break;
        }
    }

    /**
     * 登录
     *
     * @param phone       手机号
     * @param captchaCode 图形验证码
     * @param smsCode     短信验证码
     */
    private void smsLogin(String phone, String captchaCode, String smsCode) {
        // Re-reads both code fields from the views, trimmed; if the phone or either field is
        // empty, nothing is sent.
        if ("".equals(phone) || "".equals(et_import_verification_code.getText().toString().trim()) || "".equals(et_msg_code.getText().toString().trim())) {

        } else {
            // The request keys are agentMobile, captchaCode and lognsmsCode, filled from the
            // arguments.
            Map<String, Object> map = new HashMap<>();
            map.put("agentMobile", phone);
            map.put("captchaCode", captchaCode);
            map.put("lognsmsCode", smsCode);

            baseAllPresenter.smsLogin(map, new BaseViewCallback<LoginModel>() {
                @Override
                public void Success(LoginModel model) {
                    // 200 leads to the main screen. Any other code shows the server's message
                    // and keeps this screen open.
                    if (model.getCode() == 200) {
                        // Event code 1006 with loginSuccess is posted before MainAct opens, so
                        // subscribers learn of the login.
                        EventBusUtils.post(new EventMessage(1006, "loginSuccess"));
                        startActivity(new Intent(LoginVerifyCodeAct.this, MainAct.class));

                        // Finishing the screen stops Back from returning to the login form.
                        LoginVerifyCodeAct.this.finish();
                    } else{
                        showtoas(model.getMessage());
                    }


                }
            });
        }

    }


    /**
     * 组装发送短信验证码的参数
     *
     * @param phone 电话号码
     */
    private void getMsgCode(String phone) {
        // Puts the phone, the captcha text from imgCode, its key from imgVerifKey and an empty
        // msgMap into one raw map, with smsBus set to login.
        Map map = new HashMap();
        map.put("smsBus", "login");
        map.put("phone", phone);
        map.put("captchaCode", imgCode);//验证码
        map.put("g", imgVerifKey);//验证码key
        Map msgMap = new HashMap();

        map.put("msgMap", msgMap);


    }


    private void verifyCodeCountDown() {
        // A second watcher on the same field; it only greys the button when the code is blank and
        // leaves clickability to the watcher set in init.
        et_msg_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (et_msg_code.getText().toString().trim().equals("")) {
                    tv_login.setBackgroundResource(R.drawable.yk_btn_no_click);
                }
            }
        });
        // 60,000 ms in total with 1,000 ms steps, so once running the label counts down about once
        // per second for a minute.
        time = new TimeCount(60000, 1000);//构造CountDownTimer对象

    }

    //倒计时的类
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            // At the end, the label returns to its prompt text and the button can be clicked
            // again.
            tv_msg_code.setText("获取验证码");
            tv_msg_code.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            try {
                // Disabled on every tick so that a code cannot be requested again during the
                // countdown.
                tv_msg_code.setClickable(false);//防止重复点击
                // Integer division truncates, so 42,700 ms left shows as 42 followed by the
                // seconds suffix.
                tv_msg_code.setText(millisUntilFinished / 1000 + "秒");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer so that no further ticks touch the destroyed views.
        time.cancel();
    }
}
