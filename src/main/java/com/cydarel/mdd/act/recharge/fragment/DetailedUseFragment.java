/*
 * Works like AddDetailsFragment but sends change type 2, uses DetailedUseAdapter and its own
 * layout, and puts a different prefix on the month total label. A pull-to-refresh or a month
 * chosen in the picker resets mNextRequestPage to 1 and reloads with isRefresh true. A load-more
 * pull raises the page and appends while it stays within totalPage. GetData builds the request
 * map, and its callback rewrites the shared list the adapter displays.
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
import com.cydarel.mdd.adapter.DetailedUseAdapter;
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

public class DetailedUseFragment extends BaseFragment {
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
    private DetailedUseAdapter detailedUseAdapter;
    private final static int PAGE_SIZE = 20;
    /**
     * Page last requested, counted from 1. A reload sets it to 1, and load-more increments it
     * before checking it against totalPage.
     */
    private int mNextRequestPage = 1;
    private  BaseAllPresenterImpl baseAllPresenter;
    /**
     * Shared by reference with detailedUseAdapter, so the rows shown are whatever GetData leaves
     * in this list.
     */
    private List<QuotaFlowModel> quotaFlowModelList = new ArrayList<>();
    /**
     * Month sent as searchMonth. It is empty until getTime runs and afterwards holds the last
     * month chosen in the picker.
     */
    private String dateDay = "";
    private String todayDate = "";
    private CustomDatePicker mTimerPicker;
    /**
     * Total page count from the last successful reply. A failed request leaves it unchanged, and
     * it is 0 before any reply.
     */
    private int totalPage;
    @Override
    public int getLayoutResId() {
        return R.layout.layout_detaileduse;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Attaching the presenter and building the adapter must come before autoRefresh, because
        // the refresh listener goes straight to GetData.
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        setPullRefresher();
        initNewAdapter();
        refreshLayout.autoRefresh();
        getTime();
    }

    private void initNewAdapter() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        detailedUseAdapter = new DetailedUseAdapter(getActivity(),quotaFlowModelList);
        recycler.setAdapter(detailedUseAdapter);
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
                // The header closes after a fixed 1000 ms delay, not when the reply arrives.
                DetailedUseFragment.this.refreshLayout.finishRefresh(1000);
                mNextRequestPage = 1;
                GetData(true, 2,mNextRequestPage,PAGE_SIZE, dateDay);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // Example: with totalPage 2, the first load-more asks for page 2. The next one
                // makes the counter 3, 3 <= 2 fails, and the layout is told there is no more data.
                mNextRequestPage += 1;
                if(mNextRequestPage<=totalPage){
                    GetData(false, 2,  mNextRequestPage,PAGE_SIZE, dateDay);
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
        // Either the month text or its row opens a freshly built picker, positioned at the month
        // currently in dateDay.
        switch (view.getId()) {
            case R.id.mouth_txt:
            case R.id.mouth_lin:
                initEndTimerPicker();
                mTimerPicker.show(dateDay);
                break;
        }
    }

    private void getTime(){
        // dateDay and todayDate start equal, so the label logic in onTimeSelected treats the first
        // screen as the current month.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM");
        dateDay = sdf.format(new Date());
        todayDate = sdf.format(new Date());
    }
    private void initEndTimerPicker() {
        // Together with todayDate as the end, this bounds the selectable range and keeps later
        // months out of reach.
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
                // Clears any no-more-data state left by the previous month, so load-more works
                // again for the new one.
                refreshLayout.setNoMoreData(false);
                GetData(true, 2,mNextRequestPage,PAGE_SIZE, dateDay);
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
        // The request always uses the change type passed in, which is 2 at both call sites in this
        // class.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("changeType", changeType);
        map.put("searchMonth", searchMonth);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.quotaFlow(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                JSONObject jsonObject = JSONObject.parseObject(loginModel.getData().toString());
                // Read on every reply, including load-more pages, so the limit for later pulls
                // follows the server's latest count.
                totalPage = jsonObject.getInteger("totalPage");
                // The total under this screen's label comes from the same currentMonthQuotaIn key
                // that AddDetailsFragment reads; a missing key shows fixed fallback text instead
                // of an amount.
                String monthquotain = jsonObject.getString("currentMonthQuotaIn");
                if(monthquotain==null){
                    monthquotaintv.setText("本月出账"+ ": 无");
                }else {
                    monthquotaintv.setText("本月出账"+ ":" + jsonObject.getString("currentMonthQuotaIn"));
                }
                String list = jsonObject.getString("list");
                JSONArray jsonArray = null;
                jsonArray = JSONArray.parseArray(list);
                // A refresh empties the list before adding, so the result holds only this reply's
                // rows. The visibility switch depends on this reply alone.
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
                        // Each array element is turned back into JSON text and mapped onto
                        // QuotaFlowModel, one model per element, in reply order.
                        JSONObject jsonObject1 = (JSONObject) jsonArray.get(i);
                        String data = jsonObject1.toJSONString();
                        QuotaFlowModel quotaFlowModel = JSON.parseObject(data, QuotaFlowModel.class);
                        quotaFlowModelList.add(quotaFlowModel);
                    }
                }
                // The adapter is given the list it already holds, and the full redraw covers both
                // the replace and the append cases.
                detailedUseAdapter.setData(quotaFlowModelList);
                detailedUseAdapter.notifyDataSetChanged();

            }

            @Override
            public void error(String message) {
                // On error the old list and totalPage stay as they were. A failed later page is
                // requested again on the next pull.
                if(!isRefresh && mNextRequestPage == pageNum){
                    mNextRequestPage = pageNum - 1;
                }
                showtoas(message);
            }
        });

    }

}
