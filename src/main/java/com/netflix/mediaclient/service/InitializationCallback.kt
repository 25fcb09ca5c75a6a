package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.Status

/**
 * Told, on the main thread, how an agent's init ended.
 */
fun interface InitializationCallback {
    fun onInitCompleted(agent: Agent, status: Status)
}
