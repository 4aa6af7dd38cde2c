/*
 * A page with one vertically laid-out list, rv_select_type, which init prepares for use.
 */
package com.cydarel.mdd.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.cydarel.mdd.R;

import butterknife.BindView;
import cn.cyvoto.commonbase.base.BaseFragment;

/**
 * A page holding one vertical list, rv_select_type (the only view its binding names).
 */
public class SelectTypeFragment extends BaseFragment {
    @BindView(R.id.rv_select_type)
    RecyclerView rvSelectType;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_select_type;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The field is set through its ButterKnife binding, so the binding must be in place before
        // init runs.
        rvSelectType.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void lazyLoad() {
    }
}
