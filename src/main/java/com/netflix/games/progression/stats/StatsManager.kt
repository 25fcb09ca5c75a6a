/*
 * Stores game stats in a local database per profile, sends them in batches while that profile is
 * current, and fetches aggregated stat values. Submissions are written and flushed on a
 * single-thread coroutine scope: flushPending starts sendStats, whose batch results go through
 * finishSubmitStat, which deletes the row and reports the outcome. submitStatNow also keeps a
 * callback and a timeout timer in pendingCallbacks, which the batch results, the timer and the
 * logout or profile-change cleanup all read and remove from. userAgent stays null until platform
 * initialization reports back; that event also registers the user listener, and network
 * availability starts further flushes.
 */
package com.netflix.games.progression.stats

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.net.NetworkRequest
import com.netflix.games.Callback
import com.netflix.games.CallbackResult
import com.netflix.games.NetflixResult
import com.netflix.games.performance.crashreporting.CrashReporterFactory as CrashReporting
import com.netflix.games.progression.stats.db.Stat
import com.netflix.games.progression.stats.db.StatsDatabase
import com.netflix.games.progression.stats.db.StatsDatabaseManager as StatsStorage
import com.netflix.games.progression.stats.remote.StatsAggregator
import com.netflix.games.progression.stats.remote.StatsBatcher
import com.netflix.games.progression.stats.logging.StatsEventLogger as StatsTelemetry
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.InitializationListener
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.SimpleUserStatusListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.nfgsdk.internal.storage.encryption.DatabaseEncryption as NfgSession
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * timeoutMs bounds how long getAggregatedStat and submitStatNow wait before answering with -6.
 * databaseFactory, when given, is passed to the storage. aggregatorFactory builds a new aggregator
 * from the current userAgent on each fetch.
 */
internal class StatsManager(
    private val metrics: StatsTelemetry,
    context: Context,
    platform: NetflixPlatform,
    private val timeoutMs: Long = 30_000,
    databaseFactory: ((NfgSession, String) -> StatsDatabase)? = null,
    private val aggregatorFactory: (UserAgent) -> StatsAggregator = { userAgent ->
        StatsAggregator(userAgent)
    },
) : StatsApi {
    // pending callbacks of submitStatNow, keyed by the stat's request id
    private val pendingCallbacks: ConcurrentHashMap<String, QueuedCallback> = ConcurrentHashMap()

    // Reports any exception that escapes a coroutine on scope with code -1 and no request id, so
    // one failed launch is logged instead of thrown.
    private val exceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(
                context: CoroutineContext,
                exception: Throwable,
            ) {
                this@StatsManager.handleException(-1, exception as Exception, null)
            }
        }

    // All scope coroutines share this single thread, so inserts, flushes and deletes run one after
    // another in launch order, and none of them suspends partway.
    private val dispatcher: ExecutorCoroutineDispatcher =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    // SupervisorJob keeps one failed child from cancelling the other children of scope.
    private val scope: CoroutineScope = CoroutineScope(dispatcher + SupervisorJob() + exceptionHandler)
    // Holds at most one flush job per profile guid. flushPending replaces the entry, and sendStats
    // removes it when its loop ends.
    private val pendingJobs: MutableMap<String, Job> = ConcurrentHashMap()
    val storage: StatsStorage =
        if (databaseFactory != null) {
            StatsStorage(context, metrics, databaseFactory)
        } else {
            StatsStorage(context, metrics)
        }
    private val networkCallback: ConnectivityManager.NetworkCallback

    // Set by InitListener. Until then validateProfile answers -2, and the network listener has no
    // profile to flush.
    var userAgent: UserAgent? = null
    // Assigned in registerUserListener, which runs only after initialization has set userAgent.
    lateinit var userStatusListener: UserStatusListener

    // Registers for networks that have internet capability over Wi-Fi or cellular. Each
    // onAvailable then flushes the current profile's pending rows.
    init {
        platform.addInitializationListener(InitListener())
        networkCallback = NetworkListener()
        val request =
            NetworkRequest
                .Builder()
                .addCapability(NET_CAPABILITY_INTERNET)
                .addTransportType(TRANSPORT_WIFI)
                .addTransportType(TRANSPORT_CELLULAR)
                .build()
        val connectivityManager: ConnectivityManager = context.getSystemService(ConnectivityManager::class.java)
        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    // Checks the profile first and returns its code on the main thread. Otherwise it starts a
    // timeout timer, flushes pending stats, and fetches on scope. The flush job is queued on the
    // same single thread before the fetch, so it runs first.
    override fun getAggregatedStat(statName: String, callback: Callback<AggregatedStat>) {
        val uuid = StatsFactory.newRequestId()
        // The callback is taken and cleared in one step before dispatch. Whichever of the timer and
        // the fetch comes second finds null and skips dispatch.
        val callbackRef: AtomicReference<Callback<AggregatedStat>?> = AtomicReference(callback)
        metrics.recordAggregate(statName, uuid)
        validateProfile(null)?.let { errorCode ->
            val result = NetflixResult.withError<AggregatedStat>(errorCode)
            // dispatch on the main thread for callers
            MainScope().launch {
                callback.onResult(result)
            }
            metrics.recordAggregateResult(statName, errorCode, uuid, null)
            return
        }
        val timer = Timer()
        // Fires once after timeoutMs, 30000 ms by default. It answers -6 only if the fetch has not
        // already taken the callback.
        timer.schedule(
            object : TimerTask() {
                override fun run() {
                    callbackRef.getAndSet(null)?.let { outstandingCallback ->
                        dispatchCallback(outstandingCallback, NetflixResult.withError(-6))
                    }
                    // leave `extra` as null
                    metrics.recordAggregateResult(statName, -6, uuid, null)
                }
            },
            timeoutMs,
        )

        // validateProfile has already returned for a missing agent or profile, so the !! fails
        // only if the profile is cleared in between. The catch then logs it and the fetch still
        // runs.
        try {
            // stats might be in the queue, try to flush the pending queue for this profile
            flushPending(userAgent?.currentProfileGuid!!)
        } catch (e: Exception) {
            Log.d("nf_stats", "Failed to flush stats queue before fetching aggregated stat $statName", e)
        }

        scope.launch {
            Log.d("nf_stats", "getAggregatedStat start")
            val result: CallbackResult<AggregatedStat> =
                try {
                    // Any aggregator failure becomes error -1 with no extra and is reported
                    // together with the request id.
                    aggregatorFactory(userAgent!!).aggregate(statName, uuid)
                } catch (e: Exception) {
                    Log.d("nf_stats", "Failed to fetch aggregated Stat $statName", e)
                    handleException(-1, e, uuid)
                    CallbackResult(NetflixResult.withError(-1), null)
                }
            callbackRef.getAndSet(null)?.let {
                dispatchCallback(it, result.result)
            }
            // Stops the timeout task if it has not fired yet. When the fetch finishes first, this
            // keeps the caller from receiving a second answer.
            timer.cancel()
            // A missing error code is recorded as 0, meaning success.
            metrics.recordAggregateResult(
                statName,
                result.result.error?.code ?: 0,
                uuid,
                result.extra,
            )
            Log.d("nf_stats", "getAggregatedStat end")
        }
    }

    // Without a profile, the stat is only logged with validateProfile's code (-2 or -3) and is
    // never stored. With a profile, it is inserted and then flushed on scope.
    override fun submitStat(statRecord: StatRecord) {
        Log.d("nf_stats", "submitStat(\"${statRecord.name}\", ${statRecord.value})")
        val profileGuid = userAgent?.currentProfileGuid
        // The text "null" only labels the stat for logging when no profile is set, because such a
        // stat is not stored.
        val stat = StatsFactory.createStat(statRecord, profileGuid ?: "null")
        metrics.recordSubmit(stat, false)
        if (profileGuid == null) {
            logSubmitResult(validateProfile(null), stat, false, null)
        } else {
            scope.launch {
                writeStat(stat)
                flushPending(profileGuid)
            }
        }
    }

    override fun submitStatNow(
        statRecord: StatRecord,
        callback: Callback<SubmitStatRecordResult>,
    ) {
        Log.d("nf_stats", "submitStatNow(\"${statRecord.name}\", ${statRecord.value})")
        val profileGuid = userAgent?.currentProfileGuid
        val stat = StatsFactory.createStat(statRecord, profileGuid ?: "null")
        metrics.recordSubmit(stat, true)
        if (profileGuid == null) {
            // profileGuid is null here, so validateProfile returns -2 or -3 and never null.
            val errorCode = validateProfile(null)!!
            val result = NetflixResult.withError<SubmitStatRecordResult>(errorCode)
            logAndInvokeCallback(CallbackResult(result, null), stat, true, callback)
        } else {
            val requestId = stat.requestId
            val timer = Timer("callbackTimer")
            val timerTask =
                object : TimerTask() {
                    // On timeout, the stat is finished with -6. If the row was already deleted,
                    // finishSubmitStat finds nothing and reports nothing.
                    override fun run() {
                        Log.d("nf_stats", "Callback timer timed out ")
                        pendingCallbacks[requestId]?.let { queued ->
                            // leave `extra` as null
                            finishSubmitStat(
                                CallbackResult(NetflixResult.withError(-6, "Callback timer timed out "), null),
                                queued.stat,
                            )
                        }
                        timer.cancel()
                    }

                    // finishSubmitStat and cleanupPendingCallbacks cancel only the task.
                    // Cancelling the Timer here as well ends its thread.
                    override fun cancel(): Boolean {
                        timer.cancel()
                        return super.cancel()
                    }
                }
            timer.schedule(timerTask, timeoutMs)
            // The callback is registered before the write is launched, so sendStats can find it by
            // request id when the batch result arrives.
            pendingCallbacks[stat.requestId] = QueuedCallback(callback, stat, timerTask)
            Log.d("nf_stats", "Adding queued callback for requestUuid ${stat.requestId}")
            scope.launch {
                writeStat(stat)
                flushPending(profileGuid)
            }
        }
    }

    // registerUserListener relies on userAgent!!, so it must run after the assignment.
    private inner class InitListener : InitializationListener {
        override fun onInitialized(agent: UserAgent) {
            userAgent = agent
            Log.d("nf_stats", "onInitialized")
            registerUserListener()
        }

        override fun onInitializationFailed(status: Status) {
            Log.e("nf_stats", "onInitializationFailed $status")
        }
    }

    private inner class NetworkListener : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            Log.d("nf_stats", "NetworkCallback onAvailable")
            userAgent?.currentProfileGuid?.let { profileGuid ->
                flushPending(profileGuid)
            }
        }
    }

    // Cancelling the previous job stops it only while it is still queued. ensureActive makes such
    // a job return before sending. A job already running finishes its loop, because nothing after
    // that check suspends.
    private fun flushPending(callerGuid: String) {
        pendingJobs[callerGuid]?.cancel()
        val job =
            scope.launch {
                ensureActive()
                sendStats(callerGuid)
            }
        pendingJobs[callerGuid] = job
    }

    // Reads the pending rows for callerGuid and submits them as one batch. It finishes each row
    // with its result, then reads again until nothing is pending or another profile becomes
    // current. The loop stops at the first failure.
    private fun sendStats(callerGuid: String) {
        Log.d(
            "nf_stats",
            "sendStats start callerGuid=$callerGuid, currentProfileGuid=${userAgent?.currentProfileGuid}",
        )
        var pending = storage.getPending(callerGuid)
        while (userAgent?.currentProfileGuid == callerGuid && pending.isNotEmpty()) {
            try {
                Log.d("nf_stats", "sendStats loop batch size: ${pending.size}")
                val response = StatsBatcher.submit(userAgent!!, pending, callerGuid)
                // Result i is paired with pending[i], so the response order must match the order
                // in which the rows were read.
                response.results.forEachIndexed { index, SubmitStatRecordResult ->
                    finishSubmitStat(SubmitStatRecordResult, pending[index])
                }
            } catch (statsException: Exception) {
                Log.d("nf_stats", "StatsException $statsException")
                // A StatsException carries its own code, and every other exception becomes -1.
                val errorCode =
                    if (statsException is StatsException) {
                        statsException.code
                    } else {
                        -1
                    }
                // fail the pending stats and...
                pending.forEach { stat ->
                    if (pendingCallbacks[stat.requestId] != null) {
                        finishSubmitStat(CallbackResult(NetflixResult.withError<SubmitStatRecordResult>(errorCode), null), stat)
                    } else if (errorCode == -8 && StatsFactory.canRetry(stat)) {
                        storage.requeue(stat)
                    } else if (errorCode != -7) {
                        finishSubmitStat(CallbackResult(NetflixResult.withError<SubmitStatRecordResult>(errorCode), null), stat)
                    }
                }
                // The first stat's request id is reported for the whole batch.
                if (errorCode != -7) {
                    handleException(errorCode, statsException, pending.first().requestId)
                }
                // Rows that remain wait for the next flush: a submit, an aggregate fetch, or a
                // network becoming available.
                break
            }
            // Reading again ends the loop once no pending rows remain for this guid.
            pending = storage.getPending(callerGuid)
        }
        pendingJobs.remove(callerGuid)
        Log.d("nf_stats", "sendStats end")
    }

    // Whether the delete succeeds decides which path reports a stat. When 0 rows are deleted,
    // another path has already finished it, and nothing is logged or called back.
    private fun finishSubmitStat(
        result: CallbackResult<SubmitStatRecordResult>,
        stat: Stat,
    ) {
        val deleted = storage.delete(stat)
        if (deleted == 0) {
            Log.d("nf_stats", "finishSubmitStat done. $stat entry not found. ")
            return
        } else {
            Log.d("nf_stats", "finishSubmitStat: $stat deleted")
        }
        // if we're here, the stat was either batched or cancelled,
        // if there's a callback invoke it
        val pendingCallback = pendingCallbacks.remove(stat.requestId)
        // Stops the timeout so it does not report -6 after this result.
        pendingCallback?.timerTask?.cancel()
        // also ensure the profile context is still valid
        val profileCode = validateProfile(stat.profileGuid)
        // For example, a stat of profile A that finishes after a switch to profile B gets -4 in
        // place of the batch result, and extra is kept.
        val newResult =
            if (profileCode != null) {
                // overwrite error from original result, extra is kept
                CallbackResult(NetflixResult.withError<SubmitStatRecordResult>(profileCode), result.extra)
            } else {
                result
            }
        logAndInvokeCallback(newResult, stat, pendingCallback != null, pendingCallback?.callback)
    }

    // returns an error code when no user agent or no profile is set,
    // or when the given profile is not the current one
    private fun validateProfile(statProfileGuid: String?): Int? {
        // With a null argument, only the agent and the active profile are checked. For example,
        // with current profile B and stat profile A, the result is -4.
        val userAgent = userAgent ?: return -2
        if (userAgent.currentProfileGuid == null) {
            // no profile active
            return -3
        } else if (statProfileGuid != null && userAgent.currentProfileGuid != statProfileGuid) {
            // stat is for a different profile
            return -4
        }
        return null
    }

    private fun logSubmitResult(
        errorCode: Int?,
        stat: Stat,
        hasCallback: Boolean,
        callerGuid: String?,
    ) {
        Log.d("nf_stats", "logSubmitStatResult $stat")
        // A null code means success and is recorded below as 0.
        if (errorCode != null) {
            Log.e("nf_stats", "submitStat(\"${stat.name}\", ${stat.value.toInt()}) failed with error code $errorCode")
        }
        metrics.recordResult(stat, errorCode ?: 0, hasCallback, callerGuid)
    }

    // This is where callbacks are invoked for both:
    //     1) stats submitted via submitStatNow()
    //     2) stats cancelled early, e.g. user logs out or changes profiles
    // submitStat() will just log it
    private fun logAndInvokeCallback(
        result: CallbackResult<SubmitStatRecordResult>,
        stat: Stat,
        hasCallback: Boolean,
        callback: Callback<SubmitStatRecordResult>?,
    ) {
        // The metrics are recorded right away, possibly before the launched callback has run on
        // the main thread.
        Log.d("nf_stats", "logAndInvokeCallbacks $stat")
        if (callback != null) {
            // call callbacks on the main thread
            MainScope().launch {
                Log.d(
                    "nf_stats",
                    "Callback result for statItem(${result.result.data?.submittedStat?.name}, ${result.result.data?.submittedStat?.value}) is ${result.result.error?.code ?: 0}",
                )
                callback.onResult(result.result)
            }
        } else {
            Log.d("nf_stats", "Callback is null for stat $stat")
        }
        logSubmitResult(result.result.error?.code, stat, hasCallback, result.extra)
    }

    // stat lets the timeout finish the right row, and timerTask lets a finished stat stop its
    // pending timeout.
    private data class QueuedCallback(
        val callback: Callback<SubmitStatRecordResult>,
        val stat: Stat,
        val timerTask: TimerTask,
    )

    // Prints the stack trace only in debug builds. The handled exception always goes to the crash
    // reporter and to metrics.
    private fun handleException(
        errorCode: Int,
        e: Exception,
        callerGuid: String?,
    ) {
        Log.e("nf_stats", "handleException $errorCode, $e")
        if (DebugUtils.isDebug()) {
            e.printStackTrace()
        }
        CrashReporting.get().logHandledException(e)
        metrics.recordError(errorCode, e, callerGuid)
    }

    // Runs on login. It returns when there is no agent or no profile list, and otherwise keeps
    // only the guids of the account's current profiles.
    private fun cleanupStatsFromOldAccount() {
        Log.d("nf_stats", "cleanupStatsFromOldAccount")
        val profiles = userAgent?.allProfiles ?: return
        val profileGuidSet: MutableSet<String> = LinkedHashSet()
        for (profile in profiles) {
            profileGuidSet.add(profile.profileGuid)
        }
        // Stored rows of every other guid are deleted on scope and recorded with -3 and no
        // callback.
        scope.launch {
            val profileGuids = storage.storedProfileGuids()
            val toRemove: MutableList<Stat> = ArrayList()
            for (guid in profileGuids) {
                if (!profileGuidSet.contains(guid)) {
                    val current = storage.deleteFor(guid)
                    Log.d("nf_stats", "Deleting ${current.size} stat entries for profile $guid")
                    toRemove.addAll(current)
                }
            }
            if (toRemove.isNotEmpty()) {
                storage.deleteAll(toRemove)
                Log.d("nf_stats", "cleanupStatsFromOldAccount: deleted ${toRemove.size} stats")
            } else {
                Log.d("nf_stats", "cleanupStatsFromOldAccount: nothing to delete")
            }
            // there won't be callbacks for these
            toRemove.forEach { stat ->
                metrics.recordResult(stat, -3, false, null)
            }
        }
    }

    // Answers every queued submitStatNow callback with errorCode, cancels its timeout, and then
    // drops the entries and their rows.
    private fun cleanupPendingCallbacks(errorCode: Int) {
        Log.d("nf_stats", "cleanupPendingCallbacks start")
        val stats: MutableList<Stat> = ArrayList()
        // The callbacks fire now with errorCode. The rows are deleted later on the scope thread.
        // These entries are removed from the map first, so a batch finishing in between reports
        // these stats without a callback.
        pendingCallbacks.values.forEach {
            val stat = it.stat
            Log.d("nf_stats", "Early return callback for $stat")
            it.timerTask.cancel()
            logAndInvokeCallback(CallbackResult(NetflixResult.withError(errorCode), null), stat, true, it.callback)
            stats.add(stat)
        }
        // Only the request ids seen in this pass are removed, so a callback registered after the
        // loop has read the map stays queued.
        pendingCallbacks.keys.removeAll(stats.map { it.requestId }.toSet())
        // delete on the scope's thread
        scope.launch {
            stats.forEach { stat ->
                Log.d("nf_stats", "cleanupPendingCallbacks: $stat deleted")
                storage.delete(stat)
            }
        }
        Log.d("nf_stats", "cleanupPendingCallbacks end")
    }

    // Called only from scope coroutines, ahead of the flush that sends the row.
    private fun writeStat(stat: Stat) {
        storage.insert(stat)
        Log.d("nf_stats", "writeStatToDb $stat")
    }

    // Used only by getAggregatedStat, for both its fetch result and its -6 timeout.
    private fun <T> dispatchCallback(
        callback: Callback<T>,
        result: NetflixResult<T>,
    ) {
        // call aggregated stat callback on the main thread
        MainScope().launch {
            callback.onResult(result)
        }
    }

    // Login removes rows of profiles no longer on the account. Logout fails queued callbacks with
    // -3, and a profile change with resetData fails them with -4. Without resetData nothing
    // happens here, but finishSubmitStat still rewrites the results of the old profile to -4.
    private fun registerUserListener() {
        userStatusListener =
            object : SimpleUserStatusListener() {
                override fun onLogin() {
                    Log.d("nf_stats", "onLogin")
                    cleanupStatsFromOldAccount()
                }

                override fun onLogout(reason: UserAgent.LogoutReason) {
                    Log.d("nf_stats", "onLogout")
                    // trigger callbacks
                    cleanupPendingCallbacks(-3)
                }

                override fun onProfileChange(resetData: Boolean) {
                    Log.d("nf_stats", "onProfileChange $resetData")
                    if (resetData) {
                        // trigger callbacks
                        cleanupPendingCallbacks(-4)
                    }
                }
            }
        userAgent!!.addListener(userStatusListener)
    }

    companion object
}

// The platform's start listener and the crash reporter under the names used above.
private fun NetflixPlatform.addInitializationListener(listener: InitializationListener) = setListener(listener)

private fun CrashReporting.get() = create()
