package com.netflix.games.player.access

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import java.util.UUID

/**
 * Starts the SDK's sign-in screen (SdkAuthActivity) the way SdkAuthActivity.startSdkAuthActivity
 * and startSdkAuthActivityForProfileGate build their intents. The screens are not in the build
 * yet, so the activity is named by its class name.
 */
internal object SignInScreen {
    const val ACTIVITY = "com.netflix.mediaclient.ui.auth.SdkAuthActivity"

    fun startLogin(context: Context) {
        context.startActivity(intent(context, "loginPasswordUI"))
    }

    /**
     * The profile gate: SdkAuthActivity's profile-gate flow opens ProfilesGateActivity with the
     * reason; until SdkAuthActivity is in the build the gate is started directly.
     */
    fun startProfileGate(context: Context, reason: ProfileGateReason) {
        val intent = Intent(context, ProfilesGateActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(ProfilesGateActivity.EXTRA_REASON, reason.name)
        context.startActivity(NetflixActivity.addNetflixActivitySessionKey(intent, NetflixActivitySessionKeyGenerator.generate("showProfileGate")))
    }

    private fun intent(context: Context, keyPrefix: String): Intent =
        Intent().setComponent(ComponentName(context.packageName, ACTIVITY))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("netflixActivitySessionKey", "$keyPrefix-${UUID.randomUUID()}")
}
