package com.cydarel.mdd.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.cydarel.mdd.Backend;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.base.MainApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main shell after sign-in: home and mine tabs, the first-run prompts and the centre button. */
@RunWith(RobolectricTestRunner.class)
public class MainActTest {

    @Before
    public void setUp() {
        Backend.start();
        Steps.forgetLastTap();
    }

    @Test
    public void probe() throws Exception {
        TestApp.signIn();
        MainAct act = Robolectric.buildActivity(MainAct.class).setup().get();
        Steps.runUntil(() -> false, 2000);
        System.out.println("SHOWS: " + Steps.texts(act.getWindow().getDecorView()));
        android.app.Dialog d = Steps.latestDialog();
        if (d != null) System.out.println("DIALOG: " + Steps.texts(d.getWindow().getDecorView()));
        System.out.println("TOAST: " + Steps.lastToast());
    }
}
