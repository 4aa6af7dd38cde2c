package com.cydarel.mdd.act.smailticket;

import static com.cydarel.mdd.act.Screens.click;
import static com.cydarel.mdd.act.Screens.dialog;
import static com.cydarel.mdd.act.Screens.open;
import static com.cydarel.mdd.act.Screens.tap;
import static com.cydarel.mdd.act.Screens.toggle;
import static com.cydarel.mdd.act.Screens.text;
import static com.cydarel.mdd.act.Screens.toast;
import static com.cydarel.mdd.act.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import javax.imageio.ImageIO;

/** ConnectPrinterActivity › 去设置: the receipt template (slogan, printer model) saved for the store. */
@RunWith(RobolectricTestRunner.class)
public class TicketSettingActivityTest {
    private String token;

    @Before
    public void signIn() throws Exception {
        token = TestApp.signIn();
    }

    private JSONObject template() throws Exception {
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
        click(a, R.id.savetemplate_tv);
        assertEquals("请输入标语", toast());
        type(a, R.id.slogan_edit, "谢谢惠顾，欢迎再来");
        click(a, R.id.savetemplate_tv);
        TestApp.idleUntil(a::isFinishing);
        assertEquals("设置成功", toast());
        assertEquals("谢谢惠顾，欢迎再来", template().getString("ticketTitle"));
        assertEquals("佳博", template().getString("ticketType"));
        // opened again, the screen shows the saved slogan
        TicketSettingActivity again = openFromPrinter();
        TestApp.idleUntil(() -> !text(again, R.id.slogan_edit).isEmpty());
        assertEquals("谢谢惠顾，欢迎再来", text(again, R.id.slogan_edit));
    }

    @Test
    public void previewShowsDialog() {
        TicketSettingActivity a = openFromPrinter();
        click(a, R.id.preview_tv);
        org.junit.Assert.assertNotNull(com.cydarel.mdd.act.Screens.dialog());
    }

    /** A picture in the device's pictures folder, written at this time (the album picks the newest). */
    private static File picture(String name, int width, long time) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File f = new File(dir, name);
        ImageIO.write(new BufferedImage(width, 30, BufferedImage.TYPE_INT_RGB), "png", f);
        f.setLastModified(time);
        return f;
    }

    /** The album the screen opened picks the newest picture; its answer goes back to the screen. */
    private static void album(TicketSettingActivity a) {
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(EasyPhotosActivity.class.getName(), asked.intent.getComponent().getClassName());
        ShadowActivity picked = shadowOf(Robolectric.buildActivity(EasyPhotosActivity.class, asked.intent).create().get());
        shadowOf(a).receiveResult(asked.intent, picked.getResultCode(), picked.getResultIntent());
        TestApp.idleUntil(() -> dialog() == null);
    }

    @Test
    public void aSecondPictureIsPickedBesideTheFirst() throws Exception {
        picture("IMG_1.png", 30, 1_000_000L);
        TicketSettingActivity a = openFromPrinter();
        toggle(a.findViewById(R.id.qrcode_switch));
        tap(a.findViewById(R.id.addImg_lin));
        album(a);
        // the picture keeps 80x80 beside 重新选择, which a finger reaches
        assertEquals(80, a.findViewById(R.id.qrcode_img).getWidth());
        File second = picture("IMG_2.png", 40, 2_000_000L);
        tap(a.findViewById(R.id.cxadd_lin));
        album(a);
        type(a, R.id.slogan_edit, "扫码关注有礼");
        click(a, R.id.savetemplate_tv);
        TestApp.idleUntil(a::isFinishing);
        assertEquals("data:image/png;base64," + Base64.getEncoder().encodeToString(Files.readAllBytes(second.toPath())),
                template().getString("qrCodeUrl"));
    }
}
