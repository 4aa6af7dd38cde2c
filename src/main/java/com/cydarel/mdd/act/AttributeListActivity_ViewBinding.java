/*
 * Connects an AttributeListActivity to its layout. Each required view under the source is stored
 * in the activity's field, which includes the recycler the activity later fills. The back icon and
 * the right-hand title text get debouncing listeners that call onAllClick, where the activity
 * handles closing and adding. unbind clears every field and both listeners, and throws if it is
 * called a second time.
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

public class AttributeListActivity_ViewBinding implements Unbinder {
  private AttributeListActivity target;

  private View viewIvBack;

  private View viewTvRtTitle;

  public AttributeListActivity_ViewBinding(AttributeListActivity target) {
    // With no source given, views are looked up under the decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AttributeListActivity_ViewBinding(final AttributeListActivity target, View source) {
    this.target = target;

    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A missing id throws here with the field name, so the activity never receives a null
    // tv_rt_title.
    view = Utils.findRequiredView(source, R.id.tv_rt_title, "field 'tv_rt_title' and method 'onAllClick'");
    target.tv_rt_title = Utils.castView(view, R.id.tv_rt_title, "field 'tv_rt_title'", TextView.class);
    viewTvRtTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    target.iv_rt_title = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'rlvLevel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AttributeListActivity target = this.target;
    // target is nulled before fields are cleared, so a repeat call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tv_rt_title = null;
    target.rlyTitle = null;
    target.iv_rt_title = null;
    target.rlvLevel = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRtTitle.setOnClickListener(null);
    viewTvRtTitle = null;
  }
}
