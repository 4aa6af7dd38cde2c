/*
 * Tests the province, city and district picker inside the address edit screen. editIntent posts an
 * address with a known region, opens the address list, taps the edit control on that address's row
 * and returns the intent the list started; openEdit opens the edit screen with it. A choice is
 * made by tapping province, city and district in that order and then confirming, which writes the
 * three names, joined by spaces, into the region field; the tests also cover saving, recreating
 * the screen and confirming too early.
 */
package com.cydarel.mdd.act;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.act.mine.ReceivingAddressActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The province › city › district picker, as the edit-address screen embeds it. */
@RunWith(RobolectricTestRunner.class)
public class ProvinceSelectFragmentTest {
    private String token;

    @Before
    public void setUp() throws Exception {
        token = TestApp.signIn();
    }

    private Intent editIntent() throws Exception {
        // The posted region gives the edit screen a preset value, which the cancel test compares
        // against.
        TestApp.call("POST", "address/", "{\"recName\":\"孟凡\",\"recMobile\":\"13812345678\",\"region\":\"江苏省 苏州市 姑苏区\","
                + "\"recAddr\":\"人民路1号\",\"isDefault\":\"0\"}", token);
        ReceivingAddressActivity list = Screens.open(ReceivingAddressActivity.class);
        Screens.awaitText(list, "孟凡");
        View row = null;
        android.support.v7.widget.RecyclerView rv = list.findViewById(R.id.recycler_address);
        // Every visible child is checked, and the last row showing the recipient's name is the one
        // whose edit control is tapped.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (Screens.withText(rv.getChildAt(i), "孟凡") != null) {
                row = rv.getChildAt(i);
            }
        }
        Screens.tap(row.findViewById(R.id.tv_orders_status));
        return Screens.next(list);
    }

    private FixAddressActivity openEdit() throws Exception {
        return Screens.open(FixAddressActivity.class, editIntent());
    }

    private static void pick(FixAddressActivity fix, String name) {
        // awaitText returns the view that shows the name once it appears, and that view is tapped.
        Screens.tap(Screens.awaitText(fix, name));
    }

    @Test
    public void picksProvinceCityAndDistrictAndSavesThem() throws Exception {
        FixAddressActivity fix = openEdit();
        Screens.click(fix, R.id.rl_select_area);
        Screens.awaitText(fix, "所在地区");
        pick(fix, "浙江省");
        pick(fix, "杭州市");
        pick(fix, "西湖区");
        Screens.click(fix, R.id.tv_provinces_ok);
        assertEquals("浙江省 杭州市 西湖区", Screens.text(fix, R.id.tv_provinces));
        Screens.click(fix, R.id.btn_address_save);
        // Saving finishes the screen, so the test polls isFinishing before reading the stored list
        // back.
        TestApp.idleUntil(fix::isFinishing);
        JSONObject saved = null;
        for (Object o : TestApp.call("GET", "address/?page=1&size=50", null, token).getJSONObject("data").getJSONArray("list")) {
            if ("孟凡".equals(((JSONObject) o).getString("recName"))) {
                saved = (JSONObject) o;
            }
        }
        assertEquals("浙江省 杭州市 西湖区", saved.getString("region"));
    }

    @Test
    public void thePickerStillWorksAfterTheScreenTurns() throws Exception {
        // An ActivityController is used instead of Screens.open so the same screen can be
        // recreated as a configuration change would.
        ActivityController<FixAddressActivity> c = Robolectric.buildActivity(FixAddressActivity.class, editIntent()).setup();
        try {
            Screens.click(c.get(), R.id.rl_select_area);
            Screens.awaitText(c.get(), "所在地区");
            c.recreate();
            // After recreate the controller holds a new instance, so all later picks and reads go
            // through it and not the one that opened the picker.
            FixAddressActivity fix = c.get();
            pick(fix, "浙江省");
            pick(fix, "杭州市");
            pick(fix, "西湖区");
            Screens.click(fix, R.id.tv_provinces_ok);
            assertEquals("浙江省 杭州市 西湖区", Screens.text(fix, R.id.tv_provinces));
        } finally {
            // Runs even when an assertion fails, taking the screen through pause, stop and
            // destroy.
            c.pause().stop().destroy();
        }
    }

    @Test
    public void confirmWaitsForADistrictAndCancelKeepsTheRegion() throws Exception {
        FixAddressActivity fix = openEdit();
        String before = Screens.text(fix, R.id.tv_provinces);
        Screens.click(fix, R.id.rl_select_area);
        Screens.awaitText(fix, "所在地区");
        pick(fix, "江苏省");
        // no district yet: 确定 does nothing
        Screens.click(fix, R.id.tv_provinces_ok);
        // With only a province picked, confirm leaves the region text as it was; cancel keeps it
        // too, and the save button stays visible afterwards.
        assertEquals(before, Screens.text(fix, R.id.tv_provinces));
        Screens.click(fix, R.id.tv_provinces_cancle);
        assertEquals(before, Screens.text(fix, R.id.tv_provinces));
        assertEquals(View.VISIBLE, fix.findViewById(R.id.btn_address_save).getVisibility());
    }
}
