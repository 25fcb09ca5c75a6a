/*
 * Registers the object type PinotCharacterCircleEntityTreatment and its two interfaces in the
 * compiled GraphQL type metadata.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Holds no state; only the type in its companion is used.
 */
class PinotCharacterCircleEntityTreatment {
  companion object {
    /**
     * Only two interfaces, the same pair PinotTripleWideBoxshotEntityTreatment declares.
     */
    val type: ObjectType =
        ObjectType.Builder("PinotCharacterCircleEntityTreatment").interfaces(listOf(PinotBaseEntityTreatment.type,
      PinotUnifiedEntityContainer.type)).build()
  }
}
