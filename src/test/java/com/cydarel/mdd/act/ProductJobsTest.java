/*
 * Drives the product-management screen under Robolectric and checks both what it shows and what
 * the backend then holds, read back through TestApp.call with the token from the per-test sign-in.
 * Each test opens the screen with openProducts, which returns only once a known first-page row is
 * drawn. The static helpers find and tap list rows, pick an entry from the latest popup by
 * scrolling its ListViews until the word appears, and advance the main looper's clock for steps
 * the screen posts with a delay. The tests cover search and the status and brand filters, the
 * shelf switch, price edits, and single and batch deletes.
 */
package com.cydarel.mdd.act;

import static com.cydarel.mdd.act.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Switch;

import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Product management from the home menu: list, filter, shelf switch, price, single and batch delete. */
@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest {
    /**
     * Set again before every test; product() and the list query in the batch test send it, so
     * calls made before signIn runs would go out without it.
     */
    private String token;

    @Before
    public void signIn() throws Exception {
        token = TestApp.signIn();
    }

    /** The product screen as the home menu key product_management opens it, with its first page shown. */
    static NewPmActivity openProducts() {
        // Waiting for a known first-page name means the first list reply has been bound, so tests
        // that read rows right after never see an empty list.
        NewPmActivity act = jump("product_management", NewPmActivity.class);
        awaitText(act, "农夫山泉饮用天然水550ml");
        return act;
    }

    /** The list row (a child of the RecyclerView) that shows this text. */
    static View row(Activity act, int recyclerId, String text) {
        // act must contain a RecyclerView with this id; the row lookup itself is left to
        // Screens.rowOf.
        return rowOf(act.findViewById(recyclerId), text);
    }

    /** Taps the row a text belongs to: the nearest parent that takes clicks. */
    static void tapRow(View v) {
        // Climbs from the text view until a view with a click listener is found, or until the
        // parent is no longer a View (the window root), in which case the topmost view is tapped.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    static PopupWindow popup() {
        // Robolectric records the most recent popup shown by the application; this is null when
        // none has been shown, and choose asserts against that.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps the row of the drop-down or popup that shows now with this text. */
    static void choose(String word) {
        PopupWindow p = popup();
        assertNotNull("a popup shows", p);
        View v = p.getContentView();
        // Lets the popup lay out first, so its rows exist before the text search.
        TestApp.frames();
        View t = withText(v, word);
        for (android.widget.ListView lv : all(v, android.widget.ListView.class)) {
            // Only inflated rows carry text, so each index is selected in turn and the search
            // repeated; the t == null test ends the scan at the first hit and skips later
            // ListViews.
            for (int i = 0; t == null && i < lv.getCount(); i++) {   // the finger scrolls the list to it
                lv.setSelection(i);
                TestApp.frames();
                t = withText(v, word);
            }
        }
        // The failure message lists every text the popup holds, so a misspelt or missing entry is
        // easy to see.
        assertNotNull("the popup shows " + word + " in " + texts(v), t);
        touch(t);
        // Runs the work queued by the choice, such as the filtered list request, before the caller
        // polls for its effect.
        TestApp.idle();
    }

    JSONObject product(String id) throws Exception {
        // The tests read "data" for stored fields and, after a delete, the top-level "code".
        return TestApp.call("GET", "product/info/" + id, null, token);
    }

    /** Lets the screen's delayed steps (the delete result waits 2 s) run. */
    static void wait(int ms) {
        // idleFor moves the main looper's clock ahead, running every runnable posted with a delay
        // up to that point; callers pass 2100 so a 2 s delay has passed with some room.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        TestApp.idle();
    }

    @Test
    public void searchAndFilterByStatus() {
        NewPmActivity act = openProducts();
        assertEquals("商品管理", text(act, R.id.tv_title));
        assertTrue(texts(act).toString(), texts(act).contains("小米移动电源10000mAh"));
        // A barcode prefix narrows the list; the test waits for the first-page product to
        // disappear rather than for a fixed time.
        type(act, R.id.search_edit, "6920152");
        TestApp.idleUntil(() -> !texts(act).contains("农夫山泉饮用天然水550ml"));
        assertTrue(texts(act).toString(), texts(act).contains("康师傅红烧牛肉面"));
        assertTrue(texts(act).contains("商品编码：6920152400012"));
        // An empty search brings the full first page back, which must hold before the status
        // filter is tried from a known state.
        type(act, R.id.search_edit, "");
        awaitText(act, "农夫山泉饮用天然水550ml");

        // The status header opens a popup; choosing the off-shelf entry must both relabel the
        // header and leave only rows marked as not on the shelf.
        tap(act.findViewById(R.id.layout_state_header));
        choose("下架");
        TestApp.idleUntil(() -> !texts(act).contains("农夫山泉饮用天然水550ml"));
        assertEquals("下架", text(act, R.id.state_tv));
        assertTrue(texts(act).toString(), texts(act).contains("康师傅红烧牛肉面") && texts(act).contains("未上架"));
    }

    @Test
    public void brandFilterNarrowsTheList() {
        NewPmActivity act = openProducts();
        tap(act.findViewById(R.id.layout_brand_header));
        choose("小米");
        TestApp.idleUntil(() -> !texts(act).contains("农夫山泉饮用天然水550ml"));
        assertEquals("小米", text(act, R.id.brand_tv));
        assertTrue(texts(act).toString(), texts(act).contains("小米移动电源10000mAh"));
        // A row's line joins the product name and its category with " | ".
        assertTrue(texts(act).contains("小米移动电源10000mAh | 数码配件"));
    }

    @Test
    public void takeOffShelfWithTheSwitch() throws Exception {
        NewPmActivity act = openProducts();
        View row = row(act, R.id.recycler, "农夫山泉饮用天然水550ml");
        Switch sw = row.findViewById(R.id.switch_state);
        assertTrue(sw.isChecked());
        // Toggling the switch sends the shelf change; the toast confirms the reply, and product
        // 1's stored status must then be "0".
        toggle(sw);
        assertEquals("操作成功", awaitToast("操作成功"));
        assertEquals("0", product("1").getJSONObject("data").getString("status"));
        // The list is refreshed after the change, so the row is looked up again on every poll
        // instead of reusing the view found before the toggle.
        TestApp.idleUntil(() -> row(act, R.id.recycler, "农夫山泉饮用天然水550ml").findViewById(R.id.haltsales_tv).getVisibility() == View.VISIBLE);
        View after = row(act, R.id.recycler, "农夫山泉饮用天然水550ml");
        assertEquals(View.VISIBLE, after.findViewById(R.id.haltsales_tv).getVisibility());
        assertFalse(((Switch) after.findViewById(R.id.switch_state)).isChecked());
        assertEquals("未上架", ((android.widget.TextView) after.findViewById(R.id.state_name_tv)).getText().toString());
    }

    @Test
    public void changePriceInTheDialog() throws Exception {
        NewPmActivity act = openProducts();
        tap(row(act, R.id.recycler, "农夫山泉饮用天然水550ml").findViewById(R.id.pricechange_lin));
        View d = dialog().getWindow().getDecorView();
        EditText price = d.findViewById(R.id.price_tv);
        // The dialog opens filled with the stored price, and the sub-unit price field stays hidden
        // for a single-unit product.
        assertEquals("2.0", price.getText().toString());
        assertEquals(View.GONE, d.findViewById(R.id.ziPrice_tv).getVisibility());
        // An empty price is refused first and a zero price second; each refusal keeps the dialog
        // open, so the same decor view d is reused.
        price.setText("");
        tap(d.findViewById(R.id.yes_lin));
        assertEquals("请输入主商品价格", toast());
        price.setText("0");
        tap(d.findViewById(R.id.yes_lin));
        assertEquals("商品价格不能为0", toast());
        price.setText("2.5");
        tap(d.findViewById(R.id.yes_lin));
        awaitToast("操作成功");
        // The backend keeps the price as the string typed in, "2.5".
        assertEquals("2.5", product("1").getJSONObject("data").getString("price"));
        awaitText(act, "¥2.5");
    }

    @Test
    public void multiUnitPriceNeedsTheSubUnitPrice() throws Exception {
        NewPmActivity act = openProducts();
        // This product has a sub-unit, so its dialog shows the sub-unit field, and a blank
        // sub-unit price is refused even with the main price filled.
        tap(row(act, R.id.recycler, "中华(硬)香烟").findViewById(R.id.pricechange_lin));
        View d = dialog().getWindow().getDecorView();
        assertEquals(View.VISIBLE, d.findViewById(R.id.ziPrice_tv).getVisibility());
        ((EditText) d.findViewById(R.id.subUnitPrice_tv)).setText("");
        tap(d.findViewById(R.id.yes_lin));
        assertEquals("请输入子商品价格", toast());
        ((EditText) d.findViewById(R.id.price_tv)).setText("460");
        ((EditText) d.findViewById(R.id.subUnitPrice_tv)).setText("46");
        tap(d.findViewById(R.id.yes_lin));
        awaitToast("操作成功");
        JSONObject stored = product("2").getJSONObject("data");
        assertEquals("460", stored.getString("price"));
        assertEquals("46", stored.getString("subUnitPrice"));
    }

    @Test
    public void deleteOneProduct() throws Exception {
        NewPmActivity act = openProducts();
        RecyclerView list = act.findViewById(R.id.recycler);
        // slideLeft uncovers the row's delete button, which is tapped inside that row.
        tap(slideLeft(rowOf(list, "康师傅红烧牛肉面")).findViewById(R.id.tv_delete));
        TestApp.idleUntil(() -> withText(list, "康师傅红烧牛肉面") == null);
        // The row leaves the list first, but the result toast is posted with a delay, so the clock
        // is advanced past it before the toast is read.
        wait(2100);
        assertEquals("操作成功,删除成功1,删除失败0", toast());
        // The deleted product's lookup now answers with code 404, while other rows are still
        // listed.
        assertEquals(404, product("3").getIntValue("code"));
        assertNotNull(rowOf(list, "农夫山泉饮用天然水550ml"));
    }

    @Test
    public void batchDeleteAfterSelectAll() throws Exception {
        NewPmActivity act = openProducts();
        tap(act.findViewById(R.id.tv_rt_title));
        // Batch mode shows the batch bar and hides the add button; delete with nothing selected is
        // refused with a toast.
        choose("批量操作");
        TestApp.idleUntil(() -> act.findViewById(R.id.batch_rel).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, act.findViewById(R.id.newlyadded_tv).getVisibility());
        awaitText(act, "农夫山泉饮用天然水550ml");
        tap(act.findViewById(R.id.delete_tv));
        assertEquals("请选择商品", toast());
        TestApp.quiet();   // the list loads twice as the screen opens: select all after the last reply
        // Select all relabels its button to invert the selection, so the following delete covers
        // every loaded row.
        tap(act.findViewById(R.id.batch_lin));
        assertEquals("反选", text(act, R.id.tv_select_all));
        tap(act.findViewById(R.id.delete_tv));
        TestApp.idleUntil(() -> !texts(act).contains("农夫山泉饮用天然水550ml"));
        wait(2100);
        // The toast counts four deletions and no failures, and the backend's total then drops to
        // 0.
        assertEquals("操作成功,删除成功4,删除失败0", toast());
        assertEquals(0, TestApp.call("GET", "product/?pageNum=1&pageSize=20", null, token)
                .getJSONObject("data").getIntValue("total"));
    }

    @Test
    public void moreMenuOpensBrandsCategoriesAndSync() {
        NewPmActivity act = openProducts();
        tap(act.findViewById(R.id.tv_rt_title));
        choose("品牌管理");
        // getNextStartedActivity removes each intent as it is read, so every assertion sees only
        // the screen started by the menu entry just chosen.
        assertEquals(BrandActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        tap(act.findViewById(R.id.tv_rt_title));
        choose("分类管理");
        assertEquals(ClassificationActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        tap(act.findViewById(R.id.tv_rt_title));
        choose("同步商品");
        assertEquals(SyncActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        tap(act.findViewById(R.id.newlyadded_tv));
        Intent add = shadowOf(act).getNextStartedActivity();
        assertEquals(NewProductsActivity.class.getName(), add.getComponent().getClassName());
        // -1 is the default when the extra is absent, so this checks that the add button really
        // sends type 0.
        assertEquals(0, add.getIntExtra("type", -1));
        assertFalse(texts(act).isEmpty());
    }
}
