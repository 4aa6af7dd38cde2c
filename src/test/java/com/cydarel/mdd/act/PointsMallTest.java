/*
 * Covers the points mall and the screens around it: browsing by brand and category, redeeming an
 * item, points per brand, the points log, redeemed goods and confirming receipt. Screens open
 * through jump with home or mine menu keys. The choose helper taps a header, finds the ListView
 * inside the popup that appears with findList, and touches the row that shows a given name.
 * Assertions read the screen text, and through orders and TestApp.call with the session token they
 * also read what the backend holds. A redeem therefore counts only if an order with the right
 * product, address and status appears. The one test that switches store switches back at its end.
 */
package com.cydarel.mdd.act;

import static com.cydarel.mdd.act.Screens.awaitText;
import static com.cydarel.mdd.act.Screens.awaitToast;
import static com.cydarel.mdd.act.Screens.click;
import static com.cydarel.mdd.act.Screens.dialog;
import static com.cydarel.mdd.act.Screens.follow;
import static com.cydarel.mdd.act.Screens.jump;
import static com.cydarel.mdd.act.Screens.rowOf;
import static com.cydarel.mdd.act.Screens.tap;
import static com.cydarel.mdd.act.Screens.text;
import static com.cydarel.mdd.act.Screens.texts;
import static com.cydarel.mdd.act.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.Backend;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.ykutils.JumpruleUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Points mall: browse, redeem, my points per brand, points log, redeemed goods and receipt. */
@RunWith(RobolectricTestRunner.class)
public class PointsMallTest {
    /**
     * The session token, used for direct backend calls: reading orders, switching store, and
     * checking an order's status.
     */
    private String token;

    @Before
    public void signIn() throws Exception {
        token = TestApp.signIn();
    }

    /** Home menu key btPoint opens the mall as JumpruleUtil does. */
    private static PointsMallActivity mall() {
        return jump("btPoint", PointsMallActivity.class);
    }

    /** Mine grid key jf (the seeded owner holds brand:point). */
    private static MyPointsActivity myPoints() {
        return jump("jf", MyPointsActivity.class);
    }

    /** Opens a drop-down by its header and picks the row showing this name. */
    private static void choose(Activity a, int header, String name) {
        // Tapping the header shows the popup. getLatestPopupWindow returns the last popup the
        // application showed, which must be this one.
        tap(a.findViewById(header));
        PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The popup's content may wrap the list inside other views, so the list is searched for
        // recursively.
        ListView list = findList(popup.getContentView());
        // Lets the list lay out its rows; before that, getChildCount can be 0 and the loop would
        // find nothing.
        TestApp.frames();
        // Only rows currently laid out are searched, so a name scrolled out of view is reported as
        // missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), name) != null) {
                Screens.touch(list.getChildAt(i));
                // Runs the looper so the screen handles the pick before the caller checks it.
                TestApp.idle();
                return;
            }
        }
        throw new AssertionError("the menu has no " + name);
    }

    /**
     * Depth-first search for the first ListView in a view tree. It returns the view itself if it
     * is one, otherwise the first match among the children in order, otherwise null, which
     * includes any leaf that is not a ListView.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    private JSONArray orders() throws Exception {
        // Reads page 1 with a page size of 100 and returns data.records. The before-and-after
        // count checks rely on all orders fitting in that one page.
        return TestApp.call("GET", "points/order/?pageNum=1&pageSize=100", null, token).getJSONObject("data").getJSONArray("records");
    }

    @Test
    public void browseTheMallByBrandAndCategory() {
        PointsMallActivity mall = mall();
        assertEquals("积分商城", text(mall, R.id.tv_title));
        awaitText(mall, "伊利定制保温杯");
        // 3650 is the balance across all brands: 伊利's 2400 plus 蒙牛's 1250, both shown in later
        // checks.
        TestApp.idleUntil(() -> "3650".equals(text(mall, R.id.points_balance_tv)));
        assertEquals("3650", text(mall, R.id.points_balance_tv));
        for (String shown : new String[]{"蒙牛折叠收纳箱", "农夫山泉饮料货架", "800积分"}) {
            awaitText(mall, shown);
        }

        // Picking a brand filters both the goods and the balance. 蒙牛's box leaves the list and the
        // balance becomes 伊利's 2400.
        choose(mall, R.id.layout_brand_header, "伊利");
        TestApp.idleUntil(() -> "2400".equals(text(mall, R.id.points_balance_tv)));
        assertEquals("伊利", text(mall, R.id.brand_tv));
        TestApp.idleUntil(() -> withText(mall.findViewById(R.id.goodsList_recy), "蒙牛折叠收纳箱") == null);
        assertTrue(texts(mall).contains("伊利冰柜贴"));
        assertEquals("2400", text(mall, R.id.points_balance_tv));

        // The category filter is added to the brand filter: the 伊利 cup leaves, while the 伊利
        // sticker stays under 陈列物料.
        choose(mall, R.id.layout_type_header, "陈列物料");
        assertEquals("陈列物料", text(mall, R.id.type_tv));
        TestApp.idleUntil(() -> withText(mall.findViewById(R.id.goodsList_recy), "伊利定制保温杯") == null);
        assertTrue(texts(mall).contains("伊利冰柜贴"));
    }

    @Test
    public void redeemAMallItemToAnAddress() throws Exception {
        PointsMallActivity mall = mall();
        awaitText(mall, "伊利定制保温杯");
        tap(rowOf(mall.findViewById(R.id.goodsList_recy), "伊利定制保温杯"));
        TaskGoodsDetailsActivity goods = follow(mall, TaskGoodsDetailsActivity.class);
        awaitText(goods, "伊利定制保温杯");
        // 20 are left before the redeem. After 2 are redeemed, the same page reads 18.
        assertEquals("剩余数量：20", text(goods, R.id.surplus_tv));
        awaitText(goods, "品牌可用积分2400");
        assertEquals(View.VISIBLE, goods.findViewById(R.id.top_rel).getVisibility());

        click(goods, R.id.top_rel);    // pick the warehouse address
        RecyclerView addresses = dialog().findViewById(R.id.store_address_recy);
        // Picks the address row by its text; the goods page then shows that address.
        tap(rowOf(addresses, "拱墅区湖州街58号3号仓").findViewById(R.id.neirong_lin));
        assertEquals("拱墅区湖州街58号3号仓", text(goods, R.id.address_tv));

        click(goods, R.id.keadd_img);
        assertEquals("2", text(goods, R.id.num_txt));
        click(goods, R.id.exchange_lin);
        // The cost is count times unit price: 2 x 800 = 1600.
        assertEquals("共需 1600积分", ((android.widget.TextView) dialog().findViewById(R.id.tips_tv)).getText().toString());
        tap(dialog().findViewById(R.id.yes_lin));
        // The success dialog is told apart from the confirmation dialog by its title_name_tv view.
        TestApp.idleUntil(() -> dialog() != null && dialog().findViewById(R.id.title_name_tv) != null);
        assertTrue(texts(dialog().getWindow().getDecorView()).containsAll(java.util.Arrays.asList("兑换成功", "-1600积分")));

        // Looks for the order of product 101 sent to address 502 and keeps the last match. If
        // nothing matches, order stays null and the next line throws.
        JSONObject order = null;
        for (Object o : orders()) {
            JSONObject r = (JSONObject) o;
            if (r.getIntValue("productId") == 101 && "502".equals(r.getString("deliveryAddressId"))) {
                order = r;
            }
        }
        assertEquals(2, order.getIntValue("productNum"));
        assertEquals("TO_DELIVER", order.getString("status"));
        tap(dialog().findViewById(R.id.iknow_tv));
        assertTrue(goods.isFinishing());

        // The points, the goods left, the redeemed goods with order number and total, and the log show it.
        tap(rowOf(mall.findViewById(R.id.goodsList_recy), "伊利定制保温杯"));
        // Opening the item again shows 18 left, which is 20 - 2.
        awaitText(follow(mall, TaskGoodsDetailsActivity.class), "剩余数量：18");
        MyPointsActivity points = myPoints();
        // 2050 is 3650 - 1600, and 伊利's current points drop from 2400 to 800.
        awaitText(points, "2050");
        assertTrue(texts(rowOf(points.findViewById(R.id.recycler_Brand), "伊利")).contains("当前积分：800"));
        click(points, R.id.cashed_tv);
        CashedActivity cashed = follow(points, CashedActivity.class);
        View cup = rowOf(cashed.findViewById(R.id.taskList_recy), "伊利定制保温杯");
        assertTrue(texts(cup).contains("-1600积分"));
        tap(cup.findViewById(R.id.item_rel));
        PointsProductDetailsActivity detail = follow(cashed, PointsProductDetailsActivity.class);
        awaitText(detail, "1600");
        // An order number is PO followed by twelve digits.
        assertTrue(text(detail, R.id.orderNo_tv).matches("PO\\d{12}"));
        // The log is opened from the same MyPointsActivity, which is still open behind the
        // redeemed-goods screen.
        click(points, R.id.tv_rt_title);
        PointsDetailsActivity log = follow(points, PointsDetailsActivity.class);
        assertTrue(texts(rowOf(log.findViewById(R.id.list_recy), "兑换 伊利定制保温杯")).contains("-1600"));
    }

    /** Before any pick the goods go to the first of the store's addresses, and the address row names it. */
    @Test
    public void mallItemShowsTheAddressItGoesTo_beforeAnyPick() throws Exception {
        PointsMallActivity mall = mall();
        awaitText(mall, "伊利定制保温杯");
        tap(rowOf(mall.findViewById(R.id.goodsList_recy), "伊利定制保温杯"));
        TaskGoodsDetailsActivity goods = follow(mall, TaskGoodsDetailsActivity.class);
        // awaitText waits for the address to render; then the exact field is compared.
        awaitText(goods, "浙江省杭州市上城区中山中路218号悦享生活便利店");
        assertEquals("浙江省杭州市上城区中山中路218号悦享生活便利店", text(goods, R.id.address_tv));
    }

    @Test
    public void redeemIsRefusedBeyondBalanceOrStockOrWithoutAddress() throws Exception {
        // Counts orders first. Each refused redeem below must leave this count unchanged.
        int before = orders().size();
        PointsMallActivity mall = mall();
        tap(rowOf(mall.findViewById(R.id.goodsList_recy), "伊利定制保温杯"));
        TaskGoodsDetailsActivity cup = follow(mall, TaskGoodsDetailsActivity.class);
        awaitText(cup, "剩余数量：20");
        awaitText(cup, "品牌可用积分2400");
        for (int i = 0; i < 4; i++) {
            click(cup, R.id.keadd_img);
        }
        click(cup, R.id.exchange_lin);     // 4 x 800 is more than the brand's 2400
        tap(dialog().findViewById(R.id.yes_lin));
        awaitToast("品牌可用积分不足");

        // Lowers product 101's exchangeable count on the backend after the page has loaded 20, so
        // the page's own count no longer matches the backend.
        Backend.set("{\"collection\": \"points_product\", \"id\": 101, \"fields\": {\"exchangeableNum\": 2}}");
        click(cup, R.id.kejian_img);       // 3, while other stores took all but 2
        click(cup, R.id.exchange_lin);
        tap(dialog().findViewById(R.id.yes_lin));
        awaitToast("商品剩余数量不足");

        // The page is reopened so it reloads stock and addresses. It then shows the 2 left that
        // were set above.
        Backend.set("{\"collection\": \"deliveryaddress\", \"fields\": {\"checkStatus\": 1}}");   // no approved address
        tap(rowOf(mall.findViewById(R.id.goodsList_recy), "伊利定制保温杯"));
        TaskGoodsDetailsActivity again = follow(mall, TaskGoodsDetailsActivity.class);
        awaitText(again, "剩余数量：2");
        click(again, R.id.keadd_img);
        click(again, R.id.exchange_lin);
        tap(dialog().findViewById(R.id.yes_lin));
        awaitToast("请选择收货地址");
        // None of the three refusals created an order.
        assertEquals(before, orders().size());
    }

    @Test
    public void redeemNeedsAQuantityAndAnExchangeableItem() throws Exception {
        int before = orders().size();
        PointsMallActivity mall = mall();
        awaitText(mall, "伊利冰柜贴");
        tap(rowOf(mall.findViewById(R.id.goodsList_recy), "伊利冰柜贴"));
        TaskGoodsDetailsActivity sticker = follow(mall, TaskGoodsDetailsActivity.class);
        awaitText(sticker, "伊利冰柜贴");
        assertEquals("no address for goods that are not sent", View.GONE, sticker.findViewById(R.id.top_rel).getVisibility());
        // Tapped minus twice: the count stops at 0 with a toast instead of going negative.
        click(sticker, R.id.kejian_img);
        click(sticker, R.id.kejian_img);
        assertEquals("选择商品数量不能小于0", Screens.toast());
        assertEquals("0", text(sticker, R.id.num_txt));
        // Redeeming with a count of 0 is refused on the page with a toast.
        click(sticker, R.id.exchange_lin);
        tap(dialog().findViewById(R.id.yes_lin));
        assertEquals("请选择商品数量", Screens.toast());

        tap(rowOf(mall.findViewById(R.id.goodsList_recy), "农夫山泉饮料货架"));
        TaskGoodsDetailsActivity shelf = follow(mall, TaskGoodsDetailsActivity.class);
        // With zero stock, redeem is refused and plus is blocked, each with its own toast.
        awaitText(shelf, "剩余数量：0");
        click(shelf, R.id.exchange_lin);
        tap(dialog().findViewById(R.id.yes_lin));
        assertEquals("该商品不可兑换", Screens.toast());
        click(shelf, R.id.keadd_img);
        assertEquals("剩余商品数量为0", Screens.toast());
        // Idles so any request the taps started has finished before the orders are counted.
        TestApp.idle();
        assertEquals(before, orders().size());
    }

    @Test
    public void seeMyPointsPerBrand() {
        MyPointsActivity points = myPoints();
        assertEquals("我的积分", text(points, R.id.tv_title));
        awaitText(points, "3650");
        // The lifetime total stays at 5200, while the current balance is 3650.
        assertEquals("累计积分：5200", text(points, R.id.totalPoint_tv));
        RecyclerView brands = points.findViewById(R.id.recycler_Brand);
        View mengniu = rowOf(brands, "蒙牛");
        // 蒙牛 has earned 1800 and holds 1250 now; 3650 - 1250 leaves 伊利's 2400.
        assertTrue(texts(mengniu).containsAll(java.util.Arrays.asList("累计积分：1800", "当前积分：1250")));
        // The brand row's exchange button opens the mall already filtered to that brand, with that
        // brand's balance.
        tap(mengniu.findViewById(R.id.exchange_tv));
        PointsMallActivity mall = follow(points, PointsMallActivity.class);
        assertEquals("蒙牛", text(mall, R.id.brand_tv));
        awaitText(mall, "蒙牛折叠收纳箱");
        TestApp.idleUntil(() -> "1250".equals(text(mall, R.id.points_balance_tv)));
        assertEquals("1250", text(mall, R.id.points_balance_tv));
        assertNull(withText(mall.findViewById(R.id.goodsList_recy), "伊利定制保温杯"));
    }

    @Test
    public void eachStoreRedeemsFromItsOwnPoints() throws Exception {
        TestApp.call("PUT", "store/switch/2", "{}", token);    // the owner picks the 人民路店, as the home store picker does
        MyPointsActivity points = myPoints();
        // Store 2's total is 900. 蒙牛 holds 600 of it, and the sticker page shows 伊利's 300, so 600
        // + 300 = 900.
        awaitText(points, "900");
        assertTrue(texts(rowOf(points.findViewById(R.id.recycler_Brand), "蒙牛")).contains("当前积分：600"));
        click(points, R.id.tv_rt_title);
        PointsDetailsActivity log = follow(points, PointsDetailsActivity.class);
        awaitText(log, "蒙牛 新店陈列奖励");
        // The log and the redeemed list show only store 2's entries.
        assertNull(withText(log.findViewById(R.id.list_recy), "蒙牛 一季度进货奖励"));
        click(points, R.id.cashed_tv);
        CashedActivity cashed = follow(points, CashedActivity.class);
        awaitText(cashed, "伊利冰柜贴");
        assertNull(withText(cashed.findViewById(R.id.taskList_recy), "蒙牛折叠收纳箱"));

        PointsMallActivity mall = mall();
        tap(rowOf(mall.findViewById(R.id.goodsList_recy), "伊利冰柜贴"));
        TaskGoodsDetailsActivity sticker = follow(mall, TaskGoodsDetailsActivity.class);
        awaitText(sticker, "品牌可用积分300");
        TestApp.quiet();    // every reply the goods page asked for has come, as a person waits for it
        click(sticker, R.id.exchange_lin);
        tap(dialog().findViewById(R.id.yes_lin));
        TestApp.idleUntil(() -> dialog() != null && dialog().findViewById(R.id.title_name_tv) != null);
        // The message includes the last toast, so a refusal shows why the dialog never appeared.
        assertNotNull("兑换成功 shows (last toast: " + Screens.toast() + ")", dialog());
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("-200积分"));
        // Store 2's total drops by the sticker's 200, from 900 to 700.
        awaitText(myPoints(), "700");

        TestApp.ownerBackInFirstStore();    // the first store's 伊利 points are untouched
        MyPointsActivity first = myPoints();
        awaitText(first, "3650");
        // Store 1 still reads 3650, with 伊利 at 2400: the values from before the redeem in store 2.
        assertTrue(texts(rowOf(first.findViewById(R.id.recycler_Brand), "伊利")).contains("当前积分：2400"));
    }

    @Test
    public void mallAsksMyPointsForABrand() {
        PointsMallActivity mall = mall();
        awaitText(mall, "伊利定制保温杯");
        click(mall, R.id.mypoint_rel);
        // The mall started this screen for a result, so the intent is read from the shadow's queue
        // of for-result starts.
        MyPointsActivity points = Screens.open(MyPointsActivity.class,
                org.robolectric.Shadows.shadowOf(mall).getNextStartedActivityForResult().intent);
        View yili = rowOf(points.findViewById(R.id.recycler_Brand), "伊利");
        tap(yili.findViewById(R.id.exchange_tv));
        // Started for a result, the screen finishes when a brand's exchange button is tapped; when
        // started plainly, the same button opens the mall.
        assertTrue(points.isFinishing());
        // Delivers the result to the mall by hand, as the system would: result code 1 and
        // codedContent "1 伊利". The mall then shows 伊利 as its brand and reloads that brand's
        // balance.
        org.robolectric.Shadows.shadowOf(mall).receiveResult(
                new android.content.Intent(mall, MyPointsActivity.class), 1,
                new android.content.Intent().putExtra("codedContent", "1 伊利"));
        assertEquals("伊利", text(mall, R.id.brand_tv));
        TestApp.idleUntil(() -> "2400".equals(text(mall, R.id.points_balance_tv)));
        assertEquals("2400", text(mall, R.id.points_balance_tv));
    }

    @Test
    public void pointsLog() {
        MyPointsActivity points = myPoints();
        click(points, R.id.tv_rt_title);
        PointsDetailsActivity log = follow(points, PointsDetailsActivity.class);
        assertEquals("积分明细", text(log, R.id.tv_title));
        awaitText(log, "蒙牛 一季度进货奖励");
        // The full log mixes gains, spends and an expiry row. The brand log opened below leaves
        // the expiry row out.
        assertTrue(texts(log).containsAll(java.util.Arrays.asList("+600", "-550", "积分过期清零")));

        View mengniu = rowOf(points.findViewById(R.id.recycler_Brand), "蒙牛");
        // In a brand row, cashed_tv opens the log filtered to that brand, not the redeemed-goods
        // list.
        tap(mengniu.findViewById(R.id.cashed_tv));
        PointsDetailsActivity brandLog = follow(points, PointsDetailsActivity.class);
        assertEquals("蒙牛", text(brandLog, R.id.brand_tv));
        awaitText(brandLog, "兑换 蒙牛折叠收纳箱");
        assertNull(withText(brandLog.findViewById(R.id.list_recy), "积分过期清零"));
    }

    @Test
    public void pointsLogDateFilterNeedsARange() {
        PointsDetailsActivity log = Screens.open(PointsDetailsActivity.class);
        click(log, R.id.layout_type_header);
        // Confirming the date dialog with no range picked is refused by a toast.
        tap(dialog().findViewById(R.id.ok_lin));
        assertEquals("请选择时间区间进行筛选", Screens.toast());
    }

    @Test
    public void redeemedGoodsAndConfirmReceipt() throws Exception {
        MyPointsActivity points = myPoints();
        click(points, R.id.cashed_tv);
        CashedActivity cashed = follow(points, CashedActivity.class);
        assertEquals("已兑商品", text(cashed, R.id.tv_title));
        awaitText(cashed, "蒙牛折叠收纳箱");
        View box = rowOf(cashed.findViewById(R.id.taskList_recy), "蒙牛折叠收纳箱");
        assertTrue(texts(box).containsAll(java.util.Arrays.asList("已发货", "-500积分")));
        assertTrue(texts(cashed).contains("伊利冰柜贴"));

        tap(box.findViewById(R.id.item_rel));
        PointsProductDetailsActivity detail = follow(cashed, PointsProductDetailsActivity.class);
        // Waits for the tracking number to appear before the status and carrier are read.
        awaitText(detail, "78312345678901");
        assertEquals("已发货", text(detail, R.id.status_tv));
        assertEquals("中通快递", text(detail, R.id.expressCompany_tv));
        click(detail, R.id.ok_tv);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("请确认是否已收到货物？"));
        // Confirming receipt changes order 7001 to FINISHED on the backend and to 已完成 on the page.
        tap(dialog().findViewById(R.id.yes_lin));
        awaitText(detail, "已完成");
        assertEquals("FINISHED", TestApp.call("GET", "points/order/7001", null, token).getJSONObject("data").getString("status"));
    }
}
