/*
 * Lists stores near the device's location whose names match the typed text, ten per page, with
 * pull-to-refresh and load-more. Each row can open the dialler or a shop-tour form. Loading starts
 * only after the first Tencent location fix or a text edit. Both paths go through GetData, which
 * posts the page number, coordinates, name and token, and passes the parsed rows to setData.
 * Refresh, load-more and the text watcher share mNextRequestPage. mRequestSeq lets a newer
 * first-page request cause replies to older requests to be ignored.
 */
package com.cydarel.mdd.act.kcmanager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.BrandsDefaultModel;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.OperationShoptourActivity;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.fragment.inventorymanagement.adapter.CurrentSnAdapter;
import com.cydarel.mdd.mymodel.CurrentInventoryModel;
import com.cydarel.mdd.mymodel.ShopTourListModel;
import com.cydarel.mdd.mymodel.SpleixingModel;
import com.cydarel.mdd.view.RatingBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoptourStoreSearchActivity extends BaseActivity implements TencentLocationListener {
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
    private CurrentSnAdapter mSetDataViewAdapter1;
    private String mSkuId;
    private SwipeRefreshLayout mSwipeLayout1;
    private RecyclerView mRele_sn;
    private List<CurrentInventoryModel.ListBean> mList;
    private SpleixingModel[] mSpleixingModel;
    @BindView(R.id.recycler)
    RecyclerView rlvLevel;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private List<BrandsDefaultModel.DataBean> brandLists = new ArrayList<>();
    @BindView(R.id.iv_home_kefu_float)
    ImageView iv_home_kefu_float;//客服
    @BindView(R.id.rl_goods_fits_car)
    RelativeLayout rl_goods_fits_car;
    @BindView(R.id.good_numtv)
    TextView good_numtv;
    /**
     * Page size sent to the server and also the threshold in setData: a reply shorter than this
     * ends paging.
     */
    private static final int PAGE_SIZE1 = 10;
    private static final int PAGE_SIZE = 10;
    /**
     * Page to request next. It is reset to 1 before each first-page request and raised by one in
     * setData for every accepted reply, so it is 2 after the first page.
     */
    private int mNextRequestPage = 1;
    private int mNextRequestPage1 = 1;
    private BaseAllPresenterImpl baseAllPresenter;
    private String seaStri = "";
    private ShoptourListAdapter shoptourListAdapter;
    /**
     * Empty until a location fix arrives, and set back to empty when a fix reports latitude 0;
     * sent to the server as a string either way.
     */
    private String latitude = "";
    private String longitude = "";
    private TencentLocationRequest request;
    private TencentLocationManager mLocationManager;
    /**
     * Raised by each first-page request; a reply whose captured value no longer matches is
     * dropped, so only the latest search or refresh fills the list.
     */
    private int mRequestSeq = 0;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_search;
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        editSearch.setHint("请输入门店");
        rl_goods_fits_car.setVisibility(View.GONE);
        editSearch.addTextChangedListener(textWatcher);
        mLocationManager = TencentLocationManager.getInstance(this);
        request = TencentLocationRequest.create();
        // Updates are asked for every 10 s, but onLocationChanged removes them on its first call,
        // so this gives one fix, which triggers the first load.
        request.setInterval(10000);
        mLocationManager.requestLocationUpdates(request, this);
        shoptourListAdapter = new ShoptourListAdapter(R.layout.item_shoptourlist, this);
        // Shown while the adapter has no rows, including before the first fix, since init itself
        // requests no data.
        shoptourListAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        shoptourListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        rlvLevel.setLayoutManager(new LinearLayoutManager(this));
        rlvLevel.setAdapter(shoptourListAdapter);
        initRefreshLayout();
    }

    @OnClick({R.id.tv_search, R.id.iv_home_kefu_float})
    @Override
    public void onAllClick(View v) {
        super.onAllClick(v);
        // Only the back text closes the screen; any other click, such as the floating icon, goes
        // no further than the base class.
        if (v.getId() == R.id.tv_search) {
            finish();
            overridePendingTransition(R.anim.tran_pre_enter, R.anim.tran_pre_exit);
        }
    }

    @Override
    protected void onDestroy() {
        // Also stops updates when the screen closes before any fix has arrived.
        mLocationManager.removeUpdates(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.tran_pre_enter, R.anim.tran_pre_exit);
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void loadMore() {
        // If no reply has been accepted yet the page is still 1, so this load-more is sent as a
        // first-page request: it takes a new sequence number and its reply replaces the list.
        GetData(mNextRequestPage == 1, latitude, longitude, seaStri);
    }

    private void refresh() {
        // Starts again from page 1 with the current name and coordinates; load-more is turned back
        // on only when the reply arrives.
        mNextRequestPage = 1;
        shoptourListAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        GetData(true, latitude, longitude, seaStri);
    }

    /**
     * 调用系统拨号器
     *
     * @param teleCode
     */
    public void callPhone(String teleCode) {
        // ACTION_DIAL only opens the dialler with the number filled in; the user still places the
        // call, so no call permission is needed.
        Intent phoneIntent = new Intent("android.intent.action.DIAL");
        phoneIntent.setData(Uri.parse("tel:" + teleCode));//number为传入的号码 例如10086

        //启动
        startActivity(phoneIntent);
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        Log.i("location==========", tencentLocation.toString());
        if (tencentLocation.getLatitude() == 0) {//如果为0，代表定位不上
            latitude = "";
            longitude = "";
        } else {
            latitude = String.valueOf(tencentLocation.getLatitude());
            longitude = String.valueOf(tencentLocation.getLongitude());
        }
        mLocationManager.removeUpdates(this);//调用该方法可停止定位请求，在任何定位状态下都建议在不需要使用定位功能的时候调用该方法以节省系统功耗。
        // Each fix loads the first page with the new coordinates.
        refresh();
    }

    private void GetData(final boolean isRefresh, String latitude, String longitude, String storeName) {
        // Only first-page requests take a new number; a load-more reuses the current one. It is
        // therefore dropped if a refresh or keystroke starts while it is in flight. Example: page
        // 2 goes out with seq 3, the user types, seq becomes 4, and the page 2 reply is ignored.
        final int seq = isRefresh ? ++mRequestSeq : mRequestSeq;
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("pageNum", mNextRequestPage);
        map.put("pageSize", PAGE_SIZE);
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("storeName", storeName);
        // The token is read from shared storage on every call and sent in the same map as the
        // query fields.
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.agentGetNear(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel res) {
                if (seq != mRequestSeq) {
                    return;
                }
                Object data = res.getData();
                Gson gson = new Gson();
                // The data payload is turned back into text and parsed again with Gson into the
                // store list model.
                ShopTourListModel mCheckInModel = gson.fromJson(data.toString(), ShopTourListModel.class);
                List<ShopTourListModel.ListBean> mList = mCheckInModel.getList();
                if (isRefresh) {//添加数据
                    // setData treats true as a first page and replaces the rows instead of
                    // appending them.
                    setData(isRefresh, mList);
                    shoptourListAdapter.setEnableLoadMore(true);//这里的作用是防止下拉刷新的时候还可以上拉加载
                    mSwipeRefreshLayout.setRefreshing(false);//取消刷新状态
                } else {
                    setData(isRefresh, mList);
                }
            }

            @Override
            public void error(String msg) {
                // The message is shown even for a stale reply; only the list state below is
                // guarded by the sequence check.
                showtoas(msg);
                if (seq != mRequestSeq) {
                    return;
                }
                shoptourListAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                // A failed first page only stops the spinner; a failed later page also marks the
                // load-more footer as failed.
                if (!isRefresh) {
                    shoptourListAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Binds each store row and wires its dial and open actions; as an inner class it reaches
     * callPhone and the activity through the enclosing instance.
     */
    class ShoptourListAdapter extends BaseQuickAdapter<ShopTourListModel.ListBean, BaseViewHolder> {
        private Context mContext;

        public ShoptourListAdapter(int layoutRes, Context context) {
            super(layoutRes);
            this.mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder holder, ShopTourListModel.ListBean item) {
            holder.setText(R.id.tv_address, item.getStoreName());
            holder.setText(R.id.starnum, String.valueOf(item.getStar()));
            holder.setText(R.id.storelevel_txt, item.getStoreType());
            // The distance is shown in metres exactly as the server sent it, e.g. 350 becomes
            // 距您350米.
            holder.setText(R.id.tv_juli, "距您" + item.getMetres() + "米");
            ImageView iv_mendian = holder.getView(R.id.iv_mendian);//门店logo
            GlideUtil.GlideUtils(mContext, item.getStoreLogo(), iv_mendian);
            // Listeners are set on every bind, replacing the one left by the row's previous item,
            // so a recycled row always dials the number of the item it now shows.
            holder.getView(R.id.tv_phone).setOnClickListener(v -> {//拨打电话
                callPhone(item.getParentPhone());
            });
            RatingBar ratingBar = holder.getView(R.id.star);//星级
            ratingBar.setStar(item.getStar());
            // Stars are display-only in this list.
            ratingBar.setClickable(false);
            holder.getView(R.id.item_level_info).setOnClickListener(v -> {//点击店铺跳转巡店登记
                // Passes the store's name, type, id, logo and staff name to the shop-tour form.
                Intent intent = new Intent(ShoptourStoreSearchActivity.this, OperationShoptourActivity.class);
                intent.putExtra("StoreName", item.getStoreName());
                intent.putExtra("StoreType", item.getStoreType());
                intent.putExtra("Storeid", item.getId());
                intent.putExtra("StoreLogo", item.getStoreLogo());
                intent.putExtra("staffName", item.getStaffName());
                startActivity(intent);
            });
        }
    }

    private void setData(boolean isLoadMore, List<ShopTourListModel.ListBean> list) {
        // Raised before the size check, even for an empty or null reply.
        mNextRequestPage++;
        final int size = list == null ? 0 : list.size();
        // Callers pass their isRefresh flag here, so true means a first page and replaces the
        // rows; otherwise any rows that came back are appended.
        if (isLoadMore) {
            shoptourListAdapter.setNewData(list);
        } else {
            if (size > 0) {
                shoptourListAdapter.addData(list);
            }
        }
        // A short page ends paging. Example: a first page of 7 passes true and hides the end
        // footer; a second page of 4 passes false and shows it; a full page of 10 lets the next
        // scroll load again.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            shoptourListAdapter.loadMoreEnd(isLoadMore);
        } else {
            shoptourListAdapter.loadMoreComplete();

        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit, including clearing the box, starts a new first-page search, and earlier
            // in-flight replies are then dropped by the sequence check. An empty box sends an
            // empty store name.
            String serviceCode = s.toString();
            mNextRequestPage = 1;
            seaStri = serviceCode;
            GetData(true, latitude, longitude, seaStri);
        }
    };
}
