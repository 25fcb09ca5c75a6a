/*
 * Creates a guest account on a background coroutine and reports the outcome to a signup-step
 * callback. create stores a placeholder user ID in the MSL registry and then runs the signup
 * request. On success it maps the returned account data, switches MSL to that profile, may select
 * it as the primary profile, and, for an activated profile, tries to set a suggested handle. Test
 * parameters can skip handle selection or primary-profile selection. Both the failure and success
 * paths record the profile-switch flag, the handle flags and the status through
 * HandleTestParams.recordSignupResult.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixImmutableStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.HandleAgentHolder
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.logging.LoggingAgent as LoggingManager
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.service.user.guest.GuestAccountManager as GuestSignupFlow
import com.netflix.mediaclient.service.user.guest.CreateGuestAccountRequest as SignupFlowRequest
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData as AccountConfirmData
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountMapper as SignupUtils
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.playeridentity.AutoHandleAgent
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SuggestHandleRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GuestAccountCreator(agent: UserAgentImpl, msl: MSLAgent, clLogger: ClLogger, private val collector: LoggingManager) : BaseUserAgent(agent, msl, clLogger) {
    /**
     * The first flag means a suggested handle came back and a set was attempted. The second flag
     * is read afterwards from the current profile's fullHandle, so a profile that already had a
     * handle still reports true: no suggestion plus fullHandle "abc" gives (false, true).
     */
    private suspend fun fetchOrSetHandle(): HandleOperationStatus {
        var handleFetched = false
        if (HandleTestParams.shouldSkipHandleSelection(testParams())) {
            Log.d(TAG, "skipping handle selection as per test params")
            return HandleOperationStatus(false, false)
        }
        Log.d(TAG, "fetching suggested handle")
        val handleAgent: AutoHandleAgent? = gameFeaturesAgent
        var suggestedHandleResult: SuggestHandleRequest.SuggestedHandle? = null
        if (handleAgent != null) {
            suggestedHandleResult = handleAgent.suggestHandle()
        }
        // Covers both a missing game features agent and a suggestion without a handle; the logged
        // error is null in the first case.
        if (suggestedHandleResult?.getHandle() == null) {
            Log.e(TAG, "Dang!.. couldn't get handle to set - " + suggestedHandleResult?.getError())
        } else {
            val handleSetResult: SetHandleRequest.Result = userAgent().setHandle(suggestedHandleResult.getHandle()!!)
            // Set whatever setHandle returns; the result itself only goes back to the agent.
            handleFetched = true
            val geHandleAgent: AutoHandleAgent? = gameFeaturesAgent
            if (geHandleAgent != null) {
                geHandleAgent.reportSetHandleResult(handleSetResult)
            }
        }
        val currentProfile: UserProfile? = userAgent().currentProfile
        val fullHandle: String? = currentProfile?.fullHandle
        return HandleOperationStatus(handleFetched, fullHandle != null && fullHandle.length > 0)
    }

    /**
     * Looked up from the platform's agent registry on every access; null when there is no platform
     * or no agent registered under that name.
     */
    private val gameFeaturesAgent: AutoHandleAgent?
        get() {
            val platform: NetflixPlatformImpl? = NetflixPlatformProvider.netflixPlatformProperty
            val handleAgent: Agent? = platform?.agentRegistry()?.getAgent("GameFeaturesAgent")
            val holder = handleAgent as HandleAgentHolder?
            return holder?.autoHandleAgent() as AutoHandleAgent?
        }

    /**
     * Returns at once; the callback is invoked later from the IO coroutine.
     */
    fun create(callback: UserAgent.NgpSignupStepCallback) {
        val currentProfileGuid: String? = userAgent().mslClient().registry().getUserId()
        if (currentProfileGuid != null) {
            Log.w(TAG, "This should NOT happen, userID exist in MSL registry $currentProfileGuid")
        }
        // Any existing user ID is only logged and then overwritten by the placeholder before the
        // request starts.
        userAgent().mslClient().registry().storeUserId("TEMP_PROFILE_ID")
        CoroutineScope(Dispatchers.IO).launch {
            runCreateGuestAccount(callback)
        }
    }

    private suspend fun runCreateGuestAccount(callback: UserAgent.NgpSignupStepCallback) {
        val signupState: GuestSignupFlow.SignupFlowState = SignupFlowRequest(
            userAgent().context,
            userAgent().graphQLRepository,
            userAgent().currentAppLanguage
        ).execute()
        // Keeps (false, false) whenever the status block exits before the handle step.
        var handleStatus = HandleOperationStatus(false, false)
        // A Failure records all-false flags, reports the failure and ends here, so nothing below
        // runs.
        val confirm: GuestSignupFlow.SignupFlowState.Success = when (signupState) {
            is GuestSignupFlow.SignupFlowState.Failure -> {
                HandleTestParams.recordSignupResult(false, false, false, signupState.status())
                callback.onStepFailure(signupState.status(), signupState.flowState())
                return
            }
            is GuestSignupFlow.SignupFlowState.Success -> signupState
        }
        var profileSwitched = false
        // The labelled block lets each check leave early with its status, skipping every later
        // step.
        val statusFinal: NetflixImmutableStatus = run status@{
            val profile = confirm.accountData()
            val confirmAccountProfile: AccountConfirmData? = if (profile != null) SignupUtils.toAccountData(profile) else null
            if (confirmAccountProfile == null) {
                Log.d(TAG, "missing account data signupFlowSate " + signupState.flowState())
                return@status CommonStatus.MISSING_ACCOUNT_DATA
            }
            val mslResult: Status = switchMslToProfile(confirmAccountProfile)
            if (!mslResult.isSuccess()) {
                Log.e(TAG, logPrefix() + " could not switch msl to profile ! mslResultStatus: " + mslResult)
                return@status CommonStatus.MSL_PROFILE_SWITCH_FAILED
            }
            Log.d(TAG, logPrefix() + " accountConfirm in success!")
            // A missing profile GUID skips primary-profile selection, but the profile still counts
            // as switched.
            val profileGuid = confirmAccountProfile.profile()?.profileGuid
            profileGuid?.let {
                if (!HandleTestParams.shouldSkipPrimaryProfileSelection(testParams())) {
                    Log.d(TAG, "selecting primary profile ")
                    switchPrimaryProfile(profileGuid)
                } else {
                    Log.d(TAG, "skipping selecting primary profile ")
                }
            }
            // Set only after the MSL switch succeeded, so a profile that is not activated is still
            // recorded as switched.
            profileSwitched = true
            if (!userAgent().isCurrentProfileActivated) {
                return@status CommonStatus.PROFILE_NOT_ACTIVATED
            }
            // Handle selection runs only for an activated profile; readiness is checked after it,
            // so a not-ready profile still gets its handle attempt.
            handleStatus = fetchOrSetHandle()
            if (!userAgent().isProfileReadyToUse) CommonStatus.PROFILE_NOT_READY else CommonStatus.OK
        }
        val status = statusFinal as Status
        HandleTestParams.recordSignupResult(
            profileSwitched,
            handleStatus.handleFetchSuccessful,
            handleStatus.handleSetSuccessful,
            status
        )
        // A profile that is not activated or not ready yet still completes the signup step.
        if (statusFinal == CommonStatus.OK) {
            callback.onStepSuccess(confirm.flowState())
        } else if (statusFinal != CommonStatus.PROFILE_NOT_READY && statusFinal != CommonStatus.PROFILE_NOT_ACTIVATED) {
            callback.onStepFailure(status, confirm.flowState())
        } else {
            callback.onStepSuccess(confirm.flowState())
        }
    }

    private suspend fun switchPrimaryProfile(profileGuid: String) {
        // The null second argument is passed through as is.
        ProfileSelectorFactory.create(userAgent(), mslAgent(), collector).selectProfile(profileGuid, null)
    }

    /**
     * Flags recorded alongside the signup result; see fetchOrSetHandle for how each is derived.
     */
    data class HandleOperationStatus(val handleFetchSuccessful: Boolean, val handleSetSuccessful: Boolean)

    companion object {
        private const val TAG = "nf_createGuestAccount"
    }
}
