/*
 * loadResults returns a list of Outcome values wrapping SubmitStatRecordResult, or throws
 * StatsException, which is declared for the whole call.
 */
package com.netflix.games.progression.stats.sync;

import com.netflix.games.Outcome;
import com.netflix.games.progression.stats.StatsException;
import com.netflix.games.progression.stats.SubmitStatRecordResult;

import java.util.List;

public interface StatsLoader {
    List<Outcome<SubmitStatRecordResult, ?>> loadResults() throws StatsException;
}
