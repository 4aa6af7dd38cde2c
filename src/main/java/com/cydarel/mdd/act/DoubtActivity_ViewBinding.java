/*
 * Finds DoubtActivity's views inside a source view, stores them in the activity's fields and sends
 * clicks from five of them to target.onAllClick. The constructor must run before the activity
 * reads those fields. unbind reverses it: it nulls the fields and removes the listeners. A second
 * unbind call throws.
 */
package com.cydarel.mdd.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class DoubtActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a null here means the bindings are already cleared.
   */
  private DoubtActivity target;

  /**
   * This field and the four below keep the clickable views so unbind can detach their listeners
   * after the activity's fields are cleared.
   */
  private View view7f09048f;

  private View view7f09019e;

  private View view7f0901c9;

  private View view7f09072d;

  private View view7f090776;

  public DoubtActivity_ViewBinding(DoubtActivity target) {
    // Uses the window's decor view as the source, so every view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public DoubtActivity_ViewBinding(final DoubtActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if no view has this id, so a layout
    // without vi_title breaks binding right away.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    // castView checks that the found view is an ImageView and names the field in the error if it
    // is not.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    // The anonymous listener captures target, so it holds the activity until unbind removes it.
    // DebouncingOnClickListener passes the click on through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRtTitle = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    // The field name and the layout id differ; the id worecord_recy is the one that must exist in
    // the layout.
    target.recy = Utils.findRequiredViewAsType(source, R.id.worecord_recy, "field 'recy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.phonekefu, "field 'phonekefu_tv' and method 'onAllClick'");
    target.phonekefu_tv = Utils.castView(view, R.id.phonekefu, "field 'phonekefu_tv'", TextView.class);
    view7f090776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.danhao_txt = Utils.findRequiredViewAsType(source, R.id.danhao_txt, "field 'danhao_txt'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cope_txt, "field 'cope_txt' and method 'onAllClick'");
    target.cope_txt = Utils.castView(view, R.id.cope_txt, "field 'cope_txt'", TextView.class);
    view7f0901c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.outto_lin, "field 'outto_lin' and method 'onAllClick'");
    target.outto_lin = Utils.castView(view, R.id.outto_lin, "field 'outto_lin'", LinearLayout.class);
    view7f09072d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complaint_tv, "field 'complaint_tv' and method 'onAllClick'");
    target.complaint_tv = Utils.castView(view, R.id.complaint_tv, "field 'complaint_tv'", TextView.class);
    view7f09019e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoubtActivity target = this.target;
    // Guards against a double unbind, which would otherwise hit null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.recy = null;
    target.phonekefu_tv = null;
    target.danhao_txt = null;
    target.time_tv = null;
    target.cope_txt = null;
    target.outto_lin = null;
    target.complaint_tv = null;

    // Removing each listener drops the reference to the activity that the anonymous listener
    // captured.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f090776.setOnClickListener(null);
    view7f090776 = null;
    view7f0901c9.setOnClickListener(null);
    view7f0901c9 = null;
    view7f09072d.setOnClickListener(null);
    view7f09072d = null;
    view7f09019e.setOnClickListener(null);
    view7f09019e = null;
  }
}
