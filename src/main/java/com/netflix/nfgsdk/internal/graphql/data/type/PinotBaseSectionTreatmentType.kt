/*
 * Declares the GraphQL interface PinotBaseSectionTreatment, which section treatment object types
 * list among their interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class PinotBaseSectionTreatmentType {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder("PinotBaseSectionTreatment").build()
  }
}
