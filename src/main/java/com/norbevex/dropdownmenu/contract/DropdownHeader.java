package com.norbevex.dropdownmenu.contract;

import android.view.View;

/**
 * The bar a drop-down menu hangs from: tapping it opens or closes the menu, and the menu tells it
 * when it opens and closes.
 */
public interface DropdownHeader {
    View getHeaderView();

    void onOpen();

    void onClose();
}
