/*
 * Adapts a UserAgent that works through listeners and callbacks into a GameUserManager for login,
 * profiles, logout, config fetches and signup steps. Each caller listener is wrapped in a
 * WebClientUserStatusListener and kept in a map keyed by the caller's listener, so removal
 * unregisters the same wrapper. Suspend methods either call suspending UserAgent methods directly
 * or turn a callback into a single resume through suspendCancellableCoroutine. A
 * TimeoutCancellationException caught in any of them becomes a timeout status instead of being
 * rethrown. Config results also carry the game trial status that SdkConfigAgent reports when the
 * callback fires.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.CommonStatus as StatusConstants
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.AccountUpgradeConfigResult
import com.netflix.mediaclient.ui.api.LoginConfigResult
import com.netflix.mediaclient.ui.api.RegistrationConfigResult
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import java.util.HashMap

/**
 * Implementation of GameUserManager that wraps UserAgent.
 */
class GameUserManagerImpl(
    context: PlatformClientContext,
    bfFlavours: List<String>,
    logger: ClLogger,
    private val userAgent: UserAgent,
    private val sdkConfigAgent: SdkConfigAgent
) : com.netflix.mediaclient.service.GameBaseManager(context, bfFlavours, logger), GameUserManager {

    override fun getAgentName() = "GameUserManager"

    /**
     * Maps each caller listener to the wrapper registered with userAgent, because removeListener
     * needs that exact wrapper. Adding the same listener again replaces its entry, so only the
     * newest wrapper can be reached from removeListener.
     */
    private val listeners: MutableMap<GameUserManager.Listener, UserStatusListener> = HashMap()

    override fun addListener(listener: GameUserManager.Listener) {
        // Each call builds a fresh wrapper that turns userAgent events into calls on the caller's
        // listener, always with an OK status.
        val userListener = object : WebClientUserStatusListener() {
            override fun onLogin() {
                // The profile is read when the event fires, not when the listener is added. The
                // name is null when there is no current profile, and the last argument is always
                // null.
                val currentProfile = userAgent.currentProfile
                listener.onLoginComplete(
                    StatusConstants.OK,
                    userAgent.currentProfileGuid,
                    currentProfile?.profileName,
                    null
                )
            }

            override fun onLogout(logoutReason: UserAgent.LogoutReason) {
                // The logout reason reaches the listener only as its enum constant name.
                listener.onLogoutComplete(StatusConstants.OK, logoutReason.name)
            }

            override fun onProfileChange(forTvUser: Boolean) {
                // Profile changes where forTvUser is false are dropped, and the listener hears
                // nothing about them.
                if (forTvUser) {
                    val currentProfile = userAgent.currentProfile
                    listener.onProfileChangeComplete(
                        StatusConstants.OK,
                        userAgent.currentProfileGuid,
                        currentProfile?.profileName,
                        null
                    )
                }
            }
        }
        // The map entry is written before the wrapper is registered with userAgent.
        listeners[listener] = userListener
        userAgent.addListener(userListener)
    }

    override fun removeListener(listener: GameUserManager.Listener) {
        // remove returns null for a listener that was never added, and in that case userAgent is
        // left untouched.
        listeners.remove(listener)?.let {
            userAgent.removeListener(it)
        }
    }

    override suspend fun login(loginParams: LoginParams): UserAgent.LoginResult =
        try {
            // loginUser suspends. Any exception other than a timeout propagates to the caller.
            userAgent.loginUser(loginParams)
        } catch (e: TimeoutCancellationException) {
            // On timeout the result carries only the LOGIN_TIMEOUT status, and its other three
            // fields are null.
            UserAgent.LoginResult(StatusConstants.LOGIN_TIMEOUT, null, null, null)
        }

    override suspend fun selectProfile(profileGuid: String, profilePin: String?): UserAgent.ProfileSelectionResult =
        try {
            // The PIN is passed through as given, including null.
            userAgent.selectProfile(profileGuid, profilePin)
        } catch (e: TimeoutCancellationException) {
            // On timeout only SELECT_PROFILE_TIMEOUT is reported, and the other two fields are
            // null.
            UserAgent.ProfileSelectionResult(StatusConstants.SELECT_PROFILE_TIMEOUT, null, null)
        }

    override suspend fun refreshProfiles(): Status {
        return try {
            val result = userAgent.refreshProfiles()
            // Only the numeric status code of the refresh result is kept, wrapped in a new
            // NetflixStatus. Any other data in the result is dropped.
            NetflixStatus(result.statusCode())
        } catch (e: TimeoutCancellationException) {
            StatusConstants.TIMEOUT!!
        }
    }

    override fun getUserType(): UserType = userAgent.userType

    override fun getGuestAccountData(): GuestAccountData? = userAgent.guestAccountData

    /**
     * A null profile list from userAgent becomes an empty array, so callers never receive null
     * here.
     */
    override fun getProfiles(): Array<UserProfile> = userAgent.allProfiles ?: emptyArray()

    override fun getCurrentProfile(): UserProfile? = userAgent.currentProfile

    override suspend fun logout(): Status =
        try {
            // The status from logoutUser is returned unchanged.
            userAgent.logoutUser()
        } catch (e: TimeoutCancellationException) {
            StatusConstants.TIMEOUT!!
        }

    override suspend fun getLoginConfig(): LoginConfigResult {
        // The config value is fetched before suspending and sent as text, so a value of 3 becomes
        // "3". If fetchConfig returns null or the value is null, null is passed on.
        val configValue: Int? = sdkConfigAgent.fetchConfig()?.value()
        try {
            // Suspends until one of the two callbacks resumes it. If userAgent never calls back,
            // the coroutine stays suspended until it is cancelled.
            return suspendCancellableCoroutine { continuation ->
                userAgent.getNgpLoginConfiguration(
                    configValue?.toString(),
                    object : UserAgent.NgpLoginConfigCallback {
                        override fun onLoginConfigSuccess(data: NgpLoginConfigurationQuery.Data) {
                            // The trial status is read at callback time, not when getLoginConfig
                            // started.
                            continuation.resume(
                                LoginConfigResult(
                                    StatusConstants.OK,
                                    gameTrialStatus(),
                                    data
                                )
                            )
                        }

                        // The failure status from userAgent is passed on unchanged, and the data
                        // is null.
                        override fun onLoginConfigFail(status: Status) {
                            continuation.resume(
                                LoginConfigResult(status, gameTrialStatus(), null)
                            )
                        }
                    }
                )
            }
        } catch (e: TimeoutCancellationException) {
            // Do nothing
        }
        // Reached only after a timeout is caught, because both callback paths return from inside
        // the try.
        return LoginConfigResult(StatusConstants.TIMEOUT, gameTrialStatus(), null)
    }

    /**
     * Reads the trial status from sdkConfigAgent afresh on each call, so results built at
     * different moments can differ.
     */
    fun gameTrialStatus(): NGP_GameTrialStatus {
        return sdkConfigAgent.getGameTrialStatus()
    }

    override suspend fun getRegistrationConfig(): RegistrationConfigResult {
        try {
            // Same bridge as getLoginConfig but sends no config value. A timeout falls through to
            // the return after the try.
            return suspendCancellableCoroutine { continuation ->
                userAgent.getNgpRegistrationConfiguration(
                    object : UserAgent.NgpRegistrationConfigCallback {
                        override fun onRegistrationConfigSuccess(
                            data: NgpRegistrationConfigurationMutation.Data
                        ) {
                            continuation.resume(
                                RegistrationConfigResult(
                                    StatusConstants.OK,
                                    gameTrialStatus(),
                                    data
                                )
                            )
                        }

                        override fun onRegistrationConfigFail(status: Status) {
                            continuation.resume(
                                RegistrationConfigResult(status, gameTrialStatus(), null)
                            )
                        }
                    }
                )
            }
        } catch (e: TimeoutCancellationException) {
            // Do nothing
        }
        // Reached only after a caught timeout.
        return RegistrationConfigResult(StatusConstants.TIMEOUT, gameTrialStatus(), null)
    }

    override suspend fun getAccountUpgradeConfig(): AccountUpgradeConfigResult {
        try {
            // Same callback bridge. Here the timeout result is returned straight from the catch
            // block, with the same outcome as the two config methods above.
            return suspendCancellableCoroutine { continuation ->
                userAgent.getNgpAccountUpgradeConfiguration(
                    object : UserAgent.NgpAccountUpgradeConfigCallback {
                        override fun onAccountUpgradeConfigSuccess(
                            data: NgpAccountUpgradeMutation.Data
                        ) {
                            continuation.resume(
                                AccountUpgradeConfigResult(
                                    StatusConstants.OK,
                                    gameTrialStatus(),
                                    data
                                )
                            )
                        }

                        override fun onAccountUpgradeConfigFail(status: Status) {
                            continuation.resume(
                                AccountUpgradeConfigResult(status, gameTrialStatus(), null)
                            )
                        }
                    }
                )
            }
        } catch (e: TimeoutCancellationException) {
            return AccountUpgradeConfigResult(StatusConstants.TIMEOUT, gameTrialStatus(), null)
        }
    }

    override suspend fun submitRegistration(
        flowKey: String,
        fields: NGPSignupRegistrationInputFields?
    ): StatusWithFlowState {
        // Logs the flow key at debug level before the request starts.
        Log.d(
            "nf_agent",
            "signupRegistrationSubmit flowkey $flowKey"
        )
        try {
            return suspendCancellableCoroutine {
                userAgent.signupRegistrationSubmit(
                    flowKey,
                    fields ?: NGPSignupRegistrationInputFields(),
                    object : UserAgent.NgpSignupStepCallback {
                        override fun onStepSuccess(flowState: SignupFlowState?) {
                            // Success is always reported as OK, whatever flowState holds, and
                            // flowState may be null.
                            it.resume(StatusWithFlowState(StatusConstants.OK, flowState))
                        }

                        override fun onStepFail(status: Status, flowState: SignupFlowState?) {
                            // On failure the callback's own status and any flowState it supplied
                            // are kept together.
                            it.resume(StatusWithFlowState(status, flowState))
                        }
                    }
                )
            }
        } catch (e: TimeoutCancellationException) {
            // A timeout yields a null flow state, so callers cannot tell how far the flow got.
            return StatusWithFlowState(StatusConstants.TIMEOUT, null)
        }
    }

    override suspend fun verifyCode(flowKey: String): StatusWithFlowState {
        try {
            return suspendCancellableCoroutine {
                // Sends only the flow key to the returning-account continue step and uses the same
                // OK or failure mapping as submitRegistration.
                userAgent.signupReturningAccountContinue(
                    flowKey,
                    object : UserAgent.NgpSignupStepCallback {
                        override fun onStepSuccess(flowState: SignupFlowState?) {
                            it.resume(StatusWithFlowState(StatusConstants.OK, flowState))
                        }

                        override fun onStepFail(status: Status, flowState: SignupFlowState?) {
                            it.resume(StatusWithFlowState(status, flowState))
                        }
                    }
                )
            }
        } catch (e: TimeoutCancellationException) {
            return StatusWithFlowState(StatusConstants.TIMEOUT, null)
        }
    }

    override suspend fun confirmAccount(
        flowKey: String,
        fields: NGPSignupAccountConfirmInputFields?
    ): StatusWithFlowState {
        try {
            return suspendCancellableCoroutine {
                // Null confirm fields become a default-constructed
                // NGPSignupAccountConfirmInputFields before the call.
                userAgent.signupAccountConfirm(
                    flowKey, fields ?: NGPSignupAccountConfirmInputFields(),
                    object : UserAgent.NgpSignupStepCallback {
                        override fun onStepSuccess(flowState: SignupFlowState?) {
                            it.resume(StatusWithFlowState(StatusConstants.OK, flowState))
                        }

                        override fun onStepFail(status: Status, flowState: SignupFlowState?) {
                            it.resume(StatusWithFlowState(status, flowState))
                        }
                    }
                )
            }
        } catch (e: TimeoutCancellationException) {
            return StatusWithFlowState(StatusConstants.TIMEOUT, null)
        }
    }

    override suspend fun fetchFlowState(): StatusWithFlowState {
        try {
            return suspendCancellableCoroutine {
                // Takes no flow key. It starts the guest-account creation step and returns
                // whatever flow state that step reports.
                userAgent.signupCreateGuestAccount(
                    object : UserAgent.NgpSignupStepCallback {
                        override fun onStepSuccess(flowState: SignupFlowState?) {
                            it.resume(StatusWithFlowState(StatusConstants.OK, flowState))
                        }

                        override fun onStepFail(status: Status, flowState: SignupFlowState?) {
                            it.resume(StatusWithFlowState(status, flowState))
                        }
                    }
                )
            }
        } catch (e: TimeoutCancellationException) {
            return StatusWithFlowState(StatusConstants.TIMEOUT, null)
        }
    }

    override suspend fun validate(): StatusWithFlowState {
        try {
            return suspendCancellableCoroutine {
                // Runs the registered-guest-to-member step with no input and maps its callbacks
                // like the other signup steps.
                userAgent.signupRegisteredGuest2Member(
                    object : UserAgent.NgpSignupStepCallback {
                        override fun onStepSuccess(flowState: SignupFlowState?) {
                            it.resume(StatusWithFlowState(StatusConstants.OK, flowState))
                        }

                        override fun onStepFail(status: Status, flowState: SignupFlowState?) {
                            it.resume(StatusWithFlowState(status, flowState))
                        }
                    }
                )
            }
        } catch (e: TimeoutCancellationException) {
            return StatusWithFlowState(StatusConstants.TIMEOUT, null)
        }
    }

    override suspend fun signUp(
        flowKey: String,
        fields: NGPSignupRegistrationInputFields?
    ): StatusWithFlowState {
        // Logs the flow key at debug level, the same way submitRegistration does, before the
        // guest-to-registered-guest step.
        Log.d(
            "nf_agent",
            "signupGuest2RegisteredGuest flowkey $flowKey"
        )
        try {
            return suspendCancellableCoroutine {
                // Null registration fields become default-constructed input, as in
                // submitRegistration, but a different userAgent step is called.
                userAgent.signupGuest2RegisteredGuest(
                    flowKey, fields ?: NGPSignupRegistrationInputFields(),
                    object : UserAgent.NgpSignupStepCallback {
                        override fun onStepSuccess(flowState: SignupFlowState?) {
                            it.resume(StatusWithFlowState(StatusConstants.OK, flowState))
                        }

                        override fun onStepFail(status: Status, flowState: SignupFlowState?) {
                            it.resume(StatusWithFlowState(status, flowState))
                        }
                    }
                )
            }
        } catch (e: TimeoutCancellationException) {
            return StatusWithFlowState(StatusConstants.TIMEOUT, null)
        }
    }

    override suspend fun updateProfile(
        accountId: String,
        replace: Boolean
    ): NetflixResult<String> {
        try {
            // claimGuestAccount suspends, and its NetflixResult is returned as is. The replace
            // flag is passed through without being checked.
            return userAgent.claimGuestAccount(accountId, replace)
        } catch (e: TimeoutCancellationException) {
            // A timeout becomes an error result with code -1 and a fixed message instead of an
            // exception.
            return NetflixResult.withError(-1, "claimGuestAccount Timeout occurred")
        }
    }

    override fun doInit() {
        // No work is done at startup. Initialization is reported complete with OK at once.
        initCompleted(StatusConstants.OK)
    }
}
