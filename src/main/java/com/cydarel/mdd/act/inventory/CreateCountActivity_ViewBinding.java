/*
 * Binds CreateCountActivity's view fields to views found under a root view. Clicks on the back,
 * next and label views are routed to onAllClick through debouncing listeners. Each required lookup
 * throws if the id is absent or the view has the wrong type, with the description string naming
 * the field in the error. unbind reverses the binding and may run only once.
 */
package com.cydarel.mdd.act.inventory;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydarel.mdd.R;

public class CreateCountActivity_ViewBinding implements Unbinder {
    private CreateCountActivity target;

    /**
     * The three clickable views are kept so that unbind can remove their listeners.
     */
    private View viewIvBack;
    private View viewNextTv;
    private View viewLabelTv;

    public CreateCountActivity_ViewBinding(CreateCountActivity target) {
        // With no explicit root, views are searched under the activity window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CreateCountActivity_ViewBinding(final CreateCountActivity target, View source) {
        this.target = target;

        View view;
        target.viTitle = Utils.findRequiredView(source, R.id.vi_title, "field 'viTitle'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onAllClick'");
        // castView checks the found view against the declared type before assigning it.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // DebouncingOnClickListener collapses rapid repeat taps into one call, so a double tap on
        // next does not send two create requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAllClick(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.iv_rt_title = Utils.findRequiredViewAsType(source, R.id.iv_rt_title, "field 'iv_rt_title'", ImageView.class);
        target.rly_title = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'rly_title'", RelativeLayout.class);
        target.tv_rt_title = Utils.findRequiredViewAsType(source, R.id.tv_rt_title, "field 'tv_rt_title'", TextView.class);
        target.inventoryname_edit = Utils.findRequiredViewAsType(source, R.id.inventoryname_edit, "field 'inventoryname_edit'", EditText.class);
        target.checkedbyname_edit = Utils.findRequiredViewAsType(source, R.id.checkedbyname_edit, "field 'checkedbyname_edit'", EditText.class);
        // next_tv is looked up with findRequiredView and then cast, rather than with
        // findRequiredViewAsType, because the raw view is also needed for its listener.
        view = Utils.findRequiredView(source, R.id.next_tv, "field 'next_tv' and method 'onAllClick'");
        target.next_tv = Utils.castView(view, R.id.next_tv, "field 'next_tv'", TextView.class);
        viewNextTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAllClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.label_tv, "field 'label_tv' and method 'onAllClick'");
        target.label_tv = Utils.castView(view, R.id.label_tv, "field 'label_tv'", TextView.class);
        viewLabelTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAllClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CreateCountActivity target = this.target;
        // A null target means unbind already ran, and a second call fails fast instead of
        // dereferencing cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding references to its views after
        // unbinding.
        target.viTitle = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.iv_rt_title = null;
        target.rly_title = null;
        target.tv_rt_title = null;
        target.inventoryname_edit = null;
        target.checkedbyname_edit = null;
        target.next_tv = null;
        target.label_tv = null;

        // Removing the listeners drops their references to the target.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewNextTv.setOnClickListener(null);
        viewNextTv = null;
        viewLabelTv.setOnClickListener(null);
        viewLabelTv = null;
    }
}
