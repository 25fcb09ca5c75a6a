package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.fragment.app.FragmentActivity
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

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
