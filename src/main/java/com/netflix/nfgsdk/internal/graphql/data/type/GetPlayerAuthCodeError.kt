package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Describes GraphQL object PinotEmphasizedDestinationEntityTreatment; the builder string, not the
 * class name, is its typename.
 */
class GetPlayerAuthCodeError {
  companion object Types {
    /**
     * Entity for enabling emphasized destination's entity treatment.
     */
    val type: ObjectType = ObjectType.Builder("PinotEmphasizedDestinationEntityTreatment").interfaces(listOf(reportOnStartSession.putMetric.putMetric(),
        setEventSender.getMetric.CompositeMetrics(),
        PushServiceInitialized.getMetric.set(), WebViewPresentation.getMetric.CompositeMetrics())).build()
  }
}
