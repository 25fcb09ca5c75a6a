package com.netflix.games.player.access

import android.content.Context
import android.os.Bundle
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import com.netflix.mediaclient.util.StatusBundleWriter

/**
 * Opens the SDK's error screen for a status the player cannot go on from, building its intent as
 * SdkUiImpl.completeErrorActivityForStatusFlow does, without waiting for the screen to close as that flow does.
 */
internal object ErrorScreen {
    fun show(context: Context, status: Status) {
        val bundle = Bundle()
        StatusBundleWriter.writeStatus(status, bundle)
        SdkErrorActivity.startSdkErrorActivity(context, bundle, NetflixActivitySessionKeyGenerator.generate("launchErrorActivityForStatus"))
    }
}
