/*
 * Orders HomeIconModel items by the upper-cased first character of pageSubtitle, and treats a null
 * item as equal to anything.
 */
package com.cydarel.mdd.wave;

import com.cydarel.mdd.mymodel.HomeIconModel;

import java.util.Comparator;

public class LetterComparator implements Comparator<HomeIconModel> {
    /**
     * 按pageSubtitle首字母来排列RecyclerView里面的数据类
     *
     * @param lhs 一个HomeIconModel对象
     * @param rhs 一个需要和此对象比较的HomeIconModel对象
     * @return 返回0，返回正负整数
     */

    @Override
    public int compare(HomeIconModel lhs, HomeIconModel rhs) {

        if (lhs == null || rhs == null) {
            return 0;
        }

        // Math.min keeps substring in range, so an empty pageSubtitle yields "" and sorts before
        // any non-empty one.
        String newLeft = lhs.pageSubtitle.substring(0, Math.min(1, lhs.pageSubtitle.length())).toUpperCase();
        String newRight = rhs.pageSubtitle.substring(0, Math.min(1, rhs.pageSubtitle.length())).toUpperCase();

        if (newLeft != null && newRight != null) {
            return newLeft.compareTo(newRight);
        }
        return 0;
    }
}
