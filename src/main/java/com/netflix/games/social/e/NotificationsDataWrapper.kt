package com.netflix.games.social.e

import com.netflix.cl.model.AppView

/**
 * Useful data needed for social notifications logging
 *
 * @property size The number of social notifications
 * @property appView The AppView corresponding to the notification view the user is presented
 * @property handle The handle logged with the notification events
 * @property description The description logged with the notification events
 * @property originalData The wrapped social notifications data
 */
internal data class NotificationsDataWrapper(
    val size: Int,
    val appView: AppView,
    val handle: String?,
    val description: String,
    val originalData: List<SocialNotificationData>
)
