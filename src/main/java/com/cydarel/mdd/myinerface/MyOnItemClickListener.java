package com.cydarel.mdd.myinerface;

import android.view.View;

/**
 * Row click and long-click of the batch delivery and address lists.
 */
public interface MyOnItemClickListener {
    void onItemClick(View view, int position);

    void onLongItemClick(View view, int position);
}
