package com.netflix.games.source

/** The log that AchievementsFactory hands both the achievements API and its service. */
typealias AchievementSource = com.netflix.games.logging.Logger
