/*
 * Connects MineLatestFragment's layout to its fields using Butter Knife helpers. The constructor
 * finds thirty-seven views by id in source and casts each one to its field's declared type.
 * Twenty-five of these views get a click listener that forwards to the single handler onAllClick,
 * and the same twenty-five are kept in this object's own fields because unbind needs them to
 * detach the listeners. The binding holds target from construction until unbind, which may run
 * only once. Afterwards every bound field on the fragment is null, so fragment code must not touch
 * these views after unbinding.
 */
package com.cydarel.mdd.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;
import com.cydarel.mdd.view.RoundImageView;

public class MineLatestFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null value marks the binding as
   * already released.
   */
  private MineLatestFragment target;

  /**
   * There is one field per clickable view, twenty-five in all. Each is assigned right after its
   * cast and paired with a setOnClickListener(null) call in unbind. Adding a clickable view
   * therefore means adding a field here, a listener in the constructor and both cleanup lines in
   * unbind.
   */
  private View switchstoresView;
  private View membermanagementView;
  private View writeoffrecordView;
  private View collectionRecordView;
  private View orderlistView;
  private View clerkmgtView;
  private View kefuView;
  private View setupView;
  private View rukuView;
  private View punchstatisticsView;
  private View expressRecordView;
  private View shippingAddressView;
  private View questionnaireView;
  private View openmemberView;
  private View countdownView;
  private View czView;
  private View smailticketView;
  private View shippingAddressNewView;
  private View expressRecordNewView;
  private View purchaseView;
  private View cpuponView;
  private View invitationView;
  private View urlView;
  private View moneyView;
  private View integralView;

  /**
   * The target parameter is final because each anonymous listener below captures it, so the
   * listeners keep the fragment reachable from the views until unbind removes them. Lookups run in
   * the order written, and the first missing or mistyped id throws, leaving every field after it
   * unset.
   */
  public MineLatestFragment_ViewBinding(final MineLatestFragment target, View source) {
    this.target = target;

    View view;
    // The quoted string only names the field in the exception raised when the id is missing or the
    // view has another type; it has no effect on a successful lookup.
    target.title_lin = Utils.findRequiredViewAsType(source, R.id.title_lin, "field 'title_lin'", LinearLayout.class);
    target.ivUserIamge = Utils.findRequiredViewAsType(source, R.id.iv_user_iamge, "field 'ivUserIamge'", RoundImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tv_storenamebig = Utils.findRequiredViewAsType(source, R.id.tv_storenamebig, "field 'tv_storenamebig'", TextView.class);
    target.tv_storename = Utils.findRequiredViewAsType(source, R.id.tv_storename, "field 'tv_storename'", TextView.class);
    // A clickable view takes two steps. findRequiredView returns a plain View that is kept for
    // listener cleanup, then castView checks it against the field's type, so the same object ends
    // up in both places.
    view = Utils.findRequiredView(source, R.id.switchstores, "field 'switchstores' and method 'onAllClick'");
    target.switchstores = Utils.castView(view, R.id.switchstores, "field 'switchstores'", LinearLayout.class);
    switchstoresView = view;
    // DebouncingOnClickListener ignores a click that arrives before its posted re-enable has run
    // on the main thread. As a result, two clicks delivered in the same main-thread pass, even on
    // different bound views, produce only one onAllClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this layout routes here, so onAllClick has to branch on the id
        // of p0 to tell the twenty-five sources apart.
        target.onAllClick(p0);
      }
    });
    // membermanagement_rel repeats the pattern above with a RelativeLayout cast; the same lookup,
    // cast, store and listener lines recur for each of the remaining twenty-three clickable items.
    view = Utils.findRequiredView(source, R.id.membermanagement_rel, "field 'membermanagement_rel' and method 'onAllClick'");
    target.membermanagement_rel = Utils.castView(view, R.id.membermanagement_rel, "field 'membermanagement_rel'", RelativeLayout.class);
    membermanagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.writeoffrecord_rel, "field 'writeoffrecordRel' and method 'onAllClick'");
    target.writeoffrecordRel = Utils.castView(view, R.id.writeoffrecord_rel, "field 'writeoffrecordRel'", RelativeLayout.class);
    writeoffrecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collectionrecord, "field 'rl_collectionrecord' and method 'onAllClick'");
    target.rl_collectionrecord = Utils.castView(view, R.id.rl_collectionrecord, "field 'rl_collectionrecord'", RelativeLayout.class);
    collectionRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderlist_rel, "field 'orderlist_rel' and method 'onAllClick'");
    target.orderlist_rel = Utils.castView(view, R.id.orderlist_rel, "field 'orderlist_rel'", RelativeLayout.class);
    orderlistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clerkmgt_rel, "field 'clerkmgt_rel' and method 'onAllClick'");
    target.clerkmgt_rel = Utils.castView(view, R.id.clerkmgt_rel, "field 'clerkmgt_rel'", RelativeLayout.class);
    clerkmgtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // Although the field name starts with tv_, the cast target is RelativeLayout, so the layout
    // element with this id must be a RelativeLayout or a subclass, or castView throws.
    view = Utils.findRequiredView(source, R.id.tv_mine_kefu, "field 'tv_mine_kefu' and method 'onAllClick'");
    target.tv_mine_kefu = Utils.castView(view, R.id.tv_mine_kefu, "field 'tv_mine_kefu'", RelativeLayout.class);
    kefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setup_rel, "field 'setup_rel' and method 'onAllClick'");
    target.setup_rel = Utils.castView(view, R.id.setup_rel, "field 'setup_rel'", RelativeLayout.class);
    setupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // A plain lookup: this view gets no listener and no stored handle, and unbind only nulls the
    // fragment field.
    target.expiration_txt = Utils.findRequiredViewAsType(source, R.id.expiration_txt, "field 'expiration_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mine_ruku, "field 'tv_mine_ruku' and method 'onAllClick'");
    target.tv_mine_ruku = Utils.castView(view, R.id.tv_mine_ruku, "field 'tv_mine_ruku'", RelativeLayout.class);
    rukuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.punchstatistics_rel, "field 'punchstatisticsRel' and method 'onAllClick'");
    target.punchstatisticsRel = Utils.castView(view, R.id.punchstatistics_rel, "field 'punchstatisticsRel'", RelativeLayout.class);
    punchstatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_expressrecord, "field 'rl_expressrecord' and method 'onAllClick'");
    target.rl_expressrecord = Utils.castView(view, R.id.rl_expressrecord, "field 'rl_expressrecord'", RelativeLayout.class);
    expressRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shippingaddress, "field 'rl_shippingaddress' and method 'onAllClick'");
    target.rl_shippingaddress = Utils.castView(view, R.id.rl_shippingaddress, "field 'rl_shippingaddress'", RelativeLayout.class);
    shippingAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_questionnaire, "field 'tv_questionnaire' and method 'onAllClick'");
    target.tv_questionnaire = Utils.castView(view, R.id.tv_questionnaire, "field 'tv_questionnaire'", RelativeLayout.class);
    questionnaireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // Here the clickable view is cast to TextView rather than to a layout container; the debounced
    // listener works the same way on it.
    view = Utils.findRequiredView(source, R.id.openmember_tv, "field 'openmember_tv' and method 'onAllClick'");
    target.openmember_tv = Utils.castView(view, R.id.openmember_tv, "field 'openmember_tv'", TextView.class);
    openmemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // vip_type_tv, surplus_tv and remainavailable_tv, around the countdown row, get no listener
    // and are bound by plain lookups.
    target.vip_type_tv = Utils.findRequiredViewAsType(source, R.id.vip_type_tv, "field 'vip_type_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.countdown_lin, "field 'countdown_lin' and method 'onAllClick'");
    target.countdown_lin = Utils.castView(view, R.id.countdown_lin, "field 'countdown_lin'", LinearLayout.class);
    countdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.surplus_tv = Utils.findRequiredViewAsType(source, R.id.surplus_tv, "field 'surplus_tv'", TextView.class);
    target.remainavailable_tv = Utils.findRequiredViewAsType(source, R.id.remainavailable_tv, "field 'remainavailable_tv'", TextView.class);
    // tv_mine_cz and tv_mine_smailticket are, like tv_mine_kefu and tv_mine_ruku, cast to
    // RelativeLayout despite the tv_ prefix.
    view = Utils.findRequiredView(source, R.id.tv_mine_cz, "field 'tv_mine_cz' and method 'onAllClick'");
    target.tv_mine_cz = Utils.castView(view, R.id.tv_mine_cz, "field 'tv_mine_cz'", RelativeLayout.class);
    czView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_smailticket, "field 'tv_mine_smailticket' and method 'onAllClick'");
    target.tv_mine_smailticket = Utils.castView(view, R.id.tv_mine_smailticket, "field 'tv_mine_smailticket'", RelativeLayout.class);
    smailticketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shippingaddressnew, "field 'rl_shippingaddressnew' and method 'onAllClick'");
    target.rl_shippingaddressnew = Utils.castView(view, R.id.rl_shippingaddressnew, "field 'rl_shippingaddressnew'", RelativeLayout.class);
    shippingAddressNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_expressrecord_new, "field 'rl_expressrecord_new' and method 'onAllClick'");
    target.rl_expressrecord_new = Utils.castView(view, R.id.rl_expressrecord_new, "field 'rl_expressrecord_new'", RelativeLayout.class);
    expressRecordNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_purchase, "field 'rl_purchase' and method 'onAllClick'");
    target.rl_purchase = Utils.castView(view, R.id.rl_purchase, "field 'rl_purchase'", RelativeLayout.class);
    purchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // cpupon_lin and invitation_lin are cast to LinearLayout, unlike most clickable rows here,
    // which are RelativeLayouts; the field types declared on the fragment must match these casts.
    view = Utils.findRequiredView(source, R.id.cpupon_lin, "field 'cpupon_lin' and method 'onAllClick'");
    target.cpupon_lin = Utils.castView(view, R.id.cpupon_lin, "field 'cpupon_lin'", LinearLayout.class);
    cpuponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invitation_lin, "field 'invitation_lin' and method 'onAllClick'");
    target.invitation_lin = Utils.castView(view, R.id.invitation_lin, "field 'invitation_lin'", LinearLayout.class);
    invitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // url_tv is the second clickable TextView, after openmember_tv. Of the twenty-five click
    // targets, nineteen are RelativeLayouts, four are LinearLayouts and two are TextViews.
    view = Utils.findRequiredView(source, R.id.url_tv, "field 'url_tv' and method 'onAllClick'");
    target.url_tv = Utils.castView(view, R.id.url_tv, "field 'url_tv'", TextView.class);
    urlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // quanNum_tv and usableAmt_tv get no listener and are only nulled in unbind.
    target.quanNum_tv = Utils.findRequiredViewAsType(source, R.id.quanNum_tv, "field 'quanNum_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.money_rel, "field 'money_rel' and method 'onAllClick'");
    target.money_rel = Utils.castView(view, R.id.money_rel, "field 'money_rel'", RelativeLayout.class);
    moneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    target.usableAmt_tv = Utils.findRequiredViewAsType(source, R.id.usableAmt_tv, "field 'usableAmt_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.integral_rel, "field 'integral_rel' and method 'onAllClick'");
    target.integral_rel = Utils.castView(view, R.id.integral_rel, "field 'integral_rel'", RelativeLayout.class);
    integralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick(p0);
      }
    });
    // rel_head is the last lookup. If it fails, every field above is already set on the fragment,
    // but the binding constructor never completes, so there is no binding whose unbind could clear
    // them.
    target.rel_head = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'rel_head'", RelativeLayout.class);
  }

  /**
   * Releases the binding in three stages: mark it cleared, null the thirty-seven fragment fields,
   * then detach and drop the twenty-five listeners.
   */
  @Override
  public void unbind() {
    MineLatestFragment target = this.target;
    // A second call finds target null and throws IllegalStateException, so callers must track
    // whether they have already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so that even if a later line throws, the binding is already
    // marked as released.
    this.target = null;

    // After these assignments the fragment holds no view references from this layout. Any of its
    // code that reads these fields later, such as a callback that arrives after the view is gone,
    // will see null.
    target.title_lin = null;
    target.ivUserIamge = null;
    target.tvUserName = null;
    target.tv_storenamebig = null;
    target.tv_storename = null;
    target.switchstores = null;
    target.membermanagement_rel = null;
    target.writeoffrecordRel = null;
    target.rl_collectionrecord = null;
    target.orderlist_rel = null;
    target.clerkmgt_rel = null;
    target.tv_mine_kefu = null;
    target.setup_rel = null;
    target.expiration_txt = null;
    target.tv_mine_ruku = null;
    target.punchstatisticsRel = null;
    target.rl_expressrecord = null;
    target.rl_shippingaddress = null;
    target.tv_questionnaire = null;
    target.openmember_tv = null;
    target.vip_type_tv = null;
    target.countdown_lin = null;
    target.surplus_tv = null;
    target.remainavailable_tv = null;
    target.tv_mine_cz = null;
    target.tv_mine_smailticket = null;
    target.rl_shippingaddressnew = null;
    target.rl_expressrecord_new = null;
    target.rl_purchase = null;
    target.cpupon_lin = null;
    target.invitation_lin = null;
    target.url_tv = null;
    target.quanNum_tv = null;
    target.money_rel = null;
    target.usableAmt_tv = null;
    target.integral_rel = null;
    target.rel_head = null;

    // setOnClickListener(null) removes the anonymous listener, which holds target, so the views no
    // longer keep the fragment reachable. The local handles are then nulled so that this binding
    // drops the views as well.
    switchstoresView.setOnClickListener(null);
    switchstoresView = null;
    membermanagementView.setOnClickListener(null);
    membermanagementView = null;
    writeoffrecordView.setOnClickListener(null);
    writeoffrecordView = null;
    collectionRecordView.setOnClickListener(null);
    collectionRecordView = null;
    orderlistView.setOnClickListener(null);
    orderlistView = null;
    clerkmgtView.setOnClickListener(null);
    clerkmgtView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
    setupView.setOnClickListener(null);
    setupView = null;
    rukuView.setOnClickListener(null);
    rukuView = null;
    punchstatisticsView.setOnClickListener(null);
    punchstatisticsView = null;
    expressRecordView.setOnClickListener(null);
    expressRecordView = null;
    shippingAddressView.setOnClickListener(null);
    shippingAddressView = null;
    questionnaireView.setOnClickListener(null);
    questionnaireView = null;
    openmemberView.setOnClickListener(null);
    openmemberView = null;
    countdownView.setOnClickListener(null);
    countdownView = null;
    czView.setOnClickListener(null);
    czView = null;
    smailticketView.setOnClickListener(null);
    smailticketView = null;
    shippingAddressNewView.setOnClickListener(null);
    shippingAddressNewView = null;
    expressRecordNewView.setOnClickListener(null);
    expressRecordNewView = null;
    purchaseView.setOnClickListener(null);
    purchaseView = null;
    cpuponView.setOnClickListener(null);
    cpuponView = null;
    invitationView.setOnClickListener(null);
    invitationView = null;
    urlView.setOnClickListener(null);
    urlView = null;
    moneyView.setOnClickListener(null);
    moneyView = null;
    // This last pair mirrors the last listener set in the constructor. The order of these pairs
    // does not matter, but each stored view must be non-null here, which holds because the
    // constructor either assigns all of them or throws.
    integralView.setOnClickListener(null);
    integralView = null;
  }
}
