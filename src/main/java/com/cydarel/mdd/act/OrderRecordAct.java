/*
 * Shows one user's orders as a paged list that can be filtered by a date range, with each row
 * showing that order's products. init fills the filter options, sets today as the picker's start
 * day and builds the list, whose first refresh calls GetData. GetData sends the page number, page
 * size, date range, user id and token, and on success setData replaces or appends rows and decides
 * whether more pages exist. The filter popup and date picker rewrite startDate and endDate and
 * then refresh. Rows are drawn by an inner adapter that parses each order's product JSON into a
 * shared field, which the product-strip adapter then reads.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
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
import com.cydarel.mdd.act.member.MemberModel;
import com.cydarel.mdd.act.member.MenberDataAdapter;
import com.cydarel.mdd.act.writeoff.OrderDetailsActivity;
import com.cydarel.mdd.act.writeoff.WorecordMopdel;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;
import com.cydarel.mdd.mymodel.OrderListModel;
import com.cydarel.mdd.mymodel.SnCodeListModel;
import com.cydarel.mdd.view.datepicker.CustomDatePicker;
import com.cydarel.mdd.view.datepicker.DateFormatUtils;
import com.cydarel.mdd.ykutils.DataUtils;
import com.cydarel.mdd.ykutils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderRecordAct extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.worecord_recy)
    RecyclerView rlvLevel;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.membertype_txt)
    TextView membertype_txt;
    @BindView(R.id.zhucetimetxt)
    TextView zhucetimetxt;

    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * PAGE_SIZE is the page size sent with each request; a reply with fewer rows than this is
     * treated as the last page.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * This is the 1-based page to request next. refresh resets it to 1, each successful reply
     * increments it, and a failed refresh recomputes it from the rows shown.
     */
    private int mNextRequestPage = 1;
    private OrderRecordAdapter orderRecordAdapter;
    private List<OrderListModel.ListBean> mList;
    private PopupWindow mPopWindow;
    private MenberDataAdapter memberDataAdapter;
    private MenberDataAdapter memberDataAdapterType;
    /**
     * The row order matters, because onItemClick reads the position: 0 all, 1 today, 2 this month,
     * 3 custom range.
     */
    private List<MemberModel> memberModelList = new ArrayList<>();
    private List<MemberModel> memberModelTypeList = new ArrayList<>();
    private CustomDatePicker mDatePicker1;
    private String mDateString;
    private List<WorecordMopdel> worecordMopdelList = new ArrayList<>();
    /**
     * These are sent as the request's startDate and endDate. Picking "全部" sets both back to empty
     * strings.
     */
    private String startDate = "";
    private String endDate = "";
    private String startLastPayTime = "";
    private String endLastPayTime = "";
    private String status = "";
    private String dateDay = "";
    private String date = "";
    private String mDateStr;
    /**
     * timer collects the days picked in the custom range picker. It is cleared each time "自定义" is
     * chosen, and after two picks it is joined as "start~end" into join and mDateStr.
     */
    private ArrayList<String> timer = new ArrayList<>();
    private String join = "";
    private PopupWindow mPopWindowType;
    private String dates = "";
    private String mDateStrs;
    private CustomDatePicker mDatePicker2;
    private String mDateStrings;
    /**
     * The row adapter writes this for each bound order, and refresh1 reads it straight away, so it
     * only holds the products of the row bound last.
     */
    private List<SnCodeListModel> snCodeListModelList;
    private ArrayList<String> timers = new ArrayList<>();
    private String joins = "";
    private String dateDays = "";
    private productlistAdapter plAdapter;
    private String id;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_order_record;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("消费记录");
        StautsBar(viTitle);
        // The "id" extra is sent as userId in every order request.
        id = getIntent().getStringExtra("id");
        Log.i("id=======", "" + id);
        baseAllPresenter = new BaseAllPresenterImpl();
        // The presenter is created and attached before initAdapter, because initAdapter's refresh
        // sends the first request through it.
        baseAllPresenter.attachView(this);
        initData();
        // getTime sets dateDay to today, which is the day the custom picker opens on first.
        getTime();
        initAdapter();
    }

    @Override
    @OnClick({R.id.iv_back, R.id.zhucetimetxt, R.id.membertype_txt})
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.zhucetimetxt:
                // The last argument selects the handler branch: 1 for the time filter and 2 for
                // the member type.
                popWindow(memberModelList, zhucetimetxt, 1);
                break;
            case R.id.membertype_txt:
                popWindow(memberModelTypeList, membertype_txt, 2);
                break;
        }
    }

    private void initData() {
        memberModelList.add(new MemberModel("全部"));
        memberModelList.add(new MemberModel("今日"));
        memberModelList.add(new MemberModel("本月"));
        memberModelList.add(new MemberModel("自定义"));

        memberModelTypeList.add(new MemberModel("注册会员"));
        memberModelTypeList.add(new MemberModel("实名会员"));
    }

    /**
     * A new popup and adapter are built on every call. The parameters shadow the fields of the
     * same names, so the field label is reached as OrderRecordAct.this.zhucetimetxt.
     */
    private void popWindow(final List<MemberModel> memberModelList, TextView zhucetimetxt, final int type) {
        View view = LayoutInflater.from(OrderRecordAct.this).inflate(R.layout.pop_add, null);
        mPopWindow = new PopupWindow(view);
        RecyclerView rlvLevel = view.findViewById(R.id.xuanze_recy);
        rlvLevel.setLayoutManager(new LinearLayoutManager(OrderRecordAct.this, LinearLayoutManager.VERTICAL, false));
        memberDataAdapter = new MenberDataAdapter(OrderRecordAct.this);
        memberDataAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        rlvLevel.setAdapter(memberDataAdapter);
        rlvLevel.setFocusableInTouchMode(false);
        memberDataAdapter.setNewData(memberModelList);
        memberDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (type) {
                    case 1:
                        // Each branch sets the range fields before refresh, because GetData reads
                        // them when it builds the request.
                        if (position == 0) {
                            startDate = "";
                            endDate = "";
                            OrderRecordAct.this.zhucetimetxt.setText(memberModelList.get(position).getName());
                            refresh();
                        } else if (position == 1) {
                            // For a day formatted D, the range becomes "D 00:00:00" to "D
                            // 23:59:59".
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            Date date = new Date(System.currentTimeMillis()); //获取当前系统时间
                            String time = sdf.format(date);
                            startDate = time + " 00:00:00";
                            endDate = time + " 23:59:59";
                            OrderRecordAct.this.zhucetimetxt.setText(memberModelList.get(position).getName());
                            refresh();
                        } else if (position == 2) {
                            // The month is formatted as yyyy-MM so that setTimeMouth can split it
                            // into year and month.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                            Date date = new Date(System.currentTimeMillis()); //获取当前系统时间
                            String time = sdf.format(date);
                            setTimeMouth(time, 1);
                            OrderRecordAct.this.zhucetimetxt.setText(memberModelList.get(position).getName());
                            refresh();
                        } else if (position == 3) {
                            //选择自定义时间区间
                            timer.clear();
                            // No refresh happens here. The picker callback refreshes only after a
                            // second day is picked, although the label changes now.
                            initStartTimerPickerqujian();
                            mDatePicker1.show(dateDay);
                            OrderRecordAct.this.zhucetimetxt.setText(memberModelList.get(position).getName());
                        }
                        break;
                    case 2:
                        // The chosen name maps to a status code: "2" for registered and "1" for
                        // verified members.
                        if (memberModelList.get(position).getName().equals("注册会员")) {
                            status = "2";
                        } else if (memberModelList.get(position).getName().equals("实名会员")) {
                            status = "1";
                        }
                        break;
                }
                // Every item click closes the popup, including a custom-range click that has just
                // opened the picker.
                mPopWindow.dismiss();
            }
        });
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);//设置popwindow的宽
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//设置popwindow的高
        mPopWindow.setFocusable(true);
        mPopWindow.showAsDropDown(zhucetimetxt);
        mPopWindow.showAsDropDown(zhucetimetxt, 0, 0);
    }

    private void initAdapter() {
        orderRecordAdapter = new OrderRecordAdapter(R.layout.item_order_record, OrderRecordAct.this);
        // The empty view goes into the RecyclerView's parent and appears while the adapter has no
        // rows.
        orderRecordAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        // The adapter calls this when the list is scrolled to its end while load-more is enabled.
        orderRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        rlvLevel.setLayoutManager(new LinearLayoutManager(OrderRecordAct.this));
        rlvLevel.setAdapter(orderRecordAdapter);
        initRefreshLayout();
        // This refresh is the screen's first request.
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
        // mNextRequestPage starts at 1 and is only reset to 1, incremented or set to at least 1,
        // so the first argument is false here and the reply's rows are appended.
        GetData(mNextRequestPage == 0, mNextRequestPage, PAGE_SIZE, startDate, endDate, id);
    }

    private void refresh() {
        mNextRequestPage = 1;
        // Load-more is turned off while page 1 loads, so a scroll to the end can't send a second
        // request. GetData's success path turns it back on.
        orderRecordAdapter.setEnableLoadMore(false);
        GetData(true, mNextRequestPage, PAGE_SIZE, startDate, endDate, id);
    }

    private void setData(boolean isRefresh, List<OrderListModel.ListBean> mList) {
        // The page counter advances even when the reply is empty.
        mNextRequestPage++;
        // A null list counts as zero rows. On a refresh setNewData receives it as it is.
        final int size = mList == null ? 0 : mList.size();
        if (isRefresh) {
            orderRecordAdapter.setNewData(mList);
        } else {
            if (size > 0) {
                orderRecordAdapter.addData(mList);
            }
        }
        // A short page ends paging. On a refresh the "no more" footer is hidden, so 7 rows on page
        // 1 show no footer, while 10 rows leave load-more ready for page 2.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            orderRecordAdapter.loadMoreEnd(isRefresh);
        } else {
            orderRecordAdapter.loadMoreComplete();
        }
    }

    /**
     * This adapter binds one order per row. Its convert also decides which of the two product
     * layouts the row shows.
     */
    class OrderRecordAdapter extends BaseQuickAdapter<OrderListModel.ListBean, BaseViewHolder> {
        private Context mContext;

        public OrderRecordAdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext = mContext;
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderListModel.ListBean item) {
            helper.setText(R.id.storeName, item.getStoreName());
            helper.setText(R.id.orderId, item.getOrderId());
            helper.setText(R.id.allGoodsNum, "共" + item.getOrdNum() + "件");
            helper.setText(R.id.actualAllAmt, "¥" + item.getActualAmt());
            // A null createTime becomes "" before formatting. If formatTimeEight throws, the
            // unformatted string is shown instead.
            String activityStartTime = item.getCreateTime();
            if (activityStartTime == null) {
                activityStartTime = "";
            }
            activityStartTime = DataUtils.getActivityStartTime(activityStartTime);

            try {
                helper.setText(R.id.createTime, DataUtils.formatTimeEight(activityStartTime));
            } catch (Exception e) {
                e.printStackTrace();
                helper.setText(R.id.createTime, activityStartTime);
            }
            String snModel = item.getSnCode();
            Gson sng = new Gson();
            // snCode holds a JSON array of products. The parsed list goes into an activity field,
            // which refresh1 also reads for the product strip. A null or empty array gives an
            // empty list.
            SnCodeListModel[] amountModel = sng.fromJson(snModel, SnCodeListModel[].class);
            if (amountModel != null && amountModel.length > 0) {
                List<SnCodeListModel> inventoryModels1 = Arrays.asList(amountModel);
                snCodeListModelList = inventoryModels1;
            } else {
                snCodeListModelList = new ArrayList<>();
            }
            RecyclerView productlistrecy = helper.getView(R.id.productlist_recy);
            // The product count picks the layout. More than one product shows the horizontal
            // strip, none hides both layouts, and exactly one shows its picture, name and spec in
            // the single-product layout.
            if (snCodeListModelList.size() > 1){
                helper.setVisible(R.id.onesp,false);
                helper.setVisible(R.id.duosp,true);
                //商品列表
                initAdapter(productlistrecy);
            }else if (snCodeListModelList.isEmpty()) {
                helper.setVisible(R.id.onesp,false);
                helper.setVisible(R.id.duosp,false);
            }else {
                helper.setVisible(R.id.onesp,true);
                helper.setVisible(R.id.duosp,false);
                ImageView picture = helper.getView(R.id.picture);
                //圆角
                RequestOptions cropOptions = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))
                        .error(R.drawable.meiyoula).fallback(R.drawable.meiyoula);
                Glide.with(mContext).load(snCodeListModelList.get(0).getPicture()).apply(cropOptions).into(picture);
                helper.setText(R.id.name,snCodeListModelList.get(0).getName());
                String skuName = snCodeListModelList.get(0).getSkuName();
                Gson skug = new Gson();
                // skuName is a JSON array of key/value pairs. The "口味" entry goes to guige and any
                // other entry to yanse, so with several other keys the last one wins.
                CurrentInventoryColor[] colorModel = skug.fromJson(skuName, CurrentInventoryColor[].class);
                if (colorModel != null && colorModel.length > 0) {
                    List<CurrentInventoryColor> snColorModel = Arrays.asList(colorModel);
                    if (snColorModel != null && snColorModel.size() > 0) {
                        for (int i = 0; i < snColorModel.size(); i++) {
                            String key = snColorModel.get(i).getKey();
                            String value = snColorModel.get(i).getValue();
                            if (key.equals("口味")) {
                                helper.setText(R.id.guige, value);
                            } else {
                                helper.setText(R.id.yanse, value);
                            }
                        }
                    }
                }
            }
            // Tapping the row opens OrderDetailsActivity with this order's id as the "id" extra.
            helper.getView(R.id.order_lin).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OrderRecordAct.this,OrderDetailsActivity.class);
                    intent.putExtra("id",item.getId());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * A new horizontal adapter is made for each multi-product row bound. Its empty view goes into
     * the strip's parent.
     */
    private void initAdapter(RecyclerView productlistrecy) {
        plAdapter = new productlistAdapter(R.layout.item_product_im,OrderRecordAct.this);
        plAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) productlistrecy.getParent());
        productlistrecy.setLayoutManager(new LinearLayoutManager(OrderRecordAct.this,
                LinearLayoutManager.HORIZONTAL, false));
        productlistrecy.setAdapter(plAdapter);
        refresh1();
    }

    private void refresh1() {
        plAdapter.setNewData(snCodeListModelList);
    }

    /**
     * This adapter binds one product per cell of the strip and shows only its picture, with the
     * same crop and placeholder as the single-product layout.
     */
    class productlistAdapter extends BaseQuickAdapter<SnCodeListModel, BaseViewHolder> {
        private Context mContext;

        public productlistAdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext = mContext;
        }

        @Override
        protected void convert(BaseViewHolder helper, SnCodeListModel item) {
            ImageView image_tit = helper.getView(R.id.image_tit);
            //圆角
            RequestOptions cropOptions = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))
                    .error(R.drawable.meiyoula).fallback(R.drawable.meiyoula);
            Glide.with(mContext).load(item.getPicture()).apply(cropOptions).into(image_tit);
        }
    }

    /**
     * date is expected as "Y-M" with both parts numeric. Type 1 adds times of day to the begin and
     * end days that DateUtils returns for that month and stores them in startDate and endDate. Any
     * other type stores the bare days in the last-pay-time fields.
     */
    private void setTimeMouth(String date, int type) {
        String[] split = date.split("-");
        String year = split[0];
        String month = split[1];
        Date begin = DateUtils.getSupportBeginDayofMonth(Integer.valueOf(year), Integer.valueOf(month));
        Date end = DateUtils.getSupportEndDayofMonth(Integer.valueOf(year), Integer.valueOf(month));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        if (type == 1) {
            startDate = sdf.format(begin) + " 00:00:00";
            endDate = sdf.format(end) + " 23:59:59";
        } else {
            startLastPayTime = sdf.format(begin);
            endLastPayTime = sdf.format(end);
        }
    }

    /**
     * 获取开始时间
     */
    private void initStartTimerPickerqujian() {
        // Days can be picked from 1990-01-01 up to the current moment, so a future day can't be
        // chosen.
        long beginTimestamp = DateFormatUtils.str2Long("1990-01-01", false, false);
        long yesesttimestamp = System.currentTimeMillis();
        mDatePicker1 = new CustomDatePicker(this, 4, "开始时间", new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Each pick is formatted without time and appended to timer. Picks A and then B
                // give "A~B", which is then applied as the range.
                dateDay = DateFormatUtils.long2Str(timestamp, false, false);
                date = dateDay;
                timer.add(date);
                join = TextUtils.join("~", timer);
                mDateStr = join;
                // 选满起止两个日期后按区间刷新
                if (timer.size() > 1) {
                    setTimeSection(mDateStr, 1);
                }
            }
        }, beginTimestamp, yesesttimestamp);
        mDatePicker1.setCancelable(true);
        mDatePicker1.setCanShowPreciseTime(false, false); // 不显示时和分
        mDatePicker1.setScrollLoop(true); // 允许循环滚动
        mDatePicker1.setCanShowAnim(true);
    }

    /**
     * date must split on "~" into at least two parts. The picker callback calls this only once
     * timer holds two or more days.
     */
    private void setTimeSection(String date, int type) {
        String[] split = date.split("~");
        if (type == 1) {
            startDate = split[0] + " 00:00:00";
            endDate = split[1] + " 23:59:59";
        } else {
            startLastPayTime = split[0];
            endLastPayTime = split[1];
        }
        // The new range takes effect at once, and the list reloads from page 1.
        refresh();
    }

    private void getTime() {
        //获取当前时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Both day fields start at today in yyyy-MM-dd form.
        dateDay = sdf.format(new Date());
        dateDays = sdf.format(new Date());
    }

    /**
     * The parameters shadow the fields of the same names, so the callbacks write the page field
     * through OrderRecordAct.this.
     */
    private void GetData(boolean isRefresh, int mNextRequestPage, int pageSize, String startDate
            , String endDate, String id) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("pageNum", mNextRequestPage);
        requestMap.put("pageSize", pageSize);
        requestMap.put("startDate", startDate);
        requestMap.put("endDate", endDate);
        requestMap.put("userId", id);
        // The token stored under "tokenId" in the app's shared preferences is sent as an
        // Authorization entry in the request map.
        requestMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getomsOrderpage(requestMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object datacoupon = loginModel.getData();
                Gson gsonc = new Gson();
                // data is turned into a string and parsed again, so this relies on its string form
                // being JSON that matches OrderListModel.
                OrderListModel orderListModel = gsonc.fromJson(datacoupon.toString(), OrderListModel.class);
                mList = orderListModel.getList();
                // Only a refresh turns load-more back on and stops the swipe spinner. A load-more
                // reply only adds rows.
                if (isRefresh) {
                    setData(isRefresh, mList);
                    orderRecordAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(isRefresh, mList);
                }
            }

            @Override
            public void error(String message) {
                // On error a toast is shown, the spinner stops and the load-more state is restored.
                showtoas(message);
                mSwipeRefreshLayout.setRefreshing(false);
                if (isRefresh) {
                    // The refresh reset the page; the rows shown still need the page after them.
                    OrderRecordAct.this.mNextRequestPage = orderRecordAdapter.getData().size() / PAGE_SIZE + 1;
                    orderRecordAdapter.setEnableLoadMore(true);
                } else {
                    // A failed load-more keeps the page counter and marks the footer as failed.
                    orderRecordAdapter.loadMoreFail();
                }
            }
        });
    }
}
