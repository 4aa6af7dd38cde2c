/*
 * Connects a CreateTransferActivity to its layout. The constructor resolves fourteen view fields
 * from the source tree and wires five of them (back, record link, target store, transfer button
 * and continue) so that debounced taps call the activity's onAllClick, which then branches on the
 * view id. Those five clickable views are also held here so unbind can remove their listeners
 * before it clears all fields and releases the activity; a second unbind throws.
 */
package com.cydarel.mdd.act.stockAllocate;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class CreateTransferActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind relies on that to reject a second call.
     */
    private CreateTransferActivity target;

    private View ivBackView;
    private View tvRtTitleView;
    private View warestoreTvView;
    private View transferButtonView;
    private View continueTvView;

    public CreateTransferActivity_ViewBinding(CreateTransferActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // inflated before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public CreateTransferActivity_ViewBinding(CreateTransferActivity target, View source) {
        this.target = target;
        // viTitle is declared as a plain View, so it is found without a type cast; any view type
        // under that id is accepted.
        target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");

        // Views that are both fields and click targets are found once, cast for the field, and
        // kept in a private field so unbind can detach the listener later.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap on a button such as the
        // transfer button sends a single click to onAllClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.iv_rt_title = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
        target.rly_title = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rly_title'", RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.tv_rt_title, "field 'tv_rt_title' and method 'onAllClick'");
        target.tv_rt_title = Utils.castView(view, R.id.tv_rt_title, "field 'tv_rt_title'", TextView.class);
        tvRtTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });
        target.whetherdata_lin = Utils.findRequiredViewAsType(source, R.id.whetherdata_lin, "field 'whetherdata_lin'", LinearLayout.class);
        target.storeName_tv = Utils.findRequiredViewAsType(source, R.id.storeName_tv, "field 'storeName_tv'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", EditText.class);

        view = Utils.findRequiredView(source, R.id.warestore_tv, "field 'warestore_tv' and method 'onAllClick'");
        target.warestore_tv = Utils.castView(view, R.id.warestore_tv, "field 'warestore_tv'", TextView.class);
        warestoreTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });

        // Taps here reach onAllClick, whose action depends on the button's current label rather
        // than on anything set in this binding.
        view = Utils.findRequiredView(source, R.id.transfer_button, "field 'transferButton' and method 'onAllClick'");
        target.transferButton = Utils.castView(view, R.id.transfer_button, "field 'transferButton'", TextView.class);
        transferButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.continue_tv, "field 'continue_tv' and method 'onAllClick'");
        target.continue_tv = Utils.castView(view, R.id.continue_tv, "field 'continue_tv'", TextView.class);
        continueTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllClick(p0);
            }
        });
        // These two fields are looked up only and get no listener, so unbind simply nulls them.
        target.count_tv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'count_tv'", TextView.class);
        target.transferDesc_tv = Utils.findRequiredViewAsType(source, R.id.transferDesc_tv, "field 'transferDesc_tv'", EditText.class);
    }

    @Override
    public void unbind() {
        CreateTransferActivity target = this.target;
        // target is cleared before anything else, so a repeated call fails at once with this
        // message instead of on a null listener holder below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viTitle = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.iv_rt_title = null;
        target.rly_title = null;
        target.tv_rt_title = null;
        target.whetherdata_lin = null;
        target.storeName_tv = null;
        target.tvUserName = null;
        target.warestore_tv = null;
        target.transferButton = null;
        target.continue_tv = null;
        target.count_tv = null;
        target.transferDesc_tv = null;

        // Detaching each listener drops its reference to the activity; the holder fields are then
        // nulled so this binding keeps no views either.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvRtTitleView.setOnClickListener(null);
        tvRtTitleView = null;
        warestoreTvView.setOnClickListener(null);
        warestoreTvView = null;
        transferButtonView.setOnClickListener(null);
        transferButtonView = null;
        continueTvView.setOnClickListener(null);
        continueTvView = null;
    }
}
