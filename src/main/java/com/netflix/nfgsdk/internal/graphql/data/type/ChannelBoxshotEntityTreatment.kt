/*
 * Holds the Apollo ObjectType for PinotChannelBoxshotEntityTreatment, declaring that it implements
 * PinotBaseEntityTreatment and PinotUnifiedEntityContainer.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ChannelBoxshotEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotChannelBoxshotEntityTreatment")
        .interfaces(listOf(PinotBaseEntityTreatment.type, PinotUnifiedEntityContainer.type))
        .build()
    }
}
