package com.cydarel.mdd.act.writeoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.act.NewSalesDataActivity;
import com.cydarel.mdd.act.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Confirming the order: pay method cash, submit, the order is stored and the app goes home. */
@RunWith(RobolectricTestRunner.class)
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
        return openConfirm(button, null);
    }

    /** The same, with an order reduction typed into the order's 减免 sheet first. */
    static ConfirmOrderActivity openConfirm(int button, String reduction) {
        AddWriteOffActivity order = AddWriteOffActivityTest.openOrder();
        AddWriteOffActivityTest.typeMember(order, AddWriteOffActivityTest.MEMBER);
        Screens.waitFor(order, "陈晓 | 120 积分");
        if (reduction != null) {
            Screens.tap(order.findViewById(R.id.jianmian));
            EditText box = Screens.dialogView().findViewById(R.id.reduction);
            box.requestFocus();
            box.setText(reduction);
            TestApp.runUntil(() -> false, 300);   // the sheet works out the amount left 200 ms after typing stops
            Screens.tap(Screens.dialogView().findViewById(R.id.okbtn_lin));
            TestApp.idle();
        }
        Screens.tap(order.findViewById(button));
        Intent next = shadowOf(order).getNextStartedActivity();
        ConfirmOrderActivity act = Robolectric.buildActivity(ConfirmOrderActivity.class, next).setup().get();
        TestApp.idleUntil(() -> Screens.screen(act).contains("张可用"));
        return act;
    }

    @Test
    public void payCashAndSubmit() throws Exception {
        ConfirmOrderActivity act = openConfirm(R.id.manual_iv, "20");
        String screen = Screens.screen(act);
        assertTrue(screen, screen.contains("支付方式") && screen.contains("现金") && screen.contains("880.00"));
        assertTrue(screen, screen.contains("1张可用"));

        Screens.click(Screens.row(act.getWindow().getDecorView(), "现金"), R.id.xuanzhong_tv);
        Screens.tap(act.findViewById(R.id.addhxqd));
        Dialog confirm = ShadowDialog.getLatestDialog();
        Screens.tap(confirm.findViewById(R.id.yes_lin));
        TestApp.idleUntil(() -> shadowOf(act).getNextStartedActivity() != null || act.isFinishing());
        assertEquals("核销成功", Screens.toast());
        assertTrue(act.isFinishing());

        // The sale is stored whole: the records show its number, amounts, goods and member, the search
        // finds it by the member's name, and its details open with the amounts and the cashier.
        WriteOffRecordAct records = WriteOffRecordActTest.openRecords();
        View row = Screens.rowOf(records.findViewById(R.id.worecord_recy), "陈晓");
        String so = ((TextView) row.findViewById(R.id.orderId)).getText().toString();
        assertTrue(so, so.matches("SO\\d{12}"));
        String shown = Screens.texts(row).toString();
        assertTrue(shown, shown.contains("¥ 880.00") && shown.contains("已优惠¥ 20.00") && shown.contains("中华(硬)香烟(等2件商品)")
                && shown.contains("137****1111"));

        Screens.tap(records.findViewById(R.id.iv_rt_title));
        WriteOffSearchAct search = Screens.follow(records, WriteOffSearchAct.class);
        EditText box = search.findViewById(R.id.edit_search);
        box.setText("陈晓");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Screens.screen(search), Screens.waitFor(search, so) && !Screens.screen(search).contains("SO202403010001"));

        Screens.click(Screens.row(Screens.root(search), so), R.id.details_lin);
        OrderDetailsActivity details = Screens.follow(search, OrderDetailsActivity.class);
        assertTrue(Screens.screen(details), Screens.waitFor(details, "实付 ¥880.00"));
        screen = Screens.screen(details);
        assertTrue(screen, screen.contains(so) && screen.contains("900.00") && screen.contains("-¥20.00") && screen.contains("2盒")
                && screen.contains("现金") && screen.contains("操作员：王建国") && screen.contains("陈晓"));

        // today's sales figures take the sale in (1160.80 from the seeded sales before)
        NewSalesDataActivity figures = Screens.open(NewSalesDataActivity.class);
        TestApp.idleUntil(() -> "2040.80".equals(Screens.text(figures, R.id.totalRealAmtTotal_tv)));
        // and the 2 条 of 中华 sold leave the store's stock (183 before)
        assertEquals("当前总库存量 181盒5颗", com.cydarel.mdd.act.PurchaseJobsTest.stockTotal());
    }

    /** The goods picker's 小米 opened, its 选择SN tapped: the goods' sheet, under the SN sheet (snlist_recy) it opened. */
    private static View snChoice(NewAddAtemActivity picker) {
        Screens.tap(Screens.rowOf(picker.findViewById(R.id.worecord_recy), "小米移动电源10000mAh").findViewById(R.id.rl_orders_item));
        View goods = Screens.dialogView();
        Screens.tap(goods.findViewById(R.id.choiceSn_lin));
        TestApp.idleUntil(() -> Screens.dialogView() != goods);
        return goods;
    }

    /**
     * 农夫山泉 and 2 小米 by SN sold; 确认收银 tapped, 取消, tapped again (the till sends the first line the SNs again): the
     * sale goes through once. 1 of the 2 小米 exchanged for 1 小米: the store's SN goes out, the first one sold comes back.
     */
    @Test
    public void snGoodSold_itsSnLeavesTheStore_aSecondSaleOfItRefused() throws Exception {
        NewAddAtemActivity picker = NewAddAtemActivityTest.openPicker();
        Screens.tap(Screens.rowOf(picker.findViewById(R.id.worecord_recy), "农夫山泉饮用天然水550ml").findViewById(R.id.ll_buhuo));
        View goods = snChoice(picker);
        View sns = Screens.dialogView().findViewById(R.id.snlist_recy);
        assertEquals("[PB10K2403A0001, PB10K2403A0002, PB10K2403A0003]", Screens.texts(sns).toString());
        for (String sn : new String[] {"PB10K2403A0002", "PB10K2403A0003"}) {
            Screens.tap(Screens.holder(Screens.withText(sns, sn), R.id.inventroy_item).findViewById(R.id.cbox));
        }
        Screens.tap(Screens.dialogView().findViewById(R.id.okbtn_lin));        // the SN sheet, then the goods' sheet
        Screens.tap(goods.findViewById(R.id.okbtn_lin));
        Screens.tap(picker.findViewById(R.id.ok_lin));
        AddWriteOffActivity order = Screens.follow(picker, AddWriteOffActivity.class);
        TestApp.idleUntil(() -> Screens.text(order, R.id.totalprice_txt).length() > 0);
        Screens.tap(order.findViewById(R.id.manual_iv));
        Intent confirm = shadowOf(order).getNextStartedActivity();
        ConfirmOrderActivity[] tills = {Screens.open(ConfirmOrderActivity.class, confirm), Screens.open(ConfirmOrderActivity.class, confirm)};
        for (ConfirmOrderActivity till : tills) {              // the same sale confirmed on two till screens
            Screens.click(Screens.row(till.getWindow().getDecorView(), "现金"), R.id.xuanzhong_tv);
            Screens.tap(till.findViewById(R.id.addhxqd));
            Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.no_lin));
            Screens.tap(till.findViewById(R.id.addhxqd));
            Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes_lin));
            TestApp.idleUntil(() -> till.isFinishing() || "SN码不存在：PB10K2403A0002".equals(Screens.toast()));
        }
        assertEquals("SN码不存在：PB10K2403A0002", Screens.toast());
        assertTrue("sold once; 收银中... closed, the screen usable", tills[0].isFinishing() && Screens.dialog() == null && !tills[1].isFinishing());
        assertEquals("[PB10K2403A0001]",
                com.cydarel.mdd.act.deliveryofgoods.StockOutJobsTest.snSheet("小米移动电源10000mAh", "颜色：", "银色").toString());
        snChoice(NewAddAtemActivityTest.openPicker());
        assertEquals("[PB10K2403A0001]", Screens.texts(Screens.dialogView().findViewById(R.id.snlist_recy)).toString());

        String so = WriteOffRecordActTest.orderIds(WriteOffRecordActTest.openRecords()).get(0);
        com.cydarel.mdd.act.returnexchangegoods.ReturnOrderActivity act = ReturnExchangeJobsTest.exchangeFor(
                so, "小米移动电源10000mAh", 2, 1, "小米移动电源10000mAh", 0, "需退差价 ¥0.00", R.id.refund_tv);
        ReturnExchangeJobsTest.settleBy(act, "现金");
        Screens.tap(act.findViewById(R.id.manual_lin));
        assertEquals("换货成功", Screens.awaitToast("换货成功"));
        assertEquals("[PB10K2403A0002]",
                com.cydarel.mdd.act.deliveryofgoods.StockOutJobsTest.snSheet("小米移动电源10000mAh", "颜色：", "银色").toString());
    }
}
