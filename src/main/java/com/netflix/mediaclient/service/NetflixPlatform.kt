package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.Status

interface NetflixPlatform {

    /**
     * How the start ended; null while it runs.
     */
    fun status(): Status?
    fun getMetrics(): String
    fun refresh()
    fun describe(): String
    /**
     * Suspending counterpart to status(). Callers need a coroutine.
     */
    suspend fun fetchStatus(): Status
    fun isEnabled(): Boolean
    fun release()

    fun setListener(listener: InitializationListener)
}
