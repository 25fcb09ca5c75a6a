/*
 * Describes schema object PinotBannerWithTrailerEntityTreatment as implementing
 * PinotBaseEntityTreatment and PinotUnifiedEntityContainer, the same pair the conversational card
 * entity treatment declares.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotBannerWithTrailerEntityTreatment {
  companion object {
    private val typeValue: ObjectType = ObjectType.Builder("PinotBannerWithTrailerEntityTreatment")
        .interfaces(
        listOf(PinotBaseEntityTreatment.type,
            PinotUnifiedEntityContainer.type)
      )
        .build()

    val type: ObjectType get() = typeValue
  }
}
