/*
 * Provides the Apollo ObjectType for PinotPostPlayStandardTileEntityTreatment, built once at
 * companion initialization from the PinotBaseEntityTreatment and PinotUnifiedEntityContainer
 * descriptors.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotPostPlayStandardTileEntityTreatment {
  companion object {
    /**
     * The type declares both interfaces, PostPlayEntityTreatmentInterface and PinotUnifiedEntityContainer.
     */
    val type = ObjectType.Builder("PinotPostPlayStandardTileEntityTreatment")
        .interfaces(listOf(
      PinotBaseEntityTreatment.type,
      PinotUnifiedEntityContainer.type
          ))
          .build()
  }
}
