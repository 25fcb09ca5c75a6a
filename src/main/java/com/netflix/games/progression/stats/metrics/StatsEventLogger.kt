/*
 * Turns stat submission, stat fetch, error and database-summary activity into client-logging
 * events, each built and sent at once through Logger.logEvent. The class keeps no state besides
 * the optional session source, whose session id goes into every event, or null when no source was
 * given. Submission and fetch events come in started/completed pairs that share a StatsService
 * value, but nothing here enforces the order in which a caller makes the pair of calls.
 */
package com.netflix.games.progression.stats.metrics

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.mobile.StatEventCompleted
import com.netflix.cl.model.event.discrete.game.mobile.StatEventStarted
import com.netflix.cl.model.event.discrete.game.mobile.SummarizeStatDB
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.StatItem
import com.netflix.cl.model.game.StatsService
import com.netflix.cl.model.game.mobile.StatDbRecord
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.progression.stats.StatItems
import com.netflix.games.progression.stats.category
import com.netflix.games.progression.stats.id
import com.netflix.games.progression.stats.logging.StatsEventLogger as StatsMetricsSink
import com.netflix.games.progression.stats.metrics
import com.netflix.games.progression.stats.unit
import com.netflix.games.progression.stats.db.Stat
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.session.SessionSource

/**
 * Implements the stats logging interface imported under the StatsMetricsSink alias; a null
 * sessionSource is allowed and only blanks the session id field.
 */
internal class StatsEventLogger(private val sessionSource: SessionSource?) : StatsMetricsSink {

    override fun logStart(stat: Stat, submitNow: Boolean) {
        // The submitNow flag picks the service tag, so the start and completed events for one
        // submission match only if the caller passes the same flag to both.
        val service = if (submitNow) StatsService.submitStatNow else StatsService.submitStat
        val startEvent = StatEventStarted(
            StatItems.toItem(stat),
            service,
            stat.category,
            sessionSource?.sessionId(),
            NetflixPlatformProvider.getGameSdkType(),
            null
        )
        Logger.logEvent(startEvent)
    }

    override fun logCompleted(stat: Stat, status: Int, submitNow: Boolean, error: String?) {
        val service = if (submitNow) StatsService.submitStatNow else StatsService.submitStat
        // Carries the stat's metrics as a Long, and the status twice: as its raw number text and
        // as the string ErrorCodes maps it to.
        val completedEvent = StatEventCompleted(
            StatItems.toItem(stat),
            service,
            error,
            null,
            stat.metrics.toLong(),
            status.toString(),
            stat.category,
            ErrorCodes.getErrorString(status),
            null,
            sessionSource?.sessionId(),
            NetflixPlatformProvider.getGameSdkType(),
            null
        )
        Logger.logEvent(completedEvent)
    }

    /**
     * Reports a thrown error as a statsApi error, with the throwable flattened to a stack-trace
     * string so the event holds only text.
     */
    override fun logError(status: Int, error: Throwable, description: String?) {
        Logger.logEvent(
            ErrorOccurred(
                null,
                ErrorType.statsApi,
                description,
                ErrorDetails(
                    ErrorCodes.getErrorString(status),
                    status.toString(),
                    null,
                    Log.getStackTraceString(error),
                    null
                ),
                sessionSource?.sessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    override fun logFetchStarted(statName: String, category: String) {
        // A fetch has no Stat object, so the item is built from the name alone, and the category
        // travels in its own event field instead.
        val statItem = StatItem(statName, null, "")
        Logger.logEvent(
            StatEventStarted(
                statItem,
                StatsService.fetchAggregatedStat,
                category,
                sessionSource?.sessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    override fun logFetchCompleted(statName: String, status: Int, category: String, error: String?) {
        val statItem = StatItem(statName, null, "")
        Logger.logEvent(
            StatEventCompleted(
                statItem,
                StatsService.fetchAggregatedStat,
                error,
                null,
                0L,
                status.toString(),
                category,
                ErrorCodes.getErrorString(status),
                null,
                sessionSource?.sessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /**
     * Builds one summary event from a list of stats. With 120 stats, 50 records are built and the
     * rest are dropped; with an empty list, an event with an empty record array is still logged.
     */
    override fun logStats(stats: List<Stat>) {
        // Only the first 50 stats go into the summary.
        val records = stats
            .take(minOf(stats.size, 50))
            .map {
                // Each record carries the id and value converted to text, together with the unit
                // and the metrics as a Long.
                StatDbRecord(
                    it.id.toString(),
                    StatItem(
                        it.name,
                        it.category,
                        it.value.toString()
                    ),
                    it.unit,
                    it.metrics.toLong()
                )
            }
        Logger.logEvent(
            SummarizeStatDB(
                records.toTypedArray(),
                sessionSource?.sessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }
}
