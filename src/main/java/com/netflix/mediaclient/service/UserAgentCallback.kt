package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

/** Told once the platform's user agent is ready, or that it failed. */
interface UserAgentCallback {
    fun onUserAgentReady(userAgent: UserAgent)

    fun onUserAgentError(status: Status)
}
