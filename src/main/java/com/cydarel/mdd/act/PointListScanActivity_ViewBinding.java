/*
 * Connects PointListScanActivity's li_fanhui layout to its field and sends its clicks to
 * onAllClick, then undoes both in unbind. The lookups run in the constructor, so the activity's
 * content view must already be set.
 */
package com.cydarel.mdd.act;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class PointListScanActivity_ViewBinding implements Unbinder {
    private PointListScanActivity target;

    private View viewLiFanhui;

    public PointListScanActivity_ViewBinding(PointListScanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PointListScanActivity_ViewBinding(final PointListScanActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.li_fanhui, "field 'li_fanhui' and method 'onAllClick'");
        target.li_fanhui = Utils.castView(view, R.id.li_fanhui, "field 'li_fanhui'", LinearLayout.class);
        viewLiFanhui = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PointListScanActivity target = this.target;
        // Clearing target before anything else means a second unbind call stops at this check
        // instead of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.li_fanhui = null;

        viewLiFanhui.setOnClickListener(null);
        viewLiFanhui = null;
    }
}
