/*
 * Shows a two-tab paged list of records fetched through the presenter's pasBills call, with
 * pull-to-refresh, load-more and a jump-to-top button. init builds the title bar and tabs, then
 * calls priceStatus. The adapter is created only after that reply succeeds and stores isHasmoney,
 * and initAdapter starts the first refresh. A tab tap sets recordType and reloads from page 1.
 * Every reply passes through setData, which replaces or appends rows and advances
 * mNextRequestPage. Each row shows or hides its price block depending on the stored tenant id and
 * isHasmoney.
 */
package com.cydarel.mdd.act;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.writeoff.WorecordMopdel;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.PasBillModel;
import com.cydarel.mdd.view.ScaleTransitionPagerTitleView;
import com.cydarel.mdd.ykutils.DataUtils;
import com.cydarel.mdd.ykutils.RecyclerViewScrollHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 订单列表
 */
public class OrderListActivity extends BaseActivity {
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;
    /**
     * Attached to this activity in init, and every network request in this class goes through it.
     */
    private BaseAllPresenterImpl baseAllPresenter;
    @BindView(R.id.worecord_recy)
    RecyclerView rlvLevel;
    private OrderListAdapter orderListAdapter;
    /**
     * Used both as the requested page size and as the cut-off: a reply with fewer than 10 rows
     * ends load-more.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * The next page to request. refresh and tab taps reset it to 1, and setData adds 1 after each
     * successful reply. For example, a refresh loads page 1 and leaves it at 2, and the following
     * load-more asks for page 2 and leaves it at 3.
     */
    private int mNextRequestPage = 1;
    LinearLayoutManager layoutManager;
    /**
     * Holds only the rows from the latest reply, not the whole list.
     */
    private List<PasBillModel.ListBean> mList;
    @BindView(R.id.ll_totop)
    LinearLayout ll_totop;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private int isHasmoney;//是否显示预估寄售价  0没有预估寄售价   1   有预估寄售价


    @Override
    public int getContentViewResId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("\u5165\u5e93\u8bb0\u5f55");
        StautsBar(viTitle);
        iv_rt_title.setVisibility(View.VISIBLE);
        iv_rt_title.setBackgroundResource(R.mipmap.kefunew);
        baseAllPresenter = new BaseAllPresenterImpl();
        // Must be attached before initMagicIndicator or priceStatus can trigger requests.
        baseAllPresenter.attachView(this);

        initMagicIndicator();
        // Starts the adapter setup indirectly, because initAdapter runs only from this call's
        // success callback.
        priceStatus();

    }


    @OnClick({R.id.iv_rt_title, R.id.iv_back, R.id.ll_totop})
    @Override
    public void onAllClick(View v) {
        // Runs the base class handling before the switch on the clicked id.
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_rt_title:
                Intent liantent = new Intent(this, ExclusiveKefuAct.class);
                startActivity(liantent);
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_totop:
                // Jumps the list back to its first row.
                RecyclerViewScrollHelper.scrollToPosition(rlvLevel, 0);
                break;
        }
    }

    /**
     * CHANNELS is static and so is set at class load, which means it is ready for this instance
     * field even though it is declared below. The tab index is also the type sent to the server.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private static final String[] CHANNELS = new String[]{"\u5f85\u53d1\u8d27", "\u5df2\u5b8c\u6210"};

    private void initMagicIndicator() {
        MagicIndicator magicIndicator = findViewById(R.id.magic_home);
        magicIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles across the full width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(18f);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_999999));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_111111));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No pager drives this indicator, so a tap moves it by hand: first select
                        // the page, then report a scroll with offset 0.
                        magicIndicator.onPageSelected(index);
                        magicIndicator.onPageScrolled(index, 0, 0);
                        // recordType is 0 for the first tab and 1 for the second, and it stays in
                        // use for later refresh and load-more requests.
                        recordType = index;
                        mNextRequestPage = 1;
                        // The adapter is null until priceStatus succeeds. A tap before that moves
                        // the indicator and sets recordType but loads nothing.
                        if (orderListAdapter != null) {
                            pasBill(true, mNextRequestPage, PAGE_SIZE, recordType);
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(150f);
                indicator.setLineHeight(10f);
                indicator.setColors(ContextCompat.getColor(context, R.color.black));
                indicator.setRoundRadius(0f);
                // MODE_EXACTLY draws the line at the fixed 150 width set above rather than at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
    }


    private void initAdapter() {
        orderListAdapter = new OrderListAdapter(R.layout.item_orderlist_layout, this);
        // The empty-data view is inflated into the RecyclerView's parent and shows whenever the
        // adapter has no rows.
        orderListAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        orderListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rlvLevel.setLayoutManager(layoutManager);
        rlvLevel.setAdapter(orderListAdapter);
        // refresh needs orderListAdapter, so the adapter must be created before this first load.
        initRefreshLayout();
        refresh();
        rlvLevel.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // locate estimates the scroll distance as position × item height − top. With P = 0
                // and top = 0 it is 0, so the button is hidden. With P = 0 and top = −30 it is 30,
                // and with P = 2, height 200 and top −50 it is 450, so the button is shown in both
                // cases.
                int P = layoutManager.findFirstVisibleItemPosition();
                View firstVisibleItem = layoutManager.findViewByPosition(P);
                int locate = P * (firstVisibleItem.getHeight()) - firstVisibleItem.getTop();

                if (locate == 0) {
                    ll_totop.setVisibility(View.GONE);
                } else {
                    ll_totop.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 初始化下拉刷新
     */
    private void initRefreshLayout() {
        // A pull gesture runs the same refresh path as the first load.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();

            }
        });
    }

    /**
     * Normally asks for mNextRequestPage with isRefresh false, so the reply is appended. The
     * replacing path is taken only when the counter is 0.
     */
    private void loadMore() {
        if (mNextRequestPage == 0) {
            pasBill(true, mNextRequestPage, PAGE_SIZE, recordType);
        } else {
            pasBill(false, mNextRequestPage, PAGE_SIZE, recordType);
        }
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Load-more stays off until this refresh's reply, success or error, turns it back on.
        mNextRequestPage = 1;
        orderListAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        pasBill(true, mNextRequestPage, PAGE_SIZE, recordType);
    }

    /**
     * Example: a refresh returning 10 rows replaces the list, moves the page to 2 and calls
     * loadMoreComplete. A later page with 4 rows is appended, moves the page to 3, and because 4 <
     * 10 calls loadMoreEnd(false), which ends load-more with its end footer visible.
     */
    private void setData(boolean isRefresh, List<PasBillModel.ListBean> data) {
        // Runs before the size check, so the counter advances even when a page comes back empty.
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            orderListAdapter.setNewData(data);
        } else {
            if (size > 0) {
                orderListAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            orderListAdapter.loadMoreEnd(isRefresh);
        } else {
            orderListAdapter.loadMoreComplete();
        }

    }

    /**
     * The current tab index, shared by tab taps, refresh and loadMore.
     */
    private int recordType = 0;

    private List<WorecordMopdel> worecordMopdelList = new ArrayList<>();


    /**
     * An inner class, so it can read isHasmoney and start activities from OrderListActivity.
     */
    class OrderListAdapter extends BaseQuickAdapter<PasBillModel.ListBean, BaseViewHolder> {
        private Context mContext;

        public OrderListAdapter(int layoutResId, Context Context) {
            super(layoutResId);
            mContext = Context;
        }

        @Override
        protected void convert(final BaseViewHolder helper, final PasBillModel.ListBean item) {

            /**
             * 租户ID是OP27  就一直显示
             */
            if (MainApplication.mSpUtils.getString("tenantId") != null) {
                // The fixed tenant id always shows the price block, while other tenants follow
                // isHasmoney. When no tenantId is stored, the block keeps whatever visibility the
                // layout or a recycled row left.
                if (MainApplication.mSpUtils.getString("tenantId").equals("OP27")) {
                    helper.getView(R.id.whprice_lin).setVisibility(View.VISIBLE);
                } else {
                    if (isHasmoney == 0) {
                        helper.getView(R.id.whprice_lin).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.whprice_lin).setVisibility(View.VISIBLE);
                    }
                }
            }

            TextView totalPrice = helper.getView(R.id.totalPrice);
            // The font is loaded from assets on every bind.
            Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(), "font/DINCond-Bold.otf");
            totalPrice.setTypeface(typeFace);


            helper.setText(R.id.billCode, item.getBillCode());
            // Copies this row's bill code to the clipboard and confirms with a toast.
            helper.getView(R.id.cope_txt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(item.getBillCode());
                    showtoas("\u590d\u5236\u6210\u529f");

                }
            });
            String time = DataUtils.getActivityStartTime(item.getCreateTime());
            // If formatting throws, createTime is cleared in this bind.
            try {
                helper.setText(R.id.createTime, DataUtils.formatTimeEight(time));
            } catch (Exception e) {
                e.printStackTrace();
                helper.setText(R.id.createTime, "");
            }
            ImageView spimg = helper.getView(R.id.spimg);
            // CenterCrop runs before RoundedCorners, so the 8-pixel corners are rounded on the
            // final cropped image.
            Glide.with(mContext).load(item.getExampleProductPicture()).apply(
                    new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(8))
            ).into(spimg);
            helper.setText(R.id.exampleProductName, item.getExampleProductName());
            helper.setText(R.id.productNum, "(\u7b49" + item.getProductNum() + "\u4ef6\u5546\u54c1)");
            helper.setText(R.id.totalPrice, "\u00a5" + item.getTotalPrice());

            /**
             * 点击进入详情
             */
            helper.getView(R.id.itemdetails_lin).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OrderListActivity.this, WarehousDetailsAct.class);
                    intent.putExtra("id", item.getId());
                    startActivity(intent);
                }
            });

        }
    }

    /**
     * 入库记录列表
     *
     * @param pageNum
     * @param pageSize
     * @param type
     */
    private void pasBill(final boolean isRefresh, int pageNum, int pageSize, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("type", type);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        baseAllPresenter.pasBills(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                // The reply data is turned back into text and parsed with Gson, so its string form
                // must be JSON shaped like PasBillModel.
                PasBillModel pasBillModel = new Gson().fromJson(data.toString(), PasBillModel.class);
                mList = pasBillModel.getList();

                // Only a refresh turns load-more back on and stops the spinner. On an append,
                // setData's complete or end call settles the footer.
                if (isRefresh) {
                    setData(isRefresh, mList);
                    orderListAdapter.setEnableLoadMore(true);//设置之后可以进行上拉加载
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(isRefresh, mList);
                }

            }

            @Override
            public void error(String error) {
                showtoas(error);
                // A failed refresh leaves the shown rows in place. With 23 rows the next page
                // becomes 23 / 10 + 1 = 3 by integer division.
                if (isRefresh) {
                    // The refresh reset the page; the rows shown still need the page after them.
                    mNextRequestPage = orderListAdapter.getData().size() / PAGE_SIZE + 1;
                    orderListAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    // The counter was not advanced, so the next load-more asks for the same page
                    // again.
                    orderListAdapter.loadMoreFail();
                }
            }
        });
    }


    /**
     * 查询预估寄售价是否显示1  显示  0  不显示
     */
    private void priceStatus() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        baseAllPresenter.priceStatus(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                String isShow = data.toString();
                // The reply text must be an integer, or parseInt throws before initAdapter runs
                // and no list is built.
                isHasmoney = Integer.parseInt(isShow);
                initAdapter();
            }

        });
    }
}
