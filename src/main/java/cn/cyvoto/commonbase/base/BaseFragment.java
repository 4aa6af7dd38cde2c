package cn.cyvoto.commonbase.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import cn.cyvoto.commonbase.eventbus.EventBusUtils;
import cn.cyvoto.commonbase.eventbus.EventMessage;

/**
 * Base of the app's fragments: inflates and binds the layout, runs init, and calls lazyLoad the
 * first time the fragment is both built and visible (as a pager page made current, or shown
 * directly). lazyLoad runs again on later visits while mHasLoadedOnce stays false.
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    protected boolean mHasLoadedOnce;
    protected boolean isVisible;
    private boolean isPrepared;

    public abstract int getLayoutResId();

    public abstract void init(Bundle savedInstanceState);

    protected abstract void lazyLoad();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isRegisteredEventBus()) {
            EventBusUtils.register(this);
        }
        init(savedInstanceState);
        isPrepared = true;
        // A pager page made current before its view existed, or a fragment shown directly (whose
        // hint stays true), loads now.
        if (getUserVisibleHint()) {
            isVisible = true;
            loadIfReady();
        }
    }

    @Override
    public void onDestroyView() {
        isPrepared = false;
        if (isRegisteredEventBus()) {
            EventBusUtils.unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        loadIfReady();
    }

    protected void onInvisible() {
    }

    private void loadIfReady() {
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            lazyLoad();
        }
    }

    protected boolean isRegisteredEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
    }

    public void onAllClick(View view) {
    }

    @Override
    public void showtoas(String msg) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Gives the placeholder view under a transparent status bar the status bar's height.
     */
    public void StautsBar(View statusBarView) {
        int height = 0;
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            height = getResources().getDimensionPixelSize(resId);
        }
        ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
        params.height = height;
        statusBarView.setLayoutParams(params);
    }

    public void closeSoftKeyboard() {
        View focus = getActivity().getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
