/*
 * Declares the GraphQL object type AB71816_PinotContainerSection, which implements both Node and
 * PinotBaseSection.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AB71816_PinotContainerSection {
  companion object {
    val type: ObjectType = ObjectType.Builder("AB71816_PinotContainerSection")
      .interfaces(listOf(Node.type, PinotBaseSection.type)).build()

  }
}
