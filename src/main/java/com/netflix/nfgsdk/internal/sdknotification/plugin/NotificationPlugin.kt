package com.netflix.nfgsdk.internal.sdknotification.plugin

import android.content.Context
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import kotlinx.coroutines.flow.Flow

/**
 * A feature's in-SDK notifications: [observeValidity] emits when the feature has something to show;
 * [buildNotification] makes the view for it under a key, and the key then tells the plugin the
 * notification was shown ([reportPending]), tapped ([onClicked]) or dismissed ([onDismissed]).
 */
interface NotificationPlugin {
    fun observeValidity(): Flow<Unit>
    suspend fun buildNotification(context: Context, key: String): NotificationsView?
    suspend fun reportPending(key: String)
    fun onClicked(context: Context, key: String)
    suspend fun onDismissed(key: String)
}
