package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class UPIHandleConfiguration {

  companion object {
    /**
     * Schema object UPIHandleConfiguration, which has PinotListSection's first interface as its
     * only one.
     */
    val type: ObjectType = ObjectType.Builder("UPIHandleConfiguration").interfaces(listOf(Node.type)).build()
  }
}
