package com.cydarel.mdd.photo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws lines of text onto a photo (address and time on punch-clock and shop-tour photos).
 */
public class WaterMask {

    /**
     * Returns a copy of the photo with param's lines drawn in the chosen corner. Text height is
     * the photo width divided by itemCount.
     */
    public static Bitmap draw(Bitmap src, WaterMaskParam param) {
        Bitmap bitmap = src.copy(Bitmap.Config.ARGB_8888, true);
        if (param == null || param.txt.isEmpty()) {
            return bitmap;
        }
        Canvas canvas = new Canvas(bitmap);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float textSize = width / (float) Math.max(param.itemCount, 1);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(textSize);
        paint.setShadowLayer(2, 1, 1, Color.BLACK);
        float margin = textSize;
        float lineHeight = textSize * 1.3f;
        float blockHeight = lineHeight * param.txt.size();
        boolean right = param.location == DefWaterMaskParam.Location.right_top
                || param.location == DefWaterMaskParam.Location.right_bottom;
        boolean bottom = param.location == DefWaterMaskParam.Location.left_bottom
                || param.location == DefWaterMaskParam.Location.right_bottom;
        float y = bottom ? height - margin - blockHeight + textSize : margin + textSize;
        if (param.location == DefWaterMaskParam.Location.center) {
            y = (height - blockHeight) / 2 + textSize;
        }
        for (String line : param.txt) {
            String text = line == null ? "" : line;
            float textWidth = paint.measureText(text);
            float x;
            if (param.location == DefWaterMaskParam.Location.center) {
                x = (width - textWidth) / 2;
            } else {
                x = right ? width - margin - textWidth : margin;
            }
            canvas.drawText(text, x, y, paint);
            y += lineHeight;
        }
        return bitmap;
    }

    /**
     * What to draw: the lines, the corner and the text scale.
     */
    public static class WaterMaskParam {
        public List<String> txt = new ArrayList<>();
        public int location = DefWaterMaskParam.Location.left_bottom;
        /** Roughly how many characters fit across the photo. */
        public int itemCount = 30;
    }

    public static class DefWaterMaskParam {
        public static class Location {
            public static final int left_top = 0;
            public static final int right_top = 1;
            public static final int left_bottom = 2;
            public static final int right_bottom = 3;
            public static final int center = 4;
        }
    }

    /**
     * Supplies the watermark for each photo when it is taken.
     */
    public interface WaterMaskListener {
        WaterMaskParam onDraw();
    }
}
