package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPAndroidSdkConfig {
  companion object {
    /**
     * No interfaces, so nothing but this schema name ties the class to its type.
     */
    val type: ObjectType = ObjectType.Builder("NGPAndroidSdkConfig").build()
  }
}
