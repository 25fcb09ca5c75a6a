/*
 * Declares the ContentAdvisory object type, recorded as an implementation of the Advisory
 * interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ContentAdvisoryType {
  companion object {
    val type: ObjectType = ObjectType.Builder("ContentAdvisory")
        .interfaces(listOf(Advisory.type)).build()
  }
}
