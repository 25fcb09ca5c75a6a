package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.Status

interface NetflixPlatform {

    fun status(): PlatformStatus
    fun getMetrics(): String
    fun refresh()
    fun describe(): String
    /**
     * Suspending counterpart to status(). Callers need a coroutine.
     */
    suspend fun fetchStatus(): Status
    fun isEnabled(): Boolean
    fun release()

    fun setListener(listener: MetricsListener)
}
