/*
 * Drives the stock poster screens under Robolectric against the test backend, with a sign-in
 * before every test. Most tests enter through open(), which jumps to the first poster screen and
 * waits for the stock list to load. They then tap visible texts and capture the intent started for
 * the second screen, which Robolectric.buildActivity turns into the editing screen with the same
 * extras. Saving is checked through files under the emulated external storage and through the
 * latest toast, with the main looper's clock advanced by hand because the save is delayed. The
 * last test builds the legacy screen directly from a hand-made intent.
 */
package com.cydarel.mdd.act.stockshare;

import static com.cydarel.mdd.act.Screens.dialogView;
import static com.cydarel.mdd.act.Screens.find;
import static com.cydarel.mdd.act.Screens.jump;
import static com.cydarel.mdd.act.Screens.root;
import static com.cydarel.mdd.act.Screens.tapText;
import static com.cydarel.mdd.act.Screens.texts;
import static com.cydarel.mdd.act.Screens.touch;
import static com.cydarel.mdd.act.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.cydarel.mdd.Backend;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.act.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FilenameFilter;
import java.time.Duration;

/** Stock posters (Home menu[StockPoster]): pick brand, products and background, then edit and save; the legacy poster screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // the saved capture is read back as a real image
public class StockPosterJobsTest {

    /**
     * Runs before every test, so each one starts from a signed-in session.
     */
    @Before
    public void signIn() throws Exception {
        TestApp.signIn();
    }

    /**
     * Jumps through the home menu entry and blocks until a known stock row is on screen. On
     * timeout, the assertion message lists every text found, so the failure shows what did load.
     */
    private static StockShareActivity open() {
        StockShareActivity act = jump("StockPoster", StockShareActivity.class);
        assertTrue(texts(root(act)).toString(), waitFor(root(act), "中华(硬)香烟"));
        return act;
    }

    @Test
    public void buildAPosterOfChosenProductsOnAChosenBackground() {
        StockShareActivity act = open();
        View screen = root(act);
        // Checks the default state: the edit title, the all-categories label, the phone number and
        // a stock row with its quantity text.
        assertNotNull(find(screen, "编辑海报"));
        assertNotNull(find(screen, "全部"));
        assertNotNull(find(screen, "13800138000"));
        assertNotNull(find(screen, "小米移动电源10000mAh"));
        assertNotNull(find(screen, "12条/5包"));

        // the phone number off
        tapText(screen, "不显示");
        // Hiding the phone number must make its view GONE, not just INVISIBLE. The same choice
        // reaches the next screen as isdisplay 0.
        assertEquals(View.GONE, act.findViewById(R.id.phone_txt).getVisibility());

        // another background, found by its name
        tapText(screen, "更换背景");
        View sheet = dialogView();
        assertNotNull(find(sheet, "选择背景"));
        assertTrue(texts(sheet).toString(), waitFor(sheet, "活力橙"));
        // The filter is applied through the editor's search action, as a keyboard would send it.
        // The frames afterward let the filtered grid redraw before a name that does not match is
        // asserted gone.
        android.widget.EditText search = sheet.findViewById(R.id.imgname_edit);
        search.setText("清新");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        TestApp.frames();
        assertNull(find(sheet, "活力橙"));
        tapText(sheet, "清新绿");
        tapText(sheet, "确定");

        // two products picked by tapping their rows
        tapText(screen, "农夫山泉饮用天然水550ml");
        tapText(screen, "康师傅红烧牛肉面");
        tapText(screen, "下一步");
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(StockShareTwoActivity.class.getName(), next.getComponent().getClassName());
        // The chosen background travels as two backend URLs, the shown image and a separate
        // download image. Both come from the same green background.
        assertEquals(Backend.URL + "assets/picture/stock_green.png", next.getStringExtra("img"));
        assertEquals(Backend.URL + "assets/picture/stock_green_dl.png", next.getStringExtra("imgdown"));
        // isdisplay is 0 because the phone number was hidden above, and categoryName stays on the
        // default all-categories filter.
        assertEquals(0, next.getIntExtra("isdisplay", 1));
        assertEquals("全部", next.getStringExtra("categoryName"));
        JSONArray picked = JSON.parseArray(next.getStringExtra("jsonStr"));
        assertEquals(2, picked.size());
        assertEquals("农夫山泉饮用天然水550ml", picked.getJSONObject(0).getString("productName"));

        // the second screen shows just those, and saves the poster to the album
        StockShareTwoActivity edit = Robolectric.buildActivity(StockShareTwoActivity.class, next).setup().get();
        View poster = root(edit);
        TestApp.frames();
        assertNotNull(find(poster, "康师傅红烧牛肉面"));
        assertNull(find(poster, "中华(硬)香烟"));
        assertEquals(View.GONE, edit.findViewById(R.id.phone_txt).getVisibility());
        // The capture is deleted first, so its existence after the tap proves this save wrote it.
        File capture = new File(Environment.getExternalStorageDirectory(), "DCIM/occlusionCap.jpg");
        capture.delete();
        tapText(poster, "保存到相册");
        assertTrue("the product list was captured", capture.exists());
        // iv_show must already be visible right after the tap, before the clock is advanced.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.iv_show).getVisibility());
        // saved 3 s after the tap, by a worker that waits 0.6 s more
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // The toast is polled rather than checked at once, because it only appears after the
        // worker's extra wait has passed.
        TestApp.idleUntil(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePosterIsDrawnOnTheMainThread() throws Exception {
        StockShareActivity act = open();
        tapText(root(act), "康师傅红烧牛肉面");
        tapText(root(act), "下一步");
        StockShareTwoActivity edit = Robolectric.buildActivity(StockShareTwoActivity.class, shadowOf(act).getNextStartedActivity()).setup().get();
        TestApp.frames();
        tapText(root(edit), "保存到相册");
        File album = new File(Environment.getExternalStorageDirectory(), "DCIM");
        // Counts album files whose names start with share before and after, so files left by other
        // tests do not affect the expected rise of exactly one.
        FilenameFilter posters = (dir, name) -> name.startsWith("share");
        int saved = album.list(posters).length;
        // Advancing the fake clock by 3 s passes the save delay. The count must still be unchanged
        // after the sleep, and must rise by one only once idleUntil has seen the toast.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        Thread.sleep(2000);   // the worker's 0.6 s pass while the main thread is busy: the poster waits
        assertEquals(saved, album.list(posters).length);
        TestApp.idleUntil(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(saved + 1, album.list(posters).length);
    }

    @Test
    public void everySpecValueOfAProductIsShown() throws Exception {
        // Overrides record 104 in the stock collection so its specData is a JSON string of two
        // key/value pairs. Both screens are expected to join the values with a bar, giving
        // 银色|10000mAh.
        Backend.set("{\"collection\":\"stock_channelproduct_stock\",\"id\":\"104\",\"fields\":{\"specData\":"
                + "\"[{\\\"key\\\":\\\"颜色\\\",\\\"value\\\":\\\"银色\\\"},{\\\"key\\\":\\\"容量\\\",\\\"value\\\":\\\"10000mAh\\\"}]\"}}");
        StockShareActivity act = open();
        View screen = root(act);
        assertTrue(texts(screen).toString(), waitFor(screen, "银色|10000mAh"));
        // No row is tapped before 下一步 here, yet the second screen must still show the joined spec
        // line.
        tapText(screen, "下一步");
        StockShareTwoActivity edit = Robolectric.buildActivity(StockShareTwoActivity.class, shadowOf(act).getNextStartedActivity()).setup().get();
        assertTrue(texts(root(edit)).toString(), waitFor(root(edit), "银色|10000mAh"));
    }

    @Test
    public void brandChoiceShowsOnlyThatBrandsStock() {
        StockShareActivity act = open();
        View screen = root(act);
        tapText(screen, "选择品牌");
        View sheet = dialogView();
        assertNotNull(find(sheet, "选择品牌"));
        // brands: 全部, 悦刻, 雪加, 柚子, 中华 ...: the wheel turned four rows up to 中华
        View wheel = sheet.findViewById(R.id.cycleWheelView);
        // Drags up four rows of 40 dp, converted to pixels with the display density. At density
        // 1.5 that is -4 × 40 × 1.5 = -240 px.
        Screens.drag(wheel, -4 * 40 * wheel.getResources().getDisplayMetrics().density);
        tapText(sheet, "确定");
        // The list reloads asynchronously after 确定, so frames are drawn inside the wait until a
        // product of another brand has dropped out.
        TestApp.idleUntil(() -> {
            TestApp.frames();
            return find(screen, "农夫山泉饮用天然水550ml") == null;
        });
        assertNotNull(find(screen, "中华(硬)香烟"));
        assertNull(find(screen, "农夫山泉饮用天然水550ml"));
        assertNull(find(screen, "悦刻三代烟弹 经典烟草"));
    }

    @Test
    public void nothingInStockCannotBeShared() throws Exception {
        // Unlike Backend.set above, this call names no record id, and the test then expects the
        // list to load empty.
        TestApp.call("POST", "_test/set", "{\"collection\":\"stock_channelproduct_stock\",\"fields\":{\"currentNumber\":0}}", null);
        // open() is not used here because it waits for a stock row that no longer appears.
        StockShareActivity act = Screens.open(jump("StockPoster"));
        // Waits until the adapter holds no items and the category label is drawn. This way the
        // empty list is the loaded result rather than a screen still fetching.
        TestApp.idleUntil(() -> false == ((android.support.v7.widget.RecyclerView) act.findViewById(R.id.share_recy)).getAdapter().getItemCount() > 0
                && find(root(act), "全部") != null);
        tapText(root(act), "下一步");
        // Sharing an empty list is refused with a toast, and no activity is started.
        assertEquals("暂无数据，不可分享", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void legacyPosterSharesOrSavesThePoster() {
        // The legacy screen takes its image, brand, category and phone flag straight from the
        // intent. isdisplay 1 keeps the phone number shown.
        Intent in = new Intent().putExtra("img", Backend.URL + "assets/picture/stock_orange.png")
                .putExtra("brandName", "中华").putExtra("categoryName", "香烟").putExtra("isdisplay", 1);
        KucunShareImgActivity act = Robolectric.buildActivity(KucunShareImgActivity.class, in).setup().get();
        View screen = root(act);
        TestApp.frames();
        assertNotNull(find(screen, "中华"));
        assertNotNull(find(screen, "香烟"));
        assertNotNull(find(screen, "13800138000"));
        // No messaging client is installed under Robolectric, so sharing ends in the prompt to
        // install one.
        tapText(screen, "分享给微信好友");
        assertEquals("您需要安装微信客户端", ShadowToast.getTextOfLatestToast());
        // Unlike the newer screen, this toast is asserted right after the tap, with no clock
        // advance.
        tapText(screen, "保存到相册");
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        // The back image finishes the activity.
        touch(act.findViewById(R.id.fanhui_img));
        assertTrue(act.isFinishing());
    }
}
