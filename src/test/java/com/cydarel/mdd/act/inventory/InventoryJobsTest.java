package com.cydarel.mdd.act.inventory;

import static com.cydarel.mdd.Screens.click;
import static com.cydarel.mdd.Screens.dialog;
import static com.cydarel.mdd.Screens.follow;
import static com.cydarel.mdd.Screens.started;
import static com.cydarel.mdd.Screens.texts;
import static com.cydarel.mdd.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.ykutils.JumpruleUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Stock counts: the home menu's 库存盘点 tile and the screens it leads to, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InventoryJobsTest {
    private String token;

    @Before
    public void signIn() throws Exception {
        token = TestApp.signIn();
    }

    private JSONObject count(int id) throws Exception {
        return TestApp.call("GET", "inventory/check/" + id, null, token).getJSONObject("data");
    }

    private InventoryActivity home() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new JumpruleUtil(host).Jumprule("Inventory", "");
        return follow(host);
    }

    @Test
    public void homeMenuTileOpensCountHomeAndFullCountLeadsToCreate() throws Exception {
        InventoryActivity home = home();
        assertTrue(texts(home), texts(home).contains("库存盘点"));
        assertTrue(texts(home).contains("盘点记录"));
        click(home.getWindow().getDecorView(), R.id.allcounts_lin);
        TestApp.idleUntil(() -> started(home) != null);
        assertEquals("CreateCountActivity", started(home));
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
        assertTrue(texts(created), texts(created).contains("六月周盘点"));
        assertTrue(texts(created).contains("参与盘点"));
        int id = created.getIntent().getIntExtra("id", 0);
        JSONObject stored = count(id);
        assertEquals("六月周盘点", stored.getString("inventoryTitle"));
        assertEquals(TestApp.PHONE, stored.getString("inventoryName"));
    }

    @Test
    public void createCountWithoutNameShowsTheCodesMessage() throws Exception {
        CreateCountActivity create = Robolectric.buildActivity(CreateCountActivity.class).setup().get();
        click(create.getWindow().getDecorView(), R.id.next_tv);
        assertEquals("请输入盘点名称", toast());
        ((EditText) create.findViewById(R.id.inventoryname_edit)).setText("晚班盘点");
        ((EditText) create.findViewById(R.id.checkedbyname_edit)).setText("1380");
        click(create.getWindow().getDecorView(), R.id.next_tv);
        assertEquals("请输入正确手机号格式", toast());
        assertEquals(null, started(create));
    }

    private CountCreatedActivity openCount(String page, int id) {
        Intent i = new Intent().putExtra("inventoryPage", page).putExtra("inventoryTitle", "试运行盘点")
                .putExtra("inventoryName", TestApp.PHONE).putExtra("id", id);
        i.setClassName("com.cydarel.mdd", CountCreatedActivity.class.getName());
        return Robolectric.buildActivity(CountCreatedActivity.class, i).setup().get();
    }

    private int newCount(String title) throws Exception {
        return TestApp.call("POST", "inventory/", "{\"inventoryTitle\":\"" + title + "\",\"inventoryName\":\""
                + TestApp.PHONE + "\",\"inventoryType\":1,\"inventoryPage\":\"participate\"}", token).getIntValue("data");
    }

    @Test
    public void runCountJoinThenFinish() throws Exception {
        int id = newCount("周末盘点");
        CountCreatedActivity run = openCount("participate", id);
        click(run.getWindow().getDecorView(), R.id.taking_btn);
        assertEquals("InventoryDataListActivity", started(run));
        shadowOfNext(run);
        click(run.getWindow().getDecorView(), R.id.confirmstaking_tv);
        assertTrue(texts(dialog()).contains("确认完成盘点吗？"));
        click(dialog(), R.id.yes_lin);
        TestApp.idleUntil(run::isFinishing);
        assertTrue(run.isFinishing());
        assertEquals("finish", count(id).getString("inventoryPage"));
    }

    @Test
    public void runCountVoid() throws Exception {
        int id = newCount("作废用盘点");
        CountCreatedActivity run = openCount("continue", id);
        assertTrue(texts(run).contains("继续盘点"));
        click(run.getWindow().getDecorView(), R.id.tv_rt_title);
        assertTrue(texts(dialog()).contains("确认作废盘点吗？"));
        click(dialog(), R.id.yes_lin);
        TestApp.idleUntil(run::isFinishing);
        assertEquals("3", count(id).getString("checkStatus"));
    }

    private static void shadowOfNext(Activity a) {
        org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
    }
}
