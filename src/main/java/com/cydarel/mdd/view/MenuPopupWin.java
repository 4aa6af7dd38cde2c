/*
 * Builds a column of three white rows on a light grey background and opens it from the bottom of
 * the screen with show, which dims the given window and restores it on dismiss. Each row closes
 * the popup first. The album and camera rows then call their own listeners with the fixed
 * positions 0 and 1, while cancel only closes.
 */
package com.cydarel.mdd.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A photo-source menu sliding up from the bottom: "从相册选择" (first listener, position 0),
 * "拍照" (second listener, position 1) and "取消". The screen behind is dimmed while it shows.
 */
public class MenuPopupWin extends PopupWindow {
    /**
     * Must be set before item is called, since item builds the rows with it.
     */
    private final Activity mActivity;

    /**
     * Both listeners are called without a null check, so both must be supplied.
     */
    public MenuPopupWin(Activity activity, final OnMenuItemClickListener albumListener,
                        final OnMenuItemClickListener2 cameraListener) {
        super(activity);
        mActivity = activity;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#F2F2F2"));
        TextView album = item("从相册选择");
        TextView camera = item("拍照");
        TextView cancel = item("取消");
        int h = DialogKit.dp(activity, 50);
        root.addView(album, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
        LinearLayout.LayoutParams cameraLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
        // A 1 px gap lets the grey background show as a thin line between the two options; cancel
        // sits 8 dp lower.
        cameraLp.topMargin = 1;
        root.addView(camera, cameraLp);
        LinearLayout.LayoutParams cancelLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
        cancelLp.topMargin = DialogKit.dp(activity, 8);
        root.addView(cancel, cancelLp);
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Dismissing first means the dimming is lifted before the listener runs.
                albumListener.onItemClick(v, 0);
            }
        });
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                cameraListener.onItemClick2(v, 1);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, with outside touches enabled and a background drawable set, so a tap outside
        // the menu closes it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Uses the platform's input-method animation, so it slides up from the bottom like a
        // keyboard.
        setAnimationStyle(android.R.style.Animation_InputMethod);
    }

    private TextView item(String text) {
        TextView tv = DialogKit.text(mActivity, text, 16, Color.parseColor("#333333"));
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(Color.WHITE);
        return tv;
    }

    /**
     * Shows the menu at the bottom of parent's window and dims the given window until it closes.
     */
    public void show(View parent, final Window window) {
        // Dims by lowering the window's alpha to half; the same params object is put back at full
        // alpha on dismiss.
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 0.5f;
        window.setAttributes(lp);
        // Replaces any dismiss listener set earlier; each show call installs a new one for the
        // window passed in.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1f;
                window.setAttributes(lp);
            }
        });
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public interface OnMenuItemClickListener {
        void onItemClick(View v, int position);
    }

    public interface OnMenuItemClickListener2 {
        void onItemClick2(View v, int position);
    }
}
