/*
 * Robolectric tests drive the receiving-address screens and the shop shipping-address list against
 * a test backend reached through TestApp.call, and check both what the screens show and what the
 * backend then stores. Each test gets a fresh token from signIn. Tests seed rows through the
 * backend where needed, open a screen, tap or type, and then poll with TestApp.idleUntil until the
 * backend shows the change. address() finds a receiver by name in the first page of up to 50
 * addresses and returns null when none matches, which the delete test asserts on.
 */
package com.cydarel.mdd.act.mine;

import static com.cydarel.mdd.act.Screens.awaitText;
import static com.cydarel.mdd.act.Screens.click;
import static com.cydarel.mdd.act.Screens.dialog;
import static com.cydarel.mdd.act.Screens.follow;
import static com.cydarel.mdd.act.Screens.jump;
import static com.cydarel.mdd.act.Screens.open;
import static com.cydarel.mdd.act.Screens.rowOf;
import static com.cydarel.mdd.act.Screens.tap;
import static com.cydarel.mdd.act.Screens.texts;
import static com.cydarel.mdd.act.Screens.type;
import static com.cydarel.mdd.act.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.act.AddressManageAct;
import com.cydarel.mdd.act.FixAddressActivity;
import com.cydarel.mdd.act.Screens;
import com.cydarel.mdd.act.newEexpress.NewAddressDetailsActivity;
import com.cydarel.mdd.act.newEexpress.NewMyAddressActivity;
import com.cydarel.mdd.fragment.ReceiverAddress.AddressReceiverFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Purchase receiving addresses (收货地址) and the shop shipping addresses (发货地址). */
@RunWith(RobolectricTestRunner.class)
public class AddressesTest {
    /**
     * Set before every test by signIn and passed to every TestApp.call in this class.
     */
    private String token;

    @Before
    public void signIn() throws Exception {
        // Runs before each test, so no test depends on another test's session.
        token = TestApp.signIn();
    }

    /**
     * Looks up the list view by id in the activity and returns the row holding a view with the
     * given text, as Screens.rowOf finds it.
     */
    private static View row(Activity a, int listId, String text) {
        return rowOf(a.findViewById(listId), text);
    }

    private JSONArray addresses() throws Exception {
        // Only page 1 with size 50 is read, so address() cannot see an address beyond the first
        // 50.
        return TestApp.call("GET", "address/?page=1&size=50", null, token).getJSONObject("data").getJSONArray("list");
    }

    /**
     * Scans the list linearly and returns the first entry whose recName matches; returns null when
     * nothing matches.
     */
    private JSONObject address(String recName) throws Exception {
        for (Object o : addresses()) {
            if (recName.equals(((JSONObject) o).getString("recName"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    @Test
    public void listReceivingAddressesAndSetDefault() throws Exception {
        // Seeds a non-default address so the list has a row whose default mark can be tapped.
        TestApp.call("POST", "address/", "{\"recName\":\"陈晓\",\"recMobile\":\"13512345678\",\"region\":\"江苏省 南京市 玄武区\","
                + "\"recAddr\":\"中山路18号\",\"isDefault\":\"0\"}", token);
        ReceivingAddressActivity list = open(ReceivingAddressActivity.class);
        assertEquals("收货地址", Screens.text(list, R.id.tv_title));
        View chen = row(list, R.id.recycler_address, "陈晓");
        assertTrue(texts(chen).contains("江苏省 南京市 玄武区"));
        // The row's iv_ck view is tapped to make this address the default; the change reaches the
        // backend asynchronously.
        tap(chen.findViewById(R.id.iv_ck));
        // While the address is absent, address() returns null and getString throws; the catch
        // turns that into false, so the poll simply tries again.
        TestApp.idleUntil(() -> {
            try {
                return "1".equals(address("陈晓").getString("isDefault"));
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals("1", address("陈晓").getString("isDefault"));
        // Setting the new default clears the default flag on the seeded receiver that held it
        // before.
        assertEquals("0", address("王建国").getString("isDefault"));
        TestApp.call("PUT", "address/default/1?isDefault=1", "{}", token);   // the seeded default back
    }

    @Test
    public void deleteReceivingAddress() throws Exception {
        TestApp.call("POST", "address/", "{\"recName\":\"何平\",\"recMobile\":\"13612345678\",\"region\":\"上海市 上海市 徐汇区\","
                + "\"recAddr\":\"漕溪北路88号\"}", token);
        ReceivingAddressActivity list = open(ReceivingAddressActivity.class);
        // In this list the row's tv_ck view starts deletion, which first raises a confirm dialog.
        tap(row(list, R.id.recycler_address, "何平").findViewById(R.id.tv_ck));
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("确定删除地址？"));
        tap(dialog().findViewById(R.id.tv_yes));
        // Waits until no view in the window shows the name; the backend check that follows expects
        // address() to return null.
        TestApp.idleUntil(() -> withText(list.getWindow().getDecorView(), "何平") == null);
        assertEquals(null, address("何平"));
    }

    @Test
    public void addReceivingAddress() throws Exception {
        ReceivingAddressActivity list = open(ReceivingAddressActivity.class);
        click(list, R.id.tv_commit);
        // follow returns the activity that the tv_commit click started from the list.
        AddressManageAct add = follow(list, AddressManageAct.class);
        assertEquals("新增收货地址", Screens.text(add, R.id.tv_title));
        AddressReceiverFragment form = null;
        // Keeps the last AddressReceiverFragment found; if none were attached, form stays null and
        // getView below would throw.
        for (Fragment f : add.getSupportFragmentManager().getFragments()) {
            if (f instanceof AddressReceiverFragment) {
                form = (AddressReceiverFragment) f;
            }
        }
        View page = form.getView();
        // Validation runs in a fixed order: the receiver name is checked before the phone, and the
        // region only once name and phone are filled.
        tap(page.findViewById(R.id.btn_address_save));
        assertEquals("请输入收货人名称", Screens.toast());
        ((EditText) page.findViewById(R.id.et_receicer_name)).setText("刘洋");
        ((EditText) page.findViewById(R.id.et_receicer_phone)).setText("13712345678");
        tap(page.findViewById(R.id.btn_address_save));
        assertEquals("请选择所在地区", Screens.toast());
        // the area picker lies over the form, its list several rows high; a finger picks the area
        tap(page.findViewById(R.id.rl_select_area));
        // awaitText waits until the picker has filled in and shows this province, then returns its
        // view.
        View province = awaitText(add, "浙江省");
        tap(province);
        View rows = (View) province.getParent();
        // The list must be at least three province rows tall; the failure message reports the
        // measured height.
        assertTrue(rows.getHeight() + " px of list", rows.getHeight() >= 3 * province.getHeight());
        tap(awaitText(add, "杭州市"));
        tap(awaitText(add, "滨江区"));
        // Confirming the picker writes province, city and district, joined by single spaces, into
        // tv_provinces.
        click(add, R.id.tv_provinces_ok);
        assertEquals("浙江省 杭州市 滨江区", Screens.text(page, R.id.tv_provinces));
        ((EditText) page.findViewById(R.id.et_detail_address)).setText("江南大道3850号");
        tap(page.findViewById(R.id.sb_select));
        tap(page.findViewById(R.id.btn_address_save));
        // A successful save finishes the screen, so the backend is queried only after that.
        TestApp.idleUntil(add::isFinishing);
        JSONObject made = address("刘洋");
        assertEquals("浙江省 杭州市 滨江区", made.getString("region"));
        assertEquals("江南大道3850号", made.getString("recAddr"));
        // the list heard "addressadd" and reloaded
        awaitText(list, "刘洋");
    }

    /** Stores 孟凡's address in 姑苏区 and opens it for editing from the address list. */
    private FixAddressActivity editMengFan() throws Exception {
        TestApp.call("POST", "address/", "{\"recName\":\"孟凡\",\"recMobile\":\"13812345678\",\"region\":\"江苏省 苏州市 姑苏区\","
                + "\"recAddr\":\"人民路1号\",\"isDefault\":\"0\"}", token);
        // The tv_orders_status view on this receiver's row opens the edit screen.
        ReceivingAddressActivity list = open(ReceivingAddressActivity.class);
        tap(row(list, R.id.recycler_address, "孟凡").findViewById(R.id.tv_orders_status));
        return follow(list, FixAddressActivity.class);
    }

    @Test
    public void editReceivingAddress() throws Exception {
        FixAddressActivity fix = editMengFan();
        assertEquals("修改地址", Screens.text(fix, R.id.tv_title));
        assertEquals("人民路1号", Screens.text(fix, R.id.et_detail_address));
        type(fix, R.id.et_detail_address, "人民路100号");
        // Calls the screen's Cancel with province, city and district names and their codes; the
        // save below stores these names as the region joined by spaces.
        fix.Cancel("江苏省", "320000", "苏州市", "320500", "吴中区", "320506", 1);
        click(fix, R.id.btn_address_save);
        TestApp.idleUntil(fix::isFinishing);
        assertEquals("人民路100号", address("孟凡").getString("recAddr"));
        assertEquals("江苏省 苏州市 吴中区", address("孟凡").getString("region"));
    }

    /** Editing only the street keeps the address's region: the save goes through without the area picker. */
    @Test
    public void editReceivingAddressKeepsItsRegion() throws Exception {
        FixAddressActivity fix = editMengFan();
        // The region comes prefilled from the stored address, and the save sends it back
        // unchanged.
        assertEquals("江苏省 苏州市 姑苏区", Screens.text(fix, R.id.tv_provinces));
        type(fix, R.id.et_detail_address, "人民路100号");
        click(fix, R.id.btn_address_save);
        TestApp.idleUntil(fix::isFinishing);
        assertEquals("人民路100号", address("孟凡").getString("recAddr"));
        assertEquals("江苏省 苏州市 姑苏区", address("孟凡").getString("region"));
    }

    @Test
    public void listShopAddressesAndSetDefault() throws Exception {
        // Opens the shop-address list through Screens.jump with the key fhdz.
        NewMyAddressActivity list = jump("fhdz", NewMyAddressActivity.class);
        assertEquals("我的发货地址", Screens.text(list, R.id.tv_title));
        View store = row(list, R.id.address_recycler, "杭州市");
        awaitText(list, "拱墅区湖州街58号3号仓");
        assertTrue(texts(list).toString(), texts(list).contains("已支持1家,共3家送货平台"));
        // Taps the isNoefault view on shop 502's row; the poll then waits until the backend
        // reports isDefault 0 for that shop.
        tap(row(list, R.id.address_recycler, "拱墅区湖州街58号3号仓").findViewById(R.id.isNoefault));
        TestApp.idleUntil(() -> {
            try {
                return TestApp.call("GET", "delivery/address/502", null, token).getJSONObject("data").getIntValue("isDefault") == 0;
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(0, TestApp.call("GET", "delivery/address/502", null, token).getJSONObject("data").getIntValue("isDefault"));
        // Shop 501 still reads 1; the PUT below sets 501 as default again so the seeded state is
        // restored.
        assertEquals(1, TestApp.call("GET", "delivery/address/501", null, token).getJSONObject("data").getIntValue("isDefault"));
        TestApp.call("PUT", "delivery/address/default/501", "{}", token);
        // Confirms that the row looked up before the taps was actually present.
        assertFalse(store == null);
    }

    @Test
    public void viewShopAddress() {
        NewMyAddressActivity list = open(NewMyAddressActivity.class);
        // The Addressdetails view on a row opens that shop's details, which list its courier
        // channels.
        tap(row(list, R.id.address_recycler, "中山中路218号1楼").findViewById(R.id.Addressdetails));
        NewAddressDetailsActivity details = follow(list, NewAddressDetailsActivity.class);
        awaitText(details, "美团配送");
        assertTrue(texts(details).toString(), texts(details).contains("达达快送"));
    }
}
