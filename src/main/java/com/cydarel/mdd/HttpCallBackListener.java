/*
 * Callback contract reporting either a failure exception or a finished Bitmap.
 */
package com.cydarel.mdd;

import android.graphics.Bitmap;

public interface HttpCallBackListener {
    void onError(Exception exc);

    void onFinish(Bitmap bitmap);
}
