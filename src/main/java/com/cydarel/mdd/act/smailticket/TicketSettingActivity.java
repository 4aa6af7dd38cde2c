/*
 * Lets the user edit a store's receipt template: a slogan and an optional QR code image. On init
 * it asks the presenter for the saved template and fills the slogan box, switch and image area
 * from the reply. Picking one album image shows it at once, then uploads it in getAutograph, which
 * stores the returned URL in imageUrl. Saving sends the slogan, the URL (only while the QR switch
 * is on), the device type from the launching intent, and the stored store id and token; on success
 * it posts an event and returns to MainAct. imageUrl is the one value shared by the loader, the
 * upload and the save.
 */
package com.cydarel.mdd.act.smailticket;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.eventbus.EventBusUtils;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.AliYunModel;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.MainAct;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.notify.NotifyService;
import com.cydarel.mdd.ykutils.DialogUtil;
import com.cydarel.mdd.ykutils.GlideEngine;
import com.cydarel.mdd.ykutils.UploadHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TicketSettingActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rly_title;
    @BindView(R.id.img_lin)
    LinearLayout img_lin;
    @BindView(R.id.addImg_lin)
    LinearLayout addImg_lin;
    @BindView(R.id.slogan_edit)
    EditText slogan_edit;
    @BindView(R.id.qrcode_switch)
    Switch qrcode_switch;
    @BindView(R.id.qrcode_img)
    ImageView qrcode_img;
    @BindView(R.id.hasImg_rel)
    RelativeLayout hasImg_rel;
    @BindView(R.id.cxadd_lin)
    LinearLayout cxadd_lin;
    @BindView(R.id.savetemplate_tv)
    TextView savetemplate_tv;
    @BindView(R.id.preview_tv)
    TextView preview_tv;
    @BindView(R.id.tv_rt_title)
    TextView tv_rt_title;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;
    /**
     * imageUrl is written by the template loader and by each successful upload, and read only on
     * save. ticketTitle is re-read from the edit box on every save. ticketType is the "devicename"
     * intent extra, and it is null when the launcher did not supply one.
     */
    private String imageUrl, ticketTitle, ticketType;

    private BaseAllPresenterImpl mBaseAllPresenter;
    /**
     * Loading dialog created for each picked image and closed by either getAutograph callback.
     */
    private Dialog mDialog;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_ticket_setting;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Pushes the title bar below the status bar and switches the status bar to dark icons.
        ImmersionBar.with(this).titleBarMarginTop(rly_title).statusBarDarkFont(true).init();

        tvTitle.setText("设置小票模版"); //设置标题
        // The presenter must be attached before getStoreTicket below uses it. The template fields
        // are filled later, in its callback.
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this); // 绑定页面
        ticketType = getIntent().getStringExtra("devicename");

        getStoreTicket(); //获取信息
        qrcode_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a user's tap counts. getStoreTicket calls setChecked(true) when it restores
                // a saved image, and without this check that call would run the visibility changes
                // below and hide the restored preview.
                if (!buttonView.isPressed()){
                    return;
                }
                // Turning the switch on opens the picker section with the preview container
                // hidden. Turning it off hides both. imageUrl is kept either way, and the save
                // decides from the switch whether to send it.
                if (isChecked) {
                    img_lin.setVisibility(View.VISIBLE);
                    hasImg_rel.setVisibility(View.GONE);
                } else {
                    img_lin.setVisibility(View.GONE);
                    hasImg_rel.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    @OnClick({R.id.iv_back, R.id.savetemplate_tv, R.id.preview_tv, R.id.addImg_lin, R.id.cxadd_lin})
    public void onAllClick(View v) {
        // The base activity handles its shared click behaviour first. The switch below then acts
        // on this screen's five bound ids.
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.preview_tv://预览效果
                previewsettip();
                break;
            case R.id.addImg_lin://上传图片
                // The add and re-pick buttons open the same single-image album with GIFs, videos
                // and the extra menus disabled. Request code 101 is matched in onActivityResult.
                EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())//参数说明：上下文，是否只显示视频，图片引擎
                        .setCount(1)//参数说明：最大可选数
                        .setGif(false)//是否显示选择Gif
                        .setVideo(false)//是否显示选择视频
                        .setPuzzleMenu(false)
                        .setCleanMenu(false)
                        .start(101);
                break;
            case R.id.cxadd_lin://重新选择图片
                EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())//参数说明：上下文，是否只显示视频，图片引擎
                        .setCount(1)//参数说明：最大可选数
                        .setGif(false)//是否显示选择Gif
                        .setVideo(false)//是否显示选择视频
                        .setPuzzleMenu(false)
                        .setCleanMenu(false)
                        .start(101);
                break;
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.savetemplate_tv://保存信息
                ticketTitle = slogan_edit.getText().toString().trim();
                // Only the slogan is required. imageUrl is sent only while the QR switch is on, and
                // holds the loaded or last uploaded value, or null if there is none.
                if (ticketTitle.isEmpty()) {
                    showtoas("请输入标语");
                    return;
                }
                // ticketType can still be null here if the intent had no "devicename" extra.
                increaseTicketPicture(ticketTitle, qrcode_switch.isChecked() ? imageUrl : null, ticketType);
                break;
            default:
                break;
        }
    }

    //接收选择的图片
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing.
        if (RESULT_OK == resultCode) {
            // Only the album request is handled. Other request codes fall through unchanged.
            if (requestCode == 101) {
                // Shown before the upload starts. Only the two getAutograph callbacks close it.
                mDialog = DialogUtil.createLoadingDialog(TicketSettingActivity.this, "加载中...");
                data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                // With setCount(1), the first path is the only one used below.
                ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");//选择的图片路径
                data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
                // The local file is previewed before the upload finishes. If the upload fails, the
                // preview stays, but imageUrl keeps its previous value, so a later save sends that
                // older URL or null.
                hasImg_rel.setVisibility(View.VISIBLE);
                addImg_lin.setVisibility(View.GONE);
                RequestOptions options = new RequestOptions();
                GlideUtil.GlideUtils(this, resultPaths.get(0).toString(), qrcode_img, options);
                getAutograph(resultPaths.get(0).toString());

            }

        }
    }

    //获取阿里云OSS信息后上传图片
    private void getAutograph(String path) {
        // Asks the presenter for the OSS details using the stored token. The actual upload happens
        // only in the success callback, using the path captured here.
        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.aliYunOss(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                AliYunModel aliYunModel = new Gson().fromJson(data.toString(), AliYunModel.class);
                // imageUrl is replaced only here, with whatever UploadHelper returns for the
                // picked file.
                imageUrl = UploadHelper.uploadImage(path);
                Log.d("video=======", imageUrl);
                DialogUtil.closeDialog(mDialog);
            }

            @Override
            public void error(String e) {
                DialogUtil.closeDialog(mDialog);
                showtoas(e);
            }
        });

    }

    //保存信息
    private void increaseTicketPicture(String ticketTitle, String imageUrl, String ticketType) {
        // Builds the save request. qrCodeUrl is put even when it is null (switch off or nothing
        // uploaded), since HashMap accepts null values.
        Map<String, Object> params = new HashMap<>();
        params.put("id", MainApplication.mSpUtils.getString("storeId"));
        params.put("ticketTitle", ticketTitle);
        params.put("qrCodeUrl", imageUrl);
        params.put("ticketType", ticketType);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.increaseTicketPicture(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                data.toString();
                showtoas("设置成功");
                // Notifies EventBus subscribers before leaving. Code 1027 and its text are passed
                // on as given.
                EventBusUtils.post(new EventMessage<>(1027, "gxmendian"));
                Intent intent = new Intent(TicketSettingActivity.this, MainAct.class);
                // CLEAR_TOP removes any activities above an existing MainAct in the task. The
                // finish() call closes this screen in either case.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }

            @Override
            public void error(String e) {
                // On failure the user stays on the screen with the inputs intact, so they can
                // retry the save.
                showtoas(e);
            }
        });

    }

    public void toggleNotificationListenerService(Boolean isCheck) {
        // DONT_KILL_APP keeps the app process running while NotifyService is disabled and then
        // re-enabled.
        PackageManager pm = getPackageManager();
        //先禁用再启用通知监听服务，使其重新绑定
        pm.setComponentEnabledSetting(new ComponentName(getApplicationContext(), NotifyService.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(new ComponentName(getApplicationContext(), NotifyService.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    //点击预览效果弹窗
    private void previewsettip() {
        // Shows the fixed dialog_preview layout. No slogan or image from the current inputs is
        // passed into it. Touching outside it, or either of its two close views, dismisses it.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_preview)
                .setWindowBackgroundP(0.80f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, dialogView, position) -> {
                    dialogView.findViewById(R.id.rel_finish).setOnClickListener((view) -> {
                        dialog.dismiss();
                    });
                    dialogView.findViewById(R.id.rel_finish2).setOnClickListener((view) -> {
                        dialog.dismiss();
                    });
                })
                .setScreenWidthP(1f)
                .setGravity(Gravity.CENTER)
                .show();
    }

    //查找已有的小票设置信息，设置至view
    private void getStoreTicket() {
        // Reads the saved template for the stored store id. Only the success callback changes any
        // views.
        Map<String, Object> params = new HashMap<>();
        params.put("id", MainApplication.mSpUtils.getString("storeId"));
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.getStoreTicket(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                JSONObject jsonObject = JSONObject.parseObject(data.toString());//解析数据
                // A missing or empty ticketTitle leaves the slogan box blank.
                slogan_edit.setText(!TextUtils.isEmpty(jsonObject.getString("ticketTitle")) ? jsonObject.getString("ticketTitle") : "");
                // A non-empty qrCodeUrl is taken as the current image. It is kept in imageUrl, so
                // saving without a new pick sends it back unchanged.
                if (!TextUtils.isEmpty(jsonObject.getString("qrCodeUrl"))) {
                    imageUrl = jsonObject.getString("qrCodeUrl");
                    qrcode_switch.setChecked(true);
                    addImg_lin.setVisibility(View.GONE);
                    hasImg_rel.setVisibility(View.VISIBLE);
                    img_lin.setVisibility(View.VISIBLE);
                    try {
                        // The value is split at commas and the second part is Base64-decoded, so a
                        // data-URI style "prefix,payload" value is expected. Without a comma, the
                        // index throws, the catch logs it, and the image area stays visible with
                        // no bitmap.
                        byte[] decode = Base64.decode(jsonObject.getString("qrCodeUrl").split(",")[1], Base64.DEFAULT);
                        Bitmap bitmap2 = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                        // Bytes that are not a decodable image yield null, so the add button comes
                        // back in place of the empty preview.
                        if (bitmap2 == null) {
                            addImg_lin.setVisibility(View.VISIBLE);
                            hasImg_rel.setVisibility(View.GONE);
                        } else {
                            qrcode_img.setImageBitmap(bitmap2);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void error(String e) {
            }
        });

    }


}
