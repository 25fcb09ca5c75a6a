/*
 * Builds each SDK API lazily from the platform and its agents, and hands it out through plain
 * accessors. Every builder except connectivity's reads NetflixPlatformProvider's platform or agent
 * repository and fails with IllegalStateException when it is missing, so init must have created
 * the platform first. init runs its start steps only once per graph: secure store, client context,
 * platform, crash listener, push messaging, activity deep-link logging, the platform listener and
 * the headless commands. The social builders share one socialClient, and building the social API
 * also builds socialUiAgent. messagingSetup reads a lateinit field that only init sets.
 */
package com.netflix.games.internal

import android.content.Context
import com.netflix.games.connectivity.ConnectivityService
import com.netflix.games.connectivity.NetworkStatus
import com.netflix.games.gameconfiguration.GameConfigurationApi
import com.netflix.games.messaging.deeplinks.DeepLinksApi
import com.netflix.games.messaging.notifications.NotificationsApi
import com.netflix.games.performance.crashreporting.CrashReportingApi
import com.netflix.games.performance.telemetry.TelemetryApi
import com.netflix.games.player.access.AccessApi
import com.netflix.games.player.profiles.ProfilesApi
import com.netflix.games.progression.achievements.AchievementsApi
import com.netflix.games.progression.leaderboards.LeaderboardsApi
import com.netflix.games.progression.stats.StatsApi
import com.netflix.games.sharing.SharingApi
import com.netflix.games.social.SocialApi
import com.netflix.games.storage.blobs.BlobStoreApi
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.PlatformClientContextProvider
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.games.LogcatLogger
import com.netflix.games.service.leaderboards.LeaderboardsClientImpl
import com.netflix.games.progression.stats.StatsManager
import com.netflix.games.progression.stats.metrics.StatsEventLogger
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.nfgsdk.internal.leaderboard.LeaderboardManager
import com.netflix.nfgsdk.internal.leaderboard.logging.LeaderboardEventLogger
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The SDK's composition root: NetflixGames builds one from the application context and reads
 * every API through it. Each accessor returns the one implementation this graph creates, on first
 * use.
 */
internal class DependencyGraph(context: Context) {
    /**
     * Only the application context is kept, never the passed one, so the graph holds no activity;
     * init later casts this value to Application.
     */
    private val appContext: Context = context.applicationContext

    /**
     * The first init call sets this through compareAndSet, so concurrent first calls start the
     * platform only once; nothing resets it.
     */
    private val initialized = AtomicBoolean(false)

    /**
     * If the platform or SDK config agent is absent, checkNotNull throws IllegalStateException;
     * Kotlin's lazy stores no value after a throw, so the next access tries to build again.
     */
    private val gameConfiguration: GameConfigurationApi by lazy {
        com.netflix.games.gameconfiguration.GameConfigurationFactory.create(
            checkNotNull(NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()
                ?.getAgent(com.netflix.mediaclient.service.config.SdkConfigAgent::class.java)) { "GameConfigurationApi needs the SDK config agent" },
            GameAppContext.getInstance(appContext),
            com.netflix.games.LogcatLogger(),
        )
    }
    /**
     * The lambda given to CloudSaveMetrics looks up the user agent's current profile guid each
     * time it is invoked, yielding null when the platform or user agent is missing, instead of
     * fixing one profile at build time.
     */
    private val blobStore: BlobStoreApi by lazy {
        val metrics = com.netflix.nfgsdk.internal.cloudsave.metrics.CloudSaveMetrics(com.netflix.games.cl.ClLoggerImpl()) {
            NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()
                ?.getAgent(com.netflix.mediaclient.service.user.UserAgent::class.java)?.getCurrentProfileGuid()
        }
        com.netflix.nfgsdk.internal.cloudsave.BlobStoreClientImpl(metrics, GameAppContext.getInstance(appContext), platform(), LogcatLogger())
    }
    /**
     * Fails at first use with the message below if the user agent is not registered.
     */
    private val sharing: SharingApi by lazy {
        com.netflix.games.sharing.SharingFactory.create(
            checkNotNull(NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()
                ?.getAgent(com.netflix.mediaclient.service.user.UserAgent::class.java)) { "SharingApi needs the user agent" },
            com.netflix.games.service.ServiceContext(LogcatLogger()),
        )
    }
    /**
     * platform() throws "platform not started" until init has created the platform; leaderboards
     * and stats depend on it the same way.
     */
    private val achievements: AchievementsApi by lazy {
        com.netflix.games.progression.achievements.AchievementsFactory.create(platform(), com.netflix.games.settings.SdkSettings(), LogcatLogger())
    }
    private val leaderboards: LeaderboardsApi by lazy {
        LeaderboardsClientImpl(LeaderboardManager(LeaderboardEventLogger(null), platform()), LogcatLogger())
    }
    private val stats: StatsApi by lazy { StatsManager(StatsEventLogger(null), appContext, platform()) }
    /** The social state (database, game handlers) the API, the screens' data source and realtime updates share. */
    private val socialClient by lazy {
        // The repository is kept so that the lambda below looks up the SDK config agent again on
        // each feature-flag read, while the user agent is fixed at build time.
        val agents = checkNotNull(NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()) { "SocialApi needs the platform" }
        val userAgent = checkNotNull(agents.getAgent(com.netflix.mediaclient.service.user.UserAgent::class.java)) { "SocialApi needs the user agent" }
        // The NRTS updates start inside also, so they start once, when socialClient is first
        // built, whether the social API, socialUiAgent or socialClient() asked first.
        com.netflix.games.social.DefaultSocialClient(appContext, userAgent) {
            agents.getAgent(com.netflix.mediaclient.service.config.SdkConfigAgent::class.java)?.getFeatureFlags()
        }.also {
            // Realtime updates (NRTS presence and relationship events) into its database, once a player is signed in.
            com.netflix.games.social.ui.nrts.SocialNrtsUpdates(appContext, userAgent, it).start()
        }
    }
    /**
     * If the checks here fail, neither the client nor the UI agent is built, because socialClient
     * is only read after them.
     */
    private val social: SocialApi by lazy {
        val agents = checkNotNull(NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()) { "SocialApi needs the platform" }
        val userAgent = checkNotNull(agents.getAgent(com.netflix.mediaclient.service.user.UserAgent::class.java)) { "SocialApi needs the user agent" }
        // also { socialUiAgent } reads the lazy only to force it and drops the value, so the
        // social UI agent starts whenever the social API is first built.
        com.netflix.games.social.SocialApiFactory.create(
            appContext,
            userAgent,
            socialClient,
            com.netflix.games.LogcatLogger(),
            com.netflix.games.LogcatLogger(),
        ).also { socialUiAgent }
    }
    /** The social screens' data source (the social UI agent), started with the social client. */
    private val socialUiAgent by lazy {
        val userAgent = checkNotNull(NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()
            ?.getAgent(com.netflix.mediaclient.service.user.UserAgent::class.java)) { "the social UI agent needs the user agent" }
        // Reading socialClient forces it, and with it the NRTS updates, to start before the UI
        // agent is created and started.
        socialClient
        com.netflix.games.social.ui.agent.SocialUiAgentImpl(appContext, userAgent).also { it.start() }
    }
    private val notifications: NotificationsApi by lazy {
        // This single LogcatLogger, named settings, is shared by the remote, the registration, the
        // notification manager and the API.
        val settings = com.netflix.games.LogcatLogger()
        val factory = com.netflix.games.messaging.notifications.NotificationsFactory
        // The same remote instance is passed both to the registration and to the API.
        val remote = factory.createNotificationsRemote(appContext, com.netflix.games.cl.ClLoggerImpl(), settings)
        factory.createNotificationsApi(
            appContext, settings, factory.createNotificationsRegistration(remote, settings), remote,
            com.netflix.games.messaging.notifications.NotificationManagerImpl(appContext, settings),
            checkNotNull(NetflixPlatformProvider.netflixPlatform) { "NotificationsApi needs the platform" },
        )
    }
    private val deepLinks: DeepLinksApi by lazy {
        com.netflix.games.messaging.deeplinks.DeepLinksApiFactory.create(
            LogcatLogger(),
            checkNotNull(NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()
                ?.getAgent(com.netflix.mediaclient.service.user.UserAgent::class.java)) { "DeepLinksApi needs the user agent" },
        )
    }
    private val access: AccessApi by lazy {
        // Agents come from the platform's service registry here, not from
        // netflixPlatformProperty's agent repository as in the other builders.
        val agents = platform().serviceRegistry()
        com.netflix.games.player.access.AccessClientImpl(
            com.netflix.games.player.access.AccessServiceImpl(
                platform(),
                GameAppContext.getInstance(appContext),
                checkNotNull(agents.getAgent(com.netflix.mediaclient.service.user.UserAgent::class.java)) { "AccessApi needs the user agent" },
                com.netflix.mediaclient.service.user.DiscoverySettings(
                    checkNotNull(agents.getAgent(com.netflix.mediaclient.service.config.SdkConfigAgent::class.java)) { "AccessApi needs the SDK config agent" },
                ),
                com.netflix.games.cl.ClLoggerImpl(),
                com.netflix.games.config.ConnectedGameConfig(appContext),
            ),
            LogcatLogger(),
        )
    }
    private val profiles: ProfilesApi by lazy {
        val platform = checkNotNull(NetflixPlatformProvider.netflixPlatform) { "ProfilesApi needs the platform" }
        // The user and SDK config agent checks below carry no message, so a missing agent throws
        // IllegalStateException with Kotlin's default "Required value was null." text.
        val agents = checkNotNull(NetflixPlatformProvider.netflixPlatformProperty).getAgentRepository()
        com.netflix.games.player.profiles.ProfilesApiFactory.create(
            platform, checkNotNull(agents.getAgent(com.netflix.mediaclient.service.user.UserAgent::class.java)), com.netflix.games.LogcatLogger(),
            checkNotNull(agents.getAgent(com.netflix.mediaclient.service.config.SdkConfigAgent::class.java)), com.netflix.games.cl.ClLoggerImpl(),
            com.netflix.games.LogcatLogger(),
        )
    }
    private val crashReporting: CrashReportingApi by lazy {
        // Before init this throws with "platform not started"; a missing config agent is reported
        // separately below.
        val repository = checkNotNull(NetflixPlatformProvider.netflixPlatformProperty) { "platform not started" }
            .getAgentRepository()
        val sdkConfigAgent = checkNotNull(repository.getAgent(com.netflix.mediaclient.service.config.SdkConfigAgent::class.java)) {
            "CrashReportingApi needs the SDK config agent"
        }
        // NetflixSdkImpl.start initializes the crash reporter once the platform is up.
        com.netflix.games.performance.crashreporting.CrashReportingFactory.create(
            com.netflix.games.cl.ClLoggerImpl(), sdkConfigAgent, com.netflix.mediaclient.service.ServiceContext(appContext)
        )
    }
    private val telemetry: TelemetryApi by lazy {
        val agents = checkNotNull(NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()) { "TelemetryApi needs the platform" }
        // Neither agent is checked: when either is null, the lambdas report attribution disabled
        // and the checker reports it not granted, instead of failing.
        val sdkConfigAgent = agents.getAgent(com.netflix.mediaclient.service.config.SdkConfigAgent::class.java)
        val userAgent = agents.getAgent(com.netflix.mediaclient.service.user.UserAgent::class.java)
        // The attribution lambdas read the config agent's flag on each call, so a change to that
        // flag shows in later telemetry.
        com.netflix.games.performance.telemetry.TelemetryClientImpl(
            { sdkConfigAgent?.isPlayerAttributionEnabled == true },
            object : com.netflix.games.attribution.AttributionChecker {
                // Granted means only that the user is logged in at the time of the call.
                override suspend fun isAttributionGranted() = userAgent?.isUserLoggedIn() == true
            },
            com.netflix.games.performance.telemetry.InGameEventSenderImpl(
                LogcatLogger(), com.netflix.games.cl.ClLoggerImpl(), platform(), GameAppContext.getInstance(appContext)
            ),
            { sdkConfigAgent?.isPlayerAttributionEnabled == true },
            LogcatLogger(),
        )
    }
    /**
     * The only builder that does not read the platform, so it works before init.
     */
    private val connectivity: ConnectivityService by lazy { NetworkStatus(appContext) }

    /**
     * Each accessor forces its lazy: the first call builds the API on the calling thread under
     * lazy's default synchronized mode, and later calls return that same instance.
     */
    fun gameConfigurationApi(): GameConfigurationApi = gameConfiguration

    fun blobStoreApi(): BlobStoreApi = blobStore

    fun sharingApi(): SharingApi = sharing

    fun achievementsApi(): AchievementsApi = achievements

    fun leaderboardsApi(): LeaderboardsApi = leaderboards

    fun statsApi(): StatsApi = stats

    /**
     * The first call also starts socialClient, its NRTS updates and the social UI agent.
     */
    fun socialApi(): SocialApi = social

    /**
     * The same client instance that the social API and the UI agent are built over.
     */
    internal fun socialClient(): com.netflix.games.social.DefaultSocialClient = socialClient

    /**
     * Forcing this builds socialClient first, but not the social API.
     */
    internal fun socialUiAgent(): com.netflix.games.social.ui.agent.SocialUiAgentImpl = socialUiAgent

    fun notificationsApi(): NotificationsApi = notifications

    fun deepLinksApi(): DeepLinksApi = deepLinks

    fun accessApi(): AccessApi = access

    fun profilesApi(): ProfilesApi = profiles

    fun crashReportingApi(): CrashReportingApi = crashReporting

    fun telemetryApi(): TelemetryApi = telemetry

    fun connectivityService(): ConnectivityService = connectivity

    /** The push registration's parts, set up by init. */
    private lateinit var messaging: MessagingSetup

    /**
     * Throws UninitializedPropertyAccessException until init has reached its messaging step.
     */
    internal fun messagingSetup(): MessagingSetup = messaging

    /**
     * NetflixGames.getInstance calls this on every call; the start work runs only on the first:
     * the platform is created over the process's client context and starts its agents.
     */
    fun init() {
        // The flag is flipped before any work, so if a later step throws, further init calls
        // return here and do not retry.
        if (!initialized.compareAndSet(false, true)) return
        com.netflix.mediaclient.security.SecureStore.init(appContext)
        val clientContext = GameAppContext.getInstance(appContext)
        // The client context is published before the platform is created over it; the steps after
        // this assert with checkNotNull that netflixPlatformProperty now exists.
        PlatformClientContextProvider.setPlatformClientContext(clientContext)
        NetflixPlatformProvider.getOrCreateNetflixPlatform(clientContext)
        // Terminations saved by an earlier run are reported; uncaught exceptions are saved for the next.
        com.netflix.mediaclient.service.logging.error.UncaughtExceptionListener.start(
            appContext, checkNotNull(NetflixPlatformProvider.netflixPlatformProperty).getAgentRepository().getAppLifecycleState()
        )
        // Push registration for the signed-in player, once the user agent is ready.
        messaging = MessagingSetup(appContext, checkNotNull(NetflixPlatformProvider.netflixPlatformProperty)).also { it.start() }
        // The deep link each of the game's activities was started with goes to the client log.
        (appContext as android.app.Application).registerActivityLifecycleCallbacks(object : com.netflix.mediaclient.android.app.ActivityLifecycleAdapter() {
            override fun onActivityCreated(activity: android.app.Activity, savedInstanceState: android.os.Bundle?) {
                // SdkBaseActivity instances are skipped, so only the game's own activities pass
                // their starting intent to DeepLinkHandler.
                if (activity !is com.netflix.mediaclient.ui.SdkBaseActivity) com.netflix.nfgsdk.internal.DeepLinkHandler.handleIntent(activity.intent)
            }
        })
        // The SDK's start once the platform is up: crash reporting with the profile, the error
        // logger, QoE logging (navigation sessions and performance metrics of the SDK's screens).
        // The start's outcome goes to the client log as a debug event.
        platform().setListener(object : com.netflix.mediaclient.service.InitializationListener {
            override fun onInitialized(userAgent: com.netflix.mediaclient.service.user.UserAgent) {
                // Runs after the platform reports initialization; a new NetflixSdkImpl is built
                // here with the application context and the platform.
                com.netflix.nfgsdk.internal.NetflixSdkImpl(appContext, platform()).start()
                // The achievements UI agent (the screens' source): syncs at sign-in and when the network returns, and shows unlock popups once a player has achievements.
                com.netflix.games.progression.achievements.AchievementUiAgentImpl.shared(appContext).doInit(userAgent)
                // status()!! throws NullPointerException if the platform has no status at this
                // point.
                com.netflix.mediaclient.service.DebugEventReporter.reportSdkInit(appContext, platform().status()!!)
            }

            // On failure only the failure status is reported; the SDK start and the achievements
            // agent are skipped.
            override fun onInitializationFailed(status: com.netflix.mediaclient.android.app.Status) =
                com.netflix.mediaclient.service.DebugEventReporter.reportSdkInit(appContext, status)
        })
        // The automation broadcast commands (debug builds and Robolectric only).
        HeadlessCommandsRunner(appContext, platform()).runInitializers()
    }

    /** The platform init() created; the progression parts register on it for the user agent. */
    private fun platform(): NetflixPlatform = checkNotNull(NetflixPlatformProvider.netflixPlatform) { "platform not started" }
}
