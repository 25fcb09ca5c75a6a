package com.netflix.nfgsdk.internal.achievements.notifications.api

/** The achievement unlock popups, shown on the current activity while they run. */
interface AchievementNotifications
