package com.netflix.games.progression.achievements.db

/** A stored entry as the repository reads it back: its id and its state. */
class CachedAchievement(private val entry: AchievementEntry) {
    fun id(): String = entry.name

    fun details(): AchievementState = entry.state
}

/** Whether a stored state counts as unlocked for the game's achievement list. */
object AchievementEntryMapper {
    fun toDetails(state: AchievementState): Boolean = state.code in AchievementState.unlockedStates
}
