/*
 * Drives the shop-tour screens under Robolectric and checks both what each screen shows and what
 * the backend holds afterwards. Each test signs in first, and tour() and the direct storetour
 * calls send the token that signIn stores. Record and replenish tests first move seeded tours into
 * the current month through thisMonth, because the record screens open on the month held in MONTH.
 * A photo test must call cameraInstalled before tapping a photo slot; takePhoto then answers the
 * capture request the screen started by writing a JPEG where the screen asked. Intents a screen
 * fires are read with next and checked for their target and extras.
 */
package com.cydarel.mdd.act;

import static com.cydarel.mdd.act.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.Backend;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.act.kcmanager.ShoptourStoreSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Shop tour: nearby stores, store search, recording a tour with photos, tags and rating, records, details, replenishing. */
@RunWith(RobolectricTestRunner.class)
public class ShopTourJobsTest {
    /**
     * Current year and month as yyyy-MM, for example 2024-05; the storetour date filter takes this
     * form, and substring(5) gives the month alone, 05, as the screens print it before 月.
     */
    private static final String MONTH = new SimpleDateFormat("yyyy-MM").format(new Date());
    /**
     * Token from TestApp.signIn, replaced before each test and passed to every TestApp.call in
     * this class.
     */
    private String token;

    @Before
    public void signIn() throws Exception {
        token = TestApp.signIn();
    }

    /** Seeded tours moved into this month (the record screens open on the current month). */
    private static void thisMonth(int id, int day) throws Exception {
        // Patches only the createTime field of the storetour record with this id by building the
        // JSON by hand; %02d pads the day, so day 3 gives for example 2024-05-03T02:30:00.
        Backend.set("{\"collection\":\"storetour\",\"id\":" + id + ",\"fields\":{\"createTime\":\"" + MONTH
                + String.format("-%02dT02:30:00", day) + "\"}}");
    }

    /**
     * Reads one tour back from storetour/{id} and returns its data object, so a test can check
     * fields such as replenishStatus after a screen acts.
     */
    private JSONObject tour(int id) throws Exception {
        return TestApp.call("GET", "storetour/" + id, null, token).getJSONObject("data");
    }

    /**
     * Opens the tour screen for store 1 with the extras a store row would pass: name, type, id, an
     * empty logo and the staff name. start is handed the tag 货架整洁 as the text to look for, so
     * tests begin with the tag list on screen.
     */
    private static OperationShoptourActivity tourScreen() throws Exception {
        Intent i = to(OperationShoptourActivity.class).putExtra("StoreName", "悦享生活便利店(中山路店)")
                .putExtra("StoreType", "A类门店").putExtra("Storeid", "1").putExtra("StoreLogo", "").putExtra("staffName", "王建国");
        return start(i, "货架整洁");
    }

    @Test
    public void listsNearbyStores() throws Exception {
        ShopTourListActivity act = start(to(ShopTourListActivity.class), "悦享生活便利店(中山路店)");
        assertTrue(texts(act).toString(), shows(act, "巡店") && shows(act, "邻里优选超市(文三路店)") && shows(act, "A类门店"));
        // no location fix here: the screen says so instead of a distance
        assertTrue(texts(act).toString(), shows(act, "暂无位置信息"));
        // The 拨打电话 control is tapped in the second row of the list (index 1), and the dial intent
        // must carry that store's number; ACTION_DIAL only opens the dialer and places no call.
        click(((android.view.ViewGroup) act.findViewById(R.id.rlv_shoptour)).getChildAt(1), "拨打电话");
        Intent dial = next(act);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900139001", dial.getDataString());
        // Tapping a store name opens the tour screen with that store's id and type as string
        // extras, here store 31, a C类门店.
        click(act, "邻里优选超市(文三路店)");
        Intent i = next(act);
        assertEquals(OperationShoptourActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("31", i.getStringExtra("Storeid"));
        assertEquals("C类门店", i.getStringExtra("StoreType"));
    }

    @Test
    public void searchesAStore() throws Exception {
        ShopTourListActivity list = start(to(ShopTourListActivity.class), "悦享生活便利店(中山路店)");
        // The right title icon of the list opens the store search screen.
        tap(list.findViewById(R.id.iv_rt_title));
        Intent i = next(list);
        assertEquals(ShoptourStoreSearchActivity.class.getName(), i.getComponent().getClassName());
        ShoptourStoreSearchActivity act = start(i, "邻里优选超市(文三路店)");
        ((EditText) act.findViewById(R.id.edit_search)).setText("人民");
        View stores = act.findViewById(R.id.recycler);
        // Search results arrive later, so the wait ends only once the unfiltered entry
        // 邻里优选超市(文三路店) has left the results; only then are the remaining rows checked.
        TestApp.idleUntil(() -> withText(stores, "邻里优选超市(文三路店)") == null);
        // The filter 人民 must keep 人民路店 and drop 中山路店.
        assertTrue(texts(act).toString(), withText(stores, "悦享生活便利店(人民路店)") != null && withText(stores, "悦享生活便利店(中山路店)") == null);
        // A picked result leads to the tour screen for store 2, carrying that store's staff name
        // 李娜.
        click(stores, "悦享生活便利店(人民路店)");
        Intent tour = next(act);
        assertEquals("2", tour.getStringExtra("Storeid"));
        assertEquals("李娜", tour.getStringExtra("staffName"));
    }

    @Test
    public void aTourNeedsItsPhotos() throws Exception {
        OperationShoptourActivity act = tourScreen();
        assertTrue(texts(act).toString(), shows(act, "悦享生活便利店(中山路店)") && shows(act, "* 门头照") && shows(act, "巡店记录"));
        // With no storefront photo the submit is refused with a toast; the storefront photo is the
        // first thing the form asks for.
        click(act, "提交");
        assertEquals("请拍摄门头照", toast());
    }

    @Test
    public void recordsATourWithPhotosTagsAndRating() throws Exception {
        // Without an activity that resolves ACTION_IMAGE_CAPTURE, the capture intent of the photo
        // slot could not be started, so one is registered before the first tap.
        cameraInstalled();
        OperationShoptourActivity act = tourScreen();
        tap(act.findViewById(R.id.mentouimg));
        takePhoto(act);
        // The delete icon of the storefront photo turning visible is taken as the sign that the
        // photo is in place.
        TestApp.idleUntil(() -> act.findViewById(R.id.del_mentou_img).getVisibility() == View.VISIBLE);
        // The storefront photo alone is not enough: at least one display photo is asked for next.
        click(act, "提交");
        assertEquals("请拍摄至少一张陈列照", toast());
        tap(act.findViewById(R.id.chenlie1));
        takePhoto(act);
        // Tags toggle on tap, and the two picked here come back in the same order in tagNameStr.
        click(act, "货架整洁");
        click(act, "库存不足");
        // rate touches the fourth star, which the screen reports as 4.0.
        rate(act.findViewById(R.id.ratingbar));
        assertEquals("4.0", ((TextView) act.findViewById(R.id.ratingnum_txt)).getText().toString());
        // Answering yes reveals the direct-delivery section.
        tap(act.findViewById(R.id.rb_yes));
        assertEquals(View.VISIBLE, act.findViewById(R.id.directdelivery).getVisibility());
        ((EditText) act.findViewById(R.id.description_edit)).setText("饮料区缺货，冰柜需清洁");
        click(act, "提交");
        // The screen finishes itself after a successful submit; waiting for that keeps the toast
        // and backend checks from running before the submit is done.
        TestApp.idleUntil(act::isFinishing);
        assertEquals("巡店结果提交成功", toast());

        // The new tour is looked up by this month, store 1 and storeTourStatus=1, and exactly one
        // must match, so the submit created a single record.
        JSONArray tours = TestApp.call("GET", "storetour/?date=" + MONTH + "&storeId=1&storeTourStatus=1", null, token).getJSONArray("data");
        assertEquals(1, tours.size());
        JSONObject made = tour(tours.getJSONObject(0).getIntValue("id"));
        assertEquals("饮料区缺货，冰柜需清洁", made.getString("description"));
        // A new tour starts with replenishStatus 0; the replenish tests below expect 2 after a
        // replenish.
        assertEquals(0, made.getIntValue("replenishStatus"));
        assertEquals("4.0", made.getString("star"));
        assertEquals("[\"货架整洁\",\"库存不足\"]", made.getJSONArray("tagNameStr").toJSONString());
        assertEquals("王建国", made.getString("inspectorFullName"));
        // both photos reached the file store and are served back
        String head = made.getString("storeHeadPicture");
        assertTrue(head, head.startsWith("http://") && head.contains("/uploads/"));
        assertTrue(made.getString("firstDisplayPicture").contains("/uploads/"));
        // The storefront URL must be http under /uploads/, and a plain OkHttp GET on it must
        // return a non-empty body, so the file itself was stored and not only its name.
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(head).build()).execute()) {
            assertTrue(r.body().bytes().length > 0);
        }
    }

    @Test
    public void tourRecordsByStatus() throws Exception {
        // Tours 701 and 702 are moved to days 3 and 10 of this month so that they appear on the
        // record screen.
        thisMonth(701, 3);
        thisMonth(702, 10);
        OperationShoptourActivity tourScreen = tourScreen();
        click(tourScreen, "巡店记录");
        Intent i = next(tourScreen);
        assertEquals("1", i.getStringExtra("storeId"));
        // The row date is built from the month part of MONTH; for day 3 in May it reads 05月03日.
        ShopTourRecordAct act = start(i, MONTH.substring(5) + "月03日");
        // The header is MONTH followed by 月巡店记录, for example 2024-05月巡店记录.
        assertTrue(texts(act).toString(), shows(act, MONTH + "月巡店记录") && shows(act, MONTH.substring(5) + "月10日"));
        assertFalse(shows(act, "暂无数据"));
        // Store 1 has no 未巡店 tours this month, so that filter empties the list to 暂无数据, and 全部
        // brings the tours back.
        click(act, "未巡店");
        waitFor(act, "暂无数据");
        click(act, "全部");
        waitFor(act, MONTH.substring(5) + "月03日");
        click(act, MONTH.substring(5) + "月03日");
        Intent details = next(act);
        // Details opened from the records carry isbuhuobtn 0; the default of -1 makes a missing
        // extra fail the check.
        assertEquals("701", details.getStringExtra("storeTourId"));
        assertEquals(0, details.getIntExtra("isbuhuobtn", -1));
    }

    @Test
    public void tourDetailsThenReplenish() throws Exception {
        // isbuhuobtn 1 opens the details with the replenish button; tour 701's seeded data
        // supplies the inspector, time, tags and text checked below.
        Intent i = to(ShopTourDetailsActivity.class).putExtra("storeTourId", "701").putExtra("isbuhuobtn", 1);
        ShopTourDetailsActivity act = start(i, "需补货");
        assertTrue(texts(act).toString(), shows(act, "货架整洁") && shows(act, "库存不足") && shows(act, "饮料区缺货，需补农夫山泉"));
        // The inspector and time lines keep the double spaces the screen puts after each label,
        // and the time is the seeded createTime because this test does not move it.
        assertTrue(texts(act).toString(), shows(act, "巡店人：  赵刚    13606660001") && shows(act, "巡店时间：  2024-05-06 02:30:00"));
        assertTrue(texts(act).toString(), shows(act, "4.0") && shows(act, "距您0m"));
        click(act, "补货");
        // The label turning to 已补货 shows that the screen updated after the call, and the backend
        // then holds replenishStatus 2.
        waitFor(act, "已补货");
        assertEquals("补货成功", toast());
        assertEquals(2, tour(701).getIntValue("replenishStatus"));
    }

    @Test
    public void detailsFromTheRecordsHideTheReplenishButton() throws Exception {
        Intent i = to(ShopTourDetailsActivity.class).putExtra("storeTourId", "701").putExtra("isbuhuobtn", 0);
        ShopTourDetailsActivity act = start(i, "需补货");
        // With isbuhuobtn 0 no view carries the text 补货, and the inspector line is not shown
        // either.
        assertEquals(null, withText(act.getWindow().getDecorView(), "补货"));
        assertFalse(shows(act, "巡店人：  赵刚    13606660001"));
    }

    @Test
    public void oneTapReplenishesEveryTourThatNeedsIt() throws Exception {
        // Tours 701 to 703 are moved into this month so that store 1's tour list shows all three
        // to the one-tap action.
        thisMonth(701, 3);
        thisMonth(702, 10);
        thisMonth(703, 17);
        ShopTourActivity act = start(to(ShopTourActivity.class).putExtra("storeId", "1"), "需补货");
        assertTrue(texts(act).toString(), shows(act, MONTH.substring(5) + "月17日") && shows(act, "巡店记录"));
        click(act, "一键补货");
        TestApp.idleUntil(() -> "一键补货成功".equals(toast()));
        // The list reloads after the call, and waiting until no 需补货 label remains confirms that
        // every shown tour was replenished.
        TestApp.idleUntil(() -> !shows(act, "需补货"));
        assertTrue(texts(act).toString(), shows(act, "已补货"));
        // Only tours that need it are touched: 701 and 703 reach 2, while 702 ends at 1, so the
        // action left it out.
        assertEquals(2, tour(701).getIntValue("replenishStatus"));
        assertEquals(1, tour(702).getIntValue("replenishStatus"));
        assertEquals(2, tour(703).getIntValue("replenishStatus"));
    }

    @Test
    public void oneTapWithNothingToReplenish() throws Exception {
        // Tour 704 is moved into this month; store 2's list opens on 已补货, so the one-tap action
        // finds nothing to replenish.
        Backend.set("{\"collection\":\"storetour\",\"id\":704,\"fields\":{\"createTime\":\"" + MONTH + "-05T02:00:00\"}}");
        ShopTourActivity act = start(to(ShopTourActivity.class).putExtra("storeId", "2"), "已补货");
        click(act, "一键补货");
        assertEquals("暂无可补货记录", toast());
    }

    /** A camera app is there to answer ACTION_IMAGE_CAPTURE (the test takes its pictures). */
    static void cameraInstalled() {
        // Registers a ResolveInfo for ACTION_IMAGE_CAPTURE with the shadow package manager, so a
        // query for that intent resolves to a camera activity.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /** Acts as the camera: writes a picture where the screen asked and returns OK to it. */
    static void takePhoto(Activity act) throws Exception {
        // Takes the capture intent the screen started for a result; with nothing pending the
        // shadow returns null and this line fails, so the photo slot must be tapped first.
        Intent asked = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
        // The screen must put an output URI in EXTRA_OUTPUT, because the camera writes the full
        // picture there rather than returning it.
        Uri out = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(out);
        // content://com.cydarel.mdd.FileProvider/external_files/photo/<time>.jpg
        File file = new File(act.getExternalFilesDir(null), out.getPath().replaceFirst("^/external_files/", ""));
        // A 320 by 240 solid-colour bitmap compressed at quality 90 gives the upload a real,
        // non-empty JPEG.
        Bitmap shot = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.rgb(200, 120, 40));
        try (FileOutputStream o = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        // Returns RESULT_OK with no data intent, as a camera that wrote to EXTRA_OUTPUT does, so
        // the screen has to read the file itself.
        shadowOf(act).receiveResult(asked, Activity.RESULT_OK, null);
        TestApp.quiet();
    }

    /** Touches the fourth star of the rating bar. */
    private static void rate(View bar) {
        // 0.76 of the width at half the height lands inside the fourth star; the bar must already
        // be laid out, since a zero width would press its left edge.
        Screens.press(bar, bar.getWidth() * 0.76f, bar.getHeight() / 2f);
    }
}
