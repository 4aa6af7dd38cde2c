/*
 * Shows one channel's inventory as a paged product list filtered by brand and category, and lets
 * the user add a SKU to a cart or open a dialog listing that SKU's serial numbers. init attaches
 * the presenter, reads the channel id from the hosting activity's intent, then starts the first
 * product page, the category and brand lookups, and the cart count request. Both lists page the
 * same way: refresh resets the page counter to 1 and replaces the adapter data, loadMore appends,
 * and setData or setData1 advances the counter and decides whether more pages exist. The brand and
 * category menus write keyWord and categoryId, which refresh reuses, so a pull-to-refresh keeps
 * the current filter.
 */
package com.cydarel.mdd.fragment.inventorymanagement.adapter;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseFragment;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;
import cn.cyvoto.networkrequest.model.SnModel;
import cn.cyvoto.networkrequest.model.goodsOrders.GoodsOrdersModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.norbevex.dropdownmenu.DropdownMenu;
import com.norbevex.dropdownmenu.listener.OnChooseListener;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.agentstoremanagement.AentIntentionSheetActivity;
import com.cydarel.mdd.adapter.inventorymanagement.GirdDropDownAdapter;
import com.cydarel.mdd.adapter.inventorymanagement.ListDropDownAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.custom.AnimatedHeader;
import com.cydarel.mdd.custom.CustomListContent;
import com.cydarel.mdd.custom.CustomListType;
import com.cydarel.mdd.mymodel.BrandListModle;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;
import com.cydarel.mdd.mymodel.CurrentInventoryModel;
import com.cydarel.mdd.mymodel.SpleixingModel;
import com.cydarel.mdd.ykutils.shoppingcartanimation.ShoppingCartAnimationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Fields serve two independent paged lists: the product list (mNextRequestPage,
 * mSetDataViewAdapter, mSwipeRefreshLayout) and the serial-number list inside the dialog
 * (mNextRequestPage1, mSetDataViewAdapter1, mSwipeLayout1).
 */
public class CurrentInventoryFragmentDetail extends BaseFragment {

    /**
     * Items per product page; a page shorter than this is treated as the last one, so a response
     * of 7 items ends paging.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Items per serial-number page in the dialog; the same short-page rule applies with 100.
     */
    private static final int PAGE_SIZE1 = 100;

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @BindView(R.id.iv_home_kefu_float)
    ImageView iv_home_kefu_float;

    @Override
    public int getLayoutResId() {
        return R.layout.goods_orders_fragment_four;
    }

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private SwipeRefreshLayout mSwipeLayout1;
    @BindView(R.id.recycler_goods_orders)
    RecyclerView recycler_goods_orders;

    /**
     * Page number the next product request sends; refresh resets it to 1 and setData increments it
     * only after a successful response, so a failed page is requested again on retry.
     */
    private int mNextRequestPage = 1;
    /**
     * Same role for the serial list; it starts at 0, but refresh1 sets it to 1 before the first
     * request.
     */
    private int mNextRequestPage1;
    private GoodsOrdersModel mGoodsOrdersModel;
    private List<GoodsOrdersModel.DataEntity.ContentEntity> goodsList;
    @BindView(R.id.rl_goods_fits_car)
    RelativeLayout rl_goods_fits_car;
    @BindView(R.id.good_numtv)
    TextView good_numtv;
    public SetDataAgentDetailViewAdapter mSetDataViewAdapter;
    private CurrentSnAdapter mSetDataViewAdapter1;
    private List<CurrentInventoryModel.ListBean> mList;
    private BaseAllPresenterImpl allPresenter;
    private RecyclerView mRecyclerView;
    private ListView sexView;

    @BindView(R.id.commoditybrand_txt)
    TextView commoditybrand_txt;
    @BindView(R.id.commoditytype_txt)
    TextView commoditytype_txt;

    private String[] headers = {"商品品牌", "商品类型"};

    private ListDropDownAdapter ageAdapter;
    private List<View> popupViews = new ArrayList<>();

    /**
     * Channel id taken from the hosting activity's intent extra "id"; sent with the product, cart
     * count and cart-add requests.
     */
    private String channelId;
    private GirdDropDownAdapter cityAdapter;
    private int constellationPosition = 0;
    private BrandListModle[] mBrandListModles;
    private SpleixingModel[] mSpleixingModel;
    /**
     * Brand choices for the first menu; index 0 is a "全部" entry with an empty id, so menu
     * positions match list positions.
     */
    private ArrayList<BrandListModle> mbrandList = new ArrayList<>();
    /**
     * Category choices for the second menu; refilled in place by initRe1, with an empty-id "全部"
     * entry again at index 0.
     */
    private ArrayList<SpleixingModel> productCategorylist = new ArrayList<>();
    private int num = 0;
    /**
     * Holds the chosen brand id, not a search word: GetData receives it as brandId, and every call
     * passes the keyword parameter as an empty string.
     */
    private String keyWord = "";
    /**
     * Chosen category id; cleared on a brand choice because the category list is reloaded for the
     * new brand.
     */
    private String categoryId = "";
    private RecyclerView mRele_sn;

    @Override
    public void init(Bundle savedInstanceState) {
        // The presenter must be attached before any request below, since every fetch in this class
        // goes through allPresenter.
        allPresenter = new BaseAllPresenterImpl();
        allPresenter.attachView(this);
        // Read before initAdapter because its refresh sends channelId with the first product
        // request.
        channelId = getActivity().getIntent().getStringExtra("id");
        //addaper刷新
        initAdapter();
        // An empty brand id loads categories before any brand is chosen; it is the same value the
        // "全部" brand entry sends.
        initRe1("");
        brandList();
        DropdownMenuList();

        // Fills the cart badge once at start; pmsCart and the "xiaji" event reload it later.
        getPmsCartCount();
    }

    private void getBrandList() {
    }

    //初始化伸缩菜单
    private void DropdownMenuList() {
        // Brand menu: its positions index mbrandList, so choosing position 0, the "全部" entry,
        // sends an empty brand id to both the category and product requests.
        new DropdownMenu.Builder<String>()
                .header(new AnimatedHeader(layout_artist_header))
                .content(new CustomListContent(getActivity(), mbrandList))
                .build()
                .setOnChooseListener(
                        new OnChooseListener<String>() {
                            @Override
                            public void onChoose(String index) {
                                // The index from the menu is parsed as a position into mbrandList.
                                // A brand choice reloads the category list for that brand, resets
                                // the type label and filter, and restarts paging at page 1.
                                commoditybrand_txt.setText(mbrandList.get(Integer.parseInt(index)).getBrandName());
                                commoditytype_txt.setText("品牌类型");
                                initRe1(mbrandList.get(Integer.parseInt(index)).getId());
                                mNextRequestPage = 1;
                                keyWord = mbrandList.get(Integer.parseInt(index)).getId();
                                categoryId = "";
                                GetData(true, "", keyWord, "", "", "", channelId, "");
                            }
                        });

        // Category menu: keeps the brand already in keyWord and adds the chosen category,
        // restarting at page 1.
        new DropdownMenu.Builder<String>()
                .header(new AnimatedHeader(layout_commoditytype_header))
                .content(new CustomListType(getActivity(), productCategorylist))
                .build()
                .setOnChooseListener(
                        new OnChooseListener<String>() {
                            @Override
                            public void onChoose(String index) {
                                commoditytype_txt.setText(productCategorylist.get(Integer.parseInt(index)).getCategoryName());
                                categoryId = productCategorylist.get(Integer.parseInt(index)).getId();
                                mNextRequestPage = 1;
                                GetData(true, "", keyWord, categoryId, "", "", channelId, "");
                            }
                        });
    }

    private void brandList() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.brandList(map, new BaseViewCallback<LoginModel>() {

            @Override
            public void Success(LoginModel loginModel) {
                // The response data is turned back into a string and reparsed by Gson as an array
                // of brands.
                Object data = loginModel.getData();
                Gson gson = new Gson();
                String s = data.toString();
                mBrandListModles = gson.fromJson(s, BrandListModle[].class);
                // The "全部" entry goes in before the fetched brands so menu position 0 means all
                // brands; brandList runs only from init, so the list gets one such entry.
                mbrandList.add(new BrandListModle("", "全部"));
                mbrandList.addAll(Arrays.asList(mBrandListModles));
            }
        });
    }

    private void initRe1(String ids) {
        Map<String, Object> map = new HashMap<>();
        map.put("branId", ids);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.getListOfCate(map, new BaseViewCallback<LoginModel>() {

            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                Gson gson = new Gson();
                String s = data.toString();
                SpleixingModel[] models = gson.fromJson(s, SpleixingModel[].class);
                // Cleared first because initRe1 runs again on every brand choice; without this,
                // categories of each chosen brand would pile up in the menu.
                productCategorylist.clear();
                productCategorylist.add(new SpleixingModel("", "全部"));
                productCategorylist.addAll(Arrays.asList(models));
            }
        });
    }


    private void getPmsCartCount() {
        Map<String, Object> map = new HashMap<>();
        map.put("channelId", channelId);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.getPmsCartCount1(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                String s = data.toString();
                // The badge caps its text at two digits: a count of "150" shows as "150+", while
                // "99" shows as "99".
                if (Integer.parseInt(s) > 99) {
                    good_numtv.setText(s + "+");
                } else {
                    good_numtv.setText(s);
                }
                Log.i("fsdfasdf", "getPmsCartCount1: " + s);
            }

            @Override
            public void error(String erroMessage) {
                showtoas(erroMessage);
            }
        });
    }

    @Override
    @OnClick({R.id.iv_home_kefu_float})
    public void onAllClick(View view) {
        super.onAllClick(view);
        // Only the floating icon is handled here; it opens the intention sheet for this channel,
        // passing the id under the key "channelId".
        if (view.getId() == R.id.iv_home_kefu_float) {
            Intent intent = new Intent(getActivity(), AentIntentionSheetActivity.class);
            intent.putExtra("channelId", channelId);
            startActivity(intent);
        }
    }


    //初始化数据
    private void initAdapter() {
        recycler_goods_orders.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSetDataViewAdapter = new SetDataAgentDetailViewAdapter(getActivity(), R.layout.currentinventory_item);
        // The empty view sits in the recycler's parent and appears whenever the adapter holds no
        // rows, for example after a refresh that returns none.
        mSetDataViewAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) recycler_goods_orders.getParent());
        recycler_goods_orders.setAdapter(mSetDataViewAdapter);

        mSetDataViewAdapter.setOnClickListener(new SetDataAgentDetailViewAdapter.OnBrandClickListener() {
            @Override
            public void showMine(String menuId, View view) {
                // Adds one unit of the tapped SKU; the row view is passed so the fly-to-cart
                // animation starts from it.
                pmsCart(false, menuId, view);
            }


            @Override
            public void showDiaLog(CurrentInventoryModel.ListBean bean, String skuId) {
                // Stored before the dialog opens because getSn reads mSkuId, not a parameter, for
                // every serial page including later refreshes.
                mSkuId = skuId;
                gethomedialog(bean, skuId, MainApplication.mSpUtils.getString("id"));
            }

            @Override
            public void copy(String code) {
            }
        });
        mSetDataViewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        initRefreshLayout();
        // Starts page 1 right away; lazyLoad does not fetch anything.
        refresh();
    }

    /**
     * Builds a new dialog on each call; the lambda rebinds mSwipeLayout1 and mRele_sn to that
     * dialog's views, so the serial list always belongs to the latest dialog.
     */
    private void gethomedialog(CurrentInventoryModel.ListBean bean, String skuId, String erprId) {
        new ZZDialog.Builder(getActivity())
                .setDialogView(R.layout.view_number_dialog)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)//点击屏幕外是否消失
                .setAnimStyle(R.style.dialog_animation)
                .setBuildChildListener((dialog, v, position) -> {
                    ImageView iv_head = v.findViewById(R.id.iv_close);
                    ImageView iv_productima = v.findViewById(R.id.iv_productima);
                    TextView tv_productname = v.findViewById(R.id.tv_productname);
                    TextView tv_number = v.findViewById(R.id.tv_number);
                    TextView tv_leixing = v.findViewById(R.id.tv_leixing);
                    TextView tv_color = v.findViewById(R.id.tv_color);
                    TextView tv_co = v.findViewById(R.id.tv_co);
                    mSwipeLayout1 = v.findViewById(R.id.swipeLayout1);
                    mRele_sn = v.findViewById(R.id.rele_sn);
                    // Must come after the two lookups above, since initAdapter1 and
                    // initRefreshLayout1 use mRele_sn and mSwipeLayout1.
                    initAdapter1(skuId);

                    CardView card_dialog = v.findViewById(R.id.card_dialog);
                    iv_head.setOnClickListener(view -> dialog.dismiss());
                    GlideUtil.GlideUtils(getActivity(), bean.getProductPicture() != null ? bean.getProductPicture() : "", iv_productima);
                    tv_productname.setText(bean.getProductName());
                    tv_number.setText(bean.getCurrentNumber() + "");
                    tv_leixing.setText(bean.getCategoryName());

                    String specData = bean.getSpecData();
                    Gson gson = new Gson();
                    // Without spec data the lambda returns here, leaving the color views as the
                    // layout defines them; the name, count, type and image are already set.
                    if (specData == null || specData.isEmpty()) {
                        return;
                    }
                    List<CurrentInventoryColor> mSpleixingModel = Arrays.asList(gson.fromJson(specData, CurrentInventoryColor[].class));

                    if (mSpleixingModel != null && mSpleixingModel.size() > 0) {
                        // Each pass writes the same two views, so after the loop they show the
                        // last entry: for [{size, L}, {color, Red}] the dialog shows "color：" and
                        // "Red".
                        for (int i = 0; i < mSpleixingModel.size(); i++) {
                            String key = mSpleixingModel.get(i).getKey();
                            String value = mSpleixingModel.get(i).getValue();
                            tv_color.setText(value != null ? value + "" : "");
                            tv_co.setText(key != null ? key + "：" : "");
                        }
                    }


                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.CENTER)
                .show();
    }

    //设置下拉刷新
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    //第一次刷新
    private void refresh() {
        // Load-more is off while page 1 loads so a scroll cannot request page 2 at the same time;
        // setData turns it back on.
        mNextRequestPage = 1;
        mSetDataViewAdapter.setEnableLoadMore(false);
        GetData(true, "", keyWord, categoryId, "", "", channelId, "");
    }

    //    加载下一页
    private void loadMore() {
        // mNextRequestPage is only ever set to 1 or incremented, so this flag is false and the
        // next page is appended.
        GetData(mNextRequestPage == 0, "", keyWord, categoryId, "", "", channelId, "");

    }


    /**
     * Sends one page request with pageNum from mNextRequestPage and pageSize 10; is decides, when
     * the response arrives, whether the list is replaced (true) or appended (false).
     */
    private void GetData(boolean is, String keyword, String brandId, String categoryId, String skuCod, String statu, String channelId
            , String productCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", mNextRequestPage);
        map.put("pageSize", PAGE_SIZE);
        map.put("keyword", keyword);
        map.put("brandId", brandId);
        map.put("categoryId", categoryId);
        map.put("skuCode", skuCod);
        map.put("status", statu);
        map.put("channelId", channelId);
        map.put("productCode", productCode);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        allPresenter.channelProduct(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                Gson gson = new Gson();
                String s = data.toString();
                // Only the list of the parsed CurrentInventoryModel is used; it goes to setData,
                // which handles a null list as zero items.
                CurrentInventoryModel currentInventoryModel = gson.fromJson(s, CurrentInventoryModel.class);
                mList = currentInventoryModel.getList();
                if (is) {
                    Log.i("fsdfasdf", "saveDatachannelProduct: " + s);
                    setData(is, mList);
                    mSetDataViewAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(is, mList);
                }
            }

            @Override
            public void error(String erroMessage) {
                showtoas(erroMessage);
                // loadMore appends, so a failed refresh offers no retry footer (a pull retries it);
                // a failed later page offers a retry of that page.
                if (!is) {
                    mSetDataViewAdapter.loadMoreFail();
                }
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    //加入分享购物车
    private void pmsCart(boolean isBatch, String productSkuId, View view) {

        // Each call adds exactly one unit of the SKU to this channel's cart.
        Map<String, Object> params = new HashMap<>();
        params.put("productSkuId", productSkuId);
        params.put("num", 1);
        params.put("channelId", channelId);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.distributionCartPost(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                ShoppingCartAnimationView animationView = new ShoppingCartAnimationView(getActivity());
                int[] startLocation = new int[2];
                // Both ends of the animation use window coordinates because the animation view is
                // added to the window's decor view.
                view.getLocationInWindow(startLocation);
                animationView.setStartPosition(new Point(startLocation[0], startLocation[1]));
                ViewGroup anim_mask_layout = (ViewGroup) getActivity().getWindow().getDecorView();
                anim_mask_layout.addView(animationView);
                int[] endLocation = new int[2];
                iv_home_kefu_float.getLocationInWindow(endLocation);//获取购物车图标的位置
                animationView.setEndPosition(new Point(endLocation[0], endLocation[1]));
                animationView.startBeizerAnimation();//开始执行动画
                Object data = loginModel.getData();
                String s = data.toString();
                Log.i("fsdfasdf", "distributionCartPost: " + s);
                // Redraws rows without refetching, then getPmsCartCount updates the badge to the
                // server's new count.
                mSetDataViewAdapter.notifyDataSetChanged();
                getPmsCartCount();
            }

            @Override
            public void error(String erroMessage) {
                showtoas(erroMessage);
            }
        });


    }

    private void setData(boolean is, List<CurrentInventoryModel.ListBean> results) {
        // Incremented before anything else, so after page 1 is shown the next loadMore asks for
        // page 2.
        mNextRequestPage++;
        final int size = results == null ? 0 : results.size();
        if (is) {
            mSetDataViewAdapter.setNewData(results);
        } else {
            // An empty or null page is not appended, but a null list after a refresh still goes to
            // setNewData.
            if (size > 0) {
                mSetDataViewAdapter.addData(results);
            }
        }
        // With PAGE_SIZE 10, a refresh returning 7 items calls loadMoreEnd(true), while page 3
        // returning 10 calls loadMoreComplete so the next scroll asks for page 4; a later short
        // page passes false.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mSetDataViewAdapter.loadMoreEnd(is);
        } else {
            mSetDataViewAdapter.loadMoreComplete();
        }
        mSetDataViewAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void lazyLoad() {
        // Only marks the fragment as loaded; the product list is fetched from init, not here.
        mHasLoadedOnce = true;

    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        Object data = event.getData();
        // Switches on the event data's text: "xiaji" reloads the cart badge,
        // "refresh_goods_order_list" is accepted with no action, and other values fall through.
        switch (data.toString()) {
            case "refresh_goods_order_list":
                break;
            case "xiaji":
                getPmsCartCount();
                break;
        }


    }


    @BindView(R.id.layout_commoditytype_header)
    FrameLayout layout_commoditytype_header;
    @BindView(R.id.layout_artist_header)
    FrameLayout layout_artist_header;

    /**
     * 初始化数据
     */
    private void initAdapter1(String skuId) {
        // Runs for each opened dialog and replaces mSetDataViewAdapter1, so paging state from an
        // earlier dialog does not carry over.
        mRele_sn.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSetDataViewAdapter1 = new CurrentSnAdapter(getActivity(), R.layout.sn_layout_item);
        mSetDataViewAdapter1.setEmptyView(R.layout.public_list_no_data, (ViewGroup) mRele_sn.getParent());
        mRele_sn.setAdapter(mSetDataViewAdapter1);

        mSetDataViewAdapter1.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore1();
            }
        });
        initRefreshLayout1();
        refresh1();
    }

    /**
     * SKU whose serial numbers the dialog lists; set in showDiaLog before the dialog is built.
     */
    private String mSkuId;

    //第一次刷新
    private void refresh1() {
        // The page counter restarts at 1 and load-more stays off until setData1 turns it on, the
        // same as refresh does for products.
        mNextRequestPage1 = 1;
        mSetDataViewAdapter1.setEnableLoadMore(false);
        getSn(true);
    }

    //设置下拉刷新
    private void initRefreshLayout1() {
        mSwipeLayout1.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh1();
            }
        });
    }

    //    加载下一页
    private void loadMore1() {
        // mNextRequestPage1 is only set to 1 or incremented, so this flag is false and serial
        // pages are appended.
        getSn(mNextRequestPage1 == 0);

    }

    private void getSn(boolean is) {
        // A TreeMap keeps these parameters in key order; the other requests in this class build a
        // HashMap.
        Map<String, Object> map = new TreeMap<>();
        map.put("skuId", mSkuId);
        // The channel here is the stored "id" preference, not the channelId field read from the
        // intent.
        map.put("channelId", MainApplication.mSpUtils.getString("id"));
        map.put("pageNum", mNextRequestPage1);
        map.put("pageSize", PAGE_SIZE1);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.getSn(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                Gson gson = new Gson();
                String s = data.toString();
                SnModel currentInventoryModel = gson.fromJson(s, SnModel.class);
                List<SnModel.ListBean> list = currentInventoryModel.getList();
                if (is) {
                    setData1(is, list);
                    mSetDataViewAdapter1.setEnableLoadMore(true);
                    mSwipeLayout1.setRefreshing(false);
                } else {
                    setData1(is, list);
                }
                Log.i("fsdfasdf", "getSn: " + s);
            }

            @Override
            public void error(String erroMessage) {
                showtoas(erroMessage);
                // As with products, only a failed later page gets the retry footer; a failed
                // refresh just stops the spinner.
                if (!is) {
                    mSetDataViewAdapter1.loadMoreFail();
                }
                mSwipeLayout1.setRefreshing(false);
            }
        });
    }


    /**
     * Same steps as setData with the 100-item page size: a dialog refresh returning 40 serials
     * ends paging after one page, while a full 100 makes the next scroll ask for page 2.
     */
    private void setData1(boolean is, List<SnModel.ListBean> results) {
        mNextRequestPage1++;
        final int size = results == null ? 0 : results.size();
        if (is) {
            mSetDataViewAdapter1.setNewData(results);
        } else {
            if (size > 0) {
                mSetDataViewAdapter1.addData(results);
            }
        }
        if (size < PAGE_SIZE1) {
            //第一页如果不够一页就不显示没有更多数据布局
            mSetDataViewAdapter1.loadMoreEnd(is);
        } else {
            mSetDataViewAdapter1.loadMoreComplete();
        }
        mSetDataViewAdapter1.setEnableLoadMore(true);
        mSwipeLayout1.setRefreshing(false);
    }
}
