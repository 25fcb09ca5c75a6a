/*
 * Manages the current user's session: at startup it picks an initializer from the stored last
 * profile ID and what MSL knows, runs the login, signup and guest-transfer flows through per-call
 * handler objects, and tears down user state on logout. Most state lives in userAgentStore, which
 * is built when agentRepository is assigned, so that setter must run before doInit and before any
 * getter that reads the store. Login and signup entry points store a timestamp, mark the login
 * flow started and reset loggedOutFlag. Logout paths go through checkShouldLogout, which uses that
 * flag so only one logout runs at a time. doLogout then clears the stores and hands listeners to
 * UserStatusNotifier.
 */
package com.netflix.mediaclient.service.user

import android.os.Handler
import android.os.Looper
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.mobile.SignedOut
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.TimeProvider
import com.netflix.games.player.access.AccessState as PlayerAccessAction
import com.netflix.games.player.access.AccessResult as PlayerAccessResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.device.DeviceInfoRegistry
import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.AuthEventRecorder
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.service.user.requests.AcknowledgeModerationWarningRequest
import com.netflix.mediaclient.service.user.request.TransferRequest as ClaimGuestAccountRequest
import com.netflix.mediaclient.service.user.requests.LogoutRequest
import com.netflix.mediaclient.service.user.requests.GuestToMemberSignup as RegisteredGuestToMemberRequest
import com.netflix.mediaclient.service.user.signup.SignupNavigateBackRequest
import com.netflix.mediaclient.service.user.initialization.LastKnownUserIsValidHandler as KnownUserInitializer
import com.netflix.mediaclient.service.user.initialization.NotSignedInHandler as NonMemberUserInitializer
import com.netflix.mediaclient.service.user.initialization.LastKnownUserIsNotValidHandler as UnknownUserInitializer
import com.netflix.mediaclient.service.user.initialization.UserInitCallback
import com.netflix.mediaclient.service.user.initialization.BaseInitializationHandler as UserInitializer
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.game.menubutton.popupwindow.GameMenuButtonPopupWindow
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.mediaclient.util.MainThreadUtils as ThreadUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.offline.OfflineTokenAgent
import com.netflix.nfgsdk.internal.playeridentity.AutoHandleAgent
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Implements UserInitCallback so the initializer chosen in doInit can report back through
 * onInitComplete.
 */
class UserAgentImpl(context: PlatformClientContext, eventsNames: List<String>, clLogger: ClLogger) : BaseAgent(context, eventsNames, clLogger), UserAgent, UserInitCallback {
    /**
     * Built in the agentRepository setter; because it is lateinit, reading it before that setter
     * runs throws UninitializedPropertyAccessException.
     */
    lateinit var userAgentStore: UserAgentStore
        private set
    /**
     * Serves login, registration and account-upgrade configuration, and is cleared in doLogout. It
     * stays null until the repository setter runs, and the getNgp*Configuration methods
     * dereference it with !!, so calling them earlier throws.
     */
    private var logoutNotifier: NgpConfigurationProvider? = null
    /**
     * One-shot flag set through updateUserAgentFlag and consumed by oneTimeDeleteUserData.
     */
    private var userAgentFlag = false
    private lateinit var sdkConfigHolder: ProfileGateConfig
    /**
     * Created in doInit; both logout paths call deleteSsoToken on it, so they depend on doInit
     * having run.
     */
    lateinit var sessionTokenManager: SsoTokenManager
        private set
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Uses a concurrent key set so listeners can be added or removed from any thread while a
     * notification iterates over it.
     */
    val listeners: MutableSet<UserStatusListener> = ConcurrentHashMap.newKeySet()
    private val agentName = "UserAgent"
    /**
     * True while a logout is in progress. checkShouldLogout sets it with getAndSet, and it is
     * reset by every login and signup entry point and by performClientLogout after the backend
     * responds.
     */
    private val loggedOutFlag = AtomicBoolean(false)
    /**
     * Serializes performClientLogout so that concurrent logout coroutines run one after another
     * instead of interleaving.
     */
    private val logoutMutex = Mutex()
    /**
     * These lazy agent lookups resolve on first use and therefore need agentRepository to be set
     * already.
     */
    private val logBlock: Lazy<LoggingAgent> = lazy { agentRepository.getAgent(LoggingAgent::class.java) as LoggingAgent }
    private val mslAgentLazy: Lazy<MSLAgent> = lazy { agentRepository.getAgent(MSLAgent::class.java) as MSLAgent }
    private val deviceAuthLazy: Lazy<DeviceAuthAgent> = lazy { agentRepository.getAgent(DeviceAuthAgent::class.java) as DeviceAuthAgent }

    override var agentRepository: AgentRepository
        get() = super.agentRepository
        set(value) {
            // The base repository is assigned first so that agent lookups made afterwards,
            // including the lazy ones, see the new repository.
            super.agentRepository = value
            // requireNotNull throws IllegalArgumentException if the repository has no
            // SdkConfigAgent.
            sdkConfigHolder = requireNotNull(value.getAgent(SdkConfigAgent::class.java) as SdkConfigAgent?).getProfileGateConfig()
            userAgentStore = UserAgentStore(clientContext, mainHandler, value)
            // Passing mslAgentLazy.value forces the MSLAgent lookup right now. The language is
            // passed as a lambda, so it is read at the time of each request rather than captured
            // once.
            logoutNotifier = NgpConfigurationProvider(context, mslAgentLazy.value, userAgentStore) { getCurrentAppLanguage() }
        }

    override fun onInitComplete(status: Status) {
        Log.debug("nf_userAgent", "Initialization was success: " + status.isSuccess())
        // Forwards the initializer's result to the base agent's initCompleted.
        initCompleted(status)
    }

    @Throws(JSONException::class)
    override fun doInit() {
        // Order matters here: the token manager and device info are set up, and the store is
        // initialized before the last profile ID is read from it.
        sessionTokenManager = SsoTokenManager(context, agentRepository)

        DeviceInfoRegistry.register(context, deviceAuthLazy.value.getDeviceAuthInfo())
        userAgentStore.initialize()

        val lastKnownUserProfileId = userAgentStore.getLastKnownProfileId()
        // A null or empty stored profile ID means the previous session was anonymous; for example,
        // "" takes the non-member branch.
        val anonymousUsedLastTime = StringUtils.isEmpty(lastKnownUserProfileId)
        Log.debugf("nf_userAgent_init_factory", "Last know user: %s, user was signed in: %b", lastKnownUserProfileId, !anonymousUsedLastTime)

        val curProfileId: UserInitializer = if (anonymousUsedLastTime) {
            Log.debug("nf_userAgent_init_factory", "No profile ID, user is not logged in.")
            AuthEventRecorder.recordInitState("nonMember")
            NonMemberUserInitializer(agentRepository)
        } else {
            Log.debug("nf_userAgent_init_factory", "User is most likely logged in.")
            // We have valid profile ID, we are likely signed in into app.
            Log.debugf("nf_userAgent_init_factory", "Current profile ID: %s, user is logged in if it is not null.", lastKnownUserProfileId)
            // Check if there is account in MSL store for this account
            if ((agentRepository.getAgent(MSLAgent::class.java) as MSLAgent).isUserKnown(lastKnownUserProfileId)) {
                AuthEventRecorder.recordInitState("knownToMsl")
                KnownUserInitializer(agentRepository)
            } else {
                AuthEventRecorder.recordInitState("notKnownToMsl")
                UnknownUserInitializer(agentRepository, lastKnownUserProfileId)
            }
        }
        // The initializer reports completion back through onInitComplete on this object.
        curProfileId.initialize(this)
    }

    override fun onGamerAccessTokenRenewed(gamerAccessToken: String?) {
        // A null or empty token is ignored. With no current profile, nothing is updated either.
        if (!StringUtils.isNotEmpty(gamerAccessToken)) return
        getCurrentProfile()?.let {
            Log.info("nf_userAgent", "onGamerAccessTokenRenewed updating gamerAccessToken")
            it.setGamerAccessToken(gamerAccessToken)
            // The profile object is changed in memory first and then handed to the store to
            // persist.
            userAgentStore.updateProfile(it)
        }
    }

    override fun signupRegistrationSubmit(
        origin: String,
        inputFields: NGPSignupRegistrationInputFields,
        callback: UserAgent.NgpSignupStepCallback
    ) {
        // Shared login preamble: it records the time under "pref_ngp_logout_serviced_time", marks
        // the login flow as started and clears loggedOutFlag, so a later logout is not treated as
        // already in progress.
        PreferenceUtils.putLongPref(context, "pref_ngp_logout_serviced_time", TimeProvider.clock.now())
        PreferenceUtils.onLoginFlowStarted(context)
        loggedOutFlag.set(false)
        SignupRegistrationHandler(this, mslAgentLazy.value, clLogger).submit(origin, inputFields, callback)
    }

    override fun signupGuest2RegisteredGuest(
        origin: String,
        inputFields: NGPSignupRegistrationInputFields,
        callback: UserAgent.NgpSignupStepCallback
    ) {
        PreferenceUtils.putLongPref(context, "pref_ngp_logout_serviced_time", TimeProvider.clock.now())
        PreferenceUtils.onLoginFlowStarted(context)
        loggedOutFlag.set(false)
        Guest2RegisteredGuestHandler(this, mslAgentLazy.value, clLogger).submit(origin, inputFields, callback)
    }

    override fun signupCreateGuestAccount(callback: UserAgent.NgpSignupStepCallback) {
        PreferenceUtils.putLongPref(context, "pref_ngp_logout_serviced_time", TimeProvider.clock.now())
        PreferenceUtils.onLoginFlowStarted(context)
        loggedOutFlag.set(false)
        GuestAccountCreator(this, mslAgentLazy.value, clLogger, logBlock.value).create(callback)
    }

    override fun signupRegisteredGuest2Member(callback: UserAgent.NgpSignupStepCallback) {
        PreferenceUtils.putLongPref(context, "pref_ngp_logout_serviced_time", TimeProvider.clock.now())
        PreferenceUtils.onLoginFlowStarted(context)
        loggedOutFlag.set(false)
        RegisteredGuestToMemberRequest(context, graphQLRepository, getCurrentAppLanguage(), callback).submit()
    }

    override fun signupNavigateBack(sessionGuid: String, targetState: String, callback: UserAgent.NgpSignupStepCallback) {
        // Navigate-back and returning-account steps skip the login preamble that the other signup
        // steps run.
        SignupNavigateBackRequest(context, graphQLRepository, sessionGuid, targetState, callback).navigateBack()
    }

    override fun signupReturningAccountContinue(savedData: String, callback: UserAgent.NgpSignupStepCallback) {
        ReturningAccountHandler(this, mslAgentLazy.value, clLogger).continueSignup(savedData, callback)
    }

    override fun signupAccountConfirm(sessionGuid: String, inputFields: NGPSignupAccountConfirmInputFields, callback: UserAgent.NgpSignupStepCallback) {
        val signupAccountConfirm = AccountConfirmHandler(this, mslAgentLazy.value, clLogger)
        // The confirm step runs in a launched coroutine, so this method returns at once and the
        // result arrives only through the callback.
        launch { signupAccountConfirm.confirm(sessionGuid, inputFields, callback) }
    }

    override suspend fun claimGuestAccount(code: String, enableKidsProfileAutoSelect: Boolean): NetflixResult<String> {
        val transferType = PlayerTransferLogger.getTransferType(enableKidsProfileAutoSelect)
        PlayerTransferLogger.logTransferStart(transferType)
        // Readiness is captured before the claim so that a change from not-ready to ready can be
        // detected afterwards.
        val wasReady = isProfileReadyToUse
        val result = ClaimGuestAccountRequest(context, graphQLRepository, code, transferType).claim()
        // A result with no data means the claim failed; it is returned without touching the store,
        // the listeners or the state stores.
        if (result.getData() == null) {
            // failed
            return result
        }
        userAgentStore.onGuestAccountClaimed(enableKidsProfileAutoSelect)
        // Empty strings are logged when there is no guest data or no current profile.
        PlayerTransferLogger.logTransferEnd(getGuestAccountData()?.getGuestId() ?: "", getCurrentProfile()?.ucid ?: "", transferType, CommonStatus.OK)
        listeners.forEach { it.onPlayerTransfer() }

        // A profile is selected only when this claim made the profile ready. For example, wasReady
        // false and isProfileReadyToUse now true selects one, while true before the claim skips
        // selection.
        if (!wasReady && isProfileReadyToUse) {
            withContext(Dispatchers.Main) {
                if (!enableKidsProfileAutoSelect) {
                    val profiles = getAllProfiles() ?: emptyArray()
                    // Picks the first non-kids profile. If every profile is a kids profile, or the
                    // list is null, selectProfile receives null.
                    val profileGuid = profiles.firstOrNull { !it.isKidsProfile }?.profileGuid
                    selectProfile(profileGuid, null)
                }
            }
        }

        // Session and player state are reset only after a successful claim.
        SessionStateStore.getInstance().reset(context)
        PlayerStateStore.getInstance().reset(context)
        return result
    }

    override fun storeGuestAuthCode(authCode: String) {
        userAgentStore.storeGuestAuthCode(authCode)
    }

    override suspend fun startSsoFlow(): PlayerAccessResult {
        PreferenceUtils.putLongPref(context, "pref_ngp_logout_serviced_time", TimeProvider.clock.now())
        PreferenceUtils.onLoginFlowStarted(context)
        loggedOutFlag.set(false)
        // When the config disables SSO, the login screen is requested with an OK status and no
        // handler runs.
        if ((agentRepository.getAgent(SdkConfigAgent::class.java) as SdkConfigAgent).isSsoFlowDisabled()) {
            Log.info("nf_userAgent", "startSsoFlow sso flow disabled.")
            return PlayerAccessResult(PlayerAccessAction.SHOW_LOGIN_SCREEN, CommonStatus.OK, "SSO disabled")
        }
        val longResponse = SsoLoginHandler(this, mslAgentLazy.value, agentRepository.getNgpStoreApi(), clLogger).login()
        Log.debug("nf_userAgent", "onSsoLoginComplete " + longResponse)
        if (longResponse.isSuccess()) {
            // On success, listeners are notified of the login and the caller is sent to the
            // profile gate with the SSO sign-in reason.
            UserStatusNotifier.notifyLogin(mainHandler, listeners)
            return PlayerAccessResult(PlayerAccessAction.SHOW_PROFILE_GATE, CommonStatus.OK, profileGateReason = ProfileGateReason.ssoTokenSignIn)
        }
        // These three statuses mean no usable SSO token, so they lead to the login screen rather
        // than an error. Any other failure status is returned as the error status.
        return when (longResponse.getStatusCode()) {
            StatusCode.SIGNIN_NO_SSO_TOKEN,
            StatusCode.CONSUME_SSO_TOKEN_FAILURE,
            StatusCode.CONSUME_SSO_TOKEN_INVALID -> {
                PlayerAccessResult(
                    PlayerAccessAction.SHOW_LOGIN_SCREEN,
                    CommonStatus.OK,
                    longResponse.getStatusCode().name
                )
            }
            else -> PlayerAccessResult(PlayerAccessAction.SHOW_ERROR, longResponse, "SSO error")
        }
    }

    override suspend fun performSharedLogoutCheck(sharedLogoutResponse: String): Boolean {
        if (isSharedLogoutDisabled()) {
            Log.info("nf_userAgent", "performSharedLogoutCheck:: disabled")
            return false
        }
        // Suspends until the logout store callback fires. The result is true only when the stored
        // profile ID is non-null and equals the current profile GUID.
        return suspendCoroutine { continuation ->
            agentRepository.getNgpStoreApi().readLogoutStore(object : NgpStoreApi.LogoutStoreCallback {
                override fun onLogoutStoreRead(profileId: String?) {
                    continuation.resume(profileId != null && profileId == getCurrentProfileGuid())
                }
            })
        }
    }

    private fun isSharedLogoutDisabled(): Boolean {
        val isSSODisabled: Boolean = (agentRepository.getAgent(SdkConfigAgent::class.java) as SdkConfigAgent).isSharedLogoutConfigDisabled()
        val isUserANonMember: Boolean = getUserType() === UserType.GUEST
        // Shared logout counts as disabled when the config turns it off or when the user type is
        // GUEST.
        return isSSODisabled || isUserANonMember
    }

    override suspend fun loginUser(loginParams: LoginParams): UserAgent.LoginResult {
        Log.debug("nf_userAgent", "loginUser activateAccByEmailPassword")
        PreferenceUtils.putLongPref(context, "pref_ngp_logout_serviced_time", TimeProvider.clock.now())
        PreferenceUtils.onLoginFlowStarted(context)
        loggedOutFlag.set(false)
        val response = PasswordLoginHandler(this, mslAgentLazy.value, clLogger).login(loginParams)
        Log.debug("nf_userAgent", "onPasswordLoginComplete longResponse=" + response)

        // Automatic profile selection happens only for credential logins that succeeded and left a
        // user in the store.
        if (loginParams is LoginParams.Credentials
                && response.status.isSuccess()
                && userAgentStore.getUser() != null
        ) {
            val autoSelectProfile = loginParams.getAutoSelectProfile()
            if (autoSelectProfile) {
                Log.debug("nf_userAgent", "auto selecting profile")
                // Only kids profiles, or a null profile list, gives a null id.
                val profileId = getAllProfiles()?.firstOrNull { !it.isKidsProfile }?.profileGuid
                val profileSelectionResponse = selectProfile(profileId, null)
                if (profileSelectionResponse.getStatus().isSuccess()) {
                    val profile = profileSelectionResponse.getProfile()

                    val shouldSetHandle = loginParams.getAutoSetHandle()
                    // A handle is suggested and set only when auto-set was requested and the
                    // selected profile still needs one. A null at any point in the agent chain
                    // skips this step.
                    if (shouldSetHandle && ProfileHandleChecker.needsHandle(profile)) {
                        // The auto-handle agent is reached through the platform provider by name
                        // rather than through this agent's own repository.
                        val ah = (NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()?.getAgentByName("GameFeaturesAgent") as GameFeaturesAgent?)?.getAutoHandleAgent() as AutoHandleAgent?
                        val suggestion = ah?.suggestHandle()
                        Log.debugf("nf_userAgent", "autoSetting handle to %s", suggestion?.getHandle())
                        suggestion?.getHandle()?.let { setHandle(it) }
                    }
                }
            }
        }

        if (response.status.isSuccess()) {
            getGuestAccountData()?.let { guestData ->
                Log.debug("nf_userAgent", "loginUser: Guest account data found, mark transferInProgress: " + guestData.getGuestId())
                // Guest data that still exists at a successful login marks a transfer as in
                // progress in the store.
                userAgentStore.setTransferInProgress(true)
            }
            UserStatusNotifier.notifyLogin(mainHandler, listeners)
            // The user GUID and profile name come from the store after login; on failure, both are
            // returned as null.
            return UserAgent.LoginResult(response.status, userAgentStore.getUser()?.getUserGuid(), userAgentStore.getUser()?.getProfileName(), response.flowState)
        }
        return UserAgent.LoginResult(response.status, null, null, response.flowState)
    }

    fun updateUserAgentFlag(userAgentFlag: Boolean) {
        this.userAgentFlag = userAgentFlag
    }

    override fun addListener(listener: UserStatusListener?) {
        // A null listener returns early, so it is never added; removeListener treats null the same
        // way.
        listeners.add(listener ?: return)
    }

    override fun removeListener(listener: UserStatusListener?) {
        listeners.remove(listener ?: return)
    }

    override fun oneTimeDeleteUserData(): Boolean {
        // Returns true once after the flag was set and clears it, so the next call returns false;
        // when the flag is false it returns false without changing anything.
        return userAgentFlag.takeIf { it }?.also {
            userAgentFlag = false
        } ?: false
    }

    override fun getNgpLoginConfiguration(localeId: String?, callback: UserAgent.NgpLoginConfigCallback) {
        logoutNotifier!!.getLoginConfiguration(localeId, callback)
    }

    override fun getNgpRegistrationConfiguration(callback: UserAgent.NgpRegistrationConfigCallback) {
        logoutNotifier!!.getRegistrationConfiguration(callback)
    }

    override fun getNgpAccountUpgradeConfiguration(callback: UserAgent.NgpAccountUpgradeConfigCallback) {
        logoutNotifier!!.getAccountUpgradeConfiguration(callback)
    }

    override fun getCurrentAppLanguage(): String {
        // Uses the current profile's primary language when it is non-empty. Otherwise it falls
        // back to the stored language settings, and the !! there throws if that language is null.
        getCurrentProfile()?.takeIf { StringUtils.isNotEmpty(it.primaryLanguage) }?.let { return it.primaryLanguage!! }
        return UserPreferences.getInstance(context).getLanguageSettings().getLanguage()!!
    }

    override fun setPreferredLanguage(language: String) {
        getCurrentProfile()?.setGamePreferredLanguage(language)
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
     * Returns "unknown" when the store holds no user.
     */
    override fun getAccountGuid(): String = userAgentStore.getUser()?.getUserGuid() ?: "unknown"

    override fun getMSLUserCredentialRegistry(): MSLUserCredentialRegistry = userAgentStore.getCredentialRegistry() as MSLUserCredentialRegistry

    override fun isNonMember(): Boolean = isNonMember
    @get:JvmName("nonMember") internal val isNonMember: Boolean
        get() = userAgentStore.isNonMember()

    override fun getUserType(): UserType = userAgentStore.getUserType()

    /**
     * The gate or menu shows when the profile is not ready, or when the config forces either the
     * profile gate or the discovery home.
     */
    override fun shouldShowProfileGateOrMenu(): Boolean = !isProfileReadyToUse || sdkConfigHolder.shouldShowProfileGate() || sdkConfigHolder.shouldShowDiscoveryHome()

    override fun isCurrentProfileActivated(): Boolean = isCurrentProfileActivated
    @get:JvmName("currentProfileActivated") internal val isCurrentProfileActivated: Boolean
        get() = userAgentStore.isCurrentProfileActivated()

    override fun getUserState(): UserAgent.UserState = userState
    @get:JvmName("userState") internal val userState: UserAgent.UserState
        get()  = userAgentStore.getUserState()

    override fun isProfileReadyToUse(): Boolean = isProfileReadyToUse
    /**
     * Ready means signed in and the current profile needing no handle. Each read also writes a
     * debug log.
     */
    @get:JvmName("profileReadyToUse") internal val isProfileReadyToUse: Boolean
        get() = (userState == UserAgent.UserState.SignedIn && !ProfileHandleChecker.needsHandle(getCurrentProfile()))
            .also { Log.debug("nf_userAgent", "isProfileReadyToUse: " + it) }

    override fun getGuestAccountData(): GuestAccountData? = userAgentStore.getGuestAccountData()

    /**
     * Returns null when the store has no profile list.
     */
    override fun getAllProfiles(): Array<UserProfile>? = userAgentStore.getProfiles()?.toTypedArray()

    override suspend fun selectProfile(profileId: String?, pin: String?): UserAgent.ProfileSelectionResult {
        Log.debug("nf_userAgent", "selectProfile " + profileId)
        // A new selector is created for each call, using the MSL and logging agents.
        return ProfileSelectorFactory.create(this, mslAgentLazy.value, logBlock.value).select(profileId, pin)
    }

    override suspend fun setHandle(handleText: String): SetHandleRequest.Result {
        // Runs the handle request on the IO dispatcher and suspends the caller until it finishes.
        return withContext(Dispatchers.IO) {
            SetHandleRequest(this@UserAgentImpl, handleText).setHandle()
        }
    }

    /**
     * Refreshes the profile data.
     * @param ignoreCache
     */
    override suspend fun refreshProfiles(ignoreCache: Boolean): UserAgent.RefreshProfilesResult {
        Log.debug("nf_userAgent", "refreshProfiles")
        // Creates a new refresher for each call.
        val login = ProfilesRefresher(this)
        return login.refresh(ignoreCache)
    }

    /**
     * @return ShouldLogout and, when ShouldLogout is true, the Status to return instead of logging out.
     */
    @Synchronized
    private fun checkShouldLogout(): ShouldLogoutWithStatus {
        // @Synchronized makes the readiness, signed-in and flag checks one atomic step, even
        // across threads.
        if (!isReady) {
            Log.warn("nf_userAgent", "Can't log user out because agent has not been initialized!")
            val status: Status = CommonStatus.NOT_INITIALIZED
            clLogger.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.identity,
                    null,
                    ErrorDetails(status.getStatusCode().name, status.getStatusCode().getValue().toString(), null, null, null),
                    NetflixPlatformProvider.gamePlaySessionId,
                    NetflixPlatformProvider.gameSdkType,
                    null
                )
            )
            // Not-ready logs an identity error event and returns NOT_INITIALIZED; like the other
            // true cases, this makes callers return without logging out.
            return ShouldLogoutWithStatus(true, status)
        }

        if (!isUserLoggedIn) {
            Log.infof("nf_userAgent", "User %s is already signed out", userAgentStore.getUserState())
            return ShouldLogoutWithStatus(true, CommonStatus.OK)
        }

        // getAndSet claims the logout: the first caller gets false and continues, and later
        // callers see true and return OK until the flag is reset.
        if (loggedOutFlag.getAndSet(true)) {
            Log.warn("nf_userAgent", "Logout is in progress... No need to try new one before we complete current request")
            return ShouldLogoutWithStatus(true, CommonStatus.OK)
        }

        return ShouldLogoutWithStatus(false, null)
    }

    override fun requestMslLogout() {
        // The SSO token is deleted before the check, so it is removed even when the logout is then
        // skipped.
        sessionTokenManager.deleteSsoToken("requestMslLogout")
        Log.debug("nf_userAgent", "performMslLogout")
        val logoutProps = checkShouldLogout()
        if (logoutProps.shouldLogout) {
            return
        }

        AuthEventRecorder.recordLogout(UserAgent.LogoutReason.MSL.getLogName())

        val mslUserCredentialRegistry = getMSLUserCredentialRegistry()
        val logoutRequest = MslLogoutRequest(mslUserCredentialRegistry.userId, null, userAgentStore.getCredentialRegistry() as MSLUserCredentialRegistry)
        // The backend logout is launched and not awaited; local logout continues immediately
        // after.
        launch {
            LogoutRequest(graphQLRepository).logout()
        }
        Log.debug("nf_userAgent", "Logout is required by backend, not waiting for logout response")
        doLogout(UserAgent.LogoutReason.MSL)
    }

    override suspend fun requestNgpAccessLogout(logoutReason: UserAgent.LogoutReason): Status {
        val nonMember = isNonMember
        val state = userState
        val gameTrailEnded =  (agentRepository.getAgent(SdkConfigAgent::class.java) as SdkConfigAgent).getGameTrialStatus() == NGP_GameTrialStatus.ENDED
        // End of trial means the trial status is ENDED, the user is signed in and the user is a
        // non-member.
        val isEndOfTrailLogout = (gameTrailEnded && state == UserAgent.UserState.SignedIn && nonMember)
        Log.debug("nf_userAgent", "isEndOfTrailLogout : $isEndOfTrailLogout, isTrailUser:" )
        if(isEndOfTrailLogout){
            // In that case a preference is set and the auth activity opens, and OK is returned
            // without logging out.
            PreferenceUtils.putBooleanPref(context, "nf_user_end_of_trial", true)
            SdkAuthActivity.startSdkAuthActivity(
                context,
                NetflixActivitySessionKeyGenerator.generate("endOfTrialUi")
            )
            return CommonStatus.OK
        }
        else
            return performClientLogout(logoutReason)
    }

    override suspend fun requestSharedLogout(): Status {
        if (isSharedLogoutDisabled()) {
            Log.info("nf_userAgent", "requestSharedLogout disabled")
            // Disabled shared logout returns OK and leaves the user signed in.
            return CommonStatus.OK
        }
        return performClientLogout(UserAgent.LogoutReason.SharedLogout)
    }

    override suspend fun logoutUser(): Status = performClientLogout(UserAgent.LogoutReason.UserInitiated)

    override suspend fun acknowledgeModerationWarningForCurrentProfile(warningId: String): NetflixResult<String> {
        val result = AcknowledgeModerationWarningRequest(getCurrentProfileGuid(), warningId, graphQLRepository).acknowledge()
        return result
    }

    private suspend fun performClientLogout(logoutReason: UserAgent.LogoutReason?): Status {
        // The mutex is held across the backend call, so a second logout waits here and then finds
        // the user signed out in checkShouldLogout.
        return logoutMutex.withLock {
            Log.debug("nf_userAgent", "logoutUser: logoutReason=" + logoutReason)
            // Shared logout keeps the SSO token; every other reason deletes it.
            if(logoutReason != UserAgent.LogoutReason.SharedLogout) {
                Log.debug("nf_userAgent", pkgName + " performClientLogout: deleteSsoToken")
                sessionTokenManager.deleteSsoToken("performClientLogout")
            }

            val logoutProps = checkShouldLogout()
            if (logoutProps.shouldLogout) {
                // Every branch of checkShouldLogout that returns true also supplies a non-null
                // status, so the shown paths never throw here.
                return logoutProps.status ?: throw IllegalStateException()
            }
            // A null reason reaching this point throws; every shown caller passes a non-null
            // reason.
            AuthEventRecorder.recordLogout(logoutReason!!.getLogName())

            val mslUserCredentialRegistry = getMSLUserCredentialRegistry()
            val logoutRequest = MslLogoutRequest(mslUserCredentialRegistry.userId, null, userAgentStore.getCredentialRegistry() as MSLUserCredentialRegistry)
            val response = LogoutRequest(graphQLRepository)
            val logoutResponse = response.logout()
            // The flag is cleared once the backend answers, and local data is cleared whether or
            // not the backend accepted the logout.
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

    private fun flushLogsOnLogout() {
        // Logs are flushed on the main thread. When called from another thread, the flush is
        // posted and may run after the rest of doLogout.
        if (ThreadUtils.isMainThread()) {
            logBlock.value.flushLogs()
        } else {
            launch(Dispatchers.Main) {
                logBlock.value.flushLogs()
            }
        }
    }

    private fun doLogout(logoutReason: UserAgent.LogoutReason) {
        // The when covers the five reasons shown and maps each one to the name logged in the
        // SignedOut event.
        val reasonName = when (logoutReason) {
            UserAgent.LogoutReason.UserInitiated -> "UserInitiated"
            UserAgent.LogoutReason.NgpAccessDeniedLogout -> "ngpAccessDeniedLogout"
            UserAgent.LogoutReason.NgpAccessDeniedLogoutSuggested -> "ngpAccessDeniedLogoutSuggested"
            UserAgent.LogoutReason.MSL -> "msl"
            UserAgent.LogoutReason.SharedLogout -> "sharedLogout"
        }
        clLogger.logEvent(SignedOut(reasonName))
        // The teardown order is: log the event, clear the configuration provider, flush logs,
        // clear preferences, update the store, log out of MSL, clear the offline token, then reset
        // the stores. Listeners are told last, once everything is cleared.
        logoutNotifier?.clear()
        flushLogsOnLogout()

        UserPreferences.getInstance(context).clear()

        userAgentStore.onLogout(logoutReason)
        mslAgentLazy.value.logout()
        (agentRepository.getAgent(OfflineTokenAgent::class.java) as OfflineTokenAgent?)?.let {
            Log.debug("nf_userAgent", "doLogout clearing offline token")
            it.clearOfflineToken()
        }
        clearUserData()

        GameMenuButtonPopupWindow.reset()

        UserStatusNotifier.notifyLogout(mainHandler, listeners, logoutReason)
    }

    /**
     * Also used by doLogout to clear the store and reset the session and player state singletons.
     */
    fun clearUserData() {
        userAgentStore.clear()
        SessionStateStore.getInstance().reset(context)
        PlayerStateStore.getInstance().reset(context)
    }

    override fun getMSLUserCredentialRegistry(profileId: String?): MSLUserCredentialRegistry? {
        val mslAgent = mslAgentLazy.value

        // A null or empty profile ID returns null, and so does an ID that MSL does not know.
        if (StringUtils.isEmpty(profileId)) {
            return null
        }

        if (!mslAgent.isUserKnown(profileId)) {
            Log.infof("CredentialsHelper", "MSL store does not know for profile %s", profileId)
            return null
        }
        Log.debugf("CredentialsHelper", "MSL store know for profile %s", profileId)

        // A new credential source is built for each call.
        return MslCredentialsSource(profileId)
    }

    override fun isUserLoggedIn(): Boolean = isUserLoggedIn
    /**
     * Any user state other than NotSignedIn counts as logged in.
     */
    @get:JvmName("userLoggedIn") internal val isUserLoggedIn: Boolean
        get() = userAgentStore.getUserState() != UserAgent.UserState.NotSignedIn

    /**
     * When shouldLogout is true, the caller returns status instead of logging out; when it is
     * false, status is null.
     */
    private data class ShouldLogoutWithStatus(val shouldLogout: Boolean, val status: Status?)

    companion object
}
