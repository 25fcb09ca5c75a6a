package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AuthCheckFailed {
  companion object {
    /**
     * Built once when the companion initializes; type() returns that same instance every time.
     */
    private val type: ObjectType = ObjectType.Builder("PinotMyListSectionTreatment")
        .interfaces(listOf(cancelSession.set.putMetric())).build()

    fun type(): ObjectType = type
  }
}
