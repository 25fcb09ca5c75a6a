package com.netflix.games.progression.achievements.db

public class diff {
    /**
     * Returns the numeric code of this [AchievementState].
     */
    public fun fromState(state: AchievementState): Int = state.code

    /**
     * Returns the ordinal of this [AchievementType] value.
     */
    public fun fromStatus(value: AchievementType): Int = value.ordinal
}
