/*
 * Holds a list of ListBean entries, each with a single serialNumber string; the list field is null
 * until setList is called, since no default is assigned.
 */
package cn.cyvoto.networkrequest.model;

import java.util.List;

public class SnModel {
    private List<SnModel.ListBean> list;

    public List<SnModel.ListBean> getList() {
        return list;
    }

    public void setList(List<SnModel.ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String serialNumber;

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }
    }
}
