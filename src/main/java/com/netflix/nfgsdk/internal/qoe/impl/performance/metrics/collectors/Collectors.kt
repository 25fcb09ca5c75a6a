/*
 * Collects six device and process measurements as PerformanceMetric subclasses. Each capture takes
 * readings and hands them to record as named samples. FpsMetric counts Choreographer frames on the
 * main thread between captures. CpuMetric measures the process CPU time since the previous
 * capture. The remaining metrics read the battery, memory or heap directly at the moment of
 * capture. The marker interfaces tag the metrics whose capture timing around resets matters.
 */
package com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.collectors

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.view.Choreographer
import androidx.core.content.ContextCompat
import com.netflix.games.internal.TimeProvider
import com.netflix.nfgsdk.internal.qoe.api.capture.CorePerformanceCaptureListener
import com.netflix.nfgsdk.internal.qoe.api.metrics.MetricType
import com.netflix.nfgsdk.internal.qoe.core.performance.HandlerProvider
import com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.collectors.support.AlwaysCapturedMetric
import com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.collectors.support.RecapturedMetric

/**
 * Bytes per MiB as a Double, so dividing a byte count by it gives fractional MiB instead of doing
 * integer division.
 */
private const val MIB = 1024.0 * 1024.0

/** Frames per second, counted from the Choreographer's frame callbacks between two captures. */
internal class FpsMetric(
    context: Context,
    handlerProvider: HandlerProvider,
    interval: Long,
    listener: CorePerformanceCaptureListener,
) : PerformanceMetric(MetricType.FPS, handlerProvider, interval, listener), AlwaysCapturedMetric {
    /**
     * Choreographer.getInstance is per thread, so the callback is posted and removed through the
     * main looper to count the UI thread's frames.
     */
    private val main = Handler(context.mainLooper)
    /**
     * Guards the frame counters, which doFrame writes on the main thread and capture reads and
     * resets on the capture thread.
     */
    private val lock = Any()
    private var frames = 0
    private var firstFrameNanos = 0L
    private var lastFrameNanos = 0L

    private val frameCallback = object : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            // Once inactive, the callback neither counts the frame nor reposts itself, so the
            // chain ends even before onStop's removal runs.
            if (!isActive) return
            synchronized(lock) {
                // The first frame after a reset marks the window's start; every later frame only
                // moves its end.
                if (frames++ == 0) firstFrameNanos = frameTimeNanos
                lastFrameNanos = frameTimeNanos
            }
            // A frame callback fires once, so reposting it keeps it running on every frame.
            Choreographer.getInstance().postFrameCallback(this)
        }
    }

    override fun onStart() {
        main.post { Choreographer.getInstance().postFrameCallback(frameCallback) }
    }

    override fun onStop() {
        main.post { Choreographer.getInstance().removeFrameCallback(frameCallback) }
    }

    override fun capture() {
        synchronized(lock) {
            // N frames span N-1 intervals: 61 frames with 1,000,000,000 ns between the first and
            // the last give 60.0 fps. With fewer than two frames or no time between them, no
            // sample is recorded.
            if (frames > 1 && lastFrameNanos > firstFrameNanos) {
                record("fps", (frames - 1) * 1e9 / (lastFrameNanos - firstFrameNanos))
            }
            // Clearing only the count is enough, because the next counted frame overwrites both
            // timestamps.
            frames = 0
        }
    }
}

/** This process's CPU use (user and system time from /proc) in percent of the time since the previous capture. */
internal class CpuMetric(
    handlerProvider: HandlerProvider,
    interval: Long,
    listener: CorePerformanceCaptureListener,
) : PerformanceMetric(MetricType.CPU, handlerProvider, interval, listener), AlwaysCapturedMetric {
    /**
     * Null until a parse yields exactly two numbers, so the first reading only sets the baseline.
     */
    private var lastCpuMs: Long? = null
    private var lastNanos = 0L

    /**
     * Sets the baseline at start, so the first periodic capture already has a difference to
     * report.
     */
    override fun onStart() = capture()

    @Synchronized
    override fun capture() {
        // Takes every run of digits in the clock's cpuMetrics text; only exactly two runs count,
        // summed as the user and system milliseconds.
        val times = Regex("\\d+").findAll(TimeProvider.clock.cpuMetrics()).map { it.value.toLong() }.toList()
        val cpuMs = if (times.size == 2) times.sum() else null
        val now = TimeProvider.clock.nanoTime()
        val previous = lastCpuMs
        // Example: 50 ms more CPU over 1,000,000,000 ns, which is 1000 ms, gives 5.0 percent. A
        // failed parse stores null, so the next capture has no baseline either.
        if (cpuMs != null && previous != null && now > lastNanos) {
            record("cpuPercent", (cpuMs - previous) * 100.0 / ((now - lastNanos) / 1e6))
        }
        lastCpuMs = cpuMs
        lastNanos = now
    }
}

/** The battery level in percent, from the sticky battery broadcast. */
internal class BatteryMetric(
    private val context: Context,
    handlerProvider: HandlerProvider,
    interval: Long,
    listener: CorePerformanceCaptureListener,
) : PerformanceMetric(MetricType.Battery, handlerProvider, interval, listener), RecapturedMetric {
    override fun capture() {
        // A null receiver just returns the current sticky battery intent, or null when there is
        // none, in which case nothing is recorded.
        val battery = ContextCompat.registerReceiver(
            context, null, IntentFilter(Intent.ACTION_BATTERY_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED
        ) ?: return
        val level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        // Level 45 on scale 50 gives 90.0 percent; a missing extra (-1) or a zero scale skips the
        // sample.
        if (level >= 0 && scale > 0) record("batteryLevel", level * 100.0 / scale)
    }
}

/** The device's available memory, in MiB. */
internal class SystemMemoryMetric(
    private val context: Context,
    handlerProvider: HandlerProvider,
    interval: Long,
    listener: CorePerformanceCaptureListener,
) : PerformanceMetric(MetricType.SystemMemory, handlerProvider, interval, listener) {
    override fun capture() {
        val info = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        // availMem is in bytes; 2,147,483,648 bytes give 2048.0 MiB.
        record("systemAvailableMemoryMb", info.availMem / MIB)
    }
}

/** The Java heap in use, in MiB. */
internal class RuntimeMemoryMetric(
    handlerProvider: HandlerProvider,
    interval: Long,
    listener: CorePerformanceCaptureListener,
) : PerformanceMetric(MetricType.RuntimeMemory, handlerProvider, interval, listener) {
    override fun capture() {
        val runtime = Runtime.getRuntime()
        // Heap in use is the heap the runtime holds minus the free part of it, both in bytes.
        record("runtimeUsedMemoryMb", (runtime.totalMemory() - runtime.freeMemory()) / MIB)
    }
}

/** This process's proportional set size, in KiB. */
internal class ProcessMemoryMetric(
    private val context: Context,
    handlerProvider: HandlerProvider,
    interval: Long,
    listener: CorePerformanceCaptureListener,
) : PerformanceMetric(MetricType.ProcessMemory, handlerProvider, interval, listener) {
    override fun capture() {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Asking for one pid gives at most one entry. totalPss is already in KiB, so it is
        // recorded as it is.
        manager.getProcessMemoryInfo(intArrayOf(Process.myPid())).firstOrNull()?.let {
            record("processPssKb", it.totalPss.toDouble())
        }
    }
}
