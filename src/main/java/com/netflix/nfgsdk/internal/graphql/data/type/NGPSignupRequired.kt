package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPSignupRequired {
  companion object {
    /**
     * Only this schema name string identifies the type; the Kotlin class name never does.
     */
    val type: ObjectType = ObjectType.Builder("NGPSignupRequired").build()
  }
}
