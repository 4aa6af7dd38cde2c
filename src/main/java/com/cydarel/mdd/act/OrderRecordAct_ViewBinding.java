/*
 * Binds the views of OrderRecordAct's layout to the activity's fields and sends clicks on three of
 * them to its onAllClick handler, then undoes all of that in unbind. Construction looks up every
 * view under a given root and throws if a required id is missing or the view has the wrong class.
 * unbind clears the fields and detaches the listeners, and it can run only once per instance.
 */
package com.cydarel.mdd.act;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class OrderRecordAct_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private OrderRecordAct target;

    /**
     * Kept so unbind can remove the click listener from the back button view; the other two view
     * fields do the same for their clickable views.
     */
    private View view7f09048f;

    private View view7f090e01;

    private View view7f09066b;

    /**
     * Uses the window's decor view as the lookup root, so the activity must already have set its
     * content view.
     */
    public OrderRecordAct_ViewBinding(OrderRecordAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderRecordAct_ViewBinding(final OrderRecordAct target, View source) {
        this.target = target;

        View view;
        target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
        // Each of the three clickable views is looked up once and stored both in the target field
        // and in its holder field. It then gets a debounced listener that passes the clicked view
        // to onAllClick, so the handler tells the three apart by id.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f09048f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAllClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.iv_rt_title = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.zhucetimetxt, "field 'zhucetimetxt' and method 'onAllClick'");
        target.zhucetimetxt = Utils.castView(view, R.id.zhucetimetxt, "field 'zhucetimetxt'", TextView.class);
        view7f090e01 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAllClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.membertype_txt, "field 'membertype_txt' and method 'onAllClick'");
        target.membertype_txt = Utils.castView(view, R.id.membertype_txt, "field 'membertype_txt'", TextView.class);
        view7f09066b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAllClick(v);
            }
        });
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.worecord_recy, "field 'rlvLevel'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The target is read and then set to null first, so a repeated call reaches the exception
        // below instead of clearing everything twice.
        OrderRecordAct target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viTitle = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.iv_rt_title = null;
        target.zhucetimetxt = null;
        target.membertype_txt = null;
        target.mSwipeRefreshLayout = null;
        target.rlvLevel = null;

        // Removing the listeners lets the views drop their references to the activity.
        view7f09048f.setOnClickListener(null);
        view7f09048f = null;
        view7f090e01.setOnClickListener(null);
        view7f090e01 = null;
        view7f09066b.setOnClickListener(null);
        view7f09066b = null;
    }
}
