/*
 * Drives a screen that builds a red-envelope payment request, prices its service fee, pays through
 * the WeChat SDK and then polls the server for the outcome. Edits to the amount and count fields,
 * and the type toggle, recompute a fee base that goes to calculationServiceFee, whose reply fills
 * rechargeFee. A tap on redenve_lin sends the form values together with the cover URL, the annex
 * URL and the video seconds to rechargeRed, whose reply becomes a PayReq. Picked media is
 * compressed (images) or passed straight to getAutograph, which stores the uploaded URL. A payment
 * event starts a Timer whose ticks reach handler, which queries getRedEnvelopeTrans until the
 * reply is "1" or the tick counter reaches 90.
 */
package com.cydarel.mdd.act;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.commonbase.utils.LogUtils;
import cn.cyvoto.commonbase.utils.Utils;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.AliYunModel;
import cn.cyvoto.networkrequest.model.LoginModel;
import cn.cyvoto.networkrequest.model.LoginStatusModel;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.request.RequestOptions;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cydarel.mdd.Luban.library.CompressionPredicate;
import com.cydarel.mdd.Luban.library.Luban;
import com.cydarel.mdd.Luban.library.OnCompressListener;
import com.cydarel.mdd.Luban.library.OnRenameListener;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.HomeIconModel;
import com.cydarel.mdd.view.UpVersionAppDialog;
import com.cydarel.mdd.view.UpVersionAppProDialog;
import com.cydarel.mdd.ykutils.DialogUtil;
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
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

public class ContractAwardingActivity extends BaseActivity implements UpVersionAppDialog.RandomUpgradeAppOnClick {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;
    @BindView(R.id.hb_money_ed)
    EditText hb_money_ed;
    @BindView(R.id.qiehuan_hb_yv)
    TextView qiehuan_hb_yv;
    @BindView(R.id.pin_lin)
    LinearLayout pin_lin;
    @BindView(R.id.redenve_lin)
    LinearLayout redenve_lin;
    @BindView(R.id.open_photo_lin)
    LinearLayout open_photo_lin;
    @BindView(R.id.mianshu_txt)
    TextView mianshu_txt;
    @BindView(R.id.phote_img)
    ImageView phote_img;
    @BindView(R.id.userNickName_txt)
    EditText userNickName_txt;
    @BindView(R.id.redEnvelopeNum_txt)
    EditText redEnvelopeNum_txt;
    @BindView(R.id.rechargeFee_txt)
    TextView rechargeFee_txt;
    @BindView(R.id.zhufuyu_edit)
    EditText zhufuyu_edit;
    @BindView(R.id.img_str)
    ImageView img_str;
    @BindView(R.id.fengmian_rel)
    RelativeLayout fengmian_rel;
    @BindView(R.id.rly_title)
    RelativeLayout rly_title;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.hb_type_tv)
    TextView hb_type_tv;
    @BindView(R.id.hb_type_name)
    TextView hb_type_name;
    @BindView(R.id.tishi_monty_txt)
    TextView tishi_monty_txt;
    @BindView(R.id.tishi_lin)
    LinearLayout tishi_lin;



    /**
     * Decides the fee base. Type 1 multiplies the entered amount by the count, and type 2 uses the
     * entered amount as the total. The field starts at 2, and the qiehuan_hb_yv click flips it
     * between the two values.
     */
    private int redEnvelopeType = 2;//1:普通   2:拼手气
    /**
     * Last value parsed from hb_money_ed, reset to 0 when the field is emptied; the count watcher
     * and the type toggle read it, so they recompute against the most recent amount.
     */
    private double hbMoney = 0;
    private String rechargeAmount;
    /**
     * Fee text from the latest calculationServiceFee reply, or "0.0" after the amount is cleared;
     * passed unchanged to rechargeRed and still null if no fee reply has arrived yet.
     */
    private String rechargeFee;
    /**
     * Set by getAutograph once the picked image or video has been uploaded; null until then, and
     * sent as it is.
     */
    private String redEnvelopeAnnexUrl;
    /**
     * Filled first by getImg with the first default cover, then replaced by any cover returned
     * from CoverActivity.
     */
    private String redEnvelopeCoverUrl;
    private String redEnvelopeGreetings;
    /**
     * Kept as text; the watchers turn an empty count into "0" before parseInt so the
     * multiplication never sees an empty string.
     */
    private String redEnvelopeNum = "0";
    /**
     * Sent unchanged with every rechargeRed request.
     */
    private String requestSource = "1";//请求来源
    private String userNickName;

    private BaseAllPresenterImpl mBaseAllPresenter;
    private List<HomeIconModel> mHomeIconModels1;
    /**
     * Request code for CoverActivity; its result is picked up by the resultCode 1 branch of
     * onActivityResult.
     */
    private final int REQUEST_HBFM = 1043;
    /**
     * Both patterns are tested with matches() against the whole path, so the extension text may
     * appear anywhere in it; the image pattern is tried first, so a path holding both kinds of
     * text counts as an image.
     */
    public static String REGEX_IMG = ".*(jpg|png|jpeg|JPG|PNG|JPEG).*";
    public static String REGEX_VIDEO = ".*(mp3|mp4|avi|MP3|Mp4|AVI).*";
    /**
     * Video length in whole seconds, sent as vedioDuration; it stays 0 until a video's duration
     * has been read.
     */
    int seconds = 0;
    private Dialog mDialog;
    private LoginStatusModel mBrandListModles;
    /**
     * 服务器APPAND版本
     */
    private String appAndVersion;
    /**
     * 是否强制
     */
    private String appAndForce;

    private UpVersionAppDialog mUpVersionAppDialog;//更新提醒dialog
    private String appAndUrl="";
    /**
     * Progress dialog for the package download; created in OnClickRandomUpgradeApp before the
     * download starts, because the download callbacks use it.
     */
    private UpVersionAppProDialog mUpVersionAppProDialog;
    FFmpeg ffmpeg;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Tick counter; each timer tick sends its current value as msg.what and then increments it, so
     * the first tick carries 0.
     */
    private int num = 0;
    /**
     * Delay before the first poll and the gap between later polls, both in milliseconds.
     */
    private int initialwaitingtime = 3000;
    private int timeinterval = 3000;
    /**
     * Toggle read by goTimingstatus: true makes the next call start a timer, false makes it cancel
     * the running timer and set the flag back to true.
     */
    private boolean flog = true;
    /**
     * Id returned by rechargeRed and polled by handler once the payment event reports success.
     */
    private String redEnvelopeId;
    /**
     * Built at start-up; the payment itself uses a separate instance registered with the app id
     * from the server reply.
     */
    private IWXAPI api;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_contract_awarding;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The presenter must be attached before getImg runs, because getImg sends its request
        // through it.
        tvTitle.setText("发红包");
        //初始化沉浸式状态栏
        ImmersionBar
                .with(this)
                .titleBarMarginTop(rly_title)
                .statusBarDarkFont(true)
                .init();
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID");
        // Loads the default cover list at start-up, so a cover URL exists even if the user never
        // opens CoverActivity.
        getImg("16");
        hb_money_ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lone "." is rewritten to "0.". Setting the text re-enters this watcher, and
                // "0." parses to 0.0, so the user can start a decimal without parseDouble failing.
                if (s.toString().equals(".")) {
                    hb_money_ed.setText("0.");
                } else {
                    if (s.length() > 0) {
                        hbMoney = Double.parseDouble(s.toString());
                        // In type 1 the fee base is amount times count. For example, 1.5 with
                        // count 4 requests the fee for 6.0, and an empty count gives a base of 0.
                        if (redEnvelopeType == 1) {
                            redEnvelopeNum = redEnvelopeNum_txt.getText().toString();
                            if (redEnvelopeNum.isEmpty()) {
                                redEnvelopeNum = "0";
                            }
                            if (redEnvelopeNum != "") {
                                calculationServiceFee(hbMoney * Integer.parseInt(redEnvelopeNum));
                            }
                        } else {
                            calculationServiceFee(hbMoney);
                        }
                        // These checks only show or hide the hint row. For example, 0.2 shows the
                        // 0.3 minimum, and 250 shows the 200 cap in type 1 but no hint in type 2,
                        // where the cap is 20000.
                        if (hbMoney < 0.3) {
                            tishi_lin.setVisibility(View.VISIBLE);
                            tishi_monty_txt.setText("单个红包最少不低于0.3元");
                        } else if ((redEnvelopeType == 1 && hbMoney > 200) || (redEnvelopeType == 2 && hbMoney > 20000)) {
                            tishi_lin.setVisibility(View.VISIBLE);
                            if (redEnvelopeType == 1) {
                                tishi_monty_txt.setText("单个红包金额不得超过200元");
                            } else if (redEnvelopeType == 2) {
                                tishi_monty_txt.setText("单笔金额不得大于2万元");
                            }
                        } else {
                            tishi_lin.setVisibility(View.GONE);
                        }
                    } else {
                        // Clearing the amount resets the fee locally without asking the server,
                        // and shows "0.0".
                        tishi_lin.setVisibility(View.GONE);
                        hbMoney = 0;
                        rechargeFee = "0.0";
                        rechargeFee_txt.setText("需支付服务费 ¥" + rechargeFee);
                    }
                }
            }
        });
        redEnvelopeNum_txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs only for a non-empty count. In type 1 it recomputes amount times the new count,
            // and in type 2 it resends the same amount, so clearing the count leaves the last fee
            // shown.
            @Override
            public void afterTextChanged(Editable s) {
                //输入监听
                if (s.length() > 0) {
                    if (redEnvelopeType == 1) {
                        redEnvelopeNum = redEnvelopeNum_txt.getText().toString();
                        calculationServiceFee(hbMoney * Integer.parseInt(redEnvelopeNum));
                    } else {
                        calculationServiceFee(hbMoney);
                    }
                }
            }
        });

    }

    @Override
    @OnClick({R.id.iv_back, R.id.redenve_lin, R.id.open_photo_lin, R.id.qiehuan_hb_yv, R.id.fengmian_rel})
    public void onAllClick(View view) {
        super.onAllClick(view);
        // The count is read before the switch so the toggle branch below works with the current
        // field value.
        redEnvelopeNum = redEnvelopeNum_txt.getText().toString();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.redenve_lin:
                rechargeAmount = hb_money_ed.getText().toString();
                redEnvelopeGreetings = zhufuyu_edit.getText().toString();
                redEnvelopeNum = redEnvelopeNum_txt.getText().toString();
                userNickName = userNickName_txt.getText().toString();
                // Checks run in order: amount, then count, then nickname; greeting, cover and
                // annex are not required. The avatar, phone and union ID arguments are fixed
                // literals.
                if (rechargeAmount.isEmpty()) {
                    showtoas("请输入红包金额");
                } else if (redEnvelopeNum.isEmpty()) {
                    showtoas("请输入红包数量");
                } else if (userNickName.isEmpty()) {
                    showtoas("请输入昵称");
                } else {
                    getRecharge(rechargeAmount, rechargeFee, redEnvelopeAnnexUrl, redEnvelopeCoverUrl, redEnvelopeGreetings, redEnvelopeNum, redEnvelopeType, requestSource, "111", userNickName, "userPhone", "userUnionID");
                }
                break;
            case R.id.open_photo_lin:
                // Opens the picker for a single item, videos allowed and GIFs excluded; the pick
                // returns to onActivityResult under request code 101.
                EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                        .setCount(1)//参数说明：最大可选数，默认1
                        .setGif(false)//是否可以选择GIF图片
                        .setVideo(true)
                        .setPuzzleMenu(false)
                        .setCleanMenu(false)
                        .start(101);
                break;
            case R.id.qiehuan_hb_yv:
                //1:普通   2:拼手气
                if (redEnvelopeType == 2) {
                    redEnvelopeType = 1;
                    qiehuan_hb_yv.setText("拼手气红包");
                    hb_type_name.setText("当前为普通红包，改为");
                    pin_lin.setVisibility(View.GONE);
                    hb_type_tv.setText("单个金额");
                } else {
                    redEnvelopeType = 2;
                    qiehuan_hb_yv.setText("普通红包");
                    hb_type_name.setText("当前为拼手气红包，改为");
                    pin_lin.setVisibility(View.VISIBLE);
                    hb_type_tv.setText("总金额");
                }
                // After the flip the fee is recomputed. Type 1 asks the server only when both the
                // count and the amount are above 0, while type 2 always asks, even for an amount
                // of 0.
                if (redEnvelopeType == 1) {
                    //单个
                    if (redEnvelopeNum.isEmpty()) {
                        showtoas("请输入红包数量");
                    } else {
                        if (Integer.parseInt(redEnvelopeNum) > 0 && hbMoney > 0) {
                            calculationServiceFee(hbMoney * Integer.parseInt(redEnvelopeNum));
                        }
                    }

                } else {
                    //拼单
                    calculationServiceFee(hbMoney);
                }
                break;
            case R.id.fengmian_rel:
                // The chosen cover comes back through onActivityResult with result code 1.
                startActivityForResult(new Intent(this, CoverActivity.class), REQUEST_HBFM);
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            default:
                break;
        }
    }


    /**
     * Reused for each picked image and cleared first, so the compressor receives exactly one file
     * per pick.
     */
    private final List<File> files = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 拍照页面回执
        if (RESULT_OK == resultCode) {
            if (requestCode == 101) {
                // The loading dialog opened here is closed by getAutograph's callbacks or by a
                // compression error.
                mDialog = DialogUtil.createLoadingDialog(ContractAwardingActivity.this, "加载中...");
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
                RequestOptions options = new RequestOptions();
                mianshu_txt.setVisibility(View.GONE);
                phote_img.setVisibility(View.VISIBLE);
                GlideUtil.GlideUtils(ContractAwardingActivity.this, resultPaths.get(0).toString(), phote_img, options);
                // MP4 picks go straight to getAutograph with their own path; any other pick is
                // compressed first, and the compressor's onSuccess then calls getAutograph with
                // the new file path.
                if (resultPhotos.get(0).type.equals("video/mp4")) {
                    getAutograph(resultPaths.get(0).toString());
                } else {
                    files.clear();
                    File file = new File(resultPaths.get(0).toString());
                    files.add(file);
                    withLs(files);
                }
            }

        } else if (1 == resultCode) {
            redEnvelopeCoverUrl = data.getStringExtra("codedContent");
            GlideUtil.GlideUtils(this, redEnvelopeCoverUrl, img_str);
        }
    }


    /**
     * Asks the presenter with the stored token, then picks the upload call from the path.
     * Compressed images get a ".png" name from the rename listener, so they match the image
     * pattern.
     */
    private void getAutograph(String path) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.aliYunOss(map
                , new BaseViewCallback<LoginModel>() {
                    @Override
                    public void Success(LoginModel baseModle) {
                        Object content = baseModle.getData();
                        Gson gson = new Gson();
                        AliYunModel mAliYunModel = gson.fromJson(content.toString(), AliYunModel.class);
                        Pattern imagePattern = Pattern.compile(REGEX_IMG);
                        Pattern videoPattern = Pattern.compile(REGEX_VIDEO);
                        // Image paths are uploaded as images, and the returned URL becomes the
                        // annex.
                        if (imagePattern.matcher(path).matches()) {
                            redEnvelopeAnnexUrl = UploadHelper.uploadImage(path);
                            Log.i("redEnvelopeAnnexUrl", redEnvelopeAnnexUrl);
                        } else if (videoPattern.matcher(path).matches()) {
                            // For a video, the duration is read from the uploaded URL in
                            // milliseconds and divided by 1000. For example, "12500" gives 12
                            // seconds; text that does not parse leaves seconds unchanged.
                            redEnvelopeAnnexUrl = UploadHelper.uploadAudio(path);
                            MediaMetadataRetriever retr = new MediaMetadataRetriever();
                            HashMap<String, String> headers = new HashMap<String, String>();
                            retr.setDataSource(redEnvelopeAnnexUrl, headers);
                            String duration = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);//时长
                            try {
                                retr.release();
                            } catch (java.io.IOException ignored) {
                            }
                            try {
                                seconds = Integer.parseInt(duration) / 1000;
                            } catch (NumberFormatException ignored) {
                            }

                        } else {
                            showtoas("暂不支持该类型图片或视频");
                        }
                        // The dialog closes on every success path, including the unsupported-type
                        // toast.
                        DialogUtil.closeDialog(mDialog);
                    }

                    @Override
                    public void error(String error) {
                        DialogUtil.closeDialog(mDialog);
                        showtoas(error);
                    }
                });
    }

    /**
     * Requests the picture list for the given type. The first entry becomes the cover URL and is
     * shown in img_str; an empty list leaves the cover unchanged.
     */
    private void getImg(String pic) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pictureType", pic);
        map.put("softwareType", "2");
        map.put("id", "OP03");
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.picture(map
                , new BaseViewCallback<LoginModel>() {
                    @Override
                    public void Success(LoginModel baseModle) {
                        Object content = baseModle.getData();
                        Gson gson = new Gson();
                        HomeIconModel[] HomeIconModels = gson.fromJson(content.toString(), HomeIconModel[].class);
                        mHomeIconModels1 = Arrays.asList(HomeIconModels);
                        if (mHomeIconModels1.size() > 0) {
                            redEnvelopeCoverUrl = mHomeIconModels1.get(0).getPictureImg();
                            GlideUtil.GlideUtils(ContractAwardingActivity.this, mHomeIconModels1.get(0).getPictureImg(), img_str);
                        }
                    }
                });
    }

    /**
     * Sends the order with vedioDuration taken from the seconds field rather than from a
     * parameter. On success it keeps redEnvelopeId for polling and builds a PayReq from the
     * reply's fields, and the payment outcome later arrives in onReceiveEvent.
     */
    private void getRecharge(String rechargeAmount, String rechargeFee,
                             String redEnvelopeAnnexUrl, String redEnvelopeCoverUrl, String redEnvelopeGreetings,
                             String redEnvelopeNum, int redEnvelopeType, String requestSource, String userAvatarUrl,
                             String userNickName, String userPhone, String userUnionID) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("rechargeAmount", rechargeAmount);
        map.put("rechargeFee", rechargeFee);
        map.put("redEnvelopeAnnexUrl", redEnvelopeAnnexUrl);
        map.put("redEnvelopeCoverUrl", redEnvelopeCoverUrl);
        map.put("redEnvelopeGreetings", redEnvelopeGreetings);
        map.put("redEnvelopeNum", redEnvelopeNum);
        map.put("redEnvelopeType", redEnvelopeType);
        map.put("requestSource", requestSource);
        map.put("userAvatarUrl", userAvatarUrl);
        map.put("userNickName", userNickName);
        map.put("userPhone", userPhone);
        map.put("userUnionID", userUnionID);
        map.put("vedioDuration", seconds);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.rechargeRed(map
                , new BaseViewCallback<LoginModel>() {
                    @Override
                    public void Success(LoginModel baseModle) {
                        Object content = baseModle.getData();
                        Gson gson = new Gson();
                        // Parsed with fastjson because only named string values are needed from
                        // the reply.
                        JSONObject jSONObject = JSONObject.parseObject(content.toString());
                        redEnvelopeId = jSONObject.getString("redEnvelopeId");
                        //调起支付
                        String appid = jSONObject.getString("appId");
                        String partnerid = jSONObject.getString("partnerId");
                        String prepayid = jSONObject.getString("prepayId");
                        String packageValue = jSONObject.getString("packageStr");
                        String noncestr = jSONObject.getString("nonceStr");
                        String timestamp = jSONObject.getString("timeStamp");
                        String sign = jSONObject.getString("paySign");
                        // 注册微信appID
                        IWXAPI msgApi = WXAPIFactory.createWXAPI(ContractAwardingActivity.this, appid, true);
                        msgApi.registerApp(appid);
                        // 配置微信支付请求实体类
                        PayReq req = new PayReq();
                        req.appId = appid;
                        req.partnerId = partnerid;
                        req.prepayId = prepayid;
                        req.packageValue = packageValue;
                        req.nonceStr = noncestr;
                        req.timeStamp = timestamp;
                        req.sign = sign;
                        // 将配置好的实体类传入发送请求
                        msgApi.sendReq(req);
                    }

                    @Override
                    public void error(String error) {
                        super.error(error);
                        showtoas(error);
                    }
                });
    }

    /**
     * 服务费
     *
     * @param rechangeAmt
     */
    private void calculationServiceFee(double rechangeAmt) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("rechangeAmt", rechangeAmt);
        mBaseAllPresenter.calculationServiceFee(map
                , new BaseViewCallback<LoginModel>() {
                    @Override
                    public void Success(LoginModel baseModle) {
                        Object content = baseModle.getData();
                        Gson gson = new Gson();
                        rechargeFee = content.toString();
                        rechargeFee_txt.setText("需支付服务费 ¥" + rechargeFee);
                    }

                    @Override
                    public void error(String error) {
                        super.error(error);
                        showtoas(error);
                    }
                });

    }


    /**
     * 获取图片的mimetype
     *
     * @param file 需要获取mimetype的图片
     * @return
     */
    public static String getImgMimeType(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        return options.outMimeType;
    }

    /**
     * 获取服务器版本信息
     */
    private void getUpdate() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        map.put("id", "APP03");
        mBaseAllPresenter.getByLoginStatus(map
                , new BaseViewCallback<LoginModel>() {
                    @Override
                    public void Success(LoginModel baseModle) {
                        Object content = baseModle.getData();
                        Gson gson = new Gson();
                        mBrandListModles = gson.fromJson(content.toString(), LoginStatusModel.class);
                        if (mBrandListModles.getAppWechat() != null) {
                            MainApplication.mSpUtils.putString("appweichat",mBrandListModles.getAppWechat() );
                        }
                        if (mBrandListModles.getAppTelephone() != null) {
                            MainApplication.mSpUtils.putString("telephone",mBrandListModles.getAppTelephone());
                        }
                        appAndVersion = mBrandListModles.getAppAndVersion();
                        appAndForce = mBrandListModles.getAppAndForce();
                        appAndUrl = mBrandListModles.getAppAndUrl();
                        String versionName = getVersion();
                        //判断是否有更新版本
                        if (!Utils.versionName(ContractAwardingActivity.this).equals(appAndVersion)) {
                            LogUtils.LogE("当前有新版本");
                            //判断是否强制更新
                            if (!TextUtils.isEmpty(appAndForce)
                                    && !appAndVersion.equals(versionName)
                                    && appAndVersion.equals("2.0.6")) {
                                mUpVersionAppDialog = new UpVersionAppDialog(ContractAwardingActivity.this
                                        , "V" + appAndVersion
                                        , true, ContractAwardingActivity.this);
                                mUpVersionAppDialog.show();
                            }
                        }
                    }
                });
    }


    /**
     * 获得当前的版本号
     */
    public String getVersion() {
        String version = "";

        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = "" + pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            version = getString(R.string.can_not_find_version_name);
        }

        return version;
    }

    @Override
    public void OnClickRandomUpgradeApp() {
        if (appAndUrl.equals("")) {
            showtoas("获取下载地址为空，请联系客服人员");
        } else {
            showtoas("开始下载");
            mUpVersionAppProDialog = new UpVersionAppProDialog(this);
            mUpVersionAppProDialog.show();
            try {
                RandomUpgradeapp();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Runs the OkGo download from a new thread, saving it under the given file name, then installs
     * the file and dismisses the progress dialog on success.
     */
    public void RandomUpgradeapp() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkGo.<File>get(appAndUrl)
                        .execute(new FileCallback("\u4ee3\u7406\u7aefAPP.apk"){  //保存的文件名

                            @Override
                            public void downloadProgress(Progress progress) {
                                super.downloadProgress(progress);
                                // Progress is rounded to two decimals and then scaled to percent.
                                // For example, a fraction of 0.4567 gives round(45.67) = 46, then
                                // 0.46, then 46, shown as "46%".
                                float rate = Math.round(progress.fraction * 100) / (float) 100;
                                float finalRate = rate * 100;
                                Log.d("EasyHttpActivity", "当前进度" + finalRate);
                                if (finalRate != 100) {
                                    mUpVersionAppProDialog.RandomUpdataProgres((int) finalRate + "%");
                                } else {
                                    mUpVersionAppProDialog.RandomUpdataProgres("100%");
                                }
                            }

                            @Override
                            public void onSuccess(Response<File> response) {
                                File mFile = response.body();
                                //下载完成后调用安装的方法
                                installApp(mFile);
                                Log.d("EasyHttpActivity", "下载完成");
                                mUpVersionAppProDialog.dismiss();
                            }

                            @Override
                            public void onError(Response<File> response) {
                                super.onError(response);
                                mUpVersionAppProDialog.dismiss();
                                // The download's exception message is shown, and the dialog is
                                // dismissed first.
                                showtoas(response.getException().getMessage());
                            }

                        });
            }
        }).start();
    }

    /**
     * From Android N on, the file is shared through FileProvider under the authority package name
     * plus ".FileProvider", which must match the provider declared for the app; from O on, a write
     * grant is added as well. Older versions use a plain file URI.
     */
    private void installApp(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.putExtra("name", "yijiaAPP.apk");
        intent.addCategory("android.intent.category.DEFAULT");
        Uri uri;
        String authority = getPackageName();
        // 版本判断
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            uri = FileProvider.getUriForFile(ContractAwardingActivity.this, authority + ".FileProvider", file);
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(ContractAwardingActivity.this, authority + ".FileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Added because the install screen is started with a content or file URI as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * Receives each timer tick on the thread that built the activity. With no id yet, it returns
     * before StopWheelSearch, so such ticks are not checked against the limit.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (redEnvelopeId.isEmpty()) {
                return;
            }
            getRedEnvelopeTrans(redEnvelopeId);
            // Tick 90 arrives 3000 plus 90 times 3000 ms, that is 273 seconds, after polling
            // starts, and ends polling even without a "1" reply.
            StopWheelSearch(msg.what);
        }
    };

    /**
     * Acts as a toggle on flog. When true it starts a timer that posts ticks every timeinterval
     * after initialwaitingtime; when false it cancels the timer, drops it and resets flog, so the
     * next call starts afresh.
     */
    private void goTimingstatus() {
        if (flog) {
            timer = new Timer();
            timerTask = new TimerTask() {// task to be scheduled
                @Override
                public void run() {
                    // 需要做的事:发送消息
                    handler.sendEmptyMessage(num++);
                }
            };
            timer.schedule(timerTask, initialwaitingtime, timeinterval);
        } else {
            timer.cancel();
            timer = null;
            flog = true;
        }
    }

    /**
     * 结束轮询
     */
    private void StopWheelSearch(int i) {
        if (i == 90) {
            DialogUtil.closeDialog(mDialog);
            flog = false;
            if (timer != null) {
                goTimingstatus();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting flog first makes goTimingstatus cancel the timer instead of starting a new one,
        // so no ticks reach handler after the activity is destroyed.
        flog = false;
        if (timer != null) {
            goTimingstatus();
        }
    }

    /**
     * Polls the payment status of the given id. A reply of "1" stops the timer, closes the dialog
     * and closes the screen; any other reply leaves polling running.
     */
    private void getRedEnvelopeTrans(String redEnvelopeId) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("redEnvelopeId", redEnvelopeId);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.getRedEnvelopeTrans(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel baseModle) {
                Object content = baseModle.getData();
                Gson gson = new Gson();
                if (content.toString().equals("1")) {
                    flog = false;
                    if (timer != null) {
                        goTimingstatus();
                    }
                    DialogUtil.closeDialog(mDialog);
                    finish();
                }
            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        switch (message.getCode()) {
            case 1039://微信发红包
                switch (message.getData().toString()) {
                    case "0":
                        mDialog = DialogUtil.createLoadingDialog(ContractAwardingActivity.this, "查询支付状态中...");
                        goTimingstatus();
                        break;
                    case "-1":
                        showtoas("支付失败");
                        break;
                    case "-2":
                        break;
                }
                break;
        }
    }

    /**
     * 开始压缩
     *
     */
    private <T> void withLs(List<T> list) {
        Luban.with(this)
                .load(list)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .setFocusAlpha(false)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String filePath) {
                        try {
                            MessageDigest md = MessageDigest.getInstance("MD5");
                            md.update(filePath.getBytes());
                            return new BigInteger(1, md.digest()).toString(32) + ".png";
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
                        //压缩成功后调用，返回压缩后的图片文件
                        Log.i("TAG=======", file.getAbsolutePath());
                        // The compressed file, not the original, is what getAutograph uploads.
                        getAutograph(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Compression failure closes the loading dialog opened for the pick, since
                        // getAutograph never runs on this path.
                        DialogUtil.closeDialog(mDialog);
                        showtoas("图片压缩失败");
                    }
                }).launch();
    }

    /**
     * Returns the directory path whether or not mkdirs created it; mkdirs also returns false when
     * the directory already exists.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }


}
