package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotPrePostPlayCountdownButton {
  companion object {
    /**
     * Built with no interfaces, so it declares none.
     */
    val type = ObjectType.Builder("PinotPrePostPlayCountdownButton").build()
  }
}
