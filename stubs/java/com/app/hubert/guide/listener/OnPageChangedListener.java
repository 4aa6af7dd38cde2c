// Stand-in for NewbieGuide (com.app.hubert.guide), which no registry here serves: only the members the app uses.
package com.app.hubert.guide.listener;

public interface OnPageChangedListener {
    void onPageChanged(int page);
}
