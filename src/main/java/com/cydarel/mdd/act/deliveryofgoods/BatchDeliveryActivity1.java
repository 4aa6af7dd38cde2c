/*
 * Shows the channel's product inventory as a paged list with row selection, and sends a batch
 * stock-out request for the selected products. Refresh and load-more share mNextRequestPage and
 * keep mList3 in step with the adapter rows, so click positions and selection indexes can be
 * looked up in it. Committing opens a bottom dialog whose header form collects a quantity mode, a
 * receiver (looked up by phone and picked from a popup) and quantities, and batchDelivery posts
 * these and reloads the list. Per-row quantities reach the activity through SaveEdit, called by
 * PinpaiListAdapter's text watchers. A separate centred dialog lists one product's SN entries,
 * with its own paging state in mNextRequestPage1 and mSkuId.
 */
package com.cydarel.mdd.act.deliveryofgoods;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.IDialog;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.AddressModel;
import cn.cyvoto.networkrequest.model.BrandsDefaultModel;
import cn.cyvoto.networkrequest.model.IntentionSheetModel;
import cn.cyvoto.networkrequest.model.LoginModel;
import cn.cyvoto.networkrequest.model.SnModel;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.adapter.Homeadapter;
import com.cydarel.mdd.adapter.inventorymanagement.BatchDeliveryAdatper;
import com.cydarel.mdd.adapter.inventorymanagement.BatchDeliveryAdatper1;
import com.cydarel.mdd.adapter.inventorymanagement.InventoryAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.fragment.inventorymanagement.adapter.CurrentSnAdapter;
import com.cydarel.mdd.myinerface.MyOnItemClickListener;
import com.cydarel.mdd.myinerface.SaveEditListener;
import com.cydarel.mdd.mymodel.BatchModel;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;
import com.cydarel.mdd.mymodel.CurrentInventoryModel;
import com.cydarel.mdd.mymodel.ParamListModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BatchDeliveryActivity1 extends BaseActivity implements InventoryAdapter.FoodActionCallback, BatchDeliveryAdatper.FoodActionCallback, SaveEditListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_rt_title)
    ImageView ivRtTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view_list)
    RecyclerView recyclerViewList;
    @BindView(R.id.iv_select_cancle)
    ImageView ivSelectCancle;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_botton)
    LinearLayout llBotton;
    /**
     * Select-all state, flipped by both the select-all text and its icon so the two always show
     * the same state.
     */
    private boolean choose = false;
    private LinearLayoutManager mLinearLayoutManager;
    private Homeadapter mHomeadapter;
    private List<ParamListModel> listDatas = new ArrayList<>();
    private ArrayList deleteS = new ArrayList<>();
    private BatchDeliveryAdatper mInventoryAdapter;
    private BaseAllPresenterImpl baseAllPresenter;
    private static final int PAGE_SIZE = 10;
    /**
     * Page size for the SN list in the per-product dialog, kept apart from the inventory list's
     * PAGE_SIZE.
     */
    private static final int PAGE_SIZE1 = 100;
    /**
     * Next inventory page to request: refresh sets it to 1, and setData increments it after each
     * successful page.
     */
    private int mNextRequestPage = 1;
    private List<AddressModel.ListBean> mList1;
    /**
     * Every inventory row loaded so far, in adapter order; cleared on refresh and appended on
     * load-more, so an adapter position or selection index maps directly into it.
     */
    private List<CurrentInventoryModel.ListBean> mList3 = new ArrayList<>();
    private List<CurrentInventoryModel.ListBean> mList;
    private List<CurrentInventoryModel.ListBean> mListBeans = new ArrayList<>();
    /**
     * "1" sends one common quantity for every product, and "0" sends per-product quantities from
     * mStringMap. It is a field, so getFooterView resets it to "1" each time a dialog is built.
     */
    private String isBatchFill = "1";
    /**
     * Quantities typed per row in the dialog, keyed by row position; a later edit for the same
     * position replaces the earlier one, and getFooterView clears it for each new dialog.
     */
    private Map<Integer, BatchModel> mStringMap = new HashMap<>();
    private ArrayList<BatchModel> mBatchModels = new ArrayList<>();
    /**
     * Text of the common-quantity field, read when the dialog's confirm button is pressed and sent
     * as commonNum.
     */
    private String mCommonNum;
    private EditText mEt_zidong;
    private String mZidong;
    /**
     * Receiver name and phone views of the dialog built most recently; picking an address in the
     * popup writes into them.
     */
    private TextView mTv_name;
    private String mRecName;
    /**
     * Account and address id of the receiver last picked in the popup, sent by batchDelivery as
     * channelId and addressId; mAddressId stays 0 until a pick is made.
     */
    private String mAccountId;
    private int mAddressId;
    private EditText mEt_phone;
    /**
     * Receiver-address popup; bottomwindow checks it so that only one is shown at a time.
     */
    private PopupWindow popupWindow;
    private SwipeRefreshLayout mSwipeLayout1;
    private RecyclerView mRele_sn;
    /**
     * SKU whose SN list is open, set by gethomedialog and read by getSn for every page request.
     */
    private String mSkuId = "";
    /**
     * Next SN page to request, the per-product dialog's counterpart to mNextRequestPage.
     */
    private int mNextRequestPage1;
    private CurrentSnAdapter mSetDataViewAdapter2;
    private List<IntentionSheetModel> mIntentionSheetModels1;
    private PinpaiListAdapter pinpaiListAdapter;
    private List<String> list;
    private SetDataViewAdapter mSetDataViewAdapter1;
    private List<BrandsDefaultModel.DataBean> brandLists;
    private BatchDeliveryAdatper1 mBatchDeliveryAdatper1;
    private ImageView mEt_name;
    private RecyclerView mRlv_level;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_batch_delivery;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("商品出库");
        tvRtTitle.setVisibility(View.GONE);
        tvRtTitle.setText("取消");
        tvCommit.setText("出库");
        // The presenter has to be attached before initAdapter, because initAdapter ends with
        // refresh(), which sends the first request through it.
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        tvRtTitle.setTextColor(Color.parseColor("#DAD7DB"));
        //设置状态栏
        StautsBar(viTitle);
        initAdapter();

    }

    /**
     * Sets up the inventory list, wires row clicks, load-more and pull-to-refresh, and then loads
     * the first page.
     */
    private void initAdapter() {

        //设置布局管理器
        recyclerViewList.setLayoutManager(new LinearLayoutManager(this));
        mBatchDeliveryAdatper1 = new BatchDeliveryAdatper1 (this, R.layout.item_batchdevlivery);
        mBatchDeliveryAdatper1.setEmptyView(R.layout.public_list_no_data, (ViewGroup) recyclerViewList.getParent());
        //设置adapter
        recyclerViewList.setAdapter(mBatchDeliveryAdatper1);
        // 条目子控件点击事件
        mBatchDeliveryAdatper1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_chankanbianhao:
                        // position indexes mList3, which setData keeps in the same order as the
                        // adapter data, so the dialog gets the row that was tapped.
                        gethomedialog(mList3.get(position), mList3.get(position).getSkuId(), MainApplication.mSpUtils.getString("id"));
                        break;
                    default:
                        break;
                }

            }
        });

        // 设置加载更多监听器
        mBatchDeliveryAdatper1.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });

        // Listeners are registered before the first request so a pull during that load is handled.
        initRefreshLayout();

        //请求网络加载数据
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

    //刷新
    private void refresh() {
        // Load-more is turned off while page 1 is fetched, so an append cannot overlap the reload;
        // setData or the error path turns it back on.
        mNextRequestPage = 1;
        mBatchDeliveryAdatper1.setEnableLoadMore(false);
        initData(true);

    }

    //加载更多
    private void loadMore() {
        // mNextRequestPage is only ever set to 1, incremented, or computed as a page count plus 1,
        // so it is at least 1 here and this call appends a page.
        initData(mNextRequestPage == 0 ? true : false);
    }

    /**
     * Requests one inventory page with every filter empty and the stored token as Authorization,
     * then hands the parsed rows to setData; isRefresh decides whether they replace or extend the
     * list.
     */
    private void initData(boolean isRefresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", mNextRequestPage);
        map.put("pageSize", PAGE_SIZE);
        map.put("keyword", "");
        map.put("brandId", "");
        map.put("categoryId", "");
        map.put("skuCode", "");
        map.put("status", "");
        map.put("channelId", "");
        map.put("productCode", "");
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.channelProduct(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                Gson gson = new Gson();
                // The response's data object is turned back into text and parsed again with Gson,
                // so the model follows whatever structure the server's data carries.
                CurrentInventoryModel currentInventoryModel = gson.fromJson(data.toString(), CurrentInventoryModel.class);
                mList = currentInventoryModel.getList();

                if (isRefresh) {
                    setData(isRefresh, mList);
                    mBatchDeliveryAdatper1.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(isRefresh, mList);
                }

            }

            @Override
            public void error(String msg) {
                showtoas(msg);
                // Example: with 25 rows on screen, 25 / 10 + 1 sets the next page to 3, so a later
                // load-more continues after the rows already shown.
                if (isRefresh) {
                    // The refresh reset the page; the rows shown still need the page after them.
                    mNextRequestPage = mBatchDeliveryAdatper1.getData().size() / PAGE_SIZE + 1;
                    mBatchDeliveryAdatper1.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    // A failed append leaves the page number as it was, so a retry asks for the
                    // same page.
                    mBatchDeliveryAdatper1.loadMoreFail();
                }

            }
        });


    }

    /**
     * Applies one fetched page: advances the page counter, mirrors the rows into mList3, updates
     * the adapter and decides whether more pages may follow.
     */
    private void setData(boolean isRefresh, List<CurrentInventoryModel.ListBean> list) {
        mNextRequestPage++;
        // A null list counts as an empty page, so it clears the list on refresh and ends paging.
        final int size = null == list ? 0 : list.size();
        if (isRefresh) {
            mList3.clear();
        }
        if (size > 0) {
            mList3.addAll(list);
        }
        if (isRefresh) {
            mBatchDeliveryAdatper1.setNewData(list);
        } else {
            if (size > 0) {
                mBatchDeliveryAdatper1.addData(list);
            }
        }
        // A short page means the server has no more rows: 7 rows out of 10 ends load-more, while
        // exactly 10 completes it so the next page can be requested. Passing isRefresh hides the
        // no-more footer when the first page is already short.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mBatchDeliveryAdatper1.loadMoreEnd(isRefresh);

        } else {
            mBatchDeliveryAdatper1.loadMoreComplete();
        }
        mBatchDeliveryAdatper1.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);

    }

    /**
     * Sends a delete request for the given ids and, on success, reloads the list through
     * initData(true), which replaces the adapter data.
     */
    private void deletePmsCart(View cityPickerView, ArrayList<String> id) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < id.size(); i++) {
            map.put("idList ", id.get(i));
        }
        Log.i("fsdfasdf", "idList: " + id);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.deletePmsCart(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                String s = data.toString();
                initData(true);

            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });

    }

    /**
     * Handles the title bar and bottom bar clicks: back, select-all on either its text or its
     * icon, and commit.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.tv_select_all, R.id.tv_commit, R.id.iv_select_cancle, R.id.tv_rt_title})
    public void onAllClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_select_all:
                if (!choose) {
                    choose = true;
                    // The adapter marks every row as chosen, and getMap later reads that state
                    // when committing.
                    mBatchDeliveryAdatper1.All();
                    ivSelectCancle.setImageResource(R.mipmap.choose);
                    tvSelectAll.setText("取消");

                    tvRtTitle.setTextColor(Color.parseColor("#999999"));

                } else {
                    choose = false;
                    mBatchDeliveryAdatper1.neverall();

                    tvSelectAll.setText("全选");
                    ivSelectCancle.setImageResource(R.mipmap.all_choose);
                    tvRtTitle.setTextColor(Color.parseColor("#333333"));
                }
                break;
            case R.id.iv_select_cancle:
                if (!choose) {
                    choose = true;
                    mBatchDeliveryAdatper1.All();
                    ivSelectCancle.setImageResource(R.mipmap.choose);
                    tvSelectAll.setText("取消");
                    tvRtTitle.setTextColor(Color.parseColor("#999999"));
                } else {
                    choose = false;
                    mBatchDeliveryAdatper1.neverall();
                    tvSelectAll.setText("全选");
                    ivSelectCancle.setImageResource(R.mipmap.all_choose);
                    tvRtTitle.setTextColor(Color.parseColor("#333333"));
                }
                break;
            case R.id.tv_commit:
                // Commit gathers the selected rows, refuses if any of them has zero stock, and
                // otherwise opens the quantity dialog.
                listDatas.clear();
                mListBeans.clear();
                final ArrayList<CurrentInventoryModel.ListBean> listBeans = new ArrayList<>();
                Map<Integer, Boolean> map = mBatchDeliveryAdatper1.getMap();
                Log.i("mappppp", map.size() + "");
                int j = 0;
                // Indexes 0 to map.size()-1 are read and unboxed, so the adapter's map needs a
                // Boolean for each of those positions, and each index must exist in mList3.
                for (int i = 0; i < map.size(); i++) {
                    if (map.get(i)) {
                        // listDatas keeps only count and SKU, while mListBeans keeps a copy of the
                        // row's displayed fields for the dialog.
                        listDatas.add(new ParamListModel(mList3.get(i).getCurrentNumber(), mList3.get(i).getSkuId()));
                        mListBeans.add(new CurrentInventoryModel.ListBean(mList3.get(i).getSkuId(), mList3.get(i).getProductName(), mList3.get(i).getPrice(), mList3.get(i).getUnit(), mList3.get(i).getCurrentNumber(), mList3.get(i).getCountSold(),
                                mList3.get(i).getCountAllocated(), mList3.get(i).getCategoryName(), mList3.get(i).getSpecData(), mList3.get(i).getIsEnableSn()));
                    }
                }
                if (mListBeans != null && mListBeans.size() > 0) {
                    // Each slot holds the product name when that selection has zero stock and ""
                    // otherwise, so joining the slots and dropping the commas leaves text only if
                    // some product is out of stock.
                    String[] name=new String[mListBeans.size()];
                    for (int i=0;i<mListBeans.size();i++){
                        if (mListBeans.get(i).getCurrentNumber()==0){
                            name[i]=mListBeans.get(i).getProductName();
                        }else {
                            name[i]="";
                        }
                    }
                    StringBuilder sBuilder=new StringBuilder();
                    if (name.length>0){
                        for (int i=0;i<name.length;i++){
                            if (i<name.length-1){
                                sBuilder.append(name[i]+",");
                            }else {
                                sBuilder.append(name[i]);
                            }
                        }
                    }
                    String s = sBuilder.toString();
                    // Example: selecting A with stock 0 and B with stock 5 builds "A,", which is
                    // "A" without commas, so the toast names A and the dialog is not opened.
                    if (s.replace(",","").length()>0){
                        showtoas("当前"+s+"商品库存为0，不可以出库");
                    }else {
                        // The first selected product whose isEnableSn is not "0" shows the
                        // automatic SN notice before the dialog opens; without one, the dialog
                        // opens with no notice. isEnableSn must be non-null for the equals call.
                        for (j = 0; j < mListBeans.size(); j++) {
                            if (!mListBeans.get(j).getIsEnableSn().equals("0")) {
                                showtoas("当前包含SN商品，批量出库将自动分配SN");
                                showdialog(mListBeans);
                                return;
                            }
                        }
                        showdialog(mListBeans);
                    }

                } else {
                    showtoas("请先选择商品");

                }


                break;
            case R.id.tv_rt_title:

                break;
        }
    }

    /**
     * Opens the stock-out form for the selected rows.
     */
    private void showdialog(List<CurrentInventoryModel.ListBean> listBeans) {
        // Bottom sheet at full screen width. The product list holds
        // only a header view, and that header carries the whole form.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.yk_batchdelivery)
                .setCancelableOutSide(true)
                .setWindowBackgroundP(0.5f)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, position) -> {
                    //  商品列表
                    TextView cancel = view.findViewById(R.id.tv_takephoto);
                    // mRlv_level is assigned before getFooterView runs, because getFooterView uses
                    // its parent as the layout parent when inflating the header.
                    mRlv_level = view.findViewById(R.id.rlv_level);
                    mRlv_level.setLayoutManager(new LinearLayoutManager(this));
                    mRlv_level.getItemAnimator().setChangeDuration(0);
                    //开启条目加载动画
                    mHomeadapter = new Homeadapter(this);
                    mHomeadapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
                    //动画只在第一次显示时播放
                    mHomeadapter.isFirstOnly(true);
                    //配置setAdapter
                    mRlv_level.setAdapter(mHomeadapter);
                    mRlv_level.setFocusableInTouchMode(false);
                    // The header built here holds the product list and quantity form for listBeans
                    // and captures this dialog, so its confirm and cancel buttons act on it.
                    mHomeadapter.addHeaderView(getFooterView(dialog, listBeans));
                    mRlv_level.setAdapter(mHomeadapter);
                })
                .setCancelableOutSide(true)
                .setCancelable(true)
                .setScreenWidthP(1f)
                .setGravity(Gravity.BOTTOM)
                .show();

    }

    /**
     * Shows the receiver-address popup full width at the bottom, offset by the anchor's on-screen
     * y, and wires its list.
     */
    private void bottomwindow(View view, List<AddressModel.ListBean> mlist1) {

        // Returning while a popup is showing keeps repeated taps on the receiver field from
        // stacking popups.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.yk_select, null);
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置popWindow弹出窗体可点击
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Gravity BOTTOM with the negative y of the anchor's screen position moves the popup up by
        // that amount from the bottom edge.
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, 0, -location[1]);
        //引用布局中的控件到主页面中(layout)
        setButtonListeners(layout);
    }

    /**
     * Fills the popup with the addresses in mList1 and makes a pick fill the dialog's receiver
     * fields and the ids used for the stock-out.
     */
    private void setButtonListeners(LinearLayout layout) {
        //引用布局中的控件
        RecyclerView rv_select = layout.findViewById(R.id.rv_select);
        TextView tv_cancel = layout.findViewById(R.id.tv_cancel);
        //RV显示
        rv_select.setLayoutManager(new LinearLayoutManager(this));
        mSetDataViewAdapter1 = new SetDataViewAdapter(this, R.layout.delivery_address_item);
        rv_select.setAdapter(mSetDataViewAdapter1);
        // SetDataViewAdapter starts with selection 0, so the first address shows as chosen until
        // another is tapped.
        mSetDataViewAdapter1.setNewData(mList1);
        //RV点击
        mSetDataViewAdapter1.setMyOnItemClickListener(new MyOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mSetDataViewAdapter1.setSelection(position);
                // position indexes mList1, which GetData replaces on each lookup, so it refers to
                // the list this popup was built from.
                mRecName = mList1.get(position).getRecName();
                mTv_name.setText(mRecName);
                mEt_phone.setText(mList1.get(position).getRecMobile());
                mAccountId = mList1.get(position).getAccountId();
                mAddressId = mList1.get(position).getId();
                popupWindow.dismiss();
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        });
        tv_cancel.setOnClickListener(v -> popupWindow.dismiss());

    }

    //请求收货人信息
    private void GetData(String phone, View view) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("size", PAGE_SIZE);
        map.put("phone", phone);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.address(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                Gson gson = new Gson();
                String s = data.toString();
                AddressModel addressModel = gson.fromJson(s, AddressModel.class);
                Log.i("fsdfasdf", "address11111: " + s);
                mList1 = addressModel.getList();
                // A null or empty list shows the toast instead of an empty popup.
                if (mList1 != null && mList1.size() > 0) {
                    bottomwindow(view, mList1);
                } else {
                    Toast.makeText(BatchDeliveryActivity1.this, "暂无下级或者下级未添加地址，无法出库", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void error(String msg) {
                showtoas(msg);

            }
        });


    }

    /**
     * Posts the stock-out: receiver ids from the popup pick, mode isBatchFill, common quantity
     * mCommonNum and the per-SKU list. On success it reloads the inventory from page 1 and closes
     * the dialog.
     */
    private void batchDelivery(IDialog dialog, ArrayList<BatchModel> beanList) {
        Map<String, Object> map = new HashMap<>();
        map.put("channelId", mAccountId);
        map.put("addressId", mAddressId);
        map.put("commonNum", mCommonNum);
        map.put("isBatchFill", isBatchFill);
        // beanList is the activity's mBatchModels list, which getFooterView clears and rebuilds
        // before each submit.
        map.put("paramList", beanList);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.batchOut(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                String s = data.toString();
                showtoas("出库成功");
                refresh();
                dialog.dismiss();
                Log.i("fasdff", "Success: " + s);
            }

        });
    }

    /**
     * InventoryAdapter and BatchDeliveryAdatper callbacks have no behaviour in this screen.
     */
    @Override
    public void addAction(View view, int position) {

    }

    @Override
    public void addke(View view, int position) {

    }

    @Override
    public void editor(int postion) {

    }

    @Override
    public void editorke(int postion) {

    }

    @Override
    public void geteditNote(int position) {


    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void reduceGood(int position) {

    }

    @Override
    public void reduceke(int position) {

    }

    /**
     * Called from each quantity field's watcher after every edit, so the map holds the latest text
     * for each row position.
     */
    @Override
    public void SaveEdit(int position, BatchModel bean) {
        mStringMap.put(position, bean);
    }

    /**
     * Builds the dialog's form: mode switch, per-row quantity list, common quantity field and
     * receiver lookup. It also points the activity's receiver and quantity view fields at this
     * form and resets the mode and saved quantities.
     */
    public View getFooterView(IDialog dialog, List<CurrentInventoryModel.ListBean> listBeans) {
        // attachToRoot false only borrows the parent's layout params; the view is added later as
        // the adapter's header.
        View footer = getLayoutInflater().inflate(R.layout.batch_delivery_header, (ViewGroup) mRlv_level.getParent(), false);
        ImageView tv_cancel = footer.findViewById(R.id.tv_cancel);
        ImageView iv_tongyi = footer.findViewById(R.id.iv_tongyi);
        ImageView iv_danducacao = footer.findViewById(R.id.iv_dandu);
        TextView tv_login = footer.findViewById(R.id.tv_login);
        LinearLayout ll_tongyi = footer.findViewById(R.id.ll_tongyi);
        LinearLayout ll_dandu = footer.findViewById(R.id.ll_dandu);
        RecyclerView rlv_pinpai = footer.findViewById(R.id.rlv_pinpai);
        RelativeLayout rl_tongyi = footer.findViewById(R.id.rl_tongyi);
        mEt_zidong = footer.findViewById(R.id.et_zidong);
        mTv_name = footer.findViewById(R.id.tv_name);
        RelativeLayout rl_select = footer.findViewById(R.id.rl_select);
        mEt_phone = footer.findViewById(R.id.et_phone);
        rlv_pinpai.setLayoutManager(new LinearLayoutManager(this));
        // Each new form starts in common-quantity mode with no saved per-row quantities, so
        // entries from an earlier dialog are not sent.
        isBatchFill = "1";
        mStringMap.clear();
        pinpaiListAdapter = new PinpaiListAdapter(R.layout.item_batch);
        pinpaiListAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        pinpaiListAdapter.isFirstOnly(true);
        rlv_pinpai.setAdapter(pinpaiListAdapter);
        // The rows in this list are positioned as in listBeans, and the position tag on each
        // quantity field is what SaveEdit stores under, so mStringMap.get(i) below matches row i.
        pinpaiListAdapter.setNewData(listBeans);
        // Common mode hides the per-row list and shows the common quantity field; per-row mode
        // does the opposite. Each tap also switches the two check icons and sets isBatchFill.
        ll_tongyi.setOnClickListener(view -> {
            rlv_pinpai.setVisibility(View.GONE);
            rl_tongyi.setVisibility(View.VISIBLE);
            iv_tongyi.setImageResource(R.mipmap.choose);
            iv_danducacao.setImageResource(R.mipmap.all_choose);
            isBatchFill = "1";
        });
        ll_dandu.setOnClickListener(view -> {
            rlv_pinpai.setVisibility(View.VISIBLE);
            rl_tongyi.setVisibility(View.GONE);
            iv_danducacao.setImageResource(R.mipmap.choose);
            iv_tongyi.setImageResource(R.mipmap.all_choose);
            isBatchFill = "0";
        });
        // Uses whatever phone is typed at the moment of the tap as the search key.
        rl_select.setOnClickListener(view -> {
            GetData(mEt_phone.getText().toString(), rl_select);
        });
        tv_cancel.setOnClickListener(view -> dialog.dismiss());
        tv_login.setOnClickListener(view -> {
            mBatchModels.clear();
            if (isBatchFill.equals("0")) {
                // Walks every row of listBeans and skips rows with no saved entry, so the typed
                // rows are sent in row order.
                for (int i = 0; i < listBeans.size(); i++) {
                    // Example: with three rows and quantities typed only in rows 0 and 2, the
                    // request carries two models, for rows 0 and 2.
                    BatchModel batchModel = mStringMap.get(i);
                    if (batchModel != null) {
                        mBatchModels.add(batchModel);
                    }
                }
            } else {
                // In common mode every row goes with an empty quantity and its SKU, and the amount
                // is taken from commonNum instead.
                for (int i = 0; i < listBeans.size(); i++) {
                    BatchModel batchModel = new BatchModel("", listBeans.get(i).getSkuId());
                    mBatchModels.add(batchModel);
                }
            }
            Log.i("fsdfasdf", "getFooterView: " + mBatchModels);

            // The common field is read in both modes, so commonNum is sent even when per-row
            // quantities are used.
            mCommonNum = mEt_zidong.getText().toString();
            batchDelivery(dialog, mBatchModels);

        });
        return footer;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Called from onPause, so these animations apply to the screen transition that is
        // starting.
        overridePendingTransition(R.anim.tran_pre_enter, R.anim.tran_pre_exit);
    }

    @Override
    public void select(HashMap<Integer, Boolean> mSelectedMap) {

    }

    /**
     * Opens a centred dialog with one product's picture, stock count, category and spec, plus its
     * SN list loaded page by page.
     */
    private void gethomedialog(CurrentInventoryModel.ListBean listBean, String skuId, String s) {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.view_number_dialog)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.dialog_animation)
                .setBuildChildListener((dialog, view, position) -> {

                    //  商品列表
                    ImageView iv_close = view.findViewById(R.id.iv_close);
                    ImageView iv_productima = view.findViewById(R.id.iv_productima);
                    TextView tv_productname = view.findViewById(R.id.tv_productname);
                    TextView tv_number = view.findViewById(R.id.tv_number);
                    TextView tv_leixing = view.findViewById(R.id.tv_leixing);
                    TextView tv_color = view.findViewById(R.id.tv_color);
                    TextView tv_co = view.findViewById(R.id.tv_co);
                    // The SN views and mSkuId must be set before initAdapter1, because it and
                    // getSn read these fields and not parameters.
                    mSwipeLayout1 = view.findViewById(R.id.swipeLayout1);
                    mRele_sn = view.findViewById(R.id.rele_sn);
                    mSkuId = skuId;
                    initAdapter1(skuId);


                    CardView ll_dialog = view.findViewById(R.id.card_dialog);

                    iv_close.setOnClickListener(v -> dialog.dismiss());
                    //显示图片
                    GlideUtil.GlideUtils(this, listBean.getProductPicture() != null ? listBean.getProductPicture() : "", iv_productima);
                    //商品名称
                    tv_productname.setText(listBean.getProductName());
                    //商品数量
                    tv_number.setText(listBean.getCurrentNumber() + "");
                    //商品类型
                    tv_leixing.setText(listBean.getCategoryName());
                    //解析颜色
                    String specData = listBean.getSpecData();
                    Gson gson = new Gson();
                    //json转换成对象数组
                    if (specData != null && !specData.isEmpty()) {
                        // specData is a JSON array of key/value entries; each pass overwrites both
                        // views, so only the last entry is shown.
                        CurrentInventoryColor[] sStatus = gson.fromJson(specData, CurrentInventoryColor[].class);
                        //转成list
                        List<CurrentInventoryColor> statuses = Arrays.asList(sStatus);
                        if (statuses != null && statuses.size() > 0) {
                            for (int i = 0; i < statuses.size(); i++) {
                                //获取数据
                                String key = statuses.get(i).getKey();
                                String value1 = statuses.get(i).getValue();
                                tv_color.setText(value1 != null ? value1 + "" : "");
                                tv_co.setText(key != null ? key + "：" : "");
                            }
                        }
                    }
                })
                .setScreenWidthP(1f)
                .setGravity(Gravity.CENTER)
                .show();

    }

    /**
     * Same setup as initAdapter but for the SN list in the open product dialog, ending with the
     * first page request.
     */
    private void initAdapter1(String skuId) {
        //设置布局管理器
        mRele_sn.setLayoutManager(new LinearLayoutManager(this));
        mSetDataViewAdapter2 = new CurrentSnAdapter(this, R.layout.sn_layout_item);
        mSetDataViewAdapter2.setEmptyView(R.layout.public_list_no_data, (ViewGroup) mRele_sn.getParent());
        //设置adapter
        mRele_sn.setAdapter(mSetDataViewAdapter2);
        // 设置加载更多监听器
        mSetDataViewAdapter2.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore1();
            }
        });

        initRefreshLayout1();

        //请求网络加载数据
        refresh1();
    }

    private void initRefreshLayout1() {
        mSwipeLayout1.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh1();
            }
        });
    }

    //刷新
    private void refresh1() {
        // Starts again from SN page 1 and turns load-more off until the response arrives.
        mNextRequestPage1 = 1;
        mSetDataViewAdapter2.setEnableLoadMore(false);
        getSn(true);

    }

    //加载更多
    private void loadMore1() {
        // mNextRequestPage1 is only set to 1 or incremented, so this call appends a page.
        getSn(mNextRequestPage1 == 0 ? true : false);
    }

    /**
     * Requests one SN page for mSkuId under the current user's stored id as channelId, and passes
     * the parsed list to setData1.
     */
    private void getSn(boolean isRefresh) {
        Map<String, Object> map = new TreeMap<String, Object>();
        map.put("skuId", mSkuId);
        map.put("channelId", MainApplication.mSpUtils.getString("id"));
        map.put("pageNum", mNextRequestPage1);
        map.put("pageSize", PAGE_SIZE1);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getSn(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                Gson gson = new Gson();
                SnModel snModel = gson.fromJson(data.toString(), SnModel.class);
                List<SnModel.ListBean> list = snModel.getList();
                if (isRefresh) {
                    setData1(isRefresh, list);
                    mSetDataViewAdapter2.setEnableLoadMore(true);
                    mSwipeLayout1.setRefreshing(false);
                } else {
                    setData1(isRefresh, list);
                }
            }

            @Override
            public void error(String msg) {
                showtoas(msg);

            }
        });


    }

    /**
     * SN counterpart of setData without a mirror list: a page shorter than 100, for example 40,
     * ends paging, and a full page of 100 allows the next one.
     */
    private void setData1(boolean isRefresh, List<SnModel.ListBean> list) {
        mNextRequestPage1++;
        final int size = null == list ? 0 : list.size();
        if (isRefresh) {
            mSetDataViewAdapter2.setNewData(list);
        } else {
            if (size > 0) {
                mSetDataViewAdapter2.addData(list);
            }
        }
        if (size < PAGE_SIZE1) {
            //第一页如果不够一页就不显示没有更多数据布局
            mSetDataViewAdapter2.loadMoreEnd(isRefresh);

        } else {
            mSetDataViewAdapter2.loadMoreComplete();
        }
        mSetDataViewAdapter2.setEnableLoadMore(true);
        mSwipeLayout1.setRefreshing(false);

    }

    /**
     * Address list for the popup, showing name, phone and address and marking the single selected
     * row.
     */
    private class SetDataViewAdapter extends BaseQuickAdapter<AddressModel.ListBean, BaseViewHolder> {
        private int selected = 0;
        private MyOnItemClickListener onItemClickListener;
        private Context mContext;
        private String orderPlaceTime;

        private SetDataViewAdapter(Context context, int layout) {
            super(layout);
            this.mContext = context;
        }

        @Override
        protected void convert(final BaseViewHolder helper, AddressModel.ListBean listBean) {
            RequestOptions options = new RequestOptions();//创建一个Options
            options.skipMemoryCache(true);//跳过内存缓存
            options.placeholder(R.mipmap.goods_orders_placeholder);//占位图
            options.diskCacheStrategy(DiskCacheStrategy.NONE); //禁止磁盘缓存
            // 收货人姓名
            helper.setText(R.id.tv_order_place_time, listBean.getRecName() != null ? "" + listBean.getRecName() : "");
            // 收货人电话
            helper.setText(R.id.tv_phone, listBean.getRecMobile() != null ? "" + listBean.getRecMobile() : "");
            // 收货地址
            helper.setText(R.id.tv_order_machine_name, listBean.getRecAddr() != null ? "" + listBean.getRecAddr() : "");

            //子控件监听
            helper.addOnClickListener(R.id.rl_orders_item);
            helper.addOnClickListener(R.id.tv_orders_status);
            helper.addOnClickListener(R.id.tv_ck);
            // Only the row whose layout position equals selected gets the checked icon; the rest
            // get the unchecked one.
            if (selected == helper.getLayoutPosition()) {
                helper.setImageResource(R.id.iv_ck, R.mipmap.choose);
            } else {
                helper.setImageResource(R.id.iv_ck, R.mipmap.all_choose);
            }
            //条目监听
            helper.setOnClickListener(R.id.rl_orders_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onItemClickListener) {
                        // getAdapterPosition is read when the click happens, so the position
                        // matches the row's place at that moment and not at bind time.
                        onItemClickListener.onItemClick(v, helper.getAdapterPosition());
                    }
                }
            });

        }

        /**
         * notifyDataSetChanged rebinds every row, which clears the previous check and draws the
         * new one.
         */
        public void setSelection(int position) {
            this.selected = position;
            notifyDataSetChanged();
        }

        public void setMyOnItemClickListener(MyOnItemClickListener myOnItemClickListener) {
            this.onItemClickListener = myOnItemClickListener;
        }

    }

    /**
     * Product rows in the form: name with spec value, current stock, and a quantity field whose
     * edits are passed to the activity through SaveEditListener.
     */
    public class PinpaiListAdapter extends BaseQuickAdapter<CurrentInventoryModel.ListBean, BaseViewHolder> {

        private int mposinon;

        public PinpaiListAdapter(int item_inventory) {
            super(item_inventory);
        }

        @Override
        protected void convert(BaseViewHolder helper, CurrentInventoryModel.ListBean item) {
            helper.setText(R.id.tv_count_item, "(库存：" + item.getCurrentNumber() + ")");
            //解析颜色
            String specData = item.getSpecData();
            Gson gson = new Gson();
            //json转换成对象数组
            CurrentInventoryColor[] sStatus = gson.fromJson(specData, CurrentInventoryColor[].class);
            // Gson yields null for null specData, so an absent spec or an empty array shows just
            // the product name.
            if (sStatus == null || !(sStatus.length > 0)) {
                helper.setText(R.id.tv_name_color, item.getProductName());
            } else {
                //转成list
                List<CurrentInventoryColor> statuses = Arrays.asList(sStatus);
                if (statuses != null && statuses.size() > 0) {
                    // Each pass overwrites the title, so a product with several spec entries shows
                    // the name with the last entry's value.
                    for (int i = 0; i < statuses.size(); i++) {
                        //获取数据
                        String key = statuses.get(i).getKey();
                        String value1 = statuses.get(i).getValue();
                        helper.setText(R.id.tv_name_color, item.getProductName() + "-" + value1);

                    }
                }
            }

            EditText view = helper.getView(R.id.et_count);
            // The watcher keeps the bound item for its SKU and the holder for reading the field's
            // tag.
            TextSwitch textSwitch = new TextSwitch(helper, item);
            view.addTextChangedListener(textSwitch);
            // The tag holds the row position that afterTextChanged reads on each edit, and it is
            // rewritten on every bind.
            helper.getView(R.id.et_count).setTag(helper.getLayoutPosition());


        }

        /**
         * Stores a position and redraws every row; convert does not read the stored value.
         */
        public void getchange(int posinon) {
            this.mposinon = posinon;
            notifyDataSetChanged();
        }

        /**
         * Reports each edit of a row's quantity field to the activity as a BatchModel of the typed
         * text and the row's SKU.
         */
        class TextSwitch implements TextWatcher {
            private BaseViewHolder mHolder;
            private CurrentInventoryModel.ListBean item;

            public TextSwitch(BaseViewHolder helper, CurrentInventoryModel.ListBean item) {
                this.mHolder = helper;
                this.item = item;
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //得到activity
                SaveEditListener mSaveEditListener = (SaveEditListener) mContext;
                if (s != null) {
                    // The whole current text is sent, "" included when the field is cleared, under
                    // the position taken from the field's tag; the tag must parse as an int.
                    mSaveEditListener.SaveEdit(Integer.parseInt(mHolder.getView(R.id.et_count).getTag().toString()), new BatchModel(s.toString(), item.getSkuId()));
                }
            }
        }
    }

}
