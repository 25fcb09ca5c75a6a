package com.netflix.nfgsdk.internal.progression.achievements.notification

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus

// The model's fields as the presenter and the events read them: the id, the status, and the title
// and image the events' metadata carries.
internal fun Achievement.name(): String = achievementId

internal fun Achievement.status(): AchievementStatus = status

internal fun Achievement.trackingId(): String = localizedTitle

internal fun Achievement.trackingName(): String = imageUrl.orEmpty()
