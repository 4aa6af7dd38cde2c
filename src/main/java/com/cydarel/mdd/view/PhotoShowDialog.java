/*
 * Builds its whole view tree in code: a black FrameLayout holding a ViewPager, with the counter
 * TextView laid over it near the bottom. The adapter creates one ImageView per url on demand and
 * loads it with Glide. The counter is written once for the start page, then rewritten by the
 * page-change listener on each selection.
 */
package com.cydarel.mdd.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Full-screen photo viewer: the photos at the given urls side by side in a pager, opened at the
 * given position, with "n/total" at the bottom. Tapping a photo closes it.
 */
public class PhotoShowDialog extends Dialog {

    public PhotoShowDialog(final Activity activity, final List<String> urls, int position) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(activity);
        final TextView index = DialogKit.text(activity, "", 15, Color.WHITE);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The key object for each page is the ImageView itself, so comparing identity is
                // enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(activity);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Glide is bound to the activity, so the load follows that activity's lifecycle.
                Glide.with(activity).load(urls.get(position)).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The object is the ImageView that instantiateItem returned, so it can be removed
                // from the container directly.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The position is zero-based, so the third of five pages shows 3/5.
                index.setText((position + 1) + "/" + urls.size());
            }
        });
        // Clamps the requested position into 0 to size-1: for 4 urls, 9 becomes 3 and -2 becomes
        // 0. With no urls, min gives -1 and max lifts it to 0.
        int start = Math.max(0, Math.min(urls.size() - 1, position));
        pager.setCurrentItem(start, false);
        // The counter is set here directly for the start page. An empty list leaves it blank
        // rather than showing 1/0.
        index.setText(urls.isEmpty() ? "" : (start + 1) + "/" + urls.size());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = DialogKit.dp(activity, 30);
        root.addView(index, lp);
        setContentView(root);
    }
}
