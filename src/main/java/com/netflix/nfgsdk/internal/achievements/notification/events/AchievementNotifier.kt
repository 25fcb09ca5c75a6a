package com.netflix.nfgsdk.internal.achievements.notification.events

import com.netflix.nfgsdk.internal.progression.achievements.api.AchievementNotificationReporter

/** Told when an achievement notification was shown and when it was tapped (AchievementNotificationManager). */
typealias AchievementNotifier = AchievementNotificationReporter
