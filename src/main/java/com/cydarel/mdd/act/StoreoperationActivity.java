/*
 * Shows one store's operating figures for today, the current month or a picked date range, and
 * lets the user switch store. init records today's day and month strings, applies a font to the
 * figure views and fetches the month figures for the saved store. The day, month and custom
 * controls then change dateType (and, for custom, startTime and endTime from the calendar dialog)
 * and refetch through channelStatistics, whose success callback fills the figure views. The store
 * title opens a list that storeSwitchList loads into storeListModelList, and picking a row sets
 * pickedStoreId, which currentStoreId prefers over the saved id for later fetches. Info icons each
 * open a small popup holding a fixed tip string.
 */
package com.cydarel.mdd.act;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.IDialog;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gyf.barlibrary.ImmersionBar;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.cydarel.mdd.R;
import com.cydarel.mdd.adapter.NewStoreListAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.StoreBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.verticaltablayout.util.DisplayUtil;

/**
 * Implements the calendar callbacks itself so the custom-range dialog can register this activity
 * as its range and month listener; the range callback is the only one that stores picked dates.
 */
public class StoreoperationActivity extends BaseActivity implements CalendarView.OnCalendarInterceptListener,
        CalendarView.OnCalendarRangeSelectListener, CalendarView.OnMonthChangeListener {

    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Figure views filled by channelStatistics from the response field named after each view, for
     * example totalAmoun_tv from totalAmount; setFont gives them all one shared typeface.
     */
    @BindView(R.id.totalAmoun_tv)
    TextView totalAmoun_tv;
    @BindView(R.id.tradeCount_tv)
    TextView tradeCount_tv;
    @BindView(R.id.averageAmount_tv)
    TextView averageAmount_tv;
    /**
     * Shown only when the response grants profit authority; placeholder_rel takes its place
     * otherwise.
     */
    @BindView(R.id.profit_rel)
    RelativeLayout profit_rel;
    @BindView(R.id.profitAmount_tv)
    TextView profitAmount_tv;


    @BindView(R.id.onLineTradeAmount_tv)
    TextView onLineTradeAmount_tv;
    @BindView(R.id.onLineTradeCount_tv)
    TextView onLineTradeCount_tv;
    @BindView(R.id.offLineTradeAmount_tv)
    TextView offLineTradeAmount_tv;
    @BindView(R.id.offLineTradeCount_tv)
    TextView offLineTradeCount_tv;
    @BindView(R.id.weChatTradeAmount_tv)
    TextView weChatTradeAmount_tv;
    @BindView(R.id.weChatTradeCount_tv)
    TextView weChatTradeCount_tv;
    @BindView(R.id.aliTradeAmount_tv)
    TextView aliTradeAmount_tv;
    @BindView(R.id.aliTradeCount_tv)
    TextView aliTradeCount_tv;
    @BindView(R.id.cashTradeAmount_tv)
    TextView cashTradeAmount_tv;
    @BindView(R.id.cashTradeCount_tv)
    TextView cashTradeCount_tv;



    @BindView(R.id.couponAmount_tv)
    TextView couponAmount_tv;
    @BindView(R.id.couponCount_tv)
    TextView couponCount_tv;

    @BindView(R.id.reductionAmount_tv)
    TextView reductionAmount_tv;
    @BindView(R.id.reductionCount_tv)
    TextView reductionCount_tv;

    @BindView(R.id.handAmount_tv)
    TextView handAmount_tv;
    @BindView(R.id.handCount_tv)
    TextView handCount_tv;

    @BindView(R.id.refundAmount_tv)
    TextView refundAmount_tv;
    @BindView(R.id.refundCount_tv)
    TextView refundCount_tv;

    @BindView(R.id.transferInCount_tv)
    TextView transferInCount_tv;
    @BindView(R.id.callOutCount_tv)
    TextView callOutCount_tv;

    @BindView(R.id.deliveryDiscountLastMoney_tv)
    TextView deliveryDiscountLastMoney_tv;
    @BindView(R.id.deliveryOriginalPrice_tv)
    TextView deliveryOriginalPrice_tv;
    @BindView(R.id.deliveryDiscountPrice_tv)
    TextView deliveryDiscountPrice_tv;
    @BindView(R.id.deliveryOrderNum_tv)
    TextView deliveryOrderNum_tv;

    /**
     * Info icons; each click opens popWindow anchored under the icon with its own tip text.
     */
    @BindView(R.id.aa)
    ImageView aa;
    @BindView(R.id.bb)
    ImageView bb;
    @BindView(R.id.cc)
    ImageView cc;
    @BindView(R.id.dd)
    ImageView dd;

    @BindView(R.id.a_img)
    ImageView a_img;
    @BindView(R.id.b_img)
    ImageView b_img;
    @BindView(R.id.c_img)
    ImageView c_img;
    @BindView(R.id.d_img)
    ImageView d_img;
    @BindView(R.id.e_img)
    ImageView e_img;
    @BindView(R.id.f_img)
    ImageView f_img;
    @BindView(R.id.g_img)
    ImageView g_img;
    @BindView(R.id.h_img)
    ImageView h_img;
    @BindView(R.id.i_img)
    ImageView i_img;
    @BindView(R.id.j_img)
    ImageView j_img;
    @BindView(R.id.k_img)
    ImageView k_img;
    @BindView(R.id.l_img)
    ImageView l_img;
    @BindView(R.id.m_img)
    ImageView m_img;
    @BindView(R.id.n_img)
    ImageView n_img;
    @BindView(R.id.o_img)
    ImageView o_img;
    @BindView(R.id.p_img)
    ImageView p_img;
    @BindView(R.id.q_img)
    ImageView q_img;
    @BindView(R.id.r_img)
    ImageView r_img;

    @BindView(R.id.income_img)
    ImageView income_img;
    @BindView(R.id.singular_img)
    ImageView singular_img;
    @BindView(R.id.profitAmount_img)
    ImageView profitAmount_img;

    /**
     * Looked up anew each time the custom dialog is built, so both stay null until that dialog
     * first opens; onMonthChange writes to date_txt and relies on this.
     */
    TextView date_txt;
    CalendarView mCalendarView;

    /**
     * Today as yyyy-MM-dd, computed once in init and not refreshed; shown when the day tab is
     * picked.
     */
    private String daysDate;
    /**
     * Current month as yyyy-MM, computed once in init; shown at start and whenever the month tab
     * is picked.
     */
    private String mouthDate;
    /**
     * Period sent as dateType: "1" after the day tab, "3" after the month tab and "" after a
     * custom range is confirmed. It starts at "3" to match the month string that init displays.
     */
    private String dateType="3";
    /**
     * Range ends as yyyy-MM-dd, written by onCalendarRangeSelect, with "" meaning not picked.
     * Nothing resets them when the dialog reopens, so confirming without a new pick reuses the
     * last range.
     */
    private String startTime="";
    private String endTime="";
    /**
     * Set only by onMonthChange. Range picks take their year from the picked Calendar.
     */
    private String newYear="";
    /**
     * Scratch strings for the two-digit month and day, overwritten on each onCalendarRangeSelect
     * call.
     */
    private String mouthStr="";
    private String daysStr="";

    @BindView(R.id.days_txt)
    TextView days_txt;
    @BindView(R.id.mouth_txt)
    TextView mouth_txt;
    @BindView(R.id.custom_txt)
    TextView custom_txt;
    @BindView(R.id.data_zhanshi)
    TextView data_zhanshi;
    @BindView(R.id.rly_title)
    RelativeLayout rly_title;
    @BindView(R.id.placeholder_rel)
    RelativeLayout placeholder_rel;
    @BindView(R.id.two_lin)
    LinearLayout two_lin;

    @BindView(R.id.vi_title)
    View viTitle;
    /**
     * Created and attached in init before the first request, which needs it.
     */
    private BaseAllPresenterImpl mBaseAllPresenter;

    private RecyclerView mReleStorelist;
    /**
     * The store picker dialog, kept so the row click listener can dismiss it after a pick.
     */
    private IDialog mDialog;
    private NewStoreListAdapter storeListAdapter;

    /**
     * Most recently opened tip popup; each icon click replaces it with a new window.
     */
    private PopupWindow mPopWindow;
    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("门店经营");
        ImmersionBar.with(this)
                .titleBarMarginTop(rly_title)
                .statusBarColor(R.color.blue3a)
                .init();

        tvRtTitle.setVisibility(View.VISIBLE);
        // Falls back to an empty title when no store name is saved.
        tvRtTitle.setText(MainApplication.mSpUtils.getString("storeName")!=null?MainApplication.mSpUtils.getString("storeName"):"");
        // setCompoundDrawables draws only drawables whose bounds are set, so the arrow gets bounds
        // from its own minimum size first.
        Drawable drawable = getResources().getDrawable(R.mipmap.choose_img);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvRtTitle.setCompoundDrawables(null,null,drawable,null);

        // Attaching here comes before channelStatistics below, which calls into the presenter.
        mBaseAllPresenter=new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);

        setFont();

        // Day and month strings come from the same Date, so they always describe the same moment.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        this.daysDate=formatter.format(date);

        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM");
        this.mouthDate=formatter2.format(date);

        data_zhanshi.setText(mouthDate);

        // pickedStoreId is still null at this point, so the saved storeId used here is what
        // currentStoreId would return.
        channelStatistics(dateType,"","",MainApplication.mSpUtils.getString("storeId"));

    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_storeoperation;
    }

    /**
     * One handler for all bound clicks. The day and month tabs restyle all three tabs so only the
     * chosen one has the selected look, then refetch with the new dateType and empty dates.
     */
    @OnClick({R.id.iv_back, R.id.tv_rt_title,R.id.days_txt,R.id.mouth_txt,R.id.custom_txt,R.id.aa,R.id.bb,R.id.cc,R.id.dd,R.id.a_img,R.id.b_img,
            R.id.c_img,R.id.d_img,R.id.e_img,R.id.f_img,R.id.g_img,R.id.h_img,R.id.i_img,R.id.j_img,R.id.k_img,R.id.l_img,R.id.m_img,R.id.n_img,R.id.o_img,R.id.p_img,
            R.id.q_img,R.id.r_img,R.id.income_img,R.id.singular_img,R.id.profitAmount_img})
    @Override
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_rt_title:
                //门店
                storeSwitchList();
                break;
            case R.id.days_txt:
                dateType="1";
                days_txt.setTextColor(getResources().getColor(R.color.blue3a));
                days_txt.setBackgroundResource(R.drawable.shape_sunmoonselection);
                mouth_txt.setTextColor(getResources().getColor(R.color.white));
                mouth_txt.setBackgroundResource(R.drawable.shape_sun3a);
                custom_txt.setTextColor(getResources().getColor(R.color.white));
                custom_txt.setBackgroundResource(R.drawable.shape_sun3a);
                // Puts the unselected calendar icon back on the custom tab, replacing the icon the
                // custom dialog sets on confirm.
                Drawable drawabledays = getResources().getDrawable(R.mipmap.jy_rili);
                custom_txt.setCompoundDrawablesWithIntrinsicBounds(drawabledays, null, null, null);
                custom_txt.setCompoundDrawablePadding(6);
                data_zhanshi.setText(daysDate);
                // Day and month requests use the store picked from the list, or the saved
                // "storeId" until one is picked.
                channelStatistics(dateType,"","",currentStoreId());
                break;
            case R.id.mouth_txt:
                dateType="3";
                mouth_txt.setTextColor(getResources().getColor(R.color.blue3a));
                mouth_txt.setBackgroundResource(R.drawable.shape_sunmoonselection);
                days_txt.setTextColor(getResources().getColor(R.color.white));
                days_txt.setBackgroundResource(R.drawable.shape_sun3a);
                custom_txt.setTextColor(getResources().getColor(R.color.white));
                custom_txt.setBackgroundResource(R.drawable.shape_sun3a);
                Drawable drawablemouth = getResources().getDrawable(R.mipmap.jy_rili);
                custom_txt.setCompoundDrawablesWithIntrinsicBounds(drawablemouth, null, null, null);
                custom_txt.setCompoundDrawablePadding(6);
                data_zhanshi.setText(mouthDate);
                channelStatistics(dateType,"","",currentStoreId());
                break;
            case R.id.custom_txt:
                //自定义
                setcustom();
                break;

            // Each info icon opens a tip anchored below itself; the tip text is the only thing
            // that differs between these cases.
            case R.id.aa:
                popWindow(aa,"订单总额减优惠总额");
                break;
            case R.id.bb:
                popWindow(bb,"进行中和已完成订单总额");
                break;
            case R.id.cc:
                popWindow(cc,"优惠券加平台补贴额");
                break;
            case R.id.dd:
                popWindow(dd,"进行中和已完成的订单笔数");
                break;
            case R.id.a_img:
                popWindow(a_img,"收款金额除以收款笔数");
                break;
            case R.id.b_img:
                popWindow(b_img,"线上收款成功");
                break;
            case R.id.c_img:
                popWindow(c_img,"线上收款笔数");
                break;
            case R.id.d_img:
                popWindow(d_img,"线下收款成功");
                break;
            case R.id.e_img:
                popWindow(e_img,"线下收款笔数");
                break;
            case R.id.f_img:
                popWindow(f_img,"微信收款总额+笔数");
                break;
            case R.id.g_img:
                popWindow(g_img,"支付宝收款总额+笔数");
                break;
            case R.id.h_img:
                popWindow(h_img,"现金收款总额+笔数");
                break;
            case R.id.i_img:
                popWindow(i_img,"优惠券使用总金额");
                break;
            case R.id.j_img:
                popWindow(j_img,"优惠券使用总笔数");
                break;
            case R.id.k_img:
                popWindow(k_img,"单商品手动减免总金额");
                break;
            case R.id.l_img:
                popWindow(l_img,"单商品手动减免总笔数");
                break;
            case R.id.m_img:
                popWindow(m_img,"商品总金额减免");
                break;
            case R.id.n_img:
                popWindow(n_img,"商品总金额减免笔数");
                break;
            case R.id.o_img:
                popWindow(o_img,"退款总金额");
                break;
            case R.id.p_img:
                popWindow(p_img,"退款总笔数");
                break;
            case R.id.q_img:
                popWindow(q_img,"换货商品调进笔数");
                break;
            case R.id.r_img:
                popWindow(r_img,"换货商品调出笔数");
                break;

            case R.id.income_img:
                popWindow(income_img,"收款成功");
                break;
            case R.id.singular_img:
                popWindow(singular_img,"收款成功笔数");
                break;
            case R.id.profitAmount_img:
                popWindow(profitAmount_img,"实收金额-成本金额");
                break;
        }
    }

    /**
     * Opens the bottom calendar sheet for a custom range. Picks go to onCalendarRangeSelect and
     * month changes to onMonthChange; only the confirm button applies the range, so cancelling or
     * tapping outside keeps the previous dateType and figures.
     */
    private void setcustom() {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_custom)//弹窗展示的view
                .setWindowBackgroundP(0.5f)//弹窗背景透明度 取值范围0~1
                .setCancelableOutSide(true)//点击dialog外部消失
                .setAnimStyle(R.style.AnimUp)//动画
                .setBuildChildListener(new ZZDialog.BuildChildListener() {
                    //通过view对子view进行操作
                    @Override
                    public void buildChildView(IDialog dialog, View view, int layoutRes) {
                        mCalendarView = view.findViewById(R.id.calendarView);
                        date_txt = view.findViewById(R.id.date_txt);



                        mCalendarView.setOnCalendarRangeSelectListener(StoreoperationActivity.this);
                        mCalendarView.setOnMonthChangeListener(StoreoperationActivity.this);

                        // Limits picks to the span from the lower bound given here up to today, so
                        // a later day is rejected and reported through onSelectOutOfRange.
                        mCalendarView.setRange(2000, 1, 1, mCalendarView.getCurYear(),
                            mCalendarView.getCurMonth(), mCalendarView.getCurDay());
                        // Deferred with post so the scroll runs on a later pass of the UI thread,
                        // after the dialog view has been built, rather than during building.
                        mCalendarView.post(new Runnable() {
                            @Override
                            public void run() {
                                mCalendarView.scrollToCurrent();
                            }
                        });

                        view.findViewById(R.id.no_lin).setOnClickListener((v) -> dialog.dismiss());
                        view.findViewById(R.id.ok_lin).setOnClickListener((v -> {

                            // A range needs at least a start, and the dialog stays open until one
                            // is picked. A lone start pick S with no end becomes a one-day range:
                            // endTime is set to S and both dates sent are S.
                            if (startTime.equals("")){
                                showtoas("请选择时间区间进行筛选");
                                return;
                            }else if (endTime.equals("")){
                                endTime=startTime;
                            }
                            days_txt.setTextColor(getResources().getColor(R.color.white));
                            days_txt.setBackgroundResource(R.drawable.shape_sun3a);
                            mouth_txt.setTextColor(getResources().getColor(R.color.white));
                            mouth_txt.setBackgroundResource(R.drawable.shape_sun3a);
                            custom_txt.setTextColor(getResources().getColor(R.color.blue3a));
                            custom_txt.setBackgroundResource(R.drawable.shape_sunmoonselection);
                            Drawable drawablezidy = getResources().getDrawable(R.mipmap.zidyy);
                            custom_txt.setCompoundDrawablesWithIntrinsicBounds(drawablezidy, null, null, null);
                            custom_txt.setCompoundDrawablePadding(6);
                            // dateType "" marks custom mode, which the store-pick listener checks
                            // so it can resend these dates. endTime goes in the first date slot
                            // because channelStatistics takes the end date before the start date.
                            data_zhanshi.setText(startTime+" - "+endTime);
                            dateType="";
                            channelStatistics(dateType,endTime,startTime,currentStoreId());
                            dialog.dismiss();
                        }));

                    }
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    /**
     * Left empty; out-of-range feedback comes from onSelectOutOfRange.
     */
    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {

    }

    /**
     * Toasts the rejected day's text plus whether it fell below the minimum or above the maximum
     * set in setcustom.
     */
    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {
        Toast.makeText(this, "" + calendar.toString() + (isOutOfMinRange ? "小于最小选择范围" : "超过最大选择范围"), Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns false for every day, so this callback marks no day as intercepted.
     */
    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        return false;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
        Toast.makeText(this, calendar.toString() + (isClick ? "拦截不可点击" : "拦截设定为无效日期"), Toast.LENGTH_SHORT).show();
    }


    /**
     * Sets the dialog header to year年month月 each time the shown month changes; date_txt is
     * assigned before the listener is registered in setcustom, so it is set by the time this runs.
     */
    @Override
    public void onMonthChange(int year, int month) {
        date_txt.setText(year + "年" + month + "月");
        newYear = String.valueOf(year);
    }

    /**
     * Called with isEnd false for the first pick and true for the closing pick. A first pick
     * clears both ends before setting startTime, so an end left from an earlier range never pairs
     * with a new start.
     */
    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {

        // Zero-pads month and day to two digits. For example, month 3 and day 7 become "03" and
        // "07", giving the picked year + "-03-07".
        if (calendar.getMonth()<10){
            int moothMy = calendar.getMonth();
             mouthStr = "0"+ moothMy;
        }else {
            mouthStr = String.valueOf(calendar.getMonth());
        }
        if (calendar.getDay()<10){
            int daysMy = calendar.getDay();
            daysStr = "0"+ daysMy;
        }else {
            daysStr = String.valueOf(calendar.getDay());
        }
        if (!isEnd){
            startTime="";
            endTime="";
            startTime=calendar.getYear()+"-"+mouthStr+"-"+daysStr;
        }else {
            endTime=calendar.getYear()+"-"+mouthStr+"-"+daysStr;
        }
    }
    /**
     * Fetches figures for one store and period, sending the token saved as tokenId under
     * Authorization. The dates are taken end first, then start; day and month callers pass empty
     * strings for both. On error the message is toasted and the views keep their previous figures.
     */
    private void channelStatistics(String dateType, String endDate, String startDate,String storeId) {
        Map<String, Object> map=new HashMap<>();
        map.put("dateType",dateType);
        map.put("endDate",endDate);
        map.put("startDate",startDate);
        map.put("storeId",storeId);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.channelStatistics(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                Object data = result.getData();
                JSONObject dataJsonObj;
                // Reads the payload through its toString form, so data must render as a JSON
                // object for parsing to succeed.
                dataJsonObj = JSONObject.parseObject(data.toString());
                // The row is full width and 75dp tall, converted to pixels for this screen; only
                // its margins depend on profit authority.
                RelativeLayout.LayoutParams pm = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(StoreoperationActivity.this, 75f));
                // With isHasProfitAuthority equal to 1 the profit box shows and two_lin gets 5dp
                // margins on both sides; any other value hides the box, shows the placeholder and
                // keeps only the right 5dp margin.
                if (dataJsonObj.getIntValue("isHasProfitAuthority")==1){
                    profit_rel.setVisibility(View.VISIBLE);
                    placeholder_rel.setVisibility(View.GONE);

                    pm.setMargins(DisplayUtil.dp2px(StoreoperationActivity.this, 5f), 0,DisplayUtil.dp2px(StoreoperationActivity.this, 5f), 0);
                    two_lin.setLayoutParams(pm);
                }else {
                    profit_rel.setVisibility(View.GONE);
                    placeholder_rel.setVisibility(View.VISIBLE);

                    pm.setMargins(0, 0,DisplayUtil.dp2px(StoreoperationActivity.this, 5f), 0);
                    two_lin.setLayoutParams(pm);
                }

                // Each value is shown as the raw string from the response, with no number
                // formatting applied here.
                totalAmoun_tv.setText(dataJsonObj.getString("totalAmount"));
                tradeCount_tv.setText(dataJsonObj.getString("tradeCount"));
                averageAmount_tv.setText(dataJsonObj.getString("averageAmount"));
                onLineTradeAmount_tv.setText(dataJsonObj.getString("onLineTradeAmount"));
                onLineTradeCount_tv.setText(dataJsonObj.getString("onLineTradeCount"));
                offLineTradeAmount_tv.setText(dataJsonObj.getString("offLineTradeAmount"));
                offLineTradeCount_tv.setText(dataJsonObj.getString("offLineTradeCount"));
                weChatTradeAmount_tv.setText(dataJsonObj.getString("weChatTradeAmount"));
                weChatTradeCount_tv.setText(dataJsonObj.getString("weChatTradeCount"));
                aliTradeAmount_tv.setText(dataJsonObj.getString("aliTradeAmount"));
                aliTradeCount_tv.setText(dataJsonObj.getString("aliTradeCount"));


                cashTradeAmount_tv.setText(dataJsonObj.getString("cashTradeAmount"));
                cashTradeCount_tv.setText(dataJsonObj.getString("cashTradeCount"));
                couponAmount_tv.setText(dataJsonObj.getString("couponAmount"));
                couponCount_tv.setText(dataJsonObj.getString("couponCount"));
                reductionAmount_tv.setText(dataJsonObj.getString("reductionAmount"));
                reductionCount_tv.setText(dataJsonObj.getString("reductionCount"));
                handAmount_tv.setText(dataJsonObj.getString("handAmount"));
                handCount_tv.setText(dataJsonObj.getString("handCount"));
                refundAmount_tv.setText(dataJsonObj.getString("refundAmount"));
                refundCount_tv.setText(dataJsonObj.getString("refundCount"));
                transferInCount_tv.setText(dataJsonObj.getString("transferInCount"));
                callOutCount_tv.setText(dataJsonObj.getString("callOutCount"));
                profitAmount_tv.setText(dataJsonObj.getString("profitAmount"));



                deliveryDiscountLastMoney_tv.setText(dataJsonObj.getString("deliveryDiscountLastMoney"));
                deliveryOriginalPrice_tv.setText(dataJsonObj.getString("deliveryOriginalPrice"));
                deliveryDiscountPrice_tv.setText(dataJsonObj.getString("deliveryDiscountPrice"));
                deliveryOrderNum_tv.setText(dataJsonObj.getString("deliveryOrderNum"));


            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    /**
     * Builds the typeface once and shares it across the figure views. createFromAsset throws if
     * the font file is missing from assets, and init runs this before the first figures arrive.
     */
    private void setFont() {
        //用字体文件名初始化
        Typeface fontType = Typeface.createFromAsset(getAssets(), "font/DINCond-Bold.otf");
        totalAmoun_tv.setTypeface(fontType);
        tradeCount_tv.setTypeface(fontType);
        averageAmount_tv.setTypeface(fontType);
        onLineTradeAmount_tv.setTypeface(fontType);
        onLineTradeCount_tv.setTypeface(fontType);
        offLineTradeAmount_tv.setTypeface(fontType);
        offLineTradeCount_tv.setTypeface(fontType);
        weChatTradeAmount_tv.setTypeface(fontType);
        weChatTradeCount_tv.setTypeface(fontType);
        aliTradeAmount_tv.setTypeface(fontType);
        aliTradeCount_tv.setTypeface(fontType);
        cashTradeAmount_tv.setTypeface(fontType);
        cashTradeCount_tv.setTypeface(fontType);
        couponAmount_tv.setTypeface(fontType);
        couponCount_tv.setTypeface(fontType);
        reductionAmount_tv.setTypeface(fontType);
        reductionCount_tv.setTypeface(fontType);
        handAmount_tv.setTypeface(fontType);
        handCount_tv.setTypeface(fontType);
        refundAmount_tv.setTypeface(fontType);
        refundCount_tv.setTypeface(fontType);
        transferInCount_tv.setTypeface(fontType);
        callOutCount_tv.setTypeface(fontType);
        profitAmount_tv.setTypeface(fontType);


        deliveryDiscountLastMoney_tv.setTypeface(fontType);
        deliveryOriginalPrice_tv.setTypeface(fontType);
        deliveryDiscountPrice_tv.setTypeface(fontType);
        deliveryOrderNum_tv.setTypeface(fontType);



    }
    /**
     * Inflates a fresh tip layout on every click and shows it below the tapped icon.
     */
    private void popWindow(ImageView img,String tip) {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_tips, null);//加载我们的布局
        mPopWindow = new PopupWindow(view);//设置view
        TextView tip_store_tv = view.findViewById(R.id.tip_store_tv);
        tip_store_tv.setText(tip);

        int[] location = new int[2];
        img.getLocationOnScreen(location);
        /*
         * 设置属性
         */
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setFocusable(true);     //获取焦点，意思就是使其他View组件失效

        // Offsets are raw pixels, not dp: 75 to the left of and 10 below the anchor's bottom-left
        // corner.
        mPopWindow.showAsDropDown(img,-75, 10);

    }
    /*
     * 门店切换
     */
    private void storeSwitchList() {
        // Requests the store list with the saved token. On success the shared list is cleared and
        // refilled in response order, then the picker opens; an empty array leaves the list empty
        // and opens nothing. On error the message is toasted.
        Map<String, Object> map=new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.storeList(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                Object data = result.getData();
                String s = data.toString();
                // Clearing comes first because the adapter reads this same list, so rows and click
                // positions always match the latest response.
                storeListModelList.clear();
                JSONArray jsonArray=JSONArray.parseArray(s);
                if (jsonArray.size()>0){
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject object = (JSONObject) jsonArray.get(i);
                        String jsonStr = object.toJSONString();
                        // Each element is turned back into JSON text and bound to a StoreBean, one
                        // element at a time.
                        StoreBean storeListModel = JSON.parseObject(jsonStr, StoreBean.class);
                        storeListModelList.add(storeListModel);
                    }
                    getStoreListdialog();
                }


            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }
    /**
     * Shared by the fetch, the adapter and the row click listener, so a click position indexes
     * straight into it.
     */
    private  List<StoreBean> storeListModelList=new ArrayList<>();
    /**
     * Shows the store list from the top of the screen; the dialog is stored in mDialog so storeck
     * can close it after a pick.
     */
    private void getStoreListdialog() {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.view_storelist_dialog)//弹窗展示的view
                .setWindowBackgroundP(0.5f)//弹窗背景透明度 取值范围0~1
                .setCancelableOutSide(true)//点击dialog外部消失
                .setAnimStyle(R.style.dialog_animation)//动画
                .setBuildChildListener(new ZZDialog.BuildChildListener() {
                    @Override
                    public void buildChildView(IDialog dialog, View view, int layoutRes) {
                        mDialog = dialog;

                        mReleStorelist = view.findViewById(R.id.rele_storelist);
                        // The list view exists only once the dialog view is built, so the adapter
                        // is attached here.
                        initAdapter1();


                        view.findViewById(R.id.tips_tv).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.iv_close).setOnClickListener((v) -> dialog.dismiss());
                    }
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.TOP)
                .show();
    }
    /**
     * Highlighted row. initAdapter1 resets it to 0 each time the picker opens, so the first row
     * starts highlighted rather than the store last picked.
     */
    private int mposition = 0;
    /**
     * Null until a store row is picked; from then on it replaces the saved storeId in every
     * refetch.
     */
    private String pickedStoreId = null;
    /**
     * Returns the picked id, or the saved storeId while no row has been picked.
     */
    private String currentStoreId() {
        return pickedStoreId != null ? pickedStoreId : MainApplication.mSpUtils.getString("storeId");
    }
    /**
     * Acts only when the click came from a row's xuanzhong_lin view; other clicks are ignored.
     */
    private NewStoreListAdapter.OnItemClickListener storeck = new NewStoreListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, NewStoreListAdapter.ViewName viewName, int position) {
            if (view.getId() == R.id.xuanzhong_lin) {
                // Moves the highlight, shows the picked store's name as the title, then refetches
                // and closes the picker.
                mposition = position;
                storeListAdapter.setpositon(mposition);
                storeListAdapter.notifyDataSetChanged();

                tvRtTitle.setText(storeListModelList.get(position).getName());
                // Keeps the current dateType and, for a custom range, its dates, and uses the
                // picked store's id instead of the saved "storeId".
                pickedStoreId = storeListModelList.get(position).getStoreId();
                // For example, in day mode this sends ("1", "", "", id); after a confirmed custom
                // range it sends ("", endTime, startTime, id).
                channelStatistics(dateType,dateType.equals("")?endTime:"",dateType.equals("")?startTime:"",pickedStoreId);
                mDialog.dismiss();
            }
        }

        // Long presses do nothing here.
        @Override
        public void onItemLongClick(View view) {

        }
    };
    /**
     * Builds a new adapter over the shared list each time the picker opens, with the first row
     * highlighted and storeck as the click listener.
     */
    private void initAdapter1() {
        mposition=0;
        mReleStorelist.setLayoutManager(new LinearLayoutManager(this));
        storeListAdapter = new NewStoreListAdapter(StoreoperationActivity.this, storeListModelList);
        storeListAdapter.setOnItemClickListener(storeck);

        storeListAdapter.setpositon(mposition);
        //设置为垂直布局，这也是默认的
        mReleStorelist.setAdapter(storeListAdapter);
    }
}
