/*
 * Shows a swipeable gallery of invitation pictures next to a card holding the user's name and a QR
 * code, and lets the user send the current picture plus card to a chat friend, to the moments feed
 * or to local storage. `init` attaches the presenter and fires two requests: one fills the pager's
 * adapter once its picture list arrives, the other decodes the QR image. A share or save click
 * records the chosen action in `type`, then `merge` renders the current page and the card into one
 * bitmap and posts it as event 1020. `onReceiveEvent` hands that bitmap to `changeState`, which
 * reads `type` to pick the action, so the click and the event share that field.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.eventbus.EventBusUtils;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.commonbase.utils.Utils;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.HomeIconModel;
import com.cydarel.mdd.ykutils.MyRecycler.ScreenUtil;
import com.cydarel.mdd.ykutils.PlatformUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareImgActivity extends BaseActivity {

    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.gallery_viewpager_layout)
    LinearLayout mViewPagerContainer;
    @BindView(R.id.shadow_layout)
    CardView shadow_layout;
    @BindView(R.id.tv_display_wechat)
    TextView tv_display_wechat;
    @BindView(R.id.tv_display_pyq)
    TextView tv_display_pyq;
    @BindView(R.id.tv_display_save)
    TextView tv_display_save;
    @BindView(R.id.staffName)
    TextView staffName;
    @BindView(R.id.loginPhone)
    TextView loginPhone;
    @BindView(R.id.display_qrcode)
    ImageView display_qrcode;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;
    /**
     * Chosen action for the next merged bitmap: 0 sends to a friend, 1 to the moments feed, 2
     * saves to storage. It is read only when event 1020 arrives, so two quick clicks both act on
     * whichever value was set last.
     */
    int type;
    /**
     * Stays 0 until the picture list arrives; it is set before the adapter is created, so every
     * page is built with the final width.
     */
    private int pagerWidth = 0;
    private BaseAllPresenterImpl mBaseAllPresenter;
    /**
     * Null until the picture request succeeds; the adapter reads it and is only attached after it
     * is assigned.
     */
    private List<HomeIconModel> mHomeIconModels1;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_share_img1;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        //状态栏处理
        ImmersionBar.with(this)
                .titleBarMarginTop(rlyTitle)
                //默认状态栏字体颜色为黑色
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("邀请有礼");
        iv_rt_title.setVisibility(View.VISIBLE);
        iv_rt_title.setBackgroundResource(R.mipmap.kefunew);
        // The presenter must be attached before the two requests below, since both go through it.
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(ShareImgActivity.this);
        getImg("08");
        generateQrCode();
    }

    @Override
    @OnClick({R.id.iv_rt_title, R.id.iv_back, R.id.tv_display_wechat, R.id.tv_display_pyq, R.id.tv_display_save})
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_rt_title:
                this.startActivity(new Intent(this, ExclusiveKefuAct.class));
                overridePendingTransition(R.anim.tran_next_enter,
                        R.anim.tran_next_exit);
                break;
            case R.id.tv_display_wechat:
                //分享微信
                type = 0;
                merge();
                break;
            case R.id.tv_display_pyq:
                //分享朋友圈
                type = 1;
                merge();
                break;

            case R.id.tv_display_save:
                //保存到本地
                type = 2;
                merge();
                break;
            default:
                break;
        }
    }

    /**
     * Requests the picture list for the given picture type, then parses the response data's
     * `toString()` as a JSON array of `HomeIconModel` and configures the pager from it.
     */
    private void getImg(String img) {
        Map<String, Object> params = new HashMap<>();
        params.put("pictureType", img);
        params.put("softwareType", "2");
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.picture(params, new BaseViewCallback<LoginModel>() {

            @Override
            public void Success(LoginModel loginModel) {
                Object jsonObject = loginModel.getData();
                Gson gSon = new Gson();
                HomeIconModel[] bean = gSon.fromJson(jsonObject.toString(), HomeIconModel[].class);
                mHomeIconModels1 = Arrays.asList(bean);
                int pageMargin = ScreenUtil.dip2px(ShareImgActivity.this, 12);
                int widthInset = ScreenUtil.dip2px(ShareImgActivity.this, 108);
                // The pager is the screen width minus a fixed inset; for example, a 1080 px screen
                // with a 324 px inset gives pages 756 px wide.
                pagerWidth = getResources().getDisplayMetrics().widthPixels - widthInset;
                //拿到ViewPager的布局参数
                viewPager.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new LinearLayout.LayoutParams(pagerWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                } else {
                    layoutParams.width = pagerWidth;
                }
                viewPager.setLayoutParams(layoutParams);
                // Keeping size-1 pages off screen keeps every page alive. With a one-item list
                // this asks for 0, which ViewPager raises to its minimum of 1.
                viewPager.setOffscreenPageLimit(mHomeIconModels1.size() - 1);
                viewPager.setPageMargin(pageMargin);
                viewPager.setAdapter(new GalleryPagerAdapter(ShareImgActivity.this));
                // Invalidating the container on every scroll step makes it redraw as the pages
                // move.
                viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                        if (mViewPagerContainer != null) {
                            mViewPagerContainer.invalidate();
                        }
                    }
                });
                staffName.setText(MainApplication.mSpUtils.getString("staffName"));
                loginPhone.setText("注册赠送新人礼包");
            }
        });
    }

    /**
     * Asks for the QR image of the stored store id. If decoding fails, `stringToBitmap` returns
     * null and the image view is cleared.
     */
    private void generateQrCode() {
        Map<String, Object> params = new HashMap<>();
        params.put("channelId", MainApplication.mSpUtils.getString("storeId"));
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.generateQrCode(params, new BaseViewCallback<LoginModel>() {

            @Override
            public void Success(LoginModel loginModel) {
                Object jsonObject = loginModel.getData();
                Gson gSon = new Gson();
                String result = jsonObject.toString();
                Bitmap bitmap = stringToBitmap(result);
                display_qrcode.setImageBitmap(bitmap);
            }
        });
    }

    /**
     * @param string base64字符串
     * @return bitmap
     */
    public static Bitmap stringToBitmap(String string) {
        Bitmap bitmap = null;
        try {
            //将字符串转换成Bitmap类型
            byte[] bytes = Base64.decode(string.split(",")[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Renders the views on the UI thread, stacks them on a worker thread and posts the result as
     * event 1020. On any exception nothing is posted and no share or save happens.
     */
    private void merge() {
        final Bitmap pageBitmap;
        final Bitmap cardBitmap;
        try {
            // The child index is taken from the current page position. Both renders happen before
            // the thread starts, so a render failure returns without posting anything.
            pageBitmap = Utils.loadBitmapFromView(viewPager.getChildAt(viewPager.getCurrentItem()));
            cardBitmap = Utils.loadBitmapFromView(shadow_layout);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final Bitmap bitmap = newBitmap(pageBitmap, cardBitmap);
                    EventBusUtils.post(new EventMessage<>(1020, bitmap));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Only code 1020 is handled; other codes fall through and are ignored.
     */
    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            case 1020:
                final Bitmap bitmap = (Bitmap) eventMessage.getData();
                Log.d("TAG", "bitmap" + bitmap.toString());
                changeState(bitmap);
                break;
        }
    }

    /**
     * Any `type` other than 0, 1 or 2 does nothing. An IOException from saving is printed and
     * dropped, so the user gets no result for it.
     */
    public void changeState(Bitmap bitmap) {
        switch (type) {
            case 0:
                //微信分享
                PlatformUtil.shareWechatFriend(this, bitmap);
                break;
            case 1:
                //朋友圈分享
                PlatformUtil.shareWechatMoment(this, bitmap);
                break;
            case 2:
                //保存到本地
                try {
                    PlatformUtil.saveToLocal(this, bitmap, "分享图片");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Serves one rounded ImageView per entry in `mHomeIconModels1`, each sized to `pagerWidth`.
     */
    private class GalleryPagerAdapter extends PagerAdapter {

        private Context context;

        public GalleryPagerAdapter(Context context) {
            this.context = context;
        }


        @Override
        public int getCount() {
            return mHomeIconModels1.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page's key object is its own ImageView, so `destroyItem` can remove it
            // directly.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((ImageView) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = createImageView(mHomeIconModels1.get(position).getPictureImg());
            ((ViewPager) container).addView(imageView, position);
            return imageView;
        }

        public ImageView createImageView(String pictureImg) {
            ImageView imageView = new ImageView(ShareImgActivity.this);
            ViewGroup.LayoutParams imageNewParamsParams = imageView.getLayoutParams();
            if (imageNewParamsParams == null) {
                imageNewParamsParams = new ViewGroup.LayoutParams(pagerWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                imageNewParamsParams.width = pagerWidth;
                imageNewParamsParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The picture is decoded from Base64 synchronously here, and Glide then rounds the
            // corners with a 20 px radius.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
            Glide.with(this.context).load(stringToBitmap(pictureImg)).apply(options).into(imageView);
            imageView.setLayoutParams(imageNewParamsParams);
            return imageView;
        }
    }

    /**
     * Stacks `first` above `second` in one ARGB_8888 bitmap as wide as `first`, scaling `second`
     * to that width with its aspect ratio kept. For example, first 600x900 and second 1200x400
     * give a height of 400*600/1200 = 200 and a 600x1100 result. A zero-width `second` throws
     * ArithmeticException, which the thread in `merge` catches.
     */
    public static Bitmap newBitmap(Bitmap first, Bitmap second) {
        int width = first.getWidth();
        Bitmap newBitmap;
        if (second.getWidth() != width) {
            // Integer division truncates the scaled height, so a fractional pixel is dropped.
            int height = second.getHeight() * width / second.getWidth();
            newBitmap = Bitmap.createBitmap(width, height + first.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            second = resizeBitmap(second, width, height);
            canvas.drawBitmap(first, 0, 0, null);
            canvas.drawBitmap(second, 0, first.getHeight(), null);
        } else {
            newBitmap = Bitmap.createBitmap(width, first.getHeight() + second.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(first, 0, 0, null);
            canvas.drawBitmap(second, 0, first.getHeight(), null);
        }
        return newBitmap;
    }

    /**
     * Scales each axis on its own, so the aspect ratio is changed if the targets ask for it. For
     * example, 1200x400 to 600x200 uses 0.5 on both axes, and the true flag turns on filtering.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        float scaleW = (float) newWidth / (float) bitmap.getWidth();
        float scaleH = (float) newHeight / (float) bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(scaleW, scaleH);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }


    /**
     * Writes `src` to `file` at quality 100, a value PNG ignores. It returns false without opening
     * the file when the bitmap is null or has a zero side. Recycling happens only after `compress`
     * succeeds without an exception, and an IOException makes the method return false.
     */
    public static boolean save(Bitmap src, File file, Bitmap.CompressFormat format, boolean recycle) {
        if (isEmptyBitmap(src)) return false;
        OutputStream os = null;
        boolean ret = false;
        try {
            os = new BufferedOutputStream(new FileOutputStream(file));
            ret = src.compress(format, 100, os);
            if (recycle && !src.isRecycled()) src.recycle();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // flush buffered bytes to the file and release it
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }

    /**
     * A null bitmap, or one with zero width or height, counts as empty.
     */
    public static boolean isEmptyBitmap(Bitmap src) {
        return src == null || src.getWidth() == 0 || src.getHeight() == 0;
    }

}
