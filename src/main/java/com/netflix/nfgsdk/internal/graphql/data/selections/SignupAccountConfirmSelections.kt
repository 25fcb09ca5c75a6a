/*
 * Describes the Apollo selections for the signup account-confirm mutation. Its nullable
 * ngpSignupAccountConfirm field returns flow-state fields taken from SignupFlowSelections.root(),
 * plus a nullable account whose fields come from AccountSelections.getSelections(). Both shared
 * lists are read when this object first initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.Account
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object SignupAccountConfirmSelections {
  private val accountFragment = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Account",
      possibleTypes = listOf("Account")
    ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.AccountSelections.getSelections()).build()
  )

  /**
   * account sits outside the flow-state fragment, so it is requested whatever the concrete type;
   * its inner fragment applies only when account's __typename is Account.
   */
  private val signupAndAccount = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSignupFlowState",
      possibleTypes = listOf("NGPSignupFlowState")
    ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SignupFlowSelections.root()).build(),
    CompiledField.Builder(
      name = "account",
      type = Account.type
    ).selections(accountFragment)
      .build()
  )

  /**
   * Two arguments, defined by fieldsArgument2 and flowKeyArgument2, are bound to the operation
   * variables fields and flowKey.
   */
  @JvmStatic
  public val accountConfirm: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpSignupAccountConfirm",
      type = NGPSignupFlowState.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          MutationType.fieldsArgument2
        ).value(CompiledVariable("fields")).build(),
        CompiledArgument.Builder(
          MutationType.flowKeyArgument2
        ).value(CompiledVariable("flowKey")).build()
      )
    ).selections(signupAndAccount)
      .build()
  )
}
