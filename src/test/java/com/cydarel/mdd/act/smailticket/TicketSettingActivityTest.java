package com.cydarel.mdd.act.smailticket;

import static com.cydarel.mdd.act.Screens.click;
import static com.cydarel.mdd.act.Screens.dialog;
import static com.cydarel.mdd.act.Screens.open;
import static com.cydarel.mdd.act.Screens.text;
import static com.cydarel.mdd.act.Screens.toast;
import static com.cydarel.mdd.act.Screens.toggle;
import static com.cydarel.mdd.act.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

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

    /** 二维码: switch on, pick a picture, it is uploaded; saved with the slogan, the screen shows it again. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the stored picture is decoded as a real image
    public void saveQrImage() throws Exception {
        File png = File.createTempFile("qrcode", ".png");
        ImageIO.write(new BufferedImage(12, 12, BufferedImage.TYPE_INT_RGB), "png", png);
        TicketSettingActivity a = openFromPrinter();
        toggle(a.findViewById(R.id.qrcode_switch));
        assertEquals(View.VISIBLE, a.findViewById(R.id.img_lin).getVisibility());
        click(a, R.id.addImg_lin);
        // the album (a stand-in that finds nothing) hands back the picked file as EasyPhotos does
        a.onActivityResult(101, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                "keyOfEasyPhotosResultPaths", new ArrayList<>(Collections.singletonList(png.getPath()))));
        assertEquals(View.VISIBLE, a.findViewById(R.id.hasImg_rel).getVisibility());
        assertNotNull(dialog());   // 加载中... until the upload is done
        TestApp.idleUntil(() -> dialog() == null);
        assertNull(dialog());
        type(a, R.id.slogan_edit, "扫码关注有礼");
        click(a, R.id.savetemplate_tv);
        TestApp.idleUntil(a::isFinishing);
        assertEquals("设置成功", toast());
        assertTrue(template().getString("qrCodeUrl").startsWith("data:image/png;base64,"));
        TicketSettingActivity again = openFromPrinter();
        TestApp.idleUntil(() -> ((ImageView) again.findViewById(R.id.qrcode_img)).getDrawable() != null);
        assertEquals(12, ((BitmapDrawable) ((ImageView) again.findViewById(R.id.qrcode_img)).getDrawable()).getBitmap().getWidth());
        assertEquals(View.VISIBLE, again.findViewById(R.id.hasImg_rel).getVisibility());
    }
}
