/*
 * Drives the brand, category and category-attribute screens under Robolectric against the test
 * backend, checking both what the screens show and what the server then holds. Each test signs in
 * afresh, which resets the server to its seed data, so a deletion in one test does not reach
 * another. Screens are reached through product management's menu (brands, categories) or opened
 * directly, and are driven with the Screens and ProductJobsTest helpers. all and has then read the
 * server's lists with the test's own token to confirm each change.
 */
package com.cydarel.mdd.act;

import static com.cydarel.mdd.act.ProductJobsTest.choose;
import static com.cydarel.mdd.act.ProductJobsTest.openProducts;
import static com.cydarel.mdd.act.ProductJobsTest.row;
import static com.cydarel.mdd.act.ProductJobsTest.tapRow;
import static com.cydarel.mdd.act.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.lzy.okgo.OkGo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Brands, categories and category attributes (specs), reached from product management's 更多管理 menu. */
@RunWith(RobolectricTestRunner.class)
public class BrandCategoryJobsTest {
    /**
     * The signed-in owner's token, used for the test's own direct reads of the server.
     */
    private String token;

    @Before
    public void signIn() throws Exception {
        // Runs before every test, so each starts from seed data and a stored session.
        token = TestApp.signIn();
    }

    /**
     * Opens brand management from the products screen and returns only once the seeded 农夫山泉 row
     * shows, so the list reply has already been handled.
     */
    static BrandActivity brands() {
        NewPmActivity pm = openProducts();
        // The title bar's right-hand text opens the menu that choose then picks from.
        tap(pm.findViewById(R.id.tv_rt_title));
        choose("品牌管理");
        BrandActivity act = follow(pm, BrandActivity.class);
        awaitText(act, "农夫山泉");
        return act;
    }

    /**
     * Same route as brands, waiting for the seeded 饮用水 row.
     */
    static ClassificationActivity categories() {
        NewPmActivity pm = openProducts();
        tap(pm.findViewById(R.id.tv_rt_title));
        choose("分类管理");
        ClassificationActivity act = follow(pm, ClassificationActivity.class);
        awaitText(act, "饮用水");
        return act;
    }

    /**
     * Reads a single page of up to 100 entries, so has only sees the first 100 items of a list.
     */
    JSONArray all(String path) throws Exception {
        return TestApp.call("GET", path + "?pageNum=1&pageSize=100", null, token).getJSONObject("data").getJSONArray("list");
    }

    /**
     * Linear scan that is true at the first entry whose field equals value; an empty list gives
     * false.
     */
    boolean has(JSONArray list, String field, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (value.equals(list.getJSONObject(i).getString(field))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void listSearchAndDeleteBrands() throws Exception {
        BrandActivity act = brands();
        assertEquals("品牌管理", text(act, R.id.tv_title));
        assertTrue(texts(act).toString(), texts(act).contains("关联商品数量：1"));
        // Typing filters the list; waiting until 农夫山泉 is gone shows the filtered reply has been
        // applied before 康师傅 is checked.
        type(act, R.id.search_edit, "康");
        TestApp.idleUntil(() -> !texts(act).contains("农夫山泉"));
        assertTrue(texts(act).toString(), texts(act).contains("康师傅"));
        type(act, R.id.search_edit, "");
        awaitText(act, "农夫山泉");
        // slideLeft swipes the row to expose its delete button, which is only then tapped.
        tap(slideLeft(row(act, R.id.recycler, "康师傅")).findViewById(R.id.tv_delete));
        awaitToast("操作成功");
        TestApp.idleUntil(() -> !texts(act).contains("康师傅"));
        assertFalse(texts(act).contains("康师傅"));
        // Checks the server's list as well as the screen, so the deletion is known to be stored.
        assertFalse(has(all("brand/"), "brandName", "康师傅"));
    }

    /** The product count a brand's row (关联商品数量) or a category's row (商品数量) shows. */
    static String count(android.app.Activity list, String name, int id) {
        // Looks the row up by its name text within the recycler and reads the given count view.
        return ((android.widget.TextView) row(list, R.id.recycler, name).findViewById(id)).getText().toString();
    }

    @Test
    public void productCountsFollowTheProducts() throws Exception {
        assertEquals("关联商品数量：1", count(brands(), "康师傅", R.id.productCount_tv));
        assertEquals("商品数量：1", count(categories(), "方便面", R.id.productCount_tv1));
        // 康师傅香辣牛肉面 (方便面) synced in from the catalogue: each has a second product
        SyncActivity sync = SyncJobsTest.syncScreen();
        tapRow(withText(sync, "康师傅香辣牛肉面"));
        tap(sync.findViewById(R.id.delete_tv));
        awaitToast("操作成功");
        // Each brands() and categories() call opens new screens, so these counts come from fresh
        // replies after the sync.
        assertEquals("关联商品数量：2", count(brands(), "康师傅", R.id.productCount_tv));
        assertEquals("商品数量：2", count(categories(), "方便面", R.id.productCount_tv1));
        // the 人民路店 counts the same products (they are the tenant's)
        TestApp.call("PUT", "store/switch/2", "{}", token);
        assertEquals("关联商品数量：2", count(brands(), "康师傅", R.id.productCount_tv));
        assertEquals("商品数量：2", count(categories(), "方便面", R.id.productCount_tv1));
        // A brand with no products shows a count of 0.
        assertEquals("关联商品数量：0", count(brands(), "悦刻", R.id.productCount_tv));
    }

    @Test
    public void createABrand() throws Exception {
        BrandActivity list = brands();
        tap(list.findViewById(R.id.tv_rt_title));
        AddBrandActivity form = follow(list, AddBrandActivity.class);
        assertEquals("新建品牌", text(form, R.id.tv_title));
        // fpsh is hidden on the new-brand form and shown on the edit form, as at 533.
        assertEquals(View.GONE, form.findViewById(R.id.fpsh).getVisibility());
        tap(form.findViewById(R.id.tv_rt_title));
        // The name is checked before the sort, and each failed check shows a toast instead of
        // saving.
        assertEquals("请输入品牌名称", toast());
        type(form, R.id.productName_edit, "怡宝");
        tap(form.findViewById(R.id.tv_rt_title));
        assertEquals("请输入品牌排序", toast());
        type(form, R.id.sort_edit, "8");
        type(form, R.id.sellPoint_edit, "华润怡宝纯净水");
        tap(form.findViewById(R.id.tv_rt_title));
        // Saving finishes the form once the reply is handled, so isFinishing is what the test
        // waits for.
        TestApp.idleUntil(form::isFinishing);
        assertTrue(form.isFinishing());
        // The text typed into sellPoint_edit is checked as the stored brand's brandDesc.
        assertTrue(has(all("brand/"), "brandDesc", "华润怡宝纯净水"));
        // A new list screen loads again and must show the created brand.
        BrandActivity again = open(BrandActivity.class);
        awaitText(again, "怡宝");
    }

    @Test
    public void editThenDeleteABrandFromItsForm() throws Exception {
        BrandActivity list = brands();
        tapRow(withText(list, "农夫山泉"));
        AddBrandActivity form = follow(list, AddBrandActivity.class);
        assertEquals("修改品牌", text(form, R.id.tv_title));
        assertEquals(View.VISIBLE, form.findViewById(R.id.fpsh).getVisibility());
        assertEquals("农夫山泉", text(form, R.id.productName_edit));
        // The form is filled from the seeded brand, whose sort is 5.
        assertEquals("5", text(form, R.id.sort_edit));
        type(form, R.id.productName_edit, "农夫山泉股份");
        tap(form.findViewById(R.id.tv_rt_title));
        TestApp.idleUntil(form::isFinishing);
        assertTrue(has(all("brand/"), "brandName", "农夫山泉股份"));

        BrandActivity again = open(BrandActivity.class);
        tapRow(awaitText(again, "农夫山泉股份"));
        AddBrandActivity edit = follow(again, AddBrandActivity.class);
        tap(edit.findViewById(R.id.delete_tv));
        awaitToast("操作成功");
        // Deleting from the form also finishes the form.
        assertTrue(edit.isFinishing());
        assertFalse(has(all("brand/"), "brandName", "农夫山泉股份"));
    }

    @Test
    public void chooseBrandOffersANewBrand() throws Exception {
        // The brand picker is opened directly; its title-bar action leads to the new-brand form.
        ChoiceBrandActivity pick = open(ChoiceBrandActivity.class);
        awaitText(pick, "农夫山泉");
        tap(pick.findViewById(R.id.tv_rt_title));
        AddBrandActivity form = follow(pick, AddBrandActivity.class);
        assertEquals("新建品牌", text(form, R.id.tv_title));
    }

    /** A search of the brand or category picker whose request is cut off (the network drops) says so. */
    @Test
    public void pickersShowAFailedSearch() {
        failedSearch(open(ChoiceBrandActivity.class), "农夫山泉");
        failedSearch(open(ChoiceCategoryActivity.class), "饮用水");
    }

    /**
     * Waits for the picker's seeded row, searches, then cancels every request, and expects the
     * failure as a toast.
     */
    private static void failedSearch(android.app.Activity pick, String row) {
        awaitText(pick, row);
        // Lets the first list request finish first, so the cancel below hits only the search
        // request.
        TestApp.quiet();
        // The count taken before the search lets the wait end only on a new toast.
        int toasts = ShadowToast.shownToastCount();
        EditText box = pick.findViewById(R.id.search_edit);
        box.requestFocus();
        org.robolectric.Shadows.shadowOf(pick).setCurrentFocus(box);   // as typing into the box leaves it
        box.setText("康");
        // Sends the keyboard's search action, which is what starts the search request.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        OkGo.getInstance().cancelAll();         // the network drops before the reply
        TestApp.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        // The toast shows the exception's toString, class name and message together.
        assertEquals("java.io.IOException: Canceled", toast());
    }

    @Test
    public void listSearchAndDeleteCategories() throws Exception {
        ClassificationActivity act = categories();
        assertEquals("分类列表", text(act, R.id.tv_title));
        View water = row(act, R.id.recycler, "饮用水");
        assertEquals("商品数量：1", ((android.widget.TextView) water.findViewById(R.id.productCount_tv1)).getText().toString());
        // Each category row also shows its sort value.
        assertEquals("排序：5", ((android.widget.TextView) water.findViewById(R.id.sort_tv)).getText().toString());
        type(act, R.id.search_edit, "烟");
        TestApp.idleUntil(() -> !texts(act).contains("饮用水"));
        // Searching 烟 must keep both categories whose names contain it.
        assertTrue(texts(act).toString(), texts(act).contains("香烟") && texts(act).contains("烟杆"));
        type(act, R.id.search_edit, "");
        awaitText(act, "饮用水");
        tap(slideLeft(row(act, R.id.recycler, "方便面")).findViewById(R.id.tv_delete));
        awaitToast("操作成功");
        TestApp.idleUntil(() -> !texts(act).contains("方便面"));
        assertFalse(has(all("category/"), "categoryName", "方便面"));
    }

    @Test
    public void createAndEditACategory() throws Exception {
        ClassificationActivity list = categories();
        tap(list.findViewById(R.id.tv_rt_title));
        AddCategryActivity form = follow(list, AddCategryActivity.class);
        assertEquals("新建分类", text(form, R.id.tv_title));
        // As with brands, the name is checked before the sort.
        tap(form.findViewById(R.id.tv_rt_title));
        assertEquals("请输入分类名称", toast());
        type(form, R.id.categoryName_edit, "乳制品");
        tap(form.findViewById(R.id.tv_rt_title));
        assertEquals("请输入排序", toast());
        type(form, R.id.sort_edit, "9");
        tap(form.findViewById(R.id.tv_rt_title));
        TestApp.idleUntil(form::isFinishing);
        assertTrue(has(all("category/"), "categoryName", "乳制品"));

        ClassificationActivity again = open(ClassificationActivity.class);
        tapRow(awaitText(again, "乳制品"));
        AddCategryActivity edit = follow(again, AddCategryActivity.class);
        assertEquals("修改分类", text(edit, R.id.tv_title));
        // The edit form shows the sort saved on creation.
        assertEquals("9", text(edit, R.id.sort_edit));
        type(edit, R.id.categoryName_edit, "乳饮品");
        tap(edit.findViewById(R.id.tv_rt_title));
        TestApp.idleUntil(edit::isFinishing);
        assertTrue(has(all("category/"), "categoryName", "乳饮品"));
        assertFalse(has(all("category/"), "categoryName", "乳制品"));
    }

    @Test
    public void attributesOfACategory() throws Exception {
        ClassificationActivity list = categories();
        // In a category row, productCount_tv opens the category's attribute list; the count itself
        // sits in productCount_tv1.
        tap(row(list, R.id.recycler, "饮用水").findViewById(R.id.productCount_tv));
        AttributeListActivity attrs = follow(list, AttributeListActivity.class);
        // The title wraps the category's name in 【】.
        assertEquals("【饮用水】属性列表", text(attrs, R.id.tv_title));
        awaitText(attrs, "550ml,1.5L");
        assertTrue(texts(attrs).contains("容量"));
        tap(attrs.findViewById(R.id.tv_rt_title));
        // A category that already has an attribute refuses a second one with a toast.
        assertEquals("只能创建一条属性", toast());
        tap(slideLeft(row(attrs, R.id.recycler, "容量")).findViewById(R.id.tv_delete));
        awaitToast("操作成功");
        TestApp.idleUntil(() -> !texts(attrs).contains("容量"));
        // Reads the specs straight from the server; an empty data array shows the attribute is
        // gone.
        assertEquals(0, TestApp.call("GET", "spec/12", null, token).getJSONArray("data").size());
    }

    @Test
    public void editSpecValues() throws Exception {
        ClassificationActivity list = categories();
        tap(row(list, R.id.recycler, "方便面").findViewById(R.id.productCount_tv));
        AttributeListActivity attrs = follow(list, AttributeListActivity.class);
        // An attribute row shows its values joined by commas.
        tapRow(awaitText(attrs, "红烧牛肉,香辣牛肉"));
        AddSpecsActivity form = follow(attrs, AddSpecsActivity.class);
        assertEquals("规格设置", text(form, R.id.tv_title));
        // Waits until the attribute's name has loaded into the form before adding a value row.
        TestApp.idleUntil(() -> "口味".equals(text(form, R.id.specName_edit)));
        RecyclerView values = form.findViewById(R.id.recy_list);
        assertTrue(texts(values).toString(), withText(values, "香辣牛肉") != null);
        tap(form.findViewById(R.id.newlyadded_tv));
        withText(values, "香辣牛肉");   // lays the rows out again
        // After the relayout the new empty row is the third child (index 2), after 红烧牛肉 and 香辣牛肉.
        EditText last = values.getChildAt(2).findViewById(R.id.specValues_edit);
        last.setText("老坛酸菜");
        tap(form.findViewById(R.id.tv_rt_title));
        TestApp.idleUntil(form::isFinishing);
        JSONObject spec = TestApp.call("GET", "spec/13", null, token).getJSONArray("data").getJSONObject(0);
        // Values are stored comma-joined in row order: 红烧牛肉, 香辣牛肉 and 老坛酸菜 give "红烧牛肉,香辣牛肉,老坛酸菜".
        assertEquals("红烧牛肉,香辣牛肉,老坛酸菜", spec.getString("specValues"));
    }

    @Test
    public void addTheFirstAttributeOfACategory() throws Exception {
        ClassificationActivity list = categories();
        tap(row(list, R.id.recycler, "数码配件").findViewById(R.id.productCount_tv));
        AttributeListActivity attrs = follow(list, AttributeListActivity.class);
        // Lets the empty attribute list's reply be handled before the add button is tapped.
        TestApp.idle();
        tap(attrs.findViewById(R.id.tv_rt_title));
        AddSpecsActivity form = follow(attrs, AddSpecsActivity.class);
        RecyclerView values = form.findViewById(R.id.recy_list);
        // Looked up only for the layout pass it causes, so the form's first value row exists at
        // index 0.
        withText(values, "x");
        ((EditText) values.getChildAt(0).findViewById(R.id.specValues_edit)).setText("白色");
        tap(form.findViewById(R.id.tv_rt_title));
        // A missing attribute name blocks saving even when a value is filled in.
        assertEquals("请输入属性名称", toast());
        type(form, R.id.specName_edit, "颜色");
        tap(form.findViewById(R.id.tv_rt_title));
        TestApp.idleUntil(form::isFinishing);
        JSONArray stored = TestApp.call("GET", "spec/14", null, token).getJSONArray("data");
        // Exactly one attribute is stored, holding the single value typed.
        assertEquals(1, stored.size());
        assertEquals("白色", stored.getJSONObject(0).getString("specValues"));
        // the category picker now returns the category with its attribute
        ChoiceCategoryActivity pick = open(ChoiceCategoryActivity.class);
        // Tapping a category returns it to the caller and finishes the picker.
        tapRow(awaitText(pick, "数码配件"));
        assertTrue(pick.isFinishing());
        // The result extra is one JSON array string: the category's id and name, then "1", then
        // the attribute's name and its values.
        assertEquals("[\"14\",\"数码配件\",\"1\",\"颜色\",\"白色\"]",
                org.robolectric.Shadows.shadowOf(pick).getResultIntent().getStringExtra("codedContent"));
    }
}
