/*
 * Holds three area lists: areaList with id and name, and hotList and useList with a name only.
 * Each is parsed from a response or, for areaList, may be built in code through the two-argument
 * constructor.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class AddressDaseModel {
    /**
     * Each of the three lists stays null until set.
     */
    private List<AddressDaseModel.AreaListBean> areaList;
    private List<AddressDaseModel.HotListBean> hotList;
    private List<AddressDaseModel.UseListBean> useList;

    public List<AddressDaseModel.AreaListBean> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<AddressDaseModel.AreaListBean> areaList) {
        this.areaList = areaList;
    }

    public List<AddressDaseModel.HotListBean> getHotList() {
        return hotList;
    }

    public void setHotList(List<AddressDaseModel.HotListBean> hotList) {
        this.hotList = hotList;
    }

    public List<AddressDaseModel.UseListBean> getUseList() {
        return useList;
    }

    public void setUseList(List<AddressDaseModel.UseListBean> useList) {
        this.useList = useList;
    }

    public static class AreaListBean {
        private int id;
        private String areaName;

        /**
         * The empty constructor is kept alongside the two-argument one, so the class can still be
         * built without arguments and filled through its setters.
         */
        public AreaListBean() {
        }

        /**
         * Builds an area row in code with an id and a name already set.
         */
        public AreaListBean(int id, String areaName) {
            this.id = id;
            this.areaName = areaName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }
    }

    /**
     * Holds only a name; it carries no id, unlike AreaListBean.
     */
    public static class HotListBean {
        private String areaName;

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }
    }

    /**
     * Has the same shape as HotListBean but is a separate type.
     */
    public static class UseListBean {
        private String areaName;

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }
    }
}
