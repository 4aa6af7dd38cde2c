/*
 * Drives the member management screen under Robolectric against a signed-in test backend, checking
 * the summary counts, the member list and its paging, the level and 筛选 filters, nickname editing
 * and the screens it starts. Every test begins from open(), which signs in, builds the activity
 * and waits until the first seeded member shows, so each test starts from a loaded list. Tests
 * seed data through TestApp.call with the stored token, drive the UI with the Screens helpers, and
 * wait with idleUntil, waitFor or waitForGone before asserting, because replies land
 * asynchronously. The private helpers filterToday, filterMarch and expect repeat the 筛选 popup
 * steps and compare the visible seeded names, revoke cancels a sale through the cashier records,
 * and next() takes the intent the activity started last.
 */
package com.cydarel.mdd.act.member;

import static com.cydarel.mdd.act.Screens.dialogView;
import static com.cydarel.mdd.act.Screens.find;
import static com.cydarel.mdd.act.Screens.popup;
import static com.cydarel.mdd.act.Screens.root;
import static com.cydarel.mdd.act.Screens.rowOf;
import static com.cydarel.mdd.act.Screens.tapText;
import static com.cydarel.mdd.act.Screens.texts;
import static com.cydarel.mdd.act.Screens.touch;
import static com.cydarel.mdd.act.Screens.waitFor;
import static com.cydarel.mdd.act.Screens.waitForGone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.act.Screens;
import com.cydarel.mdd.act.NewMemberDetailsActivity;
import com.cydarel.mdd.act.RepurchaseActivity;
import com.cydarel.mdd.act.SearchVipActivity;
import com.cydarel.mdd.act.writeoff.OrderDetailsActivity;
import com.cydarel.mdd.act.writeoff.WriteOffRecordAct;
import com.haibin.calendarview.CalendarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Member management (Home menu[Member]): summary, filters, list, nickname, and the ways out of it. */
@RunWith(RobolectricTestRunner.class)
public class MemberRevisionActivityTest {
    /**
     * Token from signIn, passed to every TestApp.call that seeds or reads backend data.
     */
    private String token;
    /**
     * Activity under test, built anew by open() for each test.
     */
    private MemberRevisionActivity act;
    /**
     * Root view that the text searches and taps work on.
     */
    private View screen;

    @Before
    public void open() throws Exception {
        token = TestApp.signIn();
        act = Robolectric.buildActivity(MemberRevisionActivity.class).setup().get();
        screen = root(act);
        // The message holds every text on screen, so a failed wait shows what was loaded instead
        // of the expected member.
        assertTrue(texts(screen).toString(), waitFor(screen, "张敏"));
    }

    @Test
    public void showsSummaryAndMembers() {
        // Drains pending work so the summary reply has filled the counts before they are read.
        TestApp.quiet();   // the summary's reply too
        assertEquals("12", ((android.widget.TextView) act.findViewById(R.id.totalmember_txt)).getText().toString());
        assertEquals("8", ((android.widget.TextView) act.findViewById(R.id.consumedmembers_txt)).getText().toString());
        // This field is expected to show the placeholder rather than a number.
        assertEquals("--", ((android.widget.TextView) act.findViewById(R.id.newyesterday_txt)).getText().toString());
        assertNotNull(find(screen, "联系:138****2201"));
        assertNotNull(find(screen, "昵称：老顾客"));
        // Four open reminders before the loop; after two are sent the fresh screen below must show
        // 4 − 2 = 2.
        assertEquals("4", ((android.widget.TextView) act.findViewById(R.id.repurchaseRemindCount)).getText().toString());

        // 复购提醒 reads on the blue header: white
        assertEquals(android.graphics.Color.WHITE, ((android.widget.TextView) act.findViewById(R.id.repurchase_tv)).getCurrentTextColor());
        // two reminders sent from the plan: the count of open reminders drops by two
        tapText(screen, "复购提醒");
        // Builds the plan screen from the intent the tap started, so it receives whatever extras
        // were sent with it.
        RepurchaseActivity plan = Robolectric.buildActivity(RepurchaseActivity.class, next()).setup().get();
        for (String name : new String[]{"刘洋", "孙浩"}) {
            TestApp.quiet();   // the plan's list loads (two on opening, one after each reminder) land before its row is found
            View row = rowOf(plan.findViewById(R.id.worecord_recy), name);
            // Counting toasts first makes the wait below end on a new toast, not on an earlier one
            // with the same text.
            int toasts = ShadowToast.shownToastCount();
            touch(find(row, "联系会员"));
            // no_lin is chosen in the contact dialog; the toast then reports the reminder as
            // submitted for offline contact.
            touch(dialogView().findViewById(R.id.no_lin));
            TestApp.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
            assertEquals("提交成功，需您线下联系", ShadowToast.getTextOfLatestToast());
        }
        // A new activity is needed so the count is fetched again; the old screen would still show
        // 4.
        MemberRevisionActivity again = Robolectric.buildActivity(MemberRevisionActivity.class).setup().get();
        android.widget.TextView count = again.findViewById(R.id.repurchaseRemindCount);
        TestApp.idleUntil(() -> "2".equals(count.getText().toString()));
        assertEquals("2", count.getText().toString());
    }

    @Test
    public void scrollingDownTheOpenedListShowsAllTwelveMembers() {
        // opening loads page 1 twice (create and resume); the scroll to the end then asks for page 2
        RecyclerView members = act.findViewById(R.id.rele_storelist);
        // Every one of the twelve seeded names must have a row after the list reaches its end.
        for (String name : new String[]{"张敏", "李晓红", "王磊", "刘洋", "陈静", "杨帆", "赵丽", "黄鹏", "周婷", "吴昊", "徐娜", "孙浩"}) {
            assertNotNull(name, rowOf(members, name));
        }
        // Exactly 12 items also proves page 1, loaded on both create and resume, was not appended
        // twice.
        assertEquals(12, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) members.getAdapter()).getData().size());
    }

    @Test
    public void levelFilterShowsOnlyThatLevel() {
        tapText(screen, "会员等级");
        View menu = popup();
        assertNotNull("the level menu drops down", menu);
        // The first ListView in the popup holds the levels.
        ListView levels = Screens.all(menu, ListView.class).get(0);
        // Waits for more than four levels so the scroll below has rows to move into view.
        TestApp.idleUntil(() -> levels.getCount() > 4);
        // Scrolls by one list height to bring the lower levels, including the target, into view.
        levels.scrollListBy(levels.getHeight());   // a finger swipes the levels up
        assertTrue(waitFor(menu, "王者会员"));
        tapText(menu, "王者会员");
        RecyclerView members = act.findViewById(R.id.rele_storelist);
        assertNotNull(rowOf(members, "吴昊"));
        // withText returns null when no view shows the text, so these two lines check one member
        // kept and one of another level dropped.
        assertNotNull(Screens.withText(members, "张敏"));
        assertNull(Screens.withText(members, "王磊"));
    }

    @Test
    public void screenFilterShowsTheMembersWhoJoinedToday() throws Exception {
        // Seeds a member created now, the only one inside the default today range.
        TestApp.call("POST", "member/", "{\"userName\":\"林新\",\"userNames\":\"林新\",\"phone\":\"13812340001\"}", token);
        tapText(screen, "筛选");
        View menu = popup();
        assertNotNull("the filter drops down", menu);
        // Confirms with the preset range untouched.
        tapText(menu, "确定");   // 注册时间, today to today
        assertTrue(waitFor(screen, "林新"));
        // The older seeded members must leave the list, not just the new one appear.
        assertTrue(waitForGone(screen, "张敏"));
    }

    @Test
    public void screenFilterSendsNoStartDayThatWasCancelled() throws Exception {
        TestApp.call("POST", "member/", "{\"userName\":\"林新\",\"userNames\":\"林新\",\"phone\":\"13812340001\"}", token);
        // This member's createTime lies after the start day picked below; it would be listed if
        // the cancelled start were still sent.
        TestApp.call("POST", "member/", "{\"userNames\":\"钱多多\",\"phone\":\"13812340002\",\"createTime\":\"2024-03-10 09:00:00\"}", token);
        tapText(screen, "筛选");
        View menu = popup();
        tapText(menu, "自定义");
        tapText(menu, "开始时间(可选)");
        CalendarView cal = dialogView().findViewById(R.id.calendarView);
        cal.scrollToCalendar(2024, 3, 1);
        Screens.tapDay(cal, 2024, 3, 1);
        // Cancelling the calendar must leave the start day unchanged.
        touch(dialogView().findViewById(R.id.no_lin));   // 取消: the start stays today
        tapText(menu, "确定");
        assertTrue(waitFor(screen, "林新"));
        assertTrue(waitForGone(screen, "张敏"));
        // Checked after the list has settled on the new member, so absence is not a loading gap.
        assertNull(Screens.withText(act.findViewById(R.id.rele_storelist), "钱多多"));
    }

    @Test
    public void screenFilterTabsFollowThePurchases() throws Exception {
        // 王磊, who never bought, buys on 2024-03-05; 张敏 (last bought 2024-03-01) buys again today at the till
        TestApp.call("POST", "oms/order/", "{\"orderId\":\"SO-M-3\",\"userId\":\"3\",\"actualAmt\":\"8.00\",\"createTime\":\"2024-03-05 10:00:00\"}", token);
        // A till sale without createTime is stamped now, which falls outside the range filterMarch
        // picks.
        TestApp.call("POST", "oms/order/", "{\"userMobile\":\"13811112201\",\"snCode\":\"[{\\\"productName\\\":\\\"农夫山泉饮用天然水550ml\\\",\\\"number\\\":1,\\\"zongjia\\\":\\\"2.00\\\"}]\"}", token);
        filterMarch(act, "最近购买");
        expect(act, "[王磊, 吴昊]");   // 张敏's last purchase is today's
        filterMarch(act, "消费过");
        expect(act, "[张敏, 王磊, 吴昊]");
        filterMarch(act, "未消费过");
        // Everyone who never bought inside the range, in seed order.
        expect(act, "[李晓红, 刘洋, 陈静, 杨帆, 赵丽, 黄鹏, 周婷, 徐娜, 孙浩]");

        // the 人民路店 lists only its own members: one of mine, who bought there on 2024-03-10
        TestApp.call("PUT", "store/switch/2", "{}", token);
        // The new member's id is read from the reply so the order below can point at it.
        String id = TestApp.call("POST", "member/", "{\"userNames\":\"钱多多\",\"phone\":\"13812340002\",\"storeId\":2,\"createTime\":\"2024-01-02 09:00:00\"}", token)
                .getJSONObject("data").getString("id");
        TestApp.call("POST", "oms/order/", "{\"orderId\":\"SO-R-1\",\"userId\":\"" + id + "\",\"createTime\":\"2024-03-10 10:00:00\"}", token);
        // A fresh screen after the store switch loads that store's list.
        MemberRevisionActivity second = Robolectric.buildActivity(MemberRevisionActivity.class).setup().get();
        filterMarch(second, "消费过");
        assertNotNull(rowOf(second.findViewById(R.id.rele_storelist), "钱多多"));
        // expect only counts the twelve seeded names, so "[]" shows none of the first store's
        // members leak into this list.
        expect(second, "[]");
    }

    @Test
    public void aRevokedSaleIsNoPurchase() throws Exception {
        // 王磊 buys a bottle at the till today (cash), and the sale is revoked from the cashier records
        String sale = "{\"doType\":2,\"cashierMethod\":3,\"userMobile\":\"%s\",\"snCode\":\"[{\\\"productName\\\":\\\"农夫山泉饮用天然水550ml\\\",\\\"number\\\":1,\\\"zongjia\\\":\\\"2.00\\\"}]\"}";
        // The orderId from the reply is the text revoke later finds in the records list.
        String mine = TestApp.call("POST", "oms/order/", String.format(sale, "13811112203"), token).getJSONObject("data").getString("orderId");
        // The preset today range covers the sale just made.
        filterToday(act, "消费过");
        expect(act, "[王磊]");
        revoke(mine);
        filterToday(act, "消费过");
        expect(act, "[]");
        filterToday(act, "未消费过");
        // All twelve, including the buyer whose sale was revoked, count as never having bought
        // today.
        expect(act, "[张敏, 李晓红, 王磊, 刘洋, 陈静, 杨帆, 赵丽, 黄鹏, 周婷, 吴昊, 徐娜, 孙浩]");

        // the 人民路店: its member 钱多多's sale of today, revoked there, is no purchase either
        TestApp.call("PUT", "store/switch/2", "{}", token);
        TestApp.call("POST", "member/", "{\"userNames\":\"钱多多\",\"phone\":\"13812340002\",\"storeId\":2}", token);
        revoke(TestApp.call("POST", "oms/order/", String.format(sale, "13812340002"), token).getJSONObject("data").getString("orderId"));
        // Built after seeding so its first load already contains the new member.
        MemberRevisionActivity second = Robolectric.buildActivity(MemberRevisionActivity.class).setup().get();
        assertTrue(waitFor(root(second), "钱多多"));
        filterToday(second, "消费过");
        assertTrue(waitForGone(second.findViewById(R.id.rele_storelist), "钱多多"));
        filterToday(second, "未消费过");
        assertTrue(waitFor(second.findViewById(R.id.rele_storelist), "钱多多"));
    }

    /** 收银记录 (the Mine grid's 收银记录), the sale's row, its details and 撤销 with a reason. */
    private static void revoke(String orderId) {
        // Opens the cashier records screen through Screens.jump with the key as given.
        WriteOffRecordAct records = Screens.jump("syjl", WriteOffRecordAct.class);
        // The sale's row is found by its order id text, then its details control is clicked.
        Screens.click(rowOf(records.findViewById(R.id.worecord_recy), orderId), R.id.details_lin);
        OrderDetailsActivity order = Screens.follow(records, OrderDetailsActivity.class);
        // Waits for a text of the loaded details; the message prints the screen on failure.
        assertTrue(Screens.screen(order), Screens.waitFor(order, "去添加"));
        Screens.tap(order.findViewById(R.id.revoke_lin));
        ((EditText) dialogView().findViewById(R.id.edit_undo)).setText("顾客不要了");
        // The reason is filled before confirming, so the confirm carries it.
        Screens.tap(dialogView().findViewById(R.id.yes_lin));
        // The dialog closing marks the end of the revoke request.
        TestApp.idleUntil(() -> Screens.dialog() == null);
        assertNull(Screens.dialog());
    }

    /** 筛选: the tab over 今日 (the range it starts with), and 确定. */
    private static void filterToday(MemberRevisionActivity act, String tab) {
        tapText(root(act), "筛选");
        View menu = popup();
        // The tab is chosen while the preset today range stays in place.
        touch(Screens.withText(menu, tab));
        tapText(menu, "确定");
    }

    /** 筛选: the tab, then 自定义 from 2024-03-01 to 2024-03-31, picked on the calendars, and 确定. */
    private static void filterMarch(MemberRevisionActivity act, String tab) {
        tapText(root(act), "筛选");
        View menu = popup();
        // The tab is chosen before 自定义 so the custom range does not reset it.
        touch(Screens.withText(menu, tab));
        tapText(menu, "自定义");
        // Two passes: day 1 sets the start, day 31 sets the end.
        for (int day : new int[]{1, 31}) {
            tapText(menu, day == 1 ? "开始时间(可选)" : "结束时间(可选)");
            CalendarView cal = dialogView().findViewById(R.id.calendarView);
            cal.scrollToCalendar(2024, 3, 1);            // swiped back to March 2024
            Screens.tapDay(cal, 2024, 3, day);
            // ok_lin confirms the day, unlike no_lin in the cancel test.
            touch(dialogView().findViewById(R.id.ok_lin));
        }
        tapText(menu, "确定");
    }

    /** The seeded members the list shows, once it shows them. */
    private static void expect(MemberRevisionActivity act, String names) {
        RecyclerView list = act.findViewById(R.id.rele_storelist);
        // Builds the string from the twelve seeded names only, in seed order, so expected strings
        // must keep that order and never list members seeded later.
        java.util.function.Supplier<String> shown = () -> java.util.Arrays.stream(new String[]{"张敏", "李晓红", "王磊", "刘洋", "陈静",
                "杨帆", "赵丽", "黄鹏", "周婷", "吴昊", "徐娜", "孙浩"}).filter(n -> Screens.withText(list, n) != null).collect(java.util.stream.Collectors.toList()).toString();
        // Waits until the string matches, then asserts so a mismatch reports both values.
        TestApp.idleUntil(() -> names.equals(shown.get()));
        assertEquals(names, shown.get());
    }

    @Test
    public void editNicknameIsStored() throws Exception {
        // The row of the member fetched below as member 3, which starts without a nickname.
        View row = rowOf(act.findViewById(R.id.rele_storelist), "王磊");
        touch(find(row, "昵称：未备注"));
        View d = dialogView();
        assertNotNull("the nickname dialog opens", d);
        ((EditText) d.findViewById(R.id.nick_edit)).setText("小王");
        touch(d.findViewById(R.id.tv_yes));
        TestApp.idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Reads the backend so the check covers storage, not only the screen.
        assertEquals("小王", TestApp.call("GET", "member/3", null, token).getJSONObject("data").getString("nickname"));
        assertTrue(waitFor(screen, "昵称：小王"));
    }

    @Test
    public void nicknameOfMoreThanEightCharactersIsRefused() throws Exception {
        // The refused input below has nine characters, one over the eight allowed.
        touch(find(screen, "昵称：老顾客"));
        ((EditText) dialogView().findViewById(R.id.nick_edit)).setText("一二三四五六七八九");
        touch(dialogView().findViewById(R.id.tv_yes));
        // Asserted without waiting, so the refusal must come on the tap itself.
        assertEquals("昵称不可超过八个字！", ShadowToast.getTextOfLatestToast());
        // The stored nickname stays unchanged after the refusal.
        assertEquals("老顾客", TestApp.call("GET", "member/1", null, token).getJSONObject("data").getString("nickname"));
    }

    @Test
    public void opensSearchDetailsAndRepurchase() {
        touch(act.findViewById(R.id.search_img));
        assertEquals(SearchVipActivity.class.getName(), next().getComponent().getClassName());
        tapText(screen, "张敏");
        Intent details = next();
        assertEquals(NewMemberDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen receives the member's id as a string extra.
        assertEquals("1", details.getStringExtra("id"));
        tapText(screen, "复购提醒");
        assertEquals(RepurchaseActivity.class.getName(), next().getComponent().getClassName());

        // the back arrow and the title show from the start; the arrow closes the screen
        assertEquals("会员管理", ((android.widget.TextView) Screens.seen(act.findViewById(R.id.toolbar_avatar))).getText().toString());
        Screens.tap(act.findViewById(R.id.iv_back1));
        assertTrue(act.isFinishing());
    }

    @Test
    public void repurchaseNeedsTheStoreVersion() throws Exception {
        // The clerk's role has neither the store's nor the account's reminder key.
        com.alibaba.fastjson.JSONObject clerk = TestApp.call("POST", "auth/login/password",
                "{\"loginPhone\":\"13900139001\",\"password\":\"lina2023\"}", null).getJSONObject("data");
        // Replaces the stored PermissionList with the clerk's list, so the tap below is checked
        // against the clerk's rights.
        com.cydarel.mdd.base.MainApplication.mSpUtils.putString("PermissionList",
                com.alibaba.fastjson.JSON.toJSONString(TestApp.call("GET", "auth/authority", null, clerk.getString("token")).get("data")));
        tapText(screen, "复购提醒");
        assertTrue(texts(dialogView()).toString(), texts(dialogView()).toString().contains("当前门店版本不包含此功能"));
        // Refusal shows a dialog and starts no screen.
        assertEquals(null, shadowOf(act).getNextStartedActivity());
    }

    private Intent next() {
        // Robolectric removes the intent it returns, so each call yields the next started screen
        // in order.
        Intent i = shadowOf(act).getNextStartedActivity();
        assertNotNull("a screen was started", i);
        return i;
    }
}
