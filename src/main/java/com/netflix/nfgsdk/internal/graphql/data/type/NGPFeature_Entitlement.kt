package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPFeature_Entitlement {
  companion object {
    /**
     * Plain object type with no interfaces, identified only by its schema name.
     */
    val type: ObjectType = ObjectType.Builder("NGPFeature_Entitlement").build()
  }
}
