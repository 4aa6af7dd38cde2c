/*
 * ButterKnife binding for ModeAdapter.ViewHolder. The constructor looks up xuanzhong_tv in the
 * item view and assigns it, and fails if the view is missing or of the wrong type. unbind clears
 * the field.
 */
package com.cydarel.mdd.adapter;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class ModeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ModeAdapter.ViewHolder target;

    @android.support.annotation.UiThread
    public ModeAdapter$ViewHolder_ViewBinding(ModeAdapter.ViewHolder target, View source) {
        this.target = target;

        target.xuanzhong_tv = Utils.findRequiredViewAsType(source, R.id.xuanzhong_tv, "field 'xuanzhong_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModeAdapter.ViewHolder target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.xuanzhong_tv = null;

    }
}
