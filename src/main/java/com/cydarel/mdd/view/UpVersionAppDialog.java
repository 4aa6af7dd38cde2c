/*
 * The short constructor delegates to the full one with empty notes and no close listener. The full
 * constructor builds a DialogKit card whose button row depends on isForce: either the upgrade
 * button alone, or the later button followed by upgrade. Every button dismisses the dialog before
 * calling its listener.
 */
package com.cydarel.mdd.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Announces a new app version with its notes. "立即升级" hands over to the upgrade listener. A
 * forced update cannot be closed otherwise; an ordinary one also offers "以后再说", which tells
 * the close listener (when there is one).
 */
public class UpVersionAppDialog extends Dialog {

    public UpVersionAppDialog(Activity activity, String version, boolean isForce, RandomUpgradeAppOnClick upgradeOnClick) {
        // Empty content means no notes line is added. A null OutOnClick is accepted because the
        // later button checks for it.
        this(activity, version, isForce, "", null, upgradeOnClick);
    }

    public UpVersionAppDialog(Activity activity, String version, boolean isForce, String content,
                              final OutOnClick outOnClick, final RandomUpgradeAppOnClick upgradeOnClick) {
        super(activity);
        // Back is ignored only when the update is forced. Outside taps close neither kind.
        setCancelable(!isForce);
        setCanceledOnTouchOutside(false);
        LinearLayout card = DialogKit.card(activity, Color.WHITE);
        DialogKit.addText(card, DialogKit.text(activity, "发现新版本 " + version, 17, Color.parseColor("#333333")), 0);
        // TextUtils.isEmpty treats null like the empty string, so null notes also add no line.
        if (!TextUtils.isEmpty(content)) {
            DialogKit.addText(card, DialogKit.text(activity, content, 14, Color.parseColor("#666666")), 12);
        }
        TextView upgrade = DialogKit.button(activity, "立即升级", true);
        upgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // upgradeOnClick is called without a null check, so both constructors need a
                // non-null one.
                upgradeOnClick.OnClickRandomUpgradeApp();
            }
        });
        // When forced there is no later button, so with back disabled the upgrade button is the
        // only way out.
        if (isForce) {
            DialogKit.addButtons(card, upgrade);
        } else {
            TextView later = DialogKit.button(activity, "以后再说", false);
            later.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (outOnClick != null) {
                        outOnClick.OutOutOnClick();
                    }
                }
            });
            DialogKit.addButtons(card, later, upgrade);
        }
        DialogKit.setCard(this, card);
    }

    public interface OutOnClick {
        void OutOutOnClick();
    }

    public interface RandomUpgradeAppOnClick {
        void OnClickRandomUpgradeApp();
    }
}
