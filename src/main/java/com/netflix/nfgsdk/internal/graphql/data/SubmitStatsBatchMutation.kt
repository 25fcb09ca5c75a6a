/*
 * Describes a GraphQL mutation that submits a batch of integer stat values in one request and
 * returns a list of outcomes. SubmitStatsBatchMutationVariablesAdapter writes statsArray as the
 * $statsArray variable. StatValuesAdapter parses the response into Data, and each entry in Data
 * carries a StatOutcome fragment. rootField() provides the compiled selections that match
 * OPERATION_DOCUMENT.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.SubmitStatValuesMutationAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.SubmitStatsBatchMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatOutcome
import com.netflix.nfgsdk.internal.graphql.data.selections.SubmitStatValuesAsIntsSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPStat_SubmitStatValueAsIntInput as SubmitStatValueAsIntInput

/**
 * The operation declares this as a non-null list of non-null inputs, so the Kotlin element type is
 * non-nullable to match.
 */
data class SubmitStatsBatchMutation(
  val statsArray: List<SubmitStatValueAsIntInput>
) : Mutation<SubmitStatsBatchMutation.Data> {
  override fun id(): String = "ba5a46fe-b743-454f-bfaa-a22eb0c61181"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "SubmitStatsBatch"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    SubmitStatsBatchMutationVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = SubmitStatValuesMutationAdapter.StatValuesAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MutationType.type
  ).selections(
    SubmitStatValuesAsIntsSelections.selections
  ).build()

  data class Data(
    val ngpStat_submitStatValuesAsInts: List<NgpStat_submitStatValuesAsInt>
  ) : Mutation.Data

  /**
   * statOutcome holds the fragment fields: a success reports statDefinitionName, statValue and
   * aggregatedStatValue, while the unknown and archived definition errors select only __typename.
   */
  data class NgpStat_submitStatValuesAsInt(
    val __typename: String,
    val statOutcome: StatOutcome
  )

  companion object {
    /**
     * The statOutcome fragment definition follows the operation text because the ...statOutcome
     * spread must resolve within the same document.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation SubmitStatsBatch(\$statsArray: [NGPStat_SubmitStatValueAsIntInput!]!) { ngpStat_submitStatValuesAsInts(data: \$statsArray) { __typename ...statOutcome } }  fragment statOutcome on NGPStat_SubmitStatValueAsIntOutcome { __typename ... on NGPStat_SubmitStatValueAsIntSuccess { statDefinitionName statValue aggregatedStatValue } ... on NGPStat_UnknownStatDefinitionError { __typename } ... on NGPStat_ArchivedStatDefinitionError { __typename } }"
  }
}
