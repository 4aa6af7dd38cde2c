/*
 * Exercises the stock-count screens under Robolectric with a signed-in token, driving them by taps
 * and typed text and then reading each count back from the server: its status, its page state and
 * the lines counted so far. Private helpers create a count by a direct POST, open the count screen
 * in a chosen page mode, count one good through its sheet, pick an audit filter and drain the
 * started-activity queue. Store switches are server-side calls, and screens opened after a switch
 * show only that store's counts and goods.
 */
package com.cydarel.mdd.act.inventory;

import static com.cydarel.mdd.act.Screens.click;
import static com.cydarel.mdd.act.Screens.dialogView;
import static com.cydarel.mdd.act.Screens.follow;
import static com.cydarel.mdd.act.Screens.jump;
import static com.cydarel.mdd.act.Screens.layout;
import static com.cydarel.mdd.act.Screens.open;
import static com.cydarel.mdd.act.Screens.root;
import static com.cydarel.mdd.act.Screens.rowOf;
import static com.cydarel.mdd.act.Screens.screen;
import static com.cydarel.mdd.act.Screens.started;
import static com.cydarel.mdd.act.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.act.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Stock counts: the home menu's 库存盘点 tile and the screens it leads to, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InventoryJobsTest {
    /**
     * Sign-in token from signIn, used by every direct server call.
     */
    private String token;

    @Before
    public void signIn() throws Exception {
        token = TestApp.signIn();
    }

    /**
     * Lines counted so far for a count; checked exceptions are rethrown unchecked so this can be
     * called from the wait lambdas.
     */
    private JSONObject exist(int id) {
        try {
            return TestApp.call("GET", "inventory/exist/" + id, null, token);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private JSONObject count(int id) throws Exception {
        // The count record's data object, read for its status, title and page after a screen acts.
        return TestApp.call("GET", "inventory/check/" + id, null, token).getJSONObject("data");
    }

    private InventoryActivity home() throws Exception {
        return open(jump("Inventory"));
    }

    @Test
    public void homeMenuTileOpensCountHomeAndFullCountLeadsToCreate() throws Exception {
        InventoryActivity home = home();
        assertTrue(screen(home), screen(home).contains("库存盘点"));
        assertTrue(screen(home).contains("盘点记录"));
        // With no count in store 1, the full-count tile starts the create screen.
        click(home.getWindow().getDecorView(), R.id.allcounts_lin);
        TestApp.idleUntil(() -> started(home) != null);
        assertEquals("CreateCountActivity", started(home));     // 中山路店 has no count
        shadowOfNext(home);
        newCount("夜班抽盘");                                      // under way: 全盘 opens it, no stray 暂无数据 under it
        click(home, R.id.allcounts_lin);
        TestApp.idleUntil(() -> started(home) != null);
        CountCreatedActivity run = follow(home);
        assertTrue(screen(run), screen(run).contains("夜班抽盘") && screen(run).contains("参与盘点") && !screen(run).contains("暂无数据"));
        // Finishing from the count screen closes it; the count is then finished but not audited,
        // so the tile shows a dialog instead of starting a screen.
        click(run, R.id.confirmstaking_tv);
        click(dialogView(), R.id.yes_lin);
        TestApp.idleUntil(run::isFinishing);
        click(home, R.id.allcounts_lin);                          // finished, not audited
        TestApp.idleUntil(() -> Screens.dialog() != null);
        assertTrue(screen(dialogView()).contains("您有未审核的盘点记录"));
        Screens.dialog().dismiss();
        TestApp.call("PUT", "store/switch/2", "{}", token);      // 人民路店: its 五月月末盘点, submitted (待对账), is under way
        click(home, R.id.allcounts_lin);
        TestApp.idleUntil(() -> started(home) != null);
        CountCreatedActivity may = follow(home);
        // The submitted count's brand total loads after the screen opens, so the test waits for
        // it.
        TestApp.idleUntil(() -> screen(may).contains("悦刻  盘点合计:  16盒0颗"));
        assertTrue(screen(may), screen(may).contains("待对账") && !screen(may).contains("参与盘点"));
        click(may, R.id.confirmstaking_tv);                       // it can be finished from there
        click(dialogView(), R.id.yes_lin);
        TestApp.idleUntil(may::isFinishing);
        // Count 301 reads finish once completed from its submitted state.
        assertEquals("finish", count(301).getString("inventoryPage"));
    }

    @Test
    public void createCountStoresItAndOpensTheCount() throws Exception {
        CreateCountActivity create = Robolectric.buildActivity(CreateCountActivity.class).setup().get();
        TestApp.idle();
        ((EditText) create.findViewById(R.id.inventoryname_edit)).setText("六月周盘点");
        click(create.getWindow().getDecorView(), R.id.next_tv);
        TestApp.idleUntil(() -> started(create) != null);
        CountCreatedActivity created = follow(create);
        TestApp.idle();
        assertTrue(screen(created), screen(created).contains("六月周盘点"));
        assertTrue(screen(created).contains("参与盘点"));
        // The new count's id reaches the next screen as an int extra, read with 0 as the fallback.
        int id = created.getIntent().getIntExtra("id", 0);
        JSONObject stored = count(id);
        assertEquals("六月周盘点", stored.getString("inventoryTitle"));
        // The counter's name is stored as the signed-in phone.
        assertEquals(TestApp.PHONE, stored.getString("inventoryName"));
    }

    @Test
    public void createCountWithoutNameShowsTheCodesMessage() throws Exception {
        CreateCountActivity create = Robolectric.buildActivity(CreateCountActivity.class).setup().get();
        // An empty name is refused first; then a four-digit phone is refused for its format, and
        // no screen starts.
        click(create.getWindow().getDecorView(), R.id.next_tv);
        assertEquals("请输入盘点名称", toast());
        ((EditText) create.findViewById(R.id.inventoryname_edit)).setText("晚班盘点");
        ((EditText) create.findViewById(R.id.checkedbyname_edit)).setText("1380");
        click(create.getWindow().getDecorView(), R.id.next_tv);
        assertEquals("请输入正确手机号格式", toast());
        assertEquals(null, started(create));
    }

    private CountCreatedActivity openCount(String page, int id) {
        // Opens the count screen directly with the extras it reads; the tests pass participate,
        // continue or check as the page to pick its mode.
        Intent i = new Intent().putExtra("inventoryPage", page).putExtra("inventoryTitle", "试运行盘点")
                .putExtra("inventoryName", TestApp.PHONE).putExtra("id", id);
        i.setClassName("com.cydarel.mdd", CountCreatedActivity.class.getName());
        return Robolectric.buildActivity(CountCreatedActivity.class, i).setup().get();
    }

    private int newCount(String title) throws Exception {
        // Creates a count in the current store by POST in the participate state and returns its id
        // from data.
        return TestApp.call("POST", "inventory/", "{\"inventoryTitle\":\"" + title + "\",\"inventoryName\":\""
                + TestApp.PHONE + "\",\"inventoryType\":1,\"inventoryPage\":\"participate\"}", token).getIntValue("data");
    }

    @Test
    public void runCountJoinThenFinish() throws Exception {
        int id = newCount("周末盘点");
        CountCreatedActivity run = openCount("participate", id);
        // Joining starts the counting list, whose start is then drained from the queue.
        click(run.getWindow().getDecorView(), R.id.taking_btn);
        assertEquals("InventoryDataListActivity", started(run));
        shadowOfNext(run);
        click(run.getWindow().getDecorView(), R.id.confirmstaking_tv);
        assertTrue(screen(dialogView()).contains("确认完成盘点吗？"));
        click(dialogView(), R.id.yes_lin);
        TestApp.idleUntil(run::isFinishing);
        assertTrue(run.isFinishing());
        assertEquals("finish", count(id).getString("inventoryPage"));
    }

    @Test
    public void runCountVoid() throws Exception {
        int id = newCount("作废用盘点");
        CountCreatedActivity run = openCount("continue", id);
        assertTrue(screen(run).contains("继续盘点"));
        // The title bar's right text voids the count after confirmation; its checkStatus then
        // reads 3.
        click(run.getWindow().getDecorView(), R.id.tv_rt_title);
        assertTrue(screen(dialogView()).contains("确认作废盘点吗？"));
        click(dialogView(), R.id.yes_lin);
        TestApp.idleUntil(run::isFinishing);
        assertEquals("3", count(id).getString("checkStatus"));
    }


    private static android.view.View row(Activity a, int recyclerId, int index) {
        // Lays the window out 1920 tall so the RecyclerView attaches children, then returns the
        // child at index, which is null while fewer are attached and is polled on by the brand
        // test.
        layout(root(a), 1920);
        android.support.v7.widget.RecyclerView r = a.findViewById(recyclerId);
        return r.getChildAt(index);
    }

    @Test
    public void countItemsMarkOneCountedThenSubmit() throws Exception {
        int id = newCount("单品盘点");
        InventoryDataListActivity list = open(InventoryDataListActivity.class, new Intent().putExtra("id", id));
        TestApp.idleUntil(() -> screen(list).contains("中华(硬)香烟"));
        // the signed-in store's own goods and stock, not the other store's
        android.view.View water = rowOf(list.findViewById(R.id.recycler_goods_orders1), "农夫山泉饮用天然水550ml");
        assertTrue(screen(water), screen(water).contains("库存 120瓶")
                && !screen(list.findViewById(R.id.recycler_goods_orders1)).contains("悦刻"));
        // The box is set pressed before the tap, as a finger would leave it; the row is then
        // stored as one line counted at its book stock, 120.
        android.widget.CheckBox box = water.findViewById(R.id.cbox);
        box.setPressed(true);
        Screens.tap(box);
        TestApp.idleUntil(() -> exist(id).getJSONArray("data").size() > 0);
        JSONArray counted = TestApp.call("GET", "inventory/exist/" + id, null, token).getJSONArray("data");
        assertEquals(1, counted.size());
        assertEquals("9002", counted.getJSONObject(0).getString("skuId"));
        assertEquals(120, counted.getJSONObject(0).getIntValue("actualNumber"));

        // Tapping the row body instead of its box opens the count sheet with the row's stock.
        Screens.tap(rowOf(list.findViewById(R.id.recycler_goods_orders1), "康师傅红烧牛肉面").findViewById(R.id.inventroy_item));
        TestApp.idleUntil(() -> Screens.dialog() != null);     // the row's stock, read back, in the count sheet
        android.view.View sheet = dialogView();
        assertEquals("48桶", Screens.text(sheet, R.id.kucunnum_txt));
        ((EditText) sheet.findViewById(R.id.he_edit)).setText("46");
        ((EditText) sheet.findViewById(R.id.remarks_edit)).setText("两桶压坏");
        Screens.tap(sheet.findViewById(R.id.okbtn_lin));
        // The second line holds 46 with its remark, stored after the first.
        TestApp.idleUntil(() -> exist(id).getJSONArray("data").size() == 2);
        JSONObject two = exist(id).getJSONArray("data").getJSONObject(1);
        assertEquals("9003", two.getString("skuId"));
        assertEquals(46, two.getIntValue("actualNumber"));
        assertEquals("两桶压坏", two.getString("remark"));
        // Submitting asks for confirmation and then closes the list.
        click(list.getWindow().getDecorView(), R.id.ok_lin);
        assertTrue(screen(dialogView()).contains("是否提交盘点"));
        click(dialogView(), R.id.yes_lin);
        TestApp.idleUntil(list::isFinishing);
        assertTrue(list.isFinishing());
        int other = newCount("早班抽盘");        // a second count counts 农夫山泉 too: the first keeps its own line
        InventoryDataListActivity second = open(InventoryDataListActivity.class, new Intent().putExtra("id", other));
        TestApp.idleUntil(() -> screen(second).contains("中华(硬)香烟"));
        android.widget.CheckBox box2 = rowOf(second.findViewById(R.id.recycler_goods_orders1), "农夫山泉饮用天然水550ml").findViewById(R.id.cbox);
        box2.setPressed(true);
        Screens.tap(box2);
        TestApp.idleUntil(() -> exist(other).getJSONArray("data").size() > 0);
        // The first count still holds exactly its two lines after the second count adds its own.
        assertEquals(2, exist(id).getJSONArray("data").size());
        // the figures of the count: the 120 counted as held, 46 of 康师傅's 48 (2 short), the store's other
        // goods not counted yet (中华 12条5包, 小米 3)
        CountCreatedActivity check = openCount("check", id);
        // Check mode shows 120 with no difference, 48 − 46 = 2 short, and the two uncounted goods,
        // 12 and 5 plus 3, as 15盒5颗.
        TestApp.idleUntil(() -> screen(check).contains("15盒5颗"));
        android.support.v7.widget.RecyclerView figures = check.findViewById(R.id.checkinventory_recy);
        assertTrue(screen(figures), screen(rowOf(figures, "无差异")).contains("120盒0颗")
                && screen(rowOf(figures, "未盘点")).contains("15盒5颗") && screen(rowOf(figures, "盘亏")).contains("2盒0颗"));
        assertTrue(screen(check), screen(check).contains("农夫山泉  盘点合计:  120盒0颗"));
    }

    @Test
    public void countItemsFilterByBrand() throws Exception {
        int id = newCount("品牌盘点");
        InventoryDataListActivity list = open(InventoryDataListActivity.class, new Intent().putExtra("id", id));
        TestApp.idleUntil(() -> screen(list).contains("中华(硬)香烟"));
        // the brand column: 全部, 悦刻, 雪加, 柚子, 中华, 农夫山泉, 康师傅, 小米 (its own reply)
        TestApp.idleUntil(() -> row(list, R.id.brandlist_recy, 6) != null);
        // Index 6 is the seventh entry of the brand list above; choosing it leaves only that
        // brand's goods.
        Screens.tap(row(list, R.id.brandlist_recy, 6).findViewById(R.id.bg_brand_img));
        TestApp.idleUntil(() -> !screen(list).contains("中华(硬)香烟"));
        assertTrue(screen(list), screen(list).contains("康师傅红烧牛肉面"));
        assertTrue(!screen(list).contains("农夫山泉饮用"));
    }

    @Test
    public void reconcileShowsProgressAndOpensDifferences() throws Exception {
        CountCreatedActivity check = openCount("check", 301);
        TestApp.idleUntil(() -> screen(check).contains("盘亏"));
        assertTrue(screen(check), screen(check).contains("2盒0颗"));
        assertTrue(screen(check).contains("悦刻  盘点合计:  16盒0颗"));
        android.support.v7.widget.RecyclerView figures = check.findViewById(R.id.checkinventory_recy);
        // The loss row's details start the differences screen, grouped by brand.
        Screens.tap(rowOf(figures, "盘亏").findViewById(R.id.details_rel));
        CorrectingActivity diff = follow(check);
        android.widget.ExpandableListView groups = diff.findViewById(R.id.exlistview);
        TestApp.idleUntil(() -> groups.getExpandableListAdapter() != null);
        // 盘亏: one short of 悦刻三代烟弹 and of 雪加烟弹; 无差异: the 烟杆 counted as held
        assertEquals(2, groups.getExpandableListAdapter().getGroupCount());
        String group = screen(groups.getExpandableListAdapter().getGroupView(0, false, null, groups))
                + screen(groups.getExpandableListAdapter().getChildView(0, 0, true, null, groups));
        assertTrue(group, group.contains("悦刻") && group.contains("悦刻三代烟弹"));
        // Switching to the no-difference tab leaves a single group.
        click(root(diff), "无差异");
        TestApp.idleUntil(() -> groups.getExpandableListAdapter().getGroupCount() == 1);
        group = screen(groups.getExpandableListAdapter().getChildView(0, 0, true, null, groups));
        assertTrue(group, group.contains("悦刻三代烟杆"));
    }

    @Test
    public void recordsListCountsAndOpenOne() throws Exception {
        int id = newCount("七月记录盘点");     // 45 of 康师傅's 48 counted: the list shows the sheet's 盘亏
        // One line posted directly, book 48 and actual 45, so both the list and the record read a
        // loss of 48 − 45 = 3.
        TestApp.call("POST", "inventory/item", "{\"stockInventoryId\":" + id + ",\"stockInventoryItems\":[{\"skuId\":\"9003\","
                + "\"number\":48,\"actualNumber\":45}]}", token);
        RecordActivity records = open(RecordActivity.class, new Intent());
        TestApp.idleUntil(() -> screen(records).contains("七月记录盘点"));
        assertTrue(screen(records), !screen(records).contains("暂无数据"));   // no filter chosen, no empty strip
        android.view.View may = rowOf(records.findViewById(R.id.worecord_recy), "七月记录盘点");
        assertTrue(screen(may), screen(may).contains("盘盈：0盒0颗  盘亏：3盒0颗"));
        Screens.tap(may.findViewById(R.id.item_rel));
        InventoryRecordListActivity one = follow(records);
        TestApp.idleUntil(() -> screen(one).contains("盘亏数量"));
        assertTrue(screen(one), screen(one).contains("盘盈数量：0盒0颗") && screen(one).contains("盘亏数量：3盒0颗"));
        // Laid out tall so every row renders before the other store's counts are checked absent.
        layout(root(records), 4000);
        assertTrue(screen(records), !screen(records).contains("四月早班盘点"));     // the 人民路店's counts stay out
        TestApp.call("PUT", "store/switch/2", "{}", token);                        // and it lists its own only
        RecordActivity other = open(RecordActivity.class, new Intent());
        TestApp.idleUntil(() -> screen(other).contains("四月早班盘点"));
        layout(root(other), 4000);
        assertTrue(screen(other), screen(other).contains("五月月末盘点") && !screen(other).contains("七月记录盘点"));
    }

    @Test
    public void auditApprovesACount() throws Exception {
        int id = newCount("待审核盘点");
        ExamineActivity audit = open(ExamineActivity.class, new Intent());
        TestApp.idleUntil(() -> screen(audit).contains("待审核盘点"));
        assertTrue(screen(audit), !screen(audit).contains("暂无数据"));
        // Approving from the audit list sets checkStatus to 1.
        Screens.tap(rowOf(audit.findViewById(R.id.worecord_recy), "待审核盘点").findViewById(R.id.examine_lin));
        click(dialogView(), R.id.yes_lin);
        TestApp.idleUntil(() -> "审核完成".equals(toast()));
        assertEquals("审核完成", toast());
        assertEquals("1", count(id).getString("checkStatus"));
    }

    /** Twelve counts awaiting audit: the list shows ten, and scrolling to its end brings the other two. */
    @Test
    public void auditListsASecondPageOfCounts() throws Exception {
        // Twelve pending counts, each of which rowOf must then find in the audit list.
        for (int i = 1; i <= 12; i++) {
            newCount("待审第" + i + "盘");
        }
        ExamineActivity audit = open(ExamineActivity.class, new Intent());
        android.support.v7.widget.RecyclerView rows = audit.findViewById(R.id.worecord_recy);
        TestApp.idleUntil(() -> screen(rows).contains("待审第"));
        for (int i = 1; i <= 12; i++) {
            rowOf(rows, "待审第" + i + "盘");
        }
    }

    /** Counts one goods of the count's list through its sheet: the number counted, then 确定. */
    private void countOne(InventoryDataListActivity list, int id, String goods, String counted) {
        Screens.tap(rowOf(list.findViewById(R.id.recycler_goods_orders1), goods).findViewById(R.id.inventroy_item));
        TestApp.idleUntil(() -> Screens.dialog() != null);
        android.view.View sheet = dialogView();
        ((EditText) sheet.findViewById(R.id.he_edit)).setText(counted);
        Screens.tap(sheet.findViewById(R.id.okbtn_lin));
        // Waits for exactly one line, so this fits only a count with no lines yet.
        TestApp.idleUntil(() -> exist(id).getJSONArray("data").size() == 1);
    }

    /** 异常筛选: the row of the drop-down that shows the word. */
    private static void abnormal(ExamineActivity audit, String word) {
        // Delivering the earlier loads first keeps a late reply from overwriting the filtered
        // list.
        TestApp.quiet();        // the screen's first loads (its adapter's and onResume's) answered before the filter's
        click(audit, R.id.layout_abnormal_header);
        Screens.touch(Screens.withText(Screens.popup(), word));
        TestApp.idle();
    }

    @Test
    public void auditFiltersEachStoresCountsByTheirSheets() throws Exception {
        int even = newCount("六月水饮盘点");         // 农夫山泉 counted as held
        countOne(open(InventoryDataListActivity.class, new Intent().putExtra("id", even)), even, "农夫山泉饮用天然水550ml", "120");
        int off = newCount("六月面食盘点");          // 康师傅 44 of 48: 盘亏 4
        countOne(open(InventoryDataListActivity.class, new Intent().putExtra("id", off)), off, "康师傅红烧牛肉面", "44");
        ExamineActivity audit = open(ExamineActivity.class, new Intent());
        android.view.View rows = audit.findViewById(R.id.worecord_recy);
        TestApp.idleUntil(() -> screen(rows).contains("六月水饮盘点"));
        // 有差异 keeps the count with a loss of 48 − 44 = 4 and drops the one counted as held, 120 of
        // 120.
        abnormal(audit, "有差异");
        TestApp.idleUntil(() -> !screen(rows).contains("六月水饮盘点"));
        layout(root(audit), 4000);
        assertTrue(screen(rows), screen(rows).contains("六月面食盘点") && !screen(rows).contains("六月水饮盘点")
                && !screen(rows).contains("五月月末盘点"));     // nor the 人民路店's
        // 无差异 swaps the two: only the held count remains.
        abnormal(audit, "无差异");
        TestApp.idleUntil(() -> !screen(rows).contains("六月面食盘点"));
        assertTrue(screen(rows), screen(rows).contains("六月水饮盘点") && !screen(rows).contains("六月面食盘点"));
        TestApp.call("PUT", "store/switch/2", "{}", token);     // the 人民路店 audits its own: 五月月末盘点 is 2 short
        ExamineActivity other = open(ExamineActivity.class, new Intent());
        android.view.View its = other.findViewById(R.id.worecord_recy);
        TestApp.idleUntil(() -> screen(its).contains("五月月末盘点"));
        assertTrue(screen(its), !screen(its).contains("六月面食盘点") && !screen(its).contains("六月水饮盘点"));
        abnormal(other, "无差异");
        TestApp.idleUntil(() -> !screen(its).contains("五月月末盘点"));
        assertTrue(screen(its), !screen(its).contains("五月月末盘点"));
        abnormal(other, "有差异");
        TestApp.idleUntil(() -> screen(its).contains("五月月末盘点"));
        assertTrue(screen(its), screen(its).contains("五月月末盘点"));
    }

    /** 继续盘点 reopens the count's goods: the one counted before shows ticked, the others not. */
    @Test
    public void aReopenedCountShowsItsCountedGoodsTicked() throws Exception {
        int id = newCount("复开盘点");
        countOne(open(InventoryDataListActivity.class, new Intent().putExtra("id", id)), id, "康师傅红烧牛肉面", "46");
        // Reopened in continue mode, joining leads back to the list, where the counted good shows
        // ticked with its counted and book amounts.
        CountCreatedActivity run = openCount("continue", id);
        click(run.getWindow().getDecorView(), R.id.taking_btn);
        InventoryDataListActivity again = follow(run);
        TestApp.idleUntil(() -> screen(again).contains("中华(硬)香烟"));
        android.support.v7.widget.RecyclerView rows = again.findViewById(R.id.recycler_goods_orders1);
        android.view.View noodles = rowOf(rows, "康师傅红烧牛肉面");
        assertTrue(((android.widget.CheckBox) noodles.findViewById(R.id.cbox)).isChecked());
        assertTrue(screen(noodles), screen(noodles).contains("已盘 46桶/库存 48桶"));
        assertTrue(!((android.widget.CheckBox) rowOf(rows, "中华(硬)香烟").findViewById(R.id.cbox)).isChecked());
    }

    @Test
    public void aCountSavedAfterCountingReopensAtContinue() throws Exception {
        InventoryActivity home = home();
        // Each entry holds a store id, a count title, a good and the number counted; the same path
        // runs in store 1 and then store 2.
        for (String[] s : new String[][]{{"1", "周末复盘", "康师傅红烧牛肉面", "47"}, {"2", "人民路周盘", "雪加烟弹 冰镇西瓜", "7"}}) {
            TestApp.call("PUT", "store/switch/" + s[0], "{}", token);
            int id = newCount(s[1]);
            click(home, R.id.allcounts_lin);                       // 全盘 opens it, not counted yet
            TestApp.idleUntil(() -> started(home) != null);
            CountCreatedActivity run = follow(home);
            assertTrue(screen(run), screen(run).contains(s[1]) && screen(run).contains("参与盘点"));
            click(run, R.id.taking_btn);
            InventoryDataListActivity list = follow(run);
            countOne(list, id, s[2], s[3]);
            // Finish, then save and return, leaves a counted line, so the tile then offers
            // continue instead of join.
            click(list, R.id.finsh_lin);
            click(dialogView(), R.id.savereturn_tv);               // 保存退出
            TestApp.idleUntil(list::isFinishing);
            click(home, R.id.allcounts_lin);                       // 全盘 again: it holds a counted line
            TestApp.idleUntil(() -> started(home) != null);
            CountCreatedActivity again = follow(home);
            assertTrue(screen(again), screen(again).contains(s[1]) && screen(again).contains("继续盘点")
                    && !screen(again).contains("参与盘点"));
        }
    }

    @Test
    public void viewCountThenReject() throws Exception {
        int id = newCount("驳回盘点");
        // Opened directly with position 4, the count's id and examine 1; rejecting from there sets
        // checkStatus to 2.
        InventoryRecordListActivity one = open(InventoryRecordListActivity.class,
                new Intent().putExtra("position", 4).putExtra("id", id).putExtra("examine", 1));
        TestApp.idle();
        click(one.getWindow().getDecorView(), R.id.reject_tv);
        TestApp.idleUntil(() -> "审核完成".equals(toast()));
        assertEquals("2", count(id).getString("checkStatus"));
    }

    @Test
    public void auditSettingsLoadAndSave() throws Exception {
        InventoryActivity home = home();
        click(home.getWindow().getDecorView(), R.id.examineset_lin);
        AuditSettingsActivity settings = follow(home);
        // Waits for the loaded setting, 5, then saves 3 and reads 3 back from the config.
        TestApp.idleUntil(() -> screen(settings).contains("5"));
        ((android.widget.TextView) settings.findViewById(R.id.inventoryPrimaryUnitNum_tv)).setText("3");
        click(settings.getWindow().getDecorView(), R.id.ok_tv);
        TestApp.idleUntil(settings::isFinishing);
        assertEquals("设置成功", toast());
        assertEquals("3", TestApp.call("GET", "inventory/config", null, token).getJSONObject("data")
                .getString("inventoryPrimaryUnitNum"));
    }

    private static void shadowOfNext(Activity a) {
        // Pops the recorded start off Robolectric's queue, so a later wait on started sees the
        // next start instead of this one.
        org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
    }
}
