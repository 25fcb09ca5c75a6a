package com.netflix.mediaclient.ui.auth.register

/**
 * The client-log session the register form's next button opened; the confirm-trial screen that
 * follows ends it.
 */
internal object NextButtonSessionIdHolder {
    @Volatile
    @set:JvmName("storeSessionId")
    var sessionId: Long? = null

    fun setSessionId(id: Long?) {
        sessionId = id
    }
}
