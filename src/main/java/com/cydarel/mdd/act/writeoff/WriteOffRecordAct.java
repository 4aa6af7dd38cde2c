/*
 * Shows the cashier records as a paged list. Rows come from the server using the current filter
 * values, and the inner adapter draws each row. The fields doType, ordStat, startDate, endDate and
 * type hold the filter state. Header popups, second-level popups and two date pickers write those
 * fields and then call refresh(), which starts again at page 1. getomsOrderpage() sends the fields
 * with a stored token, parses the reply with Gson and passes the rows to setData(), which replaces
 * or appends them and drives the adapter's load-more footer. A row can open other screens, or a
 * nickname dialog whose save calls putvipuser() and then refresh().
 */
package com.cydarel.mdd.act.writeoff;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.imageUtil.GlideUtil;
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
import com.lzy.okgo.OkGo;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.OrderRecordAct;
import com.cydarel.mdd.act.RecordDetailsKdActivity;
import com.cydarel.mdd.act.member.MemberModel;
import com.cydarel.mdd.act.member.MenberDataAdapter;
import com.cydarel.mdd.act.newEexpress.IntraCityExpressActivity;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.OmsOrderListodel;
import com.cydarel.mdd.mymodel.SnCodeListModel;
import com.cydarel.mdd.view.datepicker.CustomDatePicker;
import com.cydarel.mdd.view.datepicker.DateFormatUtils;
import com.cydarel.mdd.ykutils.DataUtils;
import com.cydarel.mdd.ykutils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WriteOffRecordAct extends BaseActivity {

    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.writeofffilter)
    TextView writeofffilter;
    @BindView(R.id.timefilter)
    TextView timefilter;
    @BindView(R.id.iv_rt_title)
    ImageView ivRtTitle;
    @BindView(R.id.worecord_recy)
    RecyclerView rlvLevel;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.return_tv)
    TextView return_tv;
    /**
     * Number of rows asked for per request. A reply with fewer rows than this is treated as the
     * last page in setData().
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Starts at 1, and refresh() puts it back to 1 before each page-1 request.
     */
    private int mNextRequestPage = 1;
    private WoRecordAdapter woRecordAdapter;
    // 筛选
    private PopupWindow mPopWindow, categoryPopup;
    private PopupWindow revokePopup;
    /**
     * Option lists for the popups, filled once by initData(). Click handlers switch on the row
     * position, so the order of entries decides which filter value each row sets.
     */
    private List<MemberModel> memberModelList = new ArrayList<>();
    private List<MemberModel> memberModelTypeList = new ArrayList<>();
    private List<MemberModel> returnTypeList = new ArrayList<>();
    private List<MemberModel> payTypeList = new ArrayList<>();
    private List<MemberModel> revokeList = new ArrayList<>();
    private CustomDatePicker mDatePicker, mDatePicker1;
    private String doType = "";
    private String ordStat = "";
    private String startDate = "";
    private String endDate = "";
    /**
     * Indexes into memberModelList that prefix the header label in the second-level popups. hxfs
     * is set to 2 before the pay-status popup and refs to 1 before the revoke popup, giving labels
     * such as "收款核销-支付成功".
     */
    private int hxfs = 0;
    private int refs = 0;
    /**
     * Text in "yyyy-MM-dd HH" form. The hour picker opens at this value, and the picker's callback
     * replaces it with the last pick.
     */
    private String dateDay = "";
    /**
     * Title handed to the hour picker.
     */
    private String title = "选择时间";
    private String date = "";
    private List<OmsOrderListodel.ListBean> mList;
    /**
     * Days picked in the range picker, in pick order. It is cleared each time the custom option is
     * chosen and joined with "~" after every pick.
     */
    private ArrayList<String> timer = new ArrayList<>();
    private String join = "";
    /**
     * Text in "yyyy-MM-dd" form at which the range picker opens. Each pick updates it.
     */
    private String dateDays = "";
    /**
     * mDateStr holds the joined "start~end" text handed to setTimeSection().
     */
    private String mDateStr, mDateString;
    private AssetManager mgr;
    /**
     * Font applied to the amount fields of each row in WoRecordAdapter.convert(). It is loaded at
     * the end of init().
     */
    private Typeface tf;
    /**
     * Replaced each time any filter popup is built, so it always points at the adapter of the
     * popup opened most recently.
     */
    private MenberDataAdapter memberDataAdapter;
    // 接口
    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * Return/exchange filter sent as "type". It is empty for all records, "1" for exchange and "2"
     * for return.
     */
    private String type = "";

    @Override
    public int getContentViewResId() {
        return R.layout.activity_write_off_record;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("收银记录");
        StautsBar(viTitle); // 状态栏的颜色
        ivRtTitle.setVisibility(View.VISIBLE);
        ivRtTitle.setImageResource(R.mipmap.search);
        // The presenter must exist and be attached before initAdapter(), because initAdapter()
        // ends with refresh(), which sends a request through it.
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        initAdapter();
        initData();
        // Seeds dateDay and dateDays, the values the hour and range pickers open at.
        getTime();
        mgr = getAssets();//得到AssetManager
        tf = Typeface.createFromAsset(mgr, "font/DINCond-Bold.otf");//根据路径得到Typeface
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    // 当前时间
    private void getTime() {
        // Two renderings of the same moment: one to the hour for the hour picker, one to the day
        // for the range picker.
        dateDay = new SimpleDateFormat("yyyy-MM-dd HH").format(new Date());
        dateDays = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    @OnClick({R.id.iv_back, R.id.iv_rt_title, R.id.writeofffilter, R.id.timefilter, R.id.return_tv})
    @Override
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_rt_title:
                // Search happens on a separate screen, opened with the slide animation pair.
                startActivity(new Intent(WriteOffRecordAct.this, WriteOffSearchAct.class));
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.writeofffilter:
                popWindow(memberModelList, writeofffilter, 1);
                break;
            case R.id.timefilter:
                popWindow(memberModelTypeList, timefilter, 2);
                break;
            case R.id.return_tv:
                popWindow(returnTypeList, return_tv, 3);
                break;
        }
    }

    // 设置adapter
    private void initAdapter() {
        woRecordAdapter = new WoRecordAdapter(R.layout.item_worecord_layout, this);
        // 设置数据空布局
        woRecordAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        // 设置加载更多
        woRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        rlvLevel.setLayoutManager(new LinearLayoutManager(this));
        rlvLevel.setAdapter(woRecordAdapter);
        initRefreshLayout();
        refresh();
    }

    // RefreshLayout 刷新、加载布局的定义
    private void initRefreshLayout() {
        // Pull-to-refresh goes through the same refresh() path. The spinner is stopped in the
        // request callbacks, not here.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    // 加载更多
    private void loadMore() {
        // The counter is never below 1 here, because it is only ever set to 1, set to 2 or
        // increased. So this passes isRefresh false and the reply is appended.
        getomsOrderpage(mNextRequestPage == 0, mNextRequestPage, PAGE_SIZE, doType, ordStat, startDate, endDate, type);
    }

    // 刷新适配器
    private void refresh() {
        mNextRequestPage = 1;
        // Load-more stays off while page 1 loads. The success or error callback of
        // getomsOrderpage() turns it back on.
        woRecordAdapter.setEnableLoadMore(false);
        getomsOrderpage(true, mNextRequestPage, PAGE_SIZE, doType, ordStat, startDate, endDate, type);
    }

    // 请求回调集合
    private void setData(boolean isRefresh, List<OmsOrderListodel.ListBean> data) {
        // A refresh response sets the counter to 2 and each load-more response advances it, so it
        // always names the page to ask for next. For example, refresh() sets 1, the response
        // moves it to 2, and the first loadMore() then asks for page 2 and moves it to 3.
        mNextRequestPage = isRefresh ? 2 : mNextRequestPage + 1;
        // A null list is treated as zero rows.
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // A refresh replaces all rows, so a filter that matches nothing shows the empty
            // layout.
            woRecordAdapter.setNewData(data);
        } else {
            // A load-more reply with no rows leaves the list as it is and falls through to the
            // end-of-data check.
            if (size > 0) {
                woRecordAdapter.addData(data);
            }
        }
        // A short page ends paging. For example, 7 rows end it, while exactly 10 rows keep
        // load-more open, and a later reply of 0 rows then ends it.
        if (size < PAGE_SIZE) {
            woRecordAdapter.loadMoreEnd(isRefresh);//第一页如果不够一页就不显示没有更多数据布局
        } else {
            // Marks this page as done so the next scroll to the end can request the following
            // page.
            woRecordAdapter.loadMoreComplete();
        }
    }

    // 收银记录
    private void getomsOrderpage(boolean isRefresh, int pageNum, int pageSize, String doType, String ordStat, String startDate, String endDate, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum); //第几页
        map.put("pageSize", pageSize);  //一页显示多少
        map.put("doType", doType);  //核销方式(2手动核销 3收款核销)
        map.put("ordStat", ordStat);  //订单状态(2待支付 1支付失败0支付成功)
        map.put("startDate", startDate);  //开始时间
        map.put("endDate", endDate);  //结束时间
        map.put("type", type); //商品换货 //商品退货
        // The token is read from the app's stored preferences and sent in the map under
        // "Authorization".
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getomsOrderpage(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel cityModel) {
                // The payload is turned back into text with toString() and parsed by Gson as
                // OmsOrderListodel, and getList() supplies the rows.
                Object data = cityModel.getData();
                Gson gson = new Gson();
                OmsOrderListodel omsOrderListodel = gson.fromJson(data.toString(), OmsOrderListodel.class);
                mList = omsOrderListodel.getList();
                try {
                    // On a refresh, paging is turned back on and the spinner stopped only after
                    // setData() has placed the new first page.
                    if (isRefresh) {
                        setData(isRefresh, mList);
                        woRecordAdapter.setEnableLoadMore(true);
                        mSwipeRefreshLayout.setRefreshing(false);
                    } else {
                        setData(isRefresh, mList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String str) {
                // A failed page-1 request turns paging back on and stops the spinner. A failed
                // load-more marks the footer as failed and does not advance mNextRequestPage, so a
                // retry asks for the same page.
                showtoas(str);
                if (isRefresh) {
                    woRecordAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    woRecordAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * In the second-level popups, payTypeList rows 1 to 3 map to ordStat "0", "1" and "2", and
     * revokeList row 1 maps to "-4". Reordering these lists changes which status each row sends.
     */
    private void initData() {
        // 核销方式
        memberModelList.add(new MemberModel("全部"));
        memberModelList.add(new MemberModel("手动核销"));
        memberModelList.add(new MemberModel("收款核销"));
        //时间筛选
        memberModelTypeList.add(new MemberModel("全部"));
        memberModelTypeList.add(new MemberModel("今日"));
        memberModelTypeList.add(new MemberModel("本月"));
        memberModelTypeList.add(new MemberModel("小时"));
        memberModelTypeList.add(new MemberModel("自定义"));
        //支付状态
        payTypeList.add(new MemberModel("全部"));
        payTypeList.add(new MemberModel("支付成功"));
        payTypeList.add(new MemberModel("支付失败"));
        payTypeList.add(new MemberModel("待支付"));
        // 撤销状态
        revokeList.add(new MemberModel("全部"));
        revokeList.add(new MemberModel("撤销订单"));
        // 退换状态
        returnTypeList.add(new MemberModel("全部"));
        returnTypeList.add(new MemberModel("商品换货"));
        returnTypeList.add(new MemberModel("商品退货"));
    }

    // 筛选主要类目 filterType:1=核销方式;2=时间筛选;3=退换筛选
    private void popWindow(List<MemberModel> lists, TextView anchorView, int filterType) {
        // Inflated without a parent. The popup's size is set to WRAP_CONTENT further down.
        View popview = LayoutInflater.from(this).inflate(R.layout.pop_add, null);
        mPopWindow = new PopupWindow(popview);
        RecyclerView xuanze_recy = popview.findViewById(R.id.xuanze_recy);
        xuanze_recy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        memberDataAdapter = new MenberDataAdapter(this);
        memberDataAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        xuanze_recy.setAdapter(memberDataAdapter);
        //解决rv和scrollview焦点问题
        xuanze_recy.setFocusableInTouchMode(false);
        memberDataAdapter.setNewData(lists);
        memberDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (filterType) {
                    case 1:
                        switch (position) //核销
                        {
                            // Clearing both doType and ordStat drops any method and status chosen
                            // earlier through the second-level popups.
                            case 0: //全部
                                doType = "";
                                ordStat = "";
                                refresh();
                                writeofffilter.setText("全部");
                                writeofffilter.setTextColor(getResources().getColor(R.color.black));
                                mPopWindow.dismiss();
                                break;
                            // doType "2" is only set once a row in the revoke popup is tapped, so
                            // closing that popup without a choice leaves the filter unchanged.
                            case 1: //手动核销
                                refs = 1;
                                revokePopup(revokeList, xuanze_recy);
                                break;
                            // doType "3" is only set once a pay-status row is tapped in
                            // categoryPopup().
                            case 2: //收款核销
                                hxfs = 2;
                                categoryPopup(payTypeList, xuanze_recy);
                                break;
                            case 3:
                                mPopWindow.dismiss();
                                break;
                        }
                        break;
                    case 2:
                        switch (position) //时间
                        {
                            // Empty dates remove the time range from the request.
                            case 0:
                                startDate = "";
                                endDate = "";
                                timefilter.setText("全部");
                                timefilter.setTextColor(getResources().getColor(R.color.black));
                                refresh();
                                mPopWindow.dismiss();
                                break;
                            // The current day as a full-day range, from "<day> 00:00:00" to "<day>
                            // 23:59:59".
                            case 1:  //今日
                                SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
                                Date today = new Date(System.currentTimeMillis());
                                startDate = day.format(today) + " 00:00:00";
                                endDate = day.format(today) + " 23:59:59";
                                timefilter.setText("今日");
                                timefilter.setTextColor(getResources().getColor(R.color.black));
                                refresh();
                                mPopWindow.dismiss();
                                break;
                            // Passes "yyyy-MM" to setTimeMouth(), which writes startDate and
                            // endDate before refresh() reads them.
                            case 2:  //本月
                                SimpleDateFormat mouth = new SimpleDateFormat("yyyy-MM");
                                Date date = new Date(System.currentTimeMillis());
                                setTimeMouth(mouth.format(date));
                                timefilter.setText("本月");
                                timefilter.setTextColor(getResources().getColor(R.color.black));
                                refresh();
                                mPopWindow.dismiss();
                                break;
                            // The hour picker is rebuilt each time and opened at dateDay. The
                            // filter changes only when its onTimeSelected callback fires.
                            case 3:
                                initStartTimerPicker();
                                mDatePicker.show(dateDay);
                                mPopWindow.dismiss();
                                break;
                            // timer is emptied first, so a range is applied only after the rebuilt
                            // picker has reported two days since this option was chosen.
                            case 4:
                                timer.clear();
                                initStartTimerPickerqujian();
                                mDatePicker1.show(dateDays);
                                mPopWindow.dismiss();
                                break;
                        }
                        break;
                    case 3:
                        switch (position) //退换
                        {
                            // An empty type clears the return/exchange filter, and the header goes
                            // back to its default text in the color_999999 colour.
                            case 0: //退换记录
                                return_tv.setText("退换记录");
                                return_tv.setTextColor(getResources().getColor(R.color.color_999999));
                                type = "";
                                refresh();
                                mPopWindow.dismiss();
                                break;
                            case 1://商品换货
                                return_tv.setText("商品换货");
                                return_tv.setTextColor(getResources().getColor(R.color.black));
                                type = "1";
                                refresh();
                                mPopWindow.dismiss();
                                break;
                            case 2: //商品退货
                                return_tv.setText("商品退货");
                                return_tv.setTextColor(getResources().getColor(R.color.black));
                                type = "2";
                                refresh();
                                mPopWindow.dismiss();
                                break;
                        }
                        break;
                }
            }
        });
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup receives key events, so the back key closes it.
        mPopWindow.setFocusable(true);
        // Shifts the popup 60 px left of the anchor's left edge.
        mPopWindow.showAsDropDown(anchorView, -60, 0);
    }

    // 传入年月得到当月第一天和最后一天
    private void setTimeMouth(String Mouth) {
        String[] split = Mouth.split("-");
        Date monthStart = DateUtils.getSupportBeginDayofMonth(Integer.valueOf(split[0]), Integer.valueOf(split[1]));
        Date monthEnd = DateUtils.getSupportEndDayofMonth(Integer.valueOf(split[0]), Integer.valueOf(split[1]));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        startDate = day.format(monthStart) + " 00:00:00";
        endDate = day.format(monthEnd) + " 23:59:59";
    }

    // 选区间
    private void initStartTimerPickerqujian() {
        // 初始化开始时间单位为日
        long beginTimestamp = DateFormatUtils.str2Long("1990-01-01", false, false);
        long endTimestamp = System.currentTimeMillis();

        mDatePicker1 = new CustomDatePicker(this, 4, "开始时间", new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Updating dateDays makes the next opening of this picker start at the last pick.
                dateDays = DateFormatUtils.long2Str(timestamp, false, false);
                date = dateDays;
                timer.add(date);
                join = TextUtils.join("~", timer);
                mDateStr = join;
                // For example, picks D1 and then D2 give timer [D1, D2] and join "D1~D2", which
                // setTimeSection() splits back into start and end.
                if (timer.size() > 1) {
                    setTimeSection(mDateStr);
                    timefilter.setText(join);
                    timefilter.setTextColor(getResources().getColor(R.color.black));
                }
            }
        }, beginTimestamp, endTimestamp); // 允许点击屏幕或物理返回键关闭
        mDatePicker1.setCancelable(true);
        // 不显示时和分
        mDatePicker1.setCanShowPreciseTime(false, false);
        mDatePicker1.setScrollLoop(true); // 允许循环滚动
        mDatePicker1.setCanShowAnim(true); // 显示动画
    }

    // 传入区间日期
    private void setTimeSection(String startDayAndEndDay) {
        String[] split = startDayAndEndDay.split("~");
        startDate = split[0] + " 00:00:00";
        endDate = split[1] + " 23:59:59";
        refresh();
    }

    // 支付状态
    private void categoryPopup(List<MemberModel> strings, RecyclerView anchorView) {
        View popviews = LayoutInflater.from(this).inflate(R.layout.pop_adds, null);
        categoryPopup = new PopupWindow(popviews);
        RecyclerView xuanze_recy = popviews.findViewById(R.id.xuanze_recy);
        xuanze_recy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        memberDataAdapter = new MenberDataAdapter(this);
        memberDataAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        xuanze_recy.setAdapter(memberDataAdapter);
        //解决rv和scrollview焦点问题
        xuanze_recy.setFocusableInTouchMode(false);
        memberDataAdapter.setNewData(strings);
        memberDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) //支付
                {
                    case 0:
                        ordStat = "";
                        writeofffilter.setText(memberModelList.get(hxfs).getName() + "-全部");
                        writeofffilter.setTextColor(getResources().getColor(R.color.black));
                        break;
                    case 1:
                        ordStat = "0";
                        writeofffilter.setText(memberModelList.get(hxfs).getName() + "-支付成功");
                        writeofffilter.setTextColor(getResources().getColor(R.color.black));
                        break;
                    case 2:
                        ordStat = "1";
                        writeofffilter.setText(memberModelList.get(hxfs).getName() + "-支付失败");
                        writeofffilter.setTextColor(getResources().getColor(R.color.black));
                        break;
                    case 3:
                        ordStat = "2";
                        writeofffilter.setText(memberModelList.get(hxfs).getName() + "-待支付");
                        writeofffilter.setTextColor(getResources().getColor(R.color.black));
                        break;
                }
                // Set after the switch so it applies whichever row was tapped, and so refresh()
                // sends doType and ordStat together.
                doType = "3";
                refresh();
                categoryPopup.dismiss();
                mPopWindow.dismiss();

            }
        });
        View contentView = categoryPopup.getContentView();
        // The negative y offset lifts the popup by the anchor list's height plus 55 px, plus any
        // height measured for the content. It then sits level with the first-level list instead of
        // below it, and Gravity.END lines it up with the anchor's end edge.
        int offset = -(contentView.getMeasuredHeight() + anchorView.getHeight() + 55);
        try {
            categoryPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            categoryPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            categoryPopup.setFocusable(true);
            categoryPopup.showAsDropDown(anchorView, 0, offset, Gravity.END);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 撤销状态
    private void revokePopup(List<MemberModel> strings, RecyclerView anchorView) {
        View popviews = LayoutInflater.from(this).inflate(R.layout.pop_adds, null);
        revokePopup = new PopupWindow(popviews);
        RecyclerView xuanze_recy = popviews.findViewById(R.id.xuanze_recy);
        xuanze_recy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        memberDataAdapter = new MenberDataAdapter(this);
        memberDataAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        xuanze_recy.setAdapter(memberDataAdapter);
        //解决rv和scrollview焦点问题
        xuanze_recy.setFocusableInTouchMode(false);
        memberDataAdapter.setNewData(strings);
        memberDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) //撤销
                {
                    case 0:
                        ordStat = "";
                        writeofffilter.setText(memberModelList.get(refs).getName() + "-全部");
                        writeofffilter.setTextColor(getResources().getColor(R.color.black));
                        break;
                    case 1:
                        ordStat = "-4";
                        writeofffilter.setText(memberModelList.get(refs).getName() + "-撤销订单");
                        writeofffilter.setTextColor(getResources().getColor(R.color.black));
                        break;
                }
                // Set after the switch so either row sends doType "2" along with the ordStat
                // chosen above.
                doType = "2";
                refresh();
                revokePopup.dismiss();
                mPopWindow.dismiss();

            }
        });
        View contentView = revokePopup.getContentView();
        // Uses the same upward offset as categoryPopup() to place this popup beside the
        // first-level list.
        int offset = -(contentView.getMeasuredHeight() + anchorView.getHeight() + 55);
        try {
            revokePopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            revokePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            revokePopup.setFocusable(true);
            revokePopup.showAsDropDown(anchorView, 0, offset, Gravity.END);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 选具体时间
    private void initStartTimerPicker() {
        // 初始化开始时间单位为小时
        long beginTimestamp = DateFormatUtils.str2Long("1990-01-01 00:00", true, false);
        long endTimestamp = System.currentTimeMillis();

        mDatePicker = new CustomDatePicker(this, 3, title, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                dateDay = DateFormatUtils.long2Str(timestamp, true, false);
                Log.i("dateDay====", dateDay);
                startDate = dateDay + ":00:00";
                endDate = dateDay + ":59:59";
                try {
                    // startDate is parsed here only so it can be logged. A ParseException is
                    // printed and the filter is still applied below.
                    String startTime = String.valueOf(stringToDate(startDate, "yyyy-MM-dd HH:mm:ss"));
                    Log.d("time======", startTime + "     " + endDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                timefilter.setText(dateDay);
                timefilter.setTextColor(getResources().getColor(R.color.black));
                refresh();
            }
        }, beginTimestamp, endTimestamp); // 允许点击屏幕或物理返回键关闭
        mDatePicker.setCancelable(true);
        mDatePicker.setCanShowPreciseTime(true, false);
        mDatePicker.setScrollLoop(true); // 允许循环滚动
        mDatePicker.setCanShowAnim(true); // 显示动画
    }

    // 将字符串转为时间日期
    public static Date stringToDate(String dateString, String pattern) throws ParseException {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.parse(dateString);
    }

    // 修改昵称
    private void setNickname(String id) {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_nickname)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, position) -> {
                    EditText editText = view.findViewById(R.id.nick_edit);
                    TextView editsize_txt = view.findViewById(R.id.editsize_txt);
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            int length = s.toString().length();
                            // Counts Java chars of the current text, so five typed characters show
                            // "5/8".
                            editsize_txt.setText(length + "/8");
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    view.findViewById(R.id.tv_no).setOnClickListener(view1 -> {
                        dialog.dismiss();
                    });

                    view.findViewById(R.id.tv_yes).setOnClickListener(view1 -> {
                        // Exactly 8 characters pass and 9 are rejected, the same limit the counter
                        // shows.
                        if (editText.getText().toString().length() > 8) {
                            showtoas("昵称不可超过八个字！");
                        } else {
                            // 隐藏软键盘
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                            // 修改昵称接口
                            putvipuser(id, editText.getText().toString());
                            dialog.dismiss();
                        }
                    });

                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.CENTER)
                .show();
    }

    // 修改昵称接口
    private void putvipuser(String id, String nickname) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("nickname", nickname);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.putvipuser(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel cityModel) {
                Object data = cityModel.getData();
                String s = data.toString();
                showtoas("修改成功");
                refresh();
            }

            @Override
            public void error(String str) {
                showtoas(str);
            }
        });
    }

    /**
     * Binds one ListBean to item_worecord_layout. As an inner class it reads the activity's tf
     * font and calls setNickname(), showtoas() and startActivity() on the activity. It keeps the
     * passed Context for Glide, intents and the clipboard.
     */
    class WoRecordAdapter extends BaseQuickAdapter<OmsOrderListodel.ListBean, BaseViewHolder> {
        private Context mContext;

        public WoRecordAdapter(int layoutResId, Context context) {
            super(layoutResId);
            this.mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder vh, OmsOrderListodel.ListBean item) {
            TextView amt = vh.getView(R.id.amt);
            amt.setTypeface(tf);
            TextView discountAmt = vh.getView(R.id.discountAmt);
            discountAmt.setTypeface(tf);
            vh.setText(R.id.orderId, item.getOrderId());
            // createTime goes through getActivityStartTime() and then formatTimeEight(). If the
            // second call throws, the exception is printed and the time text is not set for this
            // bind.
            String createTime = DataUtils.getActivityStartTime(item.getCreateTime());
            try {
                vh.setText(R.id.createTime, DataUtils.formatTimeEight(createTime));
            } catch (Exception e) {
                e.printStackTrace();
            }
            ImageView spimg = vh.getView(R.id.spimg);
            // snCode holds a JSON array of SnCodeListModel. Gson returns null for null input,
            // which skips the picture and name block.
            String snCodeListJson = item.getSnCode();
            Gson mGson = new Gson();
            SnCodeListModel[] snCodeListList = mGson.fromJson(snCodeListJson, SnCodeListModel[].class);
            if (snCodeListList != null && snCodeListList.length > 0) {
                List<SnCodeListModel> snCodeListModels = Arrays.asList(snCodeListList);
                if (snCodeListModels != null && snCodeListModels.size() > 0) {
                    // Every entry loads into the same ImageView and overwrites the same name text,
                    // so the last entry's picture and name remain. For example, with three entries
                    // the third shows, followed by the total count from getOrdNum().
                    for (int i = 0; i < snCodeListModels.size(); i++) {
                        Glide.with(mContext)
                                .load(snCodeListModels.get(i).getPicture())
                                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(8)))
                                .into(spimg);
                        vh.setText(R.id.name, snCodeListModels.get(i).getName() + "(等" + item.getOrdNum() + "件商品)");
                    }
                }
            }
            // The doType string selects the channel icon shown in doTypeName.
            switch (item.getDoType()) //类型
            {
                case "1": //自助
                    GlideUtil.GlideUtils(mContext, R.mipmap.zidsy, (ImageView) vh.getView(R.id.doTypeName));
                    vh.setVisible(R.id.isrevoke_lin, false);
                    break;
                case "2": //线下
                    GlideUtil.GlideUtils(mContext, R.mipmap.xianxia, (ImageView) vh.getView(R.id.doTypeName));
                    break;
                case "3":
                    GlideUtil.GlideUtils(mContext, R.mipmap.skhx, (ImageView) vh.getView(R.id.doTypeName));
                    vh.setVisible(R.id.isrevoke_lin, false);
                    break;
            }
            // 退换货信息
            if (item.getAfterSaleStatus() != null) {
                switch (item.getAfterSaleStatus()) {
                    case 1: //退换中
                        vh.getView(R.id.isrevoke_lin).setVisibility(View.VISIBLE);
                        vh.setText(R.id.isrevoke_txt, "退换货中");
                        vh.setTextColor(R.id.isrevoke_txt, Color.parseColor("#ffff8a31"));
                        vh.setImageResource(R.id.isrevoke_img, R.mipmap.dsh);
                        break;
                    case 2: //退换成功
                        vh.getView(R.id.isrevoke_lin).setVisibility(View.VISIBLE);
                        vh.setText(R.id.isrevoke_txt, "退换货成功");
                        vh.setTextColor(R.id.isrevoke_txt, Color.parseColor("#3A64DD"));
                        vh.setImageResource(R.id.isrevoke_img, R.mipmap.cg);
                        break;
                    default:
                        vh.getView(R.id.isrevoke_lin).setVisibility(View.GONE);
                }
            } else {
                vh.getView(R.id.isrevoke_lin).setVisibility(View.GONE);
            }

            // Amounts are shown as returned by the server, with the tf font set at the top of
            // convert().
            vh.setText(R.id.amt, "¥ " + item.getActualAmt());
            vh.setText(R.id.discountAmt, "已优惠¥ " + item.getDiscountAmt());
            // 非会员没有修改昵称区域 会员显示修改昵称编辑图标
            if (item.getUserName() != null) {
                if (item.getUserName().equals("")) {
                    vh.setText(R.id.vipxinxi_username, "——");
                    vh.setText(R.id.vipxinxi_phone, item.getUserShowPhone() != null ? item.getUserShowPhone() : "-");
                    vh.getView(R.id.nickname_txt).setVisibility(View.GONE);
                    vh.getView(R.id.ddjl_btn).setVisibility(View.GONE);
                } else {
                    vh.setText(R.id.vipxinxi_username, item.getUserName() != null ? item.getUserName() : "-");
                    vh.setText(R.id.vipxinxi_phone, item.getUserShowPhone() != null ? item.getUserShowPhone() : "-");
                    vh.getView(R.id.nickname_txt).setVisibility(View.VISIBLE);
                    vh.getView(R.id.ddjl_btn).setVisibility(View.VISIBLE);
                    vh.setText(R.id.nickname_txt, item.getNickname() != null ? "昵称：" + item.getNickname() : "昵称：未备注");
                }
            } else {
                vh.setText(R.id.vipxinxi_username, "——");
                vh.setText(R.id.vipxinxi_phone, "");
                vh.getView(R.id.nickname_txt).setVisibility(View.GONE);
                vh.getView(R.id.ddjl_btn).setVisibility(View.GONE);
            }

            // Listeners are set again on every bind, replacing those left from the recycled view's
            // previous item, so each tap acts on this row's item.
            vh.getView(R.id.nickname_txt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The nickname dialog is keyed by the member's user id, not by the order.
                    setNickname(item.getUserId());
                }
            });
            // 订单记录
            vh.getView(R.id.ddjl_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, OrderRecordAct.class);
                    // The member's order list receives the user id under "id".
                    intent.putExtra("id", item.getUserId());
                    startActivity(intent);
                }
            });
            // 订单详情
            vh.getView(R.id.details_lin).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(WriteOffRecordAct.this, OrderDetailsActivity.class);
                    // The detail screen receives the record's getId(), while the copy button uses
                    // getOrderId().
                    intent.putExtra("id", item.getId());
                    startActivity(intent);
                }
            });
            vh.getView(R.id.cope_txt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies the order id shown in the row onto the system clipboard.
                    cm.setText(item.getOrderId());
                    showtoas("复制成功");
                }
            });
            // 订单物流按钮 未发快递
            if (item.getIsDelivery() == 0) {
                vh.getView(R.id.kd_btn).setBackgroundResource(R.drawable.yk_nextstepbtn_ok);
                vh.setText(R.id.text_txt, "发快递");
                vh.setTextColor(R.id.text_txt, Color.parseColor("#FFFFFF"));
            } else {
                vh.getView(R.id.kd_btn).setBackgroundResource(R.drawable.shape_30_qxmt);
                vh.setText(R.id.text_txt, "查看物流");
                vh.setTextColor(R.id.text_txt, Color.parseColor("#000000"));
            }
            // 物流详情按钮
            vh.getView(R.id.kd_btn).setOnClickListener(view -> {
                if (item.getIsDelivery() == 0) {
                    // 发送快递
                    Intent intent = new Intent(mContext, IntraCityExpressActivity.class);
                    // The send screen receives the record id and the user's mobile number.
                    intent.putExtra("omsOrderId", item.getId());
                    intent.putExtra("userMobile", item.getUserMobile());
                    mContext.startActivity(intent);
                } else {
                    // 快递详情
                    Intent intent = new Intent(mContext, RecordDetailsKdActivity.class);
                    // The tracking screen receives the delivery id and the delivery channel.
                    intent.putExtra("id", item.getDeliveryId());
                    intent.putExtra("deliveryChannel", item.getDeliveryChannel());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending OkGo requests registered under this activity as their tag.
        OkGo.getInstance().cancelTag(this);//防止某些操作未结束
    }
}
