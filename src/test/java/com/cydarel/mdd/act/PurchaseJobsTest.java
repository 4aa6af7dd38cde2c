package com.cydarel.mdd.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.ykutils.JumpruleUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Purchasing jobs through the real screens, the presenter and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseJobsTest {
    private String token;

    @Before
    public void setUp() throws Exception {
        token = TestApp.signIn();
        JSONArray cart = TestApp.call("GET", "pmscart/", null, token).getJSONArray("data");
        for (int i = 0; i < cart.size(); i++) {
            TestApp.call("DELETE", "pmscart/?idList=" + cart.getJSONObject(i).getString("id"), null, token);
        }
    }

    /** The screen a key of the home menu opens, through JumpruleUtil as the home tab calls it. */
    static Intent jump(String key) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new JumpruleUtil(host).Jumprule(key, "");
        return shadowOf(host).getNextStartedActivity();
    }

    static int rows(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void purchaseGoods_filterByBrand_addToCart_openCart() throws Exception {
        Intent intent = jump("PurchaseAmount");
        assertEquals(NewWarehousingActivity.class.getName(), intent.getComponent().getClassName());
        NewWarehousingActivity act = Robolectric.buildActivity(NewWarehousingActivity.class, intent).setup().get();
        RecyclerView goods = act.findViewById(R.id.recycler_goods_orders1);
        RecyclerView brands = act.findViewById(R.id.brandlist_recy);
        TestApp.idleUntil(() -> rows(goods) == 4 && rows(brands) > 4);
        assertEquals(4, rows(goods));
        assertEquals("中华(硬)香烟", text(row(goods, 0), R.id.tv_order_machine_name));
        assertEquals("当前总库存量 183盒5颗", ((TextView) act.findViewById(R.id.kucunnum_txt)).getText().toString());
        assertEquals("请选择商品", ((TextView) act.findViewById(R.id.tv_tishi)).getText().toString());

        // brand 农夫山泉 (row 2 after 全部, 中华)
        assertEquals("农夫山泉", text(row(brands, 2), R.id.brandname_txt));
        row(brands, 2).findViewById(R.id.bg_brand_img).performClick();
        TestApp.idleUntil(() -> rows(goods) == 1);
        assertEquals("农夫山泉饮用天然水550ml", text(row(goods, 0), R.id.tv_order_machine_name));

        row(goods, 0).findViewById(R.id.ll_buhuo).performClick();
        TestApp.idleUntil(() -> "您已满足进货".equals(((TextView) act.findViewById(R.id.tv_tishi)).getText().toString()));
        assertEquals("1", ((TextView) act.findViewById(R.id.good_numtv)).getText().toString());
        JSONArray cart = TestApp.call("GET", "pmscart/", null, token).getJSONArray("data");
        assertEquals(1, cart.size());
        assertEquals("9002", cart.getJSONObject(0).getString("productSkuId"));
        assertEquals(1, cart.getJSONObject(0).getIntValue("number"));
        assertEquals("2.00", ((TextView) act.findViewById(R.id.totalprice_txt)).getText().toString());

        act.findViewById(R.id.ok_lin).performClick();
        assertEquals(IntentionSheetActivity.class.getName(),
                shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }
}
