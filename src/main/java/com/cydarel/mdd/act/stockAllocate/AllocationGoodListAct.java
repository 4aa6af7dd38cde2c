/*
 * Lets a user browse channel products by brand, category and keyword and add them to the cart of
 * one transfer bill, whose id arrives in the launching intent as billId. Each resume fetches the
 * price permission, and its success builds the paged goods adapter and calls refresh. Refresh then
 * reloads the cart rows, the cart badge count, the first goods page and the stock totals. Quantity
 * changes go through the cart endpoints, either from the per-product dialog or from the cart
 * dialog, and their success callbacks re-read the cart so the lists and the badge match the
 * server. Leaving runs an exit check that may offer to cancel the bill, and every request carries
 * the stored tokenId as Authorization.
 */
package com.cydarel.mdd.act.stockAllocate;

import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.IDialog;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.eventbus.EventBusUtils;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.IntentionSheetModel;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.stockAllocate.adapter.InventoryAdapter;
import com.cydarel.mdd.adapter.HxBrandListAdapter;
import com.cydarel.mdd.adapter.HxTypeListAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.fragment.inventorymanagement.adapter.SetDataViewAdapter1;
import com.cydarel.mdd.mymodel.BrandListModle;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;
import com.cydarel.mdd.mymodel.CurrentInventoryModel;
import com.cydarel.mdd.mymodel.SpleixingModel;
import com.cydarel.mdd.mymodel.salesUnitNumberModel;
import com.cydarel.mdd.ykutils.CenterLayoutManager;
import com.cydarel.mdd.ykutils.sliderecyclerview.SlideRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the FoodActionCallback of the cart dialog's InventoryAdapter, so the add and reduce
 * callbacks further down come from that dialog's rows and carry a row position in goodsList.
 */
public class AllocationGoodListAct extends BaseActivity implements InventoryAdapter.FoodActionCallback {
    private AssetManager mgr;
    private Typeface tf;
    private BaseAllPresenterImpl baseAllPresenter;
    @BindView(R.id.kucunnum_txt)
    TextView kucunnum_txt;
    @BindView(R.id.recycler_goods_orders1)
    RecyclerView recycler_goods_orders;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.brandlist_recy)
    RecyclerView brandlistRecy;
    private HxBrandListAdapter brandAdapter;
    private List<BrandListModle> brandListModleList = new ArrayList<>();
    private BrandListModle[] mBrandListModles;
    @BindView(R.id.ok_lin2)
    LinearLayout ok_lin2;
    @BindView(R.id.shoppingcart_rel)
    RelativeLayout shoppingcart_rel;
    /**
     * Index of the highlighted row in brandListModleList; index 0 is the prepended 全部 entry, whose
     * id is empty.
     */
    private int brandposition = 0;
    private String brandId = "";

    @BindView(R.id.recyclerView_recy)
    RecyclerView recyclerView_recy;
    private SpleixingModel[] mSpleixingModel;
    private List<SpleixingModel> spleixingModels1 = new ArrayList<>();
    private int typeposition = 0;
    private String categoryId = "";
    private HxTypeListAdapter mTextAdapter;
    @BindView(R.id.title_rel)
    RelativeLayout title_rel;
    /**
     * Cart rows for billId from pmsCartList_Db; null until that call first succeeds, and
     * addCommodity searches these rows to prefill its counts.
     */
    private List<IntentionSheetModel> mIntentionSheetModels1;
    private List<CurrentInventoryModel.ListBean> mList;
    private List<IntentionSheetModel> mIntentionSheetModels2 = new ArrayList<>();
    public SetDataViewAdapter1 mSetDataViewAdapter;
    /**
     * setData treats a page shorter than this as the last, so with 300 a reply of 299 rows or
     * fewer ends load-more.
     */
    private static final int PAGE_SIZE = 300;
    /**
     * Page sent as pageNum; setData increments it after each reply and refresh resets it to 1.
     */
    private int mNextRequestPage = 1;
    private String billId;
    @BindView(R.id.good_numtv)
    TextView good_numtv;
    /**
     * Box count shared by the addCommodity click handlers, re-read from henum_txt on each tap.
     */
    private int number;
    /**
     * Count views of the most recently built addCommodity dialog; the two-argument pmsCart
     * increments henum_txt after its post succeeds.
     */
    private TextView keNum_txt, henum_txt;
    /**
     * Read from the intent with default 0; a value of 1 makes the exit check finish without the
     * unfinished-cart prompt.
     */
    private int isContinue;
    /**
     * Price permission parsed in priceStatus; 0 hides the price row in addCommodity, and the value
     * is passed to both list adapters.
     */
    private int isHasmoney = 0;
    /**
     * Cart rows loaded by initData for the cart dialog; the InventoryAdapter callbacks index into
     * this list by position.
     */
    List<IntentionSheetModel> goodsList;
    /**
     * Per-row selection flags keyed by index into goodsList and shared with InventoryAdapter.
     */
    private HashMap<Integer, Boolean> Maps = new HashMap<>();
    ArrayList<String> deleteS = new ArrayList<>();
    SlideRecyclerView recyclerViewList;
    private InventoryAdapter mInventoryAdapter;
    private String keyword = "";
    @BindView(R.id.search_edit)
    EditText search_edit;
    private String productCode = "";//产品编码
    private String sortRule = "0";//排序规则


    @Override
    public int getContentViewResId() {
        return R.layout.activity_allocation_good_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Adds the status bar height as top margin to title_rel and colors the status bar.
        ImmersionBar.with(this).titleBarMarginTop(title_rel).statusBarColor(R.color.blue3a).init();
        baseAllPresenter = new BaseAllPresenterImpl();
        // Attached before brandList and initRe1 below send the first requests, whose callbacks
        // report back through this activity.
        baseAllPresenter.attachView(this);
        mgr = getAssets();
        // The condensed bold font is applied to the price texts in the addCommodity dialog.
        tf = Typeface.createFromAsset(mgr, "font/DINCond-Bold.otf");
        billId = getIntent().getStringExtra("billId");
        isContinue = getIntent().getIntExtra("isContinue", 0);
        initBrandAdapter();
        brandList();
        // Loads the category strip with an empty brand id, matching the 全部 brand that is
        // highlighted at start.
        initRe1("");
        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. The keyboard is hidden when the
                // focused view has a window token, the typed text becomes the keyword filter, and
                // refresh reloads from page 1. Returning true consumes the action, and any other
                // action returns false for default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //1.隐藏软键盘
                    View view = getCurrentFocus();
                    InputMethodManager mset = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (view.getWindowToken() != null) {
                        mset.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    //2.数据处理（搜素）
                    String keyword = search_edit.getText().toString();
                    AllocationGoodListAct.this.keyword = search_edit.getText().toString();
                    refresh();
                    return true;

                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, and each success rebuilds the goods adapter through initAdapter
        // and refreshes, so returning to this screen reloads the cart, goods and totals.
        priceStatus();
    }

    @Override
    @OnClick({R.id.finsh_lin, R.id.ok_lin2,R.id.shoppingcart_rel})
    public void onAllClick(View v) {
        super.onAllClick(v);
        // finsh_lin runs the exit check by passing a non-null argument to pmsCartList, ok_lin2
        // closes without that check, and shoppingcart_rel loads the cart and then opens the cart
        // dialog.
        switch (v.getId()) {
            case R.id.finsh_lin: {
                pmsCartList(0);
                break;
            }
            case R.id.ok_lin2:
                finish();
                break;
            case R.id.shoppingcart_rel:
                initData(0);
                break;
        }
    }

    private void initBrandAdapter() {
        //品牌
        brandlistRecy.setLayoutManager(new LinearLayoutManager(this));
        brandAdapter = new HxBrandListAdapter(this, brandListModleList);
        brandAdapter.setOnItemClickListener(brandClick);
        // The highlight index is set before binding so that row 0 starts selected.
        brandAdapter.setpositon(brandposition);
        brandlistRecy.setAdapter(brandAdapter);
        //类型
        recyclerView_recy.setLayoutManager(new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        //自己定义的adapter
        mTextAdapter = new HxTypeListAdapter(this, spleixingModels1);
        mTextAdapter.setOnItemClickListener(typeClick);
        mTextAdapter.setpositon(typeposition);
        recyclerView_recy.setAdapter(mTextAdapter);
    }

    private HxBrandListAdapter.OnItemClickListener brandClick = new HxBrandListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, HxBrandListAdapter.ViewName viewName, int position) {
            // Only taps on the brand image change the brand; taps on other views in the row are
            // ignored.
            if (view.getId() == R.id.bg_brand_img) {
                //点击品牌
                brandposition = position;
                brandAdapter.setpositon(brandposition);
                brandAdapter.notifyDataSetChanged();
                // A new brand clears the category and reloads the category strip for that brand,
                // but does not reload goods. The new brandId and empty categoryId take effect on
                // the next refresh; typeposition returns to 0, the "全部" entry.
                brandId = brandListModleList.get(position).getId();
                categoryId = "";
                typeposition = 0;
                mTextAdapter.setpositon(typeposition);
                initRe1(brandId);
            }
        }

        @Override
        public void onItemLongClick(View view) {
        }
    };
    private HxTypeListAdapter.OnItemClickListener typeClick = new HxTypeListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, HxTypeListAdapter.ViewName viewName, int position) {
            if (view.getId() == R.id.textView) {
                // As with brand taps, choosing a category only stores categoryId; the goods list
                // reloads with it on the next search or pull-to-refresh.
                typeposition = position;
                mTextAdapter.setpositon(typeposition);
                mTextAdapter.notifyDataSetChanged();
                //获取类型Id
                categoryId = spleixingModels1.get(position).getId();
            }
        }

        @Override
        public void onItemLongClick(View view) {

        }
    };


    /**
     * Fills the brand column. The server list is framed by a leading 全部 entry with an empty id and
     * two trailing entries with empty id and name, and brandposition is reapplied so the highlight
     * survives the reload.
     */
    private void brandList() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.brandList(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                Gson gson = new Gson();
                String json = data.toString();
                mBrandListModles = gson.fromJson(json, BrandListModle[].class);
                // Clearing first keeps repeated loads from stacking duplicate entries.
                brandListModleList.clear();
                brandListModleList.add(new BrandListModle("", "全部"));
                brandListModleList.addAll(Arrays.asList(mBrandListModles));
                brandListModleList.add(new BrandListModle("", ""));
                brandListModleList.add(new BrandListModle("", ""));
                brandAdapter.setData(brandListModleList);
                brandAdapter.setpositon(brandposition);
                brandAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 根据品牌获取类型
     */
    private void initRe1(String branId) {
        Map<String, Object> map = new HashMap<>();
        map.put("branId", branId);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getListOfCate(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                Gson gson = new Gson();
                String json = data.toString();
                // The strip is rebuilt with 全部 at index 0, so each server category sits one index
                // later, and typeClick reads ids from this same list by that index.
                spleixingModels1.clear();
                mSpleixingModel = gson.fromJson(json, SpleixingModel[].class);
                List<SpleixingModel> spleixingModels = Arrays.asList(mSpleixingModel);
                spleixingModels1.add(0, new SpleixingModel("", "全部"));
                spleixingModels1.addAll(spleixingModels);
                mTextAdapter.setData(spleixingModels1);
                mTextAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Runs after each successful priceStatus, so isHasmoney is known when the adapter is built. A
     * new SetDataViewAdapter1 replaces any earlier one and starts from mIntentionSheetModels1,
     * which is still null on the first resume.
     */
    private void initAdapter() {
        recycler_goods_orders.setLayoutManager(new LinearLayoutManager(this));
        mSetDataViewAdapter = new SetDataViewAdapter1(this, R.layout.layout_vcount_item, mIntentionSheetModels1, isHasmoney, 1);
        mSetDataViewAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) recycler_goods_orders.getParent());
        recycler_goods_orders.setAdapter(mSetDataViewAdapter);
        mSetDataViewAdapter.setOnClickListener(new SetDataViewAdapter1.OnBrandClickListener() {
            @Override
            public void showMine(String data, View view) {
                // A plus tap on a goods row posts one more box for that sku.
                pmsCart(false, data);
            }

            @Override
            public void reduceMine(String data, int position) {
                // The int that the row reports is sent to pmsCartCount as the new value of num.
                pmsCartCount(data, "num", position);
            }

            @Override
            public void showDiaLog(CurrentInventoryModel.ListBean data) {
                addCommodity(data);
            }
        });
        mSetDataViewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        initRefreshLayout();
        // The first page loads here, because refresh returns early until this adapter exists.
        refresh();

    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refresh();
                    }
                }
        );
    }

    /**
     * 刷新
     */
    private void refresh() {
        // mSetDataViewAdapter is only assigned in initAdapter, so before priceStatus has succeeded
        // once this does nothing; initAdapter refreshes with the stored filters. Resetting the
        // counter to 1 makes GetData send pageNum 1 and replace the list.
        if (mSetDataViewAdapter == null) {
            return;
        }
        mNextRequestPage = 1;
        pmsCartList(null);
        // Load-more stays off until setData turns it back on 1500 ms after the reply, so scrolling
        // in the meantime cannot fire loadMore.
        mSetDataViewAdapter.setEnableLoadMore(false);
        // Empty strings go out for skuCode, status and channelId; keyword, brandId, productCode,
        // categoryId and sortRule come from the fields.
        GetData(true, this.keyword, brandId, "", "", "", productCode, categoryId, sortRule);
        // The totals request uses the same filters, so the header total follows the same selection
        // as the goods list.
        channelProductCount(true, this.keyword, brandId, "", "", "", productCode, categoryId, sortRule);
    }

    /*
     * 上拉加载
     * */
    private void loadMore() {
        // isRefresh is true only while the counter is still 1, and in that case the reply replaces
        // the list instead of being appended.
        GetData((mNextRequestPage == 1), keyword, brandId, "", "", "", productCode, categoryId, sortRule);
    }

    /**
     * The reply is parsed with Gson into CurrentInventoryModel and its list goes to setData; on
     * error only a toast shows and the page counter is left unchanged.
     */
    private void GetData(final boolean isRefresh, String keyword, String brandId, String skuCode, String status, String channelId, String productCode, String categoryId, String sortRule) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", mNextRequestPage);
        map.put("pageSize", PAGE_SIZE);
        map.put("keyword", keyword);
        map.put("brandId", brandId);
        map.put("categoryId", categoryId);
        map.put("skuCode", skuCode);
        map.put("status", status);
        map.put("channelId", channelId);
        map.put("productCode", productCode);
        map.put("sortRule", sortRule);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.channelProduct(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                Gson gson = new Gson();
                CurrentInventoryModel currentInventoryModel = gson.fromJson(data.toString(), CurrentInventoryModel.class);
                mList = currentInventoryModel.getList();
                if (isRefresh) {
                    setData(isRefresh, mList);
                } else {
                    setData(isRefresh, mList);
                }
            }

            @Override
            public void error(String s) {
                showtoas(s);
            }
        });

    }

    /**
     * A null list counts as size 0. With PAGE_SIZE 300, a first page of 300 rows replaces the
     * list, calls loadMoreComplete and leaves the counter at 2. A later page of 120 rows is
     * appended and calls loadMoreEnd(false). A first page of 120 rows calls loadMoreEnd(true)
     * instead.
     */
    private void setData(final boolean isRefresh, List<CurrentInventoryModel.ListBean> data) {
        // The counter advances on every reply, including an empty one, before any branching.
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
            //第一页如果不够一页就不显示没有更多数据布局
            mSetDataViewAdapter.loadMoreEnd(isRefresh);
        } else {
            mSetDataViewAdapter.loadMoreComplete();
        }

        // After 1500 ms load-more is turned back on and the swipe spinner is stopped, with a null
        // check on the delayed call.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mSetDataViewAdapter.setEnableLoadMore(true);
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        }, 1500);

    }

    /**
     * Shows totalNumber and totalSalesNumber joined with the two unit labels in the header; for
     * example, 12 and 5 give 当前总库存量 12盒5颗.
     */
    private void channelProductCount(boolean isRefresh, String keyword, String brandId, String skuCode, String status, String channelId, String productCode, String categoryId, String sortRule) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", mNextRequestPage);
        map.put("pageSize", PAGE_SIZE);
        map.put("keyword", keyword);
        map.put("brandId", brandId);
        map.put("categoryId", categoryId);
        map.put("skuCode", skuCode);
        map.put("status", status);
        map.put("channelId", channelId);
        map.put("productCode", productCode);
        map.put("sortRule", sortRule);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.channelProductcount(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                JSONObject jsonObj = JSONObject.parseObject(data.toString());
                String b = jsonObj.getString("totalNumber") + "盒" + jsonObj.getString("totalSalesNumber") + "颗";
                kucunnum_txt.setText("当前总库存量 " + b);
            }

            @Override
            public void error(String s) {
                showtoas(s);
            }
        });
    }

    /**
     * 价格权限
     */
    private void priceStatus() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.priceStatus(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                String b = data.toString();
                // The data text must parse as an integer or Integer.parseInt throws; the result is
                // stored in isHasmoney before initAdapter runs.
                isHasmoney = Integer.parseInt(b);
                initAdapter();
            }
        });
    }

    /**
     * Shows a confirm dialog. isColor 0 makes the confirm text blue and 1 makes it red, while
     * other values leave the layout color. dialogType 2 keeps the cancel button; any other value
     * hides it and the divider. Confirm cancels the bill with operateType 0 whatever showTips
     * says.
     */
    private void settip(String showTips, int dialogType, String Cancel, String ok, int isColor) {
        new ZZDialog.Builder(this).setDialogView(R.layout.dialog_fugou).setWindowBackgroundP(0.5f).setCancelableOutSide(true).setAnimStyle(R.style.AnimUp).setBuildChildListener((dialog, childView, layoutRes) -> {
            TextView tips_tv = childView.findViewById(R.id.tips_tv);
            TextView cancelname_tv = childView.findViewById(R.id.cancelname_tv);
            TextView ok_tv = childView.findViewById(R.id.ok_tv);
            LinearLayout no_lin = childView.findViewById(R.id.no_lin);
            LinearLayout yes_lin = childView.findViewById(R.id.yes_lin);
            View xian_view = childView.findViewById(R.id.xian_view);
            switch (isColor) {
                case 0:
                    ok_tv.setTextColor(Color.parseColor("#3A64DD"));
                    break;
                case 1:
                    ok_tv.setTextColor(Color.parseColor("#FA1424"));
                    break;
            }
            tips_tv.setText(showTips);
            cancelname_tv.setText(Cancel);
            ok_tv.setText(ok);
            switch (dialogType) {
                case 2:

                    break;
                default:
                    no_lin.setVisibility(View.GONE);
                    xian_view.setVisibility(View.GONE);
                    break;
            }
            no_lin.setOnClickListener(view -> {
                dialog.dismiss();
            });
            yes_lin.setOnClickListener(view -> {
                // The dialog is dismissed right after the cancel request is sent; the screen
                // finishes only in cancelTransferBill's success callback.
                cancelTransferBill(billId, "0");
                dialog.dismiss();
            });
        }).setScreenWidthP(1f).setGravity(Gravity.CENTER).show();
    }


    /**
     * Builds the bottom cart dialog over goodsList, so initData must have filled goodsList first.
     * recyclerViewList and mInventoryAdapter are kept in fields so that initData(2) and the row
     * callbacks can reach them after the dialog is built.
     */
    private void getShoppingCart() {
        new ZZDialog.Builder(this).setDialogView(R.layout.dialog_transfer_shopcart).setWindowBackgroundP(0.5f).setCancelableOutSide(true).setAnimStyle(R.style.AnimUp).setBuildChildListener((dialog, childView, layoutRes) -> {
            recyclerViewList = childView.findViewById(R.id.recycler_list);
            recyclerViewList.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
            mInventoryAdapter = new InventoryAdapter(this, goodsList, this, Maps, isHasmoney);
            recyclerViewList.setAdapter(mInventoryAdapter);
            mInventoryAdapter.setOnDeleteClickListener(new InventoryAdapter.OnDeleteClickLister() {
                @Override
                public void onDeleteClick(View view, int position) {
                    // deleteS is cleared first, so each delete request carries only the swiped
                    // row's id.
                    deleteS.clear();
                    deleteS.add(goodsList.get(position).getId());
                    deletePmsCart(deleteS);
                    // Closes the swiped row's menu; the list itself is rebound when the delete
                    // succeeds.
                    recyclerViewList.closeMenu();
                }
            });
            // All three buttons only dismiss the dialog, because every count change has already
            // been posted when its button was tapped.
            childView.findViewById(R.id.finsh_img).setOnClickListener(view -> {
                dialog.dismiss();
            });
            childView.findViewById(R.id.addgood_tv).setOnClickListener(view -> {
                dialog.dismiss();
            });
            childView.findViewById(R.id.ok_tv).setOnClickListener(view -> {
                dialog.dismiss();
            });
        }).setScreenWidthP(1f).setGravity(Gravity.BOTTOM).show();

    }

    /**
     * mode picks what follows the cart fetch. 0 opens the cart dialog, 2 binds a new adapter to the
     * open dialog's list, and any other value (1 after a count change) only refreshes goodsList
     * and Maps.
     */
    private void initData(int mode) {
        // Reads the cart through pmsCart, an endpoint other than the pmsCartList_Db call that
        // fills mIntentionSheetModels1.
        Map<String, Object> map = new HashMap<>();
        map.put("billId", billId);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.pmsCart(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                Gson gson = new Gson();
                String json = data.toString();
                IntentionSheetModel[] goodorders = gson.fromJson(json, IntentionSheetModel[].class);
                goodsList = Arrays.asList(goodorders);
                //所计算多选项
                for (int i = 0; i < goodsList.size(); i++) {
                    // Keys 0 to size-1 are reset to false; keys past the new size, left over from
                    // a longer earlier list, stay in the map.
                    Maps.put(i, false);
                }
                if (mode == 0) {
                    getShoppingCart();
                } else if (mode == 2) {
                    // Binds a fresh adapter over the new goodsList to the open dialog's list,
                    // which requires the cart dialog to have been built so that recyclerViewList
                    // is set.
                    mInventoryAdapter = new InventoryAdapter(AllocationGoodListAct.this, goodsList, AllocationGoodListAct.this, Maps, isHasmoney);
                    recyclerViewList.setAdapter(mInventoryAdapter);
                }


            }

            @Override
            public void error(String s) {
                showtoas(s);
            }
        });
    }


    /**
     * editor, editorke and select are left empty, so these callbacks have no effect on this
     * screen.
     */
    @Override
    public void editor(final int i) {

    }

    @Override
    public void editorke(int i) {

    }

    @Override
    public void select(HashMap<Integer, Boolean> isSelect) {
    }

    /**
     * The five-argument pmsCart takes salesNum before num, so this posts 0 pieces and 1 box;
     * reduceGood posts -1 box, and addke and reduceke post plus and minus one piece.
     */
    @Override
    public void addAction(View view, final int position) {
        pmsCart(null, "0", "1", position, goodsList.get(position).getProductSkuId());
    }

    @Override
    public void reduceGood(final int position) {
        pmsCart(null, "0", "-1", position, goodsList.get(position).getProductSkuId());
    }

    @Override
    public void addke(View view, final int position) {
        pmsCart(null, "1", "0", position, goodsList.get(position).getProductSkuId());
    }

    @Override
    public void reduceke(final int position) {
        pmsCart(null, "-1", "0", position, goodsList.get(position).getProductSkuId());
    }

    /**
     * Joins the ids with commas placed only between entries, so [a, b] becomes a,b, and an empty
     * list sends an empty idList.
     */
    final void deletePmsCart(ArrayList<String> checks) {
        //拼接
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < checks.size(); i++) {
            if (stringBuilder.length() > 0) {
                //添加分隔符
                stringBuilder.append(",");
            }
            stringBuilder.append(checks.get(i));
        }
        Map<String, Object> map = new HashMap<>();
        map.put("idList", stringBuilder.toString());
        map.put("billId", billId);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.deletePmsCart(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                data.toString();
                // On success the cart is re-read and rebound to the open dialog's list.
                initData(2);
            }

            @Override
            public void error(String s) {
                showtoas(s);
            }
        });
    }

    /**
     * 增加商品
     *
     * @param listBean
     */
    private void addCommodity(CurrentInventoryModel.ListBean listBean) {
        // Builds the add dialog for one goods row. Its counts start from the matching cart row,
        // and each plus or minus tap posts to the cart at once, so the closing button only
        // reloads.
        new ZZDialog.Builder(this).setDialogView(R.layout.dialog_addcommdity).setWindowBackgroundP(0.5f).
                setCancelableOutSide(true).setAnimStyle(R.style.AnimUp).setBuildChildListener((dialog, childView, layoutRes) -> {
            LinearLayout price_lin = childView.findViewById(R.id.price_lin);
            // The price row shows only when isHasmoney is not 0.
            if (isHasmoney == 0) {
                price_lin.setVisibility(View.GONE);
            } else {
                price_lin.setVisibility(View.VISIBLE);
            }
            henum_txt = childView.findViewById(R.id.henum_txt);
            keNum_txt = childView.findViewById(R.id.keNum_txt);
            // Searches the loaded cart rows by sku to prefill the box and piece counts; when
            // nothing matches, the layout's initial text stays. mIntentionSheetModels1 must
            // already have been loaded by pmsCartList.
            for (int k = 0; k < mIntentionSheetModels1.size(); k++) {
                if (mIntentionSheetModels1.get(k).getProductSkuId().equals(listBean.getSkuId())) {
                    henum_txt.setText("" + mIntentionSheetModels1.get(k).getNumber() != null ? "" + mIntentionSheetModels1.get(k).getNumber() : "0");
                    keNum_txt.setText("" + mIntentionSheetModels1.get(k).getSalesUnitNumber() != null ? "" + mIntentionSheetModels1.get(k).getSalesUnitNumber() : "0");
                }
            }
            childView.findViewById(R.id.sn_rel).setVisibility(View.GONE);
            TextView okbtn_txt = childView.findViewById(R.id.okbtn_txt);
            okbtn_txt.setText("加入订单");
            RelativeLayout keshu_rel = childView.findViewById(R.id.keshu_rel);
            // Products whose isMultipleUnit is 0 hide the piece row.
            if (listBean.getIsMultipleUnit().equals("0")) {
                keshu_rel.setVisibility(View.GONE);
            }
            ImageView commodity_img = childView.findViewById(R.id.commodity_img);
            // Center-crops the picture and rounds its corners by 20 px; meiyoula is shown when
            // loading fails or the picture is null.
            RequestOptions mRequestOptions = new RequestOptions().transforms(
                            new CenterCrop(),
                            new RoundedCorners(20))
                    .error(R.drawable.meiyoula)
                    .fallback(R.drawable.meiyoula);
            Glide.with(this)
                    .load(listBean.getProductPicture())
                    .apply(mRequestOptions)
                    .into(commodity_img);
            TextView goodname = childView.findViewById(R.id.productName);
            goodname.setText(listBean.getProductName());
            TextView kucunnum_txt = childView.findViewById(R.id.kucunnum_txt);
            TextView salesUnitPrices = childView.findViewById(R.id.salesUnitPrice);
            salesUnitPrices.setTypeface(tf);
            // salesUnitNumber holds a JSON array. Each entry overwrites the stock and unit-price
            // texts, so the values of the last entry are the ones left showing.
            if (listBean.getSalesUnitNumber() != null) {
                String salesUnitPrice = listBean.getSalesUnitNumber();
                Gson gson = new Gson();
                salesUnitNumberModel[] salesUnitNumberModels = gson.fromJson(salesUnitPrice, salesUnitNumberModel[].class);
                if (salesUnitNumberModels != null && salesUnitNumberModels.length > 0) {
                    List<salesUnitNumberModel> salesUnitNumberModels1 = Arrays.asList(salesUnitNumberModels);
                    if (salesUnitNumberModels1 != null && salesUnitNumberModels1.size() > 0) {
                        for (int l = 0; l < salesUnitNumberModels1.size(); l++) {
                            int number = salesUnitNumberModels1.get(l).getNumber();
                            kucunnum_txt.setText("库存数：" + listBean.getCurrentNumber() + listBean.getUnit() + number + salesUnitNumberModels1.get(l).getSalesUnit());
                            salesUnitPrices.setText("¥" + salesUnitNumberModels1.get(l).getSalesChannelPrice() + salesUnitNumberModels1.get(l).getSalesUnit());
                        }
                    }
                }
            } else {
                // Without that array, only the base stock number and unit are shown.
                kucunnum_txt.setText("库存数：" + listBean.getCurrentNumber() + listBean.getUnit());
            }
            TextView price = childView.findViewById(R.id.price);
            price.setTypeface(tf);
            price.setText("¥" + listBean.getShowPrice() + listBean.getUnit());
            TextView leixing_txt = childView.findViewById(R.id.leixing_txt);
            leixing_txt.setText(listBean.getCategoryName());
            TextView tv_color = childView.findViewById(R.id.tv_color);
            String specData = listBean.getSpecData();//"[{"key":"颜色","value":"白色"}]"
            Gson gson = new Gson();
            if (specData != null && !specData.isEmpty()) {
                CurrentInventoryColor[] currentInventoryColors = gson.fromJson(specData, CurrentInventoryColor[].class);
                List<CurrentInventoryColor> currentInventoryColors1 = Arrays.asList(currentInventoryColors);
                if (currentInventoryColors1 != null && currentInventoryColors1.size() > 0) {
                    // As with the sale units, the last spec value is the one left in tv_color.
                    for (int l = 0; l < currentInventoryColors1.size(); l++) {
                        String key = currentInventoryColors1.get(l).getValue();
                        tv_color.setText(key != null ? "" + key : "");
                    }
                }
            }
            //盒数加
            childView.findViewById(R.id.headdnum_img).setOnClickListener(view -> {
                // The box plus is refused once the shown box count reaches currentNumber;
                // otherwise pmsCart posts one box, and its success raises the shown count.
                if (Integer.parseInt(henum_txt.getText().toString()) >= listBean.getCurrentNumber()) {
                    showtoas("不能超过库存盒数");
                    return;
                } else {
                    pmsCart(false, listBean.getSkuId());
                }
            });
            //盒数减
            childView.findViewById(R.id.reduce_img).setOnClickListener(view -> {
                // Lowers the shown box count at once and sends the new absolute count as num, so 3
                // shown sends num 2; at zero the tap is refused with a toast.
                number = Integer.parseInt(henum_txt.getText().toString());
                if (number > 0) {
                    henum_txt.setText(String.valueOf(number - 1));
                    pmsCartCount(listBean.getSkuId(), "num", number - 1);
                } else {
                    showtoas("不可小于0");
                }
            });
            //颗数加
            childView.findViewById(R.id.keadd_img).setOnClickListener(view -> {
                int k = Integer.parseInt(keNum_txt.getText().toString());
                number = Integer.parseInt(henum_txt.getText().toString());
                // The stock limit here is checked against boxes only.
                if (Integer.parseInt(henum_txt.getText().toString()) >= listBean.getCurrentNumber()) {
                    showtoas("不能超过库存盒数");
                    return;
                } else {
                    // For multiple-unit products, pieces roll over into a box at convertRules.
                    // With convertRules 10 and 9 pieces shown, a tap shows one more box and 0
                    // pieces. Other products just increase the piece count.
                    if (listBean.getIsMultipleUnit().equals("1")) {
                        if (k >= 0) {
                            k = k + 1;
                            if (k == listBean.getConvertRules()) {
                                number = number + 1;
                                henum_txt.setText(String.valueOf(number));
                                keNum_txt.setText("0");
                            } else {
                                keNum_txt.setText(String.valueOf(k));
                            }
                        }
                    } else {
                        if (k >= 0) {
                            k = k + 1;
                            keNum_txt.setText(String.valueOf(k));
                        }
                    }
                    // Whatever the local rollover shows, the server receives one piece and no
                    // boxes.
                    pmsCartKe(false, listBean.getSkuId());
                }
            });
            //颗数减
            childView.findViewById(R.id.kejian_img).setOnClickListener(view -> {
                // Sends the new absolute piece count as salesNum, so 4 shown sends salesNum 3; at
                // zero the tap is refused.
                int k = Integer.parseInt(keNum_txt.getText().toString());
                if (k > 0) {
                    keNum_txt.setText(String.valueOf(k - 1));
                    pmsCartCount(listBean.getSkuId(), "salesNum", k - 1);
                } else {
                    showtoas("不可小于0");
                }
            });
            //加入单据
            childView.findViewById(R.id.okbtn_lin).setOnClickListener(view -> {
                // Closing reloads goods and cart so the list shows the counts posted while the
                // dialog was open.
                refresh();
                pmsCartList(null);
                dialog.dismiss();
            });
        }).setScreenWidthP(1f).setGravity(Gravity.BOTTOM).show();
    }

    /**
     * Adds one box and no pieces for skuId. On success it reloads the cart and, if an addCommodity
     * dialog has been built, raises its henum_txt by one.
     */
    private void pmsCart(boolean isDialog, String skuId) {
        Map<String, Object> map = new HashMap<>();
        map.put("billId", billId);
        map.put("productSkuId", skuId);
        map.put("num", 1);
        map.put("salesNum", 0);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.pmsCartPost1(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                pmsCartList(null);
                if (henum_txt != null) {
                    String henum = henum_txt.getText().toString();
                    henum_txt.setText(String.valueOf(Integer.parseInt(henum) + 1));
                }
            }

            @Override
            public void error(String s) {
                showtoas(s);
            }
        });
    }

    /**
     * The caller picks the field name, num for boxes or salesNum for pieces, and newNum is an
     * absolute value rather than a change. Success runs refresh, which also reloads the cart.
     */
    private void pmsCartCount(String skuId, String num, int newNum) {
        Map<String, Object> map = new HashMap<>();
        map.put(num, newNum);
        map.put("billId", billId);
        map.put("skuId", skuId);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.pmsCartCount2(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                refresh();
            }

            @Override
            public void error(String s) {
                showtoas(s);
            }
        });
    }

    /**
     * Adds one piece and no boxes for skuId; on success it reloads the cart list and badge.
     */
    private void pmsCartKe(boolean isDialog, String skuId) {
        Map<String, Object> map = new HashMap<>();
        map.put("billId", billId);
        map.put("productSkuId", skuId);
        map.put("salesNum", 1);
        map.put("num", 0);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.pmsCartPost1(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                pmsCartList(null);
            }

            @Override
            public void error(String s) {
                showtoas(s);
            }
        });
    }

    /**
     * exitCheck selects the mode: non-null runs the exit decision once the cart has loaded, and
     * null updates the cart badge through countAndPrice. The goods adapter receives the rows only
     * after initAdapter has created it.
     */
    private void pmsCartList(Integer exitCheck) {
        Map<String, Object> map = new HashMap<>();
        map.put("billId", billId);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.pmsCartList_Db(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                Gson gson = new Gson();
                String json = data.toString();
                IntentionSheetModel[] goodorders = gson.fromJson(json, IntentionSheetModel[].class);
                mIntentionSheetModels1 = Arrays.asList(goodorders);
                if (mSetDataViewAdapter != null) {
                    mSetDataViewAdapter.setData(mIntentionSheetModels1);
                    mSetDataViewAdapter.notifyDataSetChanged();
                }
                // isContinue 1 finishes without asking. Otherwise a non-empty cart prompts with
                // cancel and confirm-exit, where confirm cancels the bill, and an empty cart
                // finishes.
                if (exitCheck != null) {
                    if (isContinue == 1) {
                        finish();
                    } else {
                        if (mIntentionSheetModels1.size() > 0) {
                            settip("您有未完成的调拨商品，是否退出", 2, "取消", "确认退出", 1);
                        } else {
                            finish();
                        }
                    }
                } else {
                    countAndPrice();
                }
            }

            @Override
            public void error(String s) {
                showtoas(s);
            }
        });
    }

    /*
     *购物车
     * */
    private void countAndPrice() {
        Map<String, Object> map = new HashMap<>();
        map.put("billId", billId);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.countAndPrice(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                JSONObject jsonObj = JSONObject.parseObject(data.toString());
                // count arrives as a string parsed to an integer; for example, 120 shows 99+ and
                // 42 shows 42.
                if (Integer.parseInt(jsonObj.getString("count")) > 99) {
                    good_numtv.setText("99+");
                } else {
                    good_numtv.setText(jsonObj.getString("count"));
                }
            }

            @Override
            public void error(String s) {
                showtoas(s);
            }
        });
    }

    /**
     * Posts a signed change of boxes (num) or pieces (salesNum) from the cart dialog. On success
     * it reloads goodsList without rebinding (mode 1), updates the badge and redraws the tapped
     * row.
     */
    private void pmsCart(IDialog iDialog, String salesNum, String num, final int position, String productSkuId) {
        Map<String, Object> map = new HashMap<>();
        map.put("productSkuId", productSkuId);
        map.put("billId", billId);
        map.put("salesNum", salesNum);
        map.put("num", num);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.pmsCartPost1(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                data.toString();
                if (iDialog != null) {
                    iDialog.dismiss();
                }
                initData(1);
                countAndPrice();
                // mInventoryAdapter is set when the cart dialog is built, and that dialog is where
                // these row callbacks come from.
                mInventoryAdapter.notifyItemChanged(position);
            }

            @Override
            public void error(String s) {
                showtoas(s);
            }
        });
    }

    /**
     * Cancels the bill by id with the given operateType; on error only a toast shows and the
     * screen stays open.
     */
    private void cancelTransferBill(String id, String operateType) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("operateType", operateType);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.cancelTransferBill(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                data.toString();
                // Posts event 1038 with nodata through EventBusUtils before finishing.
                EventBusUtils.post(new EventMessage<String>(1038, "nodata"));
                finish();

            }

            @Override
            public void error(String s) {
                showtoas(s);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is intercepted and turned into the exit check; repeats
        // from a held key go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            pmsCartList(0);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
