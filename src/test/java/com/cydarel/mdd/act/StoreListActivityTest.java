/*
 * Drives the store picker after sign-in against a freshly started backend. It opens the list and
 * waits until the adapter holds both stores and both rows are laid out. It then taps the second
 * store and checks that the session preferences carry that store and a new token, and that the
 * main screen comes next. tearDown settles pending screens and puts the owner back in the first
 * store, so later tests start from the same session.
 */
package com.cydarel.mdd.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cydarel.mdd.Backend;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.base.MainApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Choosing which store to enter after signing in (the account has two stores). */
@RunWith(RobolectricTestRunner.class)
public class StoreListActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        TestApp.idle();
    }

    @After
    public void tearDown() throws Exception {
        Screens.settle();
        TestApp.ownerBackInFirstStore();
    }

    @Test
    public void choosingAStoreSwitchesTheSessionAndOpensMain() throws Exception {
        TestApp.signIn();
        StoreListActivity act = Screens.open(StoreListActivity.class);
        RecyclerView list = act.findViewById(R.id.store_list_recy);
        // Both counts are checked because the adapter can report two items before the RecyclerView
        // has laid out two child rows that Screens.screen can read.
        TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("门店列表", ((android.widget.TextView) act.findViewById(R.id.tv_title)).getText().toString());
        String shown = Screens.screen(list);
        assertTrue(shown, shown.contains("悦享生活便利店(中山路店)") && shown.contains("浙江省杭州市西湖区人民路56号"));

        // Saved so that the later assertion can prove that choosing a store replaced the token
        // instead of keeping it.
        String before = MainApplication.mSpUtils.getString("tokenId");
        Screens.tap(Screens.holder(Screens.withText(list, "悦享生活便利店(人民路店)"), R.id.item_rel));
        Intent next = Screens.awaitNext(act);
        assertNotNull(next);
        assertEquals(MainAct.class.getName(), next.getComponent().getClassName());
        assertEquals("2", MainApplication.mSpUtils.getString("storeId"));
        assertEquals("悦享生活便利店(人民路店)", MainApplication.mSpUtils.getString("storeName"));
        assertTrue(!before.equals(MainApplication.mSpUtils.getString("tokenId")));
        // the stand-in keeps the store expired: the app stores that as it reads it
        assertEquals(0, MainApplication.mSpUtils.getInt("availableType"));
        assertTrue(act.isFinishing());
    }
}
