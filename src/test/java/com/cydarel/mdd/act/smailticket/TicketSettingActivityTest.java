/*
 * Checks the receipt template screen. A slogan is required before saving, a save sends the slogan
 * together with the printer model from the "devicename" extra, and reopening loads the saved
 * slogan. A sign-in before each test supplies the token for the template reads, and every screen
 * is opened with the same extra ConnectPrinterActivity passes.
 */
package com.cydarel.mdd.act.smailticket;

import static com.cydarel.mdd.act.Screens.click;
import static com.cydarel.mdd.act.Screens.open;
import static com.cydarel.mdd.act.Screens.text;
import static com.cydarel.mdd.act.Screens.toast;
import static com.cydarel.mdd.act.Screens.type;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ConnectPrinterActivity › 去设置: the receipt template (slogan, printer model) saved for the store. */
@RunWith(RobolectricTestRunner.class)
public class TicketSettingActivityTest {
    private String token;

    @Before
    public void signIn() throws Exception {
        token = TestApp.signIn();
    }

    private JSONObject template() throws Exception {
        // Reads store 1's ticket template. The test checks ticketTitle (the slogan) and ticketType
        // (the printer model) in it.
        return TestApp.call("GET", "oms/order/ticket/1", null, token).getJSONObject("data");
    }

    /** As ConnectPrinterActivity opens it after saving the chosen printer model. */
    private TicketSettingActivity openFromPrinter() {
        return open(TicketSettingActivity.class, new Intent().putExtra("devicename", "佳博"));
    }

    @Test
    public void saveSlogan() throws Exception {
        TicketSettingActivity a = openFromPrinter();
        assertEquals("设置小票模版", text(a, R.id.tv_title));
        // Saving with an empty slogan must only raise the toast, with no request sent and the
        // screen kept open.
        click(a, R.id.savetemplate_tv);
        assertEquals("请输入标语", toast());
        type(a, R.id.slogan_edit, "谢谢惠顾，欢迎再来");
        click(a, R.id.savetemplate_tv);
        // The screen finishes once the save reply arrives, so waiting for isFinishing means the
        // backend has the template.
        TestApp.idleUntil(a::isFinishing);
        assertEquals("设置成功", toast());
        assertEquals("谢谢惠顾，欢迎再来", template().getString("ticketTitle"));
        // The model is not typed anywhere on this screen; it comes from the "devicename" extra,
        // 佳博.
        assertEquals("佳博", template().getString("ticketType"));
        // opened again, the screen shows the saved slogan
        TicketSettingActivity again = openFromPrinter();
        // The saved slogan arrives asynchronously, so the wait is for the field to stop being
        // empty before its text is compared.
        TestApp.idleUntil(() -> !text(again, R.id.slogan_edit).isEmpty());
        assertEquals("谢谢惠顾，欢迎再来", text(again, R.id.slogan_edit));
    }

    @Test
    public void previewShowsDialog() {
        TicketSettingActivity a = openFromPrinter();
        click(a, R.id.preview_tv);
        org.junit.Assert.assertNotNull(com.cydarel.mdd.act.Screens.dialog());
    }
}
