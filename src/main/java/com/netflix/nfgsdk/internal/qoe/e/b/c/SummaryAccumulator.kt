/*
 * Accumulates a count, sum, min and max of non-negative samples, plus their sum of squares when
 * trackSquares is set, and returns them as SummaryStatistics once any sample exists; reset
 * restores the empty state.
 */
package com.netflix.nfgsdk.internal.qoe.e.b.c

import com.netflix.cl.model.SummaryStatistics
import com.netflix.mediaclient.LogTag
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

internal class SummaryAccumulator(
  private val name: String,
  private val trackSquares: Boolean = false
) : Accumulator {
  companion object : LogTag("PerformanceCaptureData") {
    private val symbols = DecimalFormatSymbols(Locale.US)
    private val DECIMAL_FORMAT = DecimalFormat("#.##", symbols)
  }

  private var sum = 0.0
  private var count: Long = 0L
  private var sumOfSquares = 0.0
  /**
   * Starting at the extremes lets the first sample set both bounds: recording 3.0 first makes min
   * and max 3.0.
   */
  private var min = Double.MAX_VALUE
  private var max = -Double.MAX_VALUE

  // Negative values are ignored.
  fun record(inc: Double) {
    if (inc >= 0) {
      count++
      sum += inc
      if (trackSquares) {
        sumOfSquares += inc * inc
      }
      if (inc < min) {
        min = inc
      }
      if (inc > max) {
        max = inc
      }
    }
  }

  fun hasValues(): Boolean = count > 0

  fun reset() {
    sum = 0.0
    count = 0
    sumOfSquares = 0.0
    min = Double.MAX_VALUE
    max = -Double.MAX_VALUE
  }

  fun summarize(): SummaryStatistics? {
    // With no samples, min and max still hold their start values, so null is returned instead.
    if (count > 0) {
      return SummaryStatistics(min, max, if (trackSquares) sumOfSquares else null, count, sum)
    }
    return null
  }
}
