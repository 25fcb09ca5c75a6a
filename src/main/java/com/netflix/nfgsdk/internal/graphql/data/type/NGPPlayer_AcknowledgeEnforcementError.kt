/*
 * Apollo descriptor for a GraphQL object type with no interfaces; it is the error member of
 * NGPPlayer_AcknowledgeEnforcementOutcome.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPPlayer_AcknowledgeEnforcementError {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPPlayer_AcknowledgeEnforcementError").build()
  }
}
