package com.netflix.mediaclient.service.user

import android.os.Handler
import android.os.Looper
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.model.event.discrete.game.mobile.SignedOut
import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.TimeProvider
import com.netflix.games.player.access.AccessResult
import com.netflix.games.player.access.AccessState
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.MutableStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.service.user.request.AccountRefresher
import com.netflix.mediaclient.service.user.request.LoginRequest
import com.netflix.mediaclient.service.user.request.LoginResponse
import com.netflix.mediaclient.service.user.requests.ConsumeSsoRequest
import com.netflix.mediaclient.service.user.requests.LogoutRequest
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.msl.MslException
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONException

/**
 * The user agent: the signed-in account and its profiles ([UserAgentStore]), sign-in with email
 * and password or an SSO token, profile switch, profile refresh and logout over the GraphQL
 * client, and the login configuration. Signup, guest accounts and the registration and upgrade
 * configurations are not in the build yet: those calls throw [UnsupportedOperationException]
 * naming what they wait for.
 */
class UserAgentImpl(context: PlatformClientContext, eventsNames: List<String>, clLogger: ClLogger) : BaseAgent(context, eventsNames, clLogger), UserAgent {
    lateinit var userAgentStore: UserAgentStore
        private set
    lateinit var sessionTokenManager: SsoTokenManager
        private set
    private var userAgentFlag = false
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A concurrent key set lets listeners be added or removed while another thread iterates over
     * them.
     */
    val listeners: MutableSet<UserStatusListener> = ConcurrentHashMap.newKeySet()
    private val agentName = "UserAgent"
    private val loggedOutFlag = AtomicBoolean(false)
    private val logoutMutex = Mutex()
    /**
     * Looked up on first use, after the repository is set. The cast throws if the agent is missing.
     */
    private val mslAgentLazy: Lazy<MSLAgent> = lazy { agentRepository.getAgent(MSLAgent::class.java) as MSLAgent }
    private var credentialUserId: String? = null

    @Throws(JSONException::class)
    override fun doInit() {
        sessionTokenManager = SsoTokenManager(context, agentRepository.getNgpStore())
        userAgentStore = UserAgentStore(context)
        userAgentStore.initialize()

        val lastKnownUserProfileId = userAgentStore.getLastKnownProfileId()
        // A null or empty last profile id means a non-member start. Otherwise MSL knowledge of
        // that id decides whether the stored user is kept.
        val anonymousUsedLastTime = StringUtils.isEmpty(lastKnownUserProfileId)
        Log.debugf("nf_userAgent_init_factory", "Last know user: %s, user was signed in: %b", lastKnownUserProfileId, !anonymousUsedLastTime)
        if (anonymousUsedLastTime) {
            Log.debug("nf_userAgent_init_factory", "No profile ID, user is not logged in.")
        } else if (mslAgentLazy.value.isUserKnown(lastKnownUserProfileId)) {
            credentialUserId = lastKnownUserProfileId
            // The shared SSO token is renewed and the stored profiles refreshed in the background,
            // as the known-user handler does.
            launch {
                sessionTokenManager.renewSsoToken(getGraphQLRepository())
                refreshProfiles(true)
            }
        } else {
            Log.i("nf_userAgent_init_factory", "Restore data not found for %s, leave user in logout state", lastKnownUserProfileId)
            clearUserData()
        }
        initCompleted(CommonStatus.OK)
    }

    override fun onGamerAccessTokenRenewed(renewedGamerAccessToken: String?) {
        // A null or empty token is ignored. The profile is updated and saved only when a current
        // profile exists.
        if (!StringUtils.isNotEmpty(renewedGamerAccessToken)) return
        getCurrentProfile()?.let {
            Log.info("nf_userAgent", "onGamerAccessTokenRenewed updating gamerAccessToken")
            userAgentStore.activateProfile(it.profileGuid, it.gamerProfileId ?: return, renewedGamerAccessToken!!, it.ucid)
        }
    }

    override fun signupRegistrationSubmit(flowKey: String, inputFields: NGPSignupRegistrationInputFields, callback: UserAgent.NgpSignupStepCallback) =
        notInBuild("signupRegistrationSubmit", HIDDEN_FLOW_STATE)

    override fun signupGuest2RegisteredGuest(flowKey: String, inputFields: NGPSignupRegistrationInputFields, callback: UserAgent.NgpSignupStepCallback) =
        notInBuild("signupGuest2RegisteredGuest", HIDDEN_FLOW_STATE)

    override fun signupCreateGuestAccount(callback: UserAgent.NgpSignupStepCallback) =
        notInBuild("signupCreateGuestAccount", "GuestSignupStep, which no document or selection names")

    override fun signupRegisteredGuest2Member(callback: UserAgent.NgpSignupStepCallback) =
        notInBuild("signupRegisteredGuest2Member", "the registered guest to member request")

    override fun signupNavigateBack(flowKey: String, locale: String, callback: UserAgent.NgpSignupStepCallback) =
        notInBuild("signupNavigateBack", HIDDEN_FLOW_STATE)

    override fun signupReturningAccountContinue(flowKey: String, callback: UserAgent.NgpSignupStepCallback) =
        notInBuild("signupReturningAccountContinue", HIDDEN_FLOW_STATE)

    override fun signupAccountConfirm(flowKey: String, ngpSignupConfirmInputFields: NGPSignupAccountConfirmInputFields, callback: UserAgent.NgpSignupStepCallback) =
        notInBuild("signupAccountConfirm", HIDDEN_FLOW_STATE)

    override suspend fun claimGuestAccount(guestPlayerId: String, userChoseGuestForTransfer: Boolean): NetflixResult<String> =
        notInBuild("claimGuestAccount", "the claim guest account request over ClaimGuestMutation")

    override fun storeGuestAuthCode(guestAuthCode: String) {
        userAgentStore.storeGuestAuthCode(guestAuthCode)
    }

    override suspend fun startSsoFlow(): AccessResult {
        PreferenceUtils.putLongPref(context, "pref_ngp_logout_serviced_time", TimeProvider.clock.now())
        val ssoToken = sessionTokenManager.readSsoToken()
        val status: Status = if (ssoToken == null) {
            Log.warn("nf_userAgent", "no sso token in shared storage, user will need to sign in manually!")
            CommonStatus.NO_SSO_TOKEN
        } else {
            credentialUserId = UserAgent.TEMP_PROFILE_ID
            val result = ConsumeSsoRequest(ssoToken, getCurrentAppLanguage(), getGraphQLRepository(), clLogger).consumeSso()
            result.accountData?.let { onAccountData(it) } ?: result.status
        }
        Log.debug("nf_userAgent", "onSsoLoginComplete $status")
        if (!status.isSuccess() && credentialUserId == UserAgent.TEMP_PROFILE_ID) credentialUserId = null
        if (status.isSuccess()) {
            PreferenceUtils.putBoolean(context, "nf_user_status_loggedin", true)
            UserStatusNotifier.notifyLogin(mainHandler, listeners)
            return AccessResult(AccessState.SHOW_PROFILE_GATE, CommonStatus.OK, profileGateReason = ProfileGateReason.ssoTokenSignIn)
        }
        return when (status.getStatusCode()) {
            // A missing, failed or invalid SSO token falls back to the login screen with OK
            // status. Any other failure is shown as an error carrying the login status.
            StatusCode.SIGNIN_NO_SSO_TOKEN,
            StatusCode.CONSUME_SSO_TOKEN_FAILURE,
            StatusCode.CONSUME_SSO_TOKEN_INVALID -> AccessResult(AccessState.SHOW_LOGIN_SCREEN, CommonStatus.OK, status.getStatusCode().name)
            else -> AccessResult(AccessState.SHOW_ERROR, status, "SSO error")
        }
    }

    override suspend fun performSharedLogoutCheck(accountGuid: String): Boolean {
        // Suspends until the logout store callback resumes it; resuming a second time would throw.
        return suspendCoroutine { continuation ->
            agentRepository.getNgpStore().readLogoutStore(object : NgpStoreApi.LogoutStoreCallback {
                override fun onLogoutStoreRead(profileId: String?) {
                    continuation.resume(profileId != null && profileId == accountGuid)
                }
            })
        }
    }

    override suspend fun loginUser(loginParams: LoginParams): UserAgent.LoginResult {
        Log.debug("nf_userAgent", "loginUser activateAccByEmailPassword")
        PreferenceUtils.putLongPref(context, "pref_ngp_logout_serviced_time", TimeProvider.clock.now())
        loggedOutFlag.set(false)
        val params = loginParams as? LoginParams.NativeLoginParams
            ?: throw IllegalArgumentException("Unsupported login params type: ${loginParams.javaClass}")
        // A temporary id goes into the MSL credentials before the attempt; a successful sign-in
        // moves it to the primary profile.
        credentialUserId = UserAgent.TEMP_PROFILE_ID
        var response: LoginResponse = LoginRequest(getGraphQLRepository(), params, getCurrentAppLanguage()).execute()
        var retryDelayMs = params.retryDelayStartMilliseconds
        var retryCount = 0
        // Only network failures are tried again, with a doubling delay, up to maxRetries more times.
        while (response.status.getStatusCode() == StatusCode.NETWORK_ERROR && retryCount++ < params.maxRetries) {
            kotlinx.coroutines.delay(retryDelayMs)
            retryDelayMs *= 2
            response = LoginRequest(getGraphQLRepository(), params, getCurrentAppLanguage()).execute()
        }
        val status = response.accountData?.let { onAccountData(it) } ?: response.status
        Log.debug("nf_userAgent", "onPasswordLoginComplete status=$status")
        if (!status.isSuccess()) {
            credentialUserId = null
            return UserAgent.LoginResult(status, null, null, response.flowState)
        }
        PreferenceUtils.putBoolean(context, "nf_user_status_loggedin", true)
        // The account's token is shared with the device's other games for their SSO sign-in.
        sessionTokenManager.createSsoToken(getGraphQLRepository())
        if (params.autoProfileSelect) {
            // The first profile that is not a kids profile is selected.
            getAllProfiles()?.firstOrNull { !it.isKidsProfile }?.let { selectProfile(it.profileGuid, null) }
        }
        UserStatusNotifier.notifyLogin(mainHandler, listeners)
        return UserAgent.LoginResult(status, userAgentStore.getUser()?.guid, userAgentStore.getUser()?.name, response.flowState)
    }

    /**
     * Stores the signed-in account and moves the MSL credentials from the temporary profile id to
     * the primary profile.
     */
    private fun onAccountData(accountData: AccountData): Status {
        val primary = accountData.primaryProfile ?: run {
            Log.e("nf_userAgent", "Response success! Primary profile does NOT exist! This should NOT happen!")
            return CommonStatus.INTERNAL_ERROR
        }
        userAgentStore.onAccountData(accountData)
        try {
            mslAgentLazy.value.updateUserId(UserAgent.TEMP_PROFILE_ID, primary.profileGuid)
        } catch (e: MslException) {
            Log.e("nf_userAgent", "Unable to changeUser placeholder temp profile ID: $e")
            return MutableStatus(StatusCode.MSL_FAILED_TO_UPDATE_USER_ID)
        }
        credentialUserId = primary.profileGuid
        return CommonStatus.OK
    }

    fun updateUserAgentFlag(userAgentFlag: Boolean) {
        this.userAgentFlag = userAgentFlag
    }

    override fun addListener(listener: UserStatusListener?) {
        listener?.let { listeners.add(it) }
    }

    override fun removeListener(listener: UserStatusListener?) {
        listener?.let { listeners.remove(it) }
    }

    override fun oneTimeDeleteUserData(): Boolean {
        // Returns true at most once per set. After updateUserAgentFlag(true), the first call
        // returns true and clears the flag, and the next returns false.
        return userAgentFlag.takeIf { it }?.also {
            userAgentFlag = false
        } ?: false
    }

    /**
     * As LoginConfigFetcher: the query on the IO dispatcher; an answer without the configuration or
     * the country list is LOGIN_CONFIG_INVALID, an exception a bad response (or a network error).
     */
    override fun getNgpLoginConfiguration(gameId: String, callback: UserAgent.NgpLoginConfigCallback) {
        launch(Dispatchers.IO) {
            val status: Status = try {
                val data = getGraphQLRepository().query(NgpLoginConfigurationQuery("Game:$gameId", getCurrentAppLanguage())).data
                if (data?.ngpLoginConfiguration != null && data.countries != null) return@launch callback.onLoginConfigSuccess(data)
                CommonStatus.LOGIN_CONFIG_INVALID
            } catch (e: Exception) {
                Log.e("nf_loginConfig", "Exception ${e.localizedMessage}")
                MutableStatus(if (e is ApolloNetworkException) StatusCode.NETWORK_ERROR else StatusCode.NGP_LOGIN_CONFIG_BAD_RESPONSE)
            }
            callback.onLoginConfigFail(status)
        }
    }

    override fun getNgpRegistrationConfiguration(callback: UserAgent.NgpRegistrationConfigCallback) =
        notInBuild("getNgpRegistrationConfiguration", HIDDEN_FLOW_STATE)

    override fun getNgpAccountUpgradeConfiguration(callback: UserAgent.NgpAccountUpgradeConfigCallback) =
        notInBuild("getNgpAccountUpgradeConfiguration", HIDDEN_FLOW_STATE)

    override fun getCurrentAppLanguage(): String {
        // Uses the profile's primary language when it is non-empty, else the device's language.
        getCurrentProfile()?.takeIf { StringUtils.isNotEmpty(it.primaryLanguage) }?.let { return it.primaryLanguage!! }
        return Locale.getDefault().toLanguageTag()
    }

    override fun setPreferredLanguage(preferredLanguage: String) {
        (getCurrentProfile() as? com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl)?.let {
            it.gamePreferredLanguage = preferredLanguage
            userAgentStore.updateProfile(it)
        }
    }

    override fun getAgentName(): String = agentName

    override fun getCurrentProfile(): UserProfile? {
        return userAgentStore.getCurrentProfile()
    }

    override fun getCurrentProfileGuid(): String? {
        return userAgentStore.getCurrentProfile()?.profileGuid
    }

    override fun getCurrentPlayerId(): String? {
        return userAgentStore.getCurrentProfile()?.ucid
    }

    /**
     * Gives "unknown" when no user is stored.
     */
    override fun getAccountGuid(): String = userAgentStore.getUser()?.guid ?: "unknown"

    override fun getMSLUserCredentialRegistry(): MSLUserCredentialRegistry = MslCredentialsSource(credentialUserId)

    override fun isNonMember(): Boolean = userAgentStore.isNonMember()

    override fun getUserType(): UserType = userAgentStore.getUserType()

    /**
     * The gate or menu is shown when the profile is not ready.
     */
    override fun shouldShowProfileGateOrMenu(): Boolean = !isProfileReadyToUse()

    override fun isCurrentProfileActivated(): Boolean = userAgentStore.isCurrentProfileActivated()

    override fun getUserState(): UserAgent.UserState = userAgentStore.getUserState()

    /**
     * Ready once signed in with a profile that has its handle, where the profile's handle
     * configuration requires one.
     */
    override fun isProfileReadyToUse(): Boolean {
        val profile = getCurrentProfile()
        val needsHandle = profile?.handleConfiguration?.isHandleRequired == true && profile.fullHandle.isNullOrEmpty()
        return (getUserState() == UserAgent.UserState.SignedIn && !needsHandle)
            .also { Log.debug("nf_userAgent", "isProfileReadyToUse: $it") }
    }

    override fun getGuestAccountData(): GuestAccountData? = userAgentStore.getGuestAccountData()

    override fun getAllProfiles(): Array<UserProfile>? = userAgentStore.getProfiles()?.toTypedArray()

    /**
     * Switches to a profile of the signed-in account through the ProfileSwitch mutation; listeners
     * hear the change. An unknown profile id is refused before any request.
     */
    override suspend fun selectProfile(profileId: String, pin: String?): UserAgent.SelectProfileResult = withContext(Dispatchers.IO) {
        Log.debug("nf_userAgent", "selectProfile $profileId")
        val profile = userAgentStore.findProfile(profileId)
        if (profile == null || StringUtils.isEmpty(credentialUserId)) {
            Log.e("nf_ProfileSwitchOnlineWorkflow", "Unknown profile ID: $profileId")
            return@withContext UserAgent.SelectProfileResult(CommonStatus.INVALID_PROFILE_SWITCH_REQUEST, null)
        }
        val msl = mslAgentLazy.value
        msl.prepareProfileSwitch(credentialUserId, profileId)
        val status: Status = try {
            val result = getGraphQLRepository().mutate(ProfileSwitchMutation(profileId, pin, null)).dataAssertNoErrors.ngpProfileSwitch
            val success = result?.onNGPProfileSwitchSuccess
            if (success != null) {
                userAgentStore.activateProfile(profileId, success.ngpProfile.id, success.accessToken.token, success.ngpAuthenticatedUser?.id)
                msl.completeProfileSwitch(profileId, pin)
                credentialUserId = profileId
                CommonStatus.OK
            } else {
                Log.e("nf_ProfileSwitchRequest", "Profile switch failed: ${result?.onNGPProfileSwitchFailure?.reason}")
                MutableStatus(StatusCode.MSL_SWITCH_PROFILE_FAILED).apply {
                    result?.onNGPProfileSwitchFailure?.localizedString?.value?.let { setMessage(it) }
                }
            }
        } catch (e: Exception) {
            Log.e("nf_ProfileSwitchRequest", "$e")
            if (e is com.apollographql.apollo.exception.ApolloNetworkException) switchProfileOffline(profile, pin)
            else MutableStatus(StatusCode.MSL_SWITCH_PROFILE_FAILED)
        }
        withContext(Dispatchers.Main) {
            listeners.forEach { it.onProfileChangeStarting(!status.isError()) }
            listeners.forEach {
                it.onProfileChange(!status.isError())
                if (status.isSuccess() && isProfileReadyToUse()) {
                    it.onCurrentProfileReadyToUse()
                }
            }
        }
        UserAgent.SelectProfileResult(status, getCurrentProfile(), status.getMessage())
    }

    /**
     * Without the server, a cached profile can be switched to when it kept its gamer access token
     * and MSL still knows its user; a PIN-locked profile cannot (no PIN is kept on the device).
     */
    private fun switchProfileOffline(profile: UserProfile, pin: String?): Status {
        Log.i("nf_ProfileSwitchOfflineWorkflow", "Trying to switch to profile ID when offline: ${profile.profileGuid}")
        val gamerId = profile.gamerProfileId
        val token = profile.gamerAccessToken
        return when {
            gamerId == null || token == null -> CommonStatus.GAMER_TOKEN_MISSING
            !mslAgentLazy.value.isUserKnown(profile.profileGuid) -> CommonStatus.USER_ID_TOKEN_MISSING
            profile.isProfilePinLocked -> CommonStatus.PROFILE_PIN_MISMATCH
            else -> {
                userAgentStore.activateProfile(profile.profileGuid, gamerId, token, profile.ucid)
                credentialUserId = profile.profileGuid
                CommonStatus.OK
            }
        }
    }

    override suspend fun setHandle(handle: String): SetHandleRequest.Result {
        // The handle request runs on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            SetHandleRequest(this@UserAgentImpl, handle).setHandle()
        }
    }

    /**
     * Refreshes the account's profile list from the server.
     */
    override suspend fun refreshProfiles(isColdStart: Boolean): UserAgent.RefreshAccountResult {
        Log.debug("nf_userAgent", "refreshProfiles")
        val result = AccountRefresher(getGraphQLRepository()).refresh()
        result.accountData?.let { userAgentStore.onAccountData(it) }
        return result
    }

    /**
     * @return ShouldLogout and, when ShouldLogout is true, the Status to return instead of logging out.
     */
    @Synchronized
    private fun checkShouldLogout(): ShouldLogoutWithStatus {
        if (!isReady()) {
            Log.warn("nf_userAgent", "Can't log user out because agent has not been initialized!")
            return ShouldLogoutWithStatus(true, CommonStatus.NOT_INITIALIZED)
        }

        // An already signed-out user gets OK with no logout work.
        if (!isUserLoggedIn()) {
            Log.infof("nf_userAgent", "User %s is already signed out", userAgentStore.getUserState())
            return ShouldLogoutWithStatus(true, CommonStatus.OK)
        }

        // Only the first caller that gets past the two checks above sets this flag and goes on.
        if (loggedOutFlag.getAndSet(true)) {
            Log.warn("nf_userAgent", "Logout is in progress... No need to try new one before we complete current request")
            return ShouldLogoutWithStatus(true, CommonStatus.OK)
        }

        return ShouldLogoutWithStatus(false, null)
    }

    override fun requestMslLogout() {
        // The SSO token is deleted before the checks, so it is removed even when the logout is
        // then skipped.
        sessionTokenManager.deleteSsoToken("requestMslLogout")
        Log.debug("nf_userAgent", "performMslLogout")
        val logoutProps = checkShouldLogout()
        // Here shouldLogout == true means "do not log out"; the call returns with no further work.
        if (logoutProps.shouldLogout) {
            return
        }
        // The backend logout starts in its own coroutine; local logout goes ahead at once without
        // its result.
        launch {
            LogoutRequest(getGraphQLRepository()).logout()
        }
        Log.debug("nf_userAgent", "Logout is required by backend, not waiting for logout response")
        loggedOutFlag.set(false)
        doLogout(UserAgent.LogoutReason.MSL)
    }

    override suspend fun requestNgpAccessLogout(reason: UserAgent.LogoutReason): Status = performClientLogout(reason)

    override suspend fun requestSharedLogout(): Status {
        // Guests are treated as having shared logout disabled; OK is returned.
        if (getUserType() === UserType.GUEST) {
            Log.info("nf_userAgent", "requestSharedLogout disabled")
            return CommonStatus.OK
        }
        return performClientLogout(UserAgent.LogoutReason.SharedLogout)
    }

    override suspend fun logoutUser(): Status = performClientLogout(UserAgent.LogoutReason.UserInitiated)

    override suspend fun acknowledgeModerationWarningForCurrentProfile(enforcementId: String): NetflixResult<String> =
        notInBuild("acknowledgeModerationWarningForCurrentProfile", "the moderation warning request")

    private suspend fun performClientLogout(logoutReason: UserAgent.LogoutReason): Status {
        // The mutex puts client logouts in order, one at a time.
        return logoutMutex.withLock {
            Log.debug("nf_userAgent", "logoutUser: logoutReason=" + logoutReason)
            // The SSO token is kept on a shared logout and deleted for every other reason.
            if (logoutReason != UserAgent.LogoutReason.SharedLogout) {
                sessionTokenManager.deleteSsoToken("performClientLogout")
            }
            val logoutProps = checkShouldLogout()
            if (logoutProps.shouldLogout) {
                return logoutProps.status ?: throw IllegalStateException()
            }
            val logoutResponse = LogoutRequest(getGraphQLRepository()).logout()
            // The flag is cleared once the backend call returns, whether it succeeded or not.
            // Local logout (doLogout) runs in both cases.
            loggedOutFlag.set(false)
            if (logoutResponse.isSuccess()) {
                Log.debug("nf_userAgent", "Logout was user initiated; successfully registered with backend, clear user data...")
            } else {
                Log.warn("nf_userAgent", "Logout was user initiated; fail to register with backend, clear user data...")
            }

            doLogout(logoutReason)
            return CommonStatus.OK
        }
    }

    private fun doLogout(logoutReason: UserAgent.LogoutReason) {
        // This when is an expression without else, so it must cover every LogoutReason. A new
        // reason needs a name here.
        val reasonName = when (logoutReason) {
            UserAgent.LogoutReason.UserInitiated -> "UserInitiated"
            UserAgent.LogoutReason.NgpAccessDeniedLogout -> "ngpAccessDeniedLogout"
            UserAgent.LogoutReason.NgpAccessDeniedLogoutSuggested -> "ngpAccessDeniedLogoutSuggested"
            UserAgent.LogoutReason.MSL -> "msl"
            UserAgent.LogoutReason.SharedLogout -> "sharedLogout"
        }
        clLogger.logEvent(SignedOut(reasonName))
        mslAgentLazy.value.logout()
        clearUserData()

        // Listeners are told last, after the user and MSL state have been cleared.
        UserStatusNotifier.notifyLogout(mainHandler, listeners, logoutReason)
    }

    /**
     * Clears the store and the credentials.
     */
    fun clearUserData() {
        userAgentStore.clear()
        credentialUserId = null
        PreferenceUtils.putBoolean(context, "nf_user_status_loggedin", false)
    }

    override fun getMSLUserCredentialRegistry(profileId: String?): MSLUserCredentialRegistry? {
        val mslAgent = mslAgentLazy.value

        // A null or empty id, or one MSL does not know, gives null.
        if (StringUtils.isEmpty(profileId)) {
            return null
        }

        if (!mslAgent.isUserKnown(profileId)) {
            Log.infof("CredentialsHelper", "MSL store does not know for profile %s", profileId)
            return null
        }
        Log.debugf("CredentialsHelper", "MSL store know for profile %s", profileId)

        return MslCredentialsSource(profileId)
    }

    override fun isUserLoggedIn(): Boolean = userAgentStore.getUserState() != UserAgent.UserState.NotSignedIn

    private data class ShouldLogoutWithStatus(val shouldLogout: Boolean, val status: Status?)

    private fun notInBuild(call: String, part: String): Nothing =
        throw UnsupportedOperationException("UserAgent.$call needs $part, not in the build yet")

    companion object {
        /** Every signup answer carries the SignupFlowState fragment, whose adapter decodes a hidden key. */
        private const val HIDDEN_FLOW_STATE = "SignupFlowStateResponseAdapter.SignupFlowStateAdapter (its third key is a hidden string)"
    }
}
