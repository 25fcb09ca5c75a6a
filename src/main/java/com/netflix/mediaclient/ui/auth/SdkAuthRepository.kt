/*
 * Every call first finds the user agent: suspending methods wait for it through
 * NetflixPlatformProvider, while plain ones read whatever the agent repository holds now. A
 * missing agent yields a result with INTERNAL_ERROR, apart from claimGuestAccount and
 * getGuestAccountData, which throw. The user agent's callback-style calls are bridged into
 * coroutines with suspendCancellableCoroutine. Shared state lives in SdkLastSignupFlowState,
 * written by successful signup steps and by logins that return a flow state, and read by
 * fetchLastSignupFlowState. A preference flag records the player's acknowledgement of the trial's
 * end.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.GuestAccountData
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferType
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The sign-in screens' repository over the platform's user agent (and the SDK config agent for the
 * game's trial status and transfer type). A step the user agent cannot take yet (it throws
 * UnsupportedOperationException naming the missing part) comes back as a failed status.
 */
class SdkAuthRepository : AuthRepository {

    /**
     * Null until a platform is set on NetflixPlatformProvider, which makes every lookup built on
     * it null too.
     */
    private fun platformAgents() = NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()

    /**
     * Reads the agent as of now without waiting, for the non-suspending methods; null if the
     * platform or agent is not there yet.
     */
    private fun userAgentNow(): UserAgent? = platformAgents()?.getAgent(UserAgent::class.java)

    private fun sdkConfigAgent(): SdkConfigAgent? = platformAgents()?.getAgent(SdkConfigAgent::class.java)

    /**
     * Suspends until NetflixPlatformProvider hands out the user agent; a null result becomes
     * INTERNAL_ERROR in each caller.
     */
    private suspend fun userAgent(): UserAgent? = NetflixPlatformProvider.waitForAgent(UserAgent::class.java)

    /**
     * Falls back to UNKNOWN__ when the config agent is missing or reports no status. It is read
     * afresh for each result, failures included.
     */
    private fun gameTrialStatus(): NGP_GameTrialStatus =
        sdkConfigAgent()?.getGameTrialStatus() ?: NGP_GameTrialStatus.UNKNOWN__

    /** Runs one signup step through the user agent's step callback. */
    private suspend fun signupStep(step: (UserAgent, UserAgent.NgpSignupStepCallback) -> Unit): StatusWithFlowState {
        // With no agent, step is never called.
        val agent = userAgent() ?: return StatusWithFlowState(CommonStatus.INTERNAL_ERROR, null)
        return try {
            // step must end in exactly one callback. A second resume throws, and none leaves the
            // caller suspended until it is cancelled.
            suspendCancellableCoroutine { continuation ->
                step(agent, object : UserAgent.NgpSignupStepCallback {
                    override fun onSuccess(state: SignupFlowState?) {
                        // Only a successful step records its state, even a null one, as the last
                        // signup flow state. A failed step leaves the earlier one in place.
                        SdkLastSignupFlowState.lastSignupFlowState = state
                        continuation.resume(StatusWithFlowState(CommonStatus.OK, state))
                    }

                    override fun onFail(status: Status, state: SignupFlowState?) {
                        continuation.resume(StatusWithFlowState(status, state))
                    }
                })
            }
        } catch (e: UnsupportedOperationException) {
            // The step threw before any callback, so the continuation was never resumed; the throw
            // becomes INTERNAL_ERROR here.
            Log.e(TAG, "signup step not available: ${e.message}")
            StatusWithFlowState(CommonStatus.INTERNAL_ERROR, null)
        }
    }

    /**
     * Same bridging as signupStep but through the login-config callback, and it never touches the
     * last signup flow state.
     */
    override suspend fun fetchLoginConfig(): AuthRepository.FetchLoginConfigResult {
        val agent = userAgent()
            ?: return AuthRepository.FetchLoginConfigResult(CommonStatus.INTERNAL_ERROR, gameTrialStatus(), null)
        // The game is the one the client context names; the user agent's fetcher reads it itself.
        val gameId = ""
        return try {
            suspendCancellableCoroutine { continuation ->
                agent.getNgpLoginConfiguration(gameId, object : UserAgent.NgpLoginConfigCallback {
                    override fun onLoginConfigSuccess(response: NgpLoginConfigurationQuery.Data) {
                        // The trial status is read when the callback fires, not when the fetch
                        // began.
                        continuation.resume(AuthRepository.FetchLoginConfigResult(CommonStatus.OK, gameTrialStatus(), response))
                    }

                    override fun onLoginConfigFail(res: Status) {
                        continuation.resume(AuthRepository.FetchLoginConfigResult(res, gameTrialStatus(), null))
                    }
                })
            }
        } catch (e: UnsupportedOperationException) {
            Log.e(TAG, "login configuration not available: ${e.message}")
            AuthRepository.FetchLoginConfigResult(CommonStatus.INTERNAL_ERROR, gameTrialStatus(), null)
        }
    }

    /**
     * Returns whatever a signup step or login last stored, which may come from an earlier flow.
     */
    override fun fetchLastSignupFlowState(): SignupFlowState? = SdkLastSignupFlowState.lastSignupFlowState

    /**
     * GUEST_TO_MEMBER when the config agent is missing or gives no transfer type.
     */
    override fun fetchGuestTransferType(): TransferType =
        sdkConfigAgent()?.getTransferType() ?: TransferType.GUEST_TO_MEMBER

    /** True on each sign-in, false on each sign-out, as the game user manager tells its listeners. */
    override fun loggedInsStatusFlow(): Flow<Boolean> = callbackFlow { isLoggedInFlowBlock(this) }

    /**
     * Waits for the GameUserManager the same way userAgent waits for the user agent.
     */
    internal suspend fun waitForGameUserManager(): GameUserManager? = NetflixPlatformProvider.waitForAgent(GameUserManager::class.java)

    /**
     * Before a user agent exists, the caller is treated as a MEMBER.
     */
    override fun getUserType(): UserType = userAgentNow()?.getUserType() ?: UserType.MEMBER

    /** [getUserType] as the blocked players' rows read it. */
    @get:JvmName("userType")
    val userType: UserType get() = getUserType()

    /**
     * requireNotNull throws IllegalArgumentException when there is no user agent yet or it holds
     * no guest data.
     */
    override fun getGuestAccountData(): GuestAccountData =
        requireNotNull(userAgentNow()?.getGuestAccountData()) { "no guest account" }

    override suspend fun login(loginParams: LoginParams): StatusWithFlowState {
        val agent = userAgent() ?: return StatusWithFlowState(CommonStatus.INTERNAL_ERROR, null)
        val result = agent.loginUser(loginParams)
        // Unlike signupStep, login keeps the flow state only when one came back, and keeps it
        // whether or not the login succeeded. For example, a failed login with a state replaces
        // the stored one, while a successful login with none leaves the stored one.
        result.flowState?.let { SdkLastSignupFlowState.lastSignupFlowState = it }
        return StatusWithFlowState(result.status, result.flowState)
    }

    override suspend fun signupAccountConfirm(
        flowKey: String,
        ngpSignupConfirmInputFields: NGPSignupAccountConfirmInputFields
    ): StatusWithFlowState = signupStep { agent, callback ->
        agent.signupAccountConfirm(flowKey, ngpSignupConfirmInputFields, callback)
    }

    /**
     * Same bridging as fetchLoginConfig, through the registration-config callback.
     */
    override suspend fun fetchRegistrationConfig(): AuthRepository.FetchRegistrationConfigResult {
        val agent = userAgent()
            ?: return AuthRepository.FetchRegistrationConfigResult(CommonStatus.INTERNAL_ERROR, gameTrialStatus(), null)
        return try {
            suspendCancellableCoroutine { continuation ->
                agent.getNgpRegistrationConfiguration(object : UserAgent.NgpRegistrationConfigCallback {
                    override fun onSuccess(data: NgpRegistrationConfigurationMutation.Data) {
                        continuation.resume(AuthRepository.FetchRegistrationConfigResult(CommonStatus.OK, gameTrialStatus(), data))
                    }

                    override fun onFail(status: Status) {
                        continuation.resume(AuthRepository.FetchRegistrationConfigResult(status, gameTrialStatus(), null))
                    }
                })
            }
        } catch (e: UnsupportedOperationException) {
            Log.e(TAG, "registration configuration not available: ${e.message}")
            AuthRepository.FetchRegistrationConfigResult(CommonStatus.INTERNAL_ERROR, gameTrialStatus(), null)
        }
    }

    override suspend fun signupRegistrationSubmit(
        flowKey: String,
        inputFields: NGPSignupRegistrationInputFields
    ): AuthRepository.FetchRegistrationSubmitResult {
        // The step's status and state are passed on together with the submitted inputFields.
        val (status, flowState) = signupStep { agent, callback ->
            agent.signupRegistrationSubmit(flowKey, inputFields, callback)
        }
        return AuthRepository.FetchRegistrationSubmitResult(status, inputFields, flowState)
    }

    override suspend fun signupCreateGuestAccount(): StatusWithFlowState = signupStep { agent, callback ->
        agent.signupCreateGuestAccount(callback)
    }

    override suspend fun refreshProfiles(): Status {
        val agent = userAgent() ?: return CommonStatus.INTERNAL_ERROR
        // Only the refresh answer's status code is kept, rewrapped in a new NetflixStatus.
        return NetflixStatus(agent.refreshProfiles().statusCode)
    }

    override suspend fun getProfilesList(): ProfilesResult {
        val agent = userAgent() ?: return ProfilesResult(CommonStatus.INTERNAL_ERROR, emptyList(), null)
        // The status is OK whenever the agent exists. A null profile list becomes empty, and the
        // current profile may still be null.
        return ProfilesResult(CommonStatus.OK, agent.getAllProfiles()?.toList() ?: emptyList(), agent.getCurrentProfile())
    }

    override suspend fun selectProfile(profileGuid: String, pin: String): UserAgent.SelectProfileResult {
        // Without an agent the result carries INTERNAL_ERROR and null; otherwise the agent's own
        // result is returned unchanged.
        val agent = userAgent() ?: return UserAgent.SelectProfileResult(CommonStatus.INTERNAL_ERROR, null)
        return agent.selectProfile(profileGuid, pin)
    }

    override suspend fun claimGuestAccount(guestPlayerId: String, userChoseGuestForTransfer: Boolean): NetflixResult<String> {
        // Unlike the other calls, a missing agent throws IllegalArgumentException here instead of
        // returning a failed result.
        val agent = requireNotNull(userAgent()) { "no user agent" }
        return agent.claimGuestAccount(guestPlayerId, userChoseGuestForTransfer)
    }

    /** No logo query is in the code; a blank answer makes the welcome screen use its cached logo. */
    override suspend fun getLocalizedNetflixGamesLogo(): String = ""

    /** After the profile gate: a guest whose progress is being moved to the account goes to the transfer screen. */
    override fun shouldShowAccountTransfer(): Boolean =
        userAgentNow()?.getGuestAccountData()?.isInTransferProcess == true

    override suspend fun signupReturningAccountContinue(flowKey: String): StatusWithFlowState = signupStep { agent, callback ->
        agent.signupReturningAccountContinue(flowKey, callback)
    }

    override suspend fun signupRegisteredGuest2Member(): StatusWithFlowState = signupStep { agent, callback ->
        agent.signupRegisteredGuest2Member(callback)
    }

    /**
     * Same shape as signupRegistrationSubmit, but runs the agent's guest-to-registered-guest step.
     */
    override suspend fun signupGuest2RegisteredGuest(
        flowKey: String,
        inputFields: NGPSignupRegistrationInputFields
    ): AuthRepository.FetchRegistrationSubmitResult {
        val (status, flowState) = signupStep { agent, callback ->
            agent.signupGuest2RegisteredGuest(flowKey, inputFields, callback)
        }
        return AuthRepository.FetchRegistrationSubmitResult(status, inputFields, flowState)
    }

    override suspend fun logout() {
        // Does nothing if the wait for a user agent yields none.
        userAgent()?.logoutUser()
    }

    override suspend fun getCurrentClientId(context: Context): String =
        throw UnsupportedOperationException("the client id's source is not in the code")

    /** The game's trial has ended and the player has not yet acknowledged it. */
    override fun isEndOfTrial(context: Context): Boolean =
        gameTrialStatus() == NGP_GameTrialStatus.ENDED && !PreferenceUtils.getBoolean(context, PREF_END_OF_TRIAL_ACCEPTED)

    override fun hasPlayedGame(): Boolean =
        throw UnsupportedOperationException("whether the game was played is kept nowhere in the code")

    override fun endOfTrialAccepted(context: Context) {
        // Sets the flag isEndOfTrial reads. After this, isEndOfTrial returns false even while the
        // trial status stays ENDED.
        PreferenceUtils.putBoolean(context, PREF_END_OF_TRIAL_ACCEPTED, true)
    }

    /**
     * false when no user agent comes.
     */
    override suspend fun isProfileReadyToUse(): Boolean = userAgent()?.isProfileReadyToUse() ?: false

    companion object {
        private const val TAG = "nf_SdkAuthRepository"
        /**
         * The preference key shared by endOfTrialAccepted and isEndOfTrial. Renaming it would make
         * players who already acknowledged the end of their trial see it as unacknowledged again.
         */
        private const val PREF_END_OF_TRIAL_ACCEPTED = "nf_sdk_end_of_trial_accepted"
    }
}
