/*
 * Opens the product list and product editing activities after signing in, and drives them through
 * the brand picker, the search field and the edit dialogs. The list test narrows by brand, then by
 * search, counting adapter rows after each reload. Editing tests open a row, wait for the
 * product's fields to load, then change values through dialogs. Saved values are checked by
 * reading the product back with TestApp.call. choose and tapRow are shared with ProductJobsTest.
 */
package com.cydarel.mdd.act;

import static com.cydarel.mdd.act.ProductJobsTest.choose;
import static com.cydarel.mdd.act.ProductJobsTest.tapRow;
import static com.cydarel.mdd.act.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.Backend;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The legacy product list and product editing screens, started on their own as the manifest allows. */
@RunWith(RobolectricTestRunner.class)
public class LegacyProductScreensTest {
    /**
     * Token from signIn, used to read the saved product back.
     */
    private String token;

    @Before
    public void signIn() throws Exception {
        token = TestApp.signIn();
    }

    /**
     * Waits for a known product, so every caller starts with the list loaded.
     */
    private static ProductManagementActivity openList() {
        ProductManagementActivity act = open(ProductManagementActivity.class);
        awaitText(act, "农夫山泉饮用天然水550ml");
        return act;
    }

    private static boolean lists(ProductManagementActivity act, String name) {
        // Looks only inside worecord_recy, so the brand label or the search box cannot match.
        return withText(act.findViewById(R.id.worecord_recy), name) != null;
    }

    @Test
    public void productListFiltersByBrandAndSearches() {
        ProductManagementActivity act = openList();
        assertEquals("商品管理", text(act, R.id.tv_title));
        // The unfiltered list holds three products.
        assertEquals(3, ((RecyclerView) act.findViewById(R.id.worecord_recy)).getAdapter().getItemCount());
        assertTrue(lists(act, "sku编码：ZH-Y-01"));

        tap(act.findViewById(R.id.layout_artist_header));
        choose("中华");
        // Waiting for the water to disappear shows the brand reload has landed before rows are
        // counted.
        TestApp.idleUntil(() -> !lists(act, "农夫山泉饮用天然水550ml"));
        assertEquals("中华", text(act, R.id.commoditybrand_txt));
        assertTrue(lists(act, "中华(硬)香烟"));
        assertEquals(1, ((RecyclerView) act.findViewById(R.id.worecord_recy)).getAdapter().getItemCount());

        tap(act.findViewById(R.id.layout_artist_header));
        // Resets the brand to 全部 so the search starts from the full list.
        choose("全部");
        TestApp.idleUntil(() -> lists(act, "农夫山泉饮用天然水550ml"));
        // Typing alone filters the list; no search button is tapped.
        type(act, R.id.search_edit, "康师傅");
        TestApp.idleUntil(() -> !lists(act, "中华(硬)香烟"));
        assertTrue(lists(act, "康师傅红烧牛肉面"));
        assertEquals(1, ((RecyclerView) act.findViewById(R.id.worecord_recy)).getAdapter().getItemCount());
    }

    @Test
    public void editAProductFromTheList() throws Exception {
        ProductManagementActivity list = openList();
        tapRow(withText(list.findViewById(R.id.worecord_recy), "农夫山泉饮用天然水550ml"));
        ProductEditingActivity act = follow(list, ProductEditingActivity.class);
        assertEquals("9002", act.getIntent().getStringExtra("skuid"));
        assertEquals("商品编辑", text(act, R.id.tv_title));
        // Fields load after the screen opens, so the test waits on the barcode before reading the
        // rest.
        TestApp.idleUntil(() -> "6921168509256".equals(text(act, R.id.productCode_tv)));
        assertEquals("农夫山泉", text(act, R.id.brandName_tv));
        assertEquals("550ml", text(act, R.id.specData_tv));
        assertEquals("24.00", text(act, R.id.price_tv));
        assertEquals("1箱=12瓶", text(act, R.id.convertRule_tv));
        // The sub-unit row shows for this product because it has a conversion rule (1箱=12瓶).
        assertEquals(View.VISIBLE, act.findViewById(R.id.modift_salesunit_lin).getVisibility());

        tap(act.findViewById(R.id.modify_price_lin));
        View d = dialog().getWindow().getDecorView();
        assertEquals("修改主库存零售价", ((android.widget.TextView) d.findViewById(R.id.title_tv)).getText().toString());
        ((EditText) d.findViewById(R.id.et_data)).setText("26.50");
        tapRow(withText(d, "确定"));
        // Confirming copies the dialog's value into price_tv at once; nothing is saved until
        // tv_rt_title.
        assertEquals("26.50", text(act, R.id.price_tv));

        tap(act.findViewById(R.id.modift_salesunitprice_lin));
        View d2 = dialog().getWindow().getDecorView();
        ((EditText) d2.findViewById(R.id.et_data)).setText("2.50");
        tapRow(withText(d2, "确定"));

        // tv_rt_title saves both edits, shows 修改成功, then finishes the screen.
        tap(act.findViewById(R.id.tv_rt_title));
        awaitToast("修改成功");
        assertTrue(act.isFinishing());
        JSONObject saved = TestApp.call("GET", "product/edit/9002", null, token).getJSONObject("data");
        // Both prices changed on the server, while the name was left as it was.
        assertEquals("26.50", saved.getString("price"));
        assertEquals("2.50", saved.getString("salesUnitPrice"));
        assertEquals("农夫山泉饮用天然水550ml", saved.getString("productName"));
    }

    @Test
    public void aProductOfTwoSpecsShowsBothValues() throws Exception {
        // 康师傅红烧牛肉面 gets a second spec (口味 红烧牛肉, 规格 五连包)
        Backend.set("{\"collection\":\"product_sku\",\"id\":\"9003\",\"fields\":{\"specData\":"
                + "\"[{\\\"key\\\":\\\"口味\\\",\\\"value\\\":\\\"红烧牛肉\\\"},{\\\"key\\\":\\\"规格\\\",\\\"value\\\":\\\"五连包\\\"}]\"}}");
        ProductManagementActivity list = openList();
        tapRow(withText(list.findViewById(R.id.worecord_recy), "康师傅红烧牛肉面"));
        ProductEditingActivity act = follow(list, ProductEditingActivity.class);
        TestApp.idleUntil(() -> "康师傅红烧牛肉面".equals(text(act, R.id.productName_tv)));
        assertEquals("红烧牛肉,五连包", text(act, R.id.specData_tv));
    }

    @Test
    public void anEmptyNameIsRefusedAndASingleUnitProductHidesTheSubUnit() {
        ProductManagementActivity list = openList();
        tapRow(withText(list.findViewById(R.id.worecord_recy), "中华(硬)香烟"));
        ProductEditingActivity act = follow(list, ProductEditingActivity.class);
        TestApp.idleUntil(() -> "中华(硬)香烟".equals(text(act, R.id.productName_tv)));
        // A product without a conversion rule hides both the sub-unit row and the rule row, and
        // shows 无 when it has no specs.
        assertEquals(View.GONE, act.findViewById(R.id.modift_salesunit_lin).getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.convertRule_lin).getVisibility());
        assertEquals("无", text(act, R.id.specData_tv));

        tap(act.findViewById(R.id.modify_proname_lin));
        View d = dialog().getWindow().getDecorView();
        ((EditText) d.findViewById(R.id.et_data)).setText("");
        tapRow(withText(d, "确定"));
        assertEquals("请输入商品名称后，再保存", toast());
        // The empty name is refused with a toast and the dialog stays open. Cancelling then closes
        // it, and the name is unchanged.
        assertTrue(dialog() != null);
        tapRow(withText(d, "取消"));
        assertNull(dialog());
        assertEquals("中华(硬)香烟", text(act, R.id.productName_tv));
    }
}
