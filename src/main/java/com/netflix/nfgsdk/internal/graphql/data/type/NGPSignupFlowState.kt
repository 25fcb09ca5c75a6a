/*
 * Declares the GraphQL object type NGPSignupFlowState, which is built without any interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPSignupFlowState {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPSignupFlowState").build()

  }
}
