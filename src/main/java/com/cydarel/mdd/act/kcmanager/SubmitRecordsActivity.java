/*
 * Shows a paged list of submitted records under a drop-down menu with two tabs: one opens a
 * date-range dialog, the other picks a status type. init builds the menu's popup views and content
 * list, and initAdapter triggers the first load. Refresh, load-more, the status list and the date
 * dialog all funnel into GetData, which posts the filters and page number to the presenter. Its
 * success callback parses the reply with Gson and hands the rows to setData, which replaces or
 * appends them and advances mNextRequestPage. startTime, endTime, type and mNextRequestPage are
 * shared state read by every request.
 */
package com.cydarel.mdd.act.kcmanager;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;
import cn.cyvoto.networkrequest.model.SubmitRecordModel;
import cn.cyvoto.networkrequest.model.goodsOrders.GoodsOrdersModel;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.GoodsOrderDetailsAct;
import com.cydarel.mdd.adapter.inventorymanagement.CommitStatusAdapter;
import com.cydarel.mdd.adapter.inventorymanagement.GirdDropDownAdapter;
import com.cydarel.mdd.adapter.inventorymanagement.ListDropDownAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.view.DoubleTimeSelectDialog;
import com.cydarel.mdd.view.dropdownmeun.DropDownMenu;
import com.cydarel.mdd.ykutils.RecyclerViewScrollHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 提交记录
 */
public class SubmitRecordsActivity extends BaseActivity implements DropDownMenu.MyCallback {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.iv_rt_title)
    ImageView ivRtTitle;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    @BindView(R.id.iv_home_kefu_float)
    ImageView iv_home_kefu_float;
    @BindView(R.id.ll_totop)
    LinearLayout ll_totop;

    /**
     * Created and attached in init before any request is made; GetData sends every query through
     * its passBill.
     */
    private BaseAllPresenterImpl allPresenter;
    /**
     * Holds only the rows of the latest response; the adapter keeps the accumulated list.
     */
    private List<SubmitRecordModel.ListBean> mList;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView recycler_goods_orders;
    private SetDataViewAdapter mSetDataViewAdapter;
    /**
     * setData treats fewer than PAGE_SIZE rows as the last page. GetData asks for PAGE_SIZE rows
     * per page.
     */
    private static final int PAGE_SIZE = 10;
    private List<GoodsOrdersModel.DataEntity.ContentEntity> goodsList;
    /**
     * Tab labels in popup order; onMyCallback compares the tapped label against the first one.
     */
    private String[] headers = {"提交时间", "提交状态"};
    private List<View> popupViews = new ArrayList<>();
    private GirdDropDownAdapter cityAdapter;
    private ListDropDownAdapter ageAdapter;
    private CommitStatusAdapter mCommitStatusAdapter;
    /**
     * The list position is sent as type: 0 待出库, 1 已完成, 2 全部. refresh and loadMore send the
     * selected type, "2" (the last entry) until one is picked.
     */
    private String[] sexs = {"待出库", "已完成", "全部"};
    private String type = "2";
    private String[] citys = {"不限", "武汉", "北京", "上海", "成都", "广州", "深圳", "重庆", "天津", "西安", "南京", "杭州"};
    private DoubleTimeSelectDialog mDoubleTimeSelectDialog;
    /**
     * 1-based page number sent as pageNum. It is reset to 1 before every fresh query and
     * incremented by setData after each successful reply, so it always names the next page to
     * fetch.
     */
    private int mNextRequestPage = 1;
    /**
     * Empty until a range is picked in the date dialog; then sent as startDate, with endTime sent
     * as endDate.
     */
    private String startTime = "";
    private String endTime = "";
    public String defaultWeekBegin = "";
    public String defaultWeekEnd = "";
    private String status = "";
    private GoodsOrdersModel mGoodsOrdersModel;
    public String paramsStrTime = "";

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_submit_records;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The presenter must exist before initAdapter runs, because initAdapter ends with
        // refresh(), which issues the first request.
        allPresenter = new BaseAllPresenterImpl();
        allPresenter.attachView(this);
        tvTitle.setText("提交记录");
        StautsBar(viTitle);
        ListView cityView = new ListView(this);
        cityView.setDividerHeight(0);
        cityView.setAdapter(cityAdapter);
        //init status menu
        ListView sexView = new ListView(this);
        sexView.setDividerHeight(0);
        mCommitStatusAdapter = new CommitStatusAdapter(this, Arrays.asList(sexs));
        sexView.setAdapter(mCommitStatusAdapter);
        //init popupViews
        popupViews.add(cityView);
        popupViews.add(sexView);
        sexView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //confirm
                mCommitStatusAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(sexs[position]);
                mDropDownMenu.closeMenu();
                // A new status starts a fresh query from page 1. The list position becomes the
                // type string, so tapping 已完成 (index 1) sends type "1".
                mNextRequestPage = 1;
                type = position + "";
                GetData(true, "", endTime, "", "", startTime, status, type);
            }
        });

        // Inflated without a parent because DropDownMenu places it as its content; the swipe
        // layout and list are looked up in this view, not in the activity layout.
        View contentView = getLayoutInflater().inflate(R.layout.goods_orders_fragment2, null);
        mSwipeRefreshLayout = contentView.findViewById(R.id.swipeLayout);
        recycler_goods_orders = contentView.findViewById(R.id.recycler_goods_orders);

        // initAdapter ends by calling refresh(), so the first page is requested here, before the
        // menu itself is set up.
        initAdapter();
        initRefreshLayout();
        // Lets the menu report tab taps back to onMyCallback.
        mDropDownMenu.setOnDateSelectFinished(this);
        //init context view
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
    }

    /**
     * Initialization swiperefreshlayout
     */
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void initAdapter() {
        recycler_goods_orders.setLayoutManager(new LinearLayoutManager(this));
        mSetDataViewAdapter = new SetDataViewAdapter(this, R.layout.submitrecord_item);
        // The empty view goes into the list's parent and is shown while the adapter holds no rows.
        mSetDataViewAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) recycler_goods_orders.getParent());
        recycler_goods_orders.setAdapter(mSetDataViewAdapter);
        mSetDataViewAdapter.setOnClickListener(new SetDataViewAdapter.OnBrandClickListener() {
            @Override
            public void showMine(String id) {
                // Opens the record's detail screen, passing the 提交记录 label and the record id as
                // extras.
                Intent intent = new Intent(SubmitRecordsActivity.this, GoodsOrderDetailsAct.class);
                intent.putExtra("detail", "提交记录");
                intent.putExtra("id", id + "");
                startActivity(intent);
            }

            @Override
            public void copy(String s) {
                // Puts the row's bill code on the system clipboard.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(s);
                showtoas("复制成功");
            }
        });


        mSetDataViewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        refresh();
    }

    private void refresh() {
        mNextRequestPage = 1;
        // Load-more is switched off while page 1 loads so a scroll cannot start a second request;
        // the success and error paths switch it back on.
        mSetDataViewAdapter.setEnableLoadMore(false);
        // A refresh sends the type picked in the status tab; status stays empty.
        GetData(true, "", endTime, "", "", startTime, status, type);
    }

    private void loadMore() {
        // After any successful reply, setData has already raised mNextRequestPage to at least 2,
        // so this passes isRefresh false and the rows are appended.
        GetData(mNextRequestPage == 0, "", endTime, "", "", startTime, status, type);
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        Object data = event.getData();
        // Events are told apart by the string form of their payload.
        String eventCode = data.toString();
        switch (eventCode) {
            case "refresh_goods_order_list":
                break;
        }
    }


    private void GetData(boolean isRefresh, String billCode, String endDate, String not, String param,
                         String startDate, String status, String type) {
        // Each request carries all filters, the page and page size, and the stored login token
        // under the Authorization key.
        Map<String, Object> additional = new HashMap<>();
        additional.put("billCode", billCode);
        additional.put("endDate", endDate);
        additional.put("pageNum", mNextRequestPage);
        additional.put("pageSize", PAGE_SIZE);
        additional.put("startDate", startDate);
        additional.put("status", status);
        additional.put("type", type);
        additional.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        // isRefresh is captured by the callback and decides whether the rows replace or extend the
        // list.
        allPresenter.passBill(additional, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                Gson gson = new Gson();
                String s = data.toString();
                // The payload's string form is parsed as JSON into SubmitRecordModel, and getList
                // gives this page's rows.
                SubmitRecordModel submitRecordModel = gson.fromJson(s, SubmitRecordModel.class);
                mList = submitRecordModel.getList();
                if (isRefresh) {
                    Log.i("fsdfasdf", "saveData: " + s);
                    setData(isRefresh, mList);
                    mSetDataViewAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(isRefresh, mList);
                }
            }

            @Override
            public void error(String loginModel) {
                mSwipeRefreshLayout.setRefreshing(false);
                // A failed later page marks the load-more footer as failed; a failed refresh only
                // stops the spinner. In both cases load-more is re-enabled and the message is
                // shown.
                if (!isRefresh) {
                    mSetDataViewAdapter.loadMoreFail();
                }
                mSetDataViewAdapter.setEnableLoadMore(true);
                showtoas(loginModel);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_totop})
    @Override
    public void onAllClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                // Plays the back transition after finishing.
                overridePendingTransition(R.anim.tran_pre_enter, R.anim.tran_pre_exit);
                break;
            case R.id.ll_totop:
                // Jumps the list back to its first row.
                RecyclerViewScrollHelper.scrollToPosition(recycler_goods_orders, 0);
                break;
        }
    }

    private void setData(boolean isRefresh, List<SubmitRecordModel.ListBean> data) {
        // Incremented on every successful reply, even an empty one. For example, the first refresh
        // moves the page from 1 to 2, so the next loadMore asks for page 2.
        mNextRequestPage++;
        // A null list counts as zero rows: a refresh then clears the list, and a load-more adds
        // nothing.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mSetDataViewAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mSetDataViewAdapter.addData(data);
            }
        }
        // A short page ends loading: 7 rows (fewer than 10) calls loadMoreEnd, while a full page
        // of 10 keeps load-more open for the next request.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mSetDataViewAdapter.loadMoreEnd(isRefresh);
        } else {
            mSetDataViewAdapter.loadMoreComplete();
        }
        mSetDataViewAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onMyCallback(String strTime) {
        // Only the 提交时间 tab label opens the date dialog; any other label is ignored here.
        if (strTime.equals("提交时间")) {
            showCustomTimePicker();
        }
    }

    public void showCustomTimePicker() {

        // The dialog is built once and reused, so its start bound and the default week fields are
        // read only the first time it is shown.
        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = new DoubleTimeSelectDialog(SubmitRecordsActivity.this,
                    "2017-01-01", defaultWeekBegin, defaultWeekEnd);
            mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleTimeSelectDialog.OnDateSelectFinished() {
                @Override
                public void onSelectFinished(String startTime, String endTime) {
                    // The chosen range is stored so later refreshes and load-more calls keep the
                    // same filter; then page 1 of the new range is fetched.
                    SubmitRecordsActivity.this.startTime = startTime;
                    SubmitRecordsActivity.this.endTime = endTime;
                    mNextRequestPage = 1;
                    GetData(true, "", endTime, "", "", startTime, status, type);
                    Log.i("fsdafas", "onSelectFinished: " + startTime + "至" + endTime);
                }
            });
            mDoubleTimeSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
        }
        // This guard keeps a dialog already on screen from being reset and shown again.
        if (!mDoubleTimeSelectDialog.isShowing()) {
            //重置开始结束按钮
            mDoubleTimeSelectDialog.recoverButtonState();
            mDoubleTimeSelectDialog.show();
        }
    }

    /**
     * 获取默认结束日期
     */
    private String getEndData() {
        // Builds today's date at its last millisecond, 23:59:59.999, in the default time zone,
        // formatted as yyyy-MM-dd HH:mm:ss.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(calendar.getTime());
    }

    /**
     * Binds one record per row from submitrecord_item and forwards row taps and copy taps to the
     * listener set by the activity.
     */
    private static class SetDataViewAdapter extends BaseQuickAdapter<SubmitRecordModel.ListBean, BaseViewHolder> {

        private Context mContext;
        private String orderPlaceTime;
        private SetDataViewAdapter(Context mContext, int adapterLayout) {
            super(adapterLayout);
            this.mContext = mContext;
        }

        public void setOnClickListener(OnBrandClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        /**
         * Must be set before rows are tapped, because the row click handlers call it directly.
         */
        private OnBrandClickListener onClickListener;

        public interface OnBrandClickListener {
            void showMine(String id);

            void copy(String billCode);
        }

        @Override
        protected void convert(BaseViewHolder helper, SubmitRecordModel.ListBean item) {
            // Thumbnails are loaded at 100x100 with 5px rounded corners and skip both the memory
            // and disk caches, so each bind loads the image again.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(5)).override(100, 100);
            requestOptions.skipMemoryCache(true);
            requestOptions.placeholder(R.mipmap.goods_orders_placeholder);
            requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
            GlideUtil.GlideUtils(mContext, item.getExampleProductPicture(), (ImageView) helper.getView(R.id.iv_order_machine), requestOptions);
            helper.setText(R.id.tv_order_place_time, item.getBillCode() != null ? item.getBillCode() : "");
            helper.setText(R.id.tv_name, item.getExampleProductName() != null ? item.getExampleProductName() : "");
            helper.setText(R.id.tv_num, item.getCountItem()!=0 ? item.getCountItem()+"" : "0");
            /**
             * 转换时间
             */
            String data=null;
            // createTime is converted from its T-separated form to yyyy-MM-dd HH:mm:ss;
            // formatTimeEight then shifts it by eight hours for display.
            data = getActivityStartTime(item.getCreateTime());
            helper.setOnClickListener(R.id.rl_orders_item1, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.showMine(item.getId());
                }
            });
            helper.setOnClickListener(R.id.tv_copybillcode, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.copy(item.getBillCode());
                }
            });
            // If createTime could not be parsed, data is null and formatTimeEight throws. The
            // exception is caught so the rest of the row still binds, without a new time.
            try {
                helper.setText(R.id.tv_time, formatTimeEight(data));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Status codes map to three labels: 0, 1, 5 and 6 show 待出库; 3 shows 已拒绝; 10 and 11
            // show 已完成. Any other code leaves tv_ck untouched.
            if (item.getStatus()!=null){
                if (item.getStatus().equals("0")||item.getStatus().equals("1")||item.getStatus().equals("5")||item.getStatus().equals("6") ){
                    helper.setText(R.id.tv_ck, "待出库");
                }else if (item.getStatus().equals("3")){
                    helper.setText(R.id.tv_ck, "已拒绝");
                }else if (item.getStatus().equals("10")||item.getStatus().equals("11")){
                    helper.setText(R.id.tv_ck, "已完成");
                }
            }

        }

        private SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");

        /**
         * 转换
         * @param gmt
         * @return
         * @throws Exception
         */
        public String formatTimeEight(String gmt) throws Exception {
            // Parses and formats with the same pattern and adds eight hours in milliseconds. For
            // example, 10:00:00 becomes 18:00:00, and 20:00:00 rolls over to 04:00:00 on the next
            // day.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = dateFormat.parse(gmt);
            String format = dateFormat.format(date.getTime() + 8 * 60 * 60 * 1000);
            return format;
        }





        public String getActivityStartTime(String startTime) {
            String finalTime = switchCreateTime(startTime);
            return finalTime;
        }

        public String switchCreateTime(String time) {
            // Parses the T-separated form, passes it through Date.toString's English text, and
            // formats the result as yyyy-MM-dd HH:mm:ss. For example, a value ending T10:15:30
            // comes back with a space and 10:15:30. Returns null when parsing fails.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            String date_ = null;

            try {
                String dateText = inputFormat.parse(time).toString();
                // Date.toString writes English day and month names in this pattern, so parsing the
                // text back needs Locale.US.
                Date parsedDate = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(dateText);
                date_ = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(parsedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return date_;
        }


    }
}
