package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class DirectDownload {
  companion object {
    /**
     * Built with no interfaces; type() hands back this one cached instance.
     */
    val type: ObjectType = ObjectType.Builder("DirectDownload").build()

  }
}
