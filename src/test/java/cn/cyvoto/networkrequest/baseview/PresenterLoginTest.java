/*
 * Robolectric tests of password sign-in and token checks through BaseAllPresenterImpl, with a view
 * that records every toast. Each request goes through the presenter, and the test pumps the main
 * looper until a success callback, a toast or an EventBus message appears, so failures surface as
 * toasts rather than hangs. The cases are a correct password whose token then authorizes a
 * permission request, a wrong password that yields only the server's message, and an empty token
 * that is answered as logged out.
 */
package cn.cyvoto.networkrequest.baseview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.cydarel.mdd.Backend;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.base.MainApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.cyvoto.commonbase.base.BaseView;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.networkrequest.model.LoginModel;

/** Sign-in and the logged-out path, through the app's presenter against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PresenterLoginTest {
    /**
     * This collects messages shown through the view's showtoas. The wait conditions treat any
     * entry as a sign that the request failed.
     */
    private final List<String> toasts = new ArrayList<>();
    /**
     * This holds the data of EventBus messages received while the test instance is registered.
     */
    private final List<Object> events = new ArrayList<>();
    private BaseAllPresenterImpl presenter;

    @Before
    public void setUp() {
        // This returns the server's base address. Calling it loads Backend, whose static setup
        // starts the server unless it is already running.
        Backend.start();
        presenter = new BaseAllPresenterImpl();
        presenter.attachView(new BaseView() {
            @Override
            public void showtoas(String msg) {
                toasts.add(msg);
            }
        });
    }

    private LoginModel pwdLogin(String phone, String password) throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("loginPhone", phone);
        map.put("password", password);
        // A one-element array lets the anonymous callback set a result that the enclosing method
        // reads.
        final LoginModel[] got = new LoginModel[1];
        presenter.pwdLogin(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                got[0] = model;
            }
        });
        // This waits until the callback stores a model or a toast reports failure. idleUntil stops
        // after about 10 seconds, and null is then returned.
        waitFor(() -> got[0] != null || !toasts.isEmpty());
        return got[0];
    }

    private void waitFor(java.util.function.BooleanSupplier done) {
        TestApp.idleUntil(done);
    }

    @Test
    public void rightPasswordGivesTheIssuedTokenWhichLaterRequestsCarry() throws Exception {
        LoginModel model = pwdLogin("13800138000", "mdd123456");
        assertNotNull(model);
        assertEquals(200, model.getCode());
        // The login reply's data is parsed again as JSON to read its token field.
        String token = JSON.parseObject(model.getData().toString()).getString("token");
        assertFalse(token.isEmpty());

        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", token);
        final LoginModel[] got = new LoginModel[1];
        presenter.roleAuthority(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel m) {
                got[0] = m;
            }
        });
        waitFor(() -> got[0] != null || !toasts.isEmpty());
        assertNotNull("the stand-in accepts the token it issued", got[0]);
        // The permission reply's data must be a non-empty JSON array.
        assertTrue(JSON.parseArray(got[0].getData().toString()).size() > 0);
    }

    @Test
    public void wrongPasswordGivesNoSuccessAndShowsTheServersMessage() throws Exception {
        assertNull(pwdLogin("13800138000", "wrong-password"));
        // The first toast must be exactly the message text the server returns for bad credentials.
        assertEquals("账号或密码错误", toasts.get(0));
    }

    @Subscribe
    public void onEvent(EventMessage<?> event) {
        events.add(event.getData());
    }

    @Test
    public void clearedTokenIsAnsweredAsLoggedOut() throws Exception {
        // A non-empty stored token lets the last assertion show that the logged-out path clears
        // it.
        MainApplication.mSpUtils.putString("tokenId", "stale");
        // Registering only in this test means onEvent records messages just here. Unregistering
        // comes before the assertions, so a failing assertion leaves nothing registered.
        EventBus.getDefault().register(this);
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", "");
        final boolean[] success = new boolean[1];
        presenter.roleAuthority(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel m) {
                success[0] = true;
            }
        });
        // This test waits for the FailLogin event, not a callback or a toast.
        waitFor(() -> events.contains("FailLogin"));
        EventBus.getDefault().unregister(this);
        assertFalse(success[0]);
        assertTrue(events.contains("FailLogin"));
        // After the logged-out reply, the stored token must read as an empty string.
        assertEquals("", MainApplication.mSpUtils.getString("tokenId"));
    }
}
