/*
 * Exposes a single Apollo ObjectType for the schema object AcquisitionSignupError, built once when
 * the companion object loads and returned by type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AcquisitionSignupErrorTypes {
  companion object {
    private val acquisitionSignupErrorDefinition =
        ObjectType.Builder("AcquisitionSignupError").build()

    val type: ObjectType get() = acquisitionSignupErrorDefinition
  }
}
