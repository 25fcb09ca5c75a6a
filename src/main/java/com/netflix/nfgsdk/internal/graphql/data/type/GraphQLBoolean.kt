/*
 * Holds one Apollo scalar descriptor pairing the GraphQL type Boolean with kotlin.Boolean, created
 * once and shared through the companion's type getter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLBoolean {
  companion object {
    private val customScalarType: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")

    val type: CustomScalarType get() = customScalarType
  }
}
