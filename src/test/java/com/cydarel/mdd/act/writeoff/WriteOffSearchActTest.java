/*
 * Covers WriteOffSearchAct, opened from the search icon on the records screen, which
 * WriteOffRecordActTest.openRecords loads first. search() types a keyword, fires the keyboard's
 * search action and lets queued work run. Results may arrive later, so the tests wait for the
 * expected order number to show or to vanish. One test follows a found row to the details intent
 * and checks the order id it carries. The other checks that an empty keyword is refused, that a
 * phone number matches, and that a name matching nothing clears the list.
 */
package com.cydarel.mdd.act.writeoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.act.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Searching the cashier records: the records screen's search icon, a typed keyword, a row to its details. */
@RunWith(RobolectricTestRunner.class)
public class WriteOffSearchActTest {

    @Before
    public void signIn() throws Exception {
        // The token is not kept here, since these tests make no direct backend calls.
        TestApp.signIn();
        Screens.grantPermissions();
    }

    /**
     * Goes through the records list rather than straight to the search screen, so the search
     * starts from the intent a user would send; the title check confirms the right screen opened.
     */
    private static WriteOffSearchAct openSearch() {
        WriteOffRecordAct records = WriteOffRecordActTest.openRecords();
        Screens.tap(records.findViewById(R.id.iv_rt_title));
        Intent next = shadowOf(records).getNextStartedActivity();
        assertEquals(WriteOffSearchAct.class.getName(), next.getComponent().getClassName());
        WriteOffSearchAct act = Robolectric.buildActivity(WriteOffSearchAct.class, next).setup().get();
        assertTrue(Screens.screen(act), Screens.screen(act).contains("搜索收银记录"));
        return act;
    }

    private static void search(WriteOffSearchAct act, String keyword) {
        EditText box = act.findViewById(R.id.edit_search);
        box.setText(keyword);
        // Calls the EditText's editor action the way the keyboard's search key would, which is
        // what starts the search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Only runs work that is already queued; a reply still pending is waited for by the
        // caller.
        TestApp.idle();
    }

    @Test
    public void findsTheSaleByCustomerNameAndOpensIt() {
        WriteOffSearchAct act = openSearch();
        search(act, "张敏");
        assertTrue(Screens.screen(act), Screens.waitFor(act, "SO202403010001"));
        assertTrue(Screens.screen(act), Screens.screen(act).contains("2024-03-01 19:42:10"));   // as the records list shows it
        Screens.click(Screens.row(act.getWindow().getDecorView(), "SO202403010001"), R.id.details_lin);
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        // String.valueOf makes the comparison hold whether the extra was put as a number or as a
        // string.
        assertEquals("1", String.valueOf(next.getExtras().get("id")));
    }

    @Test
    public void phoneFindsItOtherNameDoesNotEmptyIsRefused() {
        WriteOffSearchAct act = openSearch();
        search(act, "");
        assertEquals("请输入搜索内容", Screens.toast());
        search(act, "13612345678");
        assertTrue(Screens.screen(act), Screens.waitFor(act, "SO202403010001"));
        search(act, "李四");
        // The earlier phone result stays on screen until the new reply replaces it, hence the wait
        // before asserting that it is gone.
        TestApp.idleUntil(() -> !Screens.screen(act).contains("SO202403010001"));
        assertTrue(Screens.screen(act), !Screens.screen(act).contains("SO202403010001"));
    }
}
