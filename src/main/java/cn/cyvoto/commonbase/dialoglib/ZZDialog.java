/*
 * Builder collects the settings, and show turns them into one configured dialog. show inflates the
 * layout, applies the cancel rules, then sets the window's size, gravity, dim and animation. Next
 * the caller's listener gets the dialog and its view so it can fill in content and wire buttons.
 * Only then is the dialog shown. Each show call makes a new ZZDialog, so one Builder can show
 * several dialogs.
 */
package cn.cyvoto.commonbase.dialoglib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog showing a caller's layout, sized as a share of the screen width, placed by gravity,
 * with the dim amount, animation and cancel rules set on its Builder.
 */
public class ZZDialog extends Dialog implements IDialog {

    /**
     * Private, so dialogs are only made through Builder.show.
     */
    private ZZDialog(Context context) {
        super(context);
    }

    /**
     * Has one abstract method, since onBuildChildView is a default that forwards to
     * buildChildView. A lambda can therefore be passed to setBuildChildListener.
     */
    public interface BuildChildListener extends IDialog.BuildChildListener {
        void buildChildView(IDialog dialog, View view, int layoutRes);

        @Override
        default void onBuildChildView(IDialog dialog, View view, int layoutRes) {
            buildChildView(dialog, view, layoutRes);
        }
    }

    public static class Builder {
        private Context context;
        private int layoutRes;
        /**
         * Defaults: half-dimmed background, full screen width, centred, cancelable both by back
         * key and by outside touch.
         */
        private float windowBackgroundP = 0.5f;
        private float screenWidthP = 1f;
        private int gravity = Gravity.CENTER;
        /**
         * 0 means none was set, and the window's own animation is kept.
         */
        private int animStyle;
        private boolean cancelable = true;
        private boolean cancelableOutSide = true;
        private IDialog.BuildChildListener buildChildListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDialogView(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /** Dim amount of the screen behind the dialog, 0 to 1. */
        public Builder setWindowBackgroundP(float windowBackgroundP) {
            this.windowBackgroundP = windowBackgroundP;
            return this;
        }

        /** Dialog width as a share of the screen width. */
        public Builder setScreenWidthP(float screenWidthP) {
            this.screenWidthP = screenWidthP;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelableOutSide(boolean cancelableOutSide) {
            this.cancelableOutSide = cancelableOutSide;
            return this;
        }

        public Builder setBuildChildListener(IDialog.BuildChildListener buildChildListener) {
            this.buildChildListener = buildChildListener;
            return this;
        }

        public void show() {
            ZZDialog dialog = new ZZDialog(context);
            // The no-title feature must be requested before setContentView, or Android rejects it.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Inflated without a parent, so the layout's root size attributes are dropped and the
            // window attributes below decide the size.
            View view = LayoutInflater.from(context).inflate(layoutRes, null);
            dialog.setContentView(view);
            dialog.setCancelable(cancelable);
            // An outside touch cancels only when the dialog is cancelable at all;
            // setCancelable(false) with setCancelableOutSide(true) gives no outside cancel.
            dialog.setCanceledOnTouchOutside(cancelable && cancelableOutSide);

            Window window = dialog.getWindow();
            // A transparent window background lets the caller's layout draw its own shape and
            // corners.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // Width is the screen width times the share, cut to an int; for example, 1080 px at
            // 0.8 gives 864 px.
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * screenWidthP);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = gravity;
            lp.dimAmount = windowBackgroundP;
            if (animStyle != 0) {
                lp.windowAnimations = animStyle;
            }
            window.setAttributes(lp);
            // Needed for dimAmount to take effect on the screen behind.
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            if (buildChildListener != null) {
                // Runs before show, so the view is filled in before it appears; the listener gets
                // the dialog as an IDialog so its buttons can dismiss it.
                buildChildListener.onBuildChildView(dialog, view, layoutRes);
            }
            dialog.show();
        }
    }
}
