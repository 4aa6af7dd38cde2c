/*
 * One constructor fills all five fields at once, and each field also has its own setter. Nothing
 * checks begin against end or against snList.
 */
package cn.cyvoto.networkrequest.model;

import java.util.List;

/**
 * The serialNumberOperateParam of a stock-out: a serial number range (begin, end) or a list of serials.
 */
public class CkModel {
    private String end;
    private String fillType;
    private String isSnAutoSelect;
    private String begin;
    /**
     * The constructor and setSnList store the given list itself, not a copy.
     */
    private List<String> snList;

    /**
     * Parameter order is end, fillType, isSnAutoSelect, begin, snList, with end before begin;
     * swapping them still compiles because all four are Strings. Declaring this constructor
     * removes the implicit no-arg one, so every instance needs all five values.
     */
    public CkModel(String end, String fillType, String isSnAutoSelect, String begin, List<String> snList) {
        this.end = end;
        this.fillType = fillType;
        this.isSnAutoSelect = isSnAutoSelect;
        this.begin = begin;
        this.snList = snList;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getFillType() {
        return fillType;
    }

    public void setFillType(String fillType) {
        this.fillType = fillType;
    }

    public String getIsSnAutoSelect() {
        return isSnAutoSelect;
    }

    public void setIsSnAutoSelect(String isSnAutoSelect) {
        this.isSnAutoSelect = isSnAutoSelect;
    }

    public String getBegin() {
        return begin;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public List<String> getSnList() {
        return snList;
    }

    public void setSnList(List<String> snList) {
        this.snList = snList;
    }
}
