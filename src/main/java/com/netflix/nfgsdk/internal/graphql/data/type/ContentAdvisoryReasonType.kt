/*
 * Declares the ContentAdvisoryReason GraphQL object type descriptor, which implements no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ContentAdvisoryReasonType {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("ContentAdvisoryReason").build()
  }
}
