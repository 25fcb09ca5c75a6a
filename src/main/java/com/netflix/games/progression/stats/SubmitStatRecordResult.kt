package com.netflix.games.progression.stats

/**
 * A submitted record and the stat's aggregate after it.
 */
public data class SubmitStatRecordResult(
    public val record: StatRecord,
    public val aggregate: AggregatedStat?,
)
