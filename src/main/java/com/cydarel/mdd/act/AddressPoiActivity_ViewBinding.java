/*
 * Binds the address search screen's views and its cancel-click handler, in the ButterKnife
 * pattern. The constructor looks up each view under the source root and stores it in the
 * activity's fields. It also registers a debounced listener that forwards cancel clicks to
 * onAllClick. unbind clears those fields and the listener again, and it may be called only once.
 */
package com.cydarel.mdd.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class AddressPoiActivity_ViewBinding implements Unbinder {
  private AddressPoiActivity target;

  private View quxiao_text;

  public AddressPoiActivity_ViewBinding(AddressPoiActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AddressPoiActivity_ViewBinding(final AddressPoiActivity target, View source) {
    this.target = target;

    View view;
    target.kdtitle_rel = Utils.findRequiredViewAsType(source, R.id.kdtitle_rel, "field 'kdtitle_rel'", RelativeLayout.class);
    target.kdaddress_edit = Utils.findRequiredViewAsType(source, R.id.kdaddress_edit, "field 'kdaddress_edit'", EditText.class);
    // A required lookup: a missing view fails binding at once instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.quxiao_text, "field 'quxiao_text' and method 'onAllClick'");
    target.quxiao_text = Utils.castView(view, R.id.quxiao_text, "field 'quxiao_text'", TextView.class);
    // Keeps the raw view so unbind can detach its click listener.
    quxiao_text = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.rlvLevel = Utils.findRequiredViewAsType(source, R.id.worecord_recy, "field 'rlvLevel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddressPoiActivity target = this.target;
    // A second call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kdtitle_rel = null;
    target.kdaddress_edit = null;
    target.quxiao_text = null;
    target.rlvLevel = null;

    quxiao_text.setOnClickListener(null);
    quxiao_text = null;
  }
}
