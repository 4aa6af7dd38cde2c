/*
 * Wraps a list of address entries, each holding a city, a receiver name and mobile, a street
 * address with detail, and coordinates as text.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class ShAddressModel {
    private List<ShAddressModel.ListBean> list;

    public List<ShAddressModel.ListBean> getList() {
        return list;
    }

    /**
     * Stores the list reference without copying.
     */
    public void setList(List<ShAddressModel.ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String cityName;
        /**
         * Integer, so a missing id stays null, and unboxing it into an int throws
         * NullPointerException.
         */
        private Integer id;
        private String toAddress;
        private String toAddressDetail;
        /**
         * Latitude and longitude are strings with no range or format check; Double.parseDouble
         * throws NullPointerException on null and NumberFormatException on text that is not a
         * number.
         */
        private String toLatitude;
        private String toLongitude;
        private String toMobile;
        private String toReceiverName;

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getToAddress() {
            return toAddress;
        }

        public void setToAddress(String toAddress) {
            this.toAddress = toAddress;
        }

        public String getToAddressDetail() {
            return toAddressDetail;
        }

        public void setToAddressDetail(String toAddressDetail) {
            this.toAddressDetail = toAddressDetail;
        }

        public String getToLatitude() {
            return toLatitude;
        }

        public void setToLatitude(String toLatitude) {
            this.toLatitude = toLatitude;
        }

        public String getToLongitude() {
            return toLongitude;
        }

        public void setToLongitude(String toLongitude) {
            this.toLongitude = toLongitude;
        }

        public String getToMobile() {
            return toMobile;
        }

        public void setToMobile(String toMobile) {
            this.toMobile = toMobile;
        }

        public String getToReceiverName() {
            return toReceiverName;
        }

        public void setToReceiverName(String toReceiverName) {
            this.toReceiverName = toReceiverName;
        }
    }
}
