package com.cydarel.mdd.mymodel;

/**
 * Declares no fields of its own and only nests DataBean, which pairs an int id defaulting to 0
 * with a tagName string.
 */
public class StoreTourDescTagModel {

    public static class DataBean {
        private int id;
        private String tagName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }
    }
}
