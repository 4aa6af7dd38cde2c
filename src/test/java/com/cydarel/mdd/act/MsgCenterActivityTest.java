/*
 * Checks the path from the home tab's message icon into the message centre and on to one message's
 * detail. The home-tab setup and teardown of MainActTest wrap the test. The test adds a message
 * stamped with the current time to the backend and drains the intents the main screen already
 * queued. It then taps the icon, opens the centre from the intent that tap started, and waits for
 * the new message to render. Last, it checks that the detail screen shows that same time.
 */
package com.cydarel.mdd.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cydarel.mdd.Backend;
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
        // Shares the home tab's fixture with MainActTest, so the main screen opens the same way
        // here. The matching teardown runs after the test.
        MainActTest.homeTabSetUp();
    }

    @After
    public void tearDown() throws Exception {
        MainActTest.homeTabTearDown();
    }

    @Test
    public void homeMessageIconOpensTheCentreWithItsCategories() throws Exception {
        MainAct main = MainActTest.openMain();
        // a message that came in now: the latest list shows it first
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        Backend.set("{\"collection\":\"message\",\"id\":8,\"fields\":{\"megType\":\"5\",\"title\":\"订单通知\",\"newNote\":"
                + "\"采购单CG202406110001已审核\",\"status\":\"0\",\"notType\":5,\"createTime\":\"" + now + "\"}}");
        // Drains every intent main started while it opened, so the next one read is the one the
        // icon's tap started.
        while (Screens.next(main) != null) {
        }
        Screens.tap(main.findViewById(R.id.tv_home_msg));
        Intent next = Screens.next(main);
        assertEquals(MsgCenterActivity.class.getName(), next.getComponent().getClassName());
        MsgCenterActivity act = Screens.open(MsgCenterActivity.class, next);
        // Waits, with a limit of 3000, until the centre's list has loaded and shows the new
        // message.
        TestApp.runUntil(() -> Screens.screen(act.getWindow().getDecorView()).contains("采购单CG202406110001已审核"), 3000);
        String shown = Screens.screen(act.getWindow().getDecorView());
        // the title and the stand-in's latest messages, newest first
        assertTrue(shown, shown.contains("消息中心") && shown.contains("系统将于3月10日凌晨2:00-4:00升级维护，期间暂停收银服务"));
        RecyclerView latest = act.findViewById(R.id.msg_recycler);
        assertNotNull(Screens.withText(latest.getChildAt(0), "采购单CG202406110001已审核"));
        // tapped, it opens with its own time (not the time of the row bound last)
        Screens.tap(latest.getChildAt(0).findViewById(R.id.rl_detailmessage));
        Intent detail = Screens.awaitNext(act);
        assertEquals(MsgDetailActivity.class.getName(), detail.getComponent().getClassName());
        MsgDetailActivity opened = Screens.open(MsgDetailActivity.class, detail);
        // Exact equality with the stamped string: the opened row must pass its own createTime
        // through, seconds included.
        assertEquals(now, ((android.widget.TextView) opened.findViewById(R.id.tv_newtime)).getText().toString());
    }
}
