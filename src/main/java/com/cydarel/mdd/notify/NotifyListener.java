/*
 * Receives notifications as they are posted or removed, each through two overloads.
 */
package com.cydarel.mdd.notify;

import android.service.notification.StatusBarNotification;

/**
 * 通知类消息的监听接口
 */
public interface NotifyListener {
    void onReceiveMessage(StatusBarNotification sbn);

    /**
     * The overload that gets only an int code, without the notification itself.
     */
    void onReceiveMessage(int code);

    void onRemovedMessage(StatusBarNotification sbn);

    void onRemovedMessage(int code);
}
