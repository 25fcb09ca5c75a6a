/*
 * Describes the GraphQL mutation that removes a player block, for use with the Apollo client. The
 * input is written as the $input variable by the variables adapter, and the response adapter reads
 * the reply into Data. The reply is a union: __typename and two inline fragments separate a
 * success carrying unblockedId from a not-found error carrying description.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.RemovePlayerBlockResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPlayerPrivacyRemoveBlockMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.RemovePlayerBlockSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerPrivacy_RemovePlayerBlockInput

public data class NgpPlayerPrivacyRemoveBlockMutation(
  public val input: NGPPlayerPrivacy_RemovePlayerBlockInput,
) : Mutation<NgpPlayerPrivacyRemoveBlockMutation.Data> {
  /**
   * document() and text() return the same string, so the query text can also be read from the
   * companion without an instance.
   */
  public override fun document(): String = text()

  public override fun name(): String = "NgpPlayerPrivacyRemoveBlock"

  public override fun id(): String = "57daddb0-abe2-422d-8934-be535b09360a"

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writing is delegated entirely to the variables adapter, which receives this whole instance
    // rather than only input.
    NgpPlayerPrivacyRemoveBlockMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the response adapter as an object adapter, so the top-level JSON object is read
   * into Data.
   */
  public override fun adapter(): Adapter<Data> = RemovePlayerBlockResponseAdapter.RemovePlayerBlockAdapter.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MutationType.type,
  )
    .selections(RemovePlayerBlockSelections.selections)
    .build()

  public companion object Document {
    // ${'$'} puts a literal dollar sign into the string, so the server receives $input rather than
    // a Kotlin template.
    public fun text(): String = "mutation NgpPlayerPrivacyRemoveBlock(${'$'}input: NGPPlayerPrivacy_RemovePlayerBlockInput!) { ngpPlayerPrivacy_removePlayerBlock(input: ${'$'}input) { __typename ... on NGPPlayerPrivacy_RemovePlayerBlockSuccess { unblockedId } ... on NGPPlayerPrivacy_PlayerBlockNotFoundError { description } } }"
  }

  public data class Data(
    public val ngpPlayerPrivacy_removePlayerBlock: NgpPlayerPrivacy_removePlayerBlock,
  ) : Mutation.Data

  /**
   * When __typename is NGPPlayerPrivacy_RemovePlayerBlockSuccess, the success field holds
   * unblockedId and the error field is null. For NGPPlayerPrivacy_PlayerBlockNotFoundError the
   * reverse holds, and for any other type both fields are null.
   */
  public data class NgpPlayerPrivacy_removePlayerBlock(
    public val __typename: String,
    public val onNGPPlayerPrivacy_RemovePlayerBlockSuccess: OnNGPPlayerPrivacy_RemovePlayerBlockSuccess?,
    public val onNGPPlayerPrivacy_PlayerBlockNotFoundError: OnNGPPlayerPrivacy_PlayerBlockNotFoundError?,
  )

  public data class OnNGPPlayerPrivacy_RemovePlayerBlockSuccess(
    public val unblockedId: String?,
  )

  public data class OnNGPPlayerPrivacy_PlayerBlockNotFoundError(
    public val description: String?,
  )
}
