/*
 * Lists the kids welcome dialog's logging hooks, called from the dialog's clicks, its display and
 * the billboard image load.
 */
package com.netflix.mediaclient.ui.auth.welcome.kids

import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.auth.welcome.WelcomeBillboardTrackingInfo

/** What the kids welcome dialog logs (implemented by [KidsWelcomeLoggerImpl]). */
interface KidsWelcomeLogger {
    fun onNextButtonClick(activity: NetflixActivity)

    /**
     * trackingInfo may be null.
     */
    fun onServerImageLoad(success: Boolean, trackingInfo: WelcomeBillboardTrackingInfo?)

    fun onPrivacyClick()

    fun onDialogShown(activity: NetflixActivity)
}
