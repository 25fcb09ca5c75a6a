package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class LoginSuccess {
  companion object {
    /**
     * Plain object type with no interfaces; putMetric() returns this shared instance.
     */
    val type: ObjectType = ObjectType.Builder("LoginSuccess").build()

  }
}
