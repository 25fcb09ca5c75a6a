package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class UPIHandleAvailabilityOutcome {
  companion object {
    /**
     * Lists the three member types a value of this union may have.
     */
    val type: UnionType = UnionType("UPIHandleAvailabilityOutcome",
        UPIHandleAvailable.type,
        UPIHandleUnavailable.type, UPIHandleValidationError.type)

  }
}
