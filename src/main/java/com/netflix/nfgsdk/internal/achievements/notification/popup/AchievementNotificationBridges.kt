/*
 * Extension functions that let AchievementNotificationManager call the achievements repo, the
 * achievement model, the achievements screen and the notifier by its own names. Each one forwards
 * straight to a single existing member with the same arguments.
 */
package com.netflix.nfgsdk.internal.achievements.notification.popup

import android.content.Context
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.nfgsdk.internal.achievements.notification.events.AchievementNotifier
import com.netflix.mediaclient.ui.achievements.AchievementsActivity

// The names AchievementNotificationManager calls, in the form the achievements repo, its model
// and the achievements screen declare them.

internal suspend fun AchievementsRepo.markAchievementsSeen(ids: List<String>) = markAsSeen(ids)

internal fun Achievement.name(): String = displayName()

/**
 * In this body, id resolves to the model's own id property and not to this function, so the call
 * does not recurse.
 */
internal fun Achievement.id(): String = id

/**
 * The key is passed by the parameter name netflixActivitySessionKey, so this call resolves to the
 * companion's own member and not back to this extension.
 */
internal fun AchievementsActivity.Companion.startAchievementsActivity(context: Context, recentAchievementIds: List<String>, sessionKey: String) =
    startAchievementsActivity(context, recentAchievementIds, netflixActivitySessionKey = sessionKey)

internal fun AchievementNotifier.onAchievementsShown(achievements: List<Achievement>) = onShown(achievements)

internal fun AchievementNotifier.onAchievementsClicked(achievements: List<Achievement>) = onSelected(achievements)
