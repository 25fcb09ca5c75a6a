/*
 * Describes a GraphQL mutation with no variables that resets the player's preferred language and
 * reads back either a success or an error result. Apollo's runtime takes the operation text from
 * document(), the identifier from id() and the response parser from adapter(), whose DataAdapter
 * builds Data. rootField() supplies the compiled selection tree under the mutation root type.
 * serializeVariables writes nothing because the operation declares no variables.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.ResetPreferredLanguageMutationAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.ResetPreferredLanguageSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

class ResetPreferredLanguageMutation(
) : Mutation<ResetPreferredLanguageMutation.Data> {
  /**
   * With no constructor properties, every instance is interchangeable, so equality depends only on
   * the runtime class and hashCode stays consistent with it.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = "0a0d2b7a-3b96-4a47-8135-1f1782496ad2"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "ResetPreferredLanguage"

  override fun adapter(): Adapter<Data> = ResetPreferredLanguageMutationAdapter.DataAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MutationType.type
  ).selections(
    ResetPreferredLanguageSelections.selections
  ).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  data class Data(
    val ngpPlayer_resetPreferredLanguage: NgpPlayer_resetPreferredLanguage?
  ) : Mutation.Data

  /**
   * __typename names the concrete result type, and the two nullable fields mirror the Success and
   * Error inline fragments in OPERATION_DOCUMENT.
   */
  data class NgpPlayer_resetPreferredLanguage(
    val __typename: String,
    val onNGPPlayer_ResetPreferredLanguageSuccess: OnNGPPlayer_ResetPreferredLanguageSuccess?,
    val onNGPPlayer_ResetPreferredLanguageError: OnNGPPlayer_ResetPreferredLanguageError?
  )

  data class OnNGPPlayer_ResetPreferredLanguageSuccess(
    val preferredLanguageForGame: String
  )

  data class OnNGPPlayer_ResetPreferredLanguageError(
    val description: String?
  )

  companion object {
    val OPERATION_DOCUMENT: String
      get() = "mutation ResetPreferredLanguage { ngpPlayer_resetPreferredLanguage { __typename ... on NGPPlayer_ResetPreferredLanguageSuccess { preferredLanguageForGame } ... on NGPPlayer_ResetPreferredLanguageError { description } } }"
  }
}
