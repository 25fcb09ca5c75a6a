package com.netflix.games.progression.stats

import com.netflix.games.Callback

/**
 * Player stats: submit values, read the aggregate the server keeps.
 */
public interface StatsApi {
    public fun getAggregatedStat(statName: String, callback: Callback<AggregatedStat>)

    public fun submitStat(statRecord: StatRecord)

    public fun submitStatNow(statRecord: StatRecord, callback: Callback<SubmitStatRecordResult>)
}
