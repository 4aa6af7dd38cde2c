package com.cydarel.mdd.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The message centre, reached from the home tab's message icon. */
@RunWith(RobolectricTestRunner.class)
public class MsgCenterActivityTest {

    @Before
    public void setUp() throws Exception {
        MainActTest.homeTabSetUp();
    }

    @After
    public void tearDown() throws Exception {
        MainActTest.homeTabTearDown();
    }

    @Test
    public void homeMessageIconOpensTheCentreWithItsCategories() throws Exception {
        MainAct main = MainActTest.openMain();
        while (Screens.next(main) != null) {
        }
        Screens.tap(main.findViewById(R.id.tv_home_msg));
        Intent next = Screens.next(main);
        assertEquals(MsgCenterActivity.class.getName(), next.getComponent().getClassName());
        MsgCenterActivity act = Screens.open(MsgCenterActivity.class, next);
        TestApp.runUntil(() -> Screens.screen(act.getWindow().getDecorView()).contains("库存不足"), 3000);
        String shown = Screens.screen(act.getWindow().getDecorView());
        // the title and the stand-in's latest messages
        assertTrue(shown, shown.contains("消息中心") && shown.contains("农夫山泉饮用天然水550ml库存不足20件"));
    }
}
