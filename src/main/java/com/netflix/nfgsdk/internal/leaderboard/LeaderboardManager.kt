/*
 * Serves leaderboard info, pages of entries and the player's own entry, with each public call
 * returning at once after it gets a random request id, logs the start and launches its work on an
 * IO coroutine scope. Inside the coroutine the name and platform state are checked. The work then
 * goes to the repository, to top-level fetch functions that are handed the manager, or, for the
 * player entry, to one of two request classes. The complete methods convert results to the
 * service's data types and deliver them without being cancelled. Failures are mapped to a status,
 * wrapped and logged, except cancellations from sign-out.
 */
package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.service.leaderboards.LeaderboardsDataSource as LeaderboardApi
import com.netflix.games.api.leaderboard.LeaderboardEntryInfo as LeaderboardEntry
import com.netflix.games.api.leaderboard.LeaderboardPageInfo as LeaderboardEntryPage
import com.netflix.games.api.leaderboard.LeaderboardInfo
import com.netflix.games.service.leaderboards.StatusCode as LeaderboardStatus
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.mediaclient.util.StringUtils as StringUtil
import com.netflix.nfgsdk.internal.leaderboard.requests.CurrentPlayerEntryRequest as CurrentUserEntryRequest
import com.netflix.nfgsdk.internal.leaderboard.request.LeaderboardUtils as LeaderboardRequest
import com.netflix.nfgsdk.internal.leaderboard.requests.PlayerEntryFetcher as UserEntryRequest
import com.netflix.nfgsdk.internal.leaderboard.logging.LeaderboardLogger as LeaderboardRequestTracker
import com.netflix.games.sdk.leaderboards.LeaderboardResponse
import com.netflix.games.sdk.leaderboards.Leaderboards
import com.netflix.games.service.leaderboards.EntryData
import com.netflix.games.service.leaderboards.InfoData
import com.netflix.games.service.leaderboards.PageData
import com.netflix.mediaclient.service.InitializationListener
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The platform is used only to register the start listener; the request log is kept for the whole
 * manager and is also handed to the repository and exposed through logger() and resultLogger.
 */
internal class LeaderboardManager (
    private val leaderboardStore: LeaderboardRequestTracker,
    platform: NetflixPlatform
) : LeaderboardApi {

    /**
     * Set from outside once the platform has started. Until then validate reports
     * ERROR_PLATFORM_NOT_INITIALIZED, but client() and leaderboardClient() read it without a
     * check, and Kotlin throws UninitializedPropertyAccessException on such a read.
     */
    lateinit var userAgent: UserAgent

    /**
     * SupervisorJob keeps one failed request coroutine from cancelling the scope or the other
     * requests in flight; Dispatchers.IO runs the fetches off the caller's thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Runs at construction before the repository property further down is set, since Kotlin runs
     * initializers and init blocks in declaration order.
     */
    init {
        // Register for callbacks from the platform.
        platform.registerListener(LeaderboardManagerCallback(this))
    }

    override fun getInfo(
        key: String,
        fetchOption: LeaderboardOption,
        callback: LeaderboardApi.InfoCallback
    ) {
        // The random id ties together the start log, any error log and the result of this one
        // call. The start is logged before launch, so it is recorded whatever the coroutine later
        // does.
        val request = UUID.randomUUID().toString()
        val service = LeaderboardService.fetchInfo
        leaderboardStore.startRequest(request, service, key)

        // launch returns at once, so the callback is reached later from the IO coroutine and not
        // on the caller's thread.
        scope.launch {
            fetchInfoBlock(
                key,
                request,
                service,
                callback,
                fetchOption)
        }
    }

    override fun getTopEntries(
        key: String,
        limit: Int,
        fetchOption: LeaderboardOption,
        callback: LeaderboardApi.PageCallback
    ) {
        val service = LeaderboardService.fetchTop
        val request = UUID.randomUUID().toString()
        leaderboardStore.startRequest(request, service, key)

        scope.launch {
            fetchTopBlock(
                key,
                request,
                service,
                callback,
                fetchOption,
                limit)
        }
    }

    override fun getMoreEntries(
        key: String,
        profileGuid: String,
        limit: Int,
        direction: FetchDirection,
        fetchOption: LeaderboardOption,
        callback: LeaderboardApi.PageCallback
    ) {
        val request = UUID.randomUUID().toString()
        val service = LeaderboardService.fetchMore
        leaderboardStore.startRequest(request, service, key)

        scope.launch {
            // getMoreEntries' profileGuid goes into fetchMoreBlock's cursor parameter.
            fetchMoreBlock(
                key,
                request,
                service,
                callback,
                fetchOption,
                profileGuid,
                limit,
                direction)
        }
    }

    override fun getPlayerEntry(
        key: String,
        leaderboardOption: LeaderboardOption,
        callback: LeaderboardApi.EntryCallback
    ) {
        val service = LeaderboardService.fetchUser
        val request = UUID.randomUUID().toString()
        leaderboardStore.startRequest(request, service, key)

        scope.launch {
            // Any Exception, a cancellation included, is caught below so that the callback still
            // receives a status.
            try {
                val validationCheck = validate(key)

                // A failed check ends the request with no response id and no entry. No request
                // object is built, and userAgent is not read while it may be unset.
                if (validationCheck != LeaderboardStatus.OK) {
                    completeUserEntry(
                        request,
                        null,
                        service,
                        key,
                        callback,
                        validationCheck)
                    return@launch
                }

                // Example: CURRENT runs CurrentUserEntryRequest's fetchEntry, and every other
                // option runs UserEntryRequest's fetch. Both get the same request id and the user
                // agent's GraphQL repository.
                val result = if (leaderboardOption == LeaderboardOption.CURRENT) {
                    CurrentUserEntryRequest(
                        request,
                        key,
                        userAgent.getGraphQLRepository()
                    ).execute()
                } else {
                    UserEntryRequest(
                        request,
                        key,
                        userAgent.getGraphQLRepository()
                    ).execute()
                }

                // result.responseId is the response's requestId, through the extension property at
                // the end of the file.
                completeUserEntry(
                    request,
                    result.responseId,
                    service,
                    key,
                    callback,
                    result.status,
                    result.entry)
            } catch (exception: Exception) {
                // LeaderboardUtils.toStatus maps the exception to a status. The exception is
                // logged with the text "<service> <name>" unless it is a sign-out cancellation,
                // and the same status goes to the callback.
                val error = LeaderboardRequest.statusFor(exception)
                reportError(request, error, "$service $key", exception)

                completeUserEntry(
                    request,
                    null,
                    service,
                    key,
                    callback,
                    error)
            }
        }
    }

    override fun getPlayerCentricEntries(
        key: String,
        limit: Int,
        fetchOption: LeaderboardOption,
        callback: LeaderboardApi.PageCallback
    ) {
        val service = LeaderboardService.fetchAroundUser
        val request = UUID.randomUUID().toString()
        leaderboardStore.startRequest(request, service, key)

        scope.launch {
            fetchAroundUserBlock(
                key,
                request,
                service,
                callback,
                fetchOption,
                limit)
        }
    }

    /**
     * withContext(NonCancellable) lets conversion and delivery finish even when the request
     * coroutine was cancelled, so a caught cancellation still ends in a callback.
     */
    private suspend fun completeInfo(
        requestId: String,
        responseId: String?,
        service: LeaderboardService,
        callback: LeaderboardApi.InfoCallback,
        leaderboardName: String,
        status: LeaderboardStatus,
        info: LeaderboardInfo? = null
    ) {
        // Runs to completion even if the calling coroutine is cancelled.
        withContext(NonCancellable) {
            infoResultBlock(
                requestId,
                responseId,
                service,
                leaderboardName,
                status,
                callback,
                info)
        }
    }

    /**
     * entries defaults to null for results that carry only a status, as sendResult uses.
     */
    private suspend fun completeEntries(
        requestId: String,
        responseId: String?,
        service: LeaderboardService,
        leaderboardName: String,
        callback: LeaderboardApi.PageCallback,
        status: LeaderboardStatus,
        entries: LeaderboardEntryPage? = null) {
        // Runs to completion even if the calling coroutine is cancelled.
        withContext(NonCancellable) {
            entriesResultBlock(
                requestId,
                responseId,
                service,
                leaderboardName,
                status,
                callback,
                entries
            )}
    }

    private suspend fun completeUserEntry(
        requestId: String,
        responseId: String?,
        service: LeaderboardService,
        leaderboardName: String,
        callback: LeaderboardApi.EntryCallback,
        status: LeaderboardStatus,
        entry: LeaderboardEntry? = null
    ) {
        // Runs to completion even if the calling coroutine is cancelled.
        withContext(NonCancellable) {
            userEntryResultBlock(
                requestId,
                responseId,
                service,
                leaderboardName,
                status,
                callback,
                entry)
        }
    }

    /**
     * Checks run in order and the first failure wins. An empty name gives ERROR_VALIDATION even
     * before the platform has started. With a name, an unset userAgent gives
     * ERROR_PLATFORM_NOT_INITIALIZED, and then a missing current profile gives
     * ERROR_USER_PROFILE_NOT_SELECTED.
     */
    internal fun validate(leaderboardName: String): LeaderboardStatus {
        return if (StringUtil.isEmpty(leaderboardName))
            LeaderboardStatus.ERROR_VALIDATION
        else if (!::userAgent.isInitialized)
            LeaderboardStatus.ERROR_PLATFORM_NOT_INITIALIZED
        else if (userAgent.getCurrentProfileGuid() == null)
            LeaderboardStatus.ERROR_USER_PROFILE_NOT_SELECTED
        else
            LeaderboardStatus.OK
    }

    // Cancellations caused by sign-out are not reported.
    private fun reportError(
        requestId: String,
        status: LeaderboardStatus,
        message: String,
        throwable: Throwable) {
        // Only a CancellationException whose message is exactly "user signed out" is dropped. A
        // cancellation with any other message, and every other throwable, is logged.
        if (throwable !is CancellationException || throwable.message != "user signed out") {
            // The wrapper keeps the original throwable as its cause and adds the service and name
            // text.
            var exception = LeaderboardException(message, throwable)
            // The stack trace is printed only in debug builds, while the log entry below is
            // written in every build.
            if (DebugUtils.isDebugBuild()) {
                exception.printStackTrace()
            }
            leaderboardStore.reportError(requestId, status, exception)
        }
    }

    // The fetches and deliveries are the leaderboard's own functions: top entries (fetchTopEntries),
    // entries around the player (fetchEntriesAroundUser), more entries (fetchLeaderboard), the info
    // (LeaderboardRepository); pages are delivered by notifyResult, the player's entry by
    // notifyEntryResult, the info by the repository.
    private val repository = LeaderboardRepository(this, leaderboardStore, scope)

    /**
     * A failed check completes at once with no response id. Otherwise the repository's onComplete
     * ends the request through completeInfo, and its message argument fills the response id slot.
     */
    private suspend fun fetchInfoBlock(
        key: String,
        request: String,
        service: LeaderboardService,
        callback: LeaderboardApi.InfoCallback,
        fetchOption: LeaderboardOption
    ) {
        val check = validate(key)
        if (check != LeaderboardStatus.OK) return completeInfo(request, null, service, callback, key, check)
        repository.fetchLeaderboard(key, request, service, object : Leaderboards.Callback {
            override suspend fun onComplete(status: LeaderboardStatus, message: String?, details: LeaderboardInfo?) =
                completeInfo(request, message, service, callback, key, status, details)
        }, fetchOption)
    }

    /**
     * Top entries and entries around the player are fetched by top-level functions that are given
     * the manager itself along with the request id.
     */
    private suspend fun fetchTopBlock(key: String, request: String, service: LeaderboardService, callback: LeaderboardApi.PageCallback, fetchOption: LeaderboardOption, limit: Int) =
        fetchTopEntries(this, request, key, service, callback, fetchOption, limit)

    /**
     * The cursor here is the profileGuid from getMoreEntries, passed on with the limit and
     * direction. Unlike the other two fetch helpers, this one is given no manager reference.
     */
    private suspend fun fetchMoreBlock(key: String, request: String, service: LeaderboardService, callback: LeaderboardApi.PageCallback, fetchOption: LeaderboardOption, cursor: String, limit: Int, direction: FetchDirection) =
        fetchLeaderboard(request, key, service, callback, fetchOption, cursor, limit, direction)

    private suspend fun fetchAroundUserBlock(key: String, request: String, service: LeaderboardService, callback: LeaderboardApi.PageCallback, fetchOption: LeaderboardOption, limit: Int) =
        fetchEntriesAroundUser(this, request, key, service, callback, fetchOption, limit)

    /**
     * Not suspending: the repository reports the info, with the count converted to Long, so a
     * count of 250 becomes 250L. A null info stays null.
     */
    private fun infoResultBlock(requestId: String, responseId: String?, service: LeaderboardService, leaderboardName: String, status: LeaderboardStatus, callback: LeaderboardApi.InfoCallback, info: LeaderboardInfo?) =
        repository.reportResult(requestId, responseId, service, leaderboardName, status, callback, info?.let { InfoData(it.getName(), it.getCount().toLong()) })

    /**
     * Each entry is mapped through entryData. PageData takes the end cursor before the start
     * cursor.
     */
    private suspend fun entriesResultBlock(requestId: String, responseId: String?, service: LeaderboardService, leaderboardName: String, status: LeaderboardStatus, callback: LeaderboardApi.PageCallback, entries: LeaderboardEntryPage?) =
        notifyResult(requestId, responseId, service, leaderboardName, status, callback,
            entries?.let { page -> PageData(page.getEntries().map { entryData(it) }, page.getEndCursor(), page.getStartCursor()) })

    private suspend fun userEntryResultBlock(requestId: String, responseId: String?, service: LeaderboardService, leaderboardName: String, status: LeaderboardStatus, callback: LeaderboardApi.EntryCallback, entry: LeaderboardEntry?) =
        notifyEntryResult(this, requestId, responseId, service, leaderboardName, status, callback, entry?.let { entryData(it) })

    // What those functions call on the manager.
    internal fun client() = userAgent

    /**
     * Returns the same user agent as client().
     */
    internal fun leaderboardClient() = userAgent

    /**
     * The same checks as validate, under the name the fetch functions use.
     */
    internal fun checkAvailability(leaderboardName: String) = validate(leaderboardName)

    internal fun logger() = leaderboardStore

    internal val resultLogger get() = leaderboardStore

    /**
     * logError and logFailure both go to reportError, so both skip sign-out cancellations.
     */
    internal fun logError(requestId: String, status: LeaderboardStatus, message: String, throwable: Throwable) = reportError(requestId, status, message, throwable)

    internal fun logFailure(requestId: String, status: LeaderboardStatus, message: String, throwable: Throwable) = reportError(requestId, status, message, throwable)

    /**
     * sendResult completes with a status and no page. processResult and publishResult make the
     * same call with a page.
     */
    internal suspend fun sendResult(requestId: String, responseId: String?, service: LeaderboardService, leaderboardName: String, callback: LeaderboardApi.PageCallback, status: LeaderboardStatus) =
        completeEntries(requestId, responseId, service, leaderboardName, callback, status)

    internal suspend fun processResult(requestId: String, responseId: String?, service: LeaderboardService, leaderboardName: String, callback: LeaderboardApi.PageCallback, status: LeaderboardStatus, entries: LeaderboardEntryPage?) =
        completeEntries(requestId, responseId, service, leaderboardName, callback, status, entries)

    internal suspend fun publishResult(requestId: String, responseId: String?, service: LeaderboardService, leaderboardName: String, callback: LeaderboardApi.PageCallback, status: LeaderboardStatus, entries: LeaderboardEntryPage?) =
        completeEntries(requestId, responseId, service, leaderboardName, callback, status, entries)

    /**
     * Only the rank, as Long, and the score are carried over; the last two EntryData fields are
     * always null here.
     */
    private fun entryData(entry: LeaderboardEntry) = EntryData(entry.getRank().toLong(), entry.getScore(), null, null)

    companion object

}

/**
 * Carries the "<service> <name>" text, with the failure as its cause, into the request log.
 */
internal class LeaderboardException(message: String, cause: Throwable) : Exception(message, cause)

/** Told when the platform's start ends: the manager gets its user agent then. */
private typealias LeaderboardManagerCallback = LeaderboardInitListener

/**
 * The manager registers its listener under this name, and the call goes to
 * NetflixPlatform.setListener.
 */
private fun NetflixPlatform.registerListener(listener: InitializationListener) = setListener(listener)

// The request layers and the request log under the names the manager calls.
private suspend fun CurrentUserEntryRequest.execute() = fetchEntry()

private suspend fun UserEntryRequest.execute() = fetch()

/**
 * Exposes the response's requestId as the response id that getPlayerEntry hands to
 * completeUserEntry.
 */
private val LeaderboardResponse.CurrentPlayerEntry.responseId: String? get() = requestId

/**
 * Maps a thrown exception to a status through LeaderboardUtils.toStatus.
 */
private fun LeaderboardRequest.Companion.statusFor(exception: Throwable) = toStatus(exception)

/**
 * Request starts are recorded through the logger's logStarted.
 */
private fun LeaderboardRequestTracker.startRequest(requestId: String, service: LeaderboardService, leaderboardName: String) =
    logStarted(requestId, service, leaderboardName)

/**
 * Errors go to the logger's logError with the request id and status.
 */
private fun LeaderboardRequestTracker.reportError(requestId: String, status: LeaderboardStatus, error: Throwable) =
    logError(requestId, status, error)
