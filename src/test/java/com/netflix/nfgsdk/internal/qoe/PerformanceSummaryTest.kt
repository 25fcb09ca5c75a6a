/*
 * Exercises a summary accumulator and a metric tracker directly, without Robolectric or a logger.
 * The first test reads summarize() after each step of feeding samples. The second drives start,
 * stop and report in an order that includes a premature stop and repeated calls.
 */
package com.netflix.nfgsdk.internal.qoe

import com.netflix.cl.model.SummaryStatistics
import com.netflix.nfgsdk.internal.qoe.api.metrics.MetricListener
import com.netflix.nfgsdk.internal.qoe.api.metrics.MetricType
import com.netflix.nfgsdk.internal.qoe.e.b.c.SummaryAccumulator
import com.netflix.nfgsdk.internal.qoe.e.b.c.d.AbstractMetricTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PerformanceSummaryTest {
    @Test
    fun negativeSamplesAreIgnoredAndSquaresSentOnlyWhenTracked() {
        // summarize() is null until a sample counts, and the -1.0 below does not count.
        val plain = SummaryAccumulator("fps")
        assertNull(plain.summarize())
        plain.record(-1.0)
        assertNull(plain.summarize())

        // Zero counts as a sample, so with 0.0 and 4.0 the count is 2, min 0 and max 4.
        plain.record(0.0)
        plain.record(4.0)
        val summary = plain.summarize()!!
        assertEquals(2L, summary.count)
        assertEquals(0.0, summary.min!!, 0.0)
        assertEquals(4.0, summary.max!!, 0.0)
        // Without trackSquares the JSON has no sumOfSquares key at all.
        assertEquals(false, summary.toJSONObject().has("sumOfSquares"))

        val squared = SummaryAccumulator("cpu", trackSquares = true)
        squared.record(3.0)
        squared.record(4.0)
        // 3² + 4² = 9 + 16 = 25.
        assertEquals(25.0, squared.summarize()!!.toJSONObject().getDouble("sumOfSquares"), 0.0)

        // reset drops every sample, so summarize() is null again.
        squared.reset()
        assertNull(squared.summarize())
    }

    @Test
    fun trackerTellsItsListenerOncePerStartAndStop() {
        val calls = mutableListOf<String>()
        val listener = object : MetricListener {
            override fun onStart(metric: MetricType) { calls.add("start $metric") }
            override fun onStop(metric: MetricType) { calls.add("stop $metric") }
            override fun onReport(metric: MetricType) { calls.add("report $metric") }
        }
        // collect does nothing and isValid is false, yet the listener calls below still arrive.
        val tracker = object : AbstractMetricTracker(MetricType.CPU, listener) {
            override fun collect() {}
            override fun isValid() = false
            override fun summaryStatistics(): Map<String, SummaryStatistics> = emptyMap()
        }

        // Traced: this stop before any start is silent, and only the first of the two starts is
        // reported. Both reports go through, the one after stop included, while the second stop is
        // silent.
        tracker.stop()
        tracker.start()
        tracker.start()
        tracker.report()
        tracker.stop()
        tracker.stop()
        tracker.report()

        assertEquals(listOf("start CPU", "report CPU", "stop CPU", "report CPU"), calls)
    }
}
