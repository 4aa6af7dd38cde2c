/*
 * A fragment that, in init, creates a BaseAllPresenterImpl and attaches itself as the presenter's
 * view, shows the yk_fragment_writeoff_latest layout, does nothing in lazyLoad and returns true
 * from isRegisteredEventBus.
 */
package com.cydarel.mdd.fragment;

import android.os.Bundle;

import cn.cyvoto.commonbase.base.BaseFragment;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;

import com.cydarel.mdd.R;

public class InvitationLatestFragment extends BaseFragment {
    
    private BaseAllPresenterImpl baseAllPresenter;
    
    @Override
    public void init(Bundle savedInstanceState) {
        // Each init call replaces the field with a fresh presenter.
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
    }
    
    @Override
    public int getLayoutResId() {
        return R.layout.yk_fragment_writeoff_latest;
    }
    
    @Override
    protected void lazyLoad() {
        
    }
    
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }
}
