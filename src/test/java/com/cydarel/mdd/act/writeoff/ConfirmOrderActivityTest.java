package com.cydarel.mdd.act.writeoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Confirming the order: pay method cash, submit, the order is stored and the app goes home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class ConfirmOrderActivityTest {
    private String token;

    @Before
    public void signIn() throws Exception {
        token = TestApp.signIn();
        Screens.grantPermissions();
        AddWriteOffActivityTest.addMemberChenXiao(token);
    }

    /** The confirm screen as the order screen's manual collection opens it, for the member. */
    static ConfirmOrderActivity openConfirm(int button) {
        AddWriteOffActivity order = AddWriteOffActivityTest.openOrder();
        AddWriteOffActivityTest.typeMember(order, AddWriteOffActivityTest.MEMBER);
        Screens.waitFor(order, "陈晓 | 120 积分");
        Screens.tap(order.findViewById(button));
        Intent next = shadowOf(order).getNextStartedActivity();
        ConfirmOrderActivity act = Robolectric.buildActivity(ConfirmOrderActivity.class, next).setup().get();
        TestApp.idleUntil(() -> Screens.screen(act).contains("张可用"));
        return act;
    }

    @Test
    public void payCashAndSubmit() throws Exception {
        ConfirmOrderActivity act = openConfirm(R.id.manual_iv);
        String screen = Screens.screen(act);
        assertTrue(screen, screen.contains("支付方式") && screen.contains("现金") && screen.contains("900.00"));
        assertTrue(screen, screen.contains("1张可用"));

        Screens.click(Screens.row(act.getWindow().getDecorView(), "现金"), R.id.xuanzhong_tv);
        Screens.tap(act.findViewById(R.id.addhxqd));
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.yes_lin).performClick();
        TestApp.idleUntil(() -> shadowOf(act).getNextStartedActivity() != null || act.isFinishing());
        assertEquals("核销成功", Screens.toast());
        assertTrue(act.isFinishing());

        JSONArray orders = TestApp.call("GET", "oms/order/?pageNum=1&pageSize=50&userMobile="
                + AddWriteOffActivityTest.MEMBER, null, token).getJSONObject("data").getJSONArray("list");
        JSONObject order = orders.getJSONObject(orders.size() - 1);
        assertEquals(3, order.getIntValue("cashierMethod"));
        assertEquals("1", order.getString("storeId"));
        assertTrue(order.getString("snCode"), order.getString("snCode").contains("中华(硬)香烟"));
    }
}
