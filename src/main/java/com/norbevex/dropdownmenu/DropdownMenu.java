/*
 * Makes a header view toggle a full-width popup below it. The popup holds a content view built
 * fresh on each opening, above a dimmed area that closes it when tapped. The header's onOpen is
 * called after showing and its onClose from the popup's dismiss listener, which header taps, the
 * dimmed area, outside touches and choices all reach. A chosen value goes through an inner
 * listener that dismisses the popup and then passes the value to the optional outer listener.
 * Menus are created only through Builder.
 */
package com.norbevex.dropdownmenu;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.norbevex.dropdownmenu.contract.DropdownContent;
import com.norbevex.dropdownmenu.contract.DropdownHeader;
import com.norbevex.dropdownmenu.listener.OnChooseListener;

/**
 * A menu that drops down under its header when the header is tapped. The content is built on each
 * opening and scrolls when it is taller than the room under the header; under it a dimmed area
 * closes the menu when tapped, and a choice closes the menu and is passed on to the listener.
 */
public class DropdownMenu<T> {
    private final DropdownHeader mHeader;
    /**
     * The content produces T or a subtype, so content of a narrower type can feed a listener of T.
     */
    private final DropdownContent<? extends T> mContent;
    private OnChooseListener<T> mListener;
    private PopupWindow mPopup;

    private DropdownMenu(DropdownHeader header, DropdownContent<? extends T> content) {
        this.mHeader = header;
        this.mContent = content;
        // Building a menu replaces any click listener already on the header view.
        mHeader.getHeaderView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopup != null && mPopup.isShowing()) {
                    mPopup.dismiss();
                } else {
                    open();
                }
            }
        });
    }

    public void setOnChooseListener(OnChooseListener<T> listener) {
        this.mListener = listener;
    }

    private void open() {
        View anchor = mHeader.getHeaderView();
        LinearLayout panel = new LinearLayout(anchor.getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        // content taller than the room under the header scrolls (a list that fits the room scrolls
        // itself); the dimmed area takes what is left
        ScrollView scroll = new ScrollView(anchor.getContext()) {
            @Override
            protected void measureChildWithMargins(View child, int width, int widthUsed, int height, int heightUsed) {
                child.measure(getChildMeasureSpec(width, 0, ViewGroup.LayoutParams.MATCH_PARENT), height);
                if ((child.getMeasuredHeightAndState() & View.MEASURED_STATE_TOO_SMALL) != 0) {
                    super.measureChildWithMargins(child, width, widthUsed, height, heightUsed);
                }
            }
        };
        scroll.addView(createContentView(mContent), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        panel.addView(scroll, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View mask = new View(anchor.getContext());
        mask.setBackgroundColor(Color.parseColor("#66000000"));
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopup.dismiss();
            }
        });
        // A height of 0 with weight 1 lets the dimmed area fill whatever height the content leaves
        // in the popup.
        panel.addView(mask, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // This is the room from the header's bottom edge to the bottom of the root view. For
        // example, a root of 1920, a header top at 300 and a header 120 tall give 1500. If nothing
        // is left, the popup wraps its content instead.
        int height = anchor.getRootView().getHeight() - location[1] - anchor.getHeight();
        mPopup = new PopupWindow(panel, ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopup.setOutsideTouchable(true);
        mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mHeader.onClose();
            }
        });
        mPopup.showAsDropDown(anchor);
        mHeader.onOpen();
    }

    /**
     * The type variable captures the wildcard of mContent, giving the inner listener a concrete
     * type X that the outer listener of T can accept.
     */
    private <X extends T> View createContentView(DropdownContent<X> content) {
        return content.onCreateDropdownView(new OnChooseListener<X>() {
            @Override
            public void onChoose(X x) {
                // Dismissing first means the header's onClose runs before the outer listener sees
                // the value.
                if (mPopup != null) {
                    mPopup.dismiss();
                }
                if (mListener != null) {
                    mListener.onChoose(x);
                }
            }
        });
    }

    /**
     * Each build makes a new menu that sets its own click listener on the header, so the menu
     * built last is the one the header toggles.
     */
    public static class Builder<T> {
        private DropdownHeader mHeader;
        private DropdownContent<? extends T> mContent;

        public Builder<T> header(DropdownHeader header) {
            this.mHeader = header;
            return this;
        }

        public Builder<T> content(DropdownContent<? extends T> content) {
            this.mContent = content;
            return this;
        }

        public DropdownMenu<T> build() {
            return new DropdownMenu<T>(mHeader, mContent);
        }
    }
}
