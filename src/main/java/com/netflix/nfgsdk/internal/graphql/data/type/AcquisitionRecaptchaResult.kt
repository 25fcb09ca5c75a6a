package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Detailed reCAPTCHA result
 */
data class AcquisitionRecaptchaResult(
  /**
   * The reCAPTCHA token
   */
  val token: Optional<String?> = Optional.Absent,
  /**
   * Error message if reCAPTCHA failed
   */
  val error: Optional<String?> = Optional.Absent,
  /**
   * Duration in milliseconds that was spent trying to get the token
   */
  val durationMs: Optional<Int?> = Optional.Absent,
)
