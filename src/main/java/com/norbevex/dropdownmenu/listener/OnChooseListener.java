package com.norbevex.dropdownmenu.listener;

/**
 * Receives the value a drop-down content reports when the user picks an entry.
 */
public interface OnChooseListener<T> {
    void onChoose(T t);
}
