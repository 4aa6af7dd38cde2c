/*
 * Shows current inventory as one vertical tab per brand, with a cart-count badge and a sort popup.
 * init attaches the presenter and builds a parameter map holding the stored token. It then
 * requests the brand list, and the response fills datas, which drives BrandPagerAdapter: one
 * vcount page per entry, with the tabs built from the pager. A separate request fetches the cart
 * count into good_numtv and runs again whenever a "delete" event arrives. Choosing a sort option
 * relabels tv_paixu and posts the chosen name on the event bus, so other subscribers can re-sort.
 */
package com.cydarel.mdd.fragment.inventorymanagement;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseFragment;
import cn.cyvoto.commonbase.eventbus.EventBusUtils;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;
import cn.cyvoto.networkrequest.model.goodsOrders.GoodsOrdersModel;

import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.IntentionSheetActivity;
import com.cydarel.mdd.adapter.inventorymanagement.GirdDropDownAdapter;
import com.cydarel.mdd.adapter.inventorymanagement.ListDropDownAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.fragment.inventorymanagement.adapter.CurrentSnAdapter;
import com.cydarel.mdd.fragment.inventorymanagement.adapter.SetDataViewAdapter;
import com.cydarel.mdd.fragment.inventorymanagement.adapter.TextAdapter;
import com.cydarel.mdd.fragment.vcount;
import com.cydarel.mdd.mymodel.BrandListModle;
import com.cydarel.mdd.mymodel.CurrentInventoryModel;
import com.cydarel.mdd.mymodel.SpleixingModel;
import com.cydarel.mdd.view.dropdownmeun.DropDownMenu;
import com.cydarel.mdd.view.viewpager.VerticalPager;
import com.cydarel.mdd.ykutils.CenterLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

/**
 * 当前库存Fragment
 */
public class CurrentFragment extends BaseFragment {
    /**
     * Created and attached in init; every request in this class goes through it, so init must run
     * before any of them.
     */
    private BaseAllPresenterImpl allPresenter;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.iv_home_kefu_float)
    ImageView iv_home_kefu_float;
    @BindView(R.id.good_numtv)
    TextView good_numtv;
    @BindView(R.id.tablayout)
    VerticalTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    VerticalPager mVerticalPager;
    @BindView(R.id.tv_paixu)
    TextView tv_paixu;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    public CurrentSnAdapter mSetDataViewAdapter1;
    public SetDataViewAdapter mSetDataViewAdapter;
    private RecyclerView mRecyclerView;
    private RecyclerView mRele_sn;
    private RecyclerView recycler_goods_orders;
    private String[] headers = {"商品品牌", "商品类型"};
    private String[] mHeaders;
    private List<View> popupViews = new ArrayList<>();
    private ListDropDownAdapter ageAdapter;
    private GirdDropDownAdapter cityAdapter;
    private int constellationPosition = 0;
    /**
     * Holds the Authorization token read from shared preferences; the brand-list request sends
     * this map.
     */
    private Map<String, Object> mParams;
    private static final int PAGE_SIZE = 10;
    private static final int PAGE_SIZE1 = 100;
    private String mSkuId;
    private ListPopupWindow listPopupWindow;
    private SortAadapter adapter;
    private TextAdapter mTextAdapter;
    private int mNextRequestPage = 1;
    private int mNextRequestPage1 = 1;
    private List<CurrentInventoryModel.ListBean> mList;
    private BrandListModle[] mBrandListModles;
    private SpleixingModel[] mSpleixingModel;
    private GoodsOrdersModel mGoodsOrdersModel;
    private List<GoodsOrdersModel.DataEntity.ContentEntity> goodsList;
    private ArrayList<BrandListModle> mbrandList = new ArrayList<>();
    private ArrayList<SpleixingModel> productCategorylist = new ArrayList<>();
    private int num = 0;
    String keyWord = "";
    /**
     * Backing list for BrandPagerAdapter: index 0 is always the "全部" entry with an empty id,
     * followed by the brands in the order the server returned them.
     */
    private List<BrandListModle> datas = new ArrayList<>();
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private SwipeRefreshLayout mSwipeLayout1;

    private CenterLayoutManager centerLayoutManager;
    private BrandPagerAdapter brandPagerAdapter;

    /**
     * The presenter and mParams are set up before initData and getPmsCartCount because both
     * requests need them, and the callbacks run later, once the responses arrive.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        allPresenter = new BaseAllPresenterImpl();
        allPresenter.attachView(this);
        mParams = new HashMap<>();
        mParams.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        centerLayoutManager = new CenterLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        initData();
        getPmsCartCount();
    }



    private void initRe1(String branId) {
        mParams.put("branId", branId);
        allPresenter.getListOfCate(mParams, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                Gson gson = new Gson();
                String s = data.toString();
                Log.i("getListOfCate", s);
                mSpleixingModel = gson.fromJson(s, SpleixingModel[].class);
                List<SpleixingModel> spleixingModels = Arrays.asList(mSpleixingModel);
                List<SpleixingModel> spleixingModelList = new ArrayList<>();
                spleixingModelList.add(0, new SpleixingModel("", "全部"));
                spleixingModelList.addAll(spleixingModels);
                if (spleixingModels != null && spleixingModels.size() > 0) {
                    recyclerView.setLayoutManager(centerLayoutManager);
                    mTextAdapter = new TextAdapter(spleixingModelList);
                    recyclerView.setAdapter(mTextAdapter);
                }
                if (mTextAdapter != null) {
                    mTextAdapter.setItemSelectedCallBack(new TextAdapter.ItemSelectedCallBack() {
                        @Override
                        public void convert(int position) {
                            centerLayoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), position);
                        }
                    });
                }
            }
        });
    }

    private void initData() {
        // The response data is turned back into text with toString and parsed by Gson into an
        // array; the pager is installed only inside this callback, after datas is filled.
        allPresenter.brandList(mParams, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel BaseModel) {
                Object data = BaseModel.getData();
                Gson gson = new Gson();
                String s = data.toString();
                mBrandListModles = gson.fromJson(s, BrandListModle[].class);
                datas.add(new BrandListModle("", "全部"));
                // When the server returns no brands, datas holds only the "全部" entry, so the pager
                // still gets one tab.
                if (mBrandListModles != null && mBrandListModles.length > 0) {
                    mbrandList.addAll(Arrays.asList(mBrandListModles));
                    for (int i = 0; i < mbrandList.size(); i++) {
                        BrandListModle item = mbrandList.get(i);
                        datas.add(item);
                    }
                }
                // The child fragment manager keeps the brand pages nested in this fragment's
                // lifecycle rather than the activity's.
                brandPagerAdapter = new BrandPagerAdapter(getChildFragmentManager());
                mVerticalPager.setAdapter(brandPagerAdapter);
                // Tabs are generated from the adapter's TabAdapter methods, so datas must already
                // be complete at this point.
                mTabLayout.setupWithViewPager(mVerticalPager);
            }
        });
    }

    private void getPmsCartCount() {
        // Uses its own map holding only the token, so keys added to mParams are not sent with this
        // request.
        Map<String, Object> mparams = new HashMap<>();
        mparams.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.getPmsCartCount(mparams, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                String s = data.toString();
                // A value that is not a plain integer makes Integer.parseInt throw
                // NumberFormatException here.
                int parseInt = Integer.parseInt(s);
                // Above 99 the real number is still shown, followed by a plus sign: 150 becomes
                // "150+", while 99 stays "99".
                if (parseInt > 99) {
                    good_numtv.setText(s + "+");
                } else {
                    good_numtv.setText(s);
                }
            }

            @Override
            public void error(String errorMessage) {
                showtoas(errorMessage);
            }
        });
    }

    @OnClick({R.id.iv_home_kefu_float, R.id.tv_paixu})
    @Override
    public void onAllClick(View view) {
        // The float button opens the intention sheet and tv_paixu opens the sort popup.
        super.onAllClick(view);
        if (view.getId() == R.id.iv_home_kefu_float) {
            startActivity(new Intent(getActivity(), IntentionSheetActivity.class));
        } else if (view.getId() == R.id.tv_paixu) {
            showListPopupWindow(view);
        }
    }

    /**
     * The popup and its adapter are created on the first call and reused afterwards, so the
     * listeners below are attached only once.
     */
    public void showListPopupWindow(View v) {
        if (listPopupWindow == null) {
            listPopupWindow = new ListPopupWindow(getActivity());
        }
        if (adapter == null) {
            adapter = new SortAadapter(getActivity(),
                    android.R.layout.simple_list_item_1);
            listPopupWindow.setAdapter(adapter);
            listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long id) {
                    tv_paixu.setText(adapter.getItem(position));
                    // Posts event code 2021 carrying the chosen sort name, so subscribers can
                    // re-sort by that label.
                    EventBusUtils.post(new EventMessage(2021, adapter.getItem(position)));
                    // 被点击后就消失
                    listPopupWindow.dismiss();

                }
            });
            listPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {

                }
            });
        }

        // Anchor, offset and width are set again on every show because the anchor view passed in
        // can differ between calls.
        listPopupWindow.setAnchorView(v);
        // Converts 5 dp to pixels so the popup sits just below the anchor at any screen density.
        listPopupWindow.setVerticalOffset(dip2px(getActivity(), 5));
        // 可以精准的控制popupWindow的宽
        listPopupWindow.setWidth(v.getWidth());
        listPopupWindow.setModal(true);//是否有焦点
        // 显示
        listPopupWindow.show();

    }

    /**
     * Scales by display density and rounds to nearest: 5 dp at density 2.75 gives 13.75 + 0.5 =
     * 14.25, truncated to 14 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The items come from sortNames through getCount and getItem. The ArrayAdapter's own list stays
     * empty, so add() or clear() would not change what is shown.
     */
    private class SortAadapter extends ArrayAdapter<String> {
        /**
         * Position 0, 1 or 2 in the popup maps directly to this array; getItem(position) returns
         * the same string that is shown and posted.
         */
        private String[] sortNames = {"综合排序", "销量排序", "库存排序"};
        private LayoutInflater inflater;
        private int res;

        public SortAadapter(Context context, int textViewResourceId) {
            super(context, textViewResourceId);
            inflater = LayoutInflater.from(context);
            res = textViewResourceId;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled views are reused, so text, colour, size, gravity and background are applied
            // on every call, not only when a view is first inflated.
            if (convertView == null) {
                convertView = inflater.inflate(res, null);
            }
            TextView tv = convertView.findViewById(android.R.id.text1);
            tv.setText(getItem(position));
            tv.setTextColor(Color.BLACK);
            tv.setTextSize(10f);
            tv.setGravity(Gravity.CENTER);
            convertView.setBackgroundColor(Color.WHITE);
            return convertView;
        }

        @Override
        public int getCount() {
            return sortNames.length;
        }

        @Override
        public String getItem(int position) {
            return sortNames[position];
        }
    }

    /**
     * Only marks the fragment as loaded; the actual requests already start in init.
     */
    @Override
    protected void lazyLoad() {
        mHasLoadedOnce = true;
    }

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
        // Dispatches on the string form of the event data; "refresh_goods_order_list" is matched
        // but does nothing, and any other value is ignored.
        switch (eventMessage.getData().toString()) {
            case "refresh_goods_order_list":
                break;
            case "delete":
                getPmsCartCount();
                break;
        }
    }

    /**
     * Opts in to event-bus registration in the base class, which is how onReceiveEvent gets its
     * events.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.current_fragment;
    }

    /**
     * Serves both the pager and the vertical tab layout from the same datas list, so page count,
     * titles and tabs stay in step only while datas is unchanged.
     */
    class BrandPagerAdapter extends FragmentPagerAdapter implements TabAdapter {

        public BrandPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return datas.get(position).getBrandName();
        }

        @Override
        public Fragment getItem(int position) {
            // The brand id is passed to the page under the key "name"; for the "全部" entry it is
            // the empty string.
            String id = datas.get(position).getId();
            vcount listPage = new vcount();
            Bundle args = new Bundle();
            args.putString("name", id);
            listPage.setArguments(args);
            return listPage;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        /**
         * The tab text comes from the brand name, with black and #666666 passed as the builder's
         * two text colours. No badge or icon is supplied.
         */
        @Override
        public ITabView.TabTitle getTitle(int position) {
            return new ITabView.TabTitle.Builder()
                    .setContent(datas.get(position).getBrandName())
                    .setTextColor(Color.BLACK, Color.parseColor("#666666"))
                    .build();
        }

        @Override
        public int getBackground(int position) {
            return R.drawable.tab_background;
        }

        @Override
        public ITabView.TabBadge getBadge(int position) {
            return null;
        }

        @Override
        public ITabView.TabIcon getIcon(int position) {
            return null;
        }

        /**
         * Returning POSITION_NONE makes the pager treat every existing page as gone when the
         * adapter is notified, so all pages are rebuilt from datas.
         */
        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }

    }
}
