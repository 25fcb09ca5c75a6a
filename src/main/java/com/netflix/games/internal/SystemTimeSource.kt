/*
 * Answers every TimeSource query from the real device clocks and holds no state.
 */
package com.netflix.games.internal

import android.os.SystemClock
import com.netflix.mediaclient.util.ClockTickReader
import com.netflix.mediaclient.util.CpuMetricsCollector

/**
 * Real system-backed implementation of [TimeSource].
 */
class SystemTimeSource : TimeSource {
    override fun currentTimeMillis(): Long = System.currentTimeMillis()
    override fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()
    override fun nanoTime(): Long = System.nanoTime()
    override fun clockTicksPerSecond(): Long = ClockTickReader.ticksPerSecond()
    /**
     * Reads the tick rate afresh on each call and passes it to the collector.
     */
    override fun cpuMetrics(): String = CpuMetricsCollector.collect(ClockTickReader.ticksPerSecond())
}
