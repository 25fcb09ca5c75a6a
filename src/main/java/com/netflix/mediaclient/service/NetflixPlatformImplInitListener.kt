package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Bridges platform init to a coroutine. Each callback resumes the continuation and then
 * unregisters this listener from the platform.
 */
internal class NetflixPlatformImplInitListener(private val continuation: CancellableContinuation<Status>, private val platform: NetflixPlatformImpl): PlatformInitListener {
    override fun onInitSuccess(userAgent: UserAgent) {
        continuation.resume(CommonStatus.mSuccess)
        platform.removeInitListener(this)
    }

    override fun onInitFailure(status: Status?) {
        // A null failure status becomes ERR_NF_SERVICE_INIT, so the caller always gets a non-null
        // Status.
        continuation.resume(status ?: CommonStatus.ERR_NF_SERVICE_INIT)
        platform.removeInitListener(this)
    }
}
