package com.netflix.games.social.ui.agent

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.social.a.AcknowledgeNotificationOperation
import com.netflix.games.social.a.OutgoingInviteSync
import com.netflix.games.social.config.SocialConfigState
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.e.ClNotificationLogger
import com.netflix.games.social.e.SocialNotificationData
import com.netflix.games.social.e.SocialNotificationHost
import com.netflix.games.social.e.SocialNotificationPlugin
import com.netflix.games.social.ui.c.SocialRepoImpl
import com.netflix.games.social.network.FriendIdResolver
import com.netflix.games.social.network.GraphQLSocialNetworkService
import com.netflix.games.social.network.SocialNetworkService
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.network.SocialSettingUpdater
import com.netflix.games.social.operations.BlockedPlayersOperation
import com.netflix.games.social.operations.IncomingInvites
import com.netflix.games.social.operations.SocialFriendsSource
import com.netflix.games.social.operations.SuggestedFriends
import com.netflix.games.social.repository.PlayerLookup
import com.netflix.games.social.repository.SocialFriendsRepository
import com.netflix.games.social.session.SessionTracker
import com.netflix.games.social.session.SessionTrackerImpl
import com.netflix.games.social.ui.FeatureFlag
import com.netflix.games.social.ui.SocialDataSource
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.SocialUiType
import com.netflix.games.social.ui.c.CollectStateLambda
import com.netflix.games.social.ui.c.ForegroundWatcher
import com.netflix.games.social.ui.c.InitializeLambda
import com.netflix.games.social.ui.c.SendInviteAction
import com.netflix.games.social.ui.c.SocialOperationCollector
import com.netflix.games.social.ui.c.SocialOperationLambda
import com.netflix.games.social.ui.c.SocialUserAgentListener
import com.netflix.games.social.ui.c.WebViewInitializer
import com.netflix.games.social.ui.models.ReportPlayerData
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.players.rejectInvite
import com.netflix.games.social.ui.webview.InitConfig
import com.netflix.games.social.ui.webview.SocialBridgeStatus
import com.netflix.games.social.ui.webview.SocialWebView
import com.netflix.games.social.ui.webview.StatefulSocialCache
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.network.status.ConnectionStatus
import com.netflix.mediaclient.service.user.SimpleUserStatusListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpCurrentPlatformGameQuery
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import com.netflix.nfgsdk.internal.graphql.data.type.SettingScope as SocialSettingValue

/**
 * The social UI agent: the social screens' data source over the signed-in player's social client
 * (its social database, whose changes reach the game's SocialEventHandlers) and the social
 * network service ([GraphQLSocialNetworkService] with the first commit's operations). The program
 * starts it once, with the social client ([start]): it follows the connection status and the
 * app's coming to the foreground (each refreshes the current player's social lists), loads the
 * friends-list count and, when the config shows the social screens in the web app, sets up the
 * social web view and sends it its init config once its bridge is ready. The online visibility is
 * the player's game-presence privacy setting: read with `NpgPrivacySetting`, changed with
 * [GamePresenceUpdate]; the last value read or saved is kept for [currentOnlineVisibility].
 */
class SocialUiAgentImpl(val context: Context, userAgent: UserAgent) : SocialDataSource, CoroutineScope {
    val userAgent: UserAgent? = userAgent

    override val coroutineContext: CoroutineContext =
        SupervisorJob() + Dispatchers.IO + SocialUiExceptionHandler(CoroutineExceptionHandler)

    /** Where the refresh jobs run. */
    internal val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** Where the web view is set up again and its init config sent (the main thread). */
    internal val launchContext: CoroutineContext = Dispatchers.Main
    internal val uiContext: CoroutineContext = Dispatchers.Main

    /** Whether the device is online, as [ConnectionStatusCollector] last heard. */
    @Volatile
    var isConnected = false

    /** The current player's friends count as [FriendsListCountLoader] last loaded it; null before. */
    @Volatile
    var friendsListCount: Int? = null
        private set

    @Volatile
    override var settingId: String? = null
        private set

    @Volatile
    private var gamePresence: SocialSettingValue? = null

    @Volatile
    private var bridgeReady = false

    /** The social web view, once set up ([WebViewInitializer]). */
    internal var webView: SocialWebView? = null
    internal var webViewCache: StatefulSocialCache? = null
    internal var webViewCollector: Any? = null
    internal val webViewController: SocialWebView? get() = webView
    internal val webViewBridge: SocialWebView? get() = webView
    internal val stateCollector = BridgeStatusCollector(this)
    internal val sessionTracker: SessionTracker = SessionTrackerImpl()

    /** A connection coming back refreshes the player's social lists. */
    internal val profileRefresher get() = this

    private val service = GraphQLSocialNetworkService()

    private fun configAgent(): SdkConfigAgent? =
        NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()?.getAgent(SdkConfigAgent::class.java)

    /** How the config shows the social screens. */
    internal val uiType: SocialUiType? get() = configAgent()?.getSocialExperience()

    internal val currentProfile: UserProfile? get() = userAgent?.getCurrentProfile()

    /** Starts the agent once ([initialize]). */
    fun start() {
        launch { InitializeLambda(this@SocialUiAgentImpl).invoke(this) }
    }

    /**
     * Follows the player's profile, the connection status and the app's coming to the foreground,
     * loads the friends-list count and sets up the social web view when the config shows it.
     */
    suspend fun initialize() {
        val agent = userAgent ?: return
        agent.addListener(SocialUserAgentListener(this))
        launch { connectionStatus().collect(ConnectionStatusCollector<Unit>(this@SocialUiAgentImpl, agent)) }
        launch(Dispatchers.Main) { ForegroundWatcher(this@SocialUiAgentImpl).watch(this@SocialUiAgentImpl) }
        friendsListCount = FriendsListCountLoader(this)()
        if (uiType == SocialUiType.WEBVIEW) launch(launchContext) { setUpWebView() }
        // The invitations received or accepted pop up on the current activity.
        NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()?.getAppLifecycleState()?.let { tracker ->
            configAgent()?.let { SocialNotificationHost(SocialNotificationPlugin(SocialRepoImpl(this, it, agent), ClNotificationLogger()), tracker).start() }
        }
    }

    /** The device's connection, now and as it changes. */
    private fun connectionStatus(): Flow<ConnectionStatus> = callbackFlow {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        fun status() = if (manager.activeNetworkInfo?.isConnected == true) ConnectionStatus.Connected else ConnectionStatus.Disconnected
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                trySend(status())
            }
        }
        trySend(status())
        @Suppress("DEPRECATION")
        context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        awaitClose { context.unregisterReceiver(receiver) }
    }.distinctUntilChanged()

    /** Refreshes the player's social lists ([refresh]) from a connection coming back. */
    fun refresh() {
        launch { refresh("connectionStatus") }
    }

    /**
     * Fetches the current player's friends, invitations and blocks from the server into the social
     * database (each a first-commit operation), and acknowledges the invitations the player was
     * notified of. A step that fails is logged and the next one runs.
     */
    suspend fun refresh(reason: String) {
        val agent = userAgent ?: return
        if (!agent.isCurrentProfileActivated()) return
        Log.d(TAG, "refresh: $reason")
        val db = socialDatabaseManager
        val flags = featureFlags()
        step("friends") { SocialFriendsRepository(context, agent, db, networkService(), reason, flags.friends).refreshFriends() }
        step("invites") { IncomingInvites(context, agent, db, networkService(), flags.friends).refreshIncomingInvites() }
        step("sent invites") { OutgoingInviteSync(context, agent, db, networkService(), flags.friends).syncOutgoingInvites() }
        step("blocks") { BlockedPlayersOperation(context, agent, db, networkService(), reason, flags.blocking).refreshBlockedPlayers() }
        step("acknowledge") {
            agent.getCurrentPlayerId()?.let { AcknowledgeNotificationOperation(db, networkService()).acknowledgeNotifications(db.getUnacknowledgedNotifications(it)) }
        }
    }

    suspend fun load(reason: String) = refresh(reason)

    private suspend fun step(name: String, block: suspend () -> Unit) = try {
        block()
    } catch (e: Exception) {
        Log.d(TAG, "refresh $name failed: ${e.message}")
    }

    /** Loads the friends-list count again (the app came to the foreground). */
    fun refreshFriendsListCount() {
        launch(dispatcher) { friendsListCount = FriendsListCountLoader(this@SocialUiAgentImpl)() }
    }

    /** What the friends count and the web view's init config are read from. */
    internal val sdkConfigAgent: SocialConfigSource? get() = SocialConfigSource()

    internal inner class SocialConfigSource {
        /** The current player's stored friends. */
        suspend fun fetchConfig(): List<SocialPlayer>? = friendsFlow().first()

        /** The current game (`NgpCurrentPlatformGame`); null when the server does not answer it. */
        suspend fun fetchSocialConfig(): NgpCurrentPlatformGameQuery.NgpCurrentPlatformGame? = try {
            configAgent()?.getCurrentPlatformGame()
        } catch (e: ApolloException) {
            null
        }
    }

    /** Sets up the social web view and loads the social web app into it. */
    suspend fun setUpWebView() {
        WebViewInitializer(this).run()
        webView?.config = configAgent()?.getWebViewConfig() ?: webView?.config ?: return
        launch(uiContext) { CollectStateLambda(this@SocialUiAgentImpl).invoke(this) }
        WebViewCacheInitializer(this)()
    }

    /** The web view is ready for the page: load it ([WebViewSetupCoroutine]). */
    suspend fun onWebViewCacheReady() = WebViewSetupCoroutine(this)(this)

    fun setBridgeReady(ready: Boolean) {
        bridgeReady = ready
    }

    /** The bridge already asked for its init config, so the page needs no new load. */
    fun isBridgeReady(): Boolean = bridgeReady

    fun webClient(): SocialWebView? = webView

    /** The social web app's address (the config's web view settings); none without a config naming it. */
    fun uiSession(): String = webView?.config?.url ?: configAgent()?.getWebViewConfig()?.url.orEmpty()

    suspend fun fetchWebAppUrl(): String = uiSession()

    override fun currentOnlineVisibility(): SocialSettingValue? = gamePresence

    override suspend fun fetchOnlineVisibility(): NetflixResult<SocialSettingValue> = try {
        val setting = graphQLClient().query(NpgPrivacySettingQuery()).dataAssertNoErrors
            .ngpCurrentPlayer?.privacySettings?.settings?.firstOrNull { it != null }
        if (setting == null) {
            NetflixResult.withError(-1, "no privacy setting")
        } else {
            settingId = setting.id
            gamePresence = setting.scope
            NetflixResult.withData(setting.scope)
        }
    } catch (e: ApolloException) {
        // Network failures get their own code, as the setting's update reports them.
        NetflixResult.withError(if (e is ApolloNetworkException) -7 else -1, e.localizedMessage)
    }

    override suspend fun updateOnlineVisibility(value: SocialSettingValue): NetflixResult<SocialOperationResult> =
        GamePresenceUpdate(value, this)(userAgent!!)

    fun onGamePresenceUpdated(value: SocialSettingValue) {
        gamePresence = value
    }

    /** The social state the game's API works on too: the current player's social database and the game's handlers. */
    private fun socialClient() = NetflixGames.getInstance().socialClient

    internal val socialDatabaseManager: SocialDatabaseManager
        get() = socialClient().socialDb()

    private fun graphQLClient(): GraphQLClient = userAgent!!.getGraphQLRepository()

    /** The social network service over the signed-in player's GraphQL client. */
    internal fun networkService(): SocialNetworkService = service.also { it.setGraphQLClient(graphQLClient()) }

    private fun featureFlags(): SocialFeatureFlags = configAgent()?.getFeatureFlags() ?: SocialFeatureFlags()

    internal fun friendsFlag(): FeatureFlag = featureFlags().friends

    /* What the list pieces ([SocialListCoroutine], [CloudSaveSocialListCoroutine]) build the friends list load from. */
    internal fun graphQL(): UserAgent? = userAgent
    internal fun userId(): SocialDatabaseManager = socialDatabaseManager
    internal fun metrics(): Context = context
    internal fun requestConfig(): SocialNetworkService = networkService()
    internal fun builder(): FeatureFlag = friendsFlag()

    /**
     * Runs [request] for the player on the server; once it succeeds, [local] records it on the
     * stored entry of that player, as the game's API does ([agent]'s player is the current one).
     */
    internal suspend fun runPlayerAction(
        playerId: String,
        agent: UserAgent,
        request: suspend (GraphQLRepository, String) -> NetflixResult<SocialOperationResult>,
        local: suspend (SocialDatabaseManager, SocialPlayerEntry) -> Unit,
    ): NetflixResult<SocialOperationResult> = handleRequestResult(request(graphQLClient(), playerId), playerId, agent, local)

    internal suspend fun runOperation(
        playerId: String,
        agent: UserAgent,
        request: suspend (GraphQLRepository, String) -> NetflixResult<SocialOperationResult>,
        local: suspend (SocialDatabaseManager, SocialPlayerEntry) -> Unit,
    ) = runPlayerAction(playerId, agent, request, local)

    internal suspend fun runSocialOperation(
        playerId: String,
        agent: UserAgent,
        request: suspend (GraphQLRepository, String) -> NetflixResult<SocialOperationResult>,
        local: suspend (SocialDatabaseManager, SocialPlayerEntry) -> Unit,
    ) = runPlayerAction(playerId, agent, request, local)

    /**
     * Once [result] succeeded, runs [local] on the stored entry of [playerId] (when one is stored),
     * which tells the game's handlers what changed.
     */
    internal suspend fun handleRequestResult(
        result: NetflixResult<SocialOperationResult>,
        playerId: String,
        agent: UserAgent,
        local: suspend (SocialDatabaseManager, SocialPlayerEntry) -> Unit,
    ): NetflixResult<SocialOperationResult> {
        val me = agent.getCurrentPlayerId()
        if (result.error == null && me != null) {
            socialDatabaseManager.getSocialPlayerEntry(me, playerId)?.let { DatabaseActionRunner(local, this, it)() }
        }
        return result
    }

    /** Ends the friendship on the server, then runs [before] and [local] on the stored entry. */
    internal suspend fun runFriendOperation(
        playerId: String,
        agent: UserAgent,
        before: suspend (SocialDatabaseManager, SocialPlayerEntry) -> Unit,
        local: suspend (SocialDatabaseManager, SocialPlayerEntry) -> Unit,
    ) = runPlayerAction(playerId, agent, { client, id -> FriendIdResolver(client, id).resolve() }) { database, entry ->
        before(database, entry)
        local(database, entry)
    }

    override suspend fun sendInvite(playerId: String) = SendInviteAction(this, playerId)(userAgent!!)

    override suspend fun acceptInvite(playerId: String) = runPlayerAction(
        playerId,
        userAgent!!,
        { client, id -> acceptInviteOnServer(client, id) },
        { database, entry -> acceptInviteLocally(database, entry) },
    )

    override suspend fun declineInvite(playerId: String) = rejectInvite(userAgent!!, playerId)

    override suspend fun blockPlayer(playerId: String) = BlockPlayerCoroutine(this, playerId)(userAgent!!)

    override suspend fun unblockPlayer(playerId: String) = SocialOperationLambda(this, playerId).invoke(userAgent!!)

    override suspend fun removeFriend(playerId: String) = RemoveFriendAction(this, playerId)(userAgent!!)

    override suspend fun reportPlayer(report: ReportPlayerData) = PlayerRequestCoroutine(report, report.id, this)(userAgent!!)

    /** The player [playerId] from the server, stored in the social database ([SocialFriendsSource]). */
    override suspend fun getPlayer(playerId: String): NetflixResult<SocialPlayer> = listResult {
        SocialFriendsSource(context, userAgent, socialDatabaseManager, networkService()).fetchFriends(playerId)
    }

    override fun currentUserId(): String = userAgent?.getCurrentPlayerId().orEmpty()

    /* The lists: fetched from the server into the social database by the first-commit operations. */
    override suspend fun loadFriends(): NetflixResult<List<SocialPlayer>> = listResult {
        SocialFriendsRepository(context, userAgent, socialDatabaseManager, networkService(), "friendsList", friendsFlag()).fetchMyFriends()
    }

    override suspend fun loadRequests(): NetflixResult<List<SocialPlayer>> = listResult {
        IncomingInvites(context, userAgent, socialDatabaseManager, networkService(), friendsFlag()).getIncomingInvites()
    }

    override suspend fun loadBlocked(): NetflixResult<List<SocialPlayer>> = listResult {
        BlockedPlayersOperation(context, userAgent, socialDatabaseManager, networkService(), "blockedPlayers", featureFlags().blocking).getBlockedPlayers()
    }

    override suspend fun loadSuggestions(): NetflixResult<List<SocialPlayer>> = listResult {
        SuggestedFriends(userAgent, socialDatabaseManager, networkService(), friendsFlag()).getSuggestedFriends()
    }

    override suspend fun findUser(p0: String): NetflixResult<SocialPlayer?> = listResult {
        PlayerLookup(context, userAgent, socialDatabaseManager, networkService(), friendsFlag()).getPlayerByHandle(p0)
    }

    /** A list's failure, an unreadable answer included, is a failed result, as the game's API reports it. */
    private suspend fun <T> listResult(fetch: suspend () -> NetflixResult<T>): NetflixResult<T> = try {
        fetch()
    } catch (e: Exception) {
        NetflixResult.withError(-1, e.localizedMessage)
    }

    override fun friendsFlow(): Flow<List<SocialPlayer>> =
        SocialFriendsRepository(context, userAgent, socialDatabaseManager, networkService(), "friendsList", friendsFlag()).friendsFlow()

    override fun requestsFlow(): Flow<List<SocialPlayer>> =
        IncomingInvites(context, userAgent, socialDatabaseManager, networkService(), friendsFlag()).incomingInvitesFlow()

    override fun blockedFlow(): Flow<List<SocialPlayer>> =
        BlockedPlayersOperation(context, userAgent, socialDatabaseManager, networkService(), "blockedPlayers", featureFlags().blocking).blockedPlayers()

    override fun suggestionsFlow(): Flow<List<SocialPlayer>> =
        SuggestedFriends(userAgent, socialDatabaseManager, networkService(), friendsFlag()).suggestedFriendsFlow()

    /* The invitations the player is to be told of (the social notification plugin). */
    override suspend fun pendingInvites(): List<SocialNotificationData> =
        userAgent?.getCurrentPlayerId()?.let { socialDatabaseManager.getNotifications(it) }.orEmpty()

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun pendingInvitesFlow(): Flow<List<SocialNotificationData>> = currentPlayerIds().flatMapLatest { playerId ->
        playerId?.let { socialDatabaseManager.getNotificationsFlow(it) } ?: flowOf(emptyList())
    }

    /** The signed-in player's id, now and as the player signs in, switches profile or signs out. */
    private fun currentPlayerIds(): Flow<String?> = callbackFlow {
        val agent = userAgent
        if (agent == null) {
            close()
            return@callbackFlow
        }
        val listener = object : SimpleUserStatusListener() {
            override fun onLogin() {
                trySend(agent.getCurrentPlayerId())
            }

            override fun onProfileChange(hasProfile: Boolean) {
                trySend(agent.getCurrentPlayerId())
            }

            override fun onLogout(reason: UserAgent.LogoutReason) {
                trySend(null)
            }
        }
        agent.addListener(listener)
        trySend(agent.getCurrentPlayerId())
        awaitClose { agent.removeListener(listener) }
    }.distinctUntilChanged()

    override suspend fun markAsSeen(items: List<SocialNotificationData>) {
        userAgent?.getCurrentPlayerId()?.let { socialDatabaseManager.setNotified(it, items) }
    }

    private companion object {
        const val TAG = "nf_socialUiAgentImpl"
    }
}

internal typealias PlayerRequestUpdateCoroutine = com.netflix.games.social.ui.c.ReaderReportCoroutine

internal fun ReportPlayerData.playerId(): String = id

/* The current game as the web view's init config reads it. */
internal fun NgpCurrentPlatformGameQuery.NgpCurrentPlatformGame.stateId(): String? = ngpReleaseStatus?.name
internal fun NgpCurrentPlatformGameQuery.NgpCurrentPlatformGame.configVersion(): Int? = game?.gameId
internal fun NgpCurrentPlatformGameQuery.NgpCurrentPlatformGame.settings(): NgpCurrentPlatformGameQuery.Artwork? = game?.artwork
internal fun NgpCurrentPlatformGameQuery.Artwork.value(): String? = url
internal val NetflixPlatformProvider.gamePlaySessionId get() = getGamePlaySessionId()

private class ConnectionStatusCollector<T>(
    private val collector: SocialUiAgentImpl,
    private val agent: UserAgent,
) : FlowCollector<ConnectionStatus> {
    override suspend fun emit(value: ConnectionStatus) {
        Log.d("nf_socialUiAgentImpl", "listenToConnectionStatus: $value")
        when (value) {
            is ConnectionStatus.Connected -> {
                // The connected flag is set before the profile check, so it is set even for a
                // profile that is not activated.
                collector.isConnected = true

                if (agent.isCurrentProfileActivated()) {
                    val watcher = collector.profileRefresher
                    watcher.refresh()
                }
            }
            is ConnectionStatus.Disconnected -> collector.isConnected = false
        }
    }
}

private class FriendsListCountLoader(private val collector: SocialUiAgentImpl) {
    /**
     * Null, not zero, when no config agent is set or fetchConfig returns null.
     */
    suspend operator fun invoke(): Int? {
        val sdkAgent = collector.sdkConfigAgent ?: return null
        val friendsListDiff = sdkAgent.fetchConfig()
        return friendsListDiff?.count()
    }
}

private class WebViewCacheInitializer(
    private val collector: SocialUiAgentImpl,
) {
    suspend operator fun invoke() {
        val statefulCache = StatefulSocialCache.getInstance(collector.context.applicationContext)
        // The cache is stored before onWebViewCacheReady runs, so the callback can already read
        // it.
        collector.webViewCache = statefulCache
        collector.onWebViewCacheReady()
    }
}

/**
 * Maps each bridge status onto the agent's ready flag; READY_FOR_INIT also sends the init config.
 */
internal class BridgeStatusCollector(
    private val collector: SocialUiAgentImpl
) : FlowCollector<SocialBridgeStatus> {
    override suspend fun emit(value: SocialBridgeStatus) {
        onStatus(value)
    }

    suspend fun onStatus(status: SocialBridgeStatus) {
        Log.d("nf_socialUiAgentImpl", "socialBridgeStatus: $status")
        when (status) {
            // These states leave the ready flag unchanged.
            SocialBridgeStatus.LOADING, SocialBridgeStatus.READY -> {}
            SocialBridgeStatus.READY_FOR_INIT -> {
                // Set before the fetch, so the bridge counts as ready while the init config is
                // still pending.
                collector.setBridgeReady(true)
                collector.launch {
                    // Without a config agent, metrics is null and the init config carries a null
                    // guid and key.
                    val metrics = collector.sdkConfigAgent?.fetchSocialConfig()
                    SocialConfigState.update(metrics?.stateId())
                    // The init config is built and sent to the web view on the UI context.
                    launch(collector.uiContext) {
                        val guid = metrics?.configVersion()
                        val remoteKey = metrics?.settings()?.value()
                        val animationDuration = collector.context.resources
                            .getInteger(android.R.integer.config_longAnimTime)
                        val initConfig = InitConfig(
                            guid,
                            remoteKey,
                            animationDuration,
                            emptyList(),
                            NetflixPlatformProvider.gamePlaySessionId
                        )
                        Log.d("nf_socialUiAgentImpl", "initConfig: $initConfig")
                        collector.webViewBridge?.sendInitConfig(initConfig)
                    }
                }
            }

            // ERROR and NONE both clear the ready flag.
            SocialBridgeStatus.ERROR -> collector.setBridgeReady(false)
            SocialBridgeStatus.NONE -> collector.setBridgeReady(false)
        }
    }

}

internal val Agent.graphQLRepository get() = getGraphQLRepository()

private class GamePresenceUpdate(private val settingValue: SocialSettingValue, private val collector: SocialUiAgentImpl) {
    suspend operator fun invoke(agent: UserAgent): NetflixResult<SocialOperationResult> {
        // Sends the chosen value for the GAME_PRESENCE setting through the user's GraphQL
        // repository.
        val updater = SocialSettingUpdater(
            agent.graphQLRepository,
            "GAME_PRESENCE",
            settingValue,
        )
        val result = updater.update()
        // Only a result carrying data notifies the collector; a failed result is still returned
        // unchanged.
        if (result.data != null) {
            collector.onGamePresenceUpdated(settingValue)
        }

        return result
    }
}

private class DatabaseActionRunner(
    private val action: suspend (SocialDatabaseManager, SocialPlayerEntry) -> Unit,
    private val collector: SocialUiAgentImpl,
    private val entry: SocialPlayerEntry,
) {
    /**
     * The database manager is read when invoked, not when constructed, then the action runs on the
     * stored entry.
     */
    suspend operator fun invoke() {
        val cache = collector.socialDatabaseManager
        action(cache, entry)
    }
}

private class RemoveFriendAction(private val collector: SocialUiAgentImpl, private val playerId: String) {
    /**
     * The first callback is a no-op; only the second does work, removing the friendship from the
     * local database.
     */
    suspend operator fun invoke(agent: UserAgent): NetflixResult<SocialOperationResult> = collector.runFriendOperation(
        playerId,
        agent,
        { _, _ -> },
        { database, entry -> database.removeFriendship(entry) },
    )
}
