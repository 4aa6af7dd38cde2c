/*
 * Compares two lists as multisets: equal when they hold the same elements the same number of
 * times, in any order. isListEqual first settles identity, null and size, then relies on
 * isEqualCollection, which builds a count map for each side with getCardinalityMap and compares
 * counts key by key through getFreq. Equality follows the elements' equals and hashCode, since the
 * counts live in a HashMap.
 */
package com.cydarel.mdd.ykutils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ListUtils {
    private static final Integer INTEGER_ONE = 1;

    /**
     * Example: [a, b] and [b, a] are equal, but [a, a, b] and [a, b, b] are not, because a counts
     * 2 against 1.
     */
    public static boolean isListEqual(List list1, List list2) {
        if (list1 == list2) {
            return true;
        }
        //判断是否都为空
        if (list1 == null && list2 == null) {
            return true;
        }
        //判断其中一个是否为空
        if (list1 == null || list2 == null) {
            return false;
        }

        //判断list长度是否一致
        if (list1.size() != list2.size()) {
            return false;
        }

        /*** 判断数组内元素  **/
        // 判断两集合的基数
        if (!ListUtils.isEqualCollection(list1, list2)) {
            return false;
        }

        // 判断两集合的元素是否相同(不分顺序)
        if (!list1.containsAll(list2) || !list2.containsAll(list1)) {
            return false;
        }
        return true;
    }

    /**
     * Both collections must be non-null, because size() is called on them at once.
     */
    public static boolean isEqualCollection(Collection a, Collection b) {
        if (a.size() != b.size()) {
            return false;
        }
        Map mapA = ListUtils.getCardinalityMap(a);
        Map mapB = ListUtils.getCardinalityMap(b);
        // Equal key counts, with every key of mapA found at the same count in mapB, also means
        // both maps have the same keys.
        if (mapA.size() != mapB.size()) {
            return false;
        }
        Iterator it = mapA.keySet().iterator();

        Object obj;
        int freqA, freqB;
        // Loops over mapA's keys and returns true once they run out; the first key whose counts
        // differ ends the loop and gives false. A key missing from mapB counts 0 there and so
        // always differs.
        do {
            if (!it.hasNext()) {
                return true;
            }
            obj = it.next();
            freqA = getFreq(obj, mapA);
            freqB = getFreq(obj, mapB);
        } while (freqA == freqB);

        return false;
    }

    /**
     * 得到传入集合的基数
     */
    public static Map getCardinalityMap(Collection collection) {
        Map count = new HashMap();
        Iterator it = collection.iterator();

        // The outer loop runs once: the inner loop consumes the iterator and the return follows.
        while (true) {
            while (it.hasNext()) {
                Object obj = it.next();
                Integer c = (Integer) count.get(obj);
                if (c == null) {
                    count.put(obj, INTEGER_ONE);
                } else {
                    count.put(obj, new Integer(c.intValue() + 1));
                }
            }
            return count;
        }
    }

    /**
     * 获得元素出现的次数
     */
    private static final int getFreq(Object obj, Map freqMap) {
        Integer count = (Integer) freqMap.get(obj);
        if (count != null) {
            return count.intValue();
        }
        return 0;
    }
}
