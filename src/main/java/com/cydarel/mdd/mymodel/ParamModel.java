/*
 * Carries a three-level payload: ParamModel wraps one ParamBean plus two int values, ParamBean
 * holds its own scalar fields and a list of ReceiverListBean entries, and each ReceiverListBean
 * holds one destination's address, coordinate, name, mobile, goodType and weight fields. Data goes
 * in through constructors and setters and comes out through getters, with no conversion,
 * validation or computation at any level. Outer objects keep references to inner ones, so a
 * ParamBean or receiver list changed after being passed in shows the change through ParamModel
 * too. The inner objects must be built before the outer ones that take them.
 */
package com.cydarel.mdd.mymodel;

import java.util.List;

public class ParamModel {

    /**
     * The wrapped ParamBean is stored by reference. It may be null, since neither the constructor
     * nor setParam checks it, and getParam then returns null.
     */
    private ParamBean param;
    /**
     * isApp and deliveryChannel are plain ints with no enforced range, so any value, including a
     * negative one, is stored as given.
     */
    private int isApp;
    private int deliveryChannel;

    /**
     * Assigns the three arguments directly, so the ParamBean passed in is the same instance that
     * getParam later returns, not a copy.
     */
    public ParamModel(ParamBean param, int isApp, int deliveryChannel) {
        this.param = param;
        this.isApp = isApp;
        this.deliveryChannel = deliveryChannel;
    }

    public ParamBean getParam() {
        return param;
    }

    /**
     * Replaces the reference only. The previous ParamBean is left unchanged and may still be held
     * elsewhere.
     */
    public void setParam(ParamBean param) {
        this.param = param;
    }

    public int getIsApp() {
        return isApp;
    }

    public void setIsApp(int isApp) {
        this.isApp = isApp;
    }

    public int getDeliveryChannel() {
        return deliveryChannel;
    }

    public void setDeliveryChannel(int deliveryChannel) {
        this.deliveryChannel = deliveryChannel;
    }

    /**
     * Offers five constructors, and each longer one adds exactly one trailing parameter to the one
     * before it. Whatever a shorter constructor leaves out keeps its Java default: 0 for int, null
     * for String and Integer. There is no no-arg constructor.
     */
    public static class ParamBean {

        private String cityName;
        private String appointmentDate;
        private int deliveryType;
        private int tradeChannel;
        private int coordinateType;
        private int deliveryShopId;
        private String cityCode;
        private int isUseInsurance;
        /**
         * cargoPrice, tips, couponId and payPrice are kept as strings. Nothing here parses or
         * formats them, so a value such as "12.50" is returned exactly as supplied.
         */
        private String cargoPrice;
        private String tips;
        private int appointType;
        private String couponId;
        private String payPrice;
        /**
         * Declared as Integer rather than int, so null is a separate state from 0. It stays null
         * unless the fifteen-argument constructor or setCallOrderSortType sets it, and
         * auto-unboxing a null result into an int throws NullPointerException.
         */
        private Integer callOrderSortType;
        /**
         * Held by reference, not copied, so adding to or removing from the caller's list after
         * construction changes what getReceiverList returns. A null list is accepted.
         */
        private List<ReceiverListBean> receiverList;

        /**
         * In the eleven-argument form, appointType stays 0 and couponId, payPrice and
         * callOrderSortType stay null.
         */
        public ParamBean(String cityName, List<ReceiverListBean> receiverList, String appointmentDate, int deliveryType
                , int tradeChannel, int coordinateType, int deliveryShopId, String cityCode, int isUseInsurance, String cargoPrice
                , String tips) {
            this.cityName = cityName;
            this.receiverList = receiverList;
            this.appointmentDate = appointmentDate;
            this.deliveryType = deliveryType;
            this.tradeChannel = tradeChannel;
            this.coordinateType = coordinateType;
            this.deliveryShopId = deliveryShopId;
            this.cityCode = cityCode;
            this.isUseInsurance = isUseInsurance;
            this.cargoPrice = cargoPrice;
            this.tips = tips;
        }

        /**
         * Adds appointType; couponId, payPrice and callOrderSortType stay null.
         */
        public ParamBean(String cityName, List<ReceiverListBean> receiverList, String appointmentDate, int deliveryType
                , int tradeChannel, int coordinateType, int deliveryShopId, String cityCode, int isUseInsurance, String cargoPrice
                , String tips, int appointType) {
            this.cityName = cityName;
            this.receiverList = receiverList;
            this.appointmentDate = appointmentDate;
            this.deliveryType = deliveryType;
            this.tradeChannel = tradeChannel;
            this.coordinateType = coordinateType;
            this.deliveryShopId = deliveryShopId;
            this.cityCode = cityCode;
            this.isUseInsurance = isUseInsurance;
            this.cargoPrice = cargoPrice;
            this.tips = tips;
            this.appointType = appointType;
        }

        /**
         * Adds couponId; payPrice and callOrderSortType stay null.
         */
        public ParamBean(String cityName, List<ReceiverListBean> receiverList, String appointmentDate, int deliveryType
                , int tradeChannel, int coordinateType, int deliveryShopId, String cityCode, int isUseInsurance, String cargoPrice
                , String tips, int appointType, String couponId) {
            this.cityName = cityName;
            this.receiverList = receiverList;
            this.appointmentDate = appointmentDate;
            this.deliveryType = deliveryType;
            this.tradeChannel = tradeChannel;
            this.coordinateType = coordinateType;
            this.deliveryShopId = deliveryShopId;
            this.cityCode = cityCode;
            this.isUseInsurance = isUseInsurance;
            this.cargoPrice = cargoPrice;
            this.tips = tips;
            this.appointType = appointType;
            this.couponId = couponId;
        }

        /**
         * Adds payPrice. callOrderSortType stays null, so getCallOrderSortType returns null rather
         * than 0.
         */
        public ParamBean(String cityName, List<ReceiverListBean> receiverList, String appointmentDate, int deliveryType
                , int tradeChannel, int coordinateType, int deliveryShopId, String cityCode, int isUseInsurance, String cargoPrice
                , String tips, int appointType, String couponId, String payPrice) {
            this.cityName = cityName;
            this.receiverList = receiverList;
            this.appointmentDate = appointmentDate;
            this.deliveryType = deliveryType;
            this.tradeChannel = tradeChannel;
            this.coordinateType = coordinateType;
            this.deliveryShopId = deliveryShopId;
            this.cityCode = cityCode;
            this.isUseInsurance = isUseInsurance;
            this.cargoPrice = cargoPrice;
            this.tips = tips;
            this.appointType = appointType;
            this.couponId = couponId;
            this.payPrice = payPrice;
        }

        /**
         * Sets all fifteen fields. Like the other forms it takes receiverList second, right after
         * cityName, even though that field is declared last.
         */
        public ParamBean(String cityName, List<ReceiverListBean> receiverList, String appointmentDate, int deliveryType
                , int tradeChannel, int coordinateType, int deliveryShopId, String cityCode, int isUseInsurance, String cargoPrice
                , String tips, int appointType, String couponId, String payPrice, Integer callOrderSortType) {
            this.cityName = cityName;
            this.receiverList = receiverList;
            this.appointmentDate = appointmentDate;
            this.deliveryType = deliveryType;
            this.tradeChannel = tradeChannel;
            this.coordinateType = coordinateType;
            this.deliveryShopId = deliveryShopId;
            this.cityCode = cityCode;
            this.isUseInsurance = isUseInsurance;
            this.cargoPrice = cargoPrice;
            this.tips = tips;
            this.appointType = appointType;
            this.couponId = couponId;
            this.payPrice = payPrice;
            this.callOrderSortType = callOrderSortType;
        }

        public Integer getCallOrderSortType() {
            return callOrderSortType;
        }

        public void setCallOrderSortType(Integer callOrderSortType) {
            this.callOrderSortType = callOrderSortType;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(String payPrice) {
            this.payPrice = payPrice;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public int getAppointType() {
            return appointType;
        }

        public void setAppointType(int appointType) {
            this.appointType = appointType;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public int getIsUseInsurance() {
            return isUseInsurance;
        }

        public void setIsUseInsurance(int isUseInsurance) {
            this.isUseInsurance = isUseInsurance;
        }

        public String getCargoPrice() {
            return cargoPrice;
        }

        public void setCargoPrice(String cargoPrice) {
            this.cargoPrice = cargoPrice;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public int getCoordinateType() {
            return coordinateType;
        }

        public void setCoordinateType(int coordinateType) {
            this.coordinateType = coordinateType;
        }

        public int getDeliveryShopId() {
            return deliveryShopId;
        }

        public void setDeliveryShopId(int deliveryShopId) {
            this.deliveryShopId = deliveryShopId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        /**
         * Returns the stored list itself, so a caller can change the receivers this bean holds.
         * Returns null if no list was supplied.
         */
        public List<ReceiverListBean> getReceiverList() {
            return receiverList;
        }

        public void setReceiverList(List<ReceiverListBean> receiverList) {
            this.receiverList = receiverList;
        }

        public String getAppointmentDate() {
            return appointmentDate;
        }

        public void setAppointmentDate(String appointmentDate) {
            this.appointmentDate = appointmentDate;
        }

        public int getDeliveryType() {
            return deliveryType;
        }

        public void setDeliveryType(int deliveryType) {
            this.deliveryType = deliveryType;
        }

        public int getTradeChannel() {
            return tradeChannel;
        }

        public void setTradeChannel(int tradeChannel) {
            this.tradeChannel = tradeChannel;
        }

        /**
         * Its fields match ReceiverListModel's plus an extra orderNo, but the two are unrelated
         * types, so neither can be passed where the other is expected.
         */
        public static class ReceiverListBean {
            /**
             * Sets every field except orderNo, which stays null until setOrderNo is called.
             */
            public ReceiverListBean(String toAddress, String toAddressDetail, String toLongitude, String toLatitude
                    , String toReceiverName, String toMobile, int goodType, int weight) {
                this.toAddress = toAddress;
                this.toAddressDetail = toAddressDetail;
                this.toLongitude = toLongitude;
                this.toLatitude = toLatitude;
                this.toReceiverName = toReceiverName;
                this.toMobile = toMobile;
                this.goodType = goodType;
                this.weight = weight;
            }

            private String orderNo;
            private String toAddress;
            private String toAddressDetail;
            /**
             * Longitude and latitude are strings, so no numeric format or range is checked. The
             * enclosing ParamBean's coordinateType is a separate int that nothing here ties to
             * these values.
             */
            private String toLongitude;
            private String toLatitude;
            private String toReceiverName;
            private String toMobile;
            /**
             * goodType and weight are unchecked ints. No unit or bound is enforced on weight, and
             * 0 or a negative value is stored as given.
             */
            private int goodType;
            private int weight;

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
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

            public String getToLongitude() {
                return toLongitude;
            }

            public void setToLongitude(String toLongitude) {
                this.toLongitude = toLongitude;
            }

            public String getToLatitude() {
                return toLatitude;
            }

            public void setToLatitude(String toLatitude) {
                this.toLatitude = toLatitude;
            }

            public String getToReceiverName() {
                return toReceiverName;
            }

            public void setToReceiverName(String toReceiverName) {
                this.toReceiverName = toReceiverName;
            }

            public String getToMobile() {
                return toMobile;
            }

            public void setToMobile(String toMobile) {
                this.toMobile = toMobile;
            }

            public int getGoodType() {
                return goodType;
            }

            public void setGoodType(int goodType) {
                this.goodType = goodType;
            }

            public int getWeight() {
                return weight;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }
        }
    }
}
