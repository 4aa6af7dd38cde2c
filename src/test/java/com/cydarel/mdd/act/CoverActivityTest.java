/*
 * Tests CoverActivity both as ContractAwardingActivity starts it for a result and on its own. The
 * first test follows a chosen preset cover from the grid, through the result Intent, back into the
 * send form and on to the red-envelope record the backend stores. The second checks the
 * custom-cover sheet and that leaving sets no result. The token kept from sign-in is what sent
 * uses to read the stored envelopes.
 */
package com.cydarel.mdd.act;

import static com.cydarel.mdd.act.Screens.dialogView;
import static com.cydarel.mdd.act.Screens.find;
import static com.cydarel.mdd.act.Screens.root;
import static com.cydarel.mdd.act.Screens.tapText;
import static com.cydarel.mdd.act.Screens.texts;
import static com.cydarel.mdd.act.Screens.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.Backend;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Choosing a red-envelope cover (CoverActivity, opened from the send screen). */
@RunWith(RobolectricTestRunner.class)
public class CoverActivityTest {
    /**
     * URL of the preset cover at grid position 1; it must come back as codedContent and end up as
     * the stored envelope's redEnvelopeCoverUrl.
     */
    private static final String SPRING = Backend.URL + "assets/picture/cover_spring.png";   // a seeded picture, served by the stand-in
    private String token;

    @Before
    public void signIn() throws Exception {
        token = TestApp.signIn();
    }

    @Test
    public void chosenCoverGoesOnTheEnvelopeSent() throws Exception {
        ContractAwardingActivity send = Robolectric.buildActivity(ContractAwardingActivity.class).setup().get();
        TestApp.idle();
        touch(send.findViewById(R.id.fengmian_rel));
        // peek leaves the request in place, so its Intent can both open CoverActivity and be
        // handed back to receiveResult later.
        ShadowActivity.IntentForResult asked = shadowOf(send).peekNextStartedActivityForResult();
        assertEquals(CoverActivity.class.getName(), asked.intent.getComponent().getClassName());

        CoverActivity act = Robolectric.buildActivity(CoverActivity.class, asked.intent).setup().get();
        RecyclerView grid = act.findViewById(R.id.recordlist_recy);
        // Both the adapter count and the bound child views must reach 3, since getChildAt(1) below
        // needs the rows laid out; TestApp.frames drives the layout while waiting.
        TestApp.idleUntil(() -> {
            TestApp.frames();
            return grid.getAdapter().getItemCount() == 3 && grid.getChildCount() == 3;
        });
        assertEquals("the three preset covers", 3, grid.getAdapter().getItemCount());
        assertNotNull(find(root(act), "自定义封面"));

        // A look at a cover, closed again, chooses nothing.
        touch(grid.getChildAt(1).findViewById(R.id.cover_card));
        assertNotNull(dialogView());
        touch(dialogView().findViewById(R.id.iv_close));
        assertNull(dialogView());
        // Closing the preview leaves the activity open and sets no choice.
        assertTrue(!act.isFinishing());

        touch(grid.getChildAt(1).findViewById(R.id.cover_card));
        tapText(dialogView(), "使用此封面");
        assertTrue(act.isFinishing());
        // The chosen cover finishes the screen with result code 1, not RESULT_OK, and send
        // receives it below under the same code.
        assertEquals(1, shadowOf(act).getResultCode());
        Intent chosen = shadowOf(act).getResultIntent();
        assertEquals(SPRING, chosen.getStringExtra("codedContent"));

        shadowOf(send).receiveResult(asked.intent, 1, chosen);
        ((EditText) send.findViewById(R.id.hb_money_ed)).setText("20");
        ((EditText) send.findViewById(R.id.redEnvelopeNum_txt)).setText("4");
        ((EditText) send.findViewById(R.id.userNickName_txt)).setText("和平店");
        ((EditText) send.findViewById(R.id.zhufuyu_edit)).setText("元宵节快乐");
        // Waiting for the service-fee text means the typed amount and count have been taken in
        // before the envelope is submitted.
        TestApp.idleUntil(() -> find(root(send), "需支付服务费") != null);
        tapText(root(send), "塞钱进红包");
        // The envelope is stored asynchronously, so the backend is polled until one with this
        // greeting exists.
        TestApp.idleUntil(() -> sent() != null);
        JSONObject envelope = sent();
        assertNotNull("the envelope was created", envelope);
        assertEquals(envelope.toJSONString(), SPRING, envelope.getString("redEnvelopeCoverUrl"));
    }

    @Test
    public void customCoverOffersCameraAndAlbum() {
        CoverActivity act = Robolectric.buildActivity(CoverActivity.class).setup().get();
        tapText(root(act), "自定义封面");
        View sheet = dialogView();
        assertNotNull("the upload sheet opens", sheet);
        assertNotNull(sheet.findViewById(R.id.tv_takephoto));
        touch(sheet.findViewById(R.id.tv_cancel));
        assertNull(dialogView());
        tapText(root(act), "返回");
        assertTrue(act.isFinishing());
        // Backing out without choosing sets no result Intent; the screen's texts are the failure
        // message.
        assertTrue(texts(root(act)).toString(), shadowOf(act).getResultIntent() == null);
    }

    private JSONObject sent() {
        try {
            // Posted with empty fields and no id, the call is used only for the full redpacket
            // list it returns in data.
            JSONArray all = TestApp.call("POST", "_test/set", "{\"collection\":\"redpacket\",\"fields\":{}}", token).getJSONArray("data");
            for (int i = 0; i < all.size(); i++) {
                // The greeting typed in the test is the text used to pick out this test's envelope
                // from the list.
                if ("元宵节快乐".equals(all.getJSONObject(i).getString("redEnvelopeGreetings"))) {
                    return all.getJSONObject(i);
                }
            }
            // Null while no such envelope exists, which keeps idleUntil polling.
            return null;
        } catch (Exception e) {
            // Wrapped so sent can be called inside the idleUntil lambda, which cannot throw
            // checked exceptions.
            throw new RuntimeException(e);
        }
    }
}
