/*
 * Wires StoreCollectionActivity to its layout through ButterKnife: the constructor looks up
 * fourteen views by resource id and stores them in the activity's fields. It also attaches a
 * debounced click listener to five of them that calls the activity's onAllClick. unbind undoes
 * this, nulling the activity's fields and detaching each listener, and may run only once per
 * binding.
 */
package com.cydarel.mdd.act.writeoff;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class StoreCollectionActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private StoreCollectionActivity target;

    /**
     * Kept only so unbind can remove the listeners, because the activity fields are nulled first
     * and could no longer be used for that.
     */
    private View ivBackView;
    private View collectionrecordLinView;
    private View paidLinView;
    private View shoukuancodeView;
    private View finshLinView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set; otherwise findRequiredView throws for the first missing id, vi_title.
     */
    public StoreCollectionActivity_ViewBinding(StoreCollectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StoreCollectionActivity_ViewBinding(final StoreCollectionActivity target, View source) {
        this.target = target;

        View view;
        // vi_title is stored as a plain View, so no type check applies to it.
        target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
        // Clickable views are looked up once with findRequiredView, then castView checks the type
        // for the field; a view of another class throws IllegalStateException naming the field.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener drops a second click arriving before the first has been
        // handled, so a fast double tap reaches onAllClick once; the clicked view is passed on so
        // the single handler can tell the five sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAllClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.collectionrecord_lin, "field 'collectionrecord_lin' and method 'onAllClick'");
        target.collectionrecord_lin = Utils.castView(view, R.id.collectionrecord_lin, "field 'collectionrecord_lin'", LinearLayout.class);
        collectionrecordLinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAllClick(v);
            }
        });
        // These views are bound only for the activity's own use, with no listener; each lookup
        // fails fast if the id is absent or the view has another type.
        target.paymentcode_img = Utils.findRequiredViewAsType(source, R.id.paymentcode_img, "field 'paymentcode_img'", ImageView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.paymentcode_lin = Utils.findRequiredViewAsType(source, R.id.paymentcode_lin, "field 'paymentcode_lin'", LinearLayout.class);
        target.paysuccess_lin = Utils.findRequiredViewAsType(source, R.id.paysuccess_lin, "field 'paysuccess_lin'", LinearLayout.class);
        target.payfail_lin = Utils.findRequiredViewAsType(source, R.id.payfail_lin, "field 'payfail_lin'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.paid_lin, "field 'paid_lin' and method 'onAllClick'");
        target.paid_lin = Utils.castView(view, R.id.paid_lin, "field 'paid_lin'", TextView.class);
        paidLinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAllClick(v);
            }
        });
        target.fail_txt = Utils.findRequiredViewAsType(source, R.id.fail_txt, "field 'fail_txt'", TextView.class);
        target.overdue = Utils.findRequiredViewAsType(source, R.id.overdue, "field 'overdue'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.shoukuancode, "field 'shoukuancode' and method 'onAllClick'");
        target.shoukuancode = Utils.castView(view, R.id.shoukuancode, "field 'shoukuancode'", LinearLayout.class);
        shoukuancodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAllClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.finsh_lin, "field 'finsh_lin' and method 'onAllClick'");
        target.finsh_lin = Utils.castView(view, R.id.finsh_lin, "field 'finsh_lin'", LinearLayout.class);
        finshLinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAllClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        StoreCollectionActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding stops holding the activity before the views are
        // released.
        this.target = null;

        target.viTitle = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.collectionrecord_lin = null;
        target.paymentcode_img = null;
        target.tv_money = null;
        target.paymentcode_lin = null;
        target.paysuccess_lin = null;
        target.payfail_lin = null;
        target.paid_lin = null;
        target.fail_txt = null;
        target.overdue = null;
        target.shoukuancode = null;
        target.finsh_lin = null;

        // Each anonymous listener captures target, so a listener left on its view would keep the
        // activity reachable.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        collectionrecordLinView.setOnClickListener(null);
        collectionrecordLinView = null;
        paidLinView.setOnClickListener(null);
        paidLinView = null;
        shoukuancodeView.setOnClickListener(null);
        shoukuancodeView = null;
        finshLinView.setOnClickListener(null);
        finshLinView = null;
    }
}
