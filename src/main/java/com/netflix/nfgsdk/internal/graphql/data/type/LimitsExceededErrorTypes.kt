/*
 * Exposes the Apollo ObjectType for the error object NGPLimitsExceededError, built once and read
 * through type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class LimitsExceededErrorTypes {
  companion object {
    private val limitsExceededErrorDefinition =
        ObjectType.Builder("NGPLimitsExceededError").build()

    val type: ObjectType get() = limitsExceededErrorDefinition
  }
}
