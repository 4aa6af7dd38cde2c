/*
 * Adds an isSelected flag to a province. It redeclares the region fields and its own nested
 * levels, which hide the inherited fields and ProvincesModel's nested types.
 */
package com.cydarel.mdd.mymodel.address;

import java.util.List;

public class SelectProvinceModel extends ProvincesModel {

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
     * A non-static inner class, so each instance needs an enclosing SelectProvinceModel. Its list
     * is named child2, not child.
     */
    public class ChildEntity {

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
         * An inner class of the inner ChildEntity, so creating one needs a ChildEntity instance.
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

        public List<Child2Entity> child2;
    }

    /**
     * Hides the inherited child field, and its elements are the inner ChildEntity declared here.
     */
    public List<ChildEntity> child;
}
