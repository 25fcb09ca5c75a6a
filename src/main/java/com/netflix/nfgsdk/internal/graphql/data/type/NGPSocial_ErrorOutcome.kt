/*
 * Describes the GraphQL interface type NGPSocial_ErrorOutcome, which declares no super-interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class NGPSocial_ErrorOutcome {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder("NGPSocial_ErrorOutcome").build()
  }
}
