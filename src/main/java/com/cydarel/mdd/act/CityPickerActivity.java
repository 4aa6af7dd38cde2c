/*
 * One CityListAdapter shows either the server lists loaded by baseaddress or a filtered area list
 * rebuilt each time the keyword changes; the letter bar only moves the list to the adapter's row
 * for a letter. A Baidu location client fills diqu_tv with the current city and is stopped in
 * onDestroy. The all-cities and used-cities listeners both send the tapped name to backCity, which
 * ends the screen.
 */
package com.cydarel.mdd.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.CitySelect.widget.SideLetterBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.AddressDaseModel;
import com.cydarel.mdd.pointSelection.adapter.CityListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.HashMap;

/**
 * 选择城市: the server's city list (used, hot, all by letter) with the letter bar and a name filter;
 * a tapped city goes back under "codedContent" with result code 1101, as CitySelectionActivity
 * returns it.
 */
public class CityPickerActivity extends BaseActivity {
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.listview_all_city)
    ListView mListView;
    @BindView(R.id.tv_letter_overlay)
    TextView overlay;
    @BindView(R.id.side_letter_bar)
    SideLetterBar mLetterBar;
    @BindView(R.id.diqu_tv)
    TextView diqu_tv;
    @BindView(R.id.close_tv)
    ImageView close_tv;
    @BindView(R.id.et_keyword)
    EditText et_keyword;

    private final int SEARCH_CITY = 1101;
    private BaseAllPresenterImpl baseAllPresenter;
    private CityListAdapter mCityAdapter;
    /**
     * Starts empty, so filtering before the server answers yields an empty list instead of a
     * NullPointerException; it is replaced wholesale on success.
     */
    private List<AddressDaseModel.AreaListBean> areaListBeanList = new ArrayList<>();
    /**
     * The used and hot lists stay null until baseaddress succeeds, and the filter passes them
     * along unchanged.
     */
    private List<AddressDaseModel.UseListBean> useListBeanList;
    private List<AddressDaseModel.HotListBean> hotListBeanList;
    private LocationClient mLocationClient;
    private BDAbstractLocationListener mLocationListener;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_city_picker;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);

        mCityAdapter = new CityListAdapter(this);
        mListView.setAdapter(mCityAdapter);
        mCityAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(String name) {
                backCity(name);
            }

            @Override
            public void onLocateClick() {
            }
        });
        mCityAdapter.setOnCityUseClickListener(new CityListAdapter.OnCityUseClickListener() {
            @Override
            public void onCityClick(String name) {
                backCity(name);
            }

            @Override
            public void onLocateClick() {
            }
        });
        mLetterBar.setOverlay(overlay);
        mLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // Jumps the list to the adapter's row for that letter; the letter comes straight
                // from SideLetterBar.LETTERS.
                mListView.setSelection(mCityAdapter.getLetterPosition(letter));
            }
        });
        et_keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering always runs over the full server list, never over an earlier result,
                // so deleting characters widens the match again; an empty keyword matches every
                // name, since contains("") is true.
                List<AddressDaseModel.AreaListBean> found = new ArrayList<>();
                for (int i = 0; i < areaListBeanList.size(); i++) {
                    if (areaListBeanList.get(i).getAreaName().contains(s.toString())) {
                        // Each hit is a new bean built from its position in the full list and its
                        // name, not the server object itself.
                        found.add(new AddressDaseModel.AreaListBean(i, areaListBeanList.get(i).getAreaName()));
                    }
                }
                // Only the area list is filtered; used and hot cities are passed through as
                // loaded.
                mCityAdapter.setData(found, useListBeanList, hotListBeanList);
                mCityAdapter.notifyDataSetChanged();
            }
        });

        //当前定位城市
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationListener = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Only the city name of the fix is shown; other location fields are ignored.
                diqu_tv.setText(location.getCity());
            }
        };
        mLocationClient.registerLocationListener(mLocationListener);
        mLocationClient.start();
        baseaddress();
    }

    @Override
    protected void onDestroy() {
        // The listener is unregistered and the client stopped before super.onDestroy, so no
        // location callback reaches the finished screen.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(mLocationListener);
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    @OnClick({R.id.close_tv})
    public void onAllClick(View view) {
        super.onAllClick(view);
        if (view.getId() == R.id.close_tv) {
            finish();
        }
    }

    private void baseaddress() {
        Map<String, Object> map = new HashMap<>();
        // The token saved under "tokenId" is sent as the Authorization value of the request map.
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.baseaddress(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                // The response's data is turned back into a string and parsed again with Gson into
                // the typed model.
                AddressDaseModel model = new Gson().fromJson(loginModel.getData().toString(), AddressDaseModel.class);
                useListBeanList = model.getUseList();
                hotListBeanList = model.getHotList();
                areaListBeanList = model.getAreaList();
                mCityAdapter.setData(areaListBeanList, useListBeanList, hotListBeanList);
                mCityAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }

    private void backCity(String name) {
        // Reuses the launching intent, so the result also carries every extra the caller passed
        // in.
        Intent intent = getIntent();
        intent.putExtra("codedContent", name);
        setResult(SEARCH_CITY, intent);
        finish();
    }
}
