package com.netflix.games.progression.achievements.db

/** An entry's state, as the sync and the batch unlock request name it. */
typealias AchievementStatus = AchievementState
