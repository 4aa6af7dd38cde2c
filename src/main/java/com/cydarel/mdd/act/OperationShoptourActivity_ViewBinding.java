/*
 * Binds views from an OperationShoptourActivity layout to that activity's fields and sends clicks
 * on nine of them to its single onAllClick handler. The constructor looks up each view by id under
 * one root view, casts it to the field's type and, for clickable views, keeps the view in a
 * private field as well. unbind later clears every activity field and detaches each saved
 * listener. A binding can be unbound only once, because the first unbind clears target and a
 * second call then throws.
 */
package com.cydarel.mdd.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.cydarel.mdd.R;

public class OperationShoptourActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is also how a
   * repeated unbind is detected.
   */
  private OperationShoptourActivity target;

  /**
   * Each ...ClickView field keeps a view that was given a click listener, so unbind can remove
   * that listener after the matching activity field has been nulled.
   */
  private View ivBackClickView;
  private View tvRtTitleClickView;
  private View mentouimgClickView;
  private View chenlie1ClickView;
  private View updateImgTxtClickView;
  private View submitLinClickView;
  private View delMentouImgClickView;
  private View delChenlie1ImgClickView;
  private View directdeliveryClickView;

  /**
   * Searches from the window's decor view, so every bound id must already be in the activity's
   * window, meaning the content view has to be set before this runs.
   */
  public OperationShoptourActivity_ViewBinding(OperationShoptourActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup searches below source. A required view that is missing makes Butterknife throw
   * IllegalStateException with the quoted field description, so a layout that lacks any of these
   * ids fails here rather than later.
   */
  public OperationShoptourActivity_ViewBinding(final OperationShoptourActivity target,
      View source) {
    this.target = target;

    // Reused as a temporary for views that both fill a field and get a listener.
    View view;
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    // castView checks the found view against the field's class, so a layout view of another type
    // throws here instead of assigning the wrong type.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // The debouncing listener drops clicks that arrive before its re-enable, posted to the main
    // thread, has run, so a fast double tap calls onAllClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method, and the activity tells them apart by the id of
        // p0.
        target.onAllClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rt_title, "field 'tvRtTitle' and method 'onAllClick'");
    target.tvRtTitle = Utils.castView(view, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    tvRtTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.ivRtTitle = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'ivRtTitle'", ImageView.class);
    // The radio group and its two buttons are bound as separate fields, so the activity can read
    // the group or either button directly.
    target.shoptpur_rg = Utils.findRequiredViewAsType(source, R.id.shoptpur_radiogroup, "field 'shoptpur_rg'", RadioGroup.class);
    target.rByes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rByes'", RadioButton.class);
    target.rBno = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rBno'", RadioButton.class);
    target.labelsView = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labelsView'", LabelsView.class);
    view = Utils.findRequiredView(source, R.id.mentouimg, "field 'mentouimg' and method 'onAllClick'");
    target.mentouimg = Utils.castView(view, R.id.mentouimg, "field 'mentouimg'", ImageView.class);
    mentouimgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chenlie1, "field 'chenlieImg1' and method 'onAllClick'");
    target.chenlieImg1 = Utils.castView(view, R.id.chenlie1, "field 'chenlieImg1'", ImageView.class);
    chenlie1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_img_txt, "field 'update_img_txt' and method 'onAllClick'");
    target.update_img_txt = Utils.castView(view, R.id.update_img_txt, "field 'update_img_txt'", TextView.class);
    updateImgTxtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // The rating bar is bound next to the text view that sits beside it. Neither gets a listener
    // here.
    target.simpleRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'simpleRatingBar'", SimpleRatingBar.class);
    target.ratingnum_txt = Utils.findRequiredViewAsType(source, R.id.ratingnum_txt, "field 'ratingnum_txt'", TextView.class);
    target.tv_storename = Utils.findRequiredViewAsType(source, R.id.tv_storename, "field 'tv_storename'", TextView.class);
    target.storelevelTxt = Utils.findRequiredViewAsType(source, R.id.storelevel_txt, "field 'storelevelTxt'", TextView.class);
    target.iv_mendian = Utils.findRequiredViewAsType(source, R.id.iv_mendian, "field 'iv_mendian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.submit_lin, "field 'submit_lin' and method 'onAllClick'");
    target.submit_lin = Utils.castView(view, R.id.submit_lin, "field 'submit_lin'", LinearLayout.class);
    submitLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.description_edit = Utils.findRequiredViewAsType(source, R.id.description_edit, "field 'description_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.del_mentou_img, "field 'del_mentou_img' and method 'onAllClick'");
    target.del_mentou_img = Utils.castView(view, R.id.del_mentou_img, "field 'del_mentou_img'", RelativeLayout.class);
    delMentouImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_chenlie1_img, "field 'del_chenlie1_img' and method 'onAllClick'");
    target.del_chenlie1_img = Utils.castView(view, R.id.del_chenlie1_img, "field 'del_chenlie1_img'", RelativeLayout.class);
    delChenlie1ImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.chenlieimg = Utils.findRequiredViewAsType(source, R.id.chenlieimg, "field 'chenlieimg'", TextView.class);
    target.mentouimgd = Utils.findRequiredViewAsType(source, R.id.mentouimgd, "field 'mentouimgd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.directdelivery, "field 'directdelivery' and method 'onAllClick'");
    target.directdelivery = Utils.castView(view, R.id.directdelivery, "field 'directdelivery'", LinearLayout.class);
    directdeliveryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and clears the field before any other work, so a second unbind
    // fails fast even if this one is interrupted.
    OperationShoptourActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding the views after unbinding.
    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.ivRtTitle = null;
    target.shoptpur_rg = null;
    target.rByes = null;
    target.rBno = null;
    target.labelsView = null;
    target.mentouimg = null;
    target.chenlieImg1 = null;
    target.update_img_txt = null;
    target.simpleRatingBar = null;
    target.ratingnum_txt = null;
    target.tv_storename = null;
    target.storelevelTxt = null;
    target.iv_mendian = null;
    target.submit_lin = null;
    target.description_edit = null;
    target.del_mentou_img = null;
    target.del_chenlie1_img = null;
    target.chenlieimg = null;
    target.mentouimgd = null;
    target.directdelivery = null;

    // Listeners are removed through the saved views because the activity's own fields were already
    // nulled above.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvRtTitleClickView.setOnClickListener(null);
    tvRtTitleClickView = null;
    mentouimgClickView.setOnClickListener(null);
    mentouimgClickView = null;
    chenlie1ClickView.setOnClickListener(null);
    chenlie1ClickView = null;
    updateImgTxtClickView.setOnClickListener(null);
    updateImgTxtClickView = null;
    submitLinClickView.setOnClickListener(null);
    submitLinClickView = null;
    delMentouImgClickView.setOnClickListener(null);
    delMentouImgClickView = null;
    delChenlie1ImgClickView.setOnClickListener(null);
    delChenlie1ImgClickView = null;
    directdeliveryClickView.setOnClickListener(null);
    directdeliveryClickView = null;
  }
}
