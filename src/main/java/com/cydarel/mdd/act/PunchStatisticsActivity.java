/*
 * Shows a calendar and a paged list of clock-in records for the date the user picks. init attaches
 * the presenter, stores the current time as the query date, wires the calendar and builds the
 * adapter, and the adapter setup fires the first refresh. Picking a day, swiping down, or reaching
 * the end of the list all call clockInStatistics with the shared date and page counter. Its reply
 * is parsed into mList and handed to setData, which advances the page and then replaces or appends
 * rows. Tapping a row opens PunchRecordActivity for that staff member.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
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
import com.gyf.barlibrary.ImmersionBar;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.ClockInModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 打卡统计
 */
public class PunchStatisticsActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener,
    CalendarView.OnViewChangeListener, CalendarView.OnYearChangeListener {
  @BindView(R.id.vi_title)
  View viTitle;
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.iv_rt_title)
  ImageView iv_rt_title;
  @BindView(R.id.rly_title)
  RelativeLayout rly_title;
  @BindView(R.id.screen_txt)
  TextView screen_txt;
  @BindView(R.id.calendarLayout)
  CalendarLayout mCalendarLayout;
  @BindView(R.id.calendarView)
  CalendarView mCalendarView;
  @BindView(R.id.worecord_recy)
  RecyclerView rlvLevel;
  @BindView(R.id.refreshLayout)
  SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.up_lin)
  LinearLayout up_lin;
  @BindView(R.id.down_lin)
  LinearLayout down_lin;

  private WoRecordAdapter woRecordAdapter;

  private BaseAllPresenterImpl mBaseAllPresenter;
  /**
   * Rows per request. A reply shorter than this marks the list as ended.
   */
  private static final int PAGE_SIZE = 20;
  /**
   * Page to request next. refresh sets it to 1, and each successful reply adds one.
   */
  private int mNextRequestPage = 1;
  /**
   * Query date sent with every request, as "yyyy-MM-dd HH:mm:ss" text, until a day is picked.
   */
  private String date;
  /**
   * Reused buffer for each reply's parsed rows. It is cleared at the start of every successful
   * reply.
   */
  private List<ClockInModel> mList = new ArrayList<>();

  @Override
  public int getContentViewResId() {
    return R.layout.activity_punch_statistics;
  }

  @Override
  public void init(Bundle savedInstanceState) {
    tvTitle.setText("打卡统计");

    ImmersionBar.with(this)
        .titleBarMarginTop(rly_title)//解决状态栏和布局重叠问题
        .statusBarDarkFont(true)
        .init();

    // The presenter must be attached before initAdapter, because initAdapter ends with refresh and
    // the first request goes through it.
    mBaseAllPresenter = new BaseAllPresenterImpl();
    mBaseAllPresenter.attachView(this);

    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
    // The first load sends the current moment as its date. Later picks send midnight of the chosen
    // day.
    date = df.format(new Date());

    calemdar();

    initAdapter();
  }

  /**
   * 日历
   */
  private void calemdar() {
    mCalendarView.setOnYearChangeListener(this);
    //单日选择事件
    mCalendarView.setOnCalendarSelectListener(this);

    // At start the header shows the calendar's current year and month. onCalendarSelect updates it
    // later.
    int year = mCalendarView.getCurYear();
    int month = mCalendarView.getCurMonth();

    screen_txt.setText(year + "年" + month + "月");
  }

  /**
   * Builds a day entry with the given scheme color and scheme text set.
   */
  private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
    Calendar calendar = new Calendar();
    calendar.setYear(year);
    calendar.setMonth(month);
    calendar.setDay(day);
    calendar.setSchemeColor(color);
    calendar.setScheme(text);
    return calendar;
  }

  @Override
  public void onCalendarOutOfRange(Calendar calendar) {

  }

  /**
   * 点击日历项时
   */
  @Override
  public void onCalendarSelect(Calendar calendar, boolean isClick) {
    screen_txt.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
    // Month and day are not zero-padded here, so month 3 and day 5 give "-3-5 00:00:00", unlike
    // the padded text that init's formatter produces.
    date = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay() + " 00:00:00";
    // Each pick reloads the list from page 1 for the new date.
    refresh();
  }

  @Override
  public void onYearChange(int year) {
    showtoas("1111====" + year);
  }

  @Override
  public void onViewChange(boolean isMonthView) {
    Log.e("onViewChange", "  ---  " + (isMonthView ? "月视图" : "周视图"));
  }

  @Override
  @OnClick({R.id.down_lin, R.id.iv_back, R.id.up_lin})
  public void onAllClick(View v) {
    // The base handler runs first. Then up_lin and down_lin scroll the calendar to the previous or
    // next page, and the back icon closes the screen.
    super.onAllClick(v);
    switch (v.getId()) {
      case R.id.down_lin:
        mCalendarView.scrollToNext();
        break;
      case R.id.up_lin:
        mCalendarView.scrollToPre();
        break;
      case R.id.iv_back:
        this.finish();
        break;
    }
  }

  /**
   * Binds one ClockInModel per row: photo, staff name, clock-in and clock-out times, and a tap
   * that opens the detail screen.
   */
  class WoRecordAdapter extends BaseQuickAdapter<ClockInModel, BaseViewHolder> {
    private Context mContext;

    public WoRecordAdapter(int layoutResId, Context context) {
      super(layoutResId);
      this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ClockInModel item) {
      // The photo comes from the stored "avatar" value rather than from the item, so every row
      // loads the same picture.
      final String avatar = MainApplication.mSpUtils.getString("avatar");
      ImageView imageView = helper.getView(R.id.dianyuanimg);
      // Crops to fill the view and rounds the corners by 20 pixels. A failed or null load shows
      // the meiyoula drawable.
      RequestOptions options =
          new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20)).error(R.drawable.meiyoula)
              .fallback(R.drawable.meiyoula);
      Glide.with(mContext).load(avatar).apply(options).into(imageView);
      helper.setText(R.id.staffName, item.getStaffName());
      // Keeps only the text after the first space. For a value in yyyy-MM-dd HH:mm:ss form this
      // shows HH:mm:ss. A null time clears the view's text.
      if (item.getEnterStoreDate() != null) {
        helper.setText(R.id.enterStoreDate, item.getEnterStoreDate().split(" ")[1]);
      } else {
        helper.setText(R.id.enterStoreDate, "");
      }
      if (item.getLeaveStoreDate() != null) {
        helper.setText(R.id.leaveStoreDate, item.getLeaveStoreDate().split(" ")[1]);
      } else {
        helper.setText(R.id.leaveStoreDate, "");
      }
      // A new listener is set on each bind, replacing the one from the row's earlier item, so a
      // tap uses the item currently shown.
      helper.getView(R.id.daka_rel).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Intent intent = new Intent(mContext, PunchRecordActivity.class);
          intent.putExtra("userId", item.getUserId());
          intent.putExtra("staffName", item.getStaffName());
          intent.putExtra("loginPhone", item.getPhone());
          intent.putExtra("avatar", MainApplication.mSpUtils.getString("avatar"));
          // The detail screen receives the raw clock-in text, including its date part, under the
          // key "riqidate".
          intent.putExtra("riqidate", item.getEnterStoreDate());
          mContext.startActivity(intent);
        }
      });
    }
  }

  private void initAdapter() {
    woRecordAdapter = new WoRecordAdapter(R.layout.layout_daka_item, this);
    // The empty-data layout is placed into the recycler's parent and appears when the adapter has
    // no rows.
    woRecordAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
    woRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        loadMore();
      }
    });

    rlvLevel.setLayoutManager(new LinearLayoutManager(this));
    rlvLevel.setAdapter(woRecordAdapter);
    initRefreshLayout();

    // This first refresh issues the opening request, so loading starts as soon as init reaches
    // this point.
    refresh();
  }

  /**
   * 初始化refresh
   */
  private void initRefreshLayout() {
    // A pull-down gesture reloads from page 1 through the same path as a calendar pick.
    mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        refresh();
      }
    });
  }

  /**
   * 添加分页数据加载更多
   */
  private void loadMore() {
    // isRefresh is true only if the page counter is 0, which refresh and setData never produce, so
    // these responses are appended. It sends the stored id as userId, as refresh does.
    clockInStatistics(mNextRequestPage == 0, date, mNextRequestPage, PAGE_SIZE,
        MainApplication.mSpUtils.getString("storeId"), MainApplication.mSpUtils.getString("id"));
  }

  /**
   * 顶部刷新
   */
  private void refresh() {
    // Paging restarts at page 1. Load-more stays off until the refresh reply, success or error,
    // turns it back on.
    mNextRequestPage = 1;
    woRecordAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
    clockInStatistics(true, date, mNextRequestPage, PAGE_SIZE, MainApplication.mSpUtils.getString("storeId"),
        MainApplication.mSpUtils.getString("id"));
  }

  /**
   * 设置数据刷新适配器
   */
  private void setData(boolean isRefresh, List<ClockInModel> data) {
    // The counter is advanced before any branch, so even an empty reply moves it on.
    mNextRequestPage++;

    // A null list counts as zero rows, which sends control to the end-of-list branch below.
    int size = (null == data) ? 0 : data.size();

    if (isRefresh) {
      // 交给适配器一份副本，mList 在下次请求时会被清空
      woRecordAdapter.setNewData(data == null ? null : new ArrayList<>(data));
    } else {
      if (size > 0) {
        woRecordAdapter.addData(data);
      }
    }

    // Example: a refresh with 12 rows sets the page to 2 and shows a copy of those 12, and since
    // 12 < 20 loading ends with the end view hidden. A load-more with 20 rows appends them, raises
    // the page by one more and allows another load.
    if (size < PAGE_SIZE) {
      //第一页如果不够一页就不显示没有更多数据布局
      woRecordAdapter.loadMoreEnd(isRefresh);
    } else {
      woRecordAdapter.loadMoreComplete();
    }
  }

  private void clockInStatistics(final boolean isRefresh, String date, int pageNum, int pageSize, String storeId,
      String userId) {
    // The request carries the date text, the paging values, the store and user ids, and the stored
    // token under "Authorization".
    Map<String, Object> map = new HashMap<>();
    map.put("date", date);
    map.put("pageNum", pageNum);
    map.put("pageSize", pageSize);
    map.put("storeId", storeId);
    map.put("userId", userId);
    map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
    mBaseAllPresenter.clockInStatistics(map, new BaseViewCallback<LoginModel>() {
      @Override
      public void Success(LoginModel loginModel) {
        Object data = loginModel.getData();
        // The reply data is taken as text and parsed as a JSON array. Each element is written back
        // to JSON text and read as a ClockInModel.
        String json = data.toString();

        mList.clear();
        JSONArray jsonArray = JSONArray.parseArray(json);//将字符串转为JSONArray
        //更新数据时注意这里要先将mList的数据清空后再进行添加，避免出现加载2遍的情况
        if (jsonArray.size() > 0) {
          for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject jsonObject = (JSONObject) jsonArray.get(i);//获取JsonArray中的每一条数据
            String entity = jsonObject.toJSONString();//将json数据转换为String类型
            ClockInModel clockInModel = JSON.parseObject(entity, ClockInModel.class);//将String转为实体对象
            mList.add(clockInModel);//添加到mList中
          }
        }

        // A finished refresh turns load-more back on and stops the swipe spinner. The error
        // path also reports a failed load-more.
        if (isRefresh) {
          setData(isRefresh, mList);
          woRecordAdapter.setEnableLoadMore(true);
          mSwipeRefreshLayout.setRefreshing(false);
        } else {
          setData(isRefresh, mList);
        }
      }

      @Override
      public void error(String errorMsg) {
        showtoas(errorMsg);
        // After a failed refresh the old rows stay in place. With 45 rows shown, the next page
        // becomes 45 / 20 + 1 = 3 by integer division.
        if (isRefresh) {
          // The refresh reset the page; the rows shown still need the page after them.
          mNextRequestPage = woRecordAdapter.getData().size() / PAGE_SIZE + 1;
          woRecordAdapter.setEnableLoadMore(true);
          mSwipeRefreshLayout.setRefreshing(false);
        } else {
          // A failed load-more leaves the page counter unchanged, so the retry asks for the same
          // page.
          woRecordAdapter.loadMoreFail();
        }
      }
    });
  }

}
