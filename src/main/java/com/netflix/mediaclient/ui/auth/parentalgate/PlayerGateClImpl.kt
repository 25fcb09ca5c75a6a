/*
 * Records parental-gate telemetry and keeps no state between calls. A birthdate submission opens a
 * Navigate logging session. A success ends that session plainly, and a failure ends it with an
 * ActionFailed event. The navigation-level calls are passed on to the QoE navigation tracker, and
 * they do nothing unless the activity is a NetflixActivity and a view is given.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.fragment.app.FragmentActivity
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.session.action.ActionFailed
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.nfgsdk.internal.qoe.api.QoeManager
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

class PlayerGateClImpl : PlayerGateCl {

    override fun logSubmitBirthdate(
        isSuccess: Boolean,
        location: PlayerGateLocation?,
        attempts: Int
    ) {
        // The session is opened and closed within this one call, so each submission logs one
        // complete Navigate session, tagged with the location's tracking info when a location is
        // given.
        val sessionId = Logger.startSession(
            Navigate(
                AppView.parentalControlsModal,
                null,
                CommandValue.SubmitCommand,
                location?.toTrackingInfo()
            )
        )
        if (isSuccess) {
            Logger.endSession(sessionId)
        } else {
            // A failure carries the attempt count as its message, for example "attempt 3". If the
            // session can't be looked up again, it is cancelled instead of being left open.
            Logger.getSession(sessionId)?.also { session ->
                Logger.endSession(
                    ActionFailed(
                        session,
                        "attempt $attempts"
                    )
                )
            } ?: run {
                Logger.cancelSession(sessionId)
            }
        }
    }

    override fun startNavigationLevel(
        activity: FragmentActivity?,
        view: AppView?,
        location: PlayerGateLocation?
    ) {
        val netflixActivity = activity as? NetflixActivity
        if (null == netflixActivity || null == view) return
        // A null QoeManager instance or tracker makes this a silent no-op.
        QoeManager.instance?.navigationTracker?.startNavigationLevel(
            netflixActivity,
            view,
            location?.toTrackingInfo()
        )
    }

    override fun endNavigationLevel(
        activity: FragmentActivity?,
        view: AppView?,
        reason: RenderCompletionReason,
        isCancelNavigationLevelSession: Boolean
    ) {
        val netflixActivity = activity as? NetflixActivity
        if (null == netflixActivity || null == view) return

        QoeManager.instance?.navigationTracker?.endNavigationLevel(
            netflixActivity,
            view,
            reason = reason,
            isCancelNavigationLevelSession = isCancelNavigationLevelSession
        )
    }
}
