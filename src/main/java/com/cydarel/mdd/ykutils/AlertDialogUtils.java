/*
 * Builds and shows a new quantity dialog on every showConfirmDialog call, while the button
 * listener lives on one static shared instance. Each button looks that listener up when tapped,
 * not when the dialog is built, so whichever listener was set last handles all taps, even those of
 * a dialog opened earlier. Without a listener, - and + do nothing and 取消 and 确定 just dismiss; with
 * one, the listener has to dismiss the dialog itself.
 */
package com.cydarel.mdd.ykutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Quantity dialog: an editable number between "-" and "+", with 取消 and 确定. The callers show it
 * first and then set the listener on the shared instance, so every button reads the listener at
 * tap time; a later setMonDialogButtonClickListener replaces the earlier one.
 */
public class AlertDialogUtils {
    /**
     * The single shared instance; the static dialog code reaches the listener only through it.
     */
    private static final AlertDialogUtils INSTANCE = new AlertDialogUtils();
    private OnDialogButtonClickListener mOnDialogButtonClickListener;

    public static AlertDialogUtils getInstance() {
        return INSTANCE;
    }

    public void setMonDialogButtonClickListener(OnDialogButtonClickListener listener) {
        this.mOnDialogButtonClickListener = listener;
    }

    /**
     * The number is only placed in the box as text; it is not checked here.
     */
    public static void showConfirmDialog(Activity activity, String number) {
        int pad = dp(activity, 16);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(activity);
        title.setText("修改数量");
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        root.addView(title);

        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        row.setPadding(0, pad, 0, pad);
        TextView reduce = button(activity, "-");
        final EditText eNumber = new EditText(activity);
        eNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        eNumber.setGravity(Gravity.CENTER);
        eNumber.setMinWidth(dp(activity, 80));
        eNumber.setText(number);
        TextView plus = button(activity, "+");
        row.addView(reduce);
        row.addView(eNumber);
        row.addView(plus);
        root.addView(row);

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button(activity, "取消");
        TextView ok = button(activity, "确定");
        ok.setTextColor(Color.parseColor("#5A8CFB"));
        // Width 0 with weight 1 gives 取消 and 确定 equal halves of the row.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(root).create();
        reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // - and + only pass on the box's text and the box; any change to the number is
                // left to the listener.
                if (INSTANCE.mOnDialogButtonClickListener != null) {
                    INSTANCE.mOnDialogButtonClickListener.onReduceButtonClick(eNumber.getText().toString(), eNumber);
                }
            }
        });
        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (INSTANCE.mOnDialogButtonClickListener != null) {
                    INSTANCE.mOnDialogButtonClickListener.onPlusButtonClick(eNumber.getText().toString(), eNumber);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (INSTANCE.mOnDialogButtonClickListener != null) {
                    INSTANCE.mOnDialogButtonClickListener.onNegativeButtonClick(dialog);
                } else {
                    dialog.dismiss();
                }
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int value;
                try {
                    // The trimmed text is parsed; empty, non-numeric or out-of-int-range text
                    // throws and becomes 0, e.g. 3000000000 gives 0.
                    value = Integer.parseInt(eNumber.getText().toString().trim());
                } catch (NumberFormatException e) {
                    value = 0;
                }
                // With a listener the dialog stays open until the listener dismisses it.
                if (INSTANCE.mOnDialogButtonClickListener != null) {
                    INSTANCE.mOnDialogButtonClickListener.onPositiveButtonClick(dialog, value);
                } else {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    private static TextView button(Activity activity, String text) {
        TextView tv = new TextView(activity);
        int pad = dp(activity, 12);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        // The vertical padding is half the horizontal: 6 dp above and below, 12 dp at the sides.
        tv.setPadding(pad, pad / 2, pad, pad / 2);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(Color.parseColor("#333333"));
        return tv;
    }

    private static int dp(Activity activity, float dp) {
        // Converts dp to pixels rounded to the nearest one: 12 dp at density 2.625 is 31.5, plus
        // 0.5 gives 32.
        return (int) (dp * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Implemented by the caller and set with setMonDialogButtonClickListener; each method is
     * called from a tap on the dialog, on the UI thread.
     */
    public interface OnDialogButtonClickListener {
        /**
         * 确定, with the number in the box (0 when it is not a number).
         */
        void onPositiveButtonClick(AlertDialog dialog, int number);

        /**
         * 取消 with a listener set: the dialog is not dismissed unless this method does it.
         */
        void onNegativeButtonClick(AlertDialog dialog);

        /**
         * "+", with the box's current text and the box itself.
         */
        void onPlusButtonClick(String number, EditText eNumber);

        /**
         * -, with the box's current text and the box itself, so this method can write a new number
         * into it.
         */
        void onReduceButtonClick(String number, EditText eNumber);
    }
}
