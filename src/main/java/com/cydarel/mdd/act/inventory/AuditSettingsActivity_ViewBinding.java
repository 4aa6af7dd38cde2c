/*
 * Connects AuditSettingsActivity's annotated fields to the views in its layout and sends clicks on
 * the back button and the OK text to onAllClick. Each view is looked up by id and cast, and a
 * missing or wrongly typed view fails at once. The two clickable views are kept so unbind can
 * detach their listeners. unbind clears the target first, so a second call throws.
 */
package com.cydarel.mdd.act.inventory;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class AuditSettingsActivity_ViewBinding implements Unbinder {
    private AuditSettingsActivity target;

    /**
     * Views that got click listeners, held only so unbind can remove them.
     */
    private View view2131297423;
    private View view2131298049;

    public AuditSettingsActivity_ViewBinding(AuditSettingsActivity target) {
        // Looks up views in the window's decor view, so the activity's content view has to be in
        // place first.
        this(target, target.getWindow().getDecorView());
    }

    public AuditSettingsActivity_ViewBinding(final AuditSettingsActivity target, View source) {
        this.target = target;

        View view;
        target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
        // Lookup and cast are done in two steps here because this view also needs a click
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131297423 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAllClick(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.iv_rt_title = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
        target.rly_title = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rly_title'", RelativeLayout.class);
        target.tv_rt_title = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tv_rt_title'", TextView.class);
        target.inventoryPrimaryUnitNum_tv = Utils.findRequiredViewAsType(source, R.id.inventoryPrimaryUnitNum_tv, "field 'inventoryPrimaryUnitNum_tv'", TextView.class);
        // Cast to Switch, so the layout must use a Switch for switch_audit or binding fails.
        target.switch_audit = Utils.findRequiredViewAsType(source, R.id.switch_audit, "field 'switch_audit'", Switch.class);
        view = Utils.findRequiredView(source, R.id.ok_tv, "field 'ok_tv' and method 'onAllClick'");
        target.ok_tv = Utils.castView(view, R.id.ok_tv, "field 'ok_tv'", TextView.class);
        view2131298049 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAllClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AuditSettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared so the activity's views can be released after unbinding.
        target.viTitle = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.iv_rt_title = null;
        target.rly_title = null;
        target.tv_rt_title = null;
        target.inventoryPrimaryUnitNum_tv = null;
        target.switch_audit = null;
        target.ok_tv = null;

        // Removing the listeners drops their hold on the target.
        view2131297423.setOnClickListener(null);
        view2131297423 = null;
        view2131298049.setOnClickListener(null);
        view2131298049 = null;
    }
}
