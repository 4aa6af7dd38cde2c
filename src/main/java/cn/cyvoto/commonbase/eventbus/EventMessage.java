package cn.cyvoto.commonbase.eventbus;

/**
 * An event carried over EventBus: a code telling what happened and its data.
 */
public class EventMessage<T> {

    private int code;
    private T data;

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
