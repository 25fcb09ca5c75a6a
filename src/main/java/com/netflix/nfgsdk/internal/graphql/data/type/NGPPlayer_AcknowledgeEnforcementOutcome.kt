/*
 * GraphQL union with two members, a success type and NGPPlayer_AcknowledgeEnforcementError, so
 * each result is exactly one of them.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class NGPPlayer_AcknowledgeEnforcementOutcome {
  companion object {
    val type: UnionType = UnionType(
      name = "NGPPlayer_AcknowledgeEnforcementOutcome",
      AcknowledgeEnforcementSuccessType.type, NGPPlayer_AcknowledgeEnforcementError.type)
  }
}
