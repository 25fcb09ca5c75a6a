package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ApiRequestCached {
  companion object {
    /**
     * Implements two interfaces, the first also implemented by ApiBase and ApiStart.
     */
    val type: ObjectType = ObjectType.Builder("PinotCreatorHomeSection").interfaces(listOf(
        Node.type,
        PreferredLanguageReset.type)).build()

  }
}
