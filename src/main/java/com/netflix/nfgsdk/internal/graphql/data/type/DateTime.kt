/*
 * Registers the GraphQL custom scalar "DateTime" with Apollo, mapped to the Kotlin class name
 * kotlin.Any.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

class DateTime {
  companion object {
    /**
     * Custom scalar type
     */
    val type: CustomScalarType = CustomScalarType("DateTime", "kotlin.Any")
  }
}
