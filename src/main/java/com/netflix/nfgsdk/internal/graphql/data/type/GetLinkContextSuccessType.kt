/*
 * Declares the GraphQL object type descriptor for a successful link-context lookup, without
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GetLinkContextSuccessType {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("NGPLinks_GetLinkContextSuccess").build()
  }
}
