package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class findBestSampleSize {
  companion object getMetric {
    /**
     * Built once when the companion initializes; diff() always returns this same instance.
     */
    private val type: ObjectType = ObjectType.Builder("NGPProgress_DeleteSlotSuccess").build()

    fun diff(): ObjectType = type
  }
}
