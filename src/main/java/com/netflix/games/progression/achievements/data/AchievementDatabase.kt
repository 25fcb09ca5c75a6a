package com.netflix.games.progression.achievements.data

/** The achievements database, as [com.netflix.games.progression.achievements.sync.AchievementSync] writes to it. */
typealias AchievementDatabase = com.netflix.games.progression.achievements.db.AchievementRepository
