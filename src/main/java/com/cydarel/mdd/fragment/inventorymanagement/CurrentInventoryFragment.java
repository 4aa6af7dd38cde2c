/*
 * Shows the channel's current inventory as a paged list under a two-tab drop-down filter (brand
 * and category), and lets the user add a SKU to the cart or open a dialog listing its serial
 * numbers. init loads the brand and category lists into the two pop-up ListViews, builds the
 * content list and triggers the first page. Every fetch goes through allPresenter, whose callbacks
 * parse the returned data with Gson and feed setData or setData1; those methods advance the page
 * counters and drive the adapters' load-more state. The brand id, category id and page counters
 * are fields shared by the filter clicks, refresh and load-more. The cart badge is re-read after
 * each add and on a "delete" event.
 */
package com.cydarel.mdd.fragment.inventorymanagement;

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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.IntentionSheetActivity;
import com.cydarel.mdd.act.kcmanager.ProductDetailsActivity;
import com.cydarel.mdd.adapter.inventorymanagement.GirdDropDownAdapter;
import com.cydarel.mdd.adapter.inventorymanagement.ListDropDownAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.fragment.inventorymanagement.adapter.CurrentSnAdapter;
import com.cydarel.mdd.fragment.inventorymanagement.adapter.SetDataViewAdapter;
import com.cydarel.mdd.mymodel.BrandListModle;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;
import com.cydarel.mdd.mymodel.CurrentInventoryModel;
import com.cydarel.mdd.mymodel.SpleixingModel;
import com.cydarel.mdd.view.dropdownmeun.DropDownMenu;
import com.cydarel.mdd.ykutils.shoppingcartanimation.ShoppingCartAnimationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CurrentInventoryFragment extends BaseFragment {

    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;

    /**
     * Tab titles, in the same order as the pop-up views added in init: index 0 is the brand list
     * and index 1 the category list.
     */
    private String headers[] = {"商品品牌", "商品类型"};
    private List<View> popupViews = new ArrayList<>();
    private RecyclerView recycler_goods_orders;
    private List<GoodsOrdersModel.DataEntity.ContentEntity> goodsList;
    private GoodsOrdersModel mGoodsOrdersModel;
    private ListDropDownAdapter ageAdapter;
    private GirdDropDownAdapter cityAdapter;
    @BindView(R.id.iv_home_kefu_float)
    ImageView iv_home_kefu_float;
    private int constellationPosition = 0;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    /**
     * Used both as the request's pageSize and to detect the last page in setData.
     */
    private static final int PAGE_SIZE = 10;//每一个页面有多少条数据
    private static final int PAGE_SIZE1 = 100;
    //预先设置请求开始的页数
    private int mNextRequestPage = 1;
    /**
     * Page counter for the serial-number list in the dialog, kept apart from the inventory list's
     * counter.
     */
    private int mNextRequestPage1 = 1;
    private SwipeRefreshLayout mSwipeLayout1;
    private RecyclerView mRele_sn;
    public SetDataViewAdapter mSetDataViewAdapter;
    public CurrentSnAdapter mSetDataViewAdapter1;
    private BaseAllPresenterImpl allPresenter;
    @BindView(R.id.good_numtv)
    TextView good_numtv;
    private ArrayList<BrandListModle> mbrandList = new ArrayList<>();
    private ArrayList<SpleixingModel> productCategorylist = new ArrayList<>();
    private SpleixingModel[] mSpleixingModel;
    private BrandListModle[] mBrandListModles;
    private List<CurrentInventoryModel.ListBean> mList;
    private int num = 0;
    /**
     * Holds the selected brand id, not a search word; GetData always sends it as brandId. A
     * refresh does not reset it, so the brand filter persists.
     */
    String keyWord = "";
    /**
     * Set when a row's dialog is requested and read by getSn, so the serial list always follows
     * the last tapped row.
     */
    private String mSkuId;
    /**
     * Category filter remembered from the last refreshing GetData call and reused by loadMore.
     */
    private String mCategoryId = "";

    @Override
    public int getLayoutResId() {
        return R.layout.goods_orders_fragment;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * Order matters here. The presenter must be attached before any request is made. initAdapter,
     * which fires the first refresh, runs before setDropDownMenu hands the content view to the
     * menu. Both filter requests append into the same lists the adapters were built on, so
     * notifyDataSetChanged is enough to show the results.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        allPresenter = new BaseAllPresenterImpl();
        allPresenter.attachView(this);
        final ListView view = new ListView(getActivity());
        iv_home_kefu_float.setImageResource(R.mipmap.dd);
        view.setDividerHeight(0);
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.brandList(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                Gson gson = new Gson();
                String json = data.toString();
                // The payload is turned back into a string and parsed as a JSON array of brands;
                // addAll keeps the list instance that ageAdapter holds.
                mBrandListModles = gson.fromJson(json, BrandListModle[].class);
                mbrandList.addAll(Arrays.asList(mBrandListModles));
                ageAdapter.notifyDataSetChanged();

            }
        });
        ageAdapter = new ListDropDownAdapter(getActivity(), mbrandList);
        view.setAdapter(ageAdapter);
        allPresenter.productCategoryList(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                Gson gson = new Gson();
                String json = data.toString();
                mSpleixingModel = gson.fromJson(json, SpleixingModel[].class);
                productCategorylist.addAll(Arrays.asList(mSpleixingModel));
                cityAdapter.notifyDataSetChanged();
                Log.i("fsdfasdf", "productCategoryList: " + json);
            }
        });
        final ListView categoryListView = new ListView(getActivity());
        categoryListView.setDividerHeight(0);
        cityAdapter = new GirdDropDownAdapter(getActivity(), productCategorylist);
        categoryListView.setAdapter(cityAdapter);

        //init popupViews
        popupViews.add(view);
        popupViews.add(categoryListView);

        // A brand click stores the brand id in keyWord, which GetData sends as brandId; the
        // keyword argument itself never reaches the request. Resetting to page 1 and passing
        // isRefresh true replaces the list and clears mCategoryId, because categoryId is empty.
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                ageAdapter.setCheckItem(position);
                String brandName = mbrandList.get(position).getBrandName();
                dropDownMenu.setTabText(brandName);
                dropDownMenu.closeMenu();
                mNextRequestPage = 1;
                keyWord = mbrandList.get(position).getId();
                Log.i("fasdfaf", "keyWord: " + keyWord);
                GetData(true, "", keyWord, "", "", "", "", "");
            }
        });
        // A category click sends the category id while keyWord keeps any brand chosen earlier, so
        // both filters apply together. Passing isRefresh true saves the id in mCategoryId for
        // later load-more pages.
        categoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                cityAdapter.setCheckItem(position);
                dropDownMenu.setTabText(productCategorylist.get(position).getCategoryName());
                dropDownMenu.closeMenu();
                mNextRequestPage = 1;
                Log.i("fasdfaf", "categoryid: " + productCategorylist.get(position).getId());
                GetData(true, "", "", productCategorylist.get(position).getId(), "", "", "", "");
            }
        });

        // The list and its swipe layout live in a separately inflated layout that becomes the
        // menu's content view, so they are looked up on contentView rather than bound.
        View contentView = getLayoutInflater().inflate(R.layout.goods_orders_fragment2, null);

        mSwipeRefreshLayout = contentView.findViewById(R.id.swipeLayout);
        recycler_goods_orders = contentView.findViewById(R.id.recycler_goods_orders);
        initAdapter();


        // The headers and popupViews lists are matched by index, so their orders must stay
        // aligned.
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
        getPmsCartCount();

    }

    /**
     * Fetches the cart item count and writes it into the badge. Counts above 99 keep the full
     * number and add a plus sign, so 150 shows as "150+" and 99 as "99". Integer.parseInt throws
     * NumberFormatException if the payload is not a plain integer string.
     */
    private void getPmsCartCount() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.getPmsCartCount(map, new BaseViewCallback<LoginModel>() {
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
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    /**
     * Butter Knife routes the floating cart button here; tapping it opens IntentionSheetActivity.
     */
    @OnClick({R.id.iv_home_kefu_float})
    @Override
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_home_kefu_float:
                startActivity(new Intent(getActivity(), IntentionSheetActivity.class));
                break;
        }
    }

    /**
     * Builds the inventory list adapter and wires its three row callbacks: quick add to cart, the
     * serial-number dialog and product details. It ends by installing pull-to-refresh and loading
     * the first page.
     */
    private void initAdapter() {
        recycler_goods_orders.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSetDataViewAdapter = new SetDataViewAdapter(getActivity(), R.layout.currentinventory_item);
        mSetDataViewAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) recycler_goods_orders.getParent());
        recycler_goods_orders.setAdapter(mSetDataViewAdapter);
        mSetDataViewAdapter.setOnClickListener(new SetDataViewAdapter.OnBrandClickListener() {
            @Override
            public void showMine(String skuId, View view) {
                pmsCart(false, skuId, view);

            }

            @Override
            public void showDiaLog(CurrentInventoryModel.ListBean listBean, String skuId) {
                // mSkuId must be set before the dialog opens, because getSn reads this field
                // rather than a parameter.
                mSkuId = skuId;
                gethomedialog(listBean, skuId, MainApplication.mSpUtils.getString("id"));
            }

            @Override
            public void detail(String id, String skuId) {
                Intent intent = new Intent(getActivity(), ProductDetailsActivity.class);
                intent.putExtra("detail", "提交记录");
                intent.putExtra("productId", id);
                intent.putExtra("skuId", skuId);
                startActivity(intent);
            }
        });
        mSetDataViewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        initRefreshLayout();
        refresh();

    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Pull-to-refresh reloads page 1 with every filter argument empty. keyWord is a field and is
     * not cleared, so a chosen brand still applies. Load-more stays off until the response turns
     * it back on.
     */
    private void refresh() {
        mNextRequestPage = 1;
        mSetDataViewAdapter.setEnableLoadMore(false);
        GetData(true, "", "", "", "", "", "", "");
    }

    /**
     * isRefresh is true only when mNextRequestPage is 0. The counter starts at 1 and setData only
     * increments it, so results from here are appended. The category saved by the last refreshing
     * call is reused so that later pages keep that filter.
     */
    private void loadMore() {
        GetData(mNextRequestPage == 0, "", "", mCategoryId, "", "", "", "");
    }

    /**
     * Requests one page of channel products. Only a refreshing call updates mCategoryId. The page
     * number is read when the map is built, so the previous setData must already have advanced it.
     */
    private void GetData(boolean isRefresh, String mPlaceOrderTimeStart, String keyword, String categoryId, String skuCode,
                         String status, String channelId, String productCode) {
        if (isRefresh) {
            mCategoryId = categoryId;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", mNextRequestPage);
        map.put("pageSize", PAGE_SIZE);
        map.put("keyword", "");
        map.put("brandId", keyWord);
        map.put("categoryId", categoryId);
        map.put("skuCode", skuCode);
        map.put("status", status);
        map.put("channelId", channelId);
        map.put("productCode", productCode);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.channelProduct(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                Gson gson = new Gson();
                String json = data.toString();
                CurrentInventoryModel currentInventoryModel = gson.fromJson(json, CurrentInventoryModel.class);
                mList = currentInventoryModel.getList();
                // A refresh also turns load-more back on and stops the spinner; setData does both
                // again in either branch.
                if (isRefresh) {
                    setData(isRefresh, mList);
                    mSetDataViewAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(isRefresh, mList);
                }
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    /**
     * Adds one unit of the SKU to the cart. On success, a ball animates from the tapped view's
     * window position to the floating cart button, and then the badge count is reloaded.
     */
    private void pmsCart(boolean isRefresh, String productSkuId, View view) {

        Map<String, Object> map = new HashMap<>();
        map.put("productSkuId", productSkuId);
        map.put("num", 1);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.pmsCartPost(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                ShoppingCartAnimationView ball = new ShoppingCartAnimationView(getActivity());
                int[] start_location = new int[2];//一个整型数组，用来存储按钮的在屏幕的X、Y坐标
                view.getLocationInWindow(start_location);//这是获取按钮的在屏幕的X、Y坐标

                ball.setStartPosition(new Point(start_location[0], start_location[1]));//设置小球动画开始的坐标

                ViewGroup rootView = (ViewGroup) getActivity().getWindow().getDecorView();//这是动画的根布局
                rootView.addView(ball);
                int[] end_location = new int[2];//一个整型数组，用来存储悬浮按钮的X、Y坐标
                iv_home_kefu_float.getLocationInWindow(end_location);//悬浮按钮的X、Y坐标
                ball.setEndPosition(new Point(end_location[0], end_location[1]));//设置小球动画结束的坐标

                ball.startBeizerAnimation();

                Object data = model.getData();
                String json = data.toString();

                Log.i("fsdfasdf", "pmsCart11111: " + json);
                mSetDataViewAdapter.notifyDataSetChanged();
                getPmsCartCount();
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    /**
     * Opens a full-width dialog for one inventory row showing its picture, name, current number
     * and category. It also sets up the serial-number list inside the dialog, which loads its
     * first page at once.
     */
    private void gethomedialog(CurrentInventoryModel.ListBean listBean, String skuId, String id) {
        new ZZDialog.Builder(getActivity())
                //设置布局
                .setDialogView(R.layout.view_number_dialog)
                //设置背景透明度（0-1）
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                //设置弹窗动画
                .setAnimStyle(R.style.dialog_animation)
                .setBuildChildListener((dialog, v, p) -> {
                    //根据view id设置内容
                    ImageView mtop_image = v.findViewById(R.id.iv_close);
                    ImageView mtop_image1 = v.findViewById(R.id.iv_productima);
                    TextView tv_productname = v.findViewById(R.id.tv_productname);
                    TextView tv_number = v.findViewById(R.id.tv_number);
                    TextView tv_leixing = v.findViewById(R.id.tv_leixing);
                    TextView tv_color = v.findViewById(R.id.tv_color);
                    TextView tv_co = v.findViewById(R.id.tv_co);
                    mSwipeLayout1 = v.findViewById(R.id.swipeLayout1);
                    mRele_sn = v.findViewById(R.id.rele_sn);
                    initAdapter1(skuId);
                    CardView card_dialog = v.findViewById(R.id.card_dialog);

                    mtop_image.setOnClickListener(view -> dialog.dismiss()); //关闭弹窗

                    GlideUtil.GlideUtils(getActivity(), listBean.getProductPicture() != null ? listBean.getProductPicture() : "", mtop_image1);
                    tv_productname.setText(listBean.getProductName());
                    tv_number.setText(listBean.getCurrentNumber() + "");
                    tv_leixing.setText(listBean.getCategoryName());
                    String specData = listBean.getSpecData();
                    Gson gson = new com.google.gson.Gson();
                    CurrentInventoryColor[] specArray = gson.fromJson(specData, CurrentInventoryColor[].class);
                    // specData is parsed as a JSON array of key/value pairs; a null or empty array
                    // leaves both text views as laid out.
                    List<CurrentInventoryColor> specList = specArray != null ? Arrays.asList(specArray) : null;

                    if (specList != null && specList.size() > 0) {
                        // Each pass overwrites the same two TextViews, so only the last pair stays
                        // visible. For example, with pairs color→red and then size→L, the dialog
                        // shows "size：" and "L". A null key or value shows as empty text.
                        for (int i = 0; i < specList.size(); i++) {
                            String key = specList.get(i).getKey();
                            String value = specList.get(i).getValue();
                            tv_color.setText(value != null ? value + "" : "");
                            tv_co.setText(key != null ? key + "：" : "");
                        }
                    }


                })
                //设置dialog宽度
                .setScreenWidthP(1.f)
                .setGravity(Gravity.CENTER)
                .show();
    }

    /**
     * Sets up the serial-number list for the dialog now open, replacing any adapter from an
     * earlier dialog, and loads page 1.
     */
    private void initAdapter1(String skuId) {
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

    private void refresh1() {
        mNextRequestPage1 = 1;
        mSetDataViewAdapter1.setEnableLoadMore(false);
        getSn(true);
    }

    private void initRefreshLayout1() {
        mSwipeLayout1.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh1();
            }
        });
    }

    /**
     * As with loadMore, mNextRequestPage1 never reaches 0 in this class, so further serial pages
     * are appended.
     */
    private void loadMore1() {
        getSn(mNextRequestPage1 == 0);
    }

    /**
     * Fetches one page of up to 100 serial numbers for mSkuId in the signed-in channel, with the
     * same refresh-or-append split as GetData.
     */
    private void getSn(boolean isRefresh) {
        Map<String, Object> map = new TreeMap<>();
        map.put("skuId", mSkuId);
        map.put("channelId", MainApplication.mSpUtils.getString("id"));
        map.put("pageNum", mNextRequestPage1);
        map.put("pageSize", PAGE_SIZE1);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.getSn(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                Gson gson = new Gson();
                String json = data.toString();
                SnModel snModel = gson.fromJson(json, SnModel.class);
                List<SnModel.ListBean> list = snModel.getList();
                if (isRefresh) {
                    setData1(isRefresh, list);
                    mSetDataViewAdapter1.setEnableLoadMore(true);
                    mSwipeLayout1.setRefreshing(false);
                } else {
                    setData1(isRefresh, list);
                }
                Log.i("fsdfasdf", "getSn: " + json);
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }


    /**
     * Mirrors setData for the serial list, using a page size of 100.
     */
    private void setData1(boolean isRefresh, List<SnModel.ListBean> data) {
        mNextRequestPage1++;

        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mSetDataViewAdapter1.setNewData(data);
        } else {
            if (size > 0) {
                mSetDataViewAdapter1.addData(data);
            }
        }
        if (size < PAGE_SIZE1) {
            mSetDataViewAdapter1.loadMoreEnd(isRefresh);
        } else {
            mSetDataViewAdapter1.loadMoreComplete();
        }
        mSetDataViewAdapter1.setEnableLoadMore(true);
        mSwipeLayout1.setRefreshing(false);
    }

    /**
     * Advances the page counter after every response, even an empty one, then replaces the list on
     * refresh or appends on load-more. A page shorter than PAGE_SIZE ends paging: with PAGE_SIZE
     * 10, a page of 7 rows calls loadMoreEnd, while exactly 10 rows calls loadMoreComplete so
     * another page can be requested. A null list counts as size 0.
     */
    private void setData(boolean isRefresh, List<CurrentInventoryModel.ListBean> data) {
        mNextRequestPage++;

        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mSetDataViewAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mSetDataViewAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            mSetDataViewAdapter.loadMoreEnd(isRefresh);
        } else {
            mSetDataViewAdapter.loadMoreComplete();

        }
        mSetDataViewAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Marks the fragment as loaded without fetching anything, since the first load already happens
     * in init.
     */
    @Override
    protected void lazyLoad() {
        mHasLoadedOnce = true;
    }

    /**
     * Only the "delete" message has an effect, re-reading the cart count;
     * "refresh_goods_order_list" and any other text are ignored.
     */
    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
        String data = eventMessage.getData().toString();
        switch (data) {
            case "refresh_goods_order_list":
                break;
            case "delete":
                getPmsCartCount();
                break;
            default:
                break;

        }

    }


    private void getBrandList() {


    }

}
