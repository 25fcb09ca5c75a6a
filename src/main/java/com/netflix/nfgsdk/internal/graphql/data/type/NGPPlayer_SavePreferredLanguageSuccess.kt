/*
 * Names a GraphQL object type for Apollo, built without any interface list.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPPlayer_SavePreferredLanguageSuccess {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPPlayer_SavePreferredLanguageSuccess").build()
  }
}
