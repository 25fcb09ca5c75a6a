/*
 * Logs kids welcome dialog events through the injected Logger. When a QoE navigation tracker is
 * available, it also tells that tracker the nmLanding view was entered or exited. Showing the
 * dialog adds the KidsMode context and marks entry. Tapping next reports the exit inside a
 * Navigate session. Image loads and privacy taps are logged as single discrete events.
 */
package com.netflix.mediaclient.ui.auth.welcome.kids

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.context.KidsMode
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.auth.welcome.WelcomeBillboardTrackingInfo
import com.netflix.nfgsdk.internal.qoe.api.QoeApi

class KidsWelcomeLoggerImpl(private val logger: Logger): KidsWelcomeLogger {
    override fun onNextButtonClick(activity: NetflixActivity) {
        // The session is opened before the exit is reported and ended after it, so the view exit
        // happens while the navigation session is open.
        val sessionId = logger.startSession(Navigate(AppView.nextButton, AppView.nmLanding, null, null))
        QoeApi.Holder.getInstance()?.getNavigationTracker()?.let {
            it.onViewExited(activity, AppView.nmLanding)
        }
        logger.endSession(sessionId)

    }

    override fun onServerImageLoad(success: Boolean, trackingInfo: WelcomeBillboardTrackingInfo?) {
        // The success flag is inverted for Presented's second argument, so a failed load passes
        // true.
        logger.logEvent(Presented(AppView.billboard, !success, trackingInfo))
    }

    override fun onPrivacyClick() {
        logger.logEvent(Selected(AppView.privacyPolicy, AppView.nmLanding, CommandValue.SelectCommand, null))
    }

    override fun onDialogShown(activity: NetflixActivity) {
        // Uses the static Logger.addContext, not the injected logger instance.
        Logger.addContext(KidsMode())
        QoeApi.Holder.getInstance()?.getNavigationTracker()?.let {
            it.onViewEntered(activity, AppView.nmLanding)
        }
    }
}
