package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class WebViewPresentation {
  companion object getMetric {
    /**
     * An InterfaceType that several object types include in their interface lists.
     */
    private val objectType: InterfaceType = InterfaceType.Builder("PinotUnifiedEntityContainer").build()

    fun CompositeMetrics(): InterfaceType = objectType
  }
}
