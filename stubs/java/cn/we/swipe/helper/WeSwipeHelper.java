// Stand-in for WeSwipe (cn.we.swipe.helper), which no registry here serves: only the members the app uses.
package cn.we.swipe.helper;

import android.view.View;

/** Swipe-to-reveal support for RecyclerView rows; the app only uses its row callback type. */
public class WeSwipeHelper {
    /** Implemented by a row's view holder: how far it swipes, the view that moves, the view revealed. */
    public interface SwipeLayoutTypeCallBack {
        float getSwipeWidth();

        View needSwipeLayout();

        View onScreenView();
    }
}
