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
import org.robolectric.annotation.Config;

/** Sales and stock figures with their charts: by time, brand and store, and per category. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class FiguresDataJobsTest {

    @Before
    public void signIn() throws Exception {
        TestApp.signIn();
    }

    /** The chart's bars as "label=value", through the chart stand-in and the app's axis formatter. */
    static String bars(Activity act) {
        HorizontalBarChart chart = act.findViewById(R.id.barChart);
        assertNotNull("the chart has data", chart.getData());
        IBarDataSet set = chart.getData().getDataSetByIndex(0);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < set.getEntryCount(); i++) {
            out.append(out.length() > 0 ? " " : "").append(chart.getXAxis().label(i)).append('=')
                    .append(set.getEntryForIndex(i).getY());
        }
        return out.toString();
    }

    @Test
    public void salesByTimeBrandAndStore() {
        NewSalesDataActivity act = open(NewSalesDataActivity.class);
        assertEquals("销售数据", text(act, R.id.tv_title));
        TestApp.idleUntil(() -> "3568.50".equals(text(act, R.id.totalRealAmtTotal_tv)));
        assertEquals("412", text(act, R.id.totalNumTotal_tv));
        assertEquals("36", text(act, R.id.totalNumTotalSub_tv));
        assertEquals("香烟=2250.0 饮用水=486.0 方便面=405.0 数码配件=474.0", bars(act));
        assertNotNull(withText(act.findViewById(R.id.numtypes_recy), "中华(硬)香烟"));

        tap(withText(act, "月"));
        TestApp.idle();
        assertTrue(text(act, R.id.tv_timer).matches("\\d{4}-\\d{2}"));

        tap(withText(act, "农夫山泉"));
        TestApp.idleUntil(() -> "470.50".equals(text(act, R.id.totalRealAmtTotal_tv)));
        assertEquals("243", text(act, R.id.totalNumTotal_tv));
        assertEquals("饮用水=486.0", bars(act));

        tap(withText(act, "全部"));
        TestApp.idleUntil(() -> "3568.50".equals(text(act, R.id.totalRealAmtTotal_tv)));
        tap(act.findViewById(R.id.tv_rt_title));
        TestApp.idleUntil(() -> dialog() != null);
        View stores = dialog().getWindow().getDecorView();
        TestApp.idleUntil(() -> withText(stores, "悦享生活便利店(人民路店)") != null);
        tapRow(withText(stores, "悦享生活便利店(人民路店)"));
        TestApp.idleUntil(() -> "1286.00".equals(text(act, R.id.totalRealAmtTotal_tv)));
        assertEquals("悦享生活便利店(人民路店)", text(act, R.id.tv_rt_title));
        assertEquals("香烟=900.0 饮用水=240.0 方便面=162.0", bars(act));
    }

    @Test
    public void salesByCategory() {
        NewSalesDataActivity sales = open(NewSalesDataActivity.class);
        tap(sales.findViewById(R.id.gengduoLin));
        NewXSDataActivity act = follow(sales, NewXSDataActivity.class);
        assertEquals("销售数据", text(act, R.id.tv_title));
        TestApp.idleUntil(() -> ((HorizontalBarChart) act.findViewById(R.id.barChart)).getData() != null);
        assertEquals("香烟=2250.0 饮用水=486.0 方便面=405.0 数码配件=474.0", bars(act));
        tap(withText(act, "中华"));
        TestApp.idleUntil(() -> bars(act).equals("香烟=2250.0"));
        assertEquals("香烟=2250.0", bars(act));
    }

    @Test
    public void stockByStoreAndBrand() {
        NewStockDataActivity act = open(NewStockDataActivity.class);
        assertEquals("库存数据", text(act, R.id.tv_title));
        TestApp.idleUntil(() -> "183 | 5".equals(text(act, R.id.unitStockCount_tv)));
        assertEquals("12680.00", text(act, R.id.saleAmt_tv));
        assertEquals("9420.50", text(act, R.id.costAmt_tv));
        assertEquals("香烟=25.0 饮用水=480.0 方便面=120.0 数码配件=28.0", bars(act));
        assertEquals(View.VISIBLE, act.findViewById(R.id.show_all_goods).getVisibility());

        tap(withText(act, "中华"));
        TestApp.idleUntil(() -> "20 | 5".equals(text(act, R.id.unitStockCount_tv)));
        assertEquals("8200.00", text(act, R.id.costAmt_tv));
        assertEquals(View.GONE, act.findViewById(R.id.show_all_goods).getVisibility());

        tap(withText(act, "全部"));
        TestApp.idleUntil(() -> "183 | 5".equals(text(act, R.id.unitStockCount_tv)));
        tap(act.findViewById(R.id.tv_rt_title));
        TestApp.idleUntil(() -> dialog() != null);
        View stores = dialog().getWindow().getDecorView();
        TestApp.idleUntil(() -> withText(stores, "悦享生活便利店(人民路店)") != null);
        tapRow(withText(stores, "悦享生活便利店(人民路店)"));
        TestApp.idleUntil(() -> "96 | 2".equals(text(act, R.id.unitStockCount_tv)));
        assertEquals("4380.00", text(act, R.id.saleAmt_tv));
    }

    @Test
    public void stockPerCategoryOfABrand() {
        NewStockDataActivity stock = open(NewStockDataActivity.class);
        tap(stock.findViewById(R.id.moredata_rel));
        NewCommTypeDataActivity act = follow(stock, NewCommTypeDataActivity.class);
        assertEquals("库存数据", text(act, R.id.tv_title));
        TestApp.idleUntil(() -> ((HorizontalBarChart) act.findViewById(R.id.barChart)).getData() != null);
        assertEquals("香烟=25.0 饮用水=480.0 方便面=120.0 数码配件=28.0", bars(act));
        tap(withText(act, "农夫山泉"));
        TestApp.idleUntil(() -> bars(act).equals("饮用水=480.0"));
        assertEquals("饮用水=480.0", bars(act));
    }
}
