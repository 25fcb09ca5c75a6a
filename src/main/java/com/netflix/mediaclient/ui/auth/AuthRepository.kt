/*
 * Declares the contract for login, signup, guest accounts, profiles and trial state, with no
 * implementation here. Most calls are suspend functions; the others, such as getUserType and
 * hasPlayedGame, return without suspending. Login and several signup steps share the
 * StatusWithFlowState result. The nested data classes pair a Status with the payload of the config
 * and registration-submit calls.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.GuestAccountData
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferType
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import kotlinx.coroutines.flow.Flow

interface AuthRepository {
    suspend fun fetchLoginConfig(): FetchLoginConfigResult
    /**
     * Does not suspend, and may return null when there is no flow state to give.
     */
    fun fetchLastSignupFlowState(): SignupFlowState?
    fun fetchGuestTransferType(): TransferType
    /**
     * Exposes login state as a Flow of Booleans, so collectors see changes over time instead of
     * one snapshot.
     */
    fun loggedInsStatusFlow(): Flow<Boolean>
    fun getUserType(): UserType
    fun getGuestAccountData(): GuestAccountData
    suspend fun login(loginParams: LoginParams): StatusWithFlowState
    suspend fun signupAccountConfirm(
        flowKey: String,
        ngpSignupConfirmInputFields: NGPSignupAccountConfirmInputFields
    ): StatusWithFlowState
    suspend fun fetchRegistrationConfig(): FetchRegistrationConfigResult
    /**
     * Unlike the other signup steps, this returns the submitted input fields along with the Status
     * and an optional flow state.
     */
    suspend fun signupRegistrationSubmit(
        flowKey: String,
        inputFields: NGPSignupRegistrationInputFields
    ): FetchRegistrationSubmitResult
    suspend fun signupCreateGuestAccount(): StatusWithFlowState
    suspend fun refreshProfiles(): Status
    suspend fun getProfilesList(): ProfilesResult
    /**
     * Both arguments are non-null Strings, so every call must pass some pin value.
     */
    suspend fun selectProfile(profileGuid: String, pin: String): UserAgent.SelectProfileResult
    suspend fun claimGuestAccount(guestPlayerId: String, userChoseGuestForTransfer: Boolean): NetflixResult<String>
    suspend fun getLocalizedNetflixGamesLogo(): String
    fun shouldShowAccountTransfer(): Boolean
    suspend fun signupReturningAccountContinue(flowKey: String): StatusWithFlowState
    suspend fun signupRegisteredGuest2Member(): StatusWithFlowState
    suspend fun signupGuest2RegisteredGuest(
        flowKey: String,
        inputFields: NGPSignupRegistrationInputFields
    ): FetchRegistrationSubmitResult
    suspend fun logout()
    suspend fun getCurrentClientId(context: Context): String
    /**
     * These trial calls do not suspend; isEndOfTrial and endOfTrialAccepted need a Context, while
     * hasPlayedGame does not.
     */
    fun isEndOfTrial(context: Context): Boolean
    fun hasPlayedGame(): Boolean
    fun endOfTrialAccepted(context: Context)
    suspend fun isProfileReadyToUse(): Boolean

    /**
     * config is nullable, so callers should check status before reading it.
     */
    data class FetchLoginConfigResult(
        val status: Status,
        val gameTrialStatus: NGP_GameTrialStatus,
        val config: NgpLoginConfigurationQuery.Data?
    )

    data class FetchRegistrationConfigResult(
        val status: Status,
        val gameTrialStatus: NGP_GameTrialStatus,
        val config: NgpRegistrationConfigurationMutation.Data?
    )

    /**
     * flowState is nullable and may be absent even when status and inputFields are set.
     */
    data class FetchRegistrationSubmitResult(
        val status: Status,
        val inputFields: NGPSignupRegistrationInputFields,
        val flowState: SignupFlowState?
    )
}
