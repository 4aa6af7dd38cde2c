package com.cydarel.mdd.act.smailticket;

import static com.cydarel.mdd.act.Screens.jump;
import static com.cydarel.mdd.act.Screens.text;
import static com.cydarel.mdd.act.Screens.toggle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.widget.Switch;

import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.act.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Mine grid 小票模板: the receipt printer screen and its 打印小票 switch (stored in the store's config). */
@RunWith(RobolectricTestRunner.class)
public class ConnectPrinterActivityTest {

    private int stored(String token) throws Exception {
        return TestApp.call("GET", "store/config/1", null, token).getJSONObject("data").getIntValue("isPrintReceipt");
    }

    @Test
    public void toggleReceiptPrinting() throws Exception {
        String token = TestApp.signIn();
        ConnectPrinterActivity printer = jump("xpmb", ConnectPrinterActivity.class);
        assertEquals("收银小票机", text(printer, R.id.tv_title));
        Switch print = printer.findViewById(R.id.isPrintReceipt_tv);
        TestApp.quiet(); // the screen's first read lands before the tap
        toggle(print);
        TestApp.idleUntil(() -> {
            try {
                return stored(token) == 1;
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(1, stored(token));
        TestApp.quiet(); // the reply to the tap, which sends the screen's own re-read
        TestApp.quiet(); // the re-read lands before the next tap
        toggle(print);
        TestApp.idleUntil(() -> {
            try {
                return stored(token) == 0;
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(0, stored(token));
    }

    @Test
    public void supportedModelsAreListed() throws Exception {
        TestApp.signIn();
        ConnectPrinterActivity printer = jump("xpmb", ConnectPrinterActivity.class);
        Screens.tap(printer.findViewById(R.id.tv_rt_title));      // 查看支持型号
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView models = ShadowDialog.getLatestDialog().findViewById(R.id.recy_list);
        assertNotNull(Screens.withText(models, "佳博:"));
        assertNotNull(Screens.withText(models, "GP-58MB、GP-5890XIII、GP-L80160I、GP-2120TU"));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.kd_ok_btn));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
