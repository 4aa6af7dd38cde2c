/*
 * Connects TransferDetailsActivity to its layout by filling its text, image and container fields
 * and wiring five clickable views to one handler. The five clickable views are the back icon,
 * button, copy_txt, button1 and button2, and each of them calls onAllClick, so that method has to
 * tell them apart by view id. Construction looks every view up from one root and type-checks it.
 * unbind later clears every field and detaches the five listeners in turn. The private View fields
 * exist only so that unbind can reach those clickable views again.
 */
package com.cydarel.mdd.act.stockAllocate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mxy.fpshadowlayout.FpShadowLayout;
import com.cydarel.mdd.R;

public class TransferDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. It is set to null by unbind, and unbind uses that null to refuse
   * a second call.
   */
  private TransferDetailsActivity target;

  private View view7f09048f;

  private View view7f09011a;

  private View view7f0901cc;

  private View view7f09011b;

  private View view7f09011c;

  public TransferDetailsActivity_ViewBinding(TransferDetailsActivity target) {
    // Uses the window's decor view as the search root, so a view anywhere in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public TransferDetailsActivity_ViewBinding(final TransferDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // viTitle is looked up without a type because the field is a plain View, so it needs no cast
    // check.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    // castView throws IllegalStateException when the found view is not an ImageView. A layout that
    // changes the element type under this id fails at binding time.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09048f = view;
    // Debounced, so a quick second tap on back is dropped instead of running onAllClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_rt_title = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
    target.rly_title = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rly_title'", RelativeLayout.class);
    target.tv_rt_title = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tv_rt_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onAllClick'");
    // The button is typed as a TextView, so the layout element under this id must be a TextView or
    // a subclass of it.
    target.button = Utils.castView(view, R.id.button, "field 'button'", TextView.class);
    view7f09011a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.billcode_tv = Utils.findRequiredViewAsType(source, R.id.billcode_tv, "field 'billcode_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy_txt, "field 'copy_txt' and method 'onAllClick'");
    // A LinearLayout acts as a click target here. Its whole row reports to onAllClick with the
    // container itself as the clicked view.
    target.copy_txt = Utils.castView(view, R.id.copy_txt, "field 'copy_txt'", LinearLayout.class);
    view7f0901cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // The lookups from here to data_rel1 are plain typed lookups with no listeners. Each one
    // throws if its id is missing or has the wrong type.
    target.outStoreName_tv = Utils.findRequiredViewAsType(source, R.id.outStoreName_tv, "field 'outStoreName_tv'", TextView.class);
    target.inStoreName_tv = Utils.findRequiredViewAsType(source, R.id.inStoreName_tv, "field 'inStoreName_tv'", TextView.class);
    target.nickName_tv = Utils.findRequiredViewAsType(source, R.id.nickName_tv, "field 'nickName_tv'", TextView.class);
    target.auditName_tv = Utils.findRequiredViewAsType(source, R.id.auditName_tv, "field 'auditName_tv'", TextView.class);
    target.note_tv = Utils.findRequiredViewAsType(source, R.id.note_tv, "field 'note_tv'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.auditTime = Utils.findRequiredViewAsType(source, R.id.auditTime, "field 'auditTime'", TextView.class);
    target.status_img = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'status_img'", ImageView.class);
    // FpShadowLayout comes from a separate library, and the layout must use that exact class or a
    // subclass of it under fpsh.
    target.fpsh = Utils.findRequiredViewAsType(source, R.id.fpsh, "field 'fpsh'", FpShadowLayout.class);
    target.list_recy = Utils.findRequiredViewAsType(source, R.id.list_recy, "field 'list_recy'", RecyclerView.class);
    target.num_tv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'num_tv'", TextView.class);
    target.data_rel = Utils.findRequiredViewAsType(source, R.id.data_rel, "field 'data_rel'", LinearLayout.class);
    target.data_rel1 = Utils.findRequiredViewAsType(source, R.id.data_rel1, "field 'data_rel1'", LinearLayout.class);
    // myfaqi_rel is bound as a RelativeLayout and myshoudao_rel as a LinearLayout, so each id has
    // its own required container type.
    target.myfaqi_rel = Utils.findRequiredViewAsType(source, R.id.myfaqi_rel, "field 'myfaqi_rel'", RelativeLayout.class);
    target.myshoudao_rel = Utils.findRequiredViewAsType(source, R.id.myshoudao_rel, "field 'myshoudao_rel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.button1, "field 'button1' and method 'onAllClick'");
    // button1 and button2 follow the same pattern as button: a type-checked TextView, a stored
    // View for unbind, and a debounced route to onAllClick.
    target.button1 = Utils.castView(view, R.id.button1, "field 'button1'", TextView.class);
    view7f09011b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "field 'button2' and method 'onAllClick'");
    target.button2 = Utils.castView(view, R.id.button2, "field 'button2'", TextView.class);
    view7f09011c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // The remaining text fields and dairuku_lin are display-only lookups. Any missing id among
    // them still aborts the whole binding.
    target.dairuku_tv = Utils.findRequiredViewAsType(source, R.id.dairuku_tv, "field 'dairuku_tv'", TextView.class);
    target.rukunum_tv = Utils.findRequiredViewAsType(source, R.id.rukunum_tv, "field 'rukunum_tv'", TextView.class);
    target.dairuku1_tv = Utils.findRequiredViewAsType(source, R.id.dairuku1_tv, "field 'dairuku1_tv'", TextView.class);
    target.rukunum1_tv = Utils.findRequiredViewAsType(source, R.id.rukunum1_tv, "field 'rukunum1_tv'", TextView.class);
    target.diaochu_tv = Utils.findRequiredViewAsType(source, R.id.diaochu_tv, "field 'diaochu_tv'", TextView.class);
    target.diaoru_tv = Utils.findRequiredViewAsType(source, R.id.diaoru_tv, "field 'diaoru_tv'", TextView.class);
    target.dairuku_tv2 = Utils.findRequiredViewAsType(source, R.id.dairuku_tv2, "field 'dairuku_tv2'", TextView.class);
    target.dairuku_lin = Utils.findRequiredViewAsType(source, R.id.dairuku_lin, "field 'dairuku_lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TransferDetailsActivity target = this.target;
    // Reading this.target into a local first lets the method null the field right away and still
    // clear the activity's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even if the activity object
    // outlives its layout.
    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.iv_rt_title = null;
    target.rly_title = null;
    target.tv_rt_title = null;
    target.button = null;
    target.billcode_tv = null;
    target.copy_txt = null;
    target.outStoreName_tv = null;
    target.inStoreName_tv = null;
    target.nickName_tv = null;
    target.auditName_tv = null;
    target.note_tv = null;
    target.createTime = null;
    target.auditTime = null;
    target.status_img = null;
    target.fpsh = null;
    target.list_recy = null;
    target.num_tv = null;
    target.data_rel = null;
    target.data_rel1 = null;
    target.myfaqi_rel = null;
    target.myshoudao_rel = null;
    target.button1 = null;
    target.button2 = null;
    target.dairuku_tv = null;
    target.rukunum_tv = null;
    target.dairuku1_tv = null;
    target.rukunum1_tv = null;
    target.diaochu_tv = null;
    target.diaoru_tv = null;
    target.dairuku_tv2 = null;
    target.dairuku_lin = null;

    // Each listener is detached before its field is dropped, because the anonymous listener holds
    // target and would otherwise keep the activity reachable from the view.
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f09011a.setOnClickListener(null);
    view7f09011a = null;
    view7f0901cc.setOnClickListener(null);
    view7f0901cc = null;
    view7f09011b.setOnClickListener(null);
    view7f09011b = null;
    view7f09011c.setOnClickListener(null);
    view7f09011c = null;
  }
}
