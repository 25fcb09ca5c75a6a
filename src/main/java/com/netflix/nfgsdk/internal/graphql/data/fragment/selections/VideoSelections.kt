/*
 * Wraps VideoFields in an inline fragment on Video, with __typename requested alongside it. The
 * fragment's fields are read only when the returned __typename is Episode, Movie, Season, Show or
 * Supplemental. Any other type yields just __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object VideoSelections {
  private val typenameField: CompiledSelection =
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build()

  /**
   * Adding a new concrete video type requires adding its name to this list, or its objects will
   * skip the fragment.
   */
  private val builder = CompiledFragment.Builder(
      typeCondition = "Video",
      possibleTypes = listOf("Episode", "Movie", "Season", "Show", "Supplemental")
    )

  private val videoFields = VideoFields
  val selections: List<CompiledSelection> = listOf(
      typenameField,
      builder.selections(videoFields.selections).build()
    )
}
