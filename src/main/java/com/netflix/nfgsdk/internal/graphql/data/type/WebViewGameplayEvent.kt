package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Standard categorical chip entity treatment.
 *
 */
class WebViewGameplayEvent {
  companion object diff {
    /**
     * Three interfaces, the last being the WebViewPresentation InterfaceType. All are resolved
     * once when this companion initializes.
     */
    private val objectType: ObjectType =
        ObjectType.Builder("PinotStandardCategoricalChipEntityTreatment").interfaces(listOf(reportOnStartSession.putMetric.putMetric(), ExternalControllerDisconnected.diff.putMetric(), WebViewPresentation.getMetric.CompositeMetrics()))
          .build()

    fun diff(): ObjectType = objectType
  }
}
