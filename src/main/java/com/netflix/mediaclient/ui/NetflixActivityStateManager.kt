package com.netflix.mediaclient.ui

import android.app.Activity
import com.netflix.mediaclient.Log
import java.util.concurrent.atomic.AtomicInteger

/**
 * Tracks how many NetflixActivities are started and which one was hidden last without finishing.
 */
object NetflixActivityStateManager {
    enum class NetflixActivityName {
        SdkAuthActivity,
        SdkErrorActivity,
        SdkModerationActivity,
        MenuActivity,
        IdentityActivity,
        ProfilesGateActivity,
        ExternalLinkActivity,
        AchievementsActivity,
        FriendsListActivity,
        FindFriendsActivity,
        InGameSocialActivity,
        OnlineVisibilityActivity,
        BlockedPlayersActivity,
        GamesDetailPageActivity,
        SocialWebViewActivity,
        WelcomeGuestActivity,
        AccountTransferActivity,
        SignUpInfoActivity,
        SignUpCopyUrlActivity,

        /**
        * This is the default value used when the current activity is not one of the defined activities.
        */
        Unknown
    }
    const val TAG = "netflixActivityState"
    /**
     * Incremented in onStart and decremented in onStop, so it counts NetflixActivities currently
     * started.
     */
    private val visibleCount = AtomicInteger()

    private var _lastStoppedNetflixActivity: NetflixActivityName = NetflixActivityName.Unknown

    val lastStoppedNetflixActivity: NetflixActivityName
        get() = _lastStoppedNetflixActivity

    val netflixActivityVisibilityCount: Int
        get() {
            return visibleCount.get()
        }

    fun onNetflixActivityCreate(netflixActivity: NetflixActivity) {
        Log.d(
            TAG,
            "onNetflixActivityCreate $netflixActivity"
        )
        // A newly created screen clears the remembered last-stopped one.
        _lastStoppedNetflixActivity = NetflixActivityName.Unknown
    }

    fun onNetflixActivityStart(netflixActivity: NetflixActivity) {
        visibleCount.getAndIncrement()
        val count = visibleCount.get()
        Log.d(
            TAG,
            "onNetflixActivityStart $netflixActivity visibleCount=$count"
        )
    }

    /**
     * Called when a Netflix Activity goes into the background.
     */
    fun onNetflixActivityStop(netflixActivity: NetflixActivity) {
        // Read before the decrement below, so it reflects visibility just before this stop.
        val wasNetflixUIVisible = visibleCount.get() > 0
        val activityIsFinishing = netflixActivity.isFinishing
        Log.d(
            TAG,
            "onNetflixActivityStop wasNetflixUIVisible=$wasNetflixUIVisible $netflixActivity isFinishing=$activityIsFinishing"
        )
        visibleCount.getAndDecrement()
        // if the user had just closed this activity, dont remember it
        // Remember the activity as the last stopped UI
        // Remember it if it was a UI that was just in front of the customer, but now all UIs are hidden.
        if (wasNetflixUIVisible && visibleCount.get() <= 0 && !netflixActivity.isFinishing) {
            Log.d(
                TAG,
                "onNetflixActivityStop remembering last activity $netflixActivity"
            )
            _lastStoppedNetflixActivity = netflixActivity.getNetflixActivityName()
        }
        val count = visibleCount.get()
        Log.d(
            TAG,
            "onNetflixActivityStop $netflixActivity visibleCount=$count"
        )
    }

    fun onNetflixActivityExplicitFinish(
        netflixActivityName: NetflixActivityName) {
        Log.d(
            TAG,
            "onNetflixActivityExplicitFinish clearing $netflixActivityName"
        )
        // Reset to Unknown regardless of which screen finished.
        _lastStoppedNetflixActivity = NetflixActivityName.Unknown
    }

    fun onAnyActivityStart(activity: Activity) {
        Log.d(
            TAG,
            "onActivityStart $activity"
        )
    }
}
