package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Both fields are required and non-null, with no Optional wrapper.
 */
data class AcquisitionConsentAcceptance(
  @get:JvmName("diff")
  val consentKey: String,
  @get:JvmName("set")
  val accepted: Boolean
) {
  override fun toString(): String = "AcquisitionConsentAcceptance(consentKey=$consentKey, accepted=$accepted)"
}
