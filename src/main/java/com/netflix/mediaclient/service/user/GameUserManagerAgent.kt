package com.netflix.mediaclient.service.user

import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.BaseAgent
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
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The platform agent the screens reach as [GameUserManager]: the user agent's sign-in, profiles and
 * configuration fetches under the manager's names (the first-commit GameUserManagerImpl calls
 * classes that exist nowhere). A step the user agent cannot take yet comes back as a failed
 * status; the steps whose request is named nowhere throw saying so.
 */
class GameUserManagerAgent(context: PlatformClientContext, dependencies: List<String>, clLogger: ClLogger) :
    BaseAgent(context, dependencies, clLogger), GameUserManager {

    private val userAgent: UserAgent
        get() = requireNotNull(agentRepository.getAgent(UserAgent::class.java)) { "no user agent" }

    private fun gameTrialStatus(): NGP_GameTrialStatus =
        agentRepository.getAgent(SdkConfigAgent::class.java)?.getGameTrialStatus() ?: NGP_GameTrialStatus.UNKNOWN__

    /** Each listener's adapter registered with the user agent, so it can be removed again. */
    private val listeners = HashMap<GameUserManager.Listener, UserStatusListener>()

    override fun getAgentName(): String = "GameUserManager"

    override fun doInit() {
        initCompleted(CommonStatus.OK)
    }

    override suspend fun refreshProfiles(): Status = NetflixStatus(userAgent.refreshProfiles().statusCode)

    override suspend fun getAccountUpgradeConfig(): AccountUpgradeConfigResult = try {
        suspendCancellableCoroutine { continuation ->
            userAgent.getNgpAccountUpgradeConfiguration(object : UserAgent.NgpAccountUpgradeConfigCallback {
                override fun onSuccess(data: NgpAccountUpgradeMutation.Data) =
                    continuation.resume(AccountUpgradeConfigResult(CommonStatus.OK, gameTrialStatus(), data))

                override fun onFail(status: Status) =
                    continuation.resume(AccountUpgradeConfigResult(status, gameTrialStatus(), null))
            })
        }
    } catch (e: UnsupportedOperationException) {
        AccountUpgradeConfigResult(CommonStatus.INTERNAL_ERROR, gameTrialStatus(), null)
    }

    override suspend fun selectProfile(profileId: String, name: String?): UserAgent.ProfileSelectionResult {
        val result = userAgent.selectProfile(profileId, name)
        return UserAgent.ProfileSelectionResult(result.status, result.profile, result.localizedMessage)
    }

    override suspend fun updateProfile(profileId: String, enabled: Boolean): NetflixResult<String> =
        throw UnsupportedOperationException("GameUserManager.updateProfile: no profile update request is named in the code")

    override fun getCurrentProfile(): UserProfile? = userAgent.getCurrentProfile()

    override fun getUserType(): UserType = userAgent.getUserType()

    override fun getProfiles(): Array<UserProfile> = userAgent.getAllProfiles() ?: emptyArray()

    override fun getGuestAccountData(): GuestAccountData? = userAgent.getGuestAccountData()

    override suspend fun login(loginParams: LoginParams): UserAgent.LoginResult = userAgent.loginUser(loginParams)

    override suspend fun logout(): Status = userAgent.logoutUser()

    override suspend fun fetchFlowState(): StatusWithFlowState = notNamed("fetchFlowState")

    override suspend fun signUp(country: String, params: NGPSignupRegistrationInputFields?): StatusWithFlowState = notNamed("signUp")

    override suspend fun getRegistrationConfig(): RegistrationConfigResult = try {
        suspendCancellableCoroutine { continuation ->
            userAgent.getNgpRegistrationConfiguration(object : UserAgent.NgpRegistrationConfigCallback {
                override fun onSuccess(data: NgpRegistrationConfigurationMutation.Data) =
                    continuation.resume(RegistrationConfigResult(CommonStatus.OK, gameTrialStatus(), data))

                override fun onFail(status: Status) =
                    continuation.resume(RegistrationConfigResult(status, gameTrialStatus(), null))
            })
        }
    } catch (e: UnsupportedOperationException) {
        RegistrationConfigResult(CommonStatus.INTERNAL_ERROR, gameTrialStatus(), null)
    }

    override suspend fun confirmAccount(locale: String, params: NGPSignupAccountConfirmInputFields?): StatusWithFlowState = notNamed("confirmAccount")

    override suspend fun verifyCode(otp: String): StatusWithFlowState = notNamed("verifyCode")

    override suspend fun getLoginConfig(): LoginConfigResult = try {
        suspendCancellableCoroutine { continuation ->
            userAgent.getNgpLoginConfiguration("", object : UserAgent.NgpLoginConfigCallback {
                override fun onLoginConfigSuccess(response: NgpLoginConfigurationQuery.Data) =
                    continuation.resume(LoginConfigResult(CommonStatus.OK, gameTrialStatus(), response))

                override fun onLoginConfigFail(res: Status) =
                    continuation.resume(LoginConfigResult(res, gameTrialStatus(), null))
            })
        }
    } catch (e: UnsupportedOperationException) {
        LoginConfigResult(CommonStatus.INTERNAL_ERROR, gameTrialStatus(), null)
    }

    override suspend fun submitRegistration(country: String, params: NGPSignupRegistrationInputFields?): StatusWithFlowState = notNamed("submitRegistration")

    override suspend fun validate(): StatusWithFlowState = notNamed("validate")

    /** The user agent's sign-in, sign-out and profile changes, told as the manager's completions. */
    override fun addListener(listener: GameUserManager.Listener) {
        val adapter = object : UserStatusListener {
            override fun onLogin() {
                val profile = userAgent.getCurrentProfile()
                listener.onLoginComplete(CommonStatus.OK, userAgent.getCurrentProfileGuid(), profile?.profileName, null)
            }

            override fun onLogout(reason: UserAgent.LogoutReason?) {
                listener.onLogoutComplete(CommonStatus.OK, reason?.name)
            }

            override fun onProfileChangeStarting(hasProfile: Boolean) {}

            override fun onProfileChange(hasProfile: Boolean) {
                val profile = userAgent.getCurrentProfile()
                listener.onProfileChangeComplete(CommonStatus.OK, userAgent.getCurrentProfileGuid(), profile?.profileName, null)
            }

            override fun onCurrentProfileReadyToUse() {}
            override fun onPlayerTransfer() {}
        }
        synchronized(listeners) { listeners[listener] = adapter }
        userAgent.addListener(adapter)
    }

    override fun removeListener(listener: GameUserManager.Listener) {
        synchronized(listeners) { listeners.remove(listener) }?.let { userAgent.removeListener(it) }
    }

    private fun notNamed(call: String): Nothing =
        throw UnsupportedOperationException("GameUserManager.$call: its signup step is named nowhere in the code")
}
