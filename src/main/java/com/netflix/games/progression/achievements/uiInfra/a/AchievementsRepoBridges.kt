package com.netflix.games.progression.achievements.uiInfra.a

import com.netflix.games.progression.achievements.AchievementUiAgentImpl
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.getContext

// The names the screens' repository reads, in the form the agent and the entry declare them.

/** The achievements UI agent of the process, which the screens read. */
internal val GameFeaturesAgent.achievementsSource: AchievementUiAgentImpl get() = AchievementUiAgentImpl.shared(getContext())

internal val AchievementEntry.id: String get() = name

internal val AchievementEntry.unlockedImageUrl: String? get() = unlockedIconUrl

internal val AchievementEntry.lockedImageUrl: String? get() = lockedIconUrl

/** The stat goal of a locked achievement with progress. */
internal val AchievementEntry.progress: Long? get() = statThresholdValue
