/*
 * Maps the GraphQL scalar named Float to kotlin.Double for Apollo's custom scalar handling.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

class FloatType {
  companion object {
    val type: CustomScalarType = CustomScalarType(
        "Float",
  "kotlin.Double"
      )
    }
}
