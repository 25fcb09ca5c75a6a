package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class SignedInFailedWithErrors {
  companion object {
    /**
     * The first argument names the union; the twelve descriptors after it are its possible member
     * types, including SocialBlockStatusUpdated's object type.
     */
    val type: UnionType = UnionType("PinotSection", WebBridgeInit.type,
        PinotZeroItemsSection.type, PerformanceTraceReported.type,
        ApiRequestCached.type, SocialBlockStatusUpdated.type,
        SocialNotificationPresented.type, PreferredLanguageResetEnd.type,
        PlayerAccessCheck.type, StatEventCompleted.type, GameTermination.type)
  }
}
