/*
 * Runs the app from its launcher screen through login and store choice to the home tab, handing
 * each screen's started intent to the next screen as a user would. setUp and tearDown reuse
 * MainActTest's home-tab preparation and cleanup, and the figures checked on the home tab come
 * from that preparation.
 */
package com.cydarel.mdd.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The whole start chain as a user goes through it: the launcher (terms on first run, splash), password
 * login of the seeded owner, the store list, and the home tab of MainAct with the stand-in's figures
 * and menu.
 */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    @Before
    public void setUp() throws Exception {
        MainActTest.homeTabSetUp();
    }

    @After
    public void tearDown() throws Exception {
        MainActTest.homeTabTearDown();
    }

    @Test
    public void launcherToLoginToStoreListToHome() {
        GuideAct guide = Screens.open(GuideAct.class);
        Screens.tap(Screens.dialog().findViewById(R.id.yes_lin));          // 同意
        TestApp.runUntil(guide::isFinishing, 6000);                              // splash runs out
        Intent toLogin = Screens.next(guide);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        // The phone, the password and the terms checkbox are all filled before tv_login is tapped.
        LoginActivity login = Screens.open(LoginActivity.class, toLogin);
        ((EditText) login.findViewById(R.id.et_login_tel)).setText(TestApp.PHONE);
        ((EditText) login.findViewById(R.id.et_login_pwd_sms)).setText(TestApp.PASSWORD);
        ((CheckBox) login.findViewById(R.id.isXieyi_cbx)).setChecked(true);
        Screens.tap(login.findViewById(R.id.tv_login));
        // Login finishes after the tap, so the next started intent is awaited rather than read at
        // once.
        Intent toStores = Screens.awaitNext(login);
        assertEquals(StoreListActivity.class.getName(), toStores.getComponent().getClassName());

        StoreListActivity stores = Screens.open(StoreListActivity.class, toStores);
        RecyclerView list = stores.findViewById(R.id.store_list_recy);
        // The seeded owner has two stores, and the list is complete once the recycler has both
        // rows; the tap goes to item_rel in the row that shows 中山路店.
        TestApp.idleUntil(() -> list.getChildCount() == 2);
        Screens.tap(Screens.holder(Screens.withText(list, "悦享生活便利店(中山路店)"), R.id.item_rel));
        Intent toMain = Screens.awaitNext(stores);
        assertEquals(MainAct.class.getName(), toMain.getComponent().getClassName());

        MainAct main = Screens.open(MainAct.class, toMain);
        // Waits, with a limit of 4000, for both the 收银台 menu entry and the day's sales figure
        // 1160.80, because both load after the screen opens.
        TestApp.runUntil(() -> Screens.withText(main.findViewById(R.id.scrollView), "收银台") != null
                && "1160.80".equals(((TextView) main.findViewById(R.id.salestodaymoney_txt)).getText().toString()), 4000);
        String home = Screens.screen(main.findViewById(R.id.scrollView));
        assertTrue(home, home.contains("悦享生活便利店(中山路店)"));
        assertTrue(home, home.contains("1160.80") && home.contains(MainActTest.MONTH));
        assertTrue(home, home.contains("收银台") && home.contains("会员管理") && home.contains("我的任务"));
        // The bottom tabs 首页 and 我的 are searched in the whole window, outside the scroll view.
        assertNotNull(Screens.withText(main.getWindow().getDecorView(), "首页"));
        assertNotNull(Screens.withText(main.getWindow().getDecorView(), "我的"));
    }
}
