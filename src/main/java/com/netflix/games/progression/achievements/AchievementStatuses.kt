package com.netflix.games.progression.achievements

/** The status an achievement event names (its `name`) and codes (its `code`). */
typealias AchievementMethod = AchievementStatus

/** The status of a failed unlock, as the batch unlock request names it. */
typealias AchievementError = AchievementStatus

/** The status of a synced achievement, as the sync logs it. */
typealias AchievementSyncStatus = AchievementStatus
