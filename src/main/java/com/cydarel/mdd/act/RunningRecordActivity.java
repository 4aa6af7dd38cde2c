/*
 * Shows a paged list of delivery orders for one channel, chosen by the "deliveryChannel" intent
 * extra, with status tabs, pull-to-refresh, load-more and a count and total-price summary. refresh
 * resets paging and requests page 1 plus the summary. setData advances mNextRequestPage and tells
 * the adapter whether more pages may follow. orderStatus is shared state: tab taps set it, and
 * list replies compare their own status against it to drop stale answers. Cancelling a row runs
 * deliverydetail, then the getStatusReminder dialog, then deliverycancle, then refresh. Every
 * request carries the stored "tokenId" as Authorization.
 */
package com.cydarel.mdd.act;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.IDialog;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.RuningRecordModel;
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

/**
 * 配送记录
 */
public class RunningRecordActivity extends BaseActivity {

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
    @BindView(R.id.worecord_recy)
    RecyclerView rlvLevel;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.totalPrice)
    TextView totalPrice;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private RunRecordListAdapter runRecordListAdapter;
    /**
     * A tab's index maps to orderStatus: index 0 sends "" and indexes 1 to 3 send "1" to "3".
     */
    private final static String[] CHANNELS = new String[]{"全部", "进行中", "已完成", "已取消"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private LinearLayoutManager layoutManager;
    private static final int PAGE_SIZE = 10;
    /**
     * The page to request next. A successful refresh sets it to 2, and each successful load-more
     * adds 1.
     */
    private int mNextRequestPage = 1;
    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * Holds a value from 1 to 4 that picks the title and whether rows show a cancel button. It is
     * sent with every request, as "type" in the cancel call.
     */
    private int deliveryChannel;
    /**
     * Holds the rows from the latest successful list reply and is overwritten each time.
     */
    private List<RuningRecordModel.ListBean> datas;
    /**
     * Holds "" for all statuses. A list reply whose request status no longer equals this value is
     * ignored.
     */
    private String orderStatus = "";

    @Override
    public int getContentViewResId() {
        return R.layout.activity_running_record;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Adds a top margin to the title bar for the status bar and uses dark status-bar icons.
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        // Defaults to 1 when the extra is missing. A value outside 1 to 4 leaves the title from
        // the layout unchanged.
        deliveryChannel = getIntent().getIntExtra("deliveryChannel", 1);
        if (deliveryChannel == 1) {
            tvTitle.setText("闪送记录");
        } else if (deliveryChannel == 2) {
            tvTitle.setText("跑腿记录");
        } else if (deliveryChannel == 3) {
            tvTitle.setText("达达记录");
        } else if (deliveryChannel == 4) {
            tvTitle.setText("蜂鸟记录");
        }
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        // initAdapter ends with refresh, so the presenter must be attached before this point.
        initMagicIndicator();
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 and the summary each time the activity resumes, so changes made on other
        // screens, such as a cancellation, show up.
        refresh();
    }

    @OnClick(R.id.iv_back)
    @Override
    public void onAllClick(View view) {
        super.onAllClick(view);
        // Only the back arrow is handled here.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void initMagicIndicator() {
        MagicIndicator magicIndicator = findViewById(R.id.magic_home);
        magicIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the four tabs evenly across the width.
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
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_999999));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.blue3a));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No ViewPager drives the indicator, so the tap does it by hand.
                        // onPageSelected recolours the titles, and onPageScrolled with offset 0
                        // moves the line under the tapped tab.
                        magicIndicator.onPageSelected(index);
                        magicIndicator.onPageScrolled(index, 0, 0);
                        // For example, tapping "已完成" at index 2 sets orderStatus to "2". Tapping
                        // "全部" sends an empty status.
                        if (index == 0) {
                            orderStatus = "";
                        } else {
                            orderStatus = String.valueOf(index);
                        }
                        mNextRequestPage=1;
                        refresh();
                        orderCount(orderStatus);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at this fixed width whatever the title's width.
                indicator.setLineWidth(120);
                indicator.setLineHeight(10);
                indicator.setColors(ContextCompat.getColor(context, R.color.blue3a));
                indicator.setRoundRadius(20);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }


    private void initAdapter() {
        runRecordListAdapter = new RunRecordListAdapter(R.layout.item_runrecord_layout, this);
        // The empty layout is attached to the RecyclerView's parent and appears when the adapter
        // has no rows.
        runRecordListAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        runRecordListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rlvLevel.setLayoutManager(layoutManager);
        rlvLevel.setAdapter(runRecordListAdapter);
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
        // Passes isRefresh as mNextRequestPage == 0. Every assignment shown keeps the counter at 1
        // or more, so this reply takes the append path.
        deliveryOrderorderList(mNextRequestPage == 0, mNextRequestPage, PAGE_SIZE, orderStatus);
    }

    private void refresh() {
        mNextRequestPage = 1;
        // Load-more stays off while page 1 is in flight, so scrolling to the bottom cannot request
        // page 2 early. The refresh reply, success or error, turns it back on.
        runRecordListAdapter.setEnableLoadMore(false);
        deliveryOrderorderList(true, mNextRequestPage, PAGE_SIZE, orderStatus);
        // The summary is refetched with the same status, so the totals match the visible tab.
        orderCount(orderStatus);
    }

    private void setData(boolean isRefresh, List<RuningRecordModel.ListBean> data) {
        // The counter advances on every successful response, even an empty one; a page-1 reply
        // sets it to 2, so overlapping refreshes cannot skip page 2.
        mNextRequestPage = isRefresh ? 2 : mNextRequestPage + 1;
        // A null list counts as zero rows, which drives the end-of-list check below.
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            runRecordListAdapter.setNewData(data);
        } else {
            if (size > 0) {
                runRecordListAdapter.addData(data);
            }
        }
        // A refresh returning 7 rows calls loadMoreEnd(true) and shows no end footer. A load-more
        // returning 7 calls loadMoreEnd(false) and shows it. Exactly 10 rows calls
        // loadMoreComplete, so scrolling down can request the next page.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            runRecordListAdapter.loadMoreEnd(isRefresh);
        } else {
            runRecordListAdapter.loadMoreComplete();
        }
    }

    private void deliveryOrderorderList(boolean isRefresh, int page, int limit, String status) {
        // The token travels in the same map as the query fields; the presenter decides how it is
        // sent.
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("pageNum", page);
        parameter.put("pageSize", limit);
        parameter.put("orderStatus", status);
        parameter.put("deliveryChannel", deliveryChannel);
        parameter.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.deliveryOrderorderList(parameter, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                // status is captured per request. If the user asked for status "1", then tapped
                // the tab that sets "2", the "1" reply is discarded so its rows do not enter the
                // "2" list.
                if (!status.equals(orderStatus)) {
                    return;
                }
                Object data = model.getData();
                // getData returns a plain Object, so its string form is parsed again as JSON into
                // the record model.
                RuningRecordModel runningRecordModel = new Gson().fromJson(data.toString(), RuningRecordModel.class);
                datas = runningRecordModel.getList();
                if (isRefresh) {
                    // Load-more is re-enabled before setData, so the loadMoreEnd or
                    // loadMoreComplete that follows sets the footer state.
                    runRecordListAdapter.setEnableLoadMore(true);
                    setData(isRefresh, datas);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(isRefresh, datas);
                }

            }

            @Override
            public void error(String msg) {
                // The error toast is shown before the status check, so it appears even for a reply
                // from an earlier tab.
                showtoas(msg);
                if (!status.equals(orderStatus)) {
                    return;
                }
                // On a failed refresh the old rows stay on screen. With 23 rows shown, integer
                // division gives 23 / 10 + 1 = 3 as the next page.
                if (isRefresh) {
                    // The refresh reset the page; the rows shown still need the page after them.
                    mNextRequestPage = runRecordListAdapter.getData().size() / PAGE_SIZE + 1;
                    runRecordListAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    // The page counter is left unchanged here, so retrying from the failure footer
                    // requests the same page again.
                    runRecordListAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * 订单统计接口
     *
     * @param status 订单状态
     */
    private void orderCount(String status) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("orderStatus", status);
        parameter.put("deliveryChannel", deliveryChannel);
        parameter.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.orderCount(parameter, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                String Str = data.toString();
                // count and totalPrice are read as strings and shown as the server sent them.
                JSONObject jsonObject = JSONObject.parseObject(Str);
                count.setText(jsonObject.getString("count"));
                totalPrice.setText(jsonObject.getString("totalPrice"));
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }


    /**
     * An inner class, so convert can read the activity's deliveryChannel and call showtoas,
     * startActivity and deliverydetail.
     */
    class RunRecordListAdapter extends BaseQuickAdapter<RuningRecordModel.ListBean, BaseViewHolder> {
        private Context mContext;

        public RunRecordListAdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext = mContext;
        }

        @Override
        protected void convert(BaseViewHolder holder, RuningRecordModel.ListBean item) {
            holder.setText(R.id.time_txt, item.getCreateTime());
            // Codes 20, 30 and 40 are in progress, and the cancel button's visibility depends on
            // the channel. Codes 50, 60 and 70 hide the button. Any other code leaves the status
            // text and visibility as the reused row last had them.
            switch (item.getSendStatus()) {
                case 20://待接单:
                    holder.setText(R.id.orderStatus_txt, "待接单");
                    LinearLayout linearLayout = holder.getView(R.id.cancellation_lin);
                    setStutaVisibility(linearLayout);
                    break;
                case 30://已接单:
                    holder.setText(R.id.orderStatus_txt, "取货中");
                    LinearLayout linearLayout2 = holder.getView(R.id.cancellation_lin);
                    setStutaVisibility(linearLayout2);
                    break;
                case 40://派送中:
                    holder.setText(R.id.orderStatus_txt, "派送中");
                    LinearLayout linearLayout1 = holder.getView(R.id.cancellation_lin);
                    setStutaVisibility(linearLayout1);
                    break;
                case 50://已完成:
                    holder.setText(R.id.orderStatus_txt, "已完成");
                    holder.getView(R.id.cancellation_lin).setVisibility(View.GONE);
                    break;
                case 60://已取消:
                    holder.setText(R.id.orderStatus_txt, "已取消");
                    holder.getView(R.id.cancellation_lin).setVisibility(View.GONE);
                    break;
                case 70://异常:
                    holder.setText(R.id.orderStatus_txt, "配送异常");
                    holder.getView(R.id.cancellation_lin).setVisibility(View.GONE);
                    break;
            }
            // Each address is joined to its detail with no separator. Each name is joined to its
            // mobile number with a space.
            holder.setText(R.id.fromAddressDetail, item.getFromAddress() + item.getFromAddressDetail());
            holder.setText(R.id.fromSenderName, item.getFromSenderName() + " " + item.getFromMobile());
            holder.setText(R.id.toReceiverName, item.getToReceiverName() + " " + item.getToMobile());
            holder.setText(R.id.toAddressDetail, item.getToAddress() + item.getToAddressDetail());
            holder.setText(R.id.id_text, "单号：" + item.getThirdPartyOrderNo());

            // Listeners are set again on every bind, replacing the old ones, so each captured item
            // matches the row now shown.
            holder.getView(R.id.cope_txt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE); //获取系统剪贴板
                    cmb.setText(item.getThirdPartyOrderNo()); //设置内容到剪切板
                    showtoas("复制成功");
                }
            });

            // Passes the order id and channel to the detail screen.
            holder.getView(R.id.details_lin).setOnClickListener(v -> {
                Intent intent = new Intent(RunningRecordActivity.this, ExpressDetailsActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("deliveryChannel", deliveryChannel);
                startActivity(intent);
            });
            // Cancel first fetches the order's current detail, so the dialog text follows the
            // latest sendStatus rather than the row's possibly older value.
            holder.getView(R.id.cancellation_lin).setOnClickListener(v -> {
                deliverydetail(item.getId());
            });
        }
    }

    /**
     * Channels 2 and 4 show the cancel button and channel 3 hides it. Channel 1 or any other value
     * leaves the view's visibility as it was.
     */
    private void setStutaVisibility(LinearLayout linearLayout) {
        if (deliveryChannel == 2) {
            linearLayout.setVisibility(View.VISIBLE);
        } else if (deliveryChannel == 3) {
            linearLayout.setVisibility(View.GONE);
        } else if (deliveryChannel == 4) {
            linearLayout.setVisibility(View.VISIBLE);
        }
    }

    /***
     * 取消订单
     */
    private void getStatusReminder(int sendStatus,int id) {
        // A confirm dialog whose warning depends on sendStatus. "确认取消" sends the cancel request
        // and closes the dialog; "再等等" only closes it.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_fugou)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((IDialog dialog, final View view, int layoutRes) -> {
                    TextView textView = view.findViewById(R.id.tips_tv);
                    TextView names_tv = view.findViewById(R.id.ok_tv);
                    names_tv.setText("确认取消");
                    TextView cancelname_tv = view.findViewById(R.id.cancelname_tv);
                    cancelname_tv.setText("再等等");
                    names_tv.setTextColor(getResources().getColor(R.color.color_FA1424));
                    // A status other than 20, 30 or 40 keeps the layout's own text in tips_tv.
                    switch (sendStatus) {
                        case 20:
                            textView.setText("请您再次确认是否要取消订单！");
                            break;
                        case 30:
                            textView.setText("骑手已接单，\n正在赶来的路上，是否取消订单？");
                            break;
                        case 40:

                            textView.setText("骑手已取货，如取消订单，配送费正常收取，商品原路返回，请您谨慎取消！");
                            break;
                    }
                    view.findViewById(R.id.yes_lin).setOnClickListener(v -> {
                        // The request is sent before the dialog closes. Its outcome arrives later
                        // in deliverycancle's callback.
                        deliverycancle(id);
                        dialog.dismiss();
                    });
                    view.findViewById(R.id.no_lin).setOnClickListener(v -> dialog.dismiss());
                })
                .setScreenWidthP(1.0f)//宽度占满
                .setGravity(Gravity.CENTER)
                .show();
    }
    /**
     * 取消订单接口
     *
     * @param id 订单id
     */
    private void deliverycancle(int id) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("id", id);
        // The channel goes under the key "type" here, not "deliveryChannel" as in the other
        // requests.
        parameter.put("type", deliveryChannel);
        parameter.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.deliverycancle(parameter, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                String Str = data.toString();

                showtoas("取消订单成功！");
                // Reloads page 1 and the summary so the cancelled order shows its new state.
                refresh();
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    /**
     * 订单详情接口
     *
     * @param id 订单id
     */
    private void deliverydetail(int id) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("id", id);
        parameter.put("deliveryChannel", deliveryChannel);
        parameter.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.deliverydetail(parameter, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                String Str = data.toString();
                JSONObject jsonObject = JSONObject.parseObject(Str);
                // getIntValue yields 0 when sendStatus is absent. The dialog then opens with the
                // layout's default text.
                int sendStatus = jsonObject.getIntValue("sendStatus");
                getStatusReminder(sendStatus,id);
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }
}
