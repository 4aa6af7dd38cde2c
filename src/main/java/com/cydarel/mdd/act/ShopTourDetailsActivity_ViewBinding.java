/*
 * Connects a ShopTourDetailsActivity to its views through Butterknife. The second constructor
 * looks up each view by resource id in the source tree and stores it in the matching activity
 * field. Four of those views (iv_back, storeheadpicture, firstdisplaypicture and buhuo_lin) also
 * get a debounced click listener that forwards to the activity's onClick. unbind reverses this
 * once: it nulls the activity fields and detaches those four listeners.
 */
package com.cydarel.mdd.act;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.view.CustomCoordinatorLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class ShopTourDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null after unbind, which is how a second unbind call is detected.
   */
  private ShopTourDetailsActivity target;

  /**
   * The clickable views are kept here only so unbind can remove the listeners it attached; the
   * activity's own fields are nulled separately.
   */
  private View ivBackView;

  private View storeheadpictureView;

  private View firstdisplaypictureView;

  private View buhuoLinView;

  /**
   * Uses the window's decor view as the search root, so the activity must already have its content
   * view set or every required lookup fails.
   */
  public ShopTourDetailsActivity_ViewBinding(ShopTourDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id throws IllegalStateException naming the field, and
   * a view of the wrong class fails the cast, so the layout must hold all these ids with these
   * classes.
   */
  public ShopTourDetailsActivity_ViewBinding(final ShopTourDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_parallax = Utils.findRequiredViewAsType(source, R.id.iv_parallax, "field 'iv_parallax'", ImageView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.buttonBarLayout = Utils.findRequiredViewAsType(source, R.id.buttonBarLayout, "field 'buttonBarLayout'", LinearLayout.class);
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    // Found once as a plain View so the same instance can be cast into the field and also kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances, so after one
    // click any further click on these four views is ignored until the main thread runs the posted
    // re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar_avatar = Utils.findRequiredViewAsType(source, R.id.toolbar_avatar, "field 'toolbar_avatar'", TextView.class);
    target.labelsView = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labelsView'", LabelsView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingBar'", SimpleRatingBar.class);
    target.star_num_txt = Utils.findRequiredViewAsType(source, R.id.star_num_txt, "field 'star_num_txt'", TextView.class);
    target.replenish_img = Utils.findRequiredViewAsType(source, R.id.replenish_img, "field 'replenish_img'", ImageView.class);
    target.replenish_txt = Utils.findRequiredViewAsType(source, R.id.replenish_txt, "field 'replenish_txt'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    // Same pattern as iv_back; all four listeners call the same onClick, so the activity must tell
    // them apart by the view's id.
    view = Utils.findRequiredView(source, R.id.storeheadpicture, "field 'storeheadpicture' and method 'onClick'");
    target.storeheadpicture = Utils.castView(view, R.id.storeheadpicture, "field 'storeheadpicture'", ImageView.class);
    storeheadpictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.firstdisplaypicture, "field 'firstdisplaypicture' and method 'onClick'");
    target.firstdisplaypicture = Utils.castView(view, R.id.firstdisplaypicture, "field 'firstdisplaypicture'", ImageView.class);
    firstdisplaypictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_juli = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tv_juli'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buhuo_lin, "field 'buhuo_lin' and method 'onClick'");
    target.buhuo_lin = Utils.castView(view, R.id.buhuo_lin, "field 'buhuo_lin'", LinearLayout.class);
    buhuoLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.twoimg_lin = Utils.findRequiredViewAsType(source, R.id.twoimg_lin, "field 'twoimg_lin'", LinearLayout.class);
    // The field xbanner is bound to the id banner, so renaming either side breaks this lookup.
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'xbanner'", MZBannerView.class);
    target.xundianren = Utils.findRequiredViewAsType(source, R.id.xundianren, "field 'xundianren'", TextView.class);
    target.xundiantime = Utils.findRequiredViewAsType(source, R.id.xundiantime, "field 'xundiantime'", TextView.class);
    target.xundianxinxi = Utils.findRequiredViewAsType(source, R.id.xundianxinxi, "field 'xundianxinxi'", LinearLayout.class);
    target.beijing_lin = Utils.findRequiredViewAsType(source, R.id.beijing_lin, "field 'beijing_lin'", LinearLayout.class);
    target.cl_layout = Utils.findRequiredViewAsType(source, R.id.cl_layout, "field 'cl_layout'", CustomCoordinatorLayout.class);
    target.neirong_lin = Utils.findRequiredViewAsType(source, R.id.neirong_lin, "field 'neirong_lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopTourDetailsActivity target = this.target;
    // A second call throws instead of passing silently; target is cleared before the fields, so
    // the binding counts as released from this point on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree after unbind.
    target.toolbar = null;
    target.iv_parallax = null;
    target.appbar = null;
    target.buttonBarLayout = null;
    target.collapsing_toolbar = null;
    target.iv_back = null;
    target.toolbar_avatar = null;
    target.labelsView = null;
    target.ratingBar = null;
    target.star_num_txt = null;
    target.replenish_img = null;
    target.replenish_txt = null;
    target.description = null;
    target.storeheadpicture = null;
    target.firstdisplaypicture = null;
    target.tv_juli = null;
    target.buhuo_lin = null;
    target.twoimg_lin = null;
    target.xbanner = null;
    target.xundianren = null;
    target.xundiantime = null;
    target.xundianxinxi = null;
    target.beijing_lin = null;
    target.cl_layout = null;
    target.neirong_lin = null;

    // Removing the listeners breaks the link from each view back to the activity captured by the
    // anonymous listeners.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    storeheadpictureView.setOnClickListener(null);
    storeheadpictureView = null;
    firstdisplaypictureView.setOnClickListener(null);
    firstdisplaypictureView = null;
    buhuoLinView.setOnClickListener(null);
    buhuoLinView = null;
  }
}
