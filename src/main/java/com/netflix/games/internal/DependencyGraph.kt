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
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The SDK's composition root: NetflixGames builds one from the application context and reads
 * every API through it. Each accessor returns the one implementation this graph creates, on first
 * use. An implementation whose part is not in the build yet is not created: its accessor throws
 * [UnsupportedOperationException] naming the missing part.
 */
internal class DependencyGraph(context: Context) {
    private val appContext: Context = context.applicationContext

    private val initialized = AtomicBoolean(false)

    private val gameConfiguration: GameConfigurationApi by lazy {
        notInBuild("GameConfigurationApi", "the SDK config agent and game context")
    }
    private val blobStore: BlobStoreApi by lazy {
        notInBuild("BlobStoreApi", "cloud save over GraphQL and the NetflixPlatform")
    }
    private val sharing: SharingApi by lazy { notInBuild("SharingApi", "the sharing service and UI") }
    private val achievements: AchievementsApi by lazy {
        notInBuild("AchievementsApi", "the achievements source over GraphQL")
    }
    private val leaderboards: LeaderboardsApi by lazy {
        notInBuild("LeaderboardsApi", "the leaderboards data source over GraphQL")
    }
    private val stats: StatsApi by lazy { notInBuild("StatsApi", "the stats store and the NetflixPlatform") }
    private val social: SocialApi by lazy { notInBuild("SocialApi", "the social repository over GraphQL") }
    private val notifications: NotificationsApi by lazy {
        notInBuild("NotificationsApi", "the notifications client and FCM")
    }
    private val deepLinks: DeepLinksApi by lazy { notInBuild("DeepLinksApi", "the deep links service over GraphQL") }
    private val access: AccessApi by lazy { notInBuild("AccessApi", "the access service and the sign-in screens") }
    private val profiles: ProfilesApi by lazy { notInBuild("ProfilesApi", "the profiles client and repository") }
    private val crashReporting: CrashReportingApi by lazy {
        notInBuild("CrashReportingApi", "the crash reporter core and the SDK config agent")
    }
    private val telemetry: TelemetryApi by lazy {
        notInBuild("TelemetryApi", "the in-game event sender and the CL logger")
    }
    private val connectivity: ConnectivityService by lazy { NetworkStatus(appContext) }

    fun gameConfigurationApi(): GameConfigurationApi = gameConfiguration

    fun blobStoreApi(): BlobStoreApi = blobStore

    fun sharingApi(): SharingApi = sharing

    fun achievementsApi(): AchievementsApi = achievements

    fun leaderboardsApi(): LeaderboardsApi = leaderboards

    fun statsApi(): StatsApi = stats

    fun socialApi(): SocialApi = social

    fun notificationsApi(): NotificationsApi = notifications

    fun deepLinksApi(): DeepLinksApi = deepLinks

    fun accessApi(): AccessApi = access

    fun profilesApi(): ProfilesApi = profiles

    fun crashReportingApi(): CrashReportingApi = crashReporting

    fun telemetryApi(): TelemetryApi = telemetry

    fun connectivityService(): ConnectivityService = connectivity

    /**
     * NetflixGames.getInstance calls this on every call; the start work runs only on the first.
     * It starts what is in the build: so far no part needs starting from here.
     */
    fun init() {
        if (!initialized.compareAndSet(false, true)) return
    }

    private fun notInBuild(api: String, part: String): Nothing =
        throw UnsupportedOperationException("$api needs $part, not in the build yet")
}
