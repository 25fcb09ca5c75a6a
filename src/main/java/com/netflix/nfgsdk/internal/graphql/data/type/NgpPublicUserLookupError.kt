package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NgpPublicUserLookupError {
  companion object {
    /**
     * Declared as implementing NGPErrorOutcome.type under the schema name
     * "NGPPublicUserLookupError".
     */
    val type: ObjectType = ObjectType.Builder(name =
        "NGPPublicUserLookupError").interfaces(
          listOf(
            NGPErrorOutcome.type,
          ),
        ).build()
  }
}
