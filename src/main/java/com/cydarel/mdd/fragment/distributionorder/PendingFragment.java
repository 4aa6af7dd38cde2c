/*
 * Shows a paged list of distribution orders of type "0", loaded through the presenter, with
 * pull-to-refresh and load-more sharing one page counter. init attaches the presenter, sets up the
 * adapter and the swipe listener, and initAdapter starts the first refresh. Each response's data
 * string is parsed with Gson into PendingModel and passed to setData, which replaces or appends
 * rows and advances mNextRequestPage. Row buttons call back through OnBrandClickListener to open
 * details, copy the bill code, confirm a quick stock-out in a dialog, or reject the bill. The
 * stock-out and reject calls reload from page 1 when they succeed.
 */
package com.cydarel.mdd.fragment.distributionorder;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.cyvoto.commonbase.base.BaseFragment;
import cn.cyvoto.commonbase.dialoglib.IDialog;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;
import cn.cyvoto.networkrequest.model.PendingModel;
import cn.cyvoto.networkrequest.model.goodsOrders.GoodsOrdersModel;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.GoodsOrderDetailsAct;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.ykutils.DataUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PendingFragment extends BaseFragment {

    private GoodsOrdersModel mGoodsOrdersModel;
    private List<GoodsOrdersModel.DataEntity.ContentEntity> goodsList;

    @BindView(R.id.recycler_goods_orders)
    RecyclerView recyclerGoodsOrders;
    private SetDataViewAdapter mSetDataViewAdapter;
    //页大小
    private static final int PAGE_SIZE = 20;
    /**
     * Next page to request, starting at 1. refresh resets it to 1 and setData adds one after each
     * successful response, so once page 1 arrives it holds 2.
     */
    private int mNextRequestPage = 1;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private BaseAllPresenterImpl allPresenter;
    /**
     * Rows from the most recent response only; each response overwrites it.
     */
    private List<PendingModel.ListBean> mList;

    @Override
    public void init(Bundle savedInstanceState) {
        // The presenter must be attached before initAdapter runs, because initAdapter ends with
        // refresh(), which sends a request through it.
        allPresenter = new BaseAllPresenterImpl();
        allPresenter.attachView(this);
        initAdapter();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void initAdapter() {
        recyclerGoodsOrders.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSetDataViewAdapter = new SetDataViewAdapter(getActivity(),R.layout.goods_orders_item);
        // The empty layout is placed in the RecyclerView's parent and appears while the adapter
        // has no rows.
        mSetDataViewAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) recyclerGoodsOrders.getParent());
        recyclerGoodsOrders.setAdapter(mSetDataViewAdapter);
        mSetDataViewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        // The detail and single-check callbacks share one Intent; each call overwrites its
        // "detail" and "id" extras before starting GoodsOrderDetailsAct.
        Intent intent=new Intent(getActivity(), GoodsOrderDetailsAct.class);
        mSetDataViewAdapter.setOnClickListener(new SetDataViewAdapter.OnBrandClickListener() {
            @Override
            public void showMine(String id) {
                intent.putExtra("detail","订货单详情");
                intent.putExtra("id",id);
                startActivity(intent);
            }

            @Override
            public void copy(String id) {
                // The value received here is the row's bill code, because the binding at the copy
                // button passes getBillCode().
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(id);
                showtoas("复制成功");
            }

            @Override
            public void ck(String id) {
                gethomedialog(id);
            }

            @Override
            public void refuse(String id) {
                pasBillRect( id);
            }

            @Override
            public void singCk(String id) {
                intent.putExtra("detail","订货单详情");
                intent.putExtra("id",id);
                startActivity(intent);
            }


        });
        // Initial load, so the first page is requested as soon as the adapter is ready.
        refresh();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_pending;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // Only event data whose string is "re" reloads the list from page 1; any other event
        // leaves the list as it is.
        switch (event.getData().toString()) {
            case "re":
                refresh();
                break;
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }



    /**
     * Sends a reject request for the bill with the stored token. On success the list reloads from
     * page 1; on failure the server message is shown as a toast.
     */
    private void pasBillRect(String users) {
        Map<String, Object> map = new HashMap<>();
        map.put("id ", users);
        map.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.pasBillReject(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                String ecc = data.toString();
                refresh();
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    private void refresh() {
        // Load-more is turned off while the refresh is in flight, so a scroll cannot request a
        // page from the old counter. setData turns it back on.
        mNextRequestPage = 1;
        mSetDataViewAdapter.setEnableLoadMore(false);
        GetData(true  ,  "","");
    }

    private void loadMore() {
        // refresh, the refresh error branch and setData's increment all leave the counter at 1 or
        // more, so this passes isRefresh false and the rows are appended.
        GetData(mNextRequestPage == 0 , "","");
    }

    private void setData(boolean isRefresh, List<PendingModel.ListBean> list) {
        // Increments on every successful response, refreshes included, so the next load-more asks
        // for the following page.
        mNextRequestPage++;
        final int size = list == null ? 0 : list.size();
        if (isRefresh) {
            mSetDataViewAdapter.setNewData(list);
        } else {
            if (size > 0) {
                mSetDataViewAdapter.addData(list);
            }
        }
        // With PAGE_SIZE 20, a page of 13 rows ends loading, and on a refresh the "no more" footer
        // is also hidden. A page of exactly 20 calls loadMoreComplete, so scrolling can request
        // another page.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mSetDataViewAdapter.loadMoreEnd(isRefresh);
        } else {
            mSetDataViewAdapter.loadMoreComplete();
        }
        // Re-enables what refresh disabled and stops the swipe spinner, whichever path ran above.
        mSetDataViewAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    private void GetData(boolean isRefresh, String channelId, String brandIds) {
        Map<String, Object> map = new HashMap<>();
        // The request carries the current counter as pageNum, the fixed page size, type "0" and
        // the token kept in shared preferences.
        map.put("pageNum", mNextRequestPage);
        map.put("pageSize", PAGE_SIZE);
        map.put("type", "0");
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.passBillDisTriBuition(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                Gson gson = new Gson();
                String s = data.toString();
                // The response data is turned back into a string and parsed as PendingModel JSON.
                PendingModel distributionOrderModel = gson.fromJson(s, PendingModel.class);
                mList = distributionOrderModel.getList();
                if (isRefresh) {
                    setData(isRefresh, mList);
                    mSetDataViewAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(isRefresh, mList);
                }
                Log.i("fsdfasdf", "passBillDisTriBuition: " + s);
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
                if (isRefresh) {
                    // The counter follows the rows shown, so load-more does not add page 1 again.
                    mNextRequestPage = mSetDataViewAdapter.getData().size() / PAGE_SIZE + 1;
                    mSetDataViewAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    // The counter is unchanged here, so a retry from the load-more footer asks for
                    // the same page again.
                    mSetDataViewAdapter.loadMoreFail();
                }
            }
        });
    }

    private void gethomedialog(String id) {

        // Confirmation dialog for a quick stock-out. It is full width and centred, and a tap
        // outside, the close icon or "no" dismisses it.
        new ZZDialog.Builder(getActivity())
                .setDialogView(R.layout.view_view_dialog)
                .setWindowBackgroundP(0.5F)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.dialog_animation)
                .setBuildChildListener((IDialog dialog, View view, int position) -> {
                    final ImageView img_close=view.findViewById(R.id.iv_close);
                    final CardView card_dialog=view.findViewById(R.id.card_dialog);
                    final TextView tv_no=view.findViewById(R.id.tv_no);
                    final TextView tv_yes=view.findViewById(R.id.tv_yes);

                    tv_no.setOnClickListener((View v) -> {
                        dialog.dismiss();
                    });
                    img_close.setOnClickListener((View v) -> {
                        dialog.dismiss();
                    });
                    // Confirming sends the request; the dialog object is passed on so it can be
                    // closed only after the request succeeds.
                    tv_yes.setOnClickListener(v -> {
                        llCk(id,dialog);
                    });
                })
                .setScreenWidthP(1f)
                .setGravity(Gravity.CENTER)
                .show();
    }

    /**
     * Sends a quick stock-out for the bill id. On success it shows a toast, reloads from page 1
     * and closes the dialog. On error only the message is shown, and the dialog stays open for
     * another try.
     */
    private void llCk(String id, IDialog dialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("billId", id);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.StockBillQuickOut(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                String s = data.toString();
                showtoas("出库成功");
                refresh();
                dialog.dismiss();
                Log.i("fsdfasdf", "llCk: "+s);
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });

    }
    /**
     * Binds each PendingModel.ListBean to a goods_orders_item row and passes row button taps to
     * the listener set by the fragment.
     */
    private static class SetDataViewAdapter extends BaseQuickAdapter<PendingModel.ListBean,BaseViewHolder> {
        private Context mContext;
        private String orderPlaceTime;
        /**
         * Must be set before rows are tapped, because the click handlers call it without a null
         * check.
         */
        private SetDataViewAdapter.OnBrandClickListener onClickListener;
        private SetDataViewAdapter(Context mContext, int layoutResId) {
            super(layoutResId);
            this.mContext=mContext;
        }

        public void setOnClickListener(SetDataViewAdapter.OnBrandClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }
        public interface OnBrandClickListener{
            void showMine(String id);
           void copy(String id);
            void ck(String id);
           void refuse(String id);
           void singCk(String id);
        }



        @Override
        protected void convert(BaseViewHolder viewHolder, PendingModel.ListBean dateMode) {

            // Turns off memory and disk caching, so each bind loads the picture again, with a
            // placeholder shown while it loads.
            RequestOptions options = new RequestOptions();
            options.skipMemoryCache(true);
            options.placeholder(R.mipmap.goods_orders_placeholder);
            options.diskCacheStrategy(DiskCacheStrategy.NONE);

            // A null picture URL is passed as an empty string, so the placeholder is shown.
            GlideUtil.GlideUtils(mContext,dateMode.getExampleProductPicture()!=null?dateMode.getExampleProductPicture():"",
                    (ImageView) viewHolder.getView(R.id.iv_order_machine),options);


            viewHolder.setText(R.id.tv_order_place_time, dateMode.getBillCode()!=null?dateMode.getBillCode():"");


            // createTime is first converted by getActivityStartTime and then formatted. If
            // formatting throws, the exception is caught, tv_time keeps its current text and the
            // rest of the row is still bound.
            String activityStartTime= DataUtils.getActivityStartTime(dateMode.getCreateTime());

            try {
                viewHolder.setText(R.id.tv_time, DataUtils.formatTimeEight(activityStartTime));
            } catch (Exception e) {
                e.printStackTrace();
            }

            viewHolder.setText(R.id.tv_address, dateMode.getChannelName()!=null?
                    "" +dateMode.getChannelName()
                    :"");
            viewHolder.setText(R.id.tv_order_count_and_all, dateMode.getReceiverPhone()!=null?dateMode.getReceiverPhone():"");
            viewHolder.setText(R.id.tv_name, dateMode.getExampleProductName()!=null?dateMode.getExampleProductName():"");

            // For example, a count of 3 shows "(等3件商品)", and a count of 0 leaves the text empty.
            viewHolder.setText(R.id.tv_count,dateMode.getCountItem()!=0?"(等"+dateMode.getCountItem() +"件商品)":"" );
            viewHolder.setText(R.id.tv_price,dateMode.getTotalPrice()!=null?"￥"+dateMode.getTotalPrice():"" );

            // The status string is read as an integer. "2" shows the reject button and "4" hides
            // it, so only statuses up to 3 can be rejected.
            if (Integer.parseInt(dateMode.getStatus())>3){
                viewHolder.setVisible(R.id.tv_refuse,false);
            }else {

                viewHolder.setVisible(R.id.tv_refuse,true);
            }


            viewHolder.setOnClickListener(R.id.ll_detail, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.showMine(dateMode.getId());
                }
            });

            viewHolder.setOnClickListener(R.id.ll_ck, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.ck(dateMode.getId());
                }
            });
            viewHolder.setOnClickListener(R.id.tv_refuse, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.refuse(dateMode.getId());
                }
            });

            viewHolder.setOnClickListener(R.id.tv_ck, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.singCk(dateMode.getId());
                }
            });
            viewHolder.setOnClickListener(R.id.tv_copy, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Passes the bill code, not the id, so the code is what reaches the clipboard.
                    onClickListener.copy(dateMode.getBillCode());
                }
            });

        }

    }


}
