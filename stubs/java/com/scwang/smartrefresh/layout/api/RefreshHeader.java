// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh), which no registry here serves: only the members the app uses.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** A view shown above the content while pulling down and refreshing. */
public interface RefreshHeader {
    View getView();
}
