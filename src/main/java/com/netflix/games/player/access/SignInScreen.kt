package com.netflix.games.player.access

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.netflix.mediaclient.ui.api.ProfileGateReason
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

    fun startProfileGate(context: Context, reason: ProfileGateReason) {
        context.startActivity(intent(context, "showProfileGate").putExtra("reason", reason.name))
    }

    private fun intent(context: Context, keyPrefix: String): Intent =
        Intent().setComponent(ComponentName(context.packageName, ACTIVITY))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("netflixActivitySessionKey", "$keyPrefix-${UUID.randomUUID()}")
}
