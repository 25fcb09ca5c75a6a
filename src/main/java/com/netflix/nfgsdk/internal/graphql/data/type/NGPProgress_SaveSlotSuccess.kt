/*
 * Declares the GraphQL object type NGPProgress_SaveSlotSuccess, which is built without any
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPProgress_SaveSlotSuccess {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPProgress_SaveSlotSuccess").build()

  }
}
