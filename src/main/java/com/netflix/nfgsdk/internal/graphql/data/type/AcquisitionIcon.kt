package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class AcquisitionIcon(
  @get:JvmName("set")
  val rawValue: String
) {
  JOYSTICK(
    rawValue = "JOYSTICK"
  ),
  PLAY(
    rawValue = "PLAY"
  ),
  CREDIT_CARD(
    rawValue = "CREDIT_CARD"
  ),
  CIRCLE_SLASH(
    rawValue = "CIRCLE_SLASH"
  ),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__(
    rawValue = "UNKNOWN__"
  )
  ;

  companion object putMetric {
    /**
     * UNKNOWN__ is left out of this list because it is only a client-side fallback.
     */
    private val typeValue: EnumType =
        EnumType(
    name = "AcquisitionIcon",
  values = listOf(
    "JOYSTICK",
    "PLAY",
    "CREDIT_CARD",
    "CIRCLE_SLASH"
    )
  )

    val type: EnumType get() =
        typeValue

    /**
     * Exact, case-sensitive match on rawValue; any unmatched string yields UNKNOWN__ instead of
     * throwing.
     */
    fun CompositeMetrics(p0: String): AcquisitionIcon = entries.find { it.rawValue == p0 } ?:
        UNKNOWN__
  }
}
