/*
 * Decides which screen or state a player launch should lead to and returns it as an AccessResult.
 * The result carries an access state and a status, plus an optional profile-gate reason, detail
 * text and moderation message. The entry point picks the online or offline path from the game
 * config, then reports whatever result comes back. The online path dispatches on the user agent's
 * state; for signed-in users it runs the shared-logout check before fetching game access, then
 * turns the fetched status code into an access state and refines an OK result. The offline path
 * reads only local session and user-agent state and marks every result it builds as offline.
 */
package com.netflix.games.player.access

import com.netflix.games.cl.ClLogger
import com.netflix.games.config.GameConfig
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.DiscoveryConfig
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.service.user.access.NgpAccessStatusMapper
import com.netflix.mediaclient.service.webclient.model.leafs.game.GameCheckResult
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import com.netflix.nfgsdk.internal.AccessCheckerBase
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.session.SessionState

/**
 * Checks if the player can be started.
 *
 * When the game config is ready, the checker looks at the user state: it starts the sign-in flow,
 * performs forced or shared logouts, or fetches the game access state and maps it to the next
 * player access state.
 *
 * Otherwise, or after a network error during the online check, the result only depends on
 * whether the user was already logged in (see checkOfflineAccess()).
 */
class PlayerAccessChecker constructor(
    sdkContext: GameAppContext,
    platform: NetflixPlatform,
    userAgent: UserAgent,
    clLogger: ClLogger,
    metricsLogger: DiscoveryConfig,
    sessionState: SessionState,
    nfgSdk2Guid: String,
    private val gameConfig: GameConfig
) : AccessCheckerBase(
    sdkContext = sdkContext,
    platform = platform,
    userAgent = userAgent,
    clLogger = clLogger,
    metricsLogger = metricsLogger,
    sessionState = sessionState,
    nfgSdk2Guid = nfgSdk2Guid
) {
    companion object {
        /**
         * Log tag used by every log call in this class.
         */
        const val TAG = "nf_OnlineCheckAccessWorkflow"
    }

    /**
     * When the config is not ready, no online check is attempted and only local state decides.
     * reportResult runs on both paths, so every returned result is reported before the caller sees
     * it.
     */
    override suspend fun checkPlayerAccess(): AccessResult {
        val result = if (!gameConfig.isReady()) {
            checkOfflineAccess()
        } else {
            checkOnlineAccess()
        }
        reportResult(result)
        return result
    }

    /**
     * Both signed-in states first honour a forced logout from the session state, before the
     * shared-logout or game-access checks run.
     */
    private suspend fun checkOnlineAccess(): AccessResult {
        Log.info(
            TAG,
            "checkPlayerAccess connected ${userAgent.getUserState()}"
        )
        // The when has no else branch, so it must cover every UserState; adding a state will not
        // compile until a branch is added here.
        var nextState = when (userAgent.getUserState()) {
            UserAgent.UserState.NotSignedIn -> {
                Log.info(
                    TAG,
                    "checkPlayerAccess NotSignedIn. Start login flow..."
                )
                // Whatever the sign-on flow returns becomes the next state as it is.
                userAgent.startSsoFlow()
            }

            UserAgent.UserState.SignedIn -> {
                if (sessionState.isForcedLogout()) {
                    Log.info(TAG, "force logout performed on SignedIn")
                    // The session ends via logoutSuggested, which yields PLAYER_ACCESS_LOST
                    // whatever the logout outcome.
                    return logoutSuggested()
                } else {
                    Log.info(
                        TAG,
                        "checkPlayerAccess SignedIn"
                    )
                    // Named arguments pass the fixed text "onlineSignedIn" as profileGuid, which
                    // ends up as moduleState of the result. The account guid falls back to an
                    // empty string when absent.
                    return checkSharedLogoutAndNgpAccess(profileGuid = "onlineSignedIn", accountGuid = userAgent.getAccountGuid().orEmpty())
                }
            }

            UserAgent.UserState.SignedInForceSelectProfile -> {
                if (sessionState.isForcedLogout()) {
                    Log.info(TAG, "force logout performed on SignedInForceSelectProfile")
                    return logoutSuggested()
                } else {
                    // With a profile still to be chosen, no game access is fetched; only the
                    // shared-logout check runs.
                    return checkSharedLogoutNoProfile(userAgent.getAccountGuid().orEmpty())
                }
            }

            UserAgent.UserState.SignedInAwaitTos -> {
                Log.info(
                    TAG,
                    "checkPlayerAccess SignedInAwaitTos"
                )
                // Terms still need accepting, so the registration screen is chosen without any
                // server check.
                AccessResult(
                    playerAccess = AccessState.SHOW_REGISTRATION_SCREEN,
                    accountProfileStatus = CommonStatus.OK,
                    moduleState = "SHOW_REGISTRATION_SCREEN"
                )
            }

            UserAgent.UserState.SignedInAwaitFinishSignup -> {
                Log.info(
                    TAG,
                    "checkPlayerAccess SignedInAwaitFinishSignup"
                )
                // Signup is unfinished, so the copy-link screen is chosen without any server
                // check.
                AccessResult(
                    playerAccess = AccessState.SHOW_COPY_LINK,
                    accountProfileStatus = CommonStatus.OK,
                    moduleState = "SHOW_COPY_LINK"
                )
            }
        }

        // On a network error, fall back to the offline access check.
        if (nextState.playerAccess == AccessState.TRY_OFFLINE_ON_NETWORK_ERROR) {
            Log.info(TAG, "CheckAccess network error, try check access offline")
            // The offline result replaces the whole online result, including its status, and
            // carries offline = true.
            nextState = checkOfflineAccess()
        }

        return nextState
    }

    /**
     * Asks the user agent to log out with the NgpAccessDeniedLogoutSuggested reason. The outcome
     * is only logged; the result is PLAYER_ACCESS_LOST with an OK status either way.
     */
    private suspend fun logoutSuggested(): AccessResult {
        val logoutResult = userAgent.requestNgpAccessLogout(
            UserAgent.LogoutReason.NgpAccessDeniedLogoutSuggested
        )
        Log.info(TAG, "Shared logout result $logoutResult")
        return AccessResult(
            playerAccess = AccessState.PLAYER_ACCESS_LOST,
            accountProfileStatus = CommonStatus.OK,
            moduleState = "Logout suggested"
        )
    }

    private suspend fun checkSharedLogoutAndNgpAccess(
        accountGuid: String,
        profileGuid: String,
    ): AccessResult {
        Log.verbose(
            TAG,
            "checkSharedLogoutAndNgpAccess $profileGuid"
        )
        // The shared-logout check runs before the game access fetch, so an account that must be
        // logged out never reaches fetchGameAccess.
        val shouldLogout = userAgent.performSharedLogoutCheck(accountGuid)
        if (shouldLogout) {
            val logoutResult = userAgent.requestSharedLogout()
            Log.info(TAG, "Shared logout result $logoutResult")
            return AccessResult(
                playerAccess = AccessState.PLAYER_ACCESS_LOST,
                accountProfileStatus = CommonStatus.OK,
                moduleState = "Forced logout"
            )
        }
        val gameCheckResult = sessionState.fetchGameAccess(gameId)
        return when (gameCheckResult) {
            is GameCheckResult.Response -> {
                // The status code is built in three steps, each overriding the last: the response
                // code (or INTERNAL_ERROR when it is null), then the mapped error detail, then the
                // mapped enforcement. Example: a response code of OK, an error detail mapping to
                // NGP_ACCESS_PROFILE_WARNED and an enforcement mapping to NGP_ACCESS_FORCE_LOGOUT
                // end as NGP_ACCESS_FORCE_LOGOUT, hence PLAYER_ACCESS_LOST. Meanwhile textMessage
                // still carries the error detail's message.
                var statusCode: StatusCode = gameCheckResult.statusInfo.code ?: StatusCode.INTERNAL_ERROR
                val moderationMessage: ModerationMessage? = gameCheckResult.errorDetail?.let { errorDetailItem ->
                    statusCode = NgpAccessStatusMapper.fromErrorDetail(errorDetailItem.errorCode, errorDetailItem.errorSubcode).code
                    errorDetailItem.message
                }
                gameCheckResult.enforcement?.let {
                    statusCode = NgpAccessStatusMapper.fromEnforcement(it.errorCode, it.errorSubcode).code
                }
                // Any code not listed, including the INTERNAL_ERROR fallback, leads to SHOW_ERROR.
                var nextState = when (statusCode) {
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

                // Casts userAgent to UserAgentImpl so shouldShowProfileGateOrMenu and
                // profileGateState can be called; any other UserAgent implementation throws
                // ClassCastException here.
                userAgent as UserAgentImpl
                // Only PLAYER_ACCESS_OK is refined, in priority order: the profile gate or menu
                // first, then discovery home, then the discovery profile gate. Every other state
                // passes through unchanged.
                if (nextState == AccessState.PLAYER_ACCESS_OK &&
                    userAgent.shouldShowProfileGateOrMenu()
                ) {
                    nextState = AccessState.SHOW_PROFILE_GATE
                } else {
                    if (nextState == AccessState.PLAYER_ACCESS_OK && discoverySettings.isDiscoveryHome()) {
                        nextState = AccessState.SHOW_DISCOVERY_HOME
                    } else if (nextState == AccessState.PLAYER_ACCESS_OK && discoverySettings.isDiscoveryProfileGate()) {
                        nextState = AccessState.SHOW_DISCOVERY_PROFILE_GATE
                    }
                }

                // accountProfileStatus wraps the final derived status code, not the raw response
                // code. profileGateReason is filled for every Response outcome, not only for the
                // profile gate.
                AccessResult(
                    playerAccess = nextState,
                    accountProfileStatus = NetflixStatus(statusCode),
                    moduleState = profileGuid,
                    profileGateReason = userAgent.profileGateState().gateReason(),
                    detailText = gameCheckResult.detailText,
                    textMessage = moderationMessage
                ).also {
                    Log.info(TAG, "checkNgpAccess: $it")
                }
            }

            is GameCheckResult.Error -> {
                // Non-network errors end on SHOW_ERROR. In both cases the error's own status is
                // kept as accountProfileStatus.
                val nextState = if (gameCheckResult.status.statusCode.isNetworkError()) {
                    // Network errors are retried with the offline access check.
                    AccessState.TRY_OFFLINE_ON_NETWORK_ERROR
                } else {
                    AccessState.SHOW_ERROR
                }
                Log.info(
                    TAG,
                    "checkNgpAccess: onGameCheckAccessError ${gameCheckResult.status.statusCode}" +
                            " nextState: $nextState"
                )
                AccessResult(
                    playerAccess = nextState,
                    accountProfileStatus = gameCheckResult.status,
                    moduleState = profileGuid,
                    detailText = gameCheckResult.detailText
                )
            }
        }
    }

    private suspend fun checkSharedLogoutNoProfile(
        accountGuid: String,
    ): AccessResult {
        // This is the same shared-logout check as on the signed-in path, but a negative answer
        // here leads straight to the profile gate instead of a game access fetch.
        val shouldLogout = userAgent.performSharedLogoutCheck(accountGuid)
        Log.debug(TAG, "checkSharedLogoutNoProfile shouldLogout=$shouldLogout")
        if (!shouldLogout) {
            Log.debug(
                TAG,
                "checkPlayerAccess SignedInForceSelectProfile, start profile gate"
            )
            // No moduleState is set, and the gate reason is always currentProfileIncomplete on
            // this path.
            return AccessResult(
                playerAccess = AccessState.SHOW_PROFILE_GATE,
                accountProfileStatus = CommonStatus.OK,
                profileGateReason = ProfileGateReason.currentProfileIncomplete,
            )
        }
        // The logout outcome is only logged; the result is PLAYER_ACCESS_LOST regardless.
        val logoutResult = userAgent.requestSharedLogout()
        Log.info(TAG, "Shared logout result $logoutResult")
        return AccessResult(
            playerAccess = AccessState.PLAYER_ACCESS_LOST,
            accountProfileStatus = CommonStatus.OK,
            moduleState = "Shared logout"
        )
    }

    /**
     * This check is not suspending and makes no network call. It decides from the user state,
     * sessionState.isLoggedIn and the profile-gate check alone.
     */
    private fun checkOfflineAccess(): AccessResult {
        // This is the same cast precondition as in checkSharedLogoutAndNgpAccess.
        userAgent as UserAgentImpl
        Log.debug(
            TAG,
            "checkPlayerAccess offline ${userAgent.getUserState()}"
        )
        return when (userAgent.getUserState()) {
            UserAgent.UserState.SignedIn,
            UserAgent.UserState.SignedInForceSelectProfile,
            -> {
                if (sessionState.isLoggedIn()) {
                    Log.info(
                        TAG,
                        "checkPlayerAccess offline. OfflineAlreadyLoggedIn."
                    )
                    // A logged-in session still goes to the profile gate when the user agent
                    // requires it, with the gate reason taken from profileGateState.
                    if (userAgent.shouldShowProfileGateOrMenu()) {
                        AccessResult(
                            playerAccess = AccessState.SHOW_PROFILE_GATE,
                            accountProfileStatus = CommonStatus.OK,
                            profileGateReason = userAgent.profileGateState().gateReason(),
                            offline = true,
                        )
                    } else {
                        AccessResult(
                            playerAccess = AccessState.PLAYER_ACCESS_OK,
                            accountProfileStatus = CommonStatus.OK,
                            moduleState = "OfflineAlreadyLoggedIn",
                            offline = true,
                        )
                    }
                } else {
                    // A signed-in state with no stored session cannot be checked offline, so
                    // NGP_OFFLINE_TOKEN_EXPIRED is reported.
                    AccessResult(
                        playerAccess = AccessState.SHOW_ERROR,
                        accountProfileStatus = CommonStatus.NGP_OFFLINE_TOKEN_EXPIRED,
                        moduleState = null,
                        offline = true
                    )
                }
            }

            else -> {
                // The remaining states, NotSignedIn, SignedInAwaitTos and
                // SignedInAwaitFinishSignup, cannot be resolved offline and are reported as
                // INIT_FAILURE.
                Log.error(
                    TAG,
                    "checkPlayerAccess offline. SdkInitFailed."
                )
                AccessResult(
                    playerAccess = AccessState.SHOW_ERROR,
                    accountProfileStatus = CommonStatus.INIT_FAILURE,
                    offline = true,
                )
            }
        }
    }
}
