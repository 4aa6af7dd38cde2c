/*
 * Covers brand tasks: the owner's tasks grouped by status, the brand zone and linking a brand by
 * invite code, one brand's tasks and points per store, and signing up for, abandoning and
 * re-applying to a task. Tests put task or brand records into a known state with Backend.set. They
 * then read results back through the REST API with the signed-in token. Switching stores through
 * store/switch changes which tasks and points the same screens show.
 */
package com.cydarel.mdd.act;

import static com.cydarel.mdd.act.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.Backend;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Brand tasks: my tasks, the brand zone, one brand's tasks and a task's detail, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {
    private String token;

    @Before
    public void signIn() throws Exception {
        token = TestApp.signIn();
    }

    /**
     * Overwrites the given fields of one task record; fields must be a JSON object literal and is
     * spliced into the request unescaped.
     */
    private void taskState(int id, String fields) throws Exception {
        Backend.set("{\"collection\":\"task\",\"id\":" + id + ",\"fields\":" + fields + "}");
    }

    /** The local time (as the stand-in keeps task times) this many seconds from now. */
    private static String endsIn(long seconds) {
        // Formats in the default time zone. Callers add 30 spare seconds, so a countdown shown in
        // whole minutes still reads the intended value when the screen renders.
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() + seconds * 1000));
    }

    @Test
    public void myTasksByStatus() throws Exception {
        // Task 2003 is put in a refused state. Task 2002 gets an end time 2 days, 3 hours, 30
        // minutes and 30 seconds away, which the list shows as 2 days 3 hours 30 minutes.
        taskState(2003, "{\"applyState\":3,\"storeTaskState\":101,\"state\":101,\"myTab\":6}");
        taskState(2002, "{\"endTime\":\"" + endsIn(2 * 86400 + 3 * 3600 + 30 * 60 + 30) + "\"}");
        MyTaskListActivity act = start(jump("TASK"), "月度订货满5000元");
        assertTrue(texts(act).toString(), shows(act, "我的任务") && shows(act, "待完成(1)") && shows(act, "未通过(1)"));
        seen(withText(act, "2天3小时30分"));     // the countdown to its endTime
        assertFalse(shows(act, "到店签到促销"));
        click(act, "月度订货满5000元");      // the row opens the task
        // The intent is read, not started; its taskId extra, 2002, identifies the tapped row's
        // task.
        Intent task = next(act);
        assertEquals(TaskDetailsActivity.class.getName(), task.getComponent().getClassName());
        assertEquals(2002, task.getIntExtra("taskId", 0));
        // Switching tabs reloads the list, so the test waits for the refused task before checking
        // that the refusal reason shows and the other task does not.
        click(act, "未通过(1)");
        waitFor(act, "到店签到促销");
        assertTrue(texts(act).toString(), shows(act, "原因：门店资料不全"));
        assertFalse(shows(act, "月度订货满5000元"));
    }

    @Test
    public void brandZoneLinksBrandByInviteCode() throws Exception {
        BrandZoneActivity act = start(jump("BrandZone"), "农夫山泉");
        assertTrue(shows(act, "康师傅"));
        assertFalse(shows(act, "伊利"));
        tap(act.findViewById(R.id.add_brand_tv));
        EditText code = ShadowDialog.getLatestDialog().findViewById(R.id.inviteCode_edit);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv));
        assertEquals("请输入邀请码", toast());
        // A valid code links the brand, which then shows as a new row with its introduction.
        code.setText("YILI8899");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv));
        android.view.View yiliRow = rowOf(act.findViewById(R.id.recycler_Brand), "伊利");   // the list's third row
        assertTrue(texts(yiliRow).toString(), texts(yiliRow).contains("乳制品与冷饮，新品铺货任务"));
        // its points are the store's points with 伊利, as 我的积分 lists them
        click(yiliRow, "伊利");
        Intent toYili = next(act);
        // The same intent is started anew after each change, so every instance loads the current
        // store's points. That is 2400 in the first store, 300 after switching to store 2, and 100
        // after redeeming 200 of those 300.
        TaskListActivity yili = start(toYili, null);
        TestApp.idleUntil(() -> "2400".equals(text(yili, R.id.currentPoint_tv)));
        assertEquals("2400", text(yili, R.id.currentPoint_tv));
        assertEquals("2400", myYiliPoints());
        TestApp.call("PUT", "store/switch/2", "{}", token);    // the 人民路店, whose brand zone lists it too
        TaskListActivity second = start(toYili, null);
        TestApp.idleUntil(() -> "300".equals(text(second, R.id.currentPoint_tv)));
        assertEquals("300", text(second, R.id.currentPoint_tv));
        assertEquals("300", myYiliPoints());
        // there 伊利冰柜贴 is redeemed for 200 of its 伊利 points: both screens show what is left
        PointsMallActivity mall = jump("btPoint", PointsMallActivity.class);
        awaitText(mall, "伊利冰柜贴");
        tap(rowOf(mall.findViewById(R.id.goodsList_recy), "伊利冰柜贴"));
        TaskGoodsDetailsActivity sticker = follow(mall, TaskGoodsDetailsActivity.class);
        awaitText(sticker, "品牌可用积分300");
        TestApp.quiet();
        click(sticker, R.id.exchange_lin);
        tap(dialog().findViewById(R.id.yes_lin));
        TestApp.idleUntil(() -> dialog() != null && dialog().findViewById(R.id.title_name_tv) != null);
        assertEquals("100", myYiliPoints());
        TaskListActivity after = start(toYili, null);
        TestApp.idleUntil(() -> "100".equals(text(after, R.id.currentPoint_tv)));
        assertEquals("100", text(after, R.id.currentPoint_tv));
    }

    /** More linked brands than a page (50) holds: scrolled to its end, the brand zone fetches the next page and lists them all. */
    @Test
    public void brandZoneListsTheBrandsPastItsFirstPage() throws Exception {
        // Adds 60 linked brands, ids 101 to 160, on top of the seeded ones, so the total passes
        // one 50-item page.
        for (int id = 101; id <= 160; id++) {
            Backend.set("{\"collection\":\"brand_partner\",\"id\":" + id + ",\"fields\":{\"name\":\"品牌" + id
                    + "\",\"introduction\":\"新品铺货任务\",\"logo\":\"\",\"poster\":\"\",\"linked\":1}}");
        }
        // Counts the linked brands through the API in a single page of up to 500, giving the total
        // the screen must reach.
        int linked = TestApp.call("GET", "brand/store?pageNum=1&pageSize=500", null, token).getJSONObject("data").getJSONArray("list").size();
        assertTrue("the stand-in links " + linked + " brands", linked > 50);
        BrandZoneActivity act = start(jump("BrandZone"), "农夫山泉");
        android.support.v7.widget.RecyclerView list = act.findViewById(R.id.recycler_Brand);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> brands = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        // Each round scrolls to the last loaded row and renders frames so the adapter's load-more
        // can fetch another page. The wait ends once its data size equals the API count.
        TestApp.idleUntil(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);   // a finger runs to the list's end
            TestApp.frames();
            return brands.getData().size() == linked;
        });
        assertEquals(linked, brands.getData().size());
    }

    /** 伊利's 当前积分 on 我的积分 (mine grid key jf). */
    private static String myYiliPoints() {
        MyPointsActivity mine = jump("jf", MyPointsActivity.class);
        awaitText(mine, "伊利");
        // Strips the label prefix so the bare number compares directly with the task list's
        // figure.
        return text(rowOf(mine.findViewById(R.id.recycler_Brand), "伊利"), R.id.currentPoint_tv).replace("当前积分：", "");
    }

    @Test
    public void wrongInviteCodeShowsServerMessage() throws Exception {
        BrandZoneActivity act = start(jump("BrandZone"), "农夫山泉");
        // A second button opens the same invite-code dialog; an unknown code yields the server's
        // message as a toast, which arrives only after the request, hence the wait.
        tap(act.findViewById(R.id.rl_botton));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.inviteCode_edit)).setText("NOSUCH1");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv));
        TestApp.idleUntil(() -> "邀请码错误".equals(toast()));
        assertEquals("邀请码错误", toast());
    }

    @Test
    public void oneBrandsTasks() throws Exception {
        BrandZoneActivity zone = start(jump("BrandZone"), "农夫山泉");
        click(zone, "农夫山泉");
        Intent i = next(zone);
        // The brand row passes its id as the String extra "3", the same extra
        // signUpThenAbandonATask sets by hand.
        assertEquals("3", i.getStringExtra("id"));
        TaskListActivity act = start(i, "新品陈列拍照");
        waitFor(act, "1280");
        assertTrue(texts(act).toString(), shows(act, "门店限额（3/10）"));
        assertFalse(shows(act, "到店签到促销"));
        TestApp.idleUntil(() -> "0".equals(text(act, R.id.currentPoint_tv)));   // the store's points with this brand
        assertEquals("0", text(act, R.id.currentPoint_tv));

        click(act, "进行中");
        waitFor(act, "月度订货满5000元");
        // A task whose end time has passed stays in the in-progress tab with a countdown of zero
        // minutes.
        seen(withText(act, "限时0分"));     // it ended on 2024-12-31

        TestApp.call("PUT", "store/switch/2", "{}", token);    // the 人民路店: its own task and points
        // In store 2, task 2005 ends one day and 30 seconds from now, shown as 1 day 0 hours 0
        // minutes; the first store's tasks do not show there.
        taskState(2005, "{\"endTime\":\"" + endsIn(86400 + 30) + "\"}");
        TaskListActivity second = start(i, null);
        TestApp.idleUntil(() -> "0".equals(text(second, R.id.currentPoint_tv)));
        assertEquals("0", text(second, R.id.currentPoint_tv));
        assertFalse(shows(second, "新品陈列拍照"));
        click(second, "进行中");
        waitFor(second, "冷柜陈列检查");
        seen(withText(second, "限时1天0小时0分"));
        assertFalse(shows(second, "月度订货满5000元"));
    }

    @Test
    public void signUpThenAbandonATask() throws Exception {
        // Resets task 2001 to an open task the store has not applied for, so the detail screen
        // offers sign-up.
        taskState(2001, "{\"applyState\":1,\"storeTaskState\":0,\"tab\":1,\"myTab\":0}");
        Intent fromList = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TaskListActivity.class)
                .putExtra("id", "3").putExtra("name", "农夫山泉");
        TaskListActivity list = start(fromList, "新品陈列拍照");
        click(list, "新品陈列拍照");
        TaskDetailsActivity act = start(next(list), "待参与");
        tap(act.findViewById(R.id.single_btn));
        waitFor(act, "（报名审核中）");
        assertTrue(texts(act).toString(), shows(act, "放弃任务"));
        JSONObject stored = TestApp.call("GET", "task/detail?taskId=2001", null, token).getJSONObject("data");
        // 100 is the state the backend stores for a sign-up awaiting review.
        assertEquals(100, stored.getIntValue("storeTaskState"));
        // the sign-up sends storeTaskId null: the task keeps its own
        assertEquals(5001, stored.getIntValue("storeTaskId"));
        // my tasks count it under 审核中, and the home badge counts it with the two seeded ones
        MyTaskListActivity mine = start(jump("TASK"), "审核中(1)");
        assertTrue(texts(mine).toString(), shows(mine, "待完成(1)") && shows(mine, "未通过(1)"));
        TestApp.storesHaveDaysLeft(true);
        // The home screen is built directly after storesHaveDaysLeft(true), and runUntil waits,
        // with a limit of 4000, for the badge to fill in after setup. The controller is then taken
        // through pause, stop and destroy before the test goes on.
        org.robolectric.android.controller.ActivityController<MainAct> home = org.robolectric.Robolectric.buildActivity(MainAct.class).setup();
        TestApp.runUntil(() -> "3".equals(badge(home.get())), 4000);
        assertEquals("3", badge(home.get()));
        TestApp.quiet();
        home.pause().stop().destroy();

        tap(act.findViewById(R.id.single_btn));       // 放弃任务 asks first
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes_lin));
        waitFor(act, "已取消");
        // Abandoning is stored as myTab 7, while re-applying in reApplyAfterRefusal stores 5.
        assertEquals(7, TestApp.call("GET", "task/detail?taskId=2001", null, token).getJSONObject("data").getIntValue("myTab"));
    }

    /**
     * Returns null when the tile or its count view is missing or the count is hidden, so runUntil
     * keeps polling until a number shows.
     */
    private static String badge(MainAct main) {
        android.view.View tile = row(main.getWindow().getDecorView(), "我的任务");
        android.widget.TextView n = tile == null ? null : tile.findViewById(R.id.taskNum_tv);
        return n == null || n.getVisibility() != android.view.View.VISIBLE ? null : n.getText().toString();
    }

    @Test
    public void reApplyAfterRefusal() throws Exception {
        taskState(2003, "{\"applyState\":3,\"storeTaskState\":101,\"myTab\":6}");
        // Opened straight from the storeTaskId and taskId extras; the refused state set above
        // makes the screen offer re-application and show the refusal reason.
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TaskDetailsActivity.class)
                .putExtra("storeTaskId", 5003).putExtra("taskId", 2003);
        TaskDetailsActivity act = start(i, "重新报名");
        assertTrue(texts(act).toString(), shows(act, "门店资料不全") && shows(act, "（报名审核未通过）"));
        tap(act.findViewById(R.id.single_btn));
        waitFor(act, "（报名审核中）");
        assertEquals(5, TestApp.call("GET", "task/detail?taskId=2003", null, token).getJSONObject("data").getIntValue("myTab"));
    }
}
