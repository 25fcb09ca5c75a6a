package com.netflix.games.config

/** The achievements' settings as AchievementsFactory takes them. */
typealias AchievementConfig = com.netflix.games.settings.SdkSettings
