package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class StatItem {

  companion object {
    /**
     * Schema object TaglineMessage, implementing a single interface.
     */
    val type: ObjectType = ObjectType.Builder("TaglineMessage").interfaces(listOf(addEnumToJson.CompositeMetrics.getMetric())).build()
  }
}
