package com.cydarel.mdd.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cydarel.mdd.Backend;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.base.MainApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The older SMS sign-in screen (nothing opens it; started as the manifest lets the host) with its
 * 忘记密码 link, and the password screen it shares with 修改登录密码: a new password by SMS code.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginVerifyCodeActTest {

    @Before
    public void setUp() throws Exception {
        TestApp.signIn();
    }

    @After
    public void tearDown() {
        Steps.settle();
    }

    private static void type(android.app.Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int login(String phone, String password) throws Exception {
        return TestApp.call("POST", "auth/login/password",
                "{\"loginPhone\":\"" + phone + "\",\"password\":\"" + password + "\"}", null).getIntValue("code");
    }

    @Test
    public void theFormsChecksComeInOrder() {
        MainApplication.mSpUtils.putString("tokenId", "");
        LoginVerifyCodeAct act = Steps.open(LoginVerifyCodeAct.class);
        Steps.click(act.findViewById(R.id.tv_msg_code));
        assertEquals("手机号错误！", Steps.lastToast());
        type(act, R.id.et_tel_login, TestApp.PHONE);
        Steps.click(act.findViewById(R.id.tv_msg_code));
        assertEquals("请输入图片验证码！", Steps.lastToast());
        Steps.click(act.findViewById(R.id.tv_login));
        assertEquals("请输入图片验证码！", Steps.lastToast());
        type(act, R.id.et_import_verification_code, "k7fd");
        Steps.click(act.findViewById(R.id.tv_login));
        assertEquals("请输入短信验证码！", Steps.lastToast());
        // the screen loads no captcha picture and sends no code request: the button keeps its word
        Steps.click(act.findViewById(R.id.tv_msg_code));
        TestApp.idle();
        assertEquals("获取验证码", text(act, R.id.tv_msg_code));
        assertNull(Steps.next(act));
        Steps.click(act.findViewById(R.id.iv_login_quit));
        assertTrue(act.isFinishing());
    }

    @Test
    public void forgotPasswordSetsANewOneBySmsCode() throws Exception {
        MainApplication.mSpUtils.putString("tokenId", "");
        MainApplication.mSpUtils.putString("loginPhone", "");
        LoginVerifyCodeAct act = Steps.open(LoginVerifyCodeAct.class);
        Steps.click(act.findViewById(R.id.tv_forget_pwd));
        Intent next = Steps.next(act);
        assertEquals(FindLoginPwdAct.class.getName(), next.getComponent().getClassName());
        FindLoginPwdAct reset = Steps.open(FindLoginPwdAct.class, next);
        assertEquals("忘记密码", text(reset, R.id.tv_title));
        type(reset, R.id.phone_edit, TestApp.PHONE);
        Steps.click(reset.findViewById(R.id.getcode_tv));
        TestApp.idleUntil(() -> text(reset, R.id.getcode_tv).startsWith("倒计时"));
        assertTrue(text(reset, R.id.getcode_tv), text(reset, R.id.getcode_tv).startsWith("倒计时"));
        type(reset, R.id.code_edit, Backend.smsCode(TestApp.PHONE));
        type(reset, R.id.password_edit, "wjg888999");
        type(reset, R.id.password_again_edit, "wjg888999");
        Steps.click(reset.findViewById(R.id.submit_tv));
        TestApp.idleUntil(reset::isFinishing);
        assertEquals("密码修改成功", Steps.lastToast());
        assertEquals(200, login(TestApp.PHONE, "wjg888999"));
        assertEquals(1001, login(TestApp.PHONE, TestApp.PASSWORD));
    }

    @Test
    public void changePasswordChecksTheFormAndTheCode() throws Exception {
        // as 账号与安全 › 修改登录密码 and MainAct's first-run prompt open it
        FindPwdActivity act = Steps.open(FindPwdActivity.class,
                new Intent().putExtra("title", "修改登录密码"));
        assertEquals("修改登录密码", text(act, R.id.tv_title));
        assertEquals(TestApp.PHONE, text(act, R.id.phone_edit));
        Steps.click(act.findViewById(R.id.submit_tv));
        assertEquals("请输入验证码", Steps.lastToast());
        type(act, R.id.code_edit, "123456");
        Steps.click(act.findViewById(R.id.submit_tv));
        assertEquals("请输入新密码", Steps.lastToast());
        type(act, R.id.password_edit, "newpass01");
        type(act, R.id.password_again_edit, "newpass02");
        Steps.click(act.findViewById(R.id.submit_tv));
        assertEquals("两次输入的密码不一致", Steps.lastToast());
        // a code the stand-in never sent
        type(act, R.id.password_again_edit, "newpass01");
        Steps.click(act.findViewById(R.id.submit_tv));
        TestApp.idleUntil(() -> "验证码错误".equals(Steps.lastToast()));
        assertEquals("验证码错误", Steps.lastToast());
        assertFalse(act.isFinishing());
        assertEquals(200, login(TestApp.PHONE, TestApp.PASSWORD));
        // with the code sent to the phone it is changed
        Steps.click(act.findViewById(R.id.getcode_tv));
        TestApp.idleUntil(() -> text(act, R.id.getcode_tv).startsWith("倒计时"));
        type(act, R.id.code_edit, Backend.smsCode(TestApp.PHONE));
        Steps.click(act.findViewById(R.id.submit_tv));
        TestApp.idleUntil(act::isFinishing);
        assertEquals(200, login(TestApp.PHONE, "newpass01"));
        assertNotNull(MainApplication.mSpUtils.getString("tokenId"));
    }
}
