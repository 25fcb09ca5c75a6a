/*
 * Builds the schema descriptor for object type NGPPlayer_ClaimGuestSuccess, declaring no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ClaimGuestSuccess {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "NGPPlayer_ClaimGuestSuccess").build()
  }
}
