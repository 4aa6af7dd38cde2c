package cn.cyvoto.networkrequest.baseview;

/**
 * MVP presenter: a screen attaches itself as the view before sending requests and detaches when
 * it goes away.
 */
public interface BasePresenter<T> {
    void attachView(T view);

    void detachView();
}
