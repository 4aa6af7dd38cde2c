package com.cydarel.mdd.act.writeoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.act.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Building the cashier order: the goods picked, the member found by phone, then on to confirming. */
@RunWith(RobolectricTestRunner.class)
public class AddWriteOffActivityTest {
    static final String MEMBER = "13700001111";

    @Before
    public void signIn() throws Exception {
        String token = TestApp.signIn();
        Screens.grantPermissions();
        addMemberChenXiao(token);
    }

    /** The member 陈晓 (120 points) that the order screens look up by phone. */
    static void addMemberChenXiao(String token) throws Exception {
        TestApp.call("POST", "member/", "{\"phone\":\"" + MEMBER + "\",\"loginPhone\":\"" + MEMBER
                + "\",\"originalPhone\":\"" + MEMBER + "\",\"userName\":\"陈晓\",\"userNames\":\"陈晓\",\"points\":\"120\",\"status\":\"1\",\"avatar\":\"\"}", token);
    }

    /** Two cartons of 中华 picked in the goods picker, confirmed: the order screen as the picker opens it. */
    public static AddWriteOffActivity openOrder() {
        NewAddAtemActivity picker = NewAddAtemActivityTest.openPicker();
        View row = Screens.row(picker.getWindow().getDecorView(), "中华(硬)香烟");
        Screens.tap(row.findViewById(R.id.ll_buhuo));
        Screens.tap(row.findViewById(R.id.ll_buhuo));
        Screens.tap(picker.findViewById(R.id.ok_lin));
        Intent next = shadowOf(picker).getNextStartedActivity();
        AddWriteOffActivity act = Robolectric.buildActivity(AddWriteOffActivity.class, next).setup().get();
        TextView total = act.findViewById(R.id.totalprice_txt);
        TestApp.idleUntil(() -> total.getText().length() > 0);
        return act;
    }

    static void typeMember(AddWriteOffActivity act, String phone) {
        TestApp.quiet();        // the replies to an earlier member's lookup are in before another phone is typed
        Screens.tap(act.findViewById(R.id.userPhone));
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.phone_edit)).setText(phone);
        TestApp.idle();
    }

    @Test
    public void memberByPhoneThenManualCollection() {
        AddWriteOffActivity act = openOrder();
        String screen = Screens.screen(act);
        assertTrue(screen, screen.contains("收银订单") && screen.contains("中华(硬)香烟") && screen.contains("已选购1件商品"));
        assertEquals("900.00", ((TextView) act.findViewById(R.id.totalprice_txt)).getText().toString());

        // The start of the phone lists the members it fits; the one picked is the order's member.
        typeMember(act, MEMBER.substring(0, 6));
        View list = Screens.dialogView().findViewById(R.id.phone_recy);
        assertTrue(Screens.texts(list).toString(), Screens.waitFor(list, "陈晓") && Screens.find(list, MEMBER) != null);
        Screens.click(Screens.row(list, "陈晓"), R.id.item_lin);
        assertTrue(Screens.screen(act), Screens.waitFor(act, "陈晓 | 120 积分"));

        Screens.tap(act.findViewById(R.id.manual_iv));
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("mode", 0));
        assertEquals(MEMBER, next.getStringExtra("phone"));
        assertEquals("900.00", next.getStringExtra("yingfu"));
    }

    /** 减免 20 confirmed, then the line's price changed to 850.00: the total is 850.00 less the 20, and so is what the till asks. */
    @Test
    public void aReductionStaysWhenALinePriceIsChanged() {
        AddWriteOffActivity act = openOrder();
        Screens.tap(act.findViewById(R.id.jianmian));
        EditText box = Screens.dialogView().findViewById(R.id.reduction);
        box.requestFocus();
        box.setText("20");
        TestApp.runUntil(() -> false, 300);   // the sheet works out the amount left 200 ms after typing stops
        Screens.tap(Screens.dialogView().findViewById(R.id.okbtn_lin));
        TestApp.idle();
        assertEquals("880.00", Screens.text(act, R.id.totalprice_txt));

        Screens.click(Screens.row(act.getWindow().getDecorView(), "中华(硬)香烟"), R.id.modify_img);
        ((EditText) Screens.dialogView().findViewById(R.id.singleoffer_edit)).setText("850.00");
        Screens.tap(Screens.dialogView().findViewById(R.id.tv_dialog_ok));
        TestApp.idleUntil(() -> !"880.00".equals(Screens.text(act, R.id.totalprice_txt)));
        assertEquals("830.00", Screens.text(act, R.id.totalprice_txt));

        Screens.tap(act.findViewById(R.id.manual_iv));
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals("830.00", next.getStringExtra("yingfu"));
    }

    @Test
    public void seededMemberByPhoneUnknownPhoneSaysNotRegistered() {
        AddWriteOffActivity act = openOrder();
        typeMember(act, "13811112202");
        assertTrue(Screens.screen(act), Screens.waitFor(act, "李晓红 | 860 积分"));
        typeMember(act, "13711112222");
        assertTrue(Screens.screen(act), Screens.waitFor(act, "此账号未注册"));
    }

    @Test
    public void collectionWithoutOpenedCodeIsRefused() {
        AddWriteOffActivity act = openOrder();
        Screens.tap(act.findViewById(R.id.collection_iv));
        assertEquals("未开通收款码，请到首页开通收款码！", Screens.toast());
    }
}
