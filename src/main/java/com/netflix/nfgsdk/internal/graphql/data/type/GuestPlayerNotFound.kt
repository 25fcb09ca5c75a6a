/*
 * Builds the schema descriptor for object type NGPPlayer_GuestPlayerNotFound, declaring no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GuestPlayerNotFound {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "NGPPlayer_GuestPlayerNotFound").build()
  }
}
