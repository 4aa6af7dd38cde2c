package com.cydarel.mdd.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * A small "加载中..." dialog with a spinner, shown while work runs; it cannot be closed by a tap
 * outside it.
 */
public class Loading_view extends Dialog {

    public Loading_view(Activity activity, int theme) {
        super(activity, theme);
        setCanceledOnTouchOutside(false);
        LinearLayout card = DialogKit.card(activity, Color.parseColor("#CC000000"));
        card.addView(new ProgressBar(activity));
        DialogKit.addText(card, DialogKit.text(activity, "加载中...", 14, Color.WHITE), 10);
        setContentView(card);
    }
}
