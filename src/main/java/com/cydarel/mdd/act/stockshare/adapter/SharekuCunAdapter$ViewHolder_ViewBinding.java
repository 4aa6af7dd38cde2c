/*
 * Connects a SharekuCunAdapter.ViewHolder to its row view: the constructor finds the name and
 * stock TextViews in source and stores them on the holder, and unbind drops the holder reference
 * and both fields. Each lookup throws if the id is absent or the view is not a TextView.
 */
package com.cydarel.mdd.act.stockshare.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class  SharekuCunAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SharekuCunAdapter.ViewHolder target;

    public  SharekuCunAdapter$ViewHolder_ViewBinding(SharekuCunAdapter.ViewHolder target, View source) {
        this.target = target;

        target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);

        target.tv_kc = Utils.findRequiredViewAsType(source, R.id.tv_kc, "field 'tv_kc'", TextView.class);

    }

    @Override
    public void unbind() {
        SharekuCunAdapter.ViewHolder target = this.target;
        // target doubles as the bound flag, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.name_tv = null;
        target.tv_kc = null;

    }
}
