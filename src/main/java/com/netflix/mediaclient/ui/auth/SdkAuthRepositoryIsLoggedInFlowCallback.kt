/*
 * Turns GameUserManager results into Booleans sent to a producer scope: true after a successful
 * login, false after a failed login or a successful logout.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import kotlinx.coroutines.channels.ProducerScope

internal class SdkAuthRepositoryIsLoggedInFlowCallback(private val scope: ProducerScope<Boolean>) : GameUserManager.DefaultListener() {
    override fun onLoginComplete(status: Status, profileId: String?, name: String?, flowState: SignupFlowState?) {
        super.onLoginComplete(status, profileId, name, flowState)
        // trySend does not suspend and its result is ignored, so a value the channel refuses is
        // dropped.
        scope.trySend(status.isSuccess)
    }

    override fun onLogoutComplete(status: Status, message: String?) {
        super.onLogoutComplete(status, message)
        // A failed logout sends nothing, leaving the collector's last state unchanged.
        if (status.isSuccess) {
            scope.trySend(false)
        }
    }
}
