/*
 * Describes the Apollo selections for the signup navigate-back mutation. Its nullable
 * ngpSignupNavigateBack field returns the same flow-state fields, from
 * SignupFlowSelections.root(), that the account-confirm selections use.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object SignupNavigateBackSelections {
  private val signupFlowFragment = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSignupFlowState",
      possibleTypes = listOf("NGPSignupFlowState")
    ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SignupFlowSelections.root()).build()
  )

  /**
   * Only one argument, defined by MutationType.flowKeyArgument, is bound to the flowKey variable;
   * the __typename selected beside the fragment is what lets the NGPSignupFlowState branch match.
   */
  @JvmStatic
  public val navigateBack: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpSignupNavigateBack",
      type = NGPSignupFlowState.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          MutationType.flowKeyArgument
        ).value(CompiledVariable("flowKey")).build()
      )
    ).selections(signupFlowFragment)
      .build()
  )
}
