/*
 * Shows a paged list of stores with distances. onResume starts location updates and a first
 * refresh; the first fix stores the coordinates, stops updates and refreshes again with them.
 * Pull-to-refresh or scrolling to the end then requests further pages through
 * BaseAllPresenterImpl.agentGetNear. mNextRequestPage and mRequestSeq are the shared state:
 * GetData sends the current page, the callback ignores any response that is not for the latest
 * request, and setData advances the page and tells the adapter whether more pages exist. Tapping a
 * row opens OperationShoptourActivity with the store's details, and the phone button opens the
 * dialer.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.kcmanager.ShoptourStoreSearchActivity;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.ShopTourListModel;
import com.cydarel.mdd.view.RatingBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopTourListActivity extends BaseActivity implements TencentLocationListener {

    /**
     * Rows per request; a response with fewer rows than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Filled by the Butterknife binding, which throws if any of these ids is missing from the
     * bound view tree.
     */
    @BindView(R.id.vi_title)
   View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.iv_rt_title)
    ImageView ivRtTitle;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rlv_shoptour)
    RecyclerView rlvLevel;
    private ShoptourListAdapter shoptourListAdapter;
    private BaseAllPresenterImpl baseAllPresenter;

    /**
     * This is the 1-based page to request next. refresh resets it to 1 and every successful
     * response to the latest request adds one, so after a refresh it is 2.
     */
    private int mNextRequestPage = 1;

    /** Counts list requests; only the response to the latest one is applied. */
    private int mRequestSeq;

    /**
     * Created in onResume with a 10-second interval; the manager is fetched there too, so onPause
     * relies on onResume having run first.
     */
    private TencentLocationRequest request;

    private  TencentLocationManager mLocationManager;



    @Override
    protected void onPause() {
        super.onPause();
        // Stops location callbacks while the screen is not in front; onResume registers them
        // again.
        mLocationManager.removeUpdates(this);
        overridePendingTransition(R.anim.tran_pre_enter, R.anim.tran_pre_exit);
    }

    /**
     * Empty until a location fix arrives, and reset to empty when a fix reports latitude 0, so
     * early requests send empty coordinates.
     */
    private String latitude="";//纬度
    private String longitude="";//经度

    @Override
    public int getContentViewResId() {
        return R.layout.activity_shop_tour_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("巡店");
        StautsBar(viTitle);
        ivRtTitle.setVisibility(View.VISIBLE);
        ivRtTitle.setImageResource(R.mipmap.search);
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        shoptourListAdapter = new ShoptourListAdapter(R.layout.item_shoptourlist, ShopTourListActivity.this);
        // The empty-state layout is inflated against the RecyclerView's parent and shown by the
        // adapter whenever its data list is empty.
        shoptourListAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        shoptourListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        rlvLevel.setLayoutManager(new LinearLayoutManager(ShopTourListActivity.this));
        rlvLevel.setAdapter(shoptourListAdapter);
        initRefreshLayout();
       }

    /**
     * The binding wires both ids to this method through a debounced listener.
     */
    @OnClick({R.id.iv_back, R.id.iv_rt_title})
    @Override
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
              finish();
                break;
            case R.id.iv_rt_title:
                // Opens the store search screen; unlike the back action, this activity stays on
                // the stack.
                Intent  intent=new Intent(ShopTourListActivity.this, ShoptourStoreSearchActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
            break;
        }
    }
    /**
     * 初始化下拉刷新控件
     */
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refresh();
                    }
                }
        );
    }


    /**
     * Requests mNextRequestPage without changing it; the counter only moves when a successful
     * latest response reaches setData.
     */
    private void loadMore() {
        int pageNow = mNextRequestPage;

        //设置网络请求获取数据
        GetData(false,latitude,longitude);

    }


    /**
     * Load more stays off until the refresh response arrives, so a scroll cannot request a page
     * right after the counter is reset. The response turns it back on, success or error.
     */
    private void refresh() {
        //重置数据
        mNextRequestPage = 1;


        //禁止加载更多
        shoptourListAdapter.setEnableLoadMore(false);

        //设置网络请求获取数据
        GetData(true,latitude,longitude);

    }
    /**
     * ACTION_DIAL only fills in the dialer, so no call permission is needed; the number is
     * appended to tel: as given.
     */
    public  void  callPhone(String phone){
        Intent intent = new Intent(Intent.ACTION_DIAL); // 跳转到拨号界面
        intent.setData(Uri.parse("tel:" + phone)); // 设置数据
        startActivity(intent); // 传递Intent给系统

    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {

        Log.i("location==========",tencentLocation.toString());
        // A latitude of exactly 0 is treated as no fix, and empty strings are sent instead of
        // coordinates.
        if (tencentLocation.getLatitude() ==0){
            latitude="";//纬度
            longitude="";//经度

        }else {
            latitude= String.valueOf(tencentLocation.getLatitude());//纬度
            longitude=String.valueOf(tencentLocation.getLongitude());//经度

        }
        mLocationManager.removeUpdates(this);
        refresh();
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    /**
     * 列表
     */
    class ShoptourListAdapter extends BaseQuickAdapter<ShopTourListModel.ListBean, BaseViewHolder> {
        /**
         * Used only for image loading in convert.
         */
        private Context mContext;

        public ShoptourListAdapter(int layoutResId, Context context) {
            super(layoutResId);
            mContext = context;
        }

        @Override
        protected void convert(final BaseViewHolder helper, final ShopTourListModel.ListBean item) {
            helper.setText(R.id.tv_address,item.getStoreName());
            helper.setText(R.id.starnum, String.valueOf(item.getStar()));
            helper.setText(R.id.storelevel_txt, item.getStoreType());
            if (item.getMetres()==null){
               helper.setText(R.id.tv_juli,"暂无位置信息");
            }else {
                // getMetres is text. Below 1000 it is shown unchanged in metres, otherwise divided
                // by 1000, so "850" shows as 850m and "1500" as 1.5km.
                if (Float.parseFloat(item.getMetres())<1000){
                    helper.setText(R.id.tv_juli,"距您"+item.getMetres()+"m");
                }else {
                    helper.setText(R.id.tv_juli,"距您"+Float.parseFloat(item.getMetres())/1000+"km");
                }
            }
            GlideUtil.GlideUtils(mContext,item.getStoreLogo(),helper.getView(R.id.iv_mendian));
            helper.getView(R.id.tv_phone).setOnClickListener(v->{
                    callPhone(item.getParentPhone());
            });
            RatingBar ratingBar=helper.getView(R.id.star);
            // Display only: the rating is set from getStar and clicks are turned off.
            ratingBar.setStar(item.getStar());
            ratingBar.setClickable(false);
            helper.getView(R.id.item_level_info).setOnClickListener(v -> {
                // Passes the store fields under these extra keys, which the receiving activity
                // must read under the same names.
                Intent intent = new Intent(ShopTourListActivity.this, OperationShoptourActivity.class);
                intent.putExtra("StoreName", item.getStoreName());
                intent.putExtra("StoreType", item.getStoreType());
                intent.putExtra("Storeid", item.getId());
                intent.putExtra("StoreLogo",item.getStoreLogo());
                intent.putExtra("staffName", item.getStaffName());
                startActivity(intent);

            });
        }
    }
    /**
     * 发起网络请求获取列表数据
     */
    private void GetData(final boolean isRefresh,String latitude ,String longitude) {
        // pageNum is read from mNextRequestPage at call time, so refresh must reset it before
        // calling; latitude and longitude may be empty strings.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", mNextRequestPage);
        params.put("pageSize", PAGE_SIZE);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        // The token is sent as a parameter named Authorization, read from MainApplication.mSpUtils
        // under tokenId.
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        // Each call takes a new sequence number, and a callback whose number is no longer the
        // latest changes nothing. For example, the refresh from onResume gets 1, the refresh after
        // the location fix gets 2, and a late reply to 1 is dropped.
        final int seq = ++mRequestSeq;
        baseAllPresenter.agentGetNear(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                if (seq != mRequestSeq) {
                    return;
                }
                Object data = loginModel.getData();
                Gson gson=new Gson();
                // The data object is turned back into a string and parsed with Gson into
                // ShopTourListModel.
                ShopTourListModel shopTourListModel = gson.fromJson(data.toString(), ShopTourListModel.class);
                List<ShopTourListModel.ListBean> list = shopTourListModel.getList();
                // A refresh replaces the rows and then ends the refresh state it began; a load
                // more only appends.
                if (isRefresh) {
                    setData(isRefresh, list);

                    //恢复加载更多
                    shoptourListAdapter.setEnableLoadMore(true);

                    //停止刷新动画
                    mSwipeRefreshLayout.setRefreshing(false);


                } else {
                    setData(isRefresh, list);
                }
            }

            @Override
            public void  error(String msg) {

                // The toast is shown for every error, before the staleness check.
                showtoas(msg);
                if (seq != mRequestSeq) {
                    return;
                }
                // On a failed refresh the old rows stay, so the page is recomputed from their
                // count: 40 rows gives 40 / 20 + 1 = 3.
                if (isRefresh) {
                    // The refresh reset the page; the rows shown still need the page after them.
                    mNextRequestPage = shoptourListAdapter.getData().size() / PAGE_SIZE + 1;
                    shoptourListAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    // Lets the adapter show its failed state; mNextRequestPage is unchanged, so a
                    // retry asks for the same page.
                    shoptourListAdapter.loadMoreFail();
                }
            }
        });
    }
    /**
     * 重新设置数据
     *
     * @param isLoadMore 是否为首次加载或刷新
     * @param list       列表数据
     */
    private void setData(boolean isLoadMore, List<ShopTourListModel.ListBean> list) {
        // Advanced before the size check, so even an empty page moves the counter forward.
        mNextRequestPage++;
        final int size = list == null ? 0 : list.size();
        // A true flag means replace: callers pass isRefresh here, so a refresh swaps in the list
        // and a load more appends it.
        if (isLoadMore) {
            //第一次加载或刷新
            shoptourListAdapter.setNewData(list);
        } else {
            if (size > 0) {
                //只有大于零的情况才显示更多
                shoptourListAdapter.addData(list);
            }
        }

        // A full page of 20 keeps load more available; anything shorter, including an empty or
        // null list, ends it.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            shoptourListAdapter.loadMoreEnd(isLoadMore);

        } else {
            shoptourListAdapter.loadMoreComplete();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The manager and request are set up on every resume and updates registered again, since
        // onPause removes them.
        mLocationManager =  TencentLocationManager.getInstance(this);

        // setInterval takes milliseconds, so updates are asked for every 10 seconds;
        // onLocationChanged stops them after the first fix.
        request = TencentLocationRequest.create().setInterval(10000);

        mLocationManager.requestLocationUpdates(request, this);
        // Starts a refresh right away with whatever coordinates are stored, without waiting for a
        // fix.
        refresh();
    }
}
