package com.cydarel.mdd.ykutils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Captures views as bitmaps and saves them under DCIM.
 */
public class ScreenShoot {

    /**
     * Draws the view as it is laid out now.
     */
    public static Bitmap getCacheBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Renders every row of the list, including rows scrolled out of view, one under another.
     */
    public static Bitmap shotRecyclerView(RecyclerView view, Activity activity) {
        RecyclerView.Adapter adapter = view.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return getCacheBitmapFromView(view);
        }
        int width = view.getWidth() > 0 ? view.getWidth() : activity.getResources().getDisplayMetrics().widthPixels;
        int count = adapter.getItemCount();
        Bitmap[] rows = new Bitmap[count];
        int height = 0;
        for (int i = 0; i < count; i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(view, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            View item = holder.itemView;
            item.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            item.layout(0, 0, item.getMeasuredWidth(), item.getMeasuredHeight());
            Bitmap row = Bitmap.createBitmap(width, Math.max(item.getMeasuredHeight(), 1), Bitmap.Config.ARGB_8888);
            item.draw(new Canvas(row));
            rows[i] = row;
            height += row.getHeight();
        }
        Bitmap result = Bitmap.createBitmap(width, Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (Bitmap row : rows) {
            canvas.drawBitmap(row, 0, top, null);
            top += row.getHeight();
            row.recycle();
        }
        return result;
    }

    /**
     * Saves as DCIM/occlusionCap.jpg, the file the stock share screen reads back.
     */
    public static void saveBitmap(Bitmap bitmap) {
        save(bitmap, "occlusionCap.jpg");
    }

    /**
     * Saves a red-envelope / questionnaire poster as a new DCIM/hb_&lt;time&gt;.jpg.
     */
    public static void saveHbBitmap(Bitmap bitmap) {
        save(bitmap, "hb_" + System.currentTimeMillis() + ".jpg");
    }

    private static void save(Bitmap bitmap, String name) {
        File dir = new File(Environment.getExternalStorageDirectory().toString() + "/DCIM/");
        dir.mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(new File(dir, name));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
