/*
 * Declares the GraphQL object type NGPStat_ArchivedStatDefinitionError, whose builder lists no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPStat_ArchivedStatDefinitionError {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPStat_ArchivedStatDefinitionError").build()

  }
}
