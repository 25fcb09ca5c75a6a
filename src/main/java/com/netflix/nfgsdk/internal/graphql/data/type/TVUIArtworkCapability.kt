package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Every property starts null and has a private setter, so only code inside this class can assign
 * it.
 */
class TVUIArtworkCapability {
  var deviceResolution: TerminationType? = null
      private set

  var artworkResolution: TerminationType? = null
      private set

  /**
   * A nullable Optional has three distinct states: null, absent, and present holding null.
   */
  var roundingStrategy: Optional<StatsService?>? = null
      private set

  var supportsAstcFormat: Optional<Boolean?>? = null
      private set

  var useWebPForLargeImages: Optional<Boolean?>? = null
      private set

  var useWebPForAllImages: Optional<Boolean?>? = null
      private set

  var disablePersonalization: Optional<Boolean?>? = null
      private set

  /**
   * Only the five Optional fields are compared; deviceResolution and artworkResolution never
   * change the result.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TVUIArtworkCapability) return false
    val record = other
    return this.roundingStrategy ==
        record.roundingStrategy && this.supportsAstcFormat ==
        record.supportsAstcFormat && this.useWebPForLargeImages ==
        record.useWebPForLargeImages && this.useWebPForAllImages ==
        record.useWebPForAllImages && this.disablePersonalization ==
        record.disablePersonalization
  }

  override fun hashCode(): Int {
    throw NullPointerException()
  }

  override fun toString(): String {
    return "TVUIArtworkCapability(deviceResolution=${this.deviceResolution}, artworkResolution=${this.artworkResolution}, roundingStrategy=${this.roundingStrategy}, supportsAstcFormat=${this.supportsAstcFormat}, useWebPForLargeImages=${this.useWebPForLargeImages}, useWebPForAllImages=${this.useWebPForAllImages}, disablePersonalization=${this.disablePersonalization})"
  }
}
