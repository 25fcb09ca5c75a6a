package com.netflix.games.progression.stats

/**
 * One value the game submits for the stat [name].
 */
public data class StatRecord(
    public val name: String,
    public val value: Long,
)
