/*
 * Holds the Apollo ObjectType descriptor for the GraphQL object EntityTag.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class EntityTagType {
  companion object {
    val type = ObjectType.Builder(name = "EntityTag").build()
  }
}
