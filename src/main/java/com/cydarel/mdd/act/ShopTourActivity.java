/*
 * Shows one store's tour records for a chosen month in a list, and lets the user mark every record
 * still needing restock as replenished in one request. init sets the month to the current yyyy-MM,
 * reads storeId from the launching Intent, sets up the adapter and calls refresh, which onResume
 * also calls. refresh runs GetData, whose success callback parses the returned JSON array into
 * stModelList and hands it to the adapter through setData. Picking a month in the date picker
 * rewrites dateMouth and reloads. The restock button scans stModelList, so it acts on whatever the
 * latest successful load returned.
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
import android.widget.Toast;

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

public class ShopTourActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mouth_txt)
    TextView mouth_txt;   // 选择日期的文字区域
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.mouthchoice_lin)
    LinearLayout mouthchoice_lin;  // 选择月份数值块
    @BindView(R.id.shoptour_level)
    RecyclerView shopTourlevel;   //中部RecyclerView
    private BaseAllPresenterImpl mBaseAllPresenter; //网络请求
    private CustomDatePicker mTimerPicker;    // 年月时间选择器
    private ShopTourAdapter shopTourAdapter;  // 巡店记录适配器
    private static final int PAGE_SIZE = 20;    // 默认的分页大小
    private String storeId ;   // 门店id
    @BindView(R.id.ll_buhuo)
    LinearLayout ll_buhuo;   // 一键补货数值
    private String dateMouth = "";    // 选择的时间段  格式是2011-08
    /**
     * Current month in the same yyyy-MM form as dateMouth, set once by getTime and used as the
     * latest month the picker allows.
     */
    private String todayDate = "";    // 今天的时间
    private int mNextRequestPage = 1;   // 页码
    /**
     * Sent unchanged as the storeTourStatus parameter of every GetData request.
     */
    private String storeTourStatus = "1" ;    // 巡店状态
    /**
     * Records from the latest successful load; cleared and refilled in GetData's success callback
     * and scanned by the restock button.
     */
    private List<StoreTourModel> stModelList = new ArrayList<>();
    /**
     * Ids collected by the restock button from records whose replenishStatus is 0; cleared and
     * rebuilt on each click.
     */
    private List<Integer> storeTourIdList = new ArrayList<>();

    @Override
    public int getContentViewResId() {
        return R.layout.activity_shop_tour;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("巡店记录");   //设置标题栏
        StautsBar(viTitle);   //设置状态栏
        mBaseAllPresenter = new BaseAllPresenterImpl();  // 网络请求
        mBaseAllPresenter.attachView(this);

        // Must run before the label is set, because dateMouth starts empty and the label would
        // otherwise read just the suffix.
        getTime();  // 拿到系统时间
        mouth_txt.setText(dateMouth+"月巡店记录");  // 设置选择月份的数值
        // getStringExtra returns null when the extra is absent, and that value is passed on into
        // every request map.
        storeId = getIntent().getStringExtra("storeId");   //  拿到门店id

        shopTourAdapter = new ShopTourAdapter(R.layout.item_shoptourrecord);    // 适配器
        // The empty view is inflated into the RecyclerView's parent, so it shows whenever the
        // adapter holds no records.
        shopTourAdapter.setEmptyView(R.layout.public_list_no_data2, (ViewGroup) shopTourlevel.getParent());     // 设置空数据提示
        shopTourlevel.setLayoutManager(new LinearLayoutManager(this));       //设置RecyclerView样式为线性
        shopTourlevel.setAdapter(shopTourAdapter);

        refresh();  // 联网请求数据
    }

    /**
     * Binds one StoreTourModel to a row: formatted date, restock label, star rating, and a click
     * that opens the details screen.
     */
    class ShopTourAdapter extends BaseQuickAdapter<StoreTourModel, BaseViewHolder> {

        private int mposinon;

        public ShopTourAdapter(int layoutResId) {
            super(layoutResId);
        }


       @Override
       protected void convert(BaseViewHolder helper, StoreTourModel item) {
             // createTime goes through two DataUtils conversions, and the result must match
             // yyyy-MM-dd HH:mm:ss for parse to succeed; on any exception the stack trace is
             // printed and the row's date label is not set.
             String activityStartTimes= DataUtils.getActivityStartTimes(item.getCreateTime());

            try {
                String newTime=DataUtils.formatTimeEight(activityStartTimes);
                SimpleDateFormat format =   new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = format.parse(newTime);
                SimpleDateFormat sdf = new SimpleDateFormat ("MM月dd日");
                String dateString = sdf.format(date);
                helper.setText(R.id.mouth_txt_item, dateString);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 如果是未补货则是需补货，是已补货则显示已补货
            helper.getView(R.id.isbuhuo_txt).setVisibility(View.VISIBLE);
            // Status 0 gives a red 需补货, 1 an empty grey label, and 2 a grey 已补货.
            if (item.getReplenishStatus() == 0){
                helper.setText(R.id.isbuhuo_txt,"需补货");
                helper.setTextColor(R.id.isbuhuo_txt, getResources().getColor(R.color.redFF0608));
            }else if (item.getReplenishStatus() == 1){
                helper.setText(R.id.isbuhuo_txt,"");
                helper.setTextColor(R.id.isbuhuo_txt, getResources().getColor(R.color.color_999999));
            }else if (item.getReplenishStatus() == 2){
                helper.setText(R.id.isbuhuo_txt,"已补货");
                helper.setTextColor(R.id.isbuhuo_txt, getResources().getColor(R.color.color_999999));
            }


            RatingBar starbar = helper.getView(R.id.star);  // 评级条
            LinearLayout dian = helper.getView(R.id.dian); // 点全部隐藏
            dian.setVisibility(View.GONE);
           // A record without an id draws zero stars while the number label still shows getStar();
           // both branches make the bar non-clickable so taps go to the card.
           if(item.getId() == null){
               // 评星部分
               starbar.setStar(0);
               starbar.setClickable(false);
               helper.setText(R.id.item_star_num,item.getStar()+"");

           }else {
               // 评星部分
               starbar.setStar(item.getStar());
               starbar.setClickable(false);
               helper.setText(R.id.item_star_num,item.getStar()+"");

           }

            // 触发事件
            helper.getView(R.id.card_shoptour).setOnClickListener( v -> {
              // Only records with an id open details, passing that id plus isbuhuobtn 1; others
              // only show a toast.
              if(item.getId() != null){
                  Intent intent = new Intent(ShopTourActivity.this, ShopTourDetailsActivity.class);
                  intent.putExtra("storeTourId",item.getId());
                  intent.putExtra("isbuhuobtn",1);
                  startActivity(intent);
              }else {
                  showtoas("暂无巡店记录");
              }
            });
        }

        public void getchange(int position){
            this.mposinon = position;
            notifyDataSetChanged();
        }

    }


    @Override
    @OnClick({R.id.iv_back, R.id.mouthchoice_lin,R.id.ll_buhuo})
    public void onAllClick(View view) {
        // Single handler for the three views bound to it; the restock case is the only one that
        // sends data.
        switch (view.getId()) {
            case R.id.iv_back:  // 返回
                finish();
                // Called after finish so the activity's exit uses these transition animations
                // instead of the default ones.
                overridePendingTransition(R.anim.tran_pre_enter,
                        R.anim.tran_pre_exit);
                break;
            case R.id.mouthchoice_lin:  // 日期
                // A new picker is built on every click, so it always starts from the current
                // dateMouth and range.
                initTimerPicker();
                mTimerPicker.show(dateMouth);
                break;
            case R.id.ll_buhuo:   // 一键补货的接口数值
                    // Only records with replenishStatus 0 are collected, and each id goes through
                    // Integer.parseInt, so ids must be decimal integer strings.
                    storeTourIdList.clear();
                    for (int i = 0;i < stModelList.size();i++){
                        // 如果是未补货则是需补货
                        if (stModelList.get(i).getReplenishStatus() == 0){
                            storeTourIdList.add(Integer.parseInt(stModelList.get(i).getId()));
                        }
                    }
                    if(storeTourIdList.size() == 0){
                        Toast.makeText(this,"暂无可补货记录",Toast.LENGTH_SHORT).show();
                    }else {
                        // For ids 12 and 15, toString gives "[12, 15]"; stripping both brackets
                        // leaves "12, 15", which is sent as storeTourIdStr.
                        String cityHobby = storeTourIdList.toString();
                        cityHobby =    cityHobby.toString().replace("[", "");   //将标记去掉
                        cityHobby =    cityHobby.toString().replace("]", "");  //将标记去掉
                        Log.i("storeTourIdList=======------",cityHobby);
                        oneClickReplenishment(cityHobby);
                    }

        }
    }

    //拿当前时间
    private void getTime() {
        // 格式是yyyy-MM
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM");
        // Both fields get the same month here; only dateMouth changes later, when a month is
        // picked.
        dateMouth = sDateFormat.format(new java.util.Date());
        todayDate = sDateFormat.format(new java.util.Date());
    }

    // 初始化年月选择器
    private void initTimerPicker() {

        // On selection, long2Str turns the timestamp into the new dateMouth, then the label is
        // updated and the list reloaded for that month.
        mTimerPicker = new CustomDatePicker(this, "选择年月", new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // 拿到选择的时间
                dateMouth = DateFormatUtils.long2Str(timestamp, false, true);
                mouth_txt.setText(dateMouth+"月巡店记录");   // 顶部计算时间数值
                // 网络请求
                refresh();
            }
        },  "2000-01", todayDate); // 可选时间段为 2000-01 ～ 当前月份
        mTimerPicker.setCancelable(true);
        mTimerPicker.setCanShowPreciseTime(false, true);
        mTimerPicker.setScrollLoop(true);
        mTimerPicker.setCanShowAnim(true);
    }


    // 网络请求
    private void refresh() {
        Log.i("okgoooooooooo", "2");
        // Always requests in refresh mode, so the adapter's data is replaced rather than appended.
        GetData(true,dateMouth,storeId,storeTourStatus);  // 获取巡店数据

    }

    // 网络请求---巡店记录
    private void GetData(boolean isRefresh,String date,String storeId,String storeTourStatus) {
        Map<String, Object> bodyparams = new HashMap<>();   //请求部分
        bodyparams.put("date", date);
        bodyparams.put("storeId", storeId);
        bodyparams.put("storeTourStatus", storeTourStatus);
        // The token is read from stored preferences under tokenId and travels in the same map as
        // the query values.
        bodyparams.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        mBaseAllPresenter.getstoreTour(bodyparams, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                Object data = result.getData();

                // The payload is taken as a JSON array; each element is re-serialized and parsed
                // into a StoreTourModel.
                JSONArray object = JSONArray.parseArray(data.toString());//直接使用格式化工具(格式化字符串转对象)
                // Cleared only on success, so an error leaves the previous list and adapter
                // content in place.
                stModelList.clear();
                if (object.toString() != null) {
                    if (object.size() > 0) {

                        for (int i = 0; i < object.size(); i++) {
                            JSONObject getconnt = (JSONObject) object.get(i);
                            String store = getconnt.toJSONString();
                            StoreTourModel model = JSON.parseObject(store, StoreTourModel.class);   //直接使用格式化工具(格式化为对象)
                            stModelList.add(model);
                        }
                    }
                }
                // Passes the shared stModelList itself, so an empty result shows the empty view.
                setData(isRefresh, stModelList);


            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    private void setData(boolean isRefresh, List<StoreTourModel> data) {
       // Nothing is done when isRefresh is false; every caller in this class passes true.
       if(isRefresh){
           shopTourAdapter.setNewData(data);
           shopTourAdapter.loadMoreComplete();
       }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each resume, so the list reflects any changes made in the details screen.
        refresh();
    }


    //一键补货
    private void oneClickReplenishment(String tourId) {

        Map<String, Object> bodyparams = new HashMap<>();
        bodyparams.put("storeTourIdStr", tourId);
        bodyparams.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.putreplenish(bodyparams, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                Object data = result.getData();
                String subjson = data.toString();
                int code =  result.getCode();
                String msg =  result.getMessage();
                // Only code 200 counts as success and triggers a reload of the current month; any
                // other code shows the server message.
                if(code == 200){
                    Toast.makeText(ShopTourActivity.this,"一键补货成功",Toast.LENGTH_SHORT).show();
                    GetData(true,dateMouth,storeId,storeTourStatus);
                }else {
                    Toast.makeText(ShopTourActivity.this,msg,Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

}
