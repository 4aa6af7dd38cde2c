/*
 * Writes the selected wheel label and position into the activity's isday and dayposition fields,
 * then calls getHousCy with that position and the activity's housCY.
 */
package com.cydarel.mdd.act.newEexpress;

import android.util.Log;

import com.cydarel.mdd.view.CycleWheelViewHous;

class IntraCityExpressDaySelectedListener implements CycleWheelViewHous.WheelItemSelectedListener {

    final IntraCityExpressActivity intraCityExpressActivity;

    IntraCityExpressDaySelectedListener(IntraCityExpressActivity activity) {
        this.intraCityExpressActivity = activity;
    }

    @Override
    public void onItemSelected(int position, String label) {
        Log.d("test========0", label);
        intraCityExpressActivity.isday = label;
        intraCityExpressActivity.dayposition = position;
        intraCityExpressActivity.getHousCy(intraCityExpressActivity.dayposition, intraCityExpressActivity.housCY);
    }
}
