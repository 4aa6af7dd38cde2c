package cn.cyvoto.commonbase.base;

/**
 * The view side of the presenters: shows a short message to the user.
 */
public interface BaseView {

    void showtoas(String msg);
}
