/*
 * Declares the deep-link event log and gives other names for its methods and for getters on the
 * platform provider, link providers, result holder and user agent, so service code can call them
 * as properties or under its own names. The five abstract methods log the input link, and the
 * start and end of a link creation and of a context read. Each of the other five methods forwards
 * to one of them.
 */
package com.netflix.games.messaging.deeplinks

import com.netflix.games.NetflixResult
import com.netflix.games.ResultHolder
import com.netflix.games.messaging.deeplinks.provider.DeepLinkContextProvider
import com.netflix.games.messaging.deeplinks.provider.DeepLinkUrlProvider
import com.netflix.games.player.profiles.Profile
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import java.net.URL

/**
 * The deep-link events ([DeepLinkLogger]); [DeepLinksServiceImpl] reports through the names below.
 */
interface DeepLinkEventLogger {
    fun logDeepLinkInput(input: String)

    fun logCreateDeepLinkStarted(config: DeepLinkConfig, source: String)

    fun logCreateDeepLinkEnded(result: NetflixResult<URL>, durationMs: Long, correlationId: String?, requestId: String)

    fun logGetDeepLinkContextStarted(deepLinkId: String, fromCache: Boolean, correlationId: String)

    fun logGetDeepLinkContextEnded(
        result: NetflixResult<DeepLinkContext>,
        durationMs: Long,
        deepLinkId: String?,
        correlationId: String,
    )

    /**
     * dispatch, register and deliver each forward to an input or start event. register passes
     * requestId as the source argument, and deliver passes url as the deepLinkId.
     */
    fun dispatch(url: String) = logDeepLinkInput(url)

    fun register(config: DeepLinkConfig, requestId: String) = logCreateDeepLinkStarted(config, requestId)

    fun deliver(url: String, fromCache: Boolean, requestId: String) = logGetDeepLinkContextStarted(url, fromCache, requestId)

    /**
     * For creation, traceId goes into the correlationId parameter and requestId stays requestId.
     */
    fun reportDeepLinkCreate(result: NetflixResult<URL>, durationMs: Long, traceId: String?, requestId: String) =
        logCreateDeepLinkEnded(result, durationMs, traceId, requestId)

    /**
     * For the context read, the arguments map by position: traceId lands in the deepLinkId
     * parameter and requestId in correlationId.
     */
    fun reportDeepLinkContext(result: NetflixResult<DeepLinkContext>, durationMs: Long, traceId: String?, requestId: String) =
        logGetDeepLinkContextEnded(result, durationMs, traceId, requestId)
}

internal typealias DeepLinkDispatcher = DeepLinkEventLogger
internal typealias DeepLinkHandlerImpl = DeepLinkLogger

/** The profile that shared the link. */
internal val DeepLinkContext.sendingPlayer: Profile? get() = profile

/**
 * These give property-style access to the platform provider's session id and SDK type getters.
 */
internal val NetflixPlatformProvider.gamePlaySessionId: String? get() = getGamePlaySessionId()
internal val NetflixPlatformProvider.gameSdkType get() = getGameSdkType()

// The fetchers and their results under the names DeepLinksServiceImpl calls.
internal suspend fun DeepLinkUrlProvider.fetch(payload: String?) = getUrl(payload)

/**
 * Both fetch functions share a name and differ by receiver, so the caller's type picks getUrl or
 * getContext.
 */
internal suspend fun DeepLinkContextProvider.fetch(url: String) = getContext(url)

/** The call's result. */
internal val <T> ResultHolder<T>.value: NetflixResult<T> get() = result

/** The server's trace id of the call. */
internal val <T> ResultHolder<T>.error: String? get() = traceId

internal val UserAgent.graphQLRepository get() = getGraphQLRepository()
internal val UserAgent.userState get() = getUserState()
