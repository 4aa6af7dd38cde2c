package com.cydarel.mdd.fragment.ReceiverAddress;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydarel.mdd.R;
import com.cydarel.mdd.myinerface.SelectDataTransferInterface;
import com.cydarel.mdd.mymodel.address.ProvincesModel;

import java.util.ArrayList;
import java.util.List;

import cn.cyvoto.commonbase.base.BaseFragment;
import cn.cyvoto.commonbase.eventbus.EventBusUtils;
import cn.cyvoto.commonbase.eventbus.EventMessage;

/**
 * Last page of the area picker: "暂不选择" (code 123456, which the owners store as no district)
 * followed by the districts of the picked city. A pick reports the area (level 2) and posts
 * "select_area_item", which enables 确定; "unselect_area_item" clears the pick again.
 */
public class SelectAreaFragment extends BaseFragment {
    private static final String[] NO_AREA = {"暂不选择", "123456"};

    private SelectDataTransferInterface mSelectDataTransferInterface;
    private final List<String[]> mAreas = new ArrayList<>();
    private SelectProvinceFragment.AreaLevelAdapter mAdapter;

    public SelectAreaFragment(SelectDataTransferInterface selectDataTransferInterface) {
        this.mSelectDataTransferInterface = selectDataTransferInterface;
    }

    /**
     * Used by the system when it re-creates the picker; the owner is then the parent
     * ProvinceSelectFragment, taken in init.
     */
    public SelectAreaFragment() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_select_area_level;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        if (event.getCode() == 1006 && "unselect_area_item".equals(event.getData()) && mAdapter != null) {
            mAdapter.setSelected(-1);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (mSelectDataTransferInterface == null) {
            mSelectDataTransferInterface = (SelectDataTransferInterface) getParentFragment();
        }
        RecyclerView recyclerView = getView().findViewById(R.id.rv_area_level);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SelectProvinceFragment.AreaLevelAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(new ArrayList<>(mAreas));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String[] area = mAreas.get(position);
                mAdapter.setSelected(position);
                mSelectDataTransferInterface.SelectData(area[0], 2, area[1]);
                EventBusUtils.post(new EventMessage<String>(1006, "select_area_item"));
            }
        });
    }

    /**
     * Shows the districts of a newly picked city (null: none yet), none picked.
     */
    public void setAreas(List<ProvincesModel.ChildEntity.Child2Entity> areas) {
        mAreas.clear();
        if (areas != null) {
            mAreas.add(NO_AREA);
            for (ProvincesModel.ChildEntity.Child2Entity area : areas) {
                mAreas.add(new String[]{area.reName, area.reCode});
            }
        }
        if (mAdapter != null) {
            mAdapter.setSelected(-1);
            mAdapter.setNewData(new ArrayList<>(mAreas));
        }
    }

    @Override
    protected void lazyLoad() {
    }
}
