package com.netflix.nfgsdk.internal.sdknotification.provider

import android.content.Context
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import kotlinx.coroutines.flow.Flow

/**
 * A feature's in-SDK notifications: [notificationTriggers] emits when it has something to show;
 * [createNotification] makes the view for it under a key, which then tells the provider the
 * notification was shown, tapped or removed.
 */
interface NotificationProvider {
    fun notificationTriggers(): Flow<Unit>

    suspend fun createNotification(context: Context, key: String): NotificationsView?

    suspend fun onNotificationShown(key: String)

    fun onNotificationClicked(context: Context, key: String)

    suspend fun onNotificationRemoved(key: String)
}
