/*
 * Maps the GraphQL Uri custom scalar to the Kotlin type kotlin.Any.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

class UriType {
  companion object {
    val type = CustomScalarType(name = "Uri", className = "kotlin.Any")
  }
}
