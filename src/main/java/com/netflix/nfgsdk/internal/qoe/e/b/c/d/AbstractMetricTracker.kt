/*
 * Base class for a tracker of one metric: start and stop change the started flag and tell the
 * listener only when the flag really changes, so repeated calls send one event, while subclasses
 * supply collection, validity and statistics.
 */
package com.netflix.nfgsdk.internal.qoe.e.b.c.d

import com.netflix.cl.model.SummaryStatistics
import com.netflix.nfgsdk.internal.qoe.api.metrics.MetricListener
import com.netflix.nfgsdk.internal.qoe.api.metrics.MetricType
import org.json.JSONException
import org.json.JSONObject

internal abstract class AbstractMetricTracker(
  val metric: MetricType,
  private var listener: MetricListener?
) {

  var started = false
    private set

  abstract fun collect()

  open fun start() {
    if (!started) {
      started = true
      listener?.onStart(metric)
    }
  }

  open fun stop() {
    if (started) {
      started = false
      listener?.onStop(metric)
    }
  }

  open fun report() {
    listener?.onReport(metric)
  }

  abstract fun isValid(): Boolean

  abstract fun summaryStatistics(): Map<String, SummaryStatistics>

  /**
   * Returns null unless a subclass overrides it.
   */
  @Throws(JSONException::class)
  open fun toJson(): JSONObject? = null
}
