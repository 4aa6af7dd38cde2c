/*
 * Downsamples the source to a quarter in each dimension, copies it into a mutable ARGB_8888 bitmap
 * and blurs its pixel array in place with boxBlur, a sliding-window average run over rows and then
 * columns. Every instance is equal to every other and shares one hash and one cache key, so Glide
 * treats all of them as the same transformation.
 */
package com.cydarel.mdd.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A Glide transformation that blurs the image: it is shrunk to a quarter of its size and then box
 * blurred across and down, twice each way.
 */
public class GlideBlurTransformation extends BitmapTransformation {
    private static final String ID = "com.cydarel.mdd.view.GlideBlurTransformation";
    private static final int SAMPLING = 4;
    private static final int RADIUS = 6;

    public GlideBlurTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division with a floor of 1; e.g. 400 × 300 becomes 100 × 75, and a 3 px wide
        // image becomes 1 px wide.
        int w = Math.max(1, toTransform.getWidth() / SAMPLING);
        int h = Math.max(1, toTransform.getHeight() / SAMPLING);
        // The copy makes the bitmap mutable, which setPixels below requires.
        Bitmap small = Bitmap.createScaledBitmap(toTransform, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        // Rows use step 1 and lineStep w; columns swap them to step w and lineStep 1. Repeating
        // box blurs gives a softer, more bell-shaped falloff than a single pass.
        for (int pass = 0; pass < 2; pass++) {
            boxBlur(pixels, w, h, 1, w);
            boxBlur(pixels, h, w, w, 1);
        }
        small.setPixels(pixels, 0, w, 0, 0, w, h);
        return small;
    }

    /**
     * Blurs each of {@code lines} lines of {@code length} pixels; step is the distance between
     * neighbouring pixels of a line and lineStep between the starts of lines.
     */
    private static void boxBlur(int[] px, int length, int lines, int step, int lineStep) {
        // Holds one line's results, so reads from px still see unblurred neighbours until the
        // whole line is written back.
        int[] out = new int[length];
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0, n = 0;
            // i is the output index, and the window for out[i] covers i − 6 to i + 6, clipped to
            // the line. Starting at −RADIUS fills the window first, so at i = 0 it holds pixels 0
            // to 6 with n = 7; in the middle n is 13.
            for (int i = -RADIUS; i < length + RADIUS; i++) {
                int in = i + RADIUS;
                if (in >= 0 && in < length) {
                    int c = px[base + in * step];
                    // Channels are summed separately, and >>> keeps alpha unsigned. Each average
                    // stays within 0–255, so shifting it back cannot spill into a neighbouring
                    // channel.
                    a += c >>> 24; r += (c >> 16) & 0xFF; g += (c >> 8) & 0xFF; b += c & 0xFF; n++;
                }
                int gone = i - RADIUS - 1;
                if (gone >= 0 && gone < length) {
                    int c = px[base + gone * step];
                    a -= c >>> 24; r -= (c >> 16) & 0xFF; g -= (c >> 8) & 0xFF; b -= c & 0xFF; n--;
                }
                if (i >= 0 && i < length && n > 0) {
                    out[i] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
                }
            }
            for (int i = 0; i < length; i++) {
                px[base + i * step] = out[i];
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideBlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
    }
}
