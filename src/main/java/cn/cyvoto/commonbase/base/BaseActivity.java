/*
 * Base screen class that runs a fixed start-up order for every subclass: the subclass's layout is
 * set, its views are bound, it joins EventBus if it asks to, and then its own init runs with the
 * saved state. onDestroy undoes this in reverse: it leaves EventBus, closes any progress dialog,
 * then hands over to the framework. Subclasses give the layout id and init, and may override
 * isRegisteredEventBus, onReceiveEvent and onAllClick. All screens share one lazily built progress
 * dialog per activity, which showProgress and dissProgress drive.
 */
package cn.cyvoto.commonbase.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.UUID;

import butterknife.ButterKnife;
import cn.cyvoto.commonbase.eventbus.EventBusUtils;
import cn.cyvoto.commonbase.eventbus.EventMessage;

/**
 * Base of the app's screens: sets the layout, binds the views, joins EventBus when the screen
 * asks for it, then hands over to init.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    /**
     * Built on the first showProgress and reused after that; it stays null until then, which
     * dissProgress allows for.
     */
    private ProgressDialog progressDialog;

    public abstract int getContentViewResId();

    public abstract void init(Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding finds the views in the
        // content view; init comes last so bound fields are ready when it runs.
        setContentView(getContentViewResId());
        ButterKnife.bind(this);
        // onDestroy asks isRegisteredEventBus again, so it must give the same answer both times
        // for register and unregister to pair up.
        if (isRegisteredEventBus()) {
            EventBusUtils.register(this);
        }
        init(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (isRegisteredEventBus()) {
            EventBusUtils.unregister(this);
        }
        // A dialog still showing is closed before super.onDestroy, so it is not left on the window
        // of a finished activity.
        dissProgress();
        super.onDestroy();
    }

    /**
     * Screens that take events return true.
     */
    protected boolean isRegisteredEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
    }

    /**
     * The screens' click handler; each screen's own iv_back case decides what its back arrow does.
     */
    public void onAllClick(View view) {
    }

    @Override
    public void showtoas(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Gives the placeholder view under a transparent status bar the status bar's height.
     */
    public void StautsBar(View statusBarView) {
        int height = 0;
        // getIdentifier returns 0 when the system has no such dimension, so the height then stays
        // 0.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            height = getResources().getDimensionPixelSize(resId);
        }
        // The view must already have layout params, for example from being inflated inside a
        // parent.
        ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
        params.height = height;
        statusBarView.setLayoutParams(params);
    }

    public void closeSoftKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Whether location is switched on (satellite or network).
     */
    public boolean getGpsStatus(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True when either provider is on; false only when both are off.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public String getMyUUID() {
        // Each call returns a new random value, so two calls never give the same id.
        return UUID.randomUUID().toString();
    }

    public void showProgress() {
        // Not cancelable, so the back key cannot close it; only dissProgress or onDestroy hides
        // it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void dissProgress() {
        // The isShowing check lets callers call this freely, even when nothing is shown.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
