package com.netflix.nfgsdk.internal.qoe.impl.performance

import com.netflix.cl.model.AppView
import com.netflix.cl.model.HistogramBucket
import com.netflix.cl.model.NetlixAppState
import com.netflix.cl.model.SummaryStatistics
import com.netflix.cl.model.event.discrete.PerformanceTraceReported
import com.netflix.games.internal.TimeProvider
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * Builds a performance trace in the trace-event format: each named trace becomes one complete
 * event ("ph":"X") with its start ("ts") and duration ("dur") in microseconds and, in "args", the
 * app state, the view, the metrics' statistics, histograms and JSON.
 */
class TraceBuilder {
    /** Makes the logged event from the trace JSON. */
    interface MetricFactory {
        fun create(jsonObject: JSONObject, id: Long?, createdOn: Long): PerformanceTraceReported
    }

    private class Trace(val startNanos: Long) {
        var durationNanos: Long? = null
        val statistics = JSONObject()
        val histograms = JSONObject()
        var args = JSONObject()
    }

    private val traces = LinkedHashMap<String, Trace>()

    fun clear() = traces.clear()

    fun startTrace(name: String) {
        traces[name] = Trace(TimeProvider.clock.nanoTime())
    }

    fun addStatistics(name: String, key: String, statistics: SummaryStatistics) {
        traces[name]?.statistics?.put(key, statistics.toJSONObject())
    }

    fun addHistograms(name: String, key: String, buckets: List<HistogramBucket>) {
        traces[name]?.histograms?.put(key, JSONArray(buckets.map { it.toJSONObject() }))
    }

    fun endTrace(name: String, state: NetlixAppState, view: AppView?, metrics: JSONObject) {
        val trace = traces[name] ?: return
        trace.durationNanos = TimeProvider.clock.nanoTime() - trace.startNanos
        trace.args = JSONObject().put("appState", state.name).put("view", view?.name).put("metrics", metrics)
    }

    /** Only ended traces are in the event. */
    fun build(factory: MetricFactory): PerformanceTraceReported {
        val events = JSONArray()
        traces.forEach { (name, trace) ->
            val duration = trace.durationNanos ?: return@forEach
            events.put(
                JSONObject().put("name", name).put("ph", "X")
                    .put("ts", TimeUnit.NANOSECONDS.toMicros(trace.startNanos))
                    .put("dur", TimeUnit.NANOSECONDS.toMicros(duration))
                    .put("args", trace.args.put("statistics", trace.statistics).put("histograms", trace.histograms))
            )
        }
        return factory.create(JSONObject().put("traceEvents", events), null, TimeProvider.clock.currentTimeMillis())
    }
}
