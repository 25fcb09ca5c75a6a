package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Volley {
  companion object getMetric {
    /**
     * Declares no interfaces. It is built once with the companion, then reused.
     */
    private val objectType: ObjectType = ObjectType.Builder("NGPSocial_Evidence").build()

    fun set(): ObjectType = objectType
  }
}
