/*
 * Shows a paged, pull-to-refresh list of outbound stock records under a one-tab drop-down menu
 * whose tab opens a date-range picker. init builds the menu, inflates the list content view and
 * calls initAdapter, which sets up the adapter, its click and load-more listeners, and starts the
 * first refresh. Every load goes through GetData, which posts page number, page size, date range
 * and channel id to the presenter and passes the parsed rows to setData. setData advances
 * mNextRequestPage and tells the adapter whether more pages remain, while a picked date range is
 * kept in startTime and endTime for later loads.
 */
package com.cydarel.mdd.fragment.inventorymanagement;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseFragment;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;
import cn.cyvoto.networkrequest.model.goodsOrders.GoodsOrdersModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.IntentionSheetActivity;
import com.cydarel.mdd.act.OutOfDetails;
import com.cydarel.mdd.adapter.inventorymanagement.GirdDropDownAdapter;
import com.cydarel.mdd.adapter.inventorymanagement.ListDropDownAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.fragment.inventorymanagement.adapter.OutOfStockAdapter;
import com.cydarel.mdd.mymodel.BrandListModle;
import com.cydarel.mdd.mymodel.OutOfStockModel;
import com.cydarel.mdd.mymodel.SpleixingModel;
import com.cydarel.mdd.view.DoubleTimeSelectDialog;
import com.cydarel.mdd.view.dropdownmeun.DropDownMenu;
import com.cydarel.mdd.ykutils.shoppingcartanimation.ShoppingCartAnimationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements DropDownMenu.MyCallback so that taps on a menu tab arrive in onMyCallback.
 */
public class OutOfStockFragment extends BaseFragment implements DropDownMenu.MyCallback {
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.iv_home_kefu_float)
    ImageView iv_home_kefu_float;
    @BindView(R.id.good_numtv)
    TextView good_numtv;
    @BindView(R.id.rl_goods_fits_car)
    RelativeLayout rl_goods_fits_car;

    /**
     * Created and attached in init, then shared by GetData and pmsCart for their requests.
     */
    private BaseAllPresenterImpl allPresenter;

    private GirdDropDownAdapter cityAdapter;
    private ListDropDownAdapter ageAdapter;
    /**
     * The only tab label; onMyCallback matches this same text to open the date picker.
     */
    private String headers[] = {"出库时间"};
    /**
     * Holds the ListView built in init; passed with headers to setDropDownMenu.
     */
    private List<View> popupViews = new ArrayList<>();
    private int constellationPosition = 0;

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * 1-based page sent as pageNum; reset to 1 by refresh and by a new date range, and incremented
     * by setData after each successful response.
     */
    private int mNextRequestPage = 1;
    /**
     * Sent as pageSize and used by setData as the threshold: a page with fewer than 10 rows ends
     * load-more.
     */
    private static final int PAGE_SIZE = 10;
    private ArrayList<BrandListModle> mbrandList = new ArrayList<>();
    private ArrayList<SpleixingModel> productCategorylist = new ArrayList<>();

    @Override
    public void init(Bundle savedInstanceState) {
        allPresenter = new BaseAllPresenterImpl();
        allPresenter.attachView(this);
        //渠道ID
        id = getActivity().getIntent().getStringExtra("id");
        if (id == null) {
            id = "";
        }
        rl_goods_fits_car.setVisibility(View.GONE);

        //city
        final ListView cityView = new ListView(getActivity());
        cityView.setDividerHeight(0);

        Map<String, String> mSubFormDataMap = new HashMap<>();
        mSubFormDataMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        // Must be added before setDropDownMenu, which receives this list.
        popupViews.add(cityView);

        //init cityView

        cityView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                ageAdapter.setCheckItem(i);
                dropDownMenu.setTabText(i == 0 ? headers[1] : mbrandList.get(i).getBrandName());
                dropDownMenu.closeMenu();
            }
        });


        //自定义内容 自定义添加 View
        View contentView = getLayoutInflater().inflate(R.layout.goods_orders_fragment2, null);

        // Both views must be found before initAdapter, which uses recycler_goods_orders and,
        // through initRefreshLayout and refresh, mSwipeRefreshLayout.
        mSwipeRefreshLayout = contentView.findViewById(R.id.swipeLayout);
        recycler_goods_orders = contentView.findViewById(R.id.recycler_goods_orders);
        initAdapter();


        // Registers this fragment so tab selection reaches onMyCallback.
        dropDownMenu.setOnDateSelectFinished(this);
        //init dropdownview
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.goods_orders_fragment;
    }

    @Override
    protected void lazyLoad() {
        // Only marks the fragment loaded; the first data request already ran in init through
        // initAdapter.
        mHasLoadedOnce = true;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * Bound by the generated ViewBinding class, which routes this icon's clicks here through a
     * debouncing listener.
     */
    @OnClick({
            R.id.iv_home_kefu_float
    })
    @Override
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_home_kefu_float:
                startActivity(new Intent(getActivity(), IntentionSheetActivity.class));
                break;
        }
    }

    /**
     * 商品订单列表
     */
    public OutOfStockAdapter mSetDataViewAdapter;
    private RecyclerView recycler_goods_orders;
    private List<GoodsOrdersModel.DataEntity.ContentEntity> goodsList;
    private List<OutOfStockModel.ListBean> mList;

    /**
     * Order matters: the adapter must be attached and its listeners set before refresh, which
     * calls setEnableLoadMore on it and sends the first request.
     */
    private void initAdapter() {

        recycler_goods_orders.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSetDataViewAdapter = new OutOfStockAdapter(getActivity(), R.layout.outofstock_item);
        // The empty layout is placed in the RecyclerView's parent and shown by the adapter while
        // it holds no rows.
        mSetDataViewAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) recycler_goods_orders.getParent());
        recycler_goods_orders.setAdapter(mSetDataViewAdapter);


        // showMine copies the given id to the clipboard and shows a toast; copy opens OutOfDetails
        // with that id as the "id" extra.
        mSetDataViewAdapter.setOnClickListener(new OutOfStockAdapter.OnBrandClickListener() {
            @Override
            public void showMine(String brandID) {
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(brandID);
                showtoas("复制成功");
            }

            @Override
            public void copy(String brandID) {
                Intent intent = new Intent(getActivity(), OutOfDetails.class);
                intent.putExtra("detail", "提交记录");
                intent.putExtra("id", "" + brandID);
                startActivity(intent);
            }
        });


        // Fires when the list scrolls to its end while load-more is enabled, requesting page
        // mNextRequestPage.
        mSetDataViewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();

            }
        });

        initRefreshLayout();
        // The first page is requested here, during init.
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
     * Load-more is disabled while a refresh is in flight so a scroll to the end cannot start a
     * page request at the same time; Success or error turns it back on.
     */
    private void refresh() {
        mNextRequestPage = 1;
        mSetDataViewAdapter.setEnableLoadMore(false);
        GetData(true, startTime, endTime, id, "");
    }

    private void loadMore() {
        // mNextRequestPage is still 1 only if no response has succeeded since the last reset, and
        // in that case the page replaces the list instead of being appended.
        GetData(mNextRequestPage == 1, startTime, endTime, id, "");

    }

    /**
     * Shows a centred, full-width dialog with a half-dim background; its close icon dismisses it.
     */
    private void gethomedialog() {
        new ZZDialog.Builder(getActivity())
                .setDialogView(R.layout.view_number_dialog)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.dialog_animation)
                .setBuildChildListener((dialog, dialogView, i) -> {
                    ImageView back = dialogView.findViewById(R.id.iv_close);
                    CardView card_dialog = dialogView.findViewById(R.id.card_dialog);
                    back.setOnClickListener(view -> dialog.dismiss());
                })
                .setScreenWidthP(1f)
                .setGravity(Gravity.CENTER)
                .show();
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);

        // The payload's toString() selects the action; both cases only break, so only
        // super.onReceiveEvent acts on events.
        String msg = event.getData().toString();
        switch (msg) {
            case "clearX5":
                break;

            case "refresh_goods_order_list":
                break;
        }
    }

    /**
     * Empty until a range is picked; refresh and loadMore both read these fields.
     */
    private String startTime = "";
    private String endTime = "";

    /**
     * 商品列表数据
     *
     * @param refresh
     * @param startTime
     * @param endTime
     * @param value
     */

    private void GetData(boolean refresh, String startTime, String endTime, String value, String fromBill) {

        // The startTime and endTime parameters shadow the fields of the same name; every caller
        // here passes "" as fromBill.
        Map<String, Object> mSubFormDataMap = new HashMap<>();
        mSubFormDataMap.put("pageNum", mNextRequestPage);
        mSubFormDataMap.put("pageSize", PAGE_SIZE);
        mSubFormDataMap.put("startDate", startTime);
        mSubFormDataMap.put("endDate", endTime);
        mSubFormDataMap.put("channelId", value);
        mSubFormDataMap.put("billCode", fromBill);

        // The token stored under "tokenId" is sent in the map as Authorization.
        mSubFormDataMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.stockBillOut(mSubFormDataMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {

                Object payload = data.getData();
                // The payload's toString() text is parsed by Gson into OutOfStockModel, and its
                // list becomes this page's rows.
                OutOfStockModel out = new Gson().fromJson(payload.toString(), OutOfStockModel.class);

                mList= out.getList();

                // On refresh, load-more is re-enabled and the spinner stopped here; setData also
                // does both for either path.
                if (refresh) {
                    setData(refresh, mList);
                    mSetDataViewAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(refresh, mList);
                }

            }

            @Override
            public void error(String msg) {

                // On failure mNextRequestPage is not advanced, so a retry asks for the same page;
                // loadMoreFail puts the adapter's load-more footer into its failure state.
                showtoas(msg);
                mSwipeRefreshLayout.setRefreshing(false);
                mSetDataViewAdapter.setEnableLoadMore(true);
                mSetDataViewAdapter.loadMoreFail();

            }
        });
    }

    /**
     * Count shown in good_numtv after each successful pmsCart call.
     */
    private int num = 0;

    /**
     * Posts the SKU id; on success, animates from the tapped view to the floating icon, redraws
     * the list and updates the badge.
     */
    private void pmsCart(boolean isSelect, String productSkuIdStr, View view) {
        Map<String, Object> mSubFormDataMap = new HashMap<>();
        mSubFormDataMap.put("productSkuId", productSkuIdStr);

        mSubFormDataMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.pmsCart(mSubFormDataMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                ShoppingCartAnimationView shoppingCartAnimationView = new ShoppingCartAnimationView(getActivity());
                int[] startPosition = new int[2];

                // Window coordinates put the start and end points in the same frame as the decor
                // view that hosts the animation view.
                view.getLocationInWindow(startPosition);
                shoppingCartAnimationView.setStartPosition(new Point(startPosition[0], startPosition[1]));

                ViewGroup vp = (ViewGroup) getActivity().getWindow().getDecorView();

                vp.addView(shoppingCartAnimationView);

                int[] endPosition = new int[2];

                iv_home_kefu_float.getLocationInWindow(endPosition);

                shoppingCartAnimationView.setEndPosition(new Point(endPosition[0], endPosition[1]));

                shoppingCartAnimationView.startBeizerAnimation();

                mSetDataViewAdapter.notifyDataSetChanged();

                // The badge shows num and then increments it: the first success shows 0, the 100th
                // shows 99, and from the 101st on num exceeds 99 and "99+" is shown.
                if (num > 99) {
                    good_numtv.setText("99+");
                } else {
                    good_numtv.setText("" + num++);
                }

            }

            @Override
            public void error(String msg) {

                showtoas(msg);

            }
        });
    }


    private void setData(boolean isRefresh, List<OutOfStockModel.ListBean> data) {
        // Advanced on every successful response, including empty ones.
        mNextRequestPage++;
        // A null list counts as zero rows.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // A refresh replaces the rows even when empty; a later page is appended only when it
            // has rows.
            mSetDataViewAdapter.setNewData(data);
        } else if (size > 0) {
            mSetDataViewAdapter.addData(data);
        }
        // With PAGE_SIZE 10, a page of 10 rows calls loadMoreComplete so the next scroll asks for
        // the following page, while 7 rows call loadMoreEnd and stop further loads.
        if (size < PAGE_SIZE) {
            mSetDataViewAdapter.loadMoreEnd(isRefresh);//第一页如果不够一页就不显示没有更多数据布局
        } else {
            mSetDataViewAdapter.loadMoreComplete();
        }
        mSetDataViewAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    private String id;

    /**
     * 品牌 哪天回调
     *
     * @param result
     */
    @Override
    public void onMyCallback(String result) {
        // Only the text equal to headers[0] opens the date picker; any other tab text is ignored.
        switch (result) {
            case "出库时间":
                showCustomTimePicker();
                break;
        }
    }

    /**
     * Created on first use and reused afterwards, so its listener is registered once.
     */
    private DoubleTimeSelectDialog mDoubleTimeSelectDialog;
    public String defaultWeekBegin = "";
    public String defaultWeekEnd = "";

    public void showCustomTimePicker() {
        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = new DoubleTimeSelectDialog(getActivity(), "2017-01-01",
                    defaultWeekBegin, defaultWeekEnd);
            mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleTimeSelectDialog.OnDateSelectFinished() {
                @Override
                public void onSelectFinished(String startTime, String endTime) {

                    // Stored in the fields so later refresh and loadMore calls keep this range;
                    // the callback's parameters shadow the fields, hence the qualified names.
                    OutOfStockFragment.this.startTime = startTime;
                    OutOfStockFragment.this.endTime = endTime;

                    // Back to the first page, so the response replaces the current list.
                    mNextRequestPage = 1;

                    GetData(true, startTime, endTime, id, "");


                }
            });
            mDoubleTimeSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface arg0) {
                }
            });
        }
        // Shows the dialog only when it is not already visible, calling recoverButtonState before
        // each show.
        if (!mDoubleTimeSelectDialog.isShowing()) {
            mDoubleTimeSelectDialog.recoverButtonState();
            mDoubleTimeSelectDialog.show();
        }
    }

}
