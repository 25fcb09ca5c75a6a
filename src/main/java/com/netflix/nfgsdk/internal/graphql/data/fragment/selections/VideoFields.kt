/*
 * Lists the scalar fields read from a video: __typename, a non-null integer videoId, a non-null ID
 * unifiedEntityId and a nullable title. VideoSelections uses these fields as the body of its
 * fragment on Video.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object VideoFields {
  /**
   * Requesting __typename again inside a fragment is allowed, because GraphQL merges identical
   * field selections into one.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "videoId",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "unifiedEntityId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build()
  )
}
