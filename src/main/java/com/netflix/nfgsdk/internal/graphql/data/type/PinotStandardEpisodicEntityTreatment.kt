package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotStandardEpisodicEntityTreatment {
  companion object {
    /**
     * Implements five interfaces; a fragment on any one of them can select this type.
     */
    private val type: ObjectType = ObjectType.Builder("PinotStandardEpisodicEntityTreatment")
      .interfaces(listOf(PinotEntityTreatmentInterface.interfaceType(),
          PinotEpisodicTreatmentInterface.interfaceType(), PinotEpisodicEntityInterface.interfaceType(),
          PinotStandardTreatmentInterface.interfaceType(), PinotStandardEntityInterface.interfaceType())).build()

    fun objectType(): ObjectType = type
  }
}
