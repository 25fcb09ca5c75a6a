package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotSectionEdge {
  companion object {
    /**
     * Its single interface is also the first interface of PinotGallerySection.
     */
    val type: ObjectType = ObjectType.Builder("PinotSectionEdge").interfaces(listOf(
        Node.type)).build()
  }
}
