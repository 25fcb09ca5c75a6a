/*
 * Defines the NGPPublicUserOutcome union, whose members are the PublicUserType,
 * PublicUserNotFoundErrorType and NgpPublicUserLookupError descriptors.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class NgpPublicUserOutcome {
  companion object {
    val type: UnionType = UnionType(
      name = "NGPPublicUserOutcome",
      PublicUserType.type,
      PublicUserNotFoundErrorType.type,
      NgpPublicUserLookupError.type,
    )
  }
}
