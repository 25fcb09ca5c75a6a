package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotAwardsBillboardEntityTreatment {
  companion object {
    /**
     * Lists inherited interfaces alongside direct ones, so fragments on any of these six can match
     * this type.
     */
    private val typeValue: ObjectType = ObjectType.Builder("PinotAwardsBillboardEntityTreatment")
        .interfaces(
        listOf(PinotBaseBillboardEntityTreatment.type(),
            EntityTreatment.type(), BillboardEntityTreatment.type(),
            AwardsEntityTreatment.type(), BillboardTreatmentBase.type(),
            EntityTreatmentBase.type())
      )
        .build()

    fun type(): ObjectType = typeValue
  }
}
