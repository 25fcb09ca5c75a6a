package com.netflix.mediaclient.android.app

import android.content.Context
import com.netflix.fcm.NotificationPermissionChecker
import com.netflix.games.messaging.push.PermissionProvider

/** Gives the push registration what it checks before a token is registered: the notification permission. */
object PreAuthRepositoryProvider {
    fun provide(context: Context): PermissionProvider {
        NotificationPermissionChecker.init(context)
        return PermissionProvider { NotificationPermissionChecker.isPermissionGranted() }
    }
}
