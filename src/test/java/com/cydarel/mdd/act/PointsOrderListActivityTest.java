/*
 * Drives the ordering task's order list end to end under Robolectric, from the task detail screen
 * through scanning SN codes, the goods dialog, the purchase-type and supplier dialogs, and
 * submission. Scans never use a camera: scan() takes the scanner the list started for a result,
 * calls its scan view's private callback with a code, and passes the scanner's result back to the
 * list. So each scan must follow a point where the list has just opened the scanner. Outcomes are
 * checked on screen and by reading task 2002 from the backend with the token kept from signIn.
 */
package com.cydarel.mdd.act;

import static com.cydarel.mdd.act.Screens.awaitText;
import static com.cydarel.mdd.act.Screens.awaitToast;
import static com.cydarel.mdd.act.Screens.click;
import static com.cydarel.mdd.act.Screens.dialog;
import static com.cydarel.mdd.act.Screens.follow;
import static com.cydarel.mdd.act.Screens.tap;
import static com.cydarel.mdd.act.Screens.texts;
import static com.cydarel.mdd.act.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.google.zxing.client.android.other.OnScanCallback;
import com.google.zxing.client.android.view.ScanSurfaceView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/** Home button 任务 › a task's detail › 去完成: the task order, SNs scanned one by one, supplier, submit. */
@RunWith(RobolectricTestRunner.class)
public class PointsOrderListActivityTest {
    /**
     * Product name that the goods dialog and the list rows show for the NF55024A codes; row()
     * finds the water row by it.
     */
    private static final String WATER = "农夫山泉饮用天然水550ml×24瓶";
    private String token;

    @Before
    public void signIn() throws Exception {
        // The token is kept for task() and for the backend check in the sync wait.
        token = TestApp.signIn();
        // The user lets the app use the camera and storage when asked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The ordering task 月度订货满5000元 is under way: its 去完成 button opens the order list. */
    private static PointsOrderListActivity orderList() {
        // storeTaskId 5002 and taskId 2002 open the ordering task; task() reads taskId 2002 back,
        // so the two must stay in step.
        Intent i = new Intent().putExtra("storeTaskId", 5002).putExtra("taskId", 2002);
        TaskDetailsActivity task = Screens.open(TaskDetailsActivity.class, i);
        awaitText(task, "月度订货满5000元");
        // next_tv is the 去完成 button; follow() expects this click to have started
        // PointsOrderListActivity.
        click(task, R.id.next_tv);
        PointsOrderListActivity list = follow(task, PointsOrderListActivity.class);
        assertEquals("订货列表", Screens.text(list, R.id.tv_title));
        return list;
    }

    /** The scanner the list opened reads this code (there is no camera here) and hands it back. */
    private static void scan(PointsOrderListActivity list, String code) throws Exception {
        // Pops the list's next start-for-result. If the list has not opened the scanner since the
        // last pop, this is null and the test fails. That is why tests tap addsn_tv before
        // scanning again after a refused add.
        ShadowActivity.IntentForResult asked = shadowOf(list).getNextStartedActivityForResult();
        assertNotNull("the scanner was opened", asked);
        assertEquals(PointListScanActivity.class.getName(), asked.intent.getComponent().getClassName());
        // Only create() runs, which is enough for the layout and its scan view to exist.
        PointListScanActivity scanner = Robolectric.buildActivity(PointListScanActivity.class, asked.intent).create().get();
        // callback is a private field of ScanSurfaceView, read by reflection so onScanSuccess can
        // be called directly with the code and a null second argument.
        java.lang.reflect.Field f = ScanSurfaceView.class.getDeclaredField("callback");
        f.setAccessible(true);
        ((OnScanCallback) f.get(scanner.findViewById(R.id.scan_surface_view))).onScanSuccess(code, null);
        // The scanner must finish itself after a read, because its result code and intent are what
        // get passed back below.
        assertTrue(scanner.isFinishing());
        // Clears earlier toasts so that the wait below can end only on a toast raised by this
        // scan.
        org.robolectric.shadows.ShadowToast.reset();
        shadowOf(list).receiveResult(asked.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // Waits until the goods dialog shows this very code in skuCode_tv, or until any toast
        // appears. An unknown code, for example, raises SN码不存在 and shows no dialog.
        TestApp.idleUntil(() -> dialog() != null && dialog().findViewById(R.id.skuCode_tv) != null
                && code.equals(((TextView) dialog().findViewById(R.id.skuCode_tv)).getText().toString())
                || Screens.toast() != null);
    }

    private static String dialogText(int id) {
        return ((TextView) dialog().findViewById(id)).getText().toString();
    }

    /**
     * The decor view lets texts() collect every text in the dialog, not one field.
     */
    private static View goodsDialog() {
        return dialog().getWindow().getDecorView();
    }

    private static View row(PointsOrderListActivity list, String text) {
        RecyclerView rows = list.findViewById(R.id.order_list_recy);
        TextView shown = withText(rows, text);
        // The assertion's message lists every row text. The loop then returns the RecyclerView's
        // direct child that holds the text, so callers get the whole row with its count and delete
        // button.
        assertNotNull("a row shows " + text + " in " + texts(rows), shown);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (withText(rows.getChildAt(i), text) != null) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError(text);
    }

    /**
     * Reads what the app stored for the task, used after leaving the list to check the submission.
     */
    private JSONObject task() throws Exception {
        return TestApp.call("GET", "task/detail?taskId=2002", null, token).getJSONObject("data");
    }

    @Test
    public void scanSnsChooseASupplierAndSubmit() throws Exception {
        PointsOrderListActivity list = orderList();
        scan(list, "NF55024A0001");
        assertTrue(texts(goodsDialog()).containsAll(Arrays.asList(WATER, "规格： 550ml×24瓶", "NF55024A0001", "添加")));
        tap(dialog().findViewById(R.id.yes_lin));
        // A first add creates the row with the product code and a count of x1.
        assertTrue(texts(row(list, WATER)).containsAll(Arrays.asList("商品编码：NFSQ55024", "x1")));

        scan(list, "NF55024A0002");     // the same goods: the row counts two
        tap(dialog().findViewById(R.id.yes_lin));
        assertTrue(texts(row(list, WATER)).contains("x2"));

        scan(list, "KSF12HS0007");      // goods the store lacks: synced, then added
        assertTrue(texts(goodsDialog()).containsAll(Arrays.asList("康师傅红烧牛肉面五连包", "同步并添加", "*门店暂无此商品，将同步商品后添加")));
        tap(dialog().findViewById(R.id.yes_lin));
        assertTrue(texts(row(list, "康师傅红烧牛肉面五连包")).contains("x1"));
        // The product sync finishes after the row appears, so the test waits until the backend
        // reports the product for KSF12HS0007 exists. A failing call counts as not yet.
        TestApp.idleUntil(() -> {
            try {
                return TestApp.call("GET", "task/product/sn?snCode=KSF12HS0007", null, token)
                        .getJSONObject("data").getBooleanValue("isExistProduct");
            } catch (Exception e) {
                return false;
            }
        });

        // Confirming with no type chosen toasts and keeps the dialog. 门店直接入库 turns the button into
        // 继续 and leads to the supplier step, which also refuses to go on without a pick.
        click(list, R.id.warehousing_tv);
        tap(dialog().findViewById(R.id.ok_tv));
        assertEquals("请选择采购类型", Screens.toast());
        tap(rowOf(dialog().findViewById(R.id.recy), "门店直接入库"));
        assertEquals("继续", dialogText(R.id.ok_tv));
        tap(dialog().findViewById(R.id.ok_tv));
        assertEquals("选择供货商", dialogText(R.id.type_tv));
        tap(dialog().findViewById(R.id.ok_tv));
        assertEquals("请选择供应商", Screens.toast());
        tap(rowOf(dialog().findViewById(R.id.recy), "浙江顶益食品有限公司"));
        tap(dialog().findViewById(R.id.ok_tv));
        TestApp.idleUntil(list::isFinishing);
        assertTrue(list.isFinishing());

        JSONObject task = task();
        // snList keeps scan order. supplierId 2 is the chosen 浙江顶益食品有限公司, and inStockType 2 is
        // 门店直接入库; the head-office test expects 1 for 向总店采购.
        assertEquals(Arrays.asList("NF55024A0001", "NF55024A0002", "KSF12HS0007"), task.getJSONArray("snList").toJavaList(String.class));
        assertEquals("2", task.getString("supplierId"));
        assertEquals(2, task.getIntValue("inStockType"));
        assertEquals("完成审核中", task.getString("storeTaskStateDesc"));
    }

    /** Back from the supplier choice: the type choice shows once, not over a second copy. */
    @Test
    public void supplierBackArrowShowsOneTypeDialog() throws Exception {
        PointsOrderListActivity list = orderList();
        click(list, R.id.warehousing_tv);
        tap(rowOf(dialog().findViewById(R.id.recy), "门店直接入库"));
        tap(dialog().findViewById(R.id.ok_tv));
        assertEquals("选择供货商", dialogText(R.id.type_tv));
        // fanhui_img is the supplier dialog's back arrow, which returns to the type choice.
        tap(dialog().findViewById(R.id.fanhui_img));
        // getShownDialogs also lists dialogs that were dismissed, so only those still showing are
        // counted; a count of 2 would mean the type dialog was stacked again.
        int showing = 0;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            showing += d.isShowing() ? 1 : 0;
        }
        assertEquals(1, showing);
        assertTrue(texts(dialog().findViewById(R.id.recy)).contains("向总店采购"));
    }

    private static View rowOf(View recycler, String text) {
        RecyclerView r = (RecyclerView) recycler;
        withText(r, text);
        for (int i = 0; i < r.getChildCount(); i++) {
            if (withText(r.getChildAt(i), text) != null) {
                // type_rel is the row's tappable area, so tapping the returned view selects the
                // type or supplier.
                return r.getChildAt(i).findViewById(R.id.type_rel);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(r));
    }

    @Test
    public void orderFromHeadOfficeSubmitsWithoutSupplier() throws Exception {
        PointsOrderListActivity list = orderList();
        scan(list, "NF55024A0001");
        tap(dialog().findViewById(R.id.yes_lin));
        click(list, R.id.warehousing_tv);
        tap(rowOf(dialog().findViewById(R.id.recy), "向总店采购"));
        // With 向总店采购 there is no supplier step, so the button reads 确定 and submits at once.
        assertEquals("确定", dialogText(R.id.ok_tv));
        tap(dialog().findViewById(R.id.ok_tv));
        TestApp.idleUntil(list::isFinishing);
        JSONObject task = task();
        assertEquals(1, task.getIntValue("inStockType"));
        // No supplier is stored when ordering from head office.
        assertEquals(null, task.get("supplierId"));
        assertEquals(Arrays.asList("NF55024A0001"), task.getJSONArray("snList").toJavaList(String.class));
    }

    @Test
    public void aRepeatedUsedOrUnknownSnIsNotAdded() throws Exception {
        PointsOrderListActivity list = orderList();
        scan(list, "NF55024A0001");
        tap(dialog().findViewById(R.id.yes_lin));
        // Scanning the same code again still opens the dialog; only the add is refused, with a
        // toast, and the count stays x1.
        scan(list, "NF55024A0001");
        tap(dialog().findViewById(R.id.yes_lin));
        assertEquals("sn码重复添加！", Screens.toast());
        assertTrue(texts(row(list, WATER)).contains("x1"));
        click(list, R.id.addsn_tv);     // the scanner only reopens by itself after an add

        // NF55024A0099 is known but was already used in a task. The dialog warns, add only toasts,
        // and the dialog stays open until no_lin closes it.
        scan(list, "NF55024A0099");
        assertTrue(texts(goodsDialog()).contains("*该SN码已参与过任务"));
        tap(dialog().findViewById(R.id.yes_lin));
        assertEquals("该SN码已参与过任务", Screens.toast());
        tap(dialog().findViewById(R.id.no_lin));
        assertTrue(texts(row(list, WATER)).contains("x1"));

        click(list, R.id.addsn_tv);
        scan(list, "XX0000000000");
        awaitToast("SN码不存在");
        // The unknown code adds no row, so only the water row remains.
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.order_list_recy)).getAdapter().getItemCount());
    }

    @Test
    public void deleteDropsAScannedRowAndLeavingSubmitsNothing() throws Exception {
        PointsOrderListActivity list = orderList();
        scan(list, "NF55024A0001");
        tap(dialog().findViewById(R.id.yes_lin));
        scan(list, "KSF12HS0007");
        tap(dialog().findViewById(R.id.yes_lin));
        View water = row(list, WATER);
        Screens.slideLeft(water);       // 删除 lies right of the row until the row slides
        tap(water.findViewById(R.id.tv_delete));
        RecyclerView rows = list.findViewById(R.id.order_list_recy);
        // Deleting leaves the noodle row as the only one.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(texts(rows).contains("康师傅红烧牛肉面五连包"));
        click(list, R.id.iv_back);
        // a row is left, so the screen asks before it drops it; 确认 leaves
        assertTrue(Screens.dialogTexts(), Screens.dialogTexts().contains("列表数据不会保留，确定返回？"));
        assertFalse(list.isFinishing());
        tap(dialog().findViewById(R.id.yes_lin));
        assertTrue(list.isFinishing());
        // Leaving through 确认 submits nothing: the stored state stays 200 and there is no snList.
        assertEquals(200, task().getIntValue("storeTaskState"));
        assertEquals(null, task().get("snList"));
    }
}
