/*
 * Handles a click on a stock item. Items with SN enabled get a fresh first-page SN list request,
 * and other items get a toast.
 */
package com.cydarel.mdd.act.writeoff;

import android.view.View;

import com.cydarel.mdd.mymodel.HxStockListModel;

class NewAddAtemSnClickListener implements View.OnClickListener {
    final NewAddAtemActivity activity;
    final HxStockListModel.ListBean listBean;

    NewAddAtemSnClickListener(NewAddAtemActivity activity, HxStockListModel.ListBean bean) {
        this.activity = activity;
        this.listBean = bean;
    }

    @Override
    public void onClick(View view) {
        // Only the exact string "1" counts as enabled, and the returned value must not be null
        // because equals is called on it.
        if (this.listBean.getIsEnableSn().equals("1")) {
            // Resets paging so getSnList starts from page 1 for this SKU.
            this.activity.mNextRequestPage1 = 1;
            this.activity.getSnList(true, this.listBean.getSkuId(), this.listBean);
        } else {
            this.activity.showtoas("暂无sn码");
        }
    }
}
