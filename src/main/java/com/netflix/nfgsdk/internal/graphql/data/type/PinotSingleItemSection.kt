package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotSingleItemSection {
  companion object {
    /**
     * Implements two interfaces, each fetched from its companion when this type is built.
     */
    private val objectType: ObjectType = ObjectType.Builder("PinotSingleItemSection").interfaces(listOf(Node.type, PinotBaseSection.type))
          .build()

    val type: ObjectType get() = objectType
  }
}
