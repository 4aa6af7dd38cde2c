package com.cydarel.mdd.act;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Steps the shell area's tests share: the clock, started screens, texts shown. */
final class Steps {
    private Steps() {
    }

    /** Lets time pass on the main looper in step with real time (replies arrive meanwhile) until done. */
    static void runUntil(BooleanSupplier done, long maxMs) {
        for (long t = 0; t < maxMs && !done.getAsBoolean(); t += 20) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * A user's tap: ButterKnife's click listeners ignore a tap until the main looper has run once after
     * the previous one (a static flag, which a finished test may leave set), so the tap comes after that.
     */
    static void click(View v) {
        try {
            java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A new test is a new user session: the app's guard against double taps (Utils.isFastClick, a static
     * time of the last tap) must not see a tap of the test before.
     */
    static void forgetLastTap() {
        try {
            java.lang.reflect.Field f = cn.cyvoto.commonbase.utils.Utils.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets every request the screens sent come back and be handled before the test ends, so that no
     * reply of this test reaches the next one (the main looper outlives a test).
     */
    static void settle() {
        drain();
        // screens left open would still hear the app's EventBus messages of the next test
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                org.robolectric.android.controller.ActivityController<?> c = opened.get(i);
                if (!c.get().isDestroyed()) {
                    c.pause().stop().destroy();
                }
            } catch (RuntimeException ignored) {
                // a screen that already left
            }
        }
        opened.clear();
        drain();
    }

    private static final List<org.robolectric.android.controller.ActivityController<?>> opened = new ArrayList<>();

    /** Starts a screen as the system does (created, started, resumed, visible); settle() closes it. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> c =
                org.robolectric.Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    static <T extends Activity> T open(Class<T> type) {
        return open(type, null);
    }

    private static void drain() {
        okhttp3.Dispatcher d = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (d.runningCallsCount() == 0 && d.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** The next screen the activity started, or null. */
    static Intent next(Activity act) {
        return shadowOf(act).getNextStartedActivity();
    }

    /** Waits until the activity starts a screen and returns its Intent (null if none came). */
    static Intent awaitNext(Activity act) {
        final Intent[] got = new Intent[1];
        com.cydarel.mdd.TestApp.idleUntil(() -> (got[0] = next(act)) != null);
        return got[0];
    }

    /** Every view of the given type under root, in order. */
    static <T> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        find(root, type, out);
        return out;
    }

    private static <T> void find(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                find(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
    }

    /** The TextView under root showing exactly this text, or null. */
    static TextView withText(View root, String text) {
        for (TextView t : all(root, TextView.class)) {
            if (t.getText().toString().equals(text)) {
                return t;
            }
        }
        return null;
    }

    /** The nearest view with this id that holds v (v itself included): the row a user taps. */
    static View holder(View v, int id) {
        while (v != null && v.getId() != id) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    /**
     * The stand-in keeps every store's membership run out (0 days left), and the home tab then signs
     * the user out, as the app does; a test of the home tab gives the stores days left with the
     * test-only path, and puts them back afterwards.
     */
    static void storesHaveDaysLeft(boolean left) throws Exception {
        com.cydarel.mdd.Backend.set("{\"collection\":\"store\",\"fields\":{\"storeExpirationRemainDay\":\""
                + (left ? "120" : "0") + "\"}}");
    }

    /** The stand-in remembers the store a user switched to; a test that switches puts the owner back. */
    static void ownerBackInFirstStore() throws Exception {
        com.cydarel.mdd.Backend.set("{\"collection\":\"user\",\"id\":\"1638120573641269249\",\"fields\":{\"storeId\":1}}");
    }

    static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** All texts of the visible TextViews under v, in order. */
    static String texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return String.join("|", out);
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
