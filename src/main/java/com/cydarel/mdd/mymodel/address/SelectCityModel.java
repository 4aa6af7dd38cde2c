/*
 * Adds an isSelected flag to a second-level region. Each redeclared field, child included, hides
 * the inherited field of the same name.
 */
package com.cydarel.mdd.mymodel.address;

import java.util.List;

public class SelectCityModel extends ProvincesModel.ChildEntity {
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

    /**
     * A non-static inner class, so creating one needs an enclosing SelectCityModel instance.
     */
    public class Child2Entity {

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

    /**
     * The elements are ProvincesModel's static Child2Entity, not the inner class declared above.
     */
    public List<ProvincesModel.ChildEntity.Child2Entity> child;
}
