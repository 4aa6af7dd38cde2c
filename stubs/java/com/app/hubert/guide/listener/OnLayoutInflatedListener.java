// Stand-in for NewbieGuide (com.app.hubert.guide), which no registry here serves: only the members the app uses.
package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
