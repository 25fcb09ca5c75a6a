package com.netflix.nfgsdk.internal.qoe.perf.view

import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo

/**
 * Holds an [AppView] together with the timestamp at which its capture started and its
 * [TrackingInfo]. A timestamp of `-1` means no timestamp has been recorded.
 */
internal class CaptureState(
    val view: AppView,
    var timestampMs: Long = -1,
    val info: TrackingInfo? = null
) {

    /**
     * Returns `true` if a timestamp has been recorded.
     */
    fun hasTimestamp(): Boolean {
        // Compares with -1L because -1 means no timestamp; a real timestamp equal to -1 would also
        // read as unrecorded.
        return timestampMs != -1L
    }

    /**
     * Clears the recorded timestamp.
     */
    fun reset() {
        timestampMs = -1
    }
}
