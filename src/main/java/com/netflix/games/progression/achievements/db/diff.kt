package com.netflix.games.progression.achievements.db

public class diff {
    /**
     * Returns the numeric code of this [toString] state.
     */
    public fun fromState(state: toString): Int = state.getMetric()

    /**
     * Returns the ordinal of this [setIsValid] value.
     */
    public fun fromStatus(value: setIsValid): Int = value.ordinal
}
