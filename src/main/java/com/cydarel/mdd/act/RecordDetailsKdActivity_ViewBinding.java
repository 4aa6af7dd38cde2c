/*
 * Binds the views of the order details screen into its activity and wires three of them to one
 * click handler, then releases them again. A constructor looks up each required view by id under
 * the given root (the window's decor view by default), casts it and stores it in the activity's
 * field. The back icon, the order status row and the refresh icon also get a debounced listener
 * that calls onAllClick. unbind must follow construction once: it nulls every field set here and
 * detaches the three listeners, which is why those views are also kept in this object.
 */
package com.cydarel.mdd.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

/**
 * 订单详情
 */
public class RecordDetailsKdActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null, which also marks the bindings as
     * cleared.
     */
    private RecordDetailsKdActivity target;

    /**
     * Back icon, kept so unbind can detach its listener; the two fields below hold the order
     * status row and the refresh icon for the same reason.
     */
    private View view7f09048f;

    private View view7f09071c;

    private View view7f0909db;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set, or the required lookups below throw.
     */
    public RecordDetailsKdActivity_ViewBinding(RecordDetailsKdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RecordDetailsKdActivity_ViewBinding(final RecordDetailsKdActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if the id is absent under source, and the quoted text
        // names the field and handler in that error; the AsType and castView calls also check the
        // view's class.
        target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f09048f = view;
        // The debounced listener drops a repeat click that comes before the library re-enables
        // clicks, so a quick double tap calls onAllClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
        target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
        target.danhao_txt = Utils.findRequiredViewAsType(source, R.id.danhao_txt, "field 'danhao_txt'", TextView.class);
        target.cope_txt = Utils.findRequiredViewAsType(source, R.id.cope_txt, "field 'cope_txt'", TextView.class);
        target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
        target.discountLastMoney = Utils.findRequiredViewAsType(source, R.id.discountLastMoney, "field 'discountLastMoney'", TextView.class);
        target.fromAddressDetail = Utils.findRequiredViewAsType(source, R.id.fromAddressDetail, "field 'fromAddressDetail'", TextView.class);
        target.toAddressDetail = Utils.findRequiredViewAsType(source, R.id.toAddressDetail, "field 'toAddressDetail'", TextView.class);
        target.pickUpIme = Utils.findRequiredViewAsType(source, R.id.pickUpIme, "field 'pickUpIme'", TextView.class);
        target.goodType = Utils.findRequiredViewAsType(source, R.id.goodType, "field 'goodType'", TextView.class);
        target.continuWeight = Utils.findRequiredViewAsType(source, R.id.continuWeight, "field 'continuWeight'", TextView.class);
        target.courierVOname = Utils.findRequiredViewAsType(source, R.id.courierVOname, "field 'courierVOname'", TextView.class);
        target.estimateDeliveryTimeTip = Utils.findRequiredViewAsType(source, R.id.estimateDeliveryTimeTip, "field 'estimateDeliveryTimeTip'", TextView.class);
        target.appointType = Utils.findRequiredViewAsType(source, R.id.appointType, "field 'appointType'", TextView.class);
        // The status row and the refresh icon share the back icon's entry point, so onAllClick
        // must tell them apart by the clicked view's id.
        view = Utils.findRequiredView(source, R.id.orderStatusType, "field 'orderStatusType' and method 'onAllClick'");
        target.orderStatusType = Utils.castView(view, R.id.orderStatusType, "field 'orderStatusType'", LinearLayout.class);
        view7f09071c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });
        target.outto_lin = Utils.findRequiredViewAsType(source, R.id.outto_lin, "field 'outto_lin'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.shuaxin_img, "field 'shuaxin_img' and method 'onAllClick'");
        target.shuaxin_img = Utils.castView(view, R.id.shuaxin_img, "field 'shuaxin_img'", ImageView.class);
        view7f0909db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });
        target.phoneCall_rel = Utils.findRequiredViewAsType(source, R.id.phoneCall_rel, "field 'phoneCall_rel'", RelativeLayout.class);
        target.phoneCall_tv = Utils.findRequiredViewAsType(source, R.id.phoneCall_tv, "field 'phoneCall_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        // The field is copied to a local before it is cleared, so this call can still null the
        // views while a second call finds null and throws.
        RecordDetailsKdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viTitle = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRtTitle = null;
        target.rlyTitle = null;
        target.danhao_txt = null;
        target.cope_txt = null;
        target.createTime = null;
        target.discountLastMoney = null;
        target.fromAddressDetail = null;
        target.toAddressDetail = null;
        target.pickUpIme = null;
        target.goodType = null;
        target.continuWeight = null;
        target.courierVOname = null;
        target.estimateDeliveryTimeTip = null;
        target.appointType = null;
        target.orderStatusType = null;
        target.outto_lin = null;
        target.shuaxin_img = null;
        target.phoneCall_rel = null;
        target.phoneCall_tv = null;

        // The anonymous listeners capture the activity, so removing them from the views drops that
        // reference as well as nulling the fields.
        view7f09048f.setOnClickListener(null);
        view7f09048f = null;
        view7f09071c.setOnClickListener(null);
        view7f09071c = null;
        view7f0909db.setOnClickListener(null);
        view7f0909db = null;
    }
}
