/*
 * Shows a paged list of online payment records for a date range, filtered by whether a record is
 * linked to sold goods (isOms) and by payment status, with totals and tab counts above the list.
 * init sets up the presenter, the font and the status options, and sets today as both range ends.
 * It then builds the adapter, whose setup starts the first refresh. Every filter change (tab, date
 * pick, status pop-up, swipe) calls refresh, which resets the page to 1 and requests with the
 * current filter fields, while load-more requests the next page with the same fields. A successful
 * response updates the summary views and goes to setData, which replaces or appends rows and
 * advances the page counter. The filter fields are shared state read when a request is built, so a
 * change only counts from the next request.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.member.MemberModel;
import com.cydarel.mdd.act.member.MenberDataAdapter;
import com.cydarel.mdd.act.writeoff.AddAtemActivity;
import com.cydarel.mdd.act.writeoff.OrderDetailsActivity;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.PaymentListModel;
import com.cydarel.mdd.view.datepicker.CustomDatePicker;
import com.cydarel.mdd.view.datepicker.DateFormatUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionRecordAct extends BaseActivity {

    DecimalFormat xsTwo = new DecimalFormat("0.00");

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.allin_tv)
    TextView allin_tv;
    @BindView(R.id.not_written_off_txt)
    TextView not_written_off_txt;
    @BindView(R.id.written_off_txt)
    TextView written_off_txt;
    @BindView(R.id.totalamount_txt)
    TextView totalamount_txt;
    @BindView(R.id.intervaldata_txt)
    TextView intervaldata_txt;
    @BindView(R.id.query_txt)
    TextView query_txt;
    @BindView(R.id.timeinterval_txt)
    TextView timeinterval_txt;
    @BindView(R.id.searchtotal_txt)
    TextView searchtotal_txt;

    @BindView(R.id.recordlist_recy)
    RecyclerView rlvLevel;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private CollectionAdapter collectionAdapter;
    private MenberDataAdapter memberDataAdapter;
    private CustomDatePicker datePicker;

    /**
     * Last picked date, or today in yyyy-MM-dd form from getTime; also the date the picker opens
     * on.
     */
    private String dateDay = "";
    private String date = "";
    /**
     * The dates picked in the current picker session, joined with " -- ", for the range label.
     */
    private String join = "";
    private PopupWindow mPopWindow;

    /**
     * Rows asked for per request; a response with fewer rows is treated as the last page.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Range bounds sent with every request; both start as today and change only once two dates
     * have been picked in one picker session.
     */
    private String startCreateTime = "";
    private String endCreateTime = "";
    /**
     * Page number of the next request: refresh sets it to 1, each successful response adds 1, and
     * a failed refresh recomputes it from the rows shown.
     */
    private int mNextRequestPage = 1;
    /**
     * Association filter set by the three tabs: empty for all, "0" for not linked, "1" for linked.
     */
    private String isOms = "";
    /**
     * Holds only the most recently received page, not every row the adapter shows.
     */
    private List<PaymentListModel.ListBean> mList;

    private Typeface tf;
    private AssetManager mgr;
    private BaseAllPresenterImpl mBaseAllPresenter;

    private String intentNum;

    private Double shipping_fee = 0.0;

    /**
     * Order matters: popWindow maps click positions 0, 1 and 2 to the statuses in the order
     * initData adds them here.
     */
    private List<MemberModel> memberModelList = new ArrayList<>();

    private String paymentStatus = "";  //支付状态   1成功 2失败 6取消

    /**
     * Starts empty and is sent as is until a status is picked; no code in this class sets it back
     * to empty.
     */
    @BindView(R.id.pay_stu)
    TextView pay_stu;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_collection_record;
    }

    /**
     * Order matters: the presenter is attached before any request, tf is set before rows bind, and
     * getTime runs before initNewAdapter, whose refresh reads the range fields.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBarMarginTop(rlyTitle)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("在线收款");
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);
        // Decides where the back button goes; null just closes this screen.
        intentNum = getIntent().getStringExtra("intentNum");
        mgr = getAssets();//得到AssetManager
        // One Typeface is loaded from the app assets and shared by the summary amounts and each
        // row's amount.
        tf = Typeface.createFromAsset(mgr, "font/DINCond-Bold.otf");//根据路径得到Typeface
        totalamount_txt.setTypeface(tf);
        intervaldata_txt.setTypeface(tf);
        
        initData();

        getTime();
        initNewAdapter();
    }

    /**
     * Appends the three status options; init calls it once, so the list holds exactly three
     * entries.
     */
    private void initData() {
        MemberModel memberModel = new MemberModel("成功");
        memberModelList.add(memberModel);

        MemberModel memberModel1 = new MemberModel("失败");
        memberModelList.add(memberModel1);

        MemberModel memberModel2 = new MemberModel("已取消");
        memberModelList.add(memberModel2);

    }

    @OnClick({R.id.iv_back, R.id.allin_tv, R.id.not_written_off_txt, R.id.written_off_txt, R.id.query_txt,R.id.pay_stu})
    @Override
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                // "1" returns to MainAct and "2" to OrderDetailsActivity, both with CLEAR_TOP
                // before closing; any other non-null value leaves this screen open.
                if (intentNum != null) {
                    if (intentNum.equals("1")) {
                        // 到主界面
                        Intent intent = new Intent(this, MainAct.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    } else if (intentNum.equals("2")) {
                        //到订单详情
                        Intent intent3 = new Intent(this, OrderDetailsActivity.class);
                        intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent3);
                        finish();

                    }
                } else {
                    finish();
                }

                break;
            case R.id.allin_tv:
                //全部订单
                isOms = "";
                allin_tv.setTextColor(getResources().getColor(R.color.black));
                written_off_txt.setTextColor(getResources().getColor(R.color.color_999999));
                not_written_off_txt.setTextColor(getResources().getColor(R.color.color_999999));
                // 调用刷新函数
                refresh();

                break;
            case R.id.not_written_off_txt:
                //未核销
                isOms = "0";
                written_off_txt.setTextColor(getResources().getColor(R.color.color_999999));
                not_written_off_txt.setTextColor(getResources().getColor(R.color.black));
                allin_tv.setTextColor(getResources().getColor(R.color.color_999999));
                // 调用刷新函数
                refresh();

                break;
            case R.id.written_off_txt:
                //核销
                isOms = "1";
                written_off_txt.setTextColor(getResources().getColor(R.color.black));
                not_written_off_txt.setTextColor(getResources().getColor(R.color.color_999999));
                allin_tv.setTextColor(getResources().getColor(R.color.color_999999));
                // 调用刷新函数
                refresh();


                break;
            case R.id.query_txt:
                //选择日期区间
                timer.clear();
                // A new picker is built on every opening, so the callback always writes into the
                // freshly cleared timer list.
                initStartTimerPickerqujian();
                datePicker.show(dateDay);
                break;
            case R.id.pay_stu:
                //支付状态

                popWindow(memberModelList, pay_stu);

                break;
        }
    }

    /**
     * The empty view goes into the RecyclerView's parent, and scrolling to the end calls loadMore.
     * The last step, refresh, loads page 1.
     */
    private void initNewAdapter() {
        collectionAdapter = new CollectionAdapter(R.layout.item_recordlist_layout2, this);
        collectionAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        collectionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });

        rlvLevel.setLayoutManager(new LinearLayoutManager(this));
        rlvLevel.setAdapter(collectionAdapter);
        initRefreshLayout();
        refresh();
    }

    /**
     * The first load covers today only, shown as "day~day" with the same date on both sides.
     */
    private void getTime() {
        // 获取当前时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        dateDay = formatter.format(curDate);
        startCreateTime = dateDay;
        endCreateTime = dateDay;
        timeinterval_txt.setText(startCreateTime + "~" + endCreateTime);
    }

    private ArrayList<String> timer = new ArrayList<>();

    private void initStartTimerPickerqujian() {
        // Selectable dates run from 1990-01-01 up to the moment the picker is built.
        long beginTimestamp = DateFormatUtils.str2Long("1990-01-01", false, false);
        long endTimestamp = System.currentTimeMillis();
        // Runs once per confirmed date. Each date is appended to timer, the label is updated and
        // the list refreshes.
        datePicker = new CustomDatePicker(this, 4, "开始时间", new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                dateDay = DateFormatUtils.long2Str(timestamp, false, false);
                timer.add(dateDay);
                join = TextUtils.join(" -- ", timer);
                // After one pick only the label changes and refresh uses the old range. After a
                // second pick (A then B) start becomes A and end becomes B. A third pick changes
                // the label but the range still uses the first two dates.
                if (timer.size() > 1) {
                    startCreateTime = String.valueOf(timer.get(0));
                    endCreateTime = String.valueOf(timer.get(1));
                }
                timeinterval_txt.setText(join);
                // 调用刷新函数
                refresh();
            }
        }, beginTimestamp, endTimestamp);
        datePicker.setCancelable(true);
        datePicker.setCanShowPreciseTime(false, false);
        datePicker.setScrollLoop(true);
        datePicker.setCanShowAnim(true);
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
     * mNextRequestPage is set to at least 1 everywhere, so the flag is false and the response is
     * appended rather than replacing the list.
     */
    private void loadMore() {

        getPaymentList(mNextRequestPage == 0, endCreateTime, mNextRequestPage, PAGE_SIZE, startCreateTime, isOms, paymentStatus);
    }

    /**
     * Load-more is switched off while page 1 is loading so reaching the list end cannot start a
     * second request at the same time. The success and error callbacks switch it back on.
     */
    private void refresh() {
        mNextRequestPage = 1;
        collectionAdapter.setEnableLoadMore(false);
        getPaymentList(true, endCreateTime, mNextRequestPage, PAGE_SIZE, startCreateTime, isOms, paymentStatus);
    }

    /**
     * Advances the page counter first, even when the page is empty. A refresh replaces the rows
     * with whatever arrived, while load-more appends only when there is at least one row.
     */
    private void setData(boolean isRefresh, List<PaymentListModel.ListBean> data) {
        mNextRequestPage = mNextRequestPage + 1;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            collectionAdapter.setNewData(data);
        } else {
            if (size > 0) {
                collectionAdapter.addData(data);
            }
        }

        // Example: a refresh returning 10 rows calls loadMoreComplete and sets the next page to 2;
        // returning 4 rows ends loading. A last page of exactly 10 rows is followed by one more
        // request that returns fewer and ends it.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            collectionAdapter.loadMoreEnd(isRefresh);
        } else {
            collectionAdapter.loadMoreComplete();
        }
    }

    /**
     * Binds one payment record per row: channel, time, amount in the shared font, a status badge,
     * a linked/unlinked badge and the payment method. The row's link area opens the follow-up
     * screen.
     */
    class CollectionAdapter extends BaseQuickAdapter<PaymentListModel.ListBean, BaseViewHolder> {

        private Context mContext;

        public CollectionAdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext = mContext;
        }

        @Override
        protected void convert(final BaseViewHolder helper, final PaymentListModel.ListBean item) {
            // The divider is shown first because rows are reused. It is then hidden only on the
            // row whose id matches the last record of mList, the newest page.
            helper.setVisible(R.id.view_xian, true);
            if (mList != null && mList.size() >= 1) {
                if (item.getId() == mList.get(mList.size() - 1).getId()) {
                    helper.setVisible(R.id.view_xian, false);
                }
            }
            TextView rechargeamount_txt = helper.getView(R.id.rechargeamount_txt);
            rechargeamount_txt.setTypeface(tf);

            helper.setText(R.id.shoukuanfang_txt, "收款" + "-" + item.getChannelName());
            helper.setText(R.id.createtime_txt, item.getCreateTime());
            helper.setText(R.id.rechargeamount_txt, item.getAmount());
            String paymentStatus = "";  //0支付中 1支付成功 2支付失败 3退款中 4退款成功 5退款失败 6已取消
            // Each status code sets its own text, colour and background. A code outside 0–6 sets
            // none of them, so the row keeps what the reused holder last showed; the isOms and
            // payment method branches below behave the same way.
            switch (item.getPaymentStatus()) {
                case 0:
                    paymentStatus = "支付中";
                    helper.setText(R.id.paymentstatus_txt, paymentStatus);
                    helper.setTextColor(R.id.paymentstatus_txt, ContextCompat.getColor(mContext, R.color.color_999999));
                    helper.getView(R.id.bg_lin).setBackgroundResource(R.drawable.shape_payment_gray_bg);
                    break;
                case 1:
                    paymentStatus = "支付成功";
                    helper.setText(R.id.paymentstatus_txt, paymentStatus);
                    helper.setTextColor(R.id.paymentstatus_txt, ContextCompat.getColor(mContext, R.color.redFF7B1A));
                    helper.getView(R.id.bg_lin).setBackgroundResource(R.drawable.shape_paymentstatus_bg);
                    break;
                case 2:
                    paymentStatus = "支付失败";
                    helper.setText(R.id.paymentstatus_txt, paymentStatus);
                    helper.setTextColor(R.id.paymentstatus_txt, ContextCompat.getColor(mContext, R.color.redFF1A1A));
                    helper.getView(R.id.bg_lin).setBackgroundResource(R.drawable.shape_payment_f8_bg);
                    break;
                case 3:
                    paymentStatus = "退款中";
                    helper.setText(R.id.paymentstatus_txt, paymentStatus);
                    helper.setTextColor(R.id.paymentstatus_txt, ContextCompat.getColor(mContext, R.color.color_999999));
                    helper.getView(R.id.bg_lin).setBackgroundResource(R.drawable.shape_payment_gray_bg);
                    break;
                case 4:
                    paymentStatus = "退款成功";
                    helper.setText(R.id.paymentstatus_txt, paymentStatus);
                    helper.setTextColor(R.id.paymentstatus_txt, ContextCompat.getColor(mContext, R.color.redFF1A1A));
                    helper.getView(R.id.bg_lin).setBackgroundResource(R.drawable.shape_payment_f8_bg);
                    break;
                case 5:
                    paymentStatus = "退款失败";
                    helper.setText(R.id.paymentstatus_txt, paymentStatus);
                    helper.setTextColor(R.id.paymentstatus_txt, ContextCompat.getColor(mContext, R.color.redFF1A1A));
                    helper.getView(R.id.bg_lin).setBackgroundResource(R.drawable.shape_payment_f8_bg);
                    break;
                case 6:
                    paymentStatus = "已取消";
                    helper.setText(R.id.paymentstatus_txt, paymentStatus);
                    helper.setTextColor(R.id.paymentstatus_txt, ContextCompat.getColor(mContext, R.color.color_999999));
                    helper.getView(R.id.bg_lin).setBackgroundResource(R.drawable.shape_payment_f8_bg);
                    break;
            }

            if (item.getIsOms() == 0) {
                helper.setText(R.id.hexiaotxt, "未关联销售商品");
                helper.setTextColor(R.id.hexiaotxt, ContextCompat.getColor(mContext, R.color.yeFF8526));
                helper.getView(R.id.hx_bg_lin).setBackgroundResource(R.drawable.shape_not_written_off);
            } else if (item.getIsOms() == 1) {
                helper.setText(R.id.hexiaotxt, "已关联销售商品");
                helper.setTextColor(R.id.hexiaotxt, ContextCompat.getColor(mContext, R.color.ye2CC636));
                helper.getView(R.id.hx_bg_lin).setBackgroundResource(R.drawable.shape_written_off);
            }

            if (item.getPaymentMethod() == 1) {
                helper.setText(R.id.paymentMethod, "核销收款");
            } else if (item.getPaymentMethod() == 2) {
                helper.setText(R.id.paymentMethod, "固定码收款");
            }

            // The listener is set again on each bind and captures this row's item, so a reused
            // view always acts on its current record.
            helper.getView(R.id.hexiao_rel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getIsOms() == 0) {
                        // 未关联商品：只有支付成功的固定码收款才可做核销
                        if (item.getPaymentMethod() == 2) {
                            if (item.getPaymentStatus() == 1){
                                // The amount and the record id as text go to AddAtemActivity with
                                // an empty codedContent.
                                Intent intent = new Intent(mContext, AddAtemActivity.class);
                                intent.putExtra("codedContent", "");
                                intent.putExtra("amountNum", item.getAmount());
                                intent.putExtra("paymentId", item.getId() + "");
                                mContext.startActivity(intent);
                            }
                        }

                    } else if (item.getIsOms() == 1) {
                        // 已关联商品：进入订单详情
                        Intent intent = new Intent(CollectionRecordAct.this, OrderDetailsActivity.class);
                        // The linked order's id is passed under the key "id".
                        intent.putExtra("id", item.getOmsOrderId());
                        startActivity(intent);
                    }
                }
            });
        }
    }

    // 支付状态选择支付成功，失败，取消
    private void popWindow(List<MemberModel> memberModels, TextView text) {
        // A new pop-up and adapter are built each time it opens, filled from the same memberModels
        // list.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_add, null);
        mPopWindow = new PopupWindow(contentView);

        RecyclerView recyclerView = contentView.findViewById(R.id.xuanze_recy);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        memberDataAdapter = new MenberDataAdapter(this);
        memberDataAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);                //设置动画效果
        recyclerView.setAdapter(memberDataAdapter);
        recyclerView.setFocusableInTouchMode(false);
        memberDataAdapter.setNewData(memberModels);


        memberDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Maps the row position to the status code sent to the server: 0 to "1", 1 to "2",
                // 2 to "6", matching initData's order.
                switch (position) {
                    case 0:
                        //成功
                        pay_stu.setText("成功");
                        paymentStatus = "1";
                        pay_stu.setTextColor(getResources().getColor(R.color.black));

                        break;
                    case 1:
                        //失败
                        pay_stu.setText("失败");
                        paymentStatus = "2";
                        pay_stu.setTextColor(getResources().getColor(R.color.black));

                        break;
                    case 2:
                        //取消
                        pay_stu.setText("已取消");
                        paymentStatus = "6";
                        pay_stu.setTextColor(getResources().getColor(R.color.black));

                        break;
                }
                // 调用刷新函数
                refresh();
                mPopWindow.dismiss();
            }
        });

        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);   //宽度
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);  //高度
        mPopWindow.setFocusable(true);      //设置可以获取焦点
        // Drops below the status label, shifted 60 pixels to the left.
        mPopWindow.showAsDropDown(text, -60, 0);          //设置pop相对于某个控件的位置
    }

    /**
     * 查询全部线上支付信息
     */
    private void getPaymentList(final boolean isRefresh, String endCreateTime, int pageNum, int pageSize,
                                String startCreateTime, String isOms, String paymentStatus) {
        // Every filter value goes into the request, empty strings included, along with the token
        // stored under "tokenId" and sent as "Authorization".
        Map<String, Object> pramsMap = new HashMap<>();
        pramsMap.put("endCreateTime", endCreateTime);
        pramsMap.put("pageNum", pageNum);
        pramsMap.put("pageSize", pageSize);
        pramsMap.put("startCreateTime", startCreateTime);
        pramsMap.put("isOms", isOms);
        pramsMap.put("paymentStatus", paymentStatus);
        pramsMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.getPaymentList(pramsMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                // Parsing depends on getData().toString() giving JSON text that Gson can read into
                // PaymentListModel.
                Object shoukuanlist = loginModel.getData();
                Gson gson = new Gson();
                PaymentListModel paymentListModel = gson.fromJson(shoukuanlist.toString(), PaymentListModel.class);
                // The summary and the two tab counts are rewritten on every response, load-more
                // pages included.
                totalamount_txt.setText(paymentListModel.getSearchPrice() + "");
                intervaldata_txt.setText("总收入   +" + paymentListModel.getTotalPrice() + " 元");
                searchtotal_txt.setText(paymentListModel.getTotal() + "笔");
                written_off_txt.setText("已核销(" + paymentListModel.getOmsCount() + ")");
                not_written_off_txt.setText("未核销(" + paymentListModel.getNoOmsCount() + ")");
                mList = paymentListModel.getList();
                // A refresh also re-enables load-more, which refresh switched off, and stops the
                // swipe spinner.
                if (isRefresh) {
                    setData(isRefresh, mList);
                    collectionAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(isRefresh, mList);
                }


            }

            @Override
            public void error(String error) {
                // A failure shows a toast and ends the pending load. The list and page number stay
                // as they were.
                CollectionRecordAct.this.showtoas(error);
                if (isRefresh) {
                    // The refresh reset the page; the rows shown still need the page after them.
                    mNextRequestPage = collectionAdapter.getData().size() / PAGE_SIZE + 1;
                    collectionAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    // setData is not called on failure, so the page counter is unchanged and the
                    // next load-more retries the same page.
                    collectionAdapter.loadMoreFail();
                }
            }
        });

    }
}
