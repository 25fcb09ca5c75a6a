package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPSignupReturningAccountMode {
  companion object {
    /**
     * No interfaces; fragments can match this object only by its own schema name.
     */
    val type: ObjectType = ObjectType.Builder("NGPSignupReturningAccountMode").build()
  }
}
