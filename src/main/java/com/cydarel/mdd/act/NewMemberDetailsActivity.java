/*
 * Shows one member's profile, coupons and paged order history, filtered by a date range and a
 * discount type. onCreate reads the member id from the intent, fills the two filter lists and
 * builds the order list. It then requests the profile and the coupons, and through getTime it
 * requests today's totals and the first page of orders. Each filter change, whether from the time
 * dropdown, the custom calendar dialog or the discount dropdown, rewrites the shared startDate,
 * endDate and discountType fields and then calls getCustomeramount for the totals and refresh for
 * page one. Load-more reads those same fields, so later pages stay within the filter of the first.
 */
package com.cydarel.mdd.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.utils.ToastUtils;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.httpbase.API;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.norbevex.dropdownmenu.DropdownMenu;
import com.norbevex.dropdownmenu.listener.OnChooseListener;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.writeoff.OrderDetailsActivity;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.custom.AnimatedHeader;
import com.cydarel.mdd.custom.MumberTypeListContent;
import com.cydarel.mdd.mymodel.CouponListModel;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;
import com.cydarel.mdd.mymodel.MumberBean;
import com.cydarel.mdd.mymodel.OrderListModel;
import com.cydarel.mdd.mymodel.SnCodeListModel;
import com.cydarel.mdd.ykutils.DataUtils;
import com.cydarel.mdd.ykutils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The activity is its own calendar listener. The custom-range dialog registers it on the
 * CalendarView it inflates, and the picked days reach the dialog's OK button only through the
 * pickedStart and pickedEnd fields.
 */
public class NewMemberDetailsActivity extends Activity implements View.OnClickListener, CalendarView.OnCalendarInterceptListener, CalendarView.OnCalendarRangeSelectListener, CalendarView.OnMonthChangeListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.username_txt)
    TextView username_txt;
    @BindView(R.id.loginPhone)
    TextView loginPhone;
    @BindView(R.id.memberLevelName)
    TextView memberLevelName;
    @BindView(R.id.points)
    TextView points;
    @BindView(R.id.nickname_txt)
    TextView nickname_txt;
    @BindView(R.id.sorttype_tv)
    TextView sorttype_tv;
    @BindView(R.id.sort_tv)
    TextView sort_tv;
    @BindView(R.id.worecord_recy)
    RecyclerView rlvLevel;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private productlistAdapter plAdapter;
    private OrderRecordAdapter orderRecordAdapter;
    private CouponAdapter couponAdapter;
    private List<CouponListModel> couponListModelList = new ArrayList<>();
    /**
     * Entries for the time dropdown, with ids 1 to 3. The dropdown reports a list position, and
     * onChoose switches on that position rather than on these ids.
     */
    private List<MumberBean.MumbertypeBean> timeList = new ArrayList<>();
    /**
     * Entries for the discount dropdown, with ids 1 to 4. The id minus one becomes the
     * discountType request value, and id 1 maps to an empty string.
     */
    private List<MumberBean.MumbertypeBean> sortList = new ArrayList<>();
    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * Member id from the launching intent. It is sent as "id", "customerId" or "userId" depending
     * on the request.
     */
    private String id;
    CalendarView mCalendarView;
    /**
     * startDate and endDate always hold full "yyyy-MM-dd HH:mm:ss" strings and are the range that
     * every totals and order-page request sends. dateDay is today's "yyyy-MM-dd", fixed when
     * getTime runs.
     */
    private String dateDay = "", dateDays = "", startDate = "", endDate = "", newYear = "", mouthStr = "", daysStr = "";
    /**
     * Range picked in the calendar dialog but not yet applied. Both are cleared each time the
     * dialog is built, and they are copied into startDate and endDate only on OK.
     */
    private String pickedStart = "", pickedEnd = "";
    /**
     * Empty means no discount filter. Otherwise it holds "1", "2" or "3" from the discount
     * dropdown.
     */
    private String discountType = "";
    private TextView date_txt;
    private static final int PAGE_SIZE = 10;
    /**
     * Page number the next order request asks for. refresh resets it to 1, and setData increments
     * it after each successful page.
     */
    private int mNextRequestPage = 1;
    /**
     * Products of the order row being bound. Each OrderRecordAdapter.convert call replaces it, and
     * the nested product adapter for that row is filled from it.
     */
    private List<SnCodeListModel> snCodeListModelList;
    private List<OrderListModel.ListBean> mList;
    @BindView(R.id.totalAmount_tv)
    TextView totalAmount_tv;
    @BindView(R.id.totalDiscountAmount_tv)
    TextView totalDiscountAmount_tv;
    /**
     * Condensed bold font loaded once from assets. It is applied to the totals and to amount texts
     * in the order and coupon rows.
     */
    private Typeface tf;
    private AssetManager mgr;
    @BindView(R.id.coupon_txt)
    TextView coupon_txt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_member_details);
        // Binding must happen before any bound view is touched. All the calls below read
        // ButterKnife fields.
        ButterKnife.bind(this);
        tvTitle.setText("详情");
        mgr = getAssets();
        tf = Typeface.createFromAsset(mgr, "font/DINCond-Bold.otf");
        baseAllPresenter = new BaseAllPresenterImpl();
        id = getIntent().getStringExtra("id");

        // The lists are cleared first so they never hold duplicate entries, and they must be
        // filled before DropdownMenuList hands them to the menus.
        timeList.clear();
        timeList.add(new MumberBean.MumbertypeBean(1, "今日"));
        timeList.add(new MumberBean.MumbertypeBean(2, "本月"));
        timeList.add(new MumberBean.MumbertypeBean(3, "自定义"));

        sortList.clear();
        sortList.add(new MumberBean.MumbertypeBean(1, "全部"));
        sortList.add(new MumberBean.MumbertypeBean(2, "含优惠券订单"));
        sortList.add(new MumberBean.MumbertypeBean(3, "含优惠订单"));
        sortList.add(new MumberBean.MumbertypeBean(4, "无优惠订单"));

        // initAdapter must run before getTime, because getTime calls refresh, which uses
        // orderRecordAdapter.
        initAdapter();
        vipuserXq(id);
        getCouponList(id);
        DropdownMenuList();
        getTime();
        totalAmount_tv.setTypeface(tf);
        totalDiscountAmount_tv.setTypeface(tf);
    }

    //设置时间为今日
    private void getTime() {
        // Today's date, as formatted by the device clock in the default time zone, becomes a
        // whole-day range from 00:00:00 to 23:59:59.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        dateDay = format.format(new Date());

        startDate = dateDay + " 00:00:00";
        endDate = dateDay + " 23:59:59";
        sorttype_tv.setText("今日 (" + dateDay + ")");
        getCustomeramount(startDate, endDate, id, discountType);
        refresh();
    }


    //设置时间为本月
    private void getMouth() {
        // Formats the current year and month as "yyyy-MM" and splits on "-", giving the year in
        // split[0] and the month number in split[1].
        String month = new SimpleDateFormat("yyyy-MM").format(new Date(System.currentTimeMillis()));
        String[] split = month.split("-");
        // The Date objects DateUtils returns for that year and month are formatted as the range
        // ends. The start gets 00:00:00 and the end 23:59:59, so the whole last day is included.
        Date bdg = DateUtils.getSupportBeginDayofMonth(Integer.valueOf(split[0]), Integer.valueOf(split[1].replace("-", "")));
        Date bgde = DateUtils.getSupportEndDayofMonth(Integer.valueOf(split[0]), Integer.valueOf(split[1].replace("-", "")));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        startDate = format.format(bdg) + " 00:00:00";
        endDate = format.format(bgde) + " 23:59:59";
        // The label shows both days of the month range, without their times.
        sorttype_tv.setText("本月 (" + format.format(bdg) + " - " + format.format(bgde) + ")");
        getCustomeramount(startDate, endDate, id, discountType);
        refresh();

    }

    /**
     * ButterKnife routes clicks on these three views here. The same method also satisfies
     * View.OnClickListener.
     */
    @OnClick({R.id.iv_back, R.id.coupon_txt, R.id.nickname_txt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.nickname_txt:
                setNickname(id);
                break;
            case R.id.coupon_txt:
                setCoupon();
                break;
        }
    }

    /**
     * 会员详情
     */
    private void vipuserXq(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.vipuserXq(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel mBaseBean) {
                // The response data is turned back into text and parsed as a fastjson object, so
                // each field read below is a string.
                Object data = mBaseBean.getData();
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                // Glide shows the fallback drawable when the avatar URL is null and the error
                // drawable when the load fails.
                RequestOptions options = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(8)).error(R.drawable.meiyoula).fallback(R.drawable.meiyoula);
                Glide.with(NewMemberDetailsActivity.this).load(jsonObject.getString("avatar")).apply(options).into(avatar);
                username_txt.setText(jsonObject.getString("userName"));
                loginPhone.setText(jsonObject.getString("loginPhone"));
                memberLevelName.setText(jsonObject.getString("memberLevelName"));
                points.setText(jsonObject.getString("points") + "积分");
                // A null nickname leaves the text already shown in nickname_txt unchanged.
                if (jsonObject.getString("nickname") != null) {
                    nickname_txt.setText(jsonObject.getString("nickname"));
                }
            }

            @Override
            public void error(String msg) {
                ToastUtils.showShortToast(msg);
            }
        });
    }

    /**
     * 设置优惠券
     */
    private void setCoupon() {
        // Opens a full-width bottom sheet that lists the coupons getCouponList loaded at creation.
        // If that request has not returned yet, the list shows its empty view.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_coupon)
                .setWindowBackgroundP(0.5f)//弹出的时候背景半透明
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog1, innerView, position) -> {
                    innerView.findViewById(R.id.guanbi_img).setOnClickListener(v -> dialog1.dismiss());
                    RecyclerView couponRcy = innerView.findViewById(R.id.coupon_recy);
                    // A new CouponAdapter is built every time the sheet opens, and it replaces the
                    // couponAdapter field.
                    initAdapterCou(couponRcy);
                })
                .setScreenWidthP(1)//dialog的宽度设置为屏幕宽度
                .setGravity(Gravity.BOTTOM)//从底部弹出
                .show();
    }

    private void initAdapterCou(RecyclerView couponRcy) {
        couponAdapter = new CouponAdapter(R.layout.item_couponlist_layout, this);
        // The empty view is attached to the RecyclerView's parent, as the adapter's setEmptyView
        // call requires here.
        couponAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) couponRcy.getParent());
        couponRcy.setLayoutManager(new LinearLayoutManager(this));
        couponRcy.setAdapter(couponAdapter);
        // The adapter is handed the couponListModelList field itself, not a new list.
        couponAdapter.setNewData(couponListModelList);
    }


    /*
     * 获取优惠券数据
     * @param customerId 会员id
     * */
    private void getCouponList(String customerId) {
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", customerId);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.customer(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel mBaseBean) {
                Object data = mBaseBean.getData();
                String souceString = data.toString();
                // The list is cleared before parsing, so a reply with an empty array leaves no
                // coupons.
                couponListModelList.clear();
                JSONArray jsonArray = JSONArray.parseArray(souceString);
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject object = (JSONObject) jsonArray.get(i);
                        // Each array element is serialised back to JSON and mapped by fastjson
                        // onto CouponListModel.
                        CouponListModel jsonopen = JSON.parseObject(object.toJSONString(), CouponListModel.class);
                        couponListModelList.add(jsonopen);
                    }
                }
            }

            @Override
            public void error(String msg) {
                ToastUtils.showShortToast(msg);
            }
        });
    }

    /**
     * Builds two dropdowns, one for the time range and one for the discount type. Each choice
     * updates the shared filter fields and then reloads both the totals and page one.
     */
    private void DropdownMenuList() {
        DropdownMenu<String> sortMenu = new DropdownMenu.Builder<String>()
                .header(new AnimatedHeader((ViewGroup) findViewById(R.id.layout_sorttype_header)))
                .content(new MumberTypeListContent(this, timeList))
                .build();
        sortMenu.setOnChooseListener(new OnChooseListener<String>() {
            @Override
            public void onChoose(String data) {
                // The chosen string is a list position, so cases 0, 1 and 2 match the timeList
                // order of today, this month and custom.
                switch (Integer.parseInt(data)) {
                    case 0:
                        // Reuses the dateDay set by getTime, so "today" here is the date when the
                        // activity was created.
                        startDate = dateDay + " 00:00:00";
                        endDate = dateDay + " 23:59:59";
                        sorttype_tv.setText("今日 (" + dateDay + ")");
                        getCustomeramount(startDate, endDate, id, discountType);
                        refresh();
                        break;
                    case 1:
                        getMouth();
                        break;
                    case 2:
                        // Only the label changes here. The range itself changes later, and only if
                        // the dialog's OK button accepts a picked start day.
                        sorttype_tv.setText("自定义");
                        setcustom();
                        break;
                }
            }

        });
        DropdownMenu<String> sortMenu1 = new DropdownMenu.Builder<String>()
                .header(new AnimatedHeader((ViewGroup) findViewById(R.id.layout_sort_header)))
                .content(new MumberTypeListContent(this, sortList))
                .build();
        sortMenu1.setOnChooseListener(new OnChooseListener<String>() {
            @Override
            public void onChoose(String data) {
                // The position picks the sortList entry. For example, position 2 is "含优惠订单" with
                // id 3, so discountType becomes "2", while position 0 has id 1 and gives an empty
                // string.
                sort_tv.setText(sortList.get(Integer.parseInt(data)).getName());
                discountType = (sortList.get(Integer.parseInt(data)).getId() - 1 == 0) ? "" : String.valueOf(sortList.get(Integer.parseInt(data)).getId() - 1);
                // The time range already in startDate and endDate is kept. Only the discount
                // filter changes before the totals and first page are requested again.
                getCustomeramount(startDate, endDate, id, discountType);
                refresh();
            }
        });

    }

    /**
     * 自定义时间
     */
    private void setcustom() {
        // Builds a bottom-sheet calendar dialog that cannot be dismissed by tapping outside it.
        // Its OK button applies the picked range.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_custom)
                .setWindowBackgroundP(0.5f)//弹出的时候背景半透明
                .setCancelableOutSide(false)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog1, innerView, position) -> {
                    // Clears any picks left from an earlier opening of the dialog, so OK cannot
                    // apply a stale range.
                    pickedStart = "";
                    pickedEnd = "";
                    mCalendarView = innerView.findViewById(R.id.calendarView);
                    date_txt = innerView.findViewById(R.id.date_txt);
                    // Range picks and month swipes are delivered to onCalendarRangeSelect and
                    // onMonthChange, which write pickedStart, pickedEnd and date_txt.
                    mCalendarView.setOnCalendarRangeSelectListener(NewMemberDetailsActivity.this);
                    mCalendarView.setOnMonthChangeListener(NewMemberDetailsActivity.this);
                    // Selectable days run up to and including the current day.
                    mCalendarView.setRange(2000, 1, 1, mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay());
                    mCalendarView.post(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                    innerView.findViewById(R.id.no_lin).setOnClickListener(v -> dialog1.dismiss());
                    innerView.findViewById(R.id.ok_lin).setOnClickListener(v -> {
                        // Without a start day, OK only shows a toast and the dialog stays open.
                        if (pickedStart.equals("")) {
                            ToastUtils.showShortToast(getString(R.string.data_tip));

                        } else {
                            // When only one day was tapped, the end is set to the same string as
                            // the start.
                            if (pickedEnd.equals("")) {
                                pickedEnd = pickedStart;
                            }
                            startDate = pickedStart;
                            endDate = pickedEnd;

                            // The label drops the time suffixes to show just the two days.
                            sorttype_tv.setText(startDate.replace(" 00:00:00", "") + " - " + endDate.replace(" 23:59:59", ""));
                            getCustomeramount(startDate, endDate, id, discountType);
                            refresh();
                            dialog1.dismiss();
                        }
                    });
                })
                .setScreenWidthP(1)//dialog的宽度设置为屏幕宽度
                .setGravity(Gravity.BOTTOM)//从底部弹出
                .show();
    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        // Returning false lets every day in range be selected.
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

    @Override
    public void onMonthChange(int year, int month) {
        // Keeps the dialog header in step with the month the calendar is showing.
        date_txt.setText(year + "年" + month + "月");
        newYear = String.valueOf(year);
    }

    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
        // The first tap of a range arrives with isEnd false. It sets the start at 00:00:00 and
        // clears any earlier end, and the second tap sets the end at 23:59:59.
        if (isEnd == false) {
            // Locale.US keeps the digits ASCII, and the zero padding turns month 3 and day 7 into
            // "03" and "07", matching the "yyyy-MM-dd" format used elsewhere.
            pickedStart = String.format(Locale.US, "%04d-%02d-%02d", calendar.getYear(), calendar.getMonth(), calendar.getDay()) + " 00:00:00";
            pickedEnd = "";
        } else {
            pickedEnd = String.format(Locale.US, "%04d-%02d-%02d", calendar.getYear(), calendar.getMonth(), calendar.getDay()) + " 23:59:59";
        }
    }

    /**
     * 会员订单的总额，总优惠
     */
    private void getCustomeramount(String startDate, String endDate, String user_id, String discountType) {
        // Requests the order total and discount total for the given range, member and discount
        // filter. These are sent together with the paged list requests in GetData but are handled
        // separately.
        Map<String, Object> map = new HashMap<>();
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        map.put("userId", user_id);
        map.put("discountType", discountType);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getHttp(map, API.customeramount, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel mBaseBean) {
                Object data = mBaseBean.getData();
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                // Both totals are read as strings and shown with a "¥" prefix.
                totalAmount_tv.setText("¥" + jsonObject.getString("totalAmount"));
                totalDiscountAmount_tv.setText("¥" + jsonObject.getString("totalDiscountAmount"));

            }

            @Override
            public void error(String msg) {
                ToastUtils.showShortToast(msg);
            }
        });
    }

    /**
     * Binds one order row with the store name, order id, item count, amounts and creation time. It
     * then shows either one product in detail or a strip of images for several products.
     */
    class OrderRecordAdapter extends BaseQuickAdapter<OrderListModel.ListBean, BaseViewHolder> {
        private Context mContext;

        public OrderRecordAdapter(int layoutResId, Context context) {
            super(layoutResId);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderListModel.ListBean item) {
            helper.setText(R.id.storeName, item.getStoreName());
            helper.setText(R.id.orderId, item.getOrderId());
            helper.setText(R.id.allGoodsNum, "共" + item.getProductShowNum() + "件");
            helper.setText(R.id.actualAllAmt, "¥" + item.getActualAmt());
            helper.setText(R.id.discountAmt_tv, "优惠 ¥" + item.getDiscountAmt());
            // The amount and count views are fetched again only to apply the shared condensed
            // font.
            TextView actualAllAmt = helper.getView(R.id.actualAllAmt);
            TextView discountAmt_tv = helper.getView(R.id.discountAmt_tv);
            TextView allGoodsNum = helper.getView(R.id.allGoodsNum);
            actualAllAmt.setTypeface(tf);
            discountAmt_tv.setTypeface(tf);
            allGoodsNum.setTypeface(tf);
            // A null creation time is replaced by an empty string before it goes to DataUtils.
            String createTime = item.getCreateTime() != null ? item.getCreateTime() : "";
            String times = DataUtils.getActivityStartTime(createTime);
            // A creation time that cannot be formatted is logged and shown as it came.
            try {
                helper.setText(R.id.createTime, DataUtils.formatTimeEight(times));

            } catch (Exception e) {
                e.printStackTrace();
                helper.setText(R.id.createTime, createTime);
            }
            String snCode1 = item.getSnCode();
            Gson gson2 = new Gson();
            // The snCode field holds a JSON array of products. The shared snCodeListModelList is
            // replaced for every row, with an empty list when that array has no entries.
            SnCodeListModel[] snCodeListModels1 = gson2.fromJson(snCode1, SnCodeListModel[].class);
            if (snCodeListModels1 != null && snCodeListModels1.length > 0) {
                snCodeListModelList = Arrays.asList(snCodeListModels1);
            } else {
                snCodeListModelList = new ArrayList<>();
            }
            RecyclerView productlist_recy = helper.getView(R.id.productlist_recy);
            // Orders with other than exactly one product show a horizontal strip of images. Otherwise
            // the single product is shown with its picture, name and spec values.
            if (snCodeListModelList.size() != 1) {
                helper.getView(R.id.onesp).setVisibility(View.GONE);
                helper.getView(R.id.duosp).setVisibility(View.VISIBLE);
                // Builds a new horizontal product adapter for this row's RecyclerView, filled from
                // the list assigned just above.
                initAdapter(productlist_recy);
            } else {
                helper.getView(R.id.onesp).setVisibility(View.VISIBLE);
                helper.getView(R.id.duosp).setVisibility(View.GONE);
                ImageView imageTit = helper.getView(R.id.picture);
                RequestOptions options = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20)).error(R.drawable.meiyoula).fallback(R.drawable.meiyoula);
                // Only the first and only product is used in this branch.
                Glide.with(mContext).load(snCodeListModelList.get(0).getPicture()).apply(options).into(imageTit);
                helper.setText(R.id.name, snCodeListModelList.get(0).getName());
                String skuName = snCodeListModelList.get(0).getSkuName();
                CurrentInventoryColor[] currentInventoryColors;
                Gson gson1 = new Gson();
                // skuName holds a JSON array of key/value spec pairs, which Gson maps onto
                // CurrentInventoryColor.
                currentInventoryColors = gson1.fromJson(skuName, CurrentInventoryColor[].class);
                if (currentInventoryColors != null && currentInventoryColors.length > 0) {
                    List<CurrentInventoryColor> currentInventoryColorList = Arrays.asList(currentInventoryColors);
                    if (currentInventoryColorList != null && currentInventoryColorList.size() > 0) {
                        for (int i = 0; i < currentInventoryColorList.size(); i++) {
                            String key = currentInventoryColorList.get(i).getKey();
                            String value = currentInventoryColorList.get(i).getValue();
                            // A "口味" (flavor) key fills guige, and every other key fills yanse.
                            // With several non-flavor keys, the last one in the array is the one
                            // shown.
                            if (key.equals("口味")) {
                                helper.setText(R.id.guige, value);
                            } else
                                helper.setText(R.id.yanse, value);
                        }
                    }
                }
            }

            // Tapping the row opens OrderDetailsActivity with this order's id as the "id" extra.
            helper.getView(R.id.order_lin).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(NewMemberDetailsActivity.this, OrderDetailsActivity.class);
                    intent.putExtra("id", item.getId());
                    startActivity(intent);
                }
            });

        }
    }

    /**
     * Requests one page of the member's orders with the given filter. isRefresh decides whether
     * the reply replaces the list or is appended, and it chooses the failure handling too.
     */
    private void GetData(boolean isRefresh, int pageNum, int pageSize, String startDate, String endDate, String user_id, String discountType) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        map.put("userId", user_id);
        map.put("discountType", discountType);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getomsOrderpage(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel mBaseBean) {
                Object data = mBaseBean.getData();
                Gson gson = new Gson();
                // The data is turned back into a JSON string and mapped by Gson onto
                // OrderListModel, and the field mList keeps the last page received.
                OrderListModel orderListModel = gson.fromJson(data.toString(), OrderListModel.class);
                mList = orderListModel.getList();
                if (isRefresh) {
                    setData(isRefresh, mList);
                    // Load-more was switched off in refresh, so it is turned back on only after
                    // the first page has been applied.
                    orderRecordAdapter.setEnableLoadMore(true);
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                } else {
                    setData(isRefresh, mList);
                }
            }

            @Override
            public void error(String msg) {
                ToastUtils.showShortToast(msg);
                if (isRefresh) {
                    // The refresh reset the page; the rows shown still need the page after them.
                    mNextRequestPage = orderRecordAdapter.getData().size() / PAGE_SIZE + 1;
                    orderRecordAdapter.setEnableLoadMore(true);
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                } else {
                    // On a failed append the adapter shows its retry footer, and mNextRequestPage
                    // is left unchanged so the same page is requested again.
                    orderRecordAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Builds the order list adapter and its load-more hook, then connects pull-to-refresh. The
     * pull reloads page one with the current filter.
     */
    private void initAdapter() {
        orderRecordAdapter = new OrderRecordAdapter(R.layout.item_order_record, this);
        orderRecordAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        orderRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        rlvLevel.setLayoutManager(new LinearLayoutManager(this));
        rlvLevel.setAdapter(orderRecordAdapter);
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void loadMore() {
        // mNextRequestPage starts at 1 and is only reset to 1 or raised afterwards, so the first
        // argument is false here and the reply is appended.
        GetData(mNextRequestPage == 0, mNextRequestPage, PAGE_SIZE, startDate, endDate, id, discountType);
    }

    private void refresh() {
        // Every filter change and every pull comes through here, always starting again from page
        // one.
        mNextRequestPage = 1;
        // Load-more stays off until GetData's callback turns it back on.
        orderRecordAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        GetData(true, mNextRequestPage, PAGE_SIZE, startDate, endDate, id, discountType);
    }

    /**
     * Applies a received page and moves mNextRequestPage past it. For example, a refresh with 10
     * rows leaves the next page at 2 and keeps load-more open, while a reply with 7 rows ends
     * loading.
     */
    private void setData(boolean isRefresh, List<OrderListModel.ListBean> data) {
        mNextRequestPage++;
        // A null page counts as zero rows.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            orderRecordAdapter.setNewData(data);
        } else {
            if (size > 0) {
                // An empty appended page adds nothing, and the size check below then ends loading.
                orderRecordAdapter.addData(data);
            }
        }
        // Any page shorter than PAGE_SIZE is treated as the last one.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            orderRecordAdapter.loadMoreEnd(isRefresh);
        } else {
            orderRecordAdapter.loadMoreComplete();
        }
    }

    /**
     * Shows only the picture of each product in an order that does not have exactly one product.
     */
    class productlistAdapter extends BaseQuickAdapter<SnCodeListModel, BaseViewHolder> {
        private Context mContext;

        public productlistAdapter(int layoutResId, Context context) {
            super(layoutResId);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, SnCodeListModel item) {
            ImageView imageTit = helper.getView(R.id.image_tit);
            // Rounded 8px center-cropped image. The same drawable is used for both the error and
            // the fallback case.
            RequestOptions options = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(8)).error(R.drawable.meiyoula).fallback(R.drawable.meiyoula);
            Glide.with(mContext).load(item.getPicture()).apply(options).into(imageTit);
        }
    }

    /**
     * Called once per order row that has other than exactly one product. It replaces the plAdapter
     * field with a fresh adapter for that row's RecyclerView.
     */
    private void initAdapter(RecyclerView productlist_recy) {
        plAdapter = new NewMemberDetailsActivity.productlistAdapter(R.layout.item_product_im, this);
        plAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) productlist_recy.getParent());
        productlist_recy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        productlist_recy.setAdapter(plAdapter);
        refresh1();
    }

    private void refresh1() {

        // Loads the adapter with whatever snCodeListModelList holds at this moment, which is the
        // row currently being bound.
        plAdapter.setNewData(snCodeListModelList);
    }

    /**
     * 设置昵称
     */
    private void setNickname(String id) {
        // Opens a centered dialog to edit the nickname. It has a live character counter and an
        // eight-character limit that is checked on confirm.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_nickname)
                .setWindowBackgroundP(0.5f)//弹出的时候背景半透明
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog1, innerView, position) -> {
                    EditText nickEdit = innerView.findViewById(R.id.nick_edit);
                    TextView editsize_txt = innerView.findViewById(R.id.editsize_txt);
                    nickEdit.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        //文本变化时被调用
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // The counter is only a display, so the field itself still accepts
                            // text over eight characters.
                            editsize_txt.setText(s.length() + "/8");
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {

                        }
                    });
                    innerView.findViewById(R.id.tv_no).setOnClickListener(v -> dialog1.dismiss());
                    innerView.findViewById(R.id.tv_yes).setOnClickListener(v -> {
                        // Text over eight characters is rejected with a toast and the dialog stays
                        // open. Empty text passes and is sent.
                        if (nickEdit.getText().toString().length() > 8) {
                            Toast.makeText(this, "昵称不可超过八个字！", Toast.LENGTH_SHORT).show();
                        } else {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            // Hides the keyboard before dismissing the dialog so it does not stay
                            // open over the activity.
                            imm.hideSoftInputFromWindow(nickEdit.getWindowToken(), 0);
                            putvipuser(id, nickEdit.getText().toString());
                            dialog1.dismiss();
                        }
                    });
                })
                .setScreenWidthP(1)//dialog的宽度设置为屏幕宽度
                .setGravity(Gravity.CENTER)//居中弹出
                .show();
    }

    /*
     * 昵称接口
     * */
    private void putvipuser(String id, String editname) {
        // Sends the new nickname for this member, and on success reloads the member details.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("nickname", editname);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.putvipuser(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel mBaseBean) {
                Object data = mBaseBean.getData();
                String souceString = data.toString();
                Toast.makeText(NewMemberDetailsActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                // Re-fetching the profile makes nickname_txt show the value the server now
                // returns.
                vipuserXq(id);
            }

            @Override
            public void error(String msg) {

                Toast.makeText(NewMemberDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Binds one coupon. couponType picks which of three value layouts is visible and which
     * background image the card uses.
     */
    class CouponAdapter extends BaseQuickAdapter<CouponListModel, BaseViewHolder> {
        private Context mContext;

        public CouponAdapter(int layoutResId, Context context) {
            super(layoutResId);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, CouponListModel item) {
            // These variable names differ from the view ids they hold: manjian_lin holds
            // miandan_lin, and dinge_lin holds jiamordinge_lin.
            LinearLayout manjian_lin = helper.getView(R.id.miandan_lin);
            LinearLayout zhekou_lin = helper.getView(R.id.zhekou_lin);
            LinearLayout dinge_lin = helper.getView(R.id.jiamordinge_lin);
            TextView couponValue = helper.getView(R.id.couponValue);
            couponValue.setTypeface(tf);
            switch (item.getCouponType()) {
                // Type 1 uses the plain value layout on the manjian background. The threshold rule
                // and description are shown only when a threshold amount exists.
                case 1:
                    dinge_lin.setVisibility(View.VISIBLE);
                    manjian_lin.setVisibility(View.GONE);
                    zhekou_lin.setVisibility(View.GONE);
                    helper.getView(R.id.yhq_lin).setBackgroundResource(R.mipmap.manjian_bg);
                    helper.setText(R.id.couponValue, item.getCouponValue());
                    if (item.getThresholdAmount() != null) {
                        helper.setText(R.id.activityDesc, item.getActivityDesc());
                        helper.setVisible(R.id.tv_rule1, true);
                        helper.setText(R.id.tv_rule1, "满" + item.getThresholdAmount() + "可用");
                    } else {
                        helper.setVisible(R.id.tv_rule1, false);
                    }
                    break;
                case 2:
                    dinge_lin.setVisibility(View.GONE);
                    manjian_lin.setVisibility(View.GONE);
                    zhekou_lin.setVisibility(View.VISIBLE);
                    helper.getView(R.id.yhq_lin).setBackgroundResource(R.mipmap.zhekou_bg);
                    // Type 2 shows the value with a "折" suffix, together with its own rule view
                    // tv_rule.
                    helper.setText(R.id.couponValue, item.getCouponValue() + "折");
                    if (item.getThresholdAmount() != null) {
                        helper.setText(R.id.activityDesc, item.getActivityDesc());
                        helper.setVisible(R.id.tv_rule, true);
                        helper.setText(R.id.tv_rule, "满" + item.getThresholdAmount() + "可用");
                    } else {

                        helper.setVisible(R.id.tv_rule, false);
                    }
                    break;
                case 3:
                    // Type 3 reuses the plain value layout, and its rule text is always "定额券",
                    // with no threshold check.
                    dinge_lin.setVisibility(View.VISIBLE);
                    manjian_lin.setVisibility(View.GONE);
                    zhekou_lin.setVisibility(View.GONE);
                    helper.setText(R.id.couponValue, item.getCouponValue());
                    helper.getView(R.id.yhq_lin).setBackgroundResource(R.mipmap.dinge_bg1);
                    helper.setText(R.id.activityDesc, item.getActivityDesc());
                    helper.setText(R.id.tv_rule1, "定额券");
                    break;
                case 4:
                    // Type 4 shows only the miandan layout and the description, with no value
                    // text.
                    dinge_lin.setVisibility(View.GONE);
                    manjian_lin.setVisibility(View.VISIBLE);
                    zhekou_lin.setVisibility(View.GONE);
                    helper.getView(R.id.yhq_lin).setBackgroundResource(R.mipmap.mianfei_bg);
                    helper.setText(R.id.activityDesc, item.getActivityDesc());
                    break;
            }
            helper.setText(R.id.activityName, item.getActivityName());
            // The expiry time is formatted like the order creation time, with null replaced by an
            // empty string.
            String createTime = item.getUsableEndTime() != null ? item.getUsableEndTime() : "";
            String times = DataUtils.getActivityStartTime(createTime);
            try {
                // If formatting fails, the exception is only logged and the view keeps whatever
                // text it already had.
                helper.setText(R.id.usableEndTime, DataUtils.formatTimeEight(times));
            } catch (Exception e) {
                e.printStackTrace();
            }
            int applicableStoreRangeType = item.getApplicableStoreRangeType();
            // Store-range values 1 and 2 mean all stores and some stores. Any other value leaves
            // the text unchanged.
            switch (applicableStoreRangeType) {
                case 1:
                    helper.setText(R.id.applicableStoreRangeType, "全部店铺可用");
                    break;
                case 2:
                    helper.setText(R.id.applicableStoreRangeType, "部分店铺可用");
                    break;
            }
        }
    }

}
