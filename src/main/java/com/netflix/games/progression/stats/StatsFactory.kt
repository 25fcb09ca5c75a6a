package com.netflix.games.progression.stats

import com.netflix.cl.model.game.StatItem
import com.netflix.games.BatchResult
import com.netflix.games.NetflixResult
import com.netflix.games.ResultHolder
import com.netflix.games.internal.Clock
import com.netflix.games.progression.stats.db.Stat
import com.netflix.games.progression.stats.db.StatsDatabaseManager
import com.netflix.games.progression.stats.logging.StatsEventLogger
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import java.util.UUID

/** Makes the stored [Stat] of a submitted record; its unique key is the request id of the submit. */
internal object StatsFactory {
    /** A stat is sent again after an unavailable server at most this many times. */
    private const val MAX_RETRIES = 3

    fun newRequestId(): String = UUID.randomUUID().toString()

    fun createStat(statRecord: StatRecord, profileGuid: String): Stat =
        Stat(newRequestId(), profileGuid, statRecord.name, statRecord.value, Clock.currentTimeMillis())

    fun canRetry(stat: Stat): Boolean = stat.retries < MAX_RETRIES
}

/** A submit's failure with the SDK error code it reports. */
internal class StatsException(val code: Int, message: String, cause: Throwable? = null) : Exception(message, cause)

internal object StatRecordMapper {
    fun toRecord(stat: Stat): StatRecord = StatRecord(stat.name, stat.value)

    fun errorResults(code: Int, stats: List<Stat>, requestId: String): List<BatchResult<SubmitStatRecordResult>> =
        stats.map { BatchResult(NetflixResult.withError(code), requestId) }
}

internal object StatItems {
    fun toItem(stat: Stat): StatItem = StatItem(stat.name, stat.category, stat.value.toString())
}

/** The request id of a submit is the stat's unique key. */
internal val Stat.requestId: String get() = uniqueKey

// The names the stats logging reads from a stored stat.
internal val Stat.category: String get() = uniqueKey
internal val Stat.id: Long get() = timestamp
internal val Stat.unit: String get() = profileGuid
internal val Stat.metrics: Int get() = retries

/** The id a result was reported with. */
internal val <T> ResultHolder<T>.extra: String? get() = traceId

internal val UserAgent.currentProfileGuid: String? get() = getCurrentProfileGuid()
internal val UserAgent.allProfiles: Array<UserProfile>? get() = getAllProfiles()

// The stats store (StatsDatabaseManager) and the stats log (logging.StatsEventLogger) under the
// names StatsManager calls them by.
internal fun StatsDatabaseManager.getPending(profileGuid: String): List<Stat> = getStatsBatch(profileGuid)
internal fun StatsDatabaseManager.insert(stat: Stat) = insertStat(stat)
internal fun StatsDatabaseManager.delete(stat: Stat): Int = deleteStat(stat)
internal fun StatsDatabaseManager.requeue(stat: Stat) = incrementRetries(stat)
internal fun StatsDatabaseManager.storedProfileGuids(): List<String> = getProfileGuids()
internal fun StatsDatabaseManager.deleteFor(profileGuid: String): List<Stat> = getStats(profileGuid)
internal fun StatsDatabaseManager.deleteAll(stats: List<Stat>) = deleteStats(stats)

internal fun StatsEventLogger.recordSubmit(stat: Stat, submitNow: Boolean) = logStart(stat, submitNow)
internal fun StatsEventLogger.recordResult(stat: Stat, status: Int, submitNow: Boolean, callerGuid: String?) =
    logCompleted(stat, status, submitNow, callerGuid)
internal fun StatsEventLogger.recordError(status: Int, error: Throwable, callerGuid: String?) =
    logError(status, error, callerGuid)
internal fun StatsEventLogger.recordAggregate(statName: String, requestId: String) = logFetchStarted(statName, requestId)
internal fun StatsEventLogger.recordAggregateResult(statName: String, status: Int, requestId: String, extra: String?) =
    logFetchCompleted(statName, status, requestId, extra)

internal val SubmitStatRecordResult.submittedStat: StatRecord get() = record
