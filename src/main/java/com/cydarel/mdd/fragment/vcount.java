/*
 * Shows a paged list of one brand's channel products, plus a draggable floating cart button whose
 * badge shows the cart count. lazyLoad attaches the presenter and reads the "name" argument, which
 * is sent as the brand id. It then requests the cart count and the category tabs, and calls
 * initData. initData loads the cart, rebuilds the list adapter and calls refresh, which requests
 * both the first product page and the totals. Event bus messages and the sort popup change the
 * shared filter fields (categoryId, sortRule, keyword) and then call initData again. A second,
 * serial-number list runs on its own page counter inside the product dialog.
 */
package com.cydarel.mdd.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseFragment;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.eventbus.EventBusUtils;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.IntentionSheetModel;
import cn.cyvoto.networkrequest.model.LoginModel;
import cn.cyvoto.networkrequest.model.SnModel;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.IntentionSheetActivity;
import com.cydarel.mdd.act.member.MemberModel;
import com.cydarel.mdd.act.member.MenberDataAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.fragment.inventorymanagement.adapter.CurrentSnAdapter;
import com.cydarel.mdd.fragment.inventorymanagement.adapter.SetDataViewAdapter1;
import com.cydarel.mdd.fragment.inventorymanagement.adapter.TextAdapter;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;
import com.cydarel.mdd.mymodel.CurrentInventoryModel;
import com.cydarel.mdd.mymodel.SpleixingModel;
import com.cydarel.mdd.ykutils.CenterLayoutManager;
import com.cydarel.mdd.ykutils.shoppingcartanimation.ShoppingCartAnimationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class vcount extends BaseFragment {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_goods_orders1)
    RecyclerView recycler_goods_orders;
    public SetDataViewAdapter1 mSetDataViewAdapter;
    /**
     * Page size sent with product requests; setData treats a returned page shorter than this as
     * the last page.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Page number (1-based) for the next product request; refresh resets it to 1 and setData
     * increments it after every response, so after page 1 arrives a load-more asks for page 2.
     */
    private int mNextRequestPage = 1;
    private List<CurrentInventoryModel.ListBean> mList;
    /**
     * Cart entries parsed in initData and passed as the starting data of the product adapter.
     */
    private List<IntentionSheetModel> mIntentionSheetModels1;
    /**
     * Category filter, replaced by event 0x3F5; the "全部" tab built in initRe1 carries an empty id.
     */
    private String categoryId = "";
    /**
     * Sort rule sent with product requests; the popup and event 2021 set it to "3", "1" or "2".
     */
    private String sortRule = "0";
    /**
     * Product SKU ids of the current cart entries, cleared and rebuilt on each initData success.
     */
    private List<String> mIntentionSheetModels2 = new ArrayList<>();

    @BindView(R.id.good_numtv)
    TextView good_numtv;
    @BindView(R.id.rl_goods_fits_car)
    RelativeLayout rl_goods_fits_car;
    @BindView(R.id.iv_home_kefu_float)
    ImageView iv_home_kefu_float;
    @BindView(R.id.recyclerView_recy)
    RecyclerView recyclerView_recy;
    @BindView(R.id.tv_paixu)
    TextView tv_paixu;

    /**
     * Last raw pointer position seen while dragging; each MOVE offsets the view by the distance
     * from here.
     */
    private int relativeMoveX;
    private int relativeMoveY;
    /**
     * Raw pointer position at ACTION_DOWN, used on ACTION_UP to tell a tap from a drag.
     */
    private int startDownX;
    private int startDownY;
    /**
     * Value the touch listener returns; true after a drag, so the release is consumed instead of
     * being treated as a click.
     */
    private boolean isIntercept = false;
    /**
     * 屏幕宽高
     */
    private static int mScreenWidth = -1;
    /**
     * Screen size in pixels, shared by all instances and measured once; -1 means not yet measured.
     */
    private static int mScreenHeight = -1;
    /**
     * Search keyword sent with product requests, set by event 1025.
     */
    private String keyword = "";

    private ListPopupWindow listPopupWindow;
    /**
     * Parameters of the category request in initRe1.
     */
    private Map<String, Object> mParams;
    private BaseAllPresenterImpl allPresenter;
    private String mName;
    /**
     * Measures the screen for drag bounds, makes the cart container draggable, and fills the three
     * sort options used by the popup.
     */
    @Override
    public void init(Bundle savedInstanceState){
        // 拖动时用于限制范围的屏幕宽高
        if (mScreenWidth == -1 || mScreenHeight == -1) {
            mScreenWidth = getResources().getDisplayMetrics().widthPixels;
            mScreenHeight = getResources().getDisplayMetrics().heightPixels;
        }
        // Lets the floating cart container follow the finger, kept inside the screen; a release
        // close to the start point counts as a tap.
        rl_goods_fits_car.setOnTouchListener((v, event) -> {
           int actionId = event.getAction();
            switch (actionId) {
                case MotionEvent.ACTION_DOWN:
                    isIntercept = false;
                    relativeMoveX = startDownX = (int) event.getRawX();
                    relativeMoveY = startDownY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Distance from the previous MOVE, not from DOWN, so each event applies only
                    // the new increment.
                    int dx = (int) event.getRawX() - relativeMoveX;
                    int dy = (int) event.getRawY() - relativeMoveY;

                    int left = v.getLeft() + dx;
                    int top = v.getTop() + dy;
                    int right = v.getRight() + dx;
                    int bottom = v.getBottom() + dy;

                    // Each edge check moves the opposite edge too, so the size stays the same.
                    // Example: width 120, screen 1080, computed right 1100 becomes right 1080 and
                    // left 960.
                    if (left < 0) {
                        left = 0;
                        right = left + v.getWidth();
                    }

                    if (right > mScreenWidth) {
                        right = mScreenWidth;
                        left = right - v.getWidth();
                    }

                    if (top < 0) {
                        top = 0;
                        bottom = top + v.getHeight();
                    }

                    if (bottom > mScreenHeight) {
                        bottom = mScreenHeight;
                        top = bottom - v.getHeight();
                    }
                    // Moves the view at once and records the pointer, so the next MOVE measures
                    // from this point.
                    v.layout(left, top, right, bottom);
                    relativeMoveX = (int) event.getRawX();
                    relativeMoveY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    int endDownX = (int) event.getRawX() - startDownX;
                    int endDownY = (int) event.getRawY() - startDownY;

                    // Movement of at most 5 px on both axes counts as a tap. Example: moved 3 and
                    // 4 px, so the listener returns false and the click reaches the view.
                    if (Math.abs(endDownX) <= 5 && Math.abs(endDownY) <= 5) {
                        //点击事件
                        isIntercept = false;
                    } else {
                        isIntercept = true;
                    }
                    // Writes the dragged position into margins; without this, the parent's next
                    // layout pass would put the view back where its old params place it.
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(v.getLeft(), v.getTop(), 0, 0);
                    v.setLayoutParams(lp);
                    break;
            }
            return isIntercept;
        });
        // The order of these options must match positions 0 to 2 in the popup's item click
        // handler.
        memberModelList.clear();
        memberModelList.add(new MemberModel("综合排序"));
        memberModelList.add(new MemberModel("销量排序"));
        memberModelList.add(new MemberModel("库存排序"));
    }

    /**pop*/
    private PopupWindow mPopWindow;
    private MenberDataAdapter memberDataAdapter;
    private List<MemberModel> memberModelList =new ArrayList<>();
    /**
     * Creates and attaches the presenter before any request, since every request method below goes
     * through allPresenter.
     */
    @Override
    protected void lazyLoad() {
        allPresenter = new BaseAllPresenterImpl();
        allPresenter.attachView(this);
        centerLayoutManager = new CenterLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL, false);
        // Brand value sent as brandId in product requests and as branId in the category request.
        mName = getArguments().getString("name");
        getPmsCartCount();
        initRe1(mName);
        initData();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.vcountlayout;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * Dispatches on event code; any message that is not 0x3F5 or 2021 is first checked for the
     * data "delete", so a 1025 event whose data is "delete" reloads the cart instead of setting
     * the keyword.
     */
    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        if (event.getCode() == 0X3F5) {
            categoryId = (String) event.getData();
            initData();
        } else if (event.getCode() == 2021) {
            // A null or "综合排序" label maps to "3"; any other label leaves sortRule as it was, but
            // the list still reloads.
            String data = (String) event.getData();
            if (data == null) {
                sortRule = "3";
            } else if (data.equals("综合排序")) {
                sortRule = "3";
            } else if (data.equals("销量排序")) {
                sortRule = "1";
            } else if (data.equals("库存排序")) {
                sortRule = "2";
            }
            initData();
        } else if (event.getData().toString().equals("delete")) {
            getPmsCartCount();
            initData();
        } else if (event.getCode() == 1025) {
            keyword = (String) event.getData();
            initData();
        }
    }
    @Override
    @OnClick({R.id.tv_paixu, R.id.iv_home_kefu_float})
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_home_kefu_float:
                // rukuNum is the last cart count from getPmsCartCount; at zero a toast is shown
                // instead of opening the cart screen.
                if (rukuNum != 0) {
                    startActivity(new Intent(getActivity(), IntentionSheetActivity.class));
                } else {
                    showtoas("暂无商品，请先选购");
                }
                break;
            case R.id.tv_paixu:
                showListPopupWindow((tv_paixu));
                break;
        }
    }
    /**
     * Loads the cart first, so the list is rebuilt with the cart entries every time a filter
     * changes.
     */
    private void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.pmsCart(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                //数据
                Object data = response.getData();
                Gson gson = new Gson();
                // The response data is read as a JSON array of cart entries.
                IntentionSheetModel[] intentionSheetModels = gson.fromJson(data.toString(), IntentionSheetModel[].class);
                mIntentionSheetModels1 = Arrays.asList(intentionSheetModels);
                if (mIntentionSheetModels2 != null) {
                    mIntentionSheetModels2.clear();
                }
                if (mIntentionSheetModels1 != null && mIntentionSheetModels1.size() > 0) {
                    for (int i = 0; i < mIntentionSheetModels1.size(); i++) {
                        String productSkuId = mIntentionSheetModels1.get(i).getProductSkuId();
                        mIntentionSheetModels2.add(productSkuId);
                    }
                }
                // Runs inside the callback, so the adapter is only rebuilt after the cart has
                // arrived.
                initAdapter();
            }
            @Override
            public void error(String errorMessage) {
                showtoas(errorMessage);
            }
        });
    }
    /**
     * Creates a new adapter on every call, wires load-more and pull-to-refresh to it, then starts
     * a refresh.
     */
    private void initAdapter() {
        recycler_goods_orders.setLayoutManager(new LinearLayoutManager(getActivity()));
        /*set data adapter*/
        mSetDataViewAdapter = new SetDataViewAdapter1(getActivity(), R.layout.vcount_item, mIntentionSheetModels1, 0, 0);
        mSetDataViewAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) recycler_goods_orders.getParent());
        recycler_goods_orders.setAdapter(mSetDataViewAdapter);
        mSetDataViewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        initRefreshLayout();
        refresh();
    }

    private String mSkuId;
    private int mNextRequestPage1;
    private static final int PAGE_SIZE1 = 100;
    private CurrentSnAdapter mSetDataViewAdapter1;
    private RecyclerView mRele_sn;
    private SwipeRefreshLayout mSwipeLayout1;

    /**
     * Shows a dialog with one product's picture, name, count, category and spec. The serial-number
     * list inside it is bound by initAdapter1, which needs mSwipeLayout1 and mRele_sn assigned
     * first.
     */
    private void gethomedialog(CurrentInventoryModel.ListBean mListBean, String skuInfo, String status) {
        new ZZDialog.Builder(getActivity())
                .setDialogView(R.layout.view_number_dialog)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.dialog_animation)
                .setBuildChildListener((dialog, contentView, position) -> {
                    ImageView iv_close = contentView.findViewById(R.id.iv_close);
                    ImageView iv_productima = contentView.findViewById(R.id.iv_productima);
                    TextView tv_productname = contentView.findViewById(R.id.tv_productname);
                    TextView tv_number = contentView.findViewById(R.id.tv_number);
                    TextView tv_leixing = contentView.findViewById(R.id.tv_leixing);
                    TextView tv_yanse = contentView.findViewById(R.id.tv_color);
                    TextView tv_co = contentView.findViewById(R.id.tv_co);
                    mSwipeLayout1 = contentView.findViewById(R.id.swipeLayout1);
                    mRele_sn = contentView.findViewById(R.id.rele_sn);
                    initAdapter1(skuInfo);
                     CardView card_dialog = contentView.findViewById(R.id.card_dialog);
                    iv_close.setOnClickListener((v) -> {
                        dialog.dismiss();
                    });
                    GlideUtil.GlideUtils(getActivity(),mListBean.getProductPicture() != null ? mListBean.getProductPicture() : "", iv_productima);
                    tv_productname.setText(mListBean.getProductName());
                    tv_number.setText(mListBean.getCurrentNumber() + "");
                    tv_leixing.setText(mListBean.getCategoryName());
                    String specData = mListBean.getSpecData();
                    Gson gson = new Gson();
                    // specData is a JSON array of key/value pairs; the loop sets the same two
                    // labels each time, so only the last pair stays shown.
                    if (specData != null && !specData.isEmpty()) {
                        CurrentInventoryColor[] categoryModels = gson.fromJson(specData, CurrentInventoryColor[].class);
                        List<CurrentInventoryColor> currentInventoryColors= Arrays.asList(categoryModels);
                        if (currentInventoryColors != null && currentInventoryColors.size() > 0) {
                            for (int i = 0; i < currentInventoryColors.size(); i++) {
                                String key = currentInventoryColors.get(i).getKey();
                                String value = currentInventoryColors.get(i).getValue();
                                tv_yanse.setText(value != null ? "" + value : "");
                                tv_co.setText(key != null ?  key + "：" : "");
                            }
                        }
                    }
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.CENTER)
                .show();
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            refresh();
        });
    }

    /**
     * Turns off load-more while page 1 loads, then requests the list and the totals with the same
     * filters.
     */
    private void refresh() {
        mNextRequestPage = 1;
        mSetDataViewAdapter.setEnableLoadMore(false);
        GetData(true, keyword, mName, "", "", "", "", categoryId, sortRule);
        channelProductCount(true, keyword, mName,"", "", "", "", categoryId, sortRule);
    }

    /**
     * Asks with isRefresh true only while the counter is still 1, that is, when no page has
     * arrived yet.
     */
    private void loadMore() {
        GetData(mNextRequestPage == 1, keyword, mName, "", "", "", "", categoryId, sortRule);
    }

    /**
     * Sends brandName as "brandId" and channelUnitId as "channelId"; callers pass empty strings
     * for the SKU, status, channel and product code filters.
     */
    private void GetData(boolean isRefresh, String keyword, String brandName, String skuCode, String status, String channelUnitId, String productCode, String categoryId, String sortRule) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", mNextRequestPage);
        params.put("pageSize", PAGE_SIZE);
        params.put("keyword", keyword);
        params.put("brandId", brandName);
        params.put("categoryId", categoryId);
        params.put("skuCode", skuCode);
        params.put("status", status);
        params.put("channelId", channelUnitId);
        params.put("productCode", productCode);
        params.put("sortRule", sortRule);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.channelProduct(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                //数据
                Object data = response.getData();
                Gson gson = new Gson();
                // The response data is an object whose list holds this page's products.
                CurrentInventoryModel mCurrentInventoryModel = gson.fromJson(data.toString(), CurrentInventoryModel.class);
                mList = mCurrentInventoryModel.getList();
                if (isRefresh) {
                    setData(isRefresh, mList);
                } else {
                    setData(isRefresh, mList);
                }
            }

            @Override
            public void error(String errorMessage) {
                showtoas(errorMessage);
            }
        });
    }

    /**
     * Counts pages, replaces the data on refresh or appends a non-empty page, and ends load-more
     * on a short page. Example: a refresh returning 7 items calls loadMoreEnd(true), which hides
     * the no-more-data footer on the first page.
     */
    private void setData(boolean isRefresh, List<CurrentInventoryModel.ListBean> list) {
        mNextRequestPage++;
        final int size = list == null ? 0 : list.size();
        if (isRefresh) {
            mSetDataViewAdapter.setNewData(list);
        } else {
            if (size > 0) {
                mSetDataViewAdapter.addData(list);
            }
        }
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mSetDataViewAdapter.loadMoreEnd(isRefresh);
        } else {
            mSetDataViewAdapter.loadMoreComplete();
        }
        // After 1.5 s turns load-more back on and stops the refresh spinner; the null check covers
        // a view that is no longer bound.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSetDataViewAdapter.setEnableLoadMore(true);
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        }, 1500);
    }

    /**
     * Adds one unit of the SKU to the cart. On success it animates from the tapped view to the
     * floating cart icon, then reloads the badge count.
     */
    private void pmsCart(boolean isRefresh, String productSkuId, View view) {
        Map<String, Object> params = new HashMap<>();
        params.put("productSkuId", productSkuId);
        params.put("num", 1);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.pmsCartPost(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                ShoppingCartAnimationView shoppingCartAnimationView = new ShoppingCartAnimationView(getActivity());
                int[] startLocation = new int[2];
                view.getLocationInWindow(startLocation);
                shoppingCartAnimationView.setStartPosition(new Point(startLocation[0], startLocation[1]));
                // Adds the animation view to the window's decor view, so it draws above the
                // fragment's layout.
                ViewGroup rootView = (ViewGroup) getActivity().getWindow().getDecorView();
                rootView.addView(shoppingCartAnimationView);
                int[] endLocation = new int[2];
                iv_home_kefu_float.getLocationInWindow(endLocation);
                shoppingCartAnimationView.setEndPosition(new Point(endLocation[0], endLocation[1]));
                shoppingCartAnimationView.startBeizerAnimation();
                //数据
                Object data = response.getData();
                String s = data.toString();
                getPmsCartCount();
            }
            @Override
            public void error(String errorMessage) {
                showtoas(errorMessage);
            }
        });
    }
    private int rukuNum = 0;
    /**
     * Reads the cart count from the response text, stores it for the cart button, and shows it on
     * the badge; above 99 a "+" is added, so 120 shows as "120+".
     */
    private void getPmsCartCount() {
        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.getPmsCartCount(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                String s = data.toString();
                int ruku_count = Integer.parseInt(s);
                rukuNum= Integer.parseInt(s);
                if (ruku_count > 99) {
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

    /**
     * Builds the serial-number list inside the product dialog and stores the SKU that getSn
     * requests.
     */
    private void initAdapter1(String skuInfo) {
        mSkuId = skuInfo;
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
     * Starts the serial list again from page 1 and turns off load-more until data arrives.
     */
    private void refresh1() {
        mNextRequestPage1 = 1;
        mSetDataViewAdapter1.setEnableLoadMore(false);
        getSn(true);
    }

    private void initRefreshLayout1() {
        mSwipeLayout1.setOnRefreshListener(() -> {
            refresh1();
        });
    }

    /**
     * refresh1 sets the counter to 1 and setData1 raises it, so the flag here is false and the
     * pages are appended.
     */
    private void loadMore1() {
        getSn(mNextRequestPage1 == 0);
    }

    /**
     * Requests one page of serial numbers for mSkuId; the channel id comes from the stored "id"
     * preference, and the pages hold 100 items.
     */
    private void getSn(boolean isRefresh) {
        Map<String, Object> params = new TreeMap<>();
        params.put("skuId", mSkuId);
        params.put("channelId", MainApplication.mSpUtils.getString("id"));
        params.put("pageNum", mNextRequestPage1);
        params.put("pageSize", PAGE_SIZE1);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.getSn(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                //数据
                Object data = response.getData();
                Gson gson = new Gson();
                String toppingsJson = data.toString();
                SnModel mSnModel = gson.fromJson(toppingsJson, SnModel.class);
                List<SnModel.ListBean> mList = mSnModel.getList();
                // A refresh also turns load-more back on and stops the dialog's spinner, on top of
                // what setData1 already does.
                if (isRefresh) {
                    setData1(isRefresh, mList);
                    mSetDataViewAdapter1.setEnableLoadMore(true);
                    mSwipeLayout1.setRefreshing(false);
                } else {
                    setData1(isRefresh, mList);
                }
                Log.i("fsdfasdf", "getSn: "+toppingsJson);
            }

            @Override
            public void error(String errorMessage) {
                showtoas(errorMessage);
            }
        });
    }

    /**
     * Same paging rules as setData, but with PAGE_SIZE1, and it re-enables load-more and stops the
     * spinner at once instead of after a delay.
     */
    private void setData1(boolean isRefresh, List<SnModel.ListBean> list) {
        mNextRequestPage1++;
        final int size = list == null ? 0 : list.size();
        if (isRefresh) {
            mSetDataViewAdapter1.setNewData(list);
        } else {
            if (size > 0) {
                mSetDataViewAdapter1.addData(list);
            }
        }
        if (size < PAGE_SIZE1) {
            //第一页如果不够一页就不显示没有更多数据布局
            mSetDataViewAdapter1.loadMoreEnd(isRefresh);
        } else {
            mSetDataViewAdapter1.loadMoreComplete();
        }
        mSetDataViewAdapter1.setEnableLoadMore(true);
        mSwipeLayout1.setRefreshing(false);
    }

    /**
     * Shows the sort options below the anchor. A tap maps the position to sortRule (0 to "3", 1 to
     * "1", 2 to "2"), shows that option's name, reloads through initData and closes the popup.
     */
    public void showListPopupWindow(View view) {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.pop_add, null);
        mPopWindow = new PopupWindow(inflate);
        RecyclerView xuanze_recy = inflate.findViewById(R.id.xuanze_recy);
        xuanze_recy.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        memberDataAdapter = new MenberDataAdapter(getActivity());
        memberDataAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        xuanze_recy.setAdapter(memberDataAdapter);
        xuanze_recy.setFocusableInTouchMode(false);
        memberDataAdapter.setNewData(memberModelList);
        memberDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0:
                        sortRule = "3";
                        break;
                    case 1:
                        sortRule = "1";
                        break;
                    case 2:
                        sortRule = "2";
                        break;

                }
                tv_paixu.setText(memberModelList.get(position).getName());
                initData();
                mPopWindow.dismiss();
            }
        });
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 可以获取焦点
        mPopWindow.setFocusable(true);
        // Offsets of -10 and -46 are in pixels, relative to the anchor's bottom-left corner.
        mPopWindow.showAsDropDown(view, -10, -46);
    }

    /**
     * Converts dp to pixels, rounding to the nearest value; at density 3, 10 dp gives 30.5, which
     * becomes 30.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private SpleixingModel[] mSpleixingModel;
    private TextAdapter mTextAdapter;
    private CenterLayoutManager centerLayoutManager;
    /**
     * Loads the category tabs for the brand and puts a "全部" tab with an empty id in front. The
     * adapter is only set when the server list is not empty; tapping a tab scrolls it to the
     * centre.
     */
    private void initRe1(String brandId) {
        mParams = new HashMap<>();
        mParams.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mParams.put("branId", brandId);
        allPresenter.getListOfCate(mParams, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                Gson gson = new Gson();
                String toppingsJson = data.toString();
                Log.i("getListOfCate", toppingsJson);
                mSpleixingModel = gson.fromJson(toppingsJson, SpleixingModel[].class);
                List<SpleixingModel> mList = Arrays.asList(mSpleixingModel);
                // Because "全部" is at index 0, the server category at index i appears as tab i + 1.
                List<SpleixingModel> mList2 = new ArrayList<>();
                mList2.add(0, new SpleixingModel("", "全部"));
                mList2.addAll(mList);

                if (mList != null && mList.size() > 0) {
                    recyclerView_recy.setLayoutManager(centerLayoutManager);
                    mTextAdapter = new TextAdapter(mList2);
                    recyclerView_recy.setAdapter(mTextAdapter);
                }
                if (mTextAdapter!=null) {
                    mTextAdapter.setItemSelectedCallBack(new TextAdapter.ItemSelectedCallBack() {
                        @Override
                        public void convert(int p) {
                            // CenterLayoutManager scrolls the selected tab p toward the middle of
                            // the strip.
                            centerLayoutManager.smoothScrollToPosition(recyclerView_recy,new RecyclerView.State(),p);
                        }
                    });
                }

            }
        });
    }
    /**
     * Requests the totals for the same filters as GetData and posts them as event 1026.
     */
    private void channelProductCount(boolean isRefresh, String keyword, String brandName, String skuCode, String status, String channelUnitId, String productCode, String categoryId, String sortRule) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", mNextRequestPage);
        params.put("pageSize", PAGE_SIZE);
        params.put("keyword", keyword);
        params.put("brandId", brandName);
        params.put("categoryId", categoryId);
        params.put("skuCode", skuCode);
        params.put("status", status);
        params.put("channelId", channelUnitId);
        params.put("productCode", productCode);
        params.put("sortRule", sortRule);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.channelProductcount(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                //数据
                Object data = response.getData();
                // Parsed with fastjson; getString returns the fields as text, so the message
                // reads, for example, "12盒340颗" for totals of 12 and 340.
                JSONObject jobj = JSONObject.parseObject(data.toString());

                String totalNumber = jobj.getString("totalNumber");
                String totalSalesNumber = jobj.getString("totalSalesNumber");

                EventBusUtils.post(new EventMessage<>(1026, totalNumber + "盒" + totalSalesNumber + "颗"));
            }
            @Override
            public void error(String errorMessage) {
                showtoas(errorMessage);
            }
        });
    }
}
