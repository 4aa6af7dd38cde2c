/*
 * Builds the member list, member details and member management activities with Robolectric. It
 * checks what they show once their requests settle, then which screens their taps start. The list
 * test walks its three filter popups in turn, checking that a chosen member type stays in force as
 * later filters reload the list. The details test first posts an order for member 2 so it appears
 * and can be opened. Started screens are read from each activity's shadow intent queue.
 */
package com.cydarel.mdd.act;

import static com.cydarel.mdd.act.Screens.dialogView;
import static com.cydarel.mdd.act.Screens.find;
import static com.cydarel.mdd.act.Screens.popup;
import static com.cydarel.mdd.act.Screens.root;
import static com.cydarel.mdd.act.Screens.rowOf;
import static com.cydarel.mdd.act.Screens.tapText;
import static com.cydarel.mdd.act.Screens.text;
import static com.cydarel.mdd.act.Screens.texts;
import static com.cydarel.mdd.act.Screens.touch;
import static com.cydarel.mdd.act.Screens.waitFor;
import static com.cydarel.mdd.act.Screens.waitForGone;
import static com.cydarel.mdd.act.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.act.member.MemberDataActivity;
import com.cydarel.mdd.act.writeoff.OrderDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The legacy member screens: member list with its filters (MemberDataActivity), member details (MemberDetailsAct), member management (MemberMagentAct). */
@RunWith(RobolectricTestRunner.class)
public class LegacyMemberJobsTest {
    /**
     * Token returned by signIn, used to post orders as the signed-in user.
     */
    private String token;

    @Before
    public void signIn() throws Exception {
        token = TestApp.signIn();
    }

    @Test
    public void memberListShowsCountsAndFiltersByTypeAndDates() {
        // setup() runs create, start and resume, so the screen's requests go out before the first
        // wait.
        MemberDataActivity act = Robolectric.buildActivity(MemberDataActivity.class).setup().get();
        View screen = root(act);
        assertTrue(texts(screen).toString(), waitFor(screen, "张敏"));
        // The header counts are checked against each other: 8 members who have paid plus 4 who
        // have not make the total of 12.
        assertEquals("12", text(act, R.id.totalmember_txt));
        assertEquals("8", text(act, R.id.consumedmembers_txt));
        assertEquals("4", text(act, R.id.noncomember_txt));
        RecyclerView members = act.findViewById(R.id.rele_storelist);
        assertNotNull(rowOf(members, "王磊"));

        // The type reloads the list, and goes with the next request too.
        tapText(screen, "会员类型");
        assertTrue(waitFor(popup(), "实名会员"));
        tapText(popup(), "实名会员");
        assertEquals("实名会员", text(act, R.id.membertype_txt));
        // Waits for the reload to drop 王磊, then checks that 张敏, a real-name member, stays.
        TestApp.idleUntil(() -> withText(members, "王磊") == null);
        assertNull(withText(members, "王磊"));         // 王磊 is only registered, not real-name
        assertNotNull(find(screen, "张敏"));
        tapText(screen, "注册时间");
        assertTrue(waitFor(popup(), "全部"));
        tapText(popup(), "全部");
        // TestApp.quiet lets the registration-time reload finish. 王磊 still being absent shows the
        // type went with that request too.
        TestApp.quiet();
        assertNull(withText(members, "王磊"));
        assertNotNull(find(screen, "张敏"));

        // Nobody has paid this month: the list empties.
        tapText(screen, "最后消费时间");
        assertTrue(waitFor(popup(), "本月"));
        tapText(popup(), "本月");
        // waitForGone reports whether 张敏 left the screen, that is, whether the list emptied.
        assertTrue(waitForGone(screen, "张敏"));
        assertEquals("本月", text(act, R.id.time_txt));

        // The search icon is touched, not tapped, and must start SearchVipActivity.
        touch(act.findViewById(R.id.search_img));
        assertEquals(SearchVipActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());

        // the back arrow and the title show from the start; the arrow closes the screen
        assertEquals("会员管理", ((android.widget.TextView) Screens.seen(act.findViewById(R.id.toolbar_avatar))).getText().toString());
        // The back arrow must close the screen itself; no other screen is started.
        Screens.tap(act.findViewById(R.id.iv_back1));
        assertTrue(act.isFinishing());
    }

    @Test
    public void memberDetailsShowProfileOrdersAndCoupons() throws Exception {
        // Posts order SO-M2-7 for userId 2 with two noodle items in snCode. The details screen is
        // expected to show it as ¥36.50 and 共2件.
        TestApp.call("POST", "oms/order/", "{\"orderId\":\"SO-M2-7\",\"userId\":\"2\",\"storeName\":\"便民超市(和平店)\","
                + "\"actualAmt\":\"36.50\",\"productShowNum\":\"2\",\"snCode\":\"[{\\\"name\\\":\\\"康师傅红烧牛肉面\\\",\\\"picture\\\":\\\"\\\",\\\"number\\\":2}]\"}", token);
        // id is passed as a string extra, matching what the management screen sends for the same
        // member.
        MemberDetailsAct act = Robolectric.buildActivity(MemberDetailsAct.class, new Intent().putExtra("id", "2")).setup().get();
        View screen = root(act);
        assertTrue(texts(screen).toString(), waitFor(screen, "李晓红"));
        assertNotNull(find(screen, "860积分"));
        assertNotNull(find(screen, "黄金会员"));
        assertTrue(texts(screen).toString(), waitFor(screen, "SO-M2-7"));
        assertNotNull(find(screen, "¥36.50"));
        assertNotNull(find(screen, "共2件"));
        assertNotNull(find(screen, "康师傅红烧牛肉面"));

        // Picks the 全部 tab before touching the order row, which must then start
        // OrderDetailsActivity.
        tapText(screen, "全部");
        assertTrue(waitFor(screen, "SO-M2-7"));
        touch(find(screen, "SO-M2-7"));
        Intent order = shadowOf(act).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), order.getComponent().getClassName());

        tapText(screen, "查看优惠券");
        View coupons = dialogView();
        assertNotNull("the coupon sheet opens", coupons);
        assertTrue(texts(coupons).toString(), waitFor(coupons, "会员满减券"));
        // The coupon sheet lists member 2's coupons only, so another member's coupon must be
        // absent.
        assertNull("member 2 has no discount coupon", find(coupons, "饮料9折券"));
    }

    @Test
    public void memberManagementListsMembersAndOpensReminders() {
        MemberMagentAct act = Robolectric.buildActivity(MemberMagentAct.class).setup().get();
        View screen = root(act);
        assertNotNull(find(screen, "会员管理"));
        assertTrue(texts(screen).toString(), waitFor(screen, "张敏"));
        assertNotNull(find(screen, "昵称：隔壁小区"));
        tapText(screen, "李晓红");
        Intent details = shadowOf(act).getNextStartedActivity();
        assertEquals(NewMemberDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2", details.getStringExtra("id"));
        touch(act.findViewById(R.id.iv_rt_title));
        // Each next() call pops one intent, so the checks below must follow the order of the taps.
        assertEquals(SearchVipActivity.class.getName(), next(act));
        tapText(screen, "复购提醒");
        assertEquals(RepurchaseActivity.class.getName(), next(act));
    }

    private static String next(Activity act) {
        // Fails with a message when nothing was started, instead of a NullPointerException on
        // getComponent.
        Intent i = shadowOf(act).getNextStartedActivity();
        assertNotNull("a screen was started", i);
        return i.getComponent().getClassName();
    }
}
