/*
 * Shows a paged list of customers due for a repeat purchase, with keyword search, a date range
 * filter and two ways to contact a customer. Every load goes through getPlanList, which sends the
 * page, page size, date range, keyword and stored token to the presenter. Its success callback
 * feeds setData, which replaces or appends to the adapter and advances the paging state. refresh
 * restarts from page 1 and runs from init, onResume, pull to refresh, search, the date dialog's
 * confirm and each successful contact request. Later pages come from the adapter's load-more
 * callback and reuse the same saved filter fields.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.RepurchaseModel;
import com.cydarel.mdd.ykutils.GlideUtils;
import com.cydarel.mdd.ykutils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 复购提醒
 */
public class RepurchaseActivity extends BaseActivity implements CalendarView.OnCalendarInterceptListener,
        CalendarView.OnCalendarRangeSelectListener,
        CalendarView.OnMonthChangeListener {

  @BindView(R.id.vi_title)
  View viTitle;
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.iv_rt_title)
  ImageView iv_rt_title;
  @BindView(R.id.tv_rt_title)
  TextView tv_rt_title;
  @BindView(R.id.refreshLayout)
  SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.worecord_recy)
  RecyclerView rlvLevel;
  @BindView(R.id.date_shaxuan)
  LinearLayout date_shaxuan;
  @BindView(R.id.date_txt)
  TextView date_txt;
  /**
   * This field is not bound from the activity layout. setcustom assigns it and mCalendarView from
   * the dialog view each time the date dialog is built, and onMonthChange writes to it.
   */
  TextView date_txt2;
  CalendarView mCalendarView;
  @BindView(R.id.search_edit)
  EditText search_edit;

  /**
   * Page to request next. refresh() resets it to 1, setData sets it to 2 after a page-1 response
   * and adds 1 after each later page, so after the first page arrives it is 2.
   */
  private int mNextRequestPage = 1;
  /**
   * Requests pass this as pageSize, and the short-page test in setData compares against it.
   */
  private static final int PAGE_SIZE = 10;
  private RepuechaseAdapter repuechaseAdapter;
  private List<RepurchaseModel.ListBean> mList;
  private BaseAllPresenterImpl baseAllPresenter;
  /**
   * Zero-padded month and day from the last range selection, used only as scratch while building
   * startTime and endTime.
   */
  private String mouthStr = "";
  private String daysStr = "";
  /**
   * Year of the month the calendar last reported. It is empty until onMonthChange runs; selected
   * dates take their year from the selected calendar day.
   */
  private String newYear = "";
  /**
   * startTime and endTime hold the dialog's in-progress selection. They become the query range
   * only when confirm copies them into createTimeStart and createTimeEnd, so cancelling the dialog
   * leaves the current filter unchanged.
   */
  private String startTime = "";  //开始日期
  private String endTime = "";   //结束日期
  private String createTimeStart = "";   //开始日期
  private String createTimeEnd = "";    //结束日期

  private String keyword = "";    //搜索的关键字
  @Override
  public int getContentViewResId() {
    return R.layout.activity_repurchase;
  }

  @Override
  public void init(Bundle savedInstanceState) {
    tvTitle.setText("复购提醒");
    StautsBar(viTitle);

    tv_rt_title.setVisibility(View.VISIBLE);
    tv_rt_title.setText("提醒历史记录");

    // The presenter is attached before initAdapter because initAdapter ends with refresh, which
    // sends a request through it.
    baseAllPresenter = new BaseAllPresenterImpl();
    baseAllPresenter.attachView(this);
    initAdapter();
    search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        //判断是否是"搜索"键
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          //隐藏键盘
          View focusedView = RepurchaseActivity.this.getCurrentFocus();
          InputMethodManager inputManager = (InputMethodManager) RepurchaseActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
          if (focusedView.getWindowToken() != null)
                 inputManager.hideSoftInputFromWindow(focusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

          //搜索的关键字
          keyword = search_edit.getText().toString();
          refresh();
          // Returning true consumes the search action; any other action falls through to default
          // handling.
          return true;
        }
        return false;
      }
    });
  }

  @Override
  @OnClick({R.id.tv_rt_title, R.id.iv_back, R.id.date_shaxuan})
  public void onAllClick(View v) {
    super.onAllClick(v);
    switch (v.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_rt_title:
        startActivity(new Intent(RepurchaseActivity.this, ReminderHistoryActivity.class));
        overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
        break;
      case R.id.date_shaxuan:  //日期筛选
        setcustom();
        break;
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    // Reloads page 1 each time the screen returns to the foreground, so the list is fetched again
    // after the history or order screens close. On first start, init has already requested page 1
    // as well.
    refresh();
  }

  private void initAdapter() {
    repuechaseAdapter = new RepuechaseAdapter(R.layout.item_repurchase_layout, RepurchaseActivity.this);
    // The empty view goes into the RecyclerView's parent container.
    repuechaseAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
    // The adapter calls this when the list is scrolled to its end while load-more is enabled.
    repuechaseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        loadMore();
      }
    });
    rlvLevel.setLayoutManager(new LinearLayoutManager(this));
    rlvLevel.setAdapter(repuechaseAdapter);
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
    boolean isRefresh;
    // mNextRequestPage is 1 only while page 1 has not arrived, so that load replaces the list.
    if (mNextRequestPage == 1) {
      isRefresh = true;
    } else {
      isRefresh = false;
    }

    getPlanList(isRefresh, mNextRequestPage, PAGE_SIZE, createTimeStart, createTimeEnd, keyword);
  }

  private void refresh() {
    mNextRequestPage = 1;
    // Load-more stays off until setData or the error callback turns it back on. This stops a
    // scroll to the end from requesting a later page while page 1 is still loading.
    repuechaseAdapter.setEnableLoadMore(false);
    getPlanList(true, mNextRequestPage, PAGE_SIZE, createTimeStart, createTimeEnd, keyword);
  }

  /**
   * Binds one RepurchaseModel.ListBean per row. Click listeners are set inside convert, so each
   * rebind replaces the row's listeners with ones tied to the current item.
   */
  class RepuechaseAdapter extends BaseQuickAdapter<RepurchaseModel.ListBean, BaseViewHolder> {
    private Context mContext;

    public RepuechaseAdapter(int layoutResId, Context mContext) {
      super(layoutResId);
      this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, RepurchaseModel.ListBean item) {
      ImageView touxiang = helper.getView(R.id.touxiang);
      GlideUtils.loadImage(mContext, "", touxiang, 10);
      // The nickname is appended in brackets only when present; for example, customer name A with
      // nickname B shows A(B).
      if (StringUtils.isEmpty(item.getNickname())) {
        helper.setText(R.id.customerName, item.getCustomerName());
      } else {
        helper.setText(R.id.customerName, item.getCustomerName() + "(" + item.getNickname() + ")");
      }

      helper.setText(R.id.customerPhone,item.getCustomerPhone());
      helper.setText(R.id.lastPayTime, "最近一次消费时间：" + item.getLastPayTime());  //最近一次消费时间

      //查看订单记录
      View orderRecordView = helper.getView(R.id.setdd_tv);
      orderRecordView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent intent = new Intent(mContext, OrderRecordAct.class);
          // Passes the customer id under the extra key id, not the list item's own id.
          intent.putExtra("id", item.getCustomerId());   //会员id
          startActivity(intent);
        }
      });

      //联系会员
      helper.getView(R.id.contactMember).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          contactMember(item);
        }
      });
    }

  }


  //日期筛选
  private void setcustom() {
    // Builds the bottom date-range dialog. The child listener runs as the dialog view is built, so
    // the calendar references, the selection and the listeners are set afresh for each new dialog.
    new ZZDialog.Builder(RepurchaseActivity.this)
            .setDialogView(R.layout.dialog_custom)
            .setWindowBackgroundP(0.5f)
            //设置点击Dialog以外的区域，Dialog消失。
            .setCancelableOutSide(true)
            //设置显示和消失的动画。
            .setAnimStyle(R.style.AnimUp)
            //设置要确定已设置view的ID等操作。
            .setBuildChildListener(((dialog, view, which) -> {
                      mCalendarView = view.findViewById(R.id.calendarView);
                      date_txt2 = view.findViewById(R.id.date_txt);
                      // Clearing here makes each new dialog start with no selection, even if an
                      // earlier dialog was closed mid-selection.
                      startTime = "";
                      endTime = "";
                      //设置监听
                      mCalendarView.setOnCalendarRangeSelectListener(this);
                      mCalendarView.setOnMonthChangeListener(this);
                      //设置日期可选范围
                      mCalendarView.setRange(2000, 1, 1,
                              mCalendarView.getCurYear() + 1,
                              mCalendarView.getCurMonth(),
                              mCalendarView.getCurDay());

                      // Posted to the view's message queue so the scroll to today runs after the
                      // current build step finishes.
                      mCalendarView.post(new Runnable() {
                        @Override
                        public void run() {
                          mCalendarView.scrollToCurrent();
                        }
                      });
                      view.findViewById(R.id.no_lin).setOnClickListener(v -> {
                        dialog.dismiss();
                      });

                      view.findViewById(R.id.ok_lin).setOnClickListener(v -> {
                        // Confirm needs at least a start date; startTime stays empty until
                        // onCalendarRangeSelect reports a start point.
                        if (startTime.equals("")) {
                          showtoas("请选择时间区间进行筛选");
                          return;
                        }
                        createTimeStart = startTime;
                        createTimeEnd = endTime;
                        // With only a start date picked, the filter covers that single day,
                        // because the start and end are both set to the start date.
                        if (createTimeEnd.isEmpty()) {
                          createTimeEnd = createTimeStart;
                        }
                        date_txt.setText(createTimeStart + " -- " + createTimeEnd);
                        refresh();
                        dialog.dismiss();
                      });
                    })
            )
            .setScreenWidthP(1.0f)
            .setGravity(Gravity.BOTTOM)
            .show();
  }

  /**
   * 时间范围选择
   *
   * @param calendar 返回当前Calendar
   * @param isEnd    是否选择了结束点
   */
  @Override
  public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
    // Pads month and day to two digits; for example, month 3 and day 5 become 03 and 05, giving a
    // year-MM-dd string.
    if (calendar.getMonth() < 10) {
      mouthStr = "0" + calendar.getMonth();
    } else {
      mouthStr = calendar.getMonth() + "";
    }

    if (calendar.getDay() < 10) {
      daysStr = "0" + calendar.getDay();
    } else {
      daysStr = calendar.getDay() + "";
    }
    // A new start point clears any earlier end before storing itself, so a fresh range never keeps
    // the previous end date.
    if (!isEnd) {
      startTime = "";
      endTime = "";
      startTime = calendar.getYear() + "-" + mouthStr + "-" + daysStr;
    } else {
      //结束日期
      endTime = calendar.getYear() + "-" + mouthStr + "-" + daysStr;
    }
  }

  @Override
  public boolean onCalendarIntercept(Calendar calendar) {
    return false;
  }

  @Override
  public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

  }

  @Override
  public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {

  }

  @Override
  public void onCalendarSelectOutOfRange(Calendar calendar) {

  }

  @Override
  public void onMonthChange(int year, int month) {
    // Updates the dialog's own month label, not the activity's date_txt.
    date_txt2.setText(year + "年" + month + "月");
    newYear = year + "";
  }

  /**
   * 设置加载的数据，刷新后的
   */
  private void setData(boolean isRefresh, List<RepurchaseModel.ListBean> data) {
    // For example, a page-1 response sets the next page to 2, the page-2 response then makes it 3,
    // and so on.
    mNextRequestPage = isRefresh ? 2 : mNextRequestPage + 1;
    // A null list counts as size 0 for the checks below.
    final int size = data == null ? 0 : data.size();
    if (isRefresh) {
      repuechaseAdapter.setNewData(data);
    } else {
      if (size > 0) {
        repuechaseAdapter.addData(data);
      }
    }
    // A page shorter than PAGE_SIZE ends paging. For example, 7 rows stop further loads, while
    // exactly 10 rows mark the load complete and let the next page be requested. The argument
    // hides the end footer only when the short page is page 1.
    if (size < PAGE_SIZE) {
      //第一页如果不够一页就不显示没有更多数据布局
      repuechaseAdapter.loadMoreEnd(isRefresh);
    } else {
      repuechaseAdapter.loadMoreComplete();
    }
    // Turns back on the load-more that refresh switched off, then stops the pull-to-refresh
    // spinner.
    repuechaseAdapter.setEnableLoadMore(true);
    mSwipeRefreshLayout.setRefreshing(false);
  }

  /*
   * 联系会员
   * */
  private void contactMember(RepurchaseModel.ListBean item) {
    new ZZDialog.Builder(this)
            .setDialogView(R.layout.dialog_fugou)
            .setWindowBackgroundP(0.5f)
            //设置点击Dialog以外的区域，Dialog消失。
            .setCancelableOutSide(true)
            //设置显示和消失的动画。
            .setAnimStyle(R.style.AnimUp)
            //设置要确定已设置view的ID等操作。
            .setBuildChildListener(((dialog, view, which) -> {
                      //未开启微信提醒时禁用微信通知
                      LinearLayout yesLin = view.findViewById(R.id.yes_lin);
                      TextView ok_tv = view.findViewById(R.id.ok_tv);
                      // The WeChat option is active only when isWeChatRemind is 1. Otherwise the
                      // row is disabled and greyed, so taps on it do not reach its click listener.
                      if (item.getIsWeChatRemind() == 1) {
                        yesLin.setEnabled(true);
                        ok_tv.setTextColor(getResources().getColor(R.color.color_3a));
                      } else {
                        yesLin.setEnabled(false);
                        ok_tv.setTextColor(getResources().getColor(R.color.color_999999));
                      }
                      view.findViewById(R.id.no_lin).setOnClickListener(v -> {
                // The no_lin option calls updateRemind instead of the WeChat notice. Either way
                // the dialog closes at once, without waiting for the request.
                updateRemind(item.getId());  //联系会员提醒接口

                        dialog.dismiss();
                      });


                      view.findViewById(R.id.yes_lin).setOnClickListener(v -> {
                         officialAccountNotice(item.getId());

                        dialog.dismiss();
                      });
                    })
            )
            .setScreenWidthP(1.0f)
            .setGravity(Gravity.CENTER)
            .show();
  }


  /*
   * 提醒列表
   * */
  private void getPlanList(boolean isRefresh, int page, int rows, String createTimeStart, String createTimeEnd, String keyword) {

    // The map keys become the request parameters. The token is read from MainApplication.mSpUtils
    // under tokenId and sent as Authorization.
    Map<String, Object> stringObjectHashMap = new HashMap<>();
    stringObjectHashMap.put("pageNum", page);
    stringObjectHashMap.put("pageSize", rows);
    stringObjectHashMap.put("startDate", createTimeStart);
    stringObjectHashMap.put("endDate", createTimeEnd);
    stringObjectHashMap.put("keyword", keyword);
    stringObjectHashMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

    baseAllPresenter.getPlanList(stringObjectHashMap, new BaseViewCallback<LoginModel>() {
      @Override
      public void Success(LoginModel data) {
        // The data field is turned back into a string and parsed again with Gson into
        // RepurchaseModel. Its list becomes mList and is handed to setData.
        Object responseData = data.getData();
        Gson gson = new Gson();
        RepurchaseModel repurchaseModel = gson.fromJson(responseData.toString(), RepurchaseModel.class);
        mList = repurchaseModel.getList();

        if (isRefresh) {
          setData(isRefresh, mList);
        } else {
          setData(isRefresh, mList);
        }
      }

      @Override
      public void error(String msg) {
        // On failure the spinner stops and load-more is re-enabled and marked failed.
        // mNextRequestPage is left unchanged, so the next attempt asks for the same page.
        showtoas(msg);
        mSwipeRefreshLayout.setRefreshing(false);
        repuechaseAdapter.setEnableLoadMore(true);
        repuechaseAdapter.loadMoreFail();
      }
    });
  }

  /*
   * 提醒记录
   * */
  private void updateRemind(int id) {
    Map<String, Object> stringObjectHashMap = new HashMap<>();
    stringObjectHashMap.put("id", id);
    stringObjectHashMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

    baseAllPresenter.updateRemind(stringObjectHashMap, new BaseViewCallback<LoginModel>() {
      @Override
      public void Success(LoginModel data) {
        Object responseData = data.getData();
        String s = responseData.toString();

        showtoas("提交成功，需您线下联系");
        // A successful contact request reloads page 1 so the list reflects the change.
        refresh();
      }

      @Override
      public void error(String msg) {
        showtoas(msg);
      }
    });
  }

  /*
   * 通知公众号
   * */
  private void officialAccountNotice(int id) {
    Map<String, Object> stringObjectHashMap = new HashMap<>();
    stringObjectHashMap.put("id", id);
    stringObjectHashMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

    baseAllPresenter.updateRemindByWx(stringObjectHashMap, new BaseViewCallback<LoginModel>() {
      @Override
      public void Success(LoginModel data) {
        Object responseData = data.getData();
        String s = responseData.toString();
        showtoas("提醒成功，已发送至微信");
        // Same reload from page 1 as in updateRemind, here after a successful WeChat notice.
        refresh();
      }

      @Override
      public void error(String msg) {
        showtoas(msg);
      }
    });
  }

}
