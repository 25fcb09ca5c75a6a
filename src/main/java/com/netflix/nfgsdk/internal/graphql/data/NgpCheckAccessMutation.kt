/*
 * Defines a GraphQL mutation that sends three nullable variables and decodes the reply into a tree
 * of nested data classes. The reply is a union: an NGPAccess branch carries a token expiry, an
 * optional renewed access token and a nested limits union, while an NGPAccessDeniedError branch
 * carries an action, a localized message and the player's active enforcement. The variables
 * adapter writes the variables by reading this object's three properties, and the response adapter
 * builds Data. The query text, the compiled selections and those adapters must all describe the
 * same fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpCheckAccessMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.GameplaySessionOperationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.NgpCheckAccessSelections
import com.netflix.nfgsdk.internal.graphql.data.type.AccessDeniedErrorAction
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLimitsExceededErrorType
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

class NgpCheckAccessMutation(public val ngpToken: String?, public val gamerAccessToken: String?, public val gameplaySessionId: String?) : Mutation<NgpCheckAccessMutation.Data> {
  /**
   * ngpCheckAccess is nullable, so a reply where that field is null still produces a Data, with no
   * access result inside it.
   */
  data class Data(
    public val ngpCheckAccess: NgpCheckAccess?,
  ) : Mutation.Data {
    public companion object {
      public const val VERSION: Int = 8
    }
  }

  /**
   * Each inline fragment in the query has its own nullable property here, and __typename carries
   * the concrete type the server returned.
   */
  data class NgpCheckAccess(
    public val __typename: String,
    public val onNGPAccess: OnNGPAccess?,
    public val onNGPAccessDeniedError: OnNGPAccessDeniedError?,
  ) {
    public companion object {
      public const val VERSION: Int = 8
    }
  }

  data class LocalizedString(
    public val `value`: String?,
  )

  /**
   * Limits is a second union inside the NGPAccess branch: the NGPLimits case carries an ngpToken,
   * and the NGPLimitsExceededError case carries a reason and a message.
   */
  data class Limits(
    public val __typename: String,
    public val onNGPLimits: OnNGPLimits?,
    public val onNGPLimitsExceededError: OnNGPLimitsExceededError?,
  )

  data class OnNGPLimits(
    public val ngpToken: String,
  )

  data class OnNGPLimitsExceededError(
    public val reason: NGPLimitsExceededErrorType?,
    public val localizedString: LocalizedString?,
  )

  data class OnNGPAccess(
    public val ngpTokenExpirationEpoch: Double?,
    public val renewedAccessToken: RenewedAccessToken?,
    public val limits: Limits,
  )

  /**
   * LocalizedString1 has the same shape as LocalizedString but belongs to the access-denied
   * branch, so the two are separate classes.
   */
  data class LocalizedString1(
    public val `value`: String?,
  )

  data class Player(
    public val activeEnforcement: ActiveEnforcement?,
  ) {
    public companion object {
      public const val VERSION: Int = 8
    }
  }

  data class OnNGPAccessDeniedError(
    public val action: AccessDeniedErrorAction,
    public val localizedString: LocalizedString1?,
    public val player: Player?,
  ) {
    public companion object {
      public const val VERSION: Int = 8
    }
  }

  /**
   * restrictedUntil is typed Any, so callers must check its runtime type before they use it.
   */
  data class OnNGPEnforcement_Suspension(
    public val enforcementId: String,
    public val restrictedUntil: Any,
  ) {
    public companion object {
      public const val VERSION: Int = 8
    }
  }

  /**
   * enforcementId is selected both on the enforcement itself and inside each fragment, so it
   * appears here and again in each On* class.
   */
  data class ActiveEnforcement(
    public val __typename: String,
    public val enforcementId: String,
    public val onNGPEnforcement_Ban: OnNGPEnforcement_Ban?,
    public val onNGPEnforcement_Suspension: OnNGPEnforcement_Suspension?,
    public val onNGPEnforcement_Warning: OnNGPEnforcement_Warning?,
  ) {
    public companion object {
      public const val VERSION: Int = 8
    }
  }

  data class RenewedAccessToken(
    public val token: String,
  )

  data class OnNGPEnforcement_Warning(
    public val enforcementId: String,
  )

  data class OnNGPEnforcement_Ban(
    public val enforcementId: String,
  )

  public companion object Document {
    /**
     * Field and fragment names here must match what NgpCheckAccessResponseAdapter reads and what
     * NgpCheckAccessSelections.selections() lists. The ngpToken variable is passed as the ngpPlayToken
     * argument.
     */
    public fun query(): String = "mutation NgpCheckAccess(\$ngpToken: String, \$gamerAccessToken: String, \$gameplaySessionId: String) { ngpCheckAccess(ngpPlayToken: \$ngpToken, gamerAccessToken: \$gamerAccessToken, gameplaySessionId: \$gameplaySessionId) { __typename ... on NGPAccess { ngpTokenExpirationEpoch renewedAccessToken { token } limits { __typename ... on NGPLimits { ngpToken } ... on NGPLimitsExceededError { reason localizedString { value } } } } ... on NGPAccessDeniedError { action localizedString { value } player { activeEnforcement { __typename enforcementId ... on NGPEnforcement_Ban { enforcementId } ... on NGPEnforcement_Suspension { enforcementId restrictedUntil } ... on NGPEnforcement_Warning { enforcementId } } } } } }"
  }

  /**
   * The identifier is a constant, so it is the same for every set of variable values.
   */
  override fun id(): String = "66552e08-86cd-453f-a9ad-fb9bca015280"

  override fun document(): String = Document.query()

  override fun name(): String = "NgpCheckAccess"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // This instance is passed in so the adapter can read ngpToken, gamerAccessToken and
    // gameplaySessionId from it, and withDefaults is not forwarded.
    GameplaySessionOperationVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * AccessCheckAdapter decodes the reply JSON into Data, and obj() wraps it so it reads a whole
   * JSON object.
   */
  override fun adapter(): Adapter<Data> = NgpCheckAccessMutation_ResponseAdapter.AccessCheckAdapter.obj()

  /**
   * Compiled selection tree for the "data" root, taken from NgpCheckAccessSelections.selections(); it has
   * to mirror the selections in query().
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = MutationType.type 
    ).selections(
      selections = NgpCheckAccessSelections.selections()
    ).build()
  }

  /**
   * Equality compares only the three variables, so two instances holding the same token and
   * session values are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpCheckAccessMutation) return false
    if (ngpToken != other.ngpToken) return false
    if (gamerAccessToken != other.gamerAccessToken) return false
    if (gameplaySessionId != other.gameplaySessionId) return false
    return true
  }

  override fun hashCode(): Int {
    // A null variable adds 0 to the hash. For example, if only gameplaySessionId is set, with hash
    // h, the result is 31*(31*0+0)+h = h.
    var result = ngpToken?.hashCode() ?: 0
    result = 31 * result + (gamerAccessToken?.hashCode() ?: 0)
    result = 31 * result + (gameplaySessionId?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "NgpCheckAccessMutation(ngpToken=$ngpToken, gamerAccessToken=$gamerAccessToken, gameplaySessionId=$gameplaySessionId)"
  }
}
