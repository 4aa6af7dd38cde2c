/*
 * Holds a list of ListBean entries plus total and totalAmount summary strings. Each entry carries
 * avatar and cover URLs, nickname, creation time, amount, id and type. The class stores the
 * summary and the list independently, so nothing keeps total in step with the list size or
 * totalAmount in step with the entries' totalAmt values.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class EnvelopeSendListModel {
    private List<EnvelopeSendListModel.ListBean> list;
    /**
     * total is a string. A list of 3 entries does not set it to "3"; only setTotal changes it.
     */
    private String total;
    private String totalAmount;

    public List<EnvelopeSendListModel.ListBean> getList() {
        return list;
    }

    public void setList(List<EnvelopeSendListModel.ListBean> list) {
        this.list = list;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public static class ListBean {
        private String avatarUrl;
        private String coverUrl;
        private String createTime;
        /**
         * id and type are primitive ints, so both read 0 on an entry where they were never set.
         */
        private int id;
        private String nickName;
        /**
         * totalAmt is text, so adding entries needs parsing. new BigDecimal("1.50").add(new
         * BigDecimal("2.25")) gives 3.75, while string concatenation would give "1.502.25".
         */
        private String totalAmt;
        private int type;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getTotalAmt() {
            return totalAmt;
        }

        public void setTotalAmt(String totalAmt) {
            this.totalAmt = totalAmt;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
