/*
 * Shows one store's tour records for a chosen month, filtered by tour status, in a RecyclerView.
 * init reads the store id from the launching intent, captures the current year-month and triggers
 * the first load. The status tabs and the month picker change the shared dateMouth and
 * storeTourStatus fields and then call refresh, which sends both filters, the store id and the
 * saved token through the presenter. A successful reply is parsed into StoreTourModel rows that
 * replace the adapter's data. The inner adapter draws each row and opens the detail screen for
 * rows that carry an id.
 */
package com.cydarel.mdd.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.StoreTourModel;
import com.cydarel.mdd.view.RatingBar;
import com.cydarel.mdd.view.datepicker.CustomDatePicker;
import com.cydarel.mdd.view.datepicker.DateFormatUtils;
import com.cydarel.mdd.ykutils.DataUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 巡店记录
 */

public class ShopTourRecordAct extends BaseActivity {

    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mouthchoice_lin)
    LinearLayout mouthchoice_lin;
    @BindView(R.id.mouth_txt)
    TextView mouth_txt;
    @BindView(R.id.shoptour_level)
    RecyclerView shopTourlevel;

    private BaseAllPresenterImpl mBaseAllPresenter;
    private CustomDatePicker mTimerPicker;
    /**
     * Selected month in yyyy-MM form; it is sent as the date filter and shown in the header, so
     * both must change together, as the picker callback does.
     */
    private String dateMouth = "";
    /**
     * Current month, captured once in init and passed to the picker as its second month argument.
     */
    private String todayDate = "";
    private int mNextRequestPage = 1;
    private static final int PAGE_SIZE = 20;
    private ShopTourAdapter shopTourAdapter;
    /**
     * Taken from the intent extra storeId; if the extra is absent it is put into the request map
     * as null.
     */
    private String storeId;
    /**
     * Status filter code. The click handler maps the all tab to 0, patrolled to 1 and not
     * patrolled to 2, so the first load in init uses the patrolled value.
     */
    private String storeTourStatus = "1";
    @BindView(R.id.all_lin)
    LinearLayout all_lin;
    @BindView(R.id.patrolled_lin)
    LinearLayout patrolled_lin;
    @BindView(R.id.nopatrol_lin)
    LinearLayout nopatrol_lin;
    @BindView(R.id.yixun_lin)
    LinearLayout yixun_lin;
    @BindView(R.id.weixun_lin)
    LinearLayout weixun_lin;
    @BindView(R.id.allk_lin)
    LinearLayout allk_lin;
    @BindView(R.id.allbtn_txt)
    TextView allbtn_txt;
    @BindView(R.id.weixun_txt)
    TextView weixun_txt;
    @BindView(R.id.yixun_txt)
    TextView yixun_txt;
    /**
     * Reused list of parsed rows; it is cleared and refilled on every successful reply, then
     * handed to the adapter.
     */
    private List<StoreTourModel> stModelList = new ArrayList<>();


    /**
     * Runs in this order because getTime must fill dateMouth before the header text is built, and
     * the adapter must be attached before refresh delivers data.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("巡店记录");
        StautsBar(viTitle);
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);
        getTime();
        mouth_txt.setText(dateMouth+"月巡店记录");
        storeId=getIntent().getStringExtra("storeId");
        shopTourAdapter = new ShopTourAdapter(R.layout.item_shoptourrecord);
        // The empty view is parented to the RecyclerView's parent, so an empty reply shows the
        // no-data layout instead of a blank list.
        shopTourAdapter.setEmptyView(R.layout.public_list_no_data2, (ViewGroup) shopTourlevel.getParent());
        shopTourlevel.setLayoutManager(new LinearLayoutManager(this));
        shopTourlevel.setAdapter(shopTourAdapter);
        refresh();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_shoptour_record;
    }

    /**
     * Clicks arrive on the outer all, patrolled and not-patrolled containers, while highlighting
     * is applied to the inner allk, yixun and weixun views. The chosen one gets the selected
     * background and white text; the other two get the plain background and black text.
     */
    @OnClick({R.id.all_lin, R.id.patrolled_lin, R.id.nopatrol_lin, R.id.mouthchoice_lin, R.id.iv_back})
    @Override
    public void onAllClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                // Applies the back-navigation animation pair right after finish.
                overridePendingTransition(R.anim.tran_pre_enter,R.anim.tran_pre_exit);
                break;
            case R.id.mouthchoice_lin:
                // A new picker is built on every open, so it carries the current callback and
                // todayDate, and it opens on the currently selected month.
                initTimerPicker();
                mTimerPicker.show(dateMouth);
                break;
            case R.id.all_lin://全部
                storeTourStatus = "0";
                refresh();
                allk_lin.setBackgroundResource(R.drawable.shape_allrecords);
                yixun_lin.setBackgroundResource(R.drawable.shape_allno);
                weixun_lin.setBackgroundResource(R.drawable.shape_allno);
                allbtn_txt.setTextColor(getResources().getColor(R.color.white));
                yixun_txt.setTextColor(getResources().getColor(R.color.color_font_black));
                weixun_txt.setTextColor(getResources().getColor(R.color.color_font_black));
                break;
            case R.id.patrolled_lin://已巡店
                storeTourStatus = "1";
                yixun_lin.setBackgroundResource(R.drawable.shape_allrecords);
                allk_lin.setBackgroundResource(R.drawable.shape_allno);
                weixun_lin.setBackgroundResource(R.drawable.shape_allno);
                allbtn_txt.setTextColor(getResources().getColor(R.color.color_font_black));
                yixun_txt.setTextColor(getResources().getColor(R.color.white));
                weixun_txt.setTextColor(getResources().getColor(R.color.color_font_black));
                refresh();
                break;
            case R.id.nopatrol_lin://未巡店
                storeTourStatus = "2";
                weixun_lin.setBackgroundResource(R.drawable.shape_allrecords);
                allk_lin.setBackgroundResource(R.drawable.shape_allno);
                yixun_lin.setBackgroundResource(R.drawable.shape_allno);
                allbtn_txt.setTextColor(getResources().getColor(R.color.color_font_black));
                yixun_txt.setTextColor(getResources().getColor(R.color.color_font_black));
                weixun_txt.setTextColor(getResources().getColor(R.color.white));
                refresh();
                break;

            default:
                break;
        }

    }

    /**
     * Both fields get the same yyyy-MM string. dateMouth later changes with the picker, while
     * todayDate keeps the month the screen was opened in.
     */
    private void getTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        dateMouth = sdf.format(new Date());
        todayDate = sdf.format(new Date());//当前年月
    }

    /**
     * 日期选择器
     */
    private void initTimerPicker() {
        // On selection the timestamp becomes the new dateMouth, the header is rewritten and the
        // list reloaded. The fixed 2000-01 string and todayDate are passed as the picker's two
        // month arguments.
        mTimerPicker = new CustomDatePicker(this, "选择年月", new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {

                dateMouth = DateFormatUtils.long2Str(timestamp, false, true);
                mouth_txt.setText(dateMouth + "月巡店记录");
                refresh();
            }
        }, "2000-01", todayDate);
        mTimerPicker.setCancelable(true);
        mTimerPicker.setCanShowPreciseTime(false, true);
        mTimerPicker.setScrollLoop(true);
        mTimerPicker.setCanShowAnim(true);
    }


    /**
     * Always requests with isRefresh true, so setData replaces the list rather than appending to
     * it.
     */
    private void refresh() {
        Log.i("okgoooooooooo","2");
        GetData(true, dateMouth,storeId,storeTourStatus);
    }
    /**
     * 店铺巡店计划
     */
    private void GetData(boolean isRefresh, String date,String storeId,String storeTourStatus) {
        // All four parameters, including the Authorization token read from shared preferences,
        // travel in one map to getstoreTour.
        Map<String, Object> map = new HashMap<>();
        map.put("date", date);
        map.put("storeId", storeId);
        map.put("storeTourStatus", storeTourStatus);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.getstoreTour(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                // The reply's data must be a JSON array. Its string form is parsed with fastjson,
                // and each element is serialised again and bound to StoreTourModel one by one.
                Object data = loginModel.getData();
                JSONArray jsonArray = JSONArray.parseArray(data.toString());
                // Clearing before the loop means an empty array yields an empty list, which shows
                // the empty view rather than the previous month's rows.
                stModelList.clear();
                if (jsonArray.toString() != null) {
                    if (jsonArray.size() > 0) {
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JSONObject joson = (JSONObject) jsonArray.get(i);
                            String json = joson.toJSONString();
                            StoreTourModel Model = JSON.parseObject(json, StoreTourModel.class);
                            stModelList.add(Model);
                        }
                    }
                }
                setData(isRefresh,stModelList);
            }

            @Override
            public void error(String msg) {
                // On failure only a toast appears, and the list keeps whatever it showed before.
                showtoas(msg);
            }
        });

    }

    /**
     * Does nothing when isRefresh is false. With true, it replaces the adapter's data and closes
     * any pending load-more state.
     */
    private void setData(boolean isRefresh,List<StoreTourModel> stModelList){
        if (isRefresh){
            shopTourAdapter.setNewData(stModelList);
            shopTourAdapter.loadMoreComplete();
        }
    }

    /**
     * Row adapter for StoreTourModel items, inflated from item_shoptourrecord.
     */
    class ShopTourAdapter extends BaseQuickAdapter<StoreTourModel, BaseViewHolder> {
        private int mposinon;

        public ShopTourAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, StoreTourModel item) {
            // createTime passes through two DataUtils conversions and must come out as yyyy-MM-dd
            // HH:mm:ss. It is then reformatted as a month-day label, and any failure along the way
            // blanks the label instead of breaking the row.
            String activityStartTimes = DataUtils.getActivityStartTimes(item.getCreateTime());
            try {
                String timeEight = DataUtils.formatTimeEight(activityStartTimes);
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = df.parse(timeEight);
                SimpleDateFormat df2 = new SimpleDateFormat("MM月dd日");
                helper.setText(R.id.mouth_txt_item, df2.format(date));
            } catch (Exception e) {
                helper.setText(R.id.mouth_txt_item, "");
                e.printStackTrace();
            }

            RatingBar star = helper.getView(R.id.star);
            LinearLayout dian = helper.getView(R.id.dian);
            // A non-null id marks an existing record: its star value is drawn and a blue dot is
            // shown. Without an id the bar shows zero stars and a yellow dot, though the number
            // label still prints item.getStar(). In both cases the bar is made non-clickable, so
            // it only displays.
            if (item.getId()!=null) {
                star.setStar(item.getStar());
                star.setClickable(false);
                helper.setText(R.id.item_star_num,String.valueOf(item.getStar()));
                dian.setBackgroundResource(R.drawable.bluedian);
            } else {
                star.setStar(0);
                star.setClickable(false);
                helper.setText(R.id.item_star_num,String.valueOf(item.getStar()));
                dian.setBackgroundResource(R.drawable.yelldian);
            }



            // Tapping a card opens ShopTourDetailsActivity only for rows with an id, passing that
            // id as storeTourId with isbuhuobtn set to 0; rows without an id ignore the tap.
            helper.getView(R.id.card_shoptour).setOnClickListener(v -> {
                if (item.getId()!=null) {
                    Intent intent = new Intent(ShopTourRecordAct.this, ShopTourDetailsActivity.class);
                    intent.putExtra("storeTourId", item.getId());
                    intent.putExtra("isbuhuobtn", 0);
                    startActivity(intent);
                }
            });

        }

        /**
         * Stores the given position in mposinon and rebinds every row.
         */
        public void getchange(int position) {
            this.mposinon = position;
            notifyDataSetChanged();
        }

    }

}
