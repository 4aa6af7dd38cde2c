package com.cydarel.mdd.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cydarel.mdd.Backend;
import com.cydarel.mdd.R;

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
        Backend.start();
        Steps.forgetLastTap();
        Steps.storesHaveDaysLeft(true);
    }

    @After
    public void tearDown() throws Exception {
        Steps.settle();
        Steps.storesHaveDaysLeft(false);
        Steps.ownerBackInFirstStore();
    }

    @Test
    public void homeMessageIconOpensTheCentreWithItsCategories() throws Exception {
        MainAct main = MainActTest.openMain();
        while (Steps.next(main) != null) {
        }
        Steps.click(main.findViewById(R.id.tv_home_msg));
        Intent next = Steps.next(main);
        assertEquals(MsgCenterActivity.class.getName(), next.getComponent().getClassName());
        MsgCenterActivity act = Steps.open(MsgCenterActivity.class, next);
        Steps.runUntil(() -> Steps.texts(act.getWindow().getDecorView()).contains("库存不足"), 3000);
        String shown = Steps.texts(act.getWindow().getDecorView());
        // the title and the stand-in's latest messages
        assertTrue(shown, shown.contains("消息中心") && shown.contains("农夫山泉饮用天然水550ml库存不足20件"));
    }
}
