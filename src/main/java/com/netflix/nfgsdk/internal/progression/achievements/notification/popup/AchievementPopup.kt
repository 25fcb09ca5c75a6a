package com.netflix.nfgsdk.internal.progression.achievements.notification.popup

import com.netflix.nfgsdk.internal.progression.achievements.ui.notifications.AchievementNotificationPopup

/** The notification popup under the name the presenter shows it by. */
internal typealias AchievementPopup = AchievementNotificationPopup
