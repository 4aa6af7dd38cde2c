/*
 * Robolectric tests of the goods picker that MainAct's centre button opens on the signed-in
 * store's stock. fromCentreButton calls signClick directly on a built MainAct and returns the
 * intent it starts; openPicker builds the picker from that intent and waits for the stock list,
 * and other test classes reuse both helpers. One test filters by brand, picks two cartons and
 * checks the cart handed on to AddWriteOffActivity; the other clears the first-visit guide and
 * checks that an empty confirm is refused.
 */
package com.cydarel.mdd.act.writeoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.act.MainAct;
import com.cydarel.mdd.act.Screens;
import com.cydarel.mdd.base.MainApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Picking goods for a sale: the centre "+" of MainAct opens the goods picker on the store's stock. */
@RunWith(RobolectricTestRunner.class)
public class NewAddAtemActivityTest {

    /**
     * Runs before each test, so a signed-in store exists for the helpers below.
     */
    @Before
    public void signIn() throws Exception {
        TestApp.signIn();
        Screens.grantPermissions();
    }

    /** The intent MainAct's centre button starts (its handler is signClick). */
    public static Intent fromCentreButton() {
        // Only built, not set up; signClick gets a null view in place of a real tap.
        MainAct main = Robolectric.buildActivity(MainAct.class).get();
        main.signClick(null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("the centre button opens a screen", next);
        assertEquals(NewAddAtemActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Opens the goods picker as the centre button does and waits for the stock list. */
    static NewAddAtemActivity openPicker() {
        NewAddAtemActivity act = Robolectric.buildActivity(NewAddAtemActivity.class, fromCentreButton()).setup().get();
        assertTrue(Screens.screen(act), Screens.waitFor(act, "中华(硬)香烟"));
        return act;
    }

    @Test
    public void pickGoodsByBrandAndGoOnToTheOrder() {
        NewAddAtemActivity act = openPicker();
        RecyclerView goods = act.findViewById(R.id.worecord_recy);
        Screens.rowOf(goods, "农夫山泉饮用天然水550ml");
        String screen = Screens.screen(act);
        assertTrue(screen, screen.contains("当前总库存量 183盒5颗"));    // the store's stock of all goods
        assertTrue(screen, screen.contains("库存 12条5包"));

        // brand 中华: only its stock stays
        View root = act.getWindow().getDecorView();
        Screens.click(Screens.row(root, "中华"), R.id.bg_brand_img);
        // The brand filter applies asynchronously, so the test waits until 农夫山泉 leaves the list,
        // then checks that 康师傅 is gone too.
        TestApp.idleUntil(() -> Screens.withText(goods, "农夫山泉饮用天然水550ml") == null);
        assertEquals(null, Screens.withText(goods, "康师傅红烧牛肉面"));
        screen = Screens.screen(act);
        assertTrue(screen, screen.contains("中华(硬)香烟"));
        assertTrue(screen, screen.contains("香烟"));
        // The total updates apart from the list: 183盒5颗 for all goods falls to 12盒5颗, the same
        // stock as 中华's row showed as 库存 12条5包.
        TestApp.idleUntil(() -> Screens.screen(act).contains("当前总库存量 12盒5颗"));
        assertTrue(Screens.screen(act), Screens.screen(act).contains("当前总库存量 12盒5颗"));

        // one carton more, twice
        View row = Screens.row(root, "中华(硬)香烟");
        // Each ll_buhuo tap adds one carton, so two taps make the picked count read 2.
        Screens.tap(row.findViewById(R.id.ll_buhuo));
        Screens.tap(row.findViewById(R.id.ll_buhuo));
        assertEquals("2", ((android.widget.TextView) act.findViewById(R.id.yixuanNumtxt)).getText().toString());

        Screens.tap(act.findViewById(R.id.ok_lin));
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(AddWriteOffActivity.class.getName(), next.getComponent().getClassName());
        // The picker hands the cart on as JSON under the shared-preferences key Mingxi; skuId 9001
        // with selectedHeNum 2 is the two cartons picked.
        String cart = MainApplication.mSpUtils.getString("Mingxi");
        assertTrue(cart, cart.contains("\"skuId\":\"9001\"") && cart.contains("\"selectedHeNum\":\"2\""));
    }

    @Test
    public void confirmWithNothingPickedSaysSo() {
        NewAddAtemActivity act = openPicker();
        // the first visit's guide: over the dimmed window, one label a page; a tap on it moves on
        android.view.ViewGroup content = act.findViewById(android.R.id.content);
        // The guide is the last child added to the content view; once both labels are tapped in
        // order, it is removed and its parent is null.
        View guide = content.getChildAt(content.getChildCount() - 1);
        Screens.tapOn(Screens.seen(Screens.withText(guide, "搜索商品")));
        Screens.tapOn(Screens.seen(Screens.withText(guide, "已选 · 确认")));
        assertEquals(null, guide.getParent());
        // With nothing picked, confirm shows only a toast and starts no screen.
        Screens.tap(act.findViewById(R.id.ok_lin));
        assertEquals("请选择商品", Screens.toast());
        assertEquals(null, shadowOf(act).getNextStartedActivity());
    }
}
