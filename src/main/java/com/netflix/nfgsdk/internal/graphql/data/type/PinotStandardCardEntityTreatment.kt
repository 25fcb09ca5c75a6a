package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotStandardCardEntityTreatment {
  companion object {
    /**
     * Schema object descriptor; the object implements all three interfaces listed below.
     */
    public val type: ObjectType = ObjectType.Builder(
      name = "PinotStandardCardEntityTreatment"
    ).interfaces(listOf(
        PinotBaseEntityTreatment.type,
        PinotButtonContainer.type,
        PinotUnifiedEntityContainer.type,
      )).build()
  }
}
