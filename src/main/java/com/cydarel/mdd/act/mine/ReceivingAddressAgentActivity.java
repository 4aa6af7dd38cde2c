/*
 * Shows one agent's receiving addresses in a paged, pull-to-refresh list and lets the user delete
 * an entry, edit it, or make it the default. `init` wires the presenter, the adapter and the
 * refresh listener, then calls `refresh`. `refresh` and `loadMore` both go through `GetData`,
 * which asks the presenter for a page. Its callback feeds `setData`, which fills the adapter and
 * advances `mNextRequestPage`. Each delete, set-default or `addressadd` event ends in `refresh`,
 * so the list always shows the server's state after a change.
 */
package com.cydarel.mdd.act.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.AddressModel;
import cn.cyvoto.networkrequest.model.LoginModel;
import cn.cyvoto.networkrequest.model.goodsOrders.GoodsOrdersModel;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.AddressManageAct;
import com.cydarel.mdd.act.FixAddressActivity;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.myinerface.MyOnItemClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description:    收货地址
 */
public class ReceivingAddressAgentActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.iv_rt_title)
    ImageView ivRtTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.recycler_address)
    RecyclerView recyclerAddress;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rl_commit)
    RelativeLayout rlCommit;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Attached to this activity in `init` and used for every network call: the address list,
     * delete and set-default.
     */
    private BaseAllPresenterImpl baseAllPresenter;
    private SetDataViewAdapter mSetDataViewAdapter;
    /**
     * Page size sent with each list request, and the limit `setData` uses to decide whether more
     * pages remain.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Page number the next request asks for. `refresh` resets it to 1 and each delivered page adds
     * one. A failed request leaves it unchanged, so a retry asks for the same page.
     */
    private int mNextRequestPage = 0;
    /**
     * Entries from the last parsed response only, not the whole list the adapter holds.
     */
    private List<AddressModel.ListBean> mList;
    /**
     * Agent id read from the `mChannelId` intent extra and sent as `agentId` with every list
     * request.
     */
    private String mMChannelId;
    private GoodsOrdersModel mGoodsOrdersModel;
    private List<GoodsOrdersModel.DataEntity.ContentEntity> goodsList;


    @Override
    public int getContentViewResId() {
        return R.layout.activity_receiving_address;
    }


    /**
     * Order matters here: the presenter must be attached and the adapter built before `refresh`,
     * because `refresh` uses the adapter and `GetData` uses the presenter.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        StautsBar(viTitle);
        tvTitle.setText("收货地址");
        tvRtTitle.setVisibility(View.GONE);
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        mMChannelId = getIntent().getStringExtra("mChannelId");
        // Hiding this row also hides `tv_commit` inside it, so the commit branch of `onAllClick`
        // can't be reached from this screen as set up here.
        rlCommit.setVisibility(View.GONE);
        initAdapter();
        initRefreshLayout();
        refresh();
    }

    /**
     * 初始化刷新组件
     */
    private void initRefreshLayout() {
        // A swipe-down gesture reloads from page 1.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * `mNextRequestPage` is 0 only before the first `refresh`. `init` always refreshes first, so
     * in practice this loads as an append (`isRefresh` false).
     */
    private void loadMore() {
        GetData(mNextRequestPage == 0);

    }

    /**
     * Restarts paging. Load-more is switched off so a scroll-to-end can't fire an append while
     * page 1 is still loading. `setData` switches it back on.
     */
    private void refresh() {
        mNextRequestPage = 1;
        mSetDataViewAdapter.setEnableLoadMore(false);
        GetData(true);
    }

    /**
     * Bound to `iv_back` and `tv_commit` by the ButterKnife binding.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onAllClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ReceivingAddressAgentActivity.this.finish();
                // Plays the custom back transition in place of the default finish animation.
                overridePendingTransition(R.anim.tran_pre_enter, R.anim.tran_pre_exit);
                break;
            case R.id.tv_commit:

                startActivity(new Intent(this, AddressManageAct.class));
                break;
        }
    }

    /**
     * Opts in to event-bus delivery, so that `onReceiveEvent` gets called.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // Only the `addressadd` message acts. It reloads the list so an address added elsewhere
        // shows up here.
        switch (event.getData().toString()) {
            case "addressadd":
                refresh();
                break;
        }
    }

    /**
     * Binds `AddressModel.ListBean` rows to the `receive_adaress_item` layout. Child clicks go out
     * two ways: through BaseQuickAdapter's child listener and through the custom
     * `MyOnItemClickListener` used for the default checkbox.
     */
    private class SetDataViewAdapter extends BaseQuickAdapter<AddressModel.ListBean, BaseViewHolder> {
        private String orderPlaceTime;

        private SetDataViewAdapter(Context context, @LayoutRes int layoutResId) {
            super(layoutResId);
            mContext = context;
        }

        private Context mContext;
        private int selected = 0;

        /**
         * Called once per visible row. Missing name, mobile or region text shows as an empty
         * string rather than "null".
         */
        @Override
        protected void convert(final BaseViewHolder helper, AddressModel.ListBean model) {
            RequestOptions options = new RequestOptions();
            options.skipMemoryCache(true);
            options.placeholder(R.mipmap.goods_orders_placeholder);
            options.diskCacheStrategy(DiskCacheStrategy.NONE);
            helper.setText(R.id.tv_order_place_time, model.getRecName() != null ? model.getRecName() + "" : "");
            helper.setText(R.id.tv_phone, model.getRecMobile() != null ? model.getRecMobile() + "" : "");
            helper.setText(R.id.tv_order_machine_name, model.getRegion() != null ? model.getRegion() + "" : "");

            helper.addOnClickListener(R.id.rl_orders_item);
            helper.addOnClickListener(R.id.tv_orders_status);
            helper.addOnClickListener(R.id.tv_ck);
            helper.addOnClickListener(R.id.iv_ck);
            // The icon comes only from the server's `isDefault` flag: "1" shows `choose`, anything
            // else shows `all_choose`.
            if ("1".equals(model.getIsDefault())) {
                helper.setImageResource(R.id.iv_ck, R.mipmap.choose);
            } else {
                helper.setImageResource(R.id.iv_ck, R.mipmap.all_choose);
            }

            // A tap on the checkbox icon reports the holder's current adapter position, so the
            // right row is picked even after inserts or removals.
            helper.setOnClickListener(R.id.iv_ck, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        int adapterPosition = helper.getAdapterPosition();
                        onItemClickListener.onItemClick(view, adapterPosition);
                    }

                }
            });
        }

        /**
         * Records the tapped position and redraws every row. The checkbox icons still come from
         * `isDefault`, so they change only after the reload.
         */
        public void setSelection(int position) {
            this.selected = position;
            notifyDataSetChanged();
        }

        public MyOnItemClickListener onItemClickListener;

        public void setMyOnItemClickListener(MyOnItemClickListener myOnItemClickListener) {
            onItemClickListener = myOnItemClickListener;
        }
    }

    /**
     * Sets up the list: a vertical layout, this adapter, and the routing of child clicks, checkbox
     * taps and load-more requests.
     */
    private void initAdapter() {
        recyclerAddress.setLayoutManager(new LinearLayoutManager(this));
        mSetDataViewAdapter = new SetDataViewAdapter(this, R.layout.receive_adaress_item);
        recyclerAddress.setAdapter(mSetDataViewAdapter);
        //设置 item 的 条目点击 和 子控件点击监听
        mSetDataViewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //获取item中子控件的点击个事件
                switch (view.getId()) {
                    // `tv_orders_status` opens the edit screen for that row, and `tv_ck` deletes
                    // that row's address by id.
                    case R.id.tv_orders_status:
                        fixAddress(mSetDataViewAdapter.getData().get(position));
                        break;
                    case R.id.tv_ck:
                        deleteAddress(mSetDataViewAdapter.getData().get(position).getId() + "");
                        break;
                }
            }
        });
        // A checkbox tap asks the server to make that row's address the default.
        mSetDataViewAdapter.setMyOnItemClickListener(new MyOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mSetDataViewAdapter.setSelection(position);
                defultAddress(mSetDataViewAdapter.getData().get(position).getId() + "");
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        });
        // Fires when the list scrolls to its end while load-more is enabled.
        mSetDataViewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
    }

    /**
     * Sends the address id with `isDefault` 1 and the saved token.
     */
    private void defultAddress(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("isDefault ", 1);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.fixDefultAddress(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object forgot = loginModel.getData();
                String forgotJson = forgot.toString();
                // Reloads from page 1 so every row's checkbox shows the new default.
                refresh();
                Log.i("fsdfasdf", "defultAddress: " + forgotJson);
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    /**
     * Passes the whole row object to `FixAddressActivity` as the `listBean` extra.
     */
    private void fixAddress(AddressModel.ListBean listBean) {
        listBean.getId();
        listBean.getIsDefault();
        listBean.getRecMobile();
        listBean.getRecName();
        Intent intent = new Intent(this, FixAddressActivity.class);
        intent.putExtra("listBean", listBean);
        startActivity(intent);

    }

    /**
     * Deletes the address by sending its id as the list value, along with the saved token.
     */
    private void deleteAddress(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("idList ", id);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.deleteAddress(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object forgot = loginModel.getData();
                String forgotJson = forgot.toString();
                // Reloads from page 1 so the deleted row disappears.
                refresh();
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    /**
     * Puts a delivered page into the adapter and sets the load-more state. A null page counts as
     * empty.
     */
    private void setData(boolean isRefresh, List<AddressModel.ListBean> data) {
        // Worked case: `refresh` sets the page to 1 and the reply to page 1 raises it to 2. If
        // that reply had 10 items, the next load-more asks for page 2.
        mNextRequestPage++;
        int size;
        if (data == null) {
            size = 0;
        } else {
            size = data.size();
        }
        // A refresh replaces the whole list. An append adds only a non-empty page.
        if (isRefresh) {
            mSetDataViewAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mSetDataViewAdapter.addData(data);
            }
        }

        // A short page means the end. Example: page 2 returns 3 items, 3 < 10, so
        // `loadMoreEnd(false)` shows the "no more" footer. On a refresh, `loadMoreEnd(true)` hides
        // that footer.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mSetDataViewAdapter.loadMoreEnd(isRefresh);
        } else {
            mSetDataViewAdapter.loadMoreComplete();
        }
        // Re-enables load-more, which `refresh` turned off.
        mSetDataViewAdapter.setEnableLoadMore(true);
    }

    /**
     * Requests page `mNextRequestPage` for this agent. `isRefresh` chooses whether the result
     * replaces the list and stops the refresh spinner, or is appended.
     */
    private void GetData(boolean isRefresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", mNextRequestPage);
        map.put("size", PAGE_SIZE);
        map.put("agentId", mMChannelId);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.address(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object forgot = loginModel.getData();
                Gson gson = new Gson();
                String forgotJson = forgot.toString();
                // The response data object is turned to its string form and parsed again as
                // `AddressModel` to get the address list.
                AddressModel forgotData = gson.fromJson(forgotJson, AddressModel.class);
                mList = forgotData.getList();
                if (isRefresh) {
                    Log.i("fsdfasdf", "saveData: " + forgotJson);
                    setData(isRefresh, mList);
                    mSetDataViewAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {

                    setData(isRefresh, mList);
                }


            }

            // On failure the error is shown as a toast. A refresh stops the spinner and re-enables
            // load-more. A failed append marks load-more as failed, so the adapter can offer a
            // retry of the same page.
            @Override
            public void error(String msg) {
                showtoas(msg);
                if (isRefresh) {
                    mSetDataViewAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    mSetDataViewAdapter.loadMoreFail();
                }
            }
        });
    }
}
