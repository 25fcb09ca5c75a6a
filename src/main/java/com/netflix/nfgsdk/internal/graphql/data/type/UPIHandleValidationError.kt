/*
 * Builds the schema object type UPIHandleValidationError once, with NGPErrorOutcome and
 * UPIHandleError as its interfaces, for callers to read.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class UPIHandleValidationError {

  companion object {
    /**
     * Schema object UPIHandleValidationError, implementing two interfaces.
     */
    val type: ObjectType = ObjectType.Builder("UPIHandleValidationError").interfaces(listOf(NGPErrorOutcome.type, UPIHandleError.type)).build()
  }
}
