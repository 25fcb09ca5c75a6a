/*
 * Forwards user-session events from the user agent to a UserStateCallback held in the companion
 * object, so every listener instance reports to whichever callback was set last. Logout and
 * account invalidation both become one deactivation signal, and only successful profile changes
 * are passed on.
 */
package com.netflix.mediaclient.service.websocket

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentListener

class UserAccountListener : UserAgentListener() {

    override fun onLogout(reason: UserAgent.LogoutReason?) {
        Log.debug(logTag, " handleAccountInvalid onLogout $reason")
        onUserAccountDeactivated()
    }

    override fun onAccountInvalid() {
        Log.debug(logTag, " handleAccountInvalid onAccountInvalid ")
        onUserAccountDeactivated()
    }

    override fun onProfileChange(success: Boolean) {
        Log.debug(logTag, "onProfileSelectionResultStatus $success")
        if (success) {
            callback?.onProfileChanged()
        }
    }

    private fun onUserAccountDeactivated() {
        callback?.let {
            it.onUserAccountDeactivated()
        } ?: Log.warn(
            logTag,
            "onUserAccountDeactivated:: websocketProxy is null?"
        )
    }

    companion object Logger : LogTag("nf_websocket_user") {
        private var callback: UserStateCallback? = null

        /**
         * Passing null detaches the callback. After that, deactivation events are only logged as a
         * warning, and profile changes are silently dropped.
         */
        fun setUserStateCallback(valid: UserStateCallback?) {
            callback = valid
        }
    }


}
