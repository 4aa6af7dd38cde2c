/*
 * Drives the sign-in screen under Robolectric against the Backend started before each test, then
 * checks three results: which screen comes next, which toast is shown, and what is stored in
 * MainApplication.mSpUtils. Most tests open LoginActivity directly, while openFromLauncher reaches
 * it through GuideAct so the launch route is covered as well. A test fills the phone, password and
 * agreement inputs, taps tv_login and reads the outcome. Successful password and SMS logins end on
 * StoreListActivity, and refused ones must leave tokenId unset and start no screen.
 */
package com.cydarel.mdd.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cydarel.mdd.Backend;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.webview.NewWebActivity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sign-in: by password, by SMS code, the one-tap login that is not available, and the checks of the form. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        // The backend is started before the idle step, so any work the idle step lets run already
        // finds it up.
        Backend.start();
        TestApp.idle();
    }

    /** GuideAct with no stored session leads here, as the launcher does. */
    static LoginActivity openFromLauncher() {
        // The flag goes into mlockSpUtils, a different store from the mSpUtils that holds the
        // session; the route asserted below is the one taken with it false and no tokenId.
        MainApplication.mlockSpUtils.putBoolean("isfirstTerm", false);
        GuideAct guide = Screens.open(GuideAct.class);
        // The 6000 bounds how long to run while GuideAct hands over by itself; the started intent
        // is only read once GuideAct is finishing.
        TestApp.runUntil(guide::isFinishing, 6000);
        Intent next = Screens.next(guide);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // LoginActivity is opened with the intent GuideAct built, so whatever GuideAct put in it
        // reaches the screen.
        return Screens.open(LoginActivity.class, next);
    }

    /**
     * Every call sets all three inputs, so a later call overwrites the earlier values; the
     * form-check test relies on this to change one fault at a time.
     */
    static void fill(LoginActivity act, String phone, String password, boolean agree) {
        ((EditText) act.findViewById(R.id.et_login_tel)).setText(phone);
        ((EditText) act.findViewById(R.id.et_login_pwd_sms)).setText(password);
        ((CheckBox) act.findViewById(R.id.isXieyi_cbx)).setChecked(agree);
    }

    @After
    public void tearDown() {
        // Runs after every test, whether it passed or not.
        Screens.settle();
    }

    @Test
    public void passwordLoginWithStoresOpensTheStoreList() {
        LoginActivity act = openFromLauncher();
        fill(act, TestApp.PHONE, TestApp.PASSWORD, true);
        Screens.tap(act.findViewById(R.id.tv_login));
        // A null here means tapping tv_login started no screen within the wait.
        Intent next = Screens.awaitNext(act);
        assertNotNull(next);
        assertEquals(StoreListActivity.class.getName(), next.getComponent().getClassName());
        // A non-empty tokenId shows the session was stored; staffName and loginPhone come from the
        // same successful reply.
        assertTrue(MainApplication.mSpUtils.getString("tokenId").length() > 0);
        assertEquals("王建国", MainApplication.mSpUtils.getString("staffName"));
        assertEquals(TestApp.PHONE, MainApplication.mSpUtils.getString("loginPhone"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity act = Screens.open(LoginActivity.class);
        fill(act, TestApp.PHONE, "wrong-pass", true);
        Screens.tap(act.findViewById(R.id.tv_login));
        // The refusal toast only appears after the server answers, so the test runs until it shows
        // before asserting.
        TestApp.idleUntil(() -> "账号或密码错误".equals(Screens.toast()));
        assertEquals("账号或密码错误", Screens.toast());
        // the refusal closes the "登录中..." dialog, so the form can be used again
        assertNull(MainActTest.dialogShowing("登录中..."));
        assertNull(Screens.next(act));
        // Both null and empty count as no session, since either may be what an unset key reads as.
        assertTrue(MainApplication.mSpUtils.getString("tokenId") == null
                || MainApplication.mSpUtils.getString("tokenId").isEmpty());
    }

    @Test
    public void theFormsOwnChecksComeBeforeAnyRequest() {
        LoginActivity act = Screens.open(LoginActivity.class);
        View login = act.findViewById(R.id.tv_login);
        // "1380013" has only 7 digits, so the phone check fails first; each later fill corrects
        // the previous fault and adds the next one.
        fill(act, "1380013", TestApp.PASSWORD, true);
        Screens.tap(login);
        // The toast is read right after the tap, with no idle step, which fits the checks running
        // on the spot before any request.
        assertEquals("手机号错误！", Screens.toast());
        fill(act, TestApp.PHONE, "", true);
        Screens.tap(login);
        assertEquals("请输入密码！", Screens.toast());
        fill(act, TestApp.PHONE, "12345", true);
        Screens.tap(login);
        // "12345" is 5 characters, one short of the 6 the message asks for.
        assertEquals("最少设置6位密码！", Screens.toast());
        fill(act, TestApp.PHONE, TestApp.PASSWORD, false);
        Screens.tap(login);
        assertEquals("请先阅读并同意用户协议与隐私政策", Screens.toast());
        TestApp.idle();
        // After idling, still no started screen: none of the four refused taps reached the server.
        assertNull(Screens.next(act));
        // told to read it, a person opens 《用户协议》: the page's bar reads 协议
        TextView terms = act.findViewById(R.id.login_agreement);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(Screens.seen(terms));
        assertEquals("协议", Screens.text(Screens.follow(act, NewWebActivity.class), R.id.tv_title));
    }

    @Test
    public void smsLoginSendsACodeAndSignsInWithIt() throws Exception {
        LoginActivity act = Screens.open(LoginActivity.class);
        // the second tab, 短信登录
        Screens.tap(Screens.all(act.findViewById(R.id.magic_indicator3), ClipPagerTitleView.class).get(1));
        // Switching tabs shows ll_smg and hides ll_psw; both are checked so that a half-switched
        // form fails.
        assertEquals(View.VISIBLE, act.findViewById(R.id.ll_smg).getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.ll_psw).getVisibility());

        ((EditText) act.findViewById(R.id.et_login_tel)).setText(TestApp.PHONE);
        TextView send = act.findViewById(R.id.tv_msg_code);
        Screens.tap(send);
        // The countdown text starting with 倒计时 is the sign that the code request was accepted.
        TestApp.idleUntil(() -> send.getText().toString().startsWith("倒计时"));
        assertTrue(send.getText().toString(), send.getText().toString().startsWith("倒计时"));

        ((EditText) act.findViewById(R.id.et_login_sms)).setText(Backend.smsCode(TestApp.PHONE));
        ((CheckBox) act.findViewById(R.id.isXieyi_cbx)).setChecked(true);
        Screens.tap(act.findViewById(R.id.tv_login));
        Intent next = Screens.awaitNext(act);
        assertNotNull(next);
        // the account has a store, so it goes to the store list
        assertEquals(StoreListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        LoginActivity act = Screens.open(LoginActivity.class);
        Screens.tap(Screens.all(act.findViewById(R.id.magic_indicator3), ClipPagerTitleView.class).get(1));
        ((EditText) act.findViewById(R.id.et_login_tel)).setText(TestApp.PHONE);
        Screens.tap(act.findViewById(R.id.tv_login));
        // With no code typed, the form stops at its own check; the space before ！ is part of the
        // expected text.
        assertEquals("请输入验证码 ！", Screens.toast());
        ((EditText) act.findViewById(R.id.et_login_sms)).setText("000000");
        ((CheckBox) act.findViewById(R.id.isXieyi_cbx)).setChecked(true);
        Screens.tap(act.findViewById(R.id.tv_login));
        // "000000" passes the form's checks but is refused by the server.
        TestApp.idleUntil(() -> "验证码错误".equals(Screens.toast()));
        assertEquals("验证码错误", Screens.toast());
        assertNull(MainActTest.dialogShowing("登录中..."));
        assertNull(Screens.next(act));
    }

    @Test
    public void oneTapLoginIsNotAvailableAndTheFormStays() {
        LoginActivity act = Screens.open(LoginActivity.class);
        // Idling lets the one-tap attempt run to its answer before anything is checked.
        TestApp.idle();
        // the carrier service answered that it is not available: no session, no next screen
        assertNull(Screens.next(act));
        assertTrue(MainApplication.mSpUtils.getString("tokenId") == null
                || MainApplication.mSpUtils.getString("tokenId").isEmpty());
        // tv_login staying visible means the ordinary form is still there to use.
        assertEquals(View.VISIBLE, act.findViewById(R.id.tv_login).getVisibility());
    }

    @Test
    public void registerLinkOpensRegistration() {
        LoginActivity act = Screens.open(LoginActivity.class);
        Screens.tap(act.findViewById(R.id.register_txt));
        // The register link only starts RegistrationActivity's intent; the screen itself is not
        // opened.
        assertEquals(RegisterActivity.class.getName(), Screens.next(act).getComponent().getClassName());
    }
}
