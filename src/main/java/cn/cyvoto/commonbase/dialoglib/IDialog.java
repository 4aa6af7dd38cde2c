package cn.cyvoto.commonbase.dialoglib;

import android.view.View;

/**
 * A shown dialog, as handed to the callers' listeners.
 */
public interface IDialog {

    void dismiss();

    /**
     * Called once the dialog's layout is inflated, with that view and its layout id, so the
     * caller can fill it in and wire its buttons.
     */
    interface BuildChildListener {
        void onBuildChildView(IDialog dialog, View view, int layoutRes);
    }

    interface OnBuildListener extends BuildChildListener {
    }

    interface OnClickListener {
        void onClick(IDialog dialog);
    }
}
