/*
 * Binds the views of a NewMineLatestFragment to its fields and sends clicks on eight of them to
 * the fragment's onAllClick. The constructor finds each view by id inside the given source view
 * and stores it on the target. For each clickable view it also keeps a private reference, so that
 * unbind can detach the listener later. unbind reverses this work: it drops the target reference,
 * nulls every bound field on the fragment and removes each listener. Each instance supports one
 * bind and one unbind.
 */
package com.cydarel.mdd.fragment;

import android.support.v4.widget.NestedScrollView;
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
import com.cydarel.mdd.view.RoundImageView;

public class NewMineLatestFragment_ViewBinding implements Unbinder {
    /**
     * The fragment that receives the bindings; the constructor sets it and unbind clears it, and a
     * second unbind relies on that null to detect the repeat call.
     */
    private NewMineLatestFragment target;

    /**
     * These eight fields hold the clickable views only so that unbind can remove their listeners
     * after the fragment's own fields have already been nulled.
     */
    private View view2131299420;
    private View view2131299587;
    private View view2131299588;
    private View view2131300127;
    private View view2131299419;
    private View view2131299607;
    private View view2131299295;
    private View view2131299433;

    /**
     * ButterKnife's required lookups throw if an id is missing from source or the view has the
     * wrong type, and the quoted string names the field in that error. A layout change therefore
     * fails during binding rather than later as a null field.
     */
    public NewMineLatestFragment_ViewBinding(final NewMineLatestFragment target, View source) {
        this.target = target;

        target.title_lin = Utils.findRequiredViewAsType(source, R.id.title_lin, "field 'title_lin'", LinearLayout.class);
        target.functionlistRecy = Utils.findRequiredViewAsType(source, R.id.functionlist_recy, "field 'functionlistRecy'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tv_storenamebig = Utils.findRequiredViewAsType(source, R.id.tv_storenamebig, "field 'tv_storenamebig'", TextView.class);
        // view is a reused local: each clickable view is found once, cast into the target's field,
        // saved in its private field and then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.switch_btn, "field 'switch_btn' and method 'onAllClick'");
        target.switch_btn = Utils.castView(view, R.id.switch_btn, "field 'switch_btn'", TextView.class);
        view2131299420 = view;
        // DebouncingOnClickListener ignores a click that arrives before clicks are re-enabled
        // after an earlier one, so quick repeated taps reach onAllClick once. The clicked view is
        // passed through so onAllClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which finds and casts in one
        // call; this one must be a RoundImageView in the layout or binding throws.
        target.ivUserIamge = Utils.findRequiredViewAsType(source, R.id.iv_user_iamge, "field 'ivUserIamge'", RoundImageView.class);
        target.quanNum_tv = Utils.findRequiredViewAsType(source, R.id.quanNum_tv, "field 'quanNum_tv'", TextView.class);
        // The same find, cast, save and listen sequence repeats for each of the remaining seven
        // clickable views, and each ends at the same onAllClick.
        view = Utils.findRequiredView(source, R.id.setup_rel, "field 'setup_rel' and method 'onAllClick'");
        target.setup_rel = Utils.castView(view, R.id.setup_rel, "field 'setup_rel'", RelativeLayout.class);
        view2131299587 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setup_rel2, "field 'setup_rel2' and method 'onAllClick'");
        target.setup_rel2 = Utils.castView(view, R.id.setup_rel2, "field 'setup_rel2'", RelativeLayout.class);
        view2131299588 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.url_tv, "field 'url_tv' and method 'onAllClick'");
        target.url_tv = Utils.castView(view, R.id.url_tv, "field 'url_tv'", TextView.class);
        view2131300127 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cpupon_lin, "field 'cpupon_lin' and method 'onAllClick'");
        target.cpupon_lin = Utils.castView(view, R.id.cpupon_lin, "field 'cpupon_lin'", RelativeLayout.class);
        view2131299419 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.invitation_lin, "field 'invitation_lin' and method 'onAllClick'");
        target.invitation_lin = Utils.castView(view, R.id.invitation_lin, "field 'invitation_lin'", RelativeLayout.class);
        view2131299607 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.apptype_tv, "field 'apptype_tv' and method 'onAllClick'");
        target.apptype_tv = Utils.castView(view, R.id.apptype_tv, "field 'apptype_tv'", TextView.class);
        view2131299295 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.app_charge_tv, "field 'app_charge_tv' and method 'onAllClick'");
        target.app_charge_tv = Utils.castView(view, R.id.app_charge_tv, "field 'app_charge_tv'", TextView.class);
        view2131299433 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });
        // These last five fields are display-only and get no listener, so unbind only nulls them
        // and has nothing to detach.
        target.vip_type_tv = Utils.findRequiredViewAsType(source, R.id.vip_type_tv, "field 'vip_type_tv'", TextView.class);
        target.vip_type_lin = Utils.findRequiredViewAsType(source, R.id.vip_type_lin, "field 'vip_type_lin'", LinearLayout.class);
        target.vip_info_img = Utils.findRequiredViewAsType(source, R.id.vip_info_img, "field 'vip_info_img'", ImageView.class);
        target.expiryTimeHomeDesc_tv = Utils.findRequiredViewAsType(source, R.id.expiryTimeHomeDesc_tv, "field 'expiryTimeHomeDesc_tv'", TextView.class);
        target.roleName_tv = Utils.findRequiredViewAsType(source, R.id.roleName_tv, "field 'roleName_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        NewMineLatestFragment target = this.target;
        // The target is read into a local and the field nulled before any other work, so a second
        // call finds null and throws instead of clearing a fragment twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references into the view tree, so the views can
        // be collected when the fragment's view is destroyed but the fragment stays alive.
        target.title_lin = null;
        target.functionlistRecy = null;
        target.scrollView = null;
        target.tvUserName = null;
        target.tv_storenamebig = null;
        target.switch_btn = null;
        target.ivUserIamge = null;
        target.quanNum_tv = null;
        target.setup_rel = null;
        target.setup_rel2 = null;
        target.url_tv = null;
        target.cpupon_lin = null;
        target.invitation_lin = null;
        target.apptype_tv = null;
        target.app_charge_tv = null;
        target.vip_type_tv = null;
        target.vip_type_lin = null;
        target.vip_info_img = null;
        target.expiryTimeHomeDesc_tv = null;
        target.roleName_tv = null;

        // Each listener is removed before its saved reference is dropped; the anonymous listeners
        // capture target, so a view left holding one would still reach the fragment.
        view2131299420.setOnClickListener(null);
        view2131299420 = null;
        view2131299587.setOnClickListener(null);
        view2131299587 = null;
        view2131299588.setOnClickListener(null);
        view2131299588 = null;
        view2131300127.setOnClickListener(null);
        view2131300127 = null;
        view2131299419.setOnClickListener(null);
        view2131299419 = null;
        view2131299607.setOnClickListener(null);
        view2131299607 = null;
        view2131299295.setOnClickListener(null);
        view2131299295 = null;
        view2131299433.setOnClickListener(null);
        view2131299433 = null;
    }
}
