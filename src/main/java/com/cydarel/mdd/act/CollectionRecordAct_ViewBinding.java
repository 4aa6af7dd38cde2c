/*
 * Binds the views of CollectionRecordAct's layout to its fields and sends taps on six of them to
 * its onAllClick; unbind undoes both. The constructor looks up each id under a root view and
 * stores the typed view on the activity. For each clickable view it also keeps the raw view in a
 * private field, so unbind can detach that view's listener later. unbind is meant to be called
 * once after binding, and a second call throws.
 */
package com.cydarel.mdd.act;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class CollectionRecordAct_ViewBinding implements Unbinder {
    /**
     * The activity being filled in; unbind sets this to null, which is how a repeated unbind is
     * detected.
     */
    private CollectionRecordAct target;

    /**
     * Each of these holds a clickable view only so that unbind can clear its listener; each pairs
     * with one id set in the constructor, for example iv_back with view2131297700.
     */
    private View view2131297700;
    private View view2131297732;
    private View view2131297097;
    private View view2131297218;
    private View view2131297099;
    private View view2131296892;

    public CollectionRecordAct_ViewBinding(CollectionRecordAct target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity window; the content layout must already be set, or the required lookups
        // fail.
        this(target, target.getWindow().getDecorView());
    }

    public CollectionRecordAct_ViewBinding(final CollectionRecordAct target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming the quoted field when the id is
        // absent, so a layout missing any of these views fails at bind time rather than later
        // through a null field.
        target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
        // castView checks the found view against ImageView and throws if the layout uses another
        // type; the plain View held in view is the one that gets the listener.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131297700 = view;
        // The debouncing listener drops a tap that arrives before the previous one has been
        // handled, so a quick double tap calls onAllClick once; onAllClick receives the clicked
        // view and can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAllClick(clicked);
            }
        });
        target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.query_txt, "field 'query_txt' and method 'onAllClick'");
        target.query_txt = Utils.castView(view, R.id.query_txt, "field 'query_txt'", TextView.class);
        view2131297218 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAllClick(clicked);
            }
        });
        // The next views are display-only, so no listener is set and no extra reference is kept
        // for them.
        target.timeinterval_txt = Utils.findRequiredViewAsType(source, R.id.timeinterval_txt, "field 'timeinterval_txt'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.recordlist_recy, "field 'rlvLevel'", RecyclerView.class);
        target.totalamount_txt = Utils.findRequiredViewAsType(source, R.id.totalamount_txt, "field 'totalamount_txt'", TextView.class);
        target.searchtotal_txt = Utils.findRequiredViewAsType(source, R.id.searchtotal_txt, "field 'searchtotal_txt'", TextView.class);
        target.intervaldata_txt = Utils.findRequiredViewAsType(source, R.id.intervaldata_txt, "field 'intervaldata_txt'", TextView.class);
        // written_off_txt, not_written_off_txt, pay_stu and allin_tv below all go to the same
        // onAllClick as ivBack and query_txt, so that method must tell the six apart by view id.
        view = Utils.findRequiredView(source, R.id.written_off_txt, "field 'written_off_txt' and method 'onAllClick'");
        target.written_off_txt = Utils.castView(view, R.id.written_off_txt, "field 'written_off_txt'", TextView.class);
        view2131297099 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAllClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.not_written_off_txt, "field 'not_written_off_txt' and method 'onAllClick'");
        target.not_written_off_txt = Utils.castView(view, R.id.not_written_off_txt, "field 'not_written_off_txt'", TextView.class);
        view2131297097 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAllClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_stu, "field 'pay_stu' and method 'onAllClick'");
        target.pay_stu = Utils.castView(view, R.id.pay_stu, "field 'pay_stu'", TextView.class);
        view2131297732 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAllClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.allin_tv, "field 'allin_tv' and method 'onAllClick'");
        target.allin_tv = Utils.castView(view, R.id.allin_tv, "field 'allin_tv'", TextView.class);
        view2131296892 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAllClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local lets the null check and the clearing use one value; once
        // this.target is null, any later unbind throws.
        CollectionRecordAct target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // With every bound field nulled, activity code that touches these views after unbind
            // hits a NullPointerException instead of working on a detached layout.
            target.viTitle = null;
            target.ivBack = null;
            target.rlyTitle = null;
            target.tvTitle = null;
            target.query_txt = null;
            target.timeinterval_txt = null;
            target.mSwipeRefreshLayout = null;
            target.rlvLevel = null;
            target.totalamount_txt = null;
            target.searchtotal_txt = null;
            target.intervaldata_txt = null;
            target.written_off_txt = null;
            target.not_written_off_txt = null;
            target.pay_stu = null;
            target.allin_tv = null;
            // Each listener is removed before its saved view is dropped, so the views stop holding
            // the anonymous listeners that capture the activity.
            this.view2131297700.setOnClickListener(null);
            this.view2131297700 = null;
            this.view2131297218.setOnClickListener(null);
            this.view2131297218 = null;
            this.view2131297099.setOnClickListener(null);
            this.view2131297099 = null;
            this.view2131297097.setOnClickListener(null);
            this.view2131297097 = null;
            this.view2131297732.setOnClickListener(null);
            this.view2131297732 = null;
            this.view2131296892.setOnClickListener(null);
            this.view2131296892 = null;
        }
    }
}
