/*
 * Shows one member's profile, that member's paged order history filtered by a date range, and the
 * member's coupons in a bottom dialog. init reads the "id" extra, then starts three independent
 * requests: the profile, the first order page (today's orders, since getTime fills startDate and
 * endDate first), and the coupon list. The four filter buttons rewrite startDate and endDate and
 * call refresh, which resets paging; GetData sends the current bounds, and setData either replaces
 * the list or appends to it. Each order row parses its snCode JSON into the shared
 * snCodeListModelList field, which a nested horizontal product list then reads.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.writeoff.OrderDetailsActivity;
import com.cydarel.mdd.act.writeoff.WorecordMopdel;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.CouponListModel;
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

/**
 * 会员详情
 */
public class MemberDetailsAct extends BaseActivity {

    /**
     * Sent as pageSize and reused by setData: a page with fewer than 10 rows marks the end of the
     * list. The refresh-error handler also uses it to work back from the row count to a page
     * number.
     */
    private final static int PAGE_SIZE = 10;
    @BindView(R.id.worecord_recy)
    RecyclerView rlvLevel;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.username_txt)
    TextView username_txt;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.loginPhone)
    TextView loginPhone;
    @BindView(R.id.memberLevelName)
    TextView memberLevelName;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.points)
    TextView points;
    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * 1-based page to request next. refresh resets it to 1, and setData increments it after each
     * successful response, so it is 2 once the first page has loaded.
     */
    private int mNextRequestPage = 1;
    private OrderRecordAdapter orderRecordAdapter;
    /**
     * Holds only the most recent page returned by the server, not the whole displayed list.
     */
    private List<OrderListModel.ListBean> mList;
    private List<WorecordMopdel> worecordMopdelList = new ArrayList<>();
    private productlistAdapter plAdapter;
    @BindView(R.id.time_txt)
    TextView time_txt;
    @BindView(R.id.thismonth)
    TextView thismonth;
    @BindView(R.id.today)
    TextView today;
    @BindView(R.id.allin_tv)
    TextView allin_tv;
    @BindView(R.id.section)
    TextView section;
    /**
     * Starts as today in yyyy-MM-dd, is overwritten by each date picked in the range picker, and
     * is passed to the picker as its initial date.
     */
    private String dateDay = "";
    private String dateDays = "";
    /**
     * Bounds in "yyyy-MM-dd HH:mm:ss" form, sent with every order page request; both are empty
     * when "all" is selected.
     */
    private String startDate="";
    private String endDate="";
    private CustomDatePicker mDatePicker1;
    /**
     * Dates picked during the current range selection, kept in pick order and joined with "~" for
     * the label and for setTimeSection.
     */
    private ArrayList<String> timer=new ArrayList<>();
    private String join="";
    private String mDateStr;
    private String mDateString;
    /**
     * Shared scratch list: each order row's convert overwrites it, and the nested product adapter
     * receives this same reference through refresh1.
     */
    private List<SnCodeListModel> snCodeListModelList;
    private String id;
    /**
     * Filled by getCouponList. The coupon dialog's adapter is given this exact list, so it stays
     * empty until that response arrives.
     */
    private List<CouponListModel> couponListModelList = new ArrayList<>();
    private CouponAdapter couponAdapter;
    private Typeface tf;
    private AssetManager mgr;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_member_details;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Order matters: the presenter must be attached before the three requests, and getTime
        // must run before initAdapter because initAdapter's refresh sends startDate and endDate.
        tvTitle.setText("详情");
        tvRtTitle.setVisibility(View.VISIBLE);
        tvRtTitle.setText("查看优惠券");
        StautsBar(viTitle);
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        id = getIntent().getStringExtra("id");
        vipuserXq(id);
        getTime();
        initAdapter();
        getCouponList(id);
    }

    private void getTime() {
        // Sets today's full-day bounds: a day D becomes "D 00:00:00" to "D 23:59:59". The label
        // shows only the date.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        dateDay = formatter.format(new Date());
        startDate = dateDay+" 00:00:00";
        endDate = dateDay+" 23:59:59";
        time_txt.setText(dateDay);
    }
    @OnClick({R.id.iv_back, R.id.thismonth, R.id.today, R.id.allin_tv, R.id.section,R.id.tv_rt_title})
    @Override
    public void onAllClick(View view) {
        // The base class handles the click first; the switch then applies this screen's own
        // actions.
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.thismonth:
                //本月
                thismonth.setBackgroundResource(R.drawable.yk_nextstepbtn_ok);
                thismonth.setTextColor(Color.WHITE);
                today.setBackgroundResource(R.drawable.bg_write_detail);
                section.setBackgroundResource(R.drawable.bg_write_detail);
                allin_tv.setBackgroundResource(R.drawable.bg_write_detail);
                allin_tv.setTextColor(Color.BLACK);
                today.setTextColor(Color.BLACK);
                section.setTextColor(Color.BLACK);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
                Date curDate = new Date(System.currentTimeMillis());
                String month = simpleDateFormat.format(curDate);
                setTimeMouth(month, 1);
                time_txt.setText(month);
                refresh();
                break;
            case R.id.today:
                //今天
                today.setBackgroundResource(R.drawable.yk_nextstepbtn_ok);
                today.setTextColor(Color.WHITE);
                thismonth.setBackgroundResource(R.drawable.bg_write_detail);
                thismonth.setTextColor(Color.BLACK);
                section.setTextColor(Color.BLACK);
                section.setBackgroundResource(R.drawable.bg_write_detail);
                allin_tv.setBackgroundResource(R.drawable.bg_write_detail);
                allin_tv.setTextColor(Color.BLACK);
                SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date = new Date(System.currentTimeMillis());
                startDate=dayFormat.format(date)+" 00:00:00";
                endDate=dayFormat.format(date)+" 23:59:59";
                time_txt.setText(startDate);
                refresh();
                break;
            case R.id.allin_tv:
                //全部
                allin_tv.setBackgroundResource(R.drawable.yk_nextstepbtn_ok);
                allin_tv.setTextColor(Color.WHITE);
                section.setBackgroundResource(R.drawable.bg_write_detail);
                section.setTextColor(Color.BLACK);
                thismonth.setBackgroundResource(R.drawable.bg_write_detail);
                today.setBackgroundResource(R.drawable.bg_write_detail);
                thismonth.setTextColor(Color.BLACK);
                today.setTextColor(Color.BLACK);
                startDate="";
                endDate="";
                refresh();
                break;
            case R.id.section:
                //区间
                section.setBackgroundResource(R.drawable.yk_nextstepbtn_ok);
                section.setTextColor(Color.WHITE);
                thismonth.setBackgroundResource(R.drawable.bg_write_detail);
                today.setBackgroundResource(R.drawable.bg_write_detail);
                thismonth.setTextColor(Color.BLACK);
                today.setTextColor(Color.BLACK);
                allin_tv.setBackgroundResource(R.drawable.bg_write_detail);
                allin_tv.setTextColor(Color.BLACK);
                timer.clear();
                initStartTimerPickerqujian();
                mDatePicker1.show(dateDay);
                break;
            case R.id.tv_rt_title:
                // Opens the coupon dialog, which shows whatever getCouponList has stored so far.
                setCoupon();
                break;

        }
    }

    private void setTimeMouth(String month, int info) {
        // month must be "yyyy-MM", giving year then month. Any other shape makes Integer.valueOf or
        // the index throw.
        String[] splitTimeMoth = month.split("-");
        // The DateUtils helpers receive the year and the month as integers. Their Date results are
        // formatted to yyyy-MM-dd, and the time suffix is appended below.
        Date mouthStart = DateUtils.getSupportBeginDayofMonth(Integer.valueOf(splitTimeMoth[0]), Integer.valueOf(splitTimeMoth[1]));
        Date mouthEnd = DateUtils.getSupportEndDayofMonth(Integer.valueOf(splitTimeMoth[0]), Integer.valueOf(splitTimeMoth[1]));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Any info other than 1 computes the dates but leaves startDate and endDate unchanged; the
        // only caller passes 1.
        if (info == 1){
            startDate=simpleDateFormat.format(mouthStart)+" 00:00:00";
            endDate=simpleDateFormat.format(mouthEnd)+" 23:59:59";
        }
    }


    //区间选择
    private void initStartTimerPickerqujian() {
        // Pickable dates run from 1990-01-01 up to the current moment, so future dates cannot be
        // chosen.
        long beginTimestamp = DateFormatUtils.str2Long("1990-01-01", false,false);
        long endTimestamp = System.currentTimeMillis();
        mDatePicker1 = new CustomDatePicker(this, 4, "开始时间", new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Each pick is appended to timer and the label shows the joined picks, for example
                // "A" after one pick and "A~B" after two. The range is applied only once timer
                // holds at least two dates.
                dateDay = DateFormatUtils.long2Str(timestamp,false,false);
                timer.add(dateDay);
                join = TextUtils.join("~", timer);
                mDateStr = join;
                time_txt.setText(join);
                if (timer.size()>1){
                    setTimeSection(mDateStr,1);
                }

            }
        }, beginTimestamp, endTimestamp);
        mDatePicker1.setCancelable(true);
        // Both flags passed as false, matching the false flags used in str2Long and long2Str,
        // which work with day-only strings.
        mDatePicker1.setCanShowPreciseTime(false,false);
        mDatePicker1.setScrollLoop(true);
        mDatePicker1.setCanShowAnim(true);

    }

    //区间时间
    private void setTimeSection(String range, int info) {
        // With "A~B", index 0 gives "A 00:00:00" and index 1 gives "B 23:59:59", in the order the
        // dates were picked. refresh runs whatever info is.
        String[] splitTimeSection = range.split("~");
        if (info == 1){
            startDate=splitTimeSection[0]+" 00:00:00";
            endDate=splitTimeSection[1]+" 23:59:59";
        }

        refresh();
    }


    private void initAdapter() {
        orderRecordAdapter = new OrderRecordAdapter(R.layout.item_order_record, this);
        // The empty view is attached to the RecyclerView's parent. Load-more scrolling calls
        // loadMore, and the first refresh loads page 1 with the bounds already set.
        orderRecordAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        orderRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        rlvLevel.setLayoutManager(new LinearLayoutManager(this));
        rlvLevel.setAdapter(orderRecordAdapter);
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

    /**
     * 请求更多数据
     */
    private void loadMore() {
        // The flag is true only when mNextRequestPage is 0. The page starts at 1 and is only
        // incremented, reset to 1, or set to at least 1, so load-more responses take the append
        // path in GetData.
        boolean canLoadMore= (mNextRequestPage == 0);
        GetData(canLoadMore, mNextRequestPage, PAGE_SIZE, startDate,endDate,id);
    }

    /**
     * 下拉请求数据
     */
    private void refresh() {
        // Load-more is switched off so a scroll-triggered loadMore cannot run during the refresh;
        // GetData's callbacks switch it back on.
        mNextRequestPage = 1;
        orderRecordAdapter.setEnableLoadMore(false);
        GetData(true, mNextRequestPage, PAGE_SIZE, startDate,endDate,id);
    }

    /**
     * 请求数据完成后调用此方法加载数据
     *
     * @param isRefresh 是否是下拉刷新
     * @param data      加载的数据
     */
    private void setData(boolean isRefresh, List<OrderListModel.ListBean> data) {
        // Incremented even for an empty page. Example: a refresh returning 7 rows replaces the
        // list, moves the page to 2 and ends loading, while an appended page of 10 rows is added
        // and leaves loading open for the next page.
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            orderRecordAdapter.setNewData(data);
        } else {
            if (size > 0) {
                orderRecordAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            //没有更多数据
            orderRecordAdapter.loadMoreEnd(isRefresh);
        } else {
            orderRecordAdapter.loadMoreComplete();
        }

    }

    /**
     * Inner class so that binding can reuse the activity's shared snCodeListModelList and start
     * OrderDetailsActivity directly.
     */
    class OrderRecordAdapter extends BaseQuickAdapter<OrderListModel.ListBean, BaseViewHolder> {
        private Context mContext;

        public OrderRecordAdapter(int layoutResId, Context con) {
            super(layoutResId);
            mContext = con;
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderListModel.ListBean item) {
            helper.setText(R.id.storeName, item.getStoreName());
            helper.setText(R.id.orderId, item.getOrderId());
            helper.setText(R.id.allGoodsNum, "共" + item.getProductShowNum() + "件");
            helper.setText(R.id.actualAllAmt, "¥" + item.getActualAmt());
            // A null time becomes an empty string before it reaches DataUtils. If formatting
            // throws, the raw string is shown instead.
            String createTime = "";
            if (item.getCreateTime() != null) {
                createTime = item.getCreateTime();
            } else {
                createTime = "";
            }
            String createTime1 = DataUtils.getActivityStartTime(createTime);
            try {
                helper.setText(R.id.createTime, DataUtils.formatTimeEight(createTime1));
            } catch (Exception e) {
                e.printStackTrace();
                helper.setText(R.id.createTime, createTime);
            }
            String snCode = item.getSnCode();
            Gson gsonsn = new Gson();
            // snCode is a JSON array string; Gson returns null for a null string, so both null and
            // an empty array leave an empty list.
            SnCodeListModel[] snCodeListModels = gsonsn.fromJson(snCode, SnCodeListModel[].class);
            if (snCodeListModels != null && snCodeListModels.length > 0) {
                snCodeListModelList = Arrays.asList(snCodeListModels);
            } else {
                snCodeListModelList = new ArrayList<>();
            }
            RecyclerView product_recy=helper.getView(R.id.productlist_recy);
            // Three layouts: more than one product shows the horizontal strip, exactly one shows
            // the single-product block, and none hides both.
            if (snCodeListModelList.size()>1){
                //多商品
                helper.getView(R.id.onesp).setVisibility(View.GONE);
                helper.getView(R.id.duosp).setVisibility(View.VISIBLE);
                // A new product adapter is built on every bind; it reads snCodeListModelList, so
                // the assignment above must come first.
                initAdapter(product_recy);
            }else if (!snCodeListModelList.isEmpty()) {
                //单个商品
                helper.getView(R.id.onesp).setVisibility(View.VISIBLE);
                helper.getView(R.id.duosp).setVisibility(View.GONE);
                //商品图片
                ImageView picture=helper.getView(R.id.picture);
                RequestOptions options = new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(20))
                        .error(R.drawable.meiyoula)
                        .fallback(R.drawable.meiyoula);
                Glide.with(mContext).load(snCodeListModelList.get(0).getPicture()).apply(options).into(picture);
                //商品名称
                helper.setText(R.id.name,snCodeListModelList.get(0).getName());
                // skuName is itself a JSON array of key/value pairs. The key "口味" fills guige and
                // any other key fills yanse, and a later pair overwrites an earlier one for the
                // same view.
                String skuName = snCodeListModelList.get(0).getSkuName();
                Gson gsonskuName = new Gson();
                CurrentInventoryColor[] aaskuName = gsonskuName.fromJson(skuName, CurrentInventoryColor[].class);
                if (aaskuName != null && aaskuName.length > 0) {
                    List<CurrentInventoryColor> snCodeListModelLists = Arrays.asList(aaskuName);
                    if (snCodeListModelLists!=null && snCodeListModelLists.size()>0){
                        for (int i = 0; i <snCodeListModelLists.size() ; i++) {
                            String key = snCodeListModelLists.get(i).getKey();
                            String value = snCodeListModelLists.get(i).getValue();
                            if (key.equals("口味")){
                                helper.setText(R.id.guige,value);
                            }else {
                                helper.setText(R.id.yanse,value);
                            }
                        }
                    }

                }

            }else {
                helper.getView(R.id.onesp).setVisibility(View.GONE);
                helper.getView(R.id.duosp).setVisibility(View.GONE);
            }
            //明细
            helper.getView(R.id.order_lin).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(MemberDetailsAct.this,OrderDetailsActivity.class);
                    intent.putExtra("id",item.getId());
                    startActivity(intent);
                }
            });
        }

    }

    /**
     * Overload used for a single order row: a horizontal list over the shared product list, with
     * its empty view placed in that row's parent.
     */
    private void initAdapter(RecyclerView duosp) {
        plAdapter = new productlistAdapter(R.layout.item_product_im, this);
        plAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) duosp.getParent());
        duosp.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        duosp.setAdapter(plAdapter);
        refresh1();
    }

    private void refresh1() {
        // Hands the adapter the current shared list reference, which the next order row will
        // overwrite.
        plAdapter.setNewData(snCodeListModelList);
    }

    class productlistAdapter extends BaseQuickAdapter<SnCodeListModel, BaseViewHolder> {
        private Context mContext;

        public productlistAdapter(int layoutResId, Context con) {
            super(layoutResId);
            mContext = con;
        }

        @Override
        protected void convert(BaseViewHolder helper, SnCodeListModel item) {
            // Only the product image is bound, center-cropped with 8px corners, and a placeholder
            // drawable is used on error or when the source is null.
            ImageView image_tit=helper.getView(R.id.image_tit);
            RequestOptions options = new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(8))
                    .error(R.drawable.meiyoula)
                    .fallback(R.drawable.meiyoula);
            Glide.with(mContext).load(item.getPicture()).apply(options).into(image_tit);
        }

    }

    //会员详情
    private void vipuserXq(String id) {
        // The request map carries the member id and the token stored under "tokenId" as
        // "Authorization"; GetData and getCouponList build theirs the same way.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.vipuserXq(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                // The response data is turned to a string and re-parsed with fastjson, then
                // avatar, userName, loginPhone, memberLevelName and points are read by key.
                Object data = response.getData();
                String json = data.toString();
                JSONObject jsonObject = JSONObject.parseObject(json);
                RequestOptions options = new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(8))
                        .error(R.drawable.meiyoula)
                        .fallback(R.drawable.meiyoula);
                Glide.with(MemberDetailsAct.this).load(jsonObject.getString("avatar")).apply(options).into(avatar);
                username_txt.setText(jsonObject.getString("userName"));
                loginPhone.setText(jsonObject.getString("loginPhone"));
                memberLevelName.setText(jsonObject.getString("memberLevelName"));
                points.setText(jsonObject.getString("points") + "积分");
            }

            @Override
            public void error(String errer) {
                showtoas(errer);
            }
        });
    }
    /**
     * The parameters shadow the fields of the same names. canLoadMore chooses the path: true
     * replaces the list, re-enables load-more and stops the spinner, while false appends.
     */
    private void GetData(boolean canLoadMore, int mNextRequestPage, int size, String startDate, String endDate, String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum",mNextRequestPage);
        map.put("pageSize",size);
        map.put("startDate",startDate);
        map.put("endDate",endDate);
        map.put("userId",id);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getomsOrderpage(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                Gson gson=new Gson();
                // Gson maps the data's string form onto OrderListModel, and only its list reaches
                // setData.
                OrderListModel orderListModel = gson.fromJson(data.toString(), OrderListModel.class);
                mList = orderListModel.getList();
                if (canLoadMore){
                    setData(canLoadMore,mList);
                    orderRecordAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                }else {
                    setData(canLoadMore,mList);
                }
            }

            @Override
            public void error(String errer) {
                // The swipe spinner is stopped on any failure. A load-more failure only marks the
                // footer as failed, keeping the page number for a retry.
                showtoas(errer);
                mSwipeRefreshLayout.setRefreshing(false);
                if (canLoadMore) {
                    // The refresh reset the page; the rows shown still need the page after them.
                    MemberDetailsAct.this.mNextRequestPage = orderRecordAdapter.getData().size() / PAGE_SIZE + 1;
                    orderRecordAdapter.setEnableLoadMore(true);
                } else {
                    orderRecordAdapter.loadMoreFail();
                }
            }
        });
    }
    private void setCoupon() {
        // A fresh dialog is built on each click. The child listener wires the close icon and fills
        // the dialog's list from couponListModelList.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_coupon)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, o) -> {
                    view.findViewById(R.id.guanbi_img).setOnClickListener(v -> dialog.dismiss());
                    initAdapterCou(view.findViewById(R.id.coupon_recy));
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }
    /**
     * The parameter shadows the activity's rlvLevel field, so this method only touches the
     * dialog's list. The adapter is given the current coupon list as it stands when the dialog
     * opens.
     */
    private void initAdapterCou(RecyclerView rlvLevel) {
        couponAdapter = new CouponAdapter(R.layout.item_couponlist_layout, this);
        couponAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        rlvLevel.setLayoutManager(new LinearLayoutManager(MemberDetailsAct.this));
        rlvLevel.setAdapter(couponAdapter);
        couponAdapter.setNewData(couponListModelList);
    }
    /**
     * Binds one coupon. couponType selects which of three blocks is visible, the background, and
     * the value and rule text.
     */
    class CouponAdapter extends BaseQuickAdapter<CouponListModel, BaseViewHolder> {
        private Context mContext;

        public CouponAdapter(int layoutResId, Context con) {
            super(layoutResId);
            mContext = con;
        }

        @Override
        protected void convert(BaseViewHolder helper, CouponListModel item) {
            LinearLayout miandan_lin=helper.getView(R.id.miandan_lin);
            LinearLayout zhekou_lin=helper.getView(R.id.zhekou_lin);
            LinearLayout jiamordinge_lin=helper.getView(R.id.jiamordinge_lin);
            // The asset font is loaded on every bind and stored in the activity's tf and mgr
            // fields before it is applied to the value text.
            mgr = getAssets();
            tf = Typeface.createFromAsset(mgr, "font/DINCond-Bold.otf");
            TextView couponValue=helper.getView(R.id.couponValue);
            couponValue.setTypeface(tf);
            // Types 1 and 3 share the jiamordinge block, type 2 uses zhekou and type 4 uses
            // miandan. A value outside 1 to 4 matches no case, leaving the blocks as they were.
            switch (item.getCouponType()){
                case 1:
                    //满减
                    jiamordinge_lin.setVisibility(View.VISIBLE);
                    miandan_lin.setVisibility(View.GONE);
                    zhekou_lin.setVisibility(View.GONE);
                    helper.getView(R.id.yhq_lin).setBackgroundResource(R.mipmap.manjian_bg);
                    helper.setText(R.id.couponValue,item.getCouponValue());
                    // The threshold rule and activityDesc are set only when a threshold exists;
                    // otherwise the rule view is hidden. Type 1 uses tv_rule1, and type 2 below
                    // uses tv_rule.
                    if (item.getThresholdAmount()!=null){
                        helper.setText(R.id.activityDesc,item.getActivityDesc());
                        helper.setText(R.id.tv_rule1,"满"+item.getThresholdAmount()+"可用");
                        helper.setVisible(R.id.tv_rule1,true);
                    }else {
                        helper.setVisible(R.id.tv_rule1,false);
                    }
                    break;
                case 2:
                    //折扣
                    jiamordinge_lin.setVisibility(View.GONE);
                    miandan_lin.setVisibility(View.GONE);
                    zhekou_lin.setVisibility(View.VISIBLE);
                    helper.getView(R.id.yhq_lin).setBackgroundResource(R.mipmap.zhekou_bg);
                    // Discount coupons append "折" to the value; types 1 and 3 show the value as it
                    // is.
                    helper.setText(R.id.couponValue,item.getCouponValue()+"折");
                    if (item.getThresholdAmount()!=null){
                        helper.setText(R.id.activityDesc,item.getActivityDesc());
                        helper.setText(R.id.tv_rule,"满"+item.getThresholdAmount()+"可用");
                        helper.setVisible(R.id.tv_rule,true);
                    }else {
                        helper.setVisible(R.id.tv_rule,false);
                    }


                    break;
                case 3:
                    //定额
                    jiamordinge_lin.setVisibility(View.VISIBLE);
                    miandan_lin.setVisibility(View.GONE);
                    zhekou_lin.setVisibility(View.GONE);
                    helper.setText(R.id.couponValue,item.getCouponValue());
                    helper.getView(R.id.yhq_lin).setBackgroundResource(R.mipmap.dinge_bg1);
                    helper.setText(R.id.activityDesc,item.getActivityDesc());
                    // Type 3 always shows its rule line with the fixed label "定额券", whatever the
                    // threshold.
                    helper.setText(R.id.tv_rule1,"定额券");
                    helper.setVisible(R.id.tv_rule1,true);
                    break;
                case 4:
                    //免单
                    jiamordinge_lin.setVisibility(View.GONE);
                    miandan_lin.setVisibility(View.VISIBLE);
                    zhekou_lin.setVisibility(View.GONE);
                    helper.getView(R.id.yhq_lin).setBackgroundResource(R.mipmap.mianfei_bg);
                    helper.setText(R.id.activityDesc,item.getActivityDesc());
                    break;
            }
            helper.setText(R.id.activityName,item.getActivityName());

            // A null end time becomes an empty string. If formatting throws, the text is left
            // unset rather than falling back to the raw value.
            String usableEndTime="";
            if (item.getUsableEndTime()!=null){
                usableEndTime=item.getUsableEndTime();
            }else {
                usableEndTime="";
            }

            String activityStartTime = DataUtils.getActivityStartTime(usableEndTime);
            try {
                helper.setText(R.id.usableEndTime, DataUtils.formatTimeEight(activityStartTime));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Range type 1 and range type 2 each get a fixed label; any other value leaves the
            // view's text unchanged.
            switch (item.getApplicableStoreRangeType()){
                case 1:
                    //全部店铺可用
                    helper.setText(R.id.applicableStoreRangeType,"全部店铺可用");
                    break;
                case 2:
                    //部分店铺可用
                    helper.setText(R.id.applicableStoreRangeType,"部分店铺可用");
                    break;
            }

        }

    }
    /**
     * The member id is sent as "customerId". On success the list is cleared and refilled by
     * re-parsing each array element into CouponListModel. No adapter is notified here, so only a
     * dialog opened afterwards shows the result.
     */
    private void getCouponList(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", id);

        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.customer(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                String json = data.toString();
                couponListModelList.clear();
                JSONArray jsonArray = JSONArray.parseArray(json);
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject object = (JSONObject) jsonArray.get(i);
                        String coupon = object.toJSONString();
                        CouponListModel couponListModel = JSON.parseObject(coupon, CouponListModel.class);
                        couponListModelList.add(couponListModel);
                    }
                }
            }

            @Override
            public void error(String errer) {
                showtoas(errer);
            }
        });
    }
}
