/*
 * Builds a two-tab drop-down filter above a brand-grade list. newInstance stores a title in the
 * arguments, and init reads it back. init then fills each tab's ListView from a fixed label array
 * and hands the headers, the popup lists and an inflated content view to DropDownMenu. Picking an
 * entry marks it in its adapter, sets the tab text and closes the menu. When binding rows, the
 * list adapter reads the title to set each row's info-view visibility.
 */
package com.cydarel.mdd.fragment.agentsmanagementfrag;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import cn.cyvoto.commonbase.base.BaseFragment;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.model.BrandsDefaultModel;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydarel.mdd.R;
import com.cydarel.mdd.adapter.inventorymanagement.GirdDropDownAdapter;
import com.cydarel.mdd.adapter.inventorymanagement.ListDropDownAdapter;
import com.cydarel.mdd.mymodel.BrandListModle;
import com.cydarel.mdd.mymodel.SpleixingModel;
import com.cydarel.mdd.view.dropdownmeun.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListFragment extends BaseFragment {
    /**
     * Argument key shared by newInstance and init.
     */
    private static final String KEY = "key";
    /**
     * Remains the title when the fragment has no arguments.
     */
    private String title = "测试";
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    private List<BrandsDefaultModel.DataBean> brandLists = new ArrayList<>();
    private BaseAllPresenterImpl baseAllPresenter;
    private RecyclerView recycler_goods_orders;
    PinpaiListAdapter pinpaiListAdapter;

    /**
     * Tab labels, whose order must match popupViews: the first list is ageView and the second is
     * cityView.
     */
    private String headers[] = {"商品品牌", "商品类型"};
    private List<View> popupViews = new ArrayList<>();
    private ListDropDownAdapter ageAdapter;
    private GirdDropDownAdapter cityAdapter;


    /**
     * Index 0 of each label array puts the header back as the tab text instead of showing the
     * label itself.
     */
    private String ages[] = {"不限", "18岁以下", "18-22岁", "23-26岁",
            "27-35岁","35岁以上"};
    private String sexs[] = {"不限", "男", "女"};


    public static ListFragment newInstance(String title) {
        ListFragment fragment = new ListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);

        // A fragment built with newInstance takes its title from the arguments; otherwise the
        // default above stays.
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString(KEY);
        }


        // Each label is wrapped with a null first constructor argument, so the drop-down adapters
        // get only the labels.
        List<BrandListModle> ageList = new ArrayList<>();
        for (String age : ages) {
            ageList.add(new BrandListModle(null, age));
        }
        ageAdapter = new ListDropDownAdapter(getActivity(), ageList);
        List<SpleixingModel> sexList = new ArrayList<>();
        for (String sex : sexs) {
            sexList.add(new SpleixingModel(null, sex));
        }
        cityAdapter = new GirdDropDownAdapter(getActivity(), sexList);
        ListView ageView = new ListView(getActivity());
        ageView.setDividerHeight(0);
        ageView.setAdapter(ageAdapter);

        ListView cityView = new ListView(getActivity());
        cityView.setDividerHeight(0);
        cityView.setAdapter(cityAdapter);

        //init popupViews
        popupViews.add(ageView);
        // The add order decides which popup opens under which header.
        popupViews.add(cityView);


        ageView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ageAdapter.setCheckItem(position);
                // For example, picking position 2 sets the tab text to ages[2], and picking
                // position 0 puts "商品品牌" back.
                dropDownMenu.setTabText(position == 0 ? headers[0] : ages[position]);
                dropDownMenu.closeMenu();
            }
        });

        cityView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cityAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == 0 ? headers[1] : sexs[position]);
                dropDownMenu.closeMenu();
            }
        });


        // Inflated without a parent and then passed to DropDownMenu as its content view, which is
        // where recycler_goods_orders is looked up.
        View contentView = getLayoutInflater().inflate(R.layout.goods_orders_fragment3, null);
        recycler_goods_orders = contentView.findViewById(R.id.recycler_goods_orders);
        //init context view
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);


        recycler_goods_orders.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter starts with no data, so the list stays empty until rows are set on it.
        pinpaiListAdapter = new PinpaiListAdapter(R.layout.item_mine_level);

        recycler_goods_orders.setAdapter(pinpaiListAdapter);


        agentBrand();

    }


    private void agentBrand() {
        Map<String, Object> map = new HashMap<>();
    }


    @Override
    public int getLayoutResId() {

        return R.layout.fragment_list;
    }


    @Override
    protected void lazyLoad() {

    }


    class PinpaiListAdapter extends BaseQuickAdapter<BrandsDefaultModel.DataBean, BaseViewHolder> {
        private int mposinon;

        public PinpaiListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, BrandsDefaultModel.DataBean item) {
            // The title line joins the brand and grade names with a hyphen.
            helper.setText(R.id.item_level_brand, item.getBrandName() + "-" + item.getGradeName());
            String gradeExplain = item.getGradeExplain();
            // Every "$" in the explanation becomes a line break, so "a$b" shows as two lines.
            if (gradeExplain.contains("$"))
                gradeExplain = gradeExplain.replace("$", "\n");
            helper.setText(R.id.item_level_note, gradeExplain);
            // Visibility is set on every bind, so a recycled row does not keep the state of its
            // previous item.
            if (title.equals("当前库存"))
                helper.setGone(R.id.item_level_info, true);
            else
                helper.setGone(R.id.item_level_info, false);
            helper.setOnClickListener(R.id.item_level_info, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RequestOptions options = new RequestOptions();
                }
            });
        }

        /**
         * Stores the given position and redraws all rows.
         */
        public void getchange(int mposinon) {
            this.mposinon = mposinon;
            notifyDataSetChanged();
        }
    }


}
