/*
 * Builds a card with a title, a horizontal ProgressBar scaled 0 to 100 and a percent label that
 * starts at 0%. RandomUpdataProgres takes a single string for both: the label shows it verbatim
 * and the bar gets the number parsed from it.
 */
package com.cydarel.mdd.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows the download of a new version: a bar and a percentage text, such as "46%", set through
 * RandomUpdataProgres. It cannot be closed by the user.
 */
public class UpVersionAppProDialog extends Dialog {
    private final ProgressBar mProgressBar;
    private final TextView mPercent;

    public UpVersionAppProDialog(Activity activity) {
        super(activity);
        // Back cannot close it, so the code that shows it has to dismiss it itself.
        setCancelable(false);
        LinearLayout card = DialogKit.card(activity, Color.WHITE);
        DialogKit.addText(card, DialogKit.text(activity, "正在下载新版本", 17, Color.parseColor("#333333")), 0);
        mProgressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = DialogKit.dp(activity, 16);
        card.addView(mProgressBar, lp);
        mPercent = DialogKit.text(activity, "0%", 14, Color.parseColor("#666666"));
        DialogKit.addText(card, mPercent, 8);
        DialogKit.setCard(this, card);
    }

    public void RandomUpdataProgres(String progress) {
        mPercent.setText(progress);
        try {
            // Strips the percent sign and surrounding spaces before parsing, so "46%" sets 46 and
            // " 7 % " sets 7. Text that does not parse leaves the bar where it was.
            mProgressBar.setProgress(Integer.parseInt(progress.replace("%", "").trim()));
        } catch (NumberFormatException e) {
            // the text is still shown
        }
    }
}
