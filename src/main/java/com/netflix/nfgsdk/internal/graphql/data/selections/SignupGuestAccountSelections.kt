/*
 * Describes the selections for the ngpSignupGuestAccount mutation, whose nullable result is an
 * NGPSignupFlowState. Its fields come from SignupFlowStateFragmentSelections.root() once
 * __typename confirms that type. An optional account is read beside it, taking its fields from
 * AccountFragmentSelections.getSelections() when its own __typename is Account. The single
 * argument is an input object built from the locale variable. Inner lists come before the lists
 * that embed them, since object properties initialize in declaration order.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.AccountSelections as AccountFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SignupFlowSelections as SignupFlowStateFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Account
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupFlowState

/** Compiled selection set of the ngpSignupGuestAccount mutation. */
public object SignupGuestAccountSelections {
  /**
   * Account fields are applied only when __typename equals Account; otherwise only __typename is
   * kept.
   */
  private val accountSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = CompiledNotNullType(GraphQLString.type)
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Account",
          possibleTypes = listOf("Account"),
      )
      .selections(
          selections = AccountFragmentSelections.getSelections()
      ).build()
  )

  /**
   * account sits outside the fragment, so it is requested whatever the result's __typename is;
   * being nullable, it may come back null.
   */
  private val signupFlowSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = CompiledNotNullType(GraphQLString.type)
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPSignupFlowState",
          possibleTypes = listOf("NGPSignupFlowState"),
      )
      .selections(
          selections = SignupFlowStateFragmentSelections.root()
      ).build(),
      CompiledField.Builder(
          name = "account",
          type = Account.type
      )
      .selections(
          selections = accountSelections
      ).build()
  )

  /**
   * The argument value is a map rather than a single variable. It builds an input object with one
   * key, locale, filled from the locale variable, so a caller's locale value v is sent as {locale:
   * v}.
   */
  @JvmStatic
  public val guestAccountSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "ngpSignupGuestAccount",
          type = NGPSignupFlowState.type
      )
      .arguments(listOf(
              CompiledArgument.Builder(
                  MutationType.optionsArgument4
              )
              .value(mapOf(
                      "locale" to CompiledVariable("locale")
                  ))
              .build()
      ))
      .selections(
          selections = signupFlowSelections
      ).build()
  )
}
