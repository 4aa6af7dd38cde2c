/*
 * Tests the red envelope screens against the backend that TestApp and Backend reach: the sent
 * list, paging it, the share dialog's QR code, sending an envelope, and the received-detail
 * screen. Each test signs in first, drives RedEnvelopesActivity, and builds any follow-on activity
 * (ContractAwardingActivity or ReceivingSituationActivity) from the intent the list started.
 * Backend state is read back through TestApp.call, and through created(), which scans every
 * redpacket record. The send test depends on order: the lucky envelope must stay unpaid, and the
 * normal one counts only after the test sets its payStatus to 1.
 */
package com.cydarel.mdd.act;

import static com.cydarel.mdd.act.Screens.find;
import static com.cydarel.mdd.act.Screens.root;
import static com.cydarel.mdd.act.Screens.tapText;
import static com.cydarel.mdd.act.Screens.texts;
import static com.cydarel.mdd.act.Screens.touch;
import static com.cydarel.mdd.act.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.Backend;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Red envelopes (Home menu[RedEnvelopes]): the sent list, sending one (payment answers unpaid), who received one. */
@RunWith(RobolectricTestRunner.class)
public class RedEnvelopeJobsTest {
    private String token;

    @Before
    public void signIn() throws Exception {
        token = TestApp.signIn();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the QR image is decoded as a real image
    public void listOfSentEnvelopesAndWhoReceivedOne() throws Exception {
        RedEnvelopesActivity act = Robolectric.buildActivity(RedEnvelopesActivity.class).setup().get();
        View screen = root(act);
        assertTrue(texts(screen).toString(), waitFor(screen, "共发出2个红包，138.00元"));
        assertNotNull(find(screen, "普通红包"));
        assertNotNull(find(screen, "拼手气红包"));
        assertNotNull(find(screen, "50.00元"));
        // The 领取详情 lookup is limited to the parent row of the 50.00元 text, so the tap opens that
        // envelope's detail and not another row's.
        touch(find((View) find(screen, "50.00元").getParent(), "领取详情"));
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(ReceivingSituationActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen is built from the intent the list started, so it gets whatever extras
        // the list put there.
        ReceivingSituationActivity detail = Robolectric.buildActivity(ReceivingSituationActivity.class, next).setup().get();
        View d = root(detail);
        // The list line above reads 2 envelopes for 138.00元, which is the 50.00 row plus the 88.00
        // row.
        assertTrue(texts(d).toString(), waitFor(d, "共 10 个红包，3个已被领取"));
        assertNotNull(find(d, "恭喜发财，大吉大利"));
        assertNotNull(find(d, "刘洋"));

        // The list activity is still live here, so its 88.00元 row can be reached after the detail
        // screen was opened.
        touch(((View) find(screen, "88.00元").getParent()).findViewById(R.id.wechatmoments_lin));   // 分享到朋友圈
        // Waits until the share dialog exists and has inflated its QR view, because the image may
        // be set after the dialog first shows.
        TestApp.idleUntil(() -> Screens.dialog() != null && Screens.dialog().findViewById(R.id.applet_qr) != null);
        assertEquals("便民超市(和平店)    送你一个红包", Screens.text(Screens.dialogView(), R.id.name_tv));
        // The QR image is decoded back to text and compared exactly, so any change to the encoded
        // path or id fails here.
        assertEquals("/pages/CollarBag/CollarBag?id=2", qrText(Screens.dialog().findViewById(R.id.applet_qr)));
    }

    @Test
    public void aSecondPageOfSentEnvelopesShowsAtTheListsEnd() throws Exception {
        // ten more paid envelopes: twelve in all, so the last two come on page 2
        for (int i = 1; i <= 10; i++) {
            // Records get ids 101 to 110, with type 1, payStatus 1 and store 1, so they count as
            // sent. Their amounts run 1.10 to 10.10 and each holds 5 envelopes with none received.
            Backend.set("{\"collection\":\"redpacket\",\"id\":" + (100 + i) + ",\"fields\":{\"redEnvelopeId\":" + (100 + i)
                    + ",\"type\":1,\"totalAmt\":\"" + i + ".10\",\"payStatus\":1,\"storeId\":1,\"nickName\":\"便民超市(和平店)\","
                    + "\"avatarUrl\":\"\",\"coverUrl\":\"\",\"createTime\":\"2024-03-" + (10 + i) + " 09:00:00\",\"number\":5,"
                    + "\"receivedNum\":0,\"receivedList\":[]}}");
        }
        RedEnvelopesActivity act = Robolectric.buildActivity(RedEnvelopesActivity.class).setup().get();
        View screen = root(act);
        // Two earlier envelopes plus the ten added above make the 12 in this header.
        assertTrue(texts(screen).toString(), waitFor(screen, "共发出12个红包"));
        // scrolling to the end of the first page asks for page 2
        assertNotNull(Screens.rowOf((RecyclerView) act.findViewById(R.id.recordlist_recy), "10.10元"));
    }

    /** The text of the QR code an image view shows. */
    private static String qrText(ImageView v) throws Exception {
        // A ClassCastException is thrown here if the view's drawable is not a BitmapDrawable.
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        // Holds one ARGB int per pixel in row-major order; RGBLuminanceSource needs exactly width
        // × height entries.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // The pixels are turned into luminance, thresholded by HybridBinarizer, then decoded;
        // QRCodeReader throws if no code is found, so the test fails instead of getting null.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    @Test
    public void sendingAnEnvelopeStaysUnpaid() throws Exception {
        RedEnvelopesActivity list = Robolectric.buildActivity(RedEnvelopesActivity.class).setup().get();
        tapText(root(list), "发红包");
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ContractAwardingActivity.class.getName(), next.getComponent().getClassName());
        ContractAwardingActivity act = Robolectric.buildActivity(ContractAwardingActivity.class, next).setup().get();
        View screen = root(act);
        TestApp.idle();
        // The three taps each add one required field, so each toast shows the next missing field
        // in the order amount, count, nickname.
        tapText(screen, "塞钱进红包");
        assertEquals("请输入红包金额", ShadowToast.getTextOfLatestToast());
        ((EditText) act.findViewById(R.id.hb_money_ed)).setText("30");
        tapText(screen, "塞钱进红包");
        assertEquals("请输入红包数量", ShadowToast.getTextOfLatestToast());
        ((EditText) act.findViewById(R.id.redEnvelopeNum_txt)).setText("6");
        tapText(screen, "塞钱进红包");
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        ((EditText) act.findViewById(R.id.userNickName_txt)).setText("和平店");
        ((EditText) act.findViewById(R.id.zhufuyu_edit)).setText("周末愉快");
        // a 拼手气 envelope of 30.00 in all: its fee at the stand-in's rate of 0.6%
        TestApp.idleUntil(() -> Screens.find(screen, "需支付服务费 ¥0.18") != null);
        assertNotNull(find(screen, "需支付服务费 ¥0.18"));
        tapText(screen, "塞钱进红包");
        // created() is polled because the create request finishes asynchronously after the tap.
        TestApp.idleUntil(() -> created() != null);
        JSONObject sent = created();
        assertNotNull("the envelope was created on the stand-in", sent);
        // rechargeAmount, redEnvelopeNum and rechargeFee are compared as strings, so "30" must
        // stay unformatted while the fee keeps two decimals.
        assertEquals("30", sent.getString("rechargeAmount"));
        assertEquals("6", sent.getString("redEnvelopeNum"));
        assertEquals("0.18", sent.getString("rechargeFee"));
        // WeChat pay cannot run here: the envelope stays unpaid and out of the sent list.
        assertEquals(0, TestApp.call("GET", "redpacket/trans?redEnvelopeId=" + sent.getString("id"), null, token).getIntValue("data"));
        // The list total is still 2, which shows the unpaid lucky envelope is left out.
        assertEquals(2, TestApp.call("GET", "redpacket/?pageNum=1&pageSize=10", null, token).getJSONObject("data").getIntValue("total"));
        assertTrue(!act.isFinishing());

        // Sent again as a normal envelope (30 each); once the test marks it paid, the list and its
        // receive screen read it back.
        Screens.click(act, R.id.qiehuan_hb_yv);
        tapText(screen, "塞钱进红包");
        TestApp.idleUntil(() -> created("1") != null);
        // Marking it paid is the only reason the list below counts it.
        TestApp.call("POST", "_test/set", "{\"collection\":\"redpacket\",\"id\":" + created("1").getString("id") + ",\"fields\":{\"payStatus\":1}}", token);
        RedEnvelopesActivity again = Robolectric.buildActivity(RedEnvelopesActivity.class).setup().get();
        View mine = root(again);
        // 3 envelopes and 318.00元 come from the earlier 138.00 plus 30 × 6 = 180.00 for the new
        // normal envelope.
        assertTrue(texts(mine).toString(), waitFor(mine, "共发出3个红包，318.00元"));
        View row = Screens.rowOf(again.findViewById(R.id.recordlist_recy), "180.00元");
        assertNotNull(find(row, "普通红包"));
        touch(find(row, "领取详情"));
        ReceivingSituationActivity detail = Robolectric.buildActivity(ReceivingSituationActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        View d = root(detail);
        assertTrue(texts(d).toString(), waitFor(d, "共 6 个红包，0个已被领取"));
        assertTrue(texts(d).containsAll(java.util.Arrays.asList("和平店", "周末愉快", "已领取0个红包，共180.00元")));
    }

    private JSONObject created() {
        return created("2");
    }

    /** The envelope sent from the app of this type (1 normal, 2 lucky). */
    private JSONObject created(String type) {
        try {
            // Posting to _test/set with no id and empty fields returns every redpacket record
            // under data, which is then searched.
            JSONArray all = TestApp.call("POST", "_test/set", "{\"collection\":\"redpacket\",\"fields\":{}}", token).getJSONArray("data");
            for (int i = 0; i < all.size(); i++) {
                // A record matches when it has the greeting typed in the send test and the
                // requested type string; the first match is returned, so two such records of one
                // type would not be told apart.
                if ("周末愉快".equals(all.getJSONObject(i).getString("redEnvelopeGreetings")) && type.equals(all.getJSONObject(i).getString("type"))) {
                    return all.getJSONObject(i);
                }
            }
            return null;
        } catch (Exception e) {
            // Checked exceptions are wrapped so that callers, including the idleUntil conditions,
            // need not declare them.
            throw new RuntimeException(e);
        }
    }
}
