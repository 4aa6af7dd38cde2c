/*
 * Assembles a white card through the DialogKit helpers: the title, the message 12 dp below it and
 * a row of two buttons. The card is then installed as the dialog's content. Both buttons dismiss
 * the dialog, and the second first launches the charge screen by class name.
 */
package com.cydarel.mdd.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tells the user the store's plan lacks a feature: the title and message given, with "取消" and
 * "前往开通", which opens the renewal screen (AppChargeActivity).
 */
public class RenewAppDialog extends Dialog {

    public RenewAppDialog(final Context context, String title, String message) {
        super(context);
        LinearLayout card = DialogKit.card(context, Color.WHITE);
        DialogKit.addText(card, DialogKit.text(context, title, 17, Color.parseColor("#333333")), 0);
        DialogKit.addText(card, DialogKit.text(context, message, 14, Color.parseColor("#666666")), 12);
        TextView cancel = DialogKit.button(context, "取消", false);
        TextView open = DialogKit.button(context, "前往开通", true);
        DialogKit.addButtons(card, cancel, open);
        DialogKit.setCard(this, card);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is named by a string through setClassName, so the class is not
                // referenced here. dismiss runs only after the launch has been requested.
                context.startActivity(new Intent().setClassName(context, "com.cydarel.mdd.act.AppChargeActivity"));
                dismiss();
            }
        });
    }
}
