/*
 * Declares the GraphQL object type NGPLimits, which is built without any interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPLimits {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPLimits").build()

  }
}
