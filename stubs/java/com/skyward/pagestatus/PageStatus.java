// Stand-in for PageStatus (com.skyward.pagestatus), which no registry here serves: only the members the app uses.
package com.skyward.pagestatus;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Page-state placeholder: shows a centred message for the state set (the app sets 8, the empty state). */
public class PageStatus extends FrameLayout {
    private static final int STATUS_EMPTY = 8;
    private final TextView message;

    public PageStatus(Context context) {
        this(context, null);
    }

    public PageStatus(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageStatus(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        message = new TextView(context);
        message.setTextColor(Color.GRAY);
        message.setVisibility(GONE);
        addView(message, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setPageStatus(int status) {
        message.setText(status == STATUS_EMPTY ? "暂无数据" : "");
        message.setVisibility(status == STATUS_EMPTY ? VISIBLE : GONE);
    }
}
