/*
 * Binds the views of OpeningAgentOrStoresaActivity's form to its fields and sends clicks on eight
 * of them to the activity's onAllClick method. The constructor finds each view by id under the
 * source view; a clickable view is found once untyped, cast into its field, kept in a private
 * field and given a DebouncingOnClickListener. unbind later nulls every activity field, then
 * removes those eight listeners through the saved references, so unbind must come after the
 * constructor and can run only once.
 */
package com.cydarel.mdd.act.openingofagentstores;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class OpeningAgentOrStoresaActivity_ViewBinding implements Unbinder {
  private OpeningAgentOrStoresaActivity target;

  /**
   * This and the next seven fields keep the clickable views so unbind can remove their listeners
   * even after the activity's own fields have been nulled.
   */
  private View backView;

  private View rtTitleView;

  private View sfzzView;

  private View sfzfView;

  private View commitView;

  private View selectView;

  private View levelView;

  private View storetypeView;

  /**
   * Uses the activity window's decor view as the search root, so every id must exist somewhere in
   * the activity's view tree.
   */
  public OpeningAgentOrStoresaActivity_ViewBinding(OpeningAgentOrStoresaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required; a missing id, or a view whose type doesn't match its field, makes
   * ButterKnife throw during construction instead of leaving a null field.
   */
  public OpeningAgentOrStoresaActivity_ViewBinding(final OpeningAgentOrStoresaActivity target,
      View source) {
    this.target = target;

    View view;
    // viTitle is a plain View, so it is assigned without a cast.
    target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
    // A view that is both a field and a click source is fetched untyped first, so the same object
    // can be cast for the field and also kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops repeat clicks that come too fast, and doClick forwards the
    // clicked view so onAllClick can tell its sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The right-hand title text follows the same pattern and also goes to onAllClick.
    view = Utils.findRequiredView(source, R.id.tv_rt_title, "field 'tvRtTitle' and method 'onAllClick'");
    target.tvRtTitle = Utils.castView(view, R.id.tv_rt_title, "field 'tvRtTitle'", TextView.class);
    rtTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    target.ivRtTitle = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'ivRtTitle'", ImageView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rlyTitle'", RelativeLayout.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    // edit and the other edit_ fields are bound as TextView, not EditText, so the activity reads
    // them as display text only.
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
    target.ivDownup = Utils.findRequiredViewAsType(source, R.id.iv_downup, "field 'ivDownup'", ImageView.class);
    target.et_daili_name = Utils.findRequiredViewAsType(source, R.id.et_daili_name, "field 'et_daili_name'", EditText.class);
    target.et_daili_phone = Utils.findRequiredViewAsType(source, R.id.et_daili_phone, "field 'et_daili_phone'", EditText.class);
    // The two image views iv_sfzz and iv_sfzf are clickable and share the same onAllClick handler
    // as the other sources.
    view = Utils.findRequiredView(source, R.id.iv_sfzz, "field 'ivSfzz' and method 'onAllClick'");
    target.ivSfzz = Utils.castView(view, R.id.iv_sfzz, "field 'ivSfzz'", ImageView.class);
    sfzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sfzf, "field 'ivSfzf' and method 'onAllClick'");
    target.ivSfzf = Utils.castView(view, R.id.iv_sfzf, "field 'ivSfzf'", ImageView.class);
    sfzfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    // The commit button is bound as a TextView and also routes through onAllClick.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onAllClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    target.rlCommit = Utils.findRequiredViewAsType(source, R.id.rl_commit, "field 'rlCommit'", RelativeLayout.class);
    // rl_select, rl_level and rl_storetype are whole RelativeLayout rows that act as click
    // targets.
    view = Utils.findRequiredView(source, R.id.rl_select, "field 'rl_select' and method 'onAllClick'");
    target.rl_select = Utils.castView(view, R.id.rl_select, "field 'rl_select'", RelativeLayout.class);
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    // These rows and inputs only get fields and no listeners, so clicks on them do not reach
    // onAllClick.
    target.rl_mendian = Utils.findRequiredViewAsType(source, R.id.rl_mendian, "field 'rl_mendian'", RelativeLayout.class);
    target.rl_lianxiren = Utils.findRequiredViewAsType(source, R.id.rl_lianxiren, "field 'rl_lianxiren'", RelativeLayout.class);
    target.rl_mendianaddress = Utils.findRequiredViewAsType(source, R.id.rl_mendianaddress, "field 'rl_mendianaddress'", RelativeLayout.class);
    target.rl_xingminig = Utils.findRequiredViewAsType(source, R.id.rl_xingminig, "field 'rl_xingminig'", RelativeLayout.class);
    target.rl_dailiren = Utils.findRequiredViewAsType(source, R.id.rl_dailiren, "field 'rl_dailiren'", RelativeLayout.class);
    target.et_mendianname = Utils.findRequiredViewAsType(source, R.id.et_mendianname, "field 'et_mendianname'", EditText.class);
    target.et_mendianaddress = Utils.findRequiredViewAsType(source, R.id.et_mendianaddress, "field 'et_mendianaddress'", EditText.class);
    target.et_lianxirenphone = Utils.findRequiredViewAsType(source, R.id.et_lianxirenphone, "field 'et_lianxirenphone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_level, "field 'rl_level' and method 'onAllClick'");
    target.rl_level = Utils.castView(view, R.id.rl_level, "field 'rl_level'", RelativeLayout.class);
    levelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    target.edit_level = Utils.findRequiredViewAsType(source, R.id.edit_level, "field 'edit_level'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_storetype, "field 'rl_storetype' and method 'onAllClick'");
    target.rl_storetype = Utils.castView(view, R.id.rl_storetype, "field 'rl_storetype'", RelativeLayout.class);
    storetypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllClick(clicked);
      }
    });
    target.edit_storetype = Utils.findRequiredViewAsType(source, R.id.edit_storetype, "field 'edit_storetype'", TextView.class);
  }

  /**
   * The order inside unbind matters: this.target is cleared first so that a second call fails at
   * the null check.
   */
  @Override
  public void unbind() {
    OpeningAgentOrStoresaActivity target = this.target;
    // Throws on a second unbind rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references to the views.
    target.viTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRtTitle = null;
    target.ivRtTitle = null;
    target.rlyTitle = null;
    target.ivBanner = null;
    target.edit = null;
    target.ivDownup = null;
    target.et_daili_name = null;
    target.et_daili_phone = null;
    target.ivSfzz = null;
    target.ivSfzf = null;
    target.tvCommit = null;
    target.rlCommit = null;
    target.rl_select = null;
    target.rl_mendian = null;
    target.rl_lianxiren = null;
    target.rl_mendianaddress = null;
    target.rl_xingminig = null;
    target.rl_dailiren = null;
    target.et_mendianname = null;
    target.et_mendianaddress = null;
    target.et_lianxirenphone = null;
    target.rl_level = null;
    target.edit_level = null;
    target.rl_storetype = null;
    target.edit_storetype = null;

    // Removing each listener breaks the link from a surviving view back to the activity; the saved
    // reference is then nulled as well.
    backView.setOnClickListener(null);
    backView = null;
    rtTitleView.setOnClickListener(null);
    rtTitleView = null;
    sfzzView.setOnClickListener(null);
    sfzzView = null;
    sfzfView.setOnClickListener(null);
    sfzfView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    selectView.setOnClickListener(null);
    selectView = null;
    levelView.setOnClickListener(null);
    levelView = null;
    storetypeView.setOnClickListener(null);
    storetypeView = null;
  }
}
