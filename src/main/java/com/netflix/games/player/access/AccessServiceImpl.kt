/*
 * Runs player-access checks for a game SDK, publishes each result on a state flow, and turns
 * results into Netflix UI flows or player-access events for the game's handlers. A check goes
 * through checkPlayerAccessInternal, which first calls initialize() and then, under checkMutex,
 * stores a fresh checker's result in accessState. When the app comes to the foreground, the stored
 * result is read again under eventMutex, and its UI may be reopened without notifying handlers.
 * The first succeeded initialize() takes a one-time snapshot (GameSession, first
 * PlayerAccessEvent, user listener), guarded by statusMutex and the snapshotPending flag. The
 * internal members at the end expose these private steps to the access task classes under other
 * names.
 */
package com.netflix.games.player.access

import android.app.Activity
import android.content.Context
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.game.mobile.NetflixUi
import com.netflix.cl.model.event.discrete.game.mobile.NetflixUiEnd
import com.netflix.cl.model.event.discrete.game.mobile.RequestPlayerAccess
import com.netflix.cl.model.event.discrete.game.mobile.RequestPlayerAccessEnd
import com.netflix.cl.model.game.GameSdkType
import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.games.config.NfGamesConfig
import com.netflix.games.internal.TimeProvider
import com.netflix.games.internal.ForegroundTracker
import com.netflix.games.performance.crashreporting.CrashReporter
import com.netflix.games.player.access.debug.DebugEventHandler
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.ForegroundMonitor
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.RefreshReason
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.DiscoveryConfig
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.NetflixActivityStateManager.NetflixActivityName
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateConfigProvider
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.nfgsdk.internal.AccessCheckerFactory
import com.netflix.nfgsdk.internal.DefaultAccessCheckerFactory
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.MetricsHelper
import com.netflix.nfgsdk.internal.session.GameSession
import com.netflix.games.common.ActivityTracker
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Acts as its own CoroutineScope over coroutineContext, which defaults to Dispatchers.IO, so each
 * launch here that names no dispatcher runs there; the checker factory and metrics helper take
 * constructor defaults when none are passed.
 */
internal class AccessServiceImpl(
    private val platform: NetflixPlatform,
    private val gameAppContext: GameAppContext,
    private val userAgent: UserAgent,
    private val discoveryConfig: DiscoveryConfig,
    private val clLogger: ClLogger,
    private val nfGamesConfig: NfGamesConfig,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
    private val accessCheckerFactory: AccessCheckerFactory = DefaultAccessCheckerFactory(),
    private val metricsHelper: MetricsHelper = MetricsHelper(gameAppContext),
) : AccessService, CoroutineScope {
    companion object {
        private const val TAG = "nf_AccessServiceImpl"
        /**
         * SDK screens whose being the last stopped Netflix activity lets a foreground reopen UI
         * for login, profile gate, registration, copy-link and error results (see
         * shouldShowNetflixUIOnAppForeground).
         */
        private val foregroundActivities: List<NetflixActivityName> = listOf(
            NetflixActivityName.SdkAuthActivity,
            NetflixActivityName.SdkErrorActivity,
            NetflixActivityName.ProfilesGateActivity,
            NetflixActivityName.WelcomeGuestActivity,
            NetflixActivityName.AccountTransferActivity,
            NetflixActivityName.MenuActivity,
            NetflixActivityName.SignUpCopyUrlActivity,
        )
        /**
         * Read only by handleCheckAccessResult to hold back the login flow while one of these
         * screens is still visible.
         */
        private val welcomeActivities: List<NetflixActivityName> = listOf(
            NetflixActivityName.WelcomeGuestActivity,
        )

        /**
         * Yields info only when a current profile exists and the user state is SignedIn, otherwise
         * null; with a profile, SignedIn and a null userType, the result is PlayerAccessInfo(ucid,
         * GUEST).
         */
        private fun UserAgent.userInfo(): PlayerAccessInfo? {
            val userProfile: UserProfile? = currentProfile
            val state: UserAgent.UserState? = userState
            Log.d(TAG, "Current user profile: $userProfile userState=$state")
            return userProfile?.takeIf {
                userState == UserAgent.UserState.SignedIn
            }?.let {
                val membershipStatus: MembershipStatus = userType?.membershipStatus() ?: MembershipStatus.GUEST
                PlayerAccessInfo(
                    playerId = it.ucid,
                    membershipStatus = membershipStatus,
                ).also {
                    Log.i(TAG, "Returned Netflix user profile: %s", it)
                }
            }
        }
    }

    /**
     * Stays null until the first succeeded initialize() snapshot; requestAccessToken and
     * showParentalGate read its session id before calling initialize(), so their first call can
     * log a null id.
     */
    private var sessionAccess: GameSession? = null
    /**
     * True until a snapshot finishes; read once outside statusMutex as a fast path and again
     * inside it, so concurrent callers take the snapshot once.
     */
    private var snapshotPending = true
    /**
     * Starts with both sides null, and addEventHandler replays nothing while it stays that way.
     */
    private var accessEvent: PlayerAccessEvent = PlayerAccessEvent(
        previous = null,
        current = null,
    )
    private val platformConfig: ForegroundMonitor = platform.serviceRegistry().foregroundMonitor()
    private var foregroundTracker: ForegroundTracker = ForegroundTracker(platformConfig)
    /**
     * Holds the last check result; reset() puts it back to CheckAccessResult.initial(), and
     * foreground handling reads it instead of running a new check.
     */
    private val accessState: MutableStateFlow<CheckAccessResult> =
        MutableStateFlow(CheckAccessResult.initial())
    /**
     * Guards only the one-time snapshot in initialize(); checkPlayerAccessInternal calls
     * initialize() before taking checkMutex, so these two locks are not nested on that path.
     */
    private val statusMutex = Mutex()
    /**
     * Serializes checks and every other write of accessState, so a reset lands either before a
     * check's write or after it, never between.
     */
    private val checkMutex = Mutex()
    /**
     * Serializes foreground handling and is handed to the access tasks through mutex(); kotlinx
     * Mutex is not reentrant, so a coroutine already holding it must not lock it again.
     */
    private val eventMutex = Mutex()

    init {
        Log.d(TAG, "init")
        // On debug builds the handler is added before any event exists, so it gets no immediate
        // callback.
        if (DebugUtils.isDebugBuild()) {
            val context: Context = gameAppContext.appContext()
            addEventHandler(DebugEventHandler(context))
        }
        // The foreground listener is registered before the first check, so a foreground during
        // that check acts on whatever accessState holds at that moment.
        launch {
            registerForegroundListener()
            // The first check: the snapshot (the user's listener for the access tasks), then the
            // game's handlers told the player.
            CheckInitialAccess()
        }
    }

    override suspend fun checkPlayerAccess(): CheckAccessResult {
        // The trigger string only labels the log line.
        return checkPlayerAccessInternal("service_api_call")
    }

    override fun accessState(): Flow<CheckAccessResult> {
        // Collectors get the current value first and then each new value unequal to the last, as
        // StateFlow conflates equal values.
        return accessState.asStateFlow()
    }

    override suspend fun reset() {
        // Clears only the published result; accessEvent and the snapshot are left as they are.
        setLastCheckAccessResult(CheckAccessResult.initial(), "reset")
    }

    /**
     * The label s only appears in the log.
     */
    private suspend fun setLastCheckAccessResult(result: CheckAccessResult, s: String) {
        checkMutex.withLock {
            Log.d(TAG, "setLastCheckAccessResult[$s]: ${result.state}")
            accessState.value = result
        }
    }

    /**
     * Calls initialize() outside the lock, then stores either a fresh checker's result or, when
     * the platform start fails, SHOW_ERROR carrying that status; for example a NO_CONNECTION
     * status becomes SHOW_ERROR/NO_CONNECTION, which a later foreground will reopen as error UI.
     */
    private suspend fun checkPlayerAccessInternal(trigger: String): CheckAccessResult {
        val status = initialize()
        checkMutex.withLock {
            if (status.isSucceeded()) {
                // Each check gets a new random id that is passed to the checker it creates.
                val uniqueId = UUID.randomUUID().toString()
                Log.i(TAG, "checkPlayerAccessInternal [$trigger] start")
                // sessionAccess!! relies on a succeeded initialize() having set it, because
                // snapshotPending turns false only after the session is stored.
                accessState.value = accessCheckerFactory.create(
                    gameAppContext,
                    platform,
                    userAgent,
                    clLogger,
                    discoveryConfig,
                    sessionAccess!!,
                    uniqueId,
                    nfGamesConfig,
                ).check()
            } else {
                accessState.value = CheckAccessResult(
                    AccessState.SHOW_ERROR,
                    status,
                )
            }
            Log.d(
                TAG,
                "lastCheckAccessResult[checkPlayerAccessInternal] ${accessState.value.state}",
            )
            // withLock is inline, so this return leaves the function and releases the lock;
            // callers get a copy rather than the published instance.
            return accessState.value.copy()
        }
    }

    /**
     * Calls platform.initialize() on every call and returns its status unchanged; the snapshot
     * runs only on success and only once.
     */
    override suspend fun initialize(): Status {
        return platform.initialize().also {
            if (!it.isSucceeded() || !snapshotPending) {
                // Leaves only the also block; the status is still returned.
                return@also
            }
            statusMutex.withLock {
                if (snapshotPending) {
                    Log.i(TAG, "Initializing SDK state")
                    // Fetched first: if the session is missing, error() throws before the flag is
                    // cleared, so the next call tries the snapshot again.
                    sessionAccess = (platform.serviceRegistry()
                        .get(GameSession::class.java)
                        ?: error("GameSession wasn't initialized."))
                    // Moves the previous current player into previous, so the first snapshot
                    // yields previous = null and current = the signed-in player, if any.
                    accessEvent = PlayerAccessEvent(
                        current = userAgent.userInfo(),
                        previous = accessEvent.current,
                    )
                    // Set player id for crash reporting
                    CrashReporter.getInstance().setPlayerId(userAgent.currentPlayerId)
                    // Inside the once-only guard, so the listener is added a single time however
                    // often initialize() runs.
                    userAgent.addListener(
                        AccessTaskListener(this@AccessServiceImpl),
                    )
                    // Cleared only after every step above has completed.
                    snapshotPending = false
                }
            }
        }
    }

    /**
     * On a failed platform start the error (code -2, status code text) is logged through the same
     * requester before returning; otherwise the requester performs the request against userAgent.
     */
    override suspend fun requestAccessToken(): NetflixResult<String> {
        val sessionId = sessionAccess?.sessionId()
        val clLogWithRepeatCheck = AccessTokenRequester(clLogger, sessionId, TimeProvider)
        val initStatus: Status = initialize()
        if (!initStatus.isSucceeded()) {
            val result = NetflixResult.withError<String>(
                errorCode = -2,
                errorMessage = initStatus.statusCode().toString(),
            )
            clLogWithRepeatCheck.logResult(result)
            return result
        }
        return clLogWithRepeatCheck.request(userAgent)
    }

    override fun showUpgradeMembership() {
        // With no userType nothing is shown and nothing is reported.
        val membershipStatus = userAgent.userType?.membershipStatus()
        membershipStatus?.let {
            gameAppContext.sdkUiApi().showUpgradeMembership(membershipStatus)
        }
    }

    override fun showNetflixAccessButton(
        activity: Activity,
        location: Location,
    ): NetflixResult<Unit> {
        Log.v(TAG, "showNetflixAccessButton activity=$activity")
        return gameAppContext.sdkUiApi().showNetflixMenuButton(
            userAgent = userAgent,
            activity = activity,
            location = location,
        )
    }

    override fun hideNetflixAccessButton(activity: Activity): NetflixResult<Unit> {
        Log.v(TAG, "hideNetflixAccessButton activity=$activity")
        return gameAppContext.sdkUiApi().hideNetflixMenuButton(activity)
    }

    /**
     * The handler is added, then sent the last stored event if either side is set, on the caller's
     * thread, unlike the Main-thread notifications elsewhere.
     */
    override fun addEventHandler(handler: EventHandler) {
        gameAppContext.eventHandlers().add(handler)
        if (accessEvent.current != null || accessEvent.previous != null) {
            handler.onPlayerAccessChanged(accessEvent)
        }
    }

    override fun removeEventHandler(handler: EventHandler) {
        gameAppContext.eventHandlers().remove(handler)
    }

    /**
     * Checks in order: platform (-2), profile readiness (-3), guest data (-5101), then member type
     * and player id (-5102). For example, a member with guest data but no player id gets -5102,
     * the same code as a guest; only the message differs.
     */
    override fun getPlayerTransferInfo(): NetflixResult<PlayerTransferInfo> {
        if (!platform.isInitialized()) {
            return NetflixResult.withError(
                errorCode = -2,
                errorMessage = "Platform is not initialized",
            )
        }
        if (!userAgent.isProfileReadyToUse) {
            return NetflixResult.withError(
                errorCode = -3,
                errorMessage = "User agent player is not ready",
            )
        }
        val guestInfo = userAgent.guestAccountData ?: return NetflixResult.withError(
            errorCode = -5101,
            errorMessage = "User agent guest info missing",
        )

        // Guest account data must exist even for members, since it supplies the email and password
        // returned here.
        if (userAgent.userType == UserType.MEMBER) {
            val playerId = userAgent.currentPlayerId ?: return NetflixResult.withError(
                errorCode = -5102,
                errorMessage = "User agent player id is not ready",
            )
            return NetflixResult.withData(
                data = PlayerTransferInfo(
                    playerId = playerId,
                    email = guestInfo.email(),
                    password = guestInfo.password(),
                ),
            )
        }
        return NetflixResult.withError(
            errorCode = -5102,
            errorMessage = "User agent is still in guest mode",
        )
    }

    /**
     * Both early errors (-2 for the platform start, -9 for unsupported) are logged with their code
     * before returning; once the gate is shown, its result is always returned as data after
     * logging.
     */
    override suspend fun showParentalGate(): NetflixResult<ParentalGateResult> {
        val sessionId = sessionAccess?.sessionId()
        val uniqueId = UUID.randomUUID().toString()
        val clLogWithRepeatCheck = ParentalGateLogger(clLogger, TimeProvider, uniqueId, sessionId)
        val initStatus: Status = initialize()
        if (initStatus.isError()) {
            val errorCode = -2
            clLogWithRepeatCheck.logError(errorCode)
            return NetflixResult.withError(
                errorCode = errorCode,
                errorMessage = initStatus.statusCode().toString(),
            )
        } else {
            // The provider is consulted only when the platform start did not report an error.
            val playerGateConfigProvider = PlayerGateConfigProvider.getPlayerGateConfigProvider()
            if (!playerGateConfigProvider.isFeatureSupported()) {
                val errorCode = -9
                clLogWithRepeatCheck.logError(errorCode)
                return NetflixResult.withError(
                    errorCode = errorCode,
                    errorMessage = "ShowParentalGateModal API is not supported for this game.",
                )
            }
        }

        val parentalGateResult =
            gameAppContext.sdkUiApi().showParentalGate(gameAppContext.appContext())
        clLogWithRepeatCheck.logResult(parentalGateResult)
        return NetflixResult.withData(parentalGateResult)
    }

    override suspend fun getSnapshot(forceRefresh: Boolean): NetflixResult<PlayerAccessInfo> {
        // Reads the user agent directly on IO rather than the published access state.
        return withContext(Dispatchers.IO) {
            getSnapshotInternal()
        }
    }

    /**
     * Reaches the config agent through the global NetflixPlatformProvider rather than the
     * constructor's platform; it runs inside eventMutex before the stored result is read.
     */
    private suspend fun refreshPlatformConfigOnForeground() {
        Log.d(TAG, "refreshPlatformConfigOnForeground")
        val netflixPlatform: NetflixPlatformImpl? = NetflixPlatformProvider.netflixPlatformProperty
        val agent = netflixPlatform?.serviceRegistry()?.get(SdkConfigAgent::class.java)
        agent!!.refreshConfig(RefreshReason.AppForeground)
    }

    /**
     * Returns true only for these states when the last stopped Netflix activity is in
     * foregroundActivities; SHOW_ERROR also passes for NO_CONNECTION or NETWORK_ERROR. For
     * example, SHOW_ERROR/NETWORK_ERROR after a game screen gives true, while PLAYER_ACCESS_OK
     * always gives false.
     */
    private fun shouldShowNetflixUIOnAppForeground(result: CheckAccessResult): Boolean {
        val state = result.state
        val lastActivity = NetflixActivityStateManager.lastStoppedNetflixActivity
        Log.d(TAG, "shouldShowNetflixUIOnAppForeground: $state, lastActivity: $lastActivity")
        return when (result.state) {
            AccessState.SHOW_LOGIN_SCREEN, AccessState.SHOW_PROFILE_GATE ->
                foregroundActivities.contains(NetflixActivityStateManager.lastStoppedNetflixActivity)
            AccessState.SHOW_ERROR ->
                foregroundActivities.contains(NetflixActivityStateManager.lastStoppedNetflixActivity) ||
                    result.status == CommonStatus.NO_CONNECTION ||
                    result.status == CommonStatus.NETWORK_ERROR
            AccessState.SHOW_REGISTRATION_SCREEN, AccessState.SHOW_COPY_LINK ->
                foregroundActivities.contains(NetflixActivityStateManager.lastStoppedNetflixActivity)
            else -> false
        }
    }

    /**
     * Maps a state to one UI flow; notifyAccess matters only where access is granted without UI
     * (OK, or discovery turned off), where handlers then get a fresh event on Main.
     */
    private suspend fun handleCheckAccessResult(result: CheckAccessResult, notifyAccess: Boolean) {
        Log.i(TAG, "handleCheckAccessResult ${result.state}")
        when (result.state) {
            AccessState.SHOW_LOGIN_SCREEN, AccessState.PLAYER_ACCESS_LOST -> {
                // Skip the login flow while the welcome screen is still visible
                if (!(welcomeActivities.contains(NetflixActivityStateManager.lastStoppedNetflixActivity) &&
                        NetflixActivityStateManager.netflixActivityVisibilityCount > 0)
                ) {
                    gameAppContext.sdkUiApi().completeLoginPasswordUIFlow()
                }
            }
            AccessState.SHOW_PROFILE_GATE -> {
                // A missing reason is passed on as ProfileGateReason.unknown.
                val reason = result.profileGateReason ?: ProfileGateReason.unknown
                Log.i(TAG, "handleCheckAccessResult SHOW_PROFILE_GATE reason $reason")
                gameAppContext.sdkUiApi().completeShowProfileGateFlow(reason)
            }
            AccessState.SHOW_REGISTRATION_SCREEN -> {
                gameAppContext.sdkUiApi().completeConfirmTrialUIFlow()
            }
            AccessState.SHOW_COPY_LINK -> {
                gameAppContext.sdkUiApi().completeSignupUIFlow()
            }
            AccessState.PLAYER_ACCESS_OK -> {
                Log.i(
                    TAG,
                    "handleCheckAccessResult state ${result.state.name} nothing to show, return player access.",
                )
                if (notifyAccess) {
                    // The event is built and stored on Main before handlers run, so its previous
                    // side is the last stored current.
                    withContext(Dispatchers.Main) {
                        accessEvent = createPlayerAccessEvent()
                        gameAppContext.eventHandlers().onPlayerAccessChanged(accessEvent)
                    }
                }
            }
            AccessState.SHOW_DISCOVERY_HOME -> {
                if (discoveryConfig.isDiscoveryHomeEnabled()) {
                    gameAppContext.sdkUiApi()
                        .completeShowHomeMenuFlow(null, MenuSettingType.DISCOVERY_HOME_PRE_PLAY)
                } else if (notifyAccess) {
                    withContext(Dispatchers.Main) {
                        accessEvent = createPlayerAccessEvent()
                        gameAppContext.eventHandlers().onPlayerAccessChanged(accessEvent)
                    }
                }
            }
            AccessState.SHOW_DISCOVERY_PROFILE_GATE -> {
                if (discoveryConfig.isDiscoveryProfileGateEnabled()) {
                    gameAppContext.sdkUiApi()
                        .completeShowHomeMenuFlow(null, MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY)
                } else if (notifyAccess) {
                    withContext(Dispatchers.Main) {
                        accessEvent = createPlayerAccessEvent()
                        gameAppContext.eventHandlers().onPlayerAccessChanged(accessEvent)
                    }
                }
            }
            AccessState.MODERATION_ENFORCEMENT -> {
                // With no message the moderation screen cannot be filled in, so the generic error
                // flow gets the status instead.
                if (result.moderationMessage == null) {
                    Log.w(
                        TAG,
                        "handleCheckAccessResult MODERATION_ENFORCEMENT but moderationMessage is null status=" +
                            result.status,
                    )
                    gameAppContext.sdkUiApi().completeCheckPlayerAccessErrorFlow(result.status)
                } else {
                    gameAppContext.sdkUiApi().completeModerationActivity(result.moderationMessage)
                }
            }
            else -> {
                val state = result.state
                val status = result.status
                Log.i(TAG, "handleCheckAccessResult $state status=$status")
                gameAppContext.sdkUiApi().completeCheckPlayerAccessErrorFlow(result.status)
            }
        }
    }

    /**
     * Returns at once; the launched coroutine refreshes config, then replays the stored result's
     * UI with notifyAccess false, so a foreground never re-sends access events.
     */
    private fun checkAccessOnForeground() {
        launch(Dispatchers.IO) {
            eventMutex.withLock {
                refreshPlatformConfigOnForeground()
                val result = accessState.value
                if (shouldShowNetflixUIOnAppForeground(result)) {
                    handleCheckAccessResult(result, false)
                }
            }
        }
    }

    /**
     * showUi picks the UI-start event or the plain access-request event; both carry a null session
     * id before the snapshot.
     */
    private fun logStartEvent(showUi: Boolean, requestId: String) {
        if (showUi) {
            clLogger.logEvent(
                NetflixUi(
                    requestId,
                    sessionAccess?.sessionId(),
                    NetflixPlatformProvider.gameSdkType,
                    null,
                ),
            )
            return
        }
        clLogger.logEvent(
            RequestPlayerAccess(
                requestId,
                sessionAccess?.sessionId(),
                NetflixPlatformProvider.gameSdkType,
                null,
            ),
        )
    }

    private fun logEndEvent(result: CheckAccessResult?, duration: Long, requestId: String, showUi: Boolean) {
        // A null result maps to the same view as PLAYER_ACCESS_OK; moderation chooses the
        // interstitial by status code and falls back to the error dialog.
        val appView = when (result?.state) {
            null, AccessState.PLAYER_ACCESS_OK -> AppView.netflixGameUi
            AccessState.SHOW_LOGIN_SCREEN, AccessState.PLAYER_ACCESS_LOST -> AppView.login
            AccessState.SHOW_PROFILE_GATE -> AppView.profilesGate
            AccessState.SHOW_ERROR, AccessState.TRY_OFFLINE_ON_NETWORK_ERROR -> AppView.errorDialog
            AccessState.SHOW_REGISTRATION_SCREEN -> AppView.registration
            AccessState.SHOW_COPY_LINK -> AppView.finishSignUp
            AccessState.SHOW_DISCOVERY_HOME -> AppView.netflixGameMenu
            AccessState.SHOW_DISCOVERY_PROFILE_GATE -> AppView.netflixGameMenu
            AccessState.MODERATION_ENFORCEMENT -> when (result?.status?.statusCode()) {
                StatusCode.NGP_ACCESS_PROFILE_BANNED -> AppView.gameModerationBanInterstitial
                StatusCode.NGP_ACCESS_PROFILE_SUSPENDED -> AppView.gameModerationGameSuspensionInterstitial
                StatusCode.NGP_ACCESS_PROFILE_WARNED -> AppView.gameModerationWarningInterstitial
                else -> AppView.errorDialog
            }
            AccessState.NOT_READY -> AppView.errorDialog
        }
        // toString() on a null chain yields the text "null", so a result without a status logs
        // "null" here and a null name below.
        val statusCodeValue = result?.status?.statusCode()?.value().toString()
        val statusCodeName = result?.status?.statusCode()?.name
        val sessionId = sessionAccess?.sessionId()
        val gameSdkType: GameSdkType = NetflixPlatformProvider.gameSdkType
        if (showUi) {
            // Both end events take the same arguments; showUi only chooses the event type.
            clLogger.logEvent(
                NetflixUiEnd(
                    appView,
                    null,
                    false,
                    1L,
                    statusCodeValue,
                    statusCodeName,
                    duration,
                    requestId,
                    sessionId,
                    gameSdkType,
                    null,
                ),
            )
            return
        }
        clLogger.logEvent(
            RequestPlayerAccessEnd(
                appView,
                null,
                false,
                1L,
                statusCodeValue,
                statusCodeName,
                duration,
                requestId,
                sessionId,
                gameSdkType,
                null,
            ),
        )
    }

    /**
     * Error -3 when there is no signed-in profile.
     */
    private fun getSnapshotInternal(): NetflixResult<PlayerAccessInfo> {
        return userAgent.userInfo()?.let {
            NetflixResult.withData(it)
        } ?: NetflixResult.withError(
            errorCode = -3,
        )
    }

    private fun sendSdkReady(reason: String) {
        Log.v(TAG, "sendSdkReady send onPlayerAccessChanged - reason=$reason")
        // Posted to Main without waiting, so callers return before handlers run.
        launch(Dispatchers.Main) {
            accessEvent = createPlayerAccessEvent()
            gameAppContext.eventHandlers().onPlayerAccessChanged(accessEvent)
        }
    }

    private fun sendTransferEvent() {
        Log.v(TAG, "sendTransferEvent ")
        launch(Dispatchers.Main) {
            // Nothing is sent when guest data or the player id is missing.
            transferInfoForEvent()?.let {
                gameAppContext.eventHandlers().onPlayerTransfer(it)
            }
        }
    }

    /**
     * Builds the event but does not store it; callers assign it to accessEvent.
     */
    private fun createPlayerAccessEvent(): PlayerAccessEvent {
        return PlayerAccessEvent(
            current = userAgent.userInfo(),
            previous = accessEvent.current,
        )
    }

    /**
     * Unlike getPlayerTransferInfo, it does not check membership and returns null instead of error
     * codes.
     */
    private fun transferInfoForEvent(): PlayerTransferInfo? {
        val guestInfo = userAgent.guestAccountData ?: run {
            Log.d(TAG, "dropped playedTransfer event, guestAccountData is null")
            return null
        }
        val playerId = userAgent.currentPlayerId ?: run {
            Log.d(TAG, "dropped playedTransfer event, playerId is null")
            return null
        }
        return PlayerTransferInfo(
            playerId = playerId,
            email = guestInfo.email(),
            password = guestInfo.password(),
        )
    }

    private fun registerForegroundListener() {
        Log.d(TAG, "Registering foreground listener.")
        // Registered once from init; each callback only launches work, so onForeground returns at
        // once.
        platformConfig.addListener(
            object : ForegroundMonitor.Listener {
                override fun onForeground() {
                    checkAccessOnForeground()
                }
            },
        )
    }

    // AccessClientImpl's calls that the members above do not answer.

    /** A new check published to the state that RequestPlayerAccessTask waits on, whose result it then applies. */
    override suspend fun requestPlayerAccess(showUi: Boolean): NetflixResult<PlayerAccessInfo> {
        checkPlayerAccessInternal("requestPlayerAccess")
        return RequestPlayerAccessTask(this, showUi)(this)
    }

    override suspend fun refresh() = RefreshAccessStateTask(this).invokeSuspend()

    /**
     * The published state goes back to initial before ResetAccessTracking runs.
     */
    override suspend fun resetLastPlayerAccess() {
        reset()
        ResetAccessTracking()
    }

    // The names the access tasks (RequestPlayerAccessTask, On*Task, RefreshAccessStateTask,
    // AccessForegroundListener, CollectLoginTask) and the access tracking steps call, in the form
    // the members above declare them.

    internal fun register(interactive: Boolean, requestId: String) = logStartEvent(interactive, requestId)

    /**
     * Lets tasks serialize with foreground handling; refreshConfigAndCheckAuth launches its own
     * coroutine, which waits for this lock instead of locking it again in the holder's coroutine.
     */
    internal fun mutex(): Mutex = eventMutex

    /** The published access states, NOT_READY left out. */
    internal fun accessFlow(): Flow<CheckAccessResult> = SnapshotFlow(accessState)

    /**
     * The same mutable flow typed read-only; its value can be read without any lock.
     */
    internal fun currentState(): StateFlow<CheckAccessResult> = accessState

    /**
     * Builds a new tracker on each call.
     */
    internal fun activityTracker(): ActivityTracker = ActivityTracker(platform.serviceRegistry().getAppLifecycleState())

    /**
     * Aliases for handleCheckAccessResult and logEndEvent, with interactive standing for
     * notifyAccess and showUi.
     */
    internal suspend fun applyAccessState(state: CheckAccessResult, interactive: Boolean) = handleCheckAccessResult(state, interactive)

    internal fun reportAccessResult(state: CheckAccessResult, duration: Long, requestId: String, interactive: Boolean) =
        logEndEvent(state, duration, requestId, interactive)

    /**
     * Same as getSnapshot, but on the caller's dispatcher.
     */
    internal fun result(): NetflixResult<PlayerAccessInfo> = getSnapshotInternal()

    internal suspend fun publishState(update: AccessStateUpdate, reason: String) = setLastCheckAccessResult(update, reason)

    /** A new check after a user change, published, and the game's handlers told the player it leaves. */
    internal suspend fun recheckAccess(reason: String) {
        // The check's returned copy is dropped; the result stays available in accessState.
        checkPlayerAccessInternal(reason)
        withContext(Dispatchers.Main) { StartAccessTracking() }
    }

    /**
     * The platform status is discarded, so a failed start is not reported to the caller.
     */
    internal suspend fun awaitReady(reason: String) {
        Log.d(TAG, "awaitReady[$reason]")
        initialize()
    }

    internal suspend fun refreshAccessState() = recheckAccess("refresh")

    /**
     * Returns before the foreground handling runs.
     */
    internal fun refreshConfigAndCheckAuth() = checkAccessOnForeground()

    /** The background step of AccessForegroundListener: the platform's start, awaited as the snapshot's. */
    internal suspend fun collectLogin() {
        initialize()
    }

    internal suspend fun checkAccess(trigger: String): CheckAccessResult = checkPlayerAccessInternal(trigger)

    /**
     * Handlers are told asynchronously on Main, with previous set from the stored event.
     */
    internal fun onInitialCheckDone() = sendSdkReady("initialCheckDone")

    /**
     * Recomputed on each read; null when guest data or the player id is missing.
     */
    internal val requestInfo: PlayerTransferInfo? get() = transferInfoForEvent()

    /**
     * Replaces the stored event without notifying anyone; it changes what addEventHandler replays
     * and the previous side of the next created event.
     */
    internal fun updateAccessEvent(event: PlayerAccessEvent) {
        accessEvent = event
    }

    internal fun createAccessEvent(): PlayerAccessEvent = createPlayerAccessEvent()

    /**
     * Returns the stored event itself, not a copy.
     */
    internal fun trackedRequest(): PlayerAccessEvent = accessEvent

    /**
     * A new tracker on each call; as an inner class, every tracker shares this instance's
     * accessEvent.
     */
    internal fun accessTracker(): AccessTracker = AccessTracker()

    /** Tells the game's handlers of the access (start), of a transfer, or forgets the last access (reset). */
    internal inner class AccessTracker {
        // Does not store the event, so addEventHandler keeps replaying the old one unless
        // updateAccessEvent is also called.
        fun start(event: PlayerAccessEvent) = gameAppContext.eventHandlers().onPlayerAccessChanged(event)

        fun onTransfer(info: PlayerTransferInfo) = gameAppContext.eventHandlers().onPlayerTransfer(info)

        fun reset() {
            // With both sides null, handlers added later get no immediate callback until a new
            // event is stored.
            accessEvent = PlayerAccessEvent(previous = null, current = null)
        }
    }
}
