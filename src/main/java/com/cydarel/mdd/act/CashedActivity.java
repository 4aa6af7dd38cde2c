/*
 * Lists redeemed point-product orders page by page, filtered by a status tab. Each onResume
 * rebuilds the tab bar and the adapter and reloads the first page, so returning from an order's
 * detail screen shows fresh data. A tab tap or a pull-to-refresh goes through refresh, and paging
 * goes through loadMore; both call btPointProductOrder, whose response is handled in setData. The
 * fields status, channel and mNextRequestPage carry the chosen filter, the selected tab and the
 * next page between these calls.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.CashedBean;
import com.cydarel.mdd.view.ScaleTransitionPagerTitleView;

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

public class CashedActivity extends BaseActivity {
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.taskList_recy)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout swipeLayout;
    private BaseAllPresenterImpl baseAllPresenter;
    private CashedListdapter adapter;
    /**
     * Tab titles; the title at index i pairs with the status code that the tab click handler sets
     * for index i, and index 0 sends an empty status.
     */
    private static final String[] CHANNELS = new String[]{"全部", "待发货", "已发货", "已完成"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private List<CashedBean.RecordsBean> recordList;

    /**
     * Also the end-of-list threshold in setData.
     */
    private static final int PAGE_SIZE = 50;// 1次返回条目数
    /**
     * Next page to request, counted from 1; refresh resets it to 1, and setData adds one after
     * every response.
     */
    private int mNextRequestPage = 1;
    /**
     * Status filter sent with every request; it is empty for tab 0.
     */
    private String status = "";
    /**
     * Index of the selected tab, kept so that the indicator rebuilt in onResume can highlight it
     * again.
     */
    private int channel = 0;

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBarMarginTop(rlyTitle)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("已兑商品");
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
    }

    @OnClick({R.id.iv_back})
    @Override
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both are rebuilt on every resume, and initAdapter ends by calling refresh, so page 1 is
        // fetched again with the current status.
        initMagicIndicator();
        initAdapter();
    }

    private void initMagicIndicator() {
        MagicIndicator magicIndicator = findViewById(R.id.magic_type);
        magicIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the four titles evenly across the bar's width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Selecting channel while the titles are built restores the highlight on the
                // remembered tab after onResume recreates the navigator.
                magicIndicator.onPageSelected(channel);
                magicIndicator.onPageScrolled(channel, 0, 0);
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_999999));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.blue3a));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // No ViewPager drives this indicator, so the selection and the scroll
                        // position are pushed to it by hand.
                        magicIndicator.onPageSelected(index);
                        magicIndicator.onPageScrolled(index, 0, 0);
                        channel = index;
                        // Maps the tapped tab to its status filter; for example, tapping tab 1
                        // sets TO_DELIVER and reloads page 1 of those orders.
                        switch (index) {
                            case 0:
                                status = "";
                                break;
                            case 1:
                                status = "TO_DELIVER";
                                break;
                            case 2:
                                status = "DELIVERED";
                                break;
                            case 3:
                                // The orders carry FINISHED (read so below and in
                                // PointsProductDetailsActivity).
                                status = "FINISHED";
                                break;
                        }
                        refresh();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(80);
                indicator.setLineHeight(12);
                indicator.setColors(ContextCompat.getColor(context, R.color.blue3a));
                indicator.setRoundRadius(10);
                // In exact mode the line is drawn at the fixed width of 80 set above instead of
                // matching each title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CashedListdapter(R.layout.item_cashed_layout, this);
        adapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) mRecyclerView.getParent());
        // The adapter calls loadMore when the list is scrolled to its end while load-more is
        // enabled.
        adapter.setOnLoadMoreListener(() -> loadMore());
        mRecyclerView.setAdapter(adapter);
        initRefreshLayout();
        refresh();
    }

    private void initRefreshLayout() {
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void refresh() {
        // Load-more is switched off while the first page loads, so scrolling to the end cannot
        // request another page during a refresh; setData switches it back on.
        mNextRequestPage = 1;
        adapter.setEnableLoadMore(false);
        btPointProductOrder(true, status, mNextRequestPage, PAGE_SIZE);
    }

    private void loadMore() {
        // The flag is true only when mNextRequestPage is 0. The field starts at 1, refresh resets
        // it to 1 and setData only increases it, so pages loaded from here are appended.
        btPointProductOrder(mNextRequestPage == 0, status, mNextRequestPage, PAGE_SIZE);
    }

    private void setData(boolean isRefresh, List<CashedBean.RecordsBean> data) {
        // Advanced on every response, so after page 1 loads, the next loadMore asks for page 2.
        mNextRequestPage++;
        final int size = null == data ? 0 : data.size();
        // A refresh replaces all rows, while a later page is appended only when it returned
        // something.
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }

        }
        // A short page means there is nothing more to load. With PAGE_SIZE 50, a page of 30 rows
        // ends paging, while a page of exactly 50 completes this load and leaves the next one
        // possible.
        if (size < PAGE_SIZE) {
            // isRefresh is passed through, so an end reached on the first page is flagged
            // differently from one reached after appending.
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }

        adapter.setEnableLoadMore(true);
        // Stops the pull-to-refresh spinner however the load was started.
        swipeLayout.setRefreshing(false);

    }

    private void btPointProductOrder(final boolean actIsRefresh, String status, int pageNum, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        // The page number and page size go with the status filter, and the token goes in the map
        // under Authorization.
        map.put("status", status);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.btPointProductOrder(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                Gson gson = new Gson();
                // data is turned into a JSON string and parsed by Gson into CashedBean, and its
                // records are then passed to setData.
                CashedBean levelInfo = gson.fromJson(data.toString(), CashedBean.class);
                recordList = levelInfo.getRecords();
                // Both branches call setData; the refresh branch then enables load-more and stops
                // the spinner again, which setData has already done.
                if (actIsRefresh) {
                    setData(actIsRefresh, recordList);
                    adapter.setEnableLoadMore(true);
                    swipeLayout.setRefreshing(false);
                } else {
                    setData(actIsRefresh, recordList);
                }

            }
        });
    }

    /**
     * Builds one row per redeemed order, and tapping a row opens that order's details.
     */
    class CashedListdapter extends BaseQuickAdapter<CashedBean.RecordsBean, BaseViewHolder> {
        private Context mContext;

        public CashedListdapter(int layoutResId, Context context) {
            super(layoutResId);
            this.mContext = context;
        }

        @Override
        protected void convert(final BaseViewHolder helper, final CashedBean.RecordsBean item) {
            helper.setIsRecyclable(false);
            int position = helper.getAdapterPosition();
            //创建一个RequestOptions对象
            ImageView iv = helper.getView(R.id.icon_goods_img);
            // The picture is center-cropped with 20-pixel rounded corners, and a failed or null
            // picture load shows the meiyoula drawable.
            RequestOptions mRequestOptions = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20)).error(R.drawable.meiyoula).fallback(R.drawable.meiyoula);
            Glide.with(mContext).load(item.getPicture()).apply(mRequestOptions).into(iv);
            helper.setText(R.id.createTime_tv, item.getCreateTime());
            helper.setText(R.id.productName_tv, item.getProductName());
            // Shown as a deduction, so 200 points are displayed as "-200积分".
            helper.setText(R.id.consumePointNum_tv, "-" + item.getConsumePointNum() + "积分");
            // Only the three known codes set the status label; for any other value the label keeps
            // whatever the layout gives it.
            switch (item.getStatus()) {
                case "TO_DELIVER":
                    helper.setText(R.id.status_tv, "待发货");
                    break;
                case "DELIVERED":
                    helper.setText(R.id.status_tv, "已发货");
                    break;
                case "FINISHED":
                    helper.setText(R.id.status_tv, "已完成");
                    break;
            }
            helper.getView(R.id.item_rel).setOnClickListener(view -> {
                Intent intent = new Intent(mContext, PointsProductDetailsActivity.class);
                // The id is passed as a string under orderId, the key that
                // PointsProductDetailsActivity receives.
                intent.putExtra("orderId", String.valueOf(item.getId()));
                mContext.startActivity(intent);
            });
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_cashed;
    }
}
