/*
 * Declares a union whose members are the limits object type and the limits-exceeded error types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

/**
 * Union type NGPLimitsResult.
 */
public class LimitsResult {
  public companion object {
    public val type: UnionType = UnionType(
      "NGPLimitsResult",
      NGPLimits.type,
      LimitsExceededErrorTypes.type
    )
  }
}
