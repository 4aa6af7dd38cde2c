/*
 * Models a three-level permission tree. The root node holds ChildrenBeanX nodes, each of those
 * holds ChildrenBean leaves, and every level carries an Integer id, a name and a checked flag. The
 * levels are separate classes with no common parent, so a walk of the tree must handle each
 * level's type in turn. Nothing here passes a checked change up or down the tree.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class PermissionsModel {
    private List<PermissionsModel.ChildrenBeanX> children;
    /**
     * id is a boxed Integer, so it is null when never set, and unboxing it into an int then throws
     * NullPointerException.
     */
    private Integer id;
    private String name;
    /**
     * checked is a primitive boolean and reads false until set.
     */
    private boolean checked;

    public List<PermissionsModel.ChildrenBeanX> getChildren() {
        return children;
    }

    public void setChildren(List<PermissionsModel.ChildrenBeanX> children) {
        this.children = children;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public static class ChildrenBeanX {
        /**
         * The child list may be null at this level, so a walk must check it before iterating.
         */
        private List<PermissionsModel.ChildrenBeanX.ChildrenBean> children;
        private Integer id;
        private String name;
        private boolean checked;

        public List<PermissionsModel.ChildrenBeanX.ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<PermissionsModel.ChildrenBeanX.ChildrenBean> children) {
            this.children = children;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        /**
         * Leaf nodes have no children field, which is what stops the tree at three levels.
         */
        public static class ChildrenBean {
            private Integer id;
            private String name;
            private boolean checked;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
