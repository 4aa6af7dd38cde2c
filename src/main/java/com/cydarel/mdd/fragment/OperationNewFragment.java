/*
 * Shows a month picker and tiles of personal and team operation figures, and opens a statistics
 * page for the chosen month when a tile is tapped. init prepares the presenter, the jump helper,
 * the agent id from stored preferences and the current month, then builds the picker. The field
 * date is the shared state: init sets it, the picker callback replaces it, and onAllClick writes
 * it into every link. lazyLoad and the picker callback both build request parameters from date and
 * agentId. init must run before any click, because the picker and jumpruleUtil are only created
 * there.
 */
package com.cydarel.mdd.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseFragment;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;

import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.view.datepicker.CustomDatePicker;
import com.cydarel.mdd.view.datepicker.DateFormatUtils;
import com.cydarel.mdd.ykutils.JumpruleUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class OperationNewFragment extends BaseFragment {
    /**
     * The RelativeLayout tiles and the two amount TextViews take clicks through onAllClick; the
     * other counters are display-only.
     */
    @BindView(R.id.tv_operation_date)
    TextView tv_operation_date;
    @BindView(R.id.tv_operation_person_store)
    RelativeLayout tv_operation_person_store;
    @BindView(R.id.tv_operation_person_analyse)
    TextView tv_operation_person_analyse;
    @BindView(R.id.tv_operation_team_store)
    RelativeLayout tv_operation_team_store;
    @BindView(R.id.tv_operation_team_analyse)
    TextView tv_operation_team_analyse;
    @BindView(R.id.tv_person_total_store)
    TextView tv_person_total_store;
    @BindView(R.id.tv_person_total_active)
    TextView tv_person_total_active;
    @BindView(R.id.tv_person_add_store)
    TextView tv_person_add_store;
    @BindView(R.id.tv_person_add_active)
    TextView tv_person_add_active;
    @BindView(R.id.tv_team_total_store)
    TextView tv_team_total_store;
    @BindView(R.id.tv_team_total_active)
    TextView tv_team_total_active;
    @BindView(R.id.tv_team_add_store)
    TextView tv_team_add_store;
    @BindView(R.id.tv_team_add_active)
    TextView tv_team_add_active;
    @BindView(R.id.tv_operation_person_active)
    RelativeLayout tv_operation_person_active;
    @BindView(R.id.tv_operation_team_active)
    RelativeLayout tv_operation_team_active;
    @BindView(R.id.tv_person_total_amt)
    TextView tv_person_total_amt;
    @BindView(R.id.tv_team_total_amt)
    TextView tv_team_total_amt;
    private BaseAllPresenterImpl baseAllPresenter;
    JumpruleUtil jumpruleUtil;
    /**
     * The selected month as text, in four-digit year, dash, two-digit month form; this same string
     * goes into the parameters, the header and every link.
     */
    private String date;
    /**
     * The month at init time, which is also the latest month the picker will allow.
     */
    private String currentDate;
    private CustomDatePicker mTimerPicker;
    /**
     * Starts empty and is replaced in init by the value stored under "agentID".
     */
    String agentId="";
    @Override
    public void init(Bundle savedInstanceState) {
        baseAllPresenter= new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        jumpruleUtil=new JumpruleUtil(getActivity());
        agentId = MainApplication.mSpUtils.getString("agentID");
        // SimpleDateFormat uses the device's default time zone, so the starting month is the
        // device's current month.
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM");
        currentDate = format.format(new Date());
        // Until the user picks another month, date equals currentDate, so the header and links use
        // the current month.
        date=currentDate;
        tv_operation_date.setText(date);
        // The picker is built last because its upper bound is currentDate, which must already be
        // set.
        initEndTimerPicker();

    }

    /**
     * The chosen month is sent as startDate and endDate is left empty; getTeamData builds the same
     * three keys from the same values.
     */
    private void getPersonalData() {
        Map<String, Object> params = new HashMap<>();
        params.put("startDate", date);
        params.put("endDate", "");
        params.put("agentId", agentId);
    }
    private void getTeamData() {
        Map<String, Object> params = new HashMap<>();
        params.put("startDate", date);
        params.put("endDate", "");
        params.put("agentId", agentId);
    }

    @Override
    protected void lazyLoad() {
        // Figures are requested only when a tokenId is stored; TextUtils.isEmpty treats null and
        // "" alike, so a missing token skips both calls.
        if (!TextUtils.isEmpty(MainApplication.mSpUtils.getString("tokenId"))) {
            getPersonalData();
            getTeamData();
        }
        mHasLoadedOnce = false;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        eventMessage.getData().equals("loginSuccess");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yk_fragment_operation;
    }

    /**
     * These nine ids match the nine listeners the binding class installs. The date view opens the
     * picker, the other eight build a statistics link, and any other id falls through with no
     * effect.
     */
    @OnClick({R.id.tv_operation_date,R.id.tv_operation_person_store,R.id.tv_operation_person_analyse,R.id.tv_operation_person_active,
            R.id.tv_operation_team_store,R.id.tv_operation_team_analyse,R.id.tv_operation_team_active,
            R.id.tv_person_total_amt,R.id.tv_team_total_amt
    })
    @Override
    public void onAllClick(View v) {
        String link;
        // In the individualstats links, currentSort is 0 for personal tiles and 1 for team tiles.
        // currentType is 0 for the amount, 1 for stores and 3 for active. Each link ends with date
        // and a trailing '&'.
        switch (v.getId()){
            case R.id.tv_operation_date:
                // The picker opens positioned at the month currently selected.
                mTimerPicker.show(date);
                break;
            case R.id.tv_operation_person_active:
                link = "http://stats.example/individualstats?currentType=3&currentSort=0&date="+date+"&";
                // Every link is passed to Jumprule with "add" in front and an empty second
                // argument.
                jumpruleUtil.Jumprule("add"+link,"");
                break;
            case R.id.tv_operation_team_active:
                link = "http://stats.example/individualstats?currentType=3&currentSort=1&date="+date+"&";
                jumpruleUtil.Jumprule("add"+link,"");
                break;
            case R.id.tv_operation_person_store:
                link = "http://stats.example/individualstats?currentType=1&currentSort=0&date="+date+"&";
                jumpruleUtil.Jumprule("add"+link,"");
                break;
            case R.id.tv_operation_team_store:
                link = "http://stats.example/individualstats?currentType=1&currentSort=1&date="+date+"&";
                jumpruleUtil.Jumprule("add"+link,"");
                break;
            case R.id.tv_operation_person_analyse:
                // The analysis links use type in place of currentType and currentSort: 0 for
                // personal and 1 for team.
                link = "http://stats.example/servicer/analysis?type=0&date="+date+"&";
                jumpruleUtil.Jumprule("add"+link,"");
                break;
            case R.id.tv_operation_team_analyse:
                link = "http://stats.example/servicer/analysis?type=1&date="+date+"&";
                jumpruleUtil.Jumprule("add"+link,"");
                break;
            case R.id.tv_person_total_amt:
                link = "http://stats.example/individualstats?currentType=0&currentSort=0&date="+date+"&";
                jumpruleUtil.Jumprule("add"+link,"");
                break;
            case R.id.tv_team_total_amt:
                link = "http://stats.example/individualstats?currentType=0&currentSort=1&date="+date+"&";
                jumpruleUtil.Jumprule("add"+link,"");
                break;
        }
    }
    private void initEndTimerPicker() {
        // The earliest selectable month; with currentDate as the upper bound, the picker cannot
        // move past the month the fragment was opened.
        final String beginTime = "2000-01";
        mTimerPicker = new CustomDatePicker(getActivity(), "运营时间",new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // The picked timestamp is turned back into month text, and the header and both
                // parameter builders are updated at once. Later links therefore use the same month
                // the header shows.
                date = DateFormatUtils.long2Str(timestamp, false, true);
                tv_operation_date.setText(date);
                getPersonalData();
                getTeamData();
            }
        },beginTime,currentDate);
        // Tapping outside dismisses the picker without calling the callback, so date keeps its old
        // value.
        mTimerPicker.setCancelable(true);
        mTimerPicker.setCanShowPreciseTime(false, true);
        mTimerPicker.setScrollLoop(true);
        mTimerPicker.setCanShowAnim(true);

    }

}
