/*
 * Marks a list item with a layout type, so the multi-type adapter can choose a layout for it.
 */
package com.cydarel.mdd.mymodel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TestLayoutBean  implements MultiItemEntity {
    public static final int EDIT = 0;
    public static final int CHECK = 1;
    public static final int SELECT = 2;
    private int fieldType;
    public TestLayoutBean(int fieldType){
        this.fieldType=fieldType;
    }
    /**
     * Returns the value given to the constructor unchecked, normally EDIT, CHECK or SELECT, which
     * are 0, 1 and 2.
     */
    @Override
    public int getItemType() {
        return fieldType;
    }
}
