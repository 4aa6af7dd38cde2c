/*
 * Holds one delivery price quote: estimated, original and discount amounts, service fee, delivery
 * type and code, channel name, distance, status, error text and supplier special dates. Amounts
 * are kept as text and turned into BigDecimal on demand through getBigEstimateMoney and
 * getBigDiscountMoney, which share the private toBig parser. Nothing is cached, so each call
 * reparses whatever the setters last stored.
 */
package com.cydarel.mdd.mymodel;

import cn.cyvoto.commonbase.utils.StringUtils;

import java.math.BigDecimal;
import java.util.List;

public class BillingModel {
    private String deliveryChannelName;
    /**
     * deliveryCode and isSpecialDateBetween are Integer, not int, so they can be null, and
     * unboxing a null one into an int throws NullPointerException.
     */
    private Integer deliveryCode;
    private String deliveryExplain;
    private String deliveryShowDiscount;
    private int deliveryType;
    private String discountMoney;
    private String distance;
    private String errorMsg;
    private String estimateMoney;
    private String icon;
    private Integer isSpecialDateBetween;
    private String originalMoney;
    /**
     * randomAmountType is a bare int code, and no values for it are named in this class.
     */
    private int randomAmountType;
    private String serviceFee;
    private int status;
    /**
     * The special dates list and its description are separate fields set independently. Nothing
     * keeps the two in step.
     */
    private List<String> supplierSpecialDateList;
    private String supplierSpecialDateListDesc;

    public BillingModel() {
    }

    /**
     * This constructor sets only the two amounts, randomAmountType and deliveryCode. deliveryType
     * stays 0 and serviceFee stays null.
     */
    public BillingModel(String estimateMoney, String discountMoney, int randomAmountType, Integer deliveryCode) {
        this.estimateMoney = estimateMoney;
        this.discountMoney = discountMoney;
        this.randomAmountType = randomAmountType;
        this.deliveryCode = deliveryCode;
    }

    /**
     * Same as the four-argument constructor plus deliveryType and serviceFee. All remaining fields
     * start empty.
     */
    public BillingModel(String estimateMoney, String discountMoney, int randomAmountType, Integer deliveryCode, int deliveryType, String serviceFee) {
        this.estimateMoney = estimateMoney;
        this.discountMoney = discountMoney;
        this.randomAmountType = randomAmountType;
        this.deliveryCode = deliveryCode;
        this.deliveryType = deliveryType;
        this.serviceFee = serviceFee;
    }

    public String getDeliveryChannelName() {
        return deliveryChannelName;
    }

    public void setDeliveryChannelName(String deliveryChannelName) {
        this.deliveryChannelName = deliveryChannelName;
    }

    public Integer getDeliveryCode() {
        return deliveryCode;
    }

    public void setDeliveryCode(Integer deliveryCode) {
        this.deliveryCode = deliveryCode;
    }

    public String getDeliveryExplain() {
        return deliveryExplain;
    }

    public void setDeliveryExplain(String deliveryExplain) {
        this.deliveryExplain = deliveryExplain;
    }

    public String getDeliveryShowDiscount() {
        return deliveryShowDiscount;
    }

    public void setDeliveryShowDiscount(String deliveryShowDiscount) {
        this.deliveryShowDiscount = deliveryShowDiscount;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getEstimateMoney() {
        return estimateMoney;
    }

    public void setEstimateMoney(String estimateMoney) {
        this.estimateMoney = estimateMoney;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public Integer getIsSpecialDateBetween() {
        return isSpecialDateBetween;
    }

    public void setIsSpecialDateBetween(Integer isSpecialDateBetween) {
        this.isSpecialDateBetween = isSpecialDateBetween;
    }

    public String getOriginalMoney() {
        return originalMoney;
    }

    public void setOriginalMoney(String originalMoney) {
        this.originalMoney = originalMoney;
    }

    public int getRandomAmountType() {
        return randomAmountType;
    }

    public void setRandomAmountType(int randomAmountType) {
        this.randomAmountType = randomAmountType;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<String> getSupplierSpecialDateList() {
        return supplierSpecialDateList;
    }

    public void setSupplierSpecialDateList(List<String> supplierSpecialDateList) {
        this.supplierSpecialDateList = supplierSpecialDateList;
    }

    public String getSupplierSpecialDateListDesc() {
        return supplierSpecialDateListDesc;
    }

    public void setSupplierSpecialDateListDesc(String supplierSpecialDateListDesc) {
        this.supplierSpecialDateListDesc = supplierSpecialDateListDesc;
    }

    /** estimateMoney as a number, for comparing prices. */
    public BigDecimal getBigEstimateMoney() {
        // Parsed anew on every call, so a later setEstimateMoney is reflected. Text such as "12.5"
        // gives 12.5 with scale 1.
        return toBig(estimateMoney);
    }

    /** discountMoney as a number, for comparing prices. */
    public BigDecimal getBigDiscountMoney() {
        // Compare results from the two getters with compareTo. BigDecimal equals also checks
        // scale, so "5.0" and "5.00" parse to values that compareTo treats as equal but equals
        // does not.
        return toBig(discountMoney);
    }

    /** s as a number, with null or blank text read as zero. */
    private static BigDecimal toBig(String s) {
        // StringUtils.isEmpityStr decides which strings count as empty. For those, ZERO is
        // returned instead of parsing.
        if (StringUtils.isEmpityStr(s)) {
            return BigDecimal.ZERO;
        }
        // trim removes surrounding spaces first, so " 8.00 " parses to 8.00. Text that is still
        // not a plain decimal, such as "8,00" or "free", makes the BigDecimal constructor throw
        // NumberFormatException, which is not caught here.
        return new BigDecimal(s.trim());
    }
}
