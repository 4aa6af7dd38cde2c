package com.cydarel.mdd.ykutils;

import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * Short messages shown as a Snackbar on the given view.
 */
public class ToastUtil {

    public static void snack(View view, String msg) {
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
    }
}
