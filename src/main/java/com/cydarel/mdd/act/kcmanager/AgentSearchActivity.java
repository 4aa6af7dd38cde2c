/*
 * Searches agents by company name page by page and shows them in a list that can be swiped to
 * refresh, with extra actions for a cart and a serial-number dialog. The first start, each text
 * change and each pull-to-refresh reset the page to 1 and call GetData. Its callback drops replies
 * whose page or query is no longer current and passes the rest to setData, which replaces or
 * appends rows and advances mNextRequestPage. pmsCart posts one unit of a SKU and then reloads the
 * cart badge through getPmsCartCount. gethomedialog builds a dialog whose nested list is set up by
 * initAdapter1 and paged through getSn with its own counter.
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
import cn.cyvoto.networkrequest.model.AgentModel;
import cn.cyvoto.networkrequest.model.BrandsDefaultModel;
import cn.cyvoto.networkrequest.model.LoginModel;
import cn.cyvoto.networkrequest.model.SnModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.IntentionSheetActivity;
import com.cydarel.mdd.act.agentstoremanagement.AgentDetailsActivity;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.fragment.inventorymanagement.adapter.CurrentSnAdapter;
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

public class AgentSearchActivity extends BaseActivity {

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

    /**
     * Rows requested per page. setData treats a reply with fewer rows than this as the last page.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Next agent page to request, starting at 1. It is reset to 1 before every refresh and
     * incremented by setData after each accepted reply, so it also tells GetData which reply it
     * still expects.
     */
    private int mNextRequestPage = 1;
    private List<BrandsDefaultModel.DataBean> brandLists = new ArrayList<>();
    private PinpaiListAdapter pinpaiListAdapter;
    private List<CurrentInventoryModel.ListBean> mList;
    @BindView(R.id.iv_home_kefu_float)
    ImageView iv_home_kefu_float;
    /**
     * State of the serial-number list inside the dialog, paged separately from the agent list
     * through mNextRequestPage1.
     */
    private SwipeRefreshLayout mSwipeLayout1;
    private CurrentSnAdapter mSetDataViewAdapter1;
    private RecyclerView mRele_sn;
    private static final int PAGE_SIZE1 = 10;
    private int mNextRequestPage1 = 1;
    /**
     * SKU of the row whose status was tapped. getSn reads it, so it must be set before
     * gethomedialog starts the first serial-number request.
     */
    private String mSkuId;

    private SpleixingModel[] mSpleixingModel;
    @BindView(R.id.rl_goods_fits_car)
    RelativeLayout rl_goods_fits_car;
    @BindView(R.id.good_numtv)
    TextView good_numtv;

    /**
     * Created and attached to this activity in init. Every network call in this class goes through
     * it.
     */
    private BaseAllPresenterImpl baseAllPresenter;


    @Override
    public int getContentViewResId() {
        return R.layout.activity_search;
    }
    @Override
    public void init(Bundle savedInstanceState) {
        // The presenter must exist before the refresh and getPmsCartCount calls at the end of init
        // send their requests.
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        editSearch.setHint("请输入代理商");
        rl_goods_fits_car.setVisibility(View.GONE);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        pinpaiListAdapter = new PinpaiListAdapter(R.layout.item_myagent);

        // Shown by the adapter whenever it holds no rows, for example after a search whose reply
        // is an empty list.
        pinpaiListAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) recycler.getParent());
        recycler.setAdapter(pinpaiListAdapter);
        // Attached after the adapter is created, since afterTextChanged calls into
        // pinpaiListAdapter.
        editSearch.addTextChangedListener(textWatcher);


        // Routes clicks on child views of a row by view id. In every case, position is used as an
        // index into mList.
        pinpaiListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()){
                    case R.id.rl_orders_item:
                        // Opens product details for the row's product id and SKU.
                        String brandId = mList.get(position).getProductId();
                        String productSkuId = mList.get(position).getSkuId();
                        Intent intent4 = new Intent(AgentSearchActivity.this, ProductDetailsActivity.class);
                        intent4.putExtra("detail","提交记录");
                        intent4.putExtra("productId",brandId);
                        intent4.putExtra("skuId",productSkuId);
                        startActivity(intent4);
                        break;

                    case R.id.tv_orders_status:
                        mSkuId = mList.get(position).getSkuId();
                        // mSkuId is stored first so that getSn, started while the dialog is built,
                        // requests serial numbers for this row.
                        gethomedialog( mList.get(position),mList.get(position).getSkuId(),MainApplication.mSpUtils.getString("id"));
                        break;

                    // Adds one unit of this row's SKU to the cart. The tapped view becomes the
                    // start point of the fly-to-cart animation.
                    case R.id.ll_buhuo:
//                    补货
                        pmsCart(false,mList.get(position).getSkuId(),view);

                        break;
                }
            }
        });

        // Called by the adapter when the list is scrolled to its end while load-more is enabled.
        pinpaiListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        initRefreshLayout();
        // Loads page 1 while seaStri is still empty, so the first list shown is the reply for an
        // empty company name.
        refresh();
        getPmsCartCount();
    }

    /**
     * 购物车数量
     */
    private void getPmsCartCount(){
        Map<String,Object> map = new HashMap<>();
        // The token saved in preferences is sent under the key Authorization, as in every request
        // of this class.
        map.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getPmsCartCount(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                String datastring = data.toString();
                // The count arrives as an untyped object and is parsed from its string form.
                // Counts above 99 keep their digits and get a plus sign: 150 shows as 150+, while
                // 99 shows as 99.
                if (Integer.parseInt(datastring)>99){
                    good_numtv.setText(datastring+"+");
                }else{
                    good_numtv.setText(datastring);
                }
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    /**
     * Posts one unit of sku to the cart. On success it animates a marker from the tapped view to
     * the floating button, redraws the rows and reloads the badge count.
     */
    private void pmsCart(boolean isnum ,String sku,View view) {
        Map<String, Object> map = new HashMap<>();
        map.put("productSkuId", sku);
        map.put("num", 1);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.pmsCartPost(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                final ShoppingCartAnimationView shoppingCartAnimationView =
                        new ShoppingCartAnimationView(AgentSearchActivity.this);
                // Both start and end points are taken with getLocationInWindow, so the animation's
                // two points share one coordinate space.
                int[] startposition = new int[2];
                view.getLocationInWindow(startposition);

                shoppingCartAnimationView.setStartPosition(new Point(startposition[0], startposition[1]));
                ViewGroup parentView = (ViewGroup) getWindow().getDecorView();
                // The animation view is added to the decor view so it can travel across the whole
                // window, above the list.
                parentView.addView(shoppingCartAnimationView);
                int[] endlocation = new int[2];
                iv_home_kefu_float.getLocationInWindow(endlocation);
                shoppingCartAnimationView.setEndPosition(new Point(endlocation[0], endlocation[1]));
                shoppingCartAnimationView.startBeizerAnimation();

                Object data = loginModel.getData();
                Log.i("fsdfasdf", "pmsCart11111: "+data.toString());

                pinpaiListAdapter.notifyDataSetChanged();
                // Reloads the badge after the post succeeds, so the count includes the unit just
                // added.
                getPmsCartCount();
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    /**
     * The binding class routes clicks on both views here. The floating button opens
     * IntentionSheetActivity, and tv_search closes this screen with the same transition pair that
     * onPause uses.
     */
    @OnClick({R.id.iv_home_kefu_float, R.id.tv_search})
    @Override
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()){
            case R.id.iv_home_kefu_float:
                Intent intent2 = new Intent(this, IntentionSheetActivity.class);
                startActivity(intent2);
                break;

            case R.id.tv_search:
                finish();
                overridePendingTransition(R.anim.tran_pre_enter,R.anim.tran_pre_exit);
                break;
        }
    }

    /**
     * Current query text. GetData compares the name it sent against this value to ignore replies
     * for earlier text.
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
            String searchText = editable.toString();
            // Any text change restarts at page 1. isRefresh true makes the response replace the
            // list instead of appending, and load-more stays off until that response arrives.
            mNextRequestPage=1;
            pinpaiListAdapter.setEnableLoadMore(false);
            seaStri = searchText;
            GetData(true,seaStri);
        }
    };

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Load-more is turned off while page 1 reloads so a scroll to the end cannot request the next
     * page meanwhile. GetData turns it back on when the refresh succeeds or fails.
     */
    private void refresh() {
        mNextRequestPage = 1;
        pinpaiListAdapter.setEnableLoadMore(false);
        GetData(true,seaStri);

    }

    /**
     * Requests the page in mNextRequestPage with the current query. isRefresh is computed as
     * mNextRequestPage == 0, so it is false whenever the counter is 1 or more.
     */
    private void loadMore() {
        GetData(mNextRequestPage == 0, seaStri);
    }

    /**
     * The page number is captured in page when the request is built, so the callback can tell
     * whether mNextRequestPage moved on, through a later refresh or page, while this request was
     * in flight.
     */
    private void GetData(boolean isRefresh,String name) {
        Map<String, Object> map = new HashMap<>();
        final int page = mNextRequestPage;
        map.put("pageNum", page);
        map.put("pageSize", PAGE_SIZE);
        map.put("companyName", name);
        map.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.agent(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {

                Object data = loginModel.getData();
                Gson gson = new Gson();

                // Drops a stale reply. For example, typing "ab" sends a page 1 request for "a" and
                // then one for "ab"; the reply for "a" fails the name check, so it cannot
                // overwrite the results for "ab".
                if (page != mNextRequestPage || !name.equals(seaStri)) {
                    return;
                }
                // Parses the string form of data as AgentModel.
                AgentModel agentModel = gson.fromJson(data.toString(), AgentModel.class);
                List<AgentModel.ListBean> mListArrayList = agentModel.getList();

                // Only a refresh turns load-more back on and stops the swipe spinner. For an
                // append, setData's loadMoreEnd or loadMoreComplete settles the footer.
                if (isRefresh) {
                    setData(isRefresh, mListArrayList);
                    pinpaiListAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(isRefresh, mListArrayList);
                }
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
                // A failed refresh turns load-more back on and stops the spinner. A failed append
                // marks the footer as failed. mNextRequestPage is raised only in setData, so a
                // retry asks for the same page again.
                if (isRefresh) {
                    pinpaiListAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    pinpaiListAdapter.loadMoreFail();
                }
            }
        });

    }

    /**
     * Advances the page counter for every accepted reply, even an empty one. It then replaces the
     * rows on a refresh or appends them on load-more. Example with PAGE_SIZE 10: a refresh
     * returning 10 rows sets the counter to 2 and leaves load-more open; a following reply of 4
     * rows appends them, sets the counter to 3 and ends paging.
     */
    private void setData(boolean isRefresh, List<AgentModel.ListBean> data) {
        mNextRequestPage++;
        // A null list counts as 0 rows. On a refresh it is still passed to setNewData.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            pinpaiListAdapter.setNewData( data);
        } else {
            if (size > 0) {
                pinpaiListAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            pinpaiListAdapter.loadMoreEnd(isRefresh);
        } else {
            pinpaiListAdapter.loadMoreComplete();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Plays the same transition as the back action in onAllClick each time the screen is
        // paused.
        overridePendingTransition(R.anim.tran_pre_enter,R.anim.tran_pre_exit);
    }

    /**
     * Adapter for agent rows. Each row shows the company name and login phone, and a tap on
     * item_level_info opens AgentDetailsActivity for that agent.
     */
    class PinpaiListAdapter extends BaseQuickAdapter<AgentModel.ListBean,BaseViewHolder> {
        public PinpaiListAdapter(int layoutResId) {
            super(layoutResId);
        }

        private int mposinon;

        @Override
        protected void convert(BaseViewHolder helper, AgentModel.ListBean item) {
            helper.setText(R.id.tv_address,item.getCompanyName());
            helper.setText(R.id.tv_phone,item.getLoginPhone());
            String channelId = item.getChannelId();
            // A new listener is set on every bind, so a recycled row opens the agent it currently
            // shows.
            helper.setOnClickListener(R.id.item_level_info, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AgentSearchActivity.this, AgentDetailsActivity.class);
                    String id = item.getId();
                    Log.i("fsdfasdf", "onItemChildClick: "+id);
                    // A missing id is sent as an empty string.
                    intent.putExtra("id",id==null?"":id);
                    startActivity(intent);
                }
            });

        }
        public void getchange(int position) {
            mposinon = position;
            notifyDataSetChanged();
        }
    }


    /**
     * 自定义弹窗
     */
    private void gethomedialog(CurrentInventoryModel.ListBean listBean, String skuId, String channelId) {

        // Builds a full-width, centered dialog for one inventory row, with a serial-number list
        // below the product details. The view lookups and initAdapter1 run inside the build
        // callback because the dialog's views can only be reached through dialogView there.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.view_number_dialog)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.dialog_animation)
                .setBuildChildListener((HomeDialog,dialogView,position) -> {
                    ImageView iv_close = dialogView.findViewById(R.id.iv_close);
                    ImageView iv_productima = dialogView.findViewById(R.id.iv_productima);
                    TextView tv_productname = dialogView.findViewById(R.id.tv_productname);
                    TextView tv_number = dialogView.findViewById(R.id.tv_number);
                    TextView tv_leixing = dialogView.findViewById(R.id.tv_leixing);
                    TextView tv_color = dialogView.findViewById(R.id.tv_color);
                    TextView tv_co = dialogView.findViewById(R.id.tv_co);
                    // Both views must be assigned before initAdapter1, which configures them and
                    // starts the first getSn request.
                    mSwipeLayout1 = dialogView.findViewById(R.id.swipeLayout1);
                    mRele_sn = dialogView.findViewById(R.id.rele_sn);
                    initAdapter1(skuId);
                    CardView card_dialog = dialogView.findViewById(R.id.card_dialog);


                    iv_close.setOnClickListener(v -> {
                        HomeDialog.dismiss();
                    });
                    String imageUrl = listBean.getProductPicture();
                    // A null picture URL is passed as an empty string.
                    GlideUtil.GlideUtils(this,imageUrl!=null?imageUrl:"",iv_productima);
                    tv_productname.setText(listBean.getProductName());
                    // Prefixing an empty string makes the number text, so setText does not receive
                    // an int, which it would treat as a resource id.
                    tv_number.setText(""+listBean.getCurrentNumber());
                    tv_leixing.setText(listBean.getCategoryName());

                    Gson mlevel2 = new Gson();
                    String rmLevel = listBean.getSpecData();
                    // Parses specData as an array of key/value entries. Each pass of the loop
                    // overwrites the same two text views, so only the last entry stays visible:
                    // with two entries, the second key and value are shown.
                    CurrentInventoryColor[] currentInventoryColors = mlevel2.fromJson(rmLevel, CurrentInventoryColor[].class);
                    List<CurrentInventoryColor> carInfoList = Arrays.asList(currentInventoryColors);

                    if (carInfoList!=null&&carInfoList.size()>0){
                        for (int i = 0; i < carInfoList.size(); i++) {
                            String key = carInfoList.get(i).getKey();
                            String value = carInfoList.get(i).getValue();
                            tv_color.setText(value!=null?""+value:"");
                            // The key is shown followed by a full-width colon, and a null key
                            // shows nothing.
                            tv_co.setText(key!=null?key+"：":"");
                        }
                    }

                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.CENTER)
                .show();

    }

    /**
     * Sets up the dialog's serial-number list with its own empty view, load-more listener and
     * refresh listener, then loads page 1. It runs on each dialog build, so every dialog gets a
     * fresh adapter.
     */
    private void initAdapter1(String skuId) {
        mRele_sn.setLayoutManager(new LinearLayoutManager(this));
        mSetDataViewAdapter1 = new CurrentSnAdapter(this,R.layout.sn_layout_item);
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
     * Mirrors refresh for the dialog list: the page counter goes back to 1 and load-more is turned
     * off before getSn runs.
     */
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
     * Mirrors loadMore for the dialog list, using mNextRequestPage1.
     */
    private void loadMore1() {
        getSn(mNextRequestPage1 == 0);
    }

    /**
     * Requests serial numbers for mSkuId and the channel id stored in preferences, using
     * mNextRequestPage1 as the page. The TreeMap keeps the parameters ordered by key.
     */
    private void getSn(boolean isRefresh) {
        Map<String, Object> map = new TreeMap<>();
        map.put("skuId",mSkuId);
        map.put("channelId",MainApplication.mSpUtils.getString("id"));
        map.put("pageNum", mNextRequestPage1);
        map.put("pageSize", PAGE_SIZE1);
        map.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getSn(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {

                Object data = loginModel.getData();
                Gson gson = new Gson();

                SnModel snModel = gson.fromJson(data.toString(), SnModel.class);
                List<SnModel.ListBean> mListArrayList = snModel.getList();
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }
}
