/*
 * Exposes a static Apollo descriptor for the GrowthSupportUrl object type, with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GrowthSupportUrl {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "GrowthSupportUrl").build()
  }
}
