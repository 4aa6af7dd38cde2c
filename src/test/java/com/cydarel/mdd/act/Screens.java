package com.cydarel.mdd.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cydarel.mdd.TestApp;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Steps the admin-area job tests share: open a screen, follow the screen it starts, type, click, read. */
public final class Screens {
    private Screens() {
    }

    public static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent());
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        intent.setClassName("com.cydarel.mdd", cls.getName());
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        TestApp.idle();
        return a;
    }

    /** The screen the given one started last, opened with the Intent (and extras) it was given. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen was started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return open(expected, next);
    }

    public static void click(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /**
     * A user's tap. ButterKnife ignores a second click until the looper has run its re-enable post;
     * a post lost with an earlier test's window would swallow this one, so it is re-armed first.
     */
    public static void tap(View v) {
        try {
            java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        v.performClick();
        TestApp.idle();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs the looper until a toast with this text shows. */
    public static String awaitToast(String expected) {
        TestApp.idleUntil(() -> expected.equals(toast()));
        return toast();
    }

    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Every visible text under a view, in order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    public static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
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
    public static TextView withText(View root, String text) {
        if (root instanceof RecyclerView) {
            RecyclerView r = (RecyclerView) root;
            r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            r.layout(0, 0, 1080, r.getMeasuredHeight());
        }
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = withText(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    public static TextView withText(Activity a, String text) {
        TextView t = withText(a.getWindow().getDecorView(), text);
        assertNotNull("shows " + text + " in " + texts(a), t);
        return t;
    }

    /** Waits until the screen shows this text. */
    public static TextView awaitText(Activity a, String text) {
        TestApp.idleUntil(() -> withText(a.getWindow().getDecorView(), text) != null);
        return withText(a, text);
    }

    /** Taps the button or text of the open dialog that shows this word. */
    public static void press(String word) {
        Dialog d = dialog();
        assertNotNull("a dialog is open", d);
        TextView t = withText(d.getWindow().getDecorView(), word);
        assertNotNull("the dialog shows " + word + " in " + texts(d.getWindow().getDecorView()), t);
        t.performClick();
        TestApp.idle();
    }

    /** Taps a switch or check box as a finger does (the code reads isPressed()). */
    public static void toggle(android.widget.CompoundButton b) {
        b.setPressed(true);
        b.performClick();
        b.setPressed(false);
        TestApp.idle();
    }
}
