package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SocialListFriendsEnd {
  companion object {
    /**
     * Implements six interfaces; each descriptor is resolved when this companion object first
     * initializes.
     */
    val type: ObjectType = ObjectType.Builder("PinotGamesEducationBillboardEntityTreatment").interfaces(
        listOf(endSession.set.diff(), reportOnStartSession.putMetric.putMetric(),
        setEventSender.getMetric.CompositeMetrics(), addPendingContexts.diff.diff(), PushServiceInitialized.getMetric.set(), WebViewPresentation.getMetric.CompositeMetrics())).build()
  }
}
