package com.netflix.games.internal.commands

import com.netflix.games.progression.achievements.db.AchievementDatabaseManager
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.user.UserAgent

// The names AchievementCommands calls, in the form GameFeaturesAgent, the user agent and the
// achievements database declare them.

internal fun GameFeaturesAgent.achievementModule() = achievementsManager

internal val UserAgent.currentProfileGuid: String? get() = getCurrentProfileGuid()

/** The manager deletes one entry of a profile under the name getCount (its deleteEntries inserts). */
internal suspend fun AchievementDatabaseManager.deleteAchievement(profileGuid: String, name: String) =
    getCount(profileGuid, name)

internal fun AchievementDatabaseManager.clearAchievements() = clearDatabase()
