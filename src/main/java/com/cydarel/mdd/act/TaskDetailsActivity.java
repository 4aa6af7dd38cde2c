/*
 * Shows one store task's details and drives its lifecycle from a single fetched JSON object.
 * bttaskdetail loads the task into jsonObject and sets the labels, progress bar, buttons and
 * detail list from applyState, storeTaskState and taskType. The click handlers, dialogs and list
 * adapters later read that same object, so each action works on the latest load. Actions go
 * through bttask or bttask2 with a numeric source, and each success reloads the details using the
 * store task id the server returns. Picture tasks run a chain: album or camera pick,
 * onActivityResult, Luban compression, upload, then an image grid whose URL list bttask2 submits.
 */
package com.cydarel.mdd.act;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.PermissionUtil.PermissionTool;
import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.IDialog;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.AliYunModel;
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
import com.gyf.barlibrary.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.mxy.fpshadowlayout.FpShadowLayout;
import com.cydarel.mdd.Luban.library.CompressionPredicate;
import com.cydarel.mdd.Luban.library.Luban;
import com.cydarel.mdd.Luban.library.OnCompressListener;
import com.cydarel.mdd.Luban.library.OnRenameListener;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.writeoff.NewAddAtemActivity;
import com.cydarel.mdd.adapter.ImageAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;
import com.cydarel.mdd.mymodel.taskModel;
import com.cydarel.mdd.view.MenuPopupWin;
import com.cydarel.mdd.view.RenewAppDialog;
import com.cydarel.mdd.webview.GridSpacingItemDecoration;
import com.cydarel.mdd.ykutils.DialogUtil;
import com.cydarel.mdd.ykutils.GetWqqPermissionUtils;
import com.cydarel.mdd.ykutils.GlideEngine;
import com.cydarel.mdd.ykutils.UploadHelper;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class TaskDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.fpsh)
    FpShadowLayout fpsh;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_task_details;
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.wvContent)
    WebView wvContent;
    @BindView(R.id.startTime_tv)
    TextView startTime_tv;
    @BindView(R.id.endTime_tv)
    TextView endTime_tv;
    @BindView(R.id.rewardIntegral_tv)
    TextView rewardIntegral_tv;
    @BindView(R.id.limit_tv)
    TextView limit_tv;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.lim_tv)
    TextView lim_tv;
    @BindView(R.id.single_btn)
    TextView single_btn;
    @BindView(R.id.many_btn_lin)
    LinearLayout many_btn_lin;
    @BindView(R.id.giveup_btn)
    TextView giveup_btn;
    @BindView(R.id.next_tv)
    TextView next_tv;
    @BindView(R.id.twobtn_tv)
    TextView twobtn_tv;
    @BindView(R.id.refuse_rel)
    RelativeLayout refuse;
    @BindView(R.id.reason_tv)
    TextView reason_tv;
    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * Holds the latest task detail. It starts empty, so until the first response arrives every
     * getIntValue lookup in the click handlers returns 0 and no branch acts.
     */
    private JSONObject jsonObject = new JSONObject();
    private RenewAppDialog mRenewAppDialog;
    private Dialog mDialog;
    /**
     * Last URL returned by UploadHelper in getAutograph; that URL, not the local file path, is
     * what gets appended to mSDImageList.
     */
    private String imageUrl;
    ImageAdapter mImageAdapter;
    /**
     * Read from the intent in init, where a missing extra becomes 0. taskId goes with every detail
     * request, while storeTaskId is replaced by whatever bttask or bttask2 return.
     */
    private Integer storeTaskId, taskId;
    /**
     * spanCount, spacing and includeEdge configure GridSpacingItemDecoration for both the
     * picture-task detail grid and the upload dialog grid. spanCount 3 matches the three-column
     * GridLayoutManager used in both places.
     */
    int spanCount = 3;
    int spacing = 20;
    boolean includeEdge = false;
    /**
     * Created only on the first picture-task load, so later reloads do not add another spacing
     * decoration to detailedRecy and widen the gaps each time.
     */
    private GridSpacingItemDecoration detailedDecoration;
    /**
     * Detail rows parsed from taskDetailResList. DetailedListAdapter displays them, and
     * selectPicture copies their image URLs into the upload grid.
     */
    private List<taskModel> taskModelList = new ArrayList<>();
    /**
     * Image URLs shown in the upload dialog and sent by bttask2. getAutograph appends to it, a
     * long press removes an entry, and both cancel and a successful submit clear it.
     */
    List<String> mSDImageList = new ArrayList<>();
    /**
     * Holds the picture handed to Luban. It is cleared before each pick, so only the newest file
     * is compressed.
     */
    private final List<File> files = new ArrayList<>();
    @BindView(R.id.brandname_tv)
    TextView brandname_tv;
    @BindView(R.id.detailed_recy)
    RecyclerView detailedRecy;
    @BindView(R.id.taskName_tv)
    TextView taskName_tv;
    @BindView(R.id.taskTypeDesc_tv)
    TextView taskTypeDesc_tv;
    @BindView(R.id.storeTaskStateDesc_tv)
    TextView storeTaskStateDesc_tv;
    @BindView(R.id.detailed_tv)
    TextView detailed_tv;
    @BindView(R.id.dotype_tv)
    TextView dotype_tv;
    @BindView(R.id.liet_rel)
    RelativeLayout liet_rel;
    private DetailedListAdapter adapter;
    private ItemListAdapter itemAdapter;
    /**
     * Upload dialog built in selectPicture, kept so the cancel button and bttask2's success
     * callback can dismiss it.
     */
    private IDialog imgDialog;

    @Override
    public void init(Bundle savedInstanceState) {
        // Makes the status bar transparent with light text and pushes the title bar down by the
        // status bar height, so the header is not drawn under it.
        ImmersionBar.with(this)
                .titleBarMarginTop(rlyTitle)
                .statusBarDarkFont(false)
                .transparentStatusBar()
                .init();
        tvTitle.setText("任务详情");
        baseAllPresenter = new BaseAllPresenterImpl();
        // The presenter must be attached before the detail request below, since every detail, task
        // and upload-credential call goes through it.
        baseAllPresenter.attachView(this);
        storeTaskId = getIntent().getIntExtra("storeTaskId", 0);
        taskId = getIntent().getIntExtra("taskId", 0);
        getPermissionTool_Phone();
        initWebView();
        // A storeTaskId of 0 means the extra was absent. The first request then leaves storeTaskId
        // out and asks only by taskId.
        if (storeTaskId == 0) {
            bttaskdetail(null, taskId);
        } else {
            bttaskdetail(storeTaskId, taskId);
        }
    }

    /**
     * Each branch reads jsonObject at click time, so what a button does follows the last loaded
     * states rather than the label shown on it. bttask sources used here: 1 from single_btn when
     * applyState is 1, 5 for state 101, and 4 from twobtn_tv on state 301 or from next_tv once the
     * target is met; giving up goes through settip.
     */
    @OnClick({R.id.iv_back, R.id.giveup_btn, R.id.single_btn, R.id.next_tv, R.id.twobtn_tv})
    @Override
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.single_btn:
                // storeTaskId is passed as null here, unlike every other bttask call.
                if (jsonObject.getIntValue("applyState") == 1) {
                    bttask(1, jsonObject.getIntValue("id"), null);
                } else if (jsonObject.getIntValue("applyState") == 2) {
                    showtoas("不可报名");
                } else if (jsonObject.getIntValue("applyState") == 3) {
                    // States 100 and 300 label single_btn as give-up and 101 labels it as re-apply
                    // in bttaskdetail, so these checks must stay in step with those labels.
                    if (jsonObject.getIntValue("storeTaskState") == 100 || jsonObject.getIntValue("storeTaskState") == 300) {
                        //放弃任务
                        settip("确认是否放弃任务？", 2, "再等等", "确认", 0);
                    } else if (jsonObject.getIntValue("storeTaskState") == 101) {
                        //重新报名
                        bttask(5, jsonObject.getIntValue("id"), jsonObject.getIntValue("storeTaskId"));
                    }
                }

                break;
            case R.id.twobtn_tv:
                // In state 200 this button is visible only once taskFinishNum reaches taskTarget,
                // and it then runs the same per-type action next_tv runs below target. Type 1 here
                // opens the order list without the storeTaskId and taskId extras that next_tv
                // passes.
                if (jsonObject.getIntValue("applyState") == 3) {
                    if (jsonObject.getIntValue("storeTaskState") == 301) {//重新提交
                        bttask(4, jsonObject.getIntValue("id"), jsonObject.getIntValue("storeTaskId"));
                    } else if (jsonObject.getIntValue("storeTaskState") == 200) {
                        if (jsonObject.getIntValue("taskType") == 1) {
                            Intent intent = new Intent(this, PointsOrderListActivity.class);
                            startActivity(intent);
                        } else if (jsonObject.getIntValue("taskType") == 2) {
                            selectPicture();
                        } else if (jsonObject.getIntValue("taskType") == 3) {
                            signClick();
                        }
                    }
                }
                break;
            case R.id.next_tv:
                if (jsonObject.getIntValue("applyState") == 3) {
                    // Example: with taskFinishNum 2 and taskTarget 5, the per-type task action
                    // runs. At 5 of 5 the else branch submits with source 4, matching the label
                    // bttaskdetail puts on next_tv for state 200.
                    if (jsonObject.getIntValue("taskFinishNum") < jsonObject.getIntValue("taskTarget")) {
                        if (jsonObject.getIntValue("taskType") == 1) {
                            Intent intent = new Intent(this, PointsOrderListActivity.class);
                            intent.putExtra("storeTaskId", jsonObject.getIntValue("storeTaskId"));
                            intent.putExtra("taskId", jsonObject.getIntValue("id"));
                            startActivity(intent);
                        } else if (jsonObject.getIntValue("taskType") == 2) {
                            selectPicture();
                        } else if (jsonObject.getIntValue("taskType") == 3) {
                            signClick();
                        }
                    } else if (jsonObject.getIntValue("taskFinishNum") >= jsonObject.getIntValue("taskTarget")) {
                        bttask(4, jsonObject.getIntValue("id"), jsonObject.getIntValue("storeTaskId"));
                    }
                }
                break;
            // Asks for the same give-up confirmation that single_btn shows in states 100 and 300.
            case R.id.giveup_btn:
                settip("确认是否放弃任务？", 2, "再等等", "确认", 0);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Fetches the task and rebuilds the screen from it. It is called from init and after every
     * successful bttask or bttask2 with the store task id those return. A null storeTaskId is left
     * out of the request rather than sent.
     */
    private void bttaskdetail(Integer storeTaskId, Integer taskId) {
        Map<String, Object> paramsMap = new HashMap<>();
        if (storeTaskId != null) {
            paramsMap.put("storeTaskId", storeTaskId);
        }
        paramsMap.put("taskId", taskId);
        paramsMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.bttaskdetail(paramsMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                // The response data is turned into text and parsed again with fastjson, so every
                // field below is read by key from jsonObject.
                Object responseData = model.getData();
                String data = responseData.toString();
                // Replaces the shared object; every later click handler, dialog and adapter bind
                // reads this one.
                jsonObject = JSONObject.parseObject(data);
                // dotype_tv is hidden when taskDoType is 1. Otherwise, for example, finishCount 2
                // shows 已循环2次 in place of taskDoTypeDesc.
                dotype_tv.setVisibility(jsonObject.getIntValue("taskDoType") == 1 ? View.GONE : View.VISIBLE);
                if (jsonObject.getIntValue("finishCount") == 0) {
                    dotype_tv.setText(jsonObject.getString("taskDoTypeDesc"));
                } else {
                    dotype_tv.setText("已循环" + jsonObject.getIntValue("finishCount") + "次");
                }
                brandname_tv.setText(jsonObject.getString("brandName"));
                taskName_tv.setText(jsonObject.getString("taskName"));
                taskTypeDesc_tv.setText(jsonObject.getString("taskTypeDesc"));
                // The task description is HTML. changeImageWidth makes each img full width before
                // the WebView renders it with no base URL.
                wvContent.loadDataWithBaseURL(null, changeImageWidth(jsonObject.getString("taskDesc")), "text/html", "utf-8", null);
                startTime_tv.setText(jsonObject.getString("startTime"));
                endTime_tv.setText(jsonObject.getString("endTime"));
                rewardIntegral_tv.setText(jsonObject.getString("rewardIntegral"));

                // Before joining (applyState not 3), the bar shows places taken: applyNum 3 and
                // applyMaxNum 10 give the text 3/10 and a bar three tenths full. Once joined, it
                // shows taskFinishNum against taskTarget, with finishNumDesc as the text.
                if (jsonObject.getIntValue("applyState") != 3) {
                    limit_tv.setText(jsonObject.getString("applyNum") + "/" + jsonObject.getString("applyMaxNum"));
                    progress.setMax(jsonObject.getIntValue("applyMaxNum"));
                    progress.setProgress(jsonObject.getIntValue("applyNum"));
                    lim_tv.setVisibility(View.VISIBLE);
                    // applyState 1 states the quota and current count, and 2 states the quota is
                    // full. Other values leave lim_tv with whatever text it had.
                    if (jsonObject.getIntValue("applyState") == 1) {
                        lim_tv.setText("（限" + jsonObject.getString("applyMaxNum") + "名额，当前" + jsonObject.getString("applyNum") + "个门店参与）");
                    } else if (jsonObject.getIntValue("applyState") == 2) {
                        lim_tv.setText("（当前参与门店已满" + jsonObject.getString("applyMaxNum") + "个名额）");
                    }
                } else {
                    limit_tv.setText("完成进度：" + jsonObject.getString("finishNumDesc"));
                    progress.setMax(jsonObject.getIntValue("taskTarget"));
                    progress.setProgress(jsonObject.getIntValue("taskFinishNum"));
                }
                // Each branch changes only the views it needs, and anything it leaves alone keeps
                // what an earlier load set. For example, progress_task2 set for state 101 or 301
                // stays in place, and refuse is hidden only under applyState 3.
                switch (jsonObject.getIntValue("applyState")) {
                    case 1:
                        storeTaskStateDesc_tv.setText("待参与");
                        fpsh.setVisibility(View.VISIBLE);
                        single_btn.setVisibility(View.VISIBLE);
                        many_btn_lin.setVisibility(View.GONE);
                        break;
                    case 2:
                        storeTaskStateDesc_tv.setText("不可报名");
                        fpsh.setVisibility(View.VISIBLE);
                        single_btn.setVisibility(View.VISIBLE);
                        many_btn_lin.setVisibility(View.GONE);
                        single_btn.setText("不可报名");
                        single_btn.setBackgroundResource(R.drawable.yk_giveup_ok);
                        break;
                    // Once joined, the state label comes from the server's storeTaskStateDesc,
                    // except for 400, 500 and 600, which overwrite it below.
                    case 3:
                        storeTaskStateDesc_tv.setText(jsonObject.getString("storeTaskStateDesc"));
                        fpsh.setVisibility(View.VISIBLE);
                        refuse.setVisibility(View.GONE);
                        // storeTaskState decides whether single_btn or the two-button row is
                        // shown. States 400, 500 and 600 hide the whole button area (fpsh)
                        // instead, and any unlisted value leaves the buttons as they were.
                        switch (jsonObject.getIntValue("storeTaskState")) {
                            case 100:
                                single_btn.setVisibility(View.VISIBLE);
                                many_btn_lin.setVisibility(View.GONE);
                                single_btn.setText("放弃任务");
                                single_btn.setBackgroundResource(R.drawable.yk_giveup_ok);
                                lim_tv.setVisibility(View.VISIBLE);
                                lim_tv.setTextColor(getResources().getColor(R.color.blue3a));
                                lim_tv.setText("（报名审核中）");
                                break;
                            case 101:
                                single_btn.setVisibility(View.VISIBLE);
                                many_btn_lin.setVisibility(View.GONE);
                                refuse.setVisibility(View.VISIBLE);
                                reason_tv.setText(jsonObject.getString("applyRefuse"));
                                single_btn.setText("重新报名");
                                single_btn.setBackgroundResource(R.drawable.yk_giveup_ok);
                                progress.setProgressDrawable(getResources().getDrawable(R.drawable.progress_task2));
                                lim_tv.setVisibility(View.VISIBLE);
                                lim_tv.setTextColor(getResources().getColor(R.color.red));
                                lim_tv.setText("（报名审核未通过）");
                                break;
                            case 200:
                                single_btn.setVisibility(View.GONE);
                                many_btn_lin.setVisibility(View.VISIBLE);
                                // At or past the target, next_tv submits and twobtn_tv offers
                                // another round of the task. Below the target, next_tv itself
                                // starts the task action. This matches the checks in onAllClick.
                                if (jsonObject.getIntValue("taskFinishNum") >= jsonObject.getIntValue("taskTarget")) {
                                    next_tv.setText("完成");
                                    twobtn_tv.setText("做任务");
                                    twobtn_tv.setVisibility(View.VISIBLE);
                                    lim_tv.setText("（已完成可提交）");
                                } else {
                                    next_tv.setText("做任务");
                                    twobtn_tv.setVisibility(View.GONE);
                                    lim_tv.setText("（待完成）");
                                }
                                lim_tv.setVisibility(View.VISIBLE);
                                lim_tv.setTextColor(getResources().getColor(R.color.red));
                                break;
                            case 300:
                                single_btn.setVisibility(View.VISIBLE);
                                many_btn_lin.setVisibility(View.GONE);
                                single_btn.setText("放弃任务");
                                single_btn.setBackgroundResource(R.drawable.yk_giveup_ok);
                                lim_tv.setVisibility(View.VISIBLE);
                                lim_tv.setTextColor(getResources().getColor(R.color.blue3a));
                                lim_tv.setText("（完成审核中）");
                                break;
                            case 301:
                                single_btn.setVisibility(View.GONE);
                                many_btn_lin.setVisibility(View.VISIBLE);
                                refuse.setVisibility(View.VISIBLE);
                                reason_tv.setText(jsonObject.getString("finishRefuse"));
                                progress.setProgressDrawable(getResources().getDrawable(R.drawable.progress_task2));
                                lim_tv.setVisibility(View.VISIBLE);
                                lim_tv.setTextColor(getResources().getColor(R.color.red));
                                lim_tv.setText("（完成审核未通过）");
                                break;
                            case 400:
                                lim_tv.setVisibility(View.GONE);
                                fpsh.setVisibility(View.GONE);
                                storeTaskStateDesc_tv.setText("已完成");
                                // The reward line is rewritten to show accountIntegral with a
                                // credited note, in place of rewardIntegral set above.
                                rewardIntegral_tv.setText(jsonObject.getString("accountIntegral") + "奖励已到账");
                                break;
                            case 500:
                                lim_tv.setVisibility(View.GONE);
                                fpsh.setVisibility(View.GONE);
                                storeTaskStateDesc_tv.setText("已取消");
                                break;
                            case 600:
                                lim_tv.setVisibility(View.GONE);
                                fpsh.setVisibility(View.GONE);
                                storeTaskStateDesc_tv.setText("已过期");
                                break;
                        }
                        break;
                }
                // Visibility depends only on whether the key is present. When it is missing,
                // taskModelList is not cleared, so rows from the previous load remain in the list.
                liet_rel.setVisibility(jsonObject.getString("taskDetailResList") != null ? View.VISIBLE : View.GONE);
                if (jsonObject.getString("taskDetailResList") != null) {
                    taskModelList.clear();
                    JSONArray arr_bid = JSONArray.parseArray(jsonObject.getString("taskDetailResList"));
                    if (arr_bid.size() > 0) {
                        for (int i = 0; i < arr_bid.size(); i++) {
                            JSONObject pjo = (JSONObject) arr_bid.get(i);
                            // Each element is turned back into a JSON string so fastjson can bind
                            // it as a taskModel.
                            taskModel taskModel = JSON.parseObject(pjo.toJSONString(), taskModel.class);
                            taskModelList.add(taskModel);
                        }
                    }
                }
                // Only types 1 and 2 set detailed_tv and build an adapter here. Other types leave
                // the detail list as it was.
                switch (jsonObject.getIntValue("taskType")) {
                    case 1:
                        detailed_tv.setText("订货明细");
                        initAdapter(1);
                        break;
                    case 2:
                        detailed_tv.setText("资料明细");
                        if (detailedDecoration == null) {
                            detailedDecoration = new GridSpacingItemDecoration(spanCount, spacing, includeEdge);
                            detailedRecy.addItemDecoration(detailedDecoration);
                        }
                        initAdapter(2);
                        break;
                }
            }
        });
    }

    /**
     * Sends one task action identified by source; storeTaskId goes into the map even when null. On
     * success the response data must be the store task id as a decimal string, since
     * Integer.parseInt turns it into the id for the reload, and a non-numeric body throws
     * NumberFormatException.
     */
    private void bttask(int source, int taskId, Integer storeTaskId) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("source", source);
        paramsMap.put("taskId", taskId);
        paramsMap.put("storeTaskId", storeTaskId);
        paramsMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.bttask(paramsMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object responseData = model.getData();
                String data = responseData.toString();
                bttaskdetail(Integer.parseInt(data), taskId);
            }

            @Override
            public void error(String message) {
                // On failure the screen is not reloaded; only the server message is shown.
                super.error(message);
                showtoas(message);
            }
        });
    }

    /**
     * Picks the row layout and layout manager for the detail list, then creates a new adapter that
     * replaces the old one on each load. setEmptyView shows the no-data layout in the list's
     * parent when taskModelList has no rows.
     */
    private void initAdapter(int type) {
        if (type == 1) {
            adapter = new DetailedListAdapter(R.layout.item_string_layout, this);
            detailedRecy.setLayoutManager(new LinearLayoutManager(this));
        } else if (type == 2) {
            adapter = new DetailedListAdapter(R.layout.item_image_layout, this);
            detailedRecy.setLayoutManager(new GridLayoutManager(this, 3));
        } else if (type == 3) {
            adapter = new DetailedListAdapter(R.layout.item_sale_layout, this);
            detailedRecy.setLayoutManager(new LinearLayoutManager(this));
        }
        adapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) detailedRecy.getParent());
        detailedRecy.setAdapter(adapter);
        adapter.setNewData(taskModelList);
    }

    /**
     * Fills one nested order-item list inside a detail row. The itemAdapter field is overwritten
     * by each row bound, so it only refers to the most recently bound row's adapter.
     */
    private void initItemAdapter(RecyclerView orderitemsRecy, List<taskModel.BtTaskOmsOrderItemsBean> btTaskOmsOrderItemsBeans) {
        itemAdapter = new ItemListAdapter(R.layout.item_orderitems_layout, this);
        orderitemsRecy.setLayoutManager(new LinearLayoutManager(this));
        itemAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) orderitemsRecy.getParent());
        orderitemsRecy.setAdapter(itemAdapter);
        itemAdapter.setNewData(btTaskOmsOrderItemsBeans);

    }

    /**
     * Binds detail rows. The branch is chosen by the outer jsonObject's taskType, so it must agree
     * with the row layout initAdapter picked for that type, or getView will not find the ids it
     * expects.
     */
    class DetailedListAdapter extends BaseQuickAdapter<taskModel, BaseViewHolder> {

        private Context mContext;

        public DetailedListAdapter(int item_list, Context mContext) {
            super(item_list);
            this.mContext = mContext;
        }

        @Override
        protected void convert(BaseViewHolder helper, taskModel item) {
            int position = helper.getLayoutPosition();
            if (jsonObject.getIntValue("taskType") == 1) {
                helper.setText(R.id.name_tv, item.getProName() + "   (" + item.getProSn() + ")");
            } else if (jsonObject.getIntValue("taskType") == 2) {
                ImageView imageView = helper.getView(R.id.goods_img);
                // Thumbnails are centre-cropped and then given 5-pixel rounded corners.
                Glide.with(mContext).load(item.getImgUrl()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(5))).into(imageView);
            } else if (jsonObject.getIntValue("taskType") == 3) {
                helper.setText(R.id.sourceOrderNo_tv, "关联订单号:" + item.getSourceOrderNo());
                RecyclerView orderitemsRecy = helper.getView(R.id.item_recy);
                // Each bind builds a fresh nested adapter from this row's items, so a recycled row
                // is refilled with the current order's items.
                initItemAdapter(orderitemsRecy, item.getBtTaskOmsOrderItems());
                // The listener is set again on every bind. It copies this row's order number to
                // the system clipboard as a plain-text clip.
                helper.getView(R.id.copy_tv).setOnClickListener(view -> {
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText("label", item.getSourceOrderNo()));
                    showtoas("复制成功");
                });
            }
        }
    }

    class ItemListAdapter extends BaseQuickAdapter<taskModel.BtTaskOmsOrderItemsBean, BaseViewHolder> {

        public ItemListAdapter(int item_list, Context mContext) {
            super(item_list);
            this.mContext = mContext;
        }

        private Context mContext;

        @Override
        protected void convert(BaseViewHolder helper, taskModel.BtTaskOmsOrderItemsBean item) {
            ImageView imageView = helper.getView(R.id.icon_goods_img);
            // A failed or null image load falls back to the meiyoula drawable. Corners here are 20
            // pixels, against 5 in the detail grid.
            RequestOptions options = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))
                    .error(R.drawable.meiyoula).fallback(R.drawable.meiyoula);
            Glide.with(mContext).load(item.getProImg()).apply(options).into(imageView);
            helper.setText(R.id.proName_tv, item.getProName());
            helper.setText(R.id.actualAmt_tv, "¥" + item.getActualAmt());
            // The quantity text is set only for a non-null, non-zero count; for example, subNum 2
            // with subUnit u gives 2u. A zero or null count leaves the view untouched.
            if (item.getSubNum() != null && item.getSubNum() != 0) {
                helper.setText(R.id.subnum_tv, item.getSubNum() + item.getSubUnit());
            }
            if (item.getNum() != null && item.getNum() != 0) {
                helper.setText(R.id.num_tv, item.getNum() + item.getUnit());
            }
            // skuName is parsed by Gson as a JSON array of key/value objects into
            // CurrentInventoryColor. Each pair is written into skuName_tv as key:value.
            String skuName = item.getSkuName();
            Gson gson = new Gson();
            CurrentInventoryColor[] currentInventoryColor = gson.fromJson(skuName, CurrentInventoryColor[].class);
            if (currentInventoryColor != null && currentInventoryColor.length > 0) {
                List<CurrentInventoryColor> currentInventoryColors = Arrays.asList(currentInventoryColor);
                if (currentInventoryColors != null && currentInventoryColors.size() > 0) {
                    for (int i = 0; i < currentInventoryColors.size(); i++) {
                        helper.setText(R.id.skuName_tv, currentInventoryColors.get(i).getKey() + ":" + currentInventoryColors.get(i).getValue());
                    }
                }
            }
        }
    }

    /**
     * Opens the bottom upload dialog for picture tasks. Tapping the add tile opens the
     * album/camera menu, a long press drops a picture, ok submits the list through bttask2 with
     * source 3, and cancel discards it.
     */
    private void selectPicture() {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_imagelist)//设置弹窗布局
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)//设置动画
                .setBuildChildListener(((i, holder, onClickListener) -> {//构造子View
                    imgDialog = i;
                    // The list is rebuilt from the loaded detail rows each time the dialog opens,
                    // so previously submitted pictures start in the grid. Without
                    // taskDetailResList, whatever mSDImageList already holds is kept.
                    if (jsonObject.getString("taskDetailResList") != null) {
                        mSDImageList.clear();
                        for (int a = 0; a < taskModelList.size(); a++) {
                            mSDImageList.add(taskModelList.get(a).getImgUrl());
                        }
                    }
                    RecyclerView imagerecy = holder.findViewById(R.id.image_recy);
                    TextView tips_tv = holder.findViewById(R.id.tips_tv);
                    // taskTarget is the lower bound in the prompt; for example, taskTarget 3 asks
                    // for 3 to 9 photos.
                    tips_tv.setText("请按照任务介绍，至少上传" + jsonObject.getString("taskTarget") + "～9张照片");
                    imagerecy.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
                    imagerecy.setLayoutManager(new GridLayoutManager(this, 3));
                    // The adapter shares mSDImageList with getAutograph and bttask2, so each
                    // change to that list is followed by setmData to refresh the grid.
                    mImageAdapter = new ImageAdapter(mSDImageList, this);
                    mImageAdapter.setOnItemClickListener(new ImageAdapter.OnItemClickListener() {
                        @Override
                        public void onTakePhotoClick() {
                            // The picker popup is anchored to the dialog's root view.
                            showMenuPopup(holder);
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {
                            // Removes by grid position, then pushes the shortened list back to the
                            // adapter.
                            mSDImageList.remove(position);
                            mImageAdapter.setmData(mSDImageList);
                        }
                    });
                    imagerecy.setAdapter(mImageAdapter);
                    holder.findViewById(R.id.ok_tv).setOnClickListener(view -> {
                        bttask2(mSDImageList, 3, jsonObject.getIntValue("id"), jsonObject.getIntValue("storeTaskId"));
                    });
                    holder.findViewById(R.id.cancel_tv).setOnClickListener(view -> {
                        // Clearing before dismissal means reopening the dialog starts again from
                        // the loaded detail rows.
                        mSDImageList.clear();
                        imgDialog.dismiss();
                    });
                }))
                .setScreenWidthP(1.0f)//设置宽度
                .setGravity(Gravity.BOTTOM) //设置重力
                .show();//显示

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code both the album and the camera in showMenuPopup start with. The
        // loading dialog opened here is closed by getAutograph or by a compression error in
        // withLs.
        if (RESULT_OK == resultCode && requestCode == 101) {
            mDialog = DialogUtil.createLoadingDialog(TaskDetailsActivity.this, "加载中...");
            ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
            files.clear();
            // Only the first path is used; both pickers are set up for a single picture.
            File file = new File(resultPaths.get(0).toString());
            files.add(file);
            withLs(files);
        }
    }

    /**
     * Requests upload credentials from the server, then uploads the compressed file through
     * UploadHelper and adds the returned URL to the dialog grid. mImageAdapter must already exist,
     * which holds when the pick was started from the upload dialog.
     */
    private void getAutograph(String oldPath) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.aliYunOss(paramsMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object responseData = model.getData();
                Gson gson = new Gson();
                String json = responseData.toString();
                AliYunModel aliYunModel = gson.fromJson(json, AliYunModel.class);
                imageUrl = UploadHelper.uploadImage(oldPath);
                Log.d("video=======", imageUrl);
                // The remote URL, not the local compressed path, is what bttask2 later sends as
                // imgList.
                mSDImageList.add(imageUrl);
                mImageAdapter.setmData(mSDImageList);
                DialogUtil.closeDialog(mDialog);
            }

            @Override
            public void error(String msg) {
                // The loading dialog is closed on both outcomes so it never stays on screen after
                // the request ends.
                DialogUtil.closeDialog(mDialog);
                showtoas(msg);
            }
        });
    }

    /**
     * Same request as bttask, with the picture URL list added as imgList. On success it clears the
     * list, closes the upload dialog, and reloads details with the returned store task id, parsed
     * as in bttask.
     */
    private void bttask2(List<String> imgList, int source, int taskId, Integer storeTaskId) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("imgList", imgList);
        paramsMap.put("source", source);
        paramsMap.put("taskId", taskId);
        paramsMap.put("storeTaskId", storeTaskId);
        paramsMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.bttask(paramsMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object responseData = model.getData();
                String data = responseData.toString();
                mSDImageList.clear();
                imgDialog.dismiss();
                bttaskdetail(Integer.parseInt(data), taskId);
            }

            @Override
            public void error(String message) {
                super.error(message);
                showtoas(message);
            }
        });
    }

    private void initWebView() {
        //支持javascript
        wvContent.getSettings().setJavaScriptEnabled(true);
        wvContent.setHorizontalScrollBarEnabled(false);//水平不显示
        wvContent.setVerticalScrollBarEnabled(false); //垂直不显示
        wvContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * Sets the style to width: 100% on every img so pictures fit the WebView width. attr replaces
     * any existing style: an img with style height:50px ends up with only width: 100%. Jsoup.parse
     * wraps the fragment in html, head and body, and doc.toString returns that whole document.
     */
    private String changeImageWidth(String str) {
        final String tag = "img";
        Document doc = Jsoup.parse(str);
        Elements eles = doc.getElementsByTag(tag);
        if (eles.size() > 0) {
            for (Element ele : eles) {
                ele.attr("style", "width: 100%");
            }
        }
        String html = doc.toString();
        return html;
    }

    /**
     * Asks for storage, location and camera permissions when the screen opens. All callbacks are
     * empty, so a denial does not change what the screen does.
     */
    private void getPermissionTool_Phone() {
        PermissionTool.requestPermission(this, new PermissionTool.PermissionQuestListener() {
                    @Override
                    public void onGranted() {

                    }

                    @Override
                    public void onDenied(List<String> deniedList) {
                    }

                    @Override
                    public String onAlwaysDeniedData() {
                        return null;
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA);
    }

    /**
     * Shows the two-entry picker menu. The first listener opens the album for one non-GIF picture,
     * and the second opens the camera through the app's FileProvider authority. Both use request
     * code 101, so onActivityResult handles either.
     */
    final void showMenuPopup(View v) {
        MenuPopupWin menuPopupWin = new MenuPopupWin(this, new MenuPopupWin.OnMenuItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                EasyPhotos.createAlbum(TaskDetailsActivity.this, false, GlideEngine.getInstance())
                        .setCount(1)
                        .setGif(false)
                        .setPuzzleMenu(false)
                        .setCleanMenu(false)
                        .start(101);
            }
        }, new MenuPopupWin.OnMenuItemClickListener2() {
            @Override
            public void onItemClick2(View v, int position) {
                EasyPhotos.createCamera(TaskDetailsActivity.this)
                        .setFileProviderAuthority("com.cydarel.mdd.FileProvider")
                        .start(101);
            }
        });
        menuPopupWin.show(v, this.getWindow());
    }

    /**
     * Confirmation dialog. dialogType other than 2 hides the cancel side. type 0 or 1 only picks
     * the confirm colour. Confirm always sends bttask source 2, whatever message is passed.
     */
    private void settip(String tips, int dialogType, String canclestring, String affrimstring, int type) {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_fugou)//设置弹窗布局
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)//设置动画
                .setBuildChildListener(((dialog, view, against) -> {//构造子View
                    TextView tips_tv = view.findViewById(R.id.tips_tv);
                    TextView cancelname_tv = view.findViewById(R.id.cancelname_tv);
                    TextView ok_tv = view.findViewById(R.id.ok_tv);
                    LinearLayout no_lin = view.findViewById(R.id.no_lin);
                    LinearLayout yes_lin = view.findViewById(R.id.yes_lin);
                    View xian_view = view.findViewById(R.id.xian_view);

                    // Any other type leaves ok_tv in its layout colour.
                    switch (type) {
                        case 0:
                            ok_tv.setTextColor(Color.parseColor("#3A64DD"));
                            break;
                        case 1:
                            ok_tv.setTextColor(Color.parseColor("#FA1424"));
                            break;
                    }
                    tips_tv.setText(tips);
                    cancelname_tv.setText(canclestring);
                    ok_tv.setText(affrimstring);
                    if (dialogType != 2) {
                        no_lin.setVisibility(View.GONE);
                        xian_view.setVisibility(View.GONE);
                    }
                    no_lin.setOnClickListener(onClickListener -> {
                        dialog.dismiss();
                    });
                    yes_lin.setOnClickListener(onClickListener -> {
                        // Task ids are read from jsonObject when confirm is tapped, so they follow
                        // the latest load rather than the one at dialog creation.
                        bttask(2, jsonObject.getIntValue("id"), jsonObject.getIntValue("storeTaskId"));
                        dialog.dismiss();
                    });

                }))
                .setScreenWidthP(1.0f)//设置宽度
                .setGravity(Gravity.CENTER) //设置重力
                .show();//显示
    }

    /**
     * Checks two permission keys through GetWqqPermissionUtils in order. A true result for the
     * cashier key shows the renew dialog; otherwise, a true result for order:create shows the
     * no-permission toast. Only when both checks return false does it open NewAddAtemActivity with
     * an empty codedContent extra.
     */
    public void signClick() {
        if (GetWqqPermissionUtils.getWqqPermissionUtils("store:order:cashier")) {
            mRenewAppDialog = new RenewAppDialog(this, "提示", "当前门店版本不包含此功能，如继续使用请您前往开通");
            mRenewAppDialog.show();
        } else if (GetWqqPermissionUtils.getWqqPermissionUtils("order:create")) {
            showtoas(getString(R.string.no_permission));
        } else {
            Intent newsaleIntent = new Intent(this, NewAddAtemActivity.class);
            newsaleIntent.putExtra("codedContent", "");
            startActivity(newsaleIntent);
        }
    }

    /**
     * Compresses the picked pictures into getPath and passes each result to getAutograph, so an
     * upload starts only after compression succeeds.
     */
    private <T> void withLs(List<T> list) {
        Luban.with(this)
                .load(list)                                   // 传人要压缩的图片列表
                .ignoreBy(100)                                  // 忽略不压缩图片的大小
                .setTargetDir(getPath())                        // 设置压缩后文件存储位置
                .setFocusAlpha(false)                            // 是否保留图片中的透明通道
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIF files are excluded from compression.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String filePath) {
                        try {
                            // The output name is the MD5 of the source path in base 32 with png
                            // appended. Picking the same file again produces the same name in the
                            // target directory.
                            MessageDigest md = MessageDigest.getInstance("MD5");
                            md.update(filePath.getBytes());
                            return new BigInteger(1, md.digest()).toString(32) + "png";
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        }
                        return "";
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.i("TAG=======", file.getAbsolutePath());
                        // The compressed file's absolute path is what gets uploaded, not the
                        // original pick.
                        getAutograph(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // getAutograph will not run after a compression failure, so the loading
                        // dialog from onActivityResult is closed here instead.
                        DialogUtil.closeDialog(mDialog);
                        showtoas("图片压缩失败");
                    }
                }).launch();    //启动压缩
    }

    private String getPath() {
        // Builds the target folder on external storage. mkdirs creates it when missing and returns
        // false when it already exists; either way the same path is returned.
        String path = Environment.getExternalStorageDirectory() + "/wqqtask/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }
}
