/*
 * Binds WriteOffSearchAct to its layout with ButterKnife, filling seven activity fields from view
 * ids and sending clicks on the back and right title icons to onAllClick through debounced
 * listeners. The search box, refresh layout and list are bound without listeners. unbind clears
 * the fields and both listeners and throws if called again.
 */
package com.cydarel.mdd.act.writeoff;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class WriteOffSearchAct_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that state is what makes a second unbind throw.
     */
    private WriteOffSearchAct target;

    /**
     * Only these two views get listeners, so only they need holder fields for unbind.
     */
    private View ivBackView;
    private View ivRtTitleView;

    /**
     * Relies on the content view already being set, as lookups start at the window's decor view.
     */
    public WriteOffSearchAct_ViewBinding(WriteOffSearchAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public WriteOffSearchAct_ViewBinding(final WriteOffSearchAct target, View source) {
        this.target = target;

        View view;
        target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAllClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_rt_title, "field 'ivRtTitle' and method 'onAllClick'");
        target.ivRtTitle = Utils.castView(view, R.id.iv_rt_title, "field 'ivRtTitle'", ImageView.class);
        ivRtTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAllClick(v);
            }
        });
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.worecord_recy, "field 'rlvLevel'", RecyclerView.class);
        // edit_search must be an EditText in the layout, or the typed lookup throws.
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        WriteOffSearchAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viTitle = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.ivRtTitle = null;
        target.mSwipeRefreshLayout = null;
        target.rlvLevel = null;
        target.editSearch = null;

        // Removing the listeners drops the views' references to the activity captured by each
        // listener.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivRtTitleView.setOnClickListener(null);
        ivRtTitleView = null;
    }
}
