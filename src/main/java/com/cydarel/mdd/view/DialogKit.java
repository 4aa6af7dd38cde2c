/*
 * Static helpers that build dialog content in code: card makes the rounded vertical container,
 * text and button make styled TextViews, addText and addButtons place them with dp margins, and
 * setCard puts a finished card into a Dialog's window. Callers build the card first, fill it, then
 * call setCard. All sizes go through dp.
 */
package com.cydarel.mdd.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the plain look the app's small dialogs share, in code: a white rounded card with a
 * title, a message and a row of buttons.
 */
final class DialogKit {

    private DialogKit() {
    }

    /**
     * Converts dp to whole pixels, rounding to nearest by adding 0.5 before the cast; for example
     * 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Makes the dialog untitled with a transparent window and the card as its content, 80% of
     * the screen wide.
     */
    static void setCard(Dialog dialog, View card) {
        // The no-title feature has to be requested before content is set, since Android refuses
        // window features after setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(card);
        Window window = dialog.getWindow();
        // A transparent window lets the card's rounded corners show instead of the default square
        // background.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Width is 80% of the display, e.g. 1080 px wide gives 864 px; height follows the card.
        window.setLayout((int) (dialog.getContext().getResources().getDisplayMetrics().widthPixels * 0.8f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Gives 20 dp padding on all sides and a 10 dp corner radius; color fills the whole card.
     */
    static LinearLayout card(Context context, int color) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(dp(context, 10));
        card.setBackground(bg);
        int p = dp(context, 20);
        card.setPadding(p, p, p, p);
        return card;
    }

    static TextView text(Context context, CharSequence text, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        return tv;
    }

    static void addText(LinearLayout parent, TextView tv, int topMarginDp) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(parent.getContext(), topMarginDp);
        parent.addView(tv, lp);
    }

    /**
     * A button: grey outline for secondary, blue filled for primary.
     */
    static TextView button(Context context, String text, boolean primary) {
        // Text size 15 sp; primary gets white text on blue, secondary grey text on white.
        TextView tv = text(context, text, 15, primary ? Color.WHITE : Color.parseColor("#666666"));
        tv.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        // A 20 dp radius on a 40 dp tall button, the height addButtons gives it, rounds the ends
        // fully.
        bg.setCornerRadius(dp(context, 20));
        if (primary) {
            bg.setColor(Color.parseColor("#3A7AFE"));
        } else {
            bg.setColor(Color.WHITE);
            bg.setStroke(dp(context, 1), Color.parseColor("#DDDDDD"));
        }
        tv.setBackground(bg);
        return tv;
    }

    /**
     * A row of equal buttons below the message.
     */
    static void addButtons(LinearLayout parent, TextView... buttons) {
        Context context = parent.getContext();
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < buttons.length; i++) {
            // Width 0 with weight 1 splits the row evenly; two buttons share the width left after
            // the single 12 dp gap before the second one.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, dp(context, 40), 1f);
            if (i > 0) {
                lp.leftMargin = dp(context, 12);
            }
            row.addView(buttons[i], lp);
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Leaves a 20 dp gap between the message and the buttons.
        lp.topMargin = dp(context, 20);
        parent.addView(row, lp);
    }
}
