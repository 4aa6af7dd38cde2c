/*
 * A brand-selection fragment that reports its outcome through UpSelectBrandFgInterface. During
 * init it resolves the callback, attaches a fresh presenter to itself and calls GetData. A click
 * on rl_qxsssss reports a selection of 0 with two empty strings. The nested draggable adapter
 * renders SelectBrandModel rows, marking the selected one with a grey background and a visible
 * check icon.
 */
package com.cydarel.mdd.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.cyvoto.commonbase.base.BaseFragment;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydarel.mdd.R;
import com.cydarel.mdd.myinerface.UpSelectBrandFgInterface;
import com.cydarel.mdd.mymodel.SelectBrandModel;

import java.util.List;

/**
 * Reports back only through the UpSelectBrandFgInterface given to the constructor, or, after the
 * system recreates the fragment, through a parent fragment or activity that implements it.
 */
public class UpSelectBrandFragment extends BaseFragment {

    @BindView(R.id.pay_ment_list)
    RecyclerView payMentList;
    @BindView(R.id.rl_qxsssss)
    View rl_qxsssss;
    private SetDataView mSetDataView;
    private List<SelectBrandModel> mListData;

    private BaseAllPresenterImpl allPresenter;
    private UpSelectBrandFgInterface mUpSelectBrandFgInterface;

    /**
     * Used by the system when it recreates the fragment; the callback is then taken from the host.
     */
    public UpSelectBrandFragment() {
    }

    /**
     * The callback should be non-null; a host that implements it is used when it is not set.
     */
    public UpSelectBrandFragment(UpSelectBrandFgInterface mUpSelectBrandFgInterface) {
        this.mUpSelectBrandFgInterface = mUpSelectBrandFgInterface;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void init(Bundle savedInstanceState) {

        // A callback passed to the constructor takes priority. Otherwise the parent fragment is
        // checked before the activity. If neither implements the interface, the field stays null.
        if (mUpSelectBrandFgInterface == null) {
            if (getParentFragment() instanceof UpSelectBrandFgInterface) {
                mUpSelectBrandFgInterface = (UpSelectBrandFgInterface) getParentFragment();
            } else if (getActivity() instanceof UpSelectBrandFgInterface) {
                mUpSelectBrandFgInterface = (UpSelectBrandFgInterface) getActivity();
            }
        }

        allPresenter = new BaseAllPresenterImpl();
        // The presenter is attached to this fragment before GetData runs, so any request made
        // there already has a view to report to.
        allPresenter.attachView(this);
        GetData();

        rl_qxsssss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a resolved callback the click does nothing.
                if (mUpSelectBrandFgInterface != null) {
                    mUpSelectBrandFgInterface.UpSelectBrandFgData(0,"","");
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.up_select_brand_fg;
    }

    private void GetData() {


    }


    /**
     * Both branches of convert set the background and the icon visibility. This matters because
     * recycled holders keep whatever the previous row set, so a branch that skipped one property
     * would show stale state.
     */
    private class SetDataView extends BaseItemDraggableAdapter<SelectBrandModel, BaseViewHolder> {
        public SetDataView(int layoutResId, List<SelectBrandModel> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SelectBrandModel item) {
            helper.setText(R.id.tv_item_xz, item.getBrandName());

            if (item.isMselect()) {
                helper.setBackgroundColor(R.id.rl_xz_bj, Color.parseColor("#F7F7F7"));
                helper.setVisible(R.id.iv_xuanze, true);
            } else {
                helper.setBackgroundColor(R.id.rl_xz_bj, Color.parseColor("#FFFFFF"));
                helper.setVisible(R.id.iv_xuanze, false);
            }
        }
    }
}
