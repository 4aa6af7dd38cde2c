package cn.cyvoto.networkrequest.baseview;

/**
 * Result of one presenter request: Success gets the reply that passed the code check. Screens
 * override error to show a failure message; here it does nothing.
 */
public abstract class BaseViewCallback<T> {
    public abstract void Success(T t);

    public void error(String msg) {
    }
}
