/*
 * Holds the schema's AcquisitionCorporateInformation object type, built once in the companion and
 * read through type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AcquisitionCorporateInformation {
  companion object {
    private val objectType: ObjectType =
        ObjectType.Builder("AcquisitionCorporateInformation").build()

    val type: ObjectType get() = objectType
  }
}
