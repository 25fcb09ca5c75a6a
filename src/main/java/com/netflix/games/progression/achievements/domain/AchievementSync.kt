package com.netflix.games.progression.achievements.domain

import com.netflix.games.config.GameConfig
import com.netflix.games.progression.achievements.db.AchievementDatabaseManager
import com.netflix.games.progression.achievements.store.AchievementStore
import com.netflix.games.progression.achievements.syncer.AchievementSyncer
import java.util.Locale

/** The sync of a profile's achievements that the UI agent runs at sign-in, profile change and network return. */
internal object AchievementSync {
    /** Offline, nothing is synced: the agent tries again when the network returns. */
    suspend fun syncProfile(
        profileGuid: String?,
        database: AchievementDatabaseManager,
        syncer: AchievementSyncer,
        store: AchievementStore,
        locale: Locale,
        gameConfig: GameConfig,
    ) {
        if (profileGuid != null && gameConfig.isReady()) syncer.sync()
    }
}
