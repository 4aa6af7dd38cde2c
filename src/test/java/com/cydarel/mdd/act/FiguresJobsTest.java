package com.cydarel.mdd.act;

import static com.cydarel.mdd.act.Screens.*;
import static org.junit.Assert.assertTrue;

import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Store figures from the home menu: operating statistics, sales ranking, staff performance, cost and profit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class FiguresJobsTest {

    @Before
    public void signIn() throws Exception {
        TestApp.signIn();
    }

    @Test
    public void storeOperatingStatistics() throws Exception {
        StoreoperationActivity act = start(jump("Storeoperation"), "15870.50");
        assertTrue(texts(act).toString(), shows(act, "717") && shows(act, "7420.30") && shows(act, "4762.15"));
    }

    @Test
    public void storeSalesRanking() throws Exception {
        StoreRankingActivity act = start(jump("Storeranking"), "农夫山泉饮用天然水550ml");
        assertTrue(texts(act).toString(), shows(act, "康师傅红烧牛肉面") && shows(act, "销售额   1286.00")
                && shows(act, "550ml,单瓶  系列：农夫山泉"));
    }

    @Test
    public void staffPerformance() throws Exception {
        PerformanceRankingActivity act = start(jump("performance"), "王建国(13800138000)");
        assertTrue(texts(act).toString(), shows(act, "李娜(13900139001)") && shows(act, "¥ 8650.50") && shows(act, "412"));
    }

    @Test
    public void costProfitThenDetailAndOverview() throws Exception {
        CostProfitActivity act = start(jump("costProfit"), "4762.15");
        assertTrue(texts(act).toString(), shows(act, "35620.40") && shows(act, "18240.00"));
        waitFor(act, "实收: ¥14.50");
        click(act, "实收: ¥14.50");
        DetailedActivity detail = start(next(act), "农夫山泉饮用天然水550ml");
        assertTrue(texts(detail).toString(), shows(detail, "销售明细") && shows(detail, "利润：1.60"));
        tap(act.findViewById(R.id.datadisplay_lin));
        StoreOverviewActivity overview = start(next(act), "悦享生活便利店(中山路店)");
        assertTrue(texts(overview).toString(), shows(overview, "¥4762.15") && shows(overview, "¥35620.40"));
    }
}
