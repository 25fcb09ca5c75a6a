/*
 * Exposes the Apollo ObjectType descriptor for the GraphQL object
 * NGPPlayer_AcknowledgeEnforcementSuccess.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AcknowledgeEnforcementSuccessType {
  companion object {
    val type = ObjectType.Builder(name = "NGPPlayer_AcknowledgeEnforcementSuccess").build()
  }
}
