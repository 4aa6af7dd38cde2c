/*
 * The outer class declares no fields or methods, so its only content is the nested
 * UnavailableBean. Each UnavailableBean carries an amount, discount, name, description, type, type
 * text and a usable time window. Its setters store these values and its getters return them, with
 * no validation.
 */
package com.cydarel.mdd.mymodel;

public class CouponDeliveryModel {

    /**
     * Static nested, so instances are created without any enclosing CouponDeliveryModel object.
     */
    public static class UnavailableBean {
        private String amount;
        private String description;
        private String discount;
        /**
         * id is a primitive int and reads 0 until set. type below is a boxed Integer that stays
         * null when never set, so unboxing getType() into an int then throws NullPointerException.
         */
        private int id;
        private String name;
        private Integer type;
        private String typeDesc;
        /**
         * The window bounds are raw strings. Nothing here parses them or checks that
         * usableStartTime comes before usableEndTime.
         */
        private String usableEndTime;
        private String usableStartTime;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public String getTypeDesc() {
            return typeDesc;
        }

        public void setTypeDesc(String typeDesc) {
            this.typeDesc = typeDesc;
        }

        public String getUsableEndTime() {
            return usableEndTime;
        }

        public void setUsableEndTime(String usableEndTime) {
            this.usableEndTime = usableEndTime;
        }

        public String getUsableStartTime() {
            return usableStartTime;
        }

        public void setUsableStartTime(String usableStartTime) {
            this.usableStartTime = usableStartTime;
        }
    }
}
