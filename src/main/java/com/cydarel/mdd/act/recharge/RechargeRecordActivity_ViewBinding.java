/*
 * Connects a RechargeRecordActivity to its layout. The constructor looks up each required view by
 * id and stores it in the activity's fields. It also attaches debounced click listeners so that
 * taps on the back icon, the query text and the card all reach the activity's onAllClick. unbind
 * reverses this by nulling those fields and detaching the listeners, so it must follow
 * construction and can succeed only once.
 */
package com.cydarel.mdd.act.recharge;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class RechargeRecordActivity_ViewBinding implements Unbinder {

    /**
     * The bound activity. It is set in the constructor and cleared first in unbind, so null here
     * means the bindings are already released.
     */
    private RechargeRecordActivity target;


    /**
     * Uses the window's decor view as the search root, so every id looked up below must exist
     * somewhere in the activity's window once its content view is set.
     */
    public RechargeRecordActivity_ViewBinding(RechargeRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RechargeRecordActivity_ViewBinding(RechargeRecordActivity target, View source) {
        this.target = target;
        target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
        // Reused holder: the assignment inside each castView call captures a clickable view here,
        // and the next line copies it to its own field before a later lookup overwrites it.
        View view;
        target.ivBack = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener drops a click that comes right after another one, so a quick
        // double tap reaches onAllClick once; the tapped view is passed through unchanged.
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.query_txt = Utils.castView(view = Utils.findRequiredView(source, R.id.query_txt, "field 'query_txt' and method 'onAllClick'"), R.id.query_txt, "field 'query_txt'", TextView.class);
        queryView = view;
        queryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });
        target.totalamount_txt = Utils.findRequiredViewAsType(source, R.id.totalamount_txt, "field 'totalamount_txt'", TextView.class);
        target.timeinterval_txt = Utils.findRequiredViewAsType(source, R.id.timeinterval_txt, "field 'timeinterval_txt'", TextView.class);
        target.intervaldata_txt = Utils.findRequiredViewAsType(source, R.id.intervaldata_txt, "field 'intervaldata_txt'", TextView.class);
        target.kefu_card = Utils.castView(view = Utils.findRequiredView(source, R.id.kefu_card, "field 'kefu_card' and method 'onAllClick'"), R.id.kefu_card, "field 'kefu_card'", CardView.class);
        kefuView = view;
        kefuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });
        target.searchtotal_txt = Utils.findRequiredViewAsType(source, R.id.searchtotal_txt, "field 'searchtotal_txt'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.recordlist_recy, "field 'rlvLevel'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RechargeRecordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a second unbind fails the null check above instead of
        // touching the views again.
        this.target = null;

        target.viTitle = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.query_txt = null;
        target.totalamount_txt = null;
        target.timeinterval_txt = null;
        target.intervaldata_txt = null;
        target.kefu_card = null;
        target.searchtotal_txt = null;
        target.mSwipeRefreshLayout = null;
        target.rlvLevel = null;

        // Listeners are detached here as well, because these binding fields hold their own
        // references to the clickable views after the activity's fields are nulled.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        queryView.setOnClickListener(null);
        queryView = null;
        kefuView.setOnClickListener(null);
        kefuView = null;
    }

    /**
     * Kept only so unbind can reach the three clickable views to remove their listeners.
     */
    private View ivBackView;
    private View queryView;
    private View kefuView;
}
