/*
 * Lists stores matching the search box text, ten per page: each edit, pull-to-refresh or scroll to
 * the end sends a request through the presenter, and the reply's data is parsed from JSON into
 * StoreModel rows for PinpaiListAdapter. refresh, loadMore, GetData and setData share
 * mNextRequestPage, seaStri and mRequestSeq: refresh paths reset the page to 1, setData advances
 * it after each reply, and the sequence number lets only the newest request update the list. The
 * screen also keeps a cart count badge, animates add-to-cart taps, and can open a dialog with its
 * own SN list fed by getSn.
 */
package com.cydarel.mdd.act.kcmanager;

import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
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
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.IntentionSheetActivity;
import com.cydarel.mdd.act.agentstoremanagement.StoreDetailsActivity;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.fragment.inventorymanagement.adapter.CurrentSnAdapter;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;
import com.cydarel.mdd.mymodel.CurrentInventoryModel;
import com.cydarel.mdd.mymodel.SpleixingModel;
import com.cydarel.mdd.mymodel.StoreModel;
import com.cydarel.mdd.view.RatingBar;
import com.cydarel.mdd.ykutils.shoppingcartanimation.ShoppingCartAnimationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class StoreSearchActivity extends BaseActivity {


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

    private List<BrandsDefaultModel.DataBean> brandLists = new ArrayList<>();

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.iv_home_kefu_float)
    ImageView iv_home_kefu_float;
    @BindView(R.id.good_numtv)
    TextView good_numtv;

    @BindView(R.id.rl_goods_fits_car)
    RelativeLayout rl_goods_fits_car;
    private PinpaiListAdapter pinpaiListAdapter;
    /**
     * Inventory rows read by position in the child-click handler of init, where they supply
     * product ids, sku ids and dialog data.
     */
    private List<CurrentInventoryModel.ListBean> mList;
    /**
     * Sent as pageSize with each store request; setData treats a reply shorter than this as the
     * last page.
     */
    private final static int PAGE_SIZE = 10;
    private final static int PAGE_SIZE1 = 10;
    /**
     * Next store page to request, counting from 1: refresh paths reset it to 1 before the request,
     * and setData adds one after each successful reply, so after a refresh it reads 2.
     */
    private int mNextRequestPage = 1;
    /**
     * Page number sent by getSn; only refresh1 writes it, and always with 1.
     */
    private int mNextRequestPage1 = 1;
    private RecyclerView mRele_sn;
    private SwipeRefreshLayout mSwipeLayout1;
    private SpleixingModel[] mSpleixingModel;
    private CurrentSnAdapter mSetDataViewAdapter1;
    /**
     * Sku of the row whose status was tapped; getSn sends this field rather than any argument, so
     * it must be set before the dialog opens.
     */
    private String mSkuId;
    private BaseAllPresenterImpl baseAllPresenter;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_search;

    }

    @Override
    public void init(Bundle savedInstanceState) {
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        // The hint asks for a store, matching the storeName filter that GetData sends.
        editSearch.setHint("请输入门店");
        // Kept hidden for the whole life of this screen; nothing here shows it again.
        rl_goods_fits_car.setVisibility(View.GONE);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        pinpaiListAdapter = new PinpaiListAdapter(R.layout.item_mystroe);
        // The no-data layout is placed in the recycler's parent and appears while the adapter
        // holds no rows, for example when a search matches no store.
        pinpaiListAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) recycler.getParent());
        recycler.setAdapter(pinpaiListAdapter);


        // Registered after the adapter exists, because afterTextChanged uses pinpaiListAdapter and
        // GetData right away.
        editSearch.addTextChangedListener(textWatcher);
        pinpaiListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatches on the id of the tapped child view; the position indexes mList, and
                // ids not listed here are ignored.
                switch (view.getId()) {
                    case R.id.rl_orders_item:
                        String proId = mList.get(position).getProductId();
                        String skuId = mList.get(position).getSkuId();
                        // Opens product details with the row's product and sku ids plus a fixed
                        // detail label.
                        Intent intent1 = new Intent(StoreSearchActivity.this, ProductDetailsActivity.class);
                        intent1.putExtra("detail", "提交记录");
                        intent1.putExtra("productId", proId);
                        intent1.putExtra("skuId", skuId);
                        startActivity(intent1);
                        break;
                    case R.id.ll_buhuo:
                        // Adds one unit of this sku to the cart; the tapped view is passed on as
                        // the start point of the fly-to-cart animation.
                        pmsCart(false, mList.get(position).getSkuId(), view);
                        break;
                    case R.id.tv_orders_status:
                        // Stored first because getSn, started inside the dialog, reads mSkuId
                        // rather than the skuId argument.
                        mSkuId = mList.get(position).getSkuId();
                        gethomedialog(mList.get(position), mList.get(position).getSkuId(), MainApplication.mSpUtils.getString("id"));
                        break;
                    default:
                        break;
                }
            }
        });
        pinpaiListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        // Initial load: wires pull-to-refresh, then fetches page 1 with the empty query, then the
        // cart badge count.
        initRefreshLayout();
        refresh();
        getPmsCartCount();
    }

    /**
     * Fetches the cart item count for the saved token and writes it into the good_numtv badge; an
     * error only shows a toast.
     */
    private void getPmsCartCount() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getPmsCartCount(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel bean) {
                Object data = bean.getData();
                // The data's string form must be a plain integer; any other text makes parseInt
                // throw inside this callback.
                String cartCount = data.toString();
                // Counts above 99 keep their digits and gain a plus sign: 150 shows as 150+, while
                // 99 shows as 99.
                if (Integer.parseInt(cartCount) > 99) {
                    good_numtv.setText(cartCount + "+");
                } else {
                    good_numtv.setText(cartCount);
                }
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    /**
     * Posts one unit of skuId to the cart; on success it animates a ball from view to the floating
     * icon, redraws the list and refreshes the badge.
     */
    private void pmsCart(boolean isRefresh, String skuId, View view) {
        Map<String, Object> map = new HashMap<>();
        map.put("productSkuId", skuId);
        map.put("num", 1);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.pmsCartPost(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel bean) {
                ShoppingCartAnimationView cartAnimationView = new ShoppingCartAnimationView(StoreSearchActivity.this);
                int[] start_location = new int[2];//一个整型数组，用来存储按钮的在屏幕的X、Y坐标
                // Both ends are taken in window coordinates, matching the decor view that the
                // animation view is added to.
                view.getLocationInWindow(start_location);//这是获取购买按钮的在屏幕的X、Y坐标（这也是动画开始的坐标）
                cartAnimationView.setStartPosition(new Point(start_location[0], start_location[1]));//把动画小球的初始位置设置为购买按钮的座标

                //把动画视图添加到界面中。
                ((ViewGroup) getWindow().getDecorView()).addView(cartAnimationView);
                int[] end_location = new int[2];//用来存储动画结束位置的X、Y坐标
                iv_home_kefu_float.getLocationInWindow(end_location);//iv_home_kefu_float是小球进入的目标

                cartAnimationView.setEndPosition(new Point(end_location[0], end_location[1]));
                cartAnimationView.startBeizerAnimation();//开始执行动画

                Object data = bean.getData();
                Log.i("fsdfasdf", "pmsCart11111: " + data.toString());
                // The badge is fetched again rather than incremented locally, so it shows the
                // server's count after the add.
                pinpaiListAdapter.notifyDataSetChanged();
                getPmsCartCount();
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    @OnClick({R.id.tv_search, R.id.iv_home_kefu_float})
    @Override
    public void onAllClick(View view) {
        // The base class handler runs first, then this screen's own ids are handled.
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.tv_search:
                finish();
                // Leaving through tv_search uses the same transition pair that onPause applies.
                overridePendingTransition(R.anim.tran_pre_enter, R.anim.tran_pre_exit);
                break;
            case R.id.iv_home_kefu_float:
                // The floating icon is both the cart animation's target and the way into
                // IntentionSheetActivity.
                startActivity(new Intent(this, IntentionSheetActivity.class));
                break;
        }
    }

    /**
     * Runs a new first-page search on every edit with no delay; the sequence check in GetData
     * drops replies to earlier keystrokes.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String addre = editable.toString();
            mNextRequestPage = 1;
            // Load-more is off while the page is reset, and GetData turns it back on once the
            // first page arrives or fails.
            pinpaiListAdapter.setEnableLoadMore(false);
            // Saved so that later refreshes and load-more requests reuse the current query.
            seaStri = addre;
            GetData(true, seaStri);
        }
    };

    //initRefreshLayout
    private void initRefreshLayout() {
        // A pull resets to page 1 with the last query; GetData stops the spinner when the reply or
        // the error arrives.
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refresh();
                    }
                }
        );
    }


    //刷新
    private void refresh() {
        mNextRequestPage = 1;
        pinpaiListAdapter.setEnableLoadMore(false);
        GetData(true, seaStri);
    }

    //加载更多
    private void loadMore() {
        // mNextRequestPage starts at 1, is only ever reset to 1 and is otherwise only incremented,
        // so this passes false and the next page is appended.
        GetData(mNextRequestPage == 0, seaStri);
    }

    /**
     * Current search text; it stays empty until the first edit, so the initial load sends an empty
     * storeName.
     */
    private String seaStri = "";
    /**
     * Counts store requests; each request keeps its own number, and its reply is applied only if
     * no later request has started.
     */
    private int mRequestSeq;

    private void GetData(boolean isRefresh, String searchStr) {
        // Example: typing a and then ab sends requests 1 and 2; if reply 1 arrives last, seq 1
        // differs from mRequestSeq 2 and that reply is ignored.
        final int seq = ++mRequestSeq;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", mNextRequestPage);
        map.put("pageSize", PAGE_SIZE);
        map.put("storeName", searchStr);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.store(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel bean) {
                if (seq != mRequestSeq) {
                    return;
                }
                Object data = bean.getData();
                Gson gson = new Gson();
                // The reply's data object is turned back into text with toString and parsed as
                // StoreModel, so that text has to be valid JSON for this model.
                String json = data.toString();
                Log.i("mendianlist", "mendianlist======" + json);
                StoreModel storeModel = gson.fromJson(json, StoreModel.class);
                List<StoreModel.ListBean> poorlist = storeModel.getList();
                // Only a refresh turns load-more back on and stops the pull spinner; appended
                // pages leave both alone, since setData has already reported the load-more state.
                if (isRefresh) {
                    setData(isRefresh, poorlist);
                    pinpaiListAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(isRefresh, poorlist);
                }
            }

            @Override
            public void error(String msg) {
                // The toast comes before the sequence check, so an error from a superseded request
                // is still reported but no longer touches the list state.
                showtoas(msg);
                if (seq != mRequestSeq) {
                    return;
                }
                if (isRefresh) {
                    pinpaiListAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    // A failed page append marks the load-more footer as failed instead of ending
                    // the list.
                    pinpaiListAdapter.loadMoreFail();
                }
            }
        });

    }

    private void setData(boolean isRefresh, List<StoreModel.ListBean> data) {
        // The page advances before the rows are checked, so even an empty reply moves the next
        // request on by one; a null list counts as zero rows.
        mNextRequestPage++;
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // A refresh replaces every row, and an empty result brings up the empty view; an
            // append skips empty pages.
            pinpaiListAdapter.setNewData(data);
        } else {
            if (size > 0) {
                pinpaiListAdapter.addData(data);
            }
        }
        // Example with PAGE_SIZE 10: a refresh returning 7 rows calls loadMoreEnd(true), which
        // hides the end footer; a load-more returning 7 calls loadMoreEnd(false); 10 rows calls
        // loadMoreComplete so another page can be requested.
        if (size < PAGE_SIZE) {
            pinpaiListAdapter.loadMoreEnd(isRefresh);
        } else {
            pinpaiListAdapter.loadMoreComplete();
        }

    }

    /**
     * Binds one StoreModel row per item: rating, replenish flag, store name, phone, a dial
     * shortcut and a link to store details.
     */
    class PinpaiListAdapter extends BaseQuickAdapter<StoreModel.ListBean, BaseViewHolder> {
        private int mposinon;

        public PinpaiListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, StoreModel.ListBean item) {
            RatingBar ratingBar = helper.getView(R.id.star);
            ratingBar.setStar(item.getStar());
            // The rating bar only displays the score, and the same score is also written as text
            // beside it.
            ratingBar.setClickable(false);
            helper.setText(R.id.starnum, String.valueOf(item.getStar()));
            // With a null status, the replenish indicator is hidden.
            helper.getView(R.id.replenishstatus_lin).setVisibility("0".equals(item.getReplenishStatus()) ? View.VISIBLE : View.GONE);
            TextView tv_phone = helper.getView(R.id.tv_phone);
            // Reads tv_phone only when tapped, so it dials whatever number that row shows at that
            // moment, even after the holder is reused.
            helper.getView(R.id.phone_lin).setOnClickListener(v -> {
                callPhone(tv_phone.getText().toString());
            });
            helper.setText(R.id.tv_address, item.getStoreName());
            helper.setText(R.id.tv_phone, item.getLoginPhone());
            helper.setOnClickListener(R.id.item_level_info, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens store details; a null id or name is passed as an empty string, so both
                    // extras are always present.
                    Intent intent = new Intent(StoreSearchActivity.this, StoreDetailsActivity.class);
                    String id = item.getId();
                    String storeName = item.getStoreName();
                    if (id == null) {
                        id = "";
                    }
                    if (storeName == null) {
                        storeName = "";
                    }
                    intent.putExtra("id", id);
                    intent.putExtra("storeName", storeName);
                    startActivity(intent);
                }
            });
        }

        /**
         * Records a position and redraws every row.
         */
        public void getchange(int position) {
            mposinon = position;
            notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The transition pair is applied on every pause, not only when this screen closes.
        overridePendingTransition(R.anim.tran_pre_enter, R.anim.tran_pre_exit);
    }

    private void gethomedialog(CurrentInventoryModel.ListBean item, String skuId, String id) {
        // Dialog for the tapped inventory item with an SN list; it dims the window to half, closes
        // on a tap outside, spans the full screen width and is centered.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.view_number_dialog)//这里必须传入 布局资源,必须
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.dialog_animation)
                .setBuildChildListener((dialog, dialogView, index) -> {
                    ImageView iv_close;
                    ImageView iv_productima;//商品图片
                    TextView tv_productname;//商品名称
                    TextView tv_number;//商品数量
                    TextView tv_leixing;//商品类型
                    TextView tv_color;//商品颜色
                    TextView tv_co;//颜色类型
                    iv_close = dialogView.findViewById(R.id.iv_close);
                    iv_productima = dialogView.findViewById(R.id.iv_productima);
                    tv_productname = dialogView.findViewById(R.id.tv_productname);
                    tv_number = dialogView.findViewById(R.id.tv_number);
                    tv_leixing = dialogView.findViewById(R.id.tv_leixing);
                    tv_color = dialogView.findViewById(R.id.tv_color);
                    tv_co = dialogView.findViewById(R.id.tv_co);
                    // These two fields must be set before initAdapter1, which builds the SN list
                    // and its refresh listener on them; each new dialog replaces the previous
                    // references.
                    mSwipeLayout1 = dialogView.findViewById(R.id.swipeLayout1);
                    CardView card_dialog = dialogView.findViewById(R.id.card_dialog);
                    mRele_sn = dialogView.findViewById(R.id.rele_sn);
                    initAdapter1(skuId);
                    iv_close.setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                    // A missing picture is passed to the image loader as an empty string.
                    GlideUtil.GlideUtils(this, item.getProductPicture() == null ? "" : item.getProductPicture(), iv_productima);
                    tv_productname.setText(item.getProductName());
                    tv_number.setText(item.getCurrentNumber() + "");
                    tv_leixing.setText(item.getCategoryName());
                    String specData = item.getSpecData();
                    Gson gson = new Gson();
                    // specData is a JSON array of key/value pairs; each pass overwrites the two
                    // text views, so with two pairs only the second key, a full-width colon and
                    // the second value stay visible.
                    CurrentInventoryColor[] currentInventoryColor = gson.fromJson(specData, CurrentInventoryColor[].class);
                    List<CurrentInventoryColor> specDataListe = Arrays.asList(currentInventoryColor);
                    if ((specDataListe != null) && (specDataListe.size() > 0)) {
                        for (int i = 0; i < specDataListe.size(); i++) {
                            CurrentInventoryColor productSpecListBean = specDataListe.get(i);
                            String co = productSpecListBean.getKey();//颜色类型
                            String color = productSpecListBean.getValue();//颜色
                            tv_color.setText(color != null ? color + "" : "");
                            tv_co.setText(co != null ? co + "：" : "");
                        }
                    }

                })
                .setScreenWidthP(1f)
                .setGravity(Gravity.CENTER)
                .show();
    }

    private void initAdapter1(String skuId) {
        mRele_sn.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is created each time the dialog opens, so the SN list starts empty.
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
        // Starts loading page 1 of the SN list at once.
        refresh1();
    }

    private void refresh1() {
        mNextRequestPage1 = 1;
        mSetDataViewAdapter1.setEnableLoadMore(false);
        getSn(true);

    }

    private void initRefreshLayout1() {
        mSwipeLayout1.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refresh1();
                    }
                }
        );
    }

    private void loadMore1() {
        // mNextRequestPage1 is only ever set to 1, so this passes false.
        getSn(mNextRequestPage1 == 0);
    }

    private void getSn(boolean isFresh) {
        // A TreeMap keeps the parameters ordered by key, unlike the HashMap used for the store
        // requests.
        Map<String, Object> map = new TreeMap<>();
        map.put("skuId", mSkuId);
        map.put("channelId", MainApplication.mSpUtils.getString("id"));
        map.put("pageNum", mNextRequestPage1);
        map.put("pageSize", PAGE_SIZE1);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getSn(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel bean) {
                Object data = bean.getData();
                Gson gson = new Gson();
                SnModel snModel = gson.fromJson(data.toString(), SnModel.class);
                List<SnModel.ListBean> poorlist = snModel.getList();

            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });

    }


    public void callPhone(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);
    }
}
