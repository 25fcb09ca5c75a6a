package com.netflix.nfgsdk.internal.sdknotification

import android.app.Activity
import android.content.Context
import com.netflix.nfgsdk.internal.sdknotification.model.SdkNotification
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationPopup
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView

// The names SdkNotificationManager calls a notification source and its popup by, in the form
// NotificationProvider and NotificationPopup declare them.

internal fun SdkNotification.events() = notificationTriggers()

internal suspend fun SdkNotification.createView(context: Context, key: String) = createNotification(context, key)

internal fun SdkNotification.handleClick(activity: Activity, key: String) = onNotificationClicked(activity, key)

internal suspend fun SdkNotification.markShown(key: String) = onNotificationShown(key)

/** The popup's time is over: the source hears that its notification went. */
internal suspend fun SdkNotification.awaitDismissed(key: String) = onNotificationRemoved(key)

internal suspend fun NotificationPopup.show(activity: Activity, view: NotificationsView, onShown: suspend () -> Unit) =
    showNotification(activity, view, onShown)

/** The popup's exit animation, waited out before the next notification shows. */
internal fun NotificationPopup.duration(): Long = animTimeMs.toLong()
