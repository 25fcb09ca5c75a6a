package com.netflix.games

import android.content.Context
import com.netflix.games.connectivity.ConnectivityService
import com.netflix.games.gameconfiguration.GameConfigurationApi
import com.netflix.games.internal.DependencyGraph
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

/**
 * The central entry point for all Netflix Games SDK features.
 * This singleton class provides access to various game-related functionalities,
 * including game configuration, cross-game sharing, blob storage, and the notifications API.
 * It uses a singleton pattern to ensure only one instance exists during the application's lifecycle.
 */
public class NetflixGames {
    /**
     * Provides access to game configuration settings and operations.
     *
     * @return An instance of [GameConfigurationApi].
     */
    public val gameConfigurationApi: GameConfigurationApi
        get() = dependencyGraph.gameConfigurationApi()

    /**
     * Provides access to User Blob Store related operations.
     *
     * @return An instance of [BlobStoreApi].
     */
    public val blobStoreApi: BlobStoreApi
        get() = dependencyGraph.blobStoreApi()

    /**
     * Provides access to cross-game sharing operations
     *
     * @return An instance of [SharingApi].
     */
    public val sharingApi: SharingApi
        get() = dependencyGraph.sharingApi()

    /**
     * Provides access to achievement-related functionalities.
     *
     * @return An instance of [AchievementsApi] for managing and querying achievements.
     */
    public val achievementApi: AchievementsApi
        get() = dependencyGraph.achievementsApi()

    /**
     * Provides access to leaderboards-related functionalities.
     *
     * @return An instance of [LeaderboardsApi] for managing and querying leaderboards.
     */
    public val leaderboardsApi: LeaderboardsApi
        get() = dependencyGraph.leaderboardsApi()

    /**
     * Provides access to statistics-related functionalities.
     *
     * @return An instance of [StatsApi] for managing all kind of stats.
     */
    public val statsApi: StatsApi
        get() = dependencyGraph.statsApi()

    /**
     * Provides access to social functionalities.
     *
     * @return An instance of [SocialApi].
     */
    public val socialApi: SocialApi
        get() = dependencyGraph.socialApi()

    /**
     * Provides access to the Notifications APIs.
     *
     * @return An instance of [NotificationsApi].
     */
    public val notificationsApi: NotificationsApi
        get() = dependencyGraph.notificationsApi()

    /**
     * Provides access to Deep Links API for generating and handling deep links.
     *
     * @return An instance of [DeepLinksApi].
     */
    public val deepLinksApi: DeepLinksApi
        get() = dependencyGraph.deepLinksApi()

    /**
     * Provides access to player access management functionalities.
     *
     * @return A [AccessApi] instance which manages the player access
     */
    public val accessApi: AccessApi
        get() = dependencyGraph.accessApi()

    /**
     * Provides access to profiles-related functionalities.
     *
     * @return A [ProfilesApi] instance which manages the player's profile.
     */
    public val profilesApi: ProfilesApi
        get() = dependencyGraph.profilesApi()

    /**
     * Provides access to crash reporting functionalities.
     *
     * @return A [CrashReportingApi] instance for reporting crashes.
     */
    public val crashReportingApi: CrashReportingApi
        get() = dependencyGraph.crashReportingApi()

    /**
     * Provides access to telemetry and analytics-related operations.
     *
     * @return An instance of [TelemetryApi] to perform telemetry and analytics operations.
     */
    public val telemetryApi: TelemetryApi
        get() = dependencyGraph.telemetryApi()

    /**
     * Accessor for the [ConnectivityService].
     */
    @PublishedApi
    internal val connectivityService: ConnectivityService
        get() = dependencyGraph.connectivityService()

    /** The social state behind [socialApi] that the social screens and realtime updates share. */
    internal val socialClient get() = dependencyGraph.socialClient()

    internal val messagingSetup get() = dependencyGraph.messagingSetup()

    /**
     * Initializes the NetflixGames SDK through its dependency graph.
     */
    public fun init() {
        // getInstance calls this on every invocation, not just when the instance is first created.
        dependencyGraph.init()
    }

    /**
     * Dependency graph that provides the SDK's API implementations.
     */
    private val dependencyGraph: DependencyGraph

    /**
     * Private so instances come only from the companion. Each instance builds its own dependency
     * graph from the given context.
     */
    private constructor(context: Context) {
        // The API getters are declared above but read the graph only when accessed, so this
        // assignment always runs before any of them.
        dependencyGraph = DependencyGraph(context)
    }

    public companion object {
        /**
         * Volatile so that a thread seeing a non-null INSTANCE also sees the fully constructed
         * object.
         */
        @Volatile
        private var INSTANCE: NetflixGames? = null

        /**
         * The version of the NetflixGames SDK.
         */
        public const val SDK_VERSION: String = "1.10.1+62.5a65edf5"

        /**
         * Gets the singleton instance of the NetflixGames SDK and automatically initializes
         * this instance via [init].
         *
         * Use this method to get the singleton instance.
         * The [init] function will still need to be called if this method is not used.
         * If using method the [init] method should **NOT** be called.
         *
         * This method performs lazy initialization of the [NetflixGames] instance.
         *
         * @return The singleton [NetflixGames] instance.
         */
        @JvmStatic
        @Synchronized
        public fun getInstance(): NetflixGames =
            getInstanceInternal()
                .also { it.init() }

        /**
         * Returns the singleton without calling init, unlike getInstance. Code that must not
         * trigger initialization uses this.
         */
        @JvmStatic
        @Synchronized
        internal fun getInstanceInternal(): NetflixGames {
            // The null check is repeated under the lock so that at most one instance is ever
            // constructed. Every later call returns that same instance.
            return INSTANCE ?: synchronized(this) {
                // The context is read only on first creation. Later calls keep the graph built
                // from that first context.
                INSTANCE ?: NetflixGames(
                    context = ContextProvider.context(),
                ).also { INSTANCE = it }
            }
        }
    }
}
