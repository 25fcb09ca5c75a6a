package com.netflix.nfgsdk.internal.achievements.notification.popup.view

/** The achievement notification's view, as AchievementNotificationManager names it. */
typealias AchievementNotificationView = com.netflix.nfgsdk.internal.progression.achievements.ui.notifications.AchievementNotificationView
