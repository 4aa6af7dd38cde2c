/*
 * Nested classes with no fields or methods at any level.
 */
package cn.cyvoto.networkrequest.model.goodsOrders;

public class GoodsOrdersModel {

    public static class DataEntity {

        public static class ContentEntity {
        }
    }
}
