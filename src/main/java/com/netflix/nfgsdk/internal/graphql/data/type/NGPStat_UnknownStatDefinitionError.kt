/*
 * Names a GraphQL error object type for Apollo, declared with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPStat_UnknownStatDefinitionError {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPStat_UnknownStatDefinitionError").build()
  }
}
