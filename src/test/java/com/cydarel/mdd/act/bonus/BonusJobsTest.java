/*
 * Checks the bonus account screens against seeded reward data. Chosen entries are first moved into
 * the current month, because the lists open on that month. The first test changes identity partway
 * through. It writes a second staff's token and id into MainApplication.mSpUtils, then the owner's
 * token with a store switch, and finally puts the owner back in the first store so later tests
 * start as usual. usage finds the 使用明细 page's view through the fragment manager once its tab has
 * been added.
 */
package com.cydarel.mdd.act.bonus;

import static com.cydarel.mdd.act.Screens.awaitText;
import static com.cydarel.mdd.act.Screens.click;
import static com.cydarel.mdd.act.Screens.follow;
import static com.cydarel.mdd.act.Screens.tap;
import static com.cydarel.mdd.act.Screens.text;
import static com.cydarel.mdd.act.Screens.texts;
import static com.cydarel.mdd.act.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.Backend;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.act.Screens;
import com.cydarel.mdd.act.bonus.fragment.UsageDetailsFragment;
import com.cydarel.mdd.view.CycleWheelViewHous;
import com.cydarel.mdd.base.MainApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** The bonus account: totals, this month's entries and usage, the withdrawal (settlement) records. */
@RunWith(RobolectricTestRunner.class)
public class BonusJobsTest {
    @Before
    public void signIn() throws Exception {
        // Runs before every test, so each one starts signed in as the store's owner.
        TestApp.signIn();
    }

    /** Moves a seeded bonus change into this month: the lists open on the current month. */
    private static void thisMonth(int id, String time) throws Exception {
        // The current year-month becomes the prefix, and the caller's suffix adds the day and time
        // of the seeded reward_flow record.
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        Backend.set("{\"collection\": \"reward_flow\", \"id\": " + id + ", \"fields\": {\"createTime\": \"" + month + time + "\"}}");
    }

    /** The 使用明细 page of the bonus screen. */
    private static View usage(BonusActivity bonus) {
        // Looks through the fragments currently added to the bonus screen. If the usage page is
        // not among them, the test fails with an AssertionError.
        for (Fragment f : bonus.getSupportFragmentManager().getFragments()) {
            if (f instanceof UsageDetailsFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no 使用明细 page");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the title's words are read off the drawn window
    public void bonusTotalsEntriesAndUsageOfThisMonth() throws Exception {
        // Records 2 and 3 are moved into this month. Entries left in earlier months must not
        // appear on the opening month.
        thisMonth(2, "-03T03:12:00");
        thisMonth(3, "-04T08:30:00");
        BonusActivity bonus = Screens.open(BonusActivity.class);
        // the entries 1000.00 + 300.00 + 1250.50; less the withdrawals done (this staff's 1000.00, 李娜's
        // 200.00) and under way (600.00): the failed 500.00 doesn't count
        TestApp.idleUntil(() -> "2,550.50".equals(text(bonus, R.id.totalawards_txt)));
        assertEquals("2,550.50", text(bonus, R.id.totalawards_txt));
        assertEquals("750.5", text(bonus, R.id.standbyrewardtxt));

        awaitText(bonus, "伊利新品铺货奖励");
        assertTrue(texts(bonus).containsAll(Arrays.asList("入账总计：1,250.50", "+1250.50", "单号：JL202405100007",
                "备注：含5月首批铺货")));
        // An entry left in an earlier month is absent from the list.
        assertNull("last month's", withText(bonus.getWindow().getDecorView(), "蒙牛四月陈列奖励"));
        RecyclerView entries = bonus.findViewById(R.id.entrydetails_recy);
        // Tapping the copy button on the first entry row shows this toast.
        tap(entries.getChildAt(0).findViewById(R.id.cope_txt));
        assertEquals("复制成功", Screens.toast());

        tap(withText(bonus.findViewById(R.id.magic_purchasequota), "使用明细"));
        awaitText(bonus, "-1000.00");
        assertTrue(texts(bonus).containsAll(Arrays.asList("提现到银行卡", "使用总计：1,000.00", "单号：TX202405150002")));

        assertEquals("奖励金", text(bonus, R.id.toolbar_avatar));
        assertTrue(Screens.reads(bonus.findViewById(R.id.toolbar_avatar), "Bonus-title"));
        // The back arrow closes the screen.
        click(bonus, R.id.iv_back1);
        assertTrue(bonus.isFinishing());

        // the store's second staff, 李娜, holds the same account: the same head
        JSONObject lina = TestApp.call("POST", "auth/login/password",
                "{\"loginPhone\":\"13900139001\",\"password\":\"lina2023\"}", null).getJSONObject("data");
        MainApplication.mSpUtils.putString("tokenId", lina.getString("token"));
        MainApplication.mSpUtils.putString("id", lina.getJSONObject("staff").getString("id"));
        BonusActivity hers = Screens.open(BonusActivity.class);
        TestApp.idleUntil(() -> "2,550.50".equals(text(hers, R.id.totalawards_txt)));
        assertEquals("2,550.50", text(hers, R.id.totalawards_txt));
        assertEquals("750.5", text(hers, R.id.standbyrewardtxt));

        // a withdrawal of hers made and then done (no screen makes one): the standby falls by it, and
        // 使用明细 lists it in the month it was made (its createTime), once; her 200.00 made in 2024-05 is that month's line
        String now = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
        // Two writes make the withdrawal pending and then paid. The standby figure drops by 88.80,
        // from 750.5 to 661.7.
        Backend.set("{\"collection\": \"reward_settlement\", \"id\": 5704, \"fields\": {\"accountType\": 2, "
                + "\"channelId\": \"1659080311745323010\", \"accountCode\": \"TX570400000004\", \"bankName\": \"工商银行\", "
                + "\"bankCard\": \"6222****1034\", \"changeMoney\": \"88.80\", \"paymentStatus\": 0, \"remark\": \"\", \"createTime\": \"" + now + "\"}}");
        Backend.set("{\"collection\": \"reward_settlement\", \"id\": 5704, \"fields\": {\"paymentStatus\": 1}}");
        BonusActivity after = Screens.open(BonusActivity.class);
        TestApp.idleUntil(() -> "661.7".equals(text(after, R.id.standbyrewardtxt)));
        assertEquals("661.7", text(after, R.id.standbyrewardtxt));
        tap(withText(after.findViewById(R.id.magic_purchasequota), "使用明细"));
        View usage = usage(after);
        TestApp.idleUntil(() -> texts(usage).contains("-88.80"));
        assertTrue(texts(usage).containsAll(Arrays.asList("-88.80", "单号：TX570400000004", "-1000.00", "使用总计：1,088.80")));
        // The paid withdrawal appears only once on the usage page.
        assertEquals(1, Collections.frequency(texts(usage), "单号：TX570400000004"));

        tap(usage.findViewById(R.id.mouth_txt));
        List<CycleWheelViewHous> wheels = Screens.all(Screens.dialogView(), CycleWheelViewHous.class);
        // One wheel row is taken as 40 dp in pixels. Each drag moves by a count of rows: years
        // since 2024 on the first wheel, and on the second the months away from index 4, since
        // Calendar.MONTH counts from 0. For example, a current month index of 6 drags two rows.
        float row = 40 * after.getResources().getDisplayMetrics().density;
        Calendar today = Calendar.getInstance();
        Screens.drag(wheels.get(0), (today.get(Calendar.YEAR) - 2024) * row);     // down to 2024年
        Screens.drag(wheels.get(1), (today.get(Calendar.MONTH) - 4) * row);       // to 05月
        Screens.tapText(Screens.dialogView(), "确定");
        TestApp.idleUntil(() -> texts(usage).contains("-200.00"));
        assertEquals("2024-05", text(usage, R.id.mouth_txt));
        assertTrue(texts(usage).containsAll(Arrays.asList("提现到银行卡", "-200.00", "使用总计：200.00")));
        assertEquals(1, Collections.frequency(texts(usage), "单号：TX202405200001"));
        // After switching to that earlier month, this month's withdrawal is no longer listed.
        assertNull("done this month", withText(usage, "-88.80"));

        // the owner in the 人民路店: the one account's lines, the done withdrawal's once
        String owner = TestApp.call("POST", "auth/login/password", "{\"loginPhone\":\"" + TestApp.PHONE
                + "\",\"password\":\"" + TestApp.PASSWORD + "\"}", null).getJSONObject("data").getString("token");
        MainApplication.mSpUtils.putString("tokenId", owner);
        TestApp.call("PUT", "store/switch/2", "{}", owner);
        BonusActivity second = Screens.open(BonusActivity.class);
        tap(withText(second.findViewById(R.id.magic_purchasequota), "使用明细"));
        View there = usage(second);
        TestApp.idleUntil(() -> texts(there).contains("-88.80"));
        assertTrue(texts(there).containsAll(Arrays.asList("-88.80", "-1000.00", "使用总计：1,088.80")));
        assertEquals(1, Collections.frequency(texts(there), "单号：TX570400000004"));
        // Puts the owner back in the first store, so the next test does not start in store 2.
        TestApp.ownerBackInFirstStore();
    }

    @Test
    public void settlementRecordsOfThisStaff() {
        BonusActivity bonus = Screens.open(BonusActivity.class);
        // The settlement row opens this staff's withdrawal records.
        click(bonus, R.id.settlementrecord_lin);
        SettlementRecordActivity records = follow(bonus, SettlementRecordActivity.class);
        assertEquals("提现记录", text(records, R.id.tv_title));
        awaitText(records, "单号：TX202405280009");
        assertTrue(texts(records).containsAll(Arrays.asList("提现中", "到账600.00", "招商银行（6214****8821）",
                "成功", "失败", "失败原因：银行卡户名不符", "2024-05-28 17:10:00")));
        // Another staff's withdrawal is not listed among this staff's records.
        assertNull("another staff's", withText(records.getWindow().getDecorView(), "单号：TX202405200001"));
        RecyclerView list = records.findViewById(R.id.settlementrecord_recy);
        View first = list.getChildAt(0);
        tap(first.findViewById(R.id.cope_txt));
        assertEquals("复制成功", Screens.toast());
        android.content.ClipboardManager cm = (android.content.ClipboardManager) records.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The clipboard holds just the record number, without the label shown on screen.
        assertEquals("TX202405280009", cm.getText().toString());
    }
}
