/*
 * Loads the province, city and district tree from the server and shows its top level. Lower levels
 * reach the sibling pages from memory, with no further requests. A province click reports level 0
 * and gives the province's cities to the city page. It also empties the district page, so no
 * district of an earlier province stays selectable, and then posts the event. AreaLevelAdapter is
 * shared by all three pages: it draws {name, code} rows and colours the one whose position equals
 * its selected index.
 */
package com.cydarel.mdd.fragment.ReceiverAddress;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.myinerface.SelectDataTransferInterface;
import com.cydarel.mdd.mymodel.address.ProvincesModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.cyvoto.commonbase.base.BaseFragment;
import cn.cyvoto.commonbase.eventbus.EventBusUtils;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.httpbase.API;
import cn.cyvoto.networkrequest.model.LoginModel;

/**
 * First page of the area picker: the provinces of the server's area tree (API.BASICAREA). A pick
 * reports the province (level 0), gives its cities to the city page and posts "select_province",
 * on which ProvinceSelectFragment turns to that page.
 */
public class SelectProvinceFragment extends BaseFragment {
    private SelectDataTransferInterface mSelectDataTransferInterface;
    private final List<ProvincesModel> mProvinces = new ArrayList<>();
    private AreaLevelAdapter mAdapter;

    public SelectProvinceFragment(SelectDataTransferInterface selectDataTransferInterface) {
        this.mSelectDataTransferInterface = selectDataTransferInterface;
    }

    /**
     * Used by the system when it re-creates the picker; the owner is then the parent
     * ProvinceSelectFragment, taken in init.
     */
    public SelectProvinceFragment() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_select_area_level;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // With the no-argument constructor the owner comes from the parent fragment, which must
        // implement SelectDataTransferInterface or the cast throws.
        if (mSelectDataTransferInterface == null) {
            mSelectDataTransferInterface = (SelectDataTransferInterface) getParentFragment();
        }
        RecyclerView recyclerView = getView().findViewById(R.id.rv_area_level);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new AreaLevelAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProvincesModel province = mProvinces.get(position);
                mAdapter.setSelected(position);
                mSelectDataTransferInterface.SelectData(province.reName, 0, province.reCode);
                // setAreas(null) adds not even the 暂不选择 row, so the district page stays blank
                // until a city is picked; an empty list would still show that row.
                for (Fragment fragment : getFragmentManager().getFragments()) {
                    if (fragment instanceof SelectCityFragment) {
                        ((SelectCityFragment) fragment).setCities(province.child);
                    } else if (fragment instanceof SelectAreaFragment) {
                        ((SelectAreaFragment) fragment).setAreas(null);
                    }
                }
                EventBusUtils.post(new EventMessage<String>(1006, "select_province"));
            }
        });
        // The request starts after the listener is set, and the rows appear only when its callback
        // runs, so the list is empty until then.
        loadAreas();
    }

    private void loadAreas() {
        BaseAllPresenterImpl presenter = new BaseAllPresenterImpl();
        presenter.attachView(this);
        Map<String, Object> map = new HashMap<>();
        // The stored login token goes into the request map under the Authorization key.
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        presenter.getHttp(map, API.BASICAREA, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                // mProvinces and rows are rebuilt together in the same order, so the click
                // handler's position indexes the model that drew that row.
                mProvinces.clear();
                List<String[]> rows = new ArrayList<>();
                // The response data is turned back into text and parsed as an array of tree nodes;
                // the loop condition covers a null result, which leaves the list empty.
                JSONArray provinces = JSONArray.parseArray(String.valueOf(model.getData()));
                for (int i = 0; provinces != null && i < provinces.size(); i++) {
                    ProvincesModel province = toProvince(provinces.getJSONObject(i));
                    mProvinces.add(province);
                    rows.add(new String[]{province.reName, province.reCode});
                }
                // A reload clears any mark, because the old position may now point at another
                // province.
                mAdapter.setSelected(-1);
                mAdapter.setNewData(rows);
            }
        });
    }

    /**
     * Area tree node {areaId, areaName, childs} as the three-level ProvincesModel.
     */
    private static ProvincesModel toProvince(JSONObject json) {
        // Each level takes areaName as its name and areaId as its code. A node without a childs
        // array gets an empty child list rather than null. For example, a city with no childs
        // later gives setAreas an empty list, and the district page then shows only 暂不选择.
        ProvincesModel province = new ProvincesModel();
        province.reName = json.getString("areaName");
        province.reCode = json.getString("areaId");
        province.child = new ArrayList<>();
        JSONArray cities = json.getJSONArray("childs");
        for (int i = 0; cities != null && i < cities.size(); i++) {
            JSONObject cityJson = cities.getJSONObject(i);
            ProvincesModel.ChildEntity city = new ProvincesModel.ChildEntity();
            city.reName = cityJson.getString("areaName");
            city.reCode = cityJson.getString("areaId");
            city.child = new ArrayList<>();
            JSONArray areas = cityJson.getJSONArray("childs");
            for (int j = 0; areas != null && j < areas.size(); j++) {
                JSONObject areaJson = areas.getJSONObject(j);
                ProvincesModel.ChildEntity.Child2Entity area = new ProvincesModel.ChildEntity.Child2Entity();
                area.reName = areaJson.getString("areaName");
                area.reCode = areaJson.getString("areaId");
                city.child.add(area);
            }
            province.child.add(city);
        }
        return province;
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * One level of the picker: rows of {name, code}; the picked row is drawn in blue.
     */
    public static class AreaLevelAdapter extends BaseQuickAdapter<String[], BaseViewHolder> {
        /**
         * -1 marks no row; otherwise it is the adapter position of the picked row.
         */
        private int selected = -1;

        public AreaLevelAdapter() {
            super(R.layout.item_select_area_level);
        }

        public void setSelected(int position) {
            // Every row is redrawn because both the old and the new marked rows change colour.
            selected = position;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, String[] item) {
            helper.setText(R.id.tv_area_name, item[0]);
            // The colour is set in both branches, because a recycled holder would otherwise keep
            // the blue of the row it last showed.
            boolean isSelected = helper.getLayoutPosition() == selected;
            helper.setTextColor(R.id.tv_area_name, Color.parseColor(isSelected ? "#5A8CFB" : "#FF434343"));
        }
    }
}
