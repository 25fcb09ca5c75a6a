package com.netflix.mediaclient.service

import com.netflix.mediaclient.Log

/**
 * The sign-in state the user agent started in (nonMember, knownToMsl, notKnownToMsl) and the
 * reasons of the logouts since, for the logs.
 */
object AuthEventRecorder {
    @Volatile
    var initState: String? = null
        private set

    val logouts: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    @JvmStatic
    fun recordInitState(state: String) {
        Log.i("nf_auth_events", "user agent start: $state")
        initState = state
    }

    @JvmStatic
    fun recordLogout(reason: String) {
        Log.i("nf_auth_events", "logout: $reason")
        logouts.add(reason)
    }
}
