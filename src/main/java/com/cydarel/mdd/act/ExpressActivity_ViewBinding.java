/*
 * Connects ExpressActivity's layout views to its annotated fields and routes clicks on six of them
 * to its onAllClick. The constructor looks up each required view under the root, casts it to the
 * field's type, and for clickable views keeps its own reference and adds a debouncing listener.
 * unbind nulls the activity fields, detaches these listeners and may be called only once.
 */
package com.cydarel.mdd.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class ExpressActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private ExpressActivity target;

  /**
   * Each of these six fields keeps one clickable view, so unbind can remove its listener without
   * going through the activity's now-null fields.
   */
  private View view2131297423;

  private View view2131298103;

  private View view2131298711;

  private View view2131296774;

  private View view2131297233;

  private View view2131299513;

  public ExpressActivity_ViewBinding(ExpressActivity target) {
    // The decor view is the search root, so the layout must already be inflated into the window
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ExpressActivity_ViewBinding(final ExpressActivity target, View source) {
    this.target = target;

    View view;
    // viTitle is a plain View, so it is found without a type cast.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297423 = view;
    // All six listeners forward to the same onAllClick, which branches on the view id; debouncing
    // keeps a quick second tap from opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rt_title, "field 'tvRtTitle' and method 'onAllClick'");
    target.tvRtTitle = Utils.castView(view, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    view2131299513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.shansong_rel, "field 'shansong_rel' and method 'onAllClick'");
    target.shansong_rel = Utils.castView(view, R.id.shansong_rel, "field 'shansong_rel'", RelativeLayout.class);
    view2131298711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paotui_rel, "field 'paotui_rel' and method 'onAllClick'");
    target.paotui_rel = Utils.castView(view, R.id.paotui_rel, "field 'paotui_rel'", RelativeLayout.class);
    view2131298103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // Text views that are never clicked are only looked up and cast, and get no stored reference
    // here.
    target.sansong_txt = Utils.findRequiredViewAsType(source, R.id.sansong_txt, "field 'sansong_txt'", TextView.class);
    target.meituan_txt = Utils.findRequiredViewAsType(source, R.id.meituan_txt, "field 'meituan_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dadaExpress_rel, "field 'dadaExpress_rel' and method 'onAllClick'");
    target.dadaExpress_rel = Utils.castView(view, R.id.dadaExpress_rel, "field 'dadaExpress_rel'", RelativeLayout.class);
    view2131296774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hummingbird_rel, "field 'hummingbird_rel' and method 'onAllClick'");
    target.hummingbird_rel = Utils.castView(view, R.id.hummingbird_rel, "field 'hummingbird_rel'", RelativeLayout.class);
    view2131297233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.hummingbird_txt = Utils.findRequiredViewAsType(source, R.id.hummingbird_txt, "field 'hummingbird_txt'", TextView.class);
    target.fracture_tv = Utils.findRequiredViewAsType(source, R.id.fracture_tv, "field 'fracture_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpressActivity target = this.target;
    // Throws on a second call instead of nulling already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity no longer holds its
    // views.
    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.rlyTitle = null;
    target.shansong_rel = null;
    target.paotui_rel = null;
    target.sansong_txt = null;
    target.meituan_txt = null;
    target.dadaExpress_rel = null;
    target.hummingbird_rel = null;
    target.hummingbird_txt = null;
    target.fracture_tv = null;

    // Detaching listeners drops each view's hold on the activity through the anonymous listener;
    // the view references are then cleared as well.
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
    view2131299513.setOnClickListener(null);
    view2131299513 = null;
    view2131298711.setOnClickListener(null);
    view2131298711 = null;
    view2131298103.setOnClickListener(null);
    view2131298103 = null;
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
    view2131297233.setOnClickListener(null);
    view2131297233 = null;
  }
}
