/*
 * Shows a paged list of questionnaire red-envelope activities for the stored store, filtered by
 * tab, and drives the actions on each card: publish, publish again, edit, open details, share, and
 * top up through WeChat Pay. init builds the tab strip and adapter, and refresh (also run on every
 * onResume) asks activegetList for page 1. Its reply goes to setData, which moves mNextRequestPage
 * on and sets the adapter's load-more state. A top-up goes from activerecharge to a WeChat PayReq;
 * an EventMessage with code 1039 and data "0" then starts a Timer whose ticks reach handler, which
 * polls getActiveRechargeStatus with the saved redEnvelopeId until the server answers "1" or tick
 * 90 arrives. The fields status, serviceCharge, activeQrCodeStr and redEnvelopeId carry values
 * between these asynchronous steps.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.commonbase.utils.Utils;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.ActiveModel;
import com.cydarel.mdd.view.MovableFloatingActionButton;
import com.cydarel.mdd.view.ScaleTransitionPagerTitleView;
import com.cydarel.mdd.ykutils.PlatformUtil;
import com.cydarel.mdd.ykutils.ScreenShoot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 问卷
 */
public class QuestionnaireActivity extends BaseActivity {

    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vi_title)
    View viTitle;
    /**
     * Holds the activity cards; its parent view also hosts the adapter's empty view.
     */
    @BindView(R.id.question_recy)
    RecyclerView rlvLevel;
    @BindView(R.id.qn_fab)
    MovableFloatingActionButton qn_fab;
    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * Tab labels in display order; the title click listener maps each index to a server status
     * code.
     */
    private final static String[] CHANNELS = new String[]{"全部", "进行中", "已结束", "待发布"};
    /**
     * Rows asked for per request; a reply shorter than this tells setData that no pages remain.
     */
    private final static int PAGE_SIZE = 10;
    private List<String> mDataList = Arrays.asList(CHANNELS);
    /**
     * Page number for the next request; refresh and tab clicks reset it to 1, and setData moves it
     * on after each reply.
     */
    private int mNextRequestPage = 1;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private LinearLayoutManager layoutManager;
    private QuestionListAdapter questionListAdapter;
    /**
     * Status filter of the selected tab, empty for all, kept so refresh and load more stay on the
     * current tab.
     */
    private String status = "";
    private List<ActiveModel.ListBean> listBeanList = new ArrayList<>();
    /**
     * WeChat handle used only for the mini-program share; payment builds its own handle from the
     * app id the server returns.
     */
    private IWXAPI api;
    /**
     * QR code string saved by activeQrCode and decoded by setShare, in the form
     * "prefix,base64data".
     */
    private String activeQrCodeStr;
    private byte[] thumbData;

    /**
     * Set from the recharge reply and sent by the polling handler to getActiveRechargeStatus.
     */
    private String redEnvelopeId;
    /**
     * Fee from the most recent successful fee reply, starting at "0.00"; confirm sends it as
     * rechargeFee.
     */
    private String serviceCharge = "0.00";
    /**
     * Cover image shown in the share dialog and sent to toBase64 for the share card thumbnail.
     */
    private String activebg = "https://oss.example/pic202205/1653296379359_MDiiwn2PFd";

    private Timer timer;
    private TimerTask timerTask;
    /**
     * Tick counter posted as msg.what; tick k fires 3000 + k × 3000 ms after start, so the
     * stopping value 90 arrives after about 273 s.
     */
    private int num = 0;
    private int initialwaitingtime = 3000;
    private int timeinterval = 3000;
    /**
     * Chooses what goTimingstatus does: true starts or restarts the timer, false stops it and sets
     * flog back to true.
     */
    private boolean flog = true;

    @Override
    public void init(Bundle savedInstanceState) {
        // Moves the title bar below the status bar and uses dark status-bar icons over the light
        // title.
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tvTitle.setText("问卷活动");
        baseAllPresenter = new BaseAllPresenterImpl();
        // The presenter must be attached before initAdapter runs, because initAdapter sends the
        // first list request at once.
        baseAllPresenter.attachView(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID"); //微信初始化
        //顶部滑动切换部分代码
        initMagicIndicator();
        // initAdapter binds the list and also calls refresh, so the tab strip and presenter must
        // already be set up.
        initAdapter();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_questionnaire;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With flog cleared, goTimingstatus takes its stop branch and cancels a running poll timer
        // so ticks end with the activity.
        flog = false;
        if (timer != null) {
            goTimingstatus();
        }
    }

    @OnClick({R.id.iv_back, R.id.qn_fab})
    @Override
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.qn_fab:// 创建
                // Opens the create screen; the list is reloaded by onResume when the user comes
                // back.
                startActivity(new Intent(this, CreateActivity.class));
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
        }
    }

    private void initMagicIndicator() {
        MagicIndicator magicIndicator = findViewById(R.id.magic_question);
        magicIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the four titles evenly across the width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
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
                        // No ViewPager drives this indicator, so the click itself reports the
                        // selected page and a settled offset to move the line.
                        magicIndicator.onPageSelected(index);
                        magicIndicator.onPageScrolled(index, 0.0f, 0);
                        // Index to server status: 0 is all (empty), 1 is in progress "2", 2 is
                        // ended "3", 3 is pending "0"; an unlisted index keeps the old value.
                        switch (index) {
                            case 0:
                                status = "";
                                break;
                            case 1:
                                status = "2";
                                break;
                            case 2:
                                status = "3";
                                break;
                            case 3:
                                status = "0";
                                break;
                        }
                        // Changing tab starts again at page 1 with isRefresh true, so the reply
                        // replaces the rows of the old filter.
                        mNextRequestPage = 1;
                        activegetList(true, mNextRequestPage, PAGE_SIZE, status);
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
                // MODE_EXACTLY draws the line at the fixed width set above, not at each title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

    }

    private void initAdapter() {
        questionListAdapter = new QuestionListAdapter(R.layout.item_question_layout, this);
        // The empty layout is added to the RecyclerView's parent and shown while the adapter has
        // no rows.
        questionListAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        // When the user reaches the end of the list, the adapter calls loadMore for the next page.
        questionListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        layoutManager = new LinearLayoutManager(QuestionnaireActivity.this, LinearLayoutManager.VERTICAL, false);
        rlvLevel.setLayoutManager(layoutManager);
        rlvLevel.setAdapter(questionListAdapter);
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

    private void loadMore() {
        // The refresh flag is mNextRequestPage == 0; the counter is 1 after refresh and at least 2
        // after setData, so these replies are appended.
        activegetList(mNextRequestPage == 0, mNextRequestPage, PAGE_SIZE, status);
    }

    private void refresh() {
        mNextRequestPage = 1;
        questionListAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        // The reply re-enables load more and stops the swipe spinner in activegetList's success
        // branch.
        activegetList(true, mNextRequestPage, PAGE_SIZE, status);
    }

    /**
     * A refresh reply is page 1, so the next page is 2 however many refresh replies arrive; a
     * load-more reply advances the counter, even for an empty page. A page shorter than PAGE_SIZE
     * ends loading. With 7 items on a refresh, loadMoreEnd(true) hides the "no more data" footer.
     * With 10 items, loadMoreComplete is called and the next request asks for page 2.
     */
    private void setData(boolean isRefresh, List<ActiveModel.ListBean> data) {
        mNextRequestPage = isRefresh ? 2 : mNextRequestPage + 1;
        // A null list counts as 0 rows, so it ends loading the same way as an empty page.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            questionListAdapter.setNewData(data);
        } else {
            // An empty load-more page adds nothing, but it still reaches loadMoreEnd below.
            if (size > 0) {
                questionListAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            questionListAdapter.loadMoreEnd(isRefresh);
        } else {
            questionListAdapter.loadMoreComplete();
        }
    }

    /**
     * Binds each ActiveModel.ListBean into item_question_layout and wires the card's buttons to
     * the activity's request methods.
     */
    class QuestionListAdapter extends BaseQuickAdapter<ActiveModel.ListBean, BaseViewHolder> {
        private Context mContext;

        public QuestionListAdapter(int layoutResId, Context context) {
            super(layoutResId);
            this.mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, ActiveModel.ListBean data) {
            int itemPosition = helper.getLayoutPosition();
            ImageView hd_bg_img = helper.getView(R.id.hd_bg_img);//背景
            TextView recharge_txt = helper.getView(R.id.recharge_txt);//充值
            TextView edit_txt = helper.getView(R.id.edit_txt);//编辑
            TextView innumber_txt = helper.getView(R.id.innumber_txt);//已有人参加
            LinearLayout share_lin = helper.getView(R.id.share_lin);//分享
            LinearLayout release_lin = helper.getView(R.id.release_lin);//发布
            LinearLayout publishagain_lin = helper.getView(R.id.publishagain_lin);//再次发布

            helper.setText(R.id.activityName, data.getActivityName());//活动名称
            helper.setText(R.id.transAmount, "充值金额 " + data.getTransAmount() + "元");//充值金额
            helper.setText(R.id.remainingAmount, "剩余金额 " + data.getRemainingAmount() + "元");//剩余金额
            helper.setText(R.id.innumber_txt, "已有" + data.getPeopleNum() + "参加");
            GlideUtil.GlideUtils(mContext, data.getBackgroundImage(), hd_bg_img);
            // Status sets the card's actions. 0 and 1 show pending with recharge, edit and
            // publish. 2 shows share and the participant count. 3 shows publish again, the count
            // and a release–end range. Each case sets all six toggled views because holders are
            // reused; a status outside 0–3 keeps the previous row's texts and visibility.
            switch (data.getStatus()) {
                case 0://0待发布
                case 1:
                    helper.setText(R.id.statedescription_txt, "待发布");//状态描述
                    helper.setText(R.id.createTime, "创建日期 " + data.getCreateTime());//创建日期
                    recharge_txt.setVisibility(View.VISIBLE);
                    edit_txt.setVisibility(View.VISIBLE);
                    innumber_txt.setVisibility(View.GONE);
                    release_lin.setVisibility(View.VISIBLE);
                    publishagain_lin.setVisibility(View.GONE);
                    share_lin.setVisibility(View.GONE);
                    break;
                case 2://2进行中
                    helper.setText(R.id.statedescription_txt, "进行中");//状态描述
                    // For in-progress cards the date shown under the creation label is the release
                    // time.
                    helper.setText(R.id.createTime, "创建日期 " + data.getReleaseTime());//创建日期
                    recharge_txt.setVisibility(View.GONE);
                    share_lin.setVisibility(View.VISIBLE);
                    release_lin.setVisibility(View.GONE);
                    publishagain_lin.setVisibility(View.GONE);
                    edit_txt.setVisibility(View.GONE);
                    innumber_txt.setVisibility(View.VISIBLE);
                    break;
                case 3://3已结束
                    helper.setText(R.id.statedescription_txt, "已结束");//状态描述
                    helper.setText(R.id.createTime, "创建日期 " + data.getReleaseTime() + " - " + data.getEndTime());//创建日期
                    recharge_txt.setVisibility(View.GONE);
                    publishagain_lin.setVisibility(View.VISIBLE);
                    share_lin.setVisibility(View.GONE);
                    release_lin.setVisibility(View.GONE);
                    edit_txt.setVisibility(View.GONE);
                    innumber_txt.setVisibility(View.VISIBLE);
                    break;
            }

            // Listeners are set again on every bind so a reused view acts on its current row's
            // data.
            helper.getView(R.id.share_lin).setOnClickListener(v -> {
                //分享
                activeQrCode(data);
            });
            // A successful publish calls refresh, so the card moves to its new status under the
            // current tab.
            helper.getView(R.id.release_lin).setOnClickListener(v -> {
                //发布
                activerelease(data.getId());
            });
            helper.getView(R.id.publishagain_lin).setOnClickListener(v -> {
                //再次发布
                againCreate(data.getId());
            });
            // Opens the top-up dialog for this activity id; the payment result arrives later
            // through onReceiveEvent.
            helper.getView(R.id.recharge_txt).setOnClickListener(v -> {
                //充值
                setPayment(data.getId());//充值dialog
            });
            helper.getView(R.id.card_qu).setOnClickListener(v -> {
                //卡片点击
                Intent questiondetails = new Intent(mContext, ActivityDetailsAct.class);
                questiondetails.putExtra("id", data.getId());
                startActivity(questiondetails);
            });
            helper.getView(R.id.edit_txt).setOnClickListener(v -> {
                //编辑
                Intent toberelsed = new Intent(mContext, ToBeReleasedActivity.class);
                toberelsed.putExtra("id", data.getId());
                startActivity(toberelsed);
            });
        }
    }

    //生成分享dialog
    private void setShare(ActiveModel.ListBean listBean) {
        // Called only after activeQrCode has stored activeQrCodeStr, which the builder callback
        // decodes for the QR image.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_question_share)//设置弹窗布局
                .setWindowBackgroundP(0.5f)//设置弹窗背景透明度
                .setCancelableOutSide(true)// 点击外部消失
                .setAnimStyle(R.style.AnimUp)// 弹出动画
                .setBuildChildListener((dialog, view, layoutRes) -> {
                    RelativeLayout layoutbutton = view.findViewById(R.id.hn_cover_rel);
                    TextView name_tv = view.findViewById(R.id.name_tv);
                    name_tv.setText(MainApplication.mSpUtils.getString("e俄格") + "    送你一个答题红包");
                    //二维码
                    ImageView applet_qr = view.findViewById(R.id.applet_qr);
                    // If stringToBitmap fails it returns null and the QR image is left empty.
                    applet_qr.setImageBitmap(stringToBitmap(activeQrCodeStr));
                    //封面
                    ImageView fengmian_img = view.findViewById(R.id.fengmian_img);
                    GlideUtil.GlideUtils(QuestionnaireActivity.this, activebg, fengmian_img);

                    {
                        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }

                    //分享给好友
                    view.findViewById(R.id.sharehy_txt).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Friend sharing first fetches the cover as base64, because the
                            // mini-program card needs the thumbnail as raw bytes.
                            toBase64(listBean);//图片转base64 再分享
                        }
                    });
                    //分享到朋友圈
                    view.findViewById(R.id.pyq_txt).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //微信分享到朋友圈
                            Bitmap shareBitmap = ScreenShoot.getCacheBitmapFromView(layoutbutton);
                            // Captures the dialog's cover layout as a bitmap, saves it to the
                            // album, then passes the same bitmap to the moments share helper.
                            ScreenShoot.saveHbBitmap(shareBitmap);//保存图片到相册
                            PlatformUtil.shareWechatMoment(QuestionnaireActivity.this, shareBitmap);
                        }
                    });


                    //保存相册
                    view.findViewById(R.id.baocun_txt).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The toast is shown before the save thread starts; an exception in
                            // that thread is only printed.
                            showtoas("图片保存成功，请在我的相册查看");
                            // Rendering and writing the image run on a new thread, off the UI
                            // thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Bitmap shareBitmap = Utils.loadBitmapFromView(layoutbutton);
                                        PlatformUtil.saveToLocal(QuestionnaireActivity.this, shareBitmap, "dthb");
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }).start();
                        }
                    });
                })
                .setScreenWidthP(1.0f)// 屏幕比例
                .setGravity(Gravity.CENTER)// 对齐方式
                .show();
    }

    //小程序二维码
    private void activeQrCode(ActiveModel.ListBean listBean) {
        // Asks the server for this activity's mini-program QR code; the dialog opens only in the
        // success callback so the code is ready.
        Map<String, Object> params = new HashMap<>();
        params.put("id", listBean.getId());
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.activeQrCode(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                Object content = data.getData();
                // The payload's string form is kept as the QR data that setShare decodes.
                activeQrCodeStr = content.toString();
                setShare(listBean);//分享dialog
            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }

    //base64字符串转Bitmap
    public static Bitmap stringToBitmap(String string) {
        Bitmap bitmap = null;
        try {
            //将字符串转换成Bitmap类型
            byte[] decodedByte = Base64.decode(string.split(",")[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 图片转Base64
     */
    private void toBase64(ActiveModel.ListBean listBean) {
        // The server loads the cover URL and returns it as a base64 string with the same
        // comma-separated prefix.
        Map<String, Object> params = new HashMap<>();
        params.put("url", activebg);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.toBase64(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                Object content = data.getData();
                String base64String = content.toString();
                Log.i("base64====", base64String);
                // 小程序
                thumbData = base64String2ByteFun(base64String);
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
                miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE; // 正式版:0，测试版:1，体验版:2
                miniProgramObj.userName = "YOUR_MINIPROGRAM_ID";     // 小程序原始id
                // The page path carries the activity id, so the mini program opens the answer page
                // of this questionnaire.
                miniProgramObj.path = "pages/AnswerPage/AnswerPage?id=" + listBean.getId();            //小程序页面路径
                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                msg.title = MainApplication.mSpUtils.getString("staffName") + "给您发了一个答题红包，快收下吧！";                    // 小程序消息title
                msg.description = "";               // 小程序消息desc
                msg.thumbData = thumbData;  // 小程序消息封面图片
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Transaction is "miniProgram" followed by the millisecond clock, so each request
                // gets its own id.
                req.transaction = buildTransaction("miniProgram");
                req.message = msg;
                // WXSceneSession sends the card to a chat, not to moments.
                req.scene = SendMessageToWX.Req.WXSceneSession;  // 会话
                api.sendReq(req);
            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }

    public byte[] base64String2ByteFun(String base64Str) {
        return Base64.decode(base64Str.split(",")[1], Base64.DEFAULT);
    }

    private String buildTransaction(String type) {
        // A null type gives only the millisecond string; otherwise the type is the prefix.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    //充值面板
    private void setPayment(int activeId) {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_rechargeamount_sp)//设置弹窗布局
                .setWindowBackgroundP(0.5f)//设置弹窗背景透明度
                .setCancelableOutSide(true)// 点击外部消失
                .setAnimStyle(R.style.AnimUp)// 弹出动画
                .setBuildChildListener((dialog, view, layoutRes) -> {
                    TextView serviceCharge_txt = view.findViewById(R.id.serviceCharge_txt);//服务费
                    EditText setmoney_edit = view.findViewById(R.id.setmoney_edit);
                    setmoney_edit.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Input with no digit yet (empty, a lone point or minus sign) is no
                            // amount: it clears the fee line without asking the server.
                            if (!s.toString().matches(".*\\d.*")) {
                                serviceCharge_txt.setText("");
                            } else {
                                // Amounts under 0.3 warn and clear the fee line; amounts over
                                // 100000 warn and leave the old fee line; e.g. "50" goes to
                                // calculationServiceFee.
                                if (Double.parseDouble(s.toString()) < 0.3) {
                                    showtoas("充值金额最少0.3元");
                                    serviceCharge_txt.setText("");
                                } else if (Double.parseDouble(s.toString()) > 100000) {
                                    showtoas("充值金额最多100000元");
                                } else {
                                    // Each accepted change sends a fee request; each reply updates
                                    // serviceCharge and the fee line as it arrives.
                                    calculationServiceFee(s.toString(), serviceCharge_txt);//计算手续费
                                }
                            }
                        }
                    });
                    {
                        view.findViewById(R.id.quxiao).setOnClickListener(new View.OnClickListener() { //取消
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                    {
                        view.findViewById(R.id.tv_dialog_ok).setOnClickListener(new View.OnClickListener() { //充值
                            @Override
                            public void onClick(View v) {
                                //充值接口
                                if (setmoney_edit.getText().toString().isEmpty()) {
                                    showtoas("请输入金额");
                                } else {
                                    // Confirm checks only for empty text; otherwise it sends the
                                    // typed amount with the fee held in serviceCharge and closes
                                    // the dialog without waiting for the reply.
                                    activerecharge(activeId, setmoney_edit.getText().toString(), serviceCharge);
                                    dialog.dismiss();
                                }
                            }
                        });
                    }
                })
                .setScreenWidthP(1.0f)// 屏幕比例
                .setGravity(Gravity.CENTER)// 对齐方式
                .show();
    }


    //问卷列表
    private void activegetList(boolean isRefresh, int pageNum, int pageSize, String status) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("status", status);
        // Store id and token are read from MainApplication.mSpUtils on every call, so the request
        // uses the current values.
        params.put("storeId", MainApplication.mSpUtils.getString("storeId"));
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.activegetList(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                Object content = data.getData();
                Gson gson = new Gson();
                // The data payload is JSON text that Gson parses into ActiveModel; its list
                // becomes the page rows.
                ActiveModel activeModel = gson.fromJson(content.toString(), ActiveModel.class);
                listBeanList = activeModel.getList();
                // Both branches call setData; only a refresh reply re-enables load more and stops
                // the swipe spinner.
                if (isRefresh) {
                    setData(isRefresh, listBeanList);
                    questionListAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(isRefresh, listBeanList);
                }
            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }

    /**
     * 计算手续费
     *
     * @param rechangeAmt
     * @param serviceCharge_txt
     */
    final void calculationServiceFee(String rechangeAmt, TextView serviceCharge_txt) {
        Map<String, Object> params = new HashMap<>();
        params.put("rechangeAmt", rechangeAmt);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.setServiceFee(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                Object content = data.getData();
                // The fee is kept as the server returned it, and activerecharge sends it
                // unchanged.
                serviceCharge = content.toString();
                serviceCharge_txt.setText("*充值手续费收取" + serviceCharge);
            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }


    //充值接口
    private void activerecharge(int activeId, String rechargeAmount, String rechargeFee) {
        Map<String, Object> params = new HashMap<>();
        params.put("activeId", activeId);
        params.put("rechargeAmount", rechargeAmount);
        params.put("rechargeFee", rechargeFee);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.activerecharge(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                Object content = data.getData();
                // The reply carries WeChat pay parameters already signed by the server, plus the
                // redEnvelopeId used later for status polling.
                JSONObject jsonobj = JSONObject.parseObject(content.toString());
                redEnvelopeId = jsonobj.getString("redEnvelopeId");
                String appid = jsonobj.getString("appId");
                String partnerid = jsonobj.getString("partnerId");
                String prepayid = jsonobj.getString("prepayId");
                String packageValue = jsonobj.getString("packageStr");
                String noncestr = jsonobj.getString("nonceStr");
                String timestamp = jsonobj.getString("timeStamp");
                String sign = jsonobj.getString("paySign");
                //微信支付
                IWXAPI msgApi = WXAPIFactory.createWXAPI(QuestionnaireActivity.this, appid, true);
                // 将该app注册到微信
                msgApi.registerApp(appid);
                // The PayReq fields are copied as signed; the payment result comes back as an
                // EventMessage handled by onReceiveEvent.
                PayReq request = new PayReq();
                request.appId = appid;
                request.partnerId = partnerid;
                request.prepayId = prepayid;
                request.packageValue = packageValue;
                request.nonceStr = noncestr;
                request.timeStamp = timestamp;
                request.sign = sign;
                msgApi.sendReq(request);
            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }

    //发布
    private void activerelease(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.activerelease(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                Object content = data.getData();
                String status = content.toString();
                // Reloads from page 1 under the current tab, so the published card shows its new
                // status.
                refresh();//刷新
            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }

    //再次发布
    private void againCreate(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.againCreate(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                Object content = data.getData();
                String status = content.toString();
                showtoas("再次发起成功");
                refresh();//刷新
            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A refresh on every resume picks up changes made in the create, edit or details screens.
        refresh();//刷新
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // EventBus registration lets onReceiveEvent receive the payment result.
        return true;
    }

    // 轮询充值状态：flog 为 true 时启动定时器，否则停止
    private void goTimingstatus() {
        // The start branch cancels any earlier timer first, so only one timer is polling.
        if (flog) {
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(num++);
                }
            };
            // The first tick comes after 3000 ms and then one every 3000 ms on the timer thread;
            // each tick posts its count to handler.
            timer.schedule(timerTask, initialwaitingtime, timeinterval);
        } else {
            // The stop branch calls cancel without a null check, so every caller checks timer
            // first; flog goes back to true so a later payment can start polling.
            timer.cancel();
            timer = null;
            flog = true;
        }
    }

    private void StopWheelSearch(int msg) {
        // 90 is the 91st tick, about 273 s after polling starts; reaching it stops polling even if
        // no paid status arrived.
        if (msg == 90) {
            flog = false;
            if (timer != null) {
                goTimingstatus();
            }
        }
    }

    /**
     * Created on the main thread without a Looper argument, so handleMessage runs on the UI thread
     * and ticks reach the presenter from there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // With an empty redEnvelopeId a tick does nothing; otherwise it polls the status and
            // then checks the tick count.
            if (redEnvelopeId.isEmpty()) {
                return;
            }else{
                getActiveRechargeStatus(redEnvelopeId);
                StopWheelSearch(msg.what);
            }
        }
    };

    private void getActiveRechargeStatus(String redEnvelopeId) {
        Map<String, Object> params = new HashMap<>();
        params.put("redEnvelopeId", redEnvelopeId);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getActiveRechargeStatus(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                Object content = data.getData();
                String result = content.toString();
                // "1" means the top-up is paid: polling stops and the list reloads to show the new
                // amounts.
                if (result.equals("1")) {
                    flog = false;
                    if (timer != null) {
                        goTimingstatus();
                    }
                    refresh();
                }
            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        // Code 1039 carries the payment result: "0" starts status polling, "-1" shows a failure
        // toast, and other values are ignored.
        if (1039 == eventMessage.getCode()) {
            String status = eventMessage.getData().toString();
            switch (status) {
                case "0"://0  成功
                    goTimingstatus();
                    break;
                case "-1"://-1  失败
                    showtoas("支付失败");
                    break;
            }
        }
    }
}
