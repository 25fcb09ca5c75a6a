package com.netflix.games.progression.achievements.logging

/** The achievement events' logger ([com.netflix.games.progression.achievements.a.AchievementLogger]), as the sync and the list request name it. */
typealias AchievementLogger = com.netflix.games.progression.achievements.a.AchievementEvents
