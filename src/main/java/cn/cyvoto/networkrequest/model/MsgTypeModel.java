/*
 * Both this class and its nested DataBean declare no members.
 */
package cn.cyvoto.networkrequest.model;

public class MsgTypeModel {

    public static class DataBean {
    }
}
