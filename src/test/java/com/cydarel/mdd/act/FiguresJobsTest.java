package com.cydarel.mdd.act;

import static com.cydarel.mdd.act.Screens.*;
import static com.cydarel.mdd.act.ProductJobsTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Store figures from the home menu: operating statistics, sales ranking, staff performance, cost and profit. */
@RunWith(RobolectricTestRunner.class)
public class FiguresJobsTest {

    private String token;

    @Before
    public void signIn() throws Exception {
        token = TestApp.signIn();
    }

    /** Picks a store in the screen's store dialog. */
    static void pickStore(Activity act, String name) {
        tap(act.findViewById(R.id.tv_rt_title));
        TestApp.idleUntil(() -> dialog() != null && withText(dialog().getWindow().getDecorView(), name) != null);
        tapRow(withText(dialog().getWindow().getDecorView(), name));
    }

    @Test
    public void storeOperatingStatistics() throws Exception {
        StoreoperationActivity act = start(jump("Storeoperation"), MainActTest.MONTH);
        // today: two sales (cash 1050.00 after a 5.00 reduction, WeChat 110.80) and their profit at cost
        click(act, R.id.days_txt);
        waitFor(act, "1160.80");
        assertTrue(texts(act).toString(), shows(act, "110.80") && shows(act, "1050.00") && shows(act, "105.00") && shows(act, "5.00"));
        pickStore(act, "悦享生活便利店(人民路店)");
        waitFor(act, "287.00");
        assertEquals("悦享生活便利店(人民路店)", text(act, R.id.tv_rt_title));
    }

    @Test
    public void storeSalesRanking() throws Exception {
        // today's goods by units sold, then by sales amount
        StoreRankingActivity act = start(jump("Storeranking"), "农夫山泉饮用天然水550ml");
        click(act, R.id.days_txt);
        waitFor(act, "销售额   20.00");
        RecyclerView list = act.findViewById(R.id.worecord_recy);
        assertEquals("农夫山泉饮用天然水550ml", text(list.getChildAt(0), R.id.name_tv));
        assertTrue(texts(act).toString(), shows(act, "550ml  系列：农夫山泉"));
        tap(withText(act, "销售额排行"));
        TestApp.idleUntil(() -> "中华(硬)香烟".equals(text(list.getChildAt(0), R.id.name_tv)));
        assertTrue(texts(act).toString(), shows(act, "¥ 1030.00"));
    }

    @Test
    public void staffPerformance() throws Exception {
        PerformanceRankingActivity act = start(jump("performance"), "王建国(13800138000)");
        click(act, R.id.days_txt);
        waitFor(act, "¥ 1050.00");
        android.view.View li = rowOf(act.findViewById(R.id.worecord_recy), "李娜(13900139001)");
        assertTrue(texts(li).toString(), texts(li).contains("¥ 110.80"));
    }

    @Test
    public void ownRankFollowsTheListWhenTheOwnRowIsOffScreen() throws Exception {
        PerformanceRankingActivity act = start(jump("performance"), "王建国(13800138000)");
        click(act, R.id.days_txt);
        waitFor(act, "¥ 1050.00");
        // the screen's own rank area (its rows use the same view ids)
        assertEquals(android.view.View.VISIBLE, act.topthree_img.getVisibility());
        // three new cashiers each sell 3 条 of 中华 (1350.00) today, so the own row (4th) lies below the rows on screen
        for (String[] s : new String[][] {{"张伟", "13700137001"}, {"刘洋", "13700137002"}, {"陈静", "13700137003"}}) {
            TestApp.call("POST", "staff/", "{\"staffName\":\"" + s[0] + "\",\"loginPhone\":\"" + s[1] + "\",\"roleId\":2,\"storeId\":1}", token);
            TestApp.call("POST", "oms/order/", "{\"storeId\":1,\"actualAmt\":\"1350.00\",\"verifyStaffName\":\"" + s[0] + "\",\"verifyStaffPhone\":\""
                    + s[1] + "\",\"snCode\":\"[{\\\"skuId\\\":\\\"9001\\\",\\\"count\\\":3,\\\"amt\\\":\\\"1350.00\\\",\\\"actualAmt\\\":\\\"1350.00\\\"}]\"}", token);
        }
        click(act, R.id.mouth_txt);
        waitFor(act, "张伟(13700137001)");
        assertEquals("4", act.ranking_txt.getText().toString());
        assertEquals(android.view.View.GONE, act.topthree_img.getVisibility());
        assertEquals("王建国(13800138000)", act.name_phone_tv.getText().toString());
    }

    @Test
    public void costProfitThenDetailAndOverview() throws Exception {
        // today: stock at cost, the purchase taken in today, the profit of today's sales at the goods' cost;
        // the sales list: each order's received amount and profit, then its lines
        CostProfitActivity act = start(jump("costProfit"), "105.00");
        assertTrue(texts(act).toString(), shows(act, "5741.40") && shows(act, "148.80"));
        RecyclerView sales = act.findViewById(R.id.detailed_recy);
        assertTrue(texts(sales).toString(), texts(rowOf(sales, "实收: ¥1050.00")).contains("利润: ¥72.00"));
        android.view.View sale = rowOf(sales, "实收: ¥110.80");
        assertTrue(texts(sale).toString(), texts(sale).contains("利润: ¥33.00"));
        click(sale, "实收: ¥110.80");
        DetailedActivity detail = start(next(act), "小米移动电源10000mAh");
        RecyclerView lines = detail.findViewById(R.id.detailed_recy);
        assertTrue(texts(lines).toString(), shows(detail, "销售明细") && withText(lines, "利润：9.00") != null && withText(lines, "利润：24.00") != null);
        // a new sale (3 瓶 at 2.00, cost 1.20) shows on the day's reload; the purchase and stock lists
        TestApp.call("POST", "oms/order/", "{\"storeId\":1,\"actualAmt\":\"6.00\",\"snCode\":\"[{\\\"skuId\\\":\\\"9002\\\","
                + "\\\"count\\\":3,\\\"amt\\\":\\\"6.00\\\",\\\"actualAmt\\\":\\\"6.00\\\"}]\"}", token);
        click(act, R.id.days_txt);
        assertTrue(texts(act).toString(), waitFor(act, "利润: ¥2.40") && waitFor(act, "107.40"));
        tap(withText(act, "采购明细"));
        assertTrue(texts(act).toString(), waitFor(act, "实付: ¥148.80"));
        tap(withText(act, "库存明细"));
        assertTrue(texts(act).toString(), waitFor(act, "库存成本:5250.00") && shows(act, "12条") && shows(act, " | 5包"));
        tap(act.findViewById(R.id.datadisplay_lin));
        StoreOverviewActivity overview = start(next(act), "悦享生活便利店(中山路店)");
        assertTrue(texts(overview).toString(), shows(overview, "¥107.40") && shows(overview, "¥5741.40"));

        // every store, by sales profit large to small, then small to large
        StoreOverviewActivity all = start(to(StoreOverviewActivity.class).putExtra("storeId", ""), "悦享生活便利店(人民路店)");
        RecyclerView list = all.findViewById(R.id.overview_recy);
        assertNotNull(withText(list.getChildAt(0), "悦享生活便利店(人民路店)"));
        tap(all.findViewById(R.id.layout_sort_header));
        TestApp.idleUntil(() -> popup() != null && withText(popup(), "小到大") != null);
        touch(withText(popup(), "小到大"));
        TestApp.idleUntil(() -> withText(list.getChildAt(0), "悦享生活便利店(中山路店)") != null);
        assertNotNull(texts(all).toString(), withText(list.getChildAt(0), "悦享生活便利店(中山路店)"));
    }
}
