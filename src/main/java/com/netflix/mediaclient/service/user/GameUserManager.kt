/*
 * Declares the user-account contract a game client agent exposes: profile lookup and selection,
 * login and logout, and a stepwise signup flow whose steps each return a status paired with flow
 * state. Work that may wait on the network or storage is declared suspend, while reads of the
 * current profile, user type, profile list and guest data are plain calls. Listener declares
 * completion callbacks for login, logout and profile change. DefaultListener gives every callback
 * an empty body and adds two more hooks.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.NetflixResult
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.AccountUpgradeConfigResult
import com.netflix.mediaclient.ui.api.LoginConfigResult
import com.netflix.mediaclient.ui.api.RegistrationConfigResult
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields

interface GameUserManager : Agent {
    // Login state
    suspend fun refreshProfiles(): Status
    suspend fun getAccountUpgradeConfig(): AccountUpgradeConfigResult
    /**
     * The name is nullable while profileId is not, so callers must always supply an id but may
     * omit the name.
     */
    suspend fun selectProfile(profileId: String, name: String?): UserAgent.ProfileSelectionResult
    suspend fun updateProfile(profileId: String, enabled: Boolean): NetflixResult<String>
    /**
     * Nullable return, so callers must handle having no current profile.
     */
    fun getCurrentProfile(): UserProfile?
    fun getUserType(): UserType
    fun getProfiles(): Array<UserProfile>
    /**
     * Nullable, so callers must handle the case where no guest account data exists.
     */
    fun getGuestAccountData(): GuestAccountData?

    // Flows
    suspend fun login(loginParams: LoginParams): UserAgent.LoginResult
    suspend fun logout(): Status

    // Registration
    suspend fun fetchFlowState(): StatusWithFlowState
    suspend fun signUp(country: String, params: NGPSignupRegistrationInputFields?): StatusWithFlowState
    suspend fun getRegistrationConfig(): RegistrationConfigResult
    suspend fun confirmAccount(locale: String, params: NGPSignupAccountConfirmInputFields?): StatusWithFlowState
    suspend fun verifyCode(otp: String): StatusWithFlowState
    suspend fun getLoginConfig(): LoginConfigResult
    suspend fun submitRegistration(country: String, params: NGPSignupRegistrationInputFields?): StatusWithFlowState
    suspend fun validate(): StatusWithFlowState

    // Listeners
    fun addListener(listener: Listener)
    fun removeListener(listener: Listener)

    interface Listener {
        // flowState is nullable, so a login completion may carry no signup flow state.
        fun onLoginComplete(status: Status, profileId: String?, name: String?, flowState: SignupFlowState?)
        fun onLogoutComplete(status: Status, message: String?)
        fun onProfileChangeComplete(status: Status, userId: String?, name: String?, localizedMessage: String?)
    }
    /**
     * Because every body is empty, a subclass overrides only the callbacks it needs.
     * onLoginConfigResponse and onRefreshProfilesComplete are not part of Listener, so a caller
     * can reach them only through a DefaultListener reference.
     */
    abstract class DefaultListener : Listener {
        override fun onLoginComplete(status: Status, profileId: String?, name: String?, flowState: SignupFlowState?) {}
        open fun onLoginConfigResponse(status: Status, response: NgpLoginConfigurationQuery.Data?) {}
        override fun onLogoutComplete(status: Status, message: String?) {}
        override fun onProfileChangeComplete(status: Status, userId: String?, name: String?, localizedMessage: String?) {}
        open fun onRefreshProfilesComplete(status: Status) {}
    }
}
