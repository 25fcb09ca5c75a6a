/*
 * Describes, as Apollo compiled selections, the ngpStat_submitStatValuesAsInts mutation field,
 * which takes the statsArray variable and returns a non-null list of non-null outcomes. Each
 * outcome's fields come from SubmitStatValueSelections.statResultSelections, which is read once
 * while this object initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SubmitStatValueSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPStat_SubmitStatValueAsIntOutcome
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

public object SubmitStatValuesAsIntsSelections {
  public val selections: List<CompiledSelection>

  private val outcomeSelections: List<CompiledSelection>

  init {
    // One fragment covers three possible types. An outcome whose __typename is
    // NGPStat_UnknownStatDefinitionError gets the same stat result fields as a success. A type
    // outside the three gets __typename only.
    outcomeSelections = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPStat_SubmitStatValueAsIntOutcome",
        possibleTypes = listOf(
          "NGPStat_SubmitStatValueAsIntSuccess",
          "NGPStat_UnknownStatDefinitionError",
          "NGPStat_ArchivedStatDefinitionError"
        )
      ).selections(selections = SubmitStatValueSelections.statResultSelections).build()
    )
    // The type nesting reads from the inside out: notNull() on the outcome, then list(), then
    // notNull() on the list, so neither the list nor any entry may be null. The argument
    // descriptor is MutationType.dataArgument3.
    selections = listOf(
      CompiledField.Builder(
        name = "ngpStat_submitStatValuesAsInts",
        type = NGPStat_SubmitStatValueAsIntOutcome.type.notNull().list().notNull()
      ).arguments(listOf(
          CompiledArgument.Builder(
            MutationType.dataArgument3
          ).value(CompiledVariable("statsArray")).build()
        )
      ).selections(selections = outcomeSelections).build()
    )
  }
}
