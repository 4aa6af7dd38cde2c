/*
 * Shows the signed-in user's recharge records as a paged, pull-to-refresh list with running
 * totals, and lets the user filter them by payment status, audit status and a date range from a
 * bottom-sheet dialog. The filter choices live in activity fields (paymentStatus, verifyStatus,
 * startCreateTime, endCreateTime) that both refresh() and loadMore() pass to GetData. The status
 * sub-dialogs and the date picker write those fields, and the filter dialog's confirm button calls
 * refresh(). Each page comes back through the presenter callback into setData, which advances
 * mNextRequestPage and tells the adapter whether more pages remain.
 */
package com.cydarel.mdd.act.recharge;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.ExclusiveKefuAct;
import com.cydarel.mdd.adapter.StutasAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.RecordListmodel;
import com.cydarel.mdd.mymodel.StatusModel;
import com.cydarel.mdd.view.datepicker.CustomDatePicker;
import com.cydarel.mdd.view.datepicker.DateFormatUtils;
import com.cydarel.mdd.ykutils.DataUtils;
import com.cydarel.mdd.ykutils.DensityUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 充值记录
 */

public class RechargeRecordActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.recordlist_recy)
    RecyclerView rlvLevel;
    /**
     * Page number for the next request. It is reset to 1 by refresh() and bumped by setData after
     * every successful response, so it only ever counts upward from 1.
     */
    private int mNextRequestPage = 1;
    /**
     * Page length sent as pageSize; a response shorter than this is taken as the last page in
     * setData.
     */
    private static final int PAGE_SIZE = 10;
    private RrecordsAdapter rrecordsAdapter;
    /**
     * Status options filled once by getPayStatus; each list stays empty until that request
     * returns, so a status dialog opened earlier shows no rows.
     */
    private List<RecordListmodel> recordListmodelList = new ArrayList<>();
    @BindView(R.id.totalamount_txt)
    TextView totalamount_txt;
    @BindView(R.id.intervaldata_txt)
    TextView intervaldata_txt;
    @BindView(R.id.timeinterval_txt)
    TextView timeinterval_txt;
    @BindView(R.id.searchtotal_txt)
    TextView searchtotal_txt;
    @BindView(R.id.query_txt)
    TextView query_txt;
    private int totalPage;
    private BaseAllPresenterImpl mBaseAllPresenter;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private StutasAdapter payadapter;
    private StutasAdapter verifyadapter;
    private List<StatusModel> verifyStatusList = new ArrayList<>();
    private List<StatusModel> paystatusModelList = new ArrayList<>();
    private CustomDatePicker mDatePicker1;
    private ArrayList<String> timer = new ArrayList<>();//时间集合
    private TextView time_txt;
    /**
     * Date the picker opens on. It starts as today in yyyy-MM-dd (see getTime) and then follows
     * the last date picked.
     */
    private String dateDay = "";
    private String date = "";
    /**
     * Picked dates joined with " -- "; it is shown in the dialog and copied to timeinterval_txt on
     * confirm.
     */
    private String join = "";
    /**
     * Range bounds sent to the server. They stay empty, meaning no date filter, until two dates
     * have been picked in one picker session.
     */
    private String startCreateTime = "";
    private String endCreateTime = "";
    private String paymentStatus = "";//支付状态
    private String verifyStatus = "";//审核状态
    private TextView paystatus_txt;
    private RelativeLayout auditstatus_rel;
    private TextView audit_txt;
    private LinearLayout noclick_lin;
    @BindView(R.id.kefu_card)
    CardView kefu_card;
    /**
     * Highlighted row in the payment and audit status lists; -1 means no row is highlighted. Only
     * the filter dialog's close button resets these.
     */
    private int mposition = -1;
    private int aposition = -1;
    /**
     * Labels shown in the filter dialog; the item listeners overwrite them with the chosen
     * status's value so the dialog shows the choice when reopened.
     */
    private String payStr = "请选择支付状态";
    private String auditStr = "请选择审核状态";

    @Override
    public int getContentViewResId() {
        return R.layout.activity_recharge_record;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("充值记录");
        StautsBar(viTitle);
        // The presenter must be attached before getPayStatus and initNewAdapter run, since both
        // send requests through it and initNewAdapter ends with the first refresh().
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);
        getTime();
        // Loads the status options in the background so the filter sub-dialogs have rows to list.
        getPayStatus();
        // Builds the list and its adapter and then issues the first page request.
        initNewAdapter();
        // Only the total-amount figure gets the bundled DIN font.
        Typeface muBiaoTypeface = Typeface.createFromAsset(getAssets(), "font/DINCond-Bold.otf");
        totalamount_txt.setTypeface(muBiaoTypeface);
    }

    private void getTime() {
        // Formats today as yyyy-MM-dd, the same shape DateFormatUtils.long2Str produces in the
        // picker callback, so the picker can open on it.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date time = new Date();
        dateDay = format.format(time);
        timeinterval_txt.setText("");

    }

    @OnClick({R.id.iv_back, R.id.kefu_card, R.id.query_txt})
    @Override
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.kefu_card:
                startActivity(new Intent(this, ExclusiveKefuAct.class));
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.query_txt:
                showdialog();
                break;
        }
    }

    private void showdialog() {
        // Builds a fresh filter sheet on every tap, so its views are looked up again and stored in
        // fields each time; the sub-dialogs and isClick write to whichever sheet was opened last.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_record_filtering)
                .setWindowBackgroundP(0.5f)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, pos) -> {
                    // Close only clears the highlight indices; the status values, labels and dates
                    // already chosen are kept and still used by the next request.
                    view.findViewById(R.id.iv_close).setOnClickListener(v -> {
                        mposition = -1;
                        aposition = -1;
                        dialog.dismiss();
                    });

                    view.findViewById(R.id.paystatus_rel).setOnClickListener(v -> {
                        showPayStatusdialog();
                    });
                    view.findViewById(R.id.paystatus_txt).setOnClickListener(v -> {
                        showPayStatusdialog();
                    });
                    view.findViewById(R.id.auditstatus_rel).setOnClickListener(v -> {
                        showAuditStatusdialog();
                    });
                    view.findViewById(R.id.audit_txt).setOnClickListener(v -> {
                        showAuditStatusdialog();
                    });
                    //日期
                    view.findViewById(R.id.datequjian_rel).setOnClickListener(v -> {
                        // Each tap starts a new range: the collected dates are cleared and a new
                        // picker is built before it is shown at dateDay.
                        timer.clear();
                        initStartTimerPickerqujian();
                        mDatePicker1.show(dateDay);
                    });
                    view.findViewById(R.id.time_txt).setOnClickListener(v -> {
                        timer.clear();
                        initStartTimerPickerqujian();
                        mDatePicker1.show(dateDay);
                    });

                    // Applies the filters: shows the picked range on the page and reloads from
                    // page 1 with the current status and date fields.
                    view.findViewById(R.id.okbtn_lin).setOnClickListener(v -> {
                        dialog.dismiss();
                        timeinterval_txt.setText(join);
                        refresh();
                    });
                    // These views are stored in fields because the status sub-dialogs, the date
                    // callback and isClick update them after this builder returns.
                    time_txt = view.findViewById(R.id.time_txt);
                    paystatus_txt = view.findViewById(R.id.paystatus_txt);
                    paystatus_txt.setText(payStr);
                    audit_txt = view.findViewById(R.id.audit_txt);
                    audit_txt.setText(auditStr);
                    noclick_lin = view.findViewById(R.id.noclick_lin);
                    auditstatus_rel = view.findViewById(R.id.auditstatus_rel);
                    // Must come after auditstatus_rel and audit_txt are assigned, because isClick
                    // writes to both; it hides the audit row unless payment status "1" is chosen.
                    isClick();

                })
                .setCancelableOutSide(true)
                .setCancelable(true)
                .setScreenWidthP(1f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    /**
     * Opens a bottom sheet listing paystatusModelList. A new adapter is made each time and given
     * mposition so the earlier choice shows as highlighted.
     */
    private void showPayStatusdialog() {
        final Dialog dialog = new Dialog(this, R.style.BottomDialogs);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_paystatus, null);
        RecyclerView paystatus_recy = inflate.findViewById(R.id.paystatus_recy);
        paystatus_recy.setLayoutManager(new LinearLayoutManager(this));
        payadapter = new StutasAdapter(this, paystatusModelList);
        // The choice is saved into paymentStatus and payStr as soon as a row is tapped, so it
        // takes effect even if this sheet is then closed with the back or close button.
        payadapter.setOnItemClickListener(payclisck);
        payadapter.setpositon(mposition);
        paystatus_recy.setAdapter(payadapter);
        inflate.findViewById(R.id.fanhui_img).setOnClickListener(v -> {
            dialog.dismiss();
        });
        inflate.findViewById(R.id.iv_close_txt).setOnClickListener(v -> {
            dialog.dismiss();
        });

        // Confirm copies the chosen label into the filter sheet and re-runs isClick, so choosing
        // payment status "1" reveals the audit row and any other choice hides and clears it.
        inflate.findViewById(R.id.okbtn_lin).setOnClickListener(v -> {
            paystatus_txt.setText(payStr);
            isClick();
            dialog.dismiss();
        });
        dialog.setContentView(inflate);
        // The inflated view was given no parent, so it has layout params only once setContentView
        // has attached it; this cast and the width change must follow that call.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) inflate.getLayoutParams();
        // Makes the sheet span the full screen width, with an 8dp gap at the bottom.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.bottomMargin = DensityUtil.dp2px(this, 8);
        inflate.setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialogs_Animation);
        dialog.show();
    }

    /**
     * Same sheet layout as the payment dialog, built over verifyStatusList with aposition
     * highlighted and the verifyclisck listener.
     */
    private void showAuditStatusdialog() {
        final Dialog dialog = new Dialog(this, R.style.BottomDialogs);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_paystatus, null);
        RecyclerView paystatus_recy = inflate.findViewById(R.id.paystatus_recy);
        paystatus_recy.setLayoutManager(new LinearLayoutManager(this));
        verifyadapter = new StutasAdapter(this, verifyStatusList);
        verifyadapter.setOnItemClickListener(verifyclisck);
        verifyadapter.setpositon(aposition);
        paystatus_recy.setAdapter(verifyadapter);
        inflate.findViewById(R.id.fanhui_img).setOnClickListener(v -> {
            dialog.dismiss();
        });
        inflate.findViewById(R.id.iv_close_txt).setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Unlike the payment confirm, this does not call isClick, since the audit choice does not
        // change which rows are visible.
        inflate.findViewById(R.id.okbtn_lin).setOnClickListener(v -> {
            audit_txt.setText(auditStr);
            dialog.dismiss();
        });
        dialog.setContentView(inflate);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) inflate.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.bottomMargin = DensityUtil.dp2px(this, 8);
        inflate.setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialogs_Animation);
        dialog.show();
    }

    //日期区间选择
    private void initStartTimerPickerqujian() {
        // Dates can be picked from 1990-01-01 up to the current moment.
        long beginTimestamp = DateFormatUtils.str2Long("1990-01-01", false, false);
        long endTimestamp = System.currentTimeMillis();
        mDatePicker1 = new CustomDatePicker(this, 5, "开始时间", new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Every pick is appended to timer and the label is rebuilt. For example, picking A
                // and then B gives join "A -- B" and sets startCreateTime A and endCreateTime B; a
                // single pick shows "A" and leaves the earlier bounds unchanged.
                dateDay = DateFormatUtils.long2Str(timestamp, false, false);
                timer.add(dateDay);
                join = TextUtils.join(" -- ", timer);
                // Only the first two picks are used as bounds; any later ones show up in join but
                // are not sent to the server.
                if (timer.size() > 1) {
                    startCreateTime = timer.get(0) + "";
                    endCreateTime = timer.get(1) + "";
                }
                time_txt.setText(join);
            }
        }, beginTimestamp, endTimestamp);
        mDatePicker1.setCancelable(true);
        mDatePicker1.setCanShowPreciseTime(false, false);       //是否显示时分
        mDatePicker1.setScrollLoop(true);     //是否循环滚动
        mDatePicker1.setCanShowAnim(true);      //是否显示动画
    }

    /**
     * The adapter must exist before refresh() runs, because refresh() calls setEnableLoadMore on
     * it.
     */
    private void initNewAdapter() {
        rrecordsAdapter = new RrecordsAdapter(R.layout.item_recordlist_layout, this);
        // Shown when the list is empty, including after a refresh that returns no records.
        rrecordsAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        // Fires when the user scrolls to the end while load-more is enabled; refresh() turns it
        // off until its response arrives.
        rrecordsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        rlvLevel.setLayoutManager(new LinearLayoutManager(this));
        rlvLevel.setAdapter(rrecordsAdapter);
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

    /**
     * mNextRequestPage never drops below 1, so the refresh flag is false here and the response is
     * appended to the list.
     */
    private void loadMore() {
        GetData(mNextRequestPage == 0, startCreateTime, endCreateTime, mNextRequestPage, PAGE_SIZE, paymentStatus, verifyStatus);
    }

    private void refresh() {
        // Going back to page 1 makes setData replace the list rather than append to it.
        mNextRequestPage = 1;
        // Load-more stays off while page 1 is in flight, so scrolling cannot request a later page
        // at the same time; both callbacks turn it back on.
        rrecordsAdapter.setEnableLoadMore(false);
        GetData(true, startCreateTime, endCreateTime, mNextRequestPage, PAGE_SIZE, paymentStatus, verifyStatus);

    }

    /**
     * Sends one page request with the given filters. An empty status or date string means that
     * filter is not applied. The callback updates the totals and passes the records to setData.
     */
    private void GetData(final boolean isRefresh, String startCreateTime, String endCreateTime, int pageNum, int pagesize, String paymentStatus, String verifyStatus) {
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("startCreateTime", startCreateTime);
        mMap.put("endCreateTime", endCreateTime);
        mMap.put("pageNum", pageNum);
        mMap.put("pageSize", pagesize);
        mMap.put("paymentStatus", paymentStatus);
        mMap.put("verifyStatus", verifyStatus);
        // The session token saved in shared preferences goes with the query parameters.
        mMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.rechargeRecord(mMap, new BaseViewCallback<LoginModel>() {

            @Override
            public void Success(LoginModel loginModel) {
                // The response data is read twice: fastjson pulls out the three summary fields,
                // and Gson maps the same JSON onto RecordListmodel to get the record list.
                Object data = loginModel.getData();
                Gson gson = new Gson();
                String jsonstr = data.toString();
                JSONObject object = JSONObject.parseObject(jsonstr);
                String totalAmount = object.getString("totalAmount");
                totalamount_txt.setText(totalAmount);
                String searchTotalAmount = object.getString("searchTotalAmount");
                // The range total is shown with a plus sign and the yuan unit, so a
                // searchTotalAmount of "250" shows as "+250元"; the count gets the "笔" suffix.
                intervaldata_txt.setText("+" + searchTotalAmount + "元");
                String searchTotal = object.getString("searchTotal");
                searchtotal_txt.setText(searchTotal + "笔");
                RecordListmodel recordListmodel = gson.fromJson(jsonstr, RecordListmodel.class);
                List<RecordListmodel.ListBean> newdatas = recordListmodel.getList();
                // After a refresh, the spinner is stopped and load-more is re-enabled; a load-more
                // page only needs setData, which also closes the load-more footer.
                if (isRefresh) {
                    setData(isRefresh, newdatas);
                    rrecordsAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(isRefresh, newdatas);
                }
            }

            @Override
            public void error(String error) {
                showtoas(error);
                // A failed refresh restores the same state as a successful one. A failed page is
                // marked with loadMoreFail, so the adapter can show its retry footer and the page
                // number stays where it was.
                if (isRefresh) {
                    rrecordsAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    rrecordsAdapter.loadMoreFail();
                }
            }

        });

    }

    //获取支付状态和审核状态数据
    private void getPayStatus() {
        // Fetches both status option lists in one request; only the token is sent.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.getPayStatus(mMap, new BaseViewCallback<LoginModel>() {

            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                String jsonStr = data.toString();
                JSONObject jsonObject = JSONObject.parseObject(jsonStr);
                String payStatus = jsonObject.getString("payStatus");
                JSONArray payStatusarray = JSONArray.parseArray(payStatus);
                // When the server returns any options, an "all" entry with id -1 is put first;
                // picking it sends an empty filter.
                if (payStatusarray.size() > 0) {
                    StatusModel all = new StatusModel();
                    all.setId(-1);
                    all.setValue("全部");
                    paystatusModelList.add(all);
                    // Each array element is converted back to JSON text and mapped onto
                    // StatusModel. The lists are only appended to, which relies on this running
                    // once from init.
                    for (int i = 0; i < payStatusarray.size(); i++) {
                        String json = ((JSONObject) payStatusarray.get(i)).toJSONString();
                        StatusModel model = JSON.parseObject(json, StatusModel.class);
                        paystatusModelList.add(model);
                    }
                }
                // The audit options are built the same way, into verifyStatusList.
                String verifyStatus = jsonObject.getString("verifyStatus");
                JSONArray verifyStatusarray = JSONArray.parseArray(verifyStatus);
                if (verifyStatusarray.size() > 0) {
                    StatusModel all = new StatusModel();
                    all.setId(-1);
                    all.setValue("全部");
                    verifyStatusList.add(all);
                    for (int i = 0; i < verifyStatusarray.size(); i++) {
                        String json = ((JSONObject) verifyStatusarray.get(i)).toJSONString();
                        StatusModel model = JSON.parseObject(json, StatusModel.class);
                        verifyStatusList.add(model);
                    }
                }

            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });


    }

    /**
     * Handles taps in the payment status sheet; only taps on a row's rel_status view change the
     * selection.
     */
    private StutasAdapter.OnItemClickListener payclisck = new StutasAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, StutasAdapter.ViewName viewName, int positon) {
            if (view.getId() == R.id.rel_status) {
                mposition = positon;
                payadapter.setpositon(mposition);
                payadapter.notifyDataSetChanged();
                // The "all" entry (id -1) clears the filter; any other entry sends its id as text.
                // For example, id 1 becomes "1", which is the value isClick checks to show the
                // audit row.
                if (paystatusModelList.get(positon).getId() == -1) {
                    paymentStatus = "";
                } else {
                    paymentStatus = paystatusModelList.get(positon).getId() + "";
                }
                // The label is kept so the filter sheet can show it after confirm or when it is
                // reopened.
                payStr = paystatusModelList.get(positon).getValue();
            }
        }

        @Override
        public void onItemLongClick(View view) {

        }
    };
    /**
     * Handles taps in the audit status sheet the same way, writing aposition, verifyStatus and
     * auditStr.
     */
    private StutasAdapter.OnItemClickListener verifyclisck = new StutasAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, StutasAdapter.ViewName viewName, int positon) {
            if (view.getId() == R.id.rel_status) {
                aposition = positon;
                verifyadapter.setpositon(aposition);
                verifyadapter.notifyDataSetChanged();
                if (verifyStatusList.get(positon).getId() == -1) {
                    verifyStatus = "";
                } else {
                    verifyStatus = verifyStatusList.get(positon).getId() + "";
                }
                auditStr = verifyStatusList.get(positon).getValue();
            }
        }

        @Override
        public void onItemLongClick(View view) {

        }
    };

    /**
     * Binds one recharge record per row: time, payee, amount, payment status with matching colour
     * and background, and the optional audit status and channel icon.
     */
    class RrecordsAdapter extends BaseQuickAdapter<RecordListmodel.ListBean, BaseViewHolder> {
        private Context mContext;

        public RrecordsAdapter(int layoutResId, Context context) {
            super(layoutResId);
            mContext = context;

        }

        @Override
        protected void convert(BaseViewHolder helper, RecordListmodel.ListBean item) {
            // The create time goes through two DataUtils formatters; if the second one throws, the
            // error is printed and the time text is left unset for this row.
            String time = DataUtils.getActivityStartTime(item.getCreateTime());
            try {
                String formatTimeEight = DataUtils.formatTimeEight(time);
                helper.setText(R.id.createtime_txt, formatTimeEight);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The payee text is built from the company name saved in preferences, not from the
            // record.
            helper.setText(R.id.shoukuanfang_txt, "收款-" + MainApplication.mSpUtils.getString("tenantCompanyName"));
            helper.setText(R.id.rechargeamount_txt, "+" + item.getRechargeAmount());
            // Payment codes 0 to 5 set the label, text colour and background. Pending states (0
            // and 3) use grey, and a successful payment uses the FF7B1A colour. Any other code
            // changes none of the three.
            int payMentStatus = item.getPaymentStatus();
            switch (payMentStatus) {
                case 0:
                    helper.setText(R.id.paymentstatus_txt, "支付中");
                    //#999999
                    helper.setTextColor(R.id.paymentstatus_txt, ContextCompat.getColor(mContext, R.color.color_999999));
                    helper.getView(R.id.bg_lin).setBackgroundResource(R.drawable.shape_payment_gray_bg);
                    break;
                case 1:
                    helper.setText(R.id.paymentstatus_txt, "支付成功");
                    helper.setTextColor(R.id.paymentstatus_txt, ContextCompat.getColor(mContext, R.color.redFF7B1A));
                    helper.getView(R.id.bg_lin).setBackgroundResource(R.drawable.shape_paymentstatus_bg);
                    break;
                case 2:
                    helper.setText(R.id.paymentstatus_txt, "支付失败");
                    helper.setTextColor(R.id.paymentstatus_txt, ContextCompat.getColor(mContext, R.color.redFF1A1A));
                    helper.getView(R.id.bg_lin).setBackgroundResource(R.drawable.shape_payment_f8_bg);
                    break;
                case 3:
                    helper.setText(R.id.paymentstatus_txt, "退款中");
                    //#999999
                    helper.setTextColor(R.id.paymentstatus_txt, ContextCompat.getColor(mContext, R.color.color_999999));
                    helper.getView(R.id.bg_lin).setBackgroundResource(R.drawable.shape_payment_gray_bg);
                    break;
                case 4:
                    helper.setText(R.id.paymentstatus_txt, "退款成功");
                    helper.setTextColor(R.id.paymentstatus_txt, ContextCompat.getColor(mContext, R.color.redFF1A1A));
                    helper.getView(R.id.bg_lin).setBackgroundResource(R.drawable.shape_payment_f8_bg);
                    break;
                case 5:
                    helper.setText(R.id.paymentstatus_txt, "退款失败");
                    helper.setTextColor(R.id.paymentstatus_txt, ContextCompat.getColor(mContext, R.color.redFF1A1A));
                    helper.getView(R.id.bg_lin).setBackgroundResource(R.drawable.shape_payment_f8_bg);
                    break;
            }
            // A null audit status hides both the text and the shu_txt separator; codes "0" to "2"
            // show a label with the separator, and any other code leaves them as they are.
            if (item.getVerifyStatus() != null) {
                switch (item.getVerifyStatus()) {
                    case "0":
                        helper.setText(R.id.verifystatus_txt, "待审核");
                        helper.getView(R.id.shu_txt).setVisibility(View.VISIBLE);
                        break;
                    case "1":
                        helper.setText(R.id.verifystatus_txt, "审核通过");
                        helper.getView(R.id.shu_txt).setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        helper.setText(R.id.verifystatus_txt, "审核拒绝");
                        helper.getView(R.id.shu_txt).setVisibility(View.VISIBLE);
                        break;

                }
            } else {
                helper.setText(R.id.verifystatus_txt, "");
                helper.getView(R.id.shu_txt).setVisibility(View.GONE);
            }

            // A null channel hides the icon. Code "0" shows the wechatt image, and both "1" and
            // "2" show the alippp image.
            if (item.getTradeChannel() != null) {
                helper.getView(R.id.tradechannel_img).setVisibility(View.VISIBLE);
                switch (item.getTradeChannel()) {
                    case "0":
                        helper.setImageResource(R.id.tradechannel_img, R.mipmap.wechatt);
                        break;
                    case "1":
                        helper.setImageResource(R.id.tradechannel_img, R.mipmap.alippp);
                        break;
                    case "2":
                        helper.setImageResource(R.id.tradechannel_img, R.mipmap.alippp);
                        break;

                }
            } else {
                helper.getView(R.id.tradechannel_img).setVisibility(View.GONE);
            }
        }

    }

    /**
     * Keeps the audit filter consistent with the payment filter. It applies only when
     * paymentStatus is exactly "1"; otherwise the audit row is hidden and the audit filter and
     * label go back to their defaults.
     */
    private void isClick() {
        if (paymentStatus.equals("1")) {
            auditstatus_rel.setVisibility(View.VISIBLE);

        } else {
            auditstatus_rel.setVisibility(View.GONE);
            verifyStatus = "";
            auditStr = "请选择审核状态";
            audit_txt.setText(auditStr);

        }

    }

    /**
     * Puts one page of records into the adapter. A refresh replaces the list, even with null or an
     * empty page, which brings up the empty view. A later page is appended only if it has records.
     */
    private void setData(final boolean isRefresh, List<RecordListmodel.ListBean> newdatas) {
        // Runs on every successful response, so it counts pages received. After refresh, page 1
        // arrives and the counter becomes 2; the next loadMore asks for page 2, and the counter
        // becomes 3.
        mNextRequestPage++;
        final int size = newdatas == null ? 0 : newdatas.size();
        if (isRefresh) {
            rrecordsAdapter.setNewData(newdatas);
        } else {
            if (size > 0) {
                rrecordsAdapter.addData(newdatas);
            }
        }
        // Fewer than PAGE_SIZE records means no more pages. For example, a refresh with 7 records
        // calls loadMoreEnd(true), which hides the end footer, while a later page with 4 records
        // shows it. A full page of 10 only finishes the current load so scrolling can ask for the
        // next one.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            rrecordsAdapter.loadMoreEnd(isRefresh);
        } else {
            rrecordsAdapter.loadMoreComplete();
        }
    }

}
