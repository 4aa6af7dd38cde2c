package com.cydarel.mdd.view;

import java.util.List;

/**
 * Helps snap a horizontal list: each candidate item carries its distance from the list's middle.
 */
public class CenterItemUtils {

    /**
     * The candidate nearest the middle; on a tie the first one wins. Null for an empty list.
     */
    public static CenterViewItem getMinDifferItem(List<CenterViewItem> itemHeights) {
        CenterViewItem min = null;
        for (CenterViewItem item : itemHeights) {
            if (min == null || item.differ < min.differ) {
                min = item;
            }
        }
        return min;
    }

    public static class CenterViewItem {
        public int position;
        public int differ;

        public CenterViewItem(int position, int differ) {
            this.position = position;
            this.differ = differ;
        }
    }
}
