/*
 * Shows a paged list of write-off records fetched from the order-page endpoint, filtered by store
 * name and an optional date range. init builds the drop-down menu whose header opens a two-date
 * picker, inflates the list content, and initAdapter wires the adapter and then calls refresh.
 * refresh, loadMore and the date picker all go through GetData, which parses the response with
 * Gson and hands the rows to setData. setData advances mNextRequestPage after each successful page
 * and decides whether load-more stays open, while the page counter, date strings and storeName are
 * shared state that every request reads.
 */
package com.cydarel.mdd.fragment.inventorymanagement;

import android.content.DialogInterface;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseFragment;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;
import cn.cyvoto.networkrequest.model.goodsOrders.GoodsOrdersModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.IntentionSheetActivity;
import com.cydarel.mdd.act.OmsOrderDetailsAct;
import com.cydarel.mdd.adapter.inventorymanagement.GirdDropDownAdapter;
import com.cydarel.mdd.adapter.inventorymanagement.ListDropDownAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.fragment.inventorymanagement.adapter.WriteOffAdapter;
import com.cydarel.mdd.mymodel.BrandListModle;
import com.cydarel.mdd.mymodel.SpleixingModel;
import com.cydarel.mdd.mymodel.WriteOffModel;
import com.cydarel.mdd.view.DoubleTimeSelectDialog;
import com.cydarel.mdd.view.dropdownmeun.DropDownMenu;
import com.cydarel.mdd.ykutils.shoppingcartanimation.ShoppingCartAnimationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 核销列表
 */
public class WriteOffFragment extends BaseFragment implements DropDownMenu.MyCallback {
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.iv_home_kefu_float)
    ImageView iv_home_kefu_float;
    @BindView(R.id.good_numtv)
    TextView good_numtv;
    @BindView(R.id.rl_goods_fits_car)
    RelativeLayout rl_goods_fits_car;
    /**
     * Sent as pageSize with each request and also used by setData as the threshold: a page with
     * fewer rows than this is taken as the last one.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * 1-based number of the next page to request; refresh and a finished date selection reset it
     * to 1, and setData increments it after each successful response, so after the first page
     * loads it is 2.
     */
    private int mNextRequestPage = 1;
    private List<WriteOffModel.ListBean> mList;

    /**
     * Tab titles for the menu; onMyCallback opens the date picker only when it receives this exact
     * text, so the two strings must match.
     */
    private String headers[] = {"出库时间"};
    private List<View> popupViews = new ArrayList<>();
    private ListDropDownAdapter ageAdapter;
    private GirdDropDownAdapter cityAdapter;
    private ListView sexView;
    private int constellationPosition = 0;
    private BrandListModle[] mBrandListModles;
    private SpleixingModel[] mSpleixingModels;
    private String storeName;//门店名称
    private RecyclerView mRecyclerView;
    private GoodsOrdersModel mGoodsOrdersModel;
    private List<GoodsOrdersModel.DataEntity.ContentEntity> goodsList;
    private BaseAllPresenterImpl allPresenter;
    public WriteOffAdapter mSetDataViewAdapter;
    private RecyclerView recycler_goods_orders;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ArrayList<BrandListModle> mbrandList = new ArrayList<>();
    private ArrayList<SpleixingModel> productCategorylist = new ArrayList<>();
    /**
     * Value shown on the cart badge by pmsCart, displayed before it is incremented.
     */
    private int num = 0;
    private DoubleTimeSelectDialog mDoubleTimeSelectDialog;
    /**
     * Initial range handed to the date dialog's constructor; the dialog is built once, so changing
     * this afterwards does not reach an existing dialog.
     */
    public String defaultWeekBegin = "";
    /**
     * Date bounds sent as startDate and endDate; empty until the user finishes picking a range.
     */
    private String startTime = "";
    private String endTime = "";
    private String channelId = "";
    public String defaultWeekEnd = "";

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.goods_orders_fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The presenter must be attached before initAdapter runs, because initAdapter ends with
        // refresh, which sends a request through it.
        allPresenter = new BaseAllPresenterImpl();
        allPresenter.attachView(this);
        // Falls back to an empty string so the request map always carries a non-null storeName.
        storeName = getActivity().getIntent().getStringExtra("storeName");
        if (storeName == null) {
            storeName = "";
        }
        rl_goods_fits_car.setVisibility(View.GONE);
        ListView categoryView = new ListView(getActivity());
        categoryView.setDividerHeight(0);
        Map<String, String> headersuse = new HashMap<>();
        headersuse.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        // Registered as the popup view for the menu header; its item click marks the chosen row,
        // retitles the tab and closes the menu.
        popupViews.add(categoryView);
        categoryView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ageAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == 0 ? headers[1] : mbrandList.get(position).getBrandName());
                dropDownMenu.closeMenu();
            }
        });
        // The list content is inflated separately, and the swipe layout and recycler must be found
        // before initAdapter, which uses both.
        final View contentView = getLayoutInflater().inflate(com.cydarel.mdd.R.layout.goods_orders_fragment2, null);
        mSwipeRefreshLayout = contentView.findViewById(R.id.swipeLayout);
        recycler_goods_orders = contentView.findViewById(R.id.recycler_goods_orders);
        initAdapter();
        // Routes header taps from the menu to onMyCallback on this fragment.
        dropDownMenu.setOnDateSelectFinished(this);
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
    }

    private void initAdapter() {
        recycler_goods_orders.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSetDataViewAdapter = new WriteOffAdapter(getActivity(), R.layout.write_off_item);
        // Shown inside the recycler's parent whenever the adapter holds no rows.
        mSetDataViewAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) recycler_goods_orders.getParent());
        recycler_goods_orders.setAdapter(mSetDataViewAdapter);
        mSetDataViewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Taps on this child are received but do nothing.
                    case R.id.ll_buhuo:
                        break;
                    case R.id.ll_detail:
                        Intent mIntentDetail = new Intent(getActivity(), OmsOrderDetailsAct.class);
                        mIntentDetail.putExtra("detail", "提交记录");
                        // The detail screen receives the record id as a string together with a
                        // fixed label.
                        mIntentDetail.putExtra("id", "" + mSetDataViewAdapter.getData().get(position).getId());
                        startActivity(mIntentDetail);
                        break;
                    case R.id.tv_orders_status:
                        gethomedialog();
                        break;
                }
            }
        });
        // Fired when the user scrolls to the footer; loadMore then requests the page held in
        // mNextRequestPage.
        mSetDataViewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        initRefreshLayout();
        // The first load starts here, once the views and presenter are ready.
        refresh();
    }


    /**
     * 初始化下拉刷新布局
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
     * Load-more is switched off so scrolling to the footer cannot start a second request while
     * page 1 is loading; setData switches it back on.
     */
    private void refresh() {
        mNextRequestPage = 1;
        mSetDataViewAdapter.setEnableLoadMore(false);
        GetData(true, storeName, startTime, endTime);
    }

    private void loadMore() {
        // The response is handled as a refresh only when mNextRequestPage is 0; otherwise it is
        // appended to the rows already shown.
        GetData(mNextRequestPage == 0, storeName, startTime, endTime);
    }

    /**
     * The parameters shadow the fields of the same name; the token from shared preferences also
     * goes into the map as Authorization.
     */
    private void GetData(final boolean isRefresh, String storeName, String startTime, String endTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", mNextRequestPage);
        map.put("pageSize", PAGE_SIZE);
        map.put("storeName", storeName);
        map.put("startDate", startTime);
        map.put("endDate", endTime);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.omsOrderPage(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                Gson gson = new Gson();
                // The text form of the payload is parsed as JSON into WriteOffModel, and its rows
                // are kept in mList.
                String json = data.toString();
                WriteOffModel mGoodsOrdersModel = gson.fromJson(json, WriteOffModel.class);
                mList = mGoodsOrdersModel.getList();
                // setData itself re-enables load-more and stops the spinner, so both branches end
                // in the same state.
                if (isRefresh) {
                    setData(isRefresh, mList);
                    mSetDataViewAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(isRefresh, mList);
                }
                Log.i("fasdff", "omsOrderPage: " + json);
            }

            @Override
            public void error(String error) {
                showtoas(error);
                // The spinner is stopped whether the failed request was a refresh or a later page.
                mSwipeRefreshLayout.setRefreshing(false);
                // loadMore appends, so a failed refresh offers no retry footer (a pull retries it);
                // a failed later page offers a retry of that page.
                if (!isRefresh) {
                    mSetDataViewAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * After the SKU is added, a view is animated from the tapped view to the floating icon and the
     * badge is updated.
     */
    private void pmsCart(final boolean isRefresh, String ProductSkuId, final View view) {
        Map<String, Object> map = new HashMap<>();
        map.put("productSkuId", ProductSkuId);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.pmsCart(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                final ShoppingCartAnimationView shoppingCartAnimView = new ShoppingCartAnimationView(getActivity());
                //获取imageview在屏幕中的位置,为起始位置
                int[] location = new int[2];
                // Both ends are read in window coordinates so that start and end share one frame.
                view.getLocationInWindow(location);
                Point startPosition = new Point(location[0], location[1]);
                shoppingCartAnimView.setStartPosition(startPosition);

                //把imageview加入到decordview并返回ViewGroup
                ViewGroup decorView = (ViewGroup) getActivity().getWindow().getDecorView();
                // Added to the decor view so the animation can draw above the whole window.
                decorView.addView(shoppingCartAnimView);

                //获取customCartImageView在屏幕中的位置，为终点位置
                int[] shopCartLocation = new int[2];
                iv_home_kefu_float.getLocationInWindow(shopCartLocation);
                Point endPosition = new Point(shopCartLocation[0], shopCartLocation[1]);
                shoppingCartAnimView.setEndPosition(endPosition);

                //开始执行动画
                shoppingCartAnimView.startBeizerAnimation();
                mSetDataViewAdapter.notifyDataSetChanged();
                // num++ shows the value before incrementing: on the first success the badge reads
                // 0 and num becomes 1, and once num passes 99 the badge reads "99+".
                if (num > 99) {
                    good_numtv.setText("99+");
                } else {
                    good_numtv.setText("" + num++);
                }
            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }

    /**
     * Opens a full-width, centred dialog over a half-dimmed background, closed by tapping outside
     * it or its close icon.
     */
    private void gethomedialog() {
        new ZZDialog.Builder(getActivity()).setDialogView(R.layout.view_number_dialog).setWindowBackgroundP(0.5f).setCancelableOutSide(true)
                .setAnimStyle(R.style.dialog_animation)
                .setBuildChildListener(
                        (dialog, contentView, position) -> {
                            ImageView iv_close = contentView.findViewById(R.id.iv_close);
                            CardView dialogCard = contentView.findViewById(R.id.card_dialog);
                            iv_close.setOnClickListener(v -> dialog.dismiss());
                        }
                )
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.CENTER)
                .show();
    }

    private void setData(final boolean isRefresh, List<WriteOffModel.ListBean> data) {
        mNextRequestPage++;
        // A null list counts as size 0: on refresh it is still passed to setNewData, while on
        // append nothing is added.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mSetDataViewAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mSetDataViewAdapter.addData(data);
            }
        }

        // Example: 10 rows calls loadMoreComplete so the next page can be fetched, while 7 rows
        // ends loading.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mSetDataViewAdapter.loadMoreEnd(isRefresh);
        } else {
            mSetDataViewAdapter.loadMoreComplete();
        }
        // Re-enabled after every page, including after loadMoreEnd.
        mSetDataViewAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void lazyLoad() {
        // Only marks the fragment as loaded; the first fetch already happens in init.
        mHasLoadedOnce = true;

    }

    @OnClick({R.id.iv_home_kefu_float})
    @Override
    public void onAllClick(View view) {
        // The superclass handles the click first, then this switch handles the floating icon.
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_home_kefu_float:
                startActivity(new Intent(getActivity(), IntentionSheetActivity.class));
                break;
        }
    }

    /**
     * 自定义时间
     */
    public void showCustomTimePicker() {
        // The dialog is built once and reused; its callback stores the chosen range, resets the
        // page to 1 and reloads as a refresh, replacing the list.
        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = new DoubleTimeSelectDialog(getActivity(), "2017-01-01", defaultWeekBegin, defaultWeekEnd);
            mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleTimeSelectDialog.OnDateSelectFinished() {
                @Override
                public void onSelectFinished(String mStartTime, String mEndTime) {
                    startTime = mStartTime;
                    endTime = mEndTime;
                    mNextRequestPage = 1;
                    GetData(true, storeName, startTime, endTime);
                }
            });
            mDoubleTimeSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                }
            });
        }
        // Prevents a second show while the dialog is open; the button state is restored before
        // each show.
        if (!mDoubleTimeSelectDialog.isShowing()) {
            mDoubleTimeSelectDialog.recoverButtonState();
            mDoubleTimeSelectDialog.show();
        }
    }


    /**
     * DropDownMenu.MyCallback的实现方法
     */
    @Override
    public void onMyCallback(String header) {
        // Only the date header opens the picker; other header texts are ignored.
        if (header.equals("出库时间")) {
            showCustomTimePicker();
        }
    }
}
