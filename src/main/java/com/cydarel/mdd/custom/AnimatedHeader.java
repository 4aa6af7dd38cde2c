package com.cydarel.mdd.custom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norbevex.dropdownmenu.contract.DropdownHeader;

/**
 * Header of a drop-down menu: the given bar opens the menu when tapped, and its arrow (the last
 * ImageView inside it, if any) turns up while the menu is open and back down when it closes.
 */
public class AnimatedHeader implements DropdownHeader {
    private ViewGroup mHeader;
    private ImageView mArrow;

    public AnimatedHeader(ViewGroup header) {
        this.mHeader = header;
        this.mArrow = findArrow(header);
    }

    private static ImageView findArrow(ViewGroup group) {
        ImageView found = null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ImageView) {
                found = (ImageView) child;
            } else if (child instanceof ViewGroup) {
                ImageView inner = findArrow((ViewGroup) child);
                if (inner != null) {
                    found = inner;
                }
            }
        }
        return found;
    }

    @Override
    public View getHeaderView() {
        return mHeader;
    }

    @Override
    public void onOpen() {
        if (mArrow != null) {
            mArrow.animate().rotation(180f).setDuration(200).start();
        }
    }

    @Override
    public void onClose() {
        if (mArrow != null) {
            mArrow.animate().rotation(0f).setDuration(200).start();
        }
    }
}
