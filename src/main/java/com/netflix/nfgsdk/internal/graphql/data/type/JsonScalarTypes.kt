/*
 * Registers the custom scalar JSON with Apollo, declaring its Kotlin-side type as kotlin.Any.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

class JsonScalarTypes {
  companion object {
    private val jsonDefinition = CustomScalarType("JSON", "kotlin.Any")

    val type: CustomScalarType get() = jsonDefinition
  }
}
