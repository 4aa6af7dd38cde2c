/*
 * The outer class is empty; its static DataBean holds three strings, brandName, gradeName and
 * gradeExplain, each set and read unchanged.
 */
package cn.cyvoto.networkrequest.model;

public class BrandsDefaultModel {

    /**
     * Static, so it is created without an outer BrandsDefaultModel instance.
     */
    public static class DataBean {
        private String brandName;
        private String gradeExplain;
        private String gradeName;

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getGradeExplain() {
            return gradeExplain;
        }

        public void setGradeExplain(String gradeExplain) {
            this.gradeExplain = gradeExplain;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }
    }
}
