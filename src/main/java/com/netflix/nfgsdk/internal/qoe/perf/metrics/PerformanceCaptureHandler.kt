package com.netflix.nfgsdk.internal.qoe.perf.metrics

import android.os.Handler
import android.os.HandlerThread
import com.netflix.mediaclient.TaggedLogger

/**
 * Provides a [Handler] bound to a dedicated handler thread on which performance captures run.
 * The thread is started on construction.
 */
internal class PerformanceCaptureHandler : PerformanceHandlerProvider {
    private val handlerThread: HandlerThread = HandlerThread("PerformanceCapture")
    override val handler: Handler

    companion object : TaggedLogger("PerfHandlerThread")

    init {
        /**
         * Starts the thread before reading its looper, because HandlerThread.getLooper returns
         * null for a thread that has not started.
         */
        handlerThread.start()
        handler = Handler(handlerThread.looper)
    }
}
