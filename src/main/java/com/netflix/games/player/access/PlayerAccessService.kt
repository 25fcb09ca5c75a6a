package com.netflix.games.player.access

import android.app.Activity
import android.content.Context
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.moderation.SdkModerationActivity
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateConfigProvider
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import java.time.Instant
import java.util.Date
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.auth.AuthCodeClient
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsLoggerDelegate as NgpCheckAccessMutation
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Player access over the platform's user agent: the check PlayerAccessChecker makes online
 * (signed out: try the SSO token, else the sign-in screen; signed in: shared logout check, then
 * the server's NgpCheckAccess; a profile still to choose: the profile gate) and the routing
 * AccessServiceImpl gives its result (screens started, or the game's handlers told of the player).
 */
internal class PlayerAccessService(private val context: Context) : AccessService {
    private val handlers = CopyOnWriteArraySet<EventHandler>()
    private val checkMutex = Mutex()
    private var accessEvent = PlayerAccessEvent(previous = null, current = null)
    private var ngpToken: String? = null
    /** The moderation action the last NgpCheckAccess denial carried, as the notice shows it. */
    private var moderationMessage: ModerationMessage? = null

    /** The user agent once the platform's start has succeeded, else the failed start's status. */
    private suspend fun userAgent(): Pair<UserAgent?, Status> {
        val platform = NetflixPlatformProvider.netflixPlatform ?: return null to CommonStatus.NOT_INITIALIZED
        val status = platform.fetchStatus()
        if (!status.isSuccess()) return null to status
        return NetflixPlatformProvider.waitForAgent(UserAgent::class.java) to status
    }

    override suspend fun requestPlayerAccess(showUi: Boolean): NetflixResult<PlayerAccessInfo> = checkMutex.withLock {
        val (userAgent, status) = userAgent()
        if (userAgent == null) {
            Log.w(TAG, "requestPlayerAccess: platform not started, status=$status")
            // a failed start: the error screen tells the player
            if (status.isError()) ErrorScreen.show(context, status)
            return NetflixResult.withError(-2, status.getStatusCode().toString())
        }
        val result = checkPlayerAccess(userAgent)
        Log.i(TAG, "requestPlayerAccess: ${result.playerAccess} status=${result.accountProfileStatus}")
        handleCheckAccessResult(userAgent, result)
        userAgent.userInfo()?.let { NetflixResult.withData(it) } ?: NetflixResult.withError(-3)
    }

    override suspend fun checkAccess(): AccessResult = checkMutex.withLock {
        val (userAgent, status) = userAgent()
        if (userAgent == null) AccessResult(AccessState.SHOW_ERROR, status, "platform not started") else checkPlayerAccess(userAgent)
    }

    private suspend fun checkPlayerAccess(userAgent: UserAgent): AccessResult =
        when (userAgent.getUserState()) {
            UserAgent.UserState.NotSignedIn -> userAgent.startSsoFlow()
            UserAgent.UserState.SignedIn -> checkSharedLogoutAndNgpAccess(userAgent)
            UserAgent.UserState.SignedInForceSelectProfile ->
                if (userAgent.performSharedLogoutCheck(userAgent.getAccountGuid().orEmpty())) {
                    Log.i(TAG, "Shared logout result ${userAgent.requestSharedLogout()}")
                    AccessResult(AccessState.PLAYER_ACCESS_LOST, CommonStatus.OK, "Shared logout")
                } else {
                    AccessResult(AccessState.SHOW_PROFILE_GATE, CommonStatus.OK, profileGateReason = ProfileGateReason.currentProfileIncomplete)
                }
            UserAgent.UserState.SignedInAwaitTos -> AccessResult(AccessState.SHOW_REGISTRATION_SCREEN, CommonStatus.OK, "SHOW_REGISTRATION_SCREEN")
            UserAgent.UserState.SignedInAwaitFinishSignup -> AccessResult(AccessState.SHOW_COPY_LINK, CommonStatus.OK, "SHOW_COPY_LINK")
        }

    private suspend fun checkSharedLogoutAndNgpAccess(userAgent: UserAgent): AccessResult {
        if (userAgent.performSharedLogoutCheck(userAgent.getAccountGuid().orEmpty())) {
            Log.i(TAG, "Shared logout result ${userAgent.requestSharedLogout()}")
            return AccessResult(AccessState.PLAYER_ACCESS_LOST, CommonStatus.OK, "Forced logout")
        }
        val status = checkNgpAccess(userAgent)
        var state = when (status.getStatusCode()) {
            StatusCode.OK -> AccessState.PLAYER_ACCESS_OK
            StatusCode.NGP_ACCESS_PROFILE_RESELECTION_REQUIRED -> AccessState.SHOW_PROFILE_GATE
            StatusCode.NGP_ACCESS_PROFILE_BANNED,
            StatusCode.NGP_ACCESS_PROFILE_SUSPENDED,
            StatusCode.NGP_ACCESS_PROFILE_WARNED -> AccessState.MODERATION_ENFORCEMENT
            StatusCode.NGP_ACCESS_NEEDS_SIGNUP -> AccessState.SHOW_COPY_LINK
            StatusCode.NGP_ACCESS_LOGOUT_SUGGESTED,
            StatusCode.NGP_ACCESS_FORCE_LOGOUT -> AccessState.PLAYER_ACCESS_LOST
            else -> AccessState.SHOW_ERROR
        }
        if (state == AccessState.PLAYER_ACCESS_OK && userAgent.shouldShowProfileGateOrMenu()) {
            state = AccessState.SHOW_PROFILE_GATE
        }
        if (state == AccessState.PLAYER_ACCESS_LOST) {
            Log.i(TAG, "Logout result ${userAgent.requestNgpAccessLogout(UserAgent.LogoutReason.NgpAccessDeniedLogout)}")
        }
        return AccessResult(
            state, status, "onlineSignedIn", ProfileGateReason.checkAccessProfileReselectionRequired,
            moderationMessage = moderationMessage.takeIf { state == AccessState.MODERATION_ENFORCEMENT },
        )
    }

    /** The server's NgpCheckAccess: access granted (OK), or the denial's action as its status. */
    private suspend fun checkNgpAccess(userAgent: UserAgent): Status = withContext(Dispatchers.IO) {
        try {
            val mutation = NgpCheckAccessMutation(ngpToken, userAgent.getCurrentProfile()?.gamerAccessToken, NetflixPlatformProvider.getGamePlaySessionId())
            val result = userAgent.getGraphQLRepository().mutate(mutation).dataAssertNoErrors.ngpCheckAccess
            result?.onNGPAccess?.let { access ->
                access.limits.onNGPLimits?.let { ngpToken = it.ngpToken }
                access.renewedAccessToken?.let { userAgent.onGamerAccessTokenRenewed(it.token) }
                return@withContext CommonStatus.OK
            }
            val action = result?.onNGPAccessDeniedError?.action?.rawValue ?: return@withContext CommonStatus.INTERNAL_ERROR
            moderationMessage = moderationOf(result.onNGPAccessDeniedError)
            NetflixStatus(StatusCode.values().firstOrNull { it.name == "NGP_ACCESS_$action" } ?: StatusCode.NGP_ACCESS_DENIED_UNKNOWN_ACTION)
        } catch (e: Exception) {
            Log.e(TAG, "NgpCheckAccess failed: $e")
            NetflixStatus(if (e is ApolloNetworkException) StatusCode.NETWORK_ERROR else StatusCode.INTERNAL_ERROR)
        }
    }

    private suspend fun handleCheckAccessResult(userAgent: UserAgent, result: AccessResult) {
        when (result.playerAccess) {
            AccessState.SHOW_LOGIN_SCREEN, AccessState.PLAYER_ACCESS_LOST -> SignInScreen.startLogin(context)
            AccessState.SHOW_PROFILE_GATE -> SignInScreen.startProfileGate(context, result.profileGateReason ?: ProfileGateReason.unknown)
            AccessState.SHOW_ERROR -> ErrorScreen.show(context, result.accountProfileStatus)
            // The moderation notice (AccessServiceImpl's routing); without a message, the error screen.
            AccessState.MODERATION_ENFORCEMENT -> result.moderationMessage?.let {
                SdkModerationActivity.startSdkModerationActivity(
                    context, NetflixActivitySessionKeyGenerator.generate("launchModerationActivityForStatus"), it,
                )
            } ?: ErrorScreen.show(context, result.accountProfileStatus)
            AccessState.PLAYER_ACCESS_OK -> withContext(Dispatchers.Main) {
                accessEvent = PlayerAccessEvent(current = userAgent.userInfo(), previous = accessEvent.current)
                handlers.forEach { it.onPlayerAccessChanged(accessEvent) }
            }
            // The registration and copy-link screens are not in the build yet.
            else -> Log.w(TAG, "handleCheckAccessResult ${result.playerAccess} status=${result.accountProfileStatus}: its screen is not in the build")
        }
    }

    override fun registerEventHandler(handler: EventHandler) {
        handlers.add(handler)
        // A newly added handler receives the current event at once, once a check produced one.
        if (accessEvent.current != null || accessEvent.previous != null) {
            handler.onPlayerAccessChanged(accessEvent)
        }
    }

    override fun unregisterEventHandler(handler: EventHandler) {
        handlers.remove(handler)
    }

    override suspend fun getPlayerTransferInfo(): NetflixResult<PlayerTransferInfo> {
        val (userAgent, status) = userAgent()
        if (userAgent == null) return NetflixResult.withError(-2, status.getStatusCode().toString())
        if (!userAgent.isProfileReadyToUse()) return NetflixResult.withError(-3, "User agent player is not ready")
        val guestInfo = userAgent.getGuestAccountData()
            ?: return NetflixResult.withError(-5101, "User agent guest info missing")
        // Only members get transfer info.
        if (userAgent.getUserType() != UserType.MEMBER) return NetflixResult.withError(-5102, "User agent is still in guest mode")
        val playerId = userAgent.getCurrentPlayerId() ?: return NetflixResult.withError(-5102, "User agent player id is not ready")
        return NetflixResult.withData(PlayerTransferInfo(guestInfo.playerId, playerId, guestInfo.userChoseGuestProgress))
    }

    /** A player authorization code from the server, for the signed-in player. */
    override suspend fun getAuthorizationCode(): NetflixResult<String> {
        val (userAgent, status) = userAgent()
        if (userAgent == null) return NetflixResult.withError(-2, status.getStatusCode().toString())
        return AuthCodeClient(userAgent.getGraphQLRepository(), AccessErrorReporter()).fetchAuthCode()
    }

    /** The SDK's UI API: the menu button and the parental gate go through it, as AccessServiceImpl routes them. */
    private fun sdkUiApi() = GameAppContext.getInstance(context).uiApi

    override fun showAccessButton(activity: Activity, location: Location) {
        val userAgent = NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()?.getAgent(UserAgent::class.java)
        // Signed out, or before the platform's start, the button is not shown.
        sdkUiApi().showNetflixMenuButton(userAgent, activity, location).error?.let { Log.w(TAG, "showAccessButton: no player signed in ($it)") }
    }

    override fun hideAccessButton(activity: Activity) {
        sdkUiApi().hideNetflixMenuButton(activity)
    }

    override suspend fun presentUpgradeMembership() {
        Log.w(TAG, "presentUpgradeMembership: the upgrade screen is not in the build yet")
    }

    /**
     * The parental gate on the game's request (AccessServiceImpl's routing): -2 when the platform
     * did not start, -9 when the gate's config does not support it, else the gate's result. Each
     * request is logged as a parental-gate session.
     */
    override suspend fun showParentalGate(): NetflixResult<ParentalGateResult> {
        val reporter = ParentalGateReporter(
            com.netflix.games.cl.ClLoggerImpl(), com.netflix.games.internal.TimeProvider,
            java.util.UUID.randomUUID().toString(), NetflixPlatformProvider.getGamePlaySessionId(),
        )
        val (userAgent, status) = userAgent()
        if (userAgent == null) {
            reporter.reportError(-2)
            return NetflixResult.withError(-2, status.getStatusCode().toString())
        }
        if (!PlayerGateConfigProvider.playerGateConfigProvider.isFeatureSupported()) {
            reporter.reportError(-9)
            return NetflixResult.withError(-9, "ShowParentalGateModal API is not supported for this game.")
        }
        val result = sdkUiApi().showParentalGate(context)
        reporter.reportResult(result)
        return NetflixResult.withData(result)
    }

    override suspend fun initialize() {
        userAgent()
    }

    override suspend fun refresh() {
        userAgent().first?.refreshProfiles()
    }

    override fun resetLastPlayerAccess() {
        accessEvent = PlayerAccessEvent(previous = null, current = null)
    }

    companion object {
        private const val TAG = "nf_AccessServiceImpl"

        /** The denial's enforcement (ban, suspension until its date, warning with the denial's text) as a notice. */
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

        /** Null unless signed in with a profile; a user with no type counts as a guest. */
        fun UserAgent.userInfo(): PlayerAccessInfo? =
            getCurrentProfile()?.takeIf { getUserState() == UserAgent.UserState.SignedIn }?.let {
                PlayerAccessInfo(playerId = it.ucid, membershipStatus = getUserType().membershipStatus)
            }
    }
}
