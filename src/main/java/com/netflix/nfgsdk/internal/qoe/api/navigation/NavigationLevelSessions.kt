/*
 * Lets any Context end the render navigation-level session, and does nothing unless the Context is
 * a NetflixActivity.
 */
package com.netflix.nfgsdk.internal.qoe.api.navigation

import android.content.Context
import com.netflix.mediaclient.ui.NetflixActivity

fun Context.endNavigationLevelSession(reason: RenderCompletionReason) {
    (this as? NetflixActivity)
        ?.endRenderNavigationLevelSession(reason)
}
