package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotTripleWideBoxshotEntityTreatment {
  companion object {
    /**
     * Same interface pair as PinotCharacterCircleEntityTreatment; only the schema name differs.
     */
    val type: ObjectType =
        ObjectType.Builder("PinotTripleWideBoxshotEntityTreatment").interfaces(listOf(PinotBaseEntityTreatment.type,
      PinotUnifiedEntityContainer.type)).build()
  }
}
