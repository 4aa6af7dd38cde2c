/*
 * Holds an int code, a message and a data value typed as Object, so whatever is put in data must
 * be cast or checked by the caller before use.
 */
package cn.cyvoto.networkrequest.model;

public class LoginModel {
    private int code;
    private Object data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
