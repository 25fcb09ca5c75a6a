/*
 * Hosts the game details screen in a single fragment, sliding it up on open and down on close.
 * startGdpActivity packs the game id, the shared metadata UUID and the string form of the tracking
 * info into an intent. onCreate reads these back and parses the tracking info into a
 * GameTrackingInfo. That value is reported through trackingInfo() and also passed to GdpFragment.
 */
package com.netflix.mediaclient.ui.gdp

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.R

class GdpActivity : SdkBaseActivity() {

    private var currentTrackingInfo: TrackingInfo? = null
    private val netflixActivityName: NetflixActivityStateManager.NetflixActivityName =
        NetflixActivityStateManager.NetflixActivityName.GamesDetailPageActivity

    override fun trackingInfo(): TrackingInfo? = currentTrackingInfo

    override fun getUiScreen(): AppView = AppView.gameDetails

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so trackingInfo() already returns the parsed value while
        // the base class sets up. It is null if the extra is missing or does not parse.
        currentTrackingInfo = parseTrackingInfo(intent)
        super.onCreate(savedInstanceState)
        // From API 34, the open and close transitions are registered once here. Older versions
        // instead override the pending transition right after launch and again in finish().
        if (Build.VERSION.SDK_INT >= 34) {
            overrideActivityTransition(
                OVERRIDE_TRANSITION_OPEN,
                R.anim.slide_up,
                0
            )
            overrideActivityTransition(
                OVERRIDE_TRANSITION_CLOSE,
                0,
                R.anim.slide_down
            )
        } else {
            overridePendingTransition(R.anim.slide_up, 0)
        }
        setContentView(R.layout.game_details_page_activity)

        // The fragment is added only on first creation. After recreation, the fragment manager
        // restores the existing GdpFragment, and replacing it would discard that fragment's state.
        if (savedInstanceState == null) {
            // commitNow applies the transaction synchronously, so the fragment is attached before
            // onCreate returns.
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    GdpFragment.newInstance(
                        gameId(intent),
                        sharedMetadataUuid(intent),
                        parseTrackingInfo(intent)
                    ) as Fragment,
                    "GdpFragment"
                )
                .commitNow()
        }
    }

    override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName = netflixActivityName

    override fun getNetflixActivityResult(): NetflixActivityResult = NetflixActivityResult.EndUiFlow

    override fun finish() {
        super.finish()
        // Below API 34, no close transition was registered, so the slide-down exit is applied
        // here, right after finishing.
        if (Build.VERSION.SDK_INT < 34) {
            overridePendingTransition(0, R.anim.slide_down)
        }
    }

    companion object {

        private const val ARG_KEY_GAME_ID = "GdpActivity_ARG_KEY_GAME_ID"
        private const val ARG_KEY_SHARED_METADATA_UUID = "GdpActivity_ARG_KEY_SHARED_METADATA_UUID"
        private const val ARG_KEY_TRACKING_INFO = "GdpActivity_ARG_KEY_TRACKING_INFO"

        fun startGdpActivity(
            activity: NetflixActivity,
            netflixActivitySessionKey: String,
            gameId: Int,
            sharedMetadataUUID: String?,
            trackingInfo: TrackingInfo
        ) {
            val intent = Intent(activity, GdpActivity::class.java).apply {
                NetflixActivity.addNetflixActivitySessionKey(this, netflixActivitySessionKey)
                putExtra(ARG_KEY_GAME_ID, gameId)
                putExtra(ARG_KEY_SHARED_METADATA_UUID, sharedMetadataUUID)
                // Tracking info is sent as its string form and rebuilt with
                // GameTrackingInfo.parse. If that string does not parse, the screen receives null
                // tracking info.
                putExtra(ARG_KEY_TRACKING_INFO, "$trackingInfo")
            }

            activity.startActivity(intent)
        }

        /**
         * A missing game id reads as 0.
         */
        private fun gameId(intent: Intent) = intent.getIntExtra(ARG_KEY_GAME_ID, 0)
        private fun sharedMetadataUuid(intent: Intent) = intent.getStringExtra(ARG_KEY_SHARED_METADATA_UUID)

        private fun parseTrackingInfo(intent: Intent): GameTrackingInfo? = intent.getStringExtra(ARG_KEY_TRACKING_INFO)?.let {
            try {
                GameTrackingInfo.parse(it)
            } catch (e: Exception) {
                null
            }
        }
    }
}
