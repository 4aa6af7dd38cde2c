/*
 * Shows one month's quota records for change type 1 in a paged pull-to-refresh list. A pull or a
 * month picked in the date picker resets the page counter to 1 and calls GetData with isRefresh
 * true, which replaces the list. A load-more pull advances the counter and appends the next page
 * while the counter does not pass totalPage from the last reply. The adapter shares the list by
 * reference, and dateDay, the chosen "yyyy-MM" month, is the search month for every request.
 */
package com.cydarel.mdd.act.recharge.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseFragment;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cydarel.mdd.R;
import com.cydarel.mdd.adapter.AddDetailsAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.QuotaFlowModel;
import com.cydarel.mdd.view.datepicker.CustomDatePicker;
import com.cydarel.mdd.view.datepicker.DateFormatUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddDetailsFragment extends BaseFragment {
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.mouth_txt)
    TextView mouth_txt;
    @BindView(R.id.nodata_lin)
    LinearLayout nodata_lin;
    @BindView(R.id.monthquotaintv)
    TextView monthquotaintv;
    @BindView(R.id.mouth_lin)
    LinearLayout mouth_lin;
    private AddDetailsAdapter addDetailsAdapter;
    private final static int PAGE_SIZE = 20;
    /**
     * 1-based number of the page last asked for. Refreshes and month changes reset it to 1;
     * load-more raises it by one before comparing it with totalPage.
     */
    private int mNextRequestPage = 1;
    private  BaseAllPresenterImpl baseAllPresenter;
    /**
     * The same list instance is handed to the adapter in initNewAdapter, and GetData clears and
     * fills it in place.
     */
    private List<QuotaFlowModel> quotaFlowModelList = new ArrayList<>();
    /**
     * Sent as searchMonth. It starts empty, getTime sets it, and each picker selection replaces
     * it.
     */
    private String dateDay = "";
    /**
     * Current month as formatted by getTime. It is compared with each selection to choose the
     * label text and serves as the picker's upper bound.
     */
    private String todayDate = "";
    private CustomDatePicker mTimerPicker;
    /**
     * Page count from the latest successful reply. It is 0 until then, so a load-more before any
     * reply stops at once, because 2 <= 0 fails.
     */
    private int totalPage;
    @Override
    public int getLayoutResId() {
        return R.layout.layout_adddetails;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The presenter must be attached and the adapter built before autoRefresh, because the
        // refresh listener calls GetData, which uses both.
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        setPullRefresher();
        initNewAdapter();
        refreshLayout.autoRefresh();
        getTime();
    }
    private void initNewAdapter() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        addDetailsAdapter = new AddDetailsAdapter(getActivity(),quotaFlowModelList);
        recycler.setAdapter(addDetailsAdapter);
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
    }

    @Override
    protected void lazyLoad() {

    }
    private void setPullRefresher() {
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the refresh header after 1000 ms whatever the request outcome; the rows
                // change only when GetData's callback runs.
                AddDetailsFragment.this.refreshLayout.finishRefresh(1000);
                mNextRequestPage = 1;
                GetData(true, 1,mNextRequestPage,PAGE_SIZE, dateDay);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // The counter moves before the check. With totalPage 3 and page 3 shown, a pull
                // makes it 4, 4 <= 3 fails, and loading ends. Only a refresh or a new month sets
                // it back to 1.
                mNextRequestPage += 1;
                if(mNextRequestPage<=totalPage){
                    GetData(false, 1,  mNextRequestPage,PAGE_SIZE, dateDay);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    Toast.makeText(getActivity(), "暂无更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    @OnClick({R.id.mouth_txt, R.id.mouth_lin})
    @Override
    public void onAllClick(View view) {
        // The month label and its surrounding row both open the picker. A new picker is built on
        // each tap and preselects the month held in dateDay.
        switch (view.getId()) {
            case R.id.mouth_txt:
            case R.id.mouth_lin:
                initEndTimerPicker();
                mTimerPicker.show(dateDay);
                break;
        }
    }

    private void getTime(){
        // Both fields get the same "yyyy-MM" string, so a selection can be matched to the current
        // month by plain string equality.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM");
        dateDay = sdf.format(new Date());
        todayDate = sdf.format(new Date());
    }
    private void initEndTimerPicker() {
        // The picker range runs from this fixed start month up to todayDate, so no later month can
        // be chosen.
        String beginTime = "2000-01";
        mTimerPicker = new CustomDatePicker(getActivity(), "选择年月", new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                dateDay = DateFormatUtils.long2Str(timestamp, false, true);
                if(dateDay.equals(todayDate)){
                    mouth_txt.setText("本月");
                }else{
                    mouth_txt.setText(dateDay);
                }
                mNextRequestPage = 1;
                // Reopens load-more, which finishLoadMoreWithNoMoreData may have closed while the
                // previous month was shown.
                refreshLayout.setNoMoreData(false);
                GetData(true, 1,mNextRequestPage,PAGE_SIZE, dateDay);
            }
        }, beginTime, todayDate);
        mTimerPicker.setCancelable(true);
        // 不显示时和分
        mTimerPicker.setCanShowPreciseTime(false,true);
        mTimerPicker.setScrollLoop(true);
        mTimerPicker.setCanShowAnim(true);
    }

    /**
     * 我的额度接口
     */
    private  void GetData( boolean isRefresh, int changeType, int pageNum, int pageSize,String searchMonth) {
        // One map carries the paging values, the change type, the month and the token stored under
        // tokenId to the presenter's quotaFlow.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("changeType", changeType);
        map.put("searchMonth", searchMonth);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.quotaFlow(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                // The reply data is turned into text and parsed again as JSON to read totalPage,
                // the month's total and the record list.
                JSONObject jsonObject = JSONObject.parseObject(loginModel.getData().toString());
                totalPage = jsonObject.getInteger("totalPage");
                String monthquotain = jsonObject.getString("currentMonthQuotaIn");
                if(monthquotain==null){
                    monthquotaintv.setText("本月入账"+ ": 无");
                }else {
                    monthquotaintv.setText("本月入账"+ ":" + jsonObject.getString("currentMonthQuotaIn"));
                }
                String list = jsonObject.getString("list");
                JSONArray jsonArray = null;
                jsonArray = JSONArray.parseArray(list);
                // Only a refresh clears the old rows and switches between the list and the no-data
                // layout. A load-more reply, even an empty one, just appends and leaves visibility
                // as it was.
                if(isRefresh){
                    if(quotaFlowModelList.size()>0){
                        quotaFlowModelList.clear();
                    }
                    if(jsonArray.size()>0){
                        recycler.setVisibility(View.VISIBLE);
                        nodata_lin.setVisibility(View.GONE);
                    }else {
                        recycler.setVisibility(View.GONE);//隐藏列表布局
                        nodata_lin.setVisibility(View.VISIBLE);//显示无数据布局
                    }
                }
                if(jsonArray.size()>0){

                    for(int i=0;i<jsonArray.size();i++){
                        // Each element is written back to JSON text and then bound to
                        // QuotaFlowModel by fastjson, which fills the fields whose names match its
                        // keys.
                        JSONObject jsonObject1 = (JSONObject) jsonArray.get(i);
                        String data = jsonObject1.toJSONString();
                        QuotaFlowModel quotaFlowModel = JSON.parseObject(data, QuotaFlowModel.class);
                        quotaFlowModelList.add(quotaFlowModel);
                    }
                }
                // setData receives the list the adapter already holds; notifyDataSetChanged then
                // redraws every row.
                addDetailsAdapter.setData(quotaFlowModelList);
                addDetailsAdapter.notifyDataSetChanged();

            }

            @Override
            public void error(String message) {
                // On error, the message is shown. The list and totalPage keep their values, and a
                // failed load-more steps the page counter back so the same page is requested again,
                // unless a refresh or a new month has reset the counter meanwhile.
                if(!isRefresh && mNextRequestPage == pageNum){
                    mNextRequestPage = pageNum - 1;
                }
                showtoas(message);
            }
        });

    }


}
