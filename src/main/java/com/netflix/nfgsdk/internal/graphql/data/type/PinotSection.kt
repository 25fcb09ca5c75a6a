package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class PinotSection {
  companion object {
    /**
     * The first argument names the union; the twelve descriptors after it are its possible member
     * types, including SocialBlockStatusUpdated's object type.
     */
    val type: UnionType = UnionType("PinotSection", PinotSingleItemSection.type,
        PinotZeroItemsSection.type, PerformanceTraceReported.type,
        PinotCreatorHomeSection.type, SocialBlockStatusUpdated.type,
        SocialNotificationPresented.type, PinotEntityNameListSection.type,
        PinotPopularSearchesListSection.type, PinotSearchHintsSection.type, PinotNestedCarouselSection.type)
  }
}
