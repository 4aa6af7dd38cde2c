/*
 * Builds the same DialogKit card as the other prompts: a title, a message and a two-button row.
 * The listener is the only outside hook, and only the second button calls it, after dismissing.
 */
package com.cydarel.mdd.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks a user who has no login password yet to set one: "暂不设置" closes, "去设置" hands over to
 * the listener (which opens the password screen) and closes.
 */
public class SetPasswordDialog extends Dialog {

    public SetPasswordDialog(Activity activity, final SetPasswordOnClick listener) {
        super(activity);
        LinearLayout card = DialogKit.card(activity, Color.WHITE);
        DialogKit.addText(card, DialogKit.text(activity, "设置登录密码", 17, Color.parseColor("#333333")), 0);
        DialogKit.addText(card, DialogKit.text(activity, "为了您的账户安全，请设置登录密码", 14, Color.parseColor("#666666")), 12);
        TextView later = DialogKit.button(activity, "暂不设置", false);
        TextView set = DialogKit.button(activity, "去设置", true);
        DialogKit.addButtons(card, later, set);
        DialogKit.setCard(this, card);
        later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss comes first, so the dialog is already closed when the listener opens
                // another screen. The listener is used without a null check, so it must not be
                // null.
                dismiss();
                listener.OnClickSetPassword();
            }
        });
    }

    /**
     * Callback for the confirm button; it takes no arguments.
     */
    public interface SetPasswordOnClick {
        void OnClickSetPassword();
    }
}
