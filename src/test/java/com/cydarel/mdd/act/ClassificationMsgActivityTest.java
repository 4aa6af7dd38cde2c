/*
 * Drives the message centre through its three categories. It opens the centre and waits for the
 * unread counts. It taps a category's row, checks that the started intent targets the category
 * list, and opens that list with the same intent. It then checks the listed texts and local send
 * times. Reading one customer-service message opens its detail screen and leaves it stored as read
 * on the server. The token from sign-in is kept for the server calls that check that stored state.
 */
package com.cydarel.mdd.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Message centre › one category (订单通知 / 系统通知 / 客服消息) › one message. */
@RunWith(RobolectricTestRunner.class)
public class ClassificationMsgActivityTest {
    private String token;

    @Before
    public void setUp() throws Exception {
        token = TestApp.signIn();
    }

    @After
    public void tearDown() {
        Screens.settle();
    }

    /**
     * Reads every text under the window's decor view, so assertions see the whole screen and not
     * one widget.
     */
    private static String shown(android.app.Activity a) {
        return Screens.screen(a.getWindow().getDecorView());
    }

    /** The centre shows its three categories by name, each with the stand-in's count of unread messages. */
    static MsgCenterActivity openCentre() {
        // The counts arrive after the screen opens. Waiting on kefu_numtv assumes the other two
        // counts are filled by then, since the test reads all three right after.
        MsgCenterActivity centre = Screens.open(MsgCenterActivity.class);
        TestApp.idleUntil(() -> ((TextView) centre.findViewById(R.id.kefu_numtv)).getText().length() > 0);
        return centre;
    }

    private ClassificationMsgActivity openCategory(MsgCenterActivity centre, String name) {
        // Finds the category's name on the centre, then climbs to its row through idOf, because
        // the tap handler sits on that row.
        Screens.tap(Screens.holder(Screens.withText(centre.getWindow().getDecorView(), name), idOf(name)));
        Intent next = Screens.next(centre);
        // Checks the intent the centre started before opening the list with it, so the list gets
        // the category through that intent's extras.
        assertEquals(ClassificationMsgActivity.class.getName(), next.getComponent().getClassName());
        ClassificationMsgActivity act = Screens.open(ClassificationMsgActivity.class, next);
        RecyclerView list = act.findViewById(R.id.msg_recycler);
        // Waits until the list has rows and the screen shows "20", as the send times such as
        // 2024-03-03 09:15:00 do. This way the times are drawn before any assertion.
        TestApp.idleUntil(() -> list.getAdapter().getItemCount() > 0 && shown(act).contains("20"));
        return act;
    }

    private static int idOf(String category) {
        // Only 订单通知 and 系统通知 are matched; every other name, 客服消息 included, falls through to
        // ll_kefu.
        return "订单通知".equals(category) ? R.id.ll_fahuo : "系统通知".equals(category) ? R.id.ll_xitong : R.id.ll_kefu;
    }

    @Test
    public void centreShowsTheCategoriesWithUnreadCounts() {
        MsgCenterActivity centre = openCentre();
        String shown = shown(centre);
        assertTrue(shown, shown.contains("订单通知") && shown.contains("系统通知") && shown.contains("客服消息"));
        assertEquals("1", ((TextView) centre.findViewById(R.id.fahuo_numtv)).getText().toString());
        assertEquals("1", ((TextView) centre.findViewById(R.id.xitong_numtv1)).getText().toString());
        assertEquals("1", ((TextView) centre.findViewById(R.id.kefu_numtv)).getText().toString());
    }

    @Test
    public void systemCategoryListsOnlyItsMessagesWithLocalTimes() {
        ClassificationMsgActivity act = openCategory(openCentre(), "系统通知");
        String shown = shown(act);
        assertEquals("系统通知", ((TextView) act.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(shown, shown.contains("系统将于3月10日凌晨2:00-4:00升级维护，期间暂停收银服务")
                && shown.contains("新版本V3.2.0已发布，新增会员复购提醒功能"));
        // the server's times are UTC; the list shows them eight hours on
        assertTrue(shown, shown.contains("2024-03-03 09:15:00"));
        // Texts from the other categories must not leak into the system list.
        assertTrue(shown, !shown.contains("农夫山泉") && !shown.contains("顺丰速运"));
        // the legacy list of these messages gives the same send time
        ShowContentActivity legacy = Screens.open(ShowContentActivity.class,
                new Intent().putStringArrayListExtra("type", new java.util.ArrayList<>(java.util.Arrays.asList("3"))));
        // The legacy screen fetches its messages after it opens, so the test waits for the
        // maintenance notice before it compares the time.
        TestApp.idleUntil(() -> shown(legacy).contains("升级维护"));
        assertTrue(shown(legacy), shown(legacy).contains("2024-03-03 09:15:00"));
    }

    @Test
    public void readingAMessageMarksItReadAndShowsIt() throws Exception {
        ClassificationMsgActivity act = openCategory(openCentre(), "客服消息");
        assertEquals("客服消息", ((TextView) act.findViewById(R.id.tv_title)).getText().toString());
        TextView note = Screens.withText(act.getWindow().getDecorView(), "您好，您反馈的打印机连接问题已处理，请重新连接后试用");
        assertNotNull(shown(act), note);
        // The unread badge is a sibling of the message text under the same parent, so it is found
        // from the note's parent.
        View unread = ((View) note.getParent()).findViewById(R.id.tv_isread);
        assertEquals(View.VISIBLE, unread.getVisibility());
        Screens.tap(Screens.holder(note, R.id.rl_detailmessage));
        Intent detail = Screens.awaitNext(act);
        assertEquals(MsgDetailActivity.class.getName(), detail.getComponent().getClassName());
        MsgDetailActivity shownDetail = Screens.open(MsgDetailActivity.class, detail);
        assertEquals("消息详情", ((TextView) shownDetail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("您好，您反馈的打印机连接问题已处理，请重新连接后试用",
                ((TextView) shownDetail.findViewById(R.id.tv_newTote)).getText().toString());
        assertEquals("2024-03-02 16:40:00", ((TextView) shownDetail.findViewById(R.id.tv_newtime)).getText().toString());
        // the stand-in stored it as read: no unread customer-service message is counted any more
        assertEquals("1", TestApp.call("GET", "message/?megType=4", null, token)
                .getJSONObject("data").getJSONArray("list").getJSONObject(0).getString("status"));
        // The count list is fetched again and must no longer hold the type "4", the same megType
        // the query above asks for.
        assertTrue(TestApp.call("GET", "message/count", null, token).getJSONArray("data").toString(), 
                !TestApp.call("GET", "message/count", null, token).getJSONArray("data").toString().contains("\"4\""));
        Screens.tap(shownDetail.findViewById(R.id.iv_back));
        // The back arrow finishes the detail screen rather than opening another one.
        assertTrue(shownDetail.isFinishing());
    }
}
