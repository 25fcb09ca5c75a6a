/*
 * Declares the GraphQL union UPISetHandleOutcome over four member types: UPISetHandleSuccess,
 * HandleUnavailableErrorType, UPIHandleValidationError and UPIHandleModerationError.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class UPISetHandleOutcome {
  companion object {
    val type: UnionType = UnionType("UPISetHandleOutcome", UPISetHandleSuccess.type,
        HandleUnavailableErrorType.type, UPIHandleValidationError.type,
        UPIHandleModerationError.type)

  }
}
