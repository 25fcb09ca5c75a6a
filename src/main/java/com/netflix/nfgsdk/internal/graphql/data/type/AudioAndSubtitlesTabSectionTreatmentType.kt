/*
 * Describes a GraphQL object type that implements the Pinot base section treatment interface, so
 * selections made on that interface can apply to it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AudioAndSubtitlesTabSectionTreatmentType {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("AB71816_PinotAudioAndSubtitlesTabSectionTreatment")
            .interfaces(listOf(PinotBaseSectionTreatmentType.type)).build()
  }
}
