package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ValidateInputRejected {
  companion object getMetric {
    /**
     * Created on first companion access; getMetric() always hands back that object.
     */
    private val objectType: ObjectType =
        ObjectType.Builder("PinotSuggestionsSectionTreatment").interfaces(listOf(cancelSession.set.putMetric()))
          .build()

    fun getMetric(): ObjectType = objectType
  }
}
