/*
 * Holds one message configuration: a key, a title, a subtitle and an int flag, with plain getters
 * and setters.
 */
package com.cydarel.mdd.mymodel;

public class MsgConfigModel {
    /**
     * configFlag is an int, so an unset flag reads 0; what each value means is left to the code
     * that reads it.
     */
    private int configFlag;
    private String configKey;
    private String subTitle;
    private String title;

    public int getConfigFlag() {
        return configFlag;
    }

    public void setConfigFlag(int configFlag) {
        this.configFlag = configFlag;
    }

    public String getConfigKey() {
        return configKey;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
