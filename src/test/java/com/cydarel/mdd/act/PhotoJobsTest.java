package com.cydarel.mdd.act;

import static com.cydarel.mdd.act.Screens.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.act.openingofagentstores.OpeningAgentOrStoresaActivity;
import com.cydarel.mdd.act.smailticket.TicketSettingActivity;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/**
 * The jobs that need a photo, each with the picture the run first puts in the device's pictures
 * folder, picked through the album (从相册选择) and uploaded to the stand-in's app/upload.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoJobsTest {
    private String token;
    private File picture;

    @Before
    public void signInWithAPictureOnTheDevice() throws Exception {
        token = TestApp.signIn();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        picture = new File(pictures, "IMG_20241215_093000.png");
        BufferedImage image = new BufferedImage(48, 36, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(Color.ORANGE);
        g.fillRect(0, 0, 48, 36);
        ImageIO.write(image, "png", picture);
    }

    /** The app's requests have come back before the next test (the purchase screen's last loads). */
    @After
    public void tearDown() {
        TestApp.quiet();
    }

    /** The album the screen opened picks from the device; the system hands its answer back to the screen. */
    private static void album(Activity screen) {
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(EasyPhotosActivity.class.getName(), asked.intent.getComponent().getClassName());
        ShadowActivity picked = shadowOf(Robolectric.buildActivity(EasyPhotosActivity.class, asked.intent).create().get());
        shadowOf(screen).receiveResult(asked.intent, picked.getResultCode(), picked.getResultIntent());
        TestApp.idle();
    }

    /** Chooses the album in the screen's photo sheet (拍照 / 从相册选择) and picks. */
    private static void fromAlbum(Activity screen) {
        press("从相册选择");
        album(screen);
    }

    /** A row of the screen's drop-down list (a ListPopupWindow field), as the user taps it. */
    private static void choose(Activity a, String field, int position) throws Exception {
        java.lang.reflect.Field f = a.getClass().getDeclaredField(field);
        f.setAccessible(true);
        android.widget.ListView list = ((android.widget.ListPopupWindow) f.get(a)).getListView();
        touch(list.getChildAt(position - list.getFirstVisiblePosition()));
        TestApp.idle();
    }

    /** The record of the list the screen made, found by one of its fields. */
    private JSONObject made(String path, String field, String value) throws Exception {
        JSONObject made = null;
        for (Object r : TestApp.list(path, token)) {
            if (value.equals(((JSONObject) r).getString(field))) {
                made = (JSONObject) r;
            }
        }
        assertNotNull(made);
        return made;
    }

    /** The file the stand-in serves at this address is the device's picture. */
    private void isThePicture(String url) throws Exception {
        assertTrue(url, url != null && url.contains("/uploads/"));
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), r.body().bytes());
        }
    }

    /**
     * A new product, with the device's picture, of a new brand and a new category (made as the brand and category
     * forms post them, with its first attribute as the attribute form does), chosen in the form's pickers; then the
     * brand offers that category: the product list's category menu and the purchase screen's category strip
     * (中山路店; the categories are the tenant's) under the brand, where 乳制品 lists the product holding 0 to buy in.
     */
    @Test
    public void newProductWithItsPicture_ofANewBrandAndCategory_whichTheBrandThenOffers() throws Exception {
        TestApp.call("POST", "brand/", "{\"brandDesc\":\"\",\"brandName\":\"云岭牧场\",\"sort\":\"8\"}", token);
        String dairy = TestApp.call("POST", "category/", "{\"categoryName\":\"乳制品\",\"sort\":\"9\"}", token)
                .getJSONObject("data").getString("id");
        TestApp.call("POST", "spec/", "{\"productCategoryId\":\"" + dairy + "\",\"specName\":\"规格\",\"specValues\":\"950ml\"}", token);
        NewProductsActivity form = ProductFormTest.newProduct();
        tap(form.findViewById(R.id.image_rel));
        fromAlbum(form);
        type(form, R.id.productName_edit, "云岭牧场鲜牛奶950ml");
        type(form, R.id.price_edit, "15.8");
        type(form, R.id.costPrice_edit, "11");
        type(form, R.id.unit_edit, "盒");
        tap(form.findViewById(R.id.brandName_lin));
        ChoiceBrandActivity b = open(ChoiceBrandActivity.class, shadowOf(form).peekNextStartedActivityForResult().intent);
        ProductJobsTest.tapRow(awaitText(b, "云岭牧场"));
        ProductFormTest.back(form, b);
        assertEquals("云岭牧场", text(form, R.id.brandName_tv));
        tap(form.findViewById(R.id.categoryName_lin));
        ChoiceCategoryActivity c = open(ChoiceCategoryActivity.class, shadowOf(form).peekNextStartedActivityForResult().intent);
        ProductJobsTest.tapRow(awaitText(c, "乳制品"));
        ProductFormTest.back(form, c);
        assertEquals("乳制品", text(form, R.id.categoryName_tv));
        tap(form.findViewById(R.id.specData_lin));
        ChoiceSpecActivity specs = open(ChoiceSpecActivity.class, shadowOf(form).peekNextStartedActivityForResult().intent);
        tap((CheckBox) withText(specs.findViewById(R.id.spec_recy), "950ml"));
        tap(specs.findViewById(R.id.tv_rt_title));
        ProductFormTest.back(form, specs);
        tap(form.findViewById(R.id.tv_rt_title));
        TestApp.idleUntil(form::isFinishing);
        assertTrue(toast(), form.isFinishing());
        isThePicture(made("product/?pageNum=1&pageSize=20", "productName", "云岭牧场鲜牛奶950ml").getString("picture"));

        // the product list: the brand 云岭牧场, then its category menu offers 乳制品, which lists the product
        NewPmActivity list = ProductJobsTest.openProducts();
        tap(list.findViewById(R.id.layout_brand_header));
        ProductJobsTest.choose("云岭牧场");
        TestApp.quiet();
        tap(list.findViewById(R.id.layout_type_header));
        TestApp.frames();
        assertEquals("[全部, 乳制品]", texts(popup()).toString());
        ProductJobsTest.choose("乳制品");
        awaitText(list, "云岭牧场鲜牛奶950ml");
        assertEquals("乳制品", text(list, R.id.type_tv));

        // the purchase screen (中山路店: its 4 goods, the product and 人民路店's goods at 0): the brand 云岭牧场 in the brand column, its strip
        // 全部 and 乳制品, which lists the product holding 0, to be bought in
        NewWarehousingActivity buy = PurchaseJobsTest.goodsScreen(5);
        android.support.v7.widget.RecyclerView strip = buy.findViewById(R.id.recyclerView_recy);
        tap(rowOf(buy.findViewById(R.id.brandlist_recy), "云岭牧场").findViewById(R.id.bg_brand_img));
        TestApp.idleUntil(() -> PurchaseJobsTest.rows(strip) == 2);
        assertEquals(2, PurchaseJobsTest.rows(strip));
        assertEquals("乳制品", text(PurchaseJobsTest.row(strip, 1), R.id.textView));
        TestApp.quiet();
        tapOn(seen(withText(strip, "乳制品")));
        TestApp.quiet();
        android.view.View milk = rowOf(buy.findViewById(R.id.recycler_goods_orders1), "云岭牧场鲜牛奶950ml");
        assertEquals("库存 0盒 ¥15.80", text(milk, R.id.tv_color) + " " + text(milk, R.id.price_tv));
    }

    @Test
    public void brandLogo() throws Exception {
        BrandActivity list = BrandCategoryJobsTest.brands();
        tap(list.findViewById(R.id.tv_rt_title));
        AddBrandActivity form = follow(list, AddBrandActivity.class);
        tap(form.findViewById(R.id.image_rel));
        fromAlbum(form);
        TestApp.idleUntil(() -> dialog() == null);
        type(form, R.id.productName_edit, "怡宝");
        type(form, R.id.sort_edit, "8");
        tap(form.findViewById(R.id.tv_rt_title));
        TestApp.idleUntil(form::isFinishing);
        isThePicture(made("brand/?pageNum=1&pageSize=50", "brandName", "怡宝").getString("logo"));
    }

    @Test
    public void memberCover() throws Exception {
        ContractAwardingActivity send = open(ContractAwardingActivity.class);
        touch(send.findViewById(R.id.fengmian_rel));
        ShadowActivity.IntentForResult asked = shadowOf(send).getNextStartedActivityForResult();
        CoverActivity covers = open(CoverActivity.class, asked.intent);
        tapText(root(covers), "自定义封面");
        fromAlbum(covers);
        // the picture is cropped (uCrop stand-in), then uploaded
        ShadowActivity.IntentForResult crop = shadowOf(covers).getNextStartedActivityForResult();
        UCropActivity cropper = open(UCropActivity.class, crop.intent);
        tapText(root(cropper), "完成");
        shadowOf(covers).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        TestApp.idleUntil(covers::isFinishing);
        assertEquals(1, shadowOf(covers).getResultCode());
        String url = shadowOf(covers).getResultIntent().getStringExtra("codedContent");
        assertTrue(url, url.contains("/uploads/"));
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            // a part of the device's 48x36 picture
            BufferedImage cropped = ImageIO.read(r.body().byteStream());
            assertTrue(cropped.getWidth() + "x" + cropped.getHeight(), cropped.getWidth() <= 48 && cropped.getHeight() <= 36);
        }
        shadowOf(send).receiveResult(asked.intent, 1, shadowOf(covers).getResultIntent());
        android.widget.ImageView cover = send.findViewById(R.id.img_str);
        TestApp.idleUntil(() -> cover.getDrawable() != null);
        assertNotNull("the envelope shows the cover", cover.getDrawable());
    }

    @Test
    public void receiptQrImage() throws Exception {
        TicketSettingActivity a = open(TicketSettingActivity.class, new Intent().putExtra("devicename", "佳博"));
        toggle(a.findViewById(R.id.qrcode_switch));
        click(a, R.id.addImg_lin);
        album(a);
        TestApp.idleUntil(() -> dialog() == null);
        // the picture keeps 80x80 beside 重新选择, which a finger reaches to pick a newer one
        assertEquals(80, a.findViewById(R.id.qrcode_img).getWidth());
        BufferedImage image = new BufferedImage(48, 36, BufferedImage.TYPE_INT_RGB);
        image.getGraphics().fillRect(0, 0, 24, 36);
        File second = new File(picture.getParentFile(), "IMG_20241215_093100.png");
        ImageIO.write(image, "png", second);
        second.setLastModified(picture.lastModified() + 60_000);
        tap(a.findViewById(R.id.cxadd_lin));
        album(a);
        TestApp.idleUntil(() -> dialog() == null);
        type(a, R.id.slogan_edit, "扫码关注有礼");
        click(a, R.id.savetemplate_tv);
        TestApp.idleUntil(a::isFinishing);
        assertEquals("设置成功", toast());
        String qr = TestApp.call("GET", "oms/order/ticket/1", null, token).getJSONObject("data").getString("qrCodeUrl");
        assertEquals("data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(Files.readAllBytes(second.toPath())), qr);
        // opened again, the screen shows it
        TicketSettingActivity again = open(TicketSettingActivity.class, new Intent().putExtra("devicename", "佳博"));
        android.widget.ImageView shown = again.findViewById(R.id.qrcode_img);
        TestApp.idleUntil(() -> shown.getDrawable() != null);
        assertEquals(48, ((android.graphics.drawable.BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void agentIdPhoto() throws Exception {
        OpeningAgentOrStoresaActivity act = open(OpeningAgentOrStoresaActivity.class);
        tapOn(awaitText(act, "开通类型"));
        choose(act, "listPopupWindow", 0);   // 代理
        type(act, R.id.et_daili_name, "绍兴越城副食品商行");
        type(act, R.id.et_daili_phone, "13605750004");
        tapOn(awaitText(act, "开通级别"));
        choose(act, "levelPopwindow", 1);
        click(act, R.id.iv_sfzz);
        fromAlbum(act);
        TestApp.quiet();
        click(act, R.id.tv_commit);
        awaitToast("代理提交成功");
        isThePicture(TestApp.list("agent/verifyList", token).getJSONObject(0).getString("identityUp"));
    }

    @Test
    public void storeIdPhotoAndContactPhone() throws Exception {
        OpeningAgentOrStoresaActivity act = open(OpeningAgentOrStoresaActivity.class);
        tapOn(awaitText(act, "开通类型"));
        choose(act, "listPopupWindow", 1);   // 门店
        type(act, R.id.et_mendianname, "悦享生活便利店(解放路店)");
        type(act, R.id.et_lianxirenphone, "13705710005");
        type(act, R.id.et_daili_name, "陈晓");
        tapOn(awaitText(act, "门店类型"));
        choose(act, "StoreTypelevelPopwindow", 1);
        click(act, R.id.iv_sfzz);
        fromAlbum(act);
        TestApp.quiet();
        click(act, R.id.tv_commit);
        awaitToast("门店提交成功");
        JSONObject made = TestApp.list("store/verifyList", token).getJSONObject(0);
        assertEquals("13705710005", made.getString("contactPhone"));
        isThePicture(made.getString("identityUp"));   // the front, as for an agent
    }

    @Test
    public void taskPhotos() throws Exception {
        com.cydarel.mdd.Backend.set("{\"collection\":\"task\",\"id\":2001,\"fields\":{\"applyState\":3,\"storeTaskState\":200,\"state\":200,\"myTab\":4}}");
        TaskDetailsActivity act = start(to(TaskDetailsActivity.class).putExtra("storeTaskId", 5001).putExtra("taskId", 2001), "做任务");
        click(act, R.id.next_tv);
        android.view.View sheet = MainActTest.dialogShowing("至少上传").getWindow().getDecorView();
        assertEquals("请按照任务介绍，至少上传3～9张照片", text(sheet, R.id.tips_tv));
        android.support.v7.widget.RecyclerView photos = sheet.findViewById(R.id.image_recy);
        TestApp.frames();
        tap(photos.getChildAt(0).findViewById(R.id.add_img));
        tapText(popup(), "从相册选择");
        album(act);
        TestApp.idleUntil(() -> photos.getAdapter().getItemCount() == 2);
        tap(sheet.findViewById(R.id.ok_tv));
        TestApp.idleUntil(() -> !sheet.isShown());
        JSONObject task = TestApp.call("GET", "task/detail?taskId=2001", null, token).getJSONObject("data");
        assertEquals(300, task.getIntValue("storeTaskState"));
        isThePicture(task.getJSONArray("imgList").getString(0));
    }
}
