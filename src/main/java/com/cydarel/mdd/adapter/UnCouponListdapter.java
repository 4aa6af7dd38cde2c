package com.cydarel.mdd.adapter;

import android.content.Context;

import com.cydarel.mdd.mymodel.CouponDeliveryModel;

import java.util.List;

/**
 * Coupons that cannot be used for the current delivery: CouponListdapter's rows with nothing
 * selected, drawn faded.
 */
public class UnCouponListdapter extends CouponListdapter {

    public UnCouponListdapter(Context context, List<CouponDeliveryModel.UnavailableBean> list) {
        super(context, list);
        setpositon(-1);
    }

    @Override
    public void onBindViewHolder(CouponListdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setAlpha(0.5f);
    }
}
