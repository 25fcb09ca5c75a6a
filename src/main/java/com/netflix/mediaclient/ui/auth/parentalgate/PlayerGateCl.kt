package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.fragment.app.FragmentActivity
import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.game.mobile.ParentalGateResult
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.util.TrackingInfoUtils
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import org.json.JSONObject

/** The parental gate's logging: each birth-year submit and the gate's navigation level. */
interface PlayerGateCl {
    fun logSubmitBirthdate(success: Boolean, location: PlayerGateLocation?, failedAttempts: Int)

    fun startNavigationLevel(activity: FragmentActivity?, view: AppView?, location: PlayerGateLocation?)

    fun endNavigationLevel(
        activity: FragmentActivity?,
        view: AppView?,
        reason: RenderCompletionReason,
        isCancelNavigationLevelSession: Boolean,
    )
}

/**
 * The when is exhaustive, so a new access result won't compile until it is mapped here.
 */
fun com.netflix.games.player.access.ParentalGateResult.toClResult(): ParentalGateResult {
    return when (this) {
        com.netflix.games.player.access.ParentalGateResult.Passed -> ParentalGateResult.success
        com.netflix.games.player.access.ParentalGateResult.Failed -> ParentalGateResult.failed
    }
}

/**
 * Builds {"origin": <origin>} and converts it to tracking info. The result may be null.
 */
fun PlayerGateLocation.toTrackingInfo(): TrackingInfo? {
    val map = JSONObject().apply {
        put("origin", this@toTrackingInfo.parentalGateLocation)
    }
    return TrackingInfoUtils.fromJson(map)
}
