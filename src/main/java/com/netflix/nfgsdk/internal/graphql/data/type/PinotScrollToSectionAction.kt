package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotScrollToSectionAction {
  companion object {
    /**
     * Object type implementing two interfaces, each given as another type's descriptor.
     */
    val type: ObjectType = ObjectType.Builder("PinotScrollToSectionAction").interfaces(listOf(
        PinotBaseAction.type, PinotTrackable.type)).build()
  }
}
