/*
 * Describes the response of the signup-init mutation as Apollo compiled selections. The options
 * variable is passed as the field's argument, and the nullable result is read through one
 * NGPSignupFlowState fragment. The fragment's fields come from the imported
 * SignupFlowStateSelections.root(), so this object adds only the wrapper field, __typename and the
 * argument. __signupState is declared before __root because object properties initialise in order.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SignupFlowSelections as SignupFlowStateSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupFlowState

/**
 * Compiled selections for the `ngpSignupInit` mutation field.
 *
 * The result is resolved through the `NGPSignupFlowState` inline fragment.
 */
object SignupInitSelections {

  /**
   * root() is evaluated once, while this object initialises, and its result is embedded here. A
   * response of any type other than NGPSignupFlowState yields only __typename.
   */
  private val __signupState = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPSignupFlowState",
          possibleTypes = listOf("NGPSignupFlowState")
      )
      .selections(SignupFlowStateSelections.root())
      .build()
  )

  /**
   * The result type has no notNull, so ngpSignupInit may be null. options is bound from the
   * operation variables when the operation runs.
   */
  private val __root = listOf(
      CompiledField.Builder(
          name = "ngpSignupInit",
          type = NGPSignupFlowState.type
      )
      .arguments(listOf(
        CompiledArgument.Builder(
          MutationType.optionsArgument
        )
        .value(CompiledVariable("options"))
        .build()
      ))
      .selections(__signupState)
      .build()
  )

  /** Top-level selections for the `ngpSignupInit` mutation field. */
  @JvmStatic
  val selections: List<CompiledSelection>
    get() = __root
}
