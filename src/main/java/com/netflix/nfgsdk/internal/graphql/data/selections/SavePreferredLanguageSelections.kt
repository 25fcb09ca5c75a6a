/*
 * Describes the selections for the ngpPlayer_savePreferredLanguage mutation, which sends the
 * preferredLanguage variable and returns a nullable outcome. __typename selects one of three
 * inline fragments. They are a success carrying a non-null preferredLanguageForGame, an
 * invalid-language error and a general save error, and both errors expose an optional description.
 * Lists are declared innermost first because object properties initialize from top to bottom.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.SavePreferredLanguageOutcome

/** Compiled selection set of the ngpPlayer_savePreferredLanguage mutation. */
public object SavePreferredLanguageSelections {
  /**
   * preferredLanguageForGame is non-null, so a success outcome has to include it.
   */
  private val gameSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "preferredLanguageForGame",
          type = CompiledNotNullType(GraphQLString.type)
      ).build()
  )

  /**
   * Nullable description, read only when the language was rejected as invalid.
   */
  private val descriptionSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "description",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Same nullable description field as descriptionSelections, kept separate for the general save
   * error fragment.
   */
  private val errorDescriptionSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "description",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Worked case: __typename NGPPlayer_PreferredLanguageInvalidError applies only the second
   * fragment, so description is read and preferredLanguageForGame stays absent.
   */
  private val resultSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = CompiledNotNullType(GraphQLString.type)
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPPlayer_SavePreferredLanguageSuccess",
          possibleTypes = listOf("NGPPlayer_SavePreferredLanguageSuccess"),
      )
      .selections(
          selections = gameSelections
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPPlayer_PreferredLanguageInvalidError",
          possibleTypes = listOf("NGPPlayer_PreferredLanguageInvalidError"),
      )
      .selections(
          selections = descriptionSelections
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPPlayer_SavePreferredLanguageError",
          possibleTypes = listOf("NGPPlayer_SavePreferredLanguageError"),
      )
      .selections(
          selections = errorDescriptionSelections
      ).build()
  )

  /**
   * The value is bound to the preferredLanguage variable, so the operation must declare a variable
   * with exactly that name. The outcome type is not wrapped in CompiledNotNullType, so a null
   * result is accepted.
   */
  @JvmStatic
  public val savePreferredLanguage: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "ngpPlayer_savePreferredLanguage",
          type = SavePreferredLanguageOutcome.type
      )
      .arguments(listOf(
              CompiledArgument.Builder(
                  MutationType.preferredLanguageArgument
              )
              .value(CompiledVariable("preferredLanguage"))
              .build()
      ))
      .selections(
          selections = resultSelections
      ).build()
  )
}
