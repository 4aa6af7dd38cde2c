/*
 * Adds an isSelected flag to a leaf region. The redeclared fields hide the inherited ones, so
 * values written through a Child2Entity reference are not seen through this class.
 */
package com.cydarel.mdd.mymodel.address;

public class SelectAreaModel extends ProvincesModel.ChildEntity.Child2Entity {
    public boolean isSelected;

    public String reCode;
    public String reName;
    public String reNlev;
    public String reLevel;
    public int id;
    public int reGrade;
    public int reParent;
    public String reParCode;
    public int reOpen;
}
