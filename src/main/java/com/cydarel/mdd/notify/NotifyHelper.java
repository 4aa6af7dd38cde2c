package com.cydarel.mdd.notify;

import android.service.notification.StatusBarNotification;

/**
 * Passes this app's notification events from NotifyService on to the NotifyListener that is
 * registered, if any.
 */
public class NotifyHelper {
    private static NotifyHelper instance;
    private NotifyListener notifyListener;

    public static synchronized NotifyHelper getInstance() {
        if (instance == null) {
            instance = new NotifyHelper();
        }
        return instance;
    }

    public void setNotifyListener(NotifyListener notifyListener) {
        this.notifyListener = notifyListener;
    }

    public void onRemoved(StatusBarNotification sbn) {
        if (notifyListener != null) {
            notifyListener.onRemovedMessage(sbn);
        }
    }
}
