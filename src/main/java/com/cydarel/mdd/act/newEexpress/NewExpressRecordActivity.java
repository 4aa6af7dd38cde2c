/*
 * Shows a paged list of delivery orders loaded from the server and lets the user filter it, pay
 * for orders, copy order numbers, open an order's details and share an invite link. All filter
 * state is kept in fields: the status tab, and the drop-down form with order number, receiver,
 * date range and chosen suppliers. refresh() resets the page to 1 and passes those fields to
 * deliveryorder(), whose callback hands each page to setData(). Payment runs as a chain of calls:
 * pay button, walletstoreauthor(), walletbalance(), getExpresspay() dialog, then orderPay(). A
 * WeChat payment reports back later through onReceiveEvent(), which updates views that the payment
 * dialog stored in fields. The supplier list is requested once in init(), and the filter popup
 * reuses the adapter built from it.
 */
package com.cydarel.mdd.act.newEexpress;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.IDialog;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lzy.okgo.OkGo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.ExpressDetailsActivity;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.DeliverySupplierModel;
import com.cydarel.mdd.mymodel.ExpressRecordModel;
import com.cydarel.mdd.mymodel.PayTypeModel;
import com.cydarel.mdd.view.ScaleTransitionPagerTitleView;
import com.cydarel.mdd.ykutils.DialogUtil;
import com.cydarel.mdd.ykutils.StringUtils;
import com.cydarel.mdd.ykutils.WxShareUtils;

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
 * The activity is the supplier grid's selection callback and the calendar's listener, so it passes
 * itself to ExpressListAdapter and CalendarView instead of creating separate listener objects.
 */
public class NewExpressRecordActivity extends BaseActivity implements ExpressListAdapter.FoodActionCallback, CalendarView.OnCalendarInterceptListener, CalendarView.OnCalendarRangeSelectListener, CalendarView.OnMonthChangeListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.vi_title)
    View viTitle;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.worecord_recy)
    RecyclerView rlvLevel;
    /**
     * Tab labels. Only a label's index matters to the click handler, which turns index 0 into an
     * empty status and indexes 1 to 4 into "1" to "4".
     */
    private static final String[] CHANNELS = new String[]{"全部", "待付款"
            , "进行中", "已完成", "已取消"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private BaseAllPresenterImpl baseAllPresenter;
    private static final int PAGE_SIZE = 10;
    /**
     * Page to request next. refresh() sets it to 1 and setData() adds one after every successful
     * response, so after the first page it holds 2.
     */
    private int mNextRequestPage = 1;
    private RecordAdapter adapter;
    private List<ExpressRecordModel.ListBean> listBeans = new ArrayList<>();
    private ExpressListAdapter expressListAdapter;
    /**
     * Maps a row position in modelList to its checked state and is shared with ExpressListAdapter.
     * supplier() and the popup's reset button both refill it with false for every row.
     */
    private HashMap<Integer, Boolean> Maps = new HashMap<>();
    /**
     * Replaced by whatever map the supplier adapter passes to select(). The popup's confirm button
     * reads it, and while it is empty the supplier filter is sent as an empty string.
     */
    private HashMap<Integer, Boolean> FinalMaps = new HashMap<>();
    private List<DeliverySupplierModel> modelList = new ArrayList<>();
    private PopupWindow mPopWindow;
    /**
     * startTime and endTime hold picked days as year-month-day text. They are shown in the popup
     * and only become request filters when the calendar dialog is confirmed.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Zero-padded month and day parts, rebuilt on every calendar range callback.
     */
    private String mouthStr = "";
    private String daysStr = "";
    /**
     * These are the values sent as createTimeEnd and createTimeStart. They are set only by the
     * calendar dialog's OK button, as whole-day bounds.
     */
    private String createTimeEnd = "";
    private String createTimeStart = "";
    private String orderNo = "";
    private String receiver = "";
    /**
     * Order status filter sent to the server: empty for the first tab, otherwise the tab's index
     * as text.
     */
    private String status = "";

    private List<Integer> supplierList = new ArrayList<>();
    /**
     * Views from the most recently built popup and calendar dialog. Each build replaces them, and
     * onMonthChange writes into date_txt.
     */
    TextView datatime_tv;
    TextView date_txt;
    CalendarView mCalendarView;
    /**
     * Comma-joined delivery codes of the checked suppliers, or empty when none is checked.
     */
    private String supplierListArr = "";
    /**
     * Loading dialog created by orderPay(). It is closed when the response arrives, when a payment
     * event arrives, and in onResume.
     */
    private Dialog mDialogPay;
    /**
     * Estimated amount of the order being paid, captured by the pay button and shown by
     * getExpresspay().
     */
    private String ygmoney;
    private List<PayTypeModel> payList = new ArrayList<>();
    private PayAdapter payAdapter;
    private RelativeLayout paytype_rel;
    private AnimationSet animationSet;
    private ImageView loading_img;
    private TextView wancheng_tv1;
    private RelativeLayout paytload_tv, timelong_rel;
    private TextView error_tv;
    private Typeface digitTypeface;
    private AssetManager assetManager;
    /**
     * Id of the order whose pay button was pressed last. orderPay() sends it.
     */
    private int payId;
    /**
     * Payment dialog handle, stored when getExpresspay() builds the dialog. orderPay() dismisses
     * it after a payment that does not go through WeChat.
     */
    private IDialog iDialog;
    /**
     * Index of the selected payment row. It starts at 0, and nothing here resets it when a new
     * payment dialog opens.
     */
    private int payPostion = 0;
    private int tradeChannel = 0;
    private String usableAmt;
    private String inviteUrl;
    private String shareDesc;
    private String shareImgUrl;
    private String shareTitle;
    /**
     * Order number appended to the invite URL when sharing; thumbData is the decoded share
     * thumbnail.
     */
    private String orderNos;
    private byte[] thumbData;

    /**
     * Sets up the title bar, the presenter, the digit font used by both adapters, the status tabs,
     * the supplier request and the payment spinner animation. The list itself is built in
     * onResume.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tvTitle.setText("送货记录");
        tvRtTitle.setVisibility(View.VISIBLE);
        tvRtTitle.setText("筛选");
        // setCompoundDrawables draws a drawable using its current bounds, so the bounds must be
        // set to the drawable's size first or the arrow will not appear.
        Drawable drawables = getResources().getDrawable(R.mipmap.xia);
        drawables.setBounds(0, 0, drawables.getMinimumWidth(), drawables.getMinimumHeight());
        tvRtTitle.setCompoundDrawables(null, null, drawables, null);//只放右边
        baseAllPresenter = new BaseAllPresenterImpl();
        // The presenter must be attached before supplier() or any later request uses it.
        baseAllPresenter.attachView(this);
        assetManager = getAssets();
        digitTypeface = Typeface.createFromAsset(assetManager, "font/DINCond-Bold.otf");
        initMagicIndicator();
        supplier();
        loadIng();
    }

    /**
     * The back button closes the screen and the right title button opens the filter popup below
     * the title.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.tv_rt_title})
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_rt_title:
                popWindow(tvRtTitle);
                break;
            default:
                break;

        }


    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * Builds a new adapter and reloads page 1 every time the screen comes to the front, so the
     * list is refetched after returning from order details or the WeChat app. A loading dialog
     * still open from a payment is also closed here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initAdapter();
        if (mDialogPay != null) {
            DialogUtil.closeDialog(mDialogPay);
        }
    }

    /**
     * No ViewPager drives this indicator. Each title's click handler calls onPageSelected and
     * onPageScrolled itself to move the highlight, then sets status and reloads.
     */
    private void initMagicIndicator() {
        MagicIndicator magicIndicator = findViewById(R.id.magic_storeaddresslist);
        magicIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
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
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_999999));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.blue3a));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        magicIndicator.onPageSelected(index);
                        magicIndicator.onPageScrolled(index, 0f, 0);
                        // For example, tapping the third tab (index 2) sets status to "2", and
                        // refresh() then requests page 1 with that status.
                        switch (index) {
                            case 0:
                                status = "";
                                break;
                            case 1:
                                status = "1";
                                break;
                            case 2:
                                status = "2";
                                break;
                            case 3:
                                status = "3";
                                break;
                            case 4:
                                status = "4";
                                break;
                            default:
                                status = "";
                                break;
                        }
                        refresh();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // In MODE_EXACTLY the line keeps the fixed width set here instead of stretching to
                // the title's width.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(120);
                indicator.setLineHeight(10);
                indicator.setColors(ContextCompat.getColor(context, R.color.blue3a));
                // 圆角线条
                indicator.setRoundRadius(20);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    /**
     * The empty view is attached to the RecyclerView's parent. Reaching the end of the list calls
     * loadMore(), and refresh() is called at the end, so building the adapter also loads the first
     * page.
     */
    private void initAdapter() {

        adapter = new RecordAdapter(R.layout.item_recordnew_layout, this);
        adapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }

        });
        rlvLevel.setLayoutManager(new LinearLayoutManager(this));
        rlvLevel.setAdapter(adapter);
        initRefreshLayout();
        refresh();
    }

    /**
     * The pull-to-refresh gesture reloads from page 1, and deliveryorder() stops the spinner when
     * the response arrives.
     */
    private void initRefreshLayout() {

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * mNextRequestPage is only ever set to 1 or increased, so the flag passed here is false and
     * the response is appended to the list.
     */
    private void loadMore() {
        deliveryorder(mNextRequestPage == 0, mNextRequestPage, PAGE_SIZE, createTimeEnd, createTimeStart, orderNo, receiver, status, supplierListArr);

    }

    /**
     * Load-more is switched off while page 1 loads so that scrolling cannot start a second request
     * at the same time. deliveryorder() switches it back on in both of its callbacks.
     */
    private void refresh() {
        mNextRequestPage = 1;
        adapter.setEnableLoadMore(false);
        deliveryorder(true, mNextRequestPage, PAGE_SIZE, createTimeEnd, createTimeStart, orderNo, receiver, status, supplierListArr);
    }

    /**
     * The page counter goes up even when the response is empty. For example, a refresh that
     * returns 7 rows replaces the list, sets the next page to 2 and calls loadMoreEnd(true), which
     * hides the "no more data" footer. A load-more that returns 10 rows appends them and calls
     * loadMoreComplete, so one more page can be requested.
     */
    private void setData(boolean isRefresh, List<ExpressRecordModel.ListBean> listBeans) {
        mNextRequestPage++;
        final int size = listBeans == null ? 0 : listBeans.size();

        if (isRefresh) {
            adapter.setNewData(listBeans);
        } else {
            if (size > 0) {

                adapter.addData(listBeans);
            }
        }
        if (size < PAGE_SIZE) {

            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * Builds a new full-screen popup on every open and pre-fills it from the current filter
     * fields. Text typed into it only takes effect when the confirm button is pressed. The
     * supplier grid reuses the adapter that supplier() created, so it is empty until that request
     * has succeeded.
     */
    private void popWindow(TextView colorViews) {
        //加载弹出框的布局
        View views = LayoutInflater.from(this).inflate(R.layout.item_screen_layout, null);
        mPopWindow = new PopupWindow(views);
        LinearLayout lin_cancle = views.findViewById(R.id.lin_finish);
        LinearLayout delete_lin = views.findViewById(R.id.delete_lin);
        LinearLayout setAddress_btn_lin = views.findViewById(R.id.setAddress_btn_lin);
        EditText ordernumber_tv = views.findViewById(R.id.ordernumber_tv);
        EditText addresseeInfo_edit = views.findViewById(R.id.addresseeInfo_edit);
        datatime_tv = views.findViewById(R.id.datatime_tv);
        RecyclerView worecord_recy = views.findViewById(R.id.worecord_recy);
        worecord_recy.setLayoutManager(new GridLayoutManager(NewExpressRecordActivity.this, 3));
        if (!StringUtils.isEmpty(orderNo)) {
            ordernumber_tv.setText(orderNo);
        }
        if (!StringUtils.isEmpty(receiver)) {
            addresseeInfo_edit.setText(receiver);
        }
        if (!StringUtils.isEmpty(startTime)) {
            datatime_tv.setText(startTime + " - " + endTime);
        }

        worecord_recy.setAdapter(expressListAdapter);
        datatime_tv.setOnClickListener(v -> {
            setcustom();
        });
        lin_cancle.setOnClickListener(v -> {
            mPopWindow.dismiss();

        });

        // Confirm copies the typed order number and receiver into the filter fields and rebuilds
        // the supplier filter from FinalMaps. For example, checks {0:true, 1:false, 2:true} with
        // codes "3", "5", "8" collect [3, 8], which becomes "3,8," and then "3,8" once the last
        // comma is cut off.
        setAddress_btn_lin.setOnClickListener(v -> {
            orderNo = ordernumber_tv.getText().toString().trim();
            receiver = addresseeInfo_edit.getText().toString().trim();
            if (FinalMaps.size() > 0) {
                supplierList.clear();
                // The loop reads keys 0 to size-1 in order, matching the way supplier() and the
                // reset button fill the map with one entry per row position.
                for (int i = 0; i < FinalMaps.size(); i++) {
                    if (FinalMaps.get(i)) {
                        // Integer.valueOf requires each delivery code to be numeric text;
                        // otherwise it throws NumberFormatException.
                        supplierList.add(Integer.valueOf(modelList.get(i).getDeliveryCode()));
                    }
                }
                if (supplierList.size() > 0) {
                    final StringBuffer stringBuffer = new StringBuffer();
                    for (int j = 0; j < supplierList.size(); j++) {
                        stringBuffer.append(supplierList.get(j).toString().trim() + ",");
                    }
                    supplierListArr = stringBuffer.substring(0, stringBuffer.length() - 1).toString();
                } else {
                    supplierListArr = "";
                }
            } else {
                supplierListArr = "";
            }
            refresh();
            mPopWindow.dismiss();
        });

        // Reset unchecks every supplier row and clears the text fields and both date ranges on
        // screen. It does not reload the list; the cleared order number, receiver and supplier
        // filter are only applied when confirm is pressed.
        delete_lin.setOnClickListener(v -> {
            supplierList.clear();
            Maps.clear();
            for (int i = 0; i < modelList.size(); i++) {
                Maps.put(i, false);
            }
            if (expressListAdapter != null) {
                expressListAdapter.notifyDataSetChanged();
            }
            ordernumber_tv.setText("");
            addresseeInfo_edit.setText("");
            createTimeStart = "";
            createTimeEnd = "";
            startTime = "";
            endTime = "";
            datatime_tv.setText("");

        });

        mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // A focusable popup receives key input, which the two edit fields need for typing.
        mPopWindow.setFocusable(true);

        mPopWindow.showAsDropDown(colorViews);
        mPopWindow.showAsDropDown(colorViews,
                0, 0);
    }

    /*
       获取快递供应商
    */
    private void supplier() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        baseAllPresenter.supplier(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object json = loginModel.getData();
                String goodDetailsModelJson = json.toString();
                Maps.clear();
                modelList.clear();
                JSONArray jsonArray = JSONArray.parseArray(goodDetailsModelJson);
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jb = (JSONObject) jsonArray.get(i);
                        DeliverySupplierModel model = JSON.parseObject(jb.toJSONString(), DeliverySupplierModel.class);
                        modelList.add(model);
                    }
                }

                for (int i = 0; i < modelList.size(); i++) {
                    Maps.put(i, false);
                }
                expressListAdapter = new ExpressListAdapter(NewExpressRecordActivity.this, modelList, NewExpressRecordActivity.this, Maps);
            }

            @Override
            public void error(String errorMsg) {
                showtoas(errorMsg);
            }
        });
    }

    //点击模型之后，选择的模型
    @Override
    public void select(HashMap<Integer, Boolean> maps) {
        FinalMaps = maps;
        Log.i("mapsssss", maps.toString());
    }

    /**
     * Opens the bottom date-range dialog. The selectable range ends at today, so no future day can
     * be picked, and scrollToCurrent is posted so that it runs after the calendar has been laid
     * out.
     */
    private void setcustom() {
        new ZZDialog.Builder(NewExpressRecordActivity.this)
                //连接View的xml
                .setDialogView(R.layout.dialog_custom)
                //弹窗背景灰色透明图
                .setWindowBackgroundP(0.5f)
                //点击弹窗外是否可以取消显示
                .setCancelableOutSide(true)
                //设置进入弹窗动画
                .setAnimStyle(R.style.AnimUp)
                //设置监听器,当做构造传入,view为弹窗布局
                .setBuildChildListener((dialog, view, extra) -> {
                    mCalendarView = view.findViewById(R.id.calendarView);
                    date_txt = view.findViewById(R.id.date_txt);
                    mCalendarView.setOnCalendarRangeSelectListener(this);
                    mCalendarView.setOnMonthChangeListener(this);
                    mCalendarView.setRange(2000, 1, 1, mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay());
                    mCalendarView.post(new Runnable() {
                        @Override
                        public void run() {
                            mCalendarView.scrollToCurrent();
                        }
                    });
                    view.findViewById(R.id.no_lin).setOnClickListener(v -> {
                        dialog.dismiss();
                    });

                    // OK needs at least a start day. If only one day D was picked, the end is set
                    // to D as well, which gives the bounds "D 00:00:00" to "D 23:59:59".
                    view.findViewById(R.id.ok_lin).setOnClickListener(v -> {
                        if (startTime.equals("")) {
                            showtoas("请选择时间区间进行筛选");
                        } else {
                            if (endTime.equals("")) {
                                endTime = startTime;
                            }
                            datatime_tv.setText(startTime + " - " + endTime);
                            createTimeStart = startTime + " 00:00:00";
                            createTimeEnd = endTime + " 23:59:59";
                            dialog.dismiss();
                        }


                    });

                })
                .setScreenWidthP(1f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    /**
     * Writes the shown year and month into the header of the dialog opened most recently.
     */
    @Override
    public void onMonthChange(int year, int month) {
        date_txt.setText(year + "年" + month + "月"
        );

    }

    /**
     * Returning false means no day is blocked from selection.
     */
    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        return false;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
    }

    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {
    }

    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {
    }

    /**
     * The calendar calls this once for the first day of a range (isEnd false) and again for the
     * last day. Month 3 and day 7 are padded to "03" and "07", so each date is written as
     * year-03-07.
     */
    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
        //区间点击事件
        //时间选择的回调，用于多选模式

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


        // Picking a new start day also clears endTime, so an end day left from an earlier range
        // cannot pair with the new start.
        if (!isEnd) {
            startTime = "";
            endTime = "";
            // The year comes from the picked day itself, calendar.getYear(), not from the month
            // on screen.
            startTime = calendar.getYear() + "-" + mouthStr + "-" + daysStr;
        } else {
            endTime = calendar.getYear() + "-" + mouthStr + "-" + daysStr;
        }
    }

    /*
      送货记录
    */
    private void deliveryorder(boolean isRefresh, int pageNum, int pageSize, String createTimeEnd, String createTimeStart, String orderNo, String receiver, String status, String supplierListStr) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("createTimeEnd", createTimeEnd);
        map.put("createTimeStart", createTimeStart);
        map.put("orderNo", orderNo);
        map.put("receiver", receiver);
        map.put("status", status);
        map.put("supplierListStr", supplierListStr);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        baseAllPresenter.deliveryorder(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object json = loginModel.getData();
                Gson gson = new Gson();
                String goodDetailsModelJson = json.toString();
                ExpressRecordModel expressRecordModel = gson.fromJson(goodDetailsModelJson, ExpressRecordModel.class);
                // The shared listBeans field is replaced by this page's rows.
                listBeans = expressRecordModel.getList();
                // Only a refresh response switches load-more back on and stops the pull-to-refresh
                // spinner, because only refresh() switched them off.
                if (isRefresh) {
                    setData(isRefresh, listBeans);
                    adapter.setEnableLoadMore(true);

                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(isRefresh, listBeans);
                }


            }


            @Override
            public void error(String errorMsg) {
                showtoas(errorMsg);
                // A failed refresh restores the same state as a successful one. A failed load-more
                // calls loadMoreFail, which shows the adapter's retry footer.
                if (isRefresh) {
                    adapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    adapter.loadMoreFail();
                }
            }
        });
    }


    /*
     取消
   */
    private void ordercancel(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        baseAllPresenter.ordercancel(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object json = loginModel.getData();
                String goodDetailsModelJson = json.toString();
                showtoas(loginModel.getMessage());
                refresh();
            }

            @Override
            public void error(String errorMsg) {
                showtoas(errorMsg);
            }
        });
    }


    /*
       创建付款订单
    */
    private void orderPay(int id, int tradeChannel) {
        mDialogPay = DialogUtil.createLoadingDialog(this, "支付中...");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("tradeChannel", tradeChannel);

        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        baseAllPresenter.neworderpay(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object json = loginModel.getData();
                String goodDetailsModelJson = json.toString();
                JSONObject jb = JSONObject.parseObject(goodDetailsModelJson);
                // The reply must contain tradeChannelType; getString returns null when it is
                // missing, and calling equals on null throws.
                if (jb.getString("tradeChannelType").equals("WX")) {

                    String appId = jb.getString("appId");
                    IWXAPI api = WXAPIFactory.createWXAPI(NewExpressRecordActivity.this, appId, true);
                    api.registerApp(appId);
                    //发起请求
                    PayReq req = new PayReq();
                    req.appId = appId;
                    req.partnerId = jb.getString("partnerId");
                    req.prepayId = jb.getString("prepayId");
                    req.packageValue = jb.getString("packageStr");
                    req.nonceStr = jb.getString("nonceStr");
                    req.timeStamp = jb.getString("timeStamp");
                    req.sign = jb.getString("paySign");
                    api.sendReq(req);
                } else {
                    iDialog.dismiss();
                    refresh();
                }
                // The loading dialog is closed on both branches because the WeChat result arrives
                // separately.
                DialogUtil.closeDialog(mDialogPay);
            }

            @Override
            public void error(String msg) {
                super.error(msg);
                DialogUtil.closeDialog(mDialogPay);
            }

        });


    }

    /**
     * Reacts to payment results sent through the event bus. Data "0" switches the payment dialog
     * to its spinning state, shows the success icon after 3000 ms and reloads the list at once.
     * "-1" reports failure and reloads, and "isServerError" only closes the loading dialog. The
     * views used here are the ones stored by getExpresspay(), so the dialog must have been built
     * before such an event arrives.
     */
    @Override
    public void onReceiveEvent(EventMessage message) {
        String payCallBack = message.getData().toString();
        switch (payCallBack) {
            case "0":
                DialogUtil.closeDialog(mDialogPay);
                showtoas("支付成功");

                paytype_rel.setVisibility(View.GONE);
                paytload_tv.setVisibility(View.VISIBLE);

                loading_img.startAnimation(animationSet);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        loading_img.clearAnimation();
                        loading_img.setBackgroundResource(R.mipmap.sccess);
                        wancheng_tv1.setText("支付成功");
                    }
                }, 3000);


                refresh();

                break;
            case "-1":
                DialogUtil.closeDialog(mDialogPay);
                showtoas("支付失败");
                refresh();

                break;
            case "isServerError":
                DialogUtil.closeDialog(mDialogPay);

                break;

        }


        //支付结果回调
        if (message.getCode() == 1040) {
            String errorMsg = (String) message.getData();
            paytype_rel.setVisibility(View.GONE);
            paytload_tv.setVisibility(View.GONE);
            timelong_rel.setVisibility(View.VISIBLE);
            error_tv.setText(errorMsg);

        }

    }

    /**
     * Fetches the share title, description, image URL and invite URL, then passes the image URL to
     * toBase64(), which performs the actual share.
     */
    private void shareConfig() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        baseAllPresenter.shareConfig(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object json = loginModel.getData();
                String goodDetailsModelJson = json.toString();
                JSONObject jb = JSONObject.parseObject(goodDetailsModelJson);
                inviteUrl = jb.getString("inviteUrl");
                shareDesc = jb.getString("shareDesc");
                shareImgUrl = jb.getString("shareImgUrl");
                shareTitle = jb.getString("shareTitle");
                toBase64(shareImgUrl);
            }

            @Override
            public void error(String msg) {
                super.error(msg);

            }

        });
    }

    /*
         图片地址
         */
    private void toBase64(String url) {
        Map<String, Object> map = new HashMap<>();
        map.put("url", url);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.toBase64(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object json = loginModel.getData();
                String base64 = json.toString();
                thumbData = base64String2ByteFun(base64);
                WxShareUtils.shareWeb(NewExpressRecordActivity.this, "YOUR_WECHAT_APP_ID"
                        , inviteUrl + "?orderNo=" + orderNos, shareTitle, shareDesc, thumbData
                );
            }

            @Override
            public void error(String errorMsg) {
                showtoas(errorMsg);
            }
        });
    }

    /**
     * Expects text in the form "header,payload" and decodes only the part after the first comma;
     * for example, "head,AAAA" decodes "AAAA". Input without a comma throws
     * ArrayIndexOutOfBoundsException.
     */
    public byte[] base64String2ByteFun(String base64Str) {
        return Base64.decode(base64Str.split(",")[1], Base64.DEFAULT);
    }

    /*
        储值卡是否授权   "true": 已授权     "false": 未授权
     */

    private void walletstoreauthor() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        baseAllPresenter.walletstoreauthor(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object json = loginModel.getData();
                String goodDetailsModelJson = json.toString();
                walletbalance(goodDetailsModelJson);


            }


        });
    }

    /*
        储值卡余额
     */

    //walletstoreauthor  ---"true": 已授权     "false": 未授权
    private void walletbalance(String data) {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.walletbalance(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object json = loginModel.getData();
                String goodDetailsModelJson = json.toString();
                JSONObject jb = JSONObject.parseObject(goodDetailsModelJson);
                usableAmt = jb.getString("usableAmt");
                payList.clear();
                if (data.equals("true")) {
                    payList.add(new PayTypeModel("余额支付", "(可用" + usableAmt + ")"));
                    payList.add(new PayTypeModel("微   信", ""));
                } else {
                    payList.add(new PayTypeModel("微   信", ""));
                }
                getExpresspay(ygmoney);


            }
        });
    }

    /**
     * The dialog's list shows payList itself, so rows reflect whatever walletbalance() put there
     * before the dialog was built.
     */
    private void initPayAdapter(RecyclerView ordinary_rcy) {
        payAdapter = new PayAdapter(R.layout.item_expresspay_layout, this);
        payAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) ordinary_rcy.getParent());
        ordinary_rcy.setLayoutManager(new LinearLayoutManager(this));
        ordinary_rcy.setAdapter(payAdapter);
        payAdapter.setNewData(payList);
    }

    /**
     * Prepares an endless one-second spin around the view's centre. It is built once here and
     * started on loading_img when a payment succeeds.
     */
    private void loadIng() {
        animationSet = new AnimationSet(true);
        RotateAnimation rotateAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setStartOffset(0);
        rotateAnimation.setDuration(1000);
        LinearInterpolator lin = new LinearInterpolator();//没有加速度
        animationSet.setInterpolator(lin);
        animationSet.addAnimation(rotateAnimation);
    }

    /**
     * Builds the bottom payment dialog, which cannot be closed by tapping outside. It stores the
     * views that onReceiveEvent switches between choice, spinner and error. The amount is shown
     * with its "¥" removed.
     */
    private void getExpresspay(String ygmoney) {

        new ZZDialog.Builder(NewExpressRecordActivity.this)
                //连接View的xml
                .setDialogView(R.layout.dialog_expresspay)
                //弹窗背景灰色透明图
                .setWindowBackgroundP(0.5f)
                //点击弹窗外是否可以取消显示
                .setCancelableOutSide(false)
                //设置进入弹窗动画
                .setAnimStyle(R.style.AnimUp)
                //设置监听器,当做构造传入,view为弹窗布局
                .setBuildChildListener((dialog, view, extra) -> {
                    iDialog = dialog;
                    paytype_rel = view.findViewById(R.id.paytype_rel);
                    paytload_tv = view.findViewById(R.id.paytload_tv);
                    timelong_rel = view.findViewById(R.id.timelong_rel);
                    RecyclerView pay_recy = view.findViewById(R.id.pay_recy);
                    loading_img = view.findViewById(R.id.loading_img);
                    error_tv = view.findViewById(R.id.error_tv);
                    wancheng_tv1 = view.findViewById(R.id.wancheng_tv1);
                    initPayAdapter(pay_recy);
                    TextView expressmoney_tv = view.findViewById(R.id.expressmoney_tv);
                    expressmoney_tv.setTypeface(digitTypeface);
                    expressmoney_tv.setText(ygmoney.replace("¥", ""));

                    view.findViewById(R.id.quxiao_tv).setOnClickListener(v -> {
                        dialog.dismiss();
                    });


                    view.findViewById(R.id.quxiao_tv2).setOnClickListener(v -> {
                        dialog.dismiss();
                    });


                    // With two rows, selection 0 sends channel 4 (balance) and selection 1 sends
                    // channel 0 (WeChat). With a single row the channel is always 0. For example,
                    // an authorised user who taps the second row pays through channel 0.
                    view.findViewById(R.id.pay_ok_tv).setOnClickListener(v -> {
                        if (payList.size() > 1) {
                            if (payPostion == 0) {
                                tradeChannel = 4;
                            } else if (payPostion == 1) {
                                tradeChannel = 0;
                            } else {
                                showtoas("请选择支付方式");
                                return;
                            }
                        } else {
                            tradeChannel = 0;
                        }


                        orderPay(payId, tradeChannel);
                    });
                    // The finish button is shown after payment. It reloads the list and closes the
                    // dialog.
                    view.findViewById(R.id.wancheng_tv).setOnClickListener(v -> {
                        refresh();
                        dialog.dismiss();
                    });

                })
                .setScreenWidthP(1f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    /**
     * Drops this activity's pending network requests so that their callbacks do not run after it
     * is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests tagged with this activity.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_new_express_record;
    }

    /**
     * Rows of payment methods. The balance logo goes on row 0 only when two methods are listed.
     * The row whose position equals payPostion is shaded and ticked, and tapping a row stores its
     * position and redraws every row so that only one stays marked.
     */
    class PayAdapter extends BaseQuickAdapter<PayTypeModel, BaseViewHolder> {

        private Context mContext;

        public PayAdapter(int layoutResId, Context mContexts) {
            super(layoutResId);
            this.mContext = mContexts;
        }

        @Override
        protected void convert(BaseViewHolder helper, PayTypeModel item) {
            int pos = helper.getLayoutPosition();

            helper.setText(R.id.pay_name_tv, item.getName());
            helper.setText(R.id.usableAmt_tv, item.getUsableAmt());
            RelativeLayout item_rel = helper.getView(R.id.item_rel);
            ImageView yixuan_img = helper.getView(R.id.yixuan_img);
            ImageView pay_logo_image = helper.getView(R.id.pay_logo_image);
            if (pos == 0 && payList.size() > 1) {
                pay_logo_image.setBackgroundResource(R.mipmap.xianjin_pay);
            } else {
                pay_logo_image.setBackgroundResource(R.mipmap.wechat_pay);
            }
            if (payPostion == pos) {
                yixuan_img.setVisibility(View.VISIBLE);
                item_rel.setBackgroundColor(Color.parseColor("#F8F8F8"));
            } else {
                item_rel.setBackgroundColor(Color.parseColor("#FFFFFF"));
                yixuan_img.setVisibility(View.GONE);
            }

            helper.getView(R.id.item_rel).setOnClickListener(view -> {
                payPostion = helper.getLayoutPosition();
                notifyDataSetChanged();
            });


        }
    }


    /**
     * Binds one delivery order row. The pay buttons are visible only when the order status is 1,
     * the same value the second tab filters on.
     */
    class RecordAdapter extends BaseQuickAdapter<ExpressRecordModel.ListBean, BaseViewHolder> {

        private Context mContext;

        public RecordAdapter(int layoutResId, Context mContexts) {
            super(layoutResId);
            this.mContext = mContexts;
        }

        @Override
        protected void convert(BaseViewHolder helper, ExpressRecordModel.ListBean item) {
            TextView estimateMoney = helper.getView(R.id.estimateMoney);
            TextView butieMoney = helper.getView(R.id.butieMoney);
            TextView cancelord = helper.getView(R.id.cancelord_tv);
            TextView pay_tv = helper.getView(R.id.pay_tv);
            TextView pay_share = helper.getView(R.id.pay_share);
            RelativeLayout paybtn_rel = helper.getView(R.id.paybtn_rel);
            estimateMoney.setTypeface(digitTypeface);
            butieMoney.setTypeface(digitTypeface);
            if (item.getOrderStatus() == 1) {
                paybtn_rel.setVisibility(View.VISIBLE);
                pay_tv.setVisibility(View.VISIBLE);
            } else {
                paybtn_rel.setVisibility(View.GONE);
                pay_tv.setVisibility(View.GONE);
            }


            ImageView icon_img = helper.getView(R.id.icon_img);

            GlideUtil.GlideUtils(mContext, item.getDeliveryIcon(), icon_img);
            helper.setText(R.id.express_name, item.getDeliveryChannelName());
            helper.setText(R.id.createTime, item.getCreateTime());
            helper.setText(R.id.orderStatusDesc, item.getOrderStatusDesc());
            helper.setText(R.id.shopAddress, item.getFromAddress() + item.getFromAddressDetail());
            helper.setText(R.id.toAddress, item.getToAddress() + item.getToAddressDetail());

            helper.setText(R.id.contactInfo, item.getFromSenderName() + "   " + item.getFromMobile());
            helper.setText(R.id.toReceiverName, item.getToReceiverName() + "   " + item.getToMobile());
            helper.setText(R.id.orderid_tv, "单号：" + item.getOrderNo());
            // The list shows getEstimateMoneyYuanShow with a "¥" prefix, while the pay button
            // passes getEstimateMoneyYuan to the dialog, which removes any "¥" itself.
            helper.setText(R.id.estimateMoney, "¥" + item.getEstimateMoneyYuanShow());


            // The discount block is hidden when the discount text is exactly "0" or "0.00" and
            // shown with that text otherwise.
            if (item.getDiscountMoneyYuan().equals("0") || item.getDiscountMoneyYuan().equals("0.00")) {
                helper.getView(R.id.butie_lin).setVisibility(View.GONE);

            } else {
                helper.getView(R.id.butie_lin).setVisibility(View.VISIBLE);
                helper.setText(R.id.butieMoney, item.getDiscountMoneyYuan());
            }


            // Copies the order number to the system clipboard.
            helper.getView(R.id.cope_txt).setOnClickListener(view -> {
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(item.getOrderNo());
                showtoas("复制成功");

            });

            // Opens the details screen with the order id, delivery channel and parent order id as
            // extras.
            helper.getView(R.id.item_lin).setOnClickListener(view -> {
                Intent intent = new Intent(NewExpressRecordActivity.this, ExpressDetailsActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("deliveryChannel", item.getDeliveryChannel());
                intent.putExtra("parentOrderId", item.getParentOrderId());
                startActivity(intent);
            });

            // Stores the order id and amount in fields and starts the chain of authorisation
            // check, balance request and payment dialog.
            helper.getView(R.id.pay_tv).setOnClickListener(view -> {
                payId = item.getId();
                ygmoney = item.getEstimateMoneyYuan();
                walletstoreauthor();
            });

            // Stores the order number for the invite URL, then starts the share-config request,
            // which ends in a WeChat share.
            helper.getView(R.id.pay_share).setOnClickListener(view -> {
                // 邀请
                orderNos = item.getOrderNo();
                shareConfig();
            });


        }
    }

}
