/*
 * Shows the signed-in user's saved delivery addresses in a paged, pull-to-refresh list and lets
 * the user delete one, edit one or mark one as default. init() attaches the presenter, builds the
 * adapter and starts the first load. Every list request goes through GetData(), whose success path
 * passes the parsed page to setData(), which reads and advances the shared mNextRequestPage
 * counter. A successful delete, a successful set-default and an "addressadd" event each end in
 * refresh(), so the list is reloaded from page 1 after each such change.
 */
package com.cydarel.mdd.act.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.IDialog;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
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

public class ReceivingAddressActivity extends BaseActivity {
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
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private BaseAllPresenterImpl baseAllPresenter;
    private List<GoodsOrdersModel.DataEntity.ContentEntity> goodsList;
    private SetDataViewAdapter mSetDataViewAdapter;
    /**
     * Page number the next request asks for. refresh() sets it to 1, and each successful response
     * handled by setData() adds one, so after the first page arrives it holds 2.
     */
    private int mNextRequestPage = 0;
    /**
     * Page size sent to the server, and also the threshold setData() uses to decide that no
     * further page exists.
     */
    private static final int PAGE_SIZE = 10;
    private GoodsOrdersModel mGoodsOrdersModel;
    /**
     * Items of the last page parsed by GetData(), handed straight to setData().
     */
    private List<AddressModel.ListBean> mList;

    @Override
    protected void onPause() {
        super.onPause();
        // Applies the same transition the back button uses whenever this screen is paused.
        overridePendingTransition(R.anim.tran_pre_enter, R.anim.tran_pre_exit);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_receiving_address;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        StautsBar(viTitle);
        tvTitle.setText("收货地址");
        tvRtTitle.setVisibility(View.GONE);
        // The presenter must be attached before refresh() below, because that call sends the first
        // address request through it.
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        // initAdapter() must run before refresh(), which dereferences mSetDataViewAdapter.
        initAdapter();
        initRefreshLayout();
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

    private void loadMore() {
        // refresh() sets the counter to 1 before any request, so once it has run this is false and
        // the fetched page is appended instead of replacing the list.
        boolean isRefresh = mNextRequestPage == 0;
        GetData(isRefresh);
    }

    private void refresh() {
        // Restarts paging at page 1 and turns load-more off so a scroll-triggered request cannot
        // overlap the reload. setData() or the refresh error path turns it back on.
        mNextRequestPage = 1;
        mSetDataViewAdapter.setEnableLoadMore(false);
        GetData(true);
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    @Override
    public void onAllClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.tran_pre_enter, R.anim.tran_pre_exit);
                break;
            case R.id.tv_commit:
                Intent intent = new Intent(this, AddressManageAct.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // The event's data is compared as text, so only the exact string "addressadd" triggers a
        // reload and every other action is ignored.
        String action = event.getData().toString();
        int i = -1;
        switch (action) {
            default:
                break;
            case "addressadd":
                i = 0;
                break;
        }
        switch (i) {
            case 0:
                refresh();
                break;
            default:
                break;
        }

    }


    private void initAdapter() {
        recyclerAddress.setLayoutManager(new LinearLayoutManager(this));
        mSetDataViewAdapter = new SetDataViewAdapter(this, R.layout.receive_adaress_item);
        recyclerAddress.setAdapter(mSetDataViewAdapter);
        mSetDataViewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.tv_ck:
                        // Only the address id, converted to text, is passed on. Nothing is deleted
                        // until the user confirms in the dialog.
                        gethomedialog(mSetDataViewAdapter.getData().get(position).getId() + "");
                        //删除弹窗
                        break;
                    case R.id.tv_orders_status:
                        //跳转到修改界面
                        fixAddress(mSetDataViewAdapter.getData().get(position));

                        break;
                    default:
                        break;

                }
            }
        });

        //设置默认地址
        mSetDataViewAdapter.setMyOnItemClickListener(new MyOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Records the tapped row and redraws, then asks the server to make that address
                // the default. The check icons come from each item's isDefault value, so they
                // change only after the refresh that follows success.
                mSetDataViewAdapter.setSelection(position);
                defultAddress(mSetDataViewAdapter.getData().get(position).getId() + "");
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        });
        mSetDataViewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
    }

    private void gethomedialog(String addressIds) {

        new ZZDialog.Builder(this)
                .setDialogView(R.layout.view_view_dialog1)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setBuildChildListener((dialog, view, position) -> {
                    ImageView iv_close = view.findViewById(R.id.iv_close);
                    TextView tv_content = view.findViewById(R.id.tv_content);
                    TextView tv_tishi = view.findViewById(R.id.tv_tishi);
                    tv_tishi.setVisibility(View.GONE);
                    tv_content.setText("确定删除地址？");
                    CardView card_dialog = view.findViewById(R.id.card_dialog);
                    TextView tv_no = view.findViewById(R.id.tv_no);
                    TextView tv_yes = view.findViewById(R.id.tv_yes);
                    tv_no.setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                    iv_close.setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                    tv_yes.setOnClickListener(v -> {
                        deleteAddress(dialog, addressIds);
                    });
                })
                .setScreenWidthP(1f)
                .setGravity(Gravity.CENTER)
                .show();
    }

    private void defultAddress(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("isDefault ", 1);
        // The login token stored under "tokenId" is sent as the Authorization value, as in every
        // request on this screen.
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.fixDefultAddress(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel date) {
                Object data = date.getData();
                String loginModel = data.toString();
                // The response body is not used. Reloading from page 1 shows the new default.
                refresh();

            }

            @Override
            public void error(String error) {
                // On failure only a toast is shown. The list and the adapter's selection stay as
                // they were.
                showtoas(error);
            }
        });
    }

    private void fixAddress(AddressModel.ListBean listBean) {
        listBean.getId();
        listBean.getIsDefault();
        listBean.getRecMobile();
        listBean.getRecName();
        Intent intent = new Intent(this, FixAddressActivity.class);

        // The whole item is handed to the edit screen as an extra, so ListBean has to be
        // Serializable or Parcelable for this putExtra overload to accept it.
        intent.putExtra("listBean", listBean);

        startActivity(intent);
    }

    private void deleteAddress(IDialog dialog, String id) {

        Map<String, Object> map = new HashMap<>();
        map.put("idList ", id);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.deleteAddress(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel date) {
                Object data = date.getData();
                String loginModel = data.toString();
                // The dialog is closed only on success, then the list is reloaded so the deleted
                // row disappears.
                dialog.dismiss();
                refresh();

            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }

    private void setData(boolean isRefresh, List<AddressModel.ListBean> list) {
        // The counter advances on every successful response, even an empty page.
        mNextRequestPage++;
        final int size = list == null ? 0 : list.size();
        if (isRefresh) {
            // A refresh replaces the whole list, while a load-more appends and only does so when
            // the page is non-empty.
            mSetDataViewAdapter.setNewData(list);
        } else {
            if (size > 0) {
                mSetDataViewAdapter.addData(list);
            }
        }
        // A page with fewer than PAGE_SIZE items is treated as the last one. For example, a first
        // page of 3 gives loadMoreEnd(true), which hides the end-of-list footer. A second page of
        // 4 gives loadMoreEnd(false), which shows it. A full page of 10 calls loadMoreComplete(),
        // so further scrolling fetches the next page.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mSetDataViewAdapter.loadMoreEnd(isRefresh);
        } else {
            mSetDataViewAdapter.loadMoreComplete();
        }
        // Turns load-more back on after refresh() switched it off.
        mSetDataViewAdapter.setEnableLoadMore(true);
    }


    /**
     * Binds each address to the receive_adaress_item row and forwards taps on the iv_ck icon to
     * the listener set by setMyOnItemClickListener(), which the activity uses for choosing the
     * default.
     */
    private class SetDataViewAdapter extends BaseQuickAdapter<AddressModel.ListBean, BaseViewHolder> {
        private Context mContext;
        private String orderPlaceTime;
        private int selected = 0;

        private SetDataViewAdapter(Context context, int layoutResId) {
            super(layoutResId);
            this.mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, AddressModel.ListBean item) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.skipMemoryCache(true);
            requestOptions.placeholder(R.mipmap.goods_orders_placeholder);
            requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
            // Null name, phone or region fields are shown as empty text.
            helper.setText(R.id.tv_order_place_time, item.getRecName() != null ? (item.getRecName() + "") : "");//设置收货人姓名
            helper.setText(R.id.tv_phone, item.getRecMobile() != null ? (item.getRecMobile() + "") : "");//设置收货人手机号
            helper.setText(R.id.tv_order_machine_name, item.getRegion() != null ? (item.getRegion() + "") : "");//设置选择的地址
            // Registers these child views with the adapter's item-child click listener. The
            // activity's handler acts on tv_ck (delete) and tv_orders_status (edit).
            helper.addOnClickListener(R.id.rl_orders_item);
            helper.addOnClickListener(R.id.tv_orders_status);
            helper.addOnClickListener(R.id.tv_ck);
            helper.addOnClickListener(R.id.iv_ck);
            // The default flag is compared as the string "1". Any other value, including null,
            // shows the unchecked icon and hides the default badge.
            if ("1".equals(item.getIsDefault())) {
                helper.setImageResource(R.id.iv_ck, R.mipmap.choose);
                helper.getView(R.id.iv_moren).setVisibility(View.VISIBLE);
            } else {
                helper.setImageResource(R.id.iv_ck, R.mipmap.all_choose);
                helper.getView(R.id.iv_moren).setVisibility(View.GONE);
            }
            helper.setOnClickListener(R.id.iv_ck, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The position is read when the click happens, so it stays correct after
                        // rows have been inserted or removed.
                        onItemClickListener.onItemClick(v, helper.getAdapterPosition());
                    }
                }
            });
        }

        public MyOnItemClickListener onItemClickListener;

        public void setSelection(int position) {
            this.selected = position;
            notifyDataSetChanged();
        }


        public void setMyOnItemClickListener(MyOnItemClickListener listener) {
            this.onItemClickListener = listener;
        }
    }

    /**
     * Requests page mNextRequestPage with PAGE_SIZE items. The response's data object is turned
     * back into text with toString() and parsed into an AddressModel by Gson.
     */
    private void GetData(final boolean isRefresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", mNextRequestPage);
        map.put("size", PAGE_SIZE);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        baseAllPresenter.address(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel date) {
                Object data = date.getData();
                Gson gson = new Gson();
                AddressModel addressModel = gson.fromJson(data.toString(), AddressModel.class);
                mList = addressModel.getList();
                if (isRefresh) {
                    setData(isRefresh, mList);
                    mSetDataViewAdapter.setEnableLoadMore(true);
                    // Stops the pull-to-refresh spinner once the first page has been applied.
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(isRefresh, mList);
                }
            }

            @Override
            public void error(String error) {
                showtoas(error);
                if (isRefresh) {
                    mSetDataViewAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    // A failed load-more puts the adapter into its failure state. The page counter
                    // is not advanced, so the next attempt asks for the same page again.
                    mSetDataViewAdapter.loadMoreFail();
                }
            }
        });
    }
}
