/*
 * Exercises the older admin screens against the local backend: the notification switches, the
 * per-carrier shop-address list, the add, modify and refused forms it opens, and the address
 * search. The carrier reaches MyAddressActivity as a string "channel" extra and reaches the forms
 * as an int "deliveyChannel". The tests check these pairs: no channel or "0" gives 2, "1" gives 3,
 * and the third tab gives 4. Map and search results come back as comma-separated "codedContent"
 * strings. Submitted addresses are read back from the backend list with the token saved at
 * sign-in.
 */
package com.cydarel.mdd.act;

import static com.cydarel.mdd.act.Screens.awaitText;
import static com.cydarel.mdd.act.Screens.click;
import static com.cydarel.mdd.act.Screens.dialog;
import static com.cydarel.mdd.act.Screens.open;
import static com.cydarel.mdd.act.Screens.tap;
import static com.cydarel.mdd.act.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydarel.mdd.Backend;
import com.cydarel.mdd.R;
import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.pointSelection.NewPoiSelectionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The old admin screens: notification switches, per-carrier shop addresses (美团/达达/蜂鸟) and their forms. */
@RunWith(RobolectricTestRunner.class)
public class LegacyAddressScreensTest {
    /**
     * Session token from sign-in, used to query the backend's address list directly.
     */
    private String token;

    @Before
    public void signIn() throws Exception {
        token = TestApp.signIn();
    }

    @Test
    public void notificationSwitchesFlipAndBackCloses() {
        SettingMsgActivity a = open(SettingMsgActivity.class);
        assertEquals("通知设置", Screens.text(a, R.id.tv_title));
        // Each click on a switch toggles its public flag. The flag starts true, so the first click
        // clears it and the second sets it back.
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
        // The add button of the "1" list passes carrier 3 to the form.
        assertEquals(3, next.getIntExtra("deliveyChannel", 0));
    }

    /** The row showing that text in the shop list of a channel, its change under review. */
    private static View underReview(String channel, String text) {
        MyAddressActivity list = open(MyAddressActivity.class, new Intent().putExtra("channel", channel));
        awaitText(list, text);
        View row = Screens.row(list.findViewById(R.id.recy), text);
        // Fails the calling test unless the row's status label reads exactly as under review.
        assertEquals("变更状态：审核中", Screens.text(row, R.id.zhuangtai_txt));
        return row;
    }

    /** What the map picker (选择地址, 确定) hands back: name, address, lat, lng, province, city, area. */
    static Intent picked() {
        return new Intent().putExtra("codedContent", "悦享生活便利店,浙江省杭州市上城区中山中路218号,30.248310,120.169420,浙江省,杭州市,上城区");
    }

    @Test
    public void carrierShopAddressIsSubmittedForReview() throws Exception {
        // A carrier with auditStatus 0 opens the fill-in form, and the title names that carrier.
        AddAddressActivity a = open(AddAddressActivity.class, new Intent().putExtra("deliveyChannel", 3).putExtra("auditStatus", 0));
        assertEquals("填写达达门店地址", Screens.text(a, R.id.tv_title));
        tap(dialog().findViewById(R.id.kd_ok_btn));          // the 温馨提示 notice
        click(a, R.id.setAddress_btn_lin);
        // Validation runs in order, store name first and then the picked address, so each toast
        // names the first field still missing.
        assertEquals("请输入门店名称", Screens.toast());
        type(a, R.id.store_name_edit, "悦享生活便利店(中山路店)");
        type(a, R.id.consignor_name_edit, "王建国");
        type(a, R.id.consignor_phone_edit, "13800138000");
        type(a, R.id.detailedaddress_edit, "临街2号门");
        click(a, R.id.setAddress_btn_lin);
        assertEquals("请选择门店地址", Screens.toast());
        click(a, R.id.address_rel);
        Intent map = shadowOf(a).getNextStartedActivity();
        assertEquals(NewPoiSelectionActivity.class.getName(), map.getComponent().getClassName());
        // receiveResult hands the form the map picker's result, with result code 1 and the
        // picked() intent.
        shadowOf(a).receiveResult(map, 1, picked());
        // The region field joins the picked address and then the name: "浙江省杭州市上城区中山中路218号"
        // followed by "悦享生活便利店".
        assertEquals("浙江省杭州市上城区中山中路218号悦享生活便利店", Screens.text(a, R.id.region_edit));
        click(a, R.id.time_rel);                               // 营业时间: the two hour wheels, from 01
        View hours = Screens.dialogView();
        // One wheel item is taken as 40 dp and converted to pixels with the screen density, so a
        // drag of n steps moves n items.
        float step = 40 * hours.getResources().getDisplayMetrics().density;
        Screens.drag(hours.findViewById(R.id.cycleWheelViewHous), -7 * step);    // up to 08
        Screens.drag(hours.findViewById(R.id.cycleWheelViewHous1), 6 * step);     // down round to 18
        tap(hours.findViewById(R.id.nextbtn_lin));
        // The add form writes the hours with a double dash, while the modify form checked later
        // shows a single dash.
        assertEquals("08:00 -- 18:00", Screens.text(a, R.id.time_txt));
        click(a, R.id.setAddress_btn_lin);
        TestApp.idleUntil(a::isFinishing);
        assertTrue(a.isFinishing());
        // the 达达 list shows the new shop, under review
        View row = underReview("1", "临街2号门");
        assertEquals("王建国 13800138000", Screens.text(row, R.id.people_name));
        // The new shop is expected at index 3 of the backend's available list, after the entries
        // already seeded.
        JSONObject shop = TestApp.list("delivery/address/available", token).getJSONObject(3);
        assertEquals(3, shop.getIntValue("deliveryChannel"));
        assertEquals("120.169420", shop.getString("shopLng"));
        assertEquals("杭州市", shop.getString("cityName"));
        assertEquals("08:00", shop.getString("businessBeginTime"));
        assertEquals("18:00", shop.getString("businessEndTime"));
        // once the carrier has passed it, its 修改 opens the form with the hours
        Backend.set("{\"collection\": \"deliveryaddress\", \"id\": " + shop.getString("id") + ", \"fields\": {\"status\": 2}}");
        MyAddressActivity list = open(MyAddressActivity.class, new Intent().putExtra("channel", "1"));
        tap(Screens.rowOf(list.findViewById(R.id.recy), "临街2号门").findViewById(R.id.modifyaddress_lin));
        // The row's modify button first opens a dialog, and its moyif_address option starts
        // ModifyAddressActivity.
        tap(dialog().findViewById(R.id.moyif_address));
        assertEquals("08:00 - 18:00", Screens.text(Screens.follow(list, ModifyAddressActivity.class), R.id.time_txt));
    }

    @Test
    public void refusingToDropTheShopFormKeepsIt() {
        MyAddressActivity list = open(MyAddressActivity.class, new Intent().putExtra("channel", "1"));
        awaitText(list, "218号悦享生活便利店");
        click(list, R.id.address_add);
        AddAddressActivity a = Screens.follow(list, AddAddressActivity.class);
        tap(dialog().findViewById(R.id.kd_ok_btn));          // the 温馨提示 notice
        type(a, R.id.store_name_edit, "悦享生活便利店(城西银泰店)");
        MapPoint.pick(a, R.id.address_rel, "杭州市", "文化广场", "西湖文化广场");
        click(a, R.id.iv_back);
        // Back on an edited form asks for confirmation and does not finish yet.
        assertTrue(Screens.dialogTexts(), Screens.dialogTexts().contains("确定放弃此次编辑吗？"));
        assertFalse(a.isFinishing());
        tap(dialog().findViewById(R.id.no_lin));             // 取消
        // Cancelling closes the dialog and keeps both the typed name and the picked address.
        assertNull(dialog());
        assertFalse(a.isFinishing());
        assertEquals("悦享生活便利店(城西银泰店)", Screens.text(a, R.id.store_name_edit));
        assertTrue(Screens.text(a, R.id.region_edit), Screens.text(a, R.id.region_edit).endsWith("西湖文化广场"));
    }

    @Test
    public void refusedShopAddressShowsTheReasonAndIsAcknowledged() {
        // auditStatus 3 with a refuse reason opens the review screen. Its button finishes the
        // screen, but only after queued work, hence the idleUntil.
        AddAddressActivity a = open(AddAddressActivity.class, new Intent().putExtra("auditStatus", 3)
                .putExtra("refuse", "门头照不清晰").putExtra("id", "1"));
        assertEquals("信息审核", Screens.text(a, R.id.tv_title));
        assertEquals("门头照不清晰", Screens.text(a, R.id.state_yuanyin));
        click(a, R.id.state_btn);
        TestApp.idleUntil(a::isFinishing);
        assertTrue(a.isFinishing());
    }

    @Test
    public void carrierShopAddressIsChangedFromTheList() throws Exception {
        MyAddressActivity list = open(MyAddressActivity.class, new Intent().putExtra("channel", "0"));
        awaitText(list, "浙江省杭州市上城区中山中路");
        View row = Screens.row(list.findViewById(R.id.recy), "浙江省杭州市上城区中山中路");
        tap(row.findViewById(R.id.modifyaddress_lin));
        tap(dialog().findViewById(R.id.moyif_address));
        ModifyAddressActivity edit = Screens.follow(list, ModifyAddressActivity.class);
        assertEquals("填写门店地址", Screens.text(edit, R.id.tv_title));
        assertEquals("悦享生活便利店", Screens.text(edit, R.id.store_name_edit));
        assertEquals("王建国", Screens.text(edit, R.id.consignor_name_edit));
        assertEquals("07:30 - 23:00", Screens.text(edit, R.id.time_txt));
        // Clearing the phone makes the submit show the phone toast and stop there.
        type(edit, R.id.consignor_phone_edit, "");
        click(edit, R.id.setAddress_btn_lin);
        assertEquals("请输入联系人手机号", Screens.toast());
        type(edit, R.id.consignor_phone_edit, "13900139000");
        click(edit, R.id.address_rel);
        // The intent started for the map picker is answered at once with picked().
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), 1, picked());
        click(edit, R.id.setAddress_btn_lin);
        TestApp.idleUntil(edit::isFinishing);
        assertTrue(edit.isFinishing());
        // the list shows the change, under review
        View changed = underReview("0", "王建国 13900139000");
        assertEquals("浙江省杭州市上城区中山中路218号悦享生活便利店", Screens.text(changed, R.id.shopAddress));
        // The changed entry stays at index 0, and the backend record holds the new longitude and
        // the city code.
        JSONObject sent = TestApp.list("delivery/address/available", token).getJSONObject(0);
        assertEquals(2, sent.getIntValue("deliveryChannel"));
        assertEquals("120.169420", sent.getString("shopLng"));
        assertEquals("0571", sent.getString("cityCode"));
    }

    @Test
    public void addressSearchHandsThePickedPlaceBack() {
        AddressPoiActivity a = open(AddressPoiActivity.class, new Intent().putExtra("region", "浙江省"));
        type(a, R.id.kdaddress_edit, "杭州市上城区中山中路218号");
        awaitText(a, "中山中路218号院");
        RecyclerView rows = a.findViewById(R.id.worecord_recy);
        View row = null;
        // Scans the visible rows for the one containing the store name. row stays null if none
        // matches, and the tap below would then fail.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Screens.withText(rows.getChildAt(i), "悦享生活便利店") != null) {
                row = rows.getChildAt(i);
            }
        }
        assertFalse(Screens.texts(a).contains("湖州街58号仓库"));
        tap(row.findViewById(R.id.details_lin));
        assertTrue(a.isFinishing());
        // Picking a place sets result code 1 and a codedContent of name, lat, lng, province, city
        // and area. Unlike picked(), it has no street address.
        assertEquals(1, shadowOf(a).getResultCode());
        assertEquals("悦享生活便利店,30.248310,120.169420,浙江省,杭州市,上城区",
                shadowOf(a).getResultIntent().getStringExtra("codedContent"));
    }

    @Test
    public void carrierTabsPickTheCarrierOfTheNewAddress() {
        MyAddressActivity a = open(MyAddressActivity.class);
        awaitText(a, "中山中路218号");
        // Tapping a carrier tab changes the channel the add button passes on. Returning to the
        // first tab gives 2 again.
        tap(Screens.withText(a, "蜂鸟"));
        click(a, R.id.address_add);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(4, next.getIntExtra("deliveyChannel", 0));
        // A form built from that intent shows that carrier's name in its title.
        AddAddressActivity form = open(AddAddressActivity.class, next);
        assertEquals("填写蜂鸟门店地址", Screens.text(form, R.id.tv_title));
        tap(Screens.withText(a, "美团"));
        click(a, R.id.address_add);
        assertEquals(2, shadowOf(a).getNextStartedActivity().getIntExtra("deliveyChannel", 0));
    }
}
