/*
 * Three nested static classes, DataEntity, BrandListEntity and RateListEntity, where only the
 * innermost holds fields; the outer levels add nothing but the qualified name
 * MyDetailModel1.DataEntity.BrandListEntity.RateListEntity.
 */
package cn.cyvoto.networkrequest.model;

public class MyDetailModel1 {

    public static class DataEntity {

        public static class BrandListEntity {

            public static class RateListEntity {
                private String channelName;
                private String gradeAccountRate;
                /**
                 * gradeRate is an int reading 0 when unset, while gradeAccountRate beside it is a
                 * String.
                 */
                private int gradeRate;

                public String getChannelName() {
                    return channelName;
                }

                public void setChannelName(String channelName) {
                    this.channelName = channelName;
                }

                public String getGradeAccountRate() {
                    return gradeAccountRate;
                }

                public void setGradeAccountRate(String gradeAccountRate) {
                    this.gradeAccountRate = gradeAccountRate;
                }

                public int getGradeRate() {
                    return gradeRate;
                }

                public void setGradeRate(int gradeRate) {
                    this.gradeRate = gradeRate;
                }
            }
        }
    }
}
