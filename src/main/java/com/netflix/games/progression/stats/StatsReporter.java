/*
 * record takes a StatRecord with no reply, while submit and fetchAggregate answer through a
 * Callback.
 */
package com.netflix.games.progression.stats;

import com.netflix.games.Callback;

public interface StatsReporter {
    void record(StatRecord statRecord);

    void submit(StatRecord statRecord, Callback<SubmitStatRecordResult> callback);

    void fetchAggregate(String statName, Callback<AggregatedStat> callback);
}
