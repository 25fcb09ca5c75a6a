/*
 * Selects a nullable subGame object and, inside it, two nullable strings: a link URI and a display
 * subtitle. Because the parent field is nullable, a missing sub-game comes back as null rather
 * than as an error.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.SubGame

object SubGameField {
  /**
   * These inner fields are sent only as part of the subGame selection below.
   */
  private val subGameFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "universalLinkUri",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "displaySubtitle",
      type = GraphQLString.type
    ).build()
  )

  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "subGame",
      type = SubGame.type
    )
    .selections(
      selections = subGameFields
    ).build()
  )
}
