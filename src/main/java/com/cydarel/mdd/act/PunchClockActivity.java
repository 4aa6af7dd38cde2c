/*
 * Runs a store-visit punch clock screen. A staff member punches in on entering a store with at
 * least one watermarked photo and punches out on leaving; afterwards they can update, preview or
 * copy a download link for the visit's stock data. A self-reposting handler task refreshes a clock
 * string every second, and the Tencent location listener keeps the current address; both values
 * are stamped onto photos and sent with each punch. Each resume, and each successful punch or
 * update, reloads the day's record, whose enter and leave timestamps set type to 1, 2 or 3 and so
 * decide what the punch button does. Photos flow from the watermark helper into onChoose, which
 * uploads them and adds a photo model to the list clockIn sends.
 */
package com.cydarel.mdd.act;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.PermissionUtil.PermissionTool;
import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.AliYunModel;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.DisplayPhotosModel;
import com.cydarel.mdd.photo.PhotoListener;
import com.cydarel.mdd.photo.WaterMask;
import com.cydarel.mdd.photo.WaterMaskHelper;
import com.cydarel.mdd.ykutils.GlideUtils;
import com.cydarel.mdd.ykutils.UploadHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own watermark source through onDraw, its own photo receiver through onChoose, and
 * its own location listener.
 */
public class PunchClockActivity extends BaseActivity implements WaterMask.WaterMaskListener, PhotoListener,
        TencentLocationListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rly_title;
    @BindView(R.id.title_img)
    ImageView title_img;
    @BindView(R.id.staffname)
    TextView staffname;
    @BindView(R.id.loginPhone)
    TextView loginPhone;
    @BindView(R.id.time_txt)
    TextView time_txt;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.punch_lin)
    LinearLayout punch_lin;
    @BindView(R.id.daka_text)
    TextView daka_text;
    @BindView(R.id.punchstatus_txt)
    TextView punchstatus_txt;
    @BindView(R.id.inclocktime_txt)
    TextView inclocktime_txt;
    @BindView(R.id.outclocktime_txt)
    TextView outclocktime_txt;
    @BindView(R.id.punchstatusout_txt)
    TextView punchstatusout_txt;
    @BindView(R.id.punchrecord_txt)
    TextView punchrecord_txt;
    @BindView(R.id.update_txt)
    TextView update_txt;
    @BindView(R.id.update_lin)
    LinearLayout update_lin;
    /**
     * The message code the tick task puts in msg.what, and the only case handleMessage acts on.
     */
    private final int UPDATE_TIME = 1;
    /**
     * Kept so onDestroy can unregister this activity from location updates.
     */
    private TencentLocationManager mLocationManager;
    private TencentLocationRequest request;
    private String latitude = ""; // 纬度
    private String longitude = ""; // 经度
    private BaseAllPresenterImpl mBaseAllPresenter;
    /**
     * Never advanced here, so every record query asks for page 1 with PAGE_SIZE 10.
     */
    private int mNextRequestPage = 1; //加载下一页页面
    private static final int PAGE_SIZE = 10;
    /**
     * timeDate holds the latest one-second tick in the form yyyy-MM-dd HH:mm:ss and is sent as the
     * enter or leave time. address holds the address from the last nonzero location reading and is
     * stamped on photos and sent with punches. Both stay null until the first tick or reading
     * arrives.
     */
    private String timeDate, address;
    private int type = 1;//进店离店打卡
    /**
     * The tick split at its space. Index 0 is the day, used in the download file name; index 1 is
     * the clock time shown on screen.
     */
    private String[] timeDateArr;
    /**
     * Set to 0 before a door photo capture and to 1 before a display photo capture; onChoose
     * routes the result by it.
     */
    private int typeImg = 1;//拍摄照片的顺序
    /**
     * Dialog views that are filled only once the punch-in dialog has been built, which is why
     * onChoose checks them for null before drawing.
     */
    private ImageView mentouimgpop, chenlieImgpop1;
    private RelativeLayout del_mentou_img1, del_chenlie1_img1;
    private ArrayList<String> mentou = new ArrayList<>();//拍摄照片的内容-门口照片
    private ArrayList<String> chenlie1 = new ArrayList<>();//拍摄照片的内容-陈列照片
    private String doorheadphoto = "";//门口照片
    private String displayphoto1 = "";//陈列照片
    String remarks = "";
    /**
     * The photo models clockIn sends. Each slot, door and display, contributes at most one entry:
     * a new model replaces the slot's old one, and delete removes it.
     */
    private List<DisplayPhotosModel> displayPhotosModels = new ArrayList<>();
    private DisplayPhotosModel mentouModel;//门口照片对应的模型
    private DisplayPhotosModel chenlieModel;//陈列照片对应的模型
    private String leaveStoreDate;//离店时间
    private String enterStoreDate;//进店时间
    /**
     * Record id from the latest detail query, used by the preview, the update and the download
     * link; it is null until that query succeeds.
     */
    private String id;//记录id
    /**
     * Set on each resume and reused by the refreshes after clockIn, clockOut and
     * updateLeaveStoreDate, so those refreshes query with the resume time, not the current time.
     */
    private String dateDay;//当前时间
    /**
     * Becomes 0 only after the permission request is granted. It starts at 1 and returns to 1 on
     * denial.
     */
    private int PerBoole = 1;//用于判断是否拥有授权
    @BindView(R.id.preview_lin)
    LinearLayout preview_lin;
    @BindView(R.id.download_lin)
    LinearLayout download_lin;
    private String newDate;


    @Override
    public int getContentViewResId() {
        return R.layout.activity_punch_clock;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        tvTitle.setText("进店打卡");
        ImmersionBar.with(this)
                .titleBarMarginTop(rly_title) //解决状态栏和布局重叠问题
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .init();
        // Created and attached here; every request in this class goes through this presenter.
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);
        // Starts the permission request. Until it is granted, PerBoole stays 1 and tapping the
        // punch button only shows a prompt.
        getPermissionTool_Phone();
        // Starts the once-a-second clock task before any record arrives.
        updateTime();
        //员工信息
        staffname.setText(MainApplication.mSpUtils.getString("staffName") != null ? MainApplication.mSpUtils.getString("staffName") : "");
        loginPhone.setText(MainApplication.mSpUtils.getString("loginPhone") != null ? MainApplication.mSpUtils.getString("loginPhone") : "");
        GlideUtils.loadImage(this, MainApplication.mSpUtils.getString("avatar"), title_img, 10, "#FFFFFF", 2);
        // Registers for location updates right away; onGranted registers again with a new request
        // object.
        setlocation();
        // The helper gets this activity for each argument. The activity supplies the watermark
        // text through onDraw and receives captured pictures through onChoose.
        waterMaskHelper = new WaterMaskHelper(this, this, this);
        // onDraw reads this on every capture, so every watermark goes in the bottom-left corner.
        maskLocation = WaterMask.DefWaterMaskParam.Location.left_bottom;
        newDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    //每次进来刷新页面获取信息
    @Override
    protected void onResume() {
        super.onResume();
        dateDay = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // Every return to this screen reloads the record, so type and the punch labels match the
        // record the server returns.
        getClockInRecordDetail(dateDay, mNextRequestPage, PAGE_SIZE, MainApplication.mSpUtils.getString("storeId"), MainApplication.mSpUtils.getString("id"));
    }

    //开始定位
    private void setlocation() {
        mLocationManager = TencentLocationManager.getInstance(this);
        request = TencentLocationRequest.create();
        // Asks for a location reading every 1000 ms; each reading lands in onLocationChanged.
        request.setInterval(1000);//设置定位间隔
        mLocationManager.requestLocationUpdates(request, this);
    }

    @OnClick({R.id.iv_back, R.id.punch_lin, R.id.preview_lin, R.id.download_lin, R.id.punchrecord_txt, R.id.update_txt})
    @Override
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.preview_lin://预览库存
                Intent intent1 = new Intent(PunchClockActivity.this, PreviewInventoryActivity.class);
                // The id comes from the last detail query and is null before that query returns.
                intent1.putExtra("id", id);
                startActivity(intent1);
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.download_lin://下载库存
                downloadFile();
                break;
            case R.id.punchrecord_txt://打卡记录
                Intent intent = new Intent(PunchClockActivity.this, PunchRecordActivity.class);
                intent.putExtra("userId", MainApplication.mSpUtils.getString("id"));
                intent.putExtra("staffName", MainApplication.mSpUtils.getString("staffName"));
                intent.putExtra("loginPhone", MainApplication.mSpUtils.getString("loginPhone"));
                intent.putExtra("avatar", MainApplication.mSpUtils.getString("avatar"));
                startActivity(intent);
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.punch_lin://打卡
                // PerBoole is 0 only after the permission grant; any other value stops here with a
                // prompt.
                if (PerBoole != 0) {
                    showtoas("请授权相机权限，已完成打卡功能");
                    return;
                } else {
                    // type comes from the last detail query. Type 1 opens the photo dialog, and
                    // type 2 punches out at once with the current tick and address. Type 3 (day
                    // finished) has no branch, so the tap does nothing.
                    switch (type) {
                        case 1:
                            setPunchin();
                            break;
                        case 2:
                            clockOut(type, timeDate, address, MainApplication.mSpUtils.getString("staffName"), MainApplication.mSpUtils.getString("storeId"), MainApplication.mSpUtils.getString("id"));
                            break;
                    }
                }
                break;
            case R.id.update_txt://更新库存
                // Sends the current record id; on success the record is reloaded.
                updateLeaveStoreDate(MainApplication.mSpUtils.getString("storeId"), id);
                break;
        }
    }

    /**
     * Formats the device clock as yyyy-MM-dd HH:mm:ss, the form that handleMessage splits at its
     * single space.
     */
    private String getCurrentTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date());
    }

    private void updateTime() {
        // A delay of 0 runs the first tick on the next looper turn; after that the task reposts
        // itself.
        mMyThend = new MyThend();
        mHandler.postDelayed(mMyThend, 0);
    }

    /**
     * Clock task. Each run posts the formatted time as an UPDATE_TIME message and schedules itself
     * again 1000 ms later, so it keeps running until onDestroy clears the handler.
     */
    class MyThend implements Runnable {

        public void run() {
            String time = getCurrentTime();
            Message msg = mHandler.obtainMessage();
            msg.obj = time;
            msg.what = UPDATE_TIME;
            mHandler.sendMessage(msg);
            mHandler.postDelayed(this, 1000);
        }
    }

    /**
     * Provider status changes are ignored; only location readings are used.
     */
    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // A latitude of exactly 0.0 is taken as no reading. The coordinates are cleared, but
        // address and the address text keep their last value.
        if (tencentLocation.getLatitude() == 0.0) {
            latitude = "";
            longitude = "";
        } else {

            latitude = String.valueOf(tencentLocation.getLatitude());
            longitude = String.valueOf(tencentLocation.getLongitude());
            // address feeds the watermark and both punch requests.
            address = tencentLocation.getAddress();
            tvAddress.setText(tencentLocation.getAddress());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the location manager would keep calling back into the finished activity.
        mLocationManager.removeUpdates(this);
        // A null token removes every pending callback and message, including the self-reposting
        // tick.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 有关打卡信息
     */
    private void getClockInRecordDetail(String date, int pageNum, int pageSize, String storeId, String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("date", date);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("storeId", storeId);
        map.put("userId", userId);
        // The token travels in the same map as the query fields; every request in this class does
        // the same.
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.getClockInRecordDetail(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel mLoginModel) {
                Object getData = mLoginModel.getData();
                Gson mGson = new Gson();
                // The data is read as a JSON object. A null enterStoreDate means not yet punched
                // in; a null leaveStoreDate after a punch-in means still in the store; both set
                // means the day is done.
                JSONObject jsObj = JSONObject.parseObject(getData.toString());
                leaveStoreDate = jsObj.getString("leaveStoreDate");
                enterStoreDate = jsObj.getString("enterStoreDate");
                id = jsObj.getString("id");
                if (enterStoreDate == null) {//进店打卡
                    type = 1;
                    punch_lin.setBackgroundResource(R.drawable.shape_punchbutton);
                    daka_text.setText("进店打卡");
                    inclocktime_txt.setVisibility(View.GONE);
                    punchstatus_txt.setText("未打卡");
                    punchstatus_txt.setTextColor(getResources().getColor(R.color.color_999999));
                    outclocktime_txt.setVisibility(View.GONE);
                    punchstatusout_txt.setText("未打卡");
                    punchstatusout_txt.setTextColor(getResources().getColor(R.color.color_999999));
                    update_txt.setVisibility(View.GONE);
                    update_lin.setVisibility(View.GONE);
                } else if (leaveStoreDate == null) {//离店打卡
                    type = 2;
                    // Timestamps are expected as a day and a time joined by one space; index 1 is
                    // the time part shown beside the status.
                    String[] split = enterStoreDate.split(" ");
                    punch_lin.setBackgroundResource(R.drawable.shape_punchbutton);
                    daka_text.setText("离店打卡");
                    inclocktime_txt.setVisibility(View.VISIBLE);
                    inclocktime_txt.setText(split[1]);
                    punchstatus_txt.setText("已打卡");
                    punchstatus_txt.setTextColor(getResources().getColor(R.color.color_3a));
                    update_lin.setVisibility(View.GONE);
                } else {//已完成打卡
                    // type 3 has no case in the click switch, so the grey button stops responding.
                    type = 3;
                    String[] split = leaveStoreDate.split(" ");
                    String[] split1 = enterStoreDate.split(" ");
                    punch_lin.setBackgroundResource(R.drawable.shape_punchbutton_gray);
                    daka_text.setText("已完成当天打卡");
                    time_txt.setVisibility(View.GONE);
                    inclocktime_txt.setVisibility(View.VISIBLE);
                    inclocktime_txt.setText(split1[1]);
                    punchstatus_txt.setText("已打卡");
                    punchstatus_txt.setTextColor(getResources().getColor(R.color.color_3a));
                    outclocktime_txt.setVisibility(View.VISIBLE);
                    outclocktime_txt.setText(split[1]);
                    punchstatusout_txt.setText("已打卡");
                    punchstatusout_txt.setTextColor(getResources().getColor(R.color.color_3a));
                    update_txt.setVisibility(View.VISIBLE);
                    update_lin.setVisibility(View.VISIBLE);
                }
            }

        });
    }

    //进店打卡
    private void setPunchin() {
        // A bottom sheet that cannot be dismissed by tapping outside; its only exits are the close
        // icon and a successful submit.
        ZZDialog.Builder builder = new ZZDialog.Builder(PunchClockActivity.this);
        builder.setDialogView(R.layout.dialog_punchin).setWindowBackgroundP(0.5f)
                .setCancelableOutSide(false).setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, kv, positionM) -> {
                    mentouimgpop = kv.findViewById(R.id.mentouimg);
                    del_mentou_img1 = kv.findViewById(R.id.del_mentou_img);
                    chenlieImgpop1 = kv.findViewById(R.id.chenlie1);
                    del_chenlie1_img1 = kv.findViewById(R.id.del_chenlie1_img);
                    TextView text_num = kv.findViewById(R.id.text_num);
                    EditText description_edit = kv.findViewById(R.id.description_edit);
                    description_edit.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            // Counts characters up to 200. Past that, only a prompt appears, and
                            // remarks keeps the last value of 200 or fewer characters; for
                            // example, typing a 201st character leaves remarks at the
                            // 200-character text.
                            if (editable.length() <= 200) {
                                text_num.setText(editable.length() + "/200");
                                remarks = editable.toString();
                            } else {
                                showtoas("最长可输入200字");
                            }
                        }
                    });
                    mentouimgpop.setOnClickListener(v -> {//门头
                        // The slot type is set before capture so onChoose knows which slot the
                        // picture fills.
                        typeImg = 0;
                        waterMaskHelper.startCapture();
                    });
                    del_mentou_img1.setOnClickListener(v -> {
                        del_mentou_img1.setVisibility(View.GONE);
                        mentouimgpop.setImageResource(R.mipmap.adds);
                        // Removing by reference drops only this slot's model. If no upload has
                        // finished yet, the model is null and nothing is removed.
                        displayPhotosModels.remove(mentouModel);
                        mentouModel = null;
                        doorheadphoto = "";
                        mentou.clear();
                    });
                    chenlieImgpop1.setOnClickListener(v -> {
                        //陈列
                        typeImg = 1;
                        waterMaskHelper.startCapture();
                    });
                    del_chenlie1_img1.setOnClickListener(v -> {
                        del_chenlie1_img1.setVisibility(View.GONE);
                        chenlieImgpop1.setImageResource(R.mipmap.adds);
                        displayPhotosModels.remove(chenlieModel);
                        chenlieModel = null;
                        displayphoto1 = "";
                        chenlie1.clear();
                    });
                    // Closing clears both photo lists, both upload results and all models, so a
                    // reopened dialog starts with no photos queued.
                    kv.findViewById(R.id.guanbi_img).setOnClickListener(v -> {
                        displayPhotosModels.clear();
                        doorheadphoto = "";
                        displayphoto1 = "";
                        if (mentou.size() > 0) {
                            mentou.clear();
                        }
                        if (chenlie1.size() > 0) {
                            chenlie1.clear();
                        }
                        dialog.dismiss();
                    });
                    kv.findViewById(R.id.okbtn_lin).setOnClickListener(v -> {
                        // Models are added only when an upload callback finishes, so submitting
                        // right after taking a photo can still hit this check.
                        if (displayPhotosModels.size() < 1) {
                            showtoas("至少传一张照片");
                            return;
                        } else {
                            // type is 1 here. The current tick is sent as the enter time and the
                            // last known address as the position.
                            clockIn(type, displayPhotosModels, timeDate, address, MainApplication.mSpUtils.getString("staffName"), MainApplication.mSpUtils.getString("storeId"), MainApplication.mSpUtils.getString("id"), remarks);
                            dialog.dismiss();
                        }
                    });
                })
                .setScreenWidthP(1.0f).setGravity(Gravity.BOTTOM).show();
    }

    //绘制水印
    @Override
    public WaterMask.WaterMaskParam onDraw() {
        // Builds fresh parameters on each capture: the address line comes first, and the time
        // line, formatted with year, month and day markers, comes second.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        WaterMask.WaterMaskParam param = new WaterMask.WaterMaskParam();
        //添加要绘制的文字，可添加多行，建议不同行采用不一样的尺寸
        param.txt.add(address);
        param.txt.add(format.format(date));
        param.location = maskLocation;
        param.itemCount = 30;
        return param;
    }

    /**
     * Created in init; the photo taps in the punch-in dialog start captures through it.
     */
    private WaterMaskHelper waterMaskHelper;
    /**
     * Set once in init to the bottom-left value and read by onDraw.
     */
    private int maskLocation;

    @Override
    public void onChoose(ArrayList<String> pictures) {
        // typeImg is read now and passed to getAutograph, so a later tap on the other slot does
        // not change where this picture goes.
        switch (typeImg) {
            case 0:
                // The list is replaced, not appended to; only its first path is shown and
                // uploaded.
                mentou = pictures;
                // These views exist only after the punch-in dialog has been built.
                if (mentouimgpop != null) {
                    del_mentou_img1.setVisibility(View.VISIBLE);
                    getAutograph(mentou.get(0), typeImg);
                    Glide.with(PunchClockActivity.this).load(mentou.get(0)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(8))).into(mentouimgpop);
                }

                break;
            case 1:
                chenlie1 = pictures;
                del_chenlie1_img1.setVisibility(View.VISIBLE);
                if (chenlieImgpop1 != null) {
                    del_chenlie1_img1.setVisibility(View.VISIBLE);
                    getAutograph(chenlie1.get(0), typeImg);
                    Glide.with(PunchClockActivity.this).load(chenlie1.get(0)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(8))).into(chenlieImgpop1);
                }

                break;

        }
    }

    /**
     * 阿里云身份信息
     */
    private void getAutograph(String path, int imgType) {
        // Requests the upload credentials first; the upload and the model update both happen in
        // the success callback. imgType is the value typeImg had when the picture arrived.
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.aliYunOss(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel mLoginModel) {
                Object getData = mLoginModel.getData();
                Gson mGson = new Gson();
                AliYunModel lresBean = mGson.fromJson(getData.toString(), AliYunModel.class);
                switch (imgType) {
                    case 0:
                        // The string returned by the upload becomes the photo reference sent with
                        // the enter punch. It is paired with the address and tick time current
                        // when the callback runs. A photo deleted meanwhile is not added.
                        if (!mentou.contains(path)) break;
                        doorheadphoto = UploadHelper.uploadImage(path);
                        // A retaken photo replaces the one uploaded before it.
                        displayPhotosModels.remove(mentouModel);
                        mentouModel = new DisplayPhotosModel(doorheadphoto, address, timeDate);
                        displayPhotosModels.add(mentouModel);
                        break;
                    case 1:
                        if (!chenlie1.contains(path)) break;
                        displayphoto1 = UploadHelper.uploadImage(path);
                        displayPhotosModels.remove(chenlieModel);
                        chenlieModel = new DisplayPhotosModel(displayphoto1, address, timeDate);
                        displayPhotosModels.add(chenlieModel);
                        break;
                }
            }

            @Override
            public void error(String errorMsg) {
                // A failure only shows the message. The thumbnail stays, but no model is added, so
                // submit can still report that no photo was sent.
                showtoas(errorMsg);
            }
        });
    }

    //进店打卡
    private void clockIn(int clockInType, List<DisplayPhotosModel> displayPhotos, String enterStoreDate, String position, String staffName, String storeId, String userId, String remark) {
        Map<String, Object> map = new HashMap<>();
        map.put("clockInType", clockInType);
        map.put("displayPhotos", displayPhotos);
        map.put("enterStoreDate", enterStoreDate);
        map.put("position", position);
        map.put("staffName", staffName);
        map.put("storeId", storeId);
        map.put("userId", userId);
        map.put("remark", remark);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.clockIn(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel mLoginModel) {
                Object getData = mLoginModel.getData();
                Gson mGson = new Gson();
                String json = getData.toString();
                // Success reloads the record so type and the labels follow the server's new state.
                getClockInRecordDetail(dateDay, mNextRequestPage, PAGE_SIZE, MainApplication.mSpUtils.getString("storeId"), MainApplication.mSpUtils.getString("id"));
            }

            @Override
            public void error(String errorMsg) {
                showtoas(errorMsg);
            }
        });
    }

    //离店打卡
    private void clockOut(int clockInType, String leaveStoreDate, String checkOutPosition, String staffName, String storeId, String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("clockInType", clockInType);
        map.put("leaveStoreDate", leaveStoreDate);
        map.put("checkOutPosition", checkOutPosition);
        map.put("staffName", staffName);
        map.put("storeId", storeId);
        map.put("userId", userId);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        // Goes through the same clockIn presenter call as punching in, but sends leaveStoreDate
        // and checkOutPosition and no photos; clockInType is 2 when reached from the button.
        mBaseAllPresenter.clockIn(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel mLoginModel) {
                Object getData = mLoginModel.getData();
                Gson mGson = new Gson();
                String json = getData.toString();
                // As after punching in, success reloads the record so the button can move to its
                // finished state.
                getClockInRecordDetail(dateDay, mNextRequestPage, PAGE_SIZE, MainApplication.mSpUtils.getString("storeId"), MainApplication.mSpUtils.getString("id"));
            }

            @Override
            public void error(String errorMsg) {
                showtoas(errorMsg);
            }
        });
    }

    //更新库存
    private void updateLeaveStoreDate(String storeId, String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("storeId", storeId);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        // Sends only the record id and store id with the token; on success the record is reloaded
        // so the labels refresh.
        mBaseAllPresenter.updateLeaveStoreDate(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel mLoginModel) {
                Object getData = mLoginModel.getData();
                Gson mGson = new Gson();
                String json = getData.toString();
                getClockInRecordDetail(dateDay, mNextRequestPage, PAGE_SIZE, MainApplication.mSpUtils.getString("storeId"), MainApplication.mSpUtils.getString("id"));
            }

            @Override
            public void error(String errorMsg) {
                showtoas(errorMsg);
            }
        });
    }

    private void downloadFile() {
        ZZDialog.Builder builder = new ZZDialog.Builder(PunchClockActivity.this);
        // A centered dialog that closes on an outside tap; it shows the link and can copy it.
        builder.setDialogView(R.layout.dialog_downloadfile).setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true).setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, kv, positionM) -> {
                    String newStoreId = MainApplication.mSpUtils.getString("storeId");
                    byte[] encode = newStoreId.getBytes();
                    // The store id is Base64-encoded without line breaks and then URL-encoded, so
                    // characters such as plus, slash and equals are escaped inside the query.
                    String storeId = Uri.encode(Base64.encodeToString(encode, Base64.NO_WRAP));

                    TextView url_txt = kv.findViewById(R.id.url_txt);
                    // The file name is the day part of the latest tick plus a fixed suffix; id is
                    // the record id from the last detail query.
                    String downloadUrl = ("https://download.example/door/DownloadFileXls?id=" + id + "&storeId=" + storeId + "&fileName=" + timeDateArr[0] + "离店库存数据表");
                    url_txt.setText(downloadUrl);
                    kv.findViewById(R.id.no_lin).setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                    kv.findViewById(R.id.yes_lin).setOnClickListener(v -> {
                        ClipboardManager cmbManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies exactly the string shown in the dialog.
                        cmbManager.setText(downloadUrl);
                        showtoas("复制成功");
                        dialog.dismiss();
                    });
                })
                .setScreenWidthP(1.0f).setGravity(Gravity.CENTER).show();
    }


    /**
     * Created along with the activity on the main thread, so handleMessage can update time_txt
     * directly. It also refreshes timeDate and timeDateArr, which the punch and download code
     * read.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_TIME:
                    timeDate = ((String) msg.obj);
                    // A tick in the form yyyy-MM-dd HH:mm:ss splits into two parts, and only the
                    // time part is displayed.
                    timeDateArr = timeDate.split(" ");
                    //更新文本框的显示
                    time_txt.setText(timeDateArr[1]);
                    break;
            }
        }
    };
    /**
     * Holds the tick task; stopping it relies on the handler clear in onDestroy.
     */
    private MyThend mMyThend;


    /**
     * Requests only the camera and only logs the result, leaving PerBoole unchanged.
     */
    private void getPermissionTool() {
        PermissionTool.requestPermission(this, new PermissionTool.PermissionQuestListener() {
            @Override
            public void onGranted() {
                Log.i("aaaaa--------", "000");
            }

            @Override
            public void onDenied(List<String> deniedList) {
                Log.i("aaaaa--------", "1111");
            }

            @Override
            public String onAlwaysDeniedData() {
                return null;
            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * Requests storage, both location levels and the camera in one call. Only a grant enables
     * punching and restarts location updates.
     */
    private void getPermissionTool_Phone() {
        PermissionTool.requestPermission(this, new PermissionTool.PermissionQuestListener() {
            @Override
            public void onGranted() {
                Log.i("aaaaa--------", "000");
                setlocation();
                // A grant sets PerBoole to 0, which lets the punch button proceed.
                PerBoole = 0;
            }

            @Override
            public void onDenied(List<String> deniedList) {
                Log.i("aaaaa--------", "1111");
                // A denial blocks the punch button again.
                PerBoole = 1;
            }

            @Override
            public String onAlwaysDeniedData() {
                Log.i("aaaaa--------", "2222");
                return null;
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);

    }

}
