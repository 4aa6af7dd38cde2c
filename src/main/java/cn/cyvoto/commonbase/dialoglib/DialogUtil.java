/*
 * Builds and shows an AlertDialog in one call. Each button's click is passed on to the caller as
 * an IDialog handle, so the caller can close the dialog without holding the AlertDialog itself.
 */
package cn.cyvoto.commonbase.dialoglib;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

/**
 * Ready-made confirm dialogs: a title (left out when empty), a message and one or two buttons,
 * each handing the dialog to the caller's listener.
 */
public class DialogUtil {

    public static void createDefaultDialog(Context context, String title, String content,
                                           String positiveText, IDialog.OnClickListener positiveListener) {
        // Null text and listener for the second button, so only the positive button is added.
        createDefaultDialog(context, title, content, positiveText, positiveListener, null, null);
    }

    public static void createDefaultDialog(Context context, String title, String content,
                                           String positiveText, IDialog.OnClickListener positiveListener,
                                           String negativeText, IDialog.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(content);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // A one-slot array lets the handle refer to the dialog that builder.show creates later; a
        // button can only be clicked after show has filled the slot.
        final AlertDialog[] shown = new AlertDialog[1];
        final IDialog handle = new IDialog() {
            @Override
            public void dismiss() {
                shown[0].dismiss();
            }
        };
        builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                positiveListener.onClick(handle);
            }
        });
        // The negative button appears only when its text is non-null, and then negativeListener
        // must not be null either.
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    negativeListener.onClick(handle);
                }
            });
        }
        shown[0] = builder.show();
    }
}
