package com.netflix.games.progression.achievements.store

import com.netflix.games.AppContext
import com.netflix.games.progression.achievements.db.AchievementDatabaseManager

/** Where the achievements UI agent's syncs store what the server sends: the achievements database. */
class AchievementStore(internal val database: AchievementDatabaseManager = AchievementDatabaseManager.shared(AppContext.app))
