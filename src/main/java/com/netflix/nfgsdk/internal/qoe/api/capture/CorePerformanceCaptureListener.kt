package com.netflix.nfgsdk.internal.qoe.api.capture

/** Told when a core performance capture of a type starts, is updated and stops. */
interface CorePerformanceCaptureListener {
    fun onCaptureStarted(captureType: CaptureType)

    fun onCaptureUpdated(captureType: CaptureType)

    fun onCaptureStopped(captureType: CaptureType)
}
