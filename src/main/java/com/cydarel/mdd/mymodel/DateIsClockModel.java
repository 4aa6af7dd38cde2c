/*
 * Pairs a date string with an isClock string. isClock is text, not a boolean, and both stay null
 * until set.
 */
package com.cydarel.mdd.mymodel;

public class DateIsClockModel {
    private String date;
    private String isClock;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getIsClock() {
        return isClock;
    }

    public void setIsClock(String isClock) {
        this.isClock = isClock;
    }
}
