/*
 * Hosts the achievements list screen. The static starter builds the launch intent with an optional
 * list of recently unlocked IDs and a session key. onCreate reads those IDs back through a private
 * Intent extension and creates AchievementsFragment under a fixed tag, and that same tag lets
 * network changes be forwarded to the fragment.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.R

class AchievementsActivity : SdkBaseActivity() {
    override fun getUiScreen(): AppView
        = AppView.achievementsList
    override fun getNetflixActivityName()
        = NetflixActivityStateManager.NetflixActivityName.AchievementsActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.achievements_activity)

        // On recreation the fragment manager restores the fragment itself, so one is only created
        // on a first launch. commitNow runs the transaction at once, so the tag lookup in
        // onNetworkChange can find it straight away.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.achievements_activity_container,
                    AchievementsFragment.newInstance(intent.recentAchievementIds),
                    FRAGMENT_TAG_ACHIEVEMENTS,
                )
                .commitNow()
        }
    }

    override fun getNetflixActivityResult(): NetflixActivityResult {
        return NetflixActivityResult.EndUiFlow
    }

    override fun onNetworkChange() {
        super.onNetworkChange()
        // The safe cast gives null when no fragment has that tag or it is of another type, and
        // then nothing is forwarded.
        val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_ACHIEVEMENTS) as? AchievementsFragment
        fragment?.onNetworkChange()
    }

    companion object {
        private const val ARG_KEY_RECENT_ACHIEVEMENT_IDS = "AchievementsActivity_ARG_KEY_RECENT_ACHIEVEMENT_IDS"
        private const val FRAGMENT_TAG_ACHIEVEMENTS: String = "AchievementsFragment"

        /**
         * Starts the achievements activity.
         *
         * @param recentAchievementIds IDs of recently unlocked achievements to highlight, or null to highlight none.
         * @param newTask true if the activity must run in its own task
         * @param netflixActivitySessionKey NetflixActivity session key added to the intent
         */
        fun startAchievementsActivity(
            context: Context,
            recentAchievementIds: List<String>? = null,
            newTask: Boolean = false,
            netflixActivitySessionKey: String,
        ) {
            val intent = Intent(context, AchievementsActivity::class.java)

            // setFlags replaces any flags already on the intent; a new task is required when the
            // context is not an activity.
            if (newTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            // When the list is null no extra is written, so the getter below returns null and the
            // fragment receives null. The list is copied into an ArrayList because that is the
            // type putStringArrayListExtra takes.
            if (recentAchievementIds != null) {
                intent.putStringArrayListExtra(ARG_KEY_RECENT_ACHIEVEMENT_IDS, ArrayList(recentAchievementIds))
            }

            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
            context.startActivity(intent)
        }

        private val Intent.recentAchievementIds
            get() = getStringArrayListExtra(ARG_KEY_RECENT_ACHIEVEMENT_IDS)
    }
}
