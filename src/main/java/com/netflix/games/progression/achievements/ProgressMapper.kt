package com.netflix.games.progression.achievements

import com.netflix.games.progression.achievements.uiInfra.api.models.LockType

/** A locked achievement's progress as the screens show it: the standard lock is the only kind. */
internal object ProgressMapper {
    fun toProgress(progress: Long): LockType = LockType.Standard
}
