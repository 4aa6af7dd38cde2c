package com.cydarel.mdd.act.smailticket;

import static com.cydarel.mdd.act.Screens.jump;
import static com.cydarel.mdd.act.Screens.text;
import static com.cydarel.mdd.act.Screens.toggle;
import static org.junit.Assert.assertEquals;

import android.widget.Switch;

import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        TestApp.idle();
        toggle(print);
        TestApp.idleUntil(() -> {
            try {
                return stored(token) == 1;
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(1, stored(token));
        TestApp.quiet(); // the screen's own re-read lands before the next tap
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
}
