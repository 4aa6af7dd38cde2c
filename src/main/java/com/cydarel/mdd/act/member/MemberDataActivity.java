/*
 * Shows member summary counts and a paged, filterable list of members, fetched through a shared
 * presenter. onCreate binds views, builds the popup option lists, seeds the picker default dates,
 * wires the collapsing-header listener, attaches the list adapter and starts the first page load,
 * then requests the summary counts. Popup choices and date-picker picks write the shared filter
 * fields (registration range, status, last-payment range) and call refresh1. refresh1 resets the
 * page to 1, and setData advances it after each response. Later load-more pages reuse whatever
 * filters are set at that moment.
 */
package com.cydarel.mdd.act.member;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.SearchVipActivity;
import com.cydarel.mdd.adapter.MenberDataListAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.VipUserHomeModel;
import com.cydarel.mdd.view.datepicker.CustomDatePicker;
import com.cydarel.mdd.view.datepicker.DateFormatUtils;
import com.cydarel.mdd.ykutils.DataUtils;
import com.cydarel.mdd.ykutils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 会员
 * */
public class MemberDataActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.buttonBarLayout)
    LinearLayout buttonBarLayout;
    @BindView(R.id.zhucetimetxt)
    TextView zhucetimetxt;
    @BindView(R.id.membertype_txt)
    TextView membertype_txt;
    @BindView(R.id.totalmember_txt)
    TextView totalmemberTxt;
    @BindView(R.id.consumedmembers_txt)
    TextView cdmembersTxt;
    @BindView(R.id.noncomember_txt)
    TextView noncomemberTxt;
    @BindView(R.id.rele_storelist)
    RecyclerView releStorelist;

    @BindView(R.id.iv_back1)
    ImageView iv_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_avatar)
    TextView toolbar_avatar;
    protected ImmersionBar mImmersionBar;
    @BindView(R.id.search_img)
    ImageView search_img;
    @BindView(R.id.time_txt)
    TextView time_txt;
    @BindView(R.id.swipeLayout1)
    SwipeRefreshLayout mSwipeLayout1; //刷新控件
    private int mOffset = 0;
    private MenberDataAdapter memberDataAdapter;
    /**
     * Pair of flags that records which status-bar font is active, so the font is switched once per
     * collapse or expand and not on every offset event; they are always opposite.
     */
    boolean isblack = false;
    boolean iswhite = true;
    private CustomDatePicker mDatePicker1;
    private String mDateStr;
    private CustomDatePicker mDatePicker2;
    private String mDateStrs;
    private String mDateString, mDateStrings;
    private String[] starArray = {"全部", "今日", "本月", "自定义"};
    private PopupWindow mPopWindow, mPopWindowType;
    private BaseAllPresenterImpl baseAllPresenter; //基类
    private List<VipUserHomeModel.ListBean> mList; //会员列表集合
    private static final int PAGE_SIZE1 = 10;       // 每页数量
    /**
     * Next page to request; refresh1 sets it to 1 and setData adds one per response, so after the
     * first page it holds 2.
     */
    private int mNextRequestPage1;                  //页数
    /**
     * Option order here fixes the positions read in popWindow: 0 all, 1 today, 2 this month, 3
     * custom. The registration and last-payment popups share this list.
     */
    private List<MemberModel> memberModelList = new ArrayList<>();
    private List<MemberModel> memberModelTypeList = new ArrayList<>();
    private MenberDataAdapter memberDataAdapterType;
    private MenberDataListAdapter menberDataListAdapter;
    /**
     * Registration range sent to the server as yyyy-MM-dd strings; an empty pair means no date
     * filter.
     */
    private String startDate = ""; //自定义时间
    private String endDate = "";
    /**
     * Last-payment range, kept separate from the registration range so both filters can be active
     * at once.
     */
    private String startLastPayTime = ""; //自定义最后消费时间
    private String endLastPayTime = "";
    /**
     * Empty until a member type is chosen; then "2" or "1", set by matching the popup item text.
     */
    private String status = ""; //状态类型
    /**
     * Default date shown by the registration picker, seeded with today by getTime and replaced by
     * each pick.
     */
    private String dateDay = "";
    private String date = "";
    /**
     * Registration dates picked since custom was last chosen; the first two form the range.
     */
    private ArrayList<String> timer = new ArrayList<>();
    private String join = "";
    private String dates = "";
    /**
     * Same role as timer, for the last-payment picker.
     */
    private ArrayList<String> timers = new ArrayList<>();
    private String joins = "";
    private String dateDays = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_data);
        ButterKnife.bind(this);
        // ImmersionBar must be bound to the toolbar before the offset listener calls init on it
        // again with a different font colour.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.titleBar(toolbar).init();
        baseAllPresenter = new BaseAllPresenterImpl(); //基类
        // Runs before initAdapter1 so the picker default dates and option lists exist before any
        // popup can open.
        findByid(); //找到id
        initListener();
        // The list adapter is created here, before refresh1 or any popup choice uses it; the
        // summary request runs independently of the list load.
        initAdapter1(); //会员列表适配
        getUsergetSummary(); //会员信息
    }

    private void findByid() {
        //给会员数量 改字体 粗体
        Typeface fontType = Typeface.createFromAsset(getAssets(), "font/DINCond-Bold.otf");
        totalmemberTxt.setTypeface(fontType);
        cdmembersTxt.setTypeface(fontType);
        noncomemberTxt.setTypeface(fontType);
        initData();
        getTime(); //默认当前时间 给时间戳赋值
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
     * 界面中的事件监听处理
     */
    private void initListener() {
        // The header counts as collapsed only when the offset magnitude equals the dp2px result
        // for 250 minus the toolbar height exactly. For example, with a result of 750 and a
        // 168-pixel toolbar, that is at offset -582; any other offset takes the expanded branch.
        // Both branches set the same visibility, back icon and title, so only the scrim colour and
        // the status-bar font differ.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (Math.abs(i) == DataUtils.dp2px(MemberDataActivity.this, 250.0F) - toolbar.getHeight()) { //收起
                    //根据状态栏高度与手机系统版本判断修改状态栏背景色与状态栏字体颜色
                    if (iswhite && ImmersionBar.isSupportStatusBarDarkFont()) {
                        mImmersionBar.statusBarDarkFont(true).init();
                        isblack = true;
                        iswhite = false;
                    }
                    buttonBarLayout.setVisibility(View.VISIBLE);
                    collapsing_toolbar.setContentScrimResource(R.color.white);
                    iv_back.setBackgroundResource(R.mipmap.head_back_gray);
                    toolbar_avatar.setText("会员管理");
                } else {
                    if (isblack) {
                        mImmersionBar.statusBarDarkFont(false).init();
                        isblack = false;
                        iswhite = true;
                    }
                    buttonBarLayout.setVisibility(View.VISIBLE);
                    collapsing_toolbar.setContentScrimResource(R.color.transparent);
                    iv_back.setBackgroundResource(R.mipmap.head_back_gray);
                    toolbar_avatar.setText("会员管理");
                }

            }
        });

    }


    @Override
    @OnClick({R.id.iv_back1, R.id.zhucetimetxt, R.id.membertype_txt, R.id.time_txt, R.id.search_img})
    public void onClick(View v) {
        // Types 1 and 3 open the same date options but write different filter fields; type 2 opens
        // the member-type list.
        switch (v.getId()) {
            case R.id.iv_back1: //返回
                this.finish();
                break;
            case R.id.zhucetimetxt: //注册时间段
                popWindow(memberModelList, zhucetimetxt, 1);
                break;
            case R.id.membertype_txt: //会员类型
                popWindow(memberModelTypeList, membertype_txt, 2);

                break;
            case R.id.time_txt: //消费时间段
                popWindow(memberModelList, time_txt,3);

                break;
            case R.id.search_img:  //搜索跳转
                startActivity(new Intent(this, SearchVipActivity.class));
                //跳转非全屏
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
        }
    }

    /**
     * 注册Pop
     *
     * @param mData
     * @param v
     */
    private void popWindow(List<MemberModel> mData, TextView v, int type) {
        // Each tap inflates a new popup and adapter and replaces mPopWindow, so the item listener
        // always dismisses the popup that was just shown.
        View pop = LayoutInflater.from(MemberDataActivity.this).inflate(R.layout.pop_add, null);
        mPopWindow = new PopupWindow(pop);
        RecyclerView xuanze_recy = pop.findViewById(R.id.xuanze_recy);
        xuanze_recy.setLayoutManager(new LinearLayoutManager(MemberDataActivity.this, LinearLayoutManager.VERTICAL, false));
        memberDataAdapter = new MenberDataAdapter(MemberDataActivity.this);
        memberDataAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        xuanze_recy.setAdapter(memberDataAdapter);
        xuanze_recy.setFocusableInTouchMode(false);
        memberDataAdapter.setNewData(mData);
        memberDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SimpleDateFormat sdf = null;
                Date date = null;
                // type picks which filter set is written, and position indexes into mData, whose
                // order comes from initData.
                switch (type){
                    case 1: //注册时间
                        switch (position) {
                            case 0:
                                //全部
                                startDate = "";
                                endDate = "";
                                zhucetimetxt.setText(mData.get(position).getName());
                                zhucetimetxt.setTextColor(getResources().getColor(R.color.black));
                                refresh1();

                                break;
                            case 1:
                                //今日
                                sdf = new SimpleDateFormat("yyyy-MM-dd");
                                date = new Date(System.currentTimeMillis());
                                startDate = sdf.format(date);
                                endDate = sdf.format(date);
                                zhucetimetxt.setText(mData.get(position).getName());
                                zhucetimetxt.setTextColor(getResources().getColor(R.color.black));
                                refresh1();
                                break;
                            case 2:
                                //本月
                                sdf = new SimpleDateFormat("yyyy-MM");
                                date = new Date(System.currentTimeMillis());
                                setTimeMouth(sdf.format(date), 1);
                                zhucetimetxt.setText(mData.get(position).getName());
                                zhucetimetxt.setTextColor(getResources().getColor(R.color.black));
                                refresh1();
                                break;
                            case 3:
                                //自定义
                                timer.clear();
                                initStartTimerPickerqujian();
                                // Unlike the other options this does not refresh; the list reloads
                                // only in setTimeSection, after the picker has delivered two
                                // dates.
                                mDatePicker1.show(dateDay); //设置选择器默认时间
                                zhucetimetxt.setText(mData.get(position).getName());
                                zhucetimetxt.setTextColor(getResources().getColor(R.color.black));
                                break;
                        }

                        break;
                    case 2: //会员类型
                        // This matches on the item text rather than the position: "2" goes with
                        // 注册会员 and "1" with 实名会员. Like the date options, this choice reloads
                        // the list with the new status.
                        if (mData.get(position).getName().equals("注册会员")) {
                            status = "2";
                            membertype_txt.setText("注册会员");
                            membertype_txt.setTextColor(getResources().getColor(R.color.black));
                            refresh1();
                        } else if (mData.get(position).getName().equals("实名会员")) {
                            status = "1";
                            membertype_txt.setText("实名会员");
                            membertype_txt.setTextColor(getResources().getColor(R.color.black));
                            refresh1();
                        }
                        break;
                    case 3: //最后消费时间
                        switch (position) {
                            case 0:
                                //全部
                                startLastPayTime = "";
                                endLastPayTime = "";
                                time_txt.setText(mData.get(position).getName());
                                time_txt.setTextColor(getResources().getColor(R.color.black));
                                refresh1();

                                break;
                            case 1:
                                //今日
                                sdf = new SimpleDateFormat("yyyy-MM-dd");
                                date = new Date(System.currentTimeMillis());
                                startLastPayTime = sdf.format(date);
                                endLastPayTime = sdf.format(date);
                                time_txt.setText(mData.get(position).getName());
                                time_txt.setTextColor(getResources().getColor(R.color.black));
                                refresh1();
                                break;
                            case 2:
                                //本月
                                sdf = new SimpleDateFormat("yyyy-MM");
                                date = new Date(System.currentTimeMillis());
                                // Same month expansion as registration, but type 2 makes
                                // setTimeMouth write the last-payment fields.
                                setTimeMouth(sdf.format(date), 2);
                                time_txt.setText(mData.get(position).getName());
                                time_txt.setTextColor(getResources().getColor(R.color.black));
                                refresh1();
                                break;
                            case 3:
                                //自定义
                                timers.clear();
                                initStartTimerPickerqujians();
                                mDatePicker2.show(dateDays); //设置选择器默认时间
                                time_txt.setText(mData.get(position).getName());
                                time_txt.setTextColor(getResources().getColor(R.color.black));

                                break;
                        }

                        break;
                }
                // Runs after every choice, including custom, so the popup closes while the date
                // picker stays up.
                mPopWindow.dismiss();
            }
        });
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup takes input focus away from the activity while it is shown.
        mPopWindow.setFocusable(true);
        // Anchored under the tapped text view and shifted 20 pixels left.
        mPopWindow.showAsDropDown(v, -20, 0);

    }

    /**
     * 会员列表适配器
     */
    private void initAdapter1() {
        releStorelist.setLayoutManager(new LinearLayoutManager(this));
        menberDataListAdapter = new MenberDataListAdapter(MemberDataActivity.this);
        // The empty view is added to the recycler's parent, which must be a ViewGroup for this
        // cast to hold.
        menberDataListAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) releStorelist.getParent());
        releStorelist.setAdapter(menberDataListAdapter);

        // 设置加载更多监听
        menberDataListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore1();
            }
        });

        // 设置刷新控件监听
        initRefreshLayout1();

        // 刷新
        refresh1();

    }

    // 初始化刷新控件
    private void initRefreshLayout1() {
        mSwipeLayout1.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh1();
            }
        });
    }

    private void refresh1() {
        // Every filter change comes through here, so a new filter always starts from page 1 and
        // replaces the list rather than appending.
        mNextRequestPage1 = 1;
        // Load-more is off during the refresh so a scroll to the end cannot request a later page
        // while page 1 is loading; setData or the error handler turns it back on.
        menberDataListAdapter.setEnableLoadMore(false);
        getVipUser(true, mNextRequestPage1, PAGE_SIZE1, startDate, endDate, status, startLastPayTime, endLastPayTime); // 获取网络数据

    }

    private void loadMore1() {
        // The refresh flag is true only when the page counter is 0; from 1 upward each load-more
        // result is appended.
        getVipUser(mNextRequestPage1 == 0, mNextRequestPage1, PAGE_SIZE1, startDate, endDate, status, startLastPayTime, endLastPayTime); // 获取网络数据

    }

    private void setData(boolean refresh, List<VipUserHomeModel.ListBean> data) {
        // Advanced before the data is used, so even an empty page moves the counter on.
        mNextRequestPage1 += 1;
        // A null list counts as zero items, which marks the end below.
        final int size = data == null ? 0 : data.size();
        if (refresh) {
            // On refresh the whole list is replaced; with null data the adapter's empty view
            // shows.
            menberDataListAdapter.setNewData(data);
        } else {
            if (size > 0) {
                menberDataListAdapter.addData(data);
            }
        }
        //数据全部加载完毕
        if (size < PAGE_SIZE1) {
            // The refresh flag is passed through, so a short first page and a short later page end
            // paging differently in the adapter.
            menberDataListAdapter.loadMoreEnd(refresh);
        } else {
            menberDataListAdapter.loadMoreComplete();
        }
        menberDataListAdapter.setEnableLoadMore(true);
        mSwipeLayout1.setRefreshing(false);
    }


    /**
     * 会员 详情列表
     */
    private void getVipUser(final boolean isRefresh, int pagenum, int pageszie, String startDate, String endDate,
                            String status, String startLastPayTime, String endLastPayTime) {

        Map<String, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("pageNum", pagenum);
        objectObjectHashMap.put("pageSize", pageszie);
        objectObjectHashMap.put("startDate", startDate);
        objectObjectHashMap.put("endDate", endDate);
        objectObjectHashMap.put("status", status);
        objectObjectHashMap.put("startLastPayTime", startLastPayTime);
        objectObjectHashMap.put("startLastPayTime", startLastPayTime);
        objectObjectHashMap.put("endLastPayTime", endLastPayTime);
        objectObjectHashMap.put("sort", "1");
        // The stored login token under the key tokenId is sent with the other parameters; without
        // it the request carries a null value.
        objectObjectHashMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.vipuser(objectObjectHashMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel login) {
                Object data = login.getData();
                // The data field is turned back into JSON text and mapped with Gson, so its
                // toString must produce JSON matching VipUserHomeModel.
                VipUserHomeModel vipUserHomeModel = new Gson().fromJson(data.toString(), VipUserHomeModel.class);
                mList = vipUserHomeModel.getList();
                if (isRefresh) {
                    setData(true, mList);
                    menberDataListAdapter.setEnableLoadMore(true);
                    mSwipeLayout1.setRefreshing(false);
                } else {
                    setData(false, mList);
                }
            }

            @Override
            public void error(String s) {
                Toast.makeText(MemberDataActivity.this, s, Toast.LENGTH_SHORT).show();
                mSwipeLayout1.setRefreshing(false);
                if (isRefresh) {
                    menberDataListAdapter.setEnableLoadMore(true);
                } else {
                    menberDataListAdapter.loadMoreFail();
                }
            }
        });
    }


    private void getUsergetSummary() {

        Map<String, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.UsergetSummary(objectObjectHashMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel login) {
                Object data = login.getData();
                // The summary is read with fastjson; each count is compared as a string, and a
                // count of "0" is shown as a dash placeholder instead of the number.
                JSONObject stringStringMap = JSONObject.parseObject(data.toString());
                if (stringStringMap.getString("allCount").equals("0")) {
                    totalmemberTxt.setText("——");
                } else {
                    totalmemberTxt.setText(stringStringMap.getString("allCount"));
                }
                if (stringStringMap.getString("payCount").equals("0")) {
                    cdmembersTxt.setText("——");
                } else {
                    cdmembersTxt.setText(stringStringMap.getString("payCount"));
                }
                if (stringStringMap.getString("nopayCount").equals("0")) {
                    noncomemberTxt.setText("——");
                } else {
                    noncomemberTxt.setText(stringStringMap.getString("nopayCount"));
                }

            }

            @Override
            public void error(String s) {
                Toast.makeText(MemberDataActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // 初始化时间控件  注册时间
    private void initStartTimerPickerqujian() {
        // The picker spans 1990-01-01 to now, so no date after the current moment can be picked.
        String beginTimeStr1;
        beginTimeStr1 = "1990-01-01";
        long beginTimestamp1 = DateFormatUtils.str2Long(beginTimeStr1, false,false);
        long endTimestamp1 = System.currentTimeMillis();
        // 通过時間戳初始化日期，毫秒级别
        mDatePicker1 = new CustomDatePicker(this, 4, "开始时间", new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // dateDay is updated so the next time this picker opens, it starts on the last
                // date picked.
                dateDay = DateFormatUtils.long2Str(timestamp, false, false);
                date = dateDay;
                timer.add(date);
                join = TextUtils.join("~", timer);
                mDateStr = join;
                // The first pick only records the start. From the second pick on, the range is
                // applied using the first two picks; picks A then B join to "A~B", giving start A
                // and end B, and a third pick reapplies the same A and B.
                if (timer.size() > 1) {
                    setTimeSection(mDateStr, 1);
                }
            }
        }, beginTimestamp1, endTimestamp1);
        // 允许点击屏幕或物理返回键关闭
        mDatePicker1.setCancelable(true);
        // 不显示时和分
        mDatePicker1.setCanShowPreciseTime(false, false);
        // 允许循环滚动
        mDatePicker1.setScrollLoop(true);
        // 允许滚动动画
        mDatePicker1.setCanShowAnim(true);

    }

    // 初始化时间控件  最后消费时间
    private void initStartTimerPickerqujians() {
        String beginTimeStr1;
        beginTimeStr1 = "1990-01-01";
        long beginTimestamp1 = DateFormatUtils.str2Long(beginTimeStr1, false,false);
        long endTimestamp1 = System.currentTimeMillis();
        // 通过時間戳初始化日期，毫秒级别
        mDatePicker2 = new CustomDatePicker(this, 4, "开始时间", new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                dateDays = DateFormatUtils.long2Str(timestamp, false, false);
                dates = dateDays;
                timers.add(dates);
                joins = String.join("~", timers);
                mDateStrs = joins;
                if (timers.size() > 1) {
                    setTimeSection(mDateStrs, 2);
                }
            }
        }, beginTimestamp1, endTimestamp1);
        // 允许点击屏幕或物理返回键关闭
        mDatePicker2.setCancelable(true);
        // 不显示时和分
        mDatePicker2.setCanShowPreciseTime(false, false);
        // 允许循环滚动
        mDatePicker2.setScrollLoop(true);
        // 允许滚动动画
        mDatePicker2.setCanShowAnim(true);

    }

    /**
     * 设置月份时间段
     *
     * @param dateStrs
     */
    private void setTimeMouth(String dateStrs, int type) {
        // Expects "yyyy-MM": index 0 is the year and index 1 the month, both parsed as integers.
        // For a 30-day month, the end date gets day 30.
        String[] split = dateStrs.split("-");
        /**
         * 调用DateUtils中的方法来获得该月第一天日期
         */
        Date firstDate = DateUtils.getSupportBeginDayofMonth(Integer.valueOf(split[0]), Integer.valueOf(split[1]));
        /**
         * 调用DateUtils中的方法来获得该月最后一天日期
         */
        Date lastDay = DateUtils.getSupportEndDayofMonth(Integer.valueOf(split[0]), Integer.valueOf(split[1]));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Type 1 fills the registration range; any other value fills the last-payment range. There
        // is no refresh here, so callers reload afterwards.
        if (type == 1) {
            startDate = sdf.format(firstDate);
            endDate = sdf.format(lastDay);
        } else {
            startLastPayTime = sdf.format(firstDate);
            endLastPayTime = sdf.format(lastDay);
        }

    }

    /**
     * 时间段时间戳拼接
     *
     * @param dateStr
     */
    private void setTimeSection(String dateStr, int type) {
        // Callers pass only a "~"-joined string with at least two dates, so indexes 0 and 1 exist.
        String[] splitTimeSection = dateStr.split("~");
        if (type == 1) {
            startDate = splitTimeSection[0];
            endDate = splitTimeSection[1];
        } else {
            startLastPayTime = splitTimeSection[0];
            endLastPayTime = splitTimeSection[1];
        }
        // This refresh, unlike setTimeMouth, runs inside the method because picker callbacks have
        // no later step of their own.
        refresh1();
    }

    private void getTime() {
        // Both picker defaults start on today, so the first custom pick opens on the current date.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        dateDay = sdf.format(date);
        dateDays = sdf.format(date);
    }
}
