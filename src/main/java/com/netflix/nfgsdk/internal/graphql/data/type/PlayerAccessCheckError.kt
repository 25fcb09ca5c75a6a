package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessCheckError {
  companion object {
    /**
     * Built with no interfaces, so it declares none.
     */
    val countdownButton = ObjectType.Builder("PinotPrePostPlayCountdownButton").build()
  }
}
