/*
 * Checks NotifyService, the app's notification listener, in two tests. The first turns on
 * SettingAct's switch, which sends the user to the system's notification-access screen for a
 * result. The test plays the user's part by writing the secure setting the system keeps, then
 * returns the result. It then checks the switch, the saved preference "isCheckeds", the
 * component's enabled state and the manifest entry the system binds through. The second test sets
 * a listener on the NotifyHelper singleton, creates the service directly and feeds it posted and
 * removed notifications from the app's own package and from another. It records what reaches the
 * listener and clears the listener at the end, so the singleton holds nothing for later tests.
 */
package com.cydarel.mdd.notify;

import static com.cydarel.mdd.act.Screens.awaitToast;
import static com.cydarel.mdd.act.Screens.open;
import static com.cydarel.mdd.act.Screens.toggle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.widget.Switch;

import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.act.SettingAct;
import com.cydarel.mdd.base.MainApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The notification listener: granted from SettingAct's switch, then bound by the system. */
@RunWith(RobolectricTestRunner.class)
public class NotifyServiceTest {

    @Before
    public void signIn() throws Exception {
        TestApp.signIn();
    }

    @Test
    public void grantingAccessTurnsTheListenerOn() {
        SettingAct settings = open(SettingAct.class);
        Switch listener = settings.findViewById(R.id.switch_permiss);
        toggle(listener);
        // Robolectric records the started intent instead of opening the settings screen, so the
        // request is checked by its action.
        Intent asked = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, asked.getAction());
        // the user grants the app notification access in the system screen
        ComponentName service = new ComponentName(settings, NotifyService.class);
        // This secure setting lists the flattened component names of granted listeners; writing
        // the service's name here is what a user's grant leaves behind.
        Settings.Secure.putString(settings.getContentResolver(), "enabled_notification_listeners", service.flattenToString());
        // The result code is 0 (RESULT_CANCELED) and there is no data. The switch still turns on,
        // which shows the app decides by the setting itself and not by the result code.
        shadowOf(settings).receiveResult(asked, 0, null);
        assertTrue(listener.isChecked());
        assertTrue(MainApplication.mSpUtils.getBoolean("isCheckeds"));
        PackageManager pm = settings.getPackageManager();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(service));
        // the system finds it as a notification listener, guarded by the bind permission
        List<ResolveInfo> found = pm.queryIntentServices(new Intent(NotificationListenerService.SERVICE_INTERFACE), 0);
        assertEquals(1, found.size());
        assertEquals(NotifyService.class.getName(), found.get(0).serviceInfo.name);
        assertEquals("android.permission.BIND_NOTIFICATION_LISTENER_SERVICE", found.get(0).serviceInfo.permission);
    }

    /**
     * Builds a notification as if posted by pkg (also as its op package), with id 1, no tag, post
     * time 0 and only a ticker text. The text is the same for every package, so only the package
     * decides how the notification is handled.
     */
    private static StatusBarNotification posted(String pkg) {
        Notification n = new Notification();
        n.tickerText = "微信收款到账12.50元";
        return new StatusBarNotification(pkg, pkg, 1, null, Process.myUid(), 0, n, Process.myUserHandle(), null, 0L);
    }

    @Test
    public void theServiceHandsOwnNotificationsOn() {
        final List<StatusBarNotification> removed = new ArrayList<>();
        final List<Object> received = new ArrayList<>();
        // The helper is a singleton shared with the app; the listener set here sees whatever the
        // service forwards.
        NotifyHelper.getInstance().setNotifyListener(new NotifyListener() {
            @Override
            public void onReceiveMessage(StatusBarNotification sbn) {
                received.add(sbn);
            }

            @Override
            public void onReceiveMessage(int code) {
                received.add(code);
            }

            @Override
            public void onRemovedMessage(StatusBarNotification sbn) {
                removed.add(sbn);
            }

            @Override
            public void onRemovedMessage(int code) {
                // The int overload records null, so a removal forwarded this way would still be
                // counted but would fail the assertSame below.
                removed.add(null);
            }
        });
        // create() only runs onCreate; the service is not bound, so its callbacks are called by
        // hand below.
        NotifyService service = Robolectric.buildService(NotifyService.class).create().get();
        // the speech service (iFlytek stand-in) is not available: the code's own message
        assertEquals("初始化失败,错误码：20001", awaitToast("初始化失败,错误码：20001"));
        StatusBarNotification own = posted(NotifyService.WQQ);
        service.onNotificationPosted(own);
        service.onNotificationPosted(posted("com.tencent.mm"));
        // Neither overload of onReceiveMessage is called for a posted notification, whether it
        // comes from the app's own package or another.
        assertTrue("a posted one only has its ticker read", received.isEmpty());
        service.onNotificationRemoved(posted("com.tencent.mm"));
        service.onNotificationRemoved(own);
        // Only the removal from the app's own package is passed on, and it arrives as the very
        // same object.
        assertEquals(1, removed.size());
        assertSame(own, removed.get(0));
        NotifyHelper.getInstance().setNotifyListener(null);
    }
}
