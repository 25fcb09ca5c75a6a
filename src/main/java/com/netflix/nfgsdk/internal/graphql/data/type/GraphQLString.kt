/*
 * Maps the GraphQL String scalar to kotlin.String through an Apollo CustomScalarType descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLString {
  companion object {
    val type = CustomScalarType(name = "String", className = "kotlin.String")
  }
}
