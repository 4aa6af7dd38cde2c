// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves: only the members the app uses.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/** The mark under the titles (a View spanning the title row). */
public interface IPagerIndicator {
    /** Bounds of each title, in the indicator's coordinates. */
    void onPositionDataProvide(List<Rect> titleBounds);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
