package com.netflix.games.progression.stats

/**
 * The server's aggregate of all values submitted for the stat [name].
 */
public data class AggregatedStat(
    public val name: String,
    public val value: Long,
)
