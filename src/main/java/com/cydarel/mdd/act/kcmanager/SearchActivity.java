/*
 * Search screen that lists products matching the text in the search box, loads them ten at a time
 * into a pull-to-refresh list, and lets the user add a SKU to the cart or open a dialog with that
 * SKU's SN list. Each edit of the search box, each pull and each load-more request goes through
 * GetData. GetData shares mNextRequestPage with setData: setData advances it after each accepted
 * page, and refresh or a text change resets it to 1. Adding to the cart posts the SKU, plays a
 * fly-to-cart animation and re-reads the count shown on the badge. The dialog runs a second,
 * separate paging cycle (refresh1, loadMore1, getSn) with its own counter, adapter and refresh
 * layout, keyed by mSkuId.
 */
package com.cydarel.mdd.act.kcmanager;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.BrandsDefaultModel;
import cn.cyvoto.networkrequest.model.LoginModel;
import cn.cyvoto.networkrequest.model.SnModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.IntentionSheetActivity;
import com.cydarel.mdd.adapter.inventorymanagement.PinpaiListAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.fragment.inventorymanagement.adapter.CurrentSnAdapter;
import com.cydarel.mdd.fragment.inventorymanagement.adapter.SetDataViewAdapter;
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
 * Implements PinpaiListAdapter.FoodActionCallback so that addAction can play the cart animation
 * from a view the caller passes in.
 */
public class SearchActivity extends BaseActivity implements PinpaiListAdapter.FoodActionCallback {

    @BindView(R.id.search_icon)
    ImageView searchIcon;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.delete_img)
    ImageView deleteImg;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.search_rl)
    RelativeLayout searchRl;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_search_btn)
    TextView tvSearchBtn;
    @BindView(R.id.search_head)
    RelativeLayout searchHead;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.iv_home_kefu_float)
    ImageView iv_home_kefu_float;
    @BindView(R.id.good_numtv)
    TextView good_numtv;


    private SpleixingModel[] mSpleixingModel;
    private List<BrandsDefaultModel.DataBean> brandLists = new ArrayList<>();
    private BaseAllPresenterImpl allPresenter;
    private SetDataViewAdapter mSetDataViewAdapter;
    /**
     * Holds only the most recently received page of products, not every row shown; the adapter
     * keeps the accumulated rows.
     */
    private List<CurrentInventoryModel.ListBean> mList;
    /**
     * Page number sent as pageNum on the next product request, starting at 1; setData increments
     * it after each accepted reply, so after the first page it is 2.
     */
    private int mNextRequestPage = 1;
    /**
     * Number of the latest product request. Responses to older requests are ignored.
     */
    private int mRequestSeq;
    /**
     * Requested page size, and also the threshold in setData: a reply with fewer rows than this is
     * treated as the last page.
     */
    private final static int PAGE_SIZE = 10;
    private CurrentSnAdapter mSetDataViewAdapter1;
    private RecyclerView mRele_sn;
    private SwipeRefreshLayout mSwipeLayout1;
    /**
     * Page counter for the SN list in the dialog, kept apart from mNextRequestPage so the two
     * lists page independently.
     */
    private int mNextRequestPage1 = 1;
    private final static int PAGE_SIZE1 = 10;
    /**
     * SKU whose SN list the dialog shows; showDiaLog sets it before the dialog is built, and every
     * getSn call reads it.
     */
    private String mSkuId;

    @Override
    public void init(Bundle savedInstanceState) {
        allPresenter = new BaseAllPresenterImpl();
        // Attached before refresh() and getPmsCartCount() at the end of init send their first
        // requests through it.
        allPresenter.attachView(this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        mSetDataViewAdapter = new SetDataViewAdapter(this, R.layout.currentinventory_item);
        recycler.setAdapter(mSetDataViewAdapter);

        // Each change to the search text starts a new first-page search through textWatcher.
        editSearch.addTextChangedListener(textWatcher);
        mSetDataViewAdapter.setOnClickListener(new SetDataViewAdapter.OnBrandClickListener() {
            @Override
            public void showMine(String skuId, View view) {
                // The tapped view is passed on so the animation in pmsCart starts from its
                // position.
                pmsCart(false, skuId, view);
            }

            @Override
            public void showDiaLog(CurrentInventoryModel.ListBean productId, String skuId) {
                mSkuId = skuId;
                // mSkuId is stored first because getSn, which starts while the dialog is being
                // built, reads the SKU from that field rather than from the arguments.
                gethomedialog(productId, skuId, MainApplication.mSpUtils.getString("id"));
            }

            @Override
            public void detail(String skuId, String productId) {
                Intent intent = new Intent(SearchActivity.this, ProductDetailsActivity.class);
                intent.putExtra("detail", "提交记录");
                intent.putExtra("productId", skuId);
                intent.putExtra("skuId", productId);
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
        // Loads the first page while seaStri is still empty, so the first request is sent with an
        // empty keyword.
        refresh();

        getPmsCartCount();
    }

    /**
     * Asks for the cart item count and shows it on good_numtv; the reply's data is turned into
     * text and parsed with Integer.parseInt, which throws if that text is not an integer.
     */
    private void getPmsCartCount() {
        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.getPmsCartCount(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                String s = data.toString();
                // Counts above 99 keep the number and add a plus sign, so 150 shows as "150+"
                // while 99 shows as "99".
                if (Integer.parseInt(s) > 99) {
                    good_numtv.setText(s + "+");
                } else {
                    good_numtv.setText(s);
                }
            }

            @Override
            public void error(String errstr) {
                showtoas(errstr);
            }
        });
    }

    /**
     * Posts one unit of the given SKU to the cart; on success it animates from the tapped view to
     * the cart icon, redraws the list rows and re-reads the cart count.
     */
    private void pmsCart(boolean isMine, String skuId, View view) {
        Map<String, Object> params = new HashMap<>();
        params.put("productSkuId", skuId);
        params.put("num", 1);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.pmsCartPost(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                // The animation view is added to the decor view, and both ends are measured with
                // getLocationInWindow, so the start and end points share the window's coordinate
                // frame.
                ShoppingCartAnimationView shopCartTest = new ShoppingCartAnimationView(SearchActivity.this);
                int[] start_location = new int[2];//获取点击商品图片的位置
                view.getLocationInWindow(start_location);
                shopCartTest.setStartPosition(new Point(start_location[0], start_location[1]));
                ((ViewGroup) getWindow().getDecorView()).addView(shopCartTest);
                int[] end_location = new int[2];//终点为购物车图标的位置
                iv_home_kefu_float.getLocationInWindow(end_location);//一样是获取控件位置。
                shopCartTest.setEndPosition(new Point(end_location[0], end_location[1]));
                shopCartTest.startBeizerAnimation();

                Object data = loginModel.getData();
                Log.i("fsdfasdf", "pmsCart11111: " + data.toString());

                mSetDataViewAdapter.notifyDataSetChanged();
                //重新请求购物车数量
                getPmsCartCount();
            }

            @Override
            public void error(String errstr) {
                showtoas(errstr);
            }
        });
    }

    /**
     * Last search text; refresh and loadMore resend it, so pulling or paging keeps the current
     * filter.
     */
    private String seaStri = "";
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The text is sent exactly as typed, without trimming, so clearing the box searches
            // with an empty keyword.
            String trim = editable.toString();
            // The reset must come before GetData, which reads mNextRequestPage when it builds the
            // params. Load-more stays off until the reply, as in refresh.
            mNextRequestPage = 1;
            mSetDataViewAdapter.setEnableLoadMore(false);
            seaStri = trim;
            // A reply to an earlier keystroke may still arrive; the sequence check in GetData
            // drops it because this newer request has taken a higher number.
            GetData(true, seaStri, "", "", "", "", "", "");

        }
    };

    @Override
    public int getContentViewResId() {
        return R.layout.activity_search;
    }

    @Override
    @OnClick({R.id.tv_search, R.id.iv_home_kefu_float})
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            // Back action: closes the screen and plays the same transition pair that onPause uses.
            case R.id.tv_search: {
                finish();
                overridePendingTransition(R.anim.tran_pre_enter, R.anim.tran_pre_exit);
            }
            break;
            case R.id.iv_home_kefu_float://购物车
                startActivity(new Intent(this, IntentionSheetActivity.class));
                break;
        }
    }

    /**
     * 下拉刷新
     */
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * 刷新
     */
    private void refresh() {
        // The page counter goes back to 1 before GetData reads it, so a pull always fetches page 1
        // and replaces the rows.
        mNextRequestPage = 1;
        mSetDataViewAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        GetData(true, seaStri, "", "", "", "", "", "");
    }

    /**
     * 上拉加载更多
     */
    private void loadMore() {
        // A load-more call counts as a refresh only if the counter is 0; otherwise the reply is
        // appended. It reuses seaStri and the current page counter, which setData has already
        // moved past the last page shown.
        boolean isRefresh = mNextRequestPage == 0;
        GetData(isRefresh, seaStri, "", "", "", "", "", "");
    }

    /**
     * 根据isRefresh确定是刷新还是加载更多
     */
    private void GetData(boolean isRefresh, String keyword, String brandId, String categoryId, String skuCode, String status, String channelId, String productCode) {
        // Only keyword varies between calls; every caller passes brandId, categoryId and the other
        // filters as empty strings.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", mNextRequestPage);
        params.put("pageSize", PAGE_SIZE);
        params.put("keyword", keyword);
        params.put("brandId", brandId);
        params.put("categoryId", categoryId);
        params.put("skuCode", skuCode);
        params.put("status", status);
        params.put("channelId", channelId);
        params.put("productCode", productCode);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        // Each request takes a new number, and the callbacks compare it with mRequestSeq. For
        // example, typing "a" then "ab" issues requests 1 and 2; if reply 1 arrives last it is
        // dropped, never reaches setData and does not advance the page counter.
        final int seq = ++mRequestSeq;
        allPresenter.channelProduct(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                if (seq != mRequestSeq) {
                    return;
                }
                Object data = loginModel.getData();
                Gson gson = new Gson();
                // The payload is turned into text and parsed by Gson as CurrentInventoryModel; the
                // rows come from its list.
                CurrentInventoryModel currentInventoryModel = gson.fromJson(data.toString(), CurrentInventoryModel.class);

                mList = currentInventoryModel.getList();
                if (isRefresh) {
                    setData(isRefresh, mList);
                    mSetDataViewAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(isRefresh, mList);
                }

            }

            @Override
            public void error(String errstr) {
                // The toast appears even for a stale reply, because it comes before the sequence
                // check.
                showtoas(errstr);
                if (seq != mRequestSeq) {
                    return;
                }
                // A failed refresh switches load-more back on so paging still works; a failed
                // load-more marks the footer as failed. Either way setData is skipped, so the page
                // counter stays where it was.
                if (isRefresh) {
                    mSetDataViewAdapter.setEnableLoadMore(true);
                } else {
                    mSetDataViewAdapter.loadMoreFail();
                }
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }


    private void setData(boolean isRefresh, List<CurrentInventoryModel.ListBean> mList) {
        // The counter advances before the size check, so even an empty page moves it on.
        mNextRequestPage++;//加
        // A null list counts as zero rows.
        final int size = mList == null ? 0 : mList.size();
        if (isRefresh) {
            // A refresh replaces all rows, even with an empty or null list; a load-more appends
            // only when rows came back.
            mSetDataViewAdapter.setNewData(mList);
        } else {
            if (size > 0) {
                mSetDataViewAdapter.addData(mList);
            }
        }
        // With PAGE_SIZE 10: a first page of 7 rows calls loadMoreEnd(true), which hides the end
        // footer; a later page of 7 calls loadMoreEnd(false), which shows it; a page of 10 calls
        // loadMoreComplete, so another page can be requested.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mSetDataViewAdapter.loadMoreEnd(isRefresh);
        } else {
            mSetDataViewAdapter.loadMoreComplete();
        }
        mSetDataViewAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }


    @Override
    public void addAction(View stat, int i) {
        ShoppingCartAnimationView shopCartTest = new ShoppingCartAnimationView(this);
        int[] start_location = new int[2];//获取点击商品图片的位置
        stat.getLocationInWindow(start_location);
        shopCartTest.setStartPosition(new Point(start_location[0], start_location[1]));
        ((ViewGroup) getWindow().getDecorView()).addView(shopCartTest);
        int[] end_location = new int[2];//终点为购物车图标的位置
        iv_home_kefu_float.getLocationInWindow(end_location);//一样是获取控件位置。
        shopCartTest.setEndPosition(new Point(end_location[0], end_location[1]));
        shopCartTest.startBeizerAnimation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, not only when the screen finishes, so the same transition pair is
        // applied each time.
        overridePendingTransition(R.anim.tran_pre_enter, R.anim.tran_pre_exit);
    }


    /**
     * Shows the product's picture, name, count, category and spec, plus an SN list paged by getSn.
     * showDiaLog passes the row, the SKU id as channelId and the stored "id" preference as skuId.
     */
    private void gethomedialog(CurrentInventoryModel.ListBean productId, String channelId, String skuId) {

        new ZZDialog.Builder(SearchActivity.this)
                .setDialogView(R.layout.view_number_dialog)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)//设置点击外部是否消失
                .setAnimStyle(R.style.dialog_animation)
                .setBuildChildListener((dialog, view, position) -> {
                    ImageView iv_close = view.findViewById(R.id.iv_close);
                    ImageView iv_productima = view.findViewById(R.id.iv_productima);
                    TextView tv_productname = view.findViewById(R.id.tv_productname);
                    TextView tv_number = view.findViewById(R.id.tv_number);
                    TextView tv_leixing = view.findViewById(R.id.tv_leixing);
                    TextView tv_color = view.findViewById(R.id.tv_color);
                    TextView tv_co = view.findViewById(R.id.tv_co);
                    // Both fields must be set before initAdapter1, which configures mRele_sn and
                    // wires mSwipeLayout1; each new dialog overwrites them, so the SN callbacks
                    // always update the latest dialog's views.
                    mSwipeLayout1 = view.findViewById(R.id.swipeLayout1);
                    mRele_sn = view.findViewById(R.id.rele_sn);
                    // Starts the first SN request right away, before the product details below are
                    // filled in.
                    initAdapter1(channelId);
                    CardView card_dialog = view.findViewById(R.id.card_dialog);
                    iv_close.setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                    // A null picture is passed on as an empty path.
                    GlideUtil.GlideUtils(SearchActivity.this, productId.getProductPicture() != null ? productId.getProductPicture() : "", iv_productima);
                    tv_productname.setText(productId.getProductName());
                    tv_number.setText(productId.getCurrentNumber() + "");
                    tv_leixing.setText(productId.getCategoryName());
                    String num = productId.getSpecData();
                    Gson gson = new Gson();
                    // Without spec JSON the listener returns early, leaving tv_color and tv_co as
                    // the layout set them; by then the SN list is already loading.
                    if (num == null || num.isEmpty()) {
                        return;
                    }
                    // specData is parsed as a JSON array of key/value objects.
                    List<CurrentInventoryColor> newsData = Arrays.asList(gson.fromJson(num, CurrentInventoryColor[].class));
                    if (newsData != null && newsData.size() > 0) {
                        // Each pass overwrites the same two views, so only the last entry stays
                        // visible: with entries A then B, the dialog shows B's key and value.
                        for (int i = 0; i < newsData.size(); i++) {
                            String key = newsData.get(i).getKey();
                            String value = newsData.get(i).getValue();
                            tv_color.setText(value != null ? value + "" : "");
                            tv_co.setText(key != null ? key + "：" : "");
                        }

                    }
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.CENTER)
                .show();
    }

    /**
     * Builds a new adapter each time a dialog opens, so rows from an earlier dialog are not
     * carried over, puts the empty view into mRele_sn's parent, then loads page 1 through
     * refresh1.
     */
    private void initAdapter1(String skuId) {
        mRele_sn.setLayoutManager(new LinearLayoutManager(this));
        mSetDataViewAdapter1 = new CurrentSnAdapter(this, R.layout.sn_layout_item);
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
     * 刷新
     */
    private void refresh1() {
        // Resets the SN page counter so that getSn asks for page 1.
        mNextRequestPage1 = 1;
        mSetDataViewAdapter1.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        getSn(true);
    }

    /**
     * 下拉刷新
     */
    private void initRefreshLayout1() {
        mSwipeLayout1.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh1();
            }
        });
    }

    private void loadMore1() {
        // As in loadMore, this counts as a refresh only when the counter is 0; otherwise the next
        // page is appended.
        boolean isRefresh = mNextRequestPage1 == 0;
        getSn(isRefresh);
    }

    private void getSn(boolean isRefresh) {

        // The params go in a TreeMap, so they iterate in key order.
        Map<String, Object> params = new TreeMap<>();
        // Uses the field set by showDiaLog, not the argument given to initAdapter1.
        params.put("skuId", mSkuId);
        params.put("channelId", MainApplication.mSpUtils.getString("id"));
        params.put("pageNum", mNextRequestPage1);
        params.put("pageSize", PAGE_SIZE1);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.getSn(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                Gson gson = new Gson();
                SnModel snModel = gson.fromJson(data.toString(), SnModel.class);
                List<SnModel.ListBean> list = snModel.getList();
                // Incremented on every successful reply, including an empty one.
                mNextRequestPage1++;
                final int size = list == null ? 0 : list.size();
                if (isRefresh) {
                    mSetDataViewAdapter1.setNewData(list);
                } else if (size > 0) {
                    mSetDataViewAdapter1.addData(list);
                }
                // Same end-of-list rule as setData, with PAGE_SIZE1 as the threshold.
                if (size < PAGE_SIZE1) {
                    mSetDataViewAdapter1.loadMoreEnd(isRefresh);
                } else {
                    mSetDataViewAdapter1.loadMoreComplete();
                }
                mSetDataViewAdapter1.setEnableLoadMore(true);
                mSwipeLayout1.setRefreshing(false);
            }

            @Override
            public void error(String errstr) {
                showtoas(errstr);
                // An error leaves mNextRequestPage1 unchanged, so the next load-more asks for the
                // same page again.
                if (isRefresh) {
                    mSetDataViewAdapter1.setEnableLoadMore(true);
                } else {
                    mSetDataViewAdapter1.loadMoreFail();
                }
                mSwipeLayout1.setRefreshing(false);
            }
        });

    }

    @Override
    public void reduceGood(int nums) {
    }
}
