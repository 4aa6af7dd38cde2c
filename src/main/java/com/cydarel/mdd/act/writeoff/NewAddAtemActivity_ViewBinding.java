/*
 * Binds NewAddAtemActivity's views into its fields and sends clicks on four containers to the
 * activity's shared onAllClick(View), with the same lookup-then-unbind lifecycle as the other
 * binding classes. The constructor resolves each id under the source root, casts it to the field's
 * type, and attaches debouncing listeners to the clickable views. It also keeps those views so
 * unbind() can remove the listeners. unbind() nulls all fourteen fields and is valid once only.
 */
package com.cydarel.mdd.act.writeoff;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class NewAddAtemActivity_ViewBinding implements Unbinder {
  private NewAddAtemActivity target;

  private View viewFinshLin;

  private View viewMingxiLin;

  private View viewOkLin;

  private View viewSaoysaoLin;

  public NewAddAtemActivity_ViewBinding(NewAddAtemActivity target) {
    // Searches the decor view, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public NewAddAtemActivity_ViewBinding(final NewAddAtemActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if finsh_lin is missing from the layout, and the message names
    // the field and its click method.
    view = Utils.findRequiredView(source, R.id.finsh_lin, "field 'finsh_lin' and method 'onAllClick'");
    target.finsh_lin = Utils.castView(view, R.id.finsh_lin, "field 'finsh_lin'", LinearLayout.class);
    viewFinshLin = view;
    // A rapid second tap is dropped until the first click has been handled, which keeps onAllClick
    // from running twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.title_rel = Utils.findRequiredViewAsType(source, R.id.title_rel, "field 'title_rel'", RelativeLayout.class);
    target.brandlistRecy = Utils.findRequiredViewAsType(source, R.id.brandlist_recy, "field 'brandlistRecy'", RecyclerView.class);
    target.recyclerView_recy = Utils.findRequiredViewAsType(source, R.id.recyclerView_recy, "field 'recyclerView_recy'", RecyclerView.class);
    // Binds id worecord_recy to field rlvLevel, so renaming either one means changing this lookup.
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.worecord_recy, "field 'rlvLevel'", RecyclerView.class);
    // A SwipeRefreshLayout must be at swipeLayout, or the cast fails with IllegalStateException at
    // construction.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.kuCunnum_txt = Utils.findRequiredViewAsType(source, R.id.kuCunnum_txt, "field 'kuCunnum_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mingxi_lin, "field 'mingxi_lin' and method 'onAllClick'");
    target.mingxi_lin = Utils.castView(view, R.id.mingxi_lin, "field 'mingxi_lin'", RelativeLayout.class);
    viewMingxiLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.yixuanNumtxt = Utils.findRequiredViewAsType(source, R.id.yixuanNumtxt, "field 'yixuanNumtxt'", TextView.class);
    // Bound for reading only; no listener is attached here.
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ok_lin, "field 'ok_lin' and method 'onAllClick'");
    target.ok_lin = Utils.castView(view, R.id.ok_lin, "field 'ok_lin'", LinearLayout.class);
    viewOkLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.saoysao_lin, "field 'saoysao_lin' and method 'onAllClick'");
    target.saoysao_lin = Utils.castView(view, R.id.saoysao_lin, "field 'saoysao_lin'", LinearLayout.class);
    viewSaoysaoLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick(v);
      }
    });
    target.search_lin = Utils.findRequiredViewAsType(source, R.id.search_lin, "field 'search_lin'", LinearLayout.class);
    target.rl_botton = Utils.findRequiredViewAsType(source, R.id.rl_botton, "field 'rl_botton'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewAddAtemActivity target = this.target;
    // Guards against double unbinding, since the listener views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first so that the binding stops referring to the activity.
    this.target = null;

    target.finsh_lin = null;
    target.title_rel = null;
    target.brandlistRecy = null;
    target.recyclerView_recy = null;
    target.rlvLevel = null;
    target.mSwipeRefreshLayout = null;
    target.kuCunnum_txt = null;
    target.mingxi_lin = null;
    target.yixuanNumtxt = null;
    target.search_edit = null;
    target.ok_lin = null;
    target.saoysao_lin = null;
    target.search_lin = null;
    target.rl_botton = null;

    // Removing the listeners releases the activity that each anonymous listener captures.
    viewFinshLin.setOnClickListener(null);
    viewFinshLin = null;
    viewMingxiLin.setOnClickListener(null);
    viewMingxiLin = null;
    viewOkLin.setOnClickListener(null);
    viewOkLin = null;
    viewSaoysaoLin.setOnClickListener(null);
    viewSaoysaoLin = null;
  }
}
