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
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Red envelopes (Home menu[RedEnvelopes]): the sent list, sending one (payment answers unpaid), who received one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class RedEnvelopeJobsTest {
    private String token;

    @Before
    public void signIn() throws Exception {
        token = TestApp.signIn();
    }

    @Test
    public void listOfSentEnvelopesAndWhoReceivedOne() {
        RedEnvelopesActivity act = Robolectric.buildActivity(RedEnvelopesActivity.class).setup().get();
        View screen = root(act);
        assertTrue(texts(screen).toString(), waitFor(screen, "共发出2个红包，138.00元"));
        assertNotNull(find(screen, "普通红包"));
        assertNotNull(find(screen, "拼手气红包"));
        assertNotNull(find(screen, "50.00元"));
        touch(find((View) find(screen, "50.00元").getParent(), "领取详情"));
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(ReceivingSituationActivity.class.getName(), next.getComponent().getClassName());
        ReceivingSituationActivity detail = Robolectric.buildActivity(ReceivingSituationActivity.class, next).setup().get();
        View d = root(detail);
        assertTrue(texts(d).toString(), waitFor(d, "共 10 个红包，3个已被领取"));
        assertNotNull(find(d, "恭喜发财，大吉大利"));
        assertNotNull(find(d, "刘洋"));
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
        TestApp.idleUntil(() -> created() != null);
        JSONObject sent = created();
        assertNotNull("the envelope was created on the stand-in", sent);
        assertEquals("30", sent.getString("rechargeAmount"));
        assertEquals("6", sent.getString("redEnvelopeNum"));
        assertEquals("0.18", sent.getString("rechargeFee"));
        // WeChat pay cannot run here: the envelope stays unpaid and out of the sent list.
        assertEquals(0, TestApp.call("GET", "redpacket/trans?redEnvelopeId=" + sent.getString("id"), null, token).getIntValue("data"));
        assertEquals(2, TestApp.call("GET", "redpacket/?pageNum=1&pageSize=10", null, token).getJSONObject("data").getIntValue("total"));
        assertTrue(!act.isFinishing());
    }

    private JSONObject created() {
        try {
            JSONArray all = TestApp.call("POST", "_test/set", "{\"collection\":\"redpacket\",\"fields\":{}}", token).getJSONArray("data");
            for (int i = 0; i < all.size(); i++) {
                if ("周末愉快".equals(all.getJSONObject(i).getString("redEnvelopeGreetings"))) {
                    return all.getJSONObject(i);
                }
            }
            return null;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
