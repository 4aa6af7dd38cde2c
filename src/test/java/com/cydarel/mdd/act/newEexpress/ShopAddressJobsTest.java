/*
 * Robolectric tests cover creating, editing and deleting shop shipping addresses and resubmitting
 * a refused courier channel, and check each screen action against what the backend returns from
 * delivery/address/. shops() fetches the whole list and shop() finds one entry by shopName,
 * returning null when it is absent, so tests can poll with TestApp.idleUntil until a save or
 * delete lands. details() opens the details screen directly from a shopId extra and waits for its
 * title. counts() reopens the list on every call so the row's badges reflect the latest backend
 * data. box() and confirm() find a courier's check box and accept the confirm dialog.
 */
package com.cydarel.mdd.act.newEexpress;

import static com.cydarel.mdd.act.Screens.awaitText;
import static com.cydarel.mdd.act.Screens.click;
import static com.cydarel.mdd.act.Screens.follow;
import static com.cydarel.mdd.act.Screens.open;
import static com.cydarel.mdd.act.Screens.tap;
import static com.cydarel.mdd.act.Screens.toast;
import static com.cydarel.mdd.act.Screens.type;
import static com.cydarel.mdd.act.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.pointSelection.NewPoiSelectionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Mine › 发货地址: create a shop address, delete one, apply for a courier channel. */
@RunWith(RobolectricTestRunner.class)
public class ShopAddressJobsTest {
    /**
     * Filled by signIn before each test and passed to every backend call here.
     */
    private String token;

    @Before
    public void signIn() throws Exception {
        token = TestApp.signIn();
    }

    private JSONArray shops() throws Exception {
        // Unlike the paged receiving addresses, this endpoint returns the shops as a plain array
        // under data.
        return TestApp.call("GET", "delivery/address/", null, token).getJSONArray("data");
    }

    /**
     * Returns the first shop whose shopName matches exactly, or null when none matches.
     */
    private JSONObject shop(String name) throws Exception {
        for (Object o : shops()) {
            if (name.equals(((JSONObject) o).getString("shopName"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private NewAddressDetailsActivity details(String shopId) {
        // The shopId is passed as a String extra; waiting for the title makes sure the screen is
        // laid out before the caller reads it.
        NewAddressDetailsActivity d = open(NewAddressDetailsActivity.class, new Intent().putExtra("shopId", shopId));
        awaitText(d, "门店地址详情");
        return d;
    }

    /** A shop's row in 我的发货地址, opened anew (as it reloads when shown again): its courier counts and badges. */
    private static String counts(String address) {
        // Opens a new list each time, because a list already on screen would still show the counts
        // from when it loaded.
        NewMyAddressActivity list = open(NewMyAddressActivity.class);
        View row = com.cydarel.mdd.act.Screens.rowOf(list.findViewById(R.id.address_recycler), address);
        // Appends the review count only when its block is shown and the refused count only
        // likewise, so the seeded 中山中路218号1楼 row reads "已支持1家,共3家送货平台 审核中1 已拒绝1", and a row with
        // no refusals ends after its review count.
        return com.cydarel.mdd.act.Screens.text(row, R.id.successNum)
                + (row.findViewById(R.id.examinenum_rel).isShown() ? " 审核中" + com.cydarel.mdd.act.Screens.text(row, R.id.examinenum_tv) : "")
                + (row.findViewById(R.id.refuseNum_rel).isShown() ? " 已拒绝" + com.cydarel.mdd.act.Screens.text(row, R.id.refuseNum_tv) : "");
    }

    /** The 确认 half of the dialog (its yes_lin holds the word). */
    private static void confirm() {
        // Checks that the dialog contains the confirm word before tapping yes_lin, so an
        // unexpected dialog fails here rather than being accepted.
        assertTrue(com.cydarel.mdd.act.Screens.texts(com.cydarel.mdd.act.Screens.dialog().getWindow().getDecorView()).contains("确认"));
        tap(com.cydarel.mdd.act.Screens.dialog().findViewById(R.id.yes_lin));
    }

    /** A courier's check box on the form. */
    private static CheckBox box(NewCreateAddressActivity form, String courier) {
        // Finds the view showing the courier's name, climbs to its express_rel holder, and takes
        // the rbutton inside it, so the box belongs to that courier's row.
        return com.cydarel.mdd.act.Screens.holder(withText(form, courier), R.id.express_rel).findViewById(R.id.rbutton);
    }

    @Test
    public void createShopAddress_inTheSecondStore() throws Exception {
        TestApp.call("PUT", "store/switch/2", "{}", token);           // the 人民路店, as the store switch does,
        com.cydarel.mdd.base.MainApplication.mSpUtils.putString("storeId", "2");   // which keeps it for the forms
        // The list opened here is loaded for store 2, as set just above.
        NewMyAddressActivity list = open(NewMyAddressActivity.class);
        click(list, R.id.address_add);
        NewCreateAddressActivity form = follow(list, NewCreateAddressActivity.class);
        assertEquals("填写门店地址", com.cydarel.mdd.act.Screens.text(form, R.id.tv_title));
        awaitText(form, "达达快送");
        // An empty submit fails on the store name first; with the text fields filled, it fails
        // next on the missing address.
        click(form, R.id.setAddress_btn_lin);
        assertEquals("请输入门店名称", toast());
        type(form, R.id.store_name_edit, "悦享生活便利店(西湖店)");
        type(form, R.id.consignor_name_edit, "赵磊");
        type(form, R.id.consignor_phone_edit, "13712340000");
        type(form, R.id.detailedaddress_edit, "2号门");
        tap(form.findViewById(R.id.switch_default));                   // the store's default shop
        click(form, R.id.setAddress_btn_lin);
        assertEquals("请选择发货地址", toast());
        // 选择地址: location on and permissions given, the map picker opens and hands back a place
        Application app = RuntimeEnvironment.getApplication();
        // GPS is enabled and the storage and location permissions are granted before address_add
        // is tapped, so the form can start the map picker.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        click(form, R.id.address_add);
        // The shadow records the started-for-result intent without running the picker; the next
        // line checks that it targets NewPoiSelectionActivity.
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(NewPoiSelectionActivity.class.getName(), picker.getComponent().getClassName());
        // The returned codedContent is a comma-separated place; the assertions below show that the
        // saved shopAddress is the second field followed by the first, and that the fourth field
        // is saved as shopLng.
        shadowOf(form).receiveResult(picker, 1, new Intent().putExtra("codedContent",
                "西湖文化广场,浙江省杭州市下城区中山北路,30.275,120.165,浙江省,杭州市,下城区"));
        // a finger on a courier's check box: 美团跑腿's and 顺丰同城's untick them, 顺丰同城's ticks it again
        for (String courier : new String[] {"美团跑腿", "顺丰同城", "顺丰同城"}) {
            com.cydarel.mdd.act.Screens.tapOn(com.cydarel.mdd.act.Screens.seen(box(form, courier)));
        }
        assertTrue(box(form, "顺丰同城").isChecked() && !box(form, "美团跑腿").isChecked());
        click(form, R.id.setAddress_btn_lin);
        // Polls the backend until the shop with the new name appears.
        TestApp.idleUntil(() -> {
            try {
                return shop("悦享生活便利店(西湖店)") != null;
            } catch (Exception e) {
                return false;
            }
        });
        JSONObject made = shop("悦享生活便利店(西湖店)");
        assertEquals("浙江省杭州市下城区中山北路西湖文化广场", made.getString("shopAddress"));
        assertEquals("120.165", made.getString("shopLng"));
        // the couriers ticked, and only those, are saved
        JSONArray couriers = made.getJSONArray("deliverySupplierList");
        // Joining the three names with spaces lets one assertion check both which couriers were
        // saved and their order.
        assertEquals("达达快送 蜂鸟即配 顺丰同城", couriers.getJSONObject(0).getString("deliveryChannelName") + " "
                + couriers.getJSONObject(1).getString("deliveryChannelName") + " " + couriers.getJSONObject(2).getString("deliveryChannelName"));
        assertEquals(3, couriers.size());
        // The new channel starts with checkStatus 1, the value shown as under review in the counts
        // below.
        assertEquals(1, couriers.getJSONObject(0).getIntValue("checkStatus"));
        // its details list every channel 审核中
        NewAddressDetailsActivity d = details(made.getString("shopId"));
        awaitText(d, "顺丰同城");
        assertEquals("赵磊", com.cydarel.mdd.act.Screens.text(d, R.id.consignor_name_tv));
        // The shop is saved under store 2 because of the store switch made at the start of the
        // test.
        assertEquals("2", made.getString("storeId"));
        // the list counts its couriers: none passed yet, the three ticked under review
        assertEquals("已支持0家,共3家送货平台 审核中3", counts("浙江省杭州市下城区中山北路西湖文化广场2号门"));
        // 人民路店's list holds its own shop, none of 中山路店's seeded ones; a tap on it opens its details
        NewMyAddressActivity mine = open(NewMyAddressActivity.class);
        android.support.v7.widget.RecyclerView rows = mine.findViewById(R.id.address_recycler);
        tap(com.cydarel.mdd.act.Screens.rowOf(rows, "浙江省杭州市下城区中山北路西湖文化广场2号门").findViewById(R.id.Addressdetails));
        // Exactly one row shows for store 2, and the next check shows that no address seeded for
        // store 1 appears.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(!com.cydarel.mdd.act.Screens.texts(rows).toString().contains("中山中路218号"));
        awaitText(follow(mine, NewAddressDetailsActivity.class), "悦享生活便利店(西湖店)");
        assertEquals(0, made.getIntValue("isDefault"));
        TestApp.call("PUT", "store/switch/1", "{}", token);           // 中山路店 keeps its own default shop
        assertEquals(0, shop("悦享生活便利店(中山路店)").getIntValue("isDefault"));
    }

    @Test
    public void shortPhoneIsRefused() {
        NewCreateAddressActivity form = open(NewCreateAddressActivity.class);
        awaitText(form, "达达快送");
        type(form, R.id.store_name_edit, "测试店");
        type(form, R.id.consignor_name_edit, "赵磊");
        type(form, R.id.consignor_phone_edit, "13712");
        // Delivers a place result directly, so the address check passes and the five-digit phone
        // is what gets refused.
        form.onActivityResult(0, 1, new Intent().putExtra("codedContent", "a,b,30.1,120.2,浙江省,杭州市,西湖区"));
        click(form, R.id.setAddress_btn_lin);
        assertEquals("手机号错误", toast());
    }

    @Test
    public void deleteShopAddress() throws Exception {
        // Opens seeded shop 502 by id.
        NewAddressDetailsActivity d = details("502");
        awaitText(d, "悦享生活便利店(仓库)");
        click(d, R.id.delete_lin);
        confirm();
        // The details screen finishes once the delete succeeds; only then are the toast and the
        // backend checked.
        TestApp.idleUntil(d::isFinishing);
        assertEquals("删除成功", toast());
        assertEquals(null, shop("悦享生活便利店(仓库)"));
    }

    @Test
    public void editShopAddress_addsACourier() throws Exception {
        NewAddressDetailsActivity d = details("502");
        awaitText(d, "悦享生活便利店(仓库)");
        click(d, R.id.setAddress_btn_lin);
        tap(com.cydarel.mdd.act.Screens.dialog().findViewById(R.id.yes_lin));   // 修改
        NewCreateAddressActivity form = follow(d, NewCreateAddressActivity.class);
        assertEquals("修改门店地址", com.cydarel.mdd.act.Screens.text(form, R.id.tv_title));
        awaitText(form, "顺丰同城");
        // its saved couriers (codes 1 and 2) ticked, the others offered unticked
        assertTrue(box(form, "达达快送").isChecked() && box(form, "蜂鸟即配").isChecked() && !box(form, "顺丰同城").isChecked());
        // Ticks the one courier that was offered but not yet saved.
        com.cydarel.mdd.act.Screens.tapOn(com.cydarel.mdd.act.Screens.seen(box(form, "顺丰同城")));
        click(form, R.id.setAddress_btn_lin);
        TestApp.idleUntil(form::isFinishing);
        JSONArray couriers = shop("悦享生活便利店(仓库)").getJSONArray("deliverySupplierList");
        // The save keeps the two saved channels and appends the newly ticked one as the third.
        assertEquals(3, couriers.size());
        assertEquals("顺丰同城", couriers.getJSONObject(2).getString("deliveryChannelName"));
    }

    @Test
    public void applyForCourierChannel_countsFollow() throws Exception {
        assertEquals("已支持1家,共3家送货平台 审核中1 已拒绝1", counts("中山中路218号1楼"));   // passed, under review, refused
        NewMyAddressActivity list = open(NewMyAddressActivity.class);
        tap(com.cydarel.mdd.act.Screens.rowOf(list.findViewById(R.id.address_recycler), "中山中路218号1楼").findViewById(R.id.Addressdetails));
        NewAddressDetailsActivity d = follow(list, NewAddressDetailsActivity.class);
        awaitText(d, "门店地址详情");
        // The refused channel's row offers a resubmit button and shows the refusal reason.
        View refused = withText(d, "再次提交");   // 蜂鸟即配 was refused
        assertTrue(com.cydarel.mdd.act.Screens.texts(d).contains("门头照不清晰"));
        tap(refused);
        confirm();
        // Waits until no resubmit button remains, which means the resubmission was accepted.
        TestApp.idleUntil(() -> withText(d.getWindow().getDecorView(), "再次提交") == null);
        JSONArray channels = TestApp.call("GET", "delivery/address/501", null, token).getJSONObject("data").getJSONArray("deliverySupplierList");
        assertEquals(3, channels.size());
        // The resubmitted channel at index 2 now has checkStatus 1, while the channel at index 0
        // keeps status 2.
        assertEquals(1, channels.getJSONObject(2).getIntValue("checkStatus"));
        assertEquals(2, channels.getJSONObject(0).getIntValue("checkStatus"));
        assertNotNull(shop("悦享生活便利店(中山路店)"));
        // Resubmitting adds no shop; the list still holds three.
        assertEquals(3, shops().size());
        assertEquals("已支持1家,共3家送货平台 审核中2", counts("中山中路218号1楼"));      // 蜂鸟即配 back under review
    }
}
