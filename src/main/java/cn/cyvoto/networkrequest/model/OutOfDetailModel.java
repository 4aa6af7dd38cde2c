package cn.cyvoto.networkrequest.model;

/**
 * The same bill detail as GoodOrderDetailModel; its nested beans are GoodOrderDetailModel's.
 */
public class OutOfDetailModel extends GoodOrderDetailModel {
}
