package com.cydarel.mdd.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.cydarel.mdd.Backend;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home tab's sales and stock cards open the figures screens, when the store's summary allows it. */
@RunWith(RobolectricTestRunner.class)
public class HomeFigureCardsTest {

    @After
    public void tearDown() throws Exception {
        Screens.settle();
    }

    private static Intent tapCard(MainAct main, int id) {
        while (Screens.next(main) != null) {
        }
        TestApp.idle();
        Screens.tap(main.findViewById(id));
        return Screens.next(main);
    }

    @Test
    public void salesAndStockCardsOpenTheFiguresOnlyWithTheirRights() throws Exception {
        MainAct main = MainActTest.openMain();
        Intent sales = tapCard(main, R.id.xsdata_lin);
        assertEquals(NewSalesDataActivity.class.getName(), sales.getComponent().getClassName());
        NewSalesDataActivity s = Screens.open(NewSalesDataActivity.class, sales);
        TestApp.runUntil(() -> "1160.80".equals(((android.widget.TextView) s.findViewById(R.id.totalRealAmtTotal_tv)).getText().toString()), 4000);
        assertEquals("销售数据", Screens.text(s, R.id.tv_title));

        Intent stock = tapCard(main, R.id.kcdata_lin);
        assertEquals(NewStockDataActivity.class.getName(), stock.getComponent().getClassName());
        NewStockDataActivity k = Screens.open(NewStockDataActivity.class, stock);
        TestApp.runUntil(() -> "6356.40".equals(Screens.text(k, R.id.saleAmt_tv)), 4000);
        assertEquals("库存数据", Screens.text(k, R.id.tv_title));

        // a staff member without either right: the summary says so, and the cards stay shut
        Screens.settle();
        TestApp.signIn();
        TestApp.storesHaveDaysLeft(true);
        Backend.set("{\"collection\":\"role\",\"id\":1,\"fields\":{\"permissions\":[\"order:create\"]}}");
        MainAct shut = Screens.open(MainAct.class);
        TestApp.runUntil(() -> "--".equals(Screens.text(shut, R.id.byrk_he_txt)), 4000);
        assertEquals("--", Screens.text(shut, R.id.boxTotalStock_txt));
        assertNull(tapCard(shut, R.id.xsdata_lin));
        assertEquals("暂无权限", Screens.toast());
        org.robolectric.shadows.ShadowToast.reset();
        assertNull(tapCard(shut, R.id.kcdata_lin));
        assertEquals("暂无权限", Screens.toast());
    }
}
