/*
 * Holds a list of address entries as plain mutable beans: AddressModel wraps the list, and each
 * ListBean carries an int id plus accountId, recName, recMobile, region, recAddr and isDefault
 * strings. Nothing here validates, parses or copies, so every setter stores what it is given and
 * every getter returns that same value or reference.
 */
package cn.cyvoto.networkrequest.model;

import java.io.Serializable;
import java.util.List;

public class AddressModel {
    /**
     * Stays null until setList is called, so callers iterating it need a null check.
     */
    private List<AddressModel.ListBean> list;

    public List<AddressModel.ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show through getList.
     */
    public void setList(List<AddressModel.ListBean> list) {
        this.list = list;
    }

    /**
     * Serializable on its own, so a single entry can go through Java serialization; the outer
     * AddressModel does not implement it.
     */
    public static class ListBean implements Serializable {
        private String accountId;
        private int id;
        private String isDefault;
        private String recAddr;
        private String recMobile;
        private String recName;
        private String region;

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        public String getRecAddr() {
            return recAddr;
        }

        public void setRecAddr(String recAddr) {
            this.recAddr = recAddr;
        }

        public String getRecMobile() {
            return recMobile;
        }

        public void setRecMobile(String recMobile) {
            this.recMobile = recMobile;
        }

        public String getRecName() {
            return recName;
        }

        public void setRecName(String recName) {
            this.recName = recName;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }
    }
}
