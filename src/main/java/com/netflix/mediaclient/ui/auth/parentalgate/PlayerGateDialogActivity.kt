/*
 * Runs a parental gate dialog in its own activity and turns the user's answer into a suspendable
 * result. Callers use the companion: showIfConfigured checks whether the gate is enabled for a
 * location, then either opens menu settings directly or launches this activity under a session key
 * and suspends until a result arrives. The activity reads its location from the intent, shows the
 * dialog, records Passed or Failed in activityResult, and finishes. getNetflixActivityResult hands
 * that value back, and menu settings opens only after a pass.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.games.player.access.ParentalGateResult
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityResultHolder
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.util.ActivityUtils
import java.io.Serializable

/**
 * Hosts the player gate dialog and reports its outcome as a
 * [NetflixActivityResult.EndParentalGate] result.
 */
class PlayerGateDialogActivity : SdkBaseActivity() {
    /**
     * Read from the intent on every access; a missing extra or one of another type falls back to
     * IN_GAME_MENU.
     */
    private val playerGateLocation: PlayerGateLocation
        get() = intent
            .getSerializableExtra(EXTRA_PLAYER_GATE_LOCATION)
            .let { it as? PlayerGateLocation }
            ?: PlayerGateLocation.IN_GAME_MENU

    override fun getUiScreen(): AppView = AppView.parentalControlsModal
    /**
     * Tracking follows the same resolved location, so it also uses IN_GAME_MENU when the extra is
     * absent.
     */
    override fun trackingInfo(): TrackingInfo? = this.playerGateLocation.toTrackingInfo()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity finishes as soon as the dialog reports failure or success.
        PlayerGateDialog.showIfConfigured(
            manager = supportFragmentManager,
            location = this.playerGateLocation,
            null,
            onDialogCancelled = {
                this@PlayerGateDialogActivity.activityResult = NetflixActivityResult.EndParentalGate(
                    ParentalGateResult.Failed
                )
                finish()
            },
            onBirthYearValidated = { _: Int ->
                this@PlayerGateDialogActivity.activityResult = NetflixActivityResult.EndParentalGate(
                    ParentalGateResult.Passed
                )
                finish()
            }
        )
    }

    override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName =
        NetflixActivityStateManager.NetflixActivityName.Unknown

    /**
     * Stays null until a dialog callback runs, so finishing by any other route reports EndUiFlow
     * instead.
     */
    private var activityResult: NetflixActivityResult? = null
    override fun getNetflixActivityResult(): NetflixActivityResult =
        this.activityResult ?: NetflixActivityResult.EndUiFlow

    companion object {
        private const val EXTRA_PLAYER_GATE_LOCATION =
            "PlayerGateDialogActivity_player_gate_location"

        /**
         * The activity is launched inside the wait block with the same session key the holder
         * waits on. Any result that is not EndParentalGate, such as EndUiFlow, becomes Failed.
         */
        suspend fun showParentalGateAndWaitForResult(context: Context, location: PlayerGateLocation, netflixActivitySessionKey: String, newTask: Boolean = false): ParentalGateResult =
            (NetflixActivityResultHolder.waitForNetflixActivityResult(netflixActivitySessionKey) {
                PlayerGateDialogActivity.show(context, location, netflixActivitySessionKey, newTask)
            } as? NetflixActivityResult.EndParentalGate)?.result ?: ParentalGateResult.Failed

        private fun show(context: Context, location: PlayerGateLocation, netflixActivitySessionKey: String, newTask: Boolean) {
            val intent = Intent(context, PlayerGateDialogActivity::class.java)
                .also { if (newTask) it.flags = Intent.FLAG_ACTIVITY_NEW_TASK }
                .also { it.putExtra(EXTRA_PLAYER_GATE_LOCATION, location as Serializable) }
                .also { NetflixActivity.addNetflixActivitySessionKey(it, netflixActivitySessionKey) }
            context.startActivity(intent)
        }

        suspend fun showIfConfigured(context: Context, location: PlayerGateLocation, newTask: Boolean = false, netflixActivitySessionKey: String) {
            // A disabled location skips the gate and opens settings at once. The settings activity
            // gets a freshly generated key, not the caller's.
            if (!PlayerGateConfigProvider.playerGateConfigProvider.isLocationEnabled(location)) {
                MenuActivity.startMenuSettingsActivity(
                    context = context,
                    netflixActivitySessionKey = NetflixActivitySessionKeyGenerator.generate(
                        sessionDebugName = "menuSettingsActivity"
                    )
                )
                return
            }

            val result = showParentalGateAndWaitForResult(context, location, netflixActivitySessionKey, newTask)
            // Failed, including a cancelled dialog, opens nothing and simply returns.
            if (result == ParentalGateResult.Passed) {
                MenuActivity.startMenuSettingsActivity(
                    context = context,
                    netflixActivitySessionKey = NetflixActivitySessionKeyGenerator.generate(
                        sessionDebugName = "menuSettingsActivity"
                    )
                )
            }
        }
    }
}
