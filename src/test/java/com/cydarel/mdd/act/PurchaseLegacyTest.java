/*
 * Robolectric tests for the older purchasing screens: the stock catalogue's sold and out-of-stock
 * tabs, order and bill detail screens, the sold-order search, the brand-binding sheet and the
 * cart's cost-price editor. Each test signs in, builds an activity, waits through
 * TestApp.idleUntil for a list to reach an expected size, and then reads row texts by view id.
 * When a tap opens another screen, the started intent is read from the shadow and used to build
 * the next activity by hand. Several tests then read the backend through TestApp.call with the
 * shared token to check that a tap changed stored data: a bill line's status, the brand flags and
 * the cart price.
 */
package com.cydarel.mdd.act;

import static com.cydarel.mdd.act.PurchaseJobsTest.dialog;
import static com.cydarel.mdd.act.PurchaseJobsTest.records;
import static com.cydarel.mdd.act.PurchaseJobsTest.row;
import static com.cydarel.mdd.act.PurchaseJobsTest.rows;
import static com.cydarel.mdd.act.PurchaseJobsTest.shown;
import static com.cydarel.mdd.act.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.cydarel.mdd.Backend;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.act.kcmanager.SoldSearchActivity;
import com.cydarel.mdd.fragment.inventorymanagement.OutOfStockFragment;
import com.cydarel.mdd.fragment.inventorymanagement.SoldFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older stock screens and detail screens of purchasing, the brand binding and the cart price editor. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseLegacyTest {
    /**
     * Set again before every test by setUp, and passed to each TestApp.call so backend reads and
     * writes act as the signed-in owner.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        // A fresh sign-in for each test, so no test depends on a token left by an earlier one.
        token = TestApp.signIn();
    }

    @After
    public void tearDown() {
        // JUnit runs @After methods even when the test fails, so this runs after every test.
        TestApp.idle();
    }

    /**
     * Finds a tab's list by fragment class rather than by view id, because the same recycler id
     * can appear in more than one tab. isInstance also matches subclasses, and the first such
     * fragment is taken. It returns null when the fragment is found but its view holds no matching
     * list.
     */
    private static RecyclerView listOf(CatalogueActivity act, Class<? extends Fragment> tab) {
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return withAdapter(f.getView());
            }
        }
        // Reached only when no attached fragment is of the given class, for example when the tab
        // was never opened.
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /** The tab's list: the recycler_goods_orders inside its drop-down menu, the one given an adapter. */
    private static RecyclerView withAdapter(View v) {
        // All three checks must pass. A recycler with this id but no adapter yet is skipped, and
        // the search goes on into the rest of the tree.
        if (v instanceof RecyclerView && v.getId() == R.id.recycler_goods_orders && ((RecyclerView) v).getAdapter() != null) {
            return (RecyclerView) v;
        }
        // The search is depth-first in child order, so the first match found in the tree is
        // returned.
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView rv = withAdapter(((android.view.ViewGroup) v).getChildAt(i));
                if (rv != null) {
                    return rv;
                }
            }
        }
        // Also reached for a null view, since instanceof is false for null.
        return null;
    }

    /**
     * Assumes the screen has a tv_title that is a TextView; otherwise this fails with a
     * null-pointer or cast error.
     */
    private static String title(android.app.Activity act) {
        return ((TextView) act.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void catalogue_soldTab_listsSales_opensOrderDetail() {
        // setup() takes the activity through create, start and resume, so the first load has
        // already been requested.
        CatalogueActivity act = Robolectric.buildActivity(CatalogueActivity.class).setup().get();
        assertEquals("库存管理", title(act));
        // The tab is found by its visible label and tapped; listOf then finds the list inside the
        // fragment that tab shows.
        Screens.tapOn(Screens.withText(act.findViewById(R.id.xtablayout), "已售"));     // its tab
        RecyclerView sold = listOf(act, SoldFragment.class);
        // Waits for exactly five rows, so row 3 below is the fourth sale.
        TestApp.idleUntil(() -> rows(sold) == 5);                               // the store's sales, newest first
        View sale = row(sold, 3);
        assertEquals("SO202403020002", text(sale, R.id.tv_order_place_time));
        assertEquals("等3件商品", text(sale, R.id.tv_num));
        assertEquals("1352.00", text(sale, R.id.tv_ck));
        assertEquals("2024-03-02 11:15:00", text(sale, R.id.tv_stutas));   // UTC time shown in Beijing time
        assertEquals("等10件商品", text(row(sold, 4), R.id.tv_num));

        // Robolectric records a started activity instead of launching it, so the intent is read
        // back and the detail screen is built from it.
        Screens.tap(sale.findViewById(R.id.ll_detail));
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(OmsOrderDetailsAct.class.getName(), next.getComponent().getClassName());
        assertEquals("订货单详情", next.getStringExtra("detail"));
        OmsOrderDetailsAct detail = Robolectric.buildActivity(OmsOrderDetailsAct.class, next).setup().get();
        RecyclerView items = detail.findViewById(R.id.rlv_level);
        // Row 0 of the detail list is the order header, and the rows after it are the order's
        // lines.
        TestApp.idleUntil(() -> rows(items) == 3);
        assertEquals("详情", title(detail));
        View header = row(items, 0);
        assertEquals("SO202403020002", text(header, R.id.tv_bianhao));
        assertEquals("已售", text(header, R.id.tv_order_status));
        assertEquals("散客", text(header, R.id.username_txt));
        assertEquals("13700001111", text(header, R.id.usermobile_txt));
        assertEquals("中华(硬)香烟", text(row(items, 1), R.id.tv_name));
        assertEquals("x3", text(row(items, 1), R.id.tv_shuliang));
        shown(items, 1);                                                        // the first line on the window

        // The pager is moved straight to page index 2 instead of through the tab strip, and then
        // the title-bar icon's target is checked.
        TestApp.idle();
        ((android.support.v4.view.ViewPager) act.findViewById(R.id.vp_goods_orders_record)).setCurrentItem(2);
        Screens.tap(act.findViewById(R.id.iv_rt_title));                       // search on the sold tab
        assertEquals(SoldSearchActivity.class.getName(),
                shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void soldOrderDetail_offersNoStockOutOnItsLines() {
        // as the sold list opens SO202403010001: a sold line is no purchase-bill item to sign out
        Intent i = new Intent().putExtra("detail", "订货单详情").putExtra("id", "1");
        // The intent has no component; buildActivity supplies the class, and the extras match what
        // the sold list sends.
        OmsOrderDetailsAct detail = Robolectric.buildActivity(OmsOrderDetailsAct.class, i).setup().get();
        RecyclerView items = detail.findViewById(R.id.rlv_level);
        // Two rows are enough because only the header and the first line are read.
        TestApp.idleUntil(() -> rows(items) >= 2);
        assertEquals("SO202403010001", text(row(items, 0), R.id.tv_bianhao));
        // The row's own texts are the failure message, so a failing run shows what the line held.
        assertFalse(Screens.texts(row(items, 1)).toString(), Screens.texts(row(items, 1)).contains("出库"));
    }

    @Test
    public void soldSearch_byOrderNumber() {
        SoldSearchActivity act = Robolectric.buildActivity(SoldSearchActivity.class).setup().get();
        RecyclerView list = act.findViewById(R.id.recycler);
        // Two rows before any text is typed; the typed fragment must narrow the list to the one
        // order that contains it.
        TestApp.idleUntil(() -> rows(list) == 2);
        ((TextView) act.findViewById(R.id.edit_search)).setText("03010001");      // part of SO202403010001
        TestApp.idleUntil(() -> rows(list) == 1);
        assertEquals("SO202403010001", text(row(list, 0), R.id.tv_order_place_time));
        assertEquals("36.50", text(row(list, 0), R.id.tv_ck));
        Screens.tap(row(list, 0).findViewById(R.id.ll_detail));
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(OmsOrderDetailsAct.class.getName(), next.getComponent().getClassName());
        // The id travels as a String extra, "1", not as an int.
        assertEquals("1", next.getStringExtra("id"));
    }

    @Test
    public void catalogue_outTab_opensOutBillDetail() {
        CatalogueActivity act = Robolectric.buildActivity(CatalogueActivity.class).setup().get();
        Screens.tapOn(Screens.withText(act.findViewById(R.id.xtablayout), "已出库"));   // its tab
        RecyclerView out = listOf(act, OutOfStockFragment.class);
        TestApp.idleUntil(() -> rows(out) == 2);
        assertEquals("CK202404200001", text(row(out, 0), R.id.tv_order_place_time));
        Screens.tap(row(out, 0).findViewById(R.id.rl_orders_item));
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(OutOfDetails.class.getName(), next.getComponent().getClassName());
        assertEquals("提交记录", next.getStringExtra("detail"));
        // The out list sends both a title extra and the bill id, and the detail screen below is
        // built from exactly this intent.
        assertEquals("1", next.getStringExtra("id"));

        OutOfDetails detail = Robolectric.buildActivity(OutOfDetails.class, next).setup().get();
        RecyclerView items = detail.findViewById(R.id.rlv_level);
        // Header plus two item lines; row 2's second line of text is checked at tv_color.
        TestApp.idleUntil(() -> rows(items) == 3);
        View header = row(items, 0);
        assertEquals("CK202404200001", text(header, R.id.tv_bianhao));
        assertEquals("2024-04-20 14:30:00", text(header, R.id.tv_time));
        assertEquals("王建国 13800138000", text(header, R.id.tv_name_phone));
        assertEquals("农夫山泉饮用天然水550ml", text(row(items, 1), R.id.tv_name));
        assertEquals("x24", text(row(items, 1), R.id.tv_shuliang));
        assertEquals("48.00", text(row(items, 1), R.id.tv_price));
        assertEquals("桶装 110g", text(row(items, 2), R.id.tv_color));
        shown(items, 1);
    }

    /** More out bills than a page (10) holds: scrolled to its end, the out tab fetches page 2 and lists them all. */
    @Test
    public void catalogue_outTab_listsBillsPastItsFirstPage() throws Exception {
        // Ten extra bills with ids 101 to 110, whose codes end in 11 to 20; for i = 10 the code
        // ends in 20, which is the row looked up at the end. With the two bills already there,
        // that makes 12, more than one page of 10.
        for (int i = 1; i <= 10; i++) {
            Backend.set("{\"collection\":\"stockbill\",\"id\":\"" + (100 + i) + "\",\"fields\":{\"channelId\":\"1001\","
                    + "\"billCode\":\"CK2024060100" + (10 + i) + "\",\"countItem\":\"1\",\"exampleProductName\":\"康师傅红烧牛肉面\","
                    + "\"exampleProductPicture\":\"\",\"totalPrice\":\"4.50\",\"operationTime\":\"2024-06-01T09:00:00\","
                    + "\"createTime\":\"2024-06-01T01:00:00\"}}");
        }
        CatalogueActivity act = Robolectric.buildActivity(CatalogueActivity.class).setup().get();
        Screens.tapOn(Screens.withText(act.findViewById(R.id.xtablayout), "已出库"));
        RecyclerView out = listOf(act, OutOfStockFragment.class);
        // Each poll scrolls to the last row and renders frames so the list's load-more can
        // trigger; the wait ends when 12 records are held.
        TestApp.idleUntil(() -> {
            out.scrollToPosition(out.getAdapter().getItemCount() - 1);   // a finger runs to the list's end
            TestApp.frames();
            return records(out) == 12;
        });
        assertEquals(12, records(out));
        // rowOf finds a row by its text, so finding the last seeded bill proves page 2 arrived and
        // was appended.
        assertEquals("CK202406010020", text(Screens.rowOf(out, "CK202406010020"), R.id.tv_order_place_time));
    }

    @Test
    public void processedBillDetail_asTheDistributionListOpensIt() {
        // An explicit intent with the same extras the distribution list sends for bill 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsOrderDetailsAct1.class)
                .putExtra("detail", "订货单详情").putExtra("id", "1");
        GoodsOrderDetailsAct1 act = Robolectric.buildActivity(GoodsOrderDetailsAct1.class, intent).setup().get();
        RecyclerView items = act.findViewById(R.id.rlv_level);
        TestApp.idleUntil(() -> rows(items) == 3);
        assertEquals("订货单详情", title(act));
        View header = row(items, 0);
        assertEquals("CG202403050001", text(header, R.id.tv_bianhao));
        assertEquals("中山中路218号", text(header, R.id.tv_address_detail));
        assertEquals("中华(硬)香烟", text(row(items, 1), R.id.tv_name));
        assertEquals("x2", text(row(items, 1), R.id.tv_shuliang));
        assertEquals("￥450.00", text(row(items, 1), R.id.tv_price));
        // This line of bill 1 is already out, so its status cell shows the done label and not the
        // tap target.
        assertEquals("已出库", text(row(items, 1), R.id.tv_ck_status));
        shown(items, 1);
    }

    /** A bill line still in stock shows 出库 on its row, and a tap sends it out of stock. */
    @Test
    public void pendingBillLineGoesOutOfStock() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsOrderDetailsAct1.class)
                .putExtra("detail", "订货单详情").putExtra("id", "2");
        GoodsOrderDetailsAct1 act = Robolectric.buildActivity(GoodsOrderDetailsAct1.class, intent).setup().get();
        RecyclerView items = act.findViewById(R.id.rlv_level);
        TestApp.idleUntil(() -> rows(items) == 3);
        assertEquals("康师傅红烧牛肉面", text(row(items, 2), R.id.tv_name));
        assertEquals("出库", text(row(items, 2), R.id.tv_ck_status));
        // The tap target is ll_ck on the row, not the status text itself.
        Screens.tap(row(items, 2).findViewById(R.id.ll_ck));
        TestApp.idleUntil(() -> "已出库".equals(text(row(items, 2), R.id.tv_ck_status)));
        assertEquals("已出库", text(row(items, 2), R.id.tv_ck_status));
        JSONArray lines = TestApp.call("GET", "pasbill/2", null, token).getJSONObject("data").getJSONArray("itemParamList");
        assertEquals("0", lines.getJSONObject(0).getString("status"));
        assertEquals("1", lines.getJSONObject(1).getString("status"));
    }

    @Test
    public void manageMyBrands_bindAndUnbind() throws Exception {
        NewWarehousingActivity act = Robolectric.buildActivity(NewWarehousingActivity.class).setup().get();
        TestApp.idle();
        // The add-brand button opens a sheet, and dialog() from PurchaseJobsTest returns its view.
        Screens.tap(act.findViewById(R.id.addbrand_fab));
        View sheet = dialog();
        RecyclerView brands = sheet.findViewById(R.id.recycler_view_list);
        TestApp.idleUntil(() -> rows(brands) == 4);
        assertEquals("小米", text(row(brands, 3), R.id.tv_sncode));
        Screens.tap(row(brands, 3).findViewById(R.id.inventroy_item));       // bind 小米
        Screens.tap(row(brands, 2).findViewById(R.id.inventroy_item));       // unbind 康师傅
        // The changes are sent only when the sheet's confirm view, tv_login, is tapped; the two
        // row taps alone only toggle the rows.
        Screens.tap(sheet.findViewById(R.id.tv_login));
        // Polls the backend until the flags match; a failing call counts as not yet, so a
        // transient error does not end the test.
        TestApp.idleUntil(() -> {
            try {
                // Flags are in the sheet's row order: index 2 reads 0 after its unbind tap and
                // index 3 reads 1 after its bind tap.
                return bound().equals("[1, 1, 0, 1]");
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals("[1, 1, 0, 1]", bound());
    }

    /**
     * Reads channel 1's brand list and returns its isBound flags in order. List.toString gives the
     * "[1, 1, 0, 1]" form, with comma and space, that the assertions compare against. fastjson's
     * getIntValue gives 0 for a missing flag.
     */
    private String bound() throws Exception {
        JSONArray list = TestApp.call("GET", "channel/brandNew/1", null, token).getJSONArray("data");
        java.util.List<Integer> flags = new java.util.ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            flags.add(list.getJSONObject(i).getIntValue("isBound"));
        }
        return flags.toString();
    }

    @Test
    public void purchaseCart_editCostPrice() throws Exception {
        // Empties the cart first, so the single line added below is the only row and the totals
        // are predictable.
        JSONArray old = TestApp.call("GET", "pmscart/", null, token).getJSONArray("data");
        for (int i = 0; i < old.size(); i++) {
            // One DELETE per cart line, each passing its id in the idList query.
            TestApp.call("DELETE", "pmscart/?idList=" + old.getJSONObject(i).getString("id"), null, token);
        }
        // The owner holds "stock:management:cost", so the cost-price row shows.
        TestApp.call("POST", "pmscart/add", "{\"productSkuId\":\"9001\",\"num\":2,\"salesNum\":0}", token);
        IntentionSheetActivity act = Robolectric.buildActivity(IntentionSheetActivity.class).setup().get();
        RecyclerView list = act.findViewById(R.id.recycler_view_list);
        TextView total = act.findViewById(R.id.amountto_tv);
        // The row and the total can arrive separately, so the wait needs both.
        TestApp.idleUntil(() -> rows(list) == 1 && total.getText().length() > 0);
        assertEquals("¥840.00", total.getText().toString());            // at 中华's cost, 420.00
        assertTrue(row(list, 0).findViewById(R.id.costprice_rel).isShown());
        Screens.tap(row(list, 0).findViewById(R.id.costprice_rel));
        View editor = dialog();
        assertEquals("420.00", text(editor, R.id.he_note_ed));
        assertEquals("元/条", text(editor, R.id.he_unit));
        assertEquals("41.0", text(editor, R.id.ke_note_ed));       // the 包 at its cost, 41
        assertEquals("元/包", text(editor, R.id.ke_unit));
        ((TextView) editor.findViewById(R.id.he_note_ed)).setText("440.5");
        ((TextView) editor.findViewById(R.id.ke_note_ed)).setText("3.9");
        Screens.tap(editor.findViewById(R.id.tv_yes));
        // Two 条 at the typed 440.5 gives 2 × 440.5 = 881.00.
        TestApp.idleUntil(() -> "¥881.00".equals(total.getText().toString()));
        JSONArray cart = TestApp.call("GET", "pmscart/", null, token).getJSONArray("data");
        assertEquals("440.50", cart.getJSONObject(0).getString("price"));   // kept as prices read
        assertEquals("¥881.00", total.getText().toString());
        // The line's + keeps both typed costs: 3 条 and then 1 包 at 3.9
        Screens.tap(row(list, 0).findViewById(R.id.item_good_add));
        // One more 条 at 440.5: 3 × 440.5 = 1321.50, so the typed cost was kept for the new
        // quantity.
        TestApp.idleUntil(() -> "¥1321.50".equals(total.getText().toString()));
        Screens.tap(row(list, 0).findViewById(R.id.item_ke_add));
        // One 包 at the typed 3.9: 1321.50 + 3.9 = 1325.40.
        TestApp.idleUntil(() -> "¥1325.40".equals(total.getText().toString()));
        // The cost row's texts are joined with no separator, so both typed costs must appear in
        // one string.
        assertEquals("成本价：440.50/条3.9/包", String.join("", Screens.texts(row(list, 0).findViewById(R.id.costprice_rel))));
    }
}
