/*
 * Holds six optional artwork sizing values: width, height, their variances, a match strategy and a
 * scale strategy. Each is wrapped in Apollo's Optional.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Every parameter defaults to Optional.Absent, so a caller sets only the fields it needs. For the
 * two nullable enum fields, Present(null) and Absent are different values.
 */
data class ArtworkDimensions(
  @get:JvmName("set")
  val width: Optional<Int> = Optional.Absent,
  @get:JvmName("putMetric")
  val height: Optional<Int> = Optional.Absent,
  @get:JvmName("getMetric")
  val matchStrategy: Optional<ExecutorDeliveryResponseDeliveryRunnable?> = Optional.Absent,
  @get:JvmName("diff")
  val widthVariance: Optional<Int> = Optional.Absent,
  @get:JvmName("CompositeMetrics")
  val heightVariance: Optional<Int> = Optional.Absent,
  @get:JvmName("isValid")
  val scaleStrategy: Optional<SlotStatus?> = Optional.Absent
) {
  override fun toString(): String =
      "ArtworkDimension(width=$width, height=$height, matchStrategy=$matchStrategy, widthVariance=$widthVariance, heightVariance=$heightVariance, scaleStrategy=$scaleStrategy)"
}
