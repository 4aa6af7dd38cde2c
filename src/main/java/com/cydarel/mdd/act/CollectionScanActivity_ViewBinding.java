/*
 * Binds CollectionScanActivity's back button li_fanhui to its field and sends its taps to
 * onAllClick; unbind clears the field and the listener, and it throws if called again.
 */
package com.cydarel.mdd.act;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class CollectionScanActivity_ViewBinding implements Unbinder {
    private CollectionScanActivity target;

    private View view2131297700;

    public CollectionScanActivity_ViewBinding(CollectionScanActivity target) {
        // Searches the whole window through the decor view, so the content layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public CollectionScanActivity_ViewBinding(final CollectionScanActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if li_fanhui is missing from the layout; castView throws if
        // it is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.li_fanhui, "field 'li_fanhui' and method 'onAllClick'");
        target.li_fanhui = Utils.castView(view, R.id.li_fanhui, "field 'li_fanhui'", LinearLayout.class);
        view2131297700 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAllClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CollectionScanActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.li_fanhui = null;
            // Removing the listener drops its reference to the activity before the view reference
            // is cleared.
            this.view2131297700.setOnClickListener(null);
            this.view2131297700 = null;
        }
    }
}
