package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class PinotSection {
  companion object {
    /**
     * The first argument names the union; the twelve descriptors after it are its possible member
     * types, including PinotGallerySection's object type.
     */
    val type: UnionType = UnionType("PinotSection", PinotSingleItemSection.type,
        PinotZeroItemsSection.type, PinotCarouselSection.type,
        PinotCreatorHomeSection.type, PinotGallerySection.type,
        PinotListSection.type, PinotEntityNameListSection.type,
        PinotPopularSearchesListSection.type, PinotSearchHintsSection.type, PinotNestedCarouselSection.type)
  }
}
