/*
 * Describes the PinotAppIconEntityTreatment object type and the five interfaces it implements,
 * built once and exposed through type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class PinotAppIconEntityTreatment {
  companion object {
    /**
     * The interfaces are kept in the order listed, and each entry is read from that interface's
     * companion.
     */
    private val objectType: ObjectType = ObjectType.Builder("PinotAppIconEntityTreatment")
        .interfaces(
        listOf<InterfaceType>(PinotBaseEntityTreatment.type, PinotButtonContainer.type,
        PinotContentMetadataContainer.type, PinotContextualEvidenceContainer.type,
        PinotUnifiedEntityContainer.type)).build()

    val type: ObjectType get() = objectType
  }
}
