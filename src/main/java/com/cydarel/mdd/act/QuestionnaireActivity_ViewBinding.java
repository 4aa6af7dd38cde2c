/*
 * Binds QuestionnaireActivity's view fields to views found in a source hierarchy, and routes
 * clicks on the back icon and the floating button to target.onAllClick. The constructor must run
 * before the activity reads those fields. unbind clears every bound field and both listeners, and
 * works once only: a second call throws IllegalStateException.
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
import com.cydarel.mdd.view.MovableFloatingActionButton;

public class QuestionnaireActivity_ViewBinding implements Unbinder {
  private QuestionnaireActivity target;

  private View view7f09048f;

  private View view7f0907fa;

  public QuestionnaireActivity_ViewBinding(QuestionnaireActivity target) {
    // Searching the window's decor view means the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionnaireActivity_ViewBinding(final QuestionnaireActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the quoted field, so a layout missing
    // any of these ids fails here at bind time.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Stored so unbind can detach this listener later.
    view7f09048f = view;
    // The debouncing listener filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.question_recy, "field 'rlvLevel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.qn_fab, "field 'qn_fab' and method 'onAllClick'");
    target.qn_fab = Utils.castView(view, R.id.qn_fab, "field 'qn_fab'", MovableFloatingActionButton.class);
    view7f0907fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionnaireActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes any later unbind hit the check above.
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.mSwipeRefreshLayout = null;
    target.rlvLevel = null;
    target.qn_fab = null;

    // Removing the anonymous listeners stops the views from keeping the activity reachable through
    // them.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f0907fa.setOnClickListener(null);
    view7f0907fa = null;
  }
}
