/*
 * Defines the GraphQL mutation that asks the server to block a player, for use with the Apollo
 * client. The caller builds it with an input object, Apollo writes that object as $input through
 * serializeVariables, sends DOCUMENT or the fixed id(), and reads the reply with adapter() into
 * Data. The reply field is polymorphic: one success shape carrying blockedId and three error
 * shapes carrying a description. Each shape maps to its own nullable wrapper class on
 * NgpPlayerPrivacy_addPlayerBlock.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPlayerPrivacyAddBlockMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPlayerPrivacyAddBlockMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.AddPlayerBlockSelections
import com.netflix.nfgsdk.internal.graphql.data.type.AddPlayerBlockInput as NGPPlayerPrivacy_AddPlayerBlockInput
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

data class NgpPlayerPrivacyAddBlockMutation(
    val input: NGPPlayerPrivacy_AddPlayerBlockInput
) : Mutation<NgpPlayerPrivacyAddBlockMutation.Data> {
  override fun id(): String = "3f189ecc-5b41-4622-8394-08f8c12f4fa3"

  override fun document(): String = DOCUMENT

  override fun name(): String = "NgpPlayerPrivacyAddBlock"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean
  ) {
    // Writes the input under the name $input. The import alias gives the Kotlin type the same name
    // as its schema type, NGPPlayerPrivacy_AddPlayerBlockInput!, which DOCUMENT declares as
    // non-null.
    NgpPlayerPrivacyAddBlockMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = NgpPlayerPrivacyAddBlockMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    // Root of the compiled tree is the Mutation type under the name data, with the addPlayerBlock
    // selection beneath it; it must agree with the fields DOCUMENT requests.
    val _field = CompiledField.Builder(
        "data",MutationType.type
    ).selections(
        AddPlayerBlockSelections.addPlayerBlock
    ).build()
    return _field
  }

  /**
   * The field is non-null, so a decoded Data always carries an outcome object, even when that
   * outcome is one of the error shapes.
   */
  data class Data(
    val ngpPlayerPrivacy_addPlayerBlock: NgpPlayerPrivacy_addPlayerBlock
  ) : Mutation.Data

  /**
   * __typename tells which of the four branches the server returned, and the wrapper for that
   * branch is the one to read. The success wrapper holds blockedId, while each error wrapper holds
   * only a description.
   */
  data class NgpPlayerPrivacy_addPlayerBlock(
    val __typename: String,
    val onNGPPlayerPrivacy_AddPlayerBlockSuccess: OnNGPPlayerPrivacy_AddPlayerBlockSuccess?,
    val onNGPPlayerPrivacy_SelfPlayerBlockError: OnNGPPlayerPrivacy_SelfPlayerBlockError?,
    val onNGPPlayerPrivacy_DuplicatePlayerBlockError: OnNGPPlayerPrivacy_DuplicatePlayerBlockError?,
    val onNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError: OnNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError?
  )

  data class OnNGPPlayerPrivacy_AddPlayerBlockSuccess(
    val blockedId: String?
  )

  data class OnNGPPlayerPrivacy_DuplicatePlayerBlockError(
    val description: String?
  )

  data class OnNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError(
    val description: String?
  )

  data class OnNGPPlayerPrivacy_SelfPlayerBlockError(
    val description: String?
  )

  companion object {
    /**
     * Each `... on` branch here has a matching On* class above. Adding a branch needs a new class,
     * a new field on NgpPlayerPrivacy_addPlayerBlock, and matching changes in the response adapter
     * and AddPlayerBlockSelections.
     */
    val DOCUMENT: String
      get() =
        "mutation NgpPlayerPrivacyAddBlock(\$input: NGPPlayerPrivacy_AddPlayerBlockInput!) { ngpPlayerPrivacy_addPlayerBlock(input: \$input) { __typename ... on NGPPlayerPrivacy_AddPlayerBlockSuccess { blockedId } ... on NGPPlayerPrivacy_SelfPlayerBlockError { description } ... on NGPPlayerPrivacy_DuplicatePlayerBlockError { description } ... on NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError { description } } }"
  }
}
