package com.netflix.games.social.e

import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.models.SocialPlayer

/* The social notification plugin's names for the notifications' data. */
internal typealias InviteEntry = SocialNotificationData
internal typealias InviteType = NotificationType
internal typealias NotificationData = NotificationsDataWrapper
internal typealias SingleNotificationView = SocialNotificationView
internal typealias GroupNotificationView = BatchedNotificationView
internal typealias NotificationSink = SocialNotificationLogger

internal val InviteEntry.type get() = notificationType
internal val InviteEntry.user get() = socialPlayer
internal val SocialPlayer.name get() = handle
/** What a tap on the notification of one player opens: that player. */
internal val SocialPlayer.badgeCount get() = id

internal val NotificationData.count get() = size
internal val NotificationData.name get() = handle
internal val NotificationData.title get() = description
internal val NotificationData.items get() = originalData

/** Where the social notifications' presentations and taps are logged ([ClNotificationLogger]). */
interface SocialNotificationLogger {
    fun logPresented(appView: AppView, handle: String?, description: String?)
    fun logSelected(appView: AppView, handle: String?, description: String?)

    fun reportShown(appView: AppView, name: String?, title: String?) = logPresented(appView, name, title)
    fun reportClicked(appView: AppView, name: String?, title: String?) = logSelected(appView, name, title)
}
