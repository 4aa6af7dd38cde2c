package com.cydarel.mdd.act.writeoff;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydarel.mdd.TestApp;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** What a user of the cashier screens sees and taps: texts on screen, rows of lists, the latest toast. */
public final class CashierUi {
    private CashierUi() {
    }

    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    public static String screen(Activity a) {
        return texts(a.getWindow().getDecorView()).toString();
    }

    /** The texts of the dialog shown last (empty when none shows). */
    public static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? texts(d.getWindow().getDecorView()).toString() : "";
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

    /** The first visible view under root showing exactly this text. */
    public static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The list row (a direct child of a RecyclerView) that shows this text. */
    public static View row(View root, String text) {
        View t = text(root, text);
        while (t != null && !(t.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            t = t.getParent() instanceof View ? (View) t.getParent() : null;
        }
        return t;
    }

    /** Waits for the text to show on the activity's screen. */
    public static boolean waitFor(Activity a, String text) {
        TestApp.idleUntil(() -> screen(a).contains(text));
        return screen(a).contains(text);
    }

    /** Taps a view and lets the main looper run (ButterKnife takes no second tap before it has). */
    public static void click(View v) {
        v.performClick();
        TestApp.idle();
    }

    /** Taps the view with this id inside a row, or the row itself when it is that view. */
    public static void tap(View row, int id) {
        View v = row.getId() == id ? row : row.findViewById(id);
        click(v);
    }

    /** The storage and camera permissions the screens ask for, as granted on the device. */
    public static void grantPermissions() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
