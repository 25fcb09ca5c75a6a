package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.sdk.leaderboards.LeaderboardApi
import com.netflix.games.sdk.leaderboards.LeaderboardEntry
import com.netflix.games.sdk.leaderboards.LeaderboardEntryPage
import com.netflix.games.sdk.leaderboards.LeaderboardInfo
import com.netflix.games.sdk.leaderboards.LeaderboardStatus
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.mediaclient.util.StringUtil
import com.netflix.nfgsdk.internal.leaderboard.request.CurrentUserEntryRequest
import com.netflix.nfgsdk.internal.leaderboard.request.LeaderboardRequest
import com.netflix.nfgsdk.internal.leaderboard.request.UserEntryRequest
import com.netflix.nfgsdk.internal.leaderboard.tracking.LeaderboardRequestTracker
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements LeaderboardApi by starting tracking synchronously and doing the fetch in a background
 * coroutine. Each public fetch returns before its callback runs.
 */
internal class LeaderboardManager (
    private val leaderboardStore: LeaderboardRequestTracker,
    platform: NetflixPlatform
) : LeaderboardApi {

    /**
     * Can be set after construction. validate() reports ERROR_PLATFORM_NOT_INITIALIZED rather than
     * touching it before it is assigned.
     */
    lateinit var userAgent: UserAgent

    /**
     * SupervisorJob keeps one failed request from cancelling the other requests in this scope.
     * Dispatchers.IO keeps the blocking execute() calls off the caller's thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    init {
        // Register for callbacks from the platform.
        platform.registerListener(LeaderboardManagerCallback(this))
    }

    override fun fetchLeaderboardInfo(
        key: String,
        fetchOption: LeaderboardOption,
        callback: LeaderboardApi.InfoCallback
    ) {
        // Each call gets a fresh random id. The tracker starts it on the caller's thread, before
        // the coroutine is scheduled, so the request is recorded even if the launch runs late.
        val request = UUID.randomUUID().toString()
        val service = LeaderboardService.fetchInfo
        leaderboardStore.startRequest(request, service, key)

        scope.launch {
            fetchInfoBlock(
                key,
                request,
                service,
                callback,
                fetchOption)
        }
    }

    override fun fetchTopEntries(
        key: String,
        limit: Int,
        fetchOption: LeaderboardOption,
        callback: LeaderboardApi.EntriesCallback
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

    override fun fetchMoreEntries(
        key: String,
        profileGuid: String,
        limit: Int,
        direction: FetchDirection,
        fetchOption: LeaderboardOption,
        callback: LeaderboardApi.EntriesCallback
    ) {
        val request = UUID.randomUUID().toString()
        val service = LeaderboardService.fetchMore
        leaderboardStore.startRequest(request, service, key)

        scope.launch {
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

    override fun fetchUserEntry(
        key: String,
        leaderboardOption: LeaderboardOption,
        callback: LeaderboardApi.UserEntryCallback
    ) {
        val service = LeaderboardService.fetchUser
        val request = UUID.randomUUID().toString()
        leaderboardStore.startRequest(request, service, key)

        scope.launch {
            try {
                val validationCheck = validate(key)

                // On a failed check, the callback gets the validation status with a null response
                // id and no entry, and no request is sent.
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

                // Only CURRENT uses the current-user request. Every other option falls through to
                // UserEntryRequest.
                val result = if (leaderboardOption == LeaderboardOption.CURRENT) {
                    CurrentUserEntryRequest(
                        request,
                        key,
                        userAgent
                    ).execute()
                } else {
                    UserEntryRequest(
                        request,
                        key,
                        userAgent
                    ).execute()
                }

                completeUserEntry(
                    request,
                    result.responseId,
                    service,
                    key,
                    callback,
                    result.status,
                    result.entry)
            } catch (exception: Exception) {
                // Every failure, including an unexpected one, is turned into a status, so the
                // callback is always invoked exactly once per launched request.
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

    override fun fetchEntriesAroundUser(
        key: String,
        limit: Int,
        fetchOption: LeaderboardOption,
        callback: LeaderboardApi.EntriesCallback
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

    private suspend fun completeEntries(
        requestId: String,
        responseId: String?,
        service: LeaderboardService,
        leaderboardName: String,
        callback: LeaderboardApi.EntriesCallback,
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
        callback: LeaderboardApi.UserEntryCallback,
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
     * Checks run in a fixed order and return the first failure: empty name, then an unset
     * userAgent, then no selected profile. An empty name therefore wins even when the platform is
     * not ready.
     */
    private fun validate(leaderboardName: String): LeaderboardStatus {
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
        // Only a cancellation whose message is exactly "user signed out" is skipped. Any other
        // exception, including cancellations with another message, is wrapped and reported to the
        // tracker under this request id.
        if (throwable !is CancellationException || throwable.message != "user signed out") {
            var exception = LeaderboardException(message, throwable)
            // The stack trace is printed only in debug builds. The report to the tracker happens
            // in every build.
            if (DebugUtils.isDebugBuild()) {
                exception.printStackTrace()
            }
            leaderboardStore.reportError(requestId, status, exception)
        }
    }

    companion object

}
