/*
 * Covers LoginVerifyCodeAct, which is opened directly, together with FindLoginPwdAct reached from
 * its 忘记密码 link and FindPwdActivity opened titled 修改登录密码. setUp signs in through TestApp.signIn.
 * Tests that need a signed-out screen clear tokenId themselves before opening it. Outcomes are
 * checked on screen and also through direct API calls. The login helper posts to
 * auth/login/password and returns the reply's code, so a changed password is proven when the new
 * one gives 200 and the old one 500.
 */
package com.cydarel.mdd.act;

import static com.cydarel.mdd.act.Screens.text;
import static com.cydarel.mdd.act.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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
        // Signs in first; FindPwdActivity relies on this to show the account's phone, and the
        // other tests undo it by clearing tokenId.
        TestApp.signIn();
    }

    @After
    public void tearDown() {
        Screens.settle();
    }

    /**
     * Returns only the reply's code field, never the token; tests compare it with 200 for accepted
     * and 500 for refused.
     */
    private static int login(String phone, String password) throws Exception {
        return TestApp.call("POST", "auth/login/password",
                "{\"loginPhone\":\"" + phone + "\",\"password\":\"" + password + "\"}", null).getIntValue("code");
    }

    @Test
    public void theFormsChecksComeInOrder() {
        // An empty tokenId makes the screen open as signed out.
        MainApplication.mSpUtils.putString("tokenId", "");
        LoginVerifyCodeAct act = Screens.open(LoginVerifyCodeAct.class);
        Screens.tap(act.findViewById(R.id.tv_msg_code));
        assertEquals("手机号错误！", Screens.toast());
        type(act, R.id.et_tel_login, TestApp.PHONE);
        Screens.tap(act.findViewById(R.id.tv_msg_code));
        // Once the phone is valid, the send button and the login button both stop at the
        // picture-code check first.
        assertEquals("请输入图片验证码！", Screens.toast());
        Screens.tap(act.findViewById(R.id.tv_login));
        assertEquals("请输入图片验证码！", Screens.toast());
        // Any non-empty text clears the picture-code check; the test never matches it against a
        // picture.
        type(act, R.id.et_import_verification_code, "k7fd");
        Screens.tap(act.findViewById(R.id.tv_login));
        assertEquals("请输入短信验证码！", Screens.toast());
        // the screen loads no captcha picture and sends no code request: the button keeps its word
        Screens.tap(act.findViewById(R.id.tv_msg_code));
        TestApp.idle();
        // The button still reads 获取验证码 after idling, so no countdown started.
        assertEquals("获取验证码", text(act, R.id.tv_msg_code));
        assertNull(Screens.next(act));
        Screens.tap(act.findViewById(R.id.iv_login_quit));
        // The quit icon finishes the screen without starting another.
        assertTrue(act.isFinishing());
    }

    @Test
    public void registerAndPasswordLoginLinksOpenTheirScreens() {
        MainApplication.mSpUtils.putString("tokenId", "");
        LoginVerifyCodeAct act = Screens.open(LoginVerifyCodeAct.class);
        Screens.tap(act.findViewById(R.id.tv_quick_register));
        assertEquals(RegisterActivity.class.getName(), Screens.next(act).getComponent().getClassName());
        Screens.tap(act.findViewById(R.id.tv_pwd_code_login));
        assertEquals(LoginActivity.class.getName(), Screens.next(act).getComponent().getClassName());
        // Moving to the password login also finishes this screen, so the two login screens are not
        // stacked.
        assertTrue(act.isFinishing());
    }

    @Test
    public void legacySmsLoginIsCheckedInTheFormTheScreenSends() throws Exception {
        // Cleared so the screen opens signed out, even though setUp signed in.
        MainApplication.mSpUtils.putString("tokenId", "");
        // the screen's own 获取验证码 sends nothing: the code comes from the stand-in's SMS path
        TestApp.call("POST", "auth/sms", "{\"phone\":\"" + TestApp.PHONE + "\"}", null);
        String code = Backend.smsCode(TestApp.PHONE);
        LoginVerifyCodeAct act = Screens.open(LoginVerifyCodeAct.class);
        type(act, R.id.et_tel_login, TestApp.PHONE);
        type(act, R.id.et_import_verification_code, "k7fd");
        // The wrong code is chosen to differ from the real one: "000000" unless the real code
        // happens to be "000000", then "111111".
        type(act, R.id.et_msg_code, code.equals("000000") ? "111111" : "000000");
        Screens.tap(act.findViewById(R.id.tv_login));
        TestApp.idleUntil(() -> "验证码错误".equals(Screens.toast()));
        assertEquals("验证码错误", Screens.toast());
        // A refused code leaves the screen open for another try.
        assertFalse(act.isFinishing());
        // the right code (agentMobile / lognsmsCode) is taken: the account is signed in, the main screen opens
        Thread.sleep(1000);     // the screen's fast-click guard
        type(act, R.id.et_msg_code, code);
        Screens.tap(act.findViewById(R.id.tv_login));
        TestApp.idleUntil(act::isFinishing);
        // smsCode reads null afterwards because the code was used up by the successful login.
        assertNull(Backend.smsCode(TestApp.PHONE));
        assertEquals(MainAct.class.getName(), Screens.next(act).getComponent().getClassName());
    }

    @Test
    public void forgotPasswordSetsANewOneBySmsCode() throws Exception {
        MainApplication.mSpUtils.putString("tokenId", "");
        // Also clears loginPhone, so the reset screen has no remembered phone and the test types
        // it in.
        MainApplication.mSpUtils.putString("loginPhone", "");
        LoginVerifyCodeAct act = Screens.open(LoginVerifyCodeAct.class);
        Screens.tap(act.findViewById(R.id.tv_forget_pwd));
        Intent next = Screens.next(act);
        assertEquals(FindLoginPwdAct.class.getName(), next.getComponent().getClassName());
        FindLoginPwdAct reset = Screens.open(FindLoginPwdAct.class, next);
        assertEquals("忘记密码", text(reset, R.id.tv_title));
        type(reset, R.id.phone_edit, TestApp.PHONE);
        Screens.tap(reset.findViewById(R.id.getcode_tv));
        // The countdown shows the reset screen's own send button requested a code.
        TestApp.idleUntil(() -> text(reset, R.id.getcode_tv).startsWith("倒计时"));
        assertTrue(text(reset, R.id.getcode_tv), text(reset, R.id.getcode_tv).startsWith("倒计时"));
        type(reset, R.id.code_edit, Backend.smsCode(TestApp.PHONE));
        type(reset, R.id.password_edit, "wjg888999");
        type(reset, R.id.password_again_edit, "wjg888999");
        Screens.tap(reset.findViewById(R.id.submit_tv));
        TestApp.idleUntil(reset::isFinishing);
        assertEquals("密码修改成功", Screens.toast());
        // After the reset, the new password logs in with 200 and the old one is refused with 500.
        assertEquals(200, login(TestApp.PHONE, "wjg888999"));
        assertEquals(500, login(TestApp.PHONE, TestApp.PASSWORD));
    }

    @Test
    public void changePasswordChecksTheFormAndTheCode() throws Exception {
        // as 账号与安全 › 修改登录密码 and MainAct's first-run prompt open it
        FindPwdActivity act = Screens.open(FindPwdActivity.class,
                new Intent().putExtra("title", "修改登录密码"));
        assertEquals("修改登录密码", text(act, R.id.tv_title));
        assertEquals(TestApp.PHONE, text(act, R.id.phone_edit));
        Screens.tap(act.findViewById(R.id.submit_tv));
        // Checks run in order: code, then new password, then whether the two entries match, one
        // toast per tap.
        assertEquals("请输入验证码", Screens.toast());
        type(act, R.id.code_edit, "123456");
        Screens.tap(act.findViewById(R.id.submit_tv));
        assertEquals("请输入新密码", Screens.toast());
        type(act, R.id.password_edit, "newpass01");
        type(act, R.id.password_again_edit, "newpass02");
        Screens.tap(act.findViewById(R.id.submit_tv));
        assertEquals("两次输入的密码不一致", Screens.toast());
        // a code the stand-in never sent
        type(act, R.id.password_again_edit, "newpass01");
        Screens.tap(act.findViewById(R.id.submit_tv));
        TestApp.idleUntil(() -> "验证码错误".equals(Screens.toast()));
        assertEquals("验证码错误", Screens.toast());
        // A refused code leaves the screen open.
        assertFalse(act.isFinishing());
        // The old password still logs in, so the refused attempt changed nothing.
        assertEquals(200, login(TestApp.PHONE, TestApp.PASSWORD));
        // with the code sent to the phone it is changed
        Screens.tap(act.findViewById(R.id.getcode_tv));
        TestApp.idleUntil(() -> text(act, R.id.getcode_tv).startsWith("倒计时"));
        // The code the backend issued after getcode_tv is typed into the form that still holds the
        // matching newpass01 entries.
        type(act, R.id.code_edit, Backend.smsCode(TestApp.PHONE));
        Screens.tap(act.findViewById(R.id.submit_tv));
        TestApp.idleUntil(act::isFinishing);
        assertEquals(200, login(TestApp.PHONE, "newpass01"));
        // The session is still held after the change.
        assertNotNull(MainApplication.mSpUtils.getString("tokenId"));
    }
}
