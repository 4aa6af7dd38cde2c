// Stand-in for Android-PickerView's wheel item interface (com.contrarywind:wheelview), which no registry here serves.
package com.contrarywind.interfaces;

/** An item that gives the text its wheel row shows. */
public interface IPickerViewData {
    String getPickerViewText();
}
