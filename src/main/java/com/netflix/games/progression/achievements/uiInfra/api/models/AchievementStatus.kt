/*
 * Models an achievement as locked or unlocked and gives every status one shared ordering: unlocked
 * comes before locked, newer unlocks come first, and visible locked entries come before hidden
 * ones.
 */
package com.netflix.games.progression.achievements.uiInfra.api.models

import java.util.Date

sealed interface AchievementStatus : Comparable<AchievementStatus> {
    data class Locked(
        val type: LockType? = LockType.Standard,
        val hidden: Boolean = false
    ) : AchievementStatus {
        override fun compareTo(other: AchievementStatus): Int = compareStatus(other)
    }

    data class Unlocked(
        val unlockedDate: Date?,
        val isNotified: Boolean
    ) : AchievementStatus {
        override fun compareTo(other: AchievementStatus): Int = compareStatus(other)
    }

    /**
     * A negative result means this status sorts first. For two dated unlocks, a later date makes
     * compareTo return 1, and the negation turns that into -1, so the later one comes first.
     */
    fun compareStatus(other: AchievementStatus): Int {
        if (this is Unlocked && other is Locked) {
            return -1
        }
        if (this is Locked && other is Unlocked) {
            return 1
        }
        if (this is Unlocked && other is Unlocked) {
            if (unlockedDate == null && other.unlockedDate == null) {
                return 0
            } else if (unlockedDate == null) {
                // An undated unlock sorts after any dated one.
                return 1
            } else if (other.unlockedDate == null) {
                return -1
            } else {
                return -unlockedDate.compareTo(
                    other.unlockedDate
                )
            }
        }
        if (this is Locked && other is Locked) {
            if (hidden != other.hidden) {
                // non-hidden titles are higher
                return if (!hidden) {
                    -1
                } else {
                    1
                }
            }
        }
        // Locked entries with the same hidden flag compare as equal; their type is never looked
        // at.
        return 0
    }
}
