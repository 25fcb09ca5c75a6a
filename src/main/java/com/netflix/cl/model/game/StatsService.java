/*
 * Three stats service calls, each named by its constant.
 */
package com.netflix.cl.model.game;

public enum StatsService {
    fetchAggregatedStat,
    submitStat,
    submitStatNow
}
