/*
 * Describes, as Apollo compiled selections, the result of submitting an integer stat value, which
 * is either one success type or one of two error types. The returned __typename decides which of
 * three inline fragments applies. Only the success fragment carries data, while the two error
 * fragments read nothing beyond the type name.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * Compiled selections of a stat submission result:
 *
 * inline fragment on NGPStat_SubmitStatValueAsIntSuccess
 *
 * inline fragment on NGPStat_UnknownStatDefinitionError
 *
 * inline fragment on NGPStat_ArchivedStatDefinitionError
 *
 * statDefinitionName
 * statValue
 * aggregatedStatValue
 */
public object SubmitStatValueSelections {
  /**
   * Selected only on success: the stat's definition name as a non-null string, plus the submitted
   * value and the aggregated value as non-null integers.
   */
  private val statFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "statDefinitionName",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "statValue",
        type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "aggregatedStatValue",
        type = GraphQLInt.type.notNull()
      ).build()
  )

  /**
   * Both error lists hold only __typename, so an error result is told apart solely by its type
   * name, with no message or detail fields.
   */
  private val unknownStatFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build()
  )

  private val archivedStatFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * Each fragment lists a single possible type equal to its condition, so at most one of them
   * matches a given response.
   */
  @JvmStatic
  public val statResultSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPStat_SubmitStatValueAsIntSuccess",
        possibleTypes = listOf("NGPStat_SubmitStatValueAsIntSuccess")
      ).selections(
        selections = statFields
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPStat_UnknownStatDefinitionError",
        possibleTypes = listOf("NGPStat_UnknownStatDefinitionError")
      ).selections(
        selections = unknownStatFields
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPStat_ArchivedStatDefinitionError",
        possibleTypes = listOf("NGPStat_ArchivedStatDefinitionError")
      ).selections(
        selections = archivedStatFields
      ).build()
  )
}
