package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.SignupFlowResult
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

/**
 * Selections for the navigate-back mutation. Only $flowKey is sent.
 */
object SignupNavigateBackSelections {
  /**
   * This uses the same shared flow-state fragment as account confirm, so both mutations return the
   * same flow-state shape.
   */
  private val signupFlowFragment = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = StringType.Companion.getType().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSignupFlowState",
      possibleTypes = listOf("NGPSignupFlowState")
    ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SignupFlowStateFragmentSelections.getRoot()).build()
  )

  @JvmStatic
  public val navigateBack: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpSignupNavigateBack",
      type = SignupFlowResult.Companion.getType()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          Mutation.Companion.getSignupNavigateBackFlowKey()
        ).value(CompiledVariable("flowKey")).build()
      )
    ).selections(signupFlowFragment)
      .build()
  )
}
