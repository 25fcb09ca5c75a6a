package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPSocial_FeatureFlags {
  companion object {
    /**
     * Built once without interfaces; every getMetric() call shares that instance.
     */
    private val objectType: ObjectType = ObjectType.Builder("NGPSocial_FeatureFlags").build()

    val type: ObjectType get() = objectType
  }
}
