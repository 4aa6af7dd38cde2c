/*
 * Checks the wallet reached through the mine grid key qb: balance, fixed and custom top-ups,
 * transaction details with their date filter, and the store's coupons. wallet() opens the screen
 * once tiles have loaded, tile() finds a tile's tappable item, and recharge() reads back the
 * top-up record for a price. A top-up the app creates stays unpaid until the test marks it paid on
 * the backend. Balance changes therefore appear only after that and a refresh.
 */
package com.cydarel.mdd.act;

import static com.cydarel.mdd.act.Screens.awaitText;
import static com.cydarel.mdd.act.Screens.click;
import static com.cydarel.mdd.act.Screens.dialog;
import static com.cydarel.mdd.act.Screens.follow;
import static com.cydarel.mdd.act.Screens.jump;
import static com.cydarel.mdd.act.Screens.tap;
import static com.cydarel.mdd.act.Screens.tapDay;
import static com.cydarel.mdd.act.Screens.text;
import static com.cydarel.mdd.act.Screens.texts;
import static com.cydarel.mdd.act.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.Backend;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.haibin.calendarview.CalendarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Mine grid[我的钱包/qb]: balance, top-ups (they stay unpaid), transaction details; Mine › 优惠券. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private String token;

    @Before
    public void signIn() throws Exception {
        token = TestApp.signIn();
    }

    private static MoneyActivity wallet() {
        MoneyActivity wallet = jump("qb", MoneyActivity.class);
        // Waiting for the first amount tile means the tile list has loaded before callers look a
        // tile up.
        awaitText(wallet, "¥100");
        return wallet;
    }

    /**
     * Returns the item_rel view of the first laid-out tile containing the text, or fails listing
     * the texts that were found.
     */
    private static View tile(MoneyActivity wallet, String text) {
        RecyclerView tiles = wallet.findViewById(R.id.money_recy);
        withText(tiles, text);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if (withText(tiles.getChildAt(i), text) != null) {
                return tiles.getChildAt(i).findViewById(R.id.item_rel);
            }
        }
        throw new AssertionError("no tile " + text + " in " + texts(tiles));
    }

    private JSONObject recharge(String price) throws Exception {
        // Looks the top-up record up by its price; the polls below treat a failed call or null as
        // not created yet.
        return TestApp.call("GET", "wallet/recharge?rechargePrice=" + price, null, token).getJSONObject("data");
    }

    @Test
    public void balanceAndFixedAmounts() throws Exception {
        MoneyActivity wallet = wallet();
        assertEquals("钱包", text(wallet, R.id.title_tv));
        awaitText(wallet, "0.00");
        assertTrue(texts(wallet).containsAll(Arrays.asList("¥200", "¥500", "其他金额", "到账200元")));
    }

    @Test
    public void topUpAFixedAmountStaysUnpaid() throws Exception {
        MoneyActivity wallet = wallet();
        tap(tile(wallet, "¥200"));
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("调起微信支付中..."));
        TestApp.idleUntil(() -> {
            try {
                return recharge("200") != null;
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals("WX", recharge("200").getString("tradeChannelTypeEnum"));
        assertEquals("no one paid", 0, recharge("200").getIntValue("payStatus"));
        // The tapped tile stays marked while the balance is still 0.00, since nothing has been
        // paid.
        assertEquals(View.VISIBLE, tile(wallet, "¥200").findViewById(R.id.ima_xz).getVisibility());
        assertEquals("0.00", text(wallet, R.id.balance_tv));
        // once paid (WeChat's part: only a test marks it), the balance holds the top-up
        Backend.set("{\"collection\": \"wallet_recharge\", \"id\": " + recharge("200").getString("id") + ", \"fields\": {\"payStatus\": 1}}");
        click(wallet, R.id.refresh_lin);
        TestApp.idleUntil(() -> "200.00".equals(text(wallet, R.id.balance_tv)));
        assertEquals("200.00", text(wallet, R.id.balance_tv));
        // and 明细 lists it once, after the seed's lines (down to 0.00), with the balance it brought
        click(wallet, R.id.details_tv);
        TransactionDetailsActivity details = follow(wallet, TransactionDetailsActivity.class);
        RecyclerView list = details.findViewById(R.id.recycler_details);
        View line = Screens.rowOf(list, "关联订单号：" + recharge("200").getString("orderNo"));
        assertTrue(texts(line).toString(), texts(line).containsAll(Arrays.asList("微信充值", "+200.00", "当前余额：200.00",
                "悦享生活便利店(中山路店)")));
        // The count includes the seeded lines, so a second entry for this top-up would push it
        // past 4.
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void topUpAnAmountOfMyOwn() throws Exception {
        MoneyActivity wallet = wallet();
        tap(tile(wallet, "其他金额"));
        Dialog keypad = dialog();
        TextView input = keypad.findViewById(R.id.input_tv);
        tap(keypad.findViewById(R.id.recharge_tv));
        assertEquals("请输入充值金额", Screens.toast());
        // Keys 1, 2, point, 5, 0, 5: the 0 is the second decimal and gives 12.50, while the final
        // 5 would be a third and is refused with a toast.
        for (int key : new int[]{R.id.one_tv, R.id.two_tv, R.id.spot_tv, R.id.five_tv, R.id.zero_tv, R.id.five_tv}) {
            tap(keypad.findViewById(key));
        }
        assertEquals("只能输入到小数点后两位", Screens.toast());
        assertEquals("12.50", input.getText().toString());
        // Backspace drops one character, giving 12.5. Clear empties the input, a lone 0 then reads
        // 0., and 8 makes 0.8, the price the record is found by.
        tap(keypad.findViewById(R.id.abdication_lin));
        assertEquals("12.5", input.getText().toString());
        tap(keypad.findViewById(R.id.empty_lin));
        tap(keypad.findViewById(R.id.zero_tv));
        assertEquals("0.", input.getText().toString());
        tap(keypad.findViewById(R.id.eight_tv));
        tap(keypad.findViewById(R.id.recharge_tv));
        TestApp.idleUntil(() -> {
            try {
                return recharge("0.8") != null;
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(0, recharge("0.8").getIntValue("payStatus"));
    }

    @Test
    public void transactionDetails() {
        MoneyActivity wallet = wallet();
        click(wallet, R.id.details_tv);
        TransactionDetailsActivity details = follow(wallet, TransactionDetailsActivity.class);
        assertEquals("交易明细", text(details, R.id.tv_title));
        awaitText(details, "微信充值");
        assertTrue(texts(details).containsAll(Arrays.asList("+200.00", "-12.00", "同城配送运费",
                "关联订单号：PS202404090017", "当前余额：188.00", "交易时间：2024-04-09 16:02:10")));
        RecyclerView list = details.findViewById(R.id.recycler_details);
        tap(list.getChildAt(0).findViewById(R.id.copy_tv));
        assertEquals("复制成功", Screens.toast());
        click(details, R.id.zhucetimetxt);
        // Confirming the date picker before a range is chosen is refused with a toast.
        tap(dialog().findViewById(R.id.ok_lin));
        assertEquals("请选择时间区间进行筛选", Screens.toast());

        CalendarView cal = dialog().findViewById(R.id.calendarView);
        // The month argument is 1-based. Picking the 8th and then the 9th sets a range, and the
        // reload is awaited by a line outside it disappearing while both lines inside remain.
        cal.scrollToCalendar(2024, 4, 1);            // swiped back to April 2024
        tapDay(cal, 2024, 4, 8);
        tapDay(cal, 2024, 4, 9);
        tap(dialog().findViewById(R.id.ok_lin));
        TestApp.idleUntil(() -> withText(list, "比价配送运费") == null);
        assertTrue(texts(list).containsAll(Arrays.asList("微信充值", "同城配送运费")));
    }

    @Test
    public void myCoupons() {
        MyCpuponActivity coupons = Screens.open(MyCpuponActivity.class);
        assertEquals("优惠券", text(coupons, R.id.tv_title));
        awaitText(coupons, "配送运费券");
        assertTrue(texts(coupons).containsAll(Arrays.asList("10", "8.5", "满减券", "折扣券", "订货商城折扣券",
                "同城配送满30元可用", "2024-06-30有效期内可用")));
        // Only this store's coupons are listed; one belonging to another store must be absent.
        assertNull("another store's coupon", withText(coupons.findViewById(R.id.rlv_cpupon), "新店开业券"));
    }
}
