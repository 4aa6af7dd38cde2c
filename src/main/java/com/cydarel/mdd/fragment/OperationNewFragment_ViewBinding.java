/*
 * Binds seventeen fields of an OperationNewFragment to views in its layout and sends clicks on
 * nine of them to the fragment's onAllClick. The constructor finds each view by id in the given
 * source view, and for clickable ones keeps a private reference and sets a debouncing listener.
 * unbind clears the target, nulls all seventeen fragment fields and then removes each of the nine
 * listeners. Each instance supports one bind and one unbind.
 */
package com.cydarel.mdd.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class OperationNewFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it is non-null from the constructor until unbind, and that null is
     * what makes a second unbind throw.
     */
    private OperationNewFragment target;

    /**
     * The nine clickable views, kept only so that unbind can detach their listeners after the
     * fragment's fields are cleared.
     */
    private View view2131299556;
    private View view2131299417;
    private View view2131299461;
    private View view2131299414;
    private View view2131299412;
    private View view2131299418;
    private View view2131299416;
    private View view2131299413;
    private View view2131299415;

    /**
     * Every lookup is required: a missing id or a view of the wrong type throws during binding,
     * with the quoted field name in the message.
     */
    public OperationNewFragment_ViewBinding(final OperationNewFragment target, View source) {
        this.target = target;

        // One local is reused for each clickable view: it is found, cast into the fragment's
        // field, saved here and then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_operation_date, "field 'tv_operation_date' and method 'onAllClick'");
        target.tv_operation_date = Utils.castView(view, R.id.tv_operation_date, "field 'tv_operation_date'", TextView.class);
        view2131299556 = view;
        // The debouncing listener ignores a click that comes before clicks are re-enabled after an
        // earlier one. The clicked view is passed on, and onAllClick uses its id to open the
        // picker or a statistics link.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_operation_person_analyse, "field 'tv_operation_person_analyse' and method 'onAllClick'");
        target.tv_operation_person_analyse = Utils.castView(view, R.id.tv_operation_person_analyse, "field 'tv_operation_person_analyse'", TextView.class);
        view2131299417 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });
        // The cast type must match both the layout and the fragment field; this tile is a
        // RelativeLayout, while the analyse and amount views are TextViews.
        view = Utils.findRequiredView(source, R.id.tv_operation_person_store, "field 'tv_operation_person_store' and method 'onAllClick'");
        target.tv_operation_person_store = Utils.castView(view, R.id.tv_operation_person_store, "field 'tv_operation_person_store'", RelativeLayout.class);
        view2131299461 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_operation_person_active, "field 'tv_operation_person_active' and method 'onAllClick'");
        target.tv_operation_person_active = Utils.castView(view, R.id.tv_operation_person_active, "field 'tv_operation_person_active'", RelativeLayout.class);
        view2131299414 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_person_total_amt, "field 'tv_person_total_amt' and method 'onAllClick'");
        target.tv_person_total_amt = Utils.castView(view, R.id.tv_person_total_amt, "field 'tv_person_total_amt'", TextView.class);
        view2131299412 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });
        // These four personal counters are display-only and get no listener, so the private view
        // fields do not track them.
        target.tv_person_total_store = Utils.findRequiredViewAsType(source, R.id.tv_person_total_store, "field 'tv_person_total_store'", TextView.class);
        target.tv_person_add_store = Utils.findRequiredViewAsType(source, R.id.tv_person_add_store, "field 'tv_person_add_store'", TextView.class);
        target.tv_person_total_active = Utils.findRequiredViewAsType(source, R.id.tv_person_total_active, "field 'tv_person_total_active'", TextView.class);
        target.tv_person_add_active = Utils.findRequiredViewAsType(source, R.id.tv_person_add_active, "field 'tv_person_add_active'", TextView.class);
        // The team views repeat the personal pattern: three tiles and one amount view get
        // listeners, and four counters follow without one.
        view = Utils.findRequiredView(source, R.id.tv_operation_team_analyse, "field 'tv_operation_team_analyse' and method 'onAllClick'");
        target.tv_operation_team_analyse = Utils.castView(view, R.id.tv_operation_team_analyse, "field 'tv_operation_team_analyse'", TextView.class);
        view2131299418 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_operation_team_store, "field 'tv_operation_team_store' and method 'onAllClick'");
        target.tv_operation_team_store = Utils.castView(view, R.id.tv_operation_team_store, "field 'tv_operation_team_store'", RelativeLayout.class);
        view2131299416 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_operation_team_active, "field 'tv_operation_team_active' and method 'onAllClick'");
        target.tv_operation_team_active = Utils.castView(view, R.id.tv_operation_team_active, "field 'tv_operation_team_active'", RelativeLayout.class);
        view2131299413 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_team_total_amt, "field 'tv_team_total_amt' and method 'onAllClick'");
        target.tv_team_total_amt = Utils.castView(view, R.id.tv_team_total_amt, "field 'tv_team_total_amt'", TextView.class);
        view2131299415 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });
        // The last four team counters are display-only, like the personal ones above.
        target.tv_team_total_store = Utils.findRequiredViewAsType(source, R.id.tv_team_total_store, "field 'tv_team_total_store'", TextView.class);
        target.tv_team_add_store = Utils.findRequiredViewAsType(source, R.id.tv_team_add_store, "field 'tv_team_add_store'", TextView.class);
        target.tv_team_total_active = Utils.findRequiredViewAsType(source, R.id.tv_team_total_active, "field 'tv_team_total_active'", TextView.class);
        target.tv_team_add_active = Utils.findRequiredViewAsType(source, R.id.tv_team_add_active, "field 'tv_team_add_active'", TextView.class);
    }

    @Override
    public void unbind() {
        OperationNewFragment target = this.target;
        // Nulling this.target before any other work makes a repeated unbind throw instead of
        // clearing the fragment twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All seventeen fragment fields are nulled, so the fragment no longer holds the destroyed
        // view tree.
        target.tv_operation_date = null;
        target.tv_operation_person_analyse = null;
        target.tv_operation_person_store = null;
        target.tv_operation_person_active = null;
        target.tv_person_total_amt = null;
        target.tv_person_total_store = null;
        target.tv_person_add_store = null;
        target.tv_person_total_active = null;
        target.tv_person_add_active = null;
        target.tv_operation_team_analyse = null;
        target.tv_operation_team_store = null;
        target.tv_operation_team_active = null;
        target.tv_team_total_amt = null;
        target.tv_team_total_store = null;
        target.tv_team_add_store = null;
        target.tv_team_total_active = null;
        target.tv_team_add_active = null;

        // Each listener is removed before its reference is dropped; the anonymous listeners
        // capture the fragment, so a view still holding one would keep the fragment reachable.
        view2131299556.setOnClickListener(null);
        view2131299556 = null;
        view2131299417.setOnClickListener(null);
        view2131299417 = null;
        view2131299461.setOnClickListener(null);
        view2131299461 = null;
        view2131299414.setOnClickListener(null);
        view2131299414 = null;
        view2131299412.setOnClickListener(null);
        view2131299412 = null;
        view2131299418.setOnClickListener(null);
        view2131299418 = null;
        view2131299416.setOnClickListener(null);
        view2131299416 = null;
        view2131299413.setOnClickListener(null);
        view2131299413 = null;
        view2131299415.setOnClickListener(null);
        view2131299415 = null;
    }
}
