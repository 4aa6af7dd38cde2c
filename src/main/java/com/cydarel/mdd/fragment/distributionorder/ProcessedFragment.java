/*
 * Shows a paged list of processed distribution bills in a pull-to-refresh RecyclerView. Refresh
 * resets the page counter to 1, and load-more reuses the counter. Both go through GetData, which
 * posts the page number, page size, a fixed type of "1" and the stored token. GetData parses the
 * returned data into PendingModel with Gson and hands the rows to setData, which advances the
 * counter and decides whether more pages may be asked for. Each row opens a detail screen or
 * copies its bill code, and a separate dialog path can send a quick stock-out request for one
 * bill.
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
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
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
import com.cydarel.mdd.act.GoodsOrderDetailsAct1;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.ykutils.DataUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//已处理
public class ProcessedFragment extends BaseFragment {
    /**
     * Page number sent with the next request; it starts at 1 and setData moves it up by one after
     * each page arrives.
     */
    private int mNextRequestPage =  1 ;
    /**
     * Rows of the latest page parsed in GetData's success callback.
     */
    private List<PendingModel.ListBean> mList;

    @BindView(R.id.recycler_goods_orders)
    RecyclerView recyclerGoodsOrders;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private GoodsOrdersModel mGoodsOrdersModel;

    private List<GoodsOrdersModel.DataEntity.ContentEntity> goodsList;
    private BaseAllPresenterImpl allPresenter;

    /**
     * Rows asked for per page; a page shorter than this ends paging.
     */
    private static final int PAGE_SIZE = 20;
    private SetDataViewAdapter mSetDataViewAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_pending;
    }

    @Override
    public void init(Bundle savedInstanceState) {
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
    /**
     * Marks the fragment as loaded and reloads from page 1.
     */
    @Override
    protected void lazyLoad( ) {
        mHasLoadedOnce=true ;
        refresh();
    }

    /**
     * Copies the visibility hint into isVisible and calls onVisible or onInvisible to match.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(getUserVisibleHint()){
            isVisible=true;
            onVisible();
        }else {
            isVisible=false;
            onInvisible();
        }
    }

    /**
     * Sets up the list, its empty view and its load-more listener, then issues the first request,
     * so recyclerGoodsOrders must already be bound when this runs.
     */
    private void initAdapter() {
        recyclerGoodsOrders.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSetDataViewAdapter = new SetDataViewAdapter(getActivity(), R.layout.goods_finish_item);
        // The empty view is placed in the recycler's parent and shows while the adapter holds no
        // rows.
        mSetDataViewAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) recyclerGoodsOrders.getParent());
        recyclerGoodsOrders.setAdapter(mSetDataViewAdapter);
        mSetDataViewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        // One Intent is shared by every row click and its extras are overwritten on each click, so
        // the id sent is that of the row just tapped.
        Intent intent = new Intent(getActivity(), GoodsOrderDetailsAct1.class);
        mSetDataViewAdapter.setOnClickListener(new SetDataViewAdapter.OnBrandClickListener() {
            @Override
            public void showMine(String id) {
                intent.putExtra("detail","订货单详情");
                intent.putExtra("id",id);
                startActivity(intent);
            }

            @Override
            public void copy(String billCode) {
                ClipboardManager clipboardManager = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setText(billCode);
                showtoas("复制成功");

            }
        });
        refresh();
    }

    /**
     * Turns load-more off so a scroll to the bottom cannot start a second request while page 1 is
     * loading.
     */
    private void refresh() {
        mNextRequestPage = 1;
        mSetDataViewAdapter.setEnableLoadMore(false);
        GetData(true, "", "");
    }

    /**
     * The counter is at least 1 here, so the comparison yields false and the page is appended
     * rather than replacing the list.
     */
    private void loadMore() {
        GetData(mNextRequestPage==0, "", "");
    }

    /**
     * Increments the counter before showing rows, so after page 1 arrives it reads 2. A refresh
     * replaces the rows even with null or empty data, which clears the list, while load-more adds
     * only non-empty pages. With 20 rows load-more stays open; with 7, paging ends, and on a
     * refresh the end footer is hidden.
     */
    private void setData(boolean isRefresh, List<PendingModel.ListBean> pageData) {
        mNextRequestPage++;
        final int size = pageData == null ? 0 : pageData.size();
        if (isRefresh) {
            mSetDataViewAdapter.setNewData(pageData);
        } else {
            if (size > 0) {
                mSetDataViewAdapter.addData(pageData);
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
    /**
     * channelId and brandIds are not put into the request; the token is read from
     * MainApplication.mSpUtils under "tokenId" each time this runs.
     */
    private void GetData(boolean isRefresh, String channelId, String brandIds) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", mNextRequestPage );
        params.put("pageSize", PAGE_SIZE);
        params.put("type", "1");
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.passBillDisTriBuition(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                Gson gson = new Gson() ;

                    // The payload is turned back into text with toString and parsed again as
                    // PendingModel, so parsing relies on that text being JSON Gson can read.
                    String distributionModel = data.toString();
                    PendingModel model = gson.fromJson(distributionModel, PendingModel.class);
                    mList = model.getList();
                // Both branches go through setData; on refresh, enabling load-more and stopping
                // the spinner are repeated after it.
                if(isRefresh){
                    Log.i("fsdfasdf", "saveData: " +distributionModel);
                    setData(isRefresh, mList);
                    mSetDataViewAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                }else {
                    setData(isRefresh, mList);
                }

                Log.i("fsdfasdf", "passBillDisTriBuition: "+ distributionModel);
            }

            @Override
            public void error(String msg) {
                // On failure a toast is shown. The spinner stops and load-more is made usable
                // again.
                showtoas(msg);
                // Example: with 40 rows already shown, 40 / 20 + 1 gives 3, the page after those
                // rows.
                if (isRefresh) {
                    // The counter follows the rows shown, so load-more does not add page 1 again.
                    mNextRequestPage = mSetDataViewAdapter.getData().size() / PAGE_SIZE + 1;
                    mSetDataViewAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    // Shows the adapter's retry footer; the counter is unchanged, so a retry asks
                    // for the same page.
                    mSetDataViewAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Builds a centred, full-width dialog over a dimmed background that closes on an outside tap;
     * the close icon and the no button dismiss it, and the yes button sends a quick stock-out for
     * the given bill id.
     */
    private void gethomedialog(String id) {
        new ZZDialog.Builder(getActivity())
                .setDialogView(R.layout.view_view_dialog)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.dialog_animation)
                .setBuildChildListener((dialog, view, positio) -> {
                    ImageView ivClose = view.findViewById(R.id.iv_close);
                    CardView tvNo = view.findViewById(R.id.card_dialog);
                    TextView tv_no = view.findViewById(R.id.tv_no);
                    TextView tv_yes = view.findViewById(R.id.tv_yes);
                    tv_no.setOnClickListener(it -> dialog.dismiss());
                    ivClose.setOnClickListener(it -> dialog.dismiss());
                    tv_yes.setOnClickListener(it -> {
                        llCk(id);
                    });
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.CENTER)
                .show();
    }

    /**
     * Posts the bill id and token to StockBillQuickOut; success only logs the returned data, and
     * failure shows the message as a toast.
     */
    private void llCk(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("billId", id);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.StockBillQuickOut(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                Gson gson = new Gson() ;

                Log.i("fsdfasdf", "llCk: "+ data.toString());
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    /**
     * Binds each PendingModel.ListBean into a goods_finish_item row and forwards detail and copy
     * taps to the listener given to setOnClickListener, which must be set before any row is
     * tapped.
     */
    private static class SetDataViewAdapter extends BaseQuickAdapter<PendingModel.ListBean, BaseViewHolder> {
        private Context mContext;
        private OnBrandClickListener onClickListener;
        private String orderPlaceTime;

        private SetDataViewAdapter(Context context, int layoutResId) {
            super(layoutResId);
            this.mContext = context;
        }

        public void setOnClickListener(OnBrandClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        @Override
        protected void convert(BaseViewHolder helper, PendingModel.ListBean dateMode) {
            // Images load with memory and disk caching off, so each bind fetches the picture
            // again, with a placeholder shown meanwhile.
            RequestOptions options = new RequestOptions() ;
            options.skipMemoryCache(true) ;
            options.placeholder(R.mipmap.goods_orders_placeholder) ;
            options.diskCacheStrategy(DiskCacheStrategy.NONE) ;
            GlideUtil.GlideUtils(mContext,dateMode.getExampleProductPicture()!=null?dateMode.getExampleProductPicture():"",helper.getView(R.id.iv_order_machine),options);
            helper.setText(R.id.tv_order_place_time, dateMode.getBillCode()!=null?dateMode.getBillCode():"") ;
            // If formatting throws, the exception is printed and tv_time keeps its earlier text.
            String activityStartTime = DataUtils.getActivityStartTime(dateMode.getCreateTime());
            try {
                helper.setText(R.id.tv_time, DataUtils.formatTimeEight(activityStartTime));
            } catch (Exception e) {
                e.printStackTrace();
            }
            helper.setText(R.id.tv_address, dateMode.getChannelName()!=null?dateMode.getChannelName():"") ;
            helper.setText(R.id.tv_order_count_and_all,dateMode.getReceiverPhone()!=null?dateMode.getReceiverPhone():"") ;
            helper.setText(R.id.tv_name, dateMode.getExampleProductName()!=null?dateMode.getExampleProductName():"") ;
            // A count of 5 shows "(等5件商品)"; zero shows nothing.
            helper.setText(R.id.tv_count, dateMode.getCountItem()!=0?"(等"+dateMode.getCountItem()+"件商品)":"") ;
            helper.setText(R.id.tv_price, dateMode.getTotalPrice()!=null?"￥"+dateMode.getTotalPrice():"") ;

            // Only status "8" and "3" set a label; any other value leaves whatever text the
            // recycled view already holds.
            if(dateMode.getStatus().equals("8")){
                helper.setText(R.id.tv_stutas,"已完成") ;
            }else  if(dateMode.getStatus().equals("3")){
                helper.setText(R.id.tv_stutas,"上级拒绝") ;
            }




            helper.setOnClickListener(R.id.ll_detail, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.showMine(dateMode.getId());
                }
            });
            helper.setOnClickListener(R.id.tv_copy, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.copy(dateMode.getBillCode());
                }
            });
        }

        /**
         * Callbacks for a row's detail area, which passes the bill id, and its copy button, which
         * passes the bill code.
         */
        public interface OnBrandClickListener {
            void showMine(String id);
            void copy(String s);
        }
    }
}
