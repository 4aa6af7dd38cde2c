/*
 * Lets the user pick a cover image and hands it back to the calling activity as the "codedContent"
 * extra with result code 1. On start it requests a picture list through the presenter, parses it
 * with Gson into HomeIconModel items and shows them in a three-column grid; tapping one opens a
 * preview dialog whose use button returns that image URL. The custom button instead opens a bottom
 * sheet to shoot or pick a photo (request 101), which is cropped with UCrop (request 300),
 * resolved to a File and uploaded, and the URL returned by the upload is sent back. The presenter
 * must be attached in init before any request is made.
 */
package com.cydarel.mdd.act;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.AliYunModel;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.HomeIconModel;
import com.cydarel.mdd.mymodel.RedEnveModel;
import com.cydarel.mdd.ykutils.GlideEngine;
import com.cydarel.mdd.ykutils.UploadHelper;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoverActivity extends BaseActivity {

    private static final int PAGE_SIZE = 10;
    /**
     * Attached to this activity in init; both network requests, the picture list and the upload
     * credentials, go through it.
     */
    private BaseAllPresenterImpl mBaseAllPresenter;
    @BindView(R.id.title_rl)
    RelativeLayout title_rl;
    @BindView(R.id.recordlist_recy)
    RecyclerView rlvLevel;
    @BindView(R.id.finsh_lin)
    LinearLayout finsh_lin;
    @BindView(R.id.custom_lin)
    LinearLayout custom_lin;
    private int mNextRequestPage = 1;
    private CoverAdapter coverAdapter;
    private List<RedEnveModel> modelList = new ArrayList<>();
    /**
     * Holds the last fetched list; Arrays.asList gives a fixed-size list backed by the parsed
     * array.
     */
    private List<HomeIconModel> mHomeIconModels1;
    private int maxWidth = 60;
    private int maxHeight = 74;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_cover;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Makes the status bar transparent and shifts title_rl down by the status bar height so
        // the title is not drawn under it.
        ImmersionBar.with(this).titleBarMarginTop(title_rl).transparentStatusBar().init();
        mBaseAllPresenter = new BaseAllPresenterImpl();
        // Must come before initAdapter, because initAdapter calls refresh, which immediately uses
        // the presenter.
        mBaseAllPresenter.attachView(this);
        initAdapter();
    }

    @OnClick({R.id.finsh_lin,R.id.custom_lin})
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.finsh_lin:
                finish();
                break;
            case R.id.custom_lin:
                showdialog();
                break;
        }
    }

    private void initAdapter() {
        coverAdapter = new CoverAdapter(R.layout.layout_cover_item,this);
        // Shown while the adapter has no items, that is until the first successful response fills
        // it; it is attached to the RecyclerView's parent.
        coverAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        GridLayoutManager linearLayoutManager1 = new GridLayoutManager(this, 3);
        rlvLevel.setLayoutManager(linearLayoutManager1);
        rlvLevel.setAdapter(coverAdapter);
        refresh();
    }

    private void refresh(){
        // Only pictureType "16" is ever requested.
        getImg("16");
    }

    /**
     * Shows a full-width preview of the chosen image URL; "use" writes the URL into the activity's
     * intent, sets result code 1 and finishes, while close only dismisses the dialog.
     */
    private void xuanzeCoverItem(String codedContent){
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_xzcover)//自定义布局
                .setWindowBackgroundP(0.5f)//背景透明度
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener(((dialog, view, tag) -> {
                    ImageView bimg = view.findViewById(R.id.img_big);
                    GlideUtil.GlideUtils(this,codedContent,bimg);
                    view.findViewById(R.id.shiyong_lin).setOnClickListener(view1 -> {
                        Intent intent = getIntent();
                        intent.putExtra("codedContent", codedContent);
                        // The result code is 1 rather than RESULT_OK, so the caller has to test
                        // for 1.
                        setResult(1, intent);
                        dialog.dismiss();
                        this.finish();
                    });
                    view.findViewById(R.id.iv_close).setOnClickListener(view1 -> {
                        dialog.dismiss();
                    });
                }))
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.CENTER)
                .show();
    }

    /**
     * Sends the picture type together with a fixed softwareType "2", id "OP03" and the token
     * stored in shared preferences under "tokenId".
     */
    private void getImg(String pictureType) {
        Map<String, Object> mparams = new HashMap<>();
        mparams.put("pictureType",pictureType);//16
        mparams.put("softwareType","2");
        mparams.put("id","OP03");
        mparams.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));

        mBaseAllPresenter.picture(mparams, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                Gson gson = new Gson();
                // The payload's string form is parsed by Gson as a JSON array of HomeIconModel.
                HomeIconModel[] homeIconModels = gson.fromJson(data.toString(), HomeIconModel[].class);
                mHomeIconModels1 = Arrays.asList(homeIconModels);
                // Replaces the adapter's contents, which hides the empty view when the list is
                // non-empty.
                coverAdapter.setNewData(mHomeIconModels1);
            }
        });
    }


    /**
     * Inner, non-static class so each cell can call the activity's xuanzeCoverItem; each cell
     * shows one picture loaded by URL.
     */
    class CoverAdapter extends BaseQuickAdapter<HomeIconModel, BaseViewHolder> {
        private Context mContext;
        public CoverAdapter(int layoutResId,Context context) {
            super(layoutResId);
            this.mContext = context;
        }
        @Override
        protected void convert(BaseViewHolder helper, HomeIconModel item) {
            ImageView pictureImg = helper.getView(R.id.pictureImg);
            GlideUtil.GlideUtils(mContext, item.getPictureImg(), pictureImg);
            // Set on every bind, replacing the listener of a recycled holder, so a tap always
            // previews the item now bound to that cell.
            helper.getView(R.id.cover_card).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    xuanzeCoverItem(item.getPictureImg());
                }
            });
        }
    }

    /**
     * Bottom sheet offering camera, album or cancel; each button dismisses the sheet.
     */
    private void showdialog(){
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.yk_dialog_upload_img)//自定义布局
                .setWindowBackgroundP(0.5f)//背景透明度
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener(((dialog, view, tag) -> {
                    TextView tv_takephoto = view.findViewById(R.id.tv_takephoto);
                    TextView tv_phone = view.findViewById(R.id.tv_phone);
                    TextView tv_cancel = view.findViewById(R.id.tv_cancel);

                    tv_takephoto.setOnClickListener((View.OnClickListener) v -> {
                        // Camera and album both use request code 101, so onActivityResult handles
                        // them in one branch; the FileProvider authority has to match the provider
                        // declared in the manifest.
                        EasyPhotos.createCamera(this)
                                .setFileProviderAuthority("com.cydarel.mdd.FileProvider")
                                .start(101);
                        dialog.dismiss();
                    });
                    tv_phone.setOnClickListener((View.OnClickListener) v -> {
                        // setCount(1) limits the album to one photo, which is why only the first
                        // result path is read.
                        EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                                .setCount(1)
                                .setGif(false)
                                .setPuzzleMenu(false)
                                .setCleanMenu(false)
                                .start(101);
                        dialog.dismiss();
                    });
                    tv_cancel.setOnClickListener((View.OnClickListener) v -> {
                        dialog.dismiss();
                    });
                }))
                .setCancelableOutSide(true)
                .setCancelable(true)
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; cancelled camera, album or crop screens leave the
        // activity unchanged.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode ==101) {
                data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                ArrayList<String> resultPaths = data.getStringArrayListExtra(EasyPhotos.RESULT_PATHS);
                boolean selectedOriginal = data.getBooleanExtra(EasyPhotos.RESULT_SELECTED_ORIGINAL, false);
                // The first picked path becomes a file: URI and is passed to the cropper.
                Uri imageUri = Uri.fromFile (new File(resultPaths.get(0)));
                startUcrop(imageUri);
            }else if (requestCode == 300) {
                // Because startUcrop writes to a file: URI in the cache directory, uriToFileApiQ
                // takes its file branch for this result.
                final Uri resultUri = UCrop.getOutput(data);
                Log.d("TAG","result"+resultUri.toString());

                File imgFile = CoverActivity.uriToFileApiQ(resultUri, this);
                Log.d("TAG===","result"+imgFile.toString());
                getAutograph(imgFile.toString());
            }
        }
    }

    private void startUcrop(Uri mSource) {
        // The crop output always goes to cacheDir/crop.jpeg, overwriting any earlier crop.
        UCrop uCrop = UCrop.of(mSource, Uri.fromFile(new File(getCacheDir(), "crop.jpeg")));
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        // Gestures per UCrop tab: the first allows scaling only, the other two allow all gestures.
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ALL, UCropActivity.ALL);
        options.setToolbarColor(ActivityCompat.getColor(this, R.color.colorPrimary));
        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.colorPrimaryDark));
        options.setFreeStyleCropEnabled(true);
        options.setShowCropFrame(true);
        // A 6 : 7.4 ratio equals maxWidth 60 : maxHeight 74; free-style cropping is still enabled,
        // so the user can change the frame.
        uCrop.withAspectRatio(6, 7.4f);
        uCrop.withOptions(options);
        uCrop.start(this,300);
    }

    /**
     * Turns a file: or content: URI into a File; a null URI, or any other scheme, gives null, and
     * content URIs are copied into the app's external Pictures directory first.
     */
    public static File uriToFileApiQ(Uri uri, Context context) {
        Log.e("uriToFileApiQ", "哦==" + uri);
        File file = null;
        //android10以上转换
        if (uri == null) {
            return file;
        }
        if (uri.getScheme().equals(ContentResolver.SCHEME_FILE)) {
            file = new File(uri.getPath());
        } else if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            //把文件复制到沙盒目录
            ContentResolver contentResolver = context.getContentResolver();
            // The long sum is added before the string join: with a clock value of 5000 and
            // Math.random() 0.25, (1.25 × 1000) rounds to 1250, so a URI of type image/jpeg is
            // saved as 6250.jpg.
            String displayName = System.currentTimeMillis() + Math.round((Math.random() + 1) * 1000)
                    + "." + MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri));
            Log.e("兼容", "兼容==" + displayName);

            try {
                File cache = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath(), displayName);
                // Try-with-resources closes both streams even when copying fails; file is set only
                // after the whole copy, so an IOException leaves the result null.
                try (InputStream is = contentResolver.openInputStream(uri);
                     FileOutputStream fos = new FileOutputStream(cache)) {
                    Log.e("uriToFileApiQ", "进入=");
                    byte[] buffer = new byte[4096];
                    int len;
                    // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                    Log.e("uriToFileApiQ", "来了=");
                    file = cache;
                }
            } catch (IOException e) {
                Log.e("uriToFileApiQ", "报错=" + e.getMessage());
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Requests upload credentials; on success it uploads the file at path and returns the
     * resulting URL to the caller with result code 1.
     */
    private void getAutograph(String path) {
        Map<String, Object> mparams = new HashMap<>();
        mparams.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.aliYunOss( mparams, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                Gson gson = new Gson();
                AliYunModel aliYunModel = gson.fromJson(data.toString(), AliYunModel.class);
                String url = UploadHelper.uploadImage(path);
                Intent intent = getIntent();
                intent.putExtra("codedContent", url);
                setResult(1,intent);
                finish();
            }

            @Override
            public void error(String msg){
                // On failure the message is shown as a toast and the activity stays open.
                showtoas(msg);
            }
        });
    }
}
