/*
 * Exposes an Apollo InterfaceType for the schema interface IrmaUnifiedEntityWrapper, built from
 * its name alone, created once and read through type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class IrmaUnifiedEntityWrapperTypes {
  companion object {
    private val irmaUnifiedEntityWrapperDefinition =
        InterfaceType.Builder("IrmaUnifiedEntityWrapper").build()

    val type: InterfaceType get() = irmaUnifiedEntityWrapperDefinition
  }
}
