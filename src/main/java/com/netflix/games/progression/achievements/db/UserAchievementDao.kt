/*
 * Defines suspend-based access to stored per-user achievement entries, looked up by user id and
 * achievement id, with each state held as an integer code. Implementations supply the lookups, the
 * single-entry state writes, a plain insert and the Flow observers. The default methods build on
 * these: they fill in preset state-code lists, repeat single-entry writes over a list, and merge
 * incoming entries with stored ones before one batch insert.
 */
package com.netflix.games.progression.achievements.db

import kotlinx.coroutines.flow.Flow

interface UserAchievementDao {
    suspend fun getAchievement(
        userId: String,
        achievementId: String,
    ): AchievementEntry?

    suspend fun getAchievements(
        userId: String,
        achievementIds: List<String>,
    ): List<AchievementEntry>

    suspend fun loadAchievements(
        userId: String,
        codes: List<Int>,
    ): List<AchievementEntry>

    suspend fun fetchAchievements(
        userId: String,
        codes: List<Int>,
    ): List<AchievementEntry>

    suspend fun queryAchievements(
        userId: String,
        codes: List<Int>,
    ): List<AchievementEntry>

    /**
     * These no-code overloads use preset AchievementState lists: pending states here, every
     * state's code at 35, and notify-user states at 38.
     */
    suspend fun loadAchievements(userId: String): List<AchievementEntry> =
        loadAchievements(userId, AchievementState.pendingStates)

    suspend fun fetchAchievements(userId: String): List<AchievementEntry> =
        fetchAchievements(userId, AchievementState.entries.map { it.code })

    suspend fun queryAchievements(userId: String): List<AchievementEntry> =
        queryAchievements(userId, AchievementState.notifyUserStates)

    suspend fun getUserIds(): List<String>

    suspend fun hasAny(): Boolean

    suspend fun getState(
        userId: String,
        achievementId: String,
    ): Int

    suspend fun updateState(
        userId: String,
        achievementId: String,
        state: Int,
    )

    suspend fun setState(
        userId: String,
        achievementId: String,
        state: Int,
    )

    suspend fun insert(vararg achievementEntries: AchievementEntry)

    fun observeCountForUser(userId: String): Flow<Int>

    /**
     * By default, only unlocked-state codes are counted.
     */
    fun observeCountByCodes(
        userId: String,
        codes: List<Int> = AchievementState.unlockedStates,
    ): Flow<Int>

    fun observeAchievements(
        userId: String,
        codes: List<Int> = AchievementState.entries.map { it.code },
    ): Flow<List<AchievementEntry>>

    /**
     * secondCodes defaults to the unlocked states and thirdCodes to the locked states, so callers
     * usually pass only codes.
     */
    fun observeFilteredAchievements(
        userId: String,
        codes: List<Int>,
        secondCodes: List<Int> = AchievementState.unlockedStates,
        thirdCodes: List<Int> = AchievementState.lockedStates,
    ): Flow<List<AchievementEntry>>

    /**
     * Inserts the entries, merging each one with a stored entry in a different state:
     * the more advanced state wins, the counters take the larger value and the locked sort order
     * is taken from the incoming entry.
     */
    suspend fun insertMerged(achievementEntries: Array<AchievementEntry>) {
        // Merged entries are gathered here so that insert runs once with all of them.
        val updated: MutableList<AchievementEntry> = mutableListOf<AchievementEntry>()
        for (achievement: AchievementEntry in achievementEntries) {
            val existingAchievement: AchievementEntry? = getAchievement(achievement.profileGuid, achievement.id)
            // With no stored entry, or a stored entry with the same state code, the incoming entry
            // is written unchanged and its counters are not compared.
            if (existingAchievement != null && existingAchievement.state.code != achievement.state.code) {
                // Equal codes never reach here, so the higher code wins. For example, incoming
                // code 3 over stored code 1 keeps the incoming entry, and retry counts 2 and 5
                // merge to 5.
                val mergedAchievement: AchievementEntry = if (achievement.state.code >= existingAchievement.state.code) {
                    achievement.copy(
                        unlockRetryCount = achievement.unlockRetryCount.coerceAtLeast(existingAchievement.unlockRetryCount),
                        notifyRetryCount = achievement.notifyRetryCount.coerceAtLeast(existingAchievement.notifyRetryCount),
                        lockedSortOrder = achievement.lockedSortOrder,
                    )
                } else {
                    // The stored entry keeps its state and other fields, but its lockedSortOrder
                    // is still replaced by the incoming one.
                    existingAchievement.copy(
                        unlockRetryCount = achievement.unlockRetryCount.coerceAtLeast(existingAchievement.unlockRetryCount),
                        notifyRetryCount = achievement.notifyRetryCount.coerceAtLeast(existingAchievement.notifyRetryCount),
                        lockedSortOrder = achievement.lockedSortOrder,
                    )
                }
                updated.add(mergedAchievement)
            } else {
                updated.add(achievement)
            }
        }

        // An empty input array still calls insert, with no entries.
        insert(*updated.toTypedArray())
    }

    /**
     * Each entry is written by its own updateState call, keyed by the userId argument rather than
     * the entry's profileGuid; an empty list makes no calls.
     */
    suspend fun updateStates(
        userId: String,
        achievements: List<AchievementEntry>,
        state: Int,
    ) {
        for (achievement: AchievementEntry in achievements) {
            updateState(userId, achievement.id, state)
        }
    }

    /**
     * This mirrors updateStates, but goes through setState for each entry.
     */
    suspend fun setStates(
        userId: String,
        achievements: List<AchievementEntry>,
        state: Int,
    ) {
        for (achievement: AchievementEntry in achievements) {
            setState(userId, achievement.id, state)
        }
    }

    suspend fun markUnlockedLocally(
        userId: String,
        achievements: List<AchievementEntry>,
    ) {
        // This goes through updateState, while markUnlockedAwaitingNotify uses setState; any
        // difference between the two comes from the implementation.
        updateStates(userId, achievements, AchievementState.UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK.code)
    }

    suspend fun markUnlockedAwaitingNotify(
        userId: String,
        achievements: List<AchievementEntry>,
    ) {
        setStates(userId, achievements, AchievementState.UNLOCKED_AWAIT_SERVER_NOTIFY.code)
    }
}
