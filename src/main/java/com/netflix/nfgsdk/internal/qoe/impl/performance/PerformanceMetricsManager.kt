/*
 * Samples performance metrics (FPS, CPU, battery and three kinds of memory) and reports them as
 * performance-trace events through the logging framework. The init block turns each MetricConfig
 * into one collector keyed by its type and builds a view-to-types index, then hooks this manager
 * into screen tracking and navigation sessions. Visibility callbacks and ScreenListener start and
 * stop the collectors, and NavigationSessionListener posts captures and calls onSessionChanged as
 * the view moves. Each capture runs captureAndLog on the handler thread, which gathers statistics,
 * histograms and JSON into the shared TraceBuilder, logs the trace only if it lasted over a
 * second, then resets the collectors and the builder for the next period.
 */
package com.netflix.nfgsdk.internal.qoe.impl.performance

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.NetlixAppState
import com.netflix.cl.model.context.PerformanceTrace
import com.netflix.cl.model.event.discrete.PerformanceTraceReported
import com.netflix.cl.model.event.session.NavigationLevel
import com.netflix.cl.util.NavigationLevelCollector
import com.netflix.games.internal.TimeProvider
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogEntry
import com.netflix.mediaclient.LogTagProvider
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.nfgsdk.internal.qoe.api.lifecycle.ActivityLifecycleListener
import com.netflix.nfgsdk.internal.qoe.api.metrics.MetricType
import com.netflix.nfgsdk.internal.qoe.api.metrics.VisibilityListener
import com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.HistogramMetric
import com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.collectors.BatteryMetric
import com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.collectors.CpuMetric
import com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.collectors.FpsMetric
import com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.collectors.PerformanceMetric
import com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.collectors.ProcessMemoryMetric
import com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.collectors.RuntimeMemoryMetric
import com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.collectors.SystemMemoryMetric
import com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.collectors.support.AlwaysCapturedMetric
import com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.collectors.support.RecapturedMetric
import com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.collectors.support.TraceLoggerBlockTimer
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * Both listeners read and write isEnabled; handlerProvider supplies the capture handler and is
 * also passed to every collector.
 */
class PerformanceMetricsManager private constructor(
    private val context: Context,
    private val platform: NetflixPlatform,
    internal var isEnabled: Boolean,
    private val metricConfigs: List<MetricConfig>,
    private val handlerProvider: HandlerProvider = DefaultHandlerProvider()
) : VisibilityListener, ActivityLifecycleListener {
    companion object : LogTagProvider("PerformanceMetricsManager") {
        /**
         * One second in nanoseconds (1,000,000,000) is the shortest period captureAndLog reports,
         * and one second in microseconds (1,000,000) is the trace length isLongTrace requires.
         */
        private val SECONDS_TO_NANOS_ONE: Long = TimeUnit.SECONDS.toNanos(1)
        private val SECONDS_TO_MICROS_ONE: Long = TimeUnit.SECONDS.toMicros(1)
        /**
         * Intervals given to the collectors: process memory every 5 minutes (300,000 ms), battery
         * and system memory every minute (60,000 ms), and CPU, FPS and runtime memory every 10
         * seconds (10,000 ms).
         */
        private val processMemoryIntervalMs: Long = TimeUnit.MILLISECONDS.convert(5, TimeUnit.MINUTES)
        private val batteryIntervalMs: Long = TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES)
        private val systemMemoryIntervalMs: Long = TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES)
        private val cpuIntervalMs: Long = TimeUnit.MILLISECONDS.convert(10, TimeUnit.SECONDS)
        private val fpsIntervalMs: Long = TimeUnit.MILLISECONDS.convert(10, TimeUnit.SECONDS)
        private val runtimeMemoryIntervalMs: Long = TimeUnit.MILLISECONDS.convert(10, TimeUnit.SECONDS)

        /**
         * These configs name no views, so they add no entries to metricsByView.
         */
        val systemMetrics: List<MetricConfig> = listOf(
            MetricConfig(MetricType.RuntimeMemory, emptyList(), runtimeMemoryIntervalMs),
            MetricConfig(MetricType.ProcessMemory, emptyList(), processMemoryIntervalMs),
            MetricConfig(MetricType.SystemMemory, emptyList(), systemMemoryIntervalMs)
        )

        val batteryConfig: MetricConfig = MetricConfig(
            MetricType.Battery,
            emptyList(),
            batteryIntervalMs)
        val cpuConfig: MetricConfig = MetricConfig(
            MetricType.CPU,
            emptyList(),
            cpuIntervalMs)
        val fpsConfig: MetricConfig = MetricConfig(
            MetricType.FPS,
            emptyList(),
            fpsIntervalMs)

        /** The samplers QoeClManager picks from the sampling percentages. */
        fun fpsSampler(): MetricConfig = fpsConfig
        fun cpuSampler(): MetricConfig = cpuConfig
        fun batterySampler(): MetricConfig = batteryConfig
        fun memorySamplers(): List<MetricConfig> = systemMetrics
    }

    /** QoeClManager's constructor: captures run on the "PerformanceCapture" thread. */
    constructor(context: Context, platform: NetflixPlatform, isEnabled: Boolean, metricConfigs: List<MetricConfig>) :
        this(context, platform, isEnabled, metricConfigs, DefaultHandlerProvider())

    /**
     * Only onVisible and onInvisible set this, so startCollecting does nothing until onVisible has
     * run.
     */
    private var isCollecting: Boolean = false
    /**
     * Holds the value Logger.addContext returned for the current PerformanceTrace context, so the
     * next reset can remove that context before adding a new one.
     */
    private var sessionStartTime: Long? = null
    private val metricsByType: MutableMap<MetricType, PerformanceMetric> =
        mutableMapOf()
    /**
     * Marks the start of the current capture period in nanoseconds; captureAndLog measures the
     * elapsed time from here.
     */
    private var lastResetTime: Long = TimeProvider.clock.nanoTime()
    /**
     * startCollecting skips the types listed here, and onSessionChanged treats them like types
     * configured for the new view.
     */
    private val activeMetricTypes: MutableSet<MetricType> = hashSetOf()
    /**
     * A type appears under a view once for each config that names that view.
     */
    private val metricsByView: MutableMap<AppView, MutableList<MetricType>> =
        mutableMapOf()
    private val traceBuilder: TraceBuilder = TraceBuilder()

    private val sessionListener = NavigationSessionListener(this)

    private val screenListener = ScreenListener(this)

    internal var currentNavigationLevel: NavigationLevel? = null

    init {
        // A later config for the same MetricType replaces the earlier collector in metricsByType,
        // but its views are still added to metricsByView.
        metricConfigs.forEach { metricConfig ->

            metricConfig.views.forEach { view ->
                val metricType: MetricType = metricConfig.metric
                if (metricsByView[view] == null) {
                    metricsByView[view] = ArrayList()
                }
                metricsByView[view]?.add(metricType)
            }

            // The when is used as an expression, so it must cover every MetricType, and a new type
            // needs a branch here.
            val pair = when (metricConfig.metric) {
                MetricType.FPS -> MetricType.FPS to FpsMetric(
                    context,
                    handlerProvider,
                    metricConfig.interval,
                    metricConfig.options
                )

                MetricType.CPU -> MetricType.CPU to CpuMetric(
                    handlerProvider,
                    metricConfig.interval,
                    metricConfig.options
                )

                MetricType.Battery -> MetricType.Battery to BatteryMetric(
                    context,
                    handlerProvider,
                    metricConfig.interval,
                    metricConfig.options
                )

                MetricType.SystemMemory -> MetricType.SystemMemory to SystemMemoryMetric(
                    context,
                    handlerProvider,
                    metricConfig.interval,
                    metricConfig.options
                )

                MetricType.RuntimeMemory -> MetricType.RuntimeMemory to RuntimeMemoryMetric(
                    handlerProvider,
                    metricConfig.interval,
                    metricConfig.options
                )

                MetricType.ProcessMemory -> MetricType.ProcessMemory to ProcessMemoryMetric(
                    context,
                    handlerProvider,
                    metricConfig.interval,
                    metricConfig.options
                )
            }

            this.metricsByType[pair.first] = pair.second

        }

        platform.appComponents().screenTracker().addListener(screenListener)
        NavigationLevelCollector.initListener()
        Logger.addSessionListeners(sessionListener)

        // Seeds the level so that NavigationSessionListener has a previous view for its first
        // onSessionChanged call.
        if (currentNavigationLevel == null) {
            currentNavigationLevel = NavigationLevelCollector.getCurrentNavigationLevel()
        }
    }

    /**
     * Each lifecycle callback only delegates to the ActivityLifecycleListener default
     * implementation.
     */
    override fun onStart(activity: NetflixActivity) {
        super<ActivityLifecycleListener>.onStart(activity)
    }

    override fun onResume(activity: NetflixActivity) {
        super<ActivityLifecycleListener>.onResume(activity)
    }

    override fun onPause(activity: NetflixActivity) {
        super<ActivityLifecycleListener>.onPause(activity)
    }

    override fun onCreate(activity: NetflixActivity, savedInstanceState: Bundle?) {
        super<ActivityLifecycleListener>.onCreate(activity, savedInstanceState)
    }

    override fun onStop(activity: NetflixActivity) {
        super<ActivityLifecycleListener>.onStop(activity)
    }

    @Throws(JSONException::class)
    override fun onDestroy(activity: NetflixActivity) {
        super<ActivityLifecycleListener>.onDestroy(activity)
    }

    override fun onSaveInstanceState(activity: NetflixActivity, outState: Bundle) {
        super<ActivityLifecycleListener>.onSaveInstanceState(activity, outState)
    }

    override fun onVisible() {
        // This flag must be set first, because startCollecting returns early while it is false.
        isCollecting = true

        startCollecting()
    }

    override fun onInvisible() {
        isCollecting = false

        stopCollecting()
    }

    /**
     * The trace builder is reset only when isEnabled is true, so a start made by
     * NavigationSessionListener before it sets isEnabled keeps the current trace.
     */
    fun startCollecting() {
        if (!isCollecting) {
            return
        }

        if (isEnabled) {
            resetTraceBuilder()
        }

        metricsByType.forEach { (k, v) ->
            if (!activeMetricTypes.contains(v.metricType)) {
                v.start()
            }
        }
    }

    /**
     * Stops every collector, including those of types in activeMetricTypes, and leaves
     * isCollecting and the trace builder unchanged.
     */
    fun stopCollecting() {
        metricsByType.forEach {
            it.value.stop()
        }
    }

    /**
     * Starts a new period: it sets the clock mark, clears the builder, opens a
     * "performanceCapture" trace and adds a fresh PerformanceTrace logger context in place of the
     * previous one.
     */
    private fun resetTraceBuilder() {
        lastResetTime = TimeProvider.clock.nanoTime()
        traceBuilder.clear()
        traceBuilder.startTrace("performanceCapture")
        sessionStartTime?.let { Logger.removeContext(it) }
        sessionStartTime = Logger.addContext(PerformanceTrace())
    }

    /**
     * isEnabled is passed by value, so later changes to the field do not affect a capture that is
     * already queued.
     */
    fun postSessionCapture(navigationLevel: NavigationLevel?, isEnabled: Boolean) {
        handlerProvider.getHandler().post { captureAndLog(navigationLevel, isEnabled) }
    }

    /**
     * Example: with metricsByView {A: [FPS]} and an empty activeMetricTypes, moving to A stops an
     * active FPS collector and starts every other inactive collector; moving from A to B starts
     * FPS if it is inactive and leaves active collectors running; moving between two unconfigured
     * views changes nothing.
     */
    fun onSessionChanged(currentView: AppView?, newView: AppView?) {
        // Check that we have views attached.
        if (!metricsByView.containsKey(currentView) &&
            !metricsByView.containsKey(newView) &&
            activeMetricTypes.isEmpty()
        ) {
            return
        }

        // A null new view, such as when no navigation level remains after a session ends, leaves
        // every collector as it is.
        newView ?: return

        this.metricsByType.forEach { (k, v) ->
            if (v.isActive) {
                // Stop the metrics that are configured for the new view or always active
                if (metricsByView[newView]?.contains(v.metricType) == true || activeMetricTypes.contains(
                        v.metricType
                    )
                ) {
                    v.stop()
                }
            }

            // Collectors configured for the new view are never started here, so they stay stopped
            // until another call starts them.
            if (!v.isActive && !(metricsByView[newView]?.contains(v.metricType) == true || activeMetricTypes.contains(
                    v.metricType
                ))
            ) {
                v.start()
            }
        }

    }

    private fun captureAndLog(navigationLevel: NavigationLevel?, isEnabled: Boolean) {
        val traceBuilder = traceBuilder
        if (!TextUtils.equals("robolectric", Build.FINGERPRINT)) {
            TraceLoggerBlockTimer.begin("PerformanceCapture")
        }
        // Less than a second since the last reset: nothing is reported for this period
        val elapsed = TimeProvider.clock.nanoTime() - lastResetTime
        var isValid = false
        // Example: a reset at time 0 and a capture 0.6 s later give 600,000,000 ns, which is under
        // 1,000,000,000, so the collectors are reset and no trace is built.
        if (elapsed < SECONDS_TO_NANOS_ONE) {
            resetCollection()
        } else {
            val accumulatedMetricsJson = JSONObject()

            this.metricsByType.forEach {
                val metric = it.value
                // When isEnabled was true at post time, only AlwaysCapturedMetric collectors are
                // captured here; when it was false, every collector is captured.
                if (!isEnabled || metric is AlwaysCapturedMetric) {
                    metric.capture()
                }
                if (metric.isValid) {
                    val stats = metric.getStatistics()
                    for ((key, value) in stats) {
                        // Null statistics and null histograms are skipped, not added to the trace.
                        if (value == null) continue
                        traceBuilder.addStatistics("performanceCapture", key, value)
                    }

                    if (metric is HistogramMetric) {
                        val histograms = metric.histograms()

                        for ((key, value) in histograms) {
                            if (value == null) continue
                            traceBuilder.addHistograms("performanceCapture", key, value)
                        }
                    }

                    // JSON keys from all valid collectors are merged into one object, and when two
                    // collectors share a key the later one's value replaces the earlier.
                    val jsonFromMetric = metric.toJson()
                    if (jsonFromMetric != null) {
                        val jsonIterator: Iterator<String> = jsonFromMetric.keys()
                        while (jsonIterator.hasNext()) {
                            val jsonKey: String = jsonIterator.next()

                            accumulatedMetricsJson.put(jsonKey, jsonFromMetric.get(jsonKey))
                        }
                    }

                    // A single valid collector is enough to end the trace and later log it.
                    isValid = true
                }
            }

            if (isValid) {
                // The state is foreground when isEnabled was true at post time and background
                // otherwise; the view comes from the posted navigation level and may be null.
                traceBuilder.endTrace(
                    "performanceCapture",
                    if (isEnabled) NetlixAppState.foreground else NetlixAppState.background,
                    navigationLevel?.view,
                    accumulatedMetricsJson
                )
            }
        }

        // isValid stays false in the under-one-second branch, so only a completed trace reaches
        // TraceFactory and isLongTrace.
        if (isValid) {
            val event = traceBuilder.build(TraceFactory())
            if (isLongTrace(event)) {
                Logger.logEvent(event)
            }
        }

        // Both resets run on every path, so each capture opens a new period; in the short branch
        // resetCollection runs twice.
        resetCollection()
        resetTraceBuilder()
    }

    /**
     * Clears every collector's data; an active RecapturedMetric is captured again right away, so
     * the new period starts with a fresh sample.
     */
    private fun resetCollection() {
        metricsByType.forEach {
            val metric = it.value
            metric.reset()
            if (metric is RecapturedMetric && metric.isActive) {
                metric.capture()
            }
        }
    }

    /**
     * Reads "dur" from the first entry of "traceEvents" in microseconds: a value of 1,500,000 is
     * logged, while 1,000,000 or less is not. A missing key, an empty array or a non-object entry
     * throws, and the error is logged and treated as not long.
     */
    private fun isLongTrace(event: PerformanceTraceReported): Boolean {
        try {
            return ((event.data.getJSONArray("traceEvents").get(0) as JSONObject).getLong("dur") > SECONDS_TO_MICROS_ONE)
        } catch (e: Exception) {
            val logEntry = LogEntry()
            logEntry.message = "Error checking if we should endSystemPerformanceTrace"
            logEntry.throwable = e
            val tag = logEntry.tag ?: logTag
            // throwable was set just above, so the exception branch is the one taken.
            if (logEntry.throwable != null) {
                Log.logException(tag, logEntry.throwable!!, logEntry.message)
            } else if (logEntry.message != null) {
                Log.logMessage(tag, logEntry.message!!)
            }
        }
        return false
    }
}
