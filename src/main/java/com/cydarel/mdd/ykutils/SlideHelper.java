package com.cydarel.mdd.ykutils;

import com.cydarel.mdd.view.SlideLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps at most one row of a list slid open: rows report their state here, and touching a row
 * closes the others.
 */
public class SlideHelper {
    private final List<SlideLayout> mOpened = new ArrayList<>();

    public void onStateChanged(SlideLayout layout, boolean open) {
        if (open) {
            if (!mOpened.contains(layout)) {
                mOpened.add(layout);
            }
        } else {
            mOpened.remove(layout);
        }
    }

    /**
     * Closes (animated) every open row except the given one.
     */
    public void closeAll(SlideLayout layout) {
        for (SlideLayout opened : new ArrayList<>(mOpened)) {
            if (opened != layout) {
                opened.setOpen(false, true);
                mOpened.remove(opened);
            }
        }
    }
}
