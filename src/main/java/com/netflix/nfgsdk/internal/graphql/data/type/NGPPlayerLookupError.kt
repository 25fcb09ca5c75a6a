package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPPlayerLookupError {
  companion object {
    /**
     * The string is the schema type name and must match the server's typename exactly.
     */
    private val objectType: ObjectType = ObjectType.Builder("NGPPlayerLookupError").interfaces(listOf(
        NGPErrorOutcome.type)).build()

    val type: ObjectType get() = objectType
  }
}
