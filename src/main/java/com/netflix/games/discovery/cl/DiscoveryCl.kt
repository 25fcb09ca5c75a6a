package com.netflix.games.discovery.cl

import com.netflix.cl.model.TrackingInfo

interface DiscoveryCl {
    /**
     * Logs a presented event for a game, if it has not already been logged.
     */
    fun logPresented(info: TrackingInfo)
    /**
     * Logs a game details view event along with associated navigation and selection events.
     */
    fun logGameDetailsView(info: TrackingInfo)
    /**
     * Clears the set of presented events.
     */
    fun clearPresented()

    /**
     * Logs the metadata string as a cross-platform shared-metadata event tied to this game's
     * tracking info.
     */
    fun logSharedMetadata(info: TrackingInfo, metadata: String)

    fun logSelected(info: TrackingInfo)

    fun createId(): String

    /**
     * The error argument is optional.
     */
    fun logNetworkError(message: String, error: Throwable? = null)
}
