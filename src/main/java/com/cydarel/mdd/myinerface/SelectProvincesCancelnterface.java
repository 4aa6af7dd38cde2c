package com.cydarel.mdd.myinerface;

/**
 * The area picker closing: the picked names and codes, with cancelType 0 for 取消 and 1 for 确定.
 */
public interface SelectProvincesCancelnterface {
    void Cancel(String provinceName, String provinceCode, String cityName, String cityCode, String areaName,
                String areaCode, int cancelType);
}
