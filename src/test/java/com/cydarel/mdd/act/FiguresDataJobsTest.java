/*
 * Robolectric tests that drive the sales and stock figure screens with a signed-in session. Each
 * test opens a screen and waits with TestApp.idleUntil until a headline figure reaches its
 * expected value. It then checks the counts, amounts and chart bars, which bars renders as text.
 * Brand taps, the period tabs and the store dialog narrow the figures, and tapping 全部 restores
 * them.
 */
package com.cydarel.mdd.act;

import static com.cydarel.mdd.act.ProductJobsTest.tapRow;
import static com.cydarel.mdd.act.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sales and stock figures with their charts: by time, brand and store, and per category. */
@RunWith(RobolectricTestRunner.class)
public class FiguresDataJobsTest {

    /**
     * TestApp.signIn runs before each test, so every test signs in again and shares no session
     * state with the others.
     */
    @Before
    public void signIn() throws Exception {
        TestApp.signIn();
    }

    /** The chart's bars as "label=value", through the chart stand-in and the app's axis formatter. */
    static String bars(Activity act) {
        HorizontalBarChart chart = act.findViewById(R.id.barChart);
        // Checking for data first means a chart that has not loaded yet fails with this message
        // instead of a NullPointerException.
        assertNotNull("the chart has data", chart.getData());
        // Only the first data set is read, so a chart with several sets would show only its first
        // one here.
        IBarDataSet set = chart.getData().getDataSetByIndex(0);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < set.getEntryCount(); i++) {
            // A space is added only after the first entry, which gives text like "香烟=1035.0
            // 饮用水=20.0". The label comes from the x axis at the entry's index, and the value is
            // the float from getY.
            out.append(out.length() > 0 ? " " : "").append(chart.getXAxis().label(i)).append('=')
                    .append(set.getEntryForIndex(i).getY());
        }
        return out.toString();
    }

    @Test
    public void salesByTimeBrandAndStore() {
        NewSalesDataActivity act = open(NewSalesDataActivity.class);
        assertEquals("销售数据", text(act, R.id.tv_title));
        // today's sales of the store, from its orders' goods lines (2 条 3 包 中华 less 5.00, 10 瓶, 6 桶, 1 个)
        TestApp.idleUntil(() -> "1160.80".equals(text(act, R.id.totalRealAmtTotal_tv)));
        // These fields are read only after the total has reached 1160.80, so they hold the same
        // load's results.
        assertEquals("19", text(act, R.id.totalNumTotal_tv));
        assertEquals("3", text(act, R.id.totalNumTotalSub_tv));
        assertEquals("香烟=1035.0 饮用水=20.0 方便面=31.8 数码配件=79.0", bars(act));
        assertNotNull(withText(act.findViewById(R.id.numtypes_recy), "中华(硬)香烟"));

        // The 区间 total is 69.20 above the day's total: 1230.00 minus 1160.80.
        tap(withText(act, "区间"));      // the last 7 days also hold yesterday's sale
        TestApp.idleUntil(() -> "1230.00".equals(text(act, R.id.totalRealAmtTotal_tv)));
        tap(withText(act, "日"));
        TestApp.idleUntil(() -> "1160.80".equals(text(act, R.id.totalRealAmtTotal_tv)));

        // The brand filter narrows every figure at once: the total, the unit count and the chart,
        // which keeps a single bar.
        tap(withText(act, "农夫山泉"));
        TestApp.idleUntil(() -> "20.00".equals(text(act, R.id.totalRealAmtTotal_tv)));
        assertEquals("10", text(act, R.id.totalNumTotal_tv));
        assertEquals("饮用水=20.0", bars(act));

        tap(withText(act, "全部"));
        TestApp.idleUntil(() -> "1160.80".equals(text(act, R.id.totalRealAmtTotal_tv)));
        tap(act.findViewById(R.id.tv_rt_title));
        // The test waits twice, first for the dialog and then for the store row, so the row is
        // tapped only after it appears.
        TestApp.idleUntil(() -> dialog() != null);
        View stores = dialog().getWindow().getDecorView();
        TestApp.idleUntil(() -> withText(stores, "悦享生活便利店(人民路店)") != null);
        tapRow(withText(stores, "悦享生活便利店(人民路店)"));
        TestApp.idleUntil(() -> "287.00".equals(text(act, R.id.totalRealAmtTotal_tv)));
        assertEquals("悦享生活便利店(人民路店)", text(act, R.id.tv_rt_title));
        assertEquals("烟弹=287.0", bars(act));
    }

    @Test
    public void salesByCategory() {
        NewSalesDataActivity sales = open(NewSalesDataActivity.class);
        tap(sales.findViewById(R.id.gengduoLin));
        NewXSDataActivity act = follow(sales, NewXSDataActivity.class);
        assertEquals("销售数据", text(act, R.id.tv_title));
        // This screen is checked through its chart, so the test waits for chart data before bars
        // asserts that the data is there.
        TestApp.idleUntil(() -> ((HorizontalBarChart) act.findViewById(R.id.barChart)).getData() != null);
        assertEquals("香烟=1035.0 饮用水=20.0 方便面=31.8 数码配件=79.0", bars(act));
        tap(withText(act, "中华"));
        TestApp.idleUntil(() -> bars(act).equals("香烟=1035.0"));
    }

    @Test
    public void stockByStoreAndBrand() {
        NewStockDataActivity act = open(NewStockDataActivity.class);
        assertEquals("库存数据", text(act, R.id.tv_title));
        // the store's stock: 12 条 5 包 中华, 120 瓶, 48 桶, 3 个, at prices and at cost
        TestApp.idleUntil(() -> "183 | 5".equals(text(act, R.id.unitStockCount_tv)));
        assertEquals("6356.40", text(act, R.id.saleAmt_tv));
        // The stock at selling price exceeds its cost by 615.00: 6356.40 minus 5741.40.
        assertEquals("5741.40", text(act, R.id.costAmt_tv));
        // The 香烟 bar of 17.0 equals the 12 whole units plus the 5 packs shown in the count.
        assertEquals("香烟=17.0 饮用水=120.0 方便面=48.0 数码配件=3.0", bars(act));

        tap(withText(act, "中华"));
        TestApp.idleUntil(() -> "12 | 5".equals(text(act, R.id.unitStockCount_tv)));
        // 中华 alone accounts for 5250.00 of the 5741.40 total cost.
        assertEquals("5250.00", text(act, R.id.costAmt_tv));

        tap(withText(act, "全部"));
        TestApp.idleUntil(() -> "183 | 5".equals(text(act, R.id.unitStockCount_tv)));
        tap(act.findViewById(R.id.tv_rt_title));
        TestApp.idleUntil(() -> dialog() != null);
        View stores = dialog().getWindow().getDecorView();
        TestApp.idleUntil(() -> withText(stores, "悦享生活便利店(人民路店)") != null);
        tapRow(withText(stores, "悦享生活便利店(人民路店)"));
        // The other store has 25 whole units and no packs.
        TestApp.idleUntil(() -> "25 | 0".equals(text(act, R.id.unitStockCount_tv)));
        assertEquals("2895.00", text(act, R.id.saleAmt_tv));
    }

    @Test
    public void stockRowsKeepTheirPacksAfterABrandWithoutThem() {
        NewStockDataActivity act = open(NewStockDataActivity.class);
        TestApp.idleUntil(() -> "183 | 5".equals(text(act, R.id.unitStockCount_tv)));
        TestApp.frames();
        View rows = act.findViewById(R.id.numtypes_recy);
        // Each row gives its count, then "/5" only for 中华's packs, then the goods name.
        String all = "[12, /5, 中华(硬)香烟, 120, 农夫山泉饮用天然水550ml, 48, 康师傅红烧牛肉面, 3, 小米移动电源10000mAh]";
        assertEquals(all, screen(rows));
        // 农夫山泉 has whole bottles only, so its row shows no second figure
        tap(withText(act, "农夫山泉"));
        TestApp.idleUntil(() -> "120 | 0".equals(text(act, R.id.unitStockCount_tv)));
        TestApp.frames();
        // The filtered list keeps only the 农夫山泉 row, with no pack figure.
        assertEquals("[120, 农夫山泉饮用天然水550ml]", screen(rows));
        // back to all brands, the 中华 row again shows its 5 packs
        tap(withText(act, "全部"));
        TestApp.idleUntil(() -> "183 | 5".equals(text(act, R.id.unitStockCount_tv)));
        TestApp.frames();
        // This is the same string as before the filter, so the 中华 row gets its "/5" back after a
        // brand that had none.
        assertEquals(all, screen(rows));
    }

    @Test
    public void stockPerCategoryOfABrand() {
        NewStockDataActivity stock = open(NewStockDataActivity.class);
        tap(stock.findViewById(R.id.moredata_rel));
        // follow returns the activity that tapping moredata_rel starts from the stock screen.
        NewCommTypeDataActivity act = follow(stock, NewCommTypeDataActivity.class);
        assertEquals("库存数据", text(act, R.id.tv_title));
        TestApp.idleUntil(() -> ((HorizontalBarChart) act.findViewById(R.id.barChart)).getData() != null);
        assertEquals("香烟=17.0 饮用水=120.0 方便面=48.0 数码配件=3.0", bars(act));
        tap(withText(act, "农夫山泉"));
        TestApp.idleUntil(() -> bars(act).equals("饮用水=120.0"));
        assertEquals("饮用水=120.0", bars(act));
    }
}
