/*
 * Binds an AddDetailsFragment's views from the source view passed in. The refresh layout, list,
 * no-data row and month total label are looked up by id. The month label and month row also get
 * debounced click listeners that call the fragment's onAllClick. unbind nulls those fields,
 * detaches both listeners, and throws if it is called a second time.
 */
package com.cydarel.mdd.act.recharge.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.cydarel.mdd.R;

public class AddDetailsFragment_ViewBinding implements Unbinder {

    private AddDetailsFragment target;

    /**
     * Held so unbind can detach the click listeners after the fragment's own references are
     * cleared.
     */
    private View mouthTxtView;
    private View mouthLinView;

    public AddDetailsFragment_ViewBinding(AddDetailsFragment target, View source) {
        this.target = target;
        // Holder that catches each clickable view from the lookup inside castView before it is
        // copied to its own field.
        View view;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.mouth_txt = Utils.castView(view = Utils.findRequiredView(source, R.id.mouth_txt, "field 'mouth_txt' and method 'onAllClick'"), R.id.mouth_txt, "field 'mouth_txt'", TextView.class);
        mouthTxtView = view;
        // The debounce drops a click that follows another one too closely, so a double tap opens
        // the picker once.
        mouthTxtView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });
        target.nodata_lin = Utils.findRequiredViewAsType(source, R.id.nodata_lin, "field 'nodata_lin'", LinearLayout.class);
        target.monthquotaintv = Utils.findRequiredViewAsType(source, R.id.monthquotaintv, "field 'monthquotaintv'", TextView.class);
        target.mouth_lin = Utils.castView(view = Utils.findRequiredView(source, R.id.mouth_lin, "field 'mouth_lin' and method 'onAllClick'"), R.id.mouth_lin, "field 'mouth_lin'", LinearLayout.class);
        mouthLinView = view;
        mouthLinView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddDetailsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields, so a repeated unbind hits the exception above.
        this.target = null;

        target.refreshLayout = null;
        target.recycler = null;
        target.mouth_txt = null;
        target.nodata_lin = null;
        target.monthquotaintv = null;
        target.mouth_lin = null;

        mouthTxtView.setOnClickListener(null);
        mouthTxtView = null;
        mouthLinView.setOnClickListener(null);
        mouthLinView = null;
    }
}
