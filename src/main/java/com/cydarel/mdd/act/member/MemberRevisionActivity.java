/*
 * Shows a member-management screen: summary counts in a collapsing header, plus a paged member
 * list that four dropdown menus filter. Every filter lives in activity fields (dateType,
 * startDate, endDate, realType, memberLevelId and the two consumption amounts). Each menu choice
 * or tap rewrites those fields and calls refresh1, which asks getVipUser for page 1. The server
 * callback hands the page to setData, which replaces or appends adapter rows and advances the page
 * counter. Menu option lists come from two sources: a bundled asset JSON, read on a worker thread
 * and delivered through the Handler, and a level request whose callback clears and refills the
 * lists in place. Tapping a row's nickname opens an edit dialog; a successful update reloads page
 * 1.
 */
package com.cydarel.mdd.act.member;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.commonbase.utils.ToastUtils;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.norbevex.dropdownmenu.DropdownMenu;
import com.norbevex.dropdownmenu.listener.OnChooseListener;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.NewMemberDetailsActivity;
import com.cydarel.mdd.act.RepurchaseActivity;
import com.cydarel.mdd.act.SearchVipActivity;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.custom.AnimatedHeader;
import com.cydarel.mdd.custom.MumberLevelContent;
import com.cydarel.mdd.custom.MumberTypeListContent;
import com.cydarel.mdd.custom.ScreentContent;
import com.cydarel.mdd.mymodel.MemberLevelBean;
import com.cydarel.mdd.mymodel.MumberBean;
import com.cydarel.mdd.mymodel.VipUserHomeModel;
import com.cydarel.mdd.view.RenewAppDialog;
import com.cydarel.mdd.ykutils.DataUtils;
import com.cydarel.mdd.ykutils.DateUtils;
import com.cydarel.mdd.ykutils.GetWqqPermissionUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 *会员修订
 *
 * */
public class MemberRevisionActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Pull-to-refresh restarts at page 1 through refresh1; setData and the error callback turn the
     * spinner off again.
     */
    @BindView(R.id.swipeLayout1)
    SwipeRefreshLayout mSwipeLayout1;
    /**
     * Rows per request. In setData, a page with fewer rows than this ends paging: 7 rows means no
     * more pages, while 10 rows allows another load-more.
     */
    private static final int PAGE_SIZE1 = 10;
    /*控件*/
    @BindView(R.id.buttonBarLayout)
    LinearLayout buttonBarLayout;//title
    @BindView(R.id.toolbar_avatar)
    TextView toolbar_avatar;//title
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.iv_back1)
    ImageView iv_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.consumedmembers_txt)
    TextView cdmembersTxt;
    @BindView(R.id.totalmember_txt)
    TextView totalmemberTxt;
    @BindView(R.id.noncomember_txt)
    TextView noncomemberTxt;
    @BindView(R.id.newyesterday_txt)
    TextView newyesterday_txt;
    @BindView(R.id.rele_storelist)
    RecyclerView releStorelist;
    @BindView(R.id.typename_txt)
    TextView typename_txt;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    @BindView(R.id.xuanze_lin)
    LinearLayout xuanze_lin;
    @BindView(R.id.viptype_tv)
    TextView viptype_tv;
    @BindView(R.id.level_tv)
    TextView level_tv;
    @BindView(R.id.moneyxf_tv)
    TextView moneyxf_tv;
    @BindView(R.id.search_img)
    ImageView search_img;
    @BindView(R.id.repurchase_tv)
    TextView repurchase_tv;
    @BindView(R.id.newlyadded_lin)
    LinearLayout newlyadded_lin;
    @BindView(R.id.tv_screen_header)
    TextView tv_screen_header;
    @BindView(R.id.tv_level_header)
    TextView tv_level_header;
    @BindView(R.id.tv_money_header)
    TextView tv_money_header;
    @BindView(R.id.repurchaseRemindCount)
    TextView repurchaseRemindCount;
    /**
     * Next page number for loadMore1. refresh1 sets it to 1, the success callback sets it to the
     * page just fetched, and setData then adds one. After page 1 arrives it is 2, so the next
     * load-more asks for page 2.
     */
    private int mNextRequestPage1;

    /*数据*/
    private int mOffset = 0;
    /**
     * Display texts of the latest type, level and amount choices. Each of those three listeners
     * rewrites all three summary labels from these fields, so a menu not chosen yet contributes
     * null.
     */
    private String viptypeStr;
    private String levelStr;
    private String moneyStr;
    private MenberDataListAdapter menberDataListAdapter;
    /**
     * isblack and iswhite record which status-bar font is applied, so ImmersionBar is
     * re-initialised only when the header crosses between collapsed and expanded.
     */
    boolean isblack = false;
    boolean iswhite = true;
    /**
     * Rows of the most recent page returned by getNewList.
     */
    private List<VipUserHomeModel.ListBean> mList;

    private BaseAllPresenterImpl baseAllPresenter;
    private RenewAppDialog mRenewAppDialog;
    protected ImmersionBar mImmersionBar;
    private String startDate = "";
    private String endDate = "";
    /**
     * Date filter mode. The newly-added tap sets "0", the type, level and amount menus set it to
     * empty, and the screen menu copies it from its choice string.
     */
    private String dateType = "0";
    private String realType = ""; //会员类型，空为全部
    private String consumptionType = ""; //消费方式

    private String startConsumptionAmt = ""; //消费金额最低值
    private String endConsumptionAmt = ""; //消费金额最高值

    private String memberLevelId = ""; //会员等级id，空为全部

    /**
     * Filled by the Handler from the asset's "mumbertype" array. The type menu's choice string is
     * used as an index into this list.
     */
    private List<MumberBean.MumbertypeBean> typeList = new ArrayList<>();
    /**
     * Filled by the Handler from the asset's "tipamount" array. The amount menu's choice string
     * indexes this list, and names of middle entries are split into bounds.
     */
    private List<MumberBean.MumbertypeBean>  tipamountBeanList =new ArrayList<>();

    /**
     * Rebuilt by getMemberLevel with a synthetic id-0 entry first, so level choice "0" maps to an
     * empty memberLevelId.
     */
    private List<MemberLevelBean> memberLevelBeans =new ArrayList<>();



    /*点击*/
    @Override
    @OnClick({R.id.iv_back1,R.id.newlyadded_lin,R.id.repurchase_tv, R.id.search_img})
    public void onClick(View view) {
        // ButterKnife routes clicks on the four ids in the @OnClick annotation here, in addition
        // to the View.OnClickListener contract.
        switch (view.getId()) {
            case R.id.iv_back1:
                finish();
                break;
            case R.id.newlyadded_lin:
                // Limits the list to one day: both bounds are the day
                // DateUtils.getSpecifiedDayBefore returns for today's yyyy-MM-dd string. The type,
                // level and amount filters are left as they are.
                dateType = "0";
                String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                String qian = DateUtils.getSpecifiedDayBefore(today);
                startDate = qian;
                endDate = qian;
                refresh1();
                break;
            case R.id.repurchase_tv:
                //判断门店是否支持复购提醒
                if (GetWqqPermissionUtils.getWqqPermissionUtils("store:customer:reminder")) {
                    mRenewAppDialog = new RenewAppDialog(this, "提示", "当前门店版本不包含此功能，如继续使用请您前往开通");
                    mRenewAppDialog.show();
                } else {
                    //判断账号是否支持复购提醒
                    if (GetWqqPermissionUtils.getWqqPermissionUtils("customer:repurchase:reminder")) {
                        ToastUtils.showLongToast(getString(R.string.no_permission));
                    } else {
                        Intent intent = new Intent(this, RepurchaseActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                    }
                }
                break;
            case R.id.search_img:
                // Opens member search with the same slide transition used for the repurchase
                // screen.
                Intent intent = new Intent(this, SearchVipActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
        }
    }

    /**
     * Builds four dropdown menus, each tied to its header view in the layout. A choice arrives as
     * a String; the type, level and amount menus parse it as an index into their backing list.
     */
    private void DropdownMenuList() {
        //会员类型
        new DropdownMenu.Builder<String>()
                .header(new AnimatedHeader((ViewGroup) findViewById(R.id.layout_type_header)))
                .content(new MumberTypeListContent(this, typeList))
                .build()
                .setOnChooseListener(new OnChooseListener<String>() {
                    @Override
                    public void onChoose(String choice) {
                        // Shows the summary strip and refreshes all three labels, so the strip
                        // reflects the current type, level and amount texts together.
                        xuanze_lin.setVisibility(View.VISIBLE);
                        typename_txt.setText("会员类型");
                        typename_txt.setTextColor(Color.parseColor("#333333"));
                        viptypeStr= typeList.get(Integer.parseInt(choice)).getName();
                        viptype_tv.setVisibility(View.VISIBLE);
                        viptype_tv.setText(viptypeStr);
                        level_tv.setText(levelStr);
                        moneyxf_tv.setText(moneyStr);
                        // Maps menu positions to the type filter: "0" gives empty, "1" gives "0",
                        // "2" gives "1". Any other choice leaves realType as it was.
                        switch (choice) {
                            case "0":
                                realType = "";
                                break;
                            case "1":
                                realType = "0";
                                break;
                            case "2":
                                realType = "1";
                                break;
                        }
                        //如果是其他类型，清空查询时间
                        dateType = "";
                        startDate = "";
                        endDate = "";
                        // The date range is cleared so the newly-added or screen date filter does
                        // not carry over. The level and amount filters stay in effect for this
                        // reload.
                        refresh1();
                    }
                });
        //--------------------------会员等级----------------
        new DropdownMenu.Builder<String>()
                .header(new AnimatedHeader((ViewGroup) findViewById(R.id.layout_level_header)))
                .content(new MumberLevelContent(this, memberLevelBeans))
                .build()
                .setOnChooseListener(new OnChooseListener<String>() {
                    @Override
                    public void onChoose(String choice) {
                        xuanze_lin.setVisibility(View.VISIBLE);
                        tv_level_header.setText("会员等级");
                        tv_level_header.setTextColor(Color.parseColor("#333333"));
                        levelStr= memberLevelBeans.get(Integer.parseInt(choice)).getLevelName();
                        level_tv.setVisibility(View.VISIBLE);
                        viptype_tv.setText(viptypeStr);
                        level_tv.setText(levelStr);
                        moneyxf_tv.setText(moneyStr);
                        // Id 0 is the synthetic first entry and is sent as an empty string. Any
                        // other id is sent as its decimal text, e.g. 3 becomes "3".
                        if (memberLevelBeans.get(Integer.parseInt(choice)).getId()==0){
                            memberLevelId ="";
                        }else {
                            memberLevelId =memberLevelBeans.get(Integer.parseInt(choice)).getId()+"";
                        }
                        //如果是其他类型，清空查询时间
                        dateType = "";
                        startDate = "";
                        endDate = "";
                        refresh1();
                    }
                });
        //--------------------消费金额----------------
        new DropdownMenu.Builder<String>()
                .header(new AnimatedHeader((ViewGroup) findViewById(R.id.layout_money_header)))
                .content(new MumberTypeListContent(this, tipamountBeanList))
                .build()
                .setOnChooseListener(new OnChooseListener<String>() {
                    @Override
                    public void onChoose(String choice) {
                        xuanze_lin.setVisibility(View.VISIBLE);
                        moneyStr= tipamountBeanList.get(Integer.parseInt(choice)).getName();
                        tv_money_header.setText("消费金额");
                        tv_money_header.setTextColor(Color.parseColor("#333333"));
                        moneyxf_tv.setVisibility(View.VISIBLE);
                        viptype_tv.setText(viptypeStr);
                        level_tv.setText(levelStr);
                        moneyxf_tv.setText(moneyStr);
                        // Choice "0" clears both bounds, "1" sends only an upper bound of "200",
                        // and "5" sends only a lower bound of "1000". Other positions split the
                        // entry name on "～": a name like "200～500" gives start "200" and end
                        // "500", so such names need both parts.
                        if(choice.equals("0")){
                            startConsumptionAmt ="";
                            endConsumptionAmt ="";
                        }else if(choice.equals("1")){
                            startConsumptionAmt ="";
                            endConsumptionAmt ="200";
                        }else if(choice.equals("5")){
                            startConsumptionAmt ="1000";
                            endConsumptionAmt ="";
                        }else {
                            String  [] money =tipamountBeanList.get(Integer.parseInt(choice)).getName().split("～");
                            startConsumptionAmt =money[0];
                            endConsumptionAmt =money[1];
                        }
                        //如果是其他类型，清空查询时间
                        dateType = "";
                        startDate = "";
                        endDate = "";
                        refresh1();
                    }
                });

        //--------------------筛选----------------
        new DropdownMenu.Builder<String>()
                .header(new AnimatedHeader((ViewGroup) findViewById(R.id.layout_screen_header)))
                .content(new ScreentContent(this))
                .build()
                .setOnChooseListener(new OnChooseListener<String>() {
                    @Override
                    public void onChoose(String choice) {
                        // Resets the three other headers to their default titles and hides the
                        // summary strip, because this menu replaces the type, level and amount
                        // filters.
                        tv_screen_header.setText("筛选");
                        tv_screen_header.setTextColor(Color.parseColor("#333333"));
                        typename_txt.setText("会员类型");
                        tv_level_header.setText("会员等级");
                        tv_money_header.setText("消费金额");
                        xuanze_lin.setVisibility(View.GONE);
                        // The choice string must have at least three slash-separated parts:
                        // dateType, startDate and endDate in that order.
                        String [] ziliao =choice.split("/");
                        //重置其他参数
                        realType="";
                        memberLevelId="";
                        startConsumptionAmt = "";
                        endConsumptionAmt = "";
                        dateType =ziliao[0];
                        startDate =ziliao[1];
                        endDate =ziliao[2];
                        refresh1();
                    }
                });
    }

    /**
     * Fetches member levels with the stored token. The response's data is turned to text, parsed
     * as a fastjson array, and each element is mapped to a MemberLevelBean after the "all" entry.
     */
    private void getMemberLevel() {
        Map<String, Object> params = new HashMap<>();
        String tokenId = MainApplication.mSpUtils.getString("tokenId");
        params.put("Authorization",tokenId);
        baseAllPresenter.getMemberLevel(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                Object datas = data.getData();
                String datastr =datas.toString();
                memberLevelBeans.clear();
                JSONArray array = JSONArray.parseArray(datastr);
                // Inserted before the server rows so position 0 of the level menu always means no
                // level filter. The level listener depends on this through the id-0 check.
                memberLevelBeans.add(new MemberLevelBean(0,"全部"));
                if (array.size()>0){
                    for (int i=0;i<array.size();i++){
                        JSONObject jsonObject=(JSONObject) array.get(i);
                        MemberLevelBean bean= JSON.parseObject(jsonObject.toJSONString(),MemberLevelBean.class);
                        memberLevelBeans.add(bean);
                    }
                }
            }
        });
    }

        /**
         * Setup order matters. Views are bound before findByid and the listeners touch them, and
         * the presenter exists before the three requests. initAdapter1 comes last and issues the
         * first list request, because refresh1 dereferences the adapter.
         */
        @Override
        protected void onCreate (Bundle savedInstanceState){
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_member_revision);
            ButterKnife.bind(this);
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar
                    .titleBar(toolbar)  //解决状态栏和布局重叠问题
                    .init();//状态栏和导航栏的初始化

            baseAllPresenter = new BaseAllPresenterImpl();
            findByid();//设置数字字体
            // Returns at once; the menu option lists are filled later on the main thread by the
            // Handler.
            GetData();
            getMemberLevel();
            initListener();
            DropdownMenuList();
            getUsergetSummary();
            initAdapter1();
        }

        /**
         * Switches the toolbar between its collapsed look (white scrim, dark status-bar font) and
         * its expanded look (transparent scrim, light font) as the app bar scrolls.
         */
        private void initListener () {
            appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged (AppBarLayout appBarLayout,int verticalOffset){

                    // Treated as collapsed only when the scroll distance exactly equals 260dp
                    // minus the toolbar height. For example, if dp2px gives 780 and the toolbar is
                    // 168 px tall, only an offset of -612 counts; every other offset takes the
                    // expanded branch.
                    if (Math.abs(verticalOffset) == DataUtils.dp2px(MemberRevisionActivity.this, 260) - toolbar.getHeight()) {
                        if (iswhite) {
                            // The dark font and the flag flip happen only on devices that report
                            // support. Otherwise iswhite stays true and this check repeats on each
                            // fully collapsed offset.
                            if (mImmersionBar.isSupportStatusBarDarkFont()) {
                                mImmersionBar.statusBarDarkFont(true).init();
                                isblack = true;
                                iswhite = false;
                            }
                        }

                        buttonBarLayout.setVisibility(View.VISIBLE);

                        collapsing_toolbar.setContentScrimResource(R.color.white);

                        iv_back.setBackgroundResource(R.mipmap.head_back_gray);
                        toolbar_avatar.setText("会员管理");


                    } else {
                        //展开状态
                        if (isblack) {
                            mImmersionBar.statusBarDarkFont(false).init();
                            isblack = false;
                            iswhite = true;
                        }
                        buttonBarLayout.setVisibility(View.VISIBLE);
                        collapsing_toolbar.setContentScrimResource(R.color.transparent);
                        //没有折叠
                        iv_back.setBackgroundResource(R.mipmap.head_back_gray);
                        toolbar_avatar.setText("会员管理");
                    }
                }
            });
        }


        /**
         * Built with the no-argument constructor during activity construction, so it uses the main
         * looper and handleMessage runs on the UI thread. It expects msg.obj to be the asset JSON
         * text holding both arrays.
         */
        Handler handler = new Handler() {
            @Override
            public void handleMessage (Message msg){
                JSONObject jsonObject = JSONObject.parseObject((String) msg.obj);
                JSONArray array ;
                JSONArray array1 = JSONArray.parseArray(jsonObject.getString("mumbertype"));
                typeList.clear();
                if (array1.size()>0){
                    for (int i=0;i<array1.size();i++){
                        JSONObject jsonObject1=(JSONObject) array1.get(i);
                        MumberBean.MumbertypeBean type= JSON.parseObject(jsonObject1.toJSONString(),MumberBean.MumbertypeBean.class);
                        typeList.add(type);
                    }
                }
                // The same array variable is reused for the "tipamount" array once the type list
                // is filled.
                array= JSONArray.parseArray(jsonObject.getString("tipamount"));
                tipamountBeanList.clear();
                if (array.size()>0){

                    for (int i=0;i<array.size();i++){
                        JSONObject jsonObject1=(JSONObject) array.get(i);
                        MumberBean.MumbertypeBean type= JSON.parseObject(jsonObject1.toJSONString(),MumberBean.MumbertypeBean.class);
                        tipamountBeanList.add(type);
                    }
                }
            }
        };

        /**
         * Loads the header counts. A count of "0" is shown as "--", so "0" displays "--" and "15"
         * displays "15". The repurchase reminder count is shown exactly as received, zero
         * included.
         */
        private void getUsergetSummary () {
            Map<String, Object> params = new HashMap<>();
            String tokenId = MainApplication.mSpUtils.getString("tokenId");
            params.put("Authorization", tokenId);
            baseAllPresenter.UsergetSummary(params, new BaseViewCallback<LoginModel>() {
                @Override
                public void Success (LoginModel data){
                    Object datas = data.getData();
                    String datastr = datas.toString();
                    JSONObject usertypes = JSONObject.parseObject(datastr);
                    totalmemberTxt.setText(usertypes.getString("allCount").equals("0") ? "--" : usertypes.getString("allCount"));
                    cdmembersTxt.setText(usertypes.getString("payCount").equals("0") ? "--" : usertypes.getString("payCount"));
                    noncomemberTxt.setText(usertypes.getString("nopayCount").equals("0") ? "--" : usertypes.getString("nopayCount"));
                    newyesterday_txt.setText(usertypes.getString("yesterdayAddCount").equals("0") ? "--" : usertypes.getString("yesterdayAddCount"));
                    repurchaseRemindCount.setText(usertypes.getString("repurchaseRemindCount"));

                }

                @Override
                public void error (String msg){
                    Toast.makeText(MemberRevisionActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }

        /**
         * Reads the asset JSON off the main thread and posts the trimmed text to the Handler,
         * which does the parsing and list filling on the UI thread.
         */
        private void GetData () {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run () {
                    String json = getJson("mumber.json", MemberRevisionActivity.this);
                    Message message = Message.obtain();
                    message.obj = json.trim().toString();
                    handler.sendMessage(message);
                }
            });
            thread.start();
        }

        /**
         * Lines are appended without their line breaks, which is harmless for JSON. On an
         * IOException the trace is printed and whatever was read before the failure is returned,
         * possibly an empty string.
         */
        public static String getJson (String fileName, Context context){
            //将assets中的json文件读成字符串
            StringBuilder builder = new StringBuilder();
            AssetManager assetManager = context.getAssets();
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    builder.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return builder.toString();
        }

        /**
         * Applies the bundled DIN font to the four count views; it must run after ButterKnife.bind
         * has set them.
         */
        private void findByid () {
            Typeface nametype = Typeface.createFromAsset(getAssets(), "font/DINCond-Bold.otf");
            totalmemberTxt.setTypeface(nametype);
            cdmembersTxt.setTypeface(nametype);
            noncomemberTxt.setTypeface(nametype);
            newyesterday_txt.setTypeface(nametype);
        }

        /*会员列表*/
        private void initAdapter1 () {
            // Sets up the list, its empty-state view (added under the RecyclerView's parent) and
            // the load-more hook, then wires pull-to-refresh and requests page 1.
            releStorelist.setLayoutManager(new LinearLayoutManager(this));
            menberDataListAdapter = new MenberDataListAdapter(this);
            menberDataListAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) releStorelist.getParent());
            releStorelist.setAdapter(menberDataListAdapter);
            menberDataListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested () {
                    loadMore1();
                }
            });

            initRefreshLayout1();
            refresh1();
        }

        private void initRefreshLayout1 () {

            mSwipeLayout1.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh () {
                    refresh1();
                }
            });
        }

        /**
         * Load-more is disabled while page 1 is in flight, so reaching the bottom cannot request a
         * later page at the same time. setData or the error callback enables it again.
         */
        private void refresh1 () {
            mNextRequestPage1 = 1;
            menberDataListAdapter.setEnableLoadMore(false);
            getVipUser(true, mNextRequestPage1, PAGE_SIZE1, startDate, endDate, dateType, realType, consumptionType, startConsumptionAmt, endConsumptionAmt, memberLevelId);
        }

        private void loadMore1 () {
            // Passes isRefresh as true only when the counter is still 0, a value refresh1 replaces
            // with 1.
            getVipUser(mNextRequestPage1 == 0, mNextRequestPage1, PAGE_SIZE1, startDate, endDate, dateType, realType, consumptionType, startConsumptionAmt, endConsumptionAmt, memberLevelId);
        }

        /**
         * A null list counts as 0 rows. A refresh replaces all rows, even with null, while
         * load-more appends only non-empty pages. loadMoreEnd receives isRefresh, so a short first
         * page and a short later page end paging differently in BaseQuickAdapter.
         */
        private void setData ( boolean isRefresh, List < VipUserHomeModel.ListBean > list){
            mNextRequestPage1++;
            final int size = list == null ? 0 : list.size();
            if (isRefresh) {
                menberDataListAdapter.setNewData(list);
            } else {
                if (size > 0) {
                    menberDataListAdapter.addData(list);
                }
            }
            if (size < PAGE_SIZE1) {
                menberDataListAdapter.loadMoreEnd(isRefresh);//代表数据全部加载完毕
            } else {
                menberDataListAdapter.loadMoreComplete();
            }
            menberDataListAdapter.setEnableLoadMore(true);

            mSwipeLayout1.setRefreshing(false);
        }

        /**
         * The filters arrive as parameters, so a request carries the field values taken when
         * refresh1 or loadMore1 ran, plus the stored token as Authorization.
         */
        private void getVipUser ( boolean isRefresh, int pageNum,
        int size, String startDate, String endDate, String dateType, String realType, String consumptionType, String startConsumptionAmt, String endConsumptionAmt, String memberLevelId){
            Map<String, Object> params = new HashMap<>();
            params.put("pageNum", pageNum);
            params.put("pageSize", size);
            params.put("startDate", startDate);
            params.put("endDate", endDate);
            params.put("dateType", dateType);
            params.put("realType", realType);
            params.put("consumptionType", consumptionType);//消费方式
            params.put("startConsumptionAmt", startConsumptionAmt);//消费金额最低值
            params.put("endConsumptionAmt", endConsumptionAmt);//消费金额最高值
            params.put("memberLevelId", memberLevelId);//会员等级id，空为全部
            String tokenId = MainApplication.mSpUtils.getString("tokenId");
            params.put("Authorization", tokenId);

            baseAllPresenter.getNewList(params, new BaseViewCallback<LoginModel>() {
                @Override
                public void Success (LoginModel data){

                    Object datas = data.getData();
                    Gson gson = new Gson();
                    String datastr = datas.toString();
                    VipUserHomeModel vipUserHomeModel = gson.fromJson(datastr, VipUserHomeModel.class);
                    mList = vipUserHomeModel.getList();
                    // Resets the counter to the page just fetched; setData then increments it, so
                    // after page 3 the next request is page 4.
                    mNextRequestPage1 = pageNum;
                    // On refresh, load-more is enabled and the spinner stopped again after
                    // setData, which already does both.
                    if (isRefresh) {
                        setData(isRefresh, mList);
                        menberDataListAdapter.setEnableLoadMore(true);
                        mSwipeLayout1.setRefreshing(false);
                    } else {
                        setData(isRefresh, mList);
                    }

                }

                @Override
                public void error (String msg){
                    Toast.makeText(MemberRevisionActivity.this, msg, Toast.LENGTH_SHORT).show();
                    mSwipeLayout1.setRefreshing(false);
                    if (isRefresh) {
                        menberDataListAdapter.setEnableLoadMore(true);
                    } else {
                        menberDataListAdapter.loadMoreFail();
                    }
                }
            });

        }

        /*dialog*/
        private void setNickname ( final String idstr){
            // Shows a centred, full-width nickname dialog for the member whose id is idstr.
            // Confirming with eight characters or fewer hides the keyboard, sends the update and
            // closes the dialog.
            new ZZDialog
                    .Builder(this)
                    .setDialogView(R.layout.dialog_nickname)
                    .setWindowBackgroundP(0.5f)
                    .setCancelableOutSide(true)
                    .setAnimStyle(R.style.AnimUp)
                    .setBuildChildListener((dialog1, root, dialogId) -> {
                        EditText nickEdit = root.findViewById(R.id.nick_edit);
                        TextView editsize_txt = root.findViewById(R.id.editsize_txt);
                        nickEdit.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged (CharSequence charSequence,int i, int i1, int i2){
                            }

                            @Override
                            public void onTextChanged (CharSequence charSequence,int i, int i1, int i2){
                            }

                            @Override
                            public void afterTextChanged (Editable editable){
                            }
                        });

                        root.findViewById(R.id.tv_no).setOnClickListener(v -> {
                            dialog1.dismiss();
                        });
                        root.findViewById(R.id.tv_yes).setOnClickListener(v -> {
                            // The limit counts Java chars: a nine-character entry only gets a
                            // toast and the dialog stays open, while eight characters are sent.
                            if ((nickEdit.getText().toString()).length() > 8) {
                                Toast.makeText(this, "昵称不可超过八个字！", Toast.LENGTH_SHORT).show();
                            } else {

                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(nickEdit.getWindowToken(), 0); //强制隐藏键盘

                                putvipuser(idstr, nickEdit.getText().toString());
                                dialog1.dismiss();
                            }
                        });
                    })
                    .setScreenWidthP(1f)
                    .setGravity(Gravity.CENTER)
                    .show();
        }

        /**
         * Sends the member id and new nickname with the stored token. On success it toasts and
         * reloads page 1 so the edited row shows the new nickname; on error only the message is
         * shown.
         */
        private void putvipuser (String idstr, String nicknames){
            Map<String, Object> params = new HashMap<>();
            params.put("id", idstr);
            params.put("nickname", nicknames);
            String tokenId = MainApplication.mSpUtils.getString("tokenId");
            params.put("Authorization", tokenId);
            baseAllPresenter.putvipuser(params, new BaseViewCallback<LoginModel>() {
                @Override
                public void Success (LoginModel data){
                    Object datas = data.getData();
                    String datastr = datas.toString();
                    Toast.makeText(MemberRevisionActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    refresh1();
                }

                @Override
                public void error (String msg){
                    Toast.makeText(MemberRevisionActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }

        /**
         * Reloads page 1 every time the screen comes to the foreground, including right after
         * onCreate and on return from the details, search or repurchase screens.
         */
        @Override
        protected void onResume () {
            super.onResume();
            refresh1();
        }

    /*会员列表*/
    public class MenberDataListAdapter extends BaseQuickAdapter<VipUserHomeModel.ListBean, BaseViewHolder> {
        /**
         * Context used for Glide loading and for starting the details screen from a row.
         */
        private Context mContext;

        /**
         * Uses item_menberdata_list as each row's layout.
         */
        public MenberDataListAdapter(Context context) {
            super(R.layout.item_menberdata_list);
            this.mContext = context;
        }

        /**
         * Binds one member row: avatar, name, phone, registration time, level and nickname. It
         * also sets the nickname and row click targets for this item.
         */
        @Override
        protected void convert(BaseViewHolder helper, final VipUserHomeModel.ListBean item) {
            //头像
            ImageView title_img = helper.getView(R.id.title_img);
            //圆角
            RoundedCorners roundedCorners = new RoundedCorners(2);
            // Avatars are rounded with a 2 px radius and sized to 60×60. They bypass both Glide
            // caches, so each bind loads the image again, showing the placeholder meanwhile.
            RequestOptions options = RequestOptions.bitmapTransform(roundedCorners)
                    .override(60,60);
            options.placeholder(R.mipmap.tx);
            options.skipMemoryCache(true);
            options.diskCacheStrategy(DiskCacheStrategy.NONE);

            RequestOptions body = RequestOptions.bitmapTransform(roundedCorners);

            //加载圆角图片
            GlideUtil.GlideUtils(mContext, item.getAvatar(), title_img, options);

            //会员名称
            helper.setText(R.id.userName, item.getUserNames());
            //会员电话号码
            helper.setText(R.id.loginPhone, ("联系:") + item.getLoginPhone());
            //注册时间:
            helper.setText(R.id.lastPayTime, ("注册:") + item.getCreateTime());
            //会员等级
            helper.setText(R.id.memberLevelName, item.getMemberLevelName());
            //昵称
            helper.setText(R.id.nickname_txt, item.getNickname() != null ? ("昵称：") + item.getNickname() : ("昵称：") + "未备注");
            // Listeners are reset on every bind, so a recycled row view always acts on the item it
            // currently shows.
            helper.getView(R.id.nickname_txt).setOnClickListener(v -> {
                setNickname(item.getId());
            });
            /*item点击*/
            helper.getView(R.id.vip_lin).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the member details screen, passing the member's id under the "id"
                    // extra.
                    Intent intent = new Intent(mContext, NewMemberDetailsActivity.class);
                    intent.putExtra("id", item.getId());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
