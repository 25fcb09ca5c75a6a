package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class getBodyContentType {
  companion object diff {
    /**
     * Plain object type with no interfaces; putMetric() returns this shared instance.
     */
    private val type: ObjectType = ObjectType.Builder("LoginSuccess").build()

    fun putMetric(): ObjectType = type
  }
}
