/*
 * Describes a GraphQL mutation with no arguments that asks the server for a player authorization
 * code, and models its reply for the Apollo runtime. The runtime sends the text from
 * mutationDocument() or the fixed id, writes no variables, and parses the reply into Data through
 * the adapter from adapter(). The reply field carries a __typename that says whether the success
 * fragment with its code or the error fragment with its description applies.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpVendPlayerAuthorizationCodeOperationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

class NgpVendPlayerAuthorizationCodeMutation : Mutation<NgpVendPlayerAuthorizationCodeMutation.Data> {
  /**
   * With no constructor fields, all instances of this class are equal, and hashCode uses the class
   * so that equal instances share one hash.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = "d2b7c9c6-68c2-4497-b368-0556ed8886b2"

  override fun document(): String = mutationDocument()

  override fun name(): String = "NgpVendPlayerAuthorizationCode"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // The mutation has no variables to write.
  }

  override fun adapter(): Adapter<Data> =
      NgpVendPlayerAuthorizationCodeOperationResponseAdapter.Data.obj()

  /**
   * The field is named data and typed with the mutation root type; its selections come from
   * calling root() on the selections object.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = MutationType.type
  ).selections(
      selections = com.netflix.nfgsdk.internal.graphql.data.selections.NgpVendPlayerAuthorizationCodeMutationSelections.root()
  ).build()

  /**
   * ngpVendPlayerAuthorizationCode is non-null, so hashCode needs no null fallback, and a reply
   * that lacks it cannot be built into Data.
   */
  class Data(
    val ngpVendPlayerAuthorizationCode: NgpVendPlayerAuthorizationCode
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (ngpVendPlayerAuthorizationCode != other.ngpVendPlayerAuthorizationCode) return false
      return true
    }

    override fun hashCode(): Int {
      return ngpVendPlayerAuthorizationCode.hashCode()
    }

    override fun toString(): String = "Data(ngpVendPlayerAuthorizationCode=$ngpVendPlayerAuthorizationCode)"
  }

  /**
   * The fragment field that matches __typename is the one expected to be filled; when both are
   * null, hashCode works out to 961 * __typename.hashCode(), wrapping on Int overflow.
   */
  class NgpVendPlayerAuthorizationCode(
    val __typename: String,
    val onNGPVendPlayerAuthorizationCodeSuccess: OnNGPVendPlayerAuthorizationCodeSuccess?,
    val onNGPVendPlayerAuthorizationCodeError: OnNGPVendPlayerAuthorizationCodeError?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpVendPlayerAuthorizationCode) return false

      if (__typename != other.__typename) return false
      if (onNGPVendPlayerAuthorizationCodeSuccess != other.onNGPVendPlayerAuthorizationCodeSuccess) return false
      if (onNGPVendPlayerAuthorizationCodeError != other.onNGPVendPlayerAuthorizationCodeError) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPVendPlayerAuthorizationCodeSuccess?.hashCode() ?: 0)
      result = 31 * result + (onNGPVendPlayerAuthorizationCodeError?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "NgpVendPlayerAuthorizationCode(__typename=$__typename, onNGPVendPlayerAuthorizationCodeSuccess=$onNGPVendPlayerAuthorizationCodeSuccess, onNGPVendPlayerAuthorizationCodeError=$onNGPVendPlayerAuthorizationCodeError)"
  }

  /**
   * code is non-null, so a built success fragment always carries a code string.
   */
  class OnNGPVendPlayerAuthorizationCodeSuccess(
    val code: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPVendPlayerAuthorizationCodeSuccess) return false

      if (code != other.code) return false
      return true
    }

    override fun hashCode(): Int {
      return code.hashCode()
    }

    override fun toString(): String = "OnNGPVendPlayerAuthorizationCodeSuccess(code=$code)"
  }

  /**
   * description may be null, in which case hashCode is 0 and toString prints description=null.
   */
  class OnNGPVendPlayerAuthorizationCodeError(
    val description: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPVendPlayerAuthorizationCodeError) return false

      if (description != other.description) return false
      return true
    }

    override fun hashCode(): Int {
      return description?.hashCode() ?: 0
    }

    override fun toString(): String = "OnNGPVendPlayerAuthorizationCodeError(description=$description)"
  }

  companion object {
    /**
     * The text declares no variables, which is why serializeVariables writes nothing, and its
     * fragments must match the fields of the classes above.
     */
    fun mutationDocument(): String = "mutation NgpVendPlayerAuthorizationCode { ngpVendPlayerAuthorizationCode { __typename ... on NGPVendPlayerAuthorizationCodeSuccess { code } ... on NGPVendPlayerAuthorizationCodeError { description } } }"
  }
}
