package com.netflix.nfgsdk.internal.sdknotification.display;

import android.content.Context;

import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Notification functions used by calling code.
 */
public interface NotificationDisplay {

    /**
     * Only show is a plain call. dismiss, createPopup and markRead are Kotlin suspend functions
     * seen from Java, taking a Continuation and returning Object.
     */
    void show(Context context, String notificationId);

    /**
     * Dismisses the given notification.
     *
     * @param notificationId The notification to dismiss
     */
    Object dismiss(String notificationId, Continuation<? super Unit> continuation);

    Object createPopup(
        Context context,
        String content,
        Continuation<? super NotificationsView> continuation
    );

    Object markRead(String content, Continuation<? super Unit> continuation);

    /**
     * Each emission is Unit and carries no notification data.
     */
    Flow<Unit> notifications();
}
