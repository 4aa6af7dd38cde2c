package com.cydarel.mdd.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.ykutils.JumpruleUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.haibin.calendarview.CalendarView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Steps the job tests share: open a screen, follow the screen it starts, type, click, read. */
public final class Screens {
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private Screens() {
    }

    public static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent());
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        intent.setClassName("com.cydarel.mdd", cls.getName());
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        TestApp.idle();
        return c.get();
    }

    /** Starts the screen the Intent names, with the extras the app put. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** An Intent for this screen, as another screen of the app builds it. */
    public static Intent to(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** Starts a screen from the Intent the app built, waits until it shows the text, and for its replies. */
    public static <T extends Activity> T start(Intent intent, String waitFor) {
        T act = open(intent);
        if (waitFor != null) {
            waitFor(act, waitFor);
        }
        TestApp.quiet();
        return act;
    }

    /** The screen a home/mine key opens through JumpruleUtil, as the menus do (its Intent). */
    public static Intent jump(String key) {
        return next(menu(key));
    }

    /** Opens the screen a home/mine key leads to, which must be the expected one. */
    public static <T extends Activity> T jump(String key, Class<T> expected) {
        return follow(menu(key), expected);
    }

    private static Activity menu(String key) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new JumpruleUtil(host).Jumprule(key, "");
        return host;
    }

    /** Shows a fragment in a plain activity, as the page it is made for does. */
    public static <T extends Fragment> T host(T fragment) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        TestApp.idle();
        return fragment;
    }

    /**
     * Lets every request the screens sent come back and be handled, and closes the screens opened
     * here (an open screen would still hear the app's EventBus messages of the next test).
     */
    public static void settle() {
        TestApp.quiet();
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                if (!opened.get(i).get().isDestroyed()) {
                    opened.get(i).pause().stop().destroy();
                }
            } catch (RuntimeException ignored) {
                // a screen that already left
            }
        }
        opened.clear();
        TestApp.quiet();
    }

    /** The next screen the activity started (its Intent), or null. */
    public static Intent next(Activity act) {
        return shadowOf(act).getNextStartedActivity();
    }

    /** Waits until the activity starts a screen and returns its Intent (null if none came). */
    public static Intent awaitNext(Activity act) {
        final Intent[] got = new Intent[1];
        TestApp.idleUntil(() -> (got[0] = next(act)) != null);
        return got[0];
    }

    /** The class name of the screen that {@code from} started last, or null. */
    public static String started(Activity from) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /** Starts (create, start, resume) the screen that {@code from} asked for, with the extras it put. */
    public static <T extends Activity> T follow(Activity from) {
        Intent next = next(from);
        assertNotNull(from.getClass().getSimpleName() + " started a screen", next);
        return open(next);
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

    /** Clicks the view with this id inside root (root itself when it has the id). */
    public static void click(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull("no view " + id, v);
        tap(v);
    }

    /** Clicks the view showing this text, or the nearest parent of it that listens (a row). */
    public static void click(View root, String text) {
        View v = withText(root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        seen(v).performClick();
        TestApp.idle();
    }

    public static void click(Activity act, String text) {
        click(root(act), text);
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
        seen(v).performClick();
        TestApp.idle();
    }

    /**
     * Fails unless a person can see the view to tap it: shown, of some size, drawing something (a
     * text or hint, an image, a switch, or a child that does), and at least half of it on the window
     * once its window is laid out again at its own size and its scrolling parents are scrolled to it,
     * as a finger scrolls. A list row (withText lays lists out 1080 px wide) is taken again by its
     * adapter position. Returns the view to tap.
     */
    public static View seen(View v) {
        assertNotNull("no view to tap", v);
        if (v.getRootView().getParent() != null) {
            View list = null;
            View row = null;
            for (View p = v; p.getParent() instanceof View; p = (View) p.getParent()) {
                if (p.getParent() instanceof RecyclerView || p.getParent() instanceof AdapterView) {
                    list = (View) p.getParent();
                    row = p;
                }
            }
            int pos = list instanceof RecyclerView ? ((RecyclerView) list).getChildAdapterPosition(row)
                    : list != null ? ((AdapterView<?>) list).getPositionForView(row) : -1;
            List<Integer> path = new ArrayList<>();
            for (View c = v; row != null && c != row; c = (View) c.getParent()) {
                path.add(0, ((ViewGroup) c.getParent()).indexOfChild(c));
            }
            relayout(v.getRootView());
            if (pos >= 0 && rowAt(list, pos) == null) {
                if (list instanceof RecyclerView) {
                    ((RecyclerView) list).scrollToPosition(pos);
                } else {
                    ((AdapterView<?>) list).setSelection(pos);
                }
                relayout(list);
            }
            for (int i = 0; pos >= 0 && rowAt(list, pos) != null && i <= path.size(); i++) {
                v = i == 0 ? rowAt(list, pos) : ((ViewGroup) v).getChildAt(path.get(i - 1));
            }
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            // a list taller than the window: the finger scrolls on until the view clears the bottom
            int[] at = new int[2];
            v.getLocationInWindow(at);
            int below = at[1] + Math.min(v.getHeight(), v.getRootView().getHeight()) - v.getRootView().getHeight();
            for (View p = v; below > 0 && p.getParent() instanceof View; p = (View) p.getParent()) {
                View s = (View) p.getParent();
                if (s.canScrollVertically(1)) {
                    if (s instanceof AbsListView) {
                        ((AbsListView) s).scrollListBy(below);
                    } else {
                        s.scrollBy(0, below);
                    }
                    v.getLocationInWindow(at);
                    below = at[1] + Math.min(v.getHeight(), v.getRootView().getHeight()) - v.getRootView().getHeight();
                }
            }
        }
        String missing = missing(v);
        // a window shown or a view filled just now is laid out at the next frame; a pager slides
        // to its page while frames draw
        for (int i = 0; i < 10 && missing != null && v.getRootView().getParent() != null
                && (v.isLayoutRequested() || !v.isLaidOut() || missing.startsWith("lies off")); i++) {
            TestApp.frames();
            for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
                ((View) p).computeScroll();   // what drawing a frame does
            }
            missing = missing(v);
        }
        if (missing != null) {
            throw new AssertionError("can't tap " + name(v) + " on " + screenOf(v) + ": it " + missing);
        }
        return v;
    }

    /** The row of the list (RecyclerView or AdapterView) that shows this adapter position, or null. */
    private static View rowAt(View list, int pos) {
        if (list instanceof RecyclerView) {
            RecyclerView.ViewHolder h = ((RecyclerView) list).findViewHolderForAdapterPosition(pos);
            return h == null ? null : h.itemView;
        }
        AdapterView<?> a = (AdapterView<?>) list;
        return a.getChildAt(pos - a.getFirstVisiblePosition());
    }

    /** Lays every view under root out again, as its window sizes it, at the next frame. */
    private static void relayout(View root) {
        for (View c : all(root, View.class)) {
            c.forceLayout();
        }
        root.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
    }

    private static String missing(View v) {
        return !v.isShown() ? hidden(v)
                : v.getWidth() <= 0 || v.getHeight() <= 0
                        ? "has no size on the screen: " + v.getWidth() + "x" + v.getHeight() + " px"
                : !draws(v) ? "draws nothing (no text, hint, image, switch, or child that does)"
                : !onWindow(v) ? "lies off the window (" + v.getWidth() + "x" + v.getHeight() + " px, shown "
                        + (v.getGlobalVisibleRect(tmp) ? tmp.toShortString() : "nowhere") + " on a window of "
                        + v.getRootView().getWidth() + "x" + v.getRootView().getHeight() + ")" : null;
    }

    private static final Rect tmp = new Rect();

    /** At least half of the view (or of the window, when the view is bigger) shows on its window. */
    private static boolean onWindow(View v) {
        View root = v.getRootView();
        return root.getParent() == null || v.getGlobalVisibleRect(tmp)
                && tmp.width() * 2 >= Math.min(v.getWidth(), root.getWidth())
                && tmp.height() * 2 >= Math.min(v.getHeight(), root.getHeight());
    }

    private static boolean draws(View v) {
        Drawable bg = v.getBackground();
        if (bg != null && !(bg.getCurrent() instanceof ColorDrawable)) {
            return true;
        }
        if (v instanceof EditText || v instanceof CompoundButton || v instanceof ProgressBar
                || v instanceof AdapterView || v instanceof RecyclerView || v instanceof WebView) {
            return true;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            for (Drawable d : t.getCompoundDrawables()) {
                if (d != null) {
                    return true;
                }
            }
            return t.getText().toString().trim().length() > 0
                    || t.getText().length() == 0 && t.getHint() != null && t.getHint().toString().trim().length() > 0;
        }
        if (v instanceof ImageView) {
            return ((ImageView) v).getDrawable() != null;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                if (c.getVisibility() == View.VISIBLE && c.getWidth() > 0 && c.getHeight() > 0 && draws(c)) {
                    return true;
                }
            }
            return false;
        }
        return v.getClass() != View.class;   // a widget that draws itself
    }

    private static String hidden(View v) {
        for (View p = v; ; p = (View) p.getParent()) {
            if (p.getVisibility() != View.VISIBLE) {
                return (p == v ? "is " : "is inside " + name(p) + ", which is ")
                        + (p.getVisibility() == View.GONE ? "GONE" : "INVISIBLE");
            }
            if (!(p.getParent() instanceof View)) {
                return p.getParent() == null ? "is on no window (detached)" : "is not shown";
            }
        }
    }

    private static String name(View v) {
        if (v.getId() != View.NO_ID) {
            try {
                return v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException ignored) {
                // an id made at run time
            }
        }
        List<String> shown = texts(v);
        return "a " + v.getClass().getSimpleName() + (shown.isEmpty() ? "" : " showing " + shown);
    }

    private static String screenOf(View v) {
        Context c = v.getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper && ((ContextWrapper) c).getBaseContext() != c) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c == null ? "?" : c.getClass().getSimpleName();
    }

    /** A finger on a text lands on the nearest view that takes taps (the row or button around it). */
    public static void tapOn(View v) {
        while (v != null && !v.isClickable()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        assertNotNull("something to tap", v);
        tap(v);
    }

    /**
     * Taps the view (or its nearest parent that listens, as a finger on its text would; a row of a
     * list: the list's item click) and lets frames draw.
     */
    public static void touch(View v) {
        View target = v;
        while (target != null && !target.hasOnClickListeners() && target.getParent() instanceof View) {
            if (target.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                target = seen(target);
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                TestApp.frames();
                return;
            }
            target = (View) target.getParent();
        }
        target = target != null && target.hasOnClickListeners() ? target : v;
        seen(target).performClick();
        TestApp.frames();
    }

    /** Touches the first visible text containing this text. */
    public static void tapText(View root, String text) {
        TextView t = find(root, text);
        if (t == null) {
            throw new AssertionError("no '" + text + "' on the screen: " + texts(root));
        }
        touch(t);
    }

    /** The storage and camera permissions the screens ask for, as granted on the device. */
    public static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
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

    /** The content of the dialog that shows now, or null. */
    public static View dialogView() {
        Dialog d = dialog();
        return d == null ? null : d.getWindow().getDecorView();
    }

    /** The texts of the dialog that shows now (empty when none shows). */
    public static String dialogTexts() {
        View d = dialogView();
        return d == null ? "" : screen(d);
    }

    /** The content of the drop-down (PopupWindow) that shows now, or null. */
    public static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() ? p.getContentView() : null;
    }

    public static View root(Activity act) {
        return act.getWindow().getDecorView();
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

    /** Lays the view out 1080 px wide and this tall, as a screen that size shows it. */
    public static void layout(View v, int height) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, height);
    }

    /** Every visible text under a view, as one string. */
    public static String screen(View v) {
        return texts(v).toString();
    }

    public static String screen(Activity a) {
        return screen(root(a));
    }

    /** Whether the screen, or the dialog it shows, shows this text. */
    public static boolean shows(Activity act, String text) {
        return screen(act).contains(text) || dialogTexts().contains(text);
    }

    /** Waits (replies arrive on OkHttp's threads) until the screen or its dialog shows the text. */
    public static boolean waitFor(Activity a, String text) {
        TestApp.idleUntil(() -> shows(a, text));
        return shows(a, text);
    }

    /** Waits, letting frames draw, until a visible text under root contains the text. */
    public static boolean waitFor(View root, String text) {
        TestApp.idleUntil(() -> {
            TestApp.frames();
            return find(root, text) != null;
        });
        return find(root, text) != null;
    }

    /** Waits, letting frames draw, until no visible text under root contains the text. */
    public static boolean waitForGone(View root, String text) {
        TestApp.idleUntil(() -> {
            TestApp.frames();
            return find(root, text) == null;
        });
        return find(root, text) == null;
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

    /**
     * The first visible view under root showing exactly this text. A list is laid out tall enough
     * for all its rows, where it stands; a list inside a row is laid out by its row.
     */
    public static TextView withText(View root, String text) {
        if (root instanceof RecyclerView && !inList(root)) {
            RecyclerView r = (RecyclerView) root;
            r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            r.layout(r.getLeft(), r.getTop(), r.getLeft() + 1080, r.getTop() + r.getMeasuredHeight());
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

    private static boolean inList(View v) {
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof RecyclerView) {
                return true;
            }
        }
        return false;
    }

    /** The first visible TextView under v whose text contains the given text, or null. */
    public static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Every view of the given type under root, in order. */
    public static <T> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    /** The nearest view with this id that holds v (v itself included): the row a user taps. */
    public static View holder(View v, int id) {
        while (v != null && v.getId() != id) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    /** The list row (a direct child of a RecyclerView) that shows this text. */
    public static View row(View root, String text) {
        View t = withText(root, text);
        while (t != null && !(t.getParent() instanceof RecyclerView)) {
            t = t.getParent() instanceof View ? (View) t.getParent() : null;
        }
        return t;
    }

    /** The row of this list that shows this text, once it shows it (the list scrolled to it if need be). */
    public static View rowOf(RecyclerView list, String text) {
        TestApp.idleUntil(() -> withText(list, text) != null || scrolledTo(list, text));
        scrolledTo(list, text);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + " in " + texts(list));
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
        seen(t).performClick();
        TestApp.idle();
    }

    /** Taps a switch or check box as a finger does (the code reads isPressed()). */
    public static void toggle(CompoundButton b) {
        b = (CompoundButton) seen(b);
        b.setPressed(true);
        b.performClick();
        b.setPressed(false);
        TestApp.idle();
    }

    /** Scrolls the list row by row until a row shows this text. */
    private static boolean scrolledTo(RecyclerView list, String text) {
        int n = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int p = 0; p < n && withText(list, text) == null; p++) {
            list.scrollToPosition(p);
        }
        return withText(list, text) != null;
    }

    /** The text of the QR code an image view shows (read with zxing; needs @GraphicsMode NATIVE), or null. */
    public static String qrText(ImageView v) {
        Drawable d = v.getDrawable();
        if (!(d instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    /**
     * Whether a person can read the text where it shows (needs @GraphicsMode NATIVE): its window is
     * drawn with and without the text's letters, and 9 in 10 of the letters' pixels are of a colour
     * whose lightness (0..1) differs by 0.3 or more from what is drawn behind them. The window is
     * saved as {@code target/shots/<shot>.png} to look at.
     */
    public static boolean reads(TextView t, String shot) throws java.io.IOException {
        t = (TextView) seen(t);
        View root = t.getRootView();
        Bitmap with = drawn(root);
        android.content.res.ColorStateList colours = t.getTextColors();
        double ink = lightness(t.getCurrentTextColor());
        t.setTextColor(android.graphics.Color.TRANSPARENT);
        Bitmap behind = drawn(root);
        t.setTextColor(colours);
        java.io.File file = new java.io.File("target/shots/" + shot + ".png");
        file.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            with.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        int[] at = new int[2];
        t.getLocationInWindow(at);
        int letters = 0;
        int clear = 0;
        for (int y = Math.max(at[1], 0); y < Math.min(at[1] + t.getHeight(), with.getHeight()); y++) {
            for (int x = Math.max(at[0], 0); x < Math.min(at[0] + t.getWidth(), with.getWidth()); x++) {
                if (with.getPixel(x, y) != behind.getPixel(x, y)) {
                    letters++;
                    clear += Math.abs(ink - lightness(behind.getPixel(x, y))) >= 0.3 ? 1 : 0;
                }
            }
        }
        return letters > 0 && clear * 10 >= letters * 9;
    }

    /** The window as it shows: its views drawn over the white of the page. */
    private static Bitmap drawn(View root) {
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        android.graphics.Canvas c = new android.graphics.Canvas(b);
        c.drawColor(android.graphics.Color.WHITE);
        root.draw(c);
        return b;
    }

    /** Relative luminance of a colour (sRGB), 0 black .. 1 white. */
    private static double lightness(int colour) {
        double l = 0;
        double[] weight = {0.2126, 0.7152, 0.0722};
        for (int i = 0; i < 3; i++) {
            double c = ((colour >> (16 - 8 * i)) & 0xff) / 255.0;
            l += weight[i] * (c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
        }
        return l;
    }

    /** A finger drags the view (a wheel) dy px down, stops, lifts, and lets it settle on its row. */
    public static void drag(View v, float dy) {
        drag(v, 0, dy);
    }

    /**
     * A finger drags the view dx px right and dy px down from its middle, stops, lifts, and lets it
     * settle (a wheel on its row, a sliding row open or shut).
     */
    public static void drag(View v, float dx, float dy) {
        v = seen(v);
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1900, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));   // it stops
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        for (int i = 0; i < 20; i++) {      // the frames that turn the wheel to its row, slide the row home
            TestApp.frames();
            for (View c : all(v, View.class)) {
                c.computeScroll();
            }
        }
        TestApp.idle();
    }

    /**
     * A finger slides a list row (a SlideLayout) left across half its width, through the row's own
     * touch handling, baring the action it hides on its right (删除); returns the row.
     */
    public static View slideLeft(View row) {
        row = seen(row);
        drag(row, -row.getWidth() / 2f, 0);
        return row;
    }

    /** Taps the day of the month the calendar shows (cells of 44dp below a 32dp week bar). */
    public static void tapDay(CalendarView cal, int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int cell = c.get(Calendar.DAY_OF_WEEK) - 1 + day - 1;
        cal = (CalendarView) seen(cal);
        float density = cal.getResources().getDisplayMetrics().density;
        float x = (cell % 7 + 0.5f) * cal.getWidth() / 7f;
        float y = 32 * density + (cell / 7 + 0.5f) * 44 * density;
        press(cal, x, y);
    }

    /** A finger down and up at (x, y) of the view, through the view's own touch handling. */
    public static void press(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
