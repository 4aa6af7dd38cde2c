/*
 * Describes one function entry by code, name, icon and description strings, all set through the
 * only constructor and changeable later through setters.
 */
package com.cydarel.mdd.mymodel;

public class FunctionModel {
    private String code;
    private String describe;
    private String icon;
    private String name;

    /**
     * The parameters come in the order code, name, icon, describe, which differs from the field
     * order. All four are Strings, so swapped arguments compile without error, and there is no
     * no-argument constructor.
     */
    public FunctionModel(String code, String name, String icon, String describe) {
        this.code = code;
        this.name = name;
        this.icon = icon;
        this.describe = describe;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
