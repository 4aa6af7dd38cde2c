package com.cydarel.mdd.act;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.ykutils.JumpruleUtil;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Steps the tour area's job tests share: open a screen as the app does, read and click what it shows. */
final class TourKit {
    private TourKit() {
    }

    /**
     * ButterKnife ignores a click while its static "enabled" flag waits for a runnable on the main
     * looper; a test that ends before the looper runs it would leave every later click in this JVM
     * ignored. Called before each test.
     */
    static void clicksEnabled() throws Exception {
        java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
    }

    /** Clicks a view as a user does, and lets the main looper run what the click posted. */
    static void tap(View v) {
        v.performClick();
        TestApp.idle();
    }

    /** The screen a home/mine key opens through JumpruleUtil, as the menus do. */
    static Intent jump(String key) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new JumpruleUtil(host).Jumprule(key, "");
        return shadowOf(host).getNextStartedActivity();
    }

    /** Starts a screen from the Intent the app built, and waits until it shows the text. */
    static <T extends Activity> T start(Intent intent, String waitFor) throws Exception {
        @SuppressWarnings("unchecked")
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T act = Robolectric.buildActivity(cls, intent).setup().get();
        if (waitFor != null) {
            waitText(act, waitFor);
        }
        quiet();
        return act;
    }

    /**
     * Waits until every request sent so far has come back and been handled: a screen that loads twice
     * as it opens (init and onResume) would otherwise let its late first reply overwrite what a click
     * asked for next.
     */
    static void quiet() {
        TestApp.quiet();
    }

    /** The next screen this one started (its Intent). */
    static Intent next(Activity act) {
        return shadowOf(act).getNextStartedActivity();
    }

    static void waitText(Activity act, String text) {
        TestApp.idleUntil(() -> shows(act, text));
    }

    static boolean shows(Activity act, String text) {
        return texts(act).toString().contains(text);
    }

    /** The visible texts of the screen and of the dialog it shows, if any. */
    static List<String> texts(Activity act) {
        List<String> out = new ArrayList<>();
        collect(act.getWindow().getDecorView(), out);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            collect(d.getWindow().getDecorView(), out);
        }
        return out;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void collect(View v, List<String> out) {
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

    /** The first visible view under root showing exactly this text. */
    static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View f = find(((ViewGroup) root).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Clicks the view showing this text, or the nearest clickable parent of it (a row). */
    static void click(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        TestApp.idle();
    }

    static void click(Activity act, String text) {
        click(act.getWindow().getDecorView(), text);
    }
}
