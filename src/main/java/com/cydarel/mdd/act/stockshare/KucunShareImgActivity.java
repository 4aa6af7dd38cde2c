/*
 * Builds a shareable poster screen from intent extras. `init` fills the texts, the phone number, a
 * local image and a custom font. `setBgImg` loads the background image into `bg_img` as it is and,
 * blurred, as the background of `rl_background`. On a share or save click, `savePoster` draws
 * `layout_poster` into a bitmap and passes it to `PlatformUtil`. The save path first shows a
 * loading dialog that closes itself after two seconds.
 */
package com.cydarel.mdd.act.stockshare;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.imageUtil.GlideUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.view.GlideBlurTransformation;
import com.cydarel.mdd.view.Loading_view;
import com.cydarel.mdd.view.RoundRelativeLayout;
import com.cydarel.mdd.ykutils.PlatformUtil;

import java.io.File;

public class KucunShareImgActivity extends BaseActivity {

    @BindView(R.id.fanhui_img)
    ImageView fanhui_img;
    @BindView(R.id.bg_img)
    ImageView bg_img;
    @BindView(R.id.rl_background)
    RoundRelativeLayout rl_background;
    @BindView(R.id.layout_poster)
    LinearLayout layout_poster;
    @BindView(R.id.share_lin)
    LinearLayout share_lin;
    @BindView(R.id.savealbum_lin)
    LinearLayout savealbum_lin;
    @BindView(R.id.tv_brand_name)
    TextView tv_brand_name;
    @BindView(R.id.cate_name)
    TextView cate_name;
    @BindView(R.id.iv_show)
    ImageView iv_show;
    @BindView(R.id.iv_tixian)
    TextView iv_tixian;
    @BindView(R.id.phone_txt)
    TextView phone_txt;
    /**
     * Value of the "img" extra, given to both image loads in `setBgImg`.
     */
    private String imgBg;
    private String brandName;
    private String categoryName;
    //保存的Bitmap
    private Bitmap mBitmap;
    //cache Bitmap key
    private int cacheBitmapKey = 0x03e8;
    //cache Bitmap dirty key
    private int cacheBitmapDirtyKey = 0x03e9;
    private Loading_view loading;


    @Override
    public int getContentViewResId() {
        return R.layout.show_screen_shoot_activity;
    }

    /**
     * Taken from the "isdisplay" extra and 1 when that extra is absent. Only 1 shows `phone_txt`;
     * any other value uses GONE, so the line takes no space in the poster.
     */
    private int isdisplay;

    @Override
    public void init(Bundle savedInstanceState) {
        /***
         * 获取背景图片
         */
        imgBg = getIntent().getStringExtra("img");
        setBgImg(imgBg);

        brandName = getIntent().getStringExtra("brandName");
        tv_brand_name.setText(brandName);
        categoryName = getIntent().getStringExtra("categoryName");
        cate_name.setText(categoryName);

        isdisplay = getIntent().getIntExtra("isdisplay", 1);

        // Read from the app-wide preferences under "loginPhone" and set even when the view is
        // hidden.
        phone_txt.setText(MainApplication.mSpUtils.getString("loginPhone"));

        if (isdisplay == 1) {
            phone_txt.setVisibility(View.VISIBLE);
        } else {
            phone_txt.setVisibility(View.GONE);
        }

        // Fixed path `<external storage>/DCIM/occlusionCap.jpg`, read once here, so the image must
        // already exist there when `init` runs for `iv_show` to show it.
        String SdCardPath = Environment.getExternalStorageDirectory().toString();
        String fullFilePath = SdCardPath + "/DCIM/" + "occlusionCap" + ".jpg";
        Uri imageUri = Uri.fromFile(new File(fullFilePath));
        iv_show.setImageURI(imageUri);

        // `createFromAsset` throws if `font/ysbth.ttf` is not among the app assets.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/ysbth.ttf");
        iv_tixian.setTypeface(typeface);

    }

    @OnClick({ R.id.share_lin, R.id.savealbum_lin, R.id.fanhui_img})
    @Override
    public void onAllClick(View v) {
        // The base class handler runs before the per-view cases.
        super.onAllClick(v);
        switch (v.getId()) {

            case R.id.fanhui_img:
                finish();
                break;

            // Share goes straight to `savePoster(true)`; save shows the loading dialog first, then
            // calls `savePoster(false)`.
            case R.id.share_lin:
                savePoster(true);
                break;
            case R.id.savealbum_lin:
                loding();
                savePoster(false);
                break;
        }
    }

    /***
     * 设置模糊界面背景
     */
    private void setBgImg(String url) {
        // Same url loaded twice: unblurred into `bg_img`, then blurred for `rl_background`.
        GlideUtil.GlideUtils(this, url, bg_img);

        /***
         * 设置 rl_background 背景
         */
        Glide.with(this).load(url).apply(RequestOptions.bitmapTransform(new GlideBlurTransformation(this)))
                .into(new ViewTarget<RelativeLayout, Drawable>(rl_background) {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // A custom `ViewTarget` is used because the blurred result becomes the
                        // layout's background rather than an image view's content. `getCurrent`
                        // picks the drawable in use for state or level drawables.
                        Drawable drawable = resource.getCurrent();
                        rl_background.setBackground(drawable);
                    }
                });

    }

    /**
     * 保存分享海报
     */
    private void savePoster(boolean falge) {
        /**
         * LinearLayout关键代码 使视图渲染到bitmap  mBitmap就是截取view所显示的bitmap对象
         */
        layout_poster.setDrawingCacheEnabled(true);
        layout_poster.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // `getViewBitmap` sizes the bitmap from the view's laid-out width and height, not from the
        // measure call above.
        mBitmap = getViewBitmap(layout_poster);

        // `falge` selects the path: true hands the bitmap to `shareWechatFriend`, false to
        // `saveBitmap`.
        if (mBitmap != null) {
            //分享到微信好友
            if (falge) PlatformUtil.shareWechatFriend(this, mBitmap);
            //保存图片
            else {
                PlatformUtil.saveBitmap(this, mBitmap);
            }
        }
        /**
         * 禁用DrawingCache否则会影响性能
         */
        layout_poster.setDrawingCacheEnabled(false);

    }

    /**
     * 获取控件绘制Bitmap
     */
    public static Bitmap getViewBitmap(View view) {
        // If the view has not been laid out, both are 0 and `createBitmap` throws
        // `IllegalArgumentException`. A 1080x1920 view gives 1080*1920*4 = 8,294,400 bytes in
        // ARGB_8888.
        int measuredWidth = view.getWidth();
        int measuredHeight = view.getHeight();
        Bitmap returnedBitmap = Bitmap.createBitmap(measuredWidth,
                measuredHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        // Draws the view and its children into the bitmap's canvas, independent of what is on
        // screen.
        view.draw(canvas);
        return returnedBitmap;

    }

    /**
     * Each call creates a new dialog and replaces `loading`. The `Handler` is bound to the calling
     * thread's looper and dismisses after a fixed 2000 ms, whether or not saving has finished.
     */
    public void loding() {
        loading = new Loading_view(this, R.style.CustomDialog);
        loading.show();
        Handler mhandler = new Handler();
        mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loading.dismiss();

            }
        }, 2000);
    }


}
