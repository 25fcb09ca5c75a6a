package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Describes GraphQL object PinotEntityConnection, built with no interfaces.
 */
class PinotEntityConnection {
  companion object {
    /**
     * Entity which holds Entity objects.
     */
    val type: ObjectType = ObjectType.Builder("PinotEntityConnection").build()
  }
}
