/*
 * Supplies image loading to the Meiqia SDK by implementing its MQImageLoader with Glide.
 * displayImage loads into a view with placeholder, error image and target size, and reports
 * success to the SDK listener. downloadImage fetches a drawable and hands it back as a Bitmap, or
 * reports failure. Both first pass the address through the inherited getPath.
 */
package com.cydarel.mdd.ykutils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.meiqia.meiqiasdk.imageloader.MQImageLoader;
import com.meiqia.meiqiasdk.util.MQUtils;

public class MQGlideImageLoader4 extends MQImageLoader {

    public MQGlideImageLoader4() {
        super();
    }

    @Override
    public void displayImage(Activity activity, final ImageView imageView, String url, int loadingResId, int loadErrorResId, int width, int height, final MQDisplayImageListener displayImageListener) {
        final String path = getPath(url);
        // override(width, height) makes Glide decode at the size the SDK asks for rather than the
        // view's measured size.
        Glide.with(activity).load(path).apply(new RequestOptions().placeholder(loadingResId).error(loadErrorResId).override(width,height)).listener(
                new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        if (displayImageListener != null) {
                            displayImageListener.onSuccess(imageView, path);
                        }
                        // Returning false lets Glide go on to set the image into imageView; true
                        // would leave the view without it.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                        return false;
                    }
                }
        ).into(imageView);
    }

    @Override
    public void downloadImage(Context context, String url, final MQDownloadImageListener downloadImageListener) {
        final String path = getPath(url);
        Glide.with(context.getApplicationContext()).load(path).into(
                new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                        if (downloadImageListener != null) {
                            // The drawable is turned into a Bitmap with MQUtils because the SDK
                            // listener takes a Bitmap.
                            downloadImageListener.onSuccess(path, MQUtils.drawableToBitmap(drawable));
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        if (downloadImageListener != null) {
                            downloadImageListener.onFailed(path);
                        }
                    }

                }
        );


    }
}
