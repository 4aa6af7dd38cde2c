/*
 * Tests buying and renewing store VIP plans and reading the order records. plans() reaches the
 * plan list the way an expired store does, through the renewal tip of the ShouYin jump rule.
 * plan() finds a card by scrolling, and lastOrder() reads back the newest order the app created.
 * The app never completes a payment itself. Each test marks an order paid on the backend and, on
 * the purchase screen, posts the payment-result event. The tests can then follow the screen's
 * status query and the records.
 */
package com.cydarel.mdd.act;

import static com.cydarel.mdd.act.Screens.awaitText;
import static com.cydarel.mdd.act.Screens.click;
import static com.cydarel.mdd.act.Screens.dialog;
import static com.cydarel.mdd.act.Screens.follow;
import static com.cydarel.mdd.act.Screens.jump;
import static com.cydarel.mdd.act.Screens.tap;
import static com.cydarel.mdd.act.Screens.text;
import static com.cydarel.mdd.act.Screens.texts;
import static com.cydarel.mdd.act.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.Backend;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.ykutils.JumpruleUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import cn.cyvoto.commonbase.eventbus.EventBusUtils;
import cn.cyvoto.commonbase.eventbus.EventMessage;

/** Store VIP plans: buy one (WeChat pay, poll status), renew in the app plan screen, the order records. */
@RunWith(RobolectricTestRunner.class)
public class VipPlanTest {
    private String token;

    @Before
    public void signIn() throws Exception {
        token = TestApp.signIn();
    }

    /** JumpruleUtil ShouYin with an expired plan shows the renewal tip; 立即续费 opens the plans. */
    private static OpenMemberActivity plans() {
        // availableType 0 is what makes the jump rule show the renewal dialog; a bare Activity
        // hosts the jump, so no home screen is built.
        MainApplication.mSpUtils.putInt("availableType", 0);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        new JumpruleUtil(home).Jumprule("ShouYin", "");
        tap(dialog().findViewById(R.id.renewal_tv));
        OpenMemberActivity plans = follow(home, OpenMemberActivity.class);
        awaitText(plans, "年度会员");
        return plans;
    }

    /** The plan's card, the list scrolled to it as a person does (and laid out by the window, not by a text lookup). */
    private static View plan(OpenMemberActivity plans, String title) {
        // Tries each adapter position in turn. Scrolling, requesting layout and running frames
        // make the holder for that position exist before its text is searched. Returns the card's
        // check_rel ancestor to tap, or fails the test when no card has the title.
        RecyclerView list = plans.findViewById(R.id.worecord_recy);
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            list.requestLayout();
            TestApp.frames();
            TextView name = Screens.find(list.findViewHolderForAdapterPosition(p).itemView, title);
            if (name != null) {
                return Screens.holder(name, R.id.check_rel);
            }
        }
        throw new AssertionError("no plan " + title);
    }

    private JSONObject lastOrder() throws Exception {
        JSONObject last = null;
        // The loop has no bound of its own. It walks ids upward and stops at the first id answered
        // with a code other than 200. It returns the order before that id, or null when even 3003
        // is missing.
        for (int id = 3003; ; id++) {   // after the seeded orders
            JSONObject r = TestApp.call("GET", "sys/order/create?id=" + id, null, token);
            if (r.getIntValue("code") != 200) {
                return last;
            }
            last = r.getJSONObject("data");
        }
    }

    @Test
    public void buyAVipPlanStaysUnpaidUntilPaid() throws Exception {
        OpenMemberActivity plans = plans();
        assertEquals("开通会员", text(plans, R.id.tv_title));
        assertEquals("王建国", text(plans, R.id.tv_user_name));
        TestApp.idleUntil(() -> !text(plans, R.id.vip_type_tv).isEmpty());
        assertEquals("体验卡失效", text(plans, R.id.vip_type_tv));

        click(plans, R.id.xiadan);
        assertEquals("请选择收费项目", Screens.toast());
        // Cards toggle. With both 年度会员 and 季度会员 picked the total is 896.0. Tapping 季度会员 again
        // deselects it and leaves 698.0, so that plan accounts for 198.0. Only product id 1
        // reaches the order.
        tap(plan(plans, "年度会员"));
        tap(plan(plans, "季度会员"));
        assertEquals("立即支付 ¥896.0", text(plans, R.id.pay_tv));
        tap(plan(plans, "季度会员"));
        assertEquals("立即支付 ¥698.0", text(plans, R.id.pay_tv));
        click(plans, R.id.xiadan);
        // Order creation is asynchronous, so this polls until an order with productIds exists,
        // counting a failed call as not yet.
        TestApp.idleUntil(() -> {
            try {
                JSONObject o = lastOrder();
                return o != null && o.getJSONArray("productIds") != null;
            } catch (Exception e) {
                return false;
            }
        });
        JSONObject order = lastOrder();
        assertEquals(Arrays.asList("1"), order.getJSONArray("productIds").toJavaList(String.class));
        assertEquals("unpaid", 0, TestApp.call("GET", "sys/order/payStatus/" + order.getString("id"), null, token).getIntValue("data"));

        // Only the test marks it paid; WeChat then hands back "0" and the screen polls the status.
        Backend.set("{\"collection\": \"sysorder\", \"id\": " + order.getString("id") + ", \"fields\": {\"payStatus\": 1, \"payTime\": \"2024-05-20T01:00:00\"}}");
        // 1039 is the event the plan screen listens for; the loading dialog checked next shows the
        // status query has begun.
        EventBusUtils.post(new EventMessage<String>(1039, "0"));
        TestApp.idle();
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("查询支付状态中..."));
        // One idleUntil can return before the screen finishes, so it is repeated until the screen
        // finishes or 4.5 seconds pass. The assertion below then reports a timeout.
        long until = System.currentTimeMillis() + 4500;
        while (!plans.isFinishing() && System.currentTimeMillis() < until) {
            TestApp.idleUntil(plans::isFinishing);
        }
        assertTrue(plans.isFinishing());
        RechargeRecordActivity records = follow(plans, RechargeRecordActivity.class);
        // The stored payTime of 01:00 is shown eight hours later, as 09:00.
        awaitText(records, "2024-05-20 09:00:00 支付成功");
    }

    @Test
    public void weChatRefusalShowsPaymentFailed() {
        OpenMemberActivity plans = plans();
        // Result code "-1" gives a failure toast and keeps the plan screen open for another try.
        EventBusUtils.post(new EventMessage<String>(1039, "-1"));
        TestApp.idle();
        assertEquals("支付失败", Screens.toast());
        assertTrue(!plans.isFinishing());
    }

    @Test
    public void vipOrderRecordsShowOnlyPaidOrders() throws Exception {
        RechargeRecordActivity records = jump("czjl", RechargeRecordActivity.class);
        assertEquals("充值记录", text(records, R.id.tv_title));
        awaitText(records, "订单号：SO202303010005    复制");
        assertTrue(texts(records).containsAll(Arrays.asList("支付门店 - 悦享生活便利店(中山路店)", "年度会员", "¥698.00",
                "2023-03-01 10:15:00 支付成功", "季度会员")));
        tap(withText(records, "订单号：SO202303010005    复制"));
        assertEquals("复制成功", Screens.toast());
        // The same rule seen through the API: every order returned carries payStatus 1.
        JSONArray all = TestApp.call("GET", "sys/order/", null, token).getJSONArray("data");
        for (Object o : all) {
            assertEquals(1, ((JSONObject) o).getIntValue("payStatus"));
        }
    }

    @Test
    public void renewInTheAppPlanScreen() throws Exception {
        AppChargeActivity charge = Screens.open(AppChargeActivity.class);
        assertEquals("开通会员", text(charge, R.id.tv_title));
        TestApp.idleUntil(() -> "免费版".equals(text(charge, R.id.vip_type_tv)));
        assertEquals("免费版", text(charge, R.id.vip_type_tv));
        RecyclerView cards = charge.findViewById(R.id.recyclerView);
        awaitText(charge, "¥698.00");
        View card = null;
        // Keeps the last laid-out card whose price reads ¥698.00, then checks it also carries the
        // plan title, the original ¥998.00 and the open button.
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (withText(cards.getChildAt(i), "¥698.00") != null) {
                card = cards.getChildAt(i);
            }
        }
        assertTrue(texts(card).containsAll(Arrays.asList("年度会员", "原价 ¥998.00", "立即开通")));
        tap(card.findViewById(R.id.buttonType_tv));
        // Polls until the newest order is for product 1, the plan on the tapped card.
        TestApp.idleUntil(() -> {
            try {
                JSONObject o = lastOrder();
                return o != null && o.getIntValue("productId") == 1;
            } catch (Exception e) {
                return false;
            }
        });
        JSONObject order = lastOrder();
        assertEquals("年度会员", order.getString("productTitles"));
        assertEquals(0, order.getIntValue("payStatus"));
        // Only the test marks it paid; the records then show its order number and store.
        Backend.set("{\"collection\": \"sysorder\", \"id\": " + order.getString("id") + ", \"fields\": {\"payStatus\": 1, \"payTime\": \"2024-05-20T01:00:00\"}}");
        click(charge, R.id.tv_rt_title);
        RechargeRecordActivity records = follow(charge, RechargeRecordActivity.class);
        View row = Screens.rowOf(records.findViewById(R.id.worecord_recy), "2024-05-20 09:00:00 支付成功");
        assertTrue(texts(row).contains("支付门店 - 悦享生活便利店(中山路店)"));
        assertTrue(texts(row).toString(), texts(row).contains("订单号：" + order.getString("orderNo") + "    复制"));
        // Order numbers use the SO prefix, the same form as the seeded records.
        assertTrue(order.getString("orderNo").startsWith("SO"));
    }
}
