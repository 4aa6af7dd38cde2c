/*
 * Drives the launcher activity under Robolectric against a local backend that is started fresh for
 * each test. On the first run a terms dialog appears, and accepting it stores false under
 * "isfirstTerm". After that comes a splash with a skip countdown. When the flag is already false,
 * the dialog is skipped and the splash comes up directly. Each test reads the screen that was
 * started next through Screens.next, and tearDown settles leftover screens so the next test starts
 * from an empty state.
 */
package com.cydarel.mdd.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.cydarel.mdd.Backend;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.webview.NewWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher: terms on first run, the splash ad (skip / tap), and resuming a stored session. */
@RunWith(RobolectricTestRunner.class)
public class GuideActTest {

    @Before
    public void setUp() {
        // Starts the backend first, then drains the main looper, so work queued by application
        // start is finished before any screen opens.
        Backend.start();
        TestApp.idle();
    }

    @After
    public void tearDown() {
        Screens.settle();
    }

    @Test
    public void firstRunAsksForTheTermsThenSplashSkipOpensLogin() {
        GuideAct act = Screens.open(GuideAct.class);
        Dialog terms = Screens.dialog();
        assertNotNull(terms);
        View dialog = terms.getWindow().getDecorView();
        String shown = Screens.screen(dialog);
        assertTrue(shown, shown.contains("《用户协议》") && shown.contains("同意") && shown.contains("不同意"));
        // each of its two links opens a page whose bar reads 协议
        TextView text = dialog.findViewById(R.id.text);
        // Clickable links are read as ClickableSpans from the dialog text's Spanned content.
        // Exactly two are expected, and after each click Screens.follow returns the web screen
        // that the click started.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            // The span's onClick gets the dialog's text view as its source view.
            link.onClick(Screens.seen(text));
            assertEquals("协议", Screens.text(Screens.follow(act, NewWebActivity.class), R.id.tv_title));
        }

        Screens.tap(dialog.findViewById(R.id.yes_lin));
        assertFalse(terms.isShowing());
        // Accepting writes false under "isfirstTerm". Because getBoolean is given a default of
        // true, a missing key would fail this check.
        assertFalse(MainApplication.mlockSpUtils.getBoolean("isfirstTerm", true));

        View splash = act.findViewById(R.id.rly_splash);
        // The splash appears some time after the dialog closes, so the test polls for up to 3000
        // ms instead of asserting at once.
        TestApp.runUntil(() -> splash.getVisibility() == View.VISIBLE, 3000);
        assertEquals(View.VISIBLE, splash.getVisibility());
        String skip = ((android.widget.TextView) act.findViewById(R.id.start_skip_count_down)).getText().toString();
        // Only the suffix is checked because the leading number counts down.
        assertTrue(skip, skip.endsWith("s 跳过"));

        Screens.tap(act.findViewById(R.id.start_skip_count_down));
        Intent next = Screens.next(act);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The launcher must finish itself after starting login, not stay below it.
        assertTrue(act.isFinishing());
    }

    @Test
    public void tappingTheSplashAdKeepsItsLinkForAfterLogin() {
        // Setting the flag to false before opening bypasses the terms dialog, so the splash comes
        // straight up.
        MainApplication.mlockSpUtils.putBoolean("isfirstTerm", false);
        GuideAct act = Screens.open(GuideAct.class);
        View splash = act.findViewById(R.id.rly_splash);
        TestApp.runUntil(() -> splash.getVisibility() == View.VISIBLE, 3000);

        Screens.tap(act.findViewById(R.id.iv_guide_Splash));
        Intent next = Screens.next(act);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // the stand-in's splash ad (app/advertise/2) links to the member screen
        assertEquals("Member", MainApplication.mSpUtils.getString("isSeeAdv"));
    }

    @Test
    public void storedSessionLoadsPermissionsAndOpensMain() throws Exception {
        TestApp.signIn();
        // PermissionList is emptied first, so the later contains check proves the launcher fetched
        // the permissions again rather than reading an earlier value.
        MainApplication.mSpUtils.putString("PermissionList", "");
        MainApplication.mlockSpUtils.putBoolean("isfirstTerm", false);
        GuideAct act = Screens.open(GuideAct.class);
        // without touching the ad, the splash leaves by itself after 3 s
        TestApp.runUntil(() -> act.isFinishing(), 6000);
        Intent next = Screens.next(act);
        assertEquals(MainAct.class.getName(), next.getComponent().getClassName());
        String perms = MainApplication.mSpUtils.getString("PermissionList");
        assertTrue(perms, perms.contains("order:create"));
    }
}
