/*
 * Builds a tree of areas, each node holding an id, a name and a list of child areas, and supplies
 * the name as the text a picker view shows for that node.
 */
package com.cydarel.mdd.mymodel;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class BasicAreaBean implements IPickerViewData {
    private Integer areaId;
    private String areaName;
    /**
     * Children are of the same type, so nesting can go to any depth. A leaf may hold null here, so
     * code walking the tree should check before iterating.
     */
    private List<BasicAreaBean> childs;

    public BasicAreaBean() {
    }

    public BasicAreaBean(Integer areaId, String areaName, List<BasicAreaBean> childs) {
        this.areaId = areaId;
        this.areaName = areaName;
        this.childs = childs;
    }

    public Integer getAreaId() {
        return areaId;
    }

    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public List<BasicAreaBean> getChilds() {
        return childs;
    }

    public void setChilds(List<BasicAreaBean> childs) {
        this.childs = childs;
    }

    /**
     * Returns areaName as it is, so a node without a name hands null to the picker.
     */
    @Override
    public String getPickerViewText() {
        return areaName;
    }
}
