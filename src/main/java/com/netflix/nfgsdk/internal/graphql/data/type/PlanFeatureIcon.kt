package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * Icon of an AcquisitionPlanFeature. No value of it is named in the client, so every value is
 * kept as its raw string in UNKNOWN__.
 */
public sealed class PlanFeatureIcon(
  public val rawValue: String,
) {
  public class UNKNOWN__(rawValue: String) : PlanFeatureIcon(rawValue)

  public companion object {
    public val type: EnumType = EnumType("PlanFeatureIcon", emptyList())

    public fun safeValueOf(rawValue: String): PlanFeatureIcon = UNKNOWN__(rawValue)
  }
}
