/*
 * Declares the GraphQL interface type IrmaEntityTreatment as one shared descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class IrmaEntityTreatmentType {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder("IrmaEntityTreatment").build()
  }
}
