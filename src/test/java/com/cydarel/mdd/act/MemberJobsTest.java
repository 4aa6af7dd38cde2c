/*
 * Robolectric tests for the member screens: member search, member details with orders, coupons and
 * nickname, repurchase reminders with their history and filters, and consumption records. Each
 * test builds its activity with Robolectric and waits on screen text, because data arrives
 * asynchronously from the backend after setup. Orders and members are created and checked through
 * TestApp.call with the token saved in signIn, so the backend is both prepared and verified
 * directly. searchSun and memberField are shared: one runs a keyword search on the repurchase
 * list, and the other reads a member field back for polling.
 */
package com.cydarel.mdd.act;

import static com.cydarel.mdd.act.Screens.dialogView;
import static com.cydarel.mdd.act.Screens.find;
import static com.cydarel.mdd.act.Screens.root;
import static com.cydarel.mdd.act.Screens.rowOf;
import static com.cydarel.mdd.act.Screens.tapText;
import static com.cydarel.mdd.act.Screens.texts;
import static com.cydarel.mdd.act.Screens.touch;
import static com.cydarel.mdd.act.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.haibin.calendarview.CalendarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The member screens reached from member management: search, details, repurchase reminders, history, consumption records. */
@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest {
    /**
     * Saved by signIn for the direct API calls that seed orders and read results.
     */
    private String token;

    @Before
    public void signIn() throws Exception {
        token = TestApp.signIn();
    }

    @Test
    public void searchMembersByNameOrPhone() {
        SearchVipActivity act = Robolectric.buildActivity(SearchVipActivity.class).setup().get();
        View screen = root(act);
        // The full list loads first, so the search result can be told apart from it.
        assertTrue(waitFor(screen, "张敏"));
        ((EditText) act.findViewById(R.id.searchedit)).setText("13811112206");
        tapText(screen, "搜索");
        // Waits for the unfiltered row to leave before checking the match, since the list is
        // replaced when the reply comes.
        TestApp.idleUntil(() -> find(screen, "张敏") == null);
        assertTrue(waitFor(screen, "杨帆"));
        assertNull(find(screen, "张敏"));
        EditText edit = act.findViewById(R.id.searchedit);
        edit.setText("赵");
        // This search runs through the keyboard's search action, not the button, so both ways to
        // search are covered.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.idleUntil(() -> find(screen, "杨帆") == null);
        assertTrue(waitFor(screen, "赵丽"));
        assertNull(find(screen, "杨帆"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // texts take their real size: the sort menu gets the room under its header
    public void memberDetailsShowProfileOrdersAndNickname() throws Exception {
        // A till sale to member 2 (her phone) today: 3 bottles for 60.00, 2.00 off.
        String sale = TestApp.call("POST", "oms/order/", "{\"userMobile\":\"13811112202\",\"storeName\":\"便民超市(和平店)\",\"reduction\":\"2.00\","
                + "\"snCode\":\"[{\\\"productName\\\":\\\"农夫山泉饮用天然水550ml\\\",\\\"number\\\":3,\\\"zongjia\\\":\\\"60.00\\\"}]\"}", token)
                .getJSONObject("data").getString("orderId");
        // and one of another day, without discount
        TestApp.call("POST", "oms/order/", "{\"orderId\":\"SO-M2-0\",\"userId\":\"2\",\"actualAmt\":\"12.00\",\"discountAmt\":\"0.00\","
                + "\"createTime\":\"2024-01-09 10:00:00\",\"snCode\":\"[{\\\"name\\\":\\\"康师傅红烧牛肉面\\\",\\\"number\\\":2}]\"}", token);
        // Member 2 is the one whose phone the till sale used, so that sale must show in her
        // orders.
        NewMemberDetailsActivity act = Robolectric.buildActivity(NewMemberDetailsActivity.class,
                new Intent().putExtra("id", "2")).setup().get();
        View screen = root(act);
        assertTrue(texts(screen).toString(), waitFor(screen, "李晓红"));
        assertNotNull(find(screen, "860积分"));
        assertNotNull(find(screen, "黄金会员"));
        assertNotNull(find(screen, "隔壁小区"));
        // The sale appears under the orderId the API returned for it.
        assertTrue(texts(screen).toString(), waitFor(screen, sale));
        // ¥58.00 is the 60.00 sale less its 2.00 reduction.
        assertNotNull(find(screen, "¥58.00"));
        assertNotNull(find(screen, "共3件"));
        assertNotNull(find(screen, "今日 ("));
        // The other day's order is not listed in today's view.
        assertNull(texts(screen).toString(), find(screen, "SO-M2-0"));
        // the totals of today's orders, then of those without any discount (none: it had ¥2.00 off)
        TestApp.idleUntil(() -> "¥58.00".equals(((android.widget.TextView) act.findViewById(R.id.totalAmount_tv)).getText().toString()));
        assertEquals("¥2.00", ((android.widget.TextView) act.findViewById(R.id.totalDiscountAmount_tv)).getText().toString());
        // The sort menu opens from a touch on its header and shows as a popup, read through
        // Screens.popup.
        touch(act.findViewById(R.id.layout_sort_header));
        assertTrue(waitFor(Screens.popup(), "无优惠订单"));
        tapText(Screens.popup(), "无优惠订单");
        TestApp.idleUntil(() -> "¥0.00".equals(((android.widget.TextView) act.findViewById(R.id.totalAmount_tv)).getText().toString()));
        assertEquals("¥0.00", ((android.widget.TextView) act.findViewById(R.id.totalAmount_tv)).getText().toString());
        // Under the no-discount filter the sale with its ¥2.00 off disappears from the list.
        assertTrue(texts(screen).toString(), Screens.waitForGone(screen, sale));

        // her coupons in the coupon sheet
        touch(act.findViewById(R.id.coupon_txt));
        // Only one of the two coupons named here is hers; the other must be absent from the sheet.
        assertTrue(Screens.dialogTexts(), waitFor(dialogView(), "会员满减券"));
        assertNull(find(dialogView(), "饮料9折券"));
        touch(dialogView().findViewById(R.id.guanbi_img));

        touch(act.findViewById(R.id.nickname_txt));
        ((EditText) dialogView().findViewById(R.id.nick_edit)).setText("老邻居");
        touch(dialogView().findViewById(R.id.tv_yes));
        // The new nickname is read back from the API until it is saved, not from the screen.
        TestApp.idleUntil(() -> "老邻居".equals(memberField("2", "nickname")));
        assertEquals("老邻居", memberField("2", "nickname"));
    }

    @Test
    public void repurchaseRemindOfflineMovesThePlanToHistory() throws Exception {
        RepurchaseActivity act = Robolectric.buildActivity(RepurchaseActivity.class).setup().get();
        View screen = root(act);
        assertTrue(texts(screen).toString(), waitFor(screen, "刘洋"));
        assertNotNull(find(screen, "最近一次消费时间：2024-01-12 16:40:21"));
        // The name's parent is the row, so the row's own contact button is tapped.
        View row = (View) find(screen, "刘洋").getParent();
        touch(find(row, "联系会员"));
        View d = dialogView();
        assertNotNull(d);
        // The WeChat option is disabled for this member, so only the offline option can be used.
        assertTrue("刘洋 has no WeChat reminder", !d.findViewById(R.id.yes_lin).isEnabled());
        touch(d.findViewById(R.id.no_lin));
        TestApp.idleUntil(() -> "提交成功，需您线下联系".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("提交成功，需您线下联系", ShadowToast.getTextOfLatestToast());
        // The history is read from the API and must hold this member and the handler.
        JSONObject history = TestApp.call("POST", "member/repurchase/record", "{}", token).getJSONObject("data");
        assertTrue(history.toJSONString(), history.toJSONString().contains("刘洋"));
        assertTrue(history.toJSONString().contains("王建国"));

        tapText(screen, "提醒历史记录");
        // The history button starts ReminderHistoryActivity, which is then built from that intent.
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(ReminderHistoryActivity.class.getName(), next.getComponent().getClassName());
        ReminderHistoryActivity hist = Robolectric.buildActivity(ReminderHistoryActivity.class, next).setup().get();
        assertTrue(waitFor(root(hist), "刘洋"));
        assertNotNull(find(root(hist), "处理人：王建国"));
        assertNotNull(find(root(hist), "处理人：李娜"));
    }

    @Test
    public void repurchaseRemindByWeChat() throws Exception {
        RepurchaseActivity act = Robolectric.buildActivity(RepurchaseActivity.class).setup().get();
        touch(find(rowOf(act.findViewById(R.id.worecord_recy), "黄鹏"), "联系会员"));
        // For this member the WeChat option is enabled, unlike the offline case above.
        assertTrue(dialogView().findViewById(R.id.yes_lin).isEnabled());
        touch(dialogView().findViewById(R.id.yes_lin));
        TestApp.idleUntil(() -> "提醒成功，已发送至微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("提醒成功，已发送至微信", ShadowToast.getTextOfLatestToast());
        String history = TestApp.call("POST", "member/repurchase/record", "{}", token).toJSONString();
        // The history entry must show both the member and the WeChat method.
        assertTrue(history, history.contains("黄鹏") && history.contains("微信提醒"));
    }

    /** Searches the repurchase list for 孙 and waits until 张敏's row has gone. */
    private static void searchSun(RepurchaseActivity act) {
        EditText edit = act.findViewById(R.id.search_edit);
        edit.setText("孙");
        // The user taps into the box (Robolectric reports the activity's focus from its shadow).
        edit.requestFocus();
        // Robolectric reports the activity's focus from its shadow, so it is set there as well as
        // on the view.
        shadowOf(act).setCurrentFocus(edit);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.idleUntil(() -> {
            // Frames run on each poll so the list lays out again and removed rows leave the view
            // tree.
            TestApp.frames();
            return find(root(act), "张敏") == null;
        });
    }

    @Test
    public void repurchaseKeywordFilter() {
        RepurchaseActivity act = Robolectric.buildActivity(RepurchaseActivity.class).setup().get();
        View screen = root(act);
        // Waits for the unfiltered list to hold its full rows before searching.
        rowOf(act.findViewById(R.id.worecord_recy), "孙浩");
        TestApp.quiet();    // the list's own replies land before the search's
        searchSun(act);
        assertNull(find(screen, "张敏"));
        assertNotNull(find(screen, "孙浩"));
    }

    @Test
    public void repurchaseDateFilterNeedsAStartDay() {
        RepurchaseActivity act = Robolectric.buildActivity(RepurchaseActivity.class).setup().get();
        touch(act.findViewById(R.id.date_shaxuan));
        // Confirming with no day picked gives the toast asking for a date range.
        touch(dialogView().findViewById(R.id.ok_lin));
        assertEquals("请选择时间区间进行筛选", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCancelledDateFilterIsNotAppliedToTheNextSearch() {
        RepurchaseActivity act = Robolectric.buildActivity(RepurchaseActivity.class).setup().get();
        View screen = root(act);
        rowOf(act.findViewById(R.id.worecord_recy), "孙浩");
        // days of a month without purchases are picked, then the dialog is cancelled
        touch(act.findViewById(R.id.date_shaxuan));
        TestApp.idle();
        CalendarView cal = dialogView().findViewById(R.id.calendarView);
        // The calendar is scrolled to the month first, so its day cells exist for tapDay.
        cal.scrollToCalendar(2023, 3, 1);
        Screens.tapDay(cal, 2023, 3, 1);
        Screens.tapDay(cal, 2023, 3, 2);
        // no_lin cancels the dialog, so the picked days must not reach the search.
        touch(dialogView().findViewById(R.id.no_lin));
        TestApp.quiet();
        searchSun(act);
        assertNull(find(screen, "张敏"));
        // The matching row is still there, so no leftover date range emptied the results.
        assertNotNull(rowOf(act.findViewById(R.id.worecord_recy), "孙浩"));
    }

    @Test
    public void consumptionRecordsOfAMember() throws Exception {
        TestApp.call("POST", "oms/order/", "{\"orderId\":\"SO-M10-1\",\"userId\":\"10\",\"storeName\":\"便民超市(和平店)\","
                + "\"actualAmt\":\"120.00\",\"discountAmt\":\"0.00\",\"productShowNum\":\"6\",\"ordNum\":\"6\",\"snCode\":\"[{\\\"name\\\":\\\"农夫山泉饮用天然水550ml\\\",\\\"picture\\\":\\\"\\\",\\\"number\\\":3}]\"}", token);
        RepurchaseActivity rep = Robolectric.buildActivity(RepurchaseActivity.class).setup().get();
        assertTrue(waitFor(root(rep), "张敏"));
        touch(find((View) find(root(rep), "张敏").getParent(), "消费记录"));
        Intent next = shadowOf(rep).getNextStartedActivity();
        assertEquals(OrderRecordAct.class.getName(), next.getComponent().getClassName());
        // The consumption button starts OrderRecordAct with the member's id under the id extra.
        assertEquals("1", next.getStringExtra("id"));
        // The record screen is built directly with member 10's id, whose order was posted above.
        OrderRecordAct act = Robolectric.buildActivity(OrderRecordAct.class, new Intent().putExtra("id", "10")).setup().get();
        assertTrue(texts(root(act)).toString(), waitFor(root(act), "SO-M10-1"));
        assertNotNull(find(root(act), "消费记录"));
    }

    private String memberField(String id, String field) {
        try {
            return TestApp.call("GET", "member/" + id, null, token).getJSONObject("data").getString(field);
        } catch (Exception e) {
            // The checked exception is wrapped, so the method can be called inside idleUntil
            // lambdas.
            throw new RuntimeException(e);
        }
    }
}
