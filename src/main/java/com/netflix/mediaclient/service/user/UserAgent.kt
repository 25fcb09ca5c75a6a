package com.netflix.mediaclient.service.user

import com.netflix.games.NetflixResult
import com.netflix.games.player.access.AccessResult
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

/**
 * Public interface for user and profile related operations
 */
interface UserAgent : Agent {
    fun getUserState(): UserState
    fun getUserType(): UserType

    /**
     * If this a logged in active profile (selected and activated)
     */
    fun isCurrentProfileActivated(): Boolean

    /**
     * pin may be null, so implementations must not assume one is supplied.
     */
    suspend fun selectProfile(profileId: String?, pin: String?): SelectProfileResult
    suspend fun loginUser(loginParams: LoginParams): LoginResult

    fun getNgpLoginConfiguration(gameId: String?, callback: NgpLoginConfigCallback)

    fun getNgpRegistrationConfiguration(callback: NgpRegistrationConfigCallback)
    fun getNgpAccountUpgradeConfiguration(callback: NgpAccountUpgradeConfigCallback)

    fun signupCreateGuestAccount(callback: NgpSignupStepCallback)
    fun signupNavigateBack(flowKey: String, locale: String, callback: NgpSignupStepCallback)
    fun signupAccountConfirm(flowKey: String, ngpSignupConfirmInputFields: NGPSignupAccountConfirmInputFields, callback: NgpSignupStepCallback)

    /**
     * This workflow takes the client from registered guest workflow -> member at last step
     */
    fun signupRegisteredGuest2Member(callback: NgpSignupStepCallback)
    fun signupGuest2RegisteredGuest(flowKey: String, inputFields: NGPSignupRegistrationInputFields, callback: NgpSignupStepCallback)
    fun signupRegistrationSubmit(flowKey: String, inputFields: NGPSignupRegistrationInputFields, callback: NgpSignupStepCallback)
    fun signupReturningAccountContinue(flowKey: String, callback: NgpSignupStepCallback)
    suspend fun logoutUser(): Status
    fun getAccountGuid(): String?
    fun getAllProfiles(): Array<UserProfile>?
    fun getCurrentProfile(): UserProfile?
    fun getCurrentProfileGuid(): String?
    suspend fun startSsoFlow(): AccessResult
    fun oneTimeDeleteUserData(): Boolean
    fun storeGuestAuthCode(guestAuthCode: String)
    suspend fun setHandle(handle: String): SetHandleRequest.Result
    suspend fun performSharedLogoutCheck(accountGuid: String): Boolean

    /**
     * @param reason The reason of the logout (e.g. in case of logout generated from an MSL exception)
     * @return the operation status.
     */
    suspend fun requestNgpAccessLogout(reason: LogoutReason): Status
    fun requestMslLogout()
    suspend fun requestSharedLogout(): Status
    fun getMSLUserCredentialRegistry(): MSLUserCredentialRegistry
    /**
     * Unlike the no-argument overload, this one is declared nullable, so callers must handle a
     * missing registry.
     */
    fun getMSLUserCredentialRegistry(profileId: String?): MSLUserCredentialRegistry?

    /**
     * refresh the profiles
     */
    suspend fun refreshProfiles(isColdStart: Boolean = false): RefreshAccountResult

    fun isProfileReadyToUse(): Boolean
    fun isNonMember(): Boolean
    fun isUserLoggedIn(): Boolean
    fun shouldShowProfileGateOrMenu(): Boolean
    fun setPreferredLanguage(preferredLanguage: String)
    fun getCurrentAppLanguage(): String
    /**
     * The listener is nullable, so implementations have to accept null here and in removeListener.
     */
    fun addListener(listener: UserStatusListener?)
    fun removeListener(listener: UserStatusListener?)

    fun onGamerAccessTokenRenewed(renewedGamerAccessToken: String?)
    suspend fun acknowledgeModerationWarningForCurrentProfile(enforcementId: String): NetflixResult<String>

    suspend fun claimGuestAccount(guestPlayerId: String, userChoseGuestForTransfer: Boolean): NetflixResult<String>

    /**
     * Returns the AccountGuest Info. Can be null
     */
    fun getGuestAccountData(): GuestAccountData?

    fun getCurrentPlayerId(): String?

    enum class LogoutReason(val value: String) {
        // Each value string equals its constant name, but it is a separate field. Renaming a
        // constant does not change the string it reports.
        UserInitiated("UserInitiated"),
        NgpAccessDeniedLogout("NgpAccessDeniedLogout"),
        NgpAccessDeniedLogoutSuggested("NgpAccessDeniedLogoutSuggested"),
        MSL("MSL"),
        SharedLogout("SharedLogout");
    }

    enum class UserState {
        NotSignedIn, SignedIn, SignedInForceSelectProfile, SignedInAwaitTos, SignedInAwaitFinishSignup
    }

    /**
     * signup flow step callback
     */
    interface NgpSignupStepCallback {
        /**
         * @param state NGP signup flow graphQL state
         */
        fun onSuccess(state: SignupFlowState?): Unit = onStepSuccess(state)

        /**
         * @param state NGP signup flow graphQL state
         */
        fun onFail(status: Status, state: SignupFlowState?): Unit = onStepFail(status, state)

        // The workflows report a step under these names too: each pair stands for one of the
        // two calls above, so an implementer overrides one name of each pair.
        fun onStepSuccess(flowState: SignupFlowState?) = onSuccess(flowState)
        fun onStepFail(status: Status, flowState: SignupFlowState?) = onFail(status, flowState)
        fun onStepSucceeded(flowState: SignupFlowState?) = onStepSuccess(flowState)
        fun onStepFailed(status: Status, flowState: SignupFlowState?) = onStepFail(status, flowState)
        fun onStepFailure(status: Status, flowState: SignupFlowState?) = onStepFail(status, flowState)
        fun onFailure(status: Status, flowState: SignupFlowState?) = onStepFail(status, flowState)
    }

    /**
     * Unlike NgpSignupStepCallback, the failure path here carries only a Status and no flow state.
     */
    interface NgpLoginConfigCallback {
        /**
         * @param response NGP Login configuration query response
         */
        fun onLoginConfigSuccess(response: NgpLoginConfigurationQuery.Data)
        fun onLoginConfigFail(res: Status)
    }

    interface NgpRegistrationConfigCallback {
        /**
         * @param data NGP Registration configuration query response
         */
        fun onSuccess(data: NgpRegistrationConfigurationMutation.Data): Unit = onRegistrationConfigSuccess(data)
        fun onFail(status: Status): Unit = onRegistrationConfigFail(status)
        // The same two calls under the configuration's names: an implementer overrides one of each.
        fun onRegistrationConfigSuccess(data: NgpRegistrationConfigurationMutation.Data) = onSuccess(data)
        fun onRegistrationConfigFail(status: Status) = onFail(status)
    }

    interface NgpAccountUpgradeConfigCallback {
        /**
         * @param data NGP Account Upgrade configuration query response
         */
        fun onSuccess(data: NgpAccountUpgradeMutation.Data): Unit = onAccountUpgradeConfigSuccess(data)
        fun onFail(status: Status): Unit = onAccountUpgradeConfigFail(status)
        // The same two calls under the configuration's names: an implementer overrides one of each.
        fun onAccountUpgradeConfigSuccess(data: NgpAccountUpgradeMutation.Data) = onSuccess(data)
        fun onAccountUpgradeConfigFail(status: Status) = onFail(status)
    }

    /**
     * accountData is nullable, so a result may carry a status code with no account data.
     */
    data class RefreshAccountResult(
        val statusCode: StatusCode,
        val accountData: AccountData?
    )

    /**
     * localizedMessage defaults to null, so results built without a message leave it unset. The
     * profile may be null as well.
     */
    data class SelectProfileResult(
        val status: Status,
        val profile: UserProfile?,
        val localizedMessage: String? = null
    )

    /** The profile switch's result, under the names its workflows and the game user manager give it. */
    typealias ProfileSelectionResult = SelectProfileResult
    typealias ProfileSwitchResult = SelectProfileResult
    typealias SwitchResult = SelectProfileResult

    /** The account refresh's result, under the names the refresh flows give it. */
    typealias RefreshProfilesResult = RefreshAccountResult
    typealias AccountDataResult = RefreshAccountResult

    /**
     * Only status is non-null. Profile id, profile name and flow state are nullable and have to be
     * checked before use.
     */
    data class LoginResult(
        val status: Status,
        val profileId: String?,
        val profileName: String?,
        val flowState: SignupFlowState?
    )

    companion object {
        const val NAME = "UserAgent"
        /**
         * Placeholder profile id. The signup workflows write it into the MSL credentials when the
         * registry's user type is not GUEST, before the request runs. Anything matching on this
         * string must use the same constant.
         */
        const val TEMP_PROFILE_ID = "TEMP_PROFILE_ID"
    }
}
