/*
 * Describes, as Apollo compiled selections, the result of the ngpPlayer_resetPreferredLanguage
 * field, which takes no arguments. Its nullable outcome is read through __typename and two
 * fragments. The leaf lists are built first, then the outcome fragments, then the root.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayer_ResetPreferredLanguageOutcome
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

public object ResetPreferredLanguageSelections {
  public val selections: List<CompiledSelection>

  private val preferredLanguageSelections: List<CompiledSelection>

  private val descriptionSelections: List<CompiledSelection>

  private val outcomeSelections: List<CompiledSelection>

  init {
    // On success, the reset language is read as preferredLanguageForGame, a non-null string.
    preferredLanguageSelections = listOf(
      CompiledField.Builder(
        name = "preferredLanguageForGame",
        type = GraphQLString.type.notNull()
      ).build()
    )
    // On error, only a nullable description is read.
    descriptionSelections = listOf(
      CompiledField.Builder(
        name = "description",
        type = GraphQLString.type
      ).build()
    )
    // Each fragment lists only its own type. A NGPPlayer_ResetPreferredLanguageSuccess object
    // yields preferredLanguageForGame, and a NGPPlayer_ResetPreferredLanguageError object yields
    // description. Any other type yields __typename only.
    outcomeSelections = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPPlayer_ResetPreferredLanguageSuccess",
        possibleTypes = listOf(
          "NGPPlayer_ResetPreferredLanguageSuccess"
        )
      ).selections(selections = preferredLanguageSelections).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPPlayer_ResetPreferredLanguageError",
        possibleTypes = listOf(
          "NGPPlayer_ResetPreferredLanguageError"
        )
      ).selections(selections = descriptionSelections).build()
    )
    selections = listOf(
      CompiledField.Builder(
        name = "ngpPlayer_resetPreferredLanguage",
        type = NGPPlayer_ResetPreferredLanguageOutcome.type
      ).selections(selections = outcomeSelections).build()
    )
  }
}
