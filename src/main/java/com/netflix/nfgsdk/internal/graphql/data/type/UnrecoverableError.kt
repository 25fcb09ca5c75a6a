package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * A small game update entity treatment with app icon.
 *
 */
class UnrecoverableError {
  companion object set {
    private val objectType: ObjectType =
        ObjectType.Builder("PinotSmallGameUpdateWithAppIconEntityTreatment").interfaces(listOf(reportOnStartSession.putMetric.putMetric(), WebViewPresentation.getMetric.CompositeMetrics()))
          .build()

    fun getMetric(): ObjectType = objectType
  }
}
