/*
 * Nested holder classes; only the innermost ContentBean has state: a single snCode string with a
 * getter and setter.
 */
package cn.cyvoto.networkrequest.model;

public class PermSnModel {

    public static class DataBean {

        public static class ContentBean {
            private String snCode;

            public String getSnCode() {
                return snCode;
            }

            public void setSnCode(String snCode) {
                this.snCode = snCode;
            }
        }
    }
}
