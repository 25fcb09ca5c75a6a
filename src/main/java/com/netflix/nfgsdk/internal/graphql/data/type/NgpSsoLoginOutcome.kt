/*
 * Defines the NGPSSOLoginOutcome union, whose two members are the NGPSSOLoginSuccess and
 * NGPSSOLoginFailure descriptors.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class NgpSsoLoginOutcome {
  companion object {
    val type: UnionType = UnionType(
      name = "NGPSSOLoginOutcome",
      NGPSSOLoginSuccess.type,
      NGPSSOLoginFailure.type,
    )
  }
}
