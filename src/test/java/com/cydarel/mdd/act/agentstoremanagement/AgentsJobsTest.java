/*
 * Drives the agent and store screens under Robolectric against a backend whose seeded data a test
 * can change first with Backend.set. Each test checks both what the screens show and, through
 * TestApp calls made with the signed-in token, what the backend holds afterwards. The helpers wrap
 * the repeated finger work. They locate a row or its stock figure, pick a row from a screen's open
 * drop-down by reading the popup field by reflection, and press + on a cart line and then wait for
 * the refreshed list. thirdLine seeds a cart line through the API, and both cart tests call it
 * before opening the cart screen so the first load already has three lines.
 */
package com.cydarel.mdd.act.agentstoremanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.Backend;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.act.Screens;
import com.cydarel.mdd.act.kcmanager.AgentSearchActivity;
import com.cydarel.mdd.act.kcmanager.StoreSearchActivity;
import com.cydarel.mdd.act.mine.ReceivingAddressAgentActivity;
import com.cydarel.mdd.act.openingofagentstores.OpeningAgentOrStoresaActivity;
import com.cydarel.mdd.fragment.agentsmanagementfrag.ListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The agents-and-stores jobs through their screens, the presenter and the backend stand-in: the
 * agent/store management tabs, an agent's and a store's details, search, opening an agent or a store
 * and its audit records, picking a channel's stock into the outbound cart, the cart itself and the
 * channel's receiving addresses. Nothing in the start chain opens these screens, so each job starts
 * from its own screen, as the manifest lets the host start it.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentsJobsTest {
    /**
     * The token from sign-in, kept so tests can read and write the backend directly through
     * TestApp.list and TestApp.call and compare it with the screens.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each one starts signed in with a fresh token.
        token = TestApp.signIn();
    }

    @After
    public void tearDown() {
        // As an @After method this runs after every test, whether it passed or failed.
        TestApp.quiet();
    }

    static void tapText(Activity a, String text) {
        // awaitText waits for the text to appear before the tap, so callers can tap rows that a
        // screen loads after it opens.
        Screens.tapOn(Screens.awaitText(a, text));
    }

    /** The screen's drop-down list (a ListPopupWindow field), as the user sees it open, and a tap on a row. */
    static void choose(Activity a, String field, int position) throws Exception {
        // getDeclaredField only sees fields declared on the activity's own class, so the field
        // name must match exactly. The assert below fails unless the earlier tap has already
        // opened this popup.
        java.lang.reflect.Field f = a.getClass().getDeclaredField(field);
        f.setAccessible(true);
        ListPopupWindow popup = (ListPopupWindow) f.get(a);
        assertTrue(field + " is open", popup != null && popup.isShowing());
        // Lets frames run so the popup's list is laid out before one of its children is taken.
        TestApp.frames();
        // The list only holds views for the rows laid out, so the adapter position is turned into
        // a child index by subtracting the first visible position. For example, position 1 with
        // first visible 0 gives child 1.
        Screens.touch(popup.getListView().getChildAt(position - popup.getListView().getFirstVisiblePosition()));
        TestApp.idle();
    }

    static Intent agent(String id) {
        // Carries the "id" extra that both details screens read. The store test uses it too and
        // adds storeName.
        return new Intent().putExtra("id", id);
    }

    @Test
    public void manageAgentsAndStores_bothTabsList_rowsOpenTheirDetails() throws Exception {
        AgentStoreManagementActivity act = Screens.open(AgentStoreManagementActivity.class);
        assertEquals("代理/门店管理", Screens.text(act, R.id.tv_title));
        // The agent list loads after the screen opens, so the test waits for a first row before
        // anything else.
        Screens.awaitText(act, "杭州悦享商贸有限公司");
        Screens.withText(act, "13957400002");
        tapText(act, "宁波甬城烟酒批发部");
        // getNextStartedActivity hands back the most recent recorded start and removes it, so each
        // later call sees only starts made after it.
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(AgentDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1002", next.getStringExtra("id"));

        // Switches to the stores tab, whose rows start the store details with both id and
        // storeName.
        tapText(act, "我的门店");
        tapText(act, "悦享生活便利店(人民路店)");
        next = shadowOf(act).getNextStartedActivity();
        assertEquals(StoreDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("id"));
        assertEquals("悦享生活便利店(人民路店)", next.getStringExtra("storeName"));

        // The title's right icon leads to store search, and the floating button leads to the
        // opening form.
        Screens.click(act, R.id.iv_rt_title);
        assertEquals(StoreSearchActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        Screens.click(act, R.id.iv_home_kefu_float);
        assertEquals(OpeningAgentOrStoresaActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    /** The figure a details screen's current-stock row shows for these goods. */
    static String held(Activity act, String goods) {
        // Finds the goods' text, takes the row holding it and returns that row's tv_kc figure,
        // which is the stock the screen shows.
        return Screens.text(Screens.row(Screens.awaitText(act, goods), goods), R.id.tv_kc);
    }

    @Test
    public void viewAgent_profileAndCurrentStock() throws Exception {
        AgentDetailsActivity act = Screens.open(AgentDetailsActivity.class, agent("1001"));
        Screens.awaitText(act, "杭州悦享商贸有限公司");
        Screens.withText(act, "13857100001");
        Screens.withText(act, "详细地址：浙江省杭州市拱墅区湖墅南路88号");
        // The actual text is passed as the failure message. startsWith is used because a time
        // follows the date.
        assertTrue(Screens.text(act, R.id.tv_create_time), Screens.text(act, R.id.tv_create_time).startsWith("开通时间：2023-04-12"));
        // the agent's own stock, not the signed-in 中山路店's (12 中华, 3 小米)
        assertEquals("8", held(act, "小米移动电源10000mAh"));
        assertEquals("20", held(act, "中华(硬)香烟"));
        // Switching to this tab loads the agent's outbound orders, shown by their order numbers.
        Screens.tapOn(Screens.withText(act, "已出库"));
        Screens.awaitText(act, "CK202405020002");
        Screens.withText(act, "CK202404200001");

        // the other agent, seen from the 人民路店: its own 悦刻 (30), not the store's 12, and none of the store's 烟杆
        Backend.set("{\"collection\":\"user\",\"id\":\"1638120573641269249\",\"fields\":{\"storeId\":2}}");
        AgentDetailsActivity other = Screens.open(AgentDetailsActivity.class, agent("1002"));
        Screens.awaitText(other, "宁波甬城烟酒批发部");
        assertEquals("30", held(other, "悦刻三代烟弹 经典烟草"));
        assertEquals("24", held(other, "雪加烟弹 冰镇西瓜"));
        assertTrue(Screens.screen(other), !Screens.screen(other).contains("悦刻三代烟杆"));
    }

    /** A type picked above an agent's current stock lists just the agent's goods of that type. */
    @Test
    public void viewAgent_currentStockOfOneType() throws Exception {
        AgentDetailsActivity act = Screens.open(AgentDetailsActivity.class, agent("1001"));
        // Keeps the goods list itself, so its item count can be checked after the type filter is
        // applied.
        RecyclerView list = (RecyclerView) Screens.holder(Screens.awaitText(act, "中华(硬)香烟"), R.id.recycler_goods_orders);
        TestApp.quiet();                                   // the agent's type list is in
        Screens.tapOn(act.findViewById(R.id.commoditytype_txt));
        View menu = Screens.popup();
        // The popup counts as opened only once its "全部" row is showing.
        assertTrue("the type list opens", menu != null && Screens.waitFor(menu, "全部"));
        android.widget.ListView types = Screens.all(menu, android.widget.ListView.class).get(0);
        // The loop stops after ten drags even if the row never comes into view.
        for (int i = 0; i < 10 && Screens.withText(types, "方便面") == null; i++) {
            Screens.drag(types, -types.getHeight() / 2f);       // the finger scrolls the list to the row
        }
        Screens.touch(Screens.withText(types, "方便面"));
        TestApp.quiet();
        assertEquals("方便面", Screens.text(act, R.id.commoditytype_txt));
        // After filtering, exactly one line remains.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("96", held(act, "康师傅红烧牛肉面"));
        assertTrue(Screens.screen(list), !Screens.screen(list).contains("中华(硬)香烟"));
    }

    @Test
    public void viewStore_profile_stock_andShopTours() throws Exception {
        // The store id goes in the same "id" extra as an agent's, with the name as a separate
        // extra.
        StoreDetailsActivity act = Screens.open(StoreDetailsActivity.class,
                agent("2").putExtra("storeName", "悦享生活便利店(人民路店)"));
        Screens.awaitText(act, "悦享生活便利店(人民路店)");
        assertEquals("详细地址：浙江省杭州市西湖区人民路56号", Screens.text(act, R.id.tv_address));
        // the store's opening time as stored (Beijing time; served in UTC, the screen adds 8 h back)
        assertEquals("开通时间：2023-06-30 10:02:00", Screens.text(act, R.id.tv_create_time));
        // the stock of the store asked for, not the signed-in store's
        Screens.awaitText(act, "悦刻三代烟弹 经典烟草");
        assertTrue(Screens.screen(act), !Screens.screen(act).contains("康师傅红烧牛肉面"));
        // The store's records are shown on the same screen as its stock.
        Screens.withText(act, "已核销");
        Screens.click(act, R.id.shoptour_lin);
        Intent next = shadowOf(act).getNextStartedActivity();
        // The shop tour screen is checked by its class name as a string. The store id passed in
        // comes back as its storeId extra.
        assertEquals("com.cydarel.mdd.act.ShopTourActivity", next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("storeId"));
    }

    @Test
    public void pickChannelStock_intoOutboundCart_badgeCounts_openCart() throws Exception {
        AgentDetailsActivity act = Screens.open(AgentDetailsActivity.class, agent("1001"));
        Screens.awaitText(act, "中华(硬)香烟");
        // The cart badge starts at the channel's two seeded lines. The test waits for it before
        // tapping, so a late load cannot overwrite the new count.
        TestApp.idleUntil(() -> "2".equals(Screens.text(act, R.id.good_numtv)));
        assertEquals("2", Screens.text(act, R.id.good_numtv));
        View row = Screens.withText(act, "中华(硬)香烟");
        // Climbs from the text to the row that is a direct child of the goods list, so the 出库
        // lookup stays inside this row and not another row.
        while (((View) row.getParent()).getId() != R.id.recycler_goods_orders) {
            row = (View) row.getParent();
        }
        Screens.tapOn(Screens.withText(row, "出库"));
        TestApp.idleUntil(() -> "3".equals(Screens.text(act, R.id.good_numtv)));
        assertEquals("3", Screens.text(act, R.id.good_numtv));
        // Reads the channel's cart straight from the backend. The new line is the third, at index
        // 2, with quantity 1.
        JSONArray cart = TestApp.list("distcart/?channelId=1001", token);
        assertEquals(3, cart.size());
        assertEquals("中华(硬)香烟", cart.getJSONObject(2).getString("productName"));
        assertEquals(1, cart.getJSONObject(2).getIntValue("number"));

        Screens.click(act, R.id.iv_home_kefu_float);
        // The floating button on the details screen opens the outbound cart for this channel.
        AentIntentionSheetActivity sheet = Screens.follow(act, AentIntentionSheetActivity.class);
        Screens.awaitText(sheet, "中华(硬)香烟");
    }

    @Test
    public void pickChannelStock_noneLeft_showsTheCodesMessage() throws Exception {
        // This seeded agent_stock record is zeroed before the screen opens, so the loaded list
        // already carries the zero.
        Backend.set("{\"collection\":\"agent_stock\",\"id\":\"1104\",\"fields\":{\"currentNumber\":0}}");
        AgentDetailsActivity act = Screens.open(AgentDetailsActivity.class, agent("1001"));
        View row = Screens.awaitText(act, "小米移动电源10000mAh");
        while (((View) row.getParent()).getId() != R.id.recycler_goods_orders) {
            row = (View) row.getParent();
        }
        Screens.tapOn(Screens.withText(row, "出库"));
        assertEquals("当前商品库存为0，不可以出库", Screens.toast());
        // The cart still holds only its two seeded lines, so a refused 出库 adds nothing.
        assertEquals(2, TestApp.list("distcart/?channelId=1001", token).size());
    }

    /** A third line in the channel's cart, 中华 ×1, as 出库 on the agent's 中华 puts it there. */
    private void thirdLine() throws Exception {
        // Posts the line straight to the cart API, so it must run before the cart screen opens.
        TestApp.call("POST", "distcart/", "{\"productSkuId\":\"9001\",\"channelId\":\"1001\",\"num\":1}", token);
    }

    /**
     * The cart's row of these goods as the window lays the list out, a finger scrolling it on until the row
     * comes (no taller layout that would make rows the window doesn't show).
     */
    static View line(Activity act, String goods) {
        RecyclerView list = act.findViewById(R.id.recycler_view_list);
        // The list only has views for rows in the window, so a row further down is not found until
        // the list is scrolled.
        View v = Screens.find(list, goods);
        // Scrolls half a list height at a time, at most twenty times, and stops once the row is
        // found or the list cannot move further down. frames lets the new rows be laid out before
        // the next search.
        for (int i = 0; i < 20 && v == null && list.canScrollVertically(1); i++) {
            list.scrollBy(0, list.getHeight() / 2);
            TestApp.frames();
            v = Screens.find(list, goods);
        }
        // Climbs to the direct child of the list. If the goods were never found, v stays null and
        // null is returned.
        while (v != null && v.getParent() != list) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** A + on the goods' row; waits until the cart comes back and the window lays it out again. */
    static void plus(Activity act, String goods) {
        RecyclerView list = act.findViewById(R.id.recycler_view_list);
        // The current adapter object is kept for comparison.
        RecyclerView.Adapter<?> before = list.getAdapter();
        Screens.tap(line(act, goods).findViewById(R.id.item_good_add));
        // The wait ends only when the screen sets a new adapter after the cart reloads. An update
        // to the same adapter would not end it.
        TestApp.idleUntil(() -> list.getAdapter() != before);
        TestApp.frames();
    }

    @Test
    public void outboundCart_submitSelected_makesADistributionOrder() throws Exception {
        thirdLine();
        AentIntentionSheetActivity act = Screens.open(AentIntentionSheetActivity.class,
                new Intent().putExtra("channelId", "1001"));
        // The sheet shows its title, the cart's lines and the channel's default address before
        // anything is chosen.
        assertEquals("出库清单", Screens.text(act, R.id.tv_title));
        Screens.awaitText(act, "农夫山泉饮用天然水550ml");
        Screens.awaitText(act, "王建国 13800138000");
        assertEquals("中山中路218号悦享生活便利店", Screens.text(act, R.id.tv_address_detail));

        Screens.click(act, R.id.tv_commit);
        // Submitting with nothing ticked is refused with a toast and sends no order.
        assertEquals("请选择商品", Screens.toast());

        // a + on 康师傅 (12 -> 13) while the window lays out fewer rows than the 3 lines: all 3 are ticked and go
        plus(act, "康师傅红烧牛肉面");
        // Select-all ticks every cart line, including those not laid out yet.
        Screens.click(act, R.id.tv_select_all);
        Screens.click(act, R.id.tv_commit);
        assertEquals("提交成功", Screens.awaitToast("提交成功"));
        // A successful submit empties the channel's cart on the backend.
        assertEquals(0, TestApp.list("distcart/?channelId=1001", token).size());
        JSONObject order = TestApp.list("pasbill/distribution?type=0", token).getJSONObject(0);
        // The newest distribution order of type 0 has one item per submitted line and the address
        // shown on the sheet.
        assertEquals(3, order.getIntValue("countItem"));
        assertEquals("1", order.getString("addressId"));
        assertEquals("杭州悦享商贸有限公司", order.getString("channelName"));
        assertEquals("566.90", order.getString("totalPrice"));        // 24 x 2.00 + 13 x 5.30 + 450.00
    }

    @Test
    public void outboundCart_deleteSelected_afterConfirming() throws Exception {
        thirdLine();
        AentIntentionSheetActivity act = Screens.open(AentIntentionSheetActivity.class,
                new Intent().putExtra("channelId", "1001"));
        Screens.awaitText(act, "康师傅红烧牛肉面");
        Screens.click(act, R.id.tv_clear_all);
        // Clear with nothing ticked only shows this toast and asks nothing.
        assertEquals("请选择商品", Screens.toast());
        // Tapping the row's item area ticks the water line.
        Screens.tap(line(act, "农夫山泉饮用天然水550ml").findViewById(R.id.inventroy_item));
        plus(act, "康师傅红烧牛肉面");                                   // the tick stays after the cart comes back
        // The + took the quantity from 12 to 13 on screen.
        assertEquals("13", Screens.text(line(act, "康师傅红烧牛肉面"), R.id.item_good_num));
        assertTrue(((android.widget.CheckBox) line(act, "农夫山泉饮用天然水550ml").findViewById(R.id.cbox)).isChecked());
        Screens.click(act, R.id.tv_clear_all);
        // With a line ticked, clear first asks for confirmation in a dialog.
        Screens.withText(Screens.dialog().getWindow().getDecorView(), "是否清空购物车？");
        Screens.press("确定清空");
        assertEquals("已清空", Screens.awaitToast("已清空"));
        // Waits until the removed line leaves the list before the backend is checked.
        TestApp.idleUntil(() -> Screens.find(act.findViewById(R.id.recycler_view_list), "农夫山泉饮用天然水550ml") == null);
        JSONArray cart = TestApp.list("distcart/?channelId=1001", token);
        // Only the ticked line was removed. The two lines left keep their quantities, and the
        // first keeps the 13 from the +.
        assertEquals(2, cart.size());
        assertEquals(13, cart.getJSONObject(0).getIntValue("number"));
    }

    @Test
    public void channelAddresses_fromTheCart_setDefault_delete() throws Exception {
        AentIntentionSheetActivity sheet = Screens.open(AentIntentionSheetActivity.class,
                new Intent().putExtra("channelId", "1001"));
        Screens.awaitText(sheet, "王建国 13800138000");
        // The arrow beside the sheet's address opens the channel's address list.
        Screens.click(sheet, R.id.iv_next);
        ReceivingAddressAgentActivity act = Screens.follow(sheet, ReceivingAddressAgentActivity.class);
        assertEquals("收货地址", Screens.text(act, R.id.tv_title));
        Screens.awaitText(act, "李娜");
        RecyclerView rv = act.findViewById(R.id.recycler_address);
        View lina = Screens.withText(act, "李娜");
        // Climbs to the address row that is a direct child of the list, so iv_ck is taken from
        // that row.
        while (lina.getParent() != rv) {
            lina = (View) lina.getParent();
        }
        Screens.tap(lina.findViewById(R.id.iv_ck));
        // Polls the backend until address 2 is the default. A failing call during polling counts
        // as not yet.
        TestApp.idleUntil(() -> {
            try {
                return "1".equals(TestApp.call("GET", "address/2", null, token).getJSONObject("data").getString("isDefault"));
            } catch (Exception e) {
                return false;
            }
        });
        // Setting a new default cleared the flag on address 1.
        assertEquals("0", TestApp.call("GET", "address/1", null, token).getJSONObject("data").getString("isDefault"));
        AentIntentionSheetActivity again = Screens.open(AentIntentionSheetActivity.class,
                new Intent().putExtra("channelId", "1001"));
        Screens.awaitText(again, "李娜 13900139001");               // the cart takes the default address

        TestApp.idleUntil(() -> Screens.row(rv, "李娜") == rv.getChildAt(0));   // the list reloaded, the default first
        // The tv_ck on the address row deletes that address.
        Screens.tap(Screens.row(rv, "李娜").findViewById(R.id.tv_ck));
        TestApp.idleUntil(() -> Screens.withText(act.getWindow().getDecorView(), "李娜") == null);
        assertNull(Screens.withText(act.getWindow().getDecorView(), "李娜"));
        // One address is left on the backend.
        assertEquals(1, TestApp.list("address/", token).size());
    }

    @Test
    public void openAnAgent_typeLevelNamePhone_submits_andShowsInRecords() throws Exception {
        OpeningAgentOrStoresaActivity act = Screens.open(OpeningAgentOrStoresaActivity.class);
        assertEquals("代理/门店开通", Screens.text(act, R.id.tv_title));
        tapText(act, "开通类型");
        // Row 0 of the type popup picks the agent form.
        choose(act, "listPopupWindow", 0);
        assertEquals("代理", Screens.text(act, R.id.edit));
        // Submitting checks the fields one at a time in a fixed order, name, then phone, then
        // level, with a toast for the first one missing.
        Screens.click(act, R.id.tv_commit);
        assertEquals("代理人姓名！", Screens.toast());
        Screens.type(act, R.id.et_daili_name, "绍兴越城副食品商行");
        Screens.click(act, R.id.tv_commit);
        assertEquals("代理人电话！", Screens.toast());
        Screens.type(act, R.id.et_daili_phone, "13605750004");
        Screens.click(act, R.id.tv_commit);
        assertEquals("选择开通级别", Screens.toast());
        tapText(act, "开通级别");
        // Row 1 of the level popup is the second agent level.
        choose(act, "levelPopwindow", 1);
        assertEquals("二级代理", Screens.text(act, R.id.edit_level));
        Screens.click(act, R.id.tv_commit);
        assertEquals("代理提交成功", Screens.awaitToast("代理提交成功"));
        // A successful submit closes the form.
        assertTrue(act.isFinishing());
        // Index 0 of the agent audit list holds the submission just made.
        JSONObject rec = TestApp.list("agent/verifyList", token).getJSONObject(0);
        assertEquals("绍兴越城副食品商行", rec.getString("companyName"));
        assertEquals("13605750004", rec.getString("loginPhone"));
        assertEquals("二级代理", rec.getString("levelName"));

        OpeningRecordActivity records = Screens.open(OpeningRecordActivity.class);
        Screens.awaitText(records, "绍兴越城副食品商行");
        Screens.withText(records, "待审核");
        // The records screen lists the new pending application next to a seeded rejected one.
        Screens.withText(records, "温州鹿城便民商行");
        Screens.withText(records, "审核未通过");
    }

    @Test
    public void openAStore_typeStoreTypeName_submits_andShowsInStoreRecords() throws Exception {
        OpeningAgentOrStoresaActivity act = Screens.open(OpeningAgentOrStoresaActivity.class);
        tapText(act, "开通类型");
        // Row 1 of the type popup switches the form to the store fields.
        choose(act, "listPopupWindow", 1);
        assertEquals("门店", Screens.text(act, R.id.edit));
        Screens.withText(act, "门店名称");
        Screens.type(act, R.id.et_mendianname, "悦享生活便利店(解放路店)");
        Screens.type(act, R.id.et_mendianaddress, "浙江省杭州市上城区解放路100号");
        Screens.type(act, R.id.et_lianxirenphone, "13705710005");
        Screens.type(act, R.id.et_daili_name, "陈晓");
        // With the store fields filled, the store type is the only thing missing.
        Screens.click(act, R.id.tv_commit);
        assertEquals("选择门店类型", Screens.toast());
        tapText(act, "门店类型");
        choose(act, "StoreTypelevelPopwindow", 1);
        assertEquals("专卖店", Screens.text(act, R.id.edit_storetype));
        Screens.click(act, R.id.tv_commit);
        assertEquals("门店提交成功", Screens.awaitToast("门店提交成功"));
        JSONObject rec = TestApp.list("store/verifyList", token).getJSONObject(0);
        assertEquals("悦享生活便利店(解放路店)", rec.getString("storeName"));
        assertEquals("陈晓", rec.getString("contactName"));
        // The backend's field is named "adress" and is read under that name.
        assertEquals("浙江省杭州市上城区解放路100号", rec.getString("adress"));

        // The title's right text opens the opening records.
        Screens.click(act, R.id.tv_rt_title);
        OpeningRecordActivity records = Screens.follow(act, OpeningRecordActivity.class);
        // Switches to the stores tab of the records.
        tapText(records, "门店");
        Screens.awaitText(records, "悦享生活便利店(解放路店)");
        View mine = Screens.row(records.getWindow().getDecorView(), "悦享生活便利店(解放路店)");
        assertEquals("专卖店", Screens.text(mine, R.id.storelevel_txt));      // the type's name, not its id 2
        // the time as made (no 8 h off): within minutes of now
        long shown = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(Screens.text(mine, R.id.createtime_txt)).getTime();
        assertTrue(Screens.text(mine, R.id.createtime_txt), Math.abs(shown - System.currentTimeMillis()) < 300000);
        Screens.withText(records, "悦享生活便利店(人民路店)");
    }

    /** A filter popup of the stock-page list (shown in a plain activity): its rows are there, a tap names the tab. */
    @Test
    public void storeStockList_filterPopup_listsItsChoices_andNamesTheTab() throws Exception {
        ListFragment f = Screens.host(ListFragment.newInstance("当前库存"));
        android.view.ViewGroup menu = f.getView().findViewById(R.id.dropDownMenu);
        // The drop-down menu's first child holds the tab headers. Tab 0 takes the name of the row
        // chosen.
        android.view.ViewGroup tabs = (android.view.ViewGroup) menu.getChildAt(0);
        Screens.tapText(tabs, "商品品牌");
        // The first ListView in the menu is the list the tapped tab opened.
        android.widget.ListView ages = Screens.all(menu, android.widget.ListView.class).get(0);
        Screens.tapText(ages, "18-22岁");
        assertEquals("18-22岁", ((android.widget.TextView) tabs.getChildAt(0)).getText().toString());
    }

    @Test
    public void searchAgents_byName_opensTheAgent() throws Exception {
        AgentSearchActivity act = Screens.open(AgentSearchActivity.class);
        Screens.awaitText(act, "杭州悦享商贸有限公司");
        // Typing filters the list in place. The test waits for the non-matching agent to
        // disappear.
        Screens.type(act, R.id.edit_search, "甬城");
        TestApp.idleUntil(() -> Screens.withText(act.getWindow().getDecorView(), "杭州悦享商贸有限公司") == null);
        Screens.withText(act, "宁波甬城烟酒批发部");
        tapText(act, "宁波甬城烟酒批发部");
        AgentDetailsActivity details = Screens.follow(act, AgentDetailsActivity.class);
        // The details screen shows the phone of the agent tapped in the search results.
        Screens.awaitText(details, "13957400002");
    }

    @Test
    public void searchStores_byName() throws Exception {
        StoreSearchActivity act = Screens.open(StoreSearchActivity.class);
        Screens.awaitText(act, "悦享生活便利店(中山路店)");
        Screens.type(act, R.id.edit_search, "人民");
        // As with agents, waits until the non-matching store is gone before tapping the match.
        TestApp.idleUntil(() -> Screens.withText(act.getWindow().getDecorView(), "悦享生活便利店(中山路店)") == null);
        tapText(act, "悦享生活便利店(人民路店)");
        StoreDetailsActivity details = Screens.follow(act, StoreDetailsActivity.class);
        Screens.awaitText(details, "详细地址：浙江省杭州市西湖区人民路56号");
    }
}
