/*
 * Exercises syncing catalogue products into the store from product management and from the
 * purchase screen. Each test checks the screens, then checks the store's data through REST calls
 * made with the signed-in token. syncScreen, together with the helpers from ProductJobsTest, walks
 * the menus to the sync screen. list and has read back what the store holds or still has pending.
 * Each test starts with three products pending, so its counts follow from which rows it picks.
 */
package com.cydarel.mdd.act;

import static com.cydarel.mdd.act.ProductJobsTest.choose;
import static com.cydarel.mdd.act.ProductJobsTest.openProducts;
import static com.cydarel.mdd.act.ProductJobsTest.row;
import static com.cydarel.mdd.act.ProductJobsTest.tapRow;
import static com.cydarel.mdd.act.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Taking catalogue products into the store: from product management, and from the purchase screen. */
@RunWith(RobolectricTestRunner.class)
public class SyncJobsTest {
    private String token;

    @Before
    public void signIn() throws Exception {
        token = TestApp.signIn();
    }

    /**
     * Reads page one with a page size of 100, so the few products here arrive in one call, and
     * returns data.list.
     */
    JSONArray list(String path) throws Exception {
        return TestApp.call("GET", path + "?pageNum=1&pageSize=100", null, token).getJSONObject("data").getJSONArray("list");
    }

    /**
     * Linear scan comparing productName exactly; returns false for an empty list or when nothing
     * matches.
     */
    boolean has(JSONArray list, String name) {
        for (int i = 0; i < list.size(); i++) {
            if (name.equals(list.getJSONObject(i).getString("productName"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reaches the sync screen through the title-bar menu of product management. It returns only
     * after the first catalogue row has loaded, so callers can read the list at once.
     */
    static SyncActivity syncScreen() {
        NewPmActivity pm = openProducts();
        tap(pm.findViewById(R.id.tv_rt_title));
        choose("同步商品");
        SyncActivity act = follow(pm, SyncActivity.class);
        awaitText(act, "康师傅香辣牛肉面");
        return act;
    }

    @Test
    public void syncPickedCatalogueProducts() throws Exception {
        SyncActivity act = syncScreen();
        assertEquals("同步商品", text(act, R.id.tv_title));
        assertEquals("共 3 件商品待同步", text(act, R.id.tips_tv));
        assertTrue(texts(act).contains("商品编码：6934177710794"));
        // Submitting with nothing picked only shows a toast and leaves the screen open.
        tap(act.findViewById(R.id.delete_tv));
        assertEquals("请选择同步商品", toast());
        tapRow(withText(act, "康师傅香辣牛肉面"));
        tapRow(withText(act, "小米移动电源20000mAh"));
        tap(act.findViewById(R.id.delete_tv));
        awaitToast("操作成功");
        assertTrue(act.isFinishing());
        JSONArray mine = list("product/");
        // The two picked products join the store's list, which then has six, and only the unpicked
        // one is still pending.
        assertEquals(6, mine.size());
        assertTrue(has(mine, "康师傅香辣牛肉面") && has(mine, "小米移动电源20000mAh"));
        JSONArray left = list("product/sync/page");
        assertEquals(1, left.size());
        assertEquals("农夫山泉东方树叶茉莉花茶500ml", left.getJSONObject(0).getString("productName"));
        // Opened again, the menus offer only the brand and category left to sync.
        NewPmActivity pm = openProducts();
        tap(pm.findViewById(R.id.tv_rt_title));
        choose("同步商品");
        SyncActivity again = follow(pm, SyncActivity.class);
        awaitText(again, "共 1 件商品待同步");
        tap(again.findViewById(R.id.layout_brand_header));
        assertEquals("[全部, 农夫山泉]", texts(ProductJobsTest.popup().getContentView()).toString());
        choose("全部");
        tap(again.findViewById(R.id.layout_type_header));
        assertEquals("[全部, 饮用水]", texts(ProductJobsTest.popup().getContentView()).toString());
    }

    @Test
    public void filterTheCatalogueThenSelectAll() throws Exception {
        SyncActivity act = syncScreen();
        tap(act.findViewById(R.id.layout_brand_header));
        choose("小米");
        TestApp.idleUntil(() -> !texts(act).contains("康师傅香辣牛肉面"));
        assertEquals("小米", text(act, R.id.brand_tv));
        assertEquals("共 1 件商品待同步", text(act, R.id.tips_tv));
        // With the brand filter applied, select-all picks only the one product left in the list,
        // and its label flips to the deselect form. The submit below therefore syncs that product
        // and leaves the others alone.
        tap(act.findViewById(R.id.batch_lin));
        assertEquals("全不选", text(act, R.id.tv_select_all));
        tap(act.findViewById(R.id.delete_tv));
        awaitToast("操作成功");
        assertTrue(has(list("product/"), "小米移动电源20000mAh"));
        assertFalse(has(list("product/"), "康师傅香辣牛肉面"));
        NewPmActivity pm = openProducts();
        awaitText(pm, "小米移动电源20000mAh");
    }

    @Test
    public void syncWhilePurchasing() throws Exception {
        NewWarehousingActivity buy = jump("PurchaseAmount", NewWarehousingActivity.class);
        View row = buy.findViewById(R.id.syncButton_lin);   // the sync row shows while the catalogue has products the store lacks
        // The row can turn visible only after the screen finishes loading, so the test waits for
        // it before asserting.
        TestApp.idleUntil(() -> row.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, row.getVisibility());
        tap(buy.findViewById(R.id.tongbu_tv));
        SyncListActivity act = follow(buy, SyncListActivity.class);
        assertEquals("同步列表", text(act, R.id.tv_title));
        awaitText(act, "共 3 件商品待同步");
        // A search term narrows the list, and clearing it brings all three back, which shows the
        // filter can be undone.
        type(act, R.id.search_edit, "农夫");
        TestApp.idleUntil(() -> !texts(act).contains("康师傅香辣牛肉面"));
        type(act, R.id.search_edit, "");
        awaitText(act, "康师傅香辣牛肉面");
        tapRow(withText(act, "农夫山泉东方树叶茉莉花茶500ml"));
        tap(act.findViewById(R.id.delete_tv));
        // A partial pick asks for confirmation first; the dialog states the total and the picked
        // count, here 3 and 1.
        assertEquals("本次同步共3个商品，已选择1个\n其他未选择的同步商品将不再同步！",
                ((android.widget.TextView) dialog().findViewById(R.id.tips_tv)).getText().toString());
        tapRow(withText(dialog().getWindow().getDecorView(), "确认"));
        TestApp.idleUntil(act::isFinishing);
        assertTrue(act.isFinishing());
        assertEquals("操作成功", toast());
        assertTrue(has(list("product/"), "农夫山泉东方树叶茉莉花茶500ml"));
        // After confirming, nothing is pending at all: the two unpicked products leave the sync
        // list instead of waiting for later. That is why the purchase screen hides its sync row
        // again.
        assertEquals(0, TestApp.call("GET", "product/sync", null, token).getJSONObject("data").getIntValue("total"));
        View again = jump("PurchaseAmount", NewWarehousingActivity.class).findViewById(R.id.syncButton_lin);
        TestApp.idleUntil(() -> again.getVisibility() == View.GONE);
        assertEquals(View.GONE, again.getVisibility());
    }
}
