/*
 * Describes a region tree three levels deep. A province holds a list of ChildEntity, each
 * ChildEntity holds a list of Child2Entity, and Child2Entity has no list, so the tree ends there.
 * All three levels share the same public fields and have no accessors.
 */
package com.cydarel.mdd.mymodel.address;

import java.util.List;

public class ProvincesModel {

    public String reCode;
    public String reName;
    public String reNlev;
    public String reLevel;
    public int id;
    public int reGrade;
    public int reParent;
    public String reParCode;
    public int reOpen;
    public List<ChildEntity> child;

    public static class ChildEntity {

        public String reCode;
        public String reName;
        public String reNlev;
        public String reLevel;
        public int id;
        public int reGrade;
        public int reParent;
        public String reParCode;
        public int reOpen;
        public List<Child2Entity> child;

        /**
         * Leaf level of the tree. Its fields match the outer levels but there is no child list.
         */
        public static class Child2Entity {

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
    }
}
