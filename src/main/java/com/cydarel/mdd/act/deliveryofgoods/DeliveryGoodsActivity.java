/*
 * Runs the stock-out screen: a paged product list filtered by brand and category drop-down menus,
 * a dialog that pages through one product's serial numbers, and a bottom dialog that ships a
 * quantity of one product to a downstream address. Every request goes through a
 * BaseAllPresenterImpl callback whose data is printed to text and parsed with Gson before it fills
 * an adapter. Filters, page counters, the chosen address and the serial-number options live in
 * activity fields that the menus, dialogs, popup and scan results read and write. A stock-out
 * therefore expects the address popup, opened from the dialog after a phone lookup, to have set
 * the recipient fields before commit. Scanned codes come back through onActivityResult into the
 * edit texts of the most recently shown stock-out dialog.
 */
package com.cydarel.mdd.act.deliveryofgoods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import cn.cyvoto.commonbase.utils.ToastUtils;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.AddressModel;
import cn.cyvoto.networkrequest.model.BrandsDefaultModel;
import cn.cyvoto.networkrequest.model.CkModel;
import cn.cyvoto.networkrequest.model.LoginModel;
import cn.cyvoto.networkrequest.model.SnModel;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.norbevex.dropdownmenu.DropdownMenu;
import com.norbevex.dropdownmenu.listener.OnChooseListener;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.CustomScanActivity;
import com.cydarel.mdd.act.kcmanager.SearchActivity;
import com.cydarel.mdd.adapter.inventorymanagement.GirdDropDownAdapter;
import com.cydarel.mdd.adapter.inventorymanagement.ListDropDownAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.custom.AnimatedHeader;
import com.cydarel.mdd.custom.CustomListContent;
import com.cydarel.mdd.custom.CustomListType;
import com.cydarel.mdd.fragment.inventorymanagement.adapter.CurrentSnAdapter;
import com.cydarel.mdd.myinerface.MyOnItemClickListener;
import com.cydarel.mdd.mymodel.BrandListModle;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;
import com.cydarel.mdd.mymodel.CurrentInventoryModel;
import com.cydarel.mdd.mymodel.SpleixingModel;
import com.cydarel.mdd.view.dropdownmeun.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 *出库管理
 */
public class DeliveryGoodsActivity extends BaseActivity implements View.OnTouchListener {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_goods_orders)
    RecyclerView recycler_goods_orders;
    @BindView(R.id.iv_rt_title)
    ImageView ivRtTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.commoditybrand_txt)
    TextView commoditybrand_txt;
    @BindView(R.id.commoditytype_txt)
    TextView commoditytype_txt;
    @BindView(R.id.iv_home_kefu_float)
    ImageView iv_home_kefu_float;
    /**
     * Used only for the address lookup by phone; every other request goes through allPresenter,
     * and init attaches both to this activity.
     */
    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * Adapter of the main product list; it also forwards each row's stock-out and view-numbers
     * taps through OnBrandClickListener.
     */
    private PinpaiListAdapter mSetDataViewAdapter;
    /**
     * Address list adapter inside the popup, created again each time setButtonListeners runs.
     */
    private SetDataViewAdapter mSetDataViewAdapter1;
    /**
     * Holds only the page parsed by the latest GetData response; the adapter keeps the accumulated
     * rows.
     */
    private List<CurrentInventoryModel.ListBean> mList;
    private BaseAllPresenterImpl allPresenter;
    /**
     * Address popup; bottomwindow builds a new one only when this is null or not showing.
     */
    private  PopupWindow popupWindow;
    /**
     * 商品分页
     */
    private static final int PAGE_SIZE = 10;
    /**
     * 编号分页
     */
    private static final int PAGE_SIZE1 = 100;
    /**
     * Addresses from the last phone lookup; the popup uses a row's position directly as an index
     * into this list, so it must be the same list the adapter was given.
     */
    private List<AddressModel.ListBean> mList1;
    private List<View> popupViews = new ArrayList<>();
    private ListDropDownAdapter ageAdapter;
    private GirdDropDownAdapter cityAdapter;
    /**
     * Category menu entries; after initRe1 succeeds, index 0 is the 全部 entry with id "", and the
     * menu's chosen index is read straight from this list.
     */
    private ArrayList<SpleixingModel> productCategorylist = new ArrayList<>();
    /**
     * Brand menu entries; brandList puts the 全部 entry with id "" at index 0, ahead of the server
     * brands.
     */
    private ArrayList<BrandListModle> mbrandList = new ArrayList<>();
    private int mNextRequestPage = 1;
    /**
     * Page counter for the serial-number list in the view-numbers dialog; refresh1 sets it to 1
     * before the first request.
     */
    private int mNextRequestPage1;
    private List<BrandsDefaultModel.DataBean> brandLists;
    private EditText et_begin;
    private EditText et_end, mEt_phone;
    /**
     * Serial fill mode sent in CkModel: "1" for range, "2" for one by one, and "" until the user
     * picks. It is a field, so a later dialog starts with the last choice.
     */
    private String fillType = "";
    /**
     * "1" lets the server pick serials and makes the commit send an empty serial list; "0" is
     * manual. Like fillType, it carries over from one dialog to the next.
     */
    private String isSnAutoSelect = "1";
    /**
     * getSn reads mSkuId, and the view-numbers tap sets it before the dialog loads; mAccountId is
     * the receiving channel picked in the address popup.
     */
    private String mSkuId = "",mAccountId;
    private ArrayList<CkModel> mCkModels = new ArrayList<>();
    /**
     * Serials typed or scanned one by one; it is rebuilt on each commit.
     */
    private ArrayList<String> snList = new ArrayList<>();
    /**
     * Recipient label of the current stock-out dialog; it is written when an address is picked in
     * the popup.
     */
    private TextView mTv_rectname;
    private EditText mEt_zhuge;
    private ListView sexView;
    private String mRecName;
    /**
     * Id of the chosen address, sent as addressId; it stays 0 until an address is picked.
     */
    private int mAddressId;
    private BrandListModle[] mBrandListModles;
    private SwipeRefreshLayout mSwipeLayout1;
    private RecyclerView mRele_sn;
    private CurrentSnAdapter mSetDataViewAdapter2;

    @Override
    public void init(Bundle savedInstanceState) {
        // Two presenters are created and attached to this activity: baseAllPresenter serves the
        // address lookup and allPresenter serves every other request.
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        allPresenter = new BaseAllPresenterImpl();
        allPresenter.attachView(this);
        tvTitle.setText("商品出库");
        StautsBar(viTitle);
        // initAdapter's refresh() sends the first product request before the brand and category
        // lists arrive. The menus are built over the same list objects, which the callbacks fill
        // in place when their responses come back.
        initAdapter();
        //商品类型
        initRe1("");
        //品牌列表
        brandList();
        //商品筛选
        DropdownMenuList();

    }

    /**
     * Builds the brand and category menus over mbrandList and productCategorylist. The chosen
     * value arrives as a string index into those lists, so index 0 is the entry with an empty id,
     * which means every brand or category.
     */
    private void DropdownMenuList() {
        DropdownMenu menu = new DropdownMenu.Builder<>()
                .header(new AnimatedHeader((ViewGroup) findViewById(R.id.layout_artist_header)))
                .content(new CustomListContent(this, mbrandList))
                .build();
        menu.setOnChooseListener(new OnChooseListener<String>() {
            @Override
            public void onChoose(String id) {
                // A brand pick sets the brand label, resets the category label and filter, reloads
                // that brand's categories, and stores the brand id in keyWord, which GetData sends
                // as brandId. It then reloads page 1 with isRefresh true. Example: choosing index
                // 0 sets keyWord to "" and lists all brands.
                commoditybrand_txt.setText(mbrandList.get(Integer.parseInt(id)).getBrandName());
                commoditytype_txt.setText("品牌类型");
                initRe1(mbrandList.get(Integer.parseInt(id)).getId());
                mNextRequestPage = 1;
                mCategoryId = "";
                keyWord = mbrandList.get(Integer.parseInt(id)).getId();
                GetData(true, keyWord, "", "", "", "", "", "");
            }
        });
        DropdownMenu categoryMenu = new DropdownMenu
                .Builder<>()
                .header(new AnimatedHeader((ViewGroup) findViewById(R.id.layout_commoditytype_header)))
                .content(new CustomListType(this, productCategorylist))
                .build();
        categoryMenu.setOnChooseListener(new OnChooseListener<String>() {
            @Override
            public void onChoose(String s) {
                commoditytype_txt.setText(productCategorylist.get(Integer.parseInt(s)).getCategoryName());
                // A category pick keeps the current brand in keyWord and reloads from page 1,
                // passing the category as secondCategoryId.
                mNextRequestPage = 1;
                mCategoryId = productCategorylist.get(Integer.parseInt(s)).getId();
                GetData(true,keyWord,"",mCategoryId,"","","","");
            }
        });
    }

    /*
    * 拿到品牌列表信息
    * */
    private void brandList() {
        // Called once from init. The response data is printed to a string and parsed as an array
        // of brands, and the 全部 entry goes first so the menu's index 0 has an empty id. The list
        // is appended to, not cleared.
        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.brandList(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                Gson gson = new Gson();
                String json = data.toString();
                mBrandListModles = gson.fromJson(json, BrandListModle[].class);
                mbrandList.add(new BrandListModle("", "全部"));
                mbrandList.addAll(Arrays.asList(mBrandListModles));
            }
        });
    }


    /**
     * 拿到品牌下的商品类型
     */
    private void initRe1(String skuId) {
        // Fetches the categories of one brand, with "" at start-up. On success the list is cleared
        // before the 全部 entry is added, so a new brand's categories replace the old ones in the
        // same list object that the category menu was built over.
        Map<String, Object> params = new HashMap<>();
        params.put("branId", skuId);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.getListOfCate(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                Gson gson = new Gson();
                SpleixingModel[] spleixingModel = gson.fromJson(data.toString(), SpleixingModel[].class);
                productCategorylist.clear();
                productCategorylist.add(new SpleixingModel("", "全部"));
                productCategorylist.addAll(Arrays.asList(spleixingModel));
            }
        });

    }


    @OnClick({R.id.iv_back, R.id.iv_rt_title,R.id.iv_home_kefu_float})
    @Override
    public void onAllClick(View view) {
        // Back closes this screen with the reverse transition. The title icon opens SearchActivity
        // and the floating button opens BatchIssueActivity, both with the forward transition.
        switch (view.getId()) {
            //返回
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.tran_pre_enter, R.anim.tran_pre_exit);
                break;
            case R.id.iv_rt_title:
                startActivity(new Intent(this, SearchActivity.class));
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.iv_home_kefu_float:
                startActivity(new Intent(this, BatchIssueActivity.class));
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
        }
    }

    /**
     * Wires the product list (adapter, empty view, row callbacks, load-more and pull-to-refresh),
     * then refresh() loads page 1.
     */
    private void initAdapter() {
        recycler_goods_orders.setLayoutManager(new LinearLayoutManager(this));
        //适配器
        mSetDataViewAdapter = new PinpaiListAdapter(R.layout.item_delivery_goods);
        //空视图
        mSetDataViewAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) recycler_goods_orders.getParent());
        recycler_goods_orders.setAdapter(mSetDataViewAdapter);
        // The stock-out tap goes to showdialog and the view-numbers tap goes to gethomedialog;
        // showMine does nothing here.
        mSetDataViewAdapter.setOnClickListener(new PinpaiListAdapter.OnBrandClickListener() {
            /*
            * 出库
            * */
            @Override
            public void showDiaLog(String skuId, String isEnableSn, int mCurrentNumber) {
                showdialog(skuId, isEnableSn,mCurrentNumber);
            }

            @Override
            public void showMine(String s, View view) {
            }

            /*
            * 查看编号
            * */
            @Override
            public void detail(CurrentInventoryModel.ListBean listBean, String skuId) {
                // mSkuId must be set before gethomedialog runs, because the serial-number request
                // inside the dialog reads this field rather than the skuId argument.
                mSkuId = skuId;
                gethomedialog(listBean,skuId,MainApplication.mSpUtils.getString("id"));
            }
        });
        //加载更多
        mSetDataViewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
          });
        //刷新
        initRefreshLayout();
        refresh();
    }



    /**
     * 首页 -- 查看编号弹窗
     *
     * @param listBean
     * @param skuId
     * @param id
     */
    private void gethomedialog(CurrentInventoryModel.ListBean listBean, String skuId, String id) {
        //设置弹出框
        new ZZDialog.Builder(this)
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
                    TextView tv_color = contentView.findViewById(R.id.tv_color);
                    TextView tv_co = contentView.findViewById(R.id.tv_co);//规格
                    // The dialog's refresh layout and list are kept in fields because setData1 and
                    // the refresh listener reach them after this builder returns. initAdapter1
                    // then loads page 1 of serial numbers.
                    mSwipeLayout1 = contentView.findViewById(R.id.swipeLayout1);
                    mRele_sn = contentView.findViewById(R.id.rele_sn);
                    initAdapter1(skuId);
                    CardView card_dialog = contentView.findViewById(R.id.card_dialog);
                    //关闭弹窗
                    iv_close.setOnClickListener(view -> {
                        dialog.dismiss();
                    });
                    //图片
                    GlideUtil.GlideUtils(DeliveryGoodsActivity.this, listBean.getProductPicture() != null ? listBean.getProductPicture() : "", iv_productima);
                    //标题
                    tv_productname.setText(listBean.getProductName());
                    //库存
                    tv_number.setText(listBean.getCurrentNumber() + "");
                    //类型
                    tv_leixing.setText(listBean.getCategoryName());
                    //颜色
                    String specData = listBean.getSpecData();
                    Gson gson = new Gson();
                    // specData is a JSON array of key/value specs; when it is null or empty, the
                    // color and spec labels keep their layout text.
                    if (specData != null && !specData.isEmpty()) {
                        CurrentInventoryColor[] array = gson.fromJson(specData, CurrentInventoryColor[].class);
                        List<CurrentInventoryColor> specDataBeans = Arrays.asList(array);
                        if (specDataBeans != null && specDataBeans.size() > 0) {
                            // Each entry overwrites both labels, so only the last spec shows.
                            // Example: [{key: Color, value: Red}, {key: Size, value: L}] leaves
                            // "Size：" and "L".
                            for (int i = 0; i < specDataBeans.size(); i++) {
                                String key = specDataBeans.get(i).getKey();
                                //赋值
                                String value = specDataBeans.get(i).getValue();
                                tv_color.setText(value != null ? value + "" : "");
                                tv_co.setText(key != null ? key + "：" : "");
                            }
                        }
                    }
                }).setScreenWidthP(1f)
                .setGravity(Gravity.CENTER)
                .show();

    }

    /**
     * Creates a fresh serial-number adapter each time the view-numbers dialog is shown, hooks
     * load-more to loadMore1 and pull-to-refresh to refresh1, then requests page 1.
     */
    private void initAdapter1(String skuId) {
        mRele_sn.setLayoutManager(new LinearLayoutManager(this));
        //适配器
        mSetDataViewAdapter2 = new CurrentSnAdapter(this, R.layout.sn_layout_item);
        //空视图
        mSetDataViewAdapter2.setEmptyView(R.layout.public_list_no_data, (ViewGroup) recycler_goods_orders.getParent());
        mRele_sn.setAdapter(mSetDataViewAdapter2);
        //加载更多
        mSetDataViewAdapter2.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore1();
            }
        });
        //刷新
        initRefreshLayout1();
        refresh1();
    }

    /**
     * 刷新1
     */
    private void refresh1() {
        // Restarting at page 1 with isRefresh true makes setData1 replace the rows instead of
        // appending them.
        mNextRequestPage1 = 1;
        mSetDataViewAdapter2.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        getSn(true);

    }

    /**
     * 加载更多1
     */
    private void loadMore1() {
        // isRefresh is true only when the counter is 0. refresh1 sets it to 1 and setData1 only
        // increases it, so after the first load this appends the next page.
        getSn(mNextRequestPage1 == 0);
    }


    /**
     * 获取编号列表数据
     *
     * @param isRefresh
     */
    private void getSn(final boolean isRefresh) {
        // A TreeMap keeps the parameters in key order. channelId is the logged-in account's stored
        // id and pageSize is 100.
        Map<String, Object> params = new TreeMap<>();
        params.put("skuId", mSkuId);
        params.put("channelId", MainApplication.mSpUtils.getString("id"));
        params.put("pageNum", mNextRequestPage1);
        params.put("pageSize", PAGE_SIZE1);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        allPresenter.getSn(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                Gson gson = new Gson();
                String json = data.toString();
                SnModel snModel = gson.fromJson(json, SnModel.class);
                List<SnModel.ListBean> list = snModel.getList();
                // Both branches call setData1, which already re-enables load-more and stops the
                // spinner; the refresh branch repeats those two steps.
                if (isRefresh) {
                    setData1(isRefresh, list);
                    //请求完成，重新启用
                    mSetDataViewAdapter2.setEnableLoadMore(true);
                    mSwipeLayout1.setRefreshing(false);
                } else {
                    setData1(isRefresh, list);
                }


            }

            @Override
            public void error(String msg) {
                // A failed request only shows the message and leaves the page counter as it was,
                // so the next load-more asks for the same page again.
                showtoas(msg);
            }
        });

    }

    /**
     * 刷新数据
     *
     * @param isRefresh
     * @param data
     */
    private void setData1(boolean isRefresh, List<SnModel.ListBean> data) {
        // The counter advances on every response, even an empty one. With PAGE_SIZE1 = 100, a
        // refresh returning 37 serials sets the data and calls loadMoreEnd(true), which ends
        // paging without the no-more footer. A load-more returning 100 appends them and calls
        // loadMoreComplete, so the next scroll asks for the following page.
        mNextRequestPage1++;
        // A null list counts as size 0: a refresh still passes it to setNewData, and a load-more
        // adds nothing.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mSetDataViewAdapter2.setNewData(data);
        } else {
            if (size > 0) {
                mSetDataViewAdapter2.addData(data);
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
     * Pull-to-refresh inside the dialog restarts the serial list from page 1.
     */
    private void initRefreshLayout1() {
        mSwipeLayout1.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh1();
            }
        });
    }

    /**
     * Pull-to-refresh on the main list restarts the products from page 1 with the current filters.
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
        // The brand filter comes from keyWord inside GetData and the category from mCategoryId, so
        // a refresh keeps both menu choices.
        mNextRequestPage = 1;
        mSetDataViewAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        GetData(true, "", "", mCategoryId, "", "", "", "");

    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // mNextRequestPage is 1 after a refresh and only grows in setData, so this call appends
        // the next page under the current category.
        GetData(mNextRequestPage == 0, "", "", mCategoryId, "", "", "", "");
    }

    /**
     * 产品列表，品牌取自当前选中的品牌
     *
     * @param isRefresh
     * @param keyWord
     * @param firstCategoryId
     * @param secondCategoryId
     * @param thirdCategoryId
     * @param fourthCategoryId
     * @param sku
     * @param productName
     */
    private void GetData(boolean isRefresh, String keyWord, String firstCategoryId, String secondCategoryId, String thirdCategoryId, String fourthCategoryId, String sku, String productName) {
        Map<String, Object> params = new HashMap<>();
        // pageNum is the counter that setData advanced after the previous response. keyword always
        // goes out empty, and firstCategoryId is not sent.
        params.put("pageNum", mNextRequestPage);
        params.put("pageSize", PAGE_SIZE);
        params.put("keyword", "");
        // The brand filter is read from the keyWord field, not from the keyWord parameter. That is
        // why refresh() and loadMore() can pass "" and still keep the brand last picked in the
        // brand menu. Every other filter comes only from this call's arguments: secondCategoryId
        // goes out as categoryId, thirdCategoryId as skuCode, fourthCategoryId as status, sku as
        // channelId and productName as productCode. refresh() and loadMore() pass the category
        // last picked in the second menu as secondCategoryId.
        params.put("brandId", this.keyWord);
        params.put("categoryId", secondCategoryId);
        params.put("skuCode", thirdCategoryId);
        params.put("status", fourthCategoryId);
        params.put("channelId", sku);
        params.put("productCode", productName);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.channelProduct(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                Gson gson = new Gson();
                String json = data.toString();
                Log.i("fsdfasdf", "Success: " + json);
                CurrentInventoryModel productModel = gson.fromJson(json, CurrentInventoryModel.class);
                // The parsed page is kept in mList and handed to setData, which either replaces
                // the adapter's rows or appends them.
                mList = productModel.getList();

                if (isRefresh) {
                    setData(isRefresh, mList);
                    //请求完成，重新启用
                    mSetDataViewAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(isRefresh, mList);

                }

            }

            @Override
            public void error(String msg) {
                // On failure the page counter is not advanced, so a later load-more retries the
                // same page.
                showtoas(msg);
            }
        });

    }

    /**
     * 刷新数据
     *
     * @param isRefresh
     * @param data
     */
    private void setData(boolean isRefresh, List<CurrentInventoryModel.ListBean> data) {
        // Example with PAGE_SIZE = 10: a refresh returning 10 products shows them, moves the
        // counter from 1 to 2 and calls loadMoreComplete. A following load-more returning 4
        // appends them, moves the counter to 3 and calls loadMoreEnd(false), which shows the
        // no-more footer.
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
        mSetDataViewAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_delivery;
    }




    /**
     * Acts only on the one-by-one serial field, which showdialog registers. Returning false lets
     * the EditText still process every touch; this only changes whether the parent may intercept.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.et_zhuge) {
            //判断EditText中是否有垂直滚动条
            if (canVerticalScroll(mEt_zhuge)) {
                //“多点触控”禁止事件向父控件传递
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    //解决与父控件的滑动冲突,可以继续向父控件传递事件
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;

    }

    /**
     * Compares the text layout height with the field's inner height. Example: a 300 px layout in a
     * 200 px field with 20 px padding top and bottom gives an extent of 160 and a difference of
     * 140; at scrollY 0 the result is true because 0 < 139. Text shorter than the field, with a
     * difference of -50, fails both tests at scrollY 0 and gives false.
     */
    private boolean canVerticalScroll(EditText mEt) {
        //滚动的距离
        int scrollY = mEt.getScrollY();
        //控件内容的总高度
        int scrollRange = mEt.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = mEt.getHeight() - mEt.getCompoundPaddingTop() - mEt.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;
        // Text that exactly fills the field cannot scroll.
        if (scrollDifference == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollDifference - 1);

    }

    /**
     * Brand id of the current brand filter, "" for all brands. The brand menu sets it and GetData
     * sends it as brandId.
     */
    private String keyWord = "";

    /**
     * Current category id from the type menu; "" means all categories.
     */
    private String mCategoryId = "";

    /**
     * 弹窗
     */
    private void bottomwindow(  View view) {
        // If the popup is already showing it is left alone, so repeated taps do not stack popups.
        if ( popupWindow == null || !popupWindow.isShowing()) {
            LinearLayout layout;
            layout = (LinearLayout) getLayoutInflater().inflate(R.layout.yk_select, null);

            // 3.定义一个PopupWindow
            // 参1:布局的View
            // 参2:宽度
            // 参3:高度
            popupWindow = new PopupWindow(layout,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//调用者指定的popupWindow的宽高度

            popupWindow.setFocusable(true);

            // A background drawable is set so the focusable popup can be dismissed by touching
            // outside it or pressing back.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());

            //获取在当前窗口内的绝对坐标
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // The full-size popup is anchored below the receiving-info row of the stock-out
            // dialog.
            popupWindow.showAsDropDown(view);

            // 4.设置popupWindow里的按钮的事件
            setButtonListeners(layout);

        }
    }

    /**
     * Fills the popup's list with mList1 from the last lookup. Picking a row marks it as selected,
     * copies the recipient name to the dialog's label, stores the account id and address id in the
     * fields that singleOut sends, and closes the popup.
     */
    private void setButtonListeners(LinearLayout layout) {
        RecyclerView sexviewtb = layout.findViewById(R.id.rv_select);
        TextView mTv_cancel = layout.findViewById(R.id.tv_cancel);
        TextView mTv_takephoto = layout.findViewById(R.id.tv_takephoto);
        mTv_takephoto.setText("单品出库");

        //适配器1
        sexviewtb.setLayoutManager(new LinearLayoutManager(this));
        //适配器1
        mSetDataViewAdapter1 = new SetDataViewAdapter(this, R.layout.delivery_address_item);
        sexviewtb.setAdapter(mSetDataViewAdapter1);
        mSetDataViewAdapter1.setNewData(mList1);
        mSetDataViewAdapter1.setMyOnItemClickListener(new MyOnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // postion indexes mList1 directly because the adapter was given that same list.
                mSetDataViewAdapter1.setSelection(postion);
                mRecName = mList1.get(postion).getRecName();
                mTv_rectname.setText(mRecName);
                mAccountId = mList1.get(postion).getAccountId();
                mAddressId = mList1.get(postion).getId();
                popupWindow.dismiss();
            }

            @Override
            public void onLongItemClick(View view, int postion) {

            }
        });

        mTv_cancel.setOnClickListener(view -> {
            popupWindow.dismiss();
        });
    }

    /**
     * 更改和出库弹窗
     *
     * @param skuId
     * @param isEnableSn
     * @param mCurrentNumber
     */
    private void showdialog(String skuId, String isEnableSn, int mCurrentNumber) {
        // Builds the stock-out sheet for one SKU. Views that later callbacks write to (recipient
        // label, phone, range start and end, and the one-by-one field) are stored in activity
        // fields, and each new dialog replaces them.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.yk_delivery_good)
                .setCancelableOutSide(true)
                .setWindowBackgroundP(0.5f)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, contentView, position) -> {
                    //取消
                    ImageView mIv_cancel = contentView.findViewById(R.id.tv_cancel);
                    ImageView mIv_select = contentView.findViewById(R.id.iv_select);
                    //自动
                    ImageView mIv_zidong = contentView.findViewById(R.id.iv_zidong);
                    //手动
                    ImageView mIv_shoudong = contentView.findViewById(R.id.iv_shoudong);
                    //区间填充
                    ImageView mIv_qujian = contentView.findViewById(R.id.iv_qujian);
                    //逐个输入
                    ImageView mIv_zhuge = contentView.findViewById(R.id.iv_zhuge);
                    //保存出库
                    TextView mTv_commit = contentView.findViewById(R.id.tv_commit);
                    //出库方式编号
                    TextView mTv_takephoto = contentView.findViewById(R.id.tv_takephoto);
                    TextView mTv_methond = contentView.findViewById(R.id.tv_methond);
                    RelativeLayout mRl_shuliang = contentView.findViewById(R.id.rl_shuliang);
                    RelativeLayout rlpil = contentView.findViewById(R.id.rlpil);
                    //收货信息
                    mTv_rectname = contentView.findViewById(R.id.tv_rectname);

                    TextView kucunnum_txt = contentView.findViewById(R.id.kucunnum_txt);
                    //库存
                    kucunnum_txt.setText("库存("+mCurrentNumber+")");
                    mTv_takephoto.setText("单商品出库");
                    //电话
                    mEt_phone = contentView.findViewById(R.id.et_phone);
                    //开始
                    et_begin = contentView.findViewById(R.id.et_begin);
                    //结束
                    et_end = contentView.findViewById(R.id.et_end);
                    //自动出库数量
                    EditText mEt_zidong = contentView.findViewById(R.id.et_zidong);
                    mEt_zhuge = contentView.findViewById(R.id.et_zhuge);
                    LinearLayout mLl_zidong = contentView.findViewById(R.id.ll_zidong);
                    LinearLayout mLl_shoudong = contentView.findViewById(R.id.ll_shoudong);
                    LinearLayout mLl_qujian = contentView.findViewById(R.id.ll_qujian);
                    LinearLayout mLl_zhuge = contentView.findViewById(R.id.ll_zhuge);
                    //方式编号
                    LinearLayout mLl_fangshi = contentView.findViewById(R.id.ll_fangshi);
                    //逐个输入
                    LinearLayout mLl_zhugeshuru = contentView.findViewById(R.id.ll_zhugeshuru);
                    //收货
                    RelativeLayout mRl_takephoto = contentView.findViewById(R.id.rl_select);
                    //编号填写
                    LinearLayout mLl_bianhaotianxie = contentView.findViewById(R.id.ll_bianhaotianxie);
                    //编号填写
                    LinearLayout mLl_bianhaoxuanze = contentView.findViewById(R.id.ll_bianhao);
                    //手动配置列表
                    LinearLayout mLl_shoudongxuanze = contentView.findViewById(R.id.ll_shoudongxuanze);
                    //自动配置列表
                    LinearLayout mLl_zidongxuanze = contentView.findViewById(R.id.ll_zidongxuanze);
                    LinearLayout lin_startscancode = contentView.findViewById(R.id.lin_startscancode);
                    LinearLayout lin_endscancode = contentView.findViewById(R.id.lin_endscancode);
                    LinearLayout onebyoneLin = contentView.findViewById(R.id.onebyone_lin);

                    //触摸监听事件
                    mEt_zhuge.setOnTouchListener(this);
                    // isEnableSn "0" marks a product without serial numbers: only the quantity is
                    // asked for and the serial method block is hidden. Any other value shows the
                    // block.
                    if(isEnableSn.equals("0")){
                        mTv_methond.setText("出库数量");
                        mLl_fangshi.setVisibility(View.GONE);
                    }else{
                        mTv_methond.setText("编号选择方式");
                        mLl_fangshi.setVisibility(View.VISIBLE);
                    }
                    //选择地址
                    mRl_takephoto.setOnClickListener(view -> {
                        // Addresses are looked up by the typed phone number; an empty field only
                        // shows a toast and sends no request.
                        if (!TextUtils.isEmpty(mEt_phone.getText().toString())) {
                            GetData(mEt_phone.getText().toString(), rlpil);
                        } else {
                            showtoas("请输入手机号");
                        }
                    });

                    //自动配置

                    mLl_zidong.setOnClickListener(view -> {
                        // Automatic mode hides the manual serial blocks and shows the automatic
                        // block; the choice stays in isSnAutoSelect for the commit.
                        isSnAutoSelect = "1";
                        mIv_zidong.setImageResource(R.mipmap.choose);
                        mIv_shoudong.setImageResource(R.mipmap.unchoose);
                        mLl_bianhaotianxie.setVisibility(View.GONE);
                        mLl_bianhaoxuanze.setVisibility(View.GONE);
                        mLl_shoudongxuanze.setVisibility(View.GONE);
                        mLl_zidongxuanze.setVisibility(View.VISIBLE);
                    });

                    mLl_shoudong.setOnClickListener(view -> {
                        // Manual mode shows the serial entry blocks, and fillType then decides
                        // between range and one-by-one entry.
                        isSnAutoSelect = "0";
                        mIv_zidong.setImageResource(R.mipmap.unchoose);
                        mIv_shoudong.setImageResource(R.mipmap.choose);
                        mLl_bianhaotianxie.setVisibility(View.VISIBLE);
                        mLl_bianhaoxuanze.setVisibility(View.VISIBLE);
                        mLl_shoudongxuanze.setVisibility(View.VISIBLE);
                        mLl_zidongxuanze.setVisibility(View.GONE);
                    });


                    /*
                    * @param:fillType:填充方式 区间填充1 逐个输入2
                    * */
                    mLl_qujian.setOnClickListener(view -> {
                        // Range fill hides the one-by-one input and shows the manual selection
                        // block again.
                        fillType = "1";
                        mLl_zhugeshuru.setVisibility(View.GONE);
                        mLl_shoudongxuanze.setVisibility(View.VISIBLE);
                        mIv_qujian.setImageResource(R.mipmap.choose);
                        mIv_zhuge.setImageResource(R.mipmap.unchoose);
                    });

                    /*
                    * 逐个输入
                    * */
                    mLl_zhuge.setOnClickListener(view -> {
                        // One-by-one fill hides the manual selection block and shows the
                        // comma-separated serial input.
                        fillType = "2";
                        mIv_qujian.setImageResource(R.mipmap.unchoose);
                        mIv_zhuge.setImageResource(R.mipmap.choose);
                        mLl_shoudongxuanze.setVisibility(View.GONE);
                        mLl_zhugeshuru.setVisibility(View.VISIBLE);
                    });

                    //保存出库
                    mTv_commit.setOnClickListener(view -> {
                        //出库
                        mCkModels.clear();
                        // snList is cleared and rebuilt from the one-by-one text on every commit,
                        // so earlier attempts leave nothing behind.
                        snList.clear();
                        //开始
                        String mbegin = et_begin.getText().toString();
                        //结束
                        String mend = et_end.getText().toString();
                        //逐个
                        String mEt_Zhuge = mEt_zhuge.getText().toString();
                         if (!TextUtils.isEmpty(mEt_Zhuge)) {
                            // Serials are split on ASCII commas only. Example: "A1,A2," gives [A1,
                            // A2] because String.split drops trailing empty strings, while
                            // "A1,,A2" keeps an empty middle entry.
                            String[] split = mEt_Zhuge.split(",");
                            List<String> strings = Arrays.asList(split);
                            snList.addAll(strings);
                        }

                         // In automatic mode any typed serials are discarded, so the request
                         // carries an empty list.
                         if(isSnAutoSelect.equals("1")){
                             snList.clear();
                         }
                        // The range ends, fill mode, auto flag and serial list go into one CkModel
                        // sent as serialNumberOperateParam; the quantity text is sent separately
                        // as num.
                        CkModel ckModel1 = new CkModel(mend, fillType, isSnAutoSelect, mbegin, snList);
                        singleOut(mEt_zidong.getText().toString(),skuId,ckModel1,dialog);
                    });


                    //取消
                    mIv_cancel.setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                    //开始扫描
                    lin_startscancode.setOnClickListener(v -> {
                        // The scanner gets 1 for range scans and 2 for one-by-one scans; the
                        // request code decides which field onActivityResult fills.
                        Intent intent = new Intent(DeliveryGoodsActivity.this, CustomScanActivity.class);
                        intent.putExtra("intervalorobyo", 1);
                        startActivityForResult(intent, REQUEST_START_SCAN);

                    });
                    //结束扫描
                    lin_endscancode.setOnClickListener(v -> {
                        Intent intent = new Intent(DeliveryGoodsActivity.this, CustomScanActivity.class);
                        intent.putExtra("intervalorobyo", 1);
                        startActivityForResult(intent, REQUEST_END_SCAN);
                    });
                    //逐个编号扫描
                    onebyoneLin.setOnClickListener(v -> {
                        Intent intent = new Intent(DeliveryGoodsActivity.this, CustomScanActivity.class);
                        intent.putExtra("intervalorobyo", 2);
                        startActivityForResult(intent, REQUEST_OBO_SCAN);
                    });


                }).setCancelableOutSide(true)//点击外部是否可以取消
                .setCancelable(true)//点击返回键是否可以取消
                .setScreenWidthP(1f)//屏幕宽度比列
                .setGravity(Gravity.BOTTOM)//位置
                .show();
    }

    /**
     * 获取地址列表资料
     * @param mEt_phone
     * @param rlpil
     */
    private void GetData(String mEt_phone, View rlpil) {
        Map<String, Object> params = new HashMap<>();
        // The address lookup always asks for the first page. The size reuses PAGE_SIZE,
        // which is 10.
        params.put("page", 1);
        params.put("size", PAGE_SIZE);
        params.put("phone", mEt_phone);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        // A non-empty result opens the address popup under rlpil. An empty or missing list shows a
        // toast and leaves the address fields from any earlier pick as they were.
        baseAllPresenter.address(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                Gson gson = new Gson();
                String json = data.toString();
                AddressModel addressModel = gson.fromJson(json, AddressModel.class);
                mList1 = addressModel.getList();
                if (mList1 != null && mList1.size() > 0) {

                    bottomwindow(rlpil);
                } else {
                    Toast.makeText(DeliveryGoodsActivity.this, "暂无下级或者下级未添加地址，无法出库", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });


    }

    /**
     * 单个出库
     */
    private void singleOut(String mZidong,String skuId,CkModel ckModel1,IDialog dialog) {
        // Sends the stock-out for one SKU. channelId and addressId come from the address picked in
        // the popup and are null and 0 if none has been picked in this activity; num is the raw
        // quantity text. On success the product list reloads from page 1 to show the new stock,
        // and the dialog closes.
        Map<String, Object> params = new HashMap<>();
        params.put("channelId", mAccountId);
        params.put("addressId", mAddressId);
        params.put("num", mZidong);
        params.put("serialNumberOperateParam", ckModel1);
        params.put("skuId",skuId);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.singOUT(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                Log.i("fsdfasdf", "mAccountId: " + data.toString());
                showtoas("出库成功");
                refresh();
                dialog.dismiss();


            }
        });

    }
    /**
     * 开始
     */
    private final int REQUEST_START_SCAN = 101;
    /**
     * 结束
     */
    private final int REQUEST_END_SCAN = 102;
    /**
     * 逐个
     */
    private final int REQUEST_OBO_SCAN = 103;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, and results without data, leave the fields untouched. A
        // scan replaces the field's text rather than adding to it, so a one-by-one scan overwrites
        // serials already in that field.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_START_SCAN:
                    if (null != data) {
                        String codedContent = data.getStringExtra("codedContent");
                        et_begin.setText(codedContent);
                    }
                    break;
                case REQUEST_END_SCAN:
                    if (null != data) {
                        String codedContent = data.getStringExtra("codedContent");
                        et_end.setText(codedContent);
                    }
                    break;
                case REQUEST_OBO_SCAN:
                    if (null != data) {
                        String codedContent = data.getStringExtra("codedContent");
                        mEt_zhuge.setText(codedContent);
                    }
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * Renders one product row and forwards the stock-out and view-numbers taps to the listener the
     * activity sets; that listener must be set before any row is tapped.
     */
    static class PinpaiListAdapter extends BaseQuickAdapter<CurrentInventoryModel.ListBean, BaseViewHolder> {
        /**
         * Set by getchange, which then redraws every row; convert does not read it.
         */
        private int mposinon = 0;
        private OnBrandClickListener onClickListener;

        public PinpaiListAdapter(int item_delivery_goods) {
            super(item_delivery_goods);
        }


        public void setOnClickListener(OnBrandClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        @Override
        protected void convert(BaseViewHolder helper, CurrentInventoryModel.ListBean listBean) {
            //产品名称
            helper.setText(R.id.tv_order_machine_name, listBean.getProductName() != null ? listBean.getProductName() : "");
            helper.setText(R.id.tv_leixing, listBean.getCategoryName() != null ? listBean.getCategoryName() : "");
            // The cost price shows as ￥<price>/盒; a missing price leaves the label empty.
            helper.setText(R.id.tv_color, listBean.getCostPrice() != null ? "￥" + listBean.getCostPrice() + "/盒" : "");

            //颜色
            String specData = listBean.getSpecData();
            Gson gson = new Gson();
            // Gson returns null for a null specData, which leads to the else branch. Each spec
            // entry rewrites the type label as category+value, so only the last value shows, and a
            // null category empties the label.
            CurrentInventoryColor[] array = gson.fromJson(specData, CurrentInventoryColor[].class);
            if (array != null && array.length > 0) {
                List<CurrentInventoryColor> specDataBeans = Arrays.asList(array);
                if (specDataBeans != null && specDataBeans.size() > 0) {
                    for (int i = 0; i < specDataBeans.size(); i++) {
                        String key = specDataBeans.get(i).getKey();
                        //赋值
                        String value = specDataBeans.get(i).getValue();
                        helper.setText(R.id.tv_leixing, listBean.getCategoryName() != null ? listBean.getCategoryName() + "+" + value : "");
                    }
                }
            } else {
                helper.setText(R.id.tv_leixing, listBean.getCategoryName() != null ? listBean.getCategoryName() : "");
            }

            String isEnableSn = listBean.getIsEnableSn();
            // Only products with serials, meaning any value other than "0", show the view-numbers
            // button.
            if(isEnableSn.equals("0")){
                helper.setVisible(R.id.tv_chakanbianhao, false);
            }else{
                helper.setVisible(R.id.tv_chakanbianhao, true);
            }

            Log.i("fsdfasdf", "convert: " + specData);

            //库存
            helper.setText(R.id.tv_kc, listBean.getCurrentNumber() != 0 ? listBean.getCurrentNumber() + "" : "0");
            //图片占位长宽必须有
            RequestOptions requestOptions2 = RequestOptions.bitmapTransform(new RoundedCorners(5)).override(100, 100);
            requestOptions2.skipMemoryCache(true);
            requestOptions2.placeholder(R.mipmap.goods_orders_placeholder);
            requestOptions2.diskCacheStrategy(DiskCacheStrategy.NONE);
            GlideUtil.GlideUtils(mContext, listBean.getProductPicture(), helper.getView(R.id.iv_ima), requestOptions2);

            TextView textView = helper.itemView.findViewById(R.id.tv_order_machine_name);
            textView.getPaint().setFakeBoldText(true);
            //展示弹窗
            helper.setOnClickListener(R.id.ll_ck, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A zero-stock row is refused here with a toast, so showdialog never receives
                    // a stock of 0 from this adapter.
                    if(listBean.getCurrentNumber() == 0){
                        ToastUtils.showLongToast("当前商品库存为0，不可以出库");
                        return;
                    }
                    // Passes the SKU, serial flag and stock count to the activity, which shows
                    // them in the stock-out sheet.
                    onClickListener.showDiaLog(listBean.getSkuId(), listBean.getIsEnableSn(),listBean.getCurrentNumber());
                }

            });
            //查看编号
            helper.setOnClickListener(R.id.tv_chakanbianhao, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the whole row for the dialog's header and the SKU for the serial
                    // request.
                    onClickListener.detail(listBean,listBean.getSkuId());

                }

            });


        }

        public void getchange(int mposinon) {
            this.mposinon = mposinon;
            notifyDataSetChanged();
        }

        /**
         * Callbacks from a product row to the activity; the activity leaves showMine empty.
         */
        public interface OnBrandClickListener {
            void showDiaLog(String skuId, String isEnableSn,int mCurrentNumber);

            void showMine(String s, View view);

            void detail(CurrentInventoryModel.ListBean skuId,String mSkuId);

        }
    }

    /**
     * Address rows in the popup with a single selected mark; selected starts at 0, so the first
     * row is marked before any tap.
     */
    private class SetDataViewAdapter extends BaseQuickAdapter<AddressModel.ListBean, BaseViewHolder> {
        private Context mContext;
        private String orderPlaceTime;
        private int selected = 0;
        private MyOnItemClickListener onItemClickListener;

        private SetDataViewAdapter(Context context, int item_sb_ysd_orders_sure_goods) {

            super(item_sb_ysd_orders_sure_goods);
            this.mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, AddressModel.ListBean item) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.skipMemoryCache(true);
            requestOptions.placeholder(R.mipmap.goods_orders_placeholder);
            requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);


            helper.setText(R.id.tv_order_place_time, item.getRecName() != null ? item.getRecName() + "" : "");
            helper.setText(R.id.tv_phone, item.getRecMobile() != null ? item.getRecMobile() + "" : "");
            helper.setText(R.id.tv_order_machine_name, item.getRecAddr() != null ? item.getRecAddr() + "" : "");
            helper.addOnClickListener(R.id.rl_orders_item);
            helper.addOnClickListener(R.id.tv_orders_status);
            helper.addOnClickListener(R.id.tv_ck);
            // Only the row at the selected position gets the choose icon; setSelection redraws
            // every row to move the mark.
            if (selected == helper.getLayoutPosition()) {
                //选中的，是蓝色的有图片
                helper.setImageResource(R.id.iv_ck, R.mipmap.choose);

            } else {

                helper.setImageResource(R.id.iv_ck, R.mipmap.all_choose);
            }

            helper.setOnClickListener(R.id.rl_orders_item, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps are forwarded with the current adapter position, which
                    // setButtonListeners uses as an index into mList1.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(view, helper.getAdapterPosition());
                    }
                }
            });


        }


        /**
         * Stores the tapped position and redraws all rows so the mark moves to that row.
         */
        public void setSelection(int selected) {
            this.selected = selected;
            notifyDataSetChanged();
        }

        public void setMyOnItemClickListener(MyOnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }
    }

}
