/*
 * Binds the views of DadaExpressActivity's layout to its fields and sends clicks on ten of them to
 * the activity's onAllClick method. The constructor finds each view under a root view, casts it to
 * the field's declared type, and for the clickable ones keeps its own reference to the view.
 * unbind later uses those references to remove the listeners, and it clears both the activity's
 * fields and this object's reference to the activity. The constructor must run after the
 * activity's layout is in place, and unbind can run only once.
 */
package com.cydarel.mdd.dadaexpress;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class DadaExpressActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind, which sets it to null and uses that null as the sign that
     * the bindings are already cleared.
     */
    private DadaExpressActivity target;

    /**
     * Each of these fields is one view that got a click listener, kept so unbind can detach that
     * listener even when the activity has no field for the view.
     */
    private View view7f0a007c;
    private View view7f0a0328;
    private View view7f0a024b;
    private View view7f0a0241;
    private View view7f0a010b;
    private View view7f0a0256;
    private View view7f0a0116;
    private View view7f0a0105;
    private View view7f0a005f;
    private View view7f0a0638;

    /**
     * Uses the window's decor view as the search root, so every required id must already be in the
     * activity's content.
     */
    public DadaExpressActivity_ViewBinding(DadaExpressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DadaExpressActivity_ViewBinding(final DadaExpressActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails, using the given description in its message, if no view with this
        // id exists under source, so a layout missing any of these ids stops binding at that
        // point; viTitle is stored as a plain View with no cast.
        target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
        // Fetched once as a plain View so the same object can both be cast into the field and
        // given the click listener below.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Stored before the listener is set so that unbind can reach this exact view to clear its
        // listener.
        view7f0a007c = view;
        // The debouncing listener drops further clicks that arrive before the previous click has
        // been handled, so a fast double tap calls onAllClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All ten listeners call this same method, passing the clicked view, so the
                // activity must tell the sources apart by the view it receives, for example by its
                // id.
                target.onAllClick(p0);
            }
        });
        // findRequiredViewAsType combines the lookup and the cast, so it fails if the id is
        // missing or if the view is not a TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_rt_title, "field 'tvRtTitle' and method 'onAllClick'");
        target.tvRtTitle = Utils.castView(view, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
        view7f0a0328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });
        target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.expense_details_lin, "field 'expense_details_lin' and method 'onAllClick'");
        target.expense_details_lin = Utils.castView(view, R.id.expense_details_lin, "field 'expense_details_lin'", LinearLayout.class);
        view7f0a024b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });
        // pickup_txt is cast to RelativeLayout here, so the layout element with this id must be a
        // RelativeLayout or a subclass of it, whatever its name suggests.
        view = Utils.findRequiredView(source, R.id.pickup_txt, "field 'pickup_txt' and method 'onAllClick'");
        target.pickup_txt = Utils.castView(view, R.id.pickup_txt, "field 'pickup_txt'", RelativeLayout.class);
        view7f0a0241 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });
        target.pickup = Utils.findRequiredViewAsType(source, R.id.pickup, "field 'pickup'", TextView.class);
        target.hwxinxi_txt = Utils.findRequiredViewAsType(source, R.id.hwxinxi_txt, "field 'hwxinxi_txt'", TextView.class);
        target.estimate_txt = Utils.findRequiredViewAsType(source, R.id.estimate_txt, "field 'estimate_txt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.receiving_lin, "field 'receiving_lin' and method 'onAllClick'");
        target.receiving_lin = Utils.castView(view, R.id.receiving_lin, "field 'receiving_lin'", LinearLayout.class);
        view7f0a010b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });
        // hasDz_lin and noDz_lin are bound to different layout types, LinearLayout and
        // RelativeLayout, and each cast must match its layout element.
        target.hasDz_lin = Utils.findRequiredViewAsType(source, R.id.hasdz_lin, "field 'hasDz_lin'", LinearLayout.class);
        target.noDz_lin = Utils.findRequiredViewAsType(source, R.id.nodz_lin, "field 'noDz_lin'", RelativeLayout.class);
        target.shouhurenxinx = Utils.findRequiredViewAsType(source, R.id.shouhurenxinx, "field 'shouhurenxinx'", TextView.class);
        target.shouhuodizhi = Utils.findRequiredViewAsType(source, R.id.shouhuodizhi, "field 'shouhuodizhi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.xiadan, "field 'xiadan' and method 'onAllClick'");
        target.xiadan = Utils.castView(view, R.id.xiadan, "field 'xiadan'", LinearLayout.class);
        view7f0a0256 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });
        target.shopAddress = Utils.findRequiredViewAsType(source, R.id.shopAddress, "field 'shopAddress'", TextView.class);
        target.people_name = Utils.findRequiredViewAsType(source, R.id.people_name, "field 'people_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.insuredprice_rel, "field 'insuredprice_rel' and method 'onAllClick'");
        target.insuredprice_rel = Utils.castView(view, R.id.insuredprice_rel, "field 'insuredprice_rel'", RelativeLayout.class);
        view7f0a0116 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tip_rel, "field 'tip_rel' and method 'onAllClick'");
        target.tip_rel = Utils.castView(view, R.id.tip_rel, "field 'tip_rel'", RelativeLayout.class);
        view7f0a0105 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.store_address_lin, "field 'store_address_lin' and method 'onAllClick'");
        target.store_address_lin = Utils.castView(view, R.id.store_address_lin, "field 'store_address_lin'", LinearLayout.class);
        view7f0a005f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });
        target.insuredprice_txt = Utils.findRequiredViewAsType(source, R.id.insuredprice_txt, "field 'insuredprice_txt'", TextView.class);
        target.tipmoney_txt = Utils.findRequiredViewAsType(source, R.id.tipmoney_txt, "field 'tipmoney_txt'", TextView.class);
        target.tips_tv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tips_tv'", TextView.class);
        // cargoinfo_rel gets a click listener but no activity field, so the view7f0a0638 field
        // below is the only reference kept to it.
        view = Utils.findRequiredView(source, R.id.cargoinfo_rel, "method 'onAllClick'");
        view7f0a0638 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DadaExpressActivity target = this.target;
        // A second call finds target already null and throws IllegalStateException instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so that after unbind this object no longer refers to
        // the activity.
        this.target = null;

        // Nulling the activity's fields drops its references to views that may outlive it; the
        // activity must not use these fields after unbind.
        target.viTitle = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRtTitle = null;
        target.rlyTitle = null;
        target.expense_details_lin = null;
        target.pickup_txt = null;
        target.pickup = null;
        target.hwxinxi_txt = null;
        target.estimate_txt = null;
        target.receiving_lin = null;
        target.hasDz_lin = null;
        target.noDz_lin = null;
        target.shouhurenxinx = null;
        target.shouhuodizhi = null;
        target.xiadan = null;
        target.shopAddress = null;
        target.people_name = null;
        target.insuredprice_rel = null;
        target.tip_rel = null;
        target.store_address_lin = null;
        target.insuredprice_txt = null;
        target.tipmoney_txt = null;
        target.tips_tv = null;

        // Removing each listener breaks the link from the view back to the anonymous listener,
        // which refers to target through the constructor's final parameter.
        view7f0a007c.setOnClickListener(null);
        view7f0a007c = null;
        view7f0a0328.setOnClickListener(null);
        view7f0a0328 = null;
        view7f0a024b.setOnClickListener(null);
        view7f0a024b = null;
        view7f0a0241.setOnClickListener(null);
        view7f0a0241 = null;
        view7f0a010b.setOnClickListener(null);
        view7f0a010b = null;
        view7f0a0256.setOnClickListener(null);
        view7f0a0256 = null;
        view7f0a0116.setOnClickListener(null);
        view7f0a0116 = null;
        view7f0a0105.setOnClickListener(null);
        view7f0a0105 = null;
        view7f0a005f.setOnClickListener(null);
        view7f0a005f = null;
        // cargoinfo_rel's listener is removed like the others, even though no activity field
        // refers to that view.
        view7f0a0638.setOnClickListener(null);
        view7f0a0638 = null;
    }
}
