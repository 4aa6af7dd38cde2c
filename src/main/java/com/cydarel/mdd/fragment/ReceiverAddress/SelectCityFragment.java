/*
 * Shows the city level of the area picker and passes picks down to the district page. setCities
 * fills mCities and the adapter rows in the same order, so a click position indexes both. On a
 * click the row is marked, the city is reported to the owner at level 1, and its districts go to
 * any SelectAreaFragment held by the same fragment manager. Only then is the event posted. Cities
 * can arrive before init; they wait in mCities and are shown once the adapter exists.
 */
package com.cydarel.mdd.fragment.ReceiverAddress;

import android.os.Bundle;
import android.support.v4.app.Fragment;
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
 * Second page of the area picker: the cities of the picked province. A pick reports the city
 * (level 1), gives its districts to the area page and posts "select_city".
 */
public class SelectCityFragment extends BaseFragment {
    private SelectDataTransferInterface mSelectDataTransferInterface;
    private final List<ProvincesModel.ChildEntity> mCities = new ArrayList<>();
    private SelectProvinceFragment.AreaLevelAdapter mAdapter;

    public SelectCityFragment(SelectDataTransferInterface selectDataTransferInterface) {
        this.mSelectDataTransferInterface = selectDataTransferInterface;
    }

    /**
     * Used by the system when it re-creates the picker; the owner is then the parent
     * ProvinceSelectFragment, taken in init.
     */
    public SelectCityFragment() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_select_area_level;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Under the no-argument constructor the owner is null here, so the parent fragment must
        // implement SelectDataTransferInterface or the cast throws.
        if (mSelectDataTransferInterface == null) {
            mSelectDataTransferInterface = (SelectDataTransferInterface) getParentFragment();
        }
        RecyclerView recyclerView = getView().findViewById(R.id.rv_area_level);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SelectProvinceFragment.AreaLevelAdapter();
        recyclerView.setAdapter(mAdapter);
        // A copy is passed because setCities clears mCities before reading its argument; passing
        // mCities itself would leave the page empty.
        setCities(new ArrayList<>(mCities));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProvincesModel.ChildEntity city = mCities.get(position);
                mAdapter.setSelected(position);
                mSelectDataTransferInterface.SelectData(city.reName, 1, city.reCode);
                // The district page is reached through the shared fragment manager; if no
                // SelectAreaFragment is attached, the districts are simply not delivered.
                for (Fragment fragment : getFragmentManager().getFragments()) {
                    if (fragment instanceof SelectAreaFragment) {
                        ((SelectAreaFragment) fragment).setAreas(city.child);
                    }
                }
                // This is posted after the owner and the district page are updated, so listeners
                // to "select_city" see the new state.
                EventBusUtils.post(new EventMessage<String>(1006, "select_city"));
            }
        });
    }

    /**
     * Shows the cities of a newly picked province, none picked.
     */
    public void setCities(List<ProvincesModel.ChildEntity> cities) {
        // A null list leaves both mCities and the rows empty.
        mCities.clear();
        List<String[]> rows = new ArrayList<>();
        if (cities != null) {
            for (ProvincesModel.ChildEntity city : cities) {
                mCities.add(city);
                rows.add(new String[]{city.reName, city.reCode});
            }
        }
        // Before init the adapter is null, so only mCities is filled and init shows it later.
        if (mAdapter != null) {
            // Clearing the mark stops row 2 of the old province's cities from staying blue as row
            // 2 of the new province's cities.
            mAdapter.setSelected(-1);
            mAdapter.setNewData(rows);
        }
    }

    @Override
    protected void lazyLoad() {
    }
}
