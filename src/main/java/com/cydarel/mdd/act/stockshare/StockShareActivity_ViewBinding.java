/*
 * ButterKnife binding for `StockShareActivity`. It looks up nineteen views by id under the given
 * root and assigns them to the activity's fields. Four of them (`iv_back`, `changebg_txt`,
 * `changebrand_txt`, `share_lin`) get debounced listeners that all call `onAllClick`, so that
 * method tells them apart by view id. `unbind` nulls every field, then removes the four listeners,
 * and throws if called again.
 */
package com.cydarel.mdd.act.stockshare;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class StockShareActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and `unbind`.
   */
  private StockShareActivity target;

  /**
   * This and the next three fields hold the clickable views so `unbind` can detach their
   * listeners.
   */
  private View view2131297423;

  private View view2131296603;

  private View view2131296604;

  private View view2131298744;

  public StockShareActivity_ViewBinding(StockShareActivity target) {
    // Binds against the decor view, covering the full activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public StockShareActivity_ViewBinding(final StockShareActivity target, View source) {
    this.target = target;

    View view;
    // Assigned straight from `findRequiredView` with no cast, so any view type under this id fits.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297423 = view;
    // Same debounced forwarding as the other clickable views; each listener captures the final
    // `target`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rly_title = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rly_title'", RelativeLayout.class);
    target.bg_img = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bg_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.changebg_txt, "field 'changebg_txt' and method 'onAllClick'");
    target.changebg_txt = Utils.castView(view, R.id.changebg_txt, "field 'changebg_txt'", TextView.class);
    view2131296603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changebrand_txt, "field 'changebrand_txt' and method 'onAllClick'");
    target.changebrand_txt = Utils.castView(view, R.id.changebrand_txt, "field 'changebrand_txt'", TextView.class);
    view2131296604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_lin, "field 'share_lin' and method 'onAllClick'");
    target.share_lin = Utils.castView(view, R.id.share_lin, "field 'share_lin'", LinearLayout.class);
    view2131298744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // Field name and id differ (`recycler_share` vs `share_recy`); the lookup uses the id, so a
    // layout rename must change it here.
    target.recycler_share = Utils.findRequiredViewAsType(source, R.id.share_recy, "field 'recycler_share'", RecyclerView.class);
    target.cate_name = Utils.findRequiredViewAsType(source, R.id.cate_name, "field 'cate_name'", TextView.class);
    target.layout_poster = Utils.findRequiredViewAsType(source, R.id.layout_poster, "field 'layout_poster'", LinearLayout.class);
    target.texthb = Utils.findRequiredViewAsType(source, R.id.texthb, "field 'texthb'", TextView.class);
    // The radio group, its buttons and the check box get no listener in this class.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.radioYes = Utils.findRequiredViewAsType(source, R.id.radio_yes, "field 'radioYes'", RadioButton.class);
    target.radioNo = Utils.findRequiredViewAsType(source, R.id.radio_no, "field 'radioNo'", RadioButton.class);
    target.rbutton = Utils.findRequiredViewAsType(source, R.id.rbutton, "field 'rbutton'", CheckBox.class);
    target.phone_txt = Utils.findRequiredViewAsType(source, R.id.phone_txt, "field 'phone_txt'", TextView.class);
    target.headrel = Utils.findRequiredViewAsType(source, R.id.headrel, "field 'headrel'", RelativeLayout.class);
    target.down_img = Utils.findRequiredViewAsType(source, R.id.down_img, "field 'down_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    StockShareActivity target = this.target;
    // Guards against a second `unbind`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all nineteen fields releases the views from the activity.
    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rly_title = null;
    target.bg_img = null;
    target.changebg_txt = null;
    target.changebrand_txt = null;
    target.share_lin = null;
    target.recycler_share = null;
    target.cate_name = null;
    target.layout_poster = null;
    target.texthb = null;
    target.radioGroup = null;
    target.radioYes = null;
    target.radioNo = null;
    target.rbutton = null;
    target.phone_txt = null;
    target.headrel = null;
    target.down_img = null;

    // Listeners are cleared for the same four views registered in the constructor.
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
    view2131296603.setOnClickListener(null);
    view2131296603 = null;
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
    view2131298744.setOnClickListener(null);
    view2131298744 = null;
  }
}
