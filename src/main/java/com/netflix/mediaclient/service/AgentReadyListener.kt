package com.netflix.mediaclient.service

/**
 * Told once whether an agent became ready or failed to initialize.
 */
interface AgentReadyListener<T> {
    fun onReady(agent: T)

    fun onFailed()
}
