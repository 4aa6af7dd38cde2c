/*
 * Describes one product with prices, type codes, text and a list of PrivilegesBean groups; each
 * group nests a list of MenusBean entries, giving three levels: product, privilege group, menu
 * item. Data flows down by reference: getPrivileges returns the stored list, and each group's
 * getMenus returns its own, so changes through either are visible to every holder. The
 * one-argument constructor sets only title, leaving every other field at its default, and the
 * empty constructor leaves title null too.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class SysProDuctModel {
    private int buttonType;
    private String expiryTimeDesc;
    private int id;
    /**
     * Both prices are strings, so comparing them as text misorders values: "19.90" sorts before
     * "9.90" because "1" precedes "9"; parse them first for numeric comparison.
     */
    private String originalPriceYuan;
    private List<SysProDuctModel.PrivilegesBean> privileges;
    private String productDesc;
    private String retailPriceYuan;
    /**
     * Boxed Integer rather than int, so it can be null when unset, unlike type and buttonType
     * which read 0; unboxing a null into an int throws NullPointerException.
     */
    private Integer subType;
    private String title;
    private int type;

    public SysProDuctModel() {
    }

    public SysProDuctModel(String title) {
        this.title = title;
    }

    public int getButtonType() {
        return buttonType;
    }

    public void setButtonType(int buttonType) {
        this.buttonType = buttonType;
    }

    public String getExpiryTimeDesc() {
        return expiryTimeDesc;
    }

    public void setExpiryTimeDesc(String expiryTimeDesc) {
        this.expiryTimeDesc = expiryTimeDesc;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOriginalPriceYuan() {
        return originalPriceYuan;
    }

    public void setOriginalPriceYuan(String originalPriceYuan) {
        this.originalPriceYuan = originalPriceYuan;
    }

    public List<SysProDuctModel.PrivilegesBean> getPrivileges() {
        return privileges;
    }

    public void setPrivileges(List<SysProDuctModel.PrivilegesBean> privileges) {
        this.privileges = privileges;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getRetailPriceYuan() {
        return retailPriceYuan;
    }

    public void setRetailPriceYuan(String retailPriceYuan) {
        this.retailPriceYuan = retailPriceYuan;
    }

    public Integer getSubType() {
        return subType;
    }

    public void setSubType(Integer subType) {
        this.subType = subType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class PrivilegesBean {
        /**
         * Null until setMenus runs, so a group can exist with no menu list at all, which differs
         * from an empty list.
         */
        private List<SysProDuctModel.PrivilegesBean.MenusBean> menus;
        private String typeDesc;

        public List<SysProDuctModel.PrivilegesBean.MenusBean> getMenus() {
            return menus;
        }

        public void setMenus(List<SysProDuctModel.PrivilegesBean.MenusBean> menus) {
            this.menus = menus;
        }

        public String getTypeDesc() {
            return typeDesc;
        }

        public void setTypeDesc(String typeDesc) {
            this.typeDesc = typeDesc;
        }

        public static class MenusBean {
            private String icon;
            /**
             * An int, not a boolean; how a nonzero value is treated is up to the caller, and an
             * unset entry reads 0.
             */
            private int locked;
            private String name;
            private String subName;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public int getLocked() {
                return locked;
            }

            public void setLocked(int locked) {
                this.locked = locked;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSubName() {
                return subName;
            }

            public void setSubName(String subName) {
                this.subName = subName;
            }
        }
    }
}
