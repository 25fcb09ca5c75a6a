package com.netflix.games.progression.achievements.uiInfra.api

/** A stored achievement, as the sync's event task reads it. */
typealias Achievement = com.netflix.games.progression.achievements.db.CachedAchievement
