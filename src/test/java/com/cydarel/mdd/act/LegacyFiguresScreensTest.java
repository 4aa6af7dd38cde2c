/*
 * Opens the sales and stock figure activities and two fragments on their own, then checks their
 * recycler lists, panel visibility and a saved count as brand and time filters are tapped. Lists
 * load asynchronously, so each step waits with TestApp.idleUntil on a row count or a visibility
 * before asserting. By default the seeded data gives four categories. One test posts a product and
 * an order through TestApp.call to add a fifth and bring out the show-all control.
 */
package com.cydarel.mdd.act;

import static com.cydarel.mdd.act.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.fragment.InventoryInfoFragment;
import com.cydarel.mdd.fragment.UpSelectBrandFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The legacy sales and stock figures: their screens and fragments, started on their own. */
@RunWith(RobolectricTestRunner.class)
public class LegacyFiguresScreensTest {

    @Before
    public void signIn() throws Exception {
        TestApp.signIn();
    }

    /**
     * Counts adapter items, not laid-out children, so rows scrolled off screen still count.
     */
    private static int rows(View root, int list) {
        return ((RecyclerView) root.findViewById(list)).getAdapter().getItemCount();
    }

    private static boolean shows(View root, int list, String text) {
        // Searches only inside the given list, so the same label elsewhere on screen does not
        // count.
        return withText(root.findViewById(list), text) != null;
    }

    @Test
    public void salesByBrandAndTime() {
        SalesDataActivity act = open(SalesDataActivity.class);
        View root = act.getWindow().getDecorView();
        assertEquals("销售数据", text(act, R.id.tv_title));
        // The timer label starts at today's date in yyyy-MM-dd, formatted here from the same
        // clock.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(act, R.id.tv_timer));
        // Four is the category count for the default, unfiltered view.
        TestApp.idleUntil(() -> rows(root, R.id.numtypes_recy) == 4);
        assertTrue(shows(root, R.id.numtypes_recy, "数码配件"));
        assertTrue(shows(root, R.id.commodity_recy, "中华(硬)香烟"));
        assertEquals(View.VISIBLE, act.findViewById(R.id.spleixing).getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.nodata_lin).getVisibility());

        // Tapping a brand reloads both lists with only that brand's goods: one category, 饮用水.
        tap(withText(act, "农夫山泉"));
        TestApp.idleUntil(() -> rows(root, R.id.numtypes_recy) == 1);
        assertTrue(shows(root, R.id.numtypes_recy, "饮用水"));
        assertTrue(shows(root, R.id.commodity_recy, "农夫山泉饮用天然水550ml"));

        tap(withText(act, "月"));
        assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()), text(act, R.id.tv_timer));
        // After switching to 月, the count is still 1, so the period change keeps the brand filter.
        TestApp.idle();
        assertEquals(1, rows(root, R.id.numtypes_recy));
    }

    @Test
    public void moreThanFourCategoriesAfterFewerOfferTheFullList() throws Exception {
        SalesDataActivity act = open(SalesDataActivity.class);
        View root = act.getWindow().getDecorView();
        TestApp.idleUntil(() -> rows(root, R.id.numtypes_recy) == 4);
        // With four categories the show-all control stays hidden.
        assertEquals(View.GONE, act.findViewById(R.id.show_all_goods).getVisibility());
        // today's sale of goods of a fifth category
        String token = MainApplication.mSpUtils.getString("tokenId");
        // Posts a product in a new category, then an order for it today. snCode is a JSON array
        // carried as a string, hence the doubled escaping.
        TestApp.call("POST", "product/", "{\"productName\":\"伊利纯牛奶250ml\",\"categoryName\":\"乳制品\"}", token);
        TestApp.call("POST", "oms/order/", "{\"storeId\":1,\"actualAmt\":\"3.50\",\"snCode\":\"[{\\\"productName\\\":"
                + "\\\"伊利纯牛奶250ml\\\",\\\"count\\\":1,\\\"amt\\\":\\\"3.50\\\",\\\"actualAmt\\\":\\\"3.50\\\"}]\"}", token);
        // The month view picks up the new order, giving five categories, which brings out the 加载更多
        // control.
        tap(withText(act, "月"));
        TestApp.idleUntil(() -> act.findViewById(R.id.show_all_goods).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, act.findViewById(R.id.tv_show_all_goods).getVisibility());
        assertEquals("加载更多", text(act, R.id.tv_show_all_goods));
        tap(act.findViewById(R.id.show_all_goods));
        // After the tap the adapter holds all five categories, including 乳制品.
        assertEquals(5, rows(root, R.id.numtypes_recy));
        assertTrue(shows(root, R.id.numtypes_recy, "乳制品"));
    }

    @Test
    public void aRangePickerClosedAfterItsStartKeepsTheRange() {
        SalesDataActivity act = open(SalesDataActivity.class);
        View root = act.getWindow().getDecorView();
        TestApp.idleUntil(() -> rows(root, R.id.numtypes_recy) == 4);
        tap(withText(act, "区间"));
        String range = text(act, R.id.tv_timer);
        tap(act.findViewById(R.id.time_lin));
        // The picker asks for a start and then an end. Confirming once sets only the start, and
        // cancelling after that must leave the label at the earlier range.
        View picker = dialogView();
        tap(withText(picker, "确定"));      // the start only
        tap(withText(picker, "取消"));
        tap(withText(act, "农夫山泉"));
        TestApp.idleUntil(() -> rows(root, R.id.numtypes_recy) == 1);
        // Before a brand reload, the label must still be the range captured before the picker
        // opened.
        assertEquals(range, text(act, R.id.tv_timer));
        assertTrue(shows(root, R.id.numtypes_recy, "饮用水"));
    }

    @Test
    public void aBrandWithoutSalesShowsNoData() {
        SalesDataActivity act = open(SalesDataActivity.class);
        View root = act.getWindow().getDecorView();
        TestApp.idleUntil(() -> rows(root, R.id.numtypes_recy) == 4);
        tap(withText(act, "悦刻"));      // its goods are the other store's
        TestApp.idleUntil(() -> act.findViewById(R.id.nodata_lin).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, act.findViewById(R.id.spleixing).getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.shangpin).getVisibility());
    }

    @Test
    public void stockScreenKeepsTheCategoryCountOfTheBrand() {
        StockDataActivity act = open(StockDataActivity.class);
        assertEquals("库存数据", text(act, R.id.tv_title));
        // The stock screen stores totalCategoryCount in the shared preferences, so the test reads
        // that value back instead of a view.
        TestApp.idleUntil(() -> MainApplication.mSpUtils.getInt("totalCategoryCount") == 4);
        tap(withText(act, "中华"));
        TestApp.idleUntil(() -> MainApplication.mSpUtils.getInt("totalCategoryCount") == 1);
        assertEquals(1, MainApplication.mSpUtils.getInt("totalCategoryCount"));
    }

    @Test
    public void inventoryInfoByBrand() {
        // host attaches the fragment so its view and requests exist before the waits.
        InventoryInfoFragment f = host(new InventoryInfoFragment());
        View root = f.getView();
        TestApp.idleUntil(() -> rows(root, R.id.numtypes_recy) == 4);
        assertTrue(shows(root, R.id.numtypes_recy, "香烟"));
        assertTrue(shows(root, R.id.commodity_recy, "中华(硬)香烟"));
        assertEquals(View.GONE, root.findViewById(R.id.show_all_goods).getVisibility());

        tap(withText(root, "农夫山泉"));
        TestApp.idleUntil(() -> rows(root, R.id.numtypes_recy) == 1);
        assertTrue(shows(root, R.id.numtypes_recy, "饮用水"));
        assertTrue(shows(root, R.id.commodity_recy, "农夫山泉饮用天然水550ml"));
    }

    @Test
    public void upSelectBrandCancelReportsNoBrand() {
        String[] got = new String[1];
        // The listener writes type|id|name into an array cell, since a lambda cannot assign a
        // local. Cancel reports type 0 with empty id and name, which gives "0||".
        UpSelectBrandFragment f = host(new UpSelectBrandFragment((type, id, name) -> got[0] = type + "|" + id + "|" + name));
        View cancel = f.getView().findViewById(R.id.rl_qxsssss);
        assertNotNull(withText(cancel, "取消"));
        assertNull(got[0]);
        tap(cancel);
        assertEquals("0||", got[0]);
    }
}
