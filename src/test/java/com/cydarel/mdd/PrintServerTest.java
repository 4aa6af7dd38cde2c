/*
 * Checks that PrintServer, started with an order's id, builds receipt bytes whose decoded text
 * carries the store name, the order's fields and lines, and the saved ticket title. The test signs
 * in, saves a ticket template and an order through TestApp.call, and reads the stored createTime
 * back through the _test/set path. It then starts the service under Robolectric and polls receipt
 * until the receipt can be built. receipt turns the byte vector into a string, and a
 * NullPointerException from getReceipt makes it return null.
 */
package com.cydarel.mdd;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.Charset;
import java.util.Vector;

/** PrintServer: started with an order id, it loads the store's ticket settings and the order and builds the receipt. */
@RunWith(RobolectricTestRunner.class)
public class PrintServerTest {

    /** The receipt's text (the Gprinter stand-in writes text in GB18030), or null before the order has arrived. */
    private static String receipt(PrintServer server, JSONObject ticket) {
        // The ticket title, QR address and type come from the caller, so only the order has to
        // have reached the service; a NullPointerException here is read as "not yet", which lets
        // idleUntil poll this method.
        try {
            Vector<Byte> esc = server.getReceipt(ticket.getString("ticketTitle"), ticket.getString("qrCodeUrl"), ticket.getString("ticketType"));
            // The Vector holds boxed Bytes; each is unboxed into the array in order, so multi-byte
            // characters stay intact for the decoder.
            byte[] bytes = new byte[esc.size()];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = esc.get(i);
            }
            // GB18030 stores common Chinese characters in two bytes, so decoding these bytes as
            // UTF-8 would garble every Chinese assertion below.
            return new String(bytes, Charset.forName("GB18030"));
        } catch (NullPointerException notYet) {
            return null;
        }
    }

    @Test
    public void printsAReceiptForAnOrder() throws Exception {
        // signIn resets the server to its seed data, so the ticket with id 1 and the order are
        // created afresh for this test.
        String token = TestApp.signIn();
        // the receipt template, saved as TicketSettingActivity saves it
        TestApp.call("POST", "store/ticket", "{\"id\":\"1\",\"ticketTitle\":\"谢谢惠顾，欢迎再次光临\",\"ticketType\":\"1\"}", token);
        // an order of the store; the stand-in stamps its createTime
        JSONObject order = TestApp.call("POST", "oms/order/", "{\"orderId\":\"SO202405200007\",\"storeId\":1,\"payStatus\":1,"
                + "\"userMobile\":\"13912345678\",\"couponAmt\":\"2.00\",\"handAmt\":\"1.00\",\"reduction\":\"0.50\",\"note\":\"少冰\","
                + "\"cashierMethod\":\"微信\",\"actualAmt\":\"28.50\",\"snCode\":\"["
                + "{\\\"name\\\":\\\"可口可乐330ml\\\",\\\"count\\\":6,\\\"number\\\":0,\\\"unit\\\":\\\"罐\\\",\\\"amt\\\":\\\"18.00\\\",\\\"actualAmt\\\":\\\"16.00\\\"},"
                + "{\\\"name\\\":\\\"乐事薯片原味\\\",\\\"count\\\":1,\\\"number\\\":2,\\\"unit\\\":\\\"箱\\\",\\\"salesUnit\\\":\\\"袋\\\",\\\"amt\\\":\\\"16.00\\\",\\\"actualAmt\\\":\\\"12.50\\\"}]\"}",
                token).getJSONObject("data");

        // the time as stored (Beijing time), read through the test-only path
        String stored = TestApp.call("POST", "_test/set", "{\"collection\":\"omsorder\",\"id\":" + order.getString("id") + ",\"fields\":{}}", token)
                .getJSONObject("data").getString("createTime");

        // The service takes the order to load from the "id" extra of its start intent.
        Intent start = new Intent().putExtra("id", order.getString("id"));
        // create() then startCommand(0, 1) runs onCreate and onStartCommand with flags 0 and start
        // id 1.
        PrintServer server = Robolectric.buildService(PrintServer.class, start).create().startCommand(0, 1).get();
        // The ticket settings are read back from the server rather than taken from the JSON posted
        // above, so getReceipt gets the values as stored.
        JSONObject ticket = TestApp.call("GET", "oms/order/ticket/1", null, token).getJSONObject("data");
        // Polls for up to about 10 s while the service's replies arrive on other threads.
        TestApp.idleUntil(() -> receipt(server, ticket) != null);
        String text = receipt(server, ticket);
        assertNotNull("the order reply arrived", text);
        assertTrue(text, text.contains("悦享生活便利店(中山路店)"));
        assertTrue(text, text.contains("单号：SO202405200007\n"));
        // The expected time is the server's stored value, not a local clock, so the check holds
        // whatever the time zone or run time.
        assertTrue(text, text.contains("时间：" + stored + "\n"));
        assertTrue(text, text.contains("可口可乐330ml"));
        assertTrue(text, text.contains("6/罐 18.00 16.00"));
        assertTrue(text, text.contains("乐事薯片原味"));
        // A line with number and salesUnit shows both quantities and two-space gaps: count 1 unit
        // 箱, number 2 salesUnit 袋, amt 16.00, actualAmt 12.50 give "1/箱 2/袋  16.00  12.50". A line
        // without salesUnit, as at 154, uses single spaces.
        assertTrue(text, text.contains("1/箱 2/袋  16.00  12.50"));
        assertTrue(text, text.contains("会员：13912345678\n"));
        assertTrue(text, text.contains("优惠券抵扣：2.00\n"));
        assertTrue(text, text.contains("备注：少冰\n"));
        assertTrue(text, text.contains("收款方式：微信\n"));
        assertTrue(text, text.contains("实收总额：28.50\n"));
        assertTrue(text, text.contains("谢谢惠顾，欢迎再次光临\n"));
    }
}
