/*
 * Only the nested static DataBean holds data: one pageImg string with plain accessors.
 */
package cn.cyvoto.networkrequest.model;

public class AppImageModel {

    public static class DataBean {
        private String pageImg;

        public String getPageImg() {
            return pageImg;
        }

        public void setPageImg(String pageImg) {
            this.pageImg = pageImg;
        }
    }
}
