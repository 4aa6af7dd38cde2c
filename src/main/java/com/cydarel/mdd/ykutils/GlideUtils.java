/*
 * Wraps Glide loads that centre-crop a picture and then round its corners, with the radius and
 * border width given in dp and converted to pixels by dp. The first loadImage uses Glide's own
 * RoundedCorners. The second uses BorderRoundTransformation, which draws the cropped bitmap
 * through a shader into a rounded rectangle and strokes a border over it.
 */
package com.cydarel.mdd.ykutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Loads pictures with rounded corners (radius in dp), optionally framed by a border.
 */
public class GlideUtils {

    public static void loadImage(Context context, String url, ImageView imageView, int radius) {
        int r = dp(context, radius);
        // RoundedCorners refuses a radius of zero, so a 0 dp radius is raised to 1 px; 8 dp at
        // density 2.0 gives 16 px.
        RequestOptions options = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(Math.max(r, 1)));
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * borderColor is a colour string such as "#FFFFFF"; radius and borderWidth are in dp.
     */
    public static void loadImage(Context context, String url, ImageView imageView, int radius, String borderColor, int borderWidth) {
        // Color.parseColor throws IllegalArgumentException for an unreadable colour string, before
        // any load starts.
        RequestOptions options = new RequestOptions().transforms(new CenterCrop(),
                new BorderRoundTransformation(dp(context, radius), dp(context, borderWidth), Color.parseColor(borderColor)));
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    private static int dp(Context context, float dp) {
        // Rounds to the nearest pixel: 1.5 dp at density 3.0 gives 4.5 + 0.5 = 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Clips to a rounded rectangle and strokes its edge.
     */
    private static class BorderRoundTransformation extends BitmapTransformation {
        private final int radius;
        private final int borderWidth;
        private final int borderColor;

        BorderRoundTransformation(int radius, int borderWidth, int borderColor) {
            this.radius = radius;
            this.borderWidth = borderWidth;
            this.borderColor = borderColor;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            int w = toTransform.getWidth();
            int h = toTransform.getHeight();
            // The output keeps the size of the already cropped input; outWidth and outHeight are
            // not used.
            Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Painting through a BitmapShader clips the picture to the rounded rectangle drawn
            // next.
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            RectF rect = new RectF(0, 0, w, h);
            canvas.drawRoundRect(rect, radius, radius, paint);
            if (borderWidth > 0) {
                Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
                border.setStyle(Paint.Style.STROKE);
                border.setStrokeWidth(borderWidth);
                border.setColor(borderColor);
                float half = borderWidth / 2f;
                canvas.drawRoundRect(new RectF(half, half, w - half, h - half), radius, radius, border);
            }
            return result;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // Glide keys its caches on this digest together with equals and hashCode, so all three
            // use the same three fields, and a change in any of them gives a separate cache entry.
            messageDigest.update(("BorderRound" + radius + "_" + borderWidth + "_" + borderColor).getBytes(Charset.forName("UTF-8")));
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof BorderRoundTransformation)) {
                return false;
            }
            BorderRoundTransformation other = (BorderRoundTransformation) o;
            return other.radius == radius && other.borderWidth == borderWidth && other.borderColor == borderColor;
        }

        @Override
        public int hashCode() {
            return ("BorderRound" + radius + "_" + borderWidth + "_" + borderColor).hashCode();
        }
    }
}
