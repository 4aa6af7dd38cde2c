/*
 * A three-step region picker. A pager holds the province, city and area list pages, and each page
 * is given this fragment so it can report its pick through SelectData. EventBus messages with code
 * 1006 move the pager forward and enable or grey the OK button, and the radio tabs and the pager
 * keep each other in step. Cancel and OK both reset the view to the province page, then pass the
 * stored names and codes to the owner with cancelok 0 or 1. The stored picks are not cleared by
 * the reset, so later calls report them again.
 */
package com.cydarel.mdd.fragment.ReceiverAddress;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseFragment;
import cn.cyvoto.commonbase.eventbus.EventMessage;

import com.cydarel.mdd.R;
import com.cydarel.mdd.adapter.MainFragmentPagerAdapter;
import com.cydarel.mdd.myinerface.SelectDataTransferInterface;
import com.cydarel.mdd.myinerface.SelectProvincesCancelnterface;
import com.cydarel.mdd.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class ProvinceSelectFragment extends BaseFragment implements SelectDataTransferInterface {
    @BindView(R.id.bill_tabs_rg)
    RadioGroup billTabsRg;
    @BindView(R.id.rb_province)
    RadioButton rb_province;
    @BindView(R.id.rb_city)
    RadioButton rb_city;
    @BindView(R.id.rb_area)
    RadioButton rb_area;
    @BindView(R.id.fragment_vp)
    NoScrollViewPager fragmentVp;
    @BindView(R.id.tv_provinces_cancle)
    TextView tv_provinces_cancle;
    @BindView(R.id.tv_provinces_ok)
    TextView tv_provinces_ok;
    private int mPosition = 0;
    private List<Fragment> mFragments;
    private FragmentPagerAdapter mAdapter;
    private SelectProvinceFragment mSelectProvinceFragment;
    private SelectCityFragment mSelectCityFragment;
    private SelectAreaFragment mSelectAreaFragment;
    private SelectProvincesCancelnterface mSelectDataCancelnterface;
    /**
     * The stored picks start empty; SelectData fills them by level, and setSelectedDefault leaves
     * them as they are.
     */
    private String mSelectProvinceName = "";
    private String mSelectProvinceCode = "";
    private String mSelectCityName = "";
    private String mSelectCityCode = "";
    private String mSelectAreaName = "";
    private String mSelectAreaCode = "";

    /**
     * The owner passed here receives every Cancel call; AddressReceiverFragment passes itself.
     */
    public ProvinceSelectFragment(SelectProvincesCancelnterface selectDataTransferInterface) {
        this.mSelectDataCancelnterface = selectDataTransferInterface;
    }

    /**
     * Used by the system when it re-creates the fragment. The owner is then taken from the
     * parent fragment or the activity in onAttach.
     */
    public ProvinceSelectFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only when no owner came through the constructor. The parent fragment is preferred over
        // the host activity.
        if (mSelectDataCancelnterface == null) {
            if (getParentFragment() instanceof SelectProvincesCancelnterface) {
                mSelectDataCancelnterface = (SelectProvincesCancelnterface) getParentFragment();
            } else if (context instanceof SelectProvincesCancelnterface) {
                mSelectDataCancelnterface = (SelectProvincesCancelnterface) context;
            }
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        // Only code 1006 is handled, and its data is cast to String before the switch, so the data
        // must be a string.
        if (1006 == event.getCode()) {
            switch ((String) event.getData()) {
                case "select_province":    // 选择省列表，跳转到选择市列表页
                    rb_province.setTextColor(Color.parseColor("#FF434343"));
                    rb_city.setTextColor(Color.parseColor("#FF434343"));
                    // After a province is picked the city page opens, and its tab text gets the
                    // active colour.
                    fragmentVp.setCurrentItem(1);
                    break;
                case "select_city":     // 选择市列表，跳转到选择区列表页
                    rb_area.setTextColor(Color.parseColor("#FF434343"));
                    fragmentVp.setCurrentItem(2);
                    break;
                case "select_area_item":    // 选择区列表，启用确定按钮
                    // The OK button gets a listener only here, once an area item has been picked.
                    // init and setSelectedDefault remove it otherwise.
                    tv_provinces_ok.setOnClickListener(this::onAllClick);
                    tv_provinces_ok.setTextColor(Color.parseColor("#5A8CFB"));
                    break;
                case "unselect_area_item": // 不选择区收，点击确定，区列表恢复为未选择项
                    // Only changes the colour. The listener was already removed by
                    // setSelectedDefault before the owner posted this event from Cancel.
                    tv_provinces_ok.setTextColor(Color.parseColor("#FFD4D4D4"));
                    break;
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.province_select_fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The list order fixes pager positions 0, 1 and 2 for province, city and area. These match
        // the from values in SelectData and the order of the tab children.
        mFragments = new ArrayList(3);
        mSelectProvinceFragment = new SelectProvinceFragment(this);
        mSelectCityFragment = new SelectCityFragment(this);
        mSelectAreaFragment = new SelectAreaFragment(this);
        mFragments.add(mSelectProvinceFragment);
        mFragments.add(mSelectCityFragment);
        mFragments.add(mSelectAreaFragment);

        mAdapter = new MainFragmentPagerAdapter(getChildFragmentManager(), mFragments);
        fragmentVp.setAdapter(mAdapter);
        fragmentVp.setNoScroll(true);
        // A limit of 2 keeps all three pages created, so earlier picks survive moving between
        // pages.
        fragmentVp.setOffscreenPageLimit(2);
        fragmentVp.addOnPageChangeListener(mPageChangeListener);
        billTabsRg.setOnCheckedChangeListener(mOnCheckedChangeListener);
        fragmentVp.setCurrentItem(0);
        // Removes the listener that @OnClick put on OK, so OK stays inactive until
        // "select_area_item" arrives.
        tv_provinces_ok.setOnClickListener(null);
    }

    @OnClick({R.id.tv_provinces_cancle, R.id.tv_provinces_ok})
    @Override
    public void onAllClick(View view) {
        switch (view.getId()) {
            case R.id.tv_provinces_cancle:
                setSelectedDefault();
                mSelectDataCancelnterface.Cancel(mSelectProvinceName, mSelectProvinceCode, mSelectCityName, mSelectCityCode, mSelectAreaName, mSelectAreaCode, 0);
                break;
            case R.id.tv_provinces_ok:
                setSelectedDefault();
                mSelectDataCancelnterface.Cancel(mSelectProvinceName, mSelectProvinceCode, mSelectCityName, mSelectCityCode, mSelectAreaName, mSelectAreaCode, 1);
                break;

        }
    }

    /**
     * Removes OK's listener, puts the tab colours back to their start state and returns to page 0,
     * ready for the next opening.
     */
    private void setSelectedDefault() {
        tv_provinces_ok.setOnClickListener(null);
        rb_province.setTextColor(Color.parseColor("#FF434343"));
        rb_city.setTextColor(Color.parseColor("#FFD4D4D4"));
        rb_area.setTextColor(Color.parseColor("#FFD4D4D4"));
        fragmentVp.setCurrentItem(0);
    }

    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        // Checks the tab at the same index as the page, which relies on the tab children being
        // ordered like the pages.
        @Override
        public void onPageSelected(int position) {
            mPosition = position;
            ((RadioButton) billTabsRg.getChildAt(position)).setChecked(true);
        }
    };

    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup arg0, int arg1) {
            // Finds the index of the checked tab among the group's children and jumps to that page
            // without animation. An id that is not found changes nothing.
            for (int i = 0; i < arg0.getChildCount(); i++) {
                if (arg0.getChildAt(i).getId() == arg1) {
                    fragmentVp.setCurrentItem(i, false);
                    return;
                }
            }
        }
    };

    /**
     * from picks the level: 0 province, 1 city, 2 area. id holds the name and ids the code. For
     * example, SelectData("X", 1, "Y") stores city name "X" with code "Y"; any other from value is
     * ignored.
     */
    @Override
    public void SelectData(String id, int from, String ids) {
        switch (from) {
            case 0:
                mSelectProvinceName = id;
                mSelectProvinceCode = ids;
                break;
            case 1:
                mSelectCityName = id;
                mSelectCityCode = ids;
                break;
            case 2:
                mSelectAreaName = id;
                mSelectAreaCode = ids;
                break;
        }
    }

    @Override
    protected void lazyLoad() {

    }
}
