/*
 * Robolectric tests for the money screens that no request in this app opens any more: two
 * withdrawal-list fragments, five point-order tab fragments, the point-order detail activity and
 * the web payment activity. Every test signs in first, then hosts or opens a screen through the
 * Screens helpers and checks what it shows right after opening and what its buttons start. The
 * rows helper reads a hosted fragment's RecyclerView adapter count, so each list check has the
 * same form. Shadows read the started intents and the WebView's last loaded URL.
 */
package com.cydarel.mdd.act;

import static com.cydarel.mdd.act.Screens.click;
import static com.cydarel.mdd.act.Screens.follow;
import static com.cydarel.mdd.act.Screens.host;
import static com.cydarel.mdd.act.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.cydarel.mdd.Backend;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.fragment.WithdrawalsAllFragment;
import com.cydarel.mdd.fragment.WithdrawalsSuccessFragment;
import com.cydarel.mdd.fragment.pointOrder.PointAllFragment;
import com.cydarel.mdd.fragment.pointOrder.PointFinishFragment;
import com.cydarel.mdd.fragment.pointOrder.PointWaitPayFragment;
import com.cydarel.mdd.fragment.pointOrder.PointWaitReceiveFragment;
import com.cydarel.mdd.fragment.pointOrder.PointWaitSendFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Screens no path of this tree opens (their old requests are gone from the code): the withdrawal
 * lists, the point-order tabs and detail, the web payment page. They open, show what they hold and
 * send nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyLegacyScreensTest {
    @Before
    public void signIn() throws Exception {
        // Runs before every test, so each screen opens with the signed-in session TestApp sets up.
        TestApp.signIn();
    }

    /**
     * Counts what the RecyclerView's adapter reports. The fragment must already be hosted,
     * otherwise getView is null and this throws. An empty list counts 1 because the adapter holds
     * its single empty-view row.
     */
    private static int rows(Fragment f, int list) {
        return ((RecyclerView) f.getView().findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void withdrawalListsOpenEmpty() {
        WithdrawalsAllFragment all = host(new WithdrawalsAllFragment());
        RecyclerView list = all.getView().findViewById(R.id.rv_withdrawals_arr);
        assertEquals("only the empty view", 1, list.getAdapter().getItemCount());
        assertTrue("asks for nothing, so it keeps refreshing",
                ((SwipeRefreshLayout) all.getView().findViewById(R.id.swipeLayout)).isRefreshing());
        WithdrawalsSuccessFragment done = host(new WithdrawalsSuccessFragment());
        assertEquals(1, rows(done, R.id.rv_withdrawals_success));
    }

    @Test
    public void pointOrderTabsOpenEmptyAndTakeTheRefreshEvent() {
        // All five tabs use the same list id, so one loop checks each of them. The class name is
        // the assertion message, so a failing tab names itself.
        Fragment[] tabs = {new PointAllFragment(), new PointWaitPayFragment(), new PointWaitSendFragment(),
                new PointWaitReceiveFragment(), new PointFinishFragment()};
        for (Fragment tab : tabs) {
            host(tab);
            assertEquals(tab.getClass().getSimpleName(), 1, rows(tab, R.id.recycler_goods_orders));
        }
        // Posts the refresh message on the shared event bus while all five tabs are hosted.
        // Afterwards the first tab still holds only its empty row: the event is taken and adds
        // nothing.
        cn.cyvoto.commonbase.eventbus.EventBusUtils.post(
                new cn.cyvoto.commonbase.eventbus.EventMessage<String>(0, "refresh_point_order_list"));
        // Lets the looper deliver the posted event before the rows are counted.
        TestApp.idle();
        assertEquals(1, rows(tabs[0], R.id.recycler_goods_orders));
    }

    @Test
    public void pointOrderDetailOpensWithItsTitleAndCopies() {
        // Grants CALL_PHONE to the application before the activity opens, so the screen starts
        // with that permission already held.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        // isImplementInfo goes in as the string "0", not an int, and the intent carries only these
        // two extras.
        Intent i = new Intent().putExtra("userOrderId", "PO202404100001").putExtra("isImplementInfo", "0");
        PointOrderDetailActivity detail = Screens.open(PointOrderDetailActivity.class, i);
        assertEquals("订单详情", text(detail, R.id.tv_title));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_rt_title).getVisibility());
        click(detail, R.id.ll_copy_order_num);
        assertEquals("复制成功", Screens.toast());
        click(detail, R.id.tv_order_details_right_bottom);   // no order status came: nothing to do
        // getNextStartedActivity returns null when the click started nothing.
        assertNull(shadowOf(detail).getNextStartedActivity());
        click(detail, R.id.iv_back);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void webPayPageLoadsItsAddressAndHandsOver() {
        // Three addresses are tried: this one with isAPP=1, the same path without it (titled), and
        // a different path (header hidden). The header the page shows depends only on the address
        // the intent carries.
        String url = Backend.URL + "agreement/wqq-user?isAPP=1";
        PayWebActivity page = Screens.open(PayWebActivity.class, new Intent().putExtra("url", url));
        WebView web = page.findViewById(R.id.webview);
        // The shadow WebView records the last URL passed to loadUrl, so this shows the extra
        // reaches the page unchanged.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_head).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_rt_title).getVisibility());
        click(page, R.id.iv_rt_title);   // customer service
        follow(page, ExclusiveKefuAct.class);

        // The page's script hands over to the red-envelope list.
        page.getRedEnvelopesList();
        // Reads the intent that getRedEnvelopesList queued. If nothing was started, this throws a
        // NullPointerException instead of failing with a message.
        assertEquals(RedEnvelopesActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());

        PayWebActivity terms = Screens.open(PayWebActivity.class, new Intent().putExtra("url", Backend.URL + "agreement/wqq-user"));
        assertEquals("协议", text(terms, R.id.tv_title));
        // A URL on another path hides the header. setRedEnvelopes still finishes this page.
        PayWebActivity plain = Screens.open(PayWebActivity.class, new Intent().putExtra("url", Backend.URL + "weimodorder"));
        assertEquals(View.GONE, plain.findViewById(R.id.ll_head).getVisibility());
        plain.setRedEnvelopes();
        assertTrue(plain.isFinishing());
    }
}
