/*
 * Signs in, opens the redeemed-goods screen and checks that each status tab in its magic_type
 * strip narrows the list. 已完成 keeps 伊利冰柜贴 and drops 蒙牛折叠收纳箱. 已发货 does the reverse. 待发货 shows
 * neither of them.
 */
package com.cydarel.mdd.act;

import static com.cydarel.mdd.act.Screens.awaitText;
import static com.cydarel.mdd.act.Screens.tap;
import static com.cydarel.mdd.act.Screens.texts;
import static com.cydarel.mdd.act.Screens.withText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Redeemed goods by status tab: 全部, 待发货, 已发货, 已完成. */
@RunWith(RobolectricTestRunner.class)
public class CashedActivityTest {
    @Before
    public void signIn() throws Exception {
        TestApp.signIn();
    }

    /**
     * Finds the tab by its visible title inside the tab strip and taps it, so the test follows the
     * words the user sees.
     */
    private static void tab(CashedActivity cashed, String title) {
        tap(withText(cashed.findViewById(R.id.magic_type), title));
    }

    /**
     * Looks only inside taskList_recy, so the same words elsewhere on the screen, such as a tab
     * title, never count as a listed good.
     */
    private static boolean shows(CashedActivity cashed, String text) {
        return withText(cashed.findViewById(R.id.taskList_recy), text) != null;
    }

    @Test
    public void statusTabsFilterTheRedeemedGoods() {
        CashedActivity cashed = Screens.open(CashedActivity.class);
        awaitText(cashed, "蒙牛折叠收纳箱");
        assertTrue(shows(cashed, "伊利冰柜贴"));

        tab(cashed, "已完成");
        // The tab's list loads after the tap, so the test waits for the earlier good to drop out
        // before it asserts on the new contents.
        TestApp.idleUntil(() -> !shows(cashed, "蒙牛折叠收纳箱"));
        RecyclerView list = cashed.findViewById(R.id.taskList_recy);
        assertTrue("finished orders show: " + texts(list), shows(cashed, "伊利冰柜贴"));
        assertFalse(shows(cashed, "蒙牛折叠收纳箱"));

        tab(cashed, "已发货");
        TestApp.idleUntil(() -> shows(cashed, "蒙牛折叠收纳箱"));
        assertTrue(shows(cashed, "蒙牛折叠收纳箱"));
        assertFalse(shows(cashed, "伊利冰柜贴"));

        tab(cashed, "待发货");
        // Only once 蒙牛折叠收纳箱 has left does the 待发货 list stand in place of the 已发货 one. Only then
        // does the missing 伊利冰柜贴 say anything about the 待发货 filter.
        TestApp.idleUntil(() -> !shows(cashed, "蒙牛折叠收纳箱"));
        assertFalse(shows(cashed, "伊利冰柜贴"));
    }
}
