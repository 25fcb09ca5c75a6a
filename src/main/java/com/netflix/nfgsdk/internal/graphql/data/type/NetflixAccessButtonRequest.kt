package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class NetflixAccessButtonRequest {
  companion object {
    /**
     * Declares the same three interfaces as NetflixUiEnd, so fragments on any of them apply here.
     */
    private val type: ObjectType = ObjectType.Builder("PinotPostPlayPreviewTileEntityTreatment").interfaces(listOf<InterfaceType>(reportOnStartSession.putMetric.putMetric(), setEventSender.getMetric.CompositeMetrics(), WebViewPresentation.getMetric.CompositeMetrics())).build()

    fun type(): ObjectType = type
  }
}
