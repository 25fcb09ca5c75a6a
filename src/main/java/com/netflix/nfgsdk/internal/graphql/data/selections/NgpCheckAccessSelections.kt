/*
 * Describes, as a fixed tree of compiled fields and fragments, what the ngpCheckAccess mutation's
 * response holds. The root field binds three arguments to the operation variables
 * gameplaySessionId, gamerAccessToken and ngpToken. Its result is resolved by __typename into
 * either an access branch (token expiry, renewed access token, limits) or an access-denied branch
 * (action, localized text, player enforcement). Limits and enforcement are then resolved again by
 * their own __typename and type-conditioned fragments. Object properties initialize top to bottom,
 * so each list is built only from lists declared above it, and selections() returns the finished
 * root.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.AccessDeniedErrorAction as AccessDeniedAction
import com.netflix.nfgsdk.internal.graphql.data.type.AccessTokenType as AccessToken
import com.netflix.nfgsdk.internal.graphql.data.type.Enforcement
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID as EnforcementId
import com.netflix.nfgsdk.internal.graphql.data.type.FloatType as Epoch
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLimitsExceededErrorType as LimitsExceededReason
import com.netflix.nfgsdk.internal.graphql.data.type.LimitsResult
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedStringTypes as LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType as Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPCheckAccessOutcome as NgpCheckAccessResult
import com.netflix.nfgsdk.internal.graphql.data.type.AccessDeniedPlayerType as Player
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime as Timestamp

/**
 * Compiled selection set for the ngpCheckAccess operation.
 */
object NgpCheckAccessSelections {
  /**
   * The token string is non-null, but only inside a renewedAccessToken object; the parent field
   * itself is nullable.
   */
  private val tokenSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "token",
      type = GraphQLString.type.notNull()
    )
        .build()
  )


  /**
   * Read only when limits resolves to NGPLimits.
   */
  private val ngpTokenSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpToken",
      type = GraphQLString.type.notNull()
    )
        .build()
  )


  /**
   * Nullable text under the exceeded-limits localizedString. It selects the same single field as
   * localizedValueSelections but is kept as its own list.
   */
  private val valueSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    )
        .build()
  )


  /**
   * Fields for the NGPLimitsExceededError case: the reason enum and optional localized text.
   */
  private val limitsExceededSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "reason",
      type = LimitsExceededReason.type
    )
        .build(),
    CompiledField.Builder(
      name = "localizedString",
      type = LocalizedString.type
    )
        .selections(valueSelections)
        .build()
  )


  /**
   * __typename is requested beside the fragments so the parser can tell which of the two types
   * arrived; an object of any other type comes back with only __typename.
   */
  private val limitsUnion: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
        .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLimits",
      possibleTypes = listOf(
        "NGPLimits",
      )
    )
        .selections(ngpTokenSelections)
        .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLimitsExceededError",
      possibleTypes = listOf(
        "NGPLimitsExceededError",
      )
    )
        .selections(limitsExceededSelections)
        .build()
  )


  /**
   * Fields for the NGPAccess case. limits is declared non-null, while the expiry epoch and
   * renewedAccessToken may each be absent.
   */
  private val accessFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpTokenExpirationEpoch",
      type = Epoch.type
    )
        .build(),
    CompiledField.Builder(
      name = "renewedAccessToken",
      type = AccessToken.type
    )
        .selections(tokenSelections)
        .build(),
    CompiledField.Builder(
      name = "limits",
      type = LimitsResult.type.notNull()
    )
        .selections(limitsUnion)
        .build()
  )


  /**
   * Nullable text under the access-denied localizedString.
   */
  private val localizedValueSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    )
        .build()
  )


  /**
   * The ban case selects only enforcementId, which enforcementSelections already reads for every
   * enforcement type.
   */
  private val banSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "enforcementId",
      type = EnforcementId.type.notNull()
    )
        .build()
  )


  /**
   * Suspension is the only enforcement case with extra data: a non-null restrictedUntil timestamp
   * beside the id.
   */
  private val suspensionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "enforcementId",
      type = EnforcementId.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "restrictedUntil",
      type = Timestamp.type.notNull()
    )
        .build()
  )


  /**
   * Like the ban case, the warning case adds nothing beyond enforcementId.
   */
  private val warningSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "enforcementId",
      type = EnforcementId.type.notNull()
    )
        .build()
  )


  /**
   * __typename and enforcementId are read for any enforcement type, and the three fragments then
   * add per-type fields. A type other than the three listed therefore returns only these two
   * fields.
   */
  private val enforcementSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "enforcementId",
      type = EnforcementId.type.notNull()
    )
        .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPEnforcement_Ban",
      possibleTypes = listOf(
        "NGPEnforcement_Ban",
      )
    )
        .selections(banSelections)
        .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPEnforcement_Suspension",
      possibleTypes = listOf(
        "NGPEnforcement_Suspension",
      )
    )
        .selections(suspensionSelections)
        .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPEnforcement_Warning",
      possibleTypes = listOf(
        "NGPEnforcement_Warning",
      )
    )
        .selections(warningSelections)
        .build()
  )


  /**
   * Wraps the enforcement tree in the player's nullable activeEnforcement field.
   */
  private val activeEnforcementSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "activeEnforcement",
      type = Enforcement.type
    )
        .selections(enforcementSelections)
        .build()
  )


  /**
   * Fields for the NGPAccessDeniedError case. Only action is non-null, so the localized text and
   * the player may each be absent.
   */
  private val accessDeniedFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "action",
      type = AccessDeniedAction.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "localizedString",
      type = LocalizedString.type
    )
        .selections(localizedValueSelections)
        .build(),
    CompiledField.Builder(
      name = "player",
      type = Player.type
    )
        .selections(activeEnforcementSelections)
        .build()
  )


  /**
   * The mutation result is resolved here: __typename chooses between the NGPAccess and
   * NGPAccessDeniedError fragments.
   */
  private val accessUnion: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
        .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPAccess",
      possibleTypes = listOf(
        "NGPAccess",
      )
    )
        .selections(accessFields)
        .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPAccessDeniedError",
      possibleTypes = listOf(
        "NGPAccessDeniedError",
      )
    )
        .selections(accessDeniedFields)
        .build()
  )


  /**
   * Each argument names an operation variable, so its value is supplied per call. The
   * ngpPlayTokenArgument definition takes the variable named ngpToken, so that name must match the
   * operation's variable.
   */
  private val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpCheckAccess",
      type = NgpCheckAccessResult.type
    )
        .arguments(listOf(
          CompiledArgument.Builder(Mutation.gameplaySessionIdArgument)
              .value(CompiledVariable("gameplaySessionId"))
              .build(),
          CompiledArgument.Builder(Mutation.gamerAccessTokenArgument)
              .value(CompiledVariable("gamerAccessToken"))
              .build(),
          CompiledArgument.Builder(Mutation.ngpPlayTokenArgument)
              .value(CompiledVariable("ngpToken"))
              .build()
        ))
        .selections(accessUnion)
        .build()
  )


  @JvmStatic
  fun selections(): List<CompiledSelection> = root
}
