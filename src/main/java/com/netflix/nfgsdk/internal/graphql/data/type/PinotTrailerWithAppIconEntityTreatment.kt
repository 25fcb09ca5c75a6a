/*
 * Holds the Apollo ObjectType for PinotTrailerWithAppIconEntityTreatment, declaring that it
 * implements PinotBaseEntityTreatment and PinotUnifiedEntityContainer.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotTrailerWithAppIconEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotTrailerWithAppIconEntityTreatment")
        .interfaces(listOf(PinotBaseEntityTreatment.type, PinotUnifiedEntityContainer.type))
        .build()
    }
}
