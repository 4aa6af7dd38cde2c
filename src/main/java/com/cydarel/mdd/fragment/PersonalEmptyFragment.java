/*
 * Fragment that only inflates yk_fragment_empty_personal and binds a PageStatus and a verification
 * button. init and lazyLoad are empty, so neither view gets data or listeners here.
 */
package com.cydarel.mdd.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.cyvoto.commonbase.base.BaseFragment;

import com.skyward.pagestatus.PageStatus;
import com.cydarel.mdd.R;

public class PersonalEmptyFragment extends BaseFragment {

    @BindView(R.id.ps_personal_stauts)
    PageStatus psPersonalStauts;
    @BindView(R.id.btn_personal_bank_start_verification)
    TextView btnPersonalBankStartVerification;

    public PersonalEmptyFragment() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yk_fragment_empty_personal;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    protected void lazyLoad() {

    }
}
