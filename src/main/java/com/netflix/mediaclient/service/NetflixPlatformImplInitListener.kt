/*
 * Turns the platform's initialization outcome into a single resume of a waiting coroutine. Success
 * resumes with mSuccess and failure resumes with the given status. In both cases the listener then
 * removes itself from the platform, so it handles only one outcome.
 */
package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class NetflixPlatformImplInitListener(private val continuation: CancellableContinuation<Status>, private val platform: NetflixPlatformImpl): InitializationListener {
    override fun onInitialized(userAgent: UserAgent) {
        continuation.resume(CommonStatus.mSuccess)
        platform.removeInitListener(this)
    }

    override fun onInitializationFailed(status: Status) {
        continuation.resume(status)
        platform.removeInitListener(this)
    }
}
