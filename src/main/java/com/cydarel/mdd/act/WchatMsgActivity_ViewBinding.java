/*
 * Binds the views of WchatMsgActivity's layout to its annotated fields and routes clicks on the
 * back icon and list_rel to onAllClick. The constructor finds each required view by id, casts it
 * to the field's type and assigns it on the activity, throwing if a view is absent. unbind
 * reverses this by nulling every field and removing both click listeners. Calling unbind a second
 * time throws an IllegalStateException.
 */
package com.cydarel.mdd.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class WchatMsgActivity_ViewBinding implements Unbinder {
  private WchatMsgActivity target;

  private View viewIvBack;

  private View viewListRel;

  public WchatMsgActivity_ViewBinding(WchatMsgActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public WchatMsgActivity_ViewBinding(final WchatMsgActivity target, View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The view is kept so unbind can later detach its click listener.
    viewIvBack = view;
    // The debouncing listener drops a click that arrives while another one is still being handled,
    // so a rapid double tap does not call onAllClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.clerk_recy, "field 'rlvLevel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.list_rel, "field 'list_rel' and method 'onAllClick'");
    target.list_rel = Utils.castView(view, R.id.list_rel, "field 'list_rel'", RelativeLayout.class);
    viewListRel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WchatMsgActivity target = this.target;
    // A null target means unbind already ran; the target is cleared before the fields so a second
    // call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.rlvLevel = null;
    target.list_rel = null;

    // Removing the listeners drops the anonymous classes' reference to the activity held by these
    // views.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewListRel.setOnClickListener(null);
    viewListRel = null;
  }
}
