/*
 * Lists stores fetched page by page through the presenter's store request, with pull-to-refresh
 * and load-more at the end of the list. A refresh resets the page counter to 1 and asks for page
 * 1. Load-more asks for the page the counter names. Both go through GetData, whose callback hands
 * the parsed rows to setData, which replaces or appends them and moves the counter on. The counter
 * is the state these steps share. A refresh runs on every resume. Each row shows the store's
 * rating, whether it can be restocked, its name and phone. Tapping the phone opens the dialer, and
 * tapping the row opens the store details screen.
 */
package com.cydarel.mdd.fragment.agentsmanagementfrag;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.cyvoto.commonbase.base.BaseFragment;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.BrandsDefaultModel;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.agentstoremanagement.StoreDetailsActivity;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.StoreModel;
import com.cydarel.mdd.view.RatingBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe: 我的门店
 */
public class MyStoreFragment extends BaseFragment {

    /**
     * Runs the network requests; it is attached to this fragment in init before any request goes
     * through it.
     */
    private BaseAllPresenterImpl baseAllPresenter;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rlv_level)
    RecyclerView rlvLevel;

    private PinpaiListAdapter pinpaiListAdapter;
    private List<BrandsDefaultModel.DataBean> brandLists = new ArrayList<>();
    /**
     * The 1-based page number the next request asks for. setData raises it after each page that
     * arrives, refresh sets it back to 1, and a failed refresh recomputes it from the rows shown.
     */
    private int mNextRequestPage = 1;
    /**
     * Rows asked for per page; a page that returns fewer rows than this is taken as the last one.
     */
    private static final int PAGE_SIZE = 20;

    @Override
    public void init(Bundle savedInstanceState) {
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        pinpaiListAdapter = new PinpaiListAdapter(R.layout.item_mystroe);
        // Shown in place of the rows while the adapter holds none; it is inflated against the
        // RecyclerView's parent.
        pinpaiListAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        // The adapter calls this when the list is scrolled to its end while load-more is enabled.
        pinpaiListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        rlvLevel.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlvLevel.setAdapter(pinpaiListAdapter);
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {          //下拉刷新
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void loadMore() {
        // Passes whether the counter is zero as the refresh flag. The counter starts at 1 and is
        // only raised or reset to 1 or more, so this request is handled as an append.
        GetData(mNextRequestPage == 0, "");
    }

    // 刷新
    private void refresh() {
        mNextRequestPage = 1;
        // Load-more stays off while page 1 is in flight, so scrolling to the end cannot request a
        // further page against the reset counter.
        pinpaiListAdapter.setEnableLoadMore(false);
        GetData(true, "");
    }

    /**
     * Both callers pass an empty store name. The page number is read when the map is built, so it
     * is the counter's value at call time.
     */
    private void GetData(boolean isRefresh, String storeName) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", mNextRequestPage);
        map.put("pageSize", PAGE_SIZE);
        map.put("storeName", storeName);
        //其他参数
        map.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.store(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                // Gson parses the string form of the payload into StoreModel, and its list
                // supplies the rows.
                StoreModel storeModel = new Gson().fromJson(data.toString(), StoreModel.class);
                List<StoreModel.ListBean> datas = storeModel.getList();
                // Only a refresh turns load-more back on and stops the pull spinner; an append
                // leaves the footer as setData left it.
                if (isRefresh) {
                    setData(isRefresh, datas);
                    pinpaiListAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(isRefresh, datas);
                }
            }

            @Override
            public void error(String message) {
                showtoas(message);
                if (isRefresh) {
                    // The counter follows the rows shown, so load-more does not add page 1 again.
                    mNextRequestPage = pinpaiListAdapter.getData().size() / PAGE_SIZE + 1;
                    pinpaiListAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    // The counter was not raised, so the retry offered by the failed footer asks
                    // for the same page again.
                    pinpaiListAdapter.loadMoreFail();
                }
            }
        });
    }

    private void setData(boolean isRefresh, List<StoreModel.ListBean> list) {
        // The counter is raised before the rows are applied. For example, page 1 arriving makes it
        // 2, which the next load-more then requests.
        mNextRequestPage++;
        // A null list counts as zero rows.
        final int size = list == null ? 0 : list.size();
        if (isRefresh) {
            pinpaiListAdapter.setNewData(list);
        } else {
            if (size > 0) {
                // An append with no rows changes nothing in the list.
                pinpaiListAdapter.addData(list);
            }
        }
        // For example, a page of 20 rows keeps load-more armed, while a page of 7 ends it.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            pinpaiListAdapter.loadMoreEnd(isRefresh);
        } else {
            pinpaiListAdapter.loadMoreComplete();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my_agent;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1 and replaces the rows shown.
        refresh();
    }

    private void agentBrand() {
        Map<String, Object> map = new HashMap<>();
    }

    class PinpaiListAdapter extends BaseQuickAdapter<StoreModel.ListBean, BaseViewHolder> {

        private int mposinon;
        public PinpaiListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, StoreModel.ListBean item) {
            //初始化星星
            RatingBar ratingBar = holder.getView(R.id.star);
            // The same star value drives both the bar and the number text beside it.
            ratingBar.setStar(item.getStar());//需要星级的数字
            // The bar only displays the rating; it does not take input.
            ratingBar.setClickable(false);//禁止点击选择
            holder.setText(R.id.starnum, String.valueOf(item.getStar()));
            // The restock panel is shown only for status "0". Null or any other value hides it.
            // Every branch sets visibility because row views are reused.
            if (item.getReplenishStatus() != null) {
                if (item.getReplenishStatus().equals("0")) {//可补货
                    holder.getView(R.id.replenishstatus_lin).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.replenishstatus_lin).setVisibility(View.GONE);
                }
            } else {
                holder.getView(R.id.replenishstatus_lin).setVisibility(View.GONE);
            }
            TextView tv_phone = holder.getView(R.id.tv_phone);
            // The phone text is read when the row is tapped, so the dialer gets whatever number
            // the row shows at that moment.
            holder.getView(R.id.phone_lin).setOnClickListener(v -> callPhone(tv_phone.getText().toString()));
            holder.setText(R.id.tv_address, item.getStoreName());
            holder.setText(R.id.tv_phone, item.getLoginPhone());
            holder.setOnClickListener(R.id.item_level_info, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), StoreDetailsActivity.class);
                    String id = item.getId();
                    String storeName = item.getStoreName();
                    // Null values become empty strings, so the details screen always receives both
                    // extras.
                    if (id == null) {
                        id = "";
                    }
                    if (storeName == null) {
                        storeName = "";
                    }
                    intent.putExtra("id", id);
                    intent.putExtra("storeName",storeName);
                    startActivity(intent);
                }
            });

        }

        /**
         * Stores the position, then redraws every row.
         */
        public void getchange(int p) {
            this.mposinon = p;
            notifyDataSetChanged();
        }
    }


    public void callPhone(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
}
