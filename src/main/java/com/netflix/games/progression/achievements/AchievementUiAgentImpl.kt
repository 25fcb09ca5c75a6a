/*
 * Keeps one achievements agent per process that syncs the current profile's achievements into a
 * local database and enables achievement notifications once achievements exist. doInit stores the
 * user agent and either launches refreshAndEnable at once, when a user is logged in with a
 * profile, or waits for login through a user status listener. refreshAndEnable syncs the profile,
 * records the result in the snapshot, and the first time achievements are present sets up
 * notifications, the user listener and a network callback that refreshes again when connectivity
 * returns. The refresh and query methods build a fresh AchievementRefresher or AchievementQuery
 * per call over the same database, syncer and store.
 */
package com.netflix.games.progression.achievements

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import com.netflix.games.NetflixGames
import com.netflix.games.config.ConnectedGameConfig
import com.netflix.games.config.GameConfig
import com.netflix.games.internal.Clock
import com.netflix.games.progression.achievements.store.AchievementStore
import com.netflix.games.progression.achievements.domain.AchievementQuery
import com.netflix.games.progression.achievements.domain.AchievementRefresher
import com.netflix.games.progression.achievements.domain.AchievementSync
import com.netflix.games.progression.achievements.db.AchievementDatabaseManager as AchievementDatabase
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.syncer.AchievementSyncer
import com.netflix.games.progression.achievements.syncer.AchievementSyncerImpl
import com.netflix.games.progression.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.progression.achievements.uiInfra.api.AchievementUiAgent
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementSnapshot
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppStateTracker
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.allProfiles
import com.netflix.mediaclient.service.user.currentProfileGuid
import com.netflix.mediaclient.service.user.UserStatusAdapter
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.ui.impl.getNetflixPlatformProperty
import com.netflix.nfgsdk.internal.sdknotification.SdkNotifications

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Implements CoroutineScope, so every bare launch here runs in coroutineContext, which is the IO
 * dispatcher unless another context is passed; the private constructor means instances come only
 * from shared().
 */
class AchievementUiAgentImpl
private constructor(
    private val context: Context,
    private val gameConfig: GameConfig,
    private val achievementStore: AchievementStore = AchievementStore(),
    override val coroutineContext: CoroutineContext = Dispatchers.IO + CoroutineName("AchievementUiAgentImpl"),
) : AchievementUiAgent, CoroutineScope {

    private val achievementDatabase: AchievementDatabase = AchievementDatabase(context)
    // The syncer shares achievementStore with the refreshers and queries, but gets its repository
    // only in doInit, so doInit has to run before any refresh.
    private val syncer: AchievementSyncer = AchievementSyncerImpl(achievementStore)

    // Non-null once the connectivity callback has been built and registered in refreshAndEnable.
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    // Time of the last sync started by the network callback; it is reset when the callback is set
    // up and whenever onAvailable launches a refresh.
    private var lastSyncTime = Clock.timeSource.now()
    // Minimum gap in milliseconds between network-triggered refreshes: with the last sync 15000 ms
    // ago onAvailable skips unless a sync is pending, and at 25000 ms it refreshes, since the test
    // is strictly greater than 20000.
    private val syncIntervalMs = 20000

    // Read and written only inside claimSetup's lock.
    private var setupStarted = false
    // Null until doInit, so queries made before then pass a null profile guid.
    private var userAgent: UserAgent? = null
    private var userStatusListener: UserStatusListener? = null
    private var activityListener: AppStateTracker.ActivityListener? = null
    private val snapshot = AchievementSnapshot()

    // On the logged-in path the user status listener is not registered here; refreshAndEnable
    // registers it only after achievements are found.
    fun doInit(userAgent: UserAgent) {
        this.userAgent = userAgent
        syncer.setRepository(userAgent.graphQLRepository)
        if (userAgent.isUserLoggedIn && userAgent.currentProfileGuid != null) {
            launch { refreshAndEnable(userAgent) }
        } else {
            registerForUserStateChanges(userAgent)
        }
        Log.d(TAG, "doInit done, areAchievementsPresent: ${snapshot.hasAchievements()}")
    }

    // Refreshes exactly the given profiles, using the locale read at call time.
    override suspend fun refreshStats(profileGuids: List<String>) {
        AchievementRefresher(userAgent, achievementDatabase, syncer, achievementStore, gameConfig)
            .refresh(profileGuids, LocaleProvider.getLocale())
    }

    override fun observeAchievements(): Flow<List<AchievementEntry>> =
        AchievementRefresher(userAgent, achievementDatabase, syncer, achievementStore, gameConfig).observe()

    override suspend fun loadAchievements(): List<AchievementEntry> =
        AchievementRefresher(userAgent, achievementDatabase, syncer, achievementStore, gameConfig).load()

    // The profile guid is read once when the flow is built, so a later profile change does not
    // change what this flow queries.
    override fun observeAchievements(filter: AchievementFilter): Flow<List<AchievementEntry>> =
        AchievementQuery(achievementDatabase, syncer, userAgent?.currentProfileGuid, gameConfig).query(filter)

    override fun observeCount(): Flow<AchievementCount> =
        AchievementQuery(achievementDatabase, syncer, userAgent?.currentProfileGuid, gameConfig).countFlow()

    fun getDatabase(): AchievementDatabase = achievementDatabase

    fun getSyncer(): AchievementSyncer = syncer

    fun areAchievementsPresent() = snapshot.hasAchievements()

    // Marks setup as started and reports whether this caller is the first to do so.
    private fun claimSetup(): Boolean = synchronized(this) {
        // Locks on this instance, so if two refreshes finish together the first gets true and the
        // second false, and the notification, listener and network setup below runs once.
        if (setupStarted) false else {
            setupStarted = true
            true
        }
    }

    // Syncs the current profile, then stores the database's report of achievement presence in the
    // snapshot; setup only proceeds when achievements are present and this call wins claimSetup.
    private suspend fun refreshAndEnable(userAgent: UserAgent) {
        // A true result from this first refreshAccount call resets the snapshot before syncing
        // begins.
        if (achievementDatabase.refreshAccount()) snapshot.reset()
        Log.d(TAG, "refreshAndCheckToEnable: trySendEventsInBackground  profile: ${userAgent.currentProfileGuid} ")

        AchievementSync.syncProfile(
            userAgent.currentProfileGuid,
            achievementDatabase,
            syncer,
            achievementStore,
            LocaleProvider.getLocale(),
            gameConfig,
        )

        // Called again after the sync so the presence flag reflects the data just written.
        val areAchievementsPresent = achievementDatabase.refreshAccount()
        snapshot.setAchievementsPresent(areAchievementsPresent)
        if (areAchievementsPresent && claimSetup()) {
            // If no activity is showing, notifications start later from notifyActivity when the
            // registry reports one.
            if (!SdkNotifications.isNotificationServiceRunning()) {
                NetflixPlatformProvider.getNetflixPlatformProperty()?.platformServices?.activityRegistry?.let { activityRegistry ->
                    Log.d(TAG, "setupUiNotificationService: activity: ${activityRegistry.currentActivity}")
                    if (activityRegistry.currentActivity != null) {
                        this.userAgent?.clientContext?.uiApi?.startAchievementNotifications()
                    } else {
                        Log.d(TAG, "setupNotificationWithActivityListener")
                        // Kept in a field so notifyActivity can remove this exact listener after
                        // the first activity arrives.
                        val listener = AppStateTracker.ActivityListener { activity -> notifyActivity(activity) }.also {
                            activityListener = it
                        }
                        activityRegistry.addActivityListener(listener)
                    }
                }
            }

            // Does nothing if the listener was already added, as on the login path.
            registerForUserStateChanges(userAgent)
            // Only the access is needed here; the API itself is not used.
            NetflixGames.getInstance().achievementApi
            if (networkCallback == null) {
                Log.d(
                    TAG,
                    "setupNetworkListener loggedIn: ${userAgent.isUserLoggedIn}, areAchievementsPresent: ${snapshot.hasAchievements()}",
                )
                // Starting the interval from now means a network that comes up right after setup
                // does not trigger a second refresh unless a sync is pending.
                lastSyncTime = Clock.timeSource.now()
                val callback = object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        Log.d(TAG, "network onAvailable")
                        val now = Clock.currentTimeMillis()
                        val elapsed = now - lastSyncTime
                        // No profile means nothing to sync, so the callback does nothing until a
                        // profile is selected.
                        if (userAgent.currentProfileGuid != null &&
                            (snapshot.isSyncPending() || elapsed > syncIntervalMs)
                        ) {
                            launch {
                                Log.d(TAG, "onAvailable: $elapsed, sendEventsInBackground")
                                refreshAndEnable(userAgent)
                            }
                            // Updated when the refresh is launched, not when it finishes, so
                            // another onAvailable within the interval is skipped even while that
                            // refresh is still running.
                            lastSyncTime = now
                        }
                    }
                }.also {
                    networkCallback = it
                }
                // Listing two transport types makes the request match a network with either Wi-Fi
                // or cellular, as long as it has internet capability.
                val request = NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .build()
                val connectivityManager: ConnectivityManager = context.getSystemService(ConnectivityManager::class.java)
                connectivityManager.registerNetworkCallback(request, callback)
            }

            Log.d(TAG, "toEnable done, areAchievementsPresent: ${snapshot.hasAchievements()}")
        }
    }

    // The field is set only after addListener, so the null check is what keeps repeat calls from
    // adding a second listener.
    private fun registerForUserStateChanges(userAgent: UserAgent) {
        if (userStatusListener == null) {
            Log.d(TAG, "registerForUserStateChanges loggedIn?:${userAgent.isUserLoggedIn}")
            object : UserStatusAdapter() {
                override fun onLogin() {
                    Log.d(TAG, "onLogin - initAfterProfileSelection userStatusListener")
                    // Stats from profiles outside the newly logged-in account are purged before
                    // syncing, in this order, inside one coroutine.
                    launch {
                        cleanupAchievementsFromOldAccount(userAgent)
                        refreshAndEnable(userAgent)
                    }
                }

                override fun onLogout(reason: UserAgent.LogoutReason?) {
                    Log.d(TAG, "onLogout userStatusListener ")
                }

                // An unchanged profile is ignored; a changed one refreshes only when the snapshot
                // reports it needs a refresh.
                override fun onProfileChange(changed: Boolean) {
                    if (changed) {
                        Log.d(TAG, "onProfileChange userStatusListener ")
                        if (snapshot.needsRefresh()) launch { refreshAndEnable(userAgent) }
                        else
                            Log.d(TAG, "skipping refresh onProfileChange, ${snapshot.hasAchievements()}")
                    }
                }
            }.also {
                userAgent.addListener(it)
                userStatusListener = it
            }
        } else {
            Log.d(TAG, "userAgent state listener already registered, ignore.")
        }
    }

    // Removes stored stats for every profile guid not in the current account: with stored guids A,
    // B and C and an account holding only A, the entries of B and C are gathered and then deleted
    // together.
    private suspend fun cleanupAchievementsFromOldAccount(userAgent: UserAgent) {
        Log.d(TAG, "cleanupAchievementsFromOldAccount")

        // With no profile list the current account is unknown, so nothing is deleted.
        val currentAccountProfileGuids: Set<String> = userAgent.allProfiles?.map { it.profileGuid }?.toSet()
            ?: return // We can't delete anything without profile guids
        val storedProfileGuids = achievementDatabase.getStoredProfileGuids()

        val entriesToDelete = mutableListOf<AchievementEntry>()

        storedProfileGuids.forEach { storedProfileGuid ->
            if (storedProfileGuid !in currentAccountProfileGuids) {
                // The entries returned for each stale profile are collected and passed to
                // deleteStats in a single call below.
                val achievements = achievementDatabase.deleteStatsForProfile(storedProfileGuid)
                Log.d(TAG, "Deleting ${achievements.size} stat entries for profile $storedProfileGuid")
                entriesToDelete.addAll(achievements)
            }
        }

        if (entriesToDelete.isEmpty()) {
            Log.d(TAG, "cleanupAchievementsFromOldAccount: nothing to delete")
            return
        }

        achievementDatabase.deleteStats(entriesToDelete)
        Log.d(TAG, "cleanupAchievementsFromOldAccount: deleted ${entriesToDelete.size} stats")
    }

    // The activity argument is not read; the first activity event starts notifications, and if
    // uiApi is unavailable the listener stays registered and the next activity tries again.
    private fun notifyActivity(activity: Activity) {
        userAgent?.clientContext?.uiApi?.let {
            Log.d(TAG, "setupNotificationByActivityListener: startAchievementNotifications")
            it.startAchievementNotifications()
            launch {
                Log.d(TAG, "removing activity listener")
                NetflixPlatformProvider.getNetflixPlatformProperty()?.platformServices?.activityRegistry?.removeActivityListener(
                    activityListener,
                )
            }
        }
    }

    companion object {
        private const val TAG = "nf_achievementUiAgent"

        /**
         * Volatile so a thread that sees a non-null instance outside the lock also sees it fully
         * constructed.
         */
        @Volatile
        private var shared: AchievementUiAgentImpl? = null

        /** The process's one agent: the screens read it (GameFeaturesAgent.achievementsSource), the achievements API starts it. */
        fun shared(context: Context): AchievementUiAgentImpl = shared ?: synchronized(this) {
            // Checked again inside the lock so two racing callers create only one agent; the
            // application context is used so the singleton does not hold on to a caller's
            // activity.
            shared ?: AchievementUiAgentImpl(context.applicationContext, ConnectedGameConfig(context.applicationContext)).also { shared = it }
        }
    }
}
