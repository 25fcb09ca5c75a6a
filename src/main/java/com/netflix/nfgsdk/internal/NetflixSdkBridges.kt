package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.games.performance.crashreporting.CrashReporterCore
import com.netflix.mediaclient.android.app.AppStateTracker
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.nfgsdk.internal.qoe.api.QoeController

// The names NetflixSdkImpl calls, in the form the crash reporter and the QoE controller declare them.

/** Crash reporting for the signed-in profile ([profileId]; empty when none). */
internal fun CrashReporterCore.init(context: Context, profileId: String?, lifecycle: AppStateTracker, sdkConfigAgent: SdkConfigAgent) =
    initialize(context, profileId.orEmpty(), lifecycle, sdkConfigAgent)

internal fun QoeController.Holder.init(context: Context, platform: NetflixPlatform) = initialize(context, platform)
