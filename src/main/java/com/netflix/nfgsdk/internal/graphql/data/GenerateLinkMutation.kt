/*
 * Describes a GraphQL mutation that asks the server for a link built from a GenerateLinkInput. The
 * input is written as the operation's variables by GenerateLinkMutationVariablesAdapter. The reply
 * is read by GenerateLinkResponseAdapter into Data. Data's single field holds the returned
 * __typename and one nullable property for each inline fragment in OPERATION_DOCUMENT. Callers
 * tell the outcomes apart by which property is set: a link URL on success, or a developer message
 * for a payload-size or link error.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.GenerateLinkResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.GenerateLinkMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.GenerateLinkSelections
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLinks_GenerateLinkInput as GenerateLinkInput
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

class GenerateLinkMutation(
        val input: GenerateLinkInput
) : Mutation<GenerateLinkMutation.Data> {
  override fun id(): String = "c1c80013-b1ba-40e6-a9f0-2350a74b73ec"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "NgpLinkSharingGenerateLink"

  /**
   * withDefaultValues is not passed to the variables adapter, so the written variables are the
   * same whatever its value.
   */
  override fun serializeVariables(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          withDefaultValues: Boolean
  ) {
    GenerateLinkMutationVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = GenerateLinkResponseAdapter.GenerateLinkFieldAdapter.obj()

  /**
   * The compiled root is a field named "data" of the mutation root type, whose child selections
   * come from GenerateLinkSelections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = MutationType.type
  ).selections(GenerateLinkSelections.generateLinkSelections)
          .build()

  /**
   * Equality and hashCode both depend only on input, so two instances built from equal inputs
   * compare equal and hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GenerateLinkMutation) return false
    return input == other.input
  }

  override fun hashCode(): Int = input.hashCode()

  // Uses the GraphQL operation's own name rather than the Kotlin class name.
  override fun toString(): String = "NgpLinkSharingGenerateLinkMutation(input=$input)"

  data class Data(
          val ngpLinks_generateLink: GenerateLink
  ) : Mutation.Data

  /**
   * Each nullable on-property matches one inline fragment in OPERATION_DOCUMENT; callers check
   * which one is non-null, or check __typename, to branch on the result.
   */
  data class GenerateLink(
          val __typename: String,
          val onNGPLinks_GenerateLinkSuccess: OnGenerateLinkSuccess?,
          val onNGPLinks_PayloadSizeLimitExceededError: OnPayloadSizeLimitExceededError?,
          val onNGPLinks_LinkError: OnLinkError?
  ) {
    override fun toString(): String =
            "NgpLinks_generateLink(__typename=${__typename}, onNGPLinks_GenerateLinkSuccess=$onNGPLinks_GenerateLinkSuccess" +
                    ", onNGPLinks_PayloadSizeLimitExceededError=$onNGPLinks_PayloadSizeLimitExceededError, onNGPLinks_LinkError=$onNGPLinks_LinkError" +
                    ")"
  }

  data class OnGenerateLinkSuccess(
          val link: Link
  ) {
    override fun toString(): String = "OnNGPLinks_GenerateLinkSuccess(link=$link)"
  }

  data class Link(
          val url: String
  )

  /**
   * developerMessage is nullable, here and in OnLinkError, so error handling must cope with an
   * error that carries no message.
   */
  data class OnPayloadSizeLimitExceededError(
          val developerMessage: String?
  ) {
    override fun toString(): String = "OnNGPLinks_PayloadSizeLimitExceededError(developerMessage=$developerMessage)"
  }

  data class OnLinkError(
          val developerMessage: String?
  ) {
    override fun toString(): String = "OnNGPLinks_LinkError(developerMessage=$developerMessage)"
  }

  companion object {
    /**
     * ${"$"} puts a literal dollar sign into the text, because a bare $ in a Kotlin string would
     * start a template; the getter builds a new string on each read.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation NgpLinkSharingGenerateLink(${"$"}input: NGPLinks_GenerateLinkInput!) { ngpLinks_generateLink(input: ${"$"}input) { __typename ... on NGPLinks_GenerateLinkSuccess { link { url } } ... on NGPLinks_PayloadSizeLimitExceededError { developerMessage } ... on NGPLinks_LinkError { developerMessage } } }"
  }
}
