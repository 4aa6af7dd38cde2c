/*
 * Tests the punch-clock screens: punching in and out, the records calendar, statistics by day, the
 * stock snapshot preview and the copied download link. Before opening a screen, a test writes a
 * clock-in record with Backend.set, which chooses the state the screen starts in: a record from
 * another day means no punch today, an entry time today with no leave time means the leave punch
 * is due. TODAY, built from the device date, ties those records to the date the screen queries.
 * Reflection reads the calendar's day marks and clears FileProvider's static path cache, so photo
 * tests start from fresh roots.
 */
package com.cydarel.mdd.act;

import static com.cydarel.mdd.act.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.Backend;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.TestApp;
import com.haibin.calendarview.CalendarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Punch clock: punching in and out, statistics by day, one staff's records, the stock snapshot. */
@RunWith(RobolectricTestRunner.class)
public class PunchJobsTest {
    /**
     * Formatted once when the class loads, as yyyy-MM-dd, matching both the date query parameter
     * and the record timestamps built below.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    private String token;

    @Before
    public void signIn() throws Exception {
        token = TestApp.signIn();
        // Granting storage, location and camera up front lets permission checks on the punch
        // screens pass instead of stopping at a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
    }

    private static void todaysRecord(String fields) throws Exception {
        // Writes record 9001 into the clockin collection; fields is pasted into the JSON as is, so
        // callers must pass a valid JSON object.
        Backend.set("{\"collection\":\"clockin\",\"id\":9001,\"fields\":" + fields + "}");
    }

    @Test
    public void punchInWithoutPhotosIsRefused() throws Exception {
        // The record is for a past day, so today reads as not yet punched; confirming the punch
        // dialog without a photo is then refused.
        todaysRecord("{\"enterStoreDate\":\"2024-01-02 08:00:00\",\"leaveStoreDate\":\"2024-01-02 18:00:00\"}");
        PunchClockActivity act = start(jump("storeClock"), "未打卡");
        assertTrue(texts(act).toString(), shows(act, "王建国") && shows(act, "13800138000"));
        tap(act.findViewById(R.id.punch_lin));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.okbtn_lin));
        assertEquals("至少传一张照片", toast());
    }

    @Test
    public void punchOutCompletesTheDay() throws Exception {
        // The store id and the user id from saved preferences match the detail query below, and a
        // null leave time puts the screen on the leave punch.
        todaysRecord("{\"storeId\":\"1\",\"userId\":\"" + MainApplication.mSpUtils.getString("id") + "\",\"staffName\":\"王建国\",\"enterStoreDate\":\"" + TODAY
                + " 08:30:00\",\"leaveStoreDate\":null,\"position\":\"浙江省杭州市上城区中山中路218号\"}");
        PunchClockActivity act = start(jump("storeClock"), "离店打卡");
        assertTrue(texts(act).toString(), shows(act, "08:30:00"));
        tap(act.findViewById(R.id.punch_lin));
        waitFor(act, "已完成当天打卡");
        JSONObject stored = TestApp.call("GET", "clockin/record/detail?storeId=1&userId=" + MainApplication.mSpUtils.getString("id") + "&date=" + TODAY, null, token)
                .getJSONObject("data");
        // The same id 9001 after the leave punch shows that the existing record was updated
        // instead of a second one being made.
        assertEquals(9001, stored.getIntValue("id"));
        assertNotNull(stored.getString("leaveStoreDate"));
        assertTrue(texts(act).toString(), shows(act, "更新库存"));
        // 更新库存: the stand-in notes the leave-time stock update on the day's record
        TestApp.quiet();
        tap(act.findViewById(R.id.update_txt));
        TestApp.quiet();
        stored = TestApp.call("GET", "clockin/record/detail?storeId=1&userId=" + MainApplication.mSpUtils.getString("id") + "&date=" + TODAY, null, token)
                .getJSONObject("data");
        assertEquals(9001, stored.getIntValue("id"));
        assertNotNull(stored.getString("stockUpdateTime"));
        assertTrue(texts(act).toString(), shows(act, "已完成当天打卡"));
        // 打卡记录: the calendar marks today as a completed day (blue; an open one is yellow)
        tap(act.findViewById(R.id.punchrecord_txt));
        PunchRecordActivity rec = start(next(act), null);
        // The calendar keys its marks by yyyyMMdd, so the dashes are dropped; marks arrive with a
        // later reply, hence the poll before comparing colours.
        String today = TODAY.replace("-", "");
        TestApp.idleUntil(() -> mark(rec, today) != null);
        assertEquals(Integer.valueOf(0xff3a64dd), mark(rec, today));
        // another staff's records (as the statistics open them): her own days only
        PunchRecordActivity hers = start(new Intent(RuntimeEnvironment.getApplication(), PunchRecordActivity.class)
                .putExtra("userId", "2").putExtra("staffName", "李娜"), null);
        assertEquals(null, mark(hers, today));
    }

    /** The colour the punch calendar marks a day (yyyyMMdd) with, or null. */
    private static Integer mark(PunchRecordActivity rec, String day) {
        try {
            // CalendarView keeps its marks in a private map named schemes, keyed by date string;
            // each value is a Calendar whose schemeColor holds the mark colour.
            java.lang.reflect.Field marks = CalendarView.class.getDeclaredField("schemes");
            java.lang.reflect.Field colour = com.haibin.calendarview.Calendar.class.getDeclaredField("schemeColor");
            marks.setAccessible(true);
            colour.setAccessible(true);
            Object c = ((java.util.Map<?, ?>) marks.get(rec.findViewById(R.id.calendarView))).get(day);
            return c == null ? null : (Integer) colour.get(c);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become an AssertionError carrying the cause, so the test fails
            // instead of passing on a null.
            throw new AssertionError(e);
        }
    }

    @Test
    public void downloadStockLinkIsCopied() throws Exception {
        PunchClockActivity act = start(jump("storeClock"), "打卡记录");
        tap(act.findViewById(R.id.download_lin));
        String link = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.url_txt)).getText().toString();
        // The link must name the download endpoint and the leave-time stock sheet; after the
        // confirm button is tapped, the clipboard must hold exactly that link.
        assertTrue(link, link.contains("DownloadFileXls") && link.contains("离店库存数据表"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes_lin));
        assertEquals("复制成功", toast());
        ClipboardManager cm = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, cm.getText().toString());
    }

    @Test
    public void statisticsByDayThenOnesRecords() throws Exception {
        PunchStatisticsActivity act = start(jump("dkjl"), "打卡统计");
        ((CalendarView) act.findViewById(R.id.calendarView)).scrollToCalendar(2024, 5, 20);
        waitFor(act, "李娜");
        assertTrue(texts(act).toString(), shows(act, "王建国") && shows(act, "08:52:10") && shows(act, "18:05:43"));
        click(act, "王建国");
        Intent i = next(act);
        // The extra joins the chosen date with that staff member's entry time, and the record
        // screen opened with it shows the day's note, address and times.
        assertEquals("2024-05-20 08:52:10", i.getStringExtra("riqidate"));
        PunchRecordActivity rec = start(i, "门头已清洁，饮料区补货完成");
        assertTrue(texts(rec).toString(), shows(rec, "浙江省杭州市上城区中山中路218号") && shows(rec, "进店 08:52:10")
                && shows(rec, "离店 18:05:43"));
        // the day's stock: its download link and its preview (below the calendar, scrolled to)
        tap(rec.findViewById(R.id.download_lin));
        String link = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.url_txt)).getText().toString();
        // The file name carries the record's date, and the id in the link must be set, matching
        // the id the preview intent carries.
        assertTrue(link, link.contains("fileName=2024-05-20离店库存数据表") && !link.contains("id=null"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.no_lin));
        tap(rec.findViewById(R.id.preview_lin));
        Intent preview = next(rec);
        assertTrue(link, link.contains("id=" + preview.getStringExtra("id") + "&"));
        // The preview shows the stock as taken by that day's update, not the store's current
        // stock.
        PreviewInventoryActivity stock = start(preview, "库存 96瓶");      // as 更新库存 took it that day
        assertTrue(texts(stock).toString(), shows(stock, "库存 15条2包") && !shows(stock, "库存 120瓶"));
        photosShown(rec, 2);
    }

    /** The record's photo views show this many pictures, each one tapped to its preview. */
    private static void photosShown(PunchRecordActivity rec, int n) {
        // Only two photo views are checked, so any n above 2 tests the same as 2.
        int[] views = {R.id.storeheadpicture, R.id.firstdisplaypicture};
        for (int i = 0; i < 2; i++) {
            android.widget.ImageView v = rec.findViewById(views[i]);
            if (i < n) {
                // Photos load asynchronously; once a drawable is present, a tap must open a
                // preview dialog, which is dismissed so the next check sees a new one.
                TestApp.idleUntil(() -> v.getDrawable() != null);
                tap(v);
                assertNotNull(dialog());
                dialog().dismiss();
            } else {
                assertEquals(null, v.getDrawable());
            }
        }
    }

    /** In each store: a day punched with my photo, its stock taken at 更新库存, then its record. */
    @Test
    public void aDayWithMyPhotoInEachStore() throws Exception {
        ShopTourJobsTest.cameraInstalled();
        // Each entry gives a store id, the stock text the preview must show and a product name to
        // wait for on the preview.
        for (String[] store : new String[][] {{"1", "库存 66瓶", "农夫山泉饮用天然水550ml"}, {"2", "库存 66盒", "悦刻三代烟弹 经典烟草"}}) {
            // The store is switched both on the backend and in local preferences, so the screen
            // and the backend agree on the current store.
            TestApp.call("PUT", "store/switch/" + store[0], "{}", token);
            MainApplication.mSpUtils.putString("storeId", store[0]);
            PunchClockActivity act = start(jump("storeClock"), "进店打卡");
            tap(act.findViewById(R.id.punch_lin));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.mentouimg));
            ShopTourJobsTest.takePhoto(act);
            ((android.widget.EditText) ShadowDialog.getLatestDialog().findViewById(R.id.description_edit)).setText("早班到店 " + store[0]);
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.okbtn_lin));
            waitFor(act, "离店打卡");
            tap(act.findViewById(R.id.punch_lin));
            waitFor(act, "已完成当天打卡");
            // Stock is set to 66 before the update and to 7 after it, so the preview must show the
            // snapshot (66), not the current count (7).
            Backend.set("{\"collection\":\"stock_channelproduct_stock\",\"fields\":{\"currentNumber\":66}}");
            tap(act.findViewById(R.id.update_txt));
            TestApp.quiet();
            Backend.set("{\"collection\":\"stock_channelproduct_stock\",\"fields\":{\"currentNumber\":7}}");
            tap(act.findViewById(R.id.preview_lin));
            PreviewInventoryActivity stock = start(next(act), store[2]);
            assertTrue(texts(stock).toString(), shows(stock, store[1]) && !shows(stock, "库存 7") && !shows(stock, "库存 96瓶"));
            tap(stock.findViewById(R.id.undate_lin));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes_lin));
            assertEquals("复制成功", toast());
            tap(act.findViewById(R.id.punchrecord_txt));
            // The record screen must show that store's own punch-in note and exactly one loaded
            // photo.
            photosShown(start(next(act), "早班到店 " + store[0]), 1);
        }
    }

    /** A photo deleted in the punch-in dialog is not sent with the punch. */
    @Test
    public void aDeletedPhotoIsNotSent() throws Exception {
        // The cache is cleared before and after, so neither this test nor later ones resolve photo
        // files against roots kept from an earlier test.
        freshPhotoRoots();
        try {
            deleteOnePhotoAndPunchIn();
        } finally {
            freshPhotoRoots();
        }
    }

    private void deleteOnePhotoAndPunchIn() throws Exception {
        ShopTourJobsTest.cameraInstalled();
        PunchClockActivity act = start(jump("storeClock"), "进店打卡");
        tap(act.findViewById(R.id.punch_lin));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.mentouimg));
        ShopTourJobsTest.takePhoto(act);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.chenlie1));
        ShopTourJobsTest.takePhoto(act);
        // Two photos are taken and the first is deleted before confirming, so the stored photos
        // must number exactly one.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.del_mentou_img));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.okbtn_lin));
        waitFor(act, "离店打卡");
        JSONObject stored = TestApp.call("GET", "clockin/record/detail?storeId=1&userId=" + MainApplication.mSpUtils.getString("id") + "&date=" + TODAY, null, token)
                .getJSONObject("data");
        // photos is stored as a JSON string, so it is parsed before counting; the raw string is
        // the failure message.
        assertEquals(stored.getString("photos"), 1, com.alibaba.fastjson.JSONArray.parseArray(stored.getString("photos")).size());
    }

    /** FileProvider keeps the first test's photo folder for the whole class: each photo test starts afresh. */
    private static void freshPhotoRoots() throws Exception {
        // sCache is FileProvider's static map of path roots; clearing it makes the next lookup
        // build the roots again from the current file directories.
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }
}
