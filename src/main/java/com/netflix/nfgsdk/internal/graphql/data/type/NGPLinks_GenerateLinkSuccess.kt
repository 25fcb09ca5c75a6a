/*
 * Declares the GraphQL object type NGPLinks_GenerateLinkSuccess, which is built without any
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPLinks_GenerateLinkSuccess {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPLinks_GenerateLinkSuccess").build()

  }
}
