/*
 * Lets the user create a brand or edit an existing one, sending every request through one
 * presenter. init reads the "type" extra to pick the mode and, for editing, fills the inputs and
 * logo from intent extras; onAllClick then handles back, save, image and delete taps. A photo goes
 * from the bottom dialog, through camera or album with request code 101, to onActivityResult and
 * then getAutograph, which stores the uploaded URL in imageUrl for the next save. Create and edit
 * close the screen whatever the outcome; delete closes it only on success.
 */
package com.cydarel.mdd.act;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.AliYunModel;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.mxy.fpshadowlayout.FpShadowLayout;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.view.ClearEditText;
import com.cydarel.mdd.ykutils.DialogUtil;
import com.cydarel.mdd.ykutils.GlideEngine;
import com.cydarel.mdd.ykutils.StringUtils;
import com.cydarel.mdd.ykutils.UploadHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AddBrandActivity extends BaseActivity {
    /**
     * Created and attached in init; every request here goes through it, so nothing may use it
     * before init has run.
     */
    private BaseAllPresenterImpl mBaseAllPresenter;
    //初始化基本布局
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tv_rt_title;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;
    @BindView(R.id.fpsh)
    FpShadowLayout fpsh;
    @BindView(R.id.image_rel)
    RelativeLayout image_rel;
    @BindView(R.id.picture_img)
    ImageView pictureImg;
    @BindView(R.id.productName_edit)
    ClearEditText productName_edit;
    @BindView(R.id.sort_edit)
    ClearEditText sort_edit;
    @BindView(R.id.sellPoint_edit)
    ClearEditText sellPoint_edit;
    @BindView(R.id.delete_tv)
    TextView delete_tv;
    /**
     * Any value other than 0 means edit mode; the default 0 applies when the intent has no "type"
     * extra.
     */
    private int type = 0;//0 新建； 1 修改
    /**
     * In edit mode these start from the intent extras. On save, brandName, sort and brandDesc are
     * replaced by the trimmed input. id stays null in create mode.
     */
    private String brandDesc, brandName, logo, sort, id;
    /**
     * The logo URL sent on save. It is the "logo" extra in edit mode and null in create mode until
     * an upload succeeds; each later successful upload replaces it.
     */
    private String imageUrl;

    @Override
    public void init(Bundle savedInstanceState) {
        // Adds a top margin to the title bar so it sits below the status bar, and uses dark
        // status-bar icons.
        ImmersionBar.with(this)
                .titleBarMarginTop(rlyTitle)
                .statusBarDarkFont(true)
                .init();
        // The right-hand title text acts as the save button.
        tv_rt_title.setVisibility(View.VISIBLE);
        tv_rt_title.setText("保存");
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);
        // Example: an intent with type 1 takes the else branch, titles the screen for editing and
        // shows fpsh. With no extra, type is 0 and fpsh stays hidden.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            tvTitle.setText("新建品牌");
            fpsh.setVisibility(View.GONE);
        } else {
            tvTitle.setText("修改品牌");
            fpsh.setVisibility(View.VISIBLE);
            id = getIntent().getStringExtra("id");
            brandDesc = getIntent().getStringExtra("brandDesc");
            brandName = getIntent().getStringExtra("brandName");
            imageUrl = getIntent().getStringExtra("logo");
            sort = getIntent().getStringExtra("sort");
            productName_edit.setText(brandName);
            sort_edit.setText(sort);
            sellPoint_edit.setText(brandDesc);
            // Center-crops, then rounds the corners by 20. The placeholder shows if loading fails,
            // and as fallback when the URL is null, e.g. an edit intent without a "logo" extra.
            RequestOptions options = new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(20))
                    .error(R.drawable.meiyoula)
                    .fallback(R.drawable.meiyoula);
            Glide.with(this)
                    .load(imageUrl)
                    .apply(options).into(pictureImg);
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_add_brand;
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_rt_title, R.id.image_rel, R.id.delete_tv})
    public void onAllClick(View v) {
        // The base class sees the click first; the switch then picks the action by view id.
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_rt_title:
                // The fields are overwritten before validation, so even a rejected save replaces
                // the values read in init. Trimming turns a name of only spaces into an empty
                // string before the check.
                brandName = productName_edit.getText().toString().trim();
                sort = sort_edit.getText().toString().trim();
                brandDesc = sellPoint_edit.getText().toString().trim();
                if (StringUtils.isEmpty(brandName)) {
                    showtoas("请输入品牌名称");
                    return;
                }
                if (StringUtils.isEmpty(sort)) {
                    showtoas("请输入品牌排序");
                    return;
                }
                // The mode fixed in init decides between create and update; only update sends the
                // id.
                if (type == 0) {
                    postbrand(brandDesc, brandName, imageUrl, sort);
                } else {
                    putbrand(brandDesc, brandName, imageUrl, sort, id);
                }
                break;
            case R.id.image_rel:
                showdialog();
                break;
            case R.id.delete_tv:
                deletebrand(id);
                break;

        }
    }

    private void showdialog() {
        // Shows a full-width bottom sheet over a 50% dim. Each option dismisses it after acting,
        // and a tap outside or back cancels it.
        new ZZDialog.Builder(this).setDialogView(R.layout.yk_dialog_upload_img)
                .setWindowBackgroundP(0.5f)//灰色阴影
                .setAnimStyle(R.style.AnimUp)//动画样式
                .setBuildChildListener((dialog12, view, position) -> {//View的children事件
                    TextView tv_takephoto = view.findViewById(R.id.tv_takephoto);
                    TextView tv_phone = view.findViewById(R.id.tv_phone);
                    TextView tv_cancel = view.findViewById(R.id.tv_cancel);
                    tv_takephoto.setOnClickListener(v -> {
                        // Camera and album both use request code 101, the only code
                        // onActivityResult handles. The camera needs a FileProvider authority that
                        // matches the provider the app declares.
                        EasyPhotos.createCamera(this).setFileProviderAuthority("com.cydarel.mdd.FileProvider").start(101);
                        dialog12.dismiss();
                    });
                    tv_phone.setOnClickListener(v -> {
                        // Album picking is limited to one still image without the puzzle or clean
                        // menus, so a result carries a single path.
                        EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                                .setCount(1)
                                .setGif(false)
                                .setPuzzleMenu(false)
                                .setCleanMenu(false)
                                .start(101);
                        dialog12.dismiss();
                    });
                    tv_cancel.setOnClickListener(v -> {
                        dialog12.dismiss();
                    });
                }).setCancelableOutSide(true)//dialog以外点击取消
                .setCancelable(true)//是否可以取消
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (RESULT_OK == resultCode && requestCode == 101) {
            ArrayList<Parcelable> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
            boolean selectedOriginal = data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
            // Only the first returned path is uploaded, matching the one-image limit set in
            // showdialog.
            getAutograph(resultPaths.get(0).toString());
        }
    }

    /**
     * Loading dialog for the upload; onReceiveEvent may also close it.
     */
    private Dialog imgDialog;

    /**
     * Calls aliYunOss first and uploads the file from inside its Success callback. The loading
     * dialog is closed by either callback or by the "isServerError" event.
     */
    private void getAutograph(String path) {
        imgDialog = DialogUtil.createLoadingDialog(this, "上传中...");
        Map<String, Object> map = new HashMap<>();
        // The stored "tokenId" goes into the request map under Authorization, as in every request
        // on this screen.
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.aliYunOss(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel bean) {
                // The response data's toString is parsed as JSON into AliYunModel.
                Gson gson = new Gson();
                Object data = bean.getData();
                AliYunModel aliYunModel = gson.fromJson(data.toString(), AliYunModel.class);
                // imageUrl only takes a non-null upload result, so a failed upload keeps the
                // previous logo. Only a non-null URL is shown; the dialog is closed either way.
                String uploadedUrl = UploadHelper.uploadImage(path);
                if (uploadedUrl != null) {
                    imageUrl = uploadedUrl;
                    RequestOptions options = new RequestOptions()
                            .transforms(new CenterCrop(), new RoundedCorners(20))
                            .error(R.drawable.meiyoula)
                            .fallback(R.drawable.meiyoula);
                    Glide.with(AddBrandActivity.this)
                            .load(imageUrl)
                            .apply(options).into(pictureImg);
                }
                DialogUtil.closeDialog(imgDialog);
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
                DialogUtil.closeDialog(imgDialog);
            }
        });
    }

    /**
     * Save is disabled while the create request runs, so a second tap cannot post it again. Both
     * callbacks re-enable save, close the dialog and finish the screen, so after a failure the
     * toast shows as the screen closes.
     */
    private void postbrand(String brandDesc, String brandName, String logo, String sort) {
        mDialog = DialogUtil.createLoadingDialog(this, "创建中...");
        tv_rt_title.setEnabled(false);
        Map<String, Object> map = new HashMap<>();
        map.put("brandDesc", brandDesc);
        map.put("brandName", brandName);
        map.put("logo", logo);
        map.put("sort", sort);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.postbrand(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel bean) {
                Object data = bean.getData();
                String json = data.toString();
                tv_rt_title.setEnabled(true);
                DialogUtil.closeDialog(mDialog);
                finish();
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
                tv_rt_title.setEnabled(true);
                DialogUtil.closeDialog(mDialog);
                finish();
            }
        });
    }
    /**
     * mDialog belongs to postbrand and updateDialog to putbrand, so each callback closes only its
     * own dialog.
     */
    private Dialog updateDialog,mDialog;
    /**
     * Like postbrand, but it sends the id so the existing brand is updated; success and error both
     * close the dialog and finish.
     */
    private void putbrand(String brandDesc, String brandName, String logo, String sort, String id) {
        updateDialog = DialogUtil.createLoadingDialog(this, "修改中...");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("brandDesc", brandDesc);
        map.put("brandName", brandName);
        map.put("logo", logo);
        map.put("sort", sort);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.putbrand(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel bean) {
                Object data = bean.getData();
                String json = data.toString();
                DialogUtil.closeDialog(updateDialog);
                finish();
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
                DialogUtil.closeDialog(updateDialog);
                finish();
            }
        });

    }

    /**
     * Opts in to the event bus so onReceiveEvent receives messages while this screen is
     * registered.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        // The payload's text selects the action, and only "isServerError" is handled. The event
        // does not say which request failed, so all three loading dialogs are closed and save is
        // re-enabled.
        String msg = event.getData().toString();
        switch (msg) {
            case "isServerError":
                DialogUtil.closeDialog(mDialog);
                DialogUtil.closeDialog(imgDialog);
                DialogUtil.closeDialog(updateDialog);
                tv_rt_title.setEnabled(true);
                break;
        }
    }

    /**
     * Deletes by the id read in init, with no loading dialog. Success shows the server's message
     * and closes the screen; an error only shows the message and keeps the user here.
     */
    private void deletebrand(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.detelebrand(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel bean) {
                Object data = bean.getData();
                String json = data.toString();
                showtoas(bean.getMessage());
                finish();
            }

            @Override
            public void error(String msg) {
                // Runs the callback's default error handling before the toast.
                super.error(msg);
                showtoas(msg);
            }
        });

    }

}
