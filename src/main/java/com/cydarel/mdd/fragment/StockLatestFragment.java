/*
 * Shows store inventory as vertical brand tabs and leads the store through linking brands to it.
 * init attaches the presenter, loads the brand list into datas and fetches the cart badge count;
 * vpsp turns each datas entry into a tab and a vcount page. The first visit after init or a store
 * switch asks the server whether the store has linked brands, and a "0" reply fetches the
 * selectable brands into brandListModelList and opens a bottom dialog. Confirming the dialog posts
 * the chosen ids and then repeats the check. Event messages set the total-inventory text and keep
 * the dialog's select-all box in step with the row choices.
 */
package com.cydarel.mdd.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseFragment;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.eventbus.EventBusUtils;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;
import cn.cyvoto.networkrequest.model.goodsOrders.GoodsOrdersModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.IntentionSheetActivity;
import com.cydarel.mdd.adapter.IsbrandListAdapter;
import com.cydarel.mdd.adapter.inventorymanagement.GirdDropDownAdapter;
import com.cydarel.mdd.adapter.inventorymanagement.ListDropDownAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.fragment.inventorymanagement.adapter.CurrentSnAdapter;
import com.cydarel.mdd.fragment.inventorymanagement.adapter.SetDataViewAdapter;
import com.cydarel.mdd.fragment.inventorymanagement.adapter.TextAdapter;
import com.cydarel.mdd.mymodel.BrandListModel;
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
 * 描述：门店库存
 */
public class StockLatestFragment extends BaseFragment {


    private SwipeRefreshLayout mSwipeRefreshLayout, mSwipeLayout1;
    private ListPopupWindow listPopupWindow;
    private RecyclerView mRecyclerView;
    private RecyclerView mRele_sn;
    private RecyclerView recycler_goods_orders;

    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    private String headers[] = {"商品品牌", "商品类型"};
    private List<View> popupViews = new ArrayList<>();
    private ListDropDownAdapter ageAdapter;
    private GirdDropDownAdapter cityAdapter;

    private int constellationPosition = 0;

    private GoodsOrdersModel mGoodsOrdersModel;
    private List<GoodsOrdersModel.DataEntity.ContentEntity> goodsList;

    private int mNextRequestPage = 1;
    private int mNextRequestPage1 = 1;
    private static final int PAGE_SIZE = 10;
    private static final int PAGE_SIZE1 = 100;

    @BindView(R.id.searchedit)
    EditText searchedit;
    @BindView(R.id.searchtext)
    TextView searchtext;
    @BindView(R.id.good_numtv)
    TextView good_numtv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_home_kefu_float)
    ImageView iv_home_kefu_float;
    @BindView(R.id.tv_paixu)
    TextView tv_paixu;

    /**
     * initRe1 and initData each put a new map here before sending, so one request's parameters are
     * never written into an earlier request's map.
     */
    private Map<String, Object> mParams;
    /**
     * Created and attached in init, and every request method below sends through it, so none of
     * them can run before init.
     */
    private BaseAllPresenterImpl allPresenter;

    @BindView(R.id.addbrand_fab)
    FloatingActionButton addbrandFab;

    String keyWord = "";

    @Override
    public int getLayoutResId() {
        return R.layout.yk_fragment_writeoff_latest;
    }



    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }


    /**
     * The presenter is attached before initData and getPmsCartCount, because both send through it.
     * Raising first makes the next onVisible run the brand-association check.
     */
    @Override
    public void init(Bundle savedInstanceState) {

        tvTitle.setText("库存管理");

        first = true;
        iv_back.setVisibility(View.GONE);
        allPresenter = new BaseAllPresenterImpl();
        allPresenter.attachView(this);
        // Built here for initRe1, whose selection callback scrolls the chosen category with it.
        centerLayoutManager = new CenterLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        initData();
       getPmsCartCount();

    }

/**
 * Backing list for vpsp. It holds one leading empty-id entry, then the server brands, then three
 * entries made from empty strings.
 */
private  List<BrandListModle>  datas=new ArrayList<>();
    /**
     * Loads the categories for the given brand into recyclerView, with one extra entry in front.
     */
    private void initRe1(String brandId) {

        mParams = new HashMap<>();
        mParams.put("branId", brandId);
        mParams.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.getListOfCate(mParams, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {

                Object data = model.getData();
                Gson gson = new Gson();
                String json = data.toString();
                // The reply data's toString is read by Gson as a JSON array of SpleixingModel.
                mSpleixingModel = gson.fromJson(json, SpleixingModel[].class);
                List<SpleixingModel> spleixingModels = Arrays.asList(mSpleixingModel);


                List<SpleixingModel> mDatas = new ArrayList<>();
                // The empty-id entry shifts every server item down by one. With 4 categories, the
                // adapter gets 5 rows and server item i sits at row i+1.
                mDatas.add(0, new SpleixingModel("", "全部"));
                mDatas.addAll(spleixingModels);


                // The adapter is replaced only when the server list is non-empty; otherwise the
                // adapter from an earlier call stays on recyclerView.
                if (spleixingModels != null && spleixingModels.size() > 0) {
                    recyclerView.setLayoutManager(centerLayoutManager);
                    mTextAdapter = new TextAdapter(mDatas);
                    recyclerView.setAdapter(mTextAdapter);
                }
                // 选中的条目滚动到中间
                if (mTextAdapter != null) {
                    mTextAdapter.setItemSelectedCallBack(new TextAdapter.ItemSelectedCallBack() {
                        @Override
                        public void convert(int i) {
                            // The callback has no layout state to hand over, so a fresh
                            // RecyclerView.State is passed along with the chosen position.
                            centerLayoutManager.smoothScrollToPosition(recyclerView,
                                    new RecyclerView.State(), i);
                        }
                    });
                }


            }
        });
    }

    /**
     * Reloads the brand list and rebuilds the vertical tabs. It is called from init, on the
     * "gxmendian" event and after a save that replies "1".
     */
    private void initData() {

        Log.d("init-----", "aaaaaa");

        mParams = new HashMap<>();
        mParams.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.brandList(mParams, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {


                Object data = model.getData();
                Gson gson = new Gson();
                String json = data.toString();
                mBrandListModles = gson.fromJson(json, BrandListModle[].class);

                // datas is refilled in place, so vpsp, which reads it at call time, sees only the
                // new entries.
                datas.clear();
                datas.add(0, new BrandListModle("", "全部"));

                if (mBrandListModles != null && mBrandListModles.length > 0) {

                    // mbrandList is replaced only when the reply has brands; an empty reply leaves
                    // its old contents but adds none of them to datas.
                    mbrandList.clear();


                    mbrandList.addAll(Arrays.asList(mBrandListModles));
                    for (int i = 0; i < mbrandList.size(); i++
                    ) {
                        BrandListModle brand = mbrandList.get(i);
                        datas.add(brand);
                    }
                }
                // Three empty-string entries always follow the brands. With 2 brands, datas holds
                // 1 + 2 + 3 = 6 entries, so 6 tabs.
                for(int i=0;i<3;i++)
                {
                    datas.add(new BrandListModle( "",""));
                }



                // A new adapter is built on every load, and the tab layout is set up after
                // setAdapter so its tabs come from this adapter.
                vpsp = new vpsp(getChildFragmentManager());
                mVerticalPager.setAdapter(vpsp);

                mTabLayout.setupWithViewPager(mVerticalPager);
            }
        });

    }

    /**
     * Fetches the cart count for the badge. The reply text must be an integer, since
     * Integer.parseInt throws NumberFormatException otherwise. Counts over 99 keep the full number
     * and add a plus: "150" shows as "150+" and "99" as "99".
     */
    private void getPmsCartCount() {
        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        allPresenter.getPmsCartCount(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {

                Object data = model.getData();
                String json = data.toString();
                if (Integer.parseInt(json) > 99) {
                    good_numtv.setText(json + "+");
                } else {
                    good_numtv.setText(json);
                }


            }

            @Override
            public void error(String error) {
                showtoas(error);

            }
        });


    }



    @Override
    @OnClick({R.id.iv_home_kefu_float, 2131299445, R.id.searchtext, R.id.addbrand_fab})
    public void onAllClick(View v) {
        // The base handler runs first for every click. The fab fetches the store's brands and
        // opens the association dialog. The search button posts code 1025 carrying the raw edit
        // text, even when it is empty.
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.addbrand_fab:
            channelBrand();
                break;
            case R.id.iv_home_kefu_float:
                startActivity(new Intent(getActivity(), IntentionSheetActivity.class));
                break;

            case R.id.searchtext:
                String searchedit1 = searchedit.getText().toString();
                EventBusUtils.post(new EventMessage(1025, searchedit1));
                break;
        }
    }


    /**
     * Converts dp to pixels and rounds by adding 0.5 before truncation. At density 2.0, 16dp gives
     * 32.5, which becomes 32; at density 1.5, 15dp gives 23.0, which becomes 23.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    public SetDataViewAdapter mSetDataViewAdapter;

    public CurrentSnAdapter mSetDataViewAdapter1;
    private List<CurrentInventoryModel.ListBean> mList;

    private String mSkuId;

    private int num = 0;


    /**
     * Rebuilt whenever the dialog opens or select-all is tapped. The confirm button and event 1031
     * read its boolean list.
     */
    IsbrandListAdapter isbrandListAdapter;

    @BindView(R.id.iq_txt)
    TextView iqTxt;

    /**
     * Taken from the dialog view each time getAssociatedBrand builds the dialog, so it refers to
     * the most recent dialog's checkbox.
     */
    CheckBox cboxBrand;

    /**
     * Only sets the base class's loaded flag; loading starts from init and onVisible instead.
     */
    @Override
    protected void lazyLoad() {

        mHasLoadedOnce = true;


    }

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);

        // "gxmendian" reloads the brand tabs, and the next visit checks the new store's brand
        // association. The code checks below run even after one of these string cases matches.
        switch (eventMessage.getData().toString()) {
            case "refresh_goods_order_list":
                break;
            case "delete":
                break;
                case "gxmendian":
                    initData();
                    first = true;
                    break;
        }

        // Code 1026 carries the total as a String and is cast directly into the label text.
        if (eventMessage.getCode() == 1026) {
            iqTxt.setText("当前总库存数量：" + (String) eventMessage.getData());
        } else if (eventMessage.getCode() == 1031) {
            // The box is checked only when no row flag is false, so an empty list also checks it.
            // This setChecked call does not come from a press, so the box's listener leaves the
            // brand flags alone.
            booleans = isbrandListAdapter.getBooleanlist();
            if (booleans.contains(false)) {
                cboxBrand.setChecked(false);
            } else {
                cboxBrand.setChecked(true);
            }

        }


    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // first is set in init and on a store switch, and cleared on the next visit. Brands are
        // loaded by init, and the association is checked once per store.
        if (first) {

            first = false;

            ischannelBrand();

        }
    }


    /**
     * Asks whether the store saved under storeId has linked brands. Only the reply "0" leads on to
     * channelBrand and the dialog; any other reply is just kept in firstTime.
     */
    private void ischannelBrand() {
        Map<String, Object> params = new HashMap<>();
        params.put("channelId", MainApplication.mSpUtils.getString("storeId"));
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        allPresenter.isChannelBrand(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {

                Object data = model.getData();
                firstTime = data.toString();
                if (firstTime.equals("0")) {
                    channelBrand();
                }

            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });

    }

    private String firstTime;
    private boolean first;

    private vpsp vpsp;





    private BrandListModle[] mBrandListModles;

    private String[] mHeaders;
    private ArrayList<BrandListModle> mbrandList = new ArrayList<>();
    private ArrayList<SpleixingModel> productCategorylist = new ArrayList<>();

    @BindView(R.id.tablayout)
    VerticalTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    VerticalPager mVerticalPager;

    private TextAdapter mTextAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    private CenterLayoutManager centerLayoutManager;
    private SpleixingModel[] mSpleixingModel;



    /**
     * Builds the bottom, full-width brand dialog: the rows come from brandListModelList, a
     * select-all box sits above them, and confirm saves the choice through associatedBrand.
     */
    private void getAssociatedBrand() {
        new ZZDialog.Builder(getActivity()).setDialogView(R.layout.dialog_associated_brand)       //自定义的布局文件
                .setWindowBackgroundP(0.5f)           //设置背景阴影 参数0~1
                .setCancelableOutSide(true)         //设置外部是否可点击
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, v, customCrossView) -> {
                    // initbrandAdapter sets the box's state before the listener is attached, so
                    // that initial setChecked fires nothing.
                    RecyclerView brandlist_recy=v.findViewById(R.id.brandlist_recy);
                    cboxBrand=v.findViewById(R.id.cbox_brand);
                    initbrandAdapter(brandlist_recy);
                    cboxBrand.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            cboxBrand.setChecked(isChecked);
                            // setChecked calls made in code, such as from event 1031, are not
                            // presses and return here. Only a user tap rewrites every brand's
                            // isBound.
                            if (!buttonView.isPressed()) {
                                return;
                            }


                            // Checking sets isBound to 1 on every brand and unchecking sets 0; a
                            // new adapter is then built over the updated list.
                            if (isChecked) {
                                for (int i = 0; i < brandListModelList.size(); i++) {
                                    brandListModelList.get(i).setIsBound(1);
                                }
                            } else {
                                for (int i = 0; i < brandListModelList.size(); i++) {
                                    brandListModelList.get(i).setIsBound(0);
                                }
                            }
                            isbrandListAdapter = new IsbrandListAdapter(getActivity(), brandListModelList);
                            brandlist_recy.setAdapter(isbrandListAdapter);
                        }
                    });

                    // Closing discards the choice without sending anything.
                    v.findViewById(R.id.iv_close_txt).setOnClickListener(v12 -> dialog.dismiss());
                    v.findViewById(R.id.okbtn_lin).setOnClickListener(v1 -> {
                        // Index i of booleans is paired with brandListModelList index i. With
                        // flags [true, false, true], the ids of brands 0 and 2 are collected.
                        booleans = isbrandListAdapter.getBooleanlist();
                        brandList.clear();
                        for (int i = 0; i < booleans.size(); i++) {

                            if (booleans.get(i)) {
                                brandList.add(brandListModelList.get(i).getBrandId());
                            }
                        }
                        // If nothing is chosen, a toast is shown and the handler returns before
                        // dismiss, so the dialog stays open.
                        if (brandList.size() == 0) {
                            showtoas("请选择品牌");
                            return;
                        }

                        // A checked select-all replaces the ids with the single value "0". With 3
                        // of 3 chosen and the box checked, brandIdList is ["0"].
                        if (cboxBrand.isChecked()) {
                            brandList.clear();
                            brandList.add("0");
                        }
                        // The association check runs only after the save has replied.
                        associatedBrand();
                        dialog.dismiss();
                    });

                }).setScreenWidthP(1.0f).setGravity(Gravity.BOTTOM).show();    //设置屏幕宽度 参数0~1
    }

    /**
     * This is a field, and initbrandAdapter assigns it only inside its loop, so an empty brand
     * list keeps the value from the previous dialog.
     */
    private Boolean isBrand = false;

    /**
     * Checks the select-all box only if every brand has isBound 1. The loop sets isBrand for each
     * item and breaks at the first other value, so [1, 0, 1] ends false and [1, 1] ends true.
     */
    private void initbrandAdapter(RecyclerView brandlist_recy) {


        for (int i = 0; i < brandListModelList.size(); i++) {
            if (brandListModelList.get(i).getIsBound() == 1) {
                isBrand = true;
            } else {
                isBrand = false;
                break;
            }
        }
        if (isBrand) {
            cboxBrand.setChecked(true);
        } else {
            cboxBrand.setChecked(false);
        }


        brandlist_recy.setLayoutManager(new LinearLayoutManager(getActivity()));
        isbrandListAdapter = new IsbrandListAdapter(getActivity(), brandListModelList);
        brandlist_recy.setAdapter(isbrandListAdapter);
    }

    /**
     * The brands offered in the dialog, refilled by channelBrand. The dialog, its adapter and the
     * confirm handler share this list, and the confirm handler reads the adapter's boolean list by
     * the same indices.
     */
    List<BrandListModel> brandListModelList = new ArrayList<>();
    private List<BrandListModel> brandListModelList_three = new ArrayList<>();
    private List<Boolean> booleans = new ArrayList<>();
    /**
     * The ids that associatedBrand sends. The list object itself goes into the request map, and
     * confirm clears and refills it on each press.
     */
    private List<String> brandList = new ArrayList<>();

    /**
     * Pager adapter over datas that also supplies the vertical tab titles. Each method reads datas
     * when it is called, so the count and titles follow the latest initData.
     */
    class vpsp extends FragmentPagerAdapter implements TabAdapter {

        public vpsp(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return datas.get(position).getBrandName();
        }

        @Override
        public Fragment getItem(int position) {
            //创建一个fragment对象，然后传值到fragment里面
            String brandId = datas.get(position).getId();
            // Each page is a new vcount instance whose arguments carry the entry's getId value
            // under "name".
            vcount mainFragment = new vcount();
            Bundle bundle = new Bundle();
            //bundle传递的值
            bundle.putString("name", brandId);
            mainFragment.setArguments(bundle);
            return mainFragment;

        }

        @Override
        public int getCount() {
            return datas.size();
        }


        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE reports every page as gone when the data changes, so
            // FragmentPagerAdapter rebuilds the pages instead of keeping ones made for old
            // entries.
            return POSITION_NONE;
        }

        @Override
        public ITabView.TabTitle getTitle(int position) {
            // Tab text uses black and #666666 at size 14; no badge or icon is supplied.
            return new ITabView.TabTitle.Builder()
                    .setContent(datas.get(position).getBrandName())
                    .setTextColor(Color.BLACK, Color.parseColor("#666666"))
                    .setTextSize(14)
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
    }




    /**
     * Loads the brands the store can link, replacing brandListModelList with each array element
     * parsed by fastjson into BrandListModel. It then opens the dialog even when the array is
     * empty. It is called on a "0" reply from ischannelBrand and from the fab.
     */
    private void channelBrand() {
        Map<String, Object> params = new HashMap<>();
        params.put("channelId", MainApplication.mSpUtils.getString("storeId"));
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.channelBrand(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                String json = data.toString();
                brandListModelList.clear();
                JSONArray jsonArray = JSONArray.parseArray(json);

                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                        BrandListModel brandListModel = JSON.parseObject(jsonObject.toJSONString(), BrandListModel.class);
                        brandListModelList.add(brandListModel);
                    }
                }
                getAssociatedBrand();

            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });

    }


    /**
     * Saves brandList as brandIdList for the current store. A reply of "1" reloads the brand tabs,
     * and every successful reply re-runs ischannelBrand, which opens the dialog again while the
     * server still answers "0".
     */
    private void associatedBrand() {
        Map<String, Object> params = new HashMap<>();
        params.put("channelId", MainApplication.mSpUtils.getString("storeId"));
        params.put("brandIdList", brandList);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.putchannelBrand(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {

                Object data = model.getData();
                if( data.toString().equals("1")){
                    initData();
                }
                ischannelBrand();


            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });

    }
}
