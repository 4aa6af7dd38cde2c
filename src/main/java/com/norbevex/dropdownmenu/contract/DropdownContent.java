package com.norbevex.dropdownmenu.contract;

import android.view.View;

import com.norbevex.dropdownmenu.listener.OnChooseListener;

/**
 * The body of a drop-down menu. The view is built each time the menu opens; the content calls the
 * listener with the chosen value, which also closes the menu.
 */
public interface DropdownContent<T> {
    View onCreateDropdownView(OnChooseListener<T> listener);
}
