/*
 * Static shortcuts that start a Glide request for a URL or a drawable id and load it into the
 * given ImageView, with or without RequestOptions.
 */
package cn.cyvoto.commonbase.imageUtil;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads a picture (URL or drawable id) into an ImageView through Glide.
 */
public class GlideUtil {

    /**
     * Glide.with ties the request to the context's lifecycle, so it stops with that activity or
     * fragment.
     */
    public static void GlideUtils(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void GlideUtils(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * The options, such as placeholders or transforms, are applied before the target is set.
     */
    public static void GlideUtils(Context context, String url, ImageView imageView, RequestOptions options) {
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void GlideUtils(Context context, int resId, ImageView imageView, RequestOptions options) {
        Glide.with(context).load(resId).apply(options).into(imageView);
    }
}
