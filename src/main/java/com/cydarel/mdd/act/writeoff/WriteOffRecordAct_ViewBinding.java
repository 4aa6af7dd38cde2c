/*
 * Binds WriteOffRecordAct to its layout with ButterKnife: nine views are found by id and stored in
 * the activity's fields. Five of them, the back icon, the right title icon, the two filter labels
 * and return_tv, get debounced listeners that call onAllClick with the clicked view. unbind nulls
 * those fields and removes the listeners, and must not be called twice.
 */
package com.cydarel.mdd.act.writeoff;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class WriteOffRecordAct_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null to detect a repeated release.
     */
    private WriteOffRecordAct target;

    /**
     * References to the five clickable views, held separately so their listeners can still be
     * detached in unbind.
     */
    private View ivBackView;
    private View ivRtTitleView;
    private View writeofffilterView;
    private View timefilterView;
    private View returnTvView;

    /**
     * Searches from the decor view, which finds the layout's views only after the content view is
     * set.
     */
    public WriteOffRecordAct_ViewBinding(WriteOffRecordAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public WriteOffRecordAct_ViewBinding(final WriteOffRecordAct target, View source) {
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
        // The refresh layout is found by R.id.refreshLayout and the list by R.id.worecord_recy;
        // the field names differ from the ids, and the ids are what the layout must define.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.worecord_recy, "field 'rlvLevel'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.writeofffilter, "field 'writeofffilter' and method 'onAllClick'");
        target.writeofffilter = Utils.castView(view, R.id.writeofffilter, "field 'writeofffilter'", TextView.class);
        writeofffilterView = view;
        // Every listener routes to onAllClick with its own view as argument; the debouncing
        // ignores a repeat click that arrives before the previous one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAllClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.timefilter, "field 'timefilter' and method 'onAllClick'");
        target.timefilter = Utils.castView(view, R.id.timefilter, "field 'timefilter'", TextView.class);
        timefilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAllClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.return_tv, "field 'return_tv' and method 'onAllClick'");
        target.return_tv = Utils.castView(view, R.id.return_tv, "field 'return_tv'", TextView.class);
        returnTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAllClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        WriteOffRecordAct target = this.target;
        // Throws on a second release so a double unbind is caught rather than masked.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viTitle = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.ivRtTitle = null;
        target.mSwipeRefreshLayout = null;
        target.rlvLevel = null;
        target.writeofffilter = null;
        target.timefilter = null;
        target.return_tv = null;

        // Listeners are cleared through the holder fields, since the activity fields were set to
        // null just above.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivRtTitleView.setOnClickListener(null);
        ivRtTitleView = null;
        writeofffilterView.setOnClickListener(null);
        writeofffilterView = null;
        timefilterView.setOnClickListener(null);
        timefilterView = null;
        returnTvView.setOnClickListener(null);
        returnTvView = null;
    }
}
