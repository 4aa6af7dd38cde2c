/*
 * Builds a loading dialog in code: a rounded, translucent dark panel holding a spinner above a
 * message, shown at once unless the activity is finishing. Callers keep the returned dialog and
 * pass it to closeDialog, since the user cannot cancel it.
 */
package com.cydarel.mdd.ykutils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading dialog shown while a request runs: a spinner over a message, not cancelable.
 */
public class DialogUtil {

    public static Dialog createLoadingDialog(Activity activity, String msg) {
        // 20 dp in pixels is the panel padding; half of it gives the corner radius and the gap
        // above the text.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, activity.getResources().getDisplayMetrics());
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(pad / 2f);
        layout.setBackground(bg);
        layout.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setText(msg);
        text.setTextColor(Color.WHITE);
        text.setPadding(0, pad / 2, 0, 0);
        layout.addView(text);

        Dialog dialog = new Dialog(activity);
        // Must come before setContentView, because the framework only accepts window features
        // requested before content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the rounded panel show in place of the default
            // dialog frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static void closeDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
