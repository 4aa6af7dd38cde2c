package com.cydarel.mdd.myinerface;

/**
 * A pick in the province / city / area lists: name, level (0 province, 1 city, 2 area) and code.
 */
public interface SelectDataTransferInterface {
    void SelectData(String name, int from, String code);
}
