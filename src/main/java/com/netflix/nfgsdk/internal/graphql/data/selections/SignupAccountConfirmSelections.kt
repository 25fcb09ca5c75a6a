package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.Account
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.SignupFlowResult
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

/**
 * Selections for the account-confirm mutation, which passes both $fields and $flowKey.
 */
object SignupAccountConfirmSelections {
  /**
   * account carries its own __typename, so the shared account fragment is applied only when the
   * type is Account.
   */
  private val accountFragment = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = StringType.Companion.getType().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Account",
      possibleTypes = listOf("Account")
    ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.AccountFragmentSelections.getRoot()).build()
  )

  /**
   * account is selected beside the flow-state fragment rather than inside it, so it is requested
   * whatever concrete type the result has.
   */
  private val signupAndAccount = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = StringType.Companion.getType().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSignupFlowState",
      possibleTypes = listOf("NGPSignupFlowState")
    ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SignupFlowStateFragmentSelections.getRoot()).build(),
    CompiledField.Builder(
      name = "account",
      type = Account.Companion.getType()
    ).selections(accountFragment)
      .build()
  )

  @JvmStatic
  public val accountConfirm: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpSignupAccountConfirm",
      type = SignupFlowResult.Companion.getType()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          Mutation.Companion.getSignupAccountConfirmFields()
        ).value(CompiledVariable("fields")).build(),
        CompiledArgument.Builder(
          Mutation.Companion.getSignupAccountConfirmFlowKey()
        ).value(CompiledVariable("flowKey")).build()
      )
    ).selections(signupAndAccount)
      .build()
  )
}
