/*
 * Describes a GraphQL logout mutation that takes no variables, and models its two possible
 * outcomes. The Mutation overrides give the client the operation id, the operation name and the
 * query text, and write nothing for variables. They also return the response adapter and root
 * field that parse the reply into Data. Data holds an optional NgpLogout, whose __typename and two
 * nullable fragments mirror the success and failure branches of the query. The mutation carries no
 * state, so all its instances are equal.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpLogoutMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.LogoutSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

class NgpLogoutMutation : Mutation<NgpLogoutMutation.Data> {
  /**
   * Fixed identifier, shared by every instance.
   */
  override fun id(): String = "5d66034d-5907-439c-9533-a0a176ba40cf"

  override fun document(): String = operationDocument()

  override fun name(): String = "NgpLogout"

  /**
   * obj() turns the response adapter into an object adapter whose result is Data.
   */
  override fun adapter(): Adapter<Data> = NgpLogoutMutation_ResponseAdapter.LogoutAdapter.obj()

  /**
   * Root field data on the Mutation type, carrying the LogoutSelections.logout tree, which has to
   * describe the same fields as the query text.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", MutationType.type)
          .selections(LogoutSelections.logout)
          .build()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // This operation has no variables.
  }

  /**
   * There are no properties to compare, so any two instances of exactly this class are equal.
   * Comparing classes rather than using `is` keeps an instance of a subclass from equalling one of
   * this class.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  /**
   * Hashing the class keeps hashCode consistent with equals, since every instance gives the same
   * value.
   */
  override fun hashCode(): Int = this::class.hashCode()

  companion object {
    // Each branch selects __typename again next to its own field, which is why OnLogoutSuccess and
    // OnLogoutFailure carry their own typename.
    fun operationDocument(): String = "mutation NgpLogout { ngpLogout { __typename ... on NGPLogoutSuccess { __typename message } ... on NGPLogoutFailure { __typename reason } } }"
  }

  /**
   * ngpLogout is nullable, so a reply can parse with no logout result; a null value hashes to 0
   * through Kotlin's null-safe hashCode.
   */
  class Data(
    val ngpLogout: NgpLogout?
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      if (this.ngpLogout != other.ngpLogout) {
        return false
      }
      return true
    }

    override fun hashCode(): Int = this.ngpLogout.hashCode()

    override fun toString(): String = "Data(ngpLogout=${this.ngpLogout})"
  }

  /**
   * A caller tells success from failure by which fragment is set, or by typename.
   */
  class NgpLogout(
    val typename: String,
    val onLogoutSuccess: OnLogoutSuccess?,
    val onLogoutFailure: OnLogoutFailure?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is NgpLogout) {
        return false
      }
      if (this.typename != other.typename) {
        return false
      }
      if (this.onLogoutSuccess != other.onLogoutSuccess) {
        return false
      }
      if (this.onLogoutFailure != other.onLogoutFailure) {
        return false
      }
      return true
    }

    /**
     * Uses the same multiplier-31 fold. With both fragments null, the result is
     * typename.hashCode() times 961.
     */
    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + (onLogoutSuccess?.hashCode() ?: 0)
      result = 31 * result + (onLogoutFailure?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "NgpLogout(__typename=${this.typename}, onNGPLogoutSuccess=${this.onLogoutSuccess}, onNGPLogoutFailure=${this.onLogoutFailure})"
  }

  /**
   * Successful logout
   */
  class OnLogoutSuccess(
    val typename: String,
    val message: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is OnLogoutSuccess) {
        return false
      }
      if (this.typename != other.typename) {
        return false
      }
      if (this.message != other.message) {
        return false
      }
      return true
    }

    /**
     * Both properties are declared non-null, so each is hashed directly with no null fallback: 31
     * times the typename hash, plus the message hash.
     */
    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + message.hashCode()
      return result
    }

    override fun toString(): String = "OnNGPLogoutSuccess(__typename=${this.typename}, message=${this.message})"
  }

  /**
   * Failure during logout
   */
  class OnLogoutFailure(
    val typename: String,
    val reason: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is OnLogoutFailure) {
        return false
      }
      if (this.typename != other.typename) {
        return false
      }
      if (this.reason != other.reason) {
        return false
      }
      return true
    }

    /**
     * reason is non-null like message, giving the same two-field hash of 31 times the typename
     * hash plus the reason hash.
     */
    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + reason.hashCode()
      return result
    }

    override fun toString(): String = "OnNGPLogoutFailure(__typename=${this.typename}, reason=${this.reason})"
  }
}
