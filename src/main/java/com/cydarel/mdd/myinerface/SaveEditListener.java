package com.cydarel.mdd.myinerface;

import com.cydarel.mdd.mymodel.BatchModel;

/**
 * A batch row's edited quantities, handed back to the screen that owns the list.
 */
public interface SaveEditListener {
    void SaveEdit(int position, BatchModel batchModel);
}
