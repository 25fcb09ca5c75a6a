/*
 * Passes one AchievementSource to both the AchievementsImpl backend and the AchievementsApiImpl
 * around it, so both layers read the same source.
 */
package com.netflix.games.progression.achievements

import com.netflix.games.config.AchievementConfig
import com.netflix.games.source.AchievementSource
import com.netflix.mediaclient.service.NetflixPlatform

object AchievementsFactory {

    /**
     * Each call builds a new backend and a new API.
     */
    @JvmStatic
    fun create(
        platform: NetflixPlatform,
        config: AchievementConfig,
        source: AchievementSource
    ): AchievementsApi =
        AchievementsApiImpl(
            backend = AchievementsImpl(platform, config, source),
            source = source
        )
}
