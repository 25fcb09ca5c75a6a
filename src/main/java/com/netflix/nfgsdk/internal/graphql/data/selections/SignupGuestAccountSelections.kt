package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.AccountFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SignupFlowStateFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Account
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.SignupGuestAccountResult

/** Compiled selection set of the ngpSignupGuestAccount mutation. */
public object SignupGuestAccountSelections {
  private val accountSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = CompiledNotNullType(GraphQLString.Companion.getType())
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Account",
          possibleTypes = listOf("Account"),
      )
      .selections(
          selections = AccountFragmentSelections.root()
      ).build()
  )

  private val signupFlowSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = CompiledNotNullType(GraphQLString.Companion.getType())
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
          type = Account.Companion.getType()
      )
      .selections(
          selections = accountSelections
      ).build()
  )

  @JvmStatic
  public val guestAccountSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "ngpSignupGuestAccount",
          type = SignupGuestAccountResult.Companion.getType()
      )
      .arguments(listOf(
              CompiledArgument.Builder(
                  Mutation.Companion.signupGuestAccountArgument()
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
