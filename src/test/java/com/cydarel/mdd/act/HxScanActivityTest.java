/*
 * Builds the product picker with an empty "codedContent" extra and taps its scan entry. It then
 * checks that the scanner was started for a result with jumpPage 1. The scanner is built from that
 * same intent, and since Robolectric offers no camera it shows a failure toast and finishes.
 */
package com.cydarel.mdd.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.act.writeoff.NewAddAtemActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Scanning a product into the sale: the picker's 扫一扫 opens the scanner; with no camera here it says so and closes. */
@RunWith(RobolectricTestRunner.class)
public class HxScanActivityTest {

    @Test
    public void scannerWithoutCameraSaysSoAndCloses() throws Exception {
        TestApp.signIn();
        Screens.grantPermissions();
        NewAddAtemActivity picker = Robolectric.buildActivity(NewAddAtemActivity.class,
                new Intent().putExtra("codedContent", "")).setup().get();
        Screens.tap(picker.findViewById(R.id.saoysao_lin));
        // The scanner is started for a result, so it is read from the for-result queue rather than
        // through getNextStartedActivity.
        Intent scan = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(HxScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(1, scan.getIntExtra("jumpPage", 0));
        HxScanActivity act = Robolectric.buildActivity(HxScanActivity.class, scan).setup().get();
        assertEquals("失败：相机不可用", Screens.toast());
        assertTrue(act.isFinishing());
    }
}
