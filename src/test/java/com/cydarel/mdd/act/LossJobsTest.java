package com.cydarel.mdd.act;

import static com.cydarel.mdd.Screens.click;
import static com.cydarel.mdd.Screens.follow;
import static com.cydarel.mdd.Screens.started;
import static com.cydarel.mdd.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.ykutils.JumpruleUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Loss reports: the home menu's 商品报损 tile and the screens it leads to, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LossJobsTest {
    private String token;

    @Before
    public void signIn() throws Exception {
        token = TestApp.signIn();
    }

    private static void layout(Activity a, int h) {
        View d = a.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, h);
    }

    @Test
    public void reportLossShowsStockGoodsAndLeadsToRecordsAndLossList() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new JumpruleUtil(host).Jumprule("product_loss", "");
        LossReportingActivity pick = follow(host);
        TestApp.idleUntil(() -> texts(pick).contains("悦刻三代烟弹"));
        layout(pick, 4000);
        assertTrue(texts(pick), texts(pick).contains("选择报损商品"));
        assertTrue(texts(pick).contains("雪加烟弹 冰镇西瓜"));
        assertTrue(texts(pick).contains("悦刻"));
        click(pick.getWindow().getDecorView(), R.id.tv_rt_title);
        assertEquals("LossRecordActivity", started(pick));
        org.robolectric.Shadows.shadowOf(pick).getNextStartedActivity();
        click(pick.getWindow().getDecorView(), R.id.ok_lin);
        assertEquals("LossVehicleActivity", started(pick));
    }

    @Test
    public void lossListShowsTheCartRowsWithStock() throws Exception {
        LossVehicleActivity cart = Robolectric.buildActivity(LossVehicleActivity.class).setup().get();
        TestApp.idleUntil(() -> texts(cart).contains("冰镇西瓜"));
        assertTrue(texts(cart), texts(cart).contains("雪加烟弹 冰镇西瓜"));
        assertTrue(texts(cart).contains("库存：8盒"));
    }

    @Test
    public void lossRecordsListAndOneReport() throws Exception {
        LossRecordActivity records = Robolectric.buildActivity(LossRecordActivity.class).setup().get();
        TestApp.idleUntil(() -> texts(records).contains("BS2024"));
        layout(records, 4000);
        assertTrue(texts(records), texts(records).contains("BS202405200001"));
        View row = null;
        android.support.v7.widget.RecyclerView list = findRecycler(records.getWindow().getDecorView());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("BS202405200001")) {
                row = list.getChildAt(i);
            }
        }
        assertTrue(texts(row), texts(row).contains("2盒0颗"));
        row.findViewById(R.id.item_lin).performClick();
        LossDetailsActivity one = follow(records);
        TestApp.idleUntil(() -> texts(one).contains("悦刻三代烟弹"));
        assertTrue(texts(one), texts(one).contains("报损零售价共计：198.00元"));
        assertTrue(texts(one).contains("报损原因：过期"));
    }

    private static android.support.v7.widget.RecyclerView findRecycler(View v) {
        if (v instanceof android.support.v7.widget.RecyclerView && ((android.support.v7.widget.RecyclerView) v).getChildCount() > 0) {
            return (android.support.v7.widget.RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.support.v7.widget.RecyclerView r = findRecycler(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    private com.alibaba.fastjson.JSONArray lossCart() throws Exception {
        return TestApp.call("GET", "pmscart/?orderType=6", null, token).getJSONArray("data");
    }

    private static View holder(View v, int id) {
        while (v != null && v.getId() != id) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    @Test
    public void addToLossListDialogStoresCountReasonAndTag() throws Exception {
        LossReportingActivity pick = Robolectric.buildActivity(LossReportingActivity.class).setup().get();
        TestApp.idleUntil(() -> texts(pick).contains("悦刻三代烟弹 经典烟草"));
        layout(pick, 4000);
        View name = com.cydarel.mdd.act.Screens.withText(pick, "悦刻三代烟弹 经典烟草");
        holder(name, R.id.loss_item_rel).performClick();
        TestApp.idle();
        View d = com.cydarel.mdd.act.Screens.dialog().getWindow().getDecorView();
        TestApp.idleUntil(() -> com.cydarel.mdd.act.Screens.withText(d, "破损") != null);
        assertTrue(texts(d), texts(d).contains("加入报损清单"));
        d.findViewById(R.id.he_reduce_img).performClick();
        assertEquals("不可小于0", com.cydarel.mdd.act.Screens.toast());
        d.findViewById(R.id.he_add_img).performClick();
        d.findViewById(R.id.he_add_img).performClick();
        ((android.widget.EditText) d.findViewById(R.id.reason_edit)).setText("包装受潮");
        assertEquals("4/30", ((android.widget.TextView) d.findViewById(R.id.zishu_num)).getText().toString());
        holder(com.cydarel.mdd.act.Screens.withText(d, "过期"), R.id.tag_lin).performClick();
        TestApp.idle();
        d.findViewById(R.id.okbtn_lin).performClick();
        TestApp.idleUntil(() -> "3".equals(((android.widget.TextView) pick.findViewById(R.id.hecount)).getText().toString()));
        JSONObject line = null;
        for (Object o : lossCart()) {
            if ("4001".equals(((JSONObject) o).getString("productSkuId"))) {
                line = (JSONObject) o;
            }
        }
        assertEquals(2, line.getIntValue("number"));
        assertEquals("包装受潮", line.getString("reason"));
        assertEquals("1", line.getString("tags"));
        assertEquals("12", line.getString("currentPrimaryUnitNumber"));
        assertEquals("3", ((android.widget.TextView) pick.findViewById(R.id.hecount)).getText().toString());
    }

    @Test
    public void lossListSubmitFilesAReportWithItsGoods() throws Exception {
        LossVehicleActivity cart = Robolectric.buildActivity(LossVehicleActivity.class).setup().get();
        TestApp.idleUntil(() -> texts(cart).contains("冰镇西瓜"));
        click(cart.getWindow().getDecorView(), R.id.tv_commit);
        View d = com.cydarel.mdd.act.Screens.dialog().getWindow().getDecorView();
        assertTrue(texts(d), texts(d).contains("确定提交报损？"));
        d.findViewById(R.id.yes_lin).performClick();
        assertEquals("提交成功", com.cydarel.mdd.act.Screens.awaitToast("提交成功"));
        JSONObject report = TestApp.call("GET", "loss/?pageNum=1&pageSize=10", null, token).getJSONObject("data")
                .getJSONArray("list").getJSONObject(0);
        assertTrue(report.getString("code"), report.getString("code").startsWith("BS"));
        assertEquals("89.00", report.getString("price"));
        assertEquals("1", report.getString("primaryUnitNumber"));
        assertEquals("王建国", report.getString("userName"));
        com.alibaba.fastjson.JSONArray items = TestApp.call("GET", "loss/item/" + report.getString("id"), null, token).getJSONArray("data");
        assertEquals(1, items.size());
        assertEquals("雪加烟弹 冰镇西瓜", items.getJSONObject(0).getString("productName"));
        assertEquals("破损", items.getJSONObject(0).getString("reason"));
        assertEquals("盒", items.getJSONObject(0).getString("primaryUnit"));
        assertEquals(0, lossCart().size());
    }
}
