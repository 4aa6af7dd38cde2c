/*
 * Drives ConnectPrinterActivity under Robolectric and checks both its views and what the backend
 * reached through TestApp.call holds afterwards. The screen is opened with Screens.jump and the
 * "xpmb" key. Each test signs in first, and the returned token is used for the backend reads.
 * Bluetooth state and bonded devices are set on the shadow adapter before the screen opens, so its
 * first look at Bluetooth already sees them. TestApp.quiet and idleUntil order the screen's own
 * network replies against the taps, so a late reply cannot overwrite the state being checked.
 */
package com.cydarel.mdd.act.smailticket;

import static com.cydarel.mdd.act.Screens.jump;
import static com.cydarel.mdd.act.Screens.text;
import static com.cydarel.mdd.act.Screens.toggle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Switch;

import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.act.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** Mine grid 小票模板: the receipt printer screen and its 打印小票 switch (stored in the store's config). */
@RunWith(RobolectricTestRunner.class)
public class ConnectPrinterActivityTest {

    /**
     * Reads store 1's isPrintReceipt flag from the store config. The toggle test expects 1 after
     * switching printing on and 0 after switching it off.
     */
    private int stored(String token) throws Exception {
        return TestApp.call("GET", "store/config/1", null, token).getJSONObject("data").getIntValue("isPrintReceipt");
    }

    @Test
    public void toggleReceiptPrinting() throws Exception {
        String token = TestApp.signIn();
        ConnectPrinterActivity printer = jump("xpmb", ConnectPrinterActivity.class);
        // The title check confirms that the "xpmb" jump landed on the receipt printer screen and
        // not some other one.
        assertEquals("收银小票机", text(printer, R.id.tv_title));
        Switch print = printer.findViewById(R.id.isPrintReceipt_tv);
        TestApp.quiet(); // the screen's first read lands before the tap
        toggle(print);
        // Polls the backend until the tap's write shows up. A failed read counts as not yet
        // stored, so the loop tries again instead of ending the test on a passing network error.
        TestApp.idleUntil(() -> {
            try {
                return stored(token) == 1;
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(1, stored(token));
        TestApp.quiet(); // the reply to the tap, which sends the screen's own re-read
        TestApp.quiet(); // the re-read lands before the next tap
        // The second tap flips the same Switch back, so the stored flag must return from 1 to 0.
        toggle(print);
        TestApp.idleUntil(() -> {
            try {
                return stored(token) == 0;
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(0, stored(token));
    }

    @Test
    public void supportedModelsAreListed() throws Exception {
        TestApp.signIn();
        ConnectPrinterActivity printer = jump("xpmb", ConnectPrinterActivity.class);
        Screens.tap(printer.findViewById(R.id.tv_rt_title));      // 查看支持型号
        // The supported models appear in a dialog. Waiting until the latest dialog exists and is
        // showing avoids calling findViewById on nothing.
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView models = ShadowDialog.getLatestDialog().findViewById(R.id.recy_list);
        // Both the brand label and its model line must be separate rows of the dialog's list.
        assertNotNull(Screens.withText(models, "佳博:"));
        assertNotNull(Screens.withText(models, "GP-58MB、GP-5890XIII、GP-L80160I、GP-2120TU"));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.kd_ok_btn));
        // The OK button must close the dialog, not merely leave it open behind something else.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void printerFoundAfterBluetoothIsTurnedOnFromThePrompt() throws Exception {
        TestApp.signIn();
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        // With Bluetooth off before the screen opens, the screen asks the system to enable it.
        // That request shows up as the action of the next started activity.
        shadowOf(bluetooth).setEnabled(false);
        ConnectPrinterActivity printer = jump("xpmb", ConnectPrinterActivity.class);
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(printer).getNextStartedActivity().getAction());
        shadowOf(bluetooth).setEnabled(true);                           // the user allows it
        Screens.tap(printer.findViewById(R.id.btBluetoothScan));
        BluetoothDevice found = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(found).setName("GP-58MB");
        // The found printer reaches the screen only as the system delivers it: an ACTION_FOUND
        // broadcast with the device in EXTRA_DEVICE. TestApp.idle then lets the receiver run.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, found));
        TestApp.idle();
        // Each row shows the name and address on two lines, so the expected text is
        // "GP-58MB\n00:11:22:33:44:55".
        assertNotNull(Screens.withText(printer.findViewById(R.id.btlist_recy), "GP-58MB\n00:11:22:33:44:55"));
    }

    @Test
    public void leavingTheScreenStopsListeningForPrinters() throws Exception {
        TestApp.signIn();
        ConnectPrinterActivity printer = jump("xpmb", ConnectPrinterActivity.class);
        Screens.tap(printer.findViewById(R.id.iv_back));
        assertTrue(printer.isFinishing());
        // Finishing alone does not destroy the activity. Settling lets destroy run, which is where
        // its receivers must be unregistered.
        Screens.settle();                                               // the system then destroys it
        // Receivers are matched by identity with the activity's base context. None matching means
        // none the screen registered is still held by the application.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .noneMatch(r -> r.getContext() == printer.getBaseContext()));
    }

    @Test
    public void connectingAPrinterStoresTheChosenModel() throws Exception {
        String token = TestApp.signIn();
        // Bluetooth on and one bonded device are set before opening, so the paired printer is
        // already in btlist_recy without a scan.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BluetoothDevice paired = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(paired).setName("XP-58IIH");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(paired));
        ConnectPrinterActivity printer = jump("xpmb", ConnectPrinterActivity.class);
        TestApp.quiet();
        Screens.tap(printer.findViewById(R.id.selectdevice_rel));      // 选择设备型号: 芯烨
        Screens.tapText(ShadowDialog.getLatestDialog().findViewById(R.id.store_address_recy), "芯烨");
        // The chosen brand is copied to devicename_tv, and the last assertion expects this same
        // value as the stored ticketType.
        assertEquals("芯烨", text(printer, R.id.devicename_tv));
        Screens.tapText(printer.findViewById(R.id.btlist_recy), "XP-58IIH\n00:11:22:33:44:55");
        // Tapping the paired device brings up a dialog. Its yes_lin side (去设置) saves the chosen
        // model, and quiet lets that request finish before the backend read.
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.yes_lin) != null);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes_lin));   // 去设置
        TestApp.quiet();
        assertEquals("芯烨", TestApp.call("GET", "oms/order/ticket/1", null, token).getJSONObject("data").getString("ticketType"));
    }
}
