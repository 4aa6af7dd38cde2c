package com.cydarel.mdd.act;

import static com.cydarel.mdd.act.Screens.awaitText;
import static com.cydarel.mdd.act.Screens.click;
import static com.cydarel.mdd.act.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The old admin screens: notification switches, per-carrier shop addresses (美团/达达/蜂鸟) and their forms. */
@RunWith(RobolectricTestRunner.class)
public class LegacyAddressScreensTest {
    private String token;

    @Before
    public void signIn() throws Exception {
        token = TestApp.signIn();
    }

    @Test
    public void notificationSwitchesFlipAndBackCloses() {
        SettingMsgActivity a = open(SettingMsgActivity.class);
        assertEquals("通知设置", Screens.text(a, R.id.tv_title));
        click(a, R.id.iv_xitong);
        assertFalse(a.isOpenxitong);
        click(a, R.id.iv_xitong);
        assertTrue(a.isOpenxitong);
        click(a, R.id.iv_huibo);
        assertFalse(a.isOpenhuibo);
        click(a, R.id.iv_back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void carrierAddressListOpensTheFormForItsCarrier() {
        // the 我的 page opens it with no channel (first tab, 美团)
        MyAddressActivity a = open(MyAddressActivity.class);
        assertEquals("我的发货地址", Screens.text(a, R.id.tv_title));
        awaitText(a, "浙江省杭州市上城区中山中路");
        // the express hub opens it on the 达达 tab
        MyAddressActivity dada = open(MyAddressActivity.class, new Intent().putExtra("channel", "1"));
        awaitText(dada, "218号悦享生活便利店");
        click(dada, R.id.address_add);
        Intent next = shadowOf(dada).getNextStartedActivity();
        assertEquals(AddAddressActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("deliveyChannel", 0));
    }
}
