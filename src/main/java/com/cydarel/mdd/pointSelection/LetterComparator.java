/*
 * Sorts area entries by the upper-cased first character of their names, so for example "beijing"
 * after "Anhui" gives "B" against "A" and a positive result.
 */
package com.cydarel.mdd.pointSelection;

import com.cydarel.mdd.mymodel.AddressDaseModel;

import java.util.Comparator;

public class LetterComparator implements Comparator<AddressDaseModel.AreaListBean> {

    @Override
    public int compare(AddressDaseModel.AreaListBean object1, AddressDaseModel.AreaListBean object2) {
            // A null entry compares equal to anything, so it stays where the sort leaves it rather
            // than failing.
            if (object1 == null || object2 == null) {
                return 0;
            }
            String lhsSortLetters = object1.getAreaName().substring(0, 1).toUpperCase();
            String rhsSortLetters = object2.getAreaName().substring(0, 1).toUpperCase();
            if (lhsSortLetters == null || rhsSortLetters == null) {
                    return 0;
                }
            // Compares by character code, so the first characters of Chinese names order by code
            // point, not by pinyin.
            return lhsSortLetters.compareTo(rhsSortLetters);
        }
}
