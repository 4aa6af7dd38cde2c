/*
 * Binds the views of BrandZoneActivity's layout to its fields and sends clicks on the back icon,
 * the add-brand text, the bottom bar and the copy text to its onAllClick method. Lookups start at
 * the activity's decor view unless another root is given. Every lookup is required, so a missing
 * id or a wrong view type fails in the constructor with a message naming the field. The four
 * clickable views are kept in fields so unbind can remove their listeners after nulling the
 * activity's fields; unbind works once and throws on a second call.
 */
package com.cydarel.mdd.act;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mxy.fpshadowlayout.FpShadowLayout;
import com.cydarel.mdd.R;

public class BrandZoneActivity_ViewBinding implements Unbinder {
    private BrandZoneActivity target;

    /**
     * Each ...ValueView field holds a view that was given a click listener, and is kept only so
     * unbind can remove it.
     */
    private View ivBackValueView;

    private View addBrandTvValueView;

    private View rlBottonValueView;

    private View copyWxTvValueView;


    public BrandZoneActivity_ViewBinding(BrandZoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BrandZoneActivity_ViewBinding(BrandZoneActivity target, View source) {
        this.target = target;

        target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
        // Reused for each view that needs both a field and a listener; its value is copied into
        // the matching ...ValueView field before the next reuse.
        View view;
        target.ivBack = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackValueView = view;
        // Debounced, so a rapid second tap is ignored until the main thread re-enables clicks, and
        // onAllClick runs once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // tv_rt_title is bound as a field only; no click listener is set on it here.
        target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
        target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
        target.fpsh = Utils.findRequiredViewAsType(source, R.id.fpsh, "field 'fpsh'", FpShadowLayout.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_Brand, "field 'mRecyclerView'", RecyclerView.class);
        target.no_data_layout_lin = Utils.findRequiredViewAsType(source, R.id.no_data_layout_lin, "field 'no_data_layout_lin'", LinearLayout.class);
        // Same steps as for the back icon: the view is found, cast, stored for unbind, and its
        // clicks are sent to onAllClick.
        target.add_brand_tv = Utils.castView(view = Utils.findRequiredView(source, R.id.add_brand_tv, "field 'add_brand_tv' and method 'onAllClick'"), R.id.add_brand_tv, "field 'add_brand_tv'", TextView.class);
        addBrandTvValueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });

        target.rl_botton = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_botton, "field 'rl_botton' and method 'onAllClick'"), R.id.rl_botton, "field 'rl_botton'", RelativeLayout.class);
        rlBottonValueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });

        // Clicks here reach onAllClick, which copies appCusWx to the clipboard.
        target.copy_wx_tv = Utils.castView(view = Utils.findRequiredView(source, R.id.copy_wx_tv, "field 'copy_wx_tv' and method 'onAllClick'"), R.id.copy_wx_tv, "field 'copy_wx_tv'", TextView.class);
        copyWxTvValueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BrandZoneActivity target = this.target;
        // target is nulled before the fields are cleared, so a repeated unbind fails here instead
        // of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viTitle = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRtTitle = null;
        target.rlyTitle = null;
        target.fpsh = null;
        target.swipeLayout = null;
        target.mRecyclerView = null;
        target.no_data_layout_lin = null;
        target.add_brand_tv = null;
        target.rl_botton = null;
        target.copy_wx_tv = null;

        // Each listener is removed from its kept view so the view no longer refers to this binding
        // or the activity.
        ivBackValueView.setOnClickListener(null);
        ivBackValueView = null;

        addBrandTvValueView.setOnClickListener(null);
        addBrandTvValueView = null;

        rlBottonValueView.setOnClickListener(null);
        rlBottonValueView = null;

        copyWxTvValueView.setOnClickListener(null);
        copyWxTvValueView = null;
    }
}
