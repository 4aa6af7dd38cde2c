/*
 * Collects a delivery recipient's name, phone and address, and returns the chosen address to the
 * calling screen through the result intent's "codedContent" extra. The form can be filled from
 * intent extras, from a server parse of pasted text, from a map or search picker, or from one of
 * two server lists shown under two tabs. The recent-address tab pages through results using
 * mNextRequestPage, and the phone field re-filters whichever tab vipOrcommonly marks as active.
 * Saving sends the form to the server and returns only after the server answers; picking a list
 * row returns at once, as JSON from the recent list and as a comma string from the customer list.
 */
package com.cydarel.mdd.act;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.PermissionUtil.PermissionTool;
import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.DialogUtil;
import cn.cyvoto.commonbase.dialoglib.IDialog;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.AressModel;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.CustomerAddressModel;
import com.cydarel.mdd.mymodel.ShAddressModel;
import com.cydarel.mdd.pointSelection.NewPoiSelectionActivity;
import com.cydarel.mdd.pointSelection.SearchAddressActivity;
import com.cydarel.mdd.view.ScaleTransitionPagerTitleView;
import com.cydarel.mdd.view.SlideLayout;
import com.cydarel.mdd.ykutils.SlideHelper;
import com.cydarel.mdd.ykutils.StringUtils;
import com.wyt.searchbox.SearchFragment;
import com.wyt.searchbox.custom.IOnSearchClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ReceivingActivity extends BaseActivity implements IOnSearchClickListener {
    /**
     * Each recent-address request asks for ten rows, and setData treats a shorter page as the last
     * one.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Tab titles; the tapped index is stored in vipOrcommonly, so index 0 is the recent list and
     * index 1 the customer list.
     */
    private static final String[] CHANNELS = new String[]{"最近使用地址", "用户地址"};

    private AddressListAdapter adapter;
    private VipAddressListAdapter vipadapter;
    private SearchFragment searchFragment;
    private List<ShAddressModel.ListBean> mList;
    private String toReceiverName, toMobile, toAddress, toAddressDetail, toLongitude, toLatitude, cityName, nameStr;
    /**
     * Both address pickers are started with this code, but onActivityResult checks only the result
     * code, not this value.
     */
    private final int REQUEST_ADDRESS = 1090;
    private String mProvinceName;//地址搜索结果页需要
    private String value;
    private String userMobile = "";
    /**
     * Stays null until a recent row's edit button loads that record, and is then sent as "id" when
     * saving.
     */
    private Integer addId = null;
    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * Page number for the next recent-address request; it starts at 1, is reset to 1 by every
     * refresh, and rises by one on each response.
     */
    private int mNextRequestPage = 1;
    private String toMobileStr = "";
    private List<String> mDataList = Arrays.asList(CHANNELS);
    /**
     * Decides which panel onResume shows and whether a phone edit refreshes the recent list or
     * queries customer addresses.
     */
    private int vipOrcommonly = 0;  //0是最近使用
    /**
     * Reused by every customer-address response: cleared and refilled, then handed to vipadapter.
     */
    private List<CustomerAddressModel> customerAddressModelList = new ArrayList<>();
    /**
     * One-way flag: once the paste area is shown it stays open for the life of the screen.
     */
    private boolean exhibition = false;
    /**
     * Holds at most one entry, rebuilt before each serialization into value.
     */
    private List<AressModel> modelList = new ArrayList<>();
    private List<String> addressList = new ArrayList<>();

    @Override
    public int getContentViewResId() {
        return R.layout.activity_receiving;
    }

    @OnClick({R.id.iv_back, R.id.region_edit, R.id.submit_tv, R.id.setAddress_btn_lin, R.id.iv_rt_title, R.id.sousuo_text, R.id.distinguish_tvlin, R.id.iv_clear, R.id.address_rel})
    @Override
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.distinguish_tvlin:
                // The first tap swaps the collapsed header for the paste box and its tip; later
                // taps do nothing because exhibition stays true.
                if (!exhibition) {
                    distinguish_tvlin.setVisibility(View.GONE);
                    distinguish_edlin.setVisibility(View.VISIBLE);
                    tips_tv.setVisibility(View.VISIBLE);
                    exhibition = true;
                }
                break;
            case R.id.sousuo_text:
                // The customer search box text is sent as the "id" parameter, the same key
                // getCustomerAddress uses for a phone number.
                toMobileStr = kdaddress_edit.getText().toString();
                getCustomerAddress(toMobileStr);
                break;
            case R.id.address_rel:
            case R.id.region_edit:
                // Location services must be on before pickers open; otherwise the user is sent to
                // the settings dialog and must tap again after returning.
                if (!getGpsStatus(ReceivingActivity.this)) {
                    getGPS();
                } else {
                    getPermissionTool();
                }
                break;
            case R.id.iv_back:
                // Once a coordinate has been set, leaving asks for confirmation with both buttons
                // (flag 2); otherwise the screen closes at once.
                if (!toLongitude.isEmpty()) {
                    settip("确定放弃此次编辑吗？", 2, "取消", "确认");
                } else {
                    finish();
                }
                break;
            case R.id.iv_clear:
                info_edit.setText("");
                break;
            case R.id.iv_rt_title:
                searchFragment.showFragment(getSupportFragmentManager(), "SearchFragment");
                break;
            case R.id.submit_tv:
                // Trimming means text made only of spaces is treated as empty and produces the
                // prompt instead of a request.
                String info_edit_str = info_edit.getText().toString().trim();
                if (!info_edit_str.isEmpty()) {
                    recognition(info_edit_str);
                } else {
                    showtoas("请输入内容后，再识别");
                }
                break;
            case R.id.setAddress_btn_lin:
                toReceiverName = consignor_name_edit.getText().toString();
                toMobile = consignor_phone_edit.getText().toString();
                toAddress = region_edit.getText().toString();
                toAddressDetail = detailedaddress_edit.getText().toString();
                // Checks run in order name, phone, detail, and the first empty field stops the
                // save with its own prompt.
                if (toReceiverName.isEmpty()) {
                    showtoas("请输入收件人姓名");
                    return;
                }
                if (toMobile.isEmpty()) {
                    showtoas("请输入收件人手机号");
                    return;
                }
                if (toAddressDetail.isEmpty()) {
                    showtoas("请输入详细收货地址");
                    return;
                }
                // Without a coordinate, saving turns into a recognition request on the pasted
                // text, which fills the form and opens the search picker; the user must press save
                // again after picking.
                if (StringUtils.isEmpty(toLongitude)) {
                    String info_edit_str2 = info_edit.getText().toString().trim();
                    if (!info_edit_str2.isEmpty()) {
                        recognition(info_edit_str2);
                    } else {
                        showtoas("请输入内容后，再识别");
                    }
                    return;

                } else if (toLongitude.isEmpty()) {

                    showtoas("请选择收货地址");
                    return;
                }
                // value is built before the update request because that request's success callback
                // returns it unchanged, e.g. a one-element JSON array holding the seven form
                // fields.
                modelList.clear();
                Gson gson = new Gson();
                modelList.add(new AressModel(toReceiverName, toMobile, toAddress, toAddressDetail, toLongitude, toLatitude, cityName));

                value = gson.toJson(modelList);

                updateuseaddress(addId, toAddress, toAddressDetail, toLatitude, toLongitude, toMobile, toReceiverName);


                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the panel that matches the last tapped tab, since returning from a picker or
        // settings does not reset it.
        if (vipOrcommonly == 0) {
            commonly_lin.setVisibility(View.VISIBLE);
            vipaddress_lin.setVisibility(View.GONE);
        } else {
            commonly_lin.setVisibility(View.GONE);
            vipaddress_lin.setVisibility(View.VISIBLE);
        }

        // Customer addresses reload on each resume, keyed by the caller's userMobile when present,
        // otherwise by the recipient phone.
        if (userMobile != null && !userMobile.isEmpty()) {
            getCustomerAddress(userMobile);
        } else {
            if (toMobile != null && !toMobile.isEmpty()) {
                getCustomerAddress(toMobile);
            }

        }

    }

    @Override
    public void init(Bundle savedInstanceState) {

        // Pads the title bar below the status bar and switches status icons to dark text.
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tvTitle.setText("填写收货地址");
        iv_rt_title.setVisibility(View.GONE);
        iv_rt_title.setBackgroundResource(R.mipmap.search_address);

        // The presenter must be attached before any request method below runs, including refresh()
        // inside initAdapter.
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);

        // The search popup reports its keyword back through OnSearchClick.
        searchFragment = SearchFragment.newInstance();
        searchFragment.setOnSearchClickListener(this);

        // The caller prefills the form; toLongitude, toLatitude and cityName from here also decide
        // which picker opens and whether back asks for confirmation.
        toReceiverName = getIntent().getStringExtra("toReceiverName");
        toMobile = getIntent().getStringExtra("toMobile");
        toAddress = getIntent().getStringExtra("toAddress");
        toAddressDetail = getIntent().getStringExtra("toAddressDetail");
        toLongitude = getIntent().getStringExtra("toLongitude");
        toLatitude = getIntent().getStringExtra("toLatitude");
        cityName = getIntent().getStringExtra("cityName");
        userMobile = getIntent().getStringExtra("userMobile");

        consignor_name_edit.setText(toReceiverName);
        consignor_phone_edit.setText(toMobile);
        // An empty address shows a placeholder prompting the user to search for an address instead
        // of a blank field.
        if (toAddress.equals("")) {
            region_edit.setText("点击搜索地址");
        } else {
            region_edit.setText(toAddress);
        }

        detailedaddress_edit.setText(toAddressDetail);


        // Order matters: initAdapter issues the first recent-address request, and the phone
        // watcher added below calls refresh(), so adapter must exist before it fires.
        initMagicIndicator();
        initAdapter();    //初始化 最近使用地址适配器
        initVipAdapter();  //初始话 用户地址适配器
        // Index 0 requires the field to already carry one filter; it is kept and the newline
        // filter is added after it.
        detailedaddress_edit.setFilters(new InputFilter[]{detailedaddress_edit.getFilters()[0], mInputFilter});

        consignor_phone_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every keystroke restarts the recent list from page 1 filtered by the typed
                // phone, or on the customer tab runs a new customer query with it.
                if (vipOrcommonly == 0) {
                    toMobileStr = s.toString();
                    mNextRequestPage = 1;
                    refresh();
                } else {
                    getCustomerAddress(s.toString());
                }


            }
        });
    }

    /**
     * 禁止text回车,多行输入
     */
    InputFilter mInputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // A string is returned even when nothing changed, so the inserted text always replaces
            // the source text and loses any styling spans.
            return source.toString().replace("\n", "");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 1 is handled; any other result leaves the form untouched, and data is
        // expected to be non-null here.
        if (1 == resultCode) {

            String codedContent = data.getStringExtra("codedContent");

            Log.i("=====--2--=====", codedContent);

            Gson gson = new Gson();

            // SearchAddressActivity answers a JSON list. NewPoiSelectionActivity (the map pick,
            // also result code 1) answers "name,address,lat,lng,province,city,area", which is split
            // on commas as its other callers do.
            addressList = codedContent.startsWith("[") ? gson.fromJson(codedContent, new TypeToken<List<String>>() {
            }.getType()) : Arrays.asList(codedContent.split(","));

            // Fields are read by position: 0 name, 1 address, 2 latitude, 3 longitude, 5 city. For
            // "Park,Main St,30.1,120.2,P,C,A" the region shows "Main StPark", toLongitude is
            // "120.2", toLatitude "30.1" and cityName "C".
            nameStr = addressList.get(0);

            region_edit.setText(addressList.get(1) + addressList.get(0));

            sele_address_txt.setText(addressList.get(1));

            toLongitude = addressList.get(3);
            toLatitude = addressList.get(2);
            cityName = addressList.get(5);


        }

    }

    //初始化最近使用地址适配器
    private void initAdapter() {
        // Recent addresses use the swipe-row layout; a placeholder view appears when a page brings
        // no rows.
        adapter = new AddressListAdapter(R.layout.item_shaddress_layout, ReceivingActivity.this);
        adapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        rlvLevel.setLayoutManager(layoutManager);
        rlvLevel.setAdapter(adapter);


        initRefreshLayout();
        // Loads page 1 of the recent list as soon as the screen is built.
        refresh();
    }

    private void initRefreshLayout() {
        // Pull-down restarts the recent list from page 1 with the current phone filter.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void loadMore() {
        // The counter is 1 or more throughout this code, so the flag is false here and rows are
        // appended.
        recentaddress(mNextRequestPage == 0, mNextRequestPage, PAGE_SIZE, toMobileStr);
    }

    private void refresh() {
        mNextRequestPage = 1;
        // Turning load-more off keeps a scroll-to-bottom from asking for the next page while page
        // 1 is being reloaded; setData turns it back on.
        adapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        recentaddress(true, mNextRequestPage, PAGE_SIZE, toMobileStr);

    }

    private void setData(boolean isRefresh, List data) {
        // The counter advances even for an empty page. Example: refresh returns 10 rows, counter
        // becomes 2, loadMoreComplete allows another page; page 2 returns 4 rows, counter becomes
        // 3, and loadMoreEnd(false) shows the end footer.
        mNextRequestPage++;
        final int size = null == data ? 0 : data.size();
        if (isRefresh) {
            // A refresh replaces all rows, which also clears rows left over from an earlier phone
            // filter.
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
        // A short first page calls loadMoreEnd(true), hiding the end footer; short later pages
        // show it.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);

        } else {
            adapter.loadMoreComplete();
        }
        adapter.setEnableLoadMore(true);
        // Stops the pull-down spinner for both refresh and load-more responses.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }


    /**
     * The parameters shadow the fields of the same names, so the request uses the values passed
     * in, not the fields.
     */
    private void recentaddress(boolean isRefresh, int mNextRequestPage, int PAGE_SIZE, String toMobile) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", mNextRequestPage);
        map.put("pageSize", PAGE_SIZE);
        map.put("toMobile", toMobile);
        // The login token from shared preferences goes with every request built in this screen.
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));


        baseAllPresenter.useaddress(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {

                Object welcomeModel = loginModel.getData();
                Gson gson = new Gson();
                // The response body is converted back to text and parsed into the paged model,
                // whose row list is then handed to setData.
                ShAddressModel shar = gson.fromJson(welcomeModel.toString(), ShAddressModel.class);
                mList = shar.getList();


                if (isRefresh) {
                    setData(isRefresh, mList);
                } else {
                    setData(isRefresh, mList);
                }
            }
        });

    }

    private void initMagicIndicator() {
        MagicIndicator magicIndicator = findViewById(R.id.magic_address);
        magicIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Always two titles, taken from CHANNELS.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_999999));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.blue3a));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No ViewPager drives the indicator, so selection and scroll position are
                        // pushed to it by hand to move the underline.
                        magicIndicator.onPageSelected(index);
                        magicIndicator.onPageScrolled(index, 0, 0);
                        vipOrcommonly = index;
                        if (vipOrcommonly == 0) {
                            commonly_lin.setVisibility(View.VISIBLE);
                            vipaddress_lin.setVisibility(View.GONE);
                            // The search icon is shown only on the customer tab, where
                            // OnSearchClick results are displayed.
                            iv_rt_title.setVisibility(View.GONE);
                            mNextRequestPage = 1;
                            if (userMobile != null && !userMobile.isEmpty()) {
                                // On the recent tab the caller's userMobile, when given, overrides
                                // whatever phone filter was typed.
                                toMobileStr = userMobile;
                            }
                            refresh();
                        } else {
                            commonly_lin.setVisibility(View.GONE);
                            vipaddress_lin.setVisibility(View.VISIBLE);
                            iv_rt_title.setVisibility(View.VISIBLE);

                            // On the customer tab the query uses userMobile when present,
                            // otherwise the phone currently in the form.
                            if (userMobile != null && !userMobile.isEmpty()) {
                                getCustomerAddress(userMobile);
                            } else {
                                toMobile = consignor_phone_edit.getText().toString();
                                getCustomerAddress(toMobile);
                            }

                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(110);
                indicator.setLineHeight(12);
                indicator.setColors(ContextCompat.getColor(context, R.color.blue3a));
                indicator.setRoundRadius(10);
                // Exact mode draws the underline at the fixed 110 width rather than stretching it
                // to the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    /**
     * 用户地址
     *
     * @param toMobileStr
     */
    private void getCustomerAddress(String toMobileStr) {
        Map<String, Object> map = new HashMap<>();
        // The key is "id" whatever is passed: a phone number, the search box text or a search
        // keyword.
        map.put("id", toMobileStr);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getCustomerAddress(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object welcomeModel = loginModel.getData();


                String shar = welcomeModel.toString();
                // Clearing first means an empty or failed-match response leaves the list empty
                // rather than showing old rows.
                customerAddressModelList.clear();

                // Each element is parsed with fastjson into a CustomerAddressModel in server
                // order.
                JSONArray jSONArray = JSONArray.parseArray(shar);
                if (jSONArray.size() > 0) {
                    for (int i = 0; i < jSONArray.size(); i++) {

                        JSONObject jsonObject = (JSONObject) jSONArray.get(i);

                        CustomerAddressModel customerAddressModel = JSON.parseObject(jsonObject.toJSONString(), CustomerAddressModel.class);

                        customerAddressModelList.add(customerAddressModel);
                    }
                }

                vipadapter.setNewData(customerAddressModelList);

            }
        });
    }


    //初始化最VIP地址适配器
    private void initVipAdapter() {
        vipadapter = new VipAddressListAdapter(R.layout.item_shaddress_layout, ReceivingActivity.this);
        // The customer list uses the same row layout as the recent list but binds no swipe or edit
        // actions.
        vipadapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel1.getParent());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        rlvLevel1.setLayoutManager(layoutManager);
        rlvLevel1.setAdapter(vipadapter);
    }

    @Override
    public void OnSearchClick(String keyword) {
        // Keywords from the search popup run the same customer query as the search text button.
        getCustomerAddress(keyword);
    }


    class AddressListAdapter extends BaseQuickAdapter<ShAddressModel.ListBean, BaseViewHolder> {

        /**
         * Shared by all rows so that opening one row's swipe menu can close the others.
         */
        public final SlideHelper mSlideHelper = new SlideHelper();
        private Context mContext;

        public AddressListAdapter(int layoutResId, Context context) {
            super(layoutResId);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, ShAddressModel.ListBean item) {
            // Rows are not recycled, so each row keeps the listeners and slide state set here for
            // its own item.
            helper.setIsRecyclable(false);

            int position = helper.getAdapterPosition();

            SlideLayout slideLayout = helper.getView(R.id.sl_slide);

            // Each bind starts the row closed without animation.
            slideLayout.setOpen(false, false);
            slideLayout.setOnStateChangeListener(new SlideLayout.OnStateChangeListener() {
                @Override
                public boolean onInterceptTouchEvent(SlideLayout slide) {
                    // Touching any row closes every other open row first; returning false lets the
                    // touch continue.
                    mSlideHelper.closeAll(slide);
                    return false;
                }

                @Override
                public void onStateChanged(SlideLayout slide, boolean open) {
                    mSlideHelper.onStateChanged(slide, open);
                }
            });

            helper.setText(R.id.toReceiverName, item.getToReceiverName());

            helper.setText(R.id.toMobile, item.getToMobile());

            helper.setText(R.id.toAddress, item.getToAddress());

            helper.setText(R.id.toAddressDetail, item.getToAddressDetail());

            //item_dz  确定选择此地址
            helper.getView(R.id.item_dz).setOnClickListener(v -> {
                // Choosing a row returns it as a one-element JSON array, the same shape the save
                // path returns.
                modelList.clear();
                Gson gson = new Gson();
                modelList.add(new AressModel(item.getToReceiverName(), item.getToMobile(), item.getToAddress(), item.getToAddressDetail(), item.getToLongitude(), item.getToLatitude(), item.getCityName()));

                value = gson.toJson(modelList);

                Intent intent = getIntent();
                intent.putExtra("codedContent", value);
                setResult(RESULT_OK, intent);
                finish();
            });

            //bianji_lin 编辑此地址
            helper.getView(R.id.bianji_lin).setOnClickListener(v -> {
                modelList.clear();
                Gson gson = new Gson();
                modelList.add(new AressModel(item.getToReceiverName(), item.getToMobile(), item.getToAddress(), item.getToAddressDetail(), item.getToLongitude(), item.getToLatitude(), item.getCityName()));

                value = gson.toJson(modelList);


                // Editing copies the row into the form and keeps its id, so the next save updates
                // that record instead of sending a null id.
                consignor_name_edit.setText(item.getToReceiverName());
                consignor_phone_edit.setText(item.getToMobile());
                region_edit.setText(item.getToAddress());
                detailedaddress_edit.setText(item.getToAddressDetail());

                // Having coordinates set means save skips recognition, back asks for confirmation,
                // and the region tap opens the search picker seeded with nameStr.
                toLongitude = item.getToLongitude();
                toLatitude = item.getToLatitude();
                cityName = item.getCityName();
                addId = item.getId();
                nameStr = item.getToAddressDetail();

            });

            helper.getView(R.id.tv_delete).setOnClickListener(view -> {
                // The list reloads from page 1 only after the server confirms the delete.
                deluseaddress(item.getId());
            });


        }
    }


    class VipAddressListAdapter extends BaseQuickAdapter<CustomerAddressModel, BaseViewHolder> {
        private Context mContext;

        public VipAddressListAdapter(int layoutResId, Context context) {
            super(layoutResId);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, CustomerAddressModel item) {

            helper.setText(R.id.toReceiverName, item.getName());

            helper.setText(R.id.toMobile, item.getPhone());

            helper.setText(R.id.toAddress, item.getAddress());

            helper.setText(R.id.toAddressDetail, item.getAddressDetail());


            helper.getView(R.id.item_dz).setOnClickListener(v -> {
                // Unlike the recent list, this returns a plain comma string in the order name,
                // phone, address, detail, longitude, latitude, city, e.g. "N,P,A,D,120.2,30.1,C";
                // a comma inside any field would shift later positions.
                String value = item.getName() + "," + item.getPhone() + "," + item.getAddress() + "," + item.getAddressDetail() + "," + item.getLng() + "," + item.getLat() + "," + item.getCityName();

                Intent intent = getIntent();
                intent.putExtra("codedContent", value);
                setResult(RESULT_OK, intent);
                finish();
            });


        }
    }


    private void getPermissionTool() {
        // Storage and both location permissions must all be granted before a picker opens; a
        // denial does nothing and the user must tap again.
        PermissionTool.requestPermission(ReceivingActivity.this, new PermissionTool.PermissionQuestListener() {

            @Override
            public void onGranted() {
                // Current form text is copied into the fields before leaving so it is kept when
                // the picker returns.
                toAddress = region_edit.getText().toString();
                toAddressDetail = detailedaddress_edit.getText().toString();

                // With a coordinate already set, the search picker opens seeded with city and
                // nameStr; otherwise the map point picker opens.
                if (!StringUtils.isEmpty(toLongitude)) {
                    startActivityForResult(new Intent(ReceivingActivity.this, SearchAddressActivity.class).putExtra("isJump", 1).putExtra("cityName", cityName).putExtra("name", nameStr), REQUEST_ADDRESS);
                    overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                } else {
                    startActivityForResult(new Intent(ReceivingActivity.this, NewPoiSelectionActivity.class).putExtra("region", mProvinceName), REQUEST_ADDRESS);
                    overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                }
            }

            @Override
            public void onDenied(List<String> deniedPermission) {

            }

            @Override
            public String onAlwaysDeniedData() {
                return null;
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }


    /**
     * 返回键退出时的提示
     *
     * @param tiptext
     */
    private void settip(String tiptext, int flag, String canceltext, String oktext) {
        // Dims the window by half, opens full width and centred, and closes on outside touch.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_fugou)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, position) -> {
                    TextView tips_tv = view.findViewById(R.id.tips_tv); //要显示的内容
                    TextView cancelname_tv = view.findViewById(R.id.cancelname_tv);//取消按钮的名字
                    TextView ok_tv = view.findViewById(R.id.ok_tv);     //OK按钮的名字
                    LinearLayout no_lin = view.findViewById(R.id.no_lin);     //取消布局
                    LinearLayout yes_lin = view.findViewById(R.id.yes_lin);    //OK的布局
                    View xian_view = view.findViewById(R.id.xian_view);    //布局上面的线

                    tips_tv.setText(tiptext);
                    cancelname_tv.setText(canceltext);
                    ok_tv.setText(oktext);
                    // Only flag 2 shows the cancel button and its divider; any other flag leaves a
                    // single confirm button.
                    if (flag != 2) {
                        no_lin.setVisibility(View.GONE);
                        xian_view.setVisibility(View.GONE);

                    }

                    //取消
                    no_lin.setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                    //点击确定
                    yes_lin.setOnClickListener(v -> {
                        // Confirm closes the whole screen, not just the dialog, so no result is
                        // set and unsaved edits are dropped.
                        finish();
                        dialog.dismiss();
                    });


                }).setScreenWidthP(1.0f)
                .setGravity(Gravity.CENTER)
                .show();

    }

    //根据地址 获取经纬度
    private void getBaiduGeocoding(String address) {
        Map<String, Object> map = new HashMap<>();
        map.put("address", address);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        baseAllPresenter.getBaiduGeocoding(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {

                Object welcomeModel = loginModel.getData();

                JSONObject shar = JSONObject.parseObject(welcomeModel.toString());


                // The looked-up coordinates overwrite the form's longitude and latitude as
                // strings.
                toLongitude = shar.getString("lng");
                toLatitude = shar.getString("lat");
            }
        });
    }

    //onKeyDown()是Activity类的函数,keyCode是具体的键码,event是KeyEvent类,保存了一些与按键事件相关的信息。除此之外，KeyEvent类中还提供
    //了一些常用的静态常量，例如KEYCODE_DPAD_DOWN、KEYCODE_BACK、KEYCODE_HOME等等，这些常量记录了不同的按键，可根据自己的需要来选取。
    //event提供了什么按键事件.当前的事件包括ACTION_DOWN和ACTION_UP,实际只使用ACTION_DOWN即可,表示按键被按下了.
    //getRepeatCount():获得了按键的重复次数,0表示没有重复。
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 limits the prompt to the first press, so holding the key does not
        // stack dialogs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Same rule as the back button: confirm only when a coordinate has been set.
            if (!toLongitude.isEmpty()) {
                settip("确定放弃此次编辑吗？", 2, "取消", "确认");
            } else {
                finish();
            }
            // Returning true consumes the key, so the system does not also close the screen.
            return true;
        } else {
            //其他的keyCode交由系统的onKeyDown()方法来处理
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 识别地址
     * addressText
     */
    private void recognition(String addressText) {
        Map<String, Object> map = new HashMap<>();
        // The server splits the free text into person, phone and address parts, read by key below.
        map.put("stringValue", addressText);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        baseAllPresenter.recognition(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object welcomeModel = loginModel.getData();

                JSONObject shar = JSONObject.parseObject(welcomeModel.toString());

                consignor_name_edit.setText(shar.getString("person"));
                consignor_phone_edit.setText(shar.getString("phonenum"));
                // The region field shows city, county and town joined without separators.
                region_edit.setText(shar.getString("city") + shar.getString("county") + shar.getString("town"));
                detailedaddress_edit.setText(shar.getString("detail"));

                // After filling the form, the search picker opens with the full joined address so
                // the user confirms a point; the chosen place arrives in onActivityResult.
                startActivityForResult(new Intent(ReceivingActivity.this, SearchAddressActivity.class).putExtra("isJump", 1).putExtra("cityName", shar.getString("city")).putExtra("name", shar.getString("province") + shar.getString("city") + shar.getString("county") + shar.getString("town") + shar.getString("detail")), REQUEST_ADDRESS);
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
            }
        });
    }

    /**
     * 设置GPS
     */
    private void getGPS() {
        DialogUtil.createDefaultDialog(ReceivingActivity.this, "温馨提示", "您还未打开位置信息，是否去打开？", "确定", new IDialog.OnClickListener() {
            @Override
            public void onClick(IDialog dialog) {
                // 跳转到手机原生设置页面
                dialog.dismiss();
                // Opens the system location settings; the screen does not wait for a result.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        }, "取消", new IDialog.OnClickListener() {
            @Override
            public void onClick(IDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    private void updateuseaddress(Integer addId, String toAddress, String toAddressDetail, String toLatitude, String toLongitude,
                                  String toMobile, String toReceiverName) {

        Map<String, Object> map = new HashMap<>();
        // The id is null unless a recent row's edit button ran first.
        map.put("id", addId);
        map.put("toAddress", toAddress);
        map.put("toAddressDetail", toAddressDetail);
        map.put("toLatitude", toLatitude);
        map.put("toLongitude", toLongitude);
        map.put("toMobile", toMobile);
        // The coordinates are sent with a fixed coordinate type of 1.
        map.put("coordinateType", 1);
        map.put("toReceiverName", toReceiverName);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.updateuseaddress(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                // The response body is read but not used; what is returned is value, built before
                // this request.
                Object welcomeModel = loginModel.getData();
                String json = welcomeModel.toString();

                Intent intent = getIntent();
                intent.putExtra("codedContent", value);
                setResult(RESULT_OK, intent);
                finish();

            }

        });

    }

    private void deluseaddress(Integer delAddress) {

        Map<String, Object> map = new HashMap<>();
        map.put("id", delAddress);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.deluseaddress(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                // The response body is not used; success only triggers a reload of page 1.
                Object welcomeModel = loginModel.getData();
                String json = welcomeModel.toString();

                refresh();
            }

        });

    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    /**
     * The search icon toggled per tab; it starts hidden and its image is set in init.
     */
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;   @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.consignor_name_edit)
    EditText consignor_name_edit;//收货人
    @BindView(R.id.consignor_phone_edit)
    EditText consignor_phone_edit;//收货人电话
    @BindView(R.id.region_edit)
    TextView region_edit;//所在地区
    @BindView(R.id.detailedaddress_edit)
    EditText detailedaddress_edit;//详细地址
    @BindView(R.id.setAddress_btn_lin)
    LinearLayout setAddress_btn_lin;  //设置常用地址按钮
    @BindView(R.id.info_edit)
    EditText info_edit;
    @BindView(R.id.submit_tv)
    TextView submit_tv;
    @BindView(R.id.tips_tv)
    TextView tips_tv;
    @BindView(R.id.distinguish_tvlin)
    LinearLayout distinguish_tvlin;
    @BindView(R.id.distinguish_edlin)
    LinearLayout distinguish_edlin;
    /**
     * List for the recent-address tab, paged through setData.
     */
    @BindView(R.id.worecord_recy)
    RecyclerView rlvLevel;
    /**
     * Pull-down container around the recent list; setData stops its spinner after each response.
     */
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * List for the customer-address tab, filled all at once without paging.
     */
    @BindView(R.id.worecord_recy1)    //vip客户地址
            RecyclerView rlvLevel1;
    @BindView(R.id.iv_clear)
    TextView iv_clear;     //清空信息内容按钮
    /**
     * Query text sent by the customer search button.
     */
    @BindView(R.id.kdaddress_edit)
    EditText kdaddress_edit;   //快递地址
    /**
     * Shows the picked place's address line from onActivityResult.
     */
    @BindView(R.id.sele_address_txt)
    TextView sele_address_txt;//地点地址
    /**
     * Panels swapped by tab selection and onResume according to vipOrcommonly.
     */
    @BindView(R.id.commonly_lin)
    LinearLayout commonly_lin;  //常用地址的布局
    @BindView(R.id.vipaddress_lin)
    LinearLayout vipaddress_lin;  //VIP的布局
    @BindView(R.id.sousuo_text)
    TextView sousuo_text;  //VIP地址的搜索按钮
    @BindView(R.id.address_rel)
    RelativeLayout address_rel;

    @BindView(R.id.kdtitle_rel)
    RelativeLayout kdtitle_rel;   //快递地址的头部

}
