/*
 * A code and msg pair of strings, with the same shape as CodeAndMsg but an unrelated type.
 */
package cn.cyvoto.networkrequest.model;

public class CheckPhoneModel {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
