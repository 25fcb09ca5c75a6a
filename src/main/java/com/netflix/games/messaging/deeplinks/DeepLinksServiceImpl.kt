/*
 * Creates deep links and resolves their context for games, running each network fetch only once
 * the player's profile access reports OK. createDeepLink registers its config with the dispatcher,
 * waits for access, fetches a URL for the Base64-encoded payload, then reports timing and any
 * error. getDeepLinkContext samples current access, hands the URL to the dispatcher, then waits
 * the same way before fetching the context. Both waits go through withProfileSelection, and each
 * call tags its dispatcher calls with a fresh random request ID.
 */
package com.netflix.games.messaging.deeplinks

import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.Outcome
import com.netflix.games.logging.Logger
import com.netflix.games.diagnostics.Tracing
import com.netflix.games.internal.Clock
import com.netflix.games.messaging.api.DeepLinkHandler
import com.netflix.games.messaging.deeplinks.data.DeepLinkDataSource
import com.netflix.games.messaging.deeplinks.remote.DeepLinkRepository
import com.netflix.games.messaging.deeplinks.fetch.DeepLinkContextFetcher
import com.netflix.games.messaging.deeplinks.fetch.DeepLinkFetcher
import com.netflix.games.player.access.PlayerAccessApi
import com.netflix.games.player.access.PlayerAccessResult
import com.netflix.games.player.access.PlayerAccessStatus
import com.netflix.games.player.access.ProfileAccess
import com.netflix.games.player.access.UserProfileAccess
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import java.net.URL
import java.util.Base64
import java.util.UUID
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.timeout

internal class DeepLinksServiceImpl(
    private val handler: DeepLinkDispatcher = DeepLinkHandlerImpl(),
    override val metricsReporter: Logger,
    override val tag: String = "DeepLinksServiceImpl",
    private val userAgent: UserAgent,
) : Tracing, DeepLinkHandler {

    /**
     * Built on first use, so constructing the service reads nothing from userAgent.
     */
    private val repository: DeepLinkDataSource by lazy { DeepLinkRepository(userAgent.graphQLRepository) }

    private val profileAccess: ProfileAccess by lazy {
        UserProfileAccess(userAgent)
    }

    @Deprecated("Replace with createDeepLink and getDeepLinkContext.", ReplaceWith("createDeepLinkContext"))
    override fun handleDeepLinkReceived(deepLinkURL: String, processedByGame: Boolean): Outcome<Unit, DeepLinkHandler.Error> {
        tracing("handleDeepLinkReceived(deepLinkURL=$deepLinkURL, processedByGame=$processedByGame)")
        // A blank URL fails without dispatching; anything thrown by dispatch becomes Error.Thrown
        // instead of propagating.
        return if (deepLinkURL.isBlank()) {
            Outcome.Failure(DeepLinkHandler.Error.Blank(deepLinkURL))
        } else {
            try {
                val extraParam = if (deepLinkURL.contains("?")) "&" else "?"
                handler.dispatch("$deepLinkURL${extraParam}processedByGame=$processedByGame")
                Outcome.Success(Unit)
            } catch (t: Throwable) {
                Outcome.Failure(DeepLinkHandler.Error.Thrown(t))
            }
        }
    }

    override suspend fun createDeepLink(config: DeepLinkConfig): NetflixResult<URL> {
        tracing("createDeepLink(config=$config)")
        // Taken before registration and the profile wait, so the reported duration includes time
        // spent waiting for profile selection.
        val started = Clock.now()
        val requestId = UUID.randomUUID().toString()

        // Registration happens before the wait, so it still takes place if the wait later times
        // out.
        handler.register(config, requestId)

        return withProfileSelection {
            // A null payload stays null and is passed to the fetcher as is.
            val payload = config.payload?.let { Base64.getEncoder().encodeToString(it) }
            val fetcher = DeepLinkFetcher(userAgent, repository)
            val res = fetcher.fetch(payload)
            handler.reportDeepLinkCreate(res.value, Clock.now() - started, res.error, requestId)
            res.value
        }
    }

    override suspend fun getDeepLinkContext(url: String): NetflixResult<DeepLinkContext> {
        tracing("getDeepLinkContext(url=$url)")
        val started = Clock.now()
        val requestId = UUID.randomUUID().toString()
        // Suspends for the flow's first emission and records only whether access was already OK at
        // that moment.
        val profileAccessOk = isAccessOk(profileAccess.profileAccessFlow().first())

        // Delivery happens before the wait, so the dispatcher sees the URL even when no profile is
        // selected yet.
        handler.deliver(url, profileAccessOk, requestId)

        // This method doesn't execute until the profile is selected.
        return withProfileSelection {
            val fetcher = DeepLinkContextFetcher(userAgent, repository)
            val res = fetcher.fetch(url)
            handler.reportDeepLinkContext(res.value, Clock.now() - started, res.error, requestId)
            res.value
        }
    }

    // Waits until profile access is OK (at most PROFILE_WAIT_TIMEOUT) before running the block.
    suspend fun <T> withProfileSelection(block: suspend () -> NetflixResult<T>): NetflixResult<T> {
        try {
            // Non-OK statuses are dropped, so first() returns on the first OK emission, or the
            // timeout throws if none arrives within PROFILE_WAIT_TIMEOUT.
            profileAccess.profileAccessFlow().filter { isAccessOk(it) }.timeout(PROFILE_WAIT_TIMEOUT).first()
        } catch (ex: TimeoutCancellationException) {
            Log.error("DeepLinksServiceImpl", ex, "Timed out after $PROFILE_WAIT_TIMEOUT waiting for profile selection to perform deep link task. userState=${userAgent.userState}")
            // On timeout the block never runs, so neither report method is called for that
            // request.
            return NetflixResult.withError(-3, "Timed out waiting ${PROFILE_WAIT_TIMEOUT} for profile selection before deep link task.")
        }
        return block()
    }

    private fun isAccessOk(result: PlayerAccessResult): Boolean =
        result.status == PlayerAccessStatus.PLAYER_ACCESS_OK

    companion object {
        /**
         * Shared by both deep link operations through withProfileSelection.
         */
        private val PROFILE_WAIT_TIMEOUT = 90.minutes
    }
}

/** The deep links service as [DeepLinksApiFactory] builds it: for [userAgent], reporting to [gameSdk]. */
@Suppress("FunctionName")
internal fun DeepLinksRepository(gameSdk: com.netflix.games.core.GameSdkContext, userAgent: UserAgent) =
    DeepLinksServiceImpl(metricsReporter = gameSdk, userAgent = userAgent)
