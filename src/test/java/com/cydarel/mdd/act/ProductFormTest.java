/*
 * Tests the product form opened from the product list: creating a product with its brand,
 * category, spec and sub-unit pickers, the picture requirement, and editing a stored product. Each
 * picker is opened from the intent the form started for a result, and its outcome goes back
 * through back(), which needs the picker to have finished. Saves are checked on the form's fields
 * and by reading products from the backend with the signed-in token.
 */
package com.cydarel.mdd.act;

import static com.cydarel.mdd.act.ProductJobsTest.openProducts;
import static com.cydarel.mdd.act.ProductJobsTest.row;
import static com.cydarel.mdd.act.ProductJobsTest.tapRow;
import static com.cydarel.mdd.act.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Switch;

import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Creating and editing a product, with the brand, category, spec and unit pickers it opens. */
@RunWith(RobolectricTestRunner.class)
public class ProductFormTest {
    private String token;

    @Before
    public void signIn() throws Exception {
        token = TestApp.signIn();
    }

    /** Hands the picker's result back to the form, as the system does when the picker finishes. */
    static void back(Activity form, Activity picker) {
        // A picker's result only counts once it has called finish, so an unfinished picker fails
        // here.
        assertTrue(picker.getClass().getSimpleName() + " finished", picker.isFinishing());
        ShadowActivity p = shadowOf(picker);
        // Tests open pickers with peekNext, which leaves the request queued, so getNext pops it
        // here. If none is queued, a request naming the picker's class is built so receiveResult
        // still has an intent.
        ShadowActivity.IntentForResult req = shadowOf(form).getNextStartedActivityForResult();
        Intent request = req != null ? req.intent : new Intent().setClassName("com.cydarel.mdd", picker.getClass().getName());
        shadowOf(form).receiveResult(request, p.getResultCode(), p.getResultIntent());
        // Idling lets the form handle the result before the caller reads its fields.
        TestApp.idle();
    }

    static NewProductsActivity newProduct() {
        NewPmActivity list = openProducts();
        // newlyadded_tv on the product list opens the form in create mode, titled 商品新增.
        tap(list.findViewById(R.id.newlyadded_tv));
        NewProductsActivity form = follow(list, NewProductsActivity.class);
        assertEquals("商品新增", text(form, R.id.tv_title));
        return form;
    }

    @Test
    public void chooseBrandFromTheList() {
        NewProductsActivity form = newProduct();
        tap(form.findViewById(R.id.brandName_lin));
        ChoiceBrandActivity brands = open(ChoiceBrandActivity.class,
                shadowOf(form).peekNextStartedActivityForResult().intent);
        assertEquals("选择品牌", text(brands, R.id.tv_title));
        tapRow(awaitText(brands, "小米"));
        back(form, brands);
        assertEquals("小米", text(form, R.id.brandName_tv));
    }

    @Test
    public void chooseCategoryThenItsSpec() {
        NewProductsActivity form = newProduct();
        // Spec depends on the category, so asking for it first only toasts.
        tap(form.findViewById(R.id.specData_lin));
        assertEquals("请选择分类后，再选择规格", toast());

        tap(form.findViewById(R.id.categoryName_lin));
        ChoiceCategoryActivity cats = open(ChoiceCategoryActivity.class,
                shadowOf(form).peekNextStartedActivityForResult().intent);
        assertEquals("选择分类", text(cats, R.id.tv_title));
        // A category without attributes is refused with a toast, and the picker stays open for
        // another choice.
        tapRow(awaitText(cats, "数码配件"));
        assertEquals("该分类无属性，请先添加属性！", toast());
        assertTrue(!cats.isFinishing());
        tapRow(withText(cats, "饮用水"));
        back(form, cats);
        assertEquals("饮用水", text(form, R.id.categoryName_tv));

        tap(form.findViewById(R.id.specData_lin));
        ChoiceSpecActivity spec = open(ChoiceSpecActivity.class,
                shadowOf(form).peekNextStartedActivityForResult().intent);
        assertEquals("选择规格", text(spec, R.id.tv_title));
        assertEquals("容量", text(spec, R.id.specName_tv));
        // Confirming with nothing checked is refused.
        tap(spec.findViewById(R.id.tv_rt_title));
        assertEquals("请选择商品规格", toast());
        CheckBox big = (CheckBox) withText(spec.findViewById(R.id.spec_recy), "1.5L");
        CheckBox small = (CheckBox) withText(spec.findViewById(R.id.spec_recy), "550ml");
        // 550ml is checked first, then 1.5L; the form shows the picks joined by a comma as
        // 550ml,1.5L.
        tap(small);
        tap(big);
        tap(spec.findViewById(R.id.tv_rt_title));
        back(form, spec);
        assertEquals("550ml,1.5L", text(form, R.id.specData_tv));
    }

    @Test
    public void setASubUnit() {
        NewProductsActivity form = newProduct();
        // The sub-unit row stays hidden until the multiple-unit switch is on.
        assertEquals(View.GONE, form.findViewById(R.id.setMultipleUnit_lin).getVisibility());
        toggle((Switch) form.findViewById(R.id.switch_isMultipleUnit));
        assertEquals(View.VISIBLE, form.findViewById(R.id.setMultipleUnit_lin).getVisibility());
        tap(form.findViewById(R.id.setMultipleUnit_lin));
        MultipleUnitActivity units = open(MultipleUnitActivity.class,
                shadowOf(form).peekNextStartedActivityForResult().intent);
        assertEquals("单位设置", text(units, R.id.tv_title));
        // Validation runs in order: sub-unit name first, then cost price, so each fill moves the
        // toast on to the next missing field.
        tap(units.findViewById(R.id.tv_rt_title));
        assertEquals("请输入子单位名称", toast());
        type(units, R.id.salesUnit_edit, "瓶");
        type(units, R.id.price_edit, "2.5");
        tap(units.findViewById(R.id.tv_rt_title));
        assertEquals("请输入子单位成本价", toast());
        type(units, R.id.costPrice_edit, "1.5");
        type(units, R.id.convertRules_edit, "24");
        tap(units.findViewById(R.id.tv_rt_title));
        back(form, units);
        // The 24 comes from convertRules_edit and 瓶 from salesUnit_edit.
        assertEquals("1【盒】= 24【瓶】", text(form, R.id.unit_setting_tv));
    }

    @Test
    public void aNewProductNeedsAPicture() throws Exception {
        NewProductsActivity form = newProduct();
        type(form, R.id.productName_edit, "怡宝纯净水555ml");
        type(form, R.id.price_edit, "2");
        type(form, R.id.costPrice_edit, "1.1");
        type(form, R.id.unit_edit, "瓶");
        tap(form.findViewById(R.id.tv_rt_title));
        assertEquals("请选择商品图片", toast());
        // the device holds no picture: the album (EasyPhotos stand-in) hands back none
        tap(form.findViewById(R.id.image_rel));
        press("从相册选择");
        // Choosing the album closes the option dialog even though no picture comes back.
        assertNull(dialog());
        tap(form.findViewById(R.id.tv_rt_title));
        assertEquals("请选择商品图片", toast());
        // A total of 4 on the first page's count checks that the refused form saved nothing.
        assertEquals(4, TestApp.call("GET", "product/?pageNum=1&pageSize=20", null, token)
                .getJSONObject("data").getIntValue("total"));
    }

    @Test
    public void editAProductsPrice() throws Exception {
        NewPmActivity list = openProducts();
        // Tapping the row's goodspm_rel opens the same form in edit mode, titled 商品修改.
        tap(row(list, R.id.recycler, "农夫山泉饮用天然水550ml").findViewById(R.id.goodspm_rel));
        NewProductsActivity form = follow(list, NewProductsActivity.class);
        assertEquals("商品修改", text(form, R.id.tv_title));
        // The edit fields fill in after the product loads, so the test waits for the brand first.
        TestApp.idleUntil(() -> "农夫山泉".equals(text(form, R.id.brandName_tv)));
        assertEquals("农夫山泉饮用天然水550ml", text(form, R.id.productName_edit));
        assertEquals("饮用水", text(form, R.id.categoryName_tv));
        assertEquals("550ml", text(form, R.id.specData_tv));
        assertEquals("2.0", text(form, R.id.price_edit));
        tap(form.findViewById(R.id.brandName_lin));
        // In edit mode the brand and category rows only toast and open no picker.
        assertEquals("商品品牌不能修改", toast());
        tap(form.findViewById(R.id.categoryName_lin));
        assertEquals("商品分类不能修改", toast());

        // Clearing the price makes saving fail on the retail-price check.
        type(form, R.id.price_edit, "");
        tap(form.findViewById(R.id.tv_rt_title));
        assertEquals("请输入主库存单位零售价", toast());
        type(form, R.id.price_edit, "2.2");
        type(form, R.id.sellPoint_edit, "含天然矿物元素");
        tap(form.findViewById(R.id.tv_rt_title));
        TestApp.idleUntil(form::isFinishing);
        assertTrue(form.isFinishing());
        // Product 1 is the edited water. Its new price and sell point are stored, and its sku
        // value stays 550ml.
        JSONObject stored = TestApp.call("GET", "product/info/1", null, token).getJSONObject("data");
        assertEquals("2.2", stored.getString("price"));
        assertEquals("含天然矿物元素", stored.getString("sellPoint"));
        assertEquals("550ml", stored.getJSONArray("skus").getJSONObject(0).getString("value"));
    }
}
