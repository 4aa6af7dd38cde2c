/*
 * Shows the sold-orders list under a drop-down menu whose one tab, 出售时间, opens a two-date picker,
 * and picking a range reloads the orders from page one. init attaches the presenter, requests the
 * brand list, builds the menu popup and inflates the list layout. initAdapter then wires the
 * adapter, pull-to-refresh and load-more, and fires the first refresh. refresh, loadMore and the
 * date picker all call GetData, which sends the paging map to omsOrderPage and hands the parsed
 * page to setData. These methods share mNextRequestPage, startTime and endTime, and the page
 * counter only moves forward when a page arrives.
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
import com.cydarel.mdd.act.OmsOrderDetailsAct;
import com.cydarel.mdd.adapter.inventorymanagement.GirdDropDownAdapter;
import com.cydarel.mdd.adapter.inventorymanagement.ListDropDownAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.fragment.inventorymanagement.adapter.SoldAdapter;
import com.cydarel.mdd.mymodel.BrandListModle;
import com.cydarel.mdd.mymodel.SoldModel;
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
 * 已售
 */
public class SoldFragment extends BaseFragment implements DropDownMenu.MyCallback {


    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    private ListDropDownAdapter ageAdapter;
    private GirdDropDownAdapter cityAdapter;
    /**
     * Tab titles passed to setDropDownMenu; onMyCallback compares the tapped tab text with this
     * same literal to decide whether to open the date picker.
     */
    private String headers[] = {"出售时间"};
    /**
     * One popup view per header, in the same order as headers.
     */
    private List<View> popupViews = new ArrayList<>();
    private BaseAllPresenterImpl allPresenter;//接口的类
    private int constellationPosition = 0;
    private GoodsOrdersModel mGoodsOrdersModel;
    /**
     * Sent as pageSize, and also used by setData: a page with fewer than 10 rows is taken as the
     * last one.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * 1-based page number sent as pageNum. refresh and date selection reset it to 1, and setData
     * adds one after each successful response, so once page 1 has loaded the next load-more asks
     * for page 2.
     */
    private int mNextRequestPage = 1;
    private SpleixingModel[] mSpleixingModels;
    private RecyclerView recycler_goods_orders;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    public SoldAdapter mSetDataViewAdapter;
    private List<GoodsOrdersModel.DataEntity.ContentEntity> goodsList;//总数据
    /**
     * Filled asynchronously by the brand list response; the popup list click reads it by position.
     */
    private ArrayList<BrandListModle> mbrandList = new ArrayList<>();
    private ArrayList<SpleixingModel> productCategorylist = new ArrayList<>();
    /**
     * Count written to good_numtv after each successful pmsCart call.
     */
    private int num = 0;
    private RecyclerView mRecyclerView;
    @BindView(R.id.iv_home_kefu_float)
    ImageView iv_home_kefu_float;
    @BindView(R.id.good_numtv)
    TextView good_numtv;
    @BindView(R.id.rl_goods_fits_car)
    RelativeLayout rl_goods_fits_car;
    private DoubleTimeSelectDialog mDoubleTimeSelectDialog;
    /**
     * Handed to DoubleTimeSelectDialog as its initial selection when the dialog is first created.
     */
    public String defaultWeekBegin = "";
    public String defaultWeekEnd = "";
    /**
     * Current date filter, empty until a range is picked. refresh and loadMore reuse it so that
     * paging keeps the filter.
     */
    private String startTime = "";
    private String endTime = "";

    private BrandListModle[] mBrandListModles;
    /**
     * Holds only the most recent page received, not the whole list.
     */
    private List<SoldModel.ListBean> mList;
    @Override
    protected void lazyLoad() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.goods_orders_fragment;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The presenter is attached to this fragment before any request, since every callback
        // below reports back to it.
        allPresenter = new BaseAllPresenterImpl();
        allPresenter.attachView(this);


        ListView modeView = new ListView(getActivity());
        modeView.setDividerHeight(0);


        //品牌列表;
        Map<String, Object> map = new HashMap<>();
        // Every request in this class adds the stored tokenId under Authorization in the same way.
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.brandList(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel mLoginModel) {
                // The response data is turned back into a string and parsed by Gson as a JSON
                // array of BrandListModle.
                Object data = mLoginModel.getData();
                Gson gson = new Gson();
                String json = data.toString();

                mBrandListModles = gson.fromJson(json, BrandListModle[].class);
                mbrandList.addAll(Arrays.asList(mBrandListModles));

            }
        });


        rl_goods_fits_car.setVisibility(View.GONE);//默认隐藏购物车

        //modle视图
        popupViews.add(modeView);
        modeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                ageAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == 0 ? headers[1] : mbrandList.get(position).getBrandName());
                dropDownMenu.closeMenu();


            }
        });

        //init context view
        View goodsOrders = getLayoutInflater().inflate(R.layout.goods_orders_fragment2, null);
        // The inflated layout becomes the content area under the menu. Its swipe layout and
        // recycler must be found before initAdapter runs, because it uses both.
        mSwipeRefreshLayout = goodsOrders.findViewById(R.id.swipeLayout);
        recycler_goods_orders = goodsOrders.findViewById(R.id.recycler_goods_orders);
        initAdapter();
        // Registers this fragment as MyCallback, so tab taps arrive in onMyCallback.
        dropDownMenu.setOnDateSelectFinished(this);//回调刷新


        //init dropdownview
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, goodsOrders);//将列表放入下拉菜单


    }


    /**
     * Order matters: the adapter and listeners are set up first, and refresh runs last because it
     * uses mSetDataViewAdapter and its callback uses mSwipeRefreshLayout.
     */
    private void initAdapter() {
        recycler_goods_orders.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSetDataViewAdapter = new SoldAdapter(getActivity(), R.layout.outofstock_item);
        // The empty view is placed in the recycler's parent and is shown while the adapter holds
        // no rows.
        mSetDataViewAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) recycler_goods_orders.getParent());
        //插到一个父布局
        recycler_goods_orders.setAdapter(mSetDataViewAdapter);

        // showMine opens OmsOrderDetailsAct for the tapped order id; copy puts the given text on
        // the clipboard and shows a toast.
        mSetDataViewAdapter.setOnClickListener(new SoldAdapter.OnBrandClickListener() {
            @Override
            public void showMine(String goodId) {
                //进入订单详情
                Intent intent = new Intent(getActivity(), OmsOrderDetailsAct.class);
                intent.putExtra("detail", "订货单详情");
                // Concatenating with "" makes the extra a String; a null id becomes "null".
                intent.putExtra("id", "" + goodId);
                startActivity(intent);
            }

            @Override
            public void copy(String strortItem) {
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(strortItem);
                showtoas("复制成功");
            }


        });


        // The adapter calls this when the list scrolls near its end while load-more is enabled.
        mSetDataViewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }); //配置加载更多

        initRefreshLayout();
        //设置刷新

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
     * Load-more is switched off while page 1 is reloading, so a scroll cannot request a later page
     * at the same time. The success path switches it back on.
     */
    private void refresh() {
        mNextRequestPage = 1;
        mSetDataViewAdapter.setEnableLoadMore(false);
        GetData(true, startTime, endTime,"","","");

    }

    private void loadMore() {
        // If no page has loaded yet (the counter is still 1), the result replaces the list instead
        // of being appended.
        GetData(mNextRequestPage == 1,startTime, endTime,"","","");
    }

    /**
     * Builds a ZZDialog from view_number_dialog with a half-dimmed background, full screen width
     * and centred gravity. Tapping outside or the close icon dismisses it.
     */
    private void gethomedialog() {
        new ZZDialog.Builder(getActivity())
                .setDialogView(R.layout.view_number_dialog)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.dialog_animation)
                .setBuildChildListener((dialog, dialogView, position) -> {
                    ImageView canceldialog = dialogView.findViewById(R.id.iv_close);
                    CardView card_dialog = dialogView.findViewById(R.id.card_dialog);

                    canceldialog.setOnClickListener(v -> dialog.dismiss());
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.CENTER)
                .show();
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // The event payload is switched on as a string; both listed messages take no action beyond
        // super, and other messages match no case.
        String message = event.getData().toString();
        switch (message) {
            case "clearX5":
                break;
            case "refresh_goods_order_list":
                break;
        }

    }

    //分页获取已售订单数据
    private void GetData(boolean isRefresh, String starttime, String endtime,String orderId,String userId,String userName) {
        // The request carries the page, page size, date range and three more filters, which every
        // caller here passes as empty strings.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", mNextRequestPage);
        map.put("pageSize", PAGE_SIZE);
        map.put("startDate", starttime);
        map.put("endDate", endtime);
        map.put("orderId", orderId);
        map.put("userId", userId);
        map.put("userName", userName);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        allPresenter.omsOrderPage(map, new BaseViewCallback<LoginModel>() {

            @Override
            public void Success(LoginModel mLoginModel) {
                Object data = mLoginModel.getData();
                Gson gson = new Gson();
                SoldModel mSoldModel = gson.fromJson(data.toString(), SoldModel.class);
                // The list is parsed from the string form of data into SoldModel.
                mList = mSoldModel.getList();
                // A refresh also re-enables load-more and stops the spinner here, although setData
                // does both as well.
                if (isRefresh) {
                    setData(isRefresh, mList);
                    mSetDataViewAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(isRefresh, mList);
                }

            }

            @Override
            public void error(String message) {
                // On failure the spinner stops and load-more is marked failed so the adapter can
                // offer a retry. mNextRequestPage is not advanced, so a retry asks for the same
                // page.
                showtoas(message);
                mSwipeRefreshLayout.setRefreshing(false);
                mSetDataViewAdapter.setEnableLoadMore(true);
                mSetDataViewAdapter.loadMoreFail();
            }
        });
    }
    /**
     * Adds the SKU to the cart. On success, a ball animates from the tapped view to the floating
     * icon's window position, and the badge text is updated.
     */
    private void pmsCart(boolean isRefresh, String productSkuId, View view) {
        Map<String, Object> map = new HashMap<>();
        map.put("productSkuId", productSkuId);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.pmsCart(map, new BaseViewCallback<LoginModel>() {

            @Override
            public void Success(LoginModel mLoginModel) {
                //获取小球对象
                ShoppingCartAnimationView ball = new ShoppingCartAnimationView(getActivity());
                //获取开始坐标
                int[] startLocation = new int[2];
                view.getLocationInWindow(startLocation);
                //设置小球的开始移动坐标
                ball.setStartPosition(new Point(startLocation[0], startLocation[1]));
                ViewGroup viewGroup = (ViewGroup) getActivity().getWindow().getDecorView();
                viewGroup.addView(ball);
                //获取终点坐标
                int[] endLocation = new int[2];
                iv_home_kefu_float.getLocationInWindow(endLocation);

                //设置小球的终点坐标
                ball.setEndPosition(new Point(endLocation[0], endLocation[1]));

                //开始执行动画
                ball.startBeizerAnimation();
                mSetDataViewAdapter.notifyDataSetChanged();
                // Above 99 the badge reads "99+"; otherwise it shows num and then increments it.
                if (num > 99) {
                    good_numtv.setText("99+");
                } else {
                    good_numtv.setText("" + num++);
                }

            }

            @Override
            public void error(String message) {
                showtoas(message);
            }
        });
    }

    private void setData(boolean isRefresh, List<SoldModel.ListBean> mList) {
        mNextRequestPage++; //每次加载下一页，请求加1
        // A null list counts as size 0, so nothing is appended and the page is treated as the
        // last.
        final int size = mList == null ? 0 : mList.size();
        if (isRefresh) {
            // A refresh replaces the rows; a load-more appends them only when the page is
            // non-empty.
            mSetDataViewAdapter.setNewData(mList);
        } else {
            if (size > 0) {
                mSetDataViewAdapter.addData(mList);
            }
        }
        // For example, 7 rows (fewer than 10) ends loading, and passing isRefresh hides the end
        // footer for a short first page. Exactly 10 rows calls loadMoreComplete, so another page
        // may be requested.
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
    public void onMyCallback(String data) {
        // Only the 出售时间 tab, matching headers[0], opens the picker.
        if (data.equals("出售时间")) {
            showCustomTimePicker();
        }

    }
    public void showCustomTimePicker() {

        // The dialog is created once and reused, and its listeners are attached only on creation.
        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = new DoubleTimeSelectDialog(getActivity(), "2017-01-01", defaultWeekBegin, defaultWeekEnd);
            mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleTimeSelectDialog.OnDateSelectFinished() {
                @Override
                public void onSelectFinished(String startTime, String endTime) {
                    // The range is stored so that later refresh and loadMore keep it, and the page
                    // is reset to 1 before the refresh-mode fetch.
                    SoldFragment.this.startTime = startTime;
                    SoldFragment.this.endTime = endTime;
                    mNextRequestPage = 1;
                    GetData(true, startTime, endTime,"","","");
                }
            });
            mDoubleTimeSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                }
            });
        }
        // The dialog is shown only if it is not already open, and its button state is restored
        // first.
        if (!mDoubleTimeSelectDialog.isShowing()) {
            //复原选择状态
            mDoubleTimeSelectDialog.recoverButtonState();
            mDoubleTimeSelectDialog.show();
        }

    }
}
