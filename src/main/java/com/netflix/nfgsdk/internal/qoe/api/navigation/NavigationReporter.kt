package com.netflix.nfgsdk.internal.qoe.api.navigation

import android.content.Context

/** Reports how a screen's render navigation level ended ([endNavigationLevelSession]). */
object NavigationReporter {
    @JvmStatic
    fun report(context: Context, reason: RenderCompletionReason) = context.endNavigationLevelSession(reason)
}
