package com.netflix.nfgsdk.internal.sdknotification.plugin

import android.content.Context
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import com.netflix.nfgsdk.internal.sdknotification.provider.NotificationProvider
import kotlinx.coroutines.flow.Flow

/**
 * A [NotificationProvider] under the names the social notification source gives its members:
 * [observeValidity] emits when the feature has something to show; [buildNotification] makes the
 * view for it under a key, and the key then tells the plugin the notification was shown
 * ([reportPending]), tapped ([onClicked]) or dismissed ([onDismissed]).
 */
interface NotificationPlugin : NotificationProvider {
    fun observeValidity(): Flow<Unit>
    suspend fun buildNotification(context: Context, key: String): NotificationsView?
    suspend fun reportPending(key: String)
    fun onClicked(context: Context, key: String)
    suspend fun onDismissed(key: String)

    override fun notificationTriggers() = observeValidity()

    override suspend fun createNotification(context: Context, key: String) = buildNotification(context, key)

    override suspend fun onNotificationShown(key: String) = reportPending(key)

    override fun onNotificationClicked(context: Context, key: String) = onClicked(context, key)

    override suspend fun onNotificationRemoved(key: String) = onDismissed(key)
}
