package com.netflix.games.progression.achievements.db

/** An entry's state as the screens show it: unlocked or locked, notified, hidden. */
internal object AchievementStates {
    fun isUnlocked(state: AchievementState) = AchievementState.isUnlocked(state)

    /** Whether the player has been told of the unlock (no popup waits for it). */
    fun unlockedDetail(state: AchievementState) = state.code !in AchievementState.notifyUserStates

    /** Whether the locked achievement's details are hidden. */
    fun lockedDetail(state: AchievementState) = state == AchievementState.LOCKED_HIDDEN
}
