/*
 * Shows a store's staff performance ranking for a chosen period: today, the current month, or a
 * custom day range picked in a bottom calendar dialog. Each choice sets startTime, endTime and
 * dateType, then calls staffData. staffData sends those values with the stored store id and token
 * through the presenter, and on success parses the JSON payload into the list that fills the
 * RecyclerView. The signed-in staff's own entry is matched by the stored "id", highlighted in the
 * list and copied into a separate header area. The period fields are shared by the click handlers,
 * the calendar callbacks and the request, so each request uses whichever values were set last.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.gyf.barlibrary.ImmersionBar;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.StaffDataModel;
import com.cydarel.mdd.ykutils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description :个人业绩
 */

public class PerformanceRankingActivity extends BaseActivity implements CalendarView.OnCalendarInterceptListener,
        CalendarView.OnCalendarRangeSelectListener,
        CalendarView.OnMonthChangeListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;

    @BindView(R.id.rly_title)
    RelativeLayout rly_title;//安卓状态栏之上布局

    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.days_txt)
    TextView days_txt;//当天
    @BindView(R.id.mouth_txt)
    TextView mouth_txt;//按月
    @BindView(R.id.custom_txt)
    TextView custom_txt;// 自定义
    @BindView(R.id.data_zhanshi)
    TextView data_zhanshi;// 已选日期
    @BindView(R.id.worecord_recy)
    RecyclerView rlvLevel;
    private WoRecordAdapter woRecordAdapter;
    CalendarView mCalendarView;
    TextView    date_txt;
    @BindView(R.id.ranking_txt)
    TextView ranking_txt;
    @BindView(R.id.name_phone_tv)
    TextView name_phone_tv;
    @BindView(R.id.storeName)
    TextView storeName;
    @BindView(R.id.payeeAmount)
    TextView payeeAmount;
    @BindView(R.id.payeeCount)
    TextView payeeCount;
    @BindView(R.id.dangqian_tv)
    TextView dangqian_tv;
    @BindView(R.id.topthree_img)
    ImageView topthree_img;
    /**
     * Period code sent as dateType. The click handlers set "3" for the month, "1" for today, and
     * "" for a custom range.
     */
    private String dateType="3";
    /**
     * Request bounds in "yyyy-MM-dd HH:mm:ss" form. startTime normally ends in 00:00:00 and
     * endTime in 23:59:59.
     */
    private String startTime="";
    private String endTime="";
    private int position;
    private BaseAllPresenterImpl mBaseAllPresenter;
    private String newYear="";
    /**
     * Replaced as a whole by each successful response.
     */
    private List<StaffDataModel.ListBean> mList=new ArrayList<StaffDataModel.ListBean>();
    /**
     * Zero-padded month and day text, built in onCalendarRangeSelect.
     */
    private String mouthStr="";
    private String daysStr="";
    /**
     * Captured once in init, as "yyyy-MM" and "yyyy-MM-dd", and used only for the selected-date
     * label.
     */
    private String mouthDate;
    private String daysDate;
    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBarMarginTop(rly_title).statusBarColor(R.color.blue3a).init();
        // The presenter must be attached before initAdapter, because initAdapter sends the first
        // request.
        mBaseAllPresenter=new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        daysDate = formatter.format(date);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM");//设置日期格式
        mouthDate = df.format(new Date());// new Date()为获取当前系统时间
        data_zhanshi.setText("已选日期 "+mouthDate);
        initAdapter();
    }
    @Override
    public int getContentViewResId() {
        return R.layout.activity_performance_ranking;
    }
    @OnClick({R.id.iv_back, R.id.mouth_txt,R.id.custom_txt,R.id.days_txt})
    @Override
    public void onAllClick(View view) {
        // The base class handler runs before the buttons here are handled.
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.custom_txt:
                setcustom();
                break;
            case R.id.mouth_txt://按月
                // Month mode highlights the month button, resets the custom button's icon to
                // riliyj, and sends the whole current month as the range.
                dateType="3";
                mouth_txt.setTextColor(getResources().getColor(R.color.white));
                mouth_txt.setBackgroundResource(R.drawable.shape_3_b);
                days_txt.setTextColor(getResources().getColor(R.color.black));
                days_txt.setBackgroundResource(R.drawable.shape_3_w);
                custom_txt.setTextColor(getResources().getColor(R.color.black));
                custom_txt.setBackgroundResource(R.drawable.shape_3_w);
                data_zhanshi.setText("已选日期 "+mouthDate);
                Drawable img_right2 = getResources().getDrawable(R.mipmap.riliyj);
                img_right2.setBounds(0, 0, img_right2.getMinimumWidth(), img_right2.getMinimumHeight());
                custom_txt.setCompoundDrawables(img_right2, null, null, null);
                Date dt = new Date(System.currentTimeMillis());//获取当前时间
                SimpleDateFormat simpleDateformat = new SimpleDateFormat("yyyy-MM");//设置时间格式
                String nowDate = simpleDateformat.format(dt);
                setTimeMouth(nowDate);
                staffData(dateType,endTime,startTime,MainApplication.mSpUtils.getString("storeId"));
                break;
            case R.id.days_txt://按天
                // Day mode sends today from 00:00:00 to 23:59:59.
                dateType="1";
                days_txt.setTextColor(getResources().getColor(R.color.white));
                days_txt.setBackgroundResource(R.drawable.shape_3_b);
                mouth_txt.setTextColor(getResources().getColor(R.color.black));
                mouth_txt.setBackgroundResource(R.drawable.shape_3_w);
                custom_txt.setTextColor(getResources().getColor(R.color.black));
                custom_txt.setBackgroundResource(R.drawable.shape_3_w);
                Drawable img_right1 = getResources().getDrawable(R.mipmap.riliyj);
                img_right1.setBounds(0, 0, img_right1.getMinimumWidth(), img_right1.getMinimumHeight());
                custom_txt.setCompoundDrawables(img_right1, null, null, null);

                // The label shows the date captured in init, while the range below is built from
                // the clock at click time.
                data_zhanshi.setText("已选日期 "+daysDate);
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                Date date = new Date();
                date.setTime(System.currentTimeMillis());
                startTime=formatter.format(date) + " 00:00:00";
                endTime=formatter.format(date) + " 23:59:59";
                staffData(dateType,endTime,startTime,MainApplication.mSpUtils.getString("storeId"));
                break;
        }
    }
    /**
     * Takes "yyyy-MM" text; for example, month "05" becomes 5 via Integer.valueOf. Year and month
     * are passed to DateUtils, and the two returned dates become startTime with 00:00:00 and
     * endTime with 23:59:59.
     */
    private void setTimeMouth(String date) {
        String[] dateSplit = date.split("-");
        Date firstday = DateUtils.getSupportBeginDayofMonth(Integer.valueOf(dateSplit[0]), Integer.valueOf(dateSplit[1]));
        Date lastDay = DateUtils.getSupportEndDayofMonth(Integer.valueOf(dateSplit[0]), Integer.valueOf(dateSplit[1]));
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        startTime=formatter.format(firstday) + " 00:00:00";
        endTime=formatter.format(lastDay) + " 23:59:59";
    }
    private void setcustom(){
        // Clearing both bounds means the confirm button refuses until the calendar reports at
        // least a start day in this dialog.
        startTime="";
        endTime="";
        ZZDialog.Builder builder = new ZZDialog.Builder(this);
        builder.setDialogView(R.layout.dialog_custom)//自定义dialog的view
                .setWindowBackgroundP(0.5f)//背景透明度
                .setCancelableOutSide(true)//外部是否可以点击关闭
                .setAnimStyle(R.style.AnimUp)//底部弹窗动画
                .setBuildChildListener((dialog, view, currentIndex) -> {
                    mCalendarView = view.findViewById(R.id.calendarView);
                    date_txt=view.findViewById(R.id.date_txt);
                    mCalendarView.setOnCalendarRangeSelectListener(this);
                    mCalendarView.setOnMonthChangeListener(this);
                    // Selection is limited to days from this lower bound up to the current day.
                    mCalendarView.setRange(2000, 1, 1, mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay());
                    // Posting defers the scroll so it runs after the current UI work instead of
                    // during the dialog build.
                    mCalendarView.post(new Runnable() {
                        @Override
                        public void run() {
                            mCalendarView.scrollToCurrent();
                        }
                    });
                    //取消
                    view.findViewById(R.id.no_lin).setOnClickListener(v1 -> {
                        dialog.dismiss();
                    });
                    //确定
                    view.findViewById(R.id.ok_lin).setOnClickListener(v1 -> {
                        if(startTime.equals("")){
                            showtoas("请选择时间区间进行筛选");
                        }else{
                            if(endTime.equals("")){
                                // A single chosen day gives endTime equal to startTime, including
                                // its 00:00:00 time part.
                                endTime=startTime;
                            }
                            days_txt.setTextColor(getResources().getColor(R.color.black));
                            days_txt.setBackgroundResource(R.drawable.shape_3_w);
                            mouth_txt.setTextColor(getResources().getColor(R.color.black));
                            mouth_txt.setBackgroundResource(R.drawable.shape_3_w);
                            Drawable img_right3 = getResources().getDrawable(R.mipmap.s_rili);
                            img_right3.setBounds(0, 0, img_right3.getMinimumWidth(), img_right3.getMinimumHeight());
                            custom_txt.setCompoundDrawables(img_right3, null, null, null);
                            custom_txt.setTextColor(getResources().getColor(R.color.white));
                            custom_txt.setBackgroundResource(R.drawable.shape_3_b);
                            data_zhanshi.setText("已选日期 "+startTime+" - "+endTime);
                            // A custom range is sent with an empty dateType, so only the start and
                            // end dates describe the period.
                            dateType="";
                            staffData(dateType,endTime,startTime,MainApplication.mSpUtils.getString("storeId"));
                            dialog.dismiss();
                        }
                    });
                })
                .setScreenWidthP(1f)//宽度
                .setGravity(Gravity.BOTTOM)//底部显示
                .show();
    }
    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        // Returning false blocks no day from selection.
        return false;
    }
    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
    }
    @Override
    public void onMonthChange(int year, int month) {
        // Writes the dialog's year and month heading as the calendar pages.
        date_txt.setText(year + "年" + month + "月");
        newYear=year+"";
    }
    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {
    }
    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {
    }
    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
        // Pads single digits so the text matches the yyyy-MM-dd form used elsewhere; for example,
        // month 3 becomes "03" and day 15 stays "15".
        if(calendar.getMonth()<10){
            mouthStr="0"+calendar.getMonth();
        }else{
            mouthStr=calendar.getMonth()+"";
        }
        if(calendar.getDay()<10){
            daysStr="0"+calendar.getDay();
        }else{
            daysStr=calendar.getDay()+"";
        }
        // The first tap of a range (isEnd false) sets the start and clears any earlier end; the
        // closing tap sets the end with 23:59:59.
        if(!isEnd){
            startTime=calendar.getYear()+ "-" + mouthStr + "-" + daysStr+" 00:00:00";
            endTime="";
        }else{
            endTime=calendar.getYear()+ "-" + mouthStr + "-" + daysStr+" 23:59:59";
        }
    }
    private void initAdapter() {
        woRecordAdapter = new WoRecordAdapter(R.layout.layout_perrank_item, this);
        // The empty-data view is placed in the RecyclerView's parent and is shown while the list
        // has no items.
        woRecordAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        rlvLevel.setLayoutManager(new LinearLayoutManager(this));
        rlvLevel.setAdapter(woRecordAdapter);
        // The first request sends dateType "3" with today's start and end times.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        date.setTime(System.currentTimeMillis());
        startTime=formatter.format(date) + " 00:00:00";
        endTime=formatter.format(date) + " 23:59:59";
        staffData(dateType,endTime,startTime,MainApplication.mSpUtils.getString("storeId"));
    }
    class WoRecordAdapter extends BaseQuickAdapter<StaffDataModel.ListBean, BaseViewHolder> {
        private Context mContext;
        public WoRecordAdapter(int layoutResId, Context context) {
            super(layoutResId);
            mContext = context;
        }
        @Override
        protected void convert(BaseViewHolder helper, StaffDataModel.ListBean item) {
            // The layout position serves as the rank index: 0 is the top entry.
            int position = helper.getLayoutPosition();
            // Rows alternate backgrounds: even positions use wfb, odd positions use white.
            if(position%2==0){
                helper.getView(R.id.rank_bg_rel).setBackgroundResource(R.color.wfb);
            }else{
                helper.getView(R.id.rank_bg_rel).setBackgroundResource(R.color.white);
            }
            // The top three positions show a medal image in place of the number; for example,
            // position 1 gets two_yj.
            if(position<3){
                helper.getView(R.id.topthree_img).setVisibility(View.VISIBLE);
                helper.getView(R.id.ranking_txt).setVisibility(View.GONE);
                if(position==0){
                    helper.getView(R.id.topthree_img).setBackgroundResource(R.mipmap.one_yj);
                }else if(position==1){
                    helper.getView(R.id.topthree_img).setBackgroundResource(R.mipmap.two_yj);
                }else if(position==2){
                    helper.getView(R.id.topthree_img).setBackgroundResource(R.mipmap.three_yj);
                }
            }else{
                helper.getView(R.id.topthree_img).setVisibility(View.GONE);
                helper.getView(R.id.ranking_txt).setVisibility(View.VISIBLE);
                // Later ranks show position plus one, so position 3 displays "4".
                helper.setText(R.id.ranking_txt,position+1+"");
            }
            helper.setText(R.id.name_phone_tv,item.getStaffName()+"("+item.getLoginPhone()+")");
            helper.setText(R.id.storeName,item.getStoreName());
            helper.setText(R.id.payeeAmount,"¥ "+item.getPayeeAmount());
            helper.setText(R.id.payeeCount,item.getPayeeCount()+"");
            // Binding the signed-in staff's row also writes the same rank, details and colour into
            // the header area, each time that row is bound.
            if(item.getStaffId().equals(MainApplication.mSpUtils.getString("id"))){
                helper.setTextColor(R.id.name_phone_tv,getResources().getColor(R.color.color_39));
                helper.setTextColor(R.id.storeName,getResources().getColor(R.color.color_39));
                helper.setVisible(R.id.dangqian_tv,true);
                if(position<3){
                    topthree_img.setVisibility(View.VISIBLE);
                    ranking_txt.setVisibility(View.GONE);
                    if(position==0){
                        topthree_img.setBackgroundResource(R.mipmap.one_yj);
                    }else if(position==1){
                        topthree_img.setBackgroundResource(R.mipmap.two_yj);
                    }else if(position==2){
                        topthree_img.setBackgroundResource(R.mipmap.three_yj);
                    }
                }else{
                    topthree_img.setVisibility(View.GONE);
                    ranking_txt.setVisibility(View.VISIBLE);
                    ranking_txt.setText(position+1+"");
                }
                name_phone_tv.setText(item.getStaffName()+"("+item.getLoginPhone()+")");
                storeName.setText(item.getStoreName());
                payeeAmount.setText("¥ "+item.getPayeeAmount());
                payeeCount.setText(item.getPayeeCount()+"");
                name_phone_tv.setTextColor(getResources().getColor(R.color.color_39));
                storeName.setTextColor(getResources().getColor(R.color.color_39));
                dangqian_tv.setVisibility(View.VISIBLE);
            }else{
                // Other rows reset their colour and hide the current-user tag, because row views
                // are reused for different items.
                helper.setTextColor(R.id.name_phone_tv,getResources().getColor(R.color.black));
                helper.setTextColor(R.id.storeName,getResources().getColor(R.color.black));
                helper.setVisible(R.id.dangqian_tv,false);
            }
        }
    }

    /**
     * Parameter order is dateType, end, start, store id. Every caller passes endTime before
     * startTime to match it.
     */
    private void staffData(String dateType,String endDate,String startDate,String storeId){
        Map<String,Object> params=new HashMap<>();
        params.put("dateType",dateType);
        params.put("endDate",endDate);
        params.put("startDate",startDate);
        params.put("storeId",storeId);
        // The stored token travels in the same parameter map under the key "Authorization".
        params.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.staffData(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                Object data = result.getData();
                // getData() is turned into text with toString(), and Gson parses that text into
                // the model.
                StaffDataModel staffDataModel = new Gson().fromJson(data.toString(), StaffDataModel.class);
                mList=staffDataModel.getList();
                woRecordAdapter.setNewData(mList);
                // The own rank area follows the signed-in staff's row wherever it lies in the list (convert
                // reaches it only when that row is bound), and is emptied when the staff is not listed.
                int mine=-1;
                // The loop has no break, so if the id appears more than once, the last matching
                // index wins.
                for(int i=0;i<mList.size();i++){
                    if(mList.get(i).getStaffId().equals(MainApplication.mSpUtils.getString("id"))){
                        mine=i;
                    }
                }
                if(mine<0){
                    // When the staff is not listed, the header texts are cleared and the medal and
                    // tag are hidden; ranking_txt keeps whatever visibility it had.
                    ranking_txt.setText("");
                    name_phone_tv.setText("");
                    storeName.setText("");
                    payeeAmount.setText("");
                    payeeCount.setText("");
                    topthree_img.setVisibility(View.GONE);
                    dangqian_tv.setVisibility(View.GONE);
                }else{
                    StaffDataModel.ListBean item=mList.get(mine);
                    if(mine<3){
                        topthree_img.setVisibility(View.VISIBLE);
                        ranking_txt.setVisibility(View.GONE);
                        // Index 0 maps to one_yj, 1 to two_yj, and the remaining case, 2, to
                        // three_yj.
                        topthree_img.setBackgroundResource(mine==0?R.mipmap.one_yj:mine==1?R.mipmap.two_yj:R.mipmap.three_yj);
                    }else{
                        topthree_img.setVisibility(View.GONE);
                        ranking_txt.setVisibility(View.VISIBLE);
                        ranking_txt.setText(mine+1+"");
                    }
                    name_phone_tv.setText(item.getStaffName()+"("+item.getLoginPhone()+")");
                    storeName.setText(item.getStoreName());
                    payeeAmount.setText("¥ "+item.getPayeeAmount());
                    payeeCount.setText(item.getPayeeCount()+"");
                    name_phone_tv.setTextColor(getResources().getColor(R.color.color_39));
                    storeName.setTextColor(getResources().getColor(R.color.color_39));
                    dangqian_tv.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void error(String s) {
                // Any error message from the presenter is shown as a toast, and the list keeps its
                // previous data.
                showtoas(s);
            }
        });
    }
}
