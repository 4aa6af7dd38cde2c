package com.cydarel.mdd.act;

import static com.cydarel.mdd.act.Screens.click;
import static com.cydarel.mdd.act.Screens.open;
import static com.cydarel.mdd.act.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.pointSelection.NewPoiSelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 同城送货 › 收货地址: the customer's place picked on the map. */
@RunWith(RobolectricTestRunner.class)
public class ReceivingActivityTest {

    @Test
    public void pickCustomerPlaceOnMap() throws Exception {
        TestApp.signIn();
        // as RunErrandsActivity opens it: every receiver field blank
        Intent blank = new Intent();
        for (String k : new String[] {"toReceiverName", "toMobile", "toAddress", "toAddressDetail", "toLongitude", "toLatitude", "userMobile"}) {
            blank.putExtra(k, "");
        }
        ReceivingActivity a = open(ReceivingActivity.class, blank);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        click(a, R.id.address_rel);
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(NewPoiSelectionActivity.class.getName(), picker.getComponent().getClassName());
        // the map picker's 确定 answers as NewPoiSelectionActivity does
        shadowOf(a).receiveResult(picker, 1, new Intent().putExtra("codedContent",
                "银泰百货,浙江省杭州市上城区延安路98号,30.255,120.167,浙江省,杭州市,上城区"));
        TestApp.idle();
        assertEquals("浙江省杭州市上城区延安路98号银泰百货", text(a, R.id.region_edit));
        assertEquals("浙江省杭州市上城区延安路98号", text(a, R.id.sele_address_txt));
    }
}
