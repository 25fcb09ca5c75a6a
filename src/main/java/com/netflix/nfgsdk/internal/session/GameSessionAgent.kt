package com.netflix.nfgsdk.internal.session

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.cl.ClLogger
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.games.player.access.PlayerAccessEventType
import com.netflix.games.player.access.PlayerTransferInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.AppStateTracker
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.access.NgpAccessStatusMapper
import com.netflix.mediaclient.service.webclient.model.leafs.game.GameCheckResult
import com.netflix.mediaclient.service.webclient.model.leafs.game.GameInfo
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.eventHandlers
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.NgpCheckAccessMutation
import com.netflix.nfgsdk.internal.j.GameOfflinePermissionProvider
import com.netflix.nfgsdk.internal.j.GameOfflinePermissionProviderImpl
import com.netflix.nfgsdk.internal.j.GameplaySessionTracker
import com.netflix.nfgsdk.internal.j.OfflineTokenStore
import com.netflix.nfgsdk.internal.j.TokenStorage
import com.netflix.nfgsdk.internal.progression.ProgressionContext
import java.time.Instant
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The game's play session, as the access code names it. */
typealias GameSession = ProgressionContext

typealias SessionState = ProgressionContext

typealias SdkSession = ProgressionContext

typealias SessionSource = ProgressionContext

typealias SessionProvider = ProgressionContext

/**
 * The game's play session (GameSessionApi), a platform agent. The gameplay session and its
 * lifecycle events (GameplaySessionTracker) follow the app: started when it comes to the
 * foreground, stopped when it goes to the background. The server's access check (NgpCheckAccess)
 * sends the play token kept from the last one (OfflineTokenStore) and keeps the new one with its
 * expiry (GameOfflinePermissionProviderImpl), until which a signed-in player may play offline. It
 * hears the game's access events: access lost or another player ends the session.
 */
class GameSessionAgent(
    context: PlatformClientContext,
    dependencies: List<String>,
    clLogger: ClLogger,
) : BaseAgent(context, dependencies, clLogger), GameSession {
    private val tracker = GameplaySessionTracker(context.getAppContext())
    private val tokenStore: TokenStorage = OfflineTokenStore(context.getAppContext())
    private val offlinePermission: GameOfflinePermissionProvider = GameOfflinePermissionProviderImpl(context.getAppContext())

    /** The server's last answer ended the player's access (FORCE_LOGOUT, LOGOUT_SUGGESTED). */
    @Volatile
    private var accessEnded = false

    override fun getAgentName(): String = NAME

    override fun doInit() {
        val appState = agentRepository.getAppLifecycleState()
        appState.addAppListener(
            object : AppStateTracker.AppListener {
                override fun onAppForeground(tracker: AppStateTracker) = this@GameSessionAgent.tracker.start()

                override fun onAppBackground(tracker: AppStateTracker) = this@GameSessionAgent.tracker.stop()
            },
        )
        if (appState.isInForeground()) tracker.start()
        GameAppContext.getInstance(context).eventHandlers().addHandler(this)
        initCompleted(CommonStatus.OK)
    }

    override fun currentId(): String = tracker.currentSessionId().orEmpty()

    override fun isActive(): Boolean = tokenStore.getToken().isNotEmpty() && offlinePermission.canContinueOffline()

    override fun isAvailable(): Boolean = !accessEnded

    /** The server's access check for the signed-in profile, with the play token kept from the last one. */
    override suspend fun fetchGameInfo(id: String): GameInfo = withContext(Dispatchers.IO) {
        val userAgent = agentRepository.getAgent(UserAgent::class.java)
        try {
            val mutation = NgpCheckAccessMutation(tokenStore.getToken().ifEmpty { null }, userAgent?.getCurrentProfile()?.gamerAccessToken, currentId())
            val answer = getGraphQLRepository().mutate(mutation).dataAssertNoErrors.ngpCheckAccess
            answer?.onNGPAccess?.let { access ->
                access.renewedAccessToken?.let { userAgent?.onGamerAccessTokenRenewed(it.token) }
                access.ngpTokenExpirationEpoch?.let { offlinePermission.setOfflineExpiry(it) }
                access.limits.onNGPLimits?.let { tokenStore.saveToken(it.ngpToken) }
                accessEnded = false
                val exceeded = access.limits.onNGPLimitsExceededError
                    ?: return@withContext GameCheckResult.Response(GameCheckResult.StatusInfo(StatusCode.OK))
                return@withContext GameCheckResult.Response(
                    GameCheckResult.StatusInfo(NgpAccessStatusMapper.fromLimit(exceeded.reason?.name)),
                    detailText = exceeded.localizedString?.value,
                )
            }
            val denial = answer?.onNGPAccessDeniedError
                ?: return@withContext GameCheckResult.Error(CommonStatus.INTERNAL_ERROR, "no access answer")
            val action = denial.action.rawValue
            accessEnded = action == "FORCE_LOGOUT" || action == "LOGOUT_SUGGESTED"
            val enforcement = denial.player?.activeEnforcement
            GameCheckResult.Response(
                GameCheckResult.StatusInfo(null),
                GameCheckResult.ErrorDetail(action, null, moderationOf(denial)),
                enforcement?.let { GameCheckResult.Enforcement(it.__typename, null) },
                denial.localizedString?.value,
            )
        } catch (e: Exception) {
            Log.e(TAG, "NgpCheckAccess failed: $e")
            GameCheckResult.Error(NetflixStatus(if (e is ApolloNetworkException) StatusCode.NETWORK_ERROR else StatusCode.INTERNAL_ERROR), e.message)
        }
    }

    /** A new session: the play token, its expiry's effect and the gameplay session are dropped. */
    override fun reset() {
        tokenStore.clearToken()
        accessEnded = false
        tracker.reset("player access changed")
    }

    override fun onPlayerAccessChanged(event: PlayerAccessEvent) {
        val type = event.eventType()
        if (type == PlayerAccessEventType.ACCESS_LOST || type == PlayerAccessEventType.PLAYER_CHANGED) reset()
    }

    override fun onPlayerTransfer(transferInfo: PlayerTransferInfo) {}

    override fun onNetflixUiShown() {}

    override fun onNetflixUiHidden() {}

    companion object {
        const val NAME = "GameSessionAgent"
        private const val TAG = "nf_gameSession"

        /** The denial's enforcement (ban, suspension until its date, warning with the denial's text) as its notice. */
        private fun moderationOf(denial: NgpCheckAccessMutation.OnNGPAccessDeniedError): ModerationMessage? {
            val enforcement = denial.player?.activeEnforcement ?: return null
            return when {
                enforcement.onNGPEnforcement_Ban != null -> ModerationMessage.Ban()
                enforcement.onNGPEnforcement_Suspension != null -> ModerationMessage.Suspend(
                    (enforcement.onNGPEnforcement_Suspension.restrictedUntil as? String)?.let { Date(Instant.parse(it).toEpochMilli()) },
                )
                enforcement.onNGPEnforcement_Warning != null -> ModerationMessage.Warning(denial.localizedString?.value)
                else -> null
            }
        }
    }
}
